package eldevan.connector;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.bind.DatatypeConverter;

import eldevan.AbstractConnector;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.tools.Util;
import workday.com.Effective_And_Updated_DateTime_DataType;
import workday.com.Transaction_Log_CriteriaType;
import workday.com.Transaction_Log_CriteriaTypeChoice_type0;
import workday.com.Transaction_Log_TypeObjectType;
import workday.com.Transaction_Log_TypeReferenceEnumeration;
import workday.com.Transaction_Type_ReferencesType;
import workday.com.Worker_Request_CriteriaType;
import workday.com.Worker_Response_GroupType;

/**
 * Builds Workday transaction log criteria for effective-dated, non-effective-dated and
 * future-dated delta aggregation, and reshapes worker attribute values.
 */
public class WorkDay extends AbstractConnector{

	private static Log _log = LogFactory.getLog(WorkDay.class);

	public String ADDRESS_SPECIAL_CHARACTER = "&#xa";

	public String ATTR_LATEST_WORKER_RECORD = "LATEST_WORKER_RECORD__C";

	public String TRANSACTION_LOG_TYPE_BUSINESS_PROCESS = "Business_Process_Type";

	public String TRANSACTION_LOG_EVENT_TYPE_HIRE_EMPLOYEE = "Hire Employee";
	public String TRANSACTION_LOG_EVENT_TYPE_ONBOARDING = "Onboarding";
	public String TRANSACTION_LOG_EVENT_TYPE_TERMINATE_EMPLOYEE="Terminate Employee";
	public String TRANSACTION_LOG_EVENT_TYPE_END_CONTINGENT_WORKER_CONTRACT="End Contingent Worker Contract";
	public String TRANSACTION_LOG_EVENT_TYPE_PERSONAL_INFORMATION_CHANGE="Change Personal Information";
	public String TRANSACTION_LOG_EVENT_TYPE_CONTACT_CHANGE="Contact Information Event";
	public String TRANSACTION_LOG_EVENT_TYPE_CHANGE_JOB="Change Job";
	
	/**
	 * Set when a computed effective-dated window holds no new day and no criteria entry was added
	 * for it.
	 */
	private boolean _excludeEffectiveDatedDeltaRequest = false;
	
	private boolean _getFutureDelta = false;
	private boolean _getFutureEffectiveData = false;
	/**
	 * Namespace prefix placed before every element and attribute name in the custom attribute
	 * xpaths.
	 */
	private String _responsePrefix = "ns1";
	private String _serverTimeZone = null;
	
	/**
	 * Schema attribute names; formatDate acts only on keys in this list.
	 */
	ArrayList<String> _attributes = null;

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

		String phoneDescriptor = (String) workerMap.get(phoneDesc);
		String phoneNumber = (String) workerMap.get(phoneType);

