/*
 * Bridges a provisioning framework to a SCIM 1.0 service through the UnboundID SCIM SDK, covering
 * accounts (SCIM User resources) and groups (SCIM Group resources). Reads turn SDK resources into
 * flat maps driven by the connector's Schema; a multi-valued attribute yields a plain value list
 * plus "_objects" and "_primary" companion keys. Writes go the other way: a list of Items becomes
 * an attribute map that is laid onto a freshly fetched or newly created resource. An account's
 * "groups" Items are held back until the user save succeeds, then applied as member changes on
 * each group while objectType is temporarily switched to "group". Every endpoint lookup builds a
 * new SCIMService from configuration, and iteration walks query results page by page through an
 * inner iterator.
 */
package eldevan.connector;

import com.unboundid.scim.data.AttributeValueResolver;
import com.unboundid.scim.data.BaseResource;
import com.unboundid.scim.data.Entry;
import com.unboundid.scim.data.GroupResource;
import com.unboundid.scim.data.Meta;
import com.unboundid.scim.data.UserResource;
import com.unboundid.scim.schema.AttributeDescriptor;
import com.unboundid.scim.schema.CoreSchema;
import com.unboundid.scim.schema.ResourceDescriptor;
import com.unboundid.scim.sdk.InvalidResourceException;
import com.unboundid.scim.sdk.OAuthToken;
import com.unboundid.scim.sdk.PageParameters;
import com.unboundid.scim.sdk.ResourceNotFoundException;
import com.unboundid.scim.sdk.Resources;
import com.unboundid.scim.sdk.SCIMAttribute;
import com.unboundid.scim.sdk.SCIMAttributeValue;
import com.unboundid.scim.sdk.SCIMEndpoint;
import com.unboundid.scim.sdk.SCIMException;
import com.unboundid.scim.sdk.SCIMObject;
import com.unboundid.scim.sdk.SCIMService;
import com.unboundid.scim.sdk.ServerErrorException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.core.MediaType;

import eldevan.AbstractConnector;
import eldevan.Connector;
import eldevan.ConnectorException;
import eldevan.Filter;
import eldevan.Item;
import eldevan.ObjectAlreadyExistsException;
import eldevan.ObjectNotFoundException;
import eldevan.Result;
import eldevan.Schema;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Connector that implements the SCIM 1.0 protocol.
 */
public class SCIMConnector extends AbstractConnector {

    /**
     * Commons Logging logger shared by all instances; the static and inner-class code log through
     * it directly.
     */
    private static Log log = LogFactory.getLog(SCIMConnector.class);    
    /**
     * Both level flags are captured once per instance at construction, so a later change to the
     * logging level does not affect the branches that test them.
     */
    private boolean _debugEnabled = log.isDebugEnabled();
    private boolean _errorEnabled = log.isErrorEnabled();
    
    //////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    //////////////////////////////////////////////////////////////////
    
    public static final String CONFIG_HOST = "host";
    /**
     * Configuration keys read through the inherited getters: host, user and password are required
     * for basic auth, and oauthBearerToken is required for either OAuth type.
     */
    public static final String CONFIG_USER = "user";
    public static final String CONFIG_PASSWORD = "password";
    public static final String CONFIG_OAUTH_BEARER_TOKEN = "oauthBearerToken";
    /**
     * When authType is absent, createService falls back to basic.
     */
    public static final String CONFIG_AUTH_TYPE = "authType";
    
    /**
     * Accepted authType values; both OAuth values read the same token key and differ only in the
     * OAuthToken type they produce.
     */
    public static final String AUTH_TYPE_BASIC = "basic";
    public static final String AUTH_TYPE_OAUTH_V1 = "oauthV1";
    public static final String AUTH_TYPE_OAUTH_BEARER = "oauthBearer";

    /**
     * Only the value "xml" changes the service's media types; any other value, or none, keeps the
     * SDK default.
     */
    public static final String CONFIG_CONTENT_TYPE = "contentType";

    public static final String CONTENT_TYPE_JSON = "json";
    public static final String CONTENT_TYPE_XML = "xml";

    /**
     * pageSize defaults to -1 in PagingIterator, and any value of 0 or below means a single query
     * with no paging parameters.
     */
    public static final String CONFIG_PAGE_SIZE = "pageSize";
    /**
     * When true, setVersion fetches the resource before an update if no version is already known.
     */
    public static final String CONFIG_ETAG_REQUIRED = "etagRequired";

    /**
     * Attribute names the connector treats specially. Items named "groups" are split off in
     * createOrUpdate and turned into member changes on group resources.
     */
    public static final String ATT_GROUPS = "groups";
    public static final String ATT_ACTIVE = "active";
    public static final String ATT_PASSWORD = "password";
    public static final String ATT_ADDRESSES = "addresses";
    public static final String ATT_MEMBERS = "members";
    /**
     * A synthetic group attribute, filled from members whose type is "Group" in groupToMap and
     * turned back into members by unmapGroupHierarchy.
     */
    public static final String ATT_MEMBER_GROUPS = "memberGroups";

    /**
     * Sub-attribute names read from, and written into, the entry maps of multi-valued attributes.
     */
    public static final String SUB_ATT_VALUE = "value";
    public static final String SUB_ATT_DISPLAY = "display";    
    public static final String SUB_ATT_TYPE = "type";
    public static final String SUB_ATT_PRIMARY = "primary";
    
    /**
     * A groups entry with no type, or with type "direct", counts as a direct membership; only
     * direct entries reach the groups list.
     */
    public static final String GROUP_TYPE_DIRECT = "direct";
    public static final String GROUP_TYPE_INDIRECT = "indirect";
    
    /**
     * Member type values matched case-sensitively in getValuesByType and written by
     * toMultiValueEntry.
     */
    public static final String MEMBER_TYPE_USER = "User";
    public static final String MEMBER_TYPE_GROUP = "Group";

    /**
     * Private configuration keys for the attribute lists sent on account and group queries, the
     * attribute-update lists, and the sub-attribute name mapping.
     */
    private static final String QUERY_ACCOUT_SCHEMA_ATTR  =   "queryAccountSchemaAttributes";
    private static final String QUERY_GROUP_SCHEMA_ATTR  =   "queryGroupSchemaAttributes";
    private static final String SKIP_SCHEMA_ATTR  =   "skipSchemaAttributes";
    private static final String EXTENSION_SCHEMA_ATTR = "extensionSchemaAttributes";
    /**
     * The value under this key is expected to be a map from a complex attribute's name to a map
     * from a connector attribute name to a sub-attribute name.
     */
    private static final String SCHEM_ATTR_MAPPING = "scimAttrMapping";
    
    //////////////////////////////////////////////////////////////////
    //
    // Connector
    //
    //////////////////////////////////////////////////////////////////

    @Override
    public List<String> getSupportedObjectTypes() {
        // These two type names are the same strings that getEndpoint, discoverSchema and
        // getQuerySchemaAttributes compare against objectType.
        List<String> types = new ArrayList<String>();
        types.add("account");
        types.add("group");
        return types;
    }

    @Override
    public List<Connector.Feature> getSupportedFeatures(String objectType) {
        // The same feature list is returned for both object types; the objectType argument does
        // not change it.
        List<Connector.Feature> features = new ArrayList<Connector.Feature>();
        features.add(Connector.Feature.GET);
        features.add(Connector.Feature.ITERATE);
        features.add(Connector.Feature.CREATE);
        features.add(Connector.Feature.UPDATE);
        features.add(Connector.Feature.DELETE);
        features.add(Connector.Feature.ENABLE);
        features.add(Connector.Feature.SET_PASSWORD);
        features.add(Connector.Feature.DISCOVER_SCHEMA);
        return features;
    }

