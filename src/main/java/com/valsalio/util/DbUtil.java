/*
 * Static JDBC helpers that run SQL strings on a caller's connection and return results as a count,
 * string, list or map, plus connection factories driven by a config object or system properties.
 * Each query helper creates its own Statement and ResultSet and releases them in finally through
 * the null-tolerant close overloads, leaving the Connection open for the caller. SQL errors are
 * logged with the SQL text instead of thrown, so callers see a marker value: -1, an empty or
 * partly filled collection, zero or null.
 */
package com.valsalio.util;

import com.valsalio.util.config.DatasourceConfig;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DbUtil 
{
  protected static Logger logger = Logger.getLogger(DbUtil.class);
  
  public static int executeUpdate(Connection connection,String sql)
  {
    Statement statement = null;
    int totalUpdates = 0;
    try 
    {
      statement = connection.createStatement();
      totalUpdates = statement.executeUpdate(sql);
    } 
    catch(SQLException sqle) 
    {
      // -1 separates a failed statement from a successful one that touched zero rows.
      totalUpdates = -1;
      logger.error("sql: " + sql);
      logger.error(StringUtil.stackTraceToString(sqle));	      
    }
    finally
    {
      close(statement);  
    }
    return totalUpdates;
  }
  
  public static Map getIdNameMap(Connection connection,String sql)
  {
    // Rows must expose columns labelled ID and NAME; a repeated ID keeps the name from the last
    // row read, and on error the map holds the rows read before the failure.
    Map itemsMap = new HashMap();
    Statement statement = null;
    ResultSet rs = null;
    try 
    {
      statement = connection.createStatement();
      rs = statement.executeQuery(sql);
      while (rs.next()) 
      {
        String id = rs.getString("ID");
        String name = rs.getString("NAME");
        itemsMap.put(id,name);
      }
    } 
    catch(SQLException sqle) 
    {
      logger.error("sql: " + sql);
      logger.error(StringUtil.stackTraceToString(sqle));	      
    }
    finally
    {
      close(rs);
      close(statement);  
    }
    return itemsMap;
  }
  
  public static String getNextValStr(Connection connection,String sequenceName)
  {
    // A failed lookup shows up here as "0", because getNextVal returns zero on error.
    return String.valueOf(getNextVal(connection,sequenceName));
  }
  
  public static int getNextVal(Connection connection,String sequenceName)
  {
    // The query text comes from SqlString and must return a column labelled nextval; zero is
    // returned when there is no row or the query fails, so zero can't be told apart from a real
    // sequence value of zero.
    String sql = SqlString.createSequenceSql(sequenceName);
    Statement statement = null;
    ResultSet rs = null;
    int nextVal = 0;
    try 
    {
      statement = connection.createStatement();
      rs = statement.executeQuery(sql);
      if (rs.next()) 
      {
        nextVal = rs.getInt("nextval");
      }
    } 
    catch(SQLException sqle) 
    {
      logger.error("sequenceName: " + sequenceName + " sql: " + sql);
      logger.error(StringUtil.stackTraceToString(sqle));	      
    }
    finally
    {
      close(rs);
      close(statement);  
    }
    return nextVal;
  }
  
  public static String getFirstColumnSingleValue(Connection connection,String sql)
  {
    String value = null;
    Statement statement = null;
    ResultSet rs = null;
    try 
    {
      statement = connection.createStatement();
      rs = statement.executeQuery(sql);
      // Only the first row is read and any further rows are ignored; the result is null when there
      // are no rows, the value is SQL NULL, or the query fails.
      if (rs.next()) 
      {
        value = rs.getString(1);
        if(rs.wasNull())
        {
          value = null;
        }
      }
    } 
    catch(SQLException sqle) 
    {
      logger.error("sql: " + sql);
      logger.error(StringUtil.stackTraceToString(sqle));	      
    }
    finally
    {
      close(rs);
      close(statement);  
    }
    return value;
  }
  
    public static List getFirstColumnValues(Connection connection,String sql)
  {
    List values = new ArrayList();
    Statement statement = null;
    ResultSet rs = null;
    try 
    {
      statement = connection.createStatement();
      rs = statement.executeQuery(sql);
      // One entry is added per row, SQL NULLs included, so the list size equals the row count
      // unless an error cuts the loop short.
      while (rs.next()) 
      {
        String value = rs.getString(1);
        if(rs.wasNull())
        {
          value = null;
        }
        values.add(value);
      }
    } 
    catch(SQLException sqle) 
    {
      logger.error("sql: " + sql);
      logger.error(StringUtil.stackTraceToString(sqle));	      
    }
    finally
    {
      close(rs);
      close(statement);  
    }
    return values;
  }
  
  public static List getColumnValues(Connection connection,String sql,String columnName)
  {
    List values = new ArrayList();
    Statement statement = null;
    ResultSet rs = null;
    try 
    {
      statement = connection.createStatement();
      rs = statement.executeQuery(sql);
      while (rs.next()) 
      {
        // The column is looked up by name for every row; an unknown name raises SQLException on
        // the first row and yields an empty list.
        String value = rs.getString(columnName);
        if(rs.wasNull())
        {
          value = null;
        }
        values.add(value);
      }
    } 
    catch(SQLException sqle) 
    {
      logger.error("columnName: " + columnName + " sql: " + sql);
      logger.error(StringUtil.stackTraceToString(sqle));	      
    }
    finally
    {
      close(rs);
      close(statement);  
    }
    return values;
  }
  
  /**
   * JDBC column indices are 1-based, hence i+1. The ResultSet stays open for the caller, and
   * SQLException propagates, unlike the other helpers.
   */
  public static List getColumnNames(ResultSet rs)  throws SQLException 
  {
    List columnNames = new ArrayList();
    ResultSetMetaData rsmd = rs.getMetaData();
    int columnCount = rsmd.getColumnCount();
    for (int i = 0; i < columnCount; i++ ) 
    {
      columnNames.add(rsmd.getColumnName(i+1));
    }
    return columnNames;
  }
  
  /**
   * A null or already closed connection is ignored; any SQLException from rollback is logged
   * rather than thrown.
   */
  public static void rollback(Connection connection)
  {
    if(connection == null)
    {
      return;
    }
    try
    {
      if(connection.isClosed())
      {
	      return;
	    }
	    connection.rollback();
	    logger.info("Oracle connection is rolled back...");
    }
    catch(SQLException sqle)
    {
      logger.error(StringUtil.stackTraceToString(sqle));
    }
  }
  
  /**
   * Closes only when the connection is not already closed; a failure is logged, not thrown.
   */
  public static void close(Connection connection)
  {
    if(connection == null)
    {
      return;
    }
    try
    {
      if(!connection.isClosed())
      {
	      connection.close();
	    }
    }
    catch(SQLException sqle)
    {
      logger.error(StringUtil.stackTraceToString(sqle));
    }
  }
  
  /**
   * A PreparedStatement argument selects this overload over the Statement one; besides
   * SQLException it also catches any other Throwable and logs it at debug level.
   */
  public static void close(PreparedStatement preparedStatement)
  {
    if(preparedStatement == null)
    {
      return;
    }
    try
    {
      preparedStatement.close();
    }
    catch(SQLException sqle)
    {
      logger.error(StringUtil.stackTraceToString(sqle));
    }
    catch(Throwable t)
    {
      logger.debug("Throwable in DbUtil.close(), should be just ignored: " +  t.getMessage());
    }
  }
  
  public static void close(Statement statement)
  {
    if(statement == null)
    {
      return;
    }
    try
    {
      statement.close();
    }
    catch(SQLException sqle)
    {
      logger.error(StringUtil.stackTraceToString(sqle));
    }
  }
  
  public static void close(ResultSet rs)
  {
    if(rs == null)
    {
      return;
    }
    try
    {
      rs.close();
    }
    catch(SQLException sqle)
    {
      logger.error(StringUtil.stackTraceToString(sqle));
    }
  }
  
  /**
   * CallableStatement is the most specific overload, so callable statements close here.
   */
  public static void close(CallableStatement cs)
  {
    if(cs == null)
    {
      return;
    }
    try
    {
      cs.close();
    }
    catch(SQLException sqle)
    {
      logger.error(StringUtil.stackTraceToString(sqle));
    }
  }
  
  /**
   * Any exception from clearing parameters is logged and swallowed.
   */
  public static void clearParameters(PreparedStatement preparedStatement)
  {
    if(preparedStatement == null)
    {
      return;
    }
    try
    {
      preparedStatement.clearParameters();
    }
    catch(Exception exc)
    {
        logger.error(StringUtil.stackTraceToString(exc));
    }
  }
  
  /**
   * A null config throws before the try. Loading the driver class by name lets it register with
   * DriverManager; any failure is logged and null is returned, so callers must check for null.
   */
  public static Connection getSourceConnection(DatasourceConfig config) 
  {
    Connection connection = null;
    String driver = config.getSourceDriver();
    String dbURL = config.getSourceUrl();
    String login = config.getSourceUserId();
    String password = config.getSourcePassword();

    try 
    {
      Class.forName(driver);
      connection = DriverManager.getConnection(dbURL,login,password);
    } 
    catch(Exception exc) 
    {
      logger.error(StringUtil.stackTraceToString(exc));	      
    }
    return connection;
  }
  
  /**
   * Same steps as getSourceConnection, using the destination settings of the config.
   */
  public static Connection getDestConnection(DatasourceConfig config) 
  {
    Connection connection = null;
    String driver = config.getDestDriver();
    String dbURL = config.getDestUrl();
    String login = config.getDestUserId();
    String password = config.getDestPassword();

    try 
    {
      Class.forName(driver);
      connection = DriverManager.getConnection(dbURL,login,password);
    } 
    catch(Exception exc) 
    {
      logger.error(StringUtil.stackTraceToString(exc));	      
    }
    return connection;
  }

  /**
   * Each setting is read from a dbutil.uat system property with a built-in fallback; failure
   * returns null.
   */
  public static Connection getTestUatConnection()
  {
    Connection connection = null;
    String driver = System.getProperty("dbutil.uat.driver", "oracle.jdbc.driver.OracleDriver");

	String dbURL = System.getProperty("dbutil.uat.url", "jdbc:oracle:thin:@uatdb.example:1521:gcrs01");
	String login = System.getProperty("dbutil.uat.user", "uat_user");
	String password = System.getProperty("dbutil.uat.password", "<UAT_PASSWORD>");
    try 
    {
      Class.forName(driver);
      connection = DriverManager.getConnection(dbURL,login,password);
    } 
    catch(Exception exc) 
    {
      logger.error(StringUtil.stackTraceToString(exc));
    }
	return connection;
  }

  /**
   * Same as the UAT factory, reading dbutil.dev system properties.
   */
  public static Connection getTestDevConnection()
  {
    Connection connection = null;
    String driver = System.getProperty("dbutil.dev.driver", "oracle.jdbc.driver.OracleDriver");

	String dbURL = System.getProperty("dbutil.dev.url", "jdbc:oracle:thin:@devdb.example:1521:shrek");
	String login = System.getProperty("dbutil.dev.user", "dev_user");
	String password = System.getProperty("dbutil.dev.password", "<DEV_PASSWORD>");
    try 
    {
      Class.forName(driver);
      connection = DriverManager.getConnection(dbURL,login,password);
    } 
    catch(Exception exc) 
    {
      logger.error(StringUtil.stackTraceToString(exc));
    }
	return connection;
  }
  
  /**
   * Logs the dev connection object, or null when connecting failed.
   */
  public static void main(String [] args)
  {
      logger.debug(DbUtil.getTestDevConnection());
  }
}
