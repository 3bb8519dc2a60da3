package branobex.connector;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.RFC4180LineIterator;
import branobex.tools.RFC4180LineParser;
import branobex.tools.Util;

public class DelimitedFileConnector extends AbstractFileBasedConnector {

	private static Log log;

	public class DelimitedContentsIterator extends FileContentsIterator {

		private RFC4180LineIterator _lineIterator;
		private RFC4180LineParser _parser;
		private int _columnLen;
		private char _delimiter;
		// Adding for merge of multiple rows of data which are correlated
		//
		// Need to keep track of the last line and the last
		// processed object represented by the last line
		private String _lastLine;
		private Map<String, Object> _lastMap;
		private boolean _sorted;
		private Iterator<Map<String, Object>> _cacheIterator;
		private List<String> _mergeColumns;
		private String _indexColumn;
		private String _commentCharacter;

		
		/**
		 * Constructor.
		 * 
		 * @param delimiter
		 * @param is
		 * @param schema
		 * @param options
		 * @throws ConnectorException
		 */
		public DelimitedContentsIterator(char delimiter, InputStream is, 
								Schema schema, Map<String,Object> options) 
			throws ConnectorException {

			super(is, schema, options);

			_lastLine = null;
			_lastMap = null;

			_delimiter = delimiter;
			
			// Sorted data is merged row by row as it streams. Unsorted data with an index column
			// goes through the cache in getNextCompleteRecord.
			_sorted = isDataSorted(schema);
			
			boolean ignoreQuotes = Util.otob(getSchemaConfig(schema, "ignoreQuotes"));

			// The parser is configured before the header is read, so the header is split with the
			// same delimiter and quote handling as the data.
			_parser = new RFC4180LineParser(_delimiter);
			
			// If we're ignoring quotes, set that now
			if (ignoreQuotes)
				_parser.setIgnoreQuotes(ignoreQuotes);
			
			BufferedReader buffer = getBufferedReader();

			boolean hasHeader = 
				Util.otob(getSchemaConfig(schema, "hasHeader"));
			
			if (hasHeader)
				_columns = readColumnsFromHeader(_parser, buffer);
			
			// Even if we've got a header, if the schema
			// object specifies attribute, use that too.
			// If both specify, our schema wins.
			List<String> definedColumns = getColumnNames(schema);

			// Schema-defined columns replace header columns even when a header was read. The
			// header line has still been consumed either way.
			if ( Util.size(definedColumns) > 0) 
				_columns = definedColumns;
			
			// Check for valid column configuration
			
			if (Util.size(_columns) == 0) {
				// Without column names no row can be mapped, so construction fails here.
				throw new ConnectorException( 
							new Message("err_msg_delimited_missing_attribute_columnnames"));
			}

			_columnLen = (_columns != null ? _columns.size() : -1);
			_parser.setNumberOfColumns(_columnLen);
			
			boolean beStrict = getBooleanAttribute("stopIfLineHasWrongColumnLength");
			// Unless stopIfLineHasWrongColumnLength is set, short lines are tolerated rather than
			// rejected.
			if (!beStrict) {
				_parser.tolerateMissingColumns(true);
			} else {
				_parser.tolerateMissingColumns(false);
			}
			
			
			// Lines are skipped after the header, so any skip count applies to the lines that
			// follow it.
			skipLines(schema, buffer);

			_lineIterator = new RFC4180LineIterator(buffer);
			
			// Set ignore Quotes on this as well
			if (ignoreQuotes)
				_lineIterator.setIgnoreQuotes(ignoreQuotes);
			
			if (mergeRows(schema)) {
				_mergeColumns = getMergeColumns(schema);
				// If there are no mergeColumns, dont bother
				// to look for index since we will not be 
				// merging any lines
				if ( _mergeColumns != null ) 
					_indexColumn = getIndexColumn(schema);
			}

			_commentCharacter = getCommentCharacter(schema);
		}


		private String getNextLine() throws IOException {
			String line = null;

			// Replay the row that ended the previous object before reading new input, and clear it
			// so it is returned only once.
			if ( _lastLine != null ) {
				line = _lastLine;
				// reset _lastLine so we don't end up in an infinite loop
				_lastLine = null;
			} else {
				line = _lineIterator.readLine();
			}

			return line;


		}
		
		private boolean startsWithComment(String line) {
			boolean result = false;
			// A null comment character disables comment filtering. The prefix must sit at the very
			// start of the line, with no leading whitespace.
			if (( _commentCharacter != null ) && (line != null))
				if (line.startsWith(_commentCharacter))
					result = true;
			return result;
		}
		
