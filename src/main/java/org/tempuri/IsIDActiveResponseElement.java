/*
 * Holds a Boolean under isIDActiveResult and a string under paramMsg in the AnyType base, and
 * exposes the flag as a primitive boolean through boxing and unboxing.
 */
package org.tempuri;

public class IsIDActiveResponseElement extends AnyType {

  public IsIDActiveResponseElement() {
    addElement("http://tempuri.org/#isIDActiveResult", java.lang.Boolean.class);
    addElement("http://tempuri.org/#paramMsg", java.lang.String.class);
  }

  public boolean getIsIDActiveResult() {
    // When basicGet returns null, the getter returns false, so null and an explicit false look the
    // same to callers.
    java.lang.Boolean item = (java.lang.Boolean) basicGet("http://tempuri.org/#isIDActiveResult", 0);
    return item == null ? false :  item.booleanValue();
  }

  public void setIsIDActiveResult(boolean isIDActiveResult) {
    basicSet("http://tempuri.org/#isIDActiveResult", 0, new java.lang.Boolean(isIDActiveResult));
  }

  public java.lang.String getParamMsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#paramMsg", 0);
  }

  public void setParamMsg(java.lang.String paramMsg) {
    basicSet("http://tempuri.org/#paramMsg", 0, paramMsg);
  }
}
