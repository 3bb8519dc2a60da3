/*
 * Changes the connector type of each Application whose type is the Google Apps - Direct string to
 * the G Suite string, saving and committing each one as it goes. A null context ends the run with
 * an error log and a warning instead of an exception.
 */
package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.List;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

/**
 * This class is responsible for updating the application type from Google Apps - Direct to G Suite.
 */
public class GSuiteApplicationUpgrader extends BaseUpgrader {

    /**
    * The old connector type 
    */
    private final String GOOGLE_APPS_DIRECT = "Google Apps - Direct";
    
    /**
    * The new connector type 
    */
    private final String G_SUITE = "G Suite";
    
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        BranoBexContext spContext = context.getContext();

        if(spContext == null)
        {
            log("ERROR: NULL Context found.");
            warn("G Suite upgrader failed.");
        }
        else 
        {
            updateApplicationsType(spContext);
            
        }

    }
        
    /**
     * Changes the type of all Google Apps - Direct applications to G Suite.
     *  
     * @param spContext
     */      
    private void updateApplicationsType(BranoBexContext spContext) throws GeneralException {
        
        log("Google Apps - Direct applications upgrading Started.");
       
        Application application = null;
        
        //Create list of applications with type GOOGLE_APPS_DIRECT
        List<String> connectors = new ArrayList<String>();
        connectors.add(GOOGLE_APPS_DIRECT);
        QueryOptions queryOps = new QueryOptions();
        // Filter.in over a one-element list matches Applications whose type equals exactly that
        // one string.
        queryOps.add(Filter.in("type", connectors));
        
        //Iterate and update applications
        IncrementalObjectIterator appIterator = new IncrementalObjectIterator<Application>(spContext, Application.class, queryOps);
        int applicationsProcessed = 0;
        
        while(appIterator.hasNext()){
            application = (Application) appIterator.next();
            if(application != null)
            {
                // Once its type changes, a saved Application no longer matches the filter, so
                // running the upgrader again finds nothing to convert. Each commit stands alone:
                // if a later save fails, the earlier ones stay converted.
                application.setType(G_SUITE);
                spContext.saveObject(application);
                spContext.commitTransaction();
                info("Application:" + application.getName() + " is upgraded to type:" + G_SUITE + " from type:" + GOOGLE_APPS_DIRECT);
                
                applicationsProcessed++;
                // Progress is the running count against the iterator's size; with 250 matches, the
                // hundredth save reports 100 of 250.
                reportProgress(applicationsProcessed, appIterator.getSize());
                
                // Decaching every 100 saves, at counts 100, 200 and so on, keeps the session cache
                // from growing with the result set; the decache after the loop clears any
                // remainder.
                if (applicationsProcessed % 100 == 0)
                    spContext.decache();
            }                
        }
       
        log("Google Apps - Direct applications upgrading completed.");        
        spContext.decache();          

    }

}
