/*
 * Holds a single Fund string in one registered slot, read back by cast.
 */
package org.tempuri;

public class FundObject extends AnyType {
    public FundObject() {
        addElement("http://tempuri.org/#Fund", java.lang.String.class);
    }

    public java.lang.String getFund() {
        return (java.lang.String)basicGet("http://tempuri.org/#Fund", 0);
    }

    public void setFund(java.lang.String fund) {
        basicSet("http://tempuri.org/#Fund", 0, fund);
    }
}
