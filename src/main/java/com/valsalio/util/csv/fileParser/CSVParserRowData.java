package com.valsalio.util.csv.fileParser;

import com.valsalio.util.StringUtil;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Splits one line into cells using a CSVLexLogic that is reused, and reset, for every row, so an
 * instance parses one line at a time.
 */
public class CSVParserRowData 
{
	protected static Logger logger = Logger.getLogger(CSVParserRowData.class);
	private boolean debug = false;
	private String strCell[];
	private CSVLexLogic lexState; 
	private static final int ARR_INIT_SIZE = 15;

//	Class Constructors
	public CSVParserRowData()
	{	
		lexState = new CSVLexLogic();
	}
	/**
	 * Pair this constructor with doExtractRowData. A leading space reaches state 6, which
	 * NextState maps to 4, so ExtractRowData would reject the row.
	 */
	public CSVParserRowData(int dummyNum)
	{	
		lexState = new CSVLexLogic(dummyNum);
	}


	/**
	 * Throws instead of returning null for an empty or malformed line, and trims every cell.
	 */
	public ArrayList doExtractRowData(String strLine) throws CSVParserException
	{
		char arChars[] = strLine.toCharArray();
		int iArCharLength = arChars.length;  // Length of line in characters

		int iCurrState = CSVLexConstants.STATE_S0;

		String strCell = "";		
		ArrayList arCellData = new ArrayList(ARR_INIT_SIZE);	
		if(debug)
    	{	
				logger.debug("===> CSVParserRowData: ExtractRowData: starting state: " +  iCurrState);
		}
		
		//Reset our parsecback to the initial state				
		lexState.ResetLogic();


		if ( iArCharLength == 0 )
		{
			if (debug)
			{
				logger.debug("===> CSVParserRowData: ExtractRowData: Empty Line returning NULL");
			}
				throw new CSVParserException();
		}

    if (debug)
    {			
			logger.debug("===>      Line :" + strLine + ":");
		}

		// beginning processing loop
		
		for (int iPos = 0; iPos < iArCharLength ; iPos++)	
		{
			if (debug)
			{			
				logger.debug("===>      State: " + iCurrState + "  New Char :" + arChars[iPos] +":" );
			}

			iCurrState = lexState.getNextState(arChars[iPos]);
											
			if (debug)
			{			
				logger.debug("  ->>    New State: " + iCurrState +"  ");
			}
			switch (iCurrState)  // state where the current character placed us.
			{
					case CSVLexConstants.STATE_S0: //start new cell here
										if (debug)
										{			
										logger.debug("===>      State: " + iCurrState + "  New Cell :" + strCell +":" );
									}			
									// Leading spaces never enter the cell (state 6), and trailing
									// ones are trimmed here. For example, " a ,b" gives "a" and
									// "b".
									arCellData.add(new String(strCell.trim()));		 // trim to remove blank spaces
									strCell   = "";
																			
									break;
										
					case CSVLexConstants.STATE_S1:	  //Just in a cell keep on adding characters
									strCell = strCell + arChars[iPos]; 
									break;
					// Quote characters are never copied here. Only the escaped second quote
					// reaches the cell, through state 1.
					case CSVLexConstants.STATE_S2: //End double Quote do nothing
									break;
					case CSVLexConstants.STATE_S3: //add the Char to the String
									strCell = strCell + arChars[iPos]; 
									break;

					case CSVLexConstants.STATE_S4: // ERROR STATE - throw
									if (debug)
									{			
										logger.debug("===>      ERROR STATE");
									}
									arCellData = null;
									throw new CSVParserException();

					case CSVLexConstants.STATE_S01: // Do Nothing
									break;				

					case CSVLexConstants.STATE_S6: //Do Nothing 
									break;

					default:
									iCurrState = CSVLexConstants.STATE_S4;
									logger.debug("===>      ERROR STATE");
									arCellData = null;
									throw new CSVParserException();

			}// end switch
		}// end for

		// Only 0 (after a trailing comma), 2 (after a closing quote), 3 (unquoted text) and 6 (spaces
		// after a trailing comma) may end a line. For example, "a," gives "a" and "", while an
		// unclosed quote ends in 1 or 5 and is rejected.
		if ((iCurrState != CSVLexConstants.STATE_S0) && (iCurrState != CSVLexConstants.STATE_S2) && (iCurrState != CSVLexConstants.STATE_S3) && (iCurrState != CSVLexConstants.STATE_S6))   // if we have not ended on a previous termination status
		{
				if (debug)
				{
					logger.debug("===>      ERROR STATE - Cannot end it this state : currentState:" + iCurrState + ":");
				}	
				arCellData = null;
				throw new CSVParserException();
		}
		else
		{
			if (debug)
			{	
				logger.debug("===>      State:" + iCurrState + "  New Cell:" + strCell);
			}	
			arCellData.add(new String(strCell.trim()));  // trim to remove white space
			strCell   = "";	
	
		}		

		arCellData.trimToSize();  //truncate the array to the size needed.
		return arCellData;  
	}	
	


