/*
 * Wraps a SOAP proxy bound to one web service URL and offers one method per remote security
 * operation. Each service method copies its arguments into a request element, calls the shared
 * proxy and converts the reply. Single-value results become a string in a SentryResponse, lists
 * become arrays, and the permission check becomes a boolean. Exceptions raised by the remote calls
 * are caught and logged rather than rethrown, so callers detect failure by a null result, an empty
 * array or false. The proxy is built once in the constructor and reused by every call on the
 * instance.
 */
package com.valsalio.sentry;

import com.valsalio.util.StringUtil;

import org.apache.log4j.Logger;
import org.tempuri.AddRoleElement;
import org.tempuri.AddRoleResponseElement;
import org.tempuri.AdminAssignFundsToUserElement;
import org.tempuri.AdminAssignFundsToUserResponseElement;
import org.tempuri.AdminRemoveFundAssignmentElement;
import org.tempuri.AdminRemoveFundAssignmentResponseElement;
import org.tempuri.ArrayOfFundObject;
import org.tempuri.ArrayOfRole;
import org.tempuri.ArrayOfUser;
import org.tempuri.AssignFundsToUserElement;
import org.tempuri.AssignFundsToUserResponseElement;
import org.tempuri.AssignSentryRoleElement;
import org.tempuri.AssignSentryRoleResponseElement;
import org.tempuri.DeleteRoleElement;
import org.tempuri.DeleteRoleResponseElement;
import org.tempuri.DenyUserSentryRoleElement;
import org.tempuri.DenyUserSentryRoleResponseElement;
import org.tempuri.FundAssignmentObject;
import org.tempuri.FundObject;
import org.tempuri.GetFundsElement;
import org.tempuri.GetFundsResponseElement;
import org.tempuri.GetRolesElement;
import org.tempuri.GetRolesResponseElement;
import org.tempuri.GetUserListElement;
import org.tempuri.GetUserListResponseElement;
import org.tempuri.IsPermitedToUseAppElement;
import org.tempuri.IsPermitedToUseAppResponseElement;
import org.tempuri.IsUserIDVerifiedElement;
import org.tempuri.IsUserIDVerifiedResponseElement;
import org.tempuri.RemoveFundAssignmentElement;
import org.tempuri.RemoveFundAssignmentResponseElement;
import org.tempuri.Role;
import org.tempuri.RoleAssignmentObject;
import org.tempuri.User;
import org.tempuri.UserFundAssignmentsObject;

import proxy.soap.SentryProxy;

public class Sentry 
{
  
  /**
   * One static logger serves all instances and main; each caught exception is written through it
   * as a full stack trace at error level.
   */
  protected static Logger logger = Logger.getLogger(Sentry.class);

  /**
   * Assigned only by the constructor; createProxy can also be called directly, but the proxy it
   * returns there is not stored in this field.
   */
  private SentryProxy proxy;

  /**
   * constructor
   */
  public Sentry(String url) {
    // Because createProxy is public and not final, a subclass override runs here, before that
    // subclass's own fields have been initialized.
    proxy = createProxy(url);
  }


  /**
   * Verifies a user's credential, i.e. authenticates a user
   */
  public SentryResponse isUserIdVerified(String userId, String pwd, String appId) {

    // Starts with a null result and error code; both stay null if the remote call throws, which is
    // how callers can tell a failed call from a negative answer.
    SentryResponse response = new SentryResponse();

    IsUserIDVerifiedElement params = new IsUserIDVerifiedElement();
    params.setParamID(userId);
    params.setParamPWD(pwd);
    // The parse sits outside the try block, so a non-numeric appId such as "abc" throws
    // NumberFormatException to the caller instead of being logged.
    params.setParamApp(Integer.parseInt(appId));

    try {
      IsUserIDVerifiedResponseElement  elem = proxy.isUserIDVerified(params);
      // The service result is turned into its string form so it fits SentryResponse; callers
      // compare that text rather than a typed value.
      String result =  String.valueOf(elem.getIsUserIDVerifiedResult());
      // The service's error message field is passed through unchanged as the response's error
      // code; turning it into text is left to the caller.
      String errorCode = elem.getErrmsg();
      response.setResult(result);
      response.setErrorCode(errorCode);
    } catch(Exception exc) {
      logger.error(StringUtil.stackTraceToString(exc));
    }
    return response;
  }