		private boolean shouldFilterRawLine(String line) {
			boolean result = false;

			// Whitespace-only lines count as empty, but they are dropped only when
			// _filterEmptyRecords is set.
			if ( line != null )
				if ( startsWithComment(line) ||  
					 (_filterEmptyRecords && (line.trim().length() == 0))) 
					result = true;
			return result;	
		}
		
		/*
		 * This function is called either until there are no more
		 * rows to process or it reads in a row that is oos.
		 * 
		 * An oos row causes:
		 * 1) the row to become the row that will be processed
		 *    the next time this function is invoked.
		 * 2) a break from the loop
		 * 
		 * It is possible that this routine will not return an
		 * assembled object.  This would occur if there was partial
		 * data already read and then the iterator finds no more
		 * rows to be parsed.
		 */
        public Map<String, Object> assembleObject(Schema schema) 
            throws ConnectorException {

            Map<String,Object> ret = null;
            boolean mergeRows = mergeRows(schema);
            boolean keepStats = getBooleanAttribute("keepStats");
            try {
            	
            	if ( ! mergeRows ) {

                    String line = null;

                    while ((line = _lineIterator.readLine()) != null) {
                    	if (shouldFilterRawLine(line))
                    	   	continue;
                    	else {	
                               List<String> data = _parser.parseLine(line);

                            // we have a line we haven't processed yet
                            ret = buildMap(data, _columns);
                            // A filtered row is discarded and reading continues. At end of input
                            // ret stays null.
                            if (!shouldFilter(ret)) {
                                break;
                            } else {
                                ret = null;
                            }
                        }
                    }

                } else {
                    List<String> mergingColumns = getMergeColumns(schema);

                    String line = null;
                    while ((line = getNextLine()) != null) {
                    	if (shouldFilterRawLine(line))
                    		continue;
                    	else {
                        	/* This code is a bit convoluted, need to re-work, adding in stats */
                        	Date start = new Date();
                        	if(keepStats && log.isInfoEnabled())
                        		log.info("Gotback Next Result:"+ Util.computeDifference((new Date()), (new Date())));
                              List<String> data = _parser.parseLine(line);
                              
                              // Let's not even consider to merge.. If its not a valid
                              // let's continue..
                              if ( shouldFilterSimpleString(data) ) {
                                  continue;
                              }

                            // we have a line we haven't processed yet
                            // in its generic form
                            // we haven't processed this as a Map so
                            // build the map...
                            if ( ret == null &&  _lastMap == null) {
                                ret = buildMap(data, _columns);
                                if (shouldFilter(ret)) {
                                    ret = null;
                                    continue;
                                }
                            	 if(keepStats && log.isInfoEnabled())
                             		log.info("InitialBuildMapTook : "+ Util.computeDifference(start, (new Date())));
                                 
                            } else if ( _lastMap != null ) {
                                // we've got something processed in the past
                                // via a previous invocation
                                // use that as the base, ret, and
                                // set lastMap to null
                                ret = _lastMap;
                                _lastMap = null;
                                // The replayed line was already parsed into _lastMap on the
                                // previous call, so it is skipped here rather than merged with
                                // itself. Reading then resumes with the rows that follow it.
                                continue;
                            } else {
                                // 2nd pass, don't process this yet
                                // because more than one key field
                                // may be duplicated across lines
                                // processing this can produce errors
                                // in other places
                                Map<String,Object> raw = buildMap(data, _columns);

                                if (shouldFilter(raw)) {
                                    raw = null;
                                    continue;
                                } else {
                                	if(keepStats && log.isInfoEnabled()) {
                                		log.info("NestedbuildMap: "+Util.computeDifference(start, (new Date())));
                                		start = new Date();
                                	}
                                }

                                // Merging only joins adjacent rows, so unsorted input with equal
                                // index values split across the file yields several partial
                                // objects on this path.
                                if (!rowInScope(ret, raw)) {
                                    // since ret and raw are not related
                                    // we're done
                                    _lastLine = line;
                                    _lastMap = raw;
                                	if(keepStats && log.isInfoEnabled())
                                		log.info("Goback To Previous Took:"+Util.computeDifference(start, (new Date())));
                                    break;
                                } else {
                                    // merge raw with ret
                                    ret = DelimitedFileConnector.this.mergeMaps(schema, ret, raw, mergingColumns);
                                   	if(keepStats && log.isInfoEnabled())
                                   		log.info("MergeProcessTook"+Util.computeDifference(start, (new Date())));
                                }
                            }
                        }
                        	if(keepStats && log.isInfoEnabled())
                        		log.info("About to fetch next, if there are any..."+Util.computeDifference((new Date()), (new Date())));

                        }
                    }

                } catch (IOException e) {
                    throw new ConnectorException(e);
                } catch (GeneralException e) {
                    throw new ConnectorException(e);
                }

                // A null result means the input held no further accepted rows.
                return ret;
            }

