// Stand-in for the generated Salesforce enterprise type Employment_Website__c (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Employment_Website__c extends SObject {
}
