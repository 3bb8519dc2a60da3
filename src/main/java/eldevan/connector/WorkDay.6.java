package eldevan.connector;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import eldevan.AbstractConnector;
import branobex.tools.Util;

public class WorkDay extends AbstractConnector {
    /**
     * These names are public, non-final instance fields used as map keys. Reassigning one changes
     * the key the schema map is built with.
     */
    public String ATTR_WORKER_NAME = "WORKER_NAME";
    public String ATTR_USERID = "USERID";
    public String ATTR_WORKER_DESCRIPTOR = "WORKER_DESCRIPTOR";
    public String ATTR_FILENUMBER = "FILENUMBER";
    public String ATTR_MANAGER = "MANAGER";
    public String ATTR_MANAGER_ID = "MANAGER_ID";
    public String ATTR_EMAIL_ADDRESS = "EMAIL_ADDRESS";
    public String ATTR_EMAIL_ADDRESS_HOME = "EMAIL_ADDRESS_HOME";
    public String ATTR_EMAIL_ADDRESS_WORK = "EMAIL_ADDRESS_WORK";
    public String ATTR_ADDITIONAL_EMAIL_ADDRESS_WORK = "ADDITIONAL_EMAIL_ADDRESS_WORK";
    public String ATTR_ADDITIONAL_EMAIL_ADDRESS_HOME = "ADDITIONAL_EMAIL_ADDRESS_HOME";
    public String ATTR_FIRST_NAME = "FIRST_NAME";
    public String ATTR_LAST_NAME = "LAST_NAME";
    public String ATTR_MIDDLE_NAME = "MIDDLE_NAME";
    public String ATTR_DEPARTMENT = "DEPARTMENT";
    public String ATTR_TEAM = "TEAM";
    public String ATTR_DIVISION = "DIVISION";
    public String ATTR_COST_CENTER_HIERARCHY = "COST_CENTER_HIERARCHY";
    public String ATTR_COST_CENTER_LOWERCASE = "Cost Center";
    public String ATTR_COST_CENTER_UPPERCASE = "COST_CENTER";
    public String ATTR_COST_CENTER_REFERENCE_ID = "COST_CENTER_REFERENCE_ID";
    public String ATTR_ORGANIZATION_NAME = "ORGANIZATION_NAME";
    public String ATTR_COMPANY_NAME = "COMPANY_NAME";
    public String ATTR_HIREDATE = "HIREDATE";
    public String ATTR_CONTRACT_END_DATE = "CONTRACT_END_DATE";
    public String ATTR_LAST_DAY_OF_WORK = "LAST_DAY_OF_WORK";
    public String ATTR_TERMINATIONDATE = "TERMINATION_DATE";
    public String ATTR_IS_EMPLOYEE_TERMINATED = "IS_EMPLOYEE_TERMINATED";
    public String ATTR_ON_LEAVE = "ON_LEAVE";
    public String ATTR_PRIMARY_TERMINATION_REASON = "PRIMARY_TERMINATION_REASON";
    public String ATTR_ADDRESS_HOME = "ADDRESS_HOME";
    public String ATTR_ADDRESS_WORK = "ADDRESS_WORK";
    public String ATTR_POSTAL_CODE = "POSTAL_CODE";
    public String ATTR_COUNTRY = "COUNTRY";
    public String ATTR_CITY = "CITY";
    public String ATTR_ADDRESS = "ADDRESS";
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
    public String ATTR_IMAGE_NAME = "IMAGE_NAME";
    public String ATTR_IMAGE = "IMAGE";
    public String ATTR_TIME_TYPE = "TIME_TYPE";
    public String ATTR_FUTURE_ACTION = "FUTURE_ACTION";
    public String ATTR_FUTURE_DATE = "FUTURE_DATE";
    /**
     * Config key whose numeric value selects the base attribute map.
     */
    public String VERSION = "version";
    public String WORKER_IS_ACTIVE = "IS_ACTIVE";
    public String WORKER_IS_RETIRED = "IS_RETIRED";
    public String WORKER_IS_TERMINATED = "IS_TERMINATED";
    public String CHECK_LATEST_WORKER_RECORD = "CHECK_LATEST_WORKER_RECORD";
    /**
     * Every expression is assembled with this prefix. It must be the prefix bound to the response
     * namespace wherever these XPaths are evaluated, or the steps cannot resolve.
     */
    private String _responsePrefix = "ns1";
    /**
     * Names of the requested attributes. While this is null or empty, getSchemaAttributeMap adds
     * no future-dated expressions.
     */
    ArrayList<String> _attributes = null;

