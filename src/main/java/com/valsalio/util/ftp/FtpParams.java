package com.valsalio.util.ftp;

/**
 * Connection and file values for FtpUtil. A port of 0 or less means the default port 21, and a
 * null local file name means the remote file name.
 */
public class FtpParams {

	private String hostName;
	private int port;
	private String userName;
	private String password;
	private String remoteDirectory;
	private String remoteFileName;
	private String localFileName;

	public String getHostName() { return hostName; }
	public void setHostName(String argHostName) { hostName = argHostName; }
	public int getPort() { return port; }
	public void setPort(int argPort) { port = argPort; }
	public String getUserName() { return userName; }
	public void setUserName(String argUserName) { userName = argUserName; }
	public String getPassword() { return password; }
	public void setPassword(String argPassword) { password = argPassword; }
	public String getRemoteDirectory() { return remoteDirectory; }
	public void setRemoteDirectory(String argRemoteDirectory) { remoteDirectory = argRemoteDirectory; }
	public String getRemoteFileName() { return remoteFileName; }
	public void setRemoteFileName(String argRemoteFileName) { remoteFileName = argRemoteFileName; }
	public String getLocalFileName() { return localFileName; }
	public void setLocalFileName(String argLocalFileName) { localFileName = argLocalFileName; }
}
