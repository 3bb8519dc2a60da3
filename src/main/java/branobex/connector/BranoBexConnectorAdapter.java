/*
 * Runs an eldevan connector behind the branobex AbstractConnector interface, translating each
 * request and result between the two models. Each operation that talks to the connector builds its
 * own connector through createConnector. createConnector loads the class named by
 * getConnectorClass, attaches the subclass's log when there is one, and configures the connector
 * from the application attributes, the caller's options and the schema's identity attribute.
 * Private helpers convert filters, partitions, schema attributes, features and provisioning plans,
 * and buildResourceObject turns each returned record map into a ResourceObject. Most methods close
 * their connector in a finally block. The two iterateObjects methods instead hand the open
 * connector to the returned iterator, whose close() must be called.
 */
package branobex.connector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ExpiredPasswordException;
import eldevan.ConnectorConfig;
import eldevan.Filter;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Partition;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.xml.XMLObjectFactory;

/**
 * Adapter class for running new EldeVan connectors as 
 * old-style branobex connectors.  This is used to allow new-style integrations
 * to be used in IdentityIQ.
 * 
 */
public abstract class BranoBexConnectorAdapter extends AbstractConnector {

    /**
     * Class-level log used for partition tracing and identity-mismatch warnings; it is separate
     * from getLog(), which is what gets handed to each eldevan connector.
     */
    private static final Log log = LogFactory.getLog(BranoBexConnectorAdapter.class);


    /**
     * Constructor.
     * 
     * @param  application  The Application for which this connector is to be created.
     */
    public BranoBexConnectorAdapter(Application application) {
        super(application);
    }


    /**
     * Return the name of the connector class to instantiate.
     */
    protected abstract String getConnectorClass();

    /**
     * Return the log to use, or null to leave the connector's log unset.
     */
    protected abstract Log getLog();
    

    /**
     * Create a new connector instance of the given type with the given options.
     */
    protected eldevan.Connector createConnector(String objectType, Map<String, Object> options)
        throws ConnectorException {
        // Always configures the connector, so the object type must have a schema defined;
        // createConnectorConfig calls getSchema and fails otherwise.
        return createConnector(objectType, options, true);
    }

    /**
     * Create a new connector instance of the given type with the given options.
     */
    protected eldevan.Connector createConnector(String objectType, Map<String, Object> options, boolean configure)
        throws ConnectorException {

        eldevan.Connector conn = null;
        
        try {
            conn = instantiateConnector();
            
            // A null getLog() result leaves the connector without a log, which also keeps
            // CommonsLogAdapter from ever receiving null here.
            if (null != getLog()) {
                conn.setLog(new CommonsLogAdapter(getLog()));
            }
            
            // Skipping configuration lets getSupportedFeatures query a connector with no schema
            // lookup and no ConnectorConfig applied through this path.
            if (configure) {
                ConnectorConfig cc = createConnectorConfig(objectType, options);
                conn.configure(objectType, cc);
            }
        }
        catch (Exception e) {
            // Every failure becomes one ConnectorException wrapping its cause: class not found,
            // wrong type, instantiation, missing schema, or configure error.
            throw new ConnectorException(e);
        }
        
        return conn;
    }

    /**
     * Instantiate an instance of the configured connector.
     * 
     * @return  A branobex.connector2 connector instance.
     * 
     * @throws Exception  If the connector instance cannot be created.
     */
    protected eldevan.Connector instantiateConnector()
        throws Exception {

        // Loads the class by name and calls its no-argument constructor reflectively; a class that
        // is not an eldevan.Connector fails at the cast, and createConnector wraps that failure.
        return ((eldevan.Connector) Class.forName(getConnectorClass()).newInstance());
    }

