/*
 * Serves the REST endpoints under the "applications" path and checks the caller's rights at the
 * start of each handler by passing a RightAuthorizer to authorize. Most handlers then hand the
 * work to a new ApplicationDefinitionResource, which is built from the three injected services and
 * this resource. The status endpoint instead builds paged query options and reads statuses through
 * ApplicationStatusService. Methods that carry @Path but no HTTP method annotation act as
 * sub-resource locators and return an object that handles the rest of the URI. The class passes
 * itself as the BaseListServiceContext to its delegates, which gives them the request state held
 * in BaseListResource.
 */
package branobex.rest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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
import branobex.integration.ListResult;
import branobex.integration.RequestResult;
import branobex.integration.Util;
import branobex.object.Application;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.rest.ui.ApplicationDefinitionResource;
import branobex.service.ApplicationExtendedAttributesDTO;
import branobex.service.ApplicationModelDTO;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.BaseListServiceContext;
import branobex.service.DataDTO;
import branobex.service.PasswordPolicyDTO;
import branobex.service.PasswordPolicyHolderDTO;
import branobex.service.RuleService;
import branobex.service.SchemaDTO;
import branobex.service.application.ApplicationFilterContext;
import branobex.service.application.ApplicationStatusService;
import branobex.service.applicationdefinition.AppSettingsFieldListDTO;
import branobex.service.applicationdefinition.ApplicationDefinitionDAO;
import branobex.service.applicationdefinition.ApplicationDefinitionListResult;
import branobex.service.applicationdefinition.ApplicationUnstructuredTargetService;
import branobex.service.applicationdefinition.CorrelationConfigDetailsDTO;
import branobex.service.applicationdefinition.DomainDataListDTO;
import branobex.service.applicationdefinition.UnstructuredTargetDTO;
import branobex.service.listfilter.ListFilterDTO;
import branobex.service.listfilter.ListFilterService;
import branobex.service.suggest.BaseSuggestAuthorizerContext;
import branobex.tools.GeneralException;

/**
 * This is an external root that responds to REST requests
 * under the "applications" path.
 */
@Path("applications")
public class ApplicationsResource extends BaseListResource implements BaseListServiceContext {

    /**
     * Set only in the constructor and passed unchanged into each ApplicationDefinitionResource
     * created by getApplicationDefinitionResource.
     */
    private ApplicationDefinitionDAO applicationDefinitionDAO;

    private RuleService ruleService;

    private ApplicationUnstructuredTargetService applicationUnstructuredTargetService;

    /**
     * Constructor injection supplies all three services together, and none of them is checked for
     * null here.
     */
    @Inject
    public ApplicationsResource(ApplicationDefinitionDAO applicationDefinitionDAO, RuleService ruleService, ApplicationUnstructuredTargetService applicationUnstructuredTargetService) {
        this.applicationDefinitionDAO = applicationDefinitionDAO;
        this.ruleService = ruleService;
        this.applicationUnstructuredTargetService = applicationUnstructuredTargetService;
    }

    @Override
    protected String getColumnKey() {
        // The base class can supply a column key, and when it returns null the fixed
        // "applicationTableColumns" key is used instead, so list views always get a non-null key.
        String columnKey = super.getColumnKey();

        return (columnKey != null) ? columnKey : "applicationTableColumns";
    }

    /**
     * Builds a new delegate on every call, so no state is kept between requests. Each delegate
     * gets this resource as its context and reads request details such as query parameters through
     * it.
     */
    public ApplicationDefinitionResource getApplicationDefinitionResource() {
        return new ApplicationDefinitionResource(this, applicationDefinitionDAO, ruleService, applicationUnstructuredTargetService);
    }

    /**
     * Get applications status information.
     *
     * @return A ListResult for the applications status.
     * @throws GeneralException On failures.
     */
    @GET
    @Path("status")
    public ListResult getApplicationsStatus() throws GeneralException {

        // The rights check comes before any query options are built or any status data is read.
        authorize(new RightAuthorizer("ViewEnvironmentMonitoring", "FullAccessEnvironmentMonitoring"));

        // Get the query options for the current search and paging parameters
        QueryOptions ops = getQueryOptions(getColumnKey());

        // query is request state inherited from the base list resource. When it is non-empty, one
        // OR filter is added next to the paging options. For example, "ad" matches an application
        // whose id is exactly "ad" or whose name starts with "ad" in any case, such as "Admin".
        if (Util.isNotNullOrEmpty(query)) {
            ops.add(Filter.or(
                    Filter.eq("id", query),
                    Filter.ignoreCase(Filter.like("name", query, Filter.MatchMode.START))
            ));
        }

        // Create a column selector to do column sorting
        BaseListResourceColumnSelector columnSelector = new BaseListResourceColumnSelector(getColumnKey());
        // The column selector uses the same column key as the query options, so sorting and paging
        // refer to the same column set.
        ApplicationStatusService applicationService = new ApplicationStatusService(getContext(), this, columnSelector);

        return applicationService.getApplicationStatuses(ops);
    }

