/*
 * Loads named parameters from an XML file into an EnvParamCollection, and can store that
 * collection in a servlet context under a shared key so single values can be read back later.
 * loadParamsFromFile parses the file with a SAX parser that reports to ParameterSaxHandler, then
 * wraps the handler's map. loadParamsToServletCtx must run before getParamValueFromServletCtx can
 * return anything but null.
 */
package com.valsalio.util.config;

import com.valsalio.util.constants.CommonSessionKeys;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletContext;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class EnvParamManager
{
    public static void main(String[] args)
    {
        try
        {
            EnvParamCollection envParamCollection = loadParamsFromFile("C:\\Documents and Settings\\user01\\My Documents\\CRD\\applicationParams.xml");

            System.out.println(envParamCollection.getParametersMap());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * @param filePath
     * @return EnvParamCollection
     * @throws Exception
     */
    public static EnvParamCollection loadParamsFromFile(String filePath) throws Exception
    {

        SAXParserFactory saxFactory = SAXParserFactory.newInstance();
        // external entities are not resolved
        saxFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        saxFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        SAXParser saxParser = saxFactory.newSAXParser();

        File inputFile = new File(filePath);

        ParameterSaxHandler parameterSaxHandler = new ParameterSaxHandler();

        // Only an existing regular file is parsed; a missing path or a directory raises
        // IOException instead.
        if (inputFile.exists() && inputFile.isFile())
        {
            saxParser.parse(inputFile, parameterSaxHandler);
        } else
        {
            throw new IOException("Could not find the file: " + filePath);
        }

        // A duplicate parameter name makes the handler throw SAXException during parse, so no
        // collection is built.
        return new EnvParamCollection(parameterSaxHandler.getParametersMap());
    }

    public static void loadParamsToServletCtx(ServletContext servletContext, String filePath) throws Exception
    {
        EnvParamCollection envParamCollection = loadParamsFromFile(filePath);

        servletContext.setAttribute(CommonSessionKeys.ENV_PARAM_COL, envParamCollection);
    }

    public static String getParamValueFromServletCtx(ServletContext servletContext, String paramName)
    {
        String paramValue = null;
        // Null comes back both when nothing was stored under the key and when the stored
        // collection lacks the name.
        EnvParamCollection envParamCollection = (EnvParamCollection) servletContext.getAttribute(CommonSessionKeys.ENV_PARAM_COL);

        if (envParamCollection != null)
        {
            paramValue = envParamCollection.getParamValue(paramName);
        }

        return paramValue;
    }
}
