package com.valsalio.util.config;

import com.valsalio.util.StringUtil;

import org.apache.log4j.Logger;

/**
 * FTP settings for a source and a destination host, plus local, remote and archive directories.
 * Ports arrive as text and become 0 when unparsable. The source password and the source decryption
 * key can come from the password matrix.
 */
public class FtpConfig {
    //=========================================================================
    //                    FTP ATTRIBUTE VALUES
    //=========================================================================

    private int sourcePort;
    private String sourceUrl;
    private String sourceUserId;
    private String sourcePassword;

    private int destPort;
    private String destUrl;
    private String destUserId;
    private String destPassword;

    private String localDownloadDirectory;
    private String localUploadDirectory;
    private String remoteDownloadDirectory;
    private String remoteUploadDirectory;
    private String archiveDirectory;

    /**
     * Matrix keys are read only while the matching flag below is true.
     */
    private String sourcePasswordMatrixKey;
    private String destPasswordMatrixKey;

    /**
     * Both flags start false and can only be raised by the setters; nothing lowers them again.
     */
    private boolean useSourcePasswordMatrixKey = false;
    private boolean useDestPasswordMatrixKey = false;

    /**
     * Either used directly or replaced by a matrix lookup with sourceEnckeyMatrixKey, depending on
     * the source flag.
     */
    private String sourceEnckey;
    private String sourceEnckeyMatrixKey;

    public static Logger logger = Logger.getLogger(DatasourceConfig.class);

    //=========================================================================
    //                         GET AND SET METHODS
    //=========================================================================

    /**
     * Return the Datasource port for FTP.
     *
     * @return the port.
     */
    public int getSourcePort() {
        return sourcePort;
    }

    /**
     * Set the Datasource port for FTP
     *
     * @param port the Datasource port for FTP
     */
    public void setSourcePort(String port) {
        // Unparsable text stores 0 instead of throwing; see getPortNumber.
        sourcePort = getPortNumber(port);
    }

    /**
     * Return the Datasource URL for FTP.
     *
     * @return the URL.
     */
    public String getSourceUrl() {
        return sourceUrl;
    }

    /**
     * Set the Datasource URL for FTP.
     *
     * @param argUrl the Datasource URL for FTP.
     */
    public void setSourceUrl(String argUrl) {
        sourceUrl = argUrl;
    }

    /**
     * Return the User ID to access the Datasource for FTP.
     *
     * @return the User ID.
     */
    public String getSourceUserId() {
        return sourceUserId;
    }

    /**
     * Set the  the User ID to access the Datasource for FTP.
     *
     * @param argUserId the User ID to access the Datasource for FTP.
     */
    public void setSourceUserId(String argUserId) {
        sourceUserId = argUserId;
    }

    /**
     * Return the password to access the Datasource for FTP.
     *
     * @return the password.
     */
    public String getSourcePassword() {

        // Stays empty when the matrix lookup fails. The error and its stack trace are logged, and
        // no exception reaches the caller.
        String password = "";

        if (isUseSourcePasswordMatrixKey()) {
            try {
                // Looks up by the source matrix key and source user id. PwMatrixWrapper rejects an
                // empty key or user id, which also ends in the empty result here.
                password = PwMatrixWrapper.getInstance().getPassword(getSourcePasswordMatrixKey(), getSourceUserId());

            } catch (Exception ne) {
                logger.error("Error on get password for Key=" + getSourcePasswordMatrixKey() + ";id=" + getSourceUserId());
                logger.error(StringUtil.stackTraceToString(ne));
            }
        } else {
            // Without the flag the stored value is returned as is, possibly null.
            password = this.sourcePassword;
        }

        return password;
    }

    /**
     * Set the password to access the Datasource for FTP.
     *
     * @param argPassword the password to access the Datasource for FTP.
     */
    public void setSourcePassword(String argPassword) {
        sourcePassword = argPassword;
    }

