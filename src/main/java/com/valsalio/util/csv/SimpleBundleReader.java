/*
 * Loads every key and value of a resource bundle, found by its base name, into a new HashMap. One
 * method keeps the keys as strings; the other parses each key into an Integer. Both log a missing
 * bundle and return null instead of a map.
 */
package com.valsalio.util.csv;

import com.valsalio.util.StringUtil;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class SimpleBundleReader {

    /** The logger for this class. */
    protected static Logger logger = Logger.getLogger(SimpleBundleReader.class);


    /**
     * Each key must be decimal integer text: key "12" is stored as Integer 12, while key "a"
     * throws NumberFormatException, which is not caught here.
     */
    public static Map getIntegerStringMap(String fileName) {
        Map propertiesMap = new HashMap();
        ResourceBundle bundle = null;
        try {
            bundle = ResourceBundle.getBundle(fileName);
            Enumeration enumeration = bundle.getKeys();
            while (enumeration.hasMoreElements()) {
                String key = (String) enumeration.nextElement();
                String value = bundle.getString(key);
                propertiesMap.put(new Integer(key), value);
            }
        } catch (MissingResourceException exc) {
            logger.error(StringUtil.stackTraceToString(exc));
            // A missing bundle yields null rather than an empty map, so callers must check for
            // null.
            propertiesMap = null;
        }
        return propertiesMap;
    }


    public static Map getPropertiesMap(String fileName) {
        Map propertiesMap = new HashMap();
        ResourceBundle bundle = null;
        try {
            bundle = ResourceBundle.getBundle(fileName);
            Enumeration enumeration = bundle.getKeys();
            while (enumeration.hasMoreElements()) {
                String key = (String) enumeration.nextElement();
                String value = bundle.getString(key);
                propertiesMap.put(key, value);
            }
        } catch (MissingResourceException exc) {
            logger.error(StringUtil.stackTraceToString(exc));
            propertiesMap = null;
        }
        return propertiesMap;
    }
}
