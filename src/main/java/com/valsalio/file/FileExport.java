package com.valsalio.file;

import com.valsalio.util.DbUtil;
import com.valsalio.util.StringUtil;
import com.valsalio.util.sql.DataSourceUtil;

import java.io.OutputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * This class is mis-named. Actually, this class is for creating a file by querying db. 
 * For a naming explanation, see the getDelimiter method.
 */
public class FileExport {

	/**
	 * Lines always end in CRLF, whatever platform runs the export.
	 */
	protected static final String LINE_SEPARATOR = "\r\n";	
	
	static Logger logger = Logger.getLogger(FileExport.class);

	//the sql to get to db
	private String sql = null;
	//if a datasource name is used, this datasource 
	//will be invoked to get a connection.    	
	private String dataSource = null;

	//if a connection is specified, this connection will be used.
	private Connection con = null;	
	
	private SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
    /**
     * Maps a column name, exactly as getColumnName returns it, to its header text.
     */
    protected Map columnMap = new TreeMap();
    /**
     * Keys are the names of columns to leave out. getHeader replaces each value with that column's
     * 1-based index, and execute skips columns by those indices.
     */
    protected Map excludeColumnMap = new TreeMap();
    private FileExportBean bean = null;

    public FileExport(FileExportBean bean) {
		this.bean = bean;
		this.sql = bean.getSql();
		this.dataSource = bean.getDataSource();
		// A connection carried on the bean takes the place of opening one from dataSource in
		// execute.
		if (this.con == null && bean.getCon() != null) {
			con = bean.getCon();
		}
    }
	
	public FileExport(String dataSource, String sql) {
		this.dataSource = dataSource;
		// This constructor opens the connection at once, not in execute.
		this.con = DataSourceUtil.getConnection(dataSource);
		this.sql = sql;
	}
	
	public FileExport(Connection con, String sql) {
		this.con = con;
		this.sql = sql;
	}  
    
	/**
	 * Falls back to the raw column name when there is no mapping or the mapping is empty.
	 */
	public String getColumnHeader(String columnName) {
		String returnValue = (String) columnMap.get(columnName);
		
		if (returnValue == null || "".equals(returnValue)) {
			returnValue = columnName;
		}
		
		return returnValue;
	}
	
	//in this base class, there is no footer
	protected String getFooter(Connection con) throws Exception {
		return "";
	}
	
	//in this base class, the top header has been formatted
	//can be overwiritten
	protected String getHeader(ResultSetMetaData rsmd) throws Exception {
		StringBuffer sbHeaders = new StringBuffer();
		String columnName = null;

		// In this loop, excluded columns get their index recorded. All other columns get a header
		// and a delimiter.
		for (int i = 1; i <= rsmd.getColumnCount(); i++) {
			columnName = rsmd.getColumnName(i);
		
			if (excludeColumnMap.containsKey(columnName)) { 
				excludeColumnMap.put(columnName, new Integer(i));
			} else {
				String columnValue = getColumnHeader(columnName);
				sbHeaders.append(columnValue);
				sbHeaders.append(getDelimiter(rsmd, columnValue, i));
			}
		}        
		
		eliminateLastDelimiter(sbHeaders);
		
		sbHeaders.append(LINE_SEPARATOR);
		return sbHeaders.toString();
	}
	
	/**
	 * The base class ignores delimiterLength and always returns a comma.
	 */
	protected String getDelimiter(int delimiterLength) throws Exception {
		String delimiter = ",";	
		return delimiter;
	}
	
	/**
	 * In this class, it's named a getDelimiter, since it's used to separate
	 * all the records in a line, and it returns a comma. 
	 * If the fixed-length format is used, it pads spaces to the maximum length of the column.	 
	 */	
	protected String getDelimiter(ResultSetMetaData rsmd, String columnValue, int columnIndex) throws Exception {
		rsmd.getColumnName(columnIndex);
		int columnLength = rsmd.getColumnDisplaySize(columnIndex);
		
		StringBuffer delimiter = new StringBuffer();		
		delimiter.append(getDelimiter(columnLength - columnValue.length()));
		return delimiter.toString();
	}
	
	protected void eliminateLastDelimiter(StringBuffer sb) {
		// This removes the last comma in the whole buffer. With no comma at all, lastIndexOf gives
		// -1 and deleteCharAt throws.
		sb.deleteCharAt(sb.toString().lastIndexOf(","));		
	}
	
