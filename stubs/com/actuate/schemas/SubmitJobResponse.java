/*
 * Stand-in for the report server's proprietary SOAP client bean SubmitJobResponse, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class SubmitJobResponse implements java.io.Serializable {
    private String jobId;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
