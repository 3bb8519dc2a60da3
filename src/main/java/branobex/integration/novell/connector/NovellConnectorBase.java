package branobex.integration.novell.connector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.directory.SearchControls;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.ConnectorException;
import branobex.connector.LDAPConnector;
import branobex.connector.SchemaNotDefinedException;
import branobex.integration.novell.object.GroupObject;
import branobex.integration.novell.schemas.AdGroupEntitlementSchema;
import branobex.integration.novell.schemas.DriverSchema;
import branobex.integration.novell.schemas.EntitlementSchema;
import branobex.integration.novell.schemas.GroupSchema;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;

/**
 * Common base class for Novell connectors, do common stuff here
 */

public abstract class NovellConnectorBase extends LDAPConnector implements INovellConnector
{

    // Logging

    /** The log object for error/fatal logging. */
    static private Log _log = LogFactory.getLog(NovellConnectorBase.class);
    // These methods are meant to fetch specific novell data from either the app, or other conn defs.
    // So everything will be in here.
    static Map<String, Schema> supportingSchemas = new HashMap<String, Schema>();

    public NovellConnectorBase(Application application)
    {

        super(application);

    }

    @Override
    public String getConnectorType()
    {
        // Concrete subclasses must override this; the base class has no connector type of its own.
        _log.error("Should be called on NovellLdapConnector and not here.");
        throw new UnsupportedOperationException("getConnectorType()");
    }

    /*
     * (non-Javadoc)
     * @see branobex.integration.novell.connector.INovellConnector#getDefaultAttributes()
     */
    @Override
    public List<AttributeDefinition> getDefaultAttributes()
    {
        throw new UnsupportedOperationException("getDefaultAttributes()");
    }

    /*
     * (non-Javadoc)
     * @see branobex.integration.novell.connector.INovellConnector#getDefaultSchemas()
     */
    @Override
    public List<Schema> getDefaultSchemas()
    {
        throw new UnsupportedOperationException("getDefaultSchema()");
    }

