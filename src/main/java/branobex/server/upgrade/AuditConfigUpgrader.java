/*
 * Adds a new audit action to the AuditConfig object named "AuditConfig" and persists it only when
 * the list actually changed. performUpgrade loads the config and hands it to the private helper.
 * The helper edits the config's action list in place and reports whether it added anything. The
 * new action goes directly after the provisioning-transactions-pruned action, or at the end if
 * that action is absent.
 */
package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.AuditConfig;
import branobex.object.AuditConfig.AuditAction;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

public class AuditConfigUpgrader extends BaseUpgrader {

    //////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    //////////////////////////////////////////////////////////////////////

        private static final String AUDIT_ACTION_NAME = "nativeIdentityChangeEventsPruned";
        /**
         * Name of the existing action that the new action is inserted directly after.
         */
        private static final String PREVIOUS_AUDIT_ACTION = "provisioningTransactionsPruned";
        private static final String AUDIT_ACTION_DISPLAY_NAME= "audit_action_pruneNativeIdentityChangeEvents";

        //////////////////////////////////////////////////////////////////////
        //
        // PerformUpgarade context
        //
        //////////////////////////////////////////////////////////////////////

        @Override
        public void performUpgrade(final ImportExecutor.Context context) throws GeneralException {

            BranoBexContext branobexContext = context.getContext();

            AuditConfig config = branobexContext.getObjectByName(AuditConfig.class, "AuditConfig");

            // Save and commit happen only when the helper changed the list, so a rerun after
            // success writes nothing.
            if (upgradeNativeIdentityChangeEventPruned(config)) {
                branobexContext.saveObject(config);
                branobexContext.commitTransaction();
            }
        }
    //////////////////////////////////////////////////////////////////////
    //
    // Private methods
    //
    //////////////////////////////////////////////////////////////////////

        private boolean upgradeNativeIdentityChangeEventPruned(AuditConfig config) {

            boolean configUpdated = false;

            // The lookup by name keeps repeated runs from adding a duplicate action.
            if (config.getAuditAction(AUDIT_ACTION_NAME) == null) {

                List<AuditAction> actions = config.getActions();
                if (actions == null) {
                    warn("AuditActions is null.");
                    // The new list is attached to the config so that the add below is part of what
                    // gets saved.
                    actions = new ArrayList<AuditAction>();
                    config.setActions(actions);
                }

                int pos = -1;
                // Only the first action with the previous name is used as the anchor.
                for (int i = 0; i < actions.size(); ++i) {
                    AuditAction action = actions.get(i);
                    if (PREVIOUS_AUDIT_ACTION.equals(action.getName())) {
                        pos = i;
                        break;
                    }
                }

                AuditAction action = new AuditAction();
                action.setName(AUDIT_ACTION_NAME);
                action.setDisplayName(AUDIT_ACTION_DISPLAY_NAME);

                if (pos >= 0) {
                    // The pre-increment both inserts after the match and updates pos for the log;
                    // e.g. a match at index 3 puts the new action at 4 and logs 4.
                    actions.add(++pos, action);
                } else {
                    warn("Did not find ActionProvisioningTransactionsPruned, ActionNativeIdentityChangeEventsPruned will be added to the end.");
                    actions.add(action);
                    // pos is set to the appended index so the log shows the real place; e.g.
                    // appending to a list of 5 gives 5.
                    pos = actions.size() - 1;
                }

                info("Adding ActionNativeIdentityChangeEventsPruned AuditAction at place:" + pos);

                configUpdated = true;

            }
            else {
                info("AuditAction ActionNativeIdentityChangeEventsPruned already exists.");
            }

            return configUpdated;
        }

}