    @Override
    public void testConnection() throws ConnectorException {

        // Fetching the service provider configuration serves as a round-trip check of the host,
        // the credentials and the media type; any SCIMException is wrapped in a
        // ConnectorException.
        SCIMService svc = this.createService();
        try {
            svc.getServiceProviderConfig();
        }
        catch (SCIMException e) {
            throw new ConnectorException(e);
        }
    }

    @Override
    public Schema discoverSchema() throws ConnectorException {
        
        // Stays null only if an exception is thrown; on normal return a populated Schema is always
        // returned.
        Schema schema = null;

        SCIMService svc = this.createService();        
        SCIMEndpoint<ResourceDescriptor> schemaEndpoint = svc.getResourceSchemaEndpoint();
        try {
            // A null filter asks for every resource schema the service publishes.
            Resources<ResourceDescriptor> resources = schemaEndpoint.query(null);
            Iterator<ResourceDescriptor> it = resources.iterator();
            
            ResourceDescriptor rd = null;
            // The loop stops at the first descriptor whose name matches the current object type:
            // "User" for account, "Group" for group.
            while (it.hasNext() && (null == rd)) {
                ResourceDescriptor current = it.next();
                // TODO: Look up schema name from config.
                if ("account".equals(this.getObjectType()) && "User".equals(current.getName())) {
                    rd = current;
                }
                else if ("group".equals(this.getObjectType()) && "Group".equals(current.getName())) {
                    rd = current;
                }
            }
            
            // A service that publishes no matching descriptor, or an objectType other than account
            // or group, ends here with a ConnectorException.
            if (null == rd) {
                throw new ConnectorException("Could not load schema for " + this.getObjectType());                
            }
            
            schema = new Schema();
            // Resources are always identified by their SCIM "id", whatever the descriptor says.
            schema.setIdentityAttribute("id");
            schema.setObjectType(this.getObjectType());
            
            // Only top-level attribute descriptors become schema attributes. Sub-attributes of
            // complex ones are reached later by findAttribute and writeToResource, through the
            // scimAttrMapping lookup.
            for (AttributeDescriptor ad : rd.getAttributes()) {
                Schema.Attribute attr = new Schema.Attribute();
                attr.setName(ad.getName());
                attr.setMulti(ad.isMultiValued());
                attr.setType(mapType(ad.getDataType()));
                schema.addAttribute(attr);
            }
        }
        catch (SCIMException e) {
            throw new ConnectorException(e);
        }
        
        return schema;
    }

    /**
     * Converts an SDK data type to the connector's type: BINARY, COMPLEX and STRING become STRING,
     * DECIMAL becomes LONG, and INTEGER becomes INT. A null data type gives a null type instead of
     * an exception.
     */
    private static Schema.Type mapType(AttributeDescriptor.DataType dataType) {

        Schema.Type type = null;
        if (null != dataType) {
            switch(dataType) {
                case BINARY:
                    type = Schema.Type.STRING;
                    break;
                case BOOLEAN:
                    type = Schema.Type.BOOLEAN;
                    break;
                case COMPLEX:
                    type = Schema.Type.STRING;
                    break;
                case DATETIME:
                    type = Schema.Type.DATETIME;
                    break;
                case DECIMAL:
                    type = Schema.Type.LONG;
                    break;
                case INTEGER:
                    type = Schema.Type.INT;
                    break;
                case STRING:
                    type = Schema.Type.STRING;
                    break;
                default:
                    // Reached only by enum constants not listed above.
                    throw new ConnectorException("Unknown data type: " + dataType);
            }
        }
        return type;
    }
    
    //////////////////////////////////////////////////////////////////
    //
    // AbstractConnector
    //
    //////////////////////////////////////////////////////////////////
    
    @Override
    public Map<String, Object> read(String id) 
            throws ConnectorException, ObjectNotFoundException {

        // Stays null only when an exception is thrown; a successful read always returns the map
        // built by objectToMap.
        Map<String, Object> map = null;
        
        BaseResource object = null;
        SCIMEndpoint<BaseResource> endpoint = this.getEndpoint();
        
        try {
            // Account reads ask the server only for the attributes configured under
            // queryAccountSchemaAttributes, and an absent setting gives an empty array. Group
            // reads fetch the whole resource.
            if ("account".equals(this.objectType)) {
                List<String> attributeList = getQuerySchemaAttributes();
                object = endpoint.get(id, null, attributeList.toArray(new String[attributeList.size()]));
            }
            else {
                object = endpoint.get(id);
            }
            
            map = this.objectToMap(object);
        }
        catch (ResourceNotFoundException e) {
            throw new ObjectNotFoundException(e);
        }
        catch (SCIMException e) {
            throw new ConnectorException(e);
        }

        return map;
    }
    
    @Override
    public Iterator<Map<String, Object>> iterate(Filter filter) 
            throws ConnectorException {
        // Nothing is fetched here; the first query runs on the first hasNext or next. A non-null
        // filter is rejected by the constructor.
        return new PagingIterator(filter);
    }

    /**
     * Dispatches on the runtime resource class; a null resource fails neither instanceof test and
     * ends in a ConnectorException.
     */
    private Map<String,Object> objectToMap(BaseResource object) {
        
        if (object instanceof UserResource) {
            return this.userToMap((UserResource) object);
        }
        else if (object instanceof GroupResource) {
            return this.groupToMap((GroupResource) object);
        }
        else {
            throw new ConnectorException("Unknown object type - " + object);
        }
    }
    
    private Map<String,Object> userToMap(UserResource user) {
        
        // groups_objects exists only if the schema lists a multi-valued "groups" attribute that
        // the resource carries.
        Map<String,Object> map = this.readAttributes(user);
        
        // Collect the direct groups (no type or type "direct") into the
        // groups attribute.
        List<Map<String,Object>> fullGroups = 
            (List<Map<String,Object>>) map.get("groups_objects");
        // Example: groups_objects [{value:g1,type:direct},{value:g2,type:indirect},{value:g3}]
        // gives groups [g1,g3], which replaces the all-values list that readMultiValued stored
        // under the same key.
        if (null != fullGroups) {
            List<String> groups = new ArrayList<String>();
            for (Map<String,Object> fullGroup : fullGroups) {
                String group = (String) fullGroup.get(SUB_ATT_VALUE); 
                String type = (String) fullGroup.get(SUB_ATT_TYPE);
                boolean isDirect = (null == type) || GROUP_TYPE_DIRECT.equals(type);
                
                if ((null != group) && isDirect) {
                    groups.add(group);
                }
            }
            map.put(ATT_GROUPS, groups);
        }
        
        // Active attribute may be missing, which indicates that the user is
        // enabled.  Reverse this.
        boolean isActive = true;
        // The attribute is looked up only under the core 1.0 schema URN. A resource with
        // active=false yields *disabled* true, and one without the attribute yields *disabled*
        // false.
        if (user.getScimObject().hasAttribute("urn:scim:schemas:core:1.0", ATT_ACTIVE)) {
            isActive = user.isActive().booleanValue();
        }
        map.put("*disabled*", !isActive);
        
        return map;
    }
    
    private Map<String, Object> groupToMap(GroupResource group) {

        // members_objects is present only when the schema lists a multi-valued members attribute;
        // a null list gives an empty result below.
        Map<String, Object> map = this.readAttributes(group);
        
        List<Map<String,Object>> members = (List<Map<String,Object>>) map.get("members_objects");
        
        // Example: members_objects [{value:u1,type:User},{value:g9,type:Group}] adds memberGroups
        // [g9], while members still lists both u1 and g9.
        List<String> memberGroups = getValuesByType(members, MEMBER_TYPE_GROUP);
        // The key is left out entirely, rather than set to an empty list, when no member has type
        // Group.
        if (!memberGroups.isEmpty()) {
            map.put("memberGroups", memberGroups);
        }

        return map;
    }

