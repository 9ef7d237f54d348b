package com.valsalio.util.csv.fileParser;

/**
 * Constants used Fot the CSV Parser CSVLexical Constants
 *
 */

public class CSVLexConstants
{
	/*
	 * State Constants
	 * 	STATE_S0: int - State 0 is the reset/new state, actually the Starting state of processing a Row of data
	 * 	STATE_S1: int - State 1 is the START value, after Double Quotes 
	 *  STATE_S2: int - State 2 is enclosed in a START-END
	 *  STATE_S3: int - State 3 is a START value, with a '-" as the first Char, About to begin a new Cell
	 *  STATE_S4: int - State 4 is the ERROR STATE,  nothing is ever processed, data will remain empty
	 *  STATE_S01: int - State 5 is entered on an opening Double Quote, begin the new Cell
	 *  STATE _S6: int - State 6 is in state 0  and  a ' ' characthere                             */ 
	
	public static final int STATE_S0 = 0;
	public static final int STATE_S1 = 1;
	public static final int STATE_S2 = 2;
	public static final int STATE_S3 = 3;
	public static final int STATE_S4 = 4;
	/**
	 * STATE_S01 is 5, and CSVParserRowData switches on the raw numbers 0 to 6, so renumbering any
	 * of these constants changes how rows are split.
	 */
	public static final int STATE_S01 = 5;
	public static final int STATE_S6 = 6;
	

	/*
	 *    Special Character Constants for the Parser not to mess up the current Special Chars used,
	 *      COMMA is a char=','    	
	 *      NEW_LINE_BREAK is a char = '\n', Line Break at the end of the records
	 * 		DOUBLEQOUTE is a char = '"', character used to quote a Cell
	 * 		NON_SPECIALCHAR is a char = '-'
	 *														 */

	public static final char COMMA              = ',';
	public static final char DOUBLEQOUTE        = '"';
	public static final char NEW_LINE_BREAK   = '\n';
	/**
	 * This character's link is also the fallback for every character that has no link of its own.
	 */
	public static final char NON_SPECIALCHAR = '-';
	/**
	 * SPACE has its own link only in the tables built by CSVLexLogic.setLexLogic. Elsewhere a
	 * space counts as an ordinary character.
	 */
	public static final char  SPACE = ' ';
	
	
	/*  Initial capacity of the state link tables held by LexState    */


	
	public static final int I_VEC_CAPACITY = 4;
	
	public static final int NEW_I_VEC_CAPACITY = 5;

}
