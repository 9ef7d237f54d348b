package com.valsalio.util.comparator;

import com.valsalio.util.StringUtil;
import com.valsalio.util.ValueBean;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Orders ValueBeans by their key read as a double, so "9" sorts before "10" and "2.5" before "10".
 */
public class ValueBeanNumberAscComparator implements Comparator, Serializable {
    protected static Logger logger = Logger.getLogger(ValueBeanNumberAscComparator.class);
    public ValueBeanNumberAscComparator() {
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
            if (bean1!=null && bean2!=null) {
                Double double1= new Double(bean1.getKey());
                Double double2= new Double(bean2.getKey());
                // Double.compareTo puts -0.0 before 0.0 and NaN after every other value.
                returnValue = double1.compareTo(double2);
            }
        } catch (Exception exc) {
            // A null or non-numeric key is logged and the pair counts as equal.
            logger.error(StringUtil.stackTraceToString(exc));
        }
        return returnValue;
    }
} // End ValueBeanNumberAscComparator class definition
