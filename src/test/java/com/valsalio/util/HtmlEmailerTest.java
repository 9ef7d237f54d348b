/*
 * Sends plain, HTML and attachment mails through HtmlEmailer to an in-process GreenMail SMTP
 * server, then inspects what the server received. startServer runs before each test and stopServer
 * after it, so each test starts with no received messages. The emailer helper returns an instance
 * with one To and one Cc address, so each send from it is received twice, once per mailbox.
 * content and attachment are helpers for reading raw MIME text and for writing small files under
 * target.
 */
package com.valsalio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The code sets only the SMTP host, so GreenMail listens on 127.0.0.1:25 (the tests run as root).
 */
public class HtmlEmailerTest {

	GreenMail server;

	@Before
	public void startServer() {
		server = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		server.start();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Each send from this instance reaches two mailboxes, ann as To and bob as Cc, so one send
	 * adds two received messages.
	 */
	HtmlEmailer emailer() {
		HtmlEmailer emailer = new HtmlEmailer();
		emailer.setServer("127.0.0.1");
		emailer.setFrom("reports@example.com");
		emailer.addTo("ann@example.com");
		emailer.addCc("bob@example.com");
		emailer.setSubject("Daily report");
		return emailer;
	}

	/**
	 * Writes out the whole message, headers and every part, so a test can search the raw MIME
	 * text, for example for a content type.
	 */
	static String content(MimeMessage message) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		message.writeTo(out);
		return out.toString();
	}

	/**
	 * Returns the File so callers can pass its relative path; the file sits under target and is
	 * overwritten on each run.
	 */
	static File attachment(String name, String text) throws Exception {
		File file = new File("target", name);
		FileUtil.writeToFile(file.getPath(), text);
		return file;
	}

	@Test
	public void sendsTextAndHtmlMessages() throws Exception {
		HtmlEmailer emailer = emailer();
		emailer.setText("plain body");
		emailer.sendMessage();
		// The emailer keeps the plain text set before the first send, and the HTML send includes
		// it as the plain alternative, as the check on the alternative's part 0 shows.
		emailer.setHtmlText("<b>rich body</b>");
		emailer.sendHtmlMessage();
		HtmlEmailer.sendMessage("127.0.0.1", "cy@example.com", "reports@example.com", "Static", "static body");
		HtmlEmailer.sendHtmlMessage("127.0.0.1", "cy@example.com", "reports@example.com", "Static html", "<i>x</i>");
		// A later send names another host, where no server listens: it goes there and fails.
		try {
			HtmlEmailer.sendMessage("127.0.0.2", "cy@example.com", "reports@example.com", "Lost", "x");
			fail();
		} catch (MessagingException exc) {
		}

		// GreenMail lists the messages by mailbox: ann's two, bob's two, then cy's.
		MimeMessage[] received = server.getReceivedMessages();
		// Six is two instance sends times two recipients, plus two static sends to cy; the failed
		// send adds nothing.
		assertEquals(6, received.length);
		MimeMessage first = received[0];
		assertEquals("Daily report", first.getSubject());
		assertEquals("ann@example.com", first.getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals("bob@example.com", first.getRecipients(Message.RecipientType.CC)[0].toString());
		// trim lets the check hold whatever line ending the transported body carries.
		assertEquals("plain body", ((String) first.getContent()).trim());
		// The HTML message is an outer multipart whose part 0 holds a multipart/alternative with
		// the plain version first and the HTML second.
		MimeMultipart mixed = (MimeMultipart) received[1].getContent();
		MimeMultipart alternative = (MimeMultipart) mixed.getBodyPart(0).getContent();
		assertTrue(alternative.getContentType().startsWith("multipart/alternative"));
		assertEquals("plain body", alternative.getBodyPart(0).getContent());
		assertEquals("<b>rich body</b>", alternative.getBodyPart(1).getContent());
		// Indices 4 and 5 are cy's two static messages, in send order.
		assertEquals("Static", received[4].getSubject());
		// Only the raw text is searched, so this check does not depend on how the static HTML
		// message lays out its parts.
		assertTrue(content(received[5]).indexOf("text/html") > 0);
	}

	@Test
	public void sendsAttachments() throws Exception {
		File one = attachment("one.txt", "first file");
		File two = attachment("two.txt", "second file");
		HtmlEmailer emailer = emailer();
		emailer.setHtmlText("<p>see attached</p>");
		emailer.sendHtmlMessageWithAttachment(one.getPath());
		Set files = new HashSet();
		files.add(one.getPath());
		files.add(two.getPath());
		// A path to a file that does not exist is in the set, and the send still goes through.
		files.add("target/missing.txt");
		emailer.sendHtmlMessageWithAttachments(files);
		HtmlEmailer old = emailer();
		old.setText("file follows");
		old.sendFileOld(two.getPath());

		MimeMessage[] received = server.getReceivedMessages();
		// Six is three sends times two recipients; ann's copies come first, so indices 0 to 2 are
		// the three different sends.
		assertEquals(6, received.length);
		// The attachment message nests an inner multipart at part 0, with the HTML at index 0 and
		// the file text at index 1.
		MimeMultipart parts = (MimeMultipart) ((MimeMultipart) received[0].getContent()).getBodyPart(0).getContent();
		assertEquals("<p>see attached</p>", parts.getBodyPart(0).getContent());
		assertEquals("first file", parts.getBodyPart(1).getContent());
		parts = (MimeMultipart) ((MimeMultipart) received[1].getContent()).getBodyPart(0).getContent();
		// Three parts are the HTML and the two existing files, whatever order the HashSet yields;
		// the missing file adds none.
		assertEquals(3, parts.getCount());
		// sendFileOld builds a flat multipart, with the text at part 0 and the file at part 1
		// named by its last path segment.
		parts = (MimeMultipart) received[2].getContent();
		assertEquals("two.txt", parts.getBodyPart(1).getFileName());
		assertEquals("second file", parts.getBodyPart(1).getContent());
	}

	@Test
	public void refusesAMessageWithoutRecipientBeforeSending() throws Exception {
		HtmlEmailer emailer = new HtmlEmailer();
		emailer.setServer("127.0.0.1");
		emailer.setFrom("reports@example.com");
		// Without a recipient, sendMessage throws IllegalArgumentException, and the server
		// receives nothing from this instance.
		try {
			emailer.sendMessage();
			fail();
		} catch (IllegalArgumentException exc) {
		}
		HtmlEmailer missing = emailer();
		missing.setHtmlText("<p>no file</p>");
		missing.sendHtmlMessageWithAttachment("target/missing.txt");
		MimeMessage[] received = server.getReceivedMessages();
		// Both messages come from the second emailer's two recipients, which shows the first
		// instance sent nothing.
		assertEquals(2, received.length);
		// With the file missing, part 0 of the message is the HTML itself rather than a nested
		// multipart as in the attachment test.
		assertEquals("<p>no file</p>", ((MimeMultipart) received[0].getContent()).getBodyPart(0).getContent());
	}
}
