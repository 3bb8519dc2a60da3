package eldevan.connector;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import eldevan.AbstractConnector;
import eldevan.ConnectorConfig;
import eldevan.ConnectorException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.tools.Util;
import workday.com.Get_Workers_RequestType;
import workday.com.Human_ResourcesServiceStub;
import workday.com.Processing_FaultMsg;
import workday.com.Response_FilterType;
import workday.com.Validation_FaultMsg;

/**
 * Workday connector built on AbstractConnector. setObjectType reads the configuration into the
 * fields below, and close releases the stub, the request objects and the account map.
 */
public class WorkDay extends AbstractConnector {

    private int workersFetched = 0;

    private static Log _log = LogFactory.getLog(WorkDay.class);

    private Iterator<Map<String, Object>> it;

    /**
     * All the Configuration items that are required to instantiate
     * this connector.
     */
    public static final String WORKDAY_URL = "url";
    public static final String WORKDAY_USER = "user";
    public static final String WORKDAY_PASSWORD = "password";
    public static final String WORKDAY_INTEGRATION_SYSTEM_ID = "IntegrationSystemID";
    public static final String WORKDAY_PRIMARY = "Primary";
    public static final String WORKDAY_COMMUNICATION_USAGE_TYPE_ID = "Communication_Usage_Type_ID";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_ID = "Phone_Device_Type_ID";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_ID_MOBILE = "1063.1";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_ID_PAGER = "1063.6";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_ID_FAX = "1063.4";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_ID_TELEPHONE = "1063.5";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_MOBILE = "Mobile";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_PAGER = "Pager";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_FAX = "Fax";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_TELEPHONE = "Telephone";
    public static final String WORKDAY_COUNTRY_ISO_CODE = "Country_ISO_Code";
    public static final String WORKDAY_AREA_CODE = "Area_Code";
    public static final String WORKDAY_INTERNATIONAL_PHONE_CODE = "International_Phone_Code";
    public static final String WORKDAY_PHONE_NUMBER = "Phone_Number";
    public static final String WORKDAY_PHONE_EXTENSION = "phone_extension";
    public static final String WORKDAY_ID_TYPE = "Employee_ID";
    public static final String WORKDAY_USAGE_TYPE_WORK = "Work";
    public static final String WORKDAY_USAGE_TYPE_HOME = "Home";
    public static final String WORKDAY_INTEGRATION_SYSTEMID = "Integration_System_ID";
    public static final String CONFIG_DELTA_AGGREGATION = "deltaAggregation";
    public static final String ATTR_RESPONSE_RESULT = "results";
    public static final String ATTR_RESPONSE_OBJECT = "object";
    public static final String ATTR_RESPONSE_OBJECT_ID = "id";
    public static final String ATTR_RESPONSE_OBJECT_ATTRIBUTE = "attribute";
    public static final String ATTR_RESPONSE_OBJECT_ATTRIBUTE_NAME = "name";
    public static final String ATTR_RESPONSE_OBJECT_ATTRIBUTE_VALUE = "value";
    public static final String ATTR_RESPONSE_PREFIX = "responsePrefix";

