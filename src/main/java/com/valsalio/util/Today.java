package com.valsalio.util;

import java.util.Calendar;

import org.apache.log4j.Logger;

/**
 * Holds only static members.
 */
public abstract class Today {
	protected static Logger logger = Logger.getLogger(Today.class);

	/**
	 * Get a Calendar object for today with a time set from a minutes from midnight parameter. Therefore if you pass
	 * in 480, the Calendar will be set to today at 8:00 am (480 minutes is 8 hours after midnight)
	 * @param minutesFromMidnight the number of minutes that defines a point in time; seconds are set to 0
	 * @return A Calendar object for today with a time set to the point found by adding minutesFromMidnight to midnight 
	 */
	public static Calendar setMinutesFromMidnight( int minutesFromMidnight ) {			
		// Get calendar instance for today
		Calendar now = Calendar.getInstance();
		
		// convert minutes to hours
		int hours = minutesFromMidnight / 60;
		// Calendar is lenient by default, so hours of 24 or more roll into later days; 1500
		// becomes 1:00 am tomorrow.
		int minutes = minutesFromMidnight % 60;
		
		now.set( Calendar.HOUR_OF_DAY, hours );
		now.set( Calendar.MINUTE, minutes );
		// Only seconds are cleared; milliseconds keep their current value.
		now.set( Calendar.SECOND, 0 );

		return now;
	}

	public static void main(String[] args) {
		// 953 minutes is 15 hours 53 minutes, so this prints today at 15:53.
		logger.debug( setMinutesFromMidnight( 953 ).getTime() );
	}
}
