package org.tempuri;

/**
 * TempEncryptString_element_AnyType.
 */
public class TempEncryptStringElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public TempEncryptStringElement()
    {
        // The src string is stored exactly as given; nothing in this class transforms it.
        addElement("http://tempuri.org/#src", String.class);
    }

    /**
     * @return TempEncryptString_element_src generic value (java.lang.String).
     */
    public String getSrc()
    {
        return (String)basicGet("http://tempuri.org/#src", 0);
    }

    /**
     * @param src TempEncryptString_element_src generic value (java.lang.String).
     */
    public void setSrc(String src)
    {
        basicSet("http://tempuri.org/#src", 0, src);
    }
}