		// Both values must be non-empty to append the type, so "555-0100" with "Home" becomes
		// "555-0100(Home)"; otherwise the number is returned as found, possibly null.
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
		if(!Util.isEmpty(workerMap)) {
			// Only attributes present in _attributes are reformatted; a null or empty list leaves
			// the map untouched.
			if(!Util.isEmpty(_attributes) && _attributes.contains(key)){
				if(workerMap.containsKey(key)){
					String date = (String) workerMap.get(key);
					if(Util.isNotNullOrEmpty(date)) {
						try {
							Calendar calender = DatatypeConverter.parseDateTime(date);
							Date newDate = calender.getTime();
							// The parsed instant is formatted in the JVM default time zone, not
							// the offset given in the string, so a value near midnight can land on
							// a neighbouring day.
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

		String address = (String) workerMap.get(addressType);
		if (address.contains(ADDRESS_SPECIAL_CHARACTER)) {
			// Every occurrence is removed, not only the first.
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
		
		Calendar effective_from = intializeTransactionDate();
		Calendar effective_through = intializeTransactionDate();
		Calendar updated_from = intializeTransactionDate();
		Calendar updated_through = intializeTransactionDate();
		
		// The updated range keeps exact timestamps from the last aggregation to now, while the
		// effective range below is widened to whole days.
		updated_from.setTime(last_Aggregation_Date);
		updated_through.setTime(new Date());
		
		WorkdayTransactionLogCriteria transaction_log_criteria = new WorkdayTransactionLogCriteria();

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
		// Both updated and effective ranges go into one criteria entry for the non-effective-dated
		// events.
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
		// Set after the non-effective-dated criteria are added;
		// setRequestForFutureUpdatedAndEffectiveData reads this flag, so this method must run
		// first for the future request to also carry an updated-date range.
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

		Calendar effective_from = intializeTransactionDate();
		Calendar effective_through = intializeTransactionDate();
		Date currentAggregationDate = getEndOfDay(effective_through,new Date());

		//Setting From Date to 00:00:00  Hrs
		last_Aggregation_Date = getStartOfDay(effective_from,last_Aggregation_Date);
		
		//Setting From and Through Date
		effective_from.setTime(last_Aggregation_Date);
		effective_through.setTime(currentAggregationDate);


		WorkdayTransactionLogCriteria transaction_log_criteria = new WorkdayTransactionLogCriteria();

		int last_aggregation_day = effective_from.get(Calendar.DATE);
		int current_aggregation_day = effective_through.get(Calendar.DATE);

		// Only the day-of-month numbers are compared. With a last aggregation on the 4th and a run
		// on the 5th, 4 < 5 and a request is added; a second run on the same day gives equal days,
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

		Calendar effective_from = intializeTransactionDate();
		Calendar effective_through = intializeTransactionDate();
		Calendar updated_from = intializeTransactionDate();
		Calendar updated_through = intializeTransactionDate();
		
		Date currentAggregationDate = getEndOfDay(effective_through,new Date());
		effective_through.setTime(currentAggregationDate);
		// The through date is the end of today plus dateOffsetNumber days; an offset of 30 reaches
		// the end of the day 30 days ahead.
		effective_through.add(Calendar.DATE, dateOffsetNumber);
		
		// In a future delta, effective dates start tomorrow and the updated window covers last
		// aggregation to now, so today's events stay with the regular delta request.
		if(_getFutureDelta && lastDateOfAggregation != null)
		{
			updated_from.setTime(lastDateOfAggregation);
			updated_through.setTime((new Date()));
			currentAggregationDate = getStartOfDay(effective_from,new Date());
			effective_from.setTime(currentAggregationDate);
			effective_from.add(Calendar.DATE, 1);

		}
		else 
		{
			// Clearing the flag here keeps the updated range from being attached further down.
			_getFutureDelta = false;
			if(lastDateOfAggregation!= null)
			{
				// The future window starts at the beginning of the day after the last aggregation.
				lastDateOfAggregation = getStartOfDay(effective_from,lastDateOfAggregation);
				effective_from.setTime(lastDateOfAggregation);
				effective_from.add(Calendar.DATE, 1);			
				
			}
			else
			{
				// With no previous aggregation, the future window starts at the beginning of
				// tomorrow.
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
		if(_getFutureDelta){
			localTransaction_Date_Range_Data.setUpdated_From(updated_from);
			localTransaction_Date_Range_Data.setUpdated_Through(updated_through);
			// _getFutureEffectiveData becomes true only when the request carries both effective
			// and updated ranges.
			_getFutureEffectiveData =true;
		}

		getTransactionLogForFutureData(localTransaction_Date_Range_Data, workerRequestCriteria);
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

		Calendar effective_from = intializeTransactionDate();
		Calendar effective_through = intializeTransactionDate();

		Date currentAggregationEOD = getEndOfDay(effective_through,new Date());

		Date lastAggregationEOD = getStartOfDay(effective_from,lastDateOfAggregation);
		//Setting From and Through Date
		effective_from.setTime(lastAggregationEOD);
		// Both ends move by the same offset, so the window keeps its length. With the last
		// aggregation on the 10th, a run on the 12th and an offset of 7, the window runs from the
		// start of the 17th to the end of the 19th.
		effective_from.add(Calendar.DATE, dateOffsetNumber);

		effective_through.setTime(currentAggregationEOD);
		effective_through.add(Calendar.DATE, dateOffsetNumber);

		int last_aggregation_day = effective_from.get(Calendar.DATE);
		int current_aggregation_day = effective_through.get(Calendar.DATE);

		// Same day-of-month rule as in getEffectiveDatedDelta, applied after both ends are shifted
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
		WorkdayTransactionLogCriteria transaction_Log_criteria = new WorkdayTransactionLogCriteria();
		Transaction_Log_CriteriaType localTransaction_Log_Criteria_Data = new Transaction_Log_CriteriaType();

		Transaction_Log_CriteriaTypeChoice_type0 localTransaction_Log_CriteriaTypeChoice_type0 = new Transaction_Log_CriteriaTypeChoice_type0();
		Transaction_Type_ReferencesType localTransaction_Type_References = new Transaction_Type_ReferencesType();
		//Transaction log type shared by all events
		Transaction_Log_TypeReferenceEnumeration localType = new Transaction_Log_TypeReferenceEnumeration();
		// One type reference is shared by all four event objects below.
		localType.setTransaction_Log_TypeReferenceEnumeration(TRANSACTION_LOG_TYPE_BUSINESS_PROCESS);

		//Object for Onboarding Event
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Onboard = transaction_Log_criteria.getTransactionLogTypeObjectType(TRANSACTION_LOG_EVENT_TYPE_ONBOARDING,localType);    

		//Object for Terminate Event
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Terminate = transaction_Log_criteria.getTransactionLogTypeObjectType(TRANSACTION_LOG_EVENT_TYPE_TERMINATE_EMPLOYEE, localType);

        //Object for Hire Event
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_HireEmployee = transaction_Log_criteria.getTransactionLogTypeObjectType(TRANSACTION_LOG_EVENT_TYPE_HIRE_EMPLOYEE, localType);
		
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_End_Contingent_Worker_Contract = transaction_Log_criteria.getTransactionLogTypeObjectType(TRANSACTION_LOG_EVENT_TYPE_END_CONTINGENT_WORKER_CONTRACT, localType);
		
		// The future-dated request asks for four business process types: hire, onboarding,
		// terminate and end of contingent worker contract.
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
		// Every Calendar in this class comes from here, so day boundaries and the day-of-month
		// checks are computed in the server time zone; an unknown zone ID yields GMT.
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
		Map<String, String> CustomAttributeXpathMap = new HashMap<>();
		String custXpath = null;

		// With prefix ns1 the full path reads
		// ns1:Worker_Data/ns1:Integration_Field_Override_Data[ns1:Field_Reference[ns1:ID[@ns1:type='Integration_Document_Field_Name']='NAME']]/ns1:Value,
		// where NAME is the stripped attribute name.
		String preXpath = new StringBuilder().append(_responsePrefix).append(":Worker_Data/")
				.append(_responsePrefix).append(":Integration_Field_Override_Data[").append(_responsePrefix)
				.append(":Field_Reference[").append(_responsePrefix).append(":ID[@").append(_responsePrefix)
				.append(":type='Integration_Document_Field_Name']='").toString();

		String postXpath = new StringBuilder().append("']]/").append(_responsePrefix).append(":Value")
				.toString();
		
		for (String schemaAttribute : _attributes) {
			// The suffix check ignores case; empty names are skipped and any attribute without the
			// suffix gets no xpath.
			if (!schemaAttribute.isEmpty()&&schemaAttribute.toLowerCase().endsWith("__c")) {
				// Drops the three-character suffix, so "Badge_ID__c" becomes the field name
				// "Badge_ID" inside the xpath.
				String xpath = schemaAttribute.substring(0,schemaAttribute.length()-3);
				// The field takes on the schema's own spelling, so it matches the key put into the
				// map below.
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
	
}
