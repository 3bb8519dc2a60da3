package branobex.web.group;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Form;
import branobex.object.ManagedAttribute;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.ProvisioningPlan.Operation;
import branobex.service.form.renderer.extjs.FormRenderer;

/**
 * An entitlement or account group (a ManagedAttribute) as the group pages edit it: what it is, its
 * standard properties as attribute requests, and whether its changes may be provisioned.
 */
public class AccountGroupDTO {

    public static final String ATT_DESCRIPTIONS = "sysDescriptions";
    public static final String ATT_DISPLAY_NAME = "sysDisplayName";

    private static final List<String> NON_GROUP_TYPES = List.of("Entitlement", "Permission");

    private final String id;
    private final String applicationName;
    private final String type;
    private final String nativeIdentity;
    private final String displayValue;
    private final Map<String, String> descriptions;
    private final boolean provisioningEnabled;
    private final FormRenderer groupAttributeFormBean;

    public AccountGroupDTO(ManagedAttribute managedAttribute, boolean provisioningEnabled, BranoBexContext context, TimeZone timeZone) {
        this.id = managedAttribute.getId();
        Application app = managedAttribute.getApplication();
        this.applicationName = (app == null) ? null : app.getName();
        this.type = managedAttribute.getType();
        this.nativeIdentity = (managedAttribute.getNativeIdentity() != null) ? managedAttribute.getNativeIdentity() : managedAttribute.getValue();
        this.displayValue = managedAttribute.getDisplayableName();
        this.descriptions = managedAttribute.getDescriptions();
        this.provisioningEnabled = provisioningEnabled;
        Form form = null;
        if (app != null && app.getProvisioningForms() != null) {
            for (Form f : app.getProvisioningForms()) {
                if (type != null && type.equals(f.getObjectType())) {
                    form = f;
                }
            }
        }
        this.groupAttributeFormBean = new FormRenderer(form);
    }

    public String getId() {
        return id;
    }

    public boolean isNew() {
        return id == null || id.trim().isEmpty();
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getType() {
        return type;
    }

    /**
     * True for an account group (an object of a group schema), false for a plain entitlement or
     * permission value.
     */
    public boolean isGroup() {
        return type != null && !NON_GROUP_TYPES.contains(type);
    }

    public String getNativeIdentity() {
        return nativeIdentity;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public boolean isProvisioningEnabled() {
        return provisioningEnabled;
    }

    /**
     * The standard properties as they are to be set: the descriptions and the display name.
     */
    public List<AttributeRequest> getStandardAttributeRequests() {
        List<AttributeRequest> requests = new ArrayList<>();
        requests.add(new AttributeRequest(ATT_DESCRIPTIONS, Operation.Set, descriptions));
        requests.add(new AttributeRequest(ATT_DISPLAY_NAME, Operation.Set, displayValue));
        return requests;
    }

    /**
     * The group attributes a page edited; none are edited here.
     */
    public List<AttributeRequest> getGroupAttributeRequests() {
        return new ArrayList<>();
    }

    /**
     * The extended attributes a page edited (isBeanFlow); an API call edits none.
     */
    public List<AttributeRequest> getExtendedAttributeRequests(boolean isBeanFlow) {
        return new ArrayList<>();
    }

    /**
     * The groups this group inherits from; the object model keeps no group hierarchy on the
     * ManagedAttribute, so none.
     */
    public List<String> getInheritedAccountGroups() {
        return null;
    }

    public FormRenderer getGroupAttributeFormBean() {
        return groupAttributeFormBean;
    }
}
