// Stand-in for the generated Salesforce enterprise type Position__c (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Position__c extends SObject {
}
