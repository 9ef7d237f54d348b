/*
 * Holds a Date under IDExpiredDateResult and a string under errmsg in the AnyType base; errmsg is
 * the same key that IDExpiredDateElement registers.
 */
package org.tempuri;

public class IDExpiredDateResponseElement extends AnyType {

  public IDExpiredDateResponseElement() {
    addElement("http://tempuri.org/#IDExpiredDateResult", java.util.Date.class);
    addElement("http://tempuri.org/#errmsg", java.lang.String.class);
  }

  public java.util.Date getIDExpiredDateResult() {
    // The cast matches the java.util.Date type registered for this key in the constructor.
    return (java.util.Date) basicGet("http://tempuri.org/#IDExpiredDateResult", 0);
  }

  public void setIDExpiredDateResult(java.util.Date iDExpiredDateResult) {
    basicSet("http://tempuri.org/#IDExpiredDateResult", 0, iDExpiredDateResult);
  }

  public java.lang.String getErrmsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#errmsg", 0);
  }

  public void setErrmsg(java.lang.String errmsg) {
    basicSet("http://tempuri.org/#errmsg", 0, errmsg);
  }
}
