/*
 * Stand-in for the report server's proprietary SOAP client bean DeleteFile, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class DeleteFile implements java.io.Serializable {
    private String id;
    private String name;
    private Boolean ignoreMissing;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getIgnoreMissing() {
        return ignoreMissing;
    }

    public void setIgnoreMissing(Boolean ignoreMissing) {
        this.ignoreMissing = ignoreMissing;
    }
}
