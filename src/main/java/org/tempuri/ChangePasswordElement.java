/*
 * Holds four string values: an ID, an old password, a new password and an error message. Each one
 * is registered in the constructor and read or written at index 0 of its key. The getters cast the
 * stored value straight to String and apply no default.
 */
package org.tempuri;

public class ChangePasswordElement extends AnyType {
    /**
     * Each key registered here is repeated word for word by its getter and setter pair below.
     */
    public ChangePasswordElement() {
        addElement("http://tempuri.org/#paramID", java.lang.String.class);
        addElement("http://tempuri.org/#paramOldPwd", java.lang.String.class);
        addElement("http://tempuri.org/#paramNewPwd", java.lang.String.class);
        // errMsg is registered on the request as well, using the same key as the errMsg slot of
        // ChangePasswordResponseElement.
        addElement("http://tempuri.org/#errMsg", java.lang.String.class);
    }

    public java.lang.String getParamID() {
        return (java.lang.String)basicGet("http://tempuri.org/#paramID", 0);
    }

    public void setParamID(java.lang.String paramID) {
        basicSet("http://tempuri.org/#paramID", 0, paramID);
    }

    public java.lang.String getParamOldPwd() {
        return (java.lang.String)basicGet("http://tempuri.org/#paramOldPwd", 0);
    }

    public void setParamOldPwd(java.lang.String paramOldPwd) {
        basicSet("http://tempuri.org/#paramOldPwd", 0, paramOldPwd);
    }

    public java.lang.String getParamNewPwd() {
        return (java.lang.String)basicGet("http://tempuri.org/#paramNewPwd", 0);
    }

    public void setParamNewPwd(java.lang.String paramNewPwd) {
        basicSet("http://tempuri.org/#paramNewPwd", 0, paramNewPwd);
    }

    public java.lang.String getErrMsg() {
        return (java.lang.String)basicGet("http://tempuri.org/#errMsg", 0);
    }

    public void setErrMsg(java.lang.String errMsg) {
        basicSet("http://tempuri.org/#errMsg", 0, errMsg);
    }
}
