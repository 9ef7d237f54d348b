/*
 * Holds a Boolean under isIDExpiredResult and a string under ParamMsg, the same capitalised key
 * that IsIDExpiredElement uses, in the AnyType base.
 */
package org.tempuri;

public class IsIDExpiredResponseElement extends AnyType {

  public IsIDExpiredResponseElement() {
    addElement("http://tempuri.org/#isIDExpiredResult", java.lang.Boolean.class);
    addElement("http://tempuri.org/#ParamMsg", java.lang.String.class);
  }

  public boolean getIsIDExpiredResult() {
    // When basicGet returns null, the getter returns false, so null and an explicit false look the
    // same to callers.
    java.lang.Boolean item = (java.lang.Boolean) basicGet("http://tempuri.org/#isIDExpiredResult", 0);
    return item == null ? false :  item.booleanValue();
  }

  public void setIsIDExpiredResult(boolean isIDExpiredResult) {
    basicSet("http://tempuri.org/#isIDExpiredResult", 0, new java.lang.Boolean(isIDExpiredResult));
  }

  public java.lang.String getParamMsg() {
    return (java.lang.String) basicGet("http://tempuri.org/#ParamMsg", 0);
  }

  public void setParamMsg(java.lang.String paramMsg) {
    basicSet("http://tempuri.org/#ParamMsg", 0, paramMsg);
  }
}
