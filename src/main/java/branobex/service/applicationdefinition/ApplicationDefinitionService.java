package branobex.service.applicationdefinition;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Response;

import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.integration.RequestResult;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.service.ApplicationExtendedAttributesDTO;
import branobex.service.ApplicationModelDTO;
import branobex.service.ApplicationTabDetailsDTO;
import branobex.service.DataDTO;
import branobex.service.PasswordPolicyDTO;
import branobex.service.PasswordPolicyHolderDTO;
import branobex.service.SchemaDTO;
import branobex.tools.GeneralException;

/**
 * Service contract for listing, reading, saving and testing application definitions. Every method
 * declares GeneralException, and getAppSettings also declares IOException.
 */
public interface ApplicationDefinitionService {

    /**
     * Get application definition list with given list filters
     * @param listQueryDTO
     * @param context Branobex context
     * @param identity
     * @return {@link ApplicationDefinitionListResult}
     * @throws GeneralException
     */
    public ApplicationDefinitionListResult getApplicationDefinitionsList(
            String listQueryDTO, BranoBexContext context, Identity identity) throws GeneralException;

    /**
     * Retrieves applications that are marked as authoritative based on the provided query options.
     * This method is used to fetch a list of authoritative applications.
     *
     * @param qo The {@link QueryOptions} containing the filters and sorting criteria for retrieving authoritative apps.
     * @param context The {@link BranoBexContext} providing access to the system context.
     * @param identity The {@link Identity} of the user requesting the authoritative applications.
     * @return A {@link ListResult} containing the authoritative applications that match the query.
     * @throws GeneralException If an error occurs while retrieving the applications.
     */
    public ListResult getAuthoritativeApps(QueryOptions qo, BranoBexContext context, Identity identity)
            throws GeneralException;

    /**
     * Delete the application with given id if the given identity has permissions
     * @param id
     * @param identity
     * @return Response payload
     * @throws GeneralException
     */
    public Response deleteApplication(String id, Identity identity) throws GeneralException;

    /**
     * The String parameter is the application id. The Identity passed second, loggedInUser, is the one
     * requesting the extended attributes.
     */
    public ApplicationExtendedAttributesDTO getExtendedAttributes(String appId,
                                                                  Identity loggedInUser) throws GeneralException;

    /**
     * Retrieves application model data based on the application ID and type.
     * This method is used to fetch the application model data for a given application.
     *
     * @param applicationId The ID of the application for which model data is to be retrieved.
     * @param type The type of the application.
     * @param loggedInUser The {@link Identity} requesting the application model data.
     * @return An {@link ApplicationModelDTO} containing the application model details.
     * @throws GeneralException If an error occurs while retrieving the application model data.
     */
    public ApplicationModelDTO getApplicationData(String applicationId, String type, Identity loggedInUser) throws GeneralException;

    /**
     * @param type : Filter parameter
     * @param applicationId : Id of the application connector
     * @return {@link ApplicationTabDetailsDTO}
     * @throws GeneralException
     */
    public ApplicationTabDetailsDTO getTabDetails(String type, String applicationId, Identity identity) throws GeneralException;

    /**
     * Retrieves schema details based on the provided application ID and schema type.
     * This method fetches the schema attributes discovered for a specific application.
     *
     * @param applicationId The ID of the application for which schema details are to be retrieved.
     * @param schemaAttrType The type of the schema.
     * @param type Additional parameter to filter or specify the type of schema.
     * @param identity The {@link Identity} of the user requesting the schema details.
     * @return A {@link SchemaDTO} containing the schema details.
     * @throws GeneralException If an error occurs while retrieving the schema details.
     */
    public SchemaDTO getSchemaAttributesDiscovered(String applicationId, String schemaAttrType, String type,
                                                          Identity identity) throws GeneralException;

    /**
     * Retrieves the correlation configuration details for a specific application.
     * This method fetches the correlation details based on the application ID.
     *
     * @param applicationId The ID of the application for which correlation details are to be retrieved.
     * @param identity The {@link Identity} of the user requesting the correlation details.
     * @return A {@link CorrelationConfigDetailsDTO} containing the correlation configuration details.
     * @throws GeneralException If an error occurs while retrieving the correlation details.
     */
    public CorrelationConfigDetailsDTO getCorrelationConfigDetails(String applicationId,Identity identity) throws GeneralException;

    /**
     * Creates a correlation configuration from the provided payload.
     *
     * @param payload A map containing the correlation configuration details to be stored.
     * @param identity The {@link Identity} of the user creating the correlation configuration.
     * @return A {@link Response} indicating the result of the operation.
     * @throws GeneralException If an error occurs while creating the correlation configuration.
     */
    public Response createCorrelationConfig(Map<String, Object> payload, Identity identity) throws GeneralException;

    /**
     * Takes the same payload and identity as createCorrelationConfig, plus a schemaType that
     * create does not take.
     */
    public Response updateCorrelationConfig(Map<String, Object> payload, Identity identity, String schemaType) throws GeneralException;

    /**
     * Retrieves a list of constraints for the application identified by the correlationId.
     * This method fetches the constraints associated with the specified correlation configuration.
     *
     * @param correlationId The ID of the correlation for which constraints are to be retrieved.
     * @return A list of strings representing the constraints associated with the correlation ID.
     * @throws GeneralException If an error occurs while retrieving the constraints.
     */
    public List<String> getConvertedConstraints(String correlationId) throws GeneralException;

    /**
     * Looks up a password policy holder and takes both an id and a name.
     */
    public PasswordPolicyHolderDTO getPasswordPolicyHolder(String id, String name) throws GeneralException;

    /**
     * Returns the password policy for the application with the given id.
     */
    public PasswordPolicyDTO getPasswordPolicy(String applicationId) throws GeneralException;

    /**
     * Saves the application with the given id from a raw JSON payload given as a map.
     */
    public Response saveApplication(String applicationId, Map<String, Object> jsonPayload) throws GeneralException;

    /**
     * Looks up an unstructured target by name, not by id.
     */
    public UnstructuredTargetDTO getTargetSourceByName(String name) throws GeneralException;

    /**
     * Callers must handle IOException as well as GeneralException here.
     */
    public DataDTO getAppSettings(String applicationId, String appType) throws GeneralException, IOException;

    /**
     * Argument order is payload, schemaId, applicationId. Unlike most methods here, it returns a
     * RequestResult rather than a Response.
     */
    public RequestResult getPreviewResponse(Map<String, Object> previewPayload, String schemaId, String applicationId) throws GeneralException;

    /**
     * Argument order is payload, applicationId, schemaId, the reverse of getPreviewResponse. Both
     * ids are Strings, so swapping them still compiles.
     */
    public Response testConnection(Map<String, Object> payload, String applicationId, String schemaId) throws GeneralException;
}
