package branobex.connector;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.Partition;
import branobex.object.Permission;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.JdbcUtil;
import branobex.tools.Util;

/**
 * A simple connector that connects to a JDBC database.
 *
 */
@SuppressWarnings({"CallToThreadDumpStack", "JavaDoc"})
public class JDBCConnector extends AbstractConnector {
    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    private static Log log = LogFactory.getLog(JDBCConnector.class);

    /**
     * The connector type name.
     */
    public static String CONNECTOR_TYPE = "JDBC";

    public static String CONNECTOR_SQLLOADER_TYPE = "SQLLoader";

    public static final String CONFIG_DBURL = "url";

    public static final String CONFIG_MERGE_COLUMNS = "mergeColumns";
    public static final String CONFIG_MERGE_ROWS = "mergeRows";
    public static final String CONFIG_INDEX_COLUMNS = "indexColumns";

    /**
     * The config key of the query.
     */
    public static final String CONFIG_SQL_STATEMENT = "SQL";
    public static final String CONFIG_GET_OBJECT_SQL_STATEMENT = "getObjectSQL";
    public static final String CONFIG_TEST_SQL_STATEMENT = "testConnSQL";

    /**
     * Resource attribute prefix for pooling attributes.
     */
    public static final String POOL_PREFIX = "pool.";

    /**
     * The resultset type JDBC option, uses the constants defined in ResultSet class,
     * defaults to TYPE_SCROLL_INSENSITIVE.  See javadoc for JDBC ResultSet for more information,
     * valid options:
     * <ul>
     *  <li>TYPE_FORWARD_ONLY</li>
     *  <li>TYPE_SCROLL_INSENSITIVE</li>
     *  <li>TYPE_SCROLL_SENSITIVE</li>
     * </ul>
     *
     */
    public static final String CONFIG_RESULT_SET_TYPE = "resultSetType";
    public static final String CONFIG_RESULT_SET_CONCURANCY = "resultSetConcurrancy";

    /**
     * Boolean jdbc option that specifies that attempt an execute query with
     * this option should use {@link Statement#executeQuery()} instead of
     * {@link Statement#execute()}.
     */
    public static final String CONFIG_USE_EXEC_QUERY = "useExecuteQuery";

    /**
     * Boolean config option that configures whether order checking is disabled
     * for this connector.
     */
    public static final String CONFIG_DISABLE_ORDERING_CHECK = "disableOrderingCheck";

    /**
     * Setting this attribute loosens the order checking a bit, and allows us to
     * work with data that is sorted in descending order.  Default is false of course.
     */
    public static final String CONFIG_SORT_DESCENDING = "sortedDescending";

    /**
     * Cached collator object.
     */
    private Collator _collator;

    /**
     * Application attribute for the language of the collator.
     */
    private static final String CONFIG_COLLATOR_LOCALE_LANG = "collatorLocalLang";
    /**
     * Application attribute for the country of the collator.
     */
    private static final String CONFIG_COLLATOR_LOCALE_COUNTRY = "collatorLocalCountry";
    /**
     * Application attribute for the Variant for the collator.
     */
    private static final String CONFIG_COLLATOR_LOCALE_VARIANT = "collatorLocalVariant";
    private static final String CONFIG_COLLATOR_LOCALE_VARIENT_OLD = "collatorLocalVarient";


    /**
     * flag to check whether direct permission enabled or not
     */
    public static final String CONFIG_IS_DIRECT_PERMISSIOB_ENABLED = "isPermissionEnabled";
    /*sql to get direct permission*/
    public static final String CONFIG_DIRECT_PERMISSIOB_SQL = "getDirectPermObjectSQL";

    /**
     * Application attribute for a custom collator that implements java.text.Collator.
     */
    private static final String CONFIG_COLLATOR_CLASS_NAME = "collatorClassName";


    /**
     * Config key for partition statements.
     */
    public static final String CONFIG_PARTITION_SQL_STATEMENTS = "partitionStatements";

    /**
     * Config key for optional names associated with each partition statement.
     */
    public static final String CONFIG_PARTITION_NAMES = "partitionNames";

    /**
     * Config attribute for the number of records to succesfully produce before
     * throwing an exception.  This is intended to be used in testing only to
     * test error conditions.
     */
    public static final String CONFIG_EXCEPTION_SIMULATION_COUNT = "exceptionSimulationCount";

    /**
     * Config attribute for setting the Statement fetch size, used only
     * for iteration.
     */
    public static final String CONFIG_STATEMENT_FETCH_SIZE = "statementFetchSize";

    /**
     * Config attribute for setting the ResultSet fetch size.
     */
    public static final String CONFIG_RESULT_SET_FETCH_SIZE = "resultSetFetchSize";


    /**
     * Config option for setting options on the iterator operation for a
     * partitioned iteration.
     */
    private static final String OP_PARTITION = "partition";

    // Set by iterateObjects and used by buildMap, direct permissions and delta deletes during that
    // iteration.
    private Connection mConn;

    public static final String CONFIG_DELTA_AGGREGATION = "deltaAggregation";

    public static final String CONFIG_DELTA_TABLE = "deltaTable";

    public static final String CONFIG_GET_DELTA_SQL_STATEMENT = "getDeltaSQL";

    // Upper bound for the partition name plus the application name plus 3 characters.
    private static final int MAX_PARTITION_NAME_LENGTH = 450;

    private boolean _isDeltaAggregation;

    private boolean _isOracleDatabase;

    // Statement created by the last checkifProcedureCall, read by its caller right after the call
    // so that the caller can close it.
    private PreparedStatement _lastStatement;

    /**
     * Partition attribute holding the statement to execute for a partition.
     */
    public static final String CONFIG_PARTITION_STATEMENT = "partitionStatement";
    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    public JDBCConnector(Application application) {
        super(application);
        mConn = null;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Connector Implementation
    //
    //////////////////////////////////////////////////////////////////////

    @Override
    public String getConnectorType() {
        return CONNECTOR_TYPE;
    }

    @Override
    public List<Schema> getDefaultSchemas() {
        return null;
    }

    @Override
    public List<Application.Feature> getSupportedFeatures() {
        List<Application.Feature> features = new ArrayList<Application.Feature>();
        features.add(Application.Feature.DISCOVER_SCHEMA);
        features.add(Application.Feature.PROVISIONING);
        return features;
    }

    /**
     * Tests the configuration by connecting to the database and executing
     * the test SQL statement, or the iterate SQL statement if no test
     * statement is configured.
     * <ol>
     * <li> If any of the required attributes don't exist a ConnectorException is thrown.
     * <li> Tries to connect to the database with the given configuration properties
     * <li> Closes the test connection
     * </ol>
     *
     */
    @Override
    public void testConfiguration() throws ConnectionFailedException, ConnectorException {
        Connection conn = null;
        ResultSet result = null;
        CallableStatement stmt = null;
        PreparedStatement statement = null;
        try {
            conn = getConnection(getSchema(branobex.connector.Connector.TYPE_ACCOUNT), null);
            // The test SQL is optional. Without it, the full iterate SQL runs as the connection
            // test.
            String query = getTestConnSQL(getSchema(branobex.connector.Connector.TYPE_ACCOUNT, false));
            if (Util.isNullOrEmpty(query)) {
                query = getIterateSQL(getSchema(branobex.connector.Connector.TYPE_ACCOUNT, false), null);
            }
            result = checkifProcedureCall(statement, stmt, conn, query, false);
            statement = _lastStatement;
        } catch (ConnectorException ce) {

            final StringWriter sWriter = new StringWriter();
            final PrintWriter pWriter = new PrintWriter(sWriter);
            ce.printStackTrace(pWriter);
            String strStackTrace = sWriter.toString();
            // An exception whose stack trace mentions "sql.text" anywhere is reported as an
            // invalid driver. Any other exception is wrapped as is.
            if (strStackTrace.indexOf("sql.text") != -1) {
                throw new ConnectorException("Driver is not valid " + ce.getMessage());
            } else {
                throw new ConnectorException(ce);
            }
        } catch (GeneralException e) {
            throw new ConnectorException(e);
        } finally {
            closeStatement(statement);
            closeResult(result);
            closeConnection(conn);
            closeStatement(stmt);
        }
    }

    private String getTestConnSQL(Schema schema) throws ConnectorException {
        return (String) getSchemaConfig(schema, CONFIG_TEST_SQL_STATEMENT);
    }

    protected String getDeltaFetchSQL(Schema schema, String identity) throws ConnectorException {
        String fetchSQL = (String) getSchemaConfig(schema, CONFIG_GET_DELTA_SQL_STATEMENT);
        if (!Util.isNothing(fetchSQL)) {
            Map args = getAttributes();
            if (args == null) {
                args = new HashMap();
            }
            args.put("identity", escapeQuotes(identity));
            fetchSQL = Util.expandVariables(fetchSQL, args);
        } else {
            fetchSQL = getIterateSQL(schema, null);
            if (!Util.isNothing(fetchSQL)) {
                // A trailing semicolon would end the statement before the appended condition, so
                // every semicolon becomes a space.
                fetchSQL = fetchSQL.replace(';', ' ');
                // Only the exact spellings "where" and "WHERE" are detected, anywhere in the text.
                // Any other spelling gets a second where clause.
                if (!fetchSQL.contains("where") && !fetchSQL.contains("WHERE")) {
                    // Example: iterate SQL "select * from users;", identity attribute id and
                    // identity o'k give "select * from users  where id = 'o''k'".
                    fetchSQL = fetchSQL + " where " + schema.getIdentityAttribute() + " = '" + escapeQuotes(identity) + "'";
                } else {
                    fetchSQL = fetchSQL + " and " + schema.getIdentityAttribute() + " = '" + escapeQuotes(identity) + "'";
                }
            }
        }
        return fetchSQL;
    }

    protected String getFetchSQL(Schema schema, String identity) throws ConnectorException {
        String fetchSQL = null;
        fetchSQL = (String) getSchemaConfig(schema, CONFIG_GET_OBJECT_SQL_STATEMENT);
        // Only a missing value falls back to the generated statement. A configured statement, even
        // an empty one, is expanded as is.
        if (fetchSQL == null) {
            fetchSQL = getDefaultFetchSQL(schema, identity);
        } else {
            Map args = getAttributes();
            if (args == null) {
                args = new HashMap();
            }
            // The identity has only its single quotes doubled, so in the configured statement it
            // must sit inside single quotes.
            args.put("identity", escapeQuotes(identity));
            fetchSQL = Util.expandVariables(fetchSQL, args);
        }
        return fetchSQL;
    }

    // Builds a lookup on the identity attribute. Example: attributes id and name, native type
    // users, identity a'b give a select of id and name from users where id='a''b'. With no
    // attribute names, every column is selected.
    protected String getDefaultFetchSQL(Schema schema, String identity) {
        List<String> attrNames = schema.getAttributeInternalOrNames();
        String columns = Util.listToCsv(attrNames);
        if (columns == null) {
            columns = "*";
        }
        StringBuffer sql = new StringBuffer();
        sql.append("select ");
        sql.append(columns);
        sql.append(" from ");
        sql.append(schema.getNativeObjectType());
        sql.append(" where ");
        sql.append(schema.getIdentityAttribute());
        sql.append("='");
        sql.append(escapeQuotes(identity));
        sql.append("'");
        return sql.toString();
    }

    /**
     * Doubles single quotes so the value can be placed inside a quoted SQL literal.
     */
    private static String escapeQuotes(String value) {
        // Example: o'k becomes o''k. Null stays null.
        return (value == null) ? null : value.replace("'", "''");
    }

    @Override
    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options) throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {
        Connection conn = null;
        ResourceObject obj = null;
        Schema schema = getSchema(objectType);
        PreparedStatement statement = null;
        ResultSet result = null;
        String query = null;
        CallableStatement stmt = null;
        try {
            conn = getConnection(schema, options);
            if (_isDeltaAggregation) {
                query = getDeltaFetchSQL(schema, identity);
            } else {
                query = getFetchSQL(schema, identity);
            }
            result = checkifProcedureCall(statement, stmt, conn, query, false);
            statement = _lastStatement;
            // A null result set means the statement returned no rows source at all, which is
            // reported as not found.
            if (result == null) {
                throw new ObjectNotFoundException("Error while executing sql:" + query.toString());
            }
            obj = assembleObject(schema, result, new HashMap<String, Object>(), null);
            // In delta mode a missing object returns null instead of throwing, so getNext can
            // handle it as a possible delete.
            if (obj == null && !_isDeltaAggregation) {
                throw new ObjectNotFoundException("Object not found:" + query.toString());
            }
        } catch (GeneralException e) {
            throw new ConnectorException(e);
        } finally {
            closeStatement(statement);
            closeResult(result);
            closeConnection(conn);
            closeStatement(stmt);
        }
        return obj;
    }

