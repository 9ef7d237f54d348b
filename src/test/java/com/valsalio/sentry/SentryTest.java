/*
 * Tests the Sentry client against a local security web service started on a free port for the
 * class and stopped afterwards, whose fixed users, roles and funds set the expected answers. Calls
 * that change data are undone within each test so the others see the starting data. The last test
 * points clients at a port where nothing listens and at a server that answers every request with a
 * SOAP fault, and checks for null results and empty arrays instead of exceptions.
 */
package com.valsalio.sentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.tempuri.FundObject;
import org.tempuri.Role;
import org.tempuri.User;

import com.sun.net.httpserver.HttpServer;

import sentryservice.SecurityWebServicesStandIn;

/** Sentry's calls against the sign-in stand-in on a free port of 127.0.0.1. */
public class SentryTest {

	static SecurityWebServicesStandIn service;
	static Sentry sentry;

	@BeforeClass
	public static void startService() throws Exception {
		// Port 0 lets the system choose a free port; getUrl reports the one chosen.
		service = new SecurityWebServicesStandIn(0);
		sentry = new Sentry(service.getUrl());
	}

	@AfterClass
	public static void stopService() {
		service.stop();
	}

	@Test
	public void verifiesASignIn() {
		// Both spellings of the method name are called; results are the strings "true" or "false",
		// with an empty error code on success.
		SentryResponse ok = sentry.isUserIDVerified("jdoe", "Secret1", "44");
		assertEquals("true", ok.getResult());
		assertEquals("", ok.getErrorCode());
		SentryResponse wrong = sentry.isUserIdVerified("asmith", "nope", "44");
		assertEquals("false", wrong.getResult());
		assertEquals("PWD-E1", wrong.getErrorCode());
		// ErrorDictionary maps codes to messages and returns null for an unknown code.
		assertEquals("Invalid Password.", ErrorDictionary.getErrorMessage(wrong.getErrorCode()));
		// Application 26 rejects a user accepted on 44, and an unknown user gets ID-E1.
		assertEquals("APP-E1", sentry.isUserIDVerified("jdoe", "Secret1", "26").getErrorCode());
		assertEquals("ID-E1", sentry.isUserIDVerified("nobody", "x", "44").getErrorCode());
		assertNull(ErrorDictionary.getErrorMessage("XX"));
	}

	@Test
	public void checksWhoMayUseAnApplication() {
		assertTrue(sentry.isPermittedToUseApp(44, "jdoe"));
		assertFalse(sentry.isPermittedToUseApp(26, "jdoe"));
	}

	@Test
	public void readsAndChangesRoles() throws Exception {
		// Role 2 becomes the user's second role, listed after the existing one.
		assertEquals("true", sentry.addRole(44, "jdoe", 2).getResult());
		Role[] roles = sentry.getRoles(44, "jdoe");
		assertEquals(2, roles.length);
		assertEquals(2, roles[1].getRoleCd());
		assertEquals("Editor", roles[1].getRoleDescription());
		assertEquals("true", sentry.deleteRole(44, "jdoe", 2).getResult());
		// Deleting the same role twice fails the second time.
		assertEquals("false", sentry.deleteRole(44, "jdoe", 2).getResult());
		assertEquals("true", sentry.assignSentryRole("jdoe", 3, 26, "asmith").getResult());
		// With role 2 and the user itself as last argument the call returns false, leaving role 3
		// as the only role on 26.
		assertEquals("false", sentry.assignSentryRole("jdoe", 2, 26, "jdoe").getResult());
		assertEquals(3, sentry.getRoles(26, "jdoe")[0].getRoleCd());
		assertEquals("true", sentry.denyUserSentryRole("jdoe", 3, 26, "asmith").getResult());
		assertEquals(0, sentry.getRoles(26, "jdoe").length);
	}

	@Test
	public void readsAndChangesFunds() throws Exception {
		// Both added funds join an existing one, the admin-added fund last; removing both leaves
		// the original alone.
		assertEquals("true", sentry.assignFund(26, "jdoe", "MZ1C").getResult());
		assertEquals("true", sentry.adminAssignFund(26, "jdoe", "MZ1D", "asmith").getResult());
		FundObject[] funds = sentry.getFunds(26, "jdoe");
		assertEquals(3, funds.length);
		assertEquals("MZ1D", funds[2].getFund());
		assertEquals("true", sentry.removeFund(26, "jdoe", "MZ1C").getResult());
		assertEquals("true", sentry.adminRemoveFundAssignment(26, "jdoe", "MZ1D", "asmith").getResult());
		assertEquals("MZ1A", sentry.getFunds(26, "jdoe")[0].getFund());
		assertEquals(1, sentry.getFunds(26, "jdoe").length);
	}

	@Test
	public void listsTheUsersOfAnApplication() {
		User[] users = sentry.getUserList(44);
		assertEquals(2, users.length);
		assertEquals(Arrays.asList(new String[] { "asmith", "jdoe" }),
				Arrays.asList(new String[] { users[0].getUserID(), users[1].getUserID() }));
		assertEquals("John Doe", users[1].getUserName());
	}

	@Test
	public void givesEmptyResultsWhenTheServiceDoesNotAnswerOrFaults() throws Exception {
		// Nothing listens on this port, so every call fails to connect.
		Sentry down = new Sentry("http://127.0.0.1:9/SecurityWebServices.asmx");
		assertNull(down.isUserIDVerified("jdoe", "Secret1", "44").getResult());
		assertNull(down.addRole(44, "jdoe", 2).getResult());
		assertEquals(0, down.getRoles(44, "jdoe").length);
		assertEquals(0, down.getFunds(26, "jdoe").length);
		assertEquals(0, down.getUserList(44).length);
		assertFalse(down.isPermittedToUseApp(44, "jdoe"));

		HttpServer faulting = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Answers every request with a SOAP fault and status 500, so calls get a fault instead of
		// a connection error.
		faulting.createContext("/", exchange -> {
			byte[] fault = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault>"
					+ "<faultcode>soap:Server</faultcode><faultstring>down</faultstring></soap:Fault></soap:Body></soap:Envelope>").getBytes();
			exchange.getResponseHeaders().set("Content-Type", "text/xml");
			exchange.sendResponseHeaders(500, fault.length);
			exchange.getResponseBody().write(fault);
			exchange.close();
		});
		faulting.start();
		// Uses the port the system chose for the faulting server.
		Sentry faults = new Sentry("http://127.0.0.1:" + faulting.getAddress().getPort() + "/SecurityWebServices.asmx");
		assertNull(faults.isUserIDVerified("jdoe", "Secret1", "44").getResult());
		assertNull(faults.assignFund(26, "jdoe", "MZ1C").getResult());
		faulting.stop(0);
	}
}
