package eldevan.connector;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;
import eldevan.ObjectNotFoundException;
import eldevan.Schema;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.tools.Util;
import workday.com.Count_type1;
import workday.com.External_Field_and_Parameter_Initialization_ProviderObjectIDType;
import workday.com.External_Field_and_Parameter_Initialization_ProviderObjectType;
import workday.com.External_Field_and_Parameter_Initialization_ProviderReferenceEnumeration;
import workday.com.Field_And_Parameter_Criteria_DataType;
import workday.com.Get_Workers_Request;
import workday.com.Get_Workers_RequestType;
import workday.com.Get_Workers_Response;
import workday.com.Get_Workers_ResponseType;
import workday.com.Human_ResourcesServiceStub;
import workday.com.OrganizationObjectIDType;
import workday.com.OrganizationObjectType;
import workday.com.OrganizationReferenceEnumeration;
import workday.com.Page_type1;
import workday.com.Response_FilterType;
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

/**
 * Paging, pass and organization progress live in instance fields and change on every call, so one
 * instance drives one aggregation at a time.
 */
public class WorkDay extends AbstractConnector {

	/**
	 * Only logged in this method.
	 */
	private int workersFetched = 0;

	private static Log _log = LogFactory.getLog(WorkDay.class);

	public String ATTR_WORKER_STATUS = "WORKER_STATUS";
	public String PHONE_HOME_DESCRIPTOR = "PHONE_HOME_DESCRIPTOR";
	public String PHONE_WORK_DESCRIPTOR = "PHONE_WORK_DESCRIPTOR";
	public String ADDITIONAL_PHONE_HOME_DESCRIPTOR = "ADDITIONAL_PHONE_HOME_DESCRIPTOR";
	public String ADDITIONAL_PHONE_WORK_DESCRIPTOR = "ADDITIONAL_PHONE_WORK_DESCRIPTOR";
	public String EXCLUDE_SUPERVISORY_ORGANIZATION = "Exclude_Supervisory_Organizations";
	public String CONFIGURE_RESPONSE_GROUP = "Configure_Response_Group";
	public String ATTR_IMAGE_NAME = "IMAGE_NAME";
	public String ATTR_IMAGE = "IMAGE";
	public String WORKER_IS_ACTIVE = "IS_ACTIVE";
	public String WORKER_IS_RETIRED = "IS_RETIRED";
	public String WORKER_IS_TERMINATED = "IS_TERMINATED";
	public String CHECK_LATEST_WORKER_RECORD = "CHECK_LATEST_WORKER_RECORD";
	public String ATTRIBUTES_WITH_XPATH = "XpathAttributesMap";
	public String EFFECTIVE_DATE_OFFSET = "EffectiveDateOffset";

	public String ACCOUNT_AGGREGATION_END_DATE = "acctAggregationEnd";

	public boolean _include_document_worker_data = false;

	private Human_ResourcesServiceStub _workDayHumanResourceStub = null;
	private Get_Workers_RequestType _workerRequestType = null;
	private Response_FilterType _responseFilter = null;
	private boolean _bLogEnabled = false; // Set this flag to true to enable
											// logging
	private int _chunkSize = 500;
	private String _version = "v24.1";
	private int _totalPages = 0;
	private int _pagecount = 1;
	private boolean _stopIteration = false;
	private boolean _firstIteration = true;
	private boolean _isDelta = false;
	private boolean _getEffectiveDatedData = false;
	private boolean _excludeEffectiveDatedDeltaRequest = false;
	private boolean _getFutureDelta = false;
	private boolean _getFutureEffectiveData = false;
	/**
	 * The organizations to walk one by one when workers are fetched per organization.
	 * currentOrganizationIndex points at the next one to use.
	 */
	private List<String> organizationlist = new ArrayList<String>();
	private int totalOrganization = 0;
	private int currentOrganizationIndex = 0;
	private boolean _getWorkerByOrganization = false;
	private String currentOrganizationRefId = null;
	private static String ORGANIZATION_REFERENCE_ID = "Organization_Reference_ID";
	private static String FETCH_WORKER_BY_ORGANIZATION = "FetchWorkersByOrganization";
	private static String AGGREGATION_OPERATION = "getObject";
	private static String READ_OPERATION = "read";
	boolean _getFutureData = false;
	// For XSLT
	ArrayList<String> _attributes = null;
	Map<String, String> _attributesMap = null;
	String xsltRequest = null;
	private List<String> _integrationSystemID = null;

