/*
 * Checks column metadata, type mapping and value conversion helpers against an in-memory H2 table
 * RATE_T that has one column per tested SQL type. createTable opens a fresh connection and
 * rebuilds the table before each test, and closeConnection closes it afterwards.
 * MetaDataUtil.processMetaData runs the bean's query, fills the requested type, size and required
 * flags into the matching DbColumn objects and returns the names it kept. SqlUtil binds values to
 * a PreparedStatement by each column's Java type, and DataHandler, Db2Object and SqlJavaMapper
 * convert between text and column values.
 */
package com.valsalio.util.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.valsalio.util.DataHandler;
import com.valsalio.util.DbUtil;
import com.valsalio.util.csv.SqlJavaMapper;

public class ColumnMetadataTest {

	Connection con;

	static DbColumn column(String name) {
		// The column is created as an empty anonymous subclass; only the SQL name is set here, and
		// the rest is left to the code under test.
		DbColumn column = new DbColumn() {
		};
		column.setSqlName(name);
		return column;
	}

	@Before
	public void createTable() throws Exception {
		con = DriverManager.getConnection("jdbc:h2:mem:meta;DB_CLOSE_DELAY=-1");
		DbUtil.executeUpdate(con, "drop all objects");
		DbUtil.executeUpdate(con, "create table RATE_T (ID int not null, CODE varchar(6), RATE real, AMOUNT decimal(9,2), "
				+ "COUNTED numeric(10,0), DUE date, ACTIVE boolean)");
	}

	@After
	public void closeConnection() {
		DbUtil.close(con);
	}

	@Test
	public void readsColumnMetadataIntoColumns() throws Exception {
		DbColumn id = column("ID");
		DbColumn rate = column("RATE");
		DbColumn amount = column("AMOUNT");
		DbColumn counted = column("COUNTED");
		DbColumn due = column("DUE");
		DbColumn active = column("ACTIVE");
		MetaDataBean bean = new MetaDataBean();
		bean.setCon(con);
		bean.setQuery("select * from RATE_T");
		bean.setColumns(Arrays.asList(new DbColumn[] { id, rate, amount, counted, due, active }));
		// ACTIVE is excluded, so it is left out of the returned names and its type stays null.
		bean.addExcludeColumns(Collections.singletonList("ACTIVE"));
		// These flags decide which metadata is copied into the columns: the type, the display size
		// and whether a value is required.
		bean.setType(true);
		bean.setLength(true);
		bean.setRequired(true);
		assertEquals(Arrays.asList(new String[] { "ID", "RATE", "AMOUNT", "COUNTED", "DUE" }), MetaDataUtil.processMetaData(bean));
		// INT maps to Integer, REAL to Float, DECIMAL to BigDecimal, NUMERIC(10,0) to Long and
		// DATE to Timestamp.
		assertEquals(Integer.class, id.getType());
		assertTrue(id.isRequired() && !amount.isRequired());
		assertEquals(Float.class, rate.getType());
		assertEquals(BigDecimal.class, amount.getType());
		// Both DECIMAL(9,2) and DATE report a display size of 10.
		assertEquals(10, amount.getDisplaySize());
		assertEquals(Long.class, counted.getType());
		assertEquals(Timestamp.class, due.getType());
		assertEquals(10, due.getDisplaySize());
		assertNull(active.getType());

		// getColumnTypeMap gives java.sql.Types codes for the named columns of a table, and
		// getColumnJavaTypeMap gives Java classes for the columns of a query.
		assertEquals(new Integer(Types.REAL), MetaDataUtil.getColumnTypeMap(con, Arrays.asList(new String[] { "RATE", "DUE" }), "RATE_T").get("RATE"));
		assertEquals(BigDecimal.class, MetaDataUtil.getColumnJavaTypeMap(con, "select AMOUNT from RATE_T").get("AMOUNT"));
		// BIT maps to Boolean, while an unmapped type such as BLOB gives null.
		assertEquals(Boolean.class, MetaDataUtil.convertToObject(Types.BIT));
		assertNull(MetaDataUtil.convertToObject(Types.BLOB));
	}

