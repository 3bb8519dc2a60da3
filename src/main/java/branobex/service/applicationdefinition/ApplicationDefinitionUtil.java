package branobex.service.applicationdefinition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.TimeZone;

import javax.faces.model.SelectItem;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.ExceptionCleaner;
import branobex.connector.Connector;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.connector.DefaultApplicationFactory;
import branobex.integration.ListResult;
import branobex.integration.RequestResult;
import branobex.object.ApplicationScorecard;
import branobex.object.BaseAttributeDefinition;
import branobex.object.Capability;
import branobex.object.DynamicValue;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.object.ScoreConfig;
import branobex.object.Script;
import branobex.service.ScorecardDTO;
import branobex.tools.CloseableIterator;
import branobex.tools.JsonHelper;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;
import branobex.tools.xml.XMLObjectFactory;
import branobex.web.extjs.GridField;
import branobex.web.extjs.GridResponseMetaData;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.PasswordPolicy;
import branobex.object.PasswordPolicyHolder;
import branobex.object.Rule;
import branobex.object.RuleRegistry;
import branobex.object.Scope;
import branobex.object.TargetSource;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.unstructured.TargetCollector;
import branobex.unstructured.TargetCollectorFactory;
import branobex.unstructured.TargetCollectorProxy;

/**
 * Helpers of the application definition services and resources.
 */
public class ApplicationDefinitionUtil {

    private static final Log log = LogFactory.getLog(ApplicationDefinitionUtil.class);

    public static final String ATT_HOST = "host";

    public static final String ATT_IIQ_PATH = "iiqpath";

    /**
     * The host of an application's settings; empty when it names none.
     */
    public static String getHost(Attributes<String, Object> attributes) {
        String host = (attributes == null) ? null : attributes.getString(ATT_HOST);
        return (host == null) ? "" : host;
    }

    /**
     * Sets the path of the scope a suggest row stands for: its name, as scopes have no parent.
     */
    public static void setIIQPath(Map<String, Object> scope, BranoBexContext context) throws GeneralException {
        Object id = scope.get("id");
        Scope s = (id == null) ? null : context.getObjectById(Scope.class, id.toString());
        scope.put(ATT_IIQ_PATH, (s == null) ? null : s.getName());
    }

    /**
     * The attributes of the ObjectConfig named by context: the attribute name as value and its
     * display name, localized, as label.
     */
    public static List<SelectItem> getAttributesByTypeSuggest(String context, Locale locale, TimeZone timeZone) {
        List<SelectItem> items = new ArrayList<>();
        ObjectConfig config = ObjectConfig.getObjectConfig(context);
        if (config == null || config.getObjectAttributes() == null) {
            return items;
        }
        for (ObjectAttribute attribute : config.getObjectAttributes()) {
            String label = attribute.getDisplayableName();
            items.add(new SelectItem(attribute.getName(), (label == null) ? attribute.getName() : new Message(label).getLocalizedMessage(locale, timeZone)));
        }
        return items;
    }

    /**
     * Takes the password policy named policyName off the application and deletes the policy.
     */
    public static void deletePasswordPolicy(Application app, String policyName, BranoBexContext context, String loggedInUserName)
            throws GeneralException {
        List<PasswordPolicyHolder> holders = app.getPasswordPolicies();
        if (holders == null) {
            return;
        }
        for (Iterator<PasswordPolicyHolder> it = holders.iterator(); it.hasNext();) {
            PasswordPolicyHolder holder = it.next();
            if (policyName != null && policyName.equals(holder.getPolicyName())) {
                it.remove();
                PasswordPolicy policy = context.getObjectByName(PasswordPolicy.class, policyName);
                if (policy != null) {
                    context.removeObject(policy);
                }
                log.info(loggedInUserName + " deleted password policy " + policyName + " of application " + app.getName());
            }
        }
    }

