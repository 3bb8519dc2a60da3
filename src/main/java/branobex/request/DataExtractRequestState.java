/*
 * Keeps the progress counters, extract map and failure list for one data-extract request, restores
 * them from a saved RequestState, and hands itself to a TaskMonitor to save them back. The
 * two-argument constructor first runs the no-arg one, so every counter starts at zero and a new
 * stats helper exists before anything is read. For the extract map and the failure list, it reads
 * the compressed JSON attribute first and reads the plain JSON attribute only when the compressed
 * one is empty. A parse failure is logged, and the field keeps its default. Callers change the
 * counters through setters and increment methods, then call updateState, which needs a task
 * monitor to be set first.
 */
package branobex.request;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.dataextract.DataExtractMap;
import branobex.dataextract.FailedObjectList;
import branobex.dataextract.ObjectSelection;
import branobex.object.RequestState;
import branobex.task.BaseDataExtractExecutor;
import branobex.task.TaskMonitor;
import branobex.tools.Compressor;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * A wrapper class to interface with task monitor to get request state 
 *
 */
public class DataExtractRequestState {

    /**
     * Deserialization errors in the constructor are logged here instead of being thrown, so a
     * damaged attribute still yields a usable object.
     */
    private static Log log = LogFactory.getLog(DataExtractRequestState.class);
    /**
     * Keys used to read values out of RequestState; the COMP keys hold compressed JSON and the
     * UNCOMP keys hold plain JSON.
     */
    public static String ATT_OBJECTS_PROCESSED = "objectsProcessed";
    public static String ATT_OBJECTS_UNPROCESSED = "objectsUnprocessed";
    public static String ATT_OBJECTS_EXTRACTED = "objectsExtracted";
    public static String ATT_OBJECTS_PUBLISHING_FAILS = "objectsPublishingFailed";
    public static String ATT_OBJECTS_NOT_FOUND = "objectsNotFound";
    public static String ATT_OBJECTS_PUBLISHED = "objectsPublished";
    public static String ATT_OBJECTS_EXTRACT_FAILED = "objectsExtractFailed";
    public static String ATT_COMP_EXTRACT_MAP = "compressedExtractMap";
    public static String ATT_UNCOMP_EXTRACT_MAP = "uncompressedExtractMap";
    public static String ATT_COMP_FAILURE_LIST = "compressedFailureList";
    public static String ATT_UNCOMP_FAILURE_LIST = "uncompressedFailureList";
    public static String ATT_EXTRACTED_OBJECT_STATS_HELPER = "extractedObjectStatsHelper";
    public static String ATT_ORIG_MODIFIED_OBJECT_COUNT = "originalModifiedObjectCount";
    public static String ATT_ORIG_REATTEMPT_OBJECT_COUNT = "originalReattemptObjectCount";
    public static String ATT_EXEC_TIME = "executionTimeMilliseconds";

    /**
     * Stays null when neither extract-map attribute has text, when decompression gives an empty
     * string, or when parsing fails.
     */
    DataExtractMap _dataExtractMap;
    /**
     * Null until it is loaded from the request state or the first failure is added through
     * addFailedObjectSelection.
     */
    FailedObjectList _failedObjectList;
    /**
     * Starts as a new helper from the no-arg constructor, so a failed parse of the stored JSON
     * leaves that empty helper in place.
     */
    private BaseDataExtractExecutor.ExtractedObjectsStatsHelper _extractedObjectStatsHelper;
    /**
     * Loaded from the "lastUpdateTime" attribute and reset to the current time after each
     * successful updateState.
     */
    Date _lastUpdate;
    String _lastHostName;
    /**
     * Loaded from the request state and changed only by its setter; nothing in this class
     * increments it.
     */
    int _originalModifiedObjectCount;
    int _originalReattemptObjectCount;
    /**
     * The number of objects not yet processed.
     */
    int _objectsUnprocessed;
    /**
     * The number of objects processed.
     */
    int _objectsProcessed;
    /**
     * The total number of objects extracted (All collections extracted)
     */
    int _objectsExtracted;
    /**
     * The total number of objects with extraction failures(All collections extracted)
     */
    int _objectsExtractFailed;
    /**
     * The total number of objects not found(All collections extracted)
     */
    int _objectsNotFound;
    /**
     * The total number of objects successfully published(All collections extracted)
     */
    int _objectsPublished;
    /**
     * The total number of objects with Publishing Failures(All collections extracted)
     */
    int _objectsPublishingFailed;
    /**
     * the time it took to complete this process in ms
     */
    long _executionTime;
    /**
     * updateState calls this without a null check, so it must be supplied by the constructor or
     * setTaskMonitor before any update.
     */
    TaskMonitor _taskMonitor;

