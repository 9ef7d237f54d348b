package com.valsalio.util.comparator;

import org.apache.log4j.Logger;

/**
 * Reverses the ascending date order, so the latest comes first.
 */
public class ValueBeanDateDescComparator extends ValueBeanDateAscComparator {
    protected static Logger logger = Logger.getLogger(ValueBeanDateDescComparator.class);
    public ValueBeanDateDescComparator() {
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
        // A tie or a logged failure is still 0 after negation, so those pairs are not reversed.
        return (difference * -1);
    }
} // End ValueBeanDateDescComparator class definition
