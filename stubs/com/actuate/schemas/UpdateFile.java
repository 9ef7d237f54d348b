/*
 * Stand-in for the report server's proprietary SOAP client bean UpdateFile, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class UpdateFile implements java.io.Serializable {
    private String name;
    private Boolean recursive;
    private UpdateFileOperationGroup updateFileOperationGroup;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getRecursive() {
        return recursive;
    }

    public void setRecursive(Boolean recursive) {
        this.recursive = recursive;
    }

    public UpdateFileOperationGroup getUpdateFileOperationGroup() {
        return updateFileOperationGroup;
    }

    public void setUpdateFileOperationGroup(UpdateFileOperationGroup updateFileOperationGroup) {
        this.updateFileOperationGroup = updateFileOperationGroup;
    }
}
