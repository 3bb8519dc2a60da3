/*
 * Upgrade step that adds a forcePublishWrapper flag to the DataExtractConfiguration and then drops
 * two dequeue-retry arguments from the "Data Extract Partition" request definition. The flag's
 * value comes from a count of task definitions whose parent is named "Data Extract". Each object
 * change is saved and committed on its own, and the context is decached after each step. If either
 * named object is missing, a GeneralException stops the upgrade. Changes that were already applied
 * are only logged, so running it again changes nothing.
 */
package branobex.server.upgrade;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.RequestDefinition;
import branobex.object.TaskDefinition;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

public class AHDETasksUpgrader extends BaseUpgrader {
    
    private static final String DataExtractTemplateName = "Data Extract";

    private static final String ARG_DEQUEUE_WAIT = "dequeueRetryWaitInterval";
    private static final String ARG_DEQUEUE_RETRIES = "numDequeueRetries";

    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        BranoBexContext ctx = context.getContext();

        // Check if any extract child tasks are present to decide the "forcePublishWrapper" flag
        boolean addForcePublisherWrapper = false;
        // Only task definitions whose parent is named "Data Extract" are counted, so 3 children
        // give true and 0 gives false.
        int countExtractTaskResults = countChildTasks(ctx, DataExtractTemplateName);
        if (0 < countExtractTaskResults) {
            addForcePublisherWrapper = true;
        }

        // The steps run in order: if the configuration is missing, the throw skips both removals,
        // and if the first removal throws, the second never runs.
        updateDataExtractConfig(ctx, addForcePublisherWrapper);
        removeRequestDefinitionArgument(ctx, "Data Extract Partition", ARG_DEQUEUE_WAIT);
        removeRequestDefinitionArgument(ctx, "Data Extract Partition", ARG_DEQUEUE_RETRIES);

    }

    private void updateDataExtractConfig(BranoBexContext ctx, boolean forcePublishWrapper) throws GeneralException {
        // DataExtract.forcePublishWrapper
        Configuration dataExtractCfg = ctx.getObjectByName(Configuration.class, "DataExtractConfiguration");
        if (dataExtractCfg == null) {
            throw new GeneralException("Configuration DataExtractConfiguration was not found.");
        }

        // An existing key is never overwritten, so a value someone already set survives and the
        // passed flag is ignored.
        boolean isKeyPresent = dataExtractCfg.containsKey("forcePublishWrapper");
        if (!isKeyPresent) {
            dataExtractCfg.put("forcePublishWrapper", forcePublishWrapper);
            ctx.saveObject(dataExtractCfg);
            // The commit is made per object, so a later step that fails does not undo this change.
            ctx.commitTransaction();
            info("forcePublishWrapper attribute now set to "
                    + forcePublishWrapper
                    + " on Configuration DataExtractConfiguration");

        } else {
            // The value is read only for logging, with false as the default when it cannot be
            // read.
            boolean currentValue = dataExtractCfg.getBoolean("forcePublishWrapper", false);
            log("forcePublishWrapper argument was previously set to "
                    + currentValue
                    + " on Configuration DataExtractConfiguration. Leaving as is.");
        }
        // This is reached from both branches, so the context is decached whether or not the key
        // was written.
        ctx.decache();
    }

    private void removeRequestDefinitionArgument(BranoBexContext ctx, String reqDefName, String argumentName) throws GeneralException {
        RequestDefinition reqDef = ctx.getObjectByName(RequestDefinition.class, reqDefName);
        if (reqDef == null) {
            throw new GeneralException("RequestDefinition " + reqDefName + " was not found.");
        }

        boolean isKeyPresent = reqDef.containsKey(argumentName);
        // The save and commit happen only when the argument exists, and otherwise the step just
        // logs, so a rerun does no writes.
        if (isKeyPresent) {
            reqDef.removeArgument(argumentName);
            ctx.saveObject(reqDef);
            ctx.commitTransaction();
            info(argumentName + " attribute removed from RequestDefinition " + reqDefName);
        } else {
            log(argumentName + " argument is already removed from RequestDefinition " + reqDefName);
        }

        ctx.decache();
    }

    /**
     * Count the task definitions whose parent has the given name
     *
     * @param ctx            BranoBexContext
     * @param parentTaskName String name of the DataExtract Task
     * @return count of all child tasks that have the given parent
     * @throws GeneralException
     */
    private int countChildTasks(BranoBexContext ctx, String parentTaskName) throws GeneralException {
        QueryOptions qo = new QueryOptions();
        // The match is on the parent's name, so a task that is itself named "Data Extract" counts
        // only if its own parent also has that name.
        qo.add(Filter.eq("parent.name", parentTaskName));
        return ctx.countObjects(TaskDefinition.class, qo);
    }

}
