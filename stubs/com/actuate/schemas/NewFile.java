/*
 * Stand-in for the report server's proprietary SOAP client bean NewFile, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class NewFile implements java.io.Serializable {
    private String name;
    private ArrayOfPermission acl;
    private Boolean replaceExisting;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayOfPermission getACL() {
        return acl;
    }

    public void setACL(ArrayOfPermission acl) {
        this.acl = acl;
    }

    public Boolean getReplaceExisting() {
        return replaceExisting;
    }

    public void setReplaceExisting(Boolean replaceExisting) {
        this.replaceExisting = replaceExisting;
    }
}
