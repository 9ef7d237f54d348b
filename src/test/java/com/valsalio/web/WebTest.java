/*
 * Starts an embedded Jetty server with three servlets and sends real HTTP requests to them. This
 * runs the upload, file, URL, token, page and parameter helpers inside a servlet container. The
 * upload servlets write into target/uploads. PageServlet chooses by URI suffix between a redirect,
 * a token check and a full page printed one result per line. request posts an optional body and
 * returns the response text, or the Location of a 302. The server, its base URL and a default
 * cookie manager are set up once before all tests, so a session token made on one request can be
 * checked on the next.
 */
package com.valsalio.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.valsalio.file.FileUpload;
import com.valsalio.util.FileUtil;
import com.valsalio.util.PageBean;
import com.valsalio.util.TokenGenerator;
import com.valsalio.util.Url;
import com.valsalio.util.config.EnvParamCollection;
import com.valsalio.util.config.EnvParamManager;
import com.valsalio.util.fileupload.UploadParams;
import com.valsalio.util.fileupload.Uploader;

/** Embedded Jetty on 127.0.0.1 with small servlets that call the library as a web application does. */
public class WebTest {

	static Server server;
	static String base;
	/**
	 * Relative to the working directory, and created in startServer before anything is written.
	 */
	static File saveDir = new File("target/uploads");

