// Stand-in for the generated Salesforce enterprise type SetPasswordResult (it has no fields).
package branobex.connector.salesforce.webservices.enterprise;

public class SetPasswordResult implements java.io.Serializable {

}
