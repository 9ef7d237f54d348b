/*
 * Bundles a User string, an integer AppCode and an errmsg string. The integer is boxed into an
 * Integer on write and unboxed on read.
 */
package org.tempuri;

public class ClientFundAccessElement extends AnyType {
    public ClientFundAccessElement() {
        addElement("http://tempuri.org/#User", java.lang.String.class);
        addElement("http://tempuri.org/#AppCode", java.lang.Integer.class);
        addElement("http://tempuri.org/#errmsg", java.lang.String.class);
    }

    public java.lang.String getUser() {
        return (java.lang.String)basicGet("http://tempuri.org/#User", 0);
    }

    public void setUser(java.lang.String user) {
        basicSet("http://tempuri.org/#User", 0, user);
    }

    public int getAppCode() {
        java.lang.Integer _return_ = (java.lang.Integer)basicGet("http://tempuri.org/#AppCode", 0);
        // An unset AppCode comes back as 0, so a stored 0 cannot be told apart from a missing
        // code.
        return (_return_ == null) ? 0 : _return_.intValue();
    }

    public void setAppCode(int appCode) {
        // Boxes the int for the Integer slot. For example, setAppCode(7) stores Integer 7, and
        // getAppCode then returns 7.
        basicSet("http://tempuri.org/#AppCode", 0, new java.lang.Integer(appCode));
    }

    public java.lang.String getErrmsg() {
        return (java.lang.String)basicGet("http://tempuri.org/#errmsg", 0);
    }

    public void setErrmsg(java.lang.String errmsg) {
        basicSet("http://tempuri.org/#errmsg", 0, errmsg);
    }
}
