/*
 * Stand-in for the report server's proprietary SOAP client bean ArrayOfPermission, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class ArrayOfPermission implements java.io.Serializable {
    private Permission[] permission;

    public Permission[] getPermission() {
        return permission;
    }

    public void setPermission(Permission[] permission) {
        this.permission = permission;
    }
}
