/*
 * Turns an ActuateParams into the SOAP request objects that ActuateControl sends, with one static
 * factory per request type plus helpers for parameter values and permission lists. Each factory
 * creates a fresh request, copies the fields it needs and fills fixed choices such as which file
 * fields to return, default job names and flags. Optional settings are sent only when the params
 * hold a usable value: a priority or fetch size above zero, or an output file name that is not
 * null.
 */
package com.valsalio.actuate.soap;

import com.actuate.schemas.ArrayOfPermission;
import com.actuate.schemas.ArrayOfString;
import com.actuate.schemas.ComponentType;
import com.actuate.schemas.DeleteFile;
import com.actuate.schemas.ExecuteReport;
import com.actuate.schemas.FileSearch;
import com.actuate.schemas.GetContent;
import com.actuate.schemas.GetFileACL;
import com.actuate.schemas.GetFileDetails;
import com.actuate.schemas.Login;
import com.actuate.schemas.NewFile;
import com.actuate.schemas.ObjectIdentifier;
import com.actuate.schemas.Operation;
import com.actuate.schemas.ParameterValue;
import com.actuate.schemas.Permission;
import com.actuate.schemas.SelectFiles;
import com.actuate.schemas.SubmitJob;
import com.actuate.schemas.ViewParameter;

