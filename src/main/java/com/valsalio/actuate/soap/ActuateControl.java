/*
 * Wraps one SOAP port to a reporting server: each public method sends one request and turns the
 * response into a plain value, a set, a map or a saved file. The port in proxy is built by
 * setActuateServerURL from actuateAPI, and both constructors call it before any request method
 * runs. actuateAPI also receives the target volume from login and the auth id from setAuthId.
 * login returns the new auth id without storing it. deleteFile, createFolder and
 * updateFolderPermissions each wrap one AdminOperation and send it through runAdminOperation.
 * login, getFileACL(String) and runAdminOperation log a RemoteException and return null instead of
 * throwing.
 */
package com.valsalio.actuate.soap;

import com.actuate.schemas.ActuateSoapPort;
import com.actuate.schemas.AdminOperation;
import com.actuate.schemas.Administrate;
import com.actuate.schemas.AdministrateResponse;
import com.actuate.schemas.ArrayOfFile;
import com.actuate.schemas.ArrayOfPermission;
import com.actuate.schemas.Attachment;
import com.actuate.schemas.CreateFolder;
import com.actuate.schemas.DeleteFile;
import com.actuate.schemas.ExecuteReport;
import com.actuate.schemas.ExecuteReportResponse;
import com.actuate.schemas.File;
import com.actuate.schemas.GetContent;
import com.actuate.schemas.GetContentResponse;
import com.actuate.schemas.GetFileACL;
import com.actuate.schemas.GetFileACLResponse;
import com.actuate.schemas.GetFileDetails;
import com.actuate.schemas.GetFileDetailsResponse;
import com.actuate.schemas.Login;
import com.actuate.schemas.LoginResponse;
import com.actuate.schemas.Permission;
import com.actuate.schemas.SelectFiles;
import com.actuate.schemas.SelectFilesResponse;
import com.actuate.schemas.SubmitJob;
import com.actuate.schemas.SubmitJobResponse;
import com.actuate.schemas.UpdateFile;
import com.actuate.schemas.UpdateFileOperation;
import com.actuate.schemas.UpdateFileOperationGroup;
import com.valsalio.util.StringUtil;

import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.log4j.Logger;

public class ActuateControl {
	protected static Logger logger = Logger.getLogger(ActuateControl.class);
	/**
	 * Read once per instance from the actuate.url system property, falling back to the built-in
	 * address; the no-argument constructor passes this value back to setActuateServerURL.
	 */
	public String actuateServerURL = System.getProperty("actuate.url", "http://reports.example:8000/");

	/**
	 * Null until setActuateServerURL builds it; it is rebuilt only when the URL changes.
	 */
	public ActuateSoapPort proxy;
	/**
	 * Builds the port and receives the target volume set by login and the auth id set by
	 * setAuthId.
	 */
	public ActuateAPIEx actuateAPI = new ActuateAPILocatorEx();

	/**
	 * Field initializers run first, so actuateServerURL already holds the property value and proxy
	 * is still null, which makes setActuateServerURL build the port.
	 */
	public ActuateControl() {
		setActuateServerURL(actuateServerURL);
	}

