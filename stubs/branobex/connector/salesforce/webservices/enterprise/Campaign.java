// Stand-in for the generated Salesforce enterprise type Campaign (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Campaign extends SObject {
}
