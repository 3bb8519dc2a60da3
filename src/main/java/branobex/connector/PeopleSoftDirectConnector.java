/*
 * Connects to a PeopleSoft system in two ways: through the JDBC behaviour inherited from
 * JDBCConnector and, when PeopleSoft host, port, user or password settings are present, through
 * the PeopleSoft Java object adapter reached entirely by reflection. testConfiguration opens a
 * database connection first. testComponentInterface then validates the settings and picks a class
 * loader, which is either a PeopleSoftClassLoader over the configured jars, reused per PeopleTools
 * version through a static map, or this class's own loader; connectToServer then creates and
 * connects a session. The session object, its interface class and the current component interface
 * are instance state shared by errorHandler, initializeCI, resetCI and closePeoplesoftSession, so
 * a session must be connected before those are used. errorHandler turns pending PeopleSoft
 * messages into a ConnectorException, and close attempts to end both the JDBC connection and the
 * session.
 */
package branobex.connector;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.peoplesoftv2.JavaReflectionAPI;
import branobex.connector.peoplesoftv2.PeopleSoftAPI;
import branobex.connector.peoplesoftv2.PeopleSoftClassLoader;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

public class PeopleSoftDirectConnector extends JDBCConnector{
	/**
	 * Inputs that are required for PeopleSoft Bridge
	 */
	public static final String CONFIG_HOSTNAME = "host";
	/**
	 * Attribute names read from the application configuration through getStringAttribute,
	 * getBooleanAttribute or getRequiredEncryptedAttribute.
	 */
	public static final String CONFIG_PORT = "port";
	public static final String CONFIG_USERNAME = "psuser";
	public static final String CONFIG_PASSWORD ="pspassword";
	public static final String CONFIG_DOMAIN_PASSWORD = "domainConnPassword";
	public static final String CONFIG_DELETE_COMPONENT_INTERFACE = "deleteComponentInterface";
	public static final String CONFIG_JAR_LOCATION = "jar_locations";
	public static final String CONFIG_DOMAIN_PWD_MODE = "domainPassMode";
	public static final String CONFIG_PARTITION_STATEMENTS = "partitionStatements";
	public static final String CONFIG_PARTITION_STATEMENT = "partitionStatement";
	public static final String CONFIG_PARTITION_MODE = "partitionMode";
	public static final String CONFIG_BENIFIT_ELIGIBLE_RCD = "benefitEligibleRecord";
	public static final String CONFIG_USE_PEOPLECODE = "usePeoplecode";
	public static final String CONFIG_USE_PEOPLECODE_FOR_PARTITION = "usePeopleCodeForPartition";
	public static final String CONFIG_JOBDATA_RECORD_KEY = "jobRecordKey";
	/**
	 * Inclusive bounds on the domain connection password length checked in testComponentInterface:
	 * 8 and 30 characters pass, 7 or 31 fail.
	 */
	public static final int MIN_PASSWORD_LENGTH = 8;
	public static final int MAX_PASSWORD_LENGTH = 30;
	/**
	 * This variable should be used while writing code for native 
	 * calls, it will be used to invoke the native call
	 */
	private Class<?> _oAPI;
	/**
	 * _oSession is the interface class used for reflective lookups of session methods, and
	 * _sessObject is the live session those methods are invoked on; connectToServer sets both, and
	 * closePeoplesoftSession clears _sessObject.
	 */
	private Class<?> _oSession;
	private Object _sessObject;
	/**
	 * system classLoader
	 */
	protected ClassLoader _systemClassLoader;
	/**
	 * location of psjoa.jar file
	 */
	private String psjoa_location;
	/**
	 * VersionMapper will store PTToolVersion against class loader ,for 
	 * only static items
	 */
	private static HashMap<String, PeopleSoftClassLoader> versionMapper = new HashMap<String, PeopleSoftClassLoader>();
	/**
	 * HashMap of Component Interface
	 */
	private HashMap<Object, PeopleSoftAPI.ComponentInterface> _CIMap;
	/**
	 * Custom ClassLoader loaded with the configured PeopleSoft jars
	 */
	private PeopleSoftClassLoader _customClassloader;
	/**
	 * PeopleTools version
	 */
	private String _peopleSoftVersion;
	/**
	 * Method signature
	 */
	private Class<?>[] _emptyParams;
	/**
	 * Serve as parameter types and arguments for every no-argument reflective call; while they are
	 * null, Class.getMethod and Method.invoke treat them as an empty list.
	 */
	private Object[] _emptyParamsValue;

