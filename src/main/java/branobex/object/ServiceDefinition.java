package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A background service: the class that runs it, how often (seconds), on
 * which hosts, and its arguments.
 */
@XMLClass
public class ServiceDefinition extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** Hosts value meaning every host. */
    public static final String HOST_GLOBAL = "global";

    String _executor;
    int _interval;
    String _hosts;
    Attributes<String, Object> _attributes;

    public ServiceDefinition() {
    }

    /** Class name of the service. */
    @XMLProperty
    public String getExecutor() {
        return _executor;
    }

    public void setExecutor(String executor) {
        _executor = executor;
    }

    /** Seconds between runs. */
    @XMLProperty
    public int getInterval() {
        return _interval;
    }

    public void setInterval(int interval) {
        _interval = interval;
    }

    /** Comma separated host names, or "global"; none means every host. */
    @XMLProperty
    public String getHosts() {
        return _hosts;
    }

    public void setHosts(String hosts) {
        _hosts = hosts;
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
        return attributes().get(name);
    }

    public void put(String name, Object value) {
        attributes().putClean(name, value);
    }

    public boolean getBoolean(String name) {
        return attributes().getBoolean(name);
    }

    public int getInt(String name) {
        return attributes().getInt(name);
    }

    public String getString(String name) {
        return attributes().getString(name);
    }

    /**
     * Whether the service may run on the host: true when no hosts are
     * listed, when they include "global", or name the host.
     */
    public boolean isHostAllowed(String host) {
        if (_hosts == null || _hosts.trim().isEmpty()) {
            return true;
        }
        for (String h : _hosts.split(",")) {
            String t = h.trim();
            if (t.equalsIgnoreCase(HOST_GLOBAL) || t.equalsIgnoreCase(host)) {
                return true;
            }
        }
        return false;
    }
}
