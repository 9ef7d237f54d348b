/*
 * Reads result-set metadata and turns it into column descriptions and type maps. processMetaData
 * runs the query held in a MetaDataBean on the bean's connection and matches each result column by
 * name against the bean's DbColumn objects. It fills in scale, precision, SQL type, Java type
 * (through populateJavaType), display size and required flag as the bean's three switches ask. The
 * map methods run a query or read metadata and return column name to type code, or to Java class
 * through convertToObject(int). Statements and result sets are closed here, but the connection
 * stays open and belongs to the caller.
 */
package com.valsalio.util.sql;

import com.valsalio.util.DbUtil;
import com.valsalio.util.SqlString;
import com.valsalio.util.StringUtil;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * This class is responsible for getting set of columns metadata
 * (type,length, or required) for a specified query. 
 * 
 *
 */
public class MetaDataUtil {
    public static Logger logger = Logger.getLogger(MetaDataUtil.class);

    /**
     * For each query column record type, length or required (if not null). 
     */
    public static List processMetaData(MetaDataBean bean)
            throws Exception {

        // Collects the names of the columns actually matched and updated, in result-set order;
        // excluded and unmatched names are left out.
        List processedColumns = new ArrayList();
        Statement statement = null;
        ResultSet rs = null;
        ResultSetMetaData rsmd = null;
        String columnName = null;
        DbColumn column = null;

        logger.debug("--------------------------------------------------------");
        logger.debug("MetaDataUtil.processAllMetaData.query - ");
        logger.debug(bean.getQuery());
        logger.debug("type - " + bean.isType());
        logger.debug("length - " + bean.isLength());
        logger.debug("required - " + bean.isRequired());

        try {
            statement = bean.getCon().createStatement();
            // The query is executed only to obtain its metadata, which JDBC provides even when no
            // rows come back.
            rs = statement.executeQuery(bean.getQuery());
            rsmd = rs.getMetaData();
            //get the total number of columns fetched by the query
            int totalColumns = rsmd.getColumnCount();
            for (int i = 1; i <= totalColumns; i++) {

                //get the name of the column
                columnName = rsmd.getColumnName(i);

                // Exclusion compares exact names as the driver reports them, so case must match.
                if ((bean.getExcludeColumnNames() != null) &&
                        (bean.getExcludeColumnNames().contains(columnName)))
                    continue;

                // Matching is exact and case-sensitive through the bean. If the bean has no column
                // list, it throws NullPointerException, which the catch below logs and rethrows.
                column = bean.getColumnBySqlName(columnName);
                if (column != null) {

                    // Scale and precision are stored before the type step because populateJavaType
                    // picks Long or BigDecimal for NUMERIC by scale. With the length switch off,
                    // scale keeps its current value (0 by default), so NUMERIC becomes Long.
                    if (bean.isLength()) {
                        column.setScale(rsmd.getScale(i));
                        column.setPrecision(rsmd.getPrecision(i));
                    }

                    // A type already set on the column is kept; only columns without one get the
                    // driver's type code and a derived Java class.
                    if (bean.isType() && (column.getType() == null)) {
                        column.setSqlType(rsmd.getColumnType(i));
                        populateJavaType(column);
                    }

                    if (bean.isLength()) {
                        int dbLength = rsmd.getColumnDisplaySize(i);
                        // Overrides the driver's display size by Java type, which is why the type
                        // step runs first. Dates get 10, the length of yyyy-MM-dd, and Boolean
                        // gets 5, enough for "false". Decimals get precision plus one for the
                        // point, so precision 9 gives 10, and integers with a known precision get
                        // that precision. Anything else keeps the driver's value.
                        if (column.isDate())
                            dbLength = 10;
                        else if (Boolean.class == column.getType())
                            dbLength = 5;
                        else if (column.isDecimalNumber())
                            dbLength = column.getPrecision() + 1;
                        else if (column.isIntegerNumber() &&
                                        (column.getPrecision() > 0))
                            dbLength = column.getPrecision();
                        column.setDisplaySize(dbLength);
                    }

                    if (bean.isRequired() && (! column.isRequired())) {
                        // isNullable returns 1 for a nullable column, so both 0 (no nulls) and 2
                        // (unknown) make the column required. A column already marked required is
                        // never reset to optional.
                        column.setRequired((1 != rsmd.isNullable(i)));
                    }

                    processedColumns.add(columnName);

                    StringBuffer debugString = new StringBuffer();
                    debugString.append(columnName);
                    debugString.append(" - ");
                    if (bean.isType()) {
                        debugString.append("type - ");
                        debugString.append(column.getType());
                        debugString.append(", ");
                    }
                    if (bean.isLength()) {
                        debugString.append("display size - ");
                        debugString.append(column.getDisplaySize());
                        debugString.append(", ");
                        debugString.append("integer part - ");
                        debugString.append(column.getPrecision());
                        debugString.append(", ");
                        debugString.append("decimal part - ");
                        debugString.append(column.getScale());
                        debugString.append(", ");
                    }
                    if (bean.isRequired()) {
                        debugString.append("required - ");
                        debugString.append(column.isRequired());
                        debugString.append(", ");
                    }
                    logger.debug(debugString);

                } // end if
            } //end: iterate resultset columns
        } catch (Exception exc) {
            // handle the exception
            logger.error(StringUtil.stackTraceToString(exc));
            logger.error("Error occurred while executing a query - " +
                         bean.getQuery() +
                         "\n for column - " + columnName);
            // The original exception propagates after logging; the finally block still closes the
            // result set and statement.
            throw exc;
        } finally {
            DbUtil.close(rs);
            DbUtil.close(statement);
        }

        logger.debug("--------------------------------------------------------");

        return processedColumns;
    }

