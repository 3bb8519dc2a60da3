package branobex.object;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The outcome of a task run: its messages, whether it was terminated, and
 * result attributes. A task split into partitions keeps one result per
 * partition in the attribute "taskResultPartitions" of the master result.
 */
@XMLClass
public class TaskResult extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** Attribute of the master result holding the partition results. */
    public static final String ATT_PARTITIONS = "taskResultPartitions";

    Attributes<String, Object> _attributes;
    List<Message> _messages;
    boolean _terminated;
    String _launcher;
    String _targetId;
    java.util.Date _completed;

    public TaskResult() {
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    private Attributes<String, Object> attributes() {
        if (_attributes == null) {
            _attributes = new Attributes<>();
        }
        return _attributes;
    }

    public Object get(String name) {
        return (_attributes == null) ? null : _attributes.get(name);
    }

    public Object getAttribute(String name) {
        return get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes().putClean(name, value);
    }

    public void addAttribute(String name, Object value) {
        setAttribute(name, value);
    }

    public Object remove(String name) {
        return (_attributes == null) ? null : _attributes.remove(name);
    }

    public int getInt(String name) {
        return attributes().getInt(name);
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Message> getMessages() {
        return _messages;
    }

    public void setMessages(List<Message> messages) {
        _messages = messages;
    }

    public void addMessage(Message msg) {
        if (msg != null) {
            if (_messages == null) {
                _messages = new ArrayList<>();
            }
            _messages.add(msg);
        }
    }

    public void addMessages(List<Message> msgs) {
        if (msgs != null) {
            for (Message m : msgs) {
                addMessage(m);
            }
        }
    }

    /**
     * Records an exception as an error message.
     */
    public void addException(Throwable t) {
        if (t != null) {
            addMessage(new Message(Message.Type.Error, t.getMessage() != null ? t.getMessage() : t.toString()));
        }
    }

    public List<Message> getMessagesByType(Message.Type type) {
        List<Message> result = new ArrayList<>();
        if (_messages != null) {
            for (Message m : _messages) {
                if (m.getType() == type) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    @XMLProperty
    public boolean isTerminated() {
        return _terminated;
    }

    public void setTerminated(boolean terminated) {
        _terminated = terminated;
    }

    /** The id of the object the task works on (e.g. the identity of a request). */
    @XMLProperty
    public String getTargetId() {
        return _targetId;
    }

    public void setTargetId(String targetId) {
        _targetId = targetId;
    }

    /** When the task ended; null while it runs. */
    @XMLProperty
    public java.util.Date getCompleted() {
        return _completed;
    }

    public void setCompleted(java.util.Date completed) {
        _completed = completed;
    }

    @XMLProperty
    public String getLauncher() {
        return _launcher;
    }

    public void setLauncher(String launcher) {
        _launcher = launcher;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Partitions
    //
    //////////////////////////////////////////////////////////////////////

    @SuppressWarnings("unchecked")
    private List<TaskResult> partitions() {
        Object o = get(ATT_PARTITIONS);
        return (o instanceof List) ? (List<TaskResult>) o : new ArrayList<>();
    }

    /**
     * The partition result of that name, or a new one carrying the name when
     * the master holds none yet.
     */
    public TaskResult getPartitionResult(String name) {
        for (TaskResult r : partitions()) {
            if (r != null && java.util.Objects.equals(r.getName(), name)) {
                return r;
            }
        }
        TaskResult r = new TaskResult();
        r.setName(name);
        r.setLauncher(_launcher);
        return r;
    }

    /**
     * The partition results registered on this master result.
     */
    public List<TaskResult> getPartitionResults(BranoBexContext context) throws GeneralException {
        return partitions();
    }

    /**
     * A new result holding this result merged with all its partition
     * results.
     */
    public TaskResult mergePartitionResults() {
        TaskResult merged = new TaskResult();
        merged.setName(getName());
        merged.setLauncher(_launcher);
        merged.assimilate(this);
        merged.remove(ATT_PARTITIONS);
        merged.assimilateResults(partitions());
        return merged;
    }

    /**
     * Folds the other results into this one: messages are added, a
     * terminated result terminates this one, numeric attributes are summed
     * and other attributes are taken when this result has none.
     */
    public void assimilateResults(List<TaskResult> results) {
        if (results != null) {
            for (TaskResult r : results) {
                assimilate(r);
            }
        }
    }

    private void assimilate(TaskResult r) {
        if (r == null || r == this) {
            return;
        }
        addMessages(r.getMessages());
        if (r.isTerminated()) {
            _terminated = true;
        }
        if (r.getAttributes() != null) {
            for (java.util.Map.Entry<String, Object> e : r.getAttributes().entrySet()) {
                if (ATT_PARTITIONS.equals(e.getKey())) {
                    continue;
                }
                Object mine = get(e.getKey());
                Object theirs = e.getValue();
                Integer a = Attributes.toInteger(mine);
                Integer b = Attributes.toInteger(theirs);
                if (mine != null && a != null && b != null) {
                    setAttribute(e.getKey(), (mine instanceof String) ? String.valueOf(a + b) : (Object) (a + b));
                } else if (mine == null) {
                    setAttribute(e.getKey(), theirs);
                }
            }
        }
    }

    TaskDefinition _definition;

    @XMLProperty
    public TaskDefinition getDefinition() {
        return _definition;
    }

    public void setDefinition(TaskDefinition definition) {
        _definition = definition;
    }
}
