/*
 * Returns an integer HowManyLoginAttemptsResult and an errmsg string. The integer is boxed for
 * storage and unboxed on read.
 */
package org.tempuri;

public class HowManyLoginAttemptsResponseElement extends AnyType {
    public HowManyLoginAttemptsResponseElement() {
        addElement("http://tempuri.org/#HowManyLoginAttemptsResult", java.lang.Integer.class);
        addElement("http://tempuri.org/#errmsg", java.lang.String.class);
    }

    public int getHowManyLoginAttemptsResult() {
        java.lang.Integer _return_ = (java.lang.Integer)basicGet("http://tempuri.org/#HowManyLoginAttemptsResult", 0);
        // An unset result reads as 0 and cannot be told apart from a stored 0. For example, a
        // fresh element returns 0.
        return (_return_ == null) ? 0 : _return_.intValue();
    }

    public void setHowManyLoginAttemptsResult(int howManyLoginAttemptsResult) {
        // Boxes the count into an Integer, so setHowManyLoginAttemptsResult(3) makes the getter
        // return 3.
        basicSet("http://tempuri.org/#HowManyLoginAttemptsResult", 0, new java.lang.Integer(howManyLoginAttemptsResult));
    }

    public java.lang.String getErrmsg() {
        return (java.lang.String)basicGet("http://tempuri.org/#errmsg", 0);
    }

    public void setErrmsg(java.lang.String errmsg) {
        basicSet("http://tempuri.org/#errmsg", 0, errmsg);
    }
}
