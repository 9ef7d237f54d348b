/*
 * Holds two strings, a User value and a sch value, in registered slots, and reads them back by
 * cast with no default.
 */
package org.tempuri;

public class ClientAccessElement extends AnyType {
    public ClientAccessElement() {
        addElement("http://tempuri.org/#User", java.lang.String.class);
        // This key is the lowercase sch; FundAccessElement registers Sch with a capital, which is
        // a different string.
        addElement("http://tempuri.org/#sch", java.lang.String.class);
    }

    public java.lang.String getUser() {
        return (java.lang.String)basicGet("http://tempuri.org/#User", 0);
    }

    public void setUser(java.lang.String user) {
        basicSet("http://tempuri.org/#User", 0, user);
    }

    public java.lang.String getSch() {
        return (java.lang.String)basicGet("http://tempuri.org/#sch", 0);
    }

    public void setSch(java.lang.String sch) {
        basicSet("http://tempuri.org/#sch", 0, sch);
    }
}
