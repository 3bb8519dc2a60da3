/*
 * Saves a request's progress as a named attribute map tied to the request it belongs to. Readers
 * cope with a missing map by returning null from get and 0 from getInt and getLong, and
 * setAttribute creates the map on its first write, so a fresh state can be read and written
 * without setup.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The saved progress of a request, so a restarted request resumes where it
 * stopped.
 */
@XMLClass
public class RequestState extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Request _request;

    public RequestState() {
    }

    @XMLProperty
    public Request getRequest() {
        return _request;
    }

    public void setRequest(Request request) {
        _request = request;
    }

    Attributes<String, Object> _attributes;

    /** The state the request's executor saved, to resume from. */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    public Object get(String name) {
        return (_attributes == null) ? null : _attributes.get(name);
    }

    public int getInt(String name) {
        // With no map the result is 0, so a counter read before anything was saved starts from 0.
        return (_attributes == null) ? 0 : _attributes.getInt(name);
    }

    public long getLong(String name) {
        return (_attributes == null) ? 0 : _attributes.getLong(name);
    }

    public void setAttribute(String name, Object value) {
        if (_attributes == null) {
            _attributes = new Attributes<>();
        }
        _attributes.putClean(name, value);
    }
}
