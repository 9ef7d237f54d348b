/*
 * Holds four AnyType elements under tempuri.org keys: the strings paramID, paramPWD and errmsg,
 * and the Integer paramApp. The constructor registers each key with its Java type, and the
 * accessors read or write index 0.
 */
package org.tempuri;

public class IsUserIDVerifiedElement extends AnyType {

  public IsUserIDVerifiedElement() {
    addElement("http://tempuri.org/#paramID", java.lang.String.class);
    addElement("http://tempuri.org/#paramPWD", java.lang.String.class);
    addElement("http://tempuri.org/#paramApp", java.lang.Integer.class);
    addElement("http://tempuri.org/#errmsg", java.lang.String.class);
  }

  public java.lang.String getParamID() {
    return (java.lang.String) basicGet("http://tempuri.org/#paramID", 0);
  }

  public void setParamID(java.lang.String paramID) {
    basicSet("http://tempuri.org/#paramID", 0, paramID);
  }

  /**
   * The key is spelled paramPWD in upper case, unlike paramPwd in
   * IsAllowedToChangePasswordElement, so the two are separate keys.
   */
  public java.lang.String getParamPWD() {
    return (java.lang.String) basicGet("http://tempuri.org/#paramPWD", 0);
  }

  public void setParamPWD(java.lang.String paramPWD) {
    basicSet("http://tempuri.org/#paramPWD", 0, paramPWD);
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

  public java.lang.String getErrmsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#errmsg", 0);
  }

  public void setErrmsg(java.lang.String errmsg) {
    basicSet("http://tempuri.org/#errmsg", 0, errmsg);
  }
}
