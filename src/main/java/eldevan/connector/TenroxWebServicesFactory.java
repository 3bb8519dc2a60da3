/*
 * Connects to three SOAP endpoints (logon, users and groups) that sit under one base address taken
 * from a configuration map. The constructor copies the url, userName, password and orgName entries
 * into fields once, so later changes to the map are not picked up. Each service getter creates a
 * fresh locator and a fresh endpoint URL through buildURL. buildURL checks the scheme, appends a
 * fixed path for the chosen service, and rebuilds the result through encode.
 * getTenroxAuthenticatedUserToken obtains the logon endpoint and sends the stored organisation,
 * user and password to it.
 */
package eldevan.connector;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import eldevan.connector.tenrox.webservices.GroupsLocator;
import eldevan.connector.tenrox.webservices.IGroups;
import eldevan.connector.tenrox.webservices.ILogonAs;
import eldevan.connector.tenrox.webservices.IUsers;
import eldevan.connector.tenrox.webservices.LogonAsLocator;
import eldevan.connector.tenrox.webservices.UserToken;
import eldevan.connector.tenrox.webservices.UsersLocator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TenroxWebServicesFactory {

	/**
	 * A single logger is shared by all instances; here it only writes the encoded endpoint at
	 * debug level.
	 */
	private static Log log = LogFactory.getLog(TenroxWebServicesFactory.class);

	private Map<String, String> _config;
	
	/**
	 * Stays null when the key is absent; that goes unnoticed until buildURL runs.
	 */
	private String url;
	private String user;
	private String password;
	private String orgname;

	/**
	 * Missing keys are not checked here, and a null map fails with NullPointerException on the
	 * first get.
	 */
	public TenroxWebServicesFactory(Map<String,String> config) {
		_config = config;
		populateContextInfo();
	}

	private void populateContextInfo() {
		url = _config.get("url");
		user = _config.get("userName");
		password = _config.get("password");
		orgname = _config.get("orgName");
	}
	
	public UserToken getTenroxAuthenticatedUserToken() throws Exception {
		ILogonAs logonService = getLogonService();
		// The empty string and Boolean.TRUE are the same for every call; any failure in
		// getLogonService surfaces before authentication is tried.
		return logonService.authenticate(orgname, user, password, "", Boolean.TRUE);
	}
	
	public ILogonAs getLogonService() throws Exception {
		ILogonAs service = null;
		// Every failure is rethrown as a plain Exception whose message holds the original's text.
		// The last clause takes whatever the two clauses above do not match, including the plain
		// Exceptions thrown by buildURL.
		try {
			LogonAsLocator locator = new LogonAsLocator();
			URL serviceURL = new URL(buildURL("logon"));
			service = locator.getBasicHttpBinding_ILogonAs(serviceURL);
		} catch (MalformedURLException e) {
			throw new Exception("Exception building URL error : " + e);
		} catch (ServiceException e) {
			throw new Exception("Exception getting handle to the webservice " + e);
		} catch (Exception e) {
			throw new Exception("Exception while connecting to web service" + e);
		}
		return service;
	}
	
	public IUsers getUserService() throws Exception {
		IUsers service = null;
		try {
			UsersLocator locator = new UsersLocator();
			// Same build-and-wrap sequence as the logon getter, using the user path.
			URL serviceURL = new URL(buildURL("user"));
			service = locator.getBasicHttpBinding_IUsers(serviceURL);
		} catch (MalformedURLException e) {
			throw new Exception("Exception building URL error : " + e);
		} catch (ServiceException e) {
			throw new Exception("Exception getting handle to the webservice " + e);
		} catch (Exception e) {
			throw new Exception("Exception while connecting to web service" + e);
		}
		return service;
	}
	
	public IGroups getGroupService() throws Exception {
		IGroups service = null;
		try {
			GroupsLocator locator = new GroupsLocator();
			// Same build-and-wrap sequence, using the group path.
			URL serviceURL = new URL(buildURL("group"));
			service = locator.getBasicHttpBinding_IGroups(serviceURL);
		} catch (MalformedURLException e) {
			throw new Exception("Exception building URL error : " + e);
		} catch (ServiceException e) {
			throw new Exception("Exception getting handle to the webservice " + e);
		} catch (Exception e) {
			throw new Exception("Exception while connecting to web service" + e);
		}
		return service;
	}
	
	private String buildURL(String serviceType) throws Exception {
		// If the url key was absent, this throws NullPointerException, which the calling getter
		// wraps.
		String url = new String(this.url);
		// This is only a prefix test: both http and https pass, and so does any other text
		// beginning with those four letters.
		if (!url.startsWith("http")) {
			throw new Exception("URL must start with http or https! " + url);
		}
		// A base that lacks a trailing slash gets one, so it joins the fixed path cleanly; a base
		// that already ends in a slash is left as it is.
		if (!url.endsWith("/")) {
			url = url + "/";
		}
			
		// Example: a base ending in app, asked for "group", becomes
		// app/TWebService/sdk/Groups.svc. An unrecognised serviceType appends nothing and returns
		// the bare base.
		if ("logon".compareTo(serviceType)==0){
			url= url + "TWebService/LogonAs.svc";
		}
		else if ("user".compareTo(serviceType)==0){
			url= url + "TWebService/sdk/Users.svc";
		}	
		else if ("group".compareTo(serviceType)==0){
			url= url + "TWebService/sdk/Groups.svc";
		}

		String encoded = encode(url);		
			
		// The guard skips building the debug string when debug is off.
		if (log.isDebugEnabled()) {
			log.debug("Encoded URL[" + encoded + "]");
		}
		return encoded;
	}
	
	/*
	 * Rebuilds the URL as a URI so that illegal characters in its parts are quoted
	 */
	private String encode(String toEncode) throws Exception {
		
		// The seven-argument URI constructor quotes characters that are illegal in each part, so a
		// space in the path comes out as %20. getPort returns -1 when no port is given, and URI
		// treats -1 as no port.
		String encoded = toEncode;
		try {
			URL url = new URL(toEncode);
			URI uri = new URI(url.getProtocol(),
					url.getUserInfo(),
					url.getHost(),
					url.getPort(),
					url.getPath(),
					url.getQuery(),
					url.getRef()
			);
			encoded = uri.toString();
		} catch (Exception e) {
			// The message carries the URL that could not be parsed.
			throw new Exception("Error parsing URL [" + toEncode + "]." + e);
		}	
		
		return encoded;
	}	
}
