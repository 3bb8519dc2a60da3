/*
 * Holds the outcome of a remote call: a completion flag, error and message lists, the request id
 * and result attributes, each read and written through annotated getters and setters. hasErrors
 * and hasMessages give callers a single check that covers both a missing list and an empty one.
 */
package branobex.object;

import java.util.List;
import java.util.Map;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
/**
 * The answer of the remote integration service to an RpcRequest: errors,
 * messages, whether the work is complete, and result attributes.
 */
public class RpcResponse extends AbstractXmlObject {

    /**
     * False until set, so a response built with the default constructor reads as not complete.
     */
    boolean _complete;
    List<String> _errors;
    List<String> _messages;
    String _requestId;
    Map<String, Object> _resultAttributes;

    public RpcResponse() {
    }

    @XMLProperty
    public boolean isComplete() {
        return _complete;
    }

    public void setComplete(boolean complete) {
        _complete = complete;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getErrors() {
        return _errors;
    }

    public void setErrors(List<String> errors) {
        _errors = errors;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getMessages() {
        return _messages;
    }

    public void setMessages(List<String> messages) {
        _messages = messages;
    }

    @XMLProperty
    public String getRequestId() {
        return _requestId;
    }

    public void setRequestId(String requestId) {
        _requestId = requestId;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Map<String, Object> getResultAttributes() {
        return _resultAttributes;
    }

    public void setResultAttributes(Map<String, Object> resultAttributes) {
        _resultAttributes = resultAttributes;
    }

    /**
     * Example: null errors gives false, an empty list gives false, and a list with one entry gives
     * true.
     */
    public boolean hasErrors() {
        return _errors != null && !_errors.isEmpty();
    }

    /**
     * Same rule as hasErrors, applied to _messages.
     */
    public boolean hasMessages() {
        return _messages != null && !_messages.isEmpty();
    }
}
