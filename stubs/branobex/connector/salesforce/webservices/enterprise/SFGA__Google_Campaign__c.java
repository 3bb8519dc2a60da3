// Stand-in for the generated Salesforce enterprise type SFGA__Google_Campaign__c (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class SFGA__Google_Campaign__c extends SObject {
}
