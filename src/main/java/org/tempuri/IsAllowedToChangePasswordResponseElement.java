/*
 * Holds a Boolean under isAllowedToChangePasswordResult and a string under errmsg in the AnyType
 * base, and exposes the flag as a primitive boolean.
 */
package org.tempuri;

public class IsAllowedToChangePasswordResponseElement extends AnyType {

  public IsAllowedToChangePasswordResponseElement() {
    addElement("http://tempuri.org/#isAllowedToChangePasswordResult", java.lang.Boolean.class);
    addElement("http://tempuri.org/#errmsg", java.lang.String.class);
  }

  public boolean getIsAllowedToChangePasswordResult() {
    // When basicGet returns null, the getter returns false, so callers cannot tell null from an
    // explicit false.
    java.lang.Boolean item = (java.lang.Boolean) basicGet("http://tempuri.org/#isAllowedToChangePasswordResult", 0);
    return item == null ? false :  item.booleanValue();
  }

  public void setIsAllowedToChangePasswordResult(boolean isAllowedToChangePasswordResult) {
    // Boxes the primitive so the stored value matches the Boolean type registered for this key.
    basicSet("http://tempuri.org/#isAllowedToChangePasswordResult", 0, new java.lang.Boolean(isAllowedToChangePasswordResult));
  }

  public java.lang.String getErrmsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#errmsg", 0);
  }

  public void setErrmsg(java.lang.String errmsg) {
    basicSet("http://tempuri.org/#errmsg", 0, errmsg);
  }
}