	/**
	 * Builds and sends the Get_Workers request for one page of workers and
	 * recurses through the following pages, organizations and effective-dated
	 * passes.
	 */
	public Map<String, Map<String, Object>> invokeGetWorker(String operation, String employeeId, boolean isAfterFull) throws ConnectorException {
		if (_bLogEnabled) {
			_log.debug("Entering function invokeGetWorker...");
		}

		Map<String, Map<String, Object>> workerRoMap = new HashMap<String, Map<String, Object>>();
		try {
			int totalNumOfWorkers = 0;
			Page_type1 page_type = new Page_type1();

			Get_Workers_Request workerRequest = new Get_Workers_Request();

			WorkerReferenceEnumeration refenumeration = null;

			Date last_Aggregation_Date = null;
			// The request is rebuilt only while _firstIteration is set. Otherwise the request and
			// response filter held in fields from an earlier call are reused, and only the page
			// number below changes.
			if (_firstIteration) {
				// XSLT
				_attributes = new ArrayList<String>();
				for (int i = 0; i < schema.getAttributes().size(); i++) {
					_attributes.add(((Schema.Attribute) schema.getAttributes().get(i)).getName());
				}
				// These extra names are added only so the XSLT built below extracts them. They are
				// removed again afterwards. List.remove drops only the first occurrence, so a
				// schema attribute with the same name stays.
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
				Map<String, String> attributesMapWithXpath = (Map<String, String>) config.getAttribute(ATTRIBUTES_WITH_XPATH);
				if (!Util.isEmpty(attributesMapWithXpath)) {
					if (log.isDebugEnabled()) {
						log.debug("Attributes Map with Xpath " + attributesMapWithXpath);
					}
					_attributesMap.putAll(getSchemaAttributeMap());
					_attributesMap.putAll(getCustomAttributeXpathMap(_attributes));
					// Configured XPaths are put last so they override schema and custom XPaths for
					// the same attribute.
					_attributesMap.putAll(attributesMapWithXpath);
				} else {
					_attributesMap.putAll(getSchemaAttributeMap());
					_attributesMap.putAll(getCustomAttributeXpathMap(_attributes));
				}

				xsltRequest = createXSLTXmlFromMap(_attributesMap);
				if(_log.isDebugEnabled()){
					_log.debug("XSLT File :"+xsltRequest);
				}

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

				String effective_date_offset = (String) config.getString(EFFECTIVE_DATE_OFFSET);
				last_Aggregation_Date = (Date) config.getAttribute(ACCOUNT_AGGREGATION_END_DATE);

				_workerRequestType = new Get_Workers_RequestType();

				Worker_Request_CriteriaType workerRequestCriteria = new Worker_Request_CriteriaType();
				Worker_Request_ReferencesType workerRequestRefType = new Worker_Request_ReferencesType();
				_responseFilter = new Response_FilterType();
				Count_type1 count_of_account = new Count_type1();

				// The chunk size becomes the page-size count with scale 0; 500 stays 500.
				BigDecimal count_per_page = new BigDecimal(_chunkSize);
				count_per_page = count_per_page.setScale(0, BigDecimal.ROUND_HALF_EVEN);
				new Date();
				Worker_Response_GroupType workerResponseGroupType = new Worker_Response_GroupType();
				workerRequestCriteria.setExclude_Contingent_Workers(false);
				workerRequestCriteria.setExclude_Employees(false);
				boolean isInactiveWokers = (boolean) config.getBoolean("isInactiveWorkersAllowed");
				_isDelta = (boolean) config.getBoolean("deltaAggregation");
				boolean isfetchWokersByOrganization = (boolean) config.getBoolean(FETCH_WORKER_BY_ORGANIZATION);
				// The computed value replaces the configured FetchWorkersByOrganization flag.
				isfetchWokersByOrganization = checkFetchOrganizationFlag(_isDelta, isInactiveWokers, isfetchWokersByOrganization);
				if (isfetchWokersByOrganization) {
					fetchOrganizationList();
					// The organization filter applies only to a full getObject aggregation that
					// allows inactive workers and has _getWorkerByOrganization set. Any other case
					// clears the organization state so no filter is used.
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
				// Later branches set this to false for future-dated and delta passes, so those
				// passes include inactive workers whatever the configured flag says.
				workerRequestCriteria.setExclude_Inactive_Workers(isInactiveWokers);
				workerRequestRefType.setSkip_Non_Existing_Instances(true);
				int dateOffsetNumber = Util.atoi(effective_date_offset);
				// Future-dated pass. In a delta run it also passes the last aggregation date and
				// marks _getFutureDelta, which later triggers the future effective-data pass.
				if (_isDelta && _getFutureData && !_getFutureEffectiveData) {
					if (effective_date_offset != null) {
						setAsOfEffectiveDateEntry(dateOffsetNumber);
						_getFutureDelta = true;
						_excludeEffectiveDatedDeltaRequest = false;
						workerRequestCriteria.setExclude_Inactive_Workers(false);
						setRequestForFutureUpdatedAndEffectiveData(dateOffsetNumber, workerRequestCriteria, workerResponseGroupType, last_Aggregation_Date, _getFutureDelta);
					} else {
						// Without an offset the request is still sent, but _stopIteration makes
						// the response data be skipped and moves on to the chaining below.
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
				// Delta passes run only outside a future pass. The effective-dated and the
				// non-effective-dated criteria both switch off transaction log data.
				if (last_Aggregation_Date != null && _isDelta && !_getFutureData) {
					if (_getEffectiveDatedData) {
						workerRequestCriteria = getEffectiveDatedDelta(last_Aggregation_Date, workerRequestCriteria);
						workerResponseGroupType.setInclude_Transaction_Log_Data(false);
					} else {
						workerRequestCriteria = getNonEffectiveDatedDelta(last_Aggregation_Date, workerRequestCriteria);
						workerResponseGroupType.setInclude_Transaction_Log_Data(false);
					}

					workerRequestCriteria.setExclude_Inactive_Workers(false);
				}

				if (_getFutureEffectiveData && !_getFutureDelta && !_getEffectiveDatedData) {
					setAsOfEffectiveDateEntry(dateOffsetNumber);
					workerRequestCriteria.setExclude_Inactive_Workers(false);
					setRequestForFutureEffectiveData(dateOffsetNumber, workerRequestCriteria, workerResponseGroupType, last_Aggregation_Date);
					// Cleared here so the future effective-data criteria are applied to one pass
					// only.
					_getFutureEffectiveData = false;
				}

				// _integrationSystemID must be non-null here. Each ID becomes one provider
				// reference, and the array is sized to the list so count fills it exactly.
				if (!_integrationSystemID.isEmpty()) {
					int count = 0;
					Field_And_Parameter_Criteria_DataType fieldAdnParamCriteriaDataType = new Field_And_Parameter_Criteria_DataType();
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
					workerResponseGroupType.setInclude_Photo(true);
				}else {
					workerResponseGroupType.setInclude_Photo(false);
				}
				Map<String, String> responseGroupMap = (Map<String, String>) config.getAttribute(CONFIGURE_RESPONSE_GROUP);
				// Supervisory organizations are excluded unless the Configure_Response_Group map
				// holds a non-empty Exclude_Supervisory_Organizations entry.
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

				_workerRequestType.setVersion(_version);
				_workerRequestType.setRequest_Criteria(workerRequestCriteria);
				_workerRequestType.setResponse_Group(workerResponseGroupType);

				// A read with an employee ID targets one worker by Employee_ID. refenumeration
				// stays the object inside the request, so changing its type in the catch block
				// retargets the retry.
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

				count_of_account.setCount_type0(count_per_page);
				_responseFilter.setCount(count_of_account);
			}

			// The page number is set on every call because the filter object is shared across
			// pages.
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
				// While this flag is set no request is sent, workerRespone stays null, and the
				// call returns an empty map without chaining any pass.
				if (!_excludeEffectiveDatedDeltaRequest) {
					workerRespone = _workDayHumanResourceStub.get_Workers(workerRequest);
				}
			} catch (Exception e) {
				// On a read, retry the lookup as a contingent worker
				if (null != operation && operation.equals(READ_OPERATION)) {
					refenumeration.setWorkerReferenceEnumeration("Contingent_Worker_ID");
					workerRespone = _workDayHumanResourceStub.get_Workers(workerRequest);
				} else {
					// The rethrown exception reaches the outer handler and goes to
					// checkingWorkdayException.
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
				// Read only on page 1. Later pages reuse the stored _totalPages.
				if (_pagecount == 1) {
					totalPagestype1 = responseResultType.getTotal_Pages();
					_totalPages = totalPagestype1.getTotal_Pages_type0().toBigInteger().intValue();
				}

				// Total pages come from the first page's response only. With 3 pages, pages 1 to 3
				// are parsed and the call at page 4 stops. With 0 pages, page 1 already stops and
				// nothing is parsed.
				if (_pagecount > _totalPages) {
					_stopIteration = true;
				}
				// Incremented after the check, so the next call asks for the following page.
				_pagecount++;
				if (!_stopIteration) {
					Workers_Response_DataType responseDataType = workerResponseType.getResponse_Data();
					WorkerType[] allWorker = responseDataType.getWorker();
					totalNumOfWorkers = allWorker.length;
					OMElement res = workerRespone.getOMElement(Get_Workers_Response.MY_QNAME, OMAbstractFactory.getOMFactory());
					StringBuilder workersXmlResponse = new StringBuilder(res.toStringWithConsume());
					if(_log.isTraceEnabled()){
						_log.trace("XML Response from workday :" + workersXmlResponse.toString());
					}
					// The XSLT built on the first iteration reduces the raw Get_Workers response
					// to the mapped attributes before worker maps are built from it.
					String formatedresult = createResultXML(workersXmlResponse, xsltRequest);
					if(_log.isTraceEnabled()){
						_log.trace("XML Result after XSLT applied on XML response :" + formatedresult);
					}
					workerRoMap = getWorkerROFromXMLResponse(formatedresult);
				}

				// Once paging stops, further passes are chained by recursion: the next
				// organization, then an effective-dated delta, then a future-dated pass, then a
				// future effective-data pass. Each resets _firstIteration and _pagecount so the
				// request is rebuilt from page 1. Results are merged with putAll, so a later pass
				// overwrites an earlier entry with the same key.
				if (_stopIteration) {
					if (_getWorkerByOrganization && totalOrganization >= currentOrganizationIndex) {
						_stopIteration = false;
						_firstIteration = true;
						_pagecount = 1;
						// currentOrganizationIndex must be below organizationlist.size() for this
						// get to succeed.
						currentOrganizationRefId = organizationlist.get(currentOrganizationIndex);
						currentOrganizationIndex++;
						Map<String, Map<String, Object>> acctFutureMap = new HashMap<String, Map<String, Object>>();
						acctFutureMap = invokeGetWorker(AGGREGATION_OPERATION, "ALL", false);
						workerRoMap.putAll(acctFutureMap);
					} else {
						_getWorkerByOrganization = false;
						String effective_date_offset = (String) config.getString(EFFECTIVE_DATE_OFFSET);
						last_Aggregation_Date = (Date) config.getAttribute(ACCOUNT_AGGREGATION_END_DATE);
						// The effective-dated delta pass runs at most once per chain, because it
						// sets _getEffectiveDatedData and is entered only while that flag is
						// false.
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
						// The future-dated pass follows the effective-dated delta or a full
						// aggregation. Setting _getFutureData prevents it from running again, and
						// it is passed on as isAfterFull.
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
						// This runs after a future delta pass and clears _getFutureDelta and
						// _getEffectiveDatedData, so it does not repeat.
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
			// ObjectNotFoundException passes through unchanged instead of going to
			// checkingWorkdayException. It must be caught before the general Exception clause.
			throw e;
		}  catch (Exception e) {
			checkingWorkdayException(e, null);
		}
		if (_bLogEnabled) {
			_log.debug("Workers Fetched till now : " + workersFetched);
			_log.debug("Exitting function invokeGetWorker...");
		}
		return workerRoMap;
	}

}
