/*
 * A node of the page's tab tree: a message key and a list of child nodes of the same type, so tabs
 * nest to any depth. The setters return this for chaining.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of the application page by its message key, with its sub-tabs.
 */
public class ApplicationTabKeyValuePairDTO {

    private List<ApplicationTabKeyValuePairDTO> tabs;

    private String key;

    /**
     * Leaves both the key and tabs null, so a reader must handle a null child list.
     */
    public ApplicationTabKeyValuePairDTO() {
    }

    public ApplicationTabKeyValuePairDTO(String key, List<ApplicationTabKeyValuePairDTO> tabs) {
        this.key = key;
        this.tabs = tabs;
    }

    public ApplicationTabKeyValuePairDTO(String key) {
        // Delegates with a fresh ArrayList, so a leaf made this way has an empty, mutable child
        // list rather than null. Sub-tabs can then be added through getTabs().add.
        this(key, new ArrayList<>());
    }

    public List<ApplicationTabKeyValuePairDTO> getTabs() {
        return tabs;
    }

    public ApplicationTabKeyValuePairDTO setTabs(List<ApplicationTabKeyValuePairDTO> tabs) {
        this.tabs = tabs;
        return this;
    }

    public String getKey() {
        return key;
    }

    public ApplicationTabKeyValuePairDTO setKey(String key) {
        this.key = key;
        return this;
    }
}
