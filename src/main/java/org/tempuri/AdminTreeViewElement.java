/*
 * Holds one String under the msg key, registered in the constructor and stored and read at index 0
 * through the AnyType base.
 */
package org.tempuri;

/**
 * Class representing element <i>AdminTreeView</i> in namespace http://tempuri.org/.
 */
public class AdminTreeViewElement extends AnyType {

    public AdminTreeViewElement() {
        addElement("http://tempuri.org/#msg", String.class);
    }

    public String getMsg() {
        return (String) basicGet("http://tempuri.org/#msg", 0);
    }

    public void setMsg(String msg) {
        basicSet("http://tempuri.org/#msg", 0, msg);
    }

}
