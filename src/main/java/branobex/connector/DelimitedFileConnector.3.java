package branobex.connector;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.Partition;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.RFC4180LineParser;
import branobex.tools.Util;

public class DelimitedFileConnector extends AbstractFileBasedConnector {

    /*** Logging **/
    private static Log log = LogFactory.getLog(DelimitedFileConnector.class);

    private static Map<String, Integer> _patitions;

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
                    delimiter = (char) Integer.parseInt(delimiterStr.substring(2));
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
     * Static, so it is shared by every connector instance. The outer key is the application name
     * and the inner key is the schema object type.
     */
    public static Map<String, Map<String, DataCache>> _dataCaches;

    /**
     * Drops the caches of every application, not just this one.
     */
    public static void clearDataCache() {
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

        try {

            iterator = this.getIterator(this.getStream(schema), schema, null);

        } catch (GeneralException e) {
            throw new ConnectorException(new Message("err_msg_delimited_error_retrieving_iterator"));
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
            _patitions.put(appName, partitions.size());

        } finally {
            // Closes the analysis iterator even when analyze or getPartitions throws.
            if (iterator!=null) {
                iterator.close();
                iterator=null;
            }
        }

        return partitions;
    }
}
