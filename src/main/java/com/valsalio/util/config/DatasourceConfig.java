package com.valsalio.util.config;

import com.valsalio.util.StringUtil;

import org.apache.log4j.Logger;

/**
 * Connection settings for a source and a destination database. Numeric pool settings arrive as
 * text and fall back to the defaults below when they are not integers. Each password is either
 * stored as given or fetched from the password matrix.
 */
public class DatasourceConfig
{
    //=========================================================================
    //                         DEFAULT VALUES
    //=========================================================================

    private static final int DEFAULT_MAX_ACTIVE = 0;
    /**
     * These fallbacks are stored by the numeric setters when StringUtil.isInteger rejects the
     * text, so a malformed setting is replaced rather than rejected.
     */
    private static final int DEFAULT_MIN_IDLE = 0;
    private static final int DEFAULT_MAX_IDLE = 0;
    private static final int DEFAULT_MAX_WAIT = -1;

    //=========================================================================
    //                    DATASOURCE ATTRIBUTE VALUES
    //=========================================================================

    private String sourceDriver;
    private String sourceUrl;
    private String sourceUserId;
    private String sourcePassword;
    private int sourceMaxActive;
    private int sourceMinIdle;
    private int sourceMaxIdle;
    private int sourceMaxWait;


    private String destDriver;
    private String destUrl;
    private String destUserId;
    private String destPassword;
    private int destMaxActive;
    private int destMinIdle;
    private int destMaxIdle;
    private int destMaxWait;

    /**
     * These keys are looked up in the password matrix together with the matching user id. They are
     * read only while the corresponding flag below is true.
     */
    private String sourcePasswordMatrixKey;
    private String destPasswordMatrixKey;

    /**
     * Both flags start false and can only be raised by their setters. No setter lowers them again,
     * so one "yes" holds for the life of the object.
     */
    private boolean useSourcePasswordMatrixKey = false;
    private boolean useDestPasswordMatrixKey = false;

    public static Logger logger = Logger.getLogger(DatasourceConfig.class);

    //=========================================================================
    //                         GET AND SET METHODS
    //=========================================================================

    /**
     * Return password matrix key for this destination datasource
     *
     * @return password matrix key for this destination datasource
     */
    public String getDestPasswordMatrixKey() {
        return destPasswordMatrixKey;
    }

    /**
     * Return password matrix key for this source datasource
     *
     * @return password matrix key for this source datasource
     */
    public String getSourcePasswordMatrixKey() {
        return sourcePasswordMatrixKey;
    }

    /**
     * Set the passwordMatrixKey for this destination datasource
     *
     * @param matrixKey - the matrixKey to set
     */
    public void setDestPasswordMatrixKey(String matrixKey) {
        this.destPasswordMatrixKey = matrixKey;
    }

    /**
     * Set the passwordMatrixKey for this source datasource
     *
     * @param matrixKey - the matrixKey to set
     */
    public void setSourcePasswordMatrixKey(String matrixKey) {
        this.sourcePasswordMatrixKey = matrixKey;
    }

    /**
     * Set the useDestPasswordMatrixKey for this destination datasource
     *
     * @param useValue the useValue to set
     */
    public void setUseDestPasswordMatrixKey(String useValue) {

        // Only "yes", in any case, switches the lookup on; any other value leaves the flag as it
        // is. A null value throws NullPointerException.
        if (useValue.equalsIgnoreCase("yes")) {
            useDestPasswordMatrixKey = true;
        }
    }

    /**
     * Set the useSourcePasswordMatrixKey for this source datasource
     *
     * @param useValue the useValue to set
     */
    public void setUseSourcePasswordMatrixKey(String useValue) {

        // Same rule as the destination flag: "YES" or "Yes" enable it, and "no" does not disable
        // it.
        if (useValue.equalsIgnoreCase("yes")) {
            useSourcePasswordMatrixKey = true;
        }
    }

    public boolean isUseDestPasswordMatrixKey() {
        return useDestPasswordMatrixKey;
    }

    public boolean isUseSourcePasswordMatrixKey() {
        return useSourcePasswordMatrixKey;
    }

    /**
     * Return the class name of the datasource Driver.
     *
     * @return the Class name.
     */
    public String getSourceDriver() {
        return sourceDriver;
    }

    /**
     * Sets the class name of the datasource Driver
     *
     * @param className the class name of the datasource Driver.
     */
    public void setSourceDriver(String className) {
        sourceDriver = className;
    }

    /**
     * Return the Datasource URL.
     *
     * @return the URL.
     */
    public String getSourceUrl() {
        return sourceUrl;
    }

    /**
     * Set the Datasource URL.
     *
     * @param argUrl the Datasource URL.
     */
    public void setSourceUrl(String argUrl) {
        sourceUrl = argUrl;
    }


    /**
     * Return the User ID to access the Datasource.
     *
     * @return the User ID.
     */
    public String getSourceUserId() {
        return sourceUserId;
    }

    /**
     * Set the  the User ID to access the Datasource.
     *
     * @param argUserId the User ID to access the Datasource.
     */
    public void setSourceUserId(String argUserId) {
        sourceUserId = argUserId;
    }