  /**
   * Verifies a user's credential, i.e. authenticates a user
   */
  public SentryResponse isUserIDVerified(String userId, String pwd, String appId)
  {
    // Builds the same request and reads the same reply fields as isUserIdVerified, including the
    // unguarded parse of appId; only the capitalization of the method name differs.
    SentryResponse response = new SentryResponse();

    IsUserIDVerifiedElement params = new IsUserIDVerifiedElement();
    params.setParamID(userId);
    params.setParamPWD(pwd);
    params.setParamApp(Integer.parseInt(appId));

    try {
      IsUserIDVerifiedResponseElement  elem = proxy.isUserIDVerified(params);
      String result =  String.valueOf(elem.getIsUserIDVerifiedResult());
      String errorCode = elem.getErrmsg();
      response.setResult(result);
      response.setErrorCode(errorCode);
    } catch(Exception exc) {
      logger.error(StringUtil.stackTraceToString(exc));
    }
    return response;
  }

  /**
   * Create an instance of the SentryProxy
   */
  public SentryProxy createProxy(String url) {
    SentryProxy proxy = new SentryProxy();
    // The URL is handed to the proxy without checking; a bad URL surfaces only when a later call
    // fails and is logged.
    proxy.setWebServiceURL(url);
    return proxy;
  }

  /**
   * Add an application role to an user
   */
  public SentryResponse addRole( int intAppID, String strUserID, int iRoleID) throws Exception {
    // Despite the throws clause, anything the remote call raises is caught below, so a failed call
    // returns a response whose result is still null.
    SentryResponse response = new SentryResponse();

    AddRoleElement params = new AddRoleElement();
    params.setIntAppID(intAppID);
    params.setStrUserID(strUserID);
    params.setIntRoleID(iRoleID);

    try {
      AddRoleResponseElement elem = proxy.AddRole(params);
      String result = String.valueOf(elem.getAddRoleResult());
      response.setResult(result);
    } catch(Exception exc) {
      logger.error(StringUtil.stackTraceToString(exc));
    }
    return response;
  }

  /**
   * Assigns an application role to a user on behalf of the action user
   */
  public SentryResponse assignSentryRole(String userId, int roleCode, int appId, String actionUser) throws Exception {
    SentryResponse response = new SentryResponse();

    AssignSentryRoleElement params = new AssignSentryRoleElement();
    // The target user, role code and application travel together in one assignment object, while
    // the user performing the change is sent separately as actionUser.
    RoleAssignmentObject roleAssignmentObject = new RoleAssignmentObject();
    roleAssignmentObject.setUserID(userId);
    roleAssignmentObject.setRoleCd(roleCode);
    roleAssignmentObject.setAppID(appId);
    params.setRoleAssignmentObject(roleAssignmentObject);
    params.setActionUser(actionUser);

    try {
      AssignSentryRoleResponseElement elem = proxy.AssignSentryRole(params);
      String result = String.valueOf(elem.getAssignSentryRoleResult());
      response.setResult(result);
     } catch(Exception exc) {
      logger.error(StringUtil.stackTraceToString(exc));
    }
    return response;
  }

  /**
   * Delete an application role from an user
   */
  public SentryResponse deleteRole( int intAppID, String strUserID, int iRoleID) throws Exception {
    SentryResponse response = new SentryResponse();

    DeleteRoleElement params = new DeleteRoleElement();
    params.setIntAppID(intAppID);
    params.setStrUserID(strUserID);
    params.setIntRoleID(iRoleID);

    try {
      DeleteRoleResponseElement elem = proxy.DeleteRole(params);
      String result = String.valueOf(elem.getDeleteRoleResult());
      response.setResult(result);
    } catch(Exception exc) {
      logger.error(StringUtil.stackTraceToString(exc));
    }
    return response;
  }

  /**
   * Denies an application role to a user on behalf of the action user
   */
  public SentryResponse denyUserSentryRole(String userId, int roleCode, int appId, String actionUser) throws Exception {
    SentryResponse response = new SentryResponse();

    // Packs the request exactly as assignSentryRole does, differing only in the remote operation
    // called.
    DenyUserSentryRoleElement params = new DenyUserSentryRoleElement();
    RoleAssignmentObject roleAssignmentObject = new RoleAssignmentObject();
    roleAssignmentObject.setUserID(userId);
    roleAssignmentObject.setRoleCd(roleCode);
    roleAssignmentObject.setAppID(appId);
    params.setRoleAssignmentObject(roleAssignmentObject);
    params.setActionUser(actionUser);

    try {
      DenyUserSentryRoleResponseElement elem = proxy.DenyUserSentryRole(params);
      String result = String.valueOf(elem.getDenyUserSentryRoleResult());
      response.setResult(result);
     } catch(Exception exc) {
      logger.error(StringUtil.stackTraceToString(exc));
    }
    return response;
  }


