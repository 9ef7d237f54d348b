package org.tempuri;

/**
 * Java class representation of tempuri::AppNameElement
 */
public class AppNameElement extends AnyType
{
	/*
	 * Public constructor for the element
	 */
	public AppNameElement()
	{
		// Both elements are registered here under the same key strings the accessors use, so a key
		// changed in one place must be changed in all of them.
		this.addElement("http://tempuri.org/#AppCode",Integer.class);
		this.addElement("http://tempuri.org/#msg",String.class);
	}

//	Property get/set methods for AppCode
	/**
	 * Gets the value of the AppCode element.
	 * 
	 * @return The value of the AppCode element
	 */
	public int getAppCode()
	{
		// An absent AppCode is read as 0, so callers cannot tell it apart from an AppCode
		// explicitly set to 0.
		Integer elem = (Integer)basicGet("http://tempuri.org/#AppCode",0);
		return elem == null ? 0 : elem.intValue();
	}
	/**
	 * Sets the value of the AppCode element.
	 * 
	 * @param appCode The value of the AppCode element
	 */
	public void setAppCode(int appCode)
	{
		basicSet("http://tempuri.org/#AppCode",0,new Integer(appCode));
	}

//	Property get/set methods for msg
	/**
	 * Gets the value of the msg element.
	 * 
	 * @return The value of the msg element
	 */
	public String getMsg()
	{
		return (String)basicGet("http://tempuri.org/#msg",0);
	}
	/**
	 * Sets the value of the msg element.
	 * 
	 * @param msg The value of the msg element
	 */
	public void setMsg(String msg)
	{
		basicSet("http://tempuri.org/#msg",0,msg);
	}
}
