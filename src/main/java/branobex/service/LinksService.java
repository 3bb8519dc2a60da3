package branobex.service;

import branobex.api.BranoBexContext;
import branobex.api.IdentityService;
import branobex.object.Application;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.tools.GeneralException;

/**
 * What the pages show of an identity's accounts.
 */
public class LinksService {

    private final BranoBexContext context;

    public LinksService(BranoBexContext context) {
        this.context = context;
    }

    /** The name of the identity's account there (its native identity), or null when it has none. */
    public String getAccountDisplayName(Identity identity, String application, String instance, String nativeIdentity)
            throws GeneralException {
        Application app = (application == null) ? null : context.getObjectByName(Application.class, application);
        Link link = new IdentityService(context).getLink(identity, app, instance, nativeIdentity, null);
        return (link == null) ? null : link.getNativeIdentity();
    }
}
