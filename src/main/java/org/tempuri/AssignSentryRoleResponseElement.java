/*
 * Stores the boolean AssignSentryRoleResult in one slot registered in the constructor, boxing it
 * on write and unboxing it on read.
 */
package org.tempuri;

public class AssignSentryRoleResponseElement extends AnyType {
    public AssignSentryRoleResponseElement() {
        addElement("http://tempuri.org/#AssignSentryRoleResult", java.lang.Boolean.class);
    }

    public boolean getAssignSentryRoleResult() {
        java.lang.Boolean _return_ = (java.lang.Boolean)basicGet("http://tempuri.org/#AssignSentryRoleResult", 0);
        // When nothing is stored, basicGet yields null and this returns false, the same as an
        // explicit false.
        return (_return_ == null) ? false : _return_.booleanValue();
    }

    /**
     * Writes the same AssignSentryRoleResult key that getAssignSentryRoleResult reads, boxing the
     * flag into a Boolean.
     */
    public void setAddRoleResult(boolean assignSentryRoleResult) {
        basicSet("http://tempuri.org/#AssignSentryRoleResult", 0, new java.lang.Boolean(assignSentryRoleResult));
    }
}