    /**
     * These names are instance fields and are not final, so each connector holds its own copy and
     * any of them can be reassigned.
     */
    public String ATTR_WORKER_NAME = "WORKER_NAME";
    public String ATTR_USERID = "USERID";
    public String ATTR_WORKER_DESCRIPTOR = "WORKER_DESCRIPTOR";
    public String ATTR_FILENUMBER = "FILENUMBER";
    public String ATTR_MANAGER = "MANAGER";
    public String ATTR_MANAGER_ID = "MANAGER_ID";
    public String ATTR_JOBTITLE = "JOBTITLE";
    public String ATTR_JOBCODE = "JOBCODE";
    public String ATTR_EMAIL_ADDRESS = "EMAIL_ADDRESS";
    public String ATTR_EMAIL_ADDRESS_HOME = "EMAIL_ADDRESS_HOME";
    public String ATTR_EMAIL_ADDRESS_WORK = "EMAIL_ADDRESS_WORK";
    public String ATTR_ADDITIONAL_EMAIL_ADDRESS_WORK = "ADDITIONAL_EMAIL_ADDRESS_WORK";
    public String ATTR_ADDITIONAL_EMAIL_ADDRESS_HOME = "ADDITIONAL_EMAIL_ADDRESS_HOME";
    public String ATTR_FIRST_NAME = "FIRST_NAME";
    public String ATTR_LAST_NAME = "LAST_NAME";
    public String ATTR_MIDDLE_NAME = "MIDDLE_NAME";
    public String ATTR_CLASS = "CLASS";
    public String ATTR_DEPARTMENT = "DEPARTMENT";
    public String ATTR_TEAM = "TEAM";
    public String ATTR_DIVISION = "DIVISION";
    public String ATTR_LOCATION = "LOCATION";
    public String ATTR_COST_CENTER_HIERARCHY = "COST_CENTER_HIERARCHY";
    public String ATTR_COST_CENTER_HIERARCHY_STRING = "Cost Center Hierarchy";
    public String ATTR_COST_CENTER_LOWERCASE = "Cost Center";
    public String ATTR_COST_CENTER_UPPERCASE = "COST_CENTER";
    public String ATTR_COST_CENTER_REFERENCE_ID = "COST_CENTER_REFERENCE_ID";
    public String ATTR_ORGANIZATION_NAME = "ORGANIZATION_NAME";
    public String ATTR_COMPANY_NAME = "COMPANY_NAME";
    public String ATTR_HIREDATE = "HIREDATE";
    public String ATTR_CONTRACT_END_DATE = "CONTRACT_END_DATE";
    public String ATTR_ADDRESS_LINE_1 = "ADDRESS_LINE_1";
    public String ATTR_STATE = "STATE";
    public String ATTR_LAST_DAY_OF_WORK = "LAST_DAY_OF_WORK";
    public String ATTR_COUNRTY_CODE = "COUNTRY_CODE";
    public String ATTR_TERMINATIONDATE = "TERMINATION_DATE";
    public String ATTR_TERMINATION_HOUR = "TERMINATION_HOUR";
    public String ATTR_TERMINATION_AM_PM = "TERMINATION_AM_PM";
    public String ATTR_TERMINATION_TIME_ZONE = "TERMINATION_TIME_ZONE";
    public String ADDRESS_SPECIAL_CHARACTER = "&#xa";
    public String ATTR_IS_EMPLOYEE_TERMINATED = "IS_EMPLOYEE_TERMINATED";
    public String ATTR_ON_LEAVE = "ON_LEAVE";
    public String ATTR_WORKER_STATUS = "WORKER_STATUS";
    public String ATTR_PRIMARY_TERMINATION_REASON = "PRIMARY_TERMINATION_REASON";
    public String ATTR_FULLPARTTIME = "FULLPARTTIME";
    public String ATTR_ADDRESS_HOME = "ADDRESS_HOME";
    public String ATTR_ADDRESS_WORK = "ADDRESS_WORK";
    public String ATTR_POSTAL_CODE = "POSTAL_CODE";
    public String ATTR_COUNTRY = "COUNTRY";
    public String ATTR_CITY = "CITY";
    public String ATTR_ADDRESS = "ADDRESS";
    public String ATTR_LEGAL_FIRST_NAME = "LEGAL_FIRST_NAME";
    public String ATTR_LEGAL_LAST_NAME = "LEGAL_LAST_NAME";
    public String ATTR_LEGAL_MIDDLE_NAME = "LEGAL_MIDDLE_NAME";
    public String ATTR_PHONE_WORK = "PHONE_WORK";
    public String ATTR_PHONE_HOME = "PHONE_HOME";
    public String PHONE_HOME_DESCRIPTOR = "PHONE_HOME_DESCRIPTOR";
    public String PHONE_WORK_DESCRIPTOR = "PHONE_WORK_DESCRIPTOR";
    public String ATTR_ADDITIONAL_PHONE_WORK = "ADDITIONAL_PHONE_WORK";
    public String ATTR_ADDITIONAL_PHONE_HOME = "ADDITIONAL_PHONE_HOME";
    public String ADDITIONAL_PHONE_HOME_DESCRIPTOR = "ADDITIONAL_PHONE_HOME_DESCRIPTOR";
    public String ADDITIONAL_PHONE_WORK_DESCRIPTOR = "ADDITIONAL_PHONE_WORK_DESCRIPTOR";
    public String ATTR_POSITION = "POSITION";
    public String ATTR_EMPLOYEE_TYPE = "EMPLOYEE_TYPE";
    /* Should be Used either as an attribute name or label to show latest worker record */
    public String ATTR_LATEST_WORKER_RECORD = "LATEST_WORKER_RECORD__C";
    public String EXCLUDE_SUPERVISORY_ORGANIZATION = "Exclude_Supervisory_Organizations";
    public String CONFIGURE_RESPONSE_GROUP = "Configure_Response_Group";
    public String ATTR_IMAGE_NAME = "IMAGE_NAME";
    public String ATTR_IMAGE = "IMAGE";
    public String ATTR_TIME_TYPE = "TIME_TYPE";
    public String ATTR_FUTURE_ACTION = "FUTURE_ACTION";
    public String ATTR_FUTURE_DATE = "FUTURE_DATE";
    public String ATTR_WORKER_STATUS_CALCULATED = "WORKER_STATUS__c";
    public String INCLUDE_WORKDAY_DOCUMENT_DATA = "includeDocumentData";
    public boolean _include_document_worker_data = false;
    public String VERSION = "version";
    public String WORKER_IS_ACTIVE = "IS_ACTIVE";
    public String WORKER_IS_RETIRED = "IS_RETIRED";
    public String WORKER_IS_TERMINATED = "IS_TERMINATED";
    public String WORKER_STATUS_ACTIVE = "ACTIVE";
    public String WORKER_STATUS_ON_LEAVE = "ON_LEAVE";
    public String WORKER_STATUS_RETIRED = "RETIRED";
    public String WORKER_STATUS_TERMINATED = "TERMINATED";
    public String WORKER_RECORD_UNDEFINED = "Undefined";
    /*
     * Attribute to check if Latest_worker_record as compared to ATTR_LATEST_WORKER_RECORD can be used while fetching the
     * attributes
     */
    public String CHECK_LATEST_WORKER_RECORD = "CHECK_LATEST_WORKER_RECORD";
    public String DEFAULT_COUNTRY_CODE = "defaultCountryCode";
    public String DEFAULT_PHONE_DEVICE = "defaultPhoneDevice";
    public String ATTRIBUTES_WITH_XPATH = "XpathAttributesMap";
    public String TRANSACTION_LOG_TYPE_BUSINESS_PROCESS = "Business_Process_Type";
    public String TRANSACTION_LOG_EVENT_TYPE_HIRE_EMPLOYEE = "Hire Employee";
    public String TRANSACTION_LOG_EVENT_TYPE_ONBOARDING = "Onboarding";
    public String TRANSACTION_LOG_EVENT_TYPE_TERMINATE_EMPLOYEE = "Terminate Employee";
    public String TRANSACTION_LOG_EVENT_TYPE_END_CONTINGENT_WORKER_CONTRACT = "End Contingent Worker Contract";
    public String TRANSACTION_LOG_EVENT_TYPE_PERSONAL_INFORMATION_CHANGE = "Change Personal Information";
    public String TRANSACTION_LOG_EVENT_TYPE_CONTACT_CHANGE = "Contact Information Event";
    public String TRANSACTION_LOG_EVENT_TYPE_CHANGE_JOB = "Change Job";
    public String EFFECTIVE_DATE_OFFSET = "EffectiveDateOffset";
    public String ACCOUNT_AGGREGATION_END_DATE = "acctAggregationEnd";

