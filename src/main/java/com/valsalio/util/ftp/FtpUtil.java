/*
 * Wraps one Apache Commons Net FTPClient whose host, credentials, directory and file names come
 * from an FtpParams object read at call time. The expected order is connect, then login, then
 * directory, listing and transfer calls, then disconnect; each step returns a result rather than
 * throwing. Most operations send one command, log the reply text and judge success by whether the
 * reply code is a positive completion (2xx). Every operation except getFileSeparator logs an
 * IOException and closes the connection.
 */
package com.valsalio.util.ftp;

import com.valsalio.util.FileUtil;
import com.valsalio.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.log4j.Logger;

public class FtpUtil {
	public static Logger logger = Logger.getLogger(FtpUtil.class);

	/**
	 * The same object getFtpParams returns, so changes made through it affect the next call that
	 * reads it.
	 */
	private FtpParams params;
	/**
	 * Created once per instance and reused across connect and disconnect cycles.
	 */
	private FTPClient ftp;
	
	public FtpUtil(FtpParams params) {
		this.params = params;
		ftp = new FTPClient();
	}

	/**
	 * Connect to host server
	 * @return
	 */
	public boolean connect() {
		boolean success = false;
		
		try {
			int port = params.getPort();
			String hostName = params.getHostName();

			// A port of zero or below falls back to the client's default FTP port.
			if (port > 0) {
				ftp.connect(hostName, port);
			} else {
				ftp.connect(hostName);
			}

			logger.debug("Connecting to " + hostName + "...");
			logger.debug(ftp.getReplyString());

			// After connection attempt, you should check the reply code to
			// verify success.
			int reply = ftp.getReplyCode();

			// A TCP connect can succeed while the server's greeting refuses service, so the reply
			// code decides: 220 counts as success, while 421 closes the socket and returns false.
			if (!FTPReply.isPositiveCompletion(reply)) {
				success = false;
				ftp.disconnect();
				logger.debug("FTP server refused connection.");
			} else {
				success = true;
			}
		} catch (IOException e) {
			logger.error(StringUtil.stackTraceToString(e));
			
			if (ftp.isConnected()) {
				disconnect();
			}
		}

		return success;
	}

	/**
	 * Login
	 * @return
	 */
	public boolean login() {
		boolean success = false;

		try {
			String userName = params.getUserName();
			String password = params.getPassword();

			// The boolean from login is ignored and the reply code checked below decides instead,
			// e.g. 230 succeeds and 530 fails; a refused login leaves the connection open.
			ftp.login(userName, password);

			logger.debug("Logging in to the FTP server...");
			logger.debug(ftp.getReplyString());

			// After connection attempt, you should check the reply code to
			// verify success.
			int reply = ftp.getReplyCode();

			if (!FTPReply.isPositiveCompletion(reply)) {
				success = false;
				logger.debug("FTP server refused to log you in.");
			} else {
				success = true;
			}
		} catch (IOException e) {
			logger.error(StringUtil.stackTraceToString(e));

			if (ftp.isConnected()) {
				disconnect();
			}
		}

		return success;
	}

	/**
	 * Change working directory
	 * @return
	 */
	public boolean changeDirectory() {
		boolean success = false;

		try {
			// Uses the directory from params, unlike the overload that takes the path as an
			// argument; a reply of 250 counts as success.
			String directory = params.getRemoteDirectory();
			ftp.changeWorkingDirectory(directory);

			logger.debug("Changing directory to " + directory + "...");
			logger.debug(ftp.getReplyString());

			// After connection attempt, you should check the reply code to
			// verify success.
			int reply = ftp.getReplyCode();

			if (!FTPReply.isPositiveCompletion(reply)) {
				success = false;
				logger
						.debug("FTP server refused to change working directory.");
			} else {
				success = true;
			}
		} catch (IOException e) {
			logger.error(StringUtil.stackTraceToString(e));

			if (ftp.isConnected()) {
				disconnect();
			}
		}

		return success;
	}

	public boolean changeToParentDirectory() {
		boolean success = false;

		try {
			ftp.changeToParentDirectory();

			logger.debug("Changing to parent directory...");
			logger.debug(ftp.getReplyString());

			// After connection attempt, you should check the reply code to
			// verify success.
			int reply = ftp.getReplyCode();

			if (!FTPReply.isPositiveCompletion(reply)) {
				success = false;
				logger
						.debug("FTP server refused to change to parent directory.");
			} else {
				success = true;
			}
		} catch (IOException e) {
			logger.error(StringUtil.stackTraceToString(e));

			if (ftp.isConnected()) {
				disconnect();
			}
		}

		return success;
	}

