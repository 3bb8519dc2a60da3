package branobex.connector;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import branobex.object.Attributes;
import branobex.tools.RFC4180LineParser;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import branobex.object.Partition;
import java.util.Date;
import java.util.Collection;
import java.util.Iterator;
import branobex.tools.RegExStreamParser;
import branobex.tools.RFC4180LineIterator;
import java.util.Collections;
import java.util.NoSuchElementException;
import branobex.search.MapMatcher;

/**
 * This connector reads resource objects from a flat file, splitting each record either by a
 * delimiter or by a regular expression, with optional row merging and caching.
 */
public class DelimitedFileConnector extends AbstractFileBasedConnector
{

    // /////////////////////////////////////////////////////////////////////
    //
    // Member Variables
    //
    // ////////////////////////////////////////////////////////////////////

    /**
     * Logging
     */
    private static Log log = LogFactory.getLog(DelimitedFileConnector.class);
    
    private static final String DEFAULT_APPLICATION_OBJECT_TYPE = "group";
    
    /**
     * constant that defines the delimited connector type.
     */
    public static final String CONNECTOR_TYPE = "DelimitedFile";
    
    /**
     * constant that defines the key in the application definition configuration that 
     * identifies the name of the file to be used for the application.
     */
    public static final String CONFIG_FILENAME = "file";
    
    /**
     * constant that defines the key in the application definition configuration that
     * identifies whether caching should be used for the application.
     */
    public static final String CONFIG_USE_CACHE = "useMemoryCache";
    
    /**
     * constant that defines the key in the application definition configuration that
     * identifies the delimiter that will be used to tokenize each line in the file. 
     * 
     * This must be configured or CONFIG_REGEX must be configured.
     */
    public static final String CONFIG_DELIMITER = "delimiter";
    /**
     * If you don't want to use the delimiter with token parsing rules 
     * you can use a regular expression to parse the tokens.
     */
    public static final String CONFIG_REGEX = "regularExpression";
    
    /**
     * This key selects the regex multi-line mode for records whose data spans more than one line.
     */
    public static final String CONFIG_REGEX_MULTILINED_MODE = "regExMultiLineMode";
    
    
    /**
     * constant that defines the key in the application definition configuration that
     * identifies whether the file has a header row.
     */
    public static final String CONFIG_HAS_HEADER = "hasHeader";
    
    /**
     * constant that defines the key in the application definition configuration that
     * identifies an explicit list of column names that should be used to tokenize each
     * record in the file.
     */
    public static final String CONFIG_COLUMN_NAMES = "columnNames";
    
    
    /**
     * Advanced option, if you would like to filter out rows using a filter
     * config will be a string representation a filter object.
     */
    public static final String CONFIG_FILTER = "filterString";
    
    /**
     * Advanced option, when using a filter if the record is partially 
     * empty, we might want to filter that out as well so we don't get 
     * all records where the first column is NULL.
     */
    public static final String CONFIG_FILTER_EMPTY_RECORDS = "filterEmptyRecords";
    
    /**
     * Advanced option, if you would like to filter out rows with a simple 
     * search string we can do that if no filter was passed in.
     */
    public static final String CONFIG_SIMPLE_SEARCH_STRING = "simpleSearchString";
    
    
    /**
     * Advanced option, if you would like to merge the information from multiple
     * rows into a single resource object. This will need to be set to true;
     */
    public static final String CONFIG_MERGE_ROWS = "mergeRows";
    
    /**
     * An optional array of column names that should be merged for a row.
     */
    public static final String CONFIG_MERGE_COLUMNS = "mergeColumns";
    
    /**
     * On row merge, should we ignore the case of a  row merge
     */
    public static final String CONFIG_IS_CASE_INSENSITIVE_MERGE = "isCaseInsensitiveMerge";
    
    /**
     * When merging rows, if we want to merge more than one row into a single merged resource object
     * we'll need to specify the column to use as an index for the merge.
     */
    public static final String CONFIG_INDEX_COLUMN = "indexColumn";
    
    
    /**
     * When merging row, specify if the source data is sorted for better performance for the merge.
     */
    public static final String CONFIG_IS_SORTED = "isSortedByIndexColumn";
    
    /**
     * constant that defines the key in the application definition configuration that
     * identifies the number of lines that should be skipped at the beginning of the file,
     * regardless of the header row.
     */
    public static final String CONFIG_LINES_TO_SKIP = "numberOfLinesToSkip";
    
    /**
     * Specify if you should stop parsing when you get to a line where the
     * number of columns does not match what is expected.
     */
    public static final String CONFIG_COLUMN_LENGTH_STRICT = "stopIfLineHasWrongColumnLength";
    
    /**
     * constant that defines the key in the application definition configuration that 
     * identifies whether quotes should be ignored.
     */
    public static final String CONFIG_IGNORE_QUOTES = "ignoreQuotes";
    
    /**
     * constant that defines the key in the application definition configuration that
     * specifies that the cache of records should be cleared out.
     */
    public static final String OPTION_CLEAR_CACHE = "clearCache";
    
    /**
     * constant that defined a character that may appear in the file that identifies comments.
     * Its not really a character, because it can be multiple characters.
     */
    public static final String CONFIG_COMMENT_CHARACTER = "commentCharacter";
 
    /**
     * Specify a location to where the file should be moved to after it gets read.
     */
    public static final String CONFIG_FILE_DESTINATION = "fileDestination";
    
    /**
     * Rule called once before the iteration has started.
     */
    public static final String CONFIG_PRE_ITERATE_RULE = "preIterateRule";

    
    /**
     * Rule called for the objects loaded from the delimited file.
     */
    public static final String CONFIG_POST_ITERATE_RULE = "postIterateRule";
    
    /**
     * Specifies the encoding of the file.  
     */
    public static final String CONFIG_FILE_ENCODING = "fileEncoding";

    /**
     * This is not a configuration key. It is the separator placed between the message fragments
     * assembled in testConfiguration.
     */
    public static final String CONFIG_SPACE = " ";
   
    /**
     * Lets the connector know it should perform additional filtering based on the 
     * options passed in.
     */
    public static final String CONFIG_USE_FILTER_ON_RESOURCE_OBJECT = "useObjectFilter";
    
    /**
     * Map of object data caches, keyed by the cache key.
     */
    public static Map<String, Map<String, DataCache>> _dataCaches;
    

    /**
     * Map of the number of partitioned resource objects         
     */
    private static Map<String,Integer> _patitions = Collections.synchronizedMap(new HashMap<String,Integer>());
    private static Map<String,Integer> _patitionsIndex = Collections.synchronizedMap(new HashMap<String,Integer>());
    
    /**
     * This map is static and keyed by application name, so every connector instance for the same
     * application shares one flag. iterateObjects only seeds false when the key is absent, so a
     * value already stored for an application is kept across calls.
     */
    private static Map<String,Boolean> _runPreIteraterule = Collections.synchronizedMap(new HashMap<String,Boolean>());   
    
    private static final String ATT_START_OBJECT = "startObject";
    
    private static final String ATT_END_OBJECT = "endObject";
    
    /**
     * Number of resource objects per partition.
     */
    public static final String CONFIG_PARTITION_OBJECT_COUNT = "partitionObjectCount";

    // ///////////////////////////////////////////////////////////////
    //
    //
    // Connector interface methods
    //
    //
    // ///////////////////////////////////////////////////////////////
     
	/**
     * Constructor.
     * @param app
     */
    public DelimitedFileConnector(Application app) {
        super(app);
    }

