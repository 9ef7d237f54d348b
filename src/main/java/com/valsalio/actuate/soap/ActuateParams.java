/*
 * Carries the settings for one request: ActuateUtil's factory methods read them to build SOAP
 * requests, and ActuateControl.getContent reads the download directory and content file name. Each
 * field has a plain getter and setter, and several defaults change what the built requests
 * contain.
 */
package com.valsalio.actuate.soap;

import com.actuate.schemas.ArrayOfParameterValue;
import com.actuate.schemas.ArrayOfPermission;

public class ActuateParams {

	/**
	 * Sent as the file name in ACL, details, job and report requests, with objectId sent beside
	 * it.
	 */
	private String inputFileName;
	/**
	 * A null value makes createExecuteReport skip saving output; createSubmitJob uses it as the
	 * new file's name.
	 */
	private String outputFileName;
	/**
	 * Joined to downloadDirectory by saveAttachment with no separator added.
	 */
	private String contentFileName;
	private String objectId;
	private String objectName;
	private String fileFormat;
	/**
	 * Needs its own trailing separator when set, since saveAttachment concatenates it with the
	 * content file name.
	 */
	private String downloadDirectory;
	/**
	 * Passed unchanged to both job and report requests.
	 */
	private ArrayOfParameterValue paramValues;
	/**
	 * Becomes the ACL of a submitted job's output file.
	 */
	private ArrayOfPermission acl;
	/**
	 * When null, createSubmitJob uses "Submit Job" and createExecuteReport uses "Execute Report".
	 */
	private String jobName;
	private String workingFolderName;
	/**
	 * Zero or below leaves the job's priority unset.
	 */
	private int priority = 0;
	private String volume;
	private String userId;
	private String password;
	/**
	 * Sent as ReplaceExisting on a submitted job's output file.
	 */
	private boolean replaceExistingReport = true;
	/**
	 * recursive and latestVersionOnly go to SelectFiles unchanged.
	 */
	private boolean recursive = false;
	private boolean latestVersionOnly = true;
	/**
	 * Zero or below leaves the search's fetch size unset.
	 */
	private int fetchSize = 0;

	public String getInputFileName() {
		return inputFileName;
	}

	public void setInputFileName(String fileName) {
		this.inputFileName = fileName;
	}

	public String getOutputFileName() {
		return this.outputFileName;
	}

	public void setOutputFileName(String fileName) {
		this.outputFileName = fileName;
	}

	public String getContentFileName() {
		return this.contentFileName;
	}

	public void setContentFileName(String fileName) {
		this.contentFileName = fileName;
	}

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String id) {
		this.objectId = id;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String name) {
		this.objectName = name;
	}

	public String getFileFormat() {
		return fileFormat;
	}

	public void setFileFormat(String format) {
		this.fileFormat = format;
	}
	public String getDownloadDirectory() {
		return downloadDirectory;
	}

	public void setDownloadDirectory(String dir) {
		this.downloadDirectory = dir;
	}

	public ArrayOfParameterValue getParameterValues() {
		return paramValues;
	}
	public void setParameterValues(ArrayOfParameterValue arrayOfParameterValue) {
		paramValues = arrayOfParameterValue;
	}
	public ArrayOfPermission getAcl() {
		return this.acl;
	}
	public void setAcl(ArrayOfPermission permissions) {
		this.acl = permissions;
	}
	public String getJobName() {
		return this.jobName;
	}
	public void setJobName(String name) {
		this.jobName = name;
	}
	public String getWorkingFolderName() {
		return this.workingFolderName;
	}
	public void setWorkingFolderName(String name) {
		this.workingFolderName = name;
	}
	public int getPriority() {
		return this.priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
	public String getPassword() {
		return password;
	}
	public String getUserId() {
		return this.userId;
	}
	public String getVolume() {
		return this.volume;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setVolume(String volume) {
		this.volume = volume;
	}
	public boolean isReplaceExistingReport() {
		return replaceExistingReport;
	}
	public void setReplaceExistingReport(boolean replaceExistingReport) {
		this.replaceExistingReport = replaceExistingReport;
	}
	public boolean isRecursive() {
		return recursive;
	}
	public void setRecursive(boolean recursive) {
		this.recursive = recursive;
	}
	public boolean isLatestVersionOnly() {
		return latestVersionOnly;
	}
	public void setLatestVersionOnly(boolean latestVersionOnly) {
		this.latestVersionOnly = latestVersionOnly;
	}
	public int getFetchSize() {
		return fetchSize;
	}
	public void setFetchSize(int fetchSize) {
		this.fetchSize = fetchSize;
	}
}
