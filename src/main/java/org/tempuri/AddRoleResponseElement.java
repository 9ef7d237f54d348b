/*
 * Carries the single Boolean result of an AddRole call under one namespace-qualified key, read and
 * written at index 0.
 */
package org.tempuri;

/**
 * Class representing element <i>AddRoleResponse</i> in namespace http://tempuri.org/.
 */
public class AddRoleResponseElement extends AnyType {

    public AddRoleResponseElement() {
        addElement("http://tempuri.org/#AddRoleResult", Boolean.class);
    }

    public boolean getAddRoleResult() {
        // A null entry reads as false, the same as a stored false.
        Boolean b = (Boolean) basicGet("http://tempuri.org/#AddRoleResult", 0);
        return (b == null) ? false : b.booleanValue();
    }

    public void setAddRoleResult(boolean addRoleResult) {
        basicSet("http://tempuri.org/#AddRoleResult", 0, new Boolean(addRoleResult));
    }

}