  /**
   * Grant an user permission for an application fund
   */
  public SentryResponse assignFund(int pAppID, String pUserID, String pFund) throws Exception {
    SentryResponse response = new SentryResponse();

    // Unlike adminAssignFund, this request sends no action user, only the application, user and
    // fund code.
    AssignFundsToUserElement params = new AssignFundsToUserElement();
    params.setPAppID(pAppID);
    params.setPUserID(pUserID);
    params.setPFund(pFund);

    try {
      AssignFundsToUserResponseElement elem = proxy.AssignFundsToUser(params);
      String result = String.valueOf(elem.getAssignFundsToUserResult());
      response.setResult(result);
     } catch(Exception exc) {
      logger.error(StringUtil.stackTraceToString(exc));
    }
    return response;
  }

  /**
   * Grant an user permission for an application fund as administrator
   */
  public SentryResponse adminAssignFund(int appId, String userId, String fundId, String actionUser) throws Exception {
    
    SentryResponse response = new SentryResponse();

    AdminAssignFundsToUserElement params = new AdminAssignFundsToUserElement();
    // The fund assignment is nested twice, inside a UserFundAssignmentsObject, whereas
    // adminRemoveFundAssignment attaches the FundAssignmentObject directly.
    FundAssignmentObject fundAssignmentObject = new FundAssignmentObject();
    fundAssignmentObject.setAppID(appId);
    fundAssignmentObject.setFund(fundId);
    fundAssignmentObject.setUserID(userId);
    UserFundAssignmentsObject userFundObject = new UserFundAssignmentsObject();
    userFundObject.setFundAssignmentObject(fundAssignmentObject);
    params.setFundAssignmentsObject(userFundObject);
    params.setActionUser(actionUser);

    try {
      AdminAssignFundsToUserResponseElement elem =  proxy.AdminAssignFundsToUser(params);
      String result = String.valueOf(elem.getAdminAssignFundsToUserResult());
      response.setResult(result);
     } catch(Exception exc) {
      logger.error(StringUtil.stackTraceToString(exc));
    }
    return response;
  }

  /**
   * Remove an user permission from an application fund
   */
  public SentryResponse removeFund(int pAppID, String pUserID, String pFund) throws Exception {
    SentryResponse response = new SentryResponse();

    RemoveFundAssignmentElement params = new RemoveFundAssignmentElement();
    // This request takes the application id as text, so an int of 26 is sent as "26".
    params.setPAppID(String.valueOf(pAppID));
    params.setPUserID(pUserID);
    params.setPFund(pFund);

    try {
      RemoveFundAssignmentResponseElement elem = proxy.RemoveFundAssignment(params);
      String result = String.valueOf(elem.getRemoveFundAssignmentResult());
      response.setResult(result);
    } catch(Exception exc) {
      logger.error(StringUtil.stackTraceToString(exc));
    }
    return response;
  }


  /**
   * Removes an fund assignment for a user
   */
  public SentryResponse adminRemoveFundAssignment(int appId, String userId, String fundId, String actionUser) throws Exception {
    
    SentryResponse response = new SentryResponse();

    // Shares the assignment fields of adminAssignFund but needs no outer wrapper object.
    AdminRemoveFundAssignmentElement params = new AdminRemoveFundAssignmentElement();
    FundAssignmentObject fundAssignmentObject = new FundAssignmentObject();
    fundAssignmentObject.setAppID(appId);
    fundAssignmentObject.setFund(fundId);
    fundAssignmentObject.setUserID(userId);
    params.setFundAssignmentObject(fundAssignmentObject);
    params.setActionUser(actionUser);

    try {
      AdminRemoveFundAssignmentResponseElement elem = proxy.AdminRemoveFundAssignment(params);
      String result = String.valueOf(elem.getAdminRemoveFundAssignmentResult());
      response.setResult(result);
    } catch(Exception exc) {
      logger.error(StringUtil.stackTraceToString(exc));
    }
    return response;
  }


