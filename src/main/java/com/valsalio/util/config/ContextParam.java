/*
 * Holds one parameter as a name, a value and a description, each of which can be set outright or
 * built up piece by piece. The append methods treat a null field as an empty starting point, and
 * toString prints all three fields.
 */
package com.valsalio.util.config;

public class ContextParam {

	// Private member variables.
	private String paramName = null;
	private String paramValue = null;
	private String description = null;

	public String getDescription() {
		return description;
	}

	public String getParamName() {
		return paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamName(String newValue) {
		this.paramName = newValue;
	}

	public void setParamValue(String newValue) {
		this.paramValue = newValue;
	}

	public void setDescription(String newValue) {
		this.description = newValue;
	}

	/**
	 * Starts from the argument when the field is null, which avoids a leading "null". For example,
	 * "ab" then "c" gives "abc". Once the field is set, a null argument is appended as the text
	 * "null".
	 */
	public void appendParamName(String appendValue) {
		if (this.paramName == null) {
			setParamName(appendValue);
		} else {
			setParamName(this.paramName + appendValue);
		}
	}

	public void appendParamValue(String appendValue) {
		if (this.paramValue == null) {
			setParamValue(appendValue);
		} else {
			setParamValue(this.paramValue + appendValue);
		}
	}

	public void appendDescription(String appendValue) {
		if (this.description == null) {
			setDescription(appendValue);
		} else {
			setDescription(this.description + appendValue);
		}
	}

	@Override
	public String toString() {
		// Fields that were never set are printed as "null".
		String returnValue = "\n {paramName: " + this.paramName + "\n paramValue: " + this.paramValue + "\n description: "
				+ this.description + "}\n";
		return returnValue;
	}

}
