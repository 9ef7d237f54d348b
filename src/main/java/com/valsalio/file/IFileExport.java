/*
 * Adds a map of excluded columns to the file name contract.
 */
package com.valsalio.file;

import java.util.Map;

public interface IFileExport extends IFileDownload {
	
	abstract public Map getExcludeColumns();
	
}
