package branobex.connector;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Stack;

import org.apache.commons.logging.Log;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.JdbcUtil;
import branobex.tools.Util;

/**
*
* THIS CONNECTOR SUPPORTS THE MANAGEMENT OF MICROSOFT SQL SERVER
* ACCOUNTS/GROUPS AS A NATIVE CONNECTOR WITHOUT USING THE GENERIC JDBC
* CONNECTOR.
*/

public class MSSQLServerConnector extends JDBCConnector {

 JDBCObjectIterator iterator;
 
 	/**
	 * The next object that is already retrieved from the result set.
	 **/
    protected ResourceObject _next;
    
   /**
	  * List of databases with enough roles to grant required priviledges
	  */
	   private HashSet <String> _priviledgedDBList;
	   
	/**
	 * List of databases in which user does not have roles
	 */
	   private HashSet <String> _restrictedDBList;
	   
	   /**
	    * Maps a database name to the id bound alongside it in the role and non-login user queries.
	    */
	   private HashMap<String,String> hMapDBData;
	   
	/**
	 * Database Connection
	 */
	   private Connection conn;
	   /** Paging variables **/
	   public int _pageSize;
	   /** Fetch Databases */
	   private Stack<String> _dbListStack;
	   
	   /** Whether the login query takes the last fetched login name as parameter */
	   private boolean _isObjectTypeAccount;
	   private boolean _fetchNonLoginUsers;
	   private List<ResourceObject> _roList;
	
	   /**
	    * Name of the last fetched login, used as the starting point of the next page.
	    */
	   public String finalObjectName; 

	   private static final Log _log;
 
	/**
	 * This inner class extends the JDBCObjectIterator class and it is used to
	 * modify the hasNext and next methods.
	 */
	protected class MssqlObjectIterator extends JDBCConnector.JDBCObjectIterator {

		Map<String, Object> _ops;
		protected ResultSet _result;
		protected Schema _schema;
		protected Connection _connection;
		protected Filter _filter;
		protected String _objectType;
		protected PreparedStatement _statement;
		protected boolean _firstIteration;
		protected Iterator<?> _iterator;
    	
    	public MssqlObjectIterator(Schema schema, PreparedStatement ps,
                ResultSet rs, Connection con, Map<String, Object> map, Filter filter, String objectType) {
            super(schema, ps, rs, con);
            _statement = null;
            _firstIteration = true;
            this._ops = map;
            this._result = rs;
            this._statement = ps;
            this._schema = schema;
            this._connection = con;
            this._filter = filter;
            this._objectType = objectType;
        }
    	