    /**
     * Assembles a ResourceObject from the given schema and result set, this
     * builds a map via the result set and iteratively merges rows together if
     * multiple rows are needed to build an object.  You should only set "mergeRows"
     * in very specific scenarios.
     *
     * Methods
     * <ol>
     *  <li> first calls {@link #buildMap(java.sql.ResultSet, branobex.object.Schema, java.util.Map, java.sql.Connection) } to get Map.
     *  <li> Optionally calls {@link #mergeMaps(branobex.object.Schema, java.util.Map, java.util.Map, java.util.List) } to merge maps.
     *  <li>Calls {@link #buildResourceObjectFromMap(branobex.object.Schema, java.util.Map)} to construct ResourceObject from Map.
     * </ol>
     *
     */
    protected ResourceObject assembleObject(Schema schema, ResultSet result, Map<String, Object> rulesState, String last) throws ConnectorException {
        // Returns null when the result set is already past its last row or has no more rows.
        // rulesState is shared by all buildMap calls for one iteration, and last is the identifier
        // of the previous object.
        boolean mergeRows = mergeRows(schema);
        Map merged = null;
        boolean done = false;
        boolean keepStats = getBooleanAttribute("keepStats");
        try {
            if (mergeRows) {
                List<String> mergeColumns = getMergeColumns(schema);
                //Are we at the end of the ResultSet? If so skip.
                if (result.isAfterLast()) {
                    log.info("Last row in ResultSet");
                    done = true;
                }
                if (!done) {
                    while (result.next()) {
                        Date blockStartTime = new Date();
                        if (keepStats && log.isInfoEnabled()) {
                            log.info("Gotback Next Result:" + Util.computeDifference(new Date(), new Date()));
                        }
                        // When the default map builder returns null for an all-null row, merged
                        // stays null and the next row becomes the first row of the object.
                        if (merged == null) {
                            merged = buildMap(result, schema, rulesState, mConn);
                            if (keepStats && log.isInfoEnabled()) {
                                log.info("InitialBuildMapTook: " + Util.computeDifference(blockStartTime, new Date()));
                            }
                        } else {
                            Map<String, Object> newMap = buildMap(result, schema, rulesState, mConn);
                            if (keepStats && log.isInfoEnabled()) {
                                log.info("NestedbuildMap: " + Util.computeDifference(blockStartTime, new Date()));
                                blockStartTime = new Date();
                            }
                            // A row belongs to the current object only while every index column
                            // equals the first row's value. Rows of one object must therefore be
                            // adjacent in the result set, which is what the ordering check guards.
                            if (rowInScope(schema, merged, newMap)) {
                                merged = mergeMaps(schema, merged, newMap, mergeColumns);
                                if (keepStats && log.isInfoEnabled()) {
                                    log.info("MergeProcessTook: " + Util.computeDifference(blockStartTime, new Date()));
                                }
                            } else {
                                // Steps back onto the first row of the next object so the
                                // following call starts from it. This needs a scrollable result
                                // set: previous() throws SQLException on a TYPE_FORWARD_ONLY set,
                                // and here that surfaces as a RuntimeException.
                                result.previous();
                                if (keepStats && log.isInfoEnabled()) {
                                    log.info("Goback To Previous Took: " + Util.computeDifference(blockStartTime, new Date()));
                                }
                                break;
                            }
                        }
                        if (keepStats && log.isInfoEnabled()) {
                            log.info("About to fetch next, if there are any..." + Util.computeDifference(new Date(), new Date()));
                        }
                    }
                }
            } else {
                if (result.next()) {
                    merged = buildMap(result, schema, rulesState, mConn);
                }
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        } catch (GeneralException e) {
            throw new RuntimeException(e);
        }
        ResourceObject object = null;
        if (merged != null) {
            object = buildResourceObjectFromMap(schema, merged);
            String sql = (String) getSchemaConfig(schema, CONFIG_DIRECT_PERMISSIOB_SQL);
            boolean isDirectPermission = Util.otob(getSchemaConfig(schema, CONFIG_IS_DIRECT_PERMISSIOB_ENABLED, false));
            String identity = object.getIdentity();
            // Permissions are read only when the schema includes permissions and the direct
            // permission flag is set. A failed query is logged at debug level, and the object is
            // still returned without them.
            if (schema.includePermissions()) {
                if (isDirectPermission && sql != null && sql.trim().length() > 0) {
                    try {
                        List<Permission> permList = addDirectPermissions(mConn, object, sql, identity);
                        object.setAttribute("directPermissions", permList);
                    } catch (ConnectorException e) {
                        log.debug("Exception " + e.getMessage());
                    }
                }
            } else {
                if (sql == null) {
                    sql = getDefaultFetchSQL(schema, identity);
                }
                log.debug("SQL statement for Direct Permission is null ");
            }
            // Ordering is checked only when merging rows, because only then can unsorted input
            // split one object into several. last is null for the first object, so the check is
            // skipped for it.
            if (mergeRows && !getBooleanAttribute(CONFIG_DISABLE_ORDERING_CHECK)) {
                checkOrder(object, last);
            }
        }
        return object;
    }

    // Runs the permission SQL with the identity and the application attributes expanded into it.
    // The query must return two columns (target, rights) or three (target, rights, annotation);
    // any other count throws.
    public List<Permission> addDirectPermissions(Connection conn, ResourceObject object, String sql, String identity) throws ConnectorException {
        Map<String, Object> attrMap = new HashMap<String, Object>();
        PreparedStatement statement = null;
        CallableStatement stmt = null;
        String target = null;
        String right = null;
        String anotation = null;
        List<Permission> permList = null;
        ResultSet result = null;
        ResultSetMetaData rsMetaData = null;
        try {

            //expand SQL
            Map args = getAttributes();
            if (args == null) {
                args = new HashMap();
            }
            args.put("identity", escapeQuotes(identity));
            String fetchSQL = Util.expandVariables(sql, args);
            permList = new ArrayList<Permission>();
            result = checkifProcedureCall(statement, stmt, conn, fetchSQL, false);
            statement = _lastStatement;
            while (result.next()) {
                rsMetaData = result.getMetaData();
                if (rsMetaData != null) {
                    int colCount = rsMetaData.getColumnCount();
                    if (colCount == 3) {
                        target = result.getString(1);
                        right = result.getString(2);
                        anotation = result.getString(3);
                    } else if (colCount == 2) {
                        target = result.getString(1);
                        right = result.getString(2);
                    } else {
                        throw new ConnectorException("Wrong number of columns selected in permission query " + colCount + "");
                    }
                }
                Permission p = new Permission();
                p.setTarget(target);
                p.setRights(right);
                // With two columns no annotation is ever set.
                if (null != anotation) {
                    p.setAnnotation(anotation);
                }
                permList.add(p);
            }
        } catch (SQLException e) {
            throw new ConnectorException(e);
        } catch (Exception exp) {
            throw new ConnectorException(exp);
        } finally {
            closeResult(result);
            result = null;
            closeStatement(statement);
            statement = null;
            closeStatement(stmt);
        }
        return permList;
    }


    @Override
    public ProvisioningResult provision(ProvisioningPlan plan) throws GeneralException {
        ProvisioningResult result = null;
        Schema schema = null;
        // The provisionRule attribute picks the mode. A null value or "globalRule" runs
        // jdbcProvisionRule once for the whole plan, "operationRule" runs a rule per request, and
        // any other value runs nothing.
        String operationOption = getStringAttribute("provisionRule");
        String provisioningRule = getStringAttribute("jdbcProvisionRule");
        boolean isGlobal = false;
        boolean isOperationRule = false;
        if (log.isDebugEnabled()) {
            log.debug("RULE TYPE IS " + operationOption);
        }
        if (null != operationOption) {
            isGlobal = ("globalRule".compareTo(operationOption) == 0) ? true : false;
            isOperationRule = ("operationRule".compareTo(operationOption) == 0) ? true : false;
        } else {
            isGlobal = true;
        }
        if (plan != null) {
            if (log.isDebugEnabled()) {
                log.debug("Provisioning plan1: " + plan.toXml());
            }
            List<ProvisioningPlan.AbstractRequest> accountReqestList = plan.getAllRequests();
            if (Util.size(accountReqestList) > 0) {
                if (log.isDebugEnabled()) {
                    log.debug(" Account size is  " + Util.size(accountReqestList));
                }
                try {
                    if (isGlobal) {
                        if (null != provisioningRule) {
                            if (log.isDebugEnabled()) {
                                log.debug(" Executing Global Rule :-  " + provisioningRule);
                            }
                            // The global rule gets a null schema and no request.
                            result = handleJDBCOperations(provisioningRule, schema, plan, null);
                        }
                    } else if (isOperationRule) {
                        // Each request receives its own result. The returned result is the last
                        // request's.
                        for (ProvisioningPlan.AbstractRequest req : accountReqestList) {
                            schema = schemaForRequest(req);
                            result = handleObjectRequest(schema, plan, req);
                            req.setResult(result);
                        }
                    } else {
                        if (log.isDebugEnabled()) {
                            log.debug(" Provisioning rule is not specified");
                        }
                    }
                } catch (GeneralException e) {
                    // Failures are collected as errors in the result rather than thrown, so a
                    // failing request stops the loop for the requests after it.
                    if (result == null) {
                        result = new ProvisioningResult();
                    }
                    result.addError(e.getMessage());
                } catch (Exception e) {
                    if (result == null) {
                        result = new ProvisioningResult();
                    }
                    result.addError(e.getMessage());
                }
            }
            if (log.isDebugEnabled()) {
                log.debug("Final Provisioning plan: " + plan.toXml());
            }
        }
        // Null when the plan is null or empty, when global mode has no rule name, or when the mode
        // is unknown.
        return result;
    }

    // A group request uses the schema named by its type when one exists, otherwise the group
    // schema. Every other request uses the account schema.
    private Schema schemaForRequest(ProvisioningPlan.AbstractRequest aReq) throws SchemaNotDefinedException {
        Schema schema = null;
        if (aReq.isGroupRequest()) {
            schema = getSchema(aReq.getType(), false);
            if (schema == null) {
                schema = getSchema(Connector.TYPE_GROUP);
            }
        } else {
            schema = getSchema(Connector.TYPE_ACCOUNT);
        }
        return schema;
    }

    private ProvisioningResult handleObjectRequest(Schema schema, ProvisioningPlan plan, ProvisioningPlan.AbstractRequest abstrReq) throws Exception {
        ProvisioningResult result = new ProvisioningResult();
        ProvisioningPlan.ObjectOperation op = abstrReq.getOp();
        String provisionigOperationRule = null;

        // Each operation reads its own rule attribute, for example Create reads
        // jdbcCreateProvisioningRule. Any other operation returns an empty result.
        switch (op) {
            case Create:
                provisionigOperationRule = getStringAttribute("jdbcCreateProvisioningRule");
                if (log.isDebugEnabled()) {
                    log.debug(" Provisioning rule is " + provisionigOperationRule);
                }
                result = handleObjectRuleWithCheck(provisionigOperationRule, schema, plan, abstrReq);
                break;
            case Delete:
                provisionigOperationRule = getStringAttribute("jdbcDeleteProvisioningRule");
                if (log.isDebugEnabled()) {
                    log.debug(" Provisioning rule is " + provisionigOperationRule);
                }
                result = handleObjectRuleWithCheck(provisionigOperationRule, schema, plan, abstrReq);
                break;
            case Modify:
                provisionigOperationRule = getStringAttribute("jdbcModifyProvisioningRule");
                if (log.isDebugEnabled()) {
                    log.debug(" Provisioning rule is " + provisionigOperationRule);
                }
                result = handleObjectRuleWithCheck(provisionigOperationRule, schema, plan, abstrReq);
                break;
            case Enable:
                provisionigOperationRule = getStringAttribute("jdbcEnableProvisioningRule");
                if (log.isDebugEnabled()) {
                    log.debug(" Provisioning rule is " + provisionigOperationRule);
                }
                result = handleObjectRuleWithCheck(provisionigOperationRule, schema, plan, abstrReq);
                break;
            case Disable:
                provisionigOperationRule = getStringAttribute("jdbcDisableProvisioningRule");
                if (log.isDebugEnabled()) {
                    log.debug(" Provisioning rule is " + provisionigOperationRule);
                }
                result = handleObjectRuleWithCheck(provisionigOperationRule, schema, plan, abstrReq);
                break;
            case Unlock:
                provisionigOperationRule = getStringAttribute("jdbcUnlockProvisioningRule");
                if (log.isDebugEnabled()) {
                    log.debug(" Provisioning rule is " + provisionigOperationRule);
                }
                result = handleObjectRuleWithCheck(provisionigOperationRule, schema, plan, abstrReq);
                break;
            default: {
                if (log.isDebugEnabled()) {
                    log.debug("Case not handled ");
                }
            }
            break;
        }
        return result;
    }

    private ProvisioningResult handleObjectRuleWithCheck(String provisionigOperationRule, Schema schema, ProvisioningPlan plan, ProvisioningPlan.AbstractRequest abstrReq) throws Exception {
        ProvisioningResult result = new ProvisioningResult();
        if (null != provisionigOperationRule) {
            result = handleJDBCOperations(provisionigOperationRule, schema, plan, abstrReq);
        } else {
            // A missing rule is only logged, and an empty result is returned.
            log.info("ProvisioningRule must be specified.");
        }
        return result;
    }

    /**
     * Runs the given provisioning rule with a connection, the schema, the plan
     * and optionally the request being processed.
     *
     * @param provisionigOperationRule The rule to run.
     * @param schema   The schema to be used.
     * @param plan     The plan being provisioned.
     * @param request  The request being processed, may be null.
     * @throws Exception
     */
    private ProvisioningResult handleJDBCOperations(String provisionigOperationRule, Schema schema, ProvisioningPlan plan, ProvisioningPlan.AbstractRequest request) throws Exception {
        Connection conn = null;
        ProvisioningResult result = new ProvisioningResult();
        try {
            // A connection is opened for every rule run and closed in finally, even when the rule
            // throws. The rule may use it but must not keep it.
            conn = getConnection(schema, null);
            // Set up the rule context and run the rule.
            Map ruleContext = new HashMap();
            ruleContext.put("application", getApplication());
            ruleContext.put("connection", conn);
            ruleContext.put("schema", schema);
            ruleContext.put("plan", plan);
            if (request != null) ruleContext.put("request", request);
            //run the rule, cast the result and return it.
            Object ruleResult = runRule(provisionigOperationRule, ruleContext);
            if (ruleResult instanceof ProvisioningResult) {
                result = (ProvisioningResult) ruleResult;
            } else {
                // Don't require return value.  Assume success if something
                // is not thrown.
                result.setStatus("committed");
                log.info("ProvisioningRule must return a ProvisioningResult.");
            }
        } catch (Exception e) {
            //rule threw something or generated an error.
            String error = e.getMessage();
            result.addError(error);
            shouldRetry(e, null, result);
        } finally {
            JdbcUtil.closeConnection(conn);
        }
        return result;
    }

    /**
     * Builds a ResourceObject from a Map of parsed data.  This takes the resource
     * object and sets a context of state to preprocess any CSVs that should be
     * kept to single values.
     *
     * @param schema     Schema being used.
     * @param mergeObject Map to be parsed.
     * @return
     */
    @Override
    public ResourceObject buildResourceObjectFromMap(Schema schema, Map<String, Object> mergeObject) {
        // Before the shared conversion, merge columns are recorded in dontTranformCsvsToListAttrs.
        // This happens only when row merging is on and the attribute is not already set.
        Attributes atts = getAttributes();
        if (atts == null) {
            atts = new Attributes();
        }
        Object currentVal = atts.get("dontTranformCsvsToListAttrs");
        if (currentVal == null && mergeRows(schema)) {
            List<String> dontTransform = null;
            try {
                List<String> mergeColumns = getMergeColumns(schema);
                if (Util.size(mergeColumns) > 0) {
                    dontTransform = new ArrayList<String>();
                    for (String mergeColumn : mergeColumns) {
                        if (Util.getString(mergeColumn) != null) {
                            dontTransform.add(mergeColumn);
                        }
                    }
                }
            } catch (ConnectorException e) {
                throw new RuntimeException(e);
            }
            //Merge columns are not split from CSVs unless already specified
            atts.put("dontTranformCsvsToListAttrs", dontTransform);
        }
        return super.buildResourceObjectFromMap(schema, mergeObject);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // CONFIG PROPERTY ACCESSORS
    //
    //////////////////////////////////////////////////////////////////////

    private boolean mergeRows(Schema schema) {
        // A config lookup failure is logged and treated as no merging.
        boolean val = false;
        try {
            Object obj = getSchemaConfig(schema, CONFIG_MERGE_ROWS);
            if (obj != null) {
                val = Util.otob(obj);
            }
        } catch (ConnectorException e) {
            if (log.isWarnEnabled()) {
                log.warn("Problem resolving value for [" + CONFIG_MERGE_ROWS + "]" + e.getMessage(), e);
            }
        }
        return val;
    }

    // Merging requires both indexColumns and mergeColumns. Either one unset throws once merging is
    // attempted.
    private List<String> getIndexColumns(Schema schema) throws ConnectorException {
        List<String> indexColumns = (List<String>) getSchemaConfigList(schema, CONFIG_INDEX_COLUMNS);
        if (indexColumns == null) {
            throw new ConnectorException("Option to merge specified, but indexColumns were null.");
        }
        return indexColumns;
    }


    private List<String> getMergeColumns(Schema schema) throws ConnectorException {
        List<String> mergeColumns = (List<String>) getSchemaConfigList(schema, CONFIG_MERGE_COLUMNS);
        if (mergeColumns == null) {
            throw new ConnectorException("Option to merge specififed, but mergeColumns were null.");
        }
        return mergeColumns;
    }

    /**
     * Pseudocode of the compare operation being performed
     * <p/>
     * <pre>
     * if(Util.size(indexColumns) > 0) {
     *     matches = 0;
     *     for(indexColumns) {
     *          if(newMap.get(colName).equals(existingMap.get(colName))) {
     *             matches++;
     *          } else {
     *             break;
     *          }
     *      }
     *  }
     *  if(matches == indexColumns.size()) {
     *     return true;
     *  }
     *  return false;
     *  </pre>
     *
     * @param schema   Schema to be used, contains index column names that will be checked.
     * @param existing Existing Map, this should be the first line of the dataset
     * @param map      Map representing the new line in the dataset, if this is decided to
     *                 be "compatible" it is merged into the existing dataset.
     * @return boolean Whether to merge the objects or not.
     * @throws ConnectorException
     */
    private boolean rowInScope(Schema schema, Map<String, Object> existing, Map<String, Object> map) throws ConnectorException {
        int matches = 0;
        int numIndexes = 0;
        List<String> indexColumns = getIndexColumns(schema);
        if (indexColumns != null) {
            numIndexes = indexColumns.size();
            for (String index : indexColumns) {
                Object oval = map.get(index);
                // A row without a value in any index column stops the iteration with an exception
                // instead of being merged or split.
                if (oval == null) {
                    throw new ConnectorException("Index value for [" + index + "] on new object was null.");
                }
                Object eval = existing.get(index);
                if (eval == null) {
                    throw new ConnectorException("Index value for [" + index + "] on the existing was null.");
                }
                String ev = Util.otos(eval);
                String nv = Util.otos(oval);
                // Values are compared in their string form. The first mismatch ends the loop, so
                // matches then falls short of numIndexes.
                if (nv.compareTo(ev) == 0) {
                    matches += 1;
                } else {
                    if (log.isDebugEnabled()) {
                        log.debug("Index value for [" + index + "] didn't match." + ev + " " + nv);
                    }
                    break; //At least one row was mismatched, stop checking
                }
            }
        }
        boolean inScope = false;
        // An empty index list never matches, so every row then becomes its own object.
        if (numIndexes > 0) {
            if (numIndexes == matches) {
                inScope = true;
            }
        }
        return inScope;
    }

    /**
     * Builds the SQL statement for iterating over a delta aggregation list.
     *
     * @param schema Schema being used.
     * @param filter Filter to be interpolated, may be null.
     * @return String SQL statement to be executed to iterate over the delta table contents.
     * @throws ConnectorException
     */
    protected String getDeltaSQL(Schema schema, Filter filter) throws ConnectorException {
        // Example: delta table delta_t gives "select distinct * from delta_t". When no table is
        // configured, the raw value is returned, so the caller sees null.
        String sql = (String) getSchemaConfig(schema, CONFIG_DELTA_TABLE);
        if (!Util.isNothing(sql) && schema != null) {
            StringBuffer buff = new StringBuffer();
            buff.append("select ");
            buff.append("distinct *");
            buff.append(" from ");
            buff.append(sql);
            if (null != filter) {
                buff.append(" where ").append(createFilterString(filter));
            }
            sql = buff.toString();
        }
        return sql;
    }

    protected String getDeleteSQL(Schema schema, ResultSet result, String identity, String op) throws ConnectorException, SQLException {
        // Example: columns ID and OP, identity a'b and op Modify give "delete from delta_t where
        // ID = 'a''b' AND OP = 'Modify'".
        String sql = (String) getSchemaConfig(schema, CONFIG_DELTA_TABLE);
        if (sql != null && schema != null && result != null && identity != null && op != null) {
            StringBuffer buff = new StringBuffer();
            buff.append("delete from ");
            buff.append(sql);
            buff.append(" where ");
            buff.append(result.getMetaData().getColumnName(1));
            buff.append(" = '");
            buff.append(escapeQuotes(identity));
            buff.append("' AND ");
            buff.append(result.getMetaData().getColumnName(2));
            buff.append(" = '");
            buff.append(escapeQuotes(op));
            buff.append("'");
            sql = buff.toString();
        }
        return sql;
    }

    /**
     * Build the SQL statement for iterating over accounts, builds a statement
     * based on the Schema and the Filter.
     *
     * @param schema Schema being used.
     * @param filter Filter to be interpolated.
     * @return String SQL statement to be executed to iterate over the result table.
     * @throws ConnectorException
     */
    protected String getIterateSQL(Schema schema, Filter filter) throws ConnectorException {
        // A configured SQL statement is used as is, and the filter is then ignored. Only the
        // generated statement applies the filter.
        String sql = (String) getSchemaConfig(schema, CONFIG_SQL_STATEMENT);
        if (sql == null && schema != null) {
            List<String> attrNames = schema.getAttributeInternalOrNames();
            String columns = Util.listToCsv(attrNames);
            if (columns == null) {
                columns = "*";
            }
            StringBuffer buff = new StringBuffer();
            buff.append("select ");
            buff.append(columns);
            buff.append(" from ");
            buff.append(schema.getNativeObjectType());
            if (null != filter) {
                buff.append(" where ").append(createFilterString(filter));
            }
            sql = buff.toString();
        }
        return sql;
    }

    /**
     * Creates the PreparedStatement object, this may specify filters on ResultSet
     * navigation and concurrancy.  Overloadable in case you'd want to set other
     * options on the Statement.
     *
     * @param conn Connection object to be used to build the Statement.
     * @param sql  SQL statement to prepare in PreparedStatement.
     * @return PreparedStatement
     * @throws SQLException
     */
    protected PreparedStatement getStatement(Connection conn, String sql) throws SQLException {
        // Defaults are scroll insensitive and read only. An unrecognized value leaves the default
        // in place. Row merging steps backwards, so it needs a scrollable type.
        int rType = ResultSet.TYPE_SCROLL_INSENSITIVE;
        String resultsetTypeStr = getStringAttribute(CONFIG_RESULT_SET_TYPE);
        if (resultsetTypeStr != null) {
            if (log.isInfoEnabled()) {
                log.info("Switching resultsettype to " + resultsetTypeStr);
            }
            if ("TYPE_FORWARD_ONLY".equals(resultsetTypeStr)) {
                rType = ResultSet.TYPE_FORWARD_ONLY;
            } else if ("TYPE_SCROLL_SENSITIVE".equals(resultsetTypeStr)) {
                rType = ResultSet.TYPE_SCROLL_SENSITIVE;
            }
        }
        int rConncurrent = ResultSet.CONCUR_READ_ONLY;
        String concurancyStr = getStringAttribute(CONFIG_RESULT_SET_CONCURANCY);
        if (concurancyStr != null) {
            if ("CONCUR_UPDATABLE".equals(concurancyStr)) {
                rConncurrent = ResultSet.CONCUR_UPDATABLE;
            }
        }
        PreparedStatement stmt = null;
        if (log.isDebugEnabled()) {
            log.debug("SQL statement[" + sql + "].");
        }
        // usePrepareCall makes every statement a CallableStatement with the same result set
        // options.
        if (getBooleanAttribute("usePrepareCall")) {
            stmt = conn.prepareCall(sql, rType, rConncurrent);
        } else {
            stmt = conn.prepareStatement(sql, rType, rConncurrent);
        }
        return stmt;
    }

    /**
     * Skips over update counts returned by execute() to reach a generic ResultSet.
     * An execute on a Statement can return a ResultSet or an update count; this
     * loops until the ResultSet is obtained or until there are no more
     * updates or resultsets.
     *
     * This is needed to produce a behavior similar to {@link java.sql.Statement#executeQuery() }
     *
     * @param stmt
     * @return
     * @throws SQLException
     */
    private ResultSet skipUpdateCounts(PreparedStatement stmt) throws SQLException {
        int i = 0;
        // getMoreResults() returns true once it reaches a ResultSet, and getUpdateCount() returns
        // -1 when the current result is a ResultSet or there are none left. Either ends the loop.
        // getResultSet() then returns null when the statement produced only update counts.
        while (((i = stmt.getUpdateCount()) != -1) && !stmt.getMoreResults()) {
            if (log.isDebugEnabled()) {
                log.debug("Iterating over update count result[" + i + "]");
            }
        }
        return stmt.getResultSet();
    }


    // Opens a connection and runs the iterate, partition or delta query. The returned iterator
    // owns the connection and must be closed by the caller.
    @Override
    public JDBCObjectIterator iterateObjects(String objectType, Filter filter, Map<String, Object> options) throws ConnectorException {
        Schema schema = getSchema(objectType);

        Connection conn = null;
        JDBCObjectIterator iterator = null;
        PreparedStatement statement = null;
        CallableStatement stmt = null;
        ResultSet result = null;
        Partition partition = null;
        boolean error = false;

        //Look for partitioning in the options attribute.
        if (options != null) {
            partition = (Partition) options.get(OP_PARTITION);
        }

        try {
            conn = getConnection(schema, options);
            // The connection is kept in mConn because buildMap, the direct permission query and
            // the delta deletes all run on it. A later iterateObjects on the same connector
            // replaces it.
            mConn = conn;
            String query = getIterateSQL(schema, filter);

            // When iterating over a partition, the statement to execute is
            // actually pulled from the partition object.
            if (partition != null) {
                // A partition must carry its own statement. An empty one fails rather than falling
                // back to the schema SQL.
                String sql = (String) partition.getAttribute(CONFIG_PARTITION_STATEMENT);
                if (Util.isNothing(sql)) {
                    throw new ConnectorException("A partition configured during iteration, but the partition did not contain a statement to execute.");
                }
                // A partition's statement replaces the schema or filter SQL. The delta query below
                // replaces both.
                query = sql;
            }
            boolean enabled = Util.otob(getSchemaConfig(schema, "aggregationMode"));
            if (enabled) {
                // Delta aggregation needs the schema's aggregationMode and also the
                // deltaAggregation option, whose string form must equal "true" ignoring case.
                if (null != options && options.containsKey(CONFIG_DELTA_AGGREGATION)) {
                    Object deltaAggVal = options.get(CONFIG_DELTA_AGGREGATION);
                    if (deltaAggVal != null && deltaAggVal.toString().equalsIgnoreCase("true")) {
                        if (log.isInfoEnabled()) {
                            log.info("Starting Delta aggregation...");
                        }
                        // The flag is not cleared by this class, so later getObject calls on this
                        // instance also use the delta fetch SQL.
                        _isDeltaAggregation = true;
                        query = getDeltaSQL(schema, null);
                        if (query == null) {
                            throw new ConnectorException("Delta Aggregation was enabled on the application, but the table that stores delta changes is not specified");
                        }
                    }
                }
            }

            result = checkifProcedureCall(statement, stmt, mConn, query, true);
            statement = _lastStatement;

            // This ResultSet fetch size is applied for iteration only, after the statement's own
            // fetch size set in checkifProcedureCall.
            if (getAttributes().containsKey(CONFIG_RESULT_SET_FETCH_SIZE)) {
                String fetchSize = (String) getAttribute(CONFIG_RESULT_SET_FETCH_SIZE);
                if (null != fetchSize && 0 != fetchSize.length()) {
                    log.debug("Using a ResultSet row fetch size of: " + fetchSize);
                    // Integer.parseInt throws NumberFormatException for a non-numeric value, and
                    // that exception is not converted to a ConnectorException.
                    result.setFetchSize(Integer.parseInt(fetchSize));
                }
            }

            if(_isDeltaAggregation){
                List<String> columns = getColumnNames(result);
                String tableName = (String) getSchemaConfig(schema, CONFIG_DELTA_TABLE);
                // Column 1 is read as the identity and column 2 as the operation, both here and in
                // getDeleteSQL. A table with fewer than two columns cannot be processed.
                if(columns.size() < 2){
                    throw new ConnectorException("Delta aggregation table '"+tableName+"' should have atleast minimum two columns");
                }
            }

            iterator = getObjectIterator(schema, mConn, statement, result);
            iterator.setExceptionSimulationCount(getIntAttribute(CONFIG_EXCEPTION_SIMULATION_COUNT));
        } catch (SQLException e) {
            error = true;
            throw new ConnectorException(e);
        } catch (GeneralException e) {
            error = true;
            throw new ConnectorException(e);
        } catch (RuntimeException e) {
            error = true;
            throw e;
        } finally {
            // On success the connection, statement and result set belong to the iterator, and its
            // close() releases them. They are closed here only when an exception was thrown.
            if (error) {
                closeResult(result);
                closeStatement(statement);
                closeStatement(stmt);
                closeConnection(mConn);
                mConn = null;
                result = null;
                statement = null;
            }
        }

        return iterator;
    }


    /**
     * Constructs an instance of JDBCObjectIterator.
     *
     * @param schema     Schema to be used.
     * @param conn       Connection object opened by the connection.
     * @param statement  PreparedStatement requested from the Conncection.
     * @param resultSet  ResultSet returned from the PreparedStatement.
     * @return
     */
    protected JDBCObjectIterator getObjectIterator(Schema schema, Connection conn, PreparedStatement statement, ResultSet resultSet) {
        return new JDBCObjectIterator(schema, statement, resultSet, conn);
    }


    //////////////////////////////////////////////////////////////////////
    //
    // Implementation
    //
    //////////////////////////////////////////////////////////////////////

    @Override
    public List<AttributeDefinition> getDefaultAttributes() {
        List<AttributeDefinition> config = new ArrayList<AttributeDefinition>();
        AttributeDefinition attrDef = null;

        //Create some standard attributes for our connectors.
        attrDef = new AttributeDefinition("user", AttributeDefinition.TYPE_STRING, "Connection User", true, "root");
        config.add(attrDef);
        // Every setting is added twice: once plain and once as a name-only copy under the group
        // type's namespace.
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        attrDef = new AttributeDefinition("password", AttributeDefinition.TYPE_SECRET, "Password");
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        attrDef = new AttributeDefinition(CONFIG_DBURL, AttributeDefinition.TYPE_STRING, "url to the database.", true, "jdbc:mysql://host/dbname");
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        attrDef = new AttributeDefinition("driverClass", AttributeDefinition.TYPE_STRING, "JDBC DriverClass", true, "com.mysql.jdbc.Driver");
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        attrDef = new AttributeDefinition(CONFIG_SQL_STATEMENT, AttributeDefinition.TYPE_STRING, "Iterate SQL statement");
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        attrDef = new AttributeDefinition(CONFIG_USE_EXEC_QUERY, AttributeDefinition.TYPE_BOOLEAN, "Use Statement.executeQuery() vs the default Statement.execute()");
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        attrDef = new AttributeDefinition(CONFIG_GET_OBJECT_SQL_STATEMENT, AttributeDefinition.TYPE_STRING, "getObject SQL statement");
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        /*direct permission sql*/
        attrDef = new AttributeDefinition(CONFIG_DIRECT_PERMISSIOB_SQL, AttributeDefinition.TYPE_STRING, "get Direct Permission SQL statement");
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        attrDef = new AttributeDefinition(CONFIG_IS_DIRECT_PERMISSIOB_ENABLED, AttributeDefinition.TYPE_BOOLEAN, "is Direct permission enabled or not");
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        attrDef = new AttributeDefinition(CONFIG_MERGE_ROWS, AttributeDefinition.TYPE_BOOLEAN, "If the data for an identity spans multiple lines and has to be merged, select this option.");
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        attrDef = new AttributeDefinition(CONFIG_INDEX_COLUMNS, AttributeDefinition.TYPE_STRING, "If merging rows, specify which column names included in the index..");
        attrDef.setMultiValued(true);
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        attrDef = new AttributeDefinition(CONFIG_MERGE_COLUMNS, AttributeDefinition.TYPE_STRING, "If merging rows, configure which rows should be merged.  You can further customize which rows are merged by specifying a merge map rule, to do the merging.");
        attrDef.setMultiValued(true);
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        attrDef = new AttributeDefinition("buildMapRule", AttributeDefinition.TYPE_STRING, "A rule that will be called for each row in the datafile, the rule will convert the string tokens from the data file and to a Map representation. The default behavior builds a map with the contents keyed by the column name.");
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        attrDef = new AttributeDefinition("mapToResourceObjectRule", AttributeDefinition.TYPE_STRING, "A rule that will be called for each unique map created from the datafile, the rule should convert (potentially merged) Map object built from the data file to a ResourceObject. The default behavior builds a ResourceObject using the schema to build a resource object.");
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        attrDef = new AttributeDefinition("mergeMapsRule", AttributeDefinition.TYPE_STRING, "A rule that will be called for each row that have matching index columns. The rule will recieve the exising map along with the newly parsed map.  The default behavior builds a combined Map using the original object and mergings attributes specified in the mergeAttributes config item.");
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        attrDef = new AttributeDefinition("jdbcProvisionRule", AttributeDefinition.TYPE_STRING, "Rule to be written to handle provisioning.", false, "jdbcProvisionRule");
        config.add(attrDef);
        config.add(duplicateInObjectTypeNamespace(attrDef, branobex.connector.Connector.TYPE_GROUP));

        return config;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // JDBC Details
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Opens a connection using the configured driver with the given database URL and user.
     *
     * @throws GeneralException    Failure reading the configuration.
     * @throws ConnectorException  Message for missing attributes or a connection failure.
     *
     */
    protected Connection getConnection(Schema schema, Map<String, Object> options) throws GeneralException, ConnectorException {
        Connection conn = null;

        // A jdbcDriverClass attribute takes precedence over the schema's driverClass, just as
        // dbURL takes precedence over url.
        String driverClass = getStringAttribute("jdbcDriverClass");
        if (driverClass == null) {
            driverClass = (String) getRequiredSchemaConfig(schema, "driverClass");
        }
        // This flag is reset on every connection opened. checkifProcedureCall reads it to decide
        // whether a non-select statement is run as a procedure call.
        if (driverClass.contains("OracleDriver")) {
            _isOracleDatabase = true;
        } else {
            _isOracleDatabase = false;
        }
        //Overridable url attribute
        String url = getStringAttribute("dbURL");
        if (url == null) {
            url = (String) getRequiredSchemaConfig(schema, CONFIG_DBURL);
        }
        // User and password always come from the schema config and have no override.
        String user = (String) getRequiredSchemaConfig(schema, "user");
        String pwd = getEncryptedSchemaConfig(schema, "password");

        try {
            HashMap connectionAttributeMap = new HashMap();
            connectionAttributeMap.put("driverClass", driverClass);
            connectionAttributeMap.put(CONFIG_DBURL, url);
            connectionAttributeMap.put("user", user);
            connectionAttributeMap.put("password", pwd);
            //Now check on the configuration settings if there are any.
            Attributes config = getAttributes();
            if (config != null) {
                Set keySet = config.keySet();
                if (keySet != null) {
                    //Pass every pool-prefixed attribute on without the prefix.
                    for (String key : (Set<String>) keySet) {
                        // Example: "pool.maxActive" reaches JdbcUtil as "maxActive". These entries
                        // are added after the base entries, so "pool.user" would replace the user
                        // value.
                        if (key.startsWith(POOL_PREFIX)) {
                            String adjustedKey = key.substring(POOL_PREFIX.length());
                            connectionAttributeMap.put(adjustedKey, config.get(key));
                        }
                    }
                }
            }
            conn = JdbcUtil.getConnection(connectionAttributeMap);
        } catch (GeneralException e) {
            throw new ConnectorException(e);
        }
        return conn;
    }

    /**
     * Extracts column names of a result set.
     *
     * @param result The ResultSet.
     * @return List<String>
     * @throws SQLException
     */
    protected static List<String> getColumnNames(ResultSet result) throws SQLException {
        List<String> names = new ArrayList<String>();
        ResultSetMetaData rsMetaData = null;
        rsMetaData = result.getMetaData();
        if (rsMetaData != null) {
            int colCount = rsMetaData.getColumnCount();
            // JDBC columns are numbered from 1.
            for (int i = 1; i <= colCount; ++i) {
                String colName = rsMetaData.getColumnName(i);
                names.add(colName);
            }
        }
        return names;
    }

    /**
     * Executes the given statement.  If booelan result was return then this gets the result set,
     * if update counts are available this skips over them until the result set is obtained.
     *
     * @param stmt  PreparedStatement to be executed.
     * @return
     * @throws ConnectorException
     */
    protected ResultSet executeStatement(PreparedStatement stmt, boolean throwIfNull) throws ConnectorException {
        ResultSet result = null;
        try {
            boolean useQuery = getBooleanAttribute(CONFIG_USE_EXEC_QUERY);
            if (useQuery) {
                log.info("using executeQuery");
                result = stmt.executeQuery();
            } else {
                boolean returnedBoolean = stmt.execute();
                if (log.isDebugEnabled()) {
                    log.debug("Returned from execute [" + returnedBoolean + "].");
                }
                if (returnedBoolean) {
                    result = stmt.getResultSet();
                } else {
                    //Get to the next resultset if there was just an update count,
                    //this may produce something closer to an executeQuery() statement
                    //so this method will return the ResultSet if it can.
                    log.debug("skipping over update counts.");
                    result = skipUpdateCounts(stmt);
                }
                // With useExecuteQuery this check is skipped, since executeQuery() returns a
                // ResultSet or throws.
                if (throwIfNull && result == null) {
                    throw new ConnectorException("SQL query [" + stmt.toString() + "] failed, did not return a resultset.");
                }
            }
        } catch (SQLException e) {
            throw new ConnectorException(e);
        }
        return result;
    }

    /**
     * Retrieves a Schema from the database, this executes the iterate SQL statement
     * to get the column names from the resultset and uses the column list to build a schema.
     *
     * @param type    String schema type being requested.
     * @param options Map of connector specific attributes, passed when opening the connection.
     * @return Schema
     * @throws ConnectorException
     */
    @Override
    public Schema discoverSchema(String type, Map<String, Object> options) throws ConnectorException {
        Schema discoveredSchema = null;
        Schema mockedUpSchema = new Schema(type, type);
        Connection conn = null;
        String statement = null;
        PreparedStatement stmt = null;
        CallableStatement callStatement = null;
        ResultSet result = null;
        try {
            //Non-account types are only discovered when they have their own SQL statement.
            if (isCollectionType(mockedUpSchema)) {
                String sql = (String) getSchemaConfig(mockedUpSchema, CONFIG_SQL_STATEMENT, false);
                if (sql == null) {
                    // Non-account types without their own SQL statement are not discovered and
                    // yield null.
                    return null;
                }
            }
            conn = getConnection(mockedUpSchema, options);
            // The iterate SQL is run without a filter, and only its column names are used to build
            // the schema.
            statement = getIterateSQL(mockedUpSchema, null);
            result = checkifProcedureCall(stmt, callStatement, conn, statement, false);
            stmt = _lastStatement;
            List<String> names = getColumnNames(result);
            discoveredSchema = stringListToSchema(type, names);
        } catch (Exception e) {
            throw new ConnectorException("Error while trying to discover the columns. SQL[" + statement + "]" + e.toString());
        } finally {
            closeResult(result);
            closeStatement(stmt);
            closeStatement(callStatement);
            closeConnection(conn);
            conn = null;
            stmt = null;
            result = null;
        }
        return discoveredSchema;
    }

    private static boolean isCollectionType(Schema schema) {
        return (schema != null && !Connector.TYPE_ACCOUNT.equals(schema.getObjectType()));
    }

    /**
     * Builds a map for the current row in the result set.  This assumes that the resultset is currently "positioned" 
     * to the correct row and column results can be obtained for the map.
     *
     * This callback provides a central place where objects can be transformed before the ResourceObject
     * processing occurs, this data might be transformed or merged during a Map representation,
     * which can be later converted into a ResourceObject and ultimately iterated over.
     *
     * The buildMap rule does not do any out of scope processing or comparing.
     *
     * @param result Current row of the ResultSet to use for Map creation, it would be expected that the 
     * result set is positioned to the correct row and that results can
     * @param schema Schema object for being used for the operation.
     * @param ruleState Map to be used for rule state.
     * @param conn Connection object for allowing user to execute sql utilitities if needed, use this sparingly.
     * @return Map
     * @throws GeneralException
     * @throws ConnectorException
     */
    protected Map<String, Object> buildMap(ResultSet result, Schema schema, Map<String, Object> ruleState, Connection conn) throws GeneralException, ConnectorException {
        Map map = null;
        // buildMapRule takes precedence over jdbcbuildMapRule. With neither set, each non-null
        // column is mapped by name.
        String buildMapRule = getStringAttribute("buildMapRule");
        if (buildMapRule == null) buildMapRule = getStringAttribute("jdbcbuildMapRule");
        if (buildMapRule != null) {
            Map ruleContext = new HashMap();
            ruleContext.put("application", getApplication());
            ruleContext.put("result", result);
            ruleContext.put("schema", schema);
            ruleContext.put("state", ruleState);
            ruleContext.put("connection", conn);
            Object rtn = runRule(buildMapRule, ruleContext);
            // A rule that returns null or any non-Map value stops processing with an exception.
            if (rtn instanceof Map) {
                map = (Map) rtn;
            } else {
                throw new ConnectorException("Build Rule must return a Map.");
            }
        } else {
            map = buildMapFromResultSet(result);
        }
        return map;
    }

    /**
     * Builds a map representation of the ResultSet, if the map has no values
     * for the columns larger than 0, this returns null (this can be used to eliminate
     * trailing new lines for some datasets).
     *
     * Overloaded for API compatibility.
     *
     * @param result   ResultSet to parse.
     * @param schema   The schema object.
     * @return Map<String, Object>
     * @throws ConnectorException default exception
     * @see #buildMapFromResultSet(ResultSet rs)
     * @deprecated
     */
    @Deprecated
    public static Map<String, Object> buildMapFromResultSet(ResultSet result, Schema schema) throws ConnectorException {
        return buildMapFromResultSet(result);
    }

    /**
     * Builds a map representation of the ResultSet, if the map has no values 
     * for the columns larger than 0, this returns null (this can be used to eliminate
     * trailing new lines for some datasets).
     * @param result Current result row to use for parsing.
     * @return
     * @throws ConnectorException Thrown for a SQL exception
     */
    public static Map<String, Object> buildMapFromResultSet(ResultSet result) throws ConnectorException {
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            List<String> columnNames = getColumnNames(result);
            for (String columnName : columnNames) {
                if (log.isDebugEnabled()) {
                    log.debug("Building attribute [" + columnName + "]");
                }
                Object obj = result.getObject(columnName);
                // Null columns are left out of the map, so a row whose columns are all null yields
                // null.
                if (obj != null) {
                    map.put(columnName, obj);
                }
            }
        } catch (SQLException e) {
            throw new ConnectorException(e);
        }
        if (map.size() == 0) {
            //A row without values produces no map
            map = null;
        }
        return map;
    }

    // Close failures are logged, not thrown, so the remaining cleanup in a finally block still
    // runs.
    protected void closeConnection(Connection conn) {
        try {
            if (conn != null) {
                conn.close();
                conn = null;
            }
        } catch (SQLException e) {
            if (log.isErrorEnabled()) {
                log.error("Failure closing JDBC connection: " + e.getMessage(), e);
            }
        }
    }

    protected void closeStatement(Statement stmt) {
        try {
            if (stmt != null) {
                stmt.close();
                stmt = null;
            }
        } catch (SQLException e) {
            if (log.isErrorEnabled()) {
                log.error("Failure closing JDBC statement: " + e.getMessage(), e);
            }
        }
    }

    protected void closeResult(ResultSet res) {
        try {
            if (res != null) {
                res.close();
                res = null;
            }
        } catch (SQLException e) {
            if (log.isErrorEnabled()) {
                log.error("Failure closing JDBC result set: " + e.getMessage(), e);
            }
        }
    }
    //////////////////////////////////////////////////////////////////////
    //
    // Iterator Implementation
    //
    //////////////////////////////////////////////////////////////////////

    protected class JDBCObjectIterator extends AbstractObjectIterator<ResourceObject> {

        /**
         * These fields hold the result set, statement and connection handed over by
         * iterateObjects. close() releases them.
         */
        protected ResultSet _result;
        protected Connection _connection;
        protected ResourceObject _next;
        protected Statement _statement;
        protected Schema _schema;
        private Map<String, Object> _ruleState;
        private Date _blockStart;
        private int _processed;
        String _lastIdentifier;
        protected int _exceptionSimulationCount;

        public JDBCObjectIterator(Schema schema, Statement statement, ResultSet res, Connection con) {
            super(schema);
            _next = null;
            _result = res;
            _connection = con;
            _blockStart = new Date();
            _processed = 0;
            _statement = statement;
            _ruleState = new HashMap<String, Object>();
            _schema = schema;
        }

        /**
         * Simulates an exception after N number of objects have been processed.
         *
         * @param i
         */
        public void setExceptionSimulationCount(int i) {
            // A count of zero or less disables the simulation.
            _exceptionSimulationCount = i;
        }

        @Override
        public boolean hasNext() {
            // Each call reads the next object from the result set. Call next() once after every
            // hasNext() that returns true; a second hasNext() moves past the pending object.
            _next = getNext();
            if (_next == null) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Prints iteration progress every 1000 objects.
         */
        protected void printProgress() {
            if (log.isInfoEnabled()) {
                try {
                    // _processed is incremented before this runs, so progress is logged at the
                    // 1000th, 2000th and later objects.
                    if (_processed % 1000 == 0) {
                        log.info("Processing/Merging " + _processed + " " + Util.computeDifference(_blockStart, new Date()));
                        _blockStart = new Date();
                    }
                } catch (GeneralException e) {
                    log.error(e.getMessage(), e);
                }
            }
        }

        @Override
        public ResourceObject next() {
            if (_next == null)
                throw new NoSuchElementException("No more matching elements");
            // Example: with a count of 3, the first two objects are returned and the third next()
            // throws.
            _processed++;
            if (_exceptionSimulationCount > 0 && _processed >= _exceptionSimulationCount) {
                //Throw a simulated error for testing.
                throw new RuntimeException("Simulated exception");
            }
            printProgress();
            return _next;
        }

        protected ResourceObject getNext() {
            ////
            // Advance to the next row.
            ////
            ResourceObject obj = null;
            try {
                if (_isDeltaAggregation) {
                    try {
                        // Column 1 holds the identity and column 2 the operation. Iteration stops
                        // at the first row whose identity is null, even if more rows follow.
                        while (_result.next() && _result.getObject(1) != null) {
                            String identity = _result.getObject(1).toString();
                            String op = _result.getObject(2).toString();
                            // getObject opens its own connection and, with the delta flag set,
                            // uses the delta fetch SQL.
                            obj = getObject(_schema.getObjectType(), identity, null);
                            if (obj != null) {
                                // The delta row is deleted only after the object was read, and the
                                // delete runs on the iteration connection.
                                String q = getDeleteSQL(_schema, _result, identity, op);
                                PreparedStatement stmt = getStatement(mConn, q);
                                // Passes false because a delete returns no result set.
                                executeStatement(stmt, false);
                                closeStatement(stmt);
                                break;
                            } else if (op.equalsIgnoreCase("Delete")) {
                                // Object may have been Deleted instead of Modifed or added
                                if (log.isDebugEnabled()) {
                                    log.debug("Object <" + identity + "> not found, might be deleted!!");
                                }
                                // A missing object whose operation is Delete is reported as a
                                // deleted ResourceObject that carries only the identity.
                                obj = new ResourceObject();
                                obj.setIdentity(identity);
                                obj.setDelete(true);
                                String q = getDeleteSQL(_schema, _result, identity, op);
                                PreparedStatement stmt = getStatement(mConn, q);
                                executeStatement(stmt, false);
                                closeStatement(stmt);
                                break;
                            } else {
                                // may happen in case of partition aggregation
                                if (log.isInfoEnabled()) {
                                    // Rows for objects that are neither found nor deletes are
                                    // skipped and stay in the delta table.
                                    log.info("Object <" + identity + "> not found, " +
                                            "might not be present in this partition, so skipping it.....");
                                }
                            }
                        }
                    } catch (SQLException ex) {
                        throw new ConnectorException(ex);
                    }
                } else {
                    // _lastIdentifier is the identifier of the previous object; assembleObject
                    // uses it for the ordering check.
                    obj = assembleObject(getSchema(), _result, _ruleState, _lastIdentifier);
                }
                if (log.isDebugEnabled()) {
                    toXml(obj);
                }
                // A null object clears the last identifier.
                setLastIdentifier(obj);
            } catch (ConnectorException ex) {
                throw new RuntimeException(ex);
            }
            return obj;
        }

        private void setLastIdentifier(ResourceObject obj) {
            _lastIdentifier = buildIdentifier(obj);
        }

        @Override
        public void close() {
            closeResult(_result);
            closeStatement(_statement);
            closeConnection(_connection);
            _connection = null;
            _statement = null;
            _result = null;
        }
    }

    // Equal identifiers pass. Example in ascending mode: last "b" and current "a" throw, while
    // current "b" or "c" passes.
    private void checkOrder(ResourceObject obj, String last) throws ConnectorException {
        if (last != null) {
            Collator collator = getCollator();
            String identifier = buildIdentifier(obj);
            boolean isDescending = getBooleanAttribute(CONFIG_SORT_DESCENDING);
            if (!isDescending) {
                if (collator.compare(identifier, last) < 0) {
                    throw new ConnectorException("Data out of order exception. Data should be sorted in ascending order. " +
                            "Last identifier '" + last + "' current  '" + identifier + "'");
                }
            } else {
                if (collator.compare(identifier, last) > 0) {
                    throw new ConnectorException("Data out of order exception. Data should be sorted in descending order. " +
                            "Last identifier '" + last + "' current  '" + identifier + "'");
                }
            }
        }
    }

    /**
     * Retrieves the localized collator, if the collator is not available this can throw
     * a ConnectorException.
     *
     * @return
     * @throws ConnectorException
     */
    private Collator getCollator() throws ConnectorException {
        // The collator is built on first use and then cached, so later config changes have no
        // effect on this instance.
        if (_collator == null) {
            String collatorClassName = getStringAttribute(CONFIG_COLLATOR_CLASS_NAME);
            if (!Util.isNullOrEmpty(collatorClassName)) {
                try {
                    // A custom collator class must have a public no-argument constructor.
                    Class collatorClass = Class.forName(collatorClassName);
                    _collator = (Collator) collatorClass.newInstance();
                } catch (Exception e) {
                    throw new ConnectorException("Failed to create collator object of type " + collatorClassName + ": " + e.toString());
                }
                if (_collator == null) {
                    throw new ConnectorException("Collator class instance is null.");
                }
            } else {
                Locale locale = null;
                String localStr = getStringAttribute(CONFIG_COLLATOR_LOCALE_LANG);
                if (localStr != null) {
                    String country = getStringAttribute(CONFIG_COLLATOR_LOCALE_COUNTRY);
                    String varient = getStringAttribute(CONFIG_COLLATOR_LOCALE_VARIANT);
                    // When the variant is unset, the older key collatorLocalVarient is read.
                    if (Util.getString(varient) == null) {
                        varient = getStringAttribute(CONFIG_COLLATOR_LOCALE_VARIENT_OLD);
                    }
                    // A full locale needs language, country and variant. Otherwise only the
                    // language is used, even when a country is set.
                    if (localStr != null && country != null && varient != null) {
                        locale = new Locale(localStr, country, varient);
                    } else {
                        locale = new Locale(localStr);
                    }
                }
                if (locale == null) {
                    // Without a configured language, the JVM default locale decides the order.
                    locale = Locale.getDefault();
                }
                _collator = Collator.getInstance(locale);
            }
        }
        return _collator;
    }

    /**
     * Builds a "namespaced" copy of the config item.
     *
     * @param def
     * @param objectType
     * @return
     */
    private AttributeDefinition duplicateInObjectTypeNamespace(AttributeDefinition def, String objectType) {
        AttributeDefinition groupAttrDef = new AttributeDefinition();
        // Only the name is copied, as objectType + "." + name. The type, description and default
        // of the original are not carried over.
        groupAttrDef.setName(objectType + "." + def.getInternalOrName());
        return groupAttrDef;
    }

    /**
     * Builds an identifier for the ResourceObject, used for the ordering check.
     * The multiplex identity is preferred, otherwise the identity followed by
     * the instance, if any.
     *
     * @param obj
     * @return
     */
    private String buildIdentifier(ResourceObject obj) {
        String ident = null;
        if (obj == null) {
            return null;
        }
        // A multiplex identity, when present, replaces the identity for ordering.
        String multiplexId = obj.getStringAttribute("IIQMultiplexIdentity");
        if (multiplexId != null) {
            return multiplexId;
        }
        ident = obj.getIdentity();
        String instance = Util.getString(obj.getInstance());
        if (instance != null) {
            // Example: identity jdoe and instance A give jdoeA.
            ident += instance;
        }
        return ident;
    }

    /**
     * Converts a Filter into a SQL where clause fragment.
     */
    class SQLFilterVisitor extends Filter.BaseFilterVisitor {

        private StringBuilder sb;

        public SQLFilterVisitor() {
            sb = new StringBuilder();
        }

        public String getStringValue() {
            return sb.toString();
        }

        @Override
        public void visitAnd(Filter.CompositeFilter filter) throws GeneralException {
            visitComposite(filter, "AND");
        }

        @Override
        public void visitOr(Filter.CompositeFilter filter) throws GeneralException {
            visitComposite(filter, "OR");
        }

        @Override
        public void visitNot(Filter.CompositeFilter filter) throws GeneralException {
            visitComposite(filter, "NOT");
        }

        private void visitComposite(Filter.CompositeFilter filter, String op) throws GeneralException {
            // AND and OR join their children with the operator, NOT is written as a prefix.
            boolean isNot = "NOT".equals(op);
            if (isNot) {
                sb.append(op).append(' ');
            }
            sb.append('(');
            String sep = "";
            for (Filter f : filter.getChildren()) {
                sb.append(sep);
                f.accept(this);
                sep = isNot ? "" : " " + op + " ";
            }
            sb.append(')');
        }

        @Override
        public void visitEQ(Filter.LeafFilter filter) {
            visitComparison(filter, "=");
        }

        @Override
        public void visitNE(Filter.LeafFilter filter) {
            visitComparison(filter, "!=");
        }

        @Override
        public void visitLT(Filter.LeafFilter filter) {
            visitComparison(filter, "<");
        }

        @Override
        public void visitGT(Filter.LeafFilter filter) {
            visitComparison(filter, ">");
        }

        @Override
        public void visitLE(Filter.LeafFilter filter) {
            visitComparison(filter, "<=");
        }

        @Override
        public void visitGE(Filter.LeafFilter filter) {
            visitComparison(filter, ">=");
        }

        private void visitComparison(Filter.LeafFilter filter, String op) {
            // Example: property name, value o'k and ignoreCase give UPPER(name) = 'O''K'.
            // Non-string values are appended through their string form without quotes.
            String property = (String) applySQLIgnoreCase(filter.getProperty(), filter.isIgnoreCase());
            Object raw = filter.getValue();
            Object val = applyJavaIgnoreCase((raw instanceof String) ? "'" + escapeQuotes(((String) raw).replace("\\", "\\\\")) + "'" : raw, filter.isIgnoreCase());
            sb.append(property).append(" ").append(op).append(" ").append(val);
        }

        @Override
        public void visitIn(Filter.LeafFilter filter) throws GeneralException {
            String property = (String) applySQLIgnoreCase(filter.getProperty(), filter.isIgnoreCase());
            Object val = applyJavaIgnoreCase(escapeSQLValue(filter.getValue()), filter.isIgnoreCase());
            // escapeSQLValue returns collections and arrays unchanged, so each element is quoted
            // one by one below.
            if (!(val instanceof Iterable) && !(val instanceof Object[])) {
                throw new GeneralException("An 'in' filter must have an array or collection value.");
            }
            int start = sb.length();
            sb.append(property).append(" IN (");
            String sep = "";
            if (val instanceof Iterable) {
                for (Object current : (Iterable) val) {
                    sb.append(sep);
                    sb.append(applyJavaIgnoreCase((current instanceof String) ? "'" + escapeQuotes(((String) current).replace("\\", "\\\\")) + "'" : current, filter.isIgnoreCase()));
                    sep = ", ";
                }
            } else if (val instanceof Object[]) {
                for (Object current : (Object[]) val) {
                    sb.append(sep);
                    sb.append(applyJavaIgnoreCase((current instanceof String) ? "'" + escapeQuotes(((String) current).replace("\\", "\\\\")) + "'" : current, filter.isIgnoreCase()));
                    sep = ", ";
                }
            }
            // An empty list gives a condition that is never true.
            if (sep.length() == 0) {
                sb.setLength(start);
                sb.append("1 = 0");
            } else {
                sb.append(')');
            }
        }

        @Override
        public void visitLike(Filter.LeafFilter filter) {
            String property = (String) applySQLIgnoreCase(filter.getProperty(), filter.isIgnoreCase());
            // the value is escaped without quotes, the match mode adds the wildcards
            Object val = applyJavaIgnoreCase(escapeSQLValue(filter.getValue(), false), filter.isIgnoreCase());
            sb.append(property).append(" LIKE '");
            sb.append(filter.getMatchModeString((String) val, "%"));
            sb.append("'");
        }

        @Override
        public void visitIsNull(Filter.LeafFilter filter) {
            // The ignoreCase flag has no effect on null tests.
            sb.append(filter.getProperty()).append(" IS NULL");
        }

        @Override
        public void visitNotNull(Filter.LeafFilter filter) {
            sb.append(filter.getProperty()).append(" IS NOT NULL");
        }
    }

    String createFilterString(Filter filter) throws ConnectorException {
        SQLFilterVisitor v = new SQLFilterVisitor();
        try {
            filter.accept(v);
        } catch (GeneralException e) {
            throw new ConnectorException(e);
        }
        return v.getStringValue();
    }

    /**
     * Escapes strings inside of the object instance and adds quotes around them.
     * If not a String the object is returned.
     *
     */
    Object escapeSQLValue(Object val) {
        return escapeSQLValue(val, true);
    }

    /**
     * Escapes strings inside of the object instance and optionally adds quotes around them.
     * If not a String the object is returned.
     *
     */
    Object escapeSQLValue(Object val, boolean addQuotes) {
        // Example with quotes: O'Brien_x becomes 'O''Brien\_x'. Quotes are doubled, and %, _ and \
        // are preceded by a backslash. Non-strings pass through unchanged.
        if (val instanceof String) {
            StringBuilder buf = new StringBuilder((String) val);
            if (addQuotes) {
                buf.insert(0, '\'');
            }
            // skip the first character which is a single quote
            int pos = (addQuotes) ? 1 : 0;
            while (pos < buf.length()) {
                char c = buf.charAt(pos);
                if ('\'' == c) {
                    buf.insert(pos, '\'');
                    // Skips the character just inserted so it is not examined again.
                    pos++;
                } else if ('%' == c || '_' == c || '\\' == c) {
                    buf.insert(pos, '\\');
                    pos++;
                }
                pos++;
            }
            if (addQuotes) {
                buf.append('\'');
            }
            val = buf.toString();
        }

        return val;
    }

    /**
     * Modifies the object to do a SQL ignore case operation.
     *
     * @param o            The object to modify
     * @param ignoreCase   The ignoreCase value returned by the Filter
     * @return The object modified object.
     */
    private static Object applySQLIgnoreCase(Object o, boolean ignoreCase) {
        Object result = o;
        if (ignoreCase && o instanceof String) {
            String s = (String) o;
            // Wraps the column name, so the matching value must also be uppercased through
            // applyJavaIgnoreCase.
            result = "UPPER(" + s + ")";
        }
        return result;
    }

    /**
     * Modifies the object to do a Java ignore case operation.
     *
     * @param o            The object to modify
     * @param ignoreCase   The ignoreCase value returned by the Filter
     * @return The object modified object.
     */
    private static Object applyJavaIgnoreCase(Object o, boolean ignoreCase) {
        Object result = o;
        if (ignoreCase && o instanceof String) {
            result = ((String) o).toUpperCase();
        }
        return result;
    }


    //////////////////////////////////////////////////////////////////////
    //
    // Partitioning Support
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Returns one partition per configured partition statement when partitioning
     * is enabled, or null if there are none.
     *
     */
    @Override
    public List<Partition> getIteratorPartitions(String type, int numPartitionsRequested, Filter f, Map<String, Object> ops) throws ConnectorException {
        List<Partition> partitions = new ArrayList<Partition>();
        Schema schema = getSchema(type);
        // Returns one partition per non-blank statement in partitionStatements, in configuration
        // order.
        boolean enabled = Util.otob(getSchemaConfig(schema, "partitionMode", isAccount(schema)));
        if (enabled) {
            List statements = Util.asList(getSchemaConfig(schema, CONFIG_PARTITION_SQL_STATEMENTS, isAccount(schema)));
            List names = Util.asList(getSchemaConfig(schema, CONFIG_PARTITION_NAMES, isAccount(schema)));
            List filteredStatements = new ArrayList();
            List filteredStatementNames = new ArrayList();
            if (Util.size(statements) <= 0) {
                throw new ConnectorException("Partitioning was enabled on the application, but there are no configured statements.");
            } else {
                try {
                    filterNullStatements(statements, filteredStatements, names, filteredStatementNames);
                } catch (GeneralException e) {
                    //Only thrown for an empty statement list, which was checked above.
                    log.error("Failed to properly filter null SQL statements.  There is a coding error.", e);
                    // Only reached if filtering throws, and then the unfiltered statements are
                    // used.
                    filteredStatements = statements;
                }
                int len = filteredStatements.size();
                int nameSize = filteredStatementNames.size();
                if (Util.size(filteredStatements) > 0) {
                    for (int i = 0; i < len; i++) {
                        String statement = (String) filteredStatements.get(i);
                        String name = null;
                        // Names are matched to statements by position. A statement without a name
                        // gets a generated one.
                        if (i < nameSize) {
                            name = (String) filteredStatementNames.get(i);
                        }
                        Partition partition = new Partition();
                        partition.setName(getPartitionName(type, i, filteredStatements.size(), statement, name));
                        partition.setAttribute(CONFIG_PARTITION_STATEMENT, statement);
                        partition.setObjectType(type);
                        partitions.add(partition);
                    }
                }
            }

        }
        // No partitions is reported as null, not as an empty list.
        return (partitions.size() > 0) ? partitions : null;
    }

    /**
     * Convenience method to filter null statement partitions and the partition names
     * that go with them.  This can result in no statements left if the application
     * is configured wrong.
     *
     * @param statements
     * @param filteredStatements
     * @param partitionNames
     * @param filteredPartitionNames
     * @throws GeneralException
     */
    private void filterNullStatements(List<String> statements, List<String> filteredStatements, List<String> partitionNames, List<String> filteredPartitionNames) throws GeneralException {
        // Blank statements are dropped together with the name at the same index, so the filtered
        // names stay aligned with the filtered statements. Statements beyond the end of the names
        // list keep no name.
        if (Util.isEmpty(statements)) {
            throw new GeneralException("Unable to filter SQL statements right now because illegal arguments were passed.");
        } else {
            if (!Util.isEmpty(statements)) {
                int statementLen = statements.size();
                int nameLen = (Util.isEmpty(partitionNames)) ? 0 : partitionNames.size();
                for (int i = 0; i < statementLen; i++) {
                    String statement = statements.get(i);
                    if (Util.isNothing(statement)) {
                        log.warn("Found null partition statement in JDBC configuration for app '" + getApplication().getName() + "' skipping invalid parition...");
                    } else {
                        filteredStatements.add(statement);
                        if (nameLen > i) {
                            filteredPartitionNames.add(partitionNames.get(i));
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds the partition name.  If no name was set for the SQL statement, a name
     * is generated that describes what is iterated over.  The name is cut to fit
     * into 450 characters minus the application name length and 3.
     *
     * @param type               Type being iterated over.
     * @param currentPartition   Current partition number being created.
     * @param size               Total partitions being requested
     * @param sql                SQL statement that was defined in the configuration (or previously generated)
     * @param name               Name that was defined for the partition.
     * @return
     */
    private String getPartitionName(String type, int currentPartition, int size, String sql, String name) {
        if (Util.isNullOrEmpty(name)) {
            // Example: type account, partition index 0 of 3 gives a name reading "... partition 1
            // of 3. SQL executed = " followed by the SQL.
            name = Util.capitalize(type) + " partition " + (currentPartition + 1) + " of " + size + ". SQL executed = " + sql;
        }
        int maxLen = MAX_PARTITION_NAME_LENGTH;

        Application app = getApplication();
        int appNameLen = (app == null || Util.isNullOrEmpty(app.getName())) ? 0 : app.getName().length();
        // Example: an application named HR (2 characters) leaves 450 - 5 = 445 characters for the
        // partition name.
        int offSet = appNameLen + 3;
        maxLen = maxLen - offSet;
        int subStrMax = Math.min(name.length(), maxLen);
        name = name.substring(0, subStrMax);
        return name;
    }

    @Override
    public CloseableIterator<ResourceObject> iterateObjects(Partition partition) throws ConnectorException {
        String objectType = partition.getObjectType();
        //Fall back to account otherwise the sql would be broke.
        if (objectType == null) {
            objectType = branobex.connector.Connector.TYPE_ACCOUNT;
        }
        Map options = new HashMap();
        options.put(OP_PARTITION, partition);
        // The partition travels in the options map, where iterateObjects takes its statement
        // instead of the schema SQL.
        return iterateObjects(objectType, null, options);
    }

    private ResultSet checkifProcedureCall(PreparedStatement stmt, CallableStatement callStmt, Connection conn, String statement, Boolean isIteratorCall) throws ConnectorException {
        ResultSet result = null;
        _lastStatement = null;
        try {
            // A null or empty statement throws before any statement is prepared.
            if (!Util.isNotNullOrEmpty(statement)) {
                throw new ConnectorException("SQL query can not be null");
            }
            String formattedQuery = statement.toLowerCase().trim();
            // On Oracle only, a statement that does not start with select is run as a stored
            // procedure call. Every select, and every statement on other databases, goes through a
            // prepared statement. The prefix test uses the lowercased, trimmed text, so "  SELECT
            // ..." counts as a select.
            if (formattedQuery.startsWith("select") || !_isOracleDatabase) {
                stmt = getStatement(conn, statement);
                _lastStatement = stmt;
                // The statement fetch size is applied only for iteration calls, and the value must
                // parse as an integer.
                if (isIteratorCall && getAttributes().containsKey(CONFIG_STATEMENT_FETCH_SIZE)) {
                    String fetchSize = (String) getAttribute(CONFIG_STATEMENT_FETCH_SIZE);
                    if (Util.isNotNullOrEmpty(fetchSize)) {
                        log.debug("Using a statement row fetch size of: " + fetchSize);
                        stmt.setFetchSize(Integer.parseInt(fetchSize));
                    }
                }
                result = executeStatement(stmt, true);
            } else if (_isOracleDatabase) {
                callStmt = conn.prepareCall(statement);
                _lastStatement = callStmt;
                // -10 is the Oracle cursor type, the procedure returns its rows as an out cursor
                callStmt.registerOutParameter(1, -10);
                if (isIteratorCall && getAttributes().containsKey(CONFIG_STATEMENT_FETCH_SIZE)) {
                    String fetchSize = (String) getAttribute(CONFIG_STATEMENT_FETCH_SIZE);
                    if (Util.isNotNullOrEmpty(fetchSize)) {
                        log.debug("Using a statement row fetch size of: " + fetchSize);
                        callStmt.setFetchSize(Integer.parseInt(fetchSize));
                    }
                }
                callStmt.execute();
                // The procedure's rows come back through out parameter 1, not from execute().
                // Parameter 1 must be the cursor the procedure opens.
                result = (ResultSet) callStmt.getObject(1);
            }
        } catch (Exception exp) {
            closeStatement(_lastStatement);
            _lastStatement = null;
            throw new ConnectorException(exp);
        }
        return result;
    }
}
