package com.valsalio.util.sql;

import com.valsalio.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** simplified version of SqlTransferInfo */
public class TransferConfig implements Serializable{
    /**
    * collection of DestColumn objects
    */
   private List destColumns;
   /**
    * jndi name of the source db for retrieving active record set
    */
   private String sourceJndiName;
   /**
    * jndi name of the destination db for inserting records in
    */
   private String destJndiName;
   /**
    * source table to retrieve the active records from
    */
   private String sourceTable;
   /**
    * destination table to insert records into
    */
   private String destTable;
   /**
    * class name of the handler responsible for actual handling of the transfer
    */
   private String handlerClass;
   /**
    * transfer query to perform transfer
    */
   private String transferQuery;
   /**
    * query selecting records from the source table
    */
   private String selectQuery;
   /**
    * query inserting records into the destination table
    */
   private String insertQuery;
   /**
    * unique id assigned to transfer
    */
   private int transferId;

   /** returns JNDI name of the destination database */
   public String getDestinationJndiName() {
      return destJndiName;
   }

   public String getDestinationTable() {
      return destTable;
   }

   /**
    * Returns the held list itself, so changes made by the caller show up in every getter below; it
    * is null until setDestColumns is called.
    */
   public List getDestColumns() {
      return destColumns;
   }

   public String getSourceJndiName() {
      return sourceJndiName;
   }

   /**
    * returns source table name
    */
   public String getSourceTable() {
      return sourceTable;
   }

   /**returns handler class name */
   public String getHandlerClass() {
      return handlerClass;
   }

   public String getTransferQuery() {
      return transferQuery;
   }

   public String getSelectQuery() {
      return selectQuery;
   }

   /** return insert query */
   public String getInsertQuery() {
      return insertQuery;
   }

   /** sets destination jndi name(the name the transferred records are inserted into) */
   public void setDestinationJndiName(String name) {
      this.destJndiName = name;
   }

   /** sets destination table name(the name the transferred records are inserted into) */
   public void setDestinationTable(String tableName) {
      this.destTable = tableName;
   }

   /**sets collection of destination(source from the config) columns */
   public void setDestColumns(List columns) {
      this.destColumns = columns;
   }

   /** sets source JNDI name(to retrieve the records from) */
   public void setSourceJndiName(String name) {
      this.sourceJndiName = name;
   }

   /**sets source table name(to retrieve the records from) */
   public void setSourceTable(String argSourceTable) {
      this.sourceTable = argSourceTable;
   }

   /**
    * sets class name for handling
    * @param className class name of the handler
    */
   public void setHandlerClass(String className) {
      this.handlerClass = className;
   }

   /** sets transfer query to perform transfer */
   public void setTransferQuery(String query) {
      this.transferQuery = query;
   }

   public void setSelectQuery(String query) {
      this.selectQuery = query;
   }

   public void setInsertQuery(String query) {
      this.insertQuery = query;
   }

   public int getTransferId() {
      return transferId;
   }

   public void setTransferId(int id) {
      transferId = id;
   }

   /**
    * Compares destination names ignoring case and returns the first hit. Returns null when the
    * list or the name is null, or nothing matches.
    */
   public DestColumn findDestColumnByName(String destColumnName) {
      DestColumn destColumn = null;

      if(destColumns != null && destColumnName != null) {
         for(int i=0; i<destColumns.size(); i++) {
            destColumn = (DestColumn) destColumns.get(i);

            String columnName = destColumn.getDestination();
            if(columnName != null && destColumnName.equalsIgnoreCase(columnName)) {
               return destColumn;
            }
         }
         return null;
      }
      
      return destColumn;
   }

   /**
    * returns list of column names for insertion operation(excludes
    * columns without destination name)
    *
    * @return list of column names
    */
   public List getInsertColumns() {
      DestColumn destColumn;
      String destColumnName;
      List insertColumns = new ArrayList();

      // A null column list gives an empty list rather than null; every derived getter below does
      // the same.
      if (destColumns == null)
         return insertColumns;

      // Keeps config order. This filters on destination and getSelectColumns on source, so the two
      // lists line up position by position only when every column has both.
      for (int i=0; i<destColumns.size(); i++) {
         destColumn = (DestColumn) destColumns.get(i);
         destColumnName = destColumn.getDestination();
         if(StringUtil.isNotEmpty(destColumnName)) {
            insertColumns.add(destColumnName);
         }
      }

      return insertColumns;
   }

