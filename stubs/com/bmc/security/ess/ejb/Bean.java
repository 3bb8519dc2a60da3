// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Base of the in-memory server's beans: the EJB object calls, and the session check.
package com.bmc.security.ess.ejb;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import com.bmc.security.ess.services.ConnectionRequestInfo;
import com.bmc.security.ess.services.IESSCredentials;
import com.bmc.security.ess.services.exceptions.LoginException;

abstract class Bean implements EJBObject {
    /** Session lifetime. */
    static final long TTL_MILLIS = 60L * 60L * 1000L;

    final ESSServer server;

    Bean(ESSServer server) {
        this.server = server;
    }

    /** A logged-in session. */
    static final class Session implements IESSCredentials {
        private static final long serialVersionUID = 1L;
        final String id;
        final ConnectionRequestInfo info;

        Session(String id, long expires) {
            this.id = id;
            this.info = new ConnectionRequestInfo(expires);
        }

        public ConnectionRequestInfo getConnectionRequestInfo() {
            return info;
        }
    }

    Session open(String user) {
        Session s = new Session(user + "#" + java.util.UUID.randomUUID(), System.currentTimeMillis() + TTL_MILLIS);
        synchronized (server) {
            server.sessions.put(s.id, s.info.getCredentialsTTL());
        }
        return s;
    }

    void check(IESSCredentials cred) throws LoginException {
        synchronized (server) {
            Long expires = cred instanceof Session ? server.sessions.get(((Session) cred).id) : null;
            if (expires == null || expires < System.currentTimeMillis()) {
                throw new LoginException("not logged in or session expired");
            }
        }
    }

    /**
     * In this stub getEJBHome and getHandle throw, unlike javax.ejb.EJBObject, which returns the
     * bean's home interface and a handle.
     */
    public EJBHome getEJBHome() {
        throw new UnsupportedOperationException("getEJBHome");
    }

    public Object getPrimaryKey() {
        throw new UnsupportedOperationException("session beans have no primary key");
    }

    /**
     * Does nothing here and the bean keeps working, whereas EJB's remove() ends the object.
     */
    public void remove() {
    }

    public Handle getHandle() {
        throw new UnsupportedOperationException("getHandle");
    }

    public boolean isIdentical(EJBObject other) {
        return other == this;
    }
}
