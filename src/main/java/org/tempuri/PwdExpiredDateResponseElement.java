package org.tempuri;

import java.util.Date;

/**
 * PwdExpiredDate_Response_element_AnyType.
 */
public class PwdExpiredDateResponseElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public PwdExpiredDateResponseElement()
    {
        // The result is registered as java.util.Date. UserID keeps its dates as strings instead.
        // The cast in getPwdExpiredDateResult depends on this registration.
        addElement("http://tempuri.org/#PwdExpiredDateResult", Date.class);
        addElement("http://tempuri.org/#errmsg", String.class);
    }

    /**
     * @return PwdExpiredDate_Response_element_PwdExpiredDateResult generic value (java.util.Date).
     */
    public Date getPwdExpiredDateResult()
    {
        // No default is applied, so a null stored value is returned as null.
        return (Date)basicGet("http://tempuri.org/#PwdExpiredDateResult", 0);
    }

    /**
     * @param pwdExpiredDateResult PwdExpiredDate_Response_element_PwdExpiredDateResult generic value (java.util.Date).
     */
    public void setPwdExpiredDateResult(Date pwdExpiredDateResult)
    {
        basicSet("http://tempuri.org/#PwdExpiredDateResult", 0, pwdExpiredDateResult);
    }

    /**
     * @return PwdExpiredDate_Response_element_errmsg generic value (java.lang.String).
     */
    public String getErrmsg()
    {
        return (String)basicGet("http://tempuri.org/#errmsg", 0);
    }

    /**
     * @param errmsg PwdExpiredDate_Response_element_errmsg generic value (java.lang.String).
     */
    public void setErrmsg(String errmsg)
    {
        basicSet("http://tempuri.org/#errmsg", 0, errmsg);
    }
}
