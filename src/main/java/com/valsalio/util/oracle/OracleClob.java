package com.valsalio.util.oracle;

import com.valsalio.util.FileUtil;
import com.valsalio.util.StringUtil;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.CLOB;

import org.apache.log4j.Logger;

/**
 * This class provides helper methods to handle Clob datatype for Oracle Database.
 */
public class OracleClob {

	protected static Logger logger = Logger.getLogger(OracleClob.class); 


	/**
	 * Writes a large string into a CLOB object.
	 *
	 * @param clob
	 *            CLOB object associated with the database
	 * @param largeString
	 *            a string that is too large to fit into the VARCHAR type in
	 *            Oracle. PLEASE DO NOT USE STRINGS LARGER THAN 1MB!
	 * @return false when nothing could be written; the failure is logged
	 */
	public static boolean writeToClob(oracle.sql.CLOB clob, String largeString) {

		try {
			// A null clob is only logged at debug level and the method returns false with nothing
			// written.
			if (clob == null) {
				logger.debug("Error: cannot write to a clob: clob==null");
				return false;
			}
			// DO NOT open a CLOB to read from it, but ok to open it to write
			clob.open(CLOB.MODE_READWRITE);
			// get CLOB empty
			clob.trim(0);
			// The content was cut to zero length above, so the new string replaces the old content
			// rather than overlaying its start.
			java.io.Writer clobWriter = clob.getCharacterOutputStream();
			clobWriter.write(largeString);
			clobWriter.flush();
			clobWriter.close();
			clob.close();
		}
		catch (Exception exc) {
	   	  	logger.error(StringUtil.stackTraceToString(exc));
			// freeClob acts only if the CLOB is still open or temporary at this point.
			OracleClob.freeClob(clob);
			return false;
		}
		return true;
	}

	/**
	 * Create a temporary CLOB from a large string.
	 *
	 * @param connection
	 *            the open db connection
	 * @param clobContent
	 *            a string that is too large to fit into the VARCHAR type in
	 *            Oracle. PLEASE DO NOT USE STRINGS LARGER THAN 1MB!
	 * @return a CLOB object associated with the database where the contents
	 *         of the large string have been written into
	 */
	public static oracle.sql.CLOB createClob(Connection connection, String clobContent) {

		oracle.sql.CLOB clob = null;

		try {
			// true asks for a cached temporary CLOB. It lives in the database session until freed,
			// so releasing it is up to the caller.
			clob = CLOB.createTemporary(connection, true, 10);
			// DO NOT open a CLOB to read from it, but ok to open it to write
			clob.open(CLOB.MODE_READWRITE);

			// get CLOB empty
			clob.trim(0);

			java.io.Writer clobWriter = clob.getCharacterOutputStream();
			clobWriter.write(clobContent);
			clobWriter.flush();
			clobWriter.close();
			clob.close();
		}
		catch (Exception exc) {
	   	  	logger.error(StringUtil.stackTraceToString(exc));
			OracleClob.freeClob(clob);
			clob = null;
		}

		// Null if the CLOB could not be created and written; freeClob has released it then.
		return clob;
	}


	/**
	 * Writes a CLOB object into a file.
	 *
	 * @param clob
	 *            CLOB object associated with the database
	 * @param           fileName the name of the file to write contents of the CLOB
	 * @return false when the file could not be written; the failure is logged
	 */
	public static boolean writeClobToFile(oracle.sql.CLOB clob, String fileName) {

		String clobContent = null;
		java.io.Reader clobReader = null;
		java.io.Writer writer = null;

		try {
			//open ro mode
			clob.open(CLOB.MODE_READONLY);
			// use the reader to read the content
			int bytesread = 0;
			clobReader = clob.getCharacterStream();
			// FileWriter replaces any existing file of that name; an empty CLOB gives an empty
			// file.
			writer = new java.io.BufferedWriter(
                                              new java.io.FileWriter(fileName));

			// get the buffer from the CLOB to help with write the data into the
			// file
			char charbuffer[] = new char[clob.getBufferSize()];

			// read in from the reader and write it to the writer
			while ((bytesread = clobReader.read(charbuffer)) != -1) {
				// bytesread counts characters, not bytes. Only the part of the buffer filled by
				// this read is written.
				writer.write(charbuffer, 0, bytesread);
			}

			// flush and close
			writer.flush();
			writer.close();
			clobReader.close();
			clob.close();
		}
		catch (Exception exc) {
	   	  	logger.error(StringUtil.stackTraceToString(exc));
			FileUtil.close(writer);
			FileUtil.close(clobReader);
			OracleClob.freeClob(clob);
			return false;
		}
		return true;
	}


	/**
	 * Get the content of a CLOB in a string.
	 *
	 * @param clob
	 *            CLOB object associated with the database
	 * @return content of the CLOB object in a string
	 */
	public static String getClobContent(oracle.sql.CLOB clob) {

		String clobContent = null;

		try {
			//open ro mode
			clob.open(CLOB.MODE_READONLY);
			// use the reader to read the content into a string
			int bytesread = 0;
			java.io.Reader clobReader = clob.getCharacterStream();
			java.io.Writer writer = new java.io.StringWriter();

			// get the buffer from the CLOB to help with reading the data
			char charbuffer[] = new char[clob.getBufferSize()];

			// read in from the reader and write it to the writer
			while ((bytesread = clobReader.read(charbuffer)) != -1) {
				writer.write(charbuffer, 0, bytesread);
			}

			// flush and close
			writer.flush();
			clobContent = writer.toString();
			writer.close();

			clobReader.close();
			clob.close();
		}
		catch (Exception exc) {
	   	  	logger.error(StringUtil.stackTraceToString(exc));
			OracleClob.freeClob(clob);
		}

		// A null clob or any read failure gives null; an empty CLOB gives "".
		return clobContent;
	}

	/**
	 * Frees an open or temporary clob.
	 *
	 * @param clob
	 *            CLOB object associated with the database
	 */
	public static void freeClob(oracle.sql.CLOB clob) {

		if (clob == null) {
			return;
		}

		try {
			// check valid clob object: a closed one needs freeing only if it is temporary
			boolean open = clob.isOpen();
			if (!open && !clob.isTemporary()) {
				return;
			}

			clob.freeTemporary();
			if (open) {
				clob.close();
			}
		}
		catch (SQLException exc) {
	   	  	logger.error(StringUtil.stackTraceToString(exc));
		}
	}
}
