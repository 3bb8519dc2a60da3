package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This is the BaseUpgrader implementation that finds the proxy applications
 * referenced by other applications and saves each of them again so that
 * their encrypted attributes are re-encrypted.
 */
public class ProxyApplicationUpgrader extends BaseUpgrader {

    /**
     * No argument constructor.
     */
    public ProxyApplicationUpgrader() {
        super();
    }

    /**
     * Update the proxy applications.
     *
     * @param appsToUpdate Ids of the proxy applications to save again.
     * @param ctx Context to use for upgrade.
     * 
     * @throws GeneralException if there are problems.
     */
    private void updateApplications(List<String> appsToUpdate, BranoBexContext ctx)  
    throws GeneralException {

        int toDo = appsToUpdate.size();
        int done = 0;

        try {
            for (String proxyId : appsToUpdate) {
                
                // get the proxy application and save it so it is encrypted again
                Application application = ctx.getObjectById(Application.class, proxyId);
                    // Saving the application again is what re-encrypts its encrypted attributes.
                    // Committing after each one keeps earlier saves if a later one fails, and
                    // decaching keeps the session cache from growing with the number of proxies.
                    ctx.saveObject(application);
                    ctx.commitTransaction();
                    ctx.decache();
                    // update progress
                    done++;
                    // Progress counts saved applications against the total, e.g. 3 of 10 after the
                    // third save.
                    reportProgress(done, toDo);
            }
        } finally {
            // final decache to release everything still in the cache
            try {
                // Runs whether or not the loop completed. A failure here is logged and rethrown to
                // the caller.
                ctx.decache();
            }
            catch (GeneralException ge) {
                log("Error during final decache: " + ge.getMessage());
                throw ge;
            }
        }
    }

    /**
     * This method will handle the guts of the upgrade process.
     * 
     * @param context ImportExecutor.Context Context information.
     * 
     * @throws GeneralException
     */
    @Override
    public void performUpgrade(ImportExecutor.Context context)
            throws GeneralException {

        BranoBexContext ctx = null;

        ctx = context.getContext();

        List<String> appsToUpdate = null;

        // first get the ids of the proxies referenced by applications
        Filter f = Filter.notnull("proxy");           
        QueryOptions opts = new QueryOptions();
        opts.add(f);
        // Distinct so a proxy referenced by several applications is listed and saved only once.
        opts.setDistinct(true);
        Iterator ite = ctx.search(Application.class, opts, "proxy.id");
        appsToUpdate = new ArrayList<String>();
        while (ite.hasNext()) {
            // With one projected column each row is an Object[] holding proxy.id at index 0.
            Object proxyId = ((Object[])ite.next())[0];
            appsToUpdate.add((String)proxyId);
        }

        // When no application references a proxy, nothing is saved and nothing is logged.
        if (!Util.isEmpty(appsToUpdate)) {
            int toDo = appsToUpdate.size();
            logString("Performing re-encryption for " + toDo + " Applications.");

            // NOTE: This method has a try/finally that will do the final decache
            this.updateApplications(appsToUpdate, ctx);
        }
    }
}
