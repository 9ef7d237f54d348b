package com.valsalio.util.comparator;

import com.valsalio.util.StringUtil;
import com.valsalio.util.ValueBean;
import com.valsalio.util.constants.Constants;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Orders ValueBeans by the date parsed from each key, earliest first.
 */
public class ValueBeanDateAscComparator implements Comparator, Serializable {
    protected static Logger logger = Logger.getLogger(ValueBeanDateAscComparator.class);
    public ValueBeanDateAscComparator() {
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
            // A null bean on either side leaves the result at 0, so it ties with everything.
            if (bean1!=null && bean2!=null) {
                Date date1= Constants.sdf.parse(bean1.getKey());
                Date date2= Constants.sdf.parse(bean2.getKey());
                returnValue = date1.compareTo(date2);
            }
        } catch (Exception exc) {
            // Any cast or parse failure is logged and the pair counts as equal, so beans with
            // unparseable keys are left in tie order.
            logger.error(StringUtil.stackTraceToString(exc));
        }
        return returnValue;
    }
} // End ValueBeanDateAscComparator class definition
