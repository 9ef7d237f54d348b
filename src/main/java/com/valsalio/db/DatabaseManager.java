/*
 * Wraps a JDBC connection taken from a DataSource in a handle that runs plain queries, prepared
 * queries, stored procedures and functions, and also builds the procedure and function definitions
 * those calls take. createStoredProcedureDef and createFunctionDef turn a name and a
 * StoredProcedureParam array into call text with one placeholder per param. Values are set on the
 * definition's StoredProcedure and passed to executeProcedure or executeFunction, which bind each
 * param by its DatabaseTypes code, execute, and read OUT values back by the same code. The handle
 * tracks statements and result sets it leaves open until cleanUp, while close releases the
 * connection itself, so the usual order is getConnectionHandle, the execute calls, cleanUp, then
 * close.
 */
package com.valsalio.db;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;

import javax.sql.DataSource;

import org.apache.axis.utils.XMLUtils;
import org.apache.log4j.Logger;

public class DatabaseManager {
	static Logger logger = Logger.getLogger(DatabaseManager.class);

	/**
	 * Each call takes a new connection from the data source; if getConnection throws, the
	 * SQLException propagates and no handle is made.
	 */
	public static ConnectionHandle getConnectionHandle(DataSource argDataSource) throws SQLException {
		ConnectionHandle myConHandle = new ConnectionHandleClass(argDataSource);
		return myConHandle;
	}

	/**
	 * Owns one connection plus two lists that executePreparedStatement, executeProcedure,
	 * executeFunction and cursor out values fill; cleanUp closes what is listed and close closes
	 * only the connection.
	 */
	private static class ConnectionHandleClass implements ConnectionHandle {
		Connection dbConnection = null;
		/**
		 * Set only after the connection closes without error, so later close calls, including the
		 * one from finalize, skip the connection.
		 */
		boolean isClosed = false;
		/**
		 * Statements left open for callers; each is closed in cleanupStatements.
		 */
		private ArrayList arrStatements = new ArrayList();
		/**
		 * Result sets handed out or read from cursor out params; each is closed in
		 * cleanupResultSets.
		 */
		private ArrayList arrResultSets = new ArrayList();

		public ConnectionHandleClass(DataSource argDataSource) throws SQLException {
			dbConnection = argDataSource.getConnection();
			isClosed = false;
		}

		public void close() throws SQLException {
			if (!isClosed) {
				dbConnection.close();
				isClosed = true;
			}
		}

		/**
		 * Closes the connection if the handle is collected without close; any exception here is
		 * ignored.
		 */
		protected void finalize() {
			try {
				this.close();
			} catch (Exception objE) {
			}

		}

		public void setAutoCommit(boolean argFlag) throws SQLException {
			dbConnection.setAutoCommit(argFlag);
		}

		public void commit() throws SQLException {
			dbConnection.commit();
		}

		public void rollback() throws SQLException {
			dbConnection.rollback();
		}

		/**
		 * Returns a list whose first entry is the list of column names and each later entry a list
		 * of that row's values read with getString, so SQL NULL becomes null. E.g. SELECT ID, NAME
		 * over two rows gives [[ID, NAME], [1, A], [2, B]]; no rows gives only the header.
		 */
		public ArrayList executeQuery(String arg_sql) throws SQLException {
			logger.debug("DatabaseManager: executing this query :" + arg_sql);
			ResultSet rs = null;
			try {
				ArrayList list = null, tempArrayList = null;
				rs = getResultSet(arg_sql);
				ResultSetMetaData rsmd = rs.getMetaData();
				// With no metadata from the driver, list stays null and null is returned.
				if (rsmd != null) {
					tempArrayList = new ArrayList();
					list = new ArrayList();
					int listIndex = 0;
					for (int count = 0; count < rsmd.getColumnCount(); count++) {
						// JDBC columns are numbered from 1, so list index count maps to column
						// count + 1.
						tempArrayList.add(count, rsmd.getColumnName(count + 1));
					}
					list.add(listIndex, tempArrayList);
					listIndex++;
					while (rs.next()) {
						tempArrayList = new ArrayList();
						for (int count = 0; count < rsmd.getColumnCount(); count++) {
							tempArrayList.add(count, rs.getString(count + 1));
						}
						list.add(listIndex, tempArrayList);
						listIndex++;
					}// end of while
				}
				return list;
			} catch (SQLException e) {
				logger.error("DatabaseManger | executeQuery |" + e.getMessage());
			
				throw e;
			} finally {
				try {
					// The statement is taken before the result set is closed, because getResultSet
					// does not track it and this is the only place it gets closed; cleanUp never
					// sees it.
					Statement stmt = rs != null ? rs.getStatement() : null;

					if (rs != null) {
						rs.close();
					}

					if (stmt != null) {
						stmt.close();
					}

				} catch (SQLException eExcp) {
					// An error while closing is rethrown; thrown from finally, it replaces any
					// exception from the try block.
					throw eExcp;
				}
			}
		}

