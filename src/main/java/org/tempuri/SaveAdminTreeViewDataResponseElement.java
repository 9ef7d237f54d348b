/*
 * Holds a save outcome as a boolean flag plus a message string, each under its own qualified key
 * at slot 0 of the inherited AnyType store.
 */
package org.tempuri;

/**
 * SaveAdminTreeViewData_Response_element_AnyType.
 */
public class SaveAdminTreeViewDataResponseElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public SaveAdminTreeViewDataResponseElement()
    {
        addElement("http://tempuri.org/#SaveAdminTreeViewDataResult", Boolean.class);
        addElement("http://tempuri.org/#msg", String.class);
    }

    /**
     * @return SaveAdminTreeViewData_Response_element_SaveAdminTreeViewDataResult generic value (java.lang.Boolean).
     */
    public boolean getSaveAdminTreeViewDataResult()
    {
        Boolean booleanValue = (Boolean)basicGet("http://tempuri.org/#SaveAdminTreeViewDataResult", 0);
        // Maps a null read to false, so a missing flag reads the same as an explicit false.
        return ((booleanValue == null) ? false : booleanValue.booleanValue());
    }

    /**
     * @param saveAdminTreeViewDataResult SaveAdminTreeViewData_Response_element_SaveAdminTreeViewDataResult generic value (java.lang.Boolean).
     */
    public void setSaveAdminTreeViewDataResult(boolean saveAdminTreeViewDataResult)
    {
        // Boxes the primitive to match the Boolean type registered in the constructor.
        basicSet("http://tempuri.org/#SaveAdminTreeViewDataResult", 0, new Boolean(saveAdminTreeViewDataResult));
    }

    /**
     * @return SaveAdminTreeViewData_Response_element_msg generic value (java.lang.String).
     */
    public String getMsg()
    {
        // Returns the stored String without trimming or null handling, so null reaches the caller
        // as is.
        return (String)basicGet("http://tempuri.org/#msg", 0);
    }

    /**
     * @param msg SaveAdminTreeViewData_Response_element_msg generic value (java.lang.String).
     */
    public void setMsg(String msg)
    {
        basicSet("http://tempuri.org/#msg", 0, msg);
    }
}
