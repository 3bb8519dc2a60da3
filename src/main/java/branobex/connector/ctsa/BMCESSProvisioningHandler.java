package branobex.connector.ctsa;

import com.bmc.security.ess.ejb.Account;
import com.bmc.security.ess.ejb.Person;
import com.bmc.security.ess.services.IActionID;
import com.bmc.security.ess.services.IEntityData;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexFactory;
import branobex.connector.ConnectorException;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import com.bmc.security.ess.services.utils.ESSEntityData;
import com.bmc.security.ess.services.utils.ESSProperties;
import java.util.ListIterator;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.Schema;
import com.bmc.security.ess.services.utils.ListAttributeData;
import java.net.ConnectException;
import javax.naming.CommunicationException;
import com.bmc.security.ess.services.IEntityPK;
import com.bmc.security.ess.services.pk.AccountPK;
import com.bmc.security.ess.services.pk.PersonPK;
import java.util.Arrays;
import java.util.Iterator;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.ProvisioningPlan.GenericRequest;
import com.bmc.security.ess.ejb.Profile;
import com.bmc.security.ess.services.pk.GroupPK;
import com.bmc.security.ess.services.pk.ProfilePK;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import branobex.object.Filter;
import branobex.object.Rule;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles the provisioning plans sent to BMC ESS: orders the account requests
 * and dispatches each of them to the matching entity operation.
 */
public class BMCESSProvisioningHandler {

	
	/**
	 * Context to communicate with BMC ESS services. 
	 * */
	BMCESSContext _bmc = null;
	
	/**
	 * The handler's application, whose name most ESS lookups use; create overwrites it with the
	 * request's application from the provisioning context, so every call after a create sees that
	 * application instead.
	 */
	private Application _application = null;
	private static Log log=LogFactory.getLog(BMCESSProvisioningHandler.class);
	
	/**
	 * Identifies the operation being performed on ESS entities.
	 */
	IActionID actionId = null;
	
	// Rule used to calculate attributes for ESS entities
	String _actionFieldsRule = null;
	
	/**
	 * Loaded from the application's attributes the first time a request is handled, while no
	 * entity provider exists yet; later requests leave it alone because the provider is set by
	 * then.
	 */
	Attributes<String, Object> _config = null;
	
	/**
	 * The result being built for the current step. handleAccountRequest, the operation methods and
	 * the group and profile handlers each replace it, and processActionId adds ESS warnings to
	 * whichever instance is current at that moment.
	 */
	ProvisioningResult _result = null;
	
	/* This stores the incoming provisioning plan */
	  ProvisioningPlan _incommingPlan;
	/**
	 * Next serial number obtained from the person entity, set for Open Services
	 * 10.6 and above.
	 */
	long externalId = 0;
	/**
	 * cheap way to remember whether the version we are working with is 10.6 or above
	 */
	boolean is_OS_106_Or_Above = false;
	
	/** 
	 * Provides the entity objects for the application.
	 */
	BMCESSEntityObjectProvider _entityObjectProvider = null;
	/** 
	 * True to disable the attribute filtering.
	  */
	boolean _isDisableAttributeFilter = false;
	
	// These lists are used to handle multiple delivery for the same person.
	public List<ProvisioningPlan.AccountRequest> updatePersons = new ArrayList<ProvisioningPlan.AccountRequest>();
	/**
	 * Filled together with updatePersons by checkMultiplePersonRequests: person requests go to
	 * updatePersons, all others go here. Both lists only grow while a plan is handled, and
	 * handleProvisioningPlan clears them only after every request has run without an exception.
	 */
	private List<ProvisioningPlan.AccountRequest> msAccounts = new ArrayList<ProvisioningPlan.AccountRequest>();
    /**
     * Identity of the entity that groups or profiles are linked to; isConnectGroupOrProfile sets
     * it and handleEntitlement reads it right afterwards.
     */
    String entityName = null;
    List<ProvisioningPlan.AttributeRequest> attrRequestsn;
    /**
     * Becomes true once modifyEntity hands a password request to the password handler; nothing
     * resets it, so handleProvisioningPlan skips every later request on this handler.
     */
    boolean isChangePwd = false;
    /**
     * Last account EJB obtained; each operation fetches a fresh one before using it.
     */
    Account accountEntity = null;
    /**
     * Person EJB, fetched again for every request in handleAccountRequest, where it also supplies
     * the next serial number for externalId.
     */
    Person personEntity = null;
    /**
     * The ESS entity fetched by the latest getEntity call. Restore, revoke, delete, unlock,
     * update, the ghost check and getExistingValue all read its PK or values, so it must be
     * fetched for the current request before they run.
     */
    IEntityData essAccount = null;
    /**
     * Rebuilt for every account request in handleAccountRequest; handleProvisioningPlan closes
     * only the instance the last request left here.
     */
    BMCProvisioningContext bmcProvisioningContext = null;
	/**
	 * The plan being handled, set first thing in handleProvisioningPlan; setStatus,
	 * resolvePersonID, getAccountRequests and the transaction and password helpers read it.
	 */
	ProvisioningPlan _pp;
	
	/**
	 * Flag for setting the default password fields when the entity is a Person.
	 */
	boolean _doDefaultPasswordFields;
	
	/**
	 * Flag for disabling the person connection on ESS.
	 */
	boolean _doDisablePersonConnection;

    /**
     * @param bmc The BMC context
     * @param application The application
     * @param isDisableAttributeFilter True to disable attribute filtering
     */
    public BMCESSProvisioningHandler(BMCESSContext bmc, Application application, boolean isDisableAttributeFilter) {
        // Only stores its collaborators; the constructor makes no ESS call.
        _application = application;
        _bmc = bmc;
        _isDisableAttributeFilter = isDisableAttributeFilter;
    }

	/**
	 * Moves the person request to the front of the list, or keeps only the person request
	 * when its operation is neither a create nor a modify.
	 * @param requests
	 * @throws Exception
	 */
	protected List<ProvisioningPlan.AccountRequest> reorderRequests(List<ProvisioningPlan.AccountRequest> requests) throws Exception {
		
		// An empty list is handed back as it is, so the person-first rules below never see it.
		if (Util.size(requests) == 0)
			return requests;
		
		List<ProvisioningPlan.AccountRequest> reorderedAccountRequests = new ArrayList<ProvisioningPlan.AccountRequest>();
		Application app = _application;
		// Starts as an empty request so that, when no person request is found, personOp stays ""
		// and the method returns before remove or add can run.
		ProvisioningPlan.AccountRequest personAccReq = new ProvisioningPlan.AccountRequest();
		String personOp = "";
		
		// get the person request
		for(ProvisioningPlan.AccountRequest accountReq: requests){
			// When several requests target the handler's application, the last one wins; a person
			// request whose operation is null leaves personOp empty and is then treated as if
			// there were none.
			if(isPerson(app, accountReq)){
				personAccReq = accountReq;
				if (accountReq.getOperation() != null) personOp = accountReq.getOperation().toString();
			}
		}
		// No person request, nothing to reorder
		if(personOp.equalsIgnoreCase("")){
			// With no person request, or one without an operation, the caller's order is kept.
			return requests;
		}
		//This is a creation account, make the person account first so the primary index is set
		if(personOp.equalsIgnoreCase("Create")){
			// Moves the person request to the front of the very list passed in, e.g.
			// [acctA(Modify), person(Create), acctB] becomes [person(Create), acctA(Modify),
			// acctB].
			requests.remove(personAccReq);
			requests.add(0, personAccReq);
			return requests;
		}
		else if(personOp.equalsIgnoreCase("Modify") ||
				personOp.equals("")){
			// A Modify on the person keeps the plan's order untouched.
			return requests;
		}
		// Any other person operation: only the person request is kept
		reorderedAccountRequests.add(personAccReq);
		// Any other person operation, such as Delete, Enable, Disable or Unlock, drops every
		// account request, e.g. [acct1, person(Disable), acct2] becomes [person(Disable)].
		return reorderedAccountRequests;

	}
	
	/**
	 * When the plan holds several person requests, puts them first followed by the other
	 * account requests; disable, enable, unlock and delete requests of users that already
	 * have a person request are left out.
	 * Otherwise the requests are reordered by reorderRequests.
	 *
	 * @param requests
	 * @return
	 * @throws Exception
	 */
	protected List<ProvisioningPlan.AccountRequest> reorderAccountRequests(List<ProvisioningPlan.AccountRequest> requests) throws Exception{
		List<ProvisioningPlan.AccountRequest> finalAccountList = new ArrayList<ProvisioningPlan.AccountRequest>();
		// The split into updatePersons and msAccounts happens here as a side effect, and both
		// lists are appended to, so they must be empty when a new plan starts.
		if(checkMultiplePersonRequests(requests)){

			// All person requests come first, in plan order, followed by the kept account requests
			// in their own order.
			finalAccountList.addAll(updatePersons);
			for(ProvisioningPlan.AccountRequest ms: msAccounts){
				// A request without a "User ID" attribute request fails the whole plan.
				if (ms.getAttributeRequest("User ID")!=null) {
					// Every non-person request must carry a "User ID" attribute request, whatever
					// its operation, or the whole plan fails with the err_user_id_missing_in_plan
					// GeneralException.
					if (ProvisioningPlan.AccountRequest.Operation.Disable.equals(ms.getOperation()) ||
							ProvisioningPlan.AccountRequest.Operation.Enable.equals(ms.getOperation()) ||
							ProvisioningPlan.AccountRequest.Operation.Unlock.equals(ms.getOperation()) ||
							ProvisioningPlan.AccountRequest.Operation.Delete.equals(ms.getOperation())) {
						// Disable, Enable, Unlock and Delete requests are dropped when their User
						// ID value equals the native identity of one of the person requests. For
						// example, with person requests for u1 and u2, a Disable with User ID u1
						// is left out and one with User ID u3 is kept.
						if (!checkForPerson(ms.getAttributeRequest("User ID").getValue().toString()))
							finalAccountList.add(ms);
					} else {
						finalAccountList.add(ms);
					}
				} else {
					throw new GeneralException("err_user_id_missing_in_plan");
				}
			}


			return finalAccountList;
		}
		else
			return reorderRequests(requests);

	}
	
	/**
	 * Splits the requests into person requests and other account requests.
	 * 
	 * @param requests
	 * @return true if there is more than one person request
	 */
	private boolean checkMultiplePersonRequests(List<ProvisioningPlan.AccountRequest> requests){

		// Let's see if we have multiple Person Requests
		for(ProvisioningPlan.AccountRequest ar: requests){
			// Here a request counts as a person when it names the handler's own application,
			// ignoring case.
			if(isPerson(_application, ar)){
				updatePersons.add(ar);
			}
			else{
				msAccounts.add(ar);
			}
		}

		// Exactly one person request gives false, so the multi-person path needs at least two.
		if (updatePersons.size() > 1) return true;
		return false;
	}
	
	/**
	 * Returns true only when at least two person requests are collected and one of them has a
	 * native identity equal to userId, compared case-sensitively; with zero or one person request
	 * it returns false without looking.
	 */
	public boolean checkForPerson(String userId){
		if(updatePersons.size() > 1){
			for(ProvisioningPlan.AccountRequest accReq: updatePersons){
				if (accReq.getNativeIdentity().equals(userId)){
					return true;
				}
			}
		}
		return false;
	}

	
	/**
	 * @return true if the request is for the application itself, that is for the person
	 */
	public boolean isPerson(Application app, ProvisioningPlan.AccountRequest request) {
		// Compares the request's application name with app's name, ignoring case, so "HR" matches
		// "hr"; a null request is never a person. handleAccountRequest decides differently, by
		// whether the request's application has no proxy.
		return (request != null && request.getApplication().compareToIgnoreCase(app.getName()) == 0);
	}

	/** 
	 * Handles a provisioning plan sent over to BMC ESS, request by request,
	 * and closes the provisioning context afterwards.
	 */
	
