package proxy.soap;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import org.apache.soap.Body;
import org.apache.soap.Constants;
import org.apache.soap.Envelope;
import org.apache.soap.SOAPException;
import org.apache.soap.messaging.Message;
import org.apache.soap.rpc.Call;
import org.apache.soap.transport.http.SOAPHTTPConnection;
import org.tempuri.AddRoleElement;
import org.tempuri.AddRoleResponseElement;
import org.tempuri.AdminAssignFundsToUserElement;
import org.tempuri.AdminAssignFundsToUserResponseElement;
import org.tempuri.AdminRemoveFundAssignmentElement;
import org.tempuri.AdminRemoveFundAssignmentResponseElement;
import org.tempuri.AdminTreeViewElement;
import org.tempuri.AppNameElement;
import org.tempuri.AppNameResponseElement;
import org.tempuri.AssignFundsToUserElement;
import org.tempuri.AssignFundsToUserResponseElement;
import org.tempuri.AssignSentryRoleElement;
import org.tempuri.AssignSentryRoleResponseElement;
import org.tempuri.ChangePasswordElement;
import org.tempuri.ChangePasswordResponseElement;
import org.tempuri.ClientAccessElement;
import org.tempuri.ClientAccessResponseElement;
import org.tempuri.ClientFundAccessElement;
import org.tempuri.DeleteRoleElement;
import org.tempuri.DeleteRoleResponseElement;
import org.tempuri.DenyUserSentryRoleElement;
import org.tempuri.DenyUserSentryRoleResponseElement;
import org.tempuri.ForceUserToChangePasswordElement;
import org.tempuri.ForceUserToChangePasswordResponseElement;
import org.tempuri.ForgotPasswordElement;
import org.tempuri.ForgotPasswordResponseElement;
import org.tempuri.FundAccessElement;
import org.tempuri.FundAccessResponseElement;
import org.tempuri.GeneratePasswordElement;
import org.tempuri.GeneratePasswordResponseElement;
import org.tempuri.GetFundsElement;
import org.tempuri.GetFundsResponseElement;
import org.tempuri.GetRolesElement;
import org.tempuri.GetRolesResponseElement;
import org.tempuri.GetUserListElement;
import org.tempuri.GetUserListResponseElement;
import org.tempuri.HowManyLoginAttemptsElement;
import org.tempuri.HowManyLoginAttemptsResponseElement;
import org.tempuri.IDActivatedDateElement;
import org.tempuri.IDActivatedDateResponseElement;
import org.tempuri.IDExpiredDateElement;
import org.tempuri.IDExpiredDateResponseElement;
import org.tempuri.IDLastActiveDateElement;
import org.tempuri.IDLastActiveDateResponseElement;
import org.tempuri.IsAllowedToChangePasswordElement;
import org.tempuri.IsAllowedToChangePasswordResponseElement;
import org.tempuri.IsIDActiveElement;
import org.tempuri.IsIDActiveResponseElement;
import org.tempuri.IsIDExpiredElement;
import org.tempuri.IsIDExpiredResponseElement;
import org.tempuri.IsIDInvalidElement;
import org.tempuri.IsIDInvalidResponseElement;
import org.tempuri.IsLockedDueToInactivityElement;
import org.tempuri.IsLockedDueToInactivityResponseElement;
import org.tempuri.IsLoginLockedElement;
import org.tempuri.IsLoginLockedResponseElement;
import org.tempuri.IsPermitedToUseAppElement;
import org.tempuri.IsPermitedToUseAppResponseElement;
import org.tempuri.IsPwdExpiredElement;
import org.tempuri.IsPwdExpiredResponseElement;
import org.tempuri.IsPwdInvalidElement;
import org.tempuri.IsPwdInvalidResponseElement;
import org.tempuri.IsUserIDVerifiedElement;
import org.tempuri.IsUserIDVerifiedResponseElement;
import org.tempuri.PolicyElement;
import org.tempuri.PolicyResponseElement;
import org.tempuri.PwdExpiredDateElement;
import org.tempuri.PwdExpiredDateResponseElement;
import org.tempuri.RemoveFundAssignmentElement;
import org.tempuri.RemoveFundAssignmentResponseElement;
import org.tempuri.RetrievePolicyDataElement;
import org.tempuri.SaveAdminTreeViewDataResponseElement;
import org.tempuri.SavePolicyDataResponseElement;
import org.tempuri.SecretQuestionElement;
import org.tempuri.SecretQuestionResponseElement;
import org.tempuri.StrMessageElement;
import org.tempuri.StrMessageResponseElement;
import org.tempuri.TempEncryptStringElement;
import org.tempuri.TempEncryptStringResponseElement;
import org.tempuri.WarnUserToChangePasswordElement;
import org.tempuri.WarnUserToChangePasswordResponseElement;
import org.tempuri.WhenWasPasswordLastResetElement;
import org.tempuri.WhenWasPasswordLastResetResponseElement;
import org.tempuri.WorkElement;
import org.tempuri.WorkResponseElement;
import org.w3c.dom.Element;

/**
 * Instances of SentryProxy implement Sentry service using SOAP.
 * They stand in for service.
 */

