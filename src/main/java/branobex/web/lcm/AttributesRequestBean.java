package branobex.web.lcm;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.authorization.LcmActionAuthorizer;
import branobex.authorization.LcmRequestAuthorizer;
import branobex.object.BaseAttributeDefinition;
import branobex.object.Field;
import branobex.object.Filter;
import branobex.object.Form;
import branobex.object.FormItem;
import branobex.object.Identity;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.QueryOptions;
import branobex.object.QuickLink;
import branobex.object.BranoBexObject;
import branobex.service.form.renderer.extjs.FormRenderer;
import branobex.tools.GeneralException;
import branobex.tools.Internationalizer;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.FormBean;
import branobex.web.FormHandler;
import branobex.web.lcm.attributes.IdentityPolicyAttributesFormBuilder;
import branobex.web.util.IdentityAttributeComparator;
import branobex.web.util.NavigationHistory;
import branobex.web.util.WebUtil;

/**
 * JSF model bean for the Manage Attributes page.  This page allows the
 * user to set/edit identity attributes.
 * When no identity is defined, this is the Create Identity page. When an
 * identity is defined, this is the Edit Identity page.
 *
 */
public class AttributesRequestBean extends BaseRequestBean 
    implements NavigationHistory.Page, FormHandler.FormStore, FormBean {

    ///////////////////////////////////////////////////////////////////////////
    //
    // inner classes, static variables
    //
    ///////////////////////////////////////////////////////////////////////////

    private static final Log log = LogFactory.getLog(AttributesRequestBean.class);


    /**
     * Flow configuration name for the flow that initiates
     * identity creation.
     */
    public static final String CREATE_FLOW_CONFIG_NAME = "IdentityCreateRequest";

    /**
     * Flow configuration name for the flow that initiates
     * identity edits.
     */
    public static final String UPDATE_FLOW_CONFIG_NAME = "IdentityEditRequest";

    /* Keys for storing the master and expanded forms in the session. */
    public static final String ATT_MASTER_FORM = "AttributesRequestBean.masterForm";
    public static final String ATT_EXPANDED_FORM = "AttributesRequestBean.expandedForm";

    /**
     * password and passwordConfirm are kept out of the request summary, and password also passes
     * the identity-attribute filter.
     */
    public static final String ATTR_PASSWORD = "password";
    public static final String ATTR_PASSWORD_DISPLAY = "Password";
    public static final String ATTR_PASSWORD_CONFIRM = "passwordConfirm";
    public static final String ATTR_PASSWORD_CONFIRM_DISPLAY = "Password Confirmation";
    public static final String ATTR_NAME = "name";
    public static final String ATTR_NAME_DISPLAY = "Username";

    /**
     * A class that creates one Form from the fields of two different
     * forms. Fields of the secondary form that do not exist in the
     * primary form are added to the primary form.
     */
    public static class FormMerger {
        
        private Form primaryForm;
        private Form secondaryForm;
        /**
         * Both maps go from field name to section name, with "" for unnamed sections. They are
         * rebuilt on every merge call.
         */
        private Map<String, String> primaryMap;
        private Map<String, String> secondaryMap;

        // non-existent section (might be flat form)
        private static final String EMPTY_SECTION = "";

        public FormMerger(Form primaryForm, Form secondaryForm) {

            this.primaryForm = primaryForm;
            this.secondaryForm = secondaryForm;

        }

        public Form getPrimaryForm() {

            return this.primaryForm;

        }

        public Form getSecondaryForm() {

            return this.secondaryForm;

        }

        /**
         * Modify the primary form when necessary to add secondary form
         * entries that don't already exist.
         */
        public void merge() throws GeneralException {

            this.primaryMap = new HashMap<String, String>();
            this.secondaryMap = new HashMap<String, String>();

            this.populateMap(this.primaryMap, this.primaryForm);
            this.populateMap(this.secondaryMap, this.secondaryForm);

            // Primary fields win: a secondary field is added only when no primary section holds a
            // field of the same name. Iteration follows the HashMap, so added fields arrive in no
            // fixed order.
            for (String secondaryFieldName : this.secondaryMap.keySet()) {

                String secondarySectionName =
                    this.secondaryMap.get(secondaryFieldName);

                Form.Section secondarySection =
                    this.secondaryForm.getSection(secondarySectionName);

                // Unnamed sections are stored under "", which may not match any section by name,
                // so the form's default section is used instead.
                if ((secondarySection == null) &&
                    (secondarySectionName.equals(EMPTY_SECTION))) {

                    secondarySection = this.secondaryForm.getSection();

                }
                
                Field secondaryField =
                    this.secondaryForm.getField(secondaryFieldName);

                if (!this.primaryMap.containsKey(secondaryFieldName)) {

                    this.addFieldToPrimaryForm(secondaryField, secondarySection);

                }

            } // end - for each name in the secondary form

        }

        private void addFieldToPrimaryForm(Field secondaryField,
                                           Form.Section secondarySection)
            throws GeneralException {

            // does the section already exist?
            Form.Section section =
                this.primaryForm.getSection(secondarySection.getName());

            if ((section == null) &&
                secondarySection.getName() == null) {

                // this is an un-named section
                section = this.primaryForm.getSection();

            }

            // A section missing from the primary form is appended with the secondary section's
            // name and label, so the added field keeps its grouping.
            if (section == null) {

                // need to create the section
                section = new Form.Section();
                section.setName(secondarySection.getName());
                section.setLabel(secondarySection.getLabel());

                this.primaryForm.add(section);

            }

        	// Now we can add the field.
        	section.add(secondaryField);

        }

        private void populateMap(Map<String, String> map,
                                 Form form) {

            // map each field name to the name of its section
            List<Form.Section> primarySections = form.getSections();

            // Null section or item lists are skipped. If a name appears in two sections, the later
            // section is the one recorded.
            for (Form.Section section : Util.safeIterable(primarySections)) {

                String sectionName = section.getName();
                if (Util.isNullOrEmpty(sectionName)) {

                    // it could be an un-named section, which is just
                    // the first one
                    sectionName = EMPTY_SECTION;
                }

                for (FormItem item : Util.safeIterable(section.getItems())) {

                    // Only Field items are mapped. Other form items are never merged.
                    if (item instanceof Field) {

                        map.put(((Field) item).getName(), sectionName);
                    }

                }
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    // fields
    //
    ///////////////////////////////////////////////////////////////////////////


    List<ObjectAttribute> attributes;
    FormRenderer formBean;


    ///////////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    ///////////////////////////////////////////////////////////////////////////

    
    public AttributesRequestBean() throws GeneralException {
        super();

        // Creating needs only the create-identity action. Editing also needs request authorization
        // against the target identity.
        if (null == getIdentityId()) {
            authorize(new LcmActionAuthorizer(QuickLink.LCM_ACTION_CREATE_IDENTITY, false));
        } else {
            authorize(new LcmActionAuthorizer(QuickLink.LCM_ACTION_EDIT_IDENTITY),
                    new LcmRequestAuthorizer(getIdentity()).setAction(
                            QuickLink.LCM_ACTION_EDIT_IDENTITY));
        }
    }


    /**
     * Override to reduce multiple requests into a single comprehensive one.
     */
    public List<AccountRequest> prepareRequests() {

        // All pending requests are folded into one IIQ request so the identity gets a single
        // comprehensive change. Attribute requests are kept in list order, but the native identity
        // and operation come from the last request only. With no current requests the base
        // behaviour is used unchanged.
        List<AccountRequest> newRequests = new ArrayList<AccountRequest>();
        if(getCurrentRequests() == null)
        	return super.prepareRequests();

        AccountRequest request = new AccountRequest();
        request.setApplication("IIQ");

        String nativeIdentity = null;
        AccountRequest.Operation op = null;

        for (AccountRequest req : getCurrentRequests()) {
            nativeIdentity = req.getNativeIdentity();
            op = req.getOperation();
            if (req.getAttributeRequests() != null) {
                for (AttributeRequest attr : req.getAttributeRequests()) {
                    request.add(attr);
                }
            }
        }

        request.setNativeIdentity(nativeIdentity);
        request.setOperation(op);
        newRequests.add(request);

        // reset the requests
        currentRequests = null;

        // need to inject the request back into the session
        // so it will be picked up.
        super.getSessionScope().put("baseRequestRequests", newRequests);

        return super.prepareRequests();
    }

    String getFlowName() throws GeneralException {
        String name = "";
        if (this.getIdentityId() != null)
            name = getMessage("quicklink_edit_identity");
        else
            name = getMessage("quicklink_create_identity");

        return name;
    }
    
    /**
     * Comments are always offered on this page.
     */
    public boolean isShowComments() {
        return true;
    }
    
    String getFlowConfigName() throws GeneralException {
        String configName = CREATE_FLOW_CONFIG_NAME;
        if (getIdentityId() != null)
            configName = UPDATE_FLOW_CONFIG_NAME;

        return configName;
    }
    
    List<Map<String,Object>> getRequestSummary(List<AccountRequest> requests)
        throws GeneralException {

        List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();

        for ( AccountRequest request : requests ) {
            
            Map<String,Object> requestMap = request.toMap();

            requestMap.put("id", request.getArgument("id"));
            // The operation name is lowercased into a message key, e.g. Modify gives
            // "provisioning_plan_op_modify".
            requestMap.put("opName", getMessage("provisioning_plan_op_" + request.getOperation().name().toLowerCase()));

            StringBuffer summary = new StringBuffer();
            if (request.getOperation().equals(AccountRequest.Operation.Modify)) {
                summary.append(getMessage("lcm_summary_update_identity"));
            }
            else {
                summary.append(getMessage("lcm_summary_create_identity") + "<br/>");
            }
            
            if ( request.getAttributeRequests() != null ) {
                for ( AttributeRequest attr : request.getAttributeRequests() ) {
                    // Password, its confirmation and attributes flagged "secret" never appear in
                    // the summary.
                    if (!(attr.getName().equals(ATTR_PASSWORD)) && !(attr.getName().equals(ATTR_PASSWORD_CONFIRM)) && !attr.getBoolean("secret")) {
                        ObjectAttribute attribute = null;
                        for(ObjectAttribute formAttribute : Util.safeIterable(this.getDefaultFormAttributes())) {
                            if(formAttribute.getName().equals(attr.getName())) {
                                attribute = formAttribute;
                                break;
                            }
                        }
                        
                        // The raw attribute name is used when the attribute is not on the default
                        // form. A display name with no message is shown as is.
                        String displayName = attr.getName();
                        if(attribute != null) {
                            displayName = Internationalizer.getMessage(attribute.getDisplayName(), getLocale());
                            if(displayName == null) {
                                displayName = attribute.getDisplayName();
                            }
                        }
                        Object value = attr.getValue();
                        if (null != value) {
                            // Identity-typed values hold an id or name, so they are replaced by
                            // the identity's displayable name.
                            if(attribute!=null && attribute.getType()!=null && attribute.getType().equals("branobex.object.Identity")) {
                                value = getDisplayName(value);
                            }
                            // Date attributes may arrive as a Date or as a Long timestamp, and
                            // both are formatted in the user's time zone and locale.
                            if(attr.getString("type")!=null && attr.getString("type").equals("date")) {
                                if(value instanceof Date) {
                                    value = Util.dateToString((Date)value, Integer.valueOf(DateFormat.SHORT), null, getUserTimeZone(), getLocale());
                                } else {
                                    // otherwise the date is held as a long timestamp
                                    value = Util.dateToString(new Date((Long)value), Integer.valueOf(DateFormat.SHORT), null, getUserTimeZone(), getLocale());
                                }
                            }
                        } else {
                            // A null value shows as '' rather than 'null'.
                            value = "";
                        }
                        // Values are HTML-escaped because the summary itself is HTML joined with
                        // <br/>.
                        summary.append(displayName + " = '" + WebUtil.escapeHTML(String.valueOf(value), false) + "'<br/>");
                    }
                }
                
                // No "summary" key is added when the request has no attribute requests.
                requestMap.put("summary", summary.toString());
            }
            
            // if we have an identity get their display name
            if (getIdentityId() != null) {
                QueryOptions qo = new QueryOptions();
                qo.add(Filter.eq("id", getIdentityId()));
                // Only the displayName column is fetched. The iterator is flushed after the first
                // row so the search is released.
                Iterator it = getContext().search(Identity.class, qo, "displayName");
                if (it.hasNext()) {
                    Object[] row = (Object[]) it.next();
                    requestMap.put("identity", row[0]);
                    Util.flushIterator(it);
                }
            } else
                requestMap.put("identity", request.getNativeIdentity());
    
            result.add(requestMap);
        }

        return result;
    }

    private String getDisplayName(Object value) {
        try {
            // The value is cast to String, so an identity-typed value must be an id or a name. A
            // failed or empty lookup falls back to the raw value.
            Identity identity = getContext().getObject(Identity.class, (String)value);
            if (identity != null) {
                return identity.getDisplayableName();
            }
        } catch (GeneralException ge) {
            log.warn("Unable to load identity display name.  Exception: " + ge.getMessage());
        }
        return value.toString();
    }
    
    public String getBackButtonText() {
        return getMessage("lcm_make_additional_changes");
    }
    
    public String getPageTitle() {
        try {
            // the page title should reflect the quicklink text, not the request progress text
            if (null == getIdentityId() ) {
                return getMessage("quicklink_create_identity");
            }  else {
                return getMessage("quicklink_edit_identity");
            }
        }
        catch(GeneralException ex) {
            // should never happen
            return super.getPageTitle();
        }

    }


    ///////////////////////////////////////////////////////////////////////////
    //
    // Request/Form Processing
    //
    ///////////////////////////////////////////////////////////////////////////


    /**
     * Create the list of requests.  The requests are created by converting
     * the submitted form.
     */
    public List<AccountRequest> createRequests() throws GeneralException {

        List<AccountRequest> requests = null;

        FormRenderer formBean = this.getFormBean();

        String action = formBean.getAction();

        FormHandler handler = new FormHandler(this.getContext(), this);

        // Returns null for every action except a valid, convertible "next". Unknown actions are
        // logged and handled like "cancel".
        if ("refresh".equals(action)) {
            // refresh, set returnToRequestsPage so we don't get a validation
            // error for no requests
            handler.refresh(this.retrieveMasterForm(), formBean, this.getFormArguments());
            returnToRequestsPage = true;
        }
        else if ("next".equals(action)) {
            // validate and convert to an account request
            boolean valid = handler.submit(this.retrieveMasterForm(), formBean, this.getFormArguments());
            if (!valid) {
                // stay on form page
                returnToRequestsPage = true;
            }
            else {
                AccountRequest request = this.formToRequest();
                if (null == request) {
                    // stay on page
                    returnToRequestsPage = true;
                }
                else {
                    requests = new ArrayList<AccountRequest>();
                    requests.add(request);

                    // reset the request cache so it gets repopulated with
                    // a new request in case they enter multiple identities
                    getSessionScope().remove("baseRequestRequests");
                    setCurrentRequests(null);

                }
            }
        }
        else {
            if (!"cancel".equals(action)) {
                // this shouldn't happen
                log.warn("Unknown form action: " + action);
            }
            // clear form and go back to main request page
            this.clearForms();
            returnToRequestsPage = true;
        }

        return requests;
    }


    /**
     * Create a AccountRequest object from the submitted form.
     */
    private AccountRequest formToRequest() throws GeneralException {

        AccountRequest request = null;

        IdentityPolicyAttributesFormBuilder formBuilder =
            new IdentityPolicyAttributesFormBuilder(this.getContext(),
                                                    this.retrieveMasterForm(),
                                                    this.getIdentityId());        

        request = formBuilder.createRequest();

        // check for error
        if (formBuilder.hasError()) {
            this._hasError = true;
            for (Message message : formBuilder.getErrors()) {
                
                this.addMessage(message);
            }
            request = null;
        }
        else {
            
            this.filterNonIdentityAttributes(request);

            // if there is an identity then we are editing
            // and we need to create the edit request
            if(!Util.isNullOrEmpty(this.getIdentityId())) {
                request = this.createEditRequestFromPolicyFormRequest(request);
            }
            if (null == request) {
                throw new GeneralException(getMessage("lcm_manage_attributes_no_change_error"));
            }
        }

        return request;

    }


    /**
     * Remove any non-identity attributes from the request.
     * @throws GeneralException
     */
    private void filterNonIdentityAttributes(AccountRequest request) throws GeneralException {

        if (!Util.isEmpty(request.getAttributeRequests())) {
            for (Iterator<AttributeRequest> it = request.getAttributeRequests().iterator();
                 it.hasNext(); ) {

                AttributeRequest attrReq = it.next();

                // Password is not an identity config attribute, so it has to be exempted here or
                // it would be dropped.
                if (this.isPasswordAttribute(attrReq.getNameXml())) {
                    // don't mess with password from this page
                    continue;
                }
                
                ObjectAttribute attr =
                    this.getIdentityConfig().getObjectAttribute(attrReq.getName());

                // Anything the identity config does not define is removed from the request in
                // place.
                if (null == attr) {
                    it.remove();
                }
            }
        }
    }


    private boolean isPasswordAttribute(String attributeName) {
        return ATTR_PASSWORD.equals(attributeName);

    }


    /**
     * Build a modify request for the current identity that holds only the
     * attributes whose values have changed.
     *
     * @return The modify request, or null if nothing changed.
     */
    private AccountRequest createEditRequestFromPolicyFormRequest(AccountRequest formRequest) 
        throws GeneralException {

        Identity identity = this.getIdentity();

        AccountRequest request = new AccountRequest();
        request.setApplication("IIQ");
        request.setOperation(AccountRequest.Operation.Modify);
        // The generated id is what the request summary shows under "id".
        request.addArgument("id", Util.uuid());
        request.setNativeIdentity(identity.getName());

        for (AttributeRequest formAttrRequest : Util.safeIterable(formRequest.getAttributeRequests())) {
            
            ObjectAttribute attribute = this.getIdentityConfig().getObjectAttribute(formAttrRequest.getName());
            if (attribute==null) continue;
            
            Object current = identity.getAttribute(attribute.getName());
            Object newObj = formAttrRequest.getValue();
            
            if (hasChanged(identity, attribute, current, newObj)) {

                AttributeRequest attr = new AttributeRequest();

                // If the attribute is of type identity it may
                // have been changed to the workgroup name or manager label,
                // so force it back to name or the provisioning will fail.
                String attrName = attribute.getName();

                ObjectConfig config = Identity.getObjectConfig();
                ObjectAttribute attrDef = config.getObjectAttribute(attrName);
                // The name is found in the identity config only as it stands, or after mapping
                // through the form's identity field name. The mapped name is kept only when it is
                // an identity-typed attribute. Otherwise the original name is used.
                if (attrDef == null) {
                    if (this.getFormBean() != null) {
                        // The current and new objects are to be compared using attribute name.
                        // However when updating the identity object we need to use the identity
                        // field name so it can be found.  
                        attrName = this.getFormBean().getForm().getIdentityFieldName(attrName);
                        attrDef = config.getObjectAttribute(attrName);
                        
                        if (attrDef != null && attrDef.getType() != null &&
                            attrDef.getType().equals(BaseAttributeDefinition.TYPE_IDENTITY)) {
                            // intentionally do nothing, the attrName will already be set
                        } else {
                            attrName = attribute.getName();
                        }
                    }
                }

                attr.setOperation(Operation.Set);
                attr.setName(attrName);
                attr.setValue(newObj);
                request.add(attr);
            }
        }

        // Null means nothing changed. The caller turns that into the no-change error.
        return (request.isEmpty()) ? null : request;
    }

    
    /**
     * Compare two attributes values to see if they have changed. This is
     * complicated by the fact that identity type attributes may be selected by 
     * the user with displayable names, but are stored internally as identity
     * IDs or names. 
     * 
     * @param current The current value
     * @param newObj The new value
     * @return True if they have changed. 
     */
    private boolean hasChanged(BranoBexObject object, ObjectAttribute attribute, Object current, Object newObj) {

        boolean changed = false;

        // An unset value that stays null or becomes "" is not a change, so empty form fields don't
        // produce Set requests.
        if (current == null) {
            changed = ((newObj != null) && (!newObj.equals("")));
        } else {
            if (object.isExtendedIdentityType(attribute)) {
                // value is an identity ID or name in the LCM UI
                // but it can be an identity object in the NEW API
                if (current instanceof Identity) {
                    
                    Identity currentIdentity = (Identity)current;
                    changed = !currentIdentity.getName().equals(newObj);
                } else {
                    log.warn("expecting identity type");
                    changed = !current.equals(newObj);
                }
            } else {
                // equals is type-sensitive: a stored Integer 5 against a submitted String "5"
                // counts as changed.
                changed = !current.equals(newObj);
            }
        }

        return changed;
    }

    private void clearForms() {

        this.clearExpandedForm();
        this.clearMasterForm();
    }

    @Override
    public String back() throws GeneralException {
        
        // Leaving the page discards both forms, so coming back starts with a fresh form.
        this.clearForms();
        
        return super.back();
    }

    public FormRenderer getFormBean() throws GeneralException {
        if (null == this.formBean) {
            // Check to see if the identity has changed and clear the forms if it has.
            String lastId = (String) getSessionScope().get("LastSelectedId");
            // Forms kept in the session from another identity (compared ignoring case) are dropped
            // so that identity's values are not shown. An empty last id clears nothing.
            if (Util.isNotNullOrEmpty(lastId) && !lastId.equalsIgnoreCase(getIdentityId())) {
                clearForms();
            }

            // The renderer is cached for this bean. Session forms are reused, and a master is
            // built only when none is stored.
            Form expanded = this.retrieveExpandedForm();
            if (null == expanded) {
                // check for a master first
                Form master = this.retrieveMasterForm();
                if (null == master) {
                    master = this.createMasterForm();
                }

                // now expand the form with the defaults
                FormHandler handler = new FormHandler(this.getContext(), this);
                expanded = handler.initializeForm(master, false, getFormArguments());

                // If the form is empty, set a warning message.
                if (isFormEmpty(expanded)) {
                    addMessage(Message.warn("lcm_manage_attributes_no_form"));
                }
            }

            this.formBean = new FormRenderer(expanded, this, getLocale(), getContext(), getUserTimeZone());
        }

        return this.formBean;
    }

    private boolean isFormEmpty(Form form) {
        return !(form.iterateFields().hasNext());
    }

    private Form createMasterForm() throws GeneralException {

        IdentityProvisioningPolicyHelper helper =
            new IdentityProvisioningPolicyHelper(this.getContext(), this);

        Form form;

        if (identityId == null) {
            form = helper.createMasterCreateIdentityForm();
        } else {
            form = helper.createMasterUpdateIdentityForm();
        }

        Identity identity = null;
        if (this.getIdentityId() != null) {
            identity = getContext().getObjectById(Identity.class, this.getIdentityId());
        }

        // Pending requests are passed in so values entered earlier are shown again on the form.
        helper.populateForm(form, identity, getCurrentRequests());

        return form;
    }

    private List<ObjectAttribute> getDefaultFormAttributes() throws GeneralException {
        // Built once per bean. Creates list searchable attributes and edits list editable ones,
        // sorted before caching. With no identity config the list stays empty.
        if (this.attributes == null) {
            this.attributes = new ArrayList<ObjectAttribute>();
            
            List<ObjectAttribute> atts;
            ObjectConfig idConfig = getIdentityConfig();
            
            if (idConfig != null) {
                if (getIdentityId() == null) {
                    atts = idConfig.getSearchableAttributes();
                }
                else {
                    atts = idConfig.getEditableAttributes();
                }
                
                if (atts != null) {
                    Collections.sort(atts, new IdentityAttributeComparator());
                    this.attributes.addAll(atts);
                }
            }
        }

        return this.attributes;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // FormBean Interface
    //
    ///////////////////////////////////////////////////////////////////////////

    public FormRenderer getFormRenderer(String formId)  throws GeneralException {
        // This page has a single form, so the id is not used.
        return getFormBean();
    }

    /**
     * Get any arguments that need to be passed up to the Form when
     * initializing.
     */
    public Map<String,Object> getFormArguments() throws GeneralException {

        // Null when creating. When editing the form gets "identityId".
        Map<String,Object> args = null;

        String iid = this.getIdentityId();
        if (iid != null) {
            args = new HashMap<String,Object>();
            args.put("identityId", iid);
        }

        return args;
    }

    /**
     * Get any data kept in the beanstate. Return null as we do not have a
     * beanstate object, so we do not need to record or restore any data.
     */
    public Map<String,Object> getFormBeanState() {
    	return null;
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // FormStore Interface
    //
    ///////////////////////////////////////////////////////////////////////////

    public void storeMasterForm(Form form) {
        super.getSessionScope().put(ATT_MASTER_FORM, form);
    }

    public Form retrieveMasterForm() {
        return (Form)super.getSessionScope().get(ATT_MASTER_FORM);
    }

    public void clearMasterForm() {
        super.getSessionScope().remove(ATT_MASTER_FORM);
    }

    public void storeExpandedForm(Form form) {
        /* Clear any previous expanded form from the session before
         * storing the new one. */
        super.getSessionScope().remove(ATT_EXPANDED_FORM);
        super.getSessionScope().put(ATT_EXPANDED_FORM, form);
    }

    public Form retrieveExpandedForm() {
        return (Form)super.getSessionScope().get(ATT_EXPANDED_FORM);
    }

    public void clearExpandedForm() {
        super.getSessionScope().remove(ATT_EXPANDED_FORM);
        // The cached renderer is dropped too, so the next getFormBean call rebuilds from the
        // session.
        this.formBean = null;
    }

    
    ///////////////////////////////////////////////////////////////////////////
    //
    // Page Interface
    //
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public String getPageName() {
        return "Manage Attributes";
    }
    
    @Override
    public String getNavigationString() {
        return "manageAttributes";
    }
    
    /**
     * No page state is kept, so navigation history has nothing to restore.
     */
    public Object calculatePageState() {
        return null;
    }
    
    public void restorePageState(Object state) {

    }
}
