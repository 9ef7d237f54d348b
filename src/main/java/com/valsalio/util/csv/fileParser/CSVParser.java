/*
 * Reads a CSV file line by line and hands out its cells one at a time, holding one cell ahead.
 * parse checks that the file has a first line, opens it, and gets the first usable row through
 * Tokenize, which has CSVParserRowData split each line and skips lines it rejects; initTokens then
 * holds that row's first cell. Each NextToken returns the held cell and loads the next, reading
 * the next line as soon as the loaded cell ends its row, so arTokenRowData and arNextTokenRowData
 * record which row each token came from. Callers loop on IsToken and NextToken and call destroy to
 * close the file.
 */
package com.valsalio.util.csv.fileParser;

import com.valsalio.util.StringUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

public class CSVParser {
    protected static Logger logger;
    private BufferedReader buffReader;
    /**
     * True while the file is open and more cells can be loaded; false once it is exhausted, even
     * while one held token remains.
     */
    private boolean bReaderSet;
    private boolean bReaderComplete;
    private boolean bFirstToken;
    /**
     * Set when no cells remain to load but the held token has not been returned yet.
     */
    private boolean bLastToken;
    private boolean bSingleToken;
    private boolean bTokens;
    /**
     * Counts lines turned into rows; rejected lines are not counted, and the lookahead line counts
     * before its tokens are returned.
     */
    private int iLineNum;
    private CSVParserRowData csvLineParser;
    private ArrayList arCellData;
    private ArrayList arPrevCellData;
    /** The row of the token that NextToken returned last, and of the token it holds for the next call. */
    private ArrayList arTokenRowData;
    private ArrayList arNextTokenRowData;
    private int iArrLength;
    private int iArrIndex;
    private String strCurrToken;

    public CSVParser() {
        logger = Logger.getLogger(CSVParser.class);
        bReaderSet = false;
        bReaderComplete = true;
        bFirstToken = true;
        bLastToken = false;
        bSingleToken = false;
        csvLineParser = new CSVParserRowData();
        arCellData = new ArrayList();
        iArrIndex = 0;
        iLineNum = 0;
        iArrLength = 0;
        strCurrToken = "";
    }

    public void destroy() {
        if (buffReader == null)
            return;
        closeBufferedReader(buffReader);
    }

    protected void finalize() throws Throwable {
        try {
            destroy();
        } finally {
            super.finalize();
        }
    }

    public void parse(String csvFilePathName) throws CSVParserException, FileNotFoundException {
        // A missing file makes isEmptyFile return false, so the FileReader below throws
        // FileNotFoundException to the caller.
        if (!isEmptyFile(csvFilePathName)) {
            bReaderSet = true;
            bReaderComplete = false;
            bFirstToken = true;
            bLastToken = false;
            buffReader = new BufferedReader(new FileReader(csvFilePathName));
            // Fails when no line yields a row, for example when every line is empty or rejected.
            if (!Tokenize()) {
                throw new CSVParserException("CSVParser; parse: Parsing Error");
            } else {
                initTokens();
                return;
            }
        } else {
            bReaderSet = false;
            bReaderComplete = true;
            bFirstToken = true;
            bLastToken = false;
            bReaderComplete = true;
            return;
        }
    }

    private boolean Tokenize() throws CSVParserException {
        String strLine = "";
        String strPre1 = "";
        String strPre2 = "";
        try {
            if (!bReaderComplete && (strLine = buffReader.readLine()) != null) {
                logger.debug("===> CSVParser: Tokenize: String Length :" + strLine.length() + ":");
                arPrevCellData = arCellData;
                arCellData = csvLineParser.ExtractRowData(strLine);
                if (arCellData != null) {
                    iLineNum++;
                    iArrIndex = 0;
                    iArrLength = arCellData.size();
                    bTokens = true;
                    return true;
                } else {
                    // An empty or rejected line is skipped by recursing to read the next one.
                    return Tokenize();
                }
            }
        } catch (Exception ex) {
            closeBufferedReader(buffReader);
            // Any failure, including one from row extraction, closes the file and is rethrown with
            // only its message.
            throw new CSVParserException(ex);
        }
        closeBufferedReader(buffReader);
        // Reached at end of file; later calls return false at once.
        bReaderComplete = true;
        return false;
    }

    /**
     * Returns a copy of the row of the token last returned, or of the current row before any. With
     * no row at all it returns an empty array.
     */
    public String[] GetCurrentLineOfToken() throws CSVParserException {
        int iLength = 0;
        String arStrings[] = null;
        // The lookahead may already have read the next line, so the returned token's own row is used.
        ArrayList arRowData = arTokenRowData != null ? arTokenRowData : arCellData;
        if (arRowData != null) {
            iLength = arRowData.size();
            arStrings = new String[iLength];
            for (int index = 0; index < iLength; index++)
                arStrings[index] = (String) arRowData.get(index);

            return arStrings;
        }
        // With no token returned and no current row, which follows a rejected last line, the row
        // before it is copied; otherwise an empty array results.
        if (arCellData == null && arPrevCellData != null) {
            iLength = arPrevCellData.size();
            arStrings = new String[iLength];
            for (int index = 0; index < iLength; index++)
                arStrings[index] = (String) arPrevCellData.get(index);

            return arStrings;
        } else {
            arStrings = new String[iLength];
            return arStrings;
        }
    }

