// Stand-in for the generated Salesforce enterprise fault ApiFault: the fault every service error is raised as.
package branobex.connector.salesforce.webservices.enterprise;

public class ApiFault extends org.apache.axis.AxisFault {
    private ExceptionCode _exceptionCode;
    private String _exceptionMessage;

    public ApiFault() {
    }

    public ApiFault(ExceptionCode exceptionCode, String exceptionMessage) {
        super(exceptionCode + ": " + exceptionMessage);
        _exceptionCode = exceptionCode;
        _exceptionMessage = exceptionMessage;
    }

    public ExceptionCode getExceptionCode() {
        return _exceptionCode;
    }

    public String getExceptionMessage() {
        return _exceptionMessage;
    }
}
