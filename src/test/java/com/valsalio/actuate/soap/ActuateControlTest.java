/*
 * Exercises ActuateControl end to end against a report server whose volume is a folder on disk.
 * Class setup writes a template, each test logs in afresh, and the tests then run reports, submit
 * jobs, list folders, download content, read permissions and administer folders. Results are
 * checked both through the control's replies and by reading the written files directly.
 * ActuateParams carries every request setting and ActuateUtil turns it into the request objects
 * the control sends, so tests change params between calls instead of building requests by hand.
 * The last test checks output-name building in ReportUtil and NameGenerator, which needs no
 * server.
 */
package com.valsalio.actuate.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.actuate.schemas.AdminOperation;
import com.actuate.schemas.ArrayOfParameterValue;
import com.actuate.schemas.ArrayOfPermission;
import com.actuate.schemas.DeleteFile;
import com.actuate.schemas.ParameterValue;
import com.actuate.schemas.Permission;
import com.valsalio.util.DateConverter;
import com.valsalio.util.FileUtil;
import com.valsalio.util.ReportUtil;

/**
 * ActuateControl against the in-process report server stand-in, whose volumes are folders under
 * target/actuate-volumes.
 */
public class ActuateControlTest {

	/**
	 * The parent of this folder becomes the volumes root, so the volume name "Reports" used at
	 * login maps to this directory and assertions can read outputs straight off disk.
	 */
	static final File VOLUME = new File("target/actuate-volumes/Reports");
	ActuateControl control;
	ActuateParams params;

	@BeforeClass
	public static void createVolume() {
		// Must be set before the first login in logIn, since the server resolves volumes from this
		// property.
		System.setProperty("actuate.volumes", VOLUME.getParent());
		new File(VOLUME, "Templates").mkdirs();
		// The two placeholders are what runSales fills with region and year.
		FileUtil.writeToFile(new File(VOLUME, "Templates/sales.rox").getPath(), "Sales for ${region} in ${year}");
	}

	@Before
	public void logIn() {
		// A fresh control and params for each test, so an auth id or setting changed in one test
		// never carries into the next.
		control = new ActuateControl("http://127.0.0.1:8000/");
		params = new ActuateParams();
		params.setVolume("Reports");
		params.setUserId("analyst");
		params.setPassword("pw");
		// login returns the auth id, or null for an unknown volume as logsInToAVolume shows; it
		// must be stored on the control before any other call.
		control.setAuthId(control.login(ActuateUtil.createLogin(params)));
	}

	/**
	 * Builds a one-entry ACL; callers pass null for the user so only the role side is set.
	 */
	static ArrayOfPermission acl(String role, String user, String right) {
		Permission permission = new Permission();
		permission.setRoleName(role);
		permission.setUserName(user);
		permission.setAccessRight(right);
		ArrayOfPermission acl = new ArrayOfPermission();
		acl.setPermission(new Permission[] { permission });
		return acl;
	}

	/**
	 * Runs the sales template into the given output path and returns the object id from
	 * executeReport. It leaves params holding the parameter values and input file, which later
	 * calls in the same test reuse.
	 */
	String runSales(String output) throws RemoteException {
		ArrayOfParameterValue values = new ArrayOfParameterValue();
		values.setParameterValue(new ParameterValue[] { ActuateUtil.createParameterValue("region", "East"),
				ActuateUtil.createParameterValue("year", "2006") });
		// Pairs are written as name=value, each ending in CRLF, in array order.
		assertEquals("region=East\r\nyear=2006\r\n", ActuateUtil.parameterValuesToString(values.getParameterValue()));
		params.setParameterValues(values);
		params.setInputFileName("/Templates/sales.rox");
		params.setOutputFileName(output);
		return control.executeReport(ActuateUtil.createExecuteReport(params));
	}

