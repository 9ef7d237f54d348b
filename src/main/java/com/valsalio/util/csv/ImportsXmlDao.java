package com.valsalio.util.csv;

import com.valsalio.util.XmlUtil;
import com.valsalio.util.comparator.NumberComparator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class Description:  This class is the DAO used to get the transfer information from the xml file.
 *
 */
public class ImportsXmlDao {

    /** The logger for this class. */
    protected static Logger logger = Logger.getLogger(ImportsXmlDao.class);

    /**
     * These constants are the element and attribute names matched in the transfers file, so
     * renaming one changes which XML is read.
     */
    public static final String TRANSFERS = "transfers";

    public static final String TRANSFER = "transfer";

    public static final String DO_IMPORT = "do-import";

    public static final String DO_EXPORT = "do-export";

    public static final String IMPORT = "import";

    public static final String EXPORT = "export";

    public static final String FIELDS = "fields";

    public static final String FIELD = "field";

    public static final String STORE_PROCEDURES = "store-procedures";

    public static final String STORE_PROCEDURE = "store-procedure";

    public static final String NAME = "name";

    public static final String SOURCE_FILE = "sourcefile";

    public static final String START_LINE = "start-line";

    public static final String DESTINATION_FILE = "destinationfile";

    public static final String SOURCE_TABLE = "sourcetable";

    public static final String DESTINATION_TABLE = "destinationtable";

    public static final String PRIORITY = "priority";

    public static final String SP_NAME = "sp-name";

    public static final String CSV_POSITION = "csvposition";

    public static final int FIRST = 0;

    /**
     * This class loads the transferInfo object from the file given the file name, the transfer name, and whether it is
     * an Import or Export.
     *
     * @param location <code>String</code> passed in to obtain info from file.
     * @param transferName <code>String</code> name of information to be obtained.
     * @param transferType <code>String</code> name of information to be obtained.
     * @return TransferInfo This is the loaded TransferInfo.
     */
    public static TransferInfo loadTransferInfo(String location, String transferName, String transferType) {
        Element root = XmlUtil.loadDocumentFromURL(location).getDocumentElement();
        // Returns null when the type is neither import nor export, when no transfer has the name,
        // or when the transfer lacks that child element.
        return getTransferInfo(root, transferName, transferType);
    }

    /**
     * This class gets all the imports from the transfer.xml file, given its location.
     *
     * @param location <code>String</code> which is used to get the imports from the transfer xml file.
     * @return List The list of imports
     */
    public static List getAllImports(String location) {
        Element root = XmlUtil.loadDocumentFromURL(location).getDocumentElement();
        // Lists only transfers whose do-import attribute is "true" in any case, in document order.
        return getTransfersByOption(root, DO_IMPORT);
    }

    /**
     * This class gets all the exports from the transfer.xml file, given its location.
     *
     * @param location <code>String</code> which is used to get the exports.
     * @return List The list of the exports
     */
    public static List getAllExports(String location) {
        Element root = XmlUtil.loadDocumentFromURL(location).getDocumentElement();
        return getTransfersByOption(root, DO_EXPORT);
    }

    /**
     * This class finds the first element given the root element together with the tag name (that was obtained from the file).
     *
     * @param root Element needed for searching for the first element.
     * @param tagName String used for searching for the first element.
     * @return Element The first element
     */
    private static Element findFirstElement(Element root, String tagName) {
        // getElementsByTagName searches every descendant, so the first match in document order may
        // be nested at any depth.
        NodeList list = root.getElementsByTagName(tagName);

        // Java Signature for both List and NodeList is getLength() for the size of the collection.
        Element element = null;
        if (list.getLength() < FIRST) {
            return element;
        }
        // item returns null when the list is empty, which leaves element null.
        Node node = list.item(FIRST);
        if ((node != null) && (node instanceof Element)) {
            element = (Element) node;
        }
        return element;
    }

    /**
     * This class creates and returns a Map called fieldsMap using the element that is passed as an argument to the
     * method.
     *
     * @param element This is the element passed in to the method.
     * @return Map This is the returned Map that is set to fieldsMap.
     */
    private static Map getFieldsMap(Element element) {
        // Keys are the csvposition attribute strings, ordered by NumberComparator rather than by
        // plain string order.
        Map fieldsMap = new TreeMap(new NumberComparator());
        // Fields are collected from any depth below the element, not only from its direct
        // children.
        NodeList list = element.getElementsByTagName(FIELD);
        String csvPosition;
        String field;
        for (int i = 0; i < list.getLength(); i++) {
            Node node = list.item(i);
            if ((node != null) && (node instanceof Element)) {
                element = (Element) node;
                csvPosition = element.getAttribute(CSV_POSITION);
                // Only the first child node is read, so a field with no content is skipped and
                // only its leading text node is used.
                Node child = element.getFirstChild();
                if (child != null) {
                    field = child.getNodeValue();
                    // A repeated csvposition replaces the field stored earlier.
                    fieldsMap.put(csvPosition, field);
                }
            }
        }
        return fieldsMap;
    }

