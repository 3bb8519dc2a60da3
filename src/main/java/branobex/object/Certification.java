/*
 * Tracks one access review: when it was activated, its current phase, the dates of the next scans
 * and transition, and its per-phase and continuous-state settings. The two lookups return the
 * first configuration whose phase or state matches, or null. calculatePhaseEndDate adds the
 * milliseconds of the enabled phases, in the order Phase declares them, onto the activation time.
 * calculateExpirationDate is that sum stopped at Active.
 */
package branobex.object;

import java.util.Date;
import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An access review. It runs through phases (active, challenge,
 * remediation, end), each lasting the duration its phase configuration
 * gives, starting when the certification is activated.
 */
@XMLClass
public class Certification extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** What a certification reviews. */
    public enum Type {
        AccountGroupMembership,
        AccountGroupPermissions,
        BusinessRoleComposition
    }

    /** The phases, in the order they run. */
    public enum Phase {
        /**
         * calculatePhaseEndDate walks these constants in declaration order, so reordering them
         * changes every computed end date.
         */
        Staged,
        Active,
        Challenge,
        Remediation,
        End
    }

    Date _activated;
    /**
     * Both this flag and _useRollingPhases are primitives and read false when never set.
     */
    boolean _continuous;
    List<ContinuousStateConfig> _continuousConfig;
    Date _expiration;
    Date _nextCertificationRequiredScan;
    Date _nextOverdueScan;
    Date _nextPhaseTransition;
    Phase _phase;
    List<CertificationPhaseConfig> _phaseConfig;
    boolean _useRollingPhases;

    public Certification() {
    }

    @XMLProperty
    public Date getActivated() {
        return _activated;
    }

    public void setActivated(Date activated) {
        _activated = activated;
    }

    @XMLProperty
    public boolean isContinuous() {
        return _continuous;
    }

    public void setContinuous(boolean continuous) {
        _continuous = continuous;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ContinuousStateConfig> getContinuousConfig() {
        return _continuousConfig;
    }

    public void setContinuousConfig(List<ContinuousStateConfig> config) {
        _continuousConfig = config;
    }

    /** The configuration of the continuous state, or null. */
    public ContinuousStateConfig getContinuousConfig(AbstractCertificationItem.ContinuousState state) {
        if (_continuousConfig != null) {
            for (ContinuousStateConfig c : _continuousConfig) {
                if (c.getState() == state) {
                    return c;
                }
            }
        }
        return null;
    }

    @XMLProperty
    public Date getExpiration() {
        return _expiration;
    }

    public void setExpiration(Date expiration) {
        _expiration = expiration;
    }

    @XMLProperty
    public Date getNextCertificationRequiredScan() {
        return _nextCertificationRequiredScan;
    }

    public void setNextCertificationRequiredScan(Date date) {
        _nextCertificationRequiredScan = date;
    }

    @XMLProperty
    public Date getNextOverdueScan() {
        return _nextOverdueScan;
    }

    public void setNextOverdueScan(Date date) {
        _nextOverdueScan = date;
    }

    @XMLProperty
    public Date getNextPhaseTransition() {
        return _nextPhaseTransition;
    }

    public void setNextPhaseTransition(Date date) {
        _nextPhaseTransition = date;
    }

    @XMLProperty
    public Phase getPhase() {
        return _phase;
    }

    public void setPhase(Phase phase) {
        _phase = phase;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<CertificationPhaseConfig> getPhaseConfig() {
        return _phaseConfig;
    }

    public void setPhaseConfig(List<CertificationPhaseConfig> phaseConfig) {
        _phaseConfig = phaseConfig;
    }

    /** The configuration of the phase, or null. */
    public CertificationPhaseConfig getPhaseConfig(Phase phase) {
        // The first config with that phase wins, so a later duplicate is never seen; enum
        // constants are compared with ==.
        if (_phaseConfig != null) {
            for (CertificationPhaseConfig c : _phaseConfig) {
                if (c.getPhase() == phase) {
                    return c;
                }
            }
        }
        return null;
    }

    @XMLProperty
    public boolean isUseRollingPhases() {
        return _useRollingPhases;
    }

    public void setUseRollingPhases(boolean rolling) {
        _useRollingPhases = rolling;
    }

    /**
     * When the phase ends: the activation date plus the durations of the
     * enabled phases from Active up to and including that phase. Null when
     * not activated.
     */
    public Date calculatePhaseEndDate(Phase phase) {
        if (_activated == null) {
            return null;
        }
        long end = _activated.getTime();
        for (Phase p : Phase.values()) {
            // Staged lies before activation and End has no length, so neither adds time. Because
            // continue comes before the phase check, asking for Staged, End or null never breaks.
            // The result is then the sum over Active, Challenge and Remediation.
            if (p.ordinal() < Phase.Active.ordinal() || p == Phase.End) {
                continue;
            }
            CertificationPhaseConfig c = getPhaseConfig(p);
            // A missing, disabled or durationless phase adds nothing, but the walk goes on past
            // it.
            if (c != null && c.isEnabled() && c.getDuration() != null) {
                end += c.getDuration();
            }
            // The break comes after the add, so the requested phase's own length counts. Example:
            // activated at t, Active 7 days enabled, Challenge disabled, Remediation 3 days:
            // Challenge ends at t+7 days, Remediation at t+10 days.
            if (p == phase) {
                break;
            }
        }
        return new Date(end);
    }

    /** When the certification expires: the end of its active phase. */
    public Date calculateExpirationDate() {
        // With Active disabled or without a duration this equals the activation date; it is null
        // when not activated.
        return calculatePhaseEndDate(Phase.Active);
    }
}
