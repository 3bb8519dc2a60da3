/*
 * Runs as a background daemon that repeatedly drains pending BundleProfileRelationObject change
 * events and rebuilds BundleProfileRelation rows for the bundles they name. It then reconciles
 * displayValue and appStatus on hashed relations against ManagedAttribute rows with the same hash.
 * Each pass of run() calls processEvents and then refreshFromManagedAttributes, then sleeps. Each
 * of those two methods opens its own context, meter and BundleProfileRelationLock and releases the
 * context in a finally block. Events are dispatched by type to updateRecords, createRecords and
 * deleteRecords, which hand the actual rebuilding to BundleProfileRelationProcessor and
 * BundleProfileRelationUtil. The start, suspend and terminate overrides, and the end of run(),
 * install or clear CorrelationModelDiffAnalyzer as the CorrelationModel update listener.
 */
package branobex.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.CorrelationModel;
import branobex.api.Meter;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.BundleProfileRelation;
import branobex.object.BundleProfileRelationObject;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.object.ServiceDefinition;
import branobex.search.BundleProfileRelationFilterBuilder;
import branobex.service.bundle.BundleProfileRelationLock;
import branobex.service.bundle.BundleProfileRelationProcessor;
import branobex.service.bundle.BundleProfileRelationUtil;
import branobex.service.bundle.CorrelationModelDiffAnalyzer;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/** Daemon to process pending change log messages and generate relation between bundle and profile
 * (i.e. entitlement)
 *
 */
public class BundleProfileRelationSynchronizer extends Synchronizer {

    private static Log log = LogFactory.getLog(BundleProfileRelationSynchronizer.class);

    /**
     * Used as the thread name passed to the superclass, the context name for every createContext
     * call, the lock name cleaned up when run() exits, and the prefix of info messages.
     */
    private static final String NAME = "BundleProfileRelationServiceSynchronizer";

    /**
     * _service is assigned before refreshConfiguration runs, because configure() below
     * dereferences _service to read the cycle length.
     */
    public BundleProfileRelationSynchronizer(BranoBexContext context, Service service) throws GeneralException {
        super(context, service, NAME);
        setDaemon(true);
        _service = service;

        refreshConfiguration(NAME);
    }

    /**
     * Loops until _terminate is set, and the loop is the only way out. While not suspended, each
     * pass drains events before refreshing from managed attributes.
     */
    public void run() {
        if (log.isInfoEnabled())
            log.info(NAME + " thread running");

        // bail on exception or termination
        while(!_terminate) {
            try {
                if (!_suspend) {
                    processEvents();
                    refreshFromManagedAttributes();
                } else {
                    if (log.isDebugEnabled())
                        log.debug("Currently suspended");
                }

                // sleep unless terminated, in which case we'll exit the loop
                if (!_terminate) {
                    sleep();
                    _ping = true;
                }
                else
                    log.debug("Exiting due to termination");
            } catch (Throwable t) {
                // Any Throwable from a pass is logged and swallowed so the thread keeps running.
                // It still sleeps afterwards, so a pass that fails every time does not spin
                // without pause.
                log.error("Exception during cycle: " + t.toString(), t);
                if (!_terminate)
                    sleep();
            }
        }

        // Runs only after the loop ends. The listener is cleared here as well as in suspend and
        // terminate, so no correlation updates are routed to the analyzer once the thread has
        // stopped.
        cleanupLock(NAME);

        CorrelationModel.clearUpdateListener();
    }

    /**
     * Only triggers a warning on each batch while the backlog exceeds it; it does not cap or skip
     * any events.
     */
    private static final int MAX_BACKLOG_THRESHOLD = 100000;
    private static final int MAX_ROWS_TO_FETCH = 1000;

