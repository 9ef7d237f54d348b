/*
 * Stand-in for the report server's proprietary SOAP client bean AdminOperation, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class AdminOperation implements java.io.Serializable {
    private CreateFolder createFolder;
    private DeleteFile deleteFile;
    private UpdateFile updateFile;

    public CreateFolder getCreateFolder() {
        return createFolder;
    }

    public void setCreateFolder(CreateFolder createFolder) {
        this.createFolder = createFolder;
    }

    public DeleteFile getDeleteFile() {
        return deleteFile;
    }

    public void setDeleteFile(DeleteFile deleteFile) {
        this.deleteFile = deleteFile;
    }

    public UpdateFile getUpdateFile() {
        return updateFile;
    }

    public void setUpdateFile(UpdateFile updateFile) {
        this.updateFile = updateFile;
    }
}
