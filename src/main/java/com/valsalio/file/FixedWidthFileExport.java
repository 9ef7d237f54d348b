/*
 * Turns the comma-separated export of FileExport into a fixed-width one. Values are written
 * without quotes, and each is followed by spaces that pad it to its column's display size. No
 * trailing delimiter is removed, and no header line is written.
 */
package com.valsalio.file;

import com.valsalio.util.DbUtil;
import com.valsalio.util.StreamUtil;
import com.valsalio.util.StringUtil;

import java.io.FileOutputStream;
import java.sql.ResultSetMetaData;
import java.util.Map;
import java.util.TreeMap;

public class FixedWidthFileExport extends FileExport {

	public FixedWidthFileExport(FileExportBean bean) {
		super(bean);
	}
	
	/**
	 * Left empty because the padding contains no comma to strip.
	 */
	protected void eliminateLastDelimiter(StringBuffer sb) {
	
	}
	
	//pads the column with spaces up to its display size
	protected String getDelimiter(int delimiterLength) throws Exception {
		// The length comes from the parent as display size minus value length. For example, a
		// display size of 10 and the value "ABC" give 7 spaces, so the field spans 10 characters.
		String delimiter = StringUtil.createFiller(' ', delimiterLength);	
		return delimiter;			
	}	
	
	protected String wrapWithQuotes(String value) {
		return value;
	}
	
	/**
	 * This format writes no header line; the parent still records the excluded columns.
	 */
	protected String getHeader(ResultSetMetaData rsmd) throws Exception {
		super.getHeader(rsmd);
		return "";
	}    
	
	public static void main(String[] args) {
		FixedWidthFileExport fileExport = null;
		FileOutputStream fous = null;		
		
		String sql = "SELECT * FROM TRNSFR_V";

		Map excludeColumnMap = new TreeMap();
		
		FileExportBean bean = new FileExportBean();

		try {
			fous = new FileOutputStream("c:/export.csv");
			bean.setCon(DbUtil.getTestDevConnection());
			bean.setSql(sql);			
			fileExport = new FixedWidthFileExport(bean);
			fileExport.setExcludeColumnMap(excludeColumnMap);            
			fileExport.execute(fous);
			fous.flush();            
		} catch (Exception exc) {
			logger.error(StringUtil.stackTraceToString(exc));
		} finally {
			StreamUtil.close(fous);
			DbUtil.close(bean.getCon());
		}
	}

}
