/*
 * Converts between display strings and typed column values. getDbValue and getDbValueAsStr hand
 * the work to a handler method, named by the DbColumn, on a new instance of a named class.
 * convertToObject parses a string into a chosen wrapper, SQL date or BigDecimal type. The
 * getDefaultString overloads turn values back into strings, and getDefaultString(Object) picks one
 * of them by runtime type.
 */
package com.valsalio.util;

import com.valsalio.util.reflect.ClassUtil;
import com.valsalio.util.sql.DbColumn;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;

/**
 * Conversions between display strings and typed column values. The formatters are static and
 * shared by all callers, so the methods that use them are synchronized.
 */
public class DataHandler
{
    /** Class used for logging */
    public static Logger logger = Logger.getLogger(DataHandler.class);

    /** Date formatter for MM/dd/yyyy values */
    protected static SimpleDateFormat defaultSdf = new SimpleDateFormat("MM/dd/yyyy");

    /**
     * Keeps the 24-hour time with seconds and is used only by getFullTimestamp.
     */
    protected static SimpleDateFormat timeSdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    /** Currency formatter used by getCurrencyFormat() */
    protected static NumberFormat currencyNf = new DecimalFormat("###,###,##0.00");

    /**
     * Always writes three decimals, so 2.5 becomes "2.500"; used by getDefaultDouble.
     */
    protected static NumberFormat defaultDoubleNf = new DecimalFormat("##0.000");

    /**
     * Has no grouping, up to seven fraction digits and no trailing zeros: 1234.5 gives "1234.5",
     * and with no required integer digit 0.25 gives ".25".
     */
    protected static NumberFormat decimalNf = new DecimalFormat("###############.#######");

    /**
     * Invokes the column's handler method on a new instance of handlerClass,
     * passing the String value and the column, and returns its result.
     */
    public static Object getDbValue(String value, String handlerClass, DbColumn column) throws Exception
    {
        Object result = null;

        try
        {
            Object[] methodParams =
            { value, column };
            Class[] paramTypes =
            { String.class, DbColumn.class };

            // The class is instantiated through its no-argument constructor on every call. The
            // method name comes from the column, and the parameter types named are String and
            // DbColumn.
            result = ClassUtil.invokeMethodWithErrHndl(Class.forName(handlerClass).newInstance(), column
                    .getHandlerMethodName(), methodParams, paramTypes);
        } catch (Exception exc)
        {
            // Logs the trace and the column details, then rethrows the same exception so the
            // caller still sees the failure.
            logger.error(StringUtil.stackTraceToString(exc));
            logger.error("column - " + column.getSqlName());
            logger.error("methodName - " + column.getHandlerMethodName());
            throw exc;
        }

        return result;
    }

    /***************************************************************************
     * Invokes the column's handler method on a new instance of handlerClass,
     * passing the value, and returns its String result.
     */
    public static String getDbValueAsStr(Object value, String handlerClass, DbColumn column) throws Exception
    {
        String result = null;

        try
        {
            Object[] methodParams =
            { value };
            // The declared column type is passed, not the runtime class of value, so the handler
            // method must take that type.
            Class[] paramTypes =
            { column.getType() };

            // A handler that returns something other than a String throws ClassCastException here,
            // which is logged and rethrown below.
            result = (String) ClassUtil.invokeMethodWithErrHndl(Class.forName(handlerClass).newInstance(), column
                    .getHandlerMethodName(), methodParams, paramTypes);
        } catch (Exception exc)
        {
            logger.error(StringUtil.stackTraceToString(exc));
            logger.error("column - " + column.getSqlName());
            logger.error("methodName - " + column.getHandlerMethodName());
            throw exc;
        }

        return result;
    }

