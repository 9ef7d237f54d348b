/*
 * Copies rows selected from the "edr" connection into GFBE_SEDOL_RFRNC_T through the "pfr"
 * connection. The constructor loads the transfer queries and a map from source column names to
 * destination column names, which every later step shares. transferData first runs the transfer
 * query on "pfr" to collect IDs. It splices those IDs and the user into the select query and runs
 * it on "edr". It then binds each result row into an INSERT built from the map, sends the inserts
 * in batches of 30 and commits once at the end.
 */
package com.valsalio.util.sql;

import com.valsalio.util.DbUtil;
import com.valsalio.util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Transfers SEDOL reference data from the DB2 source into the Oracle
 * GFBE_SEDOL_RFRNC_T table.
 * 
 */
public class TransferEngine {
    protected static Logger logger         = Logger.getLogger(TransferEngine.class);
    /**
     * Rows per executeBatch call; for 65 rows, batches go out after rows 30 and 60, and the last 5
     * are sent after the loop.
     */
    private static final int BATCH_SIZE    = 30;

    private final String     DEST_TABLE_NAME    = "GFBE_SEDOL_RFRNC_T";
    /**
     * Keys are source column names from the select query's results, and values are the destination
     * column names they are written to.
     */
    private Map              transfersMap;
    private SqlTransferInfo  info;
    private String           user;
    private final String     GET_STATEMENT_SQL  = "select SQL_STATEMENT from INFORMIX_SQL_T "
                                                + " where REC_NUM=  (select max(REC_NUM) \"MAX_REC_NUM\" from INFORMIX_SQL_T)";

    public TransferEngine(String sqlTransfersFileName, String userName) {
        this.user = userName;
        // The "GFBE_SEDOL" key picks which transfer definition is read from the named file.
        info = SqlTransferslDao.getSqlTransferInfo(sqlTransfersFileName,
                                                                   "GFBE_SEDOL");
        transfersMap = info.getColumnsMap();
        logger.debug("columnsMap=" + transfersMap);
    }

    /**
     * performs data transfers amongst databases.
     */
    public void transferData() {
        Connection oracleConnection = DataSourceUtil.getConnection("pfr");
        logger.debug("oracleConnection=" + oracleConnection);
        // The placeholder token is swapped for the user name given to the constructor before the
        // query runs.
        String sql = StringUtil.replaceFirst(info.getTransferQuery(), "@@USER_ID-@@", user);
        logger.debug("Sedol SQL = " + sql);
        // The first column values returned from this query are used in the next query
        List altAssetIdsList = DbUtil.getFirstColumnValues(oracleConnection, sql);
        // Turns the IDs into a quoted, comma-separated list for the select query's ID placeholder.
        String altAssetIdsString = getSedolsString(altAssetIdsList);

        String selectSql = info.getSelectQuery();
        selectSql = StringUtil.replaceFirst(selectSql, "@@USER_ID-@@", user);
        selectSql = StringUtil.replaceFirst(selectSql, "@@ALT_ASSET_IDS-@@",
                                            altAssetIdsString);
        // The whole statement is upper-cased, including the quoted ID values spliced in above.
        selectSql = selectSql.toUpperCase();
        logger.debug("selectSql=" + selectSql);

        Connection db2connection = DataSourceUtil.getConnection("edr");

        logger.debug("db2connection=" + db2connection);

        Statement oracleStatement = null;
        ResultSet db2resultSet = null;
        int updateRecordsTotal = 0;
        PreparedStatement preparedStatement = null;
        int[] updateCount = null;

        try {
            // With auto-commit off, no batch sent below is committed until the single commit after
            // the loop, so the rollback in the catch block can cover every batch.
            oracleConnection.setAutoCommit(false);
            oracleStatement = db2connection.createStatement();

            db2resultSet = oracleStatement.executeQuery(selectSql);
            // The loop reads this many columns per row, so the column-name list and the
            // destination map must cover each of them.
            int numberTotalColumns = db2resultSet.getMetaData().getColumnCount();
            logger.debug("rs=" + db2resultSet);
            List db2ColumnNames = DbUtil.getColumnNames(db2resultSet);

            List destColumnNames = getDestColumnNames();
            // Gives the SQL type of each destination column, which setNull needs when a source
            // value is null.
            Map columnTypesMap = MetaDataUtil.getColumnTypeMap(oracleConnection, destColumnNames,
                                                               DEST_TABLE_NAME);
            logger.debug("columnTypesMap=" + columnTypesMap);

            // generate Insert SQL statement using columnsMap
            String insertSql = generateInsertSql(db2ColumnNames);
            logger.debug("insertSql=" + insertSql);

            preparedStatement = oracleConnection.prepareStatement(insertSql);

            Object dbColumnValue = null;
            int sqlType = 0;
            int countRecords = 0;
            while (db2resultSet.next()) {
                for (int i = 0; i < numberTotalColumns; i++) {
                    Object dbColumn = db2ColumnNames.get(i);
                    Object destColumn = transfersMap.get(dbColumn);
                    // Requires every source column to map to a destination column that has an
                    // entry in the type map.
                    sqlType = ((Integer)columnTypesMap.get(destColumn)).intValue();

                    try {
                        dbColumnValue = db2resultSet.getObject(i + 1);
                    }
                    catch (Exception e) {
                        try {
                            // If reading the column as an object fails, the value is read again as
                            // a double and bound as its String form.
                            dbColumnValue = String.valueOf(db2resultSet.getDouble(i + 1));
                            if (db2resultSet.wasNull() == true) {
                                logger.error("ResultSet was NULL!!");
                            }
                        }
                        catch (Exception e1) {
                            // No value could be read, so none from an earlier column is kept.
                            dbColumnValue = null;
                            logger.error(StringUtil.stackTraceToString(e1));
                        }
                        logger.error("Exception Field " + (i + 1) + " at row " + (countRecords + 1)
                                     + " = " + dbColumnValue);
                        logger.error(StringUtil.stackTraceToString(e));
                    }
                    // set value to null.
                    if (db2resultSet.wasNull() == true) {
                        preparedStatement.setNull(i + 1, sqlType);
                    }
                    else {
                        dbColumnValue = Db2Object.correctObject(dbColumnValue);
                        preparedStatement.setObject(i + 1, dbColumnValue);
                    }
                } /* end of for */

                preparedStatement.addBatch();
                countRecords++;
                if ((countRecords % BATCH_SIZE) == 0) {
                    updateCount = preparedStatement.executeBatch();
                    if (updateCount != null) {
                        // Adds the number of statements in the batch, which counts rows sent
                        // rather than rows reported as changed.
                        updateRecordsTotal += updateCount.length;
                    }
                }
            } /* end of while */

            // insert remaining records
            updateCount = preparedStatement.executeBatch();
            if (updateCount != null) {
                updateRecordsTotal += updateCount.length;
            }
            oracleConnection.commit();

            logger.debug("REPORT: " + updateRecordsTotal + " records were inserted.");

        }
        catch (Exception exc) {
            logger.error(StringUtil.stackTraceToString(exc));
            // Any failure, including one from a batch that was already sent, ends the transfer and
            // hands the connection to DbUtil.rollback.
            DbUtil.rollback(oracleConnection);
        }
        finally {
            DbUtil.close(db2resultSet);
            DbUtil.close(oracleStatement);
            DbUtil.close(db2connection);

            // Wrapped so that a Throwable from closing the insert statement does not stop the
            // Oracle connection from being closed next.
            try {
                DbUtil.close(preparedStatement);
            }
            catch (Throwable exc) {
                logger.error(StringUtil.stackTraceToString(exc));
            }
            DbUtil.close(oracleConnection);
        }
    }