	/**
	 * Component Interface Object
	 */
	private PeopleSoftAPI.ComponentInterface ci;
	/**
	 * stub of Java Reflection Class
	 */
	private JavaReflectionAPI stub;
	
	/**
	 * boolean variable to check if server is connected or not
	 */
	private boolean serverConnected;
	/**
	 * 
	 * This map will store the value of error code and exception to be thrown
	 */
	private Map<String, String> mapErrCodesException;
	private Map<String, Object> mapAttVal;
	private static final Log _log = LogFactory.getLog(PeopleSoftDirectConnector.class);	public static final String CONFIG_SUB_SQL_STATEMENT = "getSubSQL";
	public static final String CONFIG_GET_OBJECT_SQL_STATEMENT = "getObjectSQL";
	public static final String CONFIG_MAIN_SQL_STATEMENT = "SQL";
	/**
	 * The maps are created before init, so every instance starts with empty caches.
	 */
	public PeopleSoftDirectConnector(Application application) {
		super(application);
		_CIMap = new HashMap<Object,PeopleSoftAPI.ComponentInterface>();
		mapErrCodesException = new HashMap<String, String>();
		mapAttVal = new HashMap<String, Object>();
		this.init();
	}
	
	/**
	 * Initialise the System classLoader
	 */
	private void init() {
		// The loader of this class is kept so closePeoplesoftSession can restore it as the thread
		// context loader after a custom loader was installed.
		this._systemClassLoader = this.getClass().getClassLoader();
		this.stub = new JavaReflectionAPI();

	}

	/**
	 * Used to set the Session object
	 * @param oSession
	 */
	public void setSession(Class<?> oSession){
		// Replaces the interface class used for reflective session lookups; the next
		// connectToServer overwrites it again.
		this._oSession = oSession;
	}
	/**
	 * Used to get the Session Object 
	 * @return
	 */
	public Class<?> getSession(){
		return this._oSession;
	}
	/**
	 * Override the default testConfiguration method. If any PeopleSoft setting is present,
	 * it will also test the component interface connection
	 */
	@Override
	public void testConfiguration() throws ConnectionFailedException, ConnectorException {
		Connection connection = null;
		try {
			String psftUserName = this.getStringAttribute(CONFIG_USERNAME);
			String psftUserPassword = this.getStringAttribute(CONFIG_PASSWORD);
			String psftHostName = this.getStringAttribute(CONFIG_HOSTNAME);
			String psftHostPort = this.getStringAttribute(CONFIG_PORT);
			
			// Opening a JDBC connection for the account schema checks the database settings first,
			// so a failure here stops before any PeopleSoft test.
			connection = getConnection(getSchema("account"), null);

			// Any one of the four PeopleSoft settings being non-empty triggers the test, which
			// then requires all four, so a half-filled PeopleSoft section fails with a
			// blank-setting message.
			if(!Util.isNothing(psftHostName) || !Util.isNothing(psftHostPort) ||
					!Util.isNothing(psftUserName) || !Util.isNothing(psftUserPassword)) {
				testComponentInterface(psftUserName, psftUserPassword, psftHostName, psftHostPort);
			}
		}
		catch(GeneralException e) {
			if(_log.isErrorEnabled())
				_log.error("Exception: ", e);
			throw new ConnectorException(e);
		}
		catch(ConnectorException e) {
			if(_log.isErrorEnabled())
				_log.error("Exception: ", e);
			// A ConnectorException passes through unchanged so its message reaches the caller as
			// is, while the other failures are wrapped.
			throw e;
		}
		catch(Exception e) {
			if(_log.isErrorEnabled())
				_log.error("Exception: ", e);
			throw new ConnectorException(e);
		}
		finally {
			// close ends both the JDBC connection and any PeopleSoft session opened by the test,
			// and it logs rather than throws on failure.
			close(connection);
		}
	}
	
