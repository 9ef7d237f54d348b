/*
 * Carries the Boolean result of AdminRemoveFundAssignment under one key, registered in the
 * constructor and accessed at index 0 through the AnyType base.
 */
package org.tempuri;

/**
 * Class representing element <i>AdminRemoveFundAssignmentResponse</i> in namespace http://tempuri.org/.
 */
public class AdminRemoveFundAssignmentResponseElement extends AnyType {

    public AdminRemoveFundAssignmentResponseElement() {
        addElement("http://tempuri.org/#AdminRemoveFundAssignmentResult", Boolean.class);
    }

    public boolean getAdminRemoveFundAssignmentResult() {
        // A null entry becomes false, which callers cannot tell apart from a stored false.
        Boolean b = (Boolean) basicGet("http://tempuri.org/#AdminRemoveFundAssignmentResult", 0);
        return (b == null) ? false : b.booleanValue();
    }

    public void setAdminRemoveFundAssignmentResult(boolean adminRemoveFundAssignmentResult) {
        basicSet("http://tempuri.org/#AdminRemoveFundAssignmentResult", 0, new Boolean(adminRemoveFundAssignmentResult));
    }

}
