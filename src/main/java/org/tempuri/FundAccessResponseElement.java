/*
 * Carries a FundAccessResult string plus a Sch string, each in its own slot at index 0.
 */
package org.tempuri;

public class FundAccessResponseElement extends AnyType {
    public FundAccessResponseElement() {
        addElement("http://tempuri.org/#FundAccessResult", java.lang.String.class);
        // Uses the same capitalized Sch key as FundAccessElement.
        addElement("http://tempuri.org/#Sch", java.lang.String.class);
    }

    public java.lang.String getFundAccessResult() {
        // Both getters cast straight to String; a missing value is not replaced with a default.
        return (java.lang.String)basicGet("http://tempuri.org/#FundAccessResult", 0);
    }

    public void setFundAccessResult(java.lang.String fundAccessResult) {
        basicSet("http://tempuri.org/#FundAccessResult", 0, fundAccessResult);
    }

    public java.lang.String getSch() {
        return (java.lang.String)basicGet("http://tempuri.org/#Sch", 0);
    }

    public void setSch(java.lang.String sch) {
        basicSet("http://tempuri.org/#Sch", 0, sch);
    }
}
