/*
 * Holds a response with one string, WorkResult, declared by key in the constructor and accessed at
 * index 0.
 */
package org.tempuri;

public class WorkResponseElement extends AnyType {
    public WorkResponseElement() {
        
        // element http://tempuri.org/#WorkResult of simpletype {http://www.w3.org/2001/XMLSchema}string
        addElement(  "http://tempuri.org/#WorkResult", java.lang.String.class);
    }

    public java.lang.String getWorkResult()
    {
        return (java.lang.String)basicGet("http://tempuri.org/#WorkResult",0);
    }

    public void setWorkResult(java.lang.String WorkResult)
    {
         // The key must match the string given to addElement exactly.
         basicSet("http://tempuri.org/#WorkResult", 0, WorkResult);
    }

}
