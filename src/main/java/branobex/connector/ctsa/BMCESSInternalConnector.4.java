package branobex.connector.ctsa;

import com.bmc.common.util.Base64;
import com.bmc.security.ess.ejb.ServiceManager;
import com.bmc.security.ess.services.AuthenticationMethod;
import com.bmc.security.ess.services.IESSCredentials;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.utils.ESSEntityData;
import com.bmc.security.ess.services.utils.ESSProfile;

import java.io.FileInputStream;
import java.rmi.RemoteException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.naming.Context;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.AbstractConnector;
import branobex.connector.ConnectorException;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Permission;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.task.BMCESSApplicationGenerator;
import branobex.tools.Util;

/**
 * Connector for ESS that logs in over an EJB naming Context and keeps a static pool of logged-in
 * contexts per application name, shared by all instances.
 */
public class BMCESSInternalConnector extends AbstractConnector
{
    private static Log log = LogFactory.getLog(BMCESSInternalConnector.class);

    // this is the application; it contains the configuration and the schema
    private Application _application;

    // pooled BMC Contexts and Credentials, keyed by application name
    private static Map<String, List<BMCESSContext>> cpProfServiceAccount = new HashMap<String, List<BMCESSContext>>();
    private HashMap<String, Application> _appCache;

    public ESSAdminInfo _essAdmin = null;
    ArrayList<String> admins;
    BMCESSUtil _bmcEssUtil;
    BMCESSEJBContextFactory _bmcEssEjbCxtFactory;

    /**
     * Trusted login. It signs the certificate's own encoding with the matching private key and
     * sends both, plus the configured user. It needs keyStorePathForAuth, keystorePwd and
     * aliasForAuth. A non-empty isolatedEssAppProfile takes the place of the profileName
     * attribute.
     */
    protected IESSCredentials trustedAuthentication(Context context, ServiceManager authentication, String isolatedEssAppProfile) throws Exception
    {
        ESSProfile _profile = null;
        String profileName = null;

        if (Util.isNullOrEmpty(isolatedEssAppProfile)) {
            profileName = getStringAttribute("profileName");
        }
        else
            profileName = isolatedEssAppProfile;

        if (profileName != null)
        {
            List listOfProfiles = authentication.getESSProfiles();
            if (log.isDebugEnabled())
                log.debug("list of profiles." + listOfProfiles);

            if (Util.size(listOfProfiles) > 0)
            {
                _profile = (ESSProfile)listOfProfiles.get(0);
                profileName = _profile.getName();
            }
            else
                throw new ConnectorException("Unable to fetch list of profiles from Autentication.");
        }

        //Credentials
        IESSCredentials _trustedCredentials = null;

        //Get the client keystore.
        KeyStore _clientKeyStore = KeyStore.getInstance("JKS");

        String keystorePath = getStringAttribute("keyStorePathForAuth");
        FileInputStream _fileInputStream = null;

        if(!Util.isNullOrEmpty(keystorePath))
        {
            _fileInputStream = new FileInputStream(keystorePath);
            // The stream is closed in finally, so the file is released even when a wrong password
            // or bad keystore makes load fail.
            try {
                _clientKeyStore.load(_fileInputStream,getStringAttribute("keystorePwd").toCharArray());
            } finally {
                _fileInputStream.close();
            }
            //get the authenticator's private key
            Key privateKey = _clientKeyStore.getKey(getStringAttribute("aliasForAuth"), getStringAttribute("keystorePwd").toCharArray());

            if(privateKey != null)
            {
                if (log.isDebugEnabled())
                    log.debug("Got Private Key");

                //get the public certificate
                X509Certificate _publicKey = (X509Certificate) _clientKeyStore.getCertificate(getStringAttribute("aliasForAuth"));

                if(_publicKey != null)
                {
                    if (log.isDebugEnabled())
                        log.debug("Got Public Key");

                    // signature
                    Signature _signature = Signature.getInstance(_publicKey.getSigAlgName());

                    if(privateKey != null)
                        _signature.initSign((PrivateKey)privateKey);

                    // The signed payload is the DER encoding of the certificate that is also sent
                    // as X509_CERT.
                    _signature.update(_publicKey.getEncoded());

                    String _certSignature = Base64.encodeBytes(_signature.sign());

                    //Login Properties

                    HashMap loginAttributes = new HashMap(3);
                    loginAttributes.put("UserName", getRequiredStringAttribute("user"));
                    loginAttributes.put("CERT_SIGN", _certSignature);
                    loginAttributes.put("X509_CERT", _publicKey);

                    //  Login to the Server
                    _trustedCredentials = authentication.login(_profile, "IIQ - ESS - Integration",
                            Locale.getDefault(), AuthenticationMethod.TRUSTED, loginAttributes);

                    return _trustedCredentials;
                }
                else
                    throw new ConnectorException("Public key is null may be because of wrong alias name.");
            }
            else
                throw new ConnectorException("Private key is null may be because of wrong alias name Or keystore password.");
        }
        else
            throw new ConnectorException("Keystore path is not given.");
    }