   /**
    * returns list of column names for insertion operation(excludes
    * columns without destination name)
    *
    * @param argSubscription subscription criteria
    *
    * @return list of column names
    */
   public List getInsertColumns(String argSubscription) {
      DestColumn destColumn;
      String destColumnName;
      String subscription;
      List insertColumns = new ArrayList();

      if (destColumns == null)
         return insertColumns;

      for (int i=0; i<destColumns.size(); i++) {
         destColumn = (DestColumn) destColumns.get(i);
         destColumnName = destColumn.getDestination();
         subscription = destColumn.getSubscription();
         // A column is kept when its subscription value occurs anywhere inside argSubscription.
         // For example, "A,B" keeps columns subscribed "A", "B" or "A,B". argSubscription must not
         // be null once there is at least one column, or indexOf is called on null.
         if(StringUtil.isNotEmpty(destColumnName) && argSubscription.indexOf(subscription) >= 0) {
            insertColumns.add(destColumnName);
         }
      }

      return insertColumns;
   }

   /**
    * returns list of source column names for selection operation(excludes staff columns without source)
    * @return list of names
    */
   public List getSelectColumns() {
      DestColumn destColumn;
      String sourceColumnName;
      List selectColumns = new ArrayList();

      if(destColumns == null) {
         return selectColumns;
      }

      // Keeps config order; columns without a source are dropped, so positions need not match
      // getInsertColumns.
      for (int i=0; i<destColumns.size(); i++) {
         destColumn = (DestColumn) destColumns.get(i);
         sourceColumnName = destColumn.getSource();
         if(StringUtil.isNotEmpty(sourceColumnName)) {
            selectColumns.add(sourceColumnName);
         }
      }

      return selectColumns;
   }

   /**
    * returns list of source column names for selection operation(excludes staff columns without source)
    *
    * @param argSubscription subscription criteria
    * @return list of names
    */
   public List getSelectColumns(String argSubscription) {
      DestColumn destColumn;
      String sourceColumnName;
      String subscription;
      List selectColumns = new ArrayList();

      if(destColumns == null) {
         return selectColumns;
      }

      for (int i=0; i<destColumns.size(); i++) {
         destColumn = (DestColumn) destColumns.get(i);
         sourceColumnName = destColumn.getSource();
         subscription = destColumn.getSubscription();
         // Same substring rule as getInsertColumns(String), applied to the source name instead of
         // the destination.
         if(StringUtil.isNotEmpty(sourceColumnName) && argSubscription.indexOf(subscription) >= 0) {
            selectColumns.add(sourceColumnName);
         }
      }

      return selectColumns;
   }

   /**
    * returns collection containing mapping between destination column name and source column name
    * @return map with destination column names as keys and source column names as values. excluding columns without source
    */
   public Map getDestSrcColumnMap() {
      DestColumn destColumn;
      String destinationColumnName;
      String sourceColumnName;
      Map srcDest = new HashMap();

      if(destColumns == null) {
         return srcDest;
      }

      for (int i=0; i<destColumns.size(); i++) {
         destColumn = (DestColumn) destColumns.get(i);
         destinationColumnName = destColumn.getDestination();
         sourceColumnName = destColumn.getSource();
         // Only the source is checked; a later column with the same destination name replaces the
         // earlier entry.
         if(StringUtil.isNotEmpty(sourceColumnName)) {
            srcDest.put(destinationColumnName, sourceColumnName);
         }
      }

      return srcDest;
   }

   /**
    * returns collection containing mapping between destination column name and source column name
    *
    * @param argSubscription subscription criteria
    * @return map with destination column names as keys and source column names as values. excluding columns without source
    */
   public Map getDestSrcColumnMap(String argSubscription) {
      DestColumn destColumn;
      String destinationColumnName;
      String sourceColumnName;
      String subscription;
      Map srcDest = new HashMap();

      if(destColumns == null) {
         return srcDest;
      }

      for (int i=0; i<destColumns.size(); i++) {
         destColumn = (DestColumn) destColumns.get(i);
         destinationColumnName = destColumn.getDestination();
         sourceColumnName = destColumn.getSource();
         subscription = destColumn.getSubscription();
         // Same substring rule as getInsertColumns(String); a repeated destination name keeps the
         // last matching source.
         if(StringUtil.isNotEmpty(sourceColumnName) && argSubscription.indexOf(subscription) >= 0) {
            srcDest.put(destinationColumnName, sourceColumnName);
         }
      }

      return srcDest;
   }

   /**
    * transferId is left out, and destColumns prints through the list's own toString.
    */
   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("{");
      sb.append("sourceJndiName=").append(sourceJndiName).append(",");
      sb.append("destJndiName=").append(destJndiName).append(",");
      sb.append("sourceTable=").append(sourceTable).append(",");
      sb.append("destTable=").append(destTable).append(",");
      sb.append("handlerClass=").append(handlerClass).append(",");
      sb.append("transferQuery=").append(transferQuery).append(",");
      sb.append("selectQuery=").append(selectQuery).append(",");
      sb.append("insertQuery=").append(insertQuery).append(",");
      sb.append("destColumns=").append(destColumns);
      sb.append("}");
      return sb.toString();
   }
}
