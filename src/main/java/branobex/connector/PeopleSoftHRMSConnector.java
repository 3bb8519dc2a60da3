/*
 * Reads PeopleSoft HR person and job data over JDBC and applies changes by running configured
 * rules against a PeopleSoft session. A single lookup runs getObjectSQL and then getSubSQL for one
 * EMPLID. Aggregation instead pages through the main SQL in chunks keyed on the last EMPLID read,
 * reusing each row's person columns and adding job columns from the sub query. Both paths merge
 * columns into the shared _resourceObjectMap, reformat the date fields and mark HR_STATUS 'I' as
 * disabled. Provisioning opens a session, runs either one global rule or one rule per request
 * operation, then closes the session; the inner iterator shares currentCount and _lastEntityName
 * with the outer class.
 */
package branobex.connector;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.peoplesoftv2.PeopleSoftAPI;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.JdbcUtil;
import branobex.tools.Message;
import branobex.tools.Util;

public class PeopleSoftHRMSConnector extends PeopleSoftDirectConnector
{	
	/**
	 * Columns gathered for the object being built; getResourceObject clears it and buildMap fills
	 * it, so it holds one identity at a time.
	 */
	Map<String, Object> _resourceObjectMap;

	/**
	 * Substrings that make the iterator's hasNext rethrow an error instead of skipping the row;
	 * iterateObjects reloads it from the exceptionToThrow attribute.
	 */
	List<String> _exceptionList;

	/**
	 * Maps a substring of a database error message to a localized message; isErrorToThrow scans it
	 * when a configured query fails validation.
	 */
	Map<String, String> _map;

	/**
	 * Person columns of the current aggregation row, set by buildObject so that buildMap can skip
	 * getObjectSQL; buildMap empties it after use.
	 */
	Map<String, Object> _iteratePersonalDataMap;

	/**
	 * Session obtained by initSessionObject and handed to provisioning rules under the key
	 * "session".
	 */
	private Class<?> _oSession;

	private final static Log _log = LogFactory.getLog(PeopleSoftHRMSConnector.class);

	/**
	 * EMPLID bound to the main SQL's parameter; buildObject advances it row by row, so the next
	 * chunk starts after the last identity read. Its starting value is used only for the first
	 * chunk.
	 */
	private String _lastEntityName = "%";

	/**
	 * Iterator returned by the latest iterateObjects call.
	 */
	JDBCConnector.JDBCObjectIterator iterator = null;

	/**
	 * Rows consumed from the current chunk, shared with PeopleSoftHRMSIterator; hasNext compares
	 * it to _pageSize to tell a short final chunk from a full one.
	 */
	private int currentCount = 0;

	public static final String CHUNK_SIZE_TO_FETCH = "chunkToFetch";

	public static final String CONFIG_EXCEPTION = "exceptionToThrow";

	public boolean _no_rows_now = false;

	/**
	 * Job status column; when it equals ATT_HR_STATUS_INACTIVE the built object gets IIQDisabled =
	 * true.
	 */
	private static final String ATT_HR_STATUS = "HR_STATUS";

	private static final String ATT_HR_STATUS_INACTIVE = "I";

	/**
	 * Parses date values in their display form before _dateformatter rewrites them as
	 * month/day/year.
	 */
	private final DateFormat _displayDateformatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.S");

	private final SimpleDateFormat _dateformatter = new SimpleDateFormat("MM/dd/yyyy");

	private static final String ATT_BIRTHDATE = "BIRTHDATE";

	private static final String ATT_JOB_EFFECTIVE_DATE = "EFFDT";

	private static final String ATT_JOB_HIRE_DATE = "HIRE_DT";

	private static final String ATT_JOB_TERMINATION_DT = "TERMINATION_DT";

	/**
	 * Default entries of the exception list; matching errors abort aggregation instead of skipping
	 * a row.
	 */
	private static final String TIME_OUT = "timed out";

	private static final String SOCKET_ERROR = "socket write error";

	private static final String CONN_RESET = "Connection reset";

	/**
	 * Triggers a rethrow only when the message also contains SQLSERVEREXCEPTION.
	 */
	private static final String OUT_OF_RANGE = "out of range";

	private static final String SQLSERVEREXCEPTION = "SQLServerException";

	/**
	 * Class name passed to getRealConnector, which testConfiguration uses to run the underlying
	 * connection test.
	 */
	private String CONNECTOR_INTERNAL = "branobex.connector.PeopleSoftDirectConnector";

	public final static String CONNECTOR_TYPE = "PeopleSoft HRMS v2";

	/**
	 * Maximum rows per chunk; setMaxRows uses it, and a positive chunkToFetch attribute replaces
	 * it in iterateObjects.
	 */
	private int _pageSize = 1000;

	/**
	 * Default query texts, offered as attribute defaults by getDefaultAttributes. They are static,
	 * so every instance's constructor rebuilds the same three builders.
	 */
	protected static StringBuilder _mainSQL = null;

	protected static StringBuilder _subQuerySql = null;

	protected static StringBuilder _getObjectSql = null;

	/**
	 * The constructor sets up the maps before initObjects, because initObjects stores
	 * error-message entries in _map.
	 */
	public PeopleSoftHRMSConnector(Application application) {

		super(application);

		_resourceObjectMap = new HashMap<String, Object>();

		_exceptionList = new ArrayList<String>();

		_map = new HashMap<String, String>();

		_iteratePersonalDataMap = null;

		initObjects();

	}

