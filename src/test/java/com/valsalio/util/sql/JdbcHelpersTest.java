/*
 * Checks the JDBC helpers, the printing prepared statement, the SQL date and error text builders,
 * and the Oracle CLOB helpers. These run against H2 in Oracle mode. Before each test the item
 * table is rebuilt with three rows, along with a sequence starting at 5. The connection is closed
 * after each test. The CLOB test instead uses an in-memory subclass of the Oracle CLOB class. It
 * keeps its text in a buffer and records open, freed and temporary state, so the helpers can run
 * without a server.
 */
package com.valsalio.util.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.valsalio.util.DateConverter;
import com.valsalio.util.DbUtil;
import com.valsalio.util.FileUtil;
import com.valsalio.util.oracle.OracleClob;
import com.valsalio.util.sql.preparedstatement.ParameterIndexOutOfBoundsException;
import com.valsalio.util.sql.preparedstatement.StatementFactory;

public class JdbcHelpersTest {

	Connection con;

	@Before
	public void createTables() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps this named database between connections, which is why every test
		// starts by dropping all objects.
		con = DriverManager.getConnection("jdbc:h2:mem:helpers;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DbUtil.executeUpdate(con, "drop all objects");
		DbUtil.executeUpdate(con, "create table item (id int, name varchar(20), created timestamp)");
		DbUtil.executeUpdate(con, "create sequence item_seq start with 5");
		// Row 3 has a null name, so single-value and list reads can be checked for SQL NULL.
		DbUtil.executeUpdate(con, "insert into item values (1, 'one', null), (2, 'two', null), (3, null, null)");
	}

	@After
	public void closeConnection() {
		DbUtil.close(con);
	}

	@Test
	public void jdbcHelpersReadAndWrite() throws Exception {
		assertEquals(1, DbUtil.executeUpdate(con, "update item set name = 'uno' where id = 1"));
		// A failing statement, here on a missing table, returns -1 instead of throwing.
		assertEquals(-1, DbUtil.executeUpdate(con, "update missing set x = 1"));
		// The map's keys are strings, so row 2 is found under "2".
		assertEquals("two", DbUtil.getIdNameMap(con, "select id, name from item").get("2"));
		// The sequence starts at 5, so the first call gives 5 and the next gives "6".
		assertEquals(5, DbUtil.getNextVal(con, "item_seq"));
		assertEquals("6", DbUtil.getNextValStr(con, "item_seq"));
		// Only the first row is read, which under order by id is row 1, renamed to uno above.
		assertEquals("uno", DbUtil.getFirstColumnSingleValue(con, "select name from item order by id"));
		assertNull(DbUtil.getFirstColumnSingleValue(con, "select name from item where id = 3"));
		assertEquals(Arrays.asList(new String[] { "uno", "two", null }),
				DbUtil.getFirstColumnValues(con, "select name from item order by id"));
		assertEquals(Arrays.asList(new String[] { "1", "2", "3" }),
				DbUtil.getColumnValues(con, "select id, name from item order by id", "ID"));
		// An unknown column name gives an empty list rather than an error.
		assertEquals(0, DbUtil.getColumnValues(con, "select id from item", "NOPE").size());
		ResultSet rs = con.createStatement().executeQuery("select id, name from item");
		assertEquals(Arrays.asList(new String[] { "ID", "NAME" }), DbUtil.getColumnNames(rs));
		DbUtil.close(rs);

		// With autocommit off, the delete stays uncommitted, and rollback brings back all three
		// rows.
		con.setAutoCommit(false);
		DbUtil.executeUpdate(con, "delete from item");
		DbUtil.rollback(con);
		assertEquals("3", DbUtil.getFirstColumnSingleValue(con, "select count(*) from item"));
	}

	@Test
	public void debuggableStatementShowsItsValues() throws Exception {
		// The third argument is the pattern used to print timestamps. The ? inside the quoted
		// literal is not a marker, so the statement has three parameters.
		PreparedStatement ps = StatementFactory.getStatement(con,
				"update item set name = ?, created = ? where id = ? and name <> 'a?b'", "MM/dd/yyyy");
		ps.setString(1, "won");
		ps.setTimestamp(2, new Timestamp(new GregorianCalendar(2004, Calendar.MARCH, 15).getTimeInMillis()));
		ps.setInt(3, 1);
		// Strings are printed quoted, the timestamp as 03/15/2004 by the pattern, and the int
		// bare, while the literal a?b is left as is.
		assertEquals("update item set name = 'won', created = '03/15/2004' where id = 1 and name <> 'a?b'", ps.toString());
		assertEquals(1, ps.executeUpdate());
		try {
			// Index 4 is past the three markers, so setting it throws.
			ps.setInt(4, 1);
			fail();
		} catch (ParameterIndexOutOfBoundsException exc) {
		}
		ps.close();

		PreparedStatement query = StatementFactory.getStatement(con, "select name from item where id = ? or name = ?");
		query.setLong(1, 2);
		// A null prints as NULL. The query still finds row 2 through its id.
		query.setNull(2, java.sql.Types.VARCHAR);
		assertEquals("select name from item where id = 2 or name = NULL", query.toString());
		ResultSet rs = query.executeQuery();
		assertTrue(rs.next());
		assertEquals("two", rs.getString(1));
		query.close();
		try {
			StatementFactory.getStatement(null, "select 1");
			fail();
		} catch (SQLException exc) {
		}
	}

