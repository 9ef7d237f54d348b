/*
 * Stand-in for the sign-in service SecurityWebServices.asmx (document/literal SOAP 1.1, namespace
 * http://tempuri.org/), a server that is not rebuilt here. A JDK HTTP server on 127.0.0.1 answers
 * each operation from a small in-memory store of users, roles, funds, applications and policy
 * values, and from the request. Start it with main (port as first argument, 0 for a free one).
 */
package sentryservice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Unlike an ASP.NET .asmx service, which by default routes a call by its SOAPAction header and
 * serves its WSDL on a GET, this handler answers every path and method by the local name of the
 * first element in the SOAP body, so a GET, whose empty body does not parse, gets a 500 fault.
 */
public class SecurityWebServicesStandIn implements HttpHandler {

    static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * A DataSet written by an ASP.NET web service carries an inline schema that defines its
     * tables, and diffgr:id and msdata:rowOrder attributes on each row; here the schema is empty
     * and the rows carry neither, so a client that builds its tables from the schema finds none.
     */
    static final String DATASET = "<xs:schema id=\"NewDataSet\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"/>"
            + "<diffgr:diffgram xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\"><NewDataSet xmlns=\"\">";

    /** One account of the store. */
    static class Account {
        String password, name, email, question, answer;
        Date activated, expires, lastActive, passwordReset;
        int failedAttempts;
        boolean admin;
    }

    private final HttpServer server;
    private final Map accounts = new TreeMap();
    private final Map applications = new TreeMap();
    private final Map roleNames = new TreeMap();
    /** "app/user" -> TreeSet of role codes, and of fund codes */
    private final Map roles = new HashMap();
    private final Map funds = new HashMap();
    private final Map policy = new TreeMap();

