package com.valsalio.util.date;

import com.valsalio.util.StringUtil;

import java.sql.Date;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

/**
 * Static helpers that turn date strings into GregorianCalendar or java.sql.Date values; an
 * unparseable value is reported as null rather than thrown.
 */
public class ConvertDateString {
	protected static Logger logger = Logger
			.getLogger(ConvertDateString.class);

	/**
	 * gets a valid sql date from a String
	 * 
	 * @strDate
	 *            String containing a date with a valid date format
	 * @return sqlDate Date transformed to a valid datebase date
	 *  
	 */
	public static Date ConvertDateFormatSQLDate(String strDate) {
		Date sqlDate = null;
		GregorianCalendar aDate; 
		// The format is guessed from the string's shape; null means the shape was not recognised,
		// and null is returned without parsing.
		String strDateFormat = getDateFormat(strDate);

		if (strDateFormat != null) {								
			aDate = ConvertDateFormat(strDate.trim(), strDateFormat);
			if (aDate != null)
				sqlDate = new java.sql.Date(aDate.getTime().getTime());
		}
		
		return sqlDate;
	}

	/**
	 * gets a valid sql date from a String
	 * 
	 * @strDate
	 *            String containing a date with a valid date format
	 * @strDateFormat
	 *            String containing the format in which the date is saved
	 * @return sqlDate Date transformed to a valid database date
	 *  
	 */
	public static Date ConvertDateFormatSQLDate(String strDate,
			String strDateFormat) {
		Date sqlDate = null;
		GregorianCalendar aDate;

		// Null or empty input returns null without parsing; any exception is logged with the input
		// and the format and also yields null.
		if (strDate != null && strDate.length() > 0) {
			try {
				aDate = ConvertDateFormat(strDate, strDateFormat);

				if (aDate != null)
					sqlDate = new java.sql.Date(aDate.getTime().getTime());
			} catch (Exception ex) {
				logger.error("\tInput Date:" + strDate + " DateFormat:"
						+ strDateFormat);
				logger.error(StringUtil.stackTraceToString(ex));
			}
		}

		return sqlDate;
	}