    /**
     * This class creates and returns a Map called storeProcedureMap using the element that is passed as an argument to
     * the method.
     *
     * @param element This is the element passed in to the method.
     * @return Map This is the returned Map that is set to storeProcedureMap.
     */
    private static Map getStoreProcedureMap(Element element) {
        // Priorities are ordered by number, so "2" comes before "10".
        Map storeProcedureMap = new TreeMap(new NumberComparator());
        NodeList list = element.getElementsByTagName(STORE_PROCEDURE);
        String priority;
        String storeProcedureName;
        for (int i = 0; i < list.getLength(); i++) {
            Node node = list.item(i);
            if ((node != null) && (node instanceof Element)) {
                element = (Element) node;
                priority = element.getAttribute(PRIORITY);
                Node child = element.getFirstChild();
                if (child != null) {
                    storeProcedureName = child.getNodeValue();
                    // A repeated priority keeps only the last procedure read.
                    storeProcedureMap.put(priority, storeProcedureName);
                }
            }
        }
        return storeProcedureMap;
    }

    /**
     * This class gets imports and exports from the transfer.xml file.
     *
     * @param root This is the elements passed to the method.
     * @param transferOption This is the transferOption.
     * @return List This returns the list of transfers to be used by the method.
     */
    private static List getTransfersByOption(Element root, String transferOption) {
        List allImportNames = new ArrayList();
        NodeList list = root.getElementsByTagName(TRANSFER);
        for (int i = 0; i < list.getLength(); i++) {
            Node node = list.item(i);
            if ((node != null) && (node instanceof Element)) {
                Element element = (Element) node;
                // An absent attribute or any value other than "true" (ignoring case) leaves the
                // transfer out.
                String doImport = element.getAttribute(transferOption);
                if ((doImport != null) && (doImport.equalsIgnoreCase("true"))) {
                    String name = element.getAttribute("name");
                    // Blank names are dropped. Other names are kept untrimmed, and duplicates are
                    // kept.
                    if ((name != null) && (name.trim().length() != 0)) {
                        allImportNames.add(name);
                    }
                }
            }
        }
        return allImportNames;
    }

    /**
     * This method Gets the transfer element by its name.
     *
     * @param root This is the root element for the Document.
     * @param transferName This is the string transferName.
     * @return Element This returns the element by its transfer name.
     */
    private static Element getTransferElementByName(Element root, String transferName) {
        NodeList list = root.getElementsByTagName(TRANSFER);
        for (int i = 0; i < list.getLength(); i++) {
            Node node = list.item(i);
            if ((node != null) && (node instanceof Element)) {
                Element element = (Element) node;
                String name = element.getAttribute(NAME);
                // The match is exact and case-sensitive. The first transfer with the name wins,
                // and null means none matched.
                if ((name != null) && (name.equals(transferName))) {
                    return element;
                }
            }
        }
        return null;
    }

    /**
     * This method sets the transferName, sourceFile, startLine, destinationFile, sourceTable, destinationTable,
     * fieldsMap and storeProcedureMap.
     *
     * @param root This is the root element for the Document.
     * @param transferName This is string transferName.
     * @param transferType This is string that specifies whether it is Import or Export.
     * @return TransferInfo The loaded data, or null if the type or transfer is not found.
     */
    private static TransferInfo getTransferInfo(Element root, String transferName, String transferType) {
        // transferType must be exactly "import" or "export", because it is also the child tag
        // looked up below. A null type throws NullPointerException.
        if (!transferType.equals(IMPORT) && (!transferType.equals(EXPORT))) {
            return null;
        }
        TransferInfo transferInfo = new TransferInfo();
        Element transferElement = getTransferElementByName(root, transferName);
        if (transferElement == null) {
            return null;
        }
        transferInfo.setTransferName(transferName);
        // Only the first import or export child of the transfer is used.
        Element impExpElement = XmlUtil.getFirstChildElementByTagName(transferElement, transferType);
        if (impExpElement == null) {
            return null;
        }
        String sourceFile = impExpElement.getAttribute(SOURCE_FILE);
        String startLine = impExpElement.getAttribute(START_LINE);
        String destinationFile = impExpElement.getAttribute(DESTINATION_FILE);
        String sourceTable = impExpElement.getAttribute(SOURCE_TABLE);
        String destinationTable = impExpElement.getAttribute(DESTINATION_TABLE);
        transferInfo.setSourceFile(sourceFile);
        // A blank start-line gives 1. A non-numeric one throws NumberFormatException out of this
        // method.
        transferInfo.setStartLine(startLine);
        transferInfo.setDestinationFile(destinationFile);
        transferInfo.setSourceTable(sourceTable);
        transferInfo.setDestinationTable(destinationTable);
        Map fieldsMap = getFieldsMap(impExpElement);
        transferInfo.setFieldsMap(fieldsMap);
        // Store procedures are kept in a Map sorted by priority.
        Map storeProcedureMap = getStoreProcedureMap(impExpElement);
        transferInfo.setStoreProcedureMap(storeProcedureMap);
        return transferInfo;
    }

    /**
     * Main is for local testing purposes.
     */
    public static void main(String[] args) {
        String transferFileName = "C:\\clearcase\\gcrs31\\UCMGCRS31\\CommonUtils\\config\\transfers.xml";
        List allImports = getAllImports(transferFileName);
        List allExports = getAllExports(transferFileName);
        logger.debug("allImports=" + allImports);
        logger.debug("allExports=" + allExports + "\n");
        TransferInfo info = loadTransferInfo(transferFileName, "POSITIONS", IMPORT);
        logger.debug("info=" + info);
        logger.debug("name=" + info.getTransferName());
        logger.debug("sourceFile=" + info.getSourceFile());
        logger.debug("destinationTable=" + info.getDestinationTable());
        logger.debug("sourceTable=" + info.getSourceTable());
        logger.debug("destinationFile=" + info.getDestinationFile());
        logger.debug("fieldMap=" + info.getFieldsMap());
        logger.debug("storeProcedureMap=" + info.getStoreProcedureMap());
    }

}
