package branobex.connector;

/**
 * Parts of the SAP HR connector shared with its internal connector.
 */
public class SAPHRConnector {

    /**
     * Attribute names of the HR fields: the employee number, the organisational assignment
     * (PA0001), personal data (PA0002), addresses (PA0006), the validity of personal data records
     * and the looked-up supervisor and texts of org unit, job and position.
     */
    public static class HRAttributeMapper extends SAPConnector.AttributeMapper {
        public HRAttributeMapper() {
            map("Employee Number", "PERNR", "PERNO", "EMPLOYEENO");
            map("Valid Start", "VALIDBEGIN");
            map("Valid End", "VALIDEND");
            map("Full Name", "ENAME");
            map("Org Unit", "ORGEH", "ORG_UNIT");
            map("Position", "PLANS", "POSITION");
            map("Job", "STELL", "JOB");
            map("Cost Center", "KOSTL");
            map("Company Code", "BUKRS");
            map("First Name", "VORNA");
            map("Last Name", "NACHN");
            map("Street", "STRAS");
            map("City", "ORT01");
            map("Postal Code", "PSTLZ");
            map("Country", "LAND1");
            map("Supervisor", "SUPERVISOR");
            map("Org Unit Description", "ORGTXT");
            map("Job Description", "JOBTXT");
            map("Position Description", "POSTXT");
        }
    }
}