		/**
		 * Opens a fresh statement for each call and returns its result set without tracking
		 * either; the caller must close the result set and its statement, reached through
		 * getStatement, as executeQuery does.
		 */
		public ResultSet getResultSet(String arg_sql) throws SQLException {
			logger.debug("DatabaseManager: executing this query :" + arg_sql);
			ResultSet rs = null;
			Statement stmt = null;
			try {
				stmt = this.dbConnection.createStatement();
				rs = stmt.executeQuery(arg_sql);

			} catch (SQLException e) {
				// A failed query's statement is closed here, as no caller gets it.
				if (stmt != null) {
					stmt.close();
				}
				logger.error("DatabaseManger | getResultSet |" + e.getMessage());
		
				throw e;
			} 
			return rs;
		}

		/**
		 * Wraps the definition text as "{call P( ?, ?) }", binds param i at placeholder i + 1,
		 * executes, and returns OUT and INOUT values in param order followed by the
		 * CallableStatement as the last entry. E.g. params [IN, OUT, INOUT] give [value of
		 * placeholder 2, value of placeholder 3, cs].
		 */
		public ArrayList executeProcedure(StoredProcedure arg_storedProcedure) throws SQLException {
			CallableStatement cs = null;
			ArrayList outValueArray = null;
			try {
				String arg_procName = arg_storedProcedure.getStrSQL();
				logger.debug("Executing procedure:" + arg_procName);

				StoredProcedureParam[] arg_procParams = arg_storedProcedure.getProcParams();

				cs = this.dbConnection.prepareCall("{call " + arg_procName + " }");
				// Tracked as soon as it exists, so cleanUp closes the statement that is returned
				// to the caller.
				this.arrStatements.add(cs);
				int parameterIndex = 0;
				if (arg_procParams != null) {
					StringBuffer inParams = new StringBuffer();
					for (parameterIndex = 0; parameterIndex < arg_procParams.length; parameterIndex++) {
						StoredProcedureParam param = arg_procParams[parameterIndex];
						// Any type other than INPARAM or OUTPARAM is handled as INOUT: bound as
						// input and registered as output at the same placeholder.
						if (param.getParamType() == StoredProcedureParam.INPARAM) {
							inParams.append("INPARAM:" + param.getParamValue() + ", Is the value null? " + (param.getParamValue() == null));
							registerInParameterValue(cs, param.getParamDataType(), parameterIndex + 1, param
									.getParamValue());
						} else if (param.getParamType() == StoredProcedureParam.OUTPARAM) {
							registerOutParameter(cs, param.getParamDataType(), parameterIndex + 1);
						} else {
							inParams.append("INOUTPARAM:" + param.getParamValue() + ", Is the value null? " + (param.getParamValue() == null));
							registerInParameterValue(cs, param.getParamDataType(), parameterIndex + 1, param
									.getParamValue());
							registerOutParameter(cs, param.getParamDataType(), parameterIndex + 1);
						}

					}
					logger.debug(inParams.toString());
				}

				cs.execute();
				outValueArray = new ArrayList();

				// Out values are read only after execute, in param order, so each position in the
				// result matches the order of OUT and INOUT params in the array.
				for (parameterIndex = 0; arg_procParams != null && parameterIndex < arg_procParams.length; parameterIndex++) {
					StoredProcedureParam param = arg_procParams[parameterIndex];
					if ((param.getParamType() == StoredProcedureParam.OUTPARAM)
							|| (param.getParamType() == StoredProcedureParam.INOUTPARAM)) {
						outValueArray.add(getOutParameterValue(cs, param.getParamDataType(), parameterIndex + 1));
					}
				}
				// The statement goes last, so callers find it at size() - 1 whatever the number of
				// out values.
				outValueArray.add(cs);
			} catch (SQLException sqe) {
				logger.error("DatabaseManger | executeProcedure |" + sqe.getMessage());
				throw sqe;
			} finally {
				// Only a failed call closes the statement here; a returned one stays open, with
				// its cursors, until cleanUp.
				if (cs != null && outValueArray == null) {

					cs.close();
				}

			}
			return outValueArray;
		}

