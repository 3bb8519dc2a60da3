package branobex.service;

import java.util.Collection;
import java.util.List;

import branobex.object.Capability;
import branobex.tools.InvalidParameterException;

/**
 * Tells which of a list of rights the logged-in user holds.
 */
public interface RightsService {

    RightsResponseDTO validateRights(List<String> rightList, List<Capability> loggedInUserCapabilities, Collection<String> loggedInUserRights)
            throws InvalidParameterException;
}