	public boolean changeDirectory(String pathname) {
		boolean success = false;

		try {
			ftp.changeWorkingDirectory(pathname);

			logger.debug("Changing directory to " + pathname + "...");
			logger.debug(ftp.getReplyString());

			// After connection attempt, you should check the reply code to
			// verify success.
			int reply = ftp.getReplyCode();

			if (!FTPReply.isPositiveCompletion(reply)) {
				success = false;
				logger
						.debug("FTP server refused to change working directory.");
			} else {
				success = true;
			}
		} catch (IOException e) {
			logger.error(StringUtil.stackTraceToString(e));

			if (ftp.isConnected()) {
				disconnect();
			}
		}

		return success;
	}

	public boolean makeDirectory(String path) {
		boolean success = false;

		try {
			// The reply code, e.g. 257 for a created directory, decides success.
			ftp.makeDirectory(path);

			logger.debug("Making new directory: " + path + "...");
			logger.debug(ftp.getReplyString());

			// After connection attempt, you should check the reply code to
			// verify success.
			int reply = ftp.getReplyCode();

			if (!FTPReply.isPositiveCompletion(reply)) {
				success = false;
				logger.debug("FTP server refused to make new directory.");
			} else {
				success = true;
			}
		} catch (IOException e) {
			logger.error(StringUtil.stackTraceToString(e));

			if (ftp.isConnected()) {
				disconnect();
			}
		}

		return success;
	}

	public boolean renameFile(String from, String to) {
		boolean success = false;

		try {
			// Renaming takes two commands; the reply code read below belongs to whichever was sent
			// last, so a refused source name and a refused target name both give false.
			ftp.rename(from, to);

			logger.debug("Renaming " + from + " to " + to + "...");
			logger.debug(ftp.getReplyString());

			// After connection attempt, you should check the reply code to
			// verify success.
			int reply = ftp.getReplyCode();

			if (!FTPReply.isPositiveCompletion(reply)) {
				success = false;
				logger.debug("FTP server refused to rename file.");
			} else {
				success = true;
			}
		} catch (IOException e) {
			logger.error(StringUtil.stackTraceToString(e));

			if (ftp.isConnected()) {
				disconnect();
			}
		}

		return success;
	}
	
	public String[] listFileNames() {
		boolean success = false;
		String[] names = new String[0];	
		try {
            // The result is never null: a null listing or an IOException leaves the empty array,
            // so an empty directory and a failed listing look the same to the caller; the reply
            // check only affects logging.
            String[] listed = ftp.listNames();
            // listNames() returns null when the listing fails
            if (listed != null) {
                names = listed;
            }

            logger.debug("list file names. Total files: " + names.length);
            logger.debug(ftp.getReplyString());

            // After connection attempt, you should check the reply code to
            // verify success.
            int reply = ftp.getReplyCode();

            if (!FTPReply.isPositiveCompletion(reply)) {
            	success = false;
                logger.debug("FTP server refused to list file names.");
            } else {
            	success = true;
            }
        } catch (IOException e) {
            logger.error(StringUtil.stackTraceToString(e));

            if (ftp.isConnected()) {
                disconnect();
            }
        }
		
		return names;
	}

	public boolean getFile() {
		boolean success = false;
		FileOutputStream fos = null;

		try {
			String remoteFileName = params.getRemoteFileName();
			String localFileName = params.getLocalFileName();

			// With no local name the file is written under the remote name relative to the JVM's
			// working directory, e.g. ipinfo.txt.
			if (localFileName == null) {
				localFileName = remoteFileName;
			}

			// Binary mode keeps bytes unchanged; ASCII mode could rewrite line endings.
			ftp.setFileType(FTP.BINARY_FILE_TYPE);

			fos = new FileOutputStream(localFileName);

			logger.debug("Retrieving file " + remoteFileName
					+ " from the server...");

			// Success here is the transfer result from retrieveFile, not a separate reply-code
			// check.
			success = ftp.retrieveFile(remoteFileName, fos);

			logger.debug(ftp.getReplyString());

			// The stream is closed before the delete below so the file is no longer held open.
			fos.flush();
			fos.close();

			if (!success) {
				// FileOutputStream has already created or truncated the local file, so a failed
				// transfer would otherwise leave an empty or partial file.
				new File(localFileName).delete();
				logger.debug("Unable to retrieve file " + remoteFileName
						+ "...");
			}
		} catch (IOException e) {
			logger.error(StringUtil.stackTraceToString(e));
			FileUtil.close(fos);

			if (ftp.isConnected()) {
				disconnect();
			}
		}

		return success;
	}

