package branobex.connector;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.search.MapMatcher;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

public class DelimitedFileConnector extends AbstractFileBasedConnector {
    
    private static Log log = LogFactory.getLog(DelimitedFileConnector.class);

    private static Map<String,Integer> _patitions = Collections.synchronizedMap(new HashMap<String,Integer>());
    private static Map<String,Integer> _patitionsIndex = Collections.synchronizedMap(new HashMap<String,Integer>());
    private static Map<String,Boolean> _runPreIteraterule = Collections.synchronizedMap(new HashMap<String,Boolean>());

    /**
     * Abstract iterator over the contents of a delimited file.
     * 
     */
    public abstract class FileContentsIterator extends AbstractObjectIterator<ResourceObject> {

        /**
         * The configuration options.
         */
        protected Attributes<String, Object> _options;

        /**
         * The columns in this file
         */
        protected List<String> _columns;

        /**
         * The search string
         */
        protected String _simpleSearchString;

        /**
         * The object filter
         */
        protected Filter _objectFilter;

        /**
         * The next member to return
         */
        protected ResourceObject _next;
        
        /**
         * Underlying BufferedInputStream
         */
        BufferedInputStream _bis;

        /**
         * Class that encapsulates the semantics of filtering
         * records
         */
        private MapMatcher _matcher;

        /**
         * Flag used to indicate we want to filter empty records
         */
        protected boolean _filterEmptyRecords;

        /**
         * Property indicating whether iteration has consumed the entire file.
         */
        protected boolean _iteratedToEnd;

        /**
         * A map representing the iterator state.  This is passed into rules
         * executed for an iteration.
         */
        protected Map<String,Object> _state;
        
        /**
         * The number records that have been returned from next
         */
        protected long _returned;
        
        /**
         * The number records that have been processed; we have called
         * buildResourceObjectFromMap on these
         */
        protected long _processed;
        
        /**
         * The number records that have been merged into a ResourceObject
         */
        protected long _merged;
        
        /**
         * Used for printing progress
         */
        protected Date _blockStart; 
        
        /**
         * Constructor
         * 
         * @param is
         *            The input stream to the file contents
         * @param schema
         *            The schema to use for iteration
         * @param options
         *            The configuration options for the connector
         * @throws ConnectorException
         */
        public FileContentsIterator(InputStream is, Schema schema,
                Map<String, Object> options) throws ConnectorException {
            super(schema);

            _state = new HashMap<String, Object>();
            _blockStart = new Date();
            _objectFilter = null;
            _simpleSearchString = null;
            _next = null;
            _returned = 0;
            _merged = 0;
            _processed = 0;
            if (options != null) {
                // Options are wrapped in a new Attributes, and null options give an empty one, so
                // attribute lookups never see null options.
                _options = new Attributes<String, Object>(options);
            } else {
                _options = new Attributes<String, Object>();
            }
            // An already buffered stream is reused as it is, so it is not wrapped in a second
            // buffer.
            if (is instanceof BufferedInputStream) {
                _bis = (BufferedInputStream) is;
            } else {
                _bis = new BufferedInputStream(is);
            }

            // Grab the column names, the search string and the filter from the configuration.
            _columns = getColumnNames(schema);
            _simpleSearchString = getStringAttribute("simpleSearchString");
            String filterString = getFilterString(schema);
            // Only a non-empty filter string is compiled; otherwise _objectFilter stays null and
            // no record is filtered by it.
            if (filterString != null && filterString.length() > 0)
                _objectFilter = Filter.compile(filterString);

            // Whether records that hold no values are to be skipped
            _filterEmptyRecords = filterEmptyRecords(schema);
        }