    public static synchronized Object convertToObject(String string, Class classType) throws Exception
    {
        // An input for which StringUtil.isEmpty holds gives null whatever the type. A type not
        // listed below also gives null.
        if (StringUtil.isEmpty(string))
            return null;

        Object object = null;

        try
        {
            if (String.class == classType)
            {
                object = string;
            } else if (Integer.class == classType)
            {
                object = new Integer(string);
            } else if (Byte.class == classType)
            {
                object = new Byte(string);
            } else if (Long.class == classType)
            {
                object = new Long(string);
            } else if (Double.class == classType)
            {
                // Parses through decimalNf, which stops at the first character it cannot read, so
                // "12.5abc" gives 12.5. Text with no leading number throws ParseException.
                object = new Double(decimalNf.parse(string).doubleValue());
            } else if (Float.class == classType)
            {
                // Parses as a double and then narrows it to a float.
                object = new Float(decimalNf.parse(string).doubleValue());
            } else if (Boolean.class == classType)
            {
                // Gives true only for "true" in any letter case; any other text gives false.
                object = new Boolean(string);
            } else if (Date.class == classType)
            {

                // Date here is java.sql.Date. The formatter is lenient by default, so "13/01/2020"
                // rolls over to January 2021.
                object = new Date(defaultSdf.parse(string).getTime());
            } else if (Timestamp.class == classType)
            {

                // Uses the date-only pattern and ignores trailing text, so "01/02/2020 10:30"
                // gives midnight on January 2.
                object = new Timestamp(defaultSdf.parse(string).getTime());
            } else if (BigDecimal.class == classType)
            {
                object = new BigDecimal(string);
            }
        } catch (Exception exc)
        {
            // Logs the input and the target type, then rethrows, for example a
            // NumberFormatException or ParseException.
            logger.error("convertToObject string - " + string + " classType - " + classType);
            throw exc;
        }

        return object;
    }

    /**
     * Returns the value unchanged, so null stays null.
     */
    public static String getDefaultString(String value)
    {
        return value;
    }

    public static synchronized String getDefaultString(Date value)
    {
        if (value == null)
        {
            return "";
        }
        return defaultSdf.format(value);
    }

    /**
     * Drops the time of day; getFullTimestamp keeps it.
     */
    public static synchronized String getDefaultString(Timestamp value)
    {
        if (value == null)
        {
            return "";
        }
        return defaultSdf.format(value);
    }

    public static synchronized String getFullTimestamp(Timestamp value)
    {
        if (value == null)
        {
            return "";
        }
        return timeSdf.format(value);
    }

    public static String getDefaultString(Integer value)
    {
        if (value == null)
        {
            return "";
        }
        return value.toString();
    }

    public static String getDefaultString(Byte value)
    {
        if (value == null)
        {
            return "";
        }
        return value.toString();
    }

    public static String getDefaultString(Long value)
    {
        if (value == null)
        {
            return "";
        }
        return value.toString();
    }

    public static synchronized String getDefaultString(Double value)
    {
        if (value == null)
        {
            return "";
        }
        return decimalNf.format(value.doubleValue());
    }

    public static synchronized String getDefaultString(BigDecimal value)
    {
        if (value == null)
        {
            return "";
        }
        return decimalNf.format(value.doubleValue());
    }

    public static synchronized String getDefaultString(Float value)
    {
        if (value == null)
        {
            return "";
        }
        return decimalNf.format(value.doubleValue());
    }

    /**
     * Unlike getDefaultString(Double), always shows three decimals, rounded.
     */
    public static synchronized String getDefaultDouble(Double value)
    {
        if (value == null)
        {
            return "";
        }
        return defaultDoubleNf.format(value);
    }

    /**
     * Return a formated currency representation. Comma is thousand separator.
     * Uses 2 decimals, or 2 decimals rounded. If value is null, return an empty
     * string.
     * 
     * @param value
     *            The Double value to display
     * @return The formated currency
     */
    public static synchronized String getCurrencyFormat(Double value)
    {
        if (value == null)
        {
            return "";
        } else
        {
            return currencyNf.format(value);
        }
    }

    public static String getDefaultString(Boolean value)
    {
        if (value == null)
        {
            // Null gives "false" here, while the other overloads give "".
            return "false";
        }
        return value.toString();
    }

    public static void main(String[] args)
    {
    }

    public static String getDefaultString(Object value)
    {
        String returnValue = "";
        // The checks are separate ifs, not else-ifs. Timestamp and java.sql.Date are sibling
        // subclasses of java.util.Date, so at most one branch matches. Null and unlisted types
        // give "".
        if (value instanceof String)
            returnValue = getDefaultString((String) value);
        if (value instanceof Byte)
            returnValue = getDefaultString((Byte) value);
        if (value instanceof Integer)
            returnValue = getDefaultString((Integer) value);
        if (value instanceof Double)
            returnValue = getDefaultString((Double) value);
        if (value instanceof Float)
            returnValue = getDefaultString((Float) value);
        if (value instanceof Long)
            returnValue = getDefaultString((Long) value);
        if (value instanceof Timestamp)
            returnValue = getDefaultString((Timestamp) value);
        if (value instanceof Date)
            returnValue = getDefaultString((Date) value);
        if (value instanceof Boolean)
            returnValue = getDefaultString((Boolean) value);
        if (value instanceof BigDecimal)
            returnValue = getDefaultString((BigDecimal) value);
        return returnValue;
    }
}
