package com.valsalio.util.csv;

import com.valsalio.util.DbUtil;
import com.valsalio.util.StringUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class is used to copy CSV files to database tables. Instances of this class are to be used to copy data only
 * from one source at a time (i.e. only from one CSV file). To copy from different sources - create different instances
 * of this class.
 */

public class CsvFileReader {

    protected static Logger logger = Logger.getLogger(CsvFileReader.class);

    /**
     * Keys are 1-based csv positions as strings ("1", "2", ...), values are destination column
     * names. The insert's column list and its placeholders follow this map's iteration order.
     */
    private Map fields; //contains pairs indexOfColumn-ColumnName
    private String userId = null;
    private String clientId = null;
    private String fileName = null;
    private String tableName = null;
    /**
     * 1-based. Lines below it are skipped before the empty-line check, so 2 skips a header row.
     */
    private int startLine = 1;
    private boolean isBatchEnabled = true;
    private boolean autoCommit = false;
    /**
     * Read only when exportToDatabase builds its SqlJavaMapper, so set it before the export.
     */
    private String dateFormatPattern = "MM/dd/yyyy";
    private boolean excelCompatible = false;

    private String userIdColumnName = "USER_ID";
    private String clientIdColumnName = "CLIENT_ID";

    /*
     * sets fields, destination table, source fileName and start line from transferInfo
     */
    public CsvFileReader(TransferInfo transferInfo){
        // userId and clientId stay null until their setters are called. A mapped USER_ID or
        // CLIENT_ID column then receives null.
        fields = transferInfo.getFieldsMap();
        tableName = transferInfo.getDestinationTable();
        fileName = transferInfo.getSourceFile();
        startLine = transferInfo.getStartLine();

    }

    /*
     * imports data INTO <code>tableName</code> FROM corresponding csv file - fileName
     * uses batch mode and NON autocommit by default
     * A line whose values cannot be converted is skipped and reported; a failed batch is rolled back.
     */
    public String exportToDatabase(Connection connection)
        throws SQLException, IOException {

        // Only a failed executeBatch sets this. Per-line conversion or insert failures are
        // reported, and the rest is still committed.
        boolean exceptionIsThrown = false;
        StringBuffer exceptionSb = new StringBuffer();

        //column names and sql types of the destination table
        Map columnTypeMap = getColumnTypeMap(connection);
        logger.debug("columnTypeMap=" + columnTypeMap);
        String query = createQuery();
        logger.debug("query=" + query);

        SqlJavaMapper mapper = new SqlJavaMapper(dateFormatPattern);
        // The id columns must themselves appear in the fields map. Their csv values are
        // overwritten by userId/clientId after each line is bound.
        boolean toInsertUserId = fields.containsValue(userIdColumnName);
        boolean toInsertClientId = fields.containsValue(clientIdColumnName);

        // fields.values() iterates in the same order as the keySet walk in createQuery, so this is
        // the placeholder index of that column.
        int userIdIndex = toInsertUserId? getFieldIndex(this.userIdColumnName) : -1;
        int clientIdIndex = toInsertClientId? getFieldIndex(this.clientIdColumnName) : -1;

        int lineCounter = 0;
        String line;
        // With autoCommit off, every insert from the file is one transaction, ended by the commit
        // or rollback below.
        connection.setAutoCommit(autoCommit);
        //create prepared statement for the inserts
        PreparedStatement preparedStatement = connection.prepareStatement(query);
        BufferedReader in = new BufferedReader(new FileReader(fileName));

        //reading each line from file
        while ((line = in.readLine()) != null) {
            lineCounter++;
            if (lineCounter < startLine) {
                continue;
            }
            boolean exceptionThrown = false;
            if(line.length() < 1){
                continue;  //empty line
            }
            // getValuesArray trims the line again, so this space only shows up in the report text.
            line = new StringBuffer(line).append(" ").toString();

            Object[] valuesArray = getValuesArray(line);
            // Mapped columns that the line does not reach are bound as null, not left with the
            // previous line's values.
            for (Iterator it = fields.values().iterator(); it.hasNext();) {
                String columnName = (String) it.next();
                preparedStatement.setNull(getFieldIndex(columnName), ((Integer) columnTypeMap.get(columnName)).intValue());
            }
            //iterating through array with table values to insert into SQL record
            for(int i = 0; i < valuesArray.length; i++){
                //if fields is in mapping - it will be inserted
                String iPlusOne = new StringBuffer().append(i+1).toString();
                // Positions not in the map are read but not inserted.
                if(fields.containsKey(iPlusOne)){
                    String columnName = (String) fields.get(iPlusOne);
                    // The column's placeholder index, in the order createQuery lists the columns.
                    int parameterIndex = getFieldIndex(columnName);
                    // The name must match what the result-set metadata reports, case included.
                    // Otherwise get returns null and unboxing throws NullPointerException.
                    int sqlType = ((Integer)columnTypeMap.get(columnName)).intValue();
                    String token = (String)valuesArray[i];

                    Object convertedObject;
                    // Done before the null check, so setNull for a CHAR column also gets VARCHAR.
                    if(sqlType == Types.CHAR){
                        sqlType = Types.VARCHAR;
                    }
                    // Unquoted empty fields arrive as null and quoted empty ones as ""; both are
                    // bound as SQL NULL.
                    if( token == null || token.length() == 0){
                        preparedStatement.setNull(parameterIndex, sqlType);
                        continue;
                    }
                    try{
                        convertedObject = mapper.convertToObject(token.trim(), sqlType);
                    }catch(Throwable t){
                        logger.error("Exception thrown " + t.getMessage());
                        logger.error(StringUtil.stackTraceToString(t));
                        exceptionSb.append(t.getMessage()).append(" - ").append(line).append("<br>\n");
                        exceptionThrown = true;
                        // Abandons the rest of this line: its remaining parameters are not bound,
                        // and the line is neither batched nor executed.
                        break;
                    }

                   preparedStatement.setObject(parameterIndex, convertedObject, sqlType);
                }
            }

            if(exceptionThrown){
                continue;  //line is skipped
            }
            if(toInsertUserId){
                preparedStatement.setString(userIdIndex, userId);
            }
            if(toInsertClientId){
                preparedStatement.setString(clientIdIndex, clientId);
            }
            if(isBatchEnabled){
                preparedStatement.addBatch();
            }else{
                try{
                    preparedStatement.executeUpdate();
                }catch(Exception e){
                    exceptionSb.append(e.getMessage()).append(" - ").append(line).append("<br>\n");
                }
            }
        }

        if(isBatchEnabled){
            try{
                int [] updateCount = preparedStatement.executeBatch();
                exceptionSb.append(updateCount.length).append(" batch commands were executed<br>\n");
            }catch(SQLException sqle){
                exceptionIsThrown = true;
                exceptionSb.append("SQLException in CsvFileReader during batch execution: ")
                        .append(sqle.getMessage()).append("<br>\n");
            }
        }
        if(autoCommit){
            // Each insert was committed on its own, so there is nothing to commit or roll back.
        }else if(!exceptionIsThrown){
            connection.commit();
        }else{
            connection.rollback();
            logger.debug("CONNECTION IS ROLLED BACK");
        }

        in.close();
       try{
            preparedStatement.close();
        } catch(Throwable exc){
            logger.error(StringUtil.stackTraceToString(exc));
        }

        // "no exceptions" only when nothing was reported. In batch mode the count message always
        // fills the report.
        return (exceptionSb.length() == 0)? "no exceptions" : exceptionSb.toString();
    }

