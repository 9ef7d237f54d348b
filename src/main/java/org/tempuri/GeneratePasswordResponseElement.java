/*
 * Returns GeneratePasswordResult from a single string slot, with no default when it is unset.
 */
package org.tempuri;

public class GeneratePasswordResponseElement extends AnyType {
    public GeneratePasswordResponseElement() {
        addElement("http://tempuri.org/#GeneratePasswordResult", java.lang.String.class);
    }

    public java.lang.String getGeneratePasswordResult() {
        return (java.lang.String)basicGet("http://tempuri.org/#GeneratePasswordResult", 0);
    }

    public void setGeneratePasswordResult(java.lang.String generatePasswordResult) {
        // Stores the string under the same key the getter reads.
        basicSet("http://tempuri.org/#GeneratePasswordResult", 0, generatePasswordResult);
    }
}