	/**
	 * Builds the three default queries and fills the error-message map; the constructor calls it
	 * once per instance.
	 */
	public void initObjects() {

		_mainSQL = new StringBuilder();

		// Main aggregation query: one row per person with the business (BUSN) email and phone
		// joined on. Rows are read in EMPLID order from just after the bound EMPLID, which
		// together with setMaxRows gives keyset paging.
		_mainSQL
				.append("SELECT");

		_mainSQL.append(" Person.EMPLID,Person.NAME_PREFIX,Person.NAME_SUFFIX,Person.FIRST_NAME,Person.LAST_NAME,");

		_mainSQL.append(" Person.MIDDLE_NAME,Person.NAME,Person.NAME_TITLE,Person.ADDRESS1,Person.ADDRESS2,Person.ADDRESS3,");

		_mainSQL.append(" Person.BIRTHDATE, Person.CITY,Person.COUNTRY,Person.PREF_FIRST_NAME,Person.POSTAL,");

		_mainSQL.append(" Person.HR_RESPONSIBLE_ID,Person.STATE,Email.E_ADDR_TYPE,Email.EMAIL_ADDR,Phone.PHONE_TYPE,Phone.PHONE");

		_mainSQL.append(" FROM PS_PERSONAL_DATA Person");

		_mainSQL.append(" LEFT OUTER JOIN (SELECT tempPerson.EMPLID,tempEmail.E_ADDR_TYPE,tempEmail.EMAIL_ADDR");

		_mainSQL.append(" FROM PS_PERSONAL_DATA tempPerson LEFT OUTER JOIN PS_EMAIL_ADDRESSES tempEmail ON tempPerson.EMPLID = tempEmail.EMPLID");

		_mainSQL.append(" WHERE tempEmail.E_ADDR_TYPE='BUSN') Email");

		_mainSQL.append(" ON Person.EMPLID = Email.EMPLID LEFT OUTER JOIN (SELECT tempPerson.EMPLID,tempPhone.PHONE,tempPhone.PHONE_TYPE");

		_mainSQL.append(" FROM PS_PERSONAL_DATA tempPerson LEFT OUTER JOIN PS_PERSONAL_PHONE tempPhone ON tempPerson.EMPLID = tempPhone.EMPLID");

		_mainSQL.append(" WHERE tempPhone.PHONE_TYPE='BUSN') Phone");

		_mainSQL.append(" ON Person.EMPLID = Phone.EMPLID");

		// The single parameter here receives _lastEntityName; getNextChunkofUsers binds parameter
		// 1 without checking for it.
		_mainSQL.append(" WHERE Person.EMPLID>?");

		_mainSQL.append(" ORDER BY Person.EMPLID");

		_subQuerySql = new StringBuilder();

		getStringAttribute("getSubSQL");

		// Job sub query: picks the primary job (JOB_INDICATOR 'P') at its latest effective date
		// not later than now, and the highest EFFSEQ on that date.
		_subQuerySql.append("SELECT ");

		_subQuerySql.append(" Job.EMPL_RCD,Job.PER_ORG,Job.DEPTID,Job.JOBCODE,Job.POSITION_NBR,Job.SUPERVISOR_ID,Job.HR_STATUS,Job.EMPL_STATUS,");

		_subQuerySql.append(" Job.ACTION,Job.ACTION_REASON,Job.LOCATION,Job.FULL_PART_TIME,Job.COMPANY,Job.EMPL_TYPE,Job.OFFICER_CD,Job.EMPL_CLASS,Job.ACCT_CD,");

		// The quoted '$(identity)' is later replaced with a bind parameter by
		// getObjectQueryFetchSQL.
		_subQuerySql.append(" Job.BUSINESS_UNIT,Job.REPORTS_TO,Job.TERMINATION_DT,Job.HIRE_DT, Job.JOB_INDICATOR,Job.EMPLID,Job.EFFDT FROM PS_JOB Job WHERE Job.EMPLID = '$(identity)' and Job.JOB_INDICATOR = 'P'");

		_subQuerySql.append(" AND Job.EFFDT = (SELECT MAX(Job1.EFFDT) FROM PS_JOB Job1 WHERE Job1.EMPLID = Job.EMPLID AND Job1.EMPL_RCD = Job.EMPL_RCD AND Job1.EFFDT <= CURRENT_TIMESTAMP) ");

		_subQuerySql.append(" AND Job.EFFSEQ = (SELECT MAX(Job2.EFFSEQ) FROM PS_JOB Job2 WHERE Job2.EMPLID = Job.EMPLID AND Job2.EMPL_RCD = Job.EMPL_RCD AND Job2.EFFDT = Job.EFFDT)");

		_getObjectSql = new StringBuilder();

		getStringAttribute("getObjectSQL");

		// Single-person query with the same columns as the main query, but limited to one EMPLID
		// through the '$(identity)' placeholder instead of paging.
		_getObjectSql
				.append("SELECT");

		_getObjectSql.append(" Person.EMPLID,Person.NAME_PREFIX,Person.NAME_SUFFIX,Person.FIRST_NAME,Person.LAST_NAME,");

		_getObjectSql.append(" Person.MIDDLE_NAME,Person.NAME,Person.NAME_TITLE,Person.ADDRESS1,Person.ADDRESS2,Person.ADDRESS3,");

		_getObjectSql.append(" Person.BIRTHDATE, Person.CITY,Person.COUNTRY,Person.PREF_FIRST_NAME,Person.POSTAL,");

		_getObjectSql.append(" Person.HR_RESPONSIBLE_ID,Person.STATE,Email.E_ADDR_TYPE,Email.EMAIL_ADDR,Phone.PHONE_TYPE,Phone.PHONE");

		_getObjectSql.append(" FROM PS_PERSONAL_DATA Person");

		_getObjectSql.append(" LEFT OUTER JOIN (SELECT tempPerson.EMPLID,tempEmail.E_ADDR_TYPE,tempEmail.EMAIL_ADDR");

		_getObjectSql.append(" FROM PS_PERSONAL_DATA tempPerson LEFT OUTER JOIN PS_EMAIL_ADDRESSES tempEmail ON tempPerson.EMPLID = tempEmail.EMPLID");

		_getObjectSql.append(" WHERE tempEmail.E_ADDR_TYPE='BUSN') Email");

		_getObjectSql.append(" ON Person.EMPLID = Email.EMPLID LEFT OUTER JOIN (SELECT tempPerson.EMPLID,tempPhone.PHONE,tempPhone.PHONE_TYPE");

		_getObjectSql.append(" FROM PS_PERSONAL_DATA tempPerson LEFT OUTER JOIN PS_PERSONAL_PHONE tempPhone ON tempPerson.EMPLID = tempPhone.EMPLID");

		_getObjectSql.append(" WHERE tempPhone.PHONE_TYPE='BUSN') Phone");

		_getObjectSql.append(" ON Person.EMPLID = Phone.EMPLID");

		_getObjectSql.append(" WHERE Person.EMPLID = '$(identity)'");

		// Keys are substrings searched in exception messages; the first key found in a message
		// picks the localized text reported by validateIfErrors.
		_map.put("ORA-00907", getMsg("oracle_syntax_error"));

		_map.put("Incorrect syntax", getMsg("mssql_syntax_error"));

		_map.put("ORA-00942", getMsg("user_permission_error"));

	}

	private Connector getRealConnector() throws ConnectorException {
		return getRealConnector(CONNECTOR_INTERNAL);
	}

	/**
	 * Runs the underlying connection test, then validates the three configured queries on an
	 * account-schema connection. Any failure is logged and rethrown as a ConnectorException
	 * carrying the original message, and the connection is closed in every case.
	 */
	public void testConfiguration() throws ConnectionFailedException, ConnectorException {

		Connection c = null;

		String exception = null;

		try {

			// Read before the work so the log line in the catch has the localized context text.
			exception = getMsg("connection_exception");

			getRealConnector().testConfiguration();

		    c = getConnection(getSchema(Connector.TYPE_ACCOUNT), null);
			// Only the main SQL must be present; the other two are expanded with a placeholder
			// identity before being checked.
			validateIfErrors(getStringAttribute("SQL"), "sql_error", false, c);
			validateIfErrors(getStringAttribute("getObjectSQL"), "getobjectsql_error", true, c);
			validateIfErrors(getStringAttribute("getSubSQL"), "subquery_error", true, c);
			
		} catch (Exception e) {

			if (_log.isErrorEnabled())
				_log.error("Exception in testConnection : " + exception + " : " + e);

			throw new ConnectorException(e.getMessage());

		} finally {
			closeConnection(c);
		}

	}

