/*
 * Reads an XML configuration document into one Config object, made of section objects plus a
 * sorted parameter map. getConfig loads the document and passes its root element to one private
 * reader per section. Each reader looks up its section's tag anywhere below the root, takes the
 * match at index FIRST, and copies that element's attributes into a new section object through its
 * setters. A section whose element is absent comes back as a freshly constructed, unfilled object
 * rather than null. The application values are read from the root element's own attributes. The
 * readers share no state apart from the FIRST index, and each one builds its own object.
 */
package com.valsalio.util.config;

import com.valsalio.util.XmlUtil;

import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConfigDAO {

	/**
	 * Within this class only main writes to it, logging the loaded Config.
	 */
	protected static Logger logger = Logger.getLogger(ConfigDAO.class);

	// Application related descriptions.
	public static final String APPLICATION = "application";
	/**
	 * These names are read as attributes of the root element itself by getAppConfig, not of a
	 * child element.
	 */
	public static final String APP_ID = "id";
	public static final String APP_NAME = "name";
	public static final String ENVIRONMENT = "environment";
	public static final String HOME_DIRECTORY = "home-directory";
	public static final String CONF_DIRECTORY = "conf-directory";
	public static final String DATA_DIRECTORY = "data-directory";
	public static final String LOG_DIRECTORY = "log-directory";
	public static final String LIB_DIRECTORY = "lib-directory";
	public static final String EXE_DIRECTORY = "exe-directory";
	public static final String TEMP_DIRECTORY = "temp-directory";
	public static final String SCRIPT_DIRECTORY = "script-directory";

	// DatSource related descriptions.
	public static final String DATASOURCE = "datasource";
	/**
	 * Attributes of the first datasource element, split into a source half and a dest half that
	 * mirror each other name for name.
	 */
	public static final String SOURCE_DRIVER = "source-driver";
	public static final String SOURCE_URL = "source-url";
	public static final String SOURCE_USER_ID = "source-userid";
	public static final String SOURCE_PASSWORD = "source-password";
	public static final String SOURCE_MAX_ACTIVE = "source-max-active";
	public static final String SOURCE_MIN_IDLE = "source-min-idle";
	public static final String SOURCE_MAX_IDLE = "source-max-idle";
	public static final String SOURCE_MAX_WAIT = "source-max-wait";
	public static final String DEST_DRIVER = "dest-driver";
	public static final String DEST_URL = "dest-url";
	public static final String DEST_USER_ID = "dest-userid";
	public static final String DEST_PASSWORD = "dest-password";
	public static final String DEST_MAX_ACTIVE = "dest-max-active";
	public static final String DEST_MIN_IDLE = "dest-min-idle";
	public static final String DEST_MAX_IDLE = "dest-max-idle";
	public static final String DEST_MAX_WAIT = "dest-max-wait";
	/**
	 * The matrix key and the use-matrix flag are both read for source and dest, and handed to
	 * DatasourceConfig as raw strings.
	 */
	public static final String SOURCE_PASSWORD_MATRIX_KEY = "source-password-matrix-key";
	public static final String DEST_PASSWORD_MATRIX_KEY = "dest-password-matrix-key";
	public static final String SOURCE_USE_PASSWORD_MATRIX = "source-use-pwd-matrix";
	public static final String DEST_USE_PASSWORD_MATRIX = "dest-use-pwd-matrix";

	// OSA related descriptions.
	public static final String OSA = "osa";
	/**
	 * These are attributes of the osa element. OSA_APPLICATION has the same string as APPLICATION
	 * but names an attribute here, not the root.
	 */
	public static final String OSA_PASSWORD_MATRIX_KEY = "osa-password-matrix-key";
	public static final String OSA_USE_PASSWORD_MATRIX = "osa-use-pwd-matrix";
	public static final String OSA_URL = "base-url";
	public static final String OSA_USER_ID = "userid";
	public static final String OSA_PASSWORD = "password";
	public static final String OSA_REGION = "region";
	public static final String OSA_APPLICATION = "application";
	public static final String OSA_AUTH_TYPE = "auth-type";
	public static final String OSA_EXEC_TYPE = "exec-type";

	// FTP related descriptions.
	public static final String FTP = "ftp";
	/**
	 * These strings repeat the datasource attribute names, but they do not collide because each
	 * reader queries attributes only of its own element.
	 */
	public static final String FTP_SOURCE_PASSWORD_MATRIX_KEY = "source-password-matrix-key";
	public static final String FTP_DEST_PASSWORD_MATRIX_KEY = "dest-password-matrix-key";
	public static final String FTP_SOURCE_USE_PASSWORD_MATRIX = "source-use-pwd-matrix";
	public static final String FTP_DEST_USE_PASSWORD_MATRIX = "dest-use-pwd-matrix";
	public static final String FTP_SOURCE_ENCKEY = "source-enckey";
	public static final String FTP_ENCKEY_MATRIX_KEY = "source-enckey-matrix-key";
	public static final String FTP_SOURCE_PORT = "source-port";
	public static final String FTP_SOURCE_URL = "source-url";
	public static final String FTP_SOURCE_USER_ID = "source-userid";
	public static final String FTP_SOURCE_PASSWORD = "source-password";
	public static final String FTP_DEST_PORT = "dest-port";
	public static final String FTP_DEST_URL = "dest-url";
	public static final String FTP_DEST_USER_ID = "dest-userid";
	public static final String FTP_DEST_PASSWORD = "dest-password";
	public static final String FTP_LOCAL_DOWNLOAD_DIRECTORY = "local-download-directory";
	public static final String FTP_LOCAL_UPLOAD_DIRECTORY = "local-upload-directory";
	public static final String FTP_REMOTE_DOWNLOAD_DIRECTORY = "remote-download-directory";
	public static final String FTP_REMOTE_UPLOAD_DIRECTORY = "remote-upload-directory";
	public static final String FTP_ARCHIVE_DIRECTORY = "archive-directory";

	// Email related descriptions.
	public static final String EMAIL = "email";
	/**
	 * These are attributes of the first email element. DEBUG turns debug on only when its value
	 * equals "true", ignoring case.
	 */
	public static final String HOST = "host";
	public static final String FROM = "from";
	public static final String CC = "cc";
	public static final String TO = "to";
	public static final String SUBJECT = "subject";
	public static final String DEBUG = "debug";

	// Report Source related descriptions.
	public static final String REPORTSOURCE = "reportsource";
	/**
	 * REPORT_USER_ID and REPORT_PASSWORD share their strings with the osa constants and are kept
	 * apart by the element they are read from.
	 */
	public static final String FILE_FORMAT = "file-format";
	public static final String REPORT_URL = "url";
	public static final String VOLUME = "volume";
	public static final String REPORT_USER_ID = "userid";
	public static final String REPORT_PASSWORD = "password";
	public static final String INPUT_FILE_NAME = "input-file-name";
	public static final String OUTPUT_FILE_NAME = "output-file-name";
	public static final String DOWNLOAD_DIRECTORY = "download-directory";
	public static final String UPLOAD_DIRECTORY = "upload-directory";
	public static final String OUTPUT_FOLDER = "output-folder";
	public static final String INPUT_FOLDER = "input-folder";

	// Schedule related descriptions.
	public static final String SCHEDULE = "schedule";
	/**
	 * The schedule values are stored exactly as written, and no time parsing happens in this
	 * class.
	 */
	public static final String MINUTES_FROM_MIDNIGHT = "minutes-from-midnight";
	public static final String START_TIME = "start-time";
	public static final String END_TIME = "end-time";

	// Parameter related descriptions.
	public static final String PARAMS = "params";
	/**
	 * The params element wraps param elements, and each param carries its name and value as
	 * attributes rather than as text.
	 */
	public static final String PARAM = "param";
	public static final String PARAM_NAME = "name";
	public static final String PARAM_VALUE = "value";

	// Logging related descriptions.
	public static final String LOGGING = "logging";
	/**
	 * This is the only attribute read from the logging element.
	 */
	public static final String PROPERTIES_FILE_PATH = "properties-file-path";

	/*
	 * This method returns the Config Object containing the program startup
	 * details read from the given configuration file
	 * 
	 * @param String
	 * 
	 * @return Config
	 */
	public static Config getConfig(String configFileName) {

		// getElementsByTagName searches all descendants of this root, so each reader below finds
		// its section element at any nesting depth, in document order.
		Document doc = XmlUtil.loadDocumentFromURL(configFileName);
		Element rootElement = doc.getDocumentElement();

		Config config = new Config();

		// The application section is always filled from root attributes. Every other section is
		// built even when its element is missing.
		AppConfig appConfig = getAppConfig(rootElement);
		config.setAppConfig(appConfig);

		DatasourceConfig dscConfig = getDatasourceConfig(rootElement);
		config.setDatasourceConfig(dscConfig);

		OsaConfig osaConfig = getOsaConfig(rootElement);
		config.setOsaConfig(osaConfig);

		FtpConfig ftpConfig = getFtpConfig(rootElement);
		config.setFtpConfig(ftpConfig);

		ReportsourceConfig rptConfig = getReportsourceConfig(rootElement);
		config.setReportsourceConfig(rptConfig);

		EmailConfig mailConfig = getEmailConfig(rootElement);
		config.setEmailConfig(mailConfig);

		ScheduleConfig schdConfig = getScheduleConfig(rootElement);
		config.setScheduleConfig(schdConfig);

		LoggingConfig logConfig = getLoggingConfig(rootElement);
		config.setLoggingConfig(logConfig);

		// The map is raw, and both its keys and values are the String attributes of param
		// elements.
		Map paramMap = getParameterMap(rootElement);
		config.setParameterMap(paramMap);
		
		return config;
	}

	/**
	 * Builds a name-to-value map from the param elements inside the first params element, sorted
	 * by name because a TreeMap is used. A repeated name replaces the earlier value: params a=1,
	 * b=2, a=3 in that order give {a=3, b=2}. If either lookup finds nothing, it returns the empty
	 * map rather than null.
	 */
	private static Map getParameterMap(Element rootElement) {
		Map paramMap = new TreeMap();

		NodeList paramsNodeList = rootElement.getElementsByTagName(PARAMS);
		if (paramsNodeList.getLength() < 1) {
			return paramMap;
		}
		Element paramsElement = (Element) paramsNodeList.item(FIRST);
		// The variable is reused for the second lookup, which is scoped to the first params
		// element but still reaches param elements nested at any depth inside it.
		paramsNodeList = paramsElement.getElementsByTagName(PARAM);
		if (paramsNodeList.getLength() < 1) {
			return paramMap;
		}
		for (int i = 0; i < paramsNodeList.getLength(); i++) {
			Node node = paramsNodeList.item(i);
			if (node != null && node instanceof Element) {
				Element paramElement = (Element) node;
				// Under DOM an absent attribute is returned as an empty string, so a param missing
				// its name or value is still stored, with an empty string in that place.
				String name = paramElement.getAttribute(PARAM_NAME);
				String value = paramElement.getAttribute(PARAM_VALUE);
				if (name != null && value != null) {
					paramMap.put(name, value);
				}
			}
		}
		return paramMap;
	}

	/**
	 * Copies the first osa element's attributes into an OsaConfig, or returns an empty OsaConfig
	 * when no osa element exists.
	 */
	private static OsaConfig getOsaConfig(Element rootElement) {

		NodeList osaNodeList = rootElement.getElementsByTagName(OSA);
		if (osaNodeList.getLength() < 1) {
			return new OsaConfig();
		}
		Element osaElement = (Element) osaNodeList.item(FIRST);

		OsaConfig osaConfig = new OsaConfig();
		osaConfig.setBaseUrl(osaElement.getAttribute(OSA_URL));
		osaConfig.setUserid(osaElement.getAttribute(OSA_USER_ID));
		osaConfig.setUsePasswordMatrixKey(osaElement.getAttribute(OSA_USE_PASSWORD_MATRIX));
		osaConfig.setPasswordMatrixKey(osaElement.getAttribute(OSA_PASSWORD_MATRIX_KEY));
		// This is called only after the matrix flag and matrix key are stored. When the flag is
		// off, whatever it set is replaced just below by the element's password attribute.
		osaConfig.setPassword();
		// Without the password matrix the element's own password attribute is used.
		if (!osaConfig.isUsePasswordMatrixKey()) {
			osaConfig.setPassword(osaElement.getAttribute(OSA_PASSWORD));
		}
		osaConfig.setRegion(osaElement.getAttribute(OSA_REGION));
		osaConfig.setApplication(osaElement.getAttribute(OSA_APPLICATION));
		osaConfig.setAuthType(osaElement.getAttribute(OSA_AUTH_TYPE));
		osaConfig.setExecType(osaElement.getAttribute(OSA_EXEC_TYPE));
		return osaConfig;
	}

	/**
	 * Copies the source and destination connection attributes of the first datasource element.
	 * Each value, including the pool sizes and the wait, is passed on as the raw attribute string.
	 */
	private static DatasourceConfig getDatasourceConfig(Element rootElement) {

		NodeList dscNodeList = rootElement.getElementsByTagName(DATASOURCE);
		if (dscNodeList.getLength() < 1) {
			return new DatasourceConfig();
		}
		Element dscElement = (Element) dscNodeList.item(FIRST);

		DatasourceConfig dscConfig = new DatasourceConfig();
		dscConfig.setSourceUrl(dscElement.getAttribute(SOURCE_URL));
		dscConfig.setSourceDriver(dscElement.getAttribute(SOURCE_DRIVER));
		dscConfig.setSourceUserId(dscElement.getAttribute(SOURCE_USER_ID));
		dscConfig.setSourcePassword(dscElement.getAttribute(SOURCE_PASSWORD));
		dscConfig.setSourcePasswordMatrixKey(dscElement.getAttribute(SOURCE_PASSWORD_MATRIX_KEY));
		dscConfig.setUseSourcePasswordMatrixKey(dscElement.getAttribute(SOURCE_USE_PASSWORD_MATRIX));
		dscConfig.setSourceMaxActive(dscElement.getAttribute(SOURCE_MAX_ACTIVE));
		dscConfig.setSourceMinIdle(dscElement.getAttribute(SOURCE_MIN_IDLE));
		dscConfig.setSourceMaxIdle(dscElement.getAttribute(SOURCE_MAX_IDLE));
		dscConfig.setSourceMaxWait(dscElement.getAttribute(SOURCE_MAX_WAIT));
		dscConfig.setDestUrl(dscElement.getAttribute(DEST_URL));
		dscConfig.setDestDriver(dscElement.getAttribute(DEST_DRIVER));
		dscConfig.setDestUserId(dscElement.getAttribute(DEST_USER_ID));
		dscConfig.setDestPassword(dscElement.getAttribute(DEST_PASSWORD));
		dscConfig.setDestPasswordMatrixKey(dscElement.getAttribute(DEST_PASSWORD_MATRIX_KEY));
		dscConfig.setUseDestPasswordMatrixKey(dscElement.getAttribute(DEST_USE_PASSWORD_MATRIX));
		dscConfig.setDestMaxActive(dscElement.getAttribute(DEST_MAX_ACTIVE));
		dscConfig.setDestMinIdle(dscElement.getAttribute(DEST_MIN_IDLE));
		dscConfig.setDestMaxIdle(dscElement.getAttribute(DEST_MAX_IDLE));
		dscConfig.setDestMaxWait(dscElement.getAttribute(DEST_MAX_WAIT));
		return dscConfig;
	}

	/**
	 * Follows the same first-match pattern as the other readers, and an ftp element that is absent
	 * yields an empty FtpConfig. Ports and both matrix flags arrive as raw strings.
	 */
	private static FtpConfig getFtpConfig(Element rootElement) {
		NodeList ftpNodeList = rootElement.getElementsByTagName(FTP);
		if (ftpNodeList.getLength() < 1) {
			return new FtpConfig();
		}
		Element ftpElement = (Element) ftpNodeList.item(FIRST);
		FtpConfig ftpConfig = new FtpConfig();
		ftpConfig.setSourceUrl(ftpElement.getAttribute(FTP_SOURCE_URL));
		ftpConfig.setSourcePort(ftpElement.getAttribute(FTP_SOURCE_PORT));
		ftpConfig.setSourceUserId(ftpElement.getAttribute(FTP_SOURCE_USER_ID));
		ftpConfig.setSourcePassword(ftpElement.getAttribute(FTP_SOURCE_PASSWORD));
		ftpConfig.setDestUrl(ftpElement.getAttribute(FTP_DEST_URL));
		ftpConfig.setDestPort(ftpElement.getAttribute(FTP_DEST_PORT));
		ftpConfig.setDestUserId(ftpElement.getAttribute(FTP_DEST_USER_ID));
		ftpConfig.setDestPassword(ftpElement.getAttribute(FTP_DEST_PASSWORD));
		ftpConfig.setLocalDownloadDirectory(ftpElement.getAttribute(FTP_LOCAL_DOWNLOAD_DIRECTORY));
		ftpConfig.setLocalUploadDirectory(ftpElement.getAttribute(FTP_LOCAL_UPLOAD_DIRECTORY));
		ftpConfig.setRemoteDownloadDirectory(ftpElement.getAttribute(FTP_REMOTE_DOWNLOAD_DIRECTORY));
		ftpConfig.setRemoteUploadDirectory(ftpElement.getAttribute(FTP_REMOTE_UPLOAD_DIRECTORY));
		ftpConfig.setArchiveDirectory(ftpElement.getAttribute(FTP_ARCHIVE_DIRECTORY));
		ftpConfig.setSourcePasswordMatrixKey(ftpElement.getAttribute(FTP_SOURCE_PASSWORD_MATRIX_KEY));
		ftpConfig.setDestPasswordMatrixKey(ftpElement.getAttribute(FTP_DEST_PASSWORD_MATRIX_KEY));
		ftpConfig.setUseSourcePasswordMatrixKey(ftpElement.getAttribute(FTP_SOURCE_USE_PASSWORD_MATRIX));
		ftpConfig.setUseDestPasswordMatrixKey(ftpElement.getAttribute(FTP_DEST_USE_PASSWORD_MATRIX));
		ftpConfig.setSourceEnckey(ftpElement.getAttribute(FTP_SOURCE_ENCKEY));
		ftpConfig.setSourceEnckeyMatrixKey(ftpElement.getAttribute(FTP_ENCKEY_MATRIX_KEY));
		return ftpConfig;
	}

	/**
	 * Unlike the other readers, there is no lookup and no empty fallback. The root element's
	 * attributes are always copied, so any absent ones arrive as empty strings.
	 */
	private static AppConfig getAppConfig(Element rootElement) {

		AppConfig appConfig = new AppConfig();
		appConfig.setId(rootElement.getAttribute(APP_ID));
		appConfig.setName(rootElement.getAttribute(APP_NAME));
		appConfig.setEnvironment(rootElement.getAttribute(ENVIRONMENT));
		appConfig.setHomeDirectory(rootElement.getAttribute(HOME_DIRECTORY));
		appConfig.setConfDirectory(rootElement.getAttribute(CONF_DIRECTORY));
		appConfig.setDataDirectory(rootElement.getAttribute(DATA_DIRECTORY));
		appConfig.setLogDirectory(rootElement.getAttribute(LOG_DIRECTORY));
		appConfig.setLibDirectory(rootElement.getAttribute(LIB_DIRECTORY));
		appConfig.setExeDirectory(rootElement.getAttribute(EXE_DIRECTORY));
		appConfig.setTempDirectory(rootElement.getAttribute(TEMP_DIRECTORY));
		appConfig.setScriptDirectory(rootElement.getAttribute(SCRIPT_DIRECTORY));
		return appConfig;
	}

	/**
	 * Reads the first reportsource element, or returns an empty ReportsourceConfig when none
	 * exists. Every attribute, including file names and folders, is copied as written.
	 */
	private static ReportsourceConfig getReportsourceConfig(Element rootElement) {

		NodeList rptNodeList = rootElement.getElementsByTagName(REPORTSOURCE);
		if (rptNodeList.getLength() < 1) {
			return new ReportsourceConfig();
		}
		Element rptElement = (Element) rptNodeList.item(FIRST);

		ReportsourceConfig rptConfig = new ReportsourceConfig();

		rptConfig.setUrl(rptElement.getAttribute(REPORT_URL));
		rptConfig.setVolume(rptElement.getAttribute(VOLUME));
		rptConfig.setUserId(rptElement.getAttribute(REPORT_USER_ID));
		rptConfig.setPassword(rptElement.getAttribute(REPORT_PASSWORD));
		rptConfig.setFileFormat(rptElement.getAttribute(FILE_FORMAT));
		rptConfig.setInputFileName(rptElement.getAttribute(INPUT_FILE_NAME));
		rptConfig.setOutputFileName(rptElement.getAttribute(OUTPUT_FILE_NAME));
		rptConfig.setDownloadDirectory(rptElement.getAttribute(DOWNLOAD_DIRECTORY));
		rptConfig.setUploadDirectory(rptElement.getAttribute(UPLOAD_DIRECTORY));
		rptConfig.setOutputFolder(rptElement.getAttribute(OUTPUT_FOLDER));
		rptConfig.setInputFolder(rptElement.getAttribute(INPUT_FOLDER));
		return rptConfig;
	}

	private static EmailConfig getEmailConfig(Element rootElement) {
		NodeList mailNodeList = rootElement.getElementsByTagName(EMAIL);
		if (mailNodeList.getLength() < 1) {
			return new EmailConfig();
		}
		Element mailElement = (Element) mailNodeList.item(FIRST);
		EmailConfig mailConfig = new EmailConfig();
		mailConfig.setHost(mailElement.getAttribute(HOST));
		mailConfig.setFrom(mailElement.getAttribute(FROM));
		mailConfig.setTo(mailElement.getAttribute(TO));
		mailConfig.setCc(mailElement.getAttribute(CC));
		mailConfig.setSubject(mailElement.getAttribute(SUBJECT));
		// An absent debug attribute yields an empty string, so the test below runs without a null
		// check and leaves debug off. Any case of "true", such as "TRUE", turns it on.
		String debug = mailElement.getAttribute(DEBUG);
		if (debug.equalsIgnoreCase("true")) {
			mailConfig.setDebug();
		}
		return mailConfig;
	}

	/**
	 * Returns an empty LoggingConfig when no logging element exists. Otherwise it copies only the
	 * properties file path.
	 */
	private static LoggingConfig getLoggingConfig(Element rootElement) {
		NodeList logNodeList = rootElement.getElementsByTagName(LOGGING);
		if (logNodeList.getLength() < 1) {
			return new LoggingConfig();
		}
		Element logElement = (Element) logNodeList.item(FIRST);
		LoggingConfig logConfig = new LoggingConfig();
		logConfig.setPropertiesFilePath(logElement.getAttribute(PROPERTIES_FILE_PATH));
		return logConfig;
	}

	/**
	 * Returns an empty ScheduleConfig when no schedule element exists. The minutes value and both
	 * times are stored as raw strings.
	 */
	private static ScheduleConfig getScheduleConfig(Element rootElement) {
		NodeList schdNodeList = rootElement.getElementsByTagName(SCHEDULE);
		if (schdNodeList.getLength() < 1) {
			return new ScheduleConfig();
		}
		Element schdElement = (Element) schdNodeList.item(FIRST);
		ScheduleConfig schdConfig = new ScheduleConfig();
		schdConfig.setMinutesFromMidnight(schdElement.getAttribute(MINUTES_FROM_MIDNIGHT));
		schdConfig.setStartTime(schdElement.getAttribute(START_TIME));
		schdConfig.setEndTime(schdElement.getAttribute(END_TIME));
		return schdConfig;
	}

	/*
	 * Loads a fixed configuration file and logs the resulting Config object.
	 * 
	 * @param args As received by the main method (not used)
	 */
	public static void main(String[] args) {

		// This is an absolute path with its backslashes doubled for Java string escaping, and it
		// is passed to getConfig unchanged.
		String configFileName = "C:\\clearcase\\dev\\devuser_CommonUtilities\\CommonUtil\\CommonUtils\\config\\app_conf.xml";

		Config config = ConfigDAO.getConfig(configFileName);

		// Log4j renders the Config through its toString, and only when debug level is enabled for
		// this logger.
		logger.debug(config);
	}

	/**
	 * Every section reader uses this index to pick the first matching element. Because the field
	 * is not final, reassigning it changes which match all the readers take.
	 */
	public static int FIRST = 0;

}
