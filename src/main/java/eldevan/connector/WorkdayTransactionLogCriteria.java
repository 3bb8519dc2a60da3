/*
 * Turns a fixed list of business-process event names, held as public string fields, into one
 * Transaction_Type_ReferencesType used as a transaction log search filter.
 * getTransactionLogCriteria creates one reference enumeration set to the business process type. It
 * then wraps each event name, through getTransactionLogTypeObjectType, in an object carrying a
 * single ID, and adds all thirty-four objects to one container. The fields are non-final instance
 * fields read at call time, so assigning one on an instance before the call changes the name sent
 * for that event.
 */
package eldevan.connector;

import workday.com.Transaction_Log_TypeObjectIDType;
import workday.com.Transaction_Log_TypeObjectType;
import workday.com.Transaction_Log_TypeReferenceEnumeration;
import workday.com.Transaction_Type_ReferencesType;

/**
 * Transaction Log Search Criteria
 */
public class WorkdayTransactionLogCriteria {

	// Transaction Instance Search Criteria

	public String TRANSACTION_LOG_TYPE_BUSINESS_PROCESS = "Business_Process_Type";

	/**
	 * Each value from here down is passed as it stands, case and spaces included, as the ID string
	 * of exactly one transaction type reference. getTransactionLogCriteria uses every one of them
	 * once.
	 */
	public String TRANSACTION_LOG_EVENT_TYPE_HIRE_EMPLOYEE = "Hire Employee";
	/**
	 * Built first in getTransactionLogCriteria but, together with hire and terminate, added to the
	 * container last.
	 */
	public String TRANSACTION_LOG_EVENT_TYPE_ONBOARDING = "Onboarding";
	public String TRANSACTION_LOG_EVENT_TYPE_TERMINATE_EMPLOYEE = "Terminate Employee";
	public String TRANSACTION_LOG_EVENT_TYPE_PERSONAL_INFORMATION_CHANGE = "Change Personal Information";
	/**
	 * The value differs from the field name; the string, not the field name, is what ends up in
	 * the ID.
	 */
	public String TRANSACTION_LOG_EVENT_TYPE_CONTACT_CHANGE = "Contact Information Event";
	public String TRANSACTION_LOG_EVENT_TYPE_CHANGE_JOB = "Change Job";
	public String TRANSACTION_LOG_EVENT_TYPE_CHANGE_LEGAL_NAME = "Change Legal Name";
	public String TRANSACTION_LOG_EVENT_TYPE_CHANGE_BUSINESS_TITLE = "Change Business Title";
	public String TRANSACTION_LOG_EVENT_TYPE_RETIREE_STATUS = "Add Retiree Status";
	public String TRANSACTION_LOG_EVENT_TYPE_ORGANIZATION_ROLES = "Assign Organization Roles";
	/**
	 * Trailing whitespace after the declaration has no effect; the value itself has no trailing
	 * space.
	 */
	public String TRANSACTION_LOG_EVENT_TYPE_CHANGE_OWNER = "Change Owner";		
	public String TRANSACTION_LOG_EVENT_TYPE_ASSIGN_SUPERIOR = "Assign Superior";	
	/**
	 * The value is in upper-case underscore form, unlike the spaced names around it, and is sent
	 * exactly so.
	 */
	public String TRANSACTION_LOG_EVENT_TYPE_EMERGENCY_CONTACT_EVENT = "EMERGENCY_CONTACT_EVENT";
	/**
	 * This and the fields below it are added in one run in getTransactionLogCriteria, in
	 * declaration order.
	 */
	public String TRANSACTION_LOG_EVENT_TYPE_ORGANIZATION_ASSIGNMENT_FOR_WORKER = "Change Organization Assignments for Worker";
	public String TRANSACTION_LOG_EVENT_TYPE_CHANGE_PRIMARY_ADDRESS = "Change Primary Address";
	public String TRANSACTION_LOG_EVENT_TYPE_CONTRACT_CONTINGENT_WORKER = "Contract Contingent Worker";
	public String TRANSACTION_LOG_EVENT_TYPE_CREATE_CHANGE_ORDER_FROM_CONTINGENT_WORKER_CONTRACT = "Create Change Order from Contingent Worker Contract";
	public String TRANSACTION_LOG_EVENT_TYPE_CREATE_PRIMARY_ADDRESS = "Create Primary Address";
	public String TRANSACTION_LOG_EVENT_TYPE_EDIT_WORKER_ADDITIONAL_DATA = "Edit Worker Additional Data";
	public String TRANSACTION_LOG_EVENT_TYPE_MAINTAIN_EMPLOYEE_CONTRACTS = "Maintain Employee Contracts"; 
	public String TRANSACTION_LOG_EVENT_TYPE_ADD_ADDITIONAL_JOB = "Add Additional Job";
	public String TRANSACTION_LOG_EVENT_TYPE_END_ADDIATIONAL_JOB = "End Additional Job";
	public String TRANSACTION_LOG_EVENT_TYPE_END_CONTINGENT_WORKER_CONTRACT = "End Contingent Worker Contract";
	public String TRANSACTION_LOG_EVENT_TYPE_CHANGE_MARITAL_STATUS = "Change Marital Status";
	public String TRANSACTION_LOG_EVENT_TYPE_MOVE_TO_NEW_MANAGER = "Move to New Manager";
	/**
	 * "Assign Worker" and "Assign Workers" below are distinct values; each becomes its own
	 * reference.
	 */
	public String TRANSACTION_LOG_EVENT_TYPE_ASSIGN_WORKER = "Assign Worker";
	public String TRANSACTION_LOG_EVENT_TYPE_MOVE_WORKERS_STAFFING = "Move Workers Staffing";
	public String TRANSACTION_LOG_EVENT_TYPE_ASSIGN_WORKERS = "Assign Workers";
	/**
	 * Like every field here, this can be reassigned on an instance, since nothing marks it final.
	 */
	public String TRANSACTION_LOG_EVENT_TYPE_NEW_HIRE_PROVISIONING = "New Hire Provisioning";
	public String TRANSACTION_LOG_EVENT_TYPE_PREFERRED_NAME = "Change Preferred Name";
	public String TRANSACTION_LOG_EVENT_TYPE_REQUEST_WORKER = "Request Worker";
	public String TRANSACTION_LOG_EVENT_TYPE_SUBMIT_RESIGNATION = "Submit Resignation";
	public String TRANSACTION_LOG_EVENT_TYPE_TRANSFER_CONTINGENT_WORKER = "Transfer Contingent Worker";
	/**
	 * Last of the thirty-four event names; the creation calls and add calls in
	 * getTransactionLogCriteria each cover all thirty-four.
	 */
	public String TRANSACTION_LOG_EVENT_TYPE_TRANSFER_EMPLOYEE = "Transfer Employee";

