// Stand-in for the generated Salesforce partner header EmailHeader.
package branobex.connector.salesforce.webservices.partner;

public class EmailHeader implements java.io.Serializable {
    private boolean _triggerUserEmail;

    public boolean isTriggerUserEmail() {
        return _triggerUserEmail;
    }

    public void setTriggerUserEmail(boolean triggerUserEmail) {
        _triggerUserEmail = triggerUserEmail;
    }

}
