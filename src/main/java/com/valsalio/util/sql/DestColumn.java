/*
 * Describes one destination column: which source column feeds it, the default value, a handler id,
 * an int SQL type and a subscription, all held in plain get/set fields. toString prints every
 * field except sqlType, and unset ones show as "null".
 */
package com.valsalio.util.sql;

import java.io.Serializable;

/**
 * 
 * This class represents db destination column. It keeps all required metainformation.
 * 
 */
public class DestColumn implements Serializable {

	/** destination column name */
	private String destination;
	/** source column name */
	private String source;
	/** default value */
	private String defaultValue;
	private String handlerId;
	/**
	 * An int code, 0 until set, and left out of toString.
	 */
	private int sqlType;
	private String subscription;

	public String getDestination() {
		return destination;
	}

	public void setDestination(String dest) {
		this.destination = dest;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String sourceColumn) {
		this.source = sourceColumn;
	}
	
	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultVal) {
		this.defaultValue = defaultVal;
	}

	public String getHandlerId() {
		return handlerId;
	}

	public void setHandlerId(String id) {
		this.handlerId = id;
	}

	public int getSqlType() {
		return sqlType;
	}

	public void setSqlType(int type) {
		sqlType = type;
	}

	@Override
	public String toString() {
		// Fields are written in a fixed order as [dest=...; source=...; default=...;
		// handlerId=...; subscription=...], each followed by "; " except the last.
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		sb.append("dest=").append(this.destination).append("; ");
		sb.append("source=").append(this.source).append("; ");
		sb.append("default=").append(this.defaultValue).append("; ");
		sb.append("handlerId=").append(this.handlerId).append("; ");
		sb.append("subscription=").append(this.subscription);
		sb.append("]");

		return sb.toString();
	}

	public String getSubscription() {
		return subscription;
	}

	public void setSubscription(String subscription) {
		this.subscription = subscription;
	}

}
