package org.tempuri;

/**
 * Policy_element_AnyType.
 */
public class PolicyElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public PolicyElement()
    {
        // Each key joins the tempuri.org namespace and the element name after "#". The getters and
        // setters below address the value by this exact string, so a rename must change all three
        // places.
        addElement("http://tempuri.org/#PolicyCode", String.class);
        addElement("http://tempuri.org/#errmsg", String.class);
    }

    /**
     * @return Policy_element_PolicyCode generic value (java.lang.String).
     */
    public String getPolicyCode()
    {
        return (String)basicGet("http://tempuri.org/#PolicyCode", 0);
    }

    /**
     * @param policyCode Policy_element_PolicyCode generic value (java.lang.String).
     */
    public void setPolicyCode(String policyCode)
    {
        basicSet("http://tempuri.org/#PolicyCode", 0, policyCode);
    }

    /**
     * @return Policy_element_errmsg generic value (java.lang.String).
     */
    public String getErrmsg()
    {
        return (String)basicGet("http://tempuri.org/#errmsg", 0);
    }

    /**
     * @param errmsg Policy_element_errmsg generic value (java.lang.String).
     */
    public void setErrmsg(String errmsg)
    {
        basicSet("http://tempuri.org/#errmsg", 0, errmsg);
    }
}
