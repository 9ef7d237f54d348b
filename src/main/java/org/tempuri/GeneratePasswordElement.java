/*
 * Carries an AdminID, a UserID and a msg string. Each is registered in the constructor and
 * accessed at index 0 of its key.
 */
package org.tempuri;

public class GeneratePasswordElement extends AnyType {
    public GeneratePasswordElement() {
        addElement("http://tempuri.org/#AdminID", java.lang.String.class);
        addElement("http://tempuri.org/#UserID", java.lang.String.class);
        // The key is msg, not errmsg or errMsg as in the other request elements, so the accessors
        // use this exact spelling.
        addElement("http://tempuri.org/#msg", java.lang.String.class);
    }

    public java.lang.String getAdminID() {
        return (java.lang.String)basicGet("http://tempuri.org/#AdminID", 0);
    }

    public void setAdminID(java.lang.String adminID) {
        basicSet("http://tempuri.org/#AdminID", 0, adminID);
    }

    public java.lang.String getUserID() {
        return (java.lang.String)basicGet("http://tempuri.org/#UserID", 0);
    }

    public void setUserID(java.lang.String userID) {
        basicSet("http://tempuri.org/#UserID", 0, userID);
    }

    public java.lang.String getMsg() {
        // Casts straight to String with no default.
        return (java.lang.String)basicGet("http://tempuri.org/#msg", 0);
    }

    public void setMsg(java.lang.String msg) {
        basicSet("http://tempuri.org/#msg", 0, msg);
    }
}
