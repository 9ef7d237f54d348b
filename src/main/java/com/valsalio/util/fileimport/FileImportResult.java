/*
 * Holds an import's outcome: a success flag that starts false, and error messages keyed by line
 * number.
 */
package com.valsalio.util.fileimport;

import java.util.Map;
import java.util.TreeMap;

public class FileImportResult {
	private boolean importSuccess = false;
	private Map errorsList = new TreeMap();
	
	public Map getErrorsList() {
		return errorsList;
	}
	public boolean isImportSuccess() {
		return importSuccess;
	}
	public void setErrorsList(Map map) {
		errorsList = map;
	}
	public void setImportSuccess(boolean b) {
		importSuccess = b;
	}
	/**
	 * With the default TreeMap, errors stay sorted by line, and a repeated line number replaces
	 * the earlier message.
	 */
	public void setError(Integer lineNumber, String errorMessage) {
		errorsList.put(lineNumber,errorMessage);	
	}	
}