    /**
     * @return String the connector type.
     * @see branobex.connector.Connector#getConnectorType()
     */
    @Override
    public String getConnectorType() {
        return CONNECTOR_TYPE;
    }

    /**
     * @param objectType
     * @param filter
     * @param options
     * @return CloseableIterator<ResourceObject> the iterator for the 
     * raw resource objects from the delimited file.
     * @throws ConnectorException 
     * @see branobex.connector.Connector#iterateObjects(java.lang.String, branobex.object.Filter, java.util.Map)
     */
    @Override
    @SuppressWarnings("unchecked")
    public CloseableIterator<ResourceObject> iterateObjects(String objectType,
                                          Filter filter,
                                          Map<String, Object> options) throws ConnectorException 
    {
        Schema schema = getSchema(objectType);
        CloseableIterator<ResourceObject> empty = null;
        InputStream stream = null;

        String applicationName = getApplication().getName();
        // The flag is seeded only on first sight of the application. Later iterations never reset
        // it to false.
        if (!_runPreIteraterule.containsKey(applicationName))
        	  _runPreIteraterule.put(applicationName, Boolean.valueOf(false));
        try {
        	// Closing the returned iterator is left to the caller. GeneralException is wrapped so
        	// that only ConnectorException escapes.
        	stream = getStream(schema);
        	empty = getIterator(stream, schema, options);
        }catch(GeneralException g) {
        	throw new ConnectorException(g);
        } finally {
        	// The stream is closed here only when no iterator was built to own it.
        	if (empty == null) {
        		closeQuietly(stream);
        	}
        }
        return empty;
        
    }

    /**
     * @param objectType
     * @param identity
     * @param options
     * @return ResourceObject
     * @throws SchemaNotDefinedException
     * @throws ObjectNotFoundException
     * @throws ConnectionFailedException
     * @throws ConnectorException
     * @see branobex.connector.Connector#getObject(java.lang.String, java.lang.String, java.util.Map)
     */
    @Override
    public ResourceObject getObject(String objectType, 
                                    String identity, 
                                    Map<String, Object> options)
        throws SchemaNotDefinedException, ObjectNotFoundException,
               ConnectionFailedException, ConnectorException
    {
        ResourceObject object = null;
        
        // A null options map is replaced so the clearCache lookup below and the iterator both get
        // a usable map.
        if ( options == null ) {
            options = new HashMap<String, Object>();
        }
        
        Schema schema = getSchema(objectType);
        
        // A missing schema is reported before the file is opened, so no stream is left to close.
        if(schema == null) {
            throw new SchemaNotDefinedException (
            		new Message("err_msg_delimited_schema_not_found", objectType).toString());
        }
    	CloseableIterator<ResourceObject> iter = null;
    	InputStream stream = null;
    	
        try {
        	// The file is opened and an iterator built even on the cached path. getDataCache
        	// receives it, and it is closed in the finally block either way.
        	stream = getStream(schema);
        	iter = getIterator(stream, schema, options);
            // Without the cache, each lookup is a linear scan of the file. The first record whose
            // identity matches wins, so later rows with a duplicate identity are never returned.
            if ( !getBooleanAttribute(CONFIG_USE_CACHE) ) {
            	ResourceObject ro;
                while ( iter.hasNext() ) {
                    ro = iter.next(); 
                    String id = ro.getIdentity();
                    
                    if ( Util.nullSafeCompareTo(identity, id) == 0 ) {
                        object = ro;
                        break;
                    }
                }
            } else {
                
                // The flag is read as a String and parsed by Util.atob. A missing key yields no
                // clearing.
                String clearCache = (String)options.get(OPTION_CLEAR_CACHE); 
                boolean clearCacheForReuqest = Util.atob(clearCache);
                
                if ( clearCacheForReuqest ) {
                    log.debug("Clearing cache, options has clearCache flag enabled.");
                    // The entry for this application's cache key is removed, so the lookup below
                    // cannot be served from it.
                    String cacheKey = getCacheKey();
                    // _dataCaches has no initializer and stays null until a cache is stored, so a
                    // clear request before any caching does nothing.
                    if ( _dataCaches != null ) { 
                        synchronized (DelimitedFileConnector.class) {
                            _dataCaches.remove(cacheKey);
                        }
                    }
                }
                
                DataCache cache = getDataCache(schema, iter);
                ResourceObject ro = cache.getObject(identity);
                
                if ( ro != null ) {
                    // this is to make sure if any post iterate rules
                    // modify the object, it doesn't modify the cache
                    object = ro.clone();
                }
            }
            
            // Both the scan and the cache path meet here. A missing identity always raises
            // ObjectNotFoundException, so this method never returns null.
            if ( object == null ) {
                throw new ObjectNotFoundException(
                    "Object : " + identity + " of type: " + objectType + " does not exist.");
            }
        } catch (GeneralException g) {
        	throw new ConnectorException(g);
        } catch (CloneNotSupportedException cn) {
        	object = null;
        	throw new ConnectorException(cn);
        } finally {
            // The iterator, and with it the file stream, is closed whether the object was found
            // early, not found, or an exception was thrown.
            if ( iter != null ) { 
                iter.close();
            } else {
                closeQuietly(stream);
            }
        }
        
        return object;
    }

