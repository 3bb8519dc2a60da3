package branobex.service.suggest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.authorization.UnauthorizedAccessException;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * The object classes a suggest resource may list. For each class it keeps whether the caller may
 * narrow the list with a filter string, and the properties such a filter may name.
 */
public class BaseSuggestAuthorizerContext {

    private final Map<String, List<String>> filterColumns = new HashMap<>();

    private final Map<String, Boolean> filterAllowed = new HashMap<>();

    /**
     * Allows suggesting objects of the class, without a filter string.
     */
    public void add(String className) {
        add(className, false);
    }

    /**
     * Allows suggesting objects of the class; when allowFilter is set the caller may give a filter
     * string on the columns named (on any property when none is named).
     */
    public void add(String className, boolean allowFilter, String... columns) {
        filterAllowed.put(className, allowFilter);
        filterColumns.put(className, Arrays.asList(columns));
    }

    public boolean isAuthorized(String className) {
        return filterAllowed.containsKey(className);
    }

    /**
     * Throws unless objects of the class may be suggested, filtered on the given properties.
     */
    public void authorize(String className, List<String> filterProperties) throws GeneralException {
        if (!isAuthorized(className)) {
            throw new UnauthorizedAccessException(new Message("ui_suggest_unauthorized_class", className));
        }
        if (filterProperties == null || filterProperties.isEmpty()) {
            return;
        }
        List<String> columns = filterColumns.get(className);
        if (!filterAllowed.get(className)) {
            throw new UnauthorizedAccessException(new Message("ui_suggest_unauthorized_filter", className));
        }
        for (String property : filterProperties) {
            if (!columns.isEmpty() && !columns.contains(property)) {
                throw new UnauthorizedAccessException(new Message("ui_suggest_unauthorized_filter", property));
            }
        }
    }
}
