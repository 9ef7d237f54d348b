/*
 * Reads XML configuration fixtures under src/test/resources/config through ConfigDAO,
 * SqlTransferslDao and SimpleBundleReader, then checks the beans they return. ConfigDAO.getConfig
 * builds one Config whose getters return one bean per section, along with a name-to-value
 * parameter map. Transfer definitions are looked up by name from a file URI or a plain path, and
 * properties bundles are read from the classpath by base name. The first test also reads
 * ConfigPath after loading.
 */
package com.valsalio.util.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.valsalio.util.csv.SimpleBundleReader;
import com.valsalio.util.sql.DestColumn;
import com.valsalio.util.sql.SqlTransferInfo;
import com.valsalio.util.sql.SqlTransferslDao;
import com.valsalio.util.sql.TransferConfig;

public class ConfigTest {

	static final String DIR = "src/test/resources/config/";

	@Test
	public void loadsEverySectionOfTheConfigFile() {
		Config config = ConfigDAO.getConfig(DIR + "app_conf.xml");
		AppConfig app = config.getAppConfig();
		assertEquals("APP1", app.getId());
		assertEquals("/opt/app/conf/", app.getConfDirectory());
		assertEquals("/var/data/", app.getDataDirectory());
		assertEquals("/opt/app/log4j.properties", config.getLoggingConfig().getPropertiesFilePath());

		DatasourceConfig ds = config.getDatasourceConfig();
		assertEquals("srcsecret", ds.getSourcePassword());
		assertEquals("plain", ds.getDestPassword());
		// Maximum active counts come back as ints parsed from the XML text.
		assertEquals(5, ds.getSourceMaxActive());
		assertEquals(7, ds.getDestMaxActive());
		assertEquals("jdbc:h2:mem:dest", ds.getDestUrl());

		assertEquals("osasecret", config.getOsaConfig().getPassword());
		assertEquals("east", config.getOsaConfig().getRegion());

		FtpConfig ftp = config.getFtpConfig();
		assertEquals("insecret", ftp.getSourcePassword());
		assertEquals("outsecret", ftp.getDestPassword());
		assertEquals("/arch", ftp.getArchiveDirectory());

		assertTrue(config.getEmailConfig().debug());
		assertEquals("b@example.com", config.getEmailConfig().getTo());
		assertEquals("vol", config.getReportsourceConfig().getVolume());
		// Schedule values stay strings, such as 480 minutes and 17:00.
		assertEquals("480", config.getScheduleConfig().getMinutesFromMidnight());
		assertEquals("17:00", config.getScheduleConfig().getEndTime());
		assertEquals("1", config.getParameter("a"));
		// An unknown parameter name gives an empty string, not null.
		assertEquals("", config.getParameter("missing"));

		// toString writes each field as three spaces, name=value and CRLF, and lists the
		// parameters under their own header.
		String text = config.toString();
		assertTrue(text, text.indexOf("   id=APP1\r\n") > 0);
		assertTrue(text, text.indexOf("   destPort=21\r\n") > 0);
		assertTrue(text, text.indexOf("   endTime=17:00\r\n") > 0);
		assertTrue(text, text.indexOf("parameters: \r\n   a=1\r\n   b=2\r\n") > 0);
		assertEquals("../cfg/", ConfigPath.getConfigDirectory());
	}

	@Test
	public void missingSectionsComeBackEmpty() {
		// A file holding only an app id still gives non-null beans for the other sections checked
		// here, with null fields and an empty parameter map.
		Config config = ConfigDAO.getConfig(DIR + "empty_conf.xml");
		assertEquals("EMPTY", config.getAppConfig().getId());
		assertNull(config.getFtpConfig().getSourceUrl());
		assertNull(config.getScheduleConfig().getStartTime());
		assertEquals(0, config.getParameterMap().size());
		// An osa element without the password matrix gives its own password.
		assertEquals("plainpw", config.getOsaConfig().getPassword());
	}

	@Test
	public void readsATransferDefinition() throws Exception {
		// getTransferConfig is given a file URI here, while getSqlTransferInfo below takes a plain
		// path.
		String url = new java.io.File(DIR + "transfers.xml").toURI().toString();
		TransferConfig config = SqlTransferslDao.getTransferConfig(url, "SEDOL");
		assertEquals("select count(*) from SRC_SEDOL where ID > 0", config.getTransferQuery());
		assertEquals("com.valsalio.util.sql.CommonHandler", config.getHandlerClass());
		// NOTE is inserted but not selected; the other four columns appear in both lists in the
		// same order.
		assertEquals(Arrays.asList(new String[] { "ID", "CODE", "PRICE", "UPDATED", "NOTE" }), config.getInsertColumns());
		assertEquals(Arrays.asList(new String[] { "ID", "CODE", "PRICE", "UPDATED" }), config.getSelectColumns());
		// The one-argument forms return a narrower list for each key, A or B.
		assertEquals(Arrays.asList(new String[] { "ID", "CODE", "NOTE" }), config.getInsertColumns("A"));
		assertEquals(Arrays.asList(new String[] { "PRICE", "UPDATED" }), config.getSelectColumns("B"));
		assertEquals("ID", config.getDestSrcColumnMap().get("ID"));
		// Looking up the lower-case name note finds the column whose default value is copied.
		assertEquals("copied", config.findDestColumnByName("note").getDefaultValue());

		SqlTransferInfo info = SqlTransferslDao.getSqlTransferInfo(DIR + "transfers.xml", "SEDOL");
		assertEquals("DEST_SEDOL", info.getDestinationTable());
		assertEquals("CODE", info.getColumnsMap().get("CODE"));
		// A column without a source is left out of the maps keyed by source.
		assertEquals("ID", ((DestColumn) info.getColumnsInfo().get("ID")).getDestination());
		assertNull(info.getColumnsInfo().get(""));
		// An unknown transfer name, or a file that does not exist, gives null rather than an
		// exception.
		assertNull(SqlTransferslDao.getSqlTransferInfo(DIR + "transfers.xml", "OTHER"));
		assertNull(SqlTransferslDao.getTransferConfig(DIR + "missing.xml", "SEDOL"));
	}

	@Test
	public void readsPropertiesBundlesIntoMaps() {
		Map words = new HashMap();
		words.put("name", "value");
		words.put("other", "thing");
		assertEquals(words, SimpleBundleReader.getPropertiesMap("config.words"));
		// Keys come back as Integer, so the lookup uses new Integer(2).
		assertEquals("two", SimpleBundleReader.getIntegerStringMap("config.numbers").get(new Integer(2)));
		// A bundle that cannot be found gives null rather than an empty map.
		assertNull(SimpleBundleReader.getPropertiesMap("config.missing"));
	}
}
