/*
 * Stand-in for the report server's proprietary SOAP client bean GetFileACLResponse, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class GetFileACLResponse implements java.io.Serializable {
    private ArrayOfPermission acl;

    public ArrayOfPermission getACL() {
        return acl;
    }

    public void setACL(ArrayOfPermission acl) {
        this.acl = acl;
    }
}
