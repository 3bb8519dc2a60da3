package branobex.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.ProvisioningPlan.AbstractRequest;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.GenericRequest;
import branobex.object.ProvisioningPlan.ObjectOperation;
import branobex.object.ProvisioningPlan.ObjectRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.object.ProvisioningPlan.PermissionRequest;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A holding object to contain information used while creating and executing
 * a ProvisioningPlan. This preserves the nested template variables and
 * anything else passed by the caller that was not necessarily in the
 * compiled plan.
 * The user may answer questions to assist in the provisioning
 * process.
 */
@XMLClass
public class ProvisioningProject extends AbstractXmlObject
{   

    private static final Log log = LogFactory.getLog(ProvisioningProject.class);

    ///////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ///////////////////////////////////////////////////////////////////////

    /**
     * Project-wide attributes.
     * This may contain things like the Identity or things that were
     * preserved from the IdentityRequest. It will also contain
     * things like "requester".
     */
    Attributes<String,Object> _attributes;

    /**
     * The name of the Identity we are provisioning.
     */
    String _identity;
    
    List<String> _newAssignments;

    List<String> _oldAssignments;

    /**
     * The compiled plan with the complete set of requested attribute
     * changes, roles, and entitlements.
     */
    ProvisioningPlan _masterPlan;

    /**
     * History of Questions collected during project compilation
     * and the answers. 
     */
    List<Question> _questionHistory;

    /** 
     * Application specific provisioning plans that are currently being
     * processed.
     */
    List<ProvisioningPlan> _plans;

    /**
     * Questions collected during project compilation.
     */
    List<Question> _questions;

    /**
     * Provisioning targets holding the account selections.
     */
    List<ProvisioningTarget> _targets;

    /**
     * The set of expanded values for expansion items during compilation
     * and retry of provisioning. For information about what this is and how it's
     * used, see the class documentation in ExpansionItem.java.
     */
    List<ExpansionItem> _expansionItems; 
    
    /**
     * Messages collected during project compilation.
     */
    List<Message> _messages;

    /**
     * List of role assignments.
     *     
     * @deprecated
     */
    @Deprecated
    List<RoleAssignment> _roleAssignments;

    /**
     * A map of the plans by target, built on demand
     * and used to optimize frequent plan fetches. If the plan
     * list is replaced, this map is rebuilt.
     */
    Map<String, ProvisioningPlan> _planMap;

    ///////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    ///////////////////////////////////////////////////////////////////////

    /**
     * Construct an empty ProvisioningProject.
     */
    public ProvisioningProject() {
    }

    /**
     * Construct an empty ProvisioningProject with attributes.
     */
    public ProvisioningProject(Attributes<String,Object> atts) {
        _attributes = atts;
    }

