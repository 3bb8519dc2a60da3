package branobex.connector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.ManagedResource;
import branobex.object.ProvisioningConfig;
import branobex.object.ProvisioningPlan;
import branobex.object.ResourceObject;
import branobex.tools.GeneralException;

/**
 * An abstract class that may be implemented by subclasses to support
 * provisioning capabilities.
 * 
 */
public abstract class ProvisioningConnector extends AbstractConnector {
    
    private static Log _log = LogFactory.getLog(ProvisioningConnector.class);

    ///////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ///////////////////////////////////////////////////////////////////////////
    
    /**
     * Cache of managed resource models. 
     */
    Map<String,ManagedResource> _resources;


    ///////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ///////////////////////////////////////////////////////////////////////////

    public ProvisioningConnector(Application app) {
        super(app);
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Public Methods
    //
    ///////////////////////////////////////////////////////////////////////////

    /** 
     * Get the unique identifer that should be used as the user name
     * for managed accounts.  This is the nativeIdentity of the
     * plan, if present, or the native identity of the IDM account request,
     * or of the first account request for this application.
     */
    public String getMetaUserName(ProvisioningPlan plan) {

        // Lookup order is the plan's nativeIdentity, then the IDM account request, then the first
        // account request for this application. Returns null if none yields a name.
        String name = plan.getNativeIdentity();
        if (name == null) {
            ProvisioningPlan.AccountRequest req = plan.getIDMAccountRequest();
            if (req == null) {
                List<ProvisioningPlan.AccountRequest> reqs =
                    plan.getAccountRequests(getApplication().getName());
                // When several requests match this application, only the first is used.
                if (!reqs.isEmpty())
                    req = reqs.get(0);
            }
            // The chosen request may itself have a null native identity, so name can remain null.
            if (req != null)
                name = req.getNativeIdentity();
        }

        return name;
    }

    /**
     * Return a managed resource model.
     */
    public ManagedResource getManagedResource(String resname) 
        throws ConnectorException {

        // first look in the cache
        ManagedResource res = null;
        // The cache is created lazily and stays null until the first successful lookup.
        if (_resources != null) 
            res = _resources.get(resname);

        // then look in the application provisioning config
        if (res == null) {
            Application thisapp = getApplication();
            ProvisioningConfig config = thisapp.getProvisioningConfig();
            if (config != null) {
                // look for the remote resource first
                res = config.getRemoteManagedResource(resname);
                if (res == null)
                    res = config.getManagedResource(resname);
            }

            // if it's still not found, try to treat the resname as an
            // Application name and fetch that
            if (res == null) {
                Application app = null;
                try {
                    // Uses the current thread's BranoBexContext. A GeneralException is wrapped in
                    // a ConnectorException.
                    app = BranoBexFactory.getCurrentContext().getObject(Application.class, resname);
                }
                catch (GeneralException e) {
                    throw new ConnectorException(e);
                }

                // An application found under this name contributes only its first managed
                // resource.
                if (app != null) {
                    config = app.getProvisioningConfig();
                    if (config != null) {
                        List<ManagedResource> mrs = config.getManagedResources();
                        if (mrs != null && mrs.size() > 0) {
                            res = mrs.get(0);
                        }
                    }
                }
            }

            // Only hits are cached, so a miss repeats the full lookup, including the context
            // fetch, on every call. Cached entries live as long as this connector.
            if (res != null) {
                if (_resources == null)
                    _resources = new HashMap<String,ManagedResource>();
                _resources.put(resname, res);
            }
        }
        return res;
    }

    /** 
     * Find a remote attribute model given a remote name.
     */
    public ManagedResource.ResourceAttribute getRemoteResourceAttribute(String resname,
                                                                        String attname)
        throws ConnectorException {

        ManagedResource.ResourceAttribute ratt = null;
        // Returns null if either the resource or the attribute is not found. The lookup is by
        // remote name.
        ManagedResource mr = getManagedResource(resname);
        if (mr != null)
            ratt = mr.getRemoteResourceAttribute(attname);
        return ratt;
    }

    /** 
     * Find an attribute model given a local name.
     */
    public ManagedResource.ResourceAttribute getLocalResourceAttribute(String resname,
                                                                       String attname)
        throws ConnectorException {

        ManagedResource.ResourceAttribute ratt = null;
        // Same as above, except that the attribute is matched by its local name.
        ManagedResource mr = getManagedResource(resname);
        if (mr != null)
            ratt = mr.getResourceAttribute(attname);
        return ratt;
    }

    /**
     * Transfer data from one attribute container to an ResourceObject.
     * The ResourceObject will be modified as needed.
     */
    public void transferAttributes(ManagedResource resource,
                                   Attributes<String,Object> src,
                                   ResourceObject obj)
        throws ConnectorException {

        // Existing attributes on obj are kept, and copied values overwrite keys with the same
        // name.
        Attributes dest = obj.getAttributes();
        if (dest == null) {
            dest = new Attributes();
            obj.setAttributes(dest);
        }

        List attdefs = null;
        if (resource != null)
            attdefs = resource.getResourceAttributes();

        // With no resource or no attribute definitions, nothing is copied.
        if (attdefs != null) {
            for (ManagedResource.ResourceAttribute ratt : ((List<ManagedResource.ResourceAttribute>)attdefs)) {

                String srcName = ratt.getName();
                if (srcName != null) {
                    // Should we allow multiple sources?  Have flag for that?
                    String destName = ratt.getLocalName();
                    // The name is the source key and the local name is the destination key. For
                    // example, name "x" with a null local name is copied under "x".
                    if (destName == null) 
                        destName = srcName;

                    Object value = src.get(srcName);
                    // Null source values are skipped, so they never clear an existing destination
                    // value.
                    if (value != null)
                        dest.put(destName, value);
                }
            }
        }
    }

}