    /**
     * Catches every Throwable, so cleanup paths never replace the exception already being thrown.
     */
    protected void closeContext(Context context) {

        try {
            if (context != null) {
                context.close();
                context=null;
            }
        }
        catch (Throwable e) {
            if (log.isErrorEnabled())
                log.error(e.getMessage(), e);
        }
    }

    /**
     * Only RemoteException and ESSServiceException are logged. Any other exception from logout
     * propagates.
     */
    protected void logout(IESSCredentials cred, ServiceManager auth) {

        try {
            if (auth != null) {
                auth.logout(cred);
            }
        }
        catch (RemoteException re) {
            if (log.isWarnEnabled())
                log.warn("Exception while logging out." + re.getMessage(), re);
        }

        catch (ESSServiceException e) {
            if (log.isWarnEnabled())
                log.warn("Exception while logging out." + e.getMessage(), e);
        }
    }

    public BMCESSContext connect(String isolatedEssAppProfile) throws ConnectorException
    {
        if (log.isDebugEnabled())
        {
            if (cpProfServiceAccount.get(_application.getName()) != null)
                log.debug("cpServiceAccount size " + cpProfServiceAccount.get(_application.getName()).size());
            else
                log.debug("cpServiceAccount size 0");
        }

        if(_bmcEssEjbCxtFactory == null)
            _bmcEssEjbCxtFactory = new BMCESSEJBContextFactory();

        // Logins for an isolated profile never reuse or search the pool and always get a fresh
        // login below.
        if (Util.isNullOrEmpty(isolatedEssAppProfile)) {

            // The pool map is static and shared across connector instances, so every read and
            // change of it happens under this lock.
            synchronized (cpProfServiceAccount)
            {
                if (cpProfServiceAccount.containsKey(_application.getName())) {

                    for (Iterator iter = cpProfServiceAccount.get(_application.getName()).listIterator(); iter.hasNext(); ) {
                        // Take the next pooled Context
                        BMCESSContext pooledCtx = (BMCESSContext) iter.next();

                        // check if the Credentials TTL is still valid
                        if ((pooledCtx.getCredentials().getConnectionRequestInfo().getCredentialsTTL() > System.currentTimeMillis())) {

                            if (log.isDebugEnabled())
                                log.debug("TTL valid");

                            // check if credentials has min 10 minutes to live
                            if ((pooledCtx.getCredentials().getConnectionRequestInfo().getCredentialsTTL() - System.currentTimeMillis()) >= 600000) {
                                if (log.isDebugEnabled())
                                    log.debug("Context found in pool");

                                // The context is removed before it is returned, so only one caller
                                // holds it until it is put back into the pool.
                                iter.remove();
                                return pooledCtx;
                            }
                            else {
                                if (log.isDebugEnabled())
                                    log.debug("Context found but expired. Calling logout");

                                // The context is taken out of the pool before logout, so a failed
                                // logout or close still leaves it out of the pool.
                                iter.remove();

                                try {
                                    ServiceManager authEntity = null;

                                    if (pooledCtx != null)
                                        authEntity = _bmcEssEjbCxtFactory.getServiceManagerEntity(pooledCtx.getContext(), _application.getName());

                                    if (authEntity != null && pooledCtx.getCredentials() != null)
                                        logout(pooledCtx.getCredentials(), authEntity);

                                    closeContext(pooledCtx.getContext());
                                } catch (ConnectorException ce) {
                                    if (log.isWarnEnabled())
                                        log.warn("Exception trying to close BMC Context." + ce.getMessage(), ce);
                                }
                            }
                        }
                        else {
                            // Contexts already past their TTL are dropped without logout or close.
                            iter.remove();
                        }
                    }
                }
            }
        }

        // Reached when there is no pool for this application, every pooled entry was discarded, or
        // an isolated profile was given.
        if (log.isDebugEnabled())
            log.debug("Context not found. Using New login");

        IESSCredentials creds = null;
        BMCESSContext bmc = new BMCESSContext();
        boolean error = false;

        try {
            Context ctx = getContext();
            bmc.setContext(ctx);
            ServiceManager sauth = _bmcEssEjbCxtFactory.getServiceManagerEntity(ctx, _application.getName());
            creds = login(ctx, sauth, isolatedEssAppProfile);
            bmc.setCredentials(creds);
            bmc.validate();
            return bmc;
        }
        catch (Throwable t) {
            error = true;
            ConnectorException ce = null;
            if (t instanceof ConnectorException)
                ce = (ConnectorException)t;
            else
                ce = new ConnectorException(t);

            //  rethrow the Exception
            throw ce;
        }
        finally {
            // Cleanup runs only on failure: it logs out any credentials obtained and closes the
            // half-built context. Lookup failures here are only logged, so the original exception
            // still propagates.
            try {
                if (error) {
                    Context bmcCtx = bmc.getContext();
                    ServiceManager authEntity = null;

                    if (bmcCtx != null)
                        authEntity = _bmcEssEjbCxtFactory.getServiceManagerEntity(bmcCtx, _application.getName());

                    if (authEntity != null && bmc.getCredentials() != null)
                        logout(bmc.getCredentials(), authEntity);

                    closeContext(bmcCtx);
                    bmc = null;
                }
            } catch (ConnectorException ce) {
                if (log.isWarnEnabled())
                    log.warn("Exception trying to close BMC Context." + ce.getMessage(), ce);
            }
        }
    }

