/*
 * Starts a data extract task by checking its arguments and then launching two requests: one that
 * handles intercepted deletions (phase 1) and one that creates extract partitions (phase 3).
 * execute stores the context, schedule, result and arguments in fields that validateArgs and the
 * two request builders then read, so execute must set them before calling those helpers. terminate
 * sets a volatile flag that isTerminated reads, and also marks the stored TaskResult as
 * terminated. The nested ExtractedObjectsStatsHelper keeps a three-level tree of named
 * TaskStatistics. Any lookup creates the levels that are missing, and counts are stored as decimal
 * strings. Every constructor and method wraps its body so that entry, exit with the returned
 * value, and any throwable are reported to a TracingAspect instance held once per class.
 */
package branobex.task;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.DatabaseInstance;
import branobex.api.Publisher;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.ObjectSelectorFactory;
import branobex.integration.publishers.PublishersFactory;
import branobex.object.Attributes;
import branobex.object.Partition;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.Server;
import branobex.object.ServiceDefinition;
import branobex.object.TaskResult;
import branobex.object.TaskSchedule;
import branobex.object.TaskStatistics;
import branobex.server.ServicerUtil;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

/**
 * Declared abstract, so it runs only through a subclass. execute and terminate override
 * AbstractTaskExecutor, and the request list built here is handed to the inherited
 * launchPartitions.
 */
public abstract class BaseDataExtractExecutor extends AbstractTaskExecutor {

    /**
     * Assigned in the second static initializer, which runs after the aspect instance exists.
     * terminate and isRequestServiceAvailable write to it.
     */
    private static Log log;

    /**
     * Name of the task argument with the name of the extract configuration.
     */
    public static final String ARG_EXTRACT_CONFIG = "configuration";
    /**
     * Name of the task argument with the name of the publisher to use.
     */
    public static final String ARG_PUBLISHER_NAME = "publisher";
    /**
     * Name of the task argument with the loss limit. The default loss limit is
     * DEFAULT_LOSS_LIMIT.
     */
    public static final String ARG_LOSS_LIMIT = "lossLimit";
    /**
     * Name of the task argument with the maximum number of retry attempts per object
     * on failures.
     */
    public static final String ARG_MAX_OBJECT_ATTEMPTS = "maxObjectAttempts";
    /**
     * Name of task argument with the absolute failure threshold.
     */
    public static final String ARG_MAX_FAILURES_ABSOLUTE = "maxFailuresAbsolute";
    /**
     * Name of task argument for the failure threshold percentage to check against.
     */
    public static final String ARG_MAX_FAILURES_PERCENT = "maxFailuresPercent";
    /**
     * Name of task argument to override the minExtractPartitions value.
     */
    public static final String ARG_MIN_EXTRACT_PARTITIONS = "minExtractPartitions";
    /**
     * Name of task argument to override the maxExtractPartitions value.
     */
    public static final String ARG_MAX_EXTRACT_PARTITIONS = "maxExtractPartitions";
    /**
     * Name of task argument to override the maxObjectsPerExtractPartition value.
     */
    public static final String ARG_MAX_OBJECTS_PER_EXTRACT_PARTITION = "maxObjectsPerExtractPartition";
    /**
     * Name of task argument to override the totalObjectsCount value.
     */
    public static final String ARG_TOTAL_OBJECTS_COUNT = "totalObjectsCount";
    /**
     * Name of task argument to override the totalModifiedObjectsCount value.
     */
    public static final String ARG_TOTAL_MODIFIED_OBJECTS_COUNT = "totalModifiedObjectsCount";
    /**
     * Name of task argument to include an envelope in a message at publish.
     */
    public static final String ARG_FORCE_PUBLISH_WRAPPER = "forcePublishWrapper";

