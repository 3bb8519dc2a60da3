/*
 * Holds one serializable property, the assertion consumer service value, with a getter and setter
 * and no checks.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The SAML settings of a service provider.
 */
@XMLClass
public class SAMLConfig {

    String _assertionConsumerService;

    public SAMLConfig() {
    }

    @XMLProperty
    public String getAssertionConsumerService() {
        return _assertionConsumerService;
    }

    public void setAssertionConsumerService(String assertionConsumerService) {
        _assertionConsumerService = assertionConsumerService;
    }
}