    /**
     * This is a locator, so JAX-RS passes the rest of the path, such as "applications/foo/...", to
     * an ApplicationResource for "foo". Under JAX-RS matching, literal paths in this class such as
     * "status" or "tabs" win over this template.
     */
    @Path("{application}")
    public ApplicationResource getApplication(
            @PathParam("application") String app) {
        return new ApplicationResource(app, this);
    }

    @Path("restricted")
    public RestrictedResource getRestrictedSuggestResource() {
        // Locator that gives the restricted suggest resource this context and the shared rule
        // service.
        return new RestrictedResource(this, this.ruleService);
    }

    @Path("suggest")
    public branobex.rest.ui.suggest.SuggestResource getSuggestResource()
            throws Exception {
        // The rights are checked while the locator runs, so a failed check stops resolution before
        // any suggest request reaches the returned resource.
        authorize(new RightAuthorizer("FullAccessAlertDefinition", "ViewApplication", "ManageApplication"));

        // Lists the object types that the suggest resource may query. Application is added with
        // the flag true and the columns "name" and "type". Configuration and Rule are added by
        // simple class name only.
        BaseSuggestAuthorizerContext authorizerContext = new BaseSuggestAuthorizerContext();
        authorizerContext.add(Application.class.getSimpleName(), true, "name", "type");
        authorizerContext.add(Configuration.class.getSimpleName());
        authorizerContext.add(Rule.class.getSimpleName());

        return new branobex.rest.ui.suggest.SuggestResource(this, authorizerContext);
    }

    @POST
    @Path("list")
    @DenyAll
    public ApplicationDefinitionListResult getApplicationsList(Map<String, Object> map) throws GeneralException {
        authorize(new RightAuthorizer("ViewApplication", "ManageApplication"));

        // The delegate reads the listing criteria from the posted map.
        ApplicationDefinitionListResult applications = getApplicationDefinitionResource().getApplicationDefinitionsList(map);
        // The result is marked editable when the caller holds the ManageApplication right or has
        // the system administrator capability. A caller with only ViewApplication gets a read-only
        // list.
        applications.setEditable(this.getUserRights().contains("ManageApplication")
                || Capability.hasSystemAdministrator(super.getLoggedInUserCapabilities()));

        return applications;
    }

    private List<String> getUserRights() {
        // Copies the logged-in user's rights into a new ArrayList, which is used only for the
        // contains check above.
        return new ArrayList<>(super.getLoggedInUserRights());
    }

    @GET
    @Path("authoritativeApps")
    @DenyAll
    public ListResult getAuthoritativeApps() throws GeneralException {
        authorize(new RightAuthorizer("ViewApplication", "ManageApplication"));
        // Both listed rights are passed to the authorizer, and the listing itself comes from the
        // delegate.
        return getApplicationDefinitionResource().getAuthoritativeApps();
    }

    @GET
    @Path("filters")
    @DenyAll
    public List<ListFilterDTO> getApplicationFilters() throws GeneralException {
        // Only the ViewApplication right is named here, unlike most read endpoints, which also
        // list ManageApplication.
        authorize(new RightAuthorizer("ViewApplication"));
        ApplicationFilterContext filterContext = new ApplicationFilterContext();
        // String.replace rewrites every occurrence of "filters" in the matched URI. For example,
        // "applications/filters" becomes "applications/suggest", which points filter suggestions
        // at the suggest locator of this class.
        String suggestUrl = getMatchedUri().replace("filters", "suggest");
        filterContext.setSuggestUrl(suggestUrl);
        // The filter service gets the caller's locale so that the filter definitions it builds
        // match the request.
        return new ListFilterService(getContext(), getLocale(), filterContext).getListFilters(true);
    }