    /**
     * Return the password to access the Datasource.
     *
     * @return the password.
     */
    public String getSourcePassword() {


        // This is returned unchanged when the matrix lookup fails, so callers get an empty string
        // rather than an exception. The failure is only logged, with key and user id.
        String password = "";

        if (isUseSourcePasswordMatrixKey()) {
            try {
                // The source user id doubles as the matrix lookup id, so it must be set before
                // this is called.
                password = PwMatrixWrapper.getInstance().getPassword(getSourcePasswordMatrixKey(), getSourceUserId());
            } catch (Exception ne) {
                logger.error("Error on get password for Key=" + getSourcePasswordMatrixKey() + ";id=" + getSourceUserId());
            }
        } else {
            // Without the matrix flag the stored value is returned as is, which may be null if it
            // was never set.
            password = this.sourcePassword;
        }

        return password;
    }

    /**
     * Set the password to acess the Datasource.
     *
     * @param argPassword the password to acess the Datasource.
     */
    public void setSourcePassword(String argPassword) {
        sourcePassword = argPassword;
    }


    /**
     * Return maximum number of active connections that can be allocated by this pool at the same time. Default 0.
     *
     * @return maximum number of active connections that can be allocated by this pool at the same time.
     */
    public int getSourceMaxActive() {
        return sourceMaxActive;
    }

    /**
     * Sets the maximum number of active connections that can be allocated by this pool at the same time
     *
     * @param maxActive The maximum number of active connections that can be allocated by this pool at the same time.
     */
    public void setSourceMaxActive(String maxActive) {
        // The text is parsed only if StringUtil.isInteger accepts it: "20" stores 20, and "abc"
        // stores the default 0.
        this.sourceMaxActive = StringUtil.isInteger(maxActive) ? new Integer(maxActive).intValue() : DEFAULT_MAX_ACTIVE;
    }

    /**
     * Return minimum number of idle connections in the pool. Default: 0.
     *
     * @return minimum number of idle connections in the pool
     */
    public int getSourceMinIdle() {
        return sourceMinIdle;
    }

    /**
     * Sets the minimum number of idle connections in the pool.
     *
     * @param minIdle The minimum number of idle connections in the pool.
     */
    public void setSourceMinIdle(String minIdle) {
        this.sourceMinIdle = StringUtil.isInteger(minIdle) ? new Integer(minIdle).intValue() : DEFAULT_MIN_IDLE;
    }

    /**
     * Return maximum number of idle connections in the pool. Default: 0.
     *
     * @return maximum number of idle connections in the pool
     */
    public int getSourceMaxIdle() {
        return sourceMaxIdle;
    }

    /**
     * Sets the maximum number of idle connections in the pool.
     *
     * @param maxIdle The maximum number of idle connections in the pool.
     */
    public void setSourceMaxIdle(String maxIdle) {
        this.sourceMaxIdle = StringUtil.isInteger(maxIdle) ? new Integer(maxIdle).intValue() : DEFAULT_MAX_IDLE;
    }

    /**
     * Return maximum wait time. Default -1.
     *
     * @return maximum wait time.
     */
    public int getSourceMaxWait() {
        return sourceMaxWait;
    }

    /**
     * Sets the maximum wait time
     *
     * @param maxWait The maximum wait time.
     */
    public void setSourceMaxWait(String maxWait) {
        // A non-integer wait setting stores -1 rather than 0, unlike the other pool settings.
        this.sourceMaxWait = StringUtil.isInteger(maxWait) ? new Integer(maxWait).intValue() : DEFAULT_MAX_WAIT;
    }


    public String getDestDriver() {
        return destDriver;
    }

    public void setDestDriver(String string) {
        destDriver = string;
    }

    public String getDestUrl() {
        return destUrl;
    }

    public void setDestUrl(String string) {
        destUrl = string;
    }

    public String getDestUserId() {
        return destUserId;
    }

    public void setDestUserId(String string) {
        destUserId = string;
    }

    public String getDestPassword() {

        String password = "";

        // This is the same lookup as for the source password, keyed by the destination matrix key
        // and destination user id. A failed lookup yields an empty string.
        if (isUseDestPasswordMatrixKey()) {
            try {
                password = PwMatrixWrapper.getInstance().getPassword(getDestPasswordMatrixKey(), getDestUserId());
            } catch (Exception ne) {
                logger.error("Error on get password for Key=" + getDestPasswordMatrixKey() + ";id=" + getDestUserId());

            }
        } else {
            password = this.destPassword;
        }

        return password;
    }

    public void setDestPassword(String string) {
        destPassword = string;
    }

    public int getDestMaxActive() {
        return destMaxActive;
    }

    public void setDestMaxActive(String string) {
        // Destination pool settings follow the same integer-or-default rule as the source ones:
        // "x" stores the default.
        destMaxActive = StringUtil.isInteger(string) ? new Integer(string).intValue() : DEFAULT_MAX_ACTIVE;
    }

    public int getDestMinIdle() {
        return destMinIdle;
    }

    public void setDestMinIdle(String string) {
        destMinIdle = StringUtil.isInteger(string) ? new Integer(string).intValue() : DEFAULT_MIN_IDLE;
    }

    public int getDestMaxIdle() {
        return destMaxIdle;
    }

    public void setDestMaxIdle(String string) {
        destMaxIdle = StringUtil.isInteger(string) ? new Integer(string).intValue() : DEFAULT_MAX_IDLE;
    }

    public int getDestMaxWait() {
        return destMaxWait;
    }

    public void setDestMaxWait(String string) {
        destMaxWait = StringUtil.isInteger(string) ? new Integer(string).intValue() : DEFAULT_MAX_WAIT;
    }

}
