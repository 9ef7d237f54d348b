/*
 * Holds a Boolean under isPermitedToUseAppResult and a string under errmsg in the AnyType base,
 * and exposes the flag as a primitive boolean.
 */
package org.tempuri;

public class IsPermitedToUseAppResponseElement extends AnyType {

  public IsPermitedToUseAppResponseElement() {
    addElement("http://tempuri.org/#isPermitedToUseAppResult", java.lang.Boolean.class);
    addElement("http://tempuri.org/#errmsg", java.lang.String.class);
  }

  public boolean getIsPermitedToUseAppResult() {
    // When basicGet returns null, the getter returns false, so null and an explicit false look the
    // same to callers.
    java.lang.Boolean item = (java.lang.Boolean) basicGet("http://tempuri.org/#isPermitedToUseAppResult", 0);
    return item == null ? false :  item.booleanValue();
  }

  public void setIsPermitedToUseAppResult(boolean isPermitedToUseAppResult) {
    basicSet("http://tempuri.org/#isPermitedToUseAppResult", 0, new java.lang.Boolean(isPermitedToUseAppResult));
  }

  public java.lang.String getErrmsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#errmsg", 0);
  }

  public void setErrmsg(java.lang.String errmsg) {
    basicSet("http://tempuri.org/#errmsg", 0, errmsg);
  }
}
