/*
 * Backs the application-definition endpoints of a list resource. Most public methods check a few
 * arguments and then pass the call to one of three services, returning what the service returns.
 * The four-argument constructor builds the definition and settings services and gives each this
 * resource as its context. The unstructured-target service is passed in from outside. The list
 * query holds the real logic: it binds a posted map to filter DTOs, checks each filter against
 * fixed allowed properties and operations, stores start and end dates in instance fields, and
 * converts the filters into the inherited query before calling the service. Every method and both
 * constructors report entry, exit and any throwable to one shared TracingAspect, using static
 * join-point descriptions that the static block builds first.
 */
package branobex.rest.ui;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Response;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.integration.ListResult;
import branobex.integration.RequestResult;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.ApplicationExtendedAttributesDTO;
import branobex.service.ApplicationModelDTO;
import branobex.service.ApplicationTabDetailsDTO;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.DataDTO;
import branobex.service.EntityTypeDTO;
import branobex.service.ListOfFilterTypeDTO;
import branobex.service.PasswordPolicyDTO;
import branobex.service.PasswordPolicyHolderDTO;
import branobex.service.RuleService;
import branobex.service.SchemaDTO;
import branobex.service.application.ApplicationFilterContext;
import branobex.service.applicationdefinition.AppSettingsFieldListDTO;
import branobex.service.applicationdefinition.ApplicationDefinitionDAO;
import branobex.service.applicationdefinition.ApplicationDefinitionListResult;
import branobex.service.applicationdefinition.ApplicationDefinitionService;
import branobex.service.applicationdefinition.ApplicationDefinitionServiceContext;
import branobex.service.applicationdefinition.ApplicationDefinitionServiceImpl;
import branobex.service.applicationdefinition.ApplicationSettingsService;
import branobex.service.applicationdefinition.ApplicationSettingsServiceImpl;
import branobex.service.applicationdefinition.ApplicationUnstructuredTargetService;
import branobex.service.applicationdefinition.CorrelationConfigDetailsDTO;
import branobex.service.applicationdefinition.DomainDataListDTO;
import branobex.service.applicationdefinition.UnstructuredTargetDTO;
import branobex.service.listfilter.ListFilterService;
import branobex.service.listfilter.ListFilterValue;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.JsonHelper;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

/**
 * A BaseListResource whose query, filters, context, locale, logged-in user and extra query
 * parameters are inherited. It also implements ApplicationDefinitionServiceContext, so it can hand
 * itself to the services it creates. The date fields and the services are per-instance state
 * shared by all methods of one instance.
 */
public class ApplicationDefinitionResource extends BaseListResource implements ApplicationDefinitionServiceContext {
    /**
     * Key for the application type in getOtherQueryParams; only getTabDetails reads it.
     */
    private static final String APP_TYPE = "appType";
    /**
     * Key for the application id in getOtherQueryParams; only getTabDetails reads it.
     */
    private static final String APP_ID = "appId";
    /**
     * Set by the four-argument constructor or its setter. It stays null under the default
     * constructor until the setter runs, and every method that delegates to it throws
     * NullPointerException while it is null.
     */
    private ApplicationDefinitionService applicationDefinitionService;
    /**
     * Built by the four-argument constructor. Only getAttributeConfigByAppType, getTargetHosts and
     * getDomainDataList delegate to it.
     */
    private ApplicationSettingsService applicationSettingsService;
    /**
     * Supplied by the caller rather than built here. Used by testUnstructuredTargetConnection and
     * discoverHosts, which pass this resource along with each call.
     */
    private ApplicationUnstructuredTargetService applicationUnstructuredTargetService;
    private RuleService ruleService;
    /**
     * Handed to every ListFilterService that getApplicationDefinitionsList creates. Only the
     * four-argument constructor assigns it, and no setter exists for it.
     */
    private ApplicationFilterContext filterContext;
    /**
     * Exact, case-sensitive whitelist of filter property names. The error text in
     * getApplicationDefinitionsList spells out the same four names, so both must change together.
     */
    private final List<String> allowedFilterProperties;
    /**
     * Holds the String.valueOf forms of three ListFilterValue.Operation constants. A filter's
     * operation string must equal one of them exactly.
     */
    private final List<String> allowedOperations;
    /**
     * Static and final, so it is assigned once, inside the static block.
     */
    private static final Log log;
    /**
     * Set from a startDate filter by validateDateRange and read by the range checks after the
     * filter loop. The value stays on the instance after the call returns.
     */
    private Date startDate;
    /**
     * Set from an endDate filter by validateDateRange. It must not be earlier than startDate, and
     * it is refused when startDate is null.
     */
    private Date endDate;
    /**
     * Calendar day of the last date value parsed, used only for the future-date check in
     * validateDateRange.
     */
    private LocalDate localDate;
    /**
     * The one TracingAspect used by this class. It is created in the static block and returned by
     * ajc$branobex_tools_TracingAspect$localAspectOf.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * Each StaticPart below describes one traced member by kind and signature. All are filled once
     * by initJoinPoints and are read by Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart getApplicationDefinitionServiceJoinPoint;
    private static JoinPoint.StaticPart setApplicationDefinitionServiceJoinPoint;
    private static JoinPoint.StaticPart getApplicationSettingsServiceJoinPoint;
    private static JoinPoint.StaticPart setApplicationSettingsServiceJoinPoint;
    private static JoinPoint.StaticPart getApplicationUnstructuredTargetServiceJoinPoint;
    private static JoinPoint.StaticPart setApplicationUnstructuredTargetServiceJoinPoint;
    private static JoinPoint.StaticPart defaultConstructorJoinPoint;
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart getApplicationDefinitionsListJoinPoint;
    private static JoinPoint.StaticPart validateDateRangeJoinPoint;
    private static JoinPoint.StaticPart getAuthoritativeAppsJoinPoint;
    private static JoinPoint.StaticPart deleteApplicationJoinPoint;
    private static JoinPoint.StaticPart getExtendedAttributesJoinPoint;
    private static JoinPoint.StaticPart getTabDetailsJoinPoint;
    private static JoinPoint.StaticPart getExistingApplicationDataJoinPoint;
    private static JoinPoint.StaticPart getNewApplicationDataJoinPoint;
    private static JoinPoint.StaticPart getSchemaAttributesDiscoveredJoinPoint;
    private static JoinPoint.StaticPart getCorrelationConfigDetailsJoinPoint;
    private static JoinPoint.StaticPart createCorrelationConfigJoinPoint;
    private static JoinPoint.StaticPart updateCorrelationConfigJoinPoint;
    private static JoinPoint.StaticPart getConvertedConstraintsJoinPoint;
    private static JoinPoint.StaticPart getPasswordPolicyHolderJoinPoint;
    private static JoinPoint.StaticPart getPasswordPolicyJoinPoint;
    private static JoinPoint.StaticPart updateApplicationJoinPoint;
    private static JoinPoint.StaticPart createNewApplicationJoinPoint;
    private static JoinPoint.StaticPart getTargetSourceByNameJoinPoint;
    private static JoinPoint.StaticPart getAppSettingsJoinPoint;
    private static JoinPoint.StaticPart getPreviewResponseJoinPoint;
    private static JoinPoint.StaticPart testConnectionJoinPoint;
    private static JoinPoint.StaticPart getAttributeConfigByAppTypeJoinPoint;
    private static JoinPoint.StaticPart getTargetHostsJoinPoint;
    private static JoinPoint.StaticPart getDomainDataListJoinPoint;
    private static JoinPoint.StaticPart testUnstructuredTargetConnectionJoinPoint;
    private static JoinPoint.StaticPart discoverHostsJoinPoint;
    /**
     * Describes the class's static initialization. It is passed only to initLogger in the static
     * block.
     */
    private static JoinPoint.StaticPart staticInitJoinPoint;