    /**
     * Project-wide attributes.
     * This may contain things like the Identity or things that were
     * preserved from the IdentityRequest. It will also contain
     * things like "requester".
     */
    @XMLProperty(mode=SerializationMode.UNQUALIFIED)
    public Attributes<String,Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String,Object> atts) {
        _attributes = atts;
    }

    /**
     * The name of the Identity we are provisioning.
     */
    @XMLProperty
    public String getIdentity() {
        return _identity;
    }

    public void setIdentity(String name) {
        _identity = name;
    }

    public void setIdentity(Identity i) {
        // Only the name is kept; resolveIdentity looks the Identity up again.
        _identity = (i != null) ? i.getName() : null;
    }

    /**
     * The compiled plan that applies the final set of attributes
     * and entitlements to the Identity.
     */
    @XMLProperty
    public ProvisioningPlan getMasterPlan() {
        return _masterPlan;
    }
    
    public void setMasterPlan(ProvisioningPlan plan) {
        _masterPlan = plan;
    }

    /**
     * An intermediate set of provisioning plans used during compilation.
     */
    @XMLProperty(mode=SerializationMode.INLINE_LIST_UNQUALIFIED)
    public List<ProvisioningPlan> getPlans() {
        return _plans;
    }

    public void setPlans(List<ProvisioningPlan> plans) {
        _plans = plans;
        // Dropping the map forces getPlan to rebuild it from the new list.
        _planMap = null;
    }

    public void add(ProvisioningPlan plan) {
        if (plan != null) {
            if (_plans == null)
                _plans = new ArrayList<ProvisioningPlan>();
            _plans.add(plan);
            // Only a map that is already built is updated; an unbuilt one picks the plan up when
            // getPlan builds it. A later plan with the same target replaces the earlier one in the
            // map, but both stay in the list.
            if (_planMap != null)
                _planMap.put(plan.getTargetIntegration(), plan);
        }
    }

    /**
     * History of questions collected in previous compilations and
     * the user's answers to them.
     */
    @XMLProperty(mode=SerializationMode.LIST)
    public List<Question> getQuestionHistory() {
        return _questionHistory;
    }

    public void setQuestionHistory(List<Question> qs) {
        _questionHistory = qs;
    }

    /**
     * These are the questions that were asked during the most recent 
     * pass through the project compilation logic. These questions are
     * moved to the question history by resetCompilation.
     */
    @XMLProperty(mode=SerializationMode.LIST)
    public List<Question> getQuestions() {
        return _questions;
    }

    public void setQuestions(List<Question> qs) {
        _questions = qs;
    }

    /*
     * Returns a list of all the account selections
     * of this project's provisioning targets
     */
    public List<AccountSelection> getAccountSelections(){
    	List<AccountSelection> selections = new ArrayList<AccountSelection>();
    	// Always returns a new list, empty when there are no selections.
    	if(null != _targets && !_targets.isEmpty()){
			for (ProvisioningTarget target : _targets){
				Collection<AccountSelection> currentSelections = target.getAccountSelections();
				if (!Util.isEmpty(currentSelections)){
					selections.addAll(currentSelections);
				}
			}
		}
		return selections;
    }
    
    /**
     * List of the provisioning targets.
     */
    @XMLProperty(mode=SerializationMode.INLINE_LIST_UNQUALIFIED)
	public List<ProvisioningTarget> getProvisioningTargets() {
		return _targets;
	}

	public void setProvisioningTargets(List<ProvisioningTarget> targets) {
		this._targets = targets;
	}

    @XMLProperty(mode=SerializationMode.LIST)
	public List<ExpansionItem> getExpansionItems() {
		return _expansionItems;
	}

	public void setExpansionItems(List<ExpansionItem> items) {
		this._expansionItems = items;
	}

    /**
     * Return the list of messages collected during compilation.
     */
    @XMLProperty(mode=SerializationMode.LIST)
    public List<Message> getMessages() {
        return _messages;
    }

    public void setMessages(List<Message> msgs) {
        _messages = msgs;
    }

    public void addMessage(Message msg) {
        if (msg != null) {
            if (_messages == null)
                _messages = new ArrayList<Message>();
            _messages.add(msg);
        }
    }

    /**
     * @deprecated
     */
    @XMLProperty(mode=SerializationMode.LIST)
    @Deprecated
    public List<RoleAssignment> getRoleAssigments() {
        return _roleAssignments;
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void setRoleAssigments(List<RoleAssignment> roleAssignments) {
        this._roleAssignments = roleAssignments;
    }

    /**
     * @deprecated
     */
    @Deprecated
    public void addRoleAssigment(RoleAssignment roleAssignment) {
        if (roleAssignment != null) {
            if (this._roleAssignments == null)
                this._roleAssignments = new ArrayList<RoleAssignment>();
            this._roleAssignments.add(roleAssignment);
        }
    }

    /**
     * Resolve the Identity object referenced by _identity.
     */
    public Identity resolveIdentity(Resolver r) throws GeneralException {
        Identity ident = null;
        // Returns null when no identity name is set, without calling the resolver.
        if (_identity != null)
            ident = r.getObject(Identity.class, _identity);
        return ident;
    }

    public Object get(String name) {
        // With no attributes map, every lookup yields null, and getBoolean yields false.
        return (_attributes != null) ? _attributes.get(name) : null;
    }

    public boolean getBoolean(String name) {
        return (_attributes != null) ? _attributes.getBoolean(name) : false;
    }

    public String getString(String name) {
        return (_attributes != null) ? _attributes.getString(name) : null;
    }

    public void put(String name, Object value) {
        if (name != null) {
            if (_attributes == null) 
                _attributes = new Attributes<String,Object>();
            _attributes.putClean(name, value);
        }
    }

    /**
     * Look for the requester name, first scanning the project attributes
     * then falling back on the first requester of the master plan.
     */
    public String getRequester() {
        // A "requester" attribute takes precedence over the master plan's requesters. Only the
        // first master plan requester is considered, and a null entry there yields null.
        String requester = getString("requester");
        if (requester == null && _masterPlan != null) {
            List<Identity> idents = _masterPlan.getRequesters();
            if (idents != null && idents.size() > 0) {
                Identity req = idents.get(0);
                if (req != null)
                    requester = req.getName();
            }
        }
        return requester;
    }

    /**
     * Replace a plan in the _plans list with a new one.
     * 
     * Return true if the plan was replaced.
     */
    public boolean replace(ProvisioningPlan orig, ProvisioningPlan neu) {
        boolean replaced = false;

        if (_plans != null) {
            ListIterator it = _plans.listIterator();
            while (it.hasNext()) {
                ProvisioningPlan p = (ProvisioningPlan)it.next();
                // Plans are matched by reference, not by equals, and only the first occurrence is
                // replaced.
                if (p == orig) {
                    replaced = true;
                    it.set(neu);
                    break;
                }
            }
        }
        
        return replaced;
    }

    /**
     * A project is considered empty if all of the plans are empty.
     *
     * Note that the masterPlan is not considered.
     */
    public boolean isEmpty() {

        boolean isEmpty = true;
        // A project with no plans is empty.
        for (ProvisioningPlan plan : Util.iterate(_plans)) {
            if (!plan.isEmpty()) {
                isEmpty = false;
                break;
            }
        }

        return isEmpty;
    }

    /**
     * Reset the compiled state of the project before compiling again.
     * The active questions are moved to the question history.
     */
    public void resetCompilation() throws GeneralException {

        // start from scratch with the plans
        _plans = null;
        // The plan map is cleared together with the plan list, so getPlan cannot hand back a plan
        // from the previous compilation.
        _planMap = null;

        // Provisioning targets, expansion items, the master plan and the attributes are kept
        // across a recompile. Only the compiled plans, messages, role assignments and active
        // questions are dropped.
        _messages = null;

        _roleAssignments = null;

        // save these away
        List<Question> oldQuestions = _questions;

        // and clear this for the next round
        _questions = null;

        // _questions is already null at this point, so hasOldSchoolQuestions inside
        // addQuestionHistory looks at the history rather than at the questions being moved. Each
        // moved question is then checked for duplicates against the history only.
        if (oldQuestions != null) {
            for (Question q : oldQuestions) {
                addQuestionHistory(q);
            }
        }
    }

    /**
     * Clear out all the results leftover from a previous
     * evaluation of the plans.
     */
    public void resetEvaluation() {
        if (_plans != null) {
            for (ProvisioningPlan plan : _plans) {
                resetEvaluation(plan);
            }
        }
    }

    private void resetEvaluation(ProvisioningPlan plan) {
        if (plan != null) {
            // Only results on plans, account requests and their attribute and permission requests
            // are cleared; object requests keep theirs.
            plan.setResult(null);
            List<AccountRequest> accounts = plan.getAccountRequests();
            if (accounts != null) {
                for (AccountRequest account : accounts) {
                    account.setResult(null);
                    List<AttributeRequest> atts = account.getAttributeRequests();
                    if (atts != null) {
                        for (AttributeRequest att : atts) {
                            att.setResult(null);
                        }
                    }
                    List<PermissionRequest> perms = account.getPermissionRequests();
                    if (perms != null) {
                        for (PermissionRequest perm : perms) {
                            perm.setResult(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetch a Plan, building the target map on demand.
     */
    @SuppressWarnings("unchecked")
    public ProvisioningPlan getPlan(String target) {
        // The map is built from _plans on the first lookup and then kept in step by add, remove
        // and setPlans. Keys are target names, and HashMap accepts a null key, so getPlan(null)
        // finds the unmanaged plan. When several plans share a target, the last one in the list
        // wins. For example, two "AD" plans leave only the second in the map; use getPlans(String)
        // to see all of them.
        if (_planMap == null) {
        	// An empty map is cached when there are no plans, so later add calls start filling it
        	// directly.
        	_planMap = new HashMap();
			if (_plans != null) {
                HashMap<String, ProvisioningPlan> args = new HashMap<String, ProvisioningPlan>();
                for (ProvisioningPlan p : _plans) {
                    args.put(p.getTargetIntegration(), p);
				}
                _planMap = args;
			}
		}
        return _planMap.get(target);
    }

    /**
     * Fetch the list of plans for a particular target.
     * Returns null if there are none.
     */
    @SuppressWarnings("unchecked")
    public List<ProvisioningPlan> getPlans(String target) {

        List<ProvisioningPlan> plans = null;
        if (_plans != null) {
            for (ProvisioningPlan plan : Util.iterate(_plans)) {
                String targetIntegration = plan.getTargetIntegration();
                // A null target selects the untargeted plans. Returns null, not an empty list,
                // when none match.
                if (Util.nullSafeEq(targetIntegration, target)) {
                    if (plans == null)
                        plans = new ArrayList<ProvisioningPlan>();
                    plans.add(plan);
                }
            }
        }
        return plans;
    }

    /**
     * Fetch or create a ProvisioningPlan.
     * We will reuse the plan with the correct target if it
     * exists, otherwise a new one will be created.
     */
    public ProvisioningPlan internPlan(String target) {

        // this will build the map if necessary
        ProvisioningPlan plan = getPlan(target);
        if (plan == null) {
            plan = new ProvisioningPlan();
            plan.setTargetIntegration(target);
            add(plan);
        }
        return plan;
    }

    /**
     * Fetch or create a ProvisioningPlan for the given application within
     * the given target. A plan with the target is reused if it has an
     * account or object request for the application.
     */
    public ProvisioningPlan internPlan(String target, String appName) {

        ProvisioningPlan plan = null;
        // A null or empty application name skips the search and always creates a new plan. The
        // search walks the list rather than the map because several plans may share the target.
        if (Util.isNotNullOrEmpty(appName)) {
            for (ProvisioningPlan p : Util.iterate(_plans)) {
                if (Util.nullSafeEq(p.getTargetIntegration(), target)) {
                    // look for one with a matching application request
                    for (AccountRequest a : Util.iterate(p.getAccountRequests())) {
                        if (Util.nullSafeEq(a.getApplicationName(), appName)) {
                            plan = p;
                            break;
                        }
                    }
                    if (plan == null) {
                        for (ObjectRequest o : Util.iterate(p.getObjectRequests())) {
                            if (Util.nullSafeEq(o.getApplicationName(), appName)) {
                                plan = p;
                                break;
                            }
                        }
                    }
                    if (plan != null)
                        break;
                }
            }
        }
        if (plan == null) {
            plan = new ProvisioningPlan();
            plan.setTargetIntegration(target);
            add(plan);
        }
        return plan;
    }

    /**
     * Fetch or create a plan that will contain the given request.
     * An existing plan of the same target is only reused for a Delete
     * request when it already contains a matching request; otherwise
     * a new plan is created.
     */
    public ProvisioningPlan internPlan(String target, AbstractRequest req) {

        ProvisioningPlan plan = null;

        // Only Delete requests look for an existing plan, and only for one of the same target that
        // already holds a matching request. Every other operation gets a fresh plan, so one target
        // can end up with several plans, of which getPlan returns just one.
        if (req.getOp() == ObjectOperation.Delete) {
            for (ProvisioningPlan p : Util.iterate(_plans)) {
                if (Util.nullSafeEq(p.getTargetIntegration(), target)) {
                    if (p.getMatchingRequest(req) != null) {
                        plan = p;
                        break;
                    }
                }
            }
        }

        if (plan == null) {
            plan = new ProvisioningPlan();
            plan.setTargetIntegration(target);
            add(plan);
        }

        return plan;
    }

    /**
     * Convenience method to fetch the IIQ plan.
     */
    public ProvisioningPlan getIIQPlan() {
        return getPlan("IIQ");
    }

    /**
     * Convenience method to get the IIQ plan, creating it if needed.
     */
    public ProvisioningPlan internIIQPlan() {
        return internPlan("IIQ");
    }

    /**
     * Convenience method to locate the first AccountRequest  
     * within the IIQ plan.
     */
    public AccountRequest getIIQAccountRequest() {

        AccountRequest req = null;
        ProvisioningPlan plan = getIIQPlan();
        if (plan != null) {
            List<AccountRequest> requests = plan.getAccountRequests();
            if (requests != null && requests.size() > 0) {
                req = requests.get(0);
            }
        }
        return req;
    }

    /**
     * Convenience method to fetch the "unmanaged" plan,
     * the plan without a target.
     */
    public ProvisioningPlan getUnmanagedPlan() {
        ProvisioningPlan found = null;
        if (_plans != null) {
            for (ProvisioningPlan plan : _plans) {
                // This scans the list rather than the map, so with several untargeted plans it
                // returns the first one, while getPlan(null) may return another.
                if (plan.getTargetIntegration() == null) {
                    found = plan;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Return true if the project has a non-empty unmanaged plan.
     */
    public boolean hasUnmanagedPlan() {

        ProvisioningPlan plan = getUnmanagedPlan();
        return (plan != null && !plan.isEmpty());
    }

    /**
     * Convenience method to fetch (or create) the "unmanaged" plan.
     */
    public ProvisioningPlan internUnmanagedPlan() {
        // A null target makes this the unmanaged plan, found through the map's null key.
        return internPlan((String)null);
    }

    /**
     * Remove an existing plan.
     */
    public void remove(ProvisioningPlan plan) {
        if (_plans != null) _plans.remove(plan);
        if (_planMap != null) _planMap.remove(plan.getTargetIntegration());
    }

    /**
     * Return the plans that have a target, ignoring the
     * IIQ plan. 
     */
    public List<ProvisioningPlan> getIntegrationPlans() {

        List<ProvisioningPlan> iplans = null;
        if (_plans != null) {
            for (ProvisioningPlan plan : _plans) {
                String target = plan.getTargetIntegration();
                // Returns null rather than an empty list when nothing matches. Untargeted plans
                // are left out along with the IIQ plan.
                if (target != null && !target.equals("IIQ")) {
                    if (iplans == null)
                        iplans = new ArrayList<ProvisioningPlan>();
                    iplans.add(plan);
                }
            }
        }
        return iplans;
    }

    /**
     * Used to search through various lists in order of preference
     * for the Question object that deals with this particular question.
     * Used by getQuestion and getAnsweredQuestion.
     */
    private Question getQuestion(List<Question> questions, Question.Type type, String source, String target, String attributeName) {

        Question found = null;

        List<Question> questionsReturned = getQuestionsBySource(questions, type, source);

        // First pass: the attribute name and the target must both match.
        for (Question q : questionsReturned) {
            String qTarget = q.getTarget();
            String qAttributeName = q.getAttributeName();

            if(Util.nullSafeEq(qAttributeName, attributeName, true))
            {
                if(Util.nullSafeEq(qTarget,target,true))
                {
                    found = q;
                    break;
                }
            }
        }

        // If we didn't find one here, with old style questions we may
        // have to search in the field name
        if (found == null && hasOldSchoolQuestions()) {
            // Old style questions are keyed by field name in the form source:attribute. For
            // example, source "RoleA" and attribute "email" give "RoleA:email".
            String fieldName = source + ":" + attributeName;
            found = getQuestion(questions, fieldName);
        }

        // If we still haven't found it, accept a question without a target
        // when a target was requested.
        if (found == null) {
            // Last pass: a question without a target answers a lookup that asked for one. A
            // targeted question is not matched here when no target was asked for.
            for (Question q : questionsReturned) {
                String qTarget = q.getTarget();
                String qAttributeName = q.getAttributeName();

                if(Util.nullSafeEq(qAttributeName, attributeName, true))
                {
                    if(qTarget == null && target != null)
                    {
                        found = q;
                        break;
                    }
                }
            }
        }

        return found;
    }

    /**
     * Return a list of Question objects for a given Type and Source.
     */
    private List<Question> getQuestionsBySource(List<Question> questions, Question.Type type, String source){

        List<Question> questionReturn = new ArrayList<Question>();
        // This never returns null. A null list, a null type or a null source all yield an empty
        // list, so the targeted passes in getQuestion find nothing for them.
        if(questions == null || type == null){return questionReturn;}
        for (Question q : questions) {

            Question.Type qType = q.getType();
            if (Util.nullSafeEq(qType, type, true)) {
                if (source != null) {
                    String qSource = q.getSource();
                    if (Util.nullSafeEq(qSource, source, true))
                    {
                        questionReturn.add(q);
                    }
                }
            }
        }
        return  questionReturn;
    }


    /**
     * Find the active question for something.
     */
    public Question getQuestion(Question.Type type, String source, String target, String attributeName) {

        return getQuestion(_questions, type, source, target, attributeName);
    }

    /**
     * Find the answered question for something.
     */
    public Question getAnsweredQuestion(Question.Type type, String source, String target, String attributeName) {

        return getQuestion(_questionHistory, type, source, target, attributeName);
    }

    /**
     * Return true if we have old questions that are associated with Fields instead of
     * attributes.
     */
    private boolean hasOldSchoolQuestions() {
        boolean oldSchoolQuestions = false;

        // Only the first question is inspected. A question with type, source, target and attribute
        // name all null marks the whole set as old style. The active list decides when it has
        // entries; the history is consulted only when the active list is empty.
        if (_questions != null && _questions.size() > 0) {
            Question q = _questions.get(0);
            if (q.getType() == null && q.getSource() == null && q.getTarget() == null && q.getAttributeName() == null) {
                oldSchoolQuestions = true;
            }
        } else if (_questionHistory != null && _questionHistory.size() > 0) {
            Question q = _questionHistory.get(0);
            if (q.getType() == null && q.getSource() == null && q.getTarget() == null && q.getAttributeName() == null) {
                oldSchoolQuestions = true;
            }
        }

        return oldSchoolQuestions;
    }

    /**
     * Search for a Question in a list by its field name.
     */
    @Deprecated
    private Question getQuestion(List<Question> questions, String name)
    {
        Question found = null;
        if (questions != null && name != null) {
            for (Question q : questions) {
                Field f = q.getField();
                if (f != null  && name.equals(f.getName())) {
                    found = q;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Remove a Question object from the question history.
     */
    public void removeAnsweredQuestion(Question q) {

        if (_questionHistory != null) {
            _questionHistory.remove(q);
        }
    }

    /**
     * Add a single question to the question history list.
     */
    public void addQuestionHistory(Question q) throws GeneralException {
        if (q != null) {
            Field f = q.getField();
            // A question without a Field is never recorded.
            if (f != null) {

                Question existing = null;

                //If this is a normalized question object (typed) than search the questionHistory
                //using the normalized search, otherwise it is likely a non-normalized search where
                //the target, type,and attribute are all null objects so just use the field name.
                existing = getQuestion(_questionHistory, q.getType(), q.getSource(), q.getTarget(), q.getAttributeName());
                if (existing == null && hasOldSchoolQuestions()) {
                    existing = getQuestion(_questionHistory, f.getName());
                }
                
                if (existing == null) {
                    if (_questionHistory == null)
                        _questionHistory = new ArrayList<Question>();
                    _questionHistory.add(q);
                }
                else if (existing == q) {
                    // Should not happen, object should not be in 
                    // the question list twice
                    if (log.isErrorEnabled()) {
                        log.error("Question already exists in history: " + existing.toXml());
                    }
                }
                else {
                    // Object identity is different, but names are the same
                    // Should not happen but be careful
                    if (log.isErrorEnabled()) {
                        log.error("Duplicate question found in history: " + q.toXml());
                    }
                    // A different question object with the same key replaces the existing one and
                    // moves to the end of the history.
                    _questionHistory.remove(existing);
                    _questionHistory.add(q);
                }
            }
        }
    }

    /**
     * Returns the total number of questions recorded in this object
     */
    public int getTotalQuestionCount()
    {
        int questionCount = 0;
        if(null != _questions)
        {
            questionCount = _questions.size();
        }
        if(null != _questionHistory)
        {
            questionCount += _questionHistory.size();
        }
        return questionCount;
    }

    /**
     * Add a single question to the active question list.
     * The question is removed from the history if it is there.
     */
    public void addQuestion(Question q) throws GeneralException {
        // A question is kept in only one of the two lists. After it is placed among the active
        // questions, the same question is taken out of the history, so getTotalQuestionCount does
        // not count it twice.
        if (q != null) {
            Field f = q.getField();
            if (f != null) {

                Question existing = null;

                //If this is a normalized question object (typed) than search the questions
                //using the normalized search, otherwise it is likely a non-normalized search where
                //the target, type,and attribute are all null objects so just the field name is there.
                existing = getQuestion(_questions, q.getType(), q.getSource(), q.getTarget(), q.getAttributeName());
                if (existing == null && hasOldSchoolQuestions()) {
                    existing = getQuestion(_questions, f.getName());
                }
                
                if (existing == null) {
                    if (_questions == null)
                        _questions = new ArrayList<Question>();
                    _questions.add(q);
                } 
                else if (existing == q) {
                    // Should not happen, object should not be in 
                    // the question list twice
                    if (log.isErrorEnabled()) {
                        log.error("Question already exists: " + q.toXml());
                    }
                }
                else {
                    // Object identity is different, but names are the same
                    // Should not happen but be careful
                    if (log.isErrorEnabled()) {
                        log.error("Duplicate active question: " + q.toXml());
                    }
                    // The replacement is appended, so the replaced question's position in the
                    // active list is lost.
                    _questions.remove(existing);
                    _questions.add(q);
                }

                // Check history in case it is there causing problems.
                if (_questionHistory != null && _questionHistory.contains(q))
                    _questionHistory.remove(q);
            }
        }
    }

    /**
     * Return true if there are active questions.
     */
    public boolean hasQuestions() {
        return (_questions != null && _questions.size() > 0);
    }

    /**
     * Return the AccountSelection for given Application and Role.
     * If a specific assignment id is passed, we return the AccountSelection
     * of the target with that assignment id.
     * If no assignment id is passed, we return the first applicable selection
     * of any target.
     */
    public AccountSelection getAccountSelection(Application app, String sourceRole, String assignmentId) {
        AccountSelection account = null;
        if(null != _targets){
            for(ProvisioningTarget current : _targets){
                 // With an assignment id, only targets carrying that id are searched. Without one,
                 // the first target in list order with a selection for the application and role is
                 // returned, whatever its assignment id.
                 if(null != assignmentId && assignmentId.equals(current.getAssignmentId())){
                     AccountSelection selection = current.getAccountSelection(app, sourceRole);
                     if(selection != null){
                         account = selection;
                         break;
                     }
                 }
                 else if (assignmentId == null)
                 {
                     AccountSelection selection = current.getAccountSelection(app, sourceRole);
                     if(selection != null){
                         account = selection;
                         break;
                     }
                 }
            }
        }
        return account;
    }
    
    /*
     * Add the account selection to the provisioning target for this role assignmentId
     */
    public void addAccountSelection(AccountRequest request, List<Link> links){
    	// Null or empty links leave the project untouched, and the target list is not created
    	// either.
    	if(null != links && !links.isEmpty()){ // no point in doing anything if there are no links
    		List<String> assignmentIds = request.getAssignmentIdList();
    		if (null == _targets) {
    			_targets = new ArrayList<ProvisioningTarget>();
    		}
    		String sourceRole = request.getSourceRole();

    		if(!Util.isEmpty(assignmentIds)){ 
    			ProvisioningTarget target;
    			for(String assignmentId:assignmentIds){ // make one for each assignment ID
    				// Targets are shared per assignment id, so a repeated id, or one seen in an
    				// earlier call, adds to the same target. Only newly created targets get the
    				// source role set.
    				target = getProvisioningTarget(assignmentId);
    				if(target == null){ // dont replicate one thats there
    					target = new ProvisioningTarget(); 
    					target.setAssignmentId(assignmentId);
    					target.setRole(sourceRole);
    					_targets.add(target);
    				}
    				target.addAccountSelection(links, sourceRole);
    			}
    		} else { // when there is no assignment ID we are operating at the role level
    			// Without assignment ids a new target is always added, with no assignment id and
    			// no role of its own, so repeated calls add separate targets.
    			ProvisioningTarget target = new ProvisioningTarget();
    			target.addAccountSelection(links, sourceRole);
    			_targets.add(target);
    		}
    	}
    }
    
    /*
     * Return true if this project has *any* account selection that
     * is neither a create nor has selected native identities.
     */
    public boolean hasUnansweredAccountSelections(){
    	boolean unanswered = false;
    	Collection<AccountSelection> selections = getAccountSelections();
    	if(!Util.isEmpty(selections)){
			for(AccountSelection selection : selections){
				// A selection counts as answered if it creates an account, implicitly or
				// explicitly, or has at least one selected native identity.
				if(!selection.isImplicitCreate() && !selection.isDoCreate() && Util.isEmpty(selection.getSelectedNativeIdentities())){
				    unanswered = true;
				    break;
				}
			}			
		}
    	return unanswered;
    }
    
    /*
     * Check to see if any of the targets is not answered
     */
    public boolean hasUnansweredProvisioningTargets(){
    	boolean unanswered = false;
		if (_targets != null) {			
			for (ProvisioningTarget target : _targets) {
				if (!target.isAnswered()) {
					unanswered = true;
					break;
				}
			}
		}
    	return unanswered;
    }

    public void addProvisioningTarget(ProvisioningTarget targ){
    	if(targ != null ){
    		if(_targets == null){
    			_targets = new ArrayList<ProvisioningTarget>();
    		}
    		_targets.add(targ);
    	}
    }
    
    /*
     * Return the provisioning target that is associated with 
     * that particular assignment id, if there is one
     */
    public ProvisioningTarget getProvisioningTarget(String id){
    	ProvisioningTarget found = null;
    	if(_targets != null){
    		for(ProvisioningTarget t: _targets){
    			// id must not be null; targets without an assignment id never match.
    			if(id.equals(t.getAssignmentId())){
    				found = t;
    				break;
    			}
    		}
    	}
    	return found;
    }
    
    /*
     * Return the provisioning target that has the role that matches that 
     * of the bundle passed in, if there is one, null if none
     */
    public ProvisioningTarget getProvisioningTarget(Bundle role){
    	ProvisioningTarget found = null;
    	if(_targets != null){
    		for(ProvisioningTarget t: _targets){
    			// role and its name must not be null; the first target with the same role name is
    			// returned.
    			if(role.getName().equals(t.getRole())){
    				found = t;
    				break;
    			}
    		}
    	}
    	return found;
    }

    /*
     * Add an expansion item, creating the list if needed.
     */
    public void addExpansionItem(ExpansionItem item){
        if(null == _expansionItems){
            _expansionItems = new ArrayList<ExpansionItem>();
        }
        _expansionItems.add(item);
    }

    /**
     * This overload ignores instance and native identity, so it can return an item recorded for a
     * different account of the same application.
     */
    public ExpansionItem getExpansionItem(String app, String attr, Object value){
        ExpansionItem found = null;
        if(null != _expansionItems){
            for(ExpansionItem curr : _expansionItems){
                if(Util.nullSafeEq(app, curr.getApplication(), true) &&
                        Util.nullSafeEq(attr, curr.getName(), true) &&
                        Util.nullSafeEq(value, curr.getValue(), true)){
                    found = curr;
                    break;
                }
            }
        }
        return found;
    }

    public ExpansionItem getExpansionItem(String app, String instance, String nativeIdentity, String attr, Object value){
        return getExpansionItem(app, instance, nativeIdentity, attr, value, false);
    }

    public ExpansionItem getExpansionItem(ExpansionItem item, boolean ignoreNullNativeIdentity){
        return getExpansionItem(item.getApplication(), item.getInstance(), item.getNativeIdentity(), item.getName(), item.getValue(), ignoreNullNativeIdentity);
    }

    public ExpansionItem getExpansionItem(AccountRequest acctReq, GenericRequest req, Object value){
        return getExpansionItem(acctReq.getApplication(), acctReq.getInstance(), acctReq.getNativeIdentity(), req.getName(), value);
    }

    /**
     * Find an expansion item matching all of the given values.
     * The native identity must match too, unless ignoreNullNativeIdentity
     * is set and the item has no native identity.
     */
    private ExpansionItem getExpansionItem(String app, String instance, String nativeIdentity, String attr, Object value, boolean ignoreNullNativeIdentity){
        ExpansionItem found = null;
        if(null != _expansionItems){
            for(ExpansionItem curr : _expansionItems){
                // With ignoreNullNativeIdentity, an item that has no native identity matches any
                // requested native identity. For example, an item with none matches a request for
                // "acct1" only when the flag is set. It does not work the other way: a null
                // requested native identity gets no extra leniency.
                boolean idsEqual = Util.nullSafeEq(nativeIdentity, curr.getNativeIdentity(), true);
                if(!idsEqual && ignoreNullNativeIdentity){
                    if(null == curr.getNativeIdentity()){
                        idsEqual = true;
                    }
                }
                if(idsEqual && Util.nullSafeEq(app, curr.getApplication(), true) &&
                        Util.nullSafeEq(instance, curr.getInstance(), true) &&
                        Util.nullSafeEq(attr, curr.getName(), true) &&
                        Util.nullSafeEq(value, curr.getValue(), true)){
                    found = curr;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Remove the expansion items that are no longer
     * referenced by any of the plans.
     */
    public void cleanupExpansionItems(){
        // With no plans at all, every item is kept, not removed. An emptied list is set to null,
        // so getExpansionItems returns null rather than an empty list.
        if(!Util.isEmpty(_expansionItems) && !Util.isEmpty(_plans)){
            Iterator<ExpansionItem> it = _expansionItems.iterator();
            while(it.hasNext()){
                ExpansionItem item = it.next();
                boolean found = existsInPlans(item);
                if(!found){
                    it.remove();
                }
            }
            if(Util.isEmpty(_expansionItems)){
                _expansionItems = null;
            }
        }
    }

    /**
     * Returns true if the item provided is still used in the list of plans on this project.
     * @param item
     * @return
     */
    private boolean existsInPlans(ExpansionItem item){
        for(ProvisioningPlan plan : _plans){
            // The lists returned by getAccountRequests(String), getAttributeRequests(String) and
            // getPermissionRequests(String) are iterated directly, so they must be lists, possibly
            // empty, not null.
            List<AccountRequest> acctReqs = plan.getAccountRequests(item.getApplication());
            for(AccountRequest acctReq : acctReqs){
                List<AttributeRequest> attrReqs = acctReq.getAttributeRequests(item.getName());
                // Permission requests are checked only for an account request that has no
                // attribute request of this name. If attribute requests exist but none holds the
                // value, the search moves on to the next account request.
                if(!attrReqs.isEmpty()){
                    for(AttributeRequest attrReq : attrReqs){
                        // Single and multi-valued attribute values are both compared by list
                        // membership, using equals against the item's value.
                        List<Object> vals = Util.asList(attrReq.getValue());
                        if(null != vals && vals.contains(item.getValue())){
                           return true;
                        }
                    }
                    continue;
                }
                List<PermissionRequest> permReqs = acctReq.getPermissionRequests(item.getName());
                for(PermissionRequest permReq : permReqs){
                    List<String> rights = permReq.getRightsList();
                    if(null != rights && rights.contains(item.getValue())){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Return an attribute value from the identity, adjusted with
     * attribute requests from the IIQ plan or the master plan.
     */
    public Object getIdentityAttribute(String attrName, Identity identity) {

        List<AttributeRequest> attrReq = null;

        ProvisioningPlan plan = getIIQPlan();
        if (plan != null && !Util.isEmpty(plan.getAccountRequests())) {
            AccountRequest acctReq = plan.getAccountRequests().get(0);
            attrReq = acctReq.getAttributeRequests(attrName);
        }

        // A non-empty request list on the IIQ plan's first account request is used as is. Otherwise,
        // when there is a master plan with an IIQ account request, its list is used.
        if (Util.isEmpty(attrReq) && _masterPlan != null) {
            // the IIQ plan had no requests, take them from the master plan
            AccountRequest acctReq = _masterPlan.getIIQAccountRequest();
            if (acctReq != null)
                attrReq = acctReq.getAttributeRequests(attrName);
        }

        Object current = identity.getAttribute(attrName);
        return applyAttributeRequest(attrReq,current);
    }

    /**
     * Return a link attribute value from the active identity model.
     * @deprecated  nativeIdentity/instance must be passed
     */
    @Deprecated
    public Object getLinkAttribute(String appName, String attrName, Identity identity) {
        return getLinkAttribute(appName, null, null, attrName, null, identity);
    }

    /**
     * Return a link attribute value from the identity,
     * adjusted with attribute requests from the plans.
     */
    public Object getLinkAttribute(String appName, String nativeIdentity, String instance, String attrName, 
                                   AbstractRequest request, Identity identity) {

        return getLinkAttribute(appName, nativeIdentity, instance, attrName, request, identity, false);
    }

    public Object getLinkAttribute(String appName, String nativeIdentity, String instance, String attrName,
                                   AbstractRequest request, Identity identity, boolean masterOnly) {


        List<AttributeRequest> attrReq = null;

        // Plans are searched in list order, and the first one whose account requests for this
        // application and native identity hold requests for the attribute wins. masterOnly skips
        // this and goes straight to the master plan.
        if (!Util.isEmpty(_plans) && !masterOnly) {
            for (ProvisioningPlan plan : _plans) {
                List<AccountRequest> acctReqs = plan.getAccountRequests(appName, nativeIdentity);
                attrReq = getAttributeRequests(acctReqs, attrName);
                if (attrReq != null)
                    break;                
            }
        }

        // The master plan is searched by application only, so its requests may belong to any
        // native identity of that application. _masterPlan must not be null when no plan matched.
        if (attrReq == null) {
            List<AccountRequest> acctReqs = _masterPlan.getAccountRequests(appName);
            attrReq = getAttributeRequests(acctReqs, attrName);
        }

        // Don't include the current link value if the request
        // creates the account.
        Object current = null;
        // A Create request means the account does not exist yet, so any link value is left out and
        // the requests apply to null. A null or empty nativeIdentity or instance matches every
        // link of the application, and the first link with a non-null value is used.
        if ((null == request || !ProvisioningPlan.ObjectOperation.Create.equals(request.getOp())) &&
            !Util.isEmpty(identity.getLinks())) {
            for(Link link : identity.getLinks()){
                if(appName.equals(link.getApplication().getName())
                   && (Util.isNullOrEmpty(nativeIdentity) || nativeIdentity.equals(link.getNativeIdentity()))
                   && (Util.isNullOrEmpty(instance) || instance.equals(link.getInstance()))) {
                    current = link.getAttribute(attrName);
                    if(null != current){
                        break;
                    }
                }
            }
        }
        return applyAttributeRequest(attrReq,current);
    }

    /**
     * Return an attribute value from the managed attribute.
     * Adjust it with object attribute requests from one of the plans
     * or the master plan.
     */
    public Object getObjectAttribute(String appName, String attrName, ManagedAttribute object) {

        ObjectRequest oreq = null;
        List<AttributeRequest> areq = null;

        if (!Util.isEmpty(_plans)) {
            for (ProvisioningPlan plan : _plans) {
                // The first plan in list order holding a matching object request wins. The master
                // plan is consulted only when none does, and it must then be non-null.
                oreq = getRequest(plan, object);
                if (oreq != null)
                    break;
            }
        }

        if (oreq == null) {
            // Now, try master plan
            oreq = getRequest(_masterPlan, object);
        }

        if (oreq != null) 
            areq = oreq.getAttributeRequests(attrName);
        
        Object current = object.get(attrName);
        return applyAttributeRequest(areq,current);
    }

    /**
     * Find the object request in the plan that matches the managed attribute.
     */
    private ObjectRequest getRequest(ProvisioningPlan plan, ManagedAttribute att) {

        ObjectRequest found = null;
        List<ObjectRequest>oreqs = plan.getObjectRequests();
        if (oreqs != null) {
            for (ObjectRequest oreq : oreqs) {
                Application app = att.getApplication();
                // There are two ways to match. The first is a "sysAttribute" request whose value
                // equals the managed attribute's attribute name, plus a native identity equal to
                // its value. Failing that, an equal type plus an equal native identity is used. A
                // back pointer whose native identity differs still falls through to the type
                // check.
                if (app != null && app.getName().equals(oreq.getApplication())) {
                    // if we have a back pointer check the rest of it
                    String ref = null;
                    AttributeRequest ar = oreq.getAttributeRequest("sysAttribute");
                    if (ar != null) {
                        Object v = ar.getValue();
                        if (v != null) ref = v.toString();
                    }
                    if (ref != null && ref.equals(att.getAttribute())) {
                        String id = oreq.getNativeIdentity();
                        if (id != null && id.equals(att.getValue())) {
                            found = oreq;
                            break;
                        }
                    }
                    // otherwise match the type and the native identity
                    if (Util.nullSafeEq(att.getType(), oreq.getType(), false)) {
                        String id = oreq.getNativeIdentity();
                        if (Util.nullSafeEq(id, att.getValue(), false)) {
                            found = oreq;
                            break;
                        }
                    }
                }
            }
        }
        return found;
    }

    /**
     * Utility to find the first AttributeRequest for an attribute name.
     */
    private AttributeRequest getAttributeRequest(List<AccountRequest> acctReqs, String attrName){
        if(null != acctReqs){
            for(AccountRequest acctReq : acctReqs){
                AttributeRequest attrReq = acctReq.getAttributeRequest(attrName);
                if(null != attrReq){
                    return attrReq;
                }
            }
        }
        return null;
    }

    /**
     * Return the attribute requests for the attribute name of the
     * first account request that has any.
     */
    private List<AttributeRequest> getAttributeRequests(List<AccountRequest> acctReqs, String attrName) {

        List<AttributeRequest> attrReqs = null;
        if (null != acctReqs){
            for (AccountRequest acctReq : acctReqs){
                // The first account request that returns a non-null list stops the search;
                // requests for the same attribute on later account requests are not merged.
                attrReqs = acctReq.getAttributeRequests(attrName);
                if (null != attrReqs){
                    break;
                }
            }
        }
        return attrReqs;
    }

    /**
     * Utility to coalesce all the attribute requests into the current
     * value of an attribute.
     */
    @SuppressWarnings("unchecked")
    private static Object applyAttributeRequest(List<AttributeRequest> attrReqs, Object current) {

        Object result = current;

        if (null != attrReqs) {
            // The requests run on a copy, so list helpers that change their argument cannot alter
            // the list held by the identity, link or managed attribute.
            if (current instanceof List) {
                result = new ArrayList<Object>();
                ((List)result).addAll((List)current);
            }
            // Requests are applied in order, so a Set discards everything before it. With current
            // [a, b], the requests Set [x] then Add y start from [x] and never see a or b.
            for (AttributeRequest attrReq : attrReqs) {
                Object newVal = attrReq.getValue();
                Operation op = attrReq.getOperation();
                if (null == op) {
                    // if null defaults to set
                    op = ProvisioningPlan.Operation.Set;
                }
                switch (op) {
                case Set:
                    result = newVal;
                    break;
                case Remove:
                case Revoke:
                    result = ProvisioningPlan.removeValues(newVal, result);
                    break;
                case Add:
                    result =  ProvisioningPlan.addValues(newVal, result);
                    break;
                case Retain:
                    result =  ProvisioningPlan.retainValues(newVal, result, false);
                    break;
                // Any operation other than Set, Add, Remove, Revoke or Retain is rejected with an
                // unchecked exception rather than ignored.
                default:
                    throw new RuntimeException("Unknown operation: " + op);
                }
            }
        }
        return result;
    }

    /**
     * Return true if the project has any integration plan that has
     * neither been executed nor needs a retry.
     */
    public boolean hasUnfinishedIntegrationPlans() {

        boolean unfinished = false;
        List<ProvisioningPlan> plans = getIntegrationPlans();
        if (plans != null) {
            for (ProvisioningPlan plan : plans) {
                // Integration plans exclude the IIQ plan and the unmanaged plan. A plan waiting
                // for retry counts as finished here.
                if (plan != null &&
                    !(plan.hasBeenExecuted() || plan.needsRetry())) {
                    unfinished = true;
                    break;
                }
            }
        }
        return unfinished;
    }

    /**
     * Checks all the plans in the project to determine if they are either an IIQ plan,
     * a plan without a target, or an integration plan that has been fully committed.
     * 
     * @return A boolean to determine "fully commited" status.
     */
    public boolean isFullyCommitted() {
        boolean fullyCommitted = true;

        // No plans means fully committed. IIQ plans and untargeted plans are skipped.
        for (ProvisioningPlan plan : Util.iterate(_plans)) {
            if (!plan.isIIQ()) {
                if (plan.getTargetIntegration() != null) {
                    if (!plan.isFullyCommitted()) {
                        fullyCommitted = false;
                        break;
                    }
                }
            }
        }
        return fullyCommitted;
    }

    /**
     * @return A list of error messages for items under this project that are NOT committed, but contain error messages.
     */
    public List<Message> getErrorMessages() {
        List<Message> errors = new ArrayList<Message>();
        for (ProvisioningPlan plan : Util.iterate(this._plans)) {
            ProvisioningResult result = plan.getResult();
            // Statuses cascade. A plan without a status counts as "queued", an account without one
            // inherits the plan's, and an item without one inherits the account's.
            String planStatus = "queued";
            if ((result != null) && (result.getStatus() != null)) {
                planStatus = result.getStatus();
            }

            List<AccountRequest> accounts = plan.getAccountRequests();
            for (AccountRequest account : Util.iterate(accounts)) {
                /* Check for errors in the account result if the account
                 * hasn't been committed. If there are none, look at the status
                 * of the sub-items. */
                int itemFailures = 0;
                ProvisioningResult accountResult = account.getResult();
                // An uncommitted account result with errors reports only those errors; the item
                // results under it are not examined.
                if ((accountResult != null) && !accountResult.isCommitted() && !Util.isEmpty(accountResult.getErrors())) {
                    errors.addAll(accountResult.getErrors());
                } else { /* If there are no errors in the accountResult, move on through the accountAttributes and entitlements
                * looking for errors */
                    String accountStatus = planStatus;
                    if ((accountResult != null) && (accountResult.getStatus() != null)) {
                        accountStatus = accountResult.getStatus();
                    }

                    //Now spin through the attributes and entitlements looking at committed or not.
                    List<AttributeRequest> atts = account.getAttributeRequests();
                    for (AttributeRequest att : Util.iterate(atts)) {
                        String itemStatus = accountStatus;
                        ProvisioningResult ires = att.getResult();
                        // Only an item with its own status is judged; an inherited status, even
                        // "queued", never flags the item. Any status other than "committed" counts
                        // as a failure, even when there are no errors.
                        if ((ires != null) && (ires.getStatus() != null)) {
                            itemStatus = ires.getStatus();
                            
                            if (!"committed".equals(itemStatus)) {
                                //not committed, so flag it.
                                itemFailures++;
                                if (!Util.isEmpty(ires.getErrors())) {
                                    errors.addAll(ires.getErrors());
                                }
                            }
                        }
                    }
                    // Look at the entitlements for the account, unless we have failures already.
                    if (itemFailures == 0) {
                        // Permission requests are examined only when no attribute request of the
                        // same account failed.
                        List<PermissionRequest> perms = account.getPermissionRequests();
                        for (PermissionRequest perm : Util.iterate(perms)) {
                            String itemStatus = accountStatus;
                            ProvisioningResult ires = perm.getResult();
                            if ((ires != null) && (ires.getStatus() != null)) {
                                itemStatus = ires.getStatus();
                                if (!"committed".equals(itemStatus)) {
                                    //not committed, so flag it.
                                    itemFailures++;
                                    if (!Util.isEmpty(ires.getErrors())) {
                                        errors.addAll(ires.getErrors());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return errors;
    }

}
