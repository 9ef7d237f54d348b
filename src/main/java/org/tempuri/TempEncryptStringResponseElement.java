/*
 * Holds one string result under a single qualified key, read and written at slot 0 of the
 * inherited AnyType store with no conversion or trimming.
 */
package org.tempuri;

/**
 * TempEncryptString_Response_element_AnyType.
 */
public class TempEncryptStringResponseElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public TempEncryptStringResponseElement()
    {
        addElement("http://tempuri.org/#tempEncryptStringResult", String.class);
    }

    /**
     * @return TempEncryptString_Response_element_tempEncryptStringResult generic value (java.lang.String).
     */
    public String getTempEncryptStringResult()
    {
        // Null passes through the cast unchanged; any non-String value in slot 0 would throw
        // ClassCastException.
        return (String)basicGet("http://tempuri.org/#tempEncryptStringResult", 0);
    }

    /**
     * @param tempEncryptStringResult TempEncryptString_Response_element_tempEncryptStringResult generic value (java.lang.String).
     */
    public void setTempEncryptStringResult(String tempEncryptStringResult)
    {
        basicSet("http://tempuri.org/#tempEncryptStringResult", 0, tempEncryptStringResult);
    }
}