    // Join points and the tracing aspect must exist before the logger is initialized.
    static {
        // initJoinPoints only assigns the static fields and never calls the aspect, so it can run
        // while tracingAspectInstance is still null.
        initJoinPoints();
        // ajc$branobex_tools_TracingAspect$localAspectOf only returns this field. The field must
        // be set before any traced code or initLogger call in this block runs.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.rest.ui.ApplicationDefinitionResource");
        try {
            // If getLog throws, log stays unassigned and the class fails to initialize after the
            // catch below rethrows.
            log = LogFactory.getLog(ApplicationDefinitionResource.class);
        } catch (Throwable e) {
            // An ExceptionInInitializerError passes straight through without an initLogger call.
            // Any other failure still reports initLogger with the static-init join point before it
            // is rethrown.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJoinPoint);
            throw e;
        }
        // On success, initLogger runs once with staticInitJoinPoint after log is ready.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJoinPoint);
    }

    /**
     * Every traced member below has the same shape. It builds a JoinPoint from its static part,
     * with this as both this and target plus the arguments. Entry is reported inside the try, so a
     * failure during entry tracing is also reported. Exit is reported with the return value, or
     * the throwable is reported and rethrown unchanged. This getter returns the field as it
     * stands, which may be null.
     */
    public ApplicationDefinitionService getApplicationDefinitionService() {
        ApplicationDefinitionService applicationDefinitionService;
        JoinPoint joinPoint = Factory.makeJP(getApplicationDefinitionServiceJoinPoint, this, this);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            applicationDefinitionService = this.applicationDefinitionService;
            tracingAspect.traceMethodExit(joinPoint, applicationDefinitionService);
            return applicationDefinitionService;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Stores the argument without a null check. Exit is traced with null because the method
     * returns nothing.
     */
    public void setApplicationDefinitionService(ApplicationDefinitionService applicationDefinitionService) {
        JoinPoint joinPoint = Factory.makeJP(setApplicationDefinitionServiceJoinPoint, this, this, applicationDefinitionService);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            this.applicationDefinitionService = applicationDefinitionService;
            tracingAspect.traceMethodExit(joinPoint, null);
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Returns the settings service as it stands; it is null under the default constructor until
     * the setter runs.
     */
    public ApplicationSettingsService getApplicationSettingsService() {
        ApplicationSettingsService applicationSettingsService;
        JoinPoint joinPoint = Factory.makeJP(getApplicationSettingsServiceJoinPoint, this, this);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            applicationSettingsService = this.applicationSettingsService;
            tracingAspect.traceMethodExit(joinPoint, applicationSettingsService);
            return applicationSettingsService;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Replaces the settings service used by getAttributeConfigByAppType, getTargetHosts and
     * getDomainDataList.
     */
    public void setApplicationSettingsService(ApplicationSettingsService applicationSettingsService) {
        JoinPoint joinPoint = Factory.makeJP(setApplicationSettingsServiceJoinPoint, this, this, applicationSettingsService);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            this.applicationSettingsService = applicationSettingsService;
            tracingAspect.traceMethodExit(joinPoint, null);
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Returns the unstructured-target service as it stands; it may be null under the default
     * constructor.
     */
    public ApplicationUnstructuredTargetService getApplicationUnstructuredTargetService() {
        ApplicationUnstructuredTargetService applicationUnstructuredTargetService;
        JoinPoint joinPoint = Factory.makeJP(getApplicationUnstructuredTargetServiceJoinPoint, this, this);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            applicationUnstructuredTargetService = this.applicationUnstructuredTargetService;
            tracingAspect.traceMethodExit(joinPoint, applicationUnstructuredTargetService);
            return applicationUnstructuredTargetService;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Replaces the service that testUnstructuredTargetConnection and discoverHosts delegate to.
     * Null is stored as given.
     */
    public void setApplicationUnstructuredTargetService(ApplicationUnstructuredTargetService applicationUnstructuredTargetService) {
        JoinPoint joinPoint = Factory.makeJP(setApplicationUnstructuredTargetServiceJoinPoint, this, this, applicationUnstructuredTargetService);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            this.applicationUnstructuredTargetService = applicationUnstructuredTargetService;
            tracingAspect.traceMethodExit(joinPoint, null);
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Sets only the two whitelists and the date fields. The three services and filterContext stay
     * null, so the services must be supplied through the setters before their methods are called.
     */
    public ApplicationDefinitionResource() {
        JoinPoint joinPoint = Factory.makeJP(defaultConstructorJoinPoint, this, this);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceConstructorEntry(joinPoint);
            // List.of gives an immutable list whose contains throws NullPointerException for a
            // null argument. The empty checks in getApplicationDefinitionsList therefore run
            // before the contains checks.
            this.allowedFilterProperties = List.of("type", "startDate", "endDate", "owner");
            // The whitelist holds the String.valueOf text of each constant, so a client must send
            // that exact text.
            this.allowedOperations = List.of(String.valueOf(ListFilterValue.Operation.Equals), String.valueOf(ListFilterValue.Operation.GreaterThanOrEqual), String.valueOf(ListFilterValue.Operation.LessThanOrEqual));
            // The dates start null, so the range checks can only see dates that this instance has
            // parsed.
            this.startDate = null;
            this.endDate = null;
            this.localDate = null;
            tracingAspect.traceConstructorExit(joinPoint);
        } catch (Throwable e) {
            tracingAspect.traceConstructorThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Builds both service implementations from the DAO, rule service and a column selector, and
     * keeps the supplied unstructured-target service. Tracing wraps everything after
     * super(parent).
     */
    public ApplicationDefinitionResource(BaseResource parent, ApplicationDefinitionDAO applicationDefinitionDAO, RuleService ruleService, ApplicationUnstructuredTargetService applicationUnstructuredTargetService) {
        // The parent constructor runs before the join point exists, so a failure there is never
        // reported to the aspect.
        super(parent);
        JoinPoint joinPoint = Factory.makeJP(constructorJoinPoint, this, this, new Object[]{parent, applicationDefinitionDAO, ruleService, applicationUnstructuredTargetService});
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceConstructorEntry(joinPoint);
            this.allowedFilterProperties = List.of("type", "startDate", "endDate", "owner");
            this.allowedOperations = List.of(String.valueOf(ListFilterValue.Operation.Equals), String.valueOf(ListFilterValue.Operation.GreaterThanOrEqual), String.valueOf(ListFilterValue.Operation.LessThanOrEqual));
            this.startDate = null;
            this.endDate = null;
            this.localDate = null;
            // The definition service gets this resource as its context while construction is still
            // running, before filterContext is assigned. It gets its own column selector keyed by
            // the same name as the settings service.
            this.applicationDefinitionService = new ApplicationDefinitionServiceImpl(applicationDefinitionDAO, this, new BaseListResourceColumnSelector("applicationsTableColumns"), ruleService);
            // The settings service also receives this resource as its context and a separate
            // column selector with the same table-column key.
            this.applicationSettingsService = new ApplicationSettingsServiceImpl(this, new BaseListResourceColumnSelector("applicationsTableColumns"));
            this.applicationUnstructuredTargetService = applicationUnstructuredTargetService;
            // Assigned after both services have received this resource.
            this.filterContext = new ApplicationFilterContext();
            tracingAspect.traceConstructorExit(joinPoint);
        } catch (Throwable e) {
            tracingAspect.traceConstructorThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Validates posted list filters, converts them into the inherited query, and runs the list
     * query with the caller's context and logged-in user. Example: a startDate filter with value
     * 1000 and an endDate filter with value 500 both pass per-filter checks. This leaves startDate
     * at 1000 ms and endDate at 500 ms, so the range check throws "End date cannot be earlier than
     * start date".
     */
    public ApplicationDefinitionListResult getApplicationDefinitionsList(Map<String, Object> map) throws GeneralException {
        ApplicationDefinitionListResult applicationDefinitionListResultApplicationDefinitionsList;
        JoinPoint joinPoint = Factory.makeJP(getApplicationDefinitionsListJoinPoint, this, this, map);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            // Serializes the untyped map to JSON and reads it back as ListOfFilterTypeDTO, which
            // binds the posted fields to typed filter entries.
            ListOfFilterTypeDTO listOfFilterTypeDTO = JsonHelper.fromJson(ListOfFilterTypeDTO.class, JsonHelper.toJson(map));
            // A null DTO, or a null or empty filter list, skips all validation. The conversion
            // below then gets null or the empty list.
            if (listOfFilterTypeDTO != null && listOfFilterTypeDTO.getFilters() != null && !listOfFilterTypeDTO.getFilters().isEmpty()) {
                // Filters are checked in order, and the first failing check throws. Dates from
                // earlier filters are already stored in the fields at that point. When the same
                // date property appears twice, the later value overwrites the earlier one.
                for (EntityTypeDTO entityTypeDTO : listOfFilterTypeDTO.getFilters()) {
                    String property = entityTypeDTO.getProperty();
                    String operation = entityTypeDTO.getOperation();
                    String value = entityTypeDTO.getValue();
                    // Each filter is checked in this order: property present, property allowed,
                    // operation present, operation allowed, value present. Every failure is logged
                    // and then thrown as InvalidParameterException.
                    if (Util.isNullOrEmpty(property)) {
                        log.error("Property can not be empty");
                        throw new InvalidParameterException("Property can not be empty");
                    }
                    // Matching uses String.equals, so "Type" or "start_date" is rejected.
                    if (!this.allowedFilterProperties.contains(property)) {
                        log.error("Supported properties are type, startDate, endDate and owner; but found: " + property);
                        throw new InvalidParameterException("Supported properties are type, startDate, endDate and owner; but found: " + property);
                    }
                    if (Util.isNullOrEmpty(operation)) {
                        log.error("Operation can not be empty for property: " + property);
                        throw new InvalidParameterException("Operation can not be empty for property: " + property);
                    }
                    // The operation is checked against one shared list and not per property, so a
                    // type filter with the greater-or-equal operation passes this step.
                    if (!this.allowedOperations.contains(operation)) {
                        log.error(operation + " operation not supported");
                        throw new InvalidParameterException(operation + " operation not supported");
                    }
                    if (Util.isNullOrEmpty(value)) {
                        log.error("Empty value found for: " + property);
                        throw new InvalidParameterException("Empty value found for: " + property);
                    }
                    // Only date properties are parsed. Type and owner values go to the conversion
                    // as raw strings.
                    if ("startDate".equals(property) || "endDate".equals(property)) {
                        validateDateRange(property, value);
                    }
                }
                // Uses strict before, so a start and end at the same millisecond pass.
                if (this.startDate != null && this.endDate != null && this.endDate.before(this.startDate)) {
                    throw new InvalidParameterException("End date cannot be earlier than start date");
                }
                // A start date without an end date is accepted. An end date needs a start date,
                // which may come from a filter in this request or from an earlier call on the same
                // instance.
                if (this.startDate == null && this.endDate != null) {
                    throw new InvalidParameterException("End date without start date is not allowed");
                }
            }
            // The filters are stored on the inherited list state before getQuery is read on the
            // next line, and that query is what the service receives.
            setFilters(new ListFilterService(getContext(), getLocale(), this.filterContext).convertPostFilterToFilterList(listOfFilterTypeDTO == null ? null : listOfFilterTypeDTO.getFilters()));
            applicationDefinitionListResultApplicationDefinitionsList = this.applicationDefinitionService.getApplicationDefinitionsList(getQuery(), super.getContext(), super.getLoggedInUser());
            tracingAspect.traceMethodExit(joinPoint, applicationDefinitionListResultApplicationDefinitionsList);
            return applicationDefinitionListResultApplicationDefinitionsList;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Parses value as epoch milliseconds and stores it in localDate and in the date field named by
     * property. It rejects non-numeric input and dates after today. Example: "1.5e12" fails
     * Long.parseLong, so the error says only Epoch Date format is supported for that property.
     */
    private void validateDateRange(String property, String value) throws GeneralException {
        JoinPoint joinPoint = Factory.makeJP(validateDateRangeJoinPoint, this, this, property, value);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            try {
                // Long.parseLong accepts only an optional sign and decimal digits, so a decimal
                // point, exponent, spaces or an ISO date string all fail.
                long date = Long.parseLong(value);
                // The day is taken in the JVM default zone, so the same millisecond can fall on
                // different days on servers set to different zones.
                this.localDate = Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault()).toLocalDate();
                // The caller passes only startDate or endDate. Any other name would update
                // localDate alone.
                if ("startDate".equals(property)) {
                    this.startDate = new Date(date);
                } else if ("endDate".equals(property)) {
                    this.endDate = new Date(date);
                }
            } catch (Exception e) {
                throw new InvalidParameterException("Only Epoch Date format is supported for property : " + property);
            }
            // Compares calendar days, so a timestamp later on the current day passes, and any
            // instant on the next day in the default zone fails. A rejected future value has
            // already been stored in startDate or endDate.
            if (this.localDate.isAfter(LocalDate.now())) {
                throw new InvalidParameterException("Future date is not allowed for " + property);
            }
            tracingAspect.traceMethodExit(joinPoint, null);
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Runs the inherited list query first, only to learn whether any application definitions
     * match. If at least one does, it returns the service's authoritative-application list;
     * otherwise it returns an empty result.
     */
    public ListResult getAuthoritativeApps() throws GeneralException {
        JoinPoint joinPoint = Factory.makeJP(getAuthoritativeAppsJoinPoint, this, this);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            ListResult listResultApplicationDefinitionsList = this.applicationDefinitionService.getApplicationDefinitionsList(getQuery(), super.getContext(), super.getLoggedInUser());
            ListResult listResultAuthoritativeApps;
            // A count of zero or less skips the second service call.
            if (listResultApplicationDefinitionsList.getCount() > 0) {
                // A fresh QueryOptions that carries only the authoritative filter. The inherited
                // query's filters and paging do not apply to the second call.
                QueryOptions queryOptions = new QueryOptions();
                queryOptions.add(Filter.eq("authoritative", true));
                listResultAuthoritativeApps = this.applicationDefinitionService.getAuthoritativeApps(queryOptions, super.getContext(), super.getLoggedInUser());
            } else {
                // Returns an empty list with count 0, matching the shape the service result would
                // have.
                listResultAuthoritativeApps = new ListResult(new ArrayList(), 0);
            }
            tracingAspect.traceMethodExit(joinPoint, listResultAuthoritativeApps);
            return listResultAuthoritativeApps;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Forwards the id with the logged-in user and returns the service's Response unchanged. The id
     * is not checked here, so null or empty reaches the service.
     */
    public Response deleteApplication(String applicationId) throws GeneralException {
        Response responseDeleteApplication;
        JoinPoint joinPoint = Factory.makeJP(deleteApplicationJoinPoint, this, this, applicationId);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            responseDeleteApplication = this.applicationDefinitionService.deleteApplication(applicationId, super.getLoggedInUser());
            tracingAspect.traceMethodExit(joinPoint, responseDeleteApplication);
            return responseDeleteApplication;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Passes appId unchecked, with the logged-in user, to the definition service.
     */
    public ApplicationExtendedAttributesDTO getExtendedAttributes(String appId) throws GeneralException {
        ApplicationExtendedAttributesDTO applicationExtendedAttributesDTOExtendedAttributes;
        JoinPoint joinPoint = Factory.makeJP(getExtendedAttributesJoinPoint, this, this, appId);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            applicationExtendedAttributesDTOExtendedAttributes = this.applicationDefinitionService.getExtendedAttributes(appId, super.getLoggedInUser());
            tracingAspect.traceMethodExit(joinPoint, applicationExtendedAttributesDTOExtendedAttributes);
            return applicationExtendedAttributesDTOExtendedAttributes;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Reads appType and appId from the extra query parameters and asks the service for tab
     * details. When no parameters are present, both values are null.
     */
    public ApplicationTabDetailsDTO getTabDetails() throws GeneralException {
        ApplicationTabDetailsDTO applicationTabDetailsDTOTabDetails;
        JoinPoint joinPoint = Factory.makeJP(getTabDetailsJoinPoint, this, this);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            String appType = null;
            String appId = null;
            // A null parameter map leaves both values null, and the service then receives null,
            // null.
            if (getOtherQueryParams() != null) {
                // A present value that is not a String fails the implicit cast to String with ClassCastException.
                appType = getOtherQueryParams().get(APP_TYPE) == null ? null : getOtherQueryParams().get(APP_TYPE);
                appId = getOtherQueryParams().get(APP_ID) == null ? null : getOtherQueryParams().get(APP_ID);
            }
            // The service takes appId before appType, the reverse of the order in which they are
            // read above.
            applicationTabDetailsDTOTabDetails = this.applicationDefinitionService.getTabDetails(appId, appType, super.getLoggedInUser());
            tracingAspect.traceMethodExit(joinPoint, applicationTabDetailsDTOTabDetails);
            return applicationTabDetailsDTOTabDetails;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Loads an existing application by id. A null type tells the service which lookup to use, the
     * mirror of getNewApplicationData.
     */
    public ApplicationModelDTO getExistingApplicationData(String appId) throws GeneralException {
        ApplicationModelDTO applicationDataApplicationData;
        JoinPoint joinPoint = Factory.makeJP(getExistingApplicationDataJoinPoint, this, this, appId);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            // Fails fast on an empty id so the service never receives null for both id and type.
            if (Util.isEmpty(appId)) {
                throw new InvalidParameterException("appId can not be empty for existing application");
            }
            applicationDataApplicationData = this.applicationDefinitionService.getApplicationData(appId, null, super.getLoggedInUser());
            tracingAspect.traceMethodExit(joinPoint, applicationDataApplicationData);
            return applicationDataApplicationData;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Builds data for a new application of the given type, passing a null id to the service.
     */
    public ApplicationModelDTO getNewApplicationData(String appType) throws GeneralException {
        ApplicationModelDTO applicationDataApplicationData;
        JoinPoint joinPoint = Factory.makeJP(getNewApplicationDataJoinPoint, this, this, appType);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            // An empty type is refused here, which keeps the service from receiving null for both
            // arguments.
            if (Util.isEmpty(appType)) {
                throw new InvalidParameterException("appType can not be empty for new application");
            }
            applicationDataApplicationData = this.applicationDefinitionService.getApplicationData(null, appType, super.getLoggedInUser());
            tracingAspect.traceMethodExit(joinPoint, applicationDataApplicationData);
            return applicationDataApplicationData;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Only objectType is required. appId and appType are passed on even when both are empty.
     */
    public SchemaDTO getSchemaAttributesDiscovered(String appId, String appType, String objectType) throws GeneralException {
        SchemaDTO schemaAttributesDiscovered;
        JoinPoint joinPoint = Factory.makeJP(getSchemaAttributesDiscoveredJoinPoint, this, this, new Object[]{appId, appType, objectType});
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            if (Util.isEmpty(objectType)) {
                throw new InvalidParameterException("objectType can not be empty");
            }
            schemaAttributesDiscovered = this.applicationDefinitionService.getSchemaAttributesDiscovered(appId, appType, objectType, super.getLoggedInUser());
            tracingAspect.traceMethodExit(joinPoint, schemaAttributesDiscovered);
            return schemaAttributesDiscovered;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Rejects a null or empty name with a message that holds only "config", then loads the details
     * for the logged-in user.
     */
    public CorrelationConfigDetailsDTO getCorrelationConfigDetails(String correlationConfig) throws GeneralException {
        CorrelationConfigDetailsDTO correlationConfigDetailsDTOCorrelationConfigDetails;
        JoinPoint joinPoint = Factory.makeJP(getCorrelationConfigDetailsJoinPoint, this, this, correlationConfig);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            if (Util.isNullOrEmpty(correlationConfig)) {
                throw new InvalidParameterException("config");
            }
            correlationConfigDetailsDTOCorrelationConfigDetails = this.applicationDefinitionService.getCorrelationConfigDetails(correlationConfig, super.getLoggedInUser());
            tracingAspect.traceMethodExit(joinPoint, correlationConfigDetailsDTOCorrelationConfigDetails);
            return correlationConfigDetailsDTOCorrelationConfigDetails;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Passes the raw request map and logged-in user to the service without checking them here.
     */
    public Response createCorrelationConfig(Map<String, Object> correlationData) throws GeneralException {
        Response responseCreateCorrelationConfig;
        JoinPoint joinPoint = Factory.makeJP(createCorrelationConfigJoinPoint, this, this, correlationData);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            responseCreateCorrelationConfig = this.applicationDefinitionService.createCorrelationConfig(correlationData, super.getLoggedInUser());
            tracingAspect.traceMethodExit(joinPoint, responseCreateCorrelationConfig);
            return responseCreateCorrelationConfig;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * The service takes the logged-in user before the correlation id, the reverse of this method's
     * parameter order.
     */
    public Response updateCorrelationConfig(Map<String, Object> correlationData, String correlationId) throws GeneralException {
        Response responseUpdateCorrelationConfig;
        JoinPoint joinPoint = Factory.makeJP(updateCorrelationConfigJoinPoint, this, this, correlationData, correlationId);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            responseUpdateCorrelationConfig = this.applicationDefinitionService.updateCorrelationConfig(correlationData, super.getLoggedInUser(), correlationId);
            tracingAspect.traceMethodExit(joinPoint, responseUpdateCorrelationConfig);
            return responseUpdateCorrelationConfig;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * The policy id is forwarded without the empty check that getPasswordPolicy applies.
     */
    public List<String> getConvertedConstraints(String policyId) throws GeneralException {
        List<String> convertedConstraints;
        JoinPoint joinPoint = Factory.makeJP(getConvertedConstraintsJoinPoint, this, this, policyId);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            convertedConstraints = this.applicationDefinitionService.getConvertedConstraints(policyId);
            tracingAspect.traceMethodExit(joinPoint, convertedConstraints);
            return convertedConstraints;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Checks appId before policyHolderId. Each error message is just the name of the parameter
     * that failed.
     */
    public PasswordPolicyHolderDTO getPasswordPolicyHolder(String appId, String policyHolderId) throws GeneralException {
        PasswordPolicyHolderDTO passwordPolicyHolderDTOPasswordPolicyHolder;
        JoinPoint joinPoint = Factory.makeJP(getPasswordPolicyHolderJoinPoint, this, this, appId, policyHolderId);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            if (Util.isNullOrEmpty(appId)) {
                throw new InvalidParameterException("appId");
            }
            if (Util.isNullOrEmpty(policyHolderId)) {
                throw new InvalidParameterException("policyHolderId");
            }
            passwordPolicyHolderDTOPasswordPolicyHolder = this.applicationDefinitionService.getPasswordPolicyHolder(appId, policyHolderId);
            tracingAspect.traceMethodExit(joinPoint, passwordPolicyHolderDTOPasswordPolicyHolder);
            return passwordPolicyHolderDTOPasswordPolicyHolder;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Refuses a null or empty policy id, then returns the service's policy DTO.
     */
    public PasswordPolicyDTO getPasswordPolicy(String policyId) throws GeneralException {
        PasswordPolicyDTO passwordPolicyDTOPasswordPolicy;
        JoinPoint joinPoint = Factory.makeJP(getPasswordPolicyJoinPoint, this, this, policyId);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            if (Util.isNullOrEmpty(policyId)) {
                throw new InvalidParameterException("policyId");
            }
            passwordPolicyDTOPasswordPolicy = this.applicationDefinitionService.getPasswordPolicy(policyId);
            tracingAspect.traceMethodExit(joinPoint, passwordPolicyDTOPasswordPolicy);
            return passwordPolicyDTOPasswordPolicy;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Saves the request under the given id. Unlike the read methods, it passes no logged-in user
     * to the service.
     */
    public Response updateApplication(String appId, Map<String, Object> applicationRequest) throws GeneralException {
        Response responseSaveApplication;
        JoinPoint joinPoint = Factory.makeJP(updateApplicationJoinPoint, this, this, appId, applicationRequest);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            responseSaveApplication = this.applicationDefinitionService.saveApplication(appId, applicationRequest);
            tracingAspect.traceMethodExit(joinPoint, responseSaveApplication);
            return responseSaveApplication;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * A null id in saveApplication marks a new application, the same call updateApplication makes
     * with a real id.
     */
    public Response createNewApplication(Map<String, Object> applicationRequest) throws GeneralException {
        Response responseSaveApplication;
        JoinPoint joinPoint = Factory.makeJP(createNewApplicationJoinPoint, this, this, applicationRequest);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            responseSaveApplication = this.applicationDefinitionService.saveApplication(null, applicationRequest);
            tracingAspect.traceMethodExit(joinPoint, responseSaveApplication);
            return responseSaveApplication;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Looks up an unstructured target by name with no check on the name.
     */
    public UnstructuredTargetDTO getTargetSourceByName(String name) throws GeneralException {
        UnstructuredTargetDTO unstructuredTargetDTOTargetSourceByName;
        JoinPoint joinPoint = Factory.makeJP(getTargetSourceByNameJoinPoint, this, this, name);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            unstructuredTargetDTOTargetSourceByName = this.applicationDefinitionService.getTargetSourceByName(name);
            tracingAspect.traceMethodExit(joinPoint, unstructuredTargetDTOTargetSourceByName);
            return unstructuredTargetDTOTargetSourceByName;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Refused only when both id and type are empty, so either one alone is enough to reach the
     * service.
     */
    public DataDTO getAppSettings(String appId, String appType) throws GeneralException, IOException {
        DataDTO appSettings;
        JoinPoint joinPoint = Factory.makeJP(getAppSettingsJoinPoint, this, this, appId, appType);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            if (Util.isNullOrEmpty(appId) && Util.isNullOrEmpty(appType)) {
                throw new InvalidParameterException("both appId and appType can not be empty");
            }
            appSettings = this.applicationDefinitionService.getAppSettings(appId, appType);
            tracingAspect.traceMethodExit(joinPoint, appSettings);
            return appSettings;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Forwards the preview payload with id and type unchecked and returns the service's
     * RequestResult.
     */
    public RequestResult getPreviewResponse(Map<String, Object> previewData, String appId, String appType) throws GeneralException {
        RequestResult previewResponse;
        JoinPoint joinPoint = Factory.makeJP(getPreviewResponseJoinPoint, this, this, new Object[]{previewData, appId, appType});
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            previewResponse = this.applicationDefinitionService.getPreviewResponse(previewData, appId, appType);
            tracingAspect.traceMethodExit(joinPoint, previewResponse);
            return previewResponse;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Forwards the connection payload with id and type; any checking happens in the definition
     * service.
     */
    public Response testConnection(Map<String, Object> testConnectionPayload, String appId, String appType) throws GeneralException {
        Response responseTestConnection;
        JoinPoint joinPoint = Factory.makeJP(testConnectionJoinPoint, this, this, new Object[]{testConnectionPayload, appId, appType});
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            responseTestConnection = this.applicationDefinitionService.testConnection(testConnectionPayload, appId, appType);
            tracingAspect.traceMethodExit(joinPoint, responseTestConnection);
            return responseTestConnection;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Delegates to the settings service, not the definition service, with id and type unchecked.
     */
    public AppSettingsFieldListDTO getAttributeConfigByAppType(String appId, String appType) throws GeneralException {
        AppSettingsFieldListDTO appSettingsFieldListDTOAttributeConfigByAppType;
        JoinPoint joinPoint = Factory.makeJP(getAttributeConfigByAppTypeJoinPoint, this, this, appId, appType);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            appSettingsFieldListDTOAttributeConfigByAppType = this.applicationSettingsService.getAttributeConfigByAppType(appId, appType);
            tracingAspect.traceMethodExit(joinPoint, appSettingsFieldListDTOAttributeConfigByAppType);
            return appSettingsFieldListDTOAttributeConfigByAppType;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Declares the broad Exception because that is what the settings-service call may throw.
     */
    public ListResult getTargetHosts(Map<String, Object> discoverHostsPayload, String appId, String appType) throws Exception {
        ListResult targetHosts;
        JoinPoint joinPoint = Factory.makeJP(getTargetHostsJoinPoint, this, this, new Object[]{discoverHostsPayload, appId, appType});
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            targetHosts = this.applicationSettingsService.getTargetHosts(discoverHostsPayload, appId, appType);
            tracingAspect.traceMethodExit(joinPoint, targetHosts);
            return targetHosts;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Passes the forest data map with id and type to the settings service and returns its domain
     * list.
     */
    public DomainDataListDTO getDomainDataList(Map<String, Object> forestDataMap, String appId, String appType) throws GeneralException {
        DomainDataListDTO domainDataList;
        JoinPoint joinPoint = Factory.makeJP(getDomainDataListJoinPoint, this, this, new Object[]{forestDataMap, appId, appType});
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            domainDataList = this.applicationSettingsService.getDomainDataList(forestDataMap, appId, appType);
            tracingAspect.traceMethodExit(joinPoint, domainDataList);
            return domainDataList;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Hands this resource to the unstructured-target service along with the map, so that service
     * can reach the resource's state.
     */
    public ListResult testUnstructuredTargetConnection(Map<String, Object> map) throws GeneralException {
        ListResult listResultTestConnection;
        JoinPoint joinPoint = Factory.makeJP(testUnstructuredTargetConnectionJoinPoint, this, this, map);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            listResultTestConnection = this.applicationUnstructuredTargetService.testConnection(map, this);
            tracingAspect.traceMethodExit(joinPoint, listResultTestConnection);
            return listResultTestConnection;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Host discovery also receives this resource, just like testUnstructuredTargetConnection.
     */
    public ListResult discoverHosts(Map<String, Object> map) throws GeneralException {
        ListResult listResultDiscoverHosts;
        JoinPoint joinPoint = Factory.makeJP(discoverHostsJoinPoint, this, this, map);
        TracingAspect tracingAspect = ajc$branobex_tools_TracingAspect$localAspectOf();
        try {
            tracingAspect.traceMethodEntry(joinPoint);
            listResultDiscoverHosts = this.applicationUnstructuredTargetService.discoverHosts(map, this);
            tracingAspect.traceMethodExit(joinPoint, listResultDiscoverHosts);
            return listResultDiscoverHosts;
        } catch (Throwable e) {
            tracingAspect.traceMethodThrow(joinPoint, e);
            throw e;
        }
    }

    /**
     * Returns the static instance. It would be null if called before the static block assigns it,
     * which cannot happen once the class is initialized.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    /**
     * Builds one StaticPart per traced member, plus one for static initialization. The signature
     * strings are plain text, so a change to a member's parameters, exceptions or return type must
     * be copied here, or traces will describe the old shape.
     */
    private static void initJoinPoints() {
        // The file name and class given here become the source location of every StaticPart this
        // factory makes.
        Factory factory = new Factory("ApplicationDefinitionResource.java", ApplicationDefinitionResource.class);
        // makeMethodSig takes the modifiers, name, declaring type, parameter types, parameter
        // names, exception types and return type, in that order. Lists inside one string are
        // colon-separated, and an empty string means none.
        getApplicationDefinitionServiceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getApplicationDefinitionService",
                "branobex.rest.ui.ApplicationDefinitionResource", "", "", "",
                "branobex.service.applicationdefinition.ApplicationDefinitionService"), 78);
        // A setter's signature names its one parameter's type and name, and its return type is
        // void.
        setApplicationDefinitionServiceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setApplicationDefinitionService",
                "branobex.rest.ui.ApplicationDefinitionResource",
                "branobex.service.applicationdefinition.ApplicationDefinitionService", "applicationDefinitionService",
                "", "void"), 82);
        getApplicationSettingsServiceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getApplicationSettingsService",
                "branobex.rest.ui.ApplicationDefinitionResource", "", "", "",
                "branobex.service.applicationdefinition.ApplicationSettingsService"), 86);
        setApplicationSettingsServiceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setApplicationSettingsService",
                "branobex.rest.ui.ApplicationDefinitionResource",
                "branobex.service.applicationdefinition.ApplicationSettingsService", "applicationSettingsService", "",
                "void"), 90);
        getApplicationUnstructuredTargetServiceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getApplicationUnstructuredTargetService",
                "branobex.rest.ui.ApplicationDefinitionResource", "", "", "",
                "branobex.service.applicationdefinition.ApplicationUnstructuredTargetService"), 94);
        setApplicationUnstructuredTargetServiceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setApplicationUnstructuredTargetService",
                "branobex.rest.ui.ApplicationDefinitionResource",
                "branobex.service.applicationdefinition.ApplicationUnstructuredTargetService",
                "applicationUnstructuredTargetService", "", "void"), 99);
        // A constructor signature has no name or return type. Empty parameter strings describe the
        // no-argument constructor.
        defaultConstructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.rest.ui.ApplicationDefinitionResource", "", "", ""), 102);
        // The four parameter types and names must stay in the same order as the constructor's
        // arguments and the Object array passed to makeJP.
        constructorJoinPoint = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.rest.ui.ApplicationDefinitionResource",
                "branobex.rest.BaseResource:branobex.service.applicationdefinition.ApplicationDefinitionDAO:branobex.service.RuleService:branobex.service.applicationdefinition.ApplicationUnstructuredTargetService",
                "parent:applicationDefinitionDAO:ruleService:applicationUnstructuredTargetService", ""), 102);
        // Parameter types are written as erased names, so Map appears without its type arguments.
        getApplicationDefinitionsListJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getApplicationDefinitionsList",
                "branobex.rest.ui.ApplicationDefinitionResource", "java.util.Map", "map",
                "branobex.tools.GeneralException",
                "branobex.service.applicationdefinition.ApplicationDefinitionListResult"), 131);
        // validateDateRange is the only private member traced, and its modifier string differs
        // from the public ones.
        validateDateRangeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "validateDateRange", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.lang.String:java.lang.String", "property:value", "branobex.tools.GeneralException", "void"), 180);
        getAuthoritativeAppsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAuthoritativeApps", "branobex.rest.ui.ApplicationDefinitionResource",
                "", "", "branobex.tools.GeneralException", "branobex.integration.ListResult"), 202);
        deleteApplicationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deleteApplication", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.lang.String", "applicationId", "branobex.tools.GeneralException", "javax.ws.rs.core.Response"),
                219);
        getExtendedAttributesJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getExtendedAttributes", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.lang.String", "appId", "branobex.tools.GeneralException",
                "branobex.service.ApplicationExtendedAttributesDTO"), 230);
        getTabDetailsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTabDetails", "branobex.rest.ui.ApplicationDefinitionResource", "", "",
                "branobex.tools.GeneralException", "branobex.service.ApplicationTabDetailsDTO"), 240);
        getExistingApplicationDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getExistingApplicationData",
                "branobex.rest.ui.ApplicationDefinitionResource", "java.lang.String", "appId",
                "branobex.tools.GeneralException", "branobex.service.ApplicationModelDTO"), 257);
        getNewApplicationDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getNewApplicationData", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.lang.String", "appType", "branobex.tools.GeneralException",
                "branobex.service.ApplicationModelDTO"), 270);
        getSchemaAttributesDiscoveredJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSchemaAttributesDiscovered",
                "branobex.rest.ui.ApplicationDefinitionResource", "java.lang.String:java.lang.String:java.lang.String",
                "appId:appType:objectType", "branobex.tools.GeneralException", "branobex.service.SchemaDTO"), 286);
        getCorrelationConfigDetailsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getCorrelationConfigDetails",
                "branobex.rest.ui.ApplicationDefinitionResource", "java.lang.String", "correlationConfig",
                "branobex.tools.GeneralException",
                "branobex.service.applicationdefinition.CorrelationConfigDetailsDTO"), 296);
        createCorrelationConfigJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createCorrelationConfig", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.util.Map", "correlationData", "branobex.tools.GeneralException", "javax.ws.rs.core.Response"),
                308);
        updateCorrelationConfigJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateCorrelationConfig", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.util.Map:java.lang.String", "correlationData:correlationId", "branobex.tools.GeneralException",
                "javax.ws.rs.core.Response"), 319);
        getConvertedConstraintsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getConvertedConstraints", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.lang.String", "policyId", "branobex.tools.GeneralException", "java.util.List"), 330);
        getPasswordPolicyHolderJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPasswordPolicyHolder", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.lang.String:java.lang.String", "appId:policyHolderId", "branobex.tools.GeneralException",
                "branobex.service.PasswordPolicyHolderDTO"), 342);
        getPasswordPolicyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPasswordPolicy", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.lang.String", "policyId", "branobex.tools.GeneralException",
                "branobex.service.PasswordPolicyDTO"), 356);
        updateApplicationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateApplication", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.lang.String:java.util.Map", "appId:applicationRequest", "branobex.tools.GeneralException",
                "javax.ws.rs.core.Response"), 371);
        createNewApplicationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createNewApplication", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.util.Map", "applicationRequest", "branobex.tools.GeneralException", "javax.ws.rs.core.Response"),
                382);
        getTargetSourceByNameJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTargetSourceByName", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.lang.String", "name", "branobex.tools.GeneralException",
                "branobex.service.applicationdefinition.UnstructuredTargetDTO"), 392);
        // Lists both declared exceptions, colon-separated, matching the throws clause of
        // getAppSettings.
        getAppSettingsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAppSettings", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.lang.String:java.lang.String", "appId:appType",
                "branobex.tools.GeneralException:java.io.IOException", "branobex.service.DataDTO"), 399);
        getPreviewResponseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getPreviewResponse", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.util.Map:java.lang.String:java.lang.String", "previewData:appId:appType",
                "branobex.tools.GeneralException", "branobex.integration.RequestResult"), 411);
        testConnectionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "testConnection", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.util.Map:java.lang.String:java.lang.String", "testConnectionPayload:appId:appType",
                "branobex.tools.GeneralException", "javax.ws.rs.core.Response"), 420);
        getAttributeConfigByAppTypeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAttributeConfigByAppType",
                "branobex.rest.ui.ApplicationDefinitionResource", "java.lang.String:java.lang.String", "appId:appType",
                "branobex.tools.GeneralException", "branobex.service.applicationdefinition.AppSettingsFieldListDTO"),
                428);
        // getTargetHosts declares the broad Exception, and its signature records the same.
        getTargetHostsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTargetHosts", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.util.Map:java.lang.String:java.lang.String", "discoverHostsPayload:appId:appType",
                "java.lang.Exception", "branobex.integration.ListResult"), 436);
        getDomainDataListJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getDomainDataList", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.util.Map:java.lang.String:java.lang.String", "forestDataMap:appId:appType",
                "branobex.tools.GeneralException", "branobex.service.applicationdefinition.DomainDataListDTO"), 444);
        testUnstructuredTargetConnectionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "testUnstructuredTargetConnection",
                "branobex.rest.ui.ApplicationDefinitionResource", "java.util.Map", "map",
                "branobex.tools.GeneralException", "branobex.integration.ListResult"), 453);
        discoverHostsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "discoverHosts", "branobex.rest.ui.ApplicationDefinitionResource",
                "java.util.Map", "map", "branobex.tools.GeneralException", "branobex.integration.ListResult"), 462);
        // The staticinitialization kind with an initializer signature is the join point that
        // initLogger receives in the static block.
        staticInitJoinPoint = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.rest.ui.ApplicationDefinitionResource"), 104);
    }
}