        /* Only valid for the 2+ pass */
        private boolean rowInScope(Map<String,Object> existing, Map<String,Object> map) 
            throws ConnectorException {

            int numIndexes = 0; 
            int indexMatch = 0; 

            String cols = getIndexColumn(getSchema());
            List<String> indexColumns  = Util.csvToList(cols);

            if ( indexColumns != null ) {

                numIndexes = indexColumns.size();
                for(String indexColumn : indexColumns) {
                    Object obj = map.get(indexColumn);

                    // Both rows must carry every index value. A missing value aborts the read
                    // instead of being treated as a mismatch.
                    if (obj == null) {
                        throw new ConnectorException( 
                                new Message("err_msg_delimited_new_obj_index_value_is_null",  
                                            indexColumn));
                    }

                    Object existingObj = existing.get(indexColumn);

                    if(existingObj == null) {
                        throw new ConnectorException( 
                                new Message("err_msg_delimited_existing_obj_index_value_is_null",  
                                            indexColumn));
                    }

                    String existingSValue = Util.otos(existingObj);
                    String sValue = Util.otos(obj);

                    // Exact match is tried first. A pair like "ABC" and "abc" matches only when
                    // case-insensitive merge is configured.
                    if ( sValue.compareTo(existingSValue) == 0 ) {
                        indexMatch++;
                    } else if ( isCaseInsensitiveMerge(getSchema()) && 
                                (sValue.compareToIgnoreCase(existingSValue) == 0) ) { 
                        indexMatch++;
                    } else {
                        if(log.isDebugEnabled())
                            log.debug("Index value for [" + indexColumn + "] didn't match." + existingSValue + " " + sValue);
                        // Stop at the first mismatch. For example, with index columns "id,type", a
                        // matching id and a differing type give 1 of 2 matches, so the row is out
                        // of scope.
                        break;
                    }
                } // for indexColumn
            }

            boolean inScope = false;
            // With no index columns configured, no row is ever in scope, so each row becomes its
            // own object.
            if ( numIndexes > 0 ) {
                if ( numIndexes == indexMatch ) {
                    inScope = true;
                }
            }

            return inScope;
        }

		@Override
		public Map<String,Object> getNextCompleteRecord() throws ConnectorException, GeneralException {
			Map<String,Object> ret = null;
			
			// Unsorted data with an index column is read fully
			// into a cache first so related rows can be merged
			if (!_sorted && (_indexColumn != null)) {
				
				// The cache is built once, on the first call. Later calls only advance its
				// iterator, which returns null when it is exhausted.
				if ( _cacheIterator == null ) {
					
					Map<String,Map<String, Object>> cache = buildCache();
					
					Collection<Map<String,Object>> ca = null;
					
					if (cache != null)
						ca = cache.values();
					
					if (ca != null) 
						_cacheIterator = ca.iterator();
				}
				
				if((_cacheIterator != null) && _cacheIterator.hasNext()) 
					ret = _cacheIterator.next();
			} else {
				ret = assembleObject(getSchema());
			}
			
			return ret;
		}
		

		private Map<String, Map<String, Object>> buildCache() throws ConnectorException, GeneralException {

			Map<String, Map<String, Object>> ret = new HashMap<String, Map<String, Object>>();
			
			try {

				Map<String,Object> obj = null;
				
				String line = null;
				while ( (line = _lineIterator.readLine()) != null ) {
					if (shouldFilterRawLine(line))
						continue;
				   	
					List<String> data = _parser.parseLine(line);
					// Counted before shouldFilter, so progress includes rows that are later
					// filtered out.
					_processed++;
					printProgress();
					obj = buildMap(data, _columns);
					
					if ( shouldFilter(obj) ) {
						obj = null;
						continue;
					}
					
					// Here the whole _indexColumn string is one map key. It is not split on commas
					// as it is in rowInScope.
					String index = (String)obj.get(_indexColumn);
					
					// Rows without an index value are dropped, not merged.
					if ( index == null ) {
						if (log.isDebugEnabled())
							log.debug("Value for " + _indexColumn + "was not found, skipping...");
						continue;
					}
					
					// Output order follows HashMap iteration, not file order.
					Map<String,Object> existing = (Map<String,Object>)(ret.get(index));
					
					if (existing != null) {
						Map<String,Object> merged = mergeMaps(getSchema(), existing, obj, _mergeColumns);
						ret.put(index, merged);
					} else {
						ret.put(index, obj);
					}

				}

			} catch( IOException io ) {
				throw new ConnectorException(io);
			}

			return ret;

		}

		@Override
		public void close() {

			if ( _lineIterator != null )
				_lineIterator.close();
			// Setting the field to null keeps a repeated close from closing the iterator twice.
			_lineIterator = null;

			super.close();
		}
	}
}
