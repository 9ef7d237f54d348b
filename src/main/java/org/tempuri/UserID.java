package org.tempuri;

/**
 * UserID_AnyType.
 */
public class UserID extends AnyType
{
    /**
     * Create generic Java object.
     */
    public UserID()
    {
        // Only IDActive is Boolean. IDActiveDate and IDExpiryDate are plain strings, so no date
        // parsing or checking happens in this class.
        addElement("http://tempuri.org/#IDActive", Boolean.class);
        addElement("http://tempuri.org/#IDActiveDate", String.class);
        addElement("http://tempuri.org/#SecretAnswer", String.class);
        addElement("http://tempuri.org/#IDExpiryDate", String.class);
        addElement("http://tempuri.org/#UserID", String.class);
        addElement("http://tempuri.org/#SecretQuestion", String.class);
        addElement("http://tempuri.org/#Email", String.class);
    }

    /**
     * @return UserID_IDActive generic value (java.lang.Boolean).
     */
    public boolean getIDActive()
    {
        // A null flag reads as false, so an unset ID reads the same as an inactive one.
        Boolean booleanValue = (Boolean)basicGet("http://tempuri.org/#IDActive", 0);
        return ((booleanValue == null) ? false : booleanValue.booleanValue());
    }

    /**
     * @param iDActive UserID_IDActive generic value (java.lang.Boolean).
     */
    public void setIDActive(boolean iDActive)
    {
        basicSet("http://tempuri.org/#IDActive", 0, new Boolean(iDActive));
    }

    /**
     * @return UserID_IDActiveDate generic value (java.lang.String).
     */
    public String getIDActiveDate()
    {
        // The date text is returned exactly as stored; callers must do any parsing themselves.
        return (String)basicGet("http://tempuri.org/#IDActiveDate", 0);
    }

    /**
     * @param iDActiveDate UserID_IDActiveDate generic value (java.lang.String).
     */
    public void setIDActiveDate(String iDActiveDate)
    {
        basicSet("http://tempuri.org/#IDActiveDate", 0, iDActiveDate);
    }

    /**
     * @return UserID_SecretAnswer generic value (java.lang.String).
     */
    public String getSecretAnswer()
    {
        return (String)basicGet("http://tempuri.org/#SecretAnswer", 0);
    }

    /**
     * @param secretAnswer UserID_SecretAnswer generic value (java.lang.String).
     */
    public void setSecretAnswer(String secretAnswer)
    {
        basicSet("http://tempuri.org/#SecretAnswer", 0, secretAnswer);
    }

    /**
     * @return UserID_IDExpiryDate generic value (java.lang.String).
     */
    public String getIDExpiryDate()
    {
        // As with IDActiveDate, the expiry date is an unparsed string and may be null.
        return (String)basicGet("http://tempuri.org/#IDExpiryDate", 0);
    }

    /**
     * @param iDExpiryDate UserID_IDExpiryDate generic value (java.lang.String).
     */
    public void setIDExpiryDate(String iDExpiryDate)
    {
        basicSet("http://tempuri.org/#IDExpiryDate", 0, iDExpiryDate);
    }

    /**
     * @return UserID_UserID generic value (java.lang.String).
     */
    public String getUserID()
    {
        // User and RoleAssignmentObject also use this UserID key, and each class registers it in
        // its own constructor.
        return (String)basicGet("http://tempuri.org/#UserID", 0);
    }

    /**
     * @param userID UserID_UserID generic value (java.lang.String).
     */
    public void setUserID(String userID)
    {
        basicSet("http://tempuri.org/#UserID", 0, userID);
    }

    /**
     * @return UserID_SecretQuestion generic value (java.lang.String).
     */
    public String getSecretQuestion()
    {
        return (String)basicGet("http://tempuri.org/#SecretQuestion", 0);
    }

    /**
     * @param secretQuestion UserID_SecretQuestion generic value (java.lang.String).
     */
    public void setSecretQuestion(String secretQuestion)
    {
        basicSet("http://tempuri.org/#SecretQuestion", 0, secretQuestion);
    }

    /**
     * @return UserID_Email generic value (java.lang.String).
     */
    public String getEmail()
    {
        return (String)basicGet("http://tempuri.org/#Email", 0);
    }

    /**
     * @param email UserID_Email generic value (java.lang.String).
     */
    public void setEmail(String email)
    {
        basicSet("http://tempuri.org/#Email", 0, email);
    }
}
