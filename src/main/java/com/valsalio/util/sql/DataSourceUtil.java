package com.valsalio.util.sql;

import com.valsalio.util.DbUtil;
import com.valsalio.util.JndiUtil;
import com.valsalio.util.StringUtil;
import com.valsalio.util.config.DatasourceConfig;
import com.valsalio.util.config.PwMatrixWrapper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;

public class DataSourceUtil extends DbUtil {

	/**
	 * Shared pool used only by getConnection(String). The other methods declare a local ds that
	 * shadows it.
	 */
	static BasicDataSource ds = null;

	/**
	 * 
	 * @param conf configurations file
	 * @return DataSource 
	 */
	public static DataSource getSrcDatasource(DatasourceConfig conf) {

		BasicDataSource ds = new BasicDataSource();
		ds.setDriverClassName(conf.getSourceDriver());

		ds.setUrl(conf.getSourceUrl());
		ds.setUsername(conf.getSourceUserId());

		// If the password lookup fails, the error is only logged and the pool is returned without
		// a password. The failure then shows up at the first connection attempt.
		if (conf.isUseSourcePasswordMatrixKey()) {
			try {
				ds.setPassword(PwMatrixWrapper.getInstance().getPassword(conf.getSourcePasswordMatrixKey(), conf.getSourceUserId()));
			}
			catch (Exception ne) {
				logger.error("Error on get password for " + "Key=" + conf.getSourcePasswordMatrixKey() + ";id="
						+ conf.getSourceUserId());
			}
		}
		else {
			ds.setPassword(conf.getSourcePassword());
		}

		ds.setMaxActive(conf.getSourceMaxActive());
		ds.setMaxIdle(conf.getSourceMaxIdle());
		ds.setMinIdle(conf.getSourceMinIdle());
		ds.setMaxWait(conf.getSourceMaxWait());

		// Only the source pool sets testOnBorrow and testOnReturn; the destination pool below
		// leaves both at their defaults.
		ds.setTestOnBorrow(true);
		ds.setTestOnReturn(true);
		return ds;
	}

	  
	/**
	 * 
	 * @param conf 
	 * @return DataSource 
	 */
	public static DataSource getDestDatasource(DatasourceConfig conf) {

		BasicDataSource ds = new BasicDataSource();

		ds.setDriverClassName(conf.getDestDriver());
		ds.setUrl(conf.getDestUrl());

		ds.setUsername(conf.getDestUserId());

		if (conf.isUseDestPasswordMatrixKey()) {
			try {
				ds.setPassword(PwMatrixWrapper.getInstance().getPassword(conf.getDestPasswordMatrixKey(), conf.getDestUserId()));
			}
			catch (Exception ne) {
				logger.error("Error on get password for " + "Key=" + conf.getDestPasswordMatrixKey() 
						+ ";id=" + conf.getDestUserId());
			}
		}
		else {
			ds.setPassword(conf.getDestPassword());
		}

		ds.setMaxActive(conf.getDestMaxActive());
		ds.setMaxIdle(conf.getDestMaxIdle());
		ds.setMinIdle(conf.getDestMinIdle());
		ds.setMaxWait(conf.getDestMaxWait());

		return ds;
	}

	/**
	 * Looks up a datasource under java:comp/env/jdbc/ in the default initial context.
	 * 
	 * @param jndiName
	 */
	public static DataSource getDataSource(String jndiName) {

		DataSource ds = null;
		Context context = null;

		try {
			context = new InitialContext();

			// Normalize the JNDI name of the datasource;
			// jdbc may be listed twice.
			String name = "java:comp/env/jdbc/" + jndiName;
			// For example, "jdbc/Foo" gives "java:comp/env/jdbc/jdbc/Foo" and then
			// "java:comp/env/jdbc/Foo". "Foo" and "/Foo" give the same result.
			name = StringUtil.replaceAll(name, "//", "/");
			name = StringUtil.replaceAll(name, "jdbc/jdbc/", "jdbc/");
			ds = (DataSource) context.lookup(name);
		}
		catch (Exception ne) {
			logger.error( StringUtil.stackTraceToString(ne));
		}
		finally {
			JndiUtil.close(context);
		}

		return ds;
	}

