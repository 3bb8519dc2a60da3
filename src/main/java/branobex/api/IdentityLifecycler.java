package branobex.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningResult;
import branobex.object.WorkflowLaunch;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Carries out the changes requested for an identity.
 */
public class IdentityLifecycler {

    private static final Log log = LogFactory.getLog(IdentityLifecycler.class);

    private final BranoBexContext context;

    public IdentityLifecycler(BranoBexContext context) {
        this.context = context;
    }

    /**
     * Launches the request the plan holds for the identity: each account request is provisioned
     * through its application's connector where the application has one, and applied to the
     * identity's account on that application. No approval is asked for, so no work item waits;
     * the session's launch is "complete", or "failed" with the messages of what failed. The
     * changes are committed by the session's save.
     */
    public WorkflowSession launchUpdate(String owner, Identity identity, ProvisioningPlan plan, String workflowName,
            Attributes<String, Object> args) throws GeneralException {
        List<Message> messages = new ArrayList<>();
        for (AccountRequest request : Util.safeIterable(plan.getAccountRequests())) {
            Application app = context.getObjectByName(Application.class, request.getApplication());
            if (app == null) {
                messages.add(new Message(Message.Type.Error, "err_object_not_found", "Application", request.getApplication()));
                continue;
            }
            if (app.getConnector() != null) {
                ProvisioningPlan single = new ProvisioningPlan();
                single.setIdentity(identity);
                single.add(new AccountRequest(request));
                ProvisioningResult result;
                try {
                    result = ConnectorFactory.getConnector(app, null).provision(single);
                } catch (ConnectorException e) {
                    messages.add(new Message(Message.Type.Error, "err_provisioning_failed", app.getName(), e.getMessage()));
                    continue;
                }
                if (result != null && result.isFailure()) {
                    if (Util.isEmpty(result.getErrors())) {
                        messages.add(new Message(Message.Type.Error, "err_provisioning_failed", app.getName()));
                    } else {
                        messages.addAll(result.getErrors());
                    }
                    continue;
                }
            }
            apply(identity, app, request);
        }
        context.saveObject(identity);
        WorkflowLaunch launch = new WorkflowLaunch();
        launch.setStatus(messages.isEmpty() ? "complete" : "failed");
        launch.setFailed(!messages.isEmpty());
        launch.setMessages(messages);
        log.info("Launched " + workflowName + " for " + identity.getName() + ": " + launch.getStatus());
        WorkflowSession session = new WorkflowSession();
        session.setWorkflowLaunch(launch);
        return session;
    }

    /**
     * Makes the identity's account on the application what the request asks for.
     */
    @SuppressWarnings("unchecked")
    private void apply(Identity identity, Application app, AccountRequest request) throws GeneralException {
        Link link = null;
        for (Link l : identity.getLinks(app, request.getInstance())) {
            if (request.getNativeIdentity() == null || request.getNativeIdentity().equals(l.getNativeIdentity())) {
                link = l;
            }
        }
        if (request.getOperation() == AccountRequest.Operation.Delete) {
            if (link != null) {
                identity.getLinks().remove(link);
                context.removeObject(link);
            }
            return;
        }
        if (link == null) {
            link = new Link();
            link.setApplication(app);
            link.setInstance(request.getInstance());
            link.setNativeIdentity(request.getNativeIdentity());
            if (identity.getLinks() == null) {
                identity.setLinks(new ArrayList<>());
            }
            identity.getLinks().add(link);
        }
        for (AttributeRequest att : Util.safeIterable(request.getAttributeRequests())) {
            ProvisioningPlan.Operation op = (att.getOperation() == null) ? ProvisioningPlan.Operation.Set : att.getOperation();
            if (op == ProvisioningPlan.Operation.Set) {
                link.setAttribute(att.getName(), att.getValue());
                continue;
            }
            List<Object> values = new ArrayList<>();
            List<Object> current = Util.asList(link.getAttribute(att.getName()));
            if (current != null) {
                values.addAll(current);
            }
            List<Object> given = Util.asList(att.getValue());
            given = (given == null) ? new ArrayList<>() : given;
            if (op == ProvisioningPlan.Operation.Add || op == ProvisioningPlan.Operation.Retain) {
                for (Object v : given) {
                    if (!values.contains(v)) {
                        values.add(v);
                    }
                }
            } else {
                values.removeAll(given);
            }
            link.setAttribute(att.getName(), values);
        }
        context.saveObject(link);
    }
}
