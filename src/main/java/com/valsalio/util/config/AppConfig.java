/*
 * Holds an application's identity and its directory layout as strings. The home directory is
 * normalized when it is set, while each child directory is stored as given and resolved against
 * the home directory every time its getter runs, so the setters can be called in any order. The
 * two private helpers do the resolving: correctChildDirectory picks the case and correctDirectory
 * trims the path and adds a trailing separator.
 */
package com.valsalio.util.config;

import com.valsalio.util.StringUtil;

import java.io.File;

public class AppConfig {
  private String id;  // application identifier
  private String name;  // application name
  private String environment;  // application enviroment type
  private String homeDirectory;
  private String confDirectory;
  private String dataDirectory;
  private String logDirectory;
  private String libDirectory;
  private String exeDirectory;
  private String tempDirectory;
  private String scriptDirectory;

  public AppConfig() {
  }

  public String getId() {
    return this.id;
  }

  public void setId(String appId) {
    this.id=appId;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String appName) {
    this.name=appName;
  }

  public String getEnvironment() {
    return this.environment;
  }

   public void setEnvironment(String env) {
     this.environment = env;
   }

  public String getHomeDirectory() {
    return this.homeDirectory;
  }

   /**
    * Normalized once here so correctChildDirectory can append a child name directly; for example "
    * /opt/app " becomes "/opt/app/" where the separator is "/", and blank or null input stores "".
    */
   public void setHomeDirectory(String directory) {
     this.homeDirectory = correctDirectory(directory);
   }

  /**
   * Child getters resolve on each read, so a later setHomeDirectory changes what they return.
   */
  public String getConfDirectory() {
    return correctChildDirectory(this.confDirectory);
  }

   public void setConfDirectory(String directory) {
     this.confDirectory = directory;
   }

  public String getDataDirectory() {
    return correctChildDirectory(this.dataDirectory);
  }

  public void setDataDirectory(String directory) {
    this.dataDirectory = directory;
  }

  public String getLogDirectory() {
    return correctChildDirectory(this.logDirectory);
  }

  public void setLogDirectory(String directory) {
    this.logDirectory = directory;
  }

  public String getLibDirectory() {
    return correctChildDirectory(this.libDirectory);
  }

  public void setLibDirectory(String directory) {
    this.libDirectory = directory;
  }

  public String getExeDirectory() {
    return correctChildDirectory(this.exeDirectory);
  }

  public void setExeDirectory(String directory) {
    this.exeDirectory = directory;
  }

  public String getTempDirectory() {
    return correctChildDirectory(this.tempDirectory);
  }

  public void setTempDirectory(String directory) {
    this.tempDirectory = directory;
  }

  public String getScriptDirectory() {
    return correctChildDirectory(this.scriptDirectory);
  }

  public void setScriptDirectory(String directory) {
    this.scriptDirectory = directory;
  }
//*************************************************************************************
//************************** Private Methods ******************************************
//*************************************************************************************
  private String correctChildDirectory(String childDir) {
    // Cases are tried in order: an empty child gives "", a missing home returns the child as
    // stored, a child that already contains File.separator is returned unchanged with no trailing
    // separator added, and otherwise the normalized child is appended; with home "/opt/app/" the
    // child "logs" gives "/opt/app/logs/".
    if (StringUtil.isEmpty(childDir)) {
      return "";
    } else if (StringUtil.isEmpty(this.homeDirectory)) {
      return childDir;
    } else if (childDir.indexOf(File.separator)!=-1) {
      return childDir;
    } else {
      return this.homeDirectory+correctDirectory(childDir);
    }
  }

  /**
   * The null check runs before trim so trim is never called on null; a non-blank path is trimmed,
   * passed to StringUtil.replaceAll to turn each pair of backslashes into one, then given a
   * trailing File.separator unless it already ends with one.
   */
  private String correctDirectory(String dir) {
    if (dir==null || dir.trim().equals("")) {
      return "";
    } else {
    // reformat input string making sure it ends with the file separator
      String directory = StringUtil.replaceAll(dir.trim(),"\\\\","\\");
      if (!directory.endsWith(File.separator)) {
        directory=directory+File.separator;
      }
      return directory;
    }
  }



}
