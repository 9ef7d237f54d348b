/*
 * Stand-in for the report server's proprietary SOAP client bean GetFileDetails, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class GetFileDetails implements java.io.Serializable {
    private String fileId;
    private String fileName;
    private ArrayOfString resultDef;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public ArrayOfString getResultDef() {
        return resultDef;
    }

    public void setResultDef(ArrayOfString resultDef) {
        this.resultDef = resultDef;
    }
}
