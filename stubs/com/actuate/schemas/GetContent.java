/*
 * Stand-in for the report server's proprietary SOAP client bean GetContent, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class GetContent implements java.io.Serializable {
    private ObjectIdentifier object;
    private ViewParameter viewParameter;
    private Boolean downloadEmbedded;
    private ComponentType component;

    public ObjectIdentifier getObject() {
        return object;
    }

    public void setObject(ObjectIdentifier object) {
        this.object = object;
    }

    public ViewParameter getViewParameter() {
        return viewParameter;
    }

    public void setViewParameter(ViewParameter viewParameter) {
        this.viewParameter = viewParameter;
    }

    public Boolean getDownloadEmbedded() {
        return downloadEmbedded;
    }

    public void setDownloadEmbedded(Boolean downloadEmbedded) {
        this.downloadEmbedded = downloadEmbedded;
    }

    public ComponentType getComponent() {
        return component;
    }

    public void setComponent(ComponentType component) {
        this.component = component;
    }
}
