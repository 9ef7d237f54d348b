package com.valsalio.util.sql.preparedstatement;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * This class creates <code>PreparedStatement</code>s
 * that have been wrapped by <code>DebuggableStatement</code>s.
 */

public class StatementFactory {

  /** Constructs our statement using the specified SqlFormatter object
      @param con Database Connection
      @param stmt  SQL to be prepared
      @param formatter  SqlFormatter object which will do the formatting of the SQL parameters
      @return The specified PreparedStatement
  */
  public static PreparedStatement getStatement (Connection con,
                                           String stmt,
                                           SqlFormatter formatter)
  throws SQLException
  {
      // A null connection is rejected here with an SQLException before the wrapper is built.
      if (con == null) throw new SQLException ("Connection passed to StatementFactory is null");
      return new DebuggableStatement (con, stmt,formatter);
  }

  /** Constructs our statement using the DefaultSqlFormatter
   @param con Database Connection
   @param stmt  SQL to be prepared
   @param dateFormat  the date format string
   @return The specified PreparedStatement
  */
  public static PreparedStatement getStatement (Connection con, String stmt, String dateFormat)
  throws SQLException
  {
      // Both convenience overloads delegate to the formatter overload, so the null-connection
      // check covers all three.
      return getStatement (con, stmt, new DefaultSqlFormatter(dateFormat));
  }

  /** Constructs our statement using the DefaultSqlFormatter
   @param con Database Connection
   @param stmt  SQL to be prepared
   @return The specified PreparedStatement
  */
  public static PreparedStatement getStatement(Connection con, String stmt)
  throws SQLException
  {
      // Uses a DefaultSqlFormatter with no date format set.
      return getStatement (con, stmt, new DefaultSqlFormatter() );
  }

}






// vim: ts=4 tabstop=4 expandtab
