/*
 * Upgrades every application of type "RSA Authentication Manager - Direct" by setting its
 * "connector-classpath" attribute to a fixed list of paths and removing its "rsaVersion"
 * attribute. performUpgrade stores the context in a field, and upgradeApplications reads that
 * field, so it only runs after a non-null context has been stored. Each application is saved and
 * committed on its own, progress is reported after each one, and the context is decached every 100
 * applications and again at the end.
 */
package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.Arrays;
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
 * This class is needed to upgrade the RSA applications: it sets the connector classpath
 * and removes the rsaVersion attribute.
 */
public class RSADirectApplicationUpgrader extends BaseUpgrader {
  /**
   * Set by performUpgrade and read by upgradeApplications, which depends on it being non-null.
   */
  private BranoBexContext spContext;
  private final String RSA_APPS_DIRECT = "RSA Authentication Manager - Direct";
  /**
   * Stored as the attribute value as a whole list, in this order.
   */
  private final List<String> VALUE_CONNECTOR_CLASSPATH = Arrays.asList(
      "/lib-connectors/spring-4.3.23/",
      "/lib/am-client.jar",
      "/lib/ognl-3.0.8.jar",
      "/lib/iScreen-ognl-2-0-0.jar"
  );

  /**
   * {@inheritDoc}
   */
  @Override
  public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
    spContext = ctx.getContext();
    // A missing context is only logged, with no exception, so the upgrade ends without touching
    // any application.
    if (spContext != null) {
      upgradeApplications();
    } else {
      this.log("ERROR: NULL Context found.");
    }
  }


  /**
   * Method to execute the upgrading process of applications.
   * @throws GeneralException If an error occurs when fetching or saving Applications.
   */
  private void upgradeApplications() throws GeneralException {
    this.log("RSA Authentication Manager - Direct applications upgrading Started.");


    Application application;
    List connTypes = new ArrayList();
    connTypes.add(RSA_APPS_DIRECT );
    QueryOptions queryOps = new QueryOptions();
    // The single-element list makes this an exact match on the type name.
    queryOps.add(Filter.in("type", connTypes));

    IncrementalObjectIterator appIterator = new IncrementalObjectIterator(spContext, Application.class, queryOps);

    int applicationsProcessed = 0;
    // Read once before the loop and used as the fixed total for progress reporting.
    int totalApplications = appIterator.getSize();
    application = null;
    while (appIterator.hasNext()) {
      application = (Application) appIterator.next();
      // Null entries are skipped and not counted, so the processed count can end below the total.
      if (application != null) {
        application.setAttribute("connector-classpath", VALUE_CONNECTOR_CLASSPATH);
        application.removeAttribute("rsaVersion");
        spContext.saveObject(application);
        // Committing after each save persists every application on its own, not in one batch.
        spContext.commitTransaction();
        info("Application:" + application.getName() + " of type: " + RSA_APPS_DIRECT + " is upgraded successfully");
        applicationsProcessed++;
        reportProgress(applicationsProcessed, totalApplications);
        // Runs after the 100th, 200th and later multiples of saved applications.
        if (applicationsProcessed % 100 == 0){
          spContext.decache();
        }
      }
    }
    this.log("RSA Authentication Manager - Direct applications upgrading completed.");
    spContext.decache();
  }
}
