/*
 * Returns a boolean ForceUserToChangePasswordResult and an errmsg string. The boolean is stored
 * boxed as a Boolean.
 */
package org.tempuri;

public class ForceUserToChangePasswordResponseElement extends AnyType {
    public ForceUserToChangePasswordResponseElement() {
        addElement("http://tempuri.org/#ForceUserToChangePasswordResult", java.lang.Boolean.class);
        addElement("http://tempuri.org/#errmsg", java.lang.String.class);
    }

    public boolean getForceUserToChangePasswordResult() {
        java.lang.Boolean _return_ = (java.lang.Boolean)basicGet("http://tempuri.org/#ForceUserToChangePasswordResult", 0);
        // A null becomes false, so an element with no stored result reads as false.
        return (_return_ == null) ? false : _return_.booleanValue();
    }

    public void setForceUserToChangePasswordResult(boolean forceUserToChangePasswordResult) {
        // Boxes the flag so it fits the Boolean slot registered in the constructor.
        basicSet("http://tempuri.org/#ForceUserToChangePasswordResult", 0, new java.lang.Boolean(forceUserToChangePasswordResult));
    }

    public java.lang.String getErrmsg() {
        // Uses the same errmsg key as ForceUserToChangePasswordElement, so the field has the same
        // name in the request and the response.
        return (java.lang.String)basicGet("http://tempuri.org/#errmsg", 0);
    }

    public void setErrmsg(java.lang.String errmsg) {
        basicSet("http://tempuri.org/#errmsg", 0, errmsg);
    }
}
