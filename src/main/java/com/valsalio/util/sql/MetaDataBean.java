package com.valsalio.util.sql;

import com.valsalio.util.StringUtil;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Input for MetaDataUtil.processMetaData. It holds the connection and query, the DbColumn objects
 * to fill, names to skip, and flags that choose which properties are filled.
 */
public class MetaDataBean {

	private Connection con;

	private String query;

	private Collection columns;

	/**
	 * Starts empty and only grows. Duplicates are kept, and names are matched exactly, case
	 * included.
	 */
	private Collection excludeColumnNames = new ArrayList();

	private boolean type = false;

	private boolean required = false;

	private boolean length = false;

	/**
	 * Linear scan that returns the first column whose sql name matches exactly. Throws
	 * NullPointerException when StringUtil.isEmpty reports the name empty, or when no columns are
	 * set. Every element must be a DbColumn, or the cast fails.
	 */
	public DbColumn getColumnBySqlName(String sqlName) {
		DbColumn column = null;
		if (StringUtil.isEmpty(sqlName))
			throw new NullPointerException("sqlName is null");

		if (columns == null)
			throw new NullPointerException("columns is null");

		Iterator it = columns.iterator();
		while (it.hasNext()) {
			column = (DbColumn) it.next();
			if (sqlName.equals(column.getSqlName()))
				return column;
		}

		return null;
	}

	/**
	 * Returns the columns.
	 * @return Collection
	 */
	public Collection getColumns() {
		return columns;
	}

	/**
	 * Returns the con.
	 * @return Connection
	 */
	public Connection getCon() {
		return con;
	}

	/**
	 * Returns the excludeColumnNames.
	 * @return Collection
	 */
	public Collection getExcludeColumnNames() {
		// Returns the live list, so a caller's changes affect later processing.
		return excludeColumnNames;
	}

	/**
	 * Returns the length.
	 * @return boolean
	 */
	public boolean isLength() {
		return length;
	}

	/**
	 * Returns the query.
	 * @return String
	 */
	public String getQuery() {
		return query;
	}

	/**
	 * Returns the required.
	 * @return boolean
	 */
	public boolean isRequired() {
		return required;
	}

	/**
	 * Returns the type.
	 * @return boolean
	 */
	public boolean isType() {
		return type;
	}

	/**
	 * Sets the columns.
	 * @param columns The columns to set
	 */
	public void setColumns(Collection columns) {
		this.columns = columns;
	}

	/**
	 * Sets the con.
	 * @param con The con to set
	 */
	public void setCon(Connection con) {
		this.con = con;
	}

	/**
	 * Adds the given names to the excludeColumnNames.
	 * @param excludeColumnNames The column names to add
	 */
	public void addExcludeColumns(List excludeColumnNames) {
		this.excludeColumnNames.addAll(excludeColumnNames);
	}

	/**
	 * Sets the length.
	 * @param length The length to set
	 */
	public void setLength(boolean length) {
		this.length = length;
	}

	/**
	 * Sets the query.
	 * @param query The query to set
	 */
	public void setQuery(String query) {
		this.query = query;
	}

	/**
	 * Sets the required.
	 * @param required The required to set
	 */
	public void setRequired(boolean required) {
		this.required = required;
	}

	/**
	 * Sets the type.
	 * @param type The type to set
	 */
	public void setType(boolean type) {
		this.type = type;
	}

}
