/*
 * Runs a character-by-character state machine over one CSV line, each state being a LexState whose
 * table maps an input character to the next state. A constructor builds one of two table sets and
 * calls ResetLogic to start at state 0. A caller resets before each line and feeds characters one
 * at a time to NextState or getNextState, which update the shared current state and return it. The
 * caller acts on the returned state: 0 ends a cell, 1 and 3 append the character, and 4 is a dead
 * end. SetLogic has no space links, while setLexLogic adds them plus a state 6 for spaces before a
 * cell.
 */
package com.valsalio.util.csv.fileParser;

public class CSVLexLogic
{
	private LexState lsState0;
	private LexState lsState01;
	private LexState lsState1;
	private LexState lsState2;
	private LexState lsState3;
	private LexState lsState4;
	private LexState lsState6; 
	private LexState lsState7;
	private LexState lsState8;
	
	/**
	 * Shared current state, changed by every NextState and getNextState call and by ResetLogic, so
	 * one instance tracks only one line at a time.
	 */
	private int iCurrentState; 


	public CSVLexLogic()
	{
		SetLogic();
		ResetLogic();
	}
	
	
	/**
	 * The argument is never read; this constructor only selects the setLexLogic tables, which add
	 * space handling.
	 */
	public CSVLexLogic(int dummyNum)
	{
		setLexLogic();
		ResetLogic();
	}
	
	
	
	/**
	 * Needed before each line, since the state left by one line's last character would otherwise
	 * carry into the next.
	 */
	public void ResetLogic()
	{
		iCurrentState = CSVLexConstants.STATE_S0;
	}
	
	
	public void setLexLogic()
	{
			lsState0  = new LexState (CSVLexConstants.STATE_S0, 5);
			lsState01 = new LexState (CSVLexConstants.STATE_S01, 5);
			lsState1  = new LexState (CSVLexConstants.STATE_S1, 5);
			lsState2  = new LexState (CSVLexConstants.STATE_S2, 5);
			lsState3  = new LexState (CSVLexConstants.STATE_S3, 5);
			lsState4  = new LexState (CSVLexConstants.STATE_S4, 5);
			lsState6 = new LexState (CSVLexConstants.STATE_S6, 5);
			
			// State 0 links - State 0 is the start/end of Cell;  State 5 would be a start of a Transitional Start
			lsState0.AddStateLink(CSVLexConstants.STATE_S0,CSVLexConstants.COMMA);
			// A quote opens a quoted cell only here, at a cell's start; inside unquoted text
			// (state 3) a quote leads to the error state.
			lsState0.AddStateLink(CSVLexConstants.STATE_S01, CSVLexConstants.DOUBLEQOUTE);
			lsState0.AddStateLink(CSVLexConstants.STATE_S3, CSVLexConstants.NON_SPECIALCHAR);
			lsState0.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.NEW_LINE_BREAK);
			// Spaces before a cell go to state 6, which reads on with state 0's table, so in '
			// "a"' the space goes from 0 to 6 and the quote still opens a cell, from 6 to 5.
			lsState0.AddStateLink(CSVLexConstants.STATE_S6, CSVLexConstants.SPACE);
			

