/*
 * Holds the full configuration of one target system as a serializable bean: connector and type, a
 * free-form attribute map of connection settings, schemas by object type, supported features, and
 * rules. Most members are plain getter and setter pairs. The rest are lookups that walk the lists
 * in order and return the first match, helpers that create the attribute map or feature list on
 * first write, and getLoggingApp, which builds a partial copy with masked secret values.
 * addFeature keeps the features unique and addSchema keeps one schema per object type, but
 * setFeatures and setSchemas store whatever they are given.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A target system: the connector class that reaches it, its connection
 * settings (attributes), the schemas of its object types, the features the
 * connector supports, and the rules and policies around provisioning it.
 */
@XMLClass
public class Application extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** Object type of the account schema. */
    public static final String SCHEMA_ACCOUNT = "account";
    /** Object type of the group schema. */
    public static final String SCHEMA_GROUP = "group";

    /** Attribute listing (comma separated) further attributes holding secrets. */
    public static final String ATTR_ENCRYPTED = "encrypted";

    /**
     * What a connector can do.
     */
    public enum Feature {
        AUTHENTICATE,
        COMPOSITE,
        DIRECT_PERMISSIONS,
        DISCOVER_SCHEMA,
        ENABLE,
        MANAGER_LOOKUP,
        NO_AGGREGATION,
        NO_RANDOM_ACCESS,
        PASSWORD,
        PROVISIONING,
        PROXY,
        SEARCH,
        UNLOCK,
        UNSTRUCTURED_TARGETS
    }

    String _type;
    String _connector;
    String _templateApplication;
    String _formPath;
    String _icon;
    String _profileClass;
    String _cluster;
    /**
     * One comma separated string, not a list; nothing in this class splits it.
     */
    String _aggregationTypes;
    String _proxiedName;
    String _settings;
    /**
     * On a new Application the boolean flags default to false and _maintenanceExpiration to 0.
     */
    boolean _authoritative;
    boolean _caseInsensitive;
    boolean _logical;
    boolean _supportsAdditionalAccounts;
    boolean _nativeChangeDetectionEnabled;
    String _nativeChangeAttributeScope;
    List<String> _nativeChangeOperations;
    long _maintenanceExpiration;
    /**
     * Null until setAttribute first writes to it or setAttributes assigns it; every attribute
     * getter below treats null as an empty map.
     */
    Attributes<String, Object> _attributes;
    /**
     * Only addFeature keeps this free of duplicates; setFeatures stores its own ArrayList copy of
     * the given list as it is.
     */
    List<Feature> _features;
    /**
     * addSchema keeps one schema per object type, but a list given to setSchemas is stored as is,
     * and getSchema then returns its first match.
     */
    List<Schema> _schemas;
    List<Template> _templates;
    List<Template> _oldTemplates;
    List<Form> _provisioningForms;
    Application _proxy;
    ProvisioningConfig _provisioningConfig;
    Scope _assignedScope;
    Map<String, String> _descriptions;
    List<Application> _dependencies;
    List<Identity> _remediators;
    List<ActivityDataSource> _activityDataSources;
    List<TargetSource> _targetSources;
    List<PasswordPolicyHolder> _passwordPolicies;
    List<String> _entitlementAttributeNames;
    List<Filter> _disableAccountFilter;
    List<Filter> _lockAccountFilter;
    ApplicationScorecard _scorecard;
    CorrelationConfig _accountCorrelationConfig;
    /**
     * Unlike the disable and lock account filters, which are lists of Filter, this is a single
     * Filter.LeafFilter.
     */
    Filter.LeafFilter _managerCorrelationFilter;
    /**
     * The before and after provisioning rules are stored as names, while the rules declared below
     * them are Rule objects.
     */
    String _beforeProvisioningRule;
    String _afterProvisioningRule;
    Rule _customizationRule;
    Rule _correlationRule;
    Rule _creationRule;
    Rule _managerCorrelationRule;
    Rule _managedAttributeCustomizationRule;

    /**
     * Leaves every reference null and every flag false; the lists and the attribute map are
     * created on demand.
     */
    public Application() {
    }

    /** The object configuration of applications. */
    public static ObjectConfig getObjectConfig() {
        // Looks up the shared object configuration by the Application class, so no instance is
        // needed.
        return ObjectConfig.getObjectConfig(Application.class);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Simple properties
    //
    //////////////////////////////////////////////////////////////////////

    /** The connector type (e.g. "Active Directory - Direct"). */
    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    /** Class name of the connector. */
    @XMLProperty
    public String getConnector() {
        return _connector;
    }

    public void setConnector(String connector) {
        _connector = connector;
    }

    /** Name of the template the application was made from. */
    @XMLProperty
    public String getTemplateApplication() {
        return _templateApplication;
    }

    public void setTemplateApplication(String name) {
        _templateApplication = name;
    }

    @XMLProperty
    public String getFormPath() {
        return _formPath;
    }

    public void setFormPath(String formPath) {
        _formPath = formPath;
    }

    @XMLProperty
    public String getIcon() {
        return _icon;
    }

    public void setIcon(String icon) {
        _icon = icon;
    }

    @XMLProperty
    public String getProfileClass() {
        return _profileClass;
    }

    public void setProfileClass(String profileClass) {
        _profileClass = profileClass;
    }

    @XMLProperty
    public String getCluster() {
        return _cluster;
    }

    public void setCluster(String cluster) {
        _cluster = cluster;
    }

    /** Comma separated aggregation types. */
    @XMLProperty
    public String getAggregationTypes() {
        return _aggregationTypes;
    }

    public void setAggregationTypes(String types) {
        _aggregationTypes = types;
    }

    /** Name of the proxied application this one stands for. */
    @XMLProperty
    public String getProxiedName() {
        return _proxiedName;
    }

    public void setProxiedName(String name) {
        _proxiedName = name;
    }

    /** The settings form of the application's type, as XML. */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getSettings() {
        return _settings;
    }

    public void setSettings(String settings) {
        _settings = settings;
    }

    @XMLProperty
    public boolean isAuthoritative() {
        return _authoritative;
    }

    public void setAuthoritative(boolean authoritative) {
        _authoritative = authoritative;
    }

    @XMLProperty
    public boolean isCaseInsensitive() {
        return _caseInsensitive;
    }

    public void setCaseInsensitive(boolean caseInsensitive) {
        _caseInsensitive = caseInsensitive;
    }

    /** Whether the application is made of other applications (tiers). */
    @XMLProperty
    public boolean isLogical() {
        return _logical;
    }

    public void setLogical(boolean logical) {
        _logical = logical;
    }

    @XMLProperty
    public boolean isSupportsAdditionalAccounts() {
        return _supportsAdditionalAccounts;
    }

    public void setSupportsAdditionalAccounts(boolean supports) {
        _supportsAdditionalAccounts = supports;
    }

    @XMLProperty
    public boolean isNativeChangeDetectionEnabled() {
        return _nativeChangeDetectionEnabled;
    }

    public void setNativeChangeDetectionEnabled(boolean enabled) {
        _nativeChangeDetectionEnabled = enabled;
    }

    @XMLProperty
    public String getNativeChangeAttributeScope() {
        return _nativeChangeAttributeScope;
    }

    public void setNativeChangeAttributeScope(String scope) {
        _nativeChangeAttributeScope = scope;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getNativeChangeOperations() {
        return _nativeChangeOperations;
    }

    public void setNativeChangeOperations(List<String> operations) {
        _nativeChangeOperations = operations;
    }

    /** Time (ms) until which the application is in maintenance; 0 none, -1 forever. */
    @XMLProperty
    public long getMaintenanceExpiration() {
        return _maintenanceExpiration;
    }

    public void setMaintenanceExpiration(long expiration) {
        _maintenanceExpiration = expiration;
    }

    /**
     * The proxy is held as a whole Application object, unlike _proxiedName, which holds only a
     * name.
     */
    @XMLProperty
    public Application getProxy() {
        return _proxy;
    }

    public void setProxy(Application proxy) {
        _proxy = proxy;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public ProvisioningConfig getProvisioningConfig() {
        return _provisioningConfig;
    }

    public void setProvisioningConfig(ProvisioningConfig config) {
        _provisioningConfig = config;
    }

    @XMLProperty
    public Scope getAssignedScope() {
        return _assignedScope;
    }

    public void setAssignedScope(Scope scope) {
        _assignedScope = scope;
    }

    /** Descriptions by locale. */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Map<String, String> getDescriptions() {
        return _descriptions;
    }

    public void setDescriptions(Map<String, String> descriptions) {
        _descriptions = descriptions;
    }

    /**
     * Dependencies and remediators use REFERENCE_LIST mode, unlike the LIST mode of the data
     * sources, target sources and policies.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE_LIST)
    public List<Application> getDependencies() {
        return _dependencies;
    }

    public void setDependencies(List<Application> dependencies) {
        _dependencies = dependencies;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE_LIST)
    public List<Identity> getRemediators() {
        return _remediators;
    }

    public void setRemediators(List<Identity> remediators) {
        _remediators = remediators;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ActivityDataSource> getActivityDataSources() {
        return _activityDataSources;
    }

    public void setActivityDataSources(List<ActivityDataSource> sources) {
        _activityDataSources = sources;
    }

    /**
     * Scans the data sources in order and returns the first whose id equals the given one. A null
     * id or a missing list gives null, and a source whose id is null never matches, because equals
     * is called on the argument.
     */
    public ActivityDataSource getActivityDataSourceById(String id) {
        if (_activityDataSources != null && id != null) {
            for (ActivityDataSource ds : _activityDataSources) {
                if (id.equals(ds.getId())) {
                    return ds;
                }
            }
        }
        return null;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<TargetSource> getTargetSources() {
        return _targetSources;
    }

    public void setTargetSources(List<TargetSource> sources) {
        _targetSources = sources;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<PasswordPolicyHolder> getPasswordPolicies() {
        return _passwordPolicies;
    }

    public void setPasswordPolicies(List<PasswordPolicyHolder> policies) {
        _passwordPolicies = policies;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Filter> getDisableAccountFilter() {
        return _disableAccountFilter;
    }

    public void setDisableAccountFilter(List<Filter> filter) {
        _disableAccountFilter = filter;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Filter> getLockAccountFilter() {
        return _lockAccountFilter;
    }

    public void setLockAccountFilter(List<Filter> filter) {
        _lockAccountFilter = filter;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public ApplicationScorecard getScorecard() {
        return _scorecard;
    }

    public void setScorecard(ApplicationScorecard scorecard) {
        _scorecard = scorecard;
    }

    @XMLProperty
    public CorrelationConfig getAccountCorrelationConfig() {
        return _accountCorrelationConfig;
    }

    public void setAccountCorrelationConfig(CorrelationConfig config) {
        _accountCorrelationConfig = config;
    }

    @XMLProperty
    public Filter.LeafFilter getManagerCorrelationFilter() {
        return _managerCorrelationFilter;
    }

    public void setManagerCorrelationFilter(Filter.LeafFilter filter) {
        _managerCorrelationFilter = filter;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Rules
    //
    //////////////////////////////////////////////////////////////////////

    /** Name of the rule run before provisioning. */
    @XMLProperty
    public String getBeforeProvisioningRule() {
        return _beforeProvisioningRule;
    }

    public void setBeforeProvisioningRule(String rule) {
        _beforeProvisioningRule = rule;
    }

    /** Name of the rule run after provisioning. */
    @XMLProperty
    public String getAfterProvisioningRule() {
        return _afterProvisioningRule;
    }

    public void setAfterProvisioningRule(String rule) {
        _afterProvisioningRule = rule;
    }

    @XMLProperty
    public Rule getCustomizationRule() {
        return _customizationRule;
    }

    public void setCustomizationRule(Rule rule) {
        _customizationRule = rule;
    }

    /**
     * The customization rule of the schema of that type, else the
     * application's.
     */
    public Rule getCustomizationRule(String objectType) {
        // The schema's rule wins when it is set. With no schema of that type, or a schema without
        // a rule, the application-wide rule is returned, which may itself be null. For example,
        // getCustomizationRule("group") with a group schema that has no rule returns
        // _customizationRule.
        Schema schema = getSchema(objectType);
        if (schema != null && schema.getCustomizationRule() != null) {
            return schema.getCustomizationRule();
        }
        return _customizationRule;
    }

    @XMLProperty
    public Rule getCorrelationRule() {
        return _correlationRule;
    }

    public void setCorrelationRule(Rule rule) {
        _correlationRule = rule;
    }

    @XMLProperty
    public Rule getCreationRule() {
        return _creationRule;
    }

    public void setCreationRule(Rule rule) {
        _creationRule = rule;
    }

    @XMLProperty
    public Rule getManagerCorrelationRule() {
        return _managerCorrelationRule;
    }

    public void setManagerCorrelationRule(Rule rule) {
        _managerCorrelationRule = rule;
    }

    @XMLProperty
    public Rule getManagedAttributeCustomizationRule() {
        return _managedAttributeCustomizationRule;
    }

    public void setManagedAttributeCustomizationRule(Rule rule) {
        _managedAttributeCustomizationRule = rule;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Attributes
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    /**
     * Each attribute getter returns null, or false for the boolean one, while no attribute map
     * exists, so callers need not check getAttributes first; with a map, the typed conversion is
     * left to Attributes.
     */
    public Object getAttributeValue(String name) {
        // Returns the stored object as it is, without conversion.
        return (_attributes == null) ? null : _attributes.get(name);
    }

    public String getStringAttributeValue(String name) {
        return (_attributes == null) ? null : _attributes.getString(name);
    }

    public boolean getBooleanAttributeValue(String name) {
        // && short-circuits, so getBoolean is never called on a null map.
        return _attributes != null && _attributes.getBoolean(name);
    }

    public Date getDateAttributeValue(String name) {
        return (_attributes == null) ? null : _attributes.getDate(name);
    }

    /**
     * Returns a raw List because the stored values may have any element type; the annotation only
     * silences the raw-type warning.
     */
    @SuppressWarnings("rawtypes")
    public List getListAttributeValue(String name) {
        return (_attributes == null) ? null : _attributes.getList(name);
    }

    /** Sets the attribute; a null value removes it. */
    public void setAttribute(String name, Object value) {
        // Creates the map on the first write, so setAttribute works on a fresh Application.
        if (_attributes == null) {
            _attributes = new Attributes<>();
        }
        _attributes.putClean(name, value);
    }

    public void removeAttribute(String name) {
        // With no map there is nothing to remove, and the call does not create one.
        if (_attributes != null) {
            _attributes.remove(name);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Features
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Feature> getFeatures() {
        return _features;
    }

    public void setFeatures(List<Feature> features) {
        // Copies into a new ArrayList, so later addFeature and removeFeature calls change only
        // this list and not the caller's; null clears the features.
        _features = (features == null) ? null : new ArrayList<>(features);
    }

    public boolean supportsFeature(Feature feature) {
        // False when no feature list exists; membership uses the enum's equals, which compares
        // identity.
        return _features != null && _features.contains(feature);
    }

    public void addFeature(Feature feature) {
        // Ignores null and any feature already present, so each feature appears once in a list
        // built this way; the list is created on the first add.
        if (feature != null && !supportsFeature(feature)) {
            if (_features == null) {
                _features = new ArrayList<>();
            }
            _features.add(feature);
        }
    }

    public void removeFeature(Feature feature) {
        // List.remove(Object) removes one occurrence; an absent feature or a null list leaves
        // things unchanged.
        if (_features != null) {
            _features.remove(feature);
        }
    }

    /** The features as a comma separated string. */
    public String getFeaturesString() {
        // Joins the enum names in list order, not in enum order: for [SEARCH, PROVISIONING] the
        // result is "SEARCH,PROVISIONING", and a null or empty list gives an empty result.
        List<String> names = new ArrayList<>();
        if (_features != null) {
            for (Feature f : _features) {
                names.add(f.name());
            }
        }
        return String.join(",", names);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Schemas and templates
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Schema> getSchemas() {
        return _schemas;
    }

    public void setSchemas(List<Schema> schemas) {
        _schemas = schemas;
    }

    /** The schema of the object type, or null. */
    public Schema getSchema(String objectType) {
        // Objects.equals lets a null objectType match a schema whose object type is null; the
        // first match in list order is returned.
        if (_schemas != null) {
            for (Schema s : _schemas) {
                if (Objects.equals(objectType, s.getObjectType())) {
                    return s;
                }
            }
        }
        return null;
    }

    public Schema getAccountSchema() {
        // Shorthand for the schema whose object type is SCHEMA_ACCOUNT; it may be null.
        return getSchema(SCHEMA_ACCOUNT);
    }

    /** Adds the schema, replacing the one of the same object type. */
    public void addSchema(Schema schema) {
        // A null schema is ignored rather than stored.
        if (schema == null) {
            return;
        }
        if (_schemas == null) {
            _schemas = new ArrayList<>();
        }
        // A replacement keeps the old schema's position in the list, and only when no schema has
        // the same object type is the new one appended. With [account, group], adding a new group
        // schema gives [account, group'], and adding a role schema gives [account, group, role].
        for (int i = 0; i < _schemas.size(); i++) {
            if (Objects.equals(_schemas.get(i).getObjectType(), schema.getObjectType())) {
                _schemas.set(i, schema);
                return;
            }
        }
        _schemas.add(schema);
    }

    /** Puts the schema in place of the one of the same object type. */
    public void setSchema(Schema schema) {
        // Same effect as addSchema, including appending when no schema of that type exists yet.
        addSchema(schema);
    }

    /**
     * Name of the account attribute whose values are objects of the type.
     */
    public String getGroupAttribute(String objectType) {
        // Delegates to the account schema, so without an account schema the answer is null
        // whatever the object type.
        Schema account = getAccountSchema();
        return (account == null) ? null : account.getGroupAttribute(objectType);
    }

    /** The hierarchy attribute of the schema of the object type, or null. */
    public String getGroupHierarchyAttribute(String objectType) {
        // Reads the hierarchy attribute from the schema of the given type itself, not from the
        // account schema as getGroupAttribute does.
        Schema schema = getSchema(objectType);
        return (schema == null) ? null : schema.getHierarchyAttribute();
    }

    /** Names of the account attributes marked as entitlements. */
    public List<String> getEntitlementAttributeNames() {
        // Builds a fresh list on each call from the account schema's attribute definitions, in
        // their order, keeping those whose isEntitlement is true. With no account schema or no
        // attributes it returns an empty list, never null.
        List<String> names = new ArrayList<>();
        Schema account = getAccountSchema();
        if (account != null && account.getAttributes() != null) {
            for (AttributeDefinition def : account.getAttributes()) {
                if (def.isEntitlement()) {
                    names.add(def.getName());
                }
            }
        }
        return names;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Template> getTemplates() {
        return _templates;
    }

    public void setTemplates(List<Template> templates) {
        _templates = templates;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Template> getOldTemplates() {
        return _oldTemplates;
    }

    public void setOldTemplates(List<Template> templates) {
        _oldTemplates = templates;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Form> getProvisioningForms() {
        return _provisioningForms;
    }

    public void setProvisioningForms(List<Form> forms) {
        _provisioningForms = forms;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Copies
    //
    //////////////////////////////////////////////////////////////////////

    /** Touches the references so they are loaded while the session is open. */
    @Override
    public void load() {
        // size() is called only to read the collection; its result is discarded.
        if (_schemas != null) {
            _schemas.size();
        }
        // Owner and proxy are each touched through getName, and only when present, so a missing
        // reference raises no error.
        if (getOwner() != null) {
            getOwner().getName();
        }
        if (_proxy != null) {
            _proxy.getName();
        }
    }

    /**
     * A new application with this one's settings, for a new application
     * derived from it. It still carries this one's id until
     * clearPersistentIdentity is called.
     */
    public Object derive(BranoBexContext context) throws GeneralException {
        // Delegates entirely to deepCopy with the given context.
        return deepCopy(context);
    }

    /**
     * A copy to log: the attributes named "password..." or listed in the
     * "encrypted" attribute are masked.
     */
    public static Application getLoggingApp(Application src) {
        // A null source gives a null copy.
        if (src == null) {
            return null;
        }
        // Only id, name, type, connector, features, schemas and attributes are carried over; every
        // other field of the copy keeps its default.
        Application copy = new Application();
        copy.setId(src.getId());
        copy.setName(src.getName());
        copy._type = src._type;
        copy._connector = src._connector;
        // The copy shares the source's feature and schema lists, so changing them through the copy
        // changes the source too.
        copy._features = src._features;
        copy._schemas = src._schemas;
        // With no source attributes, the copy's attribute map stays null and there is nothing to
        // mask.
        if (src._attributes != null) {
            List<String> secret = new ArrayList<>();
            // The encrypted attribute is split on commas and each name is trimmed, so "apiKey,
            // token" gives [apiKey, token]; these names must match the attribute keys exactly.
            String encrypted = src._attributes.getString(ATTR_ENCRYPTED);
            if (encrypted != null) {
                for (String s : encrypted.split(",")) {
                    secret.add(s.trim());
                }
            }
            // Masking writes into atts, which the copy then holds as its attribute map.
            Attributes<String, Object> atts = new Attributes<>(src._attributes);
            for (Map.Entry<String, Object> e : atts.entrySet()) {
                // A value is masked only when it is non-null and its key is either listed in
                // encrypted or recognised by ProvisioningPlan.isSecret; null values stay null, so
                // the log still shows which secrets are unset.
                if (e.getValue() != null
                    && (secret.contains(e.getKey()) || ProvisioningPlan.isSecret(e.getKey()))) {
                    e.setValue(ProvisioningPlan.SECRET_MASK);
                }
            }
            copy._attributes = atts;
        }
        return copy;
    }
}
