/*
 * Makes "displayName" the first identity search attribute in UIConfig when it is not already
 * listed, then saves and commits. performUpgrade keeps the upgrade context in a field and loads
 * UIConfig by name. It changes the attribute list only when that list exists and lacks the entry,
 * so a second run finds "displayName" present and does nothing.
 */
package branobex.server.upgrade;

import java.util.List;

import org.aspectj.lang.annotation.SuppressAjWarnings;

import branobex.api.BranoBexContext;
import branobex.object.UIConfig;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;

/**
 * Upgrader for UIConfig identitySearchAttributes collection.
 */
public class IdentitySearchAttributesUpgrader extends BaseUpgrader {

    /**
     * Set at the start of each performUpgrade call from the supplied upgrade context.
     */
    private BranoBexContext spContext;

    /**
     * CONSTRUCTOR
     */
    @SuppressAjWarnings({"adviceDidNotMatch"})
    public IdentitySearchAttributesUpgrader() {
    }

    /**
     * Prepends displayName to the identitySearchAttributes collection in UIConfig
     * if it is not already there.
     * @param context the context
     */
    @SuppressAjWarnings({"adviceDidNotMatch"})
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        spContext = context.getContext();

        if (spContext != null) {
            UIConfig uiConfig = spContext.getObjectByName(UIConfig.class, "UIConfig");
            List<String> searchAttributesList = uiConfig.getIdentitySearchAttributesList();
            // A null list is left alone. The contains check is case-sensitive, so "DisplayName"
            // would not count as present.
            if (searchAttributesList != null && !searchAttributesList.contains("displayName")) {
                //add displayName as the first element
                searchAttributesList.add(0, "displayName");
                // The changed list is written back to UIConfig before saving, so the new order is
                // stored.
                uiConfig.setIdentitySearchAttributesList(searchAttributesList);
                spContext.saveObject(uiConfig);
                spContext.commitTransaction();
                info("Added displayName as a default item in identitySearchAttributes.");
            }
        }
    }
}