	/**
	 * convert Date in String format to GregorianCalendar.
	 * 
	 * @strDate
	 *            String, date value to be converted
	 * @strDateFormat
	 *            String, date format.
	 * @return GregorianCalendar representing the date, or null if it can't be parsed
	 *  
	 */
	public static GregorianCalendar ConvertDateFormat(String strDate,
			String strDateFormat) {
		GregorianCalendar aDate;
		ArrayList arList;
		ArrayList arFormatList;
		String temp;
		// The defaults assume year, month, day order and are replaced only when a format segment
		// contains dd, mm or yyyy.
		int iDayIndex = 2;
		int iMonthIndex = 1;
		int iYearIndex = 0;
		String[] aStrParse;
		int iParseLength = 3;
		int iDay = 0;
		int iMonth = 0;
		int iYear = 0;
		boolean bDay = false;
		boolean bMonth = false;
		boolean bYear = false;
		int iArSize;
		int arFormatSize;
		String delimiter;

		aDate = new GregorianCalendar();

		//validate the date and dateformat parameters
		if (strDate == null || strDate.length() < 8
				|| strDateFormat.length() < 8) {
			return null;
		}

		//let's strip the strDate variable of any date tags
		if (strDate.length() > 10)
			strDate = strDate.substring(0, 10);

		delimiter = "";

		//determine the delimiter used by the format
		if (strDateFormat.indexOf("-") != -1) //'-' symbol found
			delimiter = "-";
		else if (strDateFormat.indexOf("/") != -1) //'/' symbol found
			delimiter = "/";

		if (delimiter.length() > 0) //-- '/' or '-' symbols found
		{
			arFormatList = split(strDateFormat, delimiter);
			arFormatSize = arFormatList.size();
			temp = "";

			//iDayIndex, iMonthIndex, and iYearIndex initialized to indicate where  
			//these will be located inside the array.
			for (int iIndex = 0; iIndex < arFormatSize; iIndex++) {
				temp = (String) arFormatList.get(iIndex);
				// A segment is tested for dd before mm, and the year needs four y's. A segment
				// matching none leaves the default index in place.
				if (temp.toLowerCase().indexOf("dd") != -1)
					iDayIndex = iIndex;
				else if (temp.toLowerCase().indexOf("mm") != -1)
					iMonthIndex = iIndex;
				else if (temp.toLowerCase().indexOf("yyyy") != -1)
					iYearIndex = iIndex;
			}

			arList = split(strDate, delimiter);

			iArSize = arList.size();
			aStrParse = new String[iArSize];
			for (int iIndex = 0; iIndex < iArSize; iIndex++) {
				// Each piece keeps only digits, '.' and a leading '-'. A surviving '.' still makes
				// parseInt fail.
				aStrParse[iIndex] = stripAllButInt(new String(
						(String) arList.get(iIndex)));
			}

			// Exactly three pieces are required; any other count leaves the flags false, so null
			// is returned.
			if (iParseLength == aStrParse.length) {
				try {
					iYear = Integer.parseInt(aStrParse[iYearIndex]);
					bYear = true;

					iMonth = Integer.parseInt(aStrParse[iMonthIndex]);
					bMonth = true;

					iDay = Integer.parseInt(aStrParse[iDayIndex]);
					bDay = true;
				} catch (NumberFormatException exc) {
					logger.error(StringUtil.stackTraceToString(exc));
					// All flags are reset, so a partly parsed date never counts as valid.
					bDay	 = false;
					bMonth	 = false;
					bYear	 = false;
				}
			}
		} else //-- no '/' or '-' symbols found -- assume something like yyyymmdd
		{
			int iDayStart;
			int iDayFinish;
			int iMonthStart;
			int iMonthFinish;
			int iYearStart;
			int iYearFinish;

			String strDay = "";
			String strMonth = "";
			String strYear = "";

			// Positions found in the format are applied to the date string at the same offsets.
			// For "yyyymmdd" the year is 0..3, the month 4..5 and the day 6..7. Each end is the
			// last occurrence of that letter anywhere in the format.
			iDayStart = strDateFormat.indexOf("dd");
			iDayFinish = strDateFormat.lastIndexOf("d");
			iMonthStart = strDateFormat.indexOf("mm");
			iMonthFinish = strDateFormat.lastIndexOf("m");
			iYearStart = strDateFormat.indexOf("yyyy");
			iYearFinish = strDateFormat.lastIndexOf("y");

			if (iDayStart >= 0 && iMonthStart >= 0 && iYearStart >= 0) {
				strDay = strDate.substring(iDayStart, iDayFinish + 1);
				strMonth = strDate.substring(iMonthStart, iMonthFinish + 1);
				strYear = strDate.substring(iYearStart, iYearFinish + 1);

				//might throw an exception.
				try {
					iDay = Integer.parseInt(strDay);
					iMonth = Integer.parseInt(strMonth);
					iYear = Integer.parseInt(strYear);
					bYear = true;
					bMonth = true;
					bDay = true;
				} catch (NumberFormatException exc) {
					logger.error(StringUtil.stackTraceToString(exc));
					bDay = false;
					bMonth = false;
					bYear = false;
				}
			} else {
				bDay = false;
				bMonth = false;
				bYear = false;
			}
		}

		if (bDay && bMonth && bYear)
		{
			aDate.set(iYear, iMonth - 1, iDay, 0, 0, 0);
			aDate.set(GregorianCalendar.MILLISECOND, 0);
		}
		else
			return null;

		return aDate;
	}

