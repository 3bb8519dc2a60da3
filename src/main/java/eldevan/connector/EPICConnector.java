/*
 * Connects an identity-management framework to a remote personnel system over SOAP. Aggregation
 * pages through account records with the Core getRecords service and then reads each user in full
 * through the 2014 ViewUser call. Provisioning turns framework items into 2014 CreateUser and
 * UpdateUser requests, while enable, disable, delete and the password calls go through the 2012
 * stub. iterate prepares the Core binding and search criteria, getObjectsMap fetches and reads one
 * page, and PagingIterator asks IterateNextPage for the next page when the current one runs out;
 * searchStateContext and isfirstPage carry the paging position between these calls. Most writes
 * first read the configured site account through checkForAccount, and the shared isUpdate,
 * isCreate and isSetPwd flags change how read and the private helpers behave, so results depend on
 * the order of calls on one instance.
 */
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
import java.rmi.RemoteException;
import java.util.List;
import eldevan.ObjectNotFoundException;
import eldevan.Schema;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_ViewUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_ViewUser_InternalFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIDType;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIndexedRecordOut;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.AvailableTemplateSetupOut;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IndexedRecordOut;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.LinkedTemplatesConfigOut;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementViewUser2Response;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ViewUserE;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ViewUserResponseE;
import java.util.Date;
import javax.xml.stream.XMLStreamReader;
import eldevan.Item;
import eldevan.ObjectAlreadyExistsException;
import eldevan.Result;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_CreateUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_CreateUser_InternalFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage;
import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMException;
import org.apache.axiom.om.impl.builder.StAXOMBuilder;
import org.apache.axis2.databinding.utils.BeanUtil;
import org.apache.axis2.util.StreamWrapper;
import eldevan.AuthenticationFailedException;
import eldevan.ExpiredPasswordException;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_ActivateUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_ActivateUser_InternalFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_DeleteUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_DeleteUser_InternalFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_InactivateUser_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_InactivateUser_InternalFault_FaultMessage;
import java.io.FileNotFoundException;
import java.net.URISyntaxException;
import javax.xml.stream.XMLStreamException;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.neethi.Policy;
import org.apache.neethi.PolicyEngine;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;
import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import eldevan.connector.Epic.webservices.core.ResultRecordFieldType;
import eldevan.connector.Epic.webservices.core.ResultRecordType;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfAvailableTemplateSetup;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIndexedRecordIn;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.AvailableTemplateSetup;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IndexedRecordIn;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.LinkedTemplatesConfig;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_ForcePasswordChange_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_ForcePasswordChange_InternalFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_SetUserPassword_ApplicationFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement.IPersonnelManagement2012_SetUserPassword_InternalFault_FaultMessage;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfExternalIdentifier;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIndexedString;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfstring;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ExternalIdentifier;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IndexedString;
import eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE;

/**
 * Paging state, request stubs and mode flags live in instance fields, so the methods affect each
 * other between calls. iterate resets the paging fields, update sets isUpdate, which changes the
 * shape read returns, and create sets isCreate, which changes how the private password helpers
 * reconnect and clean up the 2012 stub. The stubs are rebuilt by each operation that uses them.
 */
public class EPICConnector extends AbstractConnector {

    /**
     * Iterator over the current page of objects. iterate and IterateNextPage replace it, and
     * PagingIterator reads and advances this field directly rather than the iterator handed to its
     * constructor, so whatever this field holds when hasNext runs is what the caller sees.
     */
    private Iterator<Map<String, Object>> iterator = null;
    /**
     * Objects of the current page, keyed by user ID, linked template ID or linked sub template ID
     * depending on objectType. getObjectsMap clears it at the start of every call, so it never
     * holds more than one page, and a key already present on the page is not added again.
     */
    private Map<String, Map<String, Object>> recordsMap = new HashMap<String, Map<String, Object>>();
    
    /**
     * Built by initialiseCoreEPICVariables with the "EMP" INI value and pageSize as the maximum
     * records per fetch. Every getRecords call of one aggregation reuses it.
     */
    RecordSearchCriteriaType searchCriteria = null;
    /**
     * Paging cursor returned by each getRecords call and passed back on the next one. After the
     * first page, the paging loops in iterate and IterateNextPage treat null as the end of the
     * record list.
     */
    RecordSearchStateType searchStateContext = null;
    
    /**
     * Axis 1 stub for the Core record service, rebuilt by every initialiseCoreEPICVariables call.
     * getObjectsMap takes the user name for getRecords from it, so it must be initialised before
     * the first page is fetched.
     */
    CoreBindingStub coreBinding = null;
	Service service = null;
    /**
     * Upper bound on records per getRecords call: 500 unless the pageSize configuration value
     * parses as an integer. With 500, a list of 1,800 matching records needs at least four calls.
     */
    int pageSize = 500;
    /**
     * True only until the first getObjectsMap call of an aggregation. It lets the paging loop in
     * iterate run once even though searchStateContext starts as null. After that, a null context
     * ends the loop.
     */
    boolean isfirstPage = true;
    /**
     * Set by create. While it is true, the private setPassword and forcePasswordChange skip their
     * opening connectPersonnelManagementModule call and connect only when the 2012 stub field is
     * null. setPassword also keeps the stub open when isSetPwd is true as well. No method here
     * sets it back to false.
     */
    boolean isCreate = false;
    /**
     * While true, read returns ExternalIdentifiers and CustomUserDictionaries as maps that update
     * can edit, instead of display strings. The process helpers also start from the user's current
     * values instead of an empty list. update holds it true for its whole run and clears it in
     * finally; create sets it only around one processUserRoles call.
     */
    boolean isUpdate = false;
    /**
     * Snapshot of the user read at the start of update. Its lists and maps are edited in place
     * while the update request is built, and it is passed to the process helpers as the starting
     * state.
     */
    private Map<String, Object> userMap = null;
    /**
     * Set by getObjectsMap. Once true, every later read that completes without a fault cleans up
     * the 2014 stub after its ViewUser call.
     */
    boolean isStubCleanUpRequired = false;
    /**
     * Stub for the 2012 personnel-management endpoint, used by enable, disable, delete and the
     * private password helpers. Each connectPersonnelManagementModule call replaces it.
     */
    PersonnelManagementStub stub = null;
    
    /**
     * Stub for the 2014 personnel-management endpoint, used by read, create, update, lock and
     * unlock. connectPersonnelManagement2014Module cleans up the previous instance before
     * replacing it. getFaultMessage reads the last inbound envelope from this stub, so it must
     * still be the stub that made the failed call.
     */
    eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub stub2014 = null;
    /**
     * Overwritten with a fresh Calendar by each dateSinceMumpsEpoch call.
     */
    private Calendar mumpsEpoch = null;
    /**
     * Set by the public setPassword. When isCreate is also true, it makes the private setPassword
     * leave the 2012 stub open, so forcePasswordChange can use that stub next.
     */
    boolean isSetPwd = false;

    /**
     * Pattern for the string form of StartDate, EndDate and ContactDate sent in create and update
     * requests: two-digit month, day and year separated by slashes. read does not parse dates
     * back; it returns the server's own strings.
     */
    String epicDateFormatString = "MM/dd/yy";
    private DateFormat epicDateFormat = new SimpleDateFormat(
    		epicDateFormatString);
    /**
     * Result of the latest getRecords call. IterateNextPage stops fetching pages once this result
     * reports an expired cache.
     */
    private GetRecordsResultType result;
    /**
     * Upper limit on getRecords calls: 5000 unless configured. initialiseCoreEPICVariables rejects
     * a configured value that is not a positive integer.
     */
    private int getRecordsCallsThreshold = 5000;
    /**
     * getBindingContext compares it with getRecordsCallsThreshold before each call and adds one
     * after each call that returns. iterate does not reset it. With the default 5000 and a
     * pageSize of 500, calls 1 through 5000 are allowed, covering up to 2,500,000 records, and the
     * next call fails with a ConnectorException.
     */
    private int getRecordsCallsNum = 0; //getRecords() calls number in the iteration

    /**
     * Attribute names as they appear in the account schema and in provisioning items. The methods
     * below match item names against the same text with equalsIgnoreCase, so "name" and "Name"
     * select the same branch.
     */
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
    /**
     * The 2014 request fields carry different names from the schema attributes. When the schema
     * attribute is LinkedSubtemplateIDs or LinkedTemplateID, create and update name the item
     * entries "UserSubtemplateIDs" and "LinkedTemplatesConfig".
     */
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
    /**
     * ID type placed on every request and matched on every ID that read inspects, so users and
     * their linked objects are addressed by external ID throughout.
     */
    public static final String ATTR_USERIDTYPE_VALUE = "External";
    public static final String ATTR_USERIDTYPE = "UserIDType";
    public static final String ATTR_USER_INTERNALID = "UserInternalID";
    public static final String ATTR_FILTER_ISACTIVE = "isActive";
    public static final String ATTR_IIQ_DISABLED = "IIQ_DISABLED";
    public static final String ATTR_PASSWORD = "*password*";
    /**
     * Item entry name for roles in UpdateUser requests; the schema and provisioning items call the
     * same data UserRoles.
     */
    public static final String ATTR_USERROLE_IDS = "UserRoleIDs";
    /**
     * Configuration key for the base URL; every endpoint path below is appended to its value.
     */
    public static final String APP_URL = "xmlURL";
    public static final String HTTP_HEADER_PROTOCOL_VERSION = "HttpHeaderProtocolVersion";
    public static final String ADDRESSSING_MODULE = "addressing";
    /**
     * Relative endpoint paths of the personnel service. The plain paths are used for SOAP 1.2, and
     * the "basic" paths are used for SOAP 1.1, which is also the default when soapVersion is
     * unset.
     */
    public static final String ACCESS_PERSONNEL_STUB2012_URL_SOAP12 = "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc";
    public static final String ACCESS_PERSONNEL_STUB2012_URL_SOAP11 = "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/basic";
    /**
     * The 2014 paths serve read, create, update, lock and unlock; the 2012 paths above serve
     * enable, disable, delete and the password calls.
     */
    public static final String ACCESS_PERSONNEL_STUB2014_URL_SOAP12 = "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/2014";
    public static final String ACCESS_PERSONNEL_STUB2014_URL_SOAP11 = "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/basic_2014";
    /**
     * Appended directly to the base URL, so its leading slash is the only separator. The personnel
     * paths above get "/" inserted by the connect methods instead.
     */
    public static final String CORE_STUB_URL = "/httplistener.ashx";
    /**
     * INI value set on every RecordSearchCriteriaType before getRecords.
     */
    public static final String INI_TYPE = "EMP";
    /**
     * Configuration key for the site account. It becomes the Core user name and is the account
     * checkForAccount reads before writes.
     */
    public static final String APP_USER = "siteName";
    public static final String APP_PASSWORD = "password";
    public static final String APP_PAGESIZE = "pageSize";
    /**
     * Mode values for UpdateUser item entries; update and create pick between them per attribute.
     */
    public static final String ITEM_MODE_APPEND = "Append";
    public static final String ITEM_MODE_REPLACE = "Replace";
    public static final String BLOCK_STATUS = "BlockStatus";
    /**
     * Comment placed on the block status by lock; unlock sets the comment to an empty string.
     */
    public static final String BLOCK_STATUS_COMMENT = "BranobexBlocked";
    public static final String GETRECORDS_CALLS_THRESHOLD = "getRecordsCallsThreshold";
    /**
     * Classpath resources. The first is the custom axis2 configuration the connect methods load
     * when WS-Security or envelope logging is on; the second is the policy file engageWSSecurity
     * reads.
     */
    public static final String EPIC_AXIS2_XML = "branobex_epic_connector_axis2.xml";
    public static final String EPIC_SECURITY_POLICY_XML = "epic_security_policy.xml";
    private static final String OBJECT_TYPE_LINKEDSUBTEMPLATE = "linkedSubTemplate";
    /**
     * getFaultMessage cuts the fault text out from between these two tags. The start tag is 30
     * characters long, which is the offset it adds to the tag's index.
     */
    private static final String EPIC_FAULTMESSAGE_START_TAG = "<faultstring xml:lang=\"en-US\">";
    private static final String EPIC_FAULTMESSAGE_END_TAG = "</faultstring>";
    /**
     * Fault text that read turns into ObjectNotFoundException instead of a general
     * ConnectorException.
     */
    private static final String NO_USER_FOUND_ERROR = "NO-USER-FOUND";
    /**
     * Separators for the display strings read builds, for example "Index = 3 ; Value = abc".
     */
    private static final String ID_NAME_SEPARATOR = " ; ";
    private static final String EQUALS = " = ";
    private static final String IDENTIFIER = "Identifier";
    private static final String IDENTIFIER_TYPE = "IdentifierType";
    private static final String IS_IDENTIFIER_ACTIVE = "IsActive";
    private static final String INDEX = "Index";
    private static final String VALUE = "Value";
    /**
     * Field title and value text that filterInactiveRecords checks on each Core record.
     */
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

        // Only hands configuration and log to the superclass; no stub is built until an operation
        // runs.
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
		
		// The test runs only when URL, site name and password are all configured. If any of them
		// is missing, the method returns without error and without contacting the server.
		if (config.getString(APP_URL) != null && config.getString(APP_USER) != null && config.getString(APP_PASSWORD) != null) {

			String id = config.getString(APP_USER);
			String configURL = config.getString(APP_URL);
			
			// The suffix already starts with a slash, so the base URL is used exactly as
			// configured.
			configURL = configURL + EPICConnector.CORE_STUB_URL;
	        
			try {
						// A malformed base URL fails here, before any network activity, and is
						// reported by the first catch below.
						URL url = new URL(configURL);
						Service service = new org.apache.axis.client.Service();
						CoreBindingStub binding = new CoreBindingStub(url, service);
				        if (log.isDebugEnabled())
				        	log.debug("Retrieving Core service");
				        
				        // A constructor never yields null, so this branch always runs. The Core
				        // stub itself is not called: the round trip that tests the connection is
				        // checkForAccount, which reads the site account through the 2014 ViewUser
				        // call and fails if that account is locked or disabled.
				        if (binding != null) {              
				        	checkForAccount(id);
				        }
			}

			catch (MalformedURLException e) {

				if (log.isErrorEnabled())
					log.error("TestConnection Failed with Exception", e);
				// The message points at the URL or user name because a bad URL is the only source
				// of this exception here.
				throw new ConnectorException(
						"TestConnection Failed.Please check url/username is correctly typed:"
								+ e);
			} catch (AxisFault e) {
				if (log.isErrorEnabled())
					log.error("TestConnection Failed with Exception", e);
				// Raised when the Axis 1 Core stub cannot be created.
				throw new ConnectorException("TestConnection Failed :" + e);
			} catch (ConnectorException e) {
				if (log.isErrorEnabled())
					log.error("TestConnection Failed with Exception", e);
				// Failures from checkForAccount, such as a locked or disabled site account, are
				// rethrown with their message only.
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
			// Rebuilds the Core binding and search criteria, reads the site account and parses
			// pageSize and getRecordsCallsThreshold. It must run before getObjectsMap, which takes
			// the user name from coreBinding and the criteria from searchCriteria.
			initialiseCoreEPICVariables();
			if (log.isDebugEnabled()) {
				log.debug("Before getObjectsMap().values()");
			}
			// Resetting the map, isfirstPage and the cursor makes every iterate start from the
			// first page, even if an earlier aggregation stopped halfway.
			recordsMap = new HashMap<String, Map<String, Object>>();
			isfirstPage = true;
			searchStateContext = null;
			// Pages that return no records are skipped. The loop ends only when recordsMap gets
			// entries, or searchStateContext is null and isfirstPage is false, so getObjectsMap
			// must change one of these on every call.
			while (recordsMap.isEmpty() && (searchStateContext != null || isfirstPage)) {

				// The page's values are copied into a list, so the iterator does not depend on
				// recordsMap, which the next getObjectsMap clears. Removing through this iterator
				// only touches the copy.
				iterator = new ArrayList<Map<String, Object>>(getObjectsMap().values()).iterator();
			}

			if (log.isDebugEnabled()) {
				log.debug("After getObjectsMap().values()");
			}

		} catch (ConnectorException e) {
			if (log.isErrorEnabled()) {
				log.error("ConnectorException occured ", e);
			}
			throw e;

		} catch (Exception e) {

			if (log.isErrorEnabled())
				log.error("Exception occured ", e);
			// Any other failure, including a runtime exception thrown while reading a page,
			// reaches the caller wrapped in a ConnectorException.
			throw new ConnectorException(e);
		}
		if (log.isDebugEnabled())
			log.debug("Exiting  iterate");
		// The first non-empty page is already in the iterator field. PagingIterator fetches the
		// following pages itself as each one is used up.
		return new PagingIterator(iterator);
	}

	/**
	 * Fetches the next non-empty page and returns an iterator over it. When no page remains, or
	 * the last result reports an expired cache, the loop does not run and the previous, already
	 * used-up iterator is returned. Its hasNext is then false, which ends the aggregation. The
	 * filter argument is not read.
	 */
	public Iterator<Map<String, Object>> IterateNextPage(Filter filter) {
		try {
			if (log.isDebugEnabled()) {
				log.debug("IterateNextPage - Before getObjectsMap().values()");
			}

			// Clear the recordsMap before fetching the next page
			recordsMap.clear();
			
			// Same skip-empty-pages loop as in iterate, with one more stop condition: an expired
			// server-side result cache ends paging even if a cursor is still present.
			while (recordsMap.isEmpty() && (searchStateContext != null || isfirstPage) && !result.isCacheExpired()) {
				
				// Unlike iterate, this iterates the live values view of recordsMap, so
				// PagingIterator's remove deletes entries from recordsMap itself.
				iterator = getObjectsMap().values().iterator();
			}

			if (log.isDebugEnabled()) {
				log.debug("IterateNextPage - After getObjectsMap().values()");
			}
		} catch (ConnectorException e) {
			if (log.isDebugEnabled())
			{
				log.debug("Caught ConnectorException IterateNextPage" + e);
			}
			// A ConnectorException, such as the getRecords limit being crossed, passes through
			// unchanged.
			throw e;
		} catch (Exception e) {
			if (log.isErrorEnabled())
			{
				log.error("Exception while iterating next page:", e);
			}
			throw new ConnectorException(e);
		}
		return iterator;
	}

    /**
     * Reads one user by external ID with the 2014 ViewUser call and fills a map with each
     * attribute of the account schema that the response carries. The account schema is used for
     * every objectType, so group and linked sub template aggregation get their data from this same
     * account read. Faults can be turned into a skipped, partly filled map through the
     * skipAccountOn... configuration flags.
     */
    @Override
    public Map<String, Object> read(String id) throws ConnectorException, ObjectNotFoundException, UnsupportedOperationException {
        // Returned as is when the response is null or a fault is skipped, so callers can get a map
        // with no attributes at all.
        Map<String, Object> acct = new HashMap<>();

        try {
            if (log.isDebugEnabled()) {
                log.debug("Enter Single Account Aggregation for: " + id);
            }

            // A new 2014 stub is built for every read. Aggregation therefore makes one connect and
            // one ViewUser call per record.
            connectPersonnelManagement2014Module();

            // If View User with 2014
            ViewUserE viewUserRequest = new ViewUserE();
            viewUserRequest.setUserID(id);
            viewUserRequest.setUserIDType("External");

            if (log.isDebugEnabled()) {
                log.debug("Calling View User Request: " + id);
            }

            ViewUserResponseE res = stub2014.viewUser(viewUserRequest);
            if (log.isDebugEnabled()) {
                log.debug("Received viewUserResponse");
            }

            PersonnelManagementViewUser2Response response = res.getViewUserResult();

            if (response != null) {

                if (log.isDebugEnabled()) {
                    log.debug("Executed the Response:" + response.getName());
                }

                // Attributes always come from the "account" schema, whatever objectType is. UserID
                // is filled from the argument, trimmed, not from the response.
                List<Schema.Attribute> attributeNames = this.config.getSchema("account").getAttributes();
                acct.put("UserID", id.trim());

                for (Schema.Attribute attribute : attributeNames) {
                    if (log.isDebugEnabled()) {
                        log.debug("Raw Attribute Name: " + attribute.getName());
                    }

                    // Both ID attributes are handled by the put above, so UserInternalID never
                    // receives a value of its own.
                    if (attribute.getName().equalsIgnoreCase("UserID") || attribute.getName().equalsIgnoreCase("UserInternalID")) {
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + id);
                        }

                        continue;
                    }

                    // The disabled and locked flags are evaluated for every remaining attribute
                    if (!response.getIsActive()) {
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + response.getIsActive());
                        }

                        // With the isActive configuration flag on, a disabled user is returned
                        // with only UserID and *disabled* set. getObjectsMap then skips it, and
                        // checkForAccount rejects it.
                        acct.put("*disabled*", true);

                        if (this.config.getBoolean("isActive")) {
                            return acct;
                        }
                    } else {
                        // An active user gets an explicit false, so checkForAccount and
                        // getObjectsMap find the key present.
                        acct.put("*disabled*", false);
                    }

