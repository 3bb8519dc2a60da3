/*
 * Answers GET for one application with a JSON map of its main fields, after the RightAuthorizer
 * check on ViewApplication and ManageApplication. The path value is URL-decoded, then tried first
 * as a name and then as an id. When neither finds an application, the request ends in 404.
 */
package branobex.rest;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import branobex.authorization.RightAuthorizer;
import branobex.object.Application;
import branobex.service.applicationdefinition.ApplicationDefinitionUtil;
import branobex.tools.GeneralException;

/**
 * One application, named (or identified) in the path: GET answers it; an unknown one is 404.
 */
@Produces(MediaType.APPLICATION_JSON)
public class ApplicationResource extends BaseResource {

    /**
     * Raw path value, still encoded; it is decoded on each GET.
     */
    private final String application;

    public ApplicationResource(String application, BaseResource parent) {
        super(parent);
        this.application = application;
    }

    @GET
    public Map<String, Object> getApplication() throws GeneralException {
        authorize(new RightAuthorizer("ViewApplication", "ManageApplication"));
        // The client encodes the value once more so reserved characters survive the path; for
        // example "a%2Fb" decodes to "a/b".
        String name = decodeRestUriComponent(application);
        Application app = getContext().getObjectByName(Application.class, name);
        if (app == null) {
            // A value that names no application is tried as an id, so the client may use either
            // form.
            app = getContext().getObjectById(Application.class, name);
        }
        if (app == null) {
            throw new NotFoundException("No application " + name);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", app.getId());
        result.put("name", app.getName());
        result.put("type", app.getType());
        result.put("authoritative", app.isAuthoritative());
        result.put("host", ApplicationDefinitionUtil.getHost(app.getAttributes()));
        // An application may have no owner; the key is then still present, with null.
        result.put("owner", (app.getOwner() == null) ? null : app.getOwner().getName());
        result.put("descriptions", app.getDescriptions());
        result.put("created", app.getCreated());
        result.put("modified", app.getModified());
        return result;
    }
}