	@Test
	public void logsInToAVolume() {
		assertNotNull(control.getAuthId());
		ActuateParams wrong = new ActuateParams();
		wrong.setVolume("NoSuchVolume");
		wrong.setUserId("analyst");
		ActuateControl other = new ActuateControl("http://127.0.0.1:8000/");
		// An unknown volume makes login return null rather than throw.
		assertNull(other.login(ActuateUtil.createLogin(wrong)));
		// A null URL is ignored and the control keeps the one from its constructor.
		other.setActuateServerURL(null);
		assertEquals("http://127.0.0.1:8000/", other.actuateServerURL);
	}

	@Test
	public void runsAReportAndSubmitsAJob() throws Exception {
		String objectId = runSales("/Out/sales.roi");
		assertNotNull(objectId);
		assertEquals("Sales for East in 2006\r\n", FileUtil.getFileContent(new File(VOLUME, "Out/sales.roi").getPath()));

		params.setOutputFileName("/Out/job.roi");
		// The job request reuses the input file and parameter values runSales left in params; only
		// output, ACL and priority change here.
		params.setAcl(acl("Managers", null, "VR"));
		params.setPriority(500);
		String jobId = control.submitJob(ActuateUtil.createSubmitJob(params));
		assertTrue(jobId.startsWith("J"));
		// The requested Managers entry sits at index 1, after the entry the output already carries
		// for its creator.
		assertEquals("VR", control.getFileACL("/Out/job.roi").getPermission()[1].getAccessRight());
		// With replacement off, a second job to the same output must fail with RemoteException.
		params.setReplaceExistingReport(false);
		try {
			control.submitJob(ActuateUtil.createSubmitJob(params));
			fail();
		} catch (RemoteException exc) {
		}
		// An auth id the server never issued makes executeReport throw.
		control.setAuthId("unknown");
		try {
			runSales("/Out/other.roi");
			fail();
		} catch (RemoteException exc) {
		}
	}

	@Test
	public void listsAFolderAndReadsFileDetails() throws Exception {
		runSales("/Out/list.roi");
		params.setWorkingFolderName("/Out");
		// The plain form returns names, so contains works on strings; the form with true returns
		// File objects, scanned below.
		assertTrue(control.selectFiles(ActuateUtil.createSelectFiles(params)).contains("list.roi"));
		Set files = control.selectFiles(ActuateUtil.createSelectFiles(params, true), true);
		com.actuate.schemas.File listed = null;
		for (Iterator it = files.iterator(); it.hasNext();) {
			com.actuate.schemas.File file = (com.actuate.schemas.File) it.next();
			if ("list.roi".equals(file.getName())) {
				listed = file;
			}
		}
		assertEquals("ROI", listed.getFileType());
		// The logged-in user holds all six rights on a report it created.
		assertEquals(new Long(22), listed.getSize());
		assertEquals("VSRWED", listed.getUserPermissions());
		params.setWorkingFolderName("/");
		params.setRecursive(true);
		// With a fetch size of 2 a recursive listing of the whole volume stops at two entries,
		// although the volume holds more.
		params.setFetchSize(2);
		assertEquals(2, control.selectFiles(ActuateUtil.createSelectFiles(params)).size());

		params.setInputFileName("/Out/list.roi");
		com.actuate.schemas.File details = control.getFileDetails(ActuateUtil.createGetFileDetails(params));
		assertEquals(listed.getId(), details.getId());
		// Details are found through the input file name; the id matches the listing and a first
		// run gives version 1.
		assertEquals(new Integer(1), details.getVersion());
	}

	@Test
	public void downloadsContentToAFile() throws Exception {
		params.setObjectId(runSales("/Out/download.roi"));
		params.setFileFormat("PDF");
		params.setDownloadDirectory("target/downloads/");
		params.setContentFileName("sales.txt");
		// getContent writes the attachment to the download directory joined with the content file
		// name and returns that path.
		String saved = control.getContent(ActuateUtil.createGetContent(params), params);
		assertEquals("target/downloads/sales.txt", saved);
		assertEquals("Sales for East in 2006\r\n", FileUtil.getFileContent(saved));
		// Without a download directory the file goes under the current one.
		params.setDownloadDirectory(null);
		// With no directory the returned path is "." followed by the name, as the assertion shows.
		params.setContentFileName("/target/downloads/current.txt");
		assertEquals("./target/downloads/current.txt", control.getContent(ActuateUtil.createGetContent(params), params));
		// A null attachment, or one with nothing set, saves nothing and returns null.
		assertNull(ActuateControl.saveAttachment(null, "target/", "x"));
		assertNull(ActuateControl.saveAttachment(new com.actuate.schemas.Attachment(), "target/", "x"));
	}

