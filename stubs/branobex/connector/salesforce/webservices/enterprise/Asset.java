// Stand-in for the generated Salesforce enterprise type Asset (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Asset extends SObject {
}