    /*
     * Builds the map of schema attribute names to XPath expressions used to read Workday worker
     * data. The base set depends on the configured version; future-dated transaction expressions
     * are only added when those attributes are requested.
     */
    private Map<String, String> getSchemaAttributeMap() {

        String _stubVersion = config.getString(VERSION);
        Float version = null;
        Map<String, String> defaultSchemaAttributeMap = new HashMap<String, String>();

        // A null or empty version string leaves version null and falls through to the default map.
        // A non-numeric string such as "v25" makes Float.parseFloat throw NumberFormatException,
        // which this method does not catch.
        if (Util.isNotNullOrEmpty(_stubVersion))
            version = Float.parseFloat(_stubVersion);

        if (version != null) {
            // The Float is unboxed and compared with 25 as a float. So "25", "25.0" and "31.2"
            // select the modified map, while "24.9" selects the default one.
            if (version >= 25) {
                // The version-specific helper fills the map first and every put below runs
                // afterwards. For any key they share, HashMap.put makes the value below win
                // regardless of version.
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
        // Worker_Reference is read beside Worker_Data rather than inside it. Every expression here
        // is relative, with no leading slash. All of them must therefore be evaluated against the
        // same context node, the parent of both Worker_Data and Worker_Reference.
        defaultSchemaAttributeMap.put(ATTR_WORKER_DESCRIPTOR,
                _responsePrefix + ":Worker_Reference/@" + _responsePrefix + ":Descriptor");
        defaultSchemaAttributeMap.put(ATTR_USERID,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":User_ID");
        // In an XPath predicate, comparing a node-set to a string is true when any node matches.
        // This picks the Email_Address_Data whose usage is public, whose type data is primary and
        // whose Communication_Usage_Type_ID is WORK. The ADDITIONAL_ variants below use the same
        // shape and differ only by Primary='false'.
        defaultSchemaAttributeMap.put(ATTR_EMAIL_ADDRESS_WORK,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Email_Address_Data[" + _responsePrefix
                        + ":Usage_Data[@" + _responsePrefix + ":Public='true']/" + _responsePrefix + ":Type_Data[@"
                        + _responsePrefix + ":Primary='true']/" + _responsePrefix + ":Type_Reference/" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='WORK']/"
                        + _responsePrefix + ":Email_Address");
        // EMAIL_ADDRESS uses the same expression as EMAIL_ADDRESS_WORK, so both keys carry the
        // primary public work address; edit them together.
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
        // Unlike the email, city and phone filters, the address filters have no Public='true' test
        // on Usage_Data, so a non-public primary address still matches. The value is the
        // Formatted_Address attribute, not an element.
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
        // ADDRESS repeats the ADDRESS_WORK expression, so both keys return the same formatted work
        // address.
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
        defaultSchemaAttributeMap.put(ATTR_COST_CENTER_HIERARCHY,
                _responsePrefix + ":Worker_Data/" + _responsePrefix
                    + ":Organization_Data/" + _responsePrefix
                        + ":Worker_Organization_Data/" + _responsePrefix
                        + ":Organization_Data["+_responsePrefix
                            +":Organization_Type_Reference["+_responsePrefix
                                +":ID[@"+_responsePrefix+":type='Organization_Type_ID']='COST_CENTER_HIERARCHY']]"
                            +"/"+_responsePrefix+":Organization_Name");
        // "Cost Center" and COST_CENTER map to identical expressions, so both keys are present.
        // COST_CENTER_REFERENCE_ID below applies the same Organization_Type_ID filter and must
        // stay in step with them.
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
        // This filter has neither the Public nor the Primary test, so any WORK address qualifies.
        // The country comes back as its ISO 3166-1 alpha-3 code.
        defaultSchemaAttributeMap.put(ATTR_COUNTRY,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Contact_Data/"
                        + _responsePrefix + ":Address_Data[" + _responsePrefix + ":Usage_Data/" + _responsePrefix
                        + ":Type_Data/" + _responsePrefix + ":Type_Reference/" + _responsePrefix + ":ID[@"
                        + _responsePrefix + ":type='Communication_Usage_Type_ID'] ='WORK']/" + _responsePrefix
                        + ":Country_Reference/"+_responsePrefix+":ID[@"+_responsePrefix+":type='ISO_3166-1_Alpha-3_Code']");
        // The department string joins the cost center's Organization_Code and Organization_Name
        // with two spaces. For example, code "CC100" and name "Finance" give "CC100  Finance".
        // Under XPath 1.0 each node-set argument of concat contributes only its first node in
        // document order. An empty node-set contributes an empty string, so a worker with no
        // COST_CENTER entry gets just the two spaces rather than an empty value.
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
        defaultSchemaAttributeMap.put(ATTR_EMPLOYEE_TYPE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Employment_Data/" + _responsePrefix
                        + ":Position_Data/" + _responsePrefix + ":Worker_Type_Reference/"+"@"+_responsePrefix+":Descriptor");
        // First, middle and last names come from Legal_Name_Data, while WORKER_NAME below reads
        // Preferred_Name_Data, so the two can differ for the same worker.
        defaultSchemaAttributeMap.put(ATTR_FIRST_NAME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Name_Data/"
                        + _responsePrefix + ":Legal_Name_Data/" + _responsePrefix + ":Name_Detail_Data/"
                        + _responsePrefix + ":First_Name");
        defaultSchemaAttributeMap.put(ATTR_HIREDATE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix +
                        ":Employment_Data/" + _responsePrefix + ":Worker_Status_Data/" + _responsePrefix + ":Hire_Date");
        // IMAGE and IMAGE_NAME read from the same Photo_Data element. The image value is the
        // element's text as received, with no decoding in this method.
        defaultSchemaAttributeMap.put(ATTR_IMAGE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix +
                        ":Photo_Data/" + _responsePrefix + ":Image");
        defaultSchemaAttributeMap.put(ATTR_IMAGE_NAME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix +
                        ":Photo_Data/" + _responsePrefix + ":Filename");
        // IS_EMPLOYEE_TERMINATED and IS_TERMINATED read the same Terminated element.
        defaultSchemaAttributeMap.put(ATTR_IS_EMPLOYEE_TERMINATED,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Employment_Data/" + _responsePrefix
                        + ":Worker_Status_Data/" + _responsePrefix + ":Terminated");
        defaultSchemaAttributeMap.put(ATTR_LAST_NAME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Name_Data/"
                        + _responsePrefix + ":Legal_Name_Data/" + _responsePrefix + ":Name_Detail_Data/"
                        + _responsePrefix + ":Last_Name");
        // LEGAL_MIDDLE_NAME and MIDDLE_NAME are identical; both take the legal middle name, not
        // the preferred one.
        defaultSchemaAttributeMap.put(ATTR_LEGAL_MIDDLE_NAME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Name_Data/"
                        + _responsePrefix + ":Legal_Name_Data/" + _responsePrefix + ":Name_Detail_Data/"
                        + _responsePrefix + ":Middle_Name");
        // Management_Chain_Data[last()] takes the final entry of the supervisory chain. MANAGER
        // and MANAGER_ID use the same step so the name and the Employee_ID describe one manager;
        // change both together.
        defaultSchemaAttributeMap.put(ATTR_MANAGER,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Management_Chain_Data/" + _responsePrefix
                        + ":Worker_Supervisory_Management_Chain_Data/" + _responsePrefix + ":Management_Chain_Data[last()]/"
                        + _responsePrefix + ":Manager_Reference/" + "@" + _responsePrefix + ":Descriptor");
        // Only the manager ID typed Employee_ID is returned; other ID types on the reference are
        // ignored.
        defaultSchemaAttributeMap.put(ATTR_MANAGER_ID,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Management_Chain_Data/" + _responsePrefix
                        + ":Worker_Supervisory_Management_Chain_Data/" + _responsePrefix + ":Management_Chain_Data[last()]/"
                        + _responsePrefix + ":Manager_Reference/" + _responsePrefix + ":ID[@" + _responsePrefix
                        + ":type='Employee_ID']");
        defaultSchemaAttributeMap.put(ATTR_MIDDLE_NAME,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Personal_Data/" + _responsePrefix + ":Name_Data/"
                        + _responsePrefix + ":Legal_Name_Data/" + _responsePrefix + ":Name_Detail_Data/"
                        + _responsePrefix + ":Middle_Name");
        // Only the first Leave_Status_Date is read, through its On_Leave attribute; later entries
        // are ignored.
        defaultSchemaAttributeMap.put(ATTR_ON_LEAVE,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Employment_Data/" + _responsePrefix
                        + ":Worker_Status_Data/" + _responsePrefix + ":Leave_Status_Date[1]/@" + _responsePrefix + ":On_Leave");
        // The phone value is the Formatted_Phone attribute. The matching descriptor key repeats
        // this filter and reads Phone_Device_Type_Reference instead. Phone and device type stay
        // paired only while the two filters are identical.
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
        // This uses the same loose WORK filter as COUNTRY, while CITY requires a primary, public
        // address. With several work addresses, the postal code and the city can come from
        // different addresses.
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

        // TEAM, DIVISION and ORGANIZATION_NAME match on the Descriptor display text ('TEAM',
        // 'Sales Channel', 'Business Unit') rather than an Organization_Type_ID. If the descriptor
        // text in the response differs at all, nothing matches and the value is empty.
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
        // This selects the Integration_Field_Override_Data element itself rather than a value
        // inside it. The result is that element's whole string value, and a match means an
        // override whose field reference ID is LATEST_WORKER_RECORD is present.
        defaultSchemaAttributeMap.put(CHECK_LATEST_WORKER_RECORD,
                _responsePrefix + ":Worker_Data/" + _responsePrefix + ":Integration_Field_Override_Data[" + _responsePrefix + ":Field_Reference[" + _responsePrefix
                        + ":ID[@" + _responsePrefix + ":type='Integration_Document_Field_Name']='LATEST_WORKER_RECORD']]");

        // Primary='false' selects non-primary public home phones; if a worker has several, all of
        // them match.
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
        // The two future-dated keys are added only when _attributes has entries and names them. A
        // caller that never fills _attributes gets a map without FUTURE_ACTION or FUTURE_DATE.
        if(!(Util.isEmpty(_attributes))) {
            if(_attributes.contains(ATTR_FUTURE_ACTION)) {
                // The four branches are joined with "|". An XPath union comes back in document
                // order, not branch order, so when several of these transactions are logged, the
                // first one in the response comes first whichever branch matched it. Each branch
                // selects the Business_Process_Type ID element itself, so the value is the type
                // name, e.g. "Terminate Employee".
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
                // Selects Transaction_Effective_Moment for the same four business process types as
                // FUTURE_ACTION, again as a document-order union. Keep the type list identical in
                // both expressions, or the action and date values stop coming from the same set of
                // log entries.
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
        // A new HashMap is built on every call, so a caller may change the returned map without
        // affecting later calls.
        return defaultSchemaAttributeMap;
    }

}
