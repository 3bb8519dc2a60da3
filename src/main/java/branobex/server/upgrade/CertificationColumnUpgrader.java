package branobex.server.upgrade;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import branobex.api.BranoBexContext;
import branobex.object.ColumnConfig;
import branobex.object.UIConfig;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Rewrites certification item columns in UIConfig that name Identity.displayName so they name
 * parent.targetDisplayName instead.
 */
public class CertificationColumnUpgrader extends BaseUpgrader
{
    private static final List<String> CONFIG_ENTRIES;
    /**
     * The old property used in certification item columns for what we're
     * certifying on.
     */
    private static final String IDENTITY_DISPLAYNAME="Identity.displayName";
    /**
     * The property that replaces it in certification item columns for what we're
     * certifying on.  
     */
    private static final String TARGET_DISPLAYNAME="parent.targetDisplayName";

    static {
        // Only these five UIConfig entries are examined. Column lists under any other key are left
        // as they are.
        CONFIG_ENTRIES =
        Arrays.asList(new String[] { "uiCertificationItemWorksheetColumns",
                             "uiTargetedCertificationItemWorksheetColumns",
                             "uiCertificationItemReturnedItemsColumns",
                             "uiTargetedCertificationItemReturnedItemsColumns",
                             "uiCertificationItemPolicyViolationsColumns" });
    }
    
    
    @Override
    @SuppressWarnings("unchecked")
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {

        BranoBexContext context = ctx.getContext();
        
        if (context == null) {
            throw new GeneralException("BranoBexContext is required");
        }

        // A missing UIConfig ends the upgrade with a warning, not an error.
        UIConfig uiconfig = context.getObject(UIConfig.class, "UIConfig");
        if (null == uiconfig) {
            warn("Missing UIConfig, exiting.");
            return;
        }

        boolean dirty = false;
        
        for (String attr : CONFIG_ENTRIES) {
            boolean attrChanged = false;
            Object entryVal = uiconfig.getObject(attr);
            // A missing or non-list entry is skipped with a warning and does not stop the other
            // entries.
            if ((entryVal instanceof List) == false) {
                warn("UIConfig entry '" + attr + "' is not valid");
                continue;
            }
            
            // The unchecked cast assumes every element is a ColumnConfig. Null columns are
            // skipped.
            for (ColumnConfig col : Util.iterate((List<ColumnConfig>)entryVal)) {
                if (col == null) {
                    continue;
                }

                // If the property exactly matched Identity.displayName change it to
                // parent.targetDisplayName.
                if (IDENTITY_DISPLAYNAME.equals(col.getProperty())) {
                    col.setProperty(TARGET_DISPLAYNAME);
                    attrChanged = true;
                }

                // Sort, secondary sort and group properties may be comma-separated lists. Only the
                // matching items are swapped, e.g. "name, Identity.displayName" keeps "name"
                // beside the new property.
                List<String> propList = Util.csvToList(col.getSortProperty());
                // If sort property contained Identity.displayName, use the targetDisplayName instead
                if (updatePropertyList(propList)) {
                    col.setSortProperty(Util.listToCsv(propList));
                    attrChanged = true;
                }

                propList = Util.csvToList(col.getSecondarySort());
                // If secondary sort property contained Identity.displayName, use the targetDisplayName instead
                if (updatePropertyList(propList)) {
                    col.setSecondarySort(Util.listToCsv(propList));
                    attrChanged = true;
                }

                propList = Util.csvToList(col.getGroupProperty());
                // If group property contained Identity.displayName, use the targetDisplayName instead
                if (updatePropertyList(propList)) {
                    col.setGroupProperty(Util.listToCsv(propList));
                    attrChanged = true;
                }
            }
            
            if (attrChanged) {
                info("Changing property in UIConfig entry '" + attr + "' from " + 
                        IDENTITY_DISPLAYNAME + " to " + TARGET_DISPLAYNAME);
                dirty = true;
            }
        }

        // Saved and committed only if some entry changed, so running this again on upgraded data
        // writes nothing.
        if (dirty) {
            context.saveObject(uiconfig);
            context.commitTransaction();
        }
    }

    /**
     * This method checks the given list for any occurence of the old property
     * name and replaces it with the new one.
     * @param properties
     * @return true if any property in the list was updated.
     */
    private boolean updatePropertyList(List<String> properties) {
        boolean listUpdated = false;

        // A null list counts as unchanged.
        if (properties != null) {
            ListIterator<String> propIterator = properties.listIterator();
            while (propIterator.hasNext()) {
                String currentProp = propIterator.next();

                // Items are compared after trimming, but the replacement is stored without the
                // original surrounding spaces.
                if ((currentProp != null) && IDENTITY_DISPLAYNAME.equals(currentProp.trim())) {
                    propIterator.set(TARGET_DISPLAYNAME);
                    listUpdated = true;
                }
            }
        }
        
        return listUpdated;
    }
}
