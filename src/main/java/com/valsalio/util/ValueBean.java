package com.valsalio.util;

import java.io.Serializable;

/**
 * Key/value pair. getName and getLabel return the key; getId and getData return the value.
 */
public class	ValueBean
implements	Comparable, Serializable
{
    private String	key;
    private String	value;


    public ValueBean()
    {
    }

    public ValueBean(String aKey, String aValue)
    {
	key = aKey;
	value = aValue;
    }
    
    public String getId(){
    	return getValue();
    }
    public String getName(){
    	return getKey();
    }
    
    
    public String getKey()
    {
	return key;
    }

    public String getValue()
    {
	return value;
    }
    public String getData(){
        return getValue();
    }
    public String getLabel(){
        return getKey();
    }

    public void setKey(String aKey)
    {
	key = aKey;
    }

    public void setValue(String aValue)
    {
	value = aValue;
    }


    public int compareTo(Object object)
    {
	/*
	 * This method represents an enhancement to String.compareTo.
	 * When the comparison target is a ValueBean, the comparison
	 * is not strictly alphabetical. When both keys (or both values)
	 * represent doubles, they are ordered by their numerical
	 * double values. Otherwise, the ordering is alphabetical.
	 * Values are compared only when the keys are equal.
	 */
	if (	object != null &&
		object instanceof ValueBean
	)
	{
		ValueBean	bean;
		
		Comparable	objKey;
		Object		beanKey;

		Comparable	objValue;
		Object		beanValue;


		bean = (ValueBean)object;


		// Numbers are compared only when both keys parse. If either fails, both are compared as
		// strings, so "9" sorts before "10", but "10" sorts before "x". A missing key compares as
		// the empty string.
		try { objKey	= new Double(key);
		      beanKey	= new Double(bean.getKey()); }
		catch (NumberFormatException | NullPointerException nfe)
		{ objKey	= key == null ? "" : key;
		  beanKey	= bean.getKey() == null ? "" : bean.getKey(); }


		// Values follow the same rule as keys.
		try { objValue	= new Double(value);
		      beanValue	= new Double(bean.getValue()); }
		catch (NumberFormatException | NullPointerException nfe)
		{ objValue	= value == null ? "" : value;
		  beanValue	= bean.getValue() == null ? "" : bean.getValue(); }


		// Numeric keys are equal by value, so "1" and "1.0" fall through to the values.
		if ( objKey.equals(beanKey) )
		return	objValue.compareTo(beanValue);

		return	objKey.compareTo(beanKey);
	}

	// Any other object, including null, compares as less than this bean.
	return 1;
    }

    public String toString()
    {
	StringBuffer sb;


	sb = new StringBuffer();

	sb.append("[");
	sb.append(key).append(",").append(value);
	sb.append("]");

	return	sb.toString();
    }
}
