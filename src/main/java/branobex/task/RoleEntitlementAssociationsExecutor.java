/*
 * Reads the ids of all roles in id order and cuts them into slices of ROLES_PER_PARTITION. Each
 * slice is joined with commas, compressed, and stored on a Partition. That Partition goes into a
 * Request of the named RequestDefinition, together with the task definition's name.
 * launchPartitions ties the requests to the task result and queues them, and the run then commits.
 */
package branobex.task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Partition;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.request.RoleEntitlementAssociationsRequestExecutor;
import branobex.tools.Compressor;
import branobex.tools.GeneralException;

/**
 * Refreshes the role-entitlement associations (BundleProfileRelation rows) of every role: splits
 * the roles into partitions of role ids and queues one "Role Entitlement Associations" request
 * per partition, which RoleEntitlementAssociationsRequestExecutor carries out.
 */
public class RoleEntitlementAssociationsExecutor extends AbstractTaskExecutor {

    public static final String REQUEST_DEFINITION_NAME = "Role Entitlement Associations";

    /**
     * Roles in one partition.
     */
    public static final int ROLES_PER_PARTITION = 100;

    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
                        Attributes<String, Object> args) throws Exception {
        // Fails before any search when the definition is missing.
        RequestDefinition def = context.getObjectByName(RequestDefinition.class, REQUEST_DEFINITION_NAME);
        if (def == null) {
            throw new GeneralException("Missing RequestDefinition: " + REQUEST_DEFINITION_NAME);
        }
        QueryOptions ops = new QueryOptions();
        ops.setOrderBy("id");
        // Searches only the id column, so each row holds just the id at index 0.
        Iterator<Object[]> rows = context.search(Bundle.class, ops, "id");
        List<String> ids = new ArrayList<>();
        while (rows.hasNext()) {
            ids.add((String) rows.next()[0]);
        }
        List<Request> requests = new ArrayList<>();
        // E.g. 250 ids give starts 0, 100 and 200, so slices of 100, 100 and 50 named "… 1", "… 2"
        // and "… 3". With no roles no request is made and rolePartitions is 0.
        for (int start = 0; start < ids.size(); start += ROLES_PER_PARTITION) {
            List<String> slice = ids.subList(start, Math.min(ids.size(), start + ROLES_PER_PARTITION));
            Partition partition = new Partition();
            // Numbered from the count of requests made so far, so names are unique within the run.
            // The request takes the same name, which is how launchPartitions pairs it with its
            // partition result.
            partition.setName(REQUEST_DEFINITION_NAME + " " + (requests.size() + 1));
            partition.setSize(slice.size());
            partition.setAttribute(RoleEntitlementAssociationsRequestExecutor.ARG_ROLE_ID_LIST,
                    Compressor.compress(String.join(",", slice)));
            Request request = new Request(def);
            request.setName(partition.getName());
            request.put(RoleEntitlementAssociationsRequestExecutor.ARG_TASK_DEF_NAME,
                    schedule.getTaskDefinitionName(context));
            request.put(RoleEntitlementAssociationsRequestExecutor.ARG_PARTITION, partition);
            requests.add(request);
        }
        result.setAttribute("rolePartitions", requests.size());
        launchPartitions(context, result, requests);
        context.commitTransaction();
    }

    @Override
    public boolean terminate() {
        // No stop flag is kept; the run only searches and queues.
        return false;
    }
}