    /**
     * The rule named ruleName when one is named, else the registry's template of the rule type;
     * null when there is none or the named rule is of another type. source names the caller
     * (e.g. "api") in the log.
     */
    public static Rule getRule(String ruleType, String ruleName, RuleRegistry registry, BranoBexContext context, String source)
            throws GeneralException {
        Rule.Type type = (ruleType == null) ? null : Rule.Type.valueOf(ruleType);
        if (ruleName != null && !ruleName.isEmpty()) {
            Rule rule = context.getObjectByName(Rule.class, ruleName);
            if (rule != null && type != null && rule.getType() != type) {
                log.debug(source + ": rule " + ruleName + " is not of type " + ruleType);
                return null;
            }
            return rule;
        }
        return (registry == null || type == null) ? null : registry.getTemplate(type);
    }

    /**
     * The collector of the target source (an instance of the class it names, built on it) behind
     * a TargetCollectorProxy.
     */
    public static TargetCollector getTargetCollector(TargetSource ts, BranoBexContext context) throws GeneralException {
        return new TargetCollectorProxy(getCIBTargetCollector(ts));
    }

    /**
     * The collector of the target source itself: an instance of the class it names, built on it.
     */
    public static TargetCollector getCIBTargetCollector(TargetSource ts) throws GeneralException {
        String className = ts.getCollector();
        if (className == null) {
            throw new GeneralException("Target source " + ts.getName() + " names no collector");
        }
        try {
            return (TargetCollector) Class.forName(className).getConstructor(TargetSource.class).newInstance(ts);
        } catch (NoSuchMethodException e) {
            throw new GeneralException(TargetCollectorFactory.FAILED_TO_FIND_A_CONSTRUCTOR_FOR_CLASS + className + "]", e);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new GeneralException("Unable to create the collector " + className, e);
        }
    }

    /**
     * The value the pages show in place of a secret; a secret posted back with it keeps its
     * stored value.
     */
    public static final String DUMMY_SECRET = "tsewraf";

    /**
     * The names of settings that hold secrets: those whose name holds one of these words.
     */
    private static final String[] SECRET_WORDS = { "password", "secret", "privatekey", "passphrase", "token" };

    /**
     * The schema object type whose rules run on targets.
     */
    private static final String UNSTRUCTURED = "unstructured";

    /**
     * The IQService settings of an application's settings.
     */
    private static final List<String> IQSERVICE_KEYS = List.of("IQServiceHost", "IQServicePort", "IQServiceUser", "IQServicePassword");

    /**
     * Settings of the OAuth authentication of an application.
     */
    private static final List<String> OAUTH_KEYS = List.of("clientId", "clientSecret", "tokenUrl", "refreshToken", "grantType", "scope", "oauthScope");

    /**
     * The application named or identified by appId within the query options (null when it
     * matches none); for no appId, a new application from the template of appType (null for no
     * appType).
     */
    public static Application fetchApplication(String appId, String appType, QueryOptions queryOptions, BranoBexContext context)
            throws GeneralException {
        if (appId != null && !appId.isEmpty()) {
            QueryOptions qo = (queryOptions == null) ? new QueryOptions() : new QueryOptions(queryOptions);
            qo.add(Filter.or(Filter.eq("id", appId), Filter.eq("name", appId)));
            List<Application> apps = context.getObjects(Application.class, qo);
            return apps.isEmpty() ? null : apps.get(0);
        }
        if (appType != null && !appType.isEmpty()) {
            return DefaultApplicationFactory.getDefaultApplicationByTemplate(appType);
        }
        return null;
    }

    /**
     * The application, or ObjectNotFoundException naming what was looked for.
     */
    public static Application getNonNullApplication(Application app, String name) throws GeneralException {
        if (app == null) {
            throw new ObjectNotFoundException(Application.class, name);
        }
        return app;
    }

    /**
     * The application in the XML form the importer reads.
     */
    public static String fetchXMLString(Application app) throws GeneralException {
        return XMLObjectFactory.getInstance().toXml(app);
    }