		/**
		 * Like executeProcedure, but the text is "{?=call P( ?) }", so placeholder 1 is the return
		 * value and param i sits at placeholder i + 2. The result is [return value, OUT and INOUT
		 * values in param order, cs]; e.g. params [IN, OUT] give [return value, value of
		 * placeholder 3, cs].
		 */
		public ArrayList executeFunction(StoredProcedure arg_storedProcedure) throws SQLException {
			CallableStatement cs = null;
			ArrayList outValue = null;
			try {
				String arg_procName = arg_storedProcedure.getStrSQL();
				logger.debug("Executing Function:" + arg_procName);

				arg_storedProcedure.getFunctionReturnType();
				StoredProcedureParam[] arg_procParams = arg_storedProcedure.getProcParams();

				cs = this.dbConnection.prepareCall("{?=call " + arg_procName + " }");
				this.arrStatements.add(cs);
				int parameterIndex = 0;
				if (arg_procParams != null) {
					StringBuffer inParams = new StringBuffer();
					for (parameterIndex = 0; parameterIndex < arg_procParams.length; parameterIndex++) {
						StoredProcedureParam param = arg_procParams[parameterIndex];
						if (param.getParamType() == StoredProcedureParam.INPARAM) {
							inParams.append("INPARAM:" + param.getParamValue() + ", Is the value null? " + (param.getParamValue() == null));
							registerInParameterValue(cs, param.getParamDataType(), parameterIndex + 2, param
									.getParamValue());
						} else if (param.getParamType() == StoredProcedureParam.OUTPARAM) {
							registerOutParameter(cs, param.getParamDataType(), parameterIndex + 2);
						} else {
							inParams.append("INOUTPARAM:" + param.getParamValue() + ", Is the value null? " + (param.getParamValue() == null));
							registerInParameterValue(cs, param.getParamDataType(), parameterIndex + 2, param
									.getParamValue());
							registerOutParameter(cs, param.getParamDataType(), parameterIndex + 2);
						}

					}
					logger.debug(inParams.toString());
				}
				// The return type goes through registerOutParameter as well, so an ARRAY_LIST or
				// XML return type is registered as a cursor and converted after execute.
				registerOutParameter(cs, arg_storedProcedure.getFunctionReturnType(), 1);

				cs.execute();
				outValue = new ArrayList();
				outValue.add(getOutParameterValue(cs, arg_storedProcedure.getFunctionReturnType(), 1));
				for (parameterIndex = 0; arg_procParams != null && parameterIndex < arg_procParams.length; parameterIndex++) {
					StoredProcedureParam param = arg_procParams[parameterIndex];
					if ((param.getParamType() == StoredProcedureParam.OUTPARAM)
							|| (param.getParamType() == StoredProcedureParam.INOUTPARAM)) {
						outValue.add(getOutParameterValue(
										cs,
										param.getParamDataType(),
										parameterIndex + 2));
					}
				}
				outValue.add(cs);
				return outValue;
			} catch (SQLException sqe) {
				if (cs != null) {

					cs.close();
				}
				logger.error("DatabaseManger | executeQuery |" + sqe.getMessage());
				throw sqe;
			} finally {
				// As in executeProcedure, a returned statement stays open until cleanUp.
				if (cs != null && outValue == null) {

					cs.close();
				}

			}
		}

		/**
		 * Prepares and runs the query with no parameters bound. Statement and result set are both
		 * tracked, so they stay usable only until cleanUp; if executeQuery throws, the statement
		 * is already listed and cleanUp still closes it.
		 */
		public ResultSet executePreparedStatement(String prepareQuery) throws SQLException {

			PreparedStatement ps = this.dbConnection.prepareStatement(prepareQuery);
			this.arrStatements.add(ps);
			ResultSet rs = ps.executeQuery();
			this.arrResultSets.add(rs);
			return rs;
		}

