// Stand-in for the generated Salesforce enterprise port type Soap.
package branobex.connector.salesforce.webservices.enterprise;

public interface Soap extends java.rmi.Remote {
}
