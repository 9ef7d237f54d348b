package com.valsalio.db;

import java.util.Calendar;

/**
 * Wrapper for a stored procedure call; IN parameters are set by index, either one at a time or all
 * at once in order.
 */
public interface StoredProcedure {

	void setAllInParamToNull();
			
	//sets all IN params in the order
	void setInParamValues(Object[] inParamValues);
	
	//sets a value to the index
	void setInParamValue(int index, Object value);
	/**
	 * The primitive overloads let callers pass numbers without boxing them into an Object.
	 */
	void setInParamValue(int index, int value);	
	void setInParamValue(int index, long value);
	void setInParamValue(int index, float value);
	void setInParamValue(int index, double value);	
	void setInParamValue(int index, Calendar value);	
	
	String getStrSQL();
	
	StoredProcedureParam[] getProcParams();
	
	int getFunctionReturnType();	
	
}
