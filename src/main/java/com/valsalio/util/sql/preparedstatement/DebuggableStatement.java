/*
 * Wraps the driver's prepared statement for one SQL text: every call is passed through to it, and
 * each indexed setter first records its value so toString can rebuild the SQL with those values
 * written in. The constructor counts the placeholders once, saveValue checks every index against
 * that count before the driver sees the call, and toString walks the text again with the same
 * quote rule, asking the SqlFormatter for each recorded value's text. Recorded values live until
 * clearParameters or until the same index is set again.
 */
package com.valsalio.util.sql.preparedstatement;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * A PreparedStatement that does its work through the connection's own prepared statement and
 * records each bound value by its index, so that toString shows the SQL with the values in place
 * of the '?' placeholders (a '?' inside a quoted literal stays).
 */
public class DebuggableStatement implements PreparedStatement {

    /**
     * The driver's statement, prepared once in the constructor; all execution, metadata and
     * settings calls go to it, and this class holds no result state of its own.
     */
    private PreparedStatement statement;
    /**
     * The SQL exactly as passed in; the constructor and toString both scan it, and saveValue
     * quotes it in its range error.
     */
    private String sql;
    /**
     * Used only by toString to turn a recorded value into SQL text; executing the statement never
     * consults it.
     */
    private SqlFormatter formatter;
    /**
     * Count of '?' outside single-quoted literals, fixed at construction; valid indexes are 1 to
     * this count, so a text with no placeholders rejects every indexed setter.
     */
    private int parameterCount;
    /**
     * Integer index to the last value bound there; a key holding null means setNull was called,
     * which toString treats differently from a missing key.
     */
    private Map values = new HashMap();

