// Stand-in for the generated Salesforce enterprise type Dashboard (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Dashboard extends SObject {
}
