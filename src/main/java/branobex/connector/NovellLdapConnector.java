package branobex.connector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.integration.novell.connector.DefaultAttributes;
import branobex.integration.novell.connector.INovellConnector;
import branobex.integration.novell.connector.NovellConnectorFactory;
import branobex.integration.novell.connector.NovellMultiplexingConnector;
import branobex.integration.novell.connector.NovellNonMultiplexedConnector;
import branobex.integration.novell.schemas.AccountSchema;
import branobex.integration.novell.schemas.GroupSchema;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

/**
 * LDAP-based connector for Novell Identity Manager that delegates
 * object iteration to either a multiplexing or a non-multiplexed
 * Novell connector, chosen by the application's configuration.
 *
 */
public class NovellLdapConnector extends LDAPConnector {

    private static Log log = LogFactory.getLog(NovellLdapConnector.class);

    private static final String CONNECTOR_TYPE = "Novell Identity Manager";

    private INovellConnector _novellConnector;

    public NovellLdapConnector(Application application) {
        super(application);
        // This must run after super(application), because it reads the application's attributes.
        // The choice between connector types is made once, here, and kept for the life of this
        // object.
        initializeAppropriateNovellConnector();
    }

    @Override
    public String getConnectorType() {
        return CONNECTOR_TYPE;
    }

    @Override
    public List<AttributeDefinition> getDefaultAttributes() {
        return DefaultAttributes.getDefaultAttributes();
    }

    @Override
    public List<Schema> getDefaultSchemas() {
        List<Schema> schema = new ArrayList<Schema>();
        schema.add(AccountSchema.getInstance());
        schema.add(GroupSchema.getInstance());
        return schema;
    }

    @Override
    public CloseableIterator<ResourceObject> iterateObjects(
            String objectType, Filter filter, Map<String, Object> options)
            throws ConnectorException {

        try {
            // Iteration always goes to the Novell connector. Single-object lookups for non-group
            // types go to LDAPConnector instead.
            return _novellConnector.iterateObjects(objectType, filter, options);
        } catch (Exception e) {
            // Any failure, including runtime exceptions, reaches callers wrapped as a
            // ConnectorException.
            throw new ConnectorException(e);
        }
    }

    /**
     * Return the INovellConnector instance if
     * you want a more object-oriented way of dealing
     * with the connector.
     */
    public INovellConnector getNovellConnector() {
        return _novellConnector;
    }

    /**
     * Return the instance of the NovellMultiplexingConnector if
     * you want a more object-oriented way of dealing with the connector.
     *
     * WARN: the caller must know whether the connector is multiplexed;
     * a ClassCastException is thrown otherwise.<br>
     */
    public NovellMultiplexingConnector getMultiplexingConnector() {
        // The cast fails unless "isMultiplexing" was true at construction time.
        return (NovellMultiplexingConnector) _novellConnector;
    }

    /**
     * Return the instance of the NovellNonMultiplexedConnector if you want a
     * more object-oriented way of dealing with the connector.
     *
     * WARN: the caller must know whether the connector is multiplexed;
     * a ClassCastException is thrown otherwise.<br>
     */
    public NovellNonMultiplexedConnector getNonMultiplexedConnector() {
        // The cast fails unless "isMultiplexing" was false at construction time.
        return (NovellNonMultiplexedConnector) _novellConnector;
    }

    private void initializeAppropriateNovellConnector() {
        // The "isMultiplexing" application attribute selects the multiplexing connector.
        if (getBooleanAttribute("isMultiplexing")) {
            log.debug("Initializing NovellMultiplexingConnector");
            _novellConnector = NovellConnectorFactory.newNovellMultiplexedConnector(getApplication());
        } else {
            log.debug("Initializing NovellNonMultiplexedConnector");
            _novellConnector = NovellConnectorFactory.newNovellNonMultiplexedConnector(getApplication());

        }
    }

    /**
     * Retrieve a single object.
     */
    @Override
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
            throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {

        // The constant comes first, so a null objectType falls through to the LDAP lookup without
        // throwing. A group is never checked for existence, and the object returned has no
        // attributes.
        if ("group".equals(objectType)) {
            // groups are not looked up; a bare object carrying only the identity is returned
            return new ResourceObject(identity, objectType);
        } else {
            return super.getObject(objectType, identity, options);
        }
    }
}