	/**
	 * Validates a query by executing it against the given connection.
	 */
	public void validateQuery(String sql, Connection connection) throws ConnectorException {
		PreparedStatement statement = null;
		ResultSet results = null;
		try {
			// attempt to swap out any ? with a dummy value
			if (sql.indexOf("?")>-1) { 
				// Every question mark is replaced, including one inside a quoted literal, so the
				// statement runs with no bound parameters; for example, select name from T where
				// id = ? becomes select name from T where id = 'dummy'.
				sql = sql.replace("?", "'dummy'");
			}
			statement = getStatement(connection,sql);
			results = executeStatement(statement, true);
			// Only running the query matters: whether it returns a row is just logged, and an
			// empty result still passes.
			if ( results.next() ) {
				if (_log.isDebugEnabled()) 
					_log.debug("Got result for " + sql);
			} else {
				if (_log.isDebugEnabled()) 
					_log.debug("No result for " + sql);
			}
		}
		catch(Exception e) {
			if(_log.isErrorEnabled())
				_log.error("Exception in validateQuery: " + e);
			// Any failure, including a null sql, becomes a ConnectorException after logging.
			throw new ConnectorException(e);
		}
		finally {
			// The result set is closed before its statement; the connection belongs to the caller
			// and stays open.
			closeResult(results);
			closeStatement(statement);
		}
	}
	
	@Override
	public List<AttributeDefinition> getDefaultAttributes() {
		// Offers the four JDBC settings for an Oracle database; the PeopleSoft keys are not in
		// this list.
		List<AttributeDefinition> config = new ArrayList<AttributeDefinition>();
        config.add(new AttributeDefinition("user", "string", "Connection User", true, "system"));
        config.add(new AttributeDefinition("password", "secret", "Password"));
        config.add(new AttributeDefinition("url", "string", "url to the database.", true, "jdbc:oracle:thin:@<HOST>:<PORT>:<SID>"));
        config.add(new AttributeDefinition("driverClass", "string", "JDBC DriverClass", true, "oracle.jdbc.driver.OracleDriver"));
        return config;
	}
	
	/**
	 * Close the db connection
	 */
	public void close(Connection connection){
		try{
			// Each close step has its own try, so a failed JDBC close still lets the PeopleSoft
			// session be disconnected.
			closeConnection(connection);
		}catch(Exception e){
			if(_log.isErrorEnabled())
				_log.error("Problem in closing JDBC connection : " + e.getMessage());
		}
		try{
			closePeoplesoftSession();	
		}catch(Exception e){
			if(_log.isErrorEnabled())
				_log.error("Problem in closing JDBC connection : " + e.getMessage());
		}
	}

	/**
	 * Close connection PeopleSoft server as well 
	 * As part of disconnection
	 * @exception ConnectorException
	 */
	public void closePeoplesoftSession()throws ConnectorException
	{
		_log.info("PeopleSoftConnector :: close() : START");
		Method method = null;
		try
		{
			// With no live session the method only logs and restores the context loader, so a
			// second call does nothing more than that.
			if(null != _sessObject)
			{
				method = _oSession.getMethod("disconnect", _emptyParams);
				// disconnect reports failure as false rather than throwing; errorHandler then
				// throws any pending messages, and the reset below runs only when it returns
				// normally.
				Boolean closed = (Boolean) method.invoke(_sessObject, _emptyParamsValue);
				if(!closed) {
					errorHandler();
				}
				// make sure these are reset...
				_sessObject = null;
				ci = null;
				serverConnected = false;
			}
			else
			{
				if(_log.isInfoEnabled())
					_log.info("Session object null");
			}
		}
		catch(Exception e)
		{
			throw new ConnectorException(e);
		}
		// The thread context loader was switched to the custom loader on connect, so it is put
		// back here; this step is skipped if the session code above threw.
		if(null != _customClassloader)
			Thread.currentThread().setContextClassLoader(_systemClassLoader);
		_log.info("PeopleSoftConnector :: close() : END");
	}

