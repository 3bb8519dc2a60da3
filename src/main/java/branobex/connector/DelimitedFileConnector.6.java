package branobex.connector;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import branobex.object.Attributes;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.RegExStreamParser;

public class DelimitedFileConnector extends AbstractFileBasedConnector {

    private static Log log;

    public class RegExSingleLinedIterator extends FileContentsIterator {

        private RegExStreamParser _parser;

        /**
         * accessible to subclasses
         */
        protected CloseableIterator<List<String>> _lines;

        /**
         * @ignore
         * This is where we store and aggregated map when using
         * the SortedMulti lined iterator.
         * We delay the return of a ResourceObject until we've aggregated all
         * the data
         */
        protected Map<String, Object> _nextMap;

        @SuppressWarnings("unused")
        public RegExSingleLinedIterator(String regEx, InputStream is, Schema schema,
                                        Map<String, Object> options) throws ConnectorException {

            super(is, schema, options);

            _lines = null;
            _nextMap = null;
            _parser = null;

            try {
                // subclasses use the _parser.getTokenIterator()
                _parser = new RegExStreamParser(getBufferedReader(), regEx);

                //Check if multiline mode is enabled
                boolean multiLineMode = getBooleanAttribute("regExMultiLineMode");
                _parser.setMultiLinedMode(multiLineMode);

                // Get the number of lines to skip at the beginning
                int linesToSkip = getIntAttribute("numberOfLinesToSkip");
                // Zero or negative values leave the parser's skip setting untouched.
                if (linesToSkip > 0) {
                    _parser.setNumLinesToSkip(linesToSkip);
                }

                // Mode and skip count are set on the parser before its token iterator is created.
                _lines = _parser.getTokenIterator();
            } catch (GeneralException e) {
                //Wrap the GeneralException in ConnectorException
                throw new ConnectorException(e);
            }
        }

        /**
         * Returns the next row that passes both filters, or null when no rows remain. Raw tokens
         * are checked before the map is built. The built map is checked after.
         */
        @Override
        public Map<String, Object> getNextCompleteRecord() throws ConnectorException, GeneralException {

            Map<String, Object> result = null;
            while (_lines.hasNext()) {
                List<String> row = _lines.next();

                if (shouldFilterSimpleString(row)) {
                    continue;
                }

                Map<String, Object> valMap = buildMap(row, _columns);

                if (shouldFilter(valMap)) {
                    valMap = null;
                    continue;
                }

                // A null map from buildMap is skipped and the loop reads the next row.
                if (valMap != null) {
                    result = valMap;
                    break;
                }
            }

            return result;
        }

        @Override
        public void close() {
            // Clearing _lines means a second close does not close the token iterator again.
            if (_lines != null) {
                _lines.close();
                _lines = null;
            }
            super.close();
        }
    }

    /**
     * Regular Expression iterator class.
     * We are using a sorted approach so we will need to aggregate the objects
     * based on the defined index column.
     * We look for control breaks looking for when the index value changes.
     * We assume your input has all the same index values grouped together.
     */
    public class RegExSortedMultiLinedIterator extends RegExSingleLinedIterator {

        /**
         * accessible to subclasses
         */
        protected List<String> _mergeColumns;
        protected String _indexColumn;

        public RegExSortedMultiLinedIterator(String regEx, InputStream is, Schema schema, Map<String, Object> options) throws GeneralException, ConnectorException {
            super(regEx, is, schema, options);

            _nextMap = null;
            _indexColumn = null;

            // Index, merge and column settings are read from the schema. Without column names no
            // row can be mapped, so construction fails.
            _indexColumn = getIndexColumn(schema);
            _mergeColumns = getMergeColumns(schema);
            _columns = getColumnNames(schema);

            if ((_columns == null) || (_columns.size() == 0)) {
                // throw configuration error - we throw ConnectorException here
                throw new ConnectorException(new Message("err_msg_delimited_missing_attribute_columnnames"));
            }
        }

        /**
         * Input must be grouped by the index column. _nextMap carries the first row of the
         * following record between calls. For keys a, a, b the first call returns a merged from
         * two rows and holds b. The next call returns b. If a key shows up again after another
         * key, it comes back as a separate record.
         */
        @Override
        public Map<String, Object> getNextCompleteRecord() throws ConnectorException, GeneralException {

            String currentKey = null;

            // if we already have a map it will be the 1st of ours
            if (_nextMap != null) {
                currentKey = (String) _nextMap.get(_indexColumn);
            }

            // marks the last full record we know about
            // if its set at the end of the loop below we return this value
            Map<String, Object> result = null;

            while (_lines.hasNext()) {
                List<String> row = _lines.next();

                if (shouldFilterSimpleString(row)) {
                    continue;
                }

                Map<String, Object> valMap = buildMap(row, _columns);

                if (shouldFilter(valMap)) {
                    valMap = null;
                    continue;
                }

                // Rows with no index value are dropped rather than joined to the pending record.
                String thisKey = (String) valMap.get(_indexColumn);
                if (thisKey == null) {
                    if (log.isDebugEnabled()) {
                        log.debug("Value for " + _indexColumn + " was not found, skipping...");
                    }
                    continue;
                }

                // this tells us that we need to merge our single lined
                // record into the last one
                if (currentKey == null) {
                    _nextMap = valMap;
                    currentKey = thisKey;
                } else {
                    // The key match is exact and case-sensitive, so "A" and "a" start different
                    // records.
                    if (currentKey.compareTo(thisKey) == 0) {
                        // if they're the same we combine the maps
                        _nextMap = mergeMaps(getSchema(), _nextMap, valMap, _mergeColumns);
                        _merged++;
                    } else {
                        // control break occurred we have a record
                        result = _nextMap;
                        _nextMap = valMap;
                        break;
                    }
                }
            }

            // there are no more rows to parse, if _nextMap is set we return it as the last object
            if ((result == null) && (_nextMap != null)) {
                result = _nextMap;
                _nextMap = null;
            }

            return result;
        }

    }

