/*
 * Exercises the connection and lookup helpers against in-memory H2 databases and names bound
 * through JNDI. A one-time setup creates the EDR schema and table. It then binds a data source, a
 * string, a proxy EJB home, a URL and a boolean. The tests reach those objects again through
 * DataSourceUtil, SQLConnection, JndiUtil and ServiceLocator, mostly checking identity with
 * assertSame. Pools built from the XML config, and the fixed server routes, are checked through
 * the connections they open.
 */
package com.valsalio.util.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;

import javax.ejb.EJBHome;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.BeforeClass;
import org.junit.Test;

import com.valsalio.util.DbUtil;
import com.valsalio.util.JndiUtil;
import com.valsalio.util.SQLConnection;
import com.valsalio.util.config.ConfigDAO;
import com.valsalio.util.config.DatasourceConfig;
import com.valsalio.util.locator.ServiceLocator;

/**
 * Names are bound in simple-jndi's shared memory context (src/test/resources/jndi.properties), which
 * both the Tomcat path and the WebSphere stand-in reach; the fixed pools point at H2 by the settings
 * in the pom.
 */
public class ConnectionsTest {

	/**
	 * Set once in bindNames before any test runs, so lookups can be compared with it by identity.
	 */
	static JdbcDataSource edr;

	@BeforeClass
	public static void bindNames() throws Exception {
		edr = new JdbcDataSource();
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after this connection closes,
		// so the schema is still there when the library opens its own connections.
		edr.setURL("jdbc:h2:mem:edr;DB_CLOSE_DELAY=-1");
		Connection con = edr.getConnection();
		DbUtil.executeUpdate(con, "create schema if not exists EDR");
		// testDb2Conn is expected to return true for this database and false for a fresh one that
		// lacks this table.
		DbUtil.executeUpdate(con, "create table if not exists EDR.V_R_SUBJ_AVAIL_B_V (id int)");
		con.close();
		Context context = new InitialContext();
		// The tests find this object again through names without the java:comp/env prefix, such as
		// jdbc/Edr and Edr.
		bind(context, "java:comp/env/jdbc/Edr", edr);
		bind(context, "java:comp/env/appName", "transfers");
		// The proxy answers toString with AccountHome and every other call with null, which is
		// enough to recognise it after a locator lookup.
		bind(context, "ejb/AccountHome", Proxy.newProxyInstance(EJBHome.class.getClassLoader(),
				new Class[] { EJBHome.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return method.getName().equals("toString") ? "AccountHome" : null;
					}
				}));
		bind(context, "env/reportUrl", new URL("http://127.0.0.1/reports"));
		bind(context, "env/enabled", Boolean.TRUE);
		context.close();
	}

	/**
	 * Creates each parent context before rebinding. For java:comp/env/jdbc/Edr the loop creates
	 * java:comp, java:comp/env and java:comp/env/jdbc in turn, ignoring NameAlreadyBoundException
	 * for parents that exist. A name without a slash goes straight to rebind, which replaces any
	 * earlier binding.
	 */
	static void bind(Context context, String name, Object value) throws Exception {
		for (int slash = name.indexOf('/'); slash > 0; slash = name.indexOf('/', slash + 1)) {
			try {
				context.createSubcontext(name.substring(0, slash));
			} catch (javax.naming.NameAlreadyBoundException exc) {
			}
		}
		context.rebind(name, value);
	}

	@Test
	public void buildsDataSourcesAndConnectionsFromConfig() throws Exception {
		// The source data source is a commons-dbcp BasicDataSource, so the cast gives access to
		// the password it was built with.
		DatasourceConfig config = ConfigDAO.getConfig("src/test/resources/config/app_conf.xml").getDatasourceConfig();
		DataSource source = DataSourceUtil.getSrcDatasource(config);
		assertEquals("srcsecret", ((org.apache.commons.dbcp.BasicDataSource) source).getPassword());
		Connection con = DataSourceUtil.getDestDatasource(config).getConnection();
		assertEquals("DEST", DbUtil.getFirstColumnSingleValue(con, "select upper('dest')"));
		con.close();
		con = DbUtil.getSourceConnection(config);
		assertEquals("SRCUSER", con.getMetaData().getUserName());
		con.close();
		con = DbUtil.getDestConnection(config);
		assertNotNull(con);
		con.close();
	}

	@Test
	public void findsDataSourcesByName() throws Exception {
		// The same bound object comes back whether or not the name carries jdbc/, and whichever
		// server type is named.
		assertSame(edr, DataSourceUtil.getDataSource("jdbc/Edr"));
		assertSame(edr, DataSourceUtil.getDataSource("Edr"));
		assertSame(edr, DataSourceUtil.getDataSource("jdbc/Edr", "Tomcat"));
		assertSame(edr, DataSourceUtil.getDataSource("jdbc/Edr", "Websphere"));
		// An unbound name yields null rather than an exception, both for the data source and for a
		// connection.
		assertNull(DataSourceUtil.getDataSource("jdbc/Missing"));
		assertNull(DataSourceUtil.getConnection("jdbc/Missing", "Tomcat"));
		Connection con = DataSourceUtil.getConnection("jdbc/Edr", "Tomcat");
		assertTrue(con.isValid(1));
		con.close();
		assertSame(edr, DataSourceUtil.getEDRDataSourceWithStaleCheck("Edr"));
		assertTrue(DataSourceUtil.testDb2Conn(edr));
		JdbcDataSource empty = new JdbcDataSource();
		empty.setURL("jdbc:h2:mem:noview");
		assertFalse(DataSourceUtil.testDb2Conn(empty));

		// With pooling on, SQLConnection resolves the JNDI name. addDataSource registers it under
		// an alias that getConnection(alias) then uses.
		SQLConnection sql = new SQLConnection("jdbc/Edr");
		sql.setPool(true);
		con = sql.getConnection();
		assertTrue(con.isValid(1));
		con.close();
		sql.addDataSource("edr", "jdbc/Edr");
		con = sql.getConnection("edr");
		con.close();
	}

	@Test
	public void fixedServersFollowTheirSettings() throws Exception {
		// Each entry is a different fixed route to a connection. Where a name is expected, ignored
		// is passed, and the URL check below shows which database each route reaches anyway.
		Connection[] cons = { DataSourceUtil.getConnection("ignored"), SQLConnection.getInstance().getConnection(),
				new SQLConnection().getConnection("ignored"), SQLConnection.getInstance().getSQLConnection(),
				SQLConnection.getInstance().getSQLConnection("gfbe2"), DbUtil.getTestUatConnection(),
				DbUtil.getTestDevConnection() };
		String[] urls = { "jdbc:h2:mem:fixedpool", "jdbc:h2:mem:destiny", "jdbc:h2:mem:destiny", "jdbc:h2:mem:gfbe",
				"jdbc:h2:mem:gfbe2", "jdbc:h2:mem:gcrs01", "jdbc:h2:mem:shrek" };
		for (int i = 0; i < cons.length; i++) {
			// H2 reports the URL with its settings after a semicolon, so everything from the first
			// semicolon on is removed before comparing.
			assertEquals(urls[i], cons[i].getMetaData().getURL().replaceAll(";.*", ""));
			cons[i].close();
		}
		// A failed connect reaches the caller.
		String url = System.getProperty("sqlconnection.oracle.url");
		// A URL no driver accepts makes the connect fail. The finally block restores the earlier
		// value so later tests see the configured URL.
		System.setProperty("sqlconnection.oracle.url", "jdbc:none:destiny");
		try {
			SQLConnection.getInstance().getConnection();
			fail();
		} catch (SQLException exc) {
		} finally {
			System.setProperty("sqlconnection.oracle.url", url);
		}
	}

	@Test
	public void looksUpNamesThroughJndiAndTheServiceLocator() throws Exception {
		assertEquals("transfers", JndiUtil.getEnvEntry("appName"));
		Context context = JndiUtil.getContext("Tomcat", "iiop://127.0.0.1:2809");
		assertSame(edr, context.lookup("java:comp/env/jdbc/Edr"));
		JndiUtil.close(context);
		// Weblogic yields null here, while Tomcat and the no-argument call both give a context.
		assertNull(JndiUtil.getContext("Weblogic"));
		assertNotNull(JndiUtil.getContext());

		ServiceLocator locator = new ServiceLocator("iiop://127.0.0.1:2809");
		assertEquals("AccountHome", String.valueOf(locator.getEjbHome("ejb/AccountHome", EJBHome.class)));
		assertSame(edr, locator.getDataSource("java:comp/env/jdbc/Edr"));
		assertSame(edr, locator.getDataSource("java:comp/env/jdbc/Edr"));
		// A name bound to a DataSource, asked for as an EJB home, yields null. A missing boolean
		// entry reads as false.
		assertNull(locator.getEjbHome("java:comp/env/jdbc/Edr", EJBHome.class));
		assertEquals(new URL("http://127.0.0.1/reports"), locator.getEnvAsUrl("env/reportUrl"));
		assertTrue(locator.getEnvAsBoolean("env/enabled"));
		assertFalse(new ServiceLocator("iiop://127.0.0.1:2809", "Tomcat").getEnvAsBoolean("env/missing"));
		assertEquals("transfers", locator.getEnvAsString("java:comp/env/appName"));
	}
}
