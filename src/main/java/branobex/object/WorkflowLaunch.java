/*
 * Records the outcome of a workflow launch: a failure flag, a status string and a list of
 * messages, each set by the launcher and written to XML through its annotated getter.
 */
package branobex.object;

import java.util.List;

import branobex.tools.Message;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The outcome of launching a workflow.
 */
@XMLClass
public class WorkflowLaunch {

    /**
     * _failed starts false, so a launch counts as succeeded until setFailed(true) is called.
     */
    boolean _failed;
    List<Message> _messages;
    String _status;

    public WorkflowLaunch() {
    }

    @XMLProperty
    public boolean isFailed() {
        return _failed;
    }

    public void setFailed(boolean failed) {
        _failed = failed;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Message> getMessages() {
        // Returns the stored list itself, so callers that change it change this launch.
        return _messages;
    }

    public void setMessages(List<Message> messages) {
        _messages = messages;
    }

    @XMLProperty
    public String getStatus() {
        return _status;
    }

    public void setStatus(String status) {
        _status = status;
    }
}
