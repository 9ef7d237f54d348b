/*
 * Holds an ID string and an errmsg string as AnyType elements under tempuri.org keys; the
 * constructor registers each key as String, and every getter and setter uses that same key at
 * index 0.
 */
package org.tempuri;

public class IDLastActiveDateElement extends AnyType {

  public IDLastActiveDateElement() {
    addElement("http://tempuri.org/#paramID", java.lang.String.class);
    addElement("http://tempuri.org/#errmsg", java.lang.String.class);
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