	/**
	 * Used by CSVParser. It returns null for an empty or malformed line and keeps spaces
	 * untrimmed.
	 */
	public ArrayList ExtractRowData(String strLine)
	{
		char arChars[] = strLine.toCharArray();
		int iArCharLength = arChars.length;  // Length of line in characters

		int iCurrState = CSVLexConstants.STATE_S0;

		String strCell = "";		
		ArrayList arCellData = new ArrayList(ARR_INIT_SIZE);	
		if(debug)
    	{	
				logger.debug("===> CSVParserRowData: ExtractRowData: starting state: " +  iCurrState);
		}
		
		//Reset our parsecback to the initial state				
		lexState.ResetLogic();


		if ( iArCharLength == 0 )
		{
			if (debug)
			{
				logger.debug("===> CSVParserRowData: ExtractRowData: Empty Line returning NULL");
			}
			return null;
		}

    if (debug)
    {			
			logger.debug("===>      Line :" + strLine);
		}

		// beginning processing loop
		
		for (int iPos = 0; iPos < iArCharLength ; iPos++)	
		{
			if (debug)
			{			
				logger.debug("===>      State: " + iCurrState + "  New Char :" + arChars[iPos] +":" );
			}

			iCurrState = lexState.NextState(arChars[iPos]);
											
			if (debug)
			{			
				logger.debug("  ->>    New State: " + iCurrState +"  ");
			}
			switch (iCurrState)  // state where the current character placed us.
			{
					case CSVLexConstants.STATE_S0: //start new cell here
										if (debug)
										{			
										logger.debug("===>      State: " + iCurrState + "  New Cell :" + strCell +":" );
									}			
									// No trim here. With the SetLogic tables a space is content,
									// but a space after a closing quote goes from state 2 to 4, so
									// "a" ,b is rejected.
									arCellData.add(new String(strCell));
									strCell   = "";
																			
									break;
										
					case CSVLexConstants.STATE_S1:	  //Just in a cell keep on adding characters
									strCell = strCell + arChars[iPos]; 
									break;
					case CSVLexConstants.STATE_S2: //End double Quote do nothing
									break;
					case CSVLexConstants.STATE_S3: //add the Char to the String
									strCell = strCell + arChars[iPos]; 
									break;

					case CSVLexConstants.STATE_S4: // ERROR STATE - return null
									logger.debug("===>      ERROR STATE");
									arCellData = null;
									return null;		
	
					case CSVLexConstants.STATE_S01: // Do Nothing
									break;	

					default:
									iCurrState = CSVLexConstants.STATE_S4;
									logger.debug("===>      ERROR STATE");
									arCellData = null;
									return null;

			}// end switch
		}// end for

		if ((iCurrState != CSVLexConstants.STATE_S0) && (iCurrState != CSVLexConstants.STATE_S2) && (iCurrState != CSVLexConstants.STATE_S3))   // if we have not ended on a previous termination status
		{
				if (debug)
				{
					logger.debug("===>      ERROR STATE - Cannot end it this state : currentState:" + iCurrState + ":");
				}	
				arCellData = null;
				return null;
		}
		else
		{
			if (debug)
			{	
				logger.debug("===>      State:" + iCurrState + "  New Cell:" + strCell);
			}	
			arCellData.add(new String(strCell));
			strCell   = "";	
	
		}		

		arCellData.trimToSize();  //truncate the array to the size needed.
		return arCellData;  
	}	
	


	public static void main(String[] args)
	{
		String testString1 = "t ";
		String testString2 = "testDataa1,testDatab1,testDatac1,,";
		String testString3 = "\",\",\",,\",\",,,\",\",,,\",\",\"\",\"\",\"\"\"";
		String testString4 = "\" ,,\",\"A\", \"\"\"\"\"\", \"\"\"\"\"\"\"\", \"\"\"\"\"\"\"\"\"\", \"\"\",\"\",\"\",\" ";

		logger.debug("Displaying Cell by cell:");				
		logger.debug("Org String :" + testString1 + ":");
		CSVParserRowData csvParse = new CSVParserRowData(0);
		try
		{
			ArrayList arCellData = csvParse.doExtractRowData(testString1);				
			if ( arCellData != null)  // if you split the cells properly
			{
				String  strCell = "";
				int iSize = arCellData.size();
				for (int i =0; i < iSize; i++)
				{
						strCell = (String) arCellData.get(i);
						logger.debug("\n Cell("  + i+ ") :" + strCell + ":");
				}			
				logger.debug("Displaying Complete:");
			}
			else
			{
				logger.debug("Error Cell extract returning NULL");
			}
		}
		catch (CSVParserException exc) 
		{
			logger.error(StringUtil.stackTraceToString(exc));
		}
	}
}