		/**
		 * Closes each tracked statement, logging a failed close and going on with the rest, then
		 * empties the list.
		 */
		private void cleanupStatements() {
			Statement objCallable = null;
			int size = this.arrStatements.size();
			for (int i = 0; i < size; i++) {
				objCallable = (Statement) this.arrStatements.get(i);
				try {
					if (objCallable != null) {
						objCallable.close();
						objCallable = null;
					}
				} catch (Exception e) {
					logger.debug("Error while closing statements in CleanupStatements() in ConnectionHandleClass. ");
					objCallable = null;
				}
			}
			this.arrStatements.clear();
		}

		/**
		 * Closes each tracked result set, logging a failed close and going on with the rest, then
		 * empties the list.
		 */
		private void cleanupResultSets() {
			ResultSet rs = null;
			int size = this.arrResultSets.size();
			for (int i = 0; i < size; i++) {
				rs = (ResultSet) this.arrResultSets.get(i);
				try {
					if (rs != null) {
						rs.close();
					}
				} catch (Exception e) {
					logger.debug("Error while closing resultsets in cleanupResultSets() in ConnectionHandleClass.");
				}
			}
			this.arrResultSets.clear();
		}

		/**
		 * Result sets are closed before the statements that produced them. The connection stays
		 * open, so the handle can run more calls and close must still be called.
		 */
		public void cleanUp() {
			cleanupResultSets();
			cleanupStatements();
		}

		/**
		 * Work done on this connection directly is not tracked, so cleanUp will not close its
		 * statements or result sets.
		 */
		public Connection getConnection() {
			return this.dbConnection;
		}

		/**
		 * Binds by DatabaseTypes code, casting the value to the Java type that code expects; a
		 * value of another type throws ClassCastException. Null is always bound with setNull and
		 * the type code. DATE needs a java.sql.Date, which setInParamValue with a Calendar
		 * produces. A code matching no branch binds nothing.
		 */
		private void registerInParameterValue(CallableStatement cs, int arg_ParamDataType, int arg_ParamSequence,
				Object arg_ParamValue) throws SQLException {
			if (arg_ParamValue == null) {
				cs.setNull(arg_ParamSequence, arg_ParamDataType);
			} else if (arg_ParamDataType == DatabaseTypes.STRING) {
				cs.setString(arg_ParamSequence, (String) arg_ParamValue);
			} else if (arg_ParamDataType == DatabaseTypes.INTEGER) {
				cs.setInt(arg_ParamSequence, ((Integer) arg_ParamValue).intValue());
			} else if (arg_ParamDataType == DatabaseTypes.FLOAT) {
				cs.setFloat(arg_ParamSequence, ((Float) arg_ParamValue).floatValue());
			} else if (arg_ParamDataType == DatabaseTypes.BIGINT) {
				cs.setLong(arg_ParamSequence, ((Long) arg_ParamValue).longValue());
			} else if (arg_ParamDataType == DatabaseTypes.NUMERIC) {
				cs.setBigDecimal(arg_ParamSequence, (BigDecimal) arg_ParamValue);
			} else if (arg_ParamDataType == DatabaseTypes.DOUBLE) {
				cs.setDouble(arg_ParamSequence, ((Double) arg_ParamValue).doubleValue());
			} else if (arg_ParamDataType == DatabaseTypes.BIT) {
				cs.setBoolean(arg_ParamSequence, ((Boolean) arg_ParamValue).booleanValue());
			} else if (arg_ParamDataType == DatabaseTypes.CHAR) {
				String stringValue = (String) arg_ParamValue;
				// Only the first character is sent, e.g. "YES" becomes "Y"; an empty string is
				// sent as is, because substring(0, 1) would throw on it.
				if (stringValue.length() > 0) {
					cs.setString(arg_ParamSequence, stringValue.substring(0, 1));
				} else {
					cs.setString(arg_ParamSequence, stringValue);
				}
			} else if (arg_ParamDataType == DatabaseTypes.DATE) {
				cs.setDate(arg_ParamSequence, ((java.sql.Date) arg_ParamValue));
			} else if (arg_ParamDataType == DatabaseTypes.TIMESTAMP) {
				cs.setTimestamp(arg_ParamSequence, ((java.sql.Timestamp) arg_ParamValue));
			} else if (arg_ParamDataType == java.sql.Types.CLOB) {
				// With a target type given, converting the value is left to the driver.
				cs.setObject(arg_ParamSequence, arg_ParamValue, java.sql.Types.CLOB);
			} else if (arg_ParamDataType == DatabaseTypes.LONGVARCHAR) {
				cs.setObject(arg_ParamSequence, arg_ParamValue, DatabaseTypes.LONGVARCHAR);
			}
		}

