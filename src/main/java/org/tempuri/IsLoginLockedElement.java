/*
 * Holds an ID string and an errmsg string as AnyType elements. The ID key is spelled paramid in
 * lower case, unlike paramID elsewhere, and both of its accessors use that spelling.
 */
package org.tempuri;

public class IsLoginLockedElement extends AnyType {

  public IsLoginLockedElement() {
    addElement("http://tempuri.org/#paramid", java.lang.String.class);
    addElement("http://tempuri.org/#errmsg", java.lang.String.class);
  }

  public java.lang.String getParamid() {
    return (java.lang.String) basicGet("http://tempuri.org/#paramid", 0);
  }

  public void setParamid(java.lang.String paramid) {
    basicSet("http://tempuri.org/#paramid", 0, paramid);
  }

  public java.lang.String getErrmsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#errmsg", 0);
  }

  public void setErrmsg(java.lang.String errmsg) {
    basicSet("http://tempuri.org/#errmsg", 0, errmsg);
  }
}
