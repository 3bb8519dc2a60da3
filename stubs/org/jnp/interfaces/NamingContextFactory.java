// Stand-in for the JBoss naming client (org.jnp), through which the ESS connector reaches the BMC
// ESS server's EJB homes. The ESS server can't be had here: names are resolved by the in-memory
// ESS server stand-in (com.bmc.security.ess.ejb.ESSServer) instead of a remote naming service.
package org.jnp.interfaces;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import com.bmc.security.ess.ejb.ESSServer;

public class NamingContextFactory implements InitialContextFactory {

    public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
        return new InitialContext(true) {
            @Override
            public Object lookup(String name) throws NamingException {
                try {
                    return ESSServer.lookup(name);
                } catch (ClassNotFoundException e) {
                    NameNotFoundException nf = new NameNotFoundException(name);
                    nf.setRootCause(e);
                    throw nf;
                }
            }

            @Override
            public Object lookup(Name name) throws NamingException {
                return lookup(name.toString());
            }

            @Override
            public void close() {
            }
        };
    }
}
