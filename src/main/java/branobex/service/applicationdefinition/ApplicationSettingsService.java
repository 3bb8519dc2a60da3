package branobex.service.applicationdefinition;

import java.util.Map;

import branobex.integration.ListResult;
import branobex.tools.GeneralException;

/**
 * Reads settings data for an application, keyed by application id or app type plus a type or
 * parameter string. getTargetHosts declares the broad Exception, while the other two declare
 * GeneralException, so its callers must catch the wider type.
 */
public interface ApplicationSettingsService {

    /**
     * Retrieves the attribute configuration for a specific application type.
     * This method fetches the configuration details for a given application based on its type.
     *
     * @param appType The type of the application for which attribute configuration is to be retrieved.
     * @param type Additional parameter to filter or specify the type of attribute configuration.
     * @return An {@link AppSettingsFieldListDTO} containing the attribute configuration details.
     * @throws GeneralException If an error occurs while retrieving the attribute configuration.
     */
    AppSettingsFieldListDTO getAttributeConfigByAppType(String appType, String type) throws GeneralException;

    /**
     * Retrieves a list of target hosts based on the provided configuration, application ID, and parameter type.
     * This method fetches the target hosts associated with a specific application.
     *
     * @param config A map containing configuration parameters for fetching target hosts.
     * @param applicationId The ID of the application for which target hosts are to be retrieved.
     * @param parameter The additional parameter that may be used to filter or specify the type of target hosts.
     * @return A {@link ListResult} containing the list of target hosts.
     * @throws Exception If an error occurs while retrieving the target hosts.
     */
    ListResult getTargetHosts(Map<String, Object> config, String applicationId, String parameter) throws Exception;

    /**
     * Retrieves a list of domain data based on the provided configuration, application ID, and parameter type.
     * This method fetches domain-related information associated with a specific application.
     *
     * @param payloadData A map containing configuration parameters for fetching domain data.
     * @param applicationId The ID of the application for which domain data is to be retrieved.
     * @param type The type of domain data to be fetched.
     * @return A {@link DomainDataListDTO} containing the list of domain data.
     * @throws GeneralException If an error occurs while retrieving the domain data.
     */
    DomainDataListDTO getDomainDataList(Map<String, Object> payloadData, String applicationId, String type) throws GeneralException;
}
