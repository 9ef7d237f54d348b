package com.valsalio.db;

import java.sql.Types;

/**
 * Type codes used by DatabaseManager. Most of them alias java.sql.Types, so STRING and VARCHAR are
 * the same value.
 */
public class DatabaseTypes {
	public static final int INTEGER = Types.INTEGER; // java.lang.Integer
	public static final int FLOAT = Types.FLOAT; // java.lang.Float
	public static final int DOUBLE = Types.DOUBLE; // java.lang.Double
	public static final int NUMERIC = Types.NUMERIC; // java.math.BigDecimal
	public static final int CHAR = Types.CHAR; // Only first character is
												// taken, rest is ignored.
	public static final int STRING = Types.VARCHAR; // java.lang.String
	public static final int VARCHAR = Types.VARCHAR; // java.lang.String
	public static final int LONGVARCHAR = Types.LONGVARCHAR; // java.lang.String
	public static final int DATE = Types.DATE; // java.util.Calendar
	public static final int TIMESTAMP = Types.TIMESTAMP; // java.util.Calendar

	public static final int CLOB = Types.CLOB;

	// Non-standard types read from a cursor out parameter
	public static final int RESULT_SET = -10;
	/**
	 * ARRAY_LIST and XML are registered as RESULT_SET out parameters and converted into a list or
	 * a string after the call.
	 */
	public static final int ARRAY_LIST = 5000;
	public static final int XML = 5001;
	public static final int BIGINT = Types.BIGINT; // java.lang.Long
	public static final int BIT = Types.BIT; // java.lang.Boolean
}