    private static final String INCOMPLETE = "incomplete";

    // Proxy
    private Human_ResourcesServiceStub _workDayHumanResourceStub = null;
    /**
     * Created again in each setObjectType and released in close.
     */
    private Get_Workers_RequestType _workerRequestType = null;
    private Response_FilterType _responseFilter = null;
    // Log flag used to control verbose logging.
    private boolean _bLogEnabled = false;

    // WorkDay Config Parameters
    private String _url = null;
    /**
     * WS-Security header settings: the secext namespace with the "wsse" prefix, and the
     * UsernameToken PasswordText type, so the password travels as plain text inside the token.
     */
    private String _namespaceURI = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    private String _qnamePrefix = "wsse";
    private String _passwordType = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText";
    private String _userName = null;
    private String _password = null;
    /**
     * Default page size, kept unless ChunkSize is configured.
     */
    private int _chunkSize = 500;
    /**
     * Default API version, used in the URL unless the version setting is present.
     */
    private String _version = "v24.1";
    /**
     * Default country code, stored with its leading "+".
     */
    private String _defaultCountryCode = "+1";
    private String _defaultPhoneDevice = "telephone";
    /**
     * The default device type ID is the telephone one and matches the "telephone" default device
     * above.
     */
    private String _defaultPhoneDeviceTypeID = WORKDAY_PHONE_DEVICE_TYPE_ID_TELEPHONE;

