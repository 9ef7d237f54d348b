/*
 * Gives ResourceBundle, under the key "holidays", the ICU holiday rules for the en_CA locale.
 */
package com.valsalio.util.holiday;

import java.util.Calendar;
import java.util.ListResourceBundle;

import com.ibm.icu.util.EasterHoliday;
import com.ibm.icu.util.SimpleHoliday;

/**
 * The Canadian holidays used by BizDate. Each rule gives a date in any year.
 */
public class HolidayBundle_en_CA extends ListResourceBundle
{
    /**
     * A negative weekday means the one on or before the date, so Victoria Day is the Monday from
     * May 18 to 24; a positive one means on or after, e.g. Thanksgiving falls October 8 to 14.
     */
    private static final com.ibm.icu.util.Holiday[] holidays = {
        new SimpleHoliday(Calendar.JANUARY, 1, "New Year's Day"),
        EasterHoliday.GOOD_FRIDAY,
        new SimpleHoliday(Calendar.MAY, 24, -Calendar.MONDAY, "Victoria Day"),
        new SimpleHoliday(Calendar.JULY, 1, "Canada Day"),
        new SimpleHoliday(Calendar.SEPTEMBER, 1, Calendar.MONDAY, "Labour Day"),
        new SimpleHoliday(Calendar.OCTOBER, 8, Calendar.MONDAY, "Thanksgiving"),
        new SimpleHoliday(Calendar.DECEMBER, 25, "Christmas"),
        new SimpleHoliday(Calendar.DECEMBER, 26, "Boxing Day"),
    };

    protected Object[][] getContents()
    {
        return new Object[][] { { "holidays", holidays } };
    }
}
