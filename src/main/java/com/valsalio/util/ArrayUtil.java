package com.valsalio.util;

import java.util.Arrays;

/*
 * Utility class with methods for arrays.
 */
public class ArrayUtil
{
  /**
   * Returns the elements in brackets, separated by ", ", e.g. "[a, b]".
   */
  public static String toString(Object[] array)
  {
    return Arrays.asList(array).toString();
  }
}
