/*
 * Holds the boolean DenyUserSentryRoleResult in one slot, boxed on write and unboxed on read.
 */
package org.tempuri;

public class DenyUserSentryRoleResponseElement extends AnyType {
    public DenyUserSentryRoleResponseElement() {
        addElement("http://tempuri.org/#DenyUserSentryRoleResult", java.lang.Boolean.class);
    }

    public boolean getDenyUserSentryRoleResult() {
        java.lang.Boolean _return_ = (java.lang.Boolean)basicGet("http://tempuri.org/#DenyUserSentryRoleResult", 0);
        // Returns false both for an explicit false and when no result was stored.
        return (_return_ == null) ? false : _return_.booleanValue();
    }

    public void setDenyUserSentryRoleResult(boolean denyUserSentryRoleResult) {
        basicSet("http://tempuri.org/#DenyUserSentryRoleResult", 0, new java.lang.Boolean(denyUserSentryRoleResult));
    }
}
