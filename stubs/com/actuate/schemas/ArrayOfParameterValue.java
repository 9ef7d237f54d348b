/*
 * Stand-in for the report server's proprietary SOAP client bean ArrayOfParameterValue, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class ArrayOfParameterValue implements java.io.Serializable {
    private ParameterValue[] parameterValue;

    public ParameterValue[] getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(ParameterValue[] parameterValue) {
        this.parameterValue = parameterValue;
    }
}
