/*
 * Tests the date and time helpers: conversions between strings and java.util or java.sql dates,
 * month-end and day arithmetic, layout detection in ConvertDateString, minutes-to-clock text,
 * weekday codes and the option lists from BeanUtil. One test formats from four threads at once and
 * counts mismatches, so a helper that shared formatting state between threads would show a
 * non-zero count.
 */
package com.valsalio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

import com.valsalio.util.date.ConvertDateString;

public class DatesTest {

	@Test
	public void convertsAndReformatsDates() throws Exception {
		// The month end of a leap-year February is the 29th, whichever day of the month is given.
		assertEquals("02/29/2004", DateConverter.convertDateToString(
				DateConverter.getLastDayOfMonth(DateConverter.parseTime("MM/dd/yyyy", "03/15/2004"))));
		assertEquals("02/29/2004", DateConverter.convertDateToString(
				DateConverter.getMonthEndDate(DateConverter.parseSqlDate("02/03/2004"))));
		assertEquals("02-2004", DateConverter.getMonthYear("2", "2004"));
		// Day 30 of February rolls over into March, so building the date is lenient.
		assertEquals("2004-03-01", DateConverter.getDate("30", "2", "2004").toString());
		assertEquals("20040315", DateConverter.reformatDate("03/15/2004", "MM/dd/yyyy", "yyyyMMdd"));
		// reformatForSearch accepts a written-out month; reformatDate returns null for text it
		// cannot parse.
		assertEquals("03/15/2004", DateConverter.reformatForSearch("15 March 2004", "MM/dd/yyyy"));
		assertNull(DateConverter.reformatDate("not a date", "MM/dd/yyyy", "yyyyMMdd"));
		assertEquals("03/01/2004", DateConverter.convertDateToString(
				DateUtil.addDays(DateConverter.parseSqlDate("02/29/2004"), 1)));
		// The two-digit year 61 becomes 1961.
		assertEquals("1961", DateUtil.getFourDigitYear("61"));
	}

	@Test
	public void formatsDatesFromSeveralThreadsAtOnce() throws Exception {
		// An array so the anonymous threads can change it; updates synchronize on it because four
		// threads write.
		final int[] wrong = new int[1];
		Thread[] threads = new Thread[4];
		for (int t = 0; t < threads.length; t++) {
			// Year 2000+t, month t+1 and day 10+t give each thread a different date, so a value
			// leaking between threads shows as a mismatch.
			final java.sql.Date date = java.sql.Date.valueOf((2000 + t) + "-0" + (t + 1) + "-1" + t);
			final String expected = "0" + (t + 1) + "/1" + t + "/" + (2000 + t);
			threads[t] = new Thread() {
				public void run() {
					for (int i = 0; i < 2000; i++) {
						if (!expected.equals(DateConverter.convertDateToString(date))
								|| !expected.equals(DataHandler.getDefaultString(date))) {
							synchronized (wrong) {
								wrong[0]++;
							}
						}
					}
				}
			};
			threads[t].start();
		}
		for (int t = 0; t < threads.length; t++) {
			threads[t].join();
		}
		// Any mismatch from either helper fails the test.
		assertEquals(0, wrong[0]);
	}

	@Test
	public void checksDefaultFormatWhateverTheDay() {
		// Validation checks the day against the month's length and leap years, and rejects a month
		// over 12 or text with no month and day.
		assertTrue(DateUtil.isCorrectDefaultFormat("2/29/2004"));
		assertFalse(DateUtil.isCorrectDefaultFormat("2/30/2004"));
		assertFalse(DateUtil.isCorrectDefaultFormat("4/31/2004"));
		assertFalse(DateUtil.isCorrectDefaultFormat("2/29/2005"));
		assertFalse(DateUtil.isCorrectDefaultFormat("13/1/2004"));
		assertFalse(DateUtil.isCorrectDefaultFormat("2004"));
	}

	@Test
	public void recognisesEachDateStringFormat() {
		// getDateFormat names the layout it recognises and returns null for a written month.
		assertEquals("yyyy/mm/dd", ConvertDateString.getDateFormat("2003/10/11"));
		assertEquals("yyyy-mm-dd", ConvertDateString.getDateFormat("2003-10-11 12:00"));
		assertEquals("mm/dd/yyyy", ConvertDateString.getDateFormat("10/11/2003"));
		assertEquals("mm-dd-yyyy", ConvertDateString.getDateFormat("10-11-2003"));
		assertEquals("yyyymmdd", ConvertDateString.getDateFormat("20031011"));
		assertNull(ConvertDateString.getDateFormat("Oct 11 2003"));
		// A leading space is tolerated; a dotted layout or a single-digit month and day give null.
		assertEquals("2003-10-11", ConvertDateString.ConvertDateFormatSQLDate(" 2003-10-11").toString());
		assertEquals("2003-10-11", ConvertDateString.ConvertDateFormatSQLDate("10-11-2003", "mm-dd-yyyy").toString());
		assertEquals("2003-10-11", ConvertDateString.ConvertDateFormatSQLDate("20031011").toString());
		assertNull(ConvertDateString.ConvertDateFormatSQLDate("11.10.2003"));
		assertNull(ConvertDateString.ConvertDateFormatSQLDate("2003-1-5"));
	}

	@Test
	public void parsesToMidnightEveryTime() {
		// Two parses of the same text compare equal, and the time is midnight with no
		// milliseconds.
		GregorianCalendar first = ConvertDateString.ConvertDateFormat("10/11/2003", "mm/dd/yyyy");
		assertEquals(first, ConvertDateString.ConvertDateFormat("10/11/2003", "mm/dd/yyyy"));
		assertEquals(0, first.getTimeInMillis() % 1000);
		assertEquals(0, first.get(Calendar.HOUR_OF_DAY));
	}

	@Test
	public void convertsTimesAndDays() {
		// Minutes from midnight become 12-hour text: 785 is 13:05, so 1:05 pm, and 1445 is past a
		// full day of 1440 and wraps to 12:05 am.
		assertEquals("8:05 am", TimeConverter.getTimeFromMinutes(485));
		assertEquals("1:05 pm", TimeConverter.getTimeFromMinutes(785));
		assertEquals("12:05 am", TimeConverter.getTimeFromMinutes(1445));
		Calendar eight = Today.setMinutesFromMidnight(480);
		assertEquals(8, eight.get(Calendar.HOUR_OF_DAY));
		assertEquals(0, eight.get(Calendar.MINUTE));
		// Each digit names a day, 2 Monday and 7 Saturday, and the names come out in week order
		// rather than input order; null gives an empty string.
		assertEquals("Monday;Saturday", WeekDays.getWeekDays("72"));
		assertEquals("", WeekDays.getWeekDays(null));
		// Start times form 144 entries and month days carry ordinal labels, entry 21 being day 22.
		assertEquals(144, BeanUtil.getStartTimes().size());
		assertEquals("[12:05,0]", BeanUtil.getStartTimes().get(1).toString());
		assertEquals("[22,22nd]", BeanUtil.getMonthDays().get(21).toString());
	}
}