	/**
	 * A null serverURL keeps the default taken from the actuate.url property.
	 */
	public ActuateControl(String serverURL) {
		setActuateServerURL(serverURL);
	}
	/**
	 * Builds a map from role or user name to access rights, sorted by name. A permission's role
	 * name wins over its user name, and repeated names have their rights joined by addPermission,
	 * so rights "R" then "W" for one role give "RW". A TreeMap cannot take a null key, so each
	 * permission needs a role or a user name.
	 */
	public Map getFileACL(GetFileACL getFileACL) throws RemoteException {
		Map userPermissions = new TreeMap();
		GetFileACLResponse response = proxy.getFileACL(getFileACL);
		ArrayOfPermission acl = response.getACL();
		Permission[] permissions = acl.getPermission();
		String name;
		String accessRight;
		for (int i = 0; i < permissions.length; ++i) {
			name = (permissions[i].getRoleName() == null) ?
							permissions[i].getUserName() : permissions[i].getRoleName();
			accessRight = permissions[i].getAccessRight();
			addPermission(userPermissions, name, accessRight);
		}
		return userPermissions;
	}
	/**
	 * Returns the server's File record as is; which fields are filled depends on the request's
	 * result definition, such as the six set by ActuateUtil.createGetFileDetails.
	 */
	public File getFileDetails(GetFileDetails getFileDetails) throws RemoteException {
		GetFileDetailsResponse response = proxy.getFileDetails(getFileDetails);
		return response.getFile();
	}
	// Appends the access right to any rights already recorded for the name.
	private static void addPermission(Map userPermissions, String name, String accessRight) {
		String currentAccessRight;
		if (! userPermissions.containsKey(name)) {
			userPermissions.put(name, accessRight);
		} else {
			currentAccessRight = (String) userPermissions.get(name);
			// A key mapped to null counts as no rights, so the new right is stored alone rather
			// than after the text "null".
			if (currentAccessRight == null) {
				currentAccessRight = "";
			}
			userPermissions.put(name, currentAccessRight + accessRight);
		}
	}
	/**
	 * Returns the auth id from the server, or null after logging a RemoteException. The id is not
	 * stored here; pass it to setAuthId for later calls.
	 */
	public String login(Login request) {
		String authId = null;
		// The domain goes to actuateAPI as the target volume before the request is sent.
		actuateAPI.setTargetVolume(request.getDomain());
		try {
			actuateAPI.setAuthId(null);
			LoginResponse response = proxy.login(request);
			authId = response.getAuthId();
		} catch (RemoteException e) {
			logger.error(StringUtil.stackTraceToString(e));
		}
		return authId;
	}
	/**
	 * Fetches content and writes its attachment under the params' download directory and content
	 * file name. Returns the path written, or null when the response has no attachment or no data;
	 * a RemoteException from the request propagates.
	 */
	public String getContent(GetContent request, ActuateParams params) throws RemoteException {
		GetContentResponse getContentResponse = proxy.getContent(request);
		String downloadDirectory = params.getDownloadDirectory();
		String contentFileName = params.getContentFileName();
		// Without a directory saveAttachment writes to the current one.
		if (downloadDirectory != null) {
			(new java.io.File(downloadDirectory)).mkdir();
		}
		String attachmentFileName = saveAttachment(getContentResponse.getContentRef(), downloadDirectory, contentFileName);
		return attachmentFileName;
	}
	/**
	 * Writes the attachment bytes and returns the path. The directory is joined to the name with
	 * no separator added, so "out/" and "a.pdf" give "out/a.pdf". A null attachment or null data
	 * returns null without writing; a failed write is only logged and the path is still returned.
	 */
	public static String saveAttachment(Attachment attachment, String downloadDirectory, String fileName) {
		String saveName = null;

		if (attachment == null) {
			return null;
		}
		if (downloadDirectory == null) {
			downloadDirectory = ".";
		}
		byte[] contentData = attachment.getContentData();
		if (contentData == null) {
			return null;
		}
		saveName = downloadDirectory + fileName;
		// try-with-resources closes the stream even when the write throws.
		try (FileOutputStream os = new FileOutputStream(saveName)) {
			os.write(contentData);
		} catch(Exception exc) { 
			logger.error(StringUtil.stackTraceToString(exc));
		}
		return saveName;
	}
	/**
	 * Goes through runAdminOperation, so a RemoteException from the server is logged there and not
	 * thrown to the caller.
	 */
	public void deleteFile(DeleteFile deleteFile) throws RemoteException {
		AdminOperation adminOperation = new AdminOperation();
		adminOperation.setDeleteFile(deleteFile);
		runAdminOperation(adminOperation);
	}
	/**
	 * Logs the status and error description at debug level and returns the object id without
	 * checking the status.
	 */
	public String executeReport(ExecuteReport executeReport) throws RemoteException {
		ExecuteReportResponse executeReportResponse = proxy.executeReport(executeReport);
		logger.debug("Execute Report: Status=" + executeReportResponse.getStatus()
			+ ", Error Description=" + executeReportResponse.getErrorDescription());
		return executeReportResponse.getObjectId();
	}
	/**
	 * Returns the job id assigned by the server.
	 */
	public String submitJob(SubmitJob submitJob) throws RemoteException {
		SubmitJobResponse submitJobResponse = proxy.submitJob(submitJob);
		String jobId = submitJobResponse.getJobId();
		return jobId;
	}
	/**
	 * Collects only file names, so files sharing a name collapse into one entry.
	 * ActuateUtil.createSelectFiles asks for just Id and Name, which is enough for this.
	 */
	public Set selectFiles(SelectFiles selectFiles) throws RemoteException {
		SelectFilesResponse selectFilesResponse  = proxy.selectFiles(selectFiles);
		ArrayOfFile arrayOfFile = selectFilesResponse.getItemList();
		File[] files = arrayOfFile.getFile();
		Set fileNames = new HashSet();
		for (int i = 0; i < files.length; ++i) {
			fileNames.add(files[i].getName());
		}
		return fileNames;
	}
	/**
	 * Returns the File records themselves; pair it with ActuateUtil.createSelectFiles(params,
	 * true) to request type, version, size and permissions as well.
	 */
	public Set selectFiles(SelectFiles selectFiles, boolean unabridged) throws RemoteException {
		SelectFilesResponse selectFilesResponse  = proxy.selectFiles(selectFiles);
		ArrayOfFile arrayOfFile = selectFilesResponse.getItemList();
		File[] arrayOfFiles = arrayOfFile.getFile();
		Set files = new HashSet();
		for (int i = 0; i < arrayOfFiles.length; ++i) {
			files.add(arrayOfFiles[i]);
		}
		return files;
	}
	/**
	 * Looks up the ACL by file name alone and returns null after logging a RemoteException. The
	 * result can be passed to updateFolderPermissions, or copied first with
	 * ActuateUtil.copyArrayOfPermission.
	 */
	public ArrayOfPermission getFileACL(String fileName) {
		ArrayOfPermission acl = null;
		GetFileACL request = new GetFileACL();
		request.setFileName(fileName);
		GetFileACLResponse response;
		try {
			response = proxy.getFileACL(request);
			acl = response.getACL();
		} catch (RemoteException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
		}
		return acl;
	}
	/**
	 * Sets IgnoreDup on the request; failures are logged by runAdminOperation and the response is
	 * dropped.
	 */
	public void createFolder(String folderName) {
		CreateFolder createFolder = new CreateFolder();
		createFolder.setFolderName(folderName);
		createFolder.setIgnoreDup(Boolean.TRUE);
		AdminOperation adminOperation = new AdminOperation();
		adminOperation.setCreateFolder(createFolder);
		runAdminOperation(adminOperation);
	}
	/**
	 * Grants the given ACL on the folder as one UpdateFile operation with Recursive set, and drops
	 * the response.
	 */
	public void updateFolderPermissions(String folderName, ArrayOfPermission acl) {
		UpdateFile updateFile = new UpdateFile();
		updateFile.setName(folderName);
		updateFile.setRecursive(Boolean.TRUE);
		UpdateFileOperation grantPermissionsOperation = new UpdateFileOperation();
		grantPermissionsOperation.setGrantPermissions(acl);
    	UpdateFileOperation[] operations = new UpdateFileOperation[1];
    	operations[0] = grantPermissionsOperation;
    	UpdateFileOperationGroup updateFileOperationGroup = new UpdateFileOperationGroup();
		updateFileOperationGroup.setUpdateFileOperation(operations);

		updateFile.setUpdateFileOperationGroup(updateFileOperationGroup);

		AdminOperation adminOperation = new AdminOperation();
		adminOperation.setUpdateFile(updateFile);
		runAdminOperation(adminOperation);
	}
	/**
	 * Wraps the single operation in a one-element array. Returns the server response, or null
	 * after the RemoteException is turned into an AxisFault and its fault string, fault code and
	 * stack trace are logged.
	 */
	public AdministrateResponse runAdminOperation(AdminOperation adminOperation) {
		Administrate administrate = new Administrate();
		administrate.setAdminOperation(new AdminOperation[] { adminOperation });

		AdministrateResponse administrateResponse = null;
		try {
			administrateResponse  = proxy.administrate(administrate);
		} catch (RemoteException exc) {
			AxisFault fault = AxisFault.makeFault(exc);
			logger.error(fault.getFaultString());
			logger.error(fault.getFaultCode().toString());
			fault.getFaultDetails();
			logger.error(StringUtil.stackTraceToString(exc));
		}
		return administrateResponse;
	}
	/**
	 * Rebuilds the port unless one exists and the URL is unchanged. A null serverURL keeps the
	 * current URL but still rebuilds the port. On a malformed URL or a ServiceException the error
	 * is logged, actuateServerURL keeps the new value and proxy keeps its previous port.
	 */
	public void setActuateServerURL(String serverURL) {
		if (proxy != null && actuateServerURL.equals(serverURL)) {
			return;
		}
		if (serverURL != null) {
			actuateServerURL = serverURL;
		}
		try {
			proxy = actuateAPI.getActuateSoapPort(new URL(actuateServerURL));
		} catch (MalformedURLException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
		} catch (ServiceException exc) {
			logger.error(StringUtil.stackTraceToString(exc));
		}
	}
	public String getAuthId() {
		return actuateAPI.getAuthId();
	}
	/**
	 * login returns an id without storing it, so callers hand it to actuateAPI here.
	 */
	public void setAuthId(String id) {
		actuateAPI.setAuthId(id);
	}
}
