package com.valsalio.file;

import java.sql.Connection;

/**
 * Settings for FileExport. A non-null con is used directly; otherwise execute opens a connection
 * from dataSource.
 */
public class FileExportBean {

	private String dataSource = null;
	
	private String sql = null;
	
	private Connection con = null;
	
	/**
	 * @return Returns the con.
	 */
	public Connection getCon() {
		return con;
	}
	/**
	 * @return Returns the dataSource.
	 */
	public String getDataSource() {
		return dataSource;
	}
	/**
	 * @return Returns the sql.
	 */
	public String getSql() {
		return sql;
	}
	/**
	 * @param con The con to set.
	 */
	public void setCon(Connection con) {
		this.con = con;
	}
	/**
	 * @param string The dataSource to set.
	 */
	public void setDataSource(String string) {
		dataSource = string;
	}
	/**
	 * @param string The sql to set.
	 */
	public void setSql(String string) {
		sql = string;
	}
}
