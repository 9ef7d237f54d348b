package com.valsalio.util.sql;

import com.valsalio.util.csv.SqlJavaMapper;
import com.valsalio.util.reflect.ClassUtil;

import java.sql.ResultSet;

import org.apache.log4j.Logger;

/**
 * Handlers in common: (note) This list will need to be updated as more handlers are added
 *                     either to this module or others.
 */
public class CommonHandler implements ColumnHandler {

	protected static Logger logger = Logger.getLogger(CommonHandler.class); 

	/**
	 * Will invoke the specified handler method based on the handletId specified.
	 * @param handlerId 
	 * @param destColumn 
	 * @param rs
	 * @param sqlParams 
	 * @param helper
	 * @return	Used to hold database data for construction of an object that is the appropriate
	 * 			destColumn.sqlType.
	 * @throws Exception 
	 */
	public Object handleColumn(String handlerId, DestColumn destColumn, ResultSet rs, SqlParams sqlParams, Object helper) throws Exception {

		Object[] methodParams = {destColumn, rs, sqlParams, helper};
		Class[] paramTypes = {DestColumn.class, ResultSet.class, SqlParams.class, Object.class};

		// handlerId must name a public method of the runtime class taking exactly (DestColumn,
		// ResultSet, SqlParams, Object). An unknown id, or an exception thrown inside a handler,
		// is logged and thrown on as a RuntimeException, so a failure never becomes a value.
		return (ClassUtil.invokeMethodWithErrHndl(this, handlerId, methodParams, paramTypes));

	}

	/**
	 * Yields the proper java.sql datatype based on an sqlType.
	 * @param destColumn 	Used to define how the current column is to be aligned with the the return
	 * 						object.
	 * @param rs
	 * @param sqlParams 
	 * @param helper
	 * @return	Used to hold database data for construction of an object that is the appropriate
	 * 			destColumn.sqlType.
	 * @throws Exception 
	 */
	public Object getDb2Object(DestColumn destColumn, ResultSet rs, SqlParams sqlParams, Object helper) throws Exception {

		// wasNull reports on the last column read from rs, so nothing may read rs between this
		// call and the check below.
		Object object = Db2Object.getObject(rs, destColumn.getSource());

		if (rs.wasNull()) {	
			// For SQL NULL the column's default string is converted to its sqlType using the
			// pattern MM/dd/yyyy.
			String defaultValue = destColumn.getDefaultValue();
			// If sqlType is other than varchar, then we would have
			// a situation where we may want to ignore the default value.
			object = new SqlJavaMapper("MM/dd/yyyy").convertToObject(defaultValue, destColumn.getSqlType());
		}
		else {
			object = Db2Object.correctObject(object);
		}

		return object;
	}

	/**
	 * Using the sqlParams object that describes the current processing, return the current
	 * value of transferId.
	 * @param destColumn 
	 * @param rs
	 * @param sqlParams 
	 * @param helper
	 * @return	Used to hold database data for construction of an object that is the appropriate
	 * 			destColumn.sqlType.
	 * @throws Exception 
	 */
	public Object getTransferId(DestColumn destColumn, ResultSet rs, SqlParams sqlParams, Object helper) throws Exception {
		// Boxed so the value can pass through the Object-returning reflective call.
		return new Integer(sqlParams.getTransferId());
	}

	/**
	 * Using the sqlParams object that describes the current processing, return the current
	 * value of the unitId.
	 * @param destColumn 
	 * @param rs
	 * @param sqlParams 
	 * @param helper
	 * @return	Used to hold database data for construction of an object that is the appropriate
	 * 			destColumn.sqlType.
	 * @throws Exception 
	 */
	public Object getUnitId(DestColumn destColumn, ResultSet rs, SqlParams sqlParams, Object helper) throws Exception {
		return new Integer(sqlParams.getUnitId());
	}

	/**
	 * Used to debug the handler invocation via main method.
	 * @param args 
     */
	public static void main(String[] args) throws Exception {

		DestColumn dest = new DestColumn();
		dest.setDestination("Ou");
		SqlParams sqlParams = null;
		ResultSet rs        = null;

		CommonHandler handler = (CommonHandler) Class.forName("com.valsalio.util.sql.CommonHandler").newInstance();
		// With rs null the handler fails inside the reflective call, which logs the error and
		// returns null.
		logger.debug((handler.handleColumn("getDb2Object", dest, rs, sqlParams, null)));

	}

} // end class
