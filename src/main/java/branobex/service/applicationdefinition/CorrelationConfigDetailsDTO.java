/*
 * Carries a correlation configuration's id with its two lists of correlations. The object is built
 * either through the all-fields constructor or through the empty one followed by chained setters,
 * each of which returns this object.
 */
package branobex.service.applicationdefinition;

import java.util.List;

/**
 * A correlation configuration: its attribute-based and condition-based correlations.
 */
public class CorrelationConfigDetailsDTO {

    private String id;

    private List<FilterResponseDTO> attributeCorrelations;

    /**
     * Each entry names the identity it correlates to and has its own filters, whereas
     * attributeCorrelations holds bare filters with no identity.
     */
    private List<ConditionCorrelationsDTO> conditionalCorrelations;

    /**
     * Leaves every field null, for callers that fill the object through the setters.
     */
    public CorrelationConfigDetailsDTO() {
    }

    /**
     * Keeps the given lists themselves rather than copies, and accepts null for any argument.
     */
    public CorrelationConfigDetailsDTO(String id, List<FilterResponseDTO> attributeCorrelations, List<ConditionCorrelationsDTO> conditionalCorrelations) {
        this.id = id;
        this.attributeCorrelations = attributeCorrelations;
        this.conditionalCorrelations = conditionalCorrelations;
    }


    public String getId() {
        return id;
    }

    public CorrelationConfigDetailsDTO setId(String id) {
        this.id = id;
        return this;
    }

    public List<FilterResponseDTO> getAttributeCorrelations() {
        return attributeCorrelations;
    }

    public CorrelationConfigDetailsDTO setAttributeCorrelations(List<FilterResponseDTO> attributeCorrelations) {
        this.attributeCorrelations = attributeCorrelations;
        return this;
    }

    public List<ConditionCorrelationsDTO> getConditionalCorrelations() {
        return conditionalCorrelations;
    }

    public CorrelationConfigDetailsDTO setConditionalCorrelations(List<ConditionCorrelationsDTO> conditionalCorrelations) {
        this.conditionalCorrelations = conditionalCorrelations;
        return this;
    }
}