	/**
	 * Lists the configuration attributes with defaults: connection settings, the three default
	 * query texts, the chunk size of 1000 and the default exception substrings.
	 */
	public List<AttributeDefinition> getDefaultAttributes() {

		List<AttributeDefinition> config = new ArrayList<AttributeDefinition>();

		config.add(new AttributeDefinition("user", AttributeDefinition.TYPE_STRING, "Connection User", true, "system"));

		config.add(new AttributeDefinition("password", AttributeDefinition.TYPE_SECRET, "Password"));

		config.add(new AttributeDefinition("url", AttributeDefinition.TYPE_STRING, "url to the database.", true, "jdbc:oracle:thin:@<HOST>:<PORT>:<SID>"));

		config.add(new AttributeDefinition("driverClass", AttributeDefinition.TYPE_STRING, "JDBC DriverClass", true, "oracle.jdbc.driver.OracleDriver"));

		config.add(new AttributeDefinition("SQL", AttributeDefinition.TYPE_STRING, "SQL Query", false, _mainSQL));

		config.add(new AttributeDefinition("getObjectSQL", AttributeDefinition.TYPE_STRING, "getObjectSQL", false, _getObjectSql));

		config.add(new AttributeDefinition("getSubSQL", AttributeDefinition.TYPE_STRING, "Person Sub Query", false, _subQuerySql));

		config.add(new AttributeDefinition(CHUNK_SIZE_TO_FETCH, AttributeDefinition.TYPE_INT, "attribute which is used for getting n number of data in one chunk while iteration", false, _pageSize));

		config.add(new AttributeDefinition(CONFIG_EXCEPTION, AttributeDefinition.TYPE_STRING, "attribute which is used for getting exception string", true, getExceptionList()));
		
		return config;

	}

	public String getConnectorType() {
		return CONNECTOR_TYPE;
	}

	/**
	 * Opens a connection for the object type's schema, builds the object through getResourceObject
	 * and closes the connection in finally, even on failure. A GeneralException is logged and
	 * rethrown as a ConnectorException.
	 */
	public ResourceObject getObject(String objectType, String identity, Map<String, Object> options) throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {

		if (_log.isDebugEnabled())
			_log.debug("Enter the getObject of single identity: " + identity);

		Connection connection = null;

		ResourceObject ro = null;

		Schema schema = getSchema(objectType);

		try {

			connection = getConnection(schema, options);

			ro = getResourceObject(objectType, identity, options, connection);

		} catch (GeneralException e) {

			if (_log.isErrorEnabled())
				_log.error("Exception on execution of the buildMap for identity: " + identity);

			
			throw new ConnectorException(e.getMessage());

		} finally {

			closeConnection(connection);
			
		}

		if (_log.isDebugEnabled())
			_log.debug("Exit the getObject of single identity: " + identity);

		return ro;

	}

	/**
	 * Builds one account object from the merged person and job columns. Non-account types return
	 * null without touching the database. It also returns null when no columns were found for the
	 * identity.
	 */
	public ResourceObject getResourceObject(String objectType, String identity, Map<String, Object> options, java.sql.Connection connection) throws ConnectorException {

		if (_log.isDebugEnabled())
			_log.debug("Enter the getResourceObject of single identity: " + identity);

		Map buildRuleMap = new HashMap();

		ResourceObject ro = null;

		// Cleared first so no column from the previous identity leaks into this one.
		if (!Util.isEmpty(_resourceObjectMap))
			_resourceObjectMap.clear();

		Schema schema = getSchema(objectType);

		if (objectType.equals(Connector.TYPE_ACCOUNT)) {

			// The identity is escaped for PeopleSoft HRMS before it is bound into the getObjectSQL
			// and getSubSQL statements.
			if (null != identity)
				identity = JdbcUtil.escapeSpecialCharactor(identity, JdbcUtil.ConnectorType.PeopleSoftHRMSConnector);

			try {

				
				// Runs buildMap and then the optional buildMapRule rule; the returned map may be
				// the rule's own map instead of the shared one.
				buildRuleMap = buildMapRule(schema, new HashMap(), connection, identity, buildRuleMap);
					
				
				if (!Util.isEmpty(buildRuleMap)) {

					// Each date field, when present, is rewritten from the display format to
					// month/day/year, e.g. "1980-03-15 10:30:00.0" becomes "03/15/1980". A value
					// that does not parse becomes null.
					if (buildRuleMap.get(ATT_BIRTHDATE) != null) {
						
						String birthDate = getFormattedDate(buildRuleMap, ATT_BIRTHDATE);
						buildRuleMap.put(ATT_BIRTHDATE, birthDate);
						
					}
					
					if (buildRuleMap.get(ATT_JOB_EFFECTIVE_DATE) != null) {
						
						String effectiveDate = getFormattedDate(buildRuleMap, ATT_JOB_EFFECTIVE_DATE);
						buildRuleMap.put(ATT_JOB_EFFECTIVE_DATE, effectiveDate);
						
					}
					
					if (buildRuleMap.get(ATT_JOB_HIRE_DATE) != null) {
						
						String hireDate = getFormattedDate(buildRuleMap, ATT_JOB_HIRE_DATE);
						buildRuleMap.put(ATT_JOB_HIRE_DATE, hireDate);
						
					}

					if (buildRuleMap.get(ATT_JOB_TERMINATION_DT) != null) {
						
						String terminationDate = getFormattedDate(buildRuleMap, ATT_JOB_TERMINATION_DT);
						buildRuleMap.put(ATT_JOB_TERMINATION_DT, terminationDate);
						
					}
					
				}
				
				// The possibly rule-altered map is copied back into the shared map, which then
				// feeds the object build.
				_resourceObjectMap.putAll(buildRuleMap);

			} catch (GeneralException e) {

				if (_log.isErrorEnabled())
					_log.error("Exception on execution of the buildMap for identity: " + identity);

				
				throw new ConnectorException(e.getMessage());

			}

			if (!Util.isEmpty(_resourceObjectMap)) {

				ro = buildResourceObjectFromMap(schema, _resourceObjectMap);

				// HR_STATUS must be a String here; only the exact value "I" sets the disabled
				// flag, any other status leaves it unset.
				if (_resourceObjectMap.get(ATT_HR_STATUS) != null) {

					String hrStatus = (String) _resourceObjectMap.get(ATT_HR_STATUS);

					if (hrStatus.equals(ATT_HR_STATUS_INACTIVE)) {
						
						ro.put("IIQDisabled", new Boolean(true));
						
					}

				}

			}

			if (_log.isDebugEnabled())
				_log.debug("Exit the getResourceObject of single identity: " + identity);

		}

		return ro;

	}

