// Stand-in for the generated Salesforce enterprise type _case (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class _case extends SObject {
}
