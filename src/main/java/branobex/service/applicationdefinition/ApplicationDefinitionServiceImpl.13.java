package branobex.service.applicationdefinition;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.CompoundFilter;
import branobex.object.Filter;
import branobex.object.GroupDefinition;
import branobex.object.IdentitySelector;
import branobex.object.PasswordPolicy;
import branobex.object.PasswordPolicyHolder;
import branobex.object.QueryOptions;
import branobex.object.Rule;
import branobex.object.Script;
import branobex.service.BaseListService;
import branobex.service.PasswordPolicyDTO;
import branobex.tools.ErrorModel;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.JsonHelper;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Service behind application definitions. The methods shown here turn identity selector maps and
 * password policy holder maps from a request into model objects, and report bad input as
 * InvalidParameterException or collected ErrorModel entries.
 */
public class ApplicationDefinitionServiceImpl extends BaseListService<ApplicationDefinitionServiceContext> implements ApplicationDefinitionService {

    /**
     * Used to look up a rule or population by id when a selector refers to one.
     */
    private ApplicationDefinitionDAO applicationDefinitionDAO;

    /**
     * Check whether identity selector is required and return boolean
     *
     * @param identitySelector identity selector map
     * @return selector validation required or not
     */
    private boolean isSelectorValidationRequired(Map<String, Object> identitySelector) {
        // Validation is needed as soon as any entry has a non-null value. An empty map, or one
        // whose values are all null, needs none.
        boolean isRequired = false;
        Iterator<Map.Entry<String, Object>> it = identitySelector.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> pair = it.next();
            if (pair.getValue() != null) {
                isRequired = true;
                break;
            }
        }
        return isRequired;
    }

    /**
     * Verify whether the Identity Selector is properly configured.
     *
     * @param context BranoBexContext
     * @param selector IdentitySelectorDTO
     * @throws GeneralException on failure.
     */
    private void validateIdentitySelectorDTO(BranoBexContext context, branobex.web.policy.IdentitySelectorDTO selector)
            throws GeneralException {
        // Only the branch for the selector's type is checked. A type matching none of these
        // constants passes without error.
        if (branobex.web.policy.IdentitySelectorDTO.SELECTOR_TYPE_FILTER.equals(selector.getType())) {
            if (Util.isNullOrEmpty(selector.getFilterSource())) {
                throw new InvalidParameterException(
                        List.of(new ErrorModel(
                                "filter",
                                Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                        .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_filter")),
                                new Message("title_app_password_policy_config").getKey())
                        )
                );
            } else {
                // Any RuntimeException while loading the filter source is reported with the same
                // field and message as an empty filter source.
                CompoundFilter f = new CompoundFilter();
                try {
                    f.update(context, selector.getFilterSource());
                } catch (RuntimeException e) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "filter",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_filter")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }
            }
        } else if (branobex.web.policy.IdentitySelectorDTO.SELECTOR_TYPE_SCRIPT.equals(selector.getType())) {
            if (Util.isNullOrEmpty(selector.getScriptSource())) {
                throw new InvalidParameterException(
                        List.of(new ErrorModel(
                                "script",
                                Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                        .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_script")),
                                new Message("title_app_password_policy_config").getKey())
                        )
                );
            } else {
                Script s = new Script();
                s.setSource(selector.getScriptSource());
            }
        } else if (branobex.web.policy.IdentitySelectorDTO.SELECTOR_TYPE_MATCH.equals(selector.getType())) {
            // A null match expression and an expression with no terms both give the same
            // match-terms error.
            if (selector.getMatchExpression() == null) {
                throw new InvalidParameterException(
                        List.of(new ErrorModel(
                                "matchExpression",
                                Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                        .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_match_terms")),
                                new Message("title_app_password_policy_config").getKey())
                        )
                );
            } else {
                List<branobex.web.policy.IdentitySelectorDTO.MatchTermDTO> terms = selector.getMatchExpression().getTerms();
                if (terms == null || terms.isEmpty()) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "matchExpression",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_match_terms")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                } else {
                    // The term list is non-empty here. validateTerms recurses into container
                    // terms.
                    validateTerms(terms);
                }
            }
        } else if (branobex.web.policy.IdentitySelectorDTO.SELECTOR_TYPE_POPULATION.equals(selector.getType())) {
            if (selector.getPopulation() == null) {
                throw new InvalidParameterException(
                        List.of(new ErrorModel(
                                "population",
                                Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                        .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_population")),
                                new Message("title_app_password_policy_config").getKey())
                        )
                );
            }
        } else if (branobex.web.policy.IdentitySelectorDTO.SELECTOR_TYPE_RULE.equals(selector.getType())) {
            if (selector.getRule() == null) {
                throw new InvalidParameterException(
                        List.of(new ErrorModel(
                                "rule",
                                Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                        .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_rule")),
                                new Message("title_app_password_policy_config").getKey())
                        )
                );
            }
        }
    }

    /**
     * Validate the terms of the Identity Selector.
     *
     * @param terms List of match terms
     * @throws GeneralException on failure.
     */
    private void validateTerms(List<branobex.web.policy.IdentitySelectorDTO.MatchTermDTO> terms) throws GeneralException {
        for (branobex.web.policy.IdentitySelectorDTO.MatchTermDTO term : Util.safeIterable(terms)) {
            // Container terms are not checked themselves. Only their children are checked, at
            // every depth.
            if (!term.isContainer()) {
                String name = term.getName();
                String value = term.getValue();
                if (Util.isNullOrEmpty(name)) {
                    // The field name here is the match selector type constant, not the
                    // "matchExpression" field used by validateIdentitySelectorDTO.
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    branobex.web.policy.IdentitySelectorDTO.SELECTOR_TYPE_MATCH,
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_match_terms")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }

                // A name is always required. An empty value is allowed only when the term is
                // flagged isNull.
                if (!term.getIsNull() && Util.isNullOrEmpty(value)) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    branobex.web.policy.IdentitySelectorDTO.SELECTOR_TYPE_MATCH,
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_match_terms")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }
            } else {
                validateTerms(term.getChildren());
            }
        }
    }

    /**
     * Build the Identity Selector from the Identity Selector Map.
     *
     * @param identitySelector Map representing the Identity Selector.
     * @return IdentitySelector
     * @throws GeneralException
     */
    private IdentitySelector buildIdentitySelector(Map<String, Object> identitySelector) throws GeneralException {
        // A null map yields an empty selector. Only the first non-null key counts, checked in the
        // order matchExpression, filter, script, rule, population. Any later keys are ignored.
        IdentitySelector selector = new IdentitySelector();
        if (identitySelector != null) {
            if (identitySelector.get("matchExpression") != null) {
                // Any exception while building the expression is reported as the match-terms
                // error. That includes a ClassCastException from a wrongly shaped map, or an
                // IllegalArgumentException from an unknown term type.
                try {
                    Map expression = (Map)identitySelector.get("matchExpression");
                    IdentitySelector.MatchExpression matchExpression = new IdentitySelector.MatchExpression();
                    // The application is a bare reference carrying only the id from the request.
                    // It is not loaded here.
                    Application application = new Application();
                    application.setId((String)expression.get("appId"));
                    matchExpression.setApplication(application);
                    matchExpression.setAnd(Util.otob(expression.get("and")));
                    matchExpression.setTerms(buildMatchTerms((List)expression.get("terms")));
                    selector.setMatchExpression(matchExpression);
                } catch (Exception e) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "matchExpression",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_match_terms")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }
            } else if (identitySelector.get("filter") != null) {
                try {
                    Map selectorFilter = (Map)identitySelector.get("filter");
                    CompoundFilter filter = new CompoundFilter();
                    List appIdList = (List)selectorFilter.get("appIdList");
                    if (!Util.isEmpty(appIdList)) {
                        // Application ids are resolved with the logged-in user's scoped query
                        // options. Ids the query does not return are left out of the filter rather
                        // than reported.
                        QueryOptions queryOptions = getScopedQueryOptions(listServiceContext.getLoggedInUser());
                        queryOptions.addFilter(Filter.in("id", appIdList));
                        List<Application> applicationList = context.getObjects(Application.class, queryOptions);
                        filter.setApplications(applicationList);
                    }
                    // The raw filter map is converted by writing it to JSON and reading it back as
                    // Filter.LeafFilter. Any failure there falls into the catch below as the "no
                    // filter" error.
                    filter.setFilter(JsonHelper.fromJson(Filter.LeafFilter.class, JsonHelper.toJson(selectorFilter.get("filter"))));
                    selector.setFilter(filter);
                } catch (Exception e) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "filter",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_filter")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }
            } else if (identitySelector.get("script") != null) {
                try {
                    Map<String, String> selectorScript = (Map<String, String>)identitySelector.get("script");
                    Script script = new Script();
                    script.setLanguage(selectorScript.get("language"));
                    script.setSource(selectorScript.get("source"));
                    selector.setScript(script);
                } catch (Exception e) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "script",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_script")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }
            } else if (identitySelector.get("rule") != null) {
                Map<String, String> selectorRule = (Map<String, String>)identitySelector.get("rule");
                // A missing id and an id that matches no rule both produce the same "no rule"
                // error.
                if (Util.isNullOrEmpty(selectorRule.get("id"))) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "rule",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_rule")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }

                QueryOptions qo = getScopedQueryOptions(listServiceContext.getLoggedInUser());
                qo.add(Filter.eq("id", selectorRule.get("id")));
                // The rule is looked up with the user's scoped query options, so the id must be
                // returned by that query.
                Rule ruleById = applicationDefinitionDAO.getRule(qo);
                if (ruleById == null) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "rule",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_rule")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }

                // The selector gets a new Rule holding only the id, name and type of the one
                // found, not the loaded object itself.
                Rule rule = new Rule();
                rule.setId(ruleById.getId());
                rule.setName(ruleById.getName());
                rule.setType(ruleById.getType());
                selector.setRule(rule);
            } else if (identitySelector.get("population") != null) {
                Map<String, String> population = (Map<String, String>)identitySelector.get("population");
                // A missing id and an id that matches no population both produce the same "no
                // population" error.
                if (Util.isNullOrEmpty(population.get("id"))) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "population",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_population")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }

                QueryOptions qo = getScopedQueryOptions(listServiceContext.getLoggedInUser());
                qo.add(Filter.eq("id", population.get("id")));
                GroupDefinition groupDefById = applicationDefinitionDAO.getGroupDefinition(qo);
                if (groupDefById == null) {
                    throw new InvalidParameterException(
                            List.of(new ErrorModel(
                                    "population",
                                    Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                            .apply(new Message(Message.Type.Error, "error_selector_incomplete_config_no_population")),
                                    new Message("title_app_password_policy_config").getKey())
                            )
                    );
                }

                // As with the rule, only the id and name of the found population are copied into a
                // new GroupDefinition.
                GroupDefinition groupDefinition = new GroupDefinition();
                groupDefinition.setId(groupDefById.getId());
                groupDefinition.setName(groupDefById.getName());
                selector.setPopulation(groupDefinition);
            }
        }
        return selector;
    }

    /**
     * Build the Match Terms of the Identity Selector.
     *
     * @param terms List of match term rows
     * @return List of Match Terms
     */
    private List<IdentitySelector.MatchTerm> buildMatchTerms(List<Map<String, Object>> terms) {
        // A null or empty list gives null, not an empty list, so a term with no children ends up
        // with null children.
        if (Util.isEmpty(terms)) {
            return null;
        } else {
            List<IdentitySelector.MatchTerm> matchTerms = new ArrayList<>();
            for (Map<String, Object> term : terms) {
                IdentitySelector.MatchTerm matchTerm = new IdentitySelector.MatchTerm();
                Application application = new Application();
                Map<String, String> app = (Map<String, String>)term.get("application");
                // The term always gets an Application. When the request has no application map,
                // that Application has no id or name.
                if (!Util.isEmpty(app)) {
                    application.setId(app.get("id"));
                    application.setName(app.get("name"));
                }
                matchTerm.setApplication(application);
                // The type string must equal an enum constant name exactly. Any other string,
                // including a case mismatch, makes valueOf throw IllegalArgumentException.
                matchTerm.setType((term.get("type") == null) ? null : IdentitySelector.MatchTerm.Type.valueOf((String)term.get("type")));
                matchTerm.setName((String)term.get("name"));
                matchTerm.setValue((String)term.get("value"));
                matchTerm.setAnd(Util.otob(term.get("and")));
                matchTerm.setNegative(Util.otob(term.get("negative")));
                matchTerm.setContainer(Util.otob(term.get("container")));
                // Recurses once per nesting level of container terms.
                matchTerm.setChildren(buildMatchTerms((List)term.get("children")));
                matchTerms.add(matchTerm);
            }
            return matchTerms;
        }
    }

    /**
     * Map the password policy data which is sent from client to application definition for update.
     *
     * @param policyHolderList List of password policy holders from application definition request
     * @param application Application object to be updated
     * @param errors List collecting the validation errors
     * @throws GeneralException
     */
    private void mapPasswordPolicyData(List<Map<String, Object>> policyHolderList, Application application,
                                       List<ErrorModel> errors) throws GeneralException {
        List<PasswordPolicy> passwordPolicyListFromDB = ApplicationDefinitionUtil.getPasswordPolicyList(context);
        // Names are lowercased so that comparisons against this list ignore case.
        List<String> policyNameList = Util.safeStream(passwordPolicyListFromDB).map(pp -> (pp.getName().toLowerCase())).collect(Collectors.toList());
        // These lists are filled by validateHolderAndPolicy. updateHolderIdList decides which
        // existing holders survive, and holdersToAdd becomes the application's new holder list.
        List<String> policyIdList = new ArrayList<>();
        List<PasswordPolicyHolder> holdersToAdd = new ArrayList<>();
        List<String> updateHolderIdList = new ArrayList<>();
        for (Map<String, Object> policyHolder : Util.safeIterable(policyHolderList)) {

            // Check if sent policy holder is null
            if (policyHolder == null) {
                // Errors are collected rather than thrown, so one pass reports every bad holder.
                // The null entry itself is skipped.
                errors.add(new ErrorModel(
                        "passwordPolicyHolder",
                        Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                .apply(new Message(Message.Type.Error, "required")),
                        new Message("title_app_password_policy_config").getKey(), true)
                );
                continue;
            }

            // Check if sent password policy data is null
            PasswordPolicyDTO passwordPolicy = JsonHelper.fromJson(PasswordPolicyDTO.class,
                    JsonHelper.toJson(policyHolder.get("passwordPolicy")));

            if (passwordPolicy == null) {
                // Same handling when the holder has no usable passwordPolicy entry: record the
                // error and move on to the next holder.
                errors.add(new ErrorModel(
                        "passwordPolicy",
                        Util.getLocalizedMessage(listServiceContext.getLocale(), listServiceContext.getUserTimeZone())
                                .apply(new Message(Message.Type.Error, "required")),
                        new Message("title_app_password_policy_config").getKey(), true)
                );
                continue;
            }

            validateHolderAndPolicy(policyHolder, application, passwordPolicy,
                    passwordPolicyListFromDB, updateHolderIdList, policyIdList, policyNameList, holdersToAdd,
                    errors);
        }

        // Delete the policies of the existing holders that were not sent for update
        List<String> policyNameListToDelete = Util.safeStream(application.getPasswordPolicies())
                .filter(pph -> !updateHolderIdList.contains(pph.getId())).map(pph -> (pph.getPolicy().getName())).collect(Collectors.toList());

        // Deletion must run before setPasswordPolicies below, because the names to delete come
        // from the application's current holder list, which that call replaces.
        for (String policyName : Util.safeIterable(policyNameListToDelete)) {
            ApplicationDefinitionUtil.deletePasswordPolicy(application, policyName, context, listServiceContext.getLoggedInUserName());
        }

        // The application's holders are replaced wholesale by the ones gathered during validation.
        // If no holder is accepted, the application is left with an empty list.
        application.setPasswordPolicies(holdersToAdd);
    }
}
