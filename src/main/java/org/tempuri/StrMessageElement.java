package org.tempuri;

/**
 * strMessage_element_AnyType.
 */
public class StrMessageElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public StrMessageElement()
    {
        // This request carries only errmsg and has no paramID, unlike the similar request
        // elements.
        addElement("http://tempuri.org/#errmsg", String.class);
    }

    /**
     * @return strMessage_element_errmsg generic value (java.lang.String).
     */
    public String getErrmsg()
    {
        return (String)basicGet("http://tempuri.org/#errmsg", 0);
    }

    /**
     * @param errmsg strMessage_element_errmsg generic value (java.lang.String).
     */
    public void setErrmsg(String errmsg)
    {
        basicSet("http://tempuri.org/#errmsg", 0, errmsg);
    }
}