public class ActuateUtil {
    /**
     * Both id and name are set, either possibly null.
     */
    public static GetFileACL createGetFileACL(ActuateParams params) {
        GetFileACL getFileACL = new GetFileACL();
        getFileACL.setFileId(params.getObjectId());
        getFileACL.setFileName(params.getInputFileName());
        return getFileACL;
    }
    public static GetFileDetails createGetFileDetails(ActuateParams params) {
        // The server is asked to fill these six fields in the returned File.
        String[] requestedInfo  = {"Id", "Name", "FileType", "Version", "Size", "UserPermissions"};

        GetFileDetails getFileDetails = new GetFileDetails();
        getFileDetails.setFileId(params.getObjectId());
        getFileDetails.setFileName(params.getInputFileName());
        ArrayOfString resultDef = new ArrayOfString();
        resultDef.setString(requestedInfo);
        getFileDetails.setResultDef(resultDef);
        return getFileDetails;
    }
    public static Login createLogin(ActuateParams params) {
        Login login = new Login();
        login.setDomain(params.getVolume());
        login.setUser(params.getUserId());
        login.setPassword(params.getPassword());
        return login;
    }
    public static SubmitJob createSubmitJob(ActuateParams params) {
        SubmitJob submitJob = new SubmitJob();
        // A null job name becomes "Submit Job".
        String jobName = (params.getJobName() == null) ? "Submit Job" : params.getJobName();
        submitJob.setJobName(jobName);
        submitJob.setInputFileName(params.getInputFileName());
        NewFile newFile = new NewFile();
        newFile.setName(params.getOutputFileName());
        newFile.setACL(params.getAcl());
        newFile.setReplaceExisting(new Boolean(params.isReplaceExistingReport()));
        submitJob.setRequestedOutputFile(newFile);
        int priority = params.getPriority();
        // Zero, the ActuateParams default, or a negative value leaves priority unset.
        if (priority > 0) {
            submitJob.setPriority(priority);
        }
        // Every job built here uses the RunReport operation.
        submitJob.setOperation(Operation.RunReport);

        submitJob.setParameterValues(params.getParameterValues());
        return submitJob;
    }
    public static ExecuteReport createExecuteReport(ActuateParams actuateParams) {
        ExecuteReport executeReport = new ExecuteReport();

        String jobName = (actuateParams.getJobName() == null) ? "Execute Report" : actuateParams.getJobName();
        executeReport.setJobName(jobName);
        executeReport.setInputFileName(actuateParams.getInputFileName());
        executeReport.setProgressiveViewing(Boolean.FALSE);
        String outputFileName = actuateParams.getOutputFileName();
        // Saving is decided by the output name alone: "a.roi" sets SaveOutputFile true with a
        // NewFile named "a.roi", while null sets it false and attaches no output file.
        boolean saveOutputFile = outputFileName != null;
        executeReport.setSaveOutputFile(new Boolean(saveOutputFile));
        if (saveOutputFile) {
            NewFile newFile = new NewFile();
            newFile.setName(outputFileName);
            executeReport.setRequestedOutputFile(newFile);
        }
        executeReport.setParameterValues(actuateParams.getParameterValues());
        return executeReport;
    }
    /**
     * Asks only for Id and Name, which is what ActuateControl.selectFiles reads.
     */
    public static SelectFiles createSelectFiles(ActuateParams actuateParams) {
        String[] requestedInfo  = {"Id", "Name"};
        SelectFiles selectFiles = new SelectFiles();
        selectFiles.setWorkingFolderName(actuateParams.getWorkingFolderName());

        ArrayOfString resultDef = new ArrayOfString();
        resultDef.setString(requestedInfo);
        selectFiles.setResultDef(resultDef);

        selectFiles.setRecursive(new Boolean(actuateParams.isRecursive()));
        selectFiles.setLatestVersionOnly(new Boolean(actuateParams.isLatestVersionOnly()));

        FileSearch search = new FileSearch();
        // FetchDirection is always TRUE here.
        search.setFetchDirection(Boolean.TRUE);
        int fetchSize = actuateParams.getFetchSize();
        // Zero, the ActuateParams default, or a negative value leaves the fetch size unset.
        if (fetchSize > 0) {
            search.setFetchSize(new Integer(fetchSize));
        }
        selectFiles.setSearch(search);
        return selectFiles;
    }
    /**
     * Same as the one-argument form, except unabridged widens the result definition to the six
     * fields used by createGetFileDetails.
     */
    public static SelectFiles createSelectFiles(ActuateParams actuateParams, boolean unabridged) {
        String[] requestedInfo;

        SelectFiles selectFiles = new SelectFiles();
        selectFiles.setWorkingFolderName(actuateParams.getWorkingFolderName());

        if (unabridged) {
            requestedInfo  = new String[] {"Id", "Name", "FileType", "Version", "Size", "UserPermissions"};
        } else {
            requestedInfo  = new String[] {"Id", "Name"};
        }
        ArrayOfString resultDef = new ArrayOfString();
        resultDef.setString(requestedInfo);

        selectFiles.setResultDef(resultDef);

        selectFiles.setRecursive(new Boolean(actuateParams.isRecursive()));
        selectFiles.setLatestVersionOnly(new Boolean(actuateParams.isLatestVersionOnly()));

        FileSearch search = new FileSearch();
        search.setFetchDirection(Boolean.TRUE);
        int fetchSize = actuateParams.getFetchSize();
        if (fetchSize > 0) {
            search.setFetchSize(new Integer(fetchSize));
        }
        selectFiles.setSearch(search);
        return selectFiles;
    }
    /**
     * Builds a content request for the object, identified by both id and name, in the params' file
     * format. DownloadEmbedded is set, and ActuateControl.getContent saves the attachment from the
     * response. The component id "0" and the user agent string are fixed.
     */
    public static GetContent createGetContent(ActuateParams actuateParams) {
        GetContent getContent = new GetContent();

        ViewParameter viewParameter = new ViewParameter();
        viewParameter.setFormat(actuateParams.getFileFormat());
        viewParameter.setUserAgent("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0; Q312461; .NET CLR 1.0.3705) ");
        // PathInfo specifies a pointer (a URI) to the Actuate viewer
        viewParameter.setPathInformation("don'tknow");
        ObjectIdentifier objectIdentifier = new ObjectIdentifier();
        objectIdentifier.setId(actuateParams.getObjectId());
        objectIdentifier.setName(actuateParams.getObjectName());
        ComponentType component = new ComponentType();
        component.setId("0");
        getContent.setObject(objectIdentifier);
        getContent.setViewParameter(viewParameter);
        getContent.setDownloadEmbedded(Boolean.TRUE);
        getContent.setComponent(component);

        return getContent;
    }
    /**
     * Identifies the file by id and name and sets IgnoreMissing on the request.
     */
    public static DeleteFile createDeleteFile(ActuateParams params) {
        DeleteFile deleteFile = new DeleteFile();
        deleteFile.setId(params.getObjectId());
        deleteFile.setName(params.getObjectName());
        deleteFile.setIgnoreMissing(Boolean.TRUE);
        return deleteFile;
    }
    public static ParameterValue createParameterValue(String name, String value) {
        ParameterValue parameterValue = new ParameterValue();
        parameterValue.setName(name);
        parameterValue.setValue(value);
        return parameterValue;
    }
    /**
     * Writes one name=value line per entry, each ending in CRLF: entries a=1 and b=2 give
     * "a=1\r\nb=2\r\n", and an empty array gives an empty string. A null name or value appears as
     * "null".
     */
    public static String parameterValuesToString(ParameterValue[] values) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < values.length; ++i) {
            sb.append(values[i].getName()).append("=").append(values[i].getValue());
            sb.append("\r\n");
        }
        return sb.toString();
    }
    /**
     * Builds a new ArrayOfPermission with a new Permission per entry, so changing the copy leaves
     * the source objects alone. Only non-null role, user and access right values are set; the rest
     * stay at the new Permission's defaults. The source must hold a non-null permission array.
     */
    public static ArrayOfPermission copyArrayOfPermission(ArrayOfPermission acl) {
        ArrayOfPermission arrayOfPermission = new ArrayOfPermission();
        Permission[] permissions = acl.getPermission();
        Permission[] newPermissions = new Permission[permissions.length];
        String roleName;
        String userName;
        String accessRight;
        Permission permission;
        Permission newPermission;

        for (int i = 0; i < permissions.length; ++i) {
            permission = permissions[i];
            roleName = permission.getRoleName();
            userName = permission.getUserName();
            accessRight = permission.getAccessRight();
            newPermission = new Permission();
            if (roleName != null) {
                newPermission.setRoleName(roleName);
            }
            if (userName != null) {
                newPermission.setUserName(userName);
            }
            if (accessRight != null) {
                newPermission.setAccessRight(accessRight);
            }
            newPermissions[i] = newPermission;
        }
        arrayOfPermission.setPermission(newPermissions);
        return arrayOfPermission;
    }   
}
