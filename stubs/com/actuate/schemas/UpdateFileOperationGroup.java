/*
 * Stand-in for the report server's proprietary SOAP client bean UpdateFileOperationGroup, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class UpdateFileOperationGroup implements java.io.Serializable {
    private UpdateFileOperation[] updateFileOperation;

    public UpdateFileOperation[] getUpdateFileOperation() {
        return updateFileOperation;
    }

    public void setUpdateFileOperation(UpdateFileOperation[] updateFileOperation) {
        this.updateFileOperation = updateFileOperation;
    }
}
