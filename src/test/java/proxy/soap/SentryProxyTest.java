package proxy.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.net.URL;
import java.util.Date;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.tempuri.*;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import sentryservice.SecurityWebServicesStandIn;

/** Every SentryProxy operation against the sign-in stand-in on a free port of 127.0.0.1. */
public class SentryProxyTest {

	/**
	 * One day in milliseconds, used by daysAgo to turn elapsed time into days.
	 */
	static final long DAY = 24L * 60 * 60 * 1000;
	/**
	 * Shared by every test, so data one test changes is still changed for the tests that run after
	 * it.
	 */
	static SecurityWebServicesStandIn service;
	static SentryProxy proxy;

	/**
	 * Port 0 lets the system pick a free port, and getUrl reports the address that was actually
	 * bound, so the proxy is pointed at it only after the service has started.
	 */
	@BeforeClass
	public static void startService() throws Exception {
		service = new SecurityWebServicesStandIn(0);
		proxy = new SentryProxy();
		proxy.setEndPoint(new URL(service.getUrl()));
	}

	/**
	 * Runs once after all tests and releases the port taken in startService.
	 */
	@AfterClass
	public static void stopService() {
		service.stop();
	}

	/**
	 * Rounds elapsed time to the nearest whole day, so small offsets do not change the count: a
	 * date 400 days back read a few seconds later gives 399.9999 days, which rounds to 400.
	 */
	static long daysAgo(Date date) {
		return Math.round((System.currentTimeMillis() - date.getTime()) / (double) DAY);
	}

	@Test
	public void readsAccountAndPasswordState() throws Exception {
		// paramMsg is sent in with the request and read back from the response, so this checks
		// that it comes back unchanged.
		IsIDActiveElement active = new IsIDActiveElement();
		active.setParamID("jdoe");
		active.setParamMsg("hello");
		IsIDActiveResponseElement activeResponse = proxy.isIDActive(active);
		assertTrue(activeResponse.getIsIDActiveResult());
		assertEquals("hello", activeResponse.getParamMsg());
		IDActivatedDateElement activated = new IDActivatedDateElement();
		activated.setParamID("jdoe");
		assertEquals(400, daysAgo(proxy.IDActivatedDate(activated).getIDActivatedDateResult()));
		IsIDExpiredElement expired = new IsIDExpiredElement();
		expired.setParamID("old");
		assertTrue(proxy.isIDExpired(expired).getIsIDExpiredResult());
		IDExpiredDateElement expiry = new IDExpiredDateElement();
		expiry.setParamID("old");
		assertEquals(10, daysAgo(proxy.IDExpiredDate(expiry).getIDExpiredDateResult()));
		IsIDInvalidElement invalid = new IsIDInvalidElement();
		invalid.setParamID("nobody");
		assertTrue(proxy.isIDInvalid(invalid).getIsIDInvalidResult());
		IDLastActiveDateElement lastActive = new IDLastActiveDateElement();
		lastActive.setParamID("old");
		assertEquals(200, daysAgo(proxy.IDLastActiveDate(lastActive).getIDLastActiveDateResult()));
		IsLockedDueToInactivityElement inactive = new IsLockedDueToInactivityElement();
		inactive.setParamID("old");
		assertTrue(proxy.isLockedDueToInactivity(inactive).getIsLockedDueToInactivityResult());

		// The wrong password is sent on purpose and the result is ignored. Only its effect counts:
		// one recorded attempt, and the login is not yet locked.
		IsUserIDVerifiedElement signIn = new IsUserIDVerifiedElement();
		signIn.setParamID("old");
		signIn.setParamPWD("wrong");
		signIn.setParamApp(44);
		proxy.isUserIDVerified(signIn);
		HowManyLoginAttemptsElement attempts = new HowManyLoginAttemptsElement();
		attempts.setParamID("old");
		// Expects exactly 1, so this holds only if no other code signs in as this user while the
		// shared service is running.
		assertEquals(1, proxy.HowManyLoginAttempts(attempts).getHowManyLoginAttemptsResult());
		IsLoginLockedElement locked = new IsLoginLockedElement();
		locked.setParamid("old");
		assertFalse(proxy.isLoginLocked(locked).getIsLoginLockedResult());

		IsPwdExpiredElement pwdExpired = new IsPwdExpiredElement();
		pwdExpired.setParamID("old");
		assertTrue(proxy.isPwdExpired(pwdExpired).getIsPwdExpiredResult());
		PwdExpiredDateElement pwdExpiry = new PwdExpiredDateElement();
		pwdExpiry.setParamID("old");
		assertEquals(310, daysAgo(proxy.PwdExpiredDate(pwdExpiry).getPwdExpiredDateResult()));
		WhenWasPasswordLastResetElement reset = new WhenWasPasswordLastResetElement();
		reset.setParamID("old");
		assertEquals(400, daysAgo(proxy.WhenWasPasswordLastReset(reset).getWhenWasPasswordLastResetResult()));
		WarnUserToChangePasswordElement warn = new WarnUserToChangePasswordElement();
		warn.setParamID("old");
		assertFalse(proxy.WarnUserToChangePassword(warn).getWarnUserToChangePasswordResult());
		ForceUserToChangePasswordElement force = new ForceUserToChangePasswordElement();
		force.setParamID("old");
		assertTrue(proxy.ForceUserToChangePassword(force).getForceUserToChangePasswordResult());
		IsPwdInvalidElement pwdInvalid = new IsPwdInvalidElement();
		pwdInvalid.setParamID("jdoe");
		assertFalse(proxy.isPwdInvalid(pwdInvalid).getIsPwdInvalidResult());

		// An address given after a call is the one the next call goes to.
		SentryProxy moved = new SentryProxy();
		moved.setWebServiceURL(service.getUrl());
		assertTrue(moved.isIDActive(active).getIsIDActiveResult());
		// Nothing is expected to listen on port 1, so the next call must throw. The empty catch
		// accepts any exception type.
		moved.setWebServiceURL("http://127.0.0.1:1/SecurityWebServices.asmx");
		try {
			moved.isIDActive(active);
			fail();
		} catch (Exception exc) {
		}
	}

