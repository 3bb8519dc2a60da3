package branobex.service.applicationdefinition;

/**
 * The tabs of the application page, in the order they are shown; the index of a tab is its
 * place in that order.
 */
public enum ApplicationDefinitionTabs {

    DETAILS,
    APP_TAB_CONF,
    APP_ACCTS_GRID_TITLE,
    CORRELATION,
    ACTIVITY_DATA_SOURCES,
    RULES,
    PASSWORD_POLICY,
    RISK,
    UNSTRUCTURED_TARGETS;

    public int getIndex() {
        return ordinal();
    }
}