		/**
		 * ARRAY_LIST and XML are registered with the RESULT_SET code, so the driver returns a
		 * cursor that getOutParameterValue converts after execute; every other code goes to the
		 * driver unchanged.
		 */
		private void registerOutParameter(CallableStatement cs, int arg_ParamDataType, int arg_ParamSequence)
				throws SQLException {
			if ((arg_ParamDataType == DatabaseTypes.ARRAY_LIST) || (arg_ParamDataType == DatabaseTypes.XML)) {
				cs.registerOutParameter(arg_ParamSequence, DatabaseTypes.RESULT_SET);
			} else {
				cs.registerOutParameter(arg_ParamSequence, arg_ParamDataType);
			}
		}

		/**
		 * Primitive getters return 0 or false for SQL NULL, so INTEGER, BIGINT, FLOAT, DOUBLE and
		 * BIT outs are never null, while STRING, NUMERIC, DATE, TIMESTAMP, RESULT_SET and CLOB
		 * outs can be. A code matching no branch returns null.
		 */
		private Object getOutParameterValue(CallableStatement cs, int arg_ParamDataType, int arg_ParamSequence)
				throws SQLException {
			Object outParamVal = null;
			if (arg_ParamDataType == DatabaseTypes.INTEGER) {
				int num = cs.getInt(arg_ParamSequence);
				outParamVal = new Integer(num);
			} else if (arg_ParamDataType == DatabaseTypes.STRING) {
				String str = cs.getString(arg_ParamSequence);
				outParamVal = str;
			} else if (arg_ParamDataType == DatabaseTypes.BIGINT) {
				long lon = cs.getLong(arg_ParamSequence);
				outParamVal = new Long(lon);
			} else if (arg_ParamDataType == DatabaseTypes.NUMERIC) {
				BigDecimal bd = cs.getBigDecimal(arg_ParamSequence);
				outParamVal = bd;
			} else if (arg_ParamDataType == DatabaseTypes.FLOAT) {
				float fl = cs.getFloat(arg_ParamSequence);
				outParamVal = new Float(fl);
			} else if (arg_ParamDataType == DatabaseTypes.DOUBLE) {
				double doub = cs.getDouble(arg_ParamSequence);
				outParamVal = new Double(doub);
			} else if (arg_ParamDataType == DatabaseTypes.BIT) {
				boolean bool = cs.getBoolean(arg_ParamSequence);
				outParamVal = new Boolean(bool);
			} else if (arg_ParamDataType == DatabaseTypes.DATE) {
				Date date = cs.getDate(arg_ParamSequence);
				outParamVal = date;
			} else if (arg_ParamDataType == DatabaseTypes.TIMESTAMP) {
				Timestamp timeStamp = cs.getTimestamp(arg_ParamSequence);
				outParamVal = timeStamp;
			} else if (arg_ParamDataType == DatabaseTypes.RESULT_SET) {
				ResultSet rs = (ResultSet) cs.getObject(arg_ParamSequence);
				outParamVal = rs;
				// The raw cursor is tracked so cleanUp closes it; the caller must finish reading
				// it before cleanUp.
				this.arrResultSets.add(rs);
			} else if (arg_ParamDataType == DatabaseTypes.ARRAY_LIST) {
				// Read fully into [column names, row, row...] as in executeQuery, but values keep
				// their getObject types and the cursor is closed here, so nothing is tracked. A
				// null cursor gives an empty list, not a header-only one.
				ResultSet rs = (ResultSet) cs.getObject(arg_ParamSequence);
				ArrayList rows = new ArrayList();
				if (rs != null) {
					ResultSetMetaData rsmd = rs.getMetaData();
					int columnCount = rsmd.getColumnCount();
					ArrayList columnNames = new ArrayList();
					for (int z = 1; z <= columnCount; z++) {
						columnNames.add(rsmd.getColumnName(z));
					}
					rows.add(columnNames);
					while (rs.next()) {
						ArrayList row = new ArrayList();
						for (int z = 1; z <= columnCount; z++) {
							row.add(rs.getObject(z));
						}
						rows.add(row);
					}
					rs.close();
				}
				outParamVal = rows;
			} else if (arg_ParamDataType == DatabaseTypes.XML) {
				// Column names become element names and values are escaped. A row with ID=1 and a
				// null NAME gives "<RESULT><ROW><ID>1</ID><NAME></NAME></ROW></RESULT>". A null
				// cursor gives an empty string.
				ResultSet rs = (ResultSet) cs.getObject(arg_ParamSequence);
				StringBuffer stringBuf = new StringBuffer();
				ArrayList header = new ArrayList();
				if (rs != null) {
					ResultSetMetaData rsmd = rs.getMetaData();
					int columnCount = rsmd.getColumnCount();
					ArrayList columnNames = new ArrayList();
					for (int z = 1; z <= columnCount; z++) {
						columnNames.add(rsmd.getColumnName(z));
					}
					header.add(columnNames);
					stringBuf.append("<RESULT>");
					while (rs.next()) {
						stringBuf.append("<ROW>");
						// header holds only the column names, which supply the tag names.
						ArrayList tagNames = (ArrayList) header.get(0);
						for (int z = 1; z <= columnCount; z++) {
							stringBuf.append("<");
							stringBuf.append(tagNames.get(z - 1));
							stringBuf.append(">");
							stringBuf.append(rs.getObject(z) == null ? "" : XMLUtils.xmlEncodeString(rs.getObject(z).toString()));
							stringBuf.append("</");
							stringBuf.append(tagNames.get(z - 1));
							stringBuf.append(">");
						}
						stringBuf.append("</ROW>");
					}
					stringBuf.append("</RESULT>");
					rs.close();
				}
				outParamVal = stringBuf.toString();
			} else if (arg_ParamDataType == java.sql.Types.CLOB) {
				Clob clob = cs.getClob(arg_ParamSequence);
				outParamVal = clob;
			}
			return outParamVal;
		}

	}