    /**
     * Regular Expression iterator class.
     * Buffers multiline records into a HashMap
     * This strategy removes the need for the input file to be sorted by multiple line key
     * but requires memory to keep the entire file in memory during processing.
     */
    public class RegExUnSortedMultiLinedIterator extends RegExSortedMultiLinedIterator {

        Iterator<Map<String, Object>> _cacheIterator;

        public RegExUnSortedMultiLinedIterator(String regEx, InputStream is, Schema schema, Map<String, Object> opts) throws GeneralException, ConnectorException {
            super(regEx, is, schema, opts);
            _cacheIterator = null;
        }

        /**
         * The whole file is read on the first call only. Later calls step through the cached
         * records. Records come back in HashMap order, not file order. Once the iterator is used
         * up this returns null, and the file is not read again.
         */
        @Override
        public Map<String, Object> getNextCompleteRecord() throws ConnectorException, GeneralException {

            if (_cacheIterator == null) {
                Collection<Map<String, Object>> group = null;
                Map<String, Map<String, Object>> cache = buildCache();
                if (cache != null) {
                    group = cache.values();
                }

                if (group != null) {
                    _cacheIterator = group.iterator();
                }

            }

            Map<String, Object> result = null;

            if ((_cacheIterator != null) && (_cacheIterator.hasNext())) {
                result = _cacheIterator.next();
            }

            return result;
        }

        /**
         * Call this method once and it will buffer the entire file
         * and return it as a map
         * it will also merge records together
         */
        private Map<String, Map<String, Object>> buildCache() throws ConnectorException, GeneralException {

            Map<String, Object> valMap;
            String tmpIndex;
            Map<String, Object> obj;
            Map<String, Map<String, Object>> cache = new HashMap<String, Map<String, Object>>();

            // parse all the lines - merging as we go and buffering on its own control break column
            while (_lines.hasNext()) {
                List<String> currentLine = _lines.next();
                // Every line read counts, including lines that are filtered out below.
                _processed++;
                printProgress();

                if (shouldFilterSimpleString(currentLine)) {
                    continue;
                }

                valMap = buildMap(currentLine, _columns);

                if (shouldFilter(valMap)) {
                    valMap = null;
                    continue;
                }

                tmpIndex = (String) valMap.get(_indexColumn);
                if (tmpIndex == null) {
                    if (log.isDebugEnabled()) {
                        log.debug("Value for " + _indexColumn + "was not found, skipping...");
                    }
                    continue;
                }

                obj = cache.get(tmpIndex);
                if (obj != null) {
                    // we have a record but it may be spread across multiple lines
                    // so we have to merge them together
                    obj = mergeMaps(getSchema(), obj, valMap, _mergeColumns);
                    cache.put(tmpIndex, obj);

                } else {
                    // we dont have a record for this index key yet
                    cache.put(tmpIndex, valMap);
                }
            }

            return cache;
        }
    }

    /**
     * An internal working class that will accept an iterator of
     * ResourceObjects and build a memory cache (map)
     * It will also allow you to get objects by key
     */
    private static class DataCache {

        private Map<String, ResourceObject> _cache;
        private CloseableIterator<ResourceObject> _iterator;

        public DataCache(CloseableIterator<ResourceObject> it, Attributes<String, Object> attrs) throws ConnectorException {
            _iterator = it;
            _cache = new HashMap<String, ResourceObject>();
            buildCache();
        }

        /**
         * Returns null for a key that is not in the cache.
         */
        public ResourceObject getObject(String key) throws ConnectorException {
            ResourceObject ro = null;
            if (_cache != null) {
                ro = _cache.get(key);
            }
            return ro;
        }

        /**
         * Reads the whole iterator at construction time. Objects are keyed by identity, and a
         * later object with the same identity replaces an earlier one.
         */
        private void buildCache() throws ConnectorException {

            log.debug("building memory cache");

            // dump out the results from the iterator and build a memory cache
            _cache = new HashMap<String, ResourceObject>();
            if (_iterator != null) {
                while (_iterator.hasNext()) {
                    ResourceObject ro = _iterator.next();
                    _cache.put(ro.getIdentity(), ro);
                }
            }

            log.debug("building memory cache COMPLETE!");
        }
    }

}
