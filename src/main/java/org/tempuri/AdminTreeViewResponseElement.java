/*
 * Models an AdminTreeView reply with two parts: a nested result element and a String under msg.
 * The nested type is itself an AnyType, so the schema is reached in two steps,
 * getAdminTreeViewResult and then getSchema on what it returns.
 */
package org.tempuri;

import org.w3c.dom.Element;

/**
 * Class representing element <i>AdminTreeViewResponse</i> in namespace http://tempuri.org/.
 */
public class AdminTreeViewResponseElement extends AnyType {

    public AdminTreeViewResponseElement() {
        addElement("http://tempuri.org/#AdminTreeViewResult", AdminTreeViewResultElementLocal.class);
        addElement("http://tempuri.org/#msg", String.class);
    }

    /**
     * Its one entry is keyed in the XML Schema namespace, not tempuri, and holds a DOM Element.
     */
    public static class AdminTreeViewResultElementLocal extends AnyType {

        public AdminTreeViewResultElementLocal() {
            addElement("http://www.w3.org/2001/XMLSchema#schema", Element.class);
        }

        public Element getSchema() {
            return (Element) basicGet("http://www.w3.org/2001/XMLSchema#schema", 0);
        }

        public void setSchema(Element schema) {
            basicSet("http://www.w3.org/2001/XMLSchema#schema", 0, schema);
        }

    }

    /**
     * The result is cast without a null check, so check for null before calling getSchema on it.
     */
    public AdminTreeViewResultElementLocal getAdminTreeViewResult() {
        return (AdminTreeViewResultElementLocal) basicGet("http://tempuri.org/#AdminTreeViewResult", 0);
    }

    public void setAdminTreeViewResult(AdminTreeViewResultElementLocal adminTreeViewResult) {
        basicSet("http://tempuri.org/#AdminTreeViewResult", 0, adminTreeViewResult);
    }

    public String getMsg() {
        return (String) basicGet("http://tempuri.org/#msg", 0);
    }

    public void setMsg(String msg) {
        basicSet("http://tempuri.org/#msg", 0, msg);
    }

}
