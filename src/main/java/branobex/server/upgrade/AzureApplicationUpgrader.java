/*
 * Moves Azure Active Directory applications from storing their connector class as an attribute to
 * the connector field itself. It queries applications whose type is in a one-element list and
 * walks them incrementally. For each one with an attributes map, it sets the connector class,
 * removes the connectorClass attribute, and saves and commits that application on its own.
 * Progress is reported for every non-null application against the iterator's size, and the cache
 * is cleared once after the loop.
 */
package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.List;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

/**
 * Upgrades existing Azure applications with connector class
 * is azure ad connector and old attribute is connectorClass, 
 * being defined as attribute. 
 * This class removes the connectorClass attribute, and sets the
 * azure ad connector class in the actual connector field.
 *
 */
public class AzureApplicationUpgrader extends BaseUpgrader {

    private BranoBexContext _context = null;
    private final String CONNECTOR_TYPE = "type";
    private final String CONNECTOR_TYPE_AZURE_AD = "Azure Active Directory";
    private final String CONNECTOR_CLASS = "branobex.connector.AzureADConnector";
    private final String CONNECTOR_CLASS_ATTRIBUTE = "connectorClass";
    
    public AzureApplicationUpgrader() {
    }

    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        this._context = context.getContext();
        updateAzureApplication();
        _context.decache();
    }

    private void updateAzureApplication() throws GeneralException{
        if (_context != null){
            List<String> connectorType = new ArrayList<String>();
            connectorType.add(CONNECTOR_TYPE_AZURE_AD);
        
            QueryOptions appQO = new QueryOptions();
            // Filter.in with a single-value list matches applications whose type equals the Azure
            // AD name exactly.
            appQO.add(Filter.in(CONNECTOR_TYPE, connectorType));
            IncrementalObjectIterator<Application> _appIterator = new IncrementalObjectIterator<Application>(_context, Application.class, appQO);
            if (_appIterator != null) {
                Application app = null;
                int numProcessed = 0;
                while (_appIterator.hasNext()) {
                    boolean isUpdated = false;
                    app = _appIterator.next();
                    if (app != null) {
                        String appName = app.getName();
                        Attributes attributes = app.getAttributes();
                        // The update depends only on the attributes map existing, not on whether
                        // it holds connectorClass, so any such application gets the connector set
                        // and is saved.
                        if (attributes != null) {
                            app.setConnector(CONNECTOR_CLASS);
                            app.removeAttribute(CONNECTOR_CLASS_ATTRIBUTE);
                            isUpdated=true;
                        }

                        if (isUpdated) {
                            info("Updating Azure Application: " + app.getName() + ". Setting connector with value: " + CONNECTOR_CLASS  +
                                                                   " and removing attribute: " + CONNECTOR_CLASS_ATTRIBUTE);
                            _context.saveObject(app);
                            // Committing per application keeps applications already handled
                            // written even if a later one fails.
                            _context.commitTransaction();
                        }
                        numProcessed++;
                        // Applications without attributes still count toward progress.
                        reportProgress(numProcessed, _appIterator.getSize());
                    }
                }
            }
        }
    }
}
