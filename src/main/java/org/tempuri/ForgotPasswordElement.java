/*
 * Collects the paramID, paramSecAns and errmsg strings. Each one is stored under its own key
 * registered in the constructor and is accessed at index 0.
 */
package org.tempuri;

public class ForgotPasswordElement extends AnyType {
    public ForgotPasswordElement() {
        addElement("http://tempuri.org/#paramID", java.lang.String.class);
        // paramSecAns is registered as a plain string slot, like the other two; no check or
        // transformation is applied here.
        addElement("http://tempuri.org/#paramSecAns", java.lang.String.class);
        addElement("http://tempuri.org/#errmsg", java.lang.String.class);
    }

    public java.lang.String getParamID() {
        return (java.lang.String)basicGet("http://tempuri.org/#paramID", 0);
    }

    public void setParamID(java.lang.String paramID) {
        basicSet("http://tempuri.org/#paramID", 0, paramID);
    }

    public java.lang.String getParamSecAns() {
        // Returns the stored value cast to String, with no default applied.
        return (java.lang.String)basicGet("http://tempuri.org/#paramSecAns", 0);
    }

    public void setParamSecAns(java.lang.String paramSecAns) {
        basicSet("http://tempuri.org/#paramSecAns", 0, paramSecAns);
    }

    public java.lang.String getErrmsg() {
        // Like the other getters, this casts straight to String and does not replace a missing
        // value.
        return (java.lang.String)basicGet("http://tempuri.org/#errmsg", 0);
    }

    public void setErrmsg(java.lang.String errmsg) {
        basicSet("http://tempuri.org/#errmsg", 0, errmsg);
    }
}
