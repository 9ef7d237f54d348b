package org.tempuri;

/**
 * Java class representation of tempuri::AssignFundsToUserElement
 */
public class AssignFundsToUserElement extends AnyType
{
	/*
	 * Public constructor for the element
	 */
	public AssignFundsToUserElement()
	{
		// pAppID is the only numeric parameter here, while pUserID and pFund are carried as
		// strings.
		this.addElement("http://tempuri.org/#pAppID",Integer.class);
		this.addElement("http://tempuri.org/#pUserID",String.class);
		this.addElement("http://tempuri.org/#pFund",String.class);
	}

//	Property get/set methods for pAppID
	/**
	 * Gets the value of the pAppID element.
	 * 
	 * @return The value of the pAppID element
	 */
	public int getPAppID()
	{
		// An unset pAppID is read as 0, which callers cannot tell apart from a pAppID explicitly
		// set to 0.
		Integer elem = (Integer)basicGet("http://tempuri.org/#pAppID",0);
		return elem == null ? 0 : elem.intValue();
	}
	/**
	 * Sets the value of the pAppID element.
	 * 
	 * @param pAppID The value of the pAppID element
	 */
	public void setPAppID(int pAppID)
	{
		// The int is boxed because basicSet stores it as an Integer object under its key.
		basicSet("http://tempuri.org/#pAppID",0,new Integer(pAppID));
	}

//	Property get/set methods for pUserID
	/**
	 * Gets the value of the pUserID element.
	 * 
	 * @return The value of the pUserID element
	 */
	public String getPUserID()
	{
		return (String)basicGet("http://tempuri.org/#pUserID",0);
	}
	/**
	 * Sets the value of the pUserID element.
	 * 
	 * @param pUserID The value of the pUserID element
	 */
	public void setPUserID(String pUserID)
	{
		// Strings are stored as given, with no conversion or default applied.
		basicSet("http://tempuri.org/#pUserID",0,pUserID);
	}

//	Property get/set methods for pFund
	/**
	 * Gets the value of the pFund element.
	 * 
	 * @return The value of the pFund element
	 */
	public String getPFund()
	{
		return (String)basicGet("http://tempuri.org/#pFund",0);
	}
	/**
	 * Sets the value of the pFund element.
	 * 
	 * @param pFund The value of the pFund element
	 */
	public void setPFund(String pFund)
	{
		basicSet("http://tempuri.org/#pFund",0,pFund);
	}
}
