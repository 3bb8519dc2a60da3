/*
 * Checks a list of requested right names against the cached set of known rights, and reports for
 * each one whether the logged-in user holds it. A SystemAdministrator capability grants every
 * right.
 */
package branobex.service;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import branobex.object.Capability;
import branobex.tools.InvalidParameterException;
import branobex.tools.Util;
import branobex.web.SPRightCache;

public class RightsServiceImpl implements RightsService {
public RightsServiceImpl() { super();}

    @Override
    public RightsResponseDTO validateRights(List<String> rightList, List<Capability> loggedInUserCapabilities, Collection<String> loggedInUserRights)
            throws InvalidParameterException {
        Set<String> spRightSet = SPRightCache.getSPRightSet();
        // Every requested right must be known, so one unknown name rejects the whole request.
        if (spRightSet.containsAll(rightList)) {
            boolean isSystemAdmin = loggedInUserCapabilities.stream().anyMatch(capability -> capability.getName().equals("SystemAdministrator"));
            // Collectors.toMap throws IllegalStateException on duplicate keys, so a right named
            // twice fails the call.
            return new RightsResponseDTO(Util.safeStream(rightList).collect(Collectors.toMap(right -> right, right -> isSystemAdmin || loggedInUserRights.contains(right))));
        } else {
            throw new InvalidParameterException("invalid_rights");
        }
    }
}
