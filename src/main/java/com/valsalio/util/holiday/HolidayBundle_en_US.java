/*
 * Gives ResourceBundle, under the key "holidays", the ICU holiday rules for the en_US locale.
 */
package com.valsalio.util.holiday;

import java.util.Calendar;
import java.util.ListResourceBundle;

import com.ibm.icu.util.SimpleHoliday;

/**
 * The US holidays used by BizDate. Each rule gives a date in any year.
 */
public class HolidayBundle_en_US extends ListResourceBundle
{
    /**
     * A positive weekday means the one on or after the date, so Thanksgiving is the Thursday from
     * November 22 to 28; Memorial Day's negative weekday gives the last Monday of May.
     */
    private static final com.ibm.icu.util.Holiday[] holidays = {
        new SimpleHoliday(Calendar.JANUARY, 1, "New Year's Day"),
        new SimpleHoliday(Calendar.JANUARY, 15, Calendar.MONDAY, "Martin Luther King Day"),
        new SimpleHoliday(Calendar.FEBRUARY, 15, Calendar.MONDAY, "Presidents' Day"),
        new SimpleHoliday(Calendar.MAY, 31, -Calendar.MONDAY, "Memorial Day"),
        new SimpleHoliday(Calendar.JULY, 4, "Independence Day"),
        new SimpleHoliday(Calendar.SEPTEMBER, 1, Calendar.MONDAY, "Labor Day"),
        new SimpleHoliday(Calendar.NOVEMBER, 22, Calendar.THURSDAY, "Thanksgiving"),
        new SimpleHoliday(Calendar.DECEMBER, 25, "Christmas"),
    };

    protected Object[][] getContents()
    {
        return new Object[][] { { "holidays", holidays } };
    }
}