	/**
	 * This method will take care of errors and 
	 * exceptions thrown by the PeopleSoft Server
	 */
	public void errorHandler()throws ConnectorException
	{
		// Passing null means only pending PeopleSoft messages can cause an exception; with none
		// pending the method returns normally.
		errorHandler(null);
	}
	
	/***
	 * This method will take care of errors and exception thrown by the PeopleSoft Fat client.
	 * @param e
	 * @throws ConnectorException
	 */
	public void errorHandler(ConnectorException e) throws ConnectorException {
		_log.info("errorHandler() : START");
		// log out first argument
		if ( null != e ) {
			_log.error("Handling exception", e);
		}
	
		Map errorMap = new HashMap();
		// Without a session interface class there is nothing to query, so only the passed
		// exception, if any, is thrown.
		if ( null != _oSession ) {
		
			try {
				Method method = _oSession.getMethod("getErrorPending", _emptyParams);
				Boolean errorPending = (Boolean) method.invoke(_sessObject, _emptyParamsValue);
				method = _oSession.getMethod("getWarningPending", _emptyParams);
				Boolean warningPending = (Boolean) method.invoke(_sessObject, _emptyParamsValue);
				// Messages are read when either an error or a warning is pending, so warnings
				// alone also end in an exception.
				if ( errorPending ||  warningPending ) {
					method = _oSession.getMethod("getPSMessages", _emptyParams);
					Object messageCollection = method.invoke(_sessObject, _emptyParamsValue);
			
					// The collection and each message are reached through the first interface
					// their classes implement, in the same way _oSession is found.
					Class mesgColClass = messageCollection.getClass().getInterfaces()[0];
					method = mesgColClass.getMethod("getCount", _emptyParams);
					Long count = (Long)method.invoke(messageCollection, _emptyParamsValue);
					
					int messageCount = count.intValue();
					// item is looked up with a long parameter; Method.invoke unboxes the Integer
					// index passed below and widens it to long.
					Class itemmessages[] = new Class[] { long.class };
					Method itemMethod =mesgColClass.getMethod("item", itemmessages);
					for(int i = 0; i < messageCount; i++) {
						Object itemmessagesValue[] = new Object[] { new Integer(i) };
						Object obj_psmessage = itemMethod.invoke(messageCollection, itemmessagesValue);
						Class psmessageClass = obj_psmessage.getClass().getInterfaces()[0];
						if (null != psmessageClass ) {
							method = psmessageClass.getMethod("getText", _emptyParams);
							String error = (String)method.invoke(obj_psmessage, _emptyParamsValue);
							method = psmessageClass.getMethod("getMessageSetNumber", _emptyParams);
							Long setNumber = (Long)method.invoke(obj_psmessage, _emptyParamsValue);
							method = psmessageClass.getMethod("getMessageNumber", _emptyParams);
							Long mesgNumber = (Long)method.invoke(obj_psmessage, _emptyParamsValue);
							// Keys look like (2,7) for message number 7 of set 2; a repeated pair
							// keeps only the last text.
							errorMap.put("(" + setNumber + "," + mesgNumber +")", error);
							_log.info("setNumber " + setNumber + " mesgNumber " + mesgNumber + " error " + error);
						}		
					}
					// Deleting all messages after reading stops the same messages from being
					// reported by the next errorHandler call.
					method = mesgColClass.getMethod("deleteAll", _emptyParams);
					method.invoke(messageCollection, _emptyParamsValue);
				}
	
				// The ConnectorException from throwException is caught by the catch below and
				// rethrown wrapped in a new ConnectorException.
				if ( !errorMap.isEmpty() ) {
					throwException(errorMap);
				}
			}
			catch(Exception e1) {
				_log.info("in the catch block of ErrorHandler Exception .....",e1);
				throw new ConnectorException(e1);
			}
		}
		// The caller's exception is thrown only when no PeopleSoft messages were pending;
		// otherwise the message exception above replaces it.
		if ( null != e ) {
			throw e;
		}
		_log.info("errorHandler() : END");
	}




