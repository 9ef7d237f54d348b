/*
 * Holds the limits for one upload parse: bytes kept in memory per item, the maximum request size
 * and the directory for spilled data. Values come from the constructor or from defaults, can be
 * changed later through the setters, and are not range-checked.
 */
package com.valsalio.util.fileupload;

public class UploadParams {
	private int maxMemorySize;
	private long maxRequestSize;
	private String tempDirectory;
	
	public static final int DEFAULT_MEMORY_SIZE = 32768;
	/**
	 * 2097152 bytes is 2 MiB; the no-argument constructor uses it as the request size limit.
	 */
	public static final long MAX_FILE_SIZE = 2097152;
	
	public UploadParams(int maxMemorySize, long maxRequestSize, String tempDirectory) {
		this.maxMemorySize = maxMemorySize;
		this.maxRequestSize = maxRequestSize;
		this.tempDirectory = tempDirectory;
	}
	
	public UploadParams() {
		this.maxMemorySize = DEFAULT_MEMORY_SIZE;
		this.maxRequestSize = MAX_FILE_SIZE;
		this.tempDirectory = System.getProperty("java.io.tmpdir"); 	// default OS temp
																	// directory
	}
	
	public int getMaxMemorySize() {
		return maxMemorySize;
	}
	public void setMaxMemorySize(int maxMemorySize) {
		this.maxMemorySize = maxMemorySize;
	}
	public long getMaxRequestSize() {
		return maxRequestSize;
	}
	public void setMaxRequestSize(long maxRequestSize) {
		this.maxRequestSize = maxRequestSize;
	}
	public String getTempDirectory() {
		return tempDirectory;
	}
	public void setTempDirectory(String tempDirectory) {
		this.tempDirectory = tempDirectory;
	}
}
