/*
 * Formats a SQL statement and an exception into a block framed by DASH_LINE with CRLF line breaks.
 * The block holds either just the exception message or the full stack trace; main logs one sample.
 */
package com.valsalio.util.sql;

import com.valsalio.util.StringUtil;

import java.sql.Date;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * This class provides detail sql error messages.
 *
 */
public class SqlError {

    protected static Logger logger = Logger.getLogger(SqlError.class);

    /**
     * CRLF is used regardless of platform.
     */
    private static String LINE_SEPARATOR = "\r\n";
    private static String DASH_LINE = StringUtil.createFiller('-', 60);

    public static String getMessage(String sql, Throwable t) {
        StringBuilder builder = new StringBuilder();
        builder.append(DASH_LINE);
        builder.append(LINE_SEPARATOR).append("ERROR: ");
        builder.append(LINE_SEPARATOR).append("sql=").append(sql);
        // getMessage may return null, which appends the text "null".
        builder.append(LINE_SEPARATOR).append("message=").append(t.getMessage());
        builder.append(LINE_SEPARATOR).append(DASH_LINE);

        return builder.toString();
    }

    public static String getStackTraceMessage(String sql, Throwable t) {
        StringBuilder builder = new StringBuilder();
        builder.append(DASH_LINE);
        builder.append(LINE_SEPARATOR).append("ERROR: ");
        builder.append(LINE_SEPARATOR).append("sql=").append(sql);
        // Same layout as getMessage, but the message line holds the stack trace text from
        // StringUtil.
        builder.append(LINE_SEPARATOR).append("message=").append(StringUtil.stackTraceToString(t));
        builder.append(LINE_SEPARATOR).append(DASH_LINE);

        return builder.toString();
    }

    public static void main(String[] args) {
        String sql = "select * from something";

        logger.debug(getMessage(sql, new SQLException("error")));
        logger.debug( SqlDate.createOracleToDateFunction(new Date(System.currentTimeMillis())));
    }
}
