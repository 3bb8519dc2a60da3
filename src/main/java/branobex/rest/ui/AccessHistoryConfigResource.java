/*
 * Reads and writes the access history configuration over GET and PUT, both guarded by the same
 * named right. GET takes the stored settings map from the configuration service and adds a global
 * enabled flag. PUT passes the whole request map to the same service, and any failure there is
 * logged and rethrown as GeneralException.
 */
package branobex.rest.ui;

import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.model.AccessHistoryConfigDTO;
import branobex.accesshistory.service.AccessHistoryConfigurationService;
import branobex.authorization.RightAuthorizer;
import branobex.object.Configuration;
import branobex.rest.BaseResource;
import branobex.tools.GeneralException;

public class AccessHistoryConfigResource extends BaseResource {

    private static Log _log = LogFactory.getLog(AccessHistoryConfigResource.class);

    public AccessHistoryConfigResource(BaseResource parent) {
        super(parent);
    }

    @GET
    public Map<String, Object> getAccessHistoryConfiguration() throws GeneralException{
        authorize(new RightAuthorizer("AccessHistoryFullAccessConfiguration"));

        AccessHistoryConfigurationService service = new AccessHistoryConfigurationService(getContext());
        AccessHistoryConfigDTO dto = service.getConfigDTO();
        Map<String, Object> map = dto.getConfig();

        Configuration config = getContext().getConfiguration();
        // The flag defaults to false when the configuration has no value for the key, so the
        // response always carries it.
        boolean accessHistoryEnabled = config.getBoolean("accessHistoryEnabled", false);
        // Written into the map taken from the DTO, replacing any entry of the same name that map
        // already held.
        map.put("accessHistoryEnabled", accessHistoryEnabled);
        return map;
    }

    @PUT
    public Response putAccessHistoryConfiguration(Map<String, Object> map) throws GeneralException {
        authorize(new RightAuthorizer("AccessHistoryFullAccessConfiguration"));

        try {
            AccessHistoryConfigurationService service = new AccessHistoryConfigurationService(getContext());
            service.saveAccessHistoryConfiguration(map);
        } catch (Exception e) {
            // The warning includes the whole submitted map, so the rejected input appears in the
            // log alongside the cause.
            _log.warn("Unable to update AccessHistoryConfiguration[" + map + "]", e);
            throw new GeneralException(e);
        }

        return Response.ok().build();
    }
}
