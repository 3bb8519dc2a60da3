package branobex.object;

import java.util.Date;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The database row a service locks so that one host at a time runs it:
 * which host and service instance holds it, and when it last started and ran.
 */
@XMLClass
public class ServiceLock extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    ServiceDefinition _serviceDefinition;
    String _host;
    String _locker;
    Date _lastStart;
    Date _lastExecute;

    public ServiceLock() {
    }

    @XMLProperty
    public ServiceDefinition getServiceDefinition() {
        return _serviceDefinition;
    }

    public void setServiceDefinition(ServiceDefinition def) {
        _serviceDefinition = def;
    }

    @XMLProperty
    public String getHost() {
        return _host;
    }

    public void setHost(String host) {
        _host = host;
    }

    /** Id of the service instance holding the lock. */
    @XMLProperty
    public String getLocker() {
        return _locker;
    }

    public void setLocker(String locker) {
        _locker = locker;
    }

    @XMLProperty
    public Date getLastStart() {
        return _lastStart;
    }

    public void setLastStart(Date lastStart) {
        _lastStart = lastStart;
    }

    @XMLProperty
    public Date getLastExecute() {
        return _lastExecute;
    }

    public void setLastExecute(Date lastExecute) {
        _lastExecute = lastExecute;
    }
}
