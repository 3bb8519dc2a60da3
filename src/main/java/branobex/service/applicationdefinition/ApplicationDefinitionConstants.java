/*
 * Holds string keys and fixed values shared by application definition code: attribute names for
 * domain, forest, Exchange, LDAP, IQService and OAuth token settings, application type names,
 * field type names and message texts. Every field is a public static final String except the two
 * fixed-size lists of application type names. Many keys share one value under different names,
 * such as four constants that all equal "forestName", so comparing against any of them matches the
 * same attribute, while editing one constant leaves its twins unchanged. Nothing here holds state
 * or needs calls in any order.
 */
package branobex.service.applicationdefinition;

import java.util.Arrays;
import java.util.List;

/**
 *  Constants used for application definitions
 */
public final class ApplicationDefinitionConstants {

    public static final String ATT_DOMAIN_SETTINGS = "domainSettings";

    /**
     * AD_ATT_FOREST_SETTINGS and FOREST_SETTINGS further down carry the same "forestSettings"
     * value, so the three constants are interchangeable in comparisons.
     */
    public static final String ATT_FOREST_SETTINGS = "forestSettings";

    public static final String ATT_EXCHANGE_SETTINGS = "exchangeSettings";

    public static final String ATT_EXCHANGE_FOREST_NAME = "exchangeForest";

    /**
     * Same value as ATT_EXCHANGE_SERVERS; "ExchHost" is mixed case unlike the camelCase keys
     * around it, and String.equals is case-sensitive, so "exchHost" would not match.
     */
    public static final String ATT_EXCHANGE_HOSTS = "ExchHost";

    /**
     * ATT_EXCHANGE_USER and ATT_EXCHANGE_PASSWORD equal AD_ATT_USER, AD_ATT_PASSWORD and PASSWORD,
     * so the same plain "user" and "password" keys serve several setting groups and the key alone
     * does not tell which group it came from.
     */
    public static final String ATT_EXCHANGE_USER = "user";

    public static final String ATT_EXCHANGE_PASSWORD = "password";

    public static final String ATT_EXCHANGE_ACCOUNT_FOREST = "accountForestList";

    public static final String ATT_EXCHANGE_USE_TLS = "useTLS";

    /**
     * One of four constants equal to "forestName", together with ATT_FOREST_NAME,
     * AD_ATT_FOREST_NAME and FOREST_NAME.
     */
    public static final String ATT_DOMAIN_FOREST_NAME = "forestName";

    public static final String AD_ATT_DOMAIN_DN = "domainDN";

    public static final String AD_ATT_DOMAIN_NET_BIOS = "domainNetBiosName";

    public static final String AD_ATT_SERVERS = "servers";

    public static final String ATT_FOREST_NAME = "forestName";

    public static final String LDAP_APP_TYPE = "LDAP";

    /**
     * Dotted keys put an object type before the setting name; "account.searchDNs" is the same text
     * as ATT_ACCOUNT_SEARCH_DNS and equals "account" + CONFIG_SEARCH_DNS_SUFFIX.
     */
    public static final String AD_ATT_ACCOUNT_SEARCH_DNS = "account.searchDNs";

    public static final String AD_ATT_CONTACT_SEARCH_DNS = "contact.searchDNs";

    public static final String ATT_FOREST_ADMIN = "forestAdmin";

    public static final String ATT_FOREST_ADMIN_PASS = "forestAdminPassword";

    public static final String ATT_FOREST_GC = "forestGC";

    public static final String USE_SSL_FOR_GC = "useSSLForGC";

    /**
     * Lowercase "exchangeversion", also held by AD_EXCHANGE_VERSION; a camelCase "exchangeVersion"
     * key would not match it.
     */
    public static final String ATT_EXCHANGE_VERSION = "exchangeversion";

    public static final String ATT_EXCHANGE_SERVERS = "ExchHost";

    /**
     * The value ends in "ForForest" while ENABLE_PASSWORD_LESS_AUTHENTICATION ends in "ForDomain";
     * they are separate keys, so a lookup with one never finds a value stored under the other.
     */
    public static final String ATT_DOMAIN_ENABLE_PASSWORD_LESS_AUTHENTICATION = "enablePasswordLessAuthenticationForForest";

    public static final String ATT_ENABLE_CACHE = "enableCache";

    public static final String ATT_CACHE_RMI_PORT = "cacheRmiPort";

    public static final String ATT_CACHE_REMOTE_OBJECT_PORT = "cacheRemoteObjectPort";

    public static final String ATT_DISABLE_COMPUTEPRELOADING = "disableComputePreloading";

    public static final String ATT_DISABLE_FSPAGGREGATION = "disableFspAggregation";

    public static final String AD_ATT_GC_SERVER = "gcServer";