    	/**
		 * Check if there is another object available, ignore the filter, now
		 * assume every object met the filter.
		 **/
	    @Override
	    public boolean hasNext()
	    {
	    	boolean status = false;
	    	
	    	if(this._objectType.equals("account")) {
	    		
	    		status = processAccount();
	    	}else{
	    		 status = processGroup();
 			}
	    	
	    	// Reaching the end is reported as an exception, not as false, whenever any database
	    	// was recorded as restricted, so the last call to hasNext fails for those runs.
	    	if (!status && !Util.isEmpty(_restrictedDBList)) {
	    		 try {
					throw new Exception("Aggregation is completed but user could not have access on the following databases "+_restrictedDBList);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
	    	}
			return status;
	    }
	    
	/**
	 * This method will fetch first login or it will check if more records are
	 * there in result set or not if more records are available in the result
	 * returned by IterateSQLData method then it will process the current login
	 * and return true. Once the logins are exhausted, the users without a
	 * login are returned.
	 * 
	 * @return true or false
	 */
	    public boolean processAccount() {
	    	
	    	boolean status = true; 
	    	// Logins come first, paged from the login query; once a page comes back empty,
	    	// _fetchNonLoginUsers is set and the database users without a login are served from
	    	// _roList.
	    	if(_fetchNonLoginUsers == false) {
	    		
				// Objects already queued in _roList are handed out before any further row is read
				// from the login result set.
				if (!_roList.isEmpty() ) {

					if (_log.isDebugEnabled())
						_log.debug(" ROLIST  FOUND for DBuser");

					this._next = _roList.remove(0);

				} else {
					if (_log.isDebugEnabled())
						_log.debug(" Going for Sql login data ");

					try {
						if (_result.next()) {
							populateLastObjectName();
							status = true;
						} else {
							status = getNextChunkofUsers();
						}

					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
			// This is a separate if rather than an else: when getNextChunkofUsers has just
			// switched to the non-login phase, the same call already returns the first non-login
			// user and replaces the false status it gave.
			if (_fetchNonLoginUsers) {
				status = false;
				if (!_roList.isEmpty()) {
					this._next = _roList.remove(0);
					status = true;
				}else if(_log.isDebugEnabled()){
					_log.debug("DONE WITH USERS HAVING NO LOGIN ACCOUNT");
				}
			}
				return status;
	    }
	    
	/**
	 * This method will fetch the next database role; when the current result
	 * set is exhausted it queries the roles of the next database on the stack.
	 * 
	 * @return true or false
	 */
	    public boolean processGroup() { 
	    	boolean status = false;
	    	
	    	try {
				if(_result.next()) {
					populateLastObjectName();
					status = true;
				}else { 
					// if we have no records then need to close statement and result set. 
					closeOpenCursors();
					// One database is popped each time the current role result set is exhausted;
					// once the stack is empty, iteration ends.
					if (!_dbListStack.empty()) {
						String dbName = MSSQLServerConnector.this._dbListStack.pop();
						if(null != dbName ){
							getGroupIterateSqlDatabase(dbName);
							if (_result.next()) {
								populateLastObjectName();
								status = true;
							}
						}
					}
					else{
						status = false;
					}
				}
				
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
	    	
	    	return status;
	    }
	    	
	/**
	 * This method will fetch the next chunk of logins depending on the page
	 * size. When the record set is over it will return false else it will
	 * return true.
	 * 
	 * @return true or false
	 * 
	 */
	    public boolean getNextChunkofUsers(){
	    	
	    	boolean more = false;
	    	if (_log.isDebugEnabled())
				_log.debug("FETCFH NEXT LOGIN USER ");

			try {
				
				closeOpenCursors();
				
				// The login query runs in the master database context, because getNonLoginUsers
				// switches the connection to each user database.
				MSSQLServerConnector.this.useDatabase("master", _connection);
				
				IterateSQLData();
				
				// count the rows of this chunk, then rewind
				_result.last();
				int rowcount = _result.getRow();
				
				_result.beforeFirst();
				
				if (rowcount == 0) {
					more = false;
					
					closeOpenCursors();
					
					_fetchNonLoginUsers = true;
					_roList.clear();
					
					if(_objectType.equals("account")){
					}
					
					getNonLoginUsers();
				
				} 
				else {
					if (_result.next()) {
						populateLastObjectName();
						more = true;
					}
				}
			} catch (Exception e) {
				if(_log.isErrorEnabled())
					_log.error("Exception in getNextChunkofUsers Method "+e);
				throw new RuntimeException(e.getMessage());
			}
			
			return more;
	    }
	    
	     private void getGroupIterateSqlDatabase(String dbName) throws ConnectorException {
	    	 
			try {
				String query = getDBRoleQuery(dbName);
				
				String id = hMapDBData.get(dbName);
				
				if (_log.isDebugEnabled()) {
					_log.debug("Get DatabaseRole is  "+dbName+" query is  "+query); 
				}
				
				// Parameter 1 is the database name and parameter 2 its id from hMapDBData.
				_statement = getStatement(conn,query);
				_statement.setString(1, dbName);
				_statement.setString(2, id);
				_result = _statement.executeQuery();
				
			} catch (SQLException ex) {
				if (_log.isErrorEnabled()) {
					_log.error("Unable to get Database Role " + ex.getMessage());
				}
				throw new ConnectorException("Unable to get Database Role " + ex.getMessage());
			}
		}
	    
	    public void getNonLoginUsers() throws ConnectorException{
	    	String dbName=null;
	    	String dbUser = null;
			ResourceObject ro = null;
	    	try {
				Iterator _priviledgedDBListIterator = _priviledgedDBList.iterator();
				//Get all user  database level information
				while (_priviledgedDBListIterator.hasNext()) {
					dbName =(String) _priviledgedDBListIterator.next();
					String query;
					String id = hMapDBData.get(dbName);
					// The connection is switched to each database in turn, so
					// sys.database_principals lists that database's principals.
					useDatabase(dbName,_connection);
					StringBuilder sqlBuilder = new StringBuilder();
					sqlBuilder
							.append("SELECT dp.create_date, ?   AS database_id, ");
					sqlBuilder.append("? AS database_name, ");
					sqlBuilder
							.append("dp.is_fixed_role, dp.modify_date, dp.name collate database_default AS name, dp.principal_id ,");
					sqlBuilder
							.append("@@servername AS server_name,dp.type ,dp.owning_principal_id , sp.sid ,sp.issqluser ,dp.type_desc ");
					sqlBuilder.append("from sys.database_principals dp ");
					sqlBuilder.append("LEFT JOIN sys.sysusers sp ON sp.sid = dp.sid  ");
					// AND binds tighter than OR, so this keeps SQL users whose sid has no server
					// login, plus principals that have no matching sysusers row.
					sqlBuilder
							.append("where sp.issqluser='1' and sp.sid not in (select sp1.sid from  sys.server_principals sp1) or sp.sid is null ");
					query = sqlBuilder.toString();
					_statement = getStatement(_connection,query);
					_statement.setString(1, id);
					_statement.setString(2, dbName);
					_result = executeStatement(_statement, true);
					
					while (_result.next()) {
						
						ro = new ResourceObject();
						dbUser = _result.getString("name");
						// The identity is user@database, for example bob@sales, so the same user
						// name in two databases gives two distinct objects.
						String name_database_name = dbUser + "@" + dbName;
						ro.setDisplayName(name_database_name);
						ro.setIdentity(name_database_name);
						
						ro.setAttribute("name", _result.getString("name"));
						ro.setAttribute("native_identity",name_database_name );
						ro.setAttribute("IIQMultiplexIdentity", name_database_name);
						ro.setAttribute("create_date", _result.getString("create_date"));
						ro.setAttribute("database_id", _result.getString("database_id"));
						ro.setAttribute("database_name", _result.getString("database_name"));
						ro.setAttribute("modify_date", _result.getString("modify_date"));
						ro.setAttribute("principal_id", _result.getString("principal_id"));
						ro.setAttribute("server_name", _result.getString("server_name"));
						ro.setAttribute("type", _result.getString("type"));
						ro.setAttribute("type_desc", _result.getString("type_desc"));
						if (_result.getString("is_fixed_role").equals("1")) {
							ro.setAttribute("is_fixed_role",new Boolean(true));
						} else {
							ro.setAttribute("is_fixed_role",new Boolean(false));
						}
						// Permissions are read only when the schema asks for them; roles and
						// direct permissions are always read.
						if(_schema.includePermissions()){
							getPerms(conn, ro);
						}
						
						getRoles(conn, ro);
						getDirectPermissions(ro);
						_roList.add(ro);	
						}
					// The cursors of each database are closed before moving on to the next one;
					// the finally block covers a failure partway through.
					closeOpenCursors();
				}
	    	}catch (ConnectorException exception) {
	    		if(_log.isErrorEnabled())
					_log.error("Exception occurred  while getting NonLogin users "+exception);
				throw exception;
			} catch (Exception e1) {
				if(_log.isErrorEnabled())
					_log.error("Exception occurred  while getting NonLogin users "+e1);
				throw new ConnectorException(e1.getMessage());
			}finally {
				closeOpenCursors();
			}
	    	
	    }
	    
	    /**
		 * This method runs the SQL login query for the next page of logins,
		 * starting after the last fetched login name.
		 */
		public void IterateSQLData() throws GeneralException {
			
			String sql =null;
		
			try {
				sql = getSQLLoginData();
				
				if (_log.isDebugEnabled()) {
					_log.debug("Sql query is "+sql.toString());
				}
				

				_statement = getStatement(_connection,sql);

				if (_isObjectTypeAccount) {
					_statement.setString(1, MSSQLServerConnector.this.finalObjectName);
				
				}
				// Each page holds at most _pageSize rows, for example 100; under JDBC a value of 0
				// means no limit. The next page starts after finalObjectName, which is bound as
				// parameter 1 only when _isObjectTypeAccount is set.
				_statement.setMaxRows(MSSQLServerConnector.this._pageSize);
				
				_result = executeStatement(_statement,true);

			} catch (Exception e) {
				throw new GeneralException(e);
			}

		
		}
		
		/**
		 * This method populates the field finalObjectName with the current
		 * record of the result set and builds the next object from it.
		 */
		public void populateLastObjectName() throws Exception {
			
			try {
			
			// The name of the current row becomes the paging key for the next login query. A name
			// containing a single quote is stored in its escaped form.
			MSSQLServerConnector.this.finalObjectName = (String) _result
						.getString("name");
				
				if (null != MSSQLServerConnector.this.finalObjectName && MSSQLServerConnector.this.finalObjectName.indexOf("'") != -1)
					MSSQLServerConnector.this.finalObjectName = JdbcUtil.escapeSpecialCharactor(MSSQLServerConnector.this.finalObjectName, JdbcUtil.ConnectorType.MSSQLServerConnector);
				

				this._next = buildObjectInternal(this.getSchema(), _result, _connection);
			} catch (Exception e) {
				if(_log.isErrorEnabled())
					_log.error("Exception occurred in  populateLastObjectName Method  "+e);
				throw new RuntimeException(e.getMessage());
			}
		}
	    	
	/**
	 * Returns the next object.
	 **/
	@Override
	public ResourceObject next()
	{
	    // next() does not advance or clear _next, so calling it twice without hasNext in between
	    // returns the same object again; hasNext is what moves to the next row.
	    if (this._next != null)
		{
		    return this._next;
		}
	    else
		{
		throw new NoSuchElementException();
		}
	}


	
	/**
	 * The fields are nulled after closing, so repeated calls do nothing. Close failures are only
	 * logged, never thrown.
	 */
	public void closeOpenCursors() {
		try {
			if (null != _statement) {
				_statement.close();
				_statement = null;
			}
			// Close the result set
			if (null != _result) {
				_result.close();
				_result = null;
			}
		} catch (Exception e) {
			if (_log.isErrorEnabled())
				_log.error("Failure closing open cursors: " + e.getMessage(),e);
		}

	}

	/**
	 * Closes the database connection and does other cleanup.
	 * 
	 **/
	@Override
	public void close()
	{   
	    closeOpenCursors();
	    try
		{
		    // Close the database connection.
		    if(_connection != null) {
			_connection.close();
			_connection = null;
		    }
		}
	    catch (SQLException e)
		{
		    if (_log.isErrorEnabled())
			{
			    _log.error
			    ("Failure closing JDBC connection: " + e.getMessage(), e);
			}

		}

	    // The fields are cleared even when closing the connection failed, so the iterator is never
	    // reused with a half-closed connection.
	    _connection = null;
	    _statement = null;
	    _result = null;

	} 

	}
	
}
