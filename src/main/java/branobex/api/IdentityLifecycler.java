/*
 * launchUpdate is the entry point: it either starts an approval through Workflower and commits
 * only that, or runs the SAP GRC analysis, applies the plan with apply, then saves the identity,
 * removes deleted accounts, saves the violations and commits, rolling all of it back on a
 * GeneralException. apply sends each account request to applyToIdentity or applyToAccount in plan
 * order, so later requests see the identity as earlier ones left it. applyToAccount provisions
 * first, through provisionThroughIntegration or a connector, and only then edits the identity's
 * Link. Every read and write goes through the one context given to the constructor.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.Connector;
import branobex.connector.ConnectorFactory;
import branobex.integration.RequestResult;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Identity;
import branobex.object.IntegrationConfig;
import branobex.object.IntegrationExecutor;
import branobex.object.Link;
import branobex.object.ManagedResource;
import branobex.object.PolicyViolation;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningProject;
import branobex.object.ProvisioningResult;
import branobex.object.Workflow;
import branobex.object.WorkflowCase;
import branobex.object.WorkflowLaunch;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.workflow.WorkflowContext;
import branobex.workflow.ara.SAPAraConstants;
import branobex.workflow.ara.SAPPolicyViolationsService;
import branobex.workflow.ara.SAPRiskAnalysis;

/**
 * Carries out changes asked of an identity. No workflow engine runs: the plan is applied
 * straight away, unless the launched workflow's definition names an "approver" (an Identity):
 * the launch then waits on that approver's work item, which the session holds (see Workflower).
 * Requests on the identity itself (application "IIQ" or none) change its
 * roles (assignedRoles, detectedRoles), password and attributes; requests on an application
 * create, change or delete the identity's account there (a new account password goes to the
 * account's password history, a disable or enable is noted on it) and are provisioned through the
 * executor of the IntegrationConfig whose ManagedResource names the application, else through the
 * application's connector when it has the provisioning feature. Requests with the argument
 * RunSAPGRCRiskAnalysis (the name of an SAP GRC application) have the plan analysed by SAP GRC
 * first; each risk found is recorded as an open PolicyViolation of the identity. The identity is
 * saved and committed.
 */
public class IdentityLifecycler {

    private static final Log log = LogFactory.getLog(IdentityLifecycler.class);

    /** Variable of a workflow definition: the name of the identity who approves its launches. */
    public static final String VAR_APPROVER = "approver";

    /**
     * Shared by every method; its transaction is the one launchUpdate commits or rolls back, so
     * any work the caller left pending on it goes with the plan.
     */
    private final BranoBexContext _context;

    public IdentityLifecycler(BranoBexContext context) {
        _context = context;
    }

