/*
 * Holds one table's import plan: its name, primary-key and other columns, column SQL types, and
 * the insert and update text. getDBTableDefn fills it and performDataImport reads it for every
 * line. Setters store the given references as they are, and the non-PK-then-PK column order sets
 * the bind order.
 */
package com.valsalio.util.fileimport;

import java.util.List;
import java.util.Map;

public class ImportFileMetaData {

	private String tableName;
	private List pkFieldList;
	private List nonPKFieldList;
	private Map fieldDataType;
	private String insertSql;
	private String updateSql;

	public List getNonPKFieldList() {
		return nonPKFieldList;
	}
	public List getPkFieldList() {
		return pkFieldList;
	}
	public String getTableName() {
		return tableName;
	}
	public void setNonPKFieldList(List list) {
		nonPKFieldList = list;
	}
	public void setPkFieldList(List list) {
		pkFieldList = list;
	}
	public void setTableName(String string) {
		tableName = string;
	}
	
	public Map getFieldDataType() {
		return fieldDataType;
	}
	public void setFieldDataType(Map map) {
		fieldDataType = map;
	}
	public String getInsertSql() {
		return insertSql;
	}
	public String getUpdateSql() {
		return updateSql;
	}
	public void setInsertSql(String string) {
		insertSql = string;
	}
	public void setUpdateSql(String string) {
		updateSql = string;
	}
}
