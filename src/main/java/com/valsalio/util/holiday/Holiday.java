/*
 * Supplies ICU holidays per locale: getHolidays reads the "holidays" entry of a US bundle for
 * Locale.US or of a Canadian bundle for any other locale.
 */
package com.valsalio.util.holiday;

import com.ibm.icu.util.DateRule;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Holiday extends com.ibm.icu.util.Holiday
{
    public Holiday (String name, DateRule rule) 
    {
        super(name, rule);
    }
    
    public static com.ibm.icu.util.Holiday[] getHolidays(Locale locale)
    {
        // Stays an empty array when the bundle has no "holidays" entry.
        com.ibm.icu.util.Holiday[] result = new com.ibm.icu.util.Holiday[0];
	
		try {
	    	ResourceBundle bundle;
	    	// Locale.equals also compares the variant, so a US locale with a variant gets the
	    	// Canadian bundle.
	    	if (locale.equals(Locale.US)) {
		    	bundle = new HolidayBundle_en_US();
		    }
		    else {
		        // Default is Canada
		    	bundle = new HolidayBundle_en_CA();
		    }
			result = (com.ibm.icu.util.Holiday[]) bundle
											.getObject("holidays");
	    }
		catch (MissingResourceException ignore) {
		}

	return result;
    }
}
