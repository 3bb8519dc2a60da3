package eldevan.connector;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import eldevan.AbstractConnector;
import eldevan.ConnectorException;
import eldevan.Item;
import eldevan.ObjectNotFoundException;
import eldevan.Result;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.tools.Message;
import branobex.tools.Util;

import workday.com.Communication_Method_Usage_Information_DataType;
import workday.com.Communication_Usage_TypeObjectIDType;
import workday.com.Communication_Usage_TypeObjectType;
import workday.com.Communication_Usage_TypeReferenceEnumeration;
import workday.com.Communication_Usage_Type_DataType;
import workday.com.Contact_Information_DataType;
import workday.com.Contact_Information_for_Person_Event_DataType;
import workday.com.Email_Address_Information_DataType;
import workday.com.Human_ResourcesServiceStub;
import workday.com.Maintain_Contact_Information_for_Person_Event_Request;
import workday.com.Maintain_Contact_Information_for_Person_Event_RequestType;
import workday.com.Maintain_Contact_Information_for_Person_Event_Response;
import workday.com.Phone_Information_DataType;
import workday.com.WorkerObjectIDType;
import workday.com.WorkerObjectType;
import workday.com.WorkerReferenceEnumeration;

public class WorkDay extends AbstractConnector {
	private static Log _log = LogFactory.getLog(WorkDay.class);
	
    public String ATTR_WORKER_NAME = "WORKER_NAME";
    public String ATTR_EMAIL_ADDRESS = "EMAIL_ADDRESS";
    public String ATTR_EMAIL_ADDRESS_HOME = "EMAIL_ADDRESS_HOME";
    public String ATTR_EMAIL_ADDRESS_WORK = "EMAIL_ADDRESS_WORK";
    
    public String ATTR_ADDITIONAL_EMAIL_ADDRESS_WORK = "ADDITIONAL_EMAIL_ADDRESS_WORK";
    public String ATTR_ADDITIONAL_EMAIL_ADDRESS_HOME = "ADDITIONAL_EMAIL_ADDRESS_HOME";
    public String ATTR_PHONE_WORK = "PHONE_WORK";
    public String ATTR_PHONE_HOME = "PHONE_HOME";
    public String ATTR_ADDITIONAL_PHONE_WORK = "ADDITIONAL_PHONE_WORK";
    public String ATTR_ADDITIONAL_PHONE_HOME = "ADDITIONAL_PHONE_HOME";
    
    /**
     * Configuration key. When it is set, read looks for a future-dated worker record before the
     * current one.
     */
    public String EFFECTIVE_DATE_OFFSET = "EffectiveDateOffset";

    private Human_ResourcesServiceStub _workDayHumanResourceStub = null;
    private boolean _bLogEnabled = false;
    private int _pagecount = 1;
    private boolean _stopIteration = false;
    private static String READ_OPERATION = "read";
    boolean _getFutureData = false;
    /**
     * Keeps the result of the most recent worker fetch between read calls.
     */
    private Map<String, Map<String, Object>> _accountsMap;

    
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> read(String nativeIdentifier) throws ConnectorException,	ObjectNotFoundException, UnsupportedOperationException {
		
		if (_bLogEnabled) {
            _log.debug("Entering function read...");
        }

        // When the EffectiveDateOffset setting holds any non-empty value, the future-dated record
        // is fetched first and only that record is passed through formatFutureRecord.
        String effective_date_offset = config.getString(EFFECTIVE_DATE_OFFSET);
        if (Util.isNotNullOrEmpty(effective_date_offset)) {
            _getFutureData = true;
            // The page counter is reset before each fetch so the lookup starts at the first page.
            _pagecount = 1;
            _accountsMap = invokeGetWorker(READ_OPERATION, nativeIdentifier, _getFutureData);
            if (!Util.isEmpty(_accountsMap)) {
                Map<String, Object> workerMap = _accountsMap.get(nativeIdentifier);
                formatFutureRecord(workerMap);
                if (log.isDebugEnabled()) {
                    log.debug("Future worker map " + workerMap);
                }
            }
        }
        
        // Also reached when the future-dated fetch ran but returned nothing, so a worker with no
        // future record still gets its current data.
        if (Util.isEmpty(_accountsMap)) {
            if (log.isDebugEnabled()) {
                log.debug("future worker doesn't exist for " + nativeIdentifier);
            }
            // Clears the future-data flag so the second fetch asks for current data only.
            _stopIteration = false;
            _getFutureData = false;

            _pagecount = 1;
            _accountsMap = invokeGetWorker(READ_OPERATION, nativeIdentifier, _getFutureData);
        }

        Map<String, Object> accPropMap = null;

        Set<String> keyset = _accountsMap.keySet();
        Iterator<String> iter = keyset.iterator();
        while (iter.hasNext()) {
            accPropMap = _accountsMap.get(iter.next());
            processWorkerObject(accPropMap);
        }

        if (_bLogEnabled) {
            _log.debug("Exitting function read...");
        }

        // Holds the entry processed last, so if the fetch yields more than one worker the result
        // depends on the map's iteration order.
        return accPropMap;

	}

