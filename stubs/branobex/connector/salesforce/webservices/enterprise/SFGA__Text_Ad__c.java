// Stand-in for the generated Salesforce enterprise type SFGA__Text_Ad__c (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class SFGA__Text_Ad__c extends SObject {
}
