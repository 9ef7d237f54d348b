package org.tempuri;

/**
 * RoleAssignment_object_AnyType.
 */
public class RoleAssignmentObject extends AnyType
{
    /**
     * Create generic Java object.
     */
    public RoleAssignmentObject()
    {
        addElement("http://tempuri.org/#UserID", String.class);
        // RoleCd and AppID are registered as Integer, but UserID is a String. The int getters cast
        // to Integer, so these types and casts must stay in step.
        addElement("http://tempuri.org/#RoleCd", Integer.class);
        addElement("http://tempuri.org/#AppID", Integer.class);
    }

    /**
     * @return RoleAssignment_object_UserID generic value (java.lang.String).
     */
    public String getUserID()
    {
        return (String)basicGet("http://tempuri.org/#UserID", 0);
    }

    /**
     * @param userID RoleAssignment_object_UserID generic value (java.lang.String).
     */
    public void setUserID(String userID)
    {
        basicSet("http://tempuri.org/#UserID", 0, userID);
    }

    /**
     * @return RoleAssignment_object_RoleCd generic value (java.lang.Integer).
     */
    public int getRoleCd()
    {
        // A null value reads as 0, so a missing role cannot be told apart from role code 0.
        Integer intValue = (Integer)basicGet("http://tempuri.org/#RoleCd", 0);
        return ((intValue == null) ? 0 : intValue.intValue());
    }

    /**
     * @param roleCd RoleAssignment_object_RoleCd generic value (java.lang.Integer).
     */
    public void setRoleCd(int roleCd)
    {
        basicSet("http://tempuri.org/#RoleCd", 0, new Integer(roleCd));
    }

    /**
     * @return RoleAssignment_object_AppID generic value (java.lang.Integer).
     */
    public int getAppID()
    {
        // The same rule applies to AppID: null reads as 0.
        Integer intValue = (Integer)basicGet("http://tempuri.org/#AppID", 0);
        return ((intValue == null) ? 0 : intValue.intValue());
    }

    /**
     * @param appID RoleAssignment_object_AppID generic value (java.lang.Integer).
     */
    public void setAppID(int appID)
    {
        basicSet("http://tempuri.org/#AppID", 0, new Integer(appID));
    }
}