    public SecurityWebServicesStandIn(int port) throws IOException {
        long now = System.currentTimeMillis();
        account("jdoe", "Secret1", "John Doe", now - 400 * DAY, now + 300 * DAY, now - 2 * DAY, now - 20 * DAY, false);
        account("asmith", "Admin22", "Ann Smith", now - 900 * DAY, now + 900 * DAY, now - DAY, now - 100 * DAY, true);
        account("old", "Old1", "Ole Old", now - 2000 * DAY, now - 10 * DAY, now - 200 * DAY, now - 400 * DAY, false);
        applications.put(new Integer(26), "Fund Reporter");
        applications.put(new Integer(44), "Compliance");
        roleNames.put(new Integer(1), "Viewer");
        roleNames.put(new Integer(2), "Editor");
        roleNames.put(new Integer(3), "Administrator");
        set(roles, "44/jdoe").add(new Integer(1));
        set(roles, "44/asmith").add(new Integer(3));
        set(roles, "26/asmith").add(new Integer(1));
        set(funds, "26/jdoe").add("MZ1A");
        set(funds, "26/asmith").add("MZ1B");
        policy.put("MAXATTEMPTS", new Integer(3));
        policy.put("PWDDAYS", new Integer(90));
        policy.put("WARNDAYS", new Integer(15));
        policy.put("INACTIVEDAYS", new Integer(60));
        policy.put("MINLENGTH", new Integer(4));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    private void account(String id, String password, String name, long activated, long expires, long lastActive,
            long reset, boolean admin) {
        Account a = new Account();
        a.password = password;
        a.name = name;
        a.email = id + "@example.com";
        a.question = "Favourite colour?";
        a.answer = id.length() % 2 == 0 ? "blue" : "green";
        a.activated = new Date(activated);
        a.expires = new Date(expires);
        a.lastActive = new Date(lastActive);
        a.passwordReset = new Date(reset);
        a.admin = admin;
        accounts.put(id, a);
    }

    private static TreeSet set(Map map, String key) {
        TreeSet set = (TreeSet) map.get(key);
        if (set == null) {
            set = new TreeSet();
            map.put(key, set);
        }
        return set;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/SecurityWebServices.asmx";
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            InputStream in = exchange.getRequestBody();
            Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
            Element request = firstChild(firstChild(envelope, "Body"), null);
            String operation = request.getLocalName();
            Map out = new LinkedHashMap();
            synchronized (this) {
                answer(operation, request, out);
            }
            StringBuilder xml = new StringBuilder("<").append(operation).append("Response xmlns=\"http://tempuri.org/\">");
            for (Iterator it = out.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                if (entry.getValue() == null) {
                    continue;
                }
                xml.append('<').append(entry.getKey()).append('>').append(entry.getValue())
                        .append("</").append(entry.getKey()).append('>');
            }
            answer = xml.append("</").append(operation).append("Response>").toString();
        } catch (Exception exc) {
            status = 500;
            answer = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(exc.getMessage()))
                    + "</faultstring></soap:Fault>";
        }
        byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope "
                + "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + answer
                + "</soap:Body></soap:Envelope>").getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }

    /** The first child element with the local name, or the first child element for null. */
    private static Element firstChild(Element parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (name == null || name.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        return null;
    }

    private static String text(Element parent, String name) {
        Element child = firstChild(parent, name);
        return child == null ? null : child.getTextContent();
    }

    private static int number(Element parent, String name) {
        String text = text(parent, name);
        return text == null ? 0 : Integer.parseInt(text.trim());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String date(Date date) throws Exception {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar).toXMLFormat();
    }

    private int policy(String code) {
        return ((Integer) policy.get(code)).intValue();
    }

    private static String newPassword(String id) {
        return Integer.toString((int) (Math.random() * 0x7fffffff), 36) + id.length();
    }

    /** Fills out with the response children, in order. */
    private void answer(String op, Element req, Map out) throws Exception {
        // message fields the request carried are sent back, possibly replaced below
        String[] messages = { "errmsg", "errMsg", "msg", "paramMsg", "ParamMsg", "sch", "Sch" };
        Map echo = new LinkedHashMap();
        for (int i = 0; i < messages.length; i++) {
            if (firstChild(req, messages[i]) != null) {
                echo.put(messages[i], escape(text(req, messages[i])));
            }
        }
        String id = text(req, "paramID") != null ? text(req, "paramID") : text(req, "paramid");
        Account account = id == null ? null : (Account) accounts.get(id);
        Date now = new Date();
        Object result = null;
        if (account == null && op.matches("IDActivatedDate|IDExpiredDate|IDLastActiveDate|PwdExpiredDate"
                + "|WhenWasPasswordLastReset|WarnUserToChangePassword")) {
            // an unknown user gets the ID-E1 code, as isUserIDVerified answers, and no date
            echo.put(op.equals("IDActivatedDate") ? "paramMsg" : "errmsg", "ID-E1");
            result = op.startsWith("Warn") ? Boolean.FALSE : null;
        } else if (op.equals("isUserIDVerified")) {
            String error = "";
            if (account == null) {
                error = "ID-E1";
            } else if (account.failedAttempts >= policy("MAXATTEMPTS")) {
                error = "ID-E5";
            } else if (!account.password.equals(text(req, "paramPWD"))) {
                account.failedAttempts++;
                error = "PWD-E1";
            } else if (account.expires.before(now)) {
                error = "ID-E6";
            } else if (!set(roles, number(req, "paramApp") + "/" + id).iterator().hasNext()) {
                error = "APP-E1";
            } else {
                account.failedAttempts = 0;
                account.lastActive = now;
                if (account.passwordReset.getTime() + policy("PWDDAYS") * DAY < now.getTime()) {
                    error = "PWD-W2";
                }
            }
            result = Boolean.valueOf(error.length() == 0 || error.startsWith("PWD-W"));
            echo.put("errmsg", error);
        } else if (op.equals("isPermitedToUseApp")) {
            result = Boolean.valueOf(!set(roles, number(req, "paramApp") + "/" + id).isEmpty());
        } else if (op.equals("isIDActive")) {
            result = Boolean.valueOf(account != null && !account.activated.after(now) && account.expires.after(now));
        } else if (op.equals("IDActivatedDate")) {
            result = date(account.activated);
        } else if (op.equals("isIDExpired")) {
            result = Boolean.valueOf(account != null && account.expires.before(now));
        } else if (op.equals("IDExpiredDate")) {
            result = date(account.expires);
        } else if (op.equals("isIDInvalid")) {
            result = Boolean.valueOf(account == null);
        } else if (op.equals("IDLastActiveDate")) {
            result = date(account.lastActive);
        } else if (op.equals("isLoginLocked")) {
            result = Boolean.valueOf(account != null && account.failedAttempts >= policy("MAXATTEMPTS"));
        } else if (op.equals("isLockedDueToInactivity")) {
            result = Boolean.valueOf(account != null && account.lastActive.getTime() + policy("INACTIVEDAYS") * DAY < now.getTime());
        } else if (op.equals("HowManyLoginAttempts")) {
            result = new Integer(account == null ? 0 : account.failedAttempts);
        } else if (op.equals("isPwdExpired") || op.equals("ForceUserToChangePassword")) {
            result = Boolean.valueOf(account != null && account.passwordReset.getTime() + policy("PWDDAYS") * DAY < now.getTime());
        } else if (op.equals("PwdExpiredDate")) {
            result = date(new Date(account.passwordReset.getTime() + policy("PWDDAYS") * DAY));
        } else if (op.equals("WhenWasPasswordLastReset")) {
            result = date(account.passwordReset);
        } else if (op.equals("WarnUserToChangePassword")) {
            long left = account.passwordReset.getTime() + policy("PWDDAYS") * DAY - now.getTime();
            result = Boolean.valueOf(left > 0 && left < policy("WARNDAYS") * DAY);
        } else if (op.equals("isPwdInvalid")) {
            result = Boolean.valueOf(account == null || account.password.length() < policy("MINLENGTH"));
        } else if (op.equals("ChangePassword")) {
            String newPwd = text(req, "paramNewPwd");
            boolean ok = account != null && account.password.equals(text(req, "paramOldPwd"))
                    && newPwd != null && newPwd.length() >= policy("MINLENGTH") && !newPwd.equals(account.password);
            if (ok) {
                account.password = newPwd;
                account.passwordReset = now;
            }
            result = Boolean.valueOf(ok);
            echo.put("errMsg", ok ? "" : "PWD-E1");
        } else if (op.equals("isAllowedToChangePassword")) {
            result = Boolean.valueOf(account != null && account.password.equals(text(req, "paramPwd"))
                    && account.failedAttempts < policy("MAXATTEMPTS"));
        } else if (op.equals("SecretQuestion")) {
            result = account == null ? "" : account.question;
        } else if (op.equals("ForgotPassword")) {
            result = "";
            if (account != null && account.answer.equalsIgnoreCase(String.valueOf(text(req, "paramSecAns")).trim())) {
                account.password = newPassword(id);
                account.passwordReset = new Date(0);
                result = account.password;
            }
        } else if (op.equals("GeneratePassword")) {
            Account admin = (Account) accounts.get(text(req, "AdminID"));
            Account user = (Account) accounts.get(text(req, "UserID"));
            result = "";
            if (admin != null && admin.admin && user != null) {
                user.password = newPassword(text(req, "UserID"));
                user.failedAttempts = 0;
                result = user.password;
            }
        } else if (op.equals("tempEncryptString")) {
            result = Base64.getEncoder().encodeToString(text(req, "src").getBytes("UTF-8"));
        } else if (op.equals("strMessage")) {
            result = "Message " + escape(String.valueOf(text(req, "errmsg"))) + " at " + date(now);
        } else if (op.equals("Work")) {
            result = accounts.size() + " users, " + applications.size() + " applications";
        } else if (op.equals("Policy")) {
            Integer value = (Integer) policy.get(text(req, "PolicyCode"));
            result = value == null ? new Integer(-1) : value;
        } else if (op.equals("AppName")) {
            Object name = applications.get(new Integer(number(req, "AppCode")));
            result = name == null ? "" : name;
        } else if (op.equals("RetrievePolicyData") || op.equals("AdminTreeView") || op.equals("ClientFundAccess")) {
            StringBuilder rows = new StringBuilder(DATASET);
            if (op.equals("RetrievePolicyData")) {
                for (Iterator it = policy.entrySet().iterator(); it.hasNext();) {
                    Map.Entry e = (Map.Entry) it.next();
                    rows.append("<Policy><PolicyCode>").append(escape((String) e.getKey())).append("</PolicyCode><Value>")
                            .append(e.getValue()).append("</Value></Policy>");
                }
            } else if (op.equals("AdminTreeView")) {
                for (Iterator it = new TreeMap(roles).entrySet().iterator(); it.hasNext();) {
                    Map.Entry e = (Map.Entry) it.next();
                    String[] key = ((String) e.getKey()).split("/");
                    for (Iterator r = ((TreeSet) e.getValue()).iterator(); r.hasNext();) {
                        rows.append("<Assignment><AppID>").append(key[0]).append("</AppID><UserID>").append(escape(key[1]))
                                .append("</UserID><RoleCd>").append(r.next()).append("</RoleCd></Assignment>");
                    }
                }
            } else {
                String user = text(req, "User");
                for (Iterator it = set(funds, number(req, "AppCode") + "/" + user).iterator(); it.hasNext();) {
                    rows.append("<Fund><Fund>").append(escape((String) it.next())).append("</Fund></Fund>");
                }
                if (!accounts.containsKey(user)) {
                    echo.put("errmsg", "ID-E1");
                }
            }
            result = rows.append("</NewDataSet></diffgr:diffgram>").toString();
        } else if (op.equals("SavePolicyData") || op.equals("SaveAdminTreeViewData")) {
            boolean policies = op.equals("SavePolicyData");
            NodeList rows = req.getElementsByTagNameNS("*", policies ? "Policy" : "Assignment");
            for (int i = 0; i < rows.getLength(); i++) {
                Element row = (Element) rows.item(i);
                if (policies) {
                    policy.put(text(row, "PolicyCode"), new Integer(number(row, "Value")));
                } else {
                    set(roles, number(row, "AppID") + "/" + text(row, "UserID")).add(new Integer(number(row, "RoleCd")));
                }
            }
            result = Boolean.valueOf(rows.getLength() > 0);
        } else if (op.equals("FundAccess") || op.equals("ClientAccess")) {
            List found = new ArrayList();
            String user = text(req, "User");
            Map source = op.equals("FundAccess") ? funds : roles;
            for (Iterator it = new TreeMap(source).entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                String[] key = ((String) e.getKey()).split("/");
                if (key[1].equals(user) && !((TreeSet) e.getValue()).isEmpty()) {
                    if (source == funds) {
                        found.addAll((TreeSet) e.getValue());
                    } else {
                        found.add(applications.get(new Integer(key[0])));
                    }
                }
            }
            result = escape(String.join(",", found));
        } else if (op.equals("GetRoles")) {
            StringBuilder list = new StringBuilder();
            for (Iterator it = set(roles, number(req, "intAppId") + "/" + text(req, "strUserID")).iterator(); it.hasNext();) {
                Object code = it.next();
                list.append("<Role><RoleCd>").append(code).append("</RoleCd><RoleDescription>")
                        .append(roleNames.get(code)).append("</RoleDescription></Role>");
            }
            result = list.toString();
        } else if (op.equals("GetFunds")) {
            StringBuilder list = new StringBuilder();
            for (Iterator it = set(funds, number(req, "intAppID") + "/" + text(req, "strUserID")).iterator(); it.hasNext();) {
                list.append("<FundObject><Fund>").append(escape((String) it.next())).append("</Fund></FundObject>");
            }
            result = list.toString();
        } else if (op.equals("GetUserList")) {
            StringBuilder list = new StringBuilder();
            for (Iterator it = accounts.entrySet().iterator(); it.hasNext();) {
                Map.Entry e = (Map.Entry) it.next();
                if (!set(roles, number(req, "intAppID") + "/" + e.getKey()).isEmpty()) {
                    list.append("<User><UserID>").append(e.getKey()).append("</UserID><UserName>")
                            .append(((Account) e.getValue()).name).append("</UserName></User>");
                }
            }
            result = list.toString();
        } else if (op.equals("AddRole") || op.equals("DeleteRole")) {
            result = changeRole(op.equals("AddRole"), number(req, "intAppID"), text(req, "strUserID"), number(req, "intRoleID"), null);
        } else if (op.equals("AssignSentryRole") || op.equals("DenyUserSentryRole")) {
            Element a = firstChild(req, "pRoleAssignment");
            result = changeRole(op.equals("AssignSentryRole"), number(a, "AppID"), text(a, "UserID"), number(a, "RoleCd"),
                    text(req, "vActionUser"));
        } else if (op.equals("AssignFundsToUser") || op.equals("RemoveFundAssignment")) {
            result = changeFund(op.equals("AssignFundsToUser"), Integer.parseInt(text(req, "pAppID").trim()),
                    text(req, "pUserID"), text(req, "pFund"), null);
        } else if (op.equals("Admin_AssignFundsToUser") || op.equals("AdminRemoveFundAssignment")) {
            boolean add = op.equals("Admin_AssignFundsToUser");
            Element a = add ? firstChild(firstChild(req, "pFundAssignments"), "FundAssignment") : firstChild(req, "pFA");
            result = changeFund(add, number(a, "AppID"), text(a, "UserID"), text(a, "Fund"), text(req, "vActionUser"));
        } else {
            throw new IllegalArgumentException("Unknown operation " + op);
        }
        out.put(op + "Result", result);
        out.putAll(echo);
    }

    /** Whether an action user, where one is named, is an administrator. */
    private boolean mayAdminister(String actionUser) {
        Account admin = actionUser == null ? null : (Account) accounts.get(actionUser);
        return actionUser == null || (admin != null && admin.admin);
    }

    private Boolean changeRole(boolean add, int app, String user, int role, String actionUser) {
        if (!accounts.containsKey(user) || !roleNames.containsKey(new Integer(role)) || !mayAdminister(actionUser)) {
            return Boolean.FALSE;
        }
        TreeSet set = set(roles, app + "/" + user);
        return Boolean.valueOf(add ? set.add(new Integer(role)) : set.remove(new Integer(role)));
    }

    private Boolean changeFund(boolean add, int app, String user, String fund, String actionUser) {
        if (!accounts.containsKey(user) || fund == null || !mayAdminister(actionUser)) {
            return Boolean.FALSE;
        }
        TreeSet set = set(funds, app + "/" + user);
        return Boolean.valueOf(add ? set.add(fund) : set.remove(fund));
    }

    public static void main(String[] args) throws IOException {
        SecurityWebServicesStandIn service = new SecurityWebServicesStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(service.getUrl());
    }
}
