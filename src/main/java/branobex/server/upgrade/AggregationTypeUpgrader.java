/*
 * Re-saves every stored application in turn so each record is written back through the normal save
 * path. It first collects the ids of all applications. It then loads, saves and commits them one
 * by one, logs each name, and reports progress against the id count, clearing the cache after each
 * one.
 */
package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import branobex.api.IdIterator;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

/**
 * Upgrades existing applications to have an aggregation type by
 * re-saving each application.
 */
public class AggregationTypeUpgrader extends BaseUpgrader {

    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        BranoBexContext ctx = context.getContext();

        List<String> props = new ArrayList<String>();
        props.add("id");
        // A null filter matches all applications, and only the id property is fetched; each full
        // object is loaded later by id.
        Iterator result = ctx.search(Application.class, null, props);
        IdIterator idit = new IdIterator(result);

        int size = idit.size();
        int count = 0;

        while (idit.hasNext()) {
            Application app = ctx.getObjectById(Application.class, idit.next());
            ctx.saveObject(app);
            ctx.commitTransaction();
            info("Upgraded aggregation types for " + app.getName());
            reportProgress(++count, size);
            ctx.decache();
        }
    }
}
