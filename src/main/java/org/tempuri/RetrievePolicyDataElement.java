package org.tempuri;

/**
 * RetrievePolicyData_element_AnyType.
 */
public class RetrievePolicyDataElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public RetrievePolicyDataElement()
    {
        // The request carries just the msg string, addressed by this same key in the getter and
        // setter.
        addElement("http://tempuri.org/#msg", String.class);
    }

    /**
     * @return RetrievePolicyData_element_msg generic value (java.lang.String).
     */
    public String getMsg()
    {
        return (String)basicGet("http://tempuri.org/#msg", 0);
    }

    /**
     * @param msg RetrievePolicyData_element_msg generic value (java.lang.String).
     */
    public void setMsg(String msg)
    {
        basicSet("http://tempuri.org/#msg", 0, msg);
    }
}