    @GET
    @Path("details/extendedAttributes")
    @DenyAll
    public ApplicationExtendedAttributesDTO getExtendedAttributes() throws GeneralException {
        authorize(new RightAuthorizer("ViewApplication", "ManageApplication"));

        // The id comes from the leftover query parameters rather than a declared @QueryParam. It
        // is null when absent, and a value that is not a String fails the implicit cast.
        return getApplicationDefinitionResource().getExtendedAttributes(getOtherQueryParams().get("appId"));
    }

    @GET
    @DenyAll
    public ApplicationModelDTO getNewApplicationData(@QueryParam("appType") String appType) throws GeneralException {
        authorize(new RightAuthorizer("ManageApplication"));
        return getApplicationDefinitionResource().getNewApplicationData(appType);
    }

    @GET
    @Path("tabs")
    @DenyAll
    public ListResult getTabDetails() throws GeneralException {
        authorize(new RightAuthorizer("ViewApplication", "ManageApplication"));
        // The tab list is raw, and its size is reported as the total, so the result holds every
        // tab in a single page.
        List tabs = getApplicationDefinitionResource().getTabDetails().getTabs();
        return new ListResult(tabs, tabs.size());
    }

    @GET
    @Path("configuration/schema/discoverSchemaAttributes")
    @DenyAll
    public SchemaDTO getSchemaAttributesDiscovered(@QueryParam("appId") String appId, @QueryParam("appType") String appType, @QueryParam("objectType") String objectType) throws GeneralException {
        // Schema discovery needs ManageApplication even though it only reads data.
        authorize(new RightAuthorizer("ManageApplication"));

        return getApplicationDefinitionResource().getSchemaAttributesDiscovered(appId, appType, objectType);
    }

    @GET
    @Path("correlation/configDetails")
    @DenyAll
    public CorrelationConfigDetailsDTO getCorrelationConfigDetails(@QueryParam("config") String correlationConfig) throws GeneralException {
        // The correlation config name or id arrives in the "config" query parameter, and the
        // delegate resolves it.
        authorize(new RightAuthorizer("ManageApplication"));

        return getApplicationDefinitionResource().getCorrelationConfigDetails(correlationConfig);
    }

    @POST
    @Path("correlation")
    @DenyAll
    public Response createCorrelationConfig(Map<String, Object> correlationData) throws GeneralException {
        authorize(new RightAuthorizer("ManageApplication"));

        // The delegate builds the HTTP Response, so its status and body are decided there.
        return getApplicationDefinitionResource().createCorrelationConfig(correlationData);
    }

    /**
     * The path segment correlationConfigId is bound to correlationId, and the request body map
     * comes first in the delegate call.
     */
    @PUT
    @Path("correlation/{correlationConfigId}")
    @DenyAll
    public Response updateCorrelationConfig(Map<String, Object> correlationData,
                                            @PathParam("correlationConfigId") String correlationId) throws GeneralException {
        authorize(new RightAuthorizer("ManageApplication"));

        return getApplicationDefinitionResource().updateCorrelationConfig(correlationData, correlationId);
    }

    @GET
    @Path("passwordPolicy/{policyId}/constraints")
    @DenyAll
    public List<String> getConvertedConstraints(@PathParam("policyId") String policyId) throws GeneralException {
        authorize(new RightAuthorizer("ManageApplication"));

        // Returns the policy's constraints as a list of strings produced by the delegate.
        return getApplicationDefinitionResource().getConvertedConstraints(policyId);
    }

    /**
     * The application id comes from the path, and policyHolderId is an optional query parameter
     * that is null when absent.
     */
    @GET
    @Path("{appId}/passwordPolicy")
    @DenyAll
    public PasswordPolicyHolderDTO getPasswordPolicyHolder(@PathParam("appId") String appId, @QueryParam("policyHolderId") String policyHolderId) throws GeneralException {
        authorize(new RightAuthorizer("ViewApplication", "ManageApplication"));
        return getApplicationDefinitionResource().getPasswordPolicyHolder(appId, policyHolderId);
    }

    @GET
    @Path("passwordPolicy/{policyId}")
    @DenyAll
    public PasswordPolicyDTO getPasswordPolicy(@PathParam("policyId") String policyId) throws GeneralException {
        authorize(new RightAuthorizer("ManageApplication"));
        return getApplicationDefinitionResource().getPasswordPolicy(policyId);
    }

