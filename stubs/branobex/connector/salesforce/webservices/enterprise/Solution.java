// Stand-in for the generated Salesforce enterprise type Solution (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Solution extends SObject {
}
