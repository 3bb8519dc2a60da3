// Stand-in for the generated Salesforce enterprise type Vforce__Volunteer_Activity__c (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Vforce__Volunteer_Activity__c extends SObject {
}
