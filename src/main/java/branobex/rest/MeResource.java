package branobex.rest;

import javax.ws.rs.Path;

import branobex.rest.ui.me.TableColumnPreferencesResource;

/**
 * Locates the logged-in user's own resources under /rest/me.
 */
@Path("me")
public class MeResource extends BaseResource {

    @Path("tableColumnPreferences")
    public TableColumnPreferencesResource getTableColumnPreferences() {
        return new TableColumnPreferencesResource(this);
    }
}
