/*
 * Holds a Boolean under isIDInvalidResult and a string under errmsg in the AnyType base, and
 * exposes the flag as a primitive boolean.
 */
package org.tempuri;

public class IsIDInvalidResponseElement extends AnyType {

  public IsIDInvalidResponseElement() {
    addElement("http://tempuri.org/#isIDInvalidResult", java.lang.Boolean.class);
    addElement("http://tempuri.org/#errmsg", java.lang.String.class);
  }

  public boolean getIsIDInvalidResult() {
    // When basicGet returns null, the getter returns false, so null and an explicit false look the
    // same to callers.
    java.lang.Boolean item = (java.lang.Boolean) basicGet("http://tempuri.org/#isIDInvalidResult", 0);
    return item == null ? false :  item.booleanValue();
  }

  public void setIsIDInvalidResult(boolean isIDInvalidResult) {
    basicSet("http://tempuri.org/#isIDInvalidResult", 0, new java.lang.Boolean(isIDInvalidResult));
  }

  public java.lang.String getErrmsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#errmsg", 0);
  }

  public void setErrmsg(java.lang.String errmsg) {
    basicSet("http://tempuri.org/#errmsg", 0, errmsg);
  }
}
