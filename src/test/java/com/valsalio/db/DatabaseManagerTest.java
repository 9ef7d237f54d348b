/*
 * Tests DatabaseManager and ConnectionHandle against a PostgreSQL database. Class setup creates a
 * table and the procedures and functions the tests call; each test then takes a handle with
 * auto-commit off, and the after-method cleans up its statements and closes it. Calls are
 * described by StoredProcedureParam arrays turned into a definition, whose instance takes the
 * input values; executeProcedure and executeFunction return the outputs followed by the statement
 * used. The last test checks plain queries, commit and rollback, and restores the row it changes.
 */
package com.valsalio.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.postgresql.ds.PGSimpleDataSource;

import oraclecursor.OracleCursorDataSource;

/**
 * Runs against the PostgreSQL server that .ci/test starts (settings pg.url, pg.user, pg.password).
 */
public class DatabaseManagerTest {

	static DataSource dataSource;
	ConnectionHandle handle;

	@BeforeClass
	public static void createProcedures() throws Exception {
		PGSimpleDataSource pg = new PGSimpleDataSource();
		// callIfNoReturn makes the driver run JDBC call escapes without a return value as CALL,
		// which PostgreSQL procedures need, while escapes with a return value stay function calls.
		pg.setUrl(System.getProperty("pg.url",
				"jdbc:postgresql://127.0.0.1:5432/valsalio?escapeSyntaxCallMode=callIfNoReturn"));
		pg.setUser(System.getProperty("pg.user", "valsalio"));
		pg.setPassword(System.getProperty("pg.password", "valsalio"));
		// Every handle in these tests, including the setup one, comes from this wrapped source.
		dataSource = OracleCursorDataSource.wrap(pg);
		ConnectionHandle setup = DatabaseManager.getConnectionHandle(dataSource);
		Statement st = setup.getConnection().createStatement();
		// Dropping first makes setup repeatable across runs; cascade also removes anything that
		// depends on the table.
		st.execute("drop table if exists vs_item cascade");
		st.execute("create table vs_item (id integer, name varchar(20))");
		// Row 3 has a null name, which the list and XML results below show as null and as an empty
		// element.
		st.execute("insert into vs_item values (1, 'one'), (2, 'two'), (3, null)");
		// b comes back as twice a, and c as c plus a.
		st.execute("create or replace procedure vs_adjust(in a integer, out b integer, inout c integer)"
				+ " language plpgsql as $$ begin b := a * 2; c := c + a; end $$");
		st.execute("create or replace procedure vs_item_cursor(in min_id integer, out c refcursor)"
				+ " language plpgsql as $$ begin open c for select id, name from vs_item where id >= min_id order by id; end $$");
		st.execute("create or replace function vs_items(min_id integer) returns refcursor language plpgsql as"
				+ " $$ declare c refcursor; begin open c for select id, name from vs_item where id >= min_id order by id; return c; end $$");
		st.execute("create or replace function vs_label(a integer, b varchar) returns varchar"
				+ " language sql as $$ select coalesce(b, 'none') || '-' || a $$");
		st.close();
		setup.close();
	}

	@Before
	public void open() throws Exception {
		handle = DatabaseManager.getConnectionHandle(dataSource);
		// Auto-commit is off so rollback can undo the inserts the tests make.
		handle.setAutoCommit(false);
	}

	@After
	public void close() throws Exception {
		// cleanUp closes the statements the handle kept open for returned results before the
		// connection itself is closed.
		handle.cleanUp();
		handle.close();
	}

	@Test
	public void callsAProcedureWithInOutAndInOutValues() throws Exception {
		StoredProcedureParam[] params = { new StoredProcedureParam(StoredProcedureParam.INPARAM, DatabaseTypes.INTEGER),
				new StoredProcedureParam(StoredProcedureParam.OUTPARAM, DatabaseTypes.INTEGER),
				new StoredProcedureParam(StoredProcedureParam.INOUTPARAM, DatabaseTypes.INTEGER) };
		StoredProcedure proc = DatabaseManager.createStoredProcedureDef("vs_adjust", params).getInstance();
		// Values fill the in and in-out slots in order, so 5 is a and 10 is c; the out slot takes
		// none.
		proc.setInParamValues(new Object[] { new Integer(5), new Integer(10) });
		ArrayList out = handle.executeProcedure(proc);
		// Outputs come in parameter order, skipping inputs: b = 5 * 2 = 10 and c = 10 + 5 = 15,
		// and the third element is the statement.
		assertEquals(Arrays.asList(new Object[] { new Integer(10), new Integer(15) }), out.subList(0, 2));
		assertEquals(3, out.size());

		// The index counts all three parameters, including the out slot, so 0 is a and 2 is c,
		// giving b = 14 and c = 1 + 7 = 8.
		proc.setInParamValue(0, 7);
		proc.setInParamValue(2, new Integer(1));
		out = handle.executeProcedure(proc);
		assertEquals(new Integer(14), out.get(0));
		assertEquals(new Integer(8), out.get(1));
	}

