/*
 * Returns ForgotPasswordResult as a string, unlike the boolean result of the change-password
 * response, alongside an errmsg string.
 */
package org.tempuri;

public class ForgotPasswordResponseElement extends AnyType {
    public ForgotPasswordResponseElement() {
        addElement("http://tempuri.org/#ForgotPasswordResult", java.lang.String.class);
        addElement("http://tempuri.org/#errmsg", java.lang.String.class);
    }

    public java.lang.String getForgotPasswordResult() {
        // No default is applied: an unset result is returned as whatever basicGet yields, cast to
        // String.
        return (java.lang.String)basicGet("http://tempuri.org/#ForgotPasswordResult", 0);
    }

    public void setForgotPasswordResult(java.lang.String forgotPasswordResult) {
        basicSet("http://tempuri.org/#ForgotPasswordResult", 0, forgotPasswordResult);
    }

    public java.lang.String getErrmsg() {
        // Reads the same errmsg key that ForgotPasswordElement registers.
        return (java.lang.String)basicGet("http://tempuri.org/#errmsg", 0);
    }

    public void setErrmsg(java.lang.String errmsg) {
        basicSet("http://tempuri.org/#errmsg", 0, errmsg);
    }
}