  /**
   * Get all roles associated to an user
   */
  public Role [] getRoles(int intAppId, String strUserID) {
    GetRolesElement params = new GetRolesElement();
    params.setIntAppId(intAppId);
    params.setStrUserID(strUserID);

    // Stays null if the remote call throws or the reply holds no role list; both cases are turned
    // into an empty array below.
    ArrayOfRole result = null;

    try {
      GetRolesResponseElement elem = proxy.GetRoles(params);
      result = elem.getGetRolesResult();
    } catch(Exception exc) {
      logger.error(StringUtil.stackTraceToString(exc));
    }

    if ( result == null ) {
      // Returning an empty array instead of null lets callers loop over roles.length without a
      // null check.
      return new Role[0] ;
    }
    // The array is returned as the reply element supplies it; no copy or filtering is made.
    return result.getRole();
  }

  /**
   * Get all the funds assigned to an user
   */
  public FundObject[] getFunds(int intAppID, String strUserID) {
    GetFundsElement params = new GetFundsElement();
    params.setIntAppID(intAppID);
    params.setStrUserID(strUserID);

    // Same null-to-empty handling as getRoles: a failed call or missing list gives a zero-length
    // FundObject array.
    ArrayOfFundObject result = null;

    try {
      GetFundsResponseElement elem = proxy.GetFunds(params);
      result = elem.getGetFundsResult();
    } catch(Exception exc) {
      logger.error(StringUtil.stackTraceToString(exc));
    }

    if ( result == null ) {
      return new FundObject[0] ;
    }
    return result.getFundObject();
  }

  /**
   * Returns a list of all the users for a given application
   */
  public User[] getUserList(int intAppID) {
    GetUserListElement params = new GetUserListElement();
    params.setIntAppID(intAppID);

    // Null here after a failure or an absent list leads to an empty User array rather than null.
    ArrayOfUser result = null;

    try {
      GetUserListResponseElement elem = proxy.GetUserList(params);
      result = elem.getGetUserListResult();
    } catch(Exception exc) {
      logger.error(StringUtil.stackTraceToString(exc));
    }

    if ( result == null ) {
      return new User[0] ;
    }
    return result.getUser();
  }

  /**
   * Checks whether an user may use an application; false on failure
   */
  public boolean isPermittedToUseApp(int appid, String userid) {
    IsPermitedToUseAppElement params = new IsPermitedToUseAppElement();
    params.setParamApp(appid);
    params.setParamID(userid);

    // Defaults to false so that a failed or unreachable service denies access rather than granting
    // it.
    boolean result = false;

    try {
      IsPermitedToUseAppResponseElement elem = proxy.isPermitedToUseApp(params);
      result = elem.getIsPermitedToUseAppResult();
    } catch(Exception exc) {
      logger.error(StringUtil.stackTraceToString(exc));
    }
    return result;
  }


  // ---- testing
  public static void main(String args[]) throws Exception {

    // The service address comes from the sentry.url system property, falling back to a built-in
    // default when the property is unset.
    String wsURL = System.getProperty("sentry.url", "http://203.0.113.10/SSCsecuritywebservices/SSCSecurityWebServices.asmx");

    Sentry sentry = new Sentry(wsURL);

    // Logs the permission check for application 44 and a sample user; a logged false can mean
    // either denied or a failed call.
    logger.debug(String.valueOf(sentry.isPermittedToUseApp(44, "e000001")));

    logger.debug("\nRoles:");
    // Because getRoles never returns null, this loop just runs zero times when the call fails.
    Role[] roles = sentry.getRoles(44, "e000002");
    for( int i=0; i < roles.length; i++ ) {
      logger.debug(roles[i].getRoleCd() + " " + roles[i].getRoleDescription() + "|");
    }

    System.exit(0);


    logger.debug(String.valueOf(sentry.isPermittedToUseApp( 26, "e000003")));

    System.exit(0);

    SentryResponse sentryResp = sentry.assignFund(26,"p000001", "MZ1B");
    logger.debug( "response from assign fund: " + sentryResp.getResult() ); 

    sentryResp = sentry.removeFund(26,"p000001", "MZ1A");
    logger.debug( "response from remove fund: " + sentryResp.getResult() ); 

    logger.debug("\nFunds:");
    FundObject[] funds = sentry.getFunds(26, "p000001");
    for( int i=0; i < funds.length; i++ ) {
      logger.debug(funds[i].getFund());
    }

  }
  

}