	@Test
	public void managesPasswords() throws Exception {
		IsAllowedToChangePasswordElement allowed = new IsAllowedToChangePasswordElement();
		allowed.setParamID("asmith");
		allowed.setParamPwd("Admin22");
		assertTrue(proxy.isAllowedToChangePassword(allowed).getIsAllowedToChangePasswordResult());
		ChangePasswordElement change = new ChangePasswordElement();
		change.setParamID("asmith");
		change.setParamOldPwd("Admin22");
		change.setParamNewPwd("Admin33");
		assertTrue(proxy.ChangePassword(change).getChangePasswordResult());
		// The same request is sent again. The old password it carries is no longer current, so the
		// change fails and the error code is returned.
		ChangePasswordResponseElement again = proxy.ChangePassword(change);
		assertFalse(again.getChangePasswordResult());
		assertEquals("PWD-E1", again.getErrMsg());
		WhenWasPasswordLastResetElement reset = new WhenWasPasswordLastResetElement();
		reset.setParamID("asmith");
		// The reset just made counts as today, so the rounded age is 0.
		assertEquals(0, daysAgo(proxy.WhenWasPasswordLastReset(reset).getWhenWasPasswordLastResetResult()));

		SecretQuestionElement question = new SecretQuestionElement();
		question.setParamID("jdoe");
		assertEquals("Favourite colour?", proxy.SecretQuestion(question).getSecretQuestionResult());
		ForgotPasswordElement forgot = new ForgotPasswordElement();
		forgot.setParamID("jdoe");
		forgot.setParamSecAns("blue");
		// A correct secret answer returns a new password, and a wrong one returns an empty string.
		// The checks at 162 to 164 confirm that the new password is accepted.
		String newPassword = proxy.ForgotPassword(forgot).getForgotPasswordResult();
		forgot.setParamSecAns("red");
		assertEquals("", proxy.ForgotPassword(forgot).getForgotPasswordResult());
		allowed.setParamID("jdoe");
		allowed.setParamPwd(newPassword);
		assertTrue(proxy.isAllowedToChangePassword(allowed).getIsAllowedToChangePasswordResult());

		GeneratePasswordElement generate = new GeneratePasswordElement();
		generate.setAdminID("asmith");
		generate.setUserID("jdoe");
		String generated = proxy.GeneratePassword(generate).getGeneratePasswordResult();
		// A generated password must not be empty and must differ from the one ForgotPassword
		// issued.
		assertTrue(generated.length() > 0 && !generated.equals(newPassword));
		generate.setAdminID("old");
		// When the admin ID is changed to "old", the service returns an empty string instead of a
		// password.
		assertEquals("", proxy.GeneratePassword(generate).getGeneratePasswordResult());

		TempEncryptStringElement encrypt = new TempEncryptStringElement();
		encrypt.setSrc("abc");
		assertEquals("YWJj", proxy.tempEncryptString(encrypt).getTempEncryptStringResult());
	}

