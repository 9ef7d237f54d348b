/*
 * SAX callback handler that gathers each context-param element into a ContextParam keyed by its
 * param-name. startElement opens a new entry and records the current element name. characters
 * routes text to the entry's name, value or description according to that element name. endElement
 * stores the entry when its context-param closes. The map keeps entries across calls, so a handler
 * reused for a second file still holds the first file's names.
 */
package com.valsalio.util.config;

import java.util.Hashtable;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class ParameterSaxHandler extends DefaultHandler
{
    private Map parametersMap = new Hashtable();

    ContextParam currentParamObj;
    String currentElement;

    private final String CONTEXT_PARAM = "context-param";
    private final String PARAM_NAME = "param-name";
    private final String PARAM_VALUE = "param-value";
    private final String DESCRIPTION = "description";


    // ===========================================================
    // Methods
    // ===========================================================
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
    {
        super.startElement(uri, localName, qName, attributes);

        if (CONTEXT_PARAM.equals(qName))
        {
            currentParamObj = new ContextParam();
        }

        // Recorded for every element, not just the three text-bearing ones, so text inside any
        // other tag is ignored.
        currentElement = qName;

    }


    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        super.endElement(uri, localName, qName);

        if (CONTEXT_PARAM.equals(qName))
        {
            String paramName = currentParamObj.getParamName();

            // A second context-param with the same name aborts the whole parse with SAXException.
            if (parametersMap.containsKey(paramName))
            {
                throw new SAXException("Duplicate entry for parameter: " + paramName);
            } else
            {
                parametersMap.put(paramName, currentParamObj);
            }

        }

        // Clearing the name on each end tag stops the whitespace between tags from being appended
        // to the field that just closed.
        currentElement = "";
    }


    public void characters(char[] charArray, int start, int length) throws SAXException
    {
        super.characters(charArray, start, length);

        // The parser may deliver one element's text in several chunks, so each chunk is handed on
        // to an append call.
        String elementValue = new String(charArray, start, length);

        if (PARAM_NAME.equals(currentElement))
        {
            currentParamObj.appendParamName(elementValue);

        } else if (PARAM_VALUE.equals(currentElement))
        {
            currentParamObj.appendParamValue(elementValue);

        } else if (DESCRIPTION.equals(currentElement))
        {
            currentParamObj.appendDescription(elementValue);

        }
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public Map getParametersMap()
    {
        return parametersMap;
    }


}
