package com.valsalio.util.locator;

import com.valsalio.util.JndiUtil;
import com.valsalio.util.StringUtil;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.EJBHome;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

/**
 * Wraps one JNDI context and caches EJB homes and datasources by name for the life of the
 * instance.
 */
public class ServiceLocator {

	protected static Logger logger = Logger.getLogger(ServiceLocator.class); 

	private Context context;

	private Map cache;

	/**
	 * Default Websphere InitialContext Constructor
	 * @param     providerUrl
     */
	public ServiceLocator(String providerUrl) {
		// If the context cannot be obtained, the error is only logged and context stays null.
		// Every later lookup then fails inside its try and returns null or false.
		try {
			this.context = JndiUtil.getContext("Websphere", providerUrl);
			logger.debug("context=" + this.context);
		}
		catch (NamingException exc) {
	   	  	logger.error(StringUtil.stackTraceToString(exc));
		}
		// Synchronized map, but containsKey followed by put below is not one atomic step. Two
		// threads may both look up a new name, and the later put replaces the earlier entry.
		this.cache = Collections.synchronizedMap(new HashMap());
	}

	/**
	 * InitialContext Constructor 
	 * @param     providerUrl
	 * @param     serverName
     */
	public ServiceLocator(String providerUrl, String serverName) {
		try {
			this.context = JndiUtil.getContext(serverName, providerUrl);
			logger.debug("context=" + this.context);
		}
		catch (NamingException exc) {
	   	  	logger.error(StringUtil.stackTraceToString(exc));
		}
		this.cache = Collections.synchronizedMap(new HashMap());
	}

	/**
	 * Get EJBHome obj
	 * @param     jndiHomeName
	 * @param     className
     */
	public EJBHome getEjbHome(String jndiHomeName, Class className) {

		EJBHome home = null;

		try {
			// Homes and datasources share one cache keyed by name alone. A name first cached by
			// getDataSource fails the EJBHome cast and returns null. className only matters on the
			// first lookup of a name.
			if (cache.containsKey(jndiHomeName)) {
				home = (EJBHome)cache.get(jndiHomeName);
			}
			else {
				Object objref   = context.lookup(jndiHomeName);
				// narrow is the RMI-IIOP way to convert a remote reference to the requested type;
				// a plain cast of objref may fail for remote homes.
				Object obj      = PortableRemoteObject.narrow(objref, className);
				home            = (EJBHome)obj;
				cache.put(jndiHomeName, home);
			}
		}
		catch (NamingException exc) {
	   	   logger.error(StringUtil.stackTraceToString(exc));
		}	
		catch (Exception exc) {
	   	   logger.error(StringUtil.stackTraceToString(exc));
		}

		// Null on any failure. Failures are not cached, so the next call retries the lookup.
		return home;

	}

	/**
	 * Get DataSource obj
	 * @param     dataSourceName
     */
	public DataSource getDataSource(String dataSourceName) {

		DataSource dataSource = null;

		try {
			if (cache.containsKey(dataSourceName)) {
				dataSource = (DataSource)cache.get(dataSourceName);
			} 
			else {
				dataSource = (DataSource) context.lookup(dataSourceName);
				cache.put(dataSourceName, dataSource);
			}
		}
		catch (NamingException exc) {
	   	   logger.error(StringUtil.stackTraceToString(exc));
		}
		catch (Exception exc) {
	   	   logger.error(StringUtil.stackTraceToString(exc));
		}

		return dataSource;
	}

	/**
	 * Get the environment resource URL. If the env. is not initialized properly, then this method will return
	 * null and logs the exception.
	 * @param     envName The environment name of the URL.
	 * @return    The URL assigned to the environment name.
     */
	public URL getEnvAsUrl(String envName) {

		URL url = null;

		try {
			// Env entries are not cached; each call looks them up again. A value bound with
			// another type fails the cast and yields null.
			url = (URL)context.lookup(envName);
		}
		catch (NamingException exc) {
	   	   logger.error(StringUtil.stackTraceToString(exc));
		}
		catch (Exception exc) {
	   	   logger.error(StringUtil.stackTraceToString(exc));
		}

		return url;

	}

	/**
	 * Get the environment resource as boolean. If the env. is not initialized properly, then this method will return
	 * false and logs the exception.
	 * @param     envName The environment name.
	 * @return    The boolean assigned to the environment name.
     */
	public boolean getEnvAsBoolean(String envName) {

		Boolean bool = null;

		try {
			bool = (Boolean)context.lookup(envName);
		}
		catch (NamingException exc) {
	   	   logger.error(StringUtil.stackTraceToString(exc));
		}
		catch (Exception exc) {
	   	   logger.error(StringUtil.stackTraceToString(exc));
		}

		// A missing entry, a lookup failure or a non-Boolean value all read as false.
		return bool != null && bool.booleanValue();

	}

	/**
	 * Get the environment resource as String. If the env. is not initialized properly, then this method will return
	 * null and logs the exception.
	 * @param     envName The environment name.
	 * @return    The string assigned to the environment name.
     */
	public String getEnvAsString(String envName) {

		String envEntry = null;

		try {
			envEntry = (String)context.lookup(envName);
		}
		catch (NamingException exc) {
	   	   logger.error(StringUtil.stackTraceToString(exc));
		}
		catch (Exception exc) {
	   	   logger.error(StringUtil.stackTraceToString(exc));
		}

		return envEntry;
	}

}
