package org.tempuri;

/**
 * Java class representation of tempuri::AssignSentryRoleElement
 */
public class AssignSentryRoleElement extends AnyType
{
	/*
	 * Public constructor for the element
	 */
	public AssignSentryRoleElement()
	{
		// The element keys keep their p and v prefixes, but the accessors drop them, so
		// getRoleAssignmentObject maps to pRoleAssignment and getActionUser to vActionUser.
		this.addElement("http://tempuri.org/#pRoleAssignment",org.tempuri.RoleAssignmentObject.class);
		this.addElement("http://tempuri.org/#vActionUser",String.class);
	}

//	Property get/set methods for pRoleAssignment
	/**
	 * Gets the value of the pRoleAssignment element.
	 * 
	 * @return The value of the pRoleAssignment element
	 */
	public org.tempuri.RoleAssignmentObject getRoleAssignmentObject()
	{
		// Renaming these methods leaves the element key unchanged, because only the string literal
		// ties them to the data.
		return (org.tempuri.RoleAssignmentObject)basicGet("http://tempuri.org/#pRoleAssignment",0);
	}
	/**
	 * Sets the value of the pRoleAssignment element.
	 * 
	 * @param roleAssignmentObject The value of the pRoleAssignment element
	 */
	public void setRoleAssignmentObject(org.tempuri.RoleAssignmentObject roleAssignmentObject)
	{
		basicSet("http://tempuri.org/#pRoleAssignment",0,roleAssignmentObject);
	}

//	Property get/set methods for vActionUser
	/**
	 * Gets the value of the vActionUser element.
	 * 
	 * @return The value of the vActionUser element
	 */
	public String getActionUser()
	{
		return (String)basicGet("http://tempuri.org/#vActionUser",0);
	}
	/**
	 * Sets the value of the vActionUser element.
	 * 
	 * @param actionUser The value of the vActionUser element
	 */
	public void setActionUser(String actionUser)
	{
		basicSet("http://tempuri.org/#vActionUser",0,actionUser);
	}
}
