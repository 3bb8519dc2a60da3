// Stand-in for the generated Salesforce enterprise type Name (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Name extends SObject {
}
