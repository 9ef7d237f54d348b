package com.valsalio.util.sql;

import java.sql.ResultSet;

/**
 * For any unusual transformations or conversions to be perfomed to query results
 */
public interface ColumnHandler {
	/**
	 * Under some circumstances, objects may need to be manipulated/transformed or constructed. This method provides the
	 * ability to transform the arguments as needed.
	 * @param handlerId 
	 * @param destColumn 
	 * @param rs
	 * @param sqlParams 
	 * @param helper
	 * @return	Used to hold database data for construction of an object that is the appropriate
	 * 			destColumn.sqlType.
	 * @throws Exception 
	 */
	public Object handleColumn(String handlerId, DestColumn destColumn, ResultSet rs, SqlParams sqlParams, Object helper) throws Exception;
}