	/**
	 * Joins the entries into one text, one line per entry in the map's iteration order, and throws
	 * whenever the map is non-null, even if it is empty; errorHandler calls it only with a
	 * non-empty map.
	 */
	private void throwException(Map<String, String> errorsMap) throws ConnectorException {
		_log.info("throwException() : START");
		if(errorsMap != null) {
	
			String completeErrorMessage = "";
			   for(Map.Entry entry:errorsMap.entrySet()) {	        	
				   String errorCode = (String) entry.getKey();
				   String errorMsg = (String) entry.getValue();
				   completeErrorMessage = completeErrorMessage + "ERROR " + errorCode + " : " + errorMsg + " \n";
			   }
	
			   _log.error("completeErrorMessage " + completeErrorMessage);
			   throw new ConnectorException (completeErrorMessage);
		}else{
			_log.debug("error Map is null");
		}
	
		_log.info("throwException() : END");
	}

	/**
	 * Reads every column as a string and keeps only non-blank values keyed by column name; for
	 * columns A = x, B = three spaces and C = null the result is {A=x}, and if nothing is kept the
	 * method returns null rather than an empty map.
	 */
	public static Map<String, Object> buildMapFromResultSet(ResultSet result) throws ConnectorException {
		Map<String, Object> map = new HashMap<String, Object>();
		List<String> columns = null;
		try {
			columns = getColumnNames(result);
			for(String column : columns){
				if ( _log.isDebugEnabled() ) 
					_log.debug("Building attribute [" + column + "]");
				Object value = result.getString(column);
				if(null != value) {
					if(value instanceof String) {
						if (((String) value).trim().length() > 0) {
							map.put(column, value);
						}
					} else { 	
						map.put(column, value);
					}
				}	
			}			
		} catch (SQLException e) {
			if ( _log.isErrorEnabled() )
				_log.error("SQLException on buildMapFromResultSet method: ", e);
			throw new ConnectorException(e.getMessage());
		}
		return map.size() != 0 ? map : null;
	}
	
	/**
	 * A method which validates  the jar locations , and search if psjoa exists and set the location 
	 * if exists
	 * @param jar_location
	 * @return jar file location
	 * @throws ConnectorException
	 */
	private File[] validatejarlocations(String jar_location) throws ConnectorException {
		_log.info("validatejarlocations() : START");
		File[] arr = null;
		// A null or empty setting returns null and leaves psjoa_location untouched.
		if(Util.isNotNullOrEmpty(jar_location)) {
			String delimiter = ";";
			// Backslashes become forward slashes before splitting on semicolons; for example
			// C:\ps\psjoa.jar;C:\ps\lib.jar gives C:/ps/psjoa.jar and C:/ps/lib.jar.
			String newString = jar_location.replaceAll("\\\\", "/");
			String[] data = newString.split(delimiter);
			String name = "psjoa.jar";
			String fileName =null;
			File jarfile = null;
			if(data != null) {
				arr=new File[data.length];
				for(int i=0;i<data.length;i++) {
					jarfile = new File(data[i]);
					// Every entry must exist and its text must end in the lower-case .jar suffix,
					// otherwise the whole setting is rejected; the psjoa.jar name match below
					// ignores case.
					if(!jarfile.exists())
						throw new ConnectorException("File does not exist " + jarfile);
					if(!data[i].endsWith(".jar"))
						throw new ConnectorException("File is not valid jar file "+ jarfile);
					arr[i] = jarfile;
					fileName = jarfile.getName();
					if(fileName.equalsIgnoreCase(name)) {
						// A later psjoa.jar entry overrides an earlier one, and this method never
						// clears the field, so it keeps a value found by a previous call.
						psjoa_location = data[i];
						if(_log.isInfoEnabled())
							_log.info("found  the location for psjoa.jar==>" + psjoa_location);
					}
				}
			}
		}
		_log.info(" validatejarlocations() : END");
		return arr;
	}
	
	/**
	 * A method which find the PeopleTools version and store it for global referencing
	 * @param url
	 * @throws ConnectorException
	 */
	
