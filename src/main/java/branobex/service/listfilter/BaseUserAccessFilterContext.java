package branobex.service.listfilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import branobex.api.BranoBexContext;
import branobex.object.Identity;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.UIConfig;
import branobex.service.useraccess.UserAccessSearchOptions;
import branobex.tools.GeneralException;

/**
 * Base of the filter contexts of the access a requester may request for a target identity. The
 * attribute filters are those of the ObjectConfig's attributes the UIConfig lists under the
 * context's attributes key.
 */
public abstract class BaseUserAccessFilterContext extends BaseListFilterContext {

    protected final String attributesKey;

    protected final UserAccessSearchOptions.ObjectTypes objectType;

    protected final Identity requester;

    protected final Identity target;

    protected String targetIdentityId;

    private String quickLink;

    public BaseUserAccessFilterContext(ObjectConfig objectConfig, String attributesKey, UserAccessSearchOptions.ObjectTypes objectType,
                                       Identity requester, Identity target) {
        super(objectConfig);
        this.attributesKey = attributesKey;
        this.objectType = objectType;
        this.requester = requester;
        this.target = target;
        this.targetIdentityId = (target == null) ? null : target.getId();
    }

    /**
     * The name of the quick link the access is requested through.
     */
    public String getQuickLink() {
        return quickLink;
    }

    public void setQuickLink(String quickLink) {
        this.quickLink = quickLink;
    }

    @Override
    public List<ListFilterDTO> getObjectAttributeFilters(BranoBexContext context, Locale locale) throws GeneralException {
        List<ListFilterDTO> filters = new ArrayList<>();
        UIConfig uiConfig = UIConfig.getUIConfig();
        Object names = (uiConfig == null) ? null : uiConfig.getObject(attributesKey);
        if (objectConfig == null || !(names instanceof List)) {
            return filters;
        }
        for (Object name : (List<?>) names) {
            ObjectAttribute attribute = objectConfig.getObjectAttribute(String.valueOf(name));
            if (attribute != null) {
                filters.add(createListFilterDTO(attribute, locale));
            }
        }
        return filters;
    }
}
