/*
 * Exposes an ALES security store as users and groups to the wider connector framework. It builds
 * its schemas and configuration attributes itself, but hands every lookup, iteration and
 * configuration test to an internal connector resolved by class name through the inherited
 * getRealConnector(String). No instance state is kept here, so each delegated call resolves the
 * internal connector again.
 */
package branobex.connector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

public class ALESConnector extends AbstractConnector {
  
  private static Log _log = LogFactory.getLog(ALESConnector.class);
  
    public static final String ATTR_QUALIFIED_NAME = "qualifiedName";
   
    /**
     * Attribute names that describe group membership and hierarchy, split into direct and
     * transitive views of parents, children and users.
     */
    public static final String ATTR_ALL_GROUPS = "allGroups";
    public static final String ATTR_INDIRECT_GROUPS = "indirectGroups";
    public static final String ATTR_CHILDREN_GROUPS = "childrenGroups";
    public static final String ATTR_PARENT_GROUPS = "parentGroups";
    public static final String ATTR_DIRECT_PARENT_GROUPS = "directParentGroups";
    public static final String ATTR_DIRECT_CHILDREN_GROUPS = "directChildrenGroups";
    public static final String ATTR_DIRECT_USERS = "directUsers";
    public static final String ATTR_ALL_USERS = "allUsers";
   
    /**
     * Configuration keys for the object filter and namespaces; the default filter value is a
     * single wildcard.
     */
    public static final String CONFIG_DEFAULT_FILTER = "*";
    public static final String CONFIG_FILTER = "filter";
    public static final String CONFIG_NAME_SPACES = "namespaces";
    
    public static final String CONNECTOR_TYPE = "BEA Aqualogic Enterprise Security";
    
    /**
     * Fully qualified class name handed to the inherited lookup, so renaming or moving that class
     * breaks every delegated operation.
     */
    private static final String CONNECTOR_INTERNAL = "branobex.connector.ALESInternalConnector";
    
    public ALESConnector(Application app)
    {
        super(app);
    }

    public String getConnectorType() {
        return CONNECTOR_TYPE;
    }

    /**
     * Builds two schemas, account and group, each identified and displayed by qualifiedName.
     * Accounts carry a multi-valued groups attribute and groups carry directUsers. A new list is
     * built on each call, so callers may change it freely.
     */
    public List<Schema> getDefaultSchemas() {
        List ret = new ArrayList();
        Schema schema = new Schema("account", "User");
        schema.setIdentityAttribute(ATTR_QUALIFIED_NAME);
        schema.setDisplayAttribute(ATTR_QUALIFIED_NAME);
        schema.addAttributeDefinition(ATTR_QUALIFIED_NAME, "string", "Qualified UserName");
        schema.addMultiValuedAttributeDefinition("groups", "string", "List of groups");  
        ret.add(schema);

        schema = new Schema("group", "Group");
        schema.setIdentityAttribute(ATTR_QUALIFIED_NAME);
        schema.setDisplayAttribute(ATTR_QUALIFIED_NAME);
        schema.addAttributeDefinition(ATTR_QUALIFIED_NAME, "string", "Qualified Group name");
        schema.addMultiValuedAttributeDefinition(ATTR_DIRECT_USERS, "string", "List of users");

        ret.add(schema);
        return ret;
    }

    public List<AttributeDefinition> getDefaultAttributes() {
        List ret = new ArrayList();
    
        // The filter attribute comes first, followed by JDO and Kodo persistence properties.
        // Several of these have Oracle defaults.
        ret.add(new AttributeDefinition("filter", "string", "Filter string to apply when iterating objects.",false));
        ret.add(new AttributeDefinition("javax.jdo.PersistenceManagerFactoryClass", "string", "", false, "kodo.jdo.PersistenceManagerFactoryImpl"));
        // The default URL holds SERVER and SID placeholders that must be replaced before a
        // connection can succeed.
        ret.add(new AttributeDefinition("javax.jdo.option.ConnectionURL", "string", "", false, "jdbc:oracle:thin:@[SERVER]:1521:[SID]"));
        ret.add(new AttributeDefinition("javax.jdo.option.ConnectionDriverName", "string", "", false, "oracle.jdbc.driver.OracleDriver"));
        ret.add(new AttributeDefinition("javax.jdo.option.ConnectionUserName", "string", "", false));
        // Typed as secret rather than string so the password is stored as a secret value.
        ret.add(new AttributeDefinition("javax.jdo.option.ConnectionPassword", "secret", "", false));
        ret.add(new AttributeDefinition("kodo.jdbc.DBDictionary", "string", "", false, "ORACLE10"));
        ret.add(new AttributeDefinition("kodo.Sequence", "string", "", false, "class-table(Increment=100)"));
        ret.add(new AttributeDefinition("kodo.Log", "string", "If this is anything but none kodo logging is verbose", false, "none"));
        
        return ret;
    }
  
    /**
     * Errors from the internal connector pass straight through to the caller unchanged.
     */
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
    throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {	
    	return getRealConnector().getObject(objectType, identity, options);
    }
  
    public List<Application.Feature> getSupportedFeatures()
    {
        // An empty list is returned, so no optional features are advertised.
        return new ArrayList();
    }

    public void testConfiguration() throws ConnectionFailedException, ConnectorException {
        getRealConnector().testConfiguration();
    }

    /**
     * The returned iterator comes from the internal connector, and the caller is responsible for
     * closing it.
     */
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options)
    throws ConnectorException {

    	return getRealConnector().iterateObjects(objectType, filter, options);
        
    }

    // Work is delegated to the internal ALES connector implementation.
    private Connector getRealConnector() throws ConnectorException {
        return getRealConnector(CONNECTOR_INTERNAL);
    }
}
