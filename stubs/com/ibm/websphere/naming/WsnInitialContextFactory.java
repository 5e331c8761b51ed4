/*
 * Stand-in for WebSphere's naming factory, com.ibm.websphere.naming.WsnInitialContextFactory,
 * named by EJBHelper's three-argument getHomeObject. The application server is not rebuilt:
 * this hands on to Jetty's in-memory naming service, where a bound home object can be found.
 */
package com.ibm.websphere.naming;

public class WsnInitialContextFactory extends org.eclipse.jetty.jndi.InitialContextFactory {
}
