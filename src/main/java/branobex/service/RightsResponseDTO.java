package branobex.service;

import java.util.Map;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * The answer to a rights check: each requested right keyed to whether the logged-in user has it.
 * It is written as that plain map in JSON.
 */
public class RightsResponseDTO {

    private final Map<String, Boolean> rights;

    public RightsResponseDTO(Map<String, Boolean> rights) {
        this.rights = rights;
    }

    @JsonValue
    public Map<String, Boolean> getRights() {
        return rights;
    }
}
