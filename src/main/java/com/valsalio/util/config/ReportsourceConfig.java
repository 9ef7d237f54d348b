package com.valsalio.util.config;

/**
 * Plain holder for report source settings. Setters store values exactly as given, null included,
 * and nothing is validated or defaulted.
 */
public class ReportsourceConfig
{
    //=========================================================================
    //                    SOURCE ATTRIBUTE VALUES
    //=========================================================================

    private String url;
    private String volume;
    private String userId;
    /**
     * Stored and returned as is. Unlike the datasource and FTP configs, there is no password
     * matrix lookup here.
     */
    private String password;
    private String fileFormat;
    /**
     * File names only; nothing here joins them with the folders or directories.
     */
    private String inputFileName;
    private String outputFileName;

    /**
     * Per their getters, these are remote folders on the report source, as opposed to the local
     * download and upload directories below.
     */
    private String inputFolder;
    private String outputFolder;

    /**
     * Local directories; nothing here creates or checks them.
     */
    private String downloadDirectory;
    private String uploadDirectory;

    //=========================================================================
    //                         GET AND SET METHODS
    //=========================================================================

    /**
     * Return the Source URL.
     *
     * @return the URL.
     */
    public String getUrl()
    {
        return url;
    }

    /**
     * Set the Source URL.
     *
     * @param argUrl the Source URL.
     */
    public void setUrl(String argUrl)
    {
        this.url = argUrl;
    }

    /**
     * Gets the report volume.
     *
     * @return volume name
     */
    public String getVolume()
    {
        return volume;
    }

    /**
     * Sets the report volume.
     *
     * @param argVolume the volume name to set
     */
    public void setVolume(String argVolume)
    {
        this.volume = argVolume;
    }


    /**
     * Return the User ID to access the Source.
     *
     * @return the User ID.
     */
    public String getUserId()
    {
        return userId;
    }

    /**
     * Set the  the User ID to access the Source.
     *
     * @param argUserId the User ID to access the Source.
     */
    public void setUserId(String argUserId)
    {
        this.userId = argUserId;
    }


    /**
     * Return the password to access the Source.
     *
     * @return the password.
     */
    public String getPassword()
    {
        return password;
    }

    /**
     * Set the password to acess the Source.
     *
     * @param argPassword the password to acess the Source.
     */
    public void setPassword(String argPassword)
    {
        this.password = argPassword;
    }

    /**
     * Returns the fileFormat.
     *
     * @return The fileFormat to get.
     */
    public String getFileFormat()
    {
        return fileFormat;
    }

    /**
     * Sets the fileFormat.
     *
     * @param argFileFormat The fileFormat to set.
     */
    public void setFileFormat(String argFileFormat)
    {
        this.fileFormat = argFileFormat;
    }

    /**
     * Returns the local Input File Name.
     *
     * @return The localInputFileName to get.
     */
    public String getInputFileName()
    {
        return inputFileName;
    }

    /**
     * Sets the local Input File Name.
     *
     * @param argInputFileName The filName to set.
     */
    public void setInputFileName(String argInputFileName)
    {
        this.inputFileName = argInputFileName;
    }

    /**
     * Returns the local Output File Name.
     *
     * @return The localOutputFileName to get.
     */
    public String getOutputFileName()
    {
        return outputFileName;
    }

    /**
     * Sets the local Output File Name.
     *
     * @param argOutputFileName The filName to set.
     */
    public void setOutputFileName(String argOutputFileName)
    {
        this.outputFileName = argOutputFileName;
    }


    /**
     * Returns the local directory from where the files will be downloaded.
     *
     * @return local directory from where the source files will be downloaded.
     */
    public String getDownloadDirectory()
    {
        return downloadDirectory;
    }

    /**
     * Sets the local directory from where the files will be downloaded.
     *
     * @param argDownloadDirectory the local directory from where the files will be downloaded.
     */
    public void setDownloadDirectory(String argDownloadDirectory)
    {
        this.downloadDirectory = argDownloadDirectory;
    }

    /**
     * Returns the local directory to where the files will be uploaded.
     *
     * @return local directory to where the result files will be uploaded.
     */
    public String getUploadDirectory()
    {
        return uploadDirectory;
    }

    /**
     * Sets the local directory to where the files will be uploaded.
     *
     * @param argUploadDirectory the local directory to where the source files will be uploaded.
     */
    public void setUploadDirectory(String argUploadDirectory)
    {
        this.uploadDirectory = argUploadDirectory;
    }

    /**
     * Returns the remote output folder to dump the source output file.
     *
     * @return remote output folder.
     */
    public String getOutputFolder()
    {
        return outputFolder;
    }

    /**
     * Sets the remote output folder to dump the output files.
     *
     * @param argOutputFolder the remote output folder.
     */
    public void setOutputFolder(String argOutputFolder)
    {
        this.outputFolder = argOutputFolder;
    }

    /**
     * Returns the remote input folder to dump the input file.
     *
     * @return remote input folder.
     */
    public String getInputFolder()
    {
        return inputFolder;
    }

    /**
     * Sets the remote input folder to dump the input file.
     *
     * @param argInputFolder the remote input folder.
     */
    public void setInputFolder(String argInputFolder)
    {
        this.inputFolder = argInputFolder;
    }

}
