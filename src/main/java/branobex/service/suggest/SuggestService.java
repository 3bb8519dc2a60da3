package branobex.service.suggest;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import branobex.integration.ListResult;
import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.rest.ui.suggest.BaseSuggestResource;
import branobex.tools.ConnectorRegistryUtil;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Parser;
import branobex.tools.Util;

/**
 * Lists what a suggest resource offers: objects of its suggest class whose name starts with the
 * query (in any case), narrowed by its filter string, or the application types of the installed
 * connectors.
 */
public class SuggestService {

    private static final String OBJECT_PACKAGE = "branobex.object.";

    private final BaseSuggestResource suggestContext;

    public SuggestService(BaseSuggestResource suggestContext) {
        this.suggestContext = suggestContext;
    }

    /**
     * The page of objects of the suggest class: rows with id, name and displayName (the stored one
     * of a class that has one, else the name).
     */
    @SuppressWarnings("unchecked")
    public ListResult getObjects(QueryOptions qo) throws GeneralException {
        String suggestClass = suggestContext.getSuggestClass();
        if (Util.isNullOrEmpty(suggestClass)) {
            throw new InvalidParameterException("suggestClass");
        }
        Filter filter;
        try {
            filter = Util.isNullOrEmpty(suggestContext.getFilterString()) ? null : Filter.compile(suggestContext.getFilterString());
        } catch (Parser.ParseException e) {
            throw new InvalidParameterException("filter", e);
        }
        List<String> filterProperties = new ArrayList<>();
        collectProperties(filter, filterProperties);
        suggestContext.getAuthorizerContext().authorize(suggestClass, filterProperties);

        Class<? extends BranoBexObject> cls;
        try {
            cls = (Class<? extends BranoBexObject>) Class.forName(OBJECT_PACKAGE + suggestClass).asSubclass(BranoBexObject.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            throw new InvalidParameterException("suggestClass", e);
        }
        for (String property : filterProperties) {
            if (!hasProperty(cls, property)) {
                throw new InvalidParameterException("filter");
            }
        }
        QueryOptions options = (qo == null) ? new QueryOptions() : qo;
        if (filter != null) {
            options.add(filter);
        }
        if (Util.isNotNullOrEmpty(suggestContext.getQuery())) {
            options.add(Filter.ignoreCase(Filter.like("name", suggestContext.getQuery(), Filter.MatchMode.START)));
        }
        if (options.getOrderings().isEmpty()) {
            options.addOrdering(Util.isNullOrEmpty(suggestContext.getSortBy()) ? "name" : suggestContext.getSortBy(),
                    !"DESC".equalsIgnoreCase(suggestContext.getSortDirection()));
        }
        QueryOptions countOptions = new QueryOptions(options);
        countOptions.setFirstRow(0);
        countOptions.setResultLimit(0);
        countOptions.setOrderings(new ArrayList<>());
        int count = suggestContext.getContext().countObjects(cls, countOptions);

        List<Map<String, Object>> rows = new ArrayList<>();
        boolean hasDisplayName = hasProperty(cls, "displayName");
        Iterator<Object[]> it = suggestContext.getContext().search(cls, options,
                hasDisplayName ? List.of("id", "name", "displayName") : List.of("id", "name"));
        while (it.hasNext()) {
            Object[] row = it.next();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", row[0]);
            item.put("name", row[1]);
            item.put("displayName", (hasDisplayName && row[2] != null) ? row[2] : row[1]);
            rows.add(item);
        }
        return new ListResult(rows, count);
    }

    /** Whether the class has the property (the first part of a dotted path). */
    private static boolean hasProperty(Class<?> cls, String path) {
        String first = path.split("\\.")[0];
        String name = Character.toUpperCase(first.charAt(0)) + first.substring(1);
        for (Method m : cls.getMethods()) {
            if (m.getParameterCount() == 0 && (m.getName().equals("get" + name) || m.getName().equals("is" + name))) {
                return true;
            }
        }
        return false;
    }

    private static void collectProperties(Filter filter, List<String> properties) {
        if (filter instanceof Filter.CompositeFilter) {
            for (Filter child : ((Filter.CompositeFilter) filter).getChildren()) {
                collectProperties(child, properties);
            }
        } else if (filter instanceof Filter.LeafFilter) {
            properties.add(((Filter.LeafFilter) filter).getProperty());
        }
    }

    /**
     * The page of application types of the connectors in the registry Configuration whose type
     * starts with the query (in any case): rows with id and displayName (the type) and the name
     * of the connector's template.
     */
    public ListResult getApplicationTypes(String registryName, String listName) {
        Map<String, String> types;
        try {
            types = new ConnectorRegistryUtil().getApplicationTypes(suggestContext.getContext(), registryName, listName);
        } catch (GeneralException e) {
            throw new IllegalStateException("Unable to read the connector registry " + registryName, e);
        }
        String query = suggestContext.getQuery();
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map.Entry<String, String> type : types.entrySet()) {
            if (Util.isNullOrEmpty(query) || type.getKey().toLowerCase().startsWith(query.toLowerCase())) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", type.getKey());
                item.put("displayName", type.getKey());
                item.put("templateName", type.getValue());
                matching.add(item);
            }
        }
        int start = Math.max(0, suggestContext.getStart());
        int end = (suggestContext.getLimit() > 0) ? Math.min(matching.size(), start + suggestContext.getLimit()) : matching.size();
        List<Map<String, Object>> page = (start < end) ? new ArrayList<>(matching.subList(start, end)) : new ArrayList<>();
        return new ListResult(page, matching.size());
    }
}