    /**
     * Small wrapper method to return the iterator for the file contents.
     * @param inStream
     * @return
     * @throws GeneralException
     * @throws ConnectorException 
     */
    protected CloseableIterator<ResourceObject> getIterator(InputStream inStream,
                                                            Schema schema,
                                                            Map<String, Object> options) 
                                                            throws GeneralException, ConnectorException
    {
        // Exactly one of delimiter or regularExpression must be configured. Neither, or both, is
        // rejected before any iterator is built, and nothing is read from the stream in that case.
        Character c = getDelimiter(schema);
        FileContentsIterator fci = null;
        String regEx = (String)getSchemaConfig(schema, CONFIG_REGEX);
        
        if ( c == null && regEx == null ) {
            throw new ConnectorException(
            new Message("err_msg_delimited_delimiter_regex_is_null"));
            
        } else if ( c != null && regEx != null ) {
            
            
            throw new ConnectorException(
                new Message("err_msg_delimited_delimiter_regex_both_configured"));
            
        }
        
        boolean isMulti = mergeRows(schema);
        
        if ( c != null ) {
            fci = new DelimitedContentsIterator(c, inStream, schema, options);
        } 
        
        // fci is still null only when no delimiter was configured, so regEx is non-null on this
        // path. The merge and sorted settings choose among the regex iterators only. The delimited
        // iterator receives the schema and options itself.
        if ( fci == null ) {
            if ( isMulti ) {
                // A true value from isDataSorted selects the sorted multi-line iterator. Otherwise
                // the unsorted variant handles merging.
                if (isDataSorted(schema) ) {
                    fci = new RegExSortedMultiLinedIterator(regEx, inStream, schema, options);
                } else {
                    fci = new RegExUnSortedMultiLinedIterator(regEx, inStream, schema, options);
                }
            } else {
                fci = new RegExSingleLinedIterator(regEx, inStream, schema, options);
            }
        }
        
        return fci;
    }

    
    /**
     * Tests the connection
     * @throws ConnectionFailedException
     * @throws ConnectorException
     * @see branobex.connector.Connector#testConfiguration()
     */
    @Override
    public void testConfiguration() throws ConnectionFailedException, ConnectorException 
    {
        // The test always checks the "account" schema. If none is defined, a bare schema of that
        // name is built so the file can still be opened and parsed.
        String objectType = "account";
        Schema schema = getSchema(objectType, false);
        CloseableIterator<ResourceObject> iter = null;
        InputStream inStream = null;
        boolean successfulIterStart = false;
        
        try
        {
            if ( schema == null ) {
                schema = new Schema(objectType, objectType);
            }
            
            inStream = getStream(schema);

            // The test passes null options, so the iterators must accept a missing options map.
            iter = getIterator(inStream, schema, null);
            if ( iter == null ) {
                throw new Exception(new Message("err_msg_delimited_iterator_is_null")
                                                    .toString());
            }
            
            // The test succeeds only if at least one non-null record is read. An empty file, or
            // one whose rows are all skipped, fails with the "empty" message.
            if ( iter.hasNext() ) {
                ResourceObject res = iter.next();
                
                if ( (res != null ) ) {
                    successfulIterStart = true;
                } else {
                    throw new ConnectorException(new Message("err_msg_delimited_object_is_null"));
                }
                
            } 
            
            if ( !successfulIterStart  ) {
                throw new ConnectorException(new Message("err_msg_delimited_object_is_empty"));
            }

        } catch( Throwable iox ) {
            if ( inStream != null ) {
                
                // The schema is looked up again rather than reusing the local one, because the
                // local one may be the bare placeholder built above. That placeholder would hide a
                // missing schema, identity attribute or attribute list.
                Schema fileterSchema = getSchema(objectType, false);
                StringBuilder sb = new StringBuilder();
                sb.append(new Message("err_msg_delimited_iterate_failure").toString() + CONFIG_SPACE);
                if ( fileterSchema == null ) {
                    sb.append(new Message("err_msg_delimited_schema_not_defined") + CONFIG_SPACE);
                } else {
                    if ( fileterSchema.getIdentityAttribute() == null ) {
                        sb.append(new Message("err_msg_delimited_identity_attribute_not_defined") + CONFIG_SPACE);
                    }
                    if ( Util.size(fileterSchema.getAttributes()) == 0 ) {
                        sb.append(new Message("err_msg_delimited_attributes_not_defined") + CONFIG_SPACE);
                    }
                }
                sb.append(new Message("err_msg_delimited_connector_exception", iox));
                throw new ConnectorException(sb.toString());
            } else {
            	ConnectorException connEx = new ConnectorException(new Message("err_msg_delimited_retrieve_stream_error")
            												.toString() + CONFIG_SPACE + new Message("err_msg_delimited_connector_exception", iox).toString());
                throw connEx;
            }
        } finally {
            // Closing the iterator is relied on to release the stream it wraps. The stream is
            // closed directly only when no iterator was built, for example when getIterator threw
            // on the delimiter/regex check, so it is never closed twice.
            if ( iter != null ) {
                iter.close();
            } else if ( inStream != null ) {
                try { 
                    inStream.close();
                } catch( Exception iox ) {
                    if ( log.isErrorEnabled() ) {
                        log.error("Exception closing stream after test: " + iox.getMessage(), iox);
                    }
                }
            }
        }
        
    }


    /**
     * This returns true only when the application defines a group attribute for the schema's
     * object type. A null application or schema gives false.
     */
    public boolean isGroupSchema(Schema schema) 
    {
        boolean groupSchema = false;
        Application app = getApplication();
        
        if ( app != null  && schema != null) { 
            groupSchema =  (app.getGroupAttribute(schema.getObjectType()) !=  null ); 
        }
        return groupSchema;
    }


    /**
     * Each parsing option is listed twice, once plainly and once through duplicateInNamespace. The
     * resulting order is: parsing options, base attributes, namespaced base attributes, merge
     * attributes, namespaced merge attributes.
     */
    @Override
    public List<AttributeDefinition> getDefaultAttributes() 
    {
        List<AttributeDefinition> atts = new ArrayList<AttributeDefinition>();
        AttributeDefinition att;
        
        att = new AttributeDefinition(CONFIG_DELIMITER, 
                                      AttributeDefinition.TYPE_STRING,
                                      "Specify a delimiter which will be used to split the file content "
                                              + "into tokens "
                                              + "using the parsing rules defined in RFC4180. "
                                              + "You must specify either this option or "
                                              + "the regularExpression option.");
        atts.add(att);
        
        att = duplicateInNamespace(att);
        atts.add(att);
        
        att = new AttributeDefinition(CONFIG_REGEX, 
                AttributeDefinition.TYPE_STRING,
                "Regular expression that will be used to split the file contents into into tokens. "
                        + "You must specify either this option or "
                        + "the delimiter option.");
        
        atts.add(att);
        att = duplicateInNamespace(att);
        atts.add(att);
        // This defaults to false, so the regex runs in single-line mode unless enabled.
        att = new AttributeDefinition(CONFIG_REGEX_MULTILINED_MODE, 
                AttributeDefinition.TYPE_BOOLEAN,
                "When using regularExpression select this option to enable " +
                        "regexp's multi-line mode when the data in " +
                        "the file spans more then one line.",
                false);
        
        atts.add(att);
        att = duplicateInNamespace(att);
        atts.add(att);
        att = new AttributeDefinition(CONFIG_HAS_HEADER, 
                AttributeDefinition.TYPE_BOOLEAN,
                "Select this option if the delimited file has a header. " +
                "It has two purposes. First, if enabled this option will skip " +
                "the first line in the file and will not include it in the dataset. " + 
                "Additionally, if there isn't a list of columNames configiured on the application, " +
                "it will read and use the column names from the first line of the file.");
        
        atts.add(att);
        att = duplicateInNamespace(att);
        atts.add(att);
        
        
        att = new AttributeDefinition(CONFIG_LINES_TO_SKIP,
                AttributeDefinition.TYPE_INT,
                "If hasHeader mode is enabled the first line will be skipped, AND then " +
                "the specified number of lines will be skipped.  If hasHeader is NOT enabled " +
                "then just the number of lines will be skipped.");
        
        atts.add(att);
        att = duplicateInNamespace(att);
        atts.add(att);
        
        att = new AttributeDefinition(CONFIG_COMMENT_CHARACTER, 
                AttributeDefinition.TYPE_STRING,
                "Allows a string to be specified and if any line in the data file " +
                "starts with that value, it will be skipped. The name implies a " +
                "single character can only be entered, but the connector supports " +
                "any sequence of characters.");
        
        atts.add(att);
        att = duplicateInNamespace(att);
        atts.add(att);
        
        // buildMapRule is added only once, with no namespaced copy, unlike the options around it.
        att = new AttributeDefinition("buildMapRule", AttributeDefinition.TYPE_STRING, 
                "A rule that will be called for each row in the datafile, the rule will convert " + 
                "the string tokens from the data file and " + 
                "to a Map representation. " +
                "The default behavior builds a map with the contents keyed by the column name."   
                );
        
        atts.add(att);
        att = new AttributeDefinition(CONFIG_COLUMN_LENGTH_STRICT, 
        AttributeDefinition.TYPE_BOOLEAN,
        "If true, parsing will stop if there a line is encountered " +
        "that does not match the number of columns listed on the " +
                        "application either by the first line or by the explicit " +
                        "column list.",false);
        
        atts.add(att);
        att = duplicateInNamespace(att);
        atts.add(att);
        
        List<AttributeDefinition> baseAtts = getBaseAttributes();
        atts.addAll(baseAtts);
        
        // group base attributes
        List<AttributeDefinition> groupBaseAtts = addInNamespace(baseAtts);
        atts.addAll(groupBaseAtts);
        
        List<AttributeDefinition> mergeAttributes = getMergeAttributess();
        atts.addAll(mergeAttributes);
        
        mergeAttributes = addInNamespace(mergeAttributes);
        atts.addAll(mergeAttributes);
        
        return atts;
    }

