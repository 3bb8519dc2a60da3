/*
 * Connects the platform to a Service Manager managed system for pass-through authentication,
 * provisioning, single-object reads and full or filtered iteration. Every call to the remote side
 * goes through an SMWrapper built by getSMWrapper, which first checks the configured administrator
 * against a static per-application cache of credential hashes (filled by testConfiguration) and
 * can resynchronise schemas before returning the wrapper. provision splits a plan into account
 * requests, account permission requests, object permission requests and object requests, in that
 * order, and writes results back onto each request. Remote replies are maps keyed SP_*, which
 * checkRcStatus and the message checks turn into committed, failed or retry outcomes. The instance
 * flags isTestConfig and isDisableRetry carry state between calls.
 */
package branobex.connector.sm;

import java.io.File;
import java.io.FileNotFoundException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.concurrent.TimeoutException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ExpiredPasswordException;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.AbstractConnector;
import branobex.connector.AbstractObjectIterator;
import branobex.connector.AuthenticationFailedException;
import branobex.connector.ConnectorException;
import branobex.connector.ObjectNotFoundException;
import branobex.connector.SchemaNotDefinedException;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Link;
import branobex.object.Permission;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.QueryOptions;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Connector for Service Manager managed systems.
 *
 */
@SuppressWarnings("unchecked")
public class SMConnector extends AbstractConnector {

    /* SINGLE CONSTANTS */
	public static final String CONFIG_AUTH_SEARCH_ATTRIBUTES = "authSearchAttributes";
	private static Log log = LogFactory.getLog(SMConnector.class);
	public static final String CONNECTOR_TYPE = "Service Manager";

	/**
	 * The three outcome strings used by checkRcStatus and handleAccountRequest;
	 * handleAccountRequest starts with RC_UNDEFINED before any remote call is made.
	 */
	public static final String RC_SUCCESS="Rc_Success";
	public static final String RC_FAILED="Rc_Failed";
	public static final String RC_UNDEFINED="Rc_Undefined";
	public static Map<String,Integer> activeTransMap = new HashMap<String,Integer>();

	List<String> _missingAttributes;
	/**
	 * One-shot switch: when true, the next getSMWrapper call skips administrator validation, and
	 * getSMWrapper sets it back to false on every call, so it covers exactly one wrapper build.
	 */
	private boolean isTestConfig;
	/**
	 * Set to true once testConfiguration fails; after that, a GeneralException while provisioning
	 * an account is reported as failed instead of retry.
	 */
	private boolean isDisableRetry;

	/**
	 * Holds application name with encrypted app admin username and password.
	 */
	private static Map<String, String> appAdminDetails = Collections.synchronizedMap(new HashMap<String, String>());

	/**
	 * Get application admin account details
	 *
	 * @param applicationName
	 * @return
	 */
	private String getAppAdminDetails(String applicationName) {
		return appAdminDetails.get(applicationName);
	}

	/**
	 * Set application admin account details as encrypted username and password
	 *
	 * @param applicationName
	 * @param usernameAndPassword
	 */
	private void setAppAdminDetails(String applicationName,
			String usernameAndPassword) {
		appAdminDetails.put(applicationName, usernameAndPassword);
	}

	/**
	 * Remove application admin account username and password
	 *
	 * @param appicationName
	 */
	private void removeAppAdminDetails(String appicationName) {
		// The guard only avoids a needless remove; removing a missing key from the map has the
		// same effect.
		if (appAdminDetails.containsKey(appicationName)) {
			appAdminDetails.remove(appicationName);
		}
	}

	/**
	 * Returns the lowercase hex SHA-256 digest of username followed by password; the value is a
	 * one-way hash, used only to tell whether the stored credentials changed since the last
	 * successful test.
	 */
	private String encryptUsernameAndPassword(String username, String password)
			throws NoSuchAlgorithmException {
		MessageDigest messageDigestinstance = MessageDigest
				.getInstance("SHA-256");
		StringBuffer encryptedUsernamePassword = new StringBuffer();

		// With a null password only the username is hashed, so a user with no password still
		// produces a stable value.
		if (password != null) {
			username = username + password;
		}
		// getBytes() with no argument uses the platform default charset, so the same credentials
		// hash the same way only on hosts with the same default.
		messageDigestinstance.update(username.getBytes());
		byte[] byteData = messageDigestinstance.digest();

		// Convert the byte to hex format method
		for (int i = 0; i < byteData.length; i++) {
			// Adding 0x100 forces three hex digits and substring(1) drops the leading 1, giving a
			// zero-padded pair: byte 0x0a gives 10+256=266, "10a", then "0a".
			encryptedUsernamePassword.append(Integer.toString(
					(byteData[i] & 0xff) + 0x100, 16).substring(1));
		}

		return encryptedUsernamePassword.toString();
	}

	/**
	 * Returns true or throws: if the cached hash for this application matches the current user and
	 * password it succeeds without a remote call, otherwise it runs testConfiguration, which
	 * refreshes the cache or throws.
	 */
	private boolean validateApplication(String applicationName)
			throws GeneralException {
		boolean ok = false;
		try {
			// No cached entry means no successful test has run for this application in this JVM,
			// so a test connection is forced before any operation.
			if (appAdminDetails.containsKey(applicationName)) {
				String username = getRequiredStringAttribute("user");
				String password = getEncryptedAttribute("password");
				String encryptedUsernamePassword = encryptUsernameAndPassword(
						username, password);
				String mapEncryptedUsernamePassword = getAppAdminDetails(applicationName);

				if (encryptedUsernamePassword
						.equals(mapEncryptedUsernamePassword)) {
					ok = true;
				} else {
					// A changed user or password drops the stale hash before retesting, so a
					// failing retest leaves no entry behind.
					removeAppAdminDetails(applicationName);
					testConfiguration();
					ok = true;
				}
			} else {
				testConfiguration();
				ok = true;
			}
		} catch (Exception e) {
			// Any failure, including one from testConfiguration, is rethrown as GeneralException
			// carrying only the message, which getSMWrapper passes on to its caller.
			throw new GeneralException(e.getMessage());
		}
		return ok;
	}

	/**
	 * Both flags start false, so the first wrapper built by a new connector validates the
	 * administrator and account failures are retried.
	 */
	public SMConnector(Application app) {
        super(app);
        isTestConfig = false;
        isDisableRetry = false;
    }

    /**
     * Builds the default pass-through search list from the account schema's identity attribute and
     * display attribute; the list is empty when there is no account schema.
     */
    public List<String> getDefaultAuthAttrs() {
        List<String> attrs = new ArrayList<String>();
        Schema userSchema = getApplication().getSchema("account");
        if(userSchema != null) {
            String idAttr = userSchema.getIdentityAttribute();
            // The contains checks keep one entry when the identity and display attributes are the
            // same name, so the OR filter in authenticate does not repeat a term.
            if(!attrs.contains(idAttr))
                attrs.add(idAttr);
            String nameAttr = userSchema.getDisplayAttribute();
            if(!attrs.contains(nameAttr))
                attrs.add(nameAttr);
        }
        return attrs;
    }

	 /**
	  * A configured authSearchAttributes list is copied as given; only when it is absent are the
	  * schema defaults used.
	  */
	 protected List<String> getAuthSearchAttrs()
	 throws SchemaNotDefinedException
	 {
	     List<String> configuredAttrs = getListAttribute("authSearchAttributes");
	     List<String> attrs = new ArrayList<String>();
	     if(configuredAttrs != null)
	         attrs.addAll(configuredAttrs);
	     else
	         attrs = getDefaultAuthAttrs();
	     return attrs;
	 }

    /**
     * Resolves the login name to one native user id, then asks the managed system to verify the
     * password by sending VERIFY_PWD=Y with USER_PWD through updateUser. SP_Exist "0" means no
     * such user; an SP_ActualMsg containing "successfull" means success; otherwise the message's
     * error tokens are mapped to expired-password or specific authentication failures. The
     * returned object comes from the search record when there was one, otherwise from the verify
     * reply.
     */
    public ResourceObject authenticate(String username, String password) throws ConnectorException, ObjectNotFoundException, AuthenticationFailedException, ExpiredPasswordException
    {
        ResourceObject ro = null;
        String appName = getApplication().getName();
        String dn = "";
        List searchAttr = getAuthSearchAttrs();
        List<Filter> filterList = new ArrayList<Filter>();
        long ThreadId = Thread.currentThread().getId();

	    // Each search attribute becomes an equality term on the login name, and the terms are
	    // joined with OR at the next step, so a match on any attribute counts.
	    for(String attr : (List<String>)searchAttr) {
	        filterList.add(Filter.eq(attr, username));
	    }

        Filter f = Filter.or(filterList);
        Map resObj = null;
        String appType = getApplication().getType();
        String msSupportingFilters = (String) getApplication().getAttributeValue("supportsFilter") ;
        // Applications of the "Active Directory - Full" type, or with supportsFilter set to true,
        // are searched on the managed system itself; all others are resolved through the
        // platform's stored account links.
        if ("Active Directory - Full".equals(appType) || "true".equalsIgnoreCase(msSupportingFilters)){
        	List userList = getObjectUsingFilter("account",f, username);
        	// More than one match is rejected, since the password check must target a single
        	// native identity.
        	if (userList != null && userList.size() > 1) {
        		throw new ConnectorException("multiple search results");
        	}

        	resObj = (Map)userList.get(0);
        	// The USER_ID value of the single record is the identity passed to the password check.
        	dn = (String)resObj.get("USER_ID");

        	if(dn == null || "".equals(dn)) {
        		ObjectNotFoundException onfe = new ObjectNotFoundException("Could not load a unique identity associated with :" + username);
        		log.error("ThreadId: " + ThreadId + " " + onfe.getMessage());
        		throw onfe;
        	}

        } else {
            // The search is case-insensitive and limited to links of this application, and exactly
            // one link must match.
            QueryOptions ops = new QueryOptions();

            ops.add(Filter.ignoreCase(f));
            ops.add (f);
            // Without this scope a link on another application with the same attribute value could
            // be matched.
            ops.extendScope(Filter.eq("application", getApplication().getId()));


            BranoBexContext ctx = null;
            try {
                ctx = BranoBexFactory.getCurrentContext();
                List linksList = ctx.getObjects(Link.class,ops);
                if(linksList == null || 1 != linksList.size()) {
                    ObjectNotFoundException onfe = new ObjectNotFoundException("Could not load a unique identity associated with :" + username);
                    log.error("ThreadId: " + ThreadId + " " + onfe.getMessage());
                    throw onfe;
                }

                Link userLink = (Link)linksList.get(0);
                dn = userLink.getNativeIdentity();

                if(log.isTraceEnabled())
                    log.trace("ThreadId: " + ThreadId + " Authenticating against Application: " + appName + "with dn:"+ dn + "retreived from Identity: "+ username);
            } catch (GeneralException e1) {
                ObjectNotFoundException onfe = new ObjectNotFoundException("Exception in authenticate:" + e1.getMessage());
                log.error("ThreadId: " + ThreadId + " " + onfe.getMessage(),onfe);
                throw onfe;
            }
        }

        // VERIFY_PWD=Y asks updateUser to check USER_PWD rather than store it; the trailing false
        // keeps the hot path enabled for this call.
        Map userMap = new HashMap();
        userMap.put("VERIFY_PWD", "Y");
        userMap.put("USER_PWD", password);
        try {
        	Map user = getSMWrapper(null).updateUser(dn, userMap, getSchema("account"),getApplication(), false);

			// SP_Exist "0" is the managed system's report that the user does not exist; it is
			// turned into ObjectNotFoundException and rethrown by the handler below.
			if(user.get("SP_Exist") != null && user.get("SP_Exist").equals("0"))
			{
				throw new ObjectNotFoundException();
			}
			// resObj is set only on the filtered-search branch; on the link branch the object is
			// built from the verify reply.
			if(resObj != null){
			 ro = buildResourceObjectFromMap(getSchema("account"), resObj);
			}
			else{
				ro = buildResourceObjectFromMap(getSchema("account"), user);
			}
            String res = (String)user.get("SP_ActualMsg");
            // "successfull" also matches replies containing "successfully"; anything else is a
            // failure, classified by the checks that follow.
            if(res == null || !res.contains("successfull"))
            {
            	// A password that must change or has expired throws ExpiredPasswordException with
            	// the object, so the caller can offer a password change instead of a plain
            	// failure.
            	if(res.indexOf("ERROR_PASSWORD_MUST_CHANGE") > -1 || res.indexOf("ERROR_PASSWORD_EXPIRED") > -1)
            	{
            		throw new ExpiredPasswordException(username, ro);
            	}
            	if(res.indexOf("ERROR_ACCOUNT_LOCKED_OUT") > -1)
            	{
            		throw new AuthenticationFailedException("auth_failure_locked_user");
            	}
            	if(res.indexOf("ERROR_ACCOUNT_DISABLED") > -1)
            	{
            		throw new AuthenticationFailedException("auth_failure_disabled_user");
            	}
            	if(res.indexOf("ERROR_INVALID_LOGON_HOURS") > -1)
            	{
            		throw new AuthenticationFailedException("auth_failure_invalid_logon_hours");
            	}
            	if(res.indexOf("ERROR_ACCOUNT_RESTRICTION") > -1)
            	{
            		throw new AuthenticationFailedException("auth_failure_account_restriction");
            	}
            	if(res.indexOf("ERROR_ACCOUNT_EXPIRED") > -1)
            	{
            		throw new AuthenticationFailedException("auth_failure_account_expired");
            	}
            	if(res.indexOf("ERROR_OTHER") > -1)
            	{
            		// After ERROR_OTHER plus one separator the reply carries a length-prefixed
            		// message: for "<5>hello" the length is "5", the text starts at 0+1+2=3, just
            		// past the '>', and 5 bytes are decoded from there.
            		String strTemp = res.substring(res.indexOf("ERROR_OTHER") + 12);
            		String charSet = (String) getApplication().getAttributeValue("characterSet");
        	    	if(charSet == null || "".equals( charSet.trim()))
        	    	{
        	    		charSet = "ISO-8859-1";
        	    	}
            		// The message is decoded in the application's characterSet, ISO-8859-1 by
            		// default; the start offset is found from character positions and applied to
            		// the encoded bytes.
            		byte[] msgInBytes = strTemp.getBytes(charSet);
            		String strLen = strTemp.substring(strTemp.indexOf('<') + 1, strTemp.indexOf('>'));
            		int msgStartIndex = strTemp.indexOf('<') + strLen.length() + 2;
            		String strMsg = new String(msgInBytes, msgStartIndex,Integer.parseInt(strLen), charSet);

            		throw new AuthenticationFailedException(strMsg);
            	}
                // Any other non-success reply is reported as an invalid password.
                throw new AuthenticationFailedException("auth_failure_invalid_passwd");
            }
        } catch (ExpiredPasswordException e){
            if (log.isErrorEnabled())
                log.error("ThreadId: " + ThreadId + " Password expired for : " + username, e);
            ExpiredPasswordException expPwdException = new ExpiredPasswordException(username);
            expPwdException.setResourceObject(ro);
            throw expPwdException;
        } catch (GeneralException e) {
           if (log.isErrorEnabled())
           	   log.error("ThreadId: " + ThreadId + " Connection refused:" + e.getMessage(), e);
           throw new ConnectorException(e);
        } catch (ObjectNotFoundException e) {
           if (log.isErrorEnabled())
          	   log.error("ThreadId: " + ThreadId + " Object not found:" + e.getMessage(), e);
           	throw e;
        } catch (AuthenticationFailedException e) {
           if (log.isErrorEnabled())
          	   log.error("ThreadId: " + ThreadId + " Authentication Failed:" + e.getMessage(), e);
           	throw e;
        } catch (Exception e) {
            if (log.isErrorEnabled())
            	log.error("ThreadId: " + ThreadId + " Actual Exception:" + e.getMessage(), e);
            throw new AuthenticationFailedException("auth_failure_invalid_passwd");
        }
        return ro;
    }

