package com.valsalio.util.comparator;

import com.valsalio.util.StringUtil;
import com.valsalio.util.ValueBean;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Orders ValueBeans by key in String.compareTo order, so "10" sorts before "9" and uppercase sorts
 * before lowercase.
 */
public class ValueBeanStringAscComparator implements Comparator, Serializable {
    protected static Logger logger = Logger.getLogger(ValueBeanStringAscComparator.class);
    public ValueBeanStringAscComparator() {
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
        int returnValue = 0;
        try {
            ValueBean bean1=(ValueBean)object1;
            ValueBean bean2=(ValueBean)object2;
            // A null bean or a null key on either side makes the pair compare equal.
            if (bean1!=null && bean2!=null) {
                String string1 = bean1.getKey();
                String string2 = bean2.getKey();
                if (string1!=null && string2!=null) {
                    // The result is a character or length difference, not only 1, 0 or -1. For
                    // example, "a" against "c" gives -2.
                    returnValue = string1.compareTo(string2);
                }
            }
        } catch (ClassCastException cce) {
            logger.error(StringUtil.stackTraceToString(cce));
        }
        return returnValue;
    }
} // End ValueBeanStringAscComparator class definition
