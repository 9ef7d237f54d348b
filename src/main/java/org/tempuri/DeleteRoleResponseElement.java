/*
 * Stores the DeleteRoleResult boolean in a single slot, boxed on write.
 */
package org.tempuri;

public class DeleteRoleResponseElement extends AnyType {
    public DeleteRoleResponseElement() {
        addElement("http://tempuri.org/#DeleteRoleResult", java.lang.Boolean.class);
    }

    public boolean getDeleteRoleResult() {
        java.lang.Boolean _return_ = (java.lang.Boolean)basicGet("http://tempuri.org/#DeleteRoleResult", 0);
        // A null from basicGet is mapped to false, so an element with no stored result reads as
        // false.
        return (_return_ == null) ? false : _return_.booleanValue();
    }

    public void setDeleteRoleResult(boolean deleteRoleResult) {
        basicSet("http://tempuri.org/#DeleteRoleResult", 0, new java.lang.Boolean(deleteRoleResult));
    }
}
