package com.valsalio.util.sql.preparedstatement;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Ref;
import java.sql.SQLException;

/**
    Abstract SqlFormatter extended by the various object
    formatters.
 */
public abstract class SqlFormatter {

    /** Format used for Date objects.
     */
    protected String dateFormat;

/** Creates a SqlFormatter without a date format
  */
    SqlFormatter () {}

/** Creates a SqlFormatter with a dateFormat string to be used by any DebuggableStatements
    @param dateFormat  The date format string
  */
    SqlFormatter (String dateFormat) {
        // Stored for subclasses; the format methods in this class never read it.
        this.dateFormat = dateFormat;
    }

/** Get the date format
 * @return the date format to be used
 */
    public String getDateFormat() {
        return dateFormat;
    }

/**
 * Set the date format
 * @param dateFormat
 */
    public void setDateFormat (String dateFormat) {
        this.dateFormat = dateFormat;
    }

/** Formats a BLOB for output
 */
    protected String format (Blob blob) throws SQLException  {
	// LOB contents are never output, only their length, quoted like a string value.
	return "'<Blob length = " + blob.length() + ">'";
    }

/** Formats a  CLOB for output
 */
    protected String format (Clob clob) throws SQLException  {
        return "'<Clob length = " + clob.length() + ">'";
    }

/** Formats a array for output
 */
    protected String format (Array array) throws SQLException  {
        // Arrays and refs are shown only by their base type name, without quotes.
        return array.getBaseTypeName();
    }

/** Formats a REF (SQLStructuredType) for output
 */
    protected String format (Ref ref) throws SQLException  {
       return ref.getBaseTypeName();        
    }

/** Formats a String for output
 * Used to ensure all strings appear within quotes
 */
    protected String format (String value) throws SQLException  {
        // The literal text NULL stays unquoted, so it matches what format(Object) returns for a
        // null reference.
        if (value.equals ("NULL")) return value;
        else return "'" + value + "'";
    }

/** Used to determine type of object and pass to correct format method
 */
    public String format (Object object) throws SQLException  {
        // Any type not listed falls through to toString, so numbers and dates appear unquoted.
        if (object == null)           return "NULL";
        if (object instanceof Blob)   return format((Blob) object);
        if (object instanceof Clob)   return format((Clob)object);
        if (object instanceof Array)  return format((Array)object);
	if (object instanceof Ref)    return format((Ref)object);
        if (object instanceof String) return format((String)object);
        return object.toString();
    }


}



// vim: ts=5 tabstop=5 expandtab