    /**
     * Drains the event queue in batches of at most MAX_ROWS_TO_FETCH, committing and decaching
     * after each batch, and recounts until nothing is left. For example, 2500 pending events with
     * no new arrivals give limits of min(2500,1000)=1000, then 1000, then min(500,1000)=500, after
     * which the count is zero and the loop ends.
     */
    private void processEvents() {
        if (_terminate || _suspend) return;

        if (log.isDebugEnabled())
            log.debug("Processing events");

        // Kept outside the try so the finally block can release it even when creation of the
        // meter, lock or a query fails.
        BranoBexContext context = null;
        try {
            // get context
            context = BranoBexFactory.createContext(NAME);

            final String METER_BUNDLE_PROFILE_RELATIONS_OVERALL = "BundleProfileRelationSynchronizer processEvents Overall";
            Meter.enterByName(METER_BUNDLE_PROFILE_RELATIONS_OVERALL);

            // try-with-resources closes the lock when the block exits, whether it exits normally
            // or by an exception.
            try (BundleProfileRelationLock lock = new BundleProfileRelationLock(context)) {
                // The queue is counted before the lock is requested, so an empty queue never
                // contends for the lock.
                int eventCount = context.countObjects(BundleProfileRelationObject.class, new QueryOptions());
                if (eventCount > 0) {
                    // When the lock is not obtained, nothing is processed or removed, and the
                    // events stay queued for the next cycle.
                    if (lock.acquireLock(60)) {
                        // A single processor is created per call and reused for every event in
                        // every batch.
                        BundleProfileRelationProcessor processor = new BundleProfileRelationProcessor(context, null);

                        // Query bundle hash code from current already saved BundleProfileRelation records
                        QueryOptions idHashOpts = new QueryOptions();
                        // Finds the distinct bundleId/hashCode pairs of existing relations whose
                        // bundleId is the modifiedId of a queued INSERT event. The map is built
                        // once before batching, so events queued later in this call are not
                        // reflected in it.
                        idHashOpts.add(Filter.and(Filter.join("BundleProfileRelation.bundleId", "BundleProfileRelationObject.modifiedId")),
                                Filter.eq("BundleProfileRelationObject.type", BundleProfileRelationObject.Type.TYPE_INSERT));
                        idHashOpts.setDistinct(true);
                        Iterator<Object[]> bundleIdAndHashCodeIterator = context.search(BundleProfileRelation.class, idHashOpts,
                                Arrays.asList("bundleId", "hashCode"));

                        // Keyed by bundle id; if a bundle has several distinct hash codes, the
                        // last row read overwrites the earlier ones.
                        Map<String, Integer> bundleHashCodeMap = new HashMap<>();

                        if(!Util.isEmpty(bundleIdAndHashCodeIterator)){
                            bundleIdAndHashCodeIterator.forEachRemaining(row -> {
                                // row[0] and row[1] follow the order of the property list above:
                                // bundleId, then hashCode.
                                bundleHashCodeMap.put(row[0].toString(), (Integer)row[1]);
                            });
                        }
                        if (log.isDebugEnabled())
                            log.debug("bundleHashCodeMap: " + bundleHashCodeMap);

                        while (eventCount > 0) {

                            // Grab a smaller batch each time. Since removeObjects() is called with
                            // the fetched IDs instead of a Filter based on the timestamp, it doesn't
                            // matter that more rows have been added in the meantime.

                            if (eventCount > MAX_BACKLOG_THRESHOLD)
                                log.warn("Maximum backlog threshold reached for BundleProfileRelationService, the backlog amount of " + eventCount + " exceeds the maximum threshold of " + MAX_BACKLOG_THRESHOLD);

                            QueryOptions queryOptions = new QueryOptions();
                            QueryOptions.Ordering sortByCreated = new QueryOptions.Ordering("created", false);
                            queryOptions.setOrderings(Collections.singletonList(sortByCreated));
                            // Never asks for more rows than were counted, and never more than the
                            // batch size.
                            queryOptions.setResultLimit(Math.min(eventCount, MAX_ROWS_TO_FETCH));
                            List<BundleProfileRelationObject> objects = context.getObjects(BundleProfileRelationObject.class, queryOptions);

                            if (!Util.isEmpty(objects)) {
                                for (BundleProfileRelationObject object : objects) {
                                    String modifiedId = object.getModifiedId();
                                    Integer hashCode = object.getHashCode();
                                    BundleProfileRelationObject.Type type = object.getType();

                                    // Events with a null modifiedId are not dispatched, but they
                                    // are still removed below because idList is built from every
                                    // fetched object.
                                    if (modifiedId != null) {
                                        BundleProfileRelationUtil svc = new BundleProfileRelationUtil();
                                        switch (type) {
                                            case TYPE_UPDATE:
                                                // update neccessary ids
                                                updateRecords(context, modifiedId, svc, processor, hashCode);
                                                break;
                                            case TYPE_INSERT:
                                                // If it is newly added bundle then find new related bundles and generate records
                                                if(!bundleHashCodeMap.containsKey(modifiedId)){
                                                    // This set is never empty, so createRecords never
                                                    // reaches its add call on this immutable singleton.
                                                    createRecords(context, Collections.singleton(modifiedId), null, processor, hashCode);
                                                }else{ //If bundle is already added for change of correlation where the event will be INSERT type
                                                    // Now first check if hash code has changed then update hashcode of existing BundleProfileRelation for this bundleID
                                                    // Otherwise ignore the process
                                                    if(!object.getHashCode().equals(bundleHashCodeMap.get(modifiedId))){
                                                        updateRecords(context, modifiedId, svc, processor, hashCode);
                                                    }
                                                }
                                                break;
                                            case TYPE_DELETE:
                                                // Passing null relations makes deleteRecords look
                                                // the relations up by bundle id itself; the related
                                                // ids it returns are not used here.
                                                deleteRecords(context, svc, modifiedId, null);
                                                break;
                                            default:
                                                log.error("Error handling Bundle event on Id: " + modifiedId + " Event Type: " + type);
                                        }
                                    }
                                }

                                // Removal targets exactly the fetched ids rather than a filter, so
                                // events queued while this batch ran survive for the next count.
                                List<String> idList = objects.stream()
                                        .map(BranoBexObject::getId)
                                        .collect(Collectors.toList());

                                context.removeObjects(BundleProfileRelationObject.class, new QueryOptions(Filter.in("id", idList)));
                            }

                            // Commits each batch on its own, so batches already committed stay in
                            // place if a later batch fails.
                            context.commitTransaction();

                            // Clears the session cache between batches so that cached objects do
                            // not accumulate across a large backlog.
                            context.decache();

                            // The recount includes events added meanwhile; the loop only ends when
                            // it reads zero.
                            eventCount = context.countObjects(BundleProfileRelationObject.class, new QueryOptions());

                        }
                    } else {
                        if (log.isDebugEnabled())
                            log.debug("Unable to acquire lock to process change notifications");
                    }
                }
            }
            Meter.exitByName(METER_BUNDLE_PROFILE_RELATIONS_OVERALL);

        } catch (Throwable t) {
            // Failures are logged and swallowed. Work from the failing batch, including its
            // removals, is not committed by this method.
            log.error("Unable to process events: " + t.getLocalizedMessage(), t);
        } finally {
            // cleanup
            if (context != null) {
                try {
                    BranoBexFactory.releaseContext(context);
                } catch (Throwable t) {
                    if (log.isWarnEnabled())
                        log.warn("Failed releasing BranoBexContext: " + t.getLocalizedMessage(), t);
                }
            }
        }
    }

