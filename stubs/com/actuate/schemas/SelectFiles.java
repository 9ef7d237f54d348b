/*
 * Stand-in for the report server's proprietary SOAP client bean SelectFiles, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class SelectFiles implements java.io.Serializable {
    private String workingFolderName;
    private ArrayOfString resultDef;
    private Boolean recursive;
    private Boolean latestVersionOnly;
    private FileSearch search;

    public String getWorkingFolderName() {
        return workingFolderName;
    }

    public void setWorkingFolderName(String workingFolderName) {
        this.workingFolderName = workingFolderName;
    }

    public ArrayOfString getResultDef() {
        return resultDef;
    }

    public void setResultDef(ArrayOfString resultDef) {
        this.resultDef = resultDef;
    }

    public Boolean getRecursive() {
        return recursive;
    }

    public void setRecursive(Boolean recursive) {
        this.recursive = recursive;
    }

    public Boolean getLatestVersionOnly() {
        return latestVersionOnly;
    }

    public void setLatestVersionOnly(Boolean latestVersionOnly) {
        this.latestVersionOnly = latestVersionOnly;
    }

    public FileSearch getSearch() {
        return search;
    }

    public void setSearch(FileSearch search) {
        this.search = search;
    }
}
