/*
 * Pairs a RoleAssignmentObject with the string name of the acting user, stored under the
 * pRoleAssignment and vActionUser keys.
 */
package org.tempuri;

public class DenyUserSentryRoleElement extends AnyType {
    public DenyUserSentryRoleElement() {
        addElement("http://tempuri.org/#pRoleAssignment", RoleAssignmentObject.class);
        addElement("http://tempuri.org/#vActionUser", java.lang.String.class);
    }

    /**
     * The accessor names drop the p and v prefixes of their keys; this getter reads
     * pRoleAssignment and casts the result to RoleAssignmentObject.
     */
    public RoleAssignmentObject getRoleAssignmentObject() {
        return (RoleAssignmentObject)basicGet("http://tempuri.org/#pRoleAssignment", 0);
    }

    public void setRoleAssignmentObject(RoleAssignmentObject roleAssignmentObject) {
        basicSet("http://tempuri.org/#pRoleAssignment", 0, roleAssignmentObject);
    }

    public java.lang.String getActionUser() {
        // Reads the vActionUser key and casts it to String with no default.
        return (java.lang.String)basicGet("http://tempuri.org/#vActionUser", 0);
    }

    public void setActionUser(java.lang.String actionUser) {
        basicSet("http://tempuri.org/#vActionUser", 0, actionUser);
    }
}
