/*
 * Moves objects from the AIServices naming to the AIDrivenIdentitySecurity naming: the module and
 * the administrator capability get new names, and the recommender plugin gets a new display name.
 * Each object is loaded by a fixed name and is changed and saved only if it is found and still
 * holds the old value, so an object that is missing or already renamed is skipped. All saves are
 * committed together in one transaction at the end, and the context is then decached.
 */
package branobex.server.upgrade;

import branobex.api.BranoBexContext;
import branobex.object.Capability;
import branobex.object.Plugin;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

/**
 * Handle the AIServices to AIDrivenIdentitySecurity name change related Upgrade.
 */
public class IdentityAIUpgrader extends BaseUpgrader {

    private static final String MODULE_OLD_NAME = "AIServices";
    private static final String MODULE_NEW_NAME = "AIDrivenIdentitySecurity";

    private static final String CAPABILITY_NEW_NAME = "AIDrivenIdentitySecurityAdministrator";
    private static final String CAPABILITY_OLD_NAME = "AIServicesAdministrator";

    private static final String PLUGIN_OLD_DISPLAY_NAME = "AI Services Recommender Plugin";
    private static final String PLUGIN_NEW_DISPLAY_NAME = "AI-Driven Identity Security Recommender Plugin";
    private static final String PLUGIN_NAME = "IAIRecommenderPlugin";

    /**
     * Constructor.
     */
    public IdentityAIUpgrader() {

    }

    /**
     * Performs the upgrade.
     *
     * @param context
     *            Upgrader Context
     * @throws GeneralException
     *             for errors
     */
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        BranoBexContext ctx = context.getContext();
        branobex.object.Module aiModule = null;
        aiModule = ctx.getObjectByName(branobex.object.Module.class, MODULE_OLD_NAME);
        // The loaded name is checked again case-insensitively, so the rename happens only when the
        // object really carries the old module name.
        if (aiModule != null && MODULE_OLD_NAME.equalsIgnoreCase(aiModule.getName())) {
            aiModule.setName(MODULE_NEW_NAME);
            ctx.saveObject(aiModule);
            info("changing module object name from : " + MODULE_OLD_NAME + " to " + MODULE_NEW_NAME);
        }
        Capability aiCapability = ctx.getObjectByName(Capability.class, CAPABILITY_OLD_NAME);
        if (aiCapability != null && CAPABILITY_OLD_NAME.equalsIgnoreCase(aiCapability.getName())) {
            aiCapability.setName(CAPABILITY_NEW_NAME);
            ctx.saveObject(aiCapability);
            info("changing capability object name from : " + CAPABILITY_OLD_NAME + " to " + CAPABILITY_NEW_NAME);
        }

        Plugin aiPlugin = ctx.getObjectByName(Plugin.class, PLUGIN_NAME);

        // The plugin keeps its name and only its display name changes, and only when it still
        // equals the old display name ignoring case, so a display name set to anything else is
        // left untouched.
        if (aiPlugin != null && PLUGIN_OLD_DISPLAY_NAME.equalsIgnoreCase(aiPlugin.getDisplayName())) {
            aiPlugin.setDisplayName(PLUGIN_NEW_DISPLAY_NAME);
            ctx.saveObject(aiPlugin);
            info("changing plugin object display name from : " + PLUGIN_OLD_DISPLAY_NAME + " to "
                    + PLUGIN_NEW_DISPLAY_NAME);
        }

        // The three saves above are committed here in one commit; an exception before this line
        // leaves none of them committed by this method.
        ctx.commitTransaction();

        ctx.decache();

    }
}
