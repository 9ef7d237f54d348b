package com.valsalio.util.csv;

import java.util.Map;

/**
 * Class Description: This class holds the information of a single transfer.
 *
 */
public class TransferInfo {

    private String destinationFile;

    private String destinationTable;

    /**
     * When loaded by ImportsXmlDao this is keyed by csvposition. The setter stores the given map
     * itself, so later changes to that map show here.
     */
    private Map fieldsMap;

    private String sourceFile;

    /**
     * Line numbers start at 1, and setStartLine restores 1 for a blank value.
     */
    private int startLine = 1; // Default to start reading on Line 1.

    private String sourceTable;

    /**
     * This is keyed by priority string. Under the natural order used by ImportsXmlDao, "10"
     * precedes "2".
     */
    private Map storeProcedureMap;

    private String transferName;

    /**
     * This class returns the string destinationFile.
     *
     * @return String The return string for destinationFile.
     */
    public String getDestinationFile() {
        return this.destinationFile;
    }

    /**
     * This class returns the string destinationTable.
     *
     * @return String The return string for destinationTable.
     */
    public String getDestinationTable() {
        return this.destinationTable;
    }

    /**
     * This class returns the Map fieldsMap.
     *
     * @return Map The return Map for fieldsMap.
     */
    public Map getFieldsMap() {
        return this.fieldsMap;
    }

    /**
     * This class returns the string sourceFile.
     *
     * @return String The return string for the sourceFile.
     */
    public String getSourceFile() {
        return this.sourceFile;
    }

    /**
     * This class returns the string sourceTable.
     *
     * @return String The return string for the sourceTable.
     */
    public String getSourceTable() {
        return this.sourceTable;
    }

    /**
     * This class returns the returned Map for storeProcedureMap
     *
     * @return Map The returned Map for storeProcedureMap
     */
    public Map getStoreProcedureMap() {
        return this.storeProcedureMap;
    }

    /**
     * This class returns the transferName.
     *
     * @return String The return string for the transferName.
     */
    public String getTransferName() {
        return this.transferName;
    }

    /**
     * Get the start line
     *
     * @return int The start line.
     */
    public int getStartLine() {
        return this.startLine;
    }

    /**
     * This class sets the destinationFile to be used by the methods of this class.
     *
     * @param argDestinationFile
     */
    public void setDestinationFile(String argDestinationFile) {
        this.destinationFile = argDestinationFile;
    }

    /**
     * This class sets the destinationTable to be used by the methods of this class.
     *
     * @param argDestinationTable
     */
    public void setDestinationTable(String argDestinationTable) {
        this.destinationTable = argDestinationTable;
    }

    /**
     * This class sets the fieldsMap to be used by the methods of this class.
     *
     * @param argFieldsMap
     */
    public void setFieldsMap(Map argFieldsMap) {
        this.fieldsMap = argFieldsMap;
    }

    /**
     * This class sets the string sourceFile to be used by the methods of this class.
     *
     * @param argSourceFile
     */
    public void setSourceFile(String argSourceFile) {
        this.sourceFile = argSourceFile;
    }

    /**
     * This class sets the sourceTable to be used by the methods of this class.
     *
     * @param argSourceTable
     */
    public void setSourceTable(String argSourceTable) {
        this.sourceTable = argSourceTable;
    }

    /**
     * This class sets the storeProcedureMap to be used by the methods of this class.
     *
     * @param argStoreProcedureMap
     */
    public void setStoreProcedureMap(Map argStoreProcedureMap) {
        this.storeProcedureMap = argStoreProcedureMap;
    }

    /**
     * This class sets the transferName to be used by the methods of this class.
     *
     * @param argTransferName
     */
    public void setTransferName(String argTransferName) {
        this.transferName = argTransferName;
    }

    /**
     * Set the start line; defaults to 1 when no value is given.
     *
     * @param value
     */
    public void setStartLine(String value) {
        // Surrounding spaces are trimmed, so " 3 " gives 3. Non-numeric text throws
        // NumberFormatException, and zero or negative values are kept as given.
        this.startLine = (value != null && value.trim().length() != 0) ? Integer.valueOf(value.trim()).intValue() : 1;
    }

    /**
     * Textual version of the object
     *
     * @return String The fields of this transfer.
     */
    @Override
    public String toString() {
        // startLine is not included in this text.
        StringBuffer sb = new StringBuffer();
        sb.append("{").append("transferName=").append(this.transferName).append(",");
        sb.append("sourceFile=").append(this.sourceFile).append(",");
        sb.append("destinationTable=").append(this.destinationTable).append(",");
        sb.append("sourceTable=").append(this.sourceTable).append(",");
        sb.append("destinationFile=").append(this.destinationFile).append(",");
        sb.append("fieldsMap=").append(this.fieldsMap).append(",");
        sb.append("storeProcedureMap=").append(this.storeProcedureMap);
        sb.append("}");
        return sb.toString();
    }

}
