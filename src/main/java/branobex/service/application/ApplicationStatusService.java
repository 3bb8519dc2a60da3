/*
 * Builds the application status table in three steps. It derives the queried properties and the
 * row keys from the selected columns, counts the matches on a copy of the options, then fetches
 * one page and turns each result array into a map. It uses the context and columnSelector it
 * inherits from BaseListService.
 */
package branobex.service.application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.Application;
import branobex.object.ColumnConfig;
import branobex.object.QueryOptions;
import branobex.service.BaseListService;
import branobex.service.BaseListServiceContext;
import branobex.service.ListServiceColumnSelector;
import branobex.tools.GeneralException;

/**
 * Lists the status of the applications: one row per application matching the query options,
 * with the properties of the selected columns keyed by each column's dataIndex (its property
 * when it has none), and the count of every matching application.
 */
public class ApplicationStatusService extends BaseListService<BaseListServiceContext> {

    public ApplicationStatusService(BranoBexContext context, BaseListServiceContext listServiceContext,
                                    ListServiceColumnSelector columnSelector) {
        super(context, listServiceContext, columnSelector);
    }

    public ListResult getApplicationStatuses(QueryOptions ops) throws GeneralException {
        List<String> properties = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        // Columns without a property are skipped, so properties and keys grow together and
        // position i of each result row matches keys.get(i).
        for (ColumnConfig column : columnSelector.getColumns()) {
            if (column.getProperty() != null) {
                properties.add(column.getProperty());
                keys.add((column.getDataIndex() != null) ? column.getDataIndex() : column.getProperty());
            }
        }
        // Sorts by name when the caller gave no ordering. This changes the caller's ops object
        // itself.
        if (ops.getOrderings().isEmpty()) {
            ops.addOrdering("name", true);
        }
        // The count runs on a copy with its first row and limit set to 0 and its orderings
        // cleared, so paging the ops never narrows the count.
        QueryOptions countOps = new QueryOptions(ops);
        countOps.setFirstRow(0);
        countOps.setResultLimit(0);
        countOps.setOrderings(new ArrayList<>());
        int count = context.countObjects(Application.class, countOps);

        List<Map<String, Object>> rows = new ArrayList<>();
        // With no property columns no search runs, and the result has no rows but still carries
        // the full count.
        if (!properties.isEmpty()) {
            Iterator<Object[]> it = context.search(Application.class, ops, properties);
            while (it.hasNext()) {
                Object[] row = it.next();
                Map<String, Object> status = new LinkedHashMap<>();
                // Example: a column with property "name" and no dataIndex, then one with property
                // "status" and dataIndex "appStatus", give keys [name, appStatus]. The row ["HR",
                // "ok"] then becomes {name=HR, appStatus=ok}, and LinkedHashMap keeps the column
                // order.
                for (int i = 0; i < keys.size(); i++) {
                    status.put(keys.get(i), row[i]);
                }
                rows.add(status);
            }
        }
        return new ListResult(rows, count);
    }
}