    public DataExtractRequestState(){
       //initialize all the stats to Zero Values
       _originalModifiedObjectCount = 0;
       _originalReattemptObjectCount = 0;
       _objectsUnprocessed = 0;
       _objectsProcessed = 0;
       _objectsExtracted = 0;
       _objectsExtractFailed = 0;
       _objectsNotFound = 0;
       _objectsPublished = 0;
       _objectsPublishingFailed = 0;
       _executionTime = 0;
       //initialize extracted object stats helper
       _extractedObjectStatsHelper = new BaseDataExtractExecutor.ExtractedObjectsStatsHelper();
    }

    /**
     * Builds the state from saved request attributes; a null reqState leaves the zero defaults and
     * a null extract map and failure list.
     */
    public DataExtractRequestState(RequestState reqState, TaskMonitor monitor) {
        this();
        _taskMonitor = monitor;

        if ( reqState != null ) {
            // Util.otos turns the stored attribute into a string so that emptiness can be tested
            // before any decompression.
            String json = Util.otos(reqState.get(ATT_COMP_EXTRACT_MAP));
            // When compressed text is present but fails to decompress, the plain attribute is not
            // tried and the map stays null.
            if ( Util.isNotNullOrEmpty(json) ) {
                try {
                    json = Compressor.decompress(json);
                    // Decompression can yield empty text, and in that case no parse is attempted.
                    if ( Util.isNotNullOrEmpty(json) )
                        _dataExtractMap = JsonHelper.fromJson(DataExtractMap.class, json);
                }
                catch(GeneralException ex) {
                    log.error("Error Decompressing dataExtractMap" + ex);
                }
            }
            else {
                json = Util.otos(reqState.get(ATT_UNCOMP_EXTRACT_MAP));
                if (!Util.isNullOrEmpty(json)) {
                    try {
                        _dataExtractMap = JsonHelper.fromJson(DataExtractMap.class, json);
                    } catch (Exception ex) {
                        log.error("Error deserializing dataExtractMap", ex);
                    }
                }
            }
            // The failure list follows the same order: compressed first, and plain JSON only when
            // the compressed attribute is empty.
            json = Util.otos(reqState.get(ATT_COMP_FAILURE_LIST));
            if( Util.isNotNullOrEmpty(json) ) {
               try {
                   json = Compressor.decompress(json);
                   if ( Util.isNotNullOrEmpty(json) )
                       _failedObjectList = JsonHelper.fromJson(FailedObjectList.class, json);
               }
               catch (GeneralException ex) {
                   log.error("Error deserializing compressed failures dataExtractMap" + ex);
               }
            }
            else {
                json = Util.otos(reqState.get(ATT_UNCOMP_FAILURE_LIST));
                if (!Util.isNullOrEmpty(json)) {
                    try {
                        _failedObjectList = JsonHelper.fromJson(FailedObjectList.class, json);
                    } catch (Exception ex) {
                        log.error("Error deserializing failures dataExtractMap", ex);
                    }
                }
            }

            // The stats helper is stored only as plain JSON and has no compressed variant.
            json = Util.otos(reqState.get(ATT_EXTRACTED_OBJECT_STATS_HELPER));
            if ( Util.isNotNullOrEmpty(json) ) {
                try {
                    _extractedObjectStatsHelper = JsonHelper.fromJson(BaseDataExtractExecutor.ExtractedObjectsStatsHelper.class, json);
                }
                catch (GeneralException ex) {
                    log.error("Error Decompressing extractedObjectStatsHelper", ex);
                }

            } else { //initialize a new one if none was stored
                // Gives a fresh helper when nothing was stored, so callers of
                // getExtractedObjectStatsHelper still get an object in that case.
                _extractedObjectStatsHelper = new BaseDataExtractExecutor.ExtractedObjectsStatsHelper();
            }
            // These two keys are literals rather than class constants, and the stored values are
            // cast straight to String and Date.
            _lastHostName = (String) reqState.get("lastHostname");
            _lastUpdate = (Date) reqState.get("lastUpdateTime");
            // Each counter is read with getInt or getLong under its ATT_ key, replacing the zero
            // set by this().
            _originalModifiedObjectCount = reqState.getInt(ATT_ORIG_MODIFIED_OBJECT_COUNT);
            _originalReattemptObjectCount = reqState.getInt(ATT_ORIG_REATTEMPT_OBJECT_COUNT);
            _objectsProcessed = reqState.getInt(ATT_OBJECTS_PROCESSED);
            _objectsUnprocessed = reqState.getInt(ATT_OBJECTS_UNPROCESSED);
            _objectsExtracted = reqState.getInt(ATT_OBJECTS_EXTRACTED);
            _objectsExtractFailed = reqState.getInt(ATT_OBJECTS_EXTRACT_FAILED);
            _objectsNotFound = reqState.getInt(ATT_OBJECTS_NOT_FOUND);
            _objectsPublished = reqState.getInt(ATT_OBJECTS_PUBLISHED);
            _objectsPublishingFailed = reqState.getInt(ATT_OBJECTS_PUBLISHING_FAILS);
            _executionTime = reqState.getLong(ATT_EXEC_TIME);
        }
    }

