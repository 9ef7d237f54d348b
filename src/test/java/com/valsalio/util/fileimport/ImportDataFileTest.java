/*
 * Runs ImportDataFile against an in-memory H2 table PRODUCT_T and checks the FileImportResult it
 * returns. FileImportErrorHandler is also checked as it maps exceptions to messages. Before each
 * test the database is wiped and one seed row with ID 4 is inserted, so an import row with that
 * key updates it while new keys insert. Extra column values come in a map and appear in both
 * imported rows. Errors are collected by line number, and the import still counts as successful
 * despite them.
 */
package com.valsalio.util.fileimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.Before;
import org.junit.Test;

import com.valsalio.util.DbUtil;

public class ImportDataFileTest {

	JdbcDataSource ds = new JdbcDataSource();
	/**
	 * PRODUCT_T is the only table the imports may write to.
	 */
	List tables = Collections.singletonList("PRODUCT_T");

	@Before
	public void createTable() throws Exception {
		ds.setURL("jdbc:h2:mem:import;DB_CLOSE_DELAY=-1");
		Connection con = ds.getConnection();
		DbUtil.executeUpdate(con, "drop all objects");
		DbUtil.executeUpdate(con, "create table PRODUCT_T (ID bigint primary key, NAME varchar(10), PRICE decimal(8,2), LOADED_BY varchar(10))");
		DbUtil.executeUpdate(con, "insert into PRODUCT_T values (4, 'Old', 9, 'seed')");
		con.close();
	}

	@Test
	public void importsALowerCaseHeaderFileUpdatingAndInserting() throws Exception {
		Map extra = new HashMap();
		extra.put("loaded_by", "batch");
		FileImportResult result = new ImportDataFile(ds, tables, "src/test/resources/data/products.csv", extra).importData();
		assertTrue(result.isImportSuccess());
		assertTrue(((String) result.getErrorsList().get(new Integer(2))).startsWith("Invalid number format, "));
		assertEquals("Number of data elements are not matching with the header count.",
				result.getErrorsList().get(new Integer(3)));
		assertEquals(2, result.getErrorsList().size());
		Connection con = ds.getConnection();
		// A BIGINT key beyond a double's precision keeps its every digit.
		assertEquals(Arrays.asList(new String[] { "4 Cap 0.25 batch", "9007199254740993 Pen 1.50 batch" }), DbUtil.getFirstColumnValues(con,
				"select ID || ' ' || NAME || ' ' || PRICE || ' ' || LOADED_BY from PRODUCT_T order by ID"));
		con.close();
	}

	@Test
	public void refusesAFileWithoutTheKeyOrWithUnknownColumns() {
		// Without the key column the whole file is refused, and the message key is stored under 0.
		FileImportResult result = new ImportDataFile(ds, tables, "src/test/resources/data/products_nokey.csv",
				new HashMap()).importData();
		assertFalse(result.isImportSuccess());
		assertEquals("import.MandatoryFields", result.getErrorsList().get(new Integer(0)));

		Map extra = new HashMap();
		// An extra value for a column that PRODUCT_T lacks makes the file format invalid.
		extra.put("colour", "red");
		result = new ImportDataFile(ds, tables, "src/test/resources/data/products.csv", extra).importData();
		assertEquals("import.invalidFileFormat", result.getErrorsList().get(new Integer(0)));

		// A file that does not exist also ends in failure rather than an exception.
		result = new ImportDataFile(ds, tables, "src/test/resources/data/missing.csv", new HashMap()).importData();
		assertFalse(result.isImportSuccess());
	}

	@Test
	public void explainsImportErrors() {
		// The handler looks through the InvocationTargetException to the SQLException inside it
		// and reads its vendor code.
		assertEquals("error.duplicateRecord", FileImportErrorHandler.handleError(
				new InvocationTargetException(new SQLException("dup", "23000", FileImportErrorCodes.UNIQUE_CONSTRAINT_VIOLATION))));
		assertTrue(FileImportErrorHandler.handleError(new SQLException("null", "23000", FileImportErrorCodes.CANT_INSERT_NULL))
				.startsWith("There are missing values"));
		// ParseException messages get a prefix, IllegalArgumentException messages pass through
		// unchanged, and other exceptions get the generic text.
		assertEquals("Invalid date format, bad", FileImportErrorHandler.handleError(new ParseException("bad", 0)));
		assertEquals("Type - 5", FileImportErrorHandler.handleError(new IllegalArgumentException("Type - 5")));
		assertEquals("There is an error while importing the file.", FileImportErrorHandler.handleError(new IllegalStateException()));
	}
}
