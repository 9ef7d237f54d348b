/*
 * Holds three string elements in the AnyType base under tempuri.org keys: paramID, paramPwd and
 * errmsg. Each is registered as String in the constructor and is read or written at index 0.
 */
package org.tempuri;

public class IsAllowedToChangePasswordElement extends AnyType {

  public IsAllowedToChangePasswordElement() {
    addElement("http://tempuri.org/#paramID", java.lang.String.class);
    addElement("http://tempuri.org/#paramPwd", java.lang.String.class);
    addElement("http://tempuri.org/#errmsg", java.lang.String.class);
  }

  public java.lang.String getParamID() {
    return (java.lang.String) basicGet("http://tempuri.org/#paramID", 0);
  }

  public void setParamID(java.lang.String paramID) {
    basicSet("http://tempuri.org/#paramID", 0, paramID);
  }

  /**
   * The key here is spelled paramPwd, while IsUserIDVerifiedElement uses paramPWD; keys that
   * differ in case are different strings.
   */
  public java.lang.String getParamPwd() {
    return (java.lang.String) basicGet("http://tempuri.org/#paramPwd", 0);
  }

  public void setParamPwd(java.lang.String paramPwd) {
    basicSet("http://tempuri.org/#paramPwd", 0, paramPwd);
  }

  public java.lang.String getErrmsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#errmsg", 0);
  }

  public void setErrmsg(java.lang.String errmsg) {
    basicSet("http://tempuri.org/#errmsg", 0, errmsg);
  }
}
