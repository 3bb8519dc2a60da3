package branobex.service.applicationdefinition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.api.ObjectUtil;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.CorrelationConfig;
import branobex.object.DirectAssignment;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.WindowsShare;
import branobex.service.ApplicationUnstructuredTargetsDTO;
import branobex.service.BaseListService;
import branobex.service.SortingPreferenceDTO;
import branobex.tools.DynamicSortStrategy;
import branobex.tools.ErrorModel;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.ListSorter;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * ApplicationDefinitionService implementation
 */
public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationDefinitionService {
    private static final Log log = LogFactory.getLog(ApplicationDefinitionServiceImpl.class);
    private ApplicationDefinitionDAO applicationDefinitionDAO;

    /**
     * Validates and returns update-correlation-Data
     *
     * @param correlationRequest CorrelationRequest.
     * @param loggedInUser       loggedInUser
     * @param correlationId      correlationId
     * @return CorrelationConfig
     * @throws GeneralException
     */
    private CorrelationConfig validateAndMapUpdateCorrelationData(Map<String, Object> correlationRequest, Identity loggedInUser, String correlationId, List<ErrorModel> errors) throws GeneralException {
        /* call to validateCorrelationConfigId */
        validateCorrelationConfigId(correlationId, loggedInUser, errors);

        //Set the correlation id
        CorrelationConfig correlationConfig = new CorrelationConfig();
        // The id must be set before validateCorrelationName runs, or an update that keeps its
        // current name would be reported as a duplicate.
        correlationConfig.setId(correlationId);

        //Set name
        String configName = (String) correlationRequest.get("name");
        // Both a null name and an empty string count as missing. A name that is not a String fails
        // earlier, in the cast, with ClassCastException.
        if (Objects.isNull(correlationRequest.get("name")) || !Util.isNotNullOrEmpty(configName)) {
            log.error("UPDATE : validation failed for name : " + correlationRequest.get("name"));
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("err_app_field_required")),
                    new Message("correlation").getKey(), true));
        } else {
            /* call to validateCorrelationName */
            validateCorrelationName(loggedInUser, errors, configName, correlationConfig);
        }

        /* call to Map attribute correlations */
        mapAttributeCorrelations(correlationRequest, correlationConfig);
        /* call to map conditional correlations */
        mapConditionalCorrelations(correlationRequest, correlationConfig, errors);
        // The config is returned even when errors were added, so the caller must check the errors
        // list before using it.
        return correlationConfig;
    }

    /**
     * A missing config adds an error instead of throwing, so the remaining fields are still
     * validated and all errors come back together.
     */
    private void validateCorrelationConfigId(String correlationId, Identity loggedInUser, List<ErrorModel> errors) throws GeneralException {
        QueryOptions queryOptions = getScopedQueryOptions(loggedInUser);
        queryOptions.add(Filter.eq("id", correlationId));
        CorrelationConfig config = applicationDefinitionDAO.getCorrelationConfigByNameOrId(queryOptions);
        if (config == null) {
            errors.add(new ErrorModel("correlationId",
                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("err_object_not_found", CorrelationConfig.class.getSimpleName(), correlationId)),
                    new Message("correlation").getKey()));
        }
    }

    /**
     * Validates and returns the created correlation data
     *
     * @param correlationRequest CorrelationRequest parameters
     * @param loggedInUser
     * @return CorrelationConfig
     * @throws GeneralException
     */
    private CorrelationConfig validateAndMapCreateCorrelationData(Map<String, Object> correlationRequest, Identity loggedInUser, List<ErrorModel> errors) throws GeneralException {
        CorrelationConfig correlationConfig = new CorrelationConfig();

        //Set name
        String configName = (String) correlationRequest.get("name");
        if (Objects.isNull(correlationRequest.get("name")) || !Util.isNotNullOrEmpty(configName)) {
            log.error("CREATE : validation failed for name : " + correlationRequest.get("name"));
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("err_app_field_required")),
                    new Message("correlation").getKey(), true));
        } else {
            validateCorrelationName(loggedInUser, errors, configName, correlationConfig);
        }

        /* call to Map attribute correlations */
        mapAttributeCorrelations(correlationRequest, correlationConfig);
        /* call to map conditional correlations */
        mapConditionalCorrelations(correlationRequest, correlationConfig, errors);
        // The config is returned even when errors were added, so the caller must check the errors
        // list before using it.
        return correlationConfig;
    }

    private void validateCorrelationName(Identity loggedInUser, List<ErrorModel> errors, String configName, CorrelationConfig correlationConfig) throws GeneralException {
        QueryOptions queryOptions = getScopedQueryOptions(loggedInUser);
        queryOptions.add(Filter.eq("name", configName));
        CorrelationConfig existingConfig = applicationDefinitionDAO.getCorrelationConfigByNameOrId(queryOptions);
        // A name match is an error unless this config already carries an id equal to the match,
        // which lets an update keep its own name. On create the id is unset, so any existing
        // config with this name is rejected.
        if (existingConfig != null && !(Util.isNotNullOrEmpty(correlationConfig.getId()) && existingConfig.getId().equals(correlationConfig.getId()))) {
            errors.add(new ErrorModel("name", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("error_message_already_exists")),
                    new Message("correlation").getKey()));
        } else{
            correlationConfig.setName(configName);
        }
    }

    /**
     * Map conditional Correlations
     * @param request
     * @param correlationConfig
     * @throws GeneralException
     */
    private void mapConditionalCorrelations(Map<String, Object> request, CorrelationConfig correlationConfig, List<ErrorModel> errors) throws GeneralException {
        Object conditionBasedCorrelations = request.get("conditionBasedCorrelations");
        if (!Objects.isNull(conditionBasedCorrelations)) {
            ArrayList conditionCorrelationsList = (ArrayList) conditionBasedCorrelations;
            // The raw request maps are rewritten in place before the JSON round trip below, so the
            // DTOs already carry the LIKE operation and its match mode. Swapping these two steps
            // would leave "SW" and "EW" for LogicalOperation.valueOf, which throws
            // IllegalArgumentException.
            interceptAndSetMatchMode(conditionCorrelationsList);
            List<ConditionCorrelationsDTO> correlationsList = JsonHelper.listFromJson(ConditionCorrelationsDTO.class, JsonHelper.toJson(conditionBasedCorrelations));
            List<DirectAssignment> directAssignments = new ArrayList<>();
            for (ConditionCorrelationsDTO conditionalCorrelation : correlationsList) {
                String id = conditionalCorrelation.getIdentityId();
                if (Util.isNotNullOrEmpty(id)) {
                    // This lookup is not scoped to the logged-in user, unlike the correlation
                    // config lookups.
                    QueryOptions qo = new QueryOptions();
                    qo.add(Filter.eq("id", id));
                    Identity identity = applicationDefinitionDAO.getIdentityById(qo);
                    // An identity that is not found only adds an error and is left out of the
                    // assignments, so the loop goes on and collects every failure.
                    if (identity == null) {
                        errors.add(new ErrorModel("id", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                .apply(new Message("err_object_not_found", Identity.class.getSimpleName(), id)),
                                new Message("correlation").getKey()));
                    } else {
                        directAssignments.add(new DirectAssignment(identity, convertAttributeCorrelationFilterToFilter(conditionalCorrelation.getFilters())));
                    }
                } else {
                    // A blank identityId is reported as a required field rather than looked up.
                    errors.add(new ErrorModel("identityId", Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone()).apply(new Message("err_app_field_required")),
                            new Message("correlation").getKey(), true));
                }
            }

            // The direct assignments are replaced even when errors were recorded. An empty request
            // list clears them.
            correlationConfig.setDirectAssignments(directAssignments);
        }

    }

    private static void interceptAndSetMatchMode(ArrayList<?> conditionCorrelationsList) {
        for (Object correlation : conditionCorrelationsList) {
            HashMap correlationMap = (HashMap) correlation;
            ArrayList filterList = (ArrayList) correlationMap.get("filters");
            // Each correlation must hold a "filters" list. A missing list makes this loop throw
            // NullPointerException.
            for (Object filter : filterList) {
                HashMap filterMap = (HashMap) filter;
                String operation = (String) filterMap.get("operation");
                setMatchMode(operation, filterMap);
            }
        }
    }

    /**
     * Worked mapping: "SW" becomes LIKE with START, "EW" becomes LIKE with END, and "LIKE" keeps
     * its operation and gets ANYWHERE. Any other operation gets a null matchMode. The operation
     * must be non-null, because a switch on a null String throws NullPointerException.
     */
    private static void setMatchMode(String operation, HashMap<String, String> objectMap) {
        switch (operation) {
            case "SW":
                objectMap.put("matchMode", Filter.MatchMode.START.name());
                objectMap.put("operation", Filter.LogicalOperation.LIKE.name());
                break;

            case "EW":
                objectMap.put("matchMode", Filter.MatchMode.END.name());
                objectMap.put("operation", Filter.LogicalOperation.LIKE.name());
                break;
            case "LIKE":
                objectMap.put("matchMode", Filter.MatchMode.ANYWHERE.name());
                break;
            default:
                objectMap.put("matchMode", null);
        }
    }

    /**
     * Map attribute-Correlations
     * @param request
     * @param correlationConfig
     * @throws GeneralException
     */
    private void mapAttributeCorrelations(Map<String, Object> request, CorrelationConfig correlationConfig) throws GeneralException {
        Object attributeBasedCorrelations = request.get("attributeBasedCorrelations");
        // A null or absent "attributeBasedCorrelations" leaves the attribute assignments
        // untouched, while an empty list clears them.
        if (!Objects.isNull(attributeBasedCorrelations)) {
            List<FilterResponseDTO> attributeCorrelationsList = JsonHelper.listFromJson(FilterResponseDTO.class, JsonHelper.toJson(attributeBasedCorrelations));
            List<Filter> attributeAssignments = convertAttributeCorrelationFilterToFilter(attributeCorrelationsList);
            correlationConfig.setAttributeAssignments(attributeAssignments);
        }
    }

    /**
     * Convenience method for converting a list of FilterResponseDTO's to a List of Filter.LeafFilter objects.
     * 
     * @param attributeCorrelationsDTOS list of FilterResponseDTO to convert.
     * @return List of Filter objects.
     */
    private List<Filter> convertAttributeCorrelationFilterToFilter(List<FilterResponseDTO> attributeCorrelationsDTOS) {
        List<Filter> filtersList = new ArrayList<>();
        for (FilterResponseDTO filterDto : attributeCorrelationsDTOS) {
            // An empty or null matchMode builds a plain leaf filter, as setMatchMode sets for
            // operations other than SW, EW and LIKE. An operation or match mode name that is not
            // an enum constant throws IllegalArgumentException.
            if(Util.isNotNullOrEmpty(filterDto.getMatchMode())) {
                filtersList.add(new Filter.LeafFilter(Filter.LogicalOperation.valueOf(filterDto.getOperation()), filterDto.getProperty(), filterDto.getValue(), Filter.MatchMode.valueOf(filterDto.getMatchMode())));
            } else {
                filtersList.add(new Filter.LeafFilter(Filter.LogicalOperation.valueOf(filterDto.getOperation()), filterDto.getProperty(), filterDto.getValue()));
            }
        }
        return filtersList;
    }

    /**
     * Get the unstructured targets.
     *
     * @param app Application
     * @return ApplicationUnstructuredTargetsDTO, or null if the application does not support unstructured targets
     * @throws GeneralException
     */
    private ApplicationUnstructuredTargetsDTO getUnstructuredTargets(Application app) throws GeneralException {
        // This stays null when the application lacks the UNSTRUCTURED_TARGETS feature, and callers
        // must allow for that.
        ApplicationUnstructuredTargetsDTO unstructuredTargets = null;
        if (app.supportsFeature(Application.Feature.UNSTRUCTURED_TARGETS)) {
            unstructuredTargets = new ApplicationUnstructuredTargetsDTO();
            // Null target sources are treated as an empty list, so a supporting application always
            // gets a non-null list.
            List<UnstructuredTargetDTO> unstructuredTargetsList = Optional.ofNullable(app.getTargetSources()).orElseGet(Collections::emptyList)
                    .stream().map(targetSource -> {
                        UnstructuredTargetDTO unstructuredTarget = convertTargetSourceToUnStructuredTargetDTO(targetSource);
                        Attributes<String, Object> config = targetSource.getConfiguration();
                        if (config != null) {
                            setUnStructuredTargetConfigurations(config, unstructuredTarget);
                        }
                        return unstructuredTarget;
                    }).collect(Collectors.toList());
            //Sort the unstructuredTargets then set the unstructuredTargetList.
            String tableId = "applicationsUnstructuredTableTableColumns";
            // The defaults are sorting by "name" in ascending order.
            Map<String, SortingPreferenceDTO> sortingPreferences = getSortingPreferences(tableId, "name", "asc");
            // sort based on user preferences
            if (sortingPreferences.containsKey(tableId)) {
                ListSorter<UnstructuredTargetDTO> sorter = new ListSorter<>(new DynamicSortStrategy<>(sortingPreferences.get(tableId).getProp()));
                // Only the exact value "asc" sorts ascending. Any other direction, including null,
                // sorts descending.
                sorter.sort(unstructuredTargetsList, ("asc").equals(sortingPreferences.get(tableId).getDir()));
            }
            unstructuredTargets.setUnstructuredTargetList(unstructuredTargetsList);
        }
        return unstructuredTargets;
    }

    /**
     * Set the unstructured target configurations
     *
     * @param config             Attributes<String, Object>
     * @param unstructuredTarget UnstructuredTargetDTO
     */
    private void setUnStructuredTargetConfigurations(Attributes<String, Object> config, UnstructuredTargetDTO unstructuredTarget) {

        // The given map is modified in place. remove returns null for an absent key, so the
        // renamed key is always present, possibly with a null value.
        config.put("runUsingCloudGateway", config.remove("isAgainstCIB"));
        config.put("provisioningAction", config.remove("targetCollector"));
        // This is true only for the one collector type tested here, and false for every other
        // type, including a missing one.
        config.put("disableProvisioning", "SecurityIQ Collector".equals(config.get("type")));

        if (!Util.isEmpty((List) config.get("shares"))) {
            List<Map<String, Object>> shares = new ArrayList<>();
            List<WindowsShare> windowsShares = null;
            try {
                windowsShares = JsonHelper.listFromJson(WindowsShare.class, JsonHelper.toJson(config.get("shares")));
                for (WindowsShare windowsShare : windowsShares) {
                    Map<String, Object> share = new HashMap<>();
                    share.put("path", windowsShare.getPath());
                    share.put("filter", windowsShare.getFilter());
                    share.put("depth", windowsShare.getDepth());
                    share.put("user", windowsShare.getUser());
                    // Each share's password is replaced with this fixed string, so the stored
                    // password is never copied into the result.
                    share.put("password", "tsewraf");
                    share.put("directoriesOnly", windowsShare.isDirectoriesOnly());
                    share.put("explicitPermissions", windowsShare.getIncludeExplicitPermissions());
                    share.put("inheritedPermissions", windowsShare.getIncludeInheritedPermissions());
                    shares.add(share);
                }
                config.put("shares", shares);
            } catch (GeneralException e) {
                log.error(e.getMessage());
            }
        }

        ObjectUtil.iterateAndAddDummyPassword(config);

        // The same modified map is handed to the DTO, not a copy.
        unstructuredTarget.setConfiguration(config);
    }
}