	/**
	 * The Transaction Log Search Criteria
	 * 
	 * @return Transaction_Type_ReferencesType
	 */
	Transaction_Type_ReferencesType getTransactionLogCriteria() {
		// A new container is built on every call, so a caller can change the returned object
		// without affecting later calls.
		Transaction_Type_ReferencesType localTransaction_Type_References = new Transaction_Type_ReferencesType();
		// One enumeration object is created and handed to every ID built below, so all thirty-four
		// IDs are typed alike.
		Transaction_Log_TypeReferenceEnumeration localType = new Transaction_Log_TypeReferenceEnumeration();
		// The business process type field is read here at call time, so a value assigned to it
		// before the call is the one used.
		localType.setTransaction_Log_TypeReferenceEnumeration(TRANSACTION_LOG_TYPE_BUSINESS_PROCESS);

		// Creation order here does not decide the order in the container; only the add calls below
		// do. These first three are the last ones added.
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Onboard = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_ONBOARDING, localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_HireEmployee = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_HIRE_EMPLOYEE, localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Terminate = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_TERMINATE_EMPLOYEE, localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Personal_Information_Change = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_PERSONAL_INFORMATION_CHANGE, localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Contact_Change = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_CONTACT_CHANGE, localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Change_Job = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_CHANGE_JOB, localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Change_Legal_Name = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_CHANGE_LEGAL_NAME, localType);
		// Every creation call follows the same pattern: one event name and the shared enumeration
		// give one object with one ID.
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Change_Business_Title = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_CHANGE_BUSINESS_TITLE,
				localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Add_Additional_Job = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_ADD_ADDITIONAL_JOB,
				localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Add_Retiree_Status = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_RETIREE_STATUS, localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Assign_Organization_Roles = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_ORGANIZATION_ROLES, localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Change_Owner = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_CHANGE_OWNER, localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Assign_Superior = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_ASSIGN_SUPERIOR, localType);
		// The upper-case value of this field goes into the ID unchanged.
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_EMERGENCY_CONTACT_EVENT = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_EMERGENCY_CONTACT_EVENT,
				localType);
		// The longest event name is passed like the rest; no length or format check is made before
		// it is set as the ID string.
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Change_Organization_Assignments_for_Worker = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_ORGANIZATION_ASSIGNMENT_FOR_WORKER,
				localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Change_Primary_Address = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_CHANGE_PRIMARY_ADDRESS,
				localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Contract_Contingent_Worker = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_CONTRACT_CONTINGENT_WORKER,
				localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Create_Change_Order_from_Contingent_Worker_Contract = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_CREATE_CHANGE_ORDER_FROM_CONTINGENT_WORKER_CONTRACT,
				localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Create_Primary_Address = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_CREATE_PRIMARY_ADDRESS,
				localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Edit_Worker_Additional_Data = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_EDIT_WORKER_ADDITIONAL_DATA,
				localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Maintain_Employee_Contracts = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_MAINTAIN_EMPLOYEE_CONTRACTS,
				localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_End_Additional_Job = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_END_ADDIATIONAL_JOB,
				localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_End_Contingent_Worker_Contract = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_END_CONTINGENT_WORKER_CONTRACT,
				localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Change_Marital_Status = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_CHANGE_MARITAL_STATUS,
				localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Move_to_New_Manager = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_MOVE_TO_NEW_MANAGER,
				localType);
		// This and the Assign Workers reference further down are separate objects with different
		// ID strings.
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Assign_Worker = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_ASSIGN_WORKER, localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Move_Workers_Staffing = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_MOVE_WORKERS_STAFFING,
				localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Assign_Workers = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_ASSIGN_WORKERS, localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_New_Hire_Provisioning = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_NEW_HIRE_PROVISIONING,
				localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Change_Preferred_Name = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_PREFERRED_NAME, localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Request_Worker = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_REQUEST_WORKER, localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Submit_Resignation = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_SUBMIT_RESIGNATION, localType);
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Transfer_Contingent_Worker = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_TRANSFER_CONTINGENT_WORKER,
				localType);
		// After this line thirty-four objects exist, none of them yet in the container.
		Transaction_Log_TypeObjectType localTransaction_Type_Reference_Transfer_Employee = getTransactionLogTypeObjectType(
				TRANSACTION_LOG_EVENT_TYPE_TRANSFER_EMPLOYEE, localType);

		// The container keeps the order of the add calls, starting here with personal information,
		// contact, job, legal name and business title changes.
		localTransaction_Type_References
		.addTransaction_Type_Reference(localTransaction_Type_Reference_Personal_Information_Change);
		localTransaction_Type_References
				.addTransaction_Type_Reference(localTransaction_Type_Reference_Contact_Change);
		localTransaction_Type_References
				.addTransaction_Type_Reference(localTransaction_Type_Reference_Change_Job);
		localTransaction_Type_References
				.addTransaction_Type_Reference(localTransaction_Type_Reference_Change_Legal_Name);
		localTransaction_Type_References
				.addTransaction_Type_Reference(localTransaction_Type_Reference_Change_Business_Title);
		localTransaction_Type_References
				.addTransaction_Type_Reference(localTransaction_Type_Reference_Add_Additional_Job);	
		// Retiree status is added before organisation roles, owner and superior, the same order in
		// which they were created.
		localTransaction_Type_References
				.addTransaction_Type_Reference(localTransaction_Type_Reference_Add_Retiree_Status);
		localTransaction_Type_References
				.addTransaction_Type_Reference(localTransaction_Type_Reference_Assign_Organization_Roles);
		localTransaction_Type_References
				.addTransaction_Type_Reference(localTransaction_Type_Reference_Change_Owner);		
		localTransaction_Type_References
		.addTransaction_Type_Reference(localTransaction_Type_Reference_Assign_Superior);		
		localTransaction_Type_References
		.addTransaction_Type_Reference(localTransaction_Type_Reference_EMERGENCY_CONTACT_EVENT);	
		// This run of twenty adds follows the declaration order of the fields from organisation
		// assignment through transfer employee.
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Change_Organization_Assignments_for_Worker);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Change_Primary_Address);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Contract_Contingent_Worker);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Create_Change_Order_from_Contingent_Worker_Contract);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Create_Primary_Address);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Edit_Worker_Additional_Data);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Maintain_Employee_Contracts);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_End_Additional_Job);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_End_Contingent_Worker_Contract);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Change_Marital_Status);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Move_to_New_Manager);
		// Assign Worker and Assign Workers go in as two separate entries, with Move Workers
		// Staffing between them.
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Assign_Worker);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Move_Workers_Staffing);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Assign_Workers);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_New_Hire_Provisioning);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Change_Preferred_Name);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Request_Worker);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Submit_Resignation);
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Transfer_Contingent_Worker);
		// After this add, thirty-one of the thirty-four references are in the container.
		localTransaction_Type_References.addTransaction_Type_Reference(localTransaction_Type_Reference_Transfer_Employee);
		
		// Hire, onboarding and terminate are appended as the final three entries, in that order,
		// bringing the total to thirty-four.
		localTransaction_Type_References
		.addTransaction_Type_Reference(localTransaction_Type_Reference_HireEmployee);
		localTransaction_Type_References
				.addTransaction_Type_Reference(localTransaction_Type_Reference_Onboard);
		localTransaction_Type_References
				.addTransaction_Type_Reference(localTransaction_Type_Reference_Terminate);
		// Nothing removes duplicates: if two fields were set to the same string, two identical
		// references would be returned.
		return localTransaction_Type_References;
	}

	/**
	 * Public, so a caller can build a single reference for an event name outside the fixed list.
	 * The result holds exactly one ID, whose string is the given name and whose type is the given
	 * enumeration. Neither argument is checked for null here.
	 */
	public Transaction_Log_TypeObjectType getTransactionLogTypeObjectType(
			String transaction_Log_TypeObjectIDType,
			Transaction_Log_TypeReferenceEnumeration localType) {
		Transaction_Log_TypeObjectType localTransaction_Type_Reference = new Transaction_Log_TypeObjectType();
		// A fresh ID object is made on each call, so every reference carries its own ID even
		// though the enumeration is shared.
		Transaction_Log_TypeObjectIDType localID = new Transaction_Log_TypeObjectIDType();
		localID.setString(transaction_Log_TypeObjectIDType);
		localID.setType(localType);
		// Added as the only ID of a reference that was just created.
		localTransaction_Type_Reference.addID(localID);
		return localTransaction_Type_Reference;
	}

}
