package org.tempuri;

import org.w3c.dom.Element;

/**
 * SavePolicyData_element_AnyType.
 */
public class SavePolicyDataElement extends AnyType
{
    /**
     * SavePolicyData_ -> SavePolicyData_element_dsPolicy
     */
    public static class DsPolicyElementLocal extends AnyType
    {
        /**
         * Create generic Java object.
         */
        public DsPolicyElementLocal()
        {
            // This holds one DOM Element under the XML Schema namespace key for "schema", as in
            // the other local wrapper types.
            addElement("http://www.w3.org/2001/XMLSchema#schema", Element.class);
        }

        /**
         * @return SavePolicyData_->_SavePolicyData_element_dsPolicy_schema generic value (org.w3c.dom.Element).
         */
        public Element getSchema()
        {
            return (Element)basicGet("http://www.w3.org/2001/XMLSchema#schema", 0);
        }

        /**
         * @param schema SavePolicyData_->_SavePolicyData_element_dsPolicy_schema generic value (org.w3c.dom.Element).
         */
        public void setSchema(Element schema)
        {
            basicSet("http://www.w3.org/2001/XMLSchema#schema", 0, schema);
        }
    }

    /**
     * Create generic Java object.
     */
    public SavePolicyDataElement()
    {
        // The dsPolicy value uses the nested wrapper type. This class and the cast in getDsPolicy
        // must change together.
        addElement("http://tempuri.org/#dsPolicy", DsPolicyElementLocal.class);
        addElement("http://tempuri.org/#msg", String.class);
    }

    /**
     * @return SavePolicyData_element_dsPolicy generic value (org.tempuri.SavePolicyDataElement.DsPolicyElementLocal).
     */
    public DsPolicyElementLocal getDsPolicy()
    {
        // This may return null. Check the result before calling getSchema on it.
        return (DsPolicyElementLocal)basicGet("http://tempuri.org/#dsPolicy", 0);
    }

    /**
     * @param dsPolicy SavePolicyData_element_dsPolicy generic value (org.tempuri.SavePolicyDataElement.DsPolicyElementLocal).
     */
    public void setDsPolicy(DsPolicyElementLocal dsPolicy)
    {
        basicSet("http://tempuri.org/#dsPolicy", 0, dsPolicy);
    }

    /**
     * @return SavePolicyData_element_msg generic value (java.lang.String).
     */
    public String getMsg()
    {
        // The msg value is returned as stored, with no default.
        return (String)basicGet("http://tempuri.org/#msg", 0);
    }

    /**
     * @param msg SavePolicyData_element_msg generic value (java.lang.String).
     */
    public void setMsg(String msg)
    {
        basicSet("http://tempuri.org/#msg", 0, msg);
    }
}
