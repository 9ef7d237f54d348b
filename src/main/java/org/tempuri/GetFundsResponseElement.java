/*
 * Holds GetFundsResult in one ArrayOfFundObject slot and casts it back to that type on read.
 */
package org.tempuri;

public class GetFundsResponseElement extends AnyType {
    public GetFundsResponseElement() {
        addElement("http://tempuri.org/#GetFundsResult", ArrayOfFundObject.class);
    }

    public ArrayOfFundObject getGetFundsResult() {
        // No default is applied; an unset result is returned as basicGet gives it.
        return (ArrayOfFundObject)basicGet("http://tempuri.org/#GetFundsResult", 0);
    }

    public void setGetFundsResult(ArrayOfFundObject getFundsResult) {
        basicSet("http://tempuri.org/#GetFundsResult", 0, getFundsResult);
    }
}
