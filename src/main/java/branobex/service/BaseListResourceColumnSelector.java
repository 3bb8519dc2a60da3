/*
 * Reads list column definitions from the UIConfig entry named by the key passed at construction.
 * It fails with a GeneralException when that entry is absent or is not a List.
 */
package branobex.service;

import java.util.List;

import branobex.object.ColumnConfig;
import branobex.object.UIConfig;
import branobex.tools.GeneralException;

/**
 * The columns of a list resource: those configured in the UIConfig under the resource's
 * column key.
 */
public class BaseListResourceColumnSelector implements ListServiceColumnSelector {

    private final String columnKey;

    public BaseListResourceColumnSelector(String columnKey) {
        this.columnKey = columnKey;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<ColumnConfig> getColumns() throws GeneralException {
        UIConfig uiConfig = UIConfig.getUIConfig();
        // A missing UIConfig gives null here, so it ends in the same exception as a missing key.
        Object columns = (uiConfig == null) ? null : uiConfig.getObject(columnKey);
        // A missing key (null) and a value that is not a List both fail here. An empty List passes
        // and yields no columns.
        if (!(columns instanceof List)) {
            throw new GeneralException("No columns configured in the UIConfig under " + columnKey);
        }
        // The cast checks only that the value is a List, not its elements. A list holding other
        // types fails only later, when an element is used as a ColumnConfig.
        return (List<ColumnConfig>) columns;
    }
}
