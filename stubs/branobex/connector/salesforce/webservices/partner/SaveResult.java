// Stand-in for the generated Salesforce partner type SaveResult.
package branobex.connector.salesforce.webservices.partner;

/**
 * Unlike the Axis-generated class, it lacks equals and hashCode.
 */
public class SaveResult implements java.io.Serializable {
    private Error[] _errors;
    private String _id;
    private boolean _success;

    public Error[] getErrors() {
        return _errors;
    }

    public void setErrors(Error[] errors) {
        _errors = errors;
    }

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }

    public boolean isSuccess() {
        return _success;
    }

    public void setSuccess(boolean success) {
        _success = success;
    }

}
