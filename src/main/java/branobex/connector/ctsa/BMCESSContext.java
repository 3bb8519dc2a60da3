/*
 * Holds the JNDI context, ESS credentials and identity context of one ESS application session, and
 * decides how that session ends. Callers fill it through the setters and may check it with
 * validate, which demands a JNDI context and credentials. On close, a session without an isolated
 * profile goes back into the per-application pool map that BMCESSInternalConnector exposes.
 * Otherwise it logs out through a ServiceManager from BMCESSEJBContextFactory, closes the JNDI
 * context and clears its fields. Failures while ending a session are logged rather than thrown.
 */
package branobex.connector.ctsa;

import com.bmc.common.authentication.IIdentityContext;
import com.bmc.idm.glue.services.logic.Authentication;
import com.bmc.security.ess.ejb.ServiceManager;
import com.bmc.security.ess.services.IESSCredentials;
import com.bmc.security.ess.services.exceptions.ESSServiceException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Context;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.ConnectorException;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Internal class used to keep track of data related to an ESS APP Context.
 */
public class BMCESSContext {
    /**
     * Logger.
     */
    private static Log log;

    static {
        log = LogFactory.getLog(BMCESSContext.class);
    }

    /**
     * JNDI Context.
     */
    Context _ctx;
    /**
     * Authentication Interface.
     */
    Authentication _authentication;
    /**
     * ESS Credentials.
     */
    IESSCredentials _credentials;
    /**
     * BMC Identity Context.
     */
    IIdentityContext _identityContext;

    /**
     * Constructor.
     */
    public BMCESSContext() {
        // The fields start null, so validate throws until both setContext and setCredentials have
        // been called.
        _ctx = null;
        _credentials = null;
        _identityContext = null;
    }

    /**
     * Returns the Context.
     */
    public Context getContext() {
        return _ctx;
    }

    /**
     * Sets the Context.
     *
     * @param context context.
     */
    public void setContext(Context context) {
        _ctx = context;
    }

    /**
     * Returns the ESS Credentials.
     */
    public IESSCredentials getCredentials() {
        return _credentials;
    }

    /**
     * Sets ESS Credentials.
     *
     * @param creds creds.
     */
    public void setCredentials(IESSCredentials creds) {
        _credentials = creds;
    }

    /**
     * Returns the Identity Context.
     */
    public IIdentityContext getIdentityContext() {
        return _identityContext;
    }

    /**
     * Sets the Identity Context.
     *
     * @param ictx ictx.
     */
    public void setIdentityContext(IIdentityContext ictx) {
        _identityContext = ictx;
    }

    /**
     * Validates the Context.
     */
    public void validate() throws GeneralException {

        // The JNDI context is checked first, so with both fields null the message names the
        // context; the identity context is not checked at all.
        if (_ctx == null) {
            throw new GeneralException("JNDI Context was null.");
        } else {
            if (_credentials == null) {
                throw new GeneralException("OpenServices Credentials were null.");
            }
        }
    }

    /**
     * Closes the Context.
     */
    @SuppressWarnings("unchecked")
    public void close(String essAppName, String isolatedEssAppProfile) {
        // A null or empty isolated profile selects pooling: this object stays open and is handed
        // back for reuse under essAppName.
        if (Util.isNullOrEmpty(isolatedEssAppProfile)) {
            // Without an isolated profile the context is returned to the shared pool instead of being closed
            synchronized (BMCESSInternalConnector.getCpProfServiceAccount()) {
                // With a null or empty application name the object is neither pooled nor closed.
                if (Util.isNotNullOrEmpty(essAppName)) {
                    // The first close for an application, or any close while the map is empty,
                    // stores a new one-element list; later ones append, e.g. two closes for appA
                    // leave [first, second] under appA.
                    if (!Util.isEmpty(BMCESSInternalConnector.getCpProfServiceAccount()) && BMCESSInternalConnector.getCpProfServiceAccount().get(essAppName) != null) {
                        BMCESSInternalConnector.getCpProfServiceAccount().get(essAppName).add(this);
                    } else {
                        List<BMCESSContext> tempCpServiceAccount = new ArrayList<BMCESSContext>();
                        tempCpServiceAccount.add(this);
                        BMCESSInternalConnector.getCpProfServiceAccount().put(essAppName, tempCpServiceAccount);
                    }
                }
            }
        } else {

            try {
                Context context = this.getContext();
                ServiceManager authEntity = null;

                if (context != null) {
                    // The lookup may throw ConnectorException, which skips logout and falls to the
                    // catch below.
                    authEntity = new BMCESSEJBContextFactory().getServiceManagerEntity(context, essAppName);
                }

                // logout swallows RemoteException and ESSServiceException, so a failed logout
                // still lets the context close.
                if (authEntity != null && _credentials != null) {
                    logout(_credentials, authEntity);
                }
                this.closeContext(context);
                // Clearing the fields here matters because closeContext only nulls its own
                // parameter; a second isolated close then finds no context, skips lookup and
                // logout, and does nothing.
                _ctx = null;
                _credentials = null;
                _identityContext = null;
            } catch (ConnectorException e) {
                // Only a failed service manager lookup reaches here; the context is then closed
                // and cleared without a logout.
                if (log.isWarnEnabled()) {
                    log.warn("Exception trying to close BMC Context." + e.getMessage(), e);
                }
                this.closeContext(_ctx);
                _ctx = null;
                _credentials = null;
                _identityContext = null;
            }
        }
    }

    /**
     * Wrapper around ServiceManager.logout().
     */
    protected void logout(IESSCredentials cred, ServiceManager auth) {
        // A null ServiceManager skips the call; remote and ESS service failures are logged at warn
        // level, while unchecked exceptions still reach the caller.
        try {
            if (auth != null) {
                auth.logout(cred);
            }
        } catch (RemoteException re) {
            if (log.isWarnEnabled()) {
                log.warn("Exception while logging out." + re.getMessage(), re);
            }
        } catch (ESSServiceException ese) {
            if (log.isWarnEnabled()) {
                log.warn("Exception while logging out." + ese.getMessage(), ese);
            }
        }
    }

    /**
     * Wrapper around Context.close().
     */
    protected void closeContext(Context context) {
        // Any Throwable from close, Errors included, is logged at error level and swallowed, so
        // callers go on to clear their fields.
        try {
            if (context != null) {
                context.close();
                context = null;
            }
        } catch (Throwable t) {
            if (log.isErrorEnabled()) {
                log.error(t.getMessage(), t);
            }
        }
    }
}
