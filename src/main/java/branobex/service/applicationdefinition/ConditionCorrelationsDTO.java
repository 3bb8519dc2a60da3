/*
 * Holds one condition-based correlation as a mutable bean whose setters each return the same
 * object, so its values can be set in one chained expression. Nothing is checked, and every field
 * stays null until it is set.
 */
package branobex.service.applicationdefinition;

import java.util.List;

/**
 * A condition-based correlation: the identity it correlates to and the filters it matches.
 */
public class ConditionCorrelationsDTO {

    private String identityId;

    private String identityDisplayableName;

    /**
     * This is the very list passed to the setter, not a copy, so later changes the caller makes to
     * that list show through here.
     */
    private List<FilterResponseDTO> filters;

    public String getIdentityId() {
        return identityId;
    }

    public ConditionCorrelationsDTO setIdentityId(String identityId) {
        this.identityId = identityId;
        return this;
    }

    public String getIdentityDisplayableName() {
        return identityDisplayableName;
    }

    public ConditionCorrelationsDTO setIdentityDisplayableName(String identityDisplayableName) {
        this.identityDisplayableName = identityDisplayableName;
        return this;
    }

    public List<FilterResponseDTO> getFilters() {
        return filters;
    }

    public ConditionCorrelationsDTO setFilters(List<FilterResponseDTO> filters) {
        this.filters = filters;
        return this;
    }
}