    /**
     * The secret settings an application's XML holds: each setting name whose name marks a secret,
     * mapped to itself (the key it is stored under).
     */
    public static Map<String, String> extractSecretPaths(String xml) {
        Map<String, String> paths = new LinkedHashMap<>();
        if (xml == null) {
            return paths;
        }
        Matcher m = Pattern.compile("<entry key=\"([^\"]+)\"").matcher(xml);
        while (m.find()) {
            if (isSecretName(m.group(1))) {
                paths.put(m.group(1), m.group(1));
            }
        }
        return paths;
    }

    private static boolean isSecretName(String name) {
        String lower = name.toLowerCase();
        for (String word : SECRET_WORDS) {
            if (lower.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For the secrets of the settings: with encrypted set, encrypts each for storage; without, puts
     * the dummy value in place of each for display.
     */
    public static void handleDummyPasswordsAndPasswordEncryption(Attributes attributes, Map<String, String> secretPaths,
                                                                 boolean encrypted, BranoBexContext context) throws GeneralException {
        if (attributes == null || secretPaths == null) {
            return;
        }
        for (String key : secretPaths.values()) {
            Object value = attributes.get(key);
            if (value instanceof String && !((String) value).isEmpty()) {
                attributes.put(key, encrypted ? context.encrypt((String) value) : DUMMY_SECRET);
            }
        }
    }

    /**
     * Puts back the stored value of each secret the caller posted as the dummy value.
     */
    public static void replaceDummySecretValuesInAttributes(Attributes attributes, Attributes<String, Object> existing, Map secretPaths) {
        if (attributes == null || secretPaths == null) {
            return;
        }
        for (Object key : secretPaths.values()) {
            if (DUMMY_SECRET.equals(attributes.get(key))) {
                attributes.put(key, (existing == null) ? null : existing.get((String) key));
            }
        }
    }

    /**
     * Puts back the stored value of each schema setting posted as the dummy value; the stored
     * settings are keyed by the schema's object type.
     */
    public static void replaceDummyValuesInPayloadSchema(Schema schema, Map<String, Object> existingSchemaConfigData) {
        if (schema == null || schema.getConfig() == null) {
            return;
        }
        Object stored = (existingSchemaConfigData == null) ? null : existingSchemaConfigData.get(schema.getObjectType());
        for (Map.Entry<String, Object> entry : schema.getConfig().entrySet()) {
            if (DUMMY_SECRET.equals(entry.getValue())) {
                entry.setValue((stored instanceof Map) ? ((Map<?, ?>) stored).get(entry.getKey()) : null);
            }
        }
    }

    /**
     * Settings of an application whose settings page is built from its attribute definitions: a
     * secret posted as the dummy value keeps its stored value, the others are encrypted.
     */
    public static void handleAttributesForDynamicSettingsApplications(Application application, Attributes<String, Object> loadedAttributes,
                                                                      List<String> secretFields, BranoBexContext context) throws GeneralException {
        Attributes<String, Object> attributes = application.getAttributes();
        if (attributes == null || secretFields == null) {
            return;
        }
        for (String field : secretFields) {
            Object value = attributes.get(field);
            if (DUMMY_SECRET.equals(value)) {
                attributes.put(field, (loadedAttributes == null) ? null : loadedAttributes.get(field));
            } else if (value instanceof String && !((String) value).isEmpty()) {
                attributes.put(field, context.encrypt((String) value));
            }
        }
    }

    /**
     * The "encrypted" setting names the settings stored encrypted: the client secret of an
     * application that authenticates with Azure is added to them.
     */
    public static String updateEncryptedTagForSecrets(String encrypted) {
        List<String> names = new ArrayList<>();
        for (String name : encrypted.split(",")) {
            if (!name.trim().isEmpty() && !names.contains(name.trim())) {
                names.add(name.trim());
            }
        }
        if (!names.contains("clientSecret")) {
            names.add("clientSecret");
        }
        return String.join(",", names);
    }

    /**
     * Removes the settings that are empty and no attribute definition names.
     */
    public static void pruneConfig(Iterator keys, Attributes config, List definitions) {
        List<String> defined = new ArrayList<>();
        if (definitions != null) {
            for (Object def : definitions) {
                if (def instanceof BaseAttributeDefinition) {
                    defined.add(((BaseAttributeDefinition) def).getName());
                }
            }
        }
        while (keys.hasNext()) {
            Object key = keys.next();
            Object value = config.get(key);
            boolean empty = value == null || (value instanceof String && ((String) value).isEmpty());
            if (empty && !defined.contains(key)) {
                config.remove(key);
            }
        }
    }

    public static void setAttributesToApplicationAfterPruning(Application app, Attributes attributes) {
        app.setAttributes(attributes);
    }

    /**
     * Drops the OAuth settings of an application that does not authenticate with OAuth.
     */
    public static void removeNonRelavantOAuthValuesBeforeSave(Attributes attributes, String appType) {
        if (attributes == null) {
            return;
        }
        String authType = attributes.getString("authenticationType");
        if (authType == null || !authType.toLowerCase().contains("oauth")) {
            for (String key : OAUTH_KEYS) {
                attributes.remove(key);
            }
        }
    }

    /**
     * Drops the single account search settings of an LDAP application whose searches are kept as
     * a list (searchDNs).
     */
    public static void removeAccountSearchAttrs(Attributes attributes) {
        for (String key : List.of("searchDN", "groupMembershipSearchDN", "primaryGroupSearchDN", "searchScope", "iterateSearchFilter", "groupMemberFilterString")) {
            attributes.remove(key);
        }
    }

    /**
     * Drops the single group search settings of an LDAP application whose group searches are kept
     * as a list (group.searchDNs).
     */
    public static void removeGroupSearchAttributes(Attributes attributes) {
        for (String key : List.of("group.searchDN", "group.searchScope", "group.iterateSearchFilter")) {
            attributes.remove(key);
        }
    }

    /**
     * An LDAP application with more than one group schema must name its group searches
     * (group.searchDNs).
     */
    public static void validateLDAPMultiGroupApplications(Application application) throws GeneralException {
        int groupSchemas = 0;
        for (Schema schema : Util.safeIterable(application.getSchemas())) {
            if (!"account".equals(schema.getObjectType())) {
                groupSchemas++;
            }
        }
        if (groupSchemas > 1 && application.getAttributes() != null && application.getAttributes().get("group.searchDNs") == null) {
            throw new GeneralException("Application " + application.getName() + " has several group schemas but no group searches (group.searchDNs)");
        }
    }

    /**
     * The Exchange forests of an application and its Exchange version.
     */
    public static void setExchangeSettingsAttributes(Attributes attributes, List<Map<String, Object>> exchangeData, String exchangeVersion) {
        attributes.put("exchangeSettings", exchangeData);
        attributes.put("exchangeversion", exchangeVersion);
    }

    /**
     * A Workday application authenticating with OAuth takes its token from the refresh token
     * grant.
     */
    public static void setWorkdayOauthParams(Attributes attributes) {
        if (attributes != null && attributes.get("refreshToken") != null && attributes.get("grantType") == null) {
            attributes.put("grantType", "refresh_token");
        }
    }

    /**
     * Drops the blank client certificate settings.
     */
    public static void processClientCertificateInfo(Attributes attributes) {
        removeBlank(attributes, "clientCertificate", "clientKeySpec");
    }

    /**
     * Drops the blank private key settings.
     */
    public static void processPrivateKeyInfo(Attributes attributes) {
        removeBlank(attributes, "privateKey", "privateKeyPassword");
    }

    /**
     * Drops the blank PGP private key settings.
     */
    public static void processPgpPrivateKeyInfo(Attributes attributes) {
        removeBlank(attributes, "pgpPrivateKey", "pgpPrivateKeyPassphrase");
    }

    /**
     * The additional payload of a JWT, posted as JSON text, is kept as a map.
     */
    public static void processAdditionalJWTAppPayloadInfo(Attributes<String, Object> attributes) {
        if (attributes == null) {
            return;
        }
        Object payload = attributes.get("jwtAdditionalPayload");
        if (payload instanceof String) {
            if (((String) payload).trim().isEmpty()) {
                attributes.remove("jwtAdditionalPayload");
            } else {
                try {
                    attributes.put("jwtAdditionalPayload", JsonHelper.mapFromJson(String.class, Object.class, (String) payload));
                } catch (GeneralException e) {
                    log.warn("The additional JWT payload is no JSON object; it is kept as text", e);
                }
            }
        }
    }

    private static void removeBlank(Attributes attributes, String... keys) {
        if (attributes == null) {
            return;
        }
        for (String key : keys) {
            Object value = attributes.get(key);
            if (value == null || (value instanceof String && ((String) value).trim().isEmpty())) {
                attributes.remove(key);
            }
        }
    }

    /**
     * The IQService settings of an application's settings (those it has), with the TLS flag.
     */
    public static Map<String, Object> getIIQServiceInfo(Attributes<String, Object> attributes) {
        Map<String, Object> info = new HashMap<>();
        for (String key : IQSERVICE_KEYS) {
            if (attributes.get(key) != null) {
                info.put(key, attributes.get(key));
            }
        }
        if (attributes.get("useTLSForIQService") != null) {
            info.put("useTLSForIQService", attributes.get("useTLSForIQService"));
        }
        return info;
    }

    /**
     * The IQService settings an application type must have to use IQService over TLS.
     */
    public static List<String> getIqServiceAttributesKeys(String applicationType) {
        return IQSERVICE_KEYS;
    }

    /**
     * True when the setting key is missing from the IQService settings (its name is then added to
     * keysNames), else the earlier verdict.
     */
    public static boolean isInvalidConfiguration(String key, Map<String, Object> iqServiceInfo, Message message, List<String> keysNames,
                                                 boolean isInvalid, Locale locale) {
        Object value = iqServiceInfo.get(key);
        if (value == null || value.toString().trim().isEmpty()) {
            message.setKey(key);
            keysNames.add(message.getLocalizedMessage(locale, null));
            return true;
        }
        return isInvalid;
    }

    /**
     * The names, comma separated.
     */
    public static StringBuilder processMissingAttributes(List<String> keysNames) {
        return new StringBuilder(String.join(", ", keysNames));
    }

    /**
     * True for a user with the system administrator capability or the right.
     */
    public static boolean validateIfUserHasRequiredCapabilityEnabled(List<String> rights, List<Capability> capabilities, String right) {
        return Capability.hasSystemAdministrator(capabilities) || (rights != null && rights.contains(right));
    }

    /**
     * The objects that refer to the application and keep it from being deleted: message keys of
     * the refusal mapped to the names of the referring applications.
     */
    public static Map<String, Object> checkForParents(String applicationId, BranoBexContext context) throws GeneralException {
        Map<String, Object> parents = new LinkedHashMap<>();
        List<String> proxied = new ArrayList<>();
        List<String> dependents = new ArrayList<>();
        for (Application app : context.getObjects(Application.class)) {
            if (app.getProxy() != null && applicationId.equals(app.getProxy().getId())) {
                proxied.add(app.getName());
            }
            for (Application dependency : Util.safeIterable(app.getDependencies())) {
                if (applicationId.equals(dependency.getId())) {
                    dependents.add(app.getName());
                }
            }
        }
        if (!proxied.isEmpty()) {
            parents.put("err_app_is_proxy", String.join(", ", proxied));
        }
        if (!dependents.isEmpty()) {
            parents.put("err_app_is_dependency", String.join(", ", dependents));
        }
        return parents;
    }

    /**
     * True for an application the system configuration names among the pass-through
     * authentication applications ("passThroughApplications").
     */
    public static boolean isApplicationPassThrough(BranoBexContext context, String applicationId) throws GeneralException {
        Application app = context.getObjectById(Application.class, applicationId);
        List<?> names = context.getConfiguration().getList("passThroughApplications");
        return app != null && names != null && names.contains(app.getName());
    }

    public static void deleteApplication(BranoBexContext context, Application application) throws GeneralException {
        context.removeObject(application);
        context.commitTransaction();
    }

    /**
     * Each row of id and name as a map.
     */
    public static void convertIteratorToList(Iterator<Object[]> rows, List<Map<String, Object>> objects) {
        while (rows.hasNext()) {
            Object[] row = rows.next();
            Map<String, Object> object = new LinkedHashMap<>();
            object.put("id", row[0]);
            object.put("name", row[1]);
            objects.add(object);
        }
    }

    /**
     * An account filter (a list of one Filter) in its string form; tooComplex for several.
     */
    public static String createListFilterDisplayValue(List filter, String tooComplex) {
        if (filter == null || filter.isEmpty()) {
            return "";
        }
        if (filter.size() > 1 || filter.get(0) instanceof Filter.CompositeFilter) {
            return tooComplex;
        }
        return String.valueOf(filter.get(0));
    }

    /**
     * The flags of a schema attribute, comma separated (managed, entitlement, multi, correlation,
     * minable, indexed).
     */
    public static String getCSVAttributes(boolean managed, boolean entitlement, boolean multi, boolean correlation,
                                          boolean minable, boolean indexed) {
        List<String> flags = new ArrayList<>();
        if (managed) {
            flags.add("managed");
        }
        if (entitlement) {
            flags.add("entitlement");
        }
        if (multi) {
            flags.add("multi");
        }
        if (correlation) {
            flags.add("correlation");
        }
        if (minable) {
            flags.add("minable");
        }
        if (indexed) {
            flags.add("indexed");
        }
        return String.join(",", flags);
    }

    public static boolean isSupportsCorrelationRule(String objectType) {
        return UNSTRUCTURED.equals(objectType);
    }

    public static boolean isSupportsCreationRule(String objectType) {
        return UNSTRUCTURED.equals(objectType);
    }

    public static String getCorrelationRuleType(String objectType) {
        return UNSTRUCTURED.equals(objectType) ? Rule.Type.TargetCorrelation.name() : null;
    }

    public static String getCreationRuleType(String objectType) {
        return UNSTRUCTURED.equals(objectType) ? Rule.Type.TargetCreation.name() : null;
    }

    public static String getRefreshRuleType(String objectType) {
        return UNSTRUCTURED.equals(objectType) ? Rule.Type.TargetRefresh.name() : null;
    }

    /**
     * The identity attributes (the Identity ObjectConfig): name as value, localized display name
     * as label.
     */
    public static List<SelectItem> getIdentityAttributes(Locale locale, TimeZone timeZone) {
        return getAttributesByTypeSuggest(Identity.class.getSimpleName(), locale, timeZone);
    }

    /**
     * The label of a match term type (its message key "identity_selector_type_" and the type in
     * lower case); empty for no type.
     */
    public static String getTypeLabel(String type, Locale locale, TimeZone timeZone, boolean plural) {
        if (type == null) {
            return "";
        }
        return new Message("identity_selector_type_" + type.toLowerCase() + (plural ? "s" : "")).getLocalizedMessage(locale, timeZone);
    }

    /**
     * The manager correlation of an application as the correlation page shows it.
     */
    public static FilterResponseDTO getManagerCorrelationFilter(Filter.LeafFilter filter) {
        return new FilterResponseDTO()
                .setProperty(filter.getProperty())
                .setOperation(filter.getOperation().name())
                .setValue(filter.getValue() == null ? null : filter.getValue().toString())
                .setMatchMode(filter.getMatchMode() == null ? null : filter.getMatchMode().name())
                .setExpression(filter.getExpression());
    }

    /**
     * The usages the account provisioning policies offer: the system configuration's list under
     * the key.
     */
    public static List<String> getAccountUsage(String key, BranoBexContext context) {
        List<String> usages = new ArrayList<>();
        List<?> configured;
        try {
            configured = context.getConfiguration().getList(key);
        } catch (GeneralException e) {
            log.error("Unable to read the system configuration", e);
            return usages;
        }
        if (configured != null) {
            for (Object usage : configured) {
                usages.add(String.valueOf(usage));
            }
        }
        return usages;
    }

    /**
     * A dynamic value from the rule with the id, else the script, else the values.
     */
    public static DynamicValue getAllowedValues(String ruleId, String script, List<String> values, BranoBexContext context)
            throws GeneralException {
        return getDynamicValue(ruleId, script, values, context);
    }

    /**
     * A dynamic value from the rule with the id, else the script, else the value.
     */
    public static DynamicValue getOwner(String ruleId, String script, String value, BranoBexContext context) throws GeneralException {
        return getDynamicValue(ruleId, script, value, context);
    }

    private static DynamicValue getDynamicValue(String ruleId, String script, Object value, BranoBexContext context)
            throws GeneralException {
        DynamicValue dv = new DynamicValue();
        if (ruleId != null && !ruleId.isEmpty()) {
            Rule rule = context.getObjectById(Rule.class, ruleId);
            if (rule == null) {
                rule = context.getObjectByName(Rule.class, ruleId);
            }
            dv.setRule(rule);
        } else if (script != null && !script.isEmpty()) {
            dv.setScript(new Script(script));
        } else if (value == null || (value instanceof List && ((List<?>) value).isEmpty())) {
            return null;
        } else {
            dv.setValue(value);
        }
        return dv;
    }

    /**
     * The owner of a form as the form page shows it: { the rule name, script source or value;
     * "rule", "script" or "value" } (empty strings for no owner).
     */
    public static String[] getFormOwnerDefinition(DynamicValue owner) {
        if (owner == null) {
            return new String[] { "", "" };
        }
        if (owner.getRule() != null) {
            return new String[] { owner.getRule().getName(), "rule" };
        }
        if (owner.getScript() != null) {
            return new String[] { owner.getScript().getSource(), "script" };
        }
        return new String[] { (owner.getValue() == null) ? "" : owner.getValue().toString(), "value" };
    }

    public static List<PasswordPolicy> getPasswordPolicyList(BranoBexContext context) throws GeneralException {
        return context.getObjects(PasswordPolicy.class);
    }

    /**
     * The ids of the password policies the applications matching the query options use.
     */
    public static Set<String> getUsedPolicyIds(QueryOptions queryOptions, BranoBexContext context) throws GeneralException {
        Set<String> ids = new HashSet<>();
        for (Application app : context.getObjects(Application.class, queryOptions)) {
            for (PasswordPolicyHolder holder : Util.safeIterable(app.getPasswordPolicies())) {
                if (holder.getPolicy() != null) {
                    ids.add(holder.getPolicy().getId());
                }
            }
        }
        return ids;
    }

    /**
     * The constraints of a password policy in words, one line each ("password_constraint_" and the
     * constraint name, with its value); with skipEmpty, constraints without a value (or 0) are left
     * out.
     */
    public static List<String> convertConstraints(Locale locale, TimeZone timeZone, boolean skipEmpty, Attributes<String, Object> constraints) {
        List<String> lines = new ArrayList<>();
        if (constraints == null) {
            return lines;
        }
        for (Map.Entry<String, Object> c : new TreeMap<>(constraints).entrySet()) {
            Object value = c.getValue();
            if (skipEmpty && (value == null || "".equals(value.toString()) || "0".equals(value.toString()) || Boolean.FALSE.equals(value))) {
                continue;
            }
            lines.add(new Message("password_constraint_" + c.getKey(), value).getLocalizedMessage(locale, timeZone));
        }
        return lines;
    }

    /**
     * What is wrong with a password policy: no name, a constraint that is no whole number of at
     * least 0, or a minimum above its maximum (minLength and maxLength).
     */
    public static List<Message> getPolicyValidationMessages(String policyName, Map<String, Object> constraints, PasswordPolicy existing,
                                                            String source) {
        List<Message> messages = new ArrayList<>();
        if (policyName == null || policyName.trim().isEmpty()) {
            messages.add(new Message(Message.Type.Error, "err_password_policy_name_required"));
        }
        Map<String, Integer> numbers = new HashMap<>();
        if (constraints != null) {
            for (Map.Entry<String, Object> c : constraints.entrySet()) {
                Object value = c.getValue();
                if (value == null || value instanceof Boolean || "".equals(value.toString()) || "true".equals(value.toString()) || "false".equals(value.toString())) {
                    continue;
                }
                try {
                    int n = Integer.parseInt(value.toString().trim());
                    if (n < 0) {
                        messages.add(new Message(Message.Type.Error, "err_password_constraint_negative", c.getKey()));
                    }
                    numbers.put(c.getKey(), n);
                } catch (NumberFormatException e) {
                    messages.add(new Message(Message.Type.Error, "err_password_constraint_not_number", c.getKey()));
                }
            }
        }
        Integer min = numbers.get("minLength");
        Integer max = numbers.get("maxLength");
        if (min != null && max != null && max > 0 && min > max) {
            messages.add(new Message(Message.Type.Error, "err_password_constraint_min_above_max", "minLength", "maxLength"));
        }
        return messages;
    }

    /**
     * The risk scorecard of an application rated by the score bands of the score configuration.
     */
    public static ScorecardDTO getScorecardDTO(ScoreConfig scoreConfig, ApplicationScorecard card, Locale locale, TimeZone timeZone) {
        return new ScorecardDTO(card, (scoreConfig == null) ? null : scoreConfig.getBands(), locale, timeZone);
    }

    /**
     * Up to PREVIEW_ROWS objects of the object type that the application's connector reads: their
     * identity and attributes as rows, with the grid meta data (one field per attribute seen).
     */
    public static RequestResult getPreviewResponse(Application app, String name, String objectType, GridResponseMetaData gridMeta,
                                                   Locale locale, TimeZone timeZone) throws GeneralException, ConnectorException {
        Connector connector = ConnectorFactory.getConnector(app, null);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> fields = new ArrayList<>();
        fields.add("id");
        CloseableIterator<ResourceObject> it = connector.iterateObjects(objectType, null, null);
        try {
            while (it.hasNext() && rows.size() < PREVIEW_ROWS) {
                ResourceObject ro = it.next();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", ro.getIdentity());
                if (ro.getAttributes() != null) {
                    for (Map.Entry<String, Object> a : ro.getAttributes().entrySet()) {
                        row.put(a.getKey(), a.getValue());
                        if (!fields.contains(a.getKey())) {
                            fields.add(a.getKey());
                            gridMeta.addField(new GridField(a.getKey()));
                        }
                    }
                }
                rows.add(row);
            }
        } finally {
            it.close();
        }
        ListResult result = new ListResult(rows, rows.size());
        Map<String, Object> meta = gridMeta.toMap();
        meta.put("name", name);
        result.setMetaData(meta);
        return result;
    }

    /**
     * A preview that failed: no rows, the grid meta data and the cleaned message of the failure.
     */
    public static RequestResult getPreviewErrorResponse(Throwable t, GridResponseMetaData gridMeta, Locale locale, TimeZone timeZone) {
        ListResult result = new ListResult(new ArrayList<>(), 0);
        Map<String, Object> meta = gridMeta.toMap();
        meta.put("error", ExceptionCleaner.cleanConnectorException(t));
        result.setMetaData(meta);
        return result;
    }

    /**
     * How many objects a preview shows.
     */
    public static final int PREVIEW_ROWS = 10;
}