    /**
     * Builds an account object. It may set IIQSourceApplication and resolve the target application
     * from the cache, from IIQ, or by building a new proxied application.
     */
    protected ResourceObject accountToResourceObject(BMCESSContext bmc, IEntityData account) throws ConnectorException
    {
        Schema schema = getSchema("account");
        Attributes map;
        Application app = getTargetApplication();

        if (_bmcEssUtil == null)
            _bmcEssUtil = new BMCESSUtil(_application);

        map = _bmcEssUtil.buildMapFromESSObject(account);
        List groups = _bmcEssUtil.getGroupNamesForAccount(bmc, account);
        if (Util.size(groups) > 0)
        {
            map.put("Groups", groups);
        }

        String managedSystemName = map.getString("rss_name");
        if (managedSystemName != null)
        {
            String managedSystemType = map.getString("rss_type");
            // For example, rss_name "HR01" and rss_type "LDAP" give "HR01::LDAP". A missing
            // rss_type gives "HR01::null".
            String proxiedName = managedSystemName + "::" + managedSystemType;

            // Target application lookup happens only when the connector has no target application
            // and on-the-fly building is not disabled.
            if (!getBooleanAttribute("disableBuildAppsOnFly")) {

                try {
                    if (app==null) {
                        map.put("IIQSourceApplication",proxiedName);

                        app = (Application)_appCache.get(proxiedName);

                        if (app == null) {
                            app = getProxiedAppFromIIQ(proxiedName);
                            if (app != null){
                                _appCache.put(proxiedName, updateSchema(app,proxiedName));
                            }
                            else if (app == null) {
                                // not known to IIQ yet, build the proxied application
                                app = getProxiedApplication(proxiedName, null);
                            }
                        }
                    }
                } catch (Exception ex) {
                    if (log.isDebugEnabled())
                        log.debug("Unable to get child application.");
                    throw new ConnectorException(ex);
                }
            }
        }

        String userName = map.getString("user_id");

        if (userName != null)
        {
            // A user_id of "-" marks a ghost account, which gets no IIQMultiplexIdentity.
            if (userName.equals("-")) {
                if (log.isDebugEnabled())
                    log.debug("user_id is -. This is a ghost account");
            }
            else {
                _application = getApplication();

                // Multiplexing stays on unless applicationIsNotMultiplexed equals "true", compared
                // case-insensitively.
                if(Util.isNotNullOrEmpty(_application.getStringAttributeValue("applicationIsNotMultiplexed")) && _application.getStringAttributeValue("applicationIsNotMultiplexed").equalsIgnoreCase("true")){
                    if (log.isWarnEnabled())
                        log.warn(_application.getName() + "is not Multiplexed");
                } else {
                    //Add the account to the composite identity entity
                    map.put("IIQMultiplexIdentity", userName);
                }
            }
        }

        // Once a target application is known, its schema for the same object type replaces the ESS
        // schema, and attribute names are converted to match it.
        if (app != null) {
            schema = app.getSchema(schema.getObjectType());
            if (schema != null)
                map = _bmcEssUtil.convertAttributeNames(schema, map);
        }

        ResourceObject ro = buildResourceObjectFromMap(schema, map);
        
        return ro;
    }

