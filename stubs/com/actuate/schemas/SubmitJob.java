/*
 * Stand-in for the report server's proprietary SOAP client bean SubmitJob, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class SubmitJob implements java.io.Serializable {
    private String jobName;
    private String inputFileName;
    private NewFile requestedOutputFile;
    private Integer priority;
    private Operation operation;
    private ArrayOfParameterValue parameterValues;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getInputFileName() {
        return inputFileName;
    }

    public void setInputFileName(String inputFileName) {
        this.inputFileName = inputFileName;
    }

    public NewFile getRequestedOutputFile() {
        return requestedOutputFile;
    }

    public void setRequestedOutputFile(NewFile requestedOutputFile) {
        this.requestedOutputFile = requestedOutputFile;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public ArrayOfParameterValue getParameterValues() {
        return parameterValues;
    }

    public void setParameterValues(ArrayOfParameterValue parameterValues) {
        this.parameterValues = parameterValues;
    }
}
