package com.valsalio.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * This utility class assists with translating date formats. It also provdes
 * various other date functions such as getting the last day of the month of a
 * given date, etc. The following program demonstrates the use of this class:
 * 
 * <pre>
 * import com.valsalio.util.DateConverter;
 *   
 * public class TestCipher {
 *   public static void main(String[] args) {
 *      String existingDateFormat = "dd-MMM-yyyy";
 *      String requiredDateFormat = "MM/dd/yyyy";
 *      Date date = DateConverter.parseTime(existingDateFormat, "11-OCT-2003");
 *      String date = DateConverter.formatTime(requiredDateFormat, date);
 *   }
 * }
 * </pre>
 * 
 *  
 */
public class DateConverter {

	/**
	 * Class used for logging
	 */
	protected static Logger logger = Logger.getLogger(DateConverter.class);

  public static String ORACLE_DATE_FORMAT = "dd-MMM-yy";

  public static String LOG_DATE_FORMAT = "MMM dd hh:mma";
  private static String APPLICATION_DATE_FORMAT = "MM/dd/yyyy";
  private static SimpleDateFormat sdf = new SimpleDateFormat(
      APPLICATION_DATE_FORMAT);
  
	/**
	 * Gets the last day of the month preceding the month of the provided date.
	 * 
	 * @param paramDate
	 *            the date whose previous month's last day is wanted
	 */
	public static Date getLastDayOfMonth(Date paramDate) {
		// create a calendar
		Calendar cal = Calendar.getInstance();
		// Example: any day in March gives the last day of February (28 or 29). The time of day is
		// kept.
		cal.setTime(paramDate);

		// set DATE to 1, so first date of the same month
		cal.set(Calendar.DATE, 1);

		// move back to the last day of the previous month.
		cal.add(Calendar.DATE, -1);

		Date endDate = cal.getTime();
		return endDate;
	}

	/**
	 * Converts the Month and Year strings into a string with format MM-yyyy. A
	 * leading zero will be added if the month value is less than two digits.
	 * 
	 * @param monthValue
	 *            the month value such as 02.
	 * @param yearValue
	 *            the year value such as 2004.
	 * @return the resulting String
	 */
	public static String getMonthYear(String monthValue, String yearValue) {
		String result = null;
		if (monthValue != null && yearValue != null) {
			StringBuffer sb = new StringBuffer();
			// Only length is checked: "2" gives "02-2004" and "12" stays as is. The year is not
			// padded. Either argument null gives null.
			if (monthValue.trim().length() < 2) {
				sb.append("0");
			}
			sb.append(monthValue.trim());
			sb.append("-");
			sb.append(yearValue.trim());
			result = sb.toString();
		}
		return result;
	}

