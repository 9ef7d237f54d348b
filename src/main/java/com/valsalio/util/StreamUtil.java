package com.valsalio.util;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.log4j.Logger;

/*
 * Utility class with methods for streams.
 */
public class StreamUtil
{
  protected static Logger logger = Logger.getLogger(StreamUtil.class);

  /**
   * Null-safe; an IOException is logged, not reported to the caller.
   */
  public static void close(OutputStream out)
  {
    if (out == null)
    {
      return;
    }
    try
    {
      out.close();
    }
    catch(IOException exc)
    {
      logger.error(StringUtil.stackTraceToString(exc));
    }
  }
}
