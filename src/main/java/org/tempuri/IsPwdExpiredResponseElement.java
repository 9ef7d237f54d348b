/*
 * Holds a Boolean under isPwdExpiredResult and a string under errmsg in the AnyType base, and
 * exposes the flag as a primitive boolean.
 */
package org.tempuri;

public class IsPwdExpiredResponseElement extends AnyType {

  public IsPwdExpiredResponseElement() {
    addElement("http://tempuri.org/#isPwdExpiredResult", java.lang.Boolean.class);
    addElement("http://tempuri.org/#errmsg", java.lang.String.class);
  }

  public boolean getIsPwdExpiredResult() {
    // When basicGet returns null, the getter returns false, so null and an explicit false look the
    // same to callers.
    java.lang.Boolean item = (java.lang.Boolean) basicGet("http://tempuri.org/#isPwdExpiredResult", 0);
    return item == null ? false :  item.booleanValue();
  }

  public void setIsPwdExpiredResult(boolean isPwdExpiredResult) {
    basicSet("http://tempuri.org/#isPwdExpiredResult", 0, new java.lang.Boolean(isPwdExpiredResult));
  }

  public java.lang.String getErrmsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#errmsg", 0);
  }

  public void setErrmsg(java.lang.String errmsg) {
    basicSet("http://tempuri.org/#errmsg", 0, errmsg);
  }
}
