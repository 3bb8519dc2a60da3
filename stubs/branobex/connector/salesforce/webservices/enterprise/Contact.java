// Stand-in for the generated Salesforce enterprise type Contact (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Contact extends SObject {
}
