package branobex.rest.ui.me;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.authorization.AllowAllAuthorizer;
import branobex.rest.BaseResource;
import branobex.service.TablePreferencesService;
import branobex.tools.GeneralException;

/**
 * REST API for manipulating a user's column preferences for a specified table.
 */
public class TableColumnPreferencesResource extends BaseResource {
    /**
     * Create TableColumnPreferencesResource
     *
     * @param parent The parent resource that is constructing this one
     */
    public TableColumnPreferencesResource(BaseResource parent) {
        // The parent is handed to BaseResource, which builds this sub-resource from the resource
        // that constructs it.
        super(parent);
    }

    /**
     * GET the selected columns for the current user and given tableId.
     *
     * Returns a list of the column keys selected by the user.
     */
    @GET
    @Path("{tableId}")
    public List<String> getTableColumnPreferences(@PathParam("tableId") String tableId) throws GeneralException {
        // no authorization restrictions for this operation
        authorize(new AllowAllAuthorizer());

        // A new service is created per request and is given this resource.
        TablePreferencesService service = new TablePreferencesService(this);

        // The tableId comes from the path segment, and the reply is the list of column keys stored
        // for it.
        return service.getTableColumnPreferences(tableId);
    }

    /**
     * PUT the selected columns for the current user and the given tableId.
     *
     * Accepts a list of column keys.
     */
    @PUT
    @Path("{tableId}")
    public void setTableColumnPreferences(
            @PathParam("tableId") String tableId,
            List<String> selectedColumns
    ) throws GeneralException {
        // no authorization restrictions for this operation
        authorize(new AllowAllAuthorizer());

        // The service is given this resource, as in the GET handler.
        TablePreferencesService service = new TablePreferencesService(this);

        // The selectedColumns list comes from the request body and is stored under the tableId
        // from the path.
        service.setTableColumnPreferences(tableId, selectedColumns);
    }
}
