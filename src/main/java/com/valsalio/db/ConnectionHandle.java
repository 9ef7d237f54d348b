/*
 * Declares the operations on one database connection: transaction control, queries that return
 * lists or result sets, stored procedure and function calls, access to the underlying connection,
 * and cleanUp and close to release what the calls leave open.
 */
package com.valsalio.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public interface ConnectionHandle {
	public void close() throws SQLException;

	public void setAutoCommit(boolean argFlag) throws SQLException;

	public void commit() throws SQLException;

	public void rollback() throws SQLException;

	public ArrayList executeQuery(String arg_sql) throws SQLException;

	public ArrayList executeProcedure(StoredProcedure arg_storedProcedure) throws SQLException;

	public ArrayList executeFunction(StoredProcedure arg_storedProcedure) throws SQLException;

	public ResultSet executePreparedStatement(String prepareQuery) throws SQLException;

	public Connection getConnection();

	public ResultSet getResultSet(String arg_sql) throws SQLException;

	public void cleanUp();

}