	public void findPeopleToolVersion(String url) throws ConnectorException {		
		_log.info(" findPeopleToolVersion() : START");			
		try {
			// A null path leaves _peopleSoftVersion as it was.
			if(null != url) {
				_log.info("in findPeopleToolVersion "+ url);
				File[] arr = new File[1];
				arr[0] = new File(url);
				// A separate loader over just psjoa.jar lets the version be read before choosing
				// which cached loader to reuse.
				PeopleSoftClassLoader dummyloader=new PeopleSoftClassLoader(arr);
				dummyloader.setLog(_log);
				Class versionClass=dummyloader.loadClass("psft.pt8.net.ND");
				if(_log.isInfoEnabled())
					_log.info(" versionClass "+ versionClass);
				final Field[] fields=versionClass.getDeclaredFields();
				final int fieldLength=fields.length;
				for(int i=0;i<fieldLength;i++) {
					// TOOLS_REL is read as a static field through get(null) after setAccessible;
					// if the class has no such field, the version stays unchanged.
					fields[i].setAccessible(true);
					if(fields[i].getName().equals("TOOLS_REL")) {
						_log.info("Value is  "+fields[i].get(null) );
						_peopleSoftVersion=(String)fields[i].get(null);
					}
				}
			}
		}
		catch(Exception e) {
			// Class loading and reflection failures all become ConnectorException.
			throw new ConnectorException(e);
		}
		_log.info(" findPeopleToolVersion() : END");
	}
	
	/**
	 * Test Component Interface
	 * @param psftUserName
	 * @param psftUserPassword
	 * @param psftHostName
	 * @param psftHostPort
	 * @throws ConnectorException
	 */
	public void testComponentInterface(String psftUserName, String psftUserPassword, String psftHostName, String psftHostPort) throws ConnectorException
	{	
		_log.info("testComponentInterface() : START");
		try
		{
			stub.setLog(_log);
			/*Adding new Attributes psftDomainConnPswd*/
			String psftDomainConnPswd = this.getStringAttribute(CONFIG_DOMAIN_PASSWORD);
			boolean psftDomainPassEnable = this.getBooleanAttribute(CONFIG_DOMAIN_PWD_MODE);
			

			// Host and port are checked before user and password, so when both pairs are missing
			// the host and port message is the one reported.
			if(Util.isNullOrEmpty(psftHostName) || Util.isNullOrEmpty(psftHostPort)) {
				throw new ConnectorException(new Message("error_message_blank_hostport_for_peoplesoft_test_configuration"));
			}

			if(Util.isNullOrEmpty(psftUserName) || Util.isNullOrEmpty(psftUserPassword)) {
				throw new ConnectorException(new Message("error_message_blank_userpass_for_peoplesoft_test_configuration"));
			}
			
			/*Domain Connection Password has to be between 8 to 30 characters*/
			if (psftDomainPassEnable) {
				if (Util.isNothing(psftDomainConnPswd))
					throw new ConnectorException("Domain Connection Password has not been entered.");
				else {
					int domainPassLength = psftDomainConnPswd.length();
					if (domainPassLength < MIN_PASSWORD_LENGTH || domainPassLength > MAX_PASSWORD_LENGTH)
						throw new ConnectorException("Domain Connection Password should between 8 and 30 characters.");
				}
			}
			
			
			String url = this.getStringAttribute(CONFIG_JAR_LOCATION);
			// A blank jar setting falls back to loading psft.pt8.joa.API through Class.forName,
			// which uses this class's own loader.
			if(null != url && url.trim().length() != 0) {
				/*
				 * create Custom Class Loader and initialize it with the 
				 * required JAR's
				 */					
				File[] psoft_jar_url = validatejarlocations(url);
				// psjoa.jar must be among the listed jars, because the PeopleTools version is read
				// from it and keys the loader cache.
				if(null == psjoa_location)
					throw new ConnectorException("Location of psjoa.jar not found");
				findPeopleToolVersion(psjoa_location);
				// Only the cache lookup holds the lock on versionMapper; a loader created here is
				// added to the cache in connectToServer, after a successful connect.
				synchronized (versionMapper) {
					_customClassloader = versionMapper.get(_peopleSoftVersion);
					if(_log.isInfoEnabled())
							_log.info("dumping PeopleSoft versionmapper  "+versionMapper	);
				}
				if(null == _customClassloader) {
					_customClassloader = new PeopleSoftClassLoader(psoft_jar_url);
					if(_log.isInfoEnabled())
						_log.info("creating new instance of  CustomClassLoader .....");
				}
				else {
					if(_log.isInfoEnabled())
					_log.info("reading the existing classloader "+_customClassloader);
				}
				// Loading API through the chosen loader makes the session classes reached from it
				// come from those jars.
				_oAPI = _customClassloader.loadClass("psft.pt8.joa.API");
				connectToServer();
			}
			else
			{
				if(_log.isInfoEnabled())
					_log.info("classloader name is "+_systemClassLoader.toString());
				_oAPI = Class.forName("psft.pt8.joa.API");
				connectToServer();					
			}
		}
		catch(ConnectorException e)
		{
			throw e;
		}
		catch(Exception e)
		{
            // Unexpected exceptions go to errorHandler, which throws any pending PeopleSoft
            // messages and otherwise the wrapped exception.
            errorHandler(new ConnectorException(e));                                                                                                  
		}	
		_log.info("configure() : END");
	}