    /**
     * Create the config for the connector.
     * 
     * @throws GeneralException
     */
    protected ConnectorConfig createConnectorConfig(String objectType, Map<String, Object> options)
        throws GeneralException, SchemaNotDefinedException {

        // Raw map so that application attributes and caller options of any value type can be
        // merged into one config.
        Map cfgOps = new HashMap();
        Attributes attrs = getApplication().getAttributes();
        
        // An application with no attributes contributes nothing, and the config then holds only
        // the options.
        if (null != attrs) {
            Iterator<Map.Entry<String, Object>> entries = attrs.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, Object> entry = entries.next();
                String key = entry.getKey();
                Object value = entry.getValue();
                // Only String-valued attributes are re-read through getEncryptedAttribute(key);
                // lists, numbers and other values are copied as they are.
                if (value instanceof String) {
                    value = this.getEncryptedAttribute(key);
                }
                cfgOps.put(key, value);
            }
        }
        
        if (null != options) {
            // Options are merged last, so they override application attributes with the same key:
            // attribute host=a plus options {host=b} yields host=b.
            cfgOps.putAll(options);
        }
        
        // The schema for objectType must exist or SchemaNotDefinedException is thrown and no
        // config is produced; its identity attribute becomes the config's identity attribute,
        // which provision later reads back.
        Schema schema = getSchema(objectType);
        ConnectorConfig cfg = new ConnectorConfig(schema.getIdentityAttribute());
        cfg.setConfig(cfgOps);
        return cfg;
    }

    /**
     * Map an object type from the the old-style name (with constants) to
     * the new one.
     */
    private String mapObjectType(String objectType) {
        /* TODO: Do any mapping here if needed. */
        return objectType;
    }

    /**
     * Map an old-style filter into a new-style one.
     */
    private Filter mapFilter(branobex.object.Filter f) throws ConnectorException {
        // A null input filter yields a null result, which callers pass straight on to the
        // connector.
        Filter filter = null;

        if (null != f) {
            if (f instanceof branobex.object.Filter.LeafFilter) {
                // Wrapping a lone leaf in an AND gives every input the composite shape, so a
                // single condition maps to a one-condition AND filter.
                f = branobex.object.Filter.and(f);
            }
            // This cast is valid only because leaves were wrapped above and
            // branobex.object.Filter has these two shapes.
            branobex.object.Filter.CompositeFilter composite = (branobex.object.Filter.CompositeFilter) f;

            Filter.Conjunct conjunct = null;
            boolean globalNegate = false;

            branobex.object.Filter.BooleanOperation bo = composite.getOperation();
            // NOT falls through to AND after setting globalNegate, so every child leaf starts out
            // negated; AND and OR leaves start unnegated.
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

            filter = new Filter(conjunct);
            for (branobex.object.Filter child : composite.getChildren()) {
                if (child instanceof branobex.object.Filter.CompositeFilter) {
                    // Only one level of nesting is mapped; any composite child aborts the whole
                    // conversion.
                    throw new ConnectorException("Filters only support single nesting.");
                }

                branobex.object.Filter.LeafFilter leaf = (branobex.object.Filter.LeafFilter) child;

                // Each leaf starts from the composite's negation and may flip it below.
                boolean negate = globalNegate;
                Filter.Operator op = null;
                switch (leaf.getOperation()) {
                // NOTNULL and NE flip the negate flag, then fall through to their positive
                // operator. NE inside a NOT composite starts true, flips to false and becomes a
                // plain EQ; NE inside an AND becomes EQ with negate true.
                case NOTNULL:
                    negate = !negate;
                case ISNULL:
                    op = Filter.Operator.NULL;
                    break;
                case NE:
                    negate = !negate;
                case EQ:
                    op = Filter.Operator.EQ;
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
                // LIKE chooses the operator from the match mode and keeps the inherited negate
                // flag unchanged; EXACT becomes plain equality.
                case LIKE:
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
                        throw new ConnectorException("Unknown match mode: " + leaf.getMatchMode());
                    }
                    break;
                default:
                    throw new ConnectorException("Unknown operation: " + leaf.getOperation());
                }

                // Leaves are added in child order, each with its property, value and final negate
                // flag.
                filter.add(leaf.getProperty(), op, leaf.getValue(), negate);
            }
        }

        return filter;
    }

    /**
     * Build the resource object for the given object
     */
    ResourceObject buildResourceObject(String objectType, String identity, Map<String, Object> obj)
        throws SchemaNotDefinedException {

        // The schema must exist; only its display and identity attribute names are used here.
        Schema schema = getSchema(objectType);
        String displayNameAttr = schema.getDisplayAttribute();
        String displayName = null;
        // Without a display attribute the display name stays null; the value is cast to String, so
        // that attribute must hold a String or null.
        if (null != displayNameAttr) {
            displayName = (String) obj.get(displayNameAttr);
        }
        // A null identity, as the iterators pass, is read from the record's identity attribute;
        // getObject passes the requested identity, which is kept even if the record holds another
        // value.
        if (null == identity) {
            identity = (String) obj.get(schema.getIdentityAttribute());
        }
        return new ResourceObject(identity, displayName, objectType, obj);
   }

    /**
     * Return a list of supported features
     */
    @SuppressWarnings("deprecation")
    public List<Application.Feature> getSupportedFeatures() {
        List<Application.Feature> features = new ArrayList<Application.Feature>();
        eldevan.Connector conn = null;
        try {
            // Always asks about "account" on an unconfigured connector, so the feature list
            // depends on neither the schema nor the application settings.
            conn = createConnector("account", null, false);
            List<eldevan.Connector.Feature> connFeatures = conn.getSupportedFeatures("account");
            boolean foundGet = false;
            // Only the listed eldevan features are translated and others are dropped; UPDATE
            // becomes PROVISIONING and GET only sets a flag.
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
                    /* In the old feature list, UPDATE is really meant to capture all provisioning. */
                    features.add(Application.Feature.PROVISIONING);
                }
                else if (eldevan.Connector.Feature.GET.equals(connFeature)) {
                    foundGet = true;
                }
            }

            // A connector without GET cannot fetch a single object, so NO_RANDOM_ACCESS is
            // advertised; [AUTHENTICATE, UPDATE] yields [AUTHENTICATE, PROVISIONING,
            // NO_RANDOM_ACCESS].
            if (!foundGet) {
                features.add(Application.Feature.NO_RANDOM_ACCESS);
            }
        }
        catch (ConnectorException ce) {
            // The method declares no checked exceptions, so a creation failure escapes as an
            // unchecked RuntimeException.
            throw new RuntimeException(ce);
        }
        finally {
            // conn is still null when createConnector threw, so there is nothing to close.
            if (null != conn) {
                conn.close();
            }
        }
        return features;
    }

    /**
     * Return the schema for the given object
     * Throws a ConnectorException.
     */
    @SuppressWarnings("deprecation")
    public Schema discoverSchema(String objectType, Map<String, Object> options)
        throws ConnectorException {

        // Stays null, and is returned as null, when the connector lacks DISCOVER_SCHEMA or returns
        // no schema.
        Schema schema = null;
        // Created outside the try, so a creation failure leaves nothing to close and the finally
        // can close unconditionally.
        eldevan.Connector conn = createConnector(objectType, options);
        try {
            if (conn.getSupportedFeatures(objectType).contains(eldevan.Connector.Feature.DISCOVER_SCHEMA)) {
                eldevan.Schema connSchema = conn.discoverSchema();
                if (null != connSchema) {
                    schema = new Schema(objectType, null);
                    String name, type;
                    for (eldevan.Schema.Attribute attr : connSchema.getAttributes()) {
                        name = attr.getName();
                        type = null;
                        // DATETIME, DATE and TIME all collapse to "date"; any unmapped type aborts
                        // the whole discovery, and the finally still closes the connector.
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
                        case DATETIME:
                        case DATE:
                        case TIME:
                            type = "date";
                            break;
                        case SECRET:
                            type = "secret";
                            break;
                        default:
                            throw new ConnectorException("Unknown type: " + attr.getType());
                        }

                        // Multi-valued attributes go through a separate definition call with null
                        // as its third argument; single-valued ones take only name and type.
                        if (attr.isMulti()) {
                            schema.addMultiValuedAttributeDefinition(name, type, null);
                        }
                        else {
                            schema.addAttributeDefinition(name, type);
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

    @SuppressWarnings("deprecation")
    @Override
    public ResourceObject authenticate(String username, String password)
            throws ConnectorException, ObjectNotFoundException,
            AuthenticationFailedException, ExpiredPasswordException {

        ResourceObject ro = null;
        // Configured with the account schema, which must therefore be defined.
        eldevan.Connector conn = createConnector("account", null);
        try {
            // The account is read before authenticating so that an expired-password failure can
            // carry its ResourceObject; if the read returns null, that exception carries null.
            Map obj = conn.read(username);
            if (null != obj) {
                Schema schema = getSchema("account");
                String identity = (String) obj.get(schema.getIdentityAttribute());
                ro = buildResourceObject("account", identity, obj);
            }
            // Success is signalled only by the absence of an exception, and the earlier read
            // result is then returned, null if nothing was found.
            conn.authenticate(username, password);
        }
        catch (eldevan.ObjectNotFoundException onfe) {
            // Each eldevan exception is rethrown as the matching branobex type; if the three
            // specific ones extend eldevan.ConnectorException, their catches must stay above the
            // general one.
            throw new ObjectNotFoundException(onfe);
        }
        catch (eldevan.ExpiredPasswordException epe) {
            // Carries the username and the account read above, so callers can act on the expired
            // account.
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
    public void testConfiguration() throws ConnectorException {
        // Starts null so the finally can tell whether creation got far enough to need closing.
        eldevan.Connector conn = null;
        try {
            conn = this.createConnector("account", null);
            conn.testConnection();
        }
        catch (Throwable t) {
            // Catching Throwable reports any failure as a ConnectorException, whether in creating,
            // configuring or testing the connection.
            throw new ConnectorException(t);
        }
        finally {
            if(null != conn) {
                conn.close();   
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public ResourceObject getObject(String objectType, String identity, Map<String,Object> options) 
        throws ConnectorException {

        ResourceObject ro = null;
        // The connector is built for the type returned by mapObjectType, while the ResourceObject
        // below is built with the objectType as passed in.
        eldevan.Connector conn = createConnector(mapObjectType(objectType), options);
        try {
            Map obj = conn.read(identity);
            // A missing object returns null rather than throwing.
            if (null != obj) {
                // The requested identity is kept as the ResourceObject identity.
                ro = buildResourceObject(objectType, identity, obj);
            }
        }
        catch (eldevan.ConnectorException e) {
            throw new ConnectorException(e);
        }
        finally {
            conn.close();
        }
        return ro;
    }

    @SuppressWarnings("deprecation")
    @Override
    public CloseableIterator<ResourceObject> iterateObjects(String objectType,
                                                            final branobex.object.Filter filter, 
                                                            Map<String, Object> options)
        throws ConnectorException {

        // This connector is closed here only if building the iterator fails. Otherwise closing it
        // is the job of the returned iterator's close(), so callers must close the iterator.
        final eldevan.Connector conn = createConnector(mapObjectType(objectType), options);
        // Stays null until the iterator is built; the finally uses that to decide whether this
        // method still owns the connector.
        CloseableIterator<ResourceObject> it = null;
        try {
            // mapFilter can throw the branobex ConnectorException for an unsupported filter; the
            // finally still closes the connector because it is still null.
            final Filter f = mapFilter(filter);
            final Iterator<Map<String, Object>> connIt = conn.iterate(f);
            
            
            it = new CloseableIterator<ResourceObject>() {
                
                public boolean hasNext() {
                    // Records are pulled lazily from the connector's iterator and converted one at
                    // a time in next().
                    return connIt.hasNext();
                }


                public ResourceObject next() {
                    Map obj = connIt.next();
                    ResourceObject ro = null;
                    try {
                        // A null identity makes each record's identity come from its schema
                        // identity attribute; SchemaNotDefinedException is wrapped because
                        // Iterator.next cannot throw checked exceptions.
                        ro = buildResourceObject(objectType, null, obj);
                    } catch (SchemaNotDefinedException e) {
                        throw new RuntimeException(e);
                    }
                    return ro;
                }

                public void close() {
                    // On success this is the only place the connector is closed, so an iterator
                    // that is never closed keeps the connector open.
                    conn.close();   
                }
            };

        } catch (eldevan.ConnectorException e) {
            throw new ConnectorException(e);
        }
        finally {
            if (null == it) {
                conn.close();
            }
        }
        
         return it;
    }



    @Override
    public CloseableIterator<ResourceObject> iterateObjects(branobex.object.Partition partition)
        throws ConnectorException {

        // A partition without an object type is treated as an account partition.
        String objectType = partition.getObjectType();
        if (objectType == null)
            objectType = "account";
        
        eldevan.Connector conn = createConnector(mapObjectType(objectType), null);
        CloseableIterator<ResourceObject> it = null;
        try {
            // Copies name, attributes, size and object type into the eldevan partition.
            eldevan.Partition conn2Partition = convert(partition);
            // No filter is passed, so the partition alone selects the records.
            Iterator<Map<String, Object>> connIt = conn.iterate(conn2Partition, null);
            
            // The AdapterIterator takes ownership of the connector and closes it in its own
            // close().
            it = new AdapterIterator(objectType, conn, connIt);
            
        }

        catch (eldevan.ConnectorException e) {
            throw new ConnectorException(e);
        }
        finally {
            if (null == it) {
                // Reached only if conversion or iteration failed before the iterator existed.
                conn.close();
            }
        }
        
        return it;
    }



    /**
     * @param partition branobex.object.Partition to convert
     * @return the branobex.connector2.Partition that it converts to
     */
    private eldevan.Partition convert(
            branobex.object.Partition partition) {
        
        eldevan.Partition conn2Partition = null;
        // A null partition converts to null.
        if (partition != null) {
            conn2Partition = new eldevan.Partition();
            conn2Partition.setName(partition.getName());
            // The Attributes object is handed over as it is, not wrapped in a new map.
            conn2Partition.setAttributes(partition.getAttributes());
            conn2Partition.setSize(partition.getSize());
            conn2Partition.setObjectType(partition.getObjectType());
        }
        return conn2Partition;
    }



    /**
     * Get a list of partitions for a Connector.
     *
     * @param type     Type of objects this iterator iterates over.
     * @param suggestedPartitionCount         Suggested number of partitions
     * @param filter        Filter used to get a more detailed list of partitions.
     *                       Can be null.
     * @param ops            Additional properties used to get a more detailed
     *                       list of partitions.
     * @throws ConnectorException
     */
    @SuppressWarnings("deprecation")
    public List<branobex.object.Partition> getIteratorPartitions(
            String type, int suggestedPartitionCount,
            branobex.object.Filter filter, Map<String, Object> ops)
            throws ConnectorException {
        
        List<branobex.object.Partition> partitions = null;
        if (log.isInfoEnabled()) {
            log.info("getPartitions:");
            log.info("ObjectType: " + type + " spc: " + suggestedPartitionCount + " map : " + ops);
        }

        // The filter is mapped before a connector exists, so an unsupported filter fails without
        // opening one.
        Filter conn2Filter = mapFilter(filter);
        // The connector gets no extra config options; the caller's ops go only to
        // getIteratorPartitions below.
        eldevan.Connector conn = createConnector(mapObjectType(type), null);
        try {
                   
            // The type is passed here as given, not through mapObjectType.
            List<eldevan.Partition> conn2Partitions = 
                conn.getIteratorPartitions(type, suggestedPartitionCount, conn2Filter, ops);
            
            // Per-partition JSON tracing runs only when info logging is enabled.
            if (log.isInfoEnabled()) {
                if (conn2Partitions == null) {
                    log.info("Eldevan partitions null");
                }
                else {
                    for (eldevan.Partition p: conn2Partitions )  {
                        log.info(p.toJson());
                    }
                }
            }
            partitions = convert(conn2Partitions);
        }
        catch (Throwable t) {
            // Any failure, including in conversion, becomes a ConnectorException whose message
            // appends the throwable's text; the finally still closes the connector.
            throw new ConnectorException("Problem getting partitions from connector."+t);
        }
        finally {
            conn.close();
        }

        // XML serialization of the converted list is done only when info logging is enabled.
        if (log.isInfoEnabled()){
            log.info("Partitions:");
            if (partitions == null) {
                log.info("Partitions: null");
            }
            else {
                log.info("Partitions: " 
                    + XMLObjectFactory.getInstance().toXml(partitions));
            }
        }
        
        return partitions;
    }


    /**
     * @param conn2Partitions list of branobex.connector2.Partition instances
     *              to convert
     * @return a List<branobex.object.Partition> into which to place the
     *              converted instances
     */
    public List<branobex.object.Partition> convert(
        List<eldevan.Partition> conn2Partitions) {
        
        // Created only on the first non-null entry, so null input, empty input or all-null entries
        // return null rather than an empty list; [null, p1] yields a one-element list.
        List<branobex.object.Partition> converted = null;
        if (Util.size(conn2Partitions) > 0) {
            for (eldevan.Partition conn2Partition : conn2Partitions) {
                if (conn2Partition != null) {
                    if (converted == null) 
                        converted = new ArrayList<branobex.object.Partition>();
                    Attributes attrs = null;
                    Map openAttrs = conn2Partition.getAttributes();
                    // A non-null attribute map is wrapped in a new Attributes; a null map stays
                    // null.
                    if (openAttrs != null)
                        attrs = new Attributes(openAttrs);
                        
                    branobex.object.Partition partition = 
                        new branobex.object.Partition();
                    partition.setName(conn2Partition.getName());
                    partition.setAttributes(attrs);
                    partition.setSize(conn2Partition.getSize());
                    partition.setObjectType(conn2Partition.getObjectType());
                    
                    converted.add(partition);
                }
            }
        }
        return converted;
    }



    /**
     * Same conversion as the anonymous iterator in iterateObjects(filter), used for partition
     * iteration; it owns the connector it was given.
     */
    private class AdapterIterator implements CloseableIterator<ResourceObject> {

        /**
         * Source of raw record maps from the connector.
         */
        Iterator<Map<String, Object>> connIt;
        
        /**
         * Object type whose schema converts every record.
         */
        String _objectType;
        
        /**
         * Owned connector, closed only by close().
         */
        eldevan.Connector conn;

        public AdapterIterator(String objectType, 
                               eldevan.Connector conn, 
                               Iterator<Map<String, Object>> it) {
            connIt = it;
            this.conn = conn;
            _objectType = objectType;
        }
           
        
        public boolean hasNext() {
            return connIt.hasNext();
        }


        public ResourceObject next() {
            // A null identity makes buildResourceObject read it from the record; a missing schema
            // surfaces as an unchecked RuntimeException.
            Map obj = connIt.next();
            ResourceObject ro = null;
            try {
                ro = buildResourceObject(_objectType, null, obj);
            } catch (SchemaNotDefinedException e) {
                throw new RuntimeException(e);
            }
            return ro;
        }

        public void close() {
            conn.close();   
        }
        
    };

    
    
    
    @SuppressWarnings("deprecation")
    public ProvisioningResult provision(ProvisioningPlan plan)
            throws ConnectorException, GeneralException {

        ProvisioningResult result = null;
        // One account-type connector serves every request in the plan and is closed once in the
        // finally, even when a request fails partway; this method does nothing to reverse requests
        // already applied.
        eldevan.Connector conn = createConnector("account", null);
        try {
            // A plan with no account requests sends nothing to the connector.
            if (null != plan.getAccountRequests()) {
                for (ProvisioningPlan.AccountRequest acctReq : plan.getAccountRequests()) {
                    ProvisioningPlan.AccountRequest.Operation op = acctReq.getOperation();
                    String nativeId = acctReq.getNativeIdentity();

                    // Fresh options per request, so per-value operations never leak from one
                    // account into the next.
                    eldevan.Connector.UpdateOptions options = new eldevan.Connector.UpdateOptions();
                    // The schema identity attribute set by createConnectorConfig; attributesToMap
                    // fills it with the native identity when the plan leaves it out.
                    String identityAttr =  conn.getConfig().getIdentityAttribute();

                    /* Convert the AttributeRequests to a Map based on their operations. */
                    Map map = attributesToMap(acctReq,options,identityAttr);

                    // The map is built for every operation, so a permission request rejects even
                    // Delete or Enable; Create and Modify send the map, which is null without
                    // attribute requests, and the rest send only the native identity.
                    switch (op) {
                    case Create:
                        // Create sends only the map, so the native identity reaches the connector
                        // only through the identity attribute that attributesToMap fills in.
                        conn.create(map);
                        break;
                    case Disable:
                        conn.disable(nativeId);
                        break;
                    case Modify:
                        // Modify sends the values together with their per-value Add, Remove or Set
                        // operations.
                        conn.update(map,options);
                        break;
                    case Delete:
                        conn.delete(nativeId);
                        break;
                    case Enable:
                        conn.enable(nativeId);
                        break;
                    case Unlock:
                        conn.unlock(nativeId);
                        break;
                    default:
                        // An operation not listed above aborts the plan at this request; the
                        // connector is still closed by the finally.
                        throw new ConnectorException("Unhandled operation: " + op);
                    }
                }
            }
        }
        catch (eldevan.ConnectorException ce) {
            throw new ConnectorException(ce);
        } finally {
            conn.close();
        }
        return result;
    }




    /**
     * Convert the attribute requests of an account request into a map of
     * attribute values, recording the per-value operations in the options.
     */
    @SuppressWarnings("deprecation")
    private Map<String,Object> attributesToMap(ProvisioningPlan.AccountRequest acctReq,
                                                eldevan.Connector.UpdateOptions options, 
                                                String identityAttr) 
        throws ConnectorException {
        
        // Remains null when there are no attribute requests, and the identity fill-in below is
        // then skipped as well.
        Map map = null;
        List attrReqs = acctReq.getAttributeRequests();

        if ((null != attrReqs) && !attrReqs.isEmpty()) {
            map = new HashMap();

            /* Add each of the attributes to the map. */
            for (ProvisioningPlan.AttributeRequest attrReq : (List<ProvisioningPlan.AttributeRequest>) attrReqs) {
                String attrName = attrReq.getName();
                Object value = attrReq.getValue();
                // A later request for the same name replaces the map value, while the options keep
                // operations for the values of both; Add groups=[a,b] gives map groups=[a,b] plus
                // (groups,a,Add) and (groups,b,Add).
                map.put(attrName, value);

                /* Add an operation for each value to the options. */
                eldevan.Connector.UpdateOptions.Operation updateOp = mapOperation(attrReq);
                // Util.asList supplies the values to record, so each one gets its own operation
                // entry.
                List vals = Util.asList(value);
                for (Object val : vals) {
                    options.setOperation(attrName,val,updateOp);
                }
            }

            /* Sanity check the native identity. */
            String nativeId = acctReq.getNativeIdentity();
            String existing = (String) map.get(identityAttr);
            // An identity attribute set in the plan is kept; a mismatch with the native identity
            // is only warned about.
            if (null != existing) {
                if (!(existing.equals(nativeId)) && log.isWarnEnabled()) {
                    log.warn("Native identity in plan (" + nativeId + ") does not "
                            + "match attribute (" + existing + ")");
                }
            }
            else {
                /* Use the native identity as the identity attribute value. */
                map.put(identityAttr, nativeId);
                // Otherwise the native identity fills the identity attribute and is recorded as a
                // Set.
                options.setOperation(identityAttr,nativeId,eldevan.Connector.UpdateOptions.Operation.Set);
            }
        }

        /* Permission requests are not supported. */
        if (!Util.isEmpty(acctReq.getPermissionRequests())) {
            // Checked after the attributes are processed, so any permission request fails the
            // account request whether or not it has attribute requests.
            throw new ConnectorException("Cannot handle permission requests.");
        }
        
        return map;
    }

    /**
     * Return the EldeVan operator for the IdentityIQ provisioning plan operator.
     */
    @SuppressWarnings("deprecation")
    private eldevan.Connector.UpdateOptions.Operation mapOperation(ProvisioningPlan.AttributeRequest attrReq) 
        throws ConnectorException {
        
        // The Set default is always overwritten by the switch or left behind by the throw.
        eldevan.Connector.UpdateOptions.Operation updateOp = 
                eldevan.Connector.UpdateOptions.Operation.Set;

        ProvisioningPlan.Operation op = attrReq.getOperation();
        // Only Add, Remove and Set are translated; any other plan operation fails the whole
        // account request.
        switch (op) {
            case Add:
                updateOp = eldevan.Connector.UpdateOptions.Operation.Add;
                break;
            case Remove:
                updateOp = eldevan.Connector.UpdateOptions.Operation.Remove;
                break;
            case Set:
                updateOp = eldevan.Connector.UpdateOptions.Operation.Set;
                break;
            default:
                throw new ConnectorException("Unknown operation for " +
                        attrReq.getName() +
                        ": " +
                        op);
        }
        return updateOp;
    }
    
    
    /**
     * A cheap adapter to support the IIQ diagnostic tracing for connectors.
     */
    public static class CommonsLogAdapter implements eldevan.Log {
        
        /**
         * Wrapped commons log to which every call is forwarded.
         */
        private Log log;
        
        public CommonsLogAdapter(Log log) {
            // A null log is rejected at construction, so no later call needs a null check.
            if (null == log) {
                throw new IllegalArgumentException("Expect a non-null log.");
            }
            this.log = log;
        }

        /**
         * Each logging method forwards to the same level of the wrapped log with the same
         * arguments.
         */
        public void trace(Object message) {
            this.log.trace(message);
        }

        public void trace(Object message, Throwable t) {
            this.log.trace(message, t);
        }

        public void debug(Object message) {
            this.log.debug(message);
        }

        public void debug(Object message, Throwable t) {
            this.log.debug(message, t);
        }

        public void info(Object message) {
            this.log.info(message);
        }

        public void info(Object message, Throwable t) {
            this.log.info(message, t);
        }

        public void warn(Object message) {
            this.log.warn(message);
        }

        public void warn(Object message, Throwable t) {
            this.log.warn(message, t);
        }

        public void error(Object message) {
            this.log.error(message);
        }

        public void error(Object message, Throwable t) {
            this.log.error(message, t);
        }

        public void fatal(Object message) {
            this.log.fatal(message);
        }

        public void fatal(Object message, Throwable t) {
            this.log.fatal(message, t);
        }

        /**
         * Level checks report the wrapped log's current settings.
         */
        public boolean isTraceEnabled() {
            return this.log.isTraceEnabled();
        }

        public boolean isDebugEnabled() {
            return this.log.isDebugEnabled();
        }

        public boolean isInfoEnabled() {
            return this.log.isInfoEnabled();
        }

        public boolean isWarnEnabled() {
            return this.log.isWarnEnabled();
        }

        public boolean isErrorEnabled() {
            return this.log.isErrorEnabled();
        }

        public boolean isFatalEnabled() {
            return this.log.isFatalEnabled();
        }
    }

}