    /**
     * Runs two passes under the lock. The first corrects displayValue from the matching
     * ManagedAttribute's displayableName. The second sets appStatus according to whether any
     * ManagedAttribute still has the relation's hash.
     */
    private void refreshFromManagedAttributes() {
        if (_terminate || _suspend) return;

        if (log.isDebugEnabled())
            log.debug("Refreshing bundle profile relations from managed attribbutes");

        BranoBexContext context = null;
        try {
            // get context
            context = BranoBexFactory.createContext(NAME);

            final String METER_BUNDLE_PROFILE_MA_REFRESH_OVERALL = "BundleProfileRelationSynchronizer refreshFromManagedAttributes Overall";
            Meter.enterByName(METER_BUNDLE_PROFILE_MA_REFRESH_OVERALL);

            try (BundleProfileRelationLock lock = new BundleProfileRelationLock(context)) {

                // Find BundleProfileRelations with a hash and a ManagedAttribute with the same hash
                if (lock.acquireLock(60)) {
                    QueryOptions qo = new QueryOptions();
                    // Inner join: only relations that have a hash, are not of type Permission, and
                    // match a ManagedAttribute by hash are returned.
                    qo.add(Filter.and(
                            Filter.notnull("hash"),
                            Filter.ne("type", "Permission"),
                            Filter.join("hash", "ManagedAttribute.hash")));

                    // Changes are collected during the scan and applied after it finishes, so no
                    // save or commit happens while the search iterator is being read.
                    Map<String, String> bprDisplayValue = new HashMap<>();

                    // Property order fixes the array indexes read below: arr[0] is id, arr[1]
                    // value, arr[2] displayValue and arr[3] the ManagedAttribute's
                    // displayableName.
                    String properties = "id,value,displayValue,ManagedAttribute.displayableName";

                    Iterator<Object[]> changeIterator = context.search(BundleProfileRelation.class, qo, properties);

                    // stop early on termination
                    while (changeIterator.hasNext() && !_terminate) {
                        Object[] arr = changeIterator.next();
                        String bprId = (String)arr[0];
                        String currentValue = (String)arr[1];
                        String currentDisplayValue = (String)arr[2];
                        String correctDisplayValue = (String)arr[3];

                        if (Util.isNotNullOrEmpty(bprId)) {
                            // When the ManagedAttribute has no displayable name, the relation's
                            // own value becomes the target display value. For example, value "A"
                            // with displayValue "A" is skipped, while value "A" with displayValue
                            // "x" is queued to become "A".
                            if (correctDisplayValue == null) {
                                if (Util.nullSafeEq(currentValue, currentDisplayValue, true)) {
                                    continue;
                                }

                                correctDisplayValue = currentValue;
                            }

                            if (!Util.nullSafeEq(currentDisplayValue, correctDisplayValue, true)) {
                                bprDisplayValue.put(bprId, correctDisplayValue);
                            }
                        }
                    }

                    // Update the displayValue on the BundleProfileRelation records
                    for (Map.Entry<String, String> entry : bprDisplayValue.entrySet()) {
                        String bprId = entry.getKey();
                        String correctDisplayValue = entry.getValue();

                        // A relation deleted since the scan returns null and is skipped. Each
                        // surviving update is saved, committed and decached on its own.
                        BundleProfileRelation bpr = context.getObjectById(BundleProfileRelation.class, bprId);
                        if (bpr != null) {
                            log.debug("Updating displayValue of BundleProfileRelation " + bprId + " from " + bpr.getDisplayValue() + " to " + correctDisplayValue);
                            bpr.setDisplayValue(correctDisplayValue);
                            context.saveObject(bpr);
                            context.commitTransaction();
                            context.decache(bpr);
                        }
                    }

                    // Find BundleProfileRelations with a hash that do not match a ManagedAttribute
                    QueryOptions qoStatus = new QueryOptions();
                    // Left join: relations with a hash but no ManagedAttribute of that hash come
                    // back with a null third column. Unlike the first query, type Permission is
                    // not excluded here.
                    qoStatus.add(Filter.and(
                            Filter.notnull("hash"),
                            Filter.leftJoin("hash", "ManagedAttribute.hash")));

                    Iterator<Object[]> statusIterator = context.search(BundleProfileRelation.class, qoStatus, "id,appStatus,ManagedAttribute.hash");

                    Map<String, String> bprStatus = new HashMap<>();

                    while (statusIterator.hasNext() && !_terminate) {
                        Object[] arr = statusIterator.next();
                        String bprId = (String)arr[0];
                        String appStatus = (String)arr[1];
                        String maHash = (String)arr[2];

                        if (Util.isNotNullOrEmpty(bprId)) {
                            // Only mismatches are queued. No matching ManagedAttribute with status
                            // "OK" becomes "ENT_NOTFOUND". A match with any status other than
                            // "OK", including null, becomes "OK".
                            if (maHash == null) {
                                if ("OK".equals(appStatus)) {
                                    bprStatus.put(bprId, "ENT_NOTFOUND");
                                }
                            } else {
                                if (!"OK".equals(appStatus)) {
                                    bprStatus.put(bprId, "OK");
                                }
                            }
                        }
                    }

                    // Update the appStatus on the BundleProfileRelation records
                    for (Map.Entry<String, String> entry : bprStatus.entrySet()) {
                        String bprId = entry.getKey();
                        String correctStatus = entry.getValue();

                        // Same per-record save, commit and decache as the displayValue pass;
                        // relations that have vanished are skipped.
                        BundleProfileRelation bpr = context.getObjectById(BundleProfileRelation.class, bprId);
                        if (bpr != null) {
                            log.debug("Updating appStatus of BundleProfileRelation " + bprId + " from " + bpr.getAppStatus() + " to " + correctStatus);
                            bpr.setAppStatus(correctStatus);
                            context.saveObject(bpr);
                            context.commitTransaction();
                            context.decache(bpr);
                        }
                    }
                }
            }

            Meter.exitByName(METER_BUNDLE_PROFILE_MA_REFRESH_OVERALL);
        } catch (Throwable t) {
            log.error("Unable to refesh bundle profile relations from managed attributes: " + t.getLocalizedMessage(), t);
        } finally {
            // cleanup
            if (context != null) {
                try {
                    BranoBexFactory.releaseContext(context);
                }
                catch (Throwable t) {
                    if (log.isWarnEnabled())
                        log.warn("Failed releasing BranoBexContext: " + t.getLocalizedMessage(), t);
                }
            }
        }
    }

