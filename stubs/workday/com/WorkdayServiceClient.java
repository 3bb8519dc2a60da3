// Stand-in for the Axis2 service client behind the Workday stub: it keeps the SOAP headers the
// connector adds (the WS-Security UsernameToken) so the in-memory WorkdayServer can check them.
package workday.com;

import java.util.Iterator;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.AxisFault;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContextFactory;

public class WorkdayServiceClient extends ServiceClient {

    private OMElement security;

    public WorkdayServiceClient() throws AxisFault {
        // Nothing goes over the wire, so no axis2.xml (and its transports) is needed.
        super(ConfigurationContextFactory.createEmptyConfigurationContext(), null);
    }

    @Override
    public void addHeader(OMElement header) {
        super.addHeader(header);
        if ("Security".equals(header.getLocalName())) {
            security = header;
        }
    }

    /** The text of the first element of that local name in the Security header, or null. */
    String token(String localName) {
        if (security == null) {
            return null;
        }
        for (Iterator<?> it = security.getDescendants(false); it.hasNext();) {
            Object node = it.next();
            if (node instanceof OMElement && localName.equals(((OMElement) node).getLocalName())) {
                return ((OMElement) node).getText();
            }
        }
        return null;
    }
}