    /**
     * columnNames and mergeMapsRule are defined here. They therefore appear in the plain list and
     * again in the namespaced copy that getDefaultAttributes adds.
     */
    protected List<AttributeDefinition> getMergeAttributess() {
        List<AttributeDefinition> atts = new ArrayList<AttributeDefinition>();
        AttributeDefinition att;

        att = new AttributeDefinition(CONFIG_MERGE_ROWS, 
                 AttributeDefinition.TYPE_BOOLEAN,
                "If the data for an identity spans multiple lines and has to be merged, select this option." 
                );
        atts.add(att);
        
        
        att = new AttributeDefinition(CONFIG_IS_CASE_INSENSITIVE_MERGE, 
                AttributeDefinition.TYPE_BOOLEAN,
               "If we are merging and we want that to merge without regard to case." 
               );
        atts.add(att);
       
       att = new AttributeDefinition(CONFIG_INDEX_COLUMN, 
                 AttributeDefinition.TYPE_STRING,
                "If merging rows, specify which column name stores the unique identifier." 
               );
       atts.add(att);

       // Set if the data was sorted on the index column.
       att = new AttributeDefinition(CONFIG_IS_SORTED, 
                AttributeDefinition.TYPE_BOOLEAN,
               "If merging rows AND the data is sorted by the index column, " +
               "select this option. Sorting the data by the specified " +
               "index column will help increase performance." 
              );
      atts.add(att);
      
      
      // columnNames is multi-valued and ordered. Its order must match the column order in the
      // file, and it applies to parsing in general, not only to merging.
      att = new AttributeDefinition(CONFIG_COLUMN_NAMES, 
            AttributeDefinition.TYPE_STRING,
           "Column names and order as they are listed in the input file" 
          );
      
      // this is a multi-value so we can set the values for it
      att.setMultiValued(true);
      
      atts.add(att);
      
      // Set the merge columns for the data
      att = new AttributeDefinition(CONFIG_MERGE_COLUMNS, 
            AttributeDefinition.TYPE_STRING,
           "If merging rows, configure which rows should be merged.  " +
           "You can further customize which rows are merged by specifying a " +
           "merge map rule, to do the merging." 
          );
      
      att.setMultiValued(true);
      
      atts.add(att);
      
      atts.add(new AttributeDefinition("mergeMapsRule", 
              AttributeDefinition.TYPE_STRING, 
                "A rule that will be called for each row that have matching " + 
                "index columns. The rule will recieve the exising map along with " +
                "the newly parsed map.  The default behavior builds a combined "  +
                "Map using the original object and mergings attributes specified in the " +
                "mergeAttributes config item."   
                ));
        
        return atts;
    }

    /**
     * Configuration attributes supported by this connector.
     *
     * @return
     */
    public List<AttributeDefinition> getBaseAttributes() {
        List<AttributeDefinition> baseAttributes = new ArrayList<>();
        // Files are read locally unless another transport is configured.
        baseAttributes.add(new AttributeDefinition("filetransport", "string", "Which file transport should be used when retrieving files from this application. (local, scp, ftp)", true, "local"));
        baseAttributes.add(new AttributeDefinition("host", "string", "If using ftp or scp enter the name of host from which the file can be transfered."));
        baseAttributes.add(new AttributeDefinition("transportUser", "string", "User to authenticate as when transporting files. NOTE: Only required for ftp and scp transports."));
        baseAttributes.add(new AttributeDefinition("transportUserPassword", "secret", "User's password."));
        baseAttributes.add(new AttributeDefinition("file", "string", "FileName"));
        baseAttributes.add(new AttributeDefinition("fileEncoding", "string", "The file encoding that should be used when readig the file, if left blank the default file.encoding will be used."));
        baseAttributes.add(new AttributeDefinition("mapToResourceObjectRule", "string", "A rule that will be called for each unique map created from the datafile, the rule should convert (potentially merged) Map object built from the data file to a ResourceObject. The default behavior builds a ResourceObject using the schema to build a resource object."));
        baseAttributes.add(new AttributeDefinition("filterString", "string", "String representation of the sailpint.object.Filter object which can be used to filter certain lines from the data set."));
        // Filtering of empty records is on by default.
        baseAttributes.add(new AttributeDefinition("filterEmptyRecords", "boolean", "Option to allow filtering records empty records parsed from the data source. This is useful when the data will contain lines that contain only the delimeter.", false, true));
        baseAttributes.add(new AttributeDefinition("preIterateRule", "string", "Rule called before the iteration process begins.", false));
        baseAttributes.add(new AttributeDefinition("postIterateRule", "string", "Rule called after the iteration process has completed.", false));
        baseAttributes.add(new AttributeDefinition("partitionMode", "string", "Partition Mode ( auto or manual )", false, "auto"));
        baseAttributes.add(new AttributeDefinition("partitionObjectCount", "string", "Numner of objects per partition (Manual Mode Only)", false, null));
        return baseAttributes;
    }

    /**
     * Configuration options displayed before running an aggregation process.
     * @return
     */
    protected List<AttributeDefinition> getPartitionConfigs() {
        List<AttributeDefinition> baseAttributes = new ArrayList<>();
        // These two definitions repeat the last two in getBaseAttributes and must be kept in step
        // with them.
        baseAttributes.add(new AttributeDefinition("partitionMode", "string", "Partition Mode ( auto or manual )", false, "auto"));
        baseAttributes.add(new AttributeDefinition("partitionObjectCount", "string", "Numner of objects per partition (Manual Mode Only)", false, null));
        return baseAttributes;
    }

    /**
     * No default schemas are provided, schema should be discovered from the file.
     *
     * @return
     */
    @Override
    public List<Schema> getDefaultSchemas() {
        // Returns null, not an empty list, so callers must handle a null result.
        return null;
    }

    /**
     * Build a default Schema based on the first row of the data file being read.
     * @param objectType
     * @param options
     * @return
     * @throws ConnectorException
     */
    @Override
    public Schema discoverSchema(String objectType, Map<String, Object> options) throws ConnectorException {
        Schema mockedUpSchema = new Schema(objectType, objectType);
        // use the column names configured for the schema, if any.
        List<String> colNames = getColumnNames(mockedUpSchema);
        // Column names configured on the schema take precedence, and the file is only read when
        // there are none. Without names and without "hasHeader", discovery fails.
        if (Util.size(colNames) == 0) {
            // if the dfc has a header column, use that to build the schema objects.
            if (getBooleanAttribute("hasHeader")) {
                BufferedReader buffer = null;
                InputStream in = null;
                try {
                    String dest = getFileDestination(mockedUpSchema);
                    String filepath = getFileName(mockedUpSchema);

                    // A group schema with no "file" setting of its own yields no schema instead of
                    // reading the application's file.
                    if (this.isGroupSchema(mockedUpSchema)) {
                        String fileName = (String) getSchemaConfig(mockedUpSchema, "file", false);
                        if (null == fileName) {
                            return null;
                        }
                    }
                    // fetch the file from the FileTransport set on this Application
                    in = this.getFileStream(filepath, dest);

                    if (in == null) {
                        throw new ConnectorException(new Message("err_msg_delimited_filestream_error", filepath));
                    }

                    buffer = createBufferedReader(new BufferedInputStream(in));

                    // A delimiter is required before parsing, and a missing one fails discovery.
                    Character character = getDelimiter(mockedUpSchema);
                    if (character == null) {
                        throw new ConnectorException(new Message("err_msg_delimited_delimiter_not_defined"));
                    }
                    RFC4180LineParser parser = new RFC4180LineParser(character.charValue());
                    // Only the header row is read. Data rows are not inspected, so every
                    // discovered attribute comes from a column name.
                    colNames = readColumnsFromHeader(parser, buffer);

                } catch (GeneralException e) {
                    throw new ConnectorException(e);
                } finally {
                    // Both streams are closed here, even when reading the header fails. Close
                    // errors are logged rather than thrown, so they do not hide an exception
                    // already in flight.
                    try {
                        if (in != null) {
                            in.close();
                            in = null;
                        }
                        if (buffer != null) {
                            buffer.close();
                            buffer = null;
                        }
                    } catch (Exception e) {
                        if (log.isErrorEnabled()) {
                            log.error("Error cleaning up file streams." + e.getMessage(), e);
                        }
                    }
                }
            } else {
                throw new ConnectorException(new Message("err_msg_delimited_header_column_error", objectType));
            }
        }
        return stringListToSchema(objectType, colNames);
    }

