/*
 * Holds an Integer under paramApp and two strings, paramID and errmsg, as AnyType elements under
 * tempuri.org keys. Each is registered with its Java type in the constructor and is read or
 * written at index 0.
 */
package org.tempuri;

public class IsPermitedToUseAppElement extends AnyType {

  public IsPermitedToUseAppElement() {
    addElement("http://tempuri.org/#paramApp", java.lang.Integer.class);
    addElement("http://tempuri.org/#paramID", java.lang.String.class);
    addElement("http://tempuri.org/#errmsg", java.lang.String.class);
  }

  public int getParamApp() {
    // When basicGet returns null, the getter returns 0, so callers cannot tell an unset value from
    // an explicit 0.
    java.lang.Integer item = (java.lang.Integer) basicGet("http://tempuri.org/#paramApp", 0);
    return item == null ? 0 :  item.intValue();
  }

  public void setParamApp(int paramApp) {
    // Boxes the int so the stored value matches the Integer type registered for this key.
    basicSet("http://tempuri.org/#paramApp", 0, new java.lang.Integer(paramApp));
  }

  public java.lang.String getParamID() {
    return (java.lang.String) basicGet("http://tempuri.org/#paramID", 0);
  }

  public void setParamID(java.lang.String paramID) {
    basicSet("http://tempuri.org/#paramID", 0, paramID);
  }

  public java.lang.String getErrmsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#errmsg", 0);
  }

  public void setErrmsg(java.lang.String errmsg) {
    basicSet("http://tempuri.org/#errmsg", 0, errmsg);
  }
}
