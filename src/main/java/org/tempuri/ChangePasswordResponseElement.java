/*
 * Carries a boolean ChangePasswordResult plus an errMsg string, each kept in its own registered
 * slot at index 0.
 */
package org.tempuri;

public class ChangePasswordResponseElement extends AnyType {
    public ChangePasswordResponseElement() {
        addElement("http://tempuri.org/#ChangePasswordResult", java.lang.Boolean.class);
        addElement("http://tempuri.org/#errMsg", java.lang.String.class);
    }

    public boolean getChangePasswordResult() {
        java.lang.Boolean _return_ = (java.lang.Boolean)basicGet("http://tempuri.org/#ChangePasswordResult", 0);
        // A null from basicGet becomes false, so an unset result reads the same as an explicit
        // false.
        return (_return_ == null) ? false : _return_.booleanValue();
    }

    public void setChangePasswordResult(boolean changePasswordResult) {
        // Boxes the primitive so it can be stored in the Boolean slot registered in the
        // constructor.
        basicSet("http://tempuri.org/#ChangePasswordResult", 0, new java.lang.Boolean(changePasswordResult));
    }

    public java.lang.String getErrMsg() {
        return (java.lang.String)basicGet("http://tempuri.org/#errMsg", 0);
    }

    public void setErrMsg(java.lang.String errMsg) {
        basicSet("http://tempuri.org/#errMsg", 0, errMsg);
    }
}
