/*
 * Wraps a map of parameter names to ContextParam entries, as filled by the SAX handler, and looks
 * up a parameter's value or description by name, giving null for any name the map lacks.
 */
package com.valsalio.util.config;

import java.util.Map;

public class EnvParamCollection
{
    private Map contextParamMap;

    public EnvParamCollection(Map paramMap)
    {
        contextParamMap = paramMap;
    }

    public String getParamValue(String paramName)
    {
        String returnValue = null;

        ContextParam contextParamObj = (ContextParam) contextParamMap.get(paramName);

        if (contextParamObj != null)
        {
            returnValue = contextParamObj.getParamValue();
        }

        return returnValue;
    }

    public String getParamDescription(String paramName)
    {
        String returnValue = null;

        ContextParam contextParamObj = (ContextParam) contextParamMap.get(paramName);

        if (contextParamObj != null)
        {
            returnValue = contextParamObj.getDescription();
        }

        return returnValue;
    }


    /**
     * Returns the held map itself, so changes made through it show up in later lookups.
     */
    public Map getParametersMap()
    {
        return contextParamMap;
    }
}