	@Test
	public void bindsValuesByTheirJavaType() throws Exception {
		DbColumn rate = column("RATE");
		rate.setType(Float.class);
		DbColumn code = column("CODE");
		code.setType(String.class);
		DbColumn id = column("ID");
		id.setType(Integer.class);
		PreparedStatement ps = con.prepareStatement("insert into RATE_T (ID, CODE, RATE) values (?, ?, ?)");
		SqlUtil.populatePreparedStatementItem(new Integer(1), id, 1, ps);
		// A null value with a String column binds SQL NULL, which reads back as the text null
		// below.
		SqlUtil.populatePreparedStatementItem(null, code, 2, ps);
		SqlUtil.populatePreparedStatementItem(new Float(2.5f), rate, 3, ps);
		ps.executeUpdate();
		ps.close();
		assertEquals("1 null 2.5", DbUtil.getFirstColumnSingleValue(con, "select ID || ' ' || coalesce(CODE, 'null') || ' ' || RATE from RATE_T"));
		// The method name is the prefix followed by the class's simple name, so Timestamp gives
		// setTimestamp.
		assertEquals("setTimestamp", SqlUtil.getMethodNameByType("set", Timestamp.class));
		assertEquals(new Integer(Types.VARCHAR), SqlUtil.convertJavaTypetoSqlType(String.class));
		// The primitive int has no SQL type and gives null, and Short has no setter name, so the
		// call throws.
		assertNull(SqlUtil.convertJavaTypetoSqlType(int.class));
		try {
			SqlUtil.getMethodNameByType("set", Short.class);
			throw new AssertionError();
		} catch (IllegalArgumentException exc) {
		}
	}

	@Test
	public void convertsTextToAndFromColumnValues() throws Exception {
		// Dates are parsed as MM/dd/yyyy; for a Timestamp the time part is dropped, giving
		// midnight.
		assertEquals(new Integer(12), DataHandler.convertToObject("12", Integer.class));
		assertEquals(new Double(12.5), DataHandler.convertToObject("12.5", Double.class));
		assertEquals("2006-01-31", DataHandler.convertToObject("01/31/2006", java.sql.Date.class).toString());
		assertEquals("2006-01-31 00:00:00.0", DataHandler.convertToObject("01/31/2006 10:00", Timestamp.class).toString());
		// Empty text gives null for Integer rather than a parse error.
		assertNull(DataHandler.convertToObject("", Integer.class));
		// getDefaultString strips trailing zeros, so 2.50 gives 2.5, while getDefaultDouble pads
		// to three decimals; timestamps are formatted as MM/dd/yyyy.
		assertEquals("2.5", DataHandler.getDefaultString(new Double(2.50)));
		assertEquals("2.500", DataHandler.getDefaultDouble(new Double(2.5)));
		assertEquals("01/31/2006", DataHandler.getDefaultString(Timestamp.valueOf("2006-01-31 10:00:00")));
		DbColumn count = column("COUNTED");
		count.setType(Integer.class);
		count.setHandlerMethodName("getDefaultString");
		// getDbValueAsStr calls the column's handler method, here getDefaultString, on the class
		// named by the second argument.
		assertEquals("7", DataHandler.getDbValueAsStr(new Integer(7), DataHandler.class.getName(), count));

		Db2Object db2 = new Db2Object();
		// DB2 timestamp text uses a dash and dots; the expected value carries no microseconds.
		assertEquals(Timestamp.valueOf("2006-01-31 10:20:30"), db2.convertToObject("2006-01-31-10.20.30.610208", Types.TIMESTAMP));
		assertEquals("2006-01-31", db2.convertToObject("2006-01-31", Types.DATE).toString());
		// An all-zero date gives null.
		assertNull(db2.convertToObject("00000000", Types.DATE));
		assertEquals(new BigDecimal("19.99"), db2.convertToObject("19.99", Types.DECIMAL));
		// correctObject turns a Timestamp into a java.sql.Date.
		assertEquals(java.sql.Date.class, Db2Object.correctObject(Timestamp.valueOf("2006-01-31 10:20:30")).getClass());
		assertEquals(new Integer(Types.REAL), Db2Object.decipherSqlTypes().get("REAL"));

		SqlJavaMapper mapper = new SqlJavaMapper("yyyyMMdd");
		// The mapper parses dates with the pattern it was given, and blank numeric text gives
		// null.
		assertEquals("2006-01-31", mapper.convertToObject("20060131", Types.DATE).toString());
		assertEquals(new Long(5), mapper.convertToObject("5", Types.BIGINT));
		assertNull(mapper.convertToObject(" ", Types.INTEGER));

		ResultSet rs = con.createStatement().executeQuery("select 'x' as CODE");
		rs.next();
		// getObject reads the column by its label.
		assertEquals("x", Db2Object.getObject(rs, "CODE"));
		rs.close();
	}
}
