// Stand-in for the generated Salesforce enterprise type Account (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Account extends SObject {
}
