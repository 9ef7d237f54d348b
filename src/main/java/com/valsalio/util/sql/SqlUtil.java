/*
 * Helps bind Java values to JDBC PreparedStatement parameters. convertJavaTypetoSqlType maps a
 * wrapper class to a java.sql.Types code for setNull, and getMethodNameByType maps the same class
 * to a setter name such as setInt. populatePreparedStatementItem ties the two together and calls
 * the chosen setter on the statement by reflection through ClassUtil. Both maps cover the same ten
 * classes: String, Integer, Byte, Long, Double, Float, Boolean, BigDecimal, java.sql.Date and
 * java.sql.Timestamp.
 */
package com.valsalio.util.sql;

import com.valsalio.util.reflect.ClassUtil;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Types;

import org.apache.log4j.Logger;

/** utility class for handling of db data
 */
public class SqlUtil {
   public static Logger logger = Logger.getLogger(ClassUtil.class);

   /**
    * returns compatible type for java class
    * @param object java class or type for which compatible sql type needs to be retrieved
    * @return corresponding java.sql.Types code or null if does not support
    */
   public static Integer convertJavaTypetoSqlType(Class object) {
 		// Uses separate ifs instead of else-if; at most one matches because each branch compares
 		// against a distinct class, so the result is the same.
 		Integer  returnValue = null;
     if (object == String.class)               returnValue = new Integer(Types.VARCHAR);
     if (object == Double.class)               returnValue = new Integer(Types.DOUBLE);
     if (object == Float.class)                returnValue = new Integer(Types.FLOAT);
     // Byte is reported as SMALLINT, not TINYINT.
     if (object == Byte.class)                 returnValue = new Integer(Types.SMALLINT);
     if (object == Integer.class)              returnValue = new Integer(Types.INTEGER);
     if (object == Long.class)                 returnValue = new Integer(Types.BIGINT);
 		 if (object == BigDecimal.class)           returnValue = new Integer(Types.DECIMAL);
 		 if (object == java.sql.Date.class)        returnValue = new Integer(Types.DATE);
 		 if (object == java.sql.Timestamp.class)   returnValue = new Integer(Types.TIMESTAMP);
 		 if (object == Boolean.class)              returnValue = new Integer(Types.BIT);
 		 // null for any class outside the ten listed, including primitive classes such as
 		 // int.class.
 		 return returnValue;
   }

   public static void populatePreparedStatementItem(Object dbValue, DbColumn column, int index, PreparedStatement ps)throws Exception {
     // These defaults serve the null-value path, which calls setNull(int, int) on the statement.
     Class type = int.class;
     String methodName = "setNull";
     if (dbValue == null) {
       // The value slot then holds the Types code, so for a null Long at index 2 the call becomes
       // setNull(2, Types.BIGINT).
       dbValue = convertJavaTypetoSqlType(column.getType());
     }
     else {
       // For a non-null value the setter comes from the column's wrapper type, e.g. Integer gives
       // "setInt", and an unsupported type throws IllegalArgumentException here.
       methodName = getMethodNameByType("set", column.getType());
       // The reflective lookup needs the exact setter signature, so this must be the primitive or
       // class that the JDBC setter declares, such as int for setInt(int, int).
       type = column.getPrimitiveType();
     }
     // JDBC parameter indexes start at 1, so callers pass 1-based positions.
     Object[] methodParams = {new Integer(index), dbValue};
     Class[] paramTypes = {int.class, type};

     logger.debug("SqlUtil.populatePreparedStatementItem.type - "+ type + ", dbValue - " + dbValue);
     // Runs the setter on ps through ClassUtil; how failures are reported is up to
     // invokeMethodWithErrHndl.
     ClassUtil.invokeMethodWithErrHndl(ps, methodName, methodParams, paramTypes);
   }

   public static String getMethodNameByType(String methodType, Class type) {
     StringBuffer methodName = new StringBuffer(methodType);
     if (String.class == type) {
       methodName.append("String");
     }
     else if (Integer.class == type) {
       methodName.append("Int");
     }
     else if (Byte.class == type) {
       methodName.append("Byte");
     }
     else if (Long.class == type) {
       methodName.append("Long");
     }
     else if (Double.class == type) {
       methodName.append("Double");
     }
     else if (Boolean.class == type) {
       methodName.append("Boolean");
     }
     else if (BigDecimal.class == type) {
       methodName.append("BigDecimal");
     }
     else if (Float.class == type) {
       methodName.append("Float");
     }
     else if (Date.class == type) {
       methodName.append("Date");
     }
     else if (java.sql.Timestamp.class == type) {
       methodName.append("Timestamp");
     }
     else {
       throw new IllegalArgumentException("Type - " + type);
     }
     return methodName.toString();
   }
}
