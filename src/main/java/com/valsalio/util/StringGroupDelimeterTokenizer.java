package com.valsalio.util;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/** The StringGroupDelimeterTokenizer class is a modified version of the defualt StringTokenizer class. Unlike
 * the default StringTokenizer class, StringGroupDelimeterTokenizer will use a group of characters as the delimeter
 * and not each individual character as a delimiter. Which means with the String "123~|~456~|~789" and delimter "~|~" 
 * the tokens will be "123", "456", and "789".*/
public class StringGroupDelimeterTokenizer extends StringTokenizer {
    protected static Logger logger = Logger.getLogger(StringGroupDelimeterTokenizer.class);
	private String str = null;
	private String delim = null;
	// current position in string to parse
	private int currentPosition = 0;

	/**
	 * Constructor method.
	 * 
	 * @param str String the string to be tokenized.
	 * @param delim String the delimeter to use.
	 */
	public StringGroupDelimeterTokenizer(String str, String delim)	{
		// The superclass receives the same arguments, but every tokenizing method is overridden,
		// so its own position is never used.
		super(str, delim);
		this.str = str;
		this.delim = delim;
	}
	/**
	 * Not Implemented
	 * 
	 * @return Always 0
	 */	
	public int countTokens() {
		int result = 0;
		// TODO implement countTokens method
		return result;
	}
	
	/**
	 * Tests if there are any remaining tokens in this tokenizer 
	 * string's token list.
	 * 
	 * @return boolean
	 */
	public boolean hasMoreElements() {
		// Same as hasMoreTokens
		return hasMoreTokens();
		}

	/**
	 * Tests if there are any remaining tokens in this tokenizer 
	 * string's token list.
	 * 
	 * @return boolean
	 */
	public boolean hasMoreTokens() {
			// A trailing delimiter yields no empty last token ("a~|~" gives only "a"). A leading
			// or doubled delimiter yields "" tokens. An empty string yields none.
			if (currentPosition < str.length())
				return true;
			else
				return false;
	}

	public Object nextElement() {
		Object result = null;
		if (!hasMoreElements())
			throw new NoSuchElementException();
		else {
			// delim must not be empty. An empty delim is found at currentPosition every time, so
			// the position would never advance.
			int delimIdx = str.indexOf(delim, currentPosition);
			if (delimIdx < 0) {
				result = str.substring(currentPosition);
				currentPosition = str.length();
			} else {
				result = str.substring(currentPosition,delimIdx);
				// Skips the whole delimiter group, not just its first character.
				currentPosition = delimIdx + delim.length();
			}
		}	
		return result;
	}
	/**
	 * Returns the next token from this tokenizer.
	 * 
	 * @return nextElement
	 */	
	public String nextToken() {
		return (String) nextElement();
	}
	/**
	 * Not Implemented
	 * 
	 * @param delim The delimeter.
	 * @return String
	 */		
	public String nextToken(String delim) {
		return null;
	}
	
	public static void main(String[] args) {
		StringTokenizer st = new StringGroupDelimeterTokenizer("123~|~456~|~789", "~|~");
		while (st.hasMoreTokens())
			logger.debug( st.nextToken() );
	}
}
