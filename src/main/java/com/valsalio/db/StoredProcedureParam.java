/*
 * Holds one stored procedure parameter: its direction, which is one of the three constants below;
 * a data type code fixed at construction; and a value that can be changed and starts as null.
 */
package com.valsalio.db;

public class StoredProcedureParam {
	
	public static final int OUTPARAM = 0;
	public static final int INPARAM = 1;	
	public static final int INOUTPARAM = 2;			
	
	private int paramType;
	private int paramDataType;
	private Object paramValue;
	
	public StoredProcedureParam(int arg_paramType, int arg_paramDataType) {
		paramType = arg_paramType;
		paramDataType = arg_paramDataType;
	}
	
	public int getParamType() { return paramType; }
	public int getParamDataType() { return paramDataType; }	
	public Object getParamValue() { return paramValue; }
	public void setParamValue(Object arg_paramValue) { paramValue = arg_paramValue; }
	
}
