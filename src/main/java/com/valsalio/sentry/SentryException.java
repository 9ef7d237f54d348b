/*
 * Checked exception carrying an optional message, adding nothing to Exception.
 */
package com.valsalio.sentry;

public class SentryException extends Exception 
{
  public SentryException() {
    super();
  } 
  public SentryException(String message) {
    super(message);
  }
}
