/*
 * Tests CSV and fixed-width export of query results from an in-memory H2 database rebuilt before
 * each test, and export through a data source looked up by name. Each test writes into a byte
 * buffer and compares the whole output, so header, quoting, nulls and line endings are all checked
 * exactly.
 */
package com.valsalio.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;

import com.valsalio.util.DbUtil;

public class FileExportTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the rows from
	 * setup survive until the test opens its own.
	 */
	static final String URL = "jdbc:h2:mem:export;DB_CLOSE_DELAY=-1";

	@Before
	public void createTable() throws Exception {
		Connection con = DriverManager.getConnection(URL);
		// Clears everything so each test starts from the same two rows.
		DbUtil.executeUpdate(con, "drop all objects");
		DbUtil.executeUpdate(con, "create table FUND_T (CODE varchar(4), NAME varchar(8), SECRET varchar(6), OPENED date)");
		// The embedded double quote and the null columns exercise quoting and empty-field output.
		DbUtil.executeUpdate(con, "insert into FUND_T values ('F1', 'Gro\"wth', 'x', date '2006-01-31'), ('F2', null, 'y', null)");
		con.close();
	}

	@Test
	public void exportsAQueryAsQuotedCsv() throws Exception {
		FileExport export = new FileExport(DriverManager.getConnection(URL), "select CODE, NAME, SECRET, OPENED from FUND_T order by CODE");
		Map exclude = new TreeMap();
		exclude.put("SECRET", "");
		export.setExcludeColumnMap(exclude);
		// columnMap renames a header; excluded columns drop out of both header and rows.
		export.columnMap.put("CODE", "Fund code");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		export.execute(out);
		// Values are quoted with inner quotes doubled, dates printed as MM/dd/yyyy and nulls
		// written as nothing between commas; lines end in CRLF.
		assertEquals("Fund code,NAME,OPENED\r\n\"F1\",\"Gro\"\"wth\",\"01/31/2006\"\r\n\"F2\",,\r\n", out.toString());
	}

	@Test
	public void exportsFixedWidthWithAnExcludedColumn() throws Exception {
		FileExportBean bean = new FileExportBean();
		bean.setCon(DriverManager.getConnection(URL));
		bean.setSql("select CODE, SECRET, NAME from FUND_T order by CODE");
		FixedWidthFileExport export = new FixedWidthFileExport(bean);
		Map exclude = new TreeMap();
		exclude.put("SECRET", "");
		export.setExcludeColumnMap(exclude);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		export.execute(out);
		// Each value is padded to its column's declared width, CODE 4 and NAME 8, and a null
		// becomes all blanks.
		assertEquals("F1  Gro\"wth \r\nF2          \r\n", out.toString());
	}

	@Test
	public void exportsThroughTheNamedDataSource() throws Exception {
		// The table goes into the database given by this property, where the export below finds it
		// through the name "pfr".
		Connection con = DriverManager.getConnection(System.getProperty("datasourceutil.url"), "sa", "");
		DbUtil.executeUpdate(con, "create table if not exists PRICE_T (CODE varchar(4))");
		DbUtil.executeUpdate(con, "delete from PRICE_T");
		DbUtil.executeUpdate(con, "insert into PRICE_T values ('P1')");
		con.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		FileExport export = new FileExport("pfr", "select CODE from PRICE_T");
		export.execute(out);
		assertEquals("CODE\r\n\"P1\"\r\n", out.toString());
		// A failing query reaches the caller.
		export.setSql("select NO_SUCH from PRICE_T");
		try {
			export.execute(out);
			fail();
		} catch (SQLException exc) {
		}
	}
}