	/**
	 * Using the supposed JNDI naming convention, this method will generate the
	 * correct JNDI entry name to access the database via the given server's context.
     */
	public static DataSource getDataSource(String jndiName, String serverName) {

		DataSource ds = null;
		Context context = null;

		try {
			context = JndiUtil.getContext(serverName);
			
			// Unlike the one-argument form, no "jdbc/" is added, so jndiName must carry it, e.g.
			// "jdbc/Foo".
			String name = StringUtil.replaceAll("java:comp/env/" + jndiName, "//", "/");
			ds = (DataSource) context.lookup(name);
		}
		catch (Exception ne) {
			logger.error( StringUtil.stackTraceToString(ne));
		}
		finally {
			JndiUtil.close(context);
		}

		return ds;
	}

	/**
	 * Returns a connection from a lazily created, fixed SQL Server datasource.
	 * The jndiName is not used. Returns null on failure.
	 */
	public static synchronized Connection getConnection(String jndiName) {

		System.out.println("PROD DB SSSScccccJJJJJJJJJJJJJJJJ============");		
		try {	
					
			// The pool is built on the first call and reused, so the settings below apply only
			// then.
			if (ds==null){				
				ds = new BasicDataSource();
				ds.setDriverClassName(System.getProperty("datasourceutil.driver", "com.microsoft.sqlserver.jdbc.SQLServerDriver"));
                                ds.setUrl(System.getProperty("datasourceutil.url", "jdbc:sqlserver://db-host.example:1433;databaseName=FundPriceReporterDB"));
                                ds.setUsername(System.getProperty("datasourceutil.user", "<username>"));
                                ds.setPassword(System.getProperty("datasourceutil.password", "<password>"));
				ds.setMaxActive(5);
				ds.setMaxIdle(3);
				ds.setMinIdle(1);
				// maxWait is in milliseconds, so a borrow waits at most 3 ms once all 5
				// connections are in use.
				ds.setMaxWait(3);
			}	
			return ds.getConnection();
		}catch (Exception e) {
			System.out.println(e.getMessage());
			// The error goes to standard output, not the logger, and the caller gets null.
			return null;
		}
		
	}

	public static Connection getConnection(String jndiName, String serverName) {
		Connection connection = null;
		try {
			DataSource ds = getDataSource(jndiName, serverName);
			// A failed lookup, already logged, gives no connection.
			if (ds != null) {
			    connection = ds.getConnection();
			}
		} 
		catch (SQLException sqle) {
			logger.error(StringUtil.stackTraceToString(sqle));
		}
		return connection;
	}
	
	
	public static void main (String [] arg) {
	Connection con = getConnection("jdbc/cscard");
		Statement st;
		try {
			st = con.createStatement();
			st.executeQuery("select 1");	
		} catch (SQLException e) {			
			System.out.println(StringUtil.stackTraceToString(e));
		}
	
	}
	
	
	
	/**
	 * This method will get the Data Source with a stale check
	 * and a retry logic in case the connection went stale
	 * @param jndiName Datasource name
	 * @return Datasource DataSource
	 */
	public static DataSource getEDRDataSourceWithStaleCheck(String jndiName) {
		
		DataSource ds = getDataSource(jndiName);

		// Up to five attempts against the same DataSource, with no pause between them. The
		// DataSource is returned whether or not any attempt passed. A null one fails every attempt
		// and comes back as null.
		for (int i = 0; i < 5; i++) {
			boolean result = testDb2Conn(ds);
			
			logger.debug("execute- result==== " + result);
			
			if (result == true) {
				break;
			}
		}
		return ds;
	}
	
	
	

	/**
	 * Check the connection is healthy or not
	 * This will include the down time restart and 
	 * stale connecton
	 */
	public static boolean testDb2Conn(DataSource ds) {
		
		Connection	conn = null;
		Statement	db2Stmt = null;
		ResultSet   db2Rs = null;
		
		// The condition 1=0 matches no rows, so the query checks that the connection and view are
		// reachable at little cost.
		String validationSql = "select count(*) FROM EDR.V_R_SUBJ_AVAIL_B_V where 1=0";
		
		
		try {
			conn = ds.getConnection();
			db2Stmt = conn.createStatement();
			db2Rs = db2Stmt.executeQuery(validationSql);
			
		} catch (Exception e) {
			logger.error(StringUtil.stackTraceToString(e));
			return false;
		} finally {
			// Runs on both paths, closing in reverse order of opening, so the connection is handed
			// back before true or false is returned.
			DbUtil.close(db2Rs);
			DbUtil.close(db2Stmt);
			DbUtil.close(conn);
		}
	
		return true;
	}

}