    /**
     * Changes the stored schema only when addNewSchemaAttribute or removeAndUpdateSchemaAttribute
     * is set. It then returns the copy reloaded by name from the context. Otherwise the existing
     * application is returned unchanged.
     */
    private Application updateSchema(Application existing, String proxiedName) throws Exception {
        // Refresh the schema of the existing application when the ESS application asks for it.
        Application essApp = getApplication();
        boolean addNewSchemaAttribute = essApp.getBooleanAttributeValue("addNewSchemaAttribute");
        boolean removeAndUpdateSchemaAttribute = essApp.getBooleanAttributeValue("removeAndUpdateSchemaAttribute");
        if(addNewSchemaAttribute || removeAndUpdateSchemaAttribute){
            Application freshApp = getProxiedApplication(proxiedName, null);
            BranoBexContext context = BranoBexFactory.getCurrentContext();
    
            // merge the fresh schema into the existing application and reload it
            BMCESSApplicationGenerator appGenerator = new BMCESSApplicationGenerator();
            appGenerator.modifyApplicationSchema(freshApp, existing, context, addNewSchemaAttribute, removeAndUpdateSchemaAttribute);
            existing = context.getObjectByName(Application.class, existing.getName());
        }
        
        return existing;
    }

    /**
     * Expects _bmcEssUtil to be set already, since unlike the other builders this method does not
     * create it.
     */
    Attributes<String,Object> getPersonMap(IEntityData person, Schema schema, BMCESSContext bmc) throws ConnectorException {

        Attributes map = _bmcEssUtil.buildMapFromESSObject(person);

        _application = getApplication();

        if(Util.isNotNullOrEmpty(_application.getStringAttributeValue("applicationIsNotMultiplexed")) && _application.getStringAttributeValue("applicationIsNotMultiplexed").equalsIgnoreCase("true")){
            if (log.isWarnEnabled())
                log.warn(_application.getName() + "is not Multiplexed");
        } else {
            //Add the account to the composite identity entity
            String uid = (String)map.getString("user_id");
            if(uid != null)
                map.put("IIQMultiplexIdentity", uid);
        }

        map = _bmcEssUtil.convertAttributeNames(schema, map);

        // If we got a Display Name split it into FirstName and LastName.
        String displayName = (String)map.getString("User Name");
        if (displayName != null)
        {
            // The name is split at the first space: "Ana Maria Lopez" gives First Name "Ana" and
            // Last Name "Maria Lopez". A name without a space sets neither.
            int i = displayName.indexOf(" ");
            if (i != -1)
            {
               String first = displayName.substring(0, i);
               map.put("First Name", first);

               String last = displayName.substring(i + 1);
               map.put("Last Name", last);
            }
        }
        return map;
    }

