// Stand-in for the generated Salesforce enterprise type Review__c (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Review__c extends SObject {
}
