/*
 * Wraps the ClientFundAccessResult in a nested holder. That holder's only slot is a DOM Element
 * registered under the XML Schema namespace's schema name, so the result comes back as an XML node
 * rather than as named typed fields.
 */
package org.tempuri;

public class ClientFundAccessResponseElement extends AnyType {
    public ClientFundAccessResponseElement() {
        // The slot type is the nested class below, which is why the getter casts basicGet's result
        // to it.
        addElement("http://tempuri.org/#ClientFundAccessResult", ClientFundAccessResponseElement.ClientFundAccessResultElementLocal.class);
    }

    public static class ClientFundAccessResultElementLocal extends AnyType {
        public ClientFundAccessResultElementLocal() {
            addElement("http://www.w3.org/2001/XMLSchema#schema", org.w3c.dom.Element.class);
        }

        public org.w3c.dom.Element getSchema() {
            // Callers receive a DOM Element and have to navigate it themselves; no field mapping
            // happens here.
            return (org.w3c.dom.Element)basicGet("http://www.w3.org/2001/XMLSchema#schema", 0);
        }

        public void setSchema(org.w3c.dom.Element schema) {
            basicSet("http://www.w3.org/2001/XMLSchema#schema", 0, schema);
        }
    }

    public ClientFundAccessResultElementLocal getClientFundAccessResult() {
        return (ClientFundAccessResultElementLocal)basicGet("http://tempuri.org/#ClientFundAccessResult", 0);
    }

    public void setClientFundAccessResult(ClientFundAccessResultElementLocal clientFundAccessResult) {
        basicSet("http://tempuri.org/#ClientFundAccessResult", 0, clientFundAccessResult);
    }
}
