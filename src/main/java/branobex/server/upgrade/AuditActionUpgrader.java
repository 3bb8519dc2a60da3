package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.AuditConfig;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This upgrader will add 3 new actions to the default set of auditable actions.
 * 
 * The existing AuditConfig is upgraded in place.
 * 
 * AuditActions that already exist in the AuditConfig are left untouched, and the
 * new actions are placed after their insertion point, or at the end of the list
 * if the insertion point is missing.
 */
public class AuditActionUpgrader extends BaseUpgrader {

    BranoBexContext _context = null;
    // new audit logout Message
    private final String LOGOUT_AUDIT_ACTION_MESSAGE_KEY = "audit_action_logout"; 
    // message key for the identity unlocked audit action
    private final String IDENTITY_UNLOCKED_AUDIT_ACTION_MSG_KEY = "audit_action_IdentityUnlocked"; 
    // message key for the session timeout audit action
    private final String SESSION_TIMEOUT_AUDIT_ACTION_MSG_KEY = "audit_action_session_timeout"; 


    // a list of actions added so we can report them in the log.
    List<String> actionsAdded = new ArrayList<String>();


    /**
     * ImportExecutor usage: execute the upgrader via context 
     */
    @Override
    public void performUpgrade(ImportExecutor.Context context)  throws GeneralException {
        // With no context, the upgrade does nothing and reports nothing.
        _context = context.getContext();

        if (_context != null) {
            AuditConfig config = _context.getObjectByName(AuditConfig.class, "AuditConfig");
            if (config == null) {
                info("AuditConfig is null,  stop processing.");
            }
            else {
                // Stays false unless at least one action is inserted, so a rerun where all three
                // already exist saves and commits nothing.
                boolean commit = false;

                {
                    // Each action is tried on its own. A present action or missing anchor never
                    // stops the others.
                    AuditConfig.AuditAction logoutAction = new AuditConfig.AuditAction();
                    logoutAction.setName("logout");
                    logoutAction.setDisplayName(LOGOUT_AUDIT_ACTION_MESSAGE_KEY);
                    //be sure to add after the login action
                    commit |= upgradeAction(logoutAction, "login", config);
                }

                {
                    AuditConfig.AuditAction identityUnlockedAction = new AuditConfig.AuditAction();
                    identityUnlockedAction.setName("IdentityUnlocked");
                    identityUnlockedAction.setDisplayName(IDENTITY_UNLOCKED_AUDIT_ACTION_MSG_KEY);
                    // IdentityUnlocked's insertion point is IdentityLocked
                    commit |= upgradeAction(identityUnlockedAction, "IdentityLocked", config);
                }

                {
                    AuditConfig.AuditAction sessionTimeoutAction = new AuditConfig.AuditAction();
                    sessionTimeoutAction.setName("SessionTimeout");
                    sessionTimeoutAction.setDisplayName(SESSION_TIMEOUT_AUDIT_ACTION_MSG_KEY);
                    // SessionTimeout's insertion point is loginFailure
                    commit |= upgradeAction(sessionTimeoutAction, "loginFailure", config);
                }


                // Save, commit, then decache, so the committed config is not kept in the session
                // cache for later upgrade steps.
                if (commit) {
                    _context.saveObject(config);
                    _context.commitTransaction();
                    _context.decache();

                    // Only reached after a commit, so the log lists exactly the actions that were
                    // persisted.
                    printStats();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public boolean upgradeAction(AuditConfig.AuditAction actionToAdd, String insertionPoint, AuditConfig config) {
        // Matched by name. An existing action, even with different settings, is never replaced,
        // which makes the upgrader safe to rerun.
        if (config.getAuditAction(actionToAdd.getName()) != null) {
            info("AuditConfig already contains " + actionToAdd.getName());
            return false;
        }

        // If the anchor action is absent, the new action falls back to being appended instead of
        // being skipped.
        if (Util.isNotNullOrEmpty(insertionPoint) && config.getAuditAction(insertionPoint) == null) {
            info("AuditConfig does not contain " + insertionPoint + ". Placing " + actionToAdd.getName() + " at the end of the list.");
            insertionPoint = null;
        }

        List<AuditConfig.AuditAction> actions = config.getActions();
        // When the config has no actions (null or empty), nothing is inserted and false is
        // returned.
        if (!Util.isEmpty(actions)) {
            if (!Util.isNullOrEmpty(insertionPoint)) {
                for (int i = 0; i < actions.size(); i++) {
                    AuditConfig.AuditAction actionCurrentlyExists = actions.get(i);
                    if (actionCurrentlyExists.getName().equals(insertionPoint)) {
                        // Inserted directly after the anchor. For example, with [a, login, b] and
                        // anchor "login", logout lands at index 2, giving [a, login, logout, b].
                        actions.add(i+1, actionToAdd);
                        this.actionsAdded.add(actionToAdd.getName());
                        return true;
                    }
                }

                // Reached when no entry's name equals the anchor, so nothing is added.
                return false;
            }
            else {
                actions.add(actionToAdd);
                this.actionsAdded.add(actionToAdd.getName());
            }

            return true;
        }

        return false;
    }

    public void printStats() {
        for (String action : Util.safeIterable(this.actionsAdded)) {
            info("Added " + action + " AuditAction to the AuditConfig");
        }
    }
}
