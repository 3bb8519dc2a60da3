package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * How long items of a continuous certification stay in a state, and the
 * notification settings of that state.
 */
@XMLClass
public class ContinuousStateConfig extends AbstractXmlObject {

    AbstractCertificationItem.ContinuousState _state;
    Long _duration;
    Object _notificationConfig;

    public ContinuousStateConfig() {
    }

    @XMLProperty
    public AbstractCertificationItem.ContinuousState getState() {
        return _state;
    }

    public void setState(AbstractCertificationItem.ContinuousState state) {
        _state = state;
    }

    /** Duration in milliseconds. */
    @XMLProperty
    public Long getDuration() {
        return _duration;
    }

    public void setDuration(Long duration) {
        _duration = duration;
    }

    @XMLProperty
    public Object getNotificationConfig() {
        return _notificationConfig;
    }

    public void setNotificationConfig(Object notificationConfig) {
        _notificationConfig = notificationConfig;
    }
}
