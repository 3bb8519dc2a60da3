// Stand-in for the generated Salesforce enterprise service locator: hands out binding stubs that
// call the in-memory org (SalesforceOrg).
package branobex.connector.salesforce.webservices.enterprise;

import javax.xml.namespace.QName;

public class SforceServiceLocator extends org.apache.axis.client.Service {

    public QName getServiceName() {
        return new QName("urn:enterprise.soap.sforce.com", "SforceService");
    }

    public Soap getSoap(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        return new SoapBindingStub(portAddress, this);
    }
}
