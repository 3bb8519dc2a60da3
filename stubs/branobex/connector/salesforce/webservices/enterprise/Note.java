// Stand-in for the generated Salesforce enterprise type Note (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Note extends SObject {
}
