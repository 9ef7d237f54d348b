/*
 * Stand-in for the report server's proprietary SOAP client bean UpdateFileOperation, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class UpdateFileOperation implements java.io.Serializable {
    private ArrayOfPermission grantPermissions;

    public ArrayOfPermission getGrantPermissions() {
        return grantPermissions;
    }

    public void setGrantPermissions(ArrayOfPermission grantPermissions) {
        this.grantPermissions = grantPermissions;
    }
}
