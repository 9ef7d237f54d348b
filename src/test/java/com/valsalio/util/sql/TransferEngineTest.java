/*
 * Runs the transfer engine end to end on H2 and checks the column handler it relies on. The first
 * test fills a user table and a source table with 70 rows each and runs a transfer for one user.
 * It then checks the row count and converted values in the destination table. The second test
 * gives CommonHandler a one-row result set and calls it by handler name, checking the values
 * returned and the errors raised.
 */
package com.valsalio.util.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;

import org.junit.Test;

import com.valsalio.util.DbUtil;

/**
 * The engine takes both connections from DataSourceUtil.getConnection(name), pointed at H2 by the
 * datasourceutil.* settings in the pom.
 */
public class TransferEngineTest {

	@Test
	public void transfersMoreRowsThanOneBatch() throws Exception {
		// Setup and checks use the database named by the datasourceutil.url property, the same one
		// the engine is pointed at.
		Connection con = DriverManager.getConnection(System.getProperty("datasourceutil.url"), "sa", "");
		// Dropping the tables first keeps rows from an earlier run out of the count.
		DbUtil.executeUpdate(con, "drop table if exists USER_SEDOL_T");
		DbUtil.executeUpdate(con, "drop table if exists SEDOL_SRC_T");
		DbUtil.executeUpdate(con, "drop table if exists GFBE_SEDOL_RFRNC_T");
		DbUtil.executeUpdate(con, "create table USER_SEDOL_T (USER_ID varchar(10), SEDOL varchar(7))");
		DbUtil.executeUpdate(con, "create table SEDOL_SRC_T (SEDOL varchar(7), PRICE decimal(10,2), UPDATED timestamp, NOTE varchar(20))");
		DbUtil.executeUpdate(con, "create table GFBE_SEDOL_RFRNC_T (SEDOL_CD varchar(7), PRICE_AMT decimal(10,2), UPDATED_DT date, NOTE_TX varchar(20))");
		PreparedStatement user = con.prepareStatement("insert into USER_SEDOL_T values (?, ?)");
		PreparedStatement src = con.prepareStatement("insert into SEDOL_SRC_T values (?, ?, ?, ?)");
		for (int i = 0; i < 70; i++) {
			String sedol = "B" + (100000 + i);
			// 65 of the 70 codes belong to jdoe and 5 to other, so a transfer for jdoe should copy
			// exactly 65 rows.
			user.setString(1, i < 65 ? "jdoe" : "other");
			user.setString(2, sedol);
			user.executeUpdate();
			src.setString(1, sedol);
			src.setInt(2, i);
			src.setTimestamp(3, Timestamp.valueOf("2006-03-15 10:30:00"));
			// Row 7 gets a null note, used below to check that a null passes through.
			src.setString(4, i == 7 ? null : "note " + i);
			src.executeUpdate();
		}

		new TransferEngine("src/test/resources/config/transfers.xml", "jdoe").transferData();

		assertEquals("65", DbUtil.getFirstColumnSingleValue(con, "select count(*) from GFBE_SEDOL_RFRNC_T"));
		ResultSet rs = con.createStatement().executeQuery(
				"select PRICE_AMT, UPDATED_DT, NOTE_TX from GFBE_SEDOL_RFRNC_T where SEDOL_CD = 'B100007'");
		rs.next();
		assertEquals(7, rs.getInt(1));
		// The source timestamp of 10:30 arrives as a date holding only the day.
		assertEquals("2006-03-15", rs.getDate(2).toString());
		assertNull(rs.getString(3));
		rs.close();
		con.close();
	}

	@Test
	public void commonHandlerTurnsColumnsIntoValues() throws Exception {
		Connection con = DriverManager.getConnection("jdbc:h2:mem:handler");
		ResultSet rs = con.createStatement().executeQuery(
				"select cast(null as date) as MISSING, timestamp '2006-03-15 10:30:00' as STAMP");
		rs.next();
		// getTransferId and getUnitId below return these two values, 12 and 3.
		SqlParams params = new SqlParams() {
			public int getTransferId() { return 12; }
			public int getUnitId() { return 3; }
		};
		CommonHandler handler = new CommonHandler();
		DestColumn missing = new DestColumn();
		missing.setSource("MISSING");
		// The source is null, so the default 01/02/2006 is used and comes back as 2006-01-02, read
		// month first.
		missing.setDefaultValue("01/02/2006");
		missing.setSqlType(Types.DATE);
		assertEquals("2006-01-02", handler.handleColumn("getDb2Object", missing, rs, params, null).toString());
		DestColumn stamp = new DestColumn();
		stamp.setSource("STAMP");
		// Without a default, a timestamp value is still returned as a java.sql.Date.
		assertEquals(java.sql.Date.class, handler.handleColumn("getDb2Object", stamp, rs, params, null).getClass());
		// These handler names ignore the column and return the ids from params.
		assertEquals(new Integer(12), handler.handleColumn("getTransferId", stamp, rs, params, null));
		assertEquals(new Integer(3), handler.handleColumn("getUnitId", stamp, rs, params, null));
		// An unknown handler, or a handler that fails reading a missing column, is an error, not a null value.
		DestColumn unknown = new DestColumn();
		unknown.setSource("NO_SUCH_COLUMN");
		String[] ids = { "noSuchHandler", "getDb2Object" };
		// fail throws an AssertionError, which is not a RuntimeException, so the catch does not
		// swallow a missing error.
		for (int i = 0; i < ids.length; i++) {
			try {
				handler.handleColumn(ids[i], unknown, rs, params, null);
				fail(ids[i]);
			} catch (RuntimeException exc) {
			}
		}
		con.close();
	}
}
