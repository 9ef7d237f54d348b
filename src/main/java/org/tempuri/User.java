package org.tempuri;

/**
 * User_AnyType.
 */
public class User extends AnyType
{
    /**
     * Create generic Java object.
     */
    public User()
    {
        // Both values are strings and are returned without trimming, unlike Role's description.
        addElement("http://tempuri.org/#UserID", String.class);
        addElement("http://tempuri.org/#UserName", String.class);
    }

    /**
     * @return User_UserID generic value (java.lang.String).
     */
    public String getUserID()
    {
        return (String)basicGet("http://tempuri.org/#UserID", 0);
    }

    /**
     * @param userID User_UserID generic value (java.lang.String).
     */
    public void setUserID(String userID)
    {
        basicSet("http://tempuri.org/#UserID", 0, userID);
    }

    /**
     * @return User_UserName generic value (java.lang.String).
     */
    public String getUserName()
    {
        return (String)basicGet("http://tempuri.org/#UserName", 0);
    }

    /**
     * @param userName User_UserName generic value (java.lang.String).
     */
    public void setUserName(String userName)
    {
        basicSet("http://tempuri.org/#UserName", 0, userName);
    }
}
