/*
 * Stand-in for the report server's proprietary SOAP client bean AdministrateResponse, which no registry
 * serves: the fields that the project code and the stand-in server read and write.
 */
package com.actuate.schemas;

public class AdministrateResponse implements java.io.Serializable {
}
