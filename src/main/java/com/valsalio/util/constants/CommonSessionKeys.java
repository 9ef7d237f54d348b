/*
 * Names string keys for session values and collects most of them into one set.
 */
package com.valsalio.util.constants;

import java.util.HashSet;
import java.util.Set;

public class CommonSessionKeys
{
    // session keys
    public static String SENTRY_HOST_NAME  = "SENTRY_HOST_NAME";
    public static String SENTRY_WS_URL     = "SENTRY_WS_URL";
    public static String SENTRY_WS_NAME    = "SENTRY_WS_NAME";
    public static String APP_ID            = "applicationId";
    public static String MENU_SELECTION    = "menuSelection";
    public static String CURRENT_USER      = "SM_USER";
    public static String USER_PROFILE      = "USERPROFILE";
    public static String CLIENT_ID         = "clientId";
    public static String DATA_MONTH        = "dataMonth";
    public static String DATA_YEAR         = "dataYear";
    public static String ENV_PARAM_COL     = "ENVIRONMENT_PARAMETER_COLLECTION";


    /**
     * Holds eight of the eleven key values; SENTRY_HOST_NAME, SENTRY_WS_NAME and ENV_PARAM_COL are
     * left out.
     */
    public static Set KEYS = new HashSet();

    /**
     * Copies the values the fields hold when the class initializes, so reassigning a non-final
     * field later leaves the set unchanged.
     */
    static
    {
        KEYS.add(SENTRY_WS_URL);
        KEYS.add(APP_ID);
        KEYS.add(MENU_SELECTION);
        KEYS.add(CURRENT_USER);
        KEYS.add(USER_PROFILE);
        KEYS.add(CLIENT_ID);
        KEYS.add(DATA_MONTH);
        KEYS.add(DATA_YEAR);
    }
}
