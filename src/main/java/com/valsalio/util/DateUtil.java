/*
 * Static date helpers that shift a date by whole days, check a month/day/year string against
 * calendar limits, and widen a two-digit year to four digits. The format check passes each parsed
 * number to a private helper that range-tests it and sets it on one cleared Calendar, so each
 * field is checked against limits left by the fields set before it.
 */
package com.valsalio.util;

import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;

public abstract class DateUtil 
{
  protected static Logger logger = Logger.getLogger(DateUtil.class);
  
public  static Date addDays(Date date, int daysToAdd)
  {   
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Calendar.DATE arithmetic rolls over into months and years, and a negative count moves
    // backward; for example, Jan 30 plus 3 gives Feb 2.
    calendar.add(Calendar.DATE, daysToAdd);
  
    return calendar.getTime();
  }

  public static boolean isCorrectDefaultFormat(String value)
  {
    boolean result = false;
    try
    {
        if(StringUtil.isNotEmpty(value))
        {
          // First and last slash split "12/5/2004" into month 12, day 5 and year 2004; with one
          // slash, or three, the middle substring call or parse throws, the catch logs it and
          // false is returned.
          int firstIndex = value.indexOf("/");
          int secondIndex = value.lastIndexOf("/");
          
          if(firstIndex > -1 && secondIndex > -1)
          {
            int month = Integer.parseInt(value.substring(0,firstIndex));
            int day = Integer.parseInt(value.substring(firstIndex+1,secondIndex));
            int year = Integer.parseInt(value.substring(secondIndex+1));
            
            Calendar calendar = Calendar.getInstance();
            // Clearing makes the day limit depend on the parsed year and month rather than the
            // current date. Year is set first and month second (0-based, hence month-1), so for
            // "2/30/2004" the day maximum is 29 and 30 fails.
            calendar.clear();
            result = isCalendarFieldInRange(calendar, year, Calendar.YEAR) && 
                     isCalendarFieldInRange(calendar, month-1, Calendar.MONTH) &&
                     isCalendarFieldInRange(calendar, day, Calendar.DATE);
          }

        }
    }
    catch(Exception exc)
    {
      logger.error(StringUtil.stackTraceToString(exc));
    }
    return result;
  }
  
  /**
   * Tests against the actual minimum and maximum for the fields already set, and stores the value
   * only on success; the && chain in the caller stops at the first failure.
   */
  private static boolean isCalendarFieldInRange(Calendar calendar,
                                         int value,int fieldType) 
  {
    boolean result = false;    
    result = (value >= calendar.getActualMinimum(fieldType) &&
      value <= calendar.getActualMaximum(fieldType));
    if(result)
    {
      calendar.set(fieldType,value);
    } 
    return result;
  }


    public static void main(String[] args) 
    {
      logger.debug(""+ isCorrectDefaultFormat("2004"));      
    } 
    
    public static String getFourDigitYear(String yearPart) throws Exception{
        String adjustedYear = null;
        if(yearPart==null || yearPart.length()!=2){
            throw new IllegalArgumentException("Exception in com.valsalio.util.DateUtil.getFourDigitYear(): Invalid Argument "+yearPart);
        }
        // Values above 60 go to the 1900s: "75" gives "1975", while "60" gives "2060" and "05"
        // gives "2005". A non-numeric two-character input throws NumberFormatException.
        if(new Integer(yearPart).intValue() > 60){
            adjustedYear = "19"+yearPart;
        }else{
            adjustedYear = "20"+yearPart;
        }
        return adjustedYear;
    }    
}
