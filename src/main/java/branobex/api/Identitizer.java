package branobex.api;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.Identity;
import branobex.object.Link;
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
    private List<Application> _sources;

    public Identitizer(BranoBexContext context) {
        _context = context;
    }

    /** Where the next changes come from and who made them. */
    public void setRefreshSource(Source source, String who) {
        _source = source;
        _who = who;
    }

    /** The applications whose accounts a refresh reads; all when none are set. */
    public void setSources(List<Application> sources) {
        _sources = sources;
    }

    /**
     * Reads the account's status (disabled, locked) again from its application through the
     * application's connector, when it has one and is among the sources.
     */
    public void refreshStatus(Identity identity, Link link) throws GeneralException {
        Application app = link.getApplication();
        if (app == null || app.getConnector() == null
                || (_sources != null && !_sources.contains(app))) {
            return;
        }
        try {
            branobex.connector.Connector connector = branobex.connector.ConnectorFactory.getConnector(app, link.getInstance());
            branobex.object.ResourceObject account = connector.getObject("account", link.getNativeIdentity(), null);
            if (account != null) {
                for (String att : new String[] {branobex.connector.Connector.ATT_IIQ_DISABLED,
                        branobex.connector.Connector.ATT_IIQ_LOCKED}) {
                    link.setAttribute(att, account.get(att));
                }
            }
        } catch (Exception e) {
            throw new GeneralException("Unable to read the account " + link.getNativeIdentity() + " of "
                    + identity.getName() + " on " + app.getName() + ": " + e.getMessage());
        }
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
