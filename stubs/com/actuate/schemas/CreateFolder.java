/*
 * Stand-in for the report server's proprietary SOAP client bean CreateFolder, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class CreateFolder implements java.io.Serializable {
    private String folderName;
    private Boolean ignoreDup;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public Boolean getIgnoreDup() {
        return ignoreDup;
    }

    public void setIgnoreDup(Boolean ignoreDup) {
        this.ignoreDup = ignoreDup;
    }
}
