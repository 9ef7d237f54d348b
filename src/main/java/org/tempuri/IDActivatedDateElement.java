/*
 * Holds two string values, keyed paramID and paramMsg under the tempuri.org namespace, in the
 * AnyType base; the constructor registers each key with its Java type, and each accessor reads or
 * writes that key at index 0.
 */
package org.tempuri;

public class IDActivatedDateElement extends AnyType {

  public IDActivatedDateElement() {
    addElement("http://tempuri.org/#paramID", java.lang.String.class);
    addElement("http://tempuri.org/#paramMsg", java.lang.String.class);
  }

  public java.lang.String getParamID() {
    return (java.lang.String) basicGet("http://tempuri.org/#paramID", 0);
  }

  public void setParamID(java.lang.String paramID) {
    basicSet("http://tempuri.org/#paramID", 0, paramID);
  }

  public java.lang.String getParamMsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#paramMsg", 0);
  }

  public void setParamMsg(java.lang.String paramMsg) {
    basicSet("http://tempuri.org/#paramMsg", 0, paramMsg);
  }
}
