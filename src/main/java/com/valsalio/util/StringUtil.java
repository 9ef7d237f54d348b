package com.valsalio.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Static helpers. Methods that do not test for null throw NullPointerException on null input.
 */
public class StringUtil {
protected static Logger logger = Logger.getLogger(StringUtil.class);
		/**
		 * Checks to see if a value is an Integer.
		 * 
		 * @param integer String that is a Integer value.
		 * @return boolean
		 */
		public static boolean isInteger(String integer) {
			if (integer == null) {
				return false;
			}
			
			try {
				// parseInt rejects decimals and values outside int range, so "1.0" and
				// "2147483648" give false, while "-5" gives true.
				Integer.parseInt(integer);
				return true;
			} catch (NumberFormatException nfe) {
				return false;
			}
		}		
		
        /**
		 * Check to see if a string exists within another string.
		 * 
		 * @param wholeString The whole String to be looked into.
		 * @param fragment The string fragment to look for in the wholeString.
		 * @return boolean True if String fragment exists in the whole String else return false.
		 */
		public static boolean exist(String wholeString, String fragment){
			// An empty fragment is found at index 0, so it always counts as existing.
			if (wholeString.indexOf(fragment) > -1) {
			    return true;
			}
			else {
				return false;
			}
		}

		/**
		 * Replace the first occurence of the oldFragment with the new Fragment in the original String.
		 * If not found do nothing.
		 * 
		 * @param original The original String.
		 * @param oldFragment The String to replace in the original String.
		 * @param newFragment The String to put in the place of the oldFragment.
		 * @return String, which is the original String with the new Fragment in the place of the old Fragment.
		 */
		public static String replaceFirst(String original, String oldFragment, String newFragment) {
			return replaceFirst(new StringBuffer(original), oldFragment, newFragment).toString();
		}
		
		/**
		 * Replace the first occurence of the oldFragment with the new Fragment in the original String Buffer.
		 * If not found do nothing.
		 * 
		 * @param original The original String Buffer.
		 * @param oldFragment The String to replace in the original String.
		 * @param newFragment The String to put in the place of the oldFragment.
		 * @return StringBuffer, which is the original String Buffer with the new Fragment in the place of the old Fragment.
		 */
    public static StringBuffer replaceFirst(StringBuffer original, String oldFragment, String newFragment) {
        // The buffer passed in is changed in place and returned.
        int indexOfOld = original.indexOf(oldFragment);
        if (indexOfOld != -1) {
            original.replace(indexOfOld, indexOfOld + oldFragment.length(), newFragment);
        }
        return original;
    }
	
		
		
