/*
 * Holds an integer app ID, a string user ID and an integer role ID. The two integers are boxed
 * into Integer slots on write.
 */
package org.tempuri;

public class DeleteRoleElement extends AnyType {
    public DeleteRoleElement() {
        addElement("http://tempuri.org/#intAppID", java.lang.Integer.class);
        addElement("http://tempuri.org/#strUserID", java.lang.String.class);
        addElement("http://tempuri.org/#intRoleID", java.lang.Integer.class);
    }

    public int getIntAppID() {
        java.lang.Integer _return_ = (java.lang.Integer)basicGet("http://tempuri.org/#intAppID", 0);
        // An unset ID reads as 0. For example, a fresh element returns 0 here until setIntAppID is
        // called.
        return (_return_ == null) ? 0 : _return_.intValue();
    }

    public void setIntAppID(int intAppID) {
        basicSet("http://tempuri.org/#intAppID", 0, new java.lang.Integer(intAppID));
    }

    public java.lang.String getStrUserID() {
        return (java.lang.String)basicGet("http://tempuri.org/#strUserID", 0);
    }

    public void setStrUserID(java.lang.String strUserID) {
        basicSet("http://tempuri.org/#strUserID", 0, strUserID);
    }

    public int getIntRoleID() {
        java.lang.Integer _return_ = (java.lang.Integer)basicGet("http://tempuri.org/#intRoleID", 0);
        // Follows the same null-to-0 rule as getIntAppID, so a role ID of 0 looks the same as an
        // unset one.
        return (_return_ == null) ? 0 : _return_.intValue();
    }

    public void setIntRoleID(int intRoleID) {
        basicSet("http://tempuri.org/#intRoleID", 0, new java.lang.Integer(intRoleID));
    }
}
