/*
 * Holds the settings of one certification phase; Certification looks these up by phase and sums
 * their durations when computing end dates.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One phase of a certification: whether it is used, how long it lasts and
 * the notification settings of the phase.
 */
@XMLClass
public class CertificationPhaseConfig extends AbstractXmlObject {

    Certification.Phase _phase;
    /**
     * A primitive that is false after the no-arg constructor, so such a config adds no time to end
     * dates until enabled.
     */
    boolean _enabled;
    /**
     * Boxed and may be null, in which case Certification.calculatePhaseEndDate adds nothing for
     * the phase.
     */
    Long _duration;
    /**
     * Typed as Object: stored and returned as given, with no check of its kind.
     */
    Object _notificationConfig;

    public CertificationPhaseConfig() {
    }

    public CertificationPhaseConfig(Certification.Phase phase, boolean enabled, Long duration,
                                    Object notificationConfig) {
        _phase = phase;
        _enabled = enabled;
        _duration = duration;
        _notificationConfig = notificationConfig;
    }

    @XMLProperty
    public Certification.Phase getPhase() {
        return _phase;
    }

    public void setPhase(Certification.Phase phase) {
        _phase = phase;
    }

    @XMLProperty
    public boolean isEnabled() {
        return _enabled;
    }

    public void setEnabled(boolean enabled) {
        _enabled = enabled;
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
