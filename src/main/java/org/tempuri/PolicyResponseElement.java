package org.tempuri;

/**
 * Policy_Response_element_AnyType.
 */
public class PolicyResponseElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public PolicyResponseElement()
    {
        // The result is registered as Integer to match the cast in getPolicyResult. The errmsg key
        // is the same string the request element uses.
        addElement("http://tempuri.org/#PolicyResult", Integer.class);
        addElement("http://tempuri.org/#errmsg", String.class);
    }

    /**
     * @return Policy_Response_element_PolicyResult generic value (java.lang.Integer).
     */
    public int getPolicyResult()
    {
        // A null value reads as 0, so callers cannot tell an absent result from a real zero.
        Integer intValue = (Integer)basicGet("http://tempuri.org/#PolicyResult", 0);
        return ((intValue == null) ? 0 : intValue.intValue());
    }

    /**
     * @param policy_Response_element_PolicyResult generic value (java.lang.Integer).
     */
    public void setPolicyResult(int policy_Response_element_PolicyResult)
    {
        basicSet("http://tempuri.org/#PolicyResult", 0, new Integer(policy_Response_element_PolicyResult));
    }

    /**
     * @return Policy_Response_element_errmsg generic value (java.lang.String).
     */
    public String getErrmsg()
    {
        return (String)basicGet("http://tempuri.org/#errmsg", 0);
    }

    /**
     * @param errmsg Policy_Response_element_errmsg generic value (java.lang.String).
     */
    public void setErrmsg(String errmsg)
    {
        basicSet("http://tempuri.org/#errmsg", 0, errmsg);
    }
}