	/**
	 * Builds the text by adding "?, " per param and cutting the last two characters. E.g. name P
	 * with two params gives "P( ?, ?)"; none, or an empty array, gives "P( )". The execute methods
	 * add the call braces.
	 */
	public static StoredProcedureDefinition createStoredProcedureDef(String arg_storedProcedureName,
			StoredProcedureParam[] arg_arrParams) {
		String strSQL = arg_storedProcedureName + "( ";
		int i = 0;
		if (arg_arrParams != null) {
			for (i = 0; i < arg_arrParams.length; i++) {
				strSQL += "?, ";
			}
		}
		// i equals the param count; when it is zero there is no trailing ", " to cut.
		if (i > 0) {
			strSQL = strSQL.substring(0, strSQL.length() - 2);
		}
		strSQL += ")";

		return new StoredProcedureDefinitionClass(strSQL, arg_arrParams);
	}

	/**
	 * Builds the same text as createStoredProcedureDef; the return type is kept so executeFunction
	 * can register and read placeholder 1 with it.
	 */
	public static StoredProcedureDefinition createFunctionDef(String arg_storedProcedureName,
			StoredProcedureParam[] arg_arrParams, int arg_functionReturnType) {
		String strSQL = arg_storedProcedureName + "( ";
		int i = 0;
		if (arg_arrParams != null) {
			for (i = 0; i < arg_arrParams.length; i++) {
				strSQL += "?, ";
			}
		}
		if (i > 0) {
			strSQL = strSQL.substring(0, strSQL.length() - 2);
		}
		strSQL += ")";

		return new StoredProcedureDefinitionClass(strSQL, arg_arrParams, arg_functionReturnType);
	}

	/**
	 * Holds one template StoredProcedureClass. getInstance makes a new one with the same text,
	 * return type and params array, and the array is the caller's own, so a value set through any
	 * instance is seen by the template and every other instance.
	 */
	private static class StoredProcedureDefinitionClass implements StoredProcedureDefinition {
		public StoredProcedureClass storedProcedure = null;

		public StoredProcedureDefinitionClass(String arg_strSQL, StoredProcedureParam[] arg_arrParams) {
			this.storedProcedure = new StoredProcedureClass(arg_strSQL, arg_arrParams);
		}

		public StoredProcedureDefinitionClass(String arg_strSQL, StoredProcedureParam[] arg_arrParams,
				int arg_functionReturnType) {
			this.storedProcedure = new StoredProcedureClass(arg_strSQL,
										arg_arrParams, arg_functionReturnType);
		}

