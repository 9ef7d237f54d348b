/*
 * Stand-in for the report server's proprietary SOAP client bean LoginResponse, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class LoginResponse implements java.io.Serializable {
    private String authId;

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }
}
