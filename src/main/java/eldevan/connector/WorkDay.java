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
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.rmi.RemoteException;
import javax.xml.namespace.QName;
import eldevan.Filter;
import eldevan.ObjectNotFoundException;
import eldevan.Result;
import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.client.ServiceClient;
import workday.com.Count_type1;
import workday.com.Get_Workers_Request;
import workday.com.Get_Workers_Response;
import workday.com.Page_type1;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import eldevan.Schema;
import workday.com.External_Field_and_Parameter_Initialization_ProviderObjectIDType;
import workday.com.External_Field_and_Parameter_Initialization_ProviderObjectType;
import workday.com.External_Field_and_Parameter_Initialization_ProviderReferenceEnumeration;
import workday.com.Field_And_Parameter_Criteria_DataType;
import workday.com.Get_Workers_ResponseType;
import workday.com.OrganizationObjectIDType;
import workday.com.OrganizationObjectType;
import workday.com.OrganizationReferenceEnumeration;
import workday.com.Response_ResultsType;
import workday.com.Total_Pages_type1;
import workday.com.WorkerObjectIDType;
import workday.com.WorkerObjectType;
import workday.com.WorkerReferenceEnumeration;
import workday.com.WorkerType;
import workday.com.Worker_Request_CriteriaType;
import workday.com.Worker_Request_ReferencesType;
import workday.com.Worker_Response_GroupType;
import workday.com.Workers_Response_DataType;
import java.util.Calendar;
import workday.com.Get_Organizations_Request;
import workday.com.Get_Organizations_RequestType;
import workday.com.Get_Organizations_Response;
import workday.com.Get_Organizations_ResponseType;
import workday.com.Organization_Request_CriteriaType;
import workday.com.Organization_Response_DataType;
import workday.com.Organization_Response_GroupType;
import workday.com.Organization_TypeObjectIDType;
import workday.com.Organization_TypeObjectType;
import workday.com.Organization_TypeReferenceEnumeration;
import workday.com.Organization_WWSType;
import workday.com.Organization_WWS_DataType;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import javax.xml.bind.DatatypeConverter;
import workday.com.Effective_And_Updated_DateTime_DataType;
import workday.com.Transaction_Log_CriteriaType;
import workday.com.Transaction_Log_CriteriaTypeChoice_type0;
import workday.com.Transaction_Log_TypeObjectType;
import workday.com.Transaction_Log_TypeReferenceEnumeration;
import workday.com.Transaction_Type_ReferencesType;
import java.io.StringReader;
import java.io.StringWriter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import java.util.Arrays;
import java.util.Set;
import eldevan.Item;
import branobex.tools.Message;
import workday.com.Communication_Method_Usage_Information_DataType;
import workday.com.Communication_Usage_TypeObjectIDType;
import workday.com.Communication_Usage_TypeObjectType;
import workday.com.Communication_Usage_TypeReferenceEnumeration;
import workday.com.Communication_Usage_Type_DataType;
import workday.com.Contact_Information_DataType;
import workday.com.Contact_Information_for_Person_Event_DataType;
import workday.com.Email_Address_Information_DataType;
import workday.com.Maintain_Contact_Information_for_Person_Event_Request;
import workday.com.Maintain_Contact_Information_for_Person_Event_RequestType;
import workday.com.Maintain_Contact_Information_for_Person_Event_Response;
import workday.com.Phone_Information_DataType;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import workday.com.Country_ISO_Code_type3;
import workday.com.Phone_Device_TypeObjectIDType;
import workday.com.Phone_Device_TypeObjectType;
import workday.com.Phone_Device_TypeReferenceEnumeration;

/**
 * One instance keeps all aggregation state in plain instance fields, so an iteration and a read on
 * the same instance share the page counter, the flags and _accountsMap. setObjectType resets only
 * the endpoint, the request objects and the first-iteration flag; the page counter, stop flag and
 * organization cursor keep whatever the last run left in them.
 */
public class WorkDay extends AbstractConnector {

    private int workersFetched = 0;

    /**
     * Commons Logging logger of this class. The constructors sample its debug level once into
     * _bLogEnabled, which guards most of the debug output below; a few paths check the logger
     * directly or use the inherited log instead.
     */
    private static Log _log = LogFactory.getLog(WorkDay.class);

    /**
     * Iterator over the worker maps of the page being handed out. iterate sets it, IterateNextPage
     * replaces it with each newly fetched page, and PagingIterator reads and advances it through
     * WorkDay.this rather than through a copy of its own.
     */
    private Iterator<Map<String, Object>> it;

    /**
     * All the Configuration items that are required to instantiate
     * this connector.
     */
    public static final String WORKDAY_URL = "url";
    /**
     * Credentials read in setObjectType through getRequiredString; they end up in the Username and
     * Password elements of the Security header built by prepareHeaders.
     */
    public static final String WORKDAY_USER = "user";
    public static final String WORKDAY_PASSWORD = "password";
    /**
     * Optional comma-separated list; setObjectType splits it into _integrationSystemID, and
     * invokeGetWorker turns each entry into one provider reference on the Get_Workers criteria.
     */
    public static final String WORKDAY_INTEGRATION_SYSTEM_ID = "IntegrationSystemID";
    public static final String WORKDAY_PRIMARY = "Primary";
    public static final String WORKDAY_COMMUNICATION_USAGE_TYPE_ID = "Communication_Usage_Type_ID";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_ID = "Phone_Device_Type_ID";
    /**
     * Default Phone_Device_Type_ID reference values per device type. checkDeviceTypeID passes the
     * same literals as fallbacks when ReferenceIDMap holds no value, and the telephone value seeds
     * _defaultPhoneDeviceTypeID.
     */
    public static final String WORKDAY_PHONE_DEVICE_TYPE_ID_MOBILE = "1063.1";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_ID_PAGER = "1063.6";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_ID_FAX = "1063.4";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_ID_TELEPHONE = "1063.5";
    /**
     * Device names that checkDeviceTypeID matches case-insensitively against the trailing word of
     * a phone string, and that serve as keys inside the configured Phone_Device_Type_ID map.
     */
    public static final String WORKDAY_PHONE_DEVICE_TYPE_MOBILE = "Mobile";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_PAGER = "Pager";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_FAX = "Fax";
    public static final String WORKDAY_PHONE_DEVICE_TYPE_TELEPHONE = "Telephone";
    /**
     * Keys of the map produced by splitPhoneNumber and read back by getPhone_Information_Object;
     * phone_extension is spelled in lower case in both places, so the two must change together.
     */
    public static final String WORKDAY_COUNTRY_ISO_CODE = "Country_ISO_Code";
    public static final String WORKDAY_AREA_CODE = "Area_Code";
    public static final String WORKDAY_INTERNATIONAL_PHONE_CODE = "International_Phone_Code";
    public static final String WORKDAY_PHONE_NUMBER = "Phone_Number";
    public static final String WORKDAY_PHONE_EXTENSION = "phone_extension";
    /**
     * Reference type used for the worker ID when read or update addresses a single worker; the
     * methods pass the same text as a literal, so changing this constant alone changes nothing
     * there.
     */
    public static final String WORKDAY_ID_TYPE = "Employee_ID";
    public static final String WORKDAY_USAGE_TYPE_WORK = "Work";
    public static final String WORKDAY_USAGE_TYPE_HOME = "Home";
    public static final String WORKDAY_INTEGRATION_SYSTEMID = "Integration_System_ID";
    /**
     * Same text as the literal invokeGetWorker reads to set _isDelta, which selects the delta
     * request criteria.
     */
    public static final String CONFIG_DELTA_AGGREGATION = "deltaAggregation";
    /**
     * Element and attribute names of the stylesheet output: results wraps one object per worker,
     * object carries the worker ID in id, and each attribute element carries the schema name in
     * name. getWorkerROFromXMLResponse parses exactly these names, so a custom XSLTStart or
     * XSLTEnd must keep them.
     */
    public static final String ATTR_RESPONSE_RESULT = "results";
    public static final String ATTR_RESPONSE_OBJECT = "object";
    public static final String ATTR_RESPONSE_OBJECT_ID = "id";
    public static final String ATTR_RESPONSE_OBJECT_ATTRIBUTE = "attribute";
    public static final String ATTR_RESPONSE_OBJECT_ATTRIBUTE_NAME = "name";
    /**
     * value names the optional child of attribute that getWorkerROFromXMLResponse collects into a
     * list. The generated attribute elements hold plain text, so lists appear only when configured
     * stylesheet parts emit value elements.
     */
    public static final String ATTR_RESPONSE_OBJECT_ATTRIBUTE_VALUE = "value";
    /**
     * Configuration key for the namespace prefix; when set, createXSLTXmlFromMap copies it into
     * _responsePrefix.
     */
    public static final String ATTR_RESPONSE_PREFIX = "responsePrefix";

    /**
     * Schema attribute names used as keys in each worker map and matched against _attributes. They
     * are non-final instance fields; getCustomAttributeXpathMap rewrites ATTR_LATEST_WORKER_RECORD
     * to the spelling found in the schema so later lookups match the keys the stylesheet writes.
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
    /**
     * "Cost Center" and COST_CENTER get the same XPath in getSchemaAttributeMap.
     * ATTR_COST_CENTER_UPPERCASE also serves as the default Organization_Type_ID in
     * fetchOrganizationList and as the organization type that enables the cost-center filter in
     * checkLatestWorker.
     */
    public String ATTR_COST_CENTER_LOWERCASE = "Cost Center";
    public String ATTR_COST_CENTER_UPPERCASE = "COST_CENTER";
    /**
     * Organization_Reference_ID of the worker's cost center; checkLatestWorker compares it with
     * the organization currently being fetched and drops workers that belong elsewhere.
     */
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
    /**
     * Text that getFormattedAddress strips from every formatted address value before it reaches
     * the account.
     */
    public String ADDRESS_SPECIAL_CHARACTER = "&#xa";
    public String ATTR_IS_EMPLOYEE_TERMINATED = "IS_EMPLOYEE_TERMINATED";
    public String ATTR_ON_LEAVE = "ON_LEAVE";
    /**
     * When WORKER_STATUS is in the schema, invokeGetWorker also extracts the retired and
     * terminated flags, and processWorkerObject derives the status from those flags plus the
     * active and on-leave flags.
     */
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
    /**
     * Pseudo attributes holding each phone's device descriptor. invokeGetWorker adds them to
     * _attributes only while the stylesheet is generated, so they are extracted, and
     * processWorkerObject folds each into its phone value and then removes it from the map.
     */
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
    /**
     * IMAGE_NAME and IMAGE together switch on photo data in the Get_Workers response group; with
     * either one missing from the schema the photo section is not requested.
     */
    public String ATTR_IMAGE_NAME = "IMAGE_NAME";
    public String ATTR_IMAGE = "IMAGE";
    public String ATTR_TIME_TYPE = "TIME_TYPE";
    /**
     * FUTURE_ACTION and FUTURE_DATE get XPaths only when the schema contains them; they read
     * transaction log entries returned by the future-dated passes, and formatFutureRecord reacts
     * to FUTURE_ACTION.
     */
    public String ATTR_FUTURE_ACTION = "FUTURE_ACTION";
    public String ATTR_FUTURE_DATE = "FUTURE_DATE";
    /**
     * Custom status attribute; processWorkerObject writes WORKER_RECORD_UNDEFINED into it whenever
     * the extracted value is empty.
     */
    public String ATTR_WORKER_STATUS_CALCULATED = "WORKER_STATUS__c";
    public String INCLUDE_WORKDAY_DOCUMENT_DATA = "includeDocumentData";
    /**
     * When true, invokeGetWorker additionally asks for worker documents in the response group.
     */
    public boolean _include_document_worker_data = false;
    public String VERSION = "version";
    /**
     * Internal status flags extracted from Worker_Status_Data. IS_ACTIVE is extracted for every
     * worker and decides *disabled*; the retired and terminated flags are extracted only with
     * WORKER_STATUS. processWorkerObject removes these flags before the map leaves the connector.
     */
    public String WORKER_IS_ACTIVE = "IS_ACTIVE";
    public String WORKER_IS_RETIRED = "IS_RETIRED";
    public String WORKER_IS_TERMINATED = "IS_TERMINATED";
    public String WORKER_STATUS_ACTIVE = "ACTIVE";
    public String WORKER_STATUS_ON_LEAVE = "ON_LEAVE";
    public String WORKER_STATUS_RETIRED = "RETIRED";
    public String WORKER_STATUS_TERMINATED = "TERMINATED";
    /**
     * Value written wherever the latest-worker-record or calculated-status value cannot be
     * determined.
     */
    public String WORKER_RECORD_UNDEFINED = "Undefined";
    /*
     * Attribute to check if Latest_worker_record as compared to ATTR_LATEST_WORKER_RECORD can be used while fetching the
     * attributes
     */
    public String CHECK_LATEST_WORKER_RECORD = "CHECK_LATEST_WORKER_RECORD";
    /**
     * Configuration keys for the country code and device type assumed when a phone string carries
     * none; read by getFormatedPhoneMap on every call.
     */
    public String DEFAULT_COUNTRY_CODE = "defaultCountryCode";
    public String DEFAULT_PHONE_DEVICE = "defaultPhoneDevice";
    /**
     * Configuration attribute holding a map of attribute name to XPath; its entries are added last
     * and so override both built-in and custom-attribute XPaths.
     */
    public String ATTRIBUTES_WITH_XPATH = "XpathAttributesMap";
    /**
     * Business_Process_Type is the reference type for the event names below; the future criteria
     * request these events, and formatFutureRecord compares FUTURE_ACTION values against them.
     */
    public String TRANSACTION_LOG_TYPE_BUSINESS_PROCESS = "Business_Process_Type";
    public String TRANSACTION_LOG_EVENT_TYPE_HIRE_EMPLOYEE = "Hire Employee";
    public String TRANSACTION_LOG_EVENT_TYPE_ONBOARDING = "Onboarding";
    public String TRANSACTION_LOG_EVENT_TYPE_TERMINATE_EMPLOYEE = "Terminate Employee";
    public String TRANSACTION_LOG_EVENT_TYPE_END_CONTINGENT_WORKER_CONTRACT = "End Contingent Worker Contract";
    public String TRANSACTION_LOG_EVENT_TYPE_PERSONAL_INFORMATION_CHANGE = "Change Personal Information";
    public String TRANSACTION_LOG_EVENT_TYPE_CONTACT_CHANGE = "Contact Information Event";
    public String TRANSACTION_LOG_EVENT_TYPE_CHANGE_JOB = "Change Job";
    /**
     * Number of days the future-dated windows look ahead. When the key is absent the chained
     * future passes are not started and a pending future pass stops iteration instead.
     */
    public String EFFECTIVE_DATE_OFFSET = "EffectiveDateOffset";
    /**
     * Configuration attribute holding the Date the previous aggregation ended. Together with
     * deltaAggregation it selects the delta criteria; when it is null the delta transaction-log
     * criteria are not added.
     */
    public String ACCOUNT_AGGREGATION_END_DATE = "acctAggregationEnd";

    private static final String INCOMPLETE = "incomplete";

    // Proxy
    private Human_ResourcesServiceStub _workDayHumanResourceStub = null;
    /**
     * Get_Workers request body, built on the first iteration of each pass and resent for every
     * page of that pass with only the page number changed.
     */
    private Get_Workers_RequestType _workerRequestType = null;
    /**
     * Shared response filter carrying the page size, the page number and, for future passes, the
     * as-of effective date set by setAsOfEffectiveDateEntry.
     */
    private Response_FilterType _responseFilter = null;
    // Log flag used to control verbose logging.
    private boolean _bLogEnabled = false;

    // WorkDay Config Parameters
    private String _url = null;
    /**
     * WS-Security namespace, element prefix and plain-text password type used when prepareHeaders
     * builds the Security header.
     */
    private String _namespaceURI = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    private String _qnamePrefix = "wsse";
    private String _passwordType = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText";
    private String _userName = null;
    private String _password = null;
    /**
     * Workers requested per page; ChunkSize overrides it, and invokeGetWorker sends it as the
     * response filter count.
     */
    private int _chunkSize = 500;
    /**
     * API version including its leading "v"; setObjectType appends it to the base URL and
     * invokeGetWorker sends it in every request.
     */
    private String _version = "v24.1";
    /**
     * Phone defaults. getFormatedPhoneMap replaces them from configuration, strips a leading plus
     * from the country code and keeps the results in these fields for later calls.
     */
    private String _defaultCountryCode = "+1";
    private String _defaultPhoneDevice = "telephone";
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
     * While true, the next invokeGetWorker call rebuilds the attribute list, the stylesheet and
     * the request criteria. setObjectType and every chained pass set it to true; getObjectsMap
     * clears it after a fetch so later pages reuse what was built.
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
     * Namespace prefix used in every built-in XPath and in the stylesheet head;
     * createXSLTXmlFromMap replaces it with the configured responsePrefix.
     */
    private String _responsePrefix = "ns1";
    /**
     * Time zone id for every Calendar built by intializeTransactionDate; setObjectType sets it
     * from ServerTimeZone, or UTC when that key is missing.
     */
    private String _serverTimeZone = null;

    /**
     * Schema attribute names of the current object type, rebuilt on each first iteration.
     * processWorkerObject, formatDate and createXSLTXmlFromMap handle only attributes found here,
     * so they depend on invokeGetWorker having run.
     */
    ArrayList<String> _attributes = null;

    /**
     * Attribute name to XPath map the stylesheet is generated from; rebuilt with the stylesheet on
     * each first iteration.
     */
    Map<String, String> _attributesMap = null;

    /**
     * Generated stylesheet text, reused for every page of a pass and rebuilt on the next first
     * iteration.
     */
    String xsltRequest = null;

    /**
     * Integration system ids split from the IntegrationSystemID configuration value by
     * setObjectType.
     */
    private List<String> _integrationSystemID = null;

    /**
     * Worker maps of the latest fetch keyed by worker ID; getObjectsMap, read and update all
     * overwrite it, and close clears it.
     */
    private Map<String, Map<String, Object>> _accountsMap;

