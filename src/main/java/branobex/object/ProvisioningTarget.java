/*
 * Holds, for one role assignment named by assignment id and role, the accounts chosen on each
 * application the role provisions. addAccountSelection turns a list of account links into one
 * selection keyed by application name and source role, and getAccountSelection finds that pair
 * again from an Application. Both key on the same two values, so the name taken from a link when
 * adding must equal Application.getName() when looking up, or the selection is never found.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import branobex.tools.Util;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * For one role assignment, the account selections made for the applications
 * the role provisions.
 */
@XMLClass
public class ProvisioningTarget {

    Collection<AccountSelection> _accountSelections;
    /**
     * Only stored through setAnswered; nothing in this class derives or checks it.
     */
    boolean _answered;
    String _assignmentId;
    String _role;

    public ProvisioningTarget() {
    }

    @XMLProperty
    public Collection<AccountSelection> getAccountSelections() {
        return _accountSelections;
    }

    public void setAccountSelections(Collection<AccountSelection> accountSelections) {
        _accountSelections = accountSelections;
    }

    @XMLProperty
    public boolean isAnswered() {
        return _answered;
    }

    public void setAnswered(boolean answered) {
        _answered = answered;
    }

    @XMLProperty
    public String getAssignmentId() {
        return _assignmentId;
    }

    public void setAssignmentId(String assignmentId) {
        _assignmentId = assignmentId;
    }

    @XMLProperty
    public String getRole() {
        return _role;
    }

    public void setRole(String role) {
        _role = role;
    }

    /**
     * Adds a selection among the accounts (all on one application) for the
     * role, unless there is one for that application and role already.
     */
    public void addAccountSelection(List<Link> links, String sourceRole) {
        // A null or empty list adds nothing, so this method never creates a selection with an
        // empty id list.
        if (links == null || links.isEmpty()) {
            return;
        }
        Link first = links.get(0);
        // The application name comes from the first link only: its Application's name when it has
        // one, else the link's stored application name. The other links are taken to be on the
        // same application and are never checked.
        String appName = (first.getApplication() != null) ? first.getApplication().getName() : first.getApplicationName();
        for (AccountSelection s : Util.iterate(_accountSelections)) {
            // Objects.equals lets a null name or role match a stored null, so each (application,
            // role) pair, nulls included, gets at most one selection. For example, adding links on
            // "HR" for role "Clerk" twice keeps the first selection and drops the second.
            if (Objects.equals(appName, s.getApplicationName()) && Objects.equals(sourceRole, s.getRoleName())) {
                return;
            }
        }
        // Every link's native identity is collected in list order, duplicates kept.
        List<String> ids = new ArrayList<>();
        for (Link link : links) {
            ids.add(link.getNativeIdentity());
        }
        // Created only on the first add, so a target that never gets a selection keeps a null
        // collection.
        if (_accountSelections == null) {
            _accountSelections = new ArrayList<>();
        }
        _accountSelections.add(new AccountSelection(appName, sourceRole, ids));
    }

    /** The selection for the application and role, or null. */
    public AccountSelection getAccountSelection(Application app, String sourceRole) {
        // A null application returns null without scanning; otherwise the first selection whose
        // application name and role both match is returned.
        if (app != null) {
            for (AccountSelection s : Util.iterate(_accountSelections)) {
                if (Objects.equals(app.getName(), s.getApplicationName()) && Objects.equals(sourceRole, s.getRoleName())) {
                    return s;
                }
            }
        }
        return null;
    }
}
