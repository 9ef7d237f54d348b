/*
 * Stand-in for WebSphere's naming client factory, an application server's class that no registry
 * serves. It hands on to simple-jndi's in-memory context, which takes its settings from the
 * environment (jndi.properties).
 */
package com.ibm.websphere.naming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.osjava.sj.MemoryContextFactory;

public class WsnInitialContextFactory implements InitialContextFactory {

    public Context getInitialContext(Hashtable environment) throws NamingException {
        return new MemoryContextFactory().getInitialContext(environment);
    }
}