	/**
	 * Merges person and job columns for one identity into _resourceObjectMap and returns that same
	 * map. During aggregation the person columns come from the current iteration row; otherwise
	 * getObjectSQL fetches them. The job columns always come from getSubSQL.
	 */
	public Map<String, Object> buildMap(String identity, Schema schema, String objectType, Map<String, Object> options, Connection connection) throws ConnectorException {
		
		if (_log.isDebugEnabled())
			_log.debug("Enter the buildMap method of single identity: " + identity);

		boolean bGetObjectQuery = true;

		Map subQueryResultSetMap = null;

		Map personQueryResultSetMap = null;

		try {

			// An empty map means a single lookup, so the person query has to be run.
			if (Util.isEmpty(_iteratePersonalDataMap)) {

				String getObjectSQL = getObjectQueryFetchSQL(schema, identity, bGetObjectQuery);

				personQueryResultSetMap = getResultSetMapFromQuery(getObjectSQL, identity, options, connection);

				if (!Util.isEmpty(personQueryResultSetMap)) {

					_resourceObjectMap.putAll(personQueryResultSetMap);

				}

			} else {

				_resourceObjectMap.putAll(_iteratePersonalDataMap);

			}

			// Passing the negated flag selects the sub query text instead of getObjectSQL.
			String getSubQuerySql = getObjectQueryFetchSQL(schema, identity, !bGetObjectQuery);

			subQueryResultSetMap = getResultSetMapFromQuery(getSubQuerySql, identity, options, connection);

			// With no job row the object keeps only its person columns.
			if (!Util.isEmpty(subQueryResultSetMap)) {

				_resourceObjectMap.putAll(subQueryResultSetMap);

			}

			// Emptied so that a later getObject, outside aggregation, runs getObjectSQL instead of
			// reusing stale row data.
			if (!Util.isEmpty(_iteratePersonalDataMap)) {

				_iteratePersonalDataMap.clear();

			}

		} catch (ConnectorException e) {

			if (_log.isErrorEnabled()) {

				_log.error("Exception on identity:" + identity, e);

			}

			throw new ConnectorException(e);

		}

		if (_log.isDebugEnabled()) {

			_log.debug("Exit the buildMap method of single identity: " + identity);

		}

		return _resourceObjectMap;
	}

	/**
	 * Builds the column map and, when a buildMapRule attribute names a rule, passes the map with
	 * application, identity, schema, state, connection and connector to that rule. The map
	 * parameter is overwritten by buildMap, so its incoming value is never read.
	 */
	public Map<String, Object> buildMapRule(Schema schema, Map<String, Object> ruleState, Connection connection, String identity, Map<String, Object> map) throws GeneralException, ConnectorException {
		
		if (_log.isDebugEnabled())
			_log.debug("Enter the buildMapRule of single identity: " + identity);

		map = buildMap(identity, schema, Connector.TYPE_ACCOUNT, null, connection);

		String buildRule = getStringAttribute("buildMapRule");

		if (buildRule != null) {

			Map ruleContext = new HashMap();
			ruleContext.put("application", getApplication());
			ruleContext.put("identity", identity);
			ruleContext.put("schema", schema);
			ruleContext.put("state", ruleState);
			ruleContext.put("connection", connection);
			ruleContext.put("connector", this);
			ruleContext.put("map", map);

			Object ruleResult = runRule(buildRule, ruleContext);
			
			// A rule that returns anything other than a Map, including null, fails the whole
			// lookup.
			if (!(ruleResult instanceof Map))
				throw new ConnectorException("Build Rule must return a Map.");
			
			map = (Map) ruleResult;
			
		}

		if (_log.isDebugEnabled())
			_log.debug("Exit the buildMapRule of single identity: " + identity);

		return map;

	}

	/**
	 * Runs one query for an identity and converts only its first row into a map. It returns null
	 * when no row matches, so callers check for an empty map. With a null connection no statement
	 * runs and ObjectNotFoundException is thrown.
	 */
	public Map<String, Object> getResultSetMapFromQuery(String sql, String identity, Map<String, Object> options, java.sql.Connection connection) throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {

		PreparedStatement statement = null;
		ResultSet result = null;
		
		Map resultSetMap = null;

		try {

			if (_log.isDebugEnabled())
				_log.debug("Enter the getResultSetMapFromPersonQuery of single identity: " + identity);

			Connection connect = connection;

			if (connect != null) {

				if (_log.isDebugEnabled())
					_log.debug("Retreving connection details: " + connect);

				statement = getStatement(connect, sql);

				// The identity is bound only when the text holds a parameter, i.e. when
				// getObjectQueryFetchSQL replaced the quoted placeholder.
				if (sql.contains("?")) {

					statement.setString(1, identity);

				}

				result = executeStatement(statement, false);

				if (result.next()) {

					resultSetMap = buildMapFromResultSet(result);

				}

			}

			// This is reached only when no statement ran, since an executed query leaves a result
			// set even when it has no rows.
			if (result == null) {

				throw new ObjectNotFoundException("Error while executing sql:" + sql.toString());

			}

		} catch (SQLException e) {

			if (_log.isErrorEnabled()) {

				_log.error("SQL Exception on identity:" + identity, e);

			}

			// SQL errors lose their type and stack here; only the message travels on in the
			// ConnectorException.
			throw new ConnectorException(e.getMessage());

		} finally {

			// Statement and result are released in finally whether or not a row was found.
			closeStatement(statement);

			closeResult(result);

		}

		if (_log.isDebugEnabled())
			_log.debug("Exit the getResultSetMapFromPersonQuery of single identity: " + identity);

		return resultSetMap;

	}

	/**
	 * Returns the schema's getObjectSQL when the flag is true, otherwise getSubSQL, and rejects a
	 * missing query. The quoted placeholder becomes a bind parameter, e.g. "Job.EMPLID =
	 * '$(identity)'" turns into "Job.EMPLID = ?". Only the quoted form is replaced.
	 */
	protected String getObjectQueryFetchSQL(Schema schema, String identity, boolean getObjectSql) throws ConnectorException {
		
		if (_log.isDebugEnabled())
			_log.debug("Enter the getSubQueryFetchSQL of single identity: " + identity);

		String finalQuery = null;

		if (getObjectSql) {

			if (getSchemaConfig(schema, "getObjectSQL") == null) {

				throw new ConnectorException("getObjectSQL cannot be blank.");

			}

			finalQuery = (String) getSchemaConfig(schema, "getObjectSQL");

		} else {

			if (getSchemaConfig(schema, "getSubSQL") == null) {

				throw new ConnectorException("Person Sub Query cannot be blank.");

			}

			finalQuery = (String) getSchemaConfig(schema, "getSubSQL");

		}

		if (Util.isNotNullOrEmpty(finalQuery)) {

			if (finalQuery.indexOf("\'" + "$(identity)" + "\'") > -1) {

				finalQuery = finalQuery.replace("\'" + "$(identity)" + "\'", "?");

			}

		}

		if (_log.isDebugEnabled())
			_log.debug("Exit the getSubQueryFetchSQL of single identity: " + identity);

		return finalQuery;

	}

