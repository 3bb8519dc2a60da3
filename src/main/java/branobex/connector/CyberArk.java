package branobex.connector;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.Partition;
import branobex.object.Permission;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.search.MapMatcher;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.RFC4180LineIterator;
import branobex.tools.RFC4180LineParser;
import branobex.tools.RegExStreamParser;
import branobex.tools.Util;

public class CyberArk extends AbstractFileBasedConnector {

    private static Log log = LogFactory.getLog(CyberArk.class);

    public static final String CONNECTOR_TYPE = "DelimitedFile";

    public static final String CONFIG_FILENAME = "file";

    public static final String CONFIG_USE_CACHE = "useMemoryCache";

    public static final String CONFIG_DELIMITER = "delimiter";

    public static final String CONFIG_REGEX = "regularExpression";

    public static final String CONFIG_REGEX_MULTILINED_MODE = "regExMultiLineMode";

    public static final String CONFIG_HAS_HEADER = "hasHeader";

    public static final String CONFIG_COLUMN_NAMES = "columnNames";

    public static final String CONFIG_FILTER = "filterString";

    public static final String CONFIG_FILTER_EMPTY_RECORDS = "filterEmptyRecords";

    public static final String CONFIG_SIMPLE_SEARCH_STRING = "simpleSearchString";

    public static final String CONFIG_MERGE_ROWS = "mergeRows";

    public static final String CONFIG_MERGE_COLUMNS = "mergeColumns";

    public static final String CONFIG_INDEX_COLUMN = "indexColumn";

    public static final String CONFIG_IS_SORTED = "isSortedByIndexColumn";

    public static final String CONFIG_LINES_TO_SKIP = "numberOfLinesToSkip";

    public static final String CONFIG_COLUMN_LENGTH_STRICT = "stopIfLineHasWrongColumnLength";

    public static final String CONFIG_IGNORE_QUOTES = "ignoreQuotes";

    public static final String OPTION_CLEAR_CACHE = "clearCache";

    public static final String CONFIG_COMMENT_CHARACTER = "commentCharacter";

    public static final String CONFIG_FILE_DESTINATION = "fileDestination";

    public static final String CONFIG_PRE_ITERATE_RULE = "preIterateRule";
    public static final String CONFIG_POST_ITERATE_RULE = "postIterateRule";

    public static final String CONFIG_FILE_ENCODING = "fileEncoding";

    // attributes for this connector
    public static final String ATTR_USER = "User";
    public static final String ATTR_FULL_NAME = "Full name";
    public static final String ATTR_GROUP_MEMBER = "Group membership";
    public static final String ATTR_LOCATION = "Location";
    public static final String ATTR_USER_TYPE = "User type";
    public static final String ATTR_TPOLICY_ID = "Target policy ID";
    public static final String ATTR_TARGET_SYSTEM = "Target system";
    public static final String ATTR_TARGET_ACCOUNT = "Target account";
    public static final String ATTR_DELETED = "Deleted";
    public static final String ATTR_RETRIEVE = "Retrieve";
    public static final String ATTR_USE = "Use";
    public static final String ATTR_CHANGE = "Change";

    public static final Character FILE_DELIMITER = ',';

    public static final String CONFIG_USE_FILTER_ON_RESOURCE_OBJECT = "useObjectFilter";

    /**
     * Static map of data caches, keyed by application name and then by object type.
     */
    public static Map<String, Map<String, DataCache>> _dataCaches = null;

    private static final String ATT_START_OBJECT = "startObject";

    private static final String ATT_END_OBJECT = "endObject";

    public static final String CONFIG_PARTITION_OBJECT_COUNT = "partitionObjectCount";

    /**
     * Connector Constructor
     * 
     * @param app
     *            the BranoBex Application Object
     */
    public CyberArk(Application app) {
        super(app);
    }

    /**
     * Returns the connector type. This associates an AttributeDefinition with a connector implementation.
     */
    @Override
    public String getConnectorType() {
        return CONNECTOR_TYPE;
    }

