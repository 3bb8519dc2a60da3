/*
 * Carries one application row as eight text values, kept exactly as given with no parsing or
 * checking; each setter returns the same object, so rows can be built in one chained expression.
 */
package branobex.service.applicationdefinition;

/**
 * One application of the application list, as the full-text index holds it.
 */
public class ApplicationDefinitionResponseDTO {

    private String id;

    private String name;

    private String description;

    private String host;

    private String type;

    /**
     * Held as a single string rather than a list, so any splitting into separate types is left to
     * the reader of this value.
     */
    private String aggregationTypes;

    /**
     * Kept as text, so it sorts and compares as a string, not as a point in time.
     */
    private String modified;

    private String ownerName;

    public ApplicationDefinitionResponseDTO() {
    }

    /**
     * All eight arguments are strings taken by position, so swapping two of them still compiles;
     * keep the order id, name, description, host, type, aggregationTypes, modified, ownerName.
     */
    public ApplicationDefinitionResponseDTO(String id, String name, String description, String host, String type, String aggregationTypes, String modified, String ownerName) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.host = host;
        this.type = type;
        this.aggregationTypes = aggregationTypes;
        this.modified = modified;
        this.ownerName = ownerName;
    }


    public String getId() {
        return id;
    }

    /**
     * Returning this allows chains such as new
     * ApplicationDefinitionResponseDTO().setId("a").setName("b").
     */
    public ApplicationDefinitionResponseDTO setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public ApplicationDefinitionResponseDTO setName(String name) {
        this.name = name;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ApplicationDefinitionResponseDTO setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getHost() {
        return host;
    }

    public ApplicationDefinitionResponseDTO setHost(String host) {
        this.host = host;
        return this;
    }

    public String getType() {
        return type;
    }

    public ApplicationDefinitionResponseDTO setType(String type) {
        this.type = type;
        return this;
    }

    public String getAggregationTypes() {
        return aggregationTypes;
    }

    public ApplicationDefinitionResponseDTO setAggregationTypes(String aggregationTypes) {
        this.aggregationTypes = aggregationTypes;
        return this;
    }

    public String getModified() {
        return modified;
    }

    public ApplicationDefinitionResponseDTO setModified(String modified) {
        this.modified = modified;
        return this;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public ApplicationDefinitionResponseDTO setOwnerName(String ownerName) {
        this.ownerName = ownerName;
        return this;
    }
}
