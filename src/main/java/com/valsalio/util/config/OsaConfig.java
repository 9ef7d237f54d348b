package com.valsalio.util.config;

/**
 * This class is used to store OSA configuration attributes
 */
public class OsaConfig {

    private String baseUrl;
    private String userid;
    private String password;
    private String region;
    private String application;
    private String authType;
    private String execType;

    /**
     * Used only by setPassword, together with userid, and only when usePasswordMatrixKey is true.
     */
    private String passwordMatrixKey;
    /**
     * False until setUsePasswordMatrixKey is called.
     */
    private boolean usePasswordMatrixKey;

    /**
     * @return Returns the application.
     */
    public String getApplication() {
        return application;
    }

    /**
     * @return Returns the authType.
     */
    public String getAuthType() {
        return authType;
    }

    /**
     * @return Returns the baseUrl.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * @return Returns the execType.
     */
    public String getExecType() {
        return execType;
    }

    /**
     * @return Returns the password.
     */
    public String getPassword() {
        // Null until setPassword finds a matrix entry or is given a password.
        return password;
    }

    /**
     * @param password The password to set, when the password matrix is not used.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return Returns the region.
     */
    public String getRegion() {
        return region;
    }

    /**
     * @return Returns the userid.
     */
    public String getUserid() {
        return userid;
    }

    /**
     * @param application The application to set.
     */
    public void setApplication(String application) {
        this.application = application;
    }

    /**
     * @param authType The authType to set.
     */
    public void setAuthType(String authType) {
        this.authType = authType;
    }

    /**
     * @param baseUrl The baseUrl to set.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * @param execType The execType to set.
     */
    public void setExecType(String execType) {
        this.execType = execType;
    }

    /**
     * Looks the password up in the password matrix when enabled, otherwise clears it.
     */
    public void setPassword() {

        // Call this only after the user id, matrix key and flag are set, since their current
        // values are read once here. A later change to any of them does not refresh the password.
        password = null;

        if (isUsePasswordMatrixKey()) {
            String passwordMatrixKey = getPasswordMatrixKey();
            String userId = getUserid();

            // A null key or user id quietly leaves the password null. An empty one, or a failed
            // lookup, reaches PwMatrixWrapper, and its IllegalArgumentException propagates to the
            // caller.
            if ((passwordMatrixKey != null) && (userId != null)) {
                password = PwMatrixWrapper.getInstance().getPassword(passwordMatrixKey, userId);
            }
        }
    }

    /**
     * @param region: The region to set.
     */
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * @param userid: The userid to set.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * @return Returns the passwordMatrixKey.
     */
    public String getPasswordMatrixKey() {
        return passwordMatrixKey;
    }

    /**
     * @return Returns the usePasswordMatrixKey.
     */
    public boolean isUsePasswordMatrixKey() {
        return usePasswordMatrixKey;
    }

    /**
     * @param matrixKey The passwordMatrixKey to set.
     */
    public void setPasswordMatrixKey(String matrixKey) {
        this.passwordMatrixKey = matrixKey;
    }

    /**
     * @param useValue The usePasswordMatrixKey string indicator to set.
     */
    public void setUsePasswordMatrixKey(String useValue) {
        // This is the reverse of the other configs: only "no", in any case, disables the lookup.
        // Any other value, including "false", enables it, and null throws NullPointerException.
        if (useValue.equalsIgnoreCase("no")) {
            usePasswordMatrixKey = false;
        } else {
            usePasswordMatrixKey = true;
        }
    }
}
