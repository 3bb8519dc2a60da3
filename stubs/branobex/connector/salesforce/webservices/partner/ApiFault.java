// Stand-in for the generated Salesforce partner fault ApiFault: every service error, its code and message.
package branobex.connector.salesforce.webservices.partner;

public class ApiFault extends org.apache.axis.AxisFault {

    public ApiFault(String exceptionCode, String exceptionMessage) {
        super(exceptionCode + ": " + exceptionMessage);
    }
}