    private String _stubVersion = null;
    /**
     * Socket Connection Custom Time out
     */
    private int _timeout = 0;
    // Keeps a tab on total number of pages in case of iteartion
    private int _totalPages = 0;
    // Keeps a tab on the current page
    private int _pagecount = 1;
    // Optional stop iteration parameter used to handle external logic while doing iteration
    private boolean _stopIteration = false;
    /**
     * True until the first page is fetched; setObjectType sets it back to true.
     */
    private boolean _firstIteration = true;

    private static final String REFERENCE_ID_MAP = "ReferenceIDMap";
    private static final String PHONE_DEVICE_TYPE_ID_MAP = "Phone_Device_Type_ID";
    private static final String EMPLOYEE_TYPE_ID_MAP = "Employee_Type_ID";

    /**
     * Parameter to check if the call is for delta Aggregation
     */
    private boolean _isDelta = false;

    /**
     * Parameter to check to get the effective data of an account
     */
    private boolean _getEffectiveDatedData = false;

    /**
     * Parameter to check to exclude the delta request
     */
    private boolean _excludeEffectiveDatedDeltaRequest = false;

    /**
     * Parametter to get future data
     */
    private boolean _getFutureDelta = false;

    /**
     * This parameter will tell that whether the is fetching future effective data or not.
     */
    private boolean _getFutureEffectiveData = false;
    /**
     * UTC time zone
     */
    private static String UTC_TIMEZONE = "UTC";

    /**
     * Organization List on which the aggregation will be performed.
     */

    private List<String> organizationlist = new ArrayList<String>();

    /**
     * Total organization under the tenant
     */
    private int totalOrganization = 0;

    /**
     * Current organization that is being used to fetch the worker
     */
    private int currentOrganizationIndex = 0;

    /**
     * Parameter to check if fetch the workers by using Organization
     */
    private boolean _getWorkerByOrganization = false;

    /**
     * Parameter to check if the organization is fetched for the current index.
     */
    private boolean isOrgFetched = true;

    /**
     * Parameter to keep the current organization reference-Id
     */
    private String currentOrganizationRefId = null;

    /***
     * Aggregation Plan Parameter to check for Organization Reference-ID
     */
    private static String ORGANIZATION_REFERENCE_ID = "Organization_Reference_ID";

    /***
     * Aggregation Plan Parameter to check for Organization type
     */
    private static String ORGANIZATION_TYPE_ID = "Organization_Type_ID";

    /**
     * Aggregation Page size to get the organization list
     */
    private static String ORGANIZATION_PAGE_SIZE = "Organization_Page_Size";

    /**
     * Parameter to check if call for fetching Worker is done using the
     * organization
     */
    private static String FETCH_WORKER_BY_ORGANIZATION = "FetchWorkersByOrganization";

    /**
     * AGGREGATION_OPERATION : Value passed in base elements for getObject
     */
    private static String AGGREGATION_OPERATION = "getObject";

    /**
     * READ_OPERATION : Value passed in base elements for read
     */
    private static String READ_OPERATION = "read";

    // This parameter is used in iterating worker data including the future values of the
    // attributes
    boolean _getFutureData = false;

    /**
     * Default prefix for response elements.
     */
    private String _responsePrefix = "ns1";
    private String _serverTimeZone = null;

    ArrayList<String> _attributes = null;

    Map<String, String> _attributesMap = null;

    String xsltRequest = null;

    private List<String> _integrationSystemID = null;

    private Map<String, Map<String, Object>> _accountsMap;

    /**
     * Constructor.
     *
     * @throws Exception
     */
    public WorkDay() throws Exception {
        super();
        // The debug flag is read once per instance, so a log level changed later has no effect on
        // this connector's verbose logging.
        if (_log.isDebugEnabled()) {
            _bLogEnabled = true;
        }

    }

    /**
     * Constructor with a connector configuration.
     *
     * @param config
     *            The Connector object.
     * @throws Exception
     */
    public WorkDay(ConnectorConfig config, eldevan.Log logger) throws Exception {
        // Same as the default constructor: verbose logging follows the debug level at construction
        // time.
        super(config, logger);
        if (_log.isDebugEnabled()) {
            _bLogEnabled = true;
        }
    }

    // --------------------------------------------------------------
    // AbstractConnector methods override
    // --------------------------------------------------------------

