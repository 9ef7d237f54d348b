package org.tempuri;

/**
 * Java class representation of tempuri::ArrayOfFundObject
 */
public class ArrayOfFundObject extends AnyType
{
	/*
	 * Public constructor for the element
	 */
	public ArrayOfFundObject()
	{
		// This one key backs both the indexed and the whole-array accessors, so they work on the
		// same FundObject sequence.
		this.addElement("http://tempuri.org/#FundObject",org.tempuri.FundObject.class);
	}

//	Property get/set methods for FundObject
	/**
	 * Gets the value of an element of the FundObject array.
	 * 
	 * @param index The index of the FundObject element to get
	 * @return The value of the specified FundObject element
	 */
	public org.tempuri.FundObject getFundObject(int index)
	{
		// The index picks one position in the FundObject sequence, where single-valued elements
		// always use 0.
		return (org.tempuri.FundObject)basicGet("http://tempuri.org/#FundObject",index);
	}
	/**
	 * Sets the value of an element of the FundObject array.
	 * 
	 * @param index The index of the FundObject element to set
	 * @param fundObject The value to set
	 */
	public void setFundObject(int index,org.tempuri.FundObject fundObject)
	{
		basicSet("http://tempuri.org/#FundObject",index,fundObject);
	}
	/**
	 * Gets the FundObject element array.
	 * 
	 * @return The FundObject elements
	 */
	public org.tempuri.FundObject[] getFundObject()
	{
		java.util.List list = basicGet("http://tempuri.org/#FundObject");
		// The array is sized from the list length at the time of the call, giving one slot per
		// stored FundObject.
		return (org.tempuri.FundObject[])basicToArray(list,new org.tempuri.FundObject[list.size()]);
	}
	/**
	 * Sets the FundObject element array.
	 * 
	 * @param fundObject An array containing the FundObject elements to set
	 */
	public void setFundObject(org.tempuri.FundObject[] fundObject)
	{
		basicSet("http://tempuri.org/#FundObject",basicToList(fundObject));
	}
}
