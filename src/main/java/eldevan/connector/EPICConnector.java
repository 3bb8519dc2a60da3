package eldevan.connector;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.rpc.Service;

import eldevan.AbstractConnector;
import eldevan.ConnectorConfig;
import eldevan.ConnectorException;
import eldevan.Filter;
import eldevan.Log;
import eldevan.connector.Epic.webservices.core.CoreBindingStub;
import eldevan.connector.Epic.webservices.core.GetRecordsResultType;
import eldevan.connector.Epic.webservices.core.RecordSearchCriteriaType;
import eldevan.connector.Epic.webservices.core.RecordSearchStateType;
import eldevan.connector.Epic.webservices.personnelmanagement.PersonnelManagementStub;
import org.apache.axis.AxisFault;

/**
 * Connector that reads and pages user records over SOAP. The iterator, recordsMap and search-state
 * fields carry paging state between iterate and IterateNextPage, so one instance serves one
 * iteration at a time.
 */
public class EPICConnector extends AbstractConnector {

    private Iterator<Map<String, Object>> iterator = null;
    private Map<String, Map<String, Object>> recordsMap = new HashMap<String, Map<String, Object>>();
    
    RecordSearchCriteriaType searchCriteria = null;
    RecordSearchStateType searchStateContext = null;
    
    CoreBindingStub coreBinding = null;
	Service service = null;
    int pageSize = 500;
    boolean isfirstPage = true;
    boolean isCreate = false;
    boolean isUpdate = false;
    private Map<String, Object> userMap = null;
    boolean isStubCleanUpRequired = false;
    PersonnelManagementStub stub = null;
    
    eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub stub2014 = null;
    private Calendar mumpsEpoch = null;
    boolean isSetPwd = false;

    String epicDateFormatString = "MM/dd/yy";
    /**
     * SimpleDateFormat is not thread-safe, so this instance must not be shared across threads. The
     * two-digit year pattern leaves the century to SimpleDateFormat's default window.
     */
    private DateFormat epicDateFormat = new SimpleDateFormat(
    		epicDateFormatString);
    private GetRecordsResultType result;
    private int getRecordsCallsThreshold = 5000;
    private int getRecordsCallsNum = 0; //getRecords() calls number in the iteration

