/*
 * Stand-in for the report server's proprietary service locator, which no registry serves. The
 * port it hands back is the in-process stand-in report server (reportserver.ReportServerStandIn),
 * not a connection to the given address.
 */
package com.actuate.schemas;

import java.net.URL;

import javax.xml.rpc.ServiceException;

import reportserver.ReportServerStandIn;

public class ActuateAPILocator {

    public ActuateSoapPort getActuateSoapPort(URL portAddress) throws ServiceException {
        return new ReportServerStandIn(portAddress);
    }
}
