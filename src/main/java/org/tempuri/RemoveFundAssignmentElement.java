package org.tempuri;

/**
 * RemoveFundAssignment_element_AnyType.
 */
public class RemoveFundAssignmentElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public RemoveFundAssignmentElement()
    {
        // All three identifiers are registered as String, including pAppID. RoleAssignmentObject
        // holds AppID as Integer, so callers moving values between the two must convert them
        // themselves.
        addElement("http://tempuri.org/#pAppID", String.class);
        addElement("http://tempuri.org/#pUserID", String.class);
        addElement("http://tempuri.org/#pFund", String.class);
    }

    /**
     * @return RemoveFundAssignment_element_pAppID generic value (java.lang.String).
     */
    public String getPAppID()
    {
        // A null value is returned unchanged, with no default or trimming applied.
        return (String)basicGet("http://tempuri.org/#pAppID", 0);
    }

    /**
     * @param pAppID RemoveFundAssignment_element_pAppID generic value (java.lang.String).
     */
    public void setPAppID(String pAppID)
    {
        basicSet("http://tempuri.org/#pAppID", 0, pAppID);
    }

    /**
     * @return RemoveFundAssignment_element_pUserID generic value (java.lang.String).
     */
    public String getPUserID()
    {
        return (String)basicGet("http://tempuri.org/#pUserID", 0);
    }

    /**
     * @param pUserID RemoveFundAssignment_element_pUserID generic value (java.lang.String).
     */
    public void setPUserID(String pUserID)
    {
        basicSet("http://tempuri.org/#pUserID", 0, pUserID);
    }

    /**
     * @return RemoveFundAssignment_element_pFund generic value (java.lang.String).
     */
    public String getPFund()
    {
        return (String)basicGet("http://tempuri.org/#pFund", 0);
    }

    /**
     * @param pFund RemoveFundAssignment_element_pFund generic value (java.lang.String).
     */
    public void setPFund(String pFund)
    {
        basicSet("http://tempuri.org/#pFund", 0, pFund);
    }
}