			//State 5 links - Begin of Similar States to STATE_S01
			lsState01.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.COMMA);
			// State 5 is just after the opening quote: a second quote gives an empty cell ("" ends
			// in 2), and anything else starts the quoted text in state 1.
			lsState01.AddStateLink(CSVLexConstants.STATE_S2, CSVLexConstants.DOUBLEQOUTE);
			lsState01.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.NON_SPECIALCHAR);
			lsState01.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.NEW_LINE_BREAK);
			lsState01.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.SPACE);

			//state 1 links
			lsState1.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.COMMA);
			lsState1.AddStateLink(CSVLexConstants.STATE_S2, CSVLexConstants.DOUBLEQOUTE);
			lsState1.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.NON_SPECIALCHAR);
			lsState1.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.NEW_LINE_BREAK);
			lsState1.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.SPACE);

			//state 2 links
			lsState2.AddStateLink(CSVLexConstants.STATE_S0, CSVLexConstants.COMMA);
			// State 2 follows a quote inside quoted text: a comma ends the cell, a second quote
			// returns to 1 as an escaped quote, and other text fails, so "a""b" gives a"b.
			lsState2.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.DOUBLEQOUTE);
			lsState2.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.NON_SPECIALCHAR);
			lsState2.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.NEW_LINE_BREAK);
			// Spaces after a closing quote are skipped here; the SetLogic tables have no such
			// link, so there a space takes the '-' link to state 4.
			lsState2.AddStateLink(CSVLexConstants.STATE_S2, CSVLexConstants.SPACE);
			//State 3 links
			lsState3.AddStateLink(CSVLexConstants.STATE_S0, CSVLexConstants.COMMA);
			lsState3.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.DOUBLEQOUTE);
			lsState3.AddStateLink(CSVLexConstants.STATE_S3, CSVLexConstants.NON_SPECIALCHAR);
			lsState3.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.NEW_LINE_BREAK);
			lsState3.AddStateLink(CSVLexConstants.STATE_S3, CSVLexConstants.SPACE);			
			//State 4 links - Error State do Nothing
			lsState4.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.COMMA);
			lsState4.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.DOUBLEQOUTE);
			lsState4.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.NON_SPECIALCHAR);
			lsState4.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.NEW_LINE_BREAK);
			lsState4.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.SPACE);
		
 	   	
 	   	return;
	}
	

	public void SetLogic()
	{
			// Same transitions as setLexLogic but with no space links and no state 6: a space
			// follows the '-' link, so it is text in states 0, 1, 3 and 5 and fails after a
			// closing quote.
			lsState0  = new LexState (CSVLexConstants.STATE_S0);
			lsState01 = new LexState (CSVLexConstants.STATE_S01);
			lsState1  = new LexState (CSVLexConstants.STATE_S1);
			lsState2  = new LexState (CSVLexConstants.STATE_S2);
			lsState3  = new LexState (CSVLexConstants.STATE_S3);
			lsState4  = new LexState (CSVLexConstants.STATE_S4);
			
			// State 0 links - State 0 is the start/end of Cell;  State 5 would be a start of a Transitional Start
			lsState0.AddStateLink(CSVLexConstants.STATE_S0,CSVLexConstants.COMMA);
			lsState0.AddStateLink(CSVLexConstants.STATE_S01, CSVLexConstants.DOUBLEQOUTE);
			lsState0.AddStateLink(CSVLexConstants.STATE_S3, CSVLexConstants.NON_SPECIALCHAR);
			lsState0.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.NEW_LINE_BREAK);
			

			//State 5 links - Begin of Similar States to STATE_S01
			lsState01.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.COMMA);
			lsState01.AddStateLink(CSVLexConstants.STATE_S2, CSVLexConstants.DOUBLEQOUTE);
			lsState01.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.NON_SPECIALCHAR);
			lsState01.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.NEW_LINE_BREAK);

			//state 1 links
			lsState1.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.COMMA);
			lsState1.AddStateLink(CSVLexConstants.STATE_S2, CSVLexConstants.DOUBLEQOUTE);
			lsState1.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.NON_SPECIALCHAR);
			lsState1.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.NEW_LINE_BREAK);

			//state 2 links
			lsState2.AddStateLink(CSVLexConstants.STATE_S0, CSVLexConstants.COMMA);
			lsState2.AddStateLink(CSVLexConstants.STATE_S1, CSVLexConstants.DOUBLEQOUTE);
			lsState2.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.NON_SPECIALCHAR);
			lsState2.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.NEW_LINE_BREAK);

			//State 3 links
			lsState3.AddStateLink(CSVLexConstants.STATE_S0, CSVLexConstants.COMMA);
			lsState3.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.DOUBLEQOUTE);
			lsState3.AddStateLink(CSVLexConstants.STATE_S3, CSVLexConstants.NON_SPECIALCHAR);
			lsState3.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.NEW_LINE_BREAK);
			
			//State 4 links - Error State do Nothing
			lsState4.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.COMMA);
			lsState4.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.DOUBLEQOUTE);
			lsState4.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.NON_SPECIALCHAR);
			lsState4.AddStateLink(CSVLexConstants.STATE_S4, CSVLexConstants.NEW_LINE_BREAK);
		
 	   	
 	   	return;
	}
	
	
	public int getNextState(char cInput)
	{
		// Looks the character up in the current state's table, stores the result as the new
		// current state and returns it.
		switch (iCurrentState)
		{
			case  CSVLexConstants.STATE_S0:
				iCurrentState = lsState0.getLinkState(cInput);
				break;
			case  CSVLexConstants.STATE_S1:
				iCurrentState = lsState1.getLinkState(cInput);
				break;
			case  CSVLexConstants.STATE_S2:					 		 
				iCurrentState = lsState2.getLinkState(cInput);
				break;
			case  CSVLexConstants.STATE_S3:					 		 
				iCurrentState = lsState3.getLinkState(cInput);
				break;
			case  CSVLexConstants.STATE_S4:					 		 
				iCurrentState = lsState4.getLinkState(cInput);					
				break;
				
			case CSVLexConstants.STATE_S01:
				iCurrentState = lsState01.getLinkState(cInput);
				break;				
				
			case CSVLexConstants.STATE_S6:
				// State 6 has no links of its own; state 0's table keeps a run of spaces in 6 and
				// makes the first other character start a cell.
				iCurrentState = lsState0.getLinkState(cInput);
				break;	
				
			default:
				// An unknown state returns 4 but leaves the stored state as it was.
				return CSVLexConstants.STATE_S4;
			
		}
		return iCurrentState;

	}
	
	
	public int NextState(char cInput)
	{
		// Same as getNextState but with no state 6 case; the SetLogic tables never lead to 6.
		switch (iCurrentState)
		{
			case  CSVLexConstants.STATE_S0:
				iCurrentState = lsState0.getLinkState(cInput);
				break;
			case  CSVLexConstants.STATE_S1:
				iCurrentState = lsState1.getLinkState(cInput);
				break;
			case  CSVLexConstants.STATE_S2:					 		 
				iCurrentState = lsState2.getLinkState(cInput);
				break;
			case  CSVLexConstants.STATE_S3:					 		 
				iCurrentState = lsState3.getLinkState(cInput);
				break;
			case  CSVLexConstants.STATE_S4:					 		 
				iCurrentState = lsState4.getLinkState(cInput);					
				break;
				
			case CSVLexConstants.STATE_S01:
				iCurrentState = lsState01.getLinkState(cInput);
				break;				
				
			default:
				return CSVLexConstants.STATE_S4;	
			
		}
		return iCurrentState;

	}
	
	
	
	public static void main(String[] args)
	{
	}
	
}
