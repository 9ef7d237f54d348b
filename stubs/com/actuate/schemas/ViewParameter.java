/*
 * Stand-in for the report server's proprietary SOAP client bean ViewParameter, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class ViewParameter implements java.io.Serializable {
    private String format;
    private String userAgent;
    private String pathInformation;

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getPathInformation() {
        return pathInformation;
    }

    public void setPathInformation(String pathInformation) {
        this.pathInformation = pathInformation;
    }
}
