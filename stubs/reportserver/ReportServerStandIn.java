/*
 * Stand-in for the report server, a host that is not rebuilt here. It runs in process behind
 * ActuateAPILocator.getActuateSoapPort(URL) and keeps each volume as a folder under the
 * directory named by the setting "actuate.volumes" (default: actuate-volumes in the temporary
 * directory). Answers are computed from the request and the disk; sessions, file ids and access
 * rights are kept in memory. The auth id and target volume arrive as the SOAP headers AuthId and
 * TargetVolume that the caller sets on this stub.
 */
package reportserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Stub;
import org.apache.axis.message.SOAPHeaderElement;

import com.actuate.schemas.*;

/**
 * Unlike a generated Axis binding stub, which posts each call to its endpoint address, every
 * method here answers in process from the disk and the static maps; the address is only quoted in
 * the invalid auth id fault.
 */
public class ReportServerStandIn extends Stub implements ActuateSoapPort {

    /** auth id -> {volume, user} */
    private static final Map sessions = new HashMap();
    /** canonical path -> List of Permission */
    private static final Map acls = new HashMap();
    /** file id -> canonical path, and back */
    private static final Map paths = new HashMap();
    private static final Map ids = new HashMap();
    private static int lastId = 0;

    private final URL address;

    public ReportServerStandIn(URL address) {
        this.address = address;
    }

    private static File root() {
        return new File(System.getProperty("actuate.volumes", new File(System.getProperty("java.io.tmpdir"),
                "actuate-volumes").getPath()));
    }

    private String header(String name) {
        SOAPHeaderElement[] headers = getHeaders();
        for (int i = 0; i < headers.length; i++) {
            if (name.equals(headers[i].getName())) {
                return String.valueOf(headers[i].getObjectValue());
            }
        }
        return null;
    }

    private static RemoteException fault(String message) {
        return new AxisFault("Server", message, null, null);
    }

    /** {volume folder, user} of the caller's session; the target volume must match it. */
    private Object[] session() throws RemoteException {
        String[] session = (String[]) sessions.get(header("AuthId"));
        if (session == null) {
            throw fault("Invalid auth id " + header("AuthId") + " for " + address);
        }
        if (!session[0].equals(header("TargetVolume"))) {
            throw fault("Target volume " + header("TargetVolume") + " does not match the session");
        }
        return new Object[] { new File(root(), session[0]), session[1] };
    }

    private static File file(Object[] session, String name) throws RemoteException {
        File file = new File((File) session[0], name == null ? "" : name);
        try {
            return file.getCanonicalFile();
        } catch (IOException exc) {
            throw fault(exc.getMessage());
        }
    }

    private static synchronized String idOf(File file) {
        String id = (String) ids.get(file.getPath());
        if (id == null) {
            id = String.valueOf(++lastId);
            ids.put(file.getPath(), id);
            paths.put(id, file.getPath());
        }
        return id;
    }

    /** The file named by id or, without one, by name; an unknown id or a missing file is refused. */
    private static File find(Object[] session, String id, String name) throws RemoteException {
        File file = id == null ? file(session, name) : paths.containsKey(id) ? new File((String) paths.get(id)) : null;
        if (file == null || !file.exists()) {
            throw fault("File not found: " + (id != null ? id : name));
        }
        return file;
    }

    private static synchronized List acl(File file) {
        List acl = (List) acls.get(file.getPath());
        if (acl == null) {
            acl = new ArrayList();
            acls.put(file.getPath(), acl);
        }
        return acl;
    }

    private static Permission permission(String role, String user, String right) {
        Permission permission = new Permission();
        permission.setRoleName(role);
        permission.setUserName(user);
        permission.setAccessRight(right);
        return permission;
    }

