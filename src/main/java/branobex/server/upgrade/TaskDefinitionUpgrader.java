/*
 * Rewrites the emailIdentities argument of every Report and LiveReport task definition so it holds
 * identity names, each resolved through the context from whatever value was stored before.
 * performUpgrade keeps the import context's BranoBexContext in a field first, because the rewrite
 * pass reads and saves through it. Saved objects are committed in batches during iteration and
 * once more at the end.
 */
package branobex.server.upgrade;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.TaskDefinition;
import branobex.object.TaskItemDefinition;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Upgrader for LiveReports/Reports to ensure that the emailIdentities argument
 * is properly stored with the name of the recipient identity not the id.
 */
public class TaskDefinitionUpgrader extends BaseUpgrader {

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    /** Context to be used. */
    BranoBexContext _ctx;

    //////////////////////////////////////////////////////////////////////
    //
    // BaseUpgrader Methods
    //
    //////////////////////////////////////////////////////////////////////

    /** {@inheritDoc} */
    @Override
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
        this._ctx = ctx.getContext();
        this.upgradeLiveReportEmailIdentities();
    }

    protected void upgradeLiveReportEmailIdentities() throws GeneralException {

        // Counts every object the iterator returns, null ones included, and drives the batch
        // commit below.
        int numProc = 0;

        // Get an incremental iterator for all Report and LiveReports
        QueryOptions ops = new QueryOptions();
        // Only definitions whose type is Report or LiveReport are visited.
        ops.add(Filter.in("type",
                Arrays.asList(
                        "Report",
                        "LiveReport")));

        IncrementalObjectIterator<TaskDefinition> iter =
                new IncrementalObjectIterator<>(this._ctx, TaskDefinition.class, ops);

        while (iter.hasNext()) {
            TaskDefinition def = iter.next();
            numProc++;

            if (def != null) {
                Object emailIdentsArg = def.getArgument("emailIdentities");
                List<String> emailIdents;
                if (emailIdentsArg instanceof Collection) {
                    // The collection is copied into a fixed-size list, so its elements are later
                    // used as String identifiers without checking their type.
                    List idents = Arrays.asList(((Collection) emailIdentsArg).toArray());
                    emailIdents = idents;
                }
                else {
                    String emailIdentsCsv = Util.otos(emailIdentsArg);
                    // Any non-collection value is turned into a string and split as CSV, so a
                    // single value becomes a one-element list.
                    emailIdents = Util.csvToList(emailIdentsCsv);
                }

                // Definitions with no identities are neither changed nor saved.
                if (!Util.isEmpty(emailIdents)) {
                    Set<String> identNames = new HashSet<String>();
                    for (String ident : Util.safeIterable(emailIdents)) {

                        // An identity that cannot be found is logged and left out of the new
                        // argument, so if none resolve the argument becomes empty.
                        Identity i = this._ctx.getObject(Identity.class, ident);
                        if (i != null) {
                            identNames.add(i.getName());
                        }
                        else {
                            // Identity no longer exists or could not be resolved.
                            log("Could not find Identity[" + ident + "]");
                        }
                    }

                    // Reports get a CSV string and LiveReports get a list.
                    if (TaskItemDefinition.Type.Report.equals(def.getType())) {
                        String namesAsCsv = Util.setToCsv(identNames);
                        def.setArgument("emailIdentities", namesAsCsv);
                    }
                    else {
                        // LiveReports keep the argument as a List
                        def.setArgument("emailIdentities", Arrays.asList(identNames.toArray()));
                    }

                    this._ctx.saveObject(def);
                    info("Updating emailIdentities for TaskDefinition: " + def.getName());
                }
            }

            // With 45 definitions this commits and clears the cache after the 20th and 40th, and
            // the final commit saves the last 5.
            if(numProc % 20 == 0) {
                this._ctx.commitTransaction();
                this._ctx.decache();
            }
        }

        this._ctx.commitTransaction();
    }
}