    public static final String ATTR_INTERNAL = "Internal";
    public static final String ATTR_EXTERNAL = "External";
    public static final String ATTR_LINKEDTEMPLATEIDNAMEMAP = "LinkedTemplateIDNameMap";
    public static final String ATTR_NAME = "Name";
    public static final String ATTR_SYSTEMLOGINID = "SystemLoginID";
    public static final String ATTR_SYSTEMLOGIN_TYPE = "SystemLogin";
    public static final String ATTR_USERALIAS = "UserAlias";
    public static final String ATTR_ISACTIVE = "IsActive";
    public static final String ATTR_STARTDATE = "StartDate";
    public static final String ATTR_ISPWDCHANGEREQD = "IsPasswordChangeRequired";
    public static final String ATTR_BLOCKSTATUS = "BlockStatus";
    public static final String ATTR_DEFAULTLOGINDEPTID = "DefaultLoginDepartmentID";
    public static final String ATTR_AUTHENTICATION = "AuthenticationConfigurationID";
    public static final String ATTR_LINKEDPROVIDERID = "LinkedProviderID";
    public static final String ATTR_LINKEDSUBTEMPLATEIDS = "LinkedSubtemplateIDs";
    private static final String ATTR_LINKEDSUBTEMPLATEIDNAMEMAP = "LinkedSubTemplateIDNameMap";
    private static final String ATTR_LINKEDSUBTEMPLATENAME = "LinkedSubTemplateName";
    public static final String ATTR_LINKEDTEMPLATEID = "LinkedTemplateID";
    public static final String ATTR_LINKEDTEMPLATENAME = "LinkedTemplateName";
    public static final String ATTR_DEFAULTLINKEDTEMPLATEID = "DefaultLinkedTemplateID";
    public static final String ATTR_2014_LINKEDSUBTEMPLATEIDS = "UserSubtemplateIDs";
    public static final String ATTR_2014_LINKEDTEMPLATEID = "LinkedTemplatesConfig";
    public static final String ATTR_USERROLES = "UserRoles";
    public static final String ATTR_EXTERNALIDENTIFIERS = "ExternalIdentifiers";
    public static final String ATTR_EXTERNALIDENTIFIER_TYPE = "ExternalIdentifier_type";
    public static final String ATTR_CUSTOMDICTIONARIES = "CustomUserDictionaries";
    public static final String ATTR_CUSTOMDICTIONARY_INDEX = "CustomUserDictionary_index";
    public static final String ATTR_NOTES = "Notes";
    public static final String ATTR_CONTACTDATE = "ContactDate";
    public static final String ATTR_USERDICTIONARYPATH = "UserDictionaryPath";
    public static final String ATTR_INBASKETCLASSFICATIONS = "InBasketClassifications";
    public static final String ATTR_LDAPOVERRIDEID = "LDAPOverrideID";
    public static final String ATTR_USERID = "UserID";
    public static final String ATTR_ENDDATE = "EndDate";
    public static final String ATTR_REPORTGROUPER1 = "ReportGrouper1";
    public static final String ATTR_REPORTGROUPER2 = "ReportGrouper2";
    public static final String ATTR_REPORTGROUPER3 = "ReportGrouper3";
    public static final String ATTR_CONTACTCOMMENT = "ContactComment";
    public static final String ATTR_USERIDTYPE_VALUE = "External";
    public static final String ATTR_USERIDTYPE = "UserIDType";
    public static final String ATTR_USER_INTERNALID = "UserInternalID";
    public static final String ATTR_FILTER_ISACTIVE = "isActive";
    public static final String ATTR_IIQ_DISABLED = "IIQ_DISABLED";
    public static final String ATTR_PASSWORD = "*password*";
    public static final String ATTR_USERROLE_IDS = "UserRoleIDs";
    public static final String APP_URL = "xmlURL";
    public static final String HTTP_HEADER_PROTOCOL_VERSION = "HttpHeaderProtocolVersion";
    public static final String ADDRESSSING_MODULE = "addressing";
    public static final String ACCESS_PERSONNEL_STUB2012_URL_SOAP12 = "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc";
    public static final String ACCESS_PERSONNEL_STUB2012_URL_SOAP11 = "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/basic";
    public static final String ACCESS_PERSONNEL_STUB2014_URL_SOAP12 = "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/2014";
    public static final String ACCESS_PERSONNEL_STUB2014_URL_SOAP11 = "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/basic_2014";
    public static final String CORE_STUB_URL = "/httplistener.ashx";
    public static final String INI_TYPE = "EMP";
    public static final String APP_USER = "siteName";
    public static final String APP_PASSWORD = "password";
    public static final String APP_PAGESIZE = "pageSize";
    public static final String ITEM_MODE_APPEND = "Append";
    public static final String ITEM_MODE_REPLACE = "Replace";
    public static final String BLOCK_STATUS = "BlockStatus";
    public static final String BLOCK_STATUS_COMMENT = "BranobexBlocked";
    public static final String GETRECORDS_CALLS_THRESHOLD = "getRecordsCallsThreshold";
    public static final String EPIC_AXIS2_XML = "branobex_epic_connector_axis2.xml";
    public static final String EPIC_SECURITY_POLICY_XML = "epic_security_policy.xml";
    private static final String OBJECT_TYPE_LINKEDSUBTEMPLATE = "linkedSubTemplate";
    private static final String EPIC_FAULTMESSAGE_START_TAG = "<faultstring xml:lang=\"en-US\">";
    private static final String EPIC_FAULTMESSAGE_END_TAG = "</faultstring>";
    private static final String NO_USER_FOUND_ERROR = "NO-USER-FOUND";
    private static final String ID_NAME_SEPARATOR = " ; ";
    private static final String EQUALS = " = ";
    private static final String IDENTIFIER = "Identifier";
    private static final String IDENTIFIER_TYPE = "IdentifierType";
    private static final String IS_IDENTIFIER_ACTIVE = "IsActive";
    private static final String INDEX = "Index";
    private static final String VALUE = "Value";
    private static final String ATTR_STATUS = "Status";
    private static final String STATUS_INACTIVE = "Inactive";
   

	/** The default constructor. */
	public EPICConnector() throws Exception {
		super();
	}

	/**
	 * Constructor for use in initializing a connector object
	 * 
	 * @param config
	 *            The configuration for this instance of the connector
	 * @param log
	 *            A Log instance
	 */
	public EPICConnector(ConnectorConfig config, Log log) throws Exception {

        super(config, log);
        if (log.isDebugEnabled())
            log.debug("Inside default constructor of EPIC Connector");
    }

