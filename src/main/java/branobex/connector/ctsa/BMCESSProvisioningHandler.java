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

/**
 * Handles the provisioning plans sent to BMC ESS: orders the account requests
 * and dispatches each of them to the matching entity operation.
 */
public class BMCESSProvisioningHandler {

	
	/**
	 * Context to communicate with BMC ESS services. 
	 * */
	BMCESSContext _bmc = null;
	
	private Application _application = null;
	private static Log log=LogFactory.getLog(BMCESSProvisioningHandler.class);
	
	/**
	 * Identifies the operation being performed on ESS entities.
	 */
	IActionID actionId = null;
	
	// Rule used to calculate attributes for ESS entities
	String _actionFieldsRule = null;
	
	Attributes<String, Object> _config = null;
	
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
	private List<ProvisioningPlan.AccountRequest> msAccounts = new ArrayList<ProvisioningPlan.AccountRequest>();
    String entityName = null;
    List<ProvisioningPlan.AttributeRequest> attrRequestsn;
    boolean isChangePwd = false;
    Account accountEntity = null;
    Person personEntity = null;
    IEntityData essAccount = null;
    BMCProvisioningContext bmcProvisioningContext = null;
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
		
		if (Util.size(requests) == 0)
			return requests;
		
		List<ProvisioningPlan.AccountRequest> reorderedAccountRequests = new ArrayList<ProvisioningPlan.AccountRequest>();
		Application app = _application;
		// This placeholder is never used. personOp is non-empty only after a person request has
		// been assigned here.
		ProvisioningPlan.AccountRequest personAccReq = new ProvisioningPlan.AccountRequest();
		String personOp = "";
		
