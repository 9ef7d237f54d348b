package com.valsalio.util.sql.preparedstatement;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Formats dates and calendars quoted in the date format when one is set; everything else is
 * formatted by SqlFormatter.
 */
public class DefaultSqlFormatter extends SqlFormatter {

    public DefaultSqlFormatter() {
        super();
    }

    public DefaultSqlFormatter(String dateFormat) {
        super(dateFormat);
    }

    public String format(Object object) throws SQLException {
        if (dateFormat != null) {
            if (object instanceof Calendar) {
                object = ((Calendar) object).getTime();
            }
            if (object instanceof Date) {
                return "'" + new SimpleDateFormat(dateFormat).format((Date) object) + "'";
            }
        }
        return super.format(object);
    }
}
