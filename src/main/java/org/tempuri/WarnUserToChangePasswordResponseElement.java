/*
 * Holds a boolean result and an error-message string, each under its own qualified key at slot 0
 * of the inherited AnyType store; the boolean is boxed on set and unboxed on get.
 */
package org.tempuri;

/**
 * WarnUserToChangePassword_Response_element_AnyType.
 */
public class WarnUserToChangePasswordResponseElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public WarnUserToChangePasswordResponseElement()
    {
        addElement("http://tempuri.org/#WarnUserToChangePasswordResult", Boolean.class);
        addElement("http://tempuri.org/#errmsg", String.class);
    }

    /**
     * @return WarnUserToChangePassword_Response_element_WarnUserToChangePasswordResult generic value (java.lang.Boolean).
     */
    public boolean getWarnUserToChangePasswordResult()
    {
        Boolean booleanValue = (Boolean)basicGet("http://tempuri.org/#WarnUserToChangePasswordResult", 0);
        // A null read becomes false, so callers cannot tell an absent value from an explicit
        // false.
        return ((booleanValue == null) ? false : booleanValue.booleanValue());
    }

    /**
     * @param warnUserToChangePasswordResult WarnUserToChangePassword_Response_element_WarnUserToChangePasswordResult generic value (java.lang.Boolean).
     */
    public void setWarnUserToChangePasswordResult(boolean warnUserToChangePasswordResult)
    {
        // Boxing matches the Boolean type the constructor registered for this key.
        basicSet("http://tempuri.org/#WarnUserToChangePasswordResult", 0, new Boolean(warnUserToChangePasswordResult));
    }

    /**
     * @return WarnUserToChangePassword_Response_element_errmsg generic value (java.lang.String).
     */
    public String getErrmsg()
    {
        // Returns null as is; unlike the result getter, no default is substituted.
        return (String)basicGet("http://tempuri.org/#errmsg", 0);
    }

    /**
     * @param errmsg WarnUserToChangePassword_Response_element_errmsg generic value (java.lang.String).
     */
    public void setErrmsg(String errmsg)
    {
        basicSet("http://tempuri.org/#errmsg", 0, errmsg);
    }
}
