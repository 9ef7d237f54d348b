/*
 * Turns an exception thrown during a file import into a message string. SQL errors are matched on
 * their error code against the FileImportErrorCodes constants, reflection wrappers are unwrapped
 * by recursion, and parse and number errors get a prefixed message. Anything not recognised gets a
 * generic text. The full stack trace is logged before any mapping.
 */
package com.valsalio.util.fileimport;

import com.valsalio.util.StringUtil;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.text.ParseException;

import org.apache.log4j.Logger;

/**
 * Utility class to determine the user understandable error message for the  
 * different types of Errors
 *  
 */
public class FileImportErrorHandler {

	public static Logger logger = Logger.getLogger(FileImportErrorHandler.class);

	/**
	 * This method accepts the Throwable and retreives the
	 * correct error message which is user understandable
	 * @param th
	 * @return the error message
	 *  
	 */
	public static String handleError(Throwable th) {
		// Logged at every recursion level, so a wrapped exception's trace is written once for the
		// wrapper and once for its target.
		logger.error(StringUtil.stackTraceToString(th));
		
		String errorMsg = null;
		

		/*
		 * InvocationTargetException wrappers are unwrapped recursively
		 * until the underlying exception is reached.
		 */
		if (th instanceof SQLException) {
			SQLException exc = (SQLException) th;
			
			// Example: an SQLException with error code 2291 ends in the linked-value message; an
			// unlisted code falls to the generic text.
			if (FileImportErrorCodes.UNIQUE_CONSTRAINT_VIOLATION == exc.getErrorCode()) {
				errorMsg = "error.duplicateRecord";

			} else if (FileImportErrorCodes.CANT_UPDATE_WITH_NULL == exc.getErrorCode()) {
			
				errorMsg = "There are missing values in the mandatory fields, please fill in and save the record again.";
				
			} else if (FileImportErrorCodes.CANT_INSERT_NULL == exc.getErrorCode()) {
				
				errorMsg = "There are missing values in the mandatory fields, please fill in and save the record again.";
					
			} else if (FileImportErrorCodes.INTEGRITY_CONSTRAINT == exc.getErrorCode()) {
				errorMsg = "The linked value(s) supplied do not exist in corresponding tables.  Please check your input.";
			} else if (FileImportErrorCodes.DELETE_CONSTRAINT == exc.getErrorCode()) {
				errorMsg = "Child records are existing in the corresponding tables.  Please delete those records first.";
			} else if (FileImportErrorCodes.VALUE_TOO_LARGE == exc.getErrorCode()) {
				errorMsg = "Length of one of the inserted values is larger than its max. size.";
			} else {
				errorMsg = "There is an error while importing the file.";
			}
		} else if (th instanceof InvocationTargetException) {
			InvocationTargetException exc = (InvocationTargetException) th;
			
			Throwable targetException = exc.getTargetException();
			if (targetException != null) {
				// Example: an InvocationTargetException wrapping an SQLException with code 1400
				// returns the missing-values message.
				errorMsg = handleError(targetException);
			} else {
				errorMsg = "There is an error while importing the file.";
			}
		} else if (th instanceof ParseException) {
			errorMsg = "Invalid date format, "+th.getMessage();
		} else if (th instanceof NumberFormatException) {
			errorMsg = "Invalid number format, "+th.getMessage();
		} else if (th instanceof IllegalArgumentException) {
			IllegalArgumentException exc = (IllegalArgumentException) th;
			errorMsg = exc.getMessage();
		} else {
			//can not determine the error type 
			errorMsg = "There is an error while importing the file.";
		}
		return errorMsg;
	}
}
