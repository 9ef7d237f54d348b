/*
 * Builds lists of ValueBean entries for pick lists: 144 clock times in five-minute steps, and the
 * 31 days of a month paired with ordinal labels.
 */
package com.valsalio.util;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Utility to handle various bean operations. Good candidate for ValueList bean
 * generation logics.
 */
public class BeanUtil {

	protected static Logger logger = Logger.getLogger(BeanUtil.class);

	/**
	 * Returns list of start times for every 5 minutes of a 12 hour clock.
	 */
	public static ArrayList getStartTimes() {
		ArrayList timeBeans = new ArrayList();
		int hours = 0;
		int min_from_start = 0;
		String minutesPrefix;
		for (int i = 0; i < 12; i++) {
			for (int minutes = 0; minutes < 60; minutes = minutes + 5) {
				// Hour 0 is shown as 12, so the list runs 12:00 to 12:55, then 1:00 to 11:55.
				hours = (i == 0) ? 12 : i; 
				// Only minutes 0 and 5 are one digit, so they become "00" and "05"; 10 and above
				// need no zero.
				minutesPrefix = (minutes == 0 || minutes == 5) ? "0" : "";
				String startTime = 
					new StringBuffer().append(hours).append(":").append(minutesPrefix).append(minutes).toString();
				ValueBean timeBean = new ValueBean(startTime, "0");
				timeBeans.add(timeBean);
			}
		}
		return timeBeans;
	}
	
	public static ArrayList getMonthDays() {
		ArrayList dayBeans = new ArrayList();
		for(int i = 0; i < 31; i++) {
			int day = i + 1;
			// Day 1 gives ("1", "1st") and day 22 gives ("22", "22nd").
			ValueBean dayBean = new ValueBean(String.valueOf(day), day + getSuffix(day));
			dayBeans.add(dayBean);
		}
		return dayBeans;
	}
	
	/**
	 * Days 11, 12 and 13 fall to the default and get "th".
	 */
	private static String getSuffix(int day) {
		switch(day) {
			case(1):
			case(21):
			case(31):
				return "st";
			case(2):
			case(22):
				return "nd";
			case(3):
			case(23):
				return "rd";
			default:
				return "th";
		}
	}

	public static void main(String[] args) {
		logger.debug(getStartTimes());
	}
}