    public static final String AD_ATT_PASSWORD = "password";

    public static final String AD_ATT_USER = "user";

    public static final String AD_ATT_FOREST_NAME = "forestName";

    public static final String AD_ATT_USE_SSL = "useSSL";

    /**
     * ATT_FOREST_AUTH_TYPE holds the same "authenticationType"; AD_ATT_AUTH_TYPE below is a
     * different key, "authorizationType".
     */
    public static final String ATT_AUTHENTICATION_TYPE = "authenticationType";

    public static final String AD_ATT_MANAGE_ALL_DOMAINS = "manageAllDomains";

    public static final String AD_ATT_AUTH_TYPE = "authorizationType";

    public static final String AD_ATT_DOMAIN_ITERATE_SEARCH_FILTER = "domainIterateSearchFilter";

    public static final String AD_ATT_USE_GROUP_MEMBERSHIP_PRELOADING = "useGroupMembershipPreloading";

    public static final String AD_ATT_IS_RESOURCE_FOREST = "isResourceForest";

    public static final String AD_ATT_FOREST_SETTINGS = "forestSettings";

    public static final String AD_ATT_PORT = "port";

    public static final String AD_ATT_DISABLE_SHADOW_ACCOUNT_MEMBERSHIP = "disableShadowAccountMembership";

    public static final String AD_ATT_SHADOW_ACCOUNT_MEMBERSHIP_FILTER = "shadowAccountMembershipFilter";

    /**
     * Same text as AD_ATT_ACCOUNT_SEARCH_DNS; ATT_CONTACT_SEARCH_DNS likewise equals
     * AD_ATT_CONTACT_SEARCH_DNS, and ATT_SEARCH_DNS equals AD_ATT_SEARCH_DNS as the undotted form.
     */
    public static final String ATT_ACCOUNT_SEARCH_DNS = "account.searchDNs";

    public static final String ATT_SEARCH_DNS = "searchDNs";

    public static final String ATT_CONTACT_SEARCH_DNS = "contact.searchDNs";

    public static final String ATT_GMSA_SEARCH_DNS = "gmsa.searchDNs";

    /**
     * AD_ATT_SEARCH_DN, ATT_SEARCH_DN and CONFIG_SEARCH_DN all equal "searchDN", and
     * AD_ATT_ITERATE_SEARCH_FILTER, ATT_ITERATE_SEARCH_FILTER and CONFIG_ITERATE_SEARCH_FILTER all
     * equal "iterateSearchFilter".
     */
    public static final String AD_ATT_SEARCH_DN = "searchDN";

    public static final String AD_ATT_SEARCH_SCOPE = "searchScope";

    public static final String AD_ATT_GROUP_MEMBERSHIP_SEARCH_DN = "groupMembershipSearchDN";

    public static final String AD_ATT_GROUP_MEMBER_FILTER_STRING = "groupMemberFilterString";

    public static final String AD_ATT_PRIMARY_GROUP_SEARCH_DN = "primaryGroupSearchDN";

    public static final String AD_ATT_ITERATE_SEARCH_FILTER = "iterateSearchFilter";

    /**
     * Group keys put "group." before the base names: "group.searchDN" and
     * "group.iterateSearchFilter" are ATT_SEARCH_DN and ATT_ITERATE_SEARCH_FILTER with that
     * prefix, and "group.searchDNs" is also AD_ATT_GROUP_SEARCH_DNS.
     */
    public static final String ATT_GROUP_SEARCH_DN = "group.searchDN";

    public static final String ATT_GROUP_SEARCH_FILTER = "group.iterateSearchFilter";

    public static final String ATT_GROUP_SEARCH_DNS = "group.searchDNs";

    public static final String ATT_SEARCH_DN = "searchDN";

    public static final String ATT_ITERATE_SEARCH_FILTER = "iterateSearchFilter";

    public static final String AD_ATT_GROUP_SEARCH_DNS = "group.searchDNs";

    public static final String AD_EXCHANGE_VERSION = "exchangeversion";

    /**
     * WEBSERVICE_APP_TYPE and SCIM2_APP_TYPE are referenced by JWT_SUPPORTED_APPS, so editing
     * either value also changes that list's entry.
     */
    public static final String WEBSERVICE_APP_TYPE = "Web Services";

    public static final String SCIM2_APP_TYPE = "SCIM 2.0";

    public static final String WORKDAY_APP_TYPE = "Workday";

    public static final String ORACLE_HCM_CLOUD_APP_TYPE = "Oracle HCM Cloud";

    /**
     * Fixed-size list from Arrays.asList: set works but add and remove throw
     * UnsupportedOperationException, and final fixes only the reference. JWT_SUPPORTED_APPS below
     * is built the same way with thirteen names and repeats both of these names as separate
     * literals, so renaming one means editing both lists.
     */
    public static final List<String> AZURE_AS_IDP_APPS = Arrays.asList("Azure Active Directory", "Microsoft SharePoint Online");

