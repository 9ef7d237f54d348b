/*
 * Exercises FtpUtil against an embedded Apache FtpServer. startServer creates a temporary home
 * holding daily/ipinfo.txt, finds a free port and starts a server with one writable user;
 * stopServer stops it after each test. FtpUtil keeps one session, so calls go in order: connect,
 * login, then directory and file operations relative to the current remote directory, then
 * disconnect.
 */
package com.valsalio.util.ftp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.valsalio.util.FileUtil;

/** Apache FtpServer on 127.0.0.1 at a free port, with one user whose home is a new temporary folder. */
public class FtpUtilTest {

	FtpServer server;
	int port;
	File home;

	@Before
	public void startServer() throws Exception {
		home = java.nio.file.Files.createTempDirectory("ftp-home").toFile();
		new File(home, "daily").mkdirs();
		FileUtil.writeToFile(new File(home, "daily/ipinfo.txt").getPath(), "10.0.0.1 host");
		// Port 0 makes the system pick a free port, and the socket is closed so the FTP listener
		// can bind to it.
		ServerSocket socket = new ServerSocket(0);
		port = socket.getLocalPort();
		socket.close();
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(port);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("ftpuser");
		user.setPassword("secret");
		user.setHomeDirectory(home.getAbsolutePath());
		// Write permission lets the user store and rename files and make directories.
		user.setAuthorities(Collections.singletonList((Authority) new WritePermission()));
		factory.getUserManager().save(user);
		server = factory.createServer();
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * These values are the defaults used by the no-argument changeDirectory and getFile calls.
	 */
	FtpParams params(String password) {
		FtpParams params = new FtpParams();
		params.setHostName("127.0.0.1");
		params.setPort(port);
		params.setUserName("ftpuser");
		params.setPassword(password);
		params.setRemoteDirectory("daily");
		params.setRemoteFileName("ipinfo.txt");
		params.setLocalFileName("target/ipinfo.txt");
		return params;
	}

	@Test
	public void transfersFilesAndDirectories() throws Exception {
		FtpUtil ftp = new FtpUtil(params("secret"));
		assertTrue(ftp.connect());
		assertTrue(ftp.login());
		assertTrue(ftp.changeDirectory());
		assertEquals(Arrays.asList(new String[] { "ipinfo.txt" }), Arrays.asList(ftp.listFileNames()));
		assertTrue(ftp.getFile());
		assertEquals("10.0.0.1 host\r\n", FileUtil.getFileContent("target/ipinfo.txt"));
		// Only the last segment of the remote path is used: the copy lands in the current
		// directory, daily, where the rename below finds it.
		assertTrue(ftp.storeFile("target/ipinfo.txt", "/somewhere/copy.txt"));
		assertTrue(ftp.renameFile("copy.txt", "renamed.txt"));
		assertTrue(ftp.getFile("renamed.txt", "target/renamed.txt"));
		assertEquals("10.0.0.1 host\r\n", FileUtil.getFileContent("target/renamed.txt"));
		assertTrue(ftp.changeToParentDirectory());
		assertTrue(ftp.makeDirectory("archive"));
		assertTrue(ftp.changeDirectory("archive"));
		assertEquals(0, ftp.listFileNames().length);
		assertEquals("/", ftp.getFileSeparator());
		// A failed download returns false and leaves no local file behind.
		assertFalse(ftp.getFile("missing.txt", "target/missing.txt"));
		assertFalse(new File("target/missing.txt").exists());
		ftp.disconnect();
		assertFalse(ftp.isConnected());
		// The directory made over FTP exists in the server's home on disk, beside daily.
		assertTrue(new File(home, "archive").isDirectory());
	}

	@Test
	public void refusesAWrongPassword() {
		FtpUtil ftp = new FtpUtil(params("wrong"));
		// connect succeeds without credentials; only login checks the password.
		assertTrue(ftp.connect());
		assertFalse(ftp.login());
		ftp.disconnect();
	}
}
