/*
 * Holds the metadata of one database column (SQL name, SQL type code, Java class, required flag,
 * precision, scale and display size) and sorts the Java class into number, integer, decimal and
 * date groups. MetaDataUtil.processMetaData fills these fields from query metadata and then reads
 * the grouping to choose a display size. The type must therefore be set before the is-methods give
 * useful answers; with no type set, each of them returns false.
 */
package com.valsalio.util.sql;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.Timestamp;

import org.apache.log4j.Logger;

public abstract class DbColumn implements Serializable {

    public static Logger logger = Logger.getLogger(DbColumn.class);

    private String sqlName = null;
    private Class type = null;
    private boolean required = false;
    /**
     * Set by MetaDataUtil, either from the result-set display size or from its type-based
     * override.
     */
    private int displaySize = 0;
    private int scale = 0;
    private int precision = 0;
    private int sqlType = 0;
    private String handlerMethodName = null;


    /**
     * Digits left of the decimal point: precision 9 and scale 2 give 7.
     */
    public int getIntegerPart() {
        return this.getPrecision() - this.getScale();
    }

    /**
     * Checks only Integer, Double and Long, so BigDecimal, Float and BigInteger columns return
     * false here even though the checks below accept them.
     */
    public boolean isNumber() {
        if ((Integer.class != this.getType()) &&
                (Double.class != this.getType()) &&
                (Long.class != this.getType()))
            return false;
        return true;
    }

    public boolean isIntegerNumber() {
        if ((Integer.class != this.getType()) &&
                (BigInteger.class != this.getType()) &&
                (Long.class != this.getType()))
            return false;
        return true;
    }

    /**
     * Double counts both as a number and as a decimal number, while Integer and Long count as
     * integer numbers.
     */
    public boolean isDecimalNumber() {
        if ((Float.class != this.getType()) &&
                (BigDecimal.class != this.getType()) &&
                (Double.class != this.getType()))
            return false;
        return true;
    }

    /**
     * Time is not included here. However, MetaDataUtil.populateJavaType maps DATE, TIME and
     * TIMESTAMP columns all to Timestamp, so all such columns count as dates.
     */
    public boolean isDate() {
        if ((Date.class != this.getType()) &&
                (Timestamp.class != this.getType()))
            return false;
        return true;
    }

    /**
     * Integer, Byte, Long, Float, Double and Boolean map to their primitives. Any other class, such
     * as Short, is returned as is, and null is returned when no type is set.
     */
    public Class getPrimitiveType() {
        Class result = null;
        if (Integer.class == this.getType()) {
            result = Integer.TYPE;
        } else if (Byte.class == this.getType()) {
            result = Byte.TYPE;
        } else if (Long.class == this.getType()) {
            result = Long.TYPE;
        } else if (Float.class == this.getType()) {
            result = Float.TYPE;
        } else if (Double.class == this.getType()) {
            result = Double.TYPE;
        } else if (Boolean.class == this.getType()) {
            result = Boolean.TYPE;
        } else {
            result = this.getType();
        }

        return result;
    }

    public String getHandlerMethodName() {
        return handlerMethodName;
    }

    public int getDisplaySize() {
        return displaySize;
    }

    public int getPrecision() {
        return precision;
    }

    public boolean isRequired() {
        return required;
    }

    public int getScale() {
        return scale;
    }

    public String getSqlName() {
        return sqlName;
    }

    public int getSqlType() {
        return sqlType;
    }

    public Class getType() {
        return type;
    }

    public void setHandlerMethodName(String handlerMethodName) {
        this.handlerMethodName = handlerMethodName;
    }

    public void setDisplaySize(int displaySize) {
        this.displaySize = displaySize;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setSqlName(String sqlName) {
        this.sqlName = sqlName;
    }

    public void setSqlType(int sqlType) {
        this.sqlType = sqlType;
    }

    public void setType(Class type) {
        this.type = type;
    }

}