    public static final String ATT_CONNECTION_PARAMETERS = "connectionParameters";

    public static final String ATT_CUSTOM_AUTH_KEY = "Custom Authentication";

    public static final String ATT_GET_PARTITIONS = "Get Partitions";

    public static final String ATT_PARTITIONED_ACCOUNT_AGGREGATION = "Partitioned Account Aggregation";

    public static final String RESPONSE = "response";

    public static final String TEST_CONNECTION_SUCCESS_RESPONSE = "Test Successful";

    public static final String ENABLE_PASSWORD_LESS_AUTHENTICATION = "enablePasswordLessAuthenticationForDomain";

    public static final String CONFIG_SEARCH_DN = "searchDN";

    public static final String CONFIG_GROUP_MEMBER_SEARCH_DN = "groupMemberSearchDN";

    public static final String CONFIG_ITERATE_SEARCH_FILTER = "iterateSearchFilter";

    /**
     * GRANT_TYPE and REFRESH_TOKEN_TYPE are the OAuth 2.0 parameter name and value for a
     * refresh-token grant, written with underscores, unlike the camelCase REFRESH_TOKEN key below.
     */
    public static final String GRANT_TYPE = "grant_type";

    public static final String REFRESH_TOKEN_TYPE = "refresh_token";

    public static final String REST_ENDPOINT = "restEndpoint";

    public static final String TOKEN_ENDPOINT = "tokenEndpoint";

    public static final String CLIENT_ID = "clientId";

    public static final String CLIENT_SECRET = "clientSecret";

    public static final String REFRESH_TOKEN = "refreshToken";

    /**
     * Each dummy key is the matching key above with "Dummy" appended, e.g. REST_ENDPOINT
     * "restEndpoint" becomes "restEndpointDummy"; the two forms are distinct keys.
     */
    public static final String REST_ENDPOINT_DUMMY = "restEndpointDummy";

    public static final String TOKEN_ENDPOINT_DUMMY = "tokenEndpointDummy";

    public static final String CLIENT_ID_DUMMY = "clientIdDummy";

    public static final String CLIENT_SECRET_DUMMY = "clientSecretDummy";

    public static final String REFRESH_TOKEN_DUMMY = "refreshTokenDummy";

    public static final String UNIQUE_KEYS = "uniqueKeys";

    public static final String SECRET = "secret";

    public static final String FIELDS_ARRAY = "fieldsArray";

    public static final String XML_FIELD = "Field";

    public static final String NAME = "name";

    public static final String TYPE = "type";

    public static final String CORRELATION_ID = "correlationId";

    public static final String IDENTITY_ID = "identityId";

    public static final String APP_TYPE = "applicationType";

    public static final String OWNER = "owner";

    public static final String SCOPE = "scope";

    public static final String REVOKER = "revoker";

    public static final String AD_APP_TYPE = "Active Directory - Direct";

    public static final String FILE_ACCESS_MANAGER = "File Access Manager";

    public static final String ATT_IQSERVICE_HOST = "IQServiceHost";

    public static final String ATT_IQSERVICE_PORT = "IQServicePort";

    public static final String ATT_FOREST_AUTH_TYPE = "authenticationType";

    public static final String ATT_FOREST_DOMAIN = "forestDomain";

    public static final String FOREST_USE_TLS = "forestUseTLS";

    public static final String ASSOCIATIONS = "associations";

    public static final String ATTR_PRIVATE_KEY = "private_key";

    public static final String ATTR_PRIVATE_KEY_UPLOADED_ON_MSG_KEY = "private_key_uploaded_on_msg_key";

    public static final String ATTR_PRIVATE_KEY_SELECT_NEW_MSG_KEY = "private_key_select_new_msg_key";

    public static final String ATTRIBUTES = "attributes";

    public static final String SCHEMAS = "schemas";

    public static final String FOREST_SETTINGS = "forestSettings";

    public static final String FOREST_NAME = "forestName";

    /**
     * Lowercase field type names; under String.equals "Text" or "CheckBox" would not equal TEXT or
     * CHECKBOX.
     */
    public static final String STRING = "string";

    public static final String BOOLEAN = "boolean";

    public static final String TEXTAREA = "textarea";

    public static final String TEXT = "text";

    public static final String CHECKBOX = "checkbox";

    public static final String DISCOVER_HOSTS_PAYLOAD = "discoverHostsPayload";

    public static final String FOREST_DATA_MAP = "forestDataMap";

