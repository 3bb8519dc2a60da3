// Stand-in for the generated Salesforce partner service locator: hands out binding stubs that call
// the in-memory org (SalesforceOrg).
package branobex.connector.salesforce.webservices.partner;

import javax.xml.namespace.QName;

public class SforceServiceLocator {

    /** The address the stubs were generated for; only its last part, the API version, is read. */
    public String getSoapAddress() {
        return "http://127.0.0.1/services/Soap/u/20.0";
    }

    public QName getServiceName() {
        return new QName("urn:partner.soap.sforce.com", "SforceService");
    }

    public SoapBindingStub getSoap(java.net.URL portAddress) {
        return new SoapBindingStub(portAddress);
    }
}