	@Test
	public void writesSqlDateFunctionsAndErrorText() {
		// 00:30:05 checks padding: hour, minute and second each print as two digits in the
		// timestamp string.
		java.util.Date early = DateConverter.parseTime("MM/dd/yyyy HH:mm:ss", "03/15/2004 00:30:05");
		assertEquals(" timestamp('20040315003005') ", SqlDate.createDb2TimestampFunction(early));
		assertEquals(" date('03/15/2004') ", SqlDate.createDb2DateFunction(early));
		assertEquals(" to_date('03-15-2004', 'MM-dd-yyyy') ", SqlDate.createOracleToDateFunction(early));
		assertEquals("1900-01-01", SqlDate.getDefaultDate().toString());
		java.sql.Date leap = java.sql.Date.valueOf("2004-03-15");
		// 2004 is a leap year, so the month before March ends on the 29th.
		assertEquals("2004-02-29", SqlDate.getLastMonthEndDate(leap).toString());
		assertEquals("2004-03-31", SqlDate.getCurrentMonthEndDate(leap).toString());

		String message = SqlError.getMessage("select 1", new SQLException("boom"));
		// indexOf greater than zero means the SQL and message lines follow some leading text and
		// are separated by CRLF.
		assertTrue(message, message.indexOf("\r\nsql=select 1\r\nmessage=boom\r\n") > 0);
		assertTrue(SqlError.getStackTraceMessage("select 1", new SQLException("boom")).indexOf("JdbcHelpersTest") > 0);
	}

	/** An in-memory CLOB, since no Oracle server runs here. */
	static class MemoryClob extends oracle.sql.CLOB {
		StringBuffer text = new StringBuffer();
		boolean open;
		boolean freed;
		boolean temporary;

		MemoryClob() throws SQLException {
			super();
		}

		public void open(int mode) { open = true; }
		public void closeLob() { open = false; }
		public boolean isOpenLob() { return open; }
		public void trim(long length) { text.setLength((int) length); }
		public long length() { return text.length(); }
		public int getBufferSize() { return 4; }
		public void freeTemporary() { freed = true; }
		public boolean isTemporary() { return temporary; }
		public Reader getCharacterStream() { return new StringReader(text.toString()); }
		public Writer getCharacterOutputStream() {
			return new StringWriter() {
				public void close() { text.append(toString()); }
			};
		}
	}

	@Test
	public void oracleClobHelpersWriteAndRead() throws Exception {
		MemoryClob clob = new MemoryClob();
		clob.text.append("old");
		// The old text is gone afterwards, so a write replaces the content rather than appending
		// to it.
		assertTrue(OracleClob.writeToClob(clob, "a large string"));
		assertEquals("a large string", OracleClob.getClobContent(clob));
		File file = File.createTempFile("clob", ".txt");
		assertTrue(OracleClob.writeClobToFile(clob, file.getPath()));
		// getFileContent ends each line it reads with CRLF, so the single line comes back with
		// one.
		assertEquals("a large string\r\n", FileUtil.getFileContent(file.getPath()));
		file.delete();
		OracleClob.freeClob(clob);
		// A CLOB that is neither open nor temporary is left unfreed.
		assertTrue(!clob.freed);
		clob.open(oracle.sql.CLOB.MODE_READONLY);
		// Once open, the CLOB is both closed and freed.
		OracleClob.freeClob(clob);
		assertTrue(clob.freed && !clob.open);
		assertFalse(OracleClob.writeToClob(null, "ignored"));
		// A temporary CLOB is freed also once closed.
		MemoryClob temporary = new MemoryClob();
		temporary.temporary = true;
		// The temporary flag alone is enough for the CLOB to be freed.
		OracleClob.freeClob(temporary);
		assertTrue(temporary.freed);
		// A directory that doesn't exist makes the write return false instead of throwing.
		assertFalse(OracleClob.writeClobToFile(temporary, "target/no/such/dir/clob.txt"));
	}
}
