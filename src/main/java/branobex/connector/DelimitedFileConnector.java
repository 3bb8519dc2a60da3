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
    private static Map<String, Integer> _patitions = new HashMap<String, Integer>();
    private static Map<String, Integer> _patitionsIndex = new HashMap<String, Integer>();
    
    /**
     * This map is static and keyed by application name, so every connector instance for the same
     * application shares one flag. iterateObjects only seeds false when the key is absent, so a
     * value already stored for an application is kept across calls.
     */
    private static Map<String, Boolean> _runPreIteraterule = new HashMap<String, Boolean>();   
    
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

        String applicationName = getApplication().getName();
        // The flag is seeded only on first sight of the application. Later iterations never reset
        // it to false.
        if (!_runPreIteraterule.containsKey(applicationName))
        	  _runPreIteraterule.put(applicationName, Boolean.valueOf(false));
        try {
        	// Closing the returned iterator is left to the caller. GeneralException is wrapped so
        	// that only ConnectorException escapes.
        	empty = getIterator(getStream(schema), schema, options);
        }catch(GeneralException g) {
        	throw new ConnectorException(g);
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
    	
        try {
        	// The file is opened and an iterator built even on the cached path. getDataCache
        	// receives it, and it is closed in the finally block either way.
        	iter = getIterator(getStream(schema), schema, options);
            // Without the cache, each lookup is a linear scan of the file. The first record whose
            // identity matches wins, so later rows with a duplicate identity are never returned.
            if ( !getBooleanAttribute(CONFIG_USE_CACHE) ) {
            	ResourceObject ro;
                while ( iter.hasNext() ) {
                    ro = (ResourceObject)iter.next(); 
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
                        _dataCaches.remove(cacheKey);
                    }
                }
                
                DataCache cache = getDataCache(schema, iter);
                ResourceObject ro = cache.getObject(identity);
                
                if ( ro != null ) {
                    // this is to make sure if any post iterate rules
                    // modify the object, it doesn't modify the cache
                    object = (ResourceObject) ro.clone();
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
                ResourceObject res = (ResourceObject)iter.next();
                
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
}
