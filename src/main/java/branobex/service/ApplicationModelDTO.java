/*
 * Holds, one field per tab, everything the application page shows for a single application, plus
 * page preferences and an open attribute map. Every setter stores its argument as given and
 * returns this, so a builder can chain calls such as new
 * ApplicationModelDTO().setDetails(d).setRules(r). Any part not set stays null. No field depends
 * on another, so the setters may be called in any order. Getters return the stored object itself,
 * so changes made through a getter show in this model.
 */
package branobex.service;

import branobex.object.Attributes;

/**
 * Everything the application page shows of one application, tab by tab.
 */
public class ApplicationModelDTO {

    private ApplicationDetailsDTO details;

    private ApplicationConfigurationDTO configuration;

    /**
     * The property is named scoreCard, with a capital C, in both the field and its getter and
     * setter, while the type is ScorecardDTO.
     */
    private ScorecardDTO scoreCard;

    private ApplicationCorrelationDTO correlation;

    private ApplicationActivityDataSourcesDTO activityDataSources;

    private ApplicationUnstructuredTargetsDTO unstructuredTargets;

    private ApplicationRulesDTO rules;

    private ApplicationPasswordPolicyDTO passwordPolicy;

    /**
     * The one part that is not a *DTO type. It carries the localization switch and locale the page
     * follows.
     */
    private ApplicationPreferences preferences;

    /**
     * An open String-to-Object map. setAttributes keeps the caller's map itself, so later changes
     * the caller makes to it show here.
     */
    private Attributes<String, Object> attributes;

    /**
     * Leaves every part null until its setter is called.
     */
    public ApplicationModelDTO() {
    }


    public ApplicationDetailsDTO getDetails() {
        return details;
    }

    public ApplicationModelDTO setDetails(ApplicationDetailsDTO details) {
        this.details = details;
        return this;
    }

    public ApplicationConfigurationDTO getConfiguration() {
        return configuration;
    }

    public ApplicationModelDTO setConfiguration(ApplicationConfigurationDTO configuration) {
        this.configuration = configuration;
        return this;
    }

    public ScorecardDTO getScoreCard() {
        return scoreCard;
    }

    public ApplicationModelDTO setScoreCard(ScorecardDTO scoreCard) {
        this.scoreCard = scoreCard;
        return this;
    }

    public ApplicationCorrelationDTO getCorrelation() {
        return correlation;
    }

    public ApplicationModelDTO setCorrelation(ApplicationCorrelationDTO correlation) {
        this.correlation = correlation;
        return this;
    }

    public ApplicationActivityDataSourcesDTO getActivityDataSources() {
        return activityDataSources;
    }

    public ApplicationModelDTO setActivityDataSources(ApplicationActivityDataSourcesDTO activityDataSources) {
        this.activityDataSources = activityDataSources;
        return this;
    }

    public ApplicationUnstructuredTargetsDTO getUnstructuredTargets() {
        return unstructuredTargets;
    }

    public ApplicationModelDTO setUnstructuredTargets(ApplicationUnstructuredTargetsDTO unstructuredTargets) {
        this.unstructuredTargets = unstructuredTargets;
        return this;
    }

    public ApplicationRulesDTO getRules() {
        return rules;
    }

    public ApplicationModelDTO setRules(ApplicationRulesDTO rules) {
        this.rules = rules;
        return this;
    }

    public ApplicationPasswordPolicyDTO getPasswordPolicy() {
        return passwordPolicy;
    }

    public ApplicationModelDTO setPasswordPolicy(ApplicationPasswordPolicyDTO passwordPolicy) {
        this.passwordPolicy = passwordPolicy;
        return this;
    }

    public ApplicationPreferences getPreferences() {
        return preferences;
    }

    public ApplicationModelDTO setPreferences(ApplicationPreferences preferences) {
        this.preferences = preferences;
        return this;
    }

    public Attributes<String, Object> getAttributes() {
        return attributes;
    }

    public ApplicationModelDTO setAttributes(Attributes<String, Object> attributes) {
        this.attributes = attributes;
        return this;
    }
}
