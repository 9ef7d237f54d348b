/*
 * Maps each digit 1 to 7 found in a string to a day name, Sunday first, joined by semicolons;
 * "315" gives "Sunday;Tuesday;Thursday", and repeats appear once.
 */
package com.valsalio.util;

public class WeekDays {
	public static String[] WEEK_DAYS = new String[] {
		"Sunday",
		"Monday",
		"Tuesday",
		"Wednesday",
		"Thursday",
		"Friday",
		"Saturday"
	};

	
	public static String getWeekDays(String dayNumbers) {
		if (dayNumbers == null) {
			return "";
		}

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < WEEK_DAYS.length; ++i) {
			if (dayNumbers.indexOf(String.valueOf(i + 1)) != -1) {
				if (sb.length() != 0) {
					sb.append(";");
				}
				sb.append(WEEK_DAYS[i]);
			}
		}
		
		return sb.toString();
	}
}