	/**
	 * Starts aggregation: validates the three queries, runs the first chunk of the main SQL and
	 * wraps the results in a PeopleSoftHRMSIterator. The iterator takes over the connection,
	 * statement and result set, so they stay open after this returns.
	 */
	public JDBCConnector.JDBCObjectIterator iterateObjects(String objectType, Filter filter, Map<String, Object> options) throws ConnectorException {

		if (_log.isDebugEnabled())
			_log.debug("Enter iterateObjects");
		
		Schema schema = getSchema(objectType);

		Connection connection = null;

		PreparedStatement statement = null;
		
		int pageSize = 0;

		// A fresh, empty row map, so that buildMap runs getObjectSQL only when buildObject has not
		// supplied the row.
		_iteratePersonalDataMap = new HashMap<String, Object>();

		try {

			_resourceObjectMap = new HashMap<String, Object>();

			connection = getConnection(schema, null);
			
			String sql = null;
			validateIfErrors(getStringAttribute("SQL"), "sql_error", false, connection);
			validateIfErrors(getStringAttribute("getObjectSQL"), "getobjectsql_error", true, connection);
			validateIfErrors(getStringAttribute("getSubSQL"), "subquery_error", true, connection);

			sql = iterateObjectsSQL(schema, filter, options);

			statement = getStatement(connection, sql);

			// Only the first chunk checks for a parameter; later chunks always bind one.
			if (sql.contains("?")) {

				statement.setString(1, _lastEntityName);

			}
			
			// Reloaded on each aggregation so that configuration changes apply to the next run.
			_exceptionList = getListAttribute(CONFIG_EXCEPTION);

			pageSize = getIntAttribute(CHUNK_SIZE_TO_FETCH);

			// A zero or negative chunkToFetch keeps the current page size.
			if (pageSize > 0)
				_pageSize = pageSize;

			statement.setMaxRows(_pageSize);

			if (_log.isDebugEnabled())
				_log.debug("Sql query is " + sql.toString());


			ResultSet results = executeStatement(statement, true);

			if (_log.isDebugEnabled())
				_log.debug("Inside PeopleSoftHRMSIterator");

			iterator = new PeopleSoftHRMSIterator(schema, statement, results, connection, options, filter, objectType);

		} catch (SQLException e) {

			if (_log.isErrorEnabled()) {
				_log.error("SQL Exception on identity:", e);
			}
			throw new ConnectorException(e.getMessage());
		} catch (GeneralException e) {

			if (_log.isErrorEnabled()) {
				_log.error("Exception on identity:", e);
			}
			throw new ConnectorException(e.getMessage());
		} catch (Exception e) {

			if (_log.isErrorEnabled()) {
				_log.error("Exception on identity:", e);
			}
			throw new ConnectorException(e.getMessage());
		}

		if (_log.isDebugEnabled())
			_log.debug("Exit iterateObjects");
		
		return iterator;

	}

	/**
	 * Returns the schema's configured SQL text unchanged; the filter and options are not applied
	 * to it. A missing query fails aggregation with a ConnectorException.
	 */
	private String iterateObjectsSQL(Schema schema, Filter filter, Map<String, Object> ops) throws ConnectorException {

		if (_log.isDebugEnabled())
			_log.debug("Enter iterateObjectsSQL");

		String fetchSql = (String) getSchemaConfig(schema, "SQL");

		StringBuffer sql = new StringBuffer();

		if (fetchSql != null) {

			sql.append(fetchSql);

			if (_log.isDebugEnabled()) {
				_log.debug("The final sql query is " + sql.toString());
				_log.debug("Exit iterateObjectsSQL");
			}

		} else {

			if (_log.isErrorEnabled()) {
				_log.error("Aggregation failed due to error in SQL Query which cannot be blank.");
			}

			throw new ConnectorException("Aggregation failed due to error in SQL Query which cannot be blank.");

		}

		return sql.toString();

	}

	/**
	 * Converts the current result row into a full object. It records the row's EMPLID as the
	 * paging key and hands the row's columns to buildMap through _iteratePersonalDataMap, then
	 * builds the object with the job sub query.
	 */
	private ResourceObject buildObject(Connection connection, Schema schema, ResultSet result, Map<String, Object> options) throws SQLException, ConnectorException {

		if (_log.isDebugEnabled())
			_log.debug("Enter buildObject");

		ResourceObject object = null;

		String id = null;

		try {

			String idAttrName = schema.getIdentityAttribute();

			if (idAttrName != null) {

				id = result.getString(idAttrName);

				// Set before the object build, so the paging key still advances when the build of
				// this row fails.
				_lastEntityName = id;

			}

			_iteratePersonalDataMap = buildMapFromResultSet(result);

			object = getResourceObject(schema.getObjectType(), id, options, connection);

			if (_log.isDebugEnabled())
				_log.debug(" Exit buildObject method");

		} catch (ConnectorException e) {

			if (_log.isErrorEnabled())
				_log.error("Exception on build object" + e.getMessage());

			throw e;

		}

		return object;
	}

	/**
	 * These are the default substrings that make hasNext rethrow an error instead of skipping
	 * the row that failed to build.
	 */
	private List<String> getExceptionList() {

		List<String> exceptionList = new ArrayList<String>();

		exceptionList.add(TIME_OUT);
		exceptionList.add(SOCKET_ERROR);
		exceptionList.add(CONN_RESET);

		return exceptionList;

	}

	/**
	 * Parses a display-format date and returns it as month/day/year; a parse failure is logged and
	 * yields null instead of an exception.
	 */
	private String checkDateFormat(String srcDate) throws ConnectorException {

		String destDate = null;

		try {

			Date date = _displayDateformatter.parse(srcDate);
			destDate = _dateformatter.format(date);

			
		} catch (ParseException e) {
			
			if (_log.isErrorEnabled()){
				_log.error("Error on converting src date " + srcDate + " to dest date " + destDate);
			}

		}

		return destDate;

	}

	/**
	 * Expects the map value to be a String in the display format; the result replaces it in the
	 * caller's map.
	 */
	private String getFormattedDate(Map<String, Object> getObjectMap, String attribute) throws ConnectorException {

		String tempDateObj = (String) getObjectMap.get(attribute);

		if (_log.isDebugEnabled())
			_log.debug("Date Field " + attribute + " with value : " + tempDateObj);

			tempDateObj = checkDateFormat(tempDateObj);

		return tempDateObj;

	}