	/**
	 * Test whether the connector can connect to the target system. Throws an
	 * exception on failure.
	 * 
	 * @throws ConnectorException
	 *             If there is a problem while testing the connection
	 */
	@Override
	public void testConnection() throws ConnectorException {

		if (log.isDebugEnabled())
			log.debug("Enter testConnection ");
		
		// If the URL, site name or password is missing, this returns without contacting the server
		// and without throwing.
		if (config.getString(APP_URL) != null && config.getString(APP_USER) != null && config.getString(APP_PASSWORD) != null) {

			String id = config.getString(APP_USER);
			String configURL = config.getString(APP_URL);
			
			// CORE_STUB_URL starts with "/", so xmlURL should end without a slash: "base" becomes
			// "base/httplistener.ashx".
			configURL = configURL + EPICConnector.CORE_STUB_URL;
	        
			try {
						URL url = new URL(configURL);
						Service service = new org.apache.axis.client.Service();
						CoreBindingStub binding = new CoreBindingStub(url, service);
				        if (log.isDebugEnabled())
				        	log.debug("Retrieving Core service");
				        
				        // A constructor never returns null, so this is always true. The server is
				        // reached only through checkForAccount(id).
				        if (binding != null) {              
				        	checkForAccount(id);
				        }
			}

			catch (MalformedURLException e) {

				if (log.isErrorEnabled())
					log.error("TestConnection Failed with Exception", e);
				// Only the URL constructor throws MalformedURLException, so this points at a badly
				// formed xmlURL.
				throw new ConnectorException(
						"TestConnection Failed.Please check url/username is correctly typed:"
								+ e);
			} catch (AxisFault e) {
				if (log.isErrorEnabled())
					log.error("TestConnection Failed with Exception", e);
				throw new ConnectorException("TestConnection Failed :" + e);
			} catch (ConnectorException e) {
				if (log.isErrorEnabled())
					log.error("TestConnection Failed with Exception", e);
				// The new exception keeps only the message. The full stack trace is the one logged
				// just above.
				throw new ConnectorException(e.getMessage());
			}
		}
		if (log.isDebugEnabled())
			log.debug("Exit testConnection ");

	}

		/**
	 * Get an iterator through the object map that is being returned
	 * 
	 */
	@Override
	public Iterator<Map<String, Object>> iterate(Filter filter)
			throws ConnectorException, UnsupportedOperationException {

		try {
			initialiseCoreEPICVariables();
			if (log.isDebugEnabled()) {
				log.debug("Before getObjectsMap().values()");
			}
			// A fresh map makes each full iteration start empty rather than carry records from an
			// earlier run.
			recordsMap = new HashMap<String, Map<String, Object>>();
			// Pages that return no records are skipped. The loop ends only when recordsMap gets
			// entries, or searchStateContext is null and isfirstPage is false, so getObjectsMap
			// must change one of these on every call. If the condition is false on entry, iterator
			// keeps its earlier value, which may be null.
			while (recordsMap.isEmpty() && (searchStateContext != null || isfirstPage)) {

				// Copying the values into a list detaches the iterator from recordsMap, so the
				// clear() in IterateNextPage cannot disturb records still being read.
				iterator = new ArrayList<Map<String, Object>>(getObjectsMap().values()).iterator();
			}

			if (log.isDebugEnabled()) {
				log.debug("After getObjectsMap().values()");
			}

		} catch (ConnectorException e) {
			if (log.isErrorEnabled()) {
				log.error("ConnectorException occured ", e);
			}
			// Rethrown unchanged so the caller sees the original message, not a wrapped one.
			throw e;

		} catch (Exception e) {

			if (log.isErrorEnabled())
				log.error("Exception occured ", e);
			throw new ConnectorException(e);
		}
		if (log.isDebugEnabled())
			log.debug("Exiting  iterate");
		return new PagingIterator(iterator);
	}

	/**
	 * Fetches the next page of records for an iteration that iterate has already started. result
	 * must be set by then, because the loop condition dereferences it.
	 */
	public Iterator<Map<String, Object>> IterateNextPage(Filter filter) {
		try {
			if (log.isDebugEnabled()) {
				log.debug("IterateNextPage - Before getObjectsMap().values()");
			}

			// Clear the recordsMap before fetching the next page
			recordsMap.clear();
			
			// Besides running out of search state, paging also stops once the server reports the
			// result cache as expired. In that case iterator is left as it was before this call.
			while (recordsMap.isEmpty() && (searchStateContext != null || isfirstPage) && !result.isCacheExpired()) {
				
				// Unlike iterate, this iterator is a live view of recordsMap's values, so clearing
				// the map before the iterator is used up would invalidate it.
				iterator = getObjectsMap().values().iterator();
			}

			if (log.isDebugEnabled()) {
				log.debug("IterateNextPage - After getObjectsMap().values()");
			}
		} catch (ConnectorException e) {
			// Logged at debug level only, because the caller receives the same exception.
			if (log.isDebugEnabled())
			{
				log.debug("Caught ConnectorException IterateNextPage" + e);
			}
			throw e;
		} catch (Exception e) {
			if (log.isErrorEnabled())
			{
				log.error("Exception while iterating next page:", e);
			}
			throw new ConnectorException(e);
		}
		// If the loop body never ran, this returns the iterator from the previous page.
		return iterator;
	}
   
    
}
