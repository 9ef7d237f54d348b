package com.valsalio.util.comparator;

import com.valsalio.util.StringUtil;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Orders numeric strings by integer value, so "9" sorts before "10", unlike plain string order.
 */
public class NumberComparator implements Comparator, Serializable {
    protected static Logger logger = Logger.getLogger(NumberComparator.class);
    public NumberComparator() {
        super();
    }


    /**
     * Implement the comparator interface.
     * @param object1  - is the first object to be compared
     * @param object2 - is the second object to be compared
     * @return 1, 0, -1
     */
    public int compare(Object object1, Object object2) {
        try {
            //convert String's to Integer's for proper comparison
            String string1=(String)object1;
            // A null or non-numeric string throws NumberFormatException, which is not caught here.
            // Only a non-String argument is logged and treated as equal.
            int number1   = (new Integer(string1)).intValue();

            String string2=(String)object2;
            int number2   = (new Integer(string2)).intValue();

            if (number1 == number2) {
                return 0;
            } else if (number1 >= number2) {
                return 1;
            } else {
                return -1;
            }
        } catch (ClassCastException exc) {
            logger.error(StringUtil.stackTraceToString(exc));
            return 0;
        }
    }

} // End NumberComparator class definition