    /**
     * Applies the plan to the identity. The session's launch is "complete", "approving" (its
     * work item waits on the approver), or "failed" with the messages of what went wrong
     * (nothing is then saved).
     */
    public WorkflowSession launchUpdate(String owner, Identity identity, ProvisioningPlan plan, String workflow,
            Map<String, Object> args) throws GeneralException {
        // The session and launch are built, with a fresh message list, before anything can fail,
        // so the failure branch always has a launch to mark and a list to add to.
        WorkflowSession session = new WorkflowSession();
        WorkflowLaunch launch = new WorkflowLaunch();
        launch.setMessages(new ArrayList<Message>());
        session.setWorkflowLaunch(launch);
        try {
            // Thrown inside the try, so a missing identity ends as a failed launch rather than as
            // an exception to the caller.
            if (identity == null) {
                throw new GeneralException("No identity to change");
            }
            Workflow definition = (workflow == null) ? null : _context.getObjectByName(Workflow.class, workflow);
            // No workflow name, an unknown workflow, no approver variable, or an approver name
            // that matches no Identity all lead to the plan being applied at once.
            Identity approver = (definition == null || definition.get(VAR_APPROVER) == null) ? null
                    : _context.getObjectByName(Identity.class, (String) definition.get(VAR_APPROVER));
            if (approver != null) {
                // The caller's arguments are copied so its map is left unchanged; the plan is put
                // in last and overrides any argument of the same name.
                Map<String, Object> variables = new HashMap<String, Object>();
                if (args != null) {
                    variables.putAll(args);
                }
                variables.put(Workflower.VAR_PLAN, plan);
                session.setWorkItem(new Workflower(_context).launchApproval(definition, variables, identity,
                        identity.getName(), approver, "Approve the request for " + identity.getName()));
                // The work item carries the id of its workflow case under
                // Workflower.ATT_WORKFLOW_CASE, and the case is loaded from it for the session.
                session.setWorkflowCase(_context.getObjectById(WorkflowCase.class,
                        (String) session.getWorkItem().get(Workflower.ATT_WORKFLOW_CASE)));
                // Only the approval objects are committed here; on this path the plan is not
                // applied and the identity is not saved.
                _context.commitTransaction();
                launch.setStatus("approving");
                return session;
            }
            // The analysis reads the plan before apply changes anything, so a GRC failure fails
            // the launch with the identity untouched.
            List<PolicyViolation> violations = (plan == null || plan.getAccountRequests() == null)
                    ? new ArrayList<PolicyViolation>() : analyseRisks(identity, plan);
            List<Link> deleted = apply(identity, plan);
            // apply leaves deleted accounts out of the identity's link list, and they are removed
            // only after the identity is saved without them.
            _context.saveObject(identity);
            for (Link link : deleted) {
                _context.removeObject(link);
            }
            // Violations are saved in the same transaction, so they persist only if the commit
            // below succeeds.
            for (PolicyViolation violation : violations) {
                _context.saveObject(violation);
            }
            _context.commitTransaction();
            launch.setStatus("complete");
            log.info("Workflow " + workflow + " carried out the plan of " + identity.getName());
        } catch (GeneralException e) {
            _context.rollbackTransaction();
            launch.setFailed(true);
            launch.setStatus("failed");
            launch.getMessages().add(new Message(Message.Type.Error, e.getMessage()));
            log.warn("Plan of " + ((identity == null) ? null : identity.getName()) + " failed: " + e.getMessage());
        }
        return session;
    }

    /**
     * Applies the plan's account requests to the identity (not saved). Returns the accounts it
     * deleted, to be removed once the identity is saved.
     */
    public List<Link> apply(Identity identity, ProvisioningPlan plan) throws GeneralException {
        // One list is shared by every request of the plan and returned after all of them are
        // applied.
        List<Link> deleted = new ArrayList<Link>();
        if (plan != null && plan.getAccountRequests() != null) {
            for (AccountRequest request : plan.getAccountRequests()) {
                // A request with no application, or with the APP_IIQ application, changes the
                // identity itself; any other request targets an application account.
                if (request.getApplication() == null || ProvisioningPlan.APP_IIQ.equals(request.getApplication())) {
                    applyToIdentity(identity, request);
                } else {
                    applyToAccount(identity, request, deleted);
                }
            }
        }
        return deleted;
    }

    private void applyToIdentity(Identity identity, AccountRequest request) throws GeneralException {
        if (request.getAttributeRequests() == null) {
            return;
        }
        for (AttributeRequest attr : request.getAttributeRequests()) {
            String name = attr.getName();
            if ("assignedRoles".equals(name) || "detectedRoles".equals(name)) {
                boolean assigned = "assignedRoles".equals(name);
                List<Bundle> roles = new ArrayList<Bundle>();
                List<Bundle> current = assigned ? identity.getAssignedRoles() : identity.getDetectedRoles();
                // Set starts from an empty list so the given roles replace the current ones; every
                // other operation starts from the current roles.
                if (current != null && attr.getOperation() != ProvisioningPlan.Operation.Set) {
                    roles.addAll(current);
                }
                // A Set with a null value therefore clears the roles, since values gives an empty
                // list for null.
                for (Object value : values(attr.getValue())) {
                    Bundle role = _context.getObject(Bundle.class, value.toString());
                    if (role == null) {
                        throw new GeneralException("No role " + value);
                    }
                    // Any role of the same name is dropped before re-adding, so nothing is
                    // duplicated: starting from [A, B], Add B gives [A, B], Remove A gives [B],
                    // and Set C gives [C].
                    roles.removeIf(r -> r.getName().equals(role.getName()));
                    if (attr.getOperation() != ProvisioningPlan.Operation.Remove
                            && attr.getOperation() != ProvisioningPlan.Operation.Revoke) {
                        roles.add(role);
                    }
                }
                if (assigned) {
                    identity.setAssignedRoles(roles);
                } else {
                    identity.setDetectedRoles(roles);
                }
            } else if ("password".equals(name)) {
                // The identity's password is stored encrypted by the context; the value must be a
                // String.
                identity.setPassword(_context.encrypt((String) attr.getValue()));
            } else {
                identity.setAttribute(name, newValue(attr, identity.getAttribute(name)));
            }
        }
    }

