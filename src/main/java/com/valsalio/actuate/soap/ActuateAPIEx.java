package com.valsalio.actuate.soap;

import com.actuate.schemas.ActuateSoapPort;

import java.net.URL;

import javax.xml.rpc.ServiceException;

/**
 * The report server API as ActuateControl uses it: a port for an address, plus the auth id and
 * target volume that every call on that port carries.
 */
public interface ActuateAPIEx {

	public ActuateSoapPort getActuateSoapPort(URL portAddress) throws ServiceException;

	public void setTargetVolume(String volume);

	public void setAuthId(String authId);

	public String getAuthId();
}
