package branobex.connector.ctsa;
import com.bmc.security.ess.services.IActionID;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IEntityPK;
import com.bmc.security.ess.services.pk.AccountPK;
import com.bmc.security.ess.services.pk.PersonPK;
import com.bmc.security.ess.services.utils.ESSEntityData;
import com.bmc.security.ess.services.utils.ESSProperties;
import com.bmc.security.ess.services.utils.ListAttributeData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexFactory;
import branobex.connector.ConnectorException;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.GenericRequest;
import branobex.object.ProvisioningResult;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The pupose of this class is to handle provisioning of accounts as
 * well as persons on the target via provisioningPlan
 *
 */
public class BMCESSProvisioningHandler{

	/**
	 * Application object
	 */
	private Application  _application;

	private static Log log = LogFactory.getLog(BMCESSProvisioningHandler.class);

	/**
	 * Action Id
	 */
	IActionID actionId;

	/**
	 * Provisioning Result
	 */
	ProvisioningResult _result;

	BMCESSEntityObjectProvider _entityObjectProvider;

	boolean _isDisableAttributeFilter;

	boolean isChangePwd;

	IEntityData essAccount;

	/**
	 * Provisioning Plan
	 */
	ProvisioningPlan  _pp;



	/**
	 * per-Application setting
	 */
	boolean _doDefaultPasswordFields;

	boolean _doDisablePersonConnection;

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

		_application = ctx.getApplication();
		BMCESSContext bmc = ctx.getBMCContext();
		List<AttributeRequest> attrRequests = req.getAttributeRequests();
		if(Util.size(attrRequests) == 0)
			throw new Exception("AccountRequest for [" + req.getNativeIdentity() + "] for [" + req.getApplication() +
					            "] did not have any attribute requests.");

