// Stand-in for the generated Salesforce enterprise type Contract (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Contract extends SObject {
}
