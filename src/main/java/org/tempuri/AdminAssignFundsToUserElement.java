/*
 * Wraps a fund-assignment request: a UserFundAssignmentsObject under the pFundAssignments key and
 * a String under vActionUser, each registered in the constructor and accessed at index 0 through
 * the AnyType base.
 */
package org.tempuri;

/**
 * Class representing element <i>Admin_AssignFundsToUser</i> in namespace http://tempuri.org/.
 */
public class AdminAssignFundsToUserElement extends AnyType {

    public AdminAssignFundsToUserElement() {
        addElement("http://tempuri.org/#pFundAssignments", UserFundAssignmentsObject.class);
        addElement("http://tempuri.org/#vActionUser", String.class);
    }

    /**
     * Accessor names differ from the keys they use, so changing a key means editing the
     * constructor and both accessors' string literals together.
     */
    public UserFundAssignmentsObject getFundAssignmentsObject() {
        return (UserFundAssignmentsObject) basicGet("http://tempuri.org/#pFundAssignments", 0);
    }

    public void setFundAssignmentsObject(UserFundAssignmentsObject fundAssignmentsObject) {
        basicSet("http://tempuri.org/#pFundAssignments", 0, fundAssignmentsObject);
    }

    public String getActionUser() {
        return (String) basicGet("http://tempuri.org/#vActionUser", 0);
    }

    public void setActionUser(String actionUser) {
        basicSet("http://tempuri.org/#vActionUser", 0, actionUser);
    }

}
