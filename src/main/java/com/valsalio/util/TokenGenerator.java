/*
 * Issues a random 128-bit token per HTTP session and checks form input against it. generateToken
 * stores the token in the session under TOKEN_FIELD_NAME, getHiddenInput writes the stored value
 * into a hidden form field, and isTokenSame compares a submitted value with it. Until
 * generateToken has run, isTokenSame returns false.
 */
package com.valsalio.util;

import java.math.BigInteger;
import java.security.SecureRandom;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class
TokenGenerator {

  public static String TOKEN_FIELD_NAME = "TOKEN";

  // source of unpredictable token values
  private static final SecureRandom RANDOM = new SecureRandom();

  public static String
  generateToken(HttpSession session) {
    // The value lies between 0 and 2^128 - 1, and toString(16) drops leading zeros, so the token
    // is at most 32 hex digits long and may be shorter.
    String token = new BigInteger(128, RANDOM).toString(16);
    session.setAttribute( TOKEN_FIELD_NAME, token );
    return token;
  }


  public static boolean
  isTokenSame(HttpSession session, String token) {
    if (token == null)
        return false;
    String tok = (String) session.getAttribute(TOKEN_FIELD_NAME);
    if (tok == null)
        return false;
    if (tok.equals(token))
        return true;
    return false;
  }

  public static String
  getHiddenInput(HttpServletRequest request) {
    String token = (String) request.getSession().getAttribute(TOKEN_FIELD_NAME);
    String rtn = "<input type=\"hidden\" name=\"" + TOKEN_FIELD_NAME +
           "\" value=\""+token+"\">";
    return rtn;
  }

}
