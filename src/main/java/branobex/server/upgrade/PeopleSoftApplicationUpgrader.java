package branobex.server.upgrade;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Upgrader to upgrade PeopleSoft Applications which contains jars required
 * for the application.
 *
 */
public class PeopleSoftApplicationUpgrader extends BaseUpgrader {
    /*************************************************************
     * Constants
     *************************************************************/

    private static final String APP_TYPE_PEOPLE_SOFT_DIRECT = "PeopleSoft - Direct";
    /**
     * Type names are matched exactly by the query filter. An application whose type string differs
     * in any way is never visited.
     */
    private static final String APP_TYPE_PEOPLE_SOFT_HRMS = "PeopleSoft HCM Database";
    private static final String CONFIG_CONNECTOR_CLASSPATH = "connector-classpath";
    private static final String CONFIG_JAR_LOCATIONS = "jar_locations";
    private static final String CONFIG_USE_CONNECTOR_CLASSLOADER = "useConnectorClassloader";

    /*************************************************************
     * Object Members
     *************************************************************/
    private BranoBexContext spContext;


    /*************************************************************
     * Object Methods
     *************************************************************/
    /**
     * The constructor.
     */
    public PeopleSoftApplicationUpgrader() {
        // no-op
    }


    /*************************************************************
     * Public Methods
     *************************************************************/

    /**
     * Main entry point for the upgrade execution.
     *
     * @param context Context
     *
     * @throws GeneralException
     */
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        // The helper methods read this field, so it must be assigned before the query is built. A
        // null context leaves every application untouched.
        spContext = context.getContext();

        if(null != spContext) {
            upgradePeopleSoftApplications(getIteratorOverPeopleSoftApplications());
        }
    }


    /*************************************************************
     * Private Methods
     *************************************************************/

    /**
     * Get iterator over all the PeopleSoft Applications.
     * @return Iterator over the PeopleSoft Applications
     */
    private IncrementalObjectIterator<Application> getIteratorOverPeopleSoftApplications() {
        QueryOptions queryOptions = new QueryOptions();
        queryOptions.addFilter(Filter.in("type", Arrays.asList(APP_TYPE_PEOPLE_SOFT_DIRECT, APP_TYPE_PEOPLE_SOFT_HRMS)));
        return new IncrementalObjectIterator<>(spContext, Application.class, queryOptions);
    }

    /**
     * Upgrade the PeopleSoft Applications where the Application Attribute 'jar_locations'
     * is set with relative paths of jars required by the Application and the entry
     * 'connector-classpath' is not yet present.
     *
     * Upgrade this Application by adding the 'connector-classpath' attribute with the
     * list which contains all the relative paths of jars.
     *
     * @param applicationIterator Iterator over PeopleSoft Applications
     * @throws GeneralException
     */
    private void upgradePeopleSoftApplications(IncrementalObjectIterator<Application> applicationIterator) throws GeneralException {
        if(null != applicationIterator){
            // This count includes null entries returned by the iterator. Those entries are
            // therefore reported as skipped in the final summary.
            int totalAppsConsidered = 0; // Total applications considered for the upgrade
            int totalAppsUpgraded = 0; // Total applications upgraded
            while(applicationIterator.hasNext()) {
                Application application = applicationIterator.next();
                totalAppsConsidered++;

                if(null != application) {
                    String appDetailsForLogging = "Application name = "+application.getName()+". Application type = "+application.getType();
                    Map appConfigAttributes = application.getAttributes(); // Map containing all the configuration attributes of the application.

                    /*
                    * If the Application configuration key "connector-classpath" is present, then this application is skipped.
                    * Application configuration "jar_locations" is set with the relative path of jars required by the application. If
                    * "connector-classpath" is not present, then add attribute 'connector-classpath' to the application
                    * configuration with the set of all relative jar paths.
                    * */

                    if(!Util.isEmpty(appConfigAttributes) && !appConfigAttributes.containsKey(CONFIG_CONNECTOR_CLASSPATH)) {
                        String jarLocation = Util.otos(appConfigAttributes.get(CONFIG_JAR_LOCATIONS));

                        if(!Util.isNothing(jarLocation)) {
                            // Entries are kept as written, with no trimming. For example,
                            // "lib/a.jar;lib/b.jar" becomes ["lib/a.jar", "lib/b.jar"]. A value
                            // made only of semicolons splits into zero elements.
                            List listOfJarPaths = Arrays.asList(jarLocation.split(";"));

                            // An empty split result skips the application silently, without the
                            // log line written for a missing 'jar_locations'.
                            if(!Util.isEmpty(listOfJarPaths)) {
                                application.setAttribute(CONFIG_CONNECTOR_CLASSPATH, listOfJarPaths);
                                // The flag is stored as the string "true", not as a Boolean.
                                application.setAttribute(CONFIG_USE_CONNECTOR_CLASSLOADER, "true");
                                // Saving does not commit. The commit happens in the batch step
                                // below the null check.
                                spContext.saveObject(application);
                                totalAppsUpgraded++;
                                log("PeopleSoft application upgraded successfully. "+appDetailsForLogging);
                            }
                        }
                        else {
                            log("PeopleSoft application attribute : 'jar_locations' is not configured with jar paths. Skipping the application from upgrade. "+appDetailsForLogging);
                        }
                    }
                    else {
                        log("PeopleSoft application contains pre-configured entry : 'connector-classpath'. Skipping the application from upgrade. "+appDetailsForLogging);
                    }
                }

                // Commits and decaches every 20 applications, plus once at the last one, so the
                // session does not hold every application. With 45 matches, commits follow the
                // 20th, 40th and 45th. This runs even for null entries, so a batch boundary is not
                // missed.
                if(applicationIterator.getCount() % 20 == 0 || applicationIterator.getCount() == applicationIterator.getSize()) {
                    spContext.commitTransaction();
                    spContext.decache();
                }
                reportProgress(totalAppsConsidered, applicationIterator.getSize());
            }

            // Skipped equals considered minus upgraded. It covers null entries, pre-configured
            // applications and applications with no usable jar paths.
            log("Total number of applications considered for upgrade = "+totalAppsConsidered+". Total number of applications successfully upgraded = "+totalAppsUpgraded+". Total number of applications skipped from upgrade = "+(totalAppsConsidered-totalAppsUpgraded));
        }
    }
}
