// Stand-in for the generated Salesforce enterprise type Lead (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Lead extends SObject {
}
