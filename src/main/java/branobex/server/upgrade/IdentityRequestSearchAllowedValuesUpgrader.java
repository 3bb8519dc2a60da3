package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.annotation.SuppressAjWarnings;

import branobex.api.BranoBexContext;
import branobex.object.UIConfig;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.SimpleSelectItem;
import branobex.tools.Util;

/**
 * Upgrader to add default allowed values for the identity request search.  This
 * allows the requested state and operation to be specified as drop-downs.
 */
public class IdentityRequestSearchAllowedValuesUpgrader extends BaseUpgrader {

    ////////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////////

    private static final String STATE_ALLOWED_VALUES_KEY = "identityRequestStateAllowedValues";
    private static final List<String> STATE_ALLOWED_VALUES_DEFAULT =
        Arrays.asList("Initialize", "Approve", "Provision", "Notify", "Finalize");

    private static final String OPERATION_ALLOWED_VALUES_KEY = "identityRequestOperationAllowedValues";
    private static final List<String> OPERATION_ALLOWED_VALUES_DEFAULT =
        Arrays.asList("Create", "Modify", "Delete", "Disable", "Enable", "Lock",
                      "Unlock", "Set", "Add", "Remove");


    ////////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Default constructor.
     */
	@SuppressAjWarnings({"adviceDidNotMatch"})
    public IdentityRequestSearchAllowedValuesUpgrader() {
    }


    ////////////////////////////////////////////////////////////////////////////
    //
    // BaseUpgrader overrides
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Converts the identity request state and operation allowed values into
     * select item lists.
     *
     * @param  context  The upgrade context
     *
     */
    @SuppressAjWarnings({"adviceDidNotMatch"})
    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
        BranoBexContext spContext = context.getContext();
        // This upgrader assumes the UIConfig exists. A missing one ends it with a
        // NullPointerException on the next line.
        UIConfig uiConfig =
            spContext.getObjectByName(UIConfig.class, "UIConfig");

        Object currentStateList = uiConfig.getObject(STATE_ALLOWED_VALUES_KEY);
        Object currentOpList = uiConfig.getObject(OPERATION_ALLOWED_VALUES_KEY);

        // If we have already upgraded this, don't do it again.
        if ((currentStateList instanceof List) && (currentOpList instanceof List)) {
            info("Identity request search allowed values have already been updated ... skipping.");
        }
        else {
            // Convert these lists into the new object.
            uiConfig.put(STATE_ALLOWED_VALUES_KEY,
                getSelectItemList(currentStateList, STATE_ALLOWED_VALUES_DEFAULT,
                                  "identity_request_state_", STATE_ALLOWED_VALUES_KEY));
            // If only one key already holds a List, both keys are rewritten. The List one is not a
            // String, so it is replaced with its defaults.
            uiConfig.put(OPERATION_ALLOWED_VALUES_KEY,
                getSelectItemList(currentOpList, OPERATION_ALLOWED_VALUES_DEFAULT,
                                  "provisioning_plan_op_", OPERATION_ALLOWED_VALUES_KEY));

            spContext.saveObject(uiConfig);
            spContext.commitTransaction();
            info("Updated identity request search allowed values in UIConfig.");
        }
    }

    /**
     * Get the SimpleSelectItem list for the given currentObj that would be
     * in the UIConfig, using the given defaultList if it does not exist or
     * is malformed.  This also uses the given messageKeyPrefix to add
     * message keys for known objects.
     */
    private List<SimpleSelectItem> getSelectItemList(Object currentObj,
                                                     List<String> defaultList,
                                                     String messageKeyPrefix,
                                                     String configKey) {
        List<SimpleSelectItem> selectItemList;

        // Fall back to the default list if there is no current object or it is malformed.
        List<String> currentList = null;
        // Only a String is converted. A null, a List or any other value falls back to the defaults
        // with a warning.
        if (currentObj instanceof String) {
            currentList = Util.csvToList((String) currentObj, true);
        }
        else {
            warn("Malformed value for " + configKey + ", using default values instead");
            currentList = defaultList;
        }

        selectItemList = new ArrayList<SimpleSelectItem>();
        List<String> noMessageKeyItems = new ArrayList<String>();

        for (String value : Util.safeIterable(currentList)) {
            // Add a message key if this is in the default list.
            String label;
            // The match is case sensitive, so "approve" gets no message key and is reported below.
            if (defaultList.contains(value)) {
                // For example, "Add" becomes the label "provisioning_plan_op_add" and "Approve"
                // becomes "identity_request_state_approve".
                label = messageKeyPrefix + value.toLowerCase();
            }
            else {
                label = value;
                noMessageKeyItems.add(value);
            }

            // The stored value is kept unchanged and only the label differs. Items keep the order
            // of the source list.
            selectItemList.add(new SimpleSelectItem(value, label));
        }

        // Write out a message with the list of things that need message keys.
        if (!Util.isEmpty(noMessageKeyItems)) {
            // For example, "Approve,Custom" gives one keyed item plus "Custom" labelled as itself,
            // and "Custom" is listed here.
            info("Message keys should be added for labels to the following values for the '" +
                 configKey + "' entry in UIConfig: " + Util.listToCsv(noMessageKeyItems));
        }

        return selectItemList;
    }
}
