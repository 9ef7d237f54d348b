/*
 * Maps short status codes, such as those from account and password checks, to user-facing message
 * text. The map is filled once in the static initializer and only read afterwards through
 * getErrorMessage. The public constants name four of those codes so callers can compare a returned
 * code without repeating the literal.
 */
package com.valsalio.sentry;

import java.util.HashMap;
import java.util.Map;

public class ErrorDictionary 
{
  private static Map  errorMessagesMap = new HashMap();
  public static final String PWD_EXPIRED = "PWD-E2";
  public static final String PWD_ABOUT_TO_EXPIRE = "PWD-W1";
  public static final String FORCE_PWD_CHANGE = "PWD-W2";
  public static final String EXCEEDED_LOGIN_ATTEMPTS = "ID-E5";

  static {
     errorMessagesMap.put("APP-E1","User ID has no permission to use this application.");
     errorMessagesMap.put("ID-E1","User ID is invalid.");
     errorMessagesMap.put("ID-E2","User ID locked due to inactivity.");
     errorMessagesMap.put("ID-E3","User ID is not activated.");
     errorMessagesMap.put("ID-E4","User ID locked by administrator");
     errorMessagesMap.put("ID-E5","User ID is locked because user exceeded the number of login failed attempts allowed.");
     errorMessagesMap.put("ID-E6","ID has expired.");
     errorMessagesMap.put("PWD-E1","Invalid Password.");
     errorMessagesMap.put("PWD-E2","Password has expired.");
     errorMessagesMap.put("PWD-W1","Your password will expire soon.  You can choose to change your password now or later.");
     errorMessagesMap.put("PWD-W2","Your password has expired.  Please change your password now.");
  }

  //--------------------------------------------------------
  //return error message
  public static String getErrorMessage(String messageCode) {
    // Lookup is an exact, case-sensitive key match: "PWD-E2" yields "Password has expired.", while
    // "pwd-e2", an unlisted code or null yields null, so callers must handle a missing message.
    return (String) errorMessagesMap.get(messageCode);
  }

}
