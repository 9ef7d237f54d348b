package com.valsalio.util;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class JndiUtil
{
    protected static Logger logger = Logger.getLogger(JndiUtil.class);

    /**
     * getContext matches this name ignoring case.
     */
    public static final String DEFAULT_ENVIRONMENT = "Websphere";

    /**
     * Gets the InitialContext for Websphere.
     * @return
     */
    public static Context getContext()
        throws NamingException
    {
        return getContext(DEFAULT_ENVIRONMENT);
    }

    /**
     * Gets the InitialContext for the appropriate deployment
     * environment:
     *  Websphere
     *  Tomcat
     * Returns null for any other environment.
     * @param serverName Text name of the deployment environment
     * @return
     * @throws NamingException
     */
    public static Context getContext(String serverName)
        throws NamingException
    {
        // Unknown names return null instead of throwing, so callers must check the result. A null
        // serverName throws NullPointerException.
        if (serverName.equalsIgnoreCase("Websphere"))
            return getWebsphereContext();
        else if (serverName.equalsIgnoreCase("Tomcat"))
            return getTomcatContext();
        else
            return null;
    }

    /**
     * Gets the context for Websphere.
     * @return
     * @throws NamingException
     */
    private static Context getWebsphereContext()
        throws NamingException
    {
        Hashtable env = new Hashtable();
        // The factory is loaded while InitialContext is built. Without the WebSphere naming
        // classes this throws NoInitialContextException.
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        return new InitialContext(env);
    }

    /**
   * Gets the context for Tomcat.
     * @return
     * @throws NamingException
     */
    private static Context getTomcatContext()
        throws NamingException
    {
        // No environment is passed, so JNDI falls back to system properties, jndi.properties and
        // the container's defaults.
        return new InitialContext();
    }

    /**
     * Closes the given context.
     *
     * @param context
     */
    public static void close(Context context)
    {
        // Null is ignored and close failures are only logged, so this can run in a finally block
        // without hiding an earlier exception.
        if (context != null)
        {
            try
            {
                context.close();
            }
            catch (NamingException exc)
            {
                logger.error(StringUtil.stackTraceToString(exc));
            }
        }
    }

    /**
     * Returns a context for the given deployment environment
     * (Websphere or Tomcat) and provider url.
     * Returns null for any other environment.
     * @param serverName Text name of the deployment environment
     * @param providerUrl
     * @return
     * @throws NamingException
     */
    public static Context getContext(String serverName, String providerUrl)
        throws NamingException
    {
        if (serverName.equalsIgnoreCase("Websphere"))
            return getWebsphereContext(providerUrl);
        else if (serverName.equalsIgnoreCase("Tomcat"))
            return getTomcatContext(providerUrl);
        else
            return null;
    }

    /**
     * IBM WebSphere Application Server.
     * Gets the context for the given providerUrl
     * @param providerUrl
     * @return
     * @throws NamingException
     */
    private static Context getWebsphereContext(String providerUrl)
        throws NamingException
    {
        Hashtable env = new Hashtable();
        env.put(Context.PROVIDER_URL, providerUrl);
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        return new InitialContext(env);
    }

    /**
     * Gets the context for the given providerUrl
     * @param providerUrl
     * @return
     * @throws NamingException
     */
    private static Context getTomcatContext(String providerUrl)
        throws NamingException
    {
        Hashtable env = new Hashtable();
        // Only the provider URL is set; the factory comes from the default JNDI configuration.
        env.put(Context.PROVIDER_URL, providerUrl);
        return new InitialContext(env);
    }

    /**
     * Gets the value of an Environment entry in a J2EE InitialContext.
     * @param name
     * @return
     * @throws NamingException
     */
    public static String getEnvEntry(String name)
        throws NamingException
    {
        // Always goes through the WebSphere context, whatever container is running. The entry must
        // be a String, or the cast throws ClassCastException.
        Context initContext = JndiUtil.getContext();
        Context envContext = (Context)initContext.lookup("java:comp/env");
        return (String)envContext.lookup(name);
    }

}