	/**
	 * Same steps as getFile(), but with both names passed in as arguments.
	 */
	public boolean getFile(String from, String to) {
		boolean success = false;
		FileOutputStream fos = null;

		try {
			String remoteFileName = from;
			String localFileName = to;

			if (localFileName == null) {
				localFileName = remoteFileName;
			}

			ftp.setFileType(FTP.BINARY_FILE_TYPE);

			fos = new FileOutputStream(localFileName);

			logger.debug("Retrieving file " + remoteFileName
					+ " from the server...");

			success = ftp.retrieveFile(remoteFileName, fos);

			logger.debug(ftp.getReplyString());

			fos.flush();
			fos.close();

			if (!success) {
				new File(localFileName).delete();
				logger.debug("Unable to retrieve file " + remoteFileName
						+ "...");
			}
		} catch (IOException e) {
			logger.error(StringUtil.stackTraceToString(e));
			FileUtil.close(fos);

			if (ftp.isConnected()) {
				disconnect();
			}
		}

		return success;
	}

	/**
	 * Store a local file on the FTP server under the file name part of
	 * remoteFileName, or of localFileName if remoteFileName is null.
	 * @param localFileName
	 * @param remoteFileName
	 * @return true on success
	 */
	public boolean storeFile(String localFileName, String remoteFileName) {
		boolean success = false;
		InputStream fis = null;

		try {
			// Only the last path segment is kept, so the file lands in the server's current
			// directory; e.g. with separator '/', 'out/report.csv' becomes 'report.csv'.
			if (remoteFileName == null) {
				remoteFileName = getFileName(localFileName);
			} else {
				remoteFileName = getFileName(remoteFileName);
			}

			ftp.setFileType(FTP.BINARY_FILE_TYPE);

			fis = new FileInputStream(localFileName);

			logger.debug("Storing file " + localFileName
					+ " on the server...");

			success = ftp.storeFile(remoteFileName, fis);

			logger.debug(ftp.getReplyString());

			fis.close();

			if (!success) {
				logger.debug("Unable to store file " + localFileName + "...");
			}
		} catch (IOException e) {
			logger.error(StringUtil.stackTraceToString(e));
			FileUtil.close(fis);

			if (ftp.isConnected()) {
				disconnect();
			}
		}

		return success;
	}

	/**
	 * Returns null when not connected or when the system name request fails; otherwise a backslash
	 * if the name contains 'windows' in any case, e.g. 'Windows_NT', else a slash. An IOException
	 * here is only logged and does not disconnect.
	 */
	public String getFileSeparator() {
		if (!ftp.isConnected()) {
			return null;
		}

		String fileSeparator = null;

		try {
			String systemtype = ftp.getSystemName();
			
			if (systemtype.toLowerCase().indexOf("windows") != -1) {
				fileSeparator = "\\";
			} else {
				fileSeparator = "/";
			}
		} catch (IOException ioe) {
			logger.error(StringUtil.stackTraceToString(ioe));
		}

		return fileSeparator;
	}

	/**
	 * Returns early when already disconnected, so it can be called more than once and from the
	 * error paths above.
	 */
	public void disconnect() {
		if (!ftp.isConnected()) {
			return;
		}

		try {
			ftp.disconnect();
			logger.debug("Disconnected from FTP server...");
		} catch (IOException ioe) {
			logger.error(StringUtil.stackTraceToString(ioe));
		}
	}
	
	public FtpParams getFtpParams() {
		return params;
	}
	
	public FTPClient getFtpClient() {
		return ftp;
	}

	/**
	 * Runs the expected order connect, login, list, disconnect; the boolean results are not
	 * checked, so a failure shows only in the log.
	 */
	public static void main(String[] args) {
		FtpParams params = new FtpParams();
		
		params.setHostName("ftp.example");
		params.setUserName("ftpuser");
		params.setPassword("<PASSWORD>");
		params.setRemoteDirectory("/acri03/cri/appdata/IRR/daily");
		params.setRemoteFileName("ipinfo.txt"); 
		params.setLocalFileName("C:\\ipinfo.txt");
		
		FtpUtil ftp = new FtpUtil(params);
		
		ftp.connect();
		ftp.login();
		ftp.listFileNames();
		ftp.disconnect();
	}
	
	/**
	 * Uses the local File.separator; lastIndexOf gives -1 when none is present, so 'a.txt' stays
	 * whole, '/tmp/a.txt' becomes 'a.txt' on a '/' platform, and a trailing separator yields an
	 * empty name.
	 */
	private String getFileName(String path) {
		int indexOfFileSeparator = path.lastIndexOf(File.separator);

		return path.substring(indexOfFileSeparator + 1);
	}
	
    public boolean isConnected() {
        return ftp.isConnected();
    }
}