		/**
		 * Method to create a filler of a specifc number of characters.
		 * 
		 * @param achar The character you want the filler to be made of.
		 * @param count The amount of characters you want the filler String to be.
		 * @return String, of specfied characters and specified length.
		 */
	public static String createFiller(char achar, int count) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < count; i++) {
			sb.append(achar);
		}
		return sb.toString();
		
	}

		/**
		 * Replace the all occurence of the oldFragment with the new Fragment in the original String.
		 * If not found do nothing.
		 * 
		 * @param original The original String.
		 * @param oldFragment The String to replace in the original String.
		 * @param newFragment The String to put in the place of the oldFragment.
		 * @return String, which is the original String with the new Fragment in the place of the old Fragment.
		 */
		public static String replaceAll(String original, String oldFragment, String newFragment) {
			return replaceAll(new StringBuffer(original), oldFragment, newFragment).toString(); 
		}
		
		/**
		 * Replace the all occurences of the oldFragment with the new Fragment in the String Buffer.
		 * If not found do nothing.
		 * 
		 * @param original The original String Buffer.
		 * @param oldFragment The String to replace in the original String Buffer.
		 * @param newFragment The String to put in the place of the oldFragment.
		 * @return StringBuffer, which is the original StringBuffer with the new Fragment in the place of the old Fragment.
		 */
		public static StringBuffer replaceAll(StringBuffer original, String oldFragment, String newFragment) {
			// Searching resumes after the inserted text, so a newFragment that contains
			// oldFragment is not replaced again. For example, "a" to "aa" in "aa" gives "aaaa".
			int fromIndex = 0; 
				while (true) {
						int indexOfOld = original.indexOf(oldFragment, fromIndex);
						if (indexOfOld == -1 || fromIndex > original.length())
							break;
						original.replace(indexOfOld, indexOfOld + oldFragment.length(), newFragment);
						fromIndex = indexOfOld + newFragment.length();
				}     
		   return original;
		}
		
		/**
		 * Replaces each run of whitespace (tabs, carriage returns, line feeds, spaces) with a single space.
		 * 
		 * @param string The String value to be searched.
		 * @return String whose tokens are each followed by a single space.
		 */		
		public static String replaceDefaultDelimiters(String string) {
			if (string == null) {
				return null;
			}
			
			StringBuffer sb = new StringBuffer();
			// Splits on the default StringTokenizer whitespace. Leading whitespace is dropped and
			// a space follows every token, e.g. "  a\tb " gives "a b ". All-whitespace input gives
			// "".
			StringTokenizer st = new StringTokenizer(string);
			while (st.hasMoreTokens()) {
				sb.append(st.nextToken()).append(" ");
			}
			
			return sb.toString();
		}
		
		/**
		 * Removes leading and trailing double quotes from a String value.
		 * 
		 * @param strValue String that you want quotes to be removed from.
		 * @return String, leading and trailing quotes are removed.
		 */		
		public static String eliminateLeadTrailQuotes(String strValue) {

	    	String returnValue = strValue;
	    	if (returnValue != null && !"".equals(returnValue)){
	 	    	// At most one quote is removed from each end. A lone "\"" is empty after this
	 	    	// step, hence the length check below, and "\"\"x\"" becomes "\"x".
	 	    	if("\"".equals(returnValue.substring(0,1))) {
	 	    		returnValue = returnValue.substring(1);
	 	    	}
	 	    	if(returnValue.length() > 0 && "\"".equals(returnValue.substring(returnValue.length()-1))) { 
	 	    		returnValue = returnValue.substring(0, returnValue.length()-1);
	 	    	}
	    	}
		return returnValue;		
		}

		/**
		 * Checks to see if the string is not empty. 
		 * 
		 * @param string A String that will be processed. 
		 * @return boolean
		 */
	static public boolean isNotEmpty(String string) {
		boolean condition = false;
		
		// Whitespace-only text counts as empty here, unlike in replaceEmptyString.
		if ((string != null) && (string.trim().length() > 0)) {
			condition = true;
		}
		
		return condition;	
	}
	
	/**
	 * Checks to see if the string is empty or null. 
	 * 
	 * @param str A String value. 
	 * @return boolean
	 */
	public static boolean isEmpty(String str) {
		if ((str == null) || (str.trim().length() == 0)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Replaces nulls with an empty string.
	 * 
	 * @param str A String that you are checking for a null.
	 * @return String, returns an empty string if null else return the string. 
	 */	
	public static String replaceNulls(String str) {
		String returnValue = str;
		
		// The literal text "null" is treated the same as a null reference.
		if ((str == null) || ("null".equals(str))) {
			returnValue = "";
		}
		
		return returnValue;
		
	}
	
	/**
	 * Replaces empty strings with N/A where N/A = "not available" or "not applicable".
	 * 
	 * @param str String that you are checking to see if it is empty. 
	 * @return String, returns the String N/A if empty, otherwise returns the str value.
	 */
	public static String replaceEmptyString(String str) {
		String returnValue = str;
		
		// Only null and exactly "" map to N/A; "  " is returned unchanged.
		if ((str == null) || ("".equals(str))) {
			returnValue = "N/A";
		}
		
		return returnValue;
		
	}
	
	/**
	 * Takes the string value and checks to see if it equals 0, -1, or anything else.
	 * 
	 * @param value String to be checked. 
	 * @return String, Returns a No, N/A, or Yes depending on the String passed in.
	 */	
    public static String getBooleanRepresentation(String value) {
        String returnValue = null;
        
        // Any other text, including "false" or "no", maps to Yes.
        if (value == null || value.equals("") || value.equals("-1")){
            returnValue = "N/A";
        } else if (value.equals("0")) {
            returnValue = "No";
        } else {
        	returnValue = "Yes";
        }
    	return returnValue;
    }

    /**
     * Takes the   int  value and checks to see if it equals 0, -1, or anything else.
     * 
     * @param value The integer to be checked. 
     * @return String, Returns a No, N/A, or Yes depending on the integer passed in.
     */	    
    public static String getBooleanRepresentation(int value) {
        String returnValue = null;
        
        // Every value other than 0 and -1, negatives included, maps to Yes.
        if (value == 0){
            returnValue = "No";
        } else if (value == -1) {
            returnValue = "N/A";
        } else {
        	returnValue = "Yes";
        }
    	return returnValue;
    }
	
	/**
	 * Takes the string value and checks to see if it equals N, n, Y, y, or anything else.
	 * 
	 * @param value The String to be checked. 
	 * @return String, returns a No, Yes, or N/A depending on the String passed in. 
	 */    
    public static String getYesNoRepresentation(String value) {
        String returnValue = null;

        // value must not be null. Case is ignored, and anything else, including "" or "Yes", gives
        // N/A.
        if (value.equalsIgnoreCase("N")) {
            returnValue = "No";
        } else if (value.equalsIgnoreCase("Y")) {
        	returnValue = "Yes";
        } else {
        	returnValue = "N/A";
        }
    	return returnValue;
    }	
    
	/**
	 * Find the last index of either a unix file separator char ('/') or a
	 * Windows file separator char ('\\') and returns the spot. This makes
	 * the check cross-platform.
	 * @param string The string you are searching for the index.
	 * @return int The index of the last file separator char.
	 */
	public static int getLastIndexOfSeparator(String string) {
		// Gives -1 when neither separator occurs, since both lookups then return -1.
		return Math.max(string.lastIndexOf('/'), string.lastIndexOf('\\'));
	}
	
	/**
	 * Find the first index of either a unix file separator char ('/') or a
	 * Windows file separator char ('\\') and returns the spot. This makes
	 * the check cross-platform.
	 * @param string The string you are searching for the index.
	 * @return int The index of the first file separator char.
	 */
	public static int getFirstIndexOfSeparator(String string) {
		int indexOfUnixSeparator = string.indexOf('/');
		int indexOfWinSeparator = string.indexOf('\\');
		
		// A -1 must be excluded before taking the minimum, or min would return -1 whenever only
		// one kind of separator occurs.
		if (indexOfUnixSeparator == -1)
			return indexOfWinSeparator;
		
		if (indexOfWinSeparator == -1)
			return indexOfUnixSeparator;
			
		return Math.min(indexOfUnixSeparator,indexOfWinSeparator);
		
	}

	/**
	 * Method to convert a stack trace to a string. This is used to pass
	 * in an error into the log4j.
	 * @param e The throwable whose stack trace is converted.
	 * @return String The string for printing.
	 */
	public static String stackTraceToString( Throwable e ) {
		StringWriter w = new StringWriter();
		PrintWriter pw = new PrintWriter( w, true );
		// A null throwable gives "".
		if( e != null )
			e.printStackTrace( pw );
		return w.getBuffer().toString();
	}
	
   	/**
	 * Escape special javascript characters in a string so it can be used
	 * inside javascript constants in generated html.
	 * @param str The string to escape
	 * @return The escaped string.
	 */
	public static String javaScriptEscape(String str)
	{
		StringBuffer buf = new StringBuffer();
		int len = str.length();
		for (int i=0; i<len;i++)
		{
			char c = str.charAt(i);
			// Quotes and backslashes get a backslash prefix, e.g. it's becomes it\'s; line breaks become \n and \r.
			switch(c)
			{
				case '\'' : buf.append("\\'"); break;
				case '"' : buf.append("\\\""); break;
				case '\\' : buf.append("\\\\"); break;
				case '\n' : buf.append("\\n"); break;
				case '\r' : buf.append("\\r"); break;
				default : buf.append(c); break;
			}
		}
		return buf.toString();
	}

	/**
	* Trim whitespace from beginning and end of String. If <code>value</code> is null return null; otherwise call
	* the <code>String.trim()</code> method and return the results.
	*
	* @param value String
	* @return String A String without beginning and ending whitespace. NULL if <code>value</code> is null.
	* @see String#trim
	*/
	public static String trim( String value )
	{
		return( value == null ? value : value.trim() );
  	}
  	
  	
	/**
	 * Call the <code>String.substring( start, end )</code> method on <code>value</code> if it is
	 * non-null. If <code>value</code> is null return null, otherwise return the results.
	 *
	 * @param value String
	 * @param start int beginning index, inclusive
	 * @param end int ending index, exclusive
	 * @return String The requested substring
	 * @see String#substring
	 */
	 public static String chop( String value, int start, int end )
	 {
	 	// A null value is returned as null. Otherwise out-of-range indexes make substring throw
	 	// StringIndexOutOfBoundsException.
	 	return( value == null ? value : value.substring( start, end ) );
	 }	


	public static void main(String[] args) {
	}

}
