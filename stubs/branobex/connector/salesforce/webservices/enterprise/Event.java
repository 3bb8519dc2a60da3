// Stand-in for the generated Salesforce enterprise type Event (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Event extends SObject {
}