    /**
     * Builds a person object with profiles, an organization name and, when the schema includes
     * permissions, managed system admin rights.
     */
    public ResourceObject personToResourceObject(BMCESSContext bmc, IEntityData person, Schema schema) throws ConnectorException
    {
        if (_bmcEssUtil == null)
            _bmcEssUtil = new BMCESSUtil(_application);

        Attributes map = _bmcEssUtil.buildMapFromESSObject(person);

        List permList =  new ArrayList();

        String userName = (String)map.getString("user_id");

        _application = getApplication();

        if(Util.isNotNullOrEmpty(_application.getStringAttributeValue("applicationIsNotMultiplexed")) && _application.getStringAttributeValue("applicationIsNotMultiplexed").equalsIgnoreCase("true")){
            if (log.isWarnEnabled())
                log.warn(_application.getName() + "is not Multiplexed");
        } else {
            if (userName != null)
            {
                //Add the account to the composite identity entity
                map.put("IIQMultiplexIdentity", userName);
            }
        }

        map = _bmcEssUtil.convertAttributeNames(schema, map);

        // If we got a Display Name split it into FirstName and LastName.
        String displayName = (String)map.getString("User Name");
        if (displayName != null)
        {
            // Same first-space split as in getPersonMap.
            int i = displayName.indexOf(" ");
            if (i != -1)
            {
               String first = displayName.substring(0, i);
               map.put("First Name", first);

               String last = displayName.substring(i + 1);
               map.put("Last Name", last);
            }
        }

        // Profiles are fetched from ESS only when the schema defines a Profiles attribute.
        if (schema.getAttributeDefinition("Profiles") != null) {

            List profiles = _bmcEssUtil.getProfilesNamesForPerson(bmc, person);

            if (Util.size(profiles) > 0)
                map.put("Profiles", profiles);
        }

        String orgId = (String)map.getString("Organization ID");
        if (orgId != null) {
            // Organization is set only when the ID resolves to a non-null name.
            String orgName = resolveOrgName(bmc, orgId);
            if (orgName != null)
                map.put("Organization", orgName);
        }

        // add the managed system admin rights as direct permissions
        if (!schema.includePermissions()) {
            // When the schema excludes permissions, directPermissions is never set.
            return buildResourceObjectFromMap(schema, map); 
        }

        // The admin info and admin list are fetched once per connector instance and reused for
        // every later person.
        if (_essAdmin == null)
            _essAdmin = new ESSAdminInfo(bmc);

        if (admins == null)
            admins = _essAdmin.getAdmins();

        if (admins != null && admins.contains(userName)) {
            List msAdminList = _essAdmin.getManagedSystemAdmin(userName);
            if (msAdminList != null) {
                Iterator it = msAdminList.iterator();

                while(it.hasNext())
                {
                    ESSEntityData msadmin = (ESSEntityData)it.next();
                    if (msadmin != null)
                    {
                        Permission p = new Permission();
                        String target = "";
                        String accesRight ="";
                        // For example, "HR01/LDAP/jdoe" is built from rss_name, rss_type and
                        // rss_user_name.
                        target = msadmin.getAttributeValue("rss_name") + "/"
                                + msadmin.getAttributeValue("rss_type") + "/"
                                + msadmin.getAttributeValue("rss_user_name");
                        // A full_access value of "1", in any case, gives FULL_ACCESS. Any other
                        // value gives LIMITED_ACCESS.
                        accesRight = (msadmin.getAttributeValue("full_access").equalsIgnoreCase("1")) ? "FULL_ACCESS":"LIMITED_ACCESS";
                        p.setTarget(target);
                        p.setRights(accesRight);
                        permList.add(p);
                    }
                }
            }
        }

        // Always set when permissions are included. It is an empty list for users who are not
        // admins.
        map.put("directPermissions",permList);
        ResourceObject ro = buildResourceObjectFromMap(schema, map);

        return ro;
    }
}
