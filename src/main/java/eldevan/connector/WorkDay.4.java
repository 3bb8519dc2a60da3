package eldevan.connector;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.tools.Util;
import workday.com.Count_type1;
import workday.com.Get_Organizations_Request;
import workday.com.Get_Organizations_RequestType;
import workday.com.Get_Organizations_Response;
import workday.com.Get_Organizations_ResponseType;
import workday.com.Human_ResourcesServiceStub;
import workday.com.Organization_Request_CriteriaType;
import workday.com.Organization_Response_DataType;
import workday.com.Organization_Response_GroupType;
import workday.com.Organization_TypeObjectIDType;
import workday.com.Organization_TypeObjectType;
import workday.com.Organization_TypeReferenceEnumeration;
import workday.com.Organization_WWSType;
import workday.com.Organization_WWS_DataType;
import workday.com.Page_type1;
import workday.com.Response_FilterType;
import workday.com.Response_ResultsType;
import workday.com.Total_Pages_type1;

/**
 * This connector reads workers and organizations through the Workday Human Resources service and
 * turns each worker into an attribute map.
 */
public class WorkDay extends AbstractConnector {

    private static Log _log = LogFactory.getLog(WorkDay.class);

    public String ATTR_WORKER_DESCRIPTOR="WORKER_DESCRIPTOR";
    public String ATTR_FILENUMBER="FILENUMBER";
    public String ATTR_COST_CENTER_UPPERCASE="COST_CENTER";
    public String ATTR_HIREDATE="HIREDATE";
    public String ATTR_CONTRACT_END_DATE="CONTRACT_END_DATE";
    public String ATTR_LAST_DAY_OF_WORK="LAST_DAY_OF_WORK";
    public String ATTR_TERMINATIONDATE="TERMINATION_DATE";
    public String ATTR_ON_LEAVE="ON_LEAVE";
    
    public String ATTR_WORKER_STATUS="WORKER_STATUS";

    public String ATTR_ADDRESS_HOME= "ADDRESS_HOME";
    public String ATTR_ADDRESS_WORK= "ADDRESS_WORK";
    public String ATTR_ADDRESS= "ADDRESS";
    
    public String ATTR_PHONE_WORK= "PHONE_WORK";
    public String ATTR_PHONE_HOME= "PHONE_HOME";
    public String PHONE_HOME_DESCRIPTOR= "PHONE_HOME_DESCRIPTOR";
    public String PHONE_WORK_DESCRIPTOR= "PHONE_WORK_DESCRIPTOR";
    
    
    public String ATTR_ADDITIONAL_PHONE_WORK= "ADDITIONAL_PHONE_WORK";
    public String ATTR_ADDITIONAL_PHONE_HOME= "ADDITIONAL_PHONE_HOME";
    public String ADDITIONAL_PHONE_HOME_DESCRIPTOR= "ADDITIONAL_PHONE_HOME_DESCRIPTOR";
    public String ADDITIONAL_PHONE_WORK_DESCRIPTOR= "ADDITIONAL_PHONE_WORK_DESCRIPTOR";
    
    public String ATTR_EMPLOYEE_TYPE= "EMPLOYEE_TYPE";

    public String ATTR_FUTURE_ACTION = "FUTURE_ACTION";
    public String ATTR_FUTURE_DATE = "FUTURE_DATE";
    public String ATTR_WORKER_STATUS_CALCULATED = "WORKER_STATUS__c";
    public String WORKER_IS_ACTIVE="IS_ACTIVE";
    public String WORKER_IS_RETIRED="IS_RETIRED";
    public String WORKER_IS_TERMINATED="IS_TERMINATED";
    public String WORKER_STATUS_ACTIVE = "ACTIVE";
    public String WORKER_STATUS_ON_LEAVE = "ON_LEAVE";
    public String WORKER_STATUS_RETIRED = "RETIRED";
    public String WORKER_STATUS_TERMINATED = "TERMINATED";
    public String WORKER_RECORD_UNDEFINED = "Undefined";
    /**FUTURE ACTION  CONSTANTS**/
    public String TRANSACTION_LOG_EVENT_TYPE_HIRE_EMPLOYEE = "Hire Employee";
    public String TRANSACTION_LOG_EVENT_TYPE_ONBOARDING = "Onboarding";
    public String TRANSACTION_LOG_EVENT_TYPE_TERMINATE_EMPLOYEE = "Terminate Employee";
    public String TRANSACTION_LOG_EVENT_TYPE_END_CONTINGENT_WORKER_CONTRACT = "End Contingent Worker Contract";
    public String  ACCOUNT_AGGREGATION_END_DATE="acctAggregationEnd";
    private Human_ResourcesServiceStub _workDayHumanResourceStub =null;
    
