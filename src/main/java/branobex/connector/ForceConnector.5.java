package branobex.connector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.message.MessageElement;
import org.apache.commons.logging.Log;
import org.w3c.dom.Element;
import branobex.connector.salesforce.webservices.partner.EmailHeader;
import branobex.connector.salesforce.webservices.partner.SObject;
import branobex.connector.salesforce.webservices.partner.SaveResult;
import branobex.connector.salesforce.webservices.partner.SoapBindingStub;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class ForceConnector extends AbstractConnector {

    /** The log object. */
    private static Log log;

    SoapBindingStub _service;

    private void handleProvisionRequest(ProvisioningPlan.AbstractRequest abstractReq, ProvisioningPlan plan, SalesForceProvisioningContext sfctx) throws Exception{
            
        /*-- Let the Salesforce web service do its thing... --*/

        /*-- Find out what kind of thing we're dealing with: Account, or Group, and operation; create, update, delete... --*/
        Application app = getApplication();
        ProvisioningResult result = new ProvisioningResult();
		 // The result is attached before any work so that statuses set by the helpers stay on the
		 // request even when a later step throws.
		 abstractReq.setResult(result);
        try {

            if (abstractReq.isAccountRequest()) {
                // Every account request in the plan is processed here, not only abstractReq, and
                // all of them report into the one result attached to abstractReq.
                List accReq = plan.getAccountRequests();
                for (Iterator it = accReq.iterator(); it.hasNext();) {
                    ProvisioningPlan.AccountRequest acctreq = (ProvisioningPlan.AccountRequest)it.next();
                    String accountId = acctreq.getNativeIdentity();
                    ProvisioningPlan.AccountRequest.Operation op = acctreq.getOperation();
                    if(log.isInfoEnabled()) {
                        log.info("Recieved Account request op[" + op + "] for application [" + app.getName() + "] Account [" + accountId + "]");
                    }
                    if (ProvisioningPlan.AccountRequest.Operation.Create.equals(op)) {
                        create(acctreq, sfctx, result);
                    }
                    else if (ProvisioningPlan.AccountRequest.Operation.Delete.equals(op) || ProvisioningPlan.AccountRequest.Operation.Enable.equals(op) || ProvisioningPlan.AccountRequest.Operation.Disable.equals(op)) {
                        if (log.isDebugEnabled()) {
                            log.debug(" Account [" + accountId + "].");
                        }

                        if (ProvisioningPlan.AccountRequest.Operation.Delete.equals(op)){
                            throw new ConnectorException("Delete Operation is not Supported");
                        }

                        // Disable leaves the flag false and Enable sets it true. Delete has
                        // already been rejected above.
                        boolean isActiveFlag = false;
                        if (ProvisioningPlan.AccountRequest.Operation.Enable.equals(op)){
                            isActiveFlag = true;
                        }

                        SObject[] existingUser = getExistingUser(sfctx.getService() , acctreq.getNativeIdentity());
                        if (existingUser != null) {
                            int index =0;
                            List attributes = acctreq.getAttributeRequests();
                            // With no attribute requests, this single slot carries only the
                            // IsActive flag.
                            MessageElement[] account = new MessageElement[1];
                            if (attributes != null && !attributes.isEmpty()) {
                                // One slot for each attribute request plus one for IsActive, which
                                // always goes last. For example, three attribute requests give
                                // four elements.
                                account = new MessageElement[attributes.size()+1];
                                existingUser[0].setType("User");
                                for (Iterator i = attributes.iterator(); i.hasNext();) {
                                    ProvisioningPlan.AttributeRequest attrRequest = (ProvisioningPlan.AttributeRequest)i.next();
                                    account[index++] = getObjectAttributes(attrRequest,existingUser[0], sfctx, result);
                                }
                                // The first element of the fetched user holds its Id. It has to be
                                // read before set_any replaces the element list, or the Id would
                                // be lost.
                                existingUser[0].setId(existingUser[0].get_any()[0].getValue());
                                account[index++] = newMessageElement("IsActive",isActiveFlag);
                                existingUser[0].set_any(account);
                                saveUser(existingUser[0], sfctx, result);
                            } else {
                                existingUser[0].setId(existingUser[0].get_any()[0].getValue());
                                account[index] =  newMessageElement("IsActive",isActiveFlag);
                                existingUser[0].set_any(account);
                                saveUser(existingUser[0], sfctx, result);
                            }
                        } else {
                            throw new Exception("Unable to retrieve account [" + acctreq.getNativeIdentity() + "] for op "
                                    + "[" + op + "]");
                        }
                    }
                    else if (ProvisioningPlan.AccountRequest.Operation.Modify.equals(op)) {
                        boolean ispassword = false;
                        String password= null;
                        List attributes = acctreq.getAttributeRequests();
                        List names = getScrubbedAttributeList("account");
                        if (names != null && names.contains("Name")) {
                            names.remove("Name");
                        }
                        SObject[] existingUser;
                        existingUser = getExistingUser(sfctx.getService(), acctreq.getNativeIdentity());
                        if (existingUser == null) {
                            throw new Exception("Unable to retrieve account [" + acctreq.getNativeIdentity() + "] for op "
                                    + "[" + op + "]");
                        }

                        ProvisioningPlan.AttributeRequest attr = getAttributeRequest(acctreq, "password");
                        Attributes passAttributes = null;
                        if (attr != null) {
                            // The password value may be a list. It is joined as CSV and then
                            // decrypted before use.
                            password = Util.listToCsv(Util.asList(attr.getValue()));
                            password = getContext().decrypt(password);
                            passAttributes = attr.getArguments();
                        }
                        if (password != null) {
                            if(log.isDebugEnabled()) {log.debug("Enter Modify of  Password method");}
                            // A true preExpire argument resets the password, and the supplied
                            // value is not sent. A preExpire of false does nothing here, so
                            // ispassword stays false and the password request goes through the
                            // attribute loop below. With no preExpire argument, the supplied
                            // password is set directly.
                            if (passAttributes != null && passAttributes.get("preExpire") != null){
                                boolean preExpireFlag = (Boolean) passAttributes.get("preExpire");
                                if (preExpireFlag){

                                    /*-- Reset Password --*/
                                    try {
                                        if(log.isDebugEnabled()) { log.debug("Enter Reset Password method"); }
                                        ispassword = true;
                                        EmailHeader emailHeader = new EmailHeader();
                                        emailHeader.setTriggerUserEmail(true);
                                        // The EmailHeader with triggerUserEmail true is attached
                                        // to the service before the call, so the user is emailed
                                        // about the reset.
                                        sfctx.getService().setHeader("urn:partner.soap.sforce.com","EmailHeader", emailHeader);

                                        sfctx.getService().resetPassword(existingUser[0].getId());
                                    } catch (Exception e){
                                        if (log.isErrorEnabled()) { log.error("Error while Reset password " + e.getMessage(), e); }
                                        throw new GeneralException("Error while Reset password: " + e);
                                    }
                                    result.setStatus(ProvisioningResult.STATUS_COMMITTED);
                                    if (log.isDebugEnabled()) { log.debug(" Reset Password for [" + accountId + "] is sucessful"); }
                                }
                            }else{
                                /*-- Set Password --*/
                                try {
                                    if(log.isDebugEnabled()) { log.debug("Enter Changing  Password Method"); }
                                    ispassword = true;
                                    EmailHeader emailHeader = new EmailHeader();
                                    emailHeader.setTriggerUserEmail(true);
                                    // The header is set before setPassword so that the password
                                    // change also triggers a user email.
                                    sfctx.getService().setHeader("urn:partner.soap.sforce.com","EmailHeader", emailHeader);
                                    sfctx.getService().setPassword(existingUser[0].getId(),password);
                                }catch(Exception e) {
                                    if (log.isErrorEnabled()) { log.error("Error setting password " + e.getMessage(), e); }
                                    throw new GeneralException("Error setting password during update: " + e);
                                }
                                result.setStatus(ProvisioningResult.STATUS_COMMITTED);
                                if (log.isDebugEnabled()) { log.debug(" Change Password for [" + accountId + "] is sucessful"); }
                            }
                            if (log.isDebugEnabled()) { log.debug("Exit Modify of  Password method"); }
                        }


                        if (existingUser.length > 0) {
                            ArrayList account = new ArrayList();
                            boolean isUserRoleRemove = false;
                            boolean isProfileRemove = false;
                            for (Iterator i = attributes.iterator(); i.hasNext();) {
                                ProvisioningPlan.AttributeRequest attrRequest = (ProvisioningPlan.AttributeRequest) i.next();

                                // The password was already applied through a dedicated call, so it
                                // is kept out of the User field update.
                                if (attrRequest.getName().compareTo("password") == 0 && ispassword == true) {
                                    continue;
                                }

                                // Role and profile removals are never sent. They are only flagged
                                // so that a remove-only request can be rejected below.
                                if (attrRequest.getName().equalsIgnoreCase("UserRoleName") && attrRequest.getOperation().equals(ProvisioningPlan.Operation.Remove)) {
                                    isUserRoleRemove = true;
                                    continue;
                                }

                                if ((attrRequest.getName().equalsIgnoreCase("ProfileName") || attrRequest.getName().equalsIgnoreCase("ProfileId"))&&  attrRequest.getOperation().equals(ProvisioningPlan.Operation.Remove)) {
                                    isProfileRemove = true;
                                    continue;
                                }
                                if (log.isDebugEnabled()) { log.debug("Updating Attributes in Message Element"); }
                                // Permission sets and public groups are applied inside
                                // getObjectAttributes. The element it returns is not added to the
                                // User fields.
                                if (attrRequest.getName().equals("PermissionSet")|| attrRequest.getName().equals("PublicGroups")){
                                    getObjectAttributes(attrRequest,existingUser[0], sfctx, result);
                                }else {
                                    account.add(getObjectAttributes(attrRequest,existingUser[0], sfctx, result));
                                }
                            }

                            // A request whose only changes are role or profile removals fails.
                            // When other attributes come with the removals, the removals are
                            // ignored.
                            if (account.size() == 0 && (isUserRoleRemove || isProfileRemove)){
                                if (log.isDebugEnabled()) { log.debug("Remove entitlements not supported"); }
                                throw new GeneralException("Remove entitlements not supported");
                            }
                            existingUser[0].setType("User");
                            // The Id is read from the first fetched element before set_any
                            // overwrites the list.
                            existingUser[0].setId(existingUser[0].get_any()[0].getValue());
                            existingUser[0].set_any((MessageElement[])account.toArray(new MessageElement[account.size()]));

                        }
                        // When a password was set or reset, saveUser is not called, so any other
                        // attribute changes gathered above are not written in this pass.
                        if(!ispassword) {
                            saveUser(existingUser[0], sfctx, result);
                        }
                    }
                }
            }
            else if (abstractReq.isGroupRequest()) {
                ProvisioningPlan.ObjectOperation op = abstractReq.getOp();
                if (ProvisioningPlan.ObjectOperation.Create.equals(op)) {
                    // Only group Create is handled. Other group operations leave the result
                    // untouched.
                    createGroup(abstractReq, sfctx, result);
                }
            }
            /*-- Exception handler --*/
        } catch (Exception e) {
            /*-- Let handleException deal with the failure, then retry the request. --*/
            handleException(e);
            // If handleException returns instead of throwing, the whole request is run again from
            // the top with the same plan and context, including any account requests already
            // handled on the earlier pass.
            handleProvisionRequest(abstractReq, plan, sfctx);
        }
    }

    /**
     * Implementation of create for "group". For the Salesforce Connector, "account"
     * represents a User and "group" represents a Profile, so this creates a Profile
     * named after the native identity of the request.
     * 
     * @param groupReq  ProvisioningPlan.AbstractRequest
     * @param sfctx - SalesForceProvisioning object
     * @param result - ProvisioningResult
     * @throws Exception - caugth at higher level
     */
    private void createGroup(ProvisioningPlan.AbstractRequest groupReq, SalesForceProvisioningContext sfctx, ProvisioningResult result) throws Exception {

        /* (1) fetch the attribute requests off of the group request... */
        List attrRequests = groupReq.getAttributeRequests();
        if (Util.size(attrRequests) == 0) {
            throw new Exception("GroupRequest for [" + groupReq.getNativeIdentity() + "] for [" + groupReq.getApplication() + "] did not have any attribute requests.");
        }

        SObject profile = new SObject();

        /* (2) build MessageElement[] profileEle represents the profile in Salesforce... */
        MessageElement[] profileEle = new MessageElement[attrRequests.size()];
        int index =0;

        // The profile's Name comes from the request's native identity, not from its attribute
        // requests.
        profileEle[index++] = newMessageElement("Name",groupReq.getNativeIdentity());

        /* (3) build array of SObject's for profile */
        SObject[] profiles = new SObject[1];
        profiles[0] = profile;
        profiles[0].set_any(profileEle);
        profiles[0].setType("Profile");

        /* (4) make a create call to the sforce based on what is in MessageElement profileEle... */
        SaveResult[] results;
        results = sfctx.getService().create(profiles);

        /* (5) verify the results of the create operation for profile... */
        checkSaveResults("Create", results, result);

        /* (6) if the operation was committed without error... */
        if (!result.isCommitted()) {
            /* (6-1) create failed... log error and return... */
            if(log.isDebugEnabled()) {
                log.debug("create failure, returning...");
            }
        } else {
            String profileId = results[0].getId();
            // The new Profile Id is recorded only when the create was committed.
            profile.setId(profileId);
        }
    }

    /**
     * Create a user.
     *
     * @param req ProvisioningPlan.AccountRequest
     * @param sfctx - SalesForceProvisioning object
     * @param result - ProvisioningResult
     * @throws Exception - caugth at higher level
     */
    private void create(ProvisioningPlan.AccountRequest req, SalesForceProvisioningContext sfctx, ProvisioningResult result) throws Exception {

        /*-- (1) fetch the attribute requests off of the account request... --*/
        List attrRequests = req.getAttributeRequests();
        List permissionSetList = new ArrayList();
        Application app = getApplication();
        String userId = null;

        if (Util.size(attrRequests) == 0) {
            throw new Exception("AccountRequest for [" + req.getNativeIdentity() + "] for [" + req.getApplication() + "] did not have any attribute requests.");
        }

        // Get id attribute name from schema
        Schema schema = this.getSchema("account");
        String idAtt = schema.getIdentityAttribute();

        // Throw exception if schema object does not contain Id atributes and provisioning request object not contain empty native id
        if(req.getNativeIdentity() == null && !idAtt.equalsIgnoreCase("Id")){
            throw new ConnectorException("Identity Attribute need to be present in the create provisioning policy of SalesForce User");
        }

        /* (2) remove PublicGroups assignments from attrRequests list... */
        List publicGroups = new ArrayList();
        // PublicGroups requests are taken out of the request's own list before the array is sized.
        // They need the new user's Id, so they are assigned after the create.
        Iterator itr = attrRequests.iterator();
        while (itr.hasNext()) {
            ProvisioningPlan.AttributeRequest publicGroup = (ProvisioningPlan.AttributeRequest)itr.next();
            if (publicGroup.getName().equals("PublicGroups")) {
                itr.remove();
                publicGroups.add(publicGroup);
            }
        }

        // PermissionSet requests are counted so they can be left out of the array size. They are
        // applied after the user exists.
        int permissionSetCount=0;
        for (Iterator i = attrRequests.iterator(); i.hasNext();) {
                ProvisioningPlan.AttributeRequest attrRequest = (ProvisioningPlan.AttributeRequest) i.next();
                if (attrRequest.getName().compareTo("PermissionSet") == 0) {
                    permissionSetCount++;
                }
            }

        /*-- (3) build MessageElement[] account, filling in attribute values... --*/
	    int attrRequestSize= attrRequests.size()- permissionSetCount;
        ProvisioningPlan.AttributeRequest permissionSets = getAttributeRequest(req, "PermissionSet");
        SObject user = new SObject();
        ProvisioningPlan.AttributeRequest attr = getAttributeRequest(req, "isActive");
        // One extra slot is always needed for the identity attribute. A second one holds
        // isActive=true when the request does not set it. For example, five requests with one
        // PermissionSet and no isActive give 4 + 2 = 6 slots.
        int nAdditionalMsgElementSize = 1;

        // If user attempts to create inactive account throw exception
        if (attr == null){
            nAdditionalMsgElementSize = 2;
        }else if(attr.getValue().toString().equalsIgnoreCase("false")){
            throw new GeneralException("Disable account will not be created by Salesforce");
        }

        MessageElement[] account = new MessageElement[attrRequestSize+ nAdditionalMsgElementSize];
		int index =0;

        //Put Id Attribute value in the request
        account[index++] = newMessageElement(idAtt, req.getNativeIdentity());

        if (nAdditionalMsgElementSize == 2){
            account[index++] = newMessageElement("isActive",true);
        }

        int count=0;
        try {
			for (Iterator i = attrRequests.iterator(); i.hasNext();) {
				ProvisioningPlan.AttributeRequest attrRequest = (ProvisioningPlan.AttributeRequest) i.next();
                // ProfileName and ProfileId are counted together, so exactly one of them must
                // appear. Supplying both counts as two and is rejected.
                if (attrRequest.getName().compareTo("ProfileName") == 0 || attrRequest.getName().compareTo("ProfileId") == 0){
                    count = count +1;
                }
                if (attrRequest.getName().compareTo("password") == 0) {
					continue;
				}
                if (attrRequest.getName().compareTo("PermissionSet") == 0) {
					permissionSetList.add(attrRequest);
                    continue;
                }
				//IsActive has already been added before this loop
				if (nAdditionalMsgElementSize != 1 && attrRequest.getName().compareTo("IsActive") == 0){
					continue;
				}
				account[index++] = getObjectAttributes(attrRequest,user, sfctx, result);
			}

            if (count > 1){
                throw new GeneralException("User not created.Please select one Profile ");
            }
            if (count == 0){
                throw new GeneralException("User not created.Required Field is missing :ProfileName ");
            }
			/* (4) build array of SObject's for user... */
			SObject[] users = new SObject[1];
			users[0] = user;
			users[0].set_any(account);
			users[0].setType("User");

			/* (5) make a create call to the sforce based on what is in MessageElement account... */
			SaveResult[] results;
			EmailHeader emailHeader = new EmailHeader();


                // The disableUserCreationEmail application attribute decides whether Salesforce
                // emails the new user.
                boolean isDisabledEmailHeader = getApplication().getBooleanAttributeValue("disableUserCreationEmail");
                if (isDisabledEmailHeader) {
                    emailHeader.setTriggerUserEmail(false);
                } else {
                    emailHeader.setTriggerUserEmail(true);
                }

            sfctx.getService().setHeader("urn:partner.soap.sforce.com","EmailHeader", emailHeader);
			results = sfctx.getService().create(users);

			/* (6) verify the results of the create operation for user... */
			checkSaveResults("Create", results, result);

			/* (7) if the operation was committed without error... */
			if (!result.isCommitted()) {
				/* (7-1) create failed... log error and return... */
				if(log.isDebugEnabled()) {
					log.debug("create failure, returning...");
				}
				// Returning here also skips permission set assignment and the result object below.
				return;
			}

			userId = results[0].getId();
			user.setId(userId);

			/* (11) process PublicGroups assignments if there were any... */
			if (publicGroups != null) {
				user.setId(userId);
				for (Iterator i = publicGroups.iterator(); i.hasNext(); ) {
					ProvisioningPlan.AttributeRequest publicGroup = (ProvisioningPlan.AttributeRequest)i.next();

					assignPublicGroupsToUser(publicGroup, user, sfctx, result);

				}
			}

		} catch (Exception e) {
			handleException(e);
			// After handleException returns, create runs again with the same request. The steps
			// after this block then also run for this call.
			create(req, sfctx, result);
		}

            // Permission sets are assigned only after the user exists, since the assignment needs
            // the user Id.
            if (permissionSets != null){
                setPermissionSetToUser(permissionSetList, user, sfctx, result);
            }


            // A result object is built only when the identity attribute is Id and the create
            // returned an Id.
            if(Util.isNotNullOrEmpty(idAtt) && idAtt.equalsIgnoreCase("Id") && Util.isNotNullOrEmpty(userId)){
                Boolean isDisableGetObjectAfterCreate = app.getBooleanAttributeValue("disableGetObject");
                ResourceObject ro=null;
                // By default the new account is read back from Salesforce. With disableGetObject
                // set, it is built from the local SObject instead.
                if (!isDisableGetObjectAfterCreate){
                    ro = getObject("account", userId, null);
                }else{
                    Map<String,String> assigneeIdPermissionSetNamesMap = new HashMap<String,String>();
                    String assigneeId = user.getId();

                    // The assignee-to-permission-set map is filled only when permission sets were
                    // requested. Otherwise it stays empty.
                    if (permissionSets != null){
                        findAssigneeIdPermissionSetNamesMap(assigneeIdPermissionSetNamesMap,assigneeId);
                    }
                    ro = buildResourceObjectFromUser(_service, schema, user, assigneeIdPermissionSetNamesMap, null);
                }

                if (ro != null) {
                    result.setObject(ro);
                }
            }
	}

	/**
	 * Create or Update permission set assignment to the user.
	 * @param permissionSetList
	 * @param user
	 * @param sfctx
	 * @param result
	 * @throws Exception
	 */
	private void setPermissionSetToUser(List<ProvisioningPlan.AttributeRequest> permissionSetList,SObject user, SalesForceProvisioningContext sfctx, ProvisioningResult result) throws Exception {

		// Each permission set is retried once after handleException. A second failure propagates
		// to the caller.
		if (!permissionSetList.isEmpty()){

			for (ProvisioningPlan.AttributeRequest permAttrRequest : permissionSetList){
				try{
					getObjectAttributes(permAttrRequest,user, sfctx, result);
				} catch (Exception e) {
					handleException(e);
					getObjectAttributes(permAttrRequest,user, sfctx, result);
				}
			}
		}
	}

	private MessageElement newMessageElement(String name, Object value) throws Exception {
		// The element is created with an empty namespace, so it is written as a plain, unqualified
		// field name.
		MessageElement me = new MessageElement("", name);
		me.setObjectValue(value);

		// Strip the type and namespace attributes that Axis adds
		Element e = me.getAsDOM();
		e.removeAttribute("xsi:type");
		e.removeAttribute("xmlns:ns1");
		e.removeAttribute("xmlns:xsd");
		e.removeAttribute("xmlns:xsi");

		// The element is rebuilt from the edited DOM so that the returned element carries the
		// stripped form.
		me = new MessageElement(e);
		return me;
	}

}