    /**
     * Builds and runs a select for the given columns of one table and maps each returned column
     * name to its java.sql.Types code as Integer. It is a HashMap, so order is not kept, and a
     * repeated name keeps the last type.
     */
    public static Map getColumnTypeMap(Connection connection,
                                       List columnNames,
                                       String tableName) throws SQLException {

        Map columnTypeMap = new HashMap();
        String query = SqlString.createSelectSql(columnNames, tableName);
        // Created before the try, so a failure here leaves nothing to close; a failure in
        // executeQuery still closes the statement.
        Statement statement = connection.createStatement();
        ResultSet rs = null;
        try {
            //create the result set:
            rs = statement.executeQuery(query);

            ResultSetMetaData rsmd = rs.getMetaData();
            int totalColumns = rsmd.getColumnCount();
            for (int i = 0; i < totalColumns; i++) {

                //get the name of the column
                String columnName = rsmd.getColumnName(i + 1);
                int sqlType = rsmd.getColumnType(i + 1);
                columnTypeMap.put(columnName, new Integer(sqlType));
            }
        } finally {
            //clean up tasks, also when the query fails:
            DbUtil.close(rs);
            DbUtil.close(statement);
        }

        return columnTypeMap;
    }

    /**
     * Maps the column names of an arbitrary query to Java classes in a TreeMap sorted by name;
     * types that convertToObject does not know map to null.
     */
    public static Map getColumnJavaTypeMap(Connection connection,
                                           String query) throws SQLException {

        Map columnTypeMap = new TreeMap();

        Statement statement = connection.createStatement();
        ResultSet rs = null;
        try {
            //create the result set:
            rs = statement.executeQuery(query);
            ResultSetMetaData rsmd = rs.getMetaData();

            int totalColumns = rsmd.getColumnCount();
            for (int i = 1; i <= totalColumns; i++) {

                //map the column name to its java type
                columnTypeMap.put(rsmd.getColumnName(i),
                                  convertToObject(rsmd.getColumnType(i)));
            }
        } finally {
            //clean up tasks, also when the query fails:
            DbUtil.close(rs);
            DbUtil.close(statement);
        }

        return columnTypeMap;
    }

