/*
 * Wraps GetRolesResult in a single ArrayOfRole slot, returned by cast with no default.
 */
package org.tempuri;

public class GetRolesResponseElement extends AnyType {
    public GetRolesResponseElement() {
        addElement("http://tempuri.org/#GetRolesResult", ArrayOfRole.class);
    }

    public ArrayOfRole getGetRolesResult() {
        return (ArrayOfRole)basicGet("http://tempuri.org/#GetRolesResult", 0);
    }

    public void setGetRolesResult(ArrayOfRole getRolesResult) {
        basicSet("http://tempuri.org/#GetRolesResult", 0, getRolesResult);
    }
}
