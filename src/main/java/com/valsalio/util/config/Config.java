/*
 * Gathers one application's settings into a single object: a holder per section (application,
 * logging, data source, ftp, email and others), a sorted map of string parameters and an unsorted
 * map of arbitrary attributes. Callers fill it through the setters, and main shows it being loaded
 * by ConfigDAO.getConfig. toString turns the whole object into a readable report, section by
 * section, skipping any section that was never set, and that report is what the logging calls
 * print.
 */
package com.valsalio.util.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class Config {
  protected static Logger logger = Logger.getLogger(Config.class);
  private OsaConfig osaConfig; 
  private DatasourceConfig datasourceConfig; 
  private FtpConfig ftpConfig; 
  private ReportsourceConfig reportsourceConfig; 
  private EmailConfig emailConfig; 
  private ScheduleConfig scheduleConfig;
  private LoggingConfig loggingConfig; 
  private AppConfig appConfig; 
  /**
   * A TreeMap keeps parameter names sorted, so toString lists them in key order; keys must be
   * mutually comparable, and a null key makes TreeMap throw.
   */
  private Map parameterMap = new TreeMap();  
  /**
   * Attributes are free-form objects that toString never prints; a HashMap accepts a null name.
   */
  private Map attributeMap = new HashMap(); 

  public Config() {
    super();
  }

  public OsaConfig getOsaConfig() {
    return osaConfig; 
  }

  public void setOsaConfig(OsaConfig osaConfig) {
    this.osaConfig = osaConfig; 
  }

  public DatasourceConfig getDatasourceConfig() {
    return datasourceConfig; 
  }

  public void setDatasourceConfig(DatasourceConfig dsConfig) {
    this.datasourceConfig = dsConfig; 
  }

  public ReportsourceConfig getReportsourceConfig() {
    return reportsourceConfig; 
  }

  public void setReportsourceConfig(ReportsourceConfig rsConfig) {
    this.reportsourceConfig = rsConfig; 
  }

  public AppConfig getAppConfig() {
    return appConfig; 
  }

  public void setAppConfig(AppConfig config) {
    this.appConfig = config; 
  }

  public FtpConfig getFtpConfig() {
    return this.ftpConfig; 
  }

  public void setFtpConfig(FtpConfig config) {
    this.ftpConfig = config; 
  }

  public EmailConfig getEmailConfig() {
    return this.emailConfig; 
  }

  public void setEmailConfig(EmailConfig mailConfig) {
    this.emailConfig = mailConfig; 
  }

  public ScheduleConfig getScheduleConfig() {
    return this.scheduleConfig; 
  }

  public void setScheduleConfig(ScheduleConfig config) {
    this.scheduleConfig = config; 
  }

  public LoggingConfig getLoggingConfig() {
    return this.loggingConfig; 
  }

  public void setLoggingConfig(LoggingConfig argLoggingConfig) {
    this.loggingConfig = argLoggingConfig; 
  }

  /**
   * Returns the live map, not a copy, so changes made through it show up in getParameter and
   * toString.
   */
  public Map getParameterMap() {
    return this.parameterMap; 
  }

  /**
   * Replaces the map wholesale; the order in which toString prints parameters then follows
   * whatever map is passed in.
   */
  public void setParameterMap(Map map) {
    this.parameterMap = map; 
  }

  /**
   * Casts the stored value to String; an absent name and a name mapped to null both come back as
   * "", so callers cannot tell them apart.
   */
  public String getParameter(String paramName) {
    String paramValue = (String)parameterMap.get(paramName); 
    if (paramValue != null) {
      return paramValue; 
    } else {
      return ""; 
    }
  }

  /**
   * Overwrites any earlier value stored under the same name.
   */
  public void setParameter(String paramName,String paramValue) {
    parameterMap.put(paramName,paramValue); 
  }

  public void setAttribute(String name,Object value) {
    attributeMap.put(name,value); 
  }

  public Object getAttribute(String name) {
    return attributeMap.get(name); 
  }

  /**
   * Uses "\r\n" whatever the platform. Each section is appended only when its holder is non-null,
   * as a header line, indented name=value lines and a blank line; the application section prints
   * directories resolved through AppConfig's getters, so a child "logs" under home "/opt/app/"
   * shows as "/opt/app/logs/".
   */
  public String toString() {
    StringBuffer sb = new StringBuffer(); 
    String lineSeparator = "\r\n";
    if (appConfig != null) {
      sb.append("application: ").append(lineSeparator);
      sb.append("   id=").append(appConfig.getId()).append(lineSeparator);
      sb.append("   name=").append(appConfig.getName()).append(lineSeparator);
      sb.append("   env=").append(appConfig.getEnvironment()).append(lineSeparator);
      sb.append("   confDirectory=").append(appConfig.getConfDirectory()).append(lineSeparator);
      sb.append("   dataDirectory=").append(appConfig.getDataDirectory()).append(lineSeparator);
      sb.append("   logDirectory=").append(appConfig.getLogDirectory()).append(lineSeparator);
      sb.append(lineSeparator);
    }
    if (loggingConfig != null) {
      sb.append("logging: ").append(lineSeparator);
      sb.append("   propertiesFilePath=").append(loggingConfig.getPropertiesFilePath()).append(lineSeparator);
      sb.append(lineSeparator);
    }
    if (datasourceConfig != null) {
      sb.append("datasource: ").append(lineSeparator);
      sb.append("   sourceDriver=").append(datasourceConfig.getSourceDriver()).append(lineSeparator);
      sb.append("   sourceUrl=").append(datasourceConfig.getSourceUrl()).append(lineSeparator);
      sb.append("   sourceUserid=").append(datasourceConfig.getSourceUserId()).append(lineSeparator);
      sb.append("   destDriver=").append(datasourceConfig.getDestDriver()).append(lineSeparator);
      sb.append("   destUrl=").append(datasourceConfig.getDestUrl()).append(lineSeparator);
      sb.append("   destUserid=").append(datasourceConfig.getDestUserId()).append(lineSeparator);
      sb.append(lineSeparator);
    }
    if (osaConfig != null) {
      sb.append("osa: ").append(lineSeparator);
      sb.append("   baseUrl=").append(osaConfig.getBaseUrl()).append(lineSeparator);
      sb.append("   userid=").append(osaConfig.getUserid()).append(lineSeparator);
      sb.append("   region=").append(osaConfig.getRegion()).append(lineSeparator);
      sb.append("   application=").append(osaConfig.getApplication()).append(lineSeparator);
      sb.append("   authType=").append(osaConfig.getAuthType()).append(lineSeparator);
      sb.append("   execType=").append(osaConfig.getExecType()).append(lineSeparator);
      sb.append(lineSeparator);
    }
    if (ftpConfig != null) {
      sb.append("ftp: ").append(lineSeparator);
      sb.append("   sourcePort=").append(ftpConfig.getSourcePort()).append(lineSeparator);
      sb.append("   sourceUrl=").append(ftpConfig.getSourceUrl()).append(lineSeparator);
      sb.append("   sourceUserid=").append(ftpConfig.getSourceUserId()).append(lineSeparator);
      sb.append("   destPort=").append(ftpConfig.getDestPort()).append(lineSeparator);
      sb.append("   destUrl=").append(ftpConfig.getDestUrl()).append(lineSeparator);
      sb.append("   destUserid=").append(ftpConfig.getDestUserId()).append(lineSeparator);
      sb.append("   localUploadDirectory=").append(ftpConfig.getLocalUploadDirectory()).append(lineSeparator);
      sb.append("   localDownloadDirectory=").append(ftpConfig.getLocalDownloadDirectory()).append(lineSeparator);
      sb.append("   remoteUploadDirectory=").append(ftpConfig.getRemoteUploadDirectory()).append(lineSeparator);
      sb.append("   remoteDownloadDirectory=").append(ftpConfig.getRemoteDownloadDirectory()).append(lineSeparator);
      sb.append("   archiveDirectory=").append(ftpConfig.getArchiveDirectory()).append(lineSeparator);
      sb.append(lineSeparator);
    }
    if (emailConfig != null) {
      sb.append("email: ").append(lineSeparator);
      sb.append("   host=").append(emailConfig.getHost()).append(lineSeparator);
      sb.append("   from=").append(emailConfig.getFrom()).append(lineSeparator);
      sb.append("   to=").append(emailConfig.getTo()).append(lineSeparator);
      sb.append("   cc=").append(emailConfig.getCc()).append(lineSeparator);
      sb.append("   subject=").append(emailConfig.getSubject()).append(lineSeparator);
      sb.append("   debug=").append(emailConfig.debug()).append(lineSeparator);
      sb.append(lineSeparator);
    }
    if (reportsourceConfig != null) {
      sb.append("reportsource: ").append(lineSeparator);
      sb.append("   url=").append(reportsourceConfig.getUrl()).append(lineSeparator);
      sb.append("   volume=").append(reportsourceConfig.getVolume()).append(lineSeparator);
      sb.append("   userid=").append(reportsourceConfig.getUserId()).append(lineSeparator);
      sb.append("   fileFormat=").append(reportsourceConfig.getFileFormat()).append(lineSeparator);
      sb.append("   outputFileName=").append(reportsourceConfig.getOutputFileName()).append(lineSeparator);
      sb.append("   inputFileName=").append(reportsourceConfig.getInputFileName()).append(lineSeparator);
      sb.append("   outputFolder=").append(reportsourceConfig.getOutputFolder()).append(lineSeparator);
      sb.append("   inputFolder=").append(reportsourceConfig.getInputFolder()).append(lineSeparator);
      sb.append("   uploadDirectory=").append(reportsourceConfig.getUploadDirectory()).append(lineSeparator);
      sb.append("   downloadDirectory=").append(reportsourceConfig.getDownloadDirectory()).append(lineSeparator);
      sb.append(lineSeparator);
    }
    if (scheduleConfig != null) {
      sb.append("schedule: ").append(lineSeparator);
      sb.append("   minutesFromMidnight=").append(scheduleConfig.getMinutesFromMidnight()).append(lineSeparator);
      sb.append("   startTime=").append(scheduleConfig.getStartTime()).append(lineSeparator);
      sb.append("   endTime=").append(scheduleConfig.getEndTime()).append(lineSeparator);
      sb.append(lineSeparator);
    }
    // Parameters are listed only when the map exists and holds at least one entry; each value is
    // looked up by its key while walking the key set.
    if (parameterMap != null && parameterMap.size()>0) {
      sb.append("parameters: ").append(lineSeparator);
      Iterator iterator = parameterMap.keySet().iterator(); 
      while (iterator.hasNext()) {
        Object name = iterator.next();
        Object value = parameterMap.get(name);
        sb.append("   ").append(name).append("=").append(value).append(lineSeparator);
      }
      sb.append(lineSeparator);
    }
    // A final blank line ends the report, so a Config with nothing set yields just "\r\n".
    sb.append(lineSeparator);

    return sb.toString(); 
  }

  /**
   * Loads a configuration from a fixed file path, logs it at debug level, then sets a parameter
   * and logs again so the added entry can be seen in the parameters section.
   */
  public static void main(String[] args) {
    String configFileName="C:\\clearcase\\dev\\devuser_CommonUtilities\\CommonUtil\\CommonUtils\\config\\app_conf.xml"; 
    Config config = ConfigDAO.getConfig(configFileName);
    logger.debug(config);

    // In the second dump "name1" appears in its sorted position among the other parameter names,
    // not at the end.
    config.setParameter("name1","VALUE_UNKNOWN"); 
    logger.debug("\r\n\r\n"+config);
  } // end of main

}