	/**
	 * Runs four passes over the plan: account requests, then permission requests of account
	 * requests, then permission requests of object requests, then object requests. Each request is
	 * handled on its own, so one failure does not stop the rest. Account and object request
	 * failures only add errors to the returned result, while permission failures also mark it
	 * failed and give the permission request its own failed result. A null plan returns an empty
	 * result.
	 */
	public ProvisioningResult provision(ProvisioningPlan plan) throws GeneralException {
		ProvisioningResult result = new ProvisioningResult();

		long ThreadId = Thread.currentThread().getId();
		if (plan != null) {
			//Remove password from account requests before logging plan.
			ProvisioningPlan planCopy = (ProvisioningPlan) plan.deepCopy(BranoBexFactory.getCurrentContext());
			List accts = planCopy.getAccountRequests();

			if(Util.size(accts) > 0)
			{
				for (ProvisioningPlan.AccountRequest account : (List<ProvisioningPlan.AccountRequest>)accts)
				{
						List attrRequests = account.getAttributeRequests();
						
						if(attrRequests != null && attrRequests.size() > 0)
						{
							ListIterator iterator = attrRequests.listIterator();
							
							while(iterator.hasNext())
							{
								ProvisioningPlan.AttributeRequest attrReq = (ProvisioningPlan.AttributeRequest)iterator.next();
								
								// Both the password attribute and the native USER_PWD name are
								// masked, together with any currentPassword argument used for
								// password reset.
								if("password".equalsIgnoreCase(attrReq.getName()) || "USER_PWD".equalsIgnoreCase(attrReq.getName())) {
									attrReq.setValue("*****");
									if (attrReq.getArgs() != null && attrReq.getArgs().containsKey("currentPassword")){
										attrReq.getArgs().put("currentPassword","*****");
									}	
								}	
							}
						}
	
				}
			}
			// The plan is logged only at debug level, after masking.
			if (log.isDebugEnabled())log.debug("ThreadId: " + ThreadId + " Provisioning plan: " + planCopy.toXml());


			List accounts = plan.getAccountRequests();
			String accountId = plan.getNativeIdentity();
			if(Util.size(accounts) > 0)
			{
				for (ProvisioningPlan.AccountRequest account : (List<ProvisioningPlan.AccountRequest>)accounts)
				{
					try
					{
						Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, account.getApplicationName());

						// For ACF2, TopSecret and RACF full-type applications the plan-level
						// identity is uppercased; the variable is shared by the loop, so once
						// uppercased it stays uppercased for the later account requests too.
						if (app.getType().equalsIgnoreCase("ACF2 - Full") || app.getType().equalsIgnoreCase("TopSecret - Full") ||
							app.getType().equalsIgnoreCase("RACF - Full") )
						{
							if (accountId != null)
								accountId = accountId.toUpperCase();
						}
						// The plan-level identity is only a fallback, used for a Create request
						// that names no identity and no USER_ID value.
						handleAccountRequest(account, accountId);
					}
					catch (Exception e)
					{
						// The error goes into the returned result while the request's own result
						// is set inside handleAccountRequest, so later requests still run.
						if (log.isErrorEnabled())log.error("ThreadId: " + ThreadId + " Exception handling accountRequest: " + e.getMessage(), e);
						result.addError("Provisioning account failed for operation " + account.getOp() + " with error: " + e.getMessage());
					}
				}
			}

			List _accounts = plan.getAccountRequests();
			if(Util.size(_accounts) > 0)
			{
				for (ProvisioningPlan.AccountRequest account : (List<ProvisioningPlan.AccountRequest>)_accounts)
				{
				  // A null permission request list is skipped; each permission request is handled
				  // and reported on its own.
				  List perms = account.getPermissionRequests();
				  if(perms != null)
				  {
					for(ProvisioningPlan.PermissionRequest perm : (List<ProvisioningPlan.PermissionRequest>)perms)
					{
						try {
							 handlePermissionRequest(perm, account);
						} catch (Exception e) {
							if (log.isErrorEnabled())log.error("ThreadId: " + ThreadId + " Exception handling permission request: " + e.getMessage(), e);
							// result is marked failed and keeps the errors recorded earlier; the
							// permission request gets its own failed result.
							result.setStatus(ProvisioningResult.STATUS_FAILED);
							result.addError(e.getMessage());
							ProvisioningResult permResult = new ProvisioningResult();
							permResult.setStatus(ProvisioningResult.STATUS_FAILED);
							permResult.addError(e.getMessage());
							perm.setResult(permResult);
						}
					}
				  }
				}
			}

			// Object permission requests run before the object requests in the last pass.
			List _objects = plan.getObjectRequests();
			if(Util.size(_objects) > 0)
			{
				for (ProvisioningPlan.ObjectRequest _object : (List<ProvisioningPlan.ObjectRequest>)_objects)
				{
				  List perms = _object.getPermissionRequests();
				  if(perms != null)
				  {
				    for(ProvisioningPlan.PermissionRequest perm : (List<ProvisioningPlan.PermissionRequest>)perms)
					{
						try {
							 handleObjectPermissionRequest(perm, _object);
						} catch (Exception e) {
							if (log.isErrorEnabled())log.error("ThreadId: " + ThreadId + " Exception handling permission request: " + e.getMessage(), e);
							result.setStatus(ProvisioningResult.STATUS_FAILED);
							result.addError(e.getMessage());
							ProvisioningResult permResult = new ProvisioningResult();
							permResult.setStatus(ProvisioningResult.STATUS_FAILED);
							permResult.addError(e.getMessage());
							perm.setResult(permResult);
						}
					}
				  }
				}
			}

			// Group creates, modifies and deletes run last, after all account and permission work
			// in the plan.
			List objects = plan.getObjectRequests();
			if(Util.size(objects) > 0)
			{
				for (ProvisioningPlan.ObjectRequest object : (List<ProvisioningPlan.ObjectRequest>)objects)
				{
					try
					{
						handleObjectRequest(object);
					}
					catch (Exception e)
					{
						if (log.isErrorEnabled())log.error("ThreadId: " + ThreadId + " Exception handling objectRequest: " + e.getMessage(), e);
						result.addError("Provisioning group failed for operation " + object.getOp() + " with error: " + e.getMessage());
					}
				}
			}
		}
		return result;
	} // provision

	 /**
	  * Turns one account request into a data map for the managed system, runs the operation, then
	  * handles group membership changes as separate connection calls, and finally sets the
	  * request's result. Password and current-password values are pulled out of the attribute
	  * requests, and the group attribute is kept out of the data map. Failures set a retry or
	  * failed result on the request and are rethrown, so provision records them too.
	  */
	 private void handleAccountRequest(ProvisioningPlan.AccountRequest accountReq, String accntId) throws Exception {

     	    ProvisioningResult provResult = new ProvisioningResult();

			Map result = null;
			boolean forceResetPassword = false;
			String prepostFailed = RC_UNDEFINED;
			boolean changePwdCmd = false;// Password reset.
			String _currentPassword = "";// Password reset.
			String appName = accountReq.getApplication();
			Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, appName);
			String strGroupAttr = "";
			List<String> groupsToRemove = new ArrayList<String>();
			Map object = null;
			if(app == null)
				throw new GeneralException("Unable to find application named[" + appName + "]");
			Schema schema = app.getSchema("account");

			if(schema == null)
				throw new GeneralException("Unable to find account schema for application named[" + appName + "]");
			// Group membership is handled only when the account schema defines an attribute named
			// "groups"; otherwise strGroupAttr stays empty and no attribute request is treated as
			// a group change.
			if(schema.getAttributeDefinition("groups") != null) {
			    strGroupAttr = "groups";
			}
			if(log.isTraceEnabled()) {
			    log.trace("Group Attribue:" + strGroupAttr);
			}
			ProvisioningPlan.AccountRequest.Operation op = accountReq.getOperation();

			// With useMSAdminDefined set to Y, every call runs as the administrator named in the
			// request's msAdmin argument, and a missing argument stops the request before any
			// remote call.
			String shouldUseMSAdminDefined =(String)app.getAttributeValue("useMSAdminDefined");
			String msAdmin = null;
			if(Util.isNotNullOrEmpty(shouldUseMSAdminDefined) && shouldUseMSAdminDefined.equals("Y")){
				msAdmin = (String)accountReq.getArgument("msAdmin");
				if(Util.isNullOrEmpty(msAdmin)){
					throw new GeneralException("Unable to find MS Administrator associated to IIQ Administrator (Requester) for [" + appName + "]");
				}
			}

			// A request without an operation is treated as Modify.
			if(op == null)
			    op = ProvisioningPlan.AccountRequest.Operation.Modify;
			String accountId = accountReq.getNativeIdentity();
			// For Create without a native identity, the USER_ID attribute request supplies the id,
			// then the plan-level identity; any other operation must carry its own identity.
			if(accountId == null && op == ProvisioningPlan.AccountRequest.Operation.Create) {
			    ProvisioningPlan.AttributeRequest attreq = accountReq.getAttributeRequest("USER_ID");
			    if(attreq != null){
			        accountId = Util.otoa(attreq.getValue());
		        }
			    if(accountId == null && accntId != null){
			        accountId = accntId;
                }
			}

			if(accountId == null){
				throw new GeneralException("Missing account identity");
			}


		    List attrRequests = accountReq.getAttributeRequests();
			Map data = new HashMap();

			ResourceObject resultResObject = null;
			if(attrRequests != null && attrRequests.size() > 0) {
				ListIterator iterator = attrRequests.listIterator();
				List currentValue = null;

				while(iterator.hasNext())
				{
					ProvisioningPlan.AttributeRequest attrRequest = (ProvisioningPlan.AttributeRequest)iterator.next();
					String attrName = attrRequest.getName();

					// Requests without an operation default to Add, which the multi-valued merge
					// below depends on.
					if(attrRequest.getOperation() == null)
					{
						attrRequest.setOperation(ProvisioningPlan.Operation.Add);
					}

					
					// The password goes to the managed system as USER_PWD; a currentPassword
					// argument turns the Modify into a verify-then-reset flow below.
					if ("password".equalsIgnoreCase(attrName)){
				            data.put("USER_PWD", attrRequest.getValue());

							// Password reset.
							// Get Current Password used to reset the Password
							if (attrRequest.getArgs() != null && attrRequest.getArgs().containsKey("currentPassword"))
							{
								_currentPassword = (String)attrRequest.getArgs().get("currentPassword");
							}

					} else if(strGroupAttr == null || !strGroupAttr.equals(attrName)) {
			            // Only Modify merges values; for the other operations each value is sent
			            // as given.
			            if(op == ProvisioningPlan.AccountRequest.Operation.Modify) {
			            	AttributeDefinition attrDef = null;
			            	attrDef = schema.getAttributeDefinition(attrRequest.getName());
			            	// Attributes missing from the schema are passed through unchanged.
			            	if(attrDef == null) {
			            	    data.put(attrRequest.getName(), attrRequest.getValue());
			            	} else if(!attrDef.isMulti() && attrRequest.getOperation().equals(ProvisioningPlan.Operation.Remove))
			            		data.put(attrRequest.getName(), "");
			            	else if(attrDef.isMulti() && !attrRequest.getOperation().equals(ProvisioningPlan.Operation.Set)) {
				            	//Need to get current Values
				            	if(object == null){
					            	// The current user is fetched at most once per request and
					            	// reused for every multi-valued attribute, so Add and Remove
					            	// work on the live values.
					            	object = getSMWrapper(msAdmin).getUser(accountId, schema, getApplication(), false);
				            	}
				            	//Try getting current value...
								currentValue = (List)object.get(attrDef.getInternalOrName());
								if(currentValue == null) {
								    currentValue = new ArrayList();
								}
								// Remove takes each listed value out of the current list and Add
								// appends: with current [a,b], Remove b gives [a] and Add c gives
								// [a,c]. The merged list replaces the attribute, since the managed
								// system receives whole values.
								if(attrRequest.getOperation().equals(ProvisioningPlan.Operation.Remove)) {
										Object lvalue = attrRequest.getValue();
										if(lvalue instanceof List){
										    Iterator it = ((List)lvalue).iterator();
										    while(it.hasNext())
										        currentValue.remove(it.next());
										}
										else {
											currentValue.remove(attrRequest.getValue().toString());
										}
								} else if (attrRequest.getOperation().equals(ProvisioningPlan.Operation.Add)) {
										Object lvalue = attrRequest.getValue();
										if(lvalue instanceof List){
										    Iterator it = ((List)lvalue).iterator();
										    while(it.hasNext())
										        currentValue.add(it.next());
										}
										else {
											currentValue.add(attrRequest.getValue().toString());
										}
								}
								// A multi-valued Set is not merged; it falls through to the plain
								// put below and replaces the list.
								data.put(attrRequest.getName(), currentValue);
			            	} else {
			            	    data.put(attrRequest.getName(), attrRequest.getValue());
			            	}
			            } else {
			            	data.put(attrRequest.getName(), attrRequest.getValue());
			            }
					}
					
					// changePwdCmd later decides whether PASSWORD_LIFE is sent and whether
					// disableHotpathForChgPwd applies.
					if(attrRequest.getName().equalsIgnoreCase("password"))
						changePwdCmd = true;
					
					// preExpire=true on the password request asks for a forced reset, sent as
					// PASSWORD_LIFE 2 below.
					if(attrRequest.getName().equalsIgnoreCase("password") && "true".equalsIgnoreCase(attrRequest.getString("preExpire")))
						forceResetPassword = true;
				}

				// The cached current user is dropped so it is not carried past the attribute loop.
				object = null;
				}
				long ThreadId = Thread.currentThread().getId();
	            try
		        {
					// disableHotpathForUpdate disables the hot path for every operation; the
					// per-operation flags checked later can only add to it.
					Boolean isHotpathDisabled = false;
		            String strDisableHotpathForUpdate =(String)app.getAttributes().get("disableHotpathForUpdate");
					if( strDisableHotpathForUpdate != null && strDisableHotpathForUpdate.equals("true"))
						isHotpathDisabled = true;

		            // Create needs at least one attribute request, since the data map built from
		            // them is the new account's content.
		            if(op.equals(ProvisioningPlan.AccountRequest.Operation.Create)){
		                if(Util.size(attrRequests) == 0)
		                	throw new Exception("AccountRequest for [" + accountReq.getNativeIdentity() + "] for [" + accountReq.getApplication() + "] did not have any attribute requests.");

						// A rejected create returns at once with a failed result that carries the
						// request id and the pre, actual and post script messages, so no group
						// connections are made for an account that was not created.
						result = getSMWrapper(msAdmin).addUser(accountId, data, app.getSchema("account"), app);

		                prepostFailed = checkRcStatus(result);
		                if(!prepostFailed.equals(RC_SUCCESS)) {
		                	provResult.setStatus(ProvisioningResult.STATUS_FAILED);
		                	provResult.setRequestID((String)result.get("SP_SIID"));
		                	String preScriptResult = "PreScript Message: "+(String)result.get("SP_PreMsg") + "  ";
		                	String pstScriptResult ="PostScript Message: "+	(String)result.get("SP_PostMsg")+ "  ";
		                	String ActualResult = "ActualMsg: "+  (String)result.get("SP_ActualMsg")+ "  ";
		                	provResult.addError( preScriptResult + ActualResult + pstScriptResult);
		                	accountReq.setResult(provResult);
	                	return;
		                }
		                resultResObject = buildResourceObjectFromMap(schema, result);
		            } else if(op.equals(ProvisioningPlan.AccountRequest.Operation.Delete)){
		            	// Delete sends the data map as built from the attribute requests, with no
		            	// status flags.
		            	result = getSMWrapper(msAdmin).deleteUser(accountId, data, app.getSchema("account"), app);
		            } else if(op.equals(ProvisioningPlan.AccountRequest.Operation.Disable)){


		            	// Disable marks the account revoked through the configured RevokeKey
		            	// attribute set to Y, or through User_STA "1" when no RevokeKey is
		            	// configured, and adds the same change to the request so it is recorded
		            	// with the plan.
		            	Attributes attributeMap = app.getAttributes();

		            	String strRevokeKey =(String) attributeMap.get("RevokeKey");
		            	if( strRevokeKey != null)
		            	{
		            		if(log.isTraceEnabled()) log.trace("Revoke Key = " +  strRevokeKey);
		            		data.put(strRevokeKey, "Y");
		            		accountReq.add(new ProvisioningPlan.AttributeRequest(strRevokeKey,ProvisioningPlan.Operation.Set, "Y"));
		            	}
		            	else
		            	{
		            		data.put("User_STA", "1");
		            		accountReq.add(new ProvisioningPlan.AttributeRequest("User_STA",ProvisioningPlan.Operation.Set, "1"));
		            	}
		                //Identifying if RU_SUSPENDED is present in splAccountAttributes
						Map splAcntAttr = (Map)attributeMap.get("splAccountAttributes");
						// RU_SUSPENDED is sent only when splAccountAttributes lists it.
						if( splAcntAttr != null){
							if(log.isTraceEnabled()) log.trace("splAcntAttr = " +  splAcntAttr);
							String strRuSuspended = (String) splAcntAttr.get("RU_SUSPENDED");
							if( strRuSuspended != null)
							data.put("RU_SUSPENDED", "Y");
						}
						// IIQDisabled=true is added to the request so the recorded account shows
						// as disabled.
						accountReq.add(new ProvisioningPlan.AttributeRequest("IIQDisabled",ProvisioningPlan.Operation.Set, "true"));

		            	// disableHotpathForManageAcntOp also disables the hot path for disable,
		            	// enable and unlock.
		            	if(!isHotpathDisabled) {
							String strIsHotpathDisabled =(String)app.getAttributes().get("disableHotpathForManageAcntOp");
							if(strIsHotpathDisabled != null && "true".equals(strIsHotpathDisabled))
								isHotpathDisabled = true;
		            	}
		            	// When the hot path is disabled the reply is not turned into a resource
		            	// object, so the result carries no refreshed account.
		            	result = getSMWrapper(msAdmin).updateUser(accountId, data, app.getSchema("account"), app, isHotpathDisabled);
		            	if(!isHotpathDisabled) {
							resultResObject = buildResourceObjectFromMap(schema, result);
		            	}
		            } else if(op.equals(ProvisioningPlan.AccountRequest.Operation.Enable)){

		            	// Enable mirrors disable with the opposite values: RevokeKey N, or
		            	// User_STA "2", RU_SUSPENDED N, and IIQDisabled=false on the request.
		            	Attributes attributeMap = app.getAttributes();

		            	String strRevokeKey =(String) attributeMap.get("RevokeKey");
		            	if( strRevokeKey != null)
		            	{
		            		if(log.isTraceEnabled()) log.trace("ThreadId: " + ThreadId + " Revoke Key = " +  strRevokeKey);
		            		data.put(strRevokeKey, "N");
		            		accountReq.add(new ProvisioningPlan.AttributeRequest(strRevokeKey,ProvisioningPlan.Operation.Set, "N"));
		            	}
		            	else
		            	{
		            		data.put("User_STA", "2");
		            		accountReq.add(new ProvisioningPlan.AttributeRequest("User_STA",ProvisioningPlan.Operation.Set, "2"));
		            	}
		                //Identifying if RU_SUSPENDED is present in splAccountAttributes
						Map splAcntAttr = (Map)attributeMap.get("splAccountAttributes");
						if( splAcntAttr != null){
							if(log.isTraceEnabled()) log.trace("ThreadId: " + ThreadId + " splAcntAttr = " +  splAcntAttr);
							String strRuSuspended = (String)splAcntAttr.get("RU_SUSPENDED");
							if( strRuSuspended != null)
							data.put("RU_SUSPENDED", "N");
						}
						accountReq.add(new ProvisioningPlan.AttributeRequest("IIQDisabled",ProvisioningPlan.Operation.Set, "false"));
		            	if(!isHotpathDisabled) {
							String strIsHotpathDisabled =(String)app.getAttributes().get("disableHotpathForManageAcntOp");
							if(strIsHotpathDisabled != null && "true".equals(strIsHotpathDisabled))
								isHotpathDisabled = true;
							}
		            	result = getSMWrapper(msAdmin).updateUser(accountId, data, app.getSchema("account"), app, isHotpathDisabled);
		            	if(!isHotpathDisabled){
							resultResObject = buildResourceObjectFromMap(schema, result);
		            	}
		            } else if(op.equals(ProvisioningPlan.AccountRequest.Operation.Unlock)){
		            	// Unlock only clears RU_LOCKED and records IIQLocked=false on the request.
		            	data.put("RU_LOCKED", "N");
		            	accountReq.add(new ProvisioningPlan.AttributeRequest("IIQLocked",ProvisioningPlan.Operation.Set, "false"));
		            	if(!isHotpathDisabled) {
							String strIsHotpathDisabled =(String)app.getAttributes().get("disableHotpathForManageAcntOp");
							if(strIsHotpathDisabled != null && "true".equals(strIsHotpathDisabled))
								isHotpathDisabled = true;
							}
		            	result = getSMWrapper(msAdmin).updateUser(accountId, data, app.getSchema("account"), app, isHotpathDisabled);
		            	if(!isHotpathDisabled){
							resultResObject = buildResourceObjectFromMap(schema, result);
							}
		            } else if(op.equals(ProvisioningPlan.AccountRequest.Operation.Modify)) {

		            	// Password reset.
		                if(!Util.isNullOrEmpty(_currentPassword))
						{
			                // Before a reset with a current password, that password is checked
			                // with the same VERIFY_PWD call used by authenticate.
			                Map userMap = new HashMap();
			                userMap.put("VERIFY_PWD", "Y");
			                userMap.put("USER_PWD", _currentPassword);
							try
							{
								// disableHotpathForChgPwd applies only when the request changes
								// the password.
								if(!isHotpathDisabled) {
									String strIsHotpathDisabled =(String)app.getAttributes().get("disableHotpathForChgPwd");
									if(strIsHotpathDisabled != null && "true".equals(strIsHotpathDisabled) && changePwdCmd)
										isHotpathDisabled = true;
								}
								// The check uses the connector's own application and account
								// schema, not the request's application.
								Map user = getSMWrapper(msAdmin).updateUser(accountId, userMap, getSchema("account"),getApplication(), isHotpathDisabled);

								if(user.get("SP_Exist") != null && user.get("SP_Exist").equals("0"))
								{
									throw new ObjectNotFoundException();
								}

								String res = (String)user.get("SP_ActualMsg");
								// A current password that must change or has expired still counts
								// as valid here, so a user whose password has expired can still
								// change it.
								if(res == null || !res.contains("successfull"))
								{
									 boolean _resetOrExpirePassword = false;
									 if(res.indexOf("ERROR_PASSWORD_MUST_CHANGE") > -1 || res.indexOf("ERROR_PASSWORD_EXPIRED") > -1) 
									 {
										_resetOrExpirePassword = true;
									 }
									 else
									 {
									 if(res.indexOf("ERROR_ACCOUNT_LOCKED_OUT") > -1)
								   	 {
								   		throw new AuthenticationFailedException("auth_failure_locked_user");
								   	 }
									 if(res.indexOf("ERROR_ACCOUNT_DISABLED") > -1)
									 {
								   		throw new AuthenticationFailedException("auth_failure_disabled_user");
								   	 }
								   	 if(res.indexOf("ERROR_INVALID_LOGON_HOURS") > -1)
								   	 {
								   		throw new AuthenticationFailedException("auth_failure_invalid_logon_hours");
								   	 }
								   	 if(res.indexOf("ERROR_ACCOUNT_RESTRICTION") > -1)
								   	 {
								   		throw new AuthenticationFailedException("auth_failure_account_restriction");
								   	 }
								   	 if(res.indexOf("ERROR_ACCOUNT_EXPIRED") > -1)
								   	 {
								   		throw new AuthenticationFailedException("auth_failure_account_expired");
								   	 }
								   	 if(res.indexOf("ERROR_OTHER") > -1)
								   	 {
								   		String strTemp = res.substring(res.indexOf("ERROR_OTHER") + 12);
								   		String charSet = (String) getApplication().getAttributeValue("characterSet");
										if(charSet == null || "".equals( charSet.trim()))
										{
								   			charSet = "ISO-8859-1";
								   		}
								  		byte[] msgInBytes = strTemp.getBytes(charSet);
								  		String strLen = strTemp.substring(strTemp.indexOf('<') + 1, strTemp.indexOf('>'));
								  		int msgStartIndex = strTemp.indexOf('<') + strLen.length() + 2;
								  		String strMsg = new String(msgInBytes, msgStartIndex,Integer.parseInt(strLen), charSet);
								  		throw new AuthenticationFailedException(strMsg);
								   	 }
									 }

								   	 // Any other non-success reply without a recognised error
								   	 // token means the current password was wrong.
								   	 if(!_resetOrExpirePassword)
								   	 {
								 		throw new AuthenticationFailedException("login_invalid_current_password");
								   	 }
								}
							}
							catch (GeneralException e)
							{
								if (log.isErrorEnabled())
								   log.error("ThreadId: " + ThreadId + " Connection refused:" + e.getMessage(), e);
								throw e;
							}
							catch (ObjectNotFoundException e)
							{
								if (log.isErrorEnabled())
						      	   log.error("ThreadId: " + ThreadId + " Object not found:" + e.getMessage(), e);
								throw e;
							}
							catch (AuthenticationFailedException e)
							{
								if (log.isErrorEnabled())
						      	   log.error("ThreadId: " + ThreadId + " Authentication Failed:" + e.getMessage(), e);
								throw e;
							}
							catch (Exception e) {
							    // Unexpected errors in the check are reported as an invalid
							    // current password, stopping the reset.
							    if (log.isErrorEnabled())
							    	log.error("ThreadId: " + ThreadId + " Actual Exception:" + e.getMessage(), e);
							    throw new AuthenticationFailedException("login_invalid_current_password");
							}
						}
						// End of Password Reset

						if(changePwdCmd)
						{
							// PASSWORD_LIFE 2 asks for a forced reset after the change and 1 for a
							// normal change; the flag is sent only with a password change.
							if(forceResetPassword)
								data.put("PASSWORD_LIFE", "2"); // Flag added to do force reset of password.
							else
								data.put("PASSWORD_LIFE", "1"); // Flag added to do password reset.
						}

						// A Modify whose only attribute requests were group changes sends no
						// update call and leaves result null.
						if(data.size() > 0)
				        {
								if(!isHotpathDisabled) {
									String strIsHotpathDisabled =(String)app.getAttributes().get("disableHotpathForChgPwd");
									if(strIsHotpathDisabled != null && "true".equals(strIsHotpathDisabled) && changePwdCmd)
										isHotpathDisabled = true;
								}
							    result = getSMWrapper(msAdmin).updateUser(accountId, data, app.getSchema("account"), app, isHotpathDisabled);
								if(!isHotpathDisabled) {
										resultResObject = buildResourceObjectFromMap(schema, result);
								}
						}
		            }
		        } catch (TimeoutException e) {
		        	// A timeout always marks the request for retry and is rethrown to provision.
		        	if (log.isErrorEnabled())
		           	   log.error("ThreadId: " + ThreadId + " TimeoutException in provision:" + e.getMessage(), e);
		        	ProvisioningResult pResult = new ProvisioningResult();
		        	pResult.setStatus(ProvisioningResult.STATUS_RETRY);
	            	accountReq.setResult(pResult);
	            	throw e;
		        } catch (GeneralException e) {
		        	if (log.isErrorEnabled())
		           	   log.error("ThreadId: " + ThreadId + " GeneralException in provision:" + e.getMessage(), e);
		        	ProvisioningResult pResult = new ProvisioningResult();
		        	// A GeneralException is marked for retry unless an earlier testConfiguration
		        	// failed, in which case it is marked failed.
		        	if(isDisableRetry){
		        		pResult.setStatus(ProvisioningResult.STATUS_FAILED);
		        	} else {
			        	 pResult.setStatus(ProvisioningResult.STATUS_RETRY);
		        	}
	            	accountReq.setResult(pResult);
	            	throw e;
	            } catch (Exception e) {
	            	if (log.isErrorEnabled())
		           	   log.error("ThreadId: " + ThreadId + " Exception in provision:" + e.getMessage(), e);
	            	ProvisioningResult pResult = new ProvisioningResult();

	            	// shouldRetry decides the status for any other exception before it is
	            	// rethrown.
	            	shouldRetry(e,null, pResult);
	            	accountReq.setResult(pResult);
	            	throw e;
	            }
	            // Group changes are recorded on a deep copy of the request; after the loop the
	            // original's attribute requests are replaced by the copy's, so each group value
	            // can carry its own result.
	            ProvisioningPlan.AccountRequest newAccReq = (ProvisioningPlan.AccountRequest)accountReq.deepCopy(BranoBexFactory.getCurrentContext());
	            if(attrRequests != null && attrRequests.size() > 0) {

	                ListIterator iterator = attrRequests.listIterator();

	                while(iterator.hasNext())
	                {
	                    ProvisioningPlan.AttributeRequest attrReq = (ProvisioningPlan.AttributeRequest)iterator.next();
	                    // Only requests on the group attribute reach the connection calls; other
	                    // attribute requests are kept as they are.
	                    if(strGroupAttr != null && strGroupAttr.equals(attrReq.getName()))
	                    {
	                        Object attrVal = attrReq.getValue();
	                        // A list of groups is split into one attribute request per group, each
	                        // with its own result; the list request itself is removed from the
	                        // copy after the loop.
	                        if(attrVal instanceof List) {
								// getConnection makes a Set clear the account's current groups
								// only once, before the first group of the list is added.
								boolean getConnection = true;
	                            List groupList = (List)attrVal;
	                            for(String group : (List<String>) groupList)
	                            {
	                            
	                                Map res = null;
	                                // Each per-group request is a deep copy of the list request
	                                // with its value set to one group.
	                                ProvisioningPlan.AttributeRequest newAttrReq = (ProvisioningPlan.AttributeRequest)attrReq.deepCopy(BranoBexFactory.getCurrentContext());
	                                newAttrReq.setValue(group);
	                                newAccReq.add(newAttrReq);
	                                try
	                                {
										Map connectionKwds = null;
										connectionKwds = (Map)app.getAttributeValue("splConnectionAttributes");
										if(log.isTraceEnabled()) {
											log.trace("ThreadId: " + ThreadId + " Connection Keywords: " + connectionKwds);
				                            log.trace("ThreadId: " + ThreadId + " Add-Info Keywords: " + data.keySet());
				                        }

										// Empty or null group names are skipped, leaving res null,
										// which checkRcStatus reports as failed.
										if(attrReq.getOperation().equals(ProvisioningPlan.Operation.Add)){
											if(group!=null && group.length()!=0)
			                                    res = getSMWrapper(msAdmin).addConnection(accountId, group, data, connectionKwds, app);
			                            } else if (attrReq.getOperation().equals(ProvisioningPlan.Operation.Remove)) {
			                                if(group!=null && group.length()!=0)
			                                    res = getSMWrapper(msAdmin).deleteConnection(accountId, group, data, connectionKwds, app);
			                            } else if(attrReq.getOperation().equals(ProvisioningPlan.Operation.Set)) {
											// Set deletes every current connection and then adds
											// the requested groups: with current [g1,g2] and Set
											// [g2,g3], both are deleted and then g2 and g3 are
											// added.
											if(getConnection)
											{
												Map retObject = null;
												retObject = getSMWrapper(msAdmin).getUser(accountId, schema, app, true);
												// The current groups are read through getUser with
												// its last argument true, and each is removed one by
												// one.
												groupsToRemove = (List)retObject.get(strGroupAttr);
												if(groupsToRemove.size() > 0)
												{
													for(String xGroup : groupsToRemove)
													{
														res = getSMWrapper(msAdmin).deleteConnection(accountId, xGroup, data, connectionKwds, app);
														res.clear();
														res = null;
													}
												}
												retObject.clear();
												getConnection = false;
											}

											if(group!=null && group.length()!=0)
											{
												res = getSMWrapper(msAdmin).addConnection(accountId, group, data, connectionKwds, app);
											}
			                            }
	                                }
	                                catch (TimeoutException e) {
	                                	if (log.isErrorEnabled())
	       	 		        		   log.error("ThreadId: " + ThreadId + " TimeoutException in provision:" + e.getMessage(), e);
	                                	ProvisioningResult pResult = new ProvisioningResult();
	                                	pResult.setStatus(ProvisioningResult.STATUS_RETRY);
	                                	newAttrReq.setResult(pResult);
	                                	continue;
	                                } catch (GeneralException e) {
	                                	if (log.isErrorEnabled())
       	 		        		       log.error("ThreadId: " + ThreadId + " GeneralException in provision:" + e.getMessage(), e);
	                                	ProvisioningResult pResult = new ProvisioningResult();
	                                	pResult.setStatus(ProvisioningResult.STATUS_RETRY);
	                                	newAttrReq.setResult(pResult);
	                                	continue;
	                                } catch (Exception e) {
	                                	if (log.isErrorEnabled())
       	 		        		       log.error("ThreadId: " + ThreadId + " ConnectorException in provision:" + e.getMessage(), e);
	                                	ProvisioningResult pResult = new ProvisioningResult();
	                                	shouldRetry(e, null, pResult);
	                                	pResult.addError(e);
	                                	newAttrReq.setResult(pResult);
	                                	continue;
	                                }
	                                // A missing reply or any non-success status gives this group a
	                                // failed result; on failure the script messages are added only
	                                // when a reply exists.
	                                ProvisioningResult pResult = new ProvisioningResult();
	                                prepostFailed = checkRcStatus(res);

	                                if(prepostFailed.equals(RC_SUCCESS)) {
	                                	pResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
	                                	pResult.setRequestID((String)res.get("SP_SIID"));
										}
									else {
											pResult.setStatus(ProvisioningResult.STATUS_FAILED);
											if(res != null)
											{
	                                	pResult.setRequestID((String)res.get("SP_SIID"));
	                                	String preScriptResult = "PreScript Message: "+ (String)res.get("SP_PreMsg") + "  ";
	                                	String pstScriptResult = "PostScript Message: "+(String)res.get("SP_PostMsg")+ "  ";
	                                	String ActualResult = "ActualMsg: "+ (String)res.get("SP_ActualMsg")+ "  ";
	                                	pResult.addError(preScriptResult+ActualResult+pstScriptResult);
	                                }
											}
	                                newAttrReq.setResult(pResult);
	                            }
	                            // The list request is replaced by its per-group copies, so the
	                            // plan no longer holds the combined request.
	                            newAccReq.remove(attrReq);
	                            continue;
	                        }

	                        Map res = null;
	                        // A single-valued group request is taken out and added back after the
	                        // call, so it ends up in the copy with its result attached.
	                        newAccReq.remove(attrReq);

	                        try
	                        {

	            				Map connectionKwds = null;
		                        connectionKwds = (Map)app.getAttributeValue("splConnectionAttributes");
		                        if(log.isTraceEnabled()) {
		                        	log.trace("ThreadId: " + ThreadId + " Connection Keywords: " + connectionKwds);
		                        	log.trace("ThreadId: " + ThreadId + " Add-Info Keywords: " + data.keySet());
		                        }
		                        // The value is cast to String, so a single group request must hold
		                        // one string.
		                        String group = (String)attrReq.getValue();

			            		if(attrReq.getOperation().equals(ProvisioningPlan.Operation.Add)){
			            			if(group!=null && group.length()!=0)
			            				res = getSMWrapper(msAdmin).addConnection(accountId, group, data, connectionKwds, app);
			                    } else if (attrReq.getOperation().equals(ProvisioningPlan.Operation.Remove)) {
			                        if(group!=null && group.length()!=0)
			                            res = getSMWrapper(msAdmin).deleteConnection(accountId, group, data, connectionKwds, app);  //NOPMD
			                    } else if(attrReq.getOperation().equals(ProvisioningPlan.Operation.Set)) {
									// Set with a single value clears all current connections and
									// then adds that one group.
									Map retObject = null;
									retObject = getSMWrapper(msAdmin).getUser(accountId, schema, app, true);
									groupsToRemove = (List)retObject.get(strGroupAttr);
									if(groupsToRemove.size() > 0)
									{
										for(String xGroup : groupsToRemove)
										{
											res = getSMWrapper(msAdmin).deleteConnection(accountId, xGroup, data, connectionKwds, app);
											res.clear();
											res = null;
										}
									}

									if(group!=null && group.length()!=0)
										res = getSMWrapper(msAdmin).addConnection(accountId, (String)attrReq.getValue(), data, connectionKwds, app);
									retObject.clear();


			                    }
							}
	                        catch (TimeoutException e) {
	                        	if (log.isErrorEnabled())
	        		        	     log.error("ThreadId: " + ThreadId + " TimeoutException in provision:" + e.getMessage(), e);
	                        	ProvisioningResult pResult = new ProvisioningResult();
	                        	pResult.setStatus(ProvisioningResult.STATUS_RETRY);
	                        	attrReq.setResult(pResult);
	                        	// On failure the request is added back with a retry or failed
	                        	// result and the loop continues with the next attribute request.
	                        	newAccReq.add(attrReq);
	                        	continue;
	                        }
	                        catch (GeneralException e) {
	                        	if (log.isErrorEnabled())
	        		        	  log.error("ThreadId: " + ThreadId + " GeneralException in provision: " + e.getMessage(), e);
	                        	ProvisioningResult pResult = new ProvisioningResult();
	                        	pResult.setStatus(ProvisioningResult.STATUS_RETRY);
	                        	attrReq.setResult(pResult);
	                        	newAccReq.add(attrReq);
	                        	continue;
	                        }
	                        catch (Exception e) {
	                        	if (log.isErrorEnabled())
	        		        	  log.error("ThreadId: " + ThreadId + " ConnectorException in provision: " + e.getMessage(), e);
	                        	ProvisioningResult pResult = new ProvisioningResult();
	                        	shouldRetry(e, null, pResult);
	                        	pResult.addError(e);
	                        	attrReq.setResult(pResult);
	                        	newAccReq.add(attrReq);
	                        	continue;
	                        }
	                        // checkRcStatus sets committed or failed, with the request id from
	                        // SP_SIID when a reply exists.
	                        ProvisioningResult pResult = new ProvisioningResult();
	                        prepostFailed = checkRcStatus(res);

	                        if(prepostFailed.equals(RC_SUCCESS)) {
	                        	pResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
	                        	pResult.setRequestID((String)res.get("SP_SIID"));


								}
							else {
									pResult.setStatus(ProvisioningResult.STATUS_FAILED);
									if(res != null)
									{
	                        	pResult.setRequestID((String)res.get("SP_SIID"));
	                        	String preScriptResult = "PreScript Message: "+ (String)res.get("SP_PreMsg")+ "  ";
	                        	String pstScriptResult = "PostScript Message: "+  (String)res.get("SP_PostMsg")+ "  ";
	                        	String ActualResult = "ActualMsg: "+  (String)res.get("SP_ActualMsg")+ "  ";
	                        	pResult.addError(preScriptResult+ActualResult+pstScriptResult);
	                        }
									}
	                            attrReq.setResult(pResult);
	                            newAccReq.add(attrReq);
	                    }
	                }
	                // The original request's attribute list is cleared in place and refilled from
	                // the copy, so callers holding accountReq see the per-group results.
	                iterator = attrRequests.listIterator();

	                while(iterator.hasNext()){
	                    iterator.next();
	                    iterator.remove();
	                }

	                // Every request of the copy is added back, including non-group requests that
	                // were never changed.
	                attrRequests = newAccReq.getAttributeRequests();
	                iterator = attrRequests.listIterator();

	                while(iterator.hasNext()){
	                    accountReq.add((ProvisioningPlan.GenericRequest)iterator.next());
	                }
	            }
	            // result is null for a group-only Modify, which leaves the request without an
	            // overall result.
	            if(result != null) {
	                prepostFailed = checkRcStatus(result);
	                // This check reports failed only for RC_FAILED; checkRcStatus returns only
	                // success or failure, so RC_UNDEFINED never reaches it from there.
	                if(!prepostFailed.equals(RC_SUCCESS) && !prepostFailed.equals(RC_UNDEFINED)) {
	                	provResult.setStatus(ProvisioningResult.STATUS_FAILED);
	                	provResult.setRequestID((String)result.get("SP_SIID"));
	                	String preScriptResult = "PreScript Message: "+(String) result.get("SP_PreMsg") + "  ";
	                	String pstScriptResult ="PostScript Message: "+	(String) result.get("SP_PostMsg")+ "  ";
	                	String ActualResult = "ActualMsg: "+ (String) result.get("SP_ActualMsg")+ "  ";
	                	provResult.addError( preScriptResult + ActualResult + pstScriptResult);
	                } else {
	                	provResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
	                	// On success the request id comes from SP_SIID, and the returned object,
	                	// when one was built, gets its group attribute from the live connection
	                	// list.
	                	provResult.setRequestID(result.get("SP_SIID").toString());
	                	if(resultResObject != null) {
														List connections = getSMWrapper(msAdmin).getConnections(accountId);
														resultResObject.setAttribute(strGroupAttr, connections);
	                		provResult.setObject(resultResObject);
														// Making joiner group as default group
														if(result.get("UG_DEF") != null && !((String)result.get("UG_DEF")).equals("")){
															// A non-empty UG_DEF in the reply is recorded as a
															// committed Add of that group, so the default group
															// shows in the account's groups.
															ProvisioningPlan.AttributeRequest defGrpAttrReq = new ProvisioningPlan.AttributeRequest(strGroupAttr, result.get("UG_DEF").toString());
															defGrpAttrReq.setOperation(ProvisioningPlan.Operation.Add);
															ProvisioningResult newResult = new ProvisioningResult();
															newResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
															newResult.setRequestID((String)result.get("SP_SIID"));
															defGrpAttrReq.setResult(newResult);
															accountReq.add(defGrpAttrReq);
														}
	                	}
	                }
	                accountReq.setResult(provResult);
	                if(log.isDebugEnabled()){
	                        log.debug("ThreadId: " + ThreadId + " provResult --> "+provResult.getRequestID()+" -- "+ provResult.getStatus()+" -- "+provResult.getErrors());
	                        log.debug("ThreadId: " + ThreadId + " provResult --> "+ provResult.toXml());
									}
							}
	}

	/**
	 * Creates, modifies or deletes a group on the managed system from an object request.
	 * GROUP_OE_PR and GROUP_PR are taken out as separate arguments, the identity attribute only
	 * supplies a missing group id, and every other attribute goes into the data map. For Modify,
	 * multi-valued Add and Remove are merged into the live values and empty strings are dropped.
	 * Success is judged by "successfully" in SP_ActualMsg rather than by checkRcStatus.
	 */
	private void handleObjectRequest(ProvisioningPlan.ObjectRequest objectReq) throws Exception {

    	ProvisioningResult provResult = new ProvisioningResult();

		Map result = null;
		String strGroupOE = "";
		String strGroupPR = "";
		String appName = objectReq.getApplication();
		Map object = null;

		Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, appName);
		if(app == null)
			throw new GeneralException("Unable to find application named[" + appName + "]");
		Schema schema = app.getSchema("group");

		if(schema == null)
			throw new GeneralException("Unable to find group schema for application named[" + appName + "]");

		String shouldUseMSAdminDefined =(String)app.getAttributeValue("useMSAdminDefined");
		String msAdmin = null;
		if(Util.isNotNullOrEmpty(shouldUseMSAdminDefined) && shouldUseMSAdminDefined.equals("Y")){
			msAdmin = (String)objectReq.getArgument("msAdmin");
			if(Util.isNullOrEmpty(msAdmin)){
				throw new GeneralException("Unable to find MS Administrator associated to IIQ Administrator for [" + appName + "]");
			}
		}
		Map data = new HashMap();
		ProvisioningPlan.ObjectOperation op = objectReq.getOp();
		String groupId = objectReq.getNativeIdentity();
	    List attrRequests = objectReq.getAttributeRequests();
		ResourceObject resultResObject = null;
		if(attrRequests != null && attrRequests.size() > 0) {
			ListIterator iterator = attrRequests.listIterator();
			List currentValue = null;
			while(iterator.hasNext())
			{
				ProvisioningPlan.AttributeRequest attrRequest = (ProvisioningPlan.AttributeRequest)iterator.next();
				String attrName = attrRequest.getName();
				// These two values are not group attributes; they are passed to AddGroup and
				// UpdateGroup as separate arguments.
				if("GROUP_OE_PR".equals(attrName)) {
						strGroupOE = attrRequest.getValue().toString();
					continue;
				}
				else if("GROUP_PR".equals(attrName)) {
					strGroupPR = attrRequest.getValue().toString();
					continue;
				}
				// The identity attribute is never sent in the data map; it only supplies the group
				// id when the request names none.
				if(schema.getIdentityAttribute().equals(attrName))
				{
					if(groupId == null)
						groupId = attrRequest.getValue().toString();
					continue;
				}
	            // As with accounts, only Modify merges values; Create and Delete send them as
	            // given.
	            if(op == ProvisioningPlan.ObjectOperation.Modify) {
	            	AttributeDefinition attrDef = null;
	            	attrDef = schema.getAttributeDefinition(attrRequest.getName());
	            	if(attrDef == null) {
	            	    data.put(attrRequest.getName(), attrRequest.getValue());
	            	} else if(!attrDef.isMulti() && attrRequest.getOperation().equals(ProvisioningPlan.Operation.Remove))
	            		data.put(attrRequest.getName(), "");
	            	else if(attrDef.isMulti() && !attrRequest.getOperation().equals(ProvisioningPlan.Operation.Set)) {
		            	//Need to get current Values
		            	if(object == null){
			            	// The group is fetched at most once per request and reused for every
			            	// multi-valued attribute.
			            	object = getSMWrapper(msAdmin).getGroup(groupId, schema);
		            	}
						currentValue = (List)object.get(attrDef.getInternalOrName());
						// Empty and null lists are replaced with a new list before merging.
						if(currentValue == null || currentValue.size() == 0) {
						    currentValue = new ArrayList();
						}
						if(attrRequest.getOperation().equals(ProvisioningPlan.Operation.Remove)) {
								Object lvalue = attrRequest.getValue();
								if(lvalue instanceof List){
								    Iterator it = ((List)lvalue).iterator();
								    while(it.hasNext())
								    {
								    	// Null or empty values are skipped, so Add of ["", "x"] to
								    	// [a] gives [a,x].
								    	String itValue = (String) it.next();
								    	if(itValue != null && itValue.length() != 0)
								    	{
								    		currentValue.remove(itValue);
								    	}
								    }
								}
								else {
									if(attrRequest.getValue() != null && attrRequest.getValue().toString().length() != 0)
									{
										currentValue.remove(attrRequest.getValue().toString());
									}
								}

						} else if (attrRequest.getOperation().equals(ProvisioningPlan.Operation.Add)) {
								Object lvalue = attrRequest.getValue();
								if(lvalue instanceof List){
								    Iterator it = ((List)lvalue).iterator();
								    while(it.hasNext())
								    {
								    	String itValue = (String) it.next();
								    	if(itValue != null && itValue.length() != 0)
								    	{
								    		currentValue.add(itValue);
								    	}
								    }
								}
								else {
									if(attrRequest.getValue() != null && attrRequest.getValue().toString().length() != 0)
									{
										currentValue.add(attrRequest.getValue().toString());
									}
								}
						}
						data.put(attrRequest.getName(), currentValue);
	            	} else if(attrDef.isMulti() && attrRequest.getOperation().equals(ProvisioningPlan.Operation.Set)) {
	            		// A multi-valued Set builds a fresh list from the non-empty values,
	            		// replacing the current list.
	            		List newValue = new ArrayList();
							Object lvalue = attrRequest.getValue();
							if(lvalue instanceof List){
							    Iterator it = ((List)lvalue).iterator();
							    while(it.hasNext())
							    {
							    	String itValue = (String) it.next();
							    	if(itValue != null && itValue.length() != 0)
							    	{
							    		newValue.add(itValue);
							    	}
							    }
							}
							else {
								if(attrRequest.getValue() != null && attrRequest.getValue().toString().length() != 0)
								{
									newValue.add(attrRequest.getValue().toString());
								}
							}
            	    data.put(attrRequest.getName(), newValue);

	            	} else {
	            	    data.put(attrRequest.getName(), attrRequest.getValue());
	            	}
	            } else {
	            	data.put(attrRequest.getName(), attrRequest.getValue());
	            }
			}
		}
		long ThreadId = Thread.currentThread().getId();
        try
        {
            // Any other operation makes no call, leaving result null and the request without a
            // result.
            if(op.equals(ProvisioningPlan.ObjectOperation.Delete)){
            	result = getSMWrapper(msAdmin).DeleteGroup(groupId, data, app.getSchema("group"));
            } else if(op.equals(ProvisioningPlan.ObjectOperation.Create)){
				result = getSMWrapper(msAdmin).AddGroup(groupId, data, strGroupOE, strGroupPR, app.getSchema("group"), app);
				// The reply is turned into a resource object only when the create reports success.
				if(result.get("SP_ActualMsg").toString().indexOf("successfully") > -1)
						resultResObject = buildResourceObjectFromMap(schema, result);
            } else if(op.equals(ProvisioningPlan.ObjectOperation.Modify)) {
            	// A Modify with no data and no GROUP_PR makes no remote call.
            	if(data.size() > 0 || Util.isNotNullOrEmpty(strGroupPR))  {
					result = getSMWrapper(msAdmin).UpdateGroup(groupId, data, strGroupPR, app.getSchema("group"), app);
            	}
            }
        } catch (TimeoutException e) {
        	if (log.isErrorEnabled())
        		   log.error("ThreadId: " + ThreadId + " TimeoutException in provision:" + e.getMessage(), e);
        	ProvisioningResult pResult = new ProvisioningResult();
        	pResult.setStatus(ProvisioningResult.STATUS_RETRY);
        	objectReq.setResult(pResult);
        	throw e;
        } catch (GeneralException e) {
        	if (log.isErrorEnabled())
        		   log.error("ThreadId: " + ThreadId + " GeneralException in provision:" + e.getMessage(), e);
        	// Unlike account requests, a GeneralException here is always marked for retry,
        	// whatever isDisableRetry holds.
        	ProvisioningResult pResult = new ProvisioningResult();
        	pResult.setStatus(ProvisioningResult.STATUS_RETRY);
        	objectReq.setResult(pResult);
        	throw e;
        } catch (Exception e) {
        	if (log.isErrorEnabled())
        		   log.error("ThreadId: " + ThreadId + " Exception in provision:" + e.getMessage(), e);
        	ProvisioningResult pResult = new ProvisioningResult();
        	shouldRetry(e,null, pResult);
        	pResult.addError(e);
        	objectReq.setResult(pResult);
        	throw e;
        }
        if(result != null)
        {
        	// SP_ActualMsg must contain "successfully" to commit; failures carry SP_SIID and the
        	// message as the error.
        	if(result.get("SP_ActualMsg").toString().indexOf("successfully") > -1)
        	{
	        	provResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
	        	provResult.setRequestID(result.get("SP_SIID").toString());
				// The object is set only for a Create that built one; it is set again just below
				// either way.
				if(resultResObject != null &&  op.equals(ProvisioningPlan.AccountRequest.Operation.Create))
				    provResult.setObject(resultResObject);
	        }
	        else
	        {
	        	provResult.setStatus(ProvisioningResult.STATUS_FAILED);
	        	provResult.setRequestID((String)result.get("SP_SIID"));
	        	provResult.addError((String)result.get("SP_ActualMsg"));
	        }
			// When no object was built this sets a null object on the result.
			provResult.setObject(resultResObject);
	        objectReq.setResult(provResult);
	        if(log.isDebugEnabled())
	        {
	                log.debug("ThreadId: " + ThreadId + " provResult --> "+provResult.getRequestID()+" -- "+ provResult.getStatus()+" -- "+provResult.getErrors());
	                log.debug("ThreadId: " + ThreadId + " provResult --> "+ provResult.toXml());
	        }
        }
	}



	/**
	 * Turns a reply into RC_SUCCESS or RC_FAILED. SP_ActualReturnCode "3" or "4" fails outright.
	 * Otherwise the reply must show success, through "successfully" or "warning" in SP_ActualMsg
	 * or actual code "A", and both SP_PreReturnCode and SP_PostReturnCode must be "A" or "0".
	 * Example: actual "0", message "... added successfully", pre "A", post "0" gives success; the
	 * same with post "8" gives failure.
	 */
	private String checkRcStatus(Map<String, Object> res) {
	    String status = RC_FAILED;

	    // A null reply, as left when a group name was empty, counts as failure.
	    if(res != null) {
	    	//Returns :RCFAILED :If Actual Return Code is 4 or 3
			if((res.get("SP_ActualReturnCode").equals("4"))|| (res.get("SP_ActualReturnCode").equals("3"))){
				status = RC_FAILED;
	    	}
			//Message contains successfully or warning, or Actual Return Code is A
	    	else if((res.get("SP_ActualMsg") != null && (res.get("SP_ActualMsg").toString().indexOf("successfully") > -1 ||
	    			 res.get("SP_ActualMsg").toString().contains("warning")))||
	    			 (res.get("SP_ActualReturnCode").equals("A"))){

				//Returns: RCFAILED :If Pre and Post Return code is not True (A or 0)
				if(!(res.get("SP_PreReturnCode").equals("A")) && !(res.get("SP_PreReturnCode").equals("0")))
					status = RC_FAILED;
				else
				//Pre-Return code is Equal to A or 0
				if(!(res.get("SP_PostReturnCode").equals("A")) && !(res.get("SP_PostReturnCode").equals("0")))
					status = RC_FAILED;
				else
				//Both Pre and Post return code are Equal (Either A or 0)
				{
					// Only this branch yields success; every other path leaves or sets RC_FAILED.
					status = RC_SUCCESS;
				}
	    }
			else
			{
				status = RC_FAILED;
			}
		}
	    else
	    	status = RC_FAILED;

	    return status;
	}


	 /**
	  * Whatever the request's operation, it calls deleteTargetPermission with the permission's
	  * target and rights, the application's splTargetPermissionsInterestingKwds map and an empty
	  * account details map, and commits the permission request only when that call returns true.
	  */
	 private void handlePermissionRequest(ProvisioningPlan.PermissionRequest perm, ProvisioningPlan.AccountRequest account) throws Exception {
		ProvisioningResult provResult = new ProvisioningResult();

		String target = perm.getTarget();
		String rights = perm.getRights();
		Map addInfoKeys = new HashMap();
		Map accountDetails = new HashMap();
		Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, account.getApplicationName());
		// The empty map created above is replaced by the configured keyword map, which may be
		// null.
		addInfoKeys=(Map) app.getAttributeValue("splTargetPermissionsInterestingKwds");
		String shouldUseMSAdminDefined =(String)app.getAttributeValue("useMSAdminDefined");
		String msAdmin = null;
		String appName = account.getApplicationName();
		if(Util.isNotNullOrEmpty(shouldUseMSAdminDefined) && shouldUseMSAdminDefined.equals("Y")){
			msAdmin = (String)account.getArgument("msAdmin");
			if(Util.isNullOrEmpty(msAdmin)){
				throw new GeneralException("Unable to find MS Administrator associated to IIQ Administrator for [" + appName + "]");
			}
		}

		// The msAdmin rule is the same as for account requests: with useMSAdminDefined=Y the
		// request must name the administrator.
		boolean result = getSMWrapper(msAdmin).deleteTargetPermission(target, rights, addInfoKeys, accountDetails,app);

		provResult = new ProvisioningResult();
		if(result == true){
			provResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
		}
		else{
			provResult.setStatus(ProvisioningResult.STATUS_FAILED);
		}
		perm.setResult(provResult);
	 }

	 /**
	  * Same flow as handlePermissionRequest, taking the application and msAdmin argument from the
	  * object request.
	  */
	 private void handleObjectPermissionRequest(ProvisioningPlan.PermissionRequest perm, ProvisioningPlan.ObjectRequest object) throws Exception {
		ProvisioningResult provResult = new ProvisioningResult();

		String target = perm.getTarget();
		String rights = perm.getRights();
		Map addInfoKeys = new HashMap();
		Map accountDetails = new HashMap();
		Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, object.getApplicationName());
		addInfoKeys=(Map) app.getAttributeValue("splTargetPermissionsInterestingKwds");
		String shouldUseMSAdminDefined =(String)app.getAttributeValue("useMSAdminDefined");
		String msAdmin = null;
		String appName = object.getApplicationName();
		if(Util.isNotNullOrEmpty(shouldUseMSAdminDefined) && shouldUseMSAdminDefined.equals("Y")){
			msAdmin = (String)object.getArgument("msAdmin");
			if(Util.isNullOrEmpty(msAdmin)){
				throw new GeneralException("Unable to find MS Administrator associated to IIQ Administrator for [" + appName + "]");
			}
		}

		boolean result = getSMWrapper(msAdmin).deleteTargetPermission(target, rights, addInfoKeys, accountDetails,app);

		provResult = new ProvisioningResult();
		if(result == true){
			provResult.setStatus(ProvisioningResult.STATUS_COMMITTED);
		}
		else {
			provResult.setStatus(ProvisioningResult.STATUS_FAILED);
		}
		perm.setResult(provResult);
        }

	/**
	 * Get objects for a given type and Id.
	 */
	public ResourceObject getObject(String objectType, String identity,Map<String, Object> options)
			throws ConnectorException {
		// Account reads return the user with its group connections under "groups"; group reads
		// return the group; the map is then built against the matching schema.
		Map object = null;
		Schema schema = null;

		if (objectType.equals("account")) {
			try {

		        schema = getApplication().getSchema("account");

		        // The last argument true is passed to getUser on this single-object read.
		        object = getSMWrapper(null).getUser(identity, schema, getApplication(), true);

		        // Skip application validation on the following getSMWrapper call
		        isTestConfig = true;

		       String strGroupAttr = "";
               if(schema.getAttributeDefinition("groups") != null) {
                   strGroupAttr = "groups";
               }

               List connectionList = new ArrayList<String>();
                if(strGroupAttr != null && "groups".equals(strGroupAttr)) {
                    // The second wrapper reuses the same configuration, and the isTestConfig flag
                    // set just above means this build skips the administrator check that the first
                    // build already passed.
                    connectionList = getSMWrapper(null).getConnections(identity);
                    if(log.isTraceEnabled()) {
                        log.trace("ThreadId: " + Thread.currentThread().getId() + "connectionList: " + connectionList);
                    }

                    object.put("groups", connectionList);
                }
			} catch (ObjectNotFoundException e) {

				// A missing object is rethrown as is so callers can tell absence from failure;
				// other errors become ConnectorException.
				throw e;
			} catch (Exception e) {
				throw new ConnectorException(e);
			}
		} else if (objectType.equals("group")) {
			try {
				schema = getApplication().getSchema("group");

				object = getSMWrapper(null).getGroup(identity, schema);
			}
			catch (ObjectNotFoundException e)
			{

				throw e;
			}
			catch (Exception e)
			{
				throw new ConnectorException(e);
			}
		}
		return buildResourceObjectFromMap(schema, object);
	} // getObject


	/**
	 * Builds a wrapper from the application's connection settings, running as msAdmin when one is
	 * given and as the configured user otherwise. Without msAdmin, and unless isTestConfig is set,
	 * the administrator is first validated against the cached credential hash. When schema sync is
	 * on and a schema changed since lastSchemaSyncTime, or no sync time is recorded, it handshakes
	 * for the application's cluster, stores a new sync time and returns a fresh wrapper.
	 */
	SMWrapper getSMWrapper(String msAdmin) throws GeneralException
	{
		boolean validateAppAdmin = true;

		// A request-supplied administrator skips the cached credential check, since that check
		// applies only to the configured user.
		if (Util.isNotNullOrEmpty(msAdmin)) {
			validateAppAdmin = false;
		}

		long ThreadId = Thread.currentThread().getId();

		// The validation may run testConfiguration, which sets isTestConfig before building its
		// own wrapper, so the nested call does not validate again.
		if (validateAppAdmin && !isTestConfig) {
			if (!validateApplication(getApplication().getName())) {
				throw new GeneralException(
						"Perform Test Connection to authenticate administrator before performing any operation.");
			}
		}

		// Clearing the flag here makes any skip last for one build only.
		isTestConfig = false;

		String host = getRequiredStringAttribute("host");

		int port;

		try{
			// A non-numeric port is reported as a configuration error instead of a
			// NumberFormatException.
			port= Integer.parseInt(getRequiredStringAttribute("port"));
		}
		catch(NumberFormatException ex)
		{
			 throw new GeneralException("Invalid input:- Please check the port configured");
		}
		String protocol = getStringAttribute("Protocol");

		String encryption = getStringAttribute("Encryption");
		String desKeyFileName = getStringAttribute("EncryptionKeyFileName");
		String user;
		if (Util.isNullOrEmpty(msAdmin)) {
			user = getRequiredStringAttribute("user");
		} else {
			user = msAdmin;
		}

		String password = getStringAttribute("password");
		String mscsName = getRequiredStringAttribute("MscsName");
		String mscsType = getRequiredStringAttribute("MscsType");

		// Text is exchanged in characterSet, ISO-8859-1 by default, and EBCDIC data in
		// IBMcharacterSet, IBM500 by default.
		String charSet = (String) getApplication().getAttributeValue("characterSet");
    	if(charSet == null || "".equals( charSet.trim()))
    	{
    		charSet = "ISO-8859-1";
    	}

    	if(log.isTraceEnabled()) log.trace("ThreadId: " + ThreadId + " charSet --> "+charSet);

    	String ebcdicCharSet = (String) getApplication().getAttributeValue("IBMcharacterSet");
    	if(ebcdicCharSet != null && !"".equals( ebcdicCharSet.trim()))
    	{
    		ebcdicCharSet = ebcdicCharSet.trim();
    	}
    	else{
    		ebcdicCharSet = "IBM500";
    	}

    	if(log.isTraceEnabled()) log.trace("ThreadId: " + ThreadId + " EBCDIC charSet --> "+ebcdicCharSet);

    	// smReadTimeout from the system configuration sets the read timeout, logged as minutes; it
    	// defaults to 10, and a non-numeric value keeps 10.
    	String timeOut = (String) Configuration.getSystemConfig().get("smReadTimeout");
    	int sm_timeout = 10;

		if (timeOut != null && !("").equals(timeOut)) {
			try {
				sm_timeout = Integer.parseInt(timeOut);
			} catch (NumberFormatException e) {
			}
		}

		if (log.isTraceEnabled())
			log.trace("ThreadId: " + ThreadId + " SM Read timeout value in minutes: "
					+ sm_timeout);

		SMWrapper wrapper = null;

		wrapper = new SMWrapper(getApplication().getName(), host, port, mscsName,
						mscsType, user, encryption, desKeyFileName,charSet, sm_timeout, ebcdicCharSet);

        boolean syncReq = false;
        Application app = null;
        Date lastSchemaSynch = null;
        boolean synchSchema = true;
        // The application's syncSchema value decides when present; otherwise only an explicit
        // false in the system configuration turns sync off, so sync is on by default.
        String isSyncSchemaPresent = (String)getApplication().getAttributeValue("syncSchema") ;

        if(isSyncSchemaPresent != null) {
            if (Boolean.parseBoolean(isSyncSchemaPresent)) {
            	synchSchema = true;
            }
            else {
            	synchSchema = false;
            }
        }
        else {
            isSyncSchemaPresent = (String)Configuration.getSystemConfig().get("syncSchema");

            if (isSyncSchemaPresent != null && !Boolean.parseBoolean(isSyncSchemaPresent))
            	synchSchema = false;
        }

    	if(log.isTraceEnabled()) log.trace("ThreadId: " + ThreadId + " synchSchema --> "+synchSchema);

        if(wrapper != null && synchSchema){
            lastSchemaSynch = (Date)getApplication().getAttributeValue("lastSchemaSyncTime");

            if(lastSchemaSynch != null){
                List schemaList = getApplication().getSchemas();
                // Sync is needed when any schema's modified time is later than the last sync time.
                for(Schema schemaObj : (List<Schema>) schemaList) {
                    Date schemaModifiedTime = schemaObj.getModified();
                    if(schemaModifiedTime != null && schemaModifiedTime.after(lastSchemaSynch))
                        syncReq = true;
                }
            }

            if(syncReq || lastSchemaSynch == null){
                BranoBexContext spc = BranoBexFactory.createPrivateContext();
                try {
                    app = getApplication();
					if(log.isTraceEnabled()) log.trace("ThreadId: " + ThreadId + " Setting interested keywords");
					QueryOptions ops = new QueryOptions();

					// All applications in the same cluster are sent in the handshake, or this
					// application alone when the query finds none.
					ops.add(Filter.eq("cluster", app.getCluster()));
					List apps = spc.getObjects(Application.class, ops);
					if(log.isTraceEnabled() && apps!=null){
					for(Application appl : (List<Application>)apps){
						log.debug("ThreadId: " + ThreadId + " apps --> "+appl.getName());
					}
					}
					if(apps == null)
						apps = new ArrayList();
					if(apps.size() == 0  )
						apps.add(app);
					wrapper.handshake(apps);
                    if(app.getId() != null){
                        app = spc.getObjectById(Application.class,app.getId());
                        // The sync time is stored one second ahead and saved in a private context,
                        // so this save of the application does not itself count as a later schema
                        // change.
                        app.setAttribute("lastSchemaSyncTime", new java.util.Date(System.currentTimeMillis() + 1000));
                        spc.saveObject(app);
                        spc.commitTransaction();
                    }

                    wrapper = null;
                    // A new wrapper is built after the handshake; the application is reloaded only
                    // when it has an id.
                    wrapper = new SMWrapper(app.getName(), host, port, mscsName,
					mscsType, user, encryption, desKeyFileName,charSet, sm_timeout, ebcdicCharSet);


                } catch (Exception e) {
                	if (log.isErrorEnabled())
            		   log.error("ThreadId: " + ThreadId + " " + e.getMessage(), e);
                	throw new GeneralException(e);
                } finally {
                    // The private context is released whether the handshake succeeds or fails.
                    BranoBexFactory.releasePrivateContext(spc);
                }
            }
        }
        return wrapper;
	}

	/**
	 * Checks the encryption key file when encryption is on, builds a wrapper without validation,
	 * pushes the administrator password through updateAdminPwd, and on success caches the
	 * credential hash that validateApplication compares against. On failure it clears that cache
	 * entry, sets isDisableRetry, and maps known managed-system message codes in the error text to
	 * readable messages.
	 */
	public void testConfiguration() throws ConnectorException
	{
		try
		{

			String encryption = getStringAttribute("Encryption");
			// Encryption "-" or unset means no key file is needed; otherwise the named file must
			// exist.
			if(encryption != null && !encryption.equals("-"))
			{
				String desKeyFileName = getRequiredStringAttribute("EncryptionKeyFileName");

				File desKeyFile = new File(desKeyFileName);
				boolean exists = desKeyFile.exists();

				if(exists == false)
				{
					 throw new FileNotFoundException("The encryption key file "+desKeyFileName+" " +
					 		                     "does not exists. Please check the file name");
				}
			}

			isTestConfig = true; // Prevents getSMWrapper(null) from validating the application again.
		    SMWrapper tempSM = getSMWrapper(null);
		    // The password read here is the one hashed into the cache, so a later password change
		    // forces a new test.
		    String password = getEncryptedAttribute("password");
		    tempSM.updateAdminPwd(password);
		    String username = getRequiredStringAttribute("user");
		    String encryptedUsernamePassword = encryptUsernameAndPassword(username, password);
		    // Caching the hash only after updateAdminPwd returns means a failed test leaves no
		    // entry.
		    setAppAdminDetails(getApplication().getName(),encryptedUsernamePassword);

		}
		catch (Exception e)
		{
			// The entry is removed on failure so the next operation runs the test again.
			removeAppAdminDetails(getApplication().getName());
			isDisableRetry = true;
			if (log.isErrorEnabled())
	     	   log.error("ThreadId: " + Thread.currentThread().getId() + " Exception in testConfiguration : " + e.getMessage(), e);
		    	String msg = "";
		    	// Several known codes can match; their messages are joined, and a message starts
		    	// with a space when the first code did not match.
		    	if(e.toString().contains("CTS1329E")){
		    		msg = "Managed System name is invalid. ";
		    	}
		    	if(e.toString().contains("CTS1374E")){
		    		msg = msg + " Managed System type is invalid. ";
		    	}
		    	if(e.toString().contains("CTS1091E")){
		    		msg = msg + " Administrator or Password is invalid. ";
		    	}
		    	if(e.toString().contains("CTS1454I")){
		    		msg = msg + " Administrator or Password is invalid. ";
		    	}
		    	// With no known code the original exception is wrapped as is.
		    	if(msg.equals("")){
		    		throw new ConnectorException(e);
		    	}
		    	else{
		    		throw new ConnectorException(msg,e);
		    	}
		}
	}

	/**
	 * Declares exactly four features: proxy, enable, unlock and authenticate.
	 */
	public List<Application.Feature> getSupportedFeatures() {
		List features = new ArrayList();

		features.add(Application.Feature.PROXY);
		features.add(Application.Feature.ENABLE);
		features.add(Application.Feature.UNLOCK);
		features.add(Application.Feature.AUTHENTICATE);

	    return features;
	}

	/**
	 * Lists the connection settings shown for this connector, most of them required; pageSize
	 * defaults to 1000 and authSearchAttributes is multi-valued, defaulting to the schema's
	 * identity and display attributes.
	 */
	public List<AttributeDefinition> getDefaultAttributes()
	{
		List config = new ArrayList();
		config.add(new AttributeDefinition("host", "string", "SM Host", true));
		config.add(new AttributeDefinition("port", "string", "SM Port", true));
		config.add(new AttributeDefinition("MscsName", "string", "MSCS Name", true));
		config.add(new AttributeDefinition("MscsType", "string", "MSCS Type", true));
		config.add(new AttributeDefinition("Protocol", "string", "SM Protocol", false));
		config.add(new AttributeDefinition("Encryption", "string", "SM Encryption", false));

		config.add(new AttributeDefinition("user", "string", "SM User", true));
		config.add(new AttributeDefinition("password", "secret", "SM UserPassword", false));
		config.add(new AttributeDefinition("pageSize", "string", "How many object to get in a single page", true, "1000"));
		AttributeDefinition searchAttributes = new AttributeDefinition(CONFIG_AUTH_SEARCH_ATTRIBUTES, "string", "Attribute that will be used when authenticating to this application using pass-through authentication", false, getDefaultAuthAttrs());
		searchAttributes.setMulti(true);
		config.add(searchAttributes);
		return config;
	}

	/**
	 * No default schemas are offered; this returns null.
	 */
	public List<Schema> getDefaultSchemas() {
		return null;
	}

	public String getConnectorType()
	{
        return CONNECTOR_TYPE;
	}
	/**
	 * Returns the user records matching the filter's value, looked up by identity through
	 * getUsersUsingFilter; only "account" is handled, and other types return null. When exactly
	 * one record comes back, its group connections are added under "groups".
	 */
	public List<Map<String, Object>> getObjectUsingFilter(String objectType, Filter filter,String identity) throws ConnectorException
	{
		List listObjects = null;
		Schema schema = null;
		if (objectType.equals("account")) {
			try {

				// Without an identity, the value of a leaf filter, or of the first child of a
				// composite filter, is used. A composite's first child must be a leaf; the other
				// children are ignored.
				if(identity == null && filter instanceof Filter.LeafFilter) {
					identity = (String)((Filter.LeafFilter)filter).getValue();
				} else if(identity == null) {
					Filter.CompositeFilter compositeFilter = (Filter.CompositeFilter)filter;
					List subFilters = compositeFilter.getChildren();
					Iterator iterator = subFilters.iterator();
					while(iterator.hasNext()) {
				          Filter f = (Filter)iterator.next();
				          identity = (String)((Filter.LeafFilter)f).getValue();
				          break;
					}
				}
                schema = getApplication().getSchema("account");

                // Only the identity string is sent; the filter's attribute names play no part in
                // the remote search.
                listObjects = getSMWrapper(null).getUsersUsingFilter(identity, schema, getApplication());

                // Groups are looked up only for a single match, using that record's USER_ID.
                if(listObjects.size() == 1) {
                    String strGroupAttr = "";
                    Map response = new HashMap();
                    response = ((Map)listObjects.get(0));
                    // The single record is taken out and put back after groups are added, so the
                    // list still holds exactly one record.
                    listObjects.remove(0);


                    if(schema.getAttributeDefinition("groups") != null) {
                        strGroupAttr = "groups";
                    }

                    List connectionList = new ArrayList<String>();
                     if(strGroupAttr != null && "groups".equals(strGroupAttr)) {
                         connectionList = getSMWrapper(null).getConnections((String)response.get("USER_ID"));
                         if(log.isTraceEnabled()) {
                             log.trace("ThreadId: " + Thread.currentThread().getId() + " connectionList: " + connectionList);
                         }

                         response.put("groups", connectionList);
                     }


                    listObjects.add(response);

                }

            }

			catch (ObjectNotFoundException e) {
				throw e;
			} catch (Exception e) {
				throw new ConnectorException(e);
			}
		}
		 return listObjects;
	}


	/**
	 * Returns an iterator over the managed system's objects of the given type, filtered when a
	 * filter is given and otherwise downloaded in pages; prepare builds the wrapper before the
	 * first read.
	 */
	public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options)
			throws ConnectorException {

		String strContainers = getStringAttribute("container");
		List containerList = null;
		if(strContainers != null){
			containerList = new ArrayList<String>();
			// The container setting is split on semicolons: "A;B" gives [A, B]; with no setting
			// the list stays null.
			StringTokenizer st = new StringTokenizer(strContainers,";");
			while (st.hasMoreTokens()) {
				containerList.add(st.nextToken());
			}
		}
		SMIterator iterator = new SMIterator(null, filter, objectType, options, containerList);
		iterator.prepare();
		return iterator;
	}



	/**
	 * Each record map is turned into an account or group object by its USER_ID or GROUP_ID key.
	 * hasNext feeds from one filtered result list, or from blocks of pageSize records downloaded
	 * until an empty block, and close ends the download.
	 */
	protected class SMIterator extends AbstractObjectIterator<ResourceObject> {
		Map<String, Object> _options;
		private Iterator<Map<String, Object>> _iterator;
		private SMWrapper _smWrapper;
		String _objectType = null;
		Filter _filter = null;
		int _blockSize;
		List<String> containerList;
		Schema accountSchema ;
		Schema groupSchema;

		public SMIterator(Schema schema, Filter filter, String objectType, Map<String, Object> ops,List<String> containers) {
			super(schema);

			accountSchema = getApplication().getSchema("account");
			groupSchema = getApplication().getSchema("group");
			_filter = filter;
			_options = ops;
			_objectType = objectType;
			containerList = containers;
		}

		public void prepare() throws ConnectorException {
			_blockSize = getIntAttribute("pageSize");
			// A pageSize below 1 falls back to 1000.
			if(_blockSize < 1)
				_blockSize = 1000;

			try{
			_smWrapper = getSMWrapper(null);
			}
			catch(GeneralException e){
				throw new ConnectorException(e);
			}
		}

		/**
		 * Loops until a record is available or the source is used up; remote errors are rethrown
		 * as RuntimeException, since hasNext cannot throw checked exceptions.
		 */
		public boolean hasNext() {
			boolean ok = false;
			while (true) {
				if(_iterator != null) {
					ok =_iterator.hasNext();
					if(ok)
						return ok;
				}
				if(_iterator == null || !ok) {
					try {
						if(log.isTraceEnabled()) log.trace("Getting next record.");
						// A filtered search runs once; when its list runs out the iterator is set
						// to null, which ends the iteration on the following check.
						if(_filter != null){
							if(_iterator == null) {
								List records = null;
								try {
									records = getObjectUsingFilter(_objectType, _filter,null);
								} catch (ObjectNotFoundException e) { return ok; }
								if(records == null)
									records = new ArrayList();
								_iterator = records.iterator();
							}
							else {
								_iterator = null;
							}
						}
						else {
							// Without a filter the next page is downloaded each time the current
							// one is used up, and an empty page ends the iteration.
							_iterator = getNextBlockOfRecords();
						}

						if(_iterator == null) {
							if(log.isDebugEnabled()) log.debug("ran out of records.");
							return ok;
						}
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
		}


		/**
		 * Requires a prior hasNext that returned true; a record with neither key throws
		 * NoSuchElementException.
		 */
		public ResourceObject next() {

			Map record = (Map)_iterator.next();
			ResourceObject obj = null;

			if(record.containsKey("USER_ID")) {
				obj = buildResourceObjectFromMap(accountSchema, record);
			} else if(record.containsKey("GROUP_ID")) {
				obj = buildResourceObjectFromMap(groupSchema, record);
			}
			if(obj != null) {
				return obj;
			}
			else {
				throw new NoSuchElementException();
			}

		}

		private Iterator<Map<String, Object>> getNextBlockOfRecords() {
				try {
	        		// Downloads use the account schema for both object types.
	        		List records = _smWrapper.download(_objectType, _blockSize, accountSchema, containerList,getApplication());
	        		if(Util.size(records) > 0)
	        		{
	        			if(log.isTraceEnabled()) log.trace("records.size: "+records.size());
	        			_iterator = records.iterator();
	        		}
	        		else
	        		{
	        			_iterator = null;
	        		}
				} catch (Exception e) {
					_iterator = null;
					if (log.isErrorEnabled())
						log.error(
								"ThreadId: " + Thread.currentThread().getId() + " Error while iterating. "
										+ e.getMessage(), e);
					throw new RuntimeException("Error while iterating. "
							+ e.toString(), e);
				}
			return _iterator;
		}

		/**
		 * For AS400, RACF, TSS, ACF2 and DB2MVS managed system types (case-insensitive)
		 * downLoadEndAgent is called before downLoadEnd; for other types only downLoadEnd.
		 */
		public void close() {
			_iterator=null;
			 String mscsType = (String) getApplication().getAttributeValue("MscsType");
			 String [] tokens = "AS400,RACF,TSS,ACF2,DB2MVS".split(",");
			 Boolean isTypeAgent = false;
			 for(int i=0;i<tokens.length;i++){
				 if(tokens[i].equalsIgnoreCase(mscsType)){
					 isTypeAgent=true;
				 }
			 }

			if(isTypeAgent){
				_smWrapper.downLoadEndAgent();
			}
			_smWrapper.downLoadEnd();
		}
	}

	/**
	 * Converts a reply map into a resource object marked incomplete. A map holding only USER_ID
	 * and groups is a group-only update and keeps only those values; any other map gets null
	 * placeholders for absent schema attributes, account status flags for the account schema and
	 * the final-update mark. directPermissions strings are parsed into Permission objects when the
	 * schema includes permissions, and dropped otherwise.
	 */
	public ResourceObject buildResourceObjectFromMap(Schema schema,Map<String, Object> attrs)
	{
        ResourceObject obj = AbstractConnector.defaultTransformObject(schema, attrs, false);
        obj.setIncomplete(true);

        // For this two-key map an absent groups value is set explicitly to null, so the update
        // carries the groups attribute.
        if(attrs.containsKey("USER_ID") &&
          attrs.containsKey("groups") && attrs.size() == 2) {

	    	if(obj.getAttribute("groups") == null) {
	    		obj.setAttribute("groups", null);
	    	}
        } else {

            // Filling absent attributes with null makes missing values appear as cleared in a
            // final update.
            addNullAttributesToMap(obj, schema, attrs);

            if(schema.getObjectType().equals("account"))
            	setAccountStatus(attrs, obj);

    		obj.setFinalUpdate(true);
        }
        //To make the dynamic directpermissions attribtue
        if(attrs.containsKey("directPermissions")){
        	if(schema.includePermissions()){
        		if(log.isTraceEnabled()) log.trace("ThreadId: " + Thread.currentThread().getId() + " Converting DirectPermissions into Permission Object ");
					// multiColumnSeperator defaults to "#"; it is used as a regular expression by
					// split, so a separator with regex meaning splits differently.
					String smMultiColumnSeperator = (String)getApplication().getAttributeValue("multiColumnSeperator") ;
					if(smMultiColumnSeperator == null)
					smMultiColumnSeperator = "#";
            	List<String> permissions = (List)attrs.get("directPermissions");
            	List<Permission> perms = new ArrayList<Permission>();
            		if(permissions != null){
                	for(String p :permissions){
                		StringBuffer anoteStr =  new StringBuffer();
							String[] tokens = p.split(smMultiColumnSeperator);
                		// Entries with three or fewer fields are skipped.
                		if(tokens.length > 3){
                			String right = "";
                			String target = "";
                			// The first two fields form the target, the third is the right
                			// ("ACCESS" when empty), and fields from the fourth on form the
                			// annotation: "res#cls#READ#x#y" gives target "res#cls", rights "READ"
                			// and annotation "x#y#", with a trailing separator.
                			target = tokens[0] +smMultiColumnSeperator+tokens[1];
                			right = tokens[2];
                			if(right.equals("") || right == null){
                				right = "ACCESS";
                			}
                			Permission perm = new Permission();
                			perm.setRights(right);
                			perm.setTarget(target);
                			String anote = "";
                			for(int i=3;i<tokens.length;i++){
														anoteStr.append(tokens[i]).append(smMultiColumnSeperator);
                			}
                			perm.setAnnotation(anoteStr.toString());
                			perms.add(perm);
                		}
                	}
                	obj.setAttribute("directPermissions", perms);
            	}
        	}else{
        		// A schema that does not include permissions gets no directPermissions attribute
        		// at all.
        		obj.remove("directPermissions");
        	}
        }
        return obj;
	}

	 /**
	  * Sets IIQDisabled and IIQLocked from User_STA, RU_SUSPENDED and RU_LOCKED; missing keys
	  * count as empty strings. With User_STA "1" the account is disabled when suspended is Y or
	  * locked is not Y, and locked follows RU_LOCKED Y or N. Otherwise suspended N sets enabled,
	  * locked N sets unlocked, and with neither the account is enabled. Example: User_STA "1",
	  * RU_LOCKED "Y" and RU_SUSPENDED "N" gives locked true with IIQDisabled not set.
	  */
	 private void setAccountStatus(Map<String, Object> record, ResourceObject obj)
	  {



		String ruSuspended = "";
		if(record.containsKey("RU_SUSPENDED"))
		ruSuspended = (String) record.get("RU_SUSPENDED");
		String userSta = "";
		if(record.containsKey("User_STA"))
		userSta = (String) record.get("User_STA");
		String ruLocked = "";
		if(record.containsKey("RU_LOCKED"))
		ruLocked = (String) record.get("RU_LOCKED");
		 if(userSta.equals("1")){
			 if(ruSuspended.equals("Y"))
				 obj.setAttribute("IIQDisabled", new Boolean(true));
			 else if(!ruLocked.equals("Y"))
				 obj.setAttribute("IIQDisabled", new Boolean(true));

			 if(ruLocked.equals("Y"))
				 obj.setAttribute("IIQLocked", new Boolean(true));
			 else if(ruLocked.equals("N"))
				 obj.setAttribute("IIQLocked", new Boolean(false));
		 }
		else if(ruSuspended.equals("N")){
			 obj.setAttribute("IIQDisabled", new Boolean(false));
			 if(ruLocked.equals("N"))
				 obj.setAttribute("IIQLocked", new Boolean(false));
		}
		 else if(ruLocked.equals("N"))
			 obj.setAttribute("IIQLocked", new Boolean(false));
	    else
			 obj.setAttribute("IIQDisabled", new Boolean(false));

	 }

	 /**
	  * Every schema attribute except groups that has no value on the object is set to null, so it
	  * is present in the object's attributes.
	  */
	 private void addNullAttributesToMap(ResourceObject obj, Schema schema, Map<String, Object> attrs)
	 {
	    for(AttributeDefinition def : Util.iterate(schema.getAttributes()))
	    {
	        String name = def.getInternalOrName();
	        if(name != null && !name.equals("groups") && obj.getAttribute(name) == null)
	            obj.setAttribute(name, null);
	    }

	 }
	/**
	 * Reports the connector gateway state under "Connector Gateway": it builds a wrapper straight
	 * from the application settings with a timeout of 2, with no administrator validation or
	 * schema sync, and returns the values of getCGDetails. A GeneralException is reported as
	 * status "Down" rather than thrown; other errors become ConnectorException.
	 */
	@Override
	public Map<String,Object> getDependencyData() throws ConnectorException {

		Map<String, Object> state = new HashMap<String, Object>();
		Map<String, Object> result = new HashMap<String, Object>();
		try {
			Application application = super.getApplication();

		    String appName = application.getName();
		    String strHost	=  application.getStringAttributeValue("host");
		    String strMSCSName =  application.getStringAttributeValue("MscsName");
		    String strMSCSType =  application.getStringAttributeValue("MscsType");
		    String strMSCSAdmin =  application.getStringAttributeValue("user");
		    // A missing or non-numeric port throws here and is reported as a ConnectorException,
		    // not as a down gateway.
		    int nPort = Integer.valueOf(application.getStringAttributeValue("port"));
			String desKeyFileName = application.getStringAttributeValue("EncryptionKeyFileName");
			String strEncrypt =  application.getStringAttributeValue("Encryption");

			// An empty Encryption setting is sent as "-", meaning no encryption.
			if (Util.isNullOrEmpty(strEncrypt)) {
				strEncrypt = "-";
			}
			 String ebcdicCharSet = application.getStringAttributeValue("IBMcharacterSet");

	    	if(Util.isNotNullOrEmpty(ebcdicCharSet))
	    	{
	    		ebcdicCharSet = ebcdicCharSet.trim();
	    	}
	    	else{
	    		ebcdicCharSet = "IBM500";
	    	}

	    	String charSet =  application.getStringAttributeValue("characterSet");

	    	if(Util.isNullOrEmpty( charSet))
	    	{
	    		charSet = "ISO-8859-1";
	    	}

	    	int sm_timeout = 2; // A time out value for connection.
	    	SMWrapper smWrapper = new SMWrapper(appName, strHost, nPort, strMSCSName, strMSCSType,
	    										strMSCSAdmin, strEncrypt, desKeyFileName,charSet, sm_timeout, ebcdicCharSet);
	    	result.putAll(smWrapper.getCGDetails());
		}
		catch (GeneralException e)
		{
			result.put("Connector Gateway Status", "Down");
		}
		catch (Exception e)
		{
			throw new ConnectorException(e);
		}
		// The details are nested one level down, so callers read them through the "Connector
		// Gateway" key.
		state.put("Connector Gateway", result);
		return state;
	}

}
