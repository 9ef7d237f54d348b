/*
 * Date helpers: a fixed default date, SQL text fragments that wrap a formatted date in a date
 * function call, and month-end calculations on java.sql.Date.
 */
package com.valsalio.util.sql;

import com.valsalio.util.DateConverter;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SqlDate {

//returns 01/01/1900
	public static Date getDefaultDate() {

		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

		java.util.Date date = null;

		try {
			date = sdf.parse("01/01/1900");
		} catch (ParseException pex) {
			//do nothing
		}

		return new Date(date.getTime());
	}

	public static String createOracleToDateFunction(java.util.Date date) {
		String pattern = "MM-dd-yyyy";
		return " to_date('" + DateConverter.formatTime(pattern, date) + "', '" + pattern + "') ";
	}

	public static String createDb2DateFunction(java.util.Date date) {
		String pattern = "MM/dd/yyyy";
		return " date('" + DateConverter.formatTime(pattern, date) + "') ";
	}

	public static String createDb2TimestampFunction(java.util.Date date) {
		// Produces 14 digits without separators.
		String pattern = "yyyyMMddHHmmss";
		return " timestamp('" + DateConverter.formatTime(pattern, date) + "') ";
	}

	/**
	 * Moving to day 1 and stepping back one day gives the last day of the previous month, whatever
	 * its length; the time of day is kept.
	 */
	public static Date getLastMonthEndDate(Date date) {

		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.add(Calendar.DAY_OF_MONTH, -1);

		return new Date(cal.getTime().getTime());
	}

	public static Date getCurrentMonthEndDate(Date date) {

		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Adding the month first, then setting day 1, then subtracting one day gives this month's
		// last day. From the 31st, the add clamps into the next month, so the result is still the
		// 31st.
		cal.add(Calendar.MONTH, 1);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.add(Calendar.DAY_OF_MONTH, -1);

		return new Date(cal.getTime().getTime());
	}
}
