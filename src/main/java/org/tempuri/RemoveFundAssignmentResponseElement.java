/*
 * Holds one boolean result under a qualified key in the inherited AnyType store: the constructor
 * registers the key with Boolean as its type, the setter boxes a primitive into slot 0, and the
 * getter reads slot 0 back.
 */
package org.tempuri;

/**
 * RemoveFundAssignment_Response_element_AnyType.
 */
public class RemoveFundAssignmentResponseElement extends AnyType
{
    /**
     * Create generic Java object.
     */
    public RemoveFundAssignmentResponseElement()
    {
        addElement("http://tempuri.org/#RemoveFundAssignmentResult", Boolean.class);
    }

    /**
     * @return RemoveFundAssignment_Response_element_RemoveFundAssignmentResult generic value (java.lang.Boolean).
     */
    public boolean getRemoveFundAssignmentResult()
    {
        Boolean booleanValue = (Boolean)basicGet("http://tempuri.org/#RemoveFundAssignmentResult", 0);
        // A null read yields false, so callers cannot tell false from absent.
        return ((booleanValue == null) ? false : booleanValue.booleanValue());
    }

    /**
     * @param removeFundAssignmentResult RemoveFundAssignment_Response_element_RemoveFundAssignmentResult generic value (java.lang.Boolean).
     */
    public void setRemoveFundAssignmentResult(boolean removeFundAssignmentResult)
    {
        basicSet("http://tempuri.org/#RemoveFundAssignmentResult", 0, new Boolean(removeFundAssignmentResult));
    }
}