                    if (attribute.getName().equalsIgnoreCase("UserIDType")) {
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + "External");
                        }
                        acct.put("UserIDType", "External");
                    }

                    if (attribute.getName().equalsIgnoreCase("Name")) {
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + response.getName());
                        }
                        acct.put("Name", response.getName());
                    }

                    if (attribute.getName().equalsIgnoreCase("IsPasswordChangeRequired")) {
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + response.getIsPasswordChangeRequired());
                        }
                        acct.put("IsPasswordChangeRequired", response.getIsPasswordChangeRequired());
                    }

                    // Only a blocked state is recorded. For an unblocked user no *locked* key is
                    // added, which checkForAccount treats the same as not locked.
                    if (response.getBlockStatus().getIsBlocked()) {
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + response.getBlockStatus().getIsBlocked());
                        }
                        acct.put("*locked*", true);
                    }

                    // getAuthConfigId returns the first ID whose type is exactly "External", or
                    // null, in which case the key stays absent.
                    if (attribute.getName().equalsIgnoreCase("AuthenticationConfigurationID")) {
                        String authId = getAuthConfigId(response);
                        if (authId != null) {
                            acct.put("AuthenticationConfigurationID", authId);
                        }
                        continue;
                    }

                    // Joins every External ID with commas. For IDs of types External "A", Name "B"
                    // and External "C", the value is "A,C" once the trailing comma is cut. If the
                    // array has entries but none is External, an empty string is stored.
                    if (attribute.getName().equalsIgnoreCase("DefaultLoginDepartmentID")) {
                        String defaultDeptVal = "";
                        ArrayOfIDType defaultLoginDepts = response.getDefaultLoginDepartmentID();

                        if (defaultLoginDepts != null && defaultLoginDepts.getIDType() != null && defaultLoginDepts.getIDType().length > 0) {
                            IDType[] idTypes = defaultLoginDepts.getIDType();

                            for (IDType defaultDeptObj : idTypes) {
                                if (defaultDeptObj.getType().equalsIgnoreCase("External")) {
                                    defaultDeptVal = defaultDeptVal + defaultDeptObj.getID();
                                    defaultDeptVal = defaultDeptVal + ",";
                                }
                            }

                            // Drop the trailing separator
                            if (defaultDeptVal.endsWith(",")) {
                                defaultDeptVal = defaultDeptVal.substring(0, defaultDeptVal.length() - 1);
                            }
                            if (log.isDebugEnabled()) {
                                log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + defaultDeptVal);
                            }
                            acct.put("DefaultLoginDepartmentID", defaultDeptVal);
                        }

                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("IsPasswordChangeRequired")) {
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name:" + attribute.getName() + "Attribute Value:" + response.getIsPasswordChangeRequired());
                        }
                        acct.put("IsPasswordChangeRequired", response.getIsPasswordChangeRequired());
                        continue;
                    }

                    // Only the first External ID is kept, even if the provider has several.
                    if (attribute.getName().equalsIgnoreCase("LinkedProviderID")) {
                        String linkedProvIDVal = null;
                        ArrayOfIDType linkedProviderIDs = response.getLinkedProviderID();

                        if (linkedProviderIDs != null && linkedProviderIDs.getIDType() != null && linkedProviderIDs.getIDType().length > 0) {
                            IDType[] idTypes = linkedProviderIDs.getIDType();

                            if (idTypes != null) {
                                for (IDType linkedProvID : idTypes) {
                                    if (linkedProvID.getType() != null && linkedProvID.getType().equalsIgnoreCase("External")) {
                                        linkedProvIDVal = linkedProvID.getID();
                                        break;
                                    }
                                }
                            }
                            if (linkedProvIDVal != null) {
                                if (log.isDebugEnabled()) {
                                    log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + linkedProvIDVal);
                                }
                                acct.put("LinkedProviderID", linkedProvIDVal);
                            }
                        }

                        continue;

                    }

                    // For each available template, the External ID goes into the list, and that ID
                    // is mapped to the template's Name ID. A template with Name "Nurse" and
                    // External "T1" adds "T1" to the list and maps T1 to Nurse. A template with a
                    // Name but no External ID is mapped under the empty string, because both
                    // values are reset for each template.
                    if (attribute.getName().equalsIgnoreCase("LinkedTemplateID")) {
                        ArrayList<String> linkedTemplateEntList = new ArrayList();
                        HashMap<String, String> linkedTemplateIDNameMap = new HashMap();
                        String linkedTemplateName = "";
                        String linkedTemplateID = "";

                        LinkedTemplatesConfigOut linkedTemplateConfig = response.getLinkedTemplatesConfig();
                        if (linkedTemplateConfig != null && linkedTemplateConfig.getAvailableLinkableTemplates().getAvailableTemplateSetupOut() != null) {

                            AvailableTemplateSetupOut[] availableTemplateArray = linkedTemplateConfig.getAvailableLinkableTemplates().getAvailableTemplateSetupOut();

                            if (availableTemplateArray.length > 0) {
                                for (AvailableTemplateSetupOut availableTemplate : availableTemplateArray) {
                                    ArrayOfIDType arrLinkedTempIDs = availableTemplate.getLinkedTemplateID();
                                    linkedTemplateName = "";
                                    linkedTemplateID = "";

                                    if (arrLinkedTempIDs != null && arrLinkedTempIDs.getIDType() != null && arrLinkedTempIDs.getIDType().length > 0) {
                                        IDType[] idTypes = arrLinkedTempIDs.getIDType();

                                        if (idTypes != null) {
                                            for (IDType linkedTempID : idTypes) {
                                                if (log.isDebugEnabled()) {
                                                    log.debug("Inside for (IDType linkedTempID : idTypes): " + linkedTempID.getType());
                                                }

                                                if (linkedTempID.getType() != null) {
                                                    if (linkedTempID.getType().equalsIgnoreCase("Name")) {
                                                        if (log.isDebugEnabled()) {
                                                            log.debug("Inside if (linkedTempID.getType().equalsIgnoreCase(ATTR_NAME))");
                                                        }

                                                        if (linkedTempID.getID() != null) {
                                                            linkedTemplateName = linkedTempID.getID().trim();
                                                            if (log.isDebugEnabled()) {
                                                                log.debug("linkedTemplateName: " + linkedTemplateName);
                                                            }
                                                        }
                                                    }
                                                    if (linkedTempID.getType().equalsIgnoreCase("External")) {
                                                        if (log.isDebugEnabled()) {
                                                            log.debug("Inside if (linkedTempID.getType().equalsIgnoreCase(ATTR_EXTERNAL))");
                                                        }

                                                        if (linkedTempID.getID() != null) {
                                                            if (log.isDebugEnabled()) {
                                                                log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + linkedTempID.getID().trim());
                                                            }

                                                            linkedTemplateEntList.add(linkedTempID.getID().trim());
                                                            linkedTemplateID = linkedTempID.getID().trim();
                                                            if (log.isDebugEnabled()) {
                                                                log.debug("linkedTemplateID: " + linkedTemplateID);
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            if (log.isDebugEnabled()) {
                                                log.debug("linkedTemplateID: " + linkedTemplateID + "  linkedTemplateName:" + linkedTemplateName);
                                            }

                                            linkedTemplateIDNameMap.put(linkedTemplateID, linkedTemplateName);
                                        }
                                    }
                                }

                                // Stored only when the server returned at least one available
                                // template; otherwise the key is absent.
                                acct.put("LinkedTemplateID", linkedTemplateEntList);

                                // Only group aggregation needs the names; getObjectsMap turns each
                                // ID into a group object carrying its name.
                                if ("group".equals(this.objectType)) {
                                    acct.put("LinkedTemplateIDNameMap", linkedTemplateIDNameMap);
                                }

                                // The default template is the first External ID of the default
                                // template entry. When there is none, null is stored under the
                                // key, and processLinkedTemplates then falls back to the first
                                // template in its final list.
                                String defaultLinkedTempId = null;
                                IDType[] defaultIdTypes = linkedTemplateConfig.getDefaultTemplateID().getIDType();
                                if (defaultIdTypes != null) {
                                    for (IDType defaultLinkedTempID : defaultIdTypes) {
                                        if (defaultLinkedTempID.getType() != null && defaultLinkedTempID.getType().equalsIgnoreCase("External")) {
                                            if (defaultLinkedTempID.getID() != null) {
                                                if (log.isDebugEnabled()) {
                                                    log.debug("Attribute Name:DefaultLinkedTemplateID," + "Attribute Value:" + defaultLinkedTempID.getID().trim());
                                                }

                                                defaultLinkedTempId = defaultLinkedTempID.getID().trim();
                                                break;
                                            }
                                        }
                                    }
                                }
                                acct.put("DefaultLinkedTemplateID", defaultLinkedTempId);
                            }
                        }
                        continue;
                    }

                    // Works like the linked template branch, but over indexed records. Each record
                    // adds its External ID to the list, and its last External ID is mapped to its
                    // last Name ID. Records without identifiers are skipped, so the stored list
                    // can be empty even when the server returned records.
                    if (attribute.getName().equalsIgnoreCase("LinkedSubtemplateIDs")) {
                        String linkedSubTemplateName = "";
                        String linkedSubTemplateID = "";
                        HashMap<String, String> linkedSubTemplateIDNameMap = new HashMap();
                        ArrayOfIndexedRecordOut arrSubTempIndexOuts = response.getUserSubtemplateIDs();

                        if (arrSubTempIndexOuts != null && arrSubTempIndexOuts.getIndexedRecordOut() != null && arrSubTempIndexOuts.getIndexedRecordOut().length > 0) {
                            IndexedRecordOut[] indexOut = response.getUserSubtemplateIDs().getIndexedRecordOut();

                            if (indexOut != null && indexOut.length > 0) {
                                ArrayList<String> linkedSubTempEntList = new ArrayList();
                                for (IndexedRecordOut linkedSubTempIndex : indexOut) {
                                    ArrayOfIDType arrlinkedSubTempIDs = linkedSubTempIndex.getIdentifiers();
                                    linkedSubTemplateName = "";
                                    linkedSubTemplateID = "";
                                    if (arrlinkedSubTempIDs != null && arrlinkedSubTempIDs.getIDType() != null && arrlinkedSubTempIDs.getIDType().length > 0) {
                                        IDType[] idTypes = arrlinkedSubTempIDs.getIDType();

                                        if (idTypes != null) {
                                            for (IDType linkedSubTempID : idTypes) {
                                                if (linkedSubTempID.getType().equalsIgnoreCase("External")) {
                                                    if (log.isDebugEnabled()) {
                                                        log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + linkedSubTempID.getID());
                                                    }

                                                    linkedSubTemplateID = linkedSubTempID.getID().trim();
                                                    linkedSubTempEntList.add(linkedSubTemplateID);
                                                } else if (linkedSubTempID.getType().equalsIgnoreCase("Name")) {
                                                    if (log.isDebugEnabled()) {
                                                        log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + linkedSubTempID.getID());
                                                    }
                                                    linkedSubTemplateName = linkedSubTempID.getID().trim();
                                                }
                                            }
                                            linkedSubTemplateIDNameMap.put(linkedSubTemplateID, linkedSubTemplateName);
                                        }
                                    }
                                }
                                acct.put("LinkedSubtemplateIDs", linkedSubTempEntList);

                                // Only linked sub template aggregation needs the names, and
                                // getObjectsMap reads them from here.
                                if ("linkedSubTemplate".equals(this.objectType)) {
                                    acct.put("LinkedSubTemplateIDNameMap", linkedSubTemplateIDNameMap);
                                }
                            }
                        }
                        continue;
                    }

                    // Dates are returned as the server's strings, not parsed; a blank or missing
                    // date leaves the key absent.
                    if (attribute.getName().equalsIgnoreCase("StartDate")) {
                        String startDateString = response.getStartDate();
                        if (startDateString != null && !startDateString.trim().isEmpty()) {
                            if (log.isDebugEnabled()) {
                                log.debug("Attribute Name:" + attribute.getName() + "Attribute Value: " + startDateString);
                            }
                            acct.put("StartDate", startDateString);
                        }
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("EndDate")) {
                        String endDateString = response.getEndDate();
                        if (endDateString != null && !endDateString.trim().isEmpty()) {
                            if (log.isDebugEnabled()) {
                                log.debug("Attribute Name:" + attribute.getName() + "Attribute Value:" + endDateString);
                            }
                            acct.put("EndDate", endDateString);
                        }
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("UserAlias")) {
                        String userAlias = response.getUserAlias();
                        if (userAlias != null && !userAlias.isEmpty()) {
                            if (log.isDebugEnabled()) {
                                log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + userAlias);
                            }
                            acct.put("UserAlias", userAlias);
                        }
                        continue;
                    }

                    // SystemLoginID is the first user ID whose type is SystemLogin, matched
                    // case-insensitively.
                    if (attribute.getName().equalsIgnoreCase("SystemLoginID")) {
                        String sysLoginIDVal = null;
                        ArrayOfIDType userIdsArrays = response.getUserIDs();
                        if (userIdsArrays != null && userIdsArrays.getIDType() != null && userIdsArrays.getIDType().length > 0) {
                            IDType[] idTypes = userIdsArrays.getIDType();

                            if (idTypes != null) {
                                for (IDType sysLoginID : idTypes) {
                                    if (sysLoginID.getType() != null && sysLoginID.getType().equalsIgnoreCase("SystemLogin")) {
                                        sysLoginIDVal = sysLoginID.getID();
                                        break;
                                    }
                                }
                            }

                            if (sysLoginIDVal != null) {
                                if (log.isDebugEnabled()) {
                                    log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + sysLoginIDVal);
                                }
                                acct.put("SystemLoginID", sysLoginIDVal);
                            }
                        }
                        continue;
                    }

                    // Roles are returned by name: from each indexed record, only the first
                    // identifier of type Name is taken. processUserRoles sends roles back with
                    // type Name, so the two sides agree.
                    if (attribute.getName().equalsIgnoreCase("UserRoles")) {
                        ArrayOfIndexedRecordOut arrUserRolesIDs = response.getUserRoleIDs();

                        if (arrUserRolesIDs != null && arrUserRolesIDs.getIndexedRecordOut() != null && arrUserRolesIDs.getIndexedRecordOut().length > 0) {
                            IndexedRecordOut[] indexOut = response.getUserRoleIDs().getIndexedRecordOut();

                            if (indexOut != null && indexOut.length > 0) {
                                ArrayList<String> userRolesEntList = new ArrayList();
                                for (IndexedRecordOut userRolesIndex : indexOut) {
                                    ArrayOfIDType arrUserRolesIdentitfiers = userRolesIndex.getIdentifiers();
                                    if (arrUserRolesIdentitfiers != null && arrUserRolesIdentitfiers.getIDType() != null && arrUserRolesIdentitfiers.getIDType().length > 0) {
                                        IDType[] idTypes = userRolesIndex.getIdentifiers().getIDType();
                                        for (IDType userRolesID : idTypes) {
                                            if (userRolesID.getType().equalsIgnoreCase("Name")) {
                                                if (log.isDebugEnabled()) {
                                                    log.debug("Attribute Name:" + attribute.getName() + "," + "Attribute Value:" + userRolesID.getID());
                                                }
                                                userRolesEntList.add(userRolesID.getID());
                                                break;
                                            }
                                        }
                                    }
                                }
                                acct.put("UserRoles", userRolesEntList);
                            }
                        }
                        continue;
                    }

                    // During update, the identifiers come back as a map from identifier type to an
                    // array of identifier and isActive, which update edits by type. Otherwise they
                    // come back as display strings such as "Identifier = X ; IdentifierType = Y ;
                    // IsActive = true". An empty result leaves the key absent.
                    if (attribute.getName().equalsIgnoreCase("ExternalIdentifiers")) {
                        Object externalIdentifierObject = this.getExternalIdentifierOject(response, this.isUpdate);
                        if (this.isUpdate) {
                            Map<String, String> externalIdentifierMap = (Map) externalIdentifierObject;
                            if (externalIdentifierMap != null && !externalIdentifierMap.isEmpty()) {
                                acct.put("ExternalIdentifiers", externalIdentifierMap);
                            }
                        } else {
                            List<String> externalIdentifierList = (List) externalIdentifierObject;
                            if (externalIdentifierList != null && !externalIdentifierList.isEmpty()) {
                                acct.put("ExternalIdentifiers", externalIdentifierList);
                            }
                        }
                        continue;
                    }

                    // Same split as for identifiers. During update the map is keyed by index, so
                    // entries can be added, removed or replaced by index; otherwise each entry
                    // becomes a string such as "Index = 3 ; Value = abc".
                    if (attribute.getName().equalsIgnoreCase("CustomUserDictionaries")) {
                        Object custDirObject = this.getcustomUserDictionariesObject(response, this.isUpdate);
                        if (this.isUpdate) {
                            Map<String, String> customDictionaryMap = (Map) custDirObject;
                            if (customDictionaryMap != null && !customDictionaryMap.isEmpty()) {
                                acct.put("CustomUserDictionaries", customDictionaryMap);
                            }
                        } else {
                            List<String> customDictionaryList = (List) custDirObject;
                            if (customDictionaryList != null && !customDictionaryList.isEmpty()) {
                                acct.put("CustomUserDictionaries", customDictionaryList);
                            }
                        }
                        continue;
                    }

                    // These four attributes are copied straight from the response, so their keys
                    // are present even when the value is null.
                    if (attribute.getName().equalsIgnoreCase("ContactComment")) {
                        acct.put("ContactComment", response.getContactComment());
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("UserDictionaryPath")) {
                        acct.put("UserDictionaryPath", response.getUserDictionaryPath());
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("LDAPOverrideID")) {
                        acct.put("LDAPOverrideID", response.getLDAPOverrideID());
                        continue;
                    }

                    if (attribute.getName().equalsIgnoreCase("Notes")) {
                        acct.put("Notes", response.getNotes());
                        continue;
                    }

                    // getInBasketClassificationsList returns a new ArrayList, so update can add to
                    // and remove from it without affecting the response.
                    if (attribute.getName().equalsIgnoreCase("InBasketClassifications")) {
                        ArrayList<String> inBasketClassificationsList = this.getInBasketClassificationsList(response);

                        if (inBasketClassificationsList != null && !inBasketClassificationsList.isEmpty()) {
                            acct.put("InBasketClassifications", inBasketClassificationsList);
                        }
                    }
                }
            }

            // After aggregation has started, each read releases the 2014 stub's resources itself.
            // This runs only on the normal path, not after a fault.
            if (this.isStubCleanUpRequired) {
                stub2014.cleanup();
            }
        } catch (AxisFault e) {
            // Unless skipAccountOnAxisFault is "true" (any case), the fault becomes
            // ObjectNotFoundException when its text contains NO-USER-FOUND and ConnectorException
            // otherwise. With the flag set, the map built so far is returned, and during
            // aggregation that account is kept with whatever it holds.
            String faultMessage = this.getFaultMessage();
            String skipAccountOnAxisFault = this.config.getString("skipAccountOnAxisFault");
            if (null == skipAccountOnAxisFault || !skipAccountOnAxisFault.equalsIgnoreCase("true")) {
                if (log.isErrorEnabled()) {
                    log.error("Account " + id + " Aggregation fails " + e.getMessage() + ": " + faultMessage, e);
                }
                if (faultMessage != null && faultMessage.contains("NO-USER-FOUND")) {
                    throw new ObjectNotFoundException("No user found of ID " + id, e);
                } else {
                    throw new ConnectorException("Account " + id + "Aggregation fails " + faultMessage, e);
                }
            }

            if (log.isErrorEnabled()) {
                log.error("Account " + id + " Account skipped " + e.getMessage(), e);
            }
        } catch (RemoteException e) {
            if (log.isErrorEnabled()) {
                log.error("Account " + id + "Aggregation fails " + e.getMessage(), e);
            }

            // Failures are sorted by message. The exact timeout text and any message containing
            // "wcf" or the certificate-path error get their own wording; everything else is
            // reported as a user name problem. getObjectsMap aborts aggregation on a message
            // starting with the connection-failure wording used here.
            if (e.getMessage().equalsIgnoreCase("Connection timed out: connect")) {
                throw new ConnectorException("Connection must be failed.Please check the connection." + e.getMessage(), e);
            }

            if (e.getMessage().contains("wcf")) {
                throw new ConnectorException("EPIC URL is not correct.Please check the URL." + e.getMessage(), e);
            }

            if (e.getMessage().contains("sun.security.validator.ValidatorException: PKIX path building failed: sun.security.provider.certpath.SunCertPathBuilderException: " +
                    "unable to find valid certification path to requested target")) {
                throw new ConnectorException("Certificates are not configured." + e.getMessage(), e);
            }

            throw new ConnectorException("Username is not correct.Please check username and password.", e);
        } catch (IPersonnelManagement2014_ViewUser_ApplicationFault_FaultMessage e) {
            // Application and internal faults use the same skip logic as the AxisFault case, each
            // with its own configuration flag, and the same NO-USER-FOUND test on the envelope
            // text.
            String faultMessage = this.getFaultMessage();

            if (log.isErrorEnabled()) {
                log.error("Account " + id + "Aggregation fails ", e);
            }

            String skipAccountOnApplicationFault = config.getString("skipAccountOnApplicationFault");
            if (null == skipAccountOnApplicationFault || !skipAccountOnApplicationFault.equalsIgnoreCase("true")) {
                if (log.isErrorEnabled()) {
                    log.error("Account " + id + " Aggregation fails " + e.getMessage(), e);
                }

                if (faultMessage != null && faultMessage.contains("NO-USER-FOUND")) {
                    throw new ObjectNotFoundException("No user found of ID " + id, e);
                } else {
                    throw new ConnectorException("Account " + id + "Aggregation fails " + faultMessage, e);
                }
            }
            if (log.isErrorEnabled()) {
                log.error("Account " + id + " Account skipped " + e.getMessage(), e);
            }

        } catch (IPersonnelManagement2014_ViewUser_InternalFault_FaultMessage e) {

            String faultMessage = this.getFaultMessage();

            if (log.isErrorEnabled()) {
                log.error("Account " + id + "Agggregation fails", e);
            }
            String skipAccountOnInternalFault = config.getString("skipAccountOnInternalFault");
            if (null == skipAccountOnInternalFault || !skipAccountOnInternalFault.equalsIgnoreCase("true")) {
                if (log.isErrorEnabled()) {
                    log.error("Account " + id + " Aggregation fails " + e.getMessage(), e);
                }

                if (faultMessage != null && faultMessage.contains("NO-USER-FOUND")) {
                    throw new ObjectNotFoundException("No user found of ID " + id, e);
                } else {
                    throw new ConnectorException("Account " + id + "Aggregation fails " + faultMessage, e);
                }
            }

            if (log.isErrorEnabled()) {
                log.error("Account " + id + " Account skipped " + e.getMessage(), e);
            }

        }

        if (log.isDebugEnabled()) {
            log.debug("Exit Single Account Aggregation");
        }

        // Reached after a skipped fault as well, so callers cannot tell a skipped account from a
        // plain one by the return value.
        return acct;
    }
	
	/**
	 * Creates a user in two phases. The first sends CreateUser with the scalar attributes. If
	 * roles, linked templates or linked sub templates were given, the new user is read back and
	 * one UpdateUser assigns them. The user is read once more at the end, so the Result carries
	 * the stored object. The new user's ID is the first External ID returned by CreateUser, not
	 * the id argument.
	 */
	@Override
	public Result create(String id, List<Item> items) throws ConnectorException, ObjectAlreadyExistsException, UnsupportedOperationException
	{
		if (log.isDebugEnabled()){
			log.debug("Enter Create User"+ id);
		}
		
		// Status starts as Committed and the later steps set it to Committed again, so a failure
		// shows up only as an exception.
		Result result = new Result(Result.Status.Committed);
    	String userid=null;
    	
    	// Configuration value for Site Name
    	String loginId = config.getString("siteName");
    	// Fails before anything is sent if the site account is locked or disabled.
    	if(loginId != null) 
    	checkForAccount(loginId);
    	
    	// a. Instance for Create User request Webservice and the supporting attributes.
    	eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.CreateUserE createUserRequest;
    	
		try {
			
			List<Item> lstSubLinkedTemplates = new ArrayList<Item>();
			List<Item> lstUserRoles = new ArrayList<Item>();
			List<Item> lstLinkedTemplates = new ArrayList<Item>();
			
			// b. Set the stub properties and the cred info
			// Since we use only Enhanced Personnel Management modules, initialize this stub only
			
	    	// By default, this method will establish the stub for Enhanced User Management version 2014
	    	connectPersonnelManagement2014Module();
	    	
	    	// From here on, the private password helpers on this instance skip their opening
	    	// reconnect.
	    	isCreate = true;
			
	    	// c.Instantiating the object for create user request
			createUserRequest = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.CreateUserE();
			// Default the UserInternalID to "*"
			createUserRequest.setUserInternalID("*");
			// Attributes are mapped only for the account type. For any other objectType,
			// CreateUser goes out with only UserInternalID "*".
			if(items != null && "account".equals(objectType)) {
					
				// d.Set the 'IsActive' attribute to "True" of CreateUser request object by default, as we are creating new user. This attribute will be changed to false if user disable request comes via itemlist
				createUserRequest.setIsActive(true);
				// f. Iterate the item list and populate the create user request attributes/parameters with the values.
				for(Item item:items){
					if(log.isDebugEnabled()){
						log.debug("item.getName(): "+ item.getName());
					}
					
					// d.1 We need to check whether the 'Name' attribute is present in the list,  
					// if so set the same and will continue to call the create method
					if (item.getName().equalsIgnoreCase("Name"))
					{
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRequest.setName((String)item.getValue());

					}
					// d.2. we need to validate the 'UserInternalID' attribute, if present set it to createuserrequest object
					else if (item.getName().equalsIgnoreCase("UserInternalID"))
					{
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRequest.setUserInternalID((String) item.getValue());
					}
					// IIQ_DISABLED will be mapped to IsActive stub attribute				
					else if (item.getName().equalsIgnoreCase("IIQ_DISABLED")){
											
						// Set the new value for IsActive attribute
						if(item.getValue().toString().equalsIgnoreCase("true")){
							// If the newly obtained value is true then set the IsActive value as false
							createUserRequest.setIsActive(false);
						}
						else{
							// If the newly obtained value is false then set the IsActive value as true							
							createUserRequest.setIsActive(true);
						}
						
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+ item.getValue().toString());
						}
					}
					
					else if (item.getName().equalsIgnoreCase("EndDate")){
						// The value must be a java.util.Date; it is sent in the MM/dd/yy string
						// form.
						Date endDate = (Date)item.getValue();
						
						// Convert to epic Date format
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+ endDate);
						}
						
						createUserRequest.setEndDate(this.epicDateFormat.format(endDate));
					}

					// e. Nested XML and Array of nested XMLs for the below params from Attribute Name
					else if (item.getName() != null 
							&& item.getName().equalsIgnoreCase("DefaultLoginDepartmentID")){
						// The single department value is wrapped as an External ID.
						String defltDeptVal		= (String) item.getValue();
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType idType = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType();
						idType.setID(defltDeptVal);
						idType.setType("External");
						
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+defltDeptVal);
						}
						
						createUserRequest.setDefaultLoginDepartmentID(idType);
					}
					
					else if(item.getName().equalsIgnoreCase("LinkedSubtemplateIDs")){
						// Roles and both kinds of templates are held back here, because they are
						// assigned with UpdateUser once the user exists.
						lstSubLinkedTemplates.add(item);
						
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is getting added to List");
						}
					}
					 
					
					else if(item.getName().equalsIgnoreCase("LinkedProviderID")){
						String linkProviderID	= (String) item.getValue();
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType idType = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType();
						idType.setID(linkProviderID);
						idType.setType("External");
						
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+linkProviderID);
						}
						
						createUserRequest.setLinkedProviderID(idType);
					}
					else if(item.getName().equalsIgnoreCase("LinkedTemplateID")){
						lstLinkedTemplates.add(item);
						
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is getting added to List");
						}
					}					
					else if(item.getName().equalsIgnoreCase("UserRoles")){	
						lstUserRoles.add(item);
						
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is added to list");
						}
					}
					
					// a. Direct attributes
					else if (item.getName().equalsIgnoreCase("StartDate")){
						Date startDate = (Date)item.getValue();
						
						// Convert to epic Date format
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+ startDate);
						}
						
						createUserRequest.setStartDate(this.epicDateFormat.format(startDate));
					}
					else if (item.getName().equalsIgnoreCase("UserAlias")){
						createUserRequest.setUserAlias((String)item.getValue());

						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+ (String)item.getValue());
						}
					}
					else if (item.getName().equalsIgnoreCase("SystemLoginID")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRequest.setSystemLoginID((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("ReportGrouper1")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRequest.setReportGrouper1((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("ReportGrouper2")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRequest.setReportGrouper2((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("ReportGrouper3")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						createUserRequest.setReportGrouper3((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("Notes")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRequest.setNotes((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("ContactComment")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRequest.setContactComment((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("UserDictionaryPath")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						createUserRequest.setUserDictionaryPath((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("LDAPOverrideID")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+(String) item.getValue());
						}
						
						createUserRequest.setLDAPOverrideID((String) item.getValue());
					}
					else if (item.getName().equalsIgnoreCase("ContactDate")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+ item.getValue());
						}
						
						Date contactDate = (Date)item.getValue();
						
						createUserRequest.setContactDate(this.epicDateFormat.format(contactDate));
					}
					
					else if (item.getName().equalsIgnoreCase("InBasketClassifications")){
						if (log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+ item.getValue());
						}
						
						Object value = item.getValue();
						if(value != null) {
							String[] valueArray = null;
							// Get the array of values for this attribute
							if(value instanceof java.util.List<?>) {
								// A List value is expected to be an ArrayList; a single String
								// becomes a one-element array.
								ArrayList<String> valueList = (ArrayList<String>)value;
								valueArray = valueList.toArray(new String[0]);
							}
							else if(value instanceof String){
								valueArray = new String[1];
								valueArray[0] = (String)value;
							}
							eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfstring arrayOfstring = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfstring();
							arrayOfstring.setString(valueArray);
							createUserRequest.setInBasketClassifications(arrayOfstring);
						}
					}
					else if(item.getName().toLowerCase().startsWith("ExternalIdentifier_type".toLowerCase())) {
						if (log.isDebugEnabled()){
			  				log.debug("Received item ExternalIdentifier with type " + (String)item.getValue());
			  			}
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfExternalIdentifier arrayOfExternalIdentifier = null;
						// All identifier items share one array on the request, so the array is
						// fetched back and extended for each item instead of being replaced.
						if(createUserRequest.getExternalIdentifiers() != null) {
							if (log.isDebugEnabled()) {
								log.debug("Getting ArrayOfExternalIdentifier from CreateRequest object");
							}
							
							arrayOfExternalIdentifier = createUserRequest.getExternalIdentifiers();
						} 
						else { 
							if (log.isDebugEnabled()) {
								log.debug("The ArrayOfExternalIdentifier in the CreateRequest is not found, hence creating " +
									"the new instance of ArrayOfExternalIdentifier");
							}

							arrayOfExternalIdentifier = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfExternalIdentifier();
						}
						
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ExternalIdentifier externalIdentifier = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ExternalIdentifier();
					
						// To get user id/isActive fields corresponding to a type field
						String idItemName = item.getName().toLowerCase().replaceFirst("_type", "_id");
						String idItemIsActive = item.getName().toLowerCase().replaceFirst("_type", "_isActive");
						
						// otos turns a non-String ID into null with a warning; otob reads a
						// Boolean directly or compares the text with "true".
						String idItemValue = otos(getValue(idItemName, items));
						boolean isActive = otob(getValue(idItemIsActive, items));
						
						item.getOperation();
						
						// Get the value of this item
						Object value = item.getValue();
						
						// Set up the external identifier
						externalIdentifier.setIdentifierType((String)value);
						externalIdentifier.setIdentifier(idItemValue);
						externalIdentifier.setIsActive(isActive);
						
						if (log.isDebugEnabled()){
							log.debug("ExternalIdentifiers is set with id " + externalIdentifier.getIdentifier() + " , type " + 
									externalIdentifier.getIdentifierType() + " and " + "isActive " + externalIdentifier.getIsActive());
						}
					
						// add the new external identifier to an array and set up the array in raw settings object
						arrayOfExternalIdentifier.addExternalIdentifier(externalIdentifier);
						
						// Set up the external identifiers
						createUserRequest.setExternalIdentifiers(arrayOfExternalIdentifier);
					}
					else if(item.getName().equalsIgnoreCase("AuthenticationConfigurationID")) {
						String authId = (String) item.getValue();
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType idType = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType();
						idType.setID(authId);
						idType.setType("External");
						
						if(log.isDebugEnabled()){
							log.debug("Attribute Name : "+ item.getName()+" is set with value :"+authId);
						}
						
						createUserRequest.setAuthenticationConfigurationID(idType);
					}
					else if(item.getName().toLowerCase().startsWith("CustomUserDictionary_index".toLowerCase())) {
						
						if (log.isDebugEnabled()) {
							log.debug("Received the item CustomUserDictionary with index "+ (String)item.getValue());
						}
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIndexedString arrayOfIndexedString = null;
						// As with identifiers, one array accumulates every index item of the
						// request.
						if(createUserRequest.getCustomUserDictionaries() != null) {
							if (log.isDebugEnabled()){
								log.debug("Getting arrayOfIndexedString from CreateRequest object");
							}
							
							arrayOfIndexedString = createUserRequest.getCustomUserDictionaries();
						}
						else { 
							if (log.isDebugEnabled()){
								log.debug("The arrayOfIndexedString in the CreateRequest is not found, hence creating " +
									"the new instance of arrayOfIndexedString.");
							}

							arrayOfIndexedString = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIndexedString();
						}						

						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IndexedString indexedString = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IndexedString();
						
						// To get the corresponding value
						String customDirvalueItemName  = item.getName().toLowerCase().replaceFirst("_index", "_value");
						String customDirvalueItemValue = otos(getValue(customDirvalueItemName, items));

						// Get the operation of this item
						Item.Operation operation = item.getOperation();
						
						// Get the value of this item
						Object value = item.getValue();
						
						if (log.isDebugEnabled()) {
							log.debug("CustomUserDictionaries item received for " + operation.toString() + 
									" with values " + value + "=" + customDirvalueItemValue);
						}											
						
						// Set up the indexed string
						indexedString.setIndex((String)value);
						indexedString.setValue(customDirvalueItemValue);

						if (log.isDebugEnabled()){
							log.debug("CustomUserDictionaries is set with index "+ (String)(item.getValue()) + 
								" and value " + indexedString.getValue());
						}						
						
						// add the new indexed string to an array and set up the array in raw settings object
						arrayOfIndexedString.addIndexedString(indexedString);
						
						// Set up the custom user dictionaries
						createUserRequest.setCustomUserDictionaries(arrayOfIndexedString);						
					}
				}
				if(log.isDebugEnabled())
					log.debug("Read all attributes");
			}
		 
			// The request is serialised to XML only when debug logging is on; a failure while
			// printing is logged and does not stop the create.
			if(log.isDebugEnabled())
			{
				log.debug("Calling create user");
				
			    // Serialize to XML for console view 
			    XMLStreamReader reader = BeanUtil.getPullParser(createUserRequest);				    	
				
			    StreamWrapper parser = new StreamWrapper(reader);
			    StAXOMBuilder stAXOMBuilder = new StAXOMBuilder(OMAbstractFactory.getOMFactory(), parser);
			    OMElement element = stAXOMBuilder.getDocumentElement();
				
				try
		    	{
		    		log.debug("createUserRsp XML: "+element.toString());
		    	}catch(Exception oexp)
		    	{
		    		log.debug(oexp.getMessage());
		    	}
			}		
			
	    	// p. Calling one of the 2014 APIs
			eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.CreateUserResponseE createResponse = stub2014.createUser(createUserRequest);
			
			// q. Get the Result object and will set the share object(Map) to this Result object.
			eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementCreateUser2Response createResult = createResponse.getCreateUserResult();
			
			if(null != createResult){
				
				eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfIDType userIDs = createResult.getUserIDs();
				if(userIDs !=null)
				{
					if(userIDs.getIDType() != null && userIDs.getIDType().length > 0){
						// After creating the user, we should have the whole list of the attribute updated to the local object.
						// Once if the user is created, we can get the array of ID type and the user id which is having value of type "external".
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType[] idTypes = userIDs.getIDType();
						if(idTypes != null)
						{				
							// The first ID of type External becomes the new user's ID. If there is
							// none, userid stays null and the final refresh read is skipped.
							for(eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType userID:idTypes)
							{
								if(userID.getType() != null &&
										userID.getType().equalsIgnoreCase("External")){
									// set the user id for the future reading as external id value will be the new user id.
									userid = userID.getID();
									break;								
								}
							}
						}				
					}
				}
				result.setStatus(Result.Status.Committed);	
				if(log.isDebugEnabled())
					log.debug("Created user successfully"); 
			}

			// The second phase runs only if there is something to assign.
			if(lstSubLinkedTemplates.size() >0 || lstUserRoles.size() >0 || lstLinkedTemplates.size() >0){

				ArrayList<String> existingRoleList = null; 						
								
				Map<String,Object> userMap = new HashMap<String, Object>();
				
				// Read all the object attribute values from the read
				// Obtain the UserRoles list for this user and decide whether to replace or append
				userMap = read(userid);
				
				// Store the retrieved UserRoles from the user object in variable
				existingRoleList = (ArrayList<String>)userMap.get("UserRoles");
				
				if(log.isDebugEnabled())
					log.debug("Checking for User Roles: "+ lstUserRoles.size()+ "& LinkedSubtemplates: "+ lstSubLinkedTemplates.size() +"& LinkedTemplates: "+ lstLinkedTemplates.size());
				
					// Now create update user request for the UserRoles and/or LinkedSubtemplates.
					eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE updateUserofEntitlements = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE();
					eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem arrayOfItem = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem();
					
					// Set the UserID for the update request.
					updateUserofEntitlements.setUserID(userid);
					// Set the UserType - external for UserID.
					updateUserofEntitlements.setUserIDType("External");
					
					// Sub templates and linked templates are always appended here; only roles can
					// switch to Replace.
					if(lstSubLinkedTemplates.size() >0){
						// Create an array of items and set the Item type we need to update for this object in array of items.
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item epicItems = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
						// Set the mode as Append
						epicItems.setMode("Append");
						epicItems.setName("UserSubtemplateIDs");
						arrayOfItem.addItem(epicItems);
					}
					
					if(lstUserRoles.size() >0){
						// Create an array of items and set the Item type we need to update for this object in array of items.
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item epicItems = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
						// Set the mode in the item as Append if the existing roleList is null/zero else Replace
						if(existingRoleList != null && existingRoleList.size() >0)
							epicItems.setMode("Replace");
						else
							epicItems.setMode("Append");
				
						epicItems.setName("UserRoleIDs");
						arrayOfItem.addItem(epicItems);
					}
					if(lstLinkedTemplates.size() >0){
						// Create an array of items and set the Item type we need to update for this object in array of items.
						eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item epicItems = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
						// Set the mode as Append
						epicItems.setMode("Append");
						epicItems.setName("LinkedTemplatesConfig");
						arrayOfItem.addItem(epicItems);
					}
					
					updateUserofEntitlements.setItems(arrayOfItem);
					
					// New user is created and now we can the set the the UserSubtemplateIDs for the object.
					if(lstSubLinkedTemplates.size() >0){
						// isUpdate is false at this point, so the sub template list starts empty
						// and holds only the items' values. The id argument is used by the helpers
						// only in log lines.
						updateUserofEntitlements.setUserSubtemplateIDs(processSubLinkedTemplates(id, lstSubLinkedTemplates, null));
					}
					
					// set the user roles for the object.
					if(lstUserRoles.size() >0){
						// Validate whether the Object is having user roles and decide whether user has any roles if not ignore else update replace.
						if(existingRoleList != null && existingRoleList.size() > 0){
							// isUpdate is raised just for this call, so processUserRoles starts
							// from the roles in userMap and applies the items on top; it is
							// lowered again right after the templates.
							isUpdate = true;
							updateUserofEntitlements.setUserRoleIDs(processUserRoles(id, lstUserRoles, userMap));
						}
						else{
							updateUserofEntitlements.setUserRoleIDs(processUserRoles(id, lstUserRoles, null));
						}
					}
					// set the linked templates for the object.
					if(lstLinkedTemplates.size() >0){
						// With a null map, processLinkedTemplates has no current default, so the
						// first template in the final list becomes the default.
						updateUserofEntitlements.setLinkedTemplatesConfig(processLinkedTemplates(id, lstLinkedTemplates, null));
					}
					
					isUpdate = false;
					
					// Call the update user request with Userroles and LinkedSubtemplates
					if(stub2014 == null){
						// Connect the stub by attaching the endpoint
						connectPersonnelManagement2014Module();
					}
					
					if(log.isDebugEnabled())
						log.debug("Calling Update User for UserRoles/LinkedSubtemplates: "+ userid);
					
					// Call the update method for the newly created user.
					eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserResponseE updateResponse = stub2014.updateUser(updateUserofEntitlements);
					
					eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementUpdateUser2Response updateResult = updateResponse.getUpdateUserResult();
					
					if(updateResult != null)
					{
						// Status is already Committed, so the messages check only decides whether
						// the success line is logged.
						String[] messages = updateResult.getMessages().getString();
						if(messages != null)
						{
							result.setStatus(Result.Status.Committed);
							if(log.isDebugEnabled())
								log.debug("Updated newly created user with UserRoles/Linked Subtemplates");
						}	
					}
				}
			// Runs after both calls; on a fault this cleanup is skipped.
			if(stub2014 != null)
				stub2014.cleanup();
		}
    	catch(IPersonnelManagement2014_CreateUser_ApplicationFault_FaultMessage e){	    		
    		String faultMessage = getFaultMessage();	    		
    		if(log.isErrorEnabled()){
    			log.error("Create User failed with Exception", e);
    			try {
    				// The raw fault element is logged for diagnosis; failures while reaching it
    				// are ignored, because the exception below is thrown either way.
    				log.error("Fault String is"+stub2014._getServiceClient().getLastOperationContext().getMessageContext("In").getEnvelope().getBody().getFault());
    			} catch (org.apache.axis2.AxisFault fault) {
    			} catch (OMException omexception) {
    			} 
    		}
    		throw new ConnectorException ("Create User failed with Exception "+faultMessage,e);
    	}
    	catch(IPersonnelManagement2014_CreateUser_InternalFault_FaultMessage e){
    		String faultMessage = getFaultMessage();
    		
    		if(log.isErrorEnabled()){
    			log.error("Create User failed with Exception", e);
    		}
    		
    		throw new ConnectorException ("Create User failed with Exception "+faultMessage,e);
    	}catch(RemoteException e)
		{
			if(log.isErrorEnabled()){
    			log.error("Create User failed with Exception", e);
    		}
			
			// The remote exception may come after the user was already created.
			// The failed assignment is then only logged as a warning.
			if(e.getMessage().equalsIgnoreCase("The [action] cannot be processed at the receiver.")){
				// Confirm create user is success
				if(userid != null)
				{
					// Only this one message counts as a partial success, and only when userid is
					// set. The user exists, so the method goes on, refreshes the object and
					// returns Committed with the warning added to the Result.
					log.warn("User is created but failed to assign UserRoles/Linked Subtemplates : "+ e.getMessage(), e);
					result.add("User is created but failed to assign UserRoles/Linked Subtemplates : "+ e.getMessage());
				}
				else{
					// Without a user ID the create itself is taken to have failed, and the message
					// points at the request format.
					throw new ConnectorException ("Please check whether all the parameters in correct Format "+e.getMessage(),e);
				}
			}
			else
				throw new ConnectorException ("Create User failed with Exception "+e.getMessage(),e);
		}
    	catch(IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage e){
    		String faultMessage = getFaultMessage();
    		
    		if(log.isErrorEnabled()){
    			log.error("Create User failed with Exception", e);
    			try {
    				log.error("Fault String is"+stub2014._getServiceClient().getLastOperationContext().getMessageContext("In").getEnvelope().getBody().getFault());
    			} catch (org.apache.axis2.AxisFault fault) {
    			} catch (OMException omexception) {
    			}
    		}
    		
    		// A fault from the second phase means the user exists, but its roles or templates were
    		// not assigned.
    		throw new ConnectorException ("Create User failed while updating LinkedSubtemplates/UserRoles "+faultMessage,e);
    	}
    	catch(IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage e){
    		String faultMessage = getFaultMessage();
    		
    		if(log.isErrorEnabled()){
    			log.error("Create User failed with Exception", e);
    		}
    		
    		throw new ConnectorException ("Create User failed while updating LinkedSubtemplates/UserRoles/LinkedTemplates "+faultMessage,e);
    	}
		
		// Refreshes the new user, so the Result reflects what the server stored, including the
		// roles and templates just assigned.
		if(userid != null)
		{		
			if(log.isDebugEnabled()){
				log.debug("Refreshing identity: "+ userid);
			}
			// Refresh the User object after assignment of parameters and update 
			// Read all the object attribute values from the read
			Map<String, Object> obj = read(userid);
			// Store the read values into Object(Map) and set it to Result map.
			if(obj != null){
				result.setObject(obj);					
			}	
			if(log.isDebugEnabled()){
				log.debug("Refreshing identity done"+ userid);
			}
		}
    	
    	if(log.isDebugEnabled()){
			log.debug("Exit Create User "+ id);
		}
				
		return result;
	}

    /**
     * Pulls the inbound envelope of the last operation on stub2014 and returns the text between
     * the faultstring tags. A fault printed as "...<faultstring
     * xml:lang="en-US">NO-USER-FOUND</faultstring>..." yields "NO-USER-FOUND". If the envelope
     * cannot be reached or the end tag is missing, "Operation Failed" is returned instead. Only
     * the 2014 stub is inspected, so the 2012 operations take their fault text from the exception
     * instead.
     */
    private String getFaultMessage() {
        if (log.isDebugEnabled()) {
            log.debug("Entering getFaultMessage()..");
        }
        String faultMessage = null;
        try {
            faultMessage = stub2014._getServiceClient().getLastOperationContext().
                    getMessageContext("In").getEnvelope().getBody().getFault().toString();
            if (log.isDebugEnabled()) {
                log.debug("Fault envelope is >> " + faultMessage);
            }
            // Adding 30, the length of the start tag, moves the start index past the tag to the
            // first character of the text.
            faultMessage = faultMessage.substring(faultMessage.indexOf("<faultstring xml:lang=\"en-US\">") + 30,
                    faultMessage.indexOf("</faultstring>"));
            if (log.isDebugEnabled()) {
                log.debug("Fault string is :" + faultMessage);
            }
            if (log.isDebugEnabled()) {
                log.debug("Exiting getFaultMessage()..");
            }
            return faultMessage;
        } catch (org.apache.axis2.AxisFault e) {
            if (log.isErrorEnabled()) {
                log.error(e.getMessage());
            }
        } catch (OMException e) {
            if (log.isErrorEnabled()) {
                log.error(e.getMessage());
            }
        } catch (Exception e) {
            if (log.isErrorEnabled()) {
                log.error(e.getMessage());
            }
        }
        return "Operation Failed";
    }

    /**
     * Reads the user once, then builds a single UpdateUserE whose item list names each changed
     * field with a mode, and sets the new values on the same request. UserAlias goes out at once
     * in its own call, and roles go out in a separate call through updateUserRoles after the main
     * request. The user is read again at the end, so the Result carries the stored state.
     */
    @Override
    public Result update(String id, List<Item> items) throws ConnectorException,
            ObjectAlreadyExistsException, UnsupportedOperationException {

        if (log.isDebugEnabled()) {
            log.debug("Enter Update User method" + id);
        }
        Result result = new Result(Result.Status.Committed);
        // Makes read return maps for identifiers and dictionaries, and makes the process helpers
        // start from current values; finally clears it on every path.
        this.isUpdate=true;
        // Counters compared with the totals from the first pass, to find the last item of each
        // multi-valued attribute, where its single item entry is added.
        int initialCntOfSubTemp = 0;
        int intialCntOfRole = 0;
        int initialCntOfLinkedTemp = 0;
        boolean removeSubTemp = false;
        boolean removeUsrRole = false;
        boolean removeLinkedTemp = false;
        String userRoleMode = null;
        ArrayList<String> existingLinkedSubtempList = new ArrayList<String>();
        ArrayList<String> exisitingUsrRolList = new ArrayList<String>();
        ArrayList<String> existingLinkedtempList = new ArrayList<String>();
        Map<String, Object[]> externalIdMap = null;
        boolean isExternalIdSetVisited = false;
        Map<String, String> customDirMap = null;
        boolean iscustomDiSetVisited = false;
        ArrayList<String> existingInBasketClassifications = null;

        String loginId = this.config.getString("siteName");
        if (log.isDebugEnabled())
            log.debug("Check whether the account is locked/disabled" + id);
        // Fails before any change if the site account is locked or disabled.
        if (loginId != null) {
            checkForAccount(loginId);
        }
        if (log.isDebugEnabled()) {
            log.debug("Done checking whether the account is locked/disabled" + id);
        }


        try {
            connectPersonnelManagement2014Module();
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE updateUserRequest = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE();
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem arrayOfAllItems = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem();
            int countOfSubTemp = 0;
            int cntOfUsrRole = 0;
            int countOfLinkedTemp = 0;
            userMap = new HashMap<String, Object>();
            // The snapshot every later step works from. Because isUpdate is already true, its
            // ExternalIdentifiers and CustomUserDictionaries are maps keyed by type and index.
            userMap = read(id);
            if (items != null && "account".equals(this.objectType)) {
                List<Item> lstSubLinkedTemplates = new ArrayList<Item>();
                List<Item> lstUserRoles = new ArrayList<Item>();
                List<Item> lstLinkedTemplates = new ArrayList<Item>();
                // First pass: counts the items of each multi-valued attribute. With three
                // LinkedSubtemplateIDs items, countOfSubTemp is 3, and the third one adds the
                // UserSubtemplateIDs entry.
                for (Item item : items) {
                    if (item.getName().equalsIgnoreCase("LinkedSubtemplateIDs")) {
                        countOfSubTemp++;
                    }
                    if (item.getName().equalsIgnoreCase("UserRoles")) {
                        cntOfUsrRole++;
                    }
                    if (item.getName().equalsIgnoreCase("LinkedTemplateID")) {
                        countOfLinkedTemp++;
                    }
                }
                updateUserRequest.setUserID(id);
                updateUserRequest.setUserIDType("External");
                // For most attributes, an entry (name plus Append or Replace) is added to
                // arrayOfAllItems and the value is set on updateUserRequest. Each entry lives in a
                // fresh epicItems for this item.
                for (Item item : items) {
                    eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item epicItems = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
                    if (item.getName().equalsIgnoreCase("UserAlias")) {
                        // UserAlias is sent at once in a request of its own, with its own single
                        // Replace entry. It is therefore already stored if the main request later
                        // fails.
                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE updateUsrAlias = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE();
                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem usrAliasarr = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem();
                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item usrAliasItem = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
                        updateUsrAlias.setUserAlias((String) item.getValue());
                        usrAliasItem.setMode("Replace");
                        usrAliasItem.setName(item.getName());
                        usrAliasarr.addItem(usrAliasItem);
                        updateUsrAlias.setItems(usrAliasarr);
                        updateUsrAlias.setUserID(id);
                        updateUsrAlias.setUserIDType("External");

                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserResponseE updateAliasRes = stub2014.updateUser(updateUsrAlias);
                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementUpdateUser2Response updateAliasResponse = updateAliasRes.getUpdateUserResult();
                        if (updateAliasResponse != null) {
                            String[] messages = updateAliasResponse.getMessages().getString();

                            if (messages != null) {
                                if (log.isDebugEnabled())
                                    log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());
                                result.setStatus(Result.Status.Committed);
                            }
                        }
                    } else if (item.getName().equalsIgnoreCase("SystemLoginID")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());
                        epicItems.setMode("Replace");
                        epicItems.setName("SystemLoginID");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        updateUserRequest.setSystemLoginID((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("Name")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());
                        epicItems.setMode("Replace");
                        epicItems.setName("Name");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        updateUserRequest.setName((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("EndDate")) {
                        Date endDate = (Date) item.getValue();
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + endDate);
                        epicItems.setMode("Replace");
                        epicItems.setName("EndDate");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        updateUserRequest.setEndDate(epicDateFormat.format(endDate));
                    } else if (item.getName() != null && (item.getName().equalsIgnoreCase("DefaultLoginDepartmentID"))) {
                        // The entry gets Replace only for Add and Set; for a Remove the entry is
                        // added without a mode.
                        if(item.getOperation().equals(Item.Operation.Add) || item.getOperation().equals(Item.Operation.Set))
                            epicItems.setMode("Replace");
                        epicItems.setName("DefaultLoginDepartmentID");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        String defaultDept = (String) item.getValue();
                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType idType = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType();
                        idType.setID(defaultDept);
                        idType.setType("External");
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + defaultDept);

                        updateUserRequest.setDefaultLoginDepartmentID(idType);
                    } else if (item.getName().equalsIgnoreCase("LinkedSubtemplateIDs")) {
                        lstSubLinkedTemplates.add(item);
                        if (item.getOperation().equals(Item.Operation.Remove)) {
                            removeSubTemp = true;
                        }

                        // Runs only on the last item of this attribute. No current list and an Add
                        // gives Append; a non-empty current list or a Set gives Replace; any
                        // Remove seen among the items forces Replace. For two Add items on a user
                        // with no sub templates, the mode is Append.
                        if (countOfSubTemp == ++initialCntOfSubTemp) {
                            existingLinkedSubtempList = (ArrayList<String>) userMap.get("LinkedSubtemplateIDs");
                            if ((existingLinkedSubtempList == null) && item.getOperation().equals(Item.Operation.Add)) {
                                epicItems.setMode("Append");
                            } else if ((existingLinkedSubtempList != null && existingLinkedSubtempList.size() > 0) || item.getOperation().equals(Item.Operation.Set)) {
                                epicItems.setMode("Replace");
                            }
                            if (removeSubTemp) {
                                epicItems.setMode("Replace");
                            }
                            epicItems.setName("UserSubtemplateIDs");
                            arrayOfAllItems.addItem(epicItems);
                            updateUserRequest.setItems(arrayOfAllItems);
                            // Drops the local reference; userMap still holds the list, which
                            // processSubLinkedTemplates reads later.
                            existingLinkedSubtempList = null;

                            if (log.isDebugEnabled())
                                log.debug("Attribute Name : " + item.getName() + " is added");
                        }
                    } else if (item.getName().equalsIgnoreCase("LinkedTemplateID")) {

                        lstLinkedTemplates.add(item);

                        if (item.getOperation().equals(Item.Operation.Remove)) {
                            removeLinkedTemp = true;

                        }

                        if (countOfLinkedTemp == ++initialCntOfLinkedTemp) {

                            existingLinkedtempList = (ArrayList<String>) userMap.get("LinkedTemplateID");
                            if ((existingLinkedtempList == null) && item.getOperation().equals(Item.Operation.Add)) {
                                epicItems.setMode("Append");
                            } else if ((existingLinkedtempList != null && existingLinkedtempList.size() > 0) || item.getOperation().equals(Item.Operation.Set)) {
                                epicItems.setMode("Replace");
                            }
                            if (removeLinkedTemp) {
                                epicItems.setMode("Replace");
                            }
                            epicItems.setName("LinkedTemplatesConfig");
                            arrayOfAllItems.addItem(epicItems);
                            updateUserRequest.setItems(arrayOfAllItems);
                            existingLinkedtempList = null;

                            if (log.isDebugEnabled())
                                log.debug("Attribute Name : " + item.getName() + " is added");
                        }
                    } else if (item.getName().equalsIgnoreCase("UserRoles")) {
                        lstUserRoles.add(item);
                        if (item.getOperation().equals(Item.Operation.Remove)) {
                            removeUsrRole = true;
                        }
                        // The roles mode follows the same rules as the templates, but no entry is
                        // added to the main request. The mode is handed to updateUserRoles, which
                        // sends roles in a separate call.
                        if (cntOfUsrRole == ++intialCntOfRole) {
                            exisitingUsrRolList = (ArrayList<String>) userMap.get("UserRoles");

                            if ((exisitingUsrRolList == null) && item.getOperation().equals(Item.Operation.Add)) {
                                userRoleMode = "Append";
                            } else if ((exisitingUsrRolList != null && exisitingUsrRolList.size() > 0) || item.getOperation().equals(Item.Operation.Set)) {
                                userRoleMode = "Replace";
                            }
                            if (removeUsrRole) {
                                userRoleMode = "Replace";
                            }
                            epicItems.setName("UserRoleIDs");
                            if (log.isDebugEnabled())
                                log.debug("Attribute Name : " + item.getName() + " is added");
                            exisitingUsrRolList = null;
                        }
                    } else if (item.getName().equalsIgnoreCase("LinkedProviderID")) {
                        String linkedProvider = (String) item.getValue();
                        epicItems.setName("LinkedProviderID");
                        epicItems.setMode("Replace");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType idType = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType();
                        idType.setID(linkedProvider);
                        idType.setType("External");
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + linkedProvider);
                        updateUserRequest.setLinkedProviderID(idType);
                    } else if ((item.getName().equalsIgnoreCase("IIQ_DISABLED")
                            || item.getName().equalsIgnoreCase("IsActive")) && item.getValue() != null) {
                        if (item.getName().equalsIgnoreCase("IsActive")) {
                            updateUserRequest.setIsActive(Boolean.parseBoolean(item.getValue().toString()));
                        } else {
                            updateUserRequest.setIsActive(!Boolean.parseBoolean(item.getValue().toString()));
                        }
                        epicItems.setMode("Replace");
                        epicItems.setName("IsActive");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        if (log.isDebugEnabled()) {
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + item.getValue().toString());
                        }
                    } else if (item.getName().equalsIgnoreCase("StartDate")) {
                        Date startDate = (Date) item.getValue();
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + startDate);
                        epicItems.setMode("Replace");
                        epicItems.setName("StartDate");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        updateUserRequest.setStartDate(epicDateFormat.format(startDate));
                    } else if (item.getName().equalsIgnoreCase("ReportGrouper1")) {

                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());

                        epicItems.setMode("Replace");
                        epicItems.setName("ReportGrouper1");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        updateUserRequest.setReportGrouper1((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("ReportGrouper2")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());

                        epicItems.setMode("Replace");
                        epicItems.setName("ReportGrouper2");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        updateUserRequest.setReportGrouper2((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("ReportGrouper3")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());

                        epicItems.setMode("Replace");
                        epicItems.setName("ReportGrouper3");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        updateUserRequest.setReportGrouper3((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("Notes")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());
                        // Notes and ContactComment use Append; every other scalar attribute uses
                        // Replace.
                        epicItems.setMode("Append");
                        epicItems.setName("Notes");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        updateUserRequest.setNotes((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("ContactComment")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());
                        epicItems.setMode("Append");
                        epicItems.setName("ContactComment");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        updateUserRequest.setContactComment((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("UserDictionaryPath")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());
                        epicItems.setMode("Replace");
                        epicItems.setName("UserDictionaryPath");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        updateUserRequest.setUserDictionaryPath((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("LDAPOverrideID")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + (String) item.getValue());
                        epicItems.setMode("Replace");
                        epicItems.setName("LDAPOverrideID");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        updateUserRequest.setLDAPOverrideID((String) item.getValue());
                    } else if (item.getName().equalsIgnoreCase("ContactDate")) {
                        Date contactDate = (Date) item.getValue();
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + contactDate);
                        epicItems.setMode("Replace");
                        epicItems.setName("ContactDate");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        updateUserRequest.setContactDate(epicDateFormat.format(contactDate));
                    } else if (item.getName().equalsIgnoreCase("InBasketClassifications")) {
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + item.getValue());

                        // The first classification item loads the current list, using an empty one
                        // if none exists, and adds the single Replace entry. Later items edit the
                        // same list. Each item writes the whole list to the request again, so the
                        // request ends with every change applied. Current [A, B], Add C and then
                        // Remove A sends [B, C].
                        if (existingInBasketClassifications == null) {
                            if (log.isDebugEnabled())
                                log.debug("Creating InBasketClassifications List with existing value");
                            existingInBasketClassifications = (ArrayList<String>) userMap.get("InBasketClassifications");
                            if (existingInBasketClassifications == null) {
                                existingInBasketClassifications = new ArrayList<String>();
                            }
                            epicItems.setMode("Replace");
                            epicItems.setName("InBasketClassifications");
                            arrayOfAllItems.addItem(epicItems);
                            updateUserRequest.setItems(arrayOfAllItems);
                        }
                        Item.Operation op = item.getOperation();
                        Object value = item.getValue();
                        ArrayList<String> itemValues = null;
                        // A value must be a String or a List; Set clears the list before adding,
                        // so it replaces rather than merges.
                        switch (op) {
                            case Add:
                                if (value instanceof String) {
                                    itemValues = new ArrayList<String>();
                                    itemValues.add((String) value);
                                }
                                if (value instanceof List) {
                                    itemValues = (ArrayList<String>) value;
                                }

                                existingInBasketClassifications.addAll(itemValues);
                                break;

                            case Remove:
                                if (value instanceof String) {
                                    itemValues = new ArrayList<String>();
                                    itemValues.add((String) value);
                                }
                                if (value instanceof List) {
                                    itemValues = (ArrayList<String>) value;
                                }

                                existingInBasketClassifications.removeAll(itemValues);
                                break;

                            case Set:
                                if (value instanceof String) {
                                    itemValues = new ArrayList<String>();
                                    itemValues.add((String) value);
                                }
                                if (value instanceof List) {
                                    itemValues = (ArrayList<String>) value;
                                }

                                existingInBasketClassifications.clear();
                                existingInBasketClassifications.addAll(itemValues);
                                break;

                            default:

                                break;
                        }

                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfstring arrayOfstring = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfstring();
                        String[] inBasketClassification = existingInBasketClassifications.toArray(new String[0]);

                        if (log.isDebugEnabled()) {
                            log.debug("Setting values for inBasketClassifications :" + existingInBasketClassifications);
                        }
                        arrayOfstring.setString(inBasketClassification);
                        updateUserRequest.setInBasketClassifications(arrayOfstring);
                    }

                    // Checked for every item, separately from the branches above. The first
                    // identifier item loads the current map, keyed by identifier type, and adds
                    // the single Replace entry.
                    if (item.getName().toLowerCase().startsWith("ExternalIdentifier_type".toLowerCase())) {
                        if (log.isDebugEnabled()) {
                            log.debug("Received item ExternalIdentifier_type with type " + (String) item.getValue());
                        }

                        String externalIdentifierIdItemName;
                        String externalIdentifierItemIsActive;
                        String externalIdentifierIdItemValue;
                        boolean isActive;

                        if (externalIdMap == null) {
                            if (log.isDebugEnabled()) {
                                log.debug("Getting map of Existing values from Manage system");
                            }

                            if (userMap.get("ExternalIdentifiers") == null) {
                                externalIdMap = new HashMap<String, Object[]>();
                            } else {
                                externalIdMap = (Map<String, Object[]>) userMap.get("ExternalIdentifiers");
                            }

                            epicItems.setMode("Replace");
                            epicItems.setName("ExternalIdentifiers");
                            arrayOfAllItems.addItem(epicItems);
                            updateUserRequest.setItems(arrayOfAllItems);

                        }

                        // Partner items are found by suffix, as in create:
                        // "ExternalIdentifier_type1" pairs with "externalidentifier_id1" and
                        // "externalidentifier_isActive1".
                        externalIdentifierIdItemName = item.getName().toLowerCase().replaceFirst("_type", "_id");
                        externalIdentifierItemIsActive = item.getName().toLowerCase().replaceFirst("_type", "_isActive");
                        externalIdentifierIdItemValue = otos(getValue(externalIdentifierIdItemName, items));

                        isActive = otob(getValue(externalIdentifierItemIsActive, items));

                        // Each type maps to its identifier and active flag, the same layout read
                        // produces during update.
                        Object[] externalIdentifierValueArray = new Object[]{externalIdentifierIdItemValue, isActive};
                        Item.Operation op = item.getOperation();
                        Object value = item.getValue();
                        if (log.isDebugEnabled()) {
                            log.debug("ExternalIdentifiers item received for " + op.toString() + " with values " + externalIdentifierIdItemValue + "=" + value);
                        }

                        switch (op) {
                            case Add:

                                externalIdMap.put((String) value, externalIdentifierValueArray);
                                break;

                            case Remove:
                                if (log.isDebugEnabled()) {
                                    log.debug("Entering Remove for ExternalIdentifiers");
                                }
                                externalIdMap.remove((String) value);
                                break;

                            case Set:
                                // The first Set item clears the current map, and later Set items
                                // only add. Current types {X, Y} with Set items for Y and Z end as
                                // {Y, Z}.
                                if (!isExternalIdSetVisited) {
                                    externalIdMap.clear();
                                    isExternalIdSetVisited = true;
                                }

                                externalIdMap.put((String) value, externalIdentifierValueArray);

                                break;

                            default:

                                break;
                        }

                    }

                    // Dictionary items follow the same pattern, keyed by index, with the value
                    // read from the matching "_value" item.
                    if (item.getName().toLowerCase().startsWith("CustomUserDictionary_index".toLowerCase())) {
                        if (log.isDebugEnabled()) {
                            log.debug("Received item CustomUserDictionary_index with index " + (String) item.getValue());
                        }

                        String custDirItemName;
                        String custDirItemValue;

                        if (customDirMap == null) {
                            if (log.isDebugEnabled()) {
                                log.debug("Getting map of Existing values from Manage system");
                            }

                            if (userMap.get("CustomUserDictionaries") == null) {
                                customDirMap = new HashMap<String, String>();
                            } else {
                                customDirMap = (Map<String, String>) userMap.get("CustomUserDictionaries");
                            }
                            epicItems.setMode("Replace");
                            epicItems.setName("CustomUserDictionaries");
                            arrayOfAllItems.addItem(epicItems);
                            updateUserRequest.setItems(arrayOfAllItems);

                        }

                        custDirItemName = item.getName().toLowerCase().replaceFirst("_index", "_value");
                        custDirItemValue = otos(getValue(custDirItemName, items));

                        Item.Operation op = item.getOperation();
                        Object value = item.getValue();
                        if (log.isDebugEnabled()) {
                            log.debug("CustomUserDictionaries item received for " + op.toString() + " with values " + value + "=" + custDirItemValue);
                        }

                        switch (op) {
                            case Add:

                                customDirMap.put((String) value, custDirItemValue);
                                break;

                            case Remove:

                                customDirMap.remove((String) value);
                                break;

                            case Set:
                                // As with identifiers, only the first Set clears the map; Add and
                                // Remove edit it by index.
                                if (!iscustomDiSetVisited) {
                                    customDirMap.clear();
                                    //Set the flag to true so we dont clear the map in subsequent runs
                                    iscustomDiSetVisited = true;
                                }

                                customDirMap.put((String) value, custDirItemValue);
                                break;

                            default:

                                break;
                        }

                    }
                    if (item.getName() != null && (item.getName().equalsIgnoreCase("AuthenticationConfigurationID"))) {
                        epicItems.setMode("Replace");
                        epicItems.setName("AuthenticationConfigurationID");
                        arrayOfAllItems.addItem(epicItems);
                        updateUserRequest.setItems(arrayOfAllItems);
                        eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType idType = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.IDType();
                        String authId = (String) item.getValue();
                        idType.setID(authId);
                        idType.setType("External");
                        if (log.isDebugEnabled())
                            log.debug("Attribute Name : " + item.getName() + " is set with value :" + authId);

                        updateUserRequest.setAuthenticationConfigurationID(idType);
                    }
                }

                //to process ExternalIdentifiers attribute
                if (externalIdMap != null) {
                    // The whole map is written back, which the Replace entry above needs: types
                    // not in the map are dropped on the server.
                    processExternalIdentifiers(id, externalIdMap, updateUserRequest);
                }
                if (customDirMap != null) {
                    processCustomUserDictionaries(id, customDirMap, updateUserRequest);
                }
                // With isUpdate true, the helper starts from the user's current sub templates in
                // userMap and applies every item to them.
                if (lstSubLinkedTemplates.size() > 0) {
                    updateUserRequest.setUserSubtemplateIDs(processSubLinkedTemplates(id, lstSubLinkedTemplates, userMap));
                }

                // Starts from the current linked templates and keeps the current default template
                // if it survives, otherwise the first remaining one.
                if (lstLinkedTemplates.size() > 0) {
                    updateUserRequest.setLinkedTemplatesConfig(processLinkedTemplates(id, lstLinkedTemplates, userMap));
                }
                /**
                 * This call is made to update Linked templates or subtemplates and updating other attributes of
                 * user other than User Roles
                 */
                if (this.stub2014 == null) {
                    connectPersonnelManagement2014Module();
                }
                if (log.isDebugEnabled()) {
                    log.debug("Calling UpdateUser for updating Linked Templates, user roles and linkedSubtemplates" + " of user: " + id);
                }
                // The main call is skipped when no entry was added, for example when only
                // UserAlias or UserRoles items were given.
                if (updateUserRequest.getItems() != null && updateUserRequest.getItems().isItemSpecified()) {
                    if (log.isDebugEnabled()) {
                        log.debug("Calling Update for All attributes except User Roles");
                        XMLStreamReader reader = BeanUtil.getPullParser(updateUserRequest);
                        StreamWrapper parser = new StreamWrapper(reader);
                        StAXOMBuilder stAXOMBuilder = new StAXOMBuilder(OMAbstractFactory.getOMFactory(), parser);
                        OMElement element = stAXOMBuilder.getDocumentElement();
                        try {
                            log.debug("updateUserRsp XML: " + element.toString());
                        } catch (Exception oexp) {
                            log.debug(oexp.getMessage());
                        }
                    }
                    eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserResponseE updateResponse = stub2014.updateUser(updateUserRequest);
                    eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementUpdateUser2Response updateResult = updateResponse.getUpdateUserResult();
                    if (updateResult != null) {
                        String[] messages = updateResult.getMessages().getString();
                        if (messages != null) {
                            if (log.isDebugEnabled()) {
                                log.debug("Exit Update for All attributes except User Roles");
                            }
                            result.setStatus(Result.Status.Committed);
                        }
                    }
                }

                if (lstUserRoles.size() > 0) {
                    if (log.isDebugEnabled()) {
                        log.debug("Calling Update  for updating User Roles");
                    }
                    // Roles go out last, in their own call. updateUserRoles reads the user again
                    // first, so it applies the role items to the state left by the calls above.
                    result = updateUserRoles(userRoleMode, userMap, result, lstUserRoles, id);
                    if (log.isDebugEnabled()) {
                        log.debug("Exit Update for updating User Roles");
                    }
                }
                // Cleared before the refresh, so the returned object uses display strings for
                // identifiers and dictionaries, like any other read.
                this.isUpdate=false;
                if (id != null) {
                    Map<String, Object> obj = read(id);
                    if (obj != null) {
                        result.setObject(obj);
                    }
                }
            }
            if (this.stub2014 != null) {
                this.stub2014.cleanup();
            }
        } catch (IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage e) {

            // getFaultMessage reads the envelope from stub2014, which is the stub that made the
            // failing call.
            String faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Update User failed with Exception", e);
                try {
                    log.error("Fault String is" + stub2014._getServiceClient().getLastOperationContext()
                            .getMessageContext("In").getEnvelope().getBody().getFault());
                } catch (org.apache.axis2.AxisFault fault) {

                } catch (OMException e1) {

                }
            }
            throw new ConnectorException("Update User failed with Exception " + faultMessage, e);
        } catch (IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage e) {
            String faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Update User failed with Exception", e);
            }
            throw new ConnectorException("Update User failed with Exception " + faultMessage, e);
        } catch (RemoteException e) {
            if (log.isErrorEnabled())
                log.error("Update User failed with Exception", e);
            // Any transport failure is reported with the hint that the user may be locked on the
            // server.
            throw new ConnectorException("Update User failed," +
                    "Please check whether the User is locked in EPIC System " +
                    e.getMessage(), e);

        }finally{
           this.isUpdate=false;
        }
        if (log.isDebugEnabled())
            log.debug("Exit Update User : " + id);

        return result;

    }

    /**
     * Activates the user through the 2012 ActivateUser call. Fault text comes from the exception
     * message, because getFaultMessage only looks at the 2014 stub.
     */
    @Override
    public Result enable(String id, Map<String, Object> options)
            throws ConnectorException, ObjectNotFoundException,
            UnsupportedOperationException {
        String faultMessage;
        Result result = new Result(Result.Status.Committed);
        try {

            if (log.isDebugEnabled()) {
                log.debug("Entering Enable User ");
            }

            String loginId = config.getString("siteName");
            if (loginId != null) {
                checkForAccount(loginId);
            }

            // A fresh 2012 stub is built for this single call and cleaned up after it succeeds.
            connectPersonnelManagementModule();
            PersonnelManagementStub.ActivateUser activateUserRequest = new PersonnelManagementStub.ActivateUser();
            activateUserRequest.setUserID(id);
            activateUserRequest.setUserIDType("External");
            if (log.isDebugEnabled()) {
                log.debug("Calling Enable User " + activateUserRequest);
            }
            PersonnelManagementStub.ActivateUserResponse res = stub.activateUser(activateUserRequest);
            PersonnelManagementStub.PersonnelManagementActivateUserResponse response = res
                    .getActivateUserResult();
            if (log.isDebugEnabled()) {
                log.debug(
                        "Sucessfully executed Enable User " + response);
            }
            if (response != null) {
                result.setStatus(Result.Status.Committed);
            }
            stub.cleanup();
            return result;
        } catch (IPersonnelManagement2012_ActivateUser_ApplicationFault_FaultMessage e) {
            faultMessage = e.getMessage();
            if (log.isErrorEnabled()) {
                log.error("Enable User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Enable User failed with Exception " + faultMessage, e);
        } catch (IPersonnelManagement2012_ActivateUser_InternalFault_FaultMessage e) {
            faultMessage = e.getMessage();
            if (log.isErrorEnabled()) {
                log.error("Enable User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Enable User failed with Exception " + faultMessage, e);
        } catch (RemoteException e) {
            if (log.isErrorEnabled()) {
                log.error("Enable User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Enable User failed with Exception,Please check whether the User is locked in EPIC System "
                            + e.getMessage(),
                    e);
        }
    }

    /**
     * Deletes the user through the 2012 DeleteUser call. The status stays Committed whether or not
     * a response body came back.
     */
    @Override
    public Result delete(String id, Map<String, Object> options)
            throws ConnectorException, ObjectNotFoundException,
            UnsupportedOperationException {
        Result result = new Result(Result.Status.Committed);
        String faultMessage;
        try {

            if (log.isDebugEnabled()) {
                log.debug("Enter Delete User" + id);
            }

            String loginId = config.getString("siteName");
            if (loginId != null) {
                checkForAccount(loginId);
            }

            // A new 2012 stub for this call; it is cleaned up only on success.
            connectPersonnelManagementModule();
            PersonnelManagementStub.DeleteUser deleteUserRequest = new PersonnelManagementStub.DeleteUser();
            deleteUserRequest.setUserID(id);
            deleteUserRequest.setUserIDType("External");
            if (log.isDebugEnabled()) {
                log.debug("Calling delete User Request" + deleteUserRequest);
            }
            PersonnelManagementStub.DeleteUserResponse res = stub.deleteUser(deleteUserRequest);
            PersonnelManagementStub.PersonnelManagementDeleteUserResponse response = res
                    .getDeleteUserResult();

            if (log.isDebugEnabled()) {
                log.debug("Delete User Response" + response);
            }
            if (response != null) {
                result.setStatus(Result.Status.Committed);
            }
            stub.cleanup();
        } catch (RemoteException e) {
            if (log.isErrorEnabled()) {
                log.error("Delete User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Delete User failed with Exception " + e.getMessage(), e);
        } catch (IPersonnelManagement2012_DeleteUser_ApplicationFault_FaultMessage e) {
            faultMessage = e.getMessage();
            if (log.isErrorEnabled()) {
                log.error("Delete User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Delete User failed with Exception " + faultMessage, e);
        } catch (IPersonnelManagement2012_DeleteUser_InternalFault_FaultMessage e) {
            faultMessage = e.getMessage();
            if (log.isErrorEnabled()) {
                log.error("Delete User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Delete User failed with Exception " + faultMessage, e);
        }

        if (log.isDebugEnabled()) {
            log.debug("Exit Delete User" + id);
        }
        return result;
    }

    /**
     * Inactivates the user through the 2012 InactivateUser call; it mirrors enable apart from the
     * request type.
     */
    @Override
    public Result disable(String id, Map<String, Object> options)
            throws ConnectorException, ObjectNotFoundException,
            UnsupportedOperationException {
        Result result = new Result(Result.Status.Committed);
        String faultMessage;
        try {

            if (log.isDebugEnabled()) {
                log.debug("Entering Disable User " + id);
            }

            String loginId = config.getString("siteName");
            if (loginId != null) {
                checkForAccount(loginId);
            }

            // Builds the 2012 stub for this one request; a failure to connect surfaces as a
            // ConnectorException.
            connectPersonnelManagementModule();
            PersonnelManagementStub.InactivateUser inactivateUserRequest = new PersonnelManagementStub.InactivateUser();
            inactivateUserRequest.setUserID(id);
            inactivateUserRequest.setUserIDType("External");
            if (log.isDebugEnabled()) {
                log.debug("Calling Disable User Request" + inactivateUserRequest);
            }
            PersonnelManagementStub.InactivateUserResponse res = stub.inactivateUser(inactivateUserRequest);
            PersonnelManagementStub.PersonnelManagementInactivateUserResponse response = res
                    .getInactivateUserResult();
            if (log.isDebugEnabled()) {
                log.debug("Disable User Response" + response);
            }
            if (response != null) {
                result.setStatus(Result.Status.Committed);
            }
            stub.cleanup();
        } catch (RemoteException e) {
            if (log.isErrorEnabled()) {
                log.error("Disable User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Disable User failed with Exception " + e.getMessage(), e);
        } catch (IPersonnelManagement2012_InactivateUser_ApplicationFault_FaultMessage e) {
            faultMessage = e.getMessage();
            if (log.isErrorEnabled()) {
                log.error("Disable User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Disable User failed with Exception " + faultMessage, e);
        } catch (IPersonnelManagement2012_InactivateUser_InternalFault_FaultMessage e) {
            faultMessage = e.getMessage();
            if (log.isErrorEnabled()) {
                log.error("Disable User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Disable User failed with Exception " + faultMessage, e);
        }

        if (log.isDebugEnabled()) {
            log.debug("Exit Disable User");
        }
        return result;
    }

    /**
     * Override the unlock method to call PersonnelManagement Update User to
     * unlock a user
     */
    @Override
    public Result unlock(String nativeIdentifier, Map<String, Object> options)
            throws ConnectorException, ObjectNotFoundException {
        if (log.isDebugEnabled()) {
            log.debug("Entering unlock");
        }
        // Status starts as Committed, so a null update result leaves it unchanged instead of
        // marking a failure.
        Result result = new Result(Result.Status.Committed);
        String faultMessage;

        String loginId = config.getString("siteName");
        if (loginId != null) {
            checkForAccount(loginId);
        }
        try {
            connectPersonnelManagement2014Module();
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE unlockUsr = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE();
            unlockUsr.setUserID(nativeIdentifier);
            unlockUsr.setUserIDType("External");

            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.BlockStatus status = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.BlockStatus();
            // Clearing the block means sending an unblocked status with an empty comment. The
            // single Replace entry tells the server to overwrite BlockStatus and leave every other
            // field alone.
            status.setIsBlocked(false);
            status.setComment("");
            unlockUsr.setBlockStatus(status);

            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem item = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem();
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item items = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
            items.setMode("Replace");
            items.setName("BlockStatus");
            item.addItem(items);
            unlockUsr.setItems(item);

            if (log.isDebugEnabled()) {
                log.debug("Calling Update User for unlock");
            }
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserResponseE res = stub2014
                    .updateUser(unlockUsr);
            if (res.getUpdateUserResult() != null) {
                result.setStatus(Result.Status.Committed);
                if (log.isDebugEnabled()) {
                    log.debug("Unlocked User Successfully");
                }
            }
            stub2014.cleanup();
        } catch (ObjectNotFoundException e) {
            // Fault messages from the 2014 update come from the envelope through getFaultMessage.
            // Every other exception, including a ConnectorException from connecting, is wrapped
            // again with its message.
            result.setStatus(Result.Status.Failed);
            if (log.isErrorEnabled()) {
                log.error("User Not Found: ", e);
            }
            throw e;
        } catch (IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage e) {
            faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Unlock User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Unlock User failed with Exception " + faultMessage, e);
        } catch (IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage e) {
            faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Unlock User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Unlock User failed with Exception " + faultMessage, e);
        } catch (Exception e) {
            result.setStatus(Result.Status.Failed);
            if (log.isErrorEnabled()) {
                log.error("Caught Exception: ", e);
            }
            throw new ConnectorException(e.getMessage(), e);
        }
        if (log.isDebugEnabled()) {
            log.debug("Exiting unlock");
        }
        return result;
    }

    /**
     * Override the lock method to call PersonnelManagement Update User to lock
     * a user
     */
    public Result lock(String nativeIdentifier, Map<String, Object> options)
            throws ConnectorException, ObjectNotFoundException {
        if (log.isDebugEnabled()) {
            log.debug("Entering lock");
        }
        // As in unlock, the result starts as Committed, and the messages check below only decides
        // whether success is logged.
        Result result = new Result(Result.Status.Committed);
        String faultMessage;

        String loginId = config.getString("siteName");
        if (loginId != null) {
            checkForAccount(loginId);
        }
        try {

            connectPersonnelManagement2014Module();
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE lockUsr = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE();
            lockUsr.setUserID(nativeIdentifier);
            lockUsr.setUserIDType("External");

            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.BlockStatus status = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.BlockStatus();
            status.setIsBlocked(true);
            // The block is marked with the BLOCK_STATUS_COMMENT text, and one Replace entry
            // restricts the update to BlockStatus.
            status.setComment("BranobexBlocked");
            lockUsr.setBlockStatus(status);

            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem item = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem();

            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item items = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
            items.setMode("Replace");
            items.setName("BlockStatus");
            item.addItem(items);
            lockUsr.setItems(item);

            if (log.isDebugEnabled()) {
                log.debug("Calling Update User For lock User");
            }
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserResponseE res = stub2014
                    .updateUser(lockUsr);
            eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementUpdateUser2Response response = res
                    .getUpdateUserResult();
            if (response.getMessages() != null) {
                String[] message = response.getMessages().getString();
                if (message.length > 0) {
                    result.setStatus(Result.Status.Committed);
                    if (log.isDebugEnabled()) {
                        log.debug("Locked User Successfully");
                    }
                }
            }
            stub2014.cleanup();
        } catch (ObjectNotFoundException e) {
            if (log.isErrorEnabled()) {
                log.error("User Not Found: ", e);
            }
            throw e;
        } catch (IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage e) {
            faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Lock User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Lock User failed with Exception " + faultMessage, e);
        } catch (IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage e) {
            faultMessage = getFaultMessage();
            if (log.isErrorEnabled()) {
                log.error("Lock User failed with Exception", e);
            }
            throw new ConnectorException(
                    "Lock User failed with Exception " + faultMessage, e);
        } catch (Exception e) {
            if (log.isErrorEnabled()) {
                log.error("Caught Exception: ", e);
            }
            throw new ConnectorException(e.getMessage(), e);
        }
        if (log.isDebugEnabled()) {
            log.debug("Exiting lock");
        }
        return result;
    }

    /**
     * Sets a new password through the 2012 service. When the options map holds preExpire as
     * Boolean true, it then forces a password change at next login. Every other case, including a
     * missing map or key, only sets the password. The current password and expiration arguments
     * are not sent.
     */
    @Override
    public Result setPassword(String id, String newPassword,
            String currentPassword, Date expiration, Map<String, Object> options)
            throws ConnectorException, ObjectNotFoundException,
            UnsupportedOperationException {

        if (log.isDebugEnabled()) {
            log.debug("Entering the setPassword Method" + id);
        }
        String loginId = config.getString("siteName");
        if (loginId != null) {
            checkForAccount(loginId);
        }

        Result result;
        // Marks this instance as inside a password set, which stops the private setPassword from
        // cleaning up the stub when isCreate is also true.
        isSetPwd = true;
        result = new Result();
        if (options != null) {

            if (options.containsKey("preExpire")) {

                // equals(true) compares with Boolean.TRUE, so only a Boolean value matches; the
                // string "true" takes the plain set-only path.
                if (options.get("preExpire").equals(true)) {

                    if (log.isDebugEnabled()) {
                        log.debug("Entering the change Password" + id);
                    }
                    result = setPassword(id, newPassword);

                    if (log.isDebugEnabled()) {
                        log.debug("Exit the change Password" + id);
                    }
                    result.getStatus();
                    if (Result.Status.Committed != null) {

                        if (log.isDebugEnabled()) {
                            log.debug(
                                    "Entering the Force Password Change" + id);
                        }
                        // Runs after the new password is stored, so the user must change that
                        // password at next login.
                        forcePasswordChange(id);

                        if (log.isDebugEnabled()) {
                            log.debug(
                                    "Exit the Force Password Change" + id);
                        }
                        result.setStatus(Result.Status.Committed);
                    }
                } else {
                    result = setPassword(id, newPassword);
                }
            } else {
                if (log.isDebugEnabled()) {
                    log.debug("Entering the change Password" + id);
                }
                result = setPassword(id, newPassword);

                if (log.isDebugEnabled()) {
                    log.debug("Exit the change Password" + id);
                }

            }
        } else {
            result = setPassword(id, newPassword);
        }
        return result;

    }

    @Override
    public Map<String, Object> authenticate(String identity, String password)
            throws ConnectorException, AuthenticationFailedException,
            ExpiredPasswordException, ObjectNotFoundException,
            UnsupportedOperationException {
        Map<String, Object> obj = new HashMap<String, Object>();
        try {
            if (log.isDebugEnabled()) {
                log.debug("Entering authenticate");
                log.debug("Authenticating for user: " + identity);
            }

            // With a null identity or password, nothing is checked, and an empty map is returned.
            if ((identity != null) && (password != null)) {
                String configURL = config.getString("xmlURL");
                configURL = configURL + "/httplistener.ashx";

                // The Core service logs in with the user's ID and password, so a getRecords call
                // with them checks the password. The service refuses a wrong one with HTTP 401.
                try {
                    // A separate Core stub is built with the user's own credentials, independent
                    // of coreBinding, so aggregation state is not touched.
                    CoreBindingStub binding = new CoreBindingStub(new URL(configURL), new org.apache.axis.client.Service());
                    binding.setUsername(identity);
                    binding.setPassword(password);
                    RecordSearchCriteriaType criteria = new RecordSearchCriteriaType();
                    criteria.setINI("EMP");
                    // One record per fetch is enough, because only the success of the login
                    // matters, not the records.
                    criteria.setMaximumRecordsPerFetch(1);
                    binding.getRecords("default", criteria, null, identity);
                } catch (MalformedURLException e) {
                    throw new ConnectorException("Authentication Failed.Please check url is correctly typed:" + e, e);
                } catch (RemoteException e) {
                    if (log.isErrorEnabled()) {
                        log.error(" Authentication Failed:  ", e);
                    }
                    // Only the 401 status counts as wrong credentials; any other transport failure
                    // is a ConnectorException.
                    if (e.getMessage() != null && e.getMessage().contains("(401)")) {
                        throw new AuthenticationFailedException("Authentication Failed for user " + identity, e);
                    }
                    throw new ConnectorException("Authentication Failed :" + e.getMessage(), e);
                }

                if (log.isDebugEnabled()) {
                    log.debug("Get attributes of authenticated user");
                }

                // The attributes are read with the connector's configured access, not the user's
                // credentials. IsPasswordChangeRequired is present only if the account schema
                // lists it.
                obj = read(identity);
                if ((obj != null) && obj.size() > 0) {
                    if (log.isDebugEnabled()) {
                        log.debug("Got the attributes of authenticated user...");
                    }
                    if (obj.containsKey("IsPasswordChangeRequired")) {
                        Boolean isPwdChangeReqd = ((Boolean) obj
                                .get("IsPasswordChangeRequired")).booleanValue();
                        if (isPwdChangeReqd) {
                            if (log.isDebugEnabled()) {
                                log.debug("FORCE CHANGE PASSWORD FLAG is true");
                            }
                            // A correct password is still refused when the server requires a
                            // change, so the caller can direct the user to change it.
                            throw new ExpiredPasswordException(identity);
                        }
                    }
                } else {
                    // An empty map means the read returned nothing, for example after a skipped
                    // fault, so authentication cannot be confirmed.
                    throw new ConnectorException(
                            "Failed to read attributes of authenticated user...");
                }
            }
        } catch (ObjectNotFoundException e) {
            if (log.isErrorEnabled()) {
                log.error(" Authentication Failed:  ", e);
            }
            throw e;
        }

        if (log.isDebugEnabled()) {
            log.debug("Exiting authenticate");
        }
        return obj;
    }

    /**
     * Builds a Calendar counted in days from the mumpsEpoch base. Setting day 0 of January in the
     * lenient Calendar resolves to the last day of the previous December, so a dayDifference of 1
     * gives the first of January of 1841, and each further day adds one. The result is also kept
     * in the mumpsEpoch field.
     */
    private Calendar dateSinceMumpsEpoch(int dayDifference) {
        mumpsEpoch = Calendar.getInstance();
        mumpsEpoch.set(Calendar.DAY_OF_MONTH, 0);
        mumpsEpoch.set(Calendar.MONTH, Calendar.JANUARY);
        mumpsEpoch.set(Calendar.YEAR, 1841);
        mumpsEpoch.set(Calendar.HOUR, 0);
        mumpsEpoch.set(Calendar.MINUTE, 0);
        mumpsEpoch.set(Calendar.SECOND, 0);
        mumpsEpoch.set(Calendar.MILLISECOND, 0);
        mumpsEpoch.add(Calendar.DATE, dayDifference);
        return mumpsEpoch;
    }

    /**
     * Make the connection to the person service module.
     */
    private void connectPersonnelManagementModule() {

        if (log.isDebugEnabled()) {
            log.debug("Entering connectPersonnelManagementModule");
        }

        // Starts from the SOAP 1.1 "basic" path. Only a trimmed soapVersion of exactly "1.2"
        // switches to the plain path; any other value, such as "2", keeps the 1.1 endpoint.
        String target = config.getString("xmlURL") + "/" + "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/basic";

        String soapVersion = config.getString("soapVersion");
        boolean engageWSSecurity = config.getBoolean("engageWSSecurity");
        boolean logSOAPEnvelop = config.getBoolean("logSOAPEnvelop");

        if (null != soapVersion && soapVersion.trim().equals("1.2"))
            target = config.getString("xmlURL") + "/" + "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc";
        else if (null != soapVersion && soapVersion.trim().equals("1.1"))
            target = config.getString("xmlURL") + "/" + "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/basic";
        if (null == soapVersion && log.isDebugEnabled())
            log.debug("Defaulting to SOAP 1.1");

        try {
            if (log.isErrorEnabled()) {
                log.debug("Creating configuration context and stub...");
            }

            ConfigurationContext configurationContext = null;
            // The custom axis2 configuration is loaded only when WS-Security or envelope logging
            // is wanted; otherwise a null context makes Axis2 use its default configuration.
            if (engageWSSecurity || logSOAPEnvelop) {
                if (log.isDebugEnabled()) {
                    log.debug("Finding custom axis2.xml");
                }
                URL axis2URL = getClass().getClassLoader().getResource("branobex_epic_connector_axis2.xml");
                if (axis2URL == null) {
                    if (log.isErrorEnabled()) {
                        log.error("The configuration file "
                                + "branobex_epic_connector_axis2.xml"
                                + " is not present.");
                    }
                    throw new ConnectorException("The configuration file "
                            + "branobex_epic_connector_axis2.xml"
                            + " is not present.");
                }
                // For a resource packed inside a jar, the URI is opaque, and getPath returns null.
                // The context then stays null, and the stub falls back to the default
                // configuration without the custom file.
                String axis2XMLFilePath = axis2URL.toURI().getPath();
                if (axis2XMLFilePath != null) {
                    if (log.isDebugEnabled()) {
                        log.debug("Loading configuration through custom axis2.xml");
                    }
                    configurationContext = ConfigurationContextFactory
                            .createConfigurationContextFromFileSystem(null,
                                    axis2XMLFilePath);
                }
            }
            // The SOAP version URI is set after creation. The 1.1 envelope namespace is always
            // applied first and is replaced by the 1.2 namespace only for soapVersion "1.2", so
            // the endpoint path and envelope version always agree.
            stub = new PersonnelManagementStub(configurationContext, target);

            // Default to SOAP 1.1
            stub._getServiceClient().getOptions()
                .setSoapVersionURI("http://schemas.xmlsoap.org/soap/envelope/");

            // Switch to SOAP 1.2 if mentioned in configuration
            if (null != soapVersion && soapVersion.trim().equals("1.2")) {
                if (log.isErrorEnabled()) {
                    log.debug("soapVersion: 1.2 URL: " + target);
                }
                stub._getServiceClient().getOptions()
                    .setSoapVersionURI("http://www.w3.org/2003/05/soap-envelope");
            } else if (null != soapVersion && soapVersion.trim().equals("1.1")) {
                if (log.isErrorEnabled()) {
                    log.debug("soapVersion: 1.1 URL: " + target);
                }
            }

            if (engageWSSecurity) {
                // The rampart module must be available in the loaded configuration, which is why
                // the custom axis2 file is loaded whenever engageWSSecurity is on.
                engageWSSecurity(stub._getServiceClient());
            }
        } catch (org.apache.axis2.AxisFault e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in connectPersonnelManagementModule", e);
            }
            throw new ConnectorException(
                                         "Exception while connecting to Personnel service",
                                         e);
        } catch (URISyntaxException e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in connectPersonnelManagementModule", e);
            }
            throw new ConnectorException(
                                         "Exception while connecting to Personnel service",
                                         e);
        }
        if (log.isDebugEnabled()) {
            log.debug("Exit connectPersonnelManagementModule");
        }
    }

    /**
     * Make the connection with the 2014 version of the person service module.
     */
    private void connectPersonnelManagement2014Module() {
        if (log.isDebugEnabled()) {
            log.debug("Entering connectPersonnelManagement2014Module");
        }

        // Same endpoint selection as the 2012 connect, with the 2014 paths: "1.2" selects the
        // plain path, and anything else selects "basic_2014".
        String target = config.getString("xmlURL") + "/" + "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/basic_2014";

        String soapVersion = config.getString("soapVersion");
        boolean engageWSSecurity = config.getBoolean("engageWSSecurity");
        boolean logSOAPEnvelop = config.getBoolean("logSOAPEnvelop");

        if (null != soapVersion && soapVersion.trim().equals("1.2"))
            target = config.getString("xmlURL") + "/" + "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/2014";
        else if (null != soapVersion && soapVersion.trim().equals("1.1"))
            target = config.getString("xmlURL") + "/" + "wcf/Epic.Security.GeneratedServices/PersonnelManagement.svc/basic_2014";
        if (null == soapVersion && log.isDebugEnabled())
            log.debug("Defaulting to SOAP 1.1");

        try {
            if (log.isErrorEnabled())
                log.debug("Creating configuration context and stub...");

            ConfigurationContext configurationContext = null;
            if (engageWSSecurity || logSOAPEnvelop) {
                if (log.isDebugEnabled()) {
                    log.debug("Finding custom axis2.xml");
                }
                URL axis2URL = getClass().getClassLoader().getResource("branobex_epic_connector_axis2.xml");
                if (axis2URL == null) {
                    if (log.isErrorEnabled()) {
                        log.error("The configuration file "
                                + "branobex_epic_connector_axis2.xml"
                                + " is not present.");
                    }
                    throw new ConnectorException("The configuration file "
                            + "branobex_epic_connector_axis2.xml"
                            + " is not present.");
                }
                String axis2XMLFilePath = axis2URL.toURI().getPath();
                if (axis2XMLFilePath != null) {
                    if (log.isDebugEnabled()) {
                        log.debug("Loading configuration through custom axis2.xml");
                    }
                    configurationContext = ConfigurationContextFactory.createConfigurationContextFromFileSystem(null, axis2XMLFilePath);
                }
            }
            // The previous 2014 stub is cleaned up before it is replaced; a failure there is only
            // logged, so a new stub is still built.
            if (stub2014 != null) {
                try {
                    stub2014.cleanup();
                } catch (org.apache.axis2.AxisFault cleanupFault) {
                    if (log.isDebugEnabled()) {
                        log.debug("Cleanup of previous 2014 stub failed", cleanupFault);
                    }
                }
            }
            stub2014 = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub(configurationContext,
                    target);

            // Default to SOAP 1.1
            stub2014._getServiceClient().getOptions()
                .setSoapVersionURI("http://schemas.xmlsoap.org/soap/envelope/");

            // Switch to SOAP 1.2 if mentioned in configuration
            if (null != soapVersion && soapVersion.trim().equals("1.2")) {
                if (log.isErrorEnabled()) {
                    log.debug("soapVersion: 1.2 URL: " + target);
                }
                stub2014._getServiceClient().getOptions()
                    .setSoapVersionURI("http://www.w3.org/2003/05/soap-envelope");
                // If SOAP version is 1.1 or not mentioned, SOAP 1.1 stays in place
            } else {
                if (log.isErrorEnabled()) {
                    log.debug("soapVersion: 1.1 URL: " + target);
                }
            }

            if (engageWSSecurity) {
                engageWSSecurity(stub2014._getServiceClient());
            }
        } catch (org.apache.axis2.AxisFault e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in connectPersonnelManagement2014Module", e);
            }
            throw new ConnectorException("Exception while connecting to Personnel 2014 service", e);
        } catch (URISyntaxException e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in connectPersonnelManagement2014Module", e);
            }
            throw new ConnectorException("Exception while connecting to Personnel 2014 service", e);
        }
        if (log.isDebugEnabled()) {
            log.debug("Exit connectPersonnelManagement2014Module");
        }
    }

    /**
     * This is just a wrapper method that sets up WS-Security by loading the
     * epic_security_policy.xml file and setting the credentials.
     *
     */
    private void engageWSSecurity(ServiceClient serviceClient) {
        if (log.isDebugEnabled()) {
            log.debug("Entering engageWSSecurity");
        }
        try {
            if (log.isErrorEnabled()) {
                log.debug("loading Epic security policy...");
            }
            URL epicPolicyURL = getClass().getClassLoader().getResource("epic_security_policy.xml");
            if (epicPolicyURL == null) {
                throw new ConnectorException("Check epic security policy file.");
            }
            // getPath decodes the URI, so a resource folder with spaces in its name still opens as
            // a file.
            String epicPolicyFilePath = epicPolicyURL.toURI().getPath();
            StAXOMBuilder builder = new StAXOMBuilder(epicPolicyFilePath);

            if (log.isErrorEnabled()) {
                log.debug("Building Epic security policy...");
            }

            Policy policy = PolicyEngine.getPolicy(builder.getDocumentElement());

            if (log.isErrorEnabled()) {
                log.debug("Building options...");
            }

            Options options = serviceClient.getOptions();

            options.setProperty("rampartPolicy", policy);
            options.setUserName(config.getString("authUserID"));
            // authUserID is set even when null. A password is only set when one is configured, and
            // it is stored encrypted, so it goes through the current BranoBex context first.
            if (config.getString("authUserPassword") != null) {
                // Requires a BranoBex context bound to the current thread.
                BranoBexContext context = BranoBexFactory.getCurrentContext();
                // The password is decrypted at connect time, so the stored configuration never
                // holds it in plain text.
                options.setPassword(context.decrypt(config.getString("authUserPassword")));
            }

            if (log.isErrorEnabled()) {
                log.debug("Engaging Rampart...");
            }
            serviceClient.engageModule("rampart");
            if (log.isErrorEnabled()) {
                log.debug("Rampart engaged...");
            }
        } catch (org.apache.axis2.AxisFault e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in engageWSSecurity", e);
            }
            throw new ConnectorException(
                                         "Exception while engaging WSSecurity: ",
                                         e);
        } catch (FileNotFoundException e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in engageWSSecurity", e);
            }
            throw new ConnectorException(
                                         "Exception while engaging WSSecurity: ",
                                         e);
        } catch (XMLStreamException e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in engageWSSecurity", e);
            }
            throw new ConnectorException(
                                         "Exception while engaging WSSecurity: ",
                                         e);
        } catch (GeneralException e) {
            // A decryption failure is only logged. The password and module steps after it are
            // skipped, and the method returns normally with the policy option set but rampart not
            // engaged.
            if (log.isErrorEnabled()) {
                log.error("Exception in engageWSSecurity", e);
            }
        } catch (URISyntaxException e) {
            if (log.isErrorEnabled()) {
                log.error("Exception in engageWSSecurity", e);
            }
            throw new ConnectorException(
                                         "Exception while engaging WSSecurity: ",
                                         e);
        }

        if (log.isDebugEnabled()) {
            log.debug("Exit engageWSSecurity");
        }
    }

    @Override
    public List<String> getSupportedObjectTypes() {
        // Adds "group" and "account" to whatever the superclass lists. "linkedSubTemplate" is
        // handled by getObjectsMap but not added here.
        List<String> types = super.getSupportedObjectTypes();
        types.add("group");
        types.add("account");
        return types;
    }

    /*
     * Initializing Core EPIC Parameters constants
     */
    private void initialiseCoreEPICVariables() {
        try {
            String user = null;
            if (log.isDebugEnabled()) {
                log.debug("Enter IntializeCoreEPICVariables Method");
            }
            // Every call builds a new Axis 1 service and Core stub, so each iterate starts with a
            // fresh binding.
            service = new org.apache.axis.client.Service();

            String configURL = config.getString("xmlURL");

            // The suffix already starts with a slash, so the base URL is used exactly as
            // configured.
            configURL += "/httplistener.ashx";

            URL url = new URL(configURL);

            coreBinding = new CoreBindingStub(url, service);

            searchCriteria = new RecordSearchCriteriaType();
            searchCriteria.setINI("EMP");
            // Credentials are set only when both site name and password are configured; otherwise
            // user stays null and is passed as null to checkForAccount.
            if (config.getString("siteName") != null
                    && config.getString("password") != null) {
                user = config.getString("siteName");
                String password = config.getString("password");
                coreBinding.setUsername(user);
                coreBinding.setPassword(password);
            }

            if (log.isDebugEnabled()) {
                log.debug("Validating the username " + config.getString("siteName"));
            }
            // Make sure the configured account is neither locked nor disabled.
            checkForAccount(user);

            // A non-numeric pageSize such as "abc" stops initialisation with a ConnectorException,
            // and no records are fetched.
            if (config.getString("pageSize") != null) {
                try {
                    pageSize = Integer.parseInt(config.getString("pageSize"));
                } catch (NumberFormatException e) {
                    if (log.isErrorEnabled()) {
                        log.error("Invalid pageSize " + config.getString("pageSize") + ". PageSize should be numeric value.");
                    }
                    throw new ConnectorException("Invalid pageSize " + config.getString("pageSize") + ". PageSize should be numeric value.");
                } catch (Exception e) {
                    if (log.isErrorEnabled()) {
                        log.error("Invalid pageSize " + config.getString("pageSize") + e.getMessage());
                    }
                    throw new ConnectorException("Invalid pageSize " + config.getString("pageSize") + e.getMessage());
                }
            }
            searchCriteria.setMaximumRecordsPerFetch(pageSize);

            // Set the getRecordsCallsThreshold value from the configuration.
            if (config.getString("getRecordsCallsThreshold") != null) {
                try {
                    getRecordsCallsThreshold = Integer.parseInt(config.getString("getRecordsCallsThreshold"));
                } catch (NumberFormatException e) {
                    if (log.isErrorEnabled()) {
                        log.error("Invalid getRecordsCallsThreshold " + config.getString("getRecordsCallsThreshold") + ". getRecordsCallsThreshold should be numeric value.");
                    }
                    throw new ConnectorException("Invalid getRecordsCallsThreshold " + config.getString("getRecordsCallsThreshold") + ". getRecordsCallsThreshold should be numeric value.");
                } catch (Exception e) {
                    if (log.isErrorEnabled()) {
                        log.error("Invalid getRecordsCallsThreshold " + config.getString("getRecordsCallsThreshold") + e.getMessage());
                    }
                    throw new ConnectorException("Invalid getRecordsCallsThreshold " + config.getString("getRecordsCallsThreshold") + e.getMessage());
                }
                // Must be greater than 0
                if (getRecordsCallsThreshold <= 0) {
                    if (log.isErrorEnabled()) {
                        log.error("Invalid getRecordsCallsThreshold " + getRecordsCallsThreshold + ". It should be greater than 0.");
                    }
                    throw new ConnectorException("Invalid getRecordsCallsThreshold " + getRecordsCallsThreshold + ". It should be greater than 0.");
                }
            }

            if (log.isDebugEnabled()) {
                log.debug("getRecordsCallsThreshold is " + getRecordsCallsThreshold);
                log.debug("Pagesize is " + pageSize);
            }
        } catch (MalformedURLException e) {
            if (log.isErrorEnabled()) {
                log.error(" Core EPIC Variables fails to initialize ", e);
            }
            throw new ConnectorException(
                                         "Core EPIC Variables fails to initialize - ",
                                         e);
        } catch (AxisFault e) {
            if (log.isErrorEnabled()) {
                log.error(" Core EPIC Variables fails to initialize ", e);
            }
            throw new ConnectorException(
                                         "Core EPIC Variables fails to initialize - ",
                                         e);
        }

        if (log.isDebugEnabled()) {
            log.debug("Exit IntializeCoreEPICVariables Method");
        }
    }

    /*
     * Reads the given account and fails if it is locked or disabled.
     */
    private void checkForAccount(String user) throws ConnectorException {
        Map<String, Object> acct = new HashMap<String, Object>();
        if (log.isDebugEnabled()) {
            log.debug("Retrieving account details of User:" + user);
        }
        acct = read(user);

        if (log.isDebugEnabled()) {
            log.debug("Extracted account details of User:" + user);
        }

        if (acct.containsKey("*locked*") && null != acct.get("*locked*")) {
            Boolean isLocked = (Boolean) acct.get("*locked*");
            if (isLocked) {
                if (log.isDebugEnabled()) {
                    log.debug("Acccount is locked of User:" + user);
                }
                // Lock is checked before disable, so an account that is both is reported as
                // locked.
                throw new ConnectorException("This Account is Locked. Unlock the Account.");
            }
        }
        if (acct.containsKey("*disabled*") && null != acct.get("*disabled*")) {
            Boolean disabled = (Boolean) acct.get("*disabled*");
            if (disabled) {
                if (log.isDebugEnabled()) {
                    log.debug("Acccount is disabled of User:" + user);
                }
                throw new ConnectorException("This Account is Disabled. Enable the Account.");
            }
        }
        if (log.isDebugEnabled()) {
            log.debug("Exit from  checkForAccount: " + user);
        }

    }
        /**
     * Reads all accounts, groups or linked sub templates of the application,
     * depending on the object type, keyed by their ID.
     * 
     * @return - Map of user/group fields
     * 
     * @throws ConnectorException
     */
  
    public Map<String, Map<String, Object>> getObjectsMap() {
       //Erasing old data
       recordsMap.clear() ;
       
       int nCount = 0 ;
       if (log.isDebugEnabled())
           log.debug("Enter getObjectsMap ");
       if ( log.isDebugEnabled() )
          log.debug("Enter Account Aggregation");
       
       
       
       // From now on, each read cleans up the 2014 stub after its call, since aggregation opens
       // one stub per record.
       isStubCleanUpRequired = true ;
              
       ResultRecordType[] records = null ;
       Map<String, Object> acct = null ; 
       Map<String, Object> group = null ; 
       
       // The Core user name set by initialiseCoreEPICVariables; it is also the user passed to
       // getRecords.
       String user = coreBinding.getUsername() ;
       
       // Cleared on the first page so that, from the second call on, only a non-null cursor keeps
       // the paging loops going.
       if(isfirstPage) {
           isfirstPage = false;
       }
       
       acct = new HashMap<String, Object>();
       // Fetches one page, advances searchStateContext, and, for accounts with the isActive flag
       // on, drops records whose Status marks them inactive.
       records =  getBindingContext(user) ;
       
       if (log.isDebugEnabled())
           log.debug("RecordList"+records.length);
       
       // An optional regular expression that account IDs must contain. find accepts a match
       // anywhere, so "^A" keeps "A123" and skips "B1", while "12" keeps both "A123" and "X12".
       String searchAccountsPatternString = config.getString("searchAccountsPatternString");
       Pattern searchPattern = null;
       Matcher matcher = null;
       if (null != searchAccountsPatternString)
           searchPattern = Pattern.compile(searchAccountsPatternString);
       
       
       for (ResultRecordType rec:records) 
       {   nCount++ ;
           
           try {
               
               if ( log.isDebugEnabled() )
                   log.debug ("UserCount:"+nCount+","+"UserId: "+rec.getID())   ;             
               String userID   = rec.getID(); 
               // Each record costs a full ViewUser read; with a pageSize of 500, a page makes up
               // to 500 reads.
               acct = read (userID)  ;
               
               
               if ("account".equals(objectType))  {
                 
                 // Skip Inactive users
                 if(config.getBoolean("isActive") && (Boolean)acct.get("*disabled*")) {
                     if (log.isDebugEnabled()) log.debug("Skipping Inactive Account: " + userID);
                     continue;
                 }
                 
                 if (null != searchAccountsPatternString && null != userID) {
                     matcher = searchPattern.matcher(userID.trim());
                     if (!matcher.find()) {
                         if (log.isDebugEnabled()) log.debug("Skipping Account: " + userID + 
                                                             ". Does not match pattern : " + 
                                                             searchAccountsPatternString);
                         continue;
                     }
                 }
                 
                 // read normally fills UserID already; this covers a map with no UserID, such as
                 // after a skipped fault.
                 if (null == acct.get("UserID") && null != userID)
                     acct.put("UserID", userID.trim());

                 
                 // Keyed by the record ID as returned, while the UserID value inside the map is
                 // trimmed.
                 recordsMap.put(userID, acct) ;
               }
               else if ("group".equals(objectType))  {
                     // For groups, every linked template of the user becomes a group object keyed
                     // by its ID, carrying the name from the map read built. Within a page each
                     // template appears once; recordsMap is cleared per page, so the same template
                     // can appear again on a later page.
                     ArrayList<String> strLinkTemplateIDList =  (ArrayList<String>)acct.get("LinkedTemplateID") ;
                    
                     if(strLinkTemplateIDList != null && strLinkTemplateIDList.size() > 0) {
                         Iterator<String> strLinkTemplateIDListItr = strLinkTemplateIDList.iterator();
                         HashMap<String, String>  linkedTemplateIDNameMap = (HashMap<String, String>)acct.get("LinkedTemplateIDNameMap");                    
                         while(strLinkTemplateIDListItr.hasNext()) {
                                
                                 String strLinkTemplateID  =  strLinkTemplateIDListItr.next();
                                 if((!recordsMap.containsKey(strLinkTemplateID))  && strLinkTemplateID != null && !strLinkTemplateID.trim().isEmpty()) {
                                     if ( log.isDebugEnabled() )
                                     {
                                         log.debug("Processing Group Aggregation");
                                     }
                                     group = new HashMap<String, Object>();
                                     group.put("LinkedTemplateID",strLinkTemplateID);
                                     group.put("LinkedTemplateName",linkedTemplateIDNameMap.get(strLinkTemplateID));
                                     if (log.isDebugEnabled())
                                     { 
                                         log.debug("group LinkTemplateID: " + strLinkTemplateID);
                                         log.debug("group LinkTemplateName: " + linkedTemplateIDNameMap.get(strLinkTemplateID));
                                     }
                                     recordsMap.put(strLinkTemplateID, group) ;
                                 }
                         }
                     }
               }
               else if ("linkedSubTemplate".equals(objectType)) {
                   
                   
                   // Linked sub templates follow the same pattern, keyed by sub template ID with
                   // the name from LinkedSubTemplateIDNameMap.
                   List<String> lstlLinkedSubTemplateID =  (ArrayList<String>)acct.get("LinkedSubtemplateIDs") ;
                   
                   if(lstlLinkedSubTemplateID != null && lstlLinkedSubTemplateID.size() > 0) {
                        HashMap<String, String> linkedSubTemplateIDNameMap =  (HashMap<String, String>)acct.get("LinkedSubTemplateIDNameMap");
                        for (String linkedSubTemplateID : lstlLinkedSubTemplateID) {
                              if((!recordsMap.containsKey(linkedSubTemplateID))  && linkedSubTemplateID != null && !linkedSubTemplateID.trim().isEmpty() ) {
                                  if ( log.isDebugEnabled() )
                                  {
                                      log.debug("Processing Group Aggregation, found linked sub templates");
                                  }
                                  group = new HashMap<String, Object>();
                                  group.put("LinkedSubtemplateIDs",linkedSubTemplateID);
                                  if (log.isDebugEnabled())
                                  { 
                                      log.debug("group LinkedSubTemplateID: " + linkedSubTemplateID);
                                  }
                                  group.put("LinkedSubTemplateName",  linkedSubTemplateIDNameMap.get(linkedSubTemplateID));
                                  
                                  recordsMap.put(linkedSubTemplateID, group) ;
                              }                              
                        }
                   }
                     
                   
               }
             
                 
              } catch (Exception ex)
              
              {
                   if(log.isErrorEnabled())
                   {   
                       log.error(" Fail to get Single User Account ", ex) ;
                   }
                   // Only the timeout message, or a message starting with the connection-failure
                   // text, aborts the aggregation. Any other failure drops just this record, and
                   // the loop goes on.
                   if("Connection timed out: connect".equalsIgnoreCase(ex.getMessage()) ||  
                	(ex.getMessage() != null && ex.getMessage().startsWith("Connection must be failed.Please check the connection.")) ) 
                   {
 	                    if ( log.isDebugEnabled() )
                           log.debug("Connection Time out",ex);   
                       // The remaining pages would fail the same way, so aggregation stops with
                       // the original message.
                       throw new ConnectorException(ex.getMessage(),ex);
                   }
                    
              }
                      
       }
      
       if ( log.isDebugEnabled() )
           log.debug("Exit getObjectsMap ");
       return recordsMap ; 
   }
   

    /**
     * Fetches one page of Core records. It refuses to call once getRecordsCallsThreshold calls
     * have been made, updates the cursor and the last result, and, for accounts with the isActive
     * flag on, filters out inactive records before returning. A transport failure becomes a
     * ConnectorException.
     */
    private ResultRecordType[] getBindingContext(String user) {
        if ( log.isDebugEnabled() )
            log.debug("Enter getBindingContext ");
        ResultRecordType[] records = new ResultRecordType[0];

        try {
            // With a threshold of 5000, the check fails on the 5001st call, because the count is
            // only raised after a call returns.
            if (getRecordsCallsNum >= getRecordsCallsThreshold) {
                if(log.isErrorEnabled())
                		log.error("Crossed the getRecordsCallsThreshold. Total getRecordsCalls count is "+ getRecordsCallsNum);
                throw new ConnectorException("Crossed the getRecordsCallsThreshold. Check the getRecordsCallsThreshold parameter.");
            }     
                 result = coreBinding.getRecords("default", searchCriteria,  searchStateContext, user);
                 getRecordsCallsNum++;
                 // The returned context becomes the cursor for the next call; a null here ends the
                 // paging loops.
                 searchStateContext = result.getSearchStateContext();
                 records = result.getResultRecords();
                 if ( log.isDebugEnabled() ) {
                     log.debug("Retrieving list of records" + records);
                     log.debug("GetRecords call number is " + getRecordsCallsNum);
                 }
            
        } catch (IOException e) {
            if ( log.isDebugEnabled() )
                log.debug("Exception in getBindingContext: ",e);
            
            throw new ConnectorException(e);
        }

        if ( log.isDebugEnabled() )
            log.debug("Exit getBindingContext ");
        
        // Only accounts are filtered at this level; groups and linked sub templates need every
        // user, because inactive users can also carry templates.
        if("account".equals(objectType) && config.getBoolean("isActive"))
        	return filterInactiveRecords(records);
        
        return records;
    }

    /**
     * Filter records with Status field does not contain Inactive.
     * 
     * @param records
     * @return whitelisted records
     */
    private ResultRecordType[] filterInactiveRecords(ResultRecordType[] records) {
        ResultRecordType[] whitelist = new ResultRecordType[records.length];
        int i = 0;
        for (ResultRecordType record : records) {
            for (ResultRecordFieldType field : record.getAdditionalFields()) {
                if (field.getTitle().equalsIgnoreCase("Status")) {
                    if (field.getValue() == null || field.getValue().contains("Inactive")) {
                        if (log.isDebugEnabled()) log.debug("Skipping Inactive Account: " + record.getID());
                    } else {
                        whitelist[i++] = record;
                    }
                }
            }
        }
        // The array was sized for every record, so it is trimmed to the i records kept.
        return Arrays.copyOf(whitelist, i);
    }
    
    
    /**
     * Builds the LinkedTemplatesConfig for a request: the final template list becomes the
     * available templates, all with type External, plus one default template. The list starts from
     * the user's current templates only while isUpdate is true, and from empty otherwise.
     */
    private LinkedTemplatesConfig processLinkedTemplates(String userid,List<Item>  lstLinkedTemplates
                                                            , Map<String, Object> userMap) {
        
        if ( log.isDebugEnabled() )
            log.debug("Enter Process Linked Templates of user: "+userid);
        
        List<String> finalList = new ArrayList<String>();
                
        boolean bOpSet = false;
        String  defaultTemplate = null;
        
        // Load the existing linked templates in case of 'Update User'.
        if(isUpdate) {
          log.debug("Inside if isUpdate");
          // The list is the one held in userMap, so the edits below also change the snapshot.
          finalList = (ArrayList<String>)userMap.get("LinkedTemplateID");
          
          if ( finalList == null )
              finalList = new ArrayList<String>();
        }
        
        if (log.isDebugEnabled())
            log.debug("finalList.size: " + finalList.size());
        
        //Process the items as per the operation & add to finalList.
        for (Item item: lstLinkedTemplates) {
            if (log.isDebugEnabled()) log.debug("item.getValue().toString(): " + item.getValue().toString());
            Item.Operation op = item.getOperation();
            // A String value removes one occurrence, and a List removes all of its values; Add
            // does not check for duplicates.
            if (op.equals(Item.Operation.Remove)) {
            	if (item.getValue() instanceof String)
	            	{
	                if (log.isDebugEnabled()) log.debug("finalList.remove: " + item.getValue().toString());
	                finalList.remove(item.getValue().toString());
	            	}
            	else 
            		{
            		finalList.removeAll((List<String>)item.getValue());
            		}
            }
            else if (op.equals(Item.Operation.Add)) {
            	if (item.getValue() instanceof String)
            		finalList.add(item.getValue().toString());
            	else finalList.addAll((List<String>)item.getValue()); 
            }
            else if (op.equals(Item.Operation.Set)) {
               // The first Set clears the list, and later Set items only add. Current [T1, T2]
               // with Set T3 and Set T4 gives [T3, T4].
               if (!bOpSet) {
                 finalList.clear();
                 bOpSet = true;
               }
               if (item.getValue() instanceof String)
               		finalList.add(item.getValue().toString());
               else finalList.addAll((List<String>)item.getValue());
            }
        }//each item in the list
        
        if ( log.isDebugEnabled() )
        {
            log.debug("Adding to final list of linkedTemplates with count : "+finalList.size());
            int tempCount =0 ;
            for(String curTemp:finalList)
            {
                tempCount++;
                log.debug(tempCount+" Linked Template Name : "+curTemp);
                
            }
        }
        
        int linkedTemplateCnt = finalList.size();
        
        
        /* Keep the user's current default template if it is still among the
         * final linked templates, else take the first of the final list.
         */
        if(userMap != null) {
            // The current default survives only if it is still in the final list. Current [T1, T2]
            // with default T2 and Remove T2 gives [T1] with default T1 through the fallback below.
            String curDefaultTemplate = (String)userMap.get("DefaultLinkedTemplateID");
            if ( curDefaultTemplate != null && finalList.contains(curDefaultTemplate))
            {
                defaultTemplate = curDefaultTemplate ;
            }
                
        }
        if ( log.isDebugEnabled() )
            log.debug(" defaultTemplate : "+defaultTemplate);
        
        // With an empty final list, the default stays null, and a default ID with a null value is
        // sent.
        if ( defaultTemplate == null && finalList.size() > 0)
        {
            defaultTemplate = finalList.get(0);
        }
        
        if ( log.isDebugEnabled() )
            log.debug("Setting Default Template as : "+defaultTemplate);
         
        
        ArrayOfAvailableTemplateSetup  templateSetupArray  = new ArrayOfAvailableTemplateSetup();
        
        for( int i =0 ; i < linkedTemplateCnt ; ++i)
        {
            IDType  idtype  = new IDType();
            idtype.setID(finalList.get(i));
            idtype.setType("External");
            
            AvailableTemplateSetup  templateSetup = new AvailableTemplateSetup();
            templateSetup.setLinkedTemplateID(idtype);
            
            templateSetupArray.addAvailableTemplateSetup(templateSetup);
        }
        LinkedTemplatesConfig linkedTemplateConfig  = new LinkedTemplatesConfig() ;
        
        linkedTemplateConfig.setAvailableLinkableTemplates(templateSetupArray);
        
        IDType  idtype = new IDType();
        idtype.setID(defaultTemplate);
        idtype.setType("External");
        linkedTemplateConfig.setDefaultTemplateID(idtype);
        
        
        
        
        if ( log.isDebugEnabled() )
          log.debug("Exit Process user Roles of user: "+userid);
        
        return linkedTemplateConfig;
    }

    
    /**
     * Builds the role list for UpdateUser. Each value is split on commas, so "R1,R2" counts as two
     * roles. Remove drops every occurrence of each name. Roles are sent by Name with a 1-based
     * index. The list starts from the current roles only while isUpdate is true.
     */
    private ArrayOfIndexedRecordIn processUserRoles(String userid,List<Item>  lstUserRoles
                                             ,Map<String, Object> userMap) {
        
        if ( log.isDebugEnabled() )
            log.debug("Enter Process user Roles of user: "+userid);
        
        List<String> finalList = new ArrayList<String>();
                
        boolean bOpSet = false;
        
        // Load the existing user roles in case of 'Update User'.
        if(isUpdate) {
          // The list from userMap is edited in place, so the snapshot changes too.
          finalList = (ArrayList<String>)userMap.get("UserRoles");
          if ( finalList == null )
              finalList = new ArrayList<String>();
        }
        
        //Process the items as per the operation & add to finalList.
        for (Item item: lstUserRoles) {
            Item.Operation op = item.getOperation();
            if (op.equals(Item.Operation.Remove)) {
                 // removeAll drops every copy of each name, unlike the template helpers, where a
                 // String value removes only one.
                 finalList.removeAll(Arrays.asList((item.getValue().toString()).split(","))); 
            }
            else if (op.equals(Item.Operation.Add)) {
                finalList.addAll(Arrays.asList((item.getValue().toString()).split(","))); 
            }
            else if (op.equals(Item.Operation.Set)) {
               if (!bOpSet) {
                 finalList.clear();
                 bOpSet = true;
               }
               finalList.addAll(Arrays.asList((item.getValue().toString()).split(","))); 
            }
        }//each item in the list
        
        if ( log.isDebugEnabled() )
            log.debug("Adding user Roles of user with count : "+finalList.size());
        
        int cnt = 0 ;
        int userRoleCnt = finalList.size();
        
        ArrayOfIndexedRecordIn recordIn  = new ArrayOfIndexedRecordIn();
        
        for( int i =0 ; i < userRoleCnt ; ++i)
        {
            IndexedRecordIn  ins = new IndexedRecordIn();
            IDType  idtype = new IDType();
            cnt ++;
            // Indexes run 1, 2, 3 and so on in the order of the final list; the current roles come
            // first, then added ones.
            ins.setIndex(new Integer(cnt).toString());
            idtype.setID(finalList.get(i));
            idtype.setType("Name");
            ins.setIdentifier(idtype);
                    
            recordIn.addIndexedRecordIn(ins);
            
        }
        
        if ( log.isDebugEnabled() )
          log.debug("Exit Process user Roles of user: "+userid);
        
        return recordIn;
    }

    /**
     * Builds the indexed sub template list for UpdateUser. It uses the same add, remove and set
     * rules as processLinkedTemplates, sends External IDs with a 1-based index, and sets no
     * default.
     */
    private ArrayOfIndexedRecordIn processSubLinkedTemplates (String userid,List<Item>  lstSubLinkedTemplates
            , Map<String, Object> userMap)   {
        
        if ( log.isDebugEnabled() )
                log.debug("Enter Process SublinkedTemplates of user: "+userid);
        
        List<String> finalList = new ArrayList<String>();
                   
        boolean bOpSet = false;
        
        // Load the existing sub linked templates in case of 'Update User'.
        if(isUpdate) {
             // Starts from the user's current sub templates only while isUpdate is true; create
             // passes a null map with isUpdate false.
             finalList = (ArrayList<String>)userMap.get("LinkedSubtemplateIDs");
            if ( finalList == null )
            {   
                finalList = new ArrayList<String>();
            }   
        }
        //Process the items as per the operation & add to finalList.
        for (Item item: lstSubLinkedTemplates) {
           Item.Operation op = item.getOperation();
           if (op.equals(Item.Operation.Remove)) {
        	 
        	   if (item.getValue() instanceof String)
	            	{
        		     finalList.remove(item.getValue().toString());
	            	}
        	   else 
        	   		{
        				finalList.removeAll((List<String>)item.getValue());  
        			} 
               
           }
           else if (op.equals(Item.Operation.Add)) {
        	   if (item.getValue() instanceof String)
           			finalList.add(item.getValue().toString());
	           else
		   			finalList.addAll((List<String>)item.getValue());
               
           }
           else if (op.equals(Item.Operation.Set)) {
              if (!bOpSet) {
                finalList.clear();
                bOpSet = true;
              }
              if (item.getValue() instanceof String)
           			finalList.add(item.getValue().toString());
	           else
		   			finalList.addAll((List<String>)item.getValue());
           }
        }//each item in the list

       if ( log.isDebugEnabled() )
       {
           log.debug("Adding to final list of SublinkedTemplates with count : "+finalList.size());
           int tempCount =0 ;
           for(String curTemp:finalList)
           {
               tempCount++;
               log.debug(tempCount+" Sub Linked Template Name : "+curTemp);
               
           }
       }
       
       int cnt = 0;
       int linkedTemplateCnt = finalList.size();
             
       ArrayOfIndexedRecordIn  recordIn = new ArrayOfIndexedRecordIn();
       
       for( int i =0 ; i < linkedTemplateCnt ;  ++i)
       {
           IndexedRecordIn  ins  =  new IndexedRecordIn();
           IDType  idtype = new IDType();
           cnt ++;
           idtype.setID(finalList.get(i));
           idtype.setType("External");
           
           ins.setIdentifier(idtype);
           ins.setIndex(new Integer(cnt).toString());
           
           recordIn.addIndexedRecordIn(ins);
       }
       
       
       if ( log.isDebugEnabled() )
       {    
           log.debug("Exit Process SublinkedTemplates of user: "+userid);
           log.debug("Exit Process SublinkedTemplates of user: "+recordIn.toString());
       }   
           
       return recordIn ;
   }

	/**
	 * Flags the user to change the password at next login through the 2012 ForcePasswordChange
	 * call. The Result is Committed unless an exception is thrown.
	 */
	private Result forcePasswordChange(String userid) {
		Result res = new Result(Result.Status.Committed);
		// The statement after this if is the connect call, so a new stub is built only when
		// isCreate is false. When isCreate is true, the stub left open by setPassword is reused,
		// and a new one is made only if the field is null.
		if (!isCreate)
		
		connectPersonnelManagementModule();

		PersonnelManagementStub.ForcePasswordChange passwordChange = new PersonnelManagementStub.ForcePasswordChange();
		passwordChange.setUserID(userid);
		passwordChange.setUserIDType("External");
	
		try {
			if (stub == null)
				connectPersonnelManagementModule();
			if (log.isDebugEnabled())
				log.debug("Calling Force Password Change");
			PersonnelManagementStub.ForcePasswordChangeResponse changeResponse = stub
					.forcePasswordChange(passwordChange);
			 PersonnelManagementStub.PersonnelManagementForcePasswordChangeResponse passwordChangeResponse = changeResponse.getForcePasswordChangeResult();
			if (passwordChangeResponse.getMessages() != null) {
				String[] message = passwordChangeResponse.getMessages()
						.getString();
				if (message.length > 0) {
					res.setStatus(Result.Status.Committed);
					if (log.isDebugEnabled())
						log.debug("Force Password Changed Sucessfully");}
			}

		} catch (RemoteException e) {
			if (log.isErrorEnabled())
				log.error(
						"Change User Password failed,Please check whether the User is locked in EPIC System",
						e);
			throw new ConnectorException(
					"Change User Password failed with Exception "
							+ e.getMessage(), e);
		} catch (IPersonnelManagement2012_ForcePasswordChange_ApplicationFault_FaultMessage e) {
			if (log.isErrorEnabled())
				log.error("Change User Password failed with Exception", e);
			throw new ConnectorException(
					"Change User Password failed with Exception "
							+ e.getMessage(), e);
		} catch (IPersonnelManagement2012_ForcePasswordChange_InternalFault_FaultMessage e) {
			if (log.isErrorEnabled())
				log.error("Change User Password failed with Exception", e);
			throw new ConnectorException(
					"Change User Password failed with Exception "
							+ e.getMessage(), e);
		}
		return res;
	}

	@SuppressWarnings("unused")
	private Result setPassword(String userid, String password) {
		Result res = new Result(Result.Status.Committed);
		if (!isCreate)
			
			connectPersonnelManagementModule();

		PersonnelManagementStub.SetUserPassword setUserPasswordRequest = new PersonnelManagementStub.SetUserPassword();
		
		setUserPasswordRequest.setNewPassword(password);
		setUserPasswordRequest.setUserID(userid);
		setUserPasswordRequest.setUserIDType("External");
		
		try {
			
			if (stub == null)
				connectPersonnelManagementModule();
			if (log.isDebugEnabled())
				log.debug("Calling Change Password");
			 PersonnelManagementStub.SetUserPasswordResponse passwordResponse = stub.setUserPassword(setUserPasswordRequest);
			 PersonnelManagementStub.PersonnelManagementSetUserPasswordResponse userPasswordResponse = passwordResponse.getSetUserPasswordResult();
			if (userPasswordResponse.getMessages() != null) {
				String[] message = userPasswordResponse.getMessages()
						.getString();
				if (message.length > 0) {
					res.setStatus(Result.Status.Committed);
					if (log.isDebugEnabled())
						log.debug("Changed Password Successfully");}
			}
			
			// The stub is kept open only when isCreate and isSetPwd are both true, which happens
			// on an instance that has run create and then the public setPassword.
			// forcePasswordChange can then reuse it.
			if (!isCreate)
				stub.cleanup();
			else if (!isSetPwd)
				stub.cleanup();
		} catch (RemoteException e) {
			if (log.isErrorEnabled())
				log.error(
						"Set User Password failed,Please check whether the User is locked in EPIC System",
						e);
			throw new ConnectorException(
					"Set User Password failed with Exception " + e.getMessage(), e);
		} catch (IPersonnelManagement2012_SetUserPassword_ApplicationFault_FaultMessage e) {
			String faultMessage = e.getMessage();
			if (log.isErrorEnabled())
				log.error("Set User Password failed with Exception", e);
			throw new ConnectorException("Set User Password failed with Exception"
					+ faultMessage, e);
		} catch (IPersonnelManagement2012_SetUserPassword_InternalFault_FaultMessage e) {
			String faultMessage = e.getMessage();
			if (log.isErrorEnabled())
				log.error("Set User Password failed with Exception", e);
			throw new ConnectorException(
					"Set User Password failed with Exception " + faultMessage, e);
		}
		
		return res;
	}

	@Override
	public void setObjectType(String type) {
		this.objectType = type;
	}


	/**
	 * Sends roles in their own UpdateUser call, with the mode update chose and one UserRoleIDs
	 * entry.
	 */
	private Result updateUserRoles(String userRoleMode, Map<String, Object> userMap,
			Result result, List<Item> lstUserRoles, String id) {
		try {
			if (log.isDebugEnabled())
				log.debug("Enter updating the UserRoles: "+ id);

			eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE updatUserRoles = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserE();
			eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem arrayItem = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.ArrayOfItem();
			updatUserRoles.setUserID(id);
			updatUserRoles.setUserIDType("External");
			eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item epicUserRoleItem = new eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.Item();
			epicUserRoleItem.setMode(userRoleMode);
			epicUserRoleItem.setName("UserRoleIDs");
			arrayItem.addItem(epicUserRoleItem);
			updatUserRoles.setItems(arrayItem);

			if (lstUserRoles.size() > 0) {
				// Reads the user again, so the role list starts from the state after the main
				// update. isUpdate is still true here, so processUserRoles starts from these
				// current roles.
				userMap=read(id);
				updatUserRoles.setUserRoleIDs(processUserRoles(id,
						lstUserRoles, userMap));
			}
			
			if (log.isDebugEnabled())
				log.debug("Calling Update for User Roles");
			eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.UpdateUserResponseE updateRolesResp = stub2014
					.updateUser(updatUserRoles);
			eldevan.connector.Epic.webservices.personnelmanagement2014.PersonnelManagementStub.PersonnelManagementUpdateUser2Response updateRolesResponse = updateRolesResp
					.getUpdateUserResult();
			// The status is already Committed, so a null message list changes nothing.
			if (updateRolesResponse != null) {
				String[] message = updateRolesResponse.getMessages()
						.getString();
				if (message != null) {
					result.setStatus(Result.Status.Committed);
					if (log.isDebugEnabled())
						log.debug("Sucessfully  Updated User for User Roles");}
			}
		} catch (RemoteException e) {
			if (log.isErrorEnabled())
				log.error("Update UserRoles failed with Exception", e);
			throw new ConnectorException(
					"Update UserRoles failed,Please check whether the User is locked in EPIC System "+ e.getMessage(), e);
		} catch (IPersonnelManagement2014_UpdateUser_ApplicationFault_FaultMessage e) {
			if (log.isErrorEnabled())
				log.error("Update UserRoles failed with Exception", e);
			throw new ConnectorException(
					"Update UserRoles failed with Exception " + e.getMessage(), e);
		} catch (IPersonnelManagement2014_UpdateUser_InternalFault_FaultMessage e) {
			if (log.isErrorEnabled())
				log.error("Update UserRoles failed with Exception", e);
			throw new ConnectorException(
					"Update UserRoles failed with Exception " + e.getMessage(), e);
		}

		if (log.isDebugEnabled())
			log.debug("Exit updating the UserRoles: "+ id);

		return result;
	}
	
	/**
	 * Returns the first authentication configuration ID whose type is exactly "External", with
	 * case counted. Other checks in this class ignore case. Returns null when there is no such ID.
	 */
	private String getAuthConfigId(PersonnelManagementViewUser2Response response)
	{
		if (log.isDebugEnabled())
			log.debug("Entering getAuthConfigId");
		ArrayOfIDType authConfigId =  response.getAuthenticationConfigurationID();
		if(authConfigId!=null && authConfigId.getIDType() !=null && authConfigId.getIDType().length>0)
		{
			IDType[] idTypeArray = authConfigId.getIDType();
			if (idTypeArray != null)
			{
				for (IDType idType : idTypeArray)
				{
					String authConfIdType = idType.getType();
					String authConfId = idType.getID();
					if ("External".equals(authConfIdType))
					{
						return authConfId;
					}
				}
			}
		}
		if (log.isDebugEnabled())
			log.debug("Exiting getAuthConfigId");
		return null;
	}
	
	/**
	 * Always returns a modifiable list, empty when the response has no classifications, because
	 * update adds and removes entries on the list read puts in the map.
	 */
	private ArrayList<String>getInBasketClassificationsList( PersonnelManagementViewUser2Response response)
	{
		if (log.isDebugEnabled())
			log.debug("Entering getInBasketClassificationsList");
		ArrayList<String> inBasketClassificationsList = new ArrayList<String>();
		ArrayOfstring inBasketClassifications = response.getInBasketClassifications();
		if(inBasketClassifications!=null && inBasketClassifications.getString() !=null && inBasketClassifications.getString().length>0)
		{
			String[] inBasketClassificationsArray= inBasketClassifications.getString();
			if(inBasketClassificationsArray!=null) 
			{
				inBasketClassificationsList =new ArrayList<String>(Arrays.asList(inBasketClassificationsArray));
			}
		}
		if (log.isDebugEnabled())
			log.debug("Exiting getInBasketClassificationsList");
		return inBasketClassificationsList;
	}
	
	/**
	 * Returns a map from index to value when updateOperation is true, and a list of display
	 * strings otherwise. Returns null when the response has no dictionaries. Entries without an
	 * index are skipped, and in the map a repeated index keeps the last value.
	 */
	private Object getcustomUserDictionariesObject( PersonnelManagementViewUser2Response response ,boolean updateOperation)
	{
		if (log.isDebugEnabled())
			log.debug("Entering getcustomUserDictionariesObject");
	
		ArrayList<String> customUserDictionariesList = new ArrayList<String>();
		Map<String,String> customUserDictionariesMap = new HashMap<String,String>();
		ArrayOfIndexedString IndexedStringObject = response.getCustomUserDictionaries();
		IndexedString[] arrayOfIndexedString = (IndexedStringObject != null) ? IndexedStringObject.getIndexedString() : null; 
		
		if (arrayOfIndexedString != null && arrayOfIndexedString.length > 0)
		{
			if (updateOperation)
			{
				String dictionaryIndex = "";
				String dictionaryValue = "";
				
				for(IndexedString IndexedString1 : arrayOfIndexedString)
				{
					dictionaryIndex = IndexedString1.getIndex();
					dictionaryValue = IndexedString1.getValue();
					if (dictionaryIndex != null)
					{
						customUserDictionariesMap.put(dictionaryIndex,dictionaryValue);
					}
				}
				return customUserDictionariesMap;
			}
			else
			{
				String dictionaryIndex = "";
				String dictionaryValue = "";
				
				for(IndexedString IndexedString1 : arrayOfIndexedString)
				{
					dictionaryIndex = IndexedString1.getIndex();
					dictionaryValue = IndexedString1.getValue();
					if (dictionaryIndex != null)
					{
						customUserDictionariesList.add("Index = "+dictionaryIndex+" ; "+"Value"+" = "+dictionaryValue);
					}
				}
				return customUserDictionariesList;
			}
		}
		if (log.isDebugEnabled())
			log.debug("Exiting getcustomUserDictionariesObject");
		
		return null;
	}
	
	/**
	 * Returns a map from identifier type to [identifier, isActive] for updates, and display
	 * strings otherwise, or null when there are none. Entries with no type are dropped. In the
	 * list form, an entry with no identifier leaves out the Identifier part. In the map, a
	 * repeated type keeps the last entry.
	 */
	private Object getExternalIdentifierOject( PersonnelManagementViewUser2Response response ,boolean updateOperation)
	{
		if (log.isDebugEnabled())
			log.debug("Entering getExternalIdentifierOject");
	
		List<String> externalIdentifierList = new ArrayList<String>();
		Map<String,Object[]> externalIdentifiersMap = new HashMap<String,Object[]>();
		ArrayOfExternalIdentifier externalIdentifiers =  response.getExternalIdentifiers();
		ExternalIdentifier[] arrayOfExternalIdentifier = (externalIdentifiers != null) ? externalIdentifiers.getExternalIdentifier() : null;
		
		if (arrayOfExternalIdentifier != null && arrayOfExternalIdentifier.length > 0)
		{
			if (updateOperation)
			{
			
				String externalIdentifierName = "";
				String externalIdentifierType = "";
				boolean externalIdentifierIsActive;
				
				for(ExternalIdentifier externalIdentifier :arrayOfExternalIdentifier)
				{
					// each identifier type gets its own value pair
					Object [] externalIdentifierValueArray = new Object[2];
					externalIdentifierName = externalIdentifier.getIdentifier();
					externalIdentifierType = externalIdentifier.getIdentifierType();
					externalIdentifierIsActive = externalIdentifier.getIsActive();
					externalIdentifierValueArray[0]  = externalIdentifierName;
					externalIdentifierValueArray[1] = externalIdentifierIsActive;
					if(externalIdentifierType!=null && !externalIdentifierType.isEmpty())
					{
						externalIdentifiersMap.put(externalIdentifierType,externalIdentifierValueArray);
					}
				}
				return externalIdentifiersMap;
			}
			else
			{
				String externalIdentifierName = "";
				String externalIdentifierType = "";
				boolean externalIdentifierActiveStatus;
				for(ExternalIdentifier externalIdentifier :arrayOfExternalIdentifier)
				{
					externalIdentifierName = externalIdentifier.getIdentifier();
					externalIdentifierType = externalIdentifier.getIdentifierType();
					externalIdentifierActiveStatus = externalIdentifier.getIsActive();
					if(externalIdentifierType!=null && !externalIdentifierType.isEmpty())
					{
						if(externalIdentifierName!=null && !externalIdentifierName.isEmpty())
						{
							externalIdentifierList.add("Identifier = "+externalIdentifierName+" ; "+"IdentifierType"+" = "+externalIdentifierType+" ; "+"IsActive"+" = "+externalIdentifierActiveStatus);
						}
						else
						{
							externalIdentifierList.add("IdentifierType = "+externalIdentifierType+" ; "+"IsActive"+" = "+externalIdentifierActiveStatus);						
						}
					}
				}
				return externalIdentifierList;
			}
		}
		if (log.isDebugEnabled())
			log.debug("Exiting getExternalIdentifierOject");
		
		return null;
	}
	
	/**
	 * Returns the value of the first item whose name matches, ignoring case, or null. This is how
	 * a type or index item finds its "_id", "_isActive" or "_value" partner.
	 */
	private Object getValue(String itemName,List<Item> items)
	{
		for(Item item : items)
		{
			if(item.getName().equalsIgnoreCase(itemName))
			{
				return item.getValue();
			}
		}
		return null;
	}
	
	/**
	 * This method will create the Array of customDictionaries object based
	 * on input data from EldeVan
	 */
	private void  processCustomUserDictionaries(String id,Map<String,String> customDirMap, UpdateUserE updateUserRequest)
	{
		if (log.isDebugEnabled())
			log.debug("Entering processCustomUserDictionaries() for ID :" + id);
		if(customDirMap != null)
		{
			ArrayOfIndexedString arrayOfIndexedString = new ArrayOfIndexedString();
			for(String key : customDirMap.keySet())
			{
				IndexedString indexedString = new IndexedString();
				indexedString.setIndex(key);
				indexedString.setValue(customDirMap.get(key));
				arrayOfIndexedString.addIndexedString(indexedString);
			}
			updateUserRequest.setCustomUserDictionaries(arrayOfIndexedString);
		}
		if (log.isDebugEnabled())
			log.debug("Exiting processCustomUserDictionaries");
	}
	
	
	/**
	 * Writes the whole identifier map as the request's identifiers, one per type, in HashMap
	 * order. Each value array is read as [identifier, isActive] through otos and otob.
	 */
	private void processExternalIdentifiers(String id,Map<String,Object[]>externalIdMap, UpdateUserE updateUserRequest)
	{
		if (log.isDebugEnabled())
			log.debug("Entering processExternalIdentifiers for ID :" + id);
		String externalIdentifierId = null;
		boolean isActive = false;
		Object [] externalIdentifierValueArray ;
		ArrayOfExternalIdentifier arrayOfExternalIdentifier = new ArrayOfExternalIdentifier();
		for(String key : externalIdMap.keySet())
		{
			externalIdentifierValueArray = externalIdMap.get(key);
			ExternalIdentifier externalIdentifier = new ExternalIdentifier();
			externalIdentifier.setIdentifierType(key);
			externalIdentifierId = otos(externalIdentifierValueArray[0]);
			isActive = otob(externalIdentifierValueArray[1]);
			externalIdentifier.setIdentifier(externalIdentifierId);
			externalIdentifier.setIsActive(isActive);
			arrayOfExternalIdentifier.addExternalIdentifier(externalIdentifier);
		}
		updateUserRequest.setExternalIdentifiers(arrayOfExternalIdentifier);
		if (log.isDebugEnabled())
			log.debug("Exiting processExternalIdentifiers");
	}
	
	/**
	 * This method converts Object to String
	 */
	private String otos(Object o)
	{
		String s = null;
		if (null != o)
		{
			if (o instanceof String)
			{
				s=o.toString();
			}
			else
			{
				log.warn(o.toString()+ " must be of type String");
			}
		}
		return s;
	}
	
	/**
	 * This method converts Object to Boolean value
	 */
	private boolean otob(Object o)
	{
		boolean val = false;
		if (o!=null)
		{
			if (o instanceof Boolean)
				val = (Boolean) o;
			else
				val = o.toString().equalsIgnoreCase("true");
		}
		return val;
	}
	
	
	/**
	 * Walks the aggregation page by page through the enclosing instance's iterator field, which
	 * IterateNextPage replaces whenever a page is used up. _pageCount only numbers pages in the
	 * log lines.
	 */
	private class PagingIterator implements Iterator<Map<String, Object>>
	{
		private Iterator<Map<String, Object>> _itc;
		private int _pageCount = 0;

		public PagingIterator(Iterator<Map<String, Object>> it)
		{
			super();
			this._itc = iterator;
		}

		@Override
		public boolean hasNext() 
		{
			try
			{
				// When the current page is used up, the next page is fetched. If no page remains,
				// IterateNextPage hands back the same used-up iterator, and hasNext returns false.
				if (!iterator.hasNext())
				{
					_pageCount++;
					if (log.isDebugEnabled())
					{
						log.debug("Reading next page : " + _pageCount);
					}
					iterator = IterateNextPage( null);
					return iterator.hasNext();
				}
				else
				{
					return iterator.hasNext();
				}
			}
			catch (Exception e)
			{
				if (log.isErrorEnabled())
				{
					log.error("Exception in hasNext at page : " + _pageCount, e);
				}

				// Failures while paging surface from hasNext as a ConnectorException, because the
				// Iterator interface allows no checked exceptions.
				throw new ConnectorException("Failed to Aggregate. "+e.getMessage(), e);
			}
		}

		@Override
		public Map<String, Object> next()
		{
			// Calling next after the last record lets the underlying iterator throw.
			Map<String, Object> obj = iterator.next();

			if (log.isDebugEnabled())
			{
				log.debug("Returning object : " + obj.get("UserID"));
			}
			
			if(null != obj)
			{
				// Each record is removed from its page once returned, so already-returned records
				// can be freed while aggregation continues. On the first page this removes from
				// the copied list, and on later pages from recordsMap.
				this.remove();			
			}
			return obj;
		}

		@Override
		public void remove() 
		{
			iterator.remove();
		}
	}
   
    
}
