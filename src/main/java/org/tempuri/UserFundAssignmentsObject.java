/*
 * Wraps a single FundAssignmentObject under the FundAssignment key, and only slot 0 of that key is
 * read or written, so at most one assignment is reachable through these accessors.
 */
package org.tempuri;

/**
 * UserFundAssignments_object_AnyType.
 */
public class UserFundAssignmentsObject extends AnyType
{
    /**
     * Create generic Java object.
     */
    public UserFundAssignmentsObject()
    {
        // The type registered here is the class the getter casts to.
        addElement("http://tempuri.org/#FundAssignment", FundAssignmentObject.class);
    }

    /**
     * @return UserFundAssignments_object_FundAssignment generic value (org.tempuri.FundAssignmentObject).
     */
    public FundAssignmentObject getFundAssignmentObject()
    {
        return (FundAssignmentObject)basicGet("http://tempuri.org/#FundAssignment", 0);
    }

    /**
     * @param fundAssignmentObject UserFundAssignments_object_FundAssignment generic value (org.tempuri.FundAssignmentObject).
     */
    public void setFundAssignmentObject(FundAssignmentObject fundAssignmentObject)
    {
        basicSet("http://tempuri.org/#FundAssignment", 0, fundAssignmentObject);
    }
}
