/*
 * Holds one named SQL transfer read from an XML config: source and destination JNDI names and
 * tables, the transfer, select and insert queries, and two column mappings keyed by source column
 * name. SqlTransferslDao.getSqlTransferInfo fills every field except transferId and unitId, which
 * callers must set themselves.
 */
package com.valsalio.util.sql;

import java.io.Serializable;
import java.util.Map;

/** holds sql transfer configuration
 */
public class SqlTransferInfo implements Serializable{
   /**
    * Source column name to destination column name, both strings; getColumnsMap only adds a pair
    * when both attributes are non-empty.
    */
   private Map columnsMap;
   /**
    * Source column name to a DestColumn that carries the destination name, default value and
    * handler id.
    */
   private Map columnsInfo;
   private String sourceJndiName;
   private String destJndiName;
   private String sourceTable;
   private String destTable;
   private String transferQuery;
   private String selectQuery;
   private String insertQuery;
   /**
    * Left at 0 unless set through setTransferId, because the XML loader never assigns it.
    */
   private int transferId;
   /** id of the unit associated with this transfer config */
   private int unitId;

   /**
    * The accessors say "Destination" while the field is named destJndiName, so use the method
    * names in code that goes by bean property names.
    */
   public String getDestinationJndiName() {
      return destJndiName;
   }

   public String getDestinationTable() {
      return destTable;
   }

   public Map getColumnsMap() {
      return columnsMap;
   }

   public Map getColumnsInfo() {
      return this.columnsInfo;
   }

   public String getSourceJndiName() {
      return sourceJndiName;
   }

   public String getSourceTable() {
      return sourceTable;
   }

   public String getTransferQuery() {
      return transferQuery;
   }

   public String getSelectQuery() {
      return selectQuery;
   }

   public String getInsertQuery() {
      return insertQuery;
   }

   public void setDestinationJndiName(String name) {
      this.destJndiName = name;
   }

   public void setDestinationTable(String tableName) {
      this.destTable = tableName;
   }

   /**
    * The map is stored as given, not copied, so later changes by the caller show through this
    * object.
    */
   public void setColumnsMap(Map argFieldsMap) {
      columnsMap = argFieldsMap;
   }

   public void setColumnsInfo(Map argColumnsInfo) {
      this.columnsInfo = argColumnsInfo;
   }

   public void setSourceJndiName(String name) {
      this.sourceJndiName = name;
   }

   public void setSourceTable(String argSourceTable) {
      this.sourceTable = argSourceTable;
   }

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

   public int getUnitId() {
      return unitId;
   }

   public void setUnitId(int id) {
      unitId = id;
   }

   /**
    * Leaves out transferId and unitId, so two configs that differ only in those ids print the
    * same.
    */
   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("{");
      sb.append("columnsInfo=").append(columnsInfo).append(",");
      sb.append("columnsMap=").append(columnsMap).append(",");
      sb.append("sourceJndiName=").append(sourceJndiName).append(",");
      sb.append("destJndiName=").append(destJndiName).append(",");
      sb.append("sourceTable=").append(sourceTable).append(",");
      sb.append("destTable=").append(destTable).append(",");
      sb.append("transferQuery=").append(transferQuery).append(",");
      sb.append("selectQuery=").append(selectQuery).append(",");
      sb.append("insertQuery=").append(insertQuery);
      sb.append("}");
      return sb.toString();
   }
}