    /**
     * This method generates INSERT SQL statement using columnsMap <db2Column, oraColumn>
     * insert into <TABLE> (<column>,<column>,...) values (?,?,...);
     */
    private String generateInsertSql(List columnNames) {
        // For source columns [A, B] mapped to [X, Y], this builds "insert into GFBE_SEDOL_RFRNC_T
        // (X,Y) values (?,?)", with one placeholder per source column and in the same order as the
        // bind indexes.
        StringBuffer sb = new StringBuffer();
        sb.append("insert into ").append(DEST_TABLE_NAME).append(" (");

        ListIterator iter = columnNames.listIterator();
        while (iter.hasNext()) {
            Object column = iter.next();
            // A source column with no map entry appends "null" as its column name.
            sb.append(transfersMap.get(column));
            if (iter.hasNext()) {
                sb.append(",");
            }
        }

        sb.append(") values (");
        int total = columnNames.size();
        for (int i = 0; i < total; i++) {
            sb.append("?");
            if (i != (total - 1)) {
                sb.append(",");
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * This method returns all destination column names
     * 
     */
    private List getDestColumnNames() {
        List columnNames = new ArrayList();
        // Takes every mapped destination name, including any name that more than one source column
        // maps to.
        columnNames.addAll(transfersMap.values());
        return columnNames;
    }

    /**
     * This method generates Sedols String
     * 
     */
    private String getSedolsString(List altAssetIdValues) {
        // An empty list yields a single empty quoted literal, so the spliced query still has a
        // value to compare against.
        if (altAssetIdValues.size() == 0) {
            return "''";
        }
        Object sedol = null;

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < altAssetIdValues.size(); i++) {
            sedol = altAssetIdValues.get(i);
            // Null IDs are skipped. For ["A", null, "B"], the result is "'A','B'".
            if (sedol != null) {
                sb.append("'").append(sedol).append("'");
                if (i != (altAssetIdValues.size() - 1)) {
                    sb.append(",");
                }
            }
        }
        String res = sb.toString();
        // When the last ID is null, the earlier comma is left trailing. For ["A", "B", null], the
        // text "'A','B'," is cut back to "'A','B'". A list holding only nulls returns an empty
        // string.
        if (res.endsWith(",")) {
            res = res.substring(0, res.length() - 1);
        }
        return res;
    }

}
