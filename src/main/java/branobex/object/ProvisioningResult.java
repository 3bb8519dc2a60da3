package branobex.object;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import branobex.tools.Message;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The outcome of provisioning a plan or one of its requests: a status,
 * error and warning messages, the id the application gave the request, how
 * long to wait before a retry, and the object as it stands afterwards.
 */
@XMLClass
public class ProvisioningResult extends AbstractXmlObject {

    /** Queued on the application, not yet done. */
    public static final String STATUS_QUEUED = "queued";
    /** Done. */
    public static final String STATUS_COMMITTED = "committed";
    /** Not done. */
    public static final String STATUS_FAILED = "failed";
    /** Not done now; to be tried again after the retry interval. */
    public static final String STATUS_RETRY = "retry";
    /** Accepted, waiting on something else. */
    public static final String STATUS_PENDING = "pending";

    String _status;
    String _requestID;
    int _retryInterval;
    List<Message> _errors;
    List<Message> _warnings;
    ResourceObject _object;

    public ProvisioningResult() {
    }

    @XMLProperty
    public String getStatus() {
        return _status;
    }

    public void setStatus(String status) {
        _status = status;
    }

    public boolean isCommitted() {
        return STATUS_COMMITTED.equals(_status);
    }

    public boolean isFailure() {
        return STATUS_FAILED.equals(_status);
    }

    public boolean isRetry() {
        return STATUS_RETRY.equals(_status);
    }

    public boolean isQueued() {
        return STATUS_QUEUED.equals(_status);
    }

    /** Marks the result failed. */
    public void fail() {
        _status = STATUS_FAILED;
    }

    @XMLProperty
    public String getRequestID() {
        return _requestID;
    }

    public void setRequestID(String requestID) {
        _requestID = requestID;
    }

    /** Seconds to wait before retrying. */
    @XMLProperty
    public int getRetryInterval() {
        return _retryInterval;
    }

    public void setRetryInterval(int seconds) {
        _retryInterval = seconds;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Message> getErrors() {
        return _errors;
    }

    public void setErrors(List<Message> errors) {
        _errors = errors;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Message> getWarnings() {
        return _warnings;
    }

    public void setWarnings(List<Message> warnings) {
        _warnings = warnings;
    }

    @XMLProperty
    public ResourceObject getObject() {
        return _object;
    }

    public void setObject(ResourceObject object) {
        _object = object;
    }

    public void addError(Message msg) {
        if (msg != null) {
            if (_errors == null) {
                _errors = new ArrayList<>();
            }
            _errors.add(msg);
        }
    }

    public void addError(String msg) {
        if (msg != null) {
            addError(new Message(Message.Type.Error, msg));
        }
    }

    /** Adds the message of the throwable (or its class name when it has none). */
    public void addError(Throwable t) {
        if (t != null) {
            addError(t.getMessage() != null ? t.getMessage() : t.toString());
        }
    }

    public void addWarning(Message msg) {
        if (msg != null) {
            if (_warnings == null) {
                _warnings = new ArrayList<>();
            }
            _warnings.add(msg);
        }
    }

    public void addWarning(String msg) {
        if (msg != null) {
            addWarning(new Message(Message.Type.Warn, msg));
        }
    }

    /** Adds each item as a warning. */
    public void addWarning(List<?> msgs) {
        if (msgs != null) {
            for (Object o : msgs) {
                if (o instanceof Message) {
                    addWarning((Message) o);
                } else if (o != null) {
                    addWarning(o.toString());
                }
            }
        }
    }

    /**
     * The result as a map: status, requestID, retryInterval, errors and
     * warnings (as text) and the object as a map.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("status", _status);
        if (_requestID != null) {
            map.put("requestID", _requestID);
        }
        if (_retryInterval != 0) {
            map.put("retryInterval", _retryInterval);
        }
        if (_errors != null) {
            map.put("errors", texts(_errors));
        }
        if (_warnings != null) {
            map.put("warnings", texts(_warnings));
        }
        if (_object != null) {
            map.put("object", _object.toMap());
        }
        return map;
    }

    private static List<String> texts(List<Message> msgs) {
        List<String> list = new ArrayList<>();
        for (Message m : msgs) {
            list.add(m.toString());
        }
        return list;
    }

    @Override
    public String toString() {
        return toMap().toString();
    }
}
