/*
 * Strips the Rally, DB2 - Full and Tenrox templates from the connector registry configuration and
 * gives existing applications of those types a fixed form path. performUpgrade keeps the context
 * in a field, builds the type-to-form-path map, and then runs both passes, which read that map, so
 * it must be built first. Changes are committed once at the end, and only if at least one template
 * or application matched.
 */
package branobex.server.upgrade;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

/**
 * Upgrade to remove deprecated applications with
 * migration path to known new viable applications, or 
 * with none provided at this point.
 *
 */
public class ApplicationDeprecator extends BaseUpgrader {

    private BranoBexContext _context = null;
    private final String CONNECTOR_TYPE_RALLY = "Rally";
    private final String CONNECTOR_TYPE_TENROX = "Tenrox";
    private final String CONNECTOR_TYPE_TENROX_FORM_PATH = "TenroxAttributesForm.xhtml";        
    private final String CONNECTOR_TYPE_DB2_FULL = "DB2 - Full";
    private final String CONNECTOR_TYPE_RALLY_FORM_PATH = "RallyAttributesForm.xhtml";
    private final String CONNECTOR_TYPE_DB2_FULL_FORM_PATH = "SMWithoutContainerAttributesForm.xhtml";
    /**
     * Keyed by application type: a type's presence marks it for removal from the registry, and its
     * value is the form path given to existing applications of that type.
     */
    private Map<String, String> appTemplateToFormPathMap;
    
    public ApplicationDeprecator() {
    }

    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        this._context = context.getContext();
        initializeTemplateToFormPathMap();
        removeApplicationAndSetFormPath();
        _context.decache();
    }

    private void initializeTemplateToFormPathMap() {
        appTemplateToFormPathMap = new HashMap<String, String> ();
        appTemplateToFormPathMap.put(CONNECTOR_TYPE_RALLY, CONNECTOR_TYPE_RALLY_FORM_PATH);
        appTemplateToFormPathMap.put(CONNECTOR_TYPE_DB2_FULL, CONNECTOR_TYPE_DB2_FULL_FORM_PATH);
        appTemplateToFormPathMap.put(CONNECTOR_TYPE_TENROX, CONNECTOR_TYPE_TENROX_FORM_PATH);
    }

    private void removeApplicationAndSetFormPath() throws GeneralException {
        info("Removing Rally, DB2-Full and Tenrox application from connector registry");
        Configuration connectorRegistry = null;
        List<Application> existingApp = null;
        int total = 0;
        int numProcessed = 0;
        
        // With no context nothing is read or written and no progress is reported.
        if (_context != null){
            connectorRegistry = _context.getObject(Configuration.class, "ConnectorRegistry");
            existingApp = _context.getObjects(Application.class);
            if (connectorRegistry != null) {
                info("Updating Connector Registry");
                List<Application> apps = connectorRegistry.getList("applicationTemplates");
    
                Iterator<Application> iterator = apps.iterator();
                while(iterator.hasNext()){
                    Application app = iterator.next();
                    if (app != null) {
                        String appType = app.getType();
                        if (appType != null && appTemplateToFormPathMap.containsKey(appType)) {
                            // Removing through the iterator edits the registry's own list while
                            // walking it, which a plain list removal inside the loop would not
                            // allow.
                            iterator.remove();
                            // total is set only when a template is removed, and it then holds the
                            // templates left after the latest removal; with five templates of
                            // which two match, it ends at three.
                            total = apps.size();  
                            numProcessed++;
                        }
                    }
                }
            }
            if (!existingApp.isEmpty()) {
                info("Updating Existing Rally, Tenrox and DB2 Applications");
                for (Application app : existingApp) {
                    if (app != null) {
                        String appType = app.getType();
                        if (appType != null && appTemplateToFormPathMap.containsKey(appType)) {
                            // Each matching application is saved here but committed only together
                            // with the registry below.
                            app.setFormPath(appTemplateToFormPathMap.get(appType));
                            _context.saveObject(app);
                            numProcessed++;
                        }
                    }
                }
            }
            if (numProcessed > 0){
                if (connectorRegistry != null) {
                    _context.saveObject(connectorRegistry);
                }
                _context.commitTransaction();
            }
            // Continuing the example, ten applications make the total 13, while numProcessed
            // counts removed templates plus updated applications.
            total += existingApp.size();
            reportProgress(numProcessed, total);
        }
    }
}
