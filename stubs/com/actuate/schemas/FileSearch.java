/*
 * Stand-in for the report server's proprietary SOAP client bean FileSearch, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class FileSearch implements java.io.Serializable {
    private Boolean fetchDirection;
    private Integer fetchSize;

    public Boolean getFetchDirection() {
        return fetchDirection;
    }

    public void setFetchDirection(Boolean fetchDirection) {
        this.fetchDirection = fetchDirection;
    }

    public Integer getFetchSize() {
        return fetchSize;
    }

    public void setFetchSize(Integer fetchSize) {
        this.fetchSize = fetchSize;
    }
}