    private static byte[] read(File file) throws RemoteException {
        try {
            InputStream in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                read += in.read(data, read, data.length - read);
            }
            in.close();
            return data;
        } catch (IOException exc) {
            throw fault(exc.getMessage());
        }
    }

    /**
     * Only a non-empty user and an existing volume folder are checked; no password is read from
     * the request, whereas the report server authenticates the user.
     */
    public LoginResponse login(Login request) throws RemoteException {
        if (request.getUser() == null || request.getUser().length() == 0 || request.getDomain() == null
                || !new File(root(), request.getDomain()).isDirectory()) {
            throw fault("Login failed for volume " + request.getDomain());
        }
        String authId = UUID.randomUUID().toString();
        synchronized (sessions) {
            sessions.put(authId, new String[] { request.getDomain(), request.getUser() });
        }
        LoginResponse response = new LoginResponse();
        response.setAuthId(authId);
        return response;
    }

    /** Writes the output from the input report, replacing each ${name} with its value. */
    private String runReport(String inputName, NewFile output, ArrayOfParameterValue values) throws RemoteException {
        Object[] session = session();
        File input = find(session, null, inputName);
        String report;
        try {
            report = new String(read(input), "UTF-8");
            ParameterValue[] parameters = values == null || values.getParameterValue() == null ? new ParameterValue[0]
                    : values.getParameterValue();
            for (int i = 0; i < parameters.length; i++) {
                report = report.replace("${" + parameters[i].getName() + "}", String.valueOf(parameters[i].getValue()));
            }
            File target = file(session, output.getName());
            if (target.exists() && Boolean.FALSE.equals(output.getReplaceExisting())) {
                throw fault("File exists: " + output.getName());
            }
            target.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(target);
            out.write(report.getBytes("UTF-8"));
            out.close();
            List acl = acl(target);
            acl.clear();
            acl.add(permission(null, (String) session[1], "VSRWED"));
            if (output.getACL() != null && output.getACL().getPermission() != null) {
                acl.addAll(Arrays.asList(output.getACL().getPermission()));
            }
            return idOf(target);
        } catch (IOException exc) {
            throw fault(exc.getMessage());
        }
    }

    public ExecuteReportResponse executeReport(ExecuteReport request) throws RemoteException {
        ExecuteReportResponse response = new ExecuteReportResponse();
        NewFile output = request.getRequestedOutputFile();
        if (output == null) {
            output = new NewFile();
            output.setName(request.getInputFileName().replaceAll("\\.[^./]*$", "") + ".tmp.roi");
        }
        response.setObjectId(runReport(request.getInputFileName(), output, request.getParameterValues()));
        response.setStatus("Succeeded");
        return response;
    }

    /**
     * Unlike the report server, which queues a submitted job for its scheduler, the report is
     * written before this returns; the job id comes from the same lastId counter as file ids, so
     * the two kinds of id interleave.
     */
    public SubmitJobResponse submitJob(SubmitJob request) throws RemoteException {
        if (request.getOperation() != Operation.RunReport) {
            throw fault("Unsupported operation " + request.getOperation());
        }
        runReport(request.getInputFileName(), request.getRequestedOutputFile(), request.getParameterValues());
        SubmitJobResponse response = new SubmitJobResponse();
        synchronized (ReportServerStandIn.class) {
            response.setJobId("J" + (++lastId));
        }
        return response;
    }

    /** A file with the fields the result definition asks for. */
    private static com.actuate.schemas.File describe(File file, String user, ArrayOfString resultDef) {
        List fields = Arrays.asList(resultDef == null ? new String[] { "Id", "Name" } : resultDef.getString());
        com.actuate.schemas.File item = new com.actuate.schemas.File();
        if (fields.contains("Id")) item.setId(idOf(file));
        if (fields.contains("Name")) item.setName(file.getName());
        if (fields.contains("FileType")) item.setFileType(file.isDirectory() ? "Directory"
                : file.getName().substring(file.getName().lastIndexOf('.') + 1).toUpperCase());
        // Version is fixed at 1 and SelectFiles' latestVersionOnly is never read, whereas a report
        // server volume can keep several versions of one file.
        if (fields.contains("Version")) item.setVersion(new Integer(1));
        if (fields.contains("Size")) item.setSize(new Long(file.length()));
        if (fields.contains("UserPermissions")) {
            StringBuilder rights = new StringBuilder();
            for (int i = 0; i < acl(file).size(); i++) {
                Permission permission = (Permission) acl(file).get(i);
                // Only entries naming the caller as user add rights; entries granted to a role are
                // skipped, whereas the report server also counts the rights of the user's roles.
                if (user.equals(permission.getUserName())) rights.append(permission.getAccessRight());
            }
            item.setUserPermissions(rights.toString());
        }
        return item;
    }

    private static void list(File folder, boolean recursive, List found) {
        File[] files = folder.listFiles();
        Arrays.sort(files);
        for (int i = 0; i < files.length; i++) {
            found.add(files[i]);
            if (recursive && files[i].isDirectory()) {
                list(files[i], true, found);
            }
        }
    }

    /**
     * Of the search, only the fetch size is read; any other condition is ignored, so files are
     * returned in sorted walk order until that size is reached.
     */
    public SelectFilesResponse selectFiles(SelectFiles request) throws RemoteException {
        Object[] session = session();
        File folder = find(session, null, request.getWorkingFolderName());
        List found = new ArrayList();
        list(folder, Boolean.TRUE.equals(request.getRecursive()), found);
        Integer fetchSize = request.getSearch() == null ? null : request.getSearch().getFetchSize();
        int count = fetchSize == null ? found.size() : Math.min(found.size(), fetchSize.intValue());
        com.actuate.schemas.File[] items = new com.actuate.schemas.File[count];
        for (int i = 0; i < count; i++) {
            items[i] = describe((File) found.get(i), (String) session[1], request.getResultDef());
        }
        ArrayOfFile list = new ArrayOfFile();
        list.setFile(items);
        SelectFilesResponse response = new SelectFilesResponse();
        response.setItemList(list);
        return response;
    }

    public GetFileDetailsResponse getFileDetails(GetFileDetails request) throws RemoteException {
        Object[] session = session();
        GetFileDetailsResponse response = new GetFileDetailsResponse();
        response.setFile(describe(find(session, request.getFileId(), request.getFileName()), (String) session[1],
                request.getResultDef()));
        return response;
    }

    public GetContentResponse getContent(GetContent request) throws RemoteException {
        Object[] session = session();
        ObjectIdentifier object = request.getObject();
        File file = find(session, object.getId(), object.getName());
        Attachment attachment = new Attachment();
        // The stored bytes are returned unchanged whatever format is asked; only the content type
        // follows a PDF format, whereas the report server renders the report into the requested
        // format.
        attachment.setContentType(request.getViewParameter() != null && "PDF".equalsIgnoreCase(
                request.getViewParameter().getFormat()) ? "application/pdf" : "text/plain");
        attachment.setContentData(read(file));
        GetContentResponse response = new GetContentResponse();
        response.setContentRef(attachment);
        return response;
    }

    public GetFileACLResponse getFileACL(GetFileACL request) throws RemoteException {
        Object[] session = session();
        List acl = acl(find(session, request.getFileId(), request.getFileName()));
        ArrayOfPermission permissions = new ArrayOfPermission();
        permissions.setPermission((Permission[]) acl.toArray(new Permission[acl.size()]));
        GetFileACLResponse response = new GetFileACLResponse();
        response.setACL(permissions);
        return response;
    }

    private static void grant(File file, Permission[] permissions, boolean recursive) {
        acl(file).addAll(Arrays.asList(permissions));
        File[] children = recursive ? file.listFiles() : null;
        for (int i = 0; children != null && i < children.length; i++) {
            grant(children[i], permissions, true);
        }
    }

    /**
     * Only folder creation, file deletion and permission grants are carried out; an operation
     * carrying none of these passes silently and still yields an empty success response, whereas
     * the report server supports further administrative operations.
     */
    public AdministrateResponse administrate(Administrate request) throws RemoteException {
        Object[] session = session();
        AdminOperation[] operations = request.getAdminOperation();
        for (int i = 0; i < operations.length; i++) {
            AdminOperation operation = operations[i];
            if (operation.getCreateFolder() != null) {
                File folder = file(session, operation.getCreateFolder().getFolderName());
                if (folder.exists() && !Boolean.TRUE.equals(operation.getCreateFolder().getIgnoreDup())) {
                    throw fault("Folder exists: " + operation.getCreateFolder().getFolderName());
                }
                if (!folder.exists() && !folder.mkdirs()) {
                    throw fault("Cannot create folder " + operation.getCreateFolder().getFolderName());
                }
                acl(folder).add(permission(null, (String) session[1], "VSRWED"));
            }
            if (operation.getDeleteFile() != null) {
                DeleteFile delete = operation.getDeleteFile();
                File file = delete.getId() != null && paths.containsKey(delete.getId())
                        ? new File((String) paths.get(delete.getId())) : file(session, delete.getName());
                if (!file.exists() && !Boolean.TRUE.equals(delete.getIgnoreMissing())) {
                    throw fault("File not found: " + delete.getName());
                }
                if (file.exists() && !file.delete()) {
                    throw fault("Cannot delete " + delete.getName());
                }
                acls.remove(file.getPath());
            }
            if (operation.getUpdateFile() != null) {
                UpdateFile update = operation.getUpdateFile();
                File file = find(session, null, update.getName());
                UpdateFileOperation[] changes = update.getUpdateFileOperationGroup().getUpdateFileOperation();
                for (int j = 0; j < changes.length; j++) {
                    if (changes[j].getGrantPermissions() != null) {
                        grant(file, changes[j].getGrantPermissions().getPermission(), Boolean.TRUE.equals(update.getRecursive()));
                    }
                }
            }
        }
        return new AdministrateResponse();
    }
}