	@Test
	public void readsAndSavesPolicyApplicationAndAdminData() throws Exception {
		PolicyElement policy = new PolicyElement();
		policy.setPolicyCode("PWDDAYS");
		assertEquals(90, proxy.Policy(policy).getPolicyResult());
		AppNameElement app = new AppNameElement();
		app.setAppCode(26);
		app.setMsg("m");
		AppNameResponseElement appName = proxy.AppName(app);
		assertEquals("Fund Reporter", appName.getAppNameResult());
		assertEquals("m", appName.getMsg());
		StrMessageElement message = new StrMessageElement();
		message.setErrmsg("ID-E1");
		assertTrue(proxy.strMessage(message).getStrMessageResult().startsWith("Message ID-E1 at "));
		assertTrue(proxy.Work(new WorkElement()).getWorkResult().startsWith("3 users"));

		// The raw response element is kept because the save below reuses its diffgram.
		// populateFrom is called only to get the typed schema.
		Element data = proxy.RetrievePolicyData(new RetrievePolicyDataElement());
		RetrievePolicyDataResponseElement retrieved = new RetrievePolicyDataResponseElement();
		retrieved.populateFrom(data);
		assertNotNull(retrieved.getRetrievePolicyDataResult().getSchema());
		Element result = (Element) data.getElementsByTagNameNS("http://tempuri.org/", "RetrievePolicyDataResult").item(0);
		// The Value and PolicyCode lists are matched by position, which assumes each row holds
		// exactly one of each in the same order.
		NodeList values = result.getElementsByTagName("Value");
		assertEquals(5, values.getLength());
		NodeList codes = result.getElementsByTagName("PolicyCode");
		for (int i = 0; i < codes.getLength(); i++) {
			if ("WARNDAYS".equals(codes.item(i).getTextContent())) {
				values.item(i).setTextContent("30");
			}
		}
		SavePolicyDataElement save = new SavePolicyDataElement();
		// The schema comes from the typed response. The local name and namespace must be set
		// before createElement, because they become the request's wrapper name.
		save.setDsPolicy(new SavePolicyDataElement.DsPolicyElementLocal());
		save.getDsPolicy().setSchema(retrieved.getRetrievePolicyDataResult().getSchema());
		save.setMsg("");
		save.changeLocalName("SavePolicyData");
		save.changeNamespaceURI("http://tempuri.org/");
		Element request = save.createElement();
		Element dsPolicy = (Element) request.getFirstChild();
		// The diffgram belongs to the response's document, so it is imported into the request's
		// document before being appended under the DsPolicy child.
		dsPolicy.appendChild(request.getOwnerDocument().importNode(result.getElementsByTagNameNS("*", "diffgram").item(0), true));
		assertTrue(proxy.SavePolicyData(request).getSavePolicyDataResult());
		policy.setPolicyCode("WARNDAYS");
		// Reading WARNDAYS back as 30 shows the edited diffgram was saved.
		assertEquals(30, proxy.Policy(policy).getPolicyResult());

		Element tree = proxy.AdminTreeView(new AdminTreeViewElement());
		assertEquals(3, tree.getElementsByTagName("Assignment").getLength());
		Element assignment = (Element) tree.getElementsByTagName("Assignment").item(0);
		assignment.getElementsByTagName("UserID").item(0).setTextContent("old");
		// The request is built by hand in the tree's own document, so cloneNode works here where
		// the policy save needed importNode. The xmlns attribute matches what createElement
		// writes, as checked in the last test.
		Element saveTree = tree.getOwnerDocument().createElementNS("http://tempuri.org/", "SaveAdminTreeViewData");
		saveTree.setAttribute("xmlns", "http://tempuri.org/");
		Element adminDs = tree.getOwnerDocument().createElementNS("http://tempuri.org/", "Admin_DS");
		saveTree.appendChild(adminDs);
		adminDs.appendChild(tree.getElementsByTagNameNS("*", "diffgram").item(0).cloneNode(true));
		assertTrue(proxy.SaveAdminTreeViewData(saveTree).getSaveAdminTreeViewDataResult());
		ClientAccessElement access = new ClientAccessElement();
		access.setUser("old");
		access.setSch("s");
		// Checked after the save that moved the first assignment's UserID to "old".
		assertEquals("Fund Reporter", proxy.ClientAccess(access).getClientAccessResult());

		ClientFundAccessElement clientFunds = new ClientFundAccessElement();
		clientFunds.setUser("asmith");
		clientFunds.setAppCode(26);
		Element fundsData = proxy.ClientFundAccess(clientFunds);
		// item(1) is the second Fund element in the response.
		assertEquals("MZ1B", ((Element) fundsData.getElementsByTagName("Fund").item(1)).getTextContent());
		FundAccessElement fundAccess = new FundAccessElement();
		fundAccess.setUser("asmith");
		fundAccess.setSch("x");
		FundAccessResponseElement fundResponse = proxy.FundAccess(fundAccess);
		assertEquals("MZ1B", fundResponse.getFundAccessResult());
		// FundAccess returns the same fund and sends the sch value back unchanged.
		assertEquals("x", fundResponse.getSch());
	}