public class SentryProxy
{
	/**
	 * Holds the Call that createCall prepares during construction, carrying a SOAPHTTPConnection
	 * as its transport.
	 */
	private Call call;
	/**
	 * Cached endpoint. It is null until getURL first parses stringURL, and setWebServiceURL resets
	 * it to null so the next request parses again. setEndPoint writes it directly and bypasses
	 * stringURL.
	 */
	private URL url = null;
    /**
     * Endpoint text read from the sentry.url system property when the instance is created, falling
     * back to the built-in default when the property is absent. Changing the property later does
     * not affect a proxy that already exists.
     */
    private String stringURL=System.getProperty("sentry.url", "http://webservices.example/securitywebservices/SecurityWebServices.asmx");
    /**
     * Reflective handle on SOAPHTTPConnection.setTcpNoDelay(Boolean). It stays null when the
     * connection class has no such method, and createCall then leaves the connection's default
     * socket settings alone.
     */
    private Method setTcpNoDelayMethod;

    /**
     * Looks up the optional setTcpNoDelay method first and only then builds the Call, because
     * createCall reads setTcpNoDelayMethod. No network traffic happens here, and the endpoint text
     * is not parsed until the first request or getEndPoint call.
     */
    public SentryProxy()
    {
        try
        {
            // getMethod matches the exact parameter type Boolean, not the primitive boolean. A
            // setter declared with the primitive would not be found, so the field would remain
            // null.
            setTcpNoDelayMethod = SOAPHTTPConnection.class.getMethod(
                    "setTcpNoDelay", new Class[] {Boolean.class});
        }
        catch (Exception e)
        {
            // setTcpNoDelay is optional; without it the default connection settings are used
        }
        // createCall is protected and runs from the constructor, so an override in a subclass
        // executes before that subclass's own field initializers have run.
        call = createCall();
	}
	
	
    /**
     * Replaces the endpoint text and drops the cached URL. The string is not validated here, so a
     * malformed value surfaces only as MalformedURLException on the next request. An empty or null
     * string leaves getURL returning null, and the next operation then fails with the client-code
     * SOAPException.
     */
    public void setWebServiceURL(String URL)
    {
        stringURL=URL;
        // Clearing url is what makes the new text take effect. Without it, getURL would keep
        // returning the previously parsed or directly set endpoint.
        url=null;
    }

	/**
	 * Sets the endpoint directly and overrides whatever stringURL holds until setWebServiceURL is
	 * called. Passing null makes getURL fall back to parsing stringURL on the next request, which
	 * by default is the sentry.url value or the built-in address.
	 */
	public synchronized void setEndPoint(URL url)
	{
		this.url = url;
	}

	/**
	 * Returns the endpoint a request would use right now. If nothing is cached it parses stringURL
	 * first, so it can throw MalformedURLException even though it only reads.
	 */
	public synchronized URL getEndPoint()
	throws MalformedURLException
	{
		return getURL();
	}

	/**
	 * Resolves the endpoint lazily: a cached url wins, and otherwise a non-empty stringURL is
	 * parsed once and cached. For example, with sentry.url unset, the default text is parsed on
	 * the first request and the same URL object serves every later one. When url is null and
	 * stringURL is null or empty, it returns null, and each operation turns that into a client
	 * SOAPException.
	 */
	private URL getURL () throws MalformedURLException
	{
		// The null test comes before length() so that a null stringURL short-circuits the &&
		// instead of throwing NullPointerException.
		if (url == null && stringURL != null && stringURL.length () > 0)
			url = new URL (stringURL);
		return url;
	}

	/**
	 * Sends one request element as a SOAP message under the Work SOAPAction and returns the
	 * reply's first body entry unparsed. Every other underscore method follows this same sequence
	 * and differs only in the SOAPAction and the wording of the missing-endpoint message. A caller
	 * holding a correctly named DOM Element may call it directly and skip the wrapper conversion.
	 */
	public synchronized Element Work_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/Work";

        // The check runs before any envelope is built, so a missing endpoint fails at once with
        // the client fault code rather than with a transport error.
        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        // A fresh Envelope, Body and Message for every call keep requests independent, so nothing
        // from an earlier exchange is reused.
        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        // The body holds exactly one entry, the request element exactly as passed in, so that
        // element's name and namespace are what go out on the wire.
        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        // send blocks until the HTTP exchange completes and holds this instance's lock the whole
        // time. Other synchronized calls on the same proxy, including setEndPoint and getEndPoint,
        // wait behind a slow reply.
        msg.send(getURL(),SOAPActionURI,msgEnv);

