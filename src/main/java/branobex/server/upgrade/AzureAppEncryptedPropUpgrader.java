/*
 * Scans every Application whose type is the Azure Active Directory value and ensures
 * "teamsBotSecret" is listed in its comma-separated "encrypted" attribute. The search returns only
 * ids, and each matching object is then loaded by id, updated, saved, committed and decached one
 * at a time. Any exception ends the scan with a warning instead of being rethrown. The session
 * cache is cleared at the end in every case.
 */
package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import branobex.api.IdIterator;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class AzureAppEncryptedPropUpgrader extends BaseUpgrader {

    private static String AZURE_APP_TYPE;
    private static String TEAMS_BOT_SECRET;
    private static String ENCRYPTED;
    /**
     * Set at the start of performUpgrade and read again in the finally block.
     */
    private BranoBexContext spContext;

    static {
        AZURE_APP_TYPE = "Azure Active Directory";
        TEAMS_BOT_SECRET = "teamsBotSecret";
        ENCRYPTED = "encrypted";
    }

    public AzureAppEncryptedPropUpgrader() {

    }

    @Override
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
        spContext = ctx.getContext();
        // Without a context there is nothing to search, so the upgrade does nothing.
        if (null == spContext) {
            return;
        }
        Iterator appIdIter;

        try {
            QueryOptions qo = new QueryOptions();
            qo.addFilter(Filter.eq("type", AZURE_APP_TYPE));
            // Only the id column is fetched, so full objects are loaded one at a time below rather
            // than all at once.
            appIdIter = spContext.search(Application.class, qo, "id");
            IdIterator idIterator = new IdIterator(appIdIter);
            while (idIterator.hasNext()) {
                String appId = idIterator.next();
                if (!Util.isNullOrEmpty(appId)) {
                    Application app = spContext.getObjectById(Application.class, appId);
                    if (null == app) {
                        log("Application with id: " + appId + " is null");
                        continue;
                    }
                    // get encrypted property
                    List<String> propsEncyrpted = Util.csvToList((String) app.getAttributeValue(ENCRYPTED));
                    // A null list is replaced with an empty one so that the add below can still
                    // run.
                    if (null == propsEncyrpted) {
                        propsEncyrpted = new ArrayList<>();
                    }
                    log(" Examining application: " + app.getName());
                    // Applications that already list the secret are not saved again, which makes
                    // reruns harmless.
                    if (!propsEncyrpted.contains(TEAMS_BOT_SECRET)) {
                        propsEncyrpted.add(TEAMS_BOT_SECRET);
                        app.setAttribute(ENCRYPTED, Util.listToCsv(propsEncyrpted));
                        spContext.saveObject(app);
                        spContext.commitTransaction();
                        // Each saved application is decached after its commit so loaded objects
                        // don't pile up across the scan.
                        spContext.decache(app);
                        info("Updated application " + app.getName() + " with new encrypted value list: " + Util.listToCsv(propsEncyrpted));
                    } else {
                        info("teamsBotSecret value already exists. Update not required for " + app.getName());
                    }
                }
            }
        } catch (Exception e) {
            // The failure is logged but not thrown, and any applications not yet reached are left
            // unchanged.
            warn("Upgrader failed: " + e.getLocalizedMessage());
        } finally {
            spContext.decache();
        }
    }
}
