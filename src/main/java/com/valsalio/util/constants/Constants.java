/*
 * Holds one shared formatter for dates written as month/day/four-digit year.
 */
package com.valsalio.util.constants;

import java.text.SimpleDateFormat;

public class Constants
{

    public static final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
}