    @Override
    public List<Application.Feature> getSupportedFeatures() {
        List<Application.Feature> val = new ArrayList<>();
        val.add(Application.Feature.DIRECT_PERMISSIONS);
        val.add(Application.Feature.NO_RANDOM_ACCESS);
        val.add(Application.Feature.DISCOVER_SCHEMA);
        return val;
    }

    protected InputStream runPreIterateRule(Schema schema) throws GeneralException {

        InputStream is = null;

        String preRule = this.getStringAttribute("preIterateRule");

        if (null != preRule) {
            // build the resource context to run the rule and try to get a new File connected to it to iterate instead.
            Map ruleContext = new HashMap();

            ruleContext.put("application", this.getApplication());
            // Created on first use so the rule always receives a non-null stats map.
            if (_fileStats == null) {
                _fileStats = new HashMap<String, Object>();
            }
            ruleContext.put("log", DelimitedFileConnector.log);
            ruleContext.put("schema", schema);
            ruleContext.put("stats", _fileStats);

            Object ruleResult = this.runRule(preRule, ruleContext);
            // only an InputStream may be passed back.
            if (null != ruleResult) {
                // A null result keeps the current stream. Any other non-stream value fails the
                // read.
                if (ruleResult instanceof InputStream) {
                    is = (InputStream) ruleResult;
                } else {
                    throw new GeneralException("Cannot pass back a value that is not an InputStream!");
                }
            }
        }
        return is;
    }

    /**
     * Marks the merge columns as not to be transformed from csv to list before building the object.
     *
     * @param schema
     * @param map
     * @return
     */
    @Override
    public ResourceObject buildResourceObjectFromMap(Schema schema,
                                                     Map<String, Object> map) {

        Attributes attributes = this.getAttributes();
        if (attributes == null) {
            attributes = new Attributes<String, Object>();
        }

        Object currentVal = attributes.get("dontTranformCsvsToListAttrs");
        // The merge column list is computed only while the attribute is unset. When there are no
        // merge columns, null is stored, so the next call computes it again.
        if (currentVal == null) {
            List<String> dontTransform = null;

            try {
                List<String> attList = getMergeColumns(schema);

                if (Util.size(attList) > 0) {
                    dontTransform = new ArrayList<String>();
                    for (String attr : attList) {
                        // Entries for which Util.getString returns null are dropped from the list.
                        if (Util.getString(attr) != null) {
                            dontTransform.add(attr);
                        }
                    }
                }

            } catch (ConnectorException e) {
                // Wrapped unchecked because this override does not declare ConnectorException.
                throw new RuntimeException(e);
            }

            attributes.put("dontTranformCsvsToListAttrs", dontTransform);
        }

        return super.buildResourceObjectFromMap(schema, map);
    }

    /**
     * Method to return a map of an array of column names and an array of values.
     *
     * @param cols
     * @param record
     * @return
     */
    public static Map<String, Object> defaultBuildMap(List<String> cols, List<String> record) {
        return defaultBuildMap(cols, record, true);
    }

    /**
     * Columns and values are paired by position. Columns past the end of the record are left out,
     * and values past the last column are ignored. Null or empty values are omitted. Trimming
     * happens after the emptiness check, so a whitespace-only value is stored as "". Example: cols
     * [a,b,c] with record ["x "," "] gives {a="x", b=""}.
     */
    public static Map<String, Object> defaultBuildMap(List<String> cols, List<String> record, boolean trimValues) {
        int i = 0;
        String value = null;
        Map<String, Object> map = new HashMap<String, Object>();
        for (String col : cols) {

            if (record.size() > i) {
                value = record.get(i);
                if (value != null && value.length() > 0) {
                    if (trimValues) {
                        value = value.trim();
                    }
                    map.put(col, value);
                } else {
                    if (log.isDebugEnabled()) {
                        log.debug("Attribute [" + col + "] was null in file.");
                    }
                }
            }
            i++;
        }
        return map;
    }

