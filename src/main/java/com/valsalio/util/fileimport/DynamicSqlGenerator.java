package com.valsalio.util.fileimport;

import com.valsalio.util.DbUtil;
import com.valsalio.util.StringUtil;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Builds statement text from table and column names. Values are left as ? placeholders, and
 * callers must bind them in the order of the lists passed in.
 */
public class DynamicSqlGenerator
{

	static Logger logger = Logger.getLogger(DynamicSqlGenerator.class);

	/**
	 * This method takes table name as input and returns the list of all the
	 * primary key field names of the table in java.util.List object.
	 *
	 * @param con DB connection
	 * @param tableName name of the table
	 * @return list of primary key fields of the specified table.
	 *  
	 */
	public static List getPrimaryKey(Connection con, String tableName)
			throws SQLException
	{
		// Null for an empty table name, otherwise a possibly empty list. The lookup uses the
		// upper-cased name with no catalog or schema filter.
		List pkFields = null;
		DatabaseMetaData meta = null;
		ResultSet rs = null;

		if (!StringUtil.isEmpty(tableName)) {
			pkFields = new ArrayList();
			try {
				meta = con.getMetaData();
				rs = meta.getPrimaryKeys(null, null, tableName.toUpperCase());

				String pk = null;
				while (rs.next()) {
					pk = rs.getString("COLUMN_NAME");
					pkFields.add(pk);

				}
			} catch (SQLException e) {
				logger.error(StringUtil.stackTraceToString(e));
				throw e;
			} finally {
				DbUtil.close(rs);
			}
		}

		return pkFields;
	}

	/**
	 * This method generates and returns list of all the field names of the
	 * table for the given tablename.
	 *
	 * @param con DB connection object
	 * @param tableName name of table
	 * @return list of field names of the table
	 *  
	 */
	public static List getAllDBFieldNames(Connection con, String tableName)
			throws SQLException
	{
		// Null for an empty table name.
		List tableFields = null;

		Statement st = null;
		ResultSet rs = null;
		ResultSetMetaData rsmd = null;

		if (!StringUtil.isEmpty(tableName)) {
			try {

				// The always-false condition returns no rows, so only the column metadata is read.
				String selectSql = "SELECT * FROM " + tableName
						+ " WHERE 1=0";
				tableFields = new ArrayList();

				st = con.createStatement();
				rs = st.executeQuery(selectSql);
				rsmd = rs.getMetaData();

				int totalColumns = rsmd.getColumnCount();

				for (int i = 0; i < totalColumns; i++) {
					String fieldName = rsmd.getColumnName(i + 1);
					tableFields.add(fieldName);
				}

			} catch (SQLException e) {
				logger.error(StringUtil.stackTraceToString(e));
				throw e;
			} finally {
				DbUtil.close(rs);
				DbUtil.close(st);
			}
		}

		return tableFields;
	}

	/**
	 * This method returns the field names from the supplied list that are
	 * present in the table, leaving out any primary key field names. The
	 * resultant list of names will retain the sequence of the input list.
	 *
	 * @param con DB connection object
	 * @param tableName name of table
	 * @param allFieldList field names to check
	 * @return non primary key field names present in the table
	 *  
	 */
	public static List getNonPKfieldsFromList(Connection con, String tableName,
			List allFieldList) throws SQLException
	{
		List fieldsInTable = new ArrayList();

		if (!allFieldList.isEmpty() && !StringUtil.isEmpty(tableName)) {

			/* Retrieve all field names for user supplied tablename */
			ArrayList allTableFields = (ArrayList) getAllDBFieldNames(con, tableName);

			for (int i = 0; i < allFieldList.size(); i++) {
				for (int j = 0; j < allTableFields.size(); j++) {
					// Matched ignoring case after trimming the input; the database spelling is
					// stored. Every match runs a primary-key metadata query. Duplicate input
					// names give duplicate output.
					if (allFieldList.get(i).toString().trim().equalsIgnoreCase(
									allTableFields.get(j).toString())
							&& !isFieldPK(con, tableName, allTableFields.get(
											j).toString())) {
						fieldsInTable.add(allTableFields.get(j).toString());//changing to DB Case
						break;

					}
				}
			}
		}
		return fieldsInTable;
	}

