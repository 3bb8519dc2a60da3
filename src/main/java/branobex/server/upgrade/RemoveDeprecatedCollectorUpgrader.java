/*
 * Removes deprecated collector entries from three Configuration objects:
 * "TargetCollectorRegistry", "ApplicationTargetCollectorRegistry" and
 * "ProvisioningTargetCollectorRegistry". In the first, each collector name is a key and is removed
 * directly. In the other two, removeCollector edits the collector lists stored under the "Active
 * Directory - Direct" and "Microsoft SharePoint" keys. A registry is saved and committed only when
 * something was removed from it, and a missing registry or null attributes map skips that
 * registry. After all three are handled, performUpgrade decaches the context.
 */
package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class RemoveDeprecatedCollectorUpgrader extends BaseUpgrader {

  @Override
  public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
    BranoBexContext spContext = context.getContext();
    removeDeprecatedCollector(spContext);
    spContext.decache();
  }

  private void removeDeprecatedCollector(BranoBexContext spContext) throws GeneralException {
    if (spContext != null) {
      // Reassigned by the later removeCollector calls, so each later registry is saved based on
      // its own result only.
      boolean isRemoved = false;
      List<String> applicationTypeList = new ArrayList<>();
      applicationTypeList.add("Active Directory - Direct");
      applicationTypeList.add("Microsoft SharePoint");

      List<String> deprecatedTargetCollectors = new ArrayList<>();
      deprecatedTargetCollectors.add("Lieberman Collector");
      deprecatedTargetCollectors.add("STEALTHbits Collector");
      Configuration targetCollectorRegistry = spContext.getObject(Configuration.class, "TargetCollectorRegistry");
      if (targetCollectorRegistry != null) {
        Attributes<String, Object> attributes = targetCollectorRegistry.getAttributes();
        if (attributes != null) {
          for (String collector : deprecatedTargetCollectors) {
            // Map.remove returns the old value, so a non-null result means the key existed; a key
            // mapped to null leaves the flag unchanged.
            if (null != attributes.remove(collector)) {
              isRemoved = true;
            }
          }
        }
        if (isRemoved) {
          // Writes back the same map that was edited in place above.
          targetCollectorRegistry.setAttributes(attributes);
          spContext.saveObject(targetCollectorRegistry);
          spContext.commitTransaction();
        }
      }

      List<String> deprecatedApplicationTargetCollectors = new ArrayList<>();
      deprecatedApplicationTargetCollectors.add("Lieberman Collector");
      deprecatedApplicationTargetCollectors.add("SharePoint Collector");
      Configuration applicationTargetCollectorRegistry = spContext.getObject(Configuration.class, "ApplicationTargetCollectorRegistry");
      if (applicationTargetCollectorRegistry != null) {
        Attributes<String, Object> attributes = applicationTargetCollectorRegistry.getAttributes();
        if (attributes != null) {
          // Edits attributes in place; the flag is true only if at least one list under the two
          // application types changed.
          isRemoved = removeCollector(applicationTypeList, deprecatedApplicationTargetCollectors, attributes, "ApplicationTargetCollectorRegistry");
          if (isRemoved) {
            applicationTargetCollectorRegistry.setAttributes(attributes);
            spContext.saveObject(applicationTargetCollectorRegistry);
            spContext.commitTransaction();
          }
        }
      }

      List<String> deprecatedProvisioningTargetCollectors = new ArrayList<>();
      // Unlike the other registries, this entry is matched by a fully qualified class name, not a
      // display name.
      deprecatedProvisioningTargetCollectors.add("branobex.unstructured.lieberman.LiebermanTargetCollector");
      Configuration provisioningTargetCollectorRegistry = spContext.getObject(Configuration.class, "ProvisioningTargetCollectorRegistry");
      if (provisioningTargetCollectorRegistry != null) {
        Attributes<String, Object> attributes = provisioningTargetCollectorRegistry.getAttributes();
        if (attributes != null) {
          isRemoved = removeCollector(applicationTypeList, deprecatedProvisioningTargetCollectors, attributes, "ProvisioningTargetCollectorRegistry");
          if (isRemoved) {
            provisioningTargetCollectorRegistry.setAttributes(attributes);
            spContext.saveObject(provisioningTargetCollectorRegistry);
            spContext.commitTransaction();
          }
        }
      }
    }
  }

  /**
   * Walks each application type key, reads its value as a list, removes each deprecated name from
   * it and writes the list back only for keys that changed. The type argument is used only in the
   * log message. For example, "Microsoft SharePoint" mapped to ["SharePoint Collector", "X"] with
   * ["Lieberman Collector", "SharePoint Collector"] ends as ["X"], and the method returns true.
   */
  private boolean removeCollector(List<String> applicationTypeList, List<String> deprecatedTargetCollectors, Attributes<String, Object> attributes, String type) {
    List<String> collectorList = null;
    boolean isRemoved = false;

    for (String application : applicationTypeList) {
      boolean isRemovedForApplication = false;
      collectorList = Util.otol(attributes.get(application));
      // Keys that are missing or hold an empty list are skipped and left unchanged.
      if (!Util.isEmpty(collectorList)) {
        for (String collector : deprecatedTargetCollectors) {
          // List.remove(Object) drops only the first match, so a name listed twice keeps one copy.
          if (collectorList.remove(collector)) {
            isRemoved = true;
            isRemovedForApplication = true;
            info("Removing deprecated collector of type - " + type + " having name - " + collector);
          }
        }
      }
      if (isRemovedForApplication) {
        // Puts the edited list back under its key so the registry map holds the changed list.
        attributes.put(application, collectorList);
      }
    }
    return isRemoved;
  }
}
