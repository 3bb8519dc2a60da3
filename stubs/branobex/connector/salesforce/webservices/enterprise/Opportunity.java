// Stand-in for the generated Salesforce enterprise type Opportunity (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Opportunity extends SObject {
}
