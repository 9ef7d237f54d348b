/*
 * Holds a response with two values, a dateTime result mapped to java.util.Date and an errmsg
 * string, each declared by key and Java type in the constructor, then read or written at index 0
 * through the inherited basicGet and basicSet.
 */
package org.tempuri;

public class WhenWasPasswordLastResetResponseElement extends AnyType {
    public WhenWasPasswordLastResetResponseElement() {
        
        // element http://tempuri.org/#WhenWasPasswordLastResetResult of simpletype {http://www.w3.org/2001/XMLSchema}dateTime
        addElement(  "http://tempuri.org/#WhenWasPasswordLastResetResult", java.util.Date.class);
     
        // element http://tempuri.org/#errmsg of simpletype {http://www.w3.org/2001/XMLSchema}string
        addElement(  "http://tempuri.org/#errmsg", java.lang.String.class);
    }

    public java.util.Date getWhenWasPasswordLastResetResult()
    {
        // The cast assumes the slot holds a Date or null; any other stored type throws
        // ClassCastException.
        return (java.util.Date)basicGet("http://tempuri.org/#WhenWasPasswordLastResetResult",0);
    }

    public void setWhenWasPasswordLastResetResult(java.util.Date WhenWasPasswordLastResetResult)
    {
         basicSet("http://tempuri.org/#WhenWasPasswordLastResetResult", 0, WhenWasPasswordLastResetResult);
    }

    public java.lang.String getErrmsg()
    {
        return (java.lang.String)basicGet("http://tempuri.org/#errmsg",0);
    }

    public void setErrmsg(java.lang.String errmsg)
    {
         basicSet("http://tempuri.org/#errmsg", 0, errmsg);
    }

}