    /**
     * @see eldevan.AbstractConnector#testConnection()
     */
    @Override
    public void testConnection() throws ConnectorException {
        try {
            checkServerAlive();
        } catch (Exception e) {
            if (_bLogEnabled)
                _log.debug("Test connection fails. Exception: " + e);
            // Every failure is handed to the fault handler, not only Workday fault messages.
            checkingWorkdayException(e, null);
        }
    }

    @Override
    public void close() throws ConnectorException {
        try {
            // If the stub was never created, the NullPointerException lands in the catch below and
            // is thrown again wrapped in a ConnectorException.
            _workDayHumanResourceStub.cleanup();
            _responseFilter = null;
            _workerRequestType = null;
            // The map is cleared and released only when it has entries; an empty map stays
            // referenced.
            if (null != _accountsMap && _accountsMap.size() > 0) {
                _accountsMap.clear();
                _accountsMap = null;
            }
        } catch (Exception e) {
            // Workday SOAP faults go through the shared fault handling, and every other failure is
            // wrapped in a plain ConnectorException.
            if (e instanceof Processing_FaultMsg || e instanceof Validation_FaultMsg) {
                checkingWorkdayException(e, null);
            } else {
                throw new ConnectorException(e);
            }
        }
    }

    @Override
    public void setObjectType(String type) {
        if (_bLogEnabled)
            _log.debug("Entering function setObjectType ...");

        // The parent records the object type before any configuration is read here.
        super.setObjectType(type);

        // Initialize connection variables
        String tempurl = getRequiredString(WORKDAY_URL);
        // The integration system ID is optional and may hold several comma-separated IDs, which
        // are split into a list.
        String ISI = getString(WORKDAY_INTEGRATION_SYSTEM_ID);
        _integrationSystemID = Util.csvToList(ISI);

        boolean showPassword = false;
        // Controls whether the password may appear in the debug output below.
        showPassword = config.getBoolean("displayPassword");

        // User name and password are required settings; they feed the security header built by
        // prepareHeaders.
        _userName = getRequiredString(WORKDAY_USER);
        _password = getRequiredString(WORKDAY_PASSWORD);

        // Get ChunkSize
        String chunk = config.getString("ChunkSize");
        // Only a missing ChunkSize keeps the default of 500. Any value that is present must parse
        // as an int, or Integer.parseInt throws a NumberFormatException and setObjectType fails.
        if (null != chunk) {
            _chunkSize = Integer.parseInt(chunk);
        }

        // Check if we need a special api version
        String ver = config.getString(VERSION);
        // Only a non-empty version replaces the default. The value is trimmed and prefixed with
        // "v", so it must be given without its own "v"; "v30.0" would become "vv30.0".
        if (Util.isNotNullOrEmpty(ver)) {
            _version = "v" + ver.trim();
        }

        // The endpoint is the configured base URL plus "/" and the version, e.g. a version setting
        // of " 30.0 " gives "<url>/v30.0", and no setting gives "<url>/v24.1".
        _url = tempurl + "/" + _version;

        // Intialize request type
        _workerRequestType = new Get_Workers_RequestType();

        // Initialize response
        _responseFilter = new Response_FilterType();

        // First iteration handling
        _firstIteration = true;

        // Hold the server time zone
        String servertimeZone = config.getString("ServerTimeZone");

        // if time zone is not set
        if (null == servertimeZone) {
            // Only a missing ServerTimeZone falls back to UTC; any value that is present is kept
            // as given.
            _serverTimeZone = UTC_TIMEZONE;
        } else {
            _serverTimeZone = servertimeZone;
        }

        // To handle the customTimeOut parameter
        String custTimeOut = config.getString("customTimeOut");
        // Same rule as ChunkSize: absent leaves 0, and a non-numeric value throws a
        // NumberFormatException.
        if (null != custTimeOut) {
            _timeout = Integer.parseInt(custTimeOut);
        }

        if (_bLogEnabled) {
            _log.debug("tempurl= " + tempurl);
            _log.debug("userName= " + _userName);
            // The password reaches the log only when debug logging is on and displayPassword is
            // set in the configuration.
            if (showPassword)
                _log.debug("password= " + _password);
            _log.debug("chunk= " + chunk);
            _log.debug("chunkSize= " + _chunkSize);
            _log.debug("ver= " + ver);
            _log.debug("version= " + _version);
            _log.debug("url=" + _url);
            _log.debug("timeout= " + _timeout);
        }

        // This stays last so the URL, credentials, version and timeout set above are all in place
        // before the headers are built.
        prepareHeaders();

        if (_bLogEnabled)
            _log.debug("Exitting function setObjectType ...");
    }

}
