// Stand-in for the generated Salesforce enterprise type SFGA__Keyword__c (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class SFGA__Keyword__c extends SObject {
}