    /*
     * sets source csv file and destination table, then imports the data
     */
    public String exportToDatabase(Connection connection, String csvFileName, String tableName)
        throws SQLException, IOException {
        this.fileName = csvFileName;
        this.tableName = tableName;
        return exportToDatabase(connection);
    }

    /*
     * sets source csv file, then imports the data
     */
    public String exportToDatabase(Connection connection, String csvFileName)
        throws SQLException, IOException {
        this.fileName = csvFileName;
        return exportToDatabase(connection);
    }


    /*
     * creates Map with columnNames as keys and columnTypes from <code>tableName</code>
     * column values are constants from java.sql.Types class
     */
    private Map getColumnTypeMap(Connection connection)
        throws SQLException {

         Map columnTypeMap = new HashMap();

         // Only the result-set metadata is used and no row is fetched. With an empty map the
         // select falls back to *.
         String fieldsClause = getFieldsClause(fields);

         //select xxx from yyy
         String query = new StringBuffer("select ").append(fieldsClause).append(" from ").append(tableName).toString();
         Statement statement = connection.createStatement();
         ResultSet rs = statement.executeQuery(query);

         ResultSetMetaData rsmd = rs.getMetaData();
         int totalColumns = rsmd.getColumnCount();
         for (int i = 0; i < totalColumns; i++) {
             String columnName = rsmd.getColumnName(i+1);
             int sqlType = rsmd.getColumnType(i+1);
             columnTypeMap.put(columnName, new Integer(sqlType));
         }

         rs.close();
         statement.close();

         return columnTypeMap;
    }

    private String getFieldsClause(Map fields){

        Object [] columns = fields.values().toArray();
        if(columns.length == 0){
            return "*";
        }
        StringBuffer sb = new StringBuffer();

        for(int i = 0; i < columns.length; i++){
            sb.append((String)columns[i]);
            if(i != columns.length - 1){
                sb.append(",");
            }
        }

        return sb.toString();
    }

    private String getKeyByValue(Map columnCsvMap, Object object){

        Object [] columns = columnCsvMap.keySet().toArray();
        if(columns.length == 0){
            return null;
        }
        for(int i = 0; i < columns.length; i++){
            Object value = columnCsvMap.get(columns[i]);
            if(value != null &&  value.equals(object)){
                return (String) columns[i];
            }
        }

        return null;
    }

