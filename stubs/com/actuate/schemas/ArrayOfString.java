/*
 * Stand-in for the report server's proprietary SOAP client bean ArrayOfString, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class ArrayOfString implements java.io.Serializable {
    private String[] string;

    public String[] getString() {
        return string;
    }

    public void setString(String[] string) {
        this.string = string;
    }
}
