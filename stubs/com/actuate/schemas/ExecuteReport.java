/*
 * Stand-in for the report server's proprietary SOAP client bean ExecuteReport, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class ExecuteReport implements java.io.Serializable {
    private String jobName;
    private String inputFileName;
    private Boolean progressiveViewing;
    private Boolean saveOutputFile;
    private NewFile requestedOutputFile;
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

    public Boolean getProgressiveViewing() {
        return progressiveViewing;
    }

    public void setProgressiveViewing(Boolean progressiveViewing) {
        this.progressiveViewing = progressiveViewing;
    }

    public Boolean getSaveOutputFile() {
        return saveOutputFile;
    }

    public void setSaveOutputFile(Boolean saveOutputFile) {
        this.saveOutputFile = saveOutputFile;
    }

    public NewFile getRequestedOutputFile() {
        return requestedOutputFile;
    }

    public void setRequestedOutputFile(NewFile requestedOutputFile) {
        this.requestedOutputFile = requestedOutputFile;
    }

    public ArrayOfParameterValue getParameterValues() {
        return parameterValues;
    }

    public void setParameterValues(ArrayOfParameterValue parameterValues) {
        this.parameterValues = parameterValues;
    }
}
