// Stand-in for the ADB class generated from the Workday Human_Resources WSDL (not on any
// registry): only the members the connector and the stand-in server call.
package workday.com;

/**
 * Holds the worker request filter as plain fields: three boolean exclusion flags, one
 * field-and-parameter criterion and two arrays. Unset flags read false and unset arrays read null.
 * Each add call copies its array one slot longer and puts the new item last, so adding to a null
 * array gives a one-element array.
 */
public class Worker_Request_CriteriaType {
    private Transaction_Log_CriteriaType[] localTransaction_Log_Criteria_Data;
    private boolean localExclude_Contingent_Workers;
    private boolean localExclude_Employees;
    private boolean localExclude_Inactive_Workers;
    private Field_And_Parameter_Criteria_DataType localField_And_Parameter_Criteria_Data;
    private OrganizationObjectType[] localOrganization_Reference;

    public Transaction_Log_CriteriaType[] getTransaction_Log_Criteria_Data() {
        return localTransaction_Log_Criteria_Data;
    }

    public void setTransaction_Log_Criteria_Data(Transaction_Log_CriteriaType[] value) {
        localTransaction_Log_Criteria_Data = value;
    }

    public void addTransaction_Log_Criteria_Data(Transaction_Log_CriteriaType value) {
        localTransaction_Log_Criteria_Data = localTransaction_Log_Criteria_Data == null ? new Transaction_Log_CriteriaType[] { value } : java.util.Arrays.copyOf(localTransaction_Log_Criteria_Data, localTransaction_Log_Criteria_Data.length + 1);
        localTransaction_Log_Criteria_Data[localTransaction_Log_Criteria_Data.length - 1] = value;
    }

    public boolean getExclude_Contingent_Workers() {
        return localExclude_Contingent_Workers;
    }

    public void setExclude_Contingent_Workers(boolean value) {
        localExclude_Contingent_Workers = value;
    }

    public boolean getExclude_Employees() {
        return localExclude_Employees;
    }

    public void setExclude_Employees(boolean value) {
        localExclude_Employees = value;
    }

    public boolean getExclude_Inactive_Workers() {
        return localExclude_Inactive_Workers;
    }

    public void setExclude_Inactive_Workers(boolean value) {
        localExclude_Inactive_Workers = value;
    }

    public Field_And_Parameter_Criteria_DataType getField_And_Parameter_Criteria_Data() {
        return localField_And_Parameter_Criteria_Data;
    }

    public void setField_And_Parameter_Criteria_Data(Field_And_Parameter_Criteria_DataType value) {
        localField_And_Parameter_Criteria_Data = value;
    }

    public OrganizationObjectType[] getOrganization_Reference() {
        return localOrganization_Reference;
    }

    public void setOrganization_Reference(OrganizationObjectType[] value) {
        localOrganization_Reference = value;
    }

    public void addOrganization_Reference(OrganizationObjectType value) {
        localOrganization_Reference = localOrganization_Reference == null ? new OrganizationObjectType[] { value } : java.util.Arrays.copyOf(localOrganization_Reference, localOrganization_Reference.length + 1);
        localOrganization_Reference[localOrganization_Reference.length - 1] = value;
    }
}