	/**
	 * Performs the real connection to the PeopleSoft application server
	 * @throws ConnectorException
	 */
	private void connectToServer() throws ConnectorException
	{
		_log.info("connectToServer() : START");
		/**
		 * read the required basic proeperties
		 */
		String psftHostName = this.getStringAttribute(CONFIG_HOSTNAME);
		String psftHostPort = this.getStringAttribute(CONFIG_PORT);
		// The server path joins host and port with a colon, so psserver and 9000 give
		// psserver:9000.
		String psftAppServerPath = psftHostName + ":" + psftHostPort;
		String psftUserName = this.getStringAttribute(CONFIG_USERNAME);
		/*Adding new domain connection password*/
		boolean psftDomainPassEnable = this.getBooleanAttribute(CONFIG_DOMAIN_PWD_MODE);
		String psftDomainConnPswd = this.getStringAttribute(CONFIG_DOMAIN_PASSWORD);
		// Session id 1 and a null byte array are passed as the first and fifth connect arguments.
		Long sessionId = new Long("1");
		byte[] arr = null;
		Method method = null;
		try
		{
			/**
			 * read the PSFT password
			 */
			String psftUserPassword = this.getRequiredEncryptedAttribute(CONFIG_PASSWORD);
			Class pars[] = new Class[] { long.class, String.class, String.class, String.class, byte[].class };
			Object parsValue[] = new Object[] { sessionId.longValue(), psftAppServerPath, psftUserName, psftUserPassword, arr };
			// createSession is static, so it is invoked with a null target.
			method = _oAPI.getMethod("createSession", _emptyParams);
			_sessObject= method.invoke(null, _emptyParamsValue);
			if(_log.isInfoEnabled())
				_log.info("info PeopleSoftConnector :: configure() : START");
			// The session's first implemented interface becomes the class for all later session
			// method lookups, including those in errorHandler and initializeCI.
			_oSession = _sessObject.getClass().getInterfaces()[0];
			/*Establishing connection based on domain connection password*/
			if(psftDomainPassEnable && !Util.isNothing(psftDomainConnPswd))	
			{						
				// connectS takes the domain connection password as a sixth argument; it is used
				// only when the mode is on and a password is stored, otherwise connect is used.
				_log.info("User has entered Domain Connection Password");
				String psftDomainConnectionPswd = this.getRequiredEncryptedAttribute(CONFIG_DOMAIN_PASSWORD);
				Class sessionPars[] = new Class[] { long.class, String.class, String.class, String.class, byte[].class, String.class};
				Object sessionParsValue[] = new Object[] { sessionId.longValue(), psftAppServerPath, psftUserName, psftUserPassword, arr,psftDomainConnectionPswd};
				method = _oSession.getMethod("connectS",sessionPars);
				serverConnected = (Boolean) method.invoke(_sessObject, sessionParsValue);
			}	
			else	
			{
				method = _oSession.getMethod("connect", pars);
				serverConnected = (Boolean) method.invoke(_sessObject, parsValue);
			}
			if(!serverConnected) {
				if(_log.isFatalEnabled())
					_log.fatal("Connection to the server could not be established...");
				// Throws the pending PeopleSoft messages if any; otherwise a generic failure is
				// thrown below.
				errorHandler();
				throw new ConnectorException("Connection to the server could not be established...");
			}
			if(_log.isInfoEnabled())
					_log.info("PeopleSoftConnector :: configure() : Connection to the server is successful...");
			
			/**
			 * Once connected, use the custom class loader for this thread and
			 * cache it against the PeopleTools version.
			 */
			if(null != _customClassloader) 
				Thread.currentThread().setContextClassLoader(_customClassloader);
			// Caching happens only here, after a successful connect, so a later instance with the
			// same version reuses this loader instead of opening the jars again.
			if(_customClassloader != null) {
				synchronized (versionMapper) {
					versionMapper.put(_peopleSoftVersion, _customClassloader);
				}
			}
		}
		catch(ConnectorException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			if(_log.isErrorEnabled())
				_log.error("Exception "+e.getMessage());
        	// As in testComponentInterface, the wrapped exception is thrown unless pending
        	// PeopleSoft messages take its place.
        	errorHandler(new ConnectorException(e));
           	
		}
		_log.info("connectToServer() : END");
	}
	
