package com.valsalio.util.comparator;

import org.apache.log4j.Logger;

/**
 * Reverses the ascending key order.
 */
public class ValueBeanStringDescComparator extends ValueBeanStringAscComparator {
    protected static Logger logger = Logger.getLogger(ValueBeanStringDescComparator.class);
    public ValueBeanStringDescComparator() {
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
        // A tie, a null bean or a null key is still 0 after negation, so those pairs keep tie
        // order.
        return (difference * -1);
    }
} // End ValueBeanStringDescComparator class definition