        // receiveEnvelope reads the reply belonging to this same Message object, so it has to
        // follow send on that instance.
        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        // Only the first body entry is returned, and any further entries are dropped. An empty
        // body makes firstElement throw NoSuchElementException, and a first entry that is not a
        // DOM Element fails the cast with ClassCastException.
        return (Element) v.firstElement();
	}

	/**
	 * Converts the typed request into XML, sends it through Work_ and wraps the reply in a
	 * WorkResponseElement. The synchronized Work_ can be called from this synchronized method
	 * because Java monitors are reentrant.
	 */
	public synchronized WorkResponseElement Work(WorkElement parameters) throws Exception
	{
		// Renaming changes the caller's object: after the call it keeps the local name Work and
		// the tempuri namespace, whatever it held before.
		parameters.changeLocalName("Work");
		parameters.changeNamespaceURI("http://tempuri.org/");
		// createElement runs after both renames so the DOM Element it produces carries the new
		// name and namespace. Reversing the order would send the old ones.
		Element parameters_ = parameters.createElement();

		Element result_ = Work_( parameters_);

		WorkResponseElement aWorkResponseElement = new WorkResponseElement();
		// populateFrom reads the reply element into the new wrapper, and any exception it throws
		// propagates through the declared throws Exception.
		aWorkResponseElement.populateFrom(result_);
		return aWorkResponseElement;
	}

	public synchronized Element isIDActive_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/isIDActive";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames the request to isIDActive, sends it and loads the reply into an
	 * IsIDActiveResponseElement. The lower-case initial follows the SOAPAction rather than the
	 * Java type IsIDActiveElement, and because XML names are case-sensitive the local name and
	 * SOAPAction segment must stay identical.
	 */
	public synchronized IsIDActiveResponseElement isIDActive(IsIDActiveElement parameters) throws Exception
	{
		parameters.changeLocalName("isIDActive");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = isIDActive_( parameters_);

		IsIDActiveResponseElement aIsIDActiveResponseElement = new IsIDActiveResponseElement();
		aIsIDActiveResponseElement.populateFrom(result_);
		return aIsIDActiveResponseElement;
	}

	public synchronized Element IDActivatedDate_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/IDActivatedDate";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames, converts and sends the request, then fills an IDActivatedDateResponseElement.
	 * Exceptions from the network, from getURL's URL parsing or from populateFrom all propagate
	 * unchanged.
	 */
	public synchronized IDActivatedDateResponseElement IDActivatedDate(IDActivatedDateElement parameters) throws Exception
	{
		parameters.changeLocalName("IDActivatedDate");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = IDActivatedDate_( parameters_);

		IDActivatedDateResponseElement aIDActivatedDateResponseElement = new IDActivatedDateResponseElement();
		aIDActivatedDateResponseElement.populateFrom(result_);
		return aIDActivatedDateResponseElement;
	}

	public synchronized Element isIDExpired_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/isIDExpired";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed entry point for isIDExpired. Because the parameter object is renamed in place, one
	 * IsIDExpiredElement can be reused for repeated calls and sends the same name each time.
	 */
	public synchronized IsIDExpiredResponseElement isIDExpired(IsIDExpiredElement parameters) throws Exception
	{
		parameters.changeLocalName("isIDExpired");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = isIDExpired_( parameters_);

		IsIDExpiredResponseElement aIsIDExpiredResponseElement = new IsIDExpiredResponseElement();
		aIsIDExpiredResponseElement.populateFrom(result_);
		return aIsIDExpiredResponseElement;
	}

	public synchronized Element IDExpiredDate_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/IDExpiredDate";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Sends the IDExpiredDate request and returns a newly created IDExpiredDateResponseElement
	 * populated from the reply. A new wrapper is made on every call, so no result object is shared
	 * between callers.
	 */
	public synchronized IDExpiredDateResponseElement IDExpiredDate(IDExpiredDateElement parameters) throws Exception
	{
		parameters.changeLocalName("IDExpiredDate");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = IDExpiredDate_( parameters_);

		IDExpiredDateResponseElement aIDExpiredDateResponseElement = new IDExpiredDateResponseElement();
		aIDExpiredDateResponseElement.populateFrom(result_);
		return aIDExpiredDateResponseElement;
	}

	public synchronized Element isIDInvalid_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/isIDInvalid";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Sets the local name isIDInvalid and the tempuri namespace, sends the request through
	 * isIDInvalid_ and converts the first body entry into an IsIDInvalidResponseElement.
	 */
	public synchronized IsIDInvalidResponseElement isIDInvalid(IsIDInvalidElement parameters) throws Exception
	{
		parameters.changeLocalName("isIDInvalid");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = isIDInvalid_( parameters_);

		IsIDInvalidResponseElement aIsIDInvalidResponseElement = new IsIDInvalidResponseElement();
		aIsIDInvalidResponseElement.populateFrom(result_);
		return aIsIDInvalidResponseElement;
	}

	public synchronized Element WhenWasPasswordLastReset_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/WhenWasPasswordLastReset";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Wraps WhenWasPasswordLastReset_. The request is renamed before createElement, so the name on
	 * the wire always equals the SOAPAction's last segment, and the reply becomes a
	 * WhenWasPasswordLastResetResponseElement.
	 */
	public synchronized WhenWasPasswordLastResetResponseElement WhenWasPasswordLastReset(WhenWasPasswordLastResetElement parameters) throws Exception
	{
		parameters.changeLocalName("WhenWasPasswordLastReset");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = WhenWasPasswordLastReset_( parameters_);

		WhenWasPasswordLastResetResponseElement aWhenWasPasswordLastResetResponseElement = new WhenWasPasswordLastResetResponseElement();
		aWhenWasPasswordLastResetResponseElement.populateFrom(result_);
		return aWhenWasPasswordLastResetResponseElement;
	}

	public synchronized Element ForceUserToChangePassword_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/ForceUserToChangePassword";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed form of ForceUserToChangePassword. It renames the request, delegates the send to
	 * ForceUserToChangePassword_ and returns a populated ForceUserToChangePasswordResponseElement.
	 */
	public synchronized ForceUserToChangePasswordResponseElement ForceUserToChangePassword(ForceUserToChangePasswordElement parameters) throws Exception
	{
		parameters.changeLocalName("ForceUserToChangePassword");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = ForceUserToChangePassword_( parameters_);

		ForceUserToChangePasswordResponseElement aForceUserToChangePasswordResponseElement = new ForceUserToChangePasswordResponseElement();
		aForceUserToChangePasswordResponseElement.populateFrom(result_);
		return aForceUserToChangePasswordResponseElement;
	}

	public synchronized Element IDLastActiveDate_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/IDLastActiveDate";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames the request to IDLastActiveDate in the tempuri namespace, sends it and returns the
	 * reply as an IDLastActiveDateResponseElement.
	 */
	public synchronized IDLastActiveDateResponseElement IDLastActiveDate(IDLastActiveDateElement parameters) throws Exception
	{
		parameters.changeLocalName("IDLastActiveDate");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = IDLastActiveDate_( parameters_);

		IDLastActiveDateResponseElement aIDLastActiveDateResponseElement = new IDLastActiveDateResponseElement();
		aIDLastActiveDateResponseElement.populateFrom(result_);
		return aIDLastActiveDateResponseElement;
	}

	public synchronized Element AppName_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/AppName";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed AppName call. The caller's AppNameElement ends up renamed to AppName in the tempuri
	 * namespace, and the reply is loaded into a new AppNameResponseElement.
	 */
	public synchronized AppNameResponseElement AppName(AppNameElement parameters) throws Exception
	{
		parameters.changeLocalName("AppName");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = AppName_( parameters_);

		AppNameResponseElement aAppNameResponseElement = new AppNameResponseElement();
		aAppNameResponseElement.populateFrom(result_);
		return aAppNameResponseElement;
	}

	public synchronized Element Policy_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/Policy";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames to Policy, converts, sends and fills a PolicyResponseElement from the reply element.
	 */
	public synchronized PolicyResponseElement Policy(PolicyElement parameters) throws Exception
	{
		parameters.changeLocalName("Policy");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = Policy_( parameters_);

		PolicyResponseElement aPolicyResponseElement = new PolicyResponseElement();
		aPolicyResponseElement.populateFrom(result_);
		return aPolicyResponseElement;
	}

	public synchronized Element isLoginLocked_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/isLoginLocked";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed isLoginLocked call. The local name keeps its lower-case initial to match the
	 * SOAPAction, and the result arrives as an IsLoginLockedResponseElement.
	 */
	public synchronized IsLoginLockedResponseElement isLoginLocked(IsLoginLockedElement parameters) throws Exception
	{
		parameters.changeLocalName("isLoginLocked");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = isLoginLocked_( parameters_);

		IsLoginLockedResponseElement aIsLoginLockedResponseElement = new IsLoginLockedResponseElement();
		aIsLoginLockedResponseElement.populateFrom(result_);
		return aIsLoginLockedResponseElement;
	}

	public synchronized Element PwdExpiredDate_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/PwdExpiredDate";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames the request to PwdExpiredDate, sends it through PwdExpiredDate_ and returns a
	 * populated PwdExpiredDateResponseElement.
	 */
	public synchronized PwdExpiredDateResponseElement PwdExpiredDate(PwdExpiredDateElement parameters) throws Exception
	{
		parameters.changeLocalName("PwdExpiredDate");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = PwdExpiredDate_( parameters_);

		PwdExpiredDateResponseElement aPwdExpiredDateResponseElement = new PwdExpiredDateResponseElement();
		aPwdExpiredDateResponseElement.populateFrom(result_);
		return aPwdExpiredDateResponseElement;
	}

	public synchronized Element isPwdExpired_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/isPwdExpired";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed isPwdExpired call. It renames the request before createElement, sends it and converts
	 * the reply into an IsPwdExpiredResponseElement.
	 */
	public synchronized IsPwdExpiredResponseElement isPwdExpired(IsPwdExpiredElement parameters) throws Exception
	{
		parameters.changeLocalName("isPwdExpired");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = isPwdExpired_( parameters_);

		IsPwdExpiredResponseElement aIsPwdExpiredResponseElement = new IsPwdExpiredResponseElement();
		aIsPwdExpiredResponseElement.populateFrom(result_);
		return aIsPwdExpiredResponseElement;
	}

	public synchronized Element WarnUserToChangePassword_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/WarnUserToChangePassword";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames to WarnUserToChangePassword in the tempuri namespace, delegates the send and wraps
	 * the reply in a WarnUserToChangePasswordResponseElement.
	 */
	public synchronized WarnUserToChangePasswordResponseElement WarnUserToChangePassword(WarnUserToChangePasswordElement parameters) throws Exception
	{
		parameters.changeLocalName("WarnUserToChangePassword");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = WarnUserToChangePassword_( parameters_);

		WarnUserToChangePasswordResponseElement aWarnUserToChangePasswordResponseElement = new WarnUserToChangePasswordResponseElement();
		aWarnUserToChangePasswordResponseElement.populateFrom(result_);
		return aWarnUserToChangePasswordResponseElement;
	}

	public synchronized Element isPwdInvalid_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/isPwdInvalid";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed isPwdInvalid call. The parameter object is modified in place and the reply becomes an
	 * IsPwdInvalidResponseElement.
	 */
	public synchronized IsPwdInvalidResponseElement isPwdInvalid(IsPwdInvalidElement parameters) throws Exception
	{
		parameters.changeLocalName("isPwdInvalid");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = isPwdInvalid_( parameters_);

		IsPwdInvalidResponseElement aIsPwdInvalidResponseElement = new IsPwdInvalidResponseElement();
		aIsPwdInvalidResponseElement.populateFrom(result_);
		return aIsPwdInvalidResponseElement;
	}

	public synchronized Element isLockedDueToInactivity_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/isLockedDueToInactivity";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames to isLockedDueToInactivity, sends the request and fills an
	 * IsLockedDueToInactivityResponseElement from the first body entry.
	 */
	public synchronized IsLockedDueToInactivityResponseElement isLockedDueToInactivity(IsLockedDueToInactivityElement parameters) throws Exception
	{
		parameters.changeLocalName("isLockedDueToInactivity");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = isLockedDueToInactivity_( parameters_);

		IsLockedDueToInactivityResponseElement aIsLockedDueToInactivityResponseElement = new IsLockedDueToInactivityResponseElement();
		aIsLockedDueToInactivityResponseElement.populateFrom(result_);
		return aIsLockedDueToInactivityResponseElement;
	}

	public synchronized Element HowManyLoginAttempts_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/HowManyLoginAttempts";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed HowManyLoginAttempts call. It produces the request XML after renaming, sends it and
	 * returns a HowManyLoginAttemptsResponseElement populated from the reply.
	 */
	public synchronized HowManyLoginAttemptsResponseElement HowManyLoginAttempts(HowManyLoginAttemptsElement parameters) throws Exception
	{
		parameters.changeLocalName("HowManyLoginAttempts");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = HowManyLoginAttempts_( parameters_);

		HowManyLoginAttemptsResponseElement aHowManyLoginAttemptsResponseElement = new HowManyLoginAttemptsResponseElement();
		aHowManyLoginAttemptsResponseElement.populateFrom(result_);
		return aHowManyLoginAttemptsResponseElement;
	}

	public synchronized Element isPermitedToUseApp_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/isPermitedToUseApp";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames the request to isPermitedToUseApp, sends it and converts the reply into an
	 * IsPermitedToUseAppResponseElement.
	 */
	public synchronized IsPermitedToUseAppResponseElement isPermitedToUseApp(IsPermitedToUseAppElement parameters) throws Exception
	{
		parameters.changeLocalName("isPermitedToUseApp");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = isPermitedToUseApp_( parameters_);

		IsPermitedToUseAppResponseElement aIsPermitedToUseAppResponseElement = new IsPermitedToUseAppResponseElement();
		aIsPermitedToUseAppResponseElement.populateFrom(result_);
		return aIsPermitedToUseAppResponseElement;
	}

	public synchronized Element isUserIDVerified_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/isUserIDVerified";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed isUserIDVerified call, following the rename, createElement, send and populateFrom
	 * order used by Work.
	 */
	public synchronized IsUserIDVerifiedResponseElement isUserIDVerified(IsUserIDVerifiedElement parameters) throws Exception
	{
		parameters.changeLocalName("isUserIDVerified");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = isUserIDVerified_( parameters_);

		IsUserIDVerifiedResponseElement aIsUserIDVerifiedResponseElement = new IsUserIDVerifiedResponseElement();
		aIsUserIDVerifiedResponseElement.populateFrom(result_);
		return aIsUserIDVerifiedResponseElement;
	}

	public synchronized Element SaveAdminTreeViewData_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/SaveAdminTreeViewData";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Unlike most typed methods, this takes a ready DOM Element and sends it exactly as given,
	 * with no renaming. The caller therefore has to build an element with the right name and
	 * namespace itself. Only the reply goes through a wrapper, a
	 * SaveAdminTreeViewDataResponseElement.
	 */
	public synchronized SaveAdminTreeViewDataResponseElement SaveAdminTreeViewData(Element parameters) throws Exception
	{

		Element result_ = SaveAdminTreeViewData_( parameters);

		SaveAdminTreeViewDataResponseElement aSaveAdminTreeViewDataResponseElement = new SaveAdminTreeViewDataResponseElement();
		aSaveAdminTreeViewDataResponseElement.populateFrom(result_);
		return aSaveAdminTreeViewDataResponseElement;
	}

	public synchronized Element SavePolicyData_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/SavePolicyData";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Takes a caller-built Element, as SaveAdminTreeViewData does, and sends it unchanged. The
	 * reply is loaded into a SavePolicyDataResponseElement.
	 */
	public synchronized SavePolicyDataResponseElement SavePolicyData(Element parameters) throws Exception
	{

		Element result_ = SavePolicyData_( parameters);

		SavePolicyDataResponseElement aSavePolicyDataResponseElement = new SavePolicyDataResponseElement();
		aSavePolicyDataResponseElement.populateFrom(result_);
		return aSavePolicyDataResponseElement;
	}

	public synchronized Element RetrievePolicyData_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/RetrievePolicyData";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames and sends a RetrievePolicyDataElement but returns the reply as a raw DOM Element
	 * with no response wrapper, so the caller reads its contents directly.
	 */
	public synchronized Element RetrievePolicyData(RetrievePolicyDataElement parameters) throws Exception
	{
		parameters.changeLocalName("RetrievePolicyData");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = RetrievePolicyData_( parameters_);

		return result_;
	}

	public synchronized Element AdminTreeView_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/AdminTreeView";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames the AdminTreeViewElement, sends it and hands back the reply Element itself. No
	 * populateFrom step runs, so the DOM structure reaches the caller as received.
	 */
	public synchronized Element AdminTreeView(AdminTreeViewElement parameters) throws Exception
	{
		parameters.changeLocalName("AdminTreeView");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = AdminTreeView_( parameters_);

		return result_;
	}

	public synchronized Element ChangePassword_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/ChangePassword";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed ChangePassword call. It renames the request to ChangePassword, sends it and returns a
	 * ChangePasswordResponseElement filled from the reply.
	 */
	public synchronized ChangePasswordResponseElement ChangePassword(ChangePasswordElement parameters) throws Exception
	{
		parameters.changeLocalName("ChangePassword");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = ChangePassword_( parameters_);

		ChangePasswordResponseElement aChangePasswordResponseElement = new ChangePasswordResponseElement();
		aChangePasswordResponseElement.populateFrom(result_);
		return aChangePasswordResponseElement;
	}

	public synchronized Element isAllowedToChangePassword_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/isAllowedToChangePassword";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames to isAllowedToChangePassword, sends the request and converts the reply into an
	 * IsAllowedToChangePasswordResponseElement.
	 */
	public synchronized IsAllowedToChangePasswordResponseElement isAllowedToChangePassword(IsAllowedToChangePasswordElement parameters) throws Exception
	{
		parameters.changeLocalName("isAllowedToChangePassword");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = isAllowedToChangePassword_( parameters_);

		IsAllowedToChangePasswordResponseElement aIsAllowedToChangePasswordResponseElement = new IsAllowedToChangePasswordResponseElement();
		aIsAllowedToChangePasswordResponseElement.populateFrom(result_);
		return aIsAllowedToChangePasswordResponseElement;
	}

	public synchronized Element strMessage_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/strMessage";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed strMessage call. The local name strMessage keeps the lower-case form of the
	 * SOAPAction, and the reply becomes a StrMessageResponseElement.
	 */
	public synchronized StrMessageResponseElement strMessage(StrMessageElement parameters) throws Exception
	{
		parameters.changeLocalName("strMessage");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = strMessage_( parameters_);

		StrMessageResponseElement aStrMessageResponseElement = new StrMessageResponseElement();
		aStrMessageResponseElement.populateFrom(result_);
		return aStrMessageResponseElement;
	}

	public synchronized Element SecretQuestion_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/SecretQuestion";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames the request to SecretQuestion in the tempuri namespace, sends it and fills a
	 * SecretQuestionResponseElement.
	 */
	public synchronized SecretQuestionResponseElement SecretQuestion(SecretQuestionElement parameters) throws Exception
	{
		parameters.changeLocalName("SecretQuestion");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = SecretQuestion_( parameters_);

		SecretQuestionResponseElement aSecretQuestionResponseElement = new SecretQuestionResponseElement();
		aSecretQuestionResponseElement.populateFrom(result_);
		return aSecretQuestionResponseElement;
	}

	public synchronized Element ForgotPassword_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/ForgotPassword";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed ForgotPassword call. It changes the caller's element in place, sends the request and
	 * returns a ForgotPasswordResponseElement.
	 */
	public synchronized ForgotPasswordResponseElement ForgotPassword(ForgotPasswordElement parameters) throws Exception
	{
		parameters.changeLocalName("ForgotPassword");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = ForgotPassword_( parameters_);

		ForgotPasswordResponseElement aForgotPasswordResponseElement = new ForgotPasswordResponseElement();
		aForgotPasswordResponseElement.populateFrom(result_);
		return aForgotPasswordResponseElement;
	}

	public synchronized Element tempEncryptString_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/tempEncryptString";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames the request to tempEncryptString, sends it and loads the reply into a
	 * TempEncryptStringResponseElement.
	 */
	public synchronized TempEncryptStringResponseElement tempEncryptString(TempEncryptStringElement parameters) throws Exception
	{
		parameters.changeLocalName("tempEncryptString");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = tempEncryptString_( parameters_);

		TempEncryptStringResponseElement aTempEncryptStringResponseElement = new TempEncryptStringResponseElement();
		aTempEncryptStringResponseElement.populateFrom(result_);
		return aTempEncryptStringResponseElement;
	}

	public synchronized Element GeneratePassword_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/GeneratePassword";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed GeneratePassword call. It follows the rename, send and populateFrom order and returns
	 * a GeneratePasswordResponseElement.
	 */
	public synchronized GeneratePasswordResponseElement GeneratePassword(GeneratePasswordElement parameters) throws Exception
	{
		parameters.changeLocalName("GeneratePassword");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = GeneratePassword_( parameters_);

		GeneratePasswordResponseElement aGeneratePasswordResponseElement = new GeneratePasswordResponseElement();
		aGeneratePasswordResponseElement.populateFrom(result_);
		return aGeneratePasswordResponseElement;
	}

	public synchronized Element ClientFundAccess_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/ClientFundAccess";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames and sends a ClientFundAccessElement, then returns the reply Element as it is,
	 * without a response wrapper, as RetrievePolicyData and AdminTreeView also do.
	 */
	public synchronized Element ClientFundAccess(ClientFundAccessElement parameters) throws Exception
	{
		parameters.changeLocalName("ClientFundAccess");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = ClientFundAccess_( parameters_);

		return result_;
	}

	public synchronized Element FundAccess_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/FundAccess";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed FundAccess call. It renames the request to FundAccess and returns a
	 * FundAccessResponseElement built from the reply.
	 */
	public synchronized FundAccessResponseElement FundAccess(FundAccessElement parameters) throws Exception
	{
		parameters.changeLocalName("FundAccess");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = FundAccess_( parameters_);

		FundAccessResponseElement aFundAccessResponseElement = new FundAccessResponseElement();
		aFundAccessResponseElement.populateFrom(result_);
		return aFundAccessResponseElement;
	}

	public synchronized Element ClientAccess_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";

		String SOAPActionURI = "http://tempuri.org/ClientAccess";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via sentryProxy.setEndPoint(URL).");


        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames the request to ClientAccess, sends it and converts the reply into a
	 * ClientAccessResponseElement.
	 */
	public synchronized ClientAccessResponseElement ClientAccess(ClientAccessElement parameters) throws Exception
	{
		parameters.changeLocalName("ClientAccess");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = ClientAccess_( parameters_);

		ClientAccessResponseElement aClientAccessResponseElement = new ClientAccessResponseElement();
		aClientAccessResponseElement.populateFrom(result_);
		return aClientAccessResponseElement;
	}

	public synchronized Element GetRoles_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";
		String SOAPActionURI = "http://tempuri.org/GetRoles";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via RoleProxy.setEndPoint(URL).");

        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed GetRoles call. It renames, sends and returns a GetRolesResponseElement populated from
	 * the first body entry.
	 */
	public synchronized GetRolesResponseElement GetRoles(GetRolesElement parameters) throws Exception
	{
		parameters.changeLocalName("GetRoles");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = GetRoles_( parameters_);

		GetRolesResponseElement aGetRolesResponseElement = new GetRolesResponseElement();
		aGetRolesResponseElement.populateFrom(result_);
		return aGetRolesResponseElement;
	}

	public synchronized Element GetFunds_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";
		String SOAPActionURI = "http://tempuri.org/GetFunds";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via RolesProxy.setEndPoint(URL).");

        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames the request to GetFunds in the tempuri namespace, sends it and fills a
	 * GetFundsResponseElement.
	 */
	public synchronized GetFundsResponseElement GetFunds(GetFundsElement parameters) throws Exception
	{
		parameters.changeLocalName("GetFunds");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = GetFunds_( parameters_);

		GetFundsResponseElement aGetFundsResponseElement = new GetFundsResponseElement();
		aGetFundsResponseElement.populateFrom(result_);
		return aGetFundsResponseElement;
	}

	public synchronized Element AddRole_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";
		String SOAPActionURI = "http://tempuri.org/AddRole";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via RolesProxy.setEndPoint(URL).");

        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed AddRole call. The caller's AddRoleElement is renamed in place, and the reply becomes
	 * an AddRoleResponseElement.
	 */
	public synchronized AddRoleResponseElement AddRole(AddRoleElement parameters) throws Exception
	{
		parameters.changeLocalName("AddRole");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = AddRole_( parameters_);

		AddRoleResponseElement aAddRoleResponseElement = new AddRoleResponseElement();
		aAddRoleResponseElement.populateFrom(result_);
		return aAddRoleResponseElement;
	}

	/**
	 * Typed AssignSentryRole call. It is declared before its underscore method, which Java allows,
	 * and it sends through AssignSentryRole_ before returning a populated
	 * AssignSentryRoleResponseElement.
	 */
	public synchronized AssignSentryRoleResponseElement AssignSentryRole(AssignSentryRoleElement parameters) throws Exception
	{
		parameters.changeLocalName("AssignSentryRole");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = AssignSentryRole_( parameters_);

		AssignSentryRoleResponseElement aAssignSentryRoleResponseElement = new AssignSentryRoleResponseElement();
		aAssignSentryRoleResponseElement.populateFrom(result_);
		return aAssignSentryRoleResponseElement;
	}

	public synchronized Element AssignSentryRole_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";
		String SOAPActionURI = "http://tempuri.org/AssignSentryRole";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via RolesProxy.setEndPoint(URL).");

        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames the request to DenyUserSentryRole, sends it through DenyUserSentryRole_ and wraps
	 * the reply in a DenyUserSentryRoleResponseElement.
	 */
	public synchronized DenyUserSentryRoleResponseElement DenyUserSentryRole(DenyUserSentryRoleElement parameters) throws Exception
	{
		parameters.changeLocalName("DenyUserSentryRole");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = DenyUserSentryRole_( parameters_);

		DenyUserSentryRoleResponseElement aDenyUserSentryRoleResponseElement = new DenyUserSentryRoleResponseElement();
		aDenyUserSentryRoleResponseElement.populateFrom(result_);
		return aDenyUserSentryRoleResponseElement;
	}

	public synchronized Element DenyUserSentryRole_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";
		String SOAPActionURI = "http://tempuri.org/DenyUserSentryRole";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via RolesProxy.setEndPoint(URL).");

        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	public synchronized Element DeleteRole_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";
		String SOAPActionURI = "http://tempuri.org/DeleteRole";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via RolesProxy.setEndPoint(URL).");

        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed DeleteRole call. It renames, sends and returns a DeleteRoleResponseElement populated
	 * from the reply.
	 */
	public synchronized DeleteRoleResponseElement DeleteRole(DeleteRoleElement parameters) throws Exception
	{
		parameters.changeLocalName("DeleteRole");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = DeleteRole_( parameters_);

		DeleteRoleResponseElement aDeleteRoleResponseElement = new DeleteRoleResponseElement();
		aDeleteRoleResponseElement.populateFrom(result_);
		return aDeleteRoleResponseElement;
	}

	public synchronized Element AssignFundsToUser_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";
		String SOAPActionURI = "http://tempuri.org/AssignFundsToUser";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via RolesProxy.setEndPoint(URL).");

        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Renames the request to AssignFundsToUser, sends it and converts the reply into an
	 * AssignFundsToUserResponseElement.
	 */
	public synchronized AssignFundsToUserResponseElement AssignFundsToUser(AssignFundsToUserElement parameters) throws Exception
	{
		parameters.changeLocalName("AssignFundsToUser");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = AssignFundsToUser_( parameters_);

		AssignFundsToUserResponseElement aAssignFundsToUserResponseElement = new AssignFundsToUserResponseElement();
		aAssignFundsToUserResponseElement.populateFrom(result_);
		return aAssignFundsToUserResponseElement;
	}

	/**
	 * Typed Admin_AssignFundsToUser call. It sends through AdminAssignFundsToUser_ and returns a
	 * populated AdminAssignFundsToUserResponseElement.
	 */
	public synchronized AdminAssignFundsToUserResponseElement AdminAssignFundsToUser(AdminAssignFundsToUserElement parameters) throws Exception
	{
		// The wire name contains an underscore, Admin_AssignFundsToUser, unlike the Java method
		// name, and it matches the SOAPAction's last segment in AdminAssignFundsToUser_.
		parameters.changeLocalName("Admin_AssignFundsToUser");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = AdminAssignFundsToUser_( parameters_);

        AdminAssignFundsToUserResponseElement aAdminAssignFundsToUserResponseElement = new AdminAssignFundsToUserResponseElement();
        aAdminAssignFundsToUserResponseElement.populateFrom(result_);
		return aAdminAssignFundsToUserResponseElement;
	}

    public synchronized Element AdminAssignFundsToUser_(Element parameters) throws Exception
    {
        String targetObjectURI = "null";
        String SOAPActionURI = "http://tempuri.org/Admin_AssignFundsToUser";

        if (getURL() == null)
        throw new SOAPException (Constants.FAULT_CODE_CLIENT,
        "A URL must be specified via RolesProxy.setEndPoint(URL).");

        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
    }

	public synchronized Element RemoveFundAssignment_(Element parameters) throws Exception
	{
		String targetObjectURI = "null";
		String SOAPActionURI = "http://tempuri.org/RemoveFundAssignment";

        if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via RolesProxy.setEndPoint(URL).");

        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
	}

	/**
	 * Typed RemoveFundAssignment call. It renames the request, sends it and returns a
	 * RemoveFundAssignmentResponseElement.
	 */
	public synchronized RemoveFundAssignmentResponseElement RemoveFundAssignment(RemoveFundAssignmentElement parameters) throws Exception
	{
		parameters.changeLocalName("RemoveFundAssignment");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = RemoveFundAssignment_( parameters_);

		RemoveFundAssignmentResponseElement aRemoveFundAssignmentResponseElement = new RemoveFundAssignmentResponseElement();
		aRemoveFundAssignmentResponseElement.populateFrom(result_);
		return aRemoveFundAssignmentResponseElement;
	}

	/**
	 * Typed admin removal call. It sends through AdminRemoveFundAssignment_ and returns an
	 * AdminRemoveFundAssignmentResponseElement.
	 */
	public synchronized AdminRemoveFundAssignmentResponseElement AdminRemoveFundAssignment(AdminRemoveFundAssignmentElement parameters) throws Exception
	{
		// This local name has no underscore, AdminRemoveFundAssignment, in contrast to
		// Admin_AssignFundsToUser, and it matches this operation's own SOAPAction.
		parameters.changeLocalName("AdminRemoveFundAssignment");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = AdminRemoveFundAssignment_( parameters_);

		AdminRemoveFundAssignmentResponseElement aResponseElement = new AdminRemoveFundAssignmentResponseElement();
		aResponseElement.populateFrom(result_);

		return aResponseElement;
	}

    public synchronized Element AdminRemoveFundAssignment_(Element parameters) throws Exception
    {
        String targetObjectURI = "null";
        String SOAPActionURI = "http://tempuri.org/AdminRemoveFundAssignment";

        if (getURL() == null)
        throw new SOAPException (Constants.FAULT_CODE_CLIENT,
        "A URL must be specified via RolesProxy.setEndPoint(URL).");

        Envelope msgEnv = new Envelope();
        Body msgBody = new Body();

        Vector vect = new Vector();
        vect.add(parameters);
        msgBody.setBodyEntries(vect);

        msgEnv.setBody(msgBody);

        Message msg = new Message();

        msg.send(getURL(),SOAPActionURI,msgEnv);

        Envelope env = msg.receiveEnvelope();

        Body retbody =env.getBody();
        Vector v = retbody.getBodyEntries();
        return (Element) v.firstElement();
    }

	public synchronized Element GetUserList_(Element parameters) throws Exception
	{
		String SOAPActionURI = "http://tempuri.org/GetUserList";

		if (getURL() == null)
		throw new SOAPException (Constants.FAULT_CODE_CLIENT,
		"A URL must be specified via RolesProxy.setEndPoint(URL).");

		Envelope msgEnv = new Envelope();
		Body msgBody = new Body();

		Vector vect = new Vector();
		vect.add(parameters);
		msgBody.setBodyEntries(vect);

		msgEnv.setBody(msgBody);

		Message msg = new Message();

		msg.send(getURL(),SOAPActionURI,msgEnv);

		Envelope env = msg.receiveEnvelope();

		Body retbody =env.getBody();
		Vector v = retbody.getBodyEntries();
		return (Element) v.firstElement();
	}

	/**
	 * Typed GetUserList call. It renames the request to GetUserList, sends it and fills a
	 * GetUserListResponseElement from the reply.
	 */
	public synchronized GetUserListResponseElement GetUserList(GetUserListElement parameters) throws Exception
	{
		parameters.changeLocalName("GetUserList");
		parameters.changeNamespaceURI("http://tempuri.org/");
		Element parameters_ = parameters.createElement();

		Element result_ = GetUserList_( parameters_);

		GetUserListResponseElement aGetUserListResponseElement = new GetUserListResponseElement();
		aGetUserListResponseElement.populateFrom(result_);
		return aGetUserListResponseElement;
	}

	/**
	 * Builds a Call whose transport is a new SOAPHTTPConnection. It is called once from the
	 * constructor after setTcpNoDelayMethod has been resolved.
	 */
	protected Call createCall () {
		SOAPHTTPConnection soapHTTPConnection = new SOAPHTTPConnection ();
		// When the lookup in the constructor failed, the field is null and the connection keeps
		// its default socket settings.
		if (setTcpNoDelayMethod != null) {
			try {
				// Any exception from the reflective invoke is swallowed, so a connection that
				// rejects the setting is still used with its defaults.
				setTcpNoDelayMethod.invoke (soapHTTPConnection, new Object[] {Boolean.TRUE});
			} catch (Exception e) {
			}
		}
		Call call = new Call ();
		// The Call takes the connection configured above as its transport, so any TCP no-delay
		// setting applied to it carries over.
		call.setSOAPTransport (soapHTTPConnection);

		
		call.getSOAPMappingRegistry ();
		return call;
	}

}
