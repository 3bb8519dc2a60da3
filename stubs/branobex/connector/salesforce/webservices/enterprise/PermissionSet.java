// Stand-in for the generated Salesforce enterprise type PermissionSet (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class PermissionSet extends SObject {
}