    /*
     * used for parsing each line into array of its` values
     * example "1","ABC, inc." -> [1][ABC, inc.]
     */
    private Object [] getValuesArray(String argLine){

        // A value counts as quoted only if the quote directly follows the comma: a, ,"x y" gives
        // [a, null, x y], but a, "b" keeps the quotes in "b". Quoted text runs to the next quote,
        // untrimmed, and a doubled quote is not an escape. Text between that quote and the next
        // comma is dropped. A trailing comma adds a final null. An unclosed quote makes substring
        // throw, which ends the whole import rather than skipping the line.
        String line = new StringBuffer(argLine.trim()).append(" ").toString();
        String value = "";
        List values = new ArrayList();
        do{
            int indexOfComma = -1;
            if(line.startsWith("\"")){
                int indexOfClosingQuote = line.indexOf("\"", 1);
                value = line.substring(1, indexOfClosingQuote);
                indexOfComma = line.indexOf(",", indexOfClosingQuote);
            }else{
                indexOfComma = line.indexOf(",");
                value = line.substring(0, (indexOfComma != -1)? indexOfComma : line.length()).trim();
                value = (value.length() == 0) ? null : value;  // here we putting null instead of empty string
            }
            values.add(value);
            line = (indexOfComma != -1)? line.substring(indexOfComma + 1) : null;
        } while(line != null);
        return values.toArray();
    }

    /**
     * creates "insert into" SQL query with a placeholder for each mapped field
     */
    private String createQuery(){

        // Example: {"1"=ID, "2"=NAME} on table T gives "insert into T (ID,NAME)  values (?,?) ",
        // with columns in the map's iteration order.
        int totalFields = fields.size();
        //creating fieldsClause to be used in Query
        StringBuffer sb = new StringBuffer();
        Iterator iterator = fields.keySet().iterator();
        while(iterator.hasNext()){
            sb.append(fields.get(iterator.next()));
            if(iterator.hasNext()){
                sb.append(",");
            }
        }
        String fieldsClause = sb.toString();

        //creating valuesClause to be used in Query
        sb = new StringBuffer();
        for(int i = 0; i < totalFields; i++){
            sb.append("?");
            if(i != totalFields - 1){
                sb.append(",");
            }
        }
        String questionMarksClause = sb.toString();

        //creating whole Statement from them
        sb = new StringBuffer();
        sb.append("insert into ").append(tableName);
        sb.append(" (").append(fieldsClause).append(") ");
        sb.append(" values (").append(questionMarksClause).append(") ");

        return sb.toString();
    }

    // 1-based position of the field among the mapped columns, 0 if absent
    private int getFieldIndex(String fieldName){
        List fieldsList = new ArrayList();
        fieldsList.addAll(fields.values());
        // E.g. values [ID, USER_ID, NAME] give 2 for USER_ID.
        return fieldsList.indexOf(fieldName) + 1;
    }

    /************** setters / getters **********/
    public void setAutoCommit(boolean argAutoCommit){
        this.autoCommit = argAutoCommit;
    }
    public void setBatch(boolean argIsBatchEnabled){
        this.isBatchEnabled = argIsBatchEnabled;
    }
    public void setClientId(String argClientId){
        this.clientId = argClientId;
    }
    public void setClientIdColumnName(String argClientIdColumnName){
        this.clientIdColumnName = argClientIdColumnName;
    }
    public void setDateFormatPattern(String pattern){
        this.dateFormatPattern = pattern;
    }
    public void setUserId(String argUserId){
        this.userId = argUserId;
    }
    public void setUserIdColumnName(String argUserIdColumnName){
        this.userIdColumnName = argUserIdColumnName;
    }

    public static void main(String [] args){

        logger.debug("----------------------------");
        Connection connection = DbUtil.getTestDevConnection();

      String transferFileName = "C:\\clearcase\\gcrs31\\UCMGCRS31\\CommonUtils\\config\\transfers.xml";

      TransferInfo transInfo = ImportsXmlDao.loadTransferInfo(transferFileName, "POSITIONS", "import");
      logger.debug(transInfo);


        try{
            CsvFileReader reader = new CsvFileReader(transInfo);
            reader.setUserId("Shrek2");
            reader.setUserIdColumnName("MODIFIED_BY");
            // Each line is executed at once. A failing insert is reported while the other lines
            // still commit.
            reader.setBatch(false);
            reader.setDateFormatPattern("yyyyMMdd");

            String csvFileName = "C:\\Documents and Settings\\user1\\Desktop\\positions.csv";

            String exceptionReport = reader.exportToDatabase(connection, csvFileName);

            logger.debug("\n\nException Report: " + exceptionReport + "\n\n");


        }catch(Exception exc){
            logger.error(StringUtil.stackTraceToString(exc));
        }finally{
            DbUtil.close(connection);
        }

    }
}
