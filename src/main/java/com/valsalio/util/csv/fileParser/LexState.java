/*
 * Stores one state's outgoing transitions as a table from an input character to the next state
 * number. Links are added with AddStateLink, and getLinkState then looks a character up. A
 * character without its own link takes the link stored for '-', so one '-' entry covers all
 * ordinary text.
 */
package com.valsalio.util.csv.fileParser;

import java.util.Hashtable;

import org.apache.log4j.Logger;

public class LexState 
{
	protected static Logger logger = Logger.getLogger(LexState.class);
	private boolean debug = false;

//	Class Constructors
	public LexState(int myState,int hashTableCapacity)
	{
		iCurState = myState;
		hStateOuts = new Hashtable(hashTableCapacity);		
	}
	
	public LexState(int myState)
	{
		iCurState = myState;
		hStateOuts = new Hashtable(CSVLexConstants.I_VEC_CAPACITY);		
	}


//	Class members
	private int iCurState;

//	The Next State
	private Hashtable hStateOuts;


	public void AddStateLink(int iLinkState,char cInput)
	{
		hStateOuts.put(String.valueOf(cInput),new Integer(iLinkState));
		return;
	}

	public int getLinkState(char cInput)
	{
		if(hStateOuts.containsKey(String.valueOf(cInput)))
		{
			Integer iReturn = (Integer)hStateOuts.get(String.valueOf(cInput));
			if (debug)
			{	
				logger.debug("===>   LexState: getLinkState: link state is : " + iReturn +
					": for input :" + cInput + ":");	
			}						
			return iReturn.intValue();
	
		}
		else
		{
			// Every table that CSVLexLogic reads from stores a '-' link.
			Integer iReturn = (Integer)hStateOuts.get(new String ("-"));  // force a misc character test
			return iReturn.intValue();
		}
	}


	public static void main(String[] args)
	{
	}

	
}
