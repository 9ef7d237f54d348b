/*
 * Checked exception for CSV parsing failures; wrapping another exception keeps only its message,
 * not the exception as cause.
 */
package com.valsalio.util.csv.fileParser;

public class CSVParserException extends Exception
{
	public CSVParserException() 
	{	
		super();
	}

	public CSVParserException(String strValue) 
	{
		 super(strValue);
	}

   public CSVParserException(Exception ex) 
	{
	      super(ex.getMessage());
	}
}
