package com.valsalio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

import com.ibm.icu.util.Holiday;

public class BizDateTest {

	static Date day(String mmddyyyy) {
		return DateConverter.parseTime("MM/dd/yyyy HH:mm", mmddyyyy.indexOf(':') > 0 ? mmddyyyy : mmddyyyy + " 00:00");
	}

	@Test
	public void countsBusinessDaysAcrossUsAndCanadianHolidays() {
		BizDate us = new BizDate(BizDate.US);
		BizDate can = new BizDate(BizDate.CAN);
		// Thanksgiving Thursday 11/23 in the US only; a Locale equal to Locale.US is the US.
		assertEquals(4, new BizDate(new Locale("en", "US")).getTotalBizDays(day("11/20/2006"), day("11/24/2006")));
		assertEquals(5, new BizDate(Locale.CANADA).getTotalBizDays(day("11/20/2006"), day("11/24/2006")));
		// Christmas on a Monday, the start day taken at 10:00; Boxing Day in Canada too.
		assertEquals(4, us.getTotalBizDays(day("12/25/2006 10:00"), day("12/29/2006")));
		assertEquals(3, can.getTotalBizDays(day("12/25/2006"), day("12/29/2006")));
		// Christmas on Saturday, Boxing Day on Sunday: the US takes Friday off, Canada Monday and Tuesday.
		// New Year's Day 2011 on Saturday: the US observes Friday 12/31, Canada Monday 1/3.
		assertEquals(8, us.getTotalBizDays(day("12/20/2010"), day("12/31/2010")));
		assertEquals(4, us.getTotalBizDays(day("12/27/2010"), day("12/31/2010")));
		assertEquals(12, can.getTotalBizDays(day("12/20/2010"), day("01/07/2011")));
		// Canadian Thanksgiving, second Monday of October: Friday, Tuesday, Wednesday less one.
		assertEquals(2, can.getTotalBizDaysExclusive(day("10/06/2006"), day("10/11/2006")));
		// An excluded end on a Saturday was never counted: Monday to Saturday is five days.
		assertEquals(5, us.getTotalBizDaysExclusive(day("11/13/2006"), day("11/18/2006")));
		// Over more than a year the holidays of the later year count too: 07/04/2007 is off.
		assertEquals(3, us.getTotalBizDays(day("01/03/2006"), day("07/06/2007"))
				- us.getTotalBizDays(day("01/03/2006"), day("07/02/2007")));
		assertEquals(0, us.getTotalBizDays(day("12/29/2006"), day("12/28/2006")));
	}

	@Test
	public void combinesCountriesAsEitherOrBoth() {
		assertEquals(4, new BizDate(BizDate.US_OR_CAN).getTotalBizDays(day("11/20/2006"), day("11/24/2006")));
		assertEquals(5, new BizDate(BizDate.US_AND_CAN).getTotalBizDays(day("11/20/2006"), day("11/24/2006")));
		assertEquals(3, new BizDate(BizDate.US_OR_CAN).getTotalBizDays(day("12/25/2006"), day("12/29/2006")));
		assertEquals(4, new BizDate(BizDate.US_AND_CAN).getTotalBizDays(day("12/25/2006"), day("12/29/2006")));
	}

	@Test
	public void findsLastBusinessDatesBeforeAHolidayWeekend() {
		BizDate us = new BizDate(BizDate.US);
		// Labor Day Monday 09/04/2006 follows the weekend.
		assertEquals(day("09/01/2006"), us.getLastBizDate(day("09/04/2006"), true));
		assertEquals(day("09/01/2006"), us.getLastBizDate(day("09/05/2006"), false));
		assertEquals(Arrays.asList(new Date[] { day("09/01/2006"), day("08/31/2006") }),
				us.getLastBizDates(day("09/05/2006 15:00"), false, 2));
		assertTrue(us.isWeekend(new SimpleDate(day("09/02/2006"))));
		assertTrue(us.isHoliday(new SimpleDate(day("09/04/2006")), BizDate.US));
		// Twenty dates back from 09/25 walk past Labor Day, three weeks back.
		List dates = us.getLastBizDates(day("09/25/2006"), true, 20);
		assertEquals(20, dates.size());
		assertFalse(dates.contains(day("09/04/2006")));
		// The holidays held from an earlier call answer neither another year nor another country.
		assertTrue(us.isHoliday(new SimpleDate(day("07/04/2007")), BizDate.US));
		assertTrue(us.isHoliday(new SimpleDate(day("10/09/2006")), BizDate.CAN));
	}

	@Test
	public void everyHolidayRuleGivesADateInAnyYear() {
		Holiday[] holidays = com.valsalio.util.holiday.Holiday.getHolidays(Locale.CANADA);
		assertEquals(8, holidays.length);
		assertEquals(8, com.valsalio.util.holiday.Holiday.getHolidays(Locale.US).length);
		for (int i = 0; i < holidays.length; i++) {
			assertTrue(holidays[i].firstAfter(day("01/01/2099")).after(day("12/31/2098")));
		}
	}
}
