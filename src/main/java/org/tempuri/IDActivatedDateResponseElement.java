/*
 * Holds a Date under IDActivatedDateResult and a string under paramMsg in the AnyType base;
 * paramMsg is the same key that IDActivatedDateElement registers.
 */
package org.tempuri;

public class IDActivatedDateResponseElement extends AnyType {

  public IDActivatedDateResponseElement() {
    addElement("http://tempuri.org/#IDActivatedDateResult", java.util.Date.class);
    addElement("http://tempuri.org/#paramMsg", java.lang.String.class);
  }

  public java.util.Date getIDActivatedDateResult() {
    // The cast matches the java.util.Date type registered for this key in the constructor.
    return (java.util.Date) basicGet("http://tempuri.org/#IDActivatedDateResult", 0);
  }

  public void setIDActivatedDateResult(java.util.Date iDActivatedDateResult) {
    basicSet("http://tempuri.org/#IDActivatedDateResult", 0, iDActivatedDateResult);
  }

  public java.lang.String getParamMsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#paramMsg", 0);
  }

  public void setParamMsg(java.lang.String paramMsg) {
    basicSet("http://tempuri.org/#paramMsg", 0, paramMsg);
  }
}
