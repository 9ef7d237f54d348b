/*
 * Ties a Fund string and a UserID string to an integer AppID. The integer is boxed on write and
 * unboxed on read, defaulting to 0.
 */
package org.tempuri;

public class FundAssignmentObject extends AnyType {
    public FundAssignmentObject() {
        // Fund uses the same key as the single slot of FundObject.
        addElement("http://tempuri.org/#Fund", java.lang.String.class);
        addElement("http://tempuri.org/#UserID", java.lang.String.class);
        addElement("http://tempuri.org/#AppID", java.lang.Integer.class);
    }

    public java.lang.String getFund() {
        return (java.lang.String)basicGet("http://tempuri.org/#Fund", 0);
    }

    public void setFund(java.lang.String fund) {
        basicSet("http://tempuri.org/#Fund", 0, fund);
    }

    public java.lang.String getUserID() {
        return (java.lang.String)basicGet("http://tempuri.org/#UserID", 0);
    }

    public void setUserID(java.lang.String userID) {
        basicSet("http://tempuri.org/#UserID", 0, userID);
    }

    public int getAppID() {
        java.lang.Integer _return_ = (java.lang.Integer)basicGet("http://tempuri.org/#AppID", 0);
        // For example, after setAppID(12) this returns 12; on a fresh object it returns 0.
        return (_return_ == null) ? 0 : _return_.intValue();
    }

    public void setAppID(int appID) {
        basicSet("http://tempuri.org/#AppID", 0, new java.lang.Integer(appID));
    }
}
