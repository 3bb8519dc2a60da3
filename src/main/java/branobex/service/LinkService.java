package branobex.service;

import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Link;
import branobex.tools.GeneralException;

/**
 * What can be done with an identity's accounts.
 */
public class LinkService {

    private final BranoBexContext context;

    public LinkService(BranoBexContext context) {
        this.context = context;
    }

    /** Whether the account's application can set passwords (feature PASSWORD). */
    public boolean supportsSetPassword(Link link) throws GeneralException {
        Application app = link.getApplication();
        if (app == null && link.getApplicationName() != null) {
            app = context.getObjectByName(Application.class, link.getApplicationName());
        }
        return app != null && app.supportsFeature(Application.Feature.PASSWORD);
    }
}