    private void applyToAccount(Identity identity, AccountRequest request, List<Link> deleted) throws GeneralException {
        // An account request for an application the context does not find fails the plan before
        // any provisioning.
        Application app = _context.getObject(Application.class, request.getApplication());
        if (app == null) {
            throw new GeneralException("No application " + request.getApplication());
        }
        IntegrationConfig integration = null;
        ManagedResource resource = null;
        // Every IntegrationConfig is scanned. A resource matches on its application's name, or on
        // its own name when it has no application. The first match in getObjects order is kept,
        // even if later configs also match.
        for (IntegrationConfig config : _context.getObjects(IntegrationConfig.class)) {
            for (ManagedResource r : (config.getResources() == null) ? new ArrayList<ManagedResource>() : config.getResources()) {
                if (resource == null && app.getName().equals((r.getApplication() != null) ? r.getApplication().getName() : r.getName())) {
                    integration = config;
                    resource = r;
                }
            }
        }
        // A connector is built only when no integration matched and the application has one, using
        // the request's instance.
        Connector connector = (integration != null || app.getConnector() == null) ? null
                : ConnectorFactory.getConnector(app, request.getInstance());
        // When neither an integration nor a provisioning-capable connector applies, nothing is
        // sent anywhere and only the identity's Link below changes.
        if (integration != null) {
            provisionThroughIntegration(integration, resource, identity, request);
        } else if (connector != null && (app.supportsFeature(Application.Feature.PROVISIONING)
                || (connector.getSupportedFeatures() != null
                        && connector.getSupportedFeatures().contains(Application.Feature.PROVISIONING)))) {
            ProvisioningPlan accountPlan = new ProvisioningPlan();
            accountPlan.setIdentity(identity);
            // The connector gets a plan with this one request, whose native identity is the
            // identity's name.
            accountPlan.setNativeIdentity(identity.getName());
            accountPlan.add(request);
            ProvisioningResult result;
            try {
                result = connector.provision(accountPlan);
            } catch (Exception e) {
                throw new GeneralException("Provisioning on " + app.getName() + " failed: " + e.getMessage());
            }
            // When the connector returns null, the result kept on the request is checked instead.
            if (result == null) {
                result = request.getResult();
            }
            // A failure throws, so launchUpdate rolls back and the Link below is never touched.
            if (result != null && result.isFailure()) {
                throw new GeneralException("Provisioning on " + app.getName() + " failed: " + result.getErrors());
            }
        }
        // A copy of the links is edited and set back at the end, so the identity's list is
        // replaced rather than changed in place.
        List<Link> links = (identity.getLinks() == null) ? new ArrayList<Link>() : new ArrayList<Link>(identity.getLinks());
        Link link = null;
        for (Link l : identity.getLinks(app, request.getInstance())) {
            // When the request has no native identity, the first account on that application and
            // instance is taken.
            if (request.getNativeIdentity() == null || request.getNativeIdentity().equals(l.getNativeIdentity())) {
                link = l;
                break;
            }
        }
        AccountRequest.Operation op = request.getOperation();
        // Deleting an account the identity does not hold changes nothing; a held one leaves the
        // list and goes to deleted for launchUpdate to remove.
        if (op == AccountRequest.Operation.Delete) {
            if (link != null) {
                links.remove(link);
                deleted.add(link);
            }
        } else {
            // Any other operation, including Disable and Enable, creates the account when it is
            // missing, named by the request's native identity or else by the identity's name.
            if (link == null) {
                link = new Link();
                link.setApplication(app);
                link.setInstance(request.getInstance());
                link.setNativeIdentity((request.getNativeIdentity() != null) ? request.getNativeIdentity() : identity.getName());
                links.add(link);
            }
            if (op == AccountRequest.Operation.Disable || op == AccountRequest.Operation.Enable) {
                // Stored as the text "true" or "false", not as a Boolean.
                link.setAttribute(Connector.ATT_IIQ_DISABLED, String.valueOf(op == AccountRequest.Operation.Disable));
            }
            if (request.getAttributeRequests() != null) {
                for (AttributeRequest attr : request.getAttributeRequests()) {
                    if ("password".equals(attr.getName())) {
                        // the account's own system keeps the password; here only its history
                        String old = link.getPasswordHistory();
                        String pw = _context.encrypt((String) attr.getValue());
                        // Each new password is appended encrypted and comma-separated, oldest
                        // first: a history of "e1" and a new password encrypted as "e2" give
                        // "e1,e2".
                        link.setPasswordHistory((old == null || old.isEmpty()) ? pw : old + "," + pw);
                    } else {
                        link.setAttribute(attr.getName(), newValue(attr, link.getAttribute(attr.getName())));
                    }
                }
            }
        }
        identity.setLinks(links);
    }

