// Stand-in for the generated Salesforce enterprise type Job_Application__c (an SObject subtype); only the type is used.
package branobex.connector.salesforce.webservices.enterprise;

public class Job_Application__c extends SObject {
}
