package com.valsalio.util;

import java.io.OutputStream;

/*
 * Utility class with methods for streams.
 */
public class StreamUtil
{
  /**
   * Null-safe; an IOException is logged, not reported to the caller.
   */
  public static void close(OutputStream out)
  {
    FileUtil.close(out);
  }
}
