/*
 * parseFile turns a temporary file into a list, which load then takes with a connection and
 * ActionErrors.
 */
package com.valsalio.file;

import java.sql.Connection;
import java.util.List;

import org.apache.struts.action.ActionErrors;

public interface IFileReader {
	
	public List parseFile(String tmpFileName) throws Exception;
	
	public void load(ActionErrors errors, List parsedList, Connection con) throws Exception;

}
