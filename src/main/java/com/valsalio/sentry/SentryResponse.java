/*
 * Mutable holder for one service reply: a result string and an error code, both null until set.
 * Sentry fills them through the setters, so a result still null after a call means the remote call
 * threw before the setter ran.
 */
package com.valsalio.sentry;

public class SentryResponse {
  private String result;
  private String errorCode;

  public SentryResponse() {
    this.result = null;
    this.errorCode = null;
  }

  /**
   * Sets both fields in one step; either argument may be null, matching the state left by the
   * no-argument constructor.
   */
  public SentryResponse(String argResult, String argErrorCode) {
    this.result = argResult;
    this.errorCode = argErrorCode;
  }

  //----------------------------------------
  public String getResult() {
    return result;
  }

  //----------------------------------------
  public String getErrorCode() {
    return errorCode;
  }

  //----------------------------------------
  public void setResult(String argResult) {
    result = argResult;
  }

  //----------------------------------------
  public void setErrorCode(String argErrorCode) {
    errorCode = argErrorCode;
  }

}
