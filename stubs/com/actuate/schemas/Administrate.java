/*
 * Stand-in for the report server's proprietary SOAP client bean Administrate, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class Administrate implements java.io.Serializable {
    private AdminOperation[] adminOperation;

    public AdminOperation[] getAdminOperation() {
        return adminOperation;
    }

    public void setAdminOperation(AdminOperation[] adminOperation) {
        this.adminOperation = adminOperation;
    }
}
