/*
 * Holds a user ID string and an integer app ID; the integer defaults to 0 when unset.
 */
package org.tempuri;

public class GetRolesElement extends AnyType {
    public GetRolesElement() {
        addElement("http://tempuri.org/#strUserID", java.lang.String.class);
        // This key ends in a lowercase Id, unlike the intAppID key in GetFundsElement and
        // DeleteRoleElement.
        addElement("http://tempuri.org/#intAppId", java.lang.Integer.class);
    }

    public java.lang.String getStrUserID() {
        return (java.lang.String)basicGet("http://tempuri.org/#strUserID", 0);
    }

    public void setStrUserID(java.lang.String strUserID) {
        basicSet("http://tempuri.org/#strUserID", 0, strUserID);
    }

    public int getIntAppId() {
        java.lang.Integer _return_ = (java.lang.Integer)basicGet("http://tempuri.org/#intAppId", 0);
        // A null becomes 0, so an unset app ID reads the same as a stored 0.
        return (_return_ == null) ? 0 : _return_.intValue();
    }

    public void setIntAppId(int intAppId) {
        basicSet("http://tempuri.org/#intAppId", 0, new java.lang.Integer(intAppId));
    }
}