    /**
     * POST on the collection root creates an application from the posted map, and the delegate
     * chooses the response.
     */
    @POST
    @DenyAll
    public Response createNewApplication(Map<String, Object> applicationRequest) throws GeneralException {
        authorize(new RightAuthorizer("ManageApplication"));
        return getApplicationDefinitionResource().createNewApplication(applicationRequest);
    }

    @GET
    @Path("targetSource/{name}")
    @DenyAll
    public UnstructuredTargetDTO getTargetSourceByName(@PathParam("name") String name) throws GeneralException {
        authorize(new RightAuthorizer("ManageApplication"));
        return getApplicationDefinitionResource().getTargetSourceByName(name);
    }

    /**
     * This is the only handler here that also declares IOException, which comes from reading the
     * settings in the delegate.
     */
    @GET
    @Path("settings")
    @DenyAll
    public DataDTO getAppSettings(@QueryParam("appId") String appId, @QueryParam("appType") String appType) throws GeneralException, IOException {
        authorize(new RightAuthorizer("ViewApplication", "ManageApplication"));
        return getApplicationDefinitionResource().getAppSettings(appId, appType);
    }

    /**
     * The delegate takes the posted preview data first and the appId and appType query values
     * after it, which is the reverse of this method's parameter order.
     */
    @POST
    @Path("preview")
    @DenyAll
    public RequestResult getPreviewResponse(@QueryParam("appId") String appId, @QueryParam("appType") String appType, Map<String, Object> previewData) throws GeneralException {
        authorize(new RightAuthorizer("ManageApplication"));
        return getApplicationDefinitionResource().getPreviewResponse(previewData, appId, appType);
    }

    @POST
    @Path("testConnection")
    @DenyAll
    public Response testConnection(@QueryParam("appId") String appId, @QueryParam("appType") String appType, Map<String, Object> testConnectionPayload) throws GeneralException {
        // Connection testing runs in the delegate with the posted payload and the optional appId
        // and appType.
        authorize(new RightAuthorizer("ManageApplication"));
        return getApplicationDefinitionResource().testConnection(testConnectionPayload, appId, appType);
    }


    @GET
    @Path("settings/attributeConfig")
    @DenyAll
    public AppSettingsFieldListDTO getAttributeConfigByAppType(@QueryParam("appId") String appId, @QueryParam("appType") String appType) throws GeneralException {
        // Reads the attribute configuration for an application type, with appId optional for a new
        // application.
        authorize(new RightAuthorizer("ViewApplication", "ManageApplication"));
        return getApplicationDefinitionResource().getAttributeConfigByAppType(appId, appType);
    }

    /**
     * Declares the broad Exception because the delegate's host discovery can throw more than
     * GeneralException.
     */
    @POST
    @Path("settings/discoverTargetHosts")
    @DenyAll
    public ListResult getTargetHosts(Map<String, Object> discoverHostsPayload, @QueryParam("appId") String appId, @QueryParam("appType") String appType) throws Exception {
        authorize(new RightAuthorizer("ManageApplication"));
        return getApplicationDefinitionResource().getTargetHosts(discoverHostsPayload, appId, appType);
    }

    @POST
    @Path("settings/discoverDomains")
    @DenyAll
    public DomainDataListDTO getDomainDataList(Map<String, Object> forestDataMap, @QueryParam("appId") String appId, @QueryParam("appType") String appType) throws GeneralException {
        // The posted forest data is used to discover domains for the given application.
        authorize(new RightAuthorizer("ManageApplication"));
        return getApplicationDefinitionResource().getDomainDataList(forestDataMap, appId, appType);
    }

    @POST
    @Path("unstructuredTargets/testConnection")
    @DenyAll
    public ListResult testConnectionForUnstructuredTargets(Map<String,Object> payload) throws GeneralException {
        // Unstructured target endpoints take only the posted payload, with no appId or appType
        // query parameters.
        authorize(new RightAuthorizer("ManageApplication"));
        return getApplicationDefinitionResource().testUnstructuredTargetConnection(payload);
    }

    @POST
    @Path("unstructuredTargets/discoverHosts")
    @DenyAll
    public ListResult discoverHosts(Map<String,Object> payload) throws GeneralException {
        // Host discovery for unstructured targets uses only the posted payload and needs
        // ManageApplication, like the other write and discovery actions.
        authorize(new RightAuthorizer("ManageApplication"));
        return getApplicationDefinitionResource().discoverHosts(payload);
    }

}
