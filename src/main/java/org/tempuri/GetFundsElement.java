/*
 * Holds an integer app ID and a string user ID. The integer is boxed for storage and unboxed on
 * read, defaulting to 0 when unset.
 */
package org.tempuri;

public class GetFundsElement extends AnyType {
    public GetFundsElement() {
        addElement("http://tempuri.org/#intAppID", java.lang.Integer.class);
        addElement("http://tempuri.org/#strUserID", java.lang.String.class);
    }

    public int getIntAppID() {
        // This key is intAppID with a capital D; GetRolesElement registers intAppId instead.
        java.lang.Integer _return_ = (java.lang.Integer)basicGet("http://tempuri.org/#intAppID", 0);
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
}
