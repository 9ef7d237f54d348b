package org.tempuri;

import org.w3c.dom.Element;

/**
 * SaveAdminTreeViewData_element_AnyType.
 */
public class SaveAdminTreeViewDataElement extends AnyType
{
    /**
     * SaveAdminTreeViewData_ -> SaveAdminTreeViewData_element_Admin_DS
     */
    public static class AdminDSElementLocal extends AnyType
    {
        /**
         * Create generic Java object.
         */
        public AdminDSElementLocal()
        {
            // Like the other local wrapper types, this holds a single DOM Element keyed by the XML
            // Schema namespace name "schema".
            addElement("http://www.w3.org/2001/XMLSchema#schema", Element.class);
        }

        /**
         * @return SaveAdminTreeViewData_->_SaveAdminTreeViewData_element_Admin_DS_schema generic value (org.w3c.dom.Element).
         */
        public Element getSchema()
        {
            return (Element)basicGet("http://www.w3.org/2001/XMLSchema#schema", 0);
        }

        /**
         * @param schema SaveAdminTreeViewData_->_SaveAdminTreeViewData_element_Admin_DS_schema generic value (org.w3c.dom.Element).
         */
        public void setSchema(Element schema)
        {
            basicSet("http://www.w3.org/2001/XMLSchema#schema", 0, schema);
        }
    }

    /**
     * Create generic Java object.
     */
    public SaveAdminTreeViewDataElement()
    {
        // The key keeps its underscore ("Admin_DS") even though the accessors are named getAdminDS
        // and setAdminDS. What must match is the key string, not the method name.
        addElement("http://tempuri.org/#Admin_DS", AdminDSElementLocal.class);
        addElement("http://tempuri.org/#msg", String.class);
    }

    /**
     * @return SaveAdminTreeViewData_element_Admin_DS generic value (org.tempuri.SaveAdminTreeViewDataElement.AdminDSElementLocal).
     */
    public AdminDSElementLocal getAdminDS()
    {
        // This may return null. Check the result before calling getSchema or setSchema on it.
        return (AdminDSElementLocal)basicGet("http://tempuri.org/#Admin_DS", 0);
    }

    /**
     * @param adminDS SaveAdminTreeViewData_element_Admin_DS generic value (org.tempuri.SaveAdminTreeViewDataElement.AdminDSElementLocal).
     */
    public void setAdminDS(AdminDSElementLocal adminDS)
    {
        basicSet("http://tempuri.org/#Admin_DS", 0, adminDS);
    }

    /**
     * @return SaveAdminTreeViewData_element_msg generic value (java.lang.String).
     */
    public String getMsg()
    {
        return (String)basicGet("http://tempuri.org/#msg", 0);
    }

    /**
     * @param msg SaveAdminTreeViewData_element_msg generic value (java.lang.String).
     */
    public void setMsg(String msg)
    {
        basicSet("http://tempuri.org/#msg", 0, msg);
    }
}
