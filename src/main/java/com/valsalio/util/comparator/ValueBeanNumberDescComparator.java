package com.valsalio.util.comparator;

import org.apache.log4j.Logger;

/**
 * Reverses the ascending numeric order, so the largest comes first.
 */
public class ValueBeanNumberDescComparator extends ValueBeanNumberAscComparator {
    protected static Logger logger = Logger.getLogger(ValueBeanNumberDescComparator.class);
    public ValueBeanNumberDescComparator() {
        super();
    }

    /**
     * Implement the comparator interface.
     * @param object1  - is the first object to be compared
     * @param object2 - is the second object to be compared
     * @return 1, 0, -1
     */
    public int compare(Object object1, Object object2) {
        //result to be returned
        int difference = super.compare(object1, object2);
        // Negating cannot overflow, because Double.compareTo returns only -1, 0 or 1. A tie or a
        // logged failure stays 0.
        return (difference * -1);
    }
} // End ValueBeanNumberDescComparator class definition
