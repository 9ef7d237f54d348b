/*
 * Declares a single method that supplies a file name.
 */
package com.valsalio.file;

public interface IFileDownload {
	
	abstract public String getFileName();
	
}