    /**
     * Unlike convertToObject, NUMERIC depends on the column's scale: scale 2 gives BigDecimal,
     * scale 0 gives Long. DATE, TIME and TIMESTAMP all become Timestamp. An unknown code is
     * logged, and the column's type is set to null.
     */
    public static void populateJavaType(DbColumn column) {
        Class returnClass = null;

        if ((column.getSqlType() == Types.CHAR) ||
                                (column.getSqlType() == Types.VARCHAR) ||
                                (column.getSqlType() == Types.LONGVARCHAR)) {
            returnClass = String.class;

        } else if ( (column.getSqlType() == Types.DECIMAL)) {
            returnClass = BigDecimal.class;
        } else if ( (column.getSqlType() == Types.NUMERIC)) {
            if (column.getScale() > 0)
                returnClass = BigDecimal.class;
            else
                returnClass = Long.class;
        } else if ((column.getSqlType() == Types.DATE) ||
                                (column.getSqlType() == Types.TIMESTAMP) ||
                                (column.getSqlType() == Types.TIME)) {
            returnClass = Timestamp.class;
        } else if ((column.getSqlType() == Types.INTEGER) ||
                                (column.getSqlType() == Types.SMALLINT) ||
                                (column.getSqlType() == Types.TINYINT)) {
            returnClass = Integer.class;
        } else if (column.getSqlType() == Types.BIGINT) {
            returnClass = Long.class;
        } else if (column.getSqlType() == Types.REAL) {
            returnClass = Float.class;
        } else if ((column.getSqlType() == Types.DOUBLE) ||
                                (column.getSqlType() == Types.FLOAT)) {
            returnClass = Double.class;
        } else if (column.getSqlType() == Types.BIT) {
            returnClass = Boolean.class;
        } else {
            logger.error("Type not found " + column.getSqlType());
        }

        column.setType(returnClass);
    }

    /**
     * Same mapping as populateJavaType, except that NUMERIC always becomes BigDecimal; unknown
     * codes are logged and give null.
     */
    public static Class convertToObject(int sqlType) {
        Class returnClass = null;
        if ((sqlType == Types.CHAR) || (sqlType == Types.VARCHAR) ||
                                (sqlType == Types.LONGVARCHAR)) {
            returnClass = String.class;
        } else if ((sqlType == Types.DECIMAL) ||
                                (sqlType == Types.NUMERIC)) {
            returnClass = BigDecimal.class;
        } else if ((sqlType == Types.DATE) || (sqlType == Types.TIMESTAMP) ||
                                (sqlType == Types.TIME)) {
            returnClass = Timestamp.class;
        } else if ((sqlType == Types.INTEGER) || (sqlType == Types.SMALLINT) ||
                                (sqlType == Types.TINYINT)) {
            returnClass = Integer.class;
        } else if (sqlType == Types.BIGINT) {
            returnClass = Long.class;
        } else if (sqlType == Types.REAL) {
            returnClass = Float.class;
        } else if ((sqlType == Types.DOUBLE) || (sqlType == Types.FLOAT)) {
            returnClass = Double.class;
        } else if (sqlType == Types.BIT) {
            returnClass = Boolean.class;
        } else {
            logger.error("Type not found " + sqlType);
        }

        return returnClass;
    }

    /**
     * Same result as the connection-based variant, but from metadata the caller already holds, so
     * nothing is executed or closed here.
     */
    public static Map getColumnTypeMap(ResultSetMetaData rsmd) throws SQLException {

        Map columnTypeMap = new HashMap();
        int totalColumns = rsmd.getColumnCount();
        for (int i = 0; i < totalColumns; i++) {

            //get the name of the column
            String columnName = rsmd.getColumnName(i + 1);
            int sqlType = rsmd.getColumnType(i + 1);
            columnTypeMap.put(columnName, new Integer(sqlType));
        }

        return columnTypeMap;
    }
}
