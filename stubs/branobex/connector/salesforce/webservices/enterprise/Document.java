// Stand-in for the generated Salesforce enterprise type Document (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Document extends SObject {
}