    @Override
    public void configure() throws GeneralException {

        // Remembered so that the info message is only logged when the cycle length actually
        // changes.
        int oldCycleSeconds = _cycleSeconds;

        ServiceDefinition svc = _service.getDefinition();

        int secs = svc.getInt("cycleSeconds");
        // Zero or negative values fall back to DEFAULT_CYCLE_SECONDS; for example, a configured 0
        // yields the default.
        if (secs > 0) {
            _cycleSeconds = secs;
        } else {
            if (log.isDebugEnabled()) {
                log.debug("Overwriting cycleSeconds value from " + "invalid " + secs + " seconds to " + DEFAULT_CYCLE_SECONDS + " seconds");
            }
            _cycleSeconds = DEFAULT_CYCLE_SECONDS;
        }

        if (log.isInfoEnabled() && oldCycleSeconds != _cycleSeconds) {
            log.info(NAME + " cycle seconds: " + _cycleSeconds);
        }
    }

    /**
     * Get ids of relations, need to be deleted, and related object ids, need to be created,
     * then regenerate the records for the target bundle.
     */
    private void updateRecords(BranoBexContext context, String targetBundleId, BundleProfileRelationUtil svc, BundleProfileRelationProcessor processor, Integer hashCode) throws GeneralException {
        // Loads the target bundle's relations through the step subquery, removes them while
        // collecting the related ids, and regenerates relations for those ids with the same target
        // and hash code.
        QueryOptions qo = new QueryOptions();
        BundleProfileRelationFilterBuilder.setBundleProfileRelationStepSubQuery(targetBundleId, null, qo, true);

        List<BundleProfileRelation> relations = context.getObjects(BundleProfileRelation.class, qo);

        // Get related ids before delete related EC records
        Set<String> relatedIds = deleteRecords(context, svc, targetBundleId, relations);

        createRecords(context, relatedIds, targetBundleId, processor, hashCode);
    }