    /**
     * Hands the request to the executor of the IntegrationConfig, created from its executor class,
     * configured with its attributes and "integrationConfig" (its name) and pinged. The plan it gets
     * names the managed resource and the account's native identity (the identity's name when the
     * request has none); the RequestResult is kept on the request. A failed result, or one the
     * executor left without a status, fails the plan.
     */
    private void provisionThroughIntegration(IntegrationConfig config, ManagedResource resource, Identity identity,
            AccountRequest request) throws GeneralException {
        branobex.integration.ProvisioningPlan plan = new branobex.integration.ProvisioningPlan();
        branobex.integration.ProvisioningPlan.AccountRequest account = new branobex.integration.ProvisioningPlan.AccountRequest();
        // The integration sees the resource's name when it has one, else the request's application
        // name; operations are passed as their enum names.
        account.setApplication((resource.getName() != null) ? resource.getName() : request.getApplication());
        account.setInstance(request.getInstance());
        account.setNativeIdentity(request.getNativeIdentity());
        account.setOperation((request.getOperation() == null) ? null : request.getOperation().name());
        if (request.getAttributeRequests() != null) {
            for (AttributeRequest attr : request.getAttributeRequests()) {
                branobex.integration.ProvisioningPlan.AttributeRequest change = new branobex.integration.ProvisioningPlan.AttributeRequest();
                change.setName(attr.getName());
                change.setOperation((attr.getOperation() == null) ? null : attr.getOperation().name());
                change.setValue(attr.getValue());
                account.add(change);
            }
        }
        plan.add(account);
        String failed = "Provisioning on " + request.getApplication() + " through " + config.getName() + " failed: ";
        RequestResult result;
        try {
            IntegrationExecutor executor = (IntegrationExecutor) Class.forName(config.getExecutor())
                    .getDeclaredConstructor().newInstance();
            Map<String, Object> args = new HashMap<String, Object>();
            if (config.getAttributes() != null) {
                args.putAll(config.getAttributes());
            }
            args.put("integrationConfig", config.getName());
            executor.configure(args);
            executor.ping();
            result = executor.provision((request.getNativeIdentity() != null) ? request.getNativeIdentity() : identity.getName(), plan);
        } catch (Exception e) {
            // Any exception from loading, configuring, pinging or provisioning, including a class
            // that is not an IntegrationExecutor, fails the plan with the exception's text.
            throw new GeneralException(failed + e);
        }
        // A null RequestResult records nothing on the request and lets the plan go on.
        if (result != null) {
            ProvisioningResult kept = new ProvisioningResult();
            kept.setRequestID(result.getRequestID());
            if (result.getStatus() == null || "failure".equals(result.getStatus())) {
                kept.fail();
            } else {
                // Only "committed" maps to committed; any other non-failure status, such as
                // "pending", is kept as queued.
                kept.setStatus("committed".equals(result.getStatus()) ? ProvisioningResult.STATUS_COMMITTED : ProvisioningResult.STATUS_QUEUED);
            }
            if (result.getErrors() != null) {
                for (String error : result.getErrors()) {
                    kept.addError(error);
                }
            }
            request.setResult(kept);
            if (kept.isFailure()) {
                throw new GeneralException(failed + ((result.getErrors() != null) ? result.getErrors() : "no status"));
            }
        }
    }