    /**
     * Constructor.
     *
     * @throws Exception
     */
    public WorkDay() throws Exception {
        super();
        // The debug level is sampled once here; changing the logger level later does not change
        // _bLogEnabled.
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
            // A one-worker Get_Workers call; success shows that the endpoint, the version and the
            // credentials are accepted.
            checkServerAlive();
        } catch (Exception e) {
            if (_bLogEnabled)
                _log.debug("Test connection fails. Exception: " + e);
            // Called without a Result, so checkingWorkdayException throws on every path and the
            // failure leaves testConnection as an exception.
            checkingWorkdayException(e, null);
        }
    }

    @Override
    public void close() throws ConnectorException {
        try {
            // Releases the stub's transport resources; the request, filter and accounts map are
            // dropped as well, so setObjectType must run again before further calls.
            _workDayHumanResourceStub.cleanup();
            _responseFilter = null;
            _workerRequestType = null;
            if (null != _accountsMap && _accountsMap.size() > 0) {
                _accountsMap.clear();
                _accountsMap = null;
            }
        } catch (Exception e) {
            // Workday fault messages are mapped to their detail text by checkingWorkdayException;
            // any other exception is wrapped unchanged.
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

        super.setObjectType(type);

        // Initialize connection variables
        String tempurl = getRequiredString(WORKDAY_URL);
        // Optional; a non-empty list adds Field_And_Parameter criteria to each Get_Workers request
        // in invokeGetWorker.
        String ISI = getString(WORKDAY_INTEGRATION_SYSTEM_ID);
        _integrationSystemID = Util.csvToList(ISI);

        boolean showPassword = false;
        // Only decides whether the password appears in the debug output below.
        showPassword = config.getBoolean("displayPassword");

        _userName = getRequiredString(WORKDAY_USER);
        _password = getRequiredString(WORKDAY_PASSWORD);

        // Get ChunkSize
        String chunk = config.getString("ChunkSize");
        // When set, ChunkSize must be an integer; Integer.parseInt throws NumberFormatException
        // otherwise, which ends setObjectType before the stub is created.
        if (null != chunk) {
            _chunkSize = Integer.parseInt(chunk);
        }

        // Check if we need a special api version
        String ver = config.getString(VERSION);
        // A configured version such as "30" or " 30 " becomes "v30"; without one the default in
        // _version is kept.
        if (Util.isNotNullOrEmpty(ver)) {
            _version = "v" + ver.trim();
        }

        // Endpoint is the base URL plus the version, so base B with version "30" gives B/v30;
        // validateUrl later appends the WSDL query to this.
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
            // Without ServerTimeZone all transaction date windows are computed in UTC.
            _serverTimeZone = UTC_TIMEZONE;
        } else {
            _serverTimeZone = servertimeZone;
        }

        // To handle the customTimeOut parameter
        String custTimeOut = config.getString("customTimeOut");
        // customTimeOut is in minutes and converted to milliseconds in prepareHeaders; a
        // non-numeric value fails like ChunkSize.
        if (null != custTimeOut) {
            _timeout = Integer.parseInt(custTimeOut);
        }

        if (_bLogEnabled) {
            _log.debug("tempurl= " + tempurl);
            _log.debug("userName= " + _userName);
            // The password is logged only when both debug logging and displayPassword are on.
            if (showPassword)
                _log.debug("password= " + _password);
            _log.debug("chunk= " + chunk);
            _log.debug("chunkSize= " + _chunkSize);
            _log.debug("ver= " + ver);
            _log.debug("version= " + _version);
            _log.debug("url=" + _url);
            _log.debug("timeout= " + _timeout);
        }

        // Must come last, since it uses _url, the credentials and _timeout set above; it validates
        // the endpoint and creates the stub every other operation calls.
        prepareHeaders();

        if (_bLogEnabled)
            _log.debug("Exitting function setObjectType ...");
    }

    /**
     * Iterator over the connector's current accounts iterator that loads the
     * next page when the current one is exhausted.
     */
    private class PagingIterator implements Iterator<Map<String, Object>> {
        private Iterator<Map<String, Object>> itc;

        /**
         * The map most recently returned by next.
         */
        Map<String, Object> obj;

        public PagingIterator(Iterator<Map<String, Object>> it) {
            itc = WorkDay.this.it;
        }

        @Override
        public boolean hasNext() {

            // While the current iterator is exhausted and more data can still be fetched, a new
            // one is requested; the hasNext of the last one decides the result.
            while (!WorkDay.this.it.hasNext() && !_stopIteration && !_excludeEffectiveDatedDeltaRequest) {
                // Each call goes through getObjectsMap into invokeGetWorker with the next
                // _pagecount, so one loop turn is one page, or after the last page the first page
                // of the next organization or chained pass; pages that come back empty keep the
                // loop going until a flag ends it.
                WorkDay.this.it = IterateNextPage(null);
            }

            // Once _stopIteration is set, IterateNextPage hands back the exhausted iterator, so
            // this returns false.
            return WorkDay.this.it.hasNext();

        }

        @Override
        public Map<String, Object> next() {
            obj = WorkDay.this.it.next();
            // processWorkerObject rewrites the map in place before the caller sees it, so every
            // worker handed out is already normalized.
            processWorkerObject(obj);
            // Removing the returned map shrinks the backing collection: the copied list for the
            // first page, the _accountsMap values view for later pages.
            if (obj != null)
                remove();

            return obj;

        }

        @Override
        public void remove() {
            // Delegates to whichever iterator currently sits in the outer field.
            WorkDay.this.it.remove();
        }


    }

    /**
     * 
     * This will prepare the Header information for consumption of the
     * workDayHuman Resource services
     * 
     * Header Element : createOMElement (QName to create the element) prefix :
     * will be used to define the prefix of the element
     * 
     * @throws ConnectorException
     * 
     */
    public void prepareHeaders() throws ConnectorException {
        // Steps run in order: validate the endpoint, create the stub, set the timeout, then attach
        // the Security header to the stub's service client.
        if (_bLogEnabled)
            _log.debug("Entering Function prepareHeaders ..................");

        try {
            // Reports a misspelt service name from the WSDL lookup before any stub is created.
            validateUrl();

            // Creating the stub object
            _workDayHumanResourceStub = new Human_ResourcesServiceStub(_url);

            // Getting the Service Client from the stub
            ServiceClient serviceClient = _workDayHumanResourceStub
                    ._getServiceClient();

            if (_timeout != 0) {
                // Minutes to milliseconds: a value of 5 gives 5 × 60 × 1000 = 300000; with 0 the
                // client's own timeout stays in force.
                int customTimeOut = _timeout * 60 * 1000;
                serviceClient.getOptions().setTimeOutInMilliSeconds(
                        customTimeOut);
            }
            // Creating the Security Element with all child elements
            OMFactory omFactory = OMAbstractFactory.getOMFactory();
            // Builds Security, UsernameToken, Username and Password elements in the WS-Security
            // namespace with the wsse prefix, nested as the standard header expects.
            OMElement omSecurityElement = omFactory.createOMElement(new QName(
                    _namespaceURI, "Security", _qnamePrefix), null);
            OMElement omusertoken = omFactory.createOMElement(new QName(
                    _namespaceURI, "UsernameToken", _qnamePrefix), null);
            OMElement omuserName = omFactory.createOMElement(new QName(
                    _namespaceURI, "Username", _qnamePrefix), null);
            omuserName.setText(_userName);
            OMElement omPassword = omFactory.createOMElement(new QName(
                    _namespaceURI, "Password", _qnamePrefix), null);
            // The Type attribute marks the password as sent in plain text.
            omPassword.addAttribute("Type", _passwordType, null);
            omPassword.setText(_password);

            omusertoken.addChild(omuserName);
            omusertoken.addChild(omPassword);
            omSecurityElement.addChild(omusertoken);

            // Added once to the service client, so every later operation on the stub carries the
            // same credentials.
            serviceClient.addHeader(omSecurityElement); // Adding Security
                                                        // Element to Header

            // set the new service client into stub
            _workDayHumanResourceStub._setServiceClient(serviceClient);

            _workDayHumanResourceStub._setServiceClient(serviceClient);

        } catch (Exception e) {

            // SOAP faults are turned into connector errors with the server's message; anything
            // else is logged at debug and wrapped.
            if (e instanceof Processing_FaultMsg
                    || e instanceof Validation_FaultMsg) {
                checkingWorkdayException(e, null);
            } else {

                if (_bLogEnabled)
                    _log.debug("Exception : ", e);
                throw new ConnectorException(e);
            }
        }
        if (_bLogEnabled)
            _log.debug("Exitting prepareHeaders()");

    }

    /**
     * Sends a GET for the service WSDL and checks only the HTTP status and the first line of the
     * body.
     */
    public void validateUrl() throws ConnectorException {
        if (_bLogEnabled)
            _log.debug("Entering validateUrl()..... ");

        HttpURLConnection conn = null;
        BufferedReader in = null;
        try {
            // The WSDL query is added to the versioned endpoint, so a wrong version also shows up
            // here.
            URL urlToValidate = new URL(_url + "?wsdl");
            conn = (HttpURLConnection) urlToValidate
                    .openConnection();
            // getResponseCode sends the request; the body is read afterwards.
            int responseCode = conn.getResponseCode();

            in = new BufferedReader(new InputStreamReader(conn
                    .getInputStream(), "UTF-8"));

            String data = null;
            String inputLine = null;
            // Only the first line of the response is checked
            if ((inputLine = in.readLine()) != null && null == data) {
                // Only the first line is kept; the error text checked below has to appear in it.
                data = inputLine;
            }
            // The server's error text for an unknown service name in the URL.
            if (data.indexOf("Verify that service name in URL is spelled correctly") > -1) {
                throw new ConnectorException(
                        "Verify that service name in URL is spelled correctly");
            }
            // A 500 status is reported with the same service-name message.
            if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                throw new ConnectorException(
                        "Verify that service name in URL is spelled correctly");
            }
        } catch (Exception e) {
            // Every failure, including the two ConnectorExceptions thrown above, leaves wrapped as
            // the cause of a new ConnectorException.
            throw new ConnectorException(e);
        } finally {
            // The reader and the connection are released on success and on failure alike.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    if (_bLogEnabled)
                        _log.debug("Exception : ", e);
                }
            }
            if (conn != null)
                conn.disconnect();
        }
        if (_bLogEnabled)
            _log.debug("Exitting validateUrl()..... ");
    }

    /**
     * This will check whether the workDay Server is alive by invoking the
     * getWorker operation with the 1,1 count and page number respectively
     * 
     * @throws ConnectorException
     */
    public void checkServerAlive() throws ConnectorException {
        if (_bLogEnabled)
            _log.debug("Entering checkServerAlive ..................");

        try {

            Get_Workers_Request workerRequest = new Get_Workers_Request();
            Get_Workers_RequestType workerRequestType = new Get_Workers_RequestType();
            Response_FilterType responseFilter = new Response_FilterType();
            Page_type1 page_type = new Page_type1();
            Count_type1 count_of_account = new Count_type1();

            // Page size 1 on page 1 makes the smallest possible Get_Workers call; setScale(0)
            // leaves the whole number 1 unchanged.
            BigDecimal count_per_page = new BigDecimal(1);
            count_per_page = count_per_page.setScale(0,
                    BigDecimal.ROUND_HALF_EVEN);
            // Trimmed, so a version with stray spaces is still sent cleanly.
            workerRequestType.setVersion(_version.trim());

            count_of_account.setCount_type0(count_per_page);
            responseFilter.setCount(count_of_account);

            BigDecimal page_num = new BigDecimal(1);
            page_num = page_num.setScale(0, BigDecimal.ROUND_HALF_EVEN);
            page_type.setPage_type0(page_num);
            responseFilter.setPage(page_type);

            workerRequestType.setResponse_Filter(responseFilter);
            workerRequest.setGet_Workers_Request(workerRequestType);

            if (_bLogEnabled)
                _log.debug("Get Worker Request : "
                        + workerRequest.getOMElement(
                                Get_Workers_Request.MY_QNAME, OMAbstractFactory
                                        .getOMFactory()));

            // Only success matters here; the response is used just for debug logging.
            Get_Workers_Response workerRespone = _workDayHumanResourceStub
                    .get_Workers(workerRequest);

            if (_bLogEnabled)
                _log.debug("Get Worker Response : "
                        + workerRespone.getOMElement(
                                Get_Workers_Request.MY_QNAME, OMAbstractFactory
                                        .getOMFactory()));

        } catch (RemoteException e) {
            // An authentication failure keeps its own message; other transport errors get a hint
            // to check the server name or URL.
            if (null != e.getMessage()
                    && e.getMessage().indexOf("invalid username or password") > -1) {
                throw new ConnectorException(e.getMessage());
            } else {
                throw new ConnectorException(
                        "Exception check server name or URL " + e.getMessage());
            }

        } catch (Exception e) {

            // SOAP faults go through the shared mapping; anything else is wrapped.
            if (e instanceof Processing_FaultMsg
                    || e instanceof Validation_FaultMsg) {
                checkingWorkdayException(e, null);
            } else {
                throw new ConnectorException(e);
            }
        }
        if (_bLogEnabled)
            _log.debug("Exitting checkServerAlive ..................");
    }

    /**
     * Converts Workday SOAP faults and other exceptions into connector errors. With a null Result
     * every path throws; with a Result the error is recorded through result.fail instead.
     * ConnectorException must be unchecked, since this method declares no throws clause yet throws
     * it.
     */
    private void checkingWorkdayException(Exception e, Result result) {
        if (_log.isErrorEnabled())
            _log.error("Exception occurred ", e);

        if (e instanceof Processing_FaultMsg) {

            Processing_FaultMsg procFaultExc = (Processing_FaultMsg) e;

            // Each level of the fault is null-checked before the detail message is read; a fault
            // without one falls through to the generic wrapping below.
            if (procFaultExc != null
                    && procFaultExc.getFaultMessage() != null
                    && procFaultExc.getFaultMessage().getProcessing_Fault() != null
                    && procFaultExc.getFaultMessage().getProcessing_Fault()
                            .getDetail_Message() != null) {

                if (_log.isErrorEnabled())
                    _log.error(procFaultExc.getFaultMessage()
                            .getProcessing_Fault().getDetail_Message(),
                            procFaultExc);

                if (result == null) {
                    throw new ConnectorException(procFaultExc
                            .getFaultMessage().getProcessing_Fault()
                            .getDetail_Message(), procFaultExc);
                } else {
                    result.fail( new ConnectorException(procFaultExc.getFaultMessage()
                            .getProcessing_Fault().getDetail_Message(),
                            procFaultExc));
                }
            } else {
                if (_log.isErrorEnabled())
                    _log.error("Exception : ", e);

            	if (result == null) {
            		throw new ConnectorException(e);
            	} else {
            		result.fail( new ConnectorException(e) );
            	}
            }

        } else if (e instanceof Validation_FaultMsg) {

            Validation_FaultMsg valFaultExc = (Validation_FaultMsg) e;

            // Only the first validation error is read, and only when every level down to its
            // message exists.
            if (valFaultExc.getFaultMessage() != null
                    && valFaultExc.getFaultMessage().getValidation_Fault() != null
                    && valFaultExc.getFaultMessage().getValidation_Fault()
                            .getValidation_Error() != null
                    && valFaultExc.getFaultMessage().getValidation_Fault()
                            .getValidation_Error()[0] != null
                    && valFaultExc.getFaultMessage().getValidation_Fault()
                            .getValidation_Error()[0].getMessage() != null) {

                // An invalid ID in the request means the worker does not exist, so it is raised as
                // ObjectNotFoundException, which read and update callers can tell apart.
                if (valFaultExc.getFaultMessage().getValidation_Fault()
                        .getValidation_Error()[0].getMessage().contains(
                        "Invalid ID value")) {
                    if (_log.isErrorEnabled())
                        _log.error("Object Not Found : "
                                + valFaultExc.getFaultMessage()
                                        .getValidation_Fault()
                                        .getValidation_Error()[0].getMessage());
                    if (result == null) {
                        throw new ObjectNotFoundException(valFaultExc
                                .getFaultMessage().getValidation_Fault()
                                .getValidation_Error()[0].getMessage(), null);
                    } else {
                        result.fail( new ObjectNotFoundException() );
                    }
                }

                if (_log.isErrorEnabled())
                    _log.error(valFaultExc.getFaultMessage()
                            .getValidation_Fault().getValidation_Error()[0]
                            .getMessage(), valFaultExc);

                if (result == null) {
                    throw new ConnectorException(valFaultExc.getFaultMessage()
                           .getValidation_Fault().getValidation_Error()[0]
                            .getMessage(), valFaultExc);
                } else {
                    result.fail( new ConnectorException(valFaultExc.getFaultMessage()
                            .getValidation_Fault().getValidation_Error()[0]
                             .getMessage(), valFaultExc) );
                }

            } 	else {
                if (_log.isErrorEnabled())
                    _log.error("Exception : ", e);

            	if (result == null) {
            		throw new ConnectorException(e);
            	} else {
            		result.fail( new ConnectorException(e) );
            	}
            }

        } else if (e.getMessage() != null && e.getMessage().contains("Unexpected subelement")) {
            if (result == null) {
                throw new ConnectorException(" Exception: One of the reasons could be Workday stub class and version mismatch. " + e);
            } else {
                result.fail( new ConnectorException(" Exception: One of the reasons could be Workday stub class and version mismatch. " + e) );
            }
        } else {
            // Any other exception becomes a ConnectorException whose text includes the original
            // exception.
            if (result == null) {
                throw new ConnectorException(" Exception: " + e);
            } else {
                result.fail( new ConnectorException(" Exception: " + e) );
            }
        }
    }

    /**
     * Method to iterate through the accounts for aggregation
     * 
     * @param filter
     *            has conditions to filter the account
     * 
     */
    @Override
    public Iterator<Map<String, Object>> iterate(Filter filter)
            throws ConnectorException, UnsupportedOperationException {

        // Fetches the first page right away, so connection and request failures surface from
        // iterate itself.
        if (_bLogEnabled)
            _log.debug("Entering iterate ..................");

        try {
            if (log.isDebugEnabled())
                log.debug("Before getObjectsMap().values()");
            // The first page is copied into a list, so removing entries through the iterator
            // leaves _accountsMap untouched.
            it = new ArrayList<Map<String, Object>>(getObjectsMap().values()).iterator();
            if (log.isDebugEnabled())
                log.debug("After getObjectsMap().values()");
		} catch (Exception e) {
			throw new ConnectorException(e);
		}

        if (_bLogEnabled)
            _log.debug("Exitting iterate ..................");

        // Further pages are fetched lazily from PagingIterator.hasNext.
        return new PagingIterator(it);

    }

    /**
     * Fetches the next page into the shared iterator field and returns it; PagingIterator.hasNext
     * is its caller in this class.
     */
    public Iterator<Map<String, Object>> IterateNextPage(Filter filter) {
        if (_bLogEnabled)
            _log.debug("Entering IterateNextPage ..................");
        try {

            // Once stopped, no request is sent and the current, exhausted iterator is returned.
            if (_stopIteration) {
                return it;
            }
            // Only the account type fetches; for any other type the old iterator is returned.
            if ("account".equals(objectType)) {
                if (log.isDebugEnabled())
                    log.debug("IterateNextPage - Before getObjectsMap().values()");
                // Unlike iterate, this iterates the map's own values view, so iterator removals
                // shrink _accountsMap.
                it = getObjectsMap().values().iterator();
                if (log.isDebugEnabled())
                    log.debug("IterateNextPage - After getObjectsMap().values()");
            }

        } catch (Exception e) {
            if (log.isDebugEnabled())
                log.debug("Exception occured", e);
            throw new ConnectorException(e);
        }

        if (_bLogEnabled)
            _log.debug("Exitting IterateNextPage ..................");
        return it;
    }

    /**
     * 
     * @return Map<String, Map<String, Object>> map of all the retrieved
     *         accounts
     * @throws Exception
     */
    private Map<String, Map<String, Object>> getObjectsMap() throws Exception {
        if (_bLogEnabled)
            _log.debug("Entering function getObjectsMap...");

        try {
            // Only account objects are supported; any other type fails here.
            if (!"account".equals(objectType)) {
                throw new ConnectorException("Unhandled object type: "
                        + objectType);
            }
            // "ALL" fills the employee id slot; invokeGetWorker uses that argument only for reads.
            _accountsMap = invokeGetWorker(AGGREGATION_OPERATION, "ALL", _getFutureData);

            // Later pages skip the rebuild and reuse this pass's stylesheet, criteria and filter.
            _firstIteration = false;
            if (_bLogEnabled)
                _log
                        .debug("befor returning _accountsMap ... Exitting function getObjectsMap...");
            return _accountsMap;
        } catch (IllegalArgumentException unkOp) {
            if (_bLogEnabled)
                log.debug("Exception occured ", unkOp);
            throw unkOp;
        } catch (ObjectNotFoundException e) {
            if (_bLogEnabled)
                log.debug("Exception occured ", e);
            throw e;
        } catch (ConnectorException e) {
            if (_bLogEnabled)
                log.debug("Exception occured ", e);
            throw e;
        } catch (Exception e) {
            if (_bLogEnabled)
                log.debug("Exception occured ", e);
            throw new ConnectorException(e);
        }
    }

	/**
	 * Builds and sends the Get_Workers request for one page of workers and
	 * recurses through the following pages, organizations and effective-dated
	 * passes.
	 */
	public Map<String, Map<String, Object>> invokeGetWorker(String operation, String employeeId, boolean isAfterFull) throws ConnectorException {
		// One call fetches one page. On the first iteration of a pass it rebuilds attributes,
		// stylesheet and request; it then sets the page from _pagecount, sends the request, and
		// reads the page total from page 1. When the page runs past the end, it recurses into the
		// next organization or pass and merges that result into the returned map.
		if (_bLogEnabled) {
			_log.debug("Entering function invokeGetWorker...");
		}

		// Stays empty when the page is past the end or the request is skipped.
		Map<String, Map<String, Object>> workerRoMap = new HashMap<String, Map<String, Object>>();
		try {
			int totalNumOfWorkers = 0;
			Page_type1 page_type = new Page_type1();

			Get_Workers_Request workerRequest = new Get_Workers_Request();

			WorkerReferenceEnumeration refenumeration = null;

			Date last_Aggregation_Date = null;
			// Runs on the first page of every pass, because each chained call sets _firstIteration
			// back to true.
			if (_firstIteration) {
				// XSLT
				_attributes = new ArrayList<String>();
				// Starts from the schema names; the extras added next are needed only while the
				// stylesheet is generated.
				for (int i = 0; i < schema.getAttributes().size(); i++) {
					_attributes.add(schema.getAttributes().get(i).getName());
				}
				// IS_ACTIVE is always extracted for *disabled*; retired and terminated only serve
				// WORKER_STATUS; descriptors and the latest-record check are pseudo attributes.
				_attributes.add(WORKER_IS_ACTIVE);
				if (_attributes.contains(ATTR_WORKER_STATUS)) {
					_attributes.add(WORKER_IS_RETIRED);
					_attributes.add(WORKER_IS_TERMINATED);
				}
				_attributes.add(PHONE_HOME_DESCRIPTOR);
				_attributes.add(PHONE_WORK_DESCRIPTOR);
				_attributes.add(ADDITIONAL_PHONE_HOME_DESCRIPTOR);
				_attributes.add(ADDITIONAL_PHONE_WORK_DESCRIPTOR);
				_attributes.add(CHECK_LATEST_WORKER_RECORD);
				_attributesMap = new HashMap<String, String>();
				// The order of putAll decides precedence: built-in XPaths, then custom __c
				// attributes, then the configured XpathAttributesMap. A configured XPath for
				// DEPARTMENT therefore replaces the built-in concat expression.
				Map<String, String> attributesMapWithXpath = (Map<String, String>) config.getAttribute(ATTRIBUTES_WITH_XPATH);
				if (!Util.isEmpty(attributesMapWithXpath)) {
					if (log.isDebugEnabled()) {
						log.debug("Attributes Map with Xpath " + attributesMapWithXpath);
					}
					_attributesMap.putAll(getSchemaAttributeMap());
					_attributesMap.putAll(getCustomAttributeXpathMap(_attributes));
					_attributesMap.putAll(attributesMapWithXpath);
				} else {
					_attributesMap.putAll(getSchemaAttributeMap());
					_attributesMap.putAll(getCustomAttributeXpathMap(_attributes));
				}

				// The stylesheet emits only keys present in _attributes right now, which is why
				// the pseudo attributes were added above.
				xsltRequest = createXSLTXmlFromMap(_attributesMap);
				if(_log.isDebugEnabled()){
					_log.debug("XSLT File :"+xsltRequest);
				}

				// Removing them leaves _attributes with schema names only, as processWorkerObject
				// and formatDate expect.
				_attributes.remove(WORKER_IS_ACTIVE);
				if (_attributes.contains(ATTR_WORKER_STATUS)) {
					_attributes.remove(WORKER_IS_RETIRED);
					_attributes.remove(WORKER_IS_TERMINATED);
				}
				_attributes.remove(PHONE_HOME_DESCRIPTOR);
				_attributes.remove(PHONE_WORK_DESCRIPTOR);
				_attributes.remove(ADDITIONAL_PHONE_HOME_DESCRIPTOR);
				_attributes.remove(ADDITIONAL_PHONE_WORK_DESCRIPTOR);
				_attributes.remove(CHECK_LATEST_WORKER_RECORD);

				// Both values are read afresh for every pass.
				String effective_date_offset = config.getString(EFFECTIVE_DATE_OFFSET);
				last_Aggregation_Date = (Date) config.getAttribute(ACCOUNT_AGGREGATION_END_DATE);

				// A fresh request, criteria and filter per pass, so transaction log filters of an
				// earlier pass do not carry over.
				_workerRequestType = new Get_Workers_RequestType();

				Worker_Request_CriteriaType workerRequestCriteria = new Worker_Request_CriteriaType();
				Worker_Request_ReferencesType workerRequestRefType = new Worker_Request_ReferencesType();
				_responseFilter = new Response_FilterType();
				Count_type1 count_of_account = new Count_type1();

				// Page size from _chunkSize, for example 500 workers per page.
				BigDecimal count_per_page = new BigDecimal(_chunkSize);
				count_per_page = count_per_page.setScale(0, BigDecimal.ROUND_HALF_EVEN);
				new Date();
				Worker_Response_GroupType workerResponseGroupType = new Worker_Response_GroupType();
				// Both employees and contingent workers are requested.
				workerRequestCriteria.setExclude_Contingent_Workers(false);
				workerRequestCriteria.setExclude_Employees(false);
				// isInactiveWorkersAllowed goes straight into Exclude_Inactive_Workers below; the
				// delta and future branches later force that criterion to false.
				boolean isInactiveWokers = config.getBoolean("isInactiveWorkersAllowed");
				_isDelta = config.getBoolean("deltaAggregation");
				boolean isfetchWokersByOrganization = config.getBoolean(FETCH_WORKER_BY_ORGANIZATION);
				// Organization mode requires both isInactiveWorkersAllowed and
				// FetchWorkersByOrganization, and holds only for full runs or for a delta run
				// without a previous end date.
				isfetchWokersByOrganization = checkFetchOrganizationFlag(_isDelta, isInactiveWokers, isfetchWokersByOrganization);
				if (isfetchWokersByOrganization) {
					// The first call loads the organization list and selects its first entry;
					// later calls leave the list and the cursor as they are.
					fetchOrganizationList();
					// Restricts the criteria to the current organization's reference ID; in any
					// other case organization mode is switched off for the rest of the run.
					if (!_isDelta && isInactiveWokers && _getWorkerByOrganization && operation.equals(AGGREGATION_OPERATION)) {
						if (log.isDebugEnabled()) {
							log.debug("fetching data for organization : " + currentOrganizationRefId);
						}
						OrganizationObjectType[] organizationObjectTypeArr = new OrganizationObjectType[1];
						OrganizationObjectType organizationObjectType = new OrganizationObjectType();
						OrganizationObjectIDType[] OrganizationObjectIDTypeArr = new OrganizationObjectIDType[1];
						OrganizationObjectIDType organizationObjectIDType = new OrganizationObjectIDType();
						OrganizationReferenceEnumeration organizationReferenceEnumeration = new OrganizationReferenceEnumeration();
						organizationReferenceEnumeration.setOrganizationReferenceEnumeration(ORGANIZATION_REFERENCE_ID);
						organizationObjectIDType.setType(organizationReferenceEnumeration);
						organizationObjectIDType.setString(currentOrganizationRefId);
						OrganizationObjectIDTypeArr[0] = organizationObjectIDType;
						organizationObjectType.setID(OrganizationObjectIDTypeArr);
						organizationObjectTypeArr[0] = organizationObjectType;
						workerRequestCriteria.setOrganization_Reference(organizationObjectTypeArr);
					} else {
						_getWorkerByOrganization = false;
						currentOrganizationRefId = null;
					}
				}
				workerRequestCriteria.setExclude_Inactive_Workers(isInactiveWokers);
				// Worker references that do not exist are skipped instead of failing the whole
				// request.
				workerRequestRefType.setSkip_Non_Existing_Instances(true);
				// Offset in days used by the future-dated windows below.
				int dateOffsetNumber = Util.atoi(effective_date_offset);
				// Future pass of a delta run: the window looks ahead by the offset and is also
				// limited to entries updated since the last aggregation. Without an offset,
				// iteration stops instead.
				if (_isDelta && _getFutureData && !_getFutureEffectiveData) {
					if (effective_date_offset != null) {
						setAsOfEffectiveDateEntry(dateOffsetNumber);
						_getFutureDelta = true;
						_excludeEffectiveDatedDeltaRequest = false;
						workerRequestCriteria.setExclude_Inactive_Workers(false);
						setRequestForFutureUpdatedAndEffectiveData(dateOffsetNumber, workerRequestCriteria, workerResponseGroupType, last_Aggregation_Date, _getFutureDelta);
					} else {
						_stopIteration = true;
					}
				} else if (_getFutureData && !_getFutureEffectiveData) {
					if (effective_date_offset != null) {
						setAsOfEffectiveDateEntry(dateOffsetNumber);
						workerRequestCriteria.setExclude_Inactive_Workers(false);
						setRequestForFutureUpdatedAndEffectiveData(dateOffsetNumber, workerRequestCriteria, workerResponseGroupType, null, _getFutureDelta);
					} else {
						_stopIteration = true;
					}
				}
				// Delta passes add transaction log criteria so only workers with matching events
				// are returned; the non-effective-dated pass comes first, then the effective-dated
				// one.
				if (last_Aggregation_Date != null && _isDelta && !_getFutureData) {
					if (_getEffectiveDatedData) {
						workerRequestCriteria = getEffectiveDatedDelta(last_Aggregation_Date, workerRequestCriteria);
						workerResponseGroupType.setInclude_Transaction_Log_Data(false);
					} else {
						workerRequestCriteria = getNonEffectiveDatedDelta(last_Aggregation_Date, workerRequestCriteria);
						workerResponseGroupType.setInclude_Transaction_Log_Data(false);
					}

					// Inactive workers are kept in delta results, so terminations still reach the
					// account.
					workerRequestCriteria.setExclude_Inactive_Workers(false);
				}

				// Last step of a delta run with an offset, entered after the future delta pass set
				// _getFutureEffectiveData; clearing the flag keeps it to one run.
				if (_getFutureEffectiveData && !_getFutureDelta && !_getEffectiveDatedData) {
					setAsOfEffectiveDateEntry(dateOffsetNumber);
					workerRequestCriteria.setExclude_Inactive_Workers(false);
					setRequestForFutureEffectiveData(dateOffsetNumber, workerRequestCriteria, workerResponseGroupType, last_Aggregation_Date);
					_getFutureEffectiveData = false;
				}

				// Each integration system id becomes one provider reference of type
				// Integration_System_ID; the custom __c XPaths read the
				// Integration_Field_Override_Data these references request.
				if (!_integrationSystemID.isEmpty()) {
					int count = 0;
					Field_And_Parameter_Criteria_DataType fieldAdnParamCriteriaDataType = new Field_And_Parameter_Criteria_DataType();
					// The array is sized to the list and filled in list order through count.
					External_Field_and_Parameter_Initialization_ProviderObjectType[] providerRefType = new External_Field_and_Parameter_Initialization_ProviderObjectType[_integrationSystemID
							.size()];
					External_Field_and_Parameter_Initialization_ProviderReferenceEnumeration externalFieldAndParamenum = new External_Field_and_Parameter_Initialization_ProviderReferenceEnumeration();
					externalFieldAndParamenum.setExternal_Field_and_Parameter_Initialization_ProviderReferenceEnumeration("Integration_System_ID");
					for (String IntegrationSysID : _integrationSystemID) {
						External_Field_and_Parameter_Initialization_ProviderObjectType provRefType = new External_Field_and_Parameter_Initialization_ProviderObjectType();
						provRefType.setDescriptor("Field Override Configuration");
						External_Field_and_Parameter_Initialization_ProviderObjectIDType extFieldIDType = new External_Field_and_Parameter_Initialization_ProviderObjectIDType();
						External_Field_and_Parameter_Initialization_ProviderObjectIDType[] extFieldId = new External_Field_and_Parameter_Initialization_ProviderObjectIDType[1];
						extFieldIDType.setType(externalFieldAndParamenum);
						extFieldIDType.setString(IntegrationSysID);
						extFieldId[0] = extFieldIDType;
						provRefType.setID(extFieldId);
						providerRefType[count] = provRefType;
						count++;
					}
					fieldAdnParamCriteriaDataType.setProvider_Reference(providerRefType);
					workerRequestCriteria.setField_And_Parameter_Criteria_Data(fieldAdnParamCriteriaDataType);
				}

				// Sections the server includes; the built-in XPaths rely on personal, employment,
				// organization and management chain data being present.
				workerResponseGroupType.setExclude_Companies(false);
				workerResponseGroupType.setExclude_Company_Hierarchies(false);
				workerResponseGroupType.setExclude_Cost_Center_Hierarchies(false);
				workerResponseGroupType.setExclude_Cost_Centers(false);
				workerResponseGroupType.setExclude_Custom_Organizations(false);
				workerResponseGroupType.setExclude_Location_Hierarchies(true);
				workerResponseGroupType.setExclude_Matrix_Organizations(true);
				workerResponseGroupType.setExclude_Organization_Support_Role_Data(true);
				workerResponseGroupType.setExclude_Pay_Groups(true);
				workerResponseGroupType.setExclude_Region_Hierarchies(false);
				workerResponseGroupType.setExclude_Regions(true);
				workerResponseGroupType.setExclude_Teams(true);
				workerResponseGroupType.setInclude_Account_Provisioning(true);
				workerResponseGroupType.setInclude_Background_Check_Data(true);
				workerResponseGroupType.setInclude_Benefit_Eligibility(true);
				workerResponseGroupType.setInclude_Benefit_Enrollments(false);
				workerResponseGroupType.setInclude_Career(true);
				workerResponseGroupType.setInclude_Compensation(true);
				workerResponseGroupType.setInclude_Development_Items(true);
				workerResponseGroupType.setInclude_Employee_Contract_Data(true);
				workerResponseGroupType.setInclude_Employee_Review(true);
				workerResponseGroupType.setInclude_Employment_Information(true);
				workerResponseGroupType.setInclude_Feedback_Received(true);
				workerResponseGroupType.setInclude_Goals(true);
				workerResponseGroupType.setInclude_Management_Chain_Data(true);
				workerResponseGroupType.setInclude_Organizations(true);
				workerResponseGroupType.setInclude_Personal_Information(true);
				workerResponseGroupType.setInclude_Qualifications(true);
				workerResponseGroupType.setInclude_Reference(true);
				workerResponseGroupType.setInclude_Related_Persons(true);
				workerResponseGroupType.setInclude_Roles(true);
				// Photos are requested only when both image attributes are in the schema
				if (!Util.isEmpty(_attributes) && _attributes.contains(ATTR_IMAGE) && _attributes.contains(ATTR_IMAGE_NAME)) {
					// Photo data is only requested when both image attributes are part of the
					// schema.
					workerResponseGroupType.setInclude_Photo(true);
				}else {
					workerResponseGroupType.setInclude_Photo(false);
				}
				// Configure_Response_Group may set Exclude_Supervisory_Organizations through
				// Util.atob; when the map or the entry is missing, supervisory organizations stay
				// excluded.
				Map<String, String> responseGroupMap = (Map<String, String>) config.getAttribute(CONFIGURE_RESPONSE_GROUP);
				boolean exclude_Supervisory_Org_flag = true;
				if (!Util.isEmpty(responseGroupMap)) {
					if (log.isDebugEnabled()) {
						log.debug("responseGroupMap map with custom organization flag  : " + responseGroupMap);
					}
					if (Util.isNotNullOrEmpty((responseGroupMap.get(EXCLUDE_SUPERVISORY_ORGANIZATION)))) {
						exclude_Supervisory_Org_flag = Util.atob((responseGroupMap.get(EXCLUDE_SUPERVISORY_ORGANIZATION)));
					}
				}
				workerResponseGroupType.setExclude_Supervisory_Organizations(exclude_Supervisory_Org_flag);
				workerResponseGroupType.setInclude_Skills(true);
				workerResponseGroupType.setInclude_Succession_Profile(true);
				workerResponseGroupType.setInclude_Talent_Assessment(true);
				workerResponseGroupType.setInclude_User_Account(false);
				// For surfacing document field
				if (_include_document_worker_data)
					workerResponseGroupType.setInclude_Worker_Documents(true);

				// Version, criteria and response group are fixed for the rest of the pass; only
				// the response filter changes per page.
				_workerRequestType.setVersion(_version);
				_workerRequestType.setRequest_Criteria(workerRequestCriteria);
				_workerRequestType.setResponse_Group(workerResponseGroupType);

				// A read narrows the request to one worker by Employee_ID; refenumeration is kept
				// so the retry below can switch the type in place.
				if (null != operation && operation.equals(READ_OPERATION) && null != employeeId) {
					WorkerObjectType workerObjType = new WorkerObjectType();
					WorkerObjectIDType workerObjectIdType = new WorkerObjectIDType();
					refenumeration = new WorkerReferenceEnumeration();
					refenumeration.setWorkerReferenceEnumeration("Employee_ID");
					workerObjectIdType.setType(refenumeration);
					workerObjectIdType.setString(employeeId);
					workerObjType.addID(workerObjectIdType);
					WorkerObjectType[] WorkerObjectTypeArray = new WorkerObjectType[1];
					WorkerObjectTypeArray[0] = workerObjType;
					workerRequestRefType.setWorker_Reference(WorkerObjectTypeArray);
					_workerRequestType.setRequest_References(workerRequestRefType);
				}
				GregorianCalendar gregCal = new GregorianCalendar();
				gregCal.set(2013, 7, 30, 11, 11);

				// The count is set once per pass, the page number below on every call.
				count_of_account.setCount_type0(count_per_page);
				_responseFilter.setCount(count_of_account);
			}

			// The page number comes from _pagecount on every call, including later pages.
			BigDecimal page_num = new BigDecimal(_pagecount);
			page_num = page_num.setScale(0, BigDecimal.ROUND_HALF_EVEN);
			page_type.setPage_type0(page_num);
			_responseFilter.setPage(page_type);

			_workerRequestType.setResponse_Filter(_responseFilter);

			workerRequest.setGet_Workers_Request(_workerRequestType);

			Get_Workers_Response workerRespone = null;

			if (_bLogEnabled) {
				_log.debug("Get Worker Request : " + workerRequest.getOMElement(Get_Workers_Request.MY_QNAME, OMAbstractFactory.getOMFactory()));
			}

			try {
				// After a same-day effective-dated delta was detected, no request is sent; the
				// response stays null, so the method returns an empty map and chains no further
				// pass.
				if (!_excludeEffectiveDatedDeltaRequest) {
					workerRespone = _workDayHumanResourceStub.get_Workers(workerRequest);
				}
			} catch (Exception e) {
				// On a read, retry the lookup as a contingent worker
				if (null != operation && operation.equals(READ_OPERATION)) {
					// Changes the type inside the request already built, so resending looks the id
					// up as a contingent worker; a second failure goes to the outer handler.
					refenumeration.setWorkerReferenceEnumeration("Contingent_Worker_ID");
					workerRespone = _workDayHumanResourceStub.get_Workers(workerRequest);
				} else {
					throw e;
				}
			}

			if (workerRespone != null) {
				if(log.isTraceEnabled()){
					log.trace("Get Worker Response : " + workerRespone.getOMElement(Get_Workers_Request.MY_QNAME, OMAbstractFactory.getOMFactory()));
				}
				Get_Workers_ResponseType workerResponseType = workerRespone.getGet_Workers_Response();
				workerResponseType.getResponse_Results();
				Response_ResultsType responseResultType = workerResponseType.getResponse_Results();
				Total_Pages_type1 totalPagestype1 = null;
				// The page total is read only from the first page of a pass; later pages reuse
				// _totalPages.
				if (_pagecount == 1) {
					totalPagestype1 = responseResultType.getTotal_Pages();
					_totalPages = totalPagestype1.getTotal_Pages_type0().toBigInteger().intValue();
				}

				// With 2 total pages, the calls for pages 1 and 2 return workers, and the call for
				// page 3 sets the stop flag and returns nothing from that page. With 0 pages the
				// very first call stops.
				if (_pagecount > _totalPages) {
					_stopIteration = true;
				}
				// Advanced before parsing, so the next call asks for the following page.
				_pagecount++;
				if (!_stopIteration) {
					Workers_Response_DataType responseDataType = workerResponseType.getResponse_Data();
					WorkerType[] allWorker = responseDataType.getWorker();
					totalNumOfWorkers = allWorker.length;
					// The response element is serialized once to text, because the stylesheet is
					// applied to a freshly parsed DOM.
					OMElement res = workerRespone.getOMElement(Get_Workers_Response.MY_QNAME, OMAbstractFactory.getOMFactory());
					StringBuilder workersXmlResponse = new StringBuilder(res.toStringWithConsume());
					if(_log.isTraceEnabled()){
						_log.trace("XML Response from workday :" + workersXmlResponse.toString());
					}
					String formatedresult = createResultXML(workersXmlResponse, xsltRequest);
					if(_log.isTraceEnabled()){
						_log.trace("XML Result after XSLT applied on XML response :" + formatedresult);
					}
					// Parsed maps keyed by worker ID; checkLatestWorker may drop some while
					// parsing.
					workerRoMap = getWorkerROFromXMLResponse(formatedresult);
				}

				// At the end of a pass, the first page of the next organization or pass is fetched
				// here and merged; its later pages follow through PagingIterator, since the stop
				// flag is cleared.
				if (_stopIteration) {
					// With three organizations, totalOrganization is 2 and the cursor starts at 1.
					// The end of organization 0 fetches entry 1, the end of entry 1 fetches entry
					// 2, and the third end moves on to the passes below.
					if (_getWorkerByOrganization && totalOrganization >= currentOrganizationIndex) {
						_stopIteration = false;
						_firstIteration = true;
						_pagecount = 1;
						currentOrganizationRefId = organizationlist.get(currentOrganizationIndex);
						currentOrganizationIndex++;
						Map<String, Map<String, Object>> acctFutureMap = new HashMap<String, Map<String, Object>>();
						acctFutureMap = invokeGetWorker(AGGREGATION_OPERATION, "ALL", false);
						workerRoMap.putAll(acctFutureMap);
					} else {
						_getWorkerByOrganization = false;
						String effective_date_offset = config.getString(EFFECTIVE_DATE_OFFSET);
						last_Aggregation_Date = (Date) config.getAttribute(ACCOUNT_AGGREGATION_END_DATE);
						// Delta step two: after the non-effective-dated delta pass, an
						// effective-dated delta pass, started only when an offset is configured.
						if (!_getEffectiveDatedData && !_getFutureData && _isDelta && last_Aggregation_Date != null && Util.isNotNullOrEmpty(effective_date_offset)) {
							_getEffectiveDatedData = true;
							_getFutureData = false;
							_stopIteration = false;
							_firstIteration = true;
							_pagecount = 1;
							Map<String, Map<String, Object>> acctFutureMap = new HashMap<String, Map<String, Object>>();
							acctFutureMap = invokeGetWorker(AGGREGATION_OPERATION, "ALL", false);
							workerRoMap.putAll(acctFutureMap);
						}
						// Future pass, after a full run or after the effective-dated delta pass; a
						// read keeps the read operation so the single-worker reference stays in
						// the request.
						if (Util.isNotNullOrEmpty(effective_date_offset) && !_getFutureData && (_getEffectiveDatedData || !_isDelta)) {
							_stopIteration = false;
							_getFutureData = true;
							_firstIteration = true;
							_pagecount = 1;
							Map<String, Map<String, Object>> acctFutureMap = new HashMap<String, Map<String, Object>>();
							if (null != operation && operation.equals(READ_OPERATION)) {
								acctFutureMap = invokeGetWorker(READ_OPERATION, "ALL", _getFutureData);
							} else {
								acctFutureMap = invokeGetWorker(AGGREGATION_OPERATION, "ALL", _getFutureData);
							}
							workerRoMap.putAll(acctFutureMap);
						}
						// Final delta step: the future delta pass set both flags, so the future
						// effective pass runs; clearing them prevents a repeat. A delta run thus
						// chains non-effective delta, effective delta, future delta and future
						// effective passes.
						if (_getFutureEffectiveData && _getFutureDelta) {
							_stopIteration = false;
							_getFutureDelta = false;
							_getEffectiveDatedData = false;
							_firstIteration = true;
							_pagecount = 1;
							Map<String, Map<String, Object>> acctFutureMap = new HashMap<String, Map<String, Object>>();
							if (null != operation && operation.equals(READ_OPERATION)) {
								acctFutureMap = invokeGetWorker(READ_OPERATION, "ALL", _getFutureData);
							} else {
								acctFutureMap = invokeGetWorker(AGGREGATION_OPERATION, "ALL", _getFutureData);
							}
							workerRoMap.putAll(acctFutureMap);
						}
					}

				}
			}
		} catch (ObjectNotFoundException e) {
			// Kept as ObjectNotFoundException so read and update callers can tell missing workers
			// apart.
			throw e;
		}  catch (Exception e) {
			// Every other failure is mapped and thrown, so no map is returned then.
			checkingWorkdayException(e, null);
		}
		if (_bLogEnabled) {
			_log.debug("Workers Fetched till now : " + workersFetched);
			_log.debug("Exitting function invokeGetWorker...");
		}
		return workerRoMap;
	}

    /**
     * Adjusts *disabled* from a pending future event. A hire or onboarding disables the account; a
     * termination or contract end keeps it enabled, drops the worker descriptor and flags the map
     * incomplete. It runs after processWorkerObject set *disabled* from IS_ACTIVE, so it overrides
     * that value.
     */
    private void formatFutureRecord(Map<String, Object> workerRoMap){

        if (!Util.isEmpty(workerRoMap)) {
            if (workerRoMap.containsKey(ATTR_FUTURE_ACTION)) {
            String futureAction = (String) workerRoMap.get(ATTR_FUTURE_ACTION);
            if (Util.isNotNullOrEmpty(futureAction) && (futureAction.equals(TRANSACTION_LOG_EVENT_TYPE_HIRE_EMPLOYEE) || futureAction.equals(TRANSACTION_LOG_EVENT_TYPE_ONBOARDING))){
                // future hire: account stays disabled
                workerRoMap.put("*disabled*", new Boolean(true));
            }
            if (Util.isNotNullOrEmpty(futureAction) && (futureAction.equals(TRANSACTION_LOG_EVENT_TYPE_TERMINATE_EMPLOYEE) || futureAction.equals(TRANSACTION_LOG_EVENT_TYPE_END_CONTINGENT_WORKER_CONTRACT))) {
                // future termination: account stays enabled until then
                workerRoMap.put("*disabled*", new Boolean(false));
                if (workerRoMap.containsKey(ATTR_WORKER_DESCRIPTOR)) {
                    workerRoMap.remove(ATTR_WORKER_DESCRIPTOR);
                    workerRoMap.put("incomplete", true);
                }
            }

            }
        }
    }



    
    /**
     * With an offset of 30, the as-of effective date becomes now plus 30 days in the server time
     * zone. It writes onto _responseFilter, so it must follow that filter's re-creation in
     * invokeGetWorker.
     */
    private void setAsOfEffectiveDateEntry(int dateOffsetNumber){
        Calendar asOfEffectiveDate = intializeTransactionDate();
        asOfEffectiveDate.setTime(new Date());
        asOfEffectiveDate.add(Calendar.DAY_OF_MONTH, dateOffsetNumber);
        _responseFilter.setAs_Of_Effective_Date(asOfEffectiveDate.getTime());
    }

    /**
     * Both isinactive and fetchByOrganization must be true; then a full run gives true, a delta
     * run without a previous end date gives true, and a delta run with one gives false.
     */
    private boolean checkFetchOrganizationFlag(boolean fetchDelta,boolean isinactive,boolean fetchByOrganization){
        if(isinactive && fetchByOrganization){
            Date lastAggregationDate = (Date) config.getAttribute(ACCOUNT_AGGREGATION_END_DATE);
            return lastAggregationDate == null && fetchDelta || !fetchDelta;
        }
        return false;
    }

    /**
     * This method fetches the organizations for account aggregation 
     */
    private void fetchOrganizationList(){
        if(isOrgFetched){
            try{
                // Cleared before fetching, so the list is loaded at most once per instance, even
                // when this attempt fails.
                isOrgFetched = false;
                currentOrganizationIndex = 0;
                int totalOrgPage = 0;
                // 100 organizations per page unless Organization_Page_Size is configured.
                int orgPageSize = 100;
                int currentPage = 1;
                boolean continueFetchOrganization = true;

                if(config.getString(ORGANIZATION_PAGE_SIZE)!=null){
                    orgPageSize = Util.atoi(config.getString(ORGANIZATION_PAGE_SIZE));
                }

                while(continueFetchOrganization){
                    Get_Organizations_Request get_Organizations_Request = new Get_Organizations_Request();

                    Response_FilterType response_FilterType = new Response_FilterType();
                    Organization_Request_CriteriaType organization_Request_CriteriaType = new Organization_Request_CriteriaType();
                    Organization_Response_GroupType organization_Response_GroupType = new Organization_Response_GroupType();

                    Get_Organizations_RequestType get_Organizations_RequestType = new Get_Organizations_RequestType();

                    // set organizationTypeId here
                    Organization_TypeObjectType[] organization_TypeObjectTypeArr = new Organization_TypeObjectType[1];
                    // Only organizations of one type are requested, identified by its
                    // Organization_Type_ID.
                    Organization_TypeObjectType organization_TypeObjectType = new Organization_TypeObjectType();
                    Organization_TypeObjectIDType[] Organization_TypeObjectIDTypeArr = new Organization_TypeObjectIDType[1]; 
                    Organization_TypeObjectIDType organization_TypeObjectIDType = new Organization_TypeObjectIDType();
                    Organization_TypeReferenceEnumeration organization_TypeReferenceEnumeration = new Organization_TypeReferenceEnumeration();
                    organization_TypeReferenceEnumeration.setOrganization_TypeReferenceEnumeration(ORGANIZATION_TYPE_ID);

                    organization_TypeObjectIDType.setType(organization_TypeReferenceEnumeration);

                    // organizationTypeId from the configuration, cost center by default
                    String organizationTypeId = config.getString(ORGANIZATION_TYPE_ID);
                    // Without configuration, cost centers are the organizations workers are
                    // fetched by.
                    if(Util.isNullOrEmpty(organizationTypeId))
                        organizationTypeId =  ATTR_COST_CENTER_UPPERCASE;

                    organization_TypeObjectIDType.setString(organizationTypeId);
                    Organization_TypeObjectIDTypeArr[0] = organization_TypeObjectIDType;

                    organization_TypeObjectType.setID(Organization_TypeObjectIDTypeArr);
                    organization_TypeObjectTypeArr[0] = organization_TypeObjectType;

                    organization_Request_CriteriaType.setOrganization_Type_Reference(organization_TypeObjectTypeArr);
                    Count_type1 countType = new Count_type1();
                    BigDecimal count_per_page = new BigDecimal(orgPageSize);
                    count_per_page = count_per_page.setScale(0,BigDecimal.ROUND_HALF_EVEN);
                    countType.setCount_type0(count_per_page);

                    response_FilterType.setCount(countType);

                    Page_type1 page_type1 = new Page_type1();
                    BigDecimal bigDecimalPageNumber = new BigDecimal(currentPage);
                    bigDecimalPageNumber = bigDecimalPageNumber.setScale(0,BigDecimal.ROUND_HALF_EVEN);
                    page_type1.setPage_type0(bigDecimalPageNumber);
                    response_FilterType.setPage(page_type1);

                    // set all output to false, we need only the organization reference id
                    organization_Response_GroupType.setInclude_Hierarchy_Data(false);
                    // Hierarchy, role, staffing and supervisory data are left out, since only
                    // reference IDs are read.
                    organization_Response_GroupType.setInclude_Roles_Data(false);
                    organization_Response_GroupType.setInclude_Staffing_Restrictions_Data(false);
                    organization_Response_GroupType.setInclude_Supervisory_Data(false);

                    // set value of all input parameters to GetOrganizationList
                    get_Organizations_RequestType.setResponse_Filter(response_FilterType);
                    get_Organizations_RequestType.setResponse_Group(organization_Response_GroupType);
                    get_Organizations_RequestType.setRequest_Criteria(organization_Request_CriteriaType);

                    get_Organizations_Request.setGet_Organizations_Request(get_Organizations_RequestType);
                    if (log.isDebugEnabled())
                        log.debug("fetchOrganization page number :"+currentPage+" organizationTypeId : "+ organizationTypeId );
                    Get_Organizations_Response get_Organizations_Response = _workDayHumanResourceStub.get_Organizations(get_Organizations_Request);
                    Get_Organizations_ResponseType get_Organizations_ResponseType = null;
                    Organization_Response_DataType organization_Response_DataType = null;


                    if (get_Organizations_Response != null) 
                        get_Organizations_ResponseType = get_Organizations_Response.getGet_Organizations_Response();

                    if (get_Organizations_ResponseType != null) 
                        organization_Response_DataType = get_Organizations_ResponseType.getResponse_Data();

                    // The page total is taken from the first response only.
                    if (get_Organizations_ResponseType != null && currentPage == 1) {
                        Response_ResultsType response_ResultsType = get_Organizations_ResponseType.getResponse_Results();
                        if(response_ResultsType != null){
                            Total_Pages_type1 total_Pages_type1 = response_ResultsType.getTotal_Pages();
                            BigDecimal totalPages = total_Pages_type1.getTotal_Pages_type0();
                            totalOrgPage = totalPages.intValue();
                        }
                        if (log.isDebugEnabled())
                            log.debug("fetchOrganization will make " + totalOrgPage + " calls to fetch organization using "+ orgPageSize + " page size");
                    }

                    // With 3 reported pages, pages 1, 2 and 3 are requested; with 0 pages or
                    // missing results the loop ends after the first request.
                    if (totalOrgPage > 0 && currentPage < totalOrgPage)
                        currentPage = currentPage + 1;
                    else
                        continueFetchOrganization = false;

                    Organization_WWSType[] organization_WWSTypeArr = null;

                    // Organizations without data or without a Reference_ID are skipped.
                    if(organization_Response_DataType != null) // get here the organization array
                        organization_WWSTypeArr = organization_Response_DataType.getOrganization();

                    if(organization_WWSTypeArr != null){ // collect the organization reference ids
                        for (Organization_WWSType organization_WWSType : organization_WWSTypeArr) {

                            Organization_WWS_DataType organization_WWS_DataType = organization_WWSType.getOrganization_Data();

                            if (organization_WWS_DataType != null && organization_WWS_DataType.getReference_ID() != null) {
                                organizationlist.add(organization_WWS_DataType.getReference_ID());
                            }
                        }
                    }                
                }

                if(!organizationlist.isEmpty()){
                    // totalOrganization becomes the index of the last entry, size minus one. The
                    // first organization is taken now and the cursor moved to 1, so
                    // invokeGetWorker picks up entry 1 next.
                    totalOrganization =  totalOrganization + organizationlist.size() - 1; // start from 0
                    _getWorkerByOrganization = true;
                    currentOrganizationRefId = organizationlist.get(currentOrganizationIndex);
                    currentOrganizationIndex++;
                    if (log.isDebugEnabled())
                        log.debug("Total Organization : "+totalOrganization+" Organizationlist : "+organizationlist);
                }else{
                    // An empty list leaves organization mode off, and workers are fetched without
                    // an organization filter.
                    _getWorkerByOrganization = false;                    
                }
            }catch(Exception e){
                if(log.isErrorEnabled())
                    log.error("Exception in fetch organization ");
                // Called without a Result, so any failure here is thrown to invokeGetWorker.
                checkingWorkdayException(e,null);
            }
        }else
            isOrgFetched = false;
    }



    /**
     * Normalizes one worker map in place before it leaves the connector. Each step touches only
     * attributes found in _attributes, so invokeGetWorker must have built that list first.
     */
    public void  processWorkerObject(Map<String, Object> workerMap) throws ConnectorException{

        // Date attributes in the schema are rewritten to MM/dd/yyyy.
        formatDate(workerMap,ATTR_HIREDATE);
        formatDate(workerMap,ATTR_TERMINATIONDATE);
        formatDate(workerMap,ATTR_LAST_DAY_OF_WORK);
        formatDate(workerMap,ATTR_CONTRACT_END_DATE);
        formatDate(workerMap,ATTR_FUTURE_DATE);
        

        // Flags as the stylesheet extracted them, converted with Util.otob.
        boolean isActive = Util.otob(workerMap.get(WORKER_IS_ACTIVE));
        boolean isRetired = Util.otob(workerMap.get(WORKER_IS_RETIRED));
        boolean isTerminated = Util.otob(workerMap.get(WORKER_IS_TERMINATED));
        boolean isOnLeave = Util.otob(workerMap.get(ATTR_ON_LEAVE));


        // A worker that is not active is disabled; formatFutureRecord may still override this.
        workerMap.put("*disabled*", new Boolean(!isActive));

        // Precedence is on leave, then retired, then terminated, then active, so an active worker
        // on leave gets ON_LEAVE; with no flag set, the attribute keeps whatever the map already
        // held.
        if(_attributes.contains(this.ATTR_WORKER_STATUS)) {
            if (isOnLeave) {
                workerMap.put(this.ATTR_WORKER_STATUS, WORKER_STATUS_ON_LEAVE);
            } else if (isRetired){
                workerMap.put(this.ATTR_WORKER_STATUS,WORKER_STATUS_RETIRED);
            } else if (isTerminated && !isRetired) {
                workerMap.put(this.ATTR_WORKER_STATUS, WORKER_STATUS_TERMINATED);
            } else if(isActive) {
                workerMap.put(this.ATTR_WORKER_STATUS, WORKER_STATUS_ACTIVE);
            }
            workerMap.remove(WORKER_IS_RETIRED);
            workerMap.remove(WORKER_IS_TERMINATED);
        }
        workerMap.remove(WORKER_IS_ACTIVE);

        // Each phone value becomes the number followed by its device descriptor, and the
        // descriptor pseudo attribute is removed.
        if( _attributes.contains(this.ATTR_PHONE_HOME)) {
            String phoneNumber = getFormattedPhoneNumber(workerMap,ATTR_PHONE_HOME,PHONE_HOME_DESCRIPTOR);
            workerMap.put(this.ATTR_PHONE_HOME, phoneNumber);
            workerMap.remove(this.PHONE_HOME_DESCRIPTOR);
        }

        if( _attributes.contains(this.ATTR_PHONE_WORK)) {
            String phoneNumber = getFormattedPhoneNumber(workerMap,ATTR_PHONE_WORK,PHONE_WORK_DESCRIPTOR);
            workerMap.put(this.ATTR_PHONE_WORK, phoneNumber);
            workerMap.remove(this.PHONE_WORK_DESCRIPTOR);
        }
        
        if( _attributes.contains(this.ATTR_ADDITIONAL_PHONE_HOME)) {
            String phoneNumber = getFormattedPhoneNumber(workerMap,ATTR_ADDITIONAL_PHONE_HOME,ADDITIONAL_PHONE_HOME_DESCRIPTOR);
            workerMap.put(this.ATTR_ADDITIONAL_PHONE_HOME, phoneNumber);
            workerMap.remove(this.ADDITIONAL_PHONE_HOME_DESCRIPTOR);
        }
        
        if( _attributes.contains(this.ATTR_ADDITIONAL_PHONE_WORK)) {
            String phoneNumber = getFormattedPhoneNumber(workerMap,ATTR_ADDITIONAL_PHONE_WORK,ADDITIONAL_PHONE_WORK_DESCRIPTOR);
            workerMap.put(this.ATTR_ADDITIONAL_PHONE_WORK, phoneNumber);
            workerMap.remove(this.ADDITIONAL_PHONE_WORK_DESCRIPTOR);
        }
        
        // Address values are cleaned of ADDRESS_SPECIAL_CHARACTER.
        if( _attributes.contains(ATTR_ADDRESS)) {
            String address = getFormattedAddress(workerMap,ATTR_ADDRESS);
            workerMap.put(this.ATTR_ADDRESS, address);
        }
        
        if( _attributes.contains(ATTR_ADDRESS_WORK)) {
            String address = getFormattedAddress(workerMap,ATTR_ADDRESS_WORK);
            workerMap.put(this.ATTR_ADDRESS_WORK, address);
        }
        
        if( _attributes.contains(ATTR_ADDRESS_HOME)) {
            String address = getFormattedAddress(workerMap,ATTR_ADDRESS_HOME);
            workerMap.put(this.ATTR_ADDRESS_HOME, address);
        }
        
        // An empty calculated status is replaced by WORKER_RECORD_UNDEFINED.
        if(_attributes.contains(this.ATTR_WORKER_STATUS_CALCULATED)) {          
            String workerStatus = (String)workerMap.get(this.ATTR_WORKER_STATUS_CALCULATED);
            if(!Util.isNotNullOrEmpty(workerStatus)) {
                workerMap.put(this.ATTR_WORKER_STATUS_CALCULATED, WORKER_RECORD_UNDEFINED);
            }
        }
        
        // formatFutureRecord must follow the *disabled* assignment above so it can override it.
        formatFutureRecord(workerMap);
        formatEmployeeType(workerMap); 
        if (_log.isTraceEnabled()) _log.trace("Worker Id " +workerMap.get(ATTR_FILENUMBER)+ "Attributes " +workerMap);
    }

    /**
     * Replaces the EMPLOYEE_TYPE descriptor with the id configured under
     * ReferenceIDMap/Employee_Type_ID. The descriptor itself is the default, so unmapped values
     * pass through unchanged.
     */
    private void formatEmployeeType(Map<String, Object> workerRo){

        if (!Util.isEmpty(workerRo)) {
            if (workerRo.containsKey(ATTR_EMPLOYEE_TYPE)) {
                String employee_type = (String) workerRo.get(ATTR_EMPLOYEE_TYPE);
                if (Util.isNotNullOrEmpty(employee_type)){
                   employee_type = getReferenceID("Employee_Type_ID",employee_type,employee_type);
                }
                workerRo.put(ATTR_EMPLOYEE_TYPE, employee_type);
            }
        }
    }

	/**
	 * This method creates correctly formatted phone number with its type
	 *
	 * @param workerMap
	 *            Represents a Map object containing worker attributes
	 * @param phoneType attribute in Workday Account which store phone number
	 * @param phoneDesc attribute in Workday Account which store phone type i.e
	 *                  if phone is home or work
	 * @return phone number, followed by its type in brackets when both are present
	 */
	public String getFormattedPhoneNumber(Map<String, Object> workerMap, String phoneType, String phoneDesc) {

		// The number "5550100" with descriptor "Mobile" gives "5550100(Mobile)"; if either part is
		// empty, the number is returned as it was, which may be null.
		String phoneDescriptor = (String) workerMap.get(phoneDesc);
		String phoneNumber = (String) workerMap.get(phoneType);

		if (Util.isNotNullOrEmpty(phoneDescriptor) && Util.isNotNullOrEmpty(phoneNumber)) {

			phoneNumber = phoneNumber + "(" + phoneDescriptor + ")";
		}

		return phoneNumber;

	}
	
	/**
	 * Method to remove Time Stamp from provided Date
	 * 
	 * @param workerMap
	 * 			Represents a Map object containing worker attributes
	 * @param key
	 *            attribute in Workday Account which stores the date
	 */
	@SuppressWarnings("deprecation")
	public void formatDate(Map<String, Object> workerMap, String key) {
		// Only schema dates that parse as xsd:dateTime through DatatypeConverter are changed. The
		// result is formatted by SimpleDateFormat in the JVM default time zone; values that do not
		// parse are logged at debug and left as they were.
		if(!Util.isEmpty(workerMap)) {
			if(!Util.isEmpty(_attributes) && _attributes.contains(key)){
				if(workerMap.containsKey(key)){
					String date = (String) workerMap.get(key);
					if(Util.isNotNullOrEmpty(date)) {
						try {
							Calendar calender = DatatypeConverter.parseDateTime(date);
							Date newDate = calender.getTime();
							SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
							String strDate = simpleDateFormat.format(newDate);
							workerMap.put(key, strDate);
						}catch(Exception e) {
							if(log.isDebugEnabled())
								log.debug("Exception in parse date  for :" +key +"  -- "+ e.getMessage());
						}
					}

				}
			}
		}

	}
	/**
	 * Method to removed special character from Address string
	 * 
	 * @param workerMap
	 * @param addressType
	 * @return address without the special character
	 */
	public String getFormattedAddress(Map<String, Object> workerMap, String addressType) {

		// Every occurrence of the text is removed, not just the first.
		String address = (String) workerMap.get(addressType);
		if (address.contains(ADDRESS_SPECIAL_CHARACTER)) {
			address = address.replace(ADDRESS_SPECIAL_CHARACTER, "");

		}
		return address;

	}
	
	/**
	 * prepares configuration for Non EffectiveDated Delta Events
	 * @param last_Aggregation_Date : Last date of delta aggregation
	 * @param workerRequestCriteria 
	 * @return requestCriteria
	 */
	private Worker_Request_CriteriaType getNonEffectiveDatedDelta(Date last_Aggregation_Date,Worker_Request_CriteriaType workerRequestCriteria){
		
		// Non-effective-dated delta: the updated range runs from the last aggregation instant to
		// now, and the effective range from the start of the last aggregation day to the end of
		// today. Both use the server time zone and the transaction types from
		// getTransactionLogCriteria.
		Calendar effective_from = intializeTransactionDate();
		Calendar effective_through = intializeTransactionDate();
		Calendar updated_from = intializeTransactionDate();
		Calendar updated_through = intializeTransactionDate();
		
		updated_from.setTime(last_Aggregation_Date);
		updated_through.setTime(new Date());
		
		WorkdayTransactionLogCriteria transaction_log_criteria = new WorkdayTransactionLogCriteria();

		// getEndOfDay and getStartOfDay also set the calendars passed to them; the setTime calls
		// below restate the same values.
		Date currentAggregationDate = getEndOfDay(effective_through,new Date());
		last_Aggregation_Date = getStartOfDay(effective_from,last_Aggregation_Date);
		
		//Setting From and Through Date
		effective_from.setTime(last_Aggregation_Date);
		effective_through.setTime(currentAggregationDate);
		
			
		if(_log.isDebugEnabled()){
			_log.debug("Creating request for delta aggregation(Non Effective Dated Events) from "+effective_from.getTime()+" to "+effective_through.getTime());
			_log.debug("Event added in transaction log are : "+TRANSACTION_LOG_EVENT_TYPE_HIRE_EMPLOYEE+", "+TRANSACTION_LOG_EVENT_TYPE_ONBOARDING+", "+
				TRANSACTION_LOG_EVENT_TYPE_TERMINATE_EMPLOYEE+", "+TRANSACTION_LOG_EVENT_TYPE_CHANGE_JOB+", "+TRANSACTION_LOG_EVENT_TYPE_CONTACT_CHANGE+", "+TRANSACTION_LOG_EVENT_TYPE_PERSONAL_INFORMATION_CHANGE);
		}
		
				
		Transaction_Log_CriteriaType localTransaction_Log_Criteria_Data = new Transaction_Log_CriteriaType();
		Effective_And_Updated_DateTime_DataType localTransaction_Date_Range_Data = new Effective_And_Updated_DateTime_DataType();
		localTransaction_Date_Range_Data.setUpdated_From(updated_from);
		localTransaction_Date_Range_Data.setUpdated_Through(updated_through);
		localTransaction_Date_Range_Data.setEffective_From(effective_from);
		localTransaction_Date_Range_Data.setEffective_Through(effective_through);

		Transaction_Log_CriteriaTypeChoice_type0 localTransaction_Log_CriteriaTypeChoice_type0 = new Transaction_Log_CriteriaTypeChoice_type0();
		Transaction_Type_ReferencesType localTransaction_Type_References = transaction_log_criteria.getTransactionLogCriteria();
		localTransaction_Log_CriteriaTypeChoice_type0.setTransaction_Type_References(localTransaction_Type_References);
		
		localTransaction_Log_Criteria_Data.setTransaction_Date_Range_Data(localTransaction_Date_Range_Data);
		localTransaction_Log_Criteria_Data.setTransaction_Log_CriteriaTypeChoice_type0(localTransaction_Log_CriteriaTypeChoice_type0);

		workerRequestCriteria.addTransaction_Log_Criteria_Data(localTransaction_Log_Criteria_Data);
		// Marks that a future delta pass follows; invokeGetWorker and
		// setRequestForFutureUpdatedAndEffectiveData read this flag.
		_getFutureDelta =true;
		return workerRequestCriteria;

	}

	/**
	 * prepares configuration for Effective Dated Delta Events
	 * @param last_Aggregation_Date : Last date of delta aggregation
	 * @param workerRequestCriteria
	 * @return requestCriteria
	 */
	private Worker_Request_CriteriaType getEffectiveDatedDelta(Date last_Aggregation_Date,Worker_Request_CriteriaType workerRequestCriteria){

		// Effective-dated delta: only an effective-date range, from the start of the last
		// aggregation day to the end of today, with no updated range.
		Calendar effective_from = intializeTransactionDate();
		Calendar effective_through = intializeTransactionDate();
		Date currentAggregationDate = getEndOfDay(effective_through,new Date());

		//Setting From Date to 00:00:00  Hrs
		last_Aggregation_Date = getStartOfDay(effective_from,last_Aggregation_Date);
		
		//Setting From and Through Date
		effective_from.setTime(last_Aggregation_Date);
		effective_through.setTime(currentAggregationDate);


		WorkdayTransactionLogCriteria transaction_log_criteria = new WorkdayTransactionLogCriteria();

		// Day 365 of year Y encodes as Y*1000+365, and day 1 of year Y+1 as (Y+1)*1000+1, which is
		// still larger, so year boundaries compare correctly.
		int last_aggregation_day = effective_from.get(Calendar.YEAR) * 1000 + effective_from.get(Calendar.DAY_OF_YEAR);
		int current_aggregation_day = effective_through.get(Calendar.YEAR) * 1000 + effective_through.get(Calendar.DAY_OF_YEAR);

		// Calendar days are compared by year and day of year. With a last aggregation on the 4th
		// and a run on the 5th a request is added; a second run on the same day gives equal days,
		// adds nothing and sets _excludeEffectiveDatedDeltaRequest instead.
		if(last_aggregation_day<current_aggregation_day){
			if(_log.isDebugEnabled()){
				_log.debug("Creating request for delta aggregation(Effective Dated Events) from "+effective_from.getTime()+" to "+effective_through.getTime());
				_log.debug("Event added in transaction log are : "+TRANSACTION_LOG_EVENT_TYPE_HIRE_EMPLOYEE+", "+TRANSACTION_LOG_EVENT_TYPE_ONBOARDING+", "+
						TRANSACTION_LOG_EVENT_TYPE_TERMINATE_EMPLOYEE+", "+TRANSACTION_LOG_EVENT_TYPE_CHANGE_JOB+", "+TRANSACTION_LOG_EVENT_TYPE_CONTACT_CHANGE+", "+TRANSACTION_LOG_EVENT_TYPE_PERSONAL_INFORMATION_CHANGE);
			}
			Transaction_Log_CriteriaType localTransaction_Log_Criteria_Data = new Transaction_Log_CriteriaType();
			Effective_And_Updated_DateTime_DataType localTransaction_Date_Range_Data = new Effective_And_Updated_DateTime_DataType();
			localTransaction_Date_Range_Data.setEffective_From(effective_from);
			localTransaction_Date_Range_Data.setEffective_Through(effective_through);

			Transaction_Log_CriteriaTypeChoice_type0 localTransaction_Log_CriteriaTypeChoice_type0 = new Transaction_Log_CriteriaTypeChoice_type0();
			Transaction_Type_ReferencesType localTransaction_Type_References = transaction_log_criteria.getTransactionLogCriteria();
			localTransaction_Log_CriteriaTypeChoice_type0.setTransaction_Type_References(localTransaction_Type_References);
			
			localTransaction_Log_Criteria_Data.setTransaction_Date_Range_Data(localTransaction_Date_Range_Data);
			localTransaction_Log_Criteria_Data.setTransaction_Log_CriteriaTypeChoice_type0(localTransaction_Log_CriteriaTypeChoice_type0);

			workerRequestCriteria.addTransaction_Log_Criteria_Data(localTransaction_Log_Criteria_Data);
		}else{
			if(log.isDebugEnabled())
				log.debug("Skipping creation of delta aggregation request as its already executed for "+effective_from.getTime()+"to "+effective_through.getTime());
			// This flag makes invokeGetWorker skip the request and PagingIterator stop fetching.
			_excludeEffectiveDatedDeltaRequest=true;
		}
				
		return workerRequestCriteria;
	}
	
	/**
	 * prepares configuration future dated Events using offset value
	 * @param dateOffsetNumber : no. of days offsets
	 * @param workerRequestCriteria
	 * @param workerResponseGroupType
	 * @param lastDateOfAggregation
	 * @param isFutureDelta
	 */
	public void setRequestForFutureUpdatedAndEffectiveData(int dateOffsetNumber, Worker_Request_CriteriaType workerRequestCriteria, Worker_Response_GroupType workerResponseGroupType,Date lastDateOfAggregation, boolean isFutureDelta){

		// Builds the future window: its effective end is always the end of today plus the offset,
		// and its start depends on the branch below.
		Calendar effective_from = intializeTransactionDate();
		Calendar effective_through = intializeTransactionDate();
		Calendar updated_from = intializeTransactionDate();
		Calendar updated_through = intializeTransactionDate();
		
		Date currentAggregationDate = getEndOfDay(effective_through,new Date());
		effective_through.setTime(currentAggregationDate);
		// With an offset of 7, the window ends at the end of the seventh day after today.
		effective_through.add(Calendar.DATE, dateOffsetNumber);
		
		// The branch is decided by the _getFutureDelta field.
		if(_getFutureDelta && lastDateOfAggregation != null)
		{
			// Future delta: the updated range runs from the last aggregation to now, and the
			// effective range starts at the beginning of tomorrow.
			updated_from.setTime(lastDateOfAggregation);
			updated_through.setTime((new Date()));
			currentAggregationDate = getStartOfDay(effective_from,new Date());
			effective_from.setTime(currentAggregationDate);
			effective_from.add(Calendar.DATE, 1);

		}
		else 
		{
			// Full-run future pass, or delta without a date: the flag is cleared and the effective
			// range starts on the day after the last aggregation, or tomorrow when there is no
			// date.
			_getFutureDelta = false;
			if(lastDateOfAggregation!= null)
			{
				lastDateOfAggregation = getStartOfDay(effective_from,lastDateOfAggregation);
				effective_from.setTime(lastDateOfAggregation);
				effective_from.add(Calendar.DATE, 1);			
				
			}
			else
			{
				currentAggregationDate = getStartOfDay(effective_from,currentAggregationDate);
				effective_from.setTime(currentAggregationDate);
				effective_from.add(Calendar.DATE, 1);	

			}

		}

		if(_log.isDebugEnabled()){
			_log.debug("Creating request for future date from "+effective_from.getTime()+" to "+effective_through.getTime());
			_log.debug("Event added in transaction log are : "+TRANSACTION_LOG_EVENT_TYPE_HIRE_EMPLOYEE+", "+TRANSACTION_LOG_EVENT_TYPE_ONBOARDING+", "+TRANSACTION_LOG_EVENT_TYPE_TERMINATE_EMPLOYEE);
		}

		Effective_And_Updated_DateTime_DataType localTransaction_Date_Range_Data = new Effective_And_Updated_DateTime_DataType();
		localTransaction_Date_Range_Data.setEffective_From(effective_from);
		localTransaction_Date_Range_Data.setEffective_Through(effective_through);
		// The updated range is added only for a future delta; setting _getFutureEffectiveData lets
		// invokeGetWorker chain the final future effective pass.
		if(_getFutureDelta){
			localTransaction_Date_Range_Data.setUpdated_From(updated_from);
			localTransaction_Date_Range_Data.setUpdated_Through(updated_through);
			_getFutureEffectiveData =true;
		}

		getTransactionLogForFutureData(localTransaction_Date_Range_Data, workerRequestCriteria);
		// Transaction log data is requested so the FUTURE_ACTION and FUTURE_DATE XPaths find their
		// entries.
		workerResponseGroupType.setInclude_Transaction_Log_Data(true);
	}

	
	/**
	 * prepares configuration future dated Events using offset value
	 * @param dateOffsetNumber : no. of days offsets
	 * @param workerRequestCriteria
	 * @param workerResponseGroupType
	 * @param lastDateOfAggregation
	 */
	private void setRequestForFutureEffectiveData(int dateOffsetNumber, Worker_Request_CriteriaType workerRequestCriteria, Worker_Response_GroupType workerResponseGroupType,Date lastDateOfAggregation){

		// Both ends are shifted by the offset: from the start of the last aggregation day plus the
		// offset to the end of today plus the offset. With an offset of 7 and the last aggregation
		// yesterday, this covers days 6 through 7 ahead.
		Calendar effective_from = intializeTransactionDate();
		Calendar effective_through = intializeTransactionDate();

		Date currentAggregationEOD = getEndOfDay(effective_through,new Date());

		Date lastAggregationEOD = getStartOfDay(effective_from,lastDateOfAggregation);
		//Setting From and Through Date
		effective_from.setTime(lastAggregationEOD);
		effective_from.add(Calendar.DATE, dateOffsetNumber);

		effective_through.setTime(currentAggregationEOD);
		effective_through.add(Calendar.DATE, dateOffsetNumber);

		int last_aggregation_day = effective_from.get(Calendar.YEAR) * 1000 + effective_from.get(Calendar.DAY_OF_YEAR);
		int current_aggregation_day = effective_through.get(Calendar.YEAR) * 1000 + effective_through.get(Calendar.DAY_OF_YEAR);

		// Same calendar-day rule as in getEffectiveDatedDelta, applied after both ends are shifted
		// by the offset; an equal day means nothing is added and the exclude flag is set.
		if(last_aggregation_day<current_aggregation_day){
			if(_log.isDebugEnabled()){
				_log.debug("Creating request for future date from "+effective_from.getTime()+" to "+effective_through.getTime());
				_log.debug("Event added in transaction log are : "+TRANSACTION_LOG_EVENT_TYPE_HIRE_EMPLOYEE+", "+TRANSACTION_LOG_EVENT_TYPE_ONBOARDING+", "+TRANSACTION_LOG_EVENT_TYPE_TERMINATE_EMPLOYEE);
			}
			Effective_And_Updated_DateTime_DataType localTransaction_Date_Range_Data = new Effective_And_Updated_DateTime_DataType();
			localTransaction_Date_Range_Data.setEffective_From(effective_from);
			localTransaction_Date_Range_Data.setEffective_Through(effective_through);
			getTransactionLogForFutureData(localTransaction_Date_Range_Data, workerRequestCriteria);
			workerResponseGroupType.setInclude_Transaction_Log_Data(true);
		}else{
			if(log.isDebugEnabled())
				log.debug("Skipping creation of delta aggregation request as its already executed for "+effective_from.getTime()+"to "+effective_through.getTime());
			_excludeEffectiveDatedDeltaRequest = true;
		}

	}
	/**
	 * Sub method which adds the transaction log filters for future dated
	 * events to the request criteria
	 * @param localTransaction_Date_Range_Data 
	 * @param workerRequestCriteria
	 */
	private void getTransactionLogForFutureData(Effective_And_Updated_DateTime_DataType localTransaction_Date_Range_Data, Worker_Request_CriteriaType workerRequestCriteria){
		// Adds one criteria entry for four business process events that share a single
		// Business_Process_Type enumeration object, all limited to the given date range.
		WorkdayTransactionLogCriteria transaction_Log_criteria = new WorkdayTransactionLogCriteria();
		Transaction_Log_CriteriaType localTransaction_Log_Criteria_Data = new Transaction_Log_CriteriaType();

		Transaction_Log_CriteriaTypeChoice_type0 localTransaction_Log_CriteriaTypeChoice_type0 = new Transaction_Log_CriteriaTypeChoice_type0();
		Transaction_Type_ReferencesType localTransaction_Type_References = new Transaction_Type_ReferencesType();
		//Transaction log type shared by all events
		Transaction_Log_TypeReferenceEnumeration localType = new Transaction_Log_TypeReferenceEnumeration();
		localType.setTransaction_Log_TypeReferenceEnumeration(TRANSACTION_LOG_TYPE_BUSINESS_PROCESS);

		//Object for Onboarding Event
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Onboard = transaction_Log_criteria.getTransactionLogTypeObjectType(TRANSACTION_LOG_EVENT_TYPE_ONBOARDING,localType);    

		//Object for Terminate Event
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Terminate = transaction_Log_criteria.getTransactionLogTypeObjectType(TRANSACTION_LOG_EVENT_TYPE_TERMINATE_EMPLOYEE, localType);

        //Object for Hire Event
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_HireEmployee = transaction_Log_criteria.getTransactionLogTypeObjectType(TRANSACTION_LOG_EVENT_TYPE_HIRE_EMPLOYEE, localType);
		
		// The contract-end event is included so contingent workers' future ends are found as well.
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_End_Contingent_Worker_Contract = transaction_Log_criteria.getTransactionLogTypeObjectType(TRANSACTION_LOG_EVENT_TYPE_END_CONTINGENT_WORKER_CONTRACT, localType);
		
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_HireEmployee);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Onboard);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Terminate);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_End_Contingent_Worker_Contract);
		localTransaction_Log_CriteriaTypeChoice_type0.setTransaction_Type_References(localTransaction_Type_References);
		localTransaction_Log_Criteria_Data.setTransaction_Date_Range_Data(localTransaction_Date_Range_Data);
		localTransaction_Log_Criteria_Data.setTransaction_Log_CriteriaTypeChoice_type0(localTransaction_Log_CriteriaTypeChoice_type0);
		workerRequestCriteria.addTransaction_Log_Criteria_Data(localTransaction_Log_Criteria_Data);
	}
	
	
	/**
	 * Initializes the Calendar object with the server time zone
	 * @return calendar in the server time zone
	 */
	private Calendar intializeTransactionDate(){
		// TimeZone.getTimeZone returns GMT for an unknown id, so a misspelt ServerTimeZone falls
		// back to GMT rather than failing.
		return Calendar.getInstance(TimeZone.getTimeZone(_serverTimeZone));
	}

	
	
	/**
	 * This Method is used to generate a Map which has account attributes as key
	 * and the actual value for that key is the corresponding xpath to get data
	 * from response rather than actual value for that particular key.
	 * Only custom attributes (ending with "__c") are included.
	 * 
	 * @param _attributes
	 *            The List representing all the Attributes from Account
	 *            Schema
	 * @return Map which has account attributes as key and the actual value for
	 *         that key is the corresponding xpath to get data from response
	 */
	private Map<String, String> getCustomAttributeXpathMap(ArrayList<String> _attributes) {
		// Attributes ending in __c, in any case, map to the override value whose field name is the
		// attribute without its suffix; DEPT_CODE__c reads the override named DEPT_CODE.
		Map<String, String> CustomAttributeXpathMap = new HashMap<>();
		String custXpath = null;

		// XPath head up to the quoted field name; postXpath closes the predicate and selects
		// Value.
		String preXpath = new StringBuilder().append(_responsePrefix).append(":Worker_Data/")
				.append(_responsePrefix).append(":Integration_Field_Override_Data[").append(_responsePrefix)
				.append(":Field_Reference[").append(_responsePrefix).append(":ID[@").append(_responsePrefix)
				.append(":type='Integration_Document_Field_Name']='").toString();

		String postXpath = new StringBuilder().append("']]/").append(_responsePrefix).append(":Value")
				.toString();
		
		for (String schemaAttribute : _attributes) {
			if (!schemaAttribute.isEmpty()&&schemaAttribute.toLowerCase().endsWith("__c")) {
				String xpath = schemaAttribute.substring(0,schemaAttribute.length()-3);
				// The case-insensitive match lets the field adopt the schema's spelling, such as
				// __c against __C, so later map lookups match the stylesheet's keys.
				if(schemaAttribute.equalsIgnoreCase(ATTR_LATEST_WORKER_RECORD))
				{
					ATTR_LATEST_WORKER_RECORD=schemaAttribute;
				}
				custXpath = preXpath + xpath + postXpath;

				CustomAttributeXpathMap.put(schemaAttribute, custXpath);
			}
		}
		return CustomAttributeXpathMap;
	}

    /*
     * Builds the map of schema attribute names to XPath expressions used to read Workday worker
     * data. The base set depends on the configured version; future-dated transaction expressions
     * are only added when those attributes are requested.
     */
    private Map<String, String> getSchemaAttributeMap() {

        // The configured version is parsed as a Float: "25" or "29.1" select the Worker_Job_Data
        // paths, while "24.1" or no version select the default paths.
        String _stubVersion = config.getString(VERSION);
        Float version = null;
        Map<String, String> defaultSchemaAttributeMap = new HashMap<String, String>();

        if (Util.isNotNullOrEmpty(_stubVersion))
            version = Float.parseFloat(_stubVersion);

        if (version != null) {
            if (version >= 25) {
                getModifiedSchemaAttributesMap(defaultSchemaAttributeMap);
            } else {
                getDefaultSchemaAttributesMap(defaultSchemaAttributeMap);
            }
        } else {
            getDefaultSchemaAttributesMap(defaultSchemaAttributeMap);
        }
        // Additional Attributes - no matter what version
        defaultSchemaAttributeMap.put(ATTR_FILENUMBER,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Worker_ID");
        // These entries are the same for every version.
        defaultSchemaAttributeMap.put(ATTR_WORKER_DESCRIPTOR,
                _responsePrefix + ":Worker_Reference/@" + _responsePrefix + ":Descriptor");
        defaultSchemaAttributeMap.put(ATTR_USERID,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":User_ID");
        // EMAIL_ADDRESS and EMAIL_ADDRESS_WORK use the same XPath: the public, primary email with
        // usage WORK.
        defaultSchemaAttributeMap.put(ATTR_EMAIL_ADDRESS_WORK,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Email_Address_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='true']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='WORK']/"
                        + _responsePrefix + ":Email_Address");
        defaultSchemaAttributeMap.put(ATTR_EMAIL_ADDRESS,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Email_Address_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='true']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='WORK']/"
                        + _responsePrefix + ":Email_Address");
        defaultSchemaAttributeMap.put(ATTR_EMAIL_ADDRESS_HOME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Email_Address_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='true']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='HOME']/"
                        + _responsePrefix + ":Email_Address");
        // Home and work addresses read the Formatted_Address attribute of the primary address of
        // that usage; ADDRESS uses the WORK one.
        defaultSchemaAttributeMap.put(ATTR_ADDRESS_HOME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Address_Data[" + _responsePrefix
                        + ":Usage_Data/" + _responsePrefix + ":Type_Data[@" + _responsePrefix + ":Primary='true']/"
                        + _responsePrefix + ":Type_Reference/" + _responsePrefix + ":ID[@" + _responsePrefix
                        + ":type='Communication_Usage_Type_ID'] ='HOME']/@" + _responsePrefix
                        + ":Formatted_Address");
        defaultSchemaAttributeMap.put(ATTR_ADDRESS_WORK,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Address_Data[" + _responsePrefix
                        + ":Usage_Data/" + _responsePrefix + ":Type_Data[@" + _responsePrefix + ":Primary='true']/"
                        + _responsePrefix + ":Type_Reference/" + _responsePrefix + ":ID[@" + _responsePrefix
                        + ":type='Communication_Usage_Type_ID'] ='WORK']/@"
                        + _responsePrefix + ":Formatted_Address");
        defaultSchemaAttributeMap.put(ATTR_ADDRESS,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Address_Data[" + _responsePrefix
                        + ":Usage_Data/" + _responsePrefix + ":Type_Data[@" + _responsePrefix + ":Primary='true']/"
                        + _responsePrefix + ":Type_Reference/" + _responsePrefix + ":ID[@" + _responsePrefix
                        + ":type='Communication_Usage_Type_ID'] ='WORK']/@"
                        + _responsePrefix + ":Formatted_Address");
        defaultSchemaAttributeMap.put(ATTR_CITY,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Address_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='true']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='WORK']/"
                        + _responsePrefix + ":Municipality");
        // The hierarchy and the cost center itself are selected by Organization_Type_ID; the two
        // cost center keys share one XPath.
        defaultSchemaAttributeMap.put(ATTR_COST_CENTER_HIERARCHY,
                _responsePrefix + ":Worker_Data/" + _responsePrefix
                    + ":Organization_Data/" + _responsePrefix
                        + ":Worker_Organization_Data/" + _responsePrefix
                        + ":Organization_Data["+_responsePrefix
                            +":Organization_Type_Reference["+_responsePrefix
                                +":ID[@"+_responsePrefix+":type='Organization_Type_ID']='COST_CENTER_HIERARCHY']]"
                            +"/"+_responsePrefix+":Organization_Name");
        defaultSchemaAttributeMap.put(ATTR_COST_CENTER_LOWERCASE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix
                    + ":Organization_Data/" + _responsePrefix
                        + ":Worker_Organization_Data/" + _responsePrefix
                        + ":Organization_Data["+_responsePrefix
                            +":Organization_Type_Reference["+_responsePrefix
                                +":ID[@"+_responsePrefix+":type='Organization_Type_ID']='COST_CENTER']]"
                            +"/"+_responsePrefix+":Organization_Name");
        defaultSchemaAttributeMap.put(ATTR_COST_CENTER_UPPERCASE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix
                    + ":Organization_Data/" + _responsePrefix
                        + ":Worker_Organization_Data/" + _responsePrefix
                        + ":Organization_Data["+_responsePrefix
                            +":Organization_Type_Reference["+_responsePrefix
                                +":ID[@"+_responsePrefix+":type='Organization_Type_ID']='COST_CENTER']]"
                            +"/"+_responsePrefix+":Organization_Name");
        defaultSchemaAttributeMap.put(ATTR_COUNTRY,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Address_Data[" + _responsePrefix + ":Usage_Data/" + _responsePrefix
                        + ":Type_Data/" + _responsePrefix + ":Type_Reference/" + _responsePrefix + ":ID[@"
                        + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='WORK']/" + _responsePrefix
                        + ":Country_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='ISO_3166-1_Alpha-3_Code']");
        // DEPARTMENT is the cost center code, two spaces, then the cost center name.
        defaultSchemaAttributeMap.put(ATTR_DEPARTMENT,
                "concat(" + _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Organization_Data/" + _responsePrefix
                        + ":Worker_Organization_Data/" + _responsePrefix + ":Organization_Data[" + _responsePrefix
                        + ":Organization_Type_Reference/" + _responsePrefix + ":ID[@" + _responsePrefix
                        + ":type='Organization_Type_ID'] ='COST_CENTER']/" + _responsePrefix
                        + ":Organization_Code,'  ',"
                        + _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Organization_Data/" + _responsePrefix
                        + ":Worker_Organization_Data/" + _responsePrefix + ":Organization_Data[" + _responsePrefix
                        + ":Organization_Type_Reference/" + _responsePrefix + ":ID[@" + _responsePrefix
                        + ":type='Organization_Type_ID'] ='COST_CENTER']/"
                        + _responsePrefix + ":Organization_Name)");
        // The worker type descriptor is later turned into a reference id by formatEmployeeType.
        defaultSchemaAttributeMap.put(ATTR_EMPLOYEE_TYPE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Employment_Data/" + _responsePrefix
                        + ":Position_Data/" + _responsePrefix + ":Worker_Type_Reference/"+"@"+_responsePrefix+":Descriptor");
        defaultSchemaAttributeMap.put(ATTR_FIRST_NAME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Name_Data/"
                        + _responsePrefix + ":Legal_Name_Data/" + _responsePrefix + ":Name_Detail_Data/"
                        + _responsePrefix + ":First_Name");
        defaultSchemaAttributeMap.put(ATTR_HIREDATE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix +
                        ":Employment_Data/" + _responsePrefix + ":Worker_Status_Data/" + _responsePrefix + ":Hire_Date");
        defaultSchemaAttributeMap.put(ATTR_IMAGE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix +
                        ":Photo_Data/" + _responsePrefix + ":Image");
        defaultSchemaAttributeMap.put(ATTR_IMAGE_NAME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix +
                        ":Photo_Data/" + _responsePrefix + ":Filename");
        defaultSchemaAttributeMap.put(ATTR_IS_EMPLOYEE_TERMINATED,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Employment_Data/" + _responsePrefix
                        + ":Worker_Status_Data/" + _responsePrefix + ":Terminated");
        defaultSchemaAttributeMap.put(ATTR_LAST_NAME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Name_Data/"
                        + _responsePrefix + ":Legal_Name_Data/" + _responsePrefix + ":Name_Detail_Data/"
                        + _responsePrefix + ":Last_Name");
        defaultSchemaAttributeMap.put(ATTR_LEGAL_MIDDLE_NAME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Name_Data/"
                        + _responsePrefix + ":Legal_Name_Data/" + _responsePrefix + ":Name_Detail_Data/"
                        + _responsePrefix + ":Middle_Name");
        // last() takes the final entry of the supervisory management chain.
        defaultSchemaAttributeMap.put(ATTR_MANAGER,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Management_Chain_Data/" + _responsePrefix
                        + ":Worker_Supervisory_Management_Chain_Data/" + _responsePrefix + ":Management_Chain_Data[last()]/"
                        + _responsePrefix + ":Manager_Reference/" + "@" + _responsePrefix + ":Descriptor");
        defaultSchemaAttributeMap.put(ATTR_MANAGER_ID,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Management_Chain_Data/" + _responsePrefix
                        + ":Worker_Supervisory_Management_Chain_Data/" + _responsePrefix + ":Management_Chain_Data[last()]/"
                        + _responsePrefix + ":Manager_Reference/" + _responsePrefix + ":ID[@" + _responsePrefix
                        + ":type='Employee_ID']");
        defaultSchemaAttributeMap.put(ATTR_MIDDLE_NAME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Name_Data/"
                        + _responsePrefix + ":Legal_Name_Data/" + _responsePrefix + ":Name_Detail_Data/"
                        + _responsePrefix + ":Middle_Name");
        // Only the first leave status entry decides ON_LEAVE.
        defaultSchemaAttributeMap.put(ATTR_ON_LEAVE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Employment_Data/" + _responsePrefix
                        + ":Worker_Status_Data/" + _responsePrefix + ":Leave_Status_Date[1]/@" + _responsePrefix + ":On_Leave");
        // Formatted_Phone of the public, primary home phone; the descriptor entry below reads the
        // device type of the same phone.
        defaultSchemaAttributeMap.put(ATTR_PHONE_HOME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Phone_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='true']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='HOME']/@"
                        + _responsePrefix + ":Formatted_Phone");
        defaultSchemaAttributeMap.put(PHONE_HOME_DESCRIPTOR,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Phone_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='true']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='HOME']/"
                        + _responsePrefix
                        + ":Phone_Device_Type_Reference/@" + _responsePrefix + ":Descriptor");
        defaultSchemaAttributeMap.put(ATTR_PHONE_WORK,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Phone_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='true']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='WORK']/@"
                        + _responsePrefix + ":Formatted_Phone");
        defaultSchemaAttributeMap.put(PHONE_WORK_DESCRIPTOR,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Phone_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='true']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='WORK']/"
                        + _responsePrefix
                        + ":Phone_Device_Type_Reference/@" + _responsePrefix + ":Descriptor");
        defaultSchemaAttributeMap.put(ATTR_POSITION,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Employment_Data/" + _responsePrefix
                        + ":Position_Data/" + _responsePrefix + ":Position_Title");
        defaultSchemaAttributeMap.put(ATTR_POSTAL_CODE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Address_Data[" + _responsePrefix + ":Usage_Data/"
                        + _responsePrefix + ":Type_Data/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='WORK']/"
                        + _responsePrefix + ":Postal_Code");
        defaultSchemaAttributeMap.put(ATTR_TERMINATIONDATE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Employment_Data/" + _responsePrefix
                        + ":Worker_Status_Data/" + _responsePrefix + ":Termination_Date");
        defaultSchemaAttributeMap.put(ATTR_TIME_TYPE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Employment_Data/" + _responsePrefix
                        + ":Position_Data/" + _responsePrefix + ":Position_Time_Type_Reference/" + _responsePrefix + ":ID[@"
                        + _responsePrefix + ":type='Position_Time_Type_ID']");
        defaultSchemaAttributeMap.put(ATTR_WORKER_NAME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Name_Data/"
                        + _responsePrefix + ":Preferred_Name_Data/" + _responsePrefix + ":Name_Detail_Data/" + "@"
                        + _responsePrefix + ":Formatted_Name");

        // TEAM and DIVISION match the organization type by its descriptor text rather than by its
        // ID.
        defaultSchemaAttributeMap.put(ATTR_TEAM,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Organization_Data/" + _responsePrefix
                        + ":Worker_Organization_Data/" + _responsePrefix + ":Organization_Data["
                        + _responsePrefix + ":Organization_Type_Reference[@"
                        + _responsePrefix + ":Descriptor='TEAM']]"
                        + "/" + _responsePrefix + ":Organization_Name");
        defaultSchemaAttributeMap.put(ATTR_DIVISION,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Organization_Data/" + _responsePrefix
                        + ":Worker_Organization_Data/" + _responsePrefix + ":Organization_Data["
                        + _responsePrefix + ":Organization_Type_Reference[@"
                        + _responsePrefix + ":Descriptor='Sales Channel']]"
                        + "/" + _responsePrefix + ":Organization_Name");
        // Selects the override element whose field is LATEST_WORKER_RECORD; checkLatestWorker
        // treats an empty value as the worker having no such field.
        defaultSchemaAttributeMap.put(CHECK_LATEST_WORKER_RECORD,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Integration_Field_Override_Data[" + _responsePrefix + ":Field_Reference[" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Integration_Document_Field_Name']='LATEST_WORKER_RECORD']]");

        // Additional phones and emails are the public entries marked Primary='false'.
        defaultSchemaAttributeMap.put(ATTR_ADDITIONAL_PHONE_HOME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Phone_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='false']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='HOME']/@"
                        + _responsePrefix + ":Formatted_Phone");
        defaultSchemaAttributeMap.put(ADDITIONAL_PHONE_HOME_DESCRIPTOR,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Phone_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='false']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='HOME']/"
                        + _responsePrefix + ":Phone_Device_Type_Reference/@" + _responsePrefix + ":Descriptor");
        defaultSchemaAttributeMap.put(ATTR_ADDITIONAL_PHONE_WORK,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Phone_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='false']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='WORK']/@"
                        + _responsePrefix + ":Formatted_Phone");
        defaultSchemaAttributeMap.put(ADDITIONAL_PHONE_WORK_DESCRIPTOR,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Phone_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='false']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='WORK']/"
                        + _responsePrefix + ":Phone_Device_Type_Reference/@" + _responsePrefix + ":Descriptor");
        defaultSchemaAttributeMap.put(ATTR_ADDITIONAL_EMAIL_ADDRESS_WORK,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Email_Address_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='false']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='WORK']/"
                        + _responsePrefix + ":Email_Address");
        defaultSchemaAttributeMap.put(ATTR_ADDITIONAL_EMAIL_ADDRESS_HOME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Email_Address_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='false']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='HOME']/"
                        + _responsePrefix + ":Email_Address");
        // Status flags read by processWorkerObject and removed before the map is returned.
        defaultSchemaAttributeMap.put(WORKER_IS_ACTIVE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix +
                        ":Employment_Data/" + _responsePrefix + ":Worker_Status_Data/" + _responsePrefix + ":Active");
        defaultSchemaAttributeMap.put(WORKER_IS_TERMINATED,
                _responsePrefix + ":Worker_Data/" + _responsePrefix +
                        ":Employment_Data/" + _responsePrefix + ":Worker_Status_Data/" + _responsePrefix + ":Terminated");
        defaultSchemaAttributeMap.put(WORKER_IS_RETIRED,
                _responsePrefix + ":Worker_Data/" + _responsePrefix +
                        ":Employment_Data/" + _responsePrefix + ":Worker_Status_Data/" + _responsePrefix + ":Retired");
        defaultSchemaAttributeMap.put(ATTR_CONTRACT_END_DATE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix +
                        ":Employment_Data/" + _responsePrefix + ":Worker_Contract_Data/" + _responsePrefix + ":Contract_End_Date");
        defaultSchemaAttributeMap.put(ATTR_LAST_DAY_OF_WORK,
                _responsePrefix + ":Worker_Data/" + _responsePrefix +
                        ":Employment_Data/" + _responsePrefix + ":Worker_Status_Data/" + _responsePrefix + ":Termination_Last_Day_of_Work");
        defaultSchemaAttributeMap.put(ATTR_ORGANIZATION_NAME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Organization_Data/" + _responsePrefix
                        + ":Worker_Organization_Data/" + _responsePrefix + ":Organization_Data["
                        + _responsePrefix + ":Organization_Type_Reference[@"
                        + _responsePrefix + ":Descriptor ='Business Unit']]"
                        + "/" + _responsePrefix + ":Organization_Name");
        // Read by checkLatestWorker to keep each worker under its own cost center.
        defaultSchemaAttributeMap.put(ATTR_COST_CENTER_REFERENCE_ID,
                _responsePrefix + ":Worker_Data/" + _responsePrefix
                    + ":Organization_Data/" + _responsePrefix
                        + ":Worker_Organization_Data/" + _responsePrefix
                        + ":Organization_Data["+_responsePrefix
                            +":Organization_Type_Reference["+_responsePrefix
                                +":ID[@"+_responsePrefix+":type='Organization_Type_ID']='COST_CENTER']]"
                            +"/"+_responsePrefix+":Organization_Reference_ID");
        defaultSchemaAttributeMap.put(ATTR_PRIMARY_TERMINATION_REASON,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Employment_Data/" + _responsePrefix
                       + ":Worker_Status_Data/" + _responsePrefix + ":Primary_Termination_Reason_Reference/" + "@" + _responsePrefix + ":Descriptor");
        defaultSchemaAttributeMap.put(ATTR_COMPANY_NAME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Organization_Data/" + _responsePrefix
                        + ":Worker_Organization_Data/" + _responsePrefix + ":Organization_Data["
                        + _responsePrefix + ":Organization_Type_Reference/"
                        +_responsePrefix+":ID [@"+_responsePrefix+":type='Organization_Type_ID']='COMPANY']"
                        + "/" + _responsePrefix + ":Organization_Name");
        // Future XPaths are added only when requested. Each is a union of four event entries, and
        // XSLT 1.0 value-of yields the string of the first node in document order.
        if(!(Util.isEmpty(_attributes))) {
            if(_attributes.contains(ATTR_FUTURE_ACTION)) {
                defaultSchemaAttributeMap.put(ATTR_FUTURE_ACTION,
                        _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Transaction_Log_Entry_Data/" + _responsePrefix
                                + ":Transaction_Log_Entry/" + _responsePrefix + ":Transaction_Log_Data/" + _responsePrefix + ":Transaction_Log_Type_Reference["
                                + _responsePrefix + ":ID[@" + _responsePrefix + ":type='Business_Process_Type']='Hire Employee']/"
                                + _responsePrefix + ":ID[@" + _responsePrefix + ":type='Business_Process_Type'] " + "| "
                                + _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Transaction_Log_Entry_Data/" + _responsePrefix
                                + ":Transaction_Log_Entry/" + _responsePrefix + ":Transaction_Log_Data/"
                                + _responsePrefix + ":Transaction_Log_Type_Reference["
                                + _responsePrefix + ":ID[@" + _responsePrefix + ":type='Business_Process_Type']='Terminate Employee']/"
                                + _responsePrefix + ":ID[@" + _responsePrefix + ":type='Business_Process_Type'] " + "|"
                                + _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Transaction_Log_Entry_Data/" + _responsePrefix
                                + ":Transaction_Log_Entry/" + _responsePrefix + ":Transaction_Log_Data/"
                                + _responsePrefix + ":Transaction_Log_Type_Reference["
                                + _responsePrefix + ":ID[@" + _responsePrefix + ":type='Business_Process_Type']='Onboarding']/"
                                + _responsePrefix + ":ID[@" + _responsePrefix + ":type='Business_Process_Type'] " + "|"
                                + _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Transaction_Log_Entry_Data/" + _responsePrefix
                                + ":Transaction_Log_Entry/" + _responsePrefix + ":Transaction_Log_Data/"
                                + _responsePrefix + ":Transaction_Log_Type_Reference["
                                + _responsePrefix + ":ID[@" + _responsePrefix + ":type='Business_Process_Type']='End Contingent Worker Contract']/"
                                + _responsePrefix + ":ID[@" + _responsePrefix + ":type='Business_Process_Type'] ");
            }
            if(_attributes.contains(ATTR_FUTURE_DATE)) {
                defaultSchemaAttributeMap.put(ATTR_FUTURE_DATE,
                        _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Transaction_Log_Entry_Data/" + _responsePrefix
                                + ":Transaction_Log_Entry/" + _responsePrefix + ":Transaction_Log_Data["
                                + _responsePrefix + ":Transaction_Log_Type_Reference["
                                + _responsePrefix + ":ID[@" + _responsePrefix + ":type='Business_Process_Type']='Hire Employee']]/"
                                + _responsePrefix + ":Transaction_Effective_Moment " + "|"
                                + _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Transaction_Log_Entry_Data/" + _responsePrefix
                                + ":Transaction_Log_Entry/" + _responsePrefix + ":Transaction_Log_Data["
                                + _responsePrefix + ":Transaction_Log_Type_Reference["
                                + _responsePrefix + ":ID[@" + _responsePrefix + ":type='Business_Process_Type']='Terminate Employee']]/"
                                + _responsePrefix + ":Transaction_Effective_Moment " + "|"
                                + _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Transaction_Log_Entry_Data/" + _responsePrefix
                                + ":Transaction_Log_Entry/" + _responsePrefix + ":Transaction_Log_Data["
                                + _responsePrefix + ":Transaction_Log_Type_Reference["
                                + _responsePrefix + ":ID[@" + _responsePrefix + ":type='Business_Process_Type']='Onboarding']]/"
                                + _responsePrefix + ":Transaction_Effective_Moment " + "|"
                                + _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Transaction_Log_Entry_Data/" + _responsePrefix
                                + ":Transaction_Log_Entry/" + _responsePrefix + ":Transaction_Log_Data["
                                + _responsePrefix + ":Transaction_Log_Type_Reference["
                                + _responsePrefix + ":ID[@" + _responsePrefix + ":type='Business_Process_Type']='End Contingent Worker Contract']]/"
                                + _responsePrefix + ":Transaction_Effective_Moment ");
            }
        }
        return defaultSchemaAttributeMap;
    }


    /*
     * To get modified/Added schema attributes put into map.
     */
    public void getModifiedSchemaAttributesMap(Map <String, String> defaultSchemaAttributeMap) {
    	// From version 25 on, position data sits under Worker_Job_Data.
    	defaultSchemaAttributeMap.put(ATTR_CLASS,"concat("+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Title,'  ',"+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Time_Type_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Position_Time_Type_ID'],'  ',"+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Worker_Type_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Employee_Type_ID'])");
    	defaultSchemaAttributeMap.put(ATTR_JOBCODE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Job_Profile_Summary_Data/"+_responsePrefix+":Job_Profile_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Job_Profile_ID']");
    	defaultSchemaAttributeMap.put(ATTR_JOBTITLE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Title");
    	defaultSchemaAttributeMap.put(ATTR_LOCATION,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Name");
    	defaultSchemaAttributeMap.put(ATTR_FULLPARTTIME,"concat("+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Title,'  ',"+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Time_Type_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Position_Time_Type_ID'])");
    	
    	defaultSchemaAttributeMap.put(ATTR_ADDRESS_LINE_1,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Address_Data/"+_responsePrefix+":Address_Line_Data[@"+_responsePrefix+":Type = 'ADDRESS_LINE_1']");
    	defaultSchemaAttributeMap.put(ATTR_STATE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Address_Data/"+_responsePrefix+":Country_Region_Reference/@"+_responsePrefix+":Descriptor");
    	defaultSchemaAttributeMap.put(ATTR_COUNRTY_CODE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Worker_Job_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Address_Data/"+_responsePrefix+":Country_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='ISO_3166-1_Numeric-3_Code']");  		
    		
    }
    /*
     * To get default schema attributes of managed system as a map.
    */
    public void getDefaultSchemaAttributesMap(Map <String, String> defaultSchemaAttributeMap) {
        // Before version 25, position data sits directly under Employment_Data.
        defaultSchemaAttributeMap.put(ATTR_CLASS,"concat("+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Title,'  ',"+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Time_Type_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Position_Time_Type_ID'],'  ',"+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Worker_Type_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Employee_Type_ID'])");
        defaultSchemaAttributeMap.put(ATTR_JOBCODE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Job_Profile_Summary_Data/"+_responsePrefix+":Job_Profile_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Job_Profile_ID']");
        defaultSchemaAttributeMap.put(ATTR_JOBTITLE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Title");
        defaultSchemaAttributeMap.put(ATTR_LOCATION,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Name");
        defaultSchemaAttributeMap.put(ATTR_FULLPARTTIME,"concat("+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Title,'  ',"+_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Position_Time_Type_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='Position_Time_Type_ID'])");
        
        defaultSchemaAttributeMap.put(ATTR_ADDRESS_LINE_1,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Address_Data/"+_responsePrefix+":Address_Line_Data[@"+_responsePrefix+":Type = 'ADDRESS_LINE_1']");
        defaultSchemaAttributeMap.put(ATTR_STATE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Address_Data/"+_responsePrefix+":Country_Region_Reference/@"+_responsePrefix+":Descriptor");
        defaultSchemaAttributeMap.put(ATTR_COUNRTY_CODE,_responsePrefix+":Worker_Data/"+_responsePrefix+":Employment_Data/"+_responsePrefix+":Position_Data/"+_responsePrefix+":Business_Site_Summary_Data/"+_responsePrefix+":Address_Data/"+_responsePrefix+":Country_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='ISO_3166-1_Numeric-3_Code']");

    }

	
    /**
	 * 
	 * @param defaultAttributeMap - Map containing attribute name as key and default XPath as value of the map
	 * @return String containing the XSLT xml
	 * @throws Exception : If any exception occur in transforming the attribute map into xml. 
	 */
	private String createXSLTXmlFromMap(Map <String, String> defaultAttributeMap) throws Exception {
		try{
			// The configured prefix replaces _responsePrefix; the stylesheet head binds whatever
			// prefix is in force to the Workday namespace.
			String responsePrefix = config.getString("responsePrefix");
			if(Util.isNotNullOrEmpty(responsePrefix)){
				_responsePrefix = responsePrefix;
				if(_log.isDebugEnabled())
					_log.debug("Response prefix used "+_responsePrefix);
			}

			// Head of the stylesheet: a template on the root loops over each Worker of the
			// response and opens one object per worker, with id taken from Worker_ID.
			String start = "<?xml version=\"1.0\" encoding=\"iso-8859-1\"?><xsl:stylesheet version=\"1.1\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"><xsl:output method=\"xml\" /><xsl:template match=\"/\" xmlns:"+_responsePrefix+"=\"urn:com.workday/bsvc\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
					"<results>"+
					"<xsl:for-each select=\""+_responsePrefix+":Get_Workers_Response/"+_responsePrefix+":Response_Data/"+_responsePrefix+":Worker\">"+
					"<object>"+
					"<xsl:attribute name=\"id\">"+
					"<xsl:value-of select=\""+_responsePrefix+":Worker_Data/"+_responsePrefix+":Worker_ID\" />"+
					"</xsl:attribute>";

			String end = "</object>"+
					"</xsl:for-each>"+
					"</results>"+
					"</xsl:template>"+
					"</xsl:stylesheet>";

			String centre = "";

			// The key FIRST_NAME produces an attribute element named FIRST_NAME whose text is the
			// value of its XPath.
			if(!Util.isEmpty(defaultAttributeMap)){
				for(Map.Entry<String, String> entry : defaultAttributeMap.entrySet()){
					// Keys outside _attributes are skipped, which is why the pseudo attributes
					// were added before this call.
					if(_attributes.contains(entry.getKey())){
						centre+= "<xsl:element name=\"attribute\">"+
								"<xsl:attribute name=\"name\">" +
								entry.getKey() +
								"</xsl:attribute>"+
								"<xsl:value-of select=\"" +
								entry.getValue() +
								"\"" +
								"/>"+
								"</xsl:element>";
					}
				}
			}
			
			// XSLTStart and XSLTEnd replace the whole head or tail; the generated attribute
			// elements stay between them.
			if (Util.isNotNullOrEmpty(config.getString("XSLTStart"))) {
				if (_bLogEnabled) {
					_log.debug("XSLTStart attribute found in application config. replacing it in xslt");
				}
				start = config.getString("XSLTStart");		
			}
			
			if (Util.isNotNullOrEmpty(config.getString("XSLTEnd"))) {
				if (_bLogEnabled) {
					_log.debug("XSLTEnd attribute found in application config. replacing it in xslt");
				}
				end = config.getString("XSLTEnd");
				}

			// Head, generated attribute elements and tail form one stylesheet.
			centre = start + centre+end;
			return centre;

		}catch(Exception e){
			if(_log.isErrorEnabled()){
				_log.error("Error Occured in createing XSLT from map :"+e);
			}
			throw e;
		}
	}
	
	/**
	 * 
	 * @param formattedXmlResponse XML parsed from Response after applying XSLT
	 * @return Map containing WorkerID as key and map as value of Worker attributes
	 * @throws javax.xml.stream.XMLStreamException - If Exception occurs in Stream reader.
	 */
	public Map<String, Map<String, Object>> getWorkerROFromXMLResponse(String formattedXmlResponse) throws Exception {
		if (_log.isTraceEnabled()) {
			_log.trace("In getWorkerROFromXMLResponse");
			_log.trace("formattedXmlResponse : " + formattedXmlResponse);
		}

		/** Return Object **/
		Map<String, Map<String, Object>> retVal = new HashMap<String, Map<String, Object>>();

		Map<String, Object> object = null;

		XMLInputFactory xmlif = XMLInputFactory.newInstance();
		try{
			// "results" is only the system id handed to StAX; the XML itself comes from the
			// string.
			XMLStreamReader xmlr = xmlif.createXMLStreamReader("results", 
					new StringReader(formattedXmlResponse));
			int eventType = xmlr.getEventType();
			StringBuilder chars = new StringBuilder();
			String id = null;
			String property = null;
			String element = null ;
			List<String> values = null;
			// For each event in the document
			while(xmlr.hasNext()) {
				eventType = xmlr.next();
				switch (eventType) {
				case XMLEvent.START_ELEMENT:
					element = xmlr.getLocalName();
					// A new map starts at each object, keyed later by its id attribute.
					if ("object".equals(element))
					{
						object = new HashMap<String, Object>();
						id = xmlr.getAttributeValue("", "id");				
					}
					else if ("attribute".equals(element)) 
					{
						// A fresh list per attribute collects any value children.
						property = xmlr.getAttributeValue("", "name");
						values = new ArrayList<String>();
					}
					else if ("value".equals(element)) {

					}
					break;
				case XMLEvent.CHARACTERS:
					// concatenate all characters in element into chars
					chars.append(xmlr.getText());
					// Text builds up until an end element and is reset at every end element, so an
					// attribute's text is whatever follows its last child.
					break;
				case XMLEvent.END_ELEMENT:
					element = xmlr.getLocalName();
					String content = chars.toString().trim();
					chars = new StringBuilder();
					if ("attribute".equals(element)) 
					{
						// An attribute with value children becomes a list; otherwise the trimmed
						// text is stored, even when empty.
						if(values.size() > 0){
							object.put(property, values);
						}else{
							if(!Util.isNotNullOrEmpty(content)){
								if(_log.isDebugEnabled()){
									_log.debug("For Worker Id ["+ id +"] unable to fetch Attribute ["+property+"] Please check provided XPATH or check whether worker ["+id+"] have permission to access ["+property+"]");
								}				
							}

							object.put(property, content);	
						}
					}
					else if ("object".equals(element))
					{
						object = checkLatestWorker(id, object);
						// Only workers that were kept and are not empty are returned.
						if(!Util.isEmpty(object)){
							// Worker IDs are the map keys, so a worker repeated within a page
							// keeps its last entry.
							retVal.put(id, object);
						}
					}
					else if ("value".equals(element))
					{
						// Each value element adds its trimmed text to the attribute's list.
						values.add(content);
					}
					break;
				}
			}
			return retVal;
		}catch(XMLStreamException e){
			if(_log.isErrorEnabled()){
				_log.error(e);
			}
			throw e;
		}    	


	}

	/**
	 * Resolves the latest worker record flag of a worker.
	 * @param workerID id of the worker
	 * @param workerMap attributes of the worker
	 * @return the updated attributes, or null if the worker is excluded
	 * @throws Exception if the attributes cannot be checked
	 */
	public Map<String, Object> checkLatestWorker(String workerID, Map<String, Object> workerMap) throws Exception{
		// Resolves the latest-worker-record flag of one worker and may drop the worker entirely by
		// returning null.
		try{

		   	// With both keys present: an empty check value gives Undefined; both values present
		   	// keep the worker, with Y turned into Yes; a check value without a latest value drops
		   	// the worker. With either key missing, the latest value is set to Undefined.
		   	if(workerMap.containsKey(CHECK_LATEST_WORKER_RECORD) && workerMap.containsKey(ATTR_LATEST_WORKER_RECORD)){
					
		   		if( Util.isNullOrEmpty((String)workerMap.get(CHECK_LATEST_WORKER_RECORD))){
			    		workerMap.put(ATTR_LATEST_WORKER_RECORD, WORKER_RECORD_UNDEFINED);//worker record undefined
				    	 workerMap.remove(CHECK_LATEST_WORKER_RECORD);				    		
				    	 		    	
				    }else if(Util.isNotNullOrEmpty((String)workerMap.get(CHECK_LATEST_WORKER_RECORD)) && Util.isNotNullOrEmpty((String)workerMap.get(ATTR_LATEST_WORKER_RECORD))){
			    		// A latest worker record of Y is converted to Yes.
				    	if(workerMap.get(ATTR_LATEST_WORKER_RECORD).toString().equalsIgnoreCase("Y")){
				    		workerMap.put(ATTR_LATEST_WORKER_RECORD, "Yes");
				    	}
				    	
				    	workerMap.remove(CHECK_LATEST_WORKER_RECORD);
				    }else{
				    	 
				    	  if(_log.isDebugEnabled()){
				    		  _log.debug("EXCLUDED WORKER--Worker Id " + workerID + "Attributes " + workerMap );
				    	  }
				    	  workerMap=null;
				    }
			    }else{
			    	 workerMap.put(ATTR_LATEST_WORKER_RECORD, WORKER_RECORD_UNDEFINED);
			    }		       		
		   	}catch(Exception e){
		   		if(_log.isErrorEnabled()){
		   			_log.error("Error Occured in checkLatestWorker" + e.getMessage(),e);
		   		}
		   		throw e;
		   	}
		   	
		   	String organizationTypeId = config.getString(ORGANIZATION_TYPE_ID);
		   	// Exclude workers whose cost center differs from the current organization when organizations are cost centers.
		   	if(workerMap != null && (Util.isNullOrEmpty(organizationTypeId) || ATTR_COST_CENTER_UPPERCASE.equals(organizationTypeId)) && Util.isNotNullOrEmpty(currentOrganizationRefId) && workerMap.get(ATTR_COST_CENTER_REFERENCE_ID) != null && !workerMap.get(ATTR_COST_CENTER_REFERENCE_ID).equals(currentOrganizationRefId)){
		   		// While fetching cost center C1, a worker whose COST_CENTER_REFERENCE_ID is C2 is
		   		// dropped, keeping each worker under its own cost center.
		   		workerMap=null;
		   	}
		   	return workerMap;
	}

	/**
	 * 
	 * @param xmldata : XML Response from the WD.
	 * @param xslSource : XSLT XML applied on XML Response
	 * @return resultXML : String containing the final XML.
	 * @throws Exception : If any exception occurs while applying XSLT on Response XML
	 */
	public String createResultXML(StringBuilder xmldata,String xslSource)throws Exception {
		try{
		  DocumentBuilderFactory factory =
		                DocumentBuilderFactory.newInstance();
		            // Namespace awareness is needed for the prefixed XPaths in the stylesheet to
		            // match.
		            factory.setNamespaceAware(true);
		            // Reject DTDs so external entities in the response are never resolved.
		            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		            // Entity references are not expanded into the document.
		            factory.setExpandEntityReferences(false);
		 
		            DocumentBuilder builder = factory.newDocumentBuilder();
		            InputSource is = new InputSource(new StringReader(xmldata.toString()));
		            Document bbcDoc = builder.parse(is);
		          

		        DOMSource source = new DOMSource(bbcDoc);

		        TransformerFactory transfomerFactory = TransformerFactory
		                .newInstance();

		        // The stylesheet is compiled again on every call.
		        Transformer transformer = transfomerFactory
		                .newTransformer(new StreamSource(new StringReader(xslSource)));

		        StringWriter outWriter = new StringWriter();
		        StreamResult result = new StreamResult(outWriter);
		        transformer.transform(source, result);

		        StringBuffer sb = outWriter.getBuffer();

		        
		        return sb.toString();
		        
		}catch(Exception e){
			if(_log.isErrorEnabled()){
				_log.error("Error Occured in transformDocument"+ e.getMessage(),e);
			}
			throw e;
		}
   	}

    
	/**
	 * With an offset configured, the future-dated request is tried first, and a plain read is made
	 * only when it returns nothing.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> read(String nativeIdentifier) throws ConnectorException,	ObjectNotFoundException, UnsupportedOperationException {
		
		if (_bLogEnabled) {
            _log.debug("Entering function read...");
        }

        String effective_date_offset = config.getString(EFFECTIVE_DATE_OFFSET);
        if (Util.isNotNullOrEmpty(effective_date_offset)) {
            // Paging restarts at page 1 so the single-worker request is built from scratch.
            _getFutureData = true;
            _pagecount = 1;
            _accountsMap = invokeGetWorker(READ_OPERATION, nativeIdentifier, _getFutureData);
            if (!Util.isEmpty(_accountsMap)) {
                // formatFutureRecord is applied here, and again by processWorkerObject below.
                Map<String, Object> workerMap = _accountsMap.get(nativeIdentifier);
                formatFutureRecord(workerMap);
                if (log.isDebugEnabled()) {
                    log.debug("Future worker map " + workerMap);
                }
            }
        }
        
        if (Util.isEmpty(_accountsMap)) {
            if (log.isDebugEnabled()) {
                log.debug("future worker doesn't exist for " + nativeIdentifier);
            }
            // The plain read clears the future flag and the stop flag left by earlier work.
            _stopIteration = false;
            _getFutureData = false;

            _pagecount = 1;
            _accountsMap = invokeGetWorker(READ_OPERATION, nativeIdentifier, _getFutureData);
        }

        Map<String, Object> accPropMap = null;

        // processWorkerObject runs over every map; the last one visited is returned, or null when
        // no worker was found.
        Set<String> keyset = _accountsMap.keySet();
        Iterator<String> iter = keyset.iterator();
        while (iter.hasNext()) {
            accPropMap = _accountsMap.get(iter.next());
            processWorkerObject(accPropMap);
        }

        if (_bLogEnabled) {
            _log.debug("Exitting function read...");
        }

        return accPropMap;

	}

	@SuppressWarnings("unchecked")
	@Override
	public Result update(String id, List<Item> items)
			throws ConnectorException, ObjectNotFoundException,
			UnsupportedOperationException {
		Result result = new Result();
		Map<String, Object> existAccMap = null;
        // The read confirms that the worker exists and supplies the name used in error messages.
        existAccMap = read(id);
        String userName = existAccMap != null ? (String) existAccMap.get(ATTR_WORKER_NAME) : null;
        if (existAccMap != null) {
            try {
                updateWorkerData(id, items, result);
            } catch (Exception e) {
                if (_log.isErrorEnabled()) {
                    _log.error("Error : " + e.getMessage());
                }
                // On failure the status is set to Failed, the error is recorded through
                // checkingWorkdayException with the Result, and the first message gets the prefix
                // "For user <name>(<id>):".
                result.setStatus(Result.Status.Failed);
                checkingWorkdayException(e, result);
                List<String> resultList = result.getMessages();
                String resultString = resultList.get(0);
                resultString = "For user " + userName + "(" + id + ")" + ":" + resultString;
                resultList.set(0, resultString);
                result.setMessages(resultList);
            }
        } else {
            throw new ObjectNotFoundException(id);
        }

        return result;
	}
	
	public void updateWorkerData(String id, List<Item> items, Result result) throws Exception {
        if (log.isDebugEnabled()) {
            log.debug("Updating id (Worker)" + id);
        }
        // The contact request is sent as add-only.
        boolean add_only = true;

        Maintain_Contact_Information_for_Person_Event_Request maintain_contact_information_for_person_event_request = new Maintain_Contact_Information_for_Person_Event_Request();
        Maintain_Contact_Information_for_Person_Event_RequestType maintain_contact_information_for_person_event_request_type = new Maintain_Contact_Information_for_Person_Event_RequestType();
        Contact_Information_for_Person_Event_DataType contact_information_for_person_event_dataType = new Contact_Information_for_Person_Event_DataType();
        // The contact change takes effect now.
        Date effectiveDate = new Date();

        WorkerObjectType workerObjectType = new WorkerObjectType();
        WorkerObjectIDType workerObjectIDType = new WorkerObjectIDType();
        WorkerReferenceEnumeration workerReferenceEnumeration = new WorkerReferenceEnumeration();
        workerReferenceEnumeration.setWorkerReferenceEnumeration("Employee_ID");
        workerObjectIDType.setType(workerReferenceEnumeration);
        workerObjectIDType.setString(id);

        workerObjectType.addID(workerObjectIDType);
        contact_information_for_person_event_dataType.setEffective_Date(effectiveDate);
        contact_information_for_person_event_dataType.setWorker_Reference(workerObjectType);
        Contact_Information_DataType contact_information_dataType = new Contact_Information_DataType();
        Maintain_Contact_Information_for_Person_Event_Response maintain_contact_information_for_person_event_response = null;
        
        Map<String, Object> attrMap = eldevan.Util.getMapFromItemsList(items);
        if (log.isDebugEnabled()) {
            log.debug("Updating attributes " + attrMap);
        }
        
        // Only contact attributes are allowed; any other name rejects the whole update before a
        // request is built.
        List<String> validUpdateAttr = Arrays.asList(ATTR_PHONE_HOME, ATTR_PHONE_WORK, ATTR_ADDITIONAL_PHONE_WORK, ATTR_ADDITIONAL_PHONE_HOME, ATTR_EMAIL_ADDRESS_HOME, ATTR_ADDITIONAL_EMAIL_ADDRESS_HOME, ATTR_EMAIL_ADDRESS, ATTR_EMAIL_ADDRESS_WORK, ATTR_ADDITIONAL_EMAIL_ADDRESS_WORK);
        for (String key : attrMap.keySet()) {
            if (!validUpdateAttr.contains(key)) {
                throw new ConnectorException(new Message("err_workday_invalid_schema_update_attr").toString() + " " + key);
            }
        }
        
        // Phones and emails are built separately; array slots that stay unused remain null.
        Phone_Information_DataType phone[] = updatePhone(attrMap);
        if (!Util.isEmpty(phone)) {
            contact_information_dataType.setPhone_Data(phone);
        }

        Email_Address_Information_DataType emails[] = updateEmail(id, attrMap);
        if (!Util.isEmpty(emails)) {
            contact_information_dataType.setEmail_Address_Data(emails);
        }

        try {
            contact_information_for_person_event_dataType.setWorker_Contact_Information_Data(contact_information_dataType);
            maintain_contact_information_for_person_event_request_type.setMaintain_Contact_Information_Data(contact_information_for_person_event_dataType);
            maintain_contact_information_for_person_event_request_type.setAdd_Only(add_only);

            maintain_contact_information_for_person_event_request.setMaintain_Contact_Information_for_Person_Event_Request(maintain_contact_information_for_person_event_request_type);
            // The response is not inspected; failures arrive as exceptions.
            maintain_contact_information_for_person_event_response = _workDayHumanResourceStub.maintain_Contact_Information(maintain_contact_information_for_person_event_request);
        } catch (Exception e) {
            throw e;
        }

        return;
    }
	
	/**
	 * Builds usage data for one contact entry: Primary is set on the type data, Public on the
	 * usage data, and the type is a Communication_Usage_Type_ID of Home or Work.
	 */
	public Communication_Method_Usage_Information_DataType getCommunication_Method_Usage_Information_DataType(Boolean isPrimary, Boolean isPublic, String workDayUsageType) {
        Communication_Method_Usage_Information_DataType communication_method_usage_information_dataType = new Communication_Method_Usage_Information_DataType();
        Communication_Usage_Type_DataType communication_usage_type_dataType = new Communication_Usage_Type_DataType();
        Communication_Usage_TypeObjectType communication_usage_typeOjectType = new Communication_Usage_TypeObjectType();
        Communication_Usage_TypeObjectIDType communication_usage_typeObjectIDtype = new Communication_Usage_TypeObjectIDType();
        communication_usage_typeObjectIDtype.setString(workDayUsageType);
        Communication_Usage_TypeReferenceEnumeration communication_usage_typeReferenceEnumeration = new Communication_Usage_TypeReferenceEnumeration();
        communication_usage_typeReferenceEnumeration.setCommunication_Usage_TypeReferenceEnumeration("Communication_Usage_Type_ID");
        communication_usage_typeObjectIDtype.setType(communication_usage_typeReferenceEnumeration);
        communication_usage_typeOjectType.addID(communication_usage_typeObjectIDtype);

        communication_usage_type_dataType.setType_Reference(communication_usage_typeOjectType);

        communication_method_usage_information_dataType.addType_Data(communication_usage_type_dataType);

        communication_usage_type_dataType.setPrimary(isPrimary);

        communication_method_usage_information_dataType.setPublic(isPublic);

        return communication_method_usage_information_dataType;
    }
	
	private Email_Address_Information_DataType[] updateEmail(String id, Map<String, Object> attrMap) {
        // Four slots, filled in the order home, additional home, work, additional work; unused
        // slots stay null.
        Email_Address_Information_DataType emails[] = new Email_Address_Information_DataType[4];

        Object value = null;
        Boolean isPrimary = true;
        Boolean isPublic = true;
        int email_count = 0;
        String workDayUsageType = "Work";

        // Public visibility is read from configuration only when the key is set; otherwise it
        // stays true.
        if (this.config.getString("isPublicContactVisibility") != null)
            isPublic = this.config.getBoolean("isPublicContactVisibility");

        // Email Home
        if (attrMap.containsKey(ATTR_EMAIL_ADDRESS_HOME)) {
            // The home email is sent as primary.
            Email_Address_Information_DataType email_address_information_dataType_home = new Email_Address_Information_DataType();
            workDayUsageType = "Home";
            value = attrMap.get(ATTR_EMAIL_ADDRESS_HOME);
            if (log.isDebugEnabled())
                log.debug("Updating home email to " + value);
            email_address_information_dataType_home.setEmail_Address(value.toString());
            Communication_Method_Usage_Information_DataType communication_method_usage_information_dataType_home = getCommunication_Method_Usage_Information_DataType(isPrimary, isPublic, workDayUsageType);
            email_address_information_dataType_home.addUsage_Data(communication_method_usage_information_dataType_home);
            emails[email_count] = email_address_information_dataType_home;
            email_count++;
        }

        // Additional email home
        if (attrMap.containsKey(ATTR_ADDITIONAL_EMAIL_ADDRESS_HOME)) {
            // The additional home email is sent as non-primary.
            Email_Address_Information_DataType additional_email_address_information_dataType_home = new Email_Address_Information_DataType();
            workDayUsageType = "Home";
            value = attrMap.get(ATTR_ADDITIONAL_EMAIL_ADDRESS_HOME);
            if (log.isDebugEnabled())
                log.debug("Updating addiational home email to " + value);
            additional_email_address_information_dataType_home.setEmail_Address(value.toString());
            Communication_Method_Usage_Information_DataType communication_method_usage_information_dataType_home = getCommunication_Method_Usage_Information_DataType(false, isPublic, workDayUsageType);
            additional_email_address_information_dataType_home.addUsage_Data(communication_method_usage_information_dataType_home);
            emails[email_count] = additional_email_address_information_dataType_home;
            email_count++;
        }

        // Work Email
        if (attrMap.containsKey(ATTR_EMAIL_ADDRESS) || attrMap.containsKey(ATTR_EMAIL_ADDRESS_WORK)) {
            // When both work keys are given, EMAIL_ADDRESS wins, because it overwrites value
            // below.
            Email_Address_Information_DataType email_address_information_dataType_work = new Email_Address_Information_DataType();
            value = attrMap.get(ATTR_EMAIL_ADDRESS_WORK);
            if (log.isDebugEnabled())
                log.debug("Updating work email to " + value);
          if (attrMap.containsKey(ATTR_EMAIL_ADDRESS)) 
              value = attrMap.get(ATTR_EMAIL_ADDRESS);
            email_address_information_dataType_work.setEmail_Address(value.toString());
            workDayUsageType = "Work";
            Communication_Method_Usage_Information_DataType communication_method_usage_information_dataType_work = getCommunication_Method_Usage_Information_DataType(isPrimary, isPublic, workDayUsageType);
            email_address_information_dataType_work.addUsage_Data(communication_method_usage_information_dataType_work);

            emails[email_count] = email_address_information_dataType_work;
            email_count++;
        }

        // Additional work email
        if (attrMap.containsKey(ATTR_ADDITIONAL_EMAIL_ADDRESS_WORK)) {
            // The additional work email is sent as non-primary.
            Email_Address_Information_DataType additional_email_address_information_dataType_work = new Email_Address_Information_DataType();
            value = attrMap.get(ATTR_ADDITIONAL_EMAIL_ADDRESS_WORK);
            if (log.isDebugEnabled())
                log.debug("Updating addiational work email to " + value);
            additional_email_address_information_dataType_work.setEmail_Address(value.toString());
            workDayUsageType = "Work";
            Communication_Method_Usage_Information_DataType communication_method_usage_information_dataType_work = getCommunication_Method_Usage_Information_DataType(false, isPublic, workDayUsageType);
            additional_email_address_information_dataType_work.addUsage_Data(communication_method_usage_information_dataType_work);
            emails[email_count] = additional_email_address_information_dataType_work;
            email_count++;
        }

        return emails;
    }
	
	/**
	 * Four slots, filled in the order home, work, additional work, additional home; the first two
	 * are primary, the last two non-primary.
	 */
	private Phone_Information_DataType[] updatePhone(Map<String, Object> AttrMap) {
        Boolean isPrimary = true;
        Boolean isPublic = true;

        int phoneCount = 0;
        Phone_Information_DataType[] phoneList = new Phone_Information_DataType[4];

        if (this.config.getString("isPublicContactVisibility") != null)
            isPublic = this.config.getBoolean("isPublicContactVisibility");

        // Home phone
        if (AttrMap.containsKey(ATTR_PHONE_HOME)) {
            String value = (String) AttrMap.get(ATTR_PHONE_HOME);
            Communication_Method_Usage_Information_DataType communication_method_usage_information_dataType = getCommunication_Method_Usage_Information_DataType(isPrimary, isPublic, "Home");
            if (log.isDebugEnabled())
                log.debug("Updating home phone number to " + value);

            // The phone string is split into Workday's phone fields by getFormatedPhoneMap.
            Phone_Information_DataType phone_information_dataType = getPhone_Information_Object(value);
            phone_information_dataType.addUsage_Data(communication_method_usage_information_dataType);
            phoneList[phoneCount] = phone_information_dataType;
            phoneCount++;
        }

        // Work Phone
        if (AttrMap.containsKey(ATTR_PHONE_WORK)) {
            String value = (String) AttrMap.get(ATTR_PHONE_WORK);
            Communication_Method_Usage_Information_DataType communication_method_usage_information_dataType = getCommunication_Method_Usage_Information_DataType(isPrimary, isPublic, "Work");
            if (log.isDebugEnabled())
                log.debug("Updating work phone number to " + value);

            Phone_Information_DataType phone_information_dataType = getPhone_Information_Object(value);
            phone_information_dataType.addUsage_Data(communication_method_usage_information_dataType);
            phoneList[phoneCount] = phone_information_dataType;
            phoneCount++;
        }

        // Additional Work Phone
        if (AttrMap.containsKey(ATTR_ADDITIONAL_PHONE_WORK)) {
            String value = (String) AttrMap.get(ATTR_ADDITIONAL_PHONE_WORK);
            Communication_Method_Usage_Information_DataType communication_method_usage_information_dataType = getCommunication_Method_Usage_Information_DataType(false, isPublic, "Work");
            if (log.isDebugEnabled())
                log.debug("Updating additional work phone number to " + value);
            Phone_Information_DataType phone_information_dataType = getPhone_Information_Object(value);
            phone_information_dataType.addUsage_Data(communication_method_usage_information_dataType);
            phoneList[phoneCount] = phone_information_dataType;
            phoneCount++;
        }

        // Additional Home Phone
        if (AttrMap.containsKey(ATTR_ADDITIONAL_PHONE_HOME)) {
            String value = (String) AttrMap.get(ATTR_ADDITIONAL_PHONE_HOME);
            Communication_Method_Usage_Information_DataType communication_method_usage_information_dataType = getCommunication_Method_Usage_Information_DataType(false, isPublic, "Home");
            if (log.isDebugEnabled())
                log.debug("Updating additional home phone number to " + value);
            Phone_Information_DataType phone_information_dataType = getPhone_Information_Object(value);
            phone_information_dataType.addUsage_Data(communication_method_usage_information_dataType);
            phoneList[phoneCount] = phone_information_dataType;
            phoneCount++;
        }

        return phoneList;
    }

    /**
     * Returns the device reference id for a device name, matched case-insensitively; null or
     * unknown names give _defaultPhoneDeviceTypeID.
     */
    private String checkDeviceTypeID(String device_type) {
        String device_id = _defaultPhoneDeviceTypeID;
        if (device_type != null) {
            if (device_type.equalsIgnoreCase("Mobile")) {
                device_id = getReferenceID("Phone_Device_Type_ID", "Mobile", "1063.1");
            } else if (device_type.equalsIgnoreCase("Fax")) {
                device_id = getReferenceID("Phone_Device_Type_ID", "Fax", "1063.4");
            } else if (device_type.equalsIgnoreCase("Telephone")) {
                device_id = getReferenceID("Phone_Device_Type_ID", "Telephone", "1063.5");
            } else if (device_type.equalsIgnoreCase("Pager")) {
                device_id = getReferenceID("Phone_Device_Type_ID", "Pager", "1063.6");
            }
        }
        return device_id;
    }

    /**
     * If the configuration contains Reference ID details for the phone device, this method returns the ID from
     * it, else it returns the default one
     * @param reference_type_id_map_key - key of the reference type map inside the ReferenceIDMap
     * @param referenceIDProperty - key of the reference id inside the reference type map
     * @param defaultValue - deafult value for the Reference ID type
     * @return String - reference id for phone device
     */
    private String getReferenceID(String reference_type_id_map_key, String referenceIDProperty, String defaultValue) {
        // With ReferenceIDMap = {Phone_Device_Type_ID: {Mobile: "M1"}}, the lookup for Mobile
        // gives "M1"; a missing map, a missing key or an empty value gives the default.
        String reference_id = defaultValue;
        // Check for reference id from configuration
        @SuppressWarnings("unchecked")
        Map<String, Object> referenceIDMap = (Map) config.getAttribute("ReferenceIDMap");
        if (!Util.isEmpty(referenceIDMap) && referenceIDMap.containsKey(reference_type_id_map_key)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> reference_Type_IDMap = (Map) referenceIDMap.get(reference_type_id_map_key);
            if (!Util.isEmpty(reference_Type_IDMap) && reference_Type_IDMap.containsKey(referenceIDProperty)) {
                String reference_type_id = (String) reference_Type_IDMap.get(referenceIDProperty);
                if (Util.isNotNullOrEmpty(reference_type_id)) {
                    reference_id = reference_type_id;
                }
            }
        }
        return reference_id;
    }

    /**
     * This method will return the date object with value set to starting of day
     * @param calendar_time - calendar object
     * @param date - Input date
     * @return date with start of day
     */
    public Date getStartOfDay(Calendar calendar_time, Date date) {
        // Mutates the given calendar to midnight and returns that instant.
        calendar_time.setTime(date);
        calendar_time.set(Calendar.HOUR_OF_DAY, 0);
        calendar_time.set(Calendar.MINUTE, 0);
        calendar_time.set(Calendar.SECOND, 0);
        calendar_time.set(Calendar.MILLISECOND, 0);
        return calendar_time.getTime();
    }

    /**
     * This method will return the date object with value set to end of day
     * @param calendar_time - calendar object
     * @param date - Input date
     * @return date with end of day
     */
    public Date getEndOfDay(Calendar calendar_time, Date date) {
        // Mutates the given calendar to 23:59:59.000 and returns that instant.
        calendar_time.setTime(date);
        calendar_time.set(Calendar.HOUR_OF_DAY, 23);
        calendar_time.set(Calendar.MINUTE, 59);
        calendar_time.set(Calendar.SECOND, 59);
        calendar_time.set(Calendar.MILLISECOND, 0);
        return calendar_time.getTime();
    }

    /**
     * This method will format the phonenumber in the format defined by workday
     * @param value - phone number
     * @return Phone_Information_DataType
     */
    public Phone_Information_DataType getPhone_Information_Object(String value) {
        // Only non-empty parts are set on the request, but a device reference is attached every
        // time.
        if (log.isDebugEnabled()) {
            log.debug("In getPhone_Information_Object phone value = " + value);
        }
        Map<String, Object> phoneMap = getFormatedPhoneMap(value);
        Phone_Information_DataType phone_information_dataType = new Phone_Information_DataType();
        Phone_Device_TypeObjectType phone_device_typeObjectType = new Phone_Device_TypeObjectType();
        Phone_Device_TypeObjectIDType phone_device_typeObjectIDtype = new Phone_Device_TypeObjectIDType();
        Phone_Device_TypeReferenceEnumeration phone_device_typeReferenceEnumeration = new Phone_Device_TypeReferenceEnumeration();
        phone_device_typeReferenceEnumeration.setPhone_Device_TypeReferenceEnumeration("Phone_Device_Type_ID");
        String phone_device_type_ID = null;
        phone_device_type_ID = Util.otos((phoneMap.get("Phone_Device_Type_ID")));
        if (Util.isNotNullOrEmpty(phone_device_type_ID)) {
            phone_device_typeObjectIDtype.setString(phone_device_type_ID);
        }
        phone_device_typeObjectIDtype.setType(phone_device_typeReferenceEnumeration);
        phone_device_typeObjectType.addID(phone_device_typeObjectIDtype);
        String area_code = Util.otos((phoneMap.get("Area_Code")));
        if (Util.isNotNullOrEmpty(area_code)) {
            phone_information_dataType.setArea_Code(area_code);
        }
        String international_phone_code = Util.otos((phoneMap.get("International_Phone_Code")));
        if (Util.isNotNullOrEmpty(international_phone_code)) {
            phone_information_dataType.setInternational_Phone_Code(international_phone_code);
        }
        // The country code is set only when the map has one, which only the US pattern supplies.
        Country_ISO_Code_type3 contry_iso_code = new Country_ISO_Code_type3();
        String contry_iso_code_str = Util.otos((phoneMap.get("Country_ISO_Code")));
        if (Util.isNotNullOrEmpty(contry_iso_code_str)) {
            contry_iso_code.setCountry_ISO_Code_type2(contry_iso_code_str);
            phone_information_dataType.setCountry_ISO_Code(contry_iso_code);
        }
        String phone_number = Util.otos((phoneMap.get("Phone_Number")));
        if (Util.isNotNullOrEmpty(phone_number)) {
            phone_information_dataType.setPhone_Number(phone_number);
        }
        phone_information_dataType.setPhone_Device_Type_Reference(phone_device_typeObjectType);
        String phone_Extension = Util.otos((phoneMap.get("phone_extension")));
        if (Util.isNotNullOrEmpty(phone_Extension)) {
            phone_information_dataType.setPhone_Extension(phone_Extension);
        }
        return phone_information_dataType;
    }

    /**
     * This method takes in phone number as object and called split method to split it and add default if none exists
     * @param value - phone number
     * @return phoneDetailsMap with the parts of the phone number
     */
    public Map<String, Object> getFormatedPhoneMap(Object value) {
        Map<String, Object> phoneDetailsMap = new HashMap<String, Object>();
        // US groups: 1 a one-digit country code, 2 an optional three-digit area code, 3 and 4 the
        // three- and four-digit number, 5 extra digits, 6 the extension after x, 7 a trailing
        // device word. NONUS takes digit runs of any length and has no extra-digit group, so its
        // extension is group 5 and its device group 6.
        String US = "^\\s*(?:\\+?(\\d{1}))?[-. (]*(\\d{3})?[-. ()]*(\\d{3})[-. ()]*(\\d{4})(\\d+)?(?: *x(\\d+))?[-. ()]*(\\w+)?[-. )]*\\s*$";
        String NONUS = "^\\s*(?:\\+?(\\d*))?[-. (]*(\\d*)?[-. ()]*(\\d*)[-. ()]*(\\d*)(?: *x(\\d+))?[-. ()]*(\\w+)?[-. )]*\\s*$";
        // Configured defaults are copied into fields and kept for later calls.
        String defaultCountryCode = config.getString(DEFAULT_COUNTRY_CODE);
        String defaultPhoneDevice = config.getString(DEFAULT_PHONE_DEVICE);
        if (log.isDebugEnabled())
            log.debug("Phone Number:" + value);
        // Initialize the value of default Country code and Device type from configuration
        if (null != defaultCountryCode)
            this._defaultCountryCode = defaultCountryCode;
        if (null != defaultPhoneDevice)
            this._defaultPhoneDevice = defaultPhoneDevice;
        // The default device id is recomputed on every call from the current default device name.
        this._defaultPhoneDeviceTypeID = checkDeviceTypeID(_defaultPhoneDevice);
        // Remove + sign from the default country code if present
        if (_defaultCountryCode.startsWith("+"))
            _defaultCountryCode = _defaultCountryCode.substring(1);
        if (value != null) {
            String phoneNumber = (String) value;
            // if the phone number present with countrycode and starts with + then chk for US regular expression other wise with taget nonus
            if (phoneNumber.startsWith("+")) {
                // "+1 212 555 0100 x7 mobile" follows the US pattern: code 1, area 212, number
                // 5550100, extension 7, and the device id for Mobile.
                if (phoneNumber.startsWith("+1")) {
                    phoneDetailsMap = splitPhoneNumber(US, phoneNumber, false);
                } else {
                    // Any other plus prefix follows the NONUS pattern.
                    phoneDetailsMap = splitPhoneNumber(NONUS, phoneNumber, true);
                }
            } // if the Default country is US then chk the phone number is starting with empty 1 then parse otherwise ADD US default country code and parse
            else if (_defaultCountryCode.equals("1")) {
                // With default country 1, "212-555-0100" becomes "1 212-555-0100" before the US
                // pattern is applied.
                if (phoneNumber.startsWith("1 ") || phoneNumber.startsWith("1(") || phoneNumber.startsWith("1-") ||
                    phoneNumber.startsWith("1.")) {
                    ;
                } else {
                    phoneNumber = _defaultCountryCode + " " + phoneNumber;
                }
                phoneDetailsMap = splitPhoneNumber(US, phoneNumber, false);
            } else {
                // With another default country, a leading "1 " still means the US pattern;
                // otherwise the default code is prepended, so with "+44" configured, "20 7946
                // 0000" becomes "44 20 7946 0000".
                if (phoneNumber.startsWith("1 ") || phoneNumber.startsWith("1(") || phoneNumber.startsWith("1-") ||
                    phoneNumber.startsWith("1.")) {
                    phoneDetailsMap = splitPhoneNumber(US, phoneNumber, false);
                } else {
                    if (phoneNumber.startsWith(_defaultCountryCode + " ") || phoneNumber.startsWith(_defaultCountryCode +
                                                                                                    "(") || phoneNumber.startsWith(_defaultCountryCode +
                                                                                                                                   "-") ||
                        phoneNumber.startsWith(_defaultCountryCode + ".")) {
                        ;
                    } else {
                        phoneNumber = _defaultCountryCode + " " + phoneNumber;
                    }
                    phoneDetailsMap = splitPhoneNumber(NONUS, phoneNumber, true);
                }
            }
            return phoneDetailsMap;
        } else {
            // A null phone value is rejected with a ConnectorException.
            throw new ConnectorException("Invalid Phone Format:" + value + ". " +
                                         new Message("err_workday_phone_number_null").toString());
        }
    }

    private Map<String, Object> splitPhoneNumber(String regex, String phoneNumber, boolean isNONUS) {
        Map<String, Object> phoneDetailsMap = new HashMap<String, Object>();
        String international_phone_code = null;
        String area_code = null;
        String phone_number = null;
        String phone_extension = null;
        String device_type = null;
        String xtraNum = null;
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(phoneNumber);
        // The whole string must match, since matches() anchors at both ends.
        if (matcher.matches()) {
            international_phone_code = matcher.group(1);
            area_code = matcher.group(2);
            phone_number = matcher.group(3) + matcher.group(4);
            if (!isNONUS) {
                xtraNum = matcher.group(5);
                // "1 212 555 01001" is rejected, because group 4 takes 0100 and group 5 the extra
                // 1.
                if (xtraNum != null) {
                    throw new ConnectorException("Invalid Phone Format:" + phoneNumber + ". " +
                                                 new Message("err_workday_phone_number_valid_format").toString());
                }
                phone_extension = matcher.group(6);
                device_type = matcher.group(7);
            } else {
                phone_extension = matcher.group(5);
                device_type = matcher.group(6);
            }
            // The trailing word becomes a device reference id; no word gives the default id.
            device_type = checkDeviceTypeID(device_type);
            if (isNONUS) {
                // In "44 1234" the greedy area group takes 1234 and leaves the number empty, so
                // 1234 moves to the number and the area code is cleared.
                if (Util.isNotNullOrEmpty(area_code) && Util.isNullOrEmpty(phone_number)) {
                    phone_number = area_code;
                    area_code = null;
                }
            }
            if (log.isDebugEnabled())
                log.debug("International code:" + international_phone_code + ",Area Code:" + area_code + ",Phone Number:" +
                          phone_number + "Phone Extension" + phone_extension + ",DeviceType" + device_type);
            // The country ISO code is set only for the US pattern.
            if (!isNONUS) // Hande phone object format for target US
                phoneDetailsMap.put("Country_ISO_Code", "USA");
            phoneDetailsMap.put("International_Phone_Code", international_phone_code);
            phoneDetailsMap.put("Area_Code", area_code);
            phoneDetailsMap.put("Phone_Number", phone_number);
            phoneDetailsMap.put("phone_extension", phone_extension);
            phoneDetailsMap.put("Phone_Device_Type_ID", device_type);
        } else
            throw new ConnectorException("Invalid Phone Format:" + phoneNumber + ". " +
                                         new Message("err_workday_phone_number_valid_format").toString());
        return phoneDetailsMap;
    }

}