    /**
     * Saves the state without forcing a commit.
     */
    public void updateState() throws GeneralException {
        updateState(false);
    }

    /**
     * Locks on this so that the monitor update and the timestamp change happen as one step; if
     * updateTaskState throws, _lastUpdate keeps its previous value.
     */
    public void updateState(boolean forceCommit) throws GeneralException {
        synchronized (this) {
            _taskMonitor.updateTaskState(this, forceCommit);
            // The timestamp is taken after the monitor returns, so it marks the end of a
            // successful update.
            _lastUpdate = new Date();
        }
    }

    public DataExtractMap getDataExtractMap() {
        return _dataExtractMap;
    }

    public int getObjectsProcessed() {
        return _objectsProcessed;
    }

    public int getObjectsExtracted() {
        return _objectsExtracted;
    }

    public int getObjectsExtractFailed() {
        return _objectsExtractFailed;
    }

    public int getObjectsNotFound() {
        return _objectsNotFound;
    }

    public int getObjectsPublished() {
        return _objectsPublished;
    }

    public int getObjectsPublishingFailed() {
        return _objectsPublishingFailed;
    }

    public String getLastHostName() {
        return _lastHostName;
    }

    public Date getLastUpdate(){
        return _lastUpdate;
    }

    public BaseDataExtractExecutor.ExtractedObjectsStatsHelper getExtractedObjectStatsHelper(){
        return _extractedObjectStatsHelper;
    }

    public void setDataExtractMap(DataExtractMap dataExtractMap) {
        this._dataExtractMap = dataExtractMap;
    }

    public void setLastUpdate(Date lastUpdate) {
        this._lastUpdate = lastUpdate;
    }

    public void setLastHostName(String lastHostName) {
        this._lastHostName = lastHostName;
    }

    public void setObjectsProcessed(int objectsProcessed) {
        this._objectsProcessed = objectsProcessed;
    }

    public int getObjectsUnprocessed() {
        return _objectsUnprocessed;
    }

    public void setObjectsUnprocessed(int objectsUnprocessed) {
        this._objectsUnprocessed = objectsUnprocessed;
    }

    public void setObjectsExtracted(int objectsExtracted) {
        this._objectsExtracted = objectsExtracted;
    }

    public void setObjectsExtractFailed(int objectsExtractFailed) {
        this._objectsExtractFailed = objectsExtractFailed;
    }

    public void setObjectsNotFound(int objectsNotFound) {
        this._objectsNotFound = objectsNotFound;
    }

    public void setObjectsPublished(int objectsPublished) {
        this._objectsPublished = objectsPublished;
    }

    public void setObjectsPublishingFailed(int objectsPublishingFailed) {
        this._objectsPublishingFailed = objectsPublishingFailed;
    }

    public void setTaskMonitor(TaskMonitor taskMonitor) {
        this._taskMonitor = taskMonitor;
    }

    /**
     * Each increment method adds exactly one to its counter, for code that records objects one at
     * a time as they pass through each stage.
     */
    public void incrementObjectsProcessed(){
        this._objectsProcessed++;
    }

    public void incrementObjectsExtracted(){
        this._objectsExtracted++;
    }

    public void incrementObjectsExtractFailed(){
        this._objectsExtractFailed++;
    }

    public void incrementObjectsNotFound(){
        this._objectsNotFound++;
    }

    public void incrementObjectsPublished(){
        this._objectsPublished++;
    }

    public void incrementObjectsPublishingFailed(){
        this._objectsPublishingFailed++;
    }

    public int getOriginalModifiedObjectCount() {
        return _originalModifiedObjectCount;
    }

    public void setOriginalModifiedObjectCount(int originalModifiedObjectCount) {
        this._originalModifiedObjectCount = originalModifiedObjectCount;
    }

    public long getExecutionTime() {
        return _executionTime;
    }

    public void setExecutionTime(long executionTime) {
        this._executionTime = executionTime;
    }

    /**
     * Adds elapsed time to the running total; for example, a stored 1500 ms plus a delta of 250
     * gives 1750 ms.
     */
    public void incrementExecutionTime(long executionDelta) {
        this._executionTime += executionDelta;
    }

    public int getOriginalReattemptObjectCount() {
        return _originalReattemptObjectCount;
    }

    public void setOriginalReattemptObjectCount(int originalReattemptObjectCount) {
        this._originalReattemptObjectCount = originalReattemptObjectCount;
    }

    public FailedObjectList getFailedObjectList() {
        return _failedObjectList;
    }

    public void setFailedObjectList(FailedObjectList failedObjectList) {
        this._failedObjectList = failedObjectList;
    }

    /**
     * Creates the list on first use, so failures can be recorded even when no list was loaded from
     * the request state.
     */
    public void addFailedObjectSelection(ObjectSelection failedObjectSelection){
        if(_failedObjectList == null){
            _failedObjectList = new FailedObjectList();
        }
        _failedObjectList.add(failedObjectSelection);
    }
}