	/**
	 * This method generates the update statement based on supplied list with
	 * field names and table name.
	 *
	 * @param tableName table name
	 * @param inputFields list of field names to update
	 * @param pkFields list of primary key field names
	 * @return update statement for the given field names.
	 *  
	 */

	public static String generateUpdateSql(String tableName, List inputFields,
			List pkFields)
	{
		StringBuffer updateSql = new StringBuffer();

		// An empty string is returned unless the table name and both lists are non-empty.
		// Placeholders are the SET fields in list order, then the key fields.
		if (!StringUtil.isEmpty(tableName) && !inputFields.isEmpty()
				&& !pkFields.isEmpty()) {
			boolean isPk = false;
			boolean isExists = false;

			String fieldName = null;

			updateSql.append("UPDATE " + tableName + " SET ");

			for (int i = 0; i < inputFields.size(); i++) {
				fieldName = (String) inputFields.get(i);

				updateSql.append(fieldName);
				updateSql.append(" = ?");

				if (inputFields.size() != i + 1) //except for last element
					updateSql.append(",");
			}

			updateSql.append(" WHERE ");
			for (int i = 0; i < pkFields.size(); i++) {
				fieldName = (String) pkFields.get(i);

				updateSql.append(fieldName);

				updateSql.append(" = ?");

				if (pkFields.size() != i + 1) //except for last element
					updateSql.append(" AND ");
			}

		}

		return updateSql.toString();
	}

	/**
	 * Returns the statement to insert all the fields , fetched from input file,
	 * into the table.
	 *
	 * @param tableName table name
	 * @param inputFields the field names to insert
	 * @return insert statement for the given field names.
	 *  
	 */
	public static String generateInsertSql(String tableName, List inputFields)
	{

		StringBuffer insertSql = new StringBuffer();

		// An empty string is returned when there are no fields or no table name.
		if (!inputFields.isEmpty() && !StringUtil.isEmpty(tableName)) {
			boolean isExists = false;
			String fieldName = null;

			insertSql.append("INSERT " + "INTO " + tableName + " (");

			for (int i = 0; i < inputFields.size(); i++) {
				fieldName = (String) inputFields.get(i);

				insertSql.append(fieldName);

				if (inputFields.size() != i + 1) //except for last element
					insertSql.append(",");
			}
			insertSql.append(") VALUES (");
			for (int i = 0; i < inputFields.size(); i++) {
				insertSql.append("?");

				if (inputFields.size() != i + 1) //except for last element
					insertSql.append(",");
			}

			// Example: table T with fields A and B gives "INSERT INTO T (A,B) VALUES (?,? )".
			insertSql.append(" )");
		}

		return insertSql.toString();
	}

	/**
	 * This method returns the data type of supplied fields belonging to the
	 * specified table.
	 *
	 * @param con DB connection object
	 * @param fieldNames field names whose data type is required
	 * @param tableName name of table
	 * @return map with field name and its data-type
	 *  
	 */
	public static Map getDBFieldDataTypeMap(Connection con, List fieldNames,
			String tableName) throws SQLException
	{
		Map dataTypeMap = new HashMap();

		if (!fieldNames.isEmpty() && !StringUtil.isEmpty(tableName)) {

			List tableFields = getAllDBFieldNames(con, tableName);

			StringBuffer query = new StringBuffer();

			query.append("SELECT ");

			// Every name is checked against the table columns first, so an unknown or null name
			// throws before any query runs.
			for (int i = 0; i < fieldNames.size(); i++) {
				String fieldName = (String) fieldNames.get(i);
				checkColumnInTable(tableFields, fieldName);
				query.append(fieldName);
				query.append(",");
			}
			// Overwrites the trailing comma: "SELECT A,B," becomes "SELECT A,B ".
			query.setCharAt(query.length() - 1, ' ');
			query.append(" FROM " + tableName);

			Statement st = null;
			ResultSet rs = null;
			ResultSetMetaData rsmd = null;

			try {
				st = con.createStatement();
				rs = st.executeQuery(query.toString());
				rsmd = rs.getMetaData();

				int totalColumns = rsmd.getColumnCount();

				for (int i = 0; i < totalColumns; i++) {
					String fieldName = rsmd.getColumnName(i + 1);
					int sqlType = rsmd.getColumnType(i + 1);
					// Keys are the column names reported by the driver, not the caller's spelling;
					// values are java.sql.Types codes.
					dataTypeMap.put(fieldName, new Integer(sqlType));
				}
			} catch (SQLException e) {
				logger.error(StringUtil.stackTraceToString(e));
				throw e;
			} finally {
				DbUtil.close(rs);
				DbUtil.close(st);
			}
		}

		return dataTypeMap;
	}

