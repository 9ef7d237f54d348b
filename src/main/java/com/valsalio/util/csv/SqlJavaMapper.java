package com.valsalio.util.csv;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * Class Description: This class takes a string and coverts to an object.
 *
 */
public class SqlJavaMapper {

    /** The logger for this class. */
    protected static Logger logger = Logger.getLogger(SqlJavaMapper.class);

    private String dateFormatPattern;

    public SqlJavaMapper() {
        this.dateFormatPattern = "MM/dd/yyyy";
    }

    public SqlJavaMapper(String pattern) {
        this.dateFormatPattern = pattern;
    }

    /**
     * This converts the string into an object.
     *
     * @param string
     * @param sqlType
     * @throws ParseException
     * @see <code>Date</code>
     * @see <code>SimpleDateFormat</code>
     */
    public Object convertDateToObject(String string, int sqlType)
            throws ParseException {
        // A value made only of zeros and spaces, such as "00000000", means no date and gives null.
        // A null string throws NullPointerException.
        if (string.replace('0', ' ').trim().length() == 0) {
            return null;
        }
        Object object = null;
        SimpleDateFormat dateFormatter = null;
        Date date = null;
        // A new formatter is made per call because SimpleDateFormat keeps state and is not
        // thread-safe. It is lenient by default, so a month of 13 rolls over into the next year.
        dateFormatter = new SimpleDateFormat(this.dateFormatPattern);
        date = dateFormatter.parse(string);
        if (sqlType == Types.DATE) {
            object = new java.sql.Date(date.getTime());
        } else if (sqlType == Types.TIMESTAMP) {
            object = new Timestamp(date.getTime());
        } else { // Types.TIME
            // Every type other than DATE and TIMESTAMP becomes a Time.
            object = new Time(date.getTime());
        }
        return object;
    }

    /**
     * This converts the string into an object
     *
     * @param string The string to be passed in to a method converter.
     * @param sqlType This is used together with the string value passed in.
     * @throws ParseException This occurs if it can't be parsed. This error is thrown.
     */
    public Object convertToObject(String string, int sqlType)
            throws ParseException {
        // Blank input gives null for every type. Other input is not trimmed, so " 12" fails for
        // INTEGER or NUMERIC with NumberFormatException.
        if ((string == null) || (string.trim().length() == 0)) {
            return null;
        }
        Object object = null;
        if ((sqlType == Types.CHAR) || (sqlType == Types.VARCHAR)
                || (sqlType == Types.LONGVARCHAR)) {
            object = string;
        } else if ((sqlType == Types.NUMERIC) || (sqlType == Types.DECIMAL)) {
            object = new BigDecimal(string);
        } else if ((sqlType == Types.DATE) || (sqlType == Types.TIMESTAMP)
                || (sqlType == Types.TIME)) {
            object = convertDateToObject(string, sqlType);
        } else if ((sqlType == Types.INTEGER) || (sqlType == Types.SMALLINT)
                || (sqlType == Types.TINYINT)) {
            object = new Integer(Integer.parseInt(string));
        } else if (sqlType == Types.BIGINT) {
            object = new Long(Long.parseLong(string));
        } else if (sqlType == Types.REAL) {
            object = new Float(Float.parseFloat(string));
        } else if ((sqlType == Types.DOUBLE) || (sqlType == Types.FLOAT)) {
            object = new Double(Double.parseDouble(string));
        } else if (sqlType == Types.BIT) {
            // Only "true", ignoring case, gives true, so "1" gives false.
            object = new Boolean(string);
        } else {
            // Unlisted types get the raw bytes in the platform default charset.
            object = string.getBytes();
        }
        return object;
    }

    /**
     * Maps the SQL type names to their <code>Types</code> values.
     *
     * @return Map The type names sorted by name.
     * @see <code>Types</code>
     */
    public static Map decipherSqlTypes() {
        // A new map is built on each call, keyed by type name in alphabetical order.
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
        typesMap.put("LONGVARBINARY", new Integer(Types.LONGVARBINARY));
        typesMap.put("LONGVARCHAR", new Integer(Types.LONGVARCHAR));
        typesMap.put("NULL", new Integer(Types.NULL));
        typesMap.put("NUMERIC", new Integer(Types.NUMERIC));
        typesMap.put("OTHER", new Integer(Types.OTHER));
        typesMap.put("REAL", new Integer(Types.REAL));
        typesMap.put("REF", new Integer(Types.REF));
        typesMap.put("SMALLINT", new Integer(Types.SMALLINT));
        typesMap.put("STRUCT", new Integer(Types.STRUCT));
        typesMap.put("TIME", new Integer(Types.TIME));
        typesMap.put("TIMESTAMP", new Integer(Types.TIMESTAMP));
        typesMap.put("TINYINT", new Integer(Types.TINYINT));
        typesMap.put("VARBINARY", new Integer(Types.VARBINARY));
        typesMap.put("VARCHAR", new Integer(Types.VARCHAR));
        return typesMap;
    }

    /**
     * Used for local testing.
     *
     * @param args <code>Stings </code>
     */
    public static void main(String[] args) {
        logger.debug(decipherSqlTypes());
        new SqlJavaMapper();
        logger.debug("^^^=" + Double.parseDouble("2.0E5"));
    }

    /**
     * The new pattern applies to later conversions. The default pattern is MM/dd/yyyy.
     */
    public void setDateFormatPattern(String pattern) {
        this.dateFormatPattern = pattern;
    }
}
