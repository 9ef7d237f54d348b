package com.valsalio.util.sql;

/**
 * Custom SQL parameters.
 * 
 *
 */
public interface SqlParams {
	
	/**
	 * Implementations supply a transfer id and a unit id as ints.
	 */
	public int getTransferId();
	
	public int getUnitId(); 
}
