/*
 * Holds a User string and a Sch string in registered slots and returns them by cast.
 */
package org.tempuri;

public class FundAccessElement extends AnyType {
    public FundAccessElement() {
        addElement("http://tempuri.org/#User", java.lang.String.class);
        // This key is a capitalized Sch, unlike the lowercase sch used by the ClientAccess
        // elements.
        addElement("http://tempuri.org/#Sch", java.lang.String.class);
    }

    public java.lang.String getUser() {
        return (java.lang.String)basicGet("http://tempuri.org/#User", 0);
    }

    public void setUser(java.lang.String user) {
        basicSet("http://tempuri.org/#User", 0, user);
    }

    public java.lang.String getSch() {
        return (java.lang.String)basicGet("http://tempuri.org/#Sch", 0);
    }

    public void setSch(java.lang.String sch) {
        basicSet("http://tempuri.org/#Sch", 0, sch);
    }
}
