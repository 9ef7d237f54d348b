package org.tempuri;

/**
 * SavePolicyData_Response_element_AnyType.
 */
public class SavePolicyDataResponseElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public SavePolicyDataResponseElement()
    {
        // The Boolean type matches the cast in getSavePolicyDataResult. The msg value is a plain
        // String.
        addElement("http://tempuri.org/#SavePolicyDataResult", Boolean.class);
        addElement("http://tempuri.org/#msg", String.class);
    }

    /**
     * @return SavePolicyData_Response_element_SavePolicyDataResult generic value (java.lang.Boolean).
     */
    public boolean getSavePolicyDataResult()
    {
        // A null value reads as false, so a missing result looks the same as an explicit false.
        Boolean booleanValue = (Boolean)basicGet("http://tempuri.org/#SavePolicyDataResult", 0);
        return ((booleanValue == null) ? false : booleanValue.booleanValue());
    }

    /**
     * @param savePolicyDataResult SavePolicyData_Response_element_SavePolicyDataResult generic value (java.lang.Boolean).
     */
    public void setSavePolicyDataResult(boolean savePolicyDataResult)
    {
        basicSet("http://tempuri.org/#SavePolicyDataResult", 0, new Boolean(savePolicyDataResult));
    }

    /**
     * @return SavePolicyData_Response_element_msg generic value (java.lang.String).
     */
    public String getMsg()
    {
        return (String)basicGet("http://tempuri.org/#msg", 0);
    }

    /**
     * @param msg SavePolicyData_Response_element_msg generic value (java.lang.String).
     */
    public void setMsg(String msg)
    {
        basicSet("http://tempuri.org/#msg", 0, msg);
    }
}
