package com.valsalio.util;

import org.apache.log4j.Logger;

public class TimeConverter {

    protected static Logger logger = Logger.getLogger(TimeConverter.class);

    /**
     * Public and not final, so callers can change the wrap used by getTimeFromMinutes.
     */
    public static int MINUTES_IN_24_HOURS = 1440; 


    /**
     *  Takes an integer that represents minutes passed from midnight and returns a string that represents a time
     *
     *  @param minutesFromMidnight The minutes passed since midnight
     *  @return The time that the minutes translate to including AM and PM.
     */
    public static String getTimeFromMinutes(int minutesFromMidnight) {
    	// Mod minutes by MINUTES_IN_24_HOURS to ensure minutes don't 
    	// exceed MINUTES_IN_24_HOURS
    	minutesFromMidnight = minutesFromMidnight%MINUTES_IN_24_HOURS;
    	// If minutesFromMidnight < 12 hours (720 minutes) then time is AM 
    	String amPmMarker = (minutesFromMidnight < 720) ? "am":"pm";
    	// Mod by 12 so that hour will always be a value between 0 and 11
    	int hours = (minutesFromMidnight/60)%12;
    	// Override 0 with 12 since hours never return 12 
    	if (hours == 0) hours = 12;
    	// Input is expected to be zero or more. Java's % keeps the sign, so negative minutes are
    	// not wrapped into the day.
    	String minutes = String.valueOf(minutesFromMidnight%60);
    	
    	// coerce ones value minutes to be 2 digits, i.e. (485 minutes)8:05 vs 8:5
    	if (minutes.length() == 1) {
    		minutes = "0"+minutes;	
    	}
    	
    	// For example, 785 gives "1:05 pm", and 1445 wraps to 5 and gives "12:05 am".
    	return hours + ":" + minutes + " " + amPmMarker;
    }

	public static void main(String[] args) {
		// test cases
		logger.debug(getTimeFromMinutes(0));
		logger.debug(getTimeFromMinutes(5));
		logger.debug(getTimeFromMinutes(65));
		logger.debug(getTimeFromMinutes(720));
		// Wraps to 0 and prints the same "12:00 am" as midnight.
		logger.debug(getTimeFromMinutes(1440));
		logger.debug(getTimeFromMinutes(725));
		logger.debug(getTimeFromMinutes(785));
		logger.debug(getTimeFromMinutes(1445));
		logger.debug(getTimeFromMinutes(715));
	}
}
