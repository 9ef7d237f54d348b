/*
 * Wraps each SOAP port from the generated locator in a proxy that replaces the stub's headers with
 * the current auth id and target volume before every call. Both fields are shared by every port
 * this locator has made, so a setAuthId after getActuateSoapPort changes the headers of later
 * calls on ports already handed out.
 */
package com.valsalio.actuate.soap;

import com.actuate.schemas.ActuateAPILocator;
import com.actuate.schemas.ActuateSoapPort;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;

/**
 * Holds the auth id and the target volume, and sends both as SOAP headers with every call on the
 * ports it makes, reading them at the time of the call.
 */
public class ActuateAPILocatorEx extends ActuateAPILocator implements ActuateAPIEx {

	public static final String HEADER_NAMESPACE = "http://schemas.actuate.com/actuate8";

	private String authId;
	private String targetVolume;

	public ActuateAPILocatorEx() {
	}

	public ActuateSoapPort getActuateSoapPort(URL portAddress) throws ServiceException {
		final ActuateSoapPort port = super.getActuateSoapPort(portAddress);
		return (ActuateSoapPort) Proxy.newProxyInstance(ActuateSoapPort.class.getClassLoader(),
				new Class[] { ActuateSoapPort.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						Stub stub = (Stub) port;
						// Clearing first means a value set back to null stops being sent instead
						// of lingering from an earlier call.
						stub.clearHeaders();
						if (authId != null) {
							stub.setHeader(HEADER_NAMESPACE, "AuthId", authId);
						}
						if (targetVolume != null) {
							stub.setHeader(HEADER_NAMESPACE, "TargetVolume", targetVolume);
						}
						try {
							return method.invoke(port, args);
						} catch (InvocationTargetException exc) {
							// Rethrows the port's own exception rather than the reflection wrapper
							// around it.
							throw exc.getCause();
						}
					}
				});
	}

	public void setTargetVolume(String volume) {
		targetVolume = volume;
	}

	public void setAuthId(String id) {
		authId = id;
	}

	public String getAuthId() {
		return authId;
	}
}
