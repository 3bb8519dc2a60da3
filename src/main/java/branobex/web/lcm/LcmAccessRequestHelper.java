/*
 * Checks role removals and works out account choices for the role requests in a cart.
 * validateRemoveRequests looks up each request's identity by its tracking id and adds an error
 * message to the shared list for each role removal that identity cannot satisfy. For the targets,
 * callers first add identity ids and set the account requests, then call
 * compileProvisioningTargets to rebuild the per-identity map. getProvisioningTargetsForIdentity
 * only reads that map, so it returns empty lists until compile has run.
 */
package branobex.web.lcm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.Profile;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningTarget;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Checks and completes access requests: removals must name access the identities have, and a
 * requested role whose profiles reach applications where an identity has several accounts
 * needs to be told which account it is for (a provisioning target with an account selection
 * per such application).
 */
public class LcmAccessRequestHelper {

    private final BranoBexContext context;
    private final Identity requester;
    private final List<String> identityIds = new ArrayList<String>();
    private List<AccountRequest> accountRequests;
    private final Map<String, List<ProvisioningTarget>> targets = new HashMap<String, List<ProvisioningTarget>>();
    /**
     * Messages accumulate over every call of validateRemoveRequests; nothing in this class clears
     * them.
     */
    private final List<Message> messages = new ArrayList<Message>();

    public LcmAccessRequestHelper(BranoBexContext context, Identity requester) {
        this.context = context;
        this.requester = requester;
    }

    public void addIdentityId(String id) {
        identityIds.add(id);
    }

    public void setAccountRequests(List<AccountRequest> requests) {
        this.accountRequests = requests;
    }

    public List<Message> getMessages() {
        return messages;
    }

    /**
     * Whether every role removal in the requests names a role the requested identity holds
     * (by its tracking id); a message is kept for each that does not.
     */
    public boolean validateRemoveRequests(List<AccountRequest> requests, boolean selfService) throws GeneralException {
        boolean valid = true;
        // A null request list is treated as empty, so the result is true with no messages.
        for (AccountRequest request : (requests == null) ? new ArrayList<AccountRequest>() : requests) {
            Identity identity = (request.getTrackingId() == null) ? null
                    : context.getObjectById(Identity.class, request.getTrackingId());
            // A request with no tracking id, or whose identity is not found, is skipped rather
            // than counted as invalid.
            if (identity == null || request.getAttributeRequests() == null) {
                continue;
            }
            for (AttributeRequest attr : request.getAttributeRequests()) {
                boolean remove = attr.getOperation() == ProvisioningPlan.Operation.Remove;
                boolean role = "assignedRoles".equals(attr.getName()) || "detectedRoles".equals(attr.getName());
                // The value is compared as text, so a null value is looked up as the string
                // "null".
                if (remove && role && !holds(identity, attr.getName(), String.valueOf(attr.getValue()))) {
                    messages.add(new Message(Message.Type.Error, "lcm_request_remove_invalid", attr.getValue()));
                    valid = false;
                }
            }
        }
        return valid;
    }

    private static boolean holds(Identity identity, String name, String role) {
        // Only the two role attribute names reach this method; any name other than assignedRoles
        // reads the detected roles.
        List<Bundle> roles = "assignedRoles".equals(name) ? identity.getAssignedRoles() : identity.getDetectedRoles();
        if (roles != null) {
            for (Bundle b : roles) {
                // A removal may name the role either by its name or by its id. Either one matching
                // counts as held.
                if (role.equals(b.getName()) || role.equals(b.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Works out the provisioning targets of the role requests for each identity. */
    public void compileProvisioningTargets() throws GeneralException {
        // The map is cleared so entries from an earlier compile do not survive. identityIds only
        // grows, so every id added so far gets a fresh entry.
        targets.clear();
        for (String id : identityIds) {
            Identity identity = context.getObjectById(Identity.class, id);
            List<ProvisioningTarget> list = new ArrayList<ProvisioningTarget>();
            if (identity != null && accountRequests != null) {
                for (AccountRequest request : accountRequests) {
                    if (request.getAttributeRequests() == null) {
                        continue;
                    }
                    for (AttributeRequest attr : request.getAttributeRequests()) {
                        // Removals and null values are skipped. The attribute name is not checked,
                        // so any remaining value that resolves to a Bundle is treated as a
                        // requested role.
                        if (attr.getOperation() == ProvisioningPlan.Operation.Remove || attr.getValue() == null) {
                            continue;
                        }
                        Bundle role = context.getObject(Bundle.class, String.valueOf(attr.getValue()));
                        ProvisioningTarget target = (role == null) ? null : target(identity, role);
                        if (target != null) {
                            list.add(target);
                        }
                    }
                }
            }
            // Each id gets an entry, which is an empty list when the identity is not found, no
            // requests are set, or no role needs an account choice.
            targets.put(id, list);
        }
    }

    /** A target with a selection per application of the role where the identity has several accounts. */
    private static ProvisioningTarget target(Identity identity, Bundle role) {
        ProvisioningTarget target = null;
        for (Profile profile : (role.getProfiles() == null) ? new ArrayList<Profile>() : role.getProfiles()) {
            List<Link> links = identity.getLinks(profile.getApplication(), null);
            // Only applications where the identity has two or more accounts need a choice.
            // Example: a role with profiles on application A (two links) and application B (one
            // link) yields one target with a single selection, for A.
            if (links.size() > 1) {
                if (target == null) {
                    target = new ProvisioningTarget();
                    target.setRole(role.getName());
                }
                target.addAccountSelection(links, role.getName());
            }
        }
        // Null when no profile reaches an application with several accounts; the caller then adds
        // nothing for this role.
        return target;
    }

    public List<ProvisioningTarget> getProvisioningTargetsForIdentity(String identityId) {
        List<ProvisioningTarget> list = targets.get(identityId);
        // An unknown id, or a call before compileProvisioningTargets, gets a new empty list that
        // is not stored in the map.
        return (list == null) ? new ArrayList<ProvisioningTarget>() : list;
    }
}
