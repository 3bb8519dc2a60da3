/*
 * Loads the provider's resource type and schema descriptions over REST on first use and caches
 * them, parsing each JSON body with the SCIM JSON reader bound to this context. Both lookups are
 * synchronized, so the first caller does the fetch and later calls read the caches.
 */
package eldevan.connector.scim2;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import branobex.scim.common.JSONReader;
import branobex.scim.common.ListResponse;
import branobex.scim.common.Resource;
import branobex.scim.common.ResourceType;
import branobex.scim.common.SCIMContext;
import branobex.scim.common.SCIMException;
import branobex.scim.common.Schema;
import eldevan.rest.RestApi;

/**
 * The resource types and schemas of the SCIM 2 service provider the connector talks to, read once
 * from its /ResourceTypes and /Schemas endpoints.
 */
public class SCIM2Context implements SCIMContext {

    private final RestApi restApi;
    /**
     * Null until the first getResourceType call, which loads every type at once.
     */
    private Map<String, ResourceType> resourceTypes;
    private final Map<String, Schema> schemas = new HashMap<String, Schema>();

    public SCIM2Context(RestApi restApi) {
        this.restApi = restApi;
    }

    public synchronized ResourceType getResourceType(String name) throws SCIMException {
        if (resourceTypes == null) {
            ListResponse<Resource> list = new ListResponse<Resource>();
            read("/ResourceTypes", list);
            resourceTypes = new HashMap<String, ResourceType>();
            for (Resource r : list.getResources()) {
                ResourceType type = new ResourceType();
                type.setValues(r.getValues());
                // Keyed by each type's name, so an unknown name gives null.
                resourceTypes.put(type.getName(), type);
            }
        }
        return resourceTypes.get(name);
    }

    public synchronized Schema getSchema(String urn) throws SCIMException {
        if (urn == null)
            return null;
        if (!schemas.containsKey(urn)) {
            Schema schema = new Schema();
            try {
                read("/Schemas/" + urn, schema);
            } catch (SCIMException e) {
                // Only a not-found reply is tolerated: the schema is cached as null so it is not
                // requested again, while any other failure propagates and nothing is cached.
                if (e.getMessage() == null || !e.getMessage().contains(SCIM2Connector.ERROR_CODE_404))
                    throw e;
                schema = null;
            }
            schemas.put(urn, schema);
        }
        return schemas.get(urn);
    }

    private void read(String endpoint, Object target) throws SCIMException {
        try {
            InputStream in = restApi.doRawGet(restApi.buildWsapiUrl() + endpoint);
            new JSONReader(this).fromInputStream(in, target);
        } catch (SCIMException e) {
            throw e;
        } catch (Exception e) {
            // Other transport and parse errors are wrapped with their message kept, which
            // getSchema inspects for the not-found code.
            throw new SCIMException(e.getMessage(), e);
        }
    }
}
