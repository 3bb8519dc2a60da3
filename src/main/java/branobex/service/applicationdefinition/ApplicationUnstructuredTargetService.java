/*
 * Checks an unstructured target source's collector connection and lists the hosts it reports. Both
 * calls take a request map and a caller context.
 */
package branobex.service.applicationdefinition;

import java.util.Map;

import branobex.integration.ListResult;
import branobex.tools.GeneralException;

public interface ApplicationUnstructuredTargetService {
    ListResult testConnection(Map<String, Object> payload, ApplicationDefinitionServiceContext listServiceContext) throws GeneralException;

    ListResult discoverHosts(Map<String, Object> payload, ApplicationDefinitionServiceContext listServiceContext) throws GeneralException;
}
