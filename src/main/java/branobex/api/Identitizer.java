package branobex.api;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Identity;
import branobex.object.Source;
import branobex.tools.GeneralException;

/**
 * Stores changes made to an Identity, noting where the change came from and who made it.
 */
public class Identitizer {

    private static final Log log = LogFactory.getLog(Identitizer.class);

    private final BranoBexContext _context;
    private Source _source;
    private String _who;

    public Identitizer(BranoBexContext context) {
        _context = context;
    }

    /** Where the next changes come from and who made them. */
    public void setRefreshSource(Source source, String who) {
        _source = source;
        _who = who;
    }

    /** Saves the identity and, when asked, commits it. */
    public void saveAndTrigger(Identity identity, boolean commit) throws GeneralException {
        _context.saveObject(identity);
        if (commit) {
            _context.commitTransaction();
        }
        log.info("Identity " + identity.getName() + " saved from " + _source + " by " + _who);
    }
}
