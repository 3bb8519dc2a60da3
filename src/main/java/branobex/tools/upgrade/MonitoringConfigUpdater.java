package branobex.tools.upgrade;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.server.ImportExecutor;
import branobex.tools.GeneralException;

/**
 * Import executor that adds a module to the list of monitored modules kept in the
 * monitoring Configuration, creating the Configuration when it is missing. Subclasses name
 * the module. Running it again changes nothing.
 */
public abstract class MonitoringConfigUpdater implements ImportExecutor {

    /** Name of the Configuration that lists the monitored modules. */
    public static final String CONFIG_NAME = "MonitoringConfiguration";

    /** Attribute of that Configuration holding the module names. */
    public static final String ATT_MODULES = "modules";

    /**
     * The module this updater adds.
     */
    protected abstract String getModuleToAdd();

    @Override
    public void execute(Context context) throws GeneralException {
        BranoBexContext ctx = context.getContext();
        String module = getModuleToAdd();
        Configuration config = ctx.getObjectByName(Configuration.class, CONFIG_NAME);
        if (config == null) {
            config = new Configuration();
            config.setName(CONFIG_NAME);
        }
        List<Object> modules = new ArrayList<Object>();
        List<?> current = config.getList(ATT_MODULES);
        if (current != null) {
            modules.addAll(current);
        }
        if (!modules.contains(module)) {
            modules.add(module);
            config.put(ATT_MODULES, modules);
            ctx.saveObject(config);
            ctx.commitTransaction();
        }
    }
}