    /**
     * Return the Datasource port for FTP.
     *
     * @return the port.
     */
    public int getDestPort() {
        return destPort;
    }

    /**
     * Set the Datasource port for FTP
     *
     * @param port the Datasource port for FTP
     */
    public void setDestPort(String port) {
        destPort = getPortNumber(port);
    }

    /**
     * Return the Datasource URL for FTP.
     *
     * @return the URL.
     */
    public String getDestUrl() {
        return destUrl;
    }

    /**
     * Set the Datasource URL for FTP.
     *
     * @param argUrl the Datasource URL for FTP.
     */
    public void setDestUrl(String argUrl) {
        destUrl = argUrl;
    }

    /**
     * Return the User ID to access the Datasource for FTP.
     *
     * @return the User ID.
     */
    public String getDestUserId() {
        return destUserId;
    }

    /**
     * Set the  the User ID to access the Datasource for FTP.
     *
     * @param argUserId the User ID to access the Datasource for FTP.
     */
    public void setDestUserId(String argUserId) {
        destUserId = argUserId;
    }

    /**
     * Return the password to access the Datasource for FTP.
     *
     * @return the password.
     */
    public String getDestPassword() {

        String password = "";

        if (isUseDestPasswordMatrixKey()) {
            try {
                password = PwMatrixWrapper.getInstance().getPassword(getDestPasswordMatrixKey(), getDestUserId());

            } catch (Exception ne) {
                logger.error("Error on get password for Key=" + getDestPasswordMatrixKey() + ";id=" + getDestUserId());
                logger.error(StringUtil.stackTraceToString(ne));
            }
        } else {
            password = this.destPassword;
        }

        return password;
    }

    /**
     * Set the password to access the Datasource for FTP.
     *
     * @param argPassword the password to access the Datasource for FTP.
     */
    public void setDestPassword(String argPassword) {
        destPassword = argPassword;
    }

    /**
     * Used for parsing <code>String</code> into port
     * number.
     */
    private int getPortNumber(String port) {
        // Any failure, including null or non-numeric text, yields 0: "21" gives 21, while " 21"
        // with a leading space gives 0. The value is not range-checked, so "70000" is stored as
        // 70000.
        int portNumber = 0;

        try {
            portNumber = Integer.parseInt(port);
        }
        catch (Exception e) {
            portNumber = 0;
        }

        return portNumber;
    }

    /**
     * Returns the local directory from where the FTP files will be downloaded.
     *
     * @return local directory from where the FTP files will be downloaded.
     */
    public String getLocalDownloadDirectory() {
        return localDownloadDirectory;
    }

    /**
     * Sets the local directory from where the FTP files will be downloaded.
     *
     * @param argDownloadDirectory local directory from where the FTP files will be downloaded.
     */
    public void setLocalDownloadDirectory(String argDownloadDirectory) {
        localDownloadDirectory = argDownloadDirectory;
    }

    /**
     * Returns the local directory to where the FTP files will be uploaded.
     *
     * @return local directory to where the FTP files will be uploaded.
     */
    public String getLocalUploadDirectory() {
        return localUploadDirectory;
    }

    /**
     * Sets the local directory to where the FTP files will be uploaded.
     *
     * @param argUploadDirectory the local directory to where the FTP files will be uploaded.
     */
    public void setLocalUploadDirectory(String argUploadDirectory) {
        localUploadDirectory = argUploadDirectory;
    }

    /**
     * Returns the remote directory from where the FTP files will be downloaded.
     *
     * @return remote directory from where the FTP files will be downloaded.
     */
    public String getRemoteDownloadDirectory() {
        return remoteDownloadDirectory;
    }

    /**
     * Sets the remote directory from where the FTP files will be downloaded.
     *
     * @param argDownloadDirectory the remote directory from where the FTP files will be downloaded.
     */
    public void setRemoteDownloadDirectory(String argDownloadDirectory) {
        remoteDownloadDirectory = argDownloadDirectory;
    }