	/**
	 * Returns the localized text of the first _map key found in the message, or the message itself
	 * when no key matches. E.g. a message containing "ORA-00942" yields the user_permission_error
	 * text.
	 */
	private String isErrorToThrow(String message) {

		String throwableString = message;

		String key = null;

		Iterator it = _map.entrySet().iterator();

		while (it.hasNext()) {

			Map.Entry entry = (Map.Entry) it.next();
			key = (String) entry.getKey();

	            if (message.indexOf(key) > -1) {
	            	throwableString = _map.get(key);
					break;

		}

		}

		return throwableString;
	}

	private String getMsg(String key) {

		Message msg = new Message(key);

		return msg.getLocalizedMessage();

	}

	/**
	 * Runs a configured query against the connection to check it. Any failure, including a blank
	 * main SQL, is reported as a ConnectorException that joins the query type's localized text
	 * with the mapped or raw error message. A blank getObjectSQL or getSubSQL is skipped without
	 * error.
	 */
	private void validateIfErrors(String sql, String queryType, boolean isExpand, java.sql.Connection conn) throws ConnectorException {

		String exception = null;

		try {

			exception = getMsg(queryType);

			if (Util.isNotNullOrEmpty(sql)) {

				if (isExpand) {

					// Application attributes serve as the expansion variables, with identity set
					// to "dummy" so that the placeholder expands before the query is run.
					Map vars = getAttributes();

					if (vars == null)
						vars = new HashMap();

					vars.put("identity", "dummy");
					sql = Util.expandVariables(sql, vars);

				}

				validateQuery(sql, conn);

			} else if ("sql_error".equals(queryType)) {
				
				throw new ConnectorException("SQL Query cannot be blank.");
								
			}

		} catch (Exception e) {

			String message = e.getMessage();

			String errorString = isErrorToThrow(message);

			if (null != errorString) {

				if (_log.isErrorEnabled())
					_log.error("Exception in testConnection : " + exception + " : " + e);

				throw new ConnectorException(exception + " : " + errorString);

			}

		}

	}

	/**
	 * Selects the provisioning mode from the provisionRule attribute: null or "globalRule" runs
	 * peoplesofthrProvisionRule once for the whole plan, while "operationRule" runs the rule
	 * matching each request's operation. Errors from any step are added to the returned result
	 * rather than thrown. A plan with no requests never opens a session.
	 */
	public ProvisioningResult provision(ProvisioningPlan plan) throws GeneralException {
		
		ProvisioningResult result = new ProvisioningResult();

		Schema schema = null;

		String operationOption = getStringAttribute("provisionRule");

		String provisioningRule = getStringAttribute("peoplesofthrProvisionRule");

		boolean isGlobal = false;

		boolean isOperationRule = false;

		if (_log.isDebugEnabled())
			_log.debug("RULE TYPE IS " + operationOption);

		if (null != operationOption) {

			isGlobal = ("globalRule".compareTo(operationOption) == 0);

			isOperationRule = ("operationRule".compareTo(operationOption) == 0);

		} else {

			isGlobal = true;

		}
		
		if (plan != null) {
			
			if (_log.isDebugEnabled())
				_log.debug("Provisioning plan1: ");

			logPlan(plan);

			List requests = (List) plan.getAllRequests();

			if (Util.size(requests) > 0) {
				
				if (_log.isDebugEnabled())
					_log.debug(" Account size is  " + Util.size(requests));

				
				try {
					
					// The session has to exist before any rule runs, because
					// handleProvisionOperations passes it into the rule context.
					initSessionObject();
					
					if (isGlobal) {

						if (_log.isDebugEnabled())
							_log.debug(" Executing Global Rule :-  " + provisioningRule);
						
						result = handleProvisionOperations(provisioningRule, schema, plan, null, result);
						
					} else if (isOperationRule) {
						
						// Each request gets a fresh result that is set on that request; the method
						// returns the last request's result.
						for (ProvisioningPlan.AbstractRequest req : (List<ProvisioningPlan.AbstractRequest>) requests) {
							
							schema = schemaForRequest(req);
							
							result = handleObjectRequest(schema, plan, req, new ProvisioningResult());
							
							req.setResult(result);
							
						}

					} else {
						
						if (_log.isDebugEnabled())
							_log.debug(" Provisioning rule is not specified");
						
					}
					
					// The session serves every rule of the plan and is closed once they have run.
					closePeoplesoftSession();
					
				} catch (GeneralException e) {

					result.addError(e.getMessage());
					
					} catch (Exception e) {

					result.addError(e.getMessage());

				} 	

			}

			if (_log.isDebugEnabled())
				_log.debug("Final Provisioning plan: ");

			logPlan(plan);

		}

		return result;

	}

	/**
	 * Runs one provisioning rule with the application, session, schema, plan, connector, log and,
	 * when given, the request. A missing rule name returns a failed result; a rule that returns no
	 * ProvisioningResult yields a committed status. Rule exceptions become errors on the result.
	 */
	private ProvisioningResult handleProvisionOperations(String provisionigOperationRule, Schema schema, ProvisioningPlan plan, ProvisioningPlan.AbstractRequest request, ProvisioningResult result) throws Exception {

		if (Util.isNullOrEmpty(provisionigOperationRule)) {

			_log.info("ProvisioningRule must be specified.");

			result.setStatus(ProvisioningResult.STATUS_FAILED);

			result.addError(new Message("error_message_custom_provisioning_configuration"));

			return result;

		}

		try {

			Map ruleContext = new HashMap();

			ruleContext.put("application", getApplication());

			ruleContext.put("session", _oSession);

			ruleContext.put("schema", schema);

			ruleContext.put("plan", plan);

			ruleContext.put("connector", this);

			ruleContext.put("log", _log);

			if (request != null)

				ruleContext.put("request", request);

			// The context class loader is switched before the rule runs and is not restored
			// afterwards.
			Thread.currentThread().setContextClassLoader(_systemClassLoader);

			Object ruleResult = runRule(provisionigOperationRule, ruleContext);

			if (ruleResult instanceof ProvisioningResult)

				result = (ProvisioningResult) ruleResult;

			else {

				result.setStatus(ProvisioningResult.STATUS_COMMITTED);

				_log.info("ProvisioningRule must return a ProvisioningResult.");

			}

		} catch (Exception e) {

			result.addError(e.getMessage());

		}

		return result;

	}

	/**
	 * Group requests use the schema named by the request type, falling back to the group schema
	 * when that lookup gives null; any other request uses the account schema.
	 */
	private Schema schemaForRequest(ProvisioningPlan.AbstractRequest request) throws SchemaNotDefinedException {

		Schema schema;

		if (request.isGroupRequest()) {

			/*
			 * A group of some kind.
			 */
			schema = getSchema(request.getType(), false);

			if (schema == null)

				schema = getSchema(Connector.TYPE_GROUP);

		} else {

			/*
			 * Must be an account.
			 */
			schema = getSchema(Connector.TYPE_ACCOUNT);

		}

		return schema;

	}

