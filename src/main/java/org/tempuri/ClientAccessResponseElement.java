/*
 * Holds a ClientAccessResult string together with a sch string, each in its own registered slot at
 * index 0.
 */
package org.tempuri;

public class ClientAccessResponseElement extends AnyType {
    public ClientAccessResponseElement() {
        addElement("http://tempuri.org/#ClientAccessResult", java.lang.String.class);
        // Uses the same lowercase sch key as ClientAccessElement, so the request and the response
        // share that name.
        addElement("http://tempuri.org/#sch", java.lang.String.class);
    }

    public java.lang.String getClientAccessResult() {
        return (java.lang.String)basicGet("http://tempuri.org/#ClientAccessResult", 0);
    }

    public void setClientAccessResult(java.lang.String clientAccessResult) {
        basicSet("http://tempuri.org/#ClientAccessResult", 0, clientAccessResult);
    }

    public java.lang.String getSch() {
        return (java.lang.String)basicGet("http://tempuri.org/#sch", 0);
    }

    public void setSch(java.lang.String sch) {
        basicSet("http://tempuri.org/#sch", 0, sch);
    }
}
