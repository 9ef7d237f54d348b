package org.tempuri;

/**
 * strMessage_Response_element_AnyType.
 */
public class StrMessageResponseElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public StrMessageResponseElement()
    {
        // The key begins with a lowercase "strMessageResult". Getter and setter must use the
        // identical string.
        addElement("http://tempuri.org/#strMessageResult", String.class);
    }

    /**
     * @return strMessage_Response_element_strMessageResult generic value (java.lang.String).
     */
    public String getStrMessageResult()
    {
        return (String)basicGet("http://tempuri.org/#strMessageResult", 0);
    }

    /**
     * @param strMessageResult strMessage_Response_element_strMessageResult generic value (java.lang.String).
     */
    public void setStrMessageResult(String strMessageResult)
    {
        basicSet("http://tempuri.org/#strMessageResult", 0, strMessageResult);
    }
}
