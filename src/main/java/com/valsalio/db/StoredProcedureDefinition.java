/*
 * Declares two accessors that each return a StoredProcedure.
 */
package com.valsalio.db;

public interface StoredProcedureDefinition {
	
	public StoredProcedure getInstance();
	
	public StoredProcedure getStoredProcedure();

}