		IEntityData data = new ESSEntityData();
		for (AttributeRequest attrRequest : attrRequests) {
			String name =  attrRequest.getName();

			// Attributes with no native-name mapping, or with a null value, are dropped from the
			// create data.
			String nativeId = (new BMCESSUtil(_application)).getNativeIdFromDisplayName(_application, name);
			Object value = attrRequest.getValue();

			if(nativeId != null && value != null)
			{
			    String delimitor = _application.getStringAttributeValue("multiColumnDelimiter");
			    boolean isMulti = false;
			    if(_application.getSchema("account").getAttributeDefinition(name) != null) {
			    	isMulti  = _application.getSchema("account").getAttributeDefinition(name).isMulti();
			    }
			    // An unset or blank multiColumnDelimiter falls back to "#".
			    if (Util.isNullOrEmpty(delimitor) || "".equals(delimitor.trim()))
			    	delimitor = "#";
			    // Values go down the multi-column path only when the schema marks the attribute
			    // multi-valued. The value must also be a List or a string holding the delimiter
			    // after position 0. A delimiter at index 0 does not count. For example, "a#b" with
			    // "#" becomes one row [a, b].
			    if ((value instanceof List
			    		|| (value.toString().indexOf(delimitor) > 0)) && isMulti)
			    {
			    	List<List<String>> newValue = new BMCESSUtil(_application).createTwoDimensionalMultiColoumData(value, delimitor);

			        // The column count comes from the first row, so the converted data must hold
			        // at least one row.
			        int colCount = newValue.get(0).size();
			        data.addAttribute(ListAttributeData.toEssProperty(newValue, nativeId, colCount));
			    }
			    else
			    {
			    	// Only a single-valued password reaches this branch. It is decrypted and cast
			    	// to String before being sent to ESS.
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
				data.getAttribute("user_id").equals("")){
				// user_id is taken from the native identity only when the account schema identity
				// attribute is exactly "User ID". Otherwise a person cannot be created without an
				// explicit user_id.
				if (!Util.isNullOrEmpty(req.getNativeIdentity())
					&& _application.getAccountSchema().getIdentityAttribute().equals("User ID")) {
					data.addAttribute(new ESSProperties("user_id", req.getNativeIdentity(), "User Id"));
				} else {
						throw new ConnectorException("user_id which is a mandatory field is not provided");
				}
			}
			IEntityPK  pk = (IEntityPK)(new BMCESSEJBContextFactory().getPersonEntity(bmc.getContext(), _application.getName())).create(
			                    bmc.getCredentials(), data);
			if(null == pk)
				throw new GeneralException("Person PK returned from create call was null.");
			_createActionId = pk.getActionID();

		}
		else {
			//adding essential attributes
			addWhatWeKnowFromApp(_application, data);

			if (data.getAttribute("rss_user_name")== null ||
			 	data.getAttribute("rss_user_name").equals("")){
				// rss_user_name falls back to the native identity only when the schema identity
				// attribute is exactly "Account ID".
				if(!Util.isNullOrEmpty(req.getNativeIdentity())
					&& _application.getAccountSchema().getIdentityAttribute().equals("Account ID")){
					data.addAttribute(new ESSProperties("rss_user_name", req.getNativeIdentity(), "Account ID"));
				} else {
						throw new ConnectorException("rss_user_name which is a mandatory field is not provided");
				}
			}

			String personId = resolvePersonID(_application, req);
			IEntityData person = null;
			IEntityPK pk = null;
			ProvisioningResult result = null;

			// There are three outcomes. A resolved person gets an account created and connected.
			// With no person and disablePersonConnection set, a standalone account is created.
			// Anything else is marked FAILED.
			if(personId != null) {
				try {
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
					pk = (IEntityPK)((new BMCESSEJBContextFactory()).getAccountEntity(bmc.getContext(), _application.getName())).create(
							bmc.getCredentials(), data);
					if(log.isDebugEnabled()) {
						log.debug("Account " + pk.getPKasString() + " is created.");
					}

			        //associate account to a person

			        List<AccountPK> accounts = new ArrayList<AccountPK>();
		            accounts.add((AccountPK)pk);
		            List<IActionID> actionIDList = connectAccountsToPerson(bmc, person, accounts);
		            if(!Util.isEmpty(actionIDList)){
		            	// Only the first action id returned by the connect call is processed.
		            	actionId = (IActionID)actionIDList.get(0);
		            	processActionId(actionId, "Connecting account(s) to person");
		            }
				}catch(Exception e) {
					result = new ProvisioningResult();
					result.setStatus(ProvisioningResult.STATUS_FAILED);
					req.setResult(result);
				}
			} else if (_disablePersonConnection()){
				try {
					//account is created without any associated person
					pk = (IEntityPK)((new BMCESSEJBContextFactory()).getAccountEntity(bmc.getContext(), _application.getName())).create(
							bmc.getCredentials(), data);
				}catch(Exception e) {
					result = new ProvisioningResult();
					result.setStatus(ProvisioningResult.STATUS_FAILED);
					req.setResult(result);
				}
			} else {
				if(log.isErrorEnabled()) {
					log.error("Person Id is not provided Or disablePersonConnection flag is not set");
				}
				result = new ProvisioningResult();
				result.setStatus(ProvisioningResult.STATUS_FAILED);
				req.setResult(result);
			}

			if(null == pk)
				throw new GeneralException("Account PK returned from create call was null.");
			_createActionId = pk.getActionID();

			actionId = pk.getActionID();
			processActionId(actionId, "Creating Account");
		}

		// Setting results to the provisioning result
		if(isPerson) {
			_result.setStatus(ProvisioningResult.STATUS_COMMITTED);
			req.setResult(_result);
		}
		else if(_createActionId.getActionID()>0){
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
		 String personId = null;

		 //1.Check if any attribute request contains USER_ID
		 AttributeRequest userIdReq = getAttributeRequest(accountRequest,
		                                                  "user_id");

		 // The person id is resolved in a fixed order. An explicit user_id value comes first, then
		 // a single link of the identity, then a Create request in the plan.
		 if( (userIdReq != null) &&
			 (personId = Util.otoa(userIdReq.getValue())) != null )
		 {
			 return personId;
		 }
		 else
		 {
			 //2.Check if the identity has a single link to the ESS application
			Identity id = _pp.getIdentity();
			if(null != id)
			{
				// The plan identity is reloaded by name from the current context so its links are
				// read from the context.
				id = BranoBexFactory.getCurrentContext().getObject(Identity.class,
						                                            id.getName());
			}
			if(null != id)
			{
				Application proxy = app.getProxy();
				// Links are looked up on the proxy application when there is one.
				if(null == proxy)proxy = app;
				List<Link> links = id.getLinks(proxy, null);
				// Zero links or more than one link leave the id unresolved, and the search moves
				// on to the plan.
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
		 String name=null;
		 if(application == null)
			 return name;

		 List<AccountRequest> requests = getAccountRequests(application.getName());
		 if(Util.size(requests) > 0){
			 // The first Create request with a non-null native identity wins.
			 for(AccountRequest req : requests){
				 if(req.getOperation().equals(ProvisioningPlan.AccountRequest.Operation.Create)) {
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
		// The result is inverted. It defaults to true and becomes false when the
		// is_doDefaultPasswordFields attribute is true.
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
		Application essApp = _application.getProxy();
		if(essApp == null)
	    	essApp = _application;
		// This method only ever sets the flag to true, so once set it stays true for this handler
		// instance.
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
		// The application is loaded by the name in the request, not taken from _application.
		Application app = BranoBexFactory.getCurrentContext().getObject(Application.class, appName);
		String op = null;
		//in case of multi-values, adding individual attributeRequests
		updatingProfileAttributeReq(acctReq);

		List<AttributeRequest> attrRequests = acctReq.getAttributeRequests();
		for(ProvisioningPlan.AttributeRequest attrRequest : attrRequests)
		{

			String name = attrRequest.getName();
			if(name == null)
				continue;

			// A password request hands the whole plan to the password handler and ends the loop.
			// Attribute requests after it are not handled here.
			if("password".compareTo(name) == 0)
		    {
                BMCESSPasswordHandler _bmcEssPasswordHandler =  new BMCESSPasswordHandler(ctx.getBMCContext(), _application, this, _isDisableAttributeFilter);
                isChangePwd = true;
                _bmcEssPasswordHandler.checkAndHandlePwdUpdate(_pp);
                break;
		    }
			else if((!isPerson) && "Groups".compareTo(name) == 0)
			{
				getEntity(app, isPerson, acctReq.getNativeIdentity());
				checkForGhostAccount(essAccount);
				handleGroupChanges(ctx, essAccount, attrRequest);
			}
			else if(isPerson && "Profiles".compareTo(name) == 0)
			{
				getEntity(app, isPerson, acctReq.getNativeIdentity());
				handleProfileChanges(ctx, essAccount, attrRequest);
			}
			else
			{
				// The first plain attribute triggers one update for all remaining attributes, then
				// the loop stops.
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
		List<AttributeRequest> newProfAttrRequests = new  ArrayList<AttributeRequest>();
		List<AttributeRequest> orgProfAttrRequests = new  ArrayList<AttributeRequest>();

		List<AttributeRequest> attrRequests = acctReq.getAttributeRequests();
		// An account request with no attribute requests is rejected.
		if(Util.size(attrRequests) == 0)
			throw new Exception("AccountRequest for [" + acctReq.getNativeIdentity() + "] for [" + acctReq.getApplication() +
					            "] did not have any attribute requests.");

		for (AttributeRequest attrRequest : attrRequests) {
			String name =  attrRequest.getName();
			// Only List-valued Profiles requests are split. For example, [P1, P2] becomes two
			// requests with values P1 and P2. Empty lists and non-list values are left as they
			// are.
			if(("Profiles".compareTo(name) == 0) && (attrRequest.getValue() instanceof List)) {
				List profileLst = (List)attrRequest.getValue();
				if(Util.isEmpty(profileLst))
					continue;
				Iterator profIterator = profileLst.listIterator();
				while(profIterator.hasNext()) {
					AttributeRequest profAttrReq = (AttributeRequest)attrRequest.clone();
					profAttrReq.setValue(profIterator.next());
					newProfAttrRequests.add(profAttrReq);
				}
				orgProfAttrRequests.add(attrRequest);
			}
		}
		// The originals are removed only after iteration, so the list being walked is not modified
		// mid-loop.
		if(!Util.isEmpty(orgProfAttrRequests)) {
			ListIterator	orgProfileLst = orgProfAttrRequests.listIterator();
			while(orgProfileLst.hasNext()) {
				acctReq.remove((GenericRequest)orgProfileLst.next());
			}
		}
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
		List<String> oneRow = new ArrayList<String>();
		new ArrayList<List<String>>(newValue);

		boolean isMulti  = false;
		if(app.getSchema("account").getAttributeDefinition(attrName) != null) {
			isMulti  = app.getSchema("account").getAttributeDefinition(attrName).isMulti();
		}
	    // The delimiter must appear after position 0 and the attribute must be multi-valued.
	    // Otherwise the whole value becomes a single entry.
	    if(incommingVal.indexOf(delimitor) > 0 && isMulti)
	    {
	    	// The delimiter is backslash-escaped because split takes a regex. For example, "a#b#c"
	    	// with "#" gives [a, b, c].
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


}