        /**
         * Method hasNext
         * 
         * @return boolean
         */
        public synchronized boolean hasNext() {
            // Each call reads and consumes the next record, so calling hasNext twice without next
            // drops a record. Callers must alternate hasNext and next.
            boolean hasNext = false;

            try {
                // Get the next line as a map
                Map<String, Object> map = getNextCompleteRecord();
                if (null != map) {
                    _processed++;
                    printProgress();

                    // Similarly, convert the map to a ResourceObject
                    _next = buildResourceObjectFromMap(getSchema(), map);
                    // A null object from the builder makes this call report no more elements.
                    if (_next != null) {
                        hasNext = true;
                        if (log.isDebugEnabled())
                            log.debug("Next Record" + _next.toXml());
                    }
                }
            } catch (ConnectorException e) {
                // Iterator.hasNext cannot throw checked exceptions, so connector and general
                // errors surface as RuntimeException.
                throw new RuntimeException(e);
            } catch (GeneralException e) {
                throw new RuntimeException(e);
            }

            // Once we run out, this is a good place to print the summary
            if (!hasNext && log.isDebugEnabled()) {
                log.debug("Returned [" + _returned + "]");
                log.debug("Merged [" + _merged + "]");
                log.debug("Processed [" + _processed + "]");
            }

            return hasNext;
        }

        /**
         * Method shouldFilter
         * 
         * @param map
         * @return boolean
         * @throws GeneralException
         */
        public boolean shouldFilter(Map<String, Object> map) throws GeneralException {
            boolean bShouldFilter = false;

            // If the filter empty records flag is set the current
            // record is nothing but delimiters/line breaks, filter it

            // If the map is null its because we do not have it
            // and does not mean we should filter
            if (null != map && (0 == map.size()) && _filterEmptyRecords) {
                if (log.isDebugEnabled()) {
                    log.debug("Filtering empty record."
                            + " Encountered a map with no keys");
                }

                bShouldFilter = true;
            } else {

                // If there is no filter, don't filter
                if (_objectFilter == null) {
                    return false;
                }

                // Make sure we have the matcher
                if (_matcher == null) {
                    // The matcher is built once, on first use, and reused for later records.
                    _matcher = new MapMatcher(_objectFilter);
                }

                // A record that matches the compiled filter is dropped, not kept.
                if (map != null && _matcher.matches(map)) {
                    bShouldFilter = true;
                }

            }
            return bShouldFilter;
        }

        /**
         * Filters a line that does not contain the simple search string.
         */
        protected boolean shouldFilterSimpleString(List<String> line) {
            boolean bShouldFilter = false;

            if (_simpleSearchString != null) {
                // List.contains compares whole fields with equals. The search string must equal an
                // entire field value, and a substring of a field does not match.
                if (!line.contains(_simpleSearchString)) {
                    bShouldFilter = true;
                }
            }

            return bShouldFilter;
        }

        /**
         * Method next
         * 
         * @return ResourceObject
         */
        public ResourceObject next() {
            if (_next == null) {
                throw new NoSuchElementException("No more matching elements");
            }
            // _next is not cleared here, so calling next again without hasNext returns the same
            // object and counts it again.
            _returned++;

            ResourceObject ret = _next;
            return ret;
        }

        /**
         * Method getNextCompleteRecord
         * 
         * @return Map<String, Object>
         * @throws ConnectorException
         * @throws GeneralException 
         */
        public abstract Map<String, Object> getNextCompleteRecord() throws ConnectorException, GeneralException;

        /**
         * Method buildMap
         * 
         * @param record
         * @param cols
         * @return Map<String, Object>
         * @throws GeneralException 
         * @throws ConnectorException 
         */
        @SuppressWarnings("unchecked")
        public Map<String, Object> buildMap(List<String> record, List<String> cols) throws GeneralException, ConnectorException {
            Map<String, Object> map = null;
            String rule = getStringAttribute("buildMapRule");
            if (rule != null) {
                // The rule always receives non-null record and cols; empty lists stand in for
                // null.
                if (record == null) {
                    record = new ArrayList<String>();
                }

                if (cols == null) {
                    cols = new ArrayList<String>();
                }

                Map<String, Object> params = new HashMap<String, Object>();
                params.put("application", getApplication());
                params.put("schema", getSchema());
                params.put("state", _state);
                params.put("record", record);
                params.put("cols", cols);
                Object o = null;
                o = runRule(rule, params);
                // Any non-Map result, null included, fails the build with a ConnectorException.
                if (o instanceof Map) {
                    map = (Map<String, Object>) o;
                } else {
                    throw new ConnectorException(
                            new Message(
                                    "err_msg_delimited_build_rule_error"));
                }
            } else {
                map = defaultBuildMap(cols, record);
            }
            return map;
        }