    /**
     * Collects the value sub-attribute of each entry whose type equals the given string exactly. A
     * null list gives an empty list, and a matching entry without a value adds a null.
     */
    private static List<String> getValuesByType(List<Map<String,Object>> objects, 
                                                String type) {

        List<String> values = new ArrayList<String>();

        if (null != objects) {
            for (Map<String,Object> current : objects) {
                if (type.equals(current.get(SUB_ATT_TYPE))) {
                    values.add((String) current.get(SUB_ATT_VALUE));
                }
            }
        }
        
        return values;
    }
    
    private Map<String,Object> readAttributes(BaseResource resource) {

        // The schema from getSchema decides which attributes are read; resource attributes it does
        // not name are ignored, and named ones that the resource lacks are absent from the map
        // rather than mapped to null.
        Map<String,Object> map = new HashMap<String, Object>();
        
        Schema schema = this.getSchema();
        for (Schema.Attribute attr : schema.getAttributes()) {
            
            String attrName = attr.getName();
            SCIMAttribute scimAttr = findAttribute(resource, attrName);
            if (null != scimAttr) {
                read(map, attrName, scimAttr);
            }
        }
        
        return map;
    }

    /**
     * Resolves a schema attribute name to a SCIMAttribute, first as a top-level attribute in any
     * schema the object declares, in the set's iteration order, then as a sub-attribute of a
     * complex attribute.
     */
    private SCIMAttribute findAttribute(BaseResource resource, String attrName) {

        SCIMAttribute attr = null;
        
        // Try all the loaded schemas.
        SCIMObject object = resource.getScimObject();
        Set<String> schemas = object.getSchemas();
        for (String scimSchema : schemas) {
            attr = object.getAttribute(scimSchema, attrName);
            if (null != attr) {
                break;
            }
        }
        
        // If not found, could be a sub-attributeName.  Search all complex attributes
        // until we find it.
        if (null == attr) {
            // Example: with scimAttrMapping {name:{first:givenName}}, a schema attribute "first"
            // is not found at the top level, maps to "givenName", and is read from the "name"
            // attribute's complex value.
            Collection<AttributeDescriptor> ads = 
                resource.getResourceDescriptor().getAttributes();
            for (AttributeDescriptor currentAd : ads) {
                if (AttributeDescriptor.DataType.COMPLEX.equals(currentAd.getDataType())) {
                    String subName = mapSubAttributeName(currentAd.getName(), attrName);
                    AttributeDescriptor subAd = findSubAttribute(currentAd, subName);
                    // The descriptor check only confirms that the sub-attribute is declared; the
                    // parent must also be present on this resource before its value is searched,
                    // otherwise the next complex attribute is tried.
                    if (null != subAd) {
                        SCIMAttribute parentAttr = 
                            object.getAttribute(currentAd.getSchema(), currentAd.getName());
                        if (null != parentAttr) {
                            attr = parentAttr.getValue().getAttribute(subName);
                            if (null != attr) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        
        return attr;
    }

    @SuppressWarnings("unchecked")
    private String mapSubAttributeName(String parentName, String subName) {
        String mapped = subName;
        Map<String,Map<String,String>> subAttributeMap =
                (Map<String, Map<String, String>>) config.getAttribute(SCHEM_ATTR_MAPPING);
        if (subAttributeMap != null) {
            Map<String,String> subattr = subAttributeMap.get(parentName);
            if (subattr != null) {
                String value = subattr.get(subName);
                if (value != null) {
                    mapped = value;
                }
            }
        }
        return mapped;
    }

    /**
     * Stores one attribute under the connector's key. A null or empty value array leaves the map
     * untouched. Multi-valued attributes go through readMultiValued, and simple ones are stored
     * under attrName.
     */
    private void read(Map<String,Object> map, String attrName, SCIMAttribute attr) {

        AttributeDescriptor desc = attr.getAttributeDescriptor();
        AttributeDescriptor.DataType dataType = desc.getDataType();
        
        SCIMAttributeValue[] values = attr.getValues();
        if ((null != values) && (0 != values.length)) {
            SCIMAttributeValue value = attr.getValue();
            if (desc.isMultiValued()) {
                readMultiValued(map, attrName, attr);
            }
            else if (value.isComplex()) {
                Map<String,Object> complex = readComplex(value);
                map.putAll(complex);
            }
            else {
                map.put(attrName, readSimple(value, dataType));
            }
        }
    }

    /**
     * Writes up to three keys for one multi-valued attribute. Example: members
     * [{value:u1,primary:true},{display:Team}] gives members_objects with both maps, members
     * [u1,Team] and members_primary u1.
     */
    private static void readMultiValued(Map<String,Object> map, String attrName,
                                        SCIMAttribute attr) {

        AttributeDescriptor desc = attr.getAttributeDescriptor();
        // Guards direct calls, such as those from readComplex, against single-valued attributes.
        if (!desc.isMultiValued()) {
            throw new ConnectorException("Expected a multi-valued attribute: " + attr);
        }
        AttributeDescriptor.DataType dataType = desc.getDataType();

        List<Object> fullObjects = new ArrayList<Object>();
        List<String> values = new ArrayList<String>();
        Object primary = null;
        
        for (SCIMAttributeValue current : attr.getValues()) {

            // Simple entries are read with the parent descriptor's data type, so they must use one
            // of the simple SDK types.
            Object childVal = readSimpleOrComplex(current, dataType);
            
            fullObjects.add(childVal);
            
            // A simple, non-map entry is kept only in the _objects list; the plain list and the
            // primary are built from map entries alone.
            if (childVal instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String,Object> childMap = (Map<String,Object>) childVal;
                
                // An entry with no value sub-attribute falls back to its display text, and an
                // entry with neither contributes nothing to the plain list.
                String childSimpleValue = (String) childMap.get(SUB_ATT_VALUE);
                if (null == childSimpleValue) {
                    childSimpleValue = (String) childMap.get(SUB_ATT_DISPLAY);
                }
                if (null != childSimpleValue) {
                    values.add(childSimpleValue);
                }
                
                // Primary is accepted as a Boolean or as the exact string "true". If several
                // entries are marked primary, the last one wins.
                Object primaryObj = childMap.get(SUB_ATT_PRIMARY);
                boolean isPrimary = false;
                if (null != primaryObj) {
                    if (primaryObj instanceof Boolean) {
                        isPrimary = ((Boolean) primaryObj).booleanValue();
                    }
                    else if (primaryObj instanceof String) {
                        isPrimary = "true".equals(primaryObj);
                    }
                }
                
                if (isPrimary) {
                    // The primary is stored as its simple value when one exists, otherwise as the
                    // whole entry map.
                    primary = (null != childSimpleValue) ? childSimpleValue : childVal;
                }
            }
        }

        // _objects is written even when the loop produced nothing; the plain list and _primary are
        // written only when non-empty or found.
        map.put(attrName + "_objects", fullObjects);
        if (!values.isEmpty()) {
            map.put(attrName, values);
        }
        if (null != primary) {
            map.put(attrName + "_primary", primary);
        }
    }

    private static Object readSimpleOrComplex(SCIMAttributeValue value, 
                                              AttributeDescriptor.DataType dataType) {

        Object val = null;
        if (value.isComplex()) {
            val = readComplex(value);
        }
        else {
            val = readSimple(value, dataType);
        }
        
        return val;
    }

    /**
     * Reads a simple value with the getter that matches the data type; COMPLEX falls to the
     * default and throws, so callers test isComplex first.
     */
    private static Object readSimple(SCIMAttributeValue value, 
                                     AttributeDescriptor.DataType dataType) {

        Object val = null;
        
        switch(dataType) {
            case BINARY:
                val = value.getBinaryValue();
                break;
            case BOOLEAN:
                val = value.getBooleanValue();
                break;
            case DATETIME:
                val = value.getDateValue();
                break;
            case DECIMAL:
                val = value.getDecimalValue();
                break;
            case INTEGER:
                val = value.getIntegerValue();
                break;
            case STRING:
                val = value.getStringValue();
                break;
            default:
                throw new ConnectorException("Unhandled data type: " + dataType);
        }
        
        return val;
    }

    /**
     * Turns one complex value into a map keyed by sub-attribute name. Multi-valued sub-attributes
     * add their own name, name_objects and name_primary keys inside this nested map.
     */
    private static Map<String,Object> readComplex(SCIMAttributeValue value) {

        if (!value.isComplex()) {
            throw new ConnectorException("Expected a complex value: " + value);
        }
        
        Map<String,Object> map = new HashMap<String, Object>();

        Map<String,SCIMAttribute> attrMap = value.getAttributes();
        if (null != attrMap) {
            for (SCIMAttribute subAttr : attrMap.values()) {

                AttributeDescriptor subDesc = subAttr.getAttributeDescriptor();
                if (subDesc.isMultiValued()) {
                    readMultiValued(map, subAttr.getName(), subAttr);
                }
                else {
                    // Single-valued sub-attributes are read from their one value and may
                    // themselves be complex, which recurses.
                    Object subVal = readSimpleOrComplex(subAttr.getValue(), subDesc.getDataType());
                    map.put(subAttr.getName(), subVal);
                }
            }
        }
        
        return map;
    }

    @Override
    public Result create(String id, List<Item> items) 
            throws ConnectorException, ObjectAlreadyExistsException {

        // Create and update share one path; the flag picks between building a new resource and
        // fetching the existing one.
        return createOrUpdate(id, items, true);
    }
    
    @Override
    public Result update(String id, List<Item> items) 
            throws ConnectorException, ObjectNotFoundException {

        return createOrUpdate(id, items, false);
    }

    @Override
    public Result delete(String id, Map<String, Object> options) 
            throws ConnectorException, ObjectNotFoundException {
        
        // Stays null on success; a non-null Result comes back only as the Retry built by
        // handleProvisionException, and every other failure is thrown.
        Result result = null;

        SCIMEndpoint<BaseResource> endpoint = this.getEndpoint();
        try {
            // No version is sent with the delete, and the etagRequired setting is not consulted
            // here.
            String etag = null;
            endpoint.delete(id, etag);
        }
        catch (SCIMException e) {
            result = handleProvisionException(e);
        }
        
        return result;
    }

    @Override
    public Result enable(String id, Map<String, Object> options) 
            throws ConnectorException, ObjectNotFoundException {
        // Enabling and disabling are a single Set of "active" routed through update, so they
        // follow the fetch-modify-replace path of createOrUpdate.
        return enableDisable(id, true);
    }

    @Override
    public Result disable(String id, Map<String,Object> options) 
            throws ConnectorException, ObjectNotFoundException {
        return enableDisable(id, false);
    }

    private Result enableDisable(String id, boolean enable) 
            throws ConnectorException, ObjectNotFoundException {
        List<Item> items = new ArrayList<Item>(1);
        items.add(new Item(ATT_ACTIVE, Item.Operation.Set, Boolean.valueOf(enable)));
        return update(id, items);
    }
    
    @Override
    public Result setPassword(String id, String newPassword, String currentPassword,
            Date expiration, Map<String,Object> options) 
            throws ConnectorException, ObjectNotFoundException {

        // The new password is sent as a single Set item on "password" through the same update
        // path.
        List<Item> items = new ArrayList<Item>(1);
        items.add(new Item(ATT_PASSWORD, Item.Operation.Set, newPassword));
        return update(id, items);
    }

    private Result createOrUpdate(String id, List<Item> items, boolean create) 
            throws ConnectorException {

        // Stays null when the request holds only group items. In that case the outcome is reported
        // only through the results attached to those items.
        Result result = null;
        
        // Split into group and non-group items.  Perform the non-group items
        // first since those need to save before we can update the group.
        List<Item> nonGroupItems = new ArrayList<Item>();
        List<Item> groupItems = new ArrayList<Item>();
        for (Item item : items) {
            if (ATT_GROUPS.equals(item.getName())) {
                groupItems.add(item);
            }
            else {
                nonGroupItems.add(item);
            }
        }
        
        BaseResource returnedResource = null;
        // Starts as the caller's id; after a create it is replaced by the server-assigned id, so
        // the group updates reference the resource that really exists.
        String objectId = id;
        
        // Perform the non-group updates.
        if (!nonGroupItems.isEmpty()) {
        
            SCIMEndpoint<BaseResource> endpoint = this.getEndpoint();
            
            try {
                // For an update this fetches the current resource and changes it in place, so the
                // update below sends the whole resource back.
                BaseResource resource = this.requestToResource(id, nonGroupItems, create, 
                                                               endpoint);
                
                if (create) {
                    returnedResource = endpoint.create(resource);
                }
                else {
                
                    boolean pingHack = true;
                    // When the fetched resource carries no id, its externalId is copied into id so
                    // that the update request and any version lookup have a resource id.
                    if (pingHack && (null == resource.getId())) {
                        String external = resource.getExternalId();
                        this.getLog().warn("Ping hack - using externalId as id: " + external);
                        resource.setId(external);
                    }
                    // Must run before the etag is read below, because it may fill in the version
                    // from a fresh fetch.
                    this.setVersion(resource, endpoint);
                    
                    String etag = (null != resource.getMeta()) ? resource.getMeta().getVersion() : null;
                    returnedResource = endpoint.update(resource, etag, (String[]) null);
                }
                
                objectId = returnedResource.getId();
                // The committed Result carries the server's returned resource, converted by
                // objectToMap.
                result = new Result(Result.Status.Committed);
                result.setObject(this.objectToMap(returnedResource));
            }
            catch (SCIMException e) {
                this.getLog().error("Problem creating or updating.", e);
                // handleProvisionException either returns a Retry result or throws, so an error
                // reaching this point always leaves a non-null result.
                result = handleProvisionException(e);
            }
        }
        
        // If that succeeds, perform the group updates.
        boolean success = ((null == result) || result.isSubmitted());
        if (success && !groupItems.isEmpty()) {

            // returnedResource is passed along so that a Set of groups can be diffed without
            // reading the user again; it is null when there were no non-group items.
            Result groupResult = 
                this.modifyGroups(objectId, groupItems, returnedResource);
            if (null != groupResult) {
                // Store the group result on each group item, without the group object.
                groupResult.setObject(null);
                
                for (Item item : groupItems) {
                    item.setResult(groupResult);
                }
            }
        }
        
        return result;
    }
    
    /**
     * Ensures the resource has a version when etagRequired is set. It fetches the resource by id,
     * copies the whole Meta when the resource has none, or copies just the version into the
     * existing Meta.
     */
    private void setVersion(BaseResource resource, SCIMEndpoint<BaseResource> endpoint) 
            throws SCIMException {
        
        boolean requireVersion = this.getBoolean(CONFIG_ETAG_REQUIRED);
        
        String version = (null != resource.getMeta()) ? 
                resource.getMeta().getVersion() : null;

        // If the application requires version and its not set, try to load it from 
        // the endpoint.
        if (requireVersion && (null == version)) {

            // Uses the resource's id, which for the update path may be the externalId copied in
            // createOrUpdate.
            BaseResource loadedUser = endpoint.get(resource.getId());
            
            version = null != loadedUser.getMeta() ? loadedUser.getMeta().getVersion() : null;             
            
            if(null != version){
                Meta meta = resource.getMeta();
                if (null == meta) {
                    resource.setMeta(loadedUser.getMeta());
                }
                else {
                    meta.setVersion(version);
                }
            }else{
                // With no version available the update still goes ahead, only with a null etag.
                this.getLog().warn("Application required ETags but loaded user did not have version.");
            }
        }
    }
    
    /**
     * Only a ServerErrorException whose text contains "java.net.connectexception", in any letter
     * case, becomes a Retry result carrying the exception; every other SCIMException is rethrown
     * as a ConnectorException.
     */
    private Result handleProvisionException(SCIMException e) 
            throws ConnectorException {
        
        Result result = null;
        
        // Look for a ConnectException and convert to Retry result.
        if (e instanceof ServerErrorException) {
            String errorMsg = e.toString();
            if (null != errorMsg && 
                    errorMsg.toLowerCase().contains("java.net.connectexception")) {
                result = new Result();
                result.setStatus(Result.Status.Retry);
                result.add(e);
            }
        }
        
        if (null == result) {
            throw new ConnectorException(e);
        }
        
        return result;
    }
    
    private BaseResource requestToResource(String id, List<Item> items, boolean create,
                                           SCIMEndpoint<BaseResource> endpoint) 
            throws SCIMException {

        BaseResource resource = null;
        
        //TO DO: Check for the patch parameters which are supported by the endpoint
        boolean patchSupported = false;
        
        // For an update the existing resource is fetched so that untouched attributes survive the
        // full replace. Account fetches are limited to getAttributesToUpdate; a create starts from
        // an empty resource.
        if (!patchSupported && !create) {
            if ("account".equals(this.objectType)) {
                List<String> attributeList = getAttributesToUpdate();
                resource = endpoint.get(id, null, attributeList.toArray(new String[attributeList.size()]));
            }
            else if ("group".equals(this.objectType)){
                resource = endpoint.get(id);
            }
         } else {
             resource = endpoint.newResource();
         }        
        if (null != items) {
            
            // attrMap gathers the new values across all items in order; resourceMap is the current
            // resource read through the schema and supplies the starting values for Add and
            // Remove.
            Map<String,Object> attrMap = new HashMap<String, Object>();
            Map<String,Object> resourceMap = readAttributes(resource);

            for (Item item : items) {
                
                // A memberGroups item is rewritten as a members item before its operation is
                // applied.
                item = unmapGroupHierarchy(item, resourceMap);
                Object val = null;
                
                switch (item.getOperation()) {
                    case Add:
                        // Values already set by an earlier item in this request win over the
                        // resource's values, so two Adds on one attribute accumulate. Example:
                        // members_objects [{value:u1,type:User}] plus Add "u2" gives
                        // [{value:u1,type:User},"u2"].
                        List<Object> vals = 
                            readExistingValues(item.getName(), attrMap, resourceMap);
                        val = addValues(vals, this.getAsList(item.getValue()));
                        break;
                    case Remove:
                        vals = readExistingValues(item.getName(), attrMap, resourceMap);
                        // Removes the first matching entry for each value given; a map entry
                        // matches on its "value" key.
                        val = removeValues(vals, getAsList(item.getValue()));
                        break;
                    case Set:
                        val = item.getValue();
                        break;
                    default:
                        throw new ConnectorException("Unhandled operation: " + item);
                }
                
                // Matches the value's shape to the schema's cardinality before it is stored. A
                // list passed to a single-valued attribute must hold at most one element.
                val = ensureCardinality(item.getName(), val);
                
                // Hack to solve password attribute names for now
                if (item.getName().equalsIgnoreCase("*password*")){
                    attrMap.put("password", val);
                }
                else {
                    attrMap.put(item.getName(), val);
                }
            }
            
            // Names with no matching descriptor or complex sub-attribute are dropped silently by
            // writeToResource.
            writeToResource(attrMap, resource);
         }
        
        return resource;
    }
    
    /*
     * Returns the attributes to be updated: the attributes of the core user
     * schema, plus the contents of the extensionSchemaAttributes list, minus
     * the contents of the skipSchemaAttributes list.
     */
    public List<String> getAttributesToUpdate() {
        
        // The core names come from the SDK's built-in user descriptor, not from the server's
        // published schema. Duplicates from the extension list are kept, and removeAll drops every
        // occurrence of a skipped name. A non-list value under either key fails at the cast with
        // ClassCastException.
        List<String> attributeList = new ArrayList<String>();
        List<String> skipAttrList =  (List<String>)this.config.getAttribute(SKIP_SCHEMA_ATTR);
        List<String> extensionAttrList = (List<String>)this.config.getAttribute(EXTENSION_SCHEMA_ATTR);        
         
            // Start from the attributes of the core user schema
            Collection<AttributeDescriptor> userAttributes = new ArrayList<AttributeDescriptor>();            
            userAttributes = CoreSchema.USER_DESCRIPTOR.getAttributes();
            
            for (AttributeDescriptor descriptor :userAttributes) {
                String name = descriptor.getName();
                attributeList.add(name);
            }            
        
        //Add the contents of EXTENSION_SCHEMA to attributelist
        if ((extensionAttrList != null) && (extensionAttrList.size() > 0)) {
            attributeList.addAll(extensionAttrList);            
        }
        //Remove the contents of SKIP_SCHEMA from attributeList
        if ((skipAttrList != null) && (skipAttrList.size() > 0) && (attributeList != null)) {
            attributeList.removeAll(skipAttrList);             
        }        
        return attributeList;
    }
    
    /*
     * Get the scim supported attributes for the application
     * defined in the actual config strored under key queryAccountSchemaAttributes
     * queryGroupSchemaAttributes
     */
    public List<String> getQuerySchemaAttributes() {
        
        // Any objectType other than account reads the group key. A missing value, or one that is
        // not a List, gives an empty list, which callers turn into an empty attribute array.
        Object attrs = null;
        List<String> schemaAttrs = new ArrayList<String>();
        if ("account".equals(this.objectType)) {
            
            attrs = this.config.getAttribute(QUERY_ACCOUT_SCHEMA_ATTR);
            
        } else {
            attrs =  this.config.getAttribute(QUERY_GROUP_SCHEMA_ATTR);
        }
        
        if (attrs != null) {
            if (attrs instanceof List) {
                schemaAttrs = (List<String>)attrs;
            }
        }
        if (this._debugEnabled) {
            log.debug("Supported SCIM attributes: " + schemaAttrs);
        }   
        return schemaAttrs;
    }
    
    
    /**
     * Translates memberGroups into members. A Set rebuilds the whole list: existing User members
     * are kept and the Group members are replaced. Example: members_objects [{u1,User},{g1,Group}]
     * with Set [g2] gives [{value:u1,type:User},{value:g2,type:Group}].
     */
    private Item unmapGroupHierarchy(Item item, Map<String,Object> resource) {
        
        Item mapped = item;
        if (ATT_MEMBER_GROUPS.equals(item.getName())) {
            
            if (Item.Operation.Set.equals(item.getOperation())) {
                List<Map<String,Object>> members = 
                    (List<Map<String,Object>>) resource.get(ATT_MEMBERS + "_objects");
                List<String> userMembers = getValuesByType(members, MEMBER_TYPE_USER);
                
                List<String> groupMembers = this.getAsStringList(item.getValue());

                List<Map<String,Object>> allMembers = new ArrayList<Map<String,Object>>();
                if (null != userMembers) {
                    for (String user : userMembers) {
                        allMembers.add(toMultiValueEntry(user, MEMBER_TYPE_USER));
                    }
                }
                if (null != groupMembers) {
                    for (String group : groupMembers) {
                        allMembers.add(toMultiValueEntry(group, MEMBER_TYPE_GROUP));
                    }
                }
                
                mapped = new Item(ATT_MEMBERS, item.getOperation(), allMembers);
            }
            else {
                // Add and Remove are only renamed to members; their values pass through unchanged.
                mapped = new Item(ATT_MEMBERS, item.getOperation(), item.getValue());
            }
        }
        
        return mapped;
    }

    /**
     * Builds the value/type map shape that setAttributeValues writes as a complex multi-valued
     * entry.
     */
    private static Map<String,Object> toMultiValueEntry(String value, String type) {

        Map<String,Object> entry = new HashMap<String, Object>();
        
        entry.put(SUB_ATT_VALUE, value);
        entry.put(SUB_ATT_TYPE, type);
        
        return entry;
    }
    
    private List<Object> readExistingValues(String attrName,
                                            Map<String,Object> readMap,
                                            Map<String,Object> resourceMap) {

        // Try to find the value as:
        //  - multi-value from the attribute map.
        //  - a single value from the attribute map.
        //  - multi-value from the resource map.
        //  - a single values from the resource map.
        Object val = readMap.get(attrName + "_objects");
        if (null == val) {
            val = readMap.get(attrName);
        }
        if (null == val) {
            val = resourceMap.get(attrName + "_objects");
            if (null == val) {
                val = resourceMap.get(attrName);
            }
        }

        // Gives null when nothing is found, which addValues and removeValues treat as having no
        // existing values.
        return (null != val) ? this.getAsList(val) : null;
    }

    /**
     * Returns a new list of the existing values followed by the added ones; duplicates are kept
     * and null inputs count as empty.
     */
    private static List<Object> addValues(List<Object> existing, List<Object> add) {
        
        List<Object> vals = new ArrayList<Object>();
        
        if (null != existing) {
            vals.addAll(existing);
        }
        if (null != add) {
            vals.addAll(add);
        }
        
        return vals;
    }
    

    /**
     * Changes and returns the existing list, removing at most one entry for each value to remove.
     * Map entries are compared on their "value" string, and other entries with equals. A null on
     * either side returns existing as is.
     */
    private static List<Object> removeValues(List<Object> existing, List<Object> remove) {
        
        if ((null != existing) && (null != remove)) {
            for (Object removeMe : remove) {

                boolean removed = false;
                Iterator<Object> it = existing.iterator();
                while (it.hasNext() && !removed) {
                    Object current = it.next();
                    
                    if (current instanceof Map) {
                        @SuppressWarnings("unchecked")
                        Map<String,Object> map = (Map<String,Object>) current; 
                        String val = (String) map.get("value");
                        if ((null != val) && val.equals(removeMe)) {
                            it.remove();
                            removed = true;
                        }
                    }
                    else if ((null != current) && current.equals(removeMe)) {
                        it.remove();
                        removed = true;
                    }
                }
            }
        }
        
        return existing;
    }

    /**
     * Attributes missing from the schema, or every attribute when there is no schema, are treated
     * as single-valued. Example: ["x"] becomes "x", an empty list becomes null, and ["x","y"]
     * throws.
     */
    private Object ensureCardinality(String attrName, Object val) {
        
        // See if we have a schema and the attribute is multi-valued.
        Object returnVal = val;
        boolean multi = false;
        Schema schema = this.getSchema();
        if (null != schema) {
            
            Schema.Attribute attr = null;
            for (Schema.Attribute current : schema.getAttributes()) {
                if (attrName.equals(current.getName())) {
                    attr = current;
                    break;
                }
            }
            
            if (null != attr) {
                multi = attr.isMulti();
            }
        }

        if (multi) {
            if (!(val instanceof List)) {
                // A scalar bound for a multi-valued attribute is wrapped through getAsList.
                returnVal = this.getAsList(val);
            }
        }
        else {
            if (val instanceof List) {
                List<?> l = (List<?>) val;
                if (l.size() > 1) {
                    throw new ConnectorException("Unexpected multiple values for single valued attribute - " + attrName);
                }
                else {
                    returnVal = !l.isEmpty() ? l.get(0) : null;
                }
            }
        }
        
        return returnVal;
    }
    
    private Result modifyGroups(String memberId, List<Item> groupItems,
                                BaseResource userResource)
            throws ConnectorException {

        Result result = null;
        
        // If a set operation, convert to a list of add/remove operations.
        groupItems = this.convertSetToAddRemove(memberId, userResource, groupItems);
        
        String prevObjectType = this.objectType;
        // update and getEndpoint act on the group endpoint while this is set; the finally block
        // restores the previous type even on failure.
        this.setObjectType("group");
        
        try {

            // Send each group update separately since there is no way to batch them into
            // a single request.
            Map<String,List<Item>> requestsByGroup = new HashMap<String,List<Item>>();
            for (Item item : groupItems) {
                List<Object> groupIds = this.getAsList(item.getValue());
                for (Object groupIdObj : groupIds) {
                    String groupId = (String) groupIdObj;
                    List<Item> itemsForGroup = requestsByGroup.get(groupId);
                    if (null == itemsForGroup) {
                        itemsForGroup = new ArrayList<Item>();
                        requestsByGroup.put(groupId, itemsForGroup);
                    }
                    
                    // Example: for member u7, Add groups [g1,g2] becomes g1:[Add members u7] and
                    // g2:[Add members u7], and several items touching one group share a single
                    // request.
                    Item groupItem = new Item(ATT_MEMBERS, item.getOperation(), memberId);
                    itemsForGroup.add(groupItem);
                }
            }

            // Update the groups.
            for (Map.Entry<String,List<Item>> entry : requestsByGroup.entrySet()) {
                
                String groupId = entry.getKey();
                List<Item> itemsForGroup = entry.getValue();
                
                if (this._debugEnabled) {
                    log.debug("update group " + groupId + " for: " + itemsForGroup);
                }
               // Each group goes through the full createOrUpdate path: it is fetched, its members
               // are changed and it is written back. Only the last Result is returned, and HashMap
               // order does not fix which group comes last.
               result = this.update(groupId, itemsForGroup);
           }
        }
        catch(Exception e) {
            if (this._errorEnabled) {
                log.error("Exception in modifyGroups " + e.getMessage(), e);
            }
            throw new ConnectorException("Exception in modifyGroups " + e.getMessage(), e);
        }
        finally {
            this.setObjectType(prevObjectType);
        }
        
        return result;
    }
    
    
    
    /**
     * Replaces a single Set of groups with the Add and Remove items needed to reach it. Lists
     * whose first item is not a Set pass through unchanged, and a Set mixed with any other item
     * throws.
     */
    private List<Item> convertSetToAddRemove(String memberId, BaseResource userResource, 
                                             List<Item> groupItems) {

        List<Item> items = groupItems;
        
        if (!groupItems.isEmpty() && 
                 Item.Operation.Set.equals(groupItems.get(0).getOperation())) {
                
            // This is a set operation.  Determine what needs to be added/removed.
            if (1 != groupItems.size()) {
                throw new ConnectorException("Expected one Set item: " + groupItems);
            }
            
            Map<String,Object> user = null;
            if (null != userResource) {
                // A resource returned by the save is converted with objectToMap, which for a user
                // yields only the direct groups; otherwise the account is read fresh under the
                // account object type.
                user = objectToMap(userResource);
            }
            else {
                String prevType = this.getObjectType();
                try {
                    this.setObjectType("account");
                    user = this.read(memberId);                
                }
                finally {
                    this.setObjectType(prevType);
                }
            }
            
            List<String> current = (List<String>) user.get(ATT_GROUPS);
            List<String> desired = this.getAsStringList(groupItems.get(0).getValue());
            
            current = (null != current) ? current : new ArrayList<String>();
            desired = (null != desired) ? desired : new ArrayList<String>();
            
            // Example: current [g1,g2] and desired [g2,g3] give Add g3 and Remove g1; identical
            // lists give no items at all.
            List<String> toAdd = new ArrayList<String>(desired);
            toAdd.removeAll(current);
            List<String> toRemove = new ArrayList<String>(current);
            toRemove.removeAll(desired);
            
            // Rewrite as add/remove items.
            items = new ArrayList<Item>();
            for (String groupId : toAdd) {
                items.add(new Item(ATT_GROUPS, Item.Operation.Add, groupId));
            }
            for (String groupId : toRemove) {
                items.add(new Item(ATT_GROUPS, Item.Operation.Remove, groupId));
            }
        }
        
        return items;
    }
    
    /**
     * Writes each entry onto the resource. The name is matched first against top-level
     * descriptors, then, after scimAttrMapping, against the sub-attributes of complex descriptors.
     */
    private void writeToResource(Map<String,Object> toWrite, BaseResource resource) {
        
        SCIMObject scimObject = resource.getScimObject();
        ResourceDescriptor rd = resource.getResourceDescriptor();
        
        for (Map.Entry<String,Object> entry : toWrite.entrySet()) {
            
            String attrName = entry.getKey();
            Object value = entry.getValue();

            AttributeDescriptor ad = null;
            AttributeDescriptor subAd = null;
            for (AttributeDescriptor current : rd.getAttributes()) {
                if (attrName.equals(current.getName())) {
                    ad = current;
                    break;
                }
            }
            // A sub-attribute match sets ad to the complex parent and subAd to the sub-attribute,
            // so setAttributeValues rebuilds the parent.
            if (null == ad) {
                // See if this is a sub-attribute, which would require that we set
                // the parent.  Search all complex attributes until we find it.
                for (AttributeDescriptor current : rd.getAttributes()) {
                    if (AttributeDescriptor.DataType.COMPLEX.equals(current.getDataType())) {
                        
                        String subName = mapSubAttributeName(current.getName(), attrName);
                        subAd = findSubAttribute(current, subName);
                        
                        if (null != subAd) {
                            ad = current;
                            break;
                        }
                    }
                }
            }
           
            if(getLog().isDebugEnabled()) {
                getLog().debug("Found attribute descriptor for " + attrName + " -> " + ad);
            }
                       
            // Names with no descriptor at either level are skipped without an error.
            if (null != ad) {
                setAttributeValues(ad, subAd, value, scimObject);
            }
        }
    }

    /**
     * Exact, case-sensitive match on the sub-attribute name; returns null when none matches.
     */
    private static AttributeDescriptor findSubAttribute(AttributeDescriptor ad, String subName) {
        for (AttributeDescriptor currentSub : ad.getSubAttributes()) {
            if (subName.equals(currentSub.getName())) {
                return currentSub;
            }
        }
        
        return null;
    }

    /**
     * Handles three cases: a sub-attribute of a complex parent, removal of a whole attribute on
     * null, and writing simple or multi-valued values.
     */
    private void setAttributeValues(AttributeDescriptor ad, AttributeDescriptor subAd,
                                    Object value, SCIMObject scimObject) {
        
        if (AttributeDescriptor.DataType.COMPLEX.equals(ad.getDataType()) && (subAd != null)) {

            Collection<SCIMAttribute> subs = null;
            SCIMAttribute attr = 
                scimObject.getAttribute(ad.getSchema(), ad.getName());
            if (null != attr) {
                // The parent's single complex value supplies the sub-attributes to keep, copied
                // into a new list that can be edited.
                SCIMAttributeValue complexVal = attr.getValue();
                Map<String,SCIMAttribute> subMap = complexVal.getAttributes();
                subs = new ArrayList<SCIMAttribute>(subMap.values());
            }
            subs = (null == subs) ? new ArrayList<SCIMAttribute>() : subs;
            
            // The old value of the target sub-attribute is dropped first, so the add below
            // replaces it. Example: name {givenName,familyName} with givenName null leaves only
            // familyName.
            removeSubAttribute(subAd, subs);

            if (value != null ) {
                SCIMAttributeValue subAttrVal = createSimpleAttrVal(subAd, value);
                subs.add(SCIMAttribute.create(subAd, subAttrVal));
            }

            // Once the last sub-attribute is gone, the parent attribute itself is removed from the
            // object.
            if (!subs.isEmpty()) {
                SCIMAttributeValue subAttrs = SCIMAttributeValue.createComplexValue(subs); 
                scimObject.setAttribute(SCIMAttribute.create(ad, subAttrs));
            }
            else {
                scimObject.removeAttribute(ad.getSchema(), ad.getName());
            }
        }
        else if (null == value) {
            scimObject.removeAttribute(ad.getSchema(), ad.getName());
        }
        else {

            SCIMAttributeValue[] attrVals = null; 
            if (ad.isMultiValued()) {

                // Each element becomes one complex entry holding a value sub-attribute and an
                // optional type. Map elements supply their own value and type; plain ones take the
                // default from getMultivaluedType. Example: members ["u2"] gives
                // {value:u2,type:User}.
                List<Object> values = this.getAsList(value);
                attrVals = new SCIMAttributeValue[values.size()];
                for (int i = 0; i < attrVals.length; i++) {

                    Object current = values.get(i);
                    Object val = null;
                    String type = null;
                    if (current instanceof Map) {
                        @SuppressWarnings("unchecked")
                        Map<String,Object> map = (Map<String,Object>) current;
                        val = map.get(SUB_ATT_VALUE);
                        type = (String) map.get(SUB_ATT_TYPE);
                    }
                    else {
                        val = current;
                        type = getMultivaluedType(ad);
                    }

                    // Each value is written through the "value" sub-attribute descriptor.
                    subAd = findSubAttribute(ad, SUB_ATT_VALUE);
                    List<SCIMAttribute> entrySubs = new ArrayList<SCIMAttribute>();
                    entrySubs.add(SCIMAttribute.create(subAd, createSimpleAttrVal(subAd, val)));
                    AttributeDescriptor typeAd = findSubAttribute(ad, SUB_ATT_TYPE);
                    // A type is written only when one is known and the attribute declares a type
                    // sub-attribute.
                    if ((null != type) && (null != typeAd)) {
                        entrySubs.add(SCIMAttribute.create(typeAd, SCIMAttributeValue.createStringValue(type)));
                    }
                    attrVals[i] = SCIMAttributeValue.createComplexValue(entrySubs);
                }
            }
            else {
                // A single-valued attribute is written as one simple value built from the whole
                // object.
                attrVals = new SCIMAttributeValue[1];
                attrVals[0] = createSimpleAttrVal(ad, value);
            }
            
            scimObject.setAttribute(SCIMAttribute.create(ad, attrVals));
        }
    }
    
    /**
     * Deletes every sub-attribute whose name equals the descriptor's name, matching by name rather
     * than by descriptor.
     */
    private static void removeSubAttribute(AttributeDescriptor subAd, Collection<SCIMAttribute> subs) {
        
        // We seem to have to loop and remove rather than doing a direct remove.
        if (null != subs) {
            Iterator<SCIMAttribute> it = subs.iterator();
            while (it.hasNext()) {
                SCIMAttribute attr = it.next();
                if (subAd.getName().equals(attr.getName())) {
                    it.remove();
                }
            }
        }
    }
    
    /**
     * Default type for plain values: "work" for emails, phoneNumbers and addresses, "User" for
     * members, and null, meaning no type written, for any other attribute.
     */
    private static String getMultivaluedType(AttributeDescriptor ad) {
        String type = null;
        String attrName = ad.getName();
        if ("emails".equals(attrName) || 
            "phoneNumbers".equals(attrName) || 
            "addresses".equals(attrName)) {
            type = "work";
        }
        else if ("members".equals(ad.getName())) {
            type = "User";
        }        
        return type;
    }

    private SCIMAttributeValue createSimpleAttrVal(AttributeDescriptor ad, Object value) {
        
        SCIMAttributeValue attrVal = null;
        // For multi-valued descriptors the SDK Entry resolvers build the value. DECIMAL, INTEGER
        // and COMPLEX have no resolver here, so they log a warning and return null.
        if (ad.isMultiValued()) {
            
            AttributeValueResolver resolver = null;
            switch(ad.getDataType()) {
                case BINARY:
                    resolver = Entry.BINARIES_RESOLVER;
                    break;
                case BOOLEAN:
                    resolver = Entry.BOOLEANS_RESOLVER;
                    break;
                case DATETIME:
                    resolver = Entry.DATES_RESOLVER;
                    break;
                case STRING:
                    resolver = Entry.STRINGS_RESOLVER;
                    break;
                default:
                    if (log.isWarnEnabled()) {
                        log.warn("Unhandled data type for " + ad.getName() + " - " + ad.getDataType());
                    }
                    break;
            }
            
            try {
                if (null != resolver) {
                    attrVal = resolver.fromInstance(ad, value);
                }
            }
            catch (InvalidResourceException e) {
                throw new ConnectorException(e);
            }
        }
        else {      
            // Single-valued conversion casts the Java value by data type: DECIMAL and INTEGER
            // expect a String, and a value of any other Java type fails with ClassCastException.
            // COMPLEX logs a warning and returns null.
            switch(ad.getDataType()) {
                case BINARY:
                    attrVal = SCIMAttributeValue.createBinaryValue((byte[]) value);
                    break;
                case BOOLEAN:
                    attrVal = SCIMAttributeValue.createBooleanValue((Boolean) value);
                    break;
                case DATETIME:
                    attrVal = SCIMAttributeValue.createDateValue((Date) value);
                    break;
                case DECIMAL:
                    attrVal = SCIMAttributeValue.createValue(ad.getDataType(), (String) value);
                    break;
                case INTEGER:
                    attrVal = SCIMAttributeValue.createValue(ad.getDataType(), (String) value);
                    break;
                case STRING:
                    attrVal = SCIMAttributeValue.createStringValue((String) value);
                    break;
                default:
                    if (log.isWarnEnabled()) {
                        log.warn("Unhandled data type for " + ad.getName() + " - " + ad.getDataType());
                    }
                    break;
            }
        }
        
        return attrVal;
    }
    
    private SCIMService createService() throws ConnectorException {
        
        SCIMService service = null;

        // The host must parse as a URI, otherwise a ConnectorException wraps the
        // URISyntaxException.
        String baseUrl = this.getRequiredString(CONFIG_HOST);
        String authType = this.getString(CONFIG_AUTH_TYPE);
        authType = (null != authType) ? authType : AUTH_TYPE_BASIC;
        try {
            URI uri = new URI(baseUrl);

            if (AUTH_TYPE_BASIC.equals(authType)) {
                String username = this.getRequiredString(CONFIG_USER);
                String password = this.getRequiredString(CONFIG_PASSWORD);
                service = new SCIMService(uri, username, password);
            }
            else if (AUTH_TYPE_OAUTH_BEARER.equals(authType) ||
                     AUTH_TYPE_OAUTH_V1.equals(authType)) {
                // Both OAuth modes read the same token key; only the token type passed to the SDK
                // differs.
                String bearerToken = this.getRequiredString(CONFIG_OAUTH_BEARER_TOKEN);
                OAuthToken.Type type = 
                    (AUTH_TYPE_OAUTH_BEARER.equals(authType)) ? 
                            OAuthToken.Type.Bearer : OAuthToken.Type.OAuth;
                service = new SCIMService(uri, new OAuthToken(type, bearerToken));
            }
            else {
                // Thrown inside the try but not caught by the URISyntaxException handler, so it
                // reaches the caller unchanged.
                throw new ConnectorException("Unknown auth type: " + authType);
            }
            
            // Set the type.
            String contentType = this.getString(CONFIG_CONTENT_TYPE);
            // XML switches both the accept and content types together; JSON needs no call.
            if (CONTENT_TYPE_XML.equals(contentType)) {
                service.setAcceptType(MediaType.APPLICATION_XML_TYPE);
                service.setContentType(MediaType.APPLICATION_XML_TYPE);
            }
        }
        catch (URISyntaxException e) {
            throw new ConnectorException(e);
        }

        return service;
    }

    @SuppressWarnings("unchecked")
    private <R extends BaseResource> SCIMEndpoint<R> getEndpoint()
            throws ConnectorException {

        // A new service, and with it fresh credentials from configuration, is built on every call.
        // The unchecked cast lets callers bind R to BaseResource.
        SCIMService svc = this.createService();
        if ("account".equals(this.objectType)) {
            return (SCIMEndpoint<R>) svc.getUserEndpoint();
        }
        else if ("group".equals(this.objectType)) {
            return (SCIMEndpoint<R>) svc.getGroupEndpoint();
        }
        
        throw new ConnectorException("Unhandled object type - " + this.objectType);
    }
    
    /**
     * Class that handles page query results.
     */
    private class PagingIterator implements Iterator<Map<String,Object>> {

        /**
         * startIdx is the 1-based SCIM start index of the next page. exhausted is set once no
         * further page should be fetched, and it holds the current page, with null meaning the
         * next page should be loaded.
         */
        private int pageSize;
        private int startIdx;
        private boolean exhausted;

        private SCIMEndpoint<BaseResource> endpoint;
        private Iterator<BaseResource> it;
        
        public PagingIterator(Filter filter) throws ConnectorException {

            // This does not currently support filtering.
            if (null != filter) {
                throw new ConnectorException("Filtering currently not supported.");
            }
            
            // A missing pageSize gives -1, which leads to one unpaged query.
            this.pageSize = getInt(CONFIG_PAGE_SIZE, -1);
            this.startIdx = 1;
            
            // The endpoint is fixed here, so a later change of objectType does not redirect this
            // iterator.
            this.endpoint = getEndpoint();
        }

        private Iterator<BaseResource> getIterator() throws ConnectorException {

            // A query runs only when the previous page was dropped and more pages remain; after
            // the last page is consumed this returns null.
            if (!this.exhausted && (null == it)) {

                Resources<BaseResource> resources = null;
                PageParameters pageParams = null;
                if (this.pageSize > 0) {
                    pageParams = new PageParameters(this.startIdx, this.pageSize);
                }
                
                try {
                        // The attribute list is taken from the account or group query key,
                        // according to objectType at the moment each page is fetched.
                        List<String> attributeList = getQuerySchemaAttributes();
                        if ("account".equals(objectType)) {
                            resources = this.endpoint.query(null, null, pageParams, attributeList.toArray(new String[attributeList.size()]));
                        }
                        else {
                            resources = this.endpoint.query(null, null, pageParams, attributeList.toArray(new String[attributeList.size()]));
                        }
                    
                    it = resources.iterator();

                    // If no page size, this is it.  Otherwise check the total result
                    // and stop iterating when we reach the end.
                    this.exhausted = true;
                    if (this.pageSize > 0) {
                        this.startIdx += this.pageSize;
                        long total = resources.getTotalResults();
                        long numRetrieved = this.startIdx - 1;
                        this.exhausted = numRetrieved >= total;  
                    }
                }
                catch (SCIMException e) {
                    throw new ConnectorException(e);
                }
            }
            
            return it;
        }

        @Override
        public boolean hasNext() {
            // A spent page is dropped so that getIterator loads the next one; a page that comes
            // back empty ends the iteration as seen by the caller.
            if ((null != this.it) && !this.it.hasNext()) {
                this.it = null;
            }
            Iterator<BaseResource> it = this.getIterator();
            return (null != it) ? it.hasNext() : false;
        }
        
        @Override
        public Map<String, Object> next() {
            // Relies on hasNext having loaded a page; each resource is converted with objectToMap,
            // the same conversion used by read.
            return objectToMap(this.getIterator().next());
        }

        @Override
        public void remove() {
            // Removing a resource during iteration is not supported and always throws.
            throw new UnsupportedOperationException("Remove not supported.");
        }

    }
}
