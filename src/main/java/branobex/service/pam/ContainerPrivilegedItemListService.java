/*
 * Lists a container's privileged items, filling in each item's missing "type" before the list is
 * trimmed and sorted by the base list service. For an item with a value but no type, it looks up
 * the ManagedAttribute of type PrivilegedData with that value and copies that attribute's own
 * "type" attribute into the item map. The item maps returned by the container service are changed
 * in place.
 */
package branobex.service.pam;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.service.BaseListService;
import branobex.service.BaseListServiceContext;
import branobex.service.ListServiceColumnSelector;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class ContainerPrivilegedItemListService extends BaseListService<BaseListServiceContext> {

    private static Log _log = LogFactory.getLog(ContainerPrivilegedItemListService.class);

    /**
     * Used as the ManagedAttribute.type value when looking up privileged data.
     */
    public static String OBJECT_TYPE_PRIVILEGED_DATA = "PrivilegedData";

    public ContainerPrivilegedItemListService(BranoBexContext context, BaseListServiceContext serviceContext, ListServiceColumnSelector columnSelector) {
        super(context, serviceContext, columnSelector);
    }

    public ListResult getPrivilegedItems(ContainerService containerService) throws GeneralException {
        List privilegedData = containerService.getPrivilegedItems();

        // Fill in missing types from the matching privileged data managed attribute
        for (Map privileges : (List<Map>) privilegedData) {
            // Items that already have a type, or that have no value, are left untouched.
            if (privileges.get("type") == null) {
                String itemName = Util.otos(privileges.get("value"));
                if (Util.isNotNullOrEmpty(itemName)) {
                    // When no managed attribute matches, the lookup returns null and
                    // Util.otos(null) is what gets stored.
                    String type = Util.otos(getPrivilegedItemType(itemName));
                    privileges.put("type", type);
                    _log.debug("Added Privileged Data Type for " + itemName + ". Type : " + type);
                }
            }
        }

        // The size is taken before trimAndSortResults, so the total reflects every item even when
        // the returned page is shorter.
        int total = privilegedData.size();
        return new ListResult(trimAndSortResults(privilegedData), total);
    }

    private String getPrivilegedItemType(String value) throws GeneralException {
        Filter privilegedDataFilter = Filter.and(
                Filter.eq("ManagedAttribute.type", OBJECT_TYPE_PRIVILEGED_DATA),
                Filter.eq("ManagedAttribute.value", value)
        );
        ManagedAttribute managedAttribute = getContext().getUniqueObject(ManagedAttribute.class, privilegedDataFilter);
        if (managedAttribute == null) {
            return null;
        }
        // This is the attribute named "type" on the managed attribute, not its
        // ManagedAttribute.type, which is always PrivilegedData here.
        return Util.otos(managedAttribute.getAttribute("type"));
    }
}