	public void handleProvisioningPlan(ProvisioningPlan pp, String isolatedEssAppProfile) throws Exception {

		// Stored before anything else because create, setStatus and the person lookups read the
		// plan from this field.
		_pp = pp;// kept for the rest of the class
		List<ProvisioningPlan.AccountRequest> requests = pp.getAccountRequests();
		try {
			// Depending on the path taken, the result is either the plan's own list, possibly
			// changed in place, or a new list.
			List<ProvisioningPlan.AccountRequest> reordered = reorderAccountRequests(requests);
			for (ProvisioningPlan.AccountRequest accountReq : reordered) {
				// Once a password change has been routed, the password handler works on the whole
				// plan, so all remaining requests are skipped.
				if (!isChangePwd) {
					this.handleAccountRequest(accountReq);
				}
			}
			// Resetting here lets the same handler take another plan; after an exception the lists
			// keep their entries.
			updatePersons.clear();
			msAccounts.clear();
		} catch (Exception e) {
			if (log.isErrorEnabled()) log.error("Unable to handle account request.",e);
			// Every failure, including the missing User ID error and exceptions rethrown by
			// handleAccountRequest, is logged and rethrown wrapped in ConnectorException, so the
			// plan ends at that request.
			throw new ConnectorException(e);
		} finally {
			// Still null when no request got as far as building a context, e.g. an empty plan or a
			// failure during reordering.
			if(bmcProvisioningContext != null){
				// The isolated profile name is passed through, and the context closes using the
				// handler's application name.
				bmcProvisioningContext.close(isolatedEssAppProfile);
			}
		}
	}
	
	
	/**
	 * Handles a single account request according to its operation.
	 * 
	 * @param accountReq
	 * @throws Exception
	 */
	protected void handleAccountRequest(ProvisioningPlan.AccountRequest accountReq) throws Exception {
		//get the type
		String appName = accountReq.getApplication();
		// Starts false and becomes true only for applications without a proxy.
		boolean isPerson = false;
		// Looked up by the request's application name in the current context, so it may differ
		// from the handler's own application.
		Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, appName);
		// A fresh result for each request, so retry settings from an earlier request don't carry
		// over to this one.
		_result = new ProvisioningResult();
        try {
            if (app == null) {
                throw new GeneralException("Unable to find application named[" + appName + "]");
            }
            ProvisioningPlan.AccountRequest.Operation op = accountReq.getOperation();
            // A missing operation is treated as Modify and written back onto the request, so later
            // code that reads it sees the same value.
            if (op == null) {
                op = ProvisioningPlan.AccountRequest.Operation.Modify;
                accountReq.setOperation(ProvisioningPlan.AccountRequest.Operation.Modify);
            }
            // Built from the request's application and the handler's ESS context; it replaces the
            // previous request's context in the field.
            bmcProvisioningContext = new BMCProvisioningContext(app, _bmc);
						
           // _config is loaded only while no provider exists yet, i.e. on the first request
           // handled.
           if (_config == null && _entityObjectProvider == null ) {
        	   _config = _application.getAttributes();
           }
			
		// The entity provider is rebuilt for every request, always for the handler's application
		// rather than the request's.
		_entityObjectProvider = new BMCESSEntityObjectProvider(_application);	
	   if (log.isInfoEnabled()) {
                log.info("\nReceived Account request op[" + op + "] for application [" + app.getName() + "] Account [" + accountReq.getNativeIdentity() + "]\n\n");
            }
            if (log.isDebugEnabled()) log.debug("\nAPP Def: " + app.toXml() +"\n");
           // An application without a proxy is handled as an ESS person; one with a proxy is
           // handled as an account on the managed system named by its proxied name.
           if (app.getProxy() == null)
                isPerson = true;
           
           // Fetched for every request before the version check, which needs it for the serial
           // number.
           personEntity = new BMCESSEJBContextFactory().getPersonEntity(_bmc.getContext(),_application.getName());
           //Person entity is used to obtain next serial number to be used to create
           // new Person, from 10.6 version on.
           if (getOpenServicesVersion() >= 7501106L) {
               // A serial number is fetched only when getOpenServicesVersion reaches 7501106; the
               // flag is never cleared afterwards, so later requests on this handler keep the
               // EXTERNAL_ID and transaction-id paths.
               externalId = personEntity.getNextSerialNumber(_bmc.getCredentials());
               is_OS_106_Or_Above = true;
           }
            
            // An enum switch without a default. Create also links the groups or profiles requested
            // with Add; each other operation makes only its own ESS call.
            switch (op) {
            case Create:
                create(bmcProvisioningContext, accountReq, isPerson);
                handleEntitlement(isPerson, accountReq, app);
                break;
            case Delete:
                deleteEntity(app, accountReq, isPerson);
                break;
            case Enable:
                enableEntity(app, accountReq, isPerson);
                break;
            case Disable:
                disbleEntity(app, accountReq, isPerson);
                break;
            case Unlock:
                unlockEntity(app, accountReq, isPerson);
                break;
            case Modify:
                modifyEntity(bmcProvisioningContext, accountReq, essAccount, isPerson);
                break;
            }
            
            // Permission requests are only logged as warnings; none are sent to ESS.
            List<ProvisioningPlan.PermissionRequest> permissions = accountReq.getPermissionRequests();
            if (permissions != null) {
                for (ProvisioningPlan.PermissionRequest perm : permissions) {
                    if (log.isWarnEnabled()) {
                        log.warn("Permission based provisioning request ignored: [" + perm.toString() + "]");
                    }
                }
            }
        } catch (TimeoutException e) {
              // Exceptions reach these handlers only when they escape the operation methods:
              // enableEntity, disbleEntity, deleteEntity and unlockEntity catch their own
              // failures, while create, handleEntitlement, modifyEntity and the setup above can
              // let failures through. A TimeoutException is always marked STATUS_RETRY with an
              // interval of 10 * 60 = 600 before being rethrown.
              if (log.isErrorEnabled()) {
                  log.error("TimeoutException in provision: " + e);
              }
              _result.setStatus(ProvisioningResult.STATUS_RETRY);
              _result.setRetryInterval(10 * 60);
              accountReq.setResult(_result);
              throw e;
          } catch (branobex.tools.GeneralException e) {
              if (log.isErrorEnabled()) {
                  log.error("GeneralException in provision: " + e);
              }

              // Other failures get a retry result only when shouldRetry recognises a connection
              // problem; otherwise no result is attached here, and the exception alone reports the
              // failure.
              if (shouldRetry(e)) {
                  _result.setStatus(ProvisioningResult.STATUS_RETRY);
                  _result.setRetryInterval(10 * 60);
                  accountReq.setResult(_result);
              }
        
              throw e;
              
          } catch (ConnectorException ce) {
              if (log.isErrorEnabled()) {
                  log.error("GeneralException in provision: " + ce);
              }
            
              // A ConnectorException follows the same retry rule.
              if (shouldRetry(ce)) {
                  _result.setStatus(ProvisioningResult.STATUS_RETRY);
                  _result.setRetryInterval(10 * 60);
                  accountReq.setResult(_result);
              }
        
              throw ce;
              
          } catch (Exception e) {
              if (log.isErrorEnabled()) {
                  log.error("Exception in provision: " + e);
              }
            
              // Catch-all for everything else, with the same rule; each branch rethrows, so
              // handleProvisioningPlan stops at this request.
              if (shouldRetry(e)) {
                  _result.setStatus(ProvisioningResult.STATUS_RETRY);
                  _result.setRetryInterval(10 * 60);
                  accountReq.setResult(_result);
              }
        
              throw e;
          }
        
	}
	
	/**
	 * Obtain the open services version of the application as a number, with the dots removed.
	 * 
	 * @return 1 when no version is configured
	 */
	long getOpenServicesVersion(){
		// Read from the handler's application, not from the request's.
		String openServicesVersion = _application.getStringAttributeValue("openServicesVersion");
		String osVersion = null;
		if(Util.isNullOrEmpty(openServicesVersion)){
			// With no configured version this returns 1, which is below the threshold used in
			// handleAccountRequest, so the serial-number path stays off.
			return 1L; 
		}
		else{
			// Every dot is removed before parsing, e.g. "1.2.3" becomes "123" and then 123. The
			// digits are parsed as an int, so any other character, or a digit string above
			// 2147483647, throws NumberFormatException before the value is widened to long.
			osVersion = openServicesVersion.replaceAll("\\.", "");
		}
		//Parse it as a number
		long versionAsInt = Integer.parseInt(osVersion);
		if (log.isDebugEnabled()) log.debug("Open Services Version is : " + openServicesVersion);
		return versionAsInt;
	}

	/**
	 * Called only after a create. It collects the Add requests on "Groups" (for accounts) or
	 * "Profiles" (for persons), fetches the entity named by entityName, and connects each group or
	 * profile, one attribute request at a time.
	 */
	void handleEntitlement(boolean isPerson, AccountRequest accountReq,
			Application app) throws Exception {


			List<AttributeRequest> entitlementReqs = null;
			// This call also splits multi-valued Profiles requests into single ones and sets
			// entityName, which getEntity needs next.
			entitlementReqs = isConnectGroupOrProfile(isPerson, accountReq);

			// isConnectGroupOrProfile always returns a list, possibly empty and never null, so an
			// empty list simply skips the fetch.
			if (!entitlementReqs.isEmpty() && entitlementReqs != null) {

				// getEntity also stores the fetched entity in essAccount.
				essAccount = getEntity(app, isPerson, entityName);

				if (isPerson) {
					// For a person, entitlements are profile links, and each one is handled
					// separately with its own result.
					for (AttributeRequest attrReq : entitlementReqs) {
						handleProfileChanges(bmcProvisioningContext,
								essAccount, attrReq);
					}
				} else {
					// For an account, entitlements are group links, each handled with its own
					// result.
					for (AttributeRequest attrReq : entitlementReqs) {
						handleGroupChanges(bmcProvisioningContext, essAccount,
								attrReq);
					}
				}
			}
		
	}

	public void checkForGhostAccount(IEntityData essAcc) throws Exception {

		// A "user_id" of "-" marks an ESS account with no connected person; enable, unlock and
		// most modify paths call this method and stop with ConnectorException in that case.
		if (essAcc.getAttribute("user_id").getValue().equals("-")) {
			log.error("You cannot perform any action as there is no person connected to it. This is/are ghost acccount/s.");
			throw new ConnectorException("You cannot perform any action as there is no person connected to it. This is/are ghost acccount/s.");
		}

	}

	/*
	 * Fetches the person or account entity for the given identity and keeps
	 * it in essAccount.
	 */
	public IEntityData getEntity(Application app, boolean isPerson,
			String accountId) throws Exception {
		// The account schema goes to the provider for attribute filtering, unless filtering is
		// disabled.
		Schema entitySchema = app.getAccountSchema();
			
		if (isPerson) {
			// A person is fetched by its identity alone.
			essAccount = _entityObjectProvider.getPerson(_bmc, accountId,
					entitySchema, _isDisableAttributeFilter);

		} else {
			
			String appName=app.getProxiedName();
			// The proxied name must have the form "system::type", e.g. "SYS1::TYPE1" gives MSName
			// "SYS1" and MStype "TYPE1"; "SYS1", "SYS1::" (split drops the trailing empty part)
			// and "A::B::C" all throw.
			String[] split = appName.split("::");
			
			if (split.length!=2){
				throw new ConnectorException("Invalid multiplexed application name ["+appName+"] length[" +split.length+"]");
			}
			String MSName = split[0];
			String MStype = split[1];

			// An account is fetched by its identity within that managed-system name and type.
			essAccount = _entityObjectProvider.getAccount(_bmc, accountId,
					MSName, MStype, entitySchema, _isDisableAttributeFilter);
		}

		
		// A null result becomes a ConnectorException, so callers can rely on essAccount being set
		// after a normal return.
		if(essAccount==null){
			throw new ConnectorException("Unable to fetch ess entity.");
		}
		return essAccount;
	}

	/**
	 * Does two jobs: it gathers the Add link requests that handleEntitlement must connect, and it
	 * works out entityName for the fetch that follows.
	 */
	public List<AttributeRequest> isConnectGroupOrProfile(boolean isPerson,
			AccountRequest accountReq) throws Exception {

		List<AttributeRequest> _attrReqForLinks = new ArrayList<AttributeRequest>();

		// The profile split runs first; it also throws when the account request has no attribute
		// requests.
		updatingProfileAttributeReq(accountReq);
		List<AttributeRequest> attrRequestsn = accountReq.getAttributeRequests();

		boolean nativeIdFound = false;
		// The native identity is preferred; only when it is null or empty does an attribute value
		// supply the name.
		entityName = accountReq.getNativeIdentity();



		if (Util.isNotNullOrEmpty(entityName)) {
			nativeIdFound = true;
		}
		for (AttributeRequest attrRequest : attrRequestsn) {
			// A null operation is written back as Add, so the request counts as a link request
			// below.
			if (attrRequest.getOperation() == null)
				attrRequest.setOperation(Operation.Add);

			if (!isPerson) {
				// For accounts only Add on "Groups", ignoring case, is collected; Remove and Set
				// on Groups are left out here.
				if (attrRequest.getName().equalsIgnoreCase("Groups")
						&& attrRequest.getOperation().equals(Operation.Add)) {
					_attrReqForLinks.add(attrRequest);
				} else {
					// When no native identity was given, rss_user_name supplies the account name;
					// if several requests match, the last one wins, and its value must be a
					// String.
					if (!nativeIdFound
							&& attrRequest.getName().equalsIgnoreCase(
									"rss_user_name"))
						entityName = (String) attrRequest.getValue();
				}
			} else {
				// For persons the same rule applies to "Profiles", which by now carry one profile
				// each.
				if (attrRequest.getName().equalsIgnoreCase("Profiles")
						&& attrRequest.getOperation().equals(Operation.Add)) {
					_attrReqForLinks.add(attrRequest);
				} else {
					// Either spelling of the person identity attribute is accepted.
					if (!nativeIdFound
							&& (attrRequest.getName().equalsIgnoreCase(
									"User ID") || attrRequest.getName()
									.equalsIgnoreCase("user_id")))
						entityName = (String) attrRequest.getValue();
				}
			}

		}

		// A new list on each call, empty when nothing matches and never null.
		return _attrReqForLinks;
	}

	/**
	 * Fills actionFields with the decrypted value of a "password" attribute request, its name
	 * matched ignoring case, plus a "__99__TRANS_PRIORITY" property. Requests with an empty name
	 * or value are skipped, and the value must be a String.
	 */
	private void passwordOnRestoreAccount(IEntityData actionFields,
			AccountRequest accountReq) throws Exception {

		List attrRequests = accountReq.getAttributeRequests();
		ESSProperties ess = new ESSProperties();

		if (attrRequests != null && !attrRequests.isEmpty()) {

			for (AttributeRequest attrRequest : (List<AttributeRequest>) attrRequests) {

				String name = attrRequest.getName();
				String value = (String) attrRequest.getValue();

				if (Util.isNotNullOrEmpty(name) && Util.isNotNullOrEmpty(value)) {
					if (name.equalsIgnoreCase("password")) {
						ess.setName(name);
						// The plan carries the password encrypted; decrypt through the current
						// context turns it back into plain text before it goes into the action
						// fields.
						ess.setValue(BranoBexFactory.getCurrentContext().decrypt(value));

						actionFields.addAttribute(ess);
						// The priority property is added only alongside a password, so an enable
						// without a password request sends an empty data object here.
						actionFields.addAttribute(new ESSProperties(
								"__99__TRANS_PRIORITY", "1", ""));
					}
				}
			}
		}

	}

	/**
	 * Enables the entity
	 * 
	 * @param app
	 * @param accountReq
	 * @param isPerson
	 * @throws Exception
	 **/
	public void enableEntity(Application app, AccountRequest accountReq,
			boolean isPerson) throws Exception {

		try {

			// Fills essAccount; the return value is not kept because the field is used instead.
			getEntity(app, isPerson,accountReq.getNativeIdentity());

			_result = new ProvisioningResult();

			// Action fields come from the optional rule, called with op "Enable"; without a rule
			// they are an empty ESSEntityData.
			IEntityData actionFields = getActionFields(app, accountReq,
					null, "Enable");

			IEntityData passOnRetoreActionFld = new ESSEntityData();

			// With passwordOnRestore set to "true" (any case), the restore sends only the password
			// fields built below, not the rule fields. Otherwise the rule fields go as they are,
			// and the EXTERNAL_ID added to actionFields reaches the restore only in that case,
			// because both names then refer to one object.
			if (app.getAttributeValue("passwordOnRestore") != null
					&& (app.getAttributeValue("passwordOnRestore").toString()
							.equalsIgnoreCase("true"))) {

				passwordOnRestoreAccount(passOnRetoreActionFld, accountReq);
			} else {
				passOnRetoreActionFld = actionFields;
			}

			// Persons are restored through the person EJB; accounts are restored through the
			// account EJB after the ghost check.
			if (isPerson) {

				personEntity = (new BMCESSEJBContextFactory()).getPersonEntity(
						_bmc.getContext(), _application.getName());

				/**
				 * external_id is added to the action fields when
				 * is_OS_106_Or_Above is set.
				 */

				if (is_OS_106_Or_Above) {
					// EXTERNAL_ID carries the serial number fetched in handleAccountRequest.
					actionFields.addAttribute(new ESSProperties("EXTERNAL_ID",
							externalId, ""));
				}

				// The restore returns an action id that decides the status and whether attribute
				// updates follow.
				actionId = personEntity.restore(_bmc.getCredentials(),
						essAccount.getPK(), passOnRetoreActionFld);
			} else {
				checkForGhostAccount(essAccount);

				accountEntity = (new BMCESSEJBContextFactory())
						.getAccountEntity(_bmc.getContext(),
								_application.getName());

				actionId = accountEntity.restore(_bmc.getCredentials(),
						essAccount.getPK(), passOnRetoreActionFld);
			}

			// Any warning returned with the id is added to _result.
			processActionId(actionId, "Account ["
					+ accountReq.getNativeIdentity() + "] restored. isPerson ==" +isPerson);

			if (log.isDebugEnabled()) {
				log.debug("ENABLED " + "Account ["
						+ accountReq.getNativeIdentity() + "]. isPerson ==" +isPerson);
			}

			// For a person at or above the version threshold, BMCESSTransactionID records the
			// outcome from the plan, the serial number, the person's user_id and the action id;
			// every other case uses setStatus.
			if (is_OS_106_Or_Above && isPerson) {

				BMCESSTransactionID _setTransactionID = new BMCESSTransactionID(
						_application.getBooleanAttributeValue("syncPersonAndAccountsPassword"),
						this,
						_application);
				_setTransactionID.setTransactionID(_pp, 
						externalId, 
						essAccount.getAttributeValue("user_id"), 
						actionId, 
						true, 
						AccountRequest.Operation.Enable);
				
			} else {
				setStatus(actionId, isPerson, accountReq);
			}

			/*********** Updating Fields ****/

			if (actionId.getActionID() == -1
					|| actionId.getActionID() > 0) {

				// Reached only when the restore's id is -1 or positive. updateFields then applies
				// the request's attribute changes on top of the same actionFields, so any rule
				// fields are sent again with the update.
				if (accountReq.getAttributeRequests() != null) {

					updateFields(actionFields, accountReq, app, isPerson);
				}
			}
		} catch (Exception e) {

			// A failure is recorded on the request as failed, with the message when there is one,
			// and is not rethrown, so the plan goes on with the next request.
			if (log.isErrorEnabled()) {
				log.error("Unable to Enable entity : "
						+ accountReq.getNativeIdentity() + e.getMessage());
			}
			_result.setStatus(ProvisioningResult.STATUS_FAILED);
			if (!Util.isNullOrEmpty(e.getMessage())) {
				_result.addError(e.getMessage());
			}
			accountReq.setResult(_result);
		}
	}


	/**
	 * Builds one update into attrData from all attribute requests of accReq and sends it through
	 * sendUpdate. Returns the update's action id, or null when no update is sent or the update
	 * fails.
	 */
	private IActionID updateFields(IEntityData attrData, AccountRequest accReq,
			Application app, boolean isPerson) throws Exception {

		IActionID id = null;

		List arList = accReq.getAttributeRequests();

		if (arList != null) {

			ListIterator it = arList.listIterator();

			// The delimiter that separates columns in a multi-column value; "#" when unset or
			// blank.
			String delimitor = app
					.getStringAttributeValue("multiColumnDelimiter");

			if (delimitor == null || "".equals(delimitor.trim())) {
				delimitor = "#";
			}

			BMCESSUtil bmcUtil = new BMCESSUtil(_application);

			while (it.hasNext()) {
				ProvisioningPlan.AttributeRequest ar = (ProvisioningPlan.AttributeRequest) it
						.next();

				// skip User ID when more than one person update is pending
				if (ar.getName().equals("User ID") && updatePersons.size() > 1) {
					// "User ID" (exact case) is left out of updates when two or more person
					// requests are pending in this plan.
					continue;
				}

				// Each value of the request is handled on its own, so a list value produces one
				// add, remove or set per element; the elements are expected to be Strings.
				List newValue = Util.asList(ar.getValue());

				if (ar.getOperation() == null) {
					// A null operation is written back as Add.
					ar.setOperation(Operation.Add);
				}

				if (log.isDebugEnabled()) {
					log.debug("Updating : " + ar.getName() + " with value : "
							+ newValue.toString() + " with operation : "
							+ ar.getOperation().toString());
				}

				for (String val : (List<String>) newValue) {

					// Operations are matched by their string form; anything other than Add, Remove
					// or Set is ignored for updates.
					if (ar.getOperation().toString().equals(
							Operation.Add.toString())) {

						prepareAddData(attrData, app, delimitor, ar.getName(),
								bmcUtil, val);
					} else if (ar.getOperation().toString().equals(
							Operation.Remove.toString())) {

						// Remove needs the native attribute id, which is resolved here from the
						// display name.
						prepareRemoveData(attrData, delimitor, bmcUtil
								.getNativeIdFromDisplayName(app, ar.getName()),
								val);
					} else if (ar.getOperation().toString().equals(
							Operation.Set.toString())) {

						// Set builds rows from the incoming value alone and drops the existing
						// ones.
						prepareSetData(attrData, delimitor, app, ar.getName(),
								val, bmcUtil);
					}
				}

			}

			if (attrData.getAttributes() != null) {

			 // All staged data goes in a single update call.
			 id = sendUpdate(attrData, isPerson, accReq);
			}

		}
		return id;
	}

	/**
	 * Sends one update and records its outcome on every attribute request of accReq instead of
	 * throwing; the returned id is null when the update failed.
	 */
	private IActionID sendUpdate(IEntityData data, boolean isPerson,
			AccountRequest accReq) throws Exception {

		IActionID actionId = null;

		if (data != null) {
			try {

				
			// Uses the PK of the essAccount field, so getEntity must have run for this request.
			actionId = updateEntity(bmcProvisioningContext, data, essAccount,
						isPerson);

				processActionId(actionId, "Updated attributes []");

				if (isPerson) {
					// Person updates are reported as committed and account updates as queued, on
					// every attribute request, including ones that changed nothing.
					setStatusAtAttrReq(accReq, "committed", actionId, null);
				} else {
					setStatusAtAttrReq(accReq, "queued", actionId, null);
				}
			} catch (Exception e) {
				if (log.isErrorEnabled()) {
					log.error("Exception in provision: " + e);
				}

				// A connection problem marks all attribute requests for retry; any other failure
				// marks them failed with the message.
				if (shouldRetry(e)) {
					setRetryAtAttrReq(accReq, e);
				} else {
					setStatusAtAttrReq(accReq, "failed", actionId, e);
				}
			}
		}
		return actionId;
	}


	

	private void setRetryAtAttrReq(AccountRequest accReq, Exception e)
			throws Exception {

		// One result object is shared by all attribute requests, with status STATUS_RETRY and an
		// interval of 10 * 60 = 600.
		ProvisioningResult result = new ProvisioningResult();

		result.setStatus(ProvisioningResult.STATUS_RETRY);

		result.setRetryInterval(10 * 60);

		if (Util.isNotNullOrEmpty(e.getMessage())) {
			result.addError(e.getMessage());
		}
		for (AttributeRequest ar : accReq.getAttributeRequests()) {
			ar.setResult(result);
		}
		
		if (log.isDebugEnabled()) {
			log.debug("Setting status as retry with interval of 10 min.");
		}
	}

	private void setStatusAtAttrReq(AccountRequest accReq, String status,
			IActionID actionID, Exception e) {

		// A new result shared by all attribute requests. The request id is set only for a valid
		// action id, and the error text only when the status is "failed" and the message is
		// non-empty.
		ProvisioningResult result = new ProvisioningResult();

		if (actionID != null && actionID.isValidID()) {
			result.setRequestID(String.valueOf(actionID.getActionID()));
		}

		result.setStatus(status);
		if (e != null && Util.isNotNullOrEmpty(e.getMessage())
				&& status.equalsIgnoreCase("failed")) {
			result.addError(e.getMessage());

		}
		for (AttributeRequest ar : accReq.getAttributeRequests()) {
			ar.setResult(result);

		}
	}

	/**
	 * 
	 * @param attrUpdateData
	 * @param accReqApp
	 * @param delimitor
	 * @param attrName
	 * @param bmcUtil
	 * @param newValueToAdd
	 * @throws Exception
	 */
	private void prepareAddData(IEntityData attrUpdateData, Application accReqApp, 
			String delimitor, 
			String attrName, 
			BMCESSUtil bmcUtil, 
			String newValueToAdd)
	throws Exception {

		// Appends one row to the attribute's current rows and stages the whole list in
		// attrUpdateData.
		if (log.isDebugEnabled()) {
			log.debug("Add values to : " +attrName+ " with value : " + newValueToAdd.toString());
		}
		// The current rows come from what is already staged in attrUpdateData, or else from
		// essAccount, so several adds to one attribute within one update build on each other.
		List<List<String>> existingValue = getExistingValue(attrUpdateData,bmcUtil.getNativeIdFromDisplayName(accReqApp, attrName));
		List<String> oneRow = prepareAddAttributeValues(getExistingValue(attrUpdateData,bmcUtil.getNativeIdFromDisplayName(accReqApp, attrName)), 
				delimitor, 
				accReqApp,
				attrName,
				newValueToAdd);
		// For example, current rows [[x]] plus the incoming value "y" give [[x],[y]].
		existingValue.add(oneRow);
		// The column count is taken from the first row, so an added row should have as many
		// columns as the existing ones.
		attrUpdateData.addAttribute(ListAttributeData.toEssProperty( existingValue, bmcUtil.getNativeIdFromDisplayName(accReqApp, attrName), existingValue.get(0).size()));	
	}


	/**
	 * Removes the value from the incoming string
	 * 
	 * @param attrUpdateData
	 * @param delimitor
	 * @param attrNativeId
	 * @param val
	 * @throws Exception
	 */
	private void prepareRemoveData(IEntityData attrUpdateData, String delimitor, String attrNativeId, String val)
	throws Exception {

		if (log.isDebugEnabled())
			log.debug("Remove values to : " +attrNativeId+ " with value : " + val.toString());

		// Removes the first current row whose columns, joined with the delimiter, equal val, then
		// stages the rest; an empty result is staged with a column count of 0.
		List<List<String>> existingValue = prepareRemoveAttributeValues(getExistingValue(attrUpdateData,attrNativeId), 
				delimitor, 
				val);
		attrUpdateData.addAttribute(ListAttributeData.toEssProperty(existingValue,
				attrNativeId, (( existingValue.size() > 0 )? existingValue.get(0).size():0) ));
	}

	/**
	 * Sets the value from the incoming string
	 * 
	 * @param attrUpdateData
	 * @param delimitor
	 * @param accReqApp
	 * @param attrName
	 * @param val
	 * @param bmcUtil 
	 */
	private void prepareSetData(IEntityData attrUpdateData, 
			String delimitor,
			Application accReqApp, 
			String attrName, 
			String val, 
			BMCESSUtil bmcUtil) {

		if (log.isDebugEnabled())
			log.debug("Set values to : " +attrName+ " with value : " + val.toString());

		// The attribute is replaced by rows made from val alone, ignoring what ESS holds.
		List<List<String>> newValue = prepareSetAttributeValues(accReqApp, 
				delimitor, 
				attrName, 
				val);
		attrUpdateData.addAttribute(ListAttributeData.toEssProperty( newValue, bmcUtil.getNativeIdFromDisplayName(accReqApp, attrName),
				newValue.get(0).size()));
	}	

	/**
	 * 
	 * @param data
	 * @param nativeId
	 * @return Existing value from ESS DB
	 * @throws if there is any Remote / API exception 
	 */
	private List<List<String>> getExistingValue(IEntityData data, String nativeId) throws Exception {
		// A value already staged in data takes precedence over the one held by essAccount; both
		// are expected to be Strings.
		ESSProperties prop = (ESSProperties) data.getAttribute(nativeId);

		String attrVal = null;
		if (prop != null) {
			attrVal = (String) prop.getValue();
		}

		if (attrVal == null)
			attrVal = essAccount.getAttributeValue(nativeId);
		List<List<String>> newValue = new ArrayList<List<String>>();
		if (attrVal != null) {
			// Copied so that appending rows doesn't change the list returned by toListData; an
			// attribute with no value in either place gives an empty list.
			newValue = new ArrayList<List<String>>(ListAttributeData.toListData(attrVal));
		}
		if (log.isDebugEnabled()) {
			log.debug("Existing value of : " +nativeId+ " is : " + newValue.toString());
		}
		return newValue;
	}



	/**
	 * 
	 * @param <code>Application</code> app
	 * @param <code>AccountRequest</code> accountReq
	 * @throws branobex.tools.GeneralException
	 * @throws java.rmi.RemoteException
	 * This Method tries to disbale the Account / Person as requested in AccountReq
	 */
	public void disbleEntity(Application app, AccountRequest accountReq, boolean isPerson) throws Exception
	{

		try {
			// Mirrors enableEntity, with revoke in place of restore: it fetches the entity into
			// essAccount, takes the "Disable" action fields, and applies attribute updates after a
			// -1 or positive action id.
			getEntity(app, isPerson, accountReq.getNativeIdentity());
			_result = new ProvisioningResult(); 

			// Uses the ESS context held by the provisioning context, which is the handler's _bmc
			// passed in when that context was built.
			BMCESSContext bmc = bmcProvisioningContext.getBMCContext(); 
			IEntityData actionFields = getActionFields(app, accountReq, null, "Disable" );


			if (isPerson) {

				personEntity = new BMCESSEJBContextFactory().getPersonEntity(bmc.getContext(), _application.getName());
				// For persons at or above the version threshold, the serial number goes into the
				// revoke fields.
				if (is_OS_106_Or_Above) {
					actionFields.addAttribute(new ESSProperties("EXTERNAL_ID", externalId, ""));
				}
				actionId = personEntity.revoke(bmc.getCredentials(),
						essAccount.getPK(),
						actionFields);
			}
			else {

				// Accounts are revoked without the ghost-account check that enable and unlock use.
				accountEntity = new BMCESSEJBContextFactory().getAccountEntity(bmc.getContext(), _application.getName());
				actionId = accountEntity.revoke(bmc.getCredentials(), essAccount.getPK(), actionFields);
			}
			processActionId(actionId, "Account ["+accountReq.getNativeIdentity()+"]" + "revoked. isPerson =="+ isPerson);

			if (log.isDebugEnabled())
				log.debug("DISABLED Account ["+accountReq.getNativeIdentity()+"]" + " . isPerson =="+ isPerson);

			// Same status split as in enableEntity.
			if (is_OS_106_Or_Above && isPerson) {
				BMCESSTransactionID _setTransactionID = new BMCESSTransactionID(_application.getBooleanAttributeValue("syncPersonAndAccountsPassword"), this, _application);
				_setTransactionID.setTransactionID(_pp, externalId, essAccount.getAttributeValue("user_id"), actionId, true, AccountRequest.Operation.Disable);
			}
			else {
				setStatus(actionId, isPerson, accountReq);
			}

			if (actionId.getActionID() == -1L || actionId.getActionID() > 0L) {
				if (accountReq.getAttributeRequests() != null) {
					// Attribute changes follow the revoke, so they build on the revoke's action
					// fields.
					updateFields(actionFields, accountReq, app, isPerson);
				}
			}
		}
		catch(Exception e){
			if(log.isErrorEnabled())
				log.error("Unable to Disable entity : " + accountReq.getNativeIdentity() + e.getMessage());

			// A failure is recorded on the request and not rethrown, so the plan continues.
			_result.setStatus("failed");

			if(! Util.isNullOrEmpty(e.getMessage())) {
				_result.addError(e.getMessage());
			}
			accountReq.setResult(_result);
		}

	}

	/**
	 * 
	 * @param <code>Application</code> app
	 * @param <code>AccountRequest</code> accountReq
	 * @throws branobex.tools.GeneralException
	 * @throws java.rmi.RemoteException
	 * This Method tries to delete the Account / Person as requested in AccountReq
	 */
	public void deleteEntity(Application app, AccountRequest accountReq, boolean isPerson) throws Exception {
		try {

			// Fetches the entity into essAccount before any change is made.
			getEntity(app, isPerson, accountReq.getNativeIdentity());
			_result = new ProvisioningResult();
			BMCESSContext bmc = bmcProvisioningContext.getBMCContext();
			IEntityData actionFields = getActionFields(app, accountReq, null, "Delete" );
			IActionID _actionId = null;


			if (accountReq.getAttributeRequests() != null) {
				// Unlike enable and disable, attribute updates are sent before the delete, while
				// the entity still exists.
				updateFields(actionFields, accountReq, app, isPerson);
			}

			if (isPerson){
				// A person is disconnected from every profile before deletion; the id returned
				// here is not used for the status.
				_actionId = removePersonFromProfiles(bmcProvisioningContext, essAccount);

				if (is_OS_106_Or_Above) {
					// Adds the serial number for persons at or above the version threshold.
					actionFields.addAttribute(new ESSProperties("EXTERNAL_ID", externalId, ""));
				}
				personEntity = new BMCESSEJBContextFactory().getPersonEntity(bmc.getContext(), _application.getName());
				actionId = personEntity.delete (bmc.getCredentials(),
						essAccount.getPK(),
						actionFields);
			}
			else {
				accountEntity = new BMCESSEJBContextFactory().getAccountEntity(bmc.getContext(), _application.getName());
				actionId = accountEntity.delete(bmc.getCredentials(), essAccount.getPK(), actionFields);
			}
			// The delete's action id decides the status below.
			processActionId(actionId, "Account ["+accountReq.getNativeIdentity()+"]" + " delete. isPerson =="+ isPerson);
			if (log.isDebugEnabled())
				log.debug("DELETED Account ["+accountReq.getNativeIdentity()+"]." + " isPerson ==" + isPerson);



			if (is_OS_106_Or_Above && isPerson) {
				BMCESSTransactionID _setTransactionID = new BMCESSTransactionID(_application.getBooleanAttributeValue("syncPersonAndAccountsPassword"), this, _application);
				_setTransactionID.setTransactionID(_pp, externalId, essAccount.getAttributeValue("user_id"), actionId, true, AccountRequest.Operation.Delete);
			}
			else {
				setStatus(actionId, isPerson, accountReq);
			}
		}
		catch(Exception e){
			if(log.isErrorEnabled())
				log.error("Unable to Delete entity : " + accountReq.getNativeIdentity() + e.getMessage());

			// A failure is recorded as failed and not rethrown.
			_result.setStatus("failed");

			if(! Util.isNullOrEmpty(e.getMessage())) {
				_result.addError(e.getMessage());
			}
			accountReq.setResult(_result);
		}
	}

	/**
	 * 
	 * @param <code>Application</code> app
	 * @param <code>AccountRequest</code> accountReq
	 * @throws branobex.tools.GeneralException
	 * @throws java.rmi.RemoteException
	 * This Method tries to unlock the Account / Person as requested in AccountReq
	 */
	public void unlockEntity(Application app, AccountRequest accountReq, boolean isPerson) throws Exception {
		try {

			// Fetches the entity into essAccount.
			getEntity(app, isPerson, accountReq.getNativeIdentity());
			_result = new ProvisioningResult();
			BMCESSContext bmc = bmcProvisioningContext.getBMCContext();
			IEntityData actionFields = getActionFields(app, accountReq, null, "Unlock" );
			if (isPerson) {
				// A person is unlocked through an update that sets "__99__PASSPORT_LOGIN_ERRORS"
				// to 0, not through an unlock call.
				actionFields.addAttribute(new ESSProperties("__99__PASSPORT_LOGIN_ERRORS", 0, ""));

				personEntity = new BMCESSEJBContextFactory().getPersonEntity(bmc.getContext(), _application.getName());

				if (is_OS_106_Or_Above) {
					actionFields.addAttribute(new ESSProperties("EXTERNAL_ID", externalId, ""));
				}
				actionId = personEntity.update(bmc.getCredentials(), essAccount.getPK(), actionFields);

			}
			else {
				// Accounts use the account EJB's unlock, after the ghost check.
				checkForGhostAccount(essAccount);

				accountEntity = new BMCESSEJBContextFactory().getAccountEntity(bmc.getContext(), _application.getName());
				actionId = accountEntity.unlock(bmc.getCredentials(), essAccount.getPK(), actionFields);
			}
			processActionId(actionId, "Account ["+accountReq.getNativeIdentity()+"]" + " unlock. isPerson =="+ isPerson);
			if (log.isDebugEnabled())
				log.debug("UNLOCKED ["+accountReq.getNativeIdentity()+"]" + " restored. isPerson ==" + isPerson);

			// Same status split as in enableEntity.
			if (is_OS_106_Or_Above && isPerson) {
				BMCESSTransactionID _setTransactionID = new BMCESSTransactionID(_application.getBooleanAttributeValue("syncPersonAndAccountsPassword"), this, _application);
				_setTransactionID.setTransactionID(_pp, externalId, essAccount.getAttributeValue("user_id"), actionId, true, AccountRequest.Operation.Unlock);
			}
			else {
				setStatus(actionId, isPerson, accountReq);
			}

			if (accountReq.getAttributeRequests() != null) {
				// Attribute updates run whatever the unlock's id was, and actionId is replaced by
				// the update's id, or by null when nothing was sent.
				actionId = updateFields(actionFields, accountReq, app, isPerson);
			}

		} catch(Exception e){
			if(log.isErrorEnabled())
				log.error("Unable to Unlock entity : " + accountReq.getNativeIdentity() + e.getMessage());

			_result.setStatus("failed");

			if(! Util.isNullOrEmpty(e.getMessage())) {
				_result.addError(e.getMessage());
			}
			accountReq.setResult(_result);
		}
	}

	void setStatus(IActionID _actionId, boolean _isPerson, AccountRequest _accountReq) {
		// Reads the actionId field rather than the _actionId parameter; every caller passes that
		// field, so both hold the same id. A person with a negative id, e.g. -1, is marked
		// committed on the request.
		if (_isPerson && actionId.getActionID() < 0) {
			_result.setStatus(ProvisioningResult.STATUS_COMMITTED);
			_accountReq.setResult(_result);

		} else if (_isPerson && actionId.getActionID() > 0) {
			// A person with a positive id is queued, and the result carrying the id goes on the
			// plan rather than on the account request, e.g. id 42 puts request id "42" on _pp.
			_result.setStatus(ProvisioningResult.STATUS_QUEUED);
			_result.setRequestID(String.valueOf(actionId.getActionID()));
			_pp.setResult(_result);
		} else {
			// Accounts, and persons with id 0, are queued on the request only for a valid id;
			// otherwise no result is attached.
			if (actionId != null && actionId.isValidID()) {
				_result.setStatus(ProvisioningResult.STATUS_QUEUED);
				_result.setRequestID(String.valueOf(actionId.getActionID()));
				_accountReq.setResult(_result);
			}
		}
	}


	/**
	 * Decides whether a failure looks like a lost connection. It returns true when the direct
	 * cause is a ConnectException, TimeoutException or CommunicationException, or when the message
	 * contains the known connection text.
	 */
	protected boolean shouldRetry(Exception e) {
		boolean ret = false;
		ArrayList<String> _errorList = new ArrayList<String>();
		_errorList.add("Connection to ESS Application Server could not be established");

		Throwable th = e.getCause();
		// Only the immediate cause is tested; a null cause fails every instanceof test.
		if (th != null && th instanceof ConnectException || th instanceof TimeoutException || th instanceof CommunicationException) {
			ret = true;
		}
		else {
			// When the cause doesn't match, the message is searched for each listed phrase; a null
			// or empty message means no retry.
			String strActualError = e.getMessage();

			//If the Error Message is Null or Empty Return False
			if (Util.isNullOrEmpty(strActualError))
				return false;

			// The list holds one phrase; adding to _errorList widens what counts as retryable.
			for (String err : _errorList) {
				if (strActualError.contains(err)) {
					ret = true;
					break;
				}
			}
		}

		return ret;
	}

	/**
	 * creates a account or person on target for given provisioning plan,
	 * @param ctx
	 * @param req
	 * @param isPerson
	 * @throws Exception
	 */
	private void create(BMCProvisioningContext ctx,
	                    AccountRequest req,
	                    boolean isPerson)
					    throws Exception
	{
		_result = new ProvisioningResult();

		// The handler's application is replaced by the request's application, which later ESS
		// lookups in this handler also use.
		_application = ctx.getApplication();
		BMCESSContext bmc = ctx.getBMCContext();
		List<AttributeRequest> attrRequests = req.getAttributeRequests();
		// A create with no attribute requests fails with a plain Exception.
		if(Util.size(attrRequests) == 0)
			throw new Exception("AccountRequest for [" + req.getNativeIdentity() + "] for [" + req.getApplication() +
					            "] did not have any attribute requests.");

		IEntityData data = new ESSEntityData();
		for (AttributeRequest attrRequest : attrRequests) {
			String name =  attrRequest.getName();

			// Display names are mapped to native ESS attribute names; attributes without a
			// mapping, or with a null value, are left out.
			String nativeId = (new BMCESSUtil(_application)).getNativeIdFromDisplayName(_application, name);
			Object value = attrRequest.getValue();

			if(nativeId != null && value != null)
			{
			    String delimitor = _application.getStringAttributeValue("multiColumnDelimiter");
			    boolean isMulti = false;
			    // Whether an attribute is multi-valued comes from the "account" schema definition
			    // of its display name; without a definition the value is treated as single.
			    if(_application.getSchema("account").getAttributeDefinition(name) != null) {
			    	isMulti  = _application.getSchema("account").getAttributeDefinition(name).isMulti();
			    }
			    if (Util.isNullOrEmpty(delimitor) || "".equals(delimitor.trim()))
			    	delimitor = "#";
			    // A multi-valued attribute is split when its value is a List or contains the
			    // delimiter after its first character, e.g. "a#b" splits but "#a" does not.
			    if ((value instanceof List
			    		|| (value.toString().indexOf(delimitor) > 0)) && isMulti)
			    {
			    	List<List<String>> newValue = new BMCESSUtil(_application).createTwoDimensionalMultiColoumData(value, delimitor);

			        // The column count comes from the first row of the two-dimensional data.
			        int colCount = newValue.get(0).size();
			        data.addAttribute(ListAttributeData.toEssProperty(newValue, nativeId, colCount));
			    }
			    else
			    {
			    	// Only an attribute named exactly "password" is decrypted, and its value must
			    	// be a String.
			    	if("password".compareTo(name) == 0)
			    	{
			    	    value = BranoBexFactory.getCurrentContext().decrypt((String)value);
			    	}
			    	data.addAttribute(new ESSProperties(nativeId, value, ""));
			    }
			}
		}

		IActionID _createActionId = null;
		if(log.isDebugEnabled())
			log.debug("Using the following CREATE data for [" + req.getNativeIdentity() + "]");

		if (isPerson) {
			//adding essential attributes
			if (data.getAttribute("user_id") == null ||
				"".equals(data.getAttributeValue("user_id"))){
				// A missing or empty user_id is filled from the native identity only when the
				// account schema's identity attribute is "User ID"; otherwise the create fails.
				if (!Util.isNullOrEmpty(req.getNativeIdentity())
					&& _application.getAccountSchema().getIdentityAttribute().equals("User ID")) {
					data.addAttribute(new ESSProperties("user_id", req.getNativeIdentity(), "User Id"));
				} else {
						throw new ConnectorException("user_id which is a mandatory field is not provided");
				}
			}
			// The person create returns a PK whose action id becomes the create's id; a null PK
			// fails the request.
			IEntityPK  pk = (new BMCESSEJBContextFactory().getPersonEntity(bmc.getContext(), _application.getName())).create(
			                    bmc.getCredentials(), data);
			if(null == pk)
				throw new GeneralException("Person PK returned from create call was null.");
			_createActionId = pk.getActionID();

		}
		else {
			//adding essential attributes
			addWhatWeKnowFromApp(_application, data);

			// Accounts need rss_user_name; the native identity fills it only when the identity
			// attribute is "Account ID".
			if (data.getAttribute("rss_user_name")== null ||
			 	"".equals(data.getAttributeValue("rss_user_name"))){
				if(!Util.isNullOrEmpty(req.getNativeIdentity())
					&& _application.getAccountSchema().getIdentityAttribute().equals("Account ID")){
					data.addAttribute(new ESSProperties("rss_user_name", req.getNativeIdentity(), "Account ID"));
				} else {
						throw new ConnectorException("rss_user_name which is a mandatory field is not provided");
				}
			}

			// The person is resolved from a user_id attribute request first, then from the single
			// link of the plan's identity, then from a Create in the plan for the ESS application.
			String personId = resolvePersonID(_application, req);
			IEntityData person = null;
			IEntityPK pk = null;
			ProvisioningResult result = null;

			if(personId != null) {
				try {
					// The person is fetched first; if the account data lacks user_id, the person
					// id is added to it.
					person = _entityObjectProvider.getPerson(bmc, personId, null, _isDisableAttributeFilter);
					if(log.isDebugEnabled()) {
						log.debug("Person " + personId + " is fetched from ess.");
					}
					//person is pre-requisite for account creation
					if (data.getAttributeValue("user_id") == null) {
							data.addAttribute(new ESSProperties("user_id",
								                        personId,
								                        ""));
					}
					// The account is created first, then connected to the person in a separate
					// call.
					pk = ((new BMCESSEJBContextFactory()).getAccountEntity(bmc.getContext(), _application.getName())).create(
							bmc.getCredentials(), data);
					if(log.isDebugEnabled()) {
						log.debug("Account " + pk.getPKasString() + " is created.");
					}

			        //associate account to a person

			        List<AccountPK> accounts = new ArrayList<AccountPK>();
		            accounts.add((AccountPK)pk);
		            List<IActionID> actionIDList = connectAccountsToPerson(bmc, person, accounts);
		            // Only the first action id of the connection is checked for warnings and kept
		            // in actionId.
		            if(!Util.isEmpty(actionIDList)){
		            	actionId = actionIDList.get(0);
		            	processActionId(actionId, "Connecting account(s) to person");
		            }
				}catch(Exception e) {
					// A failure in the fetch, create or connect marks the request failed. If the
					// account was already created, the method returns with that failed result;
					// otherwise the null-PK check below throws.
					if(log.isErrorEnabled())
						log.error("Unable to create or connect account for person [" + personId + "]", e);
					result = new ProvisioningResult();
					result.setStatus(ProvisioningResult.STATUS_FAILED);
					req.setResult(result);
					if (pk != null)
						return;
				}
			} else if (_disablePersonConnection()){
				// Without a person, the account is created unconnected only when
				// disablePersonConnection is set; a failure here marks the request failed, and the
				// null-PK check then throws.
				try {
					//account is created without any associated person
					pk = ((new BMCESSEJBContextFactory()).getAccountEntity(bmc.getContext(), _application.getName())).create(
							bmc.getCredentials(), data);
				}catch(Exception e) {
					result = new ProvisioningResult();
					result.setStatus(ProvisioningResult.STATUS_FAILED);
					req.setResult(result);
				}
			} else {
				// With no person and no permission to skip the link, the request is marked failed
				// and the null-PK check throws a GeneralException.
				if(log.isErrorEnabled()) {
					log.error("Person Id is not provided Or disablePersonConnection flag is not set");
				}
				result = new ProvisioningResult();
				result.setStatus(ProvisioningResult.STATUS_FAILED);
				req.setResult(result);
			}

			if(null == pk)
				throw new GeneralException("Account PK returned from create call was null.");
			// The account's action id is kept both locally and in actionId.
			_createActionId = pk.getActionID();

			actionId = pk.getActionID();
			processActionId(actionId, "Creating Account");
		}

		// Setting results to the provisioning result
		if(isPerson) {
			// A created person is always reported as committed.
			_result.setStatus(ProvisioningResult.STATUS_COMMITTED);
			req.setResult(_result);
		}
		else if(_createActionId.getActionID()>0){
			// An account is reported as queued, with its id, only when the id is positive;
			// otherwise no result is attached here.
			_result.setStatus(ProvisioningResult.STATUS_QUEUED);
			_result.setRequestID(String.valueOf(_createActionId.getActionID()));
			req.setResult(_result);
		}
	}

	/**
	 * This method assoicates multiple account PK with a person PK
	 * @param bmc
	 * @param person
	 * @param accounts
	 * @return
	 * @throws ConnectorException
	 */
	List<IActionID> connectAccountsToPerson(BMCESSContext bmc,
	                                        IEntityData person,
	                                        List<AccountPK> accounts)
	                                      throws ConnectorException
	{
		// Casts the person's PK to PersonPK and asks the person EJB to connect all accounts in one
		// call; any failure comes back as a ConnectorException, which create turns into a failed
		// result.
		IEntityPK personPK = person.getPK();
		List<IActionID> actionIDList = null;
		try
		{
		    actionIDList = (new BMCESSEJBContextFactory()).getPersonEntity((bmc.getContext()), _application.getName())
		                                   .connectAccounts(bmc.getCredentials(), (PersonPK)personPK, accounts);
		}
		catch (Exception e) {
			if(log.isErrorEnabled())
				log.error("Unable to connect accounts to the person : " + person.getPK(), e);
			throw new ConnectorException(e);
		}
		return actionIDList;
	}

	/**
	  * this method identifies person id from plan
	  * @param app
	  * @param accountRequest
	  * @return String
	  * @throws Exception
	  */
	 private String resolvePersonID(Application app,
	                                AccountRequest accountRequest)
	 							    throws Exception
	 {
		 // Returns null when all three sources fail; create then decides based on
		 // disablePersonConnection.
		 String personId = null;

		 //1.Check if any attribute request contains USER_ID
		 AttributeRequest userIdReq = getAttributeRequest(accountRequest,
		                                                  "user_id");

		 // A user_id request (any letter case in the name) whose value Util.otoa turns into a
		 // non-null string wins at once.
		 if( (userIdReq != null) &&
			 (personId = Util.otoa(userIdReq.getValue())) != null )
		 {
			 return personId;
		 }
		 else
		 {
			 //2.Check if the identity has a single link to the ESS application
			Identity id = _pp.getIdentity();
			// The identity is reloaded by name from the context, and its links to the ESS
			// application are then read.
			if(null != id)
			{
				id = BranoBexFactory.getCurrentContext().getObject(Identity.class,
						                                            id.getName());
			}
			if(null != id)
			{
				// Links are looked up against the proxy application when there is one, or else
				// against this application.
				Application proxy = app.getProxy();
				if(null == proxy)proxy = app;
				List<Link> links = id.getLinks(proxy, null);
				// Exactly one link is needed; with none or several, the plan is searched instead.
				if(Util.size(links) == 1)
				{
					Link personLink = links.get(0);
					if(null != personLink)
						personId = personLink.getNativeIdentity();
				}

			}
			if(null == personId) {
				//3.Check the plan for a create request on the ESS application
				Application essApp = getESSApp();
				// getESSApp throws when no unique ESS application can be found.
				personId = checkPlanForEntityCreate(essApp);
			}

		 }
		 return personId;
	 }

	 /**
	  * This method returns account id of matching application name
	  * @param application
	  * @return
	  * @throws Exception
	  */
	 private String checkPlanForEntityCreate(Application application)
			                                     throws Exception
	 {
		 // Returns the native identity of the first Create request for the given application that
		 // has one, or null when there is none or no application is given.
		 String name=null;
		 if(application == null)
			 return name;

		 // getAccountRequests returns null rather than an empty list when nothing matches; the
		 // size check runs before the loop.
		 List<AccountRequest> requests = getAccountRequests(application.getName());
		 if(Util.size(requests) > 0){
			 for(AccountRequest req : requests){
				 if(ProvisioningPlan.AccountRequest.Operation.Create.equals(req.getOperation())) {
					 name = req.getNativeIdentity();
					 if(name != null)
						 break;
				 }
			 }
		 }
		 return name;
	 }

	/**
	 * Add what we know from application attributes to entity data object
	 * @param app
	 * @param data
	 */
	private void addWhatWeKnowFromApp(Application app, IEntityData data) {
		// Fills rss_type and rss_name from the application's attributes only when the create data
		// doesn't already hold them, so values from attribute requests win.
		Attributes attrs = app.getAttributes();
		if(null != attrs)
		{
			for(String attr : Arrays.asList("rss_type", "rss_name"))
		    {
		    	if(data.getAttributeValue(attr)==null)
		    	{
		    		String attrValue =  attrs.getString(attr);
		    		if(null != attrValue)
		    			data.addAttribute(new ESSProperties(attr, attrValue, ""));
		    	}
		    }
		}
	}

	/**
	 * Flag to check for optional applications attribute is_doDefaultPasswordFields
	 */
	public boolean is_doDefaultPasswordFields() {
		// The logic is inverted: the method returns false when the application attribute is true
		// and true otherwise, and it recomputes the field on each call.
		_doDefaultPasswordFields = true;
		if(_application.getBooleanAttributeValue("is_doDefaultPasswordFields"))
		{
		  _doDefaultPasswordFields = false;
		}
		return _doDefaultPasswordFields;
	}

	/**
	 * Flag to disablePersonConnection optional applications attribute
	 */
	public boolean _disablePersonConnection() {
		// Read from the proxy application when there is one; once true, the field stays true for
		// this handler, since nothing clears it.
		Application essApp = _application.getProxy();
		if(essApp == null)
	    	essApp = _application;
		if(essApp.getBooleanAttributeValue("disablePersonConnection"))
		{
		  _doDisablePersonConnection = true;
		}
		return _doDisablePersonConnection;
	}

	/**
	 * this methods edit search and addition/edition of profiles and group from account request
	 * @param ctx
	 * @param acctReq
	 * @param account
	 * @param isPerson
	 * @throws Exception
	 */
	private void modifyEntity(BMCProvisioningContext ctx,
	                          AccountRequest acctReq,
	                          IEntityData account,
	                          boolean isPerson)
			                      throws Exception
	{
		 //Getting application and filtering out profile and group attributes
		String appName = acctReq.getApplicationName();
		// The request's application is looked up by name for getEntity.
		Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, appName);
		String op = null;
		//in case of multi-values, adding individual attributeRequests
		updatingProfileAttributeReq(acctReq);

		List<AttributeRequest> attrRequests = acctReq.getAttributeRequests();
		// The loop ends at a password request or at the first attribute that isn't a group or
		// profile link; Groups and Profiles requests before that point are handled one by one.
		for(ProvisioningPlan.AttributeRequest attrRequest : attrRequests)
		{

			String name = attrRequest.getName();
			// Attribute requests without a name are skipped.
			if(name == null)
				continue;

			if("password".compareTo(name) == 0)
		    {
                // The password handler works on the whole plan, and isChangePwd makes
                // handleProvisioningPlan skip all later requests.
                BMCESSPasswordHandler _bmcEssPasswordHandler =  new BMCESSPasswordHandler(ctx.getBMCContext(), _application, this, _isDisableAttributeFilter);
                isChangePwd = true;
                _bmcEssPasswordHandler.checkAndHandlePwdUpdate(_pp);
                break;
		    }
			else if((!isPerson) && "Groups".compareTo(name) == 0)
			{
				// The entity is fetched again for each Groups request.
				getEntity(app, isPerson, acctReq.getNativeIdentity());
				checkForGhostAccount(essAccount);
				handleGroupChanges(ctx, essAccount, attrRequest);
			}
			else if(isPerson && "Profiles".compareTo(name) == 0)
			{
				// Profiles requests on a person get no ghost check.
				getEntity(app, isPerson, acctReq.getNativeIdentity());
				handleProfileChanges(ctx, essAccount, attrRequest);
			}
			else
			{
				// Any other attribute hands the whole request to updateFields, which walks every
				// attribute request, so the loop stops after this one call.
				getEntity(app, isPerson, acctReq.getNativeIdentity());
				checkForGhostAccount(essAccount);
				IEntityData attrData = new ESSEntityData();
				// the remaining attributes of the request are updated in one call
				updateFields(attrData, acctReq, app, isPerson);
				break;
			}
		}
		return;
	}




   	/**
   	 * This method takes care for the multiple attribute request
   	 * in case of profiles
	 */
	private void updatingProfileAttributeReq(
			AccountRequest acctReq) throws Exception {
		// Replaces each "Profiles" request whose value is a List with one clone per element, e.g.
		// Add [P1, P2] becomes Add P1 and Add P2; other requests are left untouched.
		List<AttributeRequest> newProfAttrRequests = new  ArrayList<AttributeRequest>();
		List<AttributeRequest> orgProfAttrRequests = new  ArrayList<AttributeRequest>();

		List<AttributeRequest> attrRequests = acctReq.getAttributeRequests();
		// An account request with no attribute requests at all is an error.
		if(Util.size(attrRequests) == 0)
			throw new Exception("AccountRequest for [" + acctReq.getNativeIdentity() + "] for [" + acctReq.getApplication() +
					            "] did not have any attribute requests.");

		for (AttributeRequest attrRequest : attrRequests) {
			String name =  attrRequest.getName();
			if(("Profiles".compareTo(name) == 0) && (attrRequest.getValue() instanceof List)) {
				List profileLst = (List)attrRequest.getValue();
				// An empty profile list is kept as it is.
				if(Util.isEmpty(profileLst))
					continue;
				Iterator profIterator = profileLst.listIterator();
				while(profIterator.hasNext()) {
					AttributeRequest profAttrReq = attrRequest.clone();
					profAttrReq.setValue(profIterator.next());
					newProfAttrRequests.add(profAttrReq);
				}
				orgProfAttrRequests.add(attrRequest);
			}
		}
		// Removal and addition happen after the loop, so the attribute requests are not changed
		// through acctReq while they are being iterated.
		if(!Util.isEmpty(orgProfAttrRequests)) {
			ListIterator	orgProfileLst = orgProfAttrRequests.listIterator();
			while(orgProfileLst.hasNext()) {
				acctReq.remove((GenericRequest)orgProfileLst.next());
			}
		}
		// The clones are appended, so the split profile requests end up after the other attribute
		// requests.
		if(!Util.isEmpty(newProfAttrRequests))
			acctReq.addAll(newProfAttrRequests);
	}

	/**
	 * This method splits the incoming value into one row of values
	 * when the attribute is multi-valued and the value contains the delimiter
	 * @param newValue
	 * @param delimitor
	 * @param app
	 * @param attrName
	 * @param incommingVal
	 * @return List<String>
	 */
	List<String> prepareAddAttributeValues(List<List<String>> newValue, String delimitor,
			                                   Application app,String attrName,
			                                   String incommingVal)
	{
		// Turns one incoming value into one row: the value is split on the delimiter when the
		// attribute is multi-valued and the delimiter occurs after the first character, and
		// otherwise becomes a single-column row.
		List<String> oneRow = new ArrayList<String>();
		new ArrayList<List<String>>(newValue);

		boolean isMulti  = false;
		if(app.getSchema("account").getAttributeDefinition(attrName) != null) {
			isMulti  = app.getSchema("account").getAttributeDefinition(attrName).isMulti();
		}
	    // For example, "a#b#c" gives [a, b, c], and "a#b#" gives [a, b] because split drops
	    // trailing empty parts.
	    if(incommingVal.indexOf(delimitor) > 0 && isMulti)
	    {
	    	// The backslash makes a single-character delimiter such as "#" or "|" literal in the
	    	// regular expression.
	    	String[] tokens = (incommingVal).split("\\" + delimitor);
	    	for(int i=0; i<tokens.length; i++)
	    		oneRow.add(tokens[i]);
	    }
	    else
	    {
	    	oneRow.add(incommingVal);
	    }
	    return oneRow;
	}

	List<List<String>> prepareRemoveAttributeValues(List<List<String>> newValue,String delimitor, String incommingVal) {
		// Works on a copy, so the caller's list is never changed.
		List<List<String>> _newValue = new ArrayList<List<String>>(newValue);
		List<String> oneRow;
		String value = "";
		int index = 0;

		for (Iterator<List<String>> i = _newValue.iterator(); i.hasNext();) {
			oneRow = i.next();
			value = "";
			int i1 = 0;
			for (Iterator<String> it = oneRow.iterator(); it.hasNext();) {
				// Rebuilds each row as text joined by the delimiter, e.g. [a, b] becomes "a#b".
				if (i1 < (oneRow.size() - 1)) {
					value += it.next() + delimitor;
				} else {
					value += it.next();
				}
				i1++;
			}
			// Only the first exact match is removed, and the loop stops at once, so removing by
			// index doesn't disturb the iteration; with no match, the copy is returned unchanged.
			if (value.equals(incommingVal)) {
				_newValue.remove(index);
				break;
			}
			index++;
		}
		return _newValue;
	}

	/*
	 * map Provisioning String to an ESS List<List<String>>
	 */
	List<List<String>> prepareSetAttributeValues(Application app,String delimitor, String name, Object attrValue) {
		// Uses the same "#" default as the other callers.
		if ((delimitor == null) || ("".equals(delimitor.trim())))
			delimitor = "#";
		List<List<String>> newValueSet = new ArrayList<List<String>>();
		List<String> oneRowSet;
		boolean isMulti = false;

		// Each incoming value becomes one row.
		List<String> incommingValuesSet = Util.asList(attrValue);
		if (app.getSchema("account").getAttributeDefinition(name) != null) {
			isMulti = app.getSchema("account").getAttributeDefinition(name)
					.isMulti();
		}
		for (Iterator<String> j = incommingValuesSet.iterator(); j.hasNext();) {
			String strSet = j.next();
			oneRowSet = new ArrayList<String>();
			// For example, ["a#b", "c"] on a multi-valued attribute gives [[a, b], [c]]; on a
			// single-valued attribute it gives [["a#b"], ["c"]].
			if ((strSet.indexOf(delimitor) > 0) && isMulti) {
				String tokens[] = strSet.split("\\" + delimitor);
				for (int i1 = 0; i1 < tokens.length; i1++) {
					oneRowSet.add(tokens[i1]);
				}
			} else {
				oneRowSet.add(strSet);
			}
			newValueSet.add(oneRowSet);
		}
		return newValueSet;

	}

	IActionID updateEntity(BMCProvisioningContext ctx,
			IEntityData attrUpdateData, IEntityData account, boolean isPerson)
			throws Exception {

		// Sends attrUpdateData as an update of the given entity, casting its PK to PersonPK or
		// AccountPK; with null data no call is made and the actionId field is returned unchanged.
		BMCESSContext bmc = ctx.getBMCContext();
		try {
			if (attrUpdateData != null) {
				if (log.isDebugEnabled()) {
					log.debug("Using the following UPDATE data:\n"
							+ attrUpdateData);
				}

				if (isPerson) {
					actionId = new BMCESSEJBContextFactory().getPersonEntity(bmc.getContext(),_application.getName()).update(
							bmc.getCredentials(), (PersonPK) account.getPK(),
							attrUpdateData);
				} else {
					actionId = new BMCESSEJBContextFactory().getAccountEntity(bmc.getContext(),_application.getName()).update(
							bmc.getCredentials(), (AccountPK) account.getPK(),
							attrUpdateData);
				}
			}
		} catch (Exception e) {
			// Logs with the entity's PK and rethrows, leaving sendUpdate to decide between retry
			// and failure.
			if (log.isErrorEnabled()) {
				log.error("Unable to Update entity : "
						+ account.getPK().getPKasString(), e);
			}
			throw e;
		}

		return actionId;
	}

	// process a BMC action id
	protected void processActionId(IActionID actionId, String op) {
		// Null or invalid ids are ignored; a warning is both logged and added to _result, the
		// instance current at that moment.
		if ((actionId != null) && (actionId.isValidID())) {
			String warning = actionId.getWarning();
			if (log.isDebugEnabled()) {
				log.debug("Transaction ID returned for operation [" + op + "] "
						+ actionId.getActionID());
			}
			if (warning != null) {
				if (log.isWarnEnabled()) {
					log.warn("ESS returned a warning during provisioning of ["
							+ op + "] " + warning);
				}
				_result.addWarning("ESS returned a warning during [" + op
						+ "] " + warning);
			}

		}
	}

	/**
	 * Handle request for group additions and removals
	 * 
	 * @param ctx
	 * @param account
	 * @throws Exception
	 */
	private void handleGroupChanges(BMCProvisioningContext ctx,
			IEntityData account, ProvisioningPlan.AttributeRequest attrReq)
			throws Exception {

		// Works out which groups to connect or disconnect by comparing the request values with the
		// groups the account already has, then connects or disconnects them one at a time.
		ProvisioningPlan.Operation op;
		Iterator groups = null;
		IActionID _actionId = null;
		IEntityData group;
		List<String> values;

		op = attrReq.getOperation();
		values = Util.asList(attrReq.getValue());
		// A fresh result for this attribute request.
		_result = new ProvisioningResult();

		// With no values nothing is sent and no result is attached.
		if (Util.size(values) == 0) {
			log.warn("Values for the Group attribute request were null.");
			return;
		}

		BMCESSContext bmc = ctx.getBMCContext();

		Application app = ctx.getApplication();
		new BMCESSEJBContextFactory().getAccountEntity(bmc.getContext(),_application.getName());
		List<IEntityData> groupsToAdd = new ArrayList<IEntityData>();
		List<IEntityData> groupsToRemove = new ArrayList<IEntityData>();

		// The current group names come from BMCESSUtil; a null answer is treated as no groups.
		List<String> currentGroupNames = this.getGroupNamesForAccount(ctx,account);
		if (currentGroupNames == null) {
			currentGroupNames = new ArrayList<String>();

		}
		if (log.isDebugEnabled()) {
			log.debug("Current Group Names[" + currentGroupNames + "]");
		}

		// Add connects only missing names, Remove disconnects only present ones, and Set does
		// both, e.g. current [G1, G2] with Set [G2, G3] disconnects G1 and connects G3.
		switch (op) {

		case Add:

			List<String> grpAdds = filterAdds(currentGroupNames, values);
			if (Util.size(grpAdds) > 0) {

				// Names are resolved to group entities within the managed system's rss_name and
				// rss_type.
				groups = this._entityObjectProvider.getGroupsByName(
						ctx.getBMCContext(), grpAdds, ctx.getAppName(),
						ctx.getAppType());
				if (groups != null) {
					while (groups.hasNext()) {
						group = (IEntityData) groups.next();
						groupsToAdd.add(group);
					}
				}
			} else {
				log.debug("Nothing to add");
			}
			break;

		case Remove:

			if (Util.size(values) > 0) {
				List<String> grpRemoves = filterRemoves(currentGroupNames,values);
				if (Util.size(grpRemoves) > 0) {

					groups = this._entityObjectProvider.getGroupsByName(
							ctx.getBMCContext(), grpRemoves, ctx.getAppName(),
							ctx.getAppType());
					if (groups != null) {
						while (groups.hasNext()) {
							group = (IEntityData) groups.next();
							groupsToRemove.add(group);
						}

					}
				} else {
					if (log.isDebugEnabled()) {
						log.debug("Nothing to remove");
					}
				}
			}
			break;

		case Set:

			// Set's removals are computed and fetched before its additions.
			List<String> grpDeletes = calculateRemoves(currentGroupNames,values);
			log.debug("Calculated Removes[" + grpDeletes + "]");
			if (Util.size(grpDeletes) > 0) {

				groups = this._entityObjectProvider.getGroupsByName(
						ctx.getBMCContext(), grpDeletes, ctx.getAppName(),
						ctx.getAppType());

				if (groups != null) {
					while (groups.hasNext()) {
						group = (IEntityData) groups.next();
						groupsToRemove.add(group);
					}
				}
			}

			List<String> addGrps = calculateAdds(currentGroupNames, values);

			if (log.isDebugEnabled()) {
				log.debug("Calculated adds[" + addGrps + "]");
			}
			if (Util.size(addGrps) > 0) {

				groups = this._entityObjectProvider.getGroupsByName(
						ctx.getBMCContext(), addGrps, ctx.getAppName(),
						ctx.getAppType());

				if (groups != null) {
					while (groups.hasNext()) {
						group = (IEntityData) groups.next();
						groupsToAdd.add(group);
					}

				}
			}
			break;

		default:
			break;
		}

		// Disconnections are sent before connections; the id kept is that of the last call, which
		// comes from the additions when there are any.
		if (groupsToRemove.size() > 0) {
			_actionId = groupsRemoveFromAccount(account, groupsToRemove);

		}

		if (groupsToAdd.size() > 0) {

			_actionId = groupsAddToAccount(account, groupsToAdd, app, attrReq);

		}

		// Only a valid id attaches a queued result carrying the request id.
		if ((_actionId != null) && _actionId.isValidID()) {

			_result.setStatus("queued");
			_result.setRequestID(String.valueOf(_actionId.getActionID()));
			attrReq.setResult(_result);
		}

	}

	/**
	 * Connects each group to the account, using action fields from the rule called with op
	 * "groupConnection". Returns the last id, or the field's previous id when the list is empty.
	 */
	IActionID groupsAddToAccount(IEntityData account,
			List<IEntityData> groupsToAdd, Application app,
			ProvisioningPlan.AttributeRequest attrReq) throws Exception {

		// connect and report on all
		for (Iterator<IEntityData> i = groupsToAdd.iterator(); i.hasNext();) {
			IEntityData group = i.next();
			IEntityData actionFields = getActionFields(
					app,null, attrReq, "groupConnection");

			// Uses the handler's _bmc and application name, and fetches the EJB again for each
			// group.
			accountEntity = new BMCESSEJBContextFactory().getAccountEntity(_bmc.getContext(),_application.getName());
			actionId = accountEntity.connectGroup(_bmc.getCredentials(),
					(AccountPK) account.getPK(), (GroupPK) group.getPK(),
					actionFields);
			if (log.isDebugEnabled()) {
				log.debug("OK CONNECTED Group [" + group.getPK() + " to ["
						+ account.getPK() + "]\n");
			}
			this.processActionId(actionId, "Connecting Groups");
		}
		return actionId;
	}

	/**
	 * Disconnects each group from the account, one call per group. Returns the last id, or the
	 * field's previous id when the list is empty.
	 */
	IActionID groupsRemoveFromAccount(IEntityData account,
			List<IEntityData> groupsToRemove) throws Exception {

		// disconnect and report on all
		for (Iterator<IEntityData> i = groupsToRemove.iterator(); i.hasNext();) {
			IEntityData group = i.next();

			if (log.isDebugEnabled()) {
				log.debug("About to disconnect group[" + group.getPK() + "].");
			}

			accountEntity = new BMCESSEJBContextFactory().getAccountEntity(_bmc.getContext(),_application.getName());
			actionId = accountEntity.disconnectGroup(_bmc.getCredentials(),
					(AccountPK) account.getPK(), (GroupPK) group.getPK());
			if (log.isDebugEnabled()) {
				log.debug("OK. DISCONNECTED Group [" + group.getPK()
						+ " from [" + account.getPK() + "]\n");
			}
			this.processActionId(actionId, "Disconnecting Groups");
		}
		return actionId;
	}

	private List<String> getGroupNamesForAccount(BMCProvisioningContext ctx,
			IEntityData account) throws Exception {

		Application app, essApp;
		Schema personSchema;
		List<String> values = null;

		account.getAttributeValue("user_id");

		app = ctx.getApplication();
		essApp = app.getProxy();
		personSchema = new Schema();
		if (essApp != null) {
			personSchema = essApp.getAccountSchema();
		} else {
			personSchema = app.getAccountSchema();
		}

		// The names come from BMCESSUtil, using the ESS context and the account entity.
		values = new BMCESSUtil(_application).getGroupNamesForAccount(ctx.getBMCContext(), account);
		return values;
	}

	/**
	 * Update profiles (ESS Profiles)
	 * 
	 * @param ctx
	 * @param person
	 * @throws Exception
	 */
	private void handleProfileChanges(BMCProvisioningContext ctx,
			IEntityData person, ProvisioningPlan.AttributeRequest attrReq)
			throws Exception {

		// Handles one profile per request: it looks up the person's current profiles by name and
		// connects or disconnects the named profile as needed.
		ProvisioningPlan.Operation op = attrReq.getOperation();
		IEntityData profile = null;
		IActionID _actionId = null;
		_result = new ProvisioningResult();
		Object requestValue = attrReq.getValue();
		// A null value becomes "", which leads to a logged warning and a return with no result
		// attached.
		String profileName = (requestValue == null) ? "" : requestValue.toString();

		if(profileName.isEmpty()){
			if(log.isWarnEnabled())
				log.warn("Values for the Profile attribute request were null.");
			return;
		}


		BMCESSContext bmc = ctx.getBMCContext();
		Application app = ctx.getApplication();
		// The "group" schema is used for profile lookups.
		Schema profileSchema = app.getSchema("group");
		Profile profileEntity = new BMCESSEJBContextFactory().getProfileEntity(bmc.getContext(),_application.getName());

		List<IEntityData> profilesToAdd = new ArrayList<IEntityData>();
		List<IEntityData> profilesToRemove = new ArrayList<IEntityData>();

		// The current profile names come from BMCESSUtil; a null answer counts as none.
		List<String> currentlyAssigned = new BMCESSUtil(_application).getProfilesNamesForPerson(bmc,person);
		if (currentlyAssigned == null) {
			currentlyAssigned = new ArrayList<String>();

		}
		if (log.isDebugEnabled()) {
			log.debug("Currently assigned profiles [" + currentlyAssigned + "]");
		}

		switch (op) {

		case Add:

			// Names are compared exactly; adding a profile that is already assigned sends nothing.
			if (!currentlyAssigned.contains(profileName)) {
				profile = this._entityObjectProvider.getProfile(bmc,
						profileName, profileSchema, _isDisableAttributeFilter);
				profilesToAdd.add(profile);
			} else {
				if (log.isDebugEnabled()) {
					log.debug("Request to add [" + profileName
							+ "] and it was already added.");
				}
			}
			break;

		case Remove:

			// Removing a profile that is not assigned sends nothing.
			if (currentlyAssigned.contains(profileName)) {
				profile = this._entityObjectProvider.getProfile(bmc,
						profileName, profileSchema, _isDisableAttributeFilter);
				profilesToRemove.add(profile);
			} else {
				if (log.isDebugEnabled()) {
					log.debug("Request to add [" + profileName
							+ "] and it wasn't already added.");
				}
			}
			break;

		// Set keeps the profile if it is assigned and adds it if it is not.
		case Set:
			if (!currentlyAssigned.contains(profileName)) {
				profile = this._entityObjectProvider.getProfile(bmc,
						profileName, profileSchema, _isDisableAttributeFilter);
				profilesToAdd.add(profile);
			} else {
				if (log.isDebugEnabled()) {
					log.debug("Request to add [" + profileName
							+ "] and it was already added.");
				}
			}

			break;

		default:
			break;

		}
		// A connect or disconnect failure is recorded as failed on the attribute request and not
		// rethrown.
		try {
			if (Util.size(profilesToAdd) > 0) {
				_actionId = addPersonToProfiles(profileEntity, person, profilesToAdd, attrReq, app);
			}

			if (Util.size(profilesToRemove) > 0) {
				_actionId = remPersonFromProfiles(profileEntity, person, profilesToRemove);
			}
		} catch (Exception e) {
			if (e.getMessage() != null) {
				_result.addError(e.getMessage());
			}
			_result.setStatus("failed");
			attrReq.setResult(_result);
		}

		// After a successful call, a positive id means queued with that id and any other id means
		// committed; when no call was made, no result is attached here.
		if (_actionId != null) {
			if (_actionId.getActionID() > 0) {
				_result.setStatus("queued");
				_result.setRequestID(Long.toString(_actionId.getActionID()));
			} else {
				_result.setStatus("committed");
			}
			attrReq.setResult(_result);
		}

	}

    /**
     * @param bmcProvisioningContext Provisioning context holding the ESS Connection object.
     * @param personEntity BMC ESS Entity representing the Identity.
     * @throws Exception
     */
    private IActionID removePersonFromProfiles(BMCProvisioningContext bmcProvisioningContext, IEntityData personEntity) throws Exception {
        // Disconnects the person from every profile it is connected to. Returns the last id, or
        // the field's previous id when there are no profiles.
        IEntityData profileEntity = null;
        BMCESSContext bmc = bmcProvisioningContext.getBMCContext();
        BMCESSUtil bmcUtil = new BMCESSUtil(_application);
       
        /* 
         * Retrieve a list of all profiles that the person is connected to.
         */
        Iterator profiles = bmcUtil.getProfilesForPerson(bmc, personEntity) ;
        
        if (profiles != null) {
            while (profiles.hasNext() ) {
                profileEntity = (IEntityData)profiles.next() ;
                // Fetches the profile EJB for each profile and casts the PKs to ProfilePK and
                // PersonPK.
                actionId = new BMCESSEJBContextFactory().getProfileEntity(bmc.getContext(), _application.getName()).disconnectPerson(bmc.getCredentials(),
                        (ProfilePK) profileEntity.getPK(),
                        (PersonPK) personEntity.getPK() );
                processActionId(actionId, "Disconnecting Person from a profile [ "+ profileEntity.getPK()  +"]");

            }
        }
        return actionId;
    }

    private IActionID remPersonFromProfiles(Profile pf, IEntityData pers, List<IEntityData> removes) throws Exception {
        // Disconnects each listed profile through the given profile EJB and returns the last id.
        for (IEntityData removeProfile : removes) {
            if(log.isDebugEnabled()){
                log.debug("About to disconnect["+removeProfile.getPK() + "].");
            }
            actionId = pf.disconnectPerson (_bmc.getCredentials(),(ProfilePK) removeProfile.getPK(),
            (PersonPK) pers.getPK());
            if(log.isDebugEnabled()){
                log.debug("OK Profile DISCONNECTED [" + removeProfile.getPK() + " Connected from ["
                    + pers.getPK() + "] ActionId[" + actionId +"]\n");
            }
            processActionId(actionId, "Removing Person from a profile.");
        }
        return actionId;
    }
    private IActionID addPersonToProfiles(Profile pf, IEntityData pers, List<IEntityData> adds, AttributeRequest attr, Application app) throws Exception {
        // Connects the person to each profile, adding connection attributes taken from the
        // attribute request.
        IEntityData splAtrbEntityData = null;
        for(IEntityData addProfile: adds){
            if(log.isDebugEnabled()){
                log.debug("About to connect["+addProfile.getPK() + "].");
            }

            // Adding BMC-ESS SPLConnection Attributes to the Profile
            if (app != null) {
                // Only the map's keys are used, as the names of values to copy from the attribute
                // request.
                Map argValueMap = (Map) app.getAttributeValue("splConnectionAttributes");
                if (!Util.isEmpty( argValueMap)) {
                    List splConAttrLst = new ArrayList(argValueMap.keySet());
                    ESSProperties ess = new ESSProperties();
                    splAtrbEntityData = new ESSEntityData();
                    for (String splConAttr : (List<String>) splConAttrLst) {
                        // A value is copied only when the request has arguments and attr.get
                        // returns a non-empty String for that name.
                        if (attr.hasArguments() && Util.isNotNullOrEmpty((String) attr.get(splConAttr))) {
                            ess = new ESSProperties();
                            ess.setName(splConAttr);

                            String strValue = attr.get(splConAttr).toString();
                            //Replacing the backslash key
                            String replacedKeyStr = strValue.replace('\\', '\n');
                            // Every backslash becomes a newline, e.g. a value with one backslash
                            // between two words ends up as two lines.
                            ess.setValue(replacedKeyStr);

                            splAtrbEntityData.addAttribute(ess);
                        }
                    }
                }
            }

            // When nothing was copied, null is passed as the connection data; otherwise a
            // "__99__TRANS_PRIORITY" of "1" is added.
            if (splAtrbEntityData == null || splAtrbEntityData.getAttributes().isEmpty()) {
                splAtrbEntityData = null;
            } else {
                splAtrbEntityData.addAttribute(new ESSProperties("__99__TRANS_PRIORITY", "1", ""));
            }


            actionId = pf.connectPerson (_bmc.getCredentials(),(ProfilePK) addProfile.getPK(),
                    (PersonPK) pers.getPK(), splAtrbEntityData);
            if(log.isDebugEnabled()){
                log.debug("OK Profile CONNECTED [" + addProfile.getPK() + " Connected to ["
                    + pers.getPK() + "] ActionId[" + actionId +"]\n");
            }
            processActionId(actionId, "Connecting Person to profile.");

        }
        return actionId;
    }
    @SuppressWarnings("unchecked")
    private AttributeRequest getAttributeRequest(AccountRequest req, String att) throws GeneralException {
        // Returns the first attribute request whose name matches att ignoring case, or null.
        AttributeRequest found = null;

        @SuppressWarnings("rawtypes")
        List attrRequests = req.getAttributeRequests();
        if (Util.size(attrRequests) > 0) {
            for (AttributeRequest attrRequest : (List<AttributeRequest>) attrRequests) {
                if (attrRequest.getName().compareToIgnoreCase(att) == 0) {
                    found = attrRequest;
                    break;
                }
            }
        }
        return found;
    }
    /**
     * Get all AccountRequests.
     * @param String appName Application to check for.
     * @return List<AccountRequest> List of AccountRequest values.
     */
    private List<AccountRequest> getAccountRequests(String appName) throws GeneralException {
        // Collects the account requests for appName, ignoring case; returns null rather than an
        // empty list when there are none.
        List<AccountRequest> appRequests = new ArrayList<AccountRequest>();
        @SuppressWarnings("unchecked")
        List<AccountRequest> acctRequests = _pp.getAccountRequests();
        if (Util.size(acctRequests) > 0) {
            for (AccountRequest req : acctRequests) {
                if (req.getApplication().compareToIgnoreCase(appName) == 0) {
                    appRequests.add(req);
                }
            }
        }
        return (appRequests.size() > 0) ? appRequests : null;
    }
    /**
     * Get the Application that is used to Query BMC ESS.
     * @return App Application for BMC ESS.  Used to retrieve Credentials and other BranoBex Properties.
     */
    private Application getESSApp() throws Exception {
        Application app = null;

        // 1. Read BMCESSApplicationName from the Integration Config; if present, load that application.
        // 2. Otherwise look for the unique BMC ESS application without a proxy, and fail if there is none.

        String appName=_application.getStringAttributeValue("BMCESSApplicationName");
        // A configured name is loaded directly, and the connector search below runs only when no
        // name is configured.
        if(appName!=null){
            app=BranoBexFactory.getCurrentContext().getObject(Application.class,  appName);

        }
        if(appName==null){
            // Without a configured name, the single application that uses the ESS connector class
            // and has no proxy is taken; if none is found, the method throws.
            Filter essClass=Filter.eq("connector", "branobex.connector.BMCESSConnector");
            Filter nullProxy=Filter.isnull("proxy");
            app=BranoBexFactory.getCurrentContext().getUniqueObject(Application.class, Filter.and(essClass,nullProxy));
            if(app==null){
                if(log.isErrorEnabled()){
                    log.error("Cannot retrieve unique BMCESSApplicationName."+
                            "Please check your Integration Config for BMCESSApplicationName entry");
                }
                throw new GeneralException("Cannot retrieve unique BMCESSApplicationName."+
                        "Please check your Integration Config for BMCESSApplicationName entry");
            }
        }

        return app;
    }

    /**
     * Returns null when the request has no arguments map or no entry for key.
     */
    public Object getArgument(AttributeRequest req, String key) {
        Object val = null;
        Map args = req.getArguments();
        if (args != null) {
            val = args.get(key);
        }
        return val;
    }
    /**
     * Returns an empty ESSEntityData unless _actionFieldsRule names a rule that exists and returns
     * data.
     */
    protected ESSEntityData getActionFields(Application app, AccountRequest accountReq, AttributeRequest attrReq, String op) throws GeneralException {
        ESSEntityData data = new ESSEntityData();

        // Need to call the Rule which was set up by the client.
        // Rule should return a ESSEntityData Object.
        if (_actionFieldsRule != null) {
            Rule rule = BranoBexFactory.getCurrentContext().getObject(Rule.class, _actionFieldsRule);
            if (rule != null) {
                // The rule receives op, application, accountRequest, attributeRequest and plan,
                // where plan is _incommingPlan; one of the two requests is null, depending on the
                // caller.
                HashMap ruleContext = new HashMap();
                ruleContext.put("op", op);
                ruleContext.put("application", app);
                ruleContext.put("accountRequest", accountReq);
                ruleContext.put("attributeRequest", attrReq);
                ruleContext.put("plan", _incommingPlan);
                Object ruleResult = BranoBexFactory.getCurrentContext().runRule(rule, ruleContext);
                if (ruleResult != null) {
                    // An ESSEntityData result is used directly.
                    if (ruleResult instanceof ESSEntityData) {
                        data = (ESSEntityData) ruleResult;
                    } else if (ruleResult instanceof Map) {
                        // could also pull out fields from HashMap.
                        Map map = (Map)ruleResult;
                        // A Map result becomes one property per entry, and its keys must be
                        // Strings.
                        if (map != null) {
                            Set keys = map.keySet();
                            if (keys != null) {
                                for (Iterator it = keys.iterator();it.hasNext();) {
                                    String key = (String) it.next();
                                    Object value = map.get(key);
                                    data.addAttribute(new ESSProperties(key, value, ""));
                                }
                            }
                        }
                    }
                }
            }
        }
        return data;
    }
    /**
     * Determines what adds are necessary.  A delta.
     * @param ValuesinESS List of values already assigned in ESS.
     * @param attrRequestValues List of Values specified by the client.
     * @return List<String> of values required to be added.
     */
    private List<String> filterAdds(List<String> ValuesinESS, List<String> attrRequestValues) {
        // Returns the requested values not yet in ESS, e.g. ESS [A, B] with request [B, C] gives
        // [C]. A null ESS list returns the request list itself, and a null request list gives
        // null.
        List<String> calculatedAdds = null;
        if (ValuesinESS == null) {
            calculatedAdds = attrRequestValues;
        } else if (attrRequestValues == null) {
            calculatedAdds = null;
        } else {
            calculatedAdds = new ArrayList<String>();
            for (String checkAdd : attrRequestValues) {
                if (!ValuesinESS.contains(checkAdd)) {
                    calculatedAdds.add(checkAdd);
                }
            }
        }
        return calculatedAdds;
    }
    private List<String> filterRemoves(List<String> ValuesinESS, List<String> attrRequestValues) {
        // Returns the requested values that ESS holds, e.g. ESS [A, B] with request [B, C] gives
        // [B]; a null request list means removing everything ESS holds.
        List<String> calculatedRemoves = null;
        if (ValuesinESS == null) {
            calculatedRemoves = null;
        } else if (attrRequestValues == null) {
            calculatedRemoves = ValuesinESS;
        } else {
            calculatedRemoves = new ArrayList<String>();
            for (String checkRemove : attrRequestValues) {
                if (ValuesinESS.contains(checkRemove)) {
                    calculatedRemoves.add(checkRemove);
                }
            }
        }
        return calculatedRemoves;
    }

   private List<String> calculateRemoves(List<String> ValuesinESS, List<String> attrRequestValues) {
        // Returns the values in ESS that were not requested, for Set, e.g. ESS [A, B] with request
        // [B, C] gives [A].
        List<String> calculatedRemoves = null;
        if (ValuesinESS == null) {
            calculatedRemoves = null;
        } else if (attrRequestValues == null) {
            calculatedRemoves = ValuesinESS;
        } else {
            calculatedRemoves = new ArrayList<String>();
            for (String checkRemove : ValuesinESS) {
                if (!attrRequestValues.contains(checkRemove)) {
                    calculatedRemoves.add(checkRemove);
                }
            }
        }
        return calculatedRemoves;
    }


    private List<String> calculateAdds(List<String> ValuesinESS, List<String> attrRequestValues) {
        // Applies the same rule as filterAdds and is used by Set for its additions.
        List<String> calculatedAdds = null;
        if (ValuesinESS == null) {
            calculatedAdds = attrRequestValues;
        } else if (attrRequestValues == null) {
            calculatedAdds = null;
        } else {
            calculatedAdds = new ArrayList<String>();
            for (String checkAdd : attrRequestValues) {
                if (!ValuesinESS.contains(checkAdd)) {
                    calculatedAdds.add(checkAdd);
                }
            }
        }
        return calculatedAdds;
    }

    /**
     * The application and ESS connection one request is provisioned with.
     */
    class BMCProvisioningContext {
        /**
         * As an inner class, its no-argument constructor reads the handler's _application and _bmc
         * at the moment it is built.
         */
        private final Application _app;
        private final BMCESSContext _context;

        BMCProvisioningContext() {
            this(_application, _bmc);
        }

        BMCProvisioningContext(Application app, BMCESSContext bmc) {
            _app = app;
            _context = bmc;
        }

        Application getApplication() {
            return _app;
        }

        BMCESSContext getBMCContext() {
            return _context;
        }

        /** The managed system's name (rss_name). */
        String getAppName() {
            // Both names are cast to String from the application attributes rss_name and rss_type.
            return (String) _app.getAttributeValue("rss_name");
        }

        /** The managed system's type (rss_type). */
        String getAppType() {
            return (String) _app.getAttributeValue("rss_type");
        }

        /** Hands the connection back to the ESS application's pool, or logs out of an isolated profile. */
        void close(String isolatedEssAppProfile) {
            if (_context != null) {
                // Closes using the handler's application name, not _app's, and passes the isolated
                // profile through.
                _context.close(_application.getName(), isolatedEssAppProfile);
            }
        }
    }

    public BMCProvisioningContext getBMCProvisioningContext() {
        // Returns a new context on each call, built from the handler's current fields.
        return new BMCProvisioningContext();
    }
    /**
     * Static AspectJ join point descriptors, numbered 0 to 60; ajc$preClinit fills each one with a
     * join point kind and a signature from this class.
     */
    static private JoinPoint.StaticPart ajc$tjp_0;
    static private JoinPoint.StaticPart ajc$tjp_1;
    static private JoinPoint.StaticPart ajc$tjp_2;
    static private JoinPoint.StaticPart ajc$tjp_3;
    static private JoinPoint.StaticPart ajc$tjp_4;
    static private JoinPoint.StaticPart ajc$tjp_5;
    static private JoinPoint.StaticPart ajc$tjp_6;
    static private JoinPoint.StaticPart ajc$tjp_7;
    static private JoinPoint.StaticPart ajc$tjp_8;
    static private JoinPoint.StaticPart ajc$tjp_9;
    static private JoinPoint.StaticPart ajc$tjp_10;
    static private JoinPoint.StaticPart ajc$tjp_11;
    static private JoinPoint.StaticPart ajc$tjp_12;
    static private JoinPoint.StaticPart ajc$tjp_13;
    static private JoinPoint.StaticPart ajc$tjp_14;
    static private JoinPoint.StaticPart ajc$tjp_15;
    static private JoinPoint.StaticPart ajc$tjp_16;
    static private JoinPoint.StaticPart ajc$tjp_17;
    static private JoinPoint.StaticPart ajc$tjp_18;
    static private JoinPoint.StaticPart ajc$tjp_19;
    static private JoinPoint.StaticPart ajc$tjp_20;
    static private JoinPoint.StaticPart ajc$tjp_21;
    static private JoinPoint.StaticPart ajc$tjp_22;
    static private JoinPoint.StaticPart ajc$tjp_23;
    static private JoinPoint.StaticPart ajc$tjp_24;
    static private JoinPoint.StaticPart ajc$tjp_25;
    static private JoinPoint.StaticPart ajc$tjp_26;
    static private JoinPoint.StaticPart ajc$tjp_27;
    static private JoinPoint.StaticPart ajc$tjp_28;
    static private JoinPoint.StaticPart ajc$tjp_29;
    static private JoinPoint.StaticPart ajc$tjp_30;
    static private JoinPoint.StaticPart ajc$tjp_31;
    static private JoinPoint.StaticPart ajc$tjp_32;
    static private JoinPoint.StaticPart ajc$tjp_33;
    static private JoinPoint.StaticPart ajc$tjp_34;
    static private JoinPoint.StaticPart ajc$tjp_35;
    static private JoinPoint.StaticPart ajc$tjp_36;
    static private JoinPoint.StaticPart ajc$tjp_37;
    static private JoinPoint.StaticPart ajc$tjp_38;
    static private JoinPoint.StaticPart ajc$tjp_39;
    static private JoinPoint.StaticPart ajc$tjp_40;
    static private JoinPoint.StaticPart ajc$tjp_41;
    static private JoinPoint.StaticPart ajc$tjp_42;
    static private JoinPoint.StaticPart ajc$tjp_43;
    static private JoinPoint.StaticPart ajc$tjp_44;
    static private JoinPoint.StaticPart ajc$tjp_45;
    static private JoinPoint.StaticPart ajc$tjp_46;
    static private JoinPoint.StaticPart ajc$tjp_47;
    static private JoinPoint.StaticPart ajc$tjp_48;
    static private JoinPoint.StaticPart ajc$tjp_49;
    static private JoinPoint.StaticPart ajc$tjp_50;
    static private JoinPoint.StaticPart ajc$tjp_51;
    static private JoinPoint.StaticPart ajc$tjp_52;
    static private JoinPoint.StaticPart ajc$tjp_53;
    static private JoinPoint.StaticPart ajc$tjp_54;
    static private JoinPoint.StaticPart ajc$tjp_55;
    static private JoinPoint.StaticPart ajc$tjp_56;
    static private JoinPoint.StaticPart ajc$tjp_57;
    static private JoinPoint.StaticPart ajc$tjp_58;
    static private JoinPoint.StaticPart ajc$tjp_59;
    static private JoinPoint.StaticPart ajc$tjp_60;

    /*
     * Builds the static join point descriptors, one for each traced
     * constructor, method and the static initializer.
     */
    private static void ajc$preClinit() {
        // The Factory is keyed by the source file name and this class.
        Factory factory = new Factory("BMCESSProvisioningHandler.java", BMCESSProvisioningHandler.class);
        // The signature strings give the modifiers as java.lang.reflect.Modifier bits in decimal
        // ("1" means public), then the declaring type, the parameter types and names joined by
        // ":", and the declared exceptions.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSContext:branobex.object.Application:boolean", "bmc:application:isDisableAttributeFilter", ""), 62);
        // "4" marks a protected method; method signatures end with the return type.
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "reorderRequests", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List", "requests", "java.lang.Exception", "java.util.List"), 103);
        // The assignments follow the string order of the field names (1, 10 to 19, 2, 20 and so
        // on); each one is independent of the others.
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkForGhostAccount", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData", "essAcc", "java.lang.Exception", "void"), 459);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEntity", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:boolean:java.lang.String", "app:isPerson:accountId", "java.lang.Exception", "com.bmc.security.ess.services.IEntityData"), 473);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isConnectGroupOrProfile", "branobex.connector.ctsa.BMCESSProvisioningHandler", "boolean:branobex.object.ProvisioningPlan$AccountRequest", "isPerson:accountReq", "java.lang.Exception", "java.util.List"), 504);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "passwordOnRestoreAccount", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:branobex.object.ProvisioningPlan$AccountRequest", "actionFields:accountReq", "java.lang.Exception", "void"), 546);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableEntity", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:branobex.object.ProvisioningPlan$AccountRequest:boolean", "app:accountReq:isPerson", "java.lang.Exception", "void"), 571);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateFields", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:branobex.object.ProvisioningPlan$AccountRequest:branobex.object.Application:boolean", "attrData:accReq:app:isPerson", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 636);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "sendUpdate", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:boolean:branobex.object.ProvisioningPlan$AccountRequest", "data:isPerson:accReq", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 695);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setRetryAtAttrReq", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.ProvisioningPlan$AccountRequest:java.lang.Exception", "accReq:e", "java.lang.Exception", "void"), 722);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setStatusAtAttrReq", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.ProvisioningPlan$AccountRequest:java.lang.String:com.bmc.security.ess.services.IActionID:java.lang.Exception", "accReq:status:actionID:e", "", "void"), 741);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareAddData", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:branobex.object.Application:java.lang.String:java.lang.String:branobex.connector.ctsa.BMCESSUtil:java.lang.String", "attrUpdateData:accReqApp:delimitor:attrName:bmcUtil:newValueToAdd", "java.lang.Exception", "void"), 766);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "reorderAccountRequests", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List", "requests", "java.lang.Exception", "java.util.List"), 133);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareRemoveData", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:java.lang.String:java.lang.String:java.lang.String", "attrUpdateData:delimitor:attrNativeId:val", "java.lang.Exception", "void"), 784);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareSetData", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:java.lang.String:branobex.object.Application:java.lang.String:java.lang.String:branobex.connector.ctsa.BMCESSUtil", "attrUpdateData:delimitor:accReqApp:attrName:val:bmcUtil", "", "void"), 801);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getExistingValue", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:java.lang.String", "data:nativeId", "java.lang.Exception", "java.util.List"), 815);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "disbleEntity", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:branobex.object.ProvisioningPlan$AccountRequest:boolean", "app:accountReq:isPerson", "java.lang.Exception", "void"), 844);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteEntity", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:branobex.object.ProvisioningPlan$AccountRequest:boolean", "app:accountReq:isPerson", "java.lang.Exception", "void"), 899);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unlockEntity", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:branobex.object.ProvisioningPlan$AccountRequest:boolean", "app:accountReq:isPerson", "java.lang.Exception", "void"), 959);
        // "0" marks package-private access, here for setStatus.
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "setStatus", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IActionID:boolean:branobex.object.ProvisioningPlan$AccountRequest", "_actionId:_isPerson:_accountReq", "", "void"), 1013);
        // An empty exception string means no exceptions are declared.
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "shouldRetry", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.lang.Exception", "e", "", "boolean"), 1037);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "create", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext:branobex.object.ProvisioningPlan$AccountRequest:boolean", "ctx:req:isPerson", "java.lang.Exception", "void"), 1067);
        // Unlike most entries, this one declares branobex.connector.ConnectorException rather
        // than java.lang.Exception.
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "connectAccountsToPerson", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSContext:com.bmc.security.ess.services.IEntityData:java.util.List", "bmc:person:accounts", "branobex.connector.ConnectorException", "java.util.List"), 1255);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkMultiplePersonRequests", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List", "ars", "", "boolean"), 164);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "resolvePersonID", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:branobex.object.ProvisioningPlan$AccountRequest", "app:accountRequest", "java.lang.Exception", "java.lang.String"), 1276);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkPlanForEntityCreate", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application", "application", "java.lang.Exception", "java.lang.String"), 1332);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addWhatWeKnowFromApp", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:com.bmc.security.ess.services.IEntityData", "app:data", "", "void"), 1354);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "is_doDefaultPasswordFields", "branobex.connector.ctsa.BMCESSProvisioningHandler", "", "", "", "boolean"), 1373);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "_disablePersonConnection", "branobex.connector.ctsa.BMCESSProvisioningHandler", "", "", "", "boolean"), 1388);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "modifyEntity", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext:branobex.object.ProvisioningPlan$AccountRequest:com.bmc.security.ess.services.IEntityData:boolean", "ctx:acctReq:account:isPerson", "java.lang.Exception", "void"), 1402);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updatingProfileAttributeReq", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.ProvisioningPlan$AccountRequest", "acctReq", "java.lang.Exception", "void"), 1455);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "prepareAddAttributeValues", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List:java.lang.String:branobex.object.Application:java.lang.String:java.lang.String", "newValue:delimitor:app:attrName:incommingVal", "", "java.util.List"), 1504);
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "prepareRemoveAttributeValues", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List:java.lang.String:java.lang.String", "newValue:delimitor:incommingVal", "", "java.util.List"), 1526);
        ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "prepareSetAttributeValues", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:java.lang.String:java.lang.String:java.lang.Object", "app:delimitor:name:attrValue", "", "java.util.List"), 1553);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkForPerson", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.lang.String", "userId", "", "boolean"), 185);
        ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "updateEntity", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext:com.bmc.security.ess.services.IEntityData:com.bmc.security.ess.services.IEntityData:boolean", "ctx:attrUpdateData:account:isPerson", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 1586);
        ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "processActionId", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IActionID:java.lang.String", "actionId:op", "", "void"), 1696);
        ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleGroupChanges", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext:com.bmc.security.ess.services.IEntityData:branobex.object.ProvisioningPlan$AttributeRequest", "ctx:account:attrReq", "java.lang.Exception", "void"), 1721);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "groupsAddToAccount", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:java.util.List:branobex.object.Application:branobex.object.ProvisioningPlan$AttributeRequest", "account:groupsToAdd:app:attrReq", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 1836);
        ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "groupsRemoveFromAccount", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.services.IEntityData:java.util.List", "account:groupsToRemove", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 1861);
        ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getGroupNamesForAccount", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext:com.bmc.security.ess.services.IEntityData", "ctx:account", "java.lang.Exception", "java.util.List"), 1886);
        ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleProfileChanges", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext:com.bmc.security.ess.services.IEntityData:branobex.object.ProvisioningPlan$AttributeRequest", "ctx:person:attrReq", "java.lang.Exception", "void"), 1916);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removePersonFromProfiles", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext:com.bmc.security.ess.services.IEntityData", "ctx:person", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 2033);
        ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "remPersonFromProfiles", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.ejb.Profile:com.bmc.security.ess.services.IEntityData:java.util.List", "profileEntity:person:profilesToRemove", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 2062);
        ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addPersonToProfiles", "branobex.connector.ctsa.BMCESSProvisioningHandler", "com.bmc.security.ess.ejb.Profile:com.bmc.security.ess.services.IEntityData:java.util.List:branobex.object.ProvisioningPlan$AttributeRequest:branobex.object.Application", "profileEntity:person:profilesToAdd:attrRequest:app", "java.lang.Exception", "com.bmc.security.ess.services.IActionID"), 2083);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isPerson", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:branobex.object.ProvisioningPlan$AccountRequest", "app:request", "", "boolean"), 233);
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getAttributeRequest", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.ProvisioningPlan$AccountRequest:java.lang.String", "acctReq:attrName", "branobex.tools.GeneralException", "branobex.object.ProvisioningPlan$AttributeRequest"), 2181);
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getAccountRequests", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.lang.String", "appName", "branobex.tools.GeneralException", "java.util.List"), 2197);
        ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getESSApp", "branobex.connector.ctsa.BMCESSProvisioningHandler", "", "", "java.lang.Exception", "branobex.object.Application"), 2212);
        ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getArgument", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.ProvisioningPlan$AttributeRequest:java.lang.String", "req:key", "", "java.lang.Object"), 2235);
        // getActionFields is protected and declares GeneralException, matching the method itself.
        ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getActionFields", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.Application:branobex.object.ProvisioningPlan$AccountRequest:branobex.object.ProvisioningPlan$AttributeRequest:java.lang.String", "app:accountReq:attrReq:op", "branobex.tools.GeneralException", "com.bmc.security.ess.services.utils.ESSEntityData"), 2283);
        ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "filterAdds", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List:java.util.List", "currentlyAssigned:newValues", "", "java.util.List"), 2328);
        ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "filterRemoves", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List:java.util.List", "currentlyAssigned:newValues", "", "java.util.List"), 2348);
        ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "calculateRemoves", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List:java.util.List", "currentlyAssigned:newValues", "", "java.util.List"), 2374);
        ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "calculateAdds", "branobex.connector.ctsa.BMCESSProvisioningHandler", "java.util.List:java.util.List", "currentlyAssigned:newValues", "", "java.util.List"), 2390);
        ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBMCProvisioningContext", "branobex.connector.ctsa.BMCESSProvisioningHandler", "", "", "", "branobex.connector.ctsa.BMCESSProvisioningHandler$BMCProvisioningContext"), 2405);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleProvisioningPlan", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.ProvisioningPlan:java.lang.String", "pp:isolatedEssAppProfile", "java.lang.Exception", "void"), 263);
        // "8" marks the static modifier on the static initializer's descriptor.
        ajc$tjp_60 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.ctsa.BMCESSProvisioningHandler"), 64);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "handleAccountRequest", "branobex.connector.ctsa.BMCESSProvisioningHandler", "branobex.object.ProvisioningPlan$AccountRequest", "accountReq", "java.lang.Exception", "void"), 293);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getOpenServicesVersion", "branobex.connector.ctsa.BMCESSProvisioningHandler", "", "", "", "long"), 414);
        // The last descriptor, for handleEntitlement, which is package-private and declares
        // Exception.
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("0", "handleEntitlement", "branobex.connector.ctsa.BMCESSProvisioningHandler", "boolean:branobex.object.ProvisioningPlan$AccountRequest:branobex.object.Application", "isPerson:accountReq:app", "java.lang.Exception", "void"), 433);
    }
	
}
