package branobex.connector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import eldevan.ConnectorConfig;
import eldevan.ConnectorStateChangeListener;
import eldevan.Filter;
import eldevan.Item;
import eldevan.Plan;
import eldevan.Request;
import eldevan.Result;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ExpiredPasswordException;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Partition;
import branobex.object.Permission;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.tools.xml.XMLObjectFactory;

/**
 * Adapter for eldevan based connectors
 * 
 * TODO: Try to avoid throwing checked Exceptions when it's only because
 * of iiq issues, instead throw a runtime ConnectorException.
 * 
 * TODO: There are also some checked runtime exceptions such as IllegalArgumentException
 * which I catch and convert to ConnectorException.  It might be better if the
 * original Exception was preserved but just wrapped.
 * 
 */
public class EldeVanAdapter extends AbstractConnector 
                                  implements ConnectorStateChangeListener {

    ////////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    ////////////////////////////////////////////////////////////////////////

    private static final Log log = LogFactory.getLog(EldeVanAdapter.class);

    /**
     * Setting this attribute in the application's attributes overrides the
     * class name for the connector that adapts the eldevan role. The value
     * should be a fully qualified java class that implements the eldevan
     * Connector interface.
     */
    public static final String CONFIG_CONNECTOR_CLASS = "connectorClass";

    /**
     * Name of the key in the return map from read() that can be present to
     * indicate that the map is not complete.
     */
    public static final String INCOMPLETE = "incomplete";

    ////////////////////////////////////////////////////////////////////////
    //
    // Ctor
    //
    ////////////////////////////////////////////////////////////////////////

    public EldeVanAdapter(Application application) {
        super(application);
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Connector Loading
    //
    // Would it be better to put the eldevan Connector in some sort 
    // of thread local so an instance can be shared across a series
    // of calls within something like a plan compile, iterate, then 
    // plan execute sequence?
    // TODO: Should pass-through a specific class name so we can load more
    // than one connector in an application.
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Instantiate a specific adapter connector. 
     * Derived classes can override to provide something different.
     */
    protected eldevan.Connector instantiateConnector() 
        throws ConnectorException {

        // Registering as a listener below routes the connector's state updates to
        // updateConnectorState and from there to saveConnectorState.
        eldevan.Connector conn = null;

        // The class name is required, so a missing name fails before any reflection is attempted.
        String cname = 
            getApplication().getStringAttributeValue(CONFIG_CONNECTOR_CLASS);
        if (cname == null)
            throw new ConnectorException("Missing connector class name");

        try {
            // newInstance needs a public no-argument constructor. A missing class, a failing
            // constructor, or a class that does not implement the interface all end up wrapped in
            // a ConnectorException.
            Class<eldevan.Connector> ccls = (Class<eldevan.Connector>)Class.forName(cname);
            conn = ccls.newInstance();

            // we always want to know about the deltaAggregationState flag
            conn.registerListener(this);

        } catch (Exception e) {
            throw new ConnectorException(e);
        }
        return conn;
    }

    /**
     * Builds a fully configured connector for one object type. objectType may be null, as
     * getSupportedFeatures, authenticate and testConfiguration pass it, and options may be null
     * too. The caller must close the result or hand it to something that closes it, as
     * iterateObjects does.
     */
    protected eldevan.Connector createConnector(String objectType, Map<String, Object> options)
        throws ConnectorException {

        eldevan.Connector conn = null;

        try {
            conn = instantiateConnector();

            ConnectorConfig config = createConnectorConfig(options);
            Log connectorLog = LogFactory.getLog(conn.getClass());
            // Connector messages are logged under a category named after the connector's own
            // class, not this adapter's.
            conn.configure(config, new CommonsLogAdapter(connectorLog));

            // the account type when none is given
            String type = mapObjectType(objectType != null ? objectType : "account");
            conn.setObjectType(type);
            // then configured for the object type: connectors that connect when configured (the
            // PeopleSoft ones) do it here
            conn.configure(type, config);

        } catch (Exception e) {
            throw new ConnectorException(e);
        }
        return conn;
    }

    /**
     * Convert a Map of connector configuration parameters into
     * ConnectorConfig and its Schema list.
     * @throws GeneralException 
     * @throws SchemaNotDefinedException 
     */
    protected ConnectorConfig createConnectorConfig(Map<String, Object> options)
        throws GeneralException, SchemaNotDefinedException {

        ConnectorConfig config = new ConnectorConfig();

        // First the config map.  Insert attributes from the configured
        // Application first, then let any passed in values override them
        Map ops = new HashMap();
        Application app = getApplication();
        Attributes attrs = app.getAttributes();

        // the application object already has the most recent state, 
        // if we are doing a delta aggregation
        // these can still be overwritten by callers below.
        if (null != attrs) {
            // Application attributes go in first and caller options are laid over them afterwards,
            // so an option with the same key always wins.
            for (Map.Entry entry : (Set<Map.Entry>) attrs.entrySet()) {
                String key = (String) entry.getKey();
                // The class name only selects the implementation in instantiateConnector and is
                // never put into the connector's config. The application key deltaAggregation is
                // stored as deltaAggregationState, which is the name AdapterIterator.close reads
                // back and saves under deltaAggregation again.
                if (CONFIG_CONNECTOR_CLASS.equals(key))
                    continue;

                // map the delta aggregation state to the right key
                // unfortunate difference between Application and ConnectorConfig
                if ("deltaAggregation".equals(key))
                    key = "deltaAggregationState";

                Object value = entry.getValue();
                // String values are re-read through getEncryptedAttribute by key instead of being
                // copied from the entry. Other values are copied as they are.
                if (value instanceof String)
                    value = getEncryptedAttribute(key);
                ops.put(key, value);
            }
        }
        // Null options leave the application values untouched.
        if (null != options)
            ops.putAll(options);
        config.setConfig(ops);

        // then schemas
        List<Schema> schemas = app.getSchemas();
        // Every application schema is converted, whatever object type this connector is being
        // created for.
        if (schemas != null) {
            for (Schema schema : schemas) {
                eldevan.Schema ocschema = convertSchema(schema);
                config.addSchema(ocschema);
            }
        }
        return config;
    }

    /**
     * Copies an application schema into eldevan form. Attribute names come from
     * getInternalOrName and the identity attribute goes through getEffectiveAttribute, the same
     * resolution buildResourceObject uses when it looks values up.
     */
    private eldevan.Schema convertSchema(Schema src) {
        // We're just going to copy everything REVIEW: specifc process options?
        eldevan.Schema ocs = new eldevan.Schema();
        ocs.setObjectType(mapObjectType(src.getObjectType()));
        ocs.setIdentityAttribute(getEffectiveAttribute(src, src.getIdentityAttribute()));
        ocs.setNativeObjectType(src.getNativeObjectType());
        ocs.setIncludePermissions(src.getIncludePermissions());

        // The attribute named by the "group" group attribute, or an attribute
        // marked as a group, gets the "group" object type.
        String groupAttr = src.getGroupAttribute("group");

        List<AttributeDefinition> atts = src.getAttributes();
        if (atts != null) {
            for (AttributeDefinition att : atts) {
                eldevan.Schema.Attribute oca = new eldevan.Schema.Attribute();
                oca.setName(att.getInternalOrName());
                oca.setMulti(att.isMulti());
                
                // Types other than the six listed leave the attribute type unset.
                String type = att.getType();
                if ("string".equals(type)) {
                    oca.setType(eldevan.Schema.Type.STRING);
                }
                else if ("long".equals(type)) {
                    oca.setType(eldevan.Schema.Type.LONG);
                }
                else if ("int".equals(type)) {
                    oca.setType(eldevan.Schema.Type.INT);
                }
                else if ("boolean".equals(type)) {
                    oca.setType(eldevan.Schema.Type.BOOLEAN);
                }
                else if ("secret".equals(type)) {
                    oca.setType(eldevan.Schema.Type.SECRET);
                }
                else if ("date".equals(type)) {
                    oca.setType(eldevan.Schema.Type.DATE);
                }

                // An attribute gets the "group" object type when the schema's "group" group
                // attribute names it, or when the attribute itself is flagged as a group.
                if ((groupAttr != null && groupAttr.equals(att.getName())) || 
                    att.isGroup()) {
                    oca.setObjectType("group");
                }
                ocs.addAttribute(oca);
            }
        }
        return ocs;
    }

    /**
     * Returns the type unchanged. Both connector setup and schema conversion pass through here, so
     * any translation between the two naming schemes belongs in this method.
     */
    private String mapObjectType(String objectType) {
        // TODO: If the connector uses different type names or multiple
        // schemas are mapped to the same type, then we probably need
        // to map them, though if we're coming out of AbstractConnector
        // we'll be using only the AttributeDefinition and Schema types
        // we expect.
        return objectType;
    }
    
    private Filter mapFilter(branobex.object.Filter f) throws ConnectorException {

        Filter openFilter = null;

        if (null != f) {

            // Wrap in the root conjunction if necessary
            if (f instanceof branobex.object.Filter.LeafFilter) {
                // A lone leaf is wrapped in a one-child AND so that the cast to CompositeFilter
                // below always holds at the top level.
                f = branobex.object.Filter.and(f);
            }
            
            branobex.object.Filter.CompositeFilter composite = 
                (branobex.object.Filter.CompositeFilter)f;

            boolean globalNegate = false;
            Filter.Conjunct conjunct = null;
            branobex.object.Filter.BooleanOperation bo = composite.getOperation();
            // NOT deliberately falls through into AND. Its children are combined with AND and
            // every leaf starts out negated, so NOT(a == 1, b is null) becomes AND(a != 1, b not
            // null) in the eldevan filter.
            switch (bo) {
            case NOT:
                globalNegate = true;
            case AND:
                conjunct = Filter.Conjunct.AND;
                break;
            case OR:
                conjunct = Filter.Conjunct.OR;
                break;
            default:
                throw new ConnectorException("Unknown conjunct: " + bo);
            }

            // REVIEW: props and values are case insensitive in IIQ, 
            // should we disabled case-sensitivity on the eldevan filter?
            openFilter = new Filter(conjunct);

            for (branobex.object.Filter child : composite.getChildren()) {

                // Only one level of grouping is translated. The root composite may hold only
                // leaves, and any nested composite fails the whole mapping.
                if (child instanceof branobex.object.Filter.CompositeFilter) {
                    // TODO: Allow nested CompositeFilter groups
                    throw new ConnectorException("Filters only support single nesting.");
                }
                branobex.object.Filter.LeafFilter leaf = (branobex.object.Filter.LeafFilter)child;

                // the operation is a bit more twisty turney
                Filter.Operator op = null;
                boolean negate = globalNegate;
                // NE and NOTNULL flip the negation and then fall through into EQ and ISNULL, so
                // they toggle any negation inherited from an enclosing NOT. Under NOT, an NE leaf
                // therefore ends up as a plain, un-negated EQ. LT, GT, LE and GE keep the
                // inherited negation unchanged.
                switch (leaf.getOperation()) {
                case NE:
                    negate = !negate;
                case EQ:
                    op = Filter.Operator.EQ;
                    break;
                case NOTNULL:
                    negate = !negate;
                case ISNULL:
                    op = Filter.Operator.NULL;
                    break;
                case LT:
                    op = Filter.Operator.LT;
                    break;
                case GT:
                    op = Filter.Operator.GT;
                    break;
                case LE:
                    op = Filter.Operator.LE;
                    break;
                case GE:
                    op = Filter.Operator.GE;
                    break;
                case LIKE:
                    // LIKE is translated by match mode. EXACT becomes plain equality rather than a
                    // pattern operator.
                    switch (leaf.getMatchMode()) {
                    case EXACT:
                        op = Filter.Operator.EQ;
                        break;
                    case START:
                        op = Filter.Operator.STARTS_WITH;
                        break;
                    case END:
                        op = Filter.Operator.ENDS_WITH;
                        break;
                    case ANYWHERE:
                        op = Filter.Operator.SUBSTRING;
                        break;
                    default:
                        throw new ConnectorException("Unknown match mode: " + 
                                                     leaf.getMatchMode());
                    }
                    break;
                default:
                    throw new ConnectorException("Unknown operation: " + 
                                                 leaf.getOperation());
                }

                // Each leaf adds its property, operator, value and computed negation to the root
                // filter, in child order.
                openFilter.add(leaf.getProperty(), op, leaf.getValue(), negate);
            }
        }
        // Null when no filter was given. Callers pass this null straight to the connector's
        // iterate and partition calls.
        return openFilter;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Resource Conversion
    //
    ////////////////////////////////////////////////////////////////////////

    ResourceObject buildResourceObject(String objectType, 
                                       String identity, 
                                       Map<String,Object> obj)
        throws SchemaNotDefinedException {
        
        // find the right schema, if not found, we'll throw
        Schema schema = getSchema(objectType);

        // !! if no display attribute, is that okay?  This should start
        // throwing if it's not defined
        String displayNameAttr = getEffectiveAttribute(schema, schema.getDisplayAttribute());
        // The display name comes from the schema's display attribute. When the schema names none,
        // the object gets a null display name.
        String displayName = null;
        if (null != displayNameAttr)
            displayName = (String)obj.get(displayNameAttr);

        // !! if no identity attribute, that has to throw
        if (null == identity) {
            // A null identity is taken from the object's identity attribute. AdapterIterator.next
            // always relies on this because it passes null. The value must be a String for the
            // cast to succeed.
            String identityAttrName = 
                getEffectiveAttribute(schema, schema.getIdentityAttribute());
            identity = (String)obj.get(identityAttrName);
        }

        // Copy all attributes.
        // Could try to use AbstractConnector.getCastedObject but that 
        // might mangle things badly, trust the connector.
        ResourceObject ro = new ResourceObject(identity, displayName, objectType, obj);

        // Special attribute conversions
        Object o = ro.get("*permissions*");
        // Connector pseudo-attributes are renamed to their IIQ names and removed, so the object
        // carries only one form of each. *permissions* becomes directPermissions as a list of
        // Permission, *disabled* becomes IIQDisabled, and *locked* becomes IIQLocked.
        if (o != null) {
            ro.remove("*permissions*");
            ro.put("directPermissions", convertPermissions(o));
        }

        // Convert *disable*, *locked* to IIQDisabled and IIQLocked
        convertAttribute(ro, "*disabled*", "IIQDisabled");
        convertAttribute(ro, "*locked*", "IIQLocked");

        // Did the object return an indicator that this object is
        // no longer there?
        if (Util.otob(obj.get("*deleted*"))) {
            ro.remove("*deleted*");
            ro.setDelete(true);
        }

        // Did an incomplete flag get returned?
        if (obj.containsKey(INCOMPLETE)) {
            // Any value present, true or false, is copied into the flag, and the key is removed.
            ro.setIncomplete(Util.otob(obj.get(INCOMPLETE)));
            ro.remove(INCOMPLETE);
        }

        return ro;
    }

    /**
     * Moves a value to a new key. A null value is not moved, so the old key stays if it was
     * present.
     */
    private void convertAttribute(ResourceObject obj, String openName, String iiqName) {

        Object value = obj.get(openName);
        if (value != null) {
            obj.remove(openName);
            obj.put(iiqName, value);
        }
    }

    /**
     * Returns null rather than an empty list when the value is not a List or holds no
     * eldevan.Permission entries. Entries of any other class are logged and skipped.
     */
    private List<Permission> convertPermissions(Object o) {

        List<Permission> perms = null;
        if (!(o instanceof List))
            log.error("Permission attribute not a list");
        else {
            List list = (List)o;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                o = it.next();
                if (!(o instanceof eldevan.Permission)) {
                    log.error("eldevan.Permission required");
                    continue;
                }
                
                eldevan.Permission src = (eldevan.Permission)o;
                Permission perm = new Permission();
                perm.setTarget(src.getTarget());
                perm.setRights(src.getRights());
                perm.setAnnotation(src.getAnnotation());

                if (perms == null)
                    perms = new ArrayList<Permission>();
                perms.add(perm);
            }
        }
        
        return perms;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Connector Interface
    //
    ////////////////////////////////////////////////////////////////////////

    @Override
    /**
     * Return all what the eldevan connector supports.
     */
    public List<Application.Feature> getSupportedFeatures() {

        // Features are requested for the "account" type only. The absence of GET is reported as
        // NO_RANDOM_ACCESS, and eldevan features with no counterpart here are dropped.
        List<Application.Feature> features = new ArrayList<Application.Feature>();
        eldevan.Connector conn = null;
        try {
            conn = createConnector(null, null);
            List<eldevan.Connector.Feature> connFeatures = conn.getSupportedFeatures("account");
            boolean foundGet = false;
            for (eldevan.Connector.Feature connFeature : connFeatures) {
                if (eldevan.Connector.Feature.AUTHENTICATE.equals(connFeature)) {
                    features.add(Application.Feature.AUTHENTICATE);
                }
                else if (eldevan.Connector.Feature.DISCOVER_SCHEMA.equals(connFeature)) {
                    features.add(Application.Feature.DISCOVER_SCHEMA);
                }
                else if (eldevan.Connector.Feature.ENABLE.equals(connFeature)) {
                    features.add(Application.Feature.ENABLE);
                }
                else if (eldevan.Connector.Feature.UNLOCK.equals(connFeature)) {
                    features.add(Application.Feature.UNLOCK);
                }
                else if (eldevan.Connector.Feature.UPDATE.equals(connFeature)) {
                    // UPDATE is the eldevan feature for general provisioning support.
                    features.add(Application.Feature.PROVISIONING);
                }
                else if (eldevan.Connector.Feature.GET.equals(connFeature)) {
                    foundGet = true;
                }
                else if (eldevan.Connector.Feature.PERMISSIONS.equals(connFeature)) {
                    features.add(Application.Feature.DIRECT_PERMISSIONS);
                }
            }
            if (!foundGet)
                features.add(Application.Feature.NO_RANDOM_ACCESS);
        }
        catch (ConnectorException e) {
            // This method declares no checked exception, so connector setup failures surface
            // unchecked.
            throw new RuntimeException(e);
        }
        finally {
            if (null != conn)
                conn.close();
        }

        return features;
    }
    
    @Override
    public Schema discoverSchema(String objectType, Map<String, Object> options) 
        throws ConnectorException {

        Schema schema = null;

        // When DISCOVER_SCHEMA is not supported, or the connector returns no schema, the result is
        // null rather than an error.
        eldevan.Connector conn = createConnector(objectType, options);
        try {
            if (conn.getSupportedFeatures(objectType)
                .contains(eldevan.Connector.Feature.DISCOVER_SCHEMA)) {
                eldevan.Schema connSchema = conn.discoverSchema();
                if (null != connSchema) {
                    schema = new Schema(objectType, 
                                        connSchema.getNativeObjectType());
                    schema.setIdentityAttribute(connSchema.getIdentityAttribute());

                    List<eldevan.Schema.Attribute> attrs = connSchema.getAttributes();
                    for (eldevan.Schema.Attribute attr : attrs) {
                        String name = attr.getName();
                        String type = null;
                        String description = null;
                        // DATE, DATETIME and TIMESTAMP all collapse to "date". OBJECT leaves the
                        // type null, so that attribute is skipped, while any other type fails
                        // discovery as a whole.
                        switch (attr.getType()) {
                        case STRING:
                            type = "string";
                            break;
                        case LONG:
                            type = "long";
                            break;
                        case INT:
                            type = "int";
                            break;
                        case BOOLEAN:
                            type = "boolean";
                            break;
                        case SECRET:
                            type = "secret";
                            break;
                        case DATE:
                        case DATETIME:
                        case TIMESTAMP:
                            type = "date";
                            break;
                        case OBJECT:
                            // probably unusual, ignore
                            break;
                        default:
                            throw new ConnectorException("Unknown type: " + 
                                                         attr.getType());
                        }
                        if (type != null) {
                        	AttributeDefinition attrDef = new AttributeDefinition();
                        	attrDef.setName(name);
                        	attrDef.setType(type);
                        	attrDef.setMulti(attr.isMulti());
                        	attrDef.setManaged(attr.isManaged());
                        	attrDef.setEntitlement(attr.isEntitlement());
                        	// Schema object type and description are set only when present, and
                        	// left unset otherwise.
                        	if (attr.getSchemaObjectType() != null) {
                        		attrDef.setSchemaObjectType(attr.getSchemaObjectType());
                        	}
                        	description = attr.getDescription();
                        	if (Util.isNotNullOrEmpty(description)) {
                        		attrDef.setDescription(description);
                        	}
                            schema.addAttributeDefinition(attrDef);
                        }
                    }
                }
            }
        }
        catch (eldevan.ConnectorException ce) {
            throw new ConnectorException(ce);
        }
        finally {
            conn.close();
        }

        return schema;
    }

    @Override
    /**
     * Authenticate with a password.
     */
    public ResourceObject authenticate(String username, String password)
        throws ConnectorException, ObjectNotFoundException, 
               AuthenticationFailedException , ExpiredPasswordException {

        ResourceObject ro = null;
        eldevan.Connector conn = createConnector(null, null);
        try {
            // avoid the second lookup in authenticate() by doing read first and
            // passing to authenticate
            Map obj = conn.read(username);
            // The object is read before authenticating so it can be attached to an
            // ExpiredPasswordException. A read that throws ObjectNotFoundException ends the call
            // before authenticate runs.
            if (null != obj) {
                Schema schema = getSchema("account");
                String identityAttr = getEffectiveAttribute(schema, schema.getIdentityAttribute());
                String identity = (String)obj.get(identityAttr);
                ro = buildResourceObject("account", identity, obj);
            }
            // Each eldevan exception is rethrown as the IIQ exception of the same kind. An
            // expired password carries the object read above, which is null when the read returned
            // nothing.
            conn.authenticate(username, password);
        }
        catch (eldevan.ObjectNotFoundException onfe) {
            throw new ObjectNotFoundException(onfe);
        }
        catch (eldevan.ExpiredPasswordException epe) {
            throw new ExpiredPasswordException(username, epe, ro);
        }
        catch (eldevan.AuthenticationFailedException afe) {
            throw new AuthenticationFailedException(afe);
        }
        catch (eldevan.ConnectorException ce) {
            throw new ConnectorException(ce);
        }
        finally {
            conn.close();
        }

        return ro;
    }

    @Override
    public ResourceObject authenticate(String accountId, 
            Map<String, Object> options)
        throws ConnectorException, ObjectNotFoundException, 
        AuthenticationFailedException , ExpiredPasswordException {

        ResourceObject ro = null;
        eldevan.Connector conn = createConnector(null, null);
        try {
            // avoid the second lookup in authenticate() by doing read first and
            // passing to authenticate
            Map obj = conn.read(accountId);
            if (null != obj) {
                Schema schema = getSchema("account");
                String identityAttr = getEffectiveAttribute(schema, schema.getIdentityAttribute());
                String identity = (String)obj.get(identityAttr);
                ro = buildResourceObject("account", identity, obj);
            }
            // Same flow as the password variant, with the options passed straight to the
            // connector.
            conn.authenticate(accountId, options);
        }
        catch (eldevan.ObjectNotFoundException onfe) {
            throw new ObjectNotFoundException(onfe);
        }
        catch (eldevan.ExpiredPasswordException epe) {
            throw new ExpiredPasswordException(accountId, epe, ro);
        }
        catch (eldevan.AuthenticationFailedException afe) {
            throw new AuthenticationFailedException(afe);
        }
        catch (eldevan.ConnectorException ce) {
            throw new ConnectorException(ce);
        }
        finally {
            conn.close();
        }

        return ro;
    }

    @Override
    public void testConfiguration() throws ConnectorException {

        eldevan.Connector conn = null;
        try {
            conn = createConnector(null, null);
            // Any Throwable, including errors while building the connector, is reported as a
            // ConnectorException.
            conn.testConnection();
        }
        catch (Throwable t) {
            // unlikely that any of these won't be ConnectorException
            // but don't count on it
            throw new ConnectorException(t);
        }
        finally {
            if (null != conn)
                conn.close();
        }
    }

    @Override
    public ResourceObject getObject(String objectType, String identity, 
                                    Map<String, Object> options )
        throws ConnectorException {
        
        ResourceObject ro = null;

        eldevan.Connector conn = createConnector(objectType, options);
        try {
            Map map = conn.read(identity);
            // A null map from the connector yields null rather than ObjectNotFoundException.
            if (null != map) {
                ro = buildResourceObject(objectType, identity, map);
            }
        }
        catch (eldevan.ObjectNotFoundException e) {
            // The connector's exception is not kept as the cause.
            throw new ObjectNotFoundException();
        }
        catch (eldevan.ConnectorException e) {
            // REVIEW: Specific exceptions?
            throw new ConnectorException(e);
        }
        finally {
            conn.close();
        }

        return ro;
    }

    /**
     * Fetch partition information for an iteration.
     * 
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<branobex.object.Partition> getIteratorPartitions(String type, 
            int suggestedPartitionCount, branobex.object.Filter filter, Map<String, Object> ops)
        throws ConnectorException {
        
        if (log.isInfoEnabled()) {
            log.info("getPartitions:");
            log.info("ObjectType: " + type + " spc: "
                    + suggestedPartitionCount + " map : " + ops);
        }

        List<branobex.object.Partition> partitions = null;
        // Mapping happens before the try, so filter errors reach the caller as the mapper's own
        // ConnectorException rather than the partition message.
        Filter openFilter = mapFilter(filter);
        // The connector is built without options. ops go to getIteratorPartitions directly
        // instead.
        eldevan.Connector conn = createConnector(type, null);
        try {
            List<eldevan.Partition> openPartitions = 
                conn.getIteratorPartitions(suggestedPartitionCount, openFilter, ops);
            
            if (log.isInfoEnabled()) {
                if(openPartitions == null) {
                    log.info("Eldevan partitions null");
                } else {
                    for (eldevan.Partition p : openPartitions) {
                        log.info(p.toJson());
                    }
                }
            }
            // Null entries are dropped, and a null or empty list from the connector becomes null.
            partitions = convert(openPartitions);
        }catch(Throwable t){
                // Any failure, unchecked ones included, becomes a ConnectorException whose message
                // carries the original's text.
                throw new ConnectorException("Problem getting partitions from connector." + t);
        }
        finally {
            conn.close();
        }

        if (log.isInfoEnabled()) {
            log.info("Partitions:");
            if (partitions == null) {
                log.info("Partitions: null");
            } else {
                log.info("Partitions: " + XMLObjectFactory.getInstance().toXml(partitions));
            }
        }

        return partitions;
    }

    @SuppressWarnings("unchecked")
    @Override
    public CloseableIterator<ResourceObject> iterateObjects(String objectType,
                                                            branobex.object.Filter filter,
                                                            Map<String, Object> options)
        throws ConnectorException {
        
        // On success the connector is not closed here. Ownership passes to AdapterIterator, and the caller
        // must close the iterator both to release the connector and to save the delta aggregation
        // state.
        Filter openFilter = mapFilter(filter);
        eldevan.Connector conn = createConnector(objectType, options);
        CloseableIterator<ResourceObject> it = null;
        try {        	
            Iterator<Map<String,Object>> connIt = conn.iterate(openFilter);
            it = new AdapterIterator(conn, connIt);
        }
        catch (eldevan.ConnectorException e) {
            conn.close();
            throw new ConnectorException(e);
        }
        return it;
    }

    @SuppressWarnings("unchecked")
    @Override
    public CloseableIterator<ResourceObject> iterateObjects(Partition partition)
            throws ConnectorException {
        // A partition without an object type is iterated as "account".
        String objectType = partition.getObjectType();
        if (objectType == null) {
            objectType = "account";
        }
        eldevan.Connector conn = createConnector(objectType, null);
        CloseableIterator<ResourceObject> it = null;
        try {        	
            eldevan.Partition openPartition = convert(partition);
            Iterator<Map<String,Object>> connIt = conn.iterate(openPartition);
            it = new AdapterIterator(conn, connIt);
        }
        catch (eldevan.ConnectorException e) {
            conn.close();
            throw new ConnectorException(e);
        }
        return it;
    }

    /**
     * Wraps the connector's map iterator and converts each map to a ResourceObject only when next
     * is called. It owns the connector and closes it in close.
     */
    private class AdapterIterator implements CloseableIterator<ResourceObject> {

        eldevan.Connector conn;
        Iterator<Map<String,Object>> connIt;

        public AdapterIterator(eldevan.Connector conn, Iterator<Map<String,Object>> it) {
            this.conn = conn;
            this.connIt = it;
        }

        @Override
        public boolean hasNext() {
            return connIt.hasNext();
        }

        @Override
        public ResourceObject next() {
            Map<String,Object> obj = connIt.next();
            ResourceObject ro = null;
            try {
                // A null identity makes buildResourceObject read it from the identity attribute of
                // the connector's object type. Iterator.next cannot throw checked exceptions, so a
                // missing schema surfaces unchecked.
                ro = buildResourceObject(conn.getObjectType(), null, obj);
            }
            catch (SchemaNotDefinedException e) {
                // what can we throw?
                throw new RuntimeException(e);
            }
            return ro;
        }

        @Override
        public void close() {
            // REVIEW: Lingering questions about exceptions on close
            conn.close();
            
            // propagate any state changes triggered by the updateState
            // callback out to the application so it can be persisted in 
            // the Link.
            Application app = getApplication();

            // the ConnectorConfig propery bag now contains the state map
            ConnectorConfig config = conn.getConfig();
            // The state is read back after the connector is closed and stored under the
            // application's deltaAggregation key, reversing the rename in createConnectorConfig. A
            // null state is stored as well. A non-Map value is only logged and leaves the
            // application as it was.
            Object obj = config.getAttribute("deltaAggregationState");
            if (obj != null && !(obj instanceof Map<?,?>)) {
                // log but don't throw, it would be better to force an ISE now
                log.error("EldeVan returned an invalid delta aggregation state");
            } else {
                app.setAttribute("deltaAggregation", obj);
            }
        }
    }

    @Override
    /**
     * Execute a provisioning plan.
     */
    @SuppressWarnings("unchecked")
    public ProvisioningResult provision(ProvisioningPlan plan) 
        throws ConnectorException, GeneralException {
        
        if (log.isInfoEnabled()) {
            log.info("ProvisioningPlan:");
            logPlan(plan);
        }

        // The plan is converted before any connector exists, so an unsupported operation fails
        // with no connector to close.
        Plan openPlan = convert(plan);
        if (log.isInfoEnabled()) {
            log.info("Eldevan Plan:");
            log.info(openPlan.toJson());
        }

        // pick the object type and create the connector
        String type = getType(plan);
        // getType rejects plans that mix request types, and returns null for a plan with no
        // requests.
        eldevan.Connector conn = createConnector(type, null);

        try {
            conn.provision(openPlan);
            if (log.isInfoEnabled()) {
                log.info("Eldevan result plan:");
                log.info(openPlan.toJson());
            }
        }
        catch (Throwable t) {
            // make sure there is a result in the plan so the
            // failure comes back to identity request tracking
            // rather than the AccountRequestExecutor

            // unless the operation was meant to delete and the object
            //  was not found
            Result result = new Result();
            // A failure is recorded as the plan-level result instead of being thrown. The only
            // exception is ObjectNotFoundException on a plan holding exactly one account request
            // whose operation is Delete: that counts as Committed, because the object is already
            // absent.
            if (t instanceof eldevan.ObjectNotFoundException) {
                List<ProvisioningPlan.AccountRequest> accounts = plan.getAccountRequests(); 
                if (accounts != null && accounts.size() == 1) {
                    ProvisioningPlan.AccountRequest req = accounts.get(0);
                    if (req.getOperation() == ProvisioningPlan.AccountRequest.Operation.Delete) {
                        log.info("Converting ObjectNotFouncException to success " +
                                 "on op=Delete");
                        result.setStatus(Result.Status.Committed);
                    }
                }
            }
            if (result.getStatus() == null) {
                result.fail(t);
            }
            openPlan.setResult(result);
        }

        // copy the plan result back into the iiq plan, translating object lists
        try {
            // Runs after failures too, carrying the plan-level result created above into the IIQ
            // plan.
            transferResults(openPlan, plan);
            if (log.isInfoEnabled()) {
                log.info("IIQ result plan:");
                logPlan(plan);
            }
        }
        finally {
            conn.close();
        }

        // the plan result is already in the input and we can't do async 
        // processing.
        return null;
    }

    /**
     * Determine the object type from the provisioning plan
     */
    @SuppressWarnings("unchecked")
	private String getType(ProvisioningPlan plan) 
        throws ConnectorException, GeneralException {

        // Account requests make the type "account", and object requests without a type count as
        // "group". Every request must resolve to the same type, so a plan with account requests
        // and one untyped object request throws, because "account" differs from "group".
        String type = null;
        if (!Util.isEmpty(plan.getAccountRequests()))
            type = "account";

        if (!Util.isEmpty(plan.getObjectRequests())) {
            List<ProvisioningPlan.ObjectRequest> reqs = plan.getObjectRequests();
            for (ProvisioningPlan.ObjectRequest req : reqs)  {
                String currentType = null != req.getType() ? req.getType() 
                                                           : "group";
                // TODO: What if we have differing (valid) object request types?
                if ((null != type) && !type.equals(currentType))
                    throw new ConnectorException("Plan contained different request types: " +
                                                 ProvisioningPlan.getLoggingPlan(plan));
                type = currentType;
            }
        }
        return type;
    }

    @Override
    public ProvisioningResult checkStatus(String id) 
        throws ConnectorException, GeneralException {

        // Using an empty connector for general status.
        // Should we require some kind of object type here?
        Result result = null;
        eldevan.Connector conn = createConnector("account", null);
        try {
            if (conn != null) {
                // TODO: If the status call is likely to fail, we
                // should pass a throw null and treat that sort of
                // like a 'got it' instead of returning a status
                // that might confuse the request processors
                result = conn.checkStatus(id);
            }
        }
        catch (eldevan.ConnectorException e) {
        }
        finally {
            if (conn != null)
                conn.close();
        }

        // A null result from the connector is returned as null.
        return result != null ? convertResult(result) : null;
    }

    /**
     * The status is copied as its toString text, and messages become errors or warnings depending
     * on whether that status is a failure. The token becomes the request ID. A null input yields
     * null.
     */
    private ProvisioningResult convertResult(Result connectorResult) {

        ProvisioningResult result = null;

        if (connectorResult != null) {
             
            result = new ProvisioningResult();
            Result.Status status = connectorResult.getStatus();
            if (status != null)
                result.setStatus(status.toString());

            List<String> msgs = connectorResult.getMessages();
            if (msgs != null) {
                for (String msg : msgs) {
                    if (result.isFailure())
                        result.addError(msg);
                    else
                        result.addWarning(msg);
                }
            }
            
            result.setRetryInterval(connectorResult.getRetryInterval());
            result.setRequestID(connectorResult.getToken());
        }
        return result;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Conversion
    //
    ////////////////////////////////////////////////////////////////////////
    
    /**
     * Convert a provisioning plan into an eldevan Plan.
     */
    public Plan convert(ProvisioningPlan src) throws ConnectorException {
        Plan plan = new Plan();

        Attributes args = src.getArguments();
        // Arguments are copied into a new map. The eldevan plan's own map is what comes back
        // in transferResults.
        if (args != null)
            plan.setArguments(new HashMap(args));
        
        // Account requests go in before object requests. transferResults later pairs the
        // eldevan requests with dest.getAllRequests() by position, so this order must match
        // that list.
        addRequests(plan, src.getAccountRequests(), args, false);
        addRequests(plan, src.getObjectRequests(), args, true);

        return plan;
    }

    /**
     * Convert a list of eldevan partitions to IIQ 
     * partitions. Null partitions are skipped.
     */
    public List<Partition> convert(List<eldevan.Partition> openPartitions){
        // Returns null, not an empty list, when there is nothing to convert or every entry is
        // null.
        List<Partition> converted = null;
        if(Util.size(openPartitions) > 0) {
            for ( eldevan.Partition openPartition : openPartitions ) {
                if(openPartition != null){
                    if (converted == null){
                        converted = new ArrayList<Partition>();
                    }
                    Attributes attrs = null;
                    Map openAttrs = openPartition.getAttributes();
                    if(openAttrs != null){
                        attrs = new Attributes<String,Object>(openAttrs);
                    }
                    Partition partition = new Partition();
                    partition.setName(openPartition.getName());
                    partition.setAttributes(attrs);
                    partition.setSize(openPartition.getSize());
                    partition.setObjectType(openPartition.getObjectType());
                    converted.add(partition);
                }
            }
        }
        return converted;
    }

    /**
     * Null in, null out.
     */
    private eldevan.Partition convert(Partition partition){
        eldevan.Partition openPartition = null;

        if(partition != null){
            openPartition = new eldevan.Partition();
            openPartition.setName(partition.getName());
            openPartition.setAttributes(partition.getAttributes());
            openPartition.setSize(partition.getSize());
            openPartition.setObjectType(partition.getObjectType());
        }

        return openPartition;
    }
    /**
     * This maps both the old style account list and the generic
     * object list into a request list in the eldevan Plan.
     * If the request has a type, then we use that for the request.
     * Otherwise we use the "group" type for ObjectRequests and
     * "account" for AccountRequests.
     */
    private void addRequests(Plan plan, List<? extends ProvisioningPlan.AbstractRequest> reqs, 
                             Attributes<String,Object> args, boolean groups)
        throws ConnectorException {
        
        if (reqs != null) {
            for (ProvisioningPlan.AbstractRequest account : reqs) {
                // Each request is added first and filled in afterwards, which keeps the
                // eldevan requests in the same order as reqs.
                Request req = new Request();
                plan.add(req);

                args = account.getArguments();
                if (args != null)
                    req.setArguments(new HashMap(args));

                req.setId(account.getNativeIdentity());
                req.setResource(account.getApplication());

                String objType = account.getType();
                String defaultType = "";
                if(groups) {
                    defaultType = "group";
                }
                else {
                    defaultType = "account";
                }
                // A request's own type wins. Otherwise object requests get "group" and account
                // requests get "account".
                if(objType == null) {
                    req.setType(defaultType);
                }
                else {
                    req.setType(objType);
                }

                // Disable, Enable and Unlock become Update requests carrying a *disabled* or
                // *locked* pseudo item with a string value. That item comes before any attribute
                // items, and transferResults recognises it by name to keep its position count in
                // step. Other operations leave the request operation unset.
                ProvisioningPlan.ObjectOperation op = account.getOp();
                switch (op) {
                case Create: {
                    req.setOperation(Request.Operation.Create);
                    break;
                }
                case Modify: {
                    req.setOperation(Request.Operation.Update);
                    break;
                }
                case Delete: {
                    req.setOperation(Request.Operation.Delete);
                    break;
                }
                case Disable: {
                    req.setOperation(Request.Operation.Update);
                    Item item = new Item();
                    item.setName("*disabled*");
                    item.setValue("true");
                    req.add(item);
                    break;
                }
                case Enable: {
                    req.setOperation(Request.Operation.Update);
                    Item item = new Item();
                    item.setName("*disabled*");
                    item.setValue("false");
                    req.add(item);
                    break;
                }
                case Unlock: {
                    req.setOperation(Request.Operation.Update);
                    Item item = new Item();
                    item.setName("*locked*");
                    item.setValue("false");
                    req.add(item);
                    break;
                }
                default:
                    break;
                }
                
                // Attribute requests are added before permission requests, and transferResults
                // rebuilds its list in the same order.
                convert(account.getAttributeRequests(), req);
                convert(account.getPermissionRequests(), req);
            }
        }
    }

    /**
     * Convert a list of AttributeRequest or PermissionRequest
     * to Item(s) for a provisioning request.
     */
    private <T extends ProvisioningPlan.GenericRequest> void convert(List<T> iiqreqs, Request openreq) 
        throws ConnectorException {

        if (iiqreqs != null) {

            for (ProvisioningPlan.GenericRequest iiqreq : iiqreqs) {
                Item item = new Item();
                item.setName(iiqreq.getName());

                item.setOperation(mapOperation(iiqreq.getOperation()));
                item.setValue(iiqreq.getValue());

                // first make a copy of the existing argument map
                Map itemargs = null;
                Map args = iiqreq.getArguments();
                if (args != null) {
                    // Arguments are copied, so the password renaming below does not alter the IIQ
                    // request's map.
                    itemargs = new HashMap(args);
                    item.setArguments(itemargs);
                }

                // Permission items get the *permissions* scope, which also skips the renames
                // below.
                if (iiqreq instanceof ProvisioningPlan.PermissionRequest)
                    item.setScope("*permissions*");

                // Additional attribute specific transformations.
                // For password changes the "currentPassword" argument
                // is passed to the connector as "current".
                if (item.getScope() == null) {
                    if("password".equals(iiqreq.getName())) {
                        item.setName("*password*");
                        // currentPassword is always removed from the copy, and "current" is added
                        // only when the value is non-null. addResultArguments renames "current"
                        // back on the return trip.
                        if (itemargs != null) {
                            String current = Util.otoa(itemargs.get("currentPassword"));
                            itemargs.remove("currentPassword");
                            if (current != null)
                                itemargs.put("current", current);
                        }
                    } 
                    else if("IIQDisabled".equals(iiqreq.getName())) {
                        // IIQDisabled and IIQLocked go back to the pseudo-attribute names that
                        // buildResourceObject renamed on the way in.
                        item.setName("*disabled*");
                    }
                    else if("IIQLocked".equals(iiqreq.getName())) {
                        item.setName("*locked*");
                    }
                }
                openreq.add(item);
            }
        }
    }

    /**
     * Only Set, Add and Remove have eldevan item equivalents. Any other operation rejects
     * the whole plan.
     */
    private Item.Operation mapOperation(ProvisioningPlan.Operation op)
        throws ConnectorException {

        // mapping from an enumeration is far more type safe than directly
        // using strings

        Item.Operation openOp = Item.Operation.Set;

        switch (op) {
        case Set:
            openOp = Item.Operation.Set;
            break;
        case Add:
            openOp = Item.Operation.Add;
            break;
        case Remove:
            openOp = Item.Operation.Remove;
            break;
        default:
            throw new ConnectorException("Unknown operation: " + op);
        }
        return openOp;
    }

    /**
     * req is null for the plan-level result and for item results, and then no object is attached.
     * A null src yields null.
     */
    private ProvisioningResult convertResult(Request req, Result src) 
        throws SchemaNotDefinedException {
            
        boolean group = false;
        if (req != null) 
            group = "group".equals(req.getType());

        ProvisioningResult res = null;
        if (src != null) {

            // had a question about sanity checking status,
            // but no, the plan processing code handles it
            res = new ProvisioningResult();
            Result.Status status = src.getStatus();
            if (status == Result. Status.Queued)
                res.setStatus("queued");
            else if (status == Result. Status.Committed)
                res.setStatus("committed");
            else if (status == Result. Status.Failed)
                res.setStatus("failed");            
            else if (status == Result. Status.Retry)
                res.setStatus("retry");            
            else {
                // shouldn't happen - remember the old null status actually 
                // meant commited
                res.setStatus("committed");
            }
            // Only retry results carry the token and the retry interval.
            if (res.isRetry()) {
                res.setRequestID(src.getToken());
                res.setRetryInterval(src.getRetryInterval());
            }

            List<String> messages = src.getMessages();
            if (messages != null) {
                // unclear whether these need to be Message objects
                List<Message> iiqMessages = new ArrayList<Message>();
                // Messages become errors when the status is failed, and warnings otherwise.
                for (String msg : messages) {
                    if (res.isFailure())
                        iiqMessages.add(new Message(Message.Type.Error, msg));
                    else
                        iiqMessages.add(new Message(msg));
                }
                if (res.isFailure())
                    res.setErrors(iiqMessages);
                else
                    res.setWarnings(iiqMessages);
            }

            // little tricky here, if the connector returns a delta
            // map, we have to diff that against the original request
            // to get the "changed" identity name.
            // Not sure what to do if we have no request match.  This
            // should probably be a top-level connector thing only

            Map<String,Object> obj = src.getObject();
            if (obj != null) {
                // if request is null we have nothing to match
                if (req == null) {
                    log.error("Ignoring returned object in top-level result");
                } 
                else {
                    // find the right schema to build the object, and also
                    // for the identity attribute
                    String schemaType = "account";
                    // The schema comes from the request type, defaulting to "account" only when
                    // the request has none.
                    if (group)
                        schemaType = "group";
                    else if (req.getType() != null)
                        schemaType = req.getType();

                    ResourceObject robj = buildResourceObject(schemaType, req.getId(), 
                                                              obj);
                    // EldeVanAdapter always returns returns an temp identity
                    // replace this right after creation
                    robj.setIdentity(null);
                    res.setObject(robj);
                    
                    String nativeId = req.getId();
                    Schema schema = getSchema(schemaType);
                    String idAttrName = 
                        getEffectiveAttribute(schema, schema.getIdentityAttribute());
                    String idatt = (String)obj.get(idAttrName);
                    // For example, a Create request with id "tmp1" whose returned object has
                    // identity attribute value "u42" ends with identity "u42". An Update with the
                    // same result keeps "tmp1" and logs an error.
                    if (idatt != null) {
                        String altId = Util.otoa(idatt);
                        if (altId != null && !altId.equals(nativeId)) {
                            // if this was an update, the identity is not supposed
                            // to change
                            if (req.getOperation() == Request.Operation.Create) {
                                // we can handle it, IIQ will take care of any reqeusts
                                // in the plan for this identity
                                nativeId = altId;
                            } else {
                                log.error("Account update produced an identity change!");
                            }
                        }
                    }
                    robj.setIdentity(nativeId);
                }
            }
        }
        return res;
    }

    private void transferResults(Plan src, ProvisioningPlan dest) 
        throws SchemaNotDefinedException {

        // The plan-level result and arguments are copied even when the request lists cannot be
        // paired.
        dest.setResult(convertResult(null, src.getResult()));
        addResultArguments(src.getArguments(), dest);

        List<Request> srcreqs = src.getRequests();
        if(srcreqs != null) {
            List<ProvisioningPlan.AbstractRequest> destreqs = dest.getAllRequests();
            // Pairing is purely positional. When the counts differ, no request-level results or
            // arguments are copied at all.
            if (destreqs == null || destreqs.size() != srcreqs.size()) {
                log.error("Mismatched plan account lists");
            }
            else {
                // use an index interator,  could use an Iterator but
                // then have to type test for instanceof AccountRequest
                for (int i = 0 ; i < srcreqs.size() ; i++) {
                    Request srcreq = srcreqs.get(i);
                    ProvisioningPlan.AbstractRequest destreq = destreqs.get(i);

                    // transfer resolved identity
                    // TODO: Need some way to warn the user that
                    // what they got back wasn't what they specified
                    destreq.setNativeIdentity(srcreq.getId());
                    
                    // The request-level result is set here, and a pseudo item below may replace
                    // it.
                    destreq.setResult(convertResult(srcreq, srcreq.getResult()));
                    addResultArguments(srcreq.getArguments(), destreq);
                    
                    // build up a temporary list of attributes and permissions
                    List<ProvisioningPlan.GenericRequest> destitems = new ArrayList<ProvisioningPlan.GenericRequest>();
                    List<ProvisioningPlan.AttributeRequest> atts = destreq.getAttributeRequests();
                    if (atts != null)
                        destitems.addAll(atts);
                    List<ProvisioningPlan.PermissionRequest> perms = destreq.getPermissionRequests();
                    if (perms != null)
                        destitems.addAll(perms);
                    
                    List<Item> items = srcreq.getItems();
                    if (items != null) {
                        int destpsn = 0;
                        for (int j = 0 ; j < items.size() ; j++) {
                            Item item = items.get(j);
                            // unpack any pseudo-attribute operations
                            String name = item.getName();
                            // Pseudo items from Disable, Enable or Unlock have no attribute
                            // request of their own, so their result and arguments go onto the
                            // whole request and destpsn is not advanced. For example, Disable with
                            // attribute requests a and b yields items *disabled*, a, b, which pair
                            // with a and b at positions 0 and 1.
                            if ("*disabled*".equals(name) || "*locked*".equals(name)) {
                                // this one corresponds to the request generated from
                                // the operation-disabled or OperationLocked
                                // REVIEW: Should we be complaining
                                // if there is no simple operation request?
                                if (item.getResult() != null)
                                    destreq.setResult(convertResult(null, item.getResult()));
                                if (item.getArguments() != null)
                                    addResultArguments(item.getArguments(), destreq);
                            }
                            else {
                                // ugh, have to match these up to a list that does
                                // not include the pseudo requests.

                                // these appear to always be in the same order so let 
                                // it slide for now, could fault if there's a usage where
                                // the connector inserts new items into the list
                                // 
                                // !! Could def use some debugging output here
                                if (destpsn >= destitems.size())
                                    log.error("Item list mismatch");
                                else {
                                    ProvisioningPlan.GenericRequest req = destitems.get(destpsn);
                                    req.setResult(convertResult(null, item.getResult()));
                                    addResultArguments(item.getArguments(), req);
                                }
                                // destpsn advances even when it is out of range, so every later
                                // item is also reported as a mismatch.
                                destpsn++;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returned arguments are merged over existing ones, and a key present in both takes the
     * connector's value. A null src changes nothing.
     */
    private void addResultArguments(Map<String,Object> src, ProvisioningPlan dest) {

        if (src != null) {
            Attributes args = dest.getArguments();
            if (args == null) {
                args = new Attributes<String,Object>();
                dest.setArguments(args);
            }
            args.putAll(src);
        }
    }
    
    private void addResultArguments(Map<String,Object> src, ProvisioningPlan.AbstractRequest dest) {

        if (src != null) {
            Attributes args = dest.getArguments();
            if (args == null) {
                args = new Attributes<String,Object>();
                dest.setArguments(args);
            }
            args.putAll(src);
        }
    }

    private void addResultArguments(Map<String,Object> src, ProvisioningPlan.GenericRequest dest) {

        if (src != null) {
            Attributes args = dest.getArguments();
            if (args == null) {
                args = new Attributes<String,Object>();
                dest.setArguments(args);
            }
            args.putAll(src);

            // can get back a three argument change password result
            // it reused the "current" argument created for native
            // changes.  if present, move this to currentPassword
            
            // !! This would be a nice list of things to be able to acccess
            // thru the iiq interface
            if (args.containsKey("current")) {
                // Reverses the item conversion. "current" goes back to currentPassword,
                // overwriting any existing currentPassword.
                Object value = args.get("current");
                args.remove("current");
                args.put("currentPassword", value);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // eldevan.CommonsLogAdapter
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Adapts a commons-logging Log to the eldevan Log interface.
     */
    public static class CommonsLogAdapter implements eldevan.Log {

        private Log log;

        public CommonsLogAdapter(Log log) {
            // A null log is rejected at construction, so none of the methods below needs a null
            // check.
            if (null == log) {
                throw new IllegalArgumentException("Expect a non-null log.");
            }
            this.log = log;
        }

        @Override
        public void trace(Object message) {
            log.trace(message);
        }

        @Override
        public void trace(Object message, Throwable t) {
            log.trace(message, t);
        }

        @Override
        public void debug(Object message) {
            log.debug(message);
        }

        @Override
        public void debug(Object message, Throwable t) {
            log.debug(message, t);
        }

        @Override
        public void info(Object message) {
            log.info(message);
        }

        @Override
        public void info(Object message, Throwable t) {
            log.info(message, t);
        }

        @Override
        public void warn(Object message) {
            log.warn(message);
        }

        @Override
        public void warn(Object message, Throwable t) {
            log.warn(message, t);
        }

        @Override
        public void error(Object message) {
            log.error(message);
        }

        @Override
        public void error(Object message, Throwable t) {
            log.error(message, t);
        }

        @Override
        public void fatal(Object message) {
            log.fatal(message);
        }

        @Override
        public void fatal(Object message, Throwable t) {
            log.fatal(message, t);
        }

        @Override
        public boolean isTraceEnabled() {
            return log.isTraceEnabled();
        }

        @Override
        public boolean isDebugEnabled() {
            return log.isDebugEnabled();
        }

        @Override
        public boolean isInfoEnabled() {
            return log.isInfoEnabled();
        }

        @Override
        public boolean isWarnEnabled() {
            return log.isWarnEnabled();
        }

        @Override
        public boolean isErrorEnabled() {
            return log.isErrorEnabled();
        }

        @Override
        public boolean isFatalEnabled() {
            return log.isFatalEnabled();
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // ConnectorStateChangeListener
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Saves the connector state reported by the eldevan connector,
     * usually the delta aggregation state.
     */
    @Override
    public void updateConnectorState(Map<String,Object> stateMap) {
        // Called by the connector because instantiateConnector registers this adapter as its
        // listener.
        saveConnectorState(stateMap);
    }

}
