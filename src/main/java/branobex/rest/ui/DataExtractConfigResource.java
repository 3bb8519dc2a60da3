package branobex.rest.ui;

import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.authorization.RightAuthorizer;
import branobex.dataextract.service.DataExtractConfigurationService;
import branobex.rest.BaseResource;
import branobex.tools.GeneralException;

/**
 * REST resource used to expose the Data Extract Configuration.
 */
public class DataExtractConfigResource extends BaseResource {

    /**
     * The logger.
     */
    private static final Log _log = LogFactory.getLog(DataExtractConfigResource.class);

    /**
     * Constructor.
     *
     * @param parent The parent resource.
     */
    @SuppressWarnings("unused")
    public DataExtractConfigResource(BaseResource parent) {
        super(parent);
    }

    /**
     * Retrieves the configuration for Data Extracts
     *
     * @return The content of the DataExtractConfiguration object.
     */
    @GET
    public Map<String, Object> getDataExtractConfiguration() throws GeneralException {

        authorize(new RightAuthorizer("FullAccessDataExtractConfiguration"));

        // Returns only the config map from the DTO.
        return new DataExtractConfigurationService(getContext())
                .getConfigDTO()
                .getConfig();
    }

    /**
     * Updates the DataExtract configuration map with the Map<String, Object> provided in the
     * PUT request.
     *
     * @param map The new DataExtract configuration values.
     * @return A 200 OK response on success. Else, a GeneralException is thrown.
     * @throws GeneralException
     */
    @PUT
    public Response putDataExtractConfiguration(Map<String, Object> map) throws GeneralException {

        // Reading and writing the configuration require the same right.
        authorize(new RightAuthorizer("FullAccessDataExtractConfiguration"));

        // Every exception from the save, checked or runtime, is wrapped in a GeneralException, so
        // callers only ever see that one type.
        try {
            new DataExtractConfigurationService(getContext()).saveDataExtractConfiguration(map);
        } catch (Exception e) {
            // The submitted map is logged together with the cause before rethrowing, so the values
            // that failed to save are recorded.
            _log.warn("Unable to update DataExtractConfiguration[" + map + "]", e);
            throw new GeneralException(e);
        }

        // Success returns 200 with an empty body.
        return Response.ok().build();
    }
}
