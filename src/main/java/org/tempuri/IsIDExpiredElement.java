/*
 * Holds an ID string and a message string as AnyType elements. The message key is ParamMsg with a
 * capital P, unlike paramMsg in IsIDActiveElement, and the getter and setter use that exact
 * spelling.
 */
package org.tempuri;

public class IsIDExpiredElement extends AnyType {

  public IsIDExpiredElement() {
    addElement("http://tempuri.org/#paramID", java.lang.String.class);
    addElement("http://tempuri.org/#ParamMsg", java.lang.String.class);
  }

  public java.lang.String getParamID() {
    return (java.lang.String) basicGet("http://tempuri.org/#paramID", 0);
  }

  public void setParamID(java.lang.String paramID) {
    basicSet("http://tempuri.org/#paramID", 0, paramID);
  }

  public java.lang.String getParamMsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#ParamMsg", 0);
  }

  public void setParamMsg(java.lang.String paramMsg) {
    basicSet("http://tempuri.org/#ParamMsg", 0, paramMsg);
  }
}
