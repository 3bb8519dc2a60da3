package branobex.service;

import java.util.List;

/**
 * The filters a caller posts for a list.
 */
public class ListOfFilterTypeDTO {

    private List<EntityTypeDTO> filters;

    public List<EntityTypeDTO> getFilters() {
        return filters;
    }

    public void setFilters(List<EntityTypeDTO> filters) {
        this.filters = filters;
    }
}
