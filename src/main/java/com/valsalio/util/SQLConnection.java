package com.valsalio.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

/**
 * Hands out JDBC connections: through a JNDI DataSource when pool is true, otherwise through
 * DriverManager. Each instance keeps its own map of names to JNDI names and its own pool flag.
 */
public class SQLConnection {
  protected static Logger logger = Logger.getLogger(SQLConnection.class);
  /**
   * Shared instance for getInstance. The public constructors can still create separate instances
   * that do not share it.
   */
  private static SQLConnection instance = null;
  /**
   * Hashtable accepts no null keys or values, which is why addDataSource checks both first.
   */
  private Map dataSourceNames = new Hashtable();
  private String dsName = null;
  /**
   * False by default, so both getConnection methods use DriverManager until setPool(true) is
   * called.
   */
  private boolean pool = false;
  
  /**
   * Constructor method.
   */  
  public SQLConnection() {}

  /**
   * Accepts a reference to a DSName and 
   * stores it in a local variable.
   * 
   * @param DataSourceName String 
   */  
  public SQLConnection(String DataSourceName) {
	dsName = DataSourceName;
  }

  public void addDataSource() {
    //put proper local data source here for local development
    }

    /**
     * Put in params into the dataSourceNames map.
     *
     * @param dsName DS Name used as the key
     * @param jndiUrl JNDI name stored for the DS Name
     * @exception SQLException DS Name and/or JNDI name can not be null
     */       
    public void addDataSource(String dsName, String jndiUrl)
      throws SQLException {
        // Checking first makes a null surface as SQLException rather than the NullPointerException
        // Hashtable.put would throw.
        if (dsName == null || jndiUrl == null) {
            throw new SQLException("dsName or jndiUrl cannot be null.");
        }
        // A second call with the same dsName replaces the earlier JNDI name.
        dataSourceNames.put(dsName, jndiUrl);
    }



    /**
     *  Makes connection to database, by a JNDI lookup when pooling is on
     *  and through the driver manager otherwise.
     * 
     * @return Connection connection to database
     * @exception NamingException An unchecked exception used to indicate that a naming exception has occurred
     * @exception SQLException An exception that provides information on a database access error or other errors.
     */       
    public Connection getConnection()
	  throws NamingException, SQLException {
	Connection conn = null;
	String user = System.getProperty("sqlconnection.oracle.user", "DB_USER");
	String pwd = System.getProperty("sqlconnection.oracle.password", "DB_PASSWORD");

	// The pooled path looks up dsName directly under java:comp/env and bypasses dataSourceNames.
	// dsName must be set through the constructor or setDSName first.
	if (pool) {
		Context initContext = new InitialContext();
		Context envContext = (Context) initContext.lookup("java:comp/env");
		DataSource ds = (DataSource) envContext.lookup(dsName);
		conn = ds.getConnection();
	} else {
		String strDriver = System.getProperty("sqlconnection.oracle.driver", "oracle.jdbc.driver.OracleDriver");
		String strURL = System.getProperty("sqlconnection.oracle.url", "jdbc:oracle:thin:@oracle-db.example:1521:destiny");

		try {
			// Loading the driver class lets it register itself with DriverManager before the
			// connect call.
			Class.forName(strDriver).newInstance();
			logger.debug("Found Drivers");
			logger.debug("default timeout: " + DriverManager.getLoginTimeout());
			// The login timeout is global to DriverManager, so these 30 seconds also apply to
			// every later DriverManager login in the JVM.
			DriverManager.setLoginTimeout(30);
            		conn = DriverManager.getConnection(strURL, user, pwd);
			logger.debug("Got Connection");
		} catch (ClassNotFoundException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
			throw new SQLException("Driver not found: " + strDriver);
		} catch (SQLException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
			throw exc;
		} catch (IllegalAccessException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
		} catch (InstantiationException exc) {
			logger.error(StringUtil.stackTraceToString(exc));		
		}
	}

	if (conn != null) {
		return conn;
	} else {
		return null;
	}
    }
    
    /**
     * Gets a connection based on the passed-in DataSource name.
     * 
     * @param  dataSource The DataSource name to connect to database.
     * @return Connection connection to database
     * @exception SQLException An exception that provides information on a database access error or other errors.   
     * @exception NamingException An unchecked exception used to indicate that a naming exception has occurred
     */       
    public Connection getConnection(String dataSource)
	throws NamingException, SQLException {
	Connection conn = null;
	String user = System.getProperty("sqlconnection.oracle.user", "DB_USER");
	String pwd = System.getProperty("sqlconnection.oracle.password", "DB_PASSWORD");
	
	// Unlike getConnection(), this pooled path needs the name registered with addDataSource. The
	// non-pooled branch ignores dataSource.
	if (pool) {
	    DataSource ds = getDataSource(dataSource);
	    return ds.getConnection();
	} else {
		String strDriver = System.getProperty("sqlconnection.oracle.driver", "oracle.jdbc.driver.OracleDriver");
		String strURL = System.getProperty("sqlconnection.oracle.url", "jdbc:oracle:thin:@oracle-db.example:1521:destiny");

		try {
			Class.forName(strDriver).newInstance();
			logger.debug("Found Drivers");
			logger.debug("default timeout: " + DriverManager.getLoginTimeout());
			DriverManager.setLoginTimeout(30);
            		conn = DriverManager.getConnection(strURL, user, pwd);
			logger.debug("Got Connection");
		} catch (ClassNotFoundException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
			throw new SQLException("Driver not found: " + strDriver);
		} catch (SQLException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
			throw exc;
		} catch (IllegalAccessException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
		} catch (InstantiationException exc) {
			logger.error(StringUtil.stackTraceToString(exc));		
		}
	}

	if (conn != null) {
		return conn;
	} else {
		return null;
	}
    }

