package org.tempuri;

/**
 * Java class representation of tempuri::AssignFundsToUserResponseElement
 */
public class AssignFundsToUserResponseElement extends AnyType
{
	/*
	 * Public constructor for the element
	 */
	public AssignFundsToUserResponseElement()
	{
		this.addElement("http://tempuri.org/#AssignFundsToUserResult",Boolean.class);
	}

//	Property get/set methods for AssignFundsToUserResult
	/**
	 * Gets the value of the AssignFundsToUserResult element.
	 * 
	 * @return The value of the AssignFundsToUserResult element
	 */
	public boolean getAssignFundsToUserResult()
	{
		Boolean elem = (Boolean)basicGet("http://tempuri.org/#AssignFundsToUserResult",0);
		// A missing result is read as false, so callers see it the same as an explicit false
		// result.
		return elem == null ? false : elem.booleanValue();
	}
	/**
	 * Sets the value of the AssignFundsToUserResult element.
	 * 
	 * @param assignFundsToUserResult The value of the AssignFundsToUserResult element
	 */
	public void setAssignFundsToUserResult(boolean assignFundsToUserResult)
	{
		// The boolean is boxed because basicSet stores it as a Boolean object.
		basicSet("http://tempuri.org/#AssignFundsToUserResult",0,new Boolean(assignFundsToUserResult));
	}
}