    /**
     * App types that support JWT
     */
    public static final List<String> JWT_SUPPORTED_APPS = Arrays.asList(
            "Box",
            "SCIM",
            WEBSERVICE_APP_TYPE,
            "SuccessFactors",
            "G Suite",
            "Azure Active Directory",
            "Salesforce",
            SCIM2_APP_TYPE,
            "Microsoft SharePoint Online",
            "Dynamics 365 Business Central Online",
            "Dynamics 365 FO",
             "Dynamics 365 CRM",
            "Okta");

    public static final String SCHEMA_ATTRIBUTES = "schemaAttributes";

    public static final String PASSWORD = "password";
    public static final String CONNECTOR_TYPE_UNIX = "Unix";
    public static final String FILE_TRANSPORT = "filetransport";
    public static final String LOCAl = "local";
    public static final String CONFIG_LDAP_APPLICATION_VERSION_VALUE = "2.0";
    public static final String CONFIG_LDAP_APPLICATION_DELTA_KEY = "deltaAggregation";
    /**
     * The old and new group delta keys differ only in the trailing "s" ("change_saved_for_groups"
     * versus "change_saved_for_group"), so each must be spelled exactly to reach its own entry.
     */
    public static final String CONFIG_LDAP_APPLICATION_OLD_GROUP_DELTA_KEY = "change_saved_for_groups";
    public static final String CONFIG_LDAP_APPLICATION_NEW_GROUP_DELTA_KEY = "change_saved_for_group";
    public static final String ATT_ACCOUNT_SEARCH_FILTER = "account.iterateSearchFilter";
    public static final String AD_ATT_GROUP_SEARCH_SCOPE = "group.searchScope";
    public static final String AD_ATT_GROUP_ENTITLEMENT = "groupEntitlementAttr";
    public static final String AD_ATT_SEARCH_DNS = "searchDNs";
    /**
     * Appending this to an object type builds its search-DN key: "account" gives
     * "account.searchDNs" (ATT_ACCOUNT_SEARCH_DNS), "group" gives "group.searchDNs" and "gmsa"
     * gives ATT_GMSA_SEARCH_DNS; the dot is already part of the suffix, so callers must not add
     * another.
     */
    public static final String CONFIG_SEARCH_DNS_SUFFIX = ".searchDNs";
    public static final String ATT_OBJECT_TYPE = "objectType";
    public static final String ATT_GROUP_MEMBERSHIP_SEARCH_SCOPE = "groupMembershipSearchScope";
    public static final String CONFIG_APP_RACF_LDAP = "RACF LDAP";
    public static final String RACF_ATT_AUTHSEARCH_ATTR = "authSearchAttributes";
    public static final String RACF_ATT_PAGE_SIZE = "pageSize";
    /**
     * Its value also appears as a literal in JWT_SUPPORTED_APPS, which does not reference this
     * constant, so the two must be changed together.
     */
    public static final String SUCCESSFACTOR_APP_TYPE = "SuccessFactors";
    public static final String NETSUITE_APP_TYPE = "NetSuite";
    public static final String SAPGRC = "SAP GRC";

    public static final String ATT_SF_SCHEMA_SETTINGS = "AttributeMapping";
    /**
     * Each name is wrapped in '|' on both sides, so a check for "|" + key + "|" matches whole
     * names only: "|searchScope|" is found, "|Scope|" is not, and "group.searchScope" is listed
     * apart from "searchScope".
     */
    public static final String LDAP_MULTI_GRP_IGNORE_ATT = "|searchDN|searchScope|group.searchScope|";
    public static final String APP_MICROSOFT_FOREFRONT_IDENTITY_MANAGER = "Microsoft Forefront Identity Manager";
    public static final String ATT_IQSERVICE_CONFIGURATION = "IQServiceConfiguration";
    public static final String ATT_USE_TLS_FOR_IQSERVICE = "useTLSForIQService";
    public static final String ATT_IQSERVICE_USER = "IQServiceUser";
    public static final String ATT_IQSERVICE_PASSWORD = "IQServicePassword";
    public static final String APP_WINDOWS_LOCAL = "Windows Local - Direct";
    public static final String COLLECTOR = "collector";
    public static final String CONFIGURATION = "configuration";
    public static final String TARGET_COLLECTOR = "targetCollector";
    public static final String SECURITY_IQ_COLLECTOR = "SecurityIQ Collector";
    public static final String ID = "id";
    public static final String INCORRECT_VALUE_PROVIDED = "Incorrect value provided";
    /**
     * Upper-case value, unlike the camelCase keys above.
     */
    public static final String APPLICATION_DEFINITION_CUSTOM_SEARCHER_STRATEGY_RESOLVER_FIELD = "APPLICATION_DEFINITION";



    /**
     * Every field is static, so an instance carries no state, and the final class cannot be
     * subclassed.
     */
    public ApplicationDefinitionConstants(){
    }

}
