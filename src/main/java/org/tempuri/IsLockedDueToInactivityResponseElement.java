/*
 * Holds a Boolean under isLockedDueToInactivityResult and a string under errmsg in the AnyType
 * base, and exposes the flag as a primitive boolean.
 */
package org.tempuri;

public class IsLockedDueToInactivityResponseElement extends AnyType {

  public IsLockedDueToInactivityResponseElement() {
    addElement("http://tempuri.org/#isLockedDueToInactivityResult", java.lang.Boolean.class);
    addElement("http://tempuri.org/#errmsg", java.lang.String.class);
  }

  public boolean getIsLockedDueToInactivityResult() {
    // When basicGet returns null, the getter returns false, so null and an explicit false look the
    // same to callers.
    java.lang.Boolean item = (java.lang.Boolean) basicGet("http://tempuri.org/#isLockedDueToInactivityResult", 0);
    return item == null ? false :  item.booleanValue();
  }

  public void setIsLockedDueToInactivityResult(boolean isLockedDueToInactivityResult) {
    // Boxes the primitive so the stored value matches the Boolean type registered for this key.
    basicSet("http://tempuri.org/#isLockedDueToInactivityResult", 0, new java.lang.Boolean(isLockedDueToInactivityResult));
  }

  public java.lang.String getErrmsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#errmsg", 0);
  }

  public void setErrmsg(java.lang.String errmsg) {
    basicSet("http://tempuri.org/#errmsg", 0, errmsg);
  }
}
