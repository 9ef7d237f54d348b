/*
 * Wraps a request to remove one fund assignment: a FundAssignmentObject under the pFA key and a
 * String under vActionUser, both accessed at index 0 through the AnyType base.
 */
package org.tempuri;

/**
 * Class representing element <i>AdminRemoveFundAssignment</i> in namespace http://tempuri.org/.
 */
public class AdminRemoveFundAssignmentElement extends AnyType {

    public AdminRemoveFundAssignmentElement() {
        addElement("http://tempuri.org/#pFA", FundAssignmentObject.class);
        addElement("http://tempuri.org/#vActionUser", String.class);
    }

    public FundAssignmentObject getFundAssignmentObject() {
        // Unlike the numeric and boolean getters, no default is substituted here; whatever
        // basicGet returns is cast and passed on.
        return (FundAssignmentObject) basicGet("http://tempuri.org/#pFA", 0);
    }

    public void setFundAssignmentObject(FundAssignmentObject fundAssignmentObject) {
        basicSet("http://tempuri.org/#pFA", 0, fundAssignmentObject);
    }

    public String getActionUser() {
        return (String) basicGet("http://tempuri.org/#vActionUser", 0);
    }

    public void setActionUser(String actionUser) {
        basicSet("http://tempuri.org/#vActionUser", 0, actionUser);
    }

}