    /*
     * (non-Javadoc)
     * @see branobex.integration.novell.connector.INovellConnector#iterateObjects(java.lang.String, branobex.object.Filter, java.util.Map)
     */
    @Override
    public abstract CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter,
            Map<String, Object> options) throws ConnectorException;

    /**
     * ONELEVEL_SCOPE returns only the direct children of baseDn, neither baseDn itself nor deeper
     * entries. This and getEntitlementsIterator search over connect(), while the single-object
     * lookups use the membership connection.
     */
    public CloseableIterator<ResourceObject> getDriversIterator(String baseDn) throws Exception
    {

        return getCloseableIterator(DriverSchema.getInstance(), baseDn, SearchControls.ONELEVEL_SCOPE);
    }

    public CloseableIterator<ResourceObject> getEntitlementsIterator(String baseDn) throws Exception
    {

        return getCloseableIterator(EntitlementSchema.getInstance(), baseDn, SearchControls.ONELEVEL_SCOPE);
    }

    /*
     * (non-Javadoc)
     * @see branobex.integration.novell.connector.INovellConnector#fetchGroup(java.lang.String)
     */
    @Override
    public GroupObject fetchGroup(String groupDn) throws Exception
    {
        // OBJECT_SCOPE searches only the entry named by groupDn, so there is at most one result.
        // The entry is expected to exist, and the iterator is closed once that one result is read.
        CloseableIterator<ResourceObject> iterator = getCloseableIterator(getMembershipConnection(), GroupSchema
                .getInstance(), groupDn, SearchControls.OBJECT_SCOPE);
        assert (iterator.hasNext());
        GroupObject group = new GroupObject(iterator.next());
        iterator.close();
        return group;
    }

    public ResourceObject fetchObject(Schema schema, String dn) throws Exception
    {
        CloseableIterator<ResourceObject> iterator = getCloseableIterator(getMembershipConnection(), schema, dn,
                SearchControls.OBJECT_SCOPE);
        assert (iterator.hasNext());
        ResourceObject obj = iterator.next();
        iterator.close();
        return obj;
    }

    /*
     * (non-Javadoc)
     * @see branobex.integration.novell.connector.INovellConnector#searchForObject(branobex.object.Schema, java.lang.String, branobex.object.Filter)
     */
    @Override
    public ResourceObject searchForObject(Schema schema, String searchDn, Filter filter) throws Exception
    {
        // SUBTREE_SCOPE may match several entries below searchDn; only the first one returned is
        // kept and the rest are dropped when the iterator is closed.
        CloseableIterator<ResourceObject> iterator = getCloseableIterator(getMembershipConnection(), schema, searchDn,
                filter, SearchControls.SUBTREE_SCOPE);
        ResourceObject obj = null;
        try
        {
            assert (iterator.hasNext());
            if (iterator.hasNext())
                obj = iterator.next();
        }
        finally
        {
            iterator.close();
        }
        return obj;
    }

    /**
     * Find the schema in the application definition, falling back to the supporting schemas.
     */
    @Override
    public Schema getSchema(String objectType) throws SchemaNotDefinedException
    {
        // A schema defined on the application always wins; the shared supporting schemas are only
        // consulted when the application has none for this object type, and null comes back if
        // neither has it.
        Schema defaultSchema = getApplication().getSchema(objectType);
        if (defaultSchema != null)
            return defaultSchema;

        return supportingSchemas.get(objectType);

    }

    /**
     * Keys each schema by its own object type, so a later put with the same type replaces the
     * earlier one. The map is static and shared by every connector instance, and getSchema finds
     * nothing in it until this has run.
     */
    static void initializeSupportingSchemas()
    {
        supportingSchemas.put(AdGroupEntitlementSchema.getInstance().getObjectType(), AdGroupEntitlementSchema
                .getInstance());
        supportingSchemas.put(DriverSchema.getInstance().getObjectType(), DriverSchema.getInstance());
        supportingSchemas.put(EntitlementSchema.getInstance().getObjectType(), EntitlementSchema.getInstance());
    }

    // ================================================================
    //
    // Helper or "Backdoor" methods
    //
    // ================================================================

    protected CloseableIterator<ResourceObject> ldapIterateObjects(String objectType, Filter filter,
            Map<String, Object> options) throws ConnectorException
    {
        // Runs LDAPConnector's own iterateObjects, not the abstract override that subclasses
        // supply, so subclasses can reach the plain LDAP listing.
        return super.iterateObjects(objectType, filter, options);
    }

    private CloseableIterator<ResourceObject> getCloseableIterator(Schema schema, String baseDn, int scope)
            throws Exception
    {
        return getCloseableIterator(connect(), schema, baseDn, scope);

    }

    /**
     * Get an iterator to go through a given scope of objects and schema Basically an iterator for objects in a ldap
     * context
     * 
     * @param schema - Schema
     * @param ctx - Context - A valid LDAP Context
     * @param baseDn - String - base DN
     * @param scope - int - Search scope
     * @return CloseableIterator
     * @throws Exception
     */

    private CloseableIterator<ResourceObject> getCloseableIterator(javax.naming.ldap.LdapContext ctx, Schema schema,
            String baseDn, int scope) throws Exception
    {

        // With no caller filter, the search filter is built from the schema's native object type
        // alone.
        return getCloseableIterator(ctx, schema, baseDn, buildDefaultFilterString(schema
                .getNativeObjectType()), scope);

    }

    /**
     * Get an iterator with a specified filter to traverse through ldap obj
     * 
     * @param ctx - LDAP context connected and ready to use
     * @param schema - Schema
     * @param baseDn - String
     * @param filter - Filter
     * @param scope - int
     * @return CloseableIterator
     * @throws Exception
     */
    private CloseableIterator<ResourceObject> getCloseableIterator(javax.naming.ldap.LdapContext ctx, Schema schema,
            String baseDn, Filter filter, int scope) throws Exception
    {
        // The Filter is turned into an LDAP filter string by the visitor, so filter must not be
        // null or accept() throws.
        LDAPConnector.LDAPSearchFilterVisitor visitor = new LDAPConnector.LDAPSearchFilterVisitor();
        // process the filter and get the string
        filter.accept(visitor);
        return getCloseableIterator(ctx, schema, baseDn, visitor.getStringValue(), scope);
    }

    /***************************************************************************
     * * Helper ITerator ================ * Get an iterator with a specified string fillter
     * 
     * @param ctx - LDAP Context
     * @param schema - Schema
     * @param baseDn - String
     * @param filterString - String
     * @param scope - int
     * @return CloseableIterator
     * @throws Exception
     */

    private CloseableIterator<ResourceObject> getCloseableIterator(javax.naming.ldap.LdapContext ctx, Schema schema,
            String baseDn, String filterString, int scope) throws Exception
    {

        SearchControls searchControls = getSearchControls(schema, scope);
        ContainerIterator iterator = new ContainerIterator(schema, ctx, baseDn, filterString, searchControls);
        iterator.init();

        return iterator;

    }

    /**
     * Get search controls for LDAP Search
     * 
     * @param scope
     * @return
     * @throws ConnectorException
     */
    private SearchControls getSearchControls(Schema schema, int scope) throws ConnectorException
    {
        final String SEARCH_COUNT_LIMIT = "searchCountLimit";
        final String SEARCH_TIME_LIMIT = "searchTimeLimit";
        final String SEARCH_RET_OBJ = "searchReturningObj";
        final String SEARCH_DEF_LINK = "searchDeferLink";

        // Count and time limits come from application attributes and are passed to JNDI unchanged;
        // in SearchControls a value of 0 means no limit.
        int countLimit = getIntAttribute(SEARCH_COUNT_LIMIT);
        int timeLimit = getIntAttribute((SEARCH_TIME_LIMIT));
        boolean returningObj = getBooleanAttribute(SEARCH_RET_OBJ);
        boolean deferLink = getBooleanAttribute(SEARCH_DEF_LINK);

        SearchControls ctls = new SearchControls();

        ctls.setSearchScope(scope);
        ctls.setCountLimit(countLimit);
        ctls.setTimeLimit(timeLimit);
        String[] attrArray = getAttrNames(schema);
        ctls.setReturningAttributes(attrArray);
        ctls.setReturningObjFlag(returningObj);
        ctls.setDerefLinkFlag(deferLink);
        return ctls;
    }

    /**
     * Get atribute set as string array, or null when the schema has no attributes
     * 
     * @param schema
     * @return
     * @throws ConnectorException
     */
    private String[] getAttrNames(Schema schema) throws ConnectorException
    {
        List<String> attrsToGet = schema.getAttributeNames();
        String[] attrArray = null;
        // JNDI reads null returning attributes as "return all attributes" and an empty array as
        // "return none", so a schema with no attribute names yields null here to fetch everything.
        if ((attrsToGet != null) && (attrsToGet.size() > 0))
        {
            attrArray = attrsToGet.toArray(new String[attrsToGet.size()]);

        }
        return attrArray;
    }

}
