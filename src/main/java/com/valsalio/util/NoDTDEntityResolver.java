package com.valsalio.util;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Used to parse xml that contains a DTD but you don't want the DTD to be resolved.
 * 
 */
public class NoDTDEntityResolver implements EntityResolver
{
  @Override
  public InputSource resolveEntity(String publicID, String systemID)
  {
    // Only system IDs ending in ".dtd" (case-sensitive) are replaced. Returning null lets the
    // parser resolve anything else the usual way.
    if (systemID != null && systemID.endsWith(".dtd"))
    {
      // The parser reads a one-space DTD instead of fetching the real one.
      return new InputSource(new StringReader(" "));  // return a space for the DTD
    }

    return null;
  }
}
