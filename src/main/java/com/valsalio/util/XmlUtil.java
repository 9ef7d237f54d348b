package com.valsalio.util;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * Utility class for loading xml documents and reading their elements.
 */
public class XmlUtil
{
  protected static Logger logger = Logger.getLogger(XmlUtil.class);

  /**
   * Parses a plain file path or a URL without validating; a DOCTYPE's DTD is never fetched.
   * Returns null when loading fails.
   */
  public static Document loadDocumentFromURL(String location)
  {
    try
    {
      DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
      builder.setEntityResolver(new NoDTDEntityResolver());
      if (location.indexOf(":/") > 1)
      {
        return builder.parse(location);
      }
      return builder.parse(new File(location));
    }
    catch(Exception exc)
    {
      logger.error("location: " + location + " " + StringUtil.stackTraceToString(exc));
      return null;
    }
  }

  /**
   * Returns the text, CDATA included, of the first element named tagName under parent, or null.
   */
  public static String getSubTagValue(Element parent, String tagName)
  {
    NodeList nodes = parent.getElementsByTagName(tagName);
    if (nodes.getLength() == 0)
    {
      return null;
    }
    return nodes.item(0).getTextContent();
  }

  /**
   * Returns the first direct child element named tagName, or null.
   */
  public static Element getFirstChildElementByTagName(Element parent, String tagName)
  {
    for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
    {
      if (node instanceof Element && tagName.equals(node.getNodeName()))
      {
        return (Element) node;
      }
    }
    return null;
  }
}