    /**
     * The violations SAP GRC finds in the plan, for each GRC application that a request's
     * RunSAPGRCRiskAnalysis argument names: the plan goes to the analysis as a provisioning project
     * of one plan per application, and each violation becomes an open PolicyViolation of the identity.
     */
    private List<PolicyViolation> analyseRisks(Identity identity, ProvisioningPlan plan) throws GeneralException {
        List<PolicyViolation> violations = new ArrayList<PolicyViolation>();
        Set<String> grcApplications = new LinkedHashSet<String>();
        Map<String, ProvisioningPlan> plans = new LinkedHashMap<String, ProvisioningPlan>();
        // Requests are grouped by target, with a missing application counting as APP_IIQ: requests
        // on AppA, AppA and AppB give two plans, in first-seen order. Each GRC name is kept once,
        // in order.
        for (AccountRequest request : plan.getAccountRequests()) {
            if (request.getArgument(SAPAraConstants.SAP_GRC_RISK_ANALYSIS) != null) {
                grcApplications.add(request.getArgument(SAPAraConstants.SAP_GRC_RISK_ANALYSIS).toString());
            }
            String target = (request.getApplication() == null) ? ProvisioningPlan.APP_IIQ : request.getApplication();
            plans.computeIfAbsent(target, t -> {
                ProvisioningPlan targetPlan = new ProvisioningPlan();
                targetPlan.setTargetIntegration(t);
                return targetPlan;
            }).add(request);
        }
        ProvisioningProject project = new ProvisioningProject();
        plans.values().forEach(project::add);
        // Each GRC application gets its own run over the whole project, with every request
        // included, its name as the step argument and the project as the "project" variable.
        for (String grc : grcApplications) {
            Attributes<String, Object> step = new Attributes<String, Object>();
            step.put(SAPAraConstants.SAP_GRC_RISK_ANALYSIS, grc);
            WorkflowContext wfc = new WorkflowContext(_context, step);
            wfc.set("project", project);
            for (Map<String, Object> found : new SAPPolicyViolationsService(new SAPRiskAnalysis(wfc), false).addAdditionalViolations()) {
                PolicyViolation violation = new PolicyViolation();
                // The rule name becomes the violation's name and the whole finding is kept as its
                // arguments; violations are only built here, and launchUpdate saves them.
                violation.setName((String) found.get("ruleName"));
                violation.setIdentity(identity);
                violation.setArguments(new Attributes<String, Object>(found));
                violation.setActive(true);
                violation.setStatus(PolicyViolation.Status.Open);
                violations.add(violation);
            }
        }
        return violations;
    }

    private static Object newValue(AttributeRequest attr, Object current) {
        // A missing operation counts as Set; Set, and any operation not listed here, replaces the
        // current value with the requested one.
        switch (attr.getOperation() == null ? ProvisioningPlan.Operation.Set : attr.getOperation()) {
            case Add:
                return ProvisioningPlan.addValues(attr.getValue(), current);
            case Remove:
            case Revoke:
                return ProvisioningPlan.removeValues(attr.getValue(), current);
            case Retain:
                return ProvisioningPlan.retainValues(attr.getValue(), current, false);
            default:
                return attr.getValue();
        }
    }

    /**
     * A Collection gives its elements, any other non-null value gives a one-item list, and null
     * gives an empty list.
     */
    private static List<Object> values(Object value) {
        List<Object> values = new ArrayList<Object>();
        if (value instanceof java.util.Collection) {
            values.addAll((java.util.Collection<?>) value);
        } else if (value != null) {
            values.add(value);
        }
        return values;
    }
}
