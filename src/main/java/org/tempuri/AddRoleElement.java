/*
 * Holds the values of an AddRole request: two Integer IDs and a String user ID. Each sits under
 * its own namespace-qualified key, is registered in the constructor and is read and written at
 * index 0 through the AnyType base.
 */
package org.tempuri;

/**
 * Class representing element <i>AddRole</i> in namespace http://tempuri.org/.
 */
public class AddRoleElement extends AnyType {

    public AddRoleElement() {
        addElement("http://tempuri.org/#intAppID", Integer.class);
        addElement("http://tempuri.org/#strUserID", String.class);
        addElement("http://tempuri.org/#intRoleID", Integer.class);
    }

    public int getIntAppID() {
        // A null from basicGet is returned as 0, so a caller cannot tell a null entry from a
        // stored zero; the same holds for intRoleID below.
        Integer i = (Integer) basicGet("http://tempuri.org/#intAppID", 0);
        return (i == null) ? 0 : i.intValue();
    }

    public void setIntAppID(int intAppID) {
        basicSet("http://tempuri.org/#intAppID", 0, new Integer(intAppID));
    }

    public String getStrUserID() {
        return (String) basicGet("http://tempuri.org/#strUserID", 0);
    }

    public void setStrUserID(String strUserID) {
        basicSet("http://tempuri.org/#strUserID", 0, strUserID);
    }

    public int getIntRoleID() {
        Integer i = (Integer) basicGet("http://tempuri.org/#intRoleID", 0);
        return (i == null) ? 0 : i.intValue();
    }

    public void setIntRoleID(int intRoleID) {
        basicSet("http://tempuri.org/#intRoleID", 0, new Integer(intRoleID));
    }

}
