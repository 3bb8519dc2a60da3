// Stand-in for the vendor's SOAP client runtime of the workflow/identity suite (not on any registry):
// JNDI factory for "xmlrpc:soap:<service interface>" names. A lookup returns a new instance of the
// interface's generated "<interface>Impl" service class. Enabled by the JNDI property
// java.naming.factory.url.pkgs=com.novell.soa.ws.impl.naming
package com.novell.soa.ws.impl.naming.xmlrpc;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.ObjectFactory;

public class xmlrpcURLContextFactory implements ObjectFactory {
    private static final String PREFIX = "xmlrpc:soap:";

    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable<?, ?> environment)
            throws NamingException {
        if (obj instanceof String) {
            return lookupService((String) obj);
        }
        return new InitialContext(true) {
            @Override
            public Object lookup(String n) throws NamingException {
                return lookupService(n);
            }

            @Override
            public Object lookup(Name n) throws NamingException {
                return lookupService(n.toString());
            }
        };
    }

    static Object lookupService(String url) throws NamingException {
        if (!url.startsWith(PREFIX)) {
            throw new NameNotFoundException(url);
        }
        String serviceInterface = url.substring(PREFIX.length());
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) {
                loader = xmlrpcURLContextFactory.class.getClassLoader();
            }
            return Class.forName(serviceInterface + "Impl", true, loader).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            NameNotFoundException nf = new NameNotFoundException("no service " + serviceInterface);
            nf.setRootCause(e);
            throw nf;
        }
    }
}
