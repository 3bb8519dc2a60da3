/*
 * Runs a data extract only when the DataExtractConfiguration object enables it, and otherwise
 * records an error message on the result without doing any work. When enabled, it copies the
 * configured forcePublishWrapper value into the task arguments before handing off to the base
 * executor.
 */
package branobex.task;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.tools.Message;

/**
 * A Task executor for all Data Extract Tasks
 */
public class DataExtractExecutor extends BaseDataExtractExecutor {

    private static Log log = LogFactory.getLog(DataExtractExecutor.class);


    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result, Attributes<String, Object> args) throws Exception {
        Configuration deConfig = context.getObject(Configuration.class, "DataExtractConfiguration");
        // A missing dataExtractTasksEnabled setting counts as false, so the task stays off unless
        // the configuration turns it on.
        if (!deConfig.getBoolean("dataExtractTasksEnabled", false)) {
            log.debug("Data Extract is not enabled, warning message added to result. No additional work will be executed.");
            result.addMessage(Message.error("task_msg_warn_data_extract_not_enabled"));                
        } else {
            log.debug("Data Extract is enabled, executing task");
        	// This setting also defaults to false when the configuration omits it.
        	boolean forcePublish = deConfig.getBoolean("forcePublishWrapper", false);
        	log.debug("forcePublishWrapper task argument set to " + forcePublish);
        	// extra step of putting into args, to override if specified in task args
        	args.put("forcePublishWrapper", forcePublish);
        	
            super.execute(context, schedule, result, args);
        }
    }
}