		// get the person request
		for(ProvisioningPlan.AccountRequest accountReq: requests){
			if(isPerson(app, accountReq)){
				personAccReq = accountReq;
				// A person request with a null operation leaves personOp empty, so the list comes
				// back unchanged.
				if (accountReq.getOperation() != null) personOp = accountReq.getOperation().toString();
			}
		}
		// No person request, nothing to reorder
		if(personOp.equalsIgnoreCase("")){
			return requests;
		}
		//This is a creation account, make the person account first so the primary index is set
		if(personOp.equalsIgnoreCase("Create")){
			// The list passed in is changed in place: the person request is moved to index 0 and
			// the same list is returned.
			requests.remove(personAccReq);
			requests.add(0, personAccReq);
			return requests;
		}
		else if(personOp.equalsIgnoreCase("Modify") ||
				personOp.equals("")){
			return requests;
		}
		// Any other person operation: only the person request is kept
		reorderedAccountRequests.add(personAccReq);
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
		// The call also fills updatePersons and msAccounts, even when it returns false. Both lists
		// are cleared only after every request in handleProvisioningPlan has been handled.
		if(checkMultiplePersonRequests(requests)){

			finalAccountList.addAll(updatePersons);
			for(ProvisioningPlan.AccountRequest ms: msAccounts){
				// A request without a "User ID" attribute request is left out of the final list.
				if (ms.getAttributeRequest("User ID")!=null) {
					if (ms.getOperation().equals(ProvisioningPlan.AccountRequest.Operation.Disable) ||
							ms.getOperation().equals(ProvisioningPlan.AccountRequest.Operation.Enable) ||
							ms.getOperation().equals(ProvisioningPlan.AccountRequest.Operation.Unlock) ||
							ms.getOperation().equals(ProvisioningPlan.AccountRequest.Operation.Delete)) {
						// A disable, enable, unlock or delete is dropped when its User ID matches
						// the native identity of one of the person requests.
						if (!checkForPerson(ms.getAttributeRequest("User ID").getValue().toString()))
							finalAccountList.add(ms);
					} else {
						finalAccountList.add(ms);
					}
				} else {
					new GeneralException("err_user_id_missing_in_plan");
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
			if(isPerson(_application, ar)){
				updatePersons.add(ar);
			}
			else{
				msAccounts.add(ar);
			}
		}

		// A single person request gives false, so the caller falls back to reorderRequests.
		if (updatePersons.size() > 1) return true;
		return false;
	}
	
	public boolean checkForPerson(String userId){
		// A match is only possible on the multiple-person path, when more than one person request
		// was collected.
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
		// A request counts as a person request when its application name matches the handler's
		// application, ignoring case.
		return (request != null && request.getApplication().compareToIgnoreCase(app.getName()) == 0);
	}

	/** 
	 * Handles a provisioning plan sent over to BMC ESS, request by request,
	 * and closes the provisioning context afterwards.
	 */
	
	public void handleProvisioningPlan(ProvisioningPlan pp, String isolatedEssAppProfile) throws Exception {

		_pp = pp;// kept for the rest of the class
		List<ProvisioningPlan.AccountRequest> requests = pp.getAccountRequests();
		try {
			List<ProvisioningPlan.AccountRequest> reordered = reorderAccountRequests(requests);
			for (ProvisioningPlan.AccountRequest accountReq : reordered) {
				// Once isChangePwd is set, every remaining request in the list is skipped; nothing
				// here resets it.
				if (!isChangePwd) {
					this.handleAccountRequest(accountReq);
				}
			}
			updatePersons.clear();
			msAccounts.clear();
		} catch (Exception e) {
			if (log.isErrorEnabled()) log.error("Unable to handle account request.",e);
			throw new ConnectorException(e);
		} finally {
			// Each handled request replaces this context, so the one closed here belongs to the
			// last request that reached its creation. It stays null when no request got that far.
			if(bmcProvisioningContext != null){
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
		boolean isPerson = false;
		// The application is looked up by the request's own name, which can differ from
		// _application. The config and person entity still come from _application.
		Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, appName);
		// Each request gets a new result, and it is attached to the request only on the retry
		// paths below.
		_result = new ProvisioningResult();
        try {
            if (app == null) {
                throw new GeneralException("Unable to find application named[" + appName + "]");
            }
            ProvisioningPlan.AccountRequest.Operation op = accountReq.getOperation();
            // A request without an operation is treated as a Modify. The operation is also written
            // back, so later readers of the request see Modify.
            if (op == null) {
                op = ProvisioningPlan.AccountRequest.Operation.Modify;
                accountReq.setOperation(ProvisioningPlan.AccountRequest.Operation.Modify);
            }
            bmcProvisioningContext = new BMCProvisioningContext(app, _bmc);
						
           // After the first request, _entityObjectProvider is set just below, so the application
           // config is read at most once per handler.
           if (_config == null && _entityObjectProvider == null ) {
        	   _config = _application.getAttributes();
           }
			
		_entityObjectProvider = new BMCESSEntityObjectProvider(_application);	
	   if (log.isInfoEnabled()) {
                log.info("\nReceived Account request op[" + op + "] for application [" + app.getName() + "] Account [" + accountReq.getNativeIdentity() + "]\n\n");
            }
            if (log.isDebugEnabled()) log.debug("\nAPP Def: " + app.toXml() +"\n");
           // An application without a proxy is handled as the person itself.
           if (app.getProxy() == null)
                isPerson = true;
           
           personEntity = new BMCESSEJBContextFactory().getPersonEntity(_bmc.getContext(),_application.getName());
           //Person entity is used to obtain next serial number to be used to create
           // new Person, from 10.6 version on.
           if (getOpenServicesVersion() >= 7501106L) {
               externalId = personEntity.getNextSerialNumber(_bmc.getCredentials());
               is_OS_106_Or_Above = true;
           }
            
            // Operations not listed here make no entity call.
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
            
            // Permission requests are only logged and never provisioned.
            List<ProvisioningPlan.PermissionRequest> permissions = accountReq.getPermissionRequests();
            if (permissions != null) {
                for (ProvisioningPlan.PermissionRequest perm : permissions) {
                    if (log.isWarnEnabled()) {
                        log.warn("Permission based provisioning request ignored: [" + perm.toString() + "]");
                    }
                }
            }
        } catch (TimeoutException e) {
              if (log.isErrorEnabled()) {
                  log.error("TimeoutException in provision: " + e);
              }
              _result.setStatus(ProvisioningResult.STATUS_RETRY);
              // 10 * 60 gives a retry interval of 600.
              _result.setRetryInterval(10 * 60);
              accountReq.setResult(_result);
              // The exception is rethrown after the retry status is set, so the caller still sees
              // the failure.
              throw e;
          } catch (branobex.tools.GeneralException e) {
              if (log.isErrorEnabled()) {
                  log.error("GeneralException in provision: " + e);
              }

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
		String openServicesVersion = _application.getStringAttributeValue("openServicesVersion");
		String osVersion = null;
		if(Util.isNullOrEmpty(openServicesVersion)){
			// A missing version gives 1. That stays below the threshold in handleAccountRequest,
			// so no serial number is fetched.
			return 1L; 
		}
		else{
			osVersion = openServicesVersion.replaceAll("\\.", "");
		}
		//Parse it as a number
		long versionAsInt = Integer.parseInt(osVersion);
		if (log.isDebugEnabled()) log.debug("Open Services Version is : " + openServicesVersion);
		return versionAsInt;
	}
	
}
