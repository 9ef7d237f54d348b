/*
 * Declares an element type with no child elements; its constructor adds nothing.
 */
package org.tempuri;

public class WorkElement extends AnyType {
    public WorkElement() {
        
    }

}
