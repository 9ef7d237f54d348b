package com.valsalio.util.fileimport;

/**
 * Database error code constants recognised by the file import.
 *
 *  
 */
public class FileImportErrorCodes
{

	/**
	 * Each value is compared with SQLException.getErrorCode(), whose numbers depend on the
	 * database vendor.
	 */
	public static final int UNIQUE_CONSTRAINT_VIOLATION = 1;

	public static final int CANT_INSERT_NULL = 1400;

	public static final int CANT_UPDATE_WITH_NULL = 1407;

	public static final int INTEGRITY_CONSTRAINT = 2291;

	public static final int DELETE_CONSTRAINT = 2292;

	public static final int VALUE_TOO_LARGE = 1401;
}