    /**
     * Default value for the loss limit option (ARG_LOSS_LIMIT).
     */
    public static final int DEFAULT_LOSS_LIMIT = 2500;
    /**
     * Default value for the maximum retry attempts per object (ARG_MAX_OBJECT_ATTEMPTS).
     */
    public static final int DEFAULT_MAX_OBJECT_ATTEMPTS = 5;
    /**
     * Default value for the absolute failure threshold (ARG_MAX_FAILURES_ABSOLUTE).
     */
    public static final int DEFAULT_MAX_FAILURES_ABSOLUTE = 500;
    /**
     * Default value for the failure threshold percentage (ARG_MAX_FAILURES_PERCENT).
     */
    public static final int DEFAULT_MAX_FAILURES_PERCENT = 5;

    /**
     * Name of the request definition used by one or more phases.
     */
    public static final String REQUEST_DEFINITION_NAME = "Data Extract Partition";

    /**
     * Name of the request definition used to expedite intercepted deletion requests.
     */
    public static final String INTERCEPTED_DELETE_REQUEST_DEFINITION_NAME = "Intercepted Delete Processor";

    /**
     * Name of the request definition for new failure retries.
     */
    public static final String FAILURE_RETRY_REQUEST_DEFINITION_NAME = "Failure Retry";

    /**
     * Name of the request definition for partition creation.
     * Used for Phase 3.
     */
    public static final String CREATE_REQUEST_DEFINITION_NAME = "Data Extract Partition Creator";

    /**
     * Phase numbers set on the two requests that execute builds. The deletion request carries 1,
     * and the creation request carries 3 with dependent phase 0.
     */
    public static final int PHASE_INTERCEPTED_DELETION = 1;
    public static final int PHASE_PARTITION_CREATION = 3;

    /**
     * Name of the task result attribute with the current seen object count.
     */
    public static final String RET_SEEN_OBJECTS = "totalSeenObjects";
    /**
     * Name of the task result attribute with the current unseen object count.
     */
    public static final String RET_UNSEEN_OBJECTS = "totalUnseenObjects";
    /**
     * Name of the task result attribute with the total number of successfully
     * extracted messages published.
     */
    public static final String RET_OBJECTS_PUBLISHED = "totalExtractedObjectsPublished";
    public static final String RET_OBJECTS_NOT_FOUND = "totalExtractedObjectsNotFound";

    /**
     * Name of the task result attribute with the total number of successfully
     * extracted objects.
     */
    public static final String RET_OBJECTS_EXTRACTED = "totalExtractedObjects";

    /**
     * Further task result attribute names, for execution time, failure counts, publishing
     * failures, the failure list and extract details.
     */
    public static final String RET_EXEC_TIME = "executionTimeMilliseconds";
    public static final String RET_OBJECTS_FAILED = "totalExtractedObjectsFailed";
    public static final String RET_OBJECTS_PUBLISHING_FAILS = "totalPublishingFails";
    public static final String RET_FAILURE_LIST = "failureList";
    public static final String RET_EXTRACT_DETAILS = "extractDetails";

    /**
     * State captured at the start of execute for the private helpers below. It holds meaningful
     * values only once execute has begun, and each new execute call overwrites it.
     */
    BranoBexContext _context;
    TaskMonitor _monitor;
    TaskResult _result;
    TaskSchedule _schedule;
    Attributes<String, Object> _args;
    /**
     * Volatile because terminate can be called from a thread other than the one running execute.
     * The write is then visible to the next isTerminated read on any thread.
     */
    private volatile boolean _terminate;
    /**
     * Set once per execute, after validation succeeds. Both requests receive this same Date
     * object, so both phases carry one start time.
     */
    Date _extractDate;

    /**
     * These strings equal the literal keys that the partition creation request copies from the
     * arguments. Changing one without the other would split the key used by readers from the key
     * written there.
     */
    public static final String NAMED_TIMESTAMP_ENABLED = "enableNamedTimestamp";
    public static final String NAMED_TIMESTAMP_NAME = "namedTimestamp";