    private Response_FilterType _responseFilter = null;

    /**
     * List of organization for account aggregation
     */
    private List<String> organizationlist = new ArrayList<String>();

    /**
     * total number of organization
     */
    private int totalOrganization = 0;
    /**
     * Index of processed organization
     */
    private int currentOrganizationIndex = 0;
    
    /**
     * flag to check loop of organization during aggregation  
     */
    private boolean _getWorkerByOrganization = false;

    /**
     * flag telling whether the organization list is to be fetched
     */
    private boolean isOrgFetched = true;
    
    /**
     * Reference Id of current organization 
     */
    private String currentOrganizationRefId = null;

    /**
     * This one string is both the configuration key and the reference type name sent to the
     * organization request, so changing it affects both.
     */
    private static String ORGANIZATION_TYPE_ID="Organization_Type_ID";

    private static String ORGANIZATION_PAGE_SIZE="Organization_Page_Size";

    ArrayList<String> _attributes = null;

    /**
     * This rewrites the disabled flag in place from FUTURE_ACTION. Any action other than the four
     * listed leaves the map unchanged, as does an empty map.
     */
    private void formatFutureRecord(Map<String, Object> workerRoMap){

        if (!Util.isEmpty(workerRoMap)) {
            if (workerRoMap.containsKey(ATTR_FUTURE_ACTION)) {
            String futureAction = (String) workerRoMap.get(ATTR_FUTURE_ACTION);
            if (Util.isNotNullOrEmpty(futureAction) && (futureAction.equals(TRANSACTION_LOG_EVENT_TYPE_HIRE_EMPLOYEE) || futureAction.equals(TRANSACTION_LOG_EVENT_TYPE_ONBOARDING))){
                // future hire: account stays disabled
                workerRoMap.put("*disabled*", new Boolean(true));
            }
            // A worker descriptor is dropped on a pending termination, and the record is marked
            // incomplete.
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
     * This sets the response filter's effective date to today plus the offset in days, so -1 means
     * yesterday. _responseFilter must already exist.
     */
    private void setAsOfEffectiveDateEntry(int dateOffsetNumber){
        Calendar asOfEffectiveDate = intializeTransactionDate();
        // setTime replaces whatever instant intializeTransactionDate set, so only the offset
        // shifts the date.
        asOfEffectiveDate.setTime(new Date());
        asOfEffectiveDate.add(Calendar.DAY_OF_MONTH, dateOffsetNumber);
        _responseFilter.setAs_Of_Effective_Date(asOfEffectiveDate.getTime());
    }

    private boolean checkFetchOrganizationFlag(boolean fetchDelta,boolean isinactive,boolean fetchByOrganization){
        // This returns true only when both inactive handling and per-organization fetching are
        // requested.
        if(isinactive && fetchByOrganization){
            Date lastAggregationDate = (Date) config.getAttribute(ACCOUNT_AGGREGATION_END_DATE);
            // Parsed as (no end date && delta) || !delta. A full aggregation always fetches
            // organizations; a delta aggregation does so only when no earlier aggregation end date
            // is stored.
            return lastAggregationDate == null && fetchDelta || !fetchDelta;
        }
        return false;
    }

    /**
     * This method fetches the organizations for account aggregation 
     */
    private void fetchOrganizationList(){
        // isOrgFetched is a one-shot switch. It is cleared before any remote call, so a failure
        // part way through is not retried on the next call, and a later call only clears it again.
        if(isOrgFetched){
            try{
                isOrgFetched = false;
                currentOrganizationIndex = 0;
                int totalOrgPage = 0;
                // The page size defaults to 100 organizations per call unless
                // Organization_Page_Size is configured.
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
                    Organization_TypeObjectType organization_TypeObjectType = new Organization_TypeObjectType();
                    Organization_TypeObjectIDType[] Organization_TypeObjectIDTypeArr = new Organization_TypeObjectIDType[1]; 
                    Organization_TypeObjectIDType organization_TypeObjectIDType = new Organization_TypeObjectIDType();
                    Organization_TypeReferenceEnumeration organization_TypeReferenceEnumeration = new Organization_TypeReferenceEnumeration();
                    organization_TypeReferenceEnumeration.setOrganization_TypeReferenceEnumeration(ORGANIZATION_TYPE_ID);

                    organization_TypeObjectIDType.setType(organization_TypeReferenceEnumeration);

                    // organizationTypeId from the configuration, cost center by default
                    String organizationTypeId = config.getString(ORGANIZATION_TYPE_ID);
                    // When no organization type is configured, organizations are requested by cost
                    // center.
                    if(Util.isNullOrEmpty(organizationTypeId))
                        organizationTypeId =  ATTR_COST_CENTER_UPPERCASE;

                    organization_TypeObjectIDType.setString(organizationTypeId);
                    Organization_TypeObjectIDTypeArr[0] = organization_TypeObjectIDType;

                    organization_TypeObjectType.setID(Organization_TypeObjectIDTypeArr);
                    organization_TypeObjectTypeArr[0] = organization_TypeObjectType;

                    organization_Request_CriteriaType.setOrganization_Type_Reference(organization_TypeObjectTypeArr);
                    Count_type1 countType = new Count_type1();
                    BigDecimal count_per_page = new BigDecimal(orgPageSize);
                    // The value is built from an int, so its scale is already 0 and the rounding
                    // mode never changes it.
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


                    // Each missing level of the response leaves the data null, so that page
                    // contributes no ids.
                    if (get_Organizations_Response != null) 
                        get_Organizations_ResponseType = get_Organizations_Response.getGet_Organizations_Response();

                    if (get_Organizations_ResponseType != null) 
                        organization_Response_DataType = get_Organizations_ResponseType.getResponse_Data();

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

                    // Total pages are known only from the first response. If they are zero or
                    // missing, only page 1 is read. With 3 pages, pages 1, 2 and 3 are requested
                    // and the loop ends after page 3.
                    if (totalOrgPage > 0 && currentPage < totalOrgPage)
                        currentPage = currentPage + 1;
                    else
                        continueFetchOrganization = false;

                    Organization_WWSType[] organization_WWSTypeArr = null;

                    if(organization_Response_DataType != null) // get here the organization array
                        organization_WWSTypeArr = organization_Response_DataType.getOrganization();

                    if(organization_WWSTypeArr != null){ // collect the organization reference ids
                        for (Organization_WWSType organization_WWSType : organization_WWSTypeArr) {

                            Organization_WWS_DataType organization_WWS_DataType = organization_WWSType.getOrganization_Data();

                            // Entries with no data or no reference id are skipped. Ids are
                            // appended in the order returned, with no duplicate check.
                            if (organization_WWS_DataType != null && organization_WWS_DataType.getReference_ID() != null) {
                                organizationlist.add(organization_WWS_DataType.getReference_ID());
                            }
                        }
                    }                
                }

                if(!organizationlist.isEmpty()){
                    // totalOrganization holds the last valid index, not a count. For example, 250
                    // collected ids added to a start value of 0 give 249.
                    totalOrganization =  totalOrganization + organizationlist.size() - 1; // start from 0
                    _getWorkerByOrganization = true;
                    // The first organization is handed out here and the index moves to 1, so the
                    // next organization to process is organizationlist.get(1).
                    currentOrganizationRefId = organizationlist.get(currentOrganizationIndex);
                    currentOrganizationIndex++;
                    if (log.isDebugEnabled())
                        log.debug("Total Organization : "+totalOrganization+" Organizationlist : "+organizationlist);
                }else{
                    _getWorkerByOrganization = false;                    
                }
            }catch(Exception e){
                if(log.isErrorEnabled())
                    log.error("Exception in fetch organization ");
                // A failure on any page goes to the shared Workday exception handling. In that
                // case _getWorkerByOrganization keeps its previous value.
                checkingWorkdayException(e,null);
            }
        }else
            isOrgFetched = false;
    }



    /**
     * This normalizes one worker map in place and needs _attributes to be set first. Dates are
     * formatted before anything else reads them.
     */
    public void  processWorkerObject(Map<String, Object> workerMap) throws ConnectorException{

        formatDate(workerMap,ATTR_HIREDATE);
        formatDate(workerMap,ATTR_TERMINATIONDATE);
        formatDate(workerMap,ATTR_LAST_DAY_OF_WORK);
        formatDate(workerMap,ATTR_CONTRACT_END_DATE);
        formatDate(workerMap,ATTR_FUTURE_DATE);
        

        boolean isActive = Util.otob(workerMap.get(WORKER_IS_ACTIVE));
        boolean isRetired = Util.otob(workerMap.get(WORKER_IS_RETIRED));
        boolean isTerminated = Util.otob(workerMap.get(WORKER_IS_TERMINATED));
        boolean isOnLeave = Util.otob(workerMap.get(ATTR_ON_LEAVE));


        // The disabled flag is the inverse of IS_ACTIVE. formatFutureRecord may still override it
        // below.
        workerMap.put("*disabled*", new Boolean(!isActive));

        if(_attributes.contains(this.ATTR_WORKER_STATUS)) {
            // Precedence is on leave, then retired, then terminated, then active. A worker
            // matching none of these gets no WORKER_STATUS entry.
            if (isOnLeave) {
                workerMap.put(this.ATTR_WORKER_STATUS, WORKER_STATUS_ON_LEAVE);
            } else if (isRetired){
                workerMap.put(this.ATTR_WORKER_STATUS,WORKER_STATUS_RETIRED);
            } else if (isTerminated && !isRetired) {
                workerMap.put(this.ATTR_WORKER_STATUS, WORKER_STATUS_TERMINATED);
            } else if(isActive) {
                workerMap.put(this.ATTR_WORKER_STATUS, WORKER_STATUS_ACTIVE);
            }
            // The retired and terminated flags are removed only when WORKER_STATUS is requested.
            // IS_ACTIVE is always removed, and ON_LEAVE is never removed.
            workerMap.remove(WORKER_IS_RETIRED);
            workerMap.remove(WORKER_IS_TERMINATED);
        }
        workerMap.remove(WORKER_IS_ACTIVE);

        // The formatted number replaces the raw value, and the descriptor key is dropped after it
        // has been used.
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
        
        // Each requested address key is overwritten with its formatted string.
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
        
        if(_attributes.contains(this.ATTR_WORKER_STATUS_CALCULATED)) {          
            String workerStatus = (String)workerMap.get(this.ATTR_WORKER_STATUS_CALCULATED);
            // A missing or empty calculated status is reported as "Undefined" rather than left
            // blank.
            if(!Util.isNotNullOrEmpty(workerStatus)) {
                workerMap.put(this.ATTR_WORKER_STATUS_CALCULATED, WORKER_RECORD_UNDEFINED);
            }
        }
        
        // This must stay after the IS_ACTIVE step, because a pending hire or termination overrides
        // the disabled flag set there. Moving it earlier would let IS_ACTIVE win again.
        formatFutureRecord(workerMap);
        formatEmployeeType(workerMap); 
        if (_log.isTraceEnabled()) _log.trace("Worker Id " +workerMap.get(ATTR_FILENUMBER)+ "Attributes " +workerMap);
    }

    /**
     * A non-empty employee type is replaced by its Employee_Type_ID reference lookup. An empty or
     * null value is put back unchanged.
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

}
