/*
 * Drives CSV import and export against an in-memory H2 database, plus the low-level CSVParser and
 * row splitter. createTable drops every object and recreates POSITION_T before each test, and
 * DB_CLOSE_DELAY=-1 keeps the data between connections. The import test loads the POSITIONS
 * definition from csv_transfers.xml and lets CsvFileReader insert the rows with a user-id column.
 * The export test writes rows out through the same definition, then through CsvFileWriter's query
 * and table-name forms.
 */
package com.valsalio.util.csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.valsalio.util.DbUtil;
import com.valsalio.util.FileUtil;
import com.valsalio.util.csv.fileParser.CSVParser;
import com.valsalio.util.csv.fileParser.CSVParserException;
import com.valsalio.util.csv.fileParser.CSVParserRowData;

public class CsvTransferTest {

	static final String TRANSFERS = "src/test/resources/data/csv_transfers.xml";
	static final String URL = "jdbc:h2:mem:csv;DB_CLOSE_DELAY=-1";

	@Before
	public void createTable() throws Exception {
		Connection con = DriverManager.getConnection(URL);
		DbUtil.executeUpdate(con, "drop all objects");
		DbUtil.executeUpdate(con, "create table POSITION_T (ACCOUNT varchar(10), AMOUNT decimal(10,2), TRADE_DATE date, MODIFIED_BY varchar(10))");
		con.close();
	}

	@Test
	public void importsACsvFileSkippingAColumnAndABadLine() throws Exception {
		// The file lists POSITIONS as an import, and POSITIONS and VENDOR as exports, so
		// loadTransferInfo also takes the direction.
		assertEquals(Arrays.asList(new String[] { "POSITIONS" }), ImportsXmlDao.getAllImports(TRANSFERS));
		assertEquals(Arrays.asList(new String[] { "POSITIONS", "VENDOR" }), ImportsXmlDao.getAllExports(TRANSFERS));
		TransferInfo info = ImportsXmlDao.loadTransferInfo(TRANSFERS, "POSITIONS", "import");
		assertEquals("[FIRST_P, LAST_P]", info.getStoreProcedureMap().values().toString());
		CsvFileReader reader = new CsvFileReader(info);
		reader.setUserId("tester");
		// Every inserted row gets tester in MODIFIED_BY, as the rows read back show.
		reader.setUserIdColumnName("MODIFIED_BY");
		Connection con = DriverManager.getConnection(URL);
		// The returned report lists each rejected line after " - " and ends with the number of
		// batch commands executed.
		String report = reader.exportToDatabase(con, "src/test/resources/data/positions.csv");
		// Line A2 appears in the report, and the four remaining lines give four batch commands.
		assertTrue(report, report.indexOf(" - A2,y,abc,02/01/2006,csv <br>\n4 batch") > 0);
		assertTrue(report, report.endsWith("4 batch commands were executed<br>\n"));
		// The short last line leaves its missing columns null.
		assertEquals(Arrays.asList(new String[] { "A1|10.50|2006-01-31|tester", "A3|7.00|null|tester", "A4|null|2006-03-01|tester", "A5|null|null|tester" }),
				DbUtil.getFirstColumnValues(con, "select ACCOUNT || '|' || coalesce(cast(AMOUNT as varchar), 'null') || '|' || coalesce(cast(TRADE_DATE as varchar), 'null') || '|' || MODIFIED_BY from POSITION_T order by ACCOUNT"));
		con.close();
	}

