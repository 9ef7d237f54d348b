/*
 * Stand-in for the report server's proprietary SOAP port interface, which no registry serves:
 * the operations the project code calls.
 */
package com.actuate.schemas;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ActuateSoapPort extends Remote {

    GetFileACLResponse getFileACL(GetFileACL request) throws RemoteException;

    GetFileDetailsResponse getFileDetails(GetFileDetails request) throws RemoteException;

    LoginResponse login(Login request) throws RemoteException;

    GetContentResponse getContent(GetContent request) throws RemoteException;

    ExecuteReportResponse executeReport(ExecuteReport request) throws RemoteException;

    SubmitJobResponse submitJob(SubmitJob request) throws RemoteException;

    SelectFilesResponse selectFiles(SelectFiles request) throws RemoteException;

    AdministrateResponse administrate(Administrate request) throws RemoteException;
}
