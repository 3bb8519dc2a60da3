// Stand-in for the generated Salesforce enterprise type GetDeletedResult; only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class GetDeletedResult implements java.io.Serializable {
}