	/**
	 * Returns the date of the last day of the month of the provided date.
	 * 
	 * @param paramDate
	 */
	public static Date getMonthEndDate(Date paramDate) {
		if (paramDate == null) {
			return paramDate;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(paramDate);

		// set DATE to the last day of the month
		cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		Date fd = cal.getTime();
		return fd;
	}

	/***************************************************************************
	 * This function converts a java.util.Calendar object into a java.sql.Date
	 * object. The assumption is that the passed parameter already has all the
	 * values, and is set to the required time.
	 * 
	 * @param calendar
	 */
	public static java.sql.Date convertCalendarToSqlDate(Calendar calendar) {
		java.sql.Date sqlDate = new java.sql.Date(calendar.getTime().getTime());
		return sqlDate;
	}

	/**
	 * This function takes the day, month(1-12; January = 1) and year, sets the
	 * time to 00:00:00 for that day, and returns a java.sql.Date object.
	 * 
	 * @param day
	 *            String - day of the month
	 * @param month
	 *            String - month number
	 * @param year
	 *            String - 4 digit year
	 * 
	 * @return java.sql.Date
	 */

	public static java.sql.Date getDate(String day, String month, String year) {
		Calendar calendar = Calendar.getInstance();
		// Calendar is lenient by default, so out-of-range values roll over, e.g. day 30 with month
		// 2 lands in March. Non-numeric text throws NumberFormatException.
		calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
		calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
		calendar.set(Calendar.YEAR, Integer.parseInt(year));
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return convertCalendarToSqlDate(calendar);
	}

	/**
	 * Reformats the provided date from the value in the initial pattern to the
	 * value in the finalPattern. See the SimpleDateFormat javadoc for a list of
	 * patterns.
	 * 
	 * @param dateString
	 *            the String to convert.
	 * @param initialPattern
	 *            the value indicating the provided date string's date format.
	 * @param finalPattern
	 *            the value indicating the target date format.
	 * @return the converted date string. If an exception occurs, null will be
	 *         returned.
	 */
	public static String reformatDate(String dateString, String initialPattern,
			String finalPattern) {
		// Constructs a SimpleDateFormat using the given pattern and
		// the default date format symbols for the default locale.
		if (dateString == null || dateString.length() == 0) {
			return null;
		}
		SimpleDateFormat formatter = new SimpleDateFormat(initialPattern);
		Date date = null;
		try {
			// A parse failure is logged and null is returned rather than thrown. Text after a
			// matched pattern is ignored.
			date = formatter.parse(dateString);
		} catch (ParseException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
		}
		if (date == null) {
			return null;
		} else {
			formatter = new SimpleDateFormat(finalPattern);
			return formatter.format(date);
		}
	}

	/**
	 * Parses the given dateStr (month, day and year in any order, the month
	 * possibly as a name) and returns it in toFormat. Returns the current date
	 * if the input is empty or does not have three parts.
	 * 
	 * @param dateStr String date
	 * @param toFormat String format
	 * @return String string formatted date
	 */
	public static String reformatForSearch(String dateStr, String toFormat) {
    
    // Upper-casing lets month names in any case match MONTHS.
    String dateString = dateStr == null ? null : dateStr.toUpperCase();
    SimpleDateFormat formatter = new SimpleDateFormat(toFormat);
    if (dateString == null || dateString.length() == 0) {

      return formatter.format(new Date());

    }
    
    StringTokenizer st;
    List tokens = new ArrayList();
    
    st = new StringTokenizer(dateString, " ,-/\\");
    while (st.hasMoreTokens()) {
      tokens.add(st.nextToken());
    }
    
    // Fewer or more than three parts returns today's date, not null.
    if (tokens.size() != 3) {
      return formatter.format(new Date());      
    }
    
    // put month as first token
    boolean containsMonth;
    for (int i =0; i < MONTHS.length; i++) {
      for (Iterator iterator = tokens.iterator(); iterator.hasNext();) {
        String token = (String) iterator.next();
        // Matching is by substring, so "MARCH" matches "MAR". The month name becomes its number
        // and moves to the front. Numeric inputs keep their order and are read as month/day/year.
        containsMonth = (token.indexOf(MONTHS[i]) == -1) ? false : true;
        if (!containsMonth) {
          continue;
        }
        if (tokens.remove(token)) {
          tokens.add(0, String.valueOf(i + 1));
        }
        // The list was changed under the iterator, so the loop must stop here before calling next
        // again.
        break;
      }
    }
    
    String month = (String) tokens.get(0);
    String day = (String) tokens.get(1);
    String year = (String) tokens.get(2);
    String pattern = "MM/dd/yy";
    if (year.length() == 4) {
      // A four-digit year keeps its century; yy places a two-digit year within 80 years before
      // and 20 after the current date.
      pattern = "MM/dd/yyyy";
    }
    
    dateString = month + "/" + day + "/" + year;  
    // Returns null when the rebuilt string does not parse, e.g. letters left in the day.
    return reformatDate(dateString, pattern, toFormat);
  }
	

	/**
	 * This function parses the date string with the given pattern.
	 * 
	 * @param pattern
	 *            the SimpleDateFormat pattern of the date string
	 * @param date
	 *            String in the format as the pattern
	 * 
	 * @return java.util.Date or null if the input String is not a date.
	 */

	public static Date parseTime(String pattern, String date) {

		// Constructs a SimpleDateFormat using the given pattern and
		// the default date format symbols for the default locale.
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		try {
			return formatter.parse(date);
		} catch (ParseException e) {
			logger.error(StringUtil.stackTraceToString(e));
			return null;
		}
	}

	public static synchronized String convertDateToString(Date date) {
		String returnValue = "";
		if (date != null) {
			returnValue = sdf.format(date);
		}
		return returnValue;
	}

	public static java.sql.Date parseSqlDate(String date) {
		// Returns null when the text does not match MM/dd/yyyy.
		return (convertUtilDateToSqlDate(parseTime(APPLICATION_DATE_FORMAT,
				date)));
	}
	public static java.sql.Date convertUtilDateToSqlDate(Date utilDate)
	{
		java.sql.Date returnValue = null;
		if(utilDate != null)
		{
			returnValue = new java.sql.Date(utilDate.getTime());
		}
		return returnValue;
	}
	/***************************************************************************
	 * This function formats the current time with the given pattern.
	 * 
	 * @param pattern
	 *            the SimpleDateFormat pattern to use
	 */

	public static String formatCurrentTime(String pattern) {

		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		return formatter.format(new Date());
	}

	public static String formatCurrentTime() {
		// The default log pattern uses a 12-hour clock with an AM/PM marker and no year.
		return formatCurrentTime(LOG_DATE_FORMAT);
	}

	/**
	 * This function formats the date with the given pattern.
	 * 
	 * @param pattern
	 *            the SimpleDateFormat pattern to use
	 * @param date
	 *            the date to format
	 * 
	 * @return the formatted date or null if the date is null.
	 */
	public static String formatTime(String pattern, Date date) {

		if (date == null) {
			return null;
		}
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		return formatter.format(date);
	}

	public static String formatTime(Date date, Locale locale) {
		DateFormat dtf = DateFormat.getDateInstance(DateFormat.LONG, locale);
		if (date == null) {
			// Unlike formatTime(pattern, date), a null date gives "Not Available" here instead of
			// null.
			return ("Not Available");
		}
		return (dtf.format(date));
	}

	public static String formatTime(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat(LOG_DATE_FORMAT);
		return formatter.format(date);
	}
	/**
	 * Main method for testing the functionalities available in this class. 
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			Date testDate = sdf.parse("10/28/2003");
			testDate = getMonthEndDate(testDate);
			logger.debug(sdf.format(testDate));
		} catch (Exception exc) {
			logger.error(StringUtil.stackTraceToString(exc));
		}
	}
	
	/**
	 * The index plus one is used as the month number, so the order must stay January first.
	 */
	public static final String[] MONTHS = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

}
