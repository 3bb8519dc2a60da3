package branobex.api;

import java.util.List;

import branobex.object.Application;
import branobex.object.GridState;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Looks up an identity's accounts and stored user interface state.
 */
public class IdentityService {

    /** Name of the UI preference holding the identity's grid states. */
    private static final String GRID_STATES = "gridStates";

    private final BranoBexContext context;

    public IdentityService(BranoBexContext context) {
        this.context = context;
    }

    /**
     * The accounts the identity holds on the application.
     */
    public List<Link> getLinks(Identity identity, Application app) throws GeneralException {
        return identity.getLinks(app, null);
    }

    /**
     * The identity's account on the application and instance with the given native identity. When
     * no native identity is given, the account is found only if it is the single one there.
     */
    public Link getLink(Identity identity, Application app, String instance, String nativeIdentity, String trackingId)
        throws GeneralException {
        if (identity == null || app == null) {
            return null;
        }
        List<Link> links = identity.getLinks(app, instance);
        if (Util.isNullOrEmpty(nativeIdentity)) {
            return links.size() == 1 ? links.get(0) : null;
        }
        for (Link link : links) {
            if (nativeIdentity.equals(link.getNativeIdentity())) {
                return link;
            }
        }
        return null;
    }

    /**
     * The grid state of the given name stored in the identity's UI preferences; a new, empty grid
     * state with that name when none is stored.
     */
    @SuppressWarnings("unchecked")
    public GridState getGridState(Identity identity, String name) throws GeneralException {
        if (identity != null) {
            List<GridState> states = (List<GridState>) identity.getUIPreference(GRID_STATES);
            for (GridState state : Util.iterate(states)) {
                if (state != null && Util.nullSafeEq(name, state.getName())) {
                    return state;
                }
            }
        }
        GridState state = new GridState();
        state.setName(name);
        return state;
    }
}
