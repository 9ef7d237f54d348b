package com.valsalio.util.config;

/**
 * Holds only the path of the logging properties file; nothing here opens or checks that file.
 */
public class LoggingConfig {
	
	/**
	 *  used for storing the logger property file name.
	 */
	private String propertiesFilePath;

    /**
     * Returns the propertiesFilePath.
     * 
     * @return The propertiesFilePath.
     */
    public String getPropertiesFilePath() {
        return propertiesFilePath;
    }
    /**
     * Sets the propertiesFilePath.
     * 
     * @param argPropertiesFilePath The propertiesFilePath to set.
     */
    public void setPropertiesFilePath(String argPropertiesFilePath) {
        this.propertiesFilePath = argPropertiesFilePath;
    }
}
