package branobex.rest;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.security.DenyAll;
import javax.inject.Inject;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

import branobex.service.BaseListServiceContext;
import branobex.service.RightsResponseDTO;
import branobex.service.RightsService;
import branobex.tools.InvalidParameterException;
import branobex.tools.Util;

@Path("rights")
@DenyAll
public class RightsResource extends BaseListResource implements BaseListServiceContext {
    public static final String RIGHTS = "rights";

    @Inject
    private RightsService rightsService;

    public RightsResource() {
        super();
    }

    /**
     * This takes in a list of rights and responds with a map where each
     * right is keyed and the value is a boolean indicating if the user
     * has that right or not.
     *
     * @param rightsMap containing list of rights for validity
     * @return a Map (JSON) where the key and value are the right and boolean
     * @throws InvalidParameterException if the rights list is missing or not a list
     */
    @POST
    @Path("validate")
    public RightsResponseDTO validateRights(Map<String,Object> rightsMap) throws InvalidParameterException {

        List rightList;
        // A null or empty body, or a missing or null "rights" entry, is rejected with the key
        // name.
        if (Util.isEmpty(rightsMap) || rightsMap.get(RIGHTS) == null) {
            throw new InvalidParameterException(RIGHTS);
        } else {
            // The cast is to a raw List, so only a value that is not a List throws. The element
            // types are not checked here.
            try {
                rightList = (List) rightsMap.get(RIGHTS);
            } catch (ClassCastException e) {
                throw new InvalidParameterException(RIGHTS);
            }
        }

        RightsResponseDTO dto;

        // An empty list returns an empty map and never calls the service.
        if (Util.isEmpty(rightList)) {
            dto = new RightsResponseDTO(Collections.emptyMap());
        } else {
            dto = rightsService.validateRights(rightList, getLoggedInUserCapabilities(), getLoggedInUserRights());
        }

        return dto;
    }
}