	protected String wrapWithQuotes(String value) { 
		StringBuffer result = new StringBuffer();
		result.append("\"");
		// An embedded quote is doubled, so the value stays one field.
		result.append(StringUtil.replaceAll(value, "\"", "\"\""));
		result.append("\"");			
		return result.toString();
	}
	
	/**
	 * Counts rows by wrapping sql as a derived table. It returns 0 when the query yields no row or
	 * fails. The connection stays open.
	 */
	protected int getRecordCount(Connection con) {
		int recordCount = 0;
		
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {	
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT COUNT(*) FROM (");
			sql.append(this.sql);
			sql.append(")");
			
			ps = con.prepareStatement(sql.toString());
			rs = ps.executeQuery();
	
			if (rs.next()) {
				recordCount = rs.getInt(1);	        
			}
		} catch (Exception exc) {
			logger.error(StringUtil.stackTraceToString(exc));
			return recordCount;
		} finally {
			DbUtil.close(rs);
			DbUtil.close(ps);
		}
		
		return recordCount;
	}
	
	protected String getLineLeader() {
		return "";	//subclasses may want to provide "*" for detail lines, or "H" for header line etc.
	}
	
	public void execute(OutputStream out) throws Exception {
		PreparedStatement ps = null;
		ResultSet rs = null;
		ResultSetMetaData rsmd = null;
		StringBuffer sb = new StringBuffer();

		// Any exception is logged and rethrown. The connection is closed in finally, including one
		// the caller passed in; one from dataSource is opened anew on the next call.
		try {   
			if (this.con == null && this.dataSource != null) {
				this.con = DataSourceUtil.getConnection(dataSource);
			}
			
			logger.debug("export sql - " + sql);
			ps = con.prepareStatement(sql);
			rs = ps.executeQuery();
			rsmd = rs.getMetaData();
			int totalColumns = rsmd.getColumnCount();
			
			ArrayList dateColumnsList = new ArrayList();

			// DATE and TIMESTAMP columns are written through the MM/dd/yyyy pattern, so no time of
			// day appears.
			for (int i = 1; i <= totalColumns; i++) {
				int columnType = rsmd.getColumnType(i);
				
				if (columnType == Types.DATE || columnType == Types.TIMESTAMP) {
					dateColumnsList.add(new Integer(i));
				}
			}


			// The header must be written before the rows, because getHeader records the indices of
			// excluded columns.
			out.write(getHeader(rsmd).getBytes());

			while (rs.next()) {
				sb = new StringBuffer();
				sb.append(getLineLeader());

				for (int i = 1; i <= totalColumns; i++) {
					if (!excludeColumnMap.containsValue(new Integer(i))) {						
						String value = null;
						
						if (dateColumnsList.contains(new Integer(i))) {
							value = getDateValue(rs.getDate(i));                
						} else {
							value = rs.getString(i);
						}
						
						// Values are trimmed and null becomes empty. Only non-empty values are
						// quoted, so an empty field is just two adjacent delimiters.
						value = (value != null ? value.trim() : "");
						
						if (value.length() > 0) {
							value = wrapWithQuotes(value);
						}
						
						sb.append(value);
						sb.append(getDelimiter(rsmd, value, i));
					}
				}

				eliminateLastDelimiter(sb);
				sb.append(LINE_SEPARATOR);
				// getBytes uses the platform default charset.
				out.write(sb.toString().getBytes());
			}
			
			out.write(getFooter(con).getBytes());            
		} catch (Exception exc) {
			logger.error(StringUtil.stackTraceToString(exc));
			throw exc;
		} finally {
			DbUtil.close(rs);
			DbUtil.close(ps);
			DbUtil.close(this.con);
			if (this.dataSource != null) {
				this.con = null;
			}
		}
	}

	private String getDateValue(Date date) {
		if (date == null) return null; 
		return formatter.format(date);
	}

	//getters and setters
	
	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}

	public Map getExcludeColumnMap() {
		return excludeColumnMap;
	}

	public void setExcludeColumnMap(Map map) {
		excludeColumnMap = map;
	}

	public FileExportBean getBean() {
		return bean;
	}

	public void setBean(FileExportBean bean) {
		this.bean = bean;
	}

}
