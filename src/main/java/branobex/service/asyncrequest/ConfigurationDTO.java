/*
 * Mutable bean holding a model name, a JSON tree of model parameters, string paths for fields
 * within the parameters and the response, a per-prompt entitlement count, and user and system
 * prompt texts. It can be filled through the public no-argument constructor and setters, as
 * Jackson binding needs. Nothing here checks, resolves or defaults any value beyond Java's own
 * field defaults.
 */
package branobex.service.asyncrequest;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

public class ConfigurationDTO {

    private String model;
    /**
     * Kept as a Jackson JsonNode tree rather than a typed object, so parameters of any shape pass
     * through unchanged; null until set.
     */
    private JsonNode modelParams;
    /**
     * Held as a plain string; nothing in this class reads or resolves the path against
     * modelParams.
     */
    private String modelParamsPromptFieldPath;
    private String modelParamsSystemFieldPath;
    /**
     * Primitive int, so it reads 0 when never set, never null.
     */
    private int entitlementsPerPrompt;
    private String responseFieldPath;
    private String userPrompt;
    private String systemPrompt;

    /**
     * Leaves every reference field null and entitlementsPerPrompt at 0 until the setters run.
     */
    public ConfigurationDTO() {
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Pins the JSON property name for this getter to modelParams.
     */
    @JsonProperty("modelParams")
    public JsonNode getModelParams() {
        return modelParams;
    }

    public void setModelParams(JsonNode modelParams) {
        this.modelParams = modelParams;
    }

    public String getModelParamsPromptFieldPath() {
        return modelParamsPromptFieldPath;
    }

    public void setModelParamsPromptFieldPath(String modelParamsPromptFieldPath) {
        this.modelParamsPromptFieldPath = modelParamsPromptFieldPath;
    }

    public int getEntitlementsPerPrompt() {
        return entitlementsPerPrompt;
    }

    public void setEntitlementsPerPrompt(int entitlementsPerPrompt) {
        this.entitlementsPerPrompt = entitlementsPerPrompt;
    }

    public String getResponseFieldPath() {
        return responseFieldPath;
    }

    public void setResponseFieldPath(String responseFieldPath) {
        this.responseFieldPath = responseFieldPath;
    }

    public String getUserPrompt() {
        return userPrompt;
    }

    public void setUserPrompt(String userPrompt) {
        this.userPrompt = userPrompt;
    }

    public String getSystemPrompt() {
        return systemPrompt;
    }

    public void setSystemPrompt(String systemPrompt) {
        this.systemPrompt = systemPrompt;
    }

    public String getModelParamsSystemFieldPath() {
        return modelParamsSystemFieldPath;
    }

    public void setModelParamsSystemFieldPath(String modelParamsSystemFieldPath) {
        this.modelParamsSystemFieldPath = modelParamsSystemFieldPath;
    }

    @Override
    public String toString() {
        // Prints userPrompt under the label promptTemplate, so log searches for the user prompt
        // must use that label; modelParams prints through JsonNode's own toString.
        return "ConfigurationDTO{" +
                "model='" + model + '\'' +
                ", modelParams=" + modelParams +
                ", modelParamsPromptFieldPath='" + modelParamsPromptFieldPath + '\'' +
                ", modelParamsSystemFieldPath='" + modelParamsSystemFieldPath + '\'' +
                ", entitlementsPerPrompt=" + entitlementsPerPrompt +
                ", responseFieldPath='" + responseFieldPath + '\'' +
                ", promptTemplate='" + userPrompt + '\'' +
                ", systemPrompt='" + systemPrompt + '\'' +
                '}';
    }
}