	/**
	 * Maps the request's operation to the rule named by the matching peoplesofthr attribute. Any
	 * other operation leaves the rule name null, so handleProvisionOperations reports a failed
	 * result.
	 */
	private ProvisioningResult handleObjectRequest(Schema schema, ProvisioningPlan plan, ProvisioningPlan.AbstractRequest abstrReq, ProvisioningResult result) throws Exception {

			ProvisioningPlan.ObjectOperation op = abstrReq.getOp();

			String provisionOperationRule = null;

			switch (op) {

			case Create:

				provisionOperationRule = getStringAttribute("peoplesofthrCreateProvisioningRule");

				break;

			case Modify:

				provisionOperationRule = getStringAttribute("peoplesofthrModifyProvisioningRule");

				break;

			case Delete:

				provisionOperationRule = getStringAttribute("peoplesofthrDeleteProvisioningRule");

				break;

			case Enable:

				provisionOperationRule = getStringAttribute("peoplesofthrEnableProvisioningRule");

				break;

			case Disable:

				provisionOperationRule = getStringAttribute("peoplesofthrDisableProvisioningRule");

				break;

			case Unlock:

				provisionOperationRule = getStringAttribute("peoplesofthrUnlockProvisioningRule");

				break;

			default:

				if (_log.isDebugEnabled())
					_log.debug("Case not handled ");
				break;

			}

			if (_log.isDebugEnabled())
				_log.debug(" Provisioning rule is " + provisionOperationRule);

			result = handleProvisionOperations(provisionOperationRule, schema, plan, abstrReq, result);

			return result;


	}

	/**
	 * Reads the PeopleSoft sign-on settings, tests the component interface with them and stores
	 * the resulting session for the rules.
	 */
	public void initSessionObject() throws ConnectionFailedException, ConnectorException {

		String psftUserName = getStringAttribute("psuser");

		String psftUserPassword = getStringAttribute("pspassword");

		String psftHostName = getStringAttribute("host");

		String psftHostPort = getStringAttribute("port");

		testComponentInterface(psftUserName, psftUserPassword, psftHostName, psftHostPort);

		_oSession = getSession();

	}
	
	/**
	 * Thin wrapper that rules can call to obtain a named component interface; failures are logged
	 * and rethrown unchanged.
	 */
	public PeopleSoftAPI.ComponentInterface getCIHandle(String ciName)
			throws ConnectorException {

		PeopleSoftAPI.ComponentInterface newCI = null;

		try {

			newCI = initializeCI(ciName, null);

		} catch (ConnectorException e) {

			if (_log.isErrorEnabled())
				_log.error("Exception while updating email" + e.getMessage());

			throw e;

		}

		return newCI;

	}
	
	/**
	 * Writes collObj into the collection property named collAttribute, matching items by the
	 * property named attrType, then saves the component interface. The first loop records every
	 * existing type, so the second loop can tell a type missing from the collection from one held
	 * by a later item. A property that is not a collection is only saved.
	 */
	public Boolean updateCollectionAttributes(String collAttribute, Map<String, Object> collObj, PeopleSoftAPI.ComponentInterface ci, String attrType) throws ConnectorException {

		final String att = collAttribute;

		Boolean resultOper = false;
		
		List types = new ArrayList();
		
		try {

			PeopleSoftAPI.PropertyInfo info = ci.getPropertyInfoByName(att);

			if (info.isCollection()) {
				
				PeopleSoftAPI.DataCollection collection = ci.getCollectionPropertyByName(att);
				
				for (int i=0; i<collection.getCount(); i++){
					
					PeopleSoftAPI.Item item =  collection.getItem(i);
					
					String currentType = (String) item.getPropertyByName(attrType);
					
					types.add(currentType);
					
				}
				
				// collObj must contain attrType, since its value decides which item is updated.
				String type = (String) collObj.get(attrType);
				
				// Example: with items typed HOME and BUSN, a BUSN value updates the second item in
				// place. A CELL value inserts a new item at index 0, because the first item
				// already fails the match. An empty collection gets its first item after the loop.
				for (int i=0; i<collection.getCount(); i++){
					
					PeopleSoftAPI.Item item =  collection.getItem(i);
					
					String currentType = (String) item.getPropertyByName(attrType);
					
					if (Util.isNullOrEmpty(currentType)){
					
						item = collection.insertItem(0L);
						
						addValue(item, ci, collObj);
						
						break;
						
					} else if (currentType.equals(type)){
						
						addValue(item, ci, collObj);
						
						break;
						
					} else if (!types.contains(type)){
					
						item = collection.insertItem(i);
						
						addValue(item, ci, collObj);
						
						break;
					
					}
									
				}
				
				// Covers the empty collection, for which the matching loop body never ran.
				if (collection.getCount() == 0){
					
					addValue(collection.insertItem(0L), ci, collObj);
					
				}
				
			}

			// The save result is returned; false triggers errorHandler.
			resultOper = ci.save();

			if (!resultOper) {
				
				errorHandler();

			}

		} catch (ConnectorException e) {
			
			if (_log.isErrorEnabled()) {
				
				_log.error("Exception while updating email" + e.getMessage());

			}

			throw e;

		}

		return resultOper;

	}
	
	/**
	 * Sets every entry of collObj on the item, the type key included.
	 */
	private void addValue(PeopleSoftAPI.Item item, PeopleSoftAPI.ComponentInterface ci, Map<String, Object> collObj) throws ConnectorException{
		
		Iterator it = collObj.entrySet().iterator();

		while (it.hasNext()) {

			Map.Entry entry = (Map.Entry) it.next();
			
			String name = (String)entry.getKey();
			
			Object value = entry.getValue();
			
			item.setPropertyByName(name, value);
			
		}
		
	}
	
	/**
	 * Sets one property on the component interface and saves at once; a false save is passed to
	 * errorHandler.
	 */
	public boolean updateNonCollectionAttributes(PeopleSoftAPI.ComponentInterface ci, String propertyName, Object value) throws ConnectorException {

		Boolean resultOper = false;
		
		try {

			ci.setPropertyByName(propertyName, value);

			resultOper = ci.save();
		
			if (!resultOper) {
				
				errorHandler();

			}

		} catch (ConnectorException e) {

			if (_log.isErrorEnabled()) {
				
				_log.error("Exception while updating value" + e.getMessage());

			}

			throw e;

		}
		
		return resultOper;
		
	}

	/**
	 * Pages through the main query: each hasNext advances one row and builds its object, and when
	 * a full chunk runs out it fetches the next chunk starting after the last EMPLID read. A chunk
	 * shorter than _pageSize ends the iteration and closes the cursors.
	 */
	protected class PeopleSoftHRMSIterator extends JDBCConnector.JDBCObjectIterator {

		Map<String, Object> _ops;

		protected ResourceObject _next;

		protected ResultSet _result;

		protected Schema _schema;