    public DebuggableStatement(Connection con, String sql, SqlFormatter formatter) throws SQLException {
        // Prepared before the scan, so a driver that rejects the SQL throws here and no wrapper is
        // built.
        this.statement = con.prepareStatement(sql);
        this.sql = sql;
        this.formatter = formatter;
        boolean quoted = false;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            // Each single quote flips the state, so a doubled quote inside a literal flips twice
            // and stays quoted; in "where a = ? and b = 'x''?'" only the first '?' is counted,
            // giving 1.
            if (c == '\'') quoted = !quoted;
            else if (c == '?' && !quoted) parameterCount++;
        }
    }

    private void saveValue(int index, Object value) throws ParameterIndexOutOfBoundsException {
        // Rejects index 0 and anything past parameterCount before the driver is called, e.g.
        // setInt(3, 7) on a text with two placeholders throws and neither the map nor the driver
        // statement changes.
        if (index < 1 || index > parameterCount) {
            throw new ParameterIndexOutOfBoundsException("Parameter index " + index + " is out of range 1 to "
                    + parameterCount + " for: " + sql);
        }
        // A later set of the same index overwrites the earlier entry.
        values.put(new Integer(index), value);
    }

    /** The SQL with each placeholder replaced by its formatted value; an unbound one stays '?'. */
    public String toString() {
        StringBuilder result = new StringBuilder();
        boolean quoted = false;
        // Counts the unquoted placeholders passed so far, so index + 1 is the number of the '?'
        // being looked at.
        int index = 0;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '\'') quoted = !quoted;
            Integer key = new Integer(index + 1);
            // Only an unquoted '?' whose index has an entry is replaced; setNull's null entry
            // counts, so the formatter receives null rather than the '?' staying.
            if (c == '?' && !quoted && values.containsKey(key)) {
                index++;
                try {
                    result.append(formatter.format(values.get(key)));
                } catch (SQLException exc) {
                    // A value the formatter cannot render falls back to '?', so toString itself
                    // never throws SQLException.
                    result.append('?');
                }
            } else {
                // An unbound placeholder still advances the count, so with only parameter 2 set,
                // "a = ? and b = ?" prints the first '?' as is and the second as the formatter's
                // text.
                if (c == '?' && !quoted) index++;
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * Answered by the driver statement alone, so the question concerns its type, not this
     * wrapper's.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException { return statement.unwrap(iface); }
    public boolean isWrapperFor(Class<?> iface) throws SQLException { return statement.isWrapperFor(iface); }
    public Connection getConnection() throws SQLException { return statement.getConnection(); }
    public ParameterMetaData getParameterMetaData() throws SQLException { return statement.getParameterMetaData(); }
    public ResultSet executeQuery() throws SQLException { return statement.executeQuery(); }
    /**
     * These overloads run the SQL passed here rather than the prepared text, and toString keeps
     * showing the prepared SQL with its recorded values.
     */
    public ResultSet executeQuery(String a) throws SQLException { return statement.executeQuery(a); }
    public ResultSet getGeneratedKeys() throws SQLException { return statement.getGeneratedKeys(); }
    public ResultSet getResultSet() throws SQLException { return statement.getResultSet(); }
    public ResultSetMetaData getMetaData() throws SQLException { return statement.getMetaData(); }
    public SQLWarning getWarnings() throws SQLException { return statement.getWarnings(); }
    public boolean execute() throws SQLException { return statement.execute(); }
    public boolean execute(String a) throws SQLException { return statement.execute(a); }
    public boolean execute(String a, String[] b) throws SQLException { return statement.execute(a, b); }
    public boolean execute(String a, int b) throws SQLException { return statement.execute(a, b); }
    public boolean execute(String a, int[] b) throws SQLException { return statement.execute(a, b); }
    public boolean getMoreResults() throws SQLException { return statement.getMoreResults(); }
    public boolean getMoreResults(int a) throws SQLException { return statement.getMoreResults(a); }
    public boolean isCloseOnCompletion() throws SQLException { return statement.isCloseOnCompletion(); }
    public boolean isClosed() throws SQLException { return statement.isClosed(); }
    public boolean isPoolable() throws SQLException { return statement.isPoolable(); }
    public int executeUpdate() throws SQLException { return statement.executeUpdate(); }
    public int executeUpdate(String a) throws SQLException { return statement.executeUpdate(a); }
    public int executeUpdate(String a, String[] b) throws SQLException { return statement.executeUpdate(a, b); }
    public int executeUpdate(String a, int b) throws SQLException { return statement.executeUpdate(a, b); }
    public int executeUpdate(String a, int[] b) throws SQLException { return statement.executeUpdate(a, b); }
    public int getFetchDirection() throws SQLException { return statement.getFetchDirection(); }
    public int getFetchSize() throws SQLException { return statement.getFetchSize(); }
    public int getMaxFieldSize() throws SQLException { return statement.getMaxFieldSize(); }
    public int getMaxRows() throws SQLException { return statement.getMaxRows(); }
    public int getQueryTimeout() throws SQLException { return statement.getQueryTimeout(); }
    public int getResultSetConcurrency() throws SQLException { return statement.getResultSetConcurrency(); }
    public int getResultSetHoldability() throws SQLException { return statement.getResultSetHoldability(); }
    public int getResultSetType() throws SQLException { return statement.getResultSetType(); }
    public int getUpdateCount() throws SQLException { return statement.getUpdateCount(); }
    /**
     * Recorded values are not cleared after a batch runs, so toString shows the last set bound.
     */
    public int[] executeBatch() throws SQLException { return statement.executeBatch(); }
    /**
     * The map is not reset here either; after addBatch, toString still shows the values just added
     * until they are set again or cleared.
     */
    public void addBatch() throws SQLException { statement.addBatch(); }
    public void addBatch(String a) throws SQLException { statement.addBatch(a); }
    public void cancel() throws SQLException { statement.cancel(); }
    public void clearBatch() throws SQLException { statement.clearBatch(); }
    /**
     * Empties the record as well as the driver's parameters, so toString shows every placeholder
     * as '?' afterwards.
     */
    public void clearParameters() throws SQLException { values.clear(); statement.clearParameters(); }
    public void clearWarnings() throws SQLException { statement.clearWarnings(); }
    /**
     * Values stay recorded after close, and toString still works since it reads only the SQL and
     * the map.
     */
    public void close() throws SQLException { statement.close(); }
    public void closeOnCompletion() throws SQLException { statement.closeOnCompletion(); }
    /**
     * Every indexed setter records before delegating, so an out-of-range index never reaches the
     * driver.
     */
    public void setArray(int index, Array x) throws SQLException { saveValue(index, x); statement.setArray(index, x); }
    /**
     * The stream object itself is recorded; this class never reads it, and what toString shows for
     * it is up to the formatter.
     */
    public void setAsciiStream(int index, InputStream x) throws SQLException { saveValue(index, x); statement.setAsciiStream(index, x); }
    public void setAsciiStream(int index, InputStream x, int y) throws SQLException { saveValue(index, x); statement.setAsciiStream(index, x, y); }
    public void setAsciiStream(int index, InputStream x, long y) throws SQLException { saveValue(index, x); statement.setAsciiStream(index, x, y); }
    public void setBigDecimal(int index, BigDecimal x) throws SQLException { saveValue(index, x); statement.setBigDecimal(index, x); }
    public void setBinaryStream(int index, InputStream x) throws SQLException { saveValue(index, x); statement.setBinaryStream(index, x); }
    public void setBinaryStream(int index, InputStream x, int y) throws SQLException { saveValue(index, x); statement.setBinaryStream(index, x, y); }
    public void setBinaryStream(int index, InputStream x, long y) throws SQLException { saveValue(index, x); statement.setBinaryStream(index, x, y); }
    public void setBlob(int index, Blob x) throws SQLException { saveValue(index, x); statement.setBlob(index, x); }
    public void setBlob(int index, InputStream x) throws SQLException { saveValue(index, x); statement.setBlob(index, x); }
    public void setBlob(int index, InputStream x, long y) throws SQLException { saveValue(index, x); statement.setBlob(index, x, y); }
    /**
     * The primitive is boxed, so the formatter sees a Boolean; setByte, setDouble, setInt and the
     * other primitive setters likewise record Byte, Double, Integer and so on.
     */
    public void setBoolean(int index, boolean x) throws SQLException { saveValue(index, x); statement.setBoolean(index, x); }
    public void setByte(int index, byte x) throws SQLException { saveValue(index, x); statement.setByte(index, x); }
    public void setBytes(int index, byte[] x) throws SQLException { saveValue(index, x); statement.setBytes(index, x); }
    public void setCharacterStream(int index, Reader x) throws SQLException { saveValue(index, x); statement.setCharacterStream(index, x); }
    public void setCharacterStream(int index, Reader x, int y) throws SQLException { saveValue(index, x); statement.setCharacterStream(index, x, y); }
    public void setCharacterStream(int index, Reader x, long y) throws SQLException { saveValue(index, x); statement.setCharacterStream(index, x, y); }
    public void setClob(int index, Clob x) throws SQLException { saveValue(index, x); statement.setClob(index, x); }
    public void setClob(int index, Reader x) throws SQLException { saveValue(index, x); statement.setClob(index, x); }
    public void setClob(int index, Reader x, long y) throws SQLException { saveValue(index, x); statement.setClob(index, x, y); }
    /**
     * Statement settings like this one take no index and leave the recorded values alone.
     */
    public void setCursorName(String a) throws SQLException { statement.setCursorName(a); }
    public void setDate(int index, Date x) throws SQLException { saveValue(index, x); statement.setDate(index, x); }
    /**
     * Only the date is recorded; the Calendar goes to the driver alone, so toString formats
     * without it.
     */
    public void setDate(int index, Date x, Calendar y) throws SQLException { saveValue(index, x); statement.setDate(index, x, y); }
    public void setDouble(int index, double x) throws SQLException { saveValue(index, x); statement.setDouble(index, x); }
    public void setEscapeProcessing(boolean a) throws SQLException { statement.setEscapeProcessing(a); }
    public void setFetchDirection(int a) throws SQLException { statement.setFetchDirection(a); }
    public void setFetchSize(int a) throws SQLException { statement.setFetchSize(a); }
    public void setFloat(int index, float x) throws SQLException { saveValue(index, x); statement.setFloat(index, x); }
    public void setInt(int index, int x) throws SQLException { saveValue(index, x); statement.setInt(index, x); }
    public void setLong(int index, long x) throws SQLException { saveValue(index, x); statement.setLong(index, x); }
    public void setMaxFieldSize(int a) throws SQLException { statement.setMaxFieldSize(a); }
    public void setMaxRows(int a) throws SQLException { statement.setMaxRows(a); }
    public void setNCharacterStream(int index, Reader x) throws SQLException { saveValue(index, x); statement.setNCharacterStream(index, x); }
    public void setNCharacterStream(int index, Reader x, long y) throws SQLException { saveValue(index, x); statement.setNCharacterStream(index, x, y); }
    public void setNClob(int index, NClob x) throws SQLException { saveValue(index, x); statement.setNClob(index, x); }
    public void setNClob(int index, Reader x) throws SQLException { saveValue(index, x); statement.setNClob(index, x); }
    public void setNClob(int index, Reader x, long y) throws SQLException { saveValue(index, x); statement.setNClob(index, x, y); }
    public void setNString(int index, String x) throws SQLException { saveValue(index, x); statement.setNString(index, x); }
    /**
     * Records null under the index so it counts as bound; the SQL type code goes only to the
     * driver.
     */
    public void setNull(int index, int x) throws SQLException { saveValue(index, null); statement.setNull(index, x); }
    public void setNull(int index, int x, String y) throws SQLException { saveValue(index, null); statement.setNull(index, x, y); }
    public void setObject(int index, Object x) throws SQLException { saveValue(index, x); statement.setObject(index, x); }
    /**
     * The target type and, in the next overload, the scale reach the driver only; toString formats
     * the object as given.
     */
    public void setObject(int index, Object x, int y) throws SQLException { saveValue(index, x); statement.setObject(index, x, y); }
    public void setObject(int index, Object x, int y, int z) throws SQLException { saveValue(index, x); statement.setObject(index, x, y, z); }
    public void setPoolable(boolean a) throws SQLException { statement.setPoolable(a); }
    public void setQueryTimeout(int a) throws SQLException { statement.setQueryTimeout(a); }
    public void setRef(int index, Ref x) throws SQLException { saveValue(index, x); statement.setRef(index, x); }
    public void setRowId(int index, RowId x) throws SQLException { saveValue(index, x); statement.setRowId(index, x); }
    public void setSQLXML(int index, SQLXML x) throws SQLException { saveValue(index, x); statement.setSQLXML(index, x); }
    public void setShort(int index, short x) throws SQLException { saveValue(index, x); statement.setShort(index, x); }
    public void setString(int index, String x) throws SQLException { saveValue(index, x); statement.setString(index, x); }
    public void setTime(int index, Time x) throws SQLException { saveValue(index, x); statement.setTime(index, x); }
    public void setTime(int index, Time x, Calendar y) throws SQLException { saveValue(index, x); statement.setTime(index, x, y); }
    public void setTimestamp(int index, Timestamp x) throws SQLException { saveValue(index, x); statement.setTimestamp(index, x); }
    public void setTimestamp(int index, Timestamp x, Calendar y) throws SQLException { saveValue(index, x); statement.setTimestamp(index, x, y); }
    public void setURL(int index, URL x) throws SQLException { saveValue(index, x); statement.setURL(index, x); }
    /**
     * Recorded like any other stream: the object, not its content.
     */
    public void setUnicodeStream(int index, InputStream x, int y) throws SQLException { saveValue(index, x); statement.setUnicodeStream(index, x, y); }
}
