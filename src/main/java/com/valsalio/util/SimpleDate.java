package com.valsalio.util;

import java.util.Calendar;
import java.util.Date;

/**
 * A calendar day: the given date at midnight. Equal by year, month and day.
 */
public class SimpleDate {

	private Calendar calendar = Calendar.getInstance();

	public SimpleDate(Date date) {
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/** The day before. */
	public SimpleDate getPrevious() {
		return add(-1);
	}

	/** The day after. */
	public SimpleDate getNext() {
		return add(1);
	}

	private SimpleDate add(int days) {
		Calendar cal = getCalendar();
		cal.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDate(cal.getTime());
	}

	/** A new Date on every call, so a caller may change it. */
	public Date getDate() {
		return calendar.getTime();
	}

	public Calendar getCalendar() {
		return (Calendar) calendar.clone();
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof SimpleDate)) {
			return false;
		}
		Calendar other = ((SimpleDate) obj).calendar;
		return calendar.get(Calendar.YEAR) == other.get(Calendar.YEAR)
				&& calendar.get(Calendar.MONTH) == other.get(Calendar.MONTH)
				&& calendar.get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH);
	}

	public int hashCode() {
		return (calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)) * 31
				+ calendar.get(Calendar.DAY_OF_MONTH);
	}
}
