/*
 * Works out the weekday before a date, skipping Saturday and Sunday but not holidays, and returns
 * it as MM/dd/yyyy.
 */
package com.valsalio.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Business day date calculations.
 */
public class DateCalculator {

    /**
     * Gets the previous business day based on format, MM/dd/yyyy
     */
    private static String getPreviousBusinessDayString(Date date) {

     Calendar calendar = new GregorianCalendar();
     calendar.setTime(date);
        
        // Sunday steps back two days and Monday three, both landing on Friday. Other days step
        // back one, so Saturday gives Friday and Tuesday gives Monday.
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
          calendar.add(Calendar.DAY_OF_YEAR, -2);  
        } else if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
          calendar.add(Calendar.DAY_OF_YEAR, -3);
        } else {
          calendar.add(Calendar.DAY_OF_YEAR, -1);
        }
        
        // A new formatter is made on each call, so no formatter state is shared between calls.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        return formatter.format(calendar.getTime());        
    }  
}
