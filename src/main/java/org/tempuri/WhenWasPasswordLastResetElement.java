package org.tempuri;

/**
 * WhenWasPasswordLastReset_element_AnyType.
 */
public class WhenWasPasswordLastResetElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public WhenWasPasswordLastResetElement()
    {
        // Both values are registered as String. The getters cast to String, so the type here and
        // those casts must change together.
        addElement("http://tempuri.org/#paramID", String.class);
        addElement("http://tempuri.org/#errmsg", String.class);
    }

    /**
     * @return WhenWasPasswordLastReset_element_paramID generic value (java.lang.String).
     */
    public String getParamID()
    {
        // A null value is returned unchanged; no default is substituted.
        return (String)basicGet("http://tempuri.org/#paramID", 0);
    }

    /**
     * @param paramID WhenWasPasswordLastReset_element_paramID generic value (java.lang.String).
     */
    public void setParamID(String paramID)
    {
        basicSet("http://tempuri.org/#paramID", 0, paramID);
    }

    /**
     * @return WhenWasPasswordLastReset_element_errmsg generic value (java.lang.String).
     */
    public String getErrmsg()
    {
        return (String)basicGet("http://tempuri.org/#errmsg", 0);
    }

    /**
     * @param errmsg WhenWasPasswordLastReset_element_errmsg generic value (java.lang.String).
     */
    public void setErrmsg(String errmsg)
    {
        basicSet("http://tempuri.org/#errmsg", 0, errmsg);
    }
}