	@Test
	public void exportsATableThroughTransferInfoAndAQuery() throws Exception {
		Connection con = DriverManager.getConnection(URL);
		// A2 has a null amount and a null date, to show how nulls are written out.
		DbUtil.executeUpdate(con, "insert into POSITION_T values ('A1', 10.5, date '2006-01-31', 'x'), ('A2', null, null, 'y')");
		con.close();

		TransferInfo info = ImportsXmlDao.loadTransferInfo(TRANSFERS, "POSITIONS", "export");
		CsvFileWriter writer = new CsvFileWriter(info);
		String content = writer.createCsvContent(DriverManager.getConnection(URL));
		// The export definition puts the amount before the account, with two decimals, for example
		// 10.50,A1; A2's null amount becomes an empty field.
		assertTrue(content, content.indexOf("10.50,A1\r\n") >= 0 && content.indexOf(",A2\r\n") >= 0);
		writer.writeToFile(content);
		// writeToFile writes to the output path set in the definition, and the file holds exactly
		// the generated content.
		assertEquals(content, FileUtil.getFileContent("target/positions_out.csv"));

		CsvFileWriter queryWriter = new CsvFileWriter();
		// In Excel-compatible mode every value is quoted, and the pattern formats dates, giving
		// "A1","20060131".
		queryWriter.setExcelCompatible(true);
		queryWriter.setDateFormatPattern("yyyyMMdd");
		assertEquals("\"A1\",\"20060131\"\r\n", queryWriter.createCsvContent(DriverManager.getConnection(URL),
				"select ACCOUNT, TRADE_DATE from POSITION_T where ACCOUNT = 'A1'"));
		// Given a bare table name, createCsvContent writes every column, with nulls as empty
		// fields and dates as MM/dd/yyyy.
		assertEquals("A1,10.50,01/31/2006,x\r\nA2,,,y\r\n",
				new CsvFileWriter().createCsvContent(DriverManager.getConnection(URL), "POSITION_T"));
		// A comma or quote in a value is quoted; a failing query reaches the caller.
		assertEquals("\"A,\"\"1\"\"\"\r\n", new CsvFileWriter().createCsvContent(DriverManager.getConnection(URL), "select 'A,\"1\"'"));
		try {
			new CsvFileWriter().createCsvContent(DriverManager.getConnection(URL), "select NOPE from POSITION_T");
			fail();
		} catch (SQLException exc) {
		}
	}

	@Test
	public void tokenizesQuotesDoubledQuotesAndEmptyCells() throws Exception {
		// IsToken and NextToken walk the cells across rows, and GetCurrentLineOfToken gives the
		// row of the last cell returned.
		CSVParser parser = new CSVParser();
		parser.parse("src/test/resources/data/quoted.csv");
		List tokens = new ArrayList();
		while (parser.IsToken()) {
			tokens.add(parser.NextToken());
			// The last cell of the first row still belongs to it, though the next line is read ahead.
			if (tokens.size() == 1 || tokens.size() == 3) {
				assertEquals(Arrays.asList(new String[] { "id", "name, full", "note" }),
						Arrays.asList(parser.GetCurrentLineOfToken()));
			}
		}
		// Six cells from two rows: quoted cells keep their inner commas, doubled quotes become
		// one, and an empty last cell gives an empty string.
		assertEquals(Arrays.asList(new String[] { "id", "name, full", "note", "1", "Smith, \"Jr\"", "" }), tokens);
		assertEquals(2, parser.getILineNum());

		parser = new CSVParser();
		parser.parse("src/test/resources/data/quoted.csv");
		// Advancing after the first cell skips the rest of row one, so the next cell is 1 from row
		// two.
		parser.NextToken();
		parser.AdvanceTokensNextLine();
		assertEquals("1", parser.NextToken());
		parser.destroy();
		// After the last cell of a row, or the one before it, the next line is the one read ahead,
		// not skipped.
		for (int read = 2; read <= 3; read++) {
			parser = new CSVParser();
			parser.parse("src/test/resources/data/quoted.csv");
			for (int i = 0; i < read; i++) {
				parser.NextToken();
			}
			parser.AdvanceTokensNextLine();
			assertEquals("1", parser.NextToken());
		}

		File empty = File.createTempFile("empty", ".csv");
		parser = new CSVParser();
		parser.parse(empty.getPath());
		// An empty file has no tokens, and NextToken then throws CSVParserException instead of
		// returning null.
		assertFalse(parser.IsToken());
		try {
			parser.NextToken();
			fail();
		} catch (CSVParserException exc) {
		}
		empty.delete();

		// ExtractRowData keeps the spaces around each cell; with argument 1, doExtractRowData
		// trims them and throws on empty input.
		assertEquals(Arrays.asList(new String[] { " a ", " b " }), new CSVParserRowData().ExtractRowData(" a , b "));
		assertEquals(Arrays.asList(new String[] { "a", "b" }), new CSVParserRowData(1).doExtractRowData(" a , b "));
		try {
			new CSVParserRowData(1).doExtractRowData("");
			fail();
		} catch (CSVParserException exc) {
		}
	}
}
