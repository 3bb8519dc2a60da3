/*
 * Carries one remote call as a service name, a method name and an argument map, each serializable
 * through its annotated getter; the request id is not part of the three-argument constructor and
 * is set on its own.
 */
package branobex.object;

import java.util.Map;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A call to a method of a service of the remote integration service, with
 * its arguments.
 */
@XMLClass
public class RpcRequest extends AbstractXmlObject {

    String _requestId;
    String _service;
    String _method;
    /**
     * Stored by reference by both the constructor and the setter, so later changes the caller
     * makes to its map show up in this request.
     */
    Map<String, Object> _arguments;

    public RpcRequest() {
    }

    /**
     * Leaves _requestId null; call setRequestId afterwards when the call needs an id.
     */
    public RpcRequest(String service, String method, Map<String, Object> arguments) {
        _service = service;
        _method = method;
        _arguments = arguments;
    }

    @XMLProperty
    public String getRequestId() {
        return _requestId;
    }

    public void setRequestId(String requestId) {
        _requestId = requestId;
    }

    @XMLProperty
    public String getService() {
        return _service;
    }

    public void setService(String service) {
        _service = service;
    }

    @XMLProperty
    public String getMethod() {
        return _method;
    }

    public void setMethod(String method) {
        _method = method;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Map<String, Object> getArguments() {
        return _arguments;
    }

    public void setArguments(Map<String, Object> arguments) {
        _arguments = arguments;
    }
}