	@Test
	public void readsAccessRights() throws Exception {
		params.setObjectId(runSales("/Out/acl.roi"));
		// Two updates with different rights for the same role merge into "VR" instead of the
		// second replacing the first.
		control.updateFolderPermissions("/Out", acl("Managers", null, "V"));
		control.updateFolderPermissions("/Out", acl("Managers", null, "R"));
		// This overload maps each role or user name to its rights string.
		Map rights = control.getFileACL(ActuateUtil.createGetFileACL(params));
		assertEquals("VR", rights.get("Managers"));
		assertEquals("VSRWED", rights.get("analyst"));
		// The path overload returns the permission array itself; the copy keeps entry order, with
		// an entry that has no role name first and Managers third.
		ArrayOfPermission copy = ActuateUtil.copyArrayOfPermission(control.getFileACL("/Out/acl.roi"));
		assertEquals(3, copy.getPermission().length);
		assertEquals("Managers", copy.getPermission()[2].getRoleName());
		assertNull(copy.getPermission()[0].getRoleName());
	}

	@Test
	public void administersTheVolume() throws Exception {
		control.createFolder("/Archive/2006");
		// Creating an existing folder again must not throw.
		control.createFolder("/Archive/2006");
		assertTrue(new File(VOLUME, "Archive/2006").isDirectory());
		params.setObjectId(runSales("/Archive/2006/old.roi"));
		control.deleteFile(ActuateUtil.createDeleteFile(params));
		assertFalse(new File(VOLUME, "Archive/2006/old.roi").exists());
		DeleteFile missing = new DeleteFile();
		missing.setName("/Archive/none.roi");
		AdminOperation operation = new AdminOperation();
		operation.setDeleteFile(missing);
		// Deleting a missing file through runAdminOperation returns null, while an empty operation
		// returns a non-null result.
		assertNull(control.runAdminOperation(operation));
		assertNotNull(control.runAdminOperation(new AdminOperation()));
	}

	@Test
	public void namesReportOutputs() {
		Date business = DateConverter.parseTime("MM/dd/yyyy", "01/09/2004");
		Date run = DateConverter.parseTime("MM/dd/yyyy", "08/02/2003");
		// The name joins the folder with its token replaced by the client, the business date, a
		// Results Summary folder, then the base name with the run date's month and day and J plus
		// the job id; the next call, with no token and another final date, gets no Results Summary
		// folder.
		assertEquals("/Reports/SAMPLE/2004-01-09/Results Summary/Summary_0802_J812.roi",
				ReportUtil.generateScheduledSummaryReportOutPutName("/Reports/@@CLIENT_NAME@@/", "Summary.roi",
						"SAMPLE", business, run, "812", "01/01/2004"));
		assertEquals("/Reports/2004-01-09/Summary_0802_J812.roi", ReportUtil.generateScheduledSummaryReportOutPutName(
				"/Reports/", "Summary.roi", "X", business, run, "812", "02/01/2004"));
		// On-demand names put R before the id where scheduled ones put J.
		assertEquals("/Reports/2004-01-09/Summary_0802_R77.roi", ReportUtil.generateOnDemandSummaryReportOutPutName(
				"/Reports/", "Summary.roi", "X", business, run, "77"));
		// Details names append _DTL_, then J and R before the two ids.
		assertEquals("Rule Name_DTL_J1234R88888888.roi", NameGenerator.createDetailsFileName("Rule Name", "1234", "88888888"));
	}
}
