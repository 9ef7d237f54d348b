/*
 * Holds a Date under IDLastActiveDateResult and a string under errmsg in the AnyType base; errmsg
 * is the same key that IDLastActiveDateElement registers.
 */
package org.tempuri;

public class IDLastActiveDateResponseElement extends AnyType {

  public IDLastActiveDateResponseElement() {
    addElement("http://tempuri.org/#IDLastActiveDateResult", java.util.Date.class);
    addElement("http://tempuri.org/#errmsg", java.lang.String.class);
  }

  public java.util.Date getIDLastActiveDateResult() {
    // The cast matches the java.util.Date type registered for this key in the constructor.
    return (java.util.Date) basicGet("http://tempuri.org/#IDLastActiveDateResult", 0);
  }

  public void setIDLastActiveDateResult(java.util.Date iDLastActiveDateResult) {
    basicSet("http://tempuri.org/#IDLastActiveDateResult", 0, iDLastActiveDateResult);
  }

  public java.lang.String getErrmsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#errmsg", 0);
  }

  public void setErrmsg(java.lang.String errmsg) {
    basicSet("http://tempuri.org/#errmsg", 0, errmsg);
  }
}
