/*
 * Stand-in for the report server's proprietary SOAP client bean GetContentResponse, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class GetContentResponse implements java.io.Serializable {
    private Attachment contentRef;

    public Attachment getContentRef() {
        return contentRef;
    }

    public void setContentRef(Attachment contentRef) {
        this.contentRef = contentRef;
    }
}