	/**
	 * This method will be used to instantiate a single component interface. Needs to be called
	 * before using the CI variable
	 * @param ciName - name of the CI to instantiate
	 */
	protected PeopleSoftAPI.ComponentInterface initializeCI(String ciName, Method method) throws ConnectorException {	
		try{
			Class pars[] = new Class[] { String.class };
			ArrayList ciParamsVal = new ArrayList();
			ciParamsVal.add(ciName);
			// A session from connectToServer must exist; without one the lookup fails and the
			// caller receives a ConnectorException.
			method = _oSession.getMethod("getCompIntfc", pars);
			Object objCI = null;
			
			int ciParamsSize = ciParamsVal.size();			
			// The list holds the one name, so the loop runs once and invoke receives the name as
			// its single argument.
			for(int i = 0;i<ciParamsSize;i++) {
				objCI = method.invoke(_sessObject, ciParamsVal.get(i));
				if(objCI!=null)	{
					PeopleSoftAPI psft = new PeopleSoftAPI(stub);
					// Each component interface is wrapped through PeopleSoftAPI with the shared
					// stub and cached by name, so a later call for the same name replaces the
					// entry.
					_CIMap.put(ciParamsVal.get(i), psft.getComponentInterface(objCI));
					if(_log.isInfoEnabled())
						_log.info("PeopleSoftConnector :: configure() : Component Interface creation is successful: " +ciParamsVal.get(i));
				}							
				else {
					if(_log.isInfoEnabled())
						_log.info("Unable to get the handle to CI " + ciParamsVal.get(i));
					// A null handle makes errorHandler throw any pending PeopleSoft messages; with
					// none pending the loop goes on.
					errorHandler();
				}
			}
			// ci becomes whatever the map holds for the name, which can be an entry from an
			// earlier call, or null.
			ci = _CIMap.get(ciName);	
		}
		catch(ConnectorException e)
		{
			throw e;
		}
        catch(Exception e)
		{
			if(_log.isErrorEnabled())
				_log.error("Exception "+e.getMessage());
        	errorHandler(new ConnectorException(e));
           	
		}		
		return ci;
	}

	/**
	 * To be used after each operation to finish out the api getData call and make sure
	 * we're ready for the next transactions
	 */
	public void resetCI() {
		// Cancel failures are logged and swallowed, and ci keeps its value after the reset.
		if ( null != ci ) { 
			try {
				if ( _log.isInfoEnabled() )
					_log.info("Calling Cancel of Component interface..");
				
				ci.cancel();
			} catch (Exception e) {
				if(_log.isErrorEnabled())
					_log.error("Caught exception trying to cancel component interface.");
			}
		}
	}
	
}
