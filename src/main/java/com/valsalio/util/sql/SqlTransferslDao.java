/*
 * Reads transfer definitions from an XML document and builds either a TransferConfig or a
 * SqlTransferInfo for the sql-transfer element whose name attribute matches. Both public builders
 * follow the same path: load the document from the location, find the matching element with
 * getTransferElement, then copy its attributes and sub-tag text into setters. They differ only in
 * how the column elements are read: getDestColumns keeps every column as an ordered list, while
 * getColumnsMap and getColumnsInfo drop columns without a source or dest and key the rest by
 * source name. Every call reloads the document, and nothing is cached between calls.
 */
package com.valsalio.util.sql;

import com.valsalio.util.XmlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SqlTransferslDao {
   protected static Logger logger = Logger.getLogger(SqlTransferslDao.class);
   /**
    * XML tag and attribute names that the parser looks for; renaming any of them changes which
    * config files can be read.
    */
   public static final String SQL_TRANSFERS  = "sql-transfers";
   public static final String SQL_TRANSFER     = "sql-transfer";
   public static final String TRANSFER_NAME    = "name";

   public static final String SOURCE_JNDI    = "source-jndi";
   public static final String DEST_JNDI      = "dest-jndi";
   public static final String SOURCE_TABLE   = "source-table";
   public static final String DEST_TABLE     = "dest-table";
   public static final String HANDLER_CLASS  = "handler-class";

   public static final String TRANSFER_QUERY = "transfer-query";
   public static final String SELECT_QUERY   = "select-query";
   public static final String INSERT_QUERY   = "insert-query";

   public static final String COLUMNS        = "columns";
   public static final String COLUMN         = "column";
   public static final String SOURCE_COLUMN = "source";
   public static final String DEST_COLUMN   = "dest";
   public static final String COLUMN_DEFAULT_VALUE = "default";
   public static final String COLUMN_HANDLER_ID = "handler-id";

   /**first element in the nodelist*/
   public static final int FIRST = 0;

   /**
    * Read per column only by getDestColumns, so only TransferConfig carries subscriptions.
    */
   public static final String SUBSCRIPTION = "subscription";


   /**
    * returns TransferConfig object with all info on the specified xml config source and transfer name
    *
    * @param location xml config source
    * @param transferName name of the transfer
    *
    * @return transfer config
    */
   public static TransferConfig getTransferConfig(String location, String transferName) {
      // Reloads and parses the document on each call, so repeated lookups pay the full parse cost
      // each time.
      Document document = XmlUtil.loadDocumentFromURL(location);

      // A document that cannot be loaded gives null rather than an exception, and a transfer name
      // with no match does the same, so callers cannot tell the two cases apart.
      if(document == null) {
         return null;
      }

      Element root = document.getDocumentElement();

      //get transfer element
      Element transferElement = getTransferElement(root, transferName);
      if(transferElement == null) {
         return null;
      }

      TransferConfig config = new TransferConfig();

      // Columns come before the attributes, but no step depends on the other, so the order could
      // change freely.
      config.setDestColumns(getDestColumns(transferElement));

      // DOM getAttribute gives an empty string for a missing attribute, so absent settings arrive
      // as "" rather than null.
      config.setSourceJndiName(transferElement.getAttribute(SOURCE_JNDI));
      config.setDestinationJndiName(transferElement.getAttribute(DEST_JNDI));
      config.setSourceTable(transferElement.getAttribute(SOURCE_TABLE));
      config.setDestinationTable(transferElement.getAttribute(DEST_TABLE));
      // Only TransferConfig takes a handler class; getSqlTransferInfo does not read this
      // attribute.
      config.setHandlerClass(transferElement.getAttribute(HANDLER_CLASS));

      // Each query is taken from the text of a child tag through XmlUtil, not from an attribute.
      config.setTransferQuery(XmlUtil.getSubTagValue(transferElement, TRANSFER_QUERY));
      config.setSelectQuery(XmlUtil.getSubTagValue(transferElement, SELECT_QUERY));
      config.setInsertQuery(XmlUtil.getSubTagValue(transferElement, INSERT_QUERY));

      return config;
   }

   /**
    * returns SqlTransferInfo object with all info on the specified xml config source and transfer name
    *
    * @param location xml config source
    * @param transferName name of the transfer
    *
    * @return sql transfer info
    */
   public static SqlTransferInfo getSqlTransferInfo(String location, String transferName) {
      Document document = XmlUtil.loadDocumentFromURL(location);

      if(document == null) {
         return null;
      }

      Element root = document.getDocumentElement();

      //get transfer element
      Element transferElement = getTransferElement(root, transferName);
      if(transferElement == null) {
         return null;
      }

      SqlTransferInfo info = new SqlTransferInfo();

      // Both column maps are built from the same column elements, so a column skipped in one is
      // also skipped in the other.
      info.setColumnsMap(getColumnsMap(transferElement));
      info.setColumnsInfo(getColumnsInfo(transferElement));
      info.setSourceJndiName(transferElement.getAttribute(SOURCE_JNDI));
      info.setDestinationJndiName(transferElement.getAttribute(DEST_JNDI));
      info.setSourceTable(transferElement.getAttribute(SOURCE_TABLE));
      info.setDestinationTable(transferElement.getAttribute(DEST_TABLE));
      info.setTransferQuery(XmlUtil.getSubTagValue(transferElement, TRANSFER_QUERY));
      info.setSelectQuery(XmlUtil.getSubTagValue(transferElement, SELECT_QUERY));
      info.setInsertQuery(XmlUtil.getSubTagValue(transferElement, INSERT_QUERY));

      return info;
   }

   /**
    * returns 'sql-transfer' element with the matching transfer name
    *
    * @param root root element
    * @param transferName transfer to search for
    *
    * @return transfer elemen or null if nothing found
    */
   private static Element getTransferElement(Element root, String transferName) {
      Element transferElement;

      // getElementsByTagName returns matches at any depth in document order, so when two transfers
      // share a name, the first one in the file wins.
      NodeList list = root.getElementsByTagName(SQL_TRANSFER);

      for(int i=0; i<list.getLength(); i++) {
         Node node = list.item(i);

         if(node == null) {
            continue;
         }

         if(node instanceof Element) {
            transferElement= (Element) node;

            String name = transferElement.getAttribute(TRANSFER_NAME);

            // A null transferName never matches, so the method returns null; an empty transferName
            // matches a transfer that has no name attribute, since that attribute reads as "".
            if(name != null && name.equals(transferName)) {
               return transferElement;
            }
         }
      }

      return null;
   }

   /**
    * extracts columns map from the specified element
    *
    * @param transferElement parent element
    *
    * @return map with source columns as keys and destination as a value
    */
   private static Map getColumnsMap(Element transferElement) {
      Element columnsElement;
      Element columnElement;
      NodeList list;
      Node node;
      String source;
      String dest;
      Map columnsMap = new HashMap();

      //first get "columns" element
      list = transferElement.getElementsByTagName(COLUMNS);
      if(list.getLength() < 1) {
         return columnsMap;
      }
      // Serves only to check that a columns element exists; the column search below still starts
      // from the transfer element.
      columnsElement = (Element) list.item(FIRST);
      if(columnsElement == null) {
         return columnsMap;
      }

      // Collects every column element under the transfer, whichever columns element holds it.
      list = transferElement.getElementsByTagName(COLUMN);
      if(list.getLength() < 1) {
         return columnsMap;
      }

      for(int i=0; i<list.getLength(); i++) {
         node = list.item(i);

         if(node == null) {
            continue;
         }

         if(node instanceof Element) {
            columnElement= (Element) node;

            source = columnElement.getAttribute(SOURCE_COLUMN);
            // A missing source attribute reads as "", so the length test is the check that
            // actually skips it.
            if(source == null || source.length() == 0) {
               continue;
            }
            dest = columnElement.getAttribute(DEST_COLUMN);
            if(dest == null || dest.length() == 0) {
               continue;
            }
            // When two columns share a source name, the later one overwrites the earlier, e.g.
            // source A to X and then A to Y leaves A mapped to Y.
            columnsMap.put(source, dest);
         }
      }

      return columnsMap;
   }

   /**
    * extracts columns info(config) from the specified element
    *
    * @param transferElement parent element
    *
    * @return map with source columns as keys and DestColumn objects as values
    */
   private static Map getColumnsInfo(Element transferElement) {
      Element columnsElement;
      Element columnElement;
      NodeList list;
      Node node;
      String source;
      String columnDefaultValue;
      String columnHandlerId;
      String dest;
      Map columnsInfo = new HashMap();

      //first get "columns" element
      list = transferElement.getElementsByTagName(COLUMNS);
      if(list.getLength() < 1) {
         return columnsInfo;
      }
      columnsElement = (Element) list.item(FIRST);
      if(columnsElement == null) {
         return columnsInfo;
      }

      list = transferElement.getElementsByTagName(COLUMN);
      if(list.getLength() < 1) {
         return columnsInfo;
      }

      for(int i=0; i<list.getLength(); i++) {
         node = list.item(i);

         if(node == null) {
            continue;
         }

         if(node instanceof Element) {
            columnElement= (Element) node;

            source = columnElement.getAttribute(SOURCE_COLUMN);
            if(source == null || source.length() == 0) {
               continue;
            }
            dest = columnElement.getAttribute(DEST_COLUMN);
            if(dest == null || dest.length() == 0) {
               continue;
            }
            // Missing default or handler-id attributes are stored as "", not null.
            columnDefaultValue = columnElement.getAttribute(COLUMN_DEFAULT_VALUE);
            columnHandlerId = columnElement.getAttribute(COLUMN_HANDLER_ID);

            DestColumn destColumn = new DestColumn();
            destColumn.setDestination(dest);
            destColumn.setDefaultValue(columnDefaultValue);
            destColumn.setHandlerId(columnHandlerId);
            // Keyed by source like getColumnsMap, so a repeated source keeps only its last
            // DestColumn.
            columnsInfo.put(source, destColumn);
         }
      }
      return columnsInfo;
   }

   /**
    * extracts destination columns from the specified element
    * @param transferElement transfer element
    * @return list of destination columns(DestColumn)
    */
   private static List getDestColumns(Element transferElement) {
      Element columnsElement;
      Element columnElement;
      NodeList list;
      Node node;
      String source;
      String dest;
      String columnDefaultValue;
      String columnHandlerId;
      String subscription;
      List destColumns = new ArrayList();

      //first get "columns" element
      list = transferElement.getElementsByTagName(COLUMNS);
      if(list.getLength() < 1) {
         return destColumns;  //empty
      }
      columnsElement = (Element) list.item(FIRST);
      if(columnsElement == null) {
         return destColumns;  //empty
      }

      list = transferElement.getElementsByTagName(COLUMN);
      if(list.getLength() < 1) {
         return destColumns;  //empty
      }

      for(int i=0; i<list.getLength(); i++) {
         node = list.item(i);

         if(node == null) {
            continue;
         }

         if(node instanceof Element) {
            columnElement= (Element) node;

            // No filtering here: columns without a source or dest are kept with "" values, and
            // TransferConfig's getInsertColumns, getSelectColumns and getDestSrcColumnMap skip
            // them later.
            source = columnElement.getAttribute(SOURCE_COLUMN);
            dest = columnElement.getAttribute(DEST_COLUMN);
            columnDefaultValue = columnElement.getAttribute(COLUMN_DEFAULT_VALUE);
            columnHandlerId = columnElement.getAttribute(COLUMN_HANDLER_ID);
            subscription = columnElement.getAttribute(SUBSCRIPTION);

            DestColumn destColumn = new DestColumn();
            destColumn.setDestination(dest);
            destColumn.setSource(source);
            destColumn.setDefaultValue(columnDefaultValue);
            destColumn.setHandlerId(columnHandlerId);
            destColumn.setSubscription(subscription);
            
            // List order follows document order, and TransferConfig's column-name lists keep that
            // order.
            destColumns.add(destColumn);
         }
      }
      return destColumns;
   }

   /**
    * Loads one transfer from a fixed file path and logs its toString at debug level.
    */
   public static void main(String[] args) {
      String location = "C:\\clearcase\\dev\\devuser_CommonUtilities\\CommonUtil\\CommonUtils\\config\\sqlTransfers.xml";
      logger.debug(getTransferConfig(location, "GFBE_SEDOL"));
   }
}
