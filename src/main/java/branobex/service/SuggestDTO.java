/*
 * Pairs an id with its display name for one suggestion. Both are plain Objects stored as given,
 * and each setter returns this so both can be set in one chained call.
 */
package branobex.service;

/**
 * One suggested value: its id and its displayable name.
 */
public class SuggestDTO {

    private Object id;

    private Object displayName;

    public SuggestDTO() {
    }

    public SuggestDTO(Object id, Object displayName) {
        this.id = id;
        this.displayName = displayName;
    }


    public Object getId() {
        return id;
    }

    public SuggestDTO setId(Object id) {
        this.id = id;
        return this;
    }

    public Object getDisplayName() {
        return displayName;
    }

    public SuggestDTO setDisplayName(Object displayName) {
        this.displayName = displayName;
        return this;
    }
}
