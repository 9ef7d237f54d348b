/*
 * Stand-in for the report server's proprietary SOAP client enumeration Operation, which no
 * registry serves: the job operations a submitted job may name.
 */
package com.actuate.schemas;

public class Operation implements java.io.Serializable {

    public static final Operation RunReport = new Operation("RunReport");

    private final String value;

    protected Operation(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        return value;
    }
}
