/*
 * Exposes rules under the "rules" path: reading a rule's details, updating a rule by id and
 * creating one. The class-level DenyAll is paired with an explicit ManageRules check at the start
 * of each method, after which the request goes straight to the injected RuleService.
 */
package branobex.rest;

import java.util.Map;

import javax.annotation.security.DenyAll;
import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import branobex.authorization.RightAuthorizer;
import branobex.service.BaseListServiceContext;
import branobex.service.RuleDTO;
import branobex.service.RuleService;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Util;

@Path("rules")
@DenyAll
public class RuleResource extends BaseListResource implements BaseListServiceContext {
    @Inject
    private RuleService ruleService;

    public RuleResource() {
        super();
    }

    @GET
    public RuleDTO getRuleDetails(@QueryParam("ruleType") String ruleType,
                                  @QueryParam("ruleName") String ruleName) throws GeneralException {
        authorize(new RightAuthorizer("ManageRules"));
        // Only ruleType is required; an empty or missing ruleName still reaches the service.
        if (Util.isEmpty(ruleType)) {
            throw new InvalidParameterException("ruleType");
        }

        return ruleService.getRuleDetails(ruleType, ruleName);
    }

    @PUT
    @Path("{ruleId}")
    public RuleDTO updateRule(@PathParam("ruleId") String ruleId,
                              Map<String, Object> ruleRequest) throws GeneralException {
        authorize(new RightAuthorizer("ManageRules"));
        // Neither ruleId nor the request body is checked here; the service alone handles bad
        // input.
        return ruleService.updateRule(ruleId, ruleRequest);
    }

    @POST
    public Response createRule(Map<String, Object> ruleRequest) throws GeneralException {
        authorize(new RightAuthorizer("ManageRules"));
        // Replies 201 Created with the service's result as the response body.
        return Response.status(Response.Status.CREATED).entity(ruleService.createRule(ruleRequest)).build();
    }
}
