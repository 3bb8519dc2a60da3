package branobex.service.applicationdefinition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.IdentitySelector;
import branobex.object.PasswordPolicy;
import branobex.object.PasswordPolicyHolder;
import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.object.Script;
import branobex.service.ApplicationPasswordPolicyDTO;
import branobex.service.BaseListService;
import branobex.service.IdentitySelectorDTO;
import branobex.service.IdentitySelectorFilterDTO;
import branobex.service.IdentitySelectorMatchExpressionDTO;
import branobex.service.IdentitySelectorMatchTermDTO;
import branobex.service.PasswordPolicyDTO;
import branobex.service.PasswordPolicyHolderDTO;
import branobex.service.SortingPreferenceDTO;
import branobex.tools.ErrorModel;
import branobex.tools.GeneralException;
import branobex.tools.GenericSortStrategy;
import branobex.tools.InvalidParameterException;
import branobex.tools.ListSorter;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * The Application definition service class. Contains the logic for retrieving, validating, and saving
 * application attributes.
 */
public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationDefinitionService {
    private ApplicationDefinitionDAO applicationDefinitionDAO;

    /**
     * Retrieves the password policies based on application and returns DTO object.
     *
     * @param app on which policies should be retrieved.
     * @return ApplicationPasswordPolicyDTO
     * @throws GeneralException on DB failure
     */
    public ApplicationPasswordPolicyDTO getPasswordPolicies(Application app) throws GeneralException {
        ApplicationPasswordPolicyDTO passwordPolicy = new ApplicationPasswordPolicyDTO();

        // Policy ids used by applications other than this one.
        QueryOptions qo = new QueryOptions();
        // This excludes the current application by name, so the "used" flag on each policy means
        // the policy is also used by some other application, not by this one.
        qo.addFilter(Filter.ne("name", app.getName()));
        qo.setDistinct(true);
        Set usedPolicyIds = ApplicationDefinitionUtil.getUsedPolicyIds(qo, context);

        // Create a list of used policy name for this application to calculate isPasswordPolicyExist.
        List appPolicyList = new ArrayList();
        List policyList = Util.safeStream(app.getPasswordPolicies()).map(policyHolder -> {
            PasswordPolicyHolderDTO policyHolderDTO = new PasswordPolicyHolderDTO();
            policyHolderDTO.setPolicyHolderId(policyHolder.getId());
            if (policyHolder.getPolicy() != null) {
                // Collect the policy names for this application.
                appPolicyList.add(policyHolder.getPolicyName());
                // The list view passes null for constraints. Only getPasswordPolicyHolder fills
                // them in, through buildPasswordPolicyHolderDTO.
                policyHolderDTO.setPasswordPolicy(new PasswordPolicyDTO(policyHolder.getPolicy().getId(), policyHolder.getPolicyName(), policyHolder.getPolicyDescription(), null, usedPolicyIds.contains(policyHolder.getPolicy().getId())));
            }
            return policyHolderDTO;
        }).collect(Collectors.toList());

        // Sort the policies.
        String tableId = "applicationsPasswordPolicyTableColumns";
        Map<String, SortingPreferenceDTO> sortingPreferences = getSortingPreferences(tableId, "name", "asc");
        SortingPreferenceDTO sortingPreference = sortingPreferences.get(tableId);

        // Without a preference, the list keeps the order returned by app.getPasswordPolicies(). A
        // prop other than name or description leaves it unsorted too.
        if (sortingPreference != null) {
            Function<PasswordPolicyHolderDTO, String> extractor = null;
            if ("name".equals(sortingPreference.getProp())) {
                // Holders without a policy sort under the empty string, so they come first in
                // ascending order and last in descending.
                extractor = obj -> obj != null && obj.getPasswordPolicy() != null ? obj.getPasswordPolicy().getName() : "";
            } else if ("description".equals(sortingPreference.getProp())) {
                extractor = obj -> obj != null && obj.getPasswordPolicy() != null ? obj.getPasswordPolicy().getDescription() : "";
            }
            if (extractor != null) {
                Function<PasswordPolicyHolderDTO, String> finalExtractor = extractor;
                // The comparison ignores case, so "alpha" sorts before "Beta" in ascending order.
                ListSorter<PasswordPolicyHolderDTO> sorter = new ListSorter<>(new GenericSortStrategy<>((dto1, dto2) -> {
                    String dtoNameString1 = finalExtractor.apply(dto1);
                    String nameString1 = dtoNameString1.toLowerCase();
                    String dtoNameString2 = finalExtractor.apply(dto2);
                    String nameString2 = dtoNameString2.toLowerCase();
                    return nameString1.compareTo(nameString2);
                }));
                // Any direction other than exactly "asc" sorts descending.
                boolean isAscending = "asc".equals(sortingPreference.getDir());
                sorter.sort(policyList, isAscending);
            }
        }
        passwordPolicy.setPasswordPolicyList(policyList);

        // Check if there is any password policy that was not assign to this application.
        passwordPolicy.setPasswordPolicyExist(
                Util.safeStream(ApplicationDefinitionUtil.getPasswordPolicyList(context))
                        .filter(policy -> !appPolicyList.contains(policy.getName()))
                        .collect(Collectors.toList()).size() > 0
        );

        return passwordPolicy;
    }

    /**
     * Retrieves the password policy constraint based on the locale and time zone.
     *
     * @param policyId to get constraints from.
     * @return List of converted string that will be display on the password policy
     * @throws GeneralException on DB failure
     */
    @Override
    public List<String> getConvertedConstraints(String policyId) throws GeneralException {
        PasswordPolicy passwordPolicy = getPasswordPolicyByPolicyId(policyId);

        // Constraints are formatted for the logged-in user's locale and time zone.
        return ApplicationDefinitionUtil.convertConstraints(listServiceContext.getLocale(), listServiceContext.getUserTimeZone(),
                true, passwordPolicy.getPasswordConstraints());
    }

    /**
     * Retrieves the password policy using the policy id.
     *
     * @param policyId to search
     * @return PasswordPolicy object
     * @throws GeneralException on DB failure
     */
    public PasswordPolicy getPasswordPolicyByPolicyId(String policyId) throws GeneralException {
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("id", policyId));
        PasswordPolicy policy = applicationDefinitionDAO.getPasswordPolicy(qo);

        // An unknown id is reported as an invalid parameter rather than returned as null. Callers
        // can therefore dereference the result without a null check.
        if (policy != null) return policy;
        else throw new InvalidParameterException("policyId");
    }

    /**
     * Retrieves the policy holder using the policy holder id.
     *
     * @param appId Application id to retrieve the policy holder
     * @param policyHolderId Policy holder id to search.
     * @return PasswordPolicyHolderDTO object
     * @throws GeneralException on DB failure
     */
    @Override
    public PasswordPolicyHolderDTO getPasswordPolicyHolder(String appId, String policyHolderId) throws GeneralException {
        // The application is fetched with the logged-in user's scoping. The first query options
        // are used only for this lookup and are then replaced.
        QueryOptions qo = getScopedQueryOptions(listServiceContext.getLoggedInUser());
        Application app = ApplicationDefinitionUtil.fetchApplication(appId, null, qo, getContext());

        // Get the used policy ids from other than current application
        qo = new QueryOptions();
        qo.addFilter(Filter.ne("name", app.getName()));
        qo.setDistinct(true);
        Set usedPolicyIds = ApplicationDefinitionUtil.getUsedPolicyIds(qo, context);

        // Holders are matched by holder id, not policy id. The first match wins.
        PasswordPolicyHolder policyHolder = Util.safeStream(app.getPasswordPolicies()).filter(policy -> policy.getId().equals(policyHolderId)).findFirst().orElse(null);
        if (policyHolder != null) {
            return buildPasswordPolicyHolderDTO(policyHolder, usedPolicyIds);
        }
        // An id that names no holder on this application is rejected as an invalid parameter.
        throw new InvalidParameterException("policyHolderId");
    }

    /**
     * Internal method to build PasswordPolicyHolderDTO object based on the policy holder parameter.
     *
     * @param policyHolder to be converted into a DTO object.
     * @param usedPolicyIds ids of policies used by other applications.
     * @return PasswordPolicyHolderDTO object
     */
    private PasswordPolicyHolderDTO buildPasswordPolicyHolderDTO(PasswordPolicyHolder policyHolder, Set<String> usedPolicyIds) {
        PasswordPolicyHolderDTO policyHolderDTO = new PasswordPolicyHolderDTO();
        policyHolderDTO.setPolicyHolderId(policyHolder.getId());
        if (policyHolder.getPolicy() != null) {
            policyHolderDTO.setPasswordPolicy(new PasswordPolicyDTO(policyHolder.getPolicy().getId(), policyHolder.getPolicyName(), policyHolder.getPolicyDescription(), policyHolder.getPasswordConstraints(), usedPolicyIds.contains(policyHolder.getPolicy().getId())));
        }
        if (policyHolder.getSelector() != null) {
            policyHolderDTO.setIdentitySelector(buildIdentitySelectorDTO(policyHolder));
        }
        return policyHolderDTO;
    }

    /**
     * Internal method to build IdentitySelectorDTO object from policy holder.
     *
     * @param policyHolder to be converted into a DTO object.
     * @return IdentitySelectorDTO object
     */
    private IdentitySelectorDTO buildIdentitySelectorDTO(PasswordPolicyHolder policyHolder) {
        IdentitySelectorDTO identitySelector = new IdentitySelectorDTO();

        // Only the first non-null selector kind is copied, in this order: match expression,
        // filter, script, rule, population. If none is set, the DTO is returned empty.
        if (policyHolder.getSelector().getMatchExpression() != null) {
            IdentitySelectorMatchExpressionDTO matchExpression = new IdentitySelectorMatchExpressionDTO(
                    policyHolder.getSelector().getMatchExpression().getApplication() == null ? null : policyHolder.getSelector().getMatchExpression().getApplication().getId(),
                    getMatchTermList(policyHolder.getSelector().getMatchExpression().getTerms()),
                    policyHolder.getSelector().getMatchExpression().isAnd());
            identitySelector.setMatchExpression(matchExpression);
        } else if (policyHolder.getSelector().getFilter() != null) {
            IdentitySelectorFilterDTO filter = new IdentitySelectorFilterDTO();
            // A filter with no applications yields an empty id list, never null.
            filter.setAppIdList(Optional.ofNullable(policyHolder.getSelector().getFilter().getApplications()).orElse(Collections.emptyList()).stream().map(BranoBexObject::getId).collect(Collectors.toList()));
            filter.setFilter(policyHolder.getSelector().getFilter().getFilter());
            identitySelector.setFilter(filter);
        } else if (policyHolder.getSelector().getScript() != null) {
            // Only source and language are copied into a fresh Script for the DTO.
            Script script = new Script();
            script.setSource(policyHolder.getSelector().getScript().getSource());
            script.setLanguage(policyHolder.getSelector().getScript().getLanguage());
            identitySelector.setScript(script);
        } else if (policyHolder.getSelector().getRule() != null) {
            identitySelector.setRule(Map.of(
                    "id", policyHolder.getSelector().getRule().getId(),
                    "name", policyHolder.getSelector().getRule().getName(),
                    "type", policyHolder.getSelector().getRule().getType().toString()));
        } else if (policyHolder.getSelector().getPopulation() != null) {
            identitySelector.setPopulation(Map.of(
                    "id", policyHolder.getSelector().getPopulation().getId(),
                    "name", policyHolder.getSelector().getPopulation().getName()));
        }

        return identitySelector;
    }

    /**
     * Builds the match term list
     * @param terms match terms to convert
     * @return match term list
     */
    private List<IdentitySelectorMatchTermDTO> getMatchTermList(List<IdentitySelector.MatchTerm> terms) {
        // A null or empty term list yields null rather than an empty list. Children are converted
        // recursively, so the result follows the term nesting to any depth.
        return Util.isEmpty(terms) ? null : terms.stream().map(term -> {
            // A term with no application is shown as the built-in "IIQ" entry, with a name
            // localized to the user's locale and time zone.
            Map application = term.getApplication() == null ? Map.of(
                    "id", "IIQ",
                    "name", new Message(branobex.web.policy.IdentitySelectorDTO.IIQ_APPLICATION_KEY)
                            .getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())) :
                    Map.of("id", term.getApplication().getId(), "name", term.getApplication().getName());
            // A null term type is passed through to the label lookup as null.
            String type = term.getType() == null ? null : term.getType().toString();
            String typeLabel = ApplicationDefinitionUtil.getTypeLabel(type, listServiceContext.getLocale(), listServiceContext.getUserTimeZone(), false);
            return new IdentitySelectorMatchTermDTO(
                    application,
                    type,
                    typeLabel,
                    Optional.ofNullable(term.getName()).orElse(null),
                    Optional.ofNullable(term.getValue()).orElse(null),
                    term.isAnd(),
                    term.isNegative(),
                    term.isContainer(),
                    getMatchTermList(term.getChildren()));
        }).collect(Collectors.toList());
    }

    /**
     * Builds the IdentitySelector
     * @param identitySelector IdentitySelector source
     * @param errors errors that we are tracking
     * @return IdentitySelector object
     * @throws GeneralException Error during validation
     */
    private IdentitySelector getIdentitySelectorData(Map<String, Object> identitySelector, List<ErrorModel> errors) throws GeneralException {
        IdentitySelector newIdentitySelector = null;

        // When no validation is required, nothing is built and null is returned.
        if (isSelectorValidationRequired(identitySelector)) {
            try {
                newIdentitySelector = buildIdentitySelector(identitySelector);

                validateIdentitySelectorDTO(context, new branobex.web.policy.IdentitySelectorDTO(newIdentitySelector));
            } catch (InvalidParameterException ipe) {
                // Collect the validation errors.
                errors.addAll(ipe.getListOfErrorsInstance());
            }
        }

        return newIdentitySelector;
    }

    /**
     * Builds the password policy object, with the information being set, and save it.
     *
     * @param newPasswordPolicy PasswordPolicy object to save
     * @param name Name of the policy.
     * @param description Policy description.
     * @param inputConstraints Policy constraints to be set.
     * @throws GeneralException on DB failure
     */
    private void buildAndSavePasswordPolicy(PasswordPolicy newPasswordPolicy, String name, String description, Map<String, Object> inputConstraints) throws GeneralException {
        // Name and description are overwritten even when null.
        newPasswordPolicy.setName(name);
        newPasswordPolicy.setDescription(description);
        // Input constraints are merged into the policy's existing constraint map. Keys absent from
        // the input keep their previous values. Empty or null input leaves all constraints
        // unchanged.
        if (!Util.isEmpty(inputConstraints)) {
            for (Map.Entry<String, Object> inputConstraint : inputConstraints.entrySet()) {
                newPasswordPolicy.getPasswordConstraints().put(inputConstraint.getKey(), inputConstraint.getValue());
            }
        }
        // This is saved only after the name, description and constraints are all applied, so the
        // stored policy reflects the full input.
        applicationDefinitionDAO.savePasswordPolicy(newPasswordPolicy);
    }

}
