package branobex.service.quicklink;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Capability;
import branobex.object.Identity;
import branobex.object.QuickLinkOptions;
import branobex.tools.GeneralException;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.tools.Util;

/**
 * Looks up the QuickLinkOptions that give members of dynamic scopes the use
 * of a QuickLink.
 */
public class QuickLinkOptionsConfigService {

    private final BranoBexContext _context;

    public QuickLinkOptionsConfigService(BranoBexContext context) {
        _context = context;
    }

    /**
     * Options selecting QuickLinkOptions. Each criterion is left out when it
     * is null or empty.
     *
     * @param dynamicScopeNames names of the dynamic scopes the options belong to
     * @param quickLinkName name of the QuickLink
     * @param quickLinkAction action of the QuickLink
     * @param allowSelf options that allow requests for oneself
     * @param allowOthers options that allow requests for others; with allowSelf, either does
     * @param includeDisabled also options of disabled QuickLinks
     */
    public QueryOptions getQueryOptions(List<String> dynamicScopeNames, String quickLinkName, String quickLinkAction,
                                        boolean allowSelf, boolean allowOthers, boolean includeDisabled) {
        QueryOptions qo = new QueryOptions();
        if (!Util.isEmpty(dynamicScopeNames)) {
            qo.add(Filter.in("dynamicScope.name", dynamicScopeNames));
        }
        if (quickLinkName != null) {
            qo.add(Filter.eq("quickLink.name", quickLinkName));
        }
        if (quickLinkAction != null) {
            qo.add(Filter.eq("quickLink.action", quickLinkAction));
        }
        List<Filter> who = new ArrayList<>();
        if (allowSelf) {
            who.add(Filter.eq("allowSelf", true));
        }
        if (allowOthers) {
            who.add(Filter.eq("allowOther", true));
        }
        if (who.size() == 1) {
            qo.add(who.get(0));
        } else if (who.size() > 1) {
            qo.add(Filter.or(who));
        }
        if (!includeDisabled) {
            qo.add(Filter.eq("quickLink.disabled", false));
        }
        return qo;
    }

    /**
     * Whether the option (e.g. "allowAccountOnlyRequests") is on in one of the QuickLinkOptions
     * of the user's dynamic scopes for the QuickLink, for requests on itself or on others; always
     * for a system administrator.
     */
    public boolean isRequestControlOptionEnabled(Identity user, List<String> dynamicScopeNames, String quickLinkName,
                                                 String quickLinkAction, String option, boolean selfService)
        throws GeneralException {
        if (user != null && Capability.hasSystemAdministrator(user.getCapabilityManager().getEffectiveCapabilities())) {
            return true;
        }
        if (Util.isEmpty(dynamicScopeNames)) {
            return false;
        }
        QueryOptions qo = getQueryOptions(dynamicScopeNames, quickLinkName, quickLinkAction, selfService, !selfService, false);
        for (QuickLinkOptions qlo : _context.getObjects(QuickLinkOptions.class, qo)) {
            if (qlo.getOptions() != null && Util.otob(qlo.getOptions().get(option))) {
                return true;
            }
        }
        return false;
    }

    /** As the other isRequestControlOptionEnabled, for any quick link of the action. */
    public boolean isRequestControlOptionEnabled(Identity user, List<String> dynamicScopeNames, String quickLinkAction,
                                                 String option, boolean selfService) throws GeneralException {
        return isRequestControlOptionEnabled(user, dynamicScopeNames, null, quickLinkAction, option, selfService);
    }
}