    /**
     * Only resets the termination flag. The surrounding calls report construction to the tracing
     * aspect, and any throwable is reported and then rethrown unchanged.
     */
    public BaseDataExtractExecutor() {
        super();
        // Pairs the static description ajc$tjp_0 with this object so the aspect can tell which
        // member is running. The same entry/exit/throw shape repeats in every member below, each
        // using its own ajc$tjp field.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            _terminate = false;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrows the same throwable after reporting it, so tracing does not swallow the
            // failure or change its type.
            throw e;
        }
    }

    /**
     * Sets the flag and the stored TaskResult's terminated mark, and reports success
     * unconditionally. It expects execute to have stored _result first.
     */
    @Override
    public boolean terminate() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            log.info("User requested termination");
            _terminate = true;
            _result.setTerminated(true);
            // The boolean is boxed with Conversions because the aspect receives return values as
            // objects.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(true));
            return true;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public boolean isTerminated() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Reads the volatile flag once into a local, so the value reported to the aspect and
            // the value returned come from the same read.
            boolean terminated = _terminate;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(terminated));
            return terminated;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Validates the arguments, then launches the intercepted delete request
     * and the extraction partition creation request.
     */
    @Override
    public void execute(BranoBexContext context, TaskSchedule schedule, TaskResult result,
            Attributes<String,Object> args)
            throws Exception {

        // The four parameters are packed into an array so the aspect sees all of them as the join
        // point arguments.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, new Object[] { context, schedule, result, args });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // These fields must be assigned before validateArgs and the request builders run,
            // because those methods read _context and _args instead of taking parameters.
            _context = context;
            _result = result;
            _schedule = schedule;
            _args = args;
            // The task definition name is resolved through the schedule with the current context
            // and later copied into both requests.
            String taskDefinitionName = _schedule.getTaskDefinitionName(context);
            // A missing argument, a bad configuration, no usable Request service, or a publisher
            // that cannot be built throws here. In that case no request is built or launched.
            validateArgs();

            // Save a copy of the date at which this extraction started.
            _extractDate = new Date();

            // The list order is the deletion request first and the creation request second. Each
            // carries its own phase number for the launcher.
            List<Request> requests = new ArrayList<Request>();

            // This builder reads _extractDate, so it must run after the date is set just above.
            Request intereptedDeleteRequest = createInterceptedDeleteRequest(taskDefinitionName, args);
            requests.add(intereptedDeleteRequest);

            Request extractionPartitionCreationRequest = createExtractionPartitionCreationRequest(taskDefinitionName, args);
            requests.add(extractionPartitionCreationRequest);

            // Hands both requests to the inherited launchPartitions in one call, together with the
            // same context and result this method received.
            launchPartitions(context, result, requests);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Validate the options in the form.
     */
    private void validateArgs() throws GeneralException {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Util.isNullOrEmpty makes an absent key and an empty value fail alike. The message
            // names the missing argument, for example "Missing required task argument:
            // 'configuration'".
            if (Util.isNullOrEmpty(_args.getString(ARG_EXTRACT_CONFIG))) {
                throw new GeneralException("Missing required task argument: '" + ARG_EXTRACT_CONFIG + "'");
            }

            if (Util.isNullOrEmpty(_args.getString(ARG_PUBLISHER_NAME))) {
                throw new GeneralException("Missing required task argument: '" + ARG_PUBLISHER_NAME + "'");
            }

            // Creating the object selector validates the extract configuration.
            ObjectSelectorFactory.createObjectSelector(_context, _args, _args.getString(ARG_EXTRACT_CONFIG), null);

            /** Make sure the Request service is running. */
            if (!isRequestServiceAvailable()) {
                // Checked after the selector is built, so an invalid configuration is reported
                // before an unavailable service.
                throw new GeneralException(Message.error("task_msg_error_data_extract_request_service_unavailable"));
            }

            // Read through get and a cast rather than getString. A value that passed the check
            // above but is not a String fails here with ClassCastException.
            final String publisherName = (String)_args.get(ARG_PUBLISHER_NAME);
            PublishersFactory publisherFactory = new PublishersFactory();
            // Both start as null so the finally block knows which of them was actually created
            // before any failure.
            BranoBexContext ahCtx = null;
            Publisher publisher = null;
            try {
                ahCtx = BranoBexFactory.createContext(DatabaseInstance.ACCESS_HISTORY);
                // The publisher is created only to prove that the name resolves with the current
                // context. The finally block closes it before the method returns.
                publisher = publisherFactory.createPublisher(publisherName, _context);

            } catch (Exception e) {
                // Any failure from creating the context or the publisher becomes a
                // GeneralException whose message carries the publisher name and whose cause is the
                // original exception.
                throw new GeneralException(Message.error("task_msg_error_publisher_create_failed", publisherName), e);
            } finally {
                // Runs on both success and failure. If createContext threw, ahCtx is still null
                // when it is passed here.
                BranoBexFactory.releaseContext(ahCtx);
                if (publisher != null) {
                    try {
                        publisher.close();
                    } catch (Exception e) {
                        // Because this throw is inside finally, it replaces any creation exception
                        // that was already propagating.
                        throw new GeneralException("Failed to close publisher during validation", e);
                    }
                }
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Make sure the Request service is allowed on at least one active server.
     */
    private boolean isRequestServiceAvailable() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Starts as false, so an empty server list, or a lookup error before any match, yields
            // false. validateArgs then turns that into an error.
            boolean available = false;
            try {
                ServiceDefinition def = _context.getObjectByName(ServiceDefinition.class, "Request");
                List<Server> servers = _context.getObjects(Server.class);
                Iterator it = servers.iterator();
                while (it.hasNext()) {
                    Server server = (Server) it.next();
                    // Stops at the first server that is active and allows the service. For
                    // example, server A inactive and server B active and allowed gives true at B
                    // without checking later servers.
                    if (!server.isInactive() && ServicerUtil.isServiceAllowedOnServer(_context, def, server.getName())) {
                        available = true;
                        break;
                    }
                }
            } catch (GeneralException ge) {
                // A GeneralException is logged and swallowed. The method then returns whatever
                // result was reached before the error, which is false unless a match was already
                // found.
                log.error("Unable to check Servers for included services");
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(available));
            return available;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Build the request for the intercepted delete processor phase.
     *
     * @param taskDefinitionName Name of the task definition to use.
     * @param args The supervisor task's arguments.
     * @return Newly created Request object.
     */
    private Request createInterceptedDeleteRequest(String taskDefinitionName, Attributes<String,Object> args) throws GeneralException {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, (Object) taskDefinitionName, (Object) args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Looked up by fixed name. A missing definition stops the task with an error that
            // names it.
            RequestDefinition reqdef = _context.getObjectByName(RequestDefinition.class, INTERCEPTED_DELETE_REQUEST_DEFINITION_NAME);
            if (reqdef == null) {
                throw new GeneralException("Missing RequestDefinition: " + INTERCEPTED_DELETE_REQUEST_DEFINITION_NAME);
            }

            // The partition and the request both take the definition's name, so the deletion work
            // appears under that name.
            Partition p = new Partition();
            p.setName(INTERCEPTED_DELETE_REQUEST_DEFINITION_NAME);
            Request req = new Request(reqdef);
            req.setName(p.getName());
            // Starts from the whole task argument set, and the puts below add or replace specific
            // keys. A task argument using one of those keys is therefore overridden by the value
            // put here.
            req.setAttributes(args);
            // Copies only the configuration name, not the publisher name. Other arguments arrive
            // through the attributes set just above.
            req.put("taskDefinitionName", taskDefinitionName);
            req.put("partition", p);
            req.put(ARG_EXTRACT_CONFIG, args.getString(ARG_EXTRACT_CONFIG));
            req.put("extractedObjectDate", _extractDate);
            req.put(ARG_FORCE_PUBLISH_WRAPPER, args.getBoolean(ARG_FORCE_PUBLISH_WRAPPER));
            // Phase 1 places this request ahead of the creation request, which carries phase 3.
            req.setPhase(PHASE_INTERCEPTED_DELETION);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, req);
            return req;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }


    /**
     * Build the Request for the extraction partition creation phase.
     * @param taskDefinitionName Name of the task definition (job) that is running.
     * @param args The job's arguments.
     * @return Newly created Request object.
     */
    private Request createExtractionPartitionCreationRequest(String taskDefinitionName, Attributes<String,Object> args) throws GeneralException {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, (Object) taskDefinitionName, (Object) args);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);

            // Same lookup rule as for the deletion request: a missing definition throws a
            // GeneralException naming it.
            RequestDefinition reqdef = _context.getObjectByName(RequestDefinition.class, CREATE_REQUEST_DEFINITION_NAME);
            if (reqdef == null) {
                throw new GeneralException("Missing RequestDefinition: " + CREATE_REQUEST_DEFINITION_NAME);
            }

            Partition p = new Partition();
            // Unlike the deletion request, this one does not start from the full argument set.
            // Only the keys put below reach the partition creation phase.
            p.setName("Extract Partition Creation");

            Request req = new Request(reqdef);
            req.setName(p.getName());
            req.put("taskDefinitionName", taskDefinitionName);
            req.put("partition", p);
            req.put(ARG_EXTRACT_CONFIG, args.getString(ARG_EXTRACT_CONFIG));
            req.put(ARG_PUBLISHER_NAME, args.getString(ARG_PUBLISHER_NAME));
            // Literal keys whose values equal NAMED_TIMESTAMP_ENABLED and NAMED_TIMESTAMP_NAME.
            req.put("enableNamedTimestamp", args.getBoolean("enableNamedTimestamp"));
            req.put("namedTimestamp", args.getString("namedTimestamp"));
            req.put("extractedObjectDate", _extractDate);
            req.put(ARG_FORCE_PUBLISH_WRAPPER, args.getBoolean(ARG_FORCE_PUBLISH_WRAPPER));
            // The DEFAULT_ constants declared above are not filled in here. Whatever getInt
            // returns for each argument is stored as is.
            req.put(ARG_LOSS_LIMIT, args.getInt(ARG_LOSS_LIMIT));
            // Friendly class name of the object selector (Identity, Role, etc.)
            req.put("objectSelectorClass", args.getString("objectSelectorClass"));

            // The maximum number of retry attempts for a failed object
            req.put(ARG_MAX_OBJECT_ATTEMPTS, args.getInt(ARG_MAX_OBJECT_ATTEMPTS));

            // The absolute failure threshold and percentage
            req.put(ARG_MAX_FAILURES_ABSOLUTE, args.getInt(ARG_MAX_FAILURES_ABSOLUTE));
            req.put(ARG_MAX_FAILURES_PERCENT, args.getInt(ARG_MAX_FAILURES_PERCENT));

            // Override overall object parameters
            req.put(ARG_MIN_EXTRACT_PARTITIONS, args.get(ARG_MIN_EXTRACT_PARTITIONS));
            req.put(ARG_MAX_EXTRACT_PARTITIONS, args.get(ARG_MAX_EXTRACT_PARTITIONS));
            req.put(ARG_MAX_OBJECTS_PER_EXTRACT_PARTITION, args.get(ARG_MAX_OBJECTS_PER_EXTRACT_PARTITION));

            req.setPhase(PHASE_PARTITION_CREATION);
            // No dependent phase to wait on
            req.setDependentPhase(0);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, req);
            return req;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Return a name for the given partition number and size.
     */
    public Message getPartitionName(int i, int partitionSize) {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, Conversions.intObject(i),
                Conversions.intObject(partitionSize));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Builds a localizable Message from a catalog key, with the index and size as its
            // parameters. No text is formatted here.
            Message msg = new Message("task_data_extract_partition_name", i, partitionSize);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, msg);
            return msg;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Utility class for building up statistics.
     * Keeps the nested outer/inner statistics lookup in one place.
     */
    public static class ExtractedObjectsStatsHelper {

        /**
         * Top level of the tree. It stays null after the no-argument constructor until
         * getOuterStats replaces it with an empty list.
         */
        private List<TaskStatistics> _stats;

        /**
         * Leaves _stats null; getOuterStats creates the list on first use.
         */
        public ExtractedObjectsStatsHelper() {
            super();
            // ajc$tjp_0 here resolves to this nested class's own static field, which hides the
            // outer class field of the same name.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
                throw e;
            }
        }

        /**
         * Keeps the caller's list itself, so entries added later by the lookup methods also appear
         * in the caller's list.
         */
        public ExtractedObjectsStatsHelper(List<TaskStatistics> stats) {
            super();
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, stats);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
                _stats = stats;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
                throw e;
            }
        }

        public List<TaskStatistics> getStats() {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
                // Sorts _stats in place before returning it, so each call can reorder the list the
                // caller holds. The same list object is returned, not a separate copy.
                DataExtractUtil.sortStats(_stats);
                List<TaskStatistics> stats = _stats;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, stats);
                return stats;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
                throw e;
            }
        }

        /**
         * Replaces the whole tree, and later lookups and increments work on the new list. Passing
         * null makes the next getOuterStats start a fresh empty list.
         */
        public void setStats(List<TaskStatistics> stats) {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, stats);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
                _stats = stats;
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
                throw e;
            }
        }

        /**
         * Increment the statistic for this event or object
         */
        public void incrementStatistics(String outerName, String innerName, String extractedObject){
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] { outerName, innerName, extractedObject });
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
                TaskStatistics.TaskStatistic stat = null;

                // getStatistic creates any missing outer, inner or named entry, so calling this
                // method also adds new entries to the tree.
                stat = getStatistic(outerName, innerName, extractedObject);

                if (stat != null) {
                    // Counts are kept as decimal strings. A null or empty value becomes "1";
                    // otherwise the value is parsed, incremented and written back, so "4" becomes
                    // "5".
                    if (Util.isNullOrEmpty(stat.getData())) {
                        stat.setData("1");
                    } else {
                        int i = Util.atoi(stat.getData());
                        stat.setData(Util.itoa(++i));
                    }
                }
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
                throw e;
            }
        }

        public TaskStatistics.TaskStatistic getStatistic(String outerName, String innerName, String statName) {
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, new Object[] { outerName, innerName, statName });
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
                TaskStatistics.TaskStatistic stat = null;
                // Fetches or creates the outer and inner levels first, so currentStats is not null
                // here.
                TaskStatistics currentStats = getInnerStats(outerName, innerName);

                // A null statistic list is replaced with an empty one so that the loop and the add
                // below can run.
                if (currentStats.getStatistics() == null) {
                    List<TaskStatistics.TaskStatistic> schemaStats = new ArrayList<TaskStatistics.TaskStatistic>();
                    currentStats.setStatistics(schemaStats);
                }
                for (TaskStatistics.TaskStatistic schemaStat : currentStats.getStatistics()) {
                    // The first entry whose stored name equals statName wins, and later duplicates
                    // are never reached. The comparison is exact, including case.
                    if (schemaStat.getName().equals(statName)) {
                        stat = schemaStat;
                        break;
                    }
                }
                // When nothing matches, a new statistic is created with this name and no data,
                // then appended. The next lookup finds it, and incrementStatistics turns its
                // missing data into "1".
                if (stat == null) {
                    stat = new TaskStatistics.TaskStatistic();
                    stat.setName(statName);
                    currentStats.getStatistics().add(stat);
                }

                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, stat);
                return stat;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
                throw e;
            }
        }

        public TaskStatistics getInnerStats(String outerName, String innerName){
            JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, outerName, innerName);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
                TaskStatistics innerStats = null;
                // Resolves or creates the outer entry first, so an unknown outerName gains a new
                // outer entry even before the inner one is created.
                TaskStatistics currentStats = getOuterStats(outerName);

                // A null child list is set to an empty list so the search and the append below
                // work on a real list.
                if (currentStats.getTaskStatistics() == null) {
                    List<TaskStatistics> schemaStats = new ArrayList<TaskStatistics>();
                    currentStats.setTaskStatistics(schemaStats);
                }
                // Matches the first inner entry whose stored name equals innerName exactly; any
                // later entry with the same name is ignored.
                for (TaskStatistics ts : currentStats.getTaskStatistics()) {
                    if (ts.getName().equals(innerName)) {
                        innerStats = ts;
                        break;
                    }
                }
                // A new inner TaskStatistics is created with only its name set, and is attached
                // under the outer entry.
                if (innerStats == null) {
                    innerStats = new TaskStatistics();
                    innerStats.setName(innerName);
                    currentStats.getTaskStatistics().add(innerStats);
                }

                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, innerStats);
                return innerStats;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
                throw e;
            }
        }

        public TaskStatistics getOuterStats(String outerName) {
            JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, outerName);
            try {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
                TaskStatistics outerStats = null;
                // Creates the top-level list lazily, which covers both the no-argument constructor
                // and setStats(null).
                if (_stats == null) {
                    _stats = new ArrayList<TaskStatistics>();
                }
                // Linear search by name. The first exact match is returned, and otherwise a new
                // named entry is appended to _stats.
                for (TaskStatistics stat : _stats) {
                    if (stat.getName().equals(outerName)) {
                        outerStats = stat;
                        break;
                    }
                }
                if (outerStats == null) {
                    outerStats = new TaskStatistics();
                    outerStats.setName(outerName);
                    _stats.add(outerStats);
                }

                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, outerStats);
                return outerStats;
            } catch (Throwable e) {
                ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
                throw e;
            }
        }

        /**
         * The aspect instance for this nested class, created under its own class name and returned
         * by its localAspectOf.
         */
        private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

        /**
         * Static descriptions of this class's traced members, filled by ajc$preClinit before the
         * aspect instance is created.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;
        private static JoinPoint.StaticPart ajc$tjp_1;
        private static JoinPoint.StaticPart ajc$tjp_2;
        private static JoinPoint.StaticPart ajc$tjp_3;
        private static JoinPoint.StaticPart ajc$tjp_4;
        private static JoinPoint.StaticPart ajc$tjp_5;
        private static JoinPoint.StaticPart ajc$tjp_6;
        private static JoinPoint.StaticPart ajc$tjp_7;
        private static JoinPoint.StaticPart ajc$tjp_8;

        static {
            // Must run first, because it fills the static parts that initLogger and every traced
            // member below use.
            ajc$preClinit();
            ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.task.BaseDataExtractExecutor$ExtractedObjectsStatsHelper");
            // ajc$tjp_8 describes this class's static initialization and is passed to initLogger
            // once the instance exists.
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_8);
        }

        /**
         * Returns the per-class instance directly. It is set in the static block, so any traced
         * member runs only after it is assigned.
         */
        public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
            return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
        }

        private static void ajc$preClinit() {
            // Each makeSJP call records the join point kind, the member name, owner, parameter
            // types and names, declared exceptions and return type. A renamed or retyped member
            // needs its entry updated, or tracing reports the old signature.
            Factory factory = new Factory("BaseDataExtractExecutor.java", ExtractedObjectsStatsHelper.class);
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.task.BaseDataExtractExecutor$ExtractedObjectsStatsHelper", "", "", ""), 399);
            ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.task.BaseDataExtractExecutor$ExtractedObjectsStatsHelper", "java.util.List", "stats", ""), 402);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStats", "branobex.task.BaseDataExtractExecutor$ExtractedObjectsStatsHelper", "", "", "", "java.util.List"), 406);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setStats", "branobex.task.BaseDataExtractExecutor$ExtractedObjectsStatsHelper", "java.util.List", "stats", "", "void"), 415);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "incrementStatistics", "branobex.task.BaseDataExtractExecutor$ExtractedObjectsStatsHelper", "java.lang.String:java.lang.String:java.lang.String", "outerName:innerName:extractedObject", "", "void"), 419);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStatistic", "branobex.task.BaseDataExtractExecutor$ExtractedObjectsStatsHelper", "java.lang.String:java.lang.String:java.lang.String", "outerName:innerName:statName", "", "branobex.object.TaskStatistics$TaskStatistic"), 438);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInnerStats", "branobex.task.BaseDataExtractExecutor$ExtractedObjectsStatsHelper", "java.lang.String:java.lang.String", "outerName:innerName", "", "branobex.object.TaskStatistics"), 470);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOuterStats", "branobex.task.BaseDataExtractExecutor$ExtractedObjectsStatsHelper", "java.lang.String", "outerName", "", "branobex.object.TaskStatistics"), 502);
            ajc$tjp_8 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.task.BaseDataExtractExecutor$ExtractedObjectsStatsHelper"), 0);
        }
    }

    /**
     * The aspect instance for the outer class. The static block below must assign it before the
     * logger block runs.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Static descriptions of the outer class's nine traced members plus its static initializer,
     * filled by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;

    static {
        // This block comes earlier in the source, so it runs before the one below. That order lets
        // localAspectOf return an instance when the logger block calls initLogger.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.task.BaseDataExtractExecutor");
    }


    static {
        try {
            // If creating the log fails, an ExceptionInInitializerError propagates unchanged. Any
            // other throwable first lets the aspect set up its logger and is then rethrown, so
            // class initialization fails either way.
            log = LogFactory.getLog(BaseDataExtractExecutor.class);
        } catch (Throwable th) {
            if (th instanceof ExceptionInInitializerError) {
                throw ((ExceptionInInitializerError) th);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_9);
            throw th;
        }
        // On the normal path, the aspect sets up its logger with the static-initialization part
        // once log exists.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_9);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // Descriptions are tied to BaseDataExtractExecutor.class and the source file name given
        // here, which the aspect reports alongside each traced call.
        Factory factory = new Factory("BaseDataExtractExecutor.java", BaseDataExtractExecutor.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.task.BaseDataExtractExecutor", "", "", ""), 192);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "terminate", "branobex.task.BaseDataExtractExecutor", "", "", "", "boolean"), 219);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isTerminated", "branobex.task.BaseDataExtractExecutor", "", "", "", "boolean"), 230);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "execute", "branobex.task.BaseDataExtractExecutor", "branobex.api.BranoBexContext:branobex.object.TaskSchedule:branobex.object.TaskResult:branobex.object.Attributes", "context:schedule:result:args", "java.lang.Exception", "void"), 239);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "validateArgs", "branobex.task.BaseDataExtractExecutor", "", "", "branobex.tools.GeneralException", "void"), 261);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isRequestServiceAvailable", "branobex.task.BaseDataExtractExecutor", "", "", "", "boolean"), 304);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createInterceptedDeleteRequest", "branobex.task.BaseDataExtractExecutor", "java.lang.String:branobex.object.Attributes", "taskDefinitionName:args", "branobex.tools.GeneralException", "branobex.object.Request"), 320);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createExtractionPartitionCreationRequest", "branobex.task.BaseDataExtractExecutor", "java.lang.String:branobex.object.Attributes", "taskDefinitionName:args", "branobex.tools.GeneralException", "branobex.object.Request"), 343);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartitionName", "branobex.task.BaseDataExtractExecutor", "int:int", "i:partitionSize", "", "branobex.tools.Message"), 384);
        ajc$tjp_9 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.task.BaseDataExtractExecutor"), 65);
    }

}