    /**
     * Resolves a name registered with addDataSource under java:comp/env. An unknown name, a null
     * lookup result and a NamingException all reach the caller as SQLException; a NamingException
     * is logged first.
     */
    public DataSource getDataSource(String dsName) throws SQLException {
        String jndi = null;
        try {
            Context initContext = new InitialContext();
            Context envContext = (Context) initContext.lookup("java:comp/env");
            jndi = (String) dataSourceNames.get(dsName);
            if (jndi == null) {
                throw new SQLException("Can not find dsName");
            }
            DataSource ds = (DataSource) envContext.lookup(jndi);
            if (ds == null) {
                throw new SQLException("unable to lookup jndi " + jndi);
            }
            return ds;
        } catch (NamingException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
            throw new SQLException("Lookup failed for dsName " + dsName + " with url of " + jndi);
        }
    }

  /**
   * Creates a new instance of SQLConnection if an instance doesn't already exist.
   * @return SQLConnection, new instance.
   */  
  public static SQLConnection getInstance() {
	// Created on the first call and then reused.
	if (instance != null) {
		return instance;
	} else {
		instance = new SQLConnection();
	}
	return instance;
  }
  
  public Connection getSQLConnection() throws SQLException {
	Connection con = null;

	try {
		// A missing driver is only logged. The connect below still runs, and its SQLException is
		// logged and thrown on.
		Class.forName(System.getProperty("sqlconnection.sqlserver.driver", "com.microsoft.jdbc.sqlserver.SQLServerDriver"));
	} catch (Exception exc) {
		logger.error(StringUtil.stackTraceToString(exc));
	}

	try {
	    	con = DriverManager.getConnection(System.getProperty("sqlconnection.sqlserver.url", "jdbc:microsoft:sqlserver://sqlserver-db.example:1433;SelectMethod=cursor;DatabaseName=gfbe;"),
	    			System.getProperty("sqlconnection.sqlserver.user", "SQL_USER"), System.getProperty("sqlconnection.sqlserver.password", "SQL_PASSWORD"));
		if (con != null) {
			logger.debug("Con complete");
		}
	} catch (SQLException exc) {
		logger.error(StringUtil.stackTraceToString(exc));
		throw exc;
	}
	  
	return con;  
  }  
  
  /**
   * Gets a Microsoft SQL DB Server connection with a specified Data Base name.
   * 
   * @param dbname The DB Name to connect to.
   * @return Connection, connects to specified DB
   * @exception SQLException An exception that provides information on a database access error or other errors.
   */ 
  public Connection getSQLConnection(String dbname) throws SQLException {
	Connection con = null;

	try {
		Class.forName(System.getProperty("sqlconnection.sqlserver.driver", "com.microsoft.jdbc.sqlserver.SQLServerDriver"));
	} catch (Exception exc) {
		logger.error(StringUtil.stackTraceToString(exc));
	}

	try {
    	// dbname is placed verbatim between DatabaseName= and the closing ';' of the URL.
    	con = DriverManager.getConnection(System.getProperty("sqlconnection.sqlserver.dburl", "jdbc:microsoft:sqlserver://sqlserver-db.example:1433;SelectMethod=cursor;DatabaseName=")+ dbname + ";",
    			System.getProperty("sqlconnection.sqlserver.user", "SQL_USER"), System.getProperty("sqlconnection.sqlserver.password", "SQL_PASSWORD"));
		if (con != null) {
			logger.debug("Con complete");
		}
	} catch (SQLException exc) {
		logger.error(StringUtil.stackTraceToString(exc));
		throw exc;
	}

	return con;  
  }   
  public boolean isPool() {
  	return pool;
  }

  public static void main(String[] args) {
  }
  
  /**
   * Sets a local variable to a referenced data source name.
   * 
   * @param DataSourceName String
   */   
  public void setDSName(String DataSourceName) {
    // Only the pooled branch of getConnection() reads this name.
    dsName = DataSourceName;
  }

  public void setPool(boolean newPool) {
  	pool = newPool;
  }

}