    /**
     * For a new bundle (TYPE_INSERT event) the target bundle id is null.
     */
    private void createRecords(BranoBexContext context, Set<String> relatedIds, String targetBundleId,
                               BundleProfileRelationProcessor processor, Integer hashCode) throws GeneralException {
        // An empty set gets the target bundle id added, so regeneration still covers the target
        // itself. A caller that can pass an empty set must therefore pass a mutable one.
        if (Util.isEmpty(relatedIds)){
            //will be used to add just bundle id against profile in existing BundleProfileRelation for a changed bundle on edit
            relatedIds.add(targetBundleId);
        }
        // The processor receives a copy as a list, so later changes to the set do not affect it.
        processor.generateBundleProfileRelations(new ArrayList<>(relatedIds), targetBundleId, hashCode);
    }

    /**
     * Called with null relations from the DELETE event path. In that case it queries the target
     * bundle's relations by id before handing them to the util, which returns the related ids used
     * for regeneration.
     */
    private Set<String> deleteRecords(BranoBexContext context, BundleProfileRelationUtil svc,
            String targetBundleId, List<BundleProfileRelation> relations) throws GeneralException {

        if (Util.isEmpty(relations)) {
            QueryOptions qo = new QueryOptions();
            BundleProfileRelationFilterBuilder.setBundleProfileRelationQuery(qo, Collections.singleton(targetBundleId), null, "id");
            relations = context.getObjects(BundleProfileRelation.class, qo);
        }

       return svc.preProcessBundleProfileRelationsForRebuild(context, relations, targetBundleId);
    }

    @Override
    public void startProcessing(String name) {
        log.debug("startProcessing " + name);
        super.startProcessing(name);
        // The listener is registered after the superclass has started processing.
        CorrelationModel.setUpdateListener(CorrelationModelDiffAnalyzer.instance());
    }

    @Override
    public void suspendProcessing(String name) {
        log.debug("suspendProcessing " + name);
        // The listener is cleared before the superclass suspends processing, so correlation
        // updates stop reaching the analyzer first.
        CorrelationModel.clearUpdateListener();
        super.suspendProcessing(name);
    }

    @Override
    public void terminateProcessing(String uuid, String name) {
        log.debug("terminateProcessing " + name);
        // The listener is cleared before termination is passed to the superclass; run() clears it
        // again when its loop exits.
        CorrelationModel.clearUpdateListener();
        super.terminateProcessing(uuid, name);
    }
}
