/*
 * Carries a response made of two qualified entries in the inherited AnyType store: a nested result
 * object and a message string. The nested class holds a single DOM Element under an XML Schema
 * namespace key, so the result is reached in two steps: getRetrievePolicyDataResult, then
 * getSchema on what it returns. Both classes use only slot 0 of each key.
 */
package org.tempuri;

import org.w3c.dom.Element;

/**
 * RetrievePolicyData_Response_element_AnyType.
 */
public class RetrievePolicyDataResponseElement extends AnyType
{
    /**
     * RetrievePolicyData_Response_ -> RetrievePolicyData_Response_element_RetrievePolicyDataResult
     */
    public static class RetrievePolicyDataResultElementLocal extends AnyType
    {
        /**
         * Create generic Java object.
         */
        public RetrievePolicyDataResultElementLocal()
        {
            // The key uses the XML Schema namespace rather than the tempuri one, and its value is
            // kept as a raw DOM Element.
            addElement("http://www.w3.org/2001/XMLSchema#schema", Element.class);
        }

        /**
         * @return RetrievePolicyData_Response_->_RetrievePolicyData_Response_element_RetrievePolicyDataResult_schema generic value (org.w3c.dom.Element).
         */
        public Element getSchema()
        {
            // The cast throws ClassCastException if slot 0 holds anything other than an Element;
            // null passes through.
            return (Element)basicGet("http://www.w3.org/2001/XMLSchema#schema", 0);
        }

        /**
         * @param schema RetrievePolicyData_Response_->_RetrievePolicyData_Response_element_RetrievePolicyDataResult_schema generic value (org.w3c.dom.Element).
         */
        public void setSchema(Element schema)
        {
            basicSet("http://www.w3.org/2001/XMLSchema#schema", 0, schema);
        }
    }

    /**
     * Create generic Java object.
     */
    public RetrievePolicyDataResponseElement()
    {
        // Registering the nested class as the type ties the result entry to
        // RetrievePolicyDataResultElementLocal rather than to a bare Element.
        addElement("http://tempuri.org/#RetrievePolicyDataResult", RetrievePolicyDataResultElementLocal.class);
        addElement("http://tempuri.org/#msg", String.class);
    }

    /**
     * @return RetrievePolicyData_Response_element_RetrievePolicyDataResult generic value (org.tempuri.RetrievePolicyDataResponseElement.RetrievePolicyDataResultElementLocal).
     */
    public RetrievePolicyDataResultElementLocal getRetrievePolicyDataResult()
    {
        // Null passes through unchanged, so callers must check it before calling getSchema on the
        // result.
        return (RetrievePolicyDataResultElementLocal)basicGet("http://tempuri.org/#RetrievePolicyDataResult", 0);
    }

    /**
     * @param retrievePolicyDataResult RetrievePolicyData_Response_element_RetrievePolicyDataResult generic value (org.tempuri.RetrievePolicyDataResponseElement.RetrievePolicyDataResultElementLocal).
     */
    public void setRetrievePolicyDataResult(RetrievePolicyDataResultElementLocal retrievePolicyDataResult)
    {
        basicSet("http://tempuri.org/#RetrievePolicyDataResult", 0, retrievePolicyDataResult);
    }

    /**
     * @return RetrievePolicyData_Response_element_msg generic value (java.lang.String).
     */
    public String getMsg()
    {
        return (String)basicGet("http://tempuri.org/#msg", 0);
    }

    /**
     * @param msg RetrievePolicyData_Response_element_msg generic value (java.lang.String).
     */
    public void setMsg(String msg)
    {
        basicSet("http://tempuri.org/#msg", 0, msg);
    }
}