		protected Connection _connection;

		protected Filter _filter;

		protected String _objectType;

		protected Statement _statement;

		/**
		 * Initialized by the constructor and not read afterwards.
		 */
		protected boolean _firstIteration;

		protected Iterator<?> _iterator;

		/**
		 * Set when a row's object build fails, so hasNext can tell a failed row, which it skips,
		 * from a failed query, which it rethrows.
		 */
		protected boolean _rowFailed;

		/**
		 * Keeps its own references to the statement, result set, connection and query context so
		 * that later chunks can replace the statement and result set.
		 */
		public PeopleSoftHRMSIterator(Schema schema, Statement statement, ResultSet result, Connection con, Map<String, Object> options, Filter filter, String objectType) {

			super(schema, statement, result, con);

			_firstIteration = true;

			_ops = options;

			_result = result;

			_statement = statement;

			_schema = schema;

			_connection = con;

			_filter = filter;

			_objectType = objectType;

		}

		/**
		 * Builds the object for the current row into _next. Any failure marks the row as failed
		 * and is rethrown as a ConnectorException.
		 */
		public void populateResourceObject() throws ConnectorException {

			try {

				// On a chunk's last row the paging key is read again from the identity column;
				// buildObject then sets it to the same value.
				if (currentCount == _pageSize) {

					String attrName = _schema.getIdentityAttribute();
					
					_lastEntityName = _result.getString(attrName);
					
				}

				if (_log.isDebugEnabled())
					_log.debug("Current count: " + currentCount + " of chunksize");
				

				_next = buildObject(_connection, _schema, _result, _ops);

			} catch (Exception e) {

				if (_log.isErrorEnabled())
					_log.error("Exception on populateResourceObject: " + e.getMessage(), e);

				// hasNext skips this row unless the error is in the exception list.
				_rowFailed = true;

				throw new ConnectorException(e);

			}

		}

		/**
		 * True when the message contains any configured substring, or contains both "out of range"
		 * and "SQLServerException". For example a "Connection reset" message is rethrown by
		 * hasNext instead of the row being skipped.
		 */
		private boolean isExceptionsToThrow(String message) {

			Iterator excIterator = _exceptionList.iterator();
			
			boolean throwException = false;
			
			while (excIterator.hasNext()) {

				String exc = (String) excIterator.next();
				
					if (message.indexOf(exc) > -1) {
		
						throwException = true;
						break;
						
				}

			}

			if (message.indexOf(OUT_OF_RANGE) > -1 && message.indexOf(SQLSERVEREXCEPTION) > -1){
				
				throwException = true;
				
			}

			return throwException;
			
		}

		/**
		 * Advances to the next row and builds its object, so next() only returns what this call
		 * prepared. With page size 1000, a chunk of 1000 rows exhausted leaves currentCount at
		 * 1000, so the counter resets and the next chunk is queried; a chunk of 400 ends the
		 * iteration.
		 */
		public boolean hasNext() {

			boolean hasNextStatus = false;
			
			try {

	          if (null != _result && _result.next()) {

					hasNextStatus = true;

					// Counted before the build, so a row that fails still counts toward the chunk
					// size.
					currentCount = currentCount + 1;

					populateResourceObject();

				}
				else if (currentCount < _pageSize) {

					// A short chunk means no rows remain after the last EMPLID.
					closeOpenCursors();

					hasNextStatus = false;

				}
				else {
					
					// Reset before the fetch, because getNextChunkofUsers counts its first row.
					currentCount = 0;

					hasNextStatus = getNextChunkofUsers(_filter, _ops, _objectType);

				}
	          

			} catch (Exception e) {

				// Errors whose message contains a configured exception string are rethrown and
				// abort the aggregation. Any other error is logged: a row that failed to build is
				// then skipped, and a failed query or cursor is rethrown as well.
				_log.debug("Exception on hasNext method" + e);
	          
				String message = e.getMessage();

				boolean isException = isExceptionsToThrow(message);

				if (isException) {

					throw new RuntimeException(e);

				}

				if (_log.isErrorEnabled())
					_log.error("Exception on hasNext method: " + e.getMessage(), e);

				if (!_rowFailed) {

					throw new RuntimeException(e);

				}

				// Cleared before retrying so that a later query failure is not mistaken for a row
				// failure; the recursive call moves on to the following row.
				_rowFailed = false;

				hasNextStatus = hasNext();

			}

			if (_log.isDebugEnabled())
				_log.debug("hasNextStatus is " + hasNextStatus);

			return hasNextStatus;

		}

		/**
		 * Returns the object built by the last hasNext without advancing, so calling it twice
		 * gives the same object. It throws only while nothing has been built yet.
		 */
		public ResourceObject next() {

			if (_next != null) {

				return _next;

			} else {

				throw new NoSuchElementException();

			}

		}

		/**
		 * Nulls the references after closing, so repeated calls do nothing and hasNext's null
		 * check ends the iteration.
		 */
		public void closeOpenCursors() {

			try {

				if (null != _statement) {

					_statement.close();

					_statement = null;

				}
				
				if (null != _result) {

					_result.close();

					_result = null;

				}

			} catch (Exception e) {

				if (_log.isErrorEnabled())
					_log.error("Exception on closeOpenCursors: ", e);

			}

		}

		/**
		 * Also closes the connection that iterateObjects handed over.
		 */
		public void close() {

			closeOpenCursors();

			closeConnection(_connection);

		}

		/**
		 * Replaces the exhausted chunk with the next one, bound to _lastEntityName, and builds its
		 * first row. Returns false and closes the cursors when no rows follow. A failed build
		 * stays a ConnectorException so hasNext can skip that row; other errors are wrapped in a
		 * RuntimeException.
		 */
		public boolean getNextChunkofUsers(Filter filter, Map<String, Object> options, String objectType) throws ConnectorException {

			boolean more = false;

			PreparedStatement statement = null;

			String sql = null;
			
			if (_log.isDebugEnabled())
				_log.debug("FETCH NEXT  Entity " + _lastEntityName);

			try {

				closeOpenCursors();

				// The SQL is re-read from the schema for every chunk, so it must still hold one
				// bind parameter.
				sql = iterateObjectsSQL(_schema, filter, options);
			
				statement = getStatement(_connection, sql);

				// track the chunk's statement so closeOpenCursors releases it
				_statement = statement;
				
				// Each chunk is capped at the page size, like the first one.
				statement.setMaxRows(_pageSize);

				statement.setString(1, _lastEntityName);

				_result = executeStatement(statement ,true);
				
    			if(null != _result && _result.next()){

    				currentCount = currentCount + 1;
					
					populateResourceObject();
					
					more = true;
    			
    			}
    			else{
					
    				closeOpenCursors();

	}

			} catch (ConnectorException e) {

				throw e;

			} catch (Exception e) {

				throw new RuntimeException(e);
				
			}

			return more;

		}

	}

}
