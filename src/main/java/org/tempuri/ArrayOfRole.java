package org.tempuri;

/**
 * Java class representation of tempuri::ArrayOfRole
 */
public class ArrayOfRole extends AnyType
{
	/*
	 * Public constructor for the element
	 */
	public ArrayOfRole()
	{
		// The indexed and whole-array accessors share this Role key and so work on one sequence.
		this.addElement("http://tempuri.org/#Role",org.tempuri.Role.class);
	}

//	Property get/set methods for Role
	/**
	 * Gets the value of an element of the Role array.
	 * 
	 * @param index The index of the Role element to get
	 * @return The value of the specified Role element
	 */
	public org.tempuri.Role getRole(int index)
	{
		// The index selects one Role in the sequence stored under this key.
		return (org.tempuri.Role)basicGet("http://tempuri.org/#Role",index);
	}
	/**
	 * Sets the value of an element of the Role array.
	 * 
	 * @param index The index of the Role element to set
	 * @param role The value to set
	 */
	public void setRole(int index,org.tempuri.Role role)
	{
		basicSet("http://tempuri.org/#Role",index,role);
	}
	/**
	 * Gets the Role element array.
	 * 
	 * @return The Role elements
	 */
	public org.tempuri.Role[] getRole()
	{
		java.util.List list = basicGet("http://tempuri.org/#Role");
		// The array is sized to the current list length, so it has exactly as many slots as stored
		// Roles.
		return (org.tempuri.Role[])basicToArray(list,new org.tempuri.Role[list.size()]);
	}
	/**
	 * Sets the Role element array.
	 * 
	 * @param role An array containing the Role elements to set
	 */
	public void setRole(org.tempuri.Role[] role)
	{
		basicSet("http://tempuri.org/#Role",basicToList(role));
	}
}
