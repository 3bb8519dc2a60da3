/*
 * Holds the shared names for one connector: configuration keys (CONFIG_...), schema attribute
 * names (ATTR_...) and database column names. It also holds mutable static state that every user
 * of the class shares: the row limit MAX_ROWS, the nested map parentMap and the counter
 * lastIterationDone. Every member is static, so the class is used only through its name and never
 * needs an instance.
 */
package branobex.connector.ctsa;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class BMCESSConstants {

	/************************************************************************************************************************
	 * NAMING CONVENTION FOR ADDING ATTRIBUTES: Add schema attributes if they will be commonly used across ess applications.
	 * ATTR_..   - is the name of the schema attribute. 
	 * CONFIG_.. - is the name of the configuration attributes.
	 * ALL CAPS  - is the name of the actual Database column. 
	 ************************************************************************************************************************/
	
	// Configuration values
	public static final String CONFIG_DISABLE_ATTRFILTERING = "disableAttributeFiltering";
	/**
	 * This is a configuration key name even though it has no CONFIG_ prefix.
	 */
	public static final String ESS_DATE_FORMAT              = "essDateFormat";
	public static final String CONFIG_DISABLE_GHOST_ACCOUNTS = "disableGhostAccounts";

	/**
	 * Has the same value as BMC_PERSON_ID, so both names refer to the column "user_id".
	 */
	public static final String USER_ID = "user_id";
	
	// Display name of the user id
	public static final String DISPLAY_USER_ID = "User ID";

	// Row display constants
	public static int MAX_ROWS=Integer.MAX_VALUE;

	// Resource account properties
	public static final String RESOURCE_NAME = "rss_name";
	public static final String RESOURCE_TYPE = "rss_type";
	public static final String ACCOUNT_ID = "rss_user_name";

	// Group
	public static final String GROUP_NAME = "ug_name";
	public static final String GROUP_DISPLAY_NAME = "leaf_ug_name";
	public static final String PROFILE_NAME = "jc_name";

	public static final String ATTR_ORG_NAME = "Organization";
	public static final String ATTR_PROFILES = "Profiles";
	public static final String ORG_ID = "org_id";
	public static final String ORG_NAME = "org_name";

	public static final String MULTI_COLUMN_DELIMITOR = "multiColumnDelimiter";
	
	/**
	 * Has the same string as SYNC_PERSON_AND_ACCOUNT_PWD, so both constants read the same
	 * configuration entry.
	 */
	public static final String CONFIG_SYNC_PERSON_ACCOUNT_PWDS = "syncPersonAndAccountsPassword";
	public static final String CONFIG_DISABLE_SELF_SERVICE_MAAGER_BEAN ="disableSelfServiceManagerBean";
	public static final String DEFAULT_CORRELATION_NAME = "ESS Account to Person Correlation";
	public static final String CONFIG_DISABLE_FILTERING = "disableSchemaFiltering";
	public static final String CONFIG_STATUS_MAP_VALIDITY = "statusMapValidityTime";
	public static final String CONFIG_PROFILE_NAME = "profileName";
	public static final String CONFIG_CORRELATION_CONFIG_NAME = "correlationConfigName";
	public static final String SYNC_PERSON_AND_ACCOUNT_PWD = "syncPersonAndAccountsPassword";

	
	public static final String RU_ID = "ru_id";
	public static final String EXTERNAL_ID = "EXTERNAL_ID";
	
	public static final String CONFIG_BMC_APP = "BMCESSApplicationName";
	public static final String CONFIG_EXTRA_DATA_RULE = "actionFieldsRule";
	public static final String CONFIG_DISABLE_PASSWORD_FIELDS = "disablePasswordFields";
	public static final String CONFIG_DEFAULT_PASSWORD_FIELDS = "is_doDefaultPasswordFields";
	public static final String CONFIG_DISABLE_PERSON_CONNECTION = "disablePersonConnection";
	

	public static final String ATTR_GROUPS = "Groups";
	/**
	 * Used as a schema attribute name exactly as written, prefix included.
	 */
	public static final String ATTR_PERSON_UNLOCK = "__99__PASSPORT_LOGIN_ERRORS";
	public static final String BMC_PASSWORD = "USE_PASSWORD";
	public static final String CONFIG_OPEN_SERVICES_VERSION = "openServicesVersion";
	public static final String BMC_PASSWORD_EXPIRATION = "password_expiration";
	public static final String BMC_CURRENT_PASSWORD = "password";
	public static final String BMC_PERSON_ID = "user_id";
	public static final String CONFIG_AUTH_SEARCH_ATTRIBUTES="authSearchAttributes";
			

	/** Nested correlation maps. **/
	public static Map<Object,Map<String,String>> parentMap = new HashMap<Object,Map<String,String>>();
	
	/** Last iteration inserted for delta aggregation. **/
	public static long lastIterationDone = 0;	
	
	/**
	 * One shared instance with the pattern: four-digit year, month and day separated by slashes, a
	 * dash, then 24-hour hours, minutes and seconds with milliseconds after a dot.
	 */
	public static final SimpleDateFormat _dateFormatter = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss.SSS");
	
	/**
	 * Configuration key name, even though it carries the ATTR_ prefix.
	 */
	public static final String ATTR_USE_DELTA_LIKE_AGGREGATION_STRING = "useDeltaLikeAggregation";
	public static final String SPECIAL_CONNECTION_ATTR_STRING = "splConnectionAttributes";
	
	public static final String ATTR_TRANS_PRIORITY = "__99__TRANS_PRIORITY";	
	
	/**
	 * A newline character, declared as char rather than String, so callers can use it where a
	 * single char is required.
	 */
	public static final char keySeparator = '\n';
}
