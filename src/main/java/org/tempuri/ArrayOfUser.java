package org.tempuri;

/**
 * Java class representation of tempuri::ArrayOfUser
 */
public class ArrayOfUser extends AnyType
{
	/*
	 * Public constructor for the element
	 */
	public ArrayOfUser()
	{
		// The indexed and whole-array accessors share this User key and so work on one sequence.
		this.addElement("http://tempuri.org/#User",org.tempuri.User.class);
	}

//	Property get/set methods for User
	/**
	 * Gets the value of an element of the User array.
	 * 
	 * @param index The index of the User element to get
	 * @return The value of the specified User element
	 */
	public org.tempuri.User getUser(int index)
	{
		// The index selects one User in the sequence stored under this key.
		return (org.tempuri.User)basicGet("http://tempuri.org/#User",index);
	}
	/**
	 * Sets the value of an element of the User array.
	 * 
	 * @param index The index of the User element to set
	 * @param user The value to set
	 */
	public void setUser(int index,org.tempuri.User user)
	{
		basicSet("http://tempuri.org/#User",index,user);
	}
	/**
	 * Gets the User element array.
	 * 
	 * @return The User elements
	 */
	public org.tempuri.User[] getUser()
	{
		java.util.List list = basicGet("http://tempuri.org/#User");
		// The array is sized to the current list length, so it has exactly as many slots as stored
		// Users.
		return (org.tempuri.User[])basicToArray(list,new org.tempuri.User[list.size()]);
	}
	/**
	 * Sets the User element array.
	 * 
	 * @param user An array containing the User elements to set
	 */
	public void setUser(org.tempuri.User[] user)
	{
		basicSet("http://tempuri.org/#User",basicToList(user));
	}
}
