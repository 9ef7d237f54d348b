/*
 * Turns JDBC column reads and text values into typed Java objects. getObject reads a column and,
 * on failure, hands off to a retry loop that pauses between attempts. convertToObject picks a Java
 * type from a java.sql.Types code and passes date, time and timestamp text on to
 * convertDateToObject, which parses it with one of the three pattern constants. decipherSqlTypes
 * gives a lookup from type names to type codes, and correctObject narrows Timestamp and Time
 * values to java.sql.Date. No method keeps state between calls, so the instance methods can run on
 * any shared instance.
 */
package com.valsalio.util.sql;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class Db2Object {

    private static Logger logger = Logger.getLogger(Db2Object.class);

    /**
     * A dash separates the date from the time, and dots separate the parts of the time. The
     * pattern is 19 characters long, and convertDateToObject also uses that length as the cut-off
     * for timestamp text.
     */
    public static final String TIMESTAMP_FORMAT = "yyyy-MM-dd-HH.mm.ss";

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static final String TIME_FORMAT = "HH.mm.ss";

    /**
     * This method repeats ResultSet.getObject call if it previously failed.
     */

    public static Object getObject(ResultSet rs, String columnName)
    throws SQLException {
        // Any exception from the first read, not only SQLException, sends control to the retry
        // loop, which then allows up to 11 more reads.
        Object object = null;
        try {
            object = rs.getObject(columnName);
        } catch (Exception e) {
            //try again:
            object = repeatGetObject(rs, columnName, 10);
        }
        return object;
    }

    private static Object repeatGetObject(ResultSet rs,
                                          String columnName,
                                          int repeatCount) throws SQLException {
        // Counts failed reads. With repeatCount 10, the 11th failure pushes counter to 11 and its
        // exception is rethrown, so at most 11 reads and 10 five-second pauses (about 50 seconds)
        // happen before giving up.
        int counter = 0;
        Object object = null;

        while (true) {
            try {
                object = rs.getObject(columnName);
                break;
            } catch (SQLException e) {
                counter++;
                if (counter > repeatCount) {
                  throw e;
                }
                try {
                    // The pause blocks the calling thread, so the caller waits for the whole retry
                    // span.
                    Thread.currentThread().sleep(5000);

                } catch (InterruptedException ie) {}
            }
        }

        return object;
    }

    /**
     * Null or blank input gives null. Double and decimal parsing tolerate surrounding spaces, but
     * Integer and Long parsing does not, and bad numbers throw NumberFormatException. BIT is true only for
     * "true" in any letter case. Unlisted types such as BINARY or BLOB become the string's bytes
     * in the platform default charset.
     */
    public Object convertToObject(String string, int sqlType) throws ParseException {

        if (string == null || string.trim().length() == 0) {
            return null;
        }

        Object object = null;
        if ((sqlType == Types.CHAR) || (sqlType == Types.VARCHAR)
                ||(sqlType == Types.LONGVARCHAR)) {
            // Text types keep the input exactly, spaces included; only the blank check above
            // trims.
            object = string;
        } else if ((sqlType == Types.DECIMAL)
                || (sqlType == Types.NUMERIC)) {
            object = new BigDecimal(string.trim());
        } else if ((sqlType == Types.DATE) || (sqlType == Types.TIMESTAMP) ||
                (sqlType == Types.TIME)) {
            object = convertDateToObject(string, sqlType);
        }
        else if ((sqlType == Types.INTEGER) || (sqlType == Types.SMALLINT) ||
                (sqlType == Types.TINYINT)) {
            object = new Integer(Integer.parseInt(string));
        } else if (sqlType == Types.BIGINT) {
            object = new Long(Long.parseLong(string));
        } else if (sqlType == Types.REAL) {
            object = new Float(Float.parseFloat(string));
        } else if ((sqlType == Types.DOUBLE) || (sqlType == Types.FLOAT)) {
            object = new Double(Double.parseDouble(string));
        } else if (sqlType == Types.BIT) {
            object = new Boolean(string);
        } else {
            object = string.getBytes();
        }
        return object;
    }

    public Object convertDateToObject(String string, int sqlType) throws ParseException {

        Date sqlDate = null;

        //a value made up only of zeros stands for no date - ignore it:
        if (string.replace('0',' ').trim().length() == 0) {
            return sqlDate;
        }

        String dateString = string.trim();

        String format;
        if (sqlType == Types.DATE) {
            format = DATE_FORMAT;
        } else if (sqlType == Types.TIMESTAMP) {
            // Timestamp text longer than the pattern is cut to its first 19 characters, so
            // "2000-07-31-10.30.15.610208" parses as "2000-07-31-10.30.15" and the fractional
            // seconds are dropped.
            dateString = (string.length() > TIMESTAMP_FORMAT.length()) ? string.substring(0, TIMESTAMP_FORMAT.length()):string;
            format = TIMESTAMP_FORMAT;

        } else {
            format = TIME_FORMAT;
        }
        // Each call creates a new formatter with the default time zone and lenient parsing, so a
        // TIME value lands on the epoch day at that time of day.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(format);

        // Throws ParseException when the start of the text does not fit the pattern.
        java.util.Date date = dateFormatter.parse(dateString);

        Object object;

        if (sqlType == Types.DATE) {
            object = new Date(date.getTime());
        } else if (sqlType == Types.TIMESTAMP) {
            object = new Timestamp(date.getTime());
        } else {
            object = new Time(date.getTime());
        }
        return object;
    }

    /**
     * Builds a fresh TreeMap on each call, so keys iterate in name order. Each upper-case type
     * name maps to its java.sql.Types code boxed as Integer, for example "VARCHAR" to
     * Types.VARCHAR, and callers may modify the returned map freely.
     */
    public static Map decipherSqlTypes() {

        Map typesMap = new TreeMap();

        typesMap.put("ARRAY", new Integer(Types.ARRAY));
        typesMap.put("BIGINT", new Integer(Types.BIGINT));
        typesMap.put("BINARY", new Integer(Types.BINARY));
        typesMap.put("BIT", new Integer(Types.BIT));
        typesMap.put("BLOB", new Integer(Types.BLOB));
        typesMap.put("CHAR", new Integer(Types.CHAR));
        typesMap.put("CLOB", new Integer(Types.CLOB));
        typesMap.put("DATE", new Integer(Types.DATE));
        typesMap.put("DECIMAL", new Integer(Types.DECIMAL));
        typesMap.put("DISTINCT", new Integer(Types.DISTINCT));
        typesMap.put("DOUBLE", new Integer(Types.DOUBLE));
        typesMap.put("FLOAT", new Integer(Types.FLOAT));
        typesMap.put("INTEGER", new Integer(Types.INTEGER));
        typesMap.put("JAVA_OBJECT", new Integer(Types.JAVA_OBJECT));
        typesMap.put("LONGVARBINARY",     new Integer(Types.LONGVARBINARY));
        typesMap.put("LONGVARCHAR",   new Integer(Types.LONGVARCHAR));
        typesMap.put("NULL",      new Integer(Types.NULL));
        typesMap.put("NUMERIC",      new Integer(Types.NUMERIC));
        typesMap.put("OTHER",      new Integer(Types.OTHER));
        typesMap.put("REAL",      new Integer(Types.REAL));
        typesMap.put("REF",      new Integer(Types.REF));
        typesMap.put("SMALLINT",      new Integer(Types.SMALLINT));
        typesMap.put("STRUCT",      new Integer(Types.STRUCT));
        typesMap.put("TIME",      new Integer(Types.TIME));
        typesMap.put("TIMESTAMP",      new Integer(Types.TIMESTAMP));
        typesMap.put("TINYINT",      new Integer(Types.TINYINT));
        typesMap.put("VARBINARY",      new Integer(Types.VARBINARY));
        typesMap.put("VARCHAR",      new Integer(Types.VARCHAR));

        return typesMap;
    }

/** converts Timestamp and Time values to java.sql.Date **/
    public static Object correctObject(Object object) {
        if (object == null) {
            return null;
        }

        if (object instanceof Timestamp) {
            object = (object == null)? null: new Date(((Timestamp) object).getTime());
        }
        if (object instanceof Time) {
            object = (object == null)? null: new Date(((Time) object).getTime());
        }

        return object;
    }

    /**
     * Logs the type map and two sample conversions. The parseDouble call shows surrounding spaces
     * being ignored (2000.0), and the timestamp sample shows the cut to 19 characters.
     */
    public static void main(String[] args) throws ParseException {
        logger.debug(Db2Object.decipherSqlTypes());
        Db2Object mapper = new Db2Object();

        logger.debug("^^^=" + Double.parseDouble("    2000 "));
        logger.debug("\n\ndate=" +
                             mapper.convertToObject("2000-07-31-10.30.15.610208", Types.TIMESTAMP));

    }
}
