// Stand-in for the generated Salesforce enterprise type SFGA__Ad_Group__c (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class SFGA__Ad_Group__c extends SObject {
}
