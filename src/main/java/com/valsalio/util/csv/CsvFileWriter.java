package com.valsalio.util.csv;

import com.valsalio.util.DbUtil;
import com.valsalio.util.StringUtil;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class is used to copy table data to file in CSV format.
 * Instances of this class are to be used to copy data only
 * from one source at a time (i.e. only one table). To copy
 * from different sources - create different instances of this
 * class.
 */
public class CsvFileWriter{

    protected static Logger logger = Logger.getLogger(CsvFileWriter.class);

    private boolean excelCompatible = false;
    /**
     * Column name -> 1-based csv position as a string, or "no" to leave the column out.
     */
    private Map columnCsvpositionMap;
    private int fetchSize = 0;
    private String dateFormatPattern = "MM/dd/yyyy";
    private String tableName;
    private String fileName;



    public CsvFileWriter(){
        // Built from the first table read and then kept, which is why an instance serves one
        // table.
        columnCsvpositionMap = null;
        fileName = null;
        tableName = null;
    }

    /*
     * sets fields, source table and destination fileName from transferInfo
     */
    public CsvFileWriter(TransferInfo transferInfo){
        // The fields map holds csv position -> column; this writer keeps column -> position.
        columnCsvpositionMap = new HashMap();
        Iterator iterator = transferInfo.getFieldsMap().entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry entry = (Map.Entry) iterator.next();
            columnCsvpositionMap.put(entry.getValue(), entry.getKey());
        }
        tableName = transferInfo.getSourceTable();
        fileName = transferInfo.getDestinationFile();
    }

    /*
     * builds a string containing csv content for specified table
     */
    public String createCsvContent(Connection connection) throws SQLException {

        // Uses the tableName field, which only the TransferInfo constructor sets. The result holds
        // data rows only, with no header, each ended by CRLF.
        String lineSeparator = "\r\n"; //windows line separator
        String query = null;
        Statement statement = null;
        ResultSet rs = null;
        ResultSetMetaData rsmd = null;
        StringBuffer sb = new StringBuffer();
        StringWriter writer = new StringWriter();

        try{
            if(connection == null || connection.isClosed()){
                logger.debug("connection passed as argument into createCsvContent() method is null or is closed");
                throw new SQLException("connection is null or is closed");
            }else{
                // Read-only with no autocommit for the export. Fetch size 0 leaves the row-fetch
                // size to the driver.
                connection.setReadOnly(true);
                connection.setAutoCommit(false);
                statement = connection.createStatement();
            }
            statement.setFetchSize(fetchSize);
            // Any value containing "select " in any case is run as a full query.
            if(tableName.toLowerCase().indexOf("select ") == -1){ // if not a query
                //initialize columnCsvpositionMap when this map is not set by argument constructor
                if(columnCsvpositionMap == null){
                    columnCsvpositionMap = getColumnCsvpositionMap(connection, tableName);
                }
                query = createQuery(tableName);
            }else{
                query = tableName;
            }
            rs = statement.executeQuery(query);

            rsmd = rs.getMetaData();
            int totalColumns = rsmd.getColumnCount();
            List dateColumnsList = new ArrayList();
            for (int i = 0; i < totalColumns; i++) {
                int columnType = rsmd.getColumnType(i+1);
                // TIMESTAMP columns are read through getDate as well, so any time of day is
                // dropped and only dateFormatPattern is written.
                if(columnType == Types.DATE || columnType == Types.TIMESTAMP){
                    dateColumnsList.add(new Integer(i+1)); // adding indexes of "date" or "timestamp" columns
                }
            }

            while(rs.next()){
                sb = new StringBuffer();
                for(int i = 0; i < totalColumns; i++) {
                    String value = null;
                    if(dateColumnsList.contains(new Integer(i+1))){
                        value = getDateValue(rs.getDate(i+1));
                    }else{
                        value = rs.getString(i+1);
                    }

                    // Null becomes an empty field and values are trimmed. Empty values stay
                    // unquoted, which CsvFileReader reads back as null. A value with a comma,
                    // quote or line break is quoted, with its quotes doubled.
                    value = (value == null)? "" : value.trim();
                    value = quote(value);
                    sb.append(value).append(",");
                }
                // Drops the trailing comma: values a, null, b give "a,,b" plus CRLF.
                sb.deleteCharAt(sb.toString().lastIndexOf(","));
                sb.append(lineSeparator);
                writer.write(sb.toString());
            }

            rs.close();
            statement.close();
            // Closes the caller's connection after a successful read, so it cannot be reused after
            // this call.
            connection.close();

        }catch(SQLException exc){
            // SQLException is logged and thrown on, after the statement and connection are closed.
            logger.error(StringUtil.stackTraceToString(exc));
            DbUtil.close(rs);
            DbUtil.close(statement);
            DbUtil.close(connection);
            throw exc;
        }

        return writer.toString();
    }

    /*
     * builds a string containing csv content for the table or query given as argument
     */
    public String createCsvContent(Connection connection, String tableName) throws SQLException {

        // Same export as createCsvContent(Connection), but for the given table or query. The
        // tableName and fileName fields are left untouched.
        String lineSeparator = "\r\n"; //windows line separator
        String query = null;
        Statement statement = null;
        ResultSet rs = null;
        ResultSetMetaData rsmd = null;

        StringBuffer sb = new StringBuffer();
        StringWriter writer = new StringWriter();

        try{
            if(connection == null || connection.isClosed()){
                logger.debug("connection passed as argument into createCsvContent() method is null or is closed");
                throw new SQLException("connection is null or is closed");
            }else{
                connection.setReadOnly(true);
                connection.setAutoCommit(false);
                statement = connection.createStatement();
            }
            statement.setFetchSize(fetchSize);
            if(tableName.toLowerCase().indexOf("select ") == -1){ // if not a query
                //initialize columnCsvpositionMap when this map is not set by argument constructor
                if(columnCsvpositionMap == null){
                    columnCsvpositionMap = getColumnCsvpositionMap(connection, tableName);
                }
                query = createQuery(tableName);
            }else{
                query = tableName;
            }
            rs = statement.executeQuery(query);
            rsmd = rs.getMetaData();
            int totalColumns = rsmd.getColumnCount();

            List dateColumnsList = new ArrayList();
            for(int i = 0; i < totalColumns; i++) {
                int columnType = rsmd.getColumnType(i+1);
                if(columnType == Types.DATE || columnType == Types.TIMESTAMP){
                    dateColumnsList.add(new Integer(i+1)); // adding indexes of "date" or "timestamp" columns
                }
            }

            while(rs.next()){
                sb = new StringBuffer();
                for(int i = 0; i < totalColumns; i++) {
                    String value = null;
                    if(dateColumnsList.contains(new Integer(i+1))){
                        value = getDateValue(rs.getDate(i+1));
                    }else{
                        value = rs.getString(i+1);
                    }

                    value = (value == null)? "" : value.trim();
                    value = quote(value);
                    sb.append(value).append(",");
                }

                sb.deleteCharAt(sb.toString().lastIndexOf(","));
                sb.append(lineSeparator);
                writer.write(sb.toString());
            }

            rs.close();
            statement.close();
            // The caller's connection is closed here too.
            connection.close();

        }catch(SQLException exc){
            logger.error(StringUtil.stackTraceToString(exc));
            DbUtil.close(rs);
            DbUtil.close(statement);
            DbUtil.close(connection);
            throw exc;
        }

        return writer.toString();
    }

    /*
     * quotes a non-empty value when excelCompatible, or when a comma, quote or line break would
     * split or break it; its quotes are doubled
     */
    private String quote(String value){
        if(value.length() > 0 && (excelCompatible || value.indexOf(',') >= 0 || value.indexOf('"') >= 0
                || value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0)){
            return new StringBuffer("\"").append(StringUtil.replaceAll(value, "\"", "\"\"")).append("\"").toString();
        }
        return value;
    }

    /*
     * creates query string using fields names ordered by their csv positions.
     * fields with position "no" are left out.
     */
    private String createQuery(String tableName){

        // Sized by the whole map, "no" entries included. Positions must be whole numbers from 1 to
        // the map size: a larger one throws ArrayIndexOutOfBoundsException, a non-number throws
        // NumberFormatException, and a repeated one keeps the last key iterated.
        String[] fields = new String[columnCsvpositionMap.size()];
        Iterator iterator = columnCsvpositionMap.keySet().iterator();

        while(iterator.hasNext()){
            String key = (String)iterator.next();
            String value = (String) columnCsvpositionMap.get(key);
            if(value.equalsIgnoreCase("no"))
                continue;

            fields[new Integer(value).intValue() - 1] = key;
        }

        // Example: {ID="2", NAME="1", X="no"} on T gives "select NAME,ID from T"; empty slots are
        // skipped.
        StringBuffer sb = new StringBuffer();
        sb.append("select ");
        int totalFields = fields.length;
        for(int i = 0; i < totalFields; i++) {
            String field = fields[i];
            if(field == null || field.length() == 0){
                continue;
            }
            if(sb.length() > "select ".length() && sb.toString().lastIndexOf(",") != sb.length()-1){
                sb.append(",");
            }
            sb.append(field);
        }
        sb.append(" from ").append(tableName);
        return sb.toString();
    }

    /*
     * creates Map with columnNames as keys and indexes of Columns in Table as values
     */
    private Map getColumnCsvpositionMap(Connection connection, String tableName)
        throws SQLException {

        // Example: table columns ID, NAME give {ID="1", NAME="2"}, so the csv follows table order.
        // Positions are stored as strings because createQuery parses them. Only metadata is read.
        Map fieldColumnMap = new HashMap();
        String query = new StringBuffer("select * from ").append(tableName).toString();
        Statement statement = connection.createStatement();
        ResultSet rs = statement.executeQuery(query);

        ResultSetMetaData rsmd = rs.getMetaData();
        int totalColumns = rsmd.getColumnCount();

        for (int i = 0; i < totalColumns; i++) {
            fieldColumnMap.put(rsmd.getColumnName(i+1), new StringBuffer("").append(i+1).toString());
        }

        rs.close();
        statement.close();
        return fieldColumnMap;
    }

    private String getDateValue(Date date){

        // Null dates come back null and are written as empty fields.
        if(date == null){
            return null;
        }
        // A new formatter per call, so a changed pattern applies to the next export.
        SimpleDateFormat formatter = new SimpleDateFormat (dateFormatPattern);
        return formatter.format(date);
    }

    public void setDateFormatPattern(String pattern){
        this.dateFormatPattern = pattern;
    }

    public void setExcelCompatible(boolean argExcelCompatible){
        this.excelCompatible = argExcelCompatible;
    }

    public void setFetchSize(int argFetchSize){
        this.fetchSize = argFetchSize;
    }

    /*
     * writes string content to file specified by the field <code>fileName</code>
     */
    public void writeToFile(String content){

        try{
            // FileWriter truncates an existing file and uses the platform default charset. An
            // IOException is only logged.
            BufferedWriter out = new BufferedWriter(new FileWriter(fileName));
            out.write(content);
            out.close();
        } catch (IOException exc){
            logger.error(StringUtil.stackTraceToString(exc));
        }
    }

    /*
     * writes string content to file specified by the argument <code>fileName</code>
     */
    public void writeToFile(String content, String fileName){

        try{
            // Writes to the given name; the fileName field is not used.
            BufferedWriter out = new BufferedWriter(new FileWriter(fileName));
            out.write(content);
            out.close();
        } catch (IOException exc){
            logger.error(StringUtil.stackTraceToString(exc));
        }
    }


    public static void main(String [] args){

      logger.debug("----------------------------");

       Connection connection = null;
       String driver = "oracle.jdbc.driver.OracleDriver";
       String dbURL = "jdbc:oracle:thin:@db.example:1521:destiny";
       String login = "<login>";
       String password = "<password>";
		long startTime = System.currentTimeMillis();

        String transferFileName = "C:\\clearcase\\common\\Common\\Common\\config\\transfers.xml";

        ImportsXmlDao.loadTransferInfo(transferFileName, "VENDOR", "export");

        try{
            Class.forName(driver);
            connection = DriverManager.getConnection(dbURL, login, password);

            CsvFileWriter writer = new CsvFileWriter();
            String csvContent = writer.createCsvContent(connection, "TEST2_T");
            writer.writeToFile(csvContent, "zhonp.csv");

        }catch(SQLException exc){
            logger.error(StringUtil.stackTraceToString(exc));
        }catch(ClassNotFoundException exc){
            logger.error(StringUtil.stackTraceToString(exc));
        }

		long endTime = System.currentTimeMillis();
		logger.debug("time needed " + (endTime - startTime) + " milliseconds");
	}
}
