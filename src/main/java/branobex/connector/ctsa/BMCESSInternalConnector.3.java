package branobex.connector.ctsa;

import com.bmc.common.authentication.AuthenticationException;
import com.bmc.common.authentication.IIdentityContext;
import com.bmc.common.authentication.LoginAuthenticationMethod;
import com.bmc.common.authentication.LoginProfile;
import com.bmc.common.connectionpool.ValidationException;
import com.bmc.common.ejb.HomeFactoryException;
import com.bmc.idm.glue.services.exception.AuthenticationServiceProviderException;
import com.bmc.idm.glue.services.logic.Authentication;
import com.bmc.security.ess.ejb.ServiceManager;
import com.bmc.security.ess.services.AuthenticationMethod;
import com.bmc.security.ess.services.IESSCredentials;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.exceptions.LoginException;
import com.bmc.security.ess.services.utils.ESSProfile;
import com.bmc.security.ess.services.utils.FieldInfo;
import java.rmi.RemoteException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;

import branobex.api.ExpiredPasswordException;
import branobex.connector.AbstractConnector;
import branobex.connector.AuthenticationFailedException;
import branobex.connector.ConnectionFailedException;
import branobex.connector.ConnectorException;
import branobex.connector.ObjectNotFoundException;
import branobex.object.Application;
import branobex.object.ResourceObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class BMCESSInternalConnector extends AbstractConnector
{

	private static Log log;

	/**
	 * Name of the ESS login ID field, cached once it has been fetched from the server.
	 */
	private static String loginIDField;

	private Application _application;

	BMCESSUtil _bmcEssUtil;
	BMCESSEJBContextFactory _bmcEssEjbCxtFactory;
	BMCESSEntityObjectProvider _bmcEssEnityObjProvider;
	
	/**
	 * Authenticates an end user against ESS and returns their account as a ResourceObject. Helpers
	 * are created on first use and kept for later calls.
	 */
	@Override
	public ResourceObject authenticate(String userName, String password) throws ConnectorException, ObjectNotFoundException, AuthenticationFailedException,
			ConnectionFailedException, ExpiredPasswordException
	{
		ResourceObject ro = null;
		BMCESSContext bmc = null;
		boolean isDisableAttributeFilter=false;
		
		// create the helpers if they have not been initialised yet
		if(_bmcEssUtil==null){
			_bmcEssUtil=new BMCESSUtil(_application);
		}
		
		if(_bmcEssEnityObjProvider==null){
			_bmcEssEnityObjProvider= new BMCESSEntityObjectProvider(_application);
		}
		
		if(_bmcEssEjbCxtFactory == null){
			_bmcEssEjbCxtFactory = new BMCESSEJBContextFactory();
		}
		
		Application essApp = getApplication();

		List configuredAttrs = getListAttribute("authSearchAttributes");
		List searchAttr = _bmcEssUtil.getAuthSearchAttrs(configuredAttrs, essApp);

		// connects to BMC
		bmc = connect(null);
		/* Here we don't take configured attrib but the property ESS manager field as we using login Search*/
		String loginField = getESSLoginField(bmc);
		String authFieldValue= userName;
		
		// When search attributes are configured and are anything other than exactly the ESS login
		// field, the user is first found by those attributes and their login field value is read.
		// For example, with ["email"] the name typed is matched against email, and the login value
		// found there is used to log in.
		if (searchAttr != null && !(searchAttr.size() == 1 && _bmcEssUtil.getNativeIdFromDisplayName(essApp, (String) searchAttr.get(0)).equalsIgnoreCase(loginField)))
		{
			ArrayList interestedFields = new ArrayList();
			interestedFields.add(new FieldInfo(loginField));

			IEntityData person = _bmcEssEnityObjProvider.getPersonUsingFilterListWithInterestedFields(bmc, userName, searchAttr, essApp, isDisableAttributeFilter,
					interestedFields);
			authFieldValue=person.getAttributeValue(loginField);
			// The list from getAuthSearchAttrs is reused, so after this it holds only the login
			// field. The lookup after login then matches on the resolved login value.
			searchAttr.clear();
			searchAttr.add(loginField);
		}

		// The Authentication entity is taken from the context before the context is closed below.
		Authentication auth = _bmcEssEjbCxtFactory.getAuthenticationEntity(bmc.getContext(),_application.getName());

		// closes the bmc context
		bmc.close(_application.getName(), null);
		// Logs in with the resolved login field value, not necessarily the name the user typed.
		IIdentityContext idcontext = loginUsingLoginManagerBean(auth, authFieldValue, password);

		// looks up the person by the login field value
		IEntityData person = _bmcEssEnityObjProvider.getPersonUsingFilterList(bmc, authFieldValue, searchAttr, essApp, isDisableAttributeFilter);
		
		// Checked only after a successful login. The exception carries the name as typed, not the
		// resolved login value.
		if (idcontext.isPasswordChangeRequired())
		{
			if (log.isErrorEnabled()){
				log.error("BMC-CPU000014I You must change your password. This may be your first login, or your password has expired");
			}
			throw new ExpiredPasswordException(userName);
		}
		
		ro = personToResourceObject(bmc, person, getApplication().getSchema("account"));

		return ro;
	}
	
	private String getESSLoginField(BMCESSContext bmc) throws ConnectorException
	{

		// The cache is static, so the first value fetched is shared by every instance of this
		// connector in the JVM. Nothing here resets it.
		if (loginIDField != null)
		{
			return loginIDField;
		}

		try
		{
			loginIDField = _bmcEssUtil.getLoginIDFieldValue(bmc.getCredentials(), bmc.getContext());
		}
		catch (RemoteException e)
		{
			if (log.isErrorEnabled())
			{
				log.error("Exception occured while trying to get loginIDField" + e.getMessage(), e);
			}
			throw new ConnectorException(e);
		}
		catch (ESSServiceException e)
		{
			if (log.isErrorEnabled())
			{
				log.error("Ess Service exception occured while trying to get loginIDField" + e.getMessage(), e);
			}
			throw new ConnectorException(e);
		}
		//if exception occurs because of expired context then try reconnect context
		catch (Exception e)
		{
			// Only a ValidationException reporting expired credentials triggers a reconnect and
			// one retry. Any other exception falls through, and the method returns the cached
			// value, which is still null if it was never fetched.
			if(e instanceof ValidationException){
				if(e.getMessage().contains("BMC-TOS002001E Credentials have expired")){
					// The passed context is refreshed in place, so the retry below and the caller
					// both see the new credentials.
					cloneBMCContext(bmc);
					try
					{
						loginIDField = _bmcEssUtil.getLoginIDFieldValue(bmc.getCredentials(), bmc.getContext());
					}
					catch (ESSServiceException e1)
					{
						throw new ConnectorException(e1);
					}
					catch (RemoteException e1)
					{
						throw new ConnectorException(e1);
					}
				}
			}
		}
		return loginIDField;
	}
	
	/**
	 * Opens a fresh connection and copies its context, credentials and identity context into the
	 * given object. The same instance is returned.
	 */
	BMCESSContext cloneBMCContext(BMCESSContext bmc) throws ConnectorException {
		if(log.isDebugEnabled()){
			log.debug("Clonning BMCContext");
		}
		BMCESSContext newBMCContext = connect(null);
		
		bmc.setContext(newBMCContext.getContext());
		bmc.setCredentials(newBMCContext.getCredentials());
		bmc.setIdentityContext(newBMCContext.getIdentityContext());
		
		return bmc;
	}
	
	private com.bmc.common.authentication.IIdentityContext loginUsingLoginManagerBean(Authentication authentication, String userName, String password) throws ConnectorException
	{

		IIdentityContext ctx = null;
		// Credential failures become AuthenticationFailedException. Lookup, transport and
		// configuration failures become ConnectorException.
		try
		{
			// Only null falls back to a server profile, and then always to the first one returned.
			// An empty list raises ConnectorException.
			String profileName = getStringAttribute("profileName");
			if (profileName == null)
			{
								
				List listOfProfiles = authentication.getLoginProfiles();
				if (log.isDebugEnabled())
				{
					log.debug("list of profiles." + listOfProfiles);
				}
				LoginProfile profile = null;
				if (Util.size(listOfProfiles) > 0)
				{					
					profile = (LoginProfile) listOfProfiles.get(0);
					profileName = profile.getName();
				}
				else
				{
					throw new ConnectorException("Unable to fetch list of profiles from Autentication.");
				}
			}

			if (log.isDebugEnabled())
			{
				log.debug("Using profile[" + profileName + "]");
			}
			HashMap attrs = new HashMap();
			attrs.put("UserName", userName);
			attrs.put("UserPwd", password);

			if (log.isDebugEnabled())
			{
				log.debug("About to authenticate");
			}

			ctx = authentication.login(profileName, "IIQ - ESS - Integration", Locale.getDefault(),
			LoginAuthenticationMethod.USER_PASSWORD, attrs);

			if (ctx == null)
			{
				throw new AuthenticationFailedException("Unable to authenticate as [" + getRequiredStringAttribute("user"));
			}
			if (log.isDebugEnabled())
			{
				log.debug("authenticated." + ctx);
			}
		}
		catch (AuthenticationException e)
		{
			if (log.isErrorEnabled())
			{
				log.error("AuthenticationException " + e.getMessage(), e);
			}
			throw new AuthenticationFailedException(e);
		}
		catch (AuthenticationServiceProviderException e)
		{
			if (log.isErrorEnabled())
			{
				log.error("AuthenticationServiceProviderException " + e.getMessage(), e);
			}
			throw new AuthenticationFailedException(e);
		}
		catch (HomeFactoryException e)
		{
			if (log.isErrorEnabled())
			{
				log.error("HomeFactoryException " + e.getMessage(), e);
			}
			throw new ConnectorException(e);
		}
		catch (RemoteException e)
		{
			if (log.isErrorEnabled())
			{
				log.error("RemoteException " + e.getMessage(), e);
			}
			throw new ConnectorException(e);
		}
		catch (GeneralException e)
		{
			if (log.isErrorEnabled())
			{
				log.error("GeneralException " + e.getMessage(), e);
			}
			throw new ConnectorException("Unable to login and get credentials [" + e.toString() + "]");
		}
		return ctx;
	}
	
	/**
	 * Passes when connect returns without throwing. The context is closed even if connect fails
	 * after partly opening.
	 */
	@Override
	public void testConfiguration() throws ConnectionFailedException, ConnectorException
	{
		BMCESSContext bmc = null;

		try
		{
			bmc = connect(null);

		}
		finally
		{
			if (bmc != null)
			{
				bmc.close(_application.getName(), null);
			}
		}

	}
	
	private Context getContext() throws ConnectorException
	{
		Context context = null;
		try
		{
			String host = getRequiredStringAttribute("host");
			String port = getRequiredStringAttribute("port");
			String hostType = getRequiredStringAttribute("hostType");
			String keystorePath = this.getStringAttribute("keyStorePath");
			boolean secure = getBooleanAttribute("secure");
			String provider = this.getStringAttribute("provider");
			if (secure)
			{
				// This check comes before the host type branch, so a keystore path is required for
				// every secure connection.
				if (keystorePath == null)
				{
					if (log.isErrorEnabled())
					{
						log.error("Keystore File Path Has Not Been Entered.");
					}
					throw new ConnectorException("keystore_file_path_not_entered");
				}
			}

			String initialContext = null;
			String prefix = null;
			if (hostType == null || hostType.equalsIgnoreCase("JBOSS"))
			{
				initialContext = "org.jnp.interfaces.NamingContextFactory";
				prefix = "";
				if (Util.isNullOrEmpty(provider))
				{
					provider = "com.sun.crypto.provider.SunJCE";
				}
			}
			else if (hostType.equalsIgnoreCase("WEBLOGIC"))
			{
				initialContext = "weblogic.jndi.WLInitialContextFactory";
				if (Util.isNullOrEmpty(provider))
				{
					provider = "com.sun.crypto.provider.SunJCE";
				}
				if (secure)
				{
					prefix = "t3s://";
				}
				else
				{
					prefix = "t3://";
				}
			}
			else if (hostType.equalsIgnoreCase("websphere"))
			{
				if (Util.isNullOrEmpty(provider))
				{
					provider = "com.ibm.crypto.provider.IBMJCE";
				}
				initialContext = "com.ibm.websphere.naming.WsnInitialContextFactory";
				prefix = "iiop://";
			}
			else
			{
				throw new ConnectorException("Unsupported Application Server Type:JBoss,WebSphere and Weblogic are only supported");
			}
			if (log.isDebugEnabled())
			{
				log.debug("initialContext [" + initialContext + "]");
			}

			Properties properties = new Properties();
			properties.put(InitialContext.INITIAL_CONTEXT_FACTORY, initialContext);

			String providerURL = prefix + host + ":" + port;
			properties.put(InitialContext.PROVIDER_URL, providerURL);

			if (log.isDebugEnabled())
			{
				log.debug("ProviderURL [" + providerURL + "]");
			}

			if (secure)
			{
				// These System properties are JVM-wide and stay set for all other code in the
				// process.
				System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");

				Class clazz = Class.forName(provider);
				// If the provider is not installed, install it.
				Provider providerClass = (Provider)clazz.newInstance();
				// Security.addProvider does nothing and returns -1 when a provider of the same
				// name is already installed, so repeated connects do not stack providers.
				Security.addProvider(providerClass);

				if (hostType.equalsIgnoreCase("WEBLOGIC"))
				{
					// WebLogic reads its own trust store properties rather than
					// javax.net.ssl.trustStore.
					System.setProperty("weblogic.security.TrustKeyStore", "CustomTrust");
					System.setProperty("weblogic.security.CustomTrustKeyStoreFileName", keystorePath);
				}
				else
				{
					if (keystorePath != null)
					{
						System.setProperty("javax.net.ssl.trustStore", keystorePath);
					}
					else if (log.isDebugEnabled())
					{
						log.debug("Keystore path was null, not setting trustStore.");
					}
				}
			}

			if (log.isDebugEnabled())
			{
				log.debug("creating initialcontext.");
			}
			context = new InitialContext(properties);

			if (log.isDebugEnabled())
			{
				log.debug("initialcontext created.");
			}
		}
		catch (NamingException e)
		{
			throw new ConnectorException("Problem creating context[" + e.toString() + "]");
		}
		catch (GeneralException e)
		{
			throw new ConnectorException(e);
		}
		catch (ClassNotFoundException e)
		{
			throw new ConnectorException(e);
		}
		catch (InstantiationException e)
		{
			throw new ConnectorException(e);
		}
		catch (IllegalAccessException e)
		{
			throw new ConnectorException(e);
		}
		return context;
	}
	
	private IESSCredentials login(Context context, ServiceManager authentication, String isolatedEssAppProfile) throws Exception
	{

		String _authType;

		// A missing or empty authType means Basic. The comparison is case-sensitive, so "basic" is
		// rejected.
		if (Util.isNullOrEmpty(getStringAttribute("authType")))
			_authType = "Basic";
		else
			_authType = getStringAttribute("authType");

		if (_authType.equals("Basic"))
		{
			return normalAuthentication(context, authentication, isolatedEssAppProfile);
		}
		else if (_authType.equals("Trusted"))
		{
			return trustedAuthentication(context, authentication, isolatedEssAppProfile);
		}
		else
		{
			throw new GeneralException("Only Basic and Trusted authentication supported");
		}

	}
	
	private IESSCredentials normalAuthentication(Context context, ServiceManager authentication, String isolatedEssAppProfile) throws ConnectorException
	{

		String profileName = isolatedEssAppProfile;

		IESSCredentials ctx = null;
		try
		{
			// Profile precedence: the isolated profile argument, then the configured profileName,
			// then the first profile the server lists.
			if (Util.isNullOrEmpty(isolatedEssAppProfile))
			{
				profileName = getStringAttribute("profileName");
				if (profileName == null)
				{

					List listOfProfiles = authentication.getESSProfiles();
					if (log.isDebugEnabled())
					{
						log.debug("list of profiles." + listOfProfiles);
					}
					ESSProfile profile = null;
					if (Util.size(listOfProfiles) > 0)
					{
						profile = (ESSProfile) listOfProfiles.get(0);
						profileName = profile.getName();
					}
					else
					{
						throw new ConnectorException("Unable to fetch list of profiles from Autentication.");
					}
				}
			}
			if (log.isDebugEnabled())
			{
				log.debug("Using profile[" + profileName + "]");
			}
			ESSProfile essprofile = new ESSProfile(profileName);
			HashMap attrs = new HashMap();
			// The connector's own service account logs in here, not the end user being
			// authenticated.
			attrs.put("UserName", getRequiredStringAttribute("user"));
			attrs.put("UserPwd", getEncryptedAttribute("password"));

			if (log.isDebugEnabled())
			{
				log.debug("About to authenticate");
			}

			ctx = authentication.login(essprofile, "IIQ - ESS - Integration", Locale.getDefault(),
			AuthenticationMethod.USER_PASSWORD, attrs);

			if (ctx == null)
			{
				throw new AuthenticationFailedException("Unable to authenticate as [" + getRequiredStringAttribute("user"));
			}
			if (log.isDebugEnabled())
			{
				log.debug("authenticated." + ctx);
			}
		}
		catch (LoginException e)
		{
			throw new ConnectorException("Basic Authentication Failed [" + e.toString() + "]");
		}
		catch (RemoteException e)
		{
			throw new ConnectorException("Cannot connect to this Application [" + e.toString() + "]");
		}
		catch (GeneralException e)
		{
			throw new ConnectorException("Unable to login and get credentials [" + e.toString() + "]");
		}
		catch (ESSServiceException e)
		{
			throw new ConnectorException("Cannot connect to ess server [" + e.toString() + "]");
		}
		return ctx;
	}

	
}