        /**
         * Method close
         */
        @Override
        public void close() {
            // Resources are closed before the state map is cleared. Afterwards _state is null, so
            // a later build map rule would receive a null state.
            closeResources();
            if (_state != null) {
                _state.clear();
                _state = null;
            }
            
            // Partition bookkeeping is kept per application
            int iTP = 0;
            int iIndex = 0;
            String applicationName = getApplication().getName();
            if(null != _patitions.get(applicationName)){
                iTP = _patitions.get(applicationName);
            }
            
            if(null != _patitionsIndex.get(applicationName)){
                iIndex = _patitionsIndex.get(applicationName);
                ++iIndex;
                _patitionsIndex.put(applicationName, iIndex);
            }
            else{
                _patitionsIndex.put(applicationName, 0);
            }
            // The post iterate rule runs when no partition count is recorded, or when the index
            // equals the count. The first close stores index 0 and each later close adds one, so
            // with a count of 2 the closes store 0, 1 and 2, and the third close runs the rule.
            if((0 == iTP) || (iTP == iIndex)){
                // All three entries for the application are cleared together, so the next
                // iteration of this application starts with no recorded partition state.
                _patitions.remove(applicationName);
                _patitionsIndex.remove(applicationName);
                _runPreIteraterule.remove(applicationName);
                runPostIterateRule();
            }
            else{
                log.debug("did not iterate to end post iterate rule not executed.");
            }
        }

        /**
         * Method runPostIterateRule
         */
        protected void runPostIterateRule() {
            // The post iterate rule is optional
            try {
                String ruleName = getStringAttribute("postIterateRule");
                if (null != ruleName) {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("application", getApplication());
                    params.put("log", log);
                    params.put("schema", getSchema());

                    /*
                     * Now build up the statistics
                     */
                    Map<String, Object> stats = new HashMap<String, Object>();
                    // File statistics are copied first, so the objectsIterated and columnNames
                    // keys below override any file statistic of the same name.
                    if (_fileStats != null)
                        stats.putAll(_fileStats);

                    // This counts records read and processed, not records returned by next.
                    stats.put("objectsIterated", _processed);
                    stats.put("columnNames", _columns);

                    params.put("stats", stats);
                    runRule(ruleName, params);
                }
            } catch (GeneralException e) {
                // The failure is logged and not rethrown, so close still completes.
                if (log.isErrorEnabled()) {
                    log.error("Unable to execute post iterate rule!"
                            + e.getMessage(), e);
                }
            }
        }

        /**
         * Method printProgress
         */
        protected void printProgress() {
            if (log.isInfoEnabled()) {
                try {
                    // Logs at every 1000th processed record (1000, 2000, ...), showing the time
                    // since the previous logged block.
                    if (_processed % 1000 == 0) {
                        
                        log.info("Processing/Merging " + _processed + " "
                                + Util.computeDifference(_blockStart, new Date()));
                        _blockStart = new Date();
                    }
                } catch (GeneralException e) {
                    log.error(e.getMessage(), e);
                }
            }
        }

        /**
         * Method skipLines
         * 
         * @param schema
         * @param reader
         * @throws ConnectorException
         */
        protected void skipLines(Schema schema, BufferedReader reader)
                throws ConnectorException {
            int skipLines = getNumberOfLinestoSkip(schema);
            // A zero or negative count skips nothing.
            if (skipLines > 0) {
                AbstractFileBasedConnector.skipLines(reader, skipLines);
            }
        }

        /**
         * Method getBufferedReader
         * 
         * @return BufferedReader
         * @throws ConnectorException
         */
        public BufferedReader getBufferedReader() throws ConnectorException {
            return createBufferedReader(_bis);
        }
    }
}
