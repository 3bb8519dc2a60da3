package branobex.api;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Certification;
import branobex.object.CertificationPhaseConfig;
import branobex.tools.GeneralException;

/**
 * Keeps certifications up to date with the clock.
 */
public class Certificationer {

    private static final Log log = LogFactory.getLog(Certificationer.class);

    private final BranoBexContext _context;

    public Certificationer(BranoBexContext context) {
        _context = context;
    }

    /**
     * Brings an activated certification that is not staged into the phase
     * its dates put it in now: the first enabled phase from Active on whose
     * end date lies ahead, or End once all have passed. Saves and commits.
     */
    public void refresh(Certification cert) throws GeneralException {
        Certification current = _context.getObjectById(Certification.class, cert.getId());
        if (current == null || current.getActivated() == null
                || Certification.Phase.Staged.equals(current.getPhase())) {
            return;
        }
        Date now = new Date();
        Certification.Phase phase = Certification.Phase.End;
        for (Certification.Phase p : Certification.Phase.values()) {
            if (p.ordinal() < Certification.Phase.Active.ordinal() || p == Certification.Phase.End) {
                continue;
            }
            CertificationPhaseConfig config = current.getPhaseConfig(p);
            boolean enabled = (p == Certification.Phase.Active) || (config != null && config.isEnabled());
            Date end = current.calculatePhaseEndDate(p);
            if (enabled && end != null && now.before(end)) {
                phase = p;
                break;
            }
        }
        if (phase != current.getPhase()) {
            log.debug("Certification " + current.getId() + " moves from phase " + current.getPhase() + " to " + phase);
            current.setPhase(phase);
        }
        _context.saveObject(current);
        _context.commitTransaction();
    }
}
