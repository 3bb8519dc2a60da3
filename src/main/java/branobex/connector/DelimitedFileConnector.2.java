package branobex.connector;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.RFC4180LineParser;
import branobex.tools.Util;

public class DelimitedFileConnector extends AbstractFileBasedConnector {

    private static Log log;
    // Tracks per application whether the pre iterate rule has already been run.
    private static Map<String, Boolean> _runPreIteraterule;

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
                alternateStream = this.runPreIterateRule(schema);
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
        String fileDestination = (String) getSchemaConfig(schema, "fileDestination");
        return fileDestination;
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
        String filterString = (String) this.getSchemaConfig(schema, "filterString");
        return filterString;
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
        List<String> mergeColumns = (List<String>) getSchemaConfig(schema, "mergeColumns");
        return mergeColumns;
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
}
