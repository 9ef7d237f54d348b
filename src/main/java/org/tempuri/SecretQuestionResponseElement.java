package org.tempuri;

/**
 * SecretQuestion_Response_element_AnyType.
 */
public class SecretQuestionResponseElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public SecretQuestionResponseElement()
    {
        // The question comes back as a plain String next to errmsg, and both getters cast to
        // String.
        addElement("http://tempuri.org/#SecretQuestionResult", String.class);
        addElement("http://tempuri.org/#errmsg", String.class);
    }

    /**
     * @return SecretQuestion_Response_element_SecretQuestionResult generic value (java.lang.String).
     */
    public String getSecretQuestionResult()
    {
        // A null value passes through unchanged, with no trimming or default.
        return (String)basicGet("http://tempuri.org/#SecretQuestionResult", 0);
    }

    /**
     * @param secretQuestionResult SecretQuestion_Response_element_SecretQuestionResult generic value (java.lang.String).
     */
    public void setSecretQuestionResult(String secretQuestionResult)
    {
        basicSet("http://tempuri.org/#SecretQuestionResult", 0, secretQuestionResult);
    }

    /**
     * @return SecretQuestion_Response_element_errmsg generic value (java.lang.String).
     */
    public String getErrmsg()
    {
        return (String)basicGet("http://tempuri.org/#errmsg", 0);
    }

    /**
     * @param errmsg SecretQuestion_Response_element_errmsg generic value (java.lang.String).
     */
    public void setErrmsg(String errmsg)
    {
        basicSet("http://tempuri.org/#errmsg", 0, errmsg);
    }
}