	/**
	 * determines the format of the date.
	 * 
	 * @aDate
	 *            the date String whose format is determined.
	 * @returns String, the format of the input date, or null if not recognised
	 *  
	 */
	public static String getDateFormat(String aDate) {
		String rtValue = null;
		int iDateLength = 0;

		if (aDate == null)
			rtValue = null;
		else {
			aDate = aDate.trim();
			iDateLength = aDate.length();

			if (iDateLength == 0)
				return rtValue;

			// The format is judged on the first 10 characters: separators at positions 4 and 7
			// mean year first, at 2 and 5 month first. An 8-character string without separators
			// counts as yyyymmdd whatever its content.
			if (iDateLength >= 10) {
				aDate = aDate.substring(0, 10);

				//Check for date format of yyyy/mm/dd
				if (aDate.indexOf("/") == 4 && aDate.lastIndexOf("/") == 7)
					rtValue = "yyyy/mm/dd";

				//Check for date format of yyyy-mm-dd
				else if (aDate.indexOf("-") == 4 && aDate.lastIndexOf("-") == 7)
					rtValue = "yyyy-mm-dd";

				//Check for date format of mm/dd/yyyy
				else if (aDate.indexOf("/") == 2 && aDate.lastIndexOf("/") == 5)
					rtValue = "mm/dd/yyyy";
				//Check for date format of mm-dd-yyyy
				else if (aDate.indexOf("-") == 2 && aDate.lastIndexOf("-") == 5)
					rtValue = "mm-dd-yyyy";
			} else if (iDateLength == 8 && aDate.indexOf("-") == -1 && aDate.indexOf("/") == -1)
				rtValue = "yyyymmdd";
		}

		return rtValue;
	}

	/**
	 * split the sent String to a list based on a delimeter.
	 * 
	 * @strArg
	 *            is the String to be split
	 * @strDilimeter
	 *            is the character used to split the String where it should go
	 *            to the next row.
	 * @returns list containing the split from the incoming String
	 *  
	 */
	private static ArrayList split(String strArg, String strDelimeter) {
		int iInitCapacity = 3;
		int iIndex = 0;
		int iStart = 0;
		int iFinish = 0;

		ArrayList arList = new ArrayList(iInitCapacity);
		int iDelimeterLength = strDelimeter.length();

		int iCount = 0;
		iIndex = strArg.indexOf(strDelimeter, iStart);
		// Empty pieces between adjacent delimiters are kept ("a--b" gives a, "", b), but a
		// trailing empty piece is not. After 20 delimiters the rest stays in the last piece.
		while (iIndex != -1 && iCount < 20) {
			iFinish = iIndex;
			arList.add(new String(strArg.substring(iStart, iFinish)));
			iStart = iFinish + iDelimeterLength;

			if (iStart > strArg.length()) {
				return null;
			}

			iIndex = strArg.indexOf(strDelimeter, iStart);
			iCount++;
		}

		//add whatever follows the last delimiter
		if (iStart < strArg.length()) {
			arList.add(new String(strArg.substring(iStart, strArg.length())));
		}

		return arList;
	}

	/**
	 * strips the string of every character except digits, the period and a
	 * leading minus sign.
	 * 
	 * @strDollarFormat
	 *            the String to be formatted
	 * @returns String containing all the numbers, the period(.) character and
	 *          a leading minus sign
	 *  
	 */
	private static String stripAllButInt(String strDollarFormat) {
		String strNew = "";
		int iLength = strDollarFormat.length();
		char[] arrChar = new char[iLength];
		boolean bAddFirst = true;
		boolean bDecimal = true;

		arrChar = strDollarFormat.toCharArray();

		for (int i = 0; i < iLength; i++) {
			// Every '.' is kept ("1.2.3" stays "1.2.3"). A '-' is kept only before any digit or
			// period: "-12-3" becomes "-123" and "a-1" becomes "-1".
			if (Character.isDigit(arrChar[i]) || arrChar[i] == '.') {
				strNew = strNew + arrChar[i];
				bAddFirst = false;
			} else {
				if (arrChar[i] == '-' && bAddFirst) {
					strNew = strNew + "-";
					bAddFirst = false;
				}
			}
		}
		return strNew;
	}
}
