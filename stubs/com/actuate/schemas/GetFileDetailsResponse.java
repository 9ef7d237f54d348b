/*
 * Stand-in for the report server's proprietary SOAP client bean GetFileDetailsResponse, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class GetFileDetailsResponse implements java.io.Serializable {
    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
