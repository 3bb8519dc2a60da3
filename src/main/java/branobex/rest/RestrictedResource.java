/*
 * Serves as a JAX-RS sub-resource that hands out the suggest resource, but only after checking the
 * caller's right. It builds a BaseSuggestAuthorizerContext that lists which object types the
 * suggest resource may cover, keyed by each class's simple name, and passes itself in as the
 * parent.
 */
package branobex.rest;

import javax.ws.rs.Path;

import branobex.authorization.RightAuthorizer;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.object.CorrelationConfig;
import branobex.object.GroupDefinition;
import branobex.object.ObjectConfig;
import branobex.object.PasswordPolicy;
import branobex.object.Rule;
import branobex.object.Scope;
import branobex.object.TargetSource;
import branobex.service.BaseListServiceContext;
import branobex.service.RuleService;
import branobex.service.suggest.BaseSuggestAuthorizerContext;
import branobex.tools.GeneralException;

/**
 * The REST interface for restricted resources. Access to the exposed sub-resources
 * requires the right associated with them, for example {@link #getSuggestResource()}
 * requires the ManageApplication right.
 */
public class RestrictedResource extends BaseListResource implements BaseListServiceContext {
    /**
     * Set only by the two-argument constructor and left null when the no-argument constructor is
     * used.
     */
    RuleService ruleService;
    public RestrictedResource() {
        super();
    }

    /**
     * The parent is handed to the base class, tying this resource to the resource that created it.
     */
    public RestrictedResource(BaseResource parent, RuleService ruleService) {
        super(parent);
        this.ruleService = ruleService;
    }


    @Path("suggest")
    public branobex.rest.ui.suggest.SuggestResource getSuggestResource() throws GeneralException {
        // The right check runs first, so a caller without ManageApplication gets no context or
        // resource built.
        authorize(new RightAuthorizer("ManageApplication"));
        // Each entry is keyed by the simple class name, e.g. "Application"; Rule and Configuration
        // pass only the key, the others also pass true, and three add a property name.
        BaseSuggestAuthorizerContext authorizerContext = new BaseSuggestAuthorizerContext();
        authorizerContext.add(Application.class.getSimpleName(), true);
        authorizerContext.add(CorrelationConfig.class.getSimpleName(), true, "name");
        authorizerContext.add(Rule.class.getSimpleName());
        authorizerContext.add(Configuration.class.getSimpleName());
        authorizerContext.add(TargetSource.class.getSimpleName(), true, "name");
        authorizerContext.add(Scope.class.getSimpleName(), true, "displayName");
        authorizerContext.add(PasswordPolicy.class.getSimpleName(), true);
        authorizerContext.add(GroupDefinition.class.getSimpleName(), true);
        authorizerContext.add(ObjectConfig.class.getSimpleName(), true);
        return new branobex.rest.ui.suggest.SuggestResource(this, authorizerContext);
    }

}