	@Test
	public void readsDotNetValuesAndWritesNamespaces() throws Exception {
		// The timestamp has seven fractional digits and a -05:00 offset. The unknown element is
		// there to show that populateFrom skips names it does not know.
		String xml = "<r xmlns=\"http://tempuri.org/\"><IDActivatedDateResult>2006-03-15T10:30:00.1234567-05:00"
				+ "</IDActivatedDateResult><paramMsg>a</paramMsg><unknown>x</unknown></r>";
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element element = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
		IDActivatedDateResponseElement response = new IDActivatedDateResponseElement();
		response.populateFrom(element);
		// The offset is applied, and only the first three fractional digits survive as
		// milliseconds.
		assertEquals(1142436600123L, response.getIDActivatedDateResult().getTime());
		assertEquals("a", response.getParamMsg());
		IsIDActiveResponseElement flag = new IsIDActiveResponseElement();
		flag.populateFrom(factory.newDocumentBuilder().parse(new InputSource(new StringReader(
				"<r xmlns=\"http://tempuri.org/\"><isIDActiveResult>1</isIDActiveResult></r>"))).getDocumentElement());
		// The text "1" is read as true, not just the word "true".
		assertTrue(flag.getIsIDActiveResult());

		IsIDActiveElement request = new IsIDActiveElement();
		request.setParamID("jdoe");
		request.changeLocalName("isIDActive");
		request.changeNamespaceURI("http://tempuri.org/");
		// createElement writes xmlns as an explicit attribute on the wrapper and on its one child,
		// paramID.
		Element written = request.createElement();
		assertEquals("http://tempuri.org/", written.getAttribute("xmlns"));
		assertEquals(1, written.getChildNodes().getLength());
		assertEquals("http://tempuri.org/", ((Element) written.getFirstChild()).getAttribute("xmlns"));
	}
}