    /**
     * Returns the remote directory to where the FTP files will be uploaded.
     *
     * @return remote directory to where the FTP files will be uploaded.
     */
    public String getRemoteUploadDirectory() {
        return remoteUploadDirectory;
    }

    /**
     * Sets the remote directory to where the FTP files will be uploaded.
     *
     * @param argUploadDirectory the remote directory to where the FTP files will be uploaded.
     */
    public void setRemoteUploadDirectory(String argUploadDirectory) {
        remoteUploadDirectory = argUploadDirectory;
    }

    /**
     * Returns the directory to which the local sent files will be archived.
     *
     * @return archive directory to where the local sent files will be archived.
     */
    public String getArchiveDirectory() {
        return archiveDirectory;
    }

    /**
     * Sets the directory to which the local sent files will be archived.
     *
     * @param argArchiveDirectory the directory to which the local sent files will be archived.
     */
    public void setArchiveDirectory(String argArchiveDirectory) {
        archiveDirectory = argArchiveDirectory;
    }


    /**
     * Return password matrix key for this destination datasource
     */
    public String getDestPasswordMatrixKey() {
        return destPasswordMatrixKey;
    }

    /**
     * Return password matrix key for this source datasource
     */
    public String getSourcePasswordMatrixKey() {
        return sourcePasswordMatrixKey;
    }

    public boolean isUseDestPasswordMatrixKey() {
        return useDestPasswordMatrixKey;
    }

    public boolean isUseSourcePasswordMatrixKey() {
        return useSourcePasswordMatrixKey;
    }


    /**
     * Set the passwordMatrixKey for this destination datasource
     *
     * @param matrixKey the matrixKey to set
     */
    public void setDestPasswordMatrixKey(String matrixKey) {
        this.destPasswordMatrixKey = matrixKey;
    }

    /**
     * Set the passwordMatrixKey for this source datasource
     *
     * @param matrixKey the matrixKey to set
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

        // Only "yes", in any case, sets the flag; any other value leaves it unchanged. A null
        // value throws NullPointerException.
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

        // Same rule as the destination flag. Raising this one also switches getSourceEnckey to the
        // matrix.
        if (useValue.equalsIgnoreCase("yes")) {
            useSourcePasswordMatrixKey = true;
        }
    }

    /**
     * Return the password to decrypt the file needs to be exected
     *
     * @return the password.
     */
    public String getSourceEnckey() {


        // Controlled by the source password flag rather than a flag of its own. The lookup uses
        // the encryption-key matrix key with the source user id. On failure the error is logged
        // and an empty string is returned.
        String password = "";

        if (isUseSourcePasswordMatrixKey()) {
            try {
                password = PwMatrixWrapper.getInstance().getPassword(getSourceEnckeyMatrixKey(), getSourceUserId());

            } catch (Exception ne) {
                logger.error("Error on get password for Key=" + getSourceEnckeyMatrixKey() + ";id=" + getSourceUserId());
                logger.error(StringUtil.stackTraceToString(ne));
            }
        } else {
            // Without the flag the stored key is returned as is, possibly null.
            password = this.sourceEnckey;
        }

        return password;
    }

    /**
     * Return encryption key matrix key for this source datasource
     */
    public String getSourceEnckeyMatrixKey() {
        return sourceEnckeyMatrixKey;
    }

    /**
     * Set the the password to decrypt the file needs to be exected
     *
     * @param enckey the encryption key
     */
    public void setSourceEnckey(String enckey) {
        this.sourceEnckey = enckey;
    }

    /**
     * Set the enryption matrixKey for this source datasource
     *
     * @param matrixKey the matrixKey to set
     */
    public void setSourceEnckeyMatrixKey(String matrixKey) {
        this.sourceEnckeyMatrixKey = matrixKey;
    }

}//end of class
