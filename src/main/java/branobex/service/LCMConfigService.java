package branobex.service;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import branobex.api.BranoBexContext;
import branobex.api.Matchmaker;
import branobex.object.Capability;
import branobex.object.DynamicScope;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryInfo;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.tools.GeneralException;

/**
 * What the lifecycle request pages let a user request, from the DynamicScopes the user is in
 * (a scope that allows all, or whose selector matches the user): whether the user may request
 * for others, the request controls of each kind of requested object, and which requestees are
 * out of the user's reach. A system administrator may request anything for anyone.
 */
public class LCMConfigService {

    /** The kinds of requested objects a scope controls. */
    public enum SelectorObject {
        Application,
        Role,
        ManagedAttribute
    }

    private final BranoBexContext _context;

    public LCMConfigService(BranoBexContext context) {
        _context = context;
    }

    public LCMConfigService(BranoBexContext context, Locale locale, TimeZone timeZone) {
        this(context);
    }

    /** As the other constructors; the quick link the user came from does not change the answers. */
    public LCMConfigService(BranoBexContext context, Locale locale, TimeZone timeZone, String quickLinkName) {
        this(context);
    }

    /** The names of the dynamic scopes the identity is in. */
    public List<String> getDynamicScopeNames(Identity identity) throws GeneralException {
        List<String> names = new ArrayList<String>();
        if (identity == null) {
            return names;
        }
        Matchmaker matchmaker = new Matchmaker(_context);
        for (DynamicScope scope : _context.getObjects(DynamicScope.class)) {
            if (scope.isAllowAll() || (scope.getSelector() != null && matchmaker.isMatch(scope.getSelector(), identity))) {
                names.add(scope.getName());
            }
        }
        return names;
    }

    private List<DynamicScope> getScopes(List<String> names) throws GeneralException {
        List<DynamicScope> scopes = new ArrayList<DynamicScope>();
        if (names != null) {
            for (String name : names) {
                DynamicScope scope = _context.getObjectByName(DynamicScope.class, name);
                if (scope != null) {
                    scopes.add(scope);
                }
            }
        }
        return scopes;
    }

    private static boolean isSystemAdmin(Identity identity) {
        return identity != null
                && Capability.hasSystemAdministrator(identity.getCapabilityManager().getEffectiveCapabilities());
    }

    /**
     * Whether roles permitted by the requested roles may be requested too (system configuration
     * requestRolesPermittedSelfEnabled, requestRolesPermittedSubordinateEnabled).
     */
    public boolean isRequestPermittedRolesAllowed(boolean selfService) throws GeneralException {
        return _context.getConfiguration().getBoolean("requestRolesPermitted" + (selfService ? "Self" : "Subordinate") + "Enabled");
    }

    /**
     * Whether assignable roles may be requested (system configuration
     * requestRolesAssignableSelfEnabled, requestRolesAssignableSubordinateEnabled).
     */
    public boolean isRequestAssignableRolesAllowed(boolean selfService) throws GeneralException {
        return _context.getConfiguration().getBoolean("requestRolesAssignable" + (selfService ? "Self" : "Subordinate") + "Enabled");
    }

    /** Whether one of the scopes lets the requester request for other identities. */
    public boolean canRequestForOthers(Identity requester, List<String> dynamicScopeNames) throws GeneralException {
        if (isSystemAdmin(requester)) {
            return true;
        }
        for (DynamicScope scope : getScopes(dynamicScopeNames)) {
            if (scope.getPopulationRequestAuthority() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The identities the requester may make requests for (as query options on Identity): all
     * for a system administrator; else itself and, when its scopes let it request for others,
     * its direct reports.
     */
    public QueryOptions getRequestableIdentityOptions(Identity requester, List<String> dynamicScopeNames,
            String quickLinkName, String action) throws GeneralException {
        if (isSystemAdmin(requester)) {
            return new QueryOptions();
        }
        if (canRequestForOthers(requester, dynamicScopeNames)) {
            return new QueryOptions(Filter.or(Filter.eq("id", requester.getId()), Filter.eq("manager", requester)));
        }
        return new QueryOptions(Filter.eq("id", requester.getId()));
    }

    /**
     * The request controls of the requester's scopes for that kind of object: each scope's
     * control rule, or the scope's name when it allows all without a rule.
     */
    public Set<?> getRules(Identity requester, Identity requestee, SelectorObject object, boolean selfService)
            throws GeneralException {
        Set<Object> rules = new HashSet<Object>();
        for (DynamicScope scope : getScopes(getDynamicScopeNames(requester))) {
            Rule rule = null;
            switch (object) {
                case Application:
                    rule = scope.getApplicationRequestControl();
                    break;
                case Role:
                    rule = scope.getRoleRequestControl();
                    break;
                case ManagedAttribute:
                    rule = scope.getManagedAttributeRequestControl();
                    break;
            }
            if (rule != null) {
                rules.add(rule);
            } else if (scope.isAllowAll()) {
                rules.add(scope.getName());
            }
        }
        return rules;
    }

    /** As the other getInvalidRequestees, for the one requested object. */
    public Set<String> getInvalidRequestees(Identity requester, List<String> requesteeIds, String objectId,
            SelectorObject object) throws GeneralException {
        Set<String> ids = new HashSet<String>();
        if (objectId != null) {
            ids.add(objectId);
        }
        return getInvalidRequestees(requester, requesteeIds, ids, object);
    }

    /**
     * The objects of that kind the requester may request for the requestee: all (no filter)
     * for a system administrator or when one of its scopes allows all; none otherwise.
     */
    public QueryInfo getSelectorQueryInfo(Identity requester, Identity requestee, SelectorObject object,
            boolean selfService) throws GeneralException {
        QueryInfo info = new QueryInfo();
        boolean allowAll = isSystemAdmin(requester);
        for (DynamicScope scope : getScopes(getDynamicScopeNames(requester))) {
            allowAll |= scope.isAllowAll();
        }
        info.setReturnNone(!allowAll);
        return info;
    }

    /**
     * The names of the requestees the requester may not make these requests for: all but
     * itself and its direct reports, unless it is a system administrator.
     */
    public Set<String> getInvalidRequestees(Identity requester, List<String> requesteeIds, Set<String> objectIds,
            SelectorObject object) throws GeneralException {
        Set<String> invalid = new HashSet<String>();
        if (isSystemAdmin(requester) || requesteeIds == null) {
            return invalid;
        }
        for (String id : requesteeIds) {
            Identity requestee = _context.getObjectById(Identity.class, id);
            if (requestee == null) {
                invalid.add(id);
            } else if (!requestee.getId().equals(requester.getId())
                    && (requestee.getManager() == null || !requester.getId().equals(requestee.getManager().getId()))) {
                invalid.add(requestee.getName());
            }
        }
        return invalid;
    }
}