	@SuppressWarnings("unchecked")
	@Override
	public Result update(String id, List<Item> items)
			throws ConnectorException, ObjectNotFoundException,
			UnsupportedOperationException {
		Result result = new Result();
		Map<String, Object> existAccMap = null;
        // Reading first makes a missing worker end in ObjectNotFoundException before any contact
        // request is built or sent.
        existAccMap = read(id);
        String userName = existAccMap != null ? (String) existAccMap.get(ATTR_WORKER_NAME) : null;
        if (existAccMap != null) {
            try {
                updateWorkerData(id, items, result);
            } catch (Exception e) {
                if (_log.isErrorEnabled()) {
                    _log.error("Error : " + e.getMessage());
                }
                result.setStatus(Result.Status.Failed);
                checkingWorkdayException(e, result);
                // Assumes checkingWorkdayException left at least one message, because the first
                // message is rewritten to start with the user name and id.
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
	
	/**
	 * Sends one Maintain_Contact_Information request that carries every phone and email attribute
	 * in items. Request failures are rethrown for update to report.
	 */
	public void updateWorkerData(String id, List<Item> items, Result result) throws Exception {
        if (log.isDebugEnabled()) {
            log.debug("Updating id (Worker)" + id);
        }
        boolean add_only = true;

        Maintain_Contact_Information_for_Person_Event_Request maintain_contact_information_for_person_event_request = new Maintain_Contact_Information_for_Person_Event_Request();
        Maintain_Contact_Information_for_Person_Event_RequestType maintain_contact_information_for_person_event_request_type = new Maintain_Contact_Information_for_Person_Event_RequestType();
        Contact_Information_for_Person_Event_DataType contact_information_for_person_event_dataType = new Contact_Information_for_Person_Event_DataType();
        // The change is effective from the moment the request is built, not from any configured
        // offset.
        Date effectiveDate = new Date();

        WorkerObjectType workerObjectType = new WorkerObjectType();
        WorkerObjectIDType workerObjectIDType = new WorkerObjectIDType();
        WorkerReferenceEnumeration workerReferenceEnumeration = new WorkerReferenceEnumeration();
        // The connector's native identifier is sent as an Employee_ID reference, so the update
        // targets the worker by employee id.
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
        
        List<String> validUpdateAttr = Arrays.asList(ATTR_PHONE_HOME, ATTR_PHONE_WORK, ATTR_ADDITIONAL_PHONE_WORK, ATTR_ADDITIONAL_PHONE_HOME, ATTR_EMAIL_ADDRESS_HOME, ATTR_ADDITIONAL_EMAIL_ADDRESS_HOME, ATTR_EMAIL_ADDRESS, ATTR_EMAIL_ADDRESS_WORK, ATTR_ADDITIONAL_EMAIL_ADDRESS_WORK);
        // Every key is checked before any contact data is built, so one unsupported attribute
        // fails the whole update and nothing is sent.
        for (String key : attrMap.keySet()) {
            if (!validUpdateAttr.contains(key)) {
                throw new ConnectorException(new Message("err_workday_invalid_schema_update_attr").toString() + " " + key);
            }
        }
        
        Phone_Information_DataType phone[] = updatePhone(attrMap);
        // Phone data is attached only when updatePhone returns something non-empty; the same rule
        // applies to email data below.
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
            // Add_Only is always true here.
            maintain_contact_information_for_person_event_request_type.setAdd_Only(add_only);

            maintain_contact_information_for_person_event_request.setMaintain_Contact_Information_for_Person_Event_Request(maintain_contact_information_for_person_event_request_type);
            maintain_contact_information_for_person_event_response = _workDayHumanResourceStub.maintain_Contact_Information(maintain_contact_information_for_person_event_request);
        } catch (Exception e) {
            throw e;
        }

        return;
    }
	
	/**
	 * Builds one usage entry whose single type is referenced by Communication_Usage_Type_ID, for
	 * example "Home" or "Work". Primary is set on the type data and Public on the whole usage
	 * entry.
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
        // One slot per supported email kind. Absent attributes leave trailing null slots, and
        // slots are filled in the order home, additional home, work, additional work.
        Email_Address_Information_DataType emails[] = new Email_Address_Information_DataType[4];

        Object value = null;
        Boolean isPrimary = true;
        Boolean isPublic = true;
        int email_count = 0;
        String workDayUsageType = "Work";

        // Visibility defaults to public and is read as a boolean only when the
        // isPublicContactVisibility key is set.
        if (this.config.getString("isPublicContactVisibility") != null)
            isPublic = this.config.getBoolean("isPublicContactVisibility");

        // Email Home
        if (attrMap.containsKey(ATTR_EMAIL_ADDRESS_HOME)) {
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
            Email_Address_Information_DataType additional_email_address_information_dataType_home = new Email_Address_Information_DataType();
            workDayUsageType = "Home";
            value = attrMap.get(ATTR_ADDITIONAL_EMAIL_ADDRESS_HOME);
            if (log.isDebugEnabled())
                log.debug("Updating addiational home email to " + value);
            additional_email_address_information_dataType_home.setEmail_Address(value.toString());
            // Additional addresses are always sent as non-primary, so they sit beside the primary
            // address of the same usage type.
            Communication_Method_Usage_Information_DataType communication_method_usage_information_dataType_home = getCommunication_Method_Usage_Information_DataType(false, isPublic, workDayUsageType);
            additional_email_address_information_dataType_home.addUsage_Data(communication_method_usage_information_dataType_home);
            emails[email_count] = additional_email_address_information_dataType_home;
            email_count++;
        }

        // Work Email
        if (attrMap.containsKey(ATTR_EMAIL_ADDRESS) || attrMap.containsKey(ATTR_EMAIL_ADDRESS_WORK)) {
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
	
	private Phone_Information_DataType[] updatePhone(Map<String, Object> AttrMap) {
        Boolean isPrimary = true;
        Boolean isPublic = true;

        int phoneCount = 0;
        // One slot per supported phone kind. Slots are filled in the order home, work, additional
        // work, additional home, and unused slots stay null.
        Phone_Information_DataType[] phoneList = new Phone_Information_DataType[4];

        if (this.config.getString("isPublicContactVisibility") != null)
            isPublic = this.config.getBoolean("isPublicContactVisibility");

        // Home phone
        if (AttrMap.containsKey(ATTR_PHONE_HOME)) {
            // Phone values must be Strings, because the cast here fails on any other type.
            String value = (String) AttrMap.get(ATTR_PHONE_HOME);
            Communication_Method_Usage_Information_DataType communication_method_usage_information_dataType = getCommunication_Method_Usage_Information_DataType(isPrimary, isPublic, "Home");
            if (log.isDebugEnabled())
                log.debug("Updating home phone number to " + value);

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
            // The additional phone is non-primary, matching how additional email addresses are
            // built.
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

}
