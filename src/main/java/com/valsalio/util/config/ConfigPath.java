package com.valsalio.util.config;

import java.io.File;

public class ConfigPath {

	/*
	 * This method returns the path of configuration directory
	 */
	public static String getConfigDirectory() {
		String returnValue = null;

		String osName = System.getProperty("os.name");

		// An os.name starting with W uses cfg under the working directory; any other OS uses
		// ../cfg/.
		if (osName.toUpperCase().startsWith("W")) {
			returnValue = "cfg" + File.separator;
		} else {
			returnValue = "../cfg/";
		}
		return returnValue;
	}
}