	static class UploadServlet extends HttpServlet {
		protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
			// With these settings the tests see an 11-byte file accepted, while a 5000-character
			// one yields an empty parameter map.
			Uploader uploader = new Uploader(new UploadParams(1024, 4096, "target"), request);
			StringBuilder answer = new StringBuilder(uploader.getParameterMap().toString());
			// Only a request that yielded parameters is written out; otherwise the answer is just
			// the empty map.
			if (uploader.getParameterMap().size() > 0) {
				uploader.writeToFile(new File(saveDir, "multipart.bin").getPath());
				answer.append(' ').append(uploader.getFileName()).append(' ').append(uploader.getSize());
				// Writing below a directory that doesn't exist returns false, which ends the
				// answer.
				answer.append(' ').append(uploader.writeToFile(new File(saveDir, "no/such/dir.bin").getPath()));
			}
			response.getWriter().print(answer);
		}
	}

	static class RawServlet extends HttpServlet {
		protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
			try {
				// The content length and name parameter go straight to the upload. A refusal
				// arrives as an IOException whose message is sent back.
				new FileUpload().upload(request.getInputStream(), request.getContentLength(), saveDir.getPath(),
						request.getParameter("name"));
				response.getWriter().print("saved");
			} catch (IOException exc) {
				response.getWriter().print("refused: " + exc.getMessage());
			}
		}
	}

	static class PageServlet extends HttpServlet {
		protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
			// The redirect and token-check pages return early; any other path under /app builds
			// the full page.
			if (request.getRequestURI().endsWith("redirect.jsp")) {
				Url.sendRedirect("done.jsp", request, response);
				return;
			}
			if (request.getRequestURI().endsWith("post.jsp")) {
				// Compares the token sent as a parameter with the one a previous request stored in
				// the session.
				response.getWriter().print(TokenGenerator.isTokenSame(request.getSession(),
						request.getParameter(TokenGenerator.TOKEN_FIELD_NAME)));
				return;
			}
			// Stores a new token in the session. The checks below compare it with itself, a wrong
			// value and null, printing true false false.
			String token = TokenGenerator.generateToken(request.getSession());
			PageBean page = new PageBean(request, response);
			page.setException(new IllegalStateException("bad state"));
			// A path starting with / is resolved from the server root, while c.jsp below is
			// resolved against the request's directory /app/a/.
			page.setBackUrl(Url.getQualifiedURL("/app/start.jsp", request, response));
			response.getWriter().println(Url.getQualifiedURL("c.jsp", request, response));
			response.getWriter().println(TokenGenerator.isTokenSame(request.getSession(), token)
					+ " " + TokenGenerator.isTokenSame(request.getSession(), "other")
					+ " " + TokenGenerator.isTokenSame(request.getSession(), null));
			response.getWriter().println(TokenGenerator.getHiddenInput(request));
			response.getWriter().println(page.getMessage() + " " + page.getBackUrl() + " "
					+ (page.stackTraceToString().indexOf("IllegalStateException") >= 0));
			// Reads a value that startServer loaded into this servlet context.
			response.getWriter().println(EnvParamManager.getParamValueFromServletCtx(getServletContext(), "reportHost"));
		}
	}

	@BeforeClass
	public static void startServer() throws Exception {
		saveDir.mkdirs();
		// Without a default cookie handler, each request would get a new session and the token
		// check would fail.
		CookieHandler.setDefault(new CookieManager());
		server = new Server();
		// No port is set, so the connector takes a free one, and the real port is read only after
		// start.
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.addServlet(new ServletHolder(new UploadServlet()), "/upload");
		context.addServlet(new ServletHolder(new RawServlet()), "/raw");
		context.addServlet(new ServletHolder(new PageServlet()), "/app/*");
		server.setHandler(context);
		server.start();
		base = "http://127.0.0.1:" + connector.getLocalPort();
		EnvParamManager.loadParamsToServletCtx(context.getServletContext(), "src/test/resources/data/env_params.xml");
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
	}

	static String request(String path, String contentType, byte[] body) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(base + path).openConnection();
		// Redirects are not followed, so a 302 returns its Location header for the test to
		// compare.
		con.setInstanceFollowRedirects(false);
		if (body != null) {
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", contentType);
			// Fixed-length streaming sends a Content-Length header, which the raw upload reads as
			// the size.
			con.setFixedLengthStreamingMode(body.length);
			OutputStream out = con.getOutputStream();
			// send in pieces, so the server reads the body before all of it has arrived
			for (int i = 0; i < body.length; i += 65536) {
				out.write(body, i, Math.min(65536, body.length - i));
				out.flush();
			}
		}
		if (con.getResponseCode() == 302) {
			return con.getHeaderField("Location");
		}
		InputStream in = con.getInputStream();
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		// Bytes are collected and then decoded with the platform default charset.
		for (int b; (b = in.read()) != -1;) {
			text.write(b);
		}
		return text.toString();
	}

	/**
	 * One title field and one file part, separated by the XyZ boundary given in the content type.
	 */
	static byte[] multipart(String fileText) {
		String b = "--XyZ\r\n";
		return (b + "Content-Disposition: form-data; name=\"title\"\r\n\r\nQuarterly\r\n" + b
				+ "Content-Disposition: form-data; name=\"file\"; filename=\"report.txt\"\r\n"
				+ "Content-Type: text/plain\r\n\r\n" + fileText + "\r\n--XyZ--\r\n").getBytes();
	}

	@Test
	public void receivesAMultipartUpload() throws Exception {
		// The field map comes first, then the file name and its 11-byte size, then false from the
		// write into a missing directory.
		assertEquals("{title=Quarterly} report.txt 11 false", request("/upload", "multipart/form-data; boundary=XyZ", multipart("hello world")));
		assertEquals("hello world\r\n", FileUtil.getFileContent(new File(saveDir, "multipart.bin").getPath()));
		char[] big = new char[5000];
		Arrays.fill(big, 'x');
		assertEquals("{}", request("/upload", "multipart/form-data; boundary=XyZ", multipart(new String(big))));
	}

	@Test
	public void savesARawRequestBody() throws Exception {
		// The 3 MiB body counts through byte values repeatedly, so any lost, moved or changed
		// chunk shows in the comparison.
		byte[] body = new byte[3 * 1024 * 1024];
		for (int i = 0; i < body.length; i++) {
			body[i] = (byte) i;
		}
		assertEquals("saved", request("/raw?name=data.bin", "application/octet-stream", body));
		File saved = new File(saveDir, "data.bin");
		assertEquals(body.length, saved.length());
		ByteArrayOutputStream copy = new ByteArrayOutputStream();
		FileUtil.sendFile(saved.getPath(), copy);
		assertTrue(Arrays.equals(body, copy.toByteArray()));
		// A name containing .. is refused before saving, and so is a body one byte over
		// MAX_FILE_SIZE, each with its own message.
		assertTrue(request("/raw?name=../escape.bin", "application/octet-stream", new byte[10]).startsWith("refused: File name"));
		assertTrue(request("/raw?name=big.bin", "application/octet-stream", new byte[FileUpload.MAX_FILE_SIZE + 1])
				.startsWith("refused: Content size"));
	}

	@Test
	public void buildsUrlsTokensAndPageBeans() throws Exception {
		// The five lines are the resolved c.jsp URL, the token checks, the hidden input, the page
		// bean line and the reportHost value.
		String[] lines = request("/app/a/b.jsp", null, null).split("\r?\n");
		assertEquals(base + "/app/a/c.jsp", lines[0]);
		assertEquals("true false false", lines[1]);
		assertTrue(lines[2].matches("<input type=\"hidden\" name=\"TOKEN\" value=\"[0-9a-f]+\">"));
		// Splitting the hidden input at quotes puts the token value at index 5, and it is sent
		// back within the same session.
		assertEquals("true", request("/app/a/post.jsp?TOKEN=" + lines[2].split("\"")[5], null, null));
		assertEquals("bad state " + base + "/app/start.jsp true", lines[3]);
		assertEquals("127.0.0.1", lines[4]);
		// done.jsp is resolved against /app/a/ into an absolute Location.
		assertEquals(base + "/app/a/done.jsp", request("/app/a/redirect.jsp", null, null));
	}

	@Test
	public void loadsEnvironmentParametersFromAFile() throws Exception {
		EnvParamCollection params = EnvParamManager.loadParamsFromFile("src/test/resources/data/env_params.xml");
		assertEquals("25", params.getParamValue("pageSize"));
		assertEquals("Report server", params.getParamDescription("reportHost"));
		assertNull(params.getParamValue("missing"));
		try {
			EnvParamManager.loadParamsFromFile("src/test/resources/data/missing.xml");
			// The catch takes only IOException, so this AssertionError still fails the test if no
			// error is raised.
			throw new AssertionError();
		} catch (IOException exc) {
		}
	}

	@Test
	public void handlesFiles() throws Exception {
		FileUtil.writeToFile("target/text.txt", "a\nb");
		// Each line comes back ended by CRLF, the last included.
		assertEquals("a\r\nb\r\n", FileUtil.getFileContent("target/text.txt"));
		assertTrue(FileUtil.writeToFile("target/bytes.bin", new byte[] { 1, 2, 3 }));
		assertTrue(FileUtil.copy("target/bytes.bin", "target/bytes2.bin"));
		assertEquals(3, new File("target/bytes2.bin").length());
		assertTrue(FileUtil.fileExists("target/bytes2.bin"));
		// Copying a missing file returns false, and reading it returns null.
		assertTrue(!FileUtil.copy("target/none.bin", "target/bytes3.bin"));
		assertNull(FileUtil.getFileContent("target/none.bin"));
		assertEquals("file:/tmp/a", FileUtil.createFileUrl("/tmp/a"));
	}
}
