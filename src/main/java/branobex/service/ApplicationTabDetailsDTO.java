/*
 * Wraps the ordered top-level list of tab entries for the application page. Each entry may hold
 * its own sub-tabs, and the list is kept as given by the constructor or by the chained setter.
 */
package branobex.service;

import java.util.List;

/**
 * The tabs the application page shows for an application, in order.
 */
public class ApplicationTabDetailsDTO {

    private List<ApplicationTabKeyValuePairDTO> tabs;

    public ApplicationTabDetailsDTO() {
    }

    public ApplicationTabDetailsDTO(List<ApplicationTabKeyValuePairDTO> tabs) {
        this.tabs = tabs;
    }


    public List<ApplicationTabKeyValuePairDTO> getTabs() {
        return tabs;
    }

    public ApplicationTabDetailsDTO setTabs(List<ApplicationTabKeyValuePairDTO> tabs) {
        this.tabs = tabs;
        return this;
    }
}