	@Test
	public void readsAProcedureCursorAsAResultSet() throws Exception {
		StoredProcedureParam[] params = { new StoredProcedureParam(StoredProcedureParam.INPARAM, DatabaseTypes.INTEGER),
				new StoredProcedureParam(StoredProcedureParam.OUTPARAM, DatabaseTypes.RESULT_SET) };
		StoredProcedure proc = DatabaseManager.createStoredProcedureDef("vs_item_cursor", params).getInstance();
		// min_id 2 selects rows 2 and 3 in id order.
		proc.setInParamValue(0, 2);
		ArrayList out = handle.executeProcedure(proc);
		ResultSet rows = (ResultSet) out.get(0);
		// The returned statement stays open until cleanUp.
		assertFalse(((Statement) out.get(1)).isClosed());
		assertTrue(rows.next());
		assertEquals("two", rows.getString("name"));
		assertTrue(rows.next());
		assertEquals(3, rows.getInt("id"));
		assertTrue(!rows.next());
	}

	@Test
	public void callsFunctionsReturningAValueAListAndXml() throws Exception {
		StoredProcedureParam[] params = { new StoredProcedureParam(StoredProcedureParam.INPARAM, DatabaseTypes.INTEGER),
				new StoredProcedureParam(StoredProcedureParam.INPARAM, DatabaseTypes.STRING) };
		// Function definitions take the return type separately; the return value is element 0 and
		// the statement element 1.
		StoredProcedure label = DatabaseManager.createFunctionDef("vs_label", params, DatabaseTypes.STRING).getInstance();
		label.setInParamValues(new Object[] { new Integer(4), "four" });
		ArrayList out = handle.executeFunction(label);
		assertEquals("four-4", out.get(0));
		assertFalse(((Statement) out.get(1)).isClosed());
		// Nulling all inputs and then setting only a leaves b null, so coalesce yields 'none'.
		label.setAllInParamToNull();
		label.setInParamValue(0, 9);
		assertEquals("none-9", handle.executeFunction(label).get(0));
		// A null parameter array describes a function with no arguments.
		StoredProcedure pi = DatabaseManager.createFunctionDef("pi", null, DatabaseTypes.DOUBLE).getInstance();
		pi.setAllInParamToNull();
		assertEquals(new Double(Math.PI), handle.executeFunction(pi).get(0));

		StoredProcedureParam[] one = { new StoredProcedureParam(StoredProcedureParam.INPARAM, DatabaseTypes.INTEGER) };
		// ARRAY_LIST gives the cursor's rows as lists headed by a row of column names, with nulls
		// kept as null.
		StoredProcedure list = DatabaseManager.createFunctionDef("vs_items", one, DatabaseTypes.ARRAY_LIST).getInstance();
		list.setInParamValue(0, 1);
		assertEquals("[[id, name], [1, one], [2, two], [3, null]]", handle.executeFunction(list).get(0).toString());

		// XML wraps each row in ROW with one element per column, writes null as an empty element
		// and escapes &, < and >.
		StoredProcedure xml = DatabaseManager.createFunctionDef("vs_items", one, DatabaseTypes.XML).getInstance();
		xml.setInParamValue(0, 3);
		// The insert runs in this test's transaction, so the cursor sees it, and the rollback at
		// the end removes it.
		handle.getConnection().createStatement().executeUpdate("insert into vs_item values (4, 'R&D <x>')");
		assertEquals("<RESULT><ROW><id>3</id><name></name></ROW><ROW><id>4</id><name>R&amp;D &lt;x&gt;</name></ROW></RESULT>",
				handle.executeFunction(xml).get(0));
		handle.rollback();
	}

	@Test
	public void runsQueriesAndCommitsOrRollsBack() throws Exception {
		// Rolled back before the query, so row 4 is missing from the result.
		handle.getConnection().createStatement().executeUpdate("insert into vs_item values (4, 'four')");
		handle.rollback();
		assertEquals("[[id, name], [1, one]]", handle.executeQuery("select id, name from vs_item where id in (1, 4) order by id").toString());
		handle.getConnection().createStatement().executeUpdate("update vs_item set name = 'uno' where id = 1");
		// Committed so that a second connection sees the change.
		handle.commit();
		ConnectionHandle other = DatabaseManager.getConnectionHandle(dataSource);
		assertEquals("[[name], [uno]]", other.executeQuery("select name from vs_item where id = 1").toString());
		other.close();
		ResultSet rs = handle.executePreparedStatement("select name from vs_item where id = 1");
		assertTrue(rs.next());
		assertEquals("uno", rs.getString(1));
		// This statement is closed by the test; the prepared statement's result set is left for
		// cleanUp.
		ResultSet plain = handle.getResultSet("select count(*) from vs_item");
		assertTrue(plain.next());
		assertEquals(3, plain.getInt(1));
		plain.getStatement().close();
		handle.cleanUp();
		// cleanUp has closed the prepared statement's result set.
		assertTrue(rs.isClosed());
		// Restores the original name so a rerun starts from the same data.
		handle.getConnection().createStatement().executeUpdate("update vs_item set name = 'one' where id = 1");
		handle.commit();
	}
}
