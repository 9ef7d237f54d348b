/*
 * Carries the Boolean result of Admin_AssignFundsToUser under one key, registered in the
 * constructor and accessed at index 0 through the AnyType base.
 */
package org.tempuri;

/**
 * Class representing element <i>Admin_AssignFundsToUserResponse</i> in namespace http://tempuri.org/.
 */
public class AdminAssignFundsToUserResponseElement extends AnyType {

    public AdminAssignFundsToUserResponseElement() {
        addElement("http://tempuri.org/#Admin_AssignFundsToUserResult", Boolean.class);
    }

    public boolean getAdminAssignFundsToUserResult() {
        // A null entry is returned as false, so an absent result and a stored false look the same
        // to callers.
        Boolean b = (Boolean) basicGet("http://tempuri.org/#Admin_AssignFundsToUserResult", 0);
        return (b == null) ? false : b.booleanValue();
    }

    public void setAdminAssignFundsToUserResult(boolean adminAssignFundsToUserResult) {
        basicSet("http://tempuri.org/#Admin_AssignFundsToUserResult", 0, new Boolean(adminAssignFundsToUserResult));
    }

}
