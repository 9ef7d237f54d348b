package org.tempuri;

/**
 * Role_AnyType.
 */
public class Role extends AnyType
{
    /**
     * Create generic Java object.
     */
    public Role()
    {
        // RoleCd is registered as Integer and read through an int getter.
        addElement("http://tempuri.org/#RoleCd", Integer.class);
        addElement("http://tempuri.org/#RoleDescription", String.class);
    }

    /**
     * @return Role_RoleCd generic value (java.lang.Integer).
     */
    public int getRoleCd()
    {
        // A null code reads as 0.
        Integer intValue = (Integer)basicGet("http://tempuri.org/#RoleCd", 0);
        return ((intValue == null) ? 0 : intValue.intValue());
    }

    /**
     * @param roleCd Role_RoleCd generic value (java.lang.Integer).
     */
    public void setRoleCd(int roleCd)
    {
        basicSet("http://tempuri.org/#RoleCd", 0, new Integer(roleCd));
    }

    /**
     * @return Role_RoleDescription generic value (java.lang.String).
     */
    public String getRoleDescription()
    {
        // Only this getter trims; the setter stores the string unchanged. For example, "Admin  "
        // is stored as given and read back as "Admin", while null stays null.
        String result = (String)basicGet("http://tempuri.org/#RoleDescription", 0);
        if (result != null) result = result.trim();
        return result;
    }

    /**
     * @param roleDescription Role_RoleDescription generic value (java.lang.String).
     */
    public void setRoleDescription(String roleDescription)
    {
        basicSet("http://tempuri.org/#RoleDescription", 0, roleDescription);
    }
}
