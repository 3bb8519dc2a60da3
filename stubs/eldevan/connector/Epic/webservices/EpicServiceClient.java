// Stand-in for the Axis2 service client behind the Epic stubs: the last response it "received" is
// the SOAP fault the in-memory EpicServer raised, so callers read the fault text from the last
// operation context as they would from the wire. Rampart, which would write the options' user
// name and password into each message as its WS-Security token, is not here: the stubs read them
// from the options, so engaging it is a no-op.
package eldevan.connector.Epic.webservices;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axiom.soap.SOAPFault;
import org.apache.axiom.soap.SOAPFaultReason;
import org.apache.axis2.AxisFault;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.context.OperationContext;
import org.apache.axis2.description.InOutAxisOperation;

public class EpicServiceClient extends ServiceClient {

    private String lastFault;

    public EpicServiceClient(ConfigurationContext configurationContext) throws AxisFault {
        super(configurationContext, null);
    }

    @Override
    public void engageModule(String moduleName) throws AxisFault {
        if (!"rampart".equals(moduleName)) {
            super.engageModule(moduleName);
        }
    }

    public void setLastFault(String fault) {
        lastFault = fault;
    }

    @Override
    public OperationContext getLastOperationContext() {
        if (lastFault == null) {
            return null;
        }
        SOAPFactory factory = OMAbstractFactory.getSOAP11Factory();
        SOAPEnvelope envelope = factory.getDefaultFaultEnvelope();
        SOAPFault fault = envelope.getBody().getFault();
        SOAPFaultReason reason = factory.createSOAPFaultReason(fault);
        reason.setText(lastFault);
        reason.addAttribute("lang", "en-US", factory.createOMNamespace("http://www.w3.org/XML/1998/namespace", "xml"));
        MessageContext in = new MessageContext();
        try {
            in.setEnvelope(envelope);
        } catch (AxisFault e) {
            return null;
        }
        return new OperationContext(new InOutAxisOperation(), null) {
            @Override
            public MessageContext getMessageContext(String label) {
                return "In".equals(label) ? in : null;
            }
        };
    }
}
