package org.tempuri;

/**
 * Java class representation of tempuri::AppNameResponseElement
 */
public class AppNameResponseElement extends AnyType
{
	/*
	 * Public constructor for the element
	 */
	public AppNameResponseElement()
	{
		// AppNameResult and msg are both single strings, so their accessors always read and write
		// index 0.
		this.addElement("http://tempuri.org/#AppNameResult",String.class);
		this.addElement("http://tempuri.org/#msg",String.class);
	}

//	Property get/set methods for AppNameResult
	/**
	 * Gets the value of the AppNameResult element.
	 * 
	 * @return The value of the AppNameResult element
	 */
	public String getAppNameResult()
	{
		// Unlike the int and boolean getters, no default is substituted here, so whatever basicGet
		// yields for a missing value reaches the caller.
		return (String)basicGet("http://tempuri.org/#AppNameResult",0);
	}
	/**
	 * Sets the value of the AppNameResult element.
	 * 
	 * @param appNameResult The value of the AppNameResult element
	 */
	public void setAppNameResult(String appNameResult)
	{
		basicSet("http://tempuri.org/#AppNameResult",0,appNameResult);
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