	/**
	 * Throws SQLException if the field name is not one of the table columns.
	 */
	private static void checkColumnInTable(List tableFields, String fieldName)
			throws SQLException
	{
		if (fieldName != null) {
			for (int i = 0; i < tableFields.size(); i++) {
				// The match trims the name and ignores case.
				if (fieldName.trim().equalsIgnoreCase((String) tableFields.get(i))) {
					return;
				}
			}
		}
		throw new SQLException("Invalid column name: " + fieldName);
	}

	/**
	 * Checks if the field is primary key for the table
	 *
	 * @param con connection object
	 * @param tableName tablename
	 * @param fieldName name of the field
	 * @return true if the field is primary key for table otherwise false.
	 *  
	 */
	public static boolean isFieldPK(Connection con, String tableName,
			String fieldName) throws SQLException
	{
		boolean isPK = false;

		if (!StringUtil.isEmpty(tableName) && !StringUtil.isEmpty(fieldName)) {
			// Never null here, because the table name was checked as non-empty.
			ArrayList pkFields = (ArrayList) DynamicSqlGenerator.getPrimaryKey(
							con, tableName);

			for (int i = 0; i < pkFields.size(); i++) {
				if (pkFields.get(i).toString().equalsIgnoreCase(fieldName)) {
					isPK = true;
					break;
				}

			}
		}
		return isPK;
	}

	/**
	 * This method just finds whether the field is present in the supplied
	 * table.
	 *
	 * @param con DB connection object
	 * @param tableName table name
	 * @param fieldName name of the field which we need to check in table
	 * @throws SQLException
	 * @return whether the field is present in the supplied table or not.
	 *  
	 */
	public static boolean isFieldPresentInTable(Connection con,
			String tableName, String fieldName) throws SQLException
	{
		boolean isPresent = false;

		if (!StringUtil.isEmpty(tableName) && !StringUtil.isEmpty(fieldName)) {
			ArrayList allFields = (ArrayList) DynamicSqlGenerator.getAllDBFieldNames(
							con, tableName);
			String tempStr = null;
			for (int i = 0; i < allFields.size(); i++) {
				tempStr = (String) allFields.get(i);

				//comparing the actual field name with field name in DB
				if (fieldName.trim().equalsIgnoreCase(tempStr)) {

					isPresent = true;

					break;
				}
			}

		}

		return isPresent;
	}

	/**
	 * This method finds out the getDBField Length for the fieldName.
	 *
	 * @param con connection object
	 * @param tableName table name
	 * @param fieldName fieldname whose getDBField length is required
	 * @return length of the field
	 * @throws SQLException
	 */
	public static int getDBFieldLength(Connection con, String tableName,
			String fieldName) throws SQLException
	{
		Statement st = null;
		ResultSet rs = null;
		ResultSetMetaData rsmd = null;
		int fieldLength = 0;

		if (!StringUtil.isEmpty(tableName) && !StringUtil.isEmpty(fieldName)) {
			try {
				String selectSql = "SELECT * FROM " + tableName
						+ " WHERE 1=0";

				st = con.createStatement();
				rs = st.executeQuery(selectSql);
				rsmd = rs.getMetaData();
				int totalColumns = rsmd.getColumnCount();

				for (int i = 0; i < totalColumns; i++) {
					String dbField = rsmd.getColumnName(i + 1);
					if (dbField.equalsIgnoreCase(fieldName)) {

						// Zero is returned when either name is empty or no column matches.
						fieldLength = rsmd.getColumnDisplaySize(i + 1);
						break;
					}
				}
			} catch (SQLException e) {
				logger.error(StringUtil.stackTraceToString(e));
				throw e;
			} finally {
				DbUtil.close(rs);
				DbUtil.close(st);
			}
		}

		return fieldLength;
	}
}