		public StoredProcedure getInstance() {
			return new StoredProcedureClass(
										this.storedProcedure.strSQL, this.storedProcedure.procParams,
										this.storedProcedure.functionReturnType);
		}

		public StoredProcedure getStoredProcedure() {
			return this.storedProcedure;
		}

		private static class StoredProcedureClass implements StoredProcedure {
			int[] inParamType;
			int[] outParamType;
			String strSQL;
			Object[] inParamValue;
			int noOfInParams = 0;
			int noOfOutParams = 0;
			StoredProcedureParam[] procParams;
			/**
			 * Stays 0 for definitions from createStoredProcedureDef; only executeFunction reads
			 * it.
			 */
			int functionReturnType = 0;

			private StoredProcedureClass(String arg_strSQL, StoredProcedureParam[] arg_arrParams) {
				this.strSQL = arg_strSQL;
				this.procParams = arg_arrParams;
			}

			private StoredProcedureClass(String arg_strSQL, StoredProcedureParam[] arg_arrParams,
					int arg_functionReturnType) {
				this.strSQL = arg_strSQL;
				this.procParams = arg_arrParams;
				this.functionReturnType = arg_functionReturnType;
			}

			/**
			 * Passes an all-null array as long as the params, so each IN and INOUT param is bound
			 * with setNull; OUT params keep their values.
			 */
			public void setAllInParamToNull() {
				if (this.procParams != null) {
					setInParamValues(new Object[this.procParams.length]);
				}
			}

			/**
			 * The values go to the IN and INOUT params in their order; OUT params are skipped.
			 */
			public void setInParamValues(Object[] arg_arrValues) {
				int valueIndex = 0;
				// Stops when either params or values run out: extra values are ignored and later
				// IN params keep their old values. E.g. params [IN, OUT, IN] with values {a} set
				// only the first. A null array throws NullPointerException when params exist.
				for (int i = 0; this.procParams != null && i < this.procParams.length && valueIndex < arg_arrValues.length; i++) {
					if (this.procParams[i].getParamType() != StoredProcedureParam.OUTPARAM) {
						this.procParams[i].setParamValue(arg_arrValues[valueIndex++]);
					}
				}
			}

			/**
			 * The index counts every param, OUT ones included, unlike setInParamValues; an index
			 * outside the array throws ArrayIndexOutOfBoundsException.
			 */
			public void setInParamValue(int arg_paramIndex, Object arg_Value) {
				this.procParams[arg_paramIndex].setParamValue(arg_Value);
			}

			/**
			 * Boxes the value to the type registerInParameterValue casts to, e.g. an int for an
			 * INTEGER param becomes an Integer.
			 */
			public void setInParamValue(int arg_paramIndex, int arg_Value) {
				Integer intObject = new Integer(arg_Value);
				this.procParams[arg_paramIndex].setParamValue(intObject);
			}

			public void setInParamValue(int arg_paramIndex, long arg_Value) {
				Long longObject = new Long(arg_Value);
				this.procParams[arg_paramIndex].setParamValue(longObject);
			}

			public void setInParamValue(int arg_paramIndex, float arg_Value) {
				Float floatObject = new Float(arg_Value);
				this.procParams[arg_paramIndex].setParamValue(floatObject);
			}

			public void setInParamValue(int arg_paramIndex, double arg_Value) {
				Double doubleObject = new Double(arg_Value);
				this.procParams[arg_paramIndex].setParamValue(doubleObject);
			}

			/**
			 * The Calendar's millisecond time becomes a java.sql.Date, as DATE binding expects; a
			 * null Calendar sets null, so the param is bound with setNull.
			 */
			public void setInParamValue(int arg_paramIndex, Calendar arg_Value) {
				java.sql.Date sqlDate = null;
				if (arg_Value != null) {
					sqlDate = new java.sql.Date(arg_Value.getTime().getTime());
				}
				this.procParams[arg_paramIndex].setParamValue(sqlDate);
			}

			public void setInParamValue(int arg_paramIndex, BigDecimal arg_Value) {
				this.procParams[arg_paramIndex].setParamValue(arg_Value);
			}

			public String getStrSQL() {
				return this.strSQL;
			}

			public StoredProcedureParam[] getProcParams() {
				return this.procParams;
			}

			public int getFunctionReturnType() {
				return this.functionReturnType;
			}
		}
	}
}