    /**
     * @param schema
     * @return The inputstream object.
     * @throws ConnectorException
     */
    private InputStream getStream(Schema schema)
            throws ConnectorException {

        String preRule = this.getStringAttribute("preIterateRule");
        String file = (String) this.getSchemaConfig(schema, "file");
        // True only when a pre iterate rule is configured and the schema has no "file" setting. In
        // that case no file is opened here and the rule's stream is the only source.
        boolean preIterateGeneratedFile = (preRule != null && file == null);

        InputStream stream = null;
        try {
            // open the configured file unless the pre iterate rule is expected to generate it.
            if (!preIterateGeneratedFile) {
                String dest = getFileDestination(schema);
                String filepath = getFileName(schema);
                stream = this.getFileStream(filepath, dest);

                if (stream == null) {
                    throw new ConnectorException(new Message("err_msg_delimited_filestream_error", filepath));
                }
            }
            // Run the pre iterate_rule to get a new stream, if available
            InputStream alternateStream = null;
            // Prevent duplicate pre iterate rule executions.
            final String applicationName = this.getApplication().getName();
            // The flag is keyed by application name and held in a static map, so it is shared by
            // every instance of this connector. It is set before the rule runs, so the rule runs
            // at most once per application even if it throws or returns nothing. Later calls skip
            // the rule and use only the configured file.
            final Object preIterate = _runPreIteraterule.get(applicationName);

            if (null == preIterate || !((Boolean) preIterate)) {
                _runPreIteraterule.put(applicationName, true);
                try {
                    alternateStream = this.runPreIterateRule(schema);
                } catch (GeneralException | RuntimeException e) {
                    closeQuietly(stream);
                    throw e;
                }
            }

            // The configured stream is closed before the rule's stream replaces it. A failure to
            // close is logged and does not stop the swap.
            if (null != alternateStream) {
                try {
                    if (null != stream) {
                        stream.close();
                    }
                } catch (IOException e) {
                    if (log.isErrorEnabled()) {
                        log.error("Error closing stream from data when attaching to alternate stream." + e.getMessage(), e);
                    }
                }
                stream = alternateStream;
            }
            // This is reached when the file was to come from the rule but the rule returned null,
            // or had already run for this application.
            if (stream == null) {
                throw new ConnectorException(new Message("err_msg_delimited_no_stream_returned"));
            }

        } catch (GeneralException e) {
            throw new ConnectorException(e);
        }
        return stream;
    }

    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                if (log.isErrorEnabled()) {
                    log.error("Error closing stream." + e.getMessage(), e);
                }
            }
        }
    }

    /**
     * boolean flag indicating if the schema should be set up to merge rows where index columns match
     *
     * @param schema
     * @return
     * @throws ConnectorException
     */
    private boolean mergeRows(Schema schema)
            throws ConnectorException {
        boolean mergeRows = false;
        Object obj = getSchemaConfig(schema, "mergeRows");
        if (obj != null) {
            // Merging rows is off unless "mergeRows" is set.
            mergeRows = Util.otob(obj);
        }
        return mergeRows;
    }

    /**
     * fileDestination property on this or the schema
     *
     * @param schema
     * @return
     * @throws ConnectorException
     */
    public String getFileDestination(Schema schema)
            throws ConnectorException {
        return (String) getSchemaConfig(schema, "fileDestination");
    }

    /**
     * get the index column on this schema.
     *
     * @param schema
     * @return
     * @throws ConnectorException
     */

    private String getIndexColumn(Schema schema)
            throws ConnectorException {
        // There is no fallback index column, so a schema without one fails.
        String indexColumn = (String) getSchemaConfig(schema, "indexColumn");
        if (indexColumn == null) {
            throw new ConnectorException(new Message("err_msg_delimited_index_column_is_null"));
        }
        return indexColumn;
    }

    /**
     * Return the serialized filter string from the application or the schema.
     *
     * @param schema
     * @return
     * @throws ConnectorException
     */
    private String getFilterString(Schema schema)
            throws ConnectorException {
        return (String) this.getSchemaConfig(schema, "filterString");
    }

    /**
     * Return the list of columns to match to merge different rows together in the same file.
     *
     * @param schema
     * @return
     * @throws ConnectorException
     */
    @SuppressWarnings("unchecked")
    private List<String> getMergeColumns(Schema schema)
            throws ConnectorException {
        return (List<String>) getSchemaConfig(schema, "mergeColumns");
    }

    /**
     * Number of lines to skip at the beginning of the file.
     *
     * @param schema
     * @return
     * @throws ConnectorException
     */
    private int getNumberOfLinestoSkip(Schema schema)
            throws ConnectorException {
        int num = 0;
        Object obj = getSchemaConfig(schema, "numberOfLinesToSkip");
        if (obj != null) {
            // A missing setting means no lines are skipped.
            num = Util.atoi(obj.toString());
        }
        return num;
    }

    /**
     * boolean flag indicating if rows should be merged ignoring case.
     *
     * @param schema
     * @return
     * @throws ConnectorException
     */
    private boolean isCaseInsensitiveMerge(Schema schema)
            throws ConnectorException {
        boolean caseInsensitiveMerge = false;
        Object obj = getSchemaConfig(schema, "isCaseInsensitiveMerge");
        if (obj != null) {
            // Case-sensitive merging is used unless the setting is present.
            caseInsensitiveMerge = Util.otob(obj);
        }
        return caseInsensitiveMerge;
    }

    /**
     * boolean flag indicating if the data should be treated as sorted by index column.
     *
     * @param schema
     * @return
     * @throws ConnectorException
     */
    private boolean isDataSorted(Schema schema)
            throws ConnectorException {
        boolean dataIsSorted = true; // Default to true
        Object obj = getSchemaConfig(schema, "isSortedByIndexColumn");
        if (obj != null) {
            // Only an explicit setting can mark the data as unsorted.
            dataIsSorted = Util.otob(obj);
        }
        return dataIsSorted;
    }

    /**
     * @param schema the Schema to use.
     * @return the column names for the given schema
     */
    @SuppressWarnings("unchecked")
    public List<String> getColumnNames(Schema schema) throws ConnectorException {

        return (List<String>) getSchemaConfig(schema, "columnNames");
    }

    /**
     * @param schema the Schema to use.
     * @return the file name for the given schema
     */
    public String getFileName(Schema schema) throws ConnectorException {

        return (String) getRequiredSchemaConfig(schema, "file");
    }

    public String getCommentCharacter(Schema schema) throws ConnectorException {

        return (String) getSchemaConfig(schema, "commentCharacter");
    }

    public boolean filterEmptyRecords(final Schema schema) throws ConnectorException{
        Object obj = getSchemaConfig(schema, "filterEmptyRecords");

        // Empty records are filtered unless "filterEmptyRecords" is set.
        boolean filterEmptyRecords = true;

        if (obj != null){
            filterEmptyRecords = Util.otob(obj);
        }

        return filterEmptyRecords;
    }

    /**
     * Create a properly configured buffered reader for the given stream.
     * This uses "fileEncoding" in the application configuration to
     * read the stream. If that is null then the default encoding is used.
     *
     * @param  bis  The stream.
     * @return BufferedReader configured with the given encoding.
     */
    public BufferedReader createBufferedReader(BufferedInputStream bis) throws ConnectorException {

        BufferedReader reader = null;

        String encoding = getStringAttribute("fileEncoding");

        // An unsupported encoding name is rethrown as a ConnectorException.
        if (null != encoding) {
            try {
                reader = new BufferedReader (new InputStreamReader(bis, encoding));
            } catch (UnsupportedEncodingException e) {
                throw new ConnectorException(e);
            }
        } else {
            // Without "fileEncoding", the platform default charset is used.
            reader = new BufferedReader (new InputStreamReader(bis));
        }

        return reader;
    }

    /**
     * Read the columns from the header of the delimited file.
     */
    protected List<String> readColumnsFromHeader(RFC4180LineParser parser, BufferedReader reader) throws ConnectorException {

        List<String> columns = new ArrayList<String>();

        try {

            // Reads only the first line, leaving the reader positioned at the first data line. Any
            // failure, including from the parser, becomes a ConnectorException with the header
            // error message.
            String columnCSV = reader.readLine();

            ArrayList<String> results = parser.parseLine(columnCSV);

            if(Util.size(results) > 0) {
                for (String string : results) {
                    // Null entries are kept so each column keeps its position relative to the data
                    // fields.
                    if(string != null) {
                        columns.add(string.trim());
                    } else {
                        columns.add(string);
                    }
                }
            }

        } catch (Exception e) {

            throw new ConnectorException(new Message("err_msg_delimited_header_error").toString()
               +" "+new Message("err_msg_delimited_connector_exception", e.toString()).toString());
        }

        // A header with no columns yields null, not an empty list.
        return (columns.size() > 0) ? columns : null;
    }

    protected Character getDelimiter(Schema schema) throws ConnectorException {
        Character delimiter = null;
        String delimiterStr = (String) getSchemaConfig(schema, "delimiter");

        if (Util.getString(delimiterStr) != null) {
            if (delimiterStr.length() > 1) {
                if (delimiterStr.startsWith("\\u")) {
                    delimiter = (char) Integer.parseInt(delimiterStr.substring(2), 16);
                    log.debug("delimiter was more then one character and started with \\u treating it as a unicode character.");
                } else {
                    throw new ConnectorException(new Message("err_msg_delimited_delimiter_is_not_correct"));
                }
            } else if (delimiterStr.length() == 1) {
                delimiter = delimiterStr.charAt(0);
            }
        }

        // Null when no delimiter is configured.
        return delimiter;
    }

    /**
     * Returns copies with a "group." prefix, e.g. "member" becomes "group.member". An empty or
     * null list gives an empty list.
     */
    private List<AttributeDefinition> addInNamespace(List<AttributeDefinition> defs) {
        List<AttributeDefinition> allDefs = new ArrayList<AttributeDefinition>();

        if(Util.size(defs) > 0) {
            //okay lets add them all in.
            for (AttributeDefinition def : defs) {
                allDefs.add(duplicateInNamespace(def));
            }
        }

        return allDefs;
    }

    private AttributeDefinition duplicateInNamespace(AttributeDefinition def) {
        return  duplicateInNamespace(def, "group");
    }

    private AttributeDefinition duplicateInNamespace(AttributeDefinition def, String namespace) {
        // A new definition gets the prefixed name, so setName leaves def's own name unchanged.
        AttributeDefinition groupAttrDef = new AttributeDefinition();
        groupAttrDef.assimilate(def);
        groupAttrDef.setName(namespace + "." + def.getInternalOrName());
        return groupAttrDef;
    }

    /**
     * Drops the caches of every application, not just this one.
     */
    public static synchronized void clearDataCache() {
        if (_dataCaches != null ){
            _dataCaches.clear();
        }
    }

    /**
     * Keyed by application name alone, so all schemas of one application share an outer entry and
     * are told apart by object type.
     */
    private String getCacheKey() throws ConnectorException {

        String cacheKey = null;
        Application app = getApplication();
        if (app == null) {
            throw new ConnectorException(new Message("err_msg_delimited_application_is_null"));
        }
        cacheKey = app.getName();

        return cacheKey;
    }

    /**
     * Returns the cache for this application and the schema's object type,
     * creating it from the given iterator when none exists yet.
     */
    private synchronized DataCache getDataCache( Schema schema, CloseableIterator<ResourceObject> iterator )
            throws ConnectorException {
        synchronized (DelimitedFileConnector.class) {

        DataCache cache = null;

        if (_dataCaches == null) {
            _dataCaches = new HashMap<String, Map<String, DataCache>>();
        }

        String id = this.getCacheKey();
        Map<String,DataCache> map = _dataCaches.get( id );

        if ( map == null ) {
            map = new HashMap<String, DataCache>();
        }

        cache = map.get(schema.getObjectType() );

        // The cache is built from the iterator of the first call only. Later calls for the same
        // application and object type get that cache and leave their own iterator unused.
        if ( cache == null ) {
            cache = new DataCache( iterator, this.getAttributes() );
            map.put(schema.getObjectType(), cache);
            // The inner map is stored in the outer map only when a new cache is created, which
            // also covers a newly made inner map.
            _dataCaches.put(id, map);
        }

        return cache;
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    // Partitioning
    //
    ///////////////////////////////////////////////////////////////////////////


    @Override
    public CloseableIterator<ResourceObject> iterateObjects(Partition partition)
            throws ConnectorException {

        if (partition == null) {
            throw new ConnectorException(new Message("err_msg_delimited_partition_is_null"));
        }

        String objectType = partition.getObjectType();
        // A partition without an object type is read with the account schema.
        if (objectType == null)// use default type
            objectType = "account";

        Schema schema = this.getSchema(objectType);
        CloseableIterator<ResourceObject> iterator = null;
        InputStream stream = null;

        try {

            stream = this.getStream(schema);
            iterator = this.getIterator(stream, schema, null);

        } catch (GeneralException e) {
            throw new ConnectorException(new Message("err_msg_delimited_error_retrieving_iterator"));
        } finally {
            if (iterator == null) {
                closeQuietly(stream);
            }
        }

        // return the partition iterator
        return new PartitionIterator(iterator, partition);
    }

    @Override
    public List<Partition> getIteratorPartitions(String objectType,
            int suggestedPartitionCount, Filter filter, Map<String, Object> ops)
            throws ConnectorException {

        List<Partition> partitions = null;

        Schema schema = this.getSchema(objectType);
        boolean isGroupSchema = this.isGroupSchema(schema);
        String mode = null;

        // first read the partition mode for account and group separately
        if(isGroupSchema) {
            mode = (String) this.getSchemaConfig(this.getSchema(objectType), "partitionMode", false);
        } else {
            mode =(String) this.getSchemaConfig(this.getSchema(objectType), "partitionMode", true);
        }

        // now check if auto or manual
        boolean auto = true;
        // -1 means no forced object count.
        int forcedSize = -1;

        // if manual check for the size and size count
        if( 0 == Util.nullSafeCompareTo(mode, "manual")) {

            auto = false;
            String forcedSizeStr = null;

            if(isGroupSchema) {
                forcedSizeStr = (String) this.getSchemaConfig(this.getSchema(objectType), "partitionObjectCount", false);
            } else {
                forcedSizeStr = (String) this.getSchemaConfig(this.getSchema(objectType), "partitionObjectCount", true);
            }

            // now check if set and a positive int
            if ( forcedSizeStr != null ) {

                forcedSize = Util.atoi(forcedSizeStr);

                // Counts below 1 are raised to 1, so "0" or "-5" both give partitions of one
                // object.
                if(forcedSize < 1) {
                    log.warn("Partition object size was set to 0, defaulting to 1");
                    forcedSize = 1;
                }
            }
        }

        CloseableIterator<ResourceObject> iterator = this.iterateObjects(objectType, filter, new HashMap<String, Object>());
        PartitionCalculator calculator = new PartitionCalculator(objectType, suggestedPartitionCount, forcedSize, ops, iterator);

        try {

            calculator.analyze();

            partitions = calculator.getPartitions(auto);

            String appName = this.getApplication().getName();
            // Records the partition count per application name in a static map shared by all
            // instances.
            if (partitions != null) {
                _patitions.put(appName, partitions.size());
            }

        } finally {
            // Closes the analysis iterator even when analyze or getPartitions throws.
            if (iterator!=null) {
                iterator.close();
                iterator=null;
            }
        }

        return partitions;
    }

    /**
     *  Iterator that skips records that are not part of
     *  Partitions start and end indexes.
     */
    protected class PartitionIterator implements CloseableIterator<ResourceObject> {

        CloseableIterator<ResourceObject> sourceIterator;
        Partition partition;
        int start;
        int end;
        int current;

        private PartitionIterator() {
            current = 0;
            start = 0;
            end = 0;
        }

        /**
         * Create a new iterator.
         *
         * @param source The source iterator.
         * @param partitionConfig Configuration options.
         */
        public PartitionIterator(CloseableIterator<ResourceObject> source, Partition partitionConfig) {
            this();
            sourceIterator = source;
            this.partition = partitionConfig;

            start = partition.getInteger("startObject");
            end = partition.getInteger("endObject");

            if(sourceIterator == null) {
                throw new RuntimeException("Null iterator unable to partition.");
            }

            // Validation runs before fast-forwarding, so a changed file fails before any records
            // are read.
            this.validate();
            // Skipped records are still read and dropped, because a flat file gives no random
            // access by index.
            this.fastForward();
        }

        /**
         * Checks the files last modified date and throws if they don't match.
         * We will continue to process the partition if the connector is explicitly
         * overridden to do so.
         */
        private void validate() {
            // Check if last modified date still matches
            if(!DelimitedFileConnector.this.getBooleanAttribute("disablePartitionValidation") && _fileStats != null) {
                // Validation is skipped when the file stats hold no lastModDate.
                Date currentLastModDate = (Date)_fileStats.get("lastModDate");

                // If Date hasn't been set, validation is skipped
                if (currentLastModDate != null) {

                    Date partitionLastModDate = (Date)partition.getAttribute("lastModDate");
                    if (currentLastModDate.compareTo(partitionLastModDate) != 0) {
                        throw new RuntimeException("Last modified date has changed during partitioning.");
                    }
                }
            }
        }

        /**
         * Iterate over object that outside the partition range.  Not very
         * efficient in a flat file to do this, every skipped object must be read
         * into memory and it is discarded.
         */
        private void fastForward() {
            if(start > 0) {
                // Stops early if the file has fewer than start records; hasNext then returns false
                // at once.
                while(current < start && sourceIterator.hasNext()) {
                    sourceIterator.next();
                    ++current;
                }
            }
        }

        /**
         * Returns true if there are more objects to read and are still within
         * the range of the given partition.
         */
        @Override
        public boolean hasNext() {
            // current is raised on every call that finds a source record, so each call counts one
            // object. Callers must call next() exactly once per true result. After fastForward
            // current equals start, so indexes start through end - 1 are returned.
            return sourceIterator.hasNext() && (current++ < end);
        }

        /**
         * Returns the next ResourceObject as defined in the
         * source iterator.
         *
         * @return the next ResourceObject in the iteration.
         */
        @Override
        public ResourceObject next() {
            return sourceIterator.next();
        }

        /**
         * Closes the sourceIterator.
         */
        @Override
        public void close() {
            // Clearing the reference makes a second close a no-op.
            if(sourceIterator != null) {
                sourceIterator.close();
                sourceIterator = null;
            }
        }
    }

    /**
     * Object that calculates the partitions for the
     * given iterator.
     */
    private class PartitionCalculator {

        int suggestedPartitionCount;
        int forcedPartitionObjectSize;
        Map<String,Object> ops;
        CloseableIterator<ResourceObject> it;
        int totalCount;
        String objectType;

        /**
         * Creates a new PartionCalculator.
         *
         * @param type The type of object being partition.
         * @param suggestPartitionCount The suggested number of partitions to create.
         * @param forcedSize Forced partition size, -1 when the size is not forced.
         * @param options Map of options as passed to the connector.
         * @param iterator The iterator used to count records.
         */
        public PartitionCalculator(String type,
                                   int suggestPartitionCount,
                                   int forcedSize,
                                   Map<String,Object> options,
                                   CloseableIterator<ResourceObject> iterator) {
            // Zero or negative suggestions fall back to 10 partitions.
            this.suggestedPartitionCount = suggestPartitionCount > 0 ? suggestPartitionCount : 10;
            this.ops = options;
            this.it = iterator;
            this.objectType = type;
            // With -1 the forced size stays 0, and getPartitions raises it to 1 in forced mode.
            if (forcedSize != -1){
                if (forcedSize < 1) {
                    log.warn("Forced partition size was less then one. "+forcedSize);
                    forcedPartitionObjectSize = 1;
                } else {
                    this.forcedPartitionObjectSize = forcedSize;
                }
            }
        }

        /**
         * Walks the iterator and counts
         * each record.
         */
        public void analyze() throws ConnectorException {
            // Counting consumes the iterator, so it cannot be used afterwards to read records.
            if(it != null) {
                while(it.hasNext()) {
                    it.next();
                    this.totalCount++;
                }
            }
        }

        /**
         * Creates the partitions base on the number of records and
         * requested partitions.
         *
         * @return A list of Partitions configured to iterate over the file.
         *         Partitions start and end refer to the index of the object
         *         within the iterator.
         */
        public List<Partition> getPartitions(boolean autoPartition) {

            List<Partition> list = new ArrayList<Partition>();
            int numberOfPartitions = this.suggestedPartitionCount;
            int numberOfObjectsPerPartition = -1;
            int leftovers =0;
            if (this.totalCount > 0) {
                if (autoPartition) {

                    // Fewer records than partitions leaves one record per partition. For example,
                    // 3 records with 10 suggested partitions gives 3 partitions.
                    if (this.totalCount < numberOfPartitions) {
                        numberOfPartitions = calculatePartitionCount(numberOfPartitions);
                    }

                    // Example: 25 objects in 10 partitions gives 2 per partition and 5 leftovers.
                    // The loop below hands one leftover to each of the first 5 partitions, giving
                    // ranges 0-3, 3-6, ... 12-15, 15-17, ... 23-25.
                    numberOfObjectsPerPartition = this.totalCount / numberOfPartitions;
                    leftovers = this.totalCount % numberOfPartitions;

                } else {
                    //leftovers go in last partition
                    if (this.forcedPartitionObjectSize < 1) {
                        log.warn("Forced partition size was less then one, defaulting to 1. [" + this.forcedPartitionObjectSize + "]");
                        this.forcedPartitionObjectSize = 1;
                    }

                    numberOfObjectsPerPartition = this.forcedPartitionObjectSize;
                    // A forced size larger than the record count yields one partition holding
                    // every record.
                    if (this.totalCount < numberOfObjectsPerPartition) {
                        numberOfObjectsPerPartition = this.totalCount;
                    }

                    //round down, leftovers will go on the end
                    numberOfPartitions = this.totalCount / numberOfObjectsPerPartition;
                    if (numberOfPartitions < 1)
                        numberOfPartitions = 1;

                    int check = (numberOfPartitions * numberOfObjectsPerPartition);
                    if (check < this.totalCount) {
                        leftovers = this.totalCount - check;
                        if (leftovers > 0) {
                            numberOfPartitions++;
                        }
                    }
                }

                int start = 0;
                int end = 0;
                int lastPartionSize = numberOfObjectsPerPartition;

                for(int i = 0; i < numberOfPartitions; ++i) {

                    if(i > 0) {
                        // Each start is the previous end, so partitions are contiguous and never
                        // overlap.
                        start += lastPartionSize;
                    }

                    end += numberOfObjectsPerPartition;

                    if ( autoPartition && leftovers > 0 ) {
                        end++;
                        leftovers--;
                    } else if ( ! autoPartition && leftovers > 0 && i == numberOfPartitions - 1 ) {
                        // Only the last partition is shortened to the remaining records in the
                        // forced-size mode.
                        end = start + leftovers;
                    }
                    lastPartionSize = end - start;


                    // Set attributes for iterating over the partition
                    Attributes attrs = new Attributes();
                    attrs.put("startObject", Integer.valueOf(start));
                    attrs.put("endObject", Integer.valueOf(end));

                    // File stats are copied into each partition so PartitionIterator.validate can
                    // compare lastModDate later.
                    if ( _fileStats != null )
                        attrs.putAll(_fileStats);

                    // Create a partition object for the progress interface
                    Partition partition = new Partition();
                    partition.setName(this.getPartitionName(start, end));
                    partition.setSize(lastPartionSize);
                    partition.setAttributes(attrs);
                    list.add(partition);
                    partition.setObjectType(objectType);
                }
            }

            // No records yields null rather than an empty list.
            return Util.size(list) > 0 ? list : null;
        }

        /**
         * Returns a new partition name.
         *
         * @param start The start index.
         * @param end The end index.
         * @return A unique name for the partition.
         */
        private String getPartitionName(int start, int end) {

            String objName = objectType;
            if (objectType == null) {
                objName = "account";
            }
            // Names are 1-based and inclusive, so indexes 0 up to end 3 read as "1 to 3".
            return Util.capitalize(objName) + "s " + (start + 1) + " to " + end;
        }

        /**
         * Returns the smaller of initialPartitionCount and totalCount. The loop ends only when
         * totalCount is positive, which getPartitions checks first.
         */
        private int calculatePartitionCount(int initialPartitionCount) {

            int partitionCount = 0;
            int desiredPartitionCount = initialPartitionCount;
            while (partitionCount == 0) {

                if ( this.totalCount < desiredPartitionCount ) {
                    desiredPartitionCount--;
                    continue;
                }
                partitionCount = desiredPartitionCount;
            }
            return partitionCount;
        }

    }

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

                            if ( shouldFilterSimpleString(data) ) {
                                continue;
                            }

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
					Map<String,Object> existing = ret.get(index);
					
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

            return _next;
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