    public void AdvanceTokensNextLine() throws CSVParserException {
        // When the token last returned ended its row, the lookahead already holds the next line.
        // When the held token ends its row, the next line is read already and only that token is
        // dropped. Either way the next line becomes the current one, so a second call moves on.
        if (arTokenRowData != null && arTokenRowData != arNextTokenRowData) {
            arTokenRowData = arNextTokenRowData;
            return;
        }
        // For rows [a, b] then [c]: after NextToken returns a, b is held and [c] is already read,
        // so this is true and reading again would skip a line; the || calls Tokenize only
        // otherwise, which drops the rest of the current row.
        boolean bLineRead = IsToken() && arNextTokenRowData != null && arCellData != arNextTokenRowData;
        if (bLineRead || Tokenize()) {
            // Drops the held token and loads the new row's first cell, so in the example the next
            // NextToken returns c.
            NextToken();
            arTokenRowData = arNextTokenRowData;
        } else {
            // With no further line even the held token is dropped, so IsToken turns false.
            bTokens = false;
            bLastToken = false;
        }
    }

    private void initTokens() throws CSVParserException {
        bFirstToken = true;
        if (bReaderSet) {
            if (!IsToken())
                throw new CSVParserException("CSVParser; nextToken: Parsing Error");
            // The first cell is loaded as the held token without being returned, so the first
            // NextToken returns it.
            strCurrToken = (String) arCellData.get(iArrIndex);
            arNextTokenRowData = arCellData;
            iArrIndex++;
            // If that was the row's only cell, the next line is read now; if there is none, the
            // cell becomes the last token.
            if (iArrIndex >= iArrLength && bTokens && !Tokenize()) {
                bReaderSet = false;
                bFirstToken = false;
                bTokens = false;
                bLastToken = true;
            }
        }
    }

    public String NextToken() throws CSVParserException {
        String strLine = strCurrToken;
        if (bFirstToken && !bLastToken) {
            bFirstToken = false;
            bLastToken = false;
        }
        if (bReaderSet) {
            if (IsToken()) {
                // The returned token's row is the one recorded when it was loaded, since
                // arCellData may already be the next line.
                arTokenRowData = arNextTokenRowData;
                strCurrToken = (String) arCellData.get(iArrIndex);
                arNextTokenRowData = arCellData;
                iArrIndex++;
                // When the loaded cell ends its row, the next line is read now; for a lone row [a,
                // b], the call returning a holds b, finds no line and sets bLastToken.
                if (iArrIndex >= iArrLength && bTokens && !Tokenize()) {
                    bReaderSet = false;
                    bTokens = false;
                    bLastToken = true;
                }
                return strLine;
            } else {
                throw new CSVParserException("CSVParser; nextToken: Parsing Error");
            }
        } else if (!bFirstToken && bLastToken) {
            bLastToken = false;
            arTokenRowData = arNextTokenRowData;
            return strCurrToken;
        } else {
            throw new CSVParserException("CSVParser; nextToken: file not set - unable to provide token");
        }
    }

    public boolean IsToken() throws CSVParserException {
        if (!bTokens && !bLastToken)
            return false;
        else
            return true;
    }

    public int getILineNum() {
        return iLineNum;
    }

    private void closeBufferedReader(BufferedReader buffReader) {
        if (buffReader != null)
            try {
                buffReader.close();
            } catch (IOException e) {
            }
        buffReader = null;
    }

    /**
     * Opens the file separately to test for a first line; an IOException, including a missing
     * file, is logged and gives false.
     */
    private boolean isEmptyFile(String filePathName) {
        boolean bReturn = false;
        String strLine = "";
        BufferedReader buffReader = null;
        FileReader fReader = null;
        try {
            fReader = new FileReader(filePathName);
            buffReader = new BufferedReader(fReader);
            strLine = buffReader.readLine();
            if (strLine == null)
                bReturn = true;
        } catch (IOException exc) {
            logger.error(StringUtil.stackTraceToString(exc));
            return bReturn;
        } finally {
            closeFileReader(fReader);
            closeBufferedReader(buffReader);
        }
        return bReturn;
    }

    private void closeFileReader(FileReader reader) {
        try {
            if (reader != null) {
                reader.close();
                reader = null;
            }
        } catch (IOException e) {
            reader = null;
        }
    }

    /**
     * Manual run: parses one fixed file, logging each token and fetching its row after each.
     */
    public static void main(String args[]) {
        String fileNameb = "";
        String fileNamenb = "";
        BasicConfigurator.configure();
        fileNameb = "C:\\Documents and Settings\\user\\My Documents\\Projects\\import\\B-Static-Map.csv";
        CSVParser parser = new CSVParser();
        String token = "";
        logger.debug("----Parser has started----");
        try {
            parser.parse(fileNameb);
            while (parser.IsToken()) {
                token = parser.NextToken();
                logger.debug("Token:" + token + ":");
                parser.GetCurrentLineOfToken();
            }
        } catch (Exception exc) {
            logger.error(StringUtil.stackTraceToString(exc));
        }
        logger.debug("----Parser has Finished----");
        parser.destroy();
    }

}
