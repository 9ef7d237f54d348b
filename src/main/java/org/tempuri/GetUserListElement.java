/*
 * Carries a single integer app ID, boxed for storage and read back as 0 when unset.
 */
package org.tempuri;

public class GetUserListElement extends AnyType {
    public GetUserListElement() {
        addElement("http://tempuri.org/#intAppID", java.lang.Integer.class);
    }

    public int getIntAppID() {
        java.lang.Integer _return_ = (java.lang.Integer)basicGet("http://tempuri.org/#intAppID", 0);
        return (_return_ == null) ? 0 : _return_.intValue();
    }

    public void setIntAppID(int intAppID) {
        // Boxes the int so it fits the Integer slot registered in the constructor.
        basicSet("http://tempuri.org/#intAppID", 0, new java.lang.Integer(intAppID));
    }
}
