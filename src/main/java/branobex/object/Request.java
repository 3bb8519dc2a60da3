/*
 * Carries one queued background request: its definition, a map of attributes, two phase numbers,
 * the launcher, the task result, a notification flag and three timestamps. Every attribute helper
 * goes through attributes(), which creates the map on first use, so a request built without
 * attributes can be read and written at once. setAttribute, addAttribute and put are one operation
 * under three names.
 */
package branobex.object;

import java.util.Date;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One queued unit of background work, run by the executor its definition
 * names. Requests of a lower phase run before those of a higher one; a
 * request with a dependent phase waits until the requests of that phase
 * are done.
 */
@XMLClass
public class Request extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * The definition gives the executor class and starting arguments; it is null after the
     * no-argument constructor until set.
     */
    RequestDefinition _definition;
    Attributes<String, Object> _attributes;
    /**
     * Both phases are 0 when never set; this class only stores them and does not order requests by
     * them.
     */
    int _phase;
    int _dependentPhase;
    String _launcher;
    TaskResult _taskResult;
    boolean _notificationNeeded;
    /**
     * The three dates are stored as given; nothing here sets them or checks that launched, next
     * launch and completed come in order.
     */
    Date _launched;
    Date _nextLaunch;
    Date _completed;

    public Request() {
    }

    public Request(RequestDefinition definition) {
        _definition = definition;
    }

    @XMLProperty
    public RequestDefinition getDefinition() {
        return _definition;
    }

    public void setDefinition(RequestDefinition definition) {
        _definition = definition;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    /**
     * Creates the map lazily, so even a read such as getAttribute or getBoolean on a fresh request
     * leaves an empty map in _attributes, and getAttributes then returns that map rather than
     * null.
     */
    private Attributes<String, Object> attributes() {
        if (_attributes == null) {
            _attributes = new Attributes<>();
        }
        return _attributes;
    }

    public Object getAttribute(String name) {
        return attributes().get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes().putClean(name, value);
    }

    /**
     * Delegates to setAttribute, so it behaves exactly like it rather than adding a second value
     * under the same name.
     */
    public void addAttribute(String name, Object value) {
        setAttribute(name, value);
    }

    public void put(String name, Object value) {
        setAttribute(name, value);
    }

    public String getString(String name) {
        return attributes().getString(name);
    }

    public boolean getBoolean(String name) {
        return attributes().getBoolean(name);
    }

    public Date getDate(String name) {
        return attributes().getDate(name);
    }

    @XMLProperty
    public int getPhase() {
        return _phase;
    }

    public void setPhase(int phase) {
        _phase = phase;
    }

    @XMLProperty
    public int getDependentPhase() {
        return _dependentPhase;
    }

    public void setDependentPhase(int phase) {
        _dependentPhase = phase;
    }

    @XMLProperty
    public String getLauncher() {
        return _launcher;
    }

    public void setLauncher(String launcher) {
        _launcher = launcher;
    }

    @XMLProperty
    public TaskResult getTaskResult() {
        return _taskResult;
    }

    public void setTaskResult(TaskResult result) {
        _taskResult = result;
    }

    @XMLProperty
    public boolean isNotificationNeeded() {
        return _notificationNeeded;
    }

    public void setNotificationNeeded(boolean needed) {
        _notificationNeeded = needed;
    }

    @XMLProperty
    public Date getLaunched() {
        return _launched;
    }

    public void setLaunched(Date launched) {
        _launched = launched;
    }

    /** When a scheduled request is to run; null for one that runs when queued. */
    @XMLProperty
    public Date getNextLaunch() {
        return _nextLaunch;
    }

    public void setNextLaunch(Date nextLaunch) {
        _nextLaunch = nextLaunch;
    }

    @XMLProperty
    public Date getCompleted() {
        return _completed;
    }

    public void setCompleted(Date completed) {
        _completed = completed;
    }
}
