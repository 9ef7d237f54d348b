/*
 * A process-wide singleton hands parameter maps from one caller to another under a string key.
 * setParametersMap stores a map and getParametersMap removes and returns it, so each stored map
 * can be fetched once; a second get for that key returns null. Both methods log every entry and
 * cast each key and value to String, and both are synchronized on the single instance.
 */
package com.valsalio.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public final class GcController 
{  
    protected static Logger logger = Logger.getLogger(GcController.class);
    /**
     * Wrapped as a synchronized map, though every access here already happens inside synchronized
     * methods.
     */
    private final Map controllerMap;

    private GcController()
    {
        logger.debug("**************************************************************************");
        logger.debug("GcController constructor started");
        controllerMap = Collections.synchronizedMap(new HashMap());
        logger.debug("controllerMap created");
        logger.debug("**************************************************************************");
    }
    
    private static GcController instance = null;

    /**
     * Lazy creation under the class lock means concurrent first calls all get the same instance.
     */
    public synchronized static GcController getInstance()
    {
        if (instance == null)
            instance = new GcController();
        return instance;
    }
    
    public synchronized Map getParametersMap(String controllerMapKey)
    {
        logger.debug("**************************************************************************");
        logger.debug("GcController.getParametersMap() for controllerMapKey - " + controllerMapKey);
        logger.debug("GcController.instance - " + instance);
        logger.debug("controllerMap.instance - " + controllerMap);
        // remove rather than get makes retrieval one-shot: the entry is gone even if the logging
        // below fails.
        Map parametersMap = (Map)controllerMap.remove(controllerMapKey);
        if(parametersMap == null)
        {
            logger.debug("GcController.parametersMap is null");
        }
        else
        {
            Set keySet = parametersMap.keySet();
            if(keySet != null)
            {
                Iterator keysIterator = keySet.iterator();
                logger.debug("GcController. Getting data.");
                while(keysIterator.hasNext())
                {
                    // A non-String key or value throws ClassCastException here, after the map has
                    // already been removed from storage.
                    String mapKey = (String)keysIterator.next();
                    String value = (String)parametersMap.get(mapKey);
                    logger.debug("mapKey - " + mapKey);
                    logger.debug("value - " + value);
                }
            }
            else
            {
                logger.debug("GcController.keySet is null");
            }
        }
        logger.debug("**************************************************************************");
        return parametersMap;
    }
    
    public synchronized void setParametersMap(String controllerMapKey,Map parametersMap)
    {
        logger.debug("**************************************************************************");
        logger.debug("GcController.setParametersMap() for controllerMapKey - " + controllerMapKey);
        logger.debug("GcController.instance - " + instance);
        logger.debug("controllerMap.instance - " + controllerMap);
        // A null map is not stored, so any map already held under this key stays in place.
        if(parametersMap == null)
        {
            logger.debug("GcController.parametersMap is null");
        }
        else
        {
            Set keySet = parametersMap.keySet();
            if(keySet != null)
            {
                Iterator keysIterator = keySet.iterator();
                logger.debug("GcController. Setting data.");
                while(keysIterator.hasNext())
                {
                    // A ClassCastException in this logging loop stops the method before put, so
                    // the map is not stored.
                    String mapKey = (String)keysIterator.next();
                    String value = (String)parametersMap.get(mapKey);
                    logger.debug("mapKey - " + mapKey);
                    logger.debug("value - " + value);
                }
                // Putting under an existing key replaces the earlier map that no one has fetched
                // yet.
                controllerMap.put(controllerMapKey,parametersMap);
            }
            else
            {
                logger.debug("GcController.keySet is null");
            }
        }
        logger.debug("**************************************************************************");
    }

}