    /**
     * Iterate over resource objects. Allows the caller to iterate over all objects of a given type that match the given filter. The objects returned are hydrated.
     * 
     * @param objectType
     *            Type name of the objects to iterate.
     * @param filter
     *            A filter to apply to the iteration. May be null.
     * @param options
     *            Optional configuration not known at config time. May be null.
     */
    @Override
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String, Object> options) throws ConnectorException {
        Schema schema = getSchema(objectType);
        CloseableIterator iterator = null;
        InputStream stream = getStream(schema);
        try {
            iterator = getIterator(stream, schema, options);
        } catch (GeneralException e) {
            throw new ConnectorException(e);
        } finally {
            if (iterator == null)
                closeStream(stream);
        }
        return iterator;
    }

    @Override
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options) throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException,
            ConnectorException {
        ResourceObject object = null;
        CloseableIterator iterator = null;
        InputStream stream = null;

        if (options == null) {
            options = new HashMap<String, Object>();
        }

        // Get schema defined for this requested type
        Schema schema = getSchema(objectType);

        if (schema == null) {
            if (log.isErrorEnabled())
                log.error("Schema not found for type [" + objectType + "]. Unable to process fetch object.");
            throw new ConnectorException("Schema not found for type [" + objectType + "]. Unable to process fetch object.");
        } else {
            try {
                stream = getStream(schema);
                iterator = getIterator(stream, schema, options);
                boolean useCache = getBooleanAttribute(CONFIG_USE_CACHE);
                if (!useCache) {
                    // Using iterator
                    while (iterator.hasNext()) {
                        ResourceObject obj = (ResourceObject) iterator.next();
                        String id = obj.getIdentity();
                        if (Util.nullSafeCompareTo(identity, id) == 0) {
                            object = obj;
                            break;
                        }
                    }
                } else {
                    String clearCache = (String) options.get(OPTION_CLEAR_CACHE);
                    boolean shouldClear = Util.atob(clearCache);
                    if (shouldClear) {
                        log.debug("Clearing cache, options has clearCache flag enabled.");
                        String cacheKey = getCacheKey();
                        synchronized (CyberArk.class) {
                            if (_dataCaches != null)
                                _dataCaches.remove(cacheKey);
                        }
                    }
                    DataCache cache = getDataCache(schema, iterator);
                    // Using cache
                    ResourceObject obj = cache.getObject(identity);
                    if (obj != null)
                        object = obj.clone();
                }
                if (object == null) {
                    if (log.isErrorEnabled())
                        log.error("Object : " + identity + " of type: " + objectType + " does not exist.");
                    throw new ObjectNotFoundException("Object : " + identity + " of type: " + objectType + " does not exist.");
                }
            } catch (GeneralException e) {
                throw new ConnectorException(e);
            } catch (CloneNotSupportedException e) {
                object = null;
                throw new ConnectorException(e);
            } finally {
                if (iterator != null)
                    iterator.close();
                else
                    closeStream(stream);
            }
        }
        return object;
    }

    /**
     * Builds the iterator over the given stream, splitting each line with the connector's delimiter.
     * 
     * @throws GeneralException
     * @throws ConnectorException
     */
    protected CloseableIterator<ResourceObject> getIterator(InputStream stream, Schema schema, Map<String, Object> options) throws GeneralException, ConnectorException {

        Character delimiter = FILE_DELIMITER;
        FileContentsIterator fci = null;

        if (delimiter == null) {
            if (log.isErrorEnabled())
                log.error("delimiter cannot be NULL");
            throw new ConnectorException("delimiter cannot be NULL");
        }

        if (delimiter != null) {
            fci = new DelimitedContentsIterator(delimiter, stream, schema, options);
        }

        return fci;
    }

    /**
     * Performs the work necessary to test that this connector can connect properly to the remote system. It should ALWAYS try to obtain an iterator, as a minimum test. Other things can be checked as
     * well, such as does the schema contain the right attributes.
     */
    @Override
    public void testConfiguration() throws ConnectionFailedException, ConnectorException {
        String objectType = "account";
        CloseableIterator iterator = null;
        InputStream stream = null;

        boolean iteratedOne = false;
        Schema schema = getSchema(objectType, false);
        if (schema == null) {
            schema = new Schema(objectType, objectType);
        }
        try {
            stream = getStream(schema);
            iterator = getIterator(stream, schema, null);
            if (iterator == null) {
                if (log.isErrorEnabled())
                    log.error("Unable to get a instantiate the iterator.");
                throw new Exception("Unable to get a instantiate the iterator.");
            } else {
                if (iterator.hasNext()) {
                    Object obj = iterator.next();
                    if (obj != null) {
                        iteratedOne = true;
                    } else {
                        if (log.isErrorEnabled())
                            log.error("Exception during test, object returned was null.");
                        throw new ConnectorException("Exception during test, object returned was null.");
                    }
                }

                if (!iteratedOne) {
                    if (log.isErrorEnabled())
                        log.error("Test of configuration failed, iterate did not return any objects.");
                    throw new ConnectorException("Test of configuration failed, iterate did not return any objects.");
                }
            }
        } catch (Throwable e) {
            if (stream != null) {
                Schema appSchema = getSchema(objectType, false);

                StringBuilder builder = new StringBuilder();
                builder.append("Retrieving file stream was successful, but there was a failure iterating the objects. ");

                if (appSchema == null) {
                    builder.append("This application does not have an account schema defined. ");
                } else {
                    if (appSchema.getIdentityAttribute() == null)
                        builder.append("The account schema does not have an identity attribute defined. ");
                    if (Util.size(appSchema.getAttributes()) == 0)
                        builder.append("The account schema does not have any attributes defined. ");
                }

                builder.append("Connector threw : '" + e + "'");
                if (log.isErrorEnabled())
                    log.error(builder.toString());
                throw new ConnectorException(builder.toString());
            } else {
                if (log.isErrorEnabled())
                    log.error(" Could not retrieve stream for file connector threw:" + e);
                throw new ConnectorException(" Could not retrieve stream for file connector threw:" + e);
            }
        } finally {
            if (iterator != null)
                iterator.close();
            else if (stream != null) {
                try {
                    stream.close();
                } catch (Exception exc) {
                    if (log.isErrorEnabled())
                        log.error("Exception closing stream after test: " + exc.getMessage(), exc);
                }
            }
        }
    }

    /**
     * Returns the list of attributes we require in the application config.
     */
    @Override
    public List<AttributeDefinition> getDefaultAttributes() {
        List<AttributeDefinition> config = new ArrayList<AttributeDefinition>();
        AttributeDefinition delimiter = new AttributeDefinition(CONFIG_DELIMITER, "string",
                "Specify a delimiter which will be used to split the file content into tokens using the parsing rules defined in RFC4180. You must specify either this option or the regularExpression option.");
        config.add(delimiter);
        config.add(duplicateInGroupNamespace(delimiter));

        AttributeDefinition regex = new AttributeDefinition(CONFIG_REGEX, "string",
                "Regular expression that will be used to split the file contents into into tokens. You must specify either this option or the delimiter option.");
        config.add(regex);
        config.add(duplicateInGroupNamespace(regex));

        AttributeDefinition regexMulti = new AttributeDefinition(CONFIG_REGEX_MULTILINED_MODE, "boolean",
                "When using regularExpression select this option to enable regexp's multi-line mode when the data in the file spans more then one line.", false);
        config.add(regexMulti);
        config.add(duplicateInGroupNamespace(regexMulti));

        AttributeDefinition hasHeader = new AttributeDefinition(CONFIG_HAS_HEADER, "boolean",
                "Select this option if the delimited file has a header. It has two purposes. First, if enabled this option will skip the first line in the file and will not include it in the dataset. Additionally, if there isn't a list of columNames configiured on the application, it will read and use the column names from the first line of the file.");
        config.add(hasHeader);
        config.add(duplicateInGroupNamespace(hasHeader));

        AttributeDefinition linesToSkip = new AttributeDefinition(CONFIG_LINES_TO_SKIP, "int",
                "If hasHeader mode is enabled the first line will be skipped, AND then the specified number of lines will be skipped.  If hasHeader is NOT enabled then just the number of lines will be skipped.");
        config.add(linesToSkip);
        config.add(duplicateInGroupNamespace(linesToSkip));

        AttributeDefinition commentCharacter = new AttributeDefinition(CONFIG_COMMENT_CHARACTER, "string",
                "Allows a string to be specified and if any line in the data file starts with that value, it will be skipped. The name implies a single character can only be entered, but the connector supports any sequence of characters.");
        config.add(commentCharacter);
        config.add(duplicateInGroupNamespace(commentCharacter));

        config.add(new AttributeDefinition("buildMapRule", "string",
                "A rule that will be called for each row in the datafile, the rule will convert the string tokens from the data file and to a Map representation. The default behavior builds a map with the contents keyed by the column name."));

        AttributeDefinition strictColumnLen = new AttributeDefinition(CONFIG_COLUMN_LENGTH_STRICT, "boolean",
                "If true, parsing will stop if there a line is encountered that does not match the number of columns listed on the application either by the first line or by the explicit column list.", false);
        config.add(strictColumnLen);
        config.add(duplicateInGroupNamespace(strictColumnLen));

        List<AttributeDefinition> base = getBaseAttributes();
        config.addAll(base);
        List<AttributeDefinition> groupBase = addInGroupNamespace(base);
        config.addAll(groupBase);

        List<AttributeDefinition> merge = getMergeAttributess();
        config.addAll(merge);
        List<AttributeDefinition> groupMerge = addInGroupNamespace(merge);
        config.addAll(groupMerge);

        return config;
    }

    protected List<AttributeDefinition> getMergeAttributess() {
        List<AttributeDefinition> config = new ArrayList<AttributeDefinition>();
        config.add(new AttributeDefinition(CONFIG_MERGE_ROWS, "boolean", "If the data for an identity spans multiple lines and has to be merged, select this option."));
        config.add(new AttributeDefinition(CONFIG_INDEX_COLUMN, "string", "If merging rows, specify which column name stores the unique identifier."));
        config.add(new AttributeDefinition(CONFIG_IS_SORTED, "boolean",
                "If merging rows AND the data is sorted by the index column, select this option. Sorting the data by the specified index column will help increase performance."));
        AttributeDefinition colNames = new AttributeDefinition(CONFIG_COLUMN_NAMES, "string", "Column names and order as they are listed in the input file");
        colNames.setMultiValued(true);
        config.add(colNames);
        AttributeDefinition mergeColNames = new AttributeDefinition(CONFIG_MERGE_COLUMNS, "string",
                "If merging rows, configure which rows should be merged.  You can further customize which rows are merged by specifying a merge map rule, to do the merging.");
        mergeColNames.setMultiValued(true);
        config.add(mergeColNames);
        config.add(new AttributeDefinition("mergeMapsRule", "string",
                "A rule that will be called for each row that have matching index columns. The rule will recieve the exising map along with the newly parsed map.  The default behavior builds a combined Map using the original object and mergings attributes specified in the mergeAttributes config item."));
        return config;
    }

    public List<AttributeDefinition> getBaseAttributes() {
        List<AttributeDefinition> config = new ArrayList<AttributeDefinition>();
        config.add(new AttributeDefinition("filetransport", "string",
                "Which file transport should be used when retrieving files from this application. (local, scp, ftp)", true, "local"));
        config.add(new AttributeDefinition("host", "string", "If using ftp or scp enter the name of host from which the file can be transfered."));
        config.add(new AttributeDefinition("transportUser", "string",
                "User to authenticate as when transporting files. NOTE: Only required for ftp and scp transports."));
        config.add(new AttributeDefinition("transportUserPassword", "secret", "User's password."));
        config.add(new AttributeDefinition(CONFIG_FILENAME, "string", "FileName"));
        config.add(new AttributeDefinition(CONFIG_FILE_ENCODING, "string",
                "The file encoding that should be used when readig the file, if left blank the default file.encoding will be used."));
        config.add(new AttributeDefinition("mapToResourceObjectRule", "string",
                "A rule that will be called for each unique map created from the datafile, the rule should convert (potentially merged) Map object built from the data file to a ResourceObject. The default behavior builds a ResourceObject using the schema to build a resource object."));
        config.add(new AttributeDefinition(CONFIG_FILTER, "string",
                "String representation of the sailpint.object.Filter object which can be used to filter certain lines from the data set."));
        config.add(new AttributeDefinition(CONFIG_FILTER_EMPTY_RECORDS, "boolean",
                "Option to allow filtering records empty records parsed from the data source. This is useful when the data will contain lines that contain only the delimeter.", false, true));

        config.add(new AttributeDefinition(CONFIG_PRE_ITERATE_RULE, "string", "Rule called before the iteration process begins.", false));
        config.add(new AttributeDefinition(CONFIG_POST_ITERATE_RULE, "string", "Rule called after the iteration process has completed.", false));
        config.add(new AttributeDefinition("partitionMode", "string", "Partition Mode ( disabled, auto or manual )", false, "disabled"));
        config.add(new AttributeDefinition("partitionObjectCount", "string", "Numner of objects per partition (Manual Mode Only)", false, null));
        return config;
    }

    protected List<AttributeDefinition> getPartitionConfigs() {
        List<AttributeDefinition> config = new ArrayList<AttributeDefinition>();
        config.add(new AttributeDefinition("partitionMode", "string", "Partition Mode ( disabled, auto or manual )", false, "disabled"));
        config.add(new AttributeDefinition("partitionObjectCount", "string", "Numner of objects per partition (Manual Mode Only)", false, null));
        return config;
    }

    /**
     * This connector defines no default schemas.
     */
    @Override
    public List<Schema> getDefaultSchemas() {
        return null;
    }

    @Override
    public Schema discoverSchema(String objectType, Map<String, Object> options) throws ConnectorException {

        Schema mockedUpSchema = new Schema(objectType, objectType);
        List<String> columnNames = getColumnNames(mockedUpSchema);

        if (Util.size(columnNames) == 0) {
            boolean hasHeader = getBooleanAttribute(CONFIG_HAS_HEADER);
            if (hasHeader) {
                InputStream stream = null;
                BufferedReader reader = null;
                try {
                    String fileDestination = getFileDestination(mockedUpSchema);
                    String fileName = getFileName(mockedUpSchema);
                    if (isGroup(mockedUpSchema)) {
                        // without a group specific file there is nothing to discover
                        String file = (String) getSchemaConfig(mockedUpSchema, CONFIG_FILENAME, false);
                        if (file == null) {
                            return null;
                        }
                    }
                    stream = getFileStream(fileName, fileDestination);
                    if (stream == null) {
                        if (log.isErrorEnabled())
                            log.error("Unable to open filestream  for file: " + fileName);
                        throw new ConnectorException("Unable to open filestream  for file: " + fileName);
                    }
                    reader = createBufferedReader(new BufferedInputStream(stream));
                    Character delimiter = getDelimiter(mockedUpSchema);
                    // this connector only supports a supplied delimiter
                    if (delimiter != null) {
                        RFC4180LineParser parser = new RFC4180LineParser(delimiter.charValue());
                        columnNames = readColumnsFromHeader(parser, reader);
                    } else {
                        if (log.isErrorEnabled())
                            log.error("A delimiter is not defined, you must specify a delimiter before attempting to discover the schemas.");
                        throw new ConnectorException("A delimiter is not defined, you must specify a delimiter before attempting to discover the schemas.");
                    }
                } catch (GeneralException e) {
                    throw new ConnectorException(e);
                } finally {
                    try {
                        if (stream != null) {
                            stream.close();
                            stream = null;
                        }
                        if (reader != null) {
                            reader.close();
                            reader = null;
                        }
                    } catch (Exception e) {
                        if (log.isErrorEnabled())
                            log.error("Error cleaning up file streams." + e.getMessage(), e);
                    }
                }
            } else {
                if (log.isErrorEnabled())
                    log.error("This application does not have a header or column names defined for the [" + objectType + "] schema so discovering the schema is not possible.");
                throw new ConnectorException("This application does not have a header or column names defined for the [" + objectType
                        + "] schema so discovering the schema is not possible.");
            }
        }

        return stringListToSchema(objectType, columnNames);
    }

    @Override
    public List<Application.Feature> getSupportedFeatures() {
        List<Application.Feature> features = new ArrayList<Application.Feature>();
        features.add(Application.Feature.DIRECT_PERMISSIONS);
        features.add(Application.Feature.NO_RANDOM_ACCESS);
        features.add(Application.Feature.DISCOVER_SCHEMA);
        return features;
    }

    protected InputStream runPreIterateRule(Schema schema) throws GeneralException {
        InputStream is = null;

        String preRule = getStringAttribute(CONFIG_PRE_ITERATE_RULE);
        if (preRule != null) {
            Map ruleContext = new HashMap();
            ruleContext.put("application", getApplication());
            if (_fileStats == null) {
                _fileStats = new HashMap<String, Object>();
            }
            ruleContext.put("log", log);
            ruleContext.put("schema", schema);
            ruleContext.put("stats", _fileStats);

            Object ruleResult = runRule(preRule, ruleContext);
            if (ruleResult != null) {
                if (ruleResult instanceof InputStream) {
                    is = (InputStream) ruleResult;
                } else {
                    if (log.isErrorEnabled())
                        log.error("Cannot pass back a value that is not an InputStream!");
                    throw new GeneralException("Cannot pass back a value that is not an InputStream!");
                }
            }
        }
        return is;
    }

    @Override
    public ResourceObject buildResourceObjectFromMap(Schema schema, Map<String, Object> mergedObject) {
        Attributes config = getAttributes();

        if (config == null) {
            config = new Attributes();
        }

        Object currentVal = config.get("dontTranformCsvsToListAttrs");

        if (currentVal == null) {
            List dontTransform = null;
            try {
                List mergeColumns = getMergeColumns(schema);
                if (Util.size(mergeColumns) > 0) {
                    dontTransform = new ArrayList();
                    for (String attr : (List<String>) mergeColumns) {
                        Object val = Util.getString(attr);
                        if (val != null) {
                            dontTransform.add(attr);
                        }
                    }
                }
            } catch (ConnectorException e) {
                // this method cannot throw a checked exception
                throw new RuntimeException(e);
            }
            config.put("dontTranformCsvsToListAttrs", dontTransform);
        }

        return super.buildResourceObjectFromMap(schema, mergedObject);
    }

    /**
     * Builds an object based on the tokens passed in. The String tokens must be added to the map by the users defined column names.
     * 
     * @param cols
     *            A List of column names
     * @param record
     *            A List of tokens Strings parsed from the file data
     * 
     * @return A Map created from the tokens and column names.
     */
    public static Map<String, Object> defaultBuildMap(List<String> cols, List<String> record) {
        return defaultBuildMap(cols, record, true);
    }

    /**
     * Builds an object based on the tokens passed in. The String tokens must be added to the map by the users defined column names.
     * 
     * @param cols
     *            A List of column names
     * @param record
     *            A List of tokens Strings parsed from the file data
     * @param trimValues
     *            A flag whether to trim value of extra spaces
     * @return A Map created from the tokens and column names.
     */
    public static Map<String, Object> defaultBuildMap(List<String> cols, List<String> record, boolean trimValues) {
        int i = 0;
        Map<String, Object> map = new HashMap<String, Object>();
        for (String column : cols) {
            if (record.size() > i) {
                String value = record.get(i);
                if (value == null || value.length() <= 0) {
                    if (log.isDebugEnabled())
                        log.debug("Attribute [" + column + "] was null in file.");
                } else {

                    if (trimValues) {
                        // only trim if flag set
                        value = value.trim();
                    }
                    map.put(column, value);
                }
            }
            i++;
        }

        return map;
    }

    /**
     * Gets the stream to read in. This is broken into its own method to handle invoking the pre rule at the end if it was specified.
     */
    private InputStream getStream(Schema schema) throws ConnectorException {

        String preRule = getStringAttribute(CONFIG_PRE_ITERATE_RULE);
        String file = (String) getSchemaConfig(schema, CONFIG_FILENAME);

        // With a pre iterate rule and no file configured, the rule has to supply the stream.
        boolean preIterateGeneratedFile = (preRule != null && file == null);

        InputStream stream = null;
        try {
            if (!preIterateGeneratedFile) {
                String fileDestination = getFileDestination(schema);
                String fileName = getFileName(schema);

                stream = getFileStream(fileName, fileDestination);
                if (stream == null) {
                    if (log.isErrorEnabled())
                        log.error("Unable to open filestream  for specified file: " + fileName);
                    throw new ConnectorException("Unable to open filestream  for specified file: " + fileName);
                }
            }

            InputStream alternateStream = runPreIterateRule(schema);
            if (alternateStream != null) {
                try {
                    // close the file stream before we move on
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException io) {
                    if (log.isErrorEnabled())
                        log.error("Error closing stream from data when attaching to alternate stream." + io.getMessage(), io);
                }
                stream = alternateStream;
            }

            if (stream == null) {
                if (log.isErrorEnabled())
                    log.error("Pre iterate rule did not return an alternate stream, even though there was not a file specified.");
                throw new ConnectorException("Pre iterate rule did not return an alternate stream, even though there was not a file specified.");
            }

        } catch (GeneralException e) {
            throw new ConnectorException(e);
        }
        return stream;
    }

    private void closeStream(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                if (log.isErrorEnabled())
                    log.error("Error closing stream." + e.getMessage(), e);
            }
        }
    }

    /**
     * Get attribute string value.
     * 
     * @param schema
     *            - the schema on which the getStringValue is called
     * @return a String object represent a file destination.
     * @throws ConnectorException
     */
    public String getFileDestination(Schema schema) throws ConnectorException {
        return (String) getSchemaConfig(schema, CONFIG_FILE_DESTINATION);
    }

    /**
     * @param schema
     *            the schema whose configuration is read
     * @return the configured index column, or the User column when none is configured.
     */
    private String getIndexColumn(Schema schema) throws ConnectorException {
        String indexColumn = (String) getSchemaConfig(schema, CONFIG_INDEX_COLUMN);
        if (indexColumn == null) {
            indexColumn = new String(ATTR_USER);
        }
        return indexColumn;
    }

    private String getFilterString(Schema schema) throws ConnectorException {
        return (String) getSchemaConfig(schema, CONFIG_FILTER);
    }

    /**
     * @param schema
     *            the schema whose configuration is read
     * @return a list of String object represent an attribute name of attribute to be merged.
     */
    private List<String> getMergeColumns(Schema schema) throws ConnectorException {
        List<String> columns = (List<String>) getSchemaConfig(schema, CONFIG_MERGE_COLUMNS);
        if (columns == null) {
            columns = new ArrayList<String>();
            columns.add(ATTR_TARGET_ACCOUNT);
            columns.add(ATTR_TARGET_SYSTEM);
            columns.add(ATTR_RETRIEVE);
            columns.add(ATTR_USE);
            columns.add(ATTR_CHANGE);
        }

        return columns;
    }

    /**
     * Return the number of lines at the beginning of the file the should be skipped
     * 
     * @param schema
     * @return
     * @throws ConnectorException
     */
    private int getNumberOfLinestoSkip(Schema schema) throws ConnectorException {
        int num = 0;
        Object obj = getSchemaConfig(schema, CONFIG_LINES_TO_SKIP);
        if (obj != null) {
            num = Util.atoi(obj.toString());
        }
        return num;
    }

    public List<String> getColumnNames(Schema schema) throws ConnectorException {
        return (List<String>) getSchemaConfig(schema, CONFIG_COLUMN_NAMES);
    }

    public String getFileName(Schema schema) throws ConnectorException {
        return (String) getRequiredSchemaConfig(schema, CONFIG_FILENAME);
    }

    public String getCommentCharacter(Schema schema) throws ConnectorException {
        return (String) getSchemaConfig(schema, CONFIG_COMMENT_CHARACTER);
    }

    public boolean filterEmptyRecords(Schema schema) throws ConnectorException {
        boolean filter = true;
        Object obj = getSchemaConfig(schema, CONFIG_FILTER_EMPTY_RECORDS);
        if (obj != null) {
            filter = Util.otob(obj);
        }
        return filter;
    }

    public BufferedReader createBufferedReader(BufferedInputStream bis) throws ConnectorException {
        BufferedReader reader = null;
        String encoding = getStringAttribute(CONFIG_FILE_ENCODING);
        if (encoding != null) {
            try {
                reader = new BufferedReader(new InputStreamReader(bis, encoding));
            } catch (UnsupportedEncodingException e) {
                // use the try/catch to throw the connector exception.
                throw new ConnectorException(e);
            }
        } else {
            reader = new BufferedReader(new InputStreamReader(bis));
        }
        return reader;
    }

    protected List<String> readColumnsFromHeader(RFC4180LineParser parser, BufferedReader buffer) throws ConnectorException {
        List<String> columns = new ArrayList<String>();
        try {
            String header = buffer.readLine();
            ArrayList<String> parsedCols = parser.parseLine(header);
            if (Util.size(parsedCols) > 0) {
                for (String col : parsedCols) {
                    if (col != null) {
                        columns.add(col.trim());
                    } else {
                        columns.add(col);
                    }
                }
            }
        } catch (Exception e) {
            if (log.isErrorEnabled())
                log.error("Unable to move past the header." + e.toString());
            throw new ConnectorException("Unable to move past the header." + e.toString());
        }
        return columns.size() > 0 ? columns : null;
    }

    protected Character getDelimiter(Schema schema) throws ConnectorException {
        Character delimiter = null;
        String delimiterStr = (String) getSchemaConfig(schema, CONFIG_DELIMITER);
        if (Util.getString(delimiterStr) != null) {
            if (delimiterStr.length() > 1) {
                if (delimiterStr.startsWith("\\u")) {
                    delimiter = (char) Integer.parseInt(delimiterStr.substring(2), 16);
                    log.debug("delimiter was more then one character and started with \\u treating it as a unicode character.");
                } else {
                    if (log.isErrorEnabled()) {
                        log.error("Must specify the delimiter either as a single character, or a unicode value like \\u0009 for tab");
                    }
                    throw new ConnectorException("Must specify the delimiter either as a single character, or a unicode value like \\u0009 for tab");
                }
            } else if (delimiterStr.length() == 1) {
                // single general character delimiter
                delimiter = delimiterStr.charAt(0);
            }
        }
        return delimiter;
    }

    private List<AttributeDefinition> addInGroupNamespace(List<AttributeDefinition> defs) {
        List<AttributeDefinition> allDefs = new ArrayList<AttributeDefinition>();
        if (Util.size(defs) > 0) {
            for (AttributeDefinition def : defs) {
                allDefs.add(duplicateInGroupNamespace(def));
            }
        }
        return allDefs;
    }

    private AttributeDefinition duplicateInGroupNamespace(AttributeDefinition def) {
        AttributeDefinition groupAttrDef = new AttributeDefinition();
        groupAttrDef.assimilate(def);
        groupAttrDef.setName("group." + def.getInternalOrName());
        return groupAttrDef;
    }

    /*
     * This iterator reads delimited data and merges consecutive rows that share the same index value into one object.
     */
    public class DelimitedContentsIterator extends FileContentsIterator {

        /**
         * the list of attributes to merge in, passed in from the UI.
         */
        private List<String> _mergeColumns;

        /**
         * the index column that stores the unique identifier
         */
        private String _indexColumn;

        private RFC4180LineIterator _lineIterator;

        private RFC4180LineParser _parser;

        private int _columnLen;

        private char _delimiter;

        private String _lastLine;

        private String _commentCharacter;

        List<String> lstExisting = new ArrayList<String>();

        /**
         * @param delimiter
         *            the character used to split each line
         * @param is
         *            the stream holding the file data
         * @throws ConnectorException
         */
        public DelimitedContentsIterator(char delimiter, InputStream is, Schema schema, Map<String, Object> options) throws ConnectorException {
            super(is, schema, options);
            _lastLine = null;
            _delimiter = delimiter;

            boolean ignoreQuotes = Util.otob(getSchemaConfig(schema, CONFIG_IGNORE_QUOTES));

            _parser = new RFC4180LineParser(_delimiter);
            if (ignoreQuotes) {
                // setting to non-default
                _parser.setIgnoreQuotes(ignoreQuotes);
            }
            BufferedReader buffer = getBufferedReader();
            List<String> definedColumns = getColumnNames(schema);
            boolean hasHeader = Util.otob(getSchemaConfig(schema, CONFIG_HAS_HEADER));
            if (hasHeader || Util.size(definedColumns) == 0) {
                _columns = readColumnsFromHeader(_parser, buffer);
            }

            // Configured column names take precedence over the header.
            if (Util.size(definedColumns) > 0) {
                _columns = definedColumns;
            }
            if (Util.size(_columns) == 0) {
                if (log.isErrorEnabled()) {
                    log.error("Missing attribute columnNames");
                }
                throw new ConnectorException("Missing attribute " + CONFIG_COLUMN_NAMES);
            }

            _columnLen = (_columns != null) ? _columns.size() : -1;
            _parser.setNumberOfColumns(_columnLen);
            _parser.tolerateMissingColumns(true);
            skipLines(schema, buffer);
            _lineIterator = new RFC4180LineIterator(buffer);
            if (ignoreQuotes) {
                // setting to non-default
                _lineIterator.setIgnoreQuotes(ignoreQuotes);
            }
            _mergeColumns = getMergeColumns(schema);
            if (_mergeColumns != null) {
                _indexColumn = getIndexColumn(schema);
            }
            _commentCharacter = getCommentCharacter(schema);
        }

        /**
         * Retrieves the next line and removes it from the internal data structure. If the next line was retrieved but pushed back in it will return it.
         * 
         * @return the next line from the file
         * @throws IOException
         */
        private String getNextLine() throws IOException {
            String next = null;
            if (_lastLine != null) {
                next = _lastLine;
                _lastLine = null;
            } else {
                next = _lineIterator.readLine();
            }
            return next;
        }

        private boolean startsWithComment(String line) {
            return (_commentCharacter != null && line != null && line.startsWith(_commentCharacter));
        }

        private boolean shouldFilterRawLine(String line) {
            return (line != null && (startsWithComment(line) || (_filterEmptyRecords && line.trim().length() == 0)));
        }

        /**
         * Reads rows until the index value changes and merges them into a single map.
         * 
         * @return the merged map for one object, or null when no rows are left
         * @throws ConnectorException
         */
        public Map<String, Object> assembleObject(Schema schema) throws ConnectorException {
            Map map = null;

            boolean keepStats = getBooleanAttribute("keepStats");

            try {

                List mergeColumns = getMergeColumns(schema);

                String rawLine = null;
                while ((rawLine = getNextLine()) != null) {

                    if (shouldFilterRawLine(rawLine)) {
                        continue;
                    }

                    Date started = new Date();

                    if (keepStats && log.isInfoEnabled())
                        log.info("Gotback Next Result:" + Util.computeDifference(new Date(), new Date()));

                    List<String> line = _parser.parseLine(rawLine);

                    if (map == null) {

                        map = buildMap(line, _columns);

                        if (shouldFilter(map) || null == map) {
                            map = null;
                            continue;
                        }

                        if (keepStats && log.isInfoEnabled())
                            log.info("InitialBuildMapTook : " + Util.computeDifference(started, new Date()));
                    } else {
                        Map rowMap = buildMap(line, _columns);

                        if (shouldFilter(rowMap) || null == rowMap) {
                            // Skip the line, we don't merge it in.
                            rowMap = null;
                            continue;
                        }

                        if (keepStats && log.isInfoEnabled()) {
                            log.info("NestedbuildMap: " + Util.computeDifference(started, new Date()));
                            started = new Date();
                        }

                        if (rowInScope(map, rowMap)) {
                            map = mergeMap(schema, map, rowMap, mergeColumns);

                            if (keepStats && log.isInfoEnabled()) {
                                log.info("MergeProcessTook" + Util.computeDifference(started, new Date()));
                            }

                        } else {
                            // We have hit the next object, push back the rawLine and get out
                            _lastLine = rawLine;

                            if (keepStats && log.isInfoEnabled()) {
                                log.info("Goback To Previous Took:" + Util.computeDifference(started, new Date()));
                            }
                            break;
                        }

                    }
                    if (keepStats && log.isInfoEnabled())
                        log.info("About to fetch next, if there are any..." + Util.computeDifference(new Date(), new Date()));
                }
            } catch (IOException e) {
                throw new ConnectorException(e);
            } catch (GeneralException e) {
                throw new ConnectorException(e);
            }
            return map;
        }

        /**
         * Check the record is within the same scope to continue to process this object.
         * 
         * @return boolean true if the new map is within the same scope, false indicates otherwise.
         * @throws ConnectorException
         */
        private boolean rowInScope(Map<String, Object> existing, Map<String, Object> map) throws ConnectorException {
            int matches = 0;
            int numIndexes = 0;
            String indexColumnStr = getIndexColumn(getSchema());
            List<String> indexColumns = Util.csvToList(indexColumnStr);
            if (indexColumns != null) {
                numIndexes = indexColumns.size();
                for (String index : indexColumns) {
                    Object obj = map.get(index);
                    if (obj == null) {
                        if (log.isErrorEnabled())
                            log.error("Index value for [" + index + "] on new object was null.");
                        throw new ConnectorException("Index value for [" + index + "] on new object was null.");
                    } else {
                        Object existingObj = existing.get(index);

                        if (existingObj == null) {

                            if (log.isErrorEnabled())
                                log.error("Index value for [" + index + "] on the existing was null.");
                            throw new ConnectorException("Index value for [" + index + "] on the existing was null.");
                        }

                        String existingStrValue = Util.otos(existingObj);
                        String strValue = Util.otos(obj);

                        if (lstExisting.isEmpty())
                            lstExisting.add(existingStrValue);

                        if (strValue.compareTo(existingStrValue) == 0) {
                            matches++;
                        } else {
                            if (lstExisting.contains(strValue)) {
                                // this value has been encountered before
                                if (strValue.compareTo(existingStrValue) == 0) {
                                    matches++;
                                } else {
                                    // Didnt match the current value, so we
                                    // need to fail because the source file is not properly sorted.
                                    if (log.isDebugEnabled())
                                        log.debug("Index value for [" + index + "] didn't match." + existingStrValue + " " + strValue);
                                    throw new ConnectorException("CSV file is not sorted. Please first sort csv file based on user column.");
                                }
                            } else {
                                // If list doesn't contain string, add it for future use.
                                if (!lstExisting.contains(strValue))
                                    lstExisting.add(strValue);
                            }
                        }

                    }
                }
            }
            boolean inScope = false;
            if (numIndexes > 0 && numIndexes == matches) {
                inScope = true;
            }
            return inScope;
        }

        @Override
        public Map<String, Object> getNextCompleteRecord() throws ConnectorException, GeneralException {

            return assembleObject(getSchema());
        }

        @Override
        public void close() {
            if (_lineIterator != null) {
                _lineIterator.close();
                _lineIterator = null;
            }
            super.close();
        }
    }

    /**
     * Base iterator that reads the file contents through a buffered stream and turns complete records into ResourceObjects.
     */
    public abstract class FileContentsIterator extends AbstractObjectIterator<ResourceObject> {

        protected Attributes<String, Object> _options;

        /**
         * the attribute names of all columns in the same order.
         */
        protected List<String> _columns;

        /**
         * a value that a parsed line must contain to be processed
         */
        protected String _simpleSearchString;

        /**
         * the branobex.object.ObjectFilter string object
         */
        protected Filter _objectFilter;

        /**
         * The next object, already retrieved by hasNext.
         */
        protected ResourceObject _next;

        // The Buffered Input Stream we are reading from
        BufferedInputStream _bis;

        private MapMatcher _matcher;

        /**
         * A flag to indicate whether to filter away records that contain no keys.
         */
        protected boolean _filterEmptyRecords;

        /** Flag indicating we iterated to the end of the data. */
        protected boolean _iteratedToEnd = false;

        /**
         * A state storage map to be used from the perspective of the extending iterator. This map will be shared with any iterator logic that extends this base class. So if something needs to be persisted
         * across calls, that iterator can pseudo use this state map to store that data.
         */
        protected Map<String, Object> _state = new HashMap<String, Object>();

        // Timer used to keep track of how long blocks of stuff took.
        protected Date _blockStart = new Date();

        protected long _returned;

        /**
         * A counter that can be incremented to keep track of how many records were actually processed by this iterator. This is helpful for debugging because more records can be processed by the iterator
         * then may be necessary. Lots of reasons for this - merging multiple rows together - filtering rows after reading them in - generally something out of scope and rows had to be iterated over to
         * determine that.
         */
        protected long _processed;

        /** Keeps track of how many rows were merged together. */
        protected long _merged;

        /**
         * Constructor
         * 
         * @param is
         *            the inputstream used to read data from each line in the file.
         * @param schema
         *            the account schema.
         * @param options
         *            the iterator options that was passed in when the iteration was triggered.
         * 
         * @throws ConnectorException
         */
        public FileContentsIterator(InputStream is, Schema schema, Map<String, Object> options) throws ConnectorException {
            super(schema);
            _merged = 0;
            _returned = 0;
            _processed = 0;
            _objectFilter = null;
            _simpleSearchString = null;
            _next = null;

            if (options != null) {
                _options = new Attributes<String, Object>(options);
            } else {
                _options = new Attributes<String, Object>();
            }
            if (is instanceof BufferedInputStream) {
                _bis = (BufferedInputStream) is;
            } else {
                _bis = new BufferedInputStream(is);
            }
            _columns = getColumnNames(schema);
            _simpleSearchString = getStringAttribute(CONFIG_SIMPLE_SEARCH_STRING);
            String filterString = getFilterString(schema);
            if (filterString != null && filterString.length() > 0) {
                _objectFilter = Filter.compile(filterString);
            }
            _filterEmptyRecords = filterEmptyRecords(schema);
        }

        /**
         * Returns true if next object exists.
         */
        @Override
        public synchronized boolean hasNext() {
            boolean hasNext = false;
            try {
                Map<String, Object> map = getNextCompleteRecord();

                if (map != null) {
                    _processed++;
                    printProgress();
                    _next = buildResourceObjectFromMap(getSchema(), map);
                    if (_next != null) {
                        hasNext = true;
                        if (log.isDebugEnabled()) {
                            log.debug("Next Record" + _next.toXml());
                        }
                    }
                }
            } catch (ConnectorException e) {
                // unfortunately the hasNext signature doesnt allow us to throw the exception so we runtime it
                throw new RuntimeException(e);
            } catch (GeneralException e) {
                // unfortunately the hasNext signature doesnt allow us to throw the exception so we runtime it
                throw new RuntimeException(e);
            }

            if (!hasNext) {
                // Mark that we made it to the end, this will allow us to call the post iterate rule.
                _iteratedToEnd = true;
                if (log.isDebugEnabled()) {
                    log.debug("Returned [" + _returned + "]");
                    log.debug("Merged [" + _merged + "]");
                    log.debug("Processed [" + _processed + "]");
                }
            }

            return hasNext;
        }

        public boolean shouldFilter(Map<String, Object> map) throws GeneralException {
            boolean matched = false;

            // Check for blank record
            if (map != null && map.size() == 0 && _filterEmptyRecords) {
                if (log.isDebugEnabled()) {
                    log.debug("Filtering empty record. Encountered a map with no keys");
                }
                matched = true;
            }
            // No filter
            else if (_objectFilter == null) {
                matched = false;
            }
            // use the built in map matcher
            else {
                if (_matcher == null) {
                    _matcher = new MapMatcher(_objectFilter);
                }
                matched = (map != null && _matcher.matches(map));
            }
            return matched;
        }

        /**
         * Some extenders may want line/record level filtering for performance reasons. This abstracts that out into a separate method that subclasses can override if they desire.
         * 
         * @param line
         *            List of tokens parsed from one line.
         * 
         * @return true if a simpleSearchString is configured and the list does not contain it.
         */
        protected boolean shouldFilterSimpleString(List<String> line) {
            return (_simpleSearchString != null && !line.contains(_simpleSearchString));
        }

        @Override
        public ResourceObject next() {
            if (_next == null) {
                if (log.isErrorEnabled())
                    log.error("No more matching elements");
                throw new NoSuchElementException("No more matching elements");
            }
            _returned++;
            return _next;
        }

        /**
         * This should be the core logic used for retrieving the next complete object.
         * 
         * @return A complete object defined by this particular iterator extension.
         * @throws ConnectorException
         * @throws GeneralException
         */
        public abstract Map<String, Object> getNextCompleteRecord() throws ConnectorException, GeneralException;

        /**
         * Builds map data structure by mapping each token with corresponding column name. The format that the rule should expect has changed. The tokens will be passed in as List<string> instead of a simple
         * string array.
         * 
         * @return List of String tokens parsed from the file row and corresponding user defined columnName.
         */
        public Map<String, Object> buildMap(List<String> record, List<String> cols) throws GeneralException, ConnectorException {

            Map<String, Object> map = null;
            List<Permission> directPermList = null;
            map = defaultBuildMap(cols, record);
            String acntName = (String) map.get(ATTR_TARGET_ACCOUNT);
            String tsystem = (String) map.get(ATTR_TARGET_SYSTEM);
            if (null == acntName) {
                log.debug("Target account not found for User " + map.get(ATTR_USER));
            }
            if (null == tsystem) {
                log.debug("Target system not found for User " + map.get(ATTR_USER));
            }
            if (acntName != null) {
                directPermList = new ArrayList<Permission>();
                StringBuffer pk = new StringBuffer((String) map.get(ATTR_TARGET_ACCOUNT));
                pk.append("/");
                pk.append((String) map.get(ATTR_TARGET_SYSTEM));
                String use = (String) map.get(ATTR_USE);
                String rerieve = (String) map.get(ATTR_RETRIEVE);
                String chng = (String) map.get(ATTR_CHANGE);
                // only when access are "Yes" we add to the DP
                if (null != use && use.equals("Yes"))
                    directPermList.add(new Permission(ATTR_USE, pk.toString()));
                if (null != rerieve && rerieve.equals("Yes"))
                    directPermList.add(new Permission(ATTR_RETRIEVE, pk.toString()));
                if (null != chng && chng.equals("Yes"))
                    directPermList.add(new Permission(ATTR_CHANGE, pk.toString()));

                // when directPermList is empty, we left directPermissions null
                if (directPermList.size() > 0)
                    map.put("directPermissions", directPermList);
            }
            // we dont need any of these attributes in the identity
            map.remove(ATTR_TARGET_ACCOUNT);
            map.remove(ATTR_TARGET_SYSTEM);
            map.remove(ATTR_USE);
            map.remove(ATTR_RETRIEVE);
            map.remove(ATTR_CHANGE);
            map.remove(ATTR_TPOLICY_ID);
            map.remove("Safe");
            String buildRule = getStringAttribute("buildMapRule");
            if (buildRule != null) {
                if (record == null) {
                    record = new ArrayList<String>();
                }
                if (cols == null) {
                    cols = new ArrayList<String>();
                }

                Map<String, Object> ruleContext = new HashMap<String, Object>();
                ruleContext.put("application", getApplication());
                ruleContext.put("schema", getSchema());
                ruleContext.put("state", _state);
                ruleContext.put("record", record);
                ruleContext.put("cols", cols);

                Object ruleResult = null;
                ruleResult = runRule(buildRule, ruleContext);

                if (!(ruleResult instanceof Map)) {
                    if (log.isErrorEnabled())
                        log.error("Build Rule must return a Map.");
                    throw new ConnectorException("Build Rule must return a Map.");
                }
                map = (Map) ruleResult;
            }
            return map;
        }

        public Map<String, Object> mergeMap(Schema schema, Map<String, Object> current, Map<String, Object> newObject, List<String> mergeAttrs) throws GeneralException, ConnectorException {
            Permission perm = null;
            List<Permission> directPermList = null;
            List<Permission> newdirectPermList = null;

            if (current == null) {
                current = new HashMap<String, Object>();
            }
            if (newObject == null) {
                newObject = new HashMap<String, Object>();
            }
            if (mergeAttrs == null) {
                mergeAttrs = new ArrayList<String>();
            }

            try {
                Object existingPerms = current.get("directPermissions");
                if (existingPerms instanceof List) {
                    directPermList = (List<Permission>) existingPerms;
                }

                Object newPerms = newObject.get("directPermissions");
                if (newPerms instanceof List) {
                    if (directPermList == null)
                        directPermList = new ArrayList<Permission>();
                    newdirectPermList = (List<Permission>) newPerms;
                    Iterator permIterator = newdirectPermList.iterator();

                    while (permIterator.hasNext()) {
                        perm = (Permission) permIterator.next();
                        directPermList.add(perm);
                    }

                    current.put("directPermissions", directPermList);
                }

                current = (Map) mergeMaps(_schema, current, newObject, mergeAttrs);
            } catch (Exception e) {
                throw new ConnectorException(e);
            }
            return current;
        }

        @Override
        public void close() {
            closeResources();

            if (_state != null) {
                _state.clear();
                _state = null;
            }

            if (_iteratedToEnd) {
                // If we made it to the end, try to run the post iterate rule.
                runPostIterateRule();
            } else {
                log.debug("did not iterate to end post iterate rule not executed.");
            }
        }

        protected void runPostIterateRule() {
            try {
                String postRule = getStringAttribute(CONFIG_POST_ITERATE_RULE);
                if (postRule != null) {
                    Map ruleContext = new HashMap();
                    ruleContext.put("application", getApplication());
                    ruleContext.put("log", log);
                    ruleContext.put("schema", getSchema());
                    Map stats = new HashMap();
                    if (_fileStats != null) {
                        stats.putAll(_fileStats);
                    }
                    stats.put("objectsIterated", _processed);
                    stats.put("columnNames", _columns);

                    ruleContext.put("stats", stats);
                    runRule(postRule, ruleContext);
                }
            } catch (GeneralException ge) {
                if (log.isErrorEnabled())
                    log.error("Unable to execute post iterate rule!" + ge.getMessage(), ge);
            }
        }

        protected void printProgress() {
            if (log.isInfoEnabled()) {
                try {
                    if (_processed % 1000 == 0) {
                        log.info("Processing/Merging " + _processed + " " + Util.computeDifference(_blockStart, new Date()));
                        _blockStart = new Date();
                    }
                } catch (GeneralException ge) {
                    log.error(ge.getMessage(), ge);
                }
            }
        }

        protected void skipLines(Schema schema, BufferedReader reader) throws ConnectorException {
            int linesToSkip = getNumberOfLinestoSkip(schema);
            if (linesToSkip > 0) {
                AbstractFileBasedConnector.skipLines(reader, linesToSkip);
            }
        }

        public BufferedReader getBufferedReader() throws ConnectorException {
            return createBufferedReader(_bis);
        }
    }

    /*
     * This iterator splits each line into tokens with a regular expression and returns one object per line.
     */
    public class RegExSingleLinedIterator extends FileContentsIterator {

        private RegExStreamParser _parser;

        /**
         * The next map that will be returned.
         */
        protected Map<String, Object> _nextMap;

        /**
         * The list of lines that are backing the iterator.
         */
        protected CloseableIterator<List<String>> _lines;

        /**
         * @param regEx
         *            the regular expression used to split the data into tokens
         * @param is
         *            the stream holding the file data
         * @throws ConnectorException
         */
        public RegExSingleLinedIterator(String regEx, InputStream is, Schema schema, Map<String, Object> options) throws ConnectorException {
            super(is, schema, options);
            _nextMap = null;
            _lines = null;
            _parser = null;

            try {
                _parser = new RegExStreamParser(getBufferedReader(), regEx);

                boolean multiLineMode = getBooleanAttribute(CONFIG_REGEX_MULTILINED_MODE);

                _parser.setMultiLinedMode(multiLineMode);

                int linesToSkip = getIntAttribute(CONFIG_LINES_TO_SKIP);
                if (linesToSkip > 0) {
                    _parser.setNumLinesToSkip(linesToSkip);
                }
                _lines = _parser.getTokenIterator();
            } catch (GeneralException e) {
                throw new ConnectorException(e);
            }
        }

        @Override
        public Map<String, Object> getNextCompleteRecord() throws ConnectorException, GeneralException {
            Map<String, Object> nextObject = null;
            while (_lines.hasNext()) {
                List<String> line = _lines.next();
                if (shouldFilterSimpleString(line)) {
                    // quick filter to skip processing
                    continue;
                }
                Map<String, Object> map = buildMap(line, _columns);
                if (shouldFilter(map)) {
                    map = null;
                    continue;
                }
                if (map != null) {
                    nextObject = map;
                    break;
                }
            }
            return nextObject;
        }

        @Override
        public void close() {
            if (_lines != null) {
                _lines.close();
                _lines = null;
            }
            super.close();
        }
    }

    /**
     * This iterator works with data that is already sorted by an index column.
     */
    public class RegExSortedMultiLinedIterator extends RegExSingleLinedIterator {

        /**
         * the list of attributes to merge in, passed in from the UI.
         */
        protected List<String> _mergeColumns;

        /**
         * the index column that stores the unique identifier
         */
        protected String _indexColumn;

        public RegExSortedMultiLinedIterator(String regEx, InputStream is, Schema schema, Map<String, Object> options) throws GeneralException, ConnectorException {
            super(regEx, is, schema, options);
            _nextMap = null;
            _indexColumn = null;
            _indexColumn = getIndexColumn(schema);
            _mergeColumns = getMergeColumns(schema);
            _columns = getColumnNames(schema);
            if (_columns == null || _columns.size() == 0) {
                if (log.isErrorEnabled()) {
                    log.error("Missing attribute columnNames");
                }
                throw new ConnectorException("Missing attribute " + CONFIG_COLUMN_NAMES);
            }
        }

        @Override
        public Map<String, Object> getNextCompleteRecord() throws ConnectorException, GeneralException {
            Map<String, Object> nextObject = null;
            String lastIndexValue = null;
            if (_nextMap != null) {
                lastIndexValue = (String) _nextMap.get(_indexColumn);
            }

            while (_lines.hasNext()) {
                List<String> line = _lines.next();

                if (shouldFilterSimpleString(line)) {
                    // skip builing the map
                    continue;
                }

                Map<String, Object> map = buildMap(line, _columns);

                if (shouldFilter(map)) {
                    // skip processing the line
                    map = null;
                    continue;
                }

                String indexValue = (String) map.get(_indexColumn);
                if (indexValue == null) {
                    if (log.isDebugEnabled()) {
                        log.debug("Value for " + _indexColumn + " was not found, skipping...");
                    }
                } else if (lastIndexValue == null) {
                    _nextMap = map;
                    lastIndexValue = indexValue;
                } else if (lastIndexValue.compareTo(indexValue) == 0) {
                    _nextMap = CyberArk.this.mergeMaps(getSchema(), _nextMap, map, _mergeColumns);
                    _merged++;
                } else {
                    nextObject = _nextMap;
                    _nextMap = map;
                    // we got to the next entity, return the current next object
                    break;
                }
            }

            if (nextObject == null && _nextMap != null) {
                nextObject = _nextMap;
                _nextMap = null;
            }

            return nextObject;
        }
    }

    /**
     * This iterator merges rows sharing an index value in any order, by reading the whole data set into a cache first.
     */
    public class RegExUnSortedMultiLinedIterator extends RegExSortedMultiLinedIterator {

        Iterator<Map<String, Object>> _cacheIterator;

        public RegExUnSortedMultiLinedIterator(String regEx, InputStream is, Schema schema, Map<String, Object> opts) throws GeneralException, ConnectorException {
            super(regEx, is, schema, opts);
            _cacheIterator = null;
        }

        @Override
        public Map<String, Object> getNextCompleteRecord() throws ConnectorException, GeneralException {

            if (_cacheIterator == null) {
                Collection<Map<String, Object>> unsortedObjects = null;
                Map<String, Map<String, Object>> cache = buildCache();
                if (cache != null)
                    unsortedObjects = cache.values();
                if (unsortedObjects != null)
                    _cacheIterator = unsortedObjects.iterator();
            }

            Map<String, Object> next = null;
            if (_cacheIterator != null && _cacheIterator.hasNext()) {
                next = _cacheIterator.next();
            }
            return next;
        }

        /**
         * @return A map of cached records that is keyed by the _indexColumn of the object.
         * @throws ConnectorException
         * @throws GeneralException
         */
        private Map<String, Map<String, Object>> buildCache() throws ConnectorException, GeneralException {
            Map<String, Map<String, Object>> cache = new HashMap<String, Map<String, Object>>();
            while (_lines.hasNext()) {
                List<String> line = _lines.next();
                _processed++;
                printProgress();
                if (shouldFilterSimpleString(line)) {
                    // skip processing
                    continue;
                }

                Map<String, Object> map = buildMap(line, _columns);
                if (shouldFilter(map)) {
                    // skip merging aggregate records
                    map = null;
                    continue;
                }

                String indexValue = (String) map.get(_indexColumn);

                if (indexValue == null) {
                    if (log.isDebugEnabled()) {
                        log.debug("Value for " + _indexColumn + "was not found, skipping...");
                    }
                } else {
                    Map<String, Object> obj = cache.get(indexValue);
                    if (obj != null) {
                        Map<String, Object> merged = CyberArk.this.mergeMaps(getSchema(), obj, map, _mergeColumns);
                        cache.put(indexValue, merged);
                    } else {
                        cache.put(indexValue, map);
                    }
                }
            }

            return cache;
        }
    }

    /**
     * Class to handle storing an entire file into memory as unique objects.
     */
    private static class DataCache {
        private Map<String, ResourceObject> _cache;
        private CloseableIterator<ResourceObject> _iterator;

        /**
         * Constructor to initialize the DataCache.
         * 
         * @param iterator
         *            The iterator that will generate the objects.
         * @param attrs
         *            The attributes/configuration; currently not used.
         * 
         * @throws ConnectorException
         */
        public DataCache(CloseableIterator<ResourceObject> iterator, Attributes<String, Object> attrs) throws ConnectorException {
            _iterator = iterator;
            _cache = new HashMap<String, ResourceObject>();
            buildCache();
        }

        /**
         * Retrieve a cached object by ID.
         * 
         * @param id
         *            The ID of the object to retrieve
         * @return A ResourceObject with the requested identity.
         * 
         * @throws ConnectorException
         */
        public ResourceObject getObject(String id) throws ConnectorException {
            ResourceObject ro = null;
            if (_cache != null)
                ro = _cache.get(id);
            return ro;
        }

        private void buildCache() throws ConnectorException {
            log.debug("building memory cache");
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

    public static synchronized void clearDataCache() {
        if (_dataCaches != null) {
            _dataCaches.clear();
        }
    }

    private String getCacheKey() throws ConnectorException {

        String cacheKey = null;
        Application app = getApplication();
        if (app == null) {
            if (log.isErrorEnabled())
                log.error("Application is required and was null.");

            throw new ConnectorException("Application is required and was null.");
        }

        cacheKey = app.getName();
        return cacheKey;
    }

    private synchronized DataCache getDataCache(Schema schema, CloseableIterator<ResourceObject> iterator) throws ConnectorException {
        DataCache cache = null;
        String cacheKey = getCacheKey();
        synchronized (CyberArk.class) {
            if (_dataCaches == null)
                _dataCaches = new HashMap<String, Map<String, DataCache>>();

            Map<String, DataCache> typeCache = _dataCaches.get(cacheKey);
            if (typeCache == null) {
                typeCache = new HashMap<String, DataCache>();
            }
            cache = typeCache.get(schema.getObjectType());
            if (cache == null) {
                cache = new DataCache(iterator, getAttributes());
                typeCache.put(schema.getObjectType(), cache);
                _dataCaches.put(cacheKey, typeCache);
            }
        }
        return cache;
    }

    @Override
    public CloseableIterator<ResourceObject> iterateObjects(Partition partition) throws ConnectorException {
        CloseableIterator it = null;
        if (partition == null) {
            if (log.isErrorEnabled())
                log.error("Partition is null!");

            throw new ConnectorException("Partition is null!");
        }
        String objectType = partition.getObjectType();
        if (objectType == null) {
            objectType = "account";
        }
        Schema schema = getSchema(objectType);

        CloseableIterator source = null;
        InputStream stream = getStream(schema);
        try {
            source = getIterator(stream, schema, null);
        } catch (GeneralException e) {
            if (log.isErrorEnabled())
                log.error("Error getting source iterator during iteration of partition.");
            throw new ConnectorException("Error getting source iterator during iteration of partition.");
        } finally {
            if (source == null)
                closeStream(stream);
        }
        try {
            it = new PartitionIterator(source, partition);
        } catch (RuntimeException e) {
            if (source != null)
                source.close();
            throw e;
        }
        return it;
    }

    @Override
    public List<Partition> getIteratorPartitions(String objectType, int suggestedPartitionCount, Filter filter, Map<String, Object> ops) throws ConnectorException {
        List<Partition> partitions = null;

        Schema schema = getSchema(objectType);
        String mode;
        if (isGroup(schema)) {
            mode = (String) getSchemaConfig(getSchema(objectType), "partitionMode", false);
        } else
            mode = (String) getSchemaConfig(getSchema(objectType), "partitionMode", true);
        boolean auto = true;
        int forcedSize = -1;

        if (Util.nullSafeCompareTo(mode, "manual") == 0) {
            auto = false;
            String forcedSizeStr = null;
            if (isGroup(schema)) {
                forcedSizeStr = (String) getSchemaConfig(getSchema(objectType), "partitionObjectCount", false);
            } else
                forcedSizeStr = (String) getSchemaConfig(getSchema(objectType), "partitionObjectCount", true);
            if (forcedSizeStr != null) {
                forcedSize = Util.atoi(forcedSizeStr);
                if (forcedSize < 1) {
                    log.warn("Partition object size was set to 0, defaulting to 1");
                    forcedSize = 1;
                }
            }

        }

        Map options = new HashMap();
        CloseableIterator it = iterateObjects(objectType, filter, options);
        PartitionCalculator calc = new PartitionCalculator(objectType, suggestedPartitionCount, forcedSize, ops, it);
        calc.analyze();
        partitions = calc.getPartitions(auto);
        return partitions;
    }

    private class PartitionCalculator {
        int suggestedPartitionCount;
        int forcedPartitionObjectSize;
        Map<String, Object> ops;
        CloseableIterator<ResourceObject> it;
        int totalCount;
        String objectType;

        public PartitionCalculator(String type, int suggestPartitionCount, int forcedSize, Map<String, Object> options, CloseableIterator<ResourceObject> iterator) {
            if (suggestPartitionCount <= 0) {
                suggestedPartitionCount = 10;
            } else {
                suggestedPartitionCount = suggestPartitionCount;
            }
            this.ops = options;
            this.it = iterator;
            this.objectType = type;
            if (forcedSize != -1) {
                if (forcedSize < 1) {
                    // guard against a size of zero or less
                    log.warn("Forced partition size was less then one. " + forcedSize);
                    forcedPartitionObjectSize = 1;
                } else {
                    forcedPartitionObjectSize = forcedSize;
                }
            }
        }

        public void analyze() throws ConnectorException {
            try {
                if (it != null) {
                    while (it.hasNext()) {
                        it.next();
                        totalCount++;
                    }
                }
            } finally {
                if (it != null) {
                    it.close();
                    it = null;
                }
            }
        }

        public List<Partition> getPartitions(boolean auto) {
            List<Partition> partitions = new ArrayList<Partition>();

            int leftOvers = 0;

            if (totalCount > 0) {
                int numberOfPartitions = suggestedPartitionCount;
                int numberOfObjectsPerPartition = -1;
                if (auto) {

                    if (totalCount < numberOfPartitions) {
                        // reduce the number of partitions until we find the largest one
                        // that is smaller the number of objects found.
                        numberOfPartitions = calculatePartitionCount(numberOfPartitions);
                    }

                    numberOfObjectsPerPartition = totalCount / numberOfPartitions;
                    // Objects that don't divide evenly are spread over the first partitions.
                    leftOvers = totalCount % numberOfPartitions;
                } else {

                    // Manual
                    if (forcedPartitionObjectSize < 1) {
                        log.warn("Forced partition size was less then one, defaulting to 1. [" + forcedPartitionObjectSize + "]");
                        forcedPartitionObjectSize = 1;
                    }
                    // this is just how many objects, not necessarily partitions.
                    numberOfObjectsPerPartition = forcedPartitionObjectSize;
                    if (totalCount < numberOfObjectsPerPartition) {
                        // Make sure to reduce the objects per partition to the total count
                        // if the partition overhead is greater then the object count.
                        numberOfObjectsPerPartition = totalCount;
                    }

                    // Calculate how many partitions we really need.
                    numberOfPartitions = totalCount / numberOfObjectsPerPartition;
                    if (numberOfPartitions < 1) {
                        numberOfPartitions = 1;
                    }

                    // we always need as many as we can replicate, but we may need one more
                    // to hold any extras that aren't evenly divisble.
                    int handled = numberOfObjectsPerPartition * numberOfPartitions;

                    if (handled < totalCount) {
                        leftOvers = totalCount - handled;
                        if (leftOvers > 0) {
                            numberOfPartitions++;
                        }
                    }
                }

                int start = 0;
                int end = 0;

                int lastPartionSize = numberOfObjectsPerPartition;

                /*
                 * build the start and end object index of each partition.
                 */
                for (int i = 0; i < numberOfPartitions; i++) {

                    if (i > 0) {
                        start = start + lastPartionSize;
                    }
                    end = end + numberOfObjectsPerPartition;
                    if (auto && leftOvers > 0) {
                        end = end + 1;
                        leftOvers--;

                    } else if (!auto && leftOvers > 0 && i == numberOfPartitions - 1) {
                        end = start + leftOvers;
                    }

                    lastPartionSize = end - start;

                    Attributes attrs = new Attributes();
                    attrs.put(ATT_START_OBJECT, start);
                    attrs.put(ATT_END_OBJECT, end);

                    if (_fileStats != null)
                        attrs.putAll(_fileStats);

                    Partition partition = new Partition();
                    partition.setName(getPartitionName(start, end));
                    partition.setSize(lastPartionSize);
                    partition.setAttributes(attrs);
                    partitions.add(partition);
                    partition.setObjectType(objectType);
                }

            }

            return Util.size(partitions) > 0 ? partitions : null;
        }

        private String getPartitionName(int start, int end) {
            String type = objectType;
            if (objectType == null)
                type = "account";
            return Util.capitalize(type) + "s " + (start + 1) + " to " + end;
        }

        private int calculatePartitionCount(int initial) {

            int partitionSize = 0;
            while (partitionSize == 0) {
                if (totalCount < initial) {
                    initial--;
                } else {
                    partitionSize = initial;
                }
            }
            return partitionSize;
        }

    }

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

        public PartitionIterator(CloseableIterator<ResourceObject> source, Partition partitionConfig) {
            this();
            sourceIterator = source;
            this.partition = partitionConfig;
            start = this.partition.getInteger(ATT_START_OBJECT);
            end = this.partition.getInteger(ATT_END_OBJECT);
            if (sourceIterator == null) {
                if (log.isErrorEnabled())
                    log.error("Null iterator unable to partition.");
                throw new RuntimeException("Null iterator unable to partition.");
            }

            validate();

            fastForward();
        }

        private void validate() {
            if (!getBooleanAttribute("disablePartitionValidation") && _fileStats != null) {
                Date lastModDate = (Date) _fileStats.get("lastModDate");
                if (lastModDate != null) {
                    if (lastModDate != null && lastModDate.compareTo((Date) partition.getAttribute("lastModDate")) != 0) {
                        if (log.isErrorEnabled())
                            log.error("Last modified date has changed during partitioning.");
                        throw new RuntimeException("Last modified date has changed during partitioning.");
                    }
                }
            }
        }

        private void fastForward() {
            if (start > 0) {
                while (current < start && sourceIterator.hasNext()) {
                    sourceIterator.next();
                    current++;
                }
            }
        }

        @Override
        public boolean hasNext() {
            return (sourceIterator.hasNext() && current++ < end);
        }

        @Override
        public ResourceObject next() {
            return (sourceIterator.next());
        }

        @Override
        public void close() {
            if (sourceIterator != null) {
                sourceIterator.close();
                sourceIterator = null;
            }
        }
    }
}
