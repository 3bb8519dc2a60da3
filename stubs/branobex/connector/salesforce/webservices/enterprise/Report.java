// Stand-in for the generated Salesforce enterprise type Report (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Report extends SObject {
}
