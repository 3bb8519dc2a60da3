/*
 * Gates a data extract run on the Access History feature flag and routes its output through
 * AccessHistoryPublisher. When the flag is off it only logs and records an error message on the
 * result; when it is on, it rewrites the task arguments and delegates to the base executor.
 */
package branobex.task;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.Version;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.Message;

/**
 * Task executor that dispatches AccessHistory objects through the
 * AccessHistoryPublisher, provided the Access History feature is enabled.
 */
public class AccessHistoryExecutor extends BaseDataExtractExecutor {

    private static Log log = LogFactory.getLog(AccessHistoryExecutor.class);

    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result, Attributes<String, Object> args) throws Exception {
        if (!Version.isAccessHistoryEnabled()) {
            log.warn("The Access History feature must be enabled in order to dispatch objects.");
            result.addMessage(Message.error("task_msg_warn_access_history_not_enabled"));
        } else {
            log.debug("Access History is enabled, executing task");
            // Arguments are changed in place before delegating, so any caller-supplied publisher
            // is replaced and forcePublishWrapper never reaches the base executor.
            args.put("publisher", "AccessHistoryPublisher");
            args.remove("forcePublishWrapper");
            super.execute(context, schedule, result, args);
        }
    }

    @Override
    public Message getPartitionName(int id, int totalPartitions) {
        // The partition label is a message with the id and the total count as parameters, such as
        // partition 2 of 4.
        return new Message("task_access_history_partition_name", id, totalPartitions);
    }

}
