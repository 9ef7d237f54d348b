/*
 * Turns a page path into an absolute URL by resolving it against the current request URL;
 * getQualifiedURL returns that URL, and sendRedirect redirects the response to it. Both methods
 * share the same steps, so a change to one usually belongs in the other as well. An https request
 * keeps its scheme in the result.
 */
package com.valsalio.util;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpUtils;

import org.apache.log4j.Logger;

public class Url {
	protected static Logger logger = Logger.getLogger(Url.class);


	public static String getQualifiedURL(String page, HttpServletRequest request, HttpServletResponse response) throws MalformedURLException, IOException {
		
		String sendURL = "";
		// The URL rebuilt from the request holds the scheme, host, port and path, but no query
		// string.
		String base = HttpUtils.getRequestURL(request).toString();
		
		int endOfProto = base.indexOf("://");
		String protocol = base.substring(0, endOfProto);
	
		if (protocol.toLowerCase().compareTo("https") == 0) {
			URL baseURL = new URL("http" + base.substring(endOfProto));
			URL newURL = new URL(baseURL, page);
			sendURL = newURL.toString();
			endOfProto = sendURL.indexOf("://");
			sendURL = protocol + sendURL.substring(endOfProto);
		}
		else {
			URL baseURL = new URL(base);
			URL newURL = new URL(baseURL, page);
			sendURL = newURL.toString();
		}
		
		logger.debug(sendURL);
		
		return sendURL;
			
	}


	public static void sendRedirect(String page, HttpServletRequest request, HttpServletResponse response) throws MalformedURLException, IOException {
		
		String base = HttpUtils.getRequestURL(request).toString();
		
		int endOfProto = base.indexOf("://");
		String protocol = base.substring(0, endOfProto);
	
		String sendURL = "";
		
		if (protocol.toLowerCase().compareTo("https") == 0) {
			URL baseURL = new URL("http" + base.substring(endOfProto));
			URL newURL = new URL(baseURL, page);
			sendURL = newURL.toString();
			endOfProto = sendURL.indexOf("://");
			sendURL = protocol + sendURL.substring(endOfProto);
		}
		else {
			URL baseURL = new URL(base);
			URL newURL = new URL(baseURL, page);
			sendURL = newURL.toString();
		}
		
		response.sendRedirect(sendURL);
		
		logger.debug(sendURL);
		
			
	}
}
