/*
 * Manages Unix accounts and groups on a remote host over SSH and reads them back in bulk. Each
 * write operation logs in as the configured sudo user, turns an operation key and its items into a
 * shell command through CommandBuilder, and runs it with SshCommunicator. It treats exit status
 * "0" as success and logs off in a finally block. Bulk reads dump the passwd, group, shadow and
 * related tables to uniquely named remote files, download them, build lookups in Aggregation, and
 * hand out one record per fetch through PagingIterator. The shared fields m_isLogin, finalItems
 * and objectType tie these calls together.
 */
package eldevan.connector.unix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.UUID;

import eldevan.AbstractConnector;
import eldevan.AuthenticationFailedException;
import eldevan.ConnectorConfig;
import eldevan.ConnectorException;
import eldevan.ExpiredPasswordException;
import eldevan.Filter;
import eldevan.Item;
import eldevan.ObjectAlreadyExistsException;
import eldevan.ObjectNotFoundException;
import eldevan.Result;
import eldevan.Schema;

import org.apache.commons.logging.Log;

/**
 * Several members are left for platform code to supply. The DEF_* formats,
 * USER_ATTR_FILE_DEF_UNIX_PATH and RUN_FOR_CONNECTOR stay null or empty here, and the hooks
 * getOldAccountAttributeValue, setPasswordInResetMode, SetPasswordPermanentMode,
 * getSystemInformation, getLastLoginTimeInformation and getAccountStatus return fixed results.
 * Platform behaviour therefore comes from what sets those fields, calls loadDefaultInfo and
 * overrides those hooks.
 */
public class UnixConnector extends AbstractConnector {

	/**
	 * Exit statuses are compared as strings against getShellExecutionStatus(). Most callers use
	 * String.matches, which needs the whole status to match, so "0" matches "0" but not "10".
	 */
	protected static final String EXITSUCCESS = "0";
	/**
	 * buildActStatusLookup and buildLastLoginLookup accept status "1" as 'no output' instead of
	 * failing. A grep that finds no matching line exits with this status.
	 */
	protected static final String NORECORDFOUND = "1";
	/**
	 * Status "2" from the get.group command makes readGroup throw ObjectNotFoundException instead
	 * of a general ConnectorException.
	 */
	protected static final String NOGROUPFOUND = "2";
	/**
	 * setPasswordSsh counts the NewPassword prompts it answers. When the count reaches this value,
	 * the communicator is told that the next answer is the last password prompt; with a
	 * new-then-retype pair that is the second answer.
	 */
	protected static final int MAX_PASSWD_PROMPT = 2;

	protected static final String ATTR_PASSWORD = "Password";
	/**
	 * create() reads this boolean from config. When it is true, a successful create is not read
	 * back and the result carries no object.
	 */
	protected static final String ATTR_SKIP_READ_ON_CREATE = "skipReadOnCreate";//If set skip reading data for IIQ ui
	protected static final String ATTR_VERIFYPASSWORD = "Verify Password";
	protected static final String UNIX_SHADOW_ENT = "shadow";
	protected static final String UNIX_USERATTR_ENT = "user_attr";
	protected static final String UNIX_LOCKSTATUS_ENT = "user_lock";
	protected static final String ATTR_HOST = "host";
	protected static final String ATTR_UNIX_SERVER_HOST = "UnixServerHost";
	protected static final String ATTR_SSH_PORT = "SshPort";
	protected static final String ATTR_SUDO_USER = "SudoUser";
	protected static final String ATTR_SUDO_USER_PASSWD = "SudoUserPassword";
	protected static final String ATTR_IS_SUDO_USER = "IsSudoUser";
	protected static final String ATTR_NOOUTPUT = "NoOutput";
	/**
	 * NewPassword, CurrentPassword and SshUserPassword are not config keys. They are the values
	 * inside the PasswdPrompts map and tell setPasswordSsh which secret to send for a matched
	 * prompt.
	 */
	protected static final String ATTR_NEW_PASSWD = "NewPassword";
	protected static final String ATTR_CURRENT_PASSWD = "CurrentPassword";
	protected static final String ATTR_SSH_USER_PASSWD = "SshUserPassword";
	protected static final String ATTR_CONNECTOR_CODE = "ConnectorCode";
	/**
	 * PasswdBasicErrors and PasswdErrors map output substrings to error texts. PasswdSuccess is a
	 * list of success substrings. PasswdPrompts maps an integer step to a map from prompt text to
	 * one of the answer tokens above.
	 */
	protected static final String ATTR_PASSWD_BASIC_ERROR = "PasswdBasicErrors";
	protected static final String ATTR_PASSWD_ERROR = "PasswdErrors";
	protected static final String ATTR_PASSWD_SUCCESS = "PasswdSuccess";
	protected static final String ATTR_PASSWD_PROMPT = "PasswdPrompts";
	/**
	 * The four *DBFormat keys name, by list position, the attribute in each colon-separated column
	 * of the group, passwd, shadow and user_attr tables. A value that is not a List makes init or
	 * readGroup throw.
	 */
	protected static final String ATTR_GROUP_DB_FORMAT = "GroupDBFormat";
	protected static final String ATTR_PWD_DB_FORMAT = "PwdDBFormat";
	protected static final String ATTR_SHADOW_DB_FORMAT = "ShadowDBFormat";
	protected static final String ATTR_USER_DB_FORMAT = "user_attrDBFormat";
	protected static final String ATTR_GROUPS = "groups";
	protected static final String ATTR_GROUP_ID = "groupid";
	protected static final String ATTR_DUP_GID = "dupgid";
	/**
	 * create() sets this true after an account create, so it is true during the read-back, and
	 * resets it to false before returning.
	 */
	protected boolean skipAccountLockStatus = false;
	/**
	 * One Aggregation serves the connector's lifetime. Its init runs at most once per instance,
	 * guarded by isInitDone().
	 */
	protected Aggregation aggregation = null;//Instance for variant classes
	/**
	 * Every command goes through this single channel. Each operation calls init on it before
	 * logging in.
	 */
	protected SshCommunicator m_objSshComm = null;
	/**
	 * Filled at login from the host key, falling back to UnixServerHost, and used in error
	 * messages.
	 */
	protected String m_hostName = "";
	/**
	 * Read from IsSudoUser on every unixLogin and SelfunixLogin. authenticate() forces it to
	 * false.
	 */
	protected boolean m_isSudoUser = true;
	protected boolean m_isRemoteHost = true;
	protected Log m_log = null; //Store reference to log object
	/**
	 * Holds two entries, both filled by loadDefaultInfo and handed to every CommandBuilder.
	 * 'commandNames' maps an operation key to command text, and 'commandInfo' maps command text to
	 * its flags and exit-status texts.
	 */
	protected Map<String, Object> m_defaultCommandInfo = new HashMap<String, Object>();
	protected List<String> m_user_attrDBFormat = null;
	/**
	 * When this is non-null, init also dumps and parses the user_attr table. The value itself is
	 * only tested for null in this class.
	 */
	protected String USER_ATTR_FILE_DEF_UNIX_PATH = null;
	/**
	 * Fallback column formats used when the matching *DBFormat config key is absent. The shadow
	 * format is an array because buildShadowLookup indexes it by column position.
	 */
	protected String[] DEF_SHADOW_DB_FORMAT = null;
	protected List<String> DEF_PWD_DB_FORMAT = null;
	protected List<String> DEF_GROUP_DB_FORMAT = null;
	protected List<String> DEF_USER_ATTR_DB_FORMAT = null;
	protected final String LOCK_TOKEN = "*LK*";
	/**
	 * Maps a user name to whether the failed-login count has reached the system limit.
	 * buildActStatusLookup builds it and sets it to null when no 'deny=' limit can be parsed.
	 */
	protected Map<String, Boolean> acctStatusMap = null;
	/**
	 * Maps a user name to the last-login text produced by buildLastLoginLookup.
	 */
	protected Map<String, String> acctLastLoginMap = null;
	/**
	 * Only the value "LINUX" (any case) changes behaviour: init then builds the lock-status and
	 * last-login lookups.
	 */
	protected String RUN_FOR_CONNECTOR = "";
	/**
	 * Base names of the remote temporary dump files. Every constructor appends one random id to
	 * all six names, so two connector instances on the same host write different files.
	 */
	protected String UNIX_ACCOUNT_DUMP_FILE = "spt_tmp_users";
	protected String UNIX_GROUP_DUMP_FILE = "spt_tmp_groups";
	protected String UNIX_SHADOW_DUMP_FILE = "spt_tmp_shadow";
	protected String UNIX_USERATTR_DUMP_FILE = "spt_tmp_userattr";
	protected String UNIX_LOCKSTATUS_DUMP_FILE = "spt_tmp_lockstatus";
	protected String UNIX_LASTLOGIN_DUMP_FILE = "spt_tmp_lastlogin";
	/**
	 * readGroup uses this operation key. Both full default command-name tables map it to 'getent
	 * group'.
	 */
	protected String UNIX_GET_GROUP = "get.group";

	/**
	 * iterate() resets these counters to 1, and IterateNextPage() resets them once the data runs
	 * out.
	 */
	private int m_nUserPage;
	private int m_nGroupPage;
	/**
	 * getObjectsMap clears this when Aggregation returns no more records. While it is false,
	 * IterateNextPage stops fetching and returns the current, already empty, iterator.
	 */
	private boolean m_bMoreUsers;
	private boolean m_bMoreGroups;

	/**
	 * True between a successful sshLogin and unixLogoff. unixLogin returns at once while it is
	 * set, so nested helpers such as setAddnlAttr reuse the open session.
	 */
	private boolean m_isLogin = false;
	/**
	 * The column formats in force, chosen in Aggregation.init or readGroup from config or the
	 * DEF_* fallbacks.
	 */
	private String[] m_shadowDBFormat = null;
	private List<String> m_pwdDBFormat = null;
	private List<String> m_groupDBFormat = null;

	/**
	 * The live record iterator. iterate(), IterateNextPage() and PagingIterator all read and
	 * replace this one field.
	 */
	private Iterator<Map<String, Object>> it = null;
	/**
	 * createFinalItems rebuilds this list on each checkForListAttribute call. create, update and
	 * setInitialPassword build their commands from it, so it must be filled before they run.
	 */
	private List<Item> finalItems = null;
	/**
	 * Local copies of the downloaded dumps. close() deletes whichever of them exist.
	 */
	private File usrFileLocalPath = null;
    private File grpFileLocalPath = null;
    private File shadowFileLocalPath = null;
    private File user_attrFileLocalPath = null;
	/**
	 * Each map holds at most one record at a time. getObjectsMap clears it before adding the next
	 * record, so an iterator over it yields that single record.
	 */
	private Map<String,Map<String,Object>> accounts =  new HashMap<String, Map<String,Object>>();
	private Map<String,Map<String,Object>> groups =  new HashMap<String, Map<String,Object>>();
	
	/**
	 * Each constructor sets both more-data flags, resets the page counters, creates the
	 * Aggregation and gives the dump file names their per-instance suffix. This one leaves m_log
	 * null, so a log must be in place before any method that logs runs.
	 */
	public UnixConnector() {
		m_objSshComm = new SshCommunicator();
		m_bMoreUsers = true;
		m_bMoreGroups = true;
		m_nUserPage = 1;
		m_nGroupPage = 1;
		aggregation = new Aggregation();
		this.appendTimeToFileName();
	}

	/**
	 * The log is also handed to the communicator.
	 */
	public UnixConnector(Log log) {
		this.m_log = log;
		this.m_objSshComm = new SshCommunicator(m_log);
		m_bMoreUsers = true;
		m_bMoreGroups = true;
		m_nUserPage = 1;
		m_nGroupPage = 1;
		aggregation = new Aggregation();
		this.appendTimeToFileName();
	}

	/**
	 * Passes config to the superclass, which supplies super.config. The commons-logging Log is
	 * cast to eldevan.Log for that call, so the object passed must implement both types.
	 */
	public UnixConnector(ConnectorConfig config, Log log) {
		super(config, (eldevan.Log) log);
		this.m_log = log;
		this.m_objSshComm = new SshCommunicator(config, log);
		m_bMoreUsers = true;
		m_bMoreGroups = true;
		m_nUserPage = 1;
		m_nGroupPage = 1;
		aggregation = new Aggregation();
		this.appendTimeToFileName();
	}
	
	/**
	 * Turns the one-record-per-fetch maps into a continuous stream. Whenever the current iterator
	 * is empty, it asks IterateNextPage for the next record. It works on the outer field it rather
	 * than on its own field, so its view always follows the connector's current iterator.
	 */
	private class PagingIterator implements Iterator<Map<String,Object>> {
		
		private Iterator<Map<String,Object>> itc;
		Map<String,Object> obj;
		
		/**
		 * The argument is not stored. itc is assigned from the outer field it, which iterate() has
		 * just set to the same iterator.
		 */
		public PagingIterator(Iterator<Map<String,Object>> iter) {
			itc = it;
		}
		
		/**
		 * At the end of the current iterator, this fetches the next record into a fresh iterator.
		 * When Aggregation has run out, that iterator is empty and false is returned. Example:
		 * after next() takes the first account, hasNext loads the second account and returns true.
		 */
		@Override
		public boolean hasNext() {
			if(!it.hasNext()) {
				if(m_log.isDebugEnabled())
					m_log.debug("Inside hasNext() call");
				it = IterateNextPage(null);
				return it.hasNext();				
			}
			return it.hasNext();
		}

		/**
		 * The returned record is removed from its backing collection at once. The iterator is then
		 * empty again, so the following hasNext triggers the next fetch.
		 */
		@Override
		public Map<String, Object> next() {
			if(m_log.isDebugEnabled())
				m_log.debug("Inside next() call");
			obj = it.next();
			if(obj != null) 				
				remove();
			return obj;
		}

		/**
		 * Removes from whichever collection backs the current iterator: the copied list for the
		 * first record, and the accounts or groups map after that.
		 */
		@Override
		public void remove() {
			it.remove();
		}		
	}
	/**
	 * Method to describe the occurred exception.
	 * 
	 * @param IN_exception - Throwable item
	 * @exception none
	 * @throws none
	 */
	public void exceptionDescribe(Throwable IN_exception) {

		// Writes the exception and every stack frame at debug level, whichever level the caller
		// checked. With debug off, only the caller's own error line appears.
		int iDepth = 0;

		m_log.debug("Entering function exceptionDescribe...................");
		m_log.debug("Exception: " + IN_exception.toString());
		StackTraceElement[] stackTrace = IN_exception.getStackTrace();
		if (stackTrace != null) {
			iDepth = stackTrace.length;
			m_log.debug("Exception Stacktrace: ");
			for (int i = 0; i < iDepth; i++) {
				StackTraceElement element = stackTrace[i];
				m_log.debug("Error:       " + element.toString());
			}
		}
		m_log.debug("Exception: end");
		m_log.debug("Exiting function exceptionDescribe...................");
	}

	/**
	 * While more data is flagged, this fetches the next single record for the current object type.
	 * Once the flag is cleared, it resets the page counter and returns the existing iterator
	 * unchanged. Any other object type also gets the existing iterator back.
	 */
	public Iterator<Map<String,Object>> IterateNextPage(Filter filter) {

		if ("account".equals(objectType)) {
			if( m_bMoreUsers == false){
				m_nUserPage=1;
			} else{
				if(m_log.isDebugEnabled())
					m_log.debug("Call IterateNextPage() for User");
				this.it = getObjectsMap().values().iterator();
			}
		} else if ("group".equals(objectType)) {
			if( m_bMoreGroups == false){
				m_nGroupPage=1;
			} else{
				if(m_log.isDebugEnabled())
					m_log.debug("Call IterateNextPage() for Group");
				this.it = getObjectsMap().values().iterator();
			}
		}

		return this.it;
	}

	/**
	 * Method to return Iterator for the current object type
	 * 
	 * @param filter - Filter
	 * @return - Iterator
	 * @exception ConnectorException
	 * @throws none
	 */
	@Override
	public Iterator<Map<String, Object>> iterate(Filter filter) throws ConnectorException {
		// Starts a bulk read. The first getObjectsMap call runs Aggregation.init and loads the
		// first record. That record is copied into a new list, so removing it in next() leaves the
		// accounts or groups map alone.
		m_nUserPage=1;
		m_nGroupPage=1;
		this.it = (new ArrayList<Map<String,Object>>(getObjectsMap().values())).iterator();
		return new PagingIterator(this.it);
	}
	
	/**
	 * Initialises Aggregation for objectType on first use, then returns a map holding just the
	 * next record keyed by its identity, or an empty map at the end of data. init marks itself
	 * done before doing its work, so if it throws, a later call goes straight to reading. Every
	 * failure is rethrown as a ConnectorException that carries only the original message.
	 */
	private Map<String,Map<String,Object>> getObjectsMap() throws ConnectorException {
		if(!aggregation.isInitDone()) {
			try {
				aggregation.init(objectType);	
			} catch (IOException e) {
				if (m_log.isErrorEnabled()) {
					m_log.error("Aggregation failed. " + e.getMessage());
					exceptionDescribe(e);
				}
				throw new ConnectorException(e.getMessage());
			} catch(ParseException e) {
				if (m_log.isErrorEnabled()) {
					m_log.error("Aggregation failed. " + e.getMessage());
					exceptionDescribe(e);
				}
				throw new ConnectorException(e.getMessage());
			} catch(Exception e) {
				if (m_log.isErrorEnabled()) {
					m_log.error("Aggregation failed. " +  e.getMessage());
	                exceptionDescribe(e);
				}
				throw new ConnectorException(e.getMessage());
			}
		}
		
		if ("account".equals(objectType)) {
			// Clearing first keeps the map at one record, so the iterator handed out covers
			// exactly the record just read.
			accounts.clear();
			try {
				AggrObject account = aggregation.getAccount();
				// A null record means the passwd dump is exhausted and its reader already closed.
				// Clearing the flag stops IterateNextPage from reading again.
				if (account != null) {
					accounts.put(account.identityAttr, account.attMap);
				} else
					m_bMoreUsers = false;
			} catch (IOException e) {
				if (m_log.isErrorEnabled()) {
					m_log.error("Aggregation failed. " +  e.getMessage());
	                exceptionDescribe(e);
				}
				throw new ConnectorException(e.getMessage());
			} catch(Exception e) {
				if (m_log.isErrorEnabled()) {
					m_log.error("Aggregation failed. " +  e.getMessage());
	                exceptionDescribe(e);
				}
				throw new ConnectorException(e.getMessage());
			}
			return accounts;
		} else if ("group".equals(objectType)) {
			groups.clear();
			try {
				AggrObject group = aggregation.getGroup();				
				if (group != null) {
					groups.put(group.identityAttr,group.attMap);
				} else
					m_bMoreGroups = false;
			} catch (IOException e) {
				if (m_log.isErrorEnabled()) {
					m_log.error("Aggregation failed. " +  e.getMessage());
	                exceptionDescribe(e);
				}
				throw new ConnectorException(e.getMessage());
			} catch(Exception e) {
				if (m_log.isErrorEnabled()) {
					m_log.error("Aggregation failed. " +  e.getMessage());
	                exceptionDescribe(e);
				}
				throw new ConnectorException(e.getMessage());
			}
			return groups;
		}
		else
			throw new ConnectorException("Unhandled object type: " + objectType);		
	}

	/**
	 * Method to create new user OS account.
	 * 
	 * @param userName - UNIX account user name
	 * @param items - Attribute items
	 * @return - status message
	 * @exception ConnectorException
	 * @throws none
	 */
	public Result createAccount(String userName, List<Item> items) throws ConnectorException {
		// Runs the account create in one SSH session. It merges multi-valued items, logs in, and
		// sends 'create.account'. On exit status 0 it sets the initial password and, for connector
		// code LINUX or SOLARIS, the aging options. A non-zero status marks the result failed
		// without throwing. Password and aging problems only add messages, so the result stays
		// committed. Lower-level failures become ConnectorException, and the session is closed in
		// every case.
		if (m_log.isDebugEnabled())
			m_log.debug("Entering createAccount()...............");

		Result result = new Result(Result.Status.Committed);
		Result result2 = new Result(Result.Status.Committed);        
		try {
			m_objSshComm.init(m_log, super.config);

			// Called before login. With apiCreate true, multi-valued Add and Remove items are
			// merged without looking up old values on the host.
			checkForListAttribute(userName, items, true,true);

			// UNIX Login
			this.unixLogin();

			CommandBuilder cmdObj = new CommandBuilder(
					"create.account", super.config, m_log,
					m_defaultCommandInfo);

			// The command is built from finalItems, not the raw items, so merged group lists and
			// dropped values are what reach the host.
			Command cmd = cmdObj.buildCommand(userName, this.finalItems);

			m_objSshComm.setCommand(cmd.getCommandString());
			if (m_log.isDebugEnabled())
				m_log.debug("Command- Add User: " + cmd.getCommandString());
			
			// The returned text is the command output. Success is decided only by the separate
			// exit status.
			String strResult = m_objSshComm.sshCommandExecute();
			String strStatus = m_objSshComm.getShellExecutionStatus();

			// SUCCESS
			if (strStatus.matches(UnixConnector.EXITSUCCESS)) {
				// Set the initial password once the account exists
                Result passwdResult = setInitialPassword(userName, this.finalItems);                               
                // Only the messages are copied. A failed password result does not change this
                // result's status.
                result.add(passwdResult.getMessages());
                String connectorCode = "";
                String tagValue = super.config.getString(ATTR_CONNECTOR_CODE);
                if (tagValue != null) {
                    connectorCode = tagValue;
                }
                if(connectorCode.equalsIgnoreCase("LINUX") || connectorCode.equalsIgnoreCase("SOLARIS")) {
                	// strStatus is reused for the aging command. setAddnlAttr returns "0" when no
                	// aging option was present, so nothing is reported in that case.
                	strStatus = setAddnlAttr(userName, this.finalItems);               	
                	if(!strStatus.matches(EXITSUCCESS)) {
                		if(log.isErrorEnabled()){
                        log.error("Error while setting aging attributes"+strResult+"Output:"+m_objSshComm.getResult());
                		}
                		result.add("Create account completed successfully but failed to set password"
                        		+ " aging attributes:"+ m_objSshComm.getResult());
                	}
                }
                
				
			} else {
				if (m_log.isErrorEnabled()) {
					m_log.error("Failed to create account for user: " +  userName + ". Error code: " + strStatus + ". Error : " + strResult);
				}
				result.fail("Failed to create account for user: " + userName + ". Error code: " +  strStatus + ". Error : " + strResult);
				result.add("Aborting task operation");
			}
		} catch (SshCommunicatorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("CreateAccount failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("CreateAccount failed. " + e.getMessage());
		} catch (ConnectorException e) {
			// Already-wrapped ConnectorExceptions pass through unchanged, so their message is not
			// prefixed twice.
			throw e;
		} catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("CreateAccount failed for user: " +  userName + ". " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("CreateAccount failed for user: " + userName + ". " + e.getMessage());
		} finally {
			// Closing here also covers the nested password and aging calls, because they reuse the
			// session opened above.
			this.unixLogoff();
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting createAccount()...............");
		}

		return result;
	}

	/**
	 * Method to create new user OS group.
	 * 
	 * @param userName - UNIX group name
	 * @param items - Attribute items
	 * @return - status message
	 * @exception ConnectorException
	 * @throws none
	 */
	public Result createGroup(String userName, List<Item> items) throws ConnectorException{
		// Same shape as createAccount, using 'create.group'. The items are merged against the
		// group schema, and no password or aging step follows. A non-zero exit status only marks
		// the result failed.
		if (m_log.isDebugEnabled())
			m_log.debug("Entering createGroup()...............");

		Result result = new Result(Result.Status.Committed);
		try {
			
			m_objSshComm.init(m_log, super.config);
			
			// UNIX Login
			this.unixLogin();
				
			// Here login happens before the merge. The merge does no SSH work in this class, so
			// the order makes no difference.
			checkForListAttribute(userName, items, true,false);
			
			CommandBuilder cmdObj = new CommandBuilder(
					"create.group", super.config, m_log,
					m_defaultCommandInfo);

			Command cmd = cmdObj.buildCommand(userName, this.finalItems);
		
			m_objSshComm.setCommand(cmd.getCommandString());
			if (m_log.isDebugEnabled())
				m_log.debug("Command- Add Group: " + cmd.getCommandString());
			
			String strResult = m_objSshComm.sshCommandExecute();
			String strStatus = m_objSshComm.getShellExecutionStatus();			

			// SUCCESS
			if (!strStatus.matches(UnixConnector.EXITSUCCESS)) {
				if (m_log.isErrorEnabled()) {
					m_log.error("Failed to create group for user: " +  userName + ". Error code: " + strStatus + ". Error : " + strResult);
				}
				result.fail("Failed to create group for user: " + userName + ". Error code: " +  strStatus + ". Error : " + strResult);
				result.add("Aborting task operation");
			}
		}catch (SshCommunicatorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("CreateGroup failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("CreateGroup failed. " + e.getMessage());
		} catch (ConnectorException e) {
			throw e;
		} catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("CreateGroup failed for user: " +  userName + ". " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("CreateGroup failed for user: " + userName + ". " + e.getMessage());
		} finally {
			this.unixLogoff();
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting createGroup()...............");
		}

		return result;
	}
	
	/**
	 * Returns an empty string here, which makes the old-value merges neutral. createFinalItems
	 * adds nothing to the value. removeFromItems on update tokenises an empty old value and ends
	 * up keeping no values.
	 */
	public String getOldAccountAttributeValue(String userName, String key, Boolean account) {
		return "";	
	}
	

	/**
	 * Method to verify if an attribute is multi attribute.
	 * 
	 * @param key - Attribute to check.
	 * @return - True if item is multi, False for single value attribute
	 * @exception ConnectorException
	 * @throws none
	 */
	public boolean isMultiAttribute(String key, Boolean account)  {
		// Looks the key up in the account or group schema and reports true only for an attribute
		// flagged multi. The schema name is used as a regular expression against the whole key, so
		// 'groups' matches only 'groups', while a name containing regex characters may match other
		// keys. A null account flag or a missing schema fails on unboxing or dereferencing and is
		// rethrown as ConnectorException. This method throws it without declaring it, so that
		// exception type is unchecked.
		boolean multi = false;
		try {
			if (m_log.isDebugEnabled())
				m_log.debug("Entering isMultiAttribute()...............");
			
			Schema objSchema = null;
			
			if(account == true) {
				objSchema = config.getSchema("account");
			} else {
				objSchema = config.getSchema("group");
			}

			List<Schema.Attribute> mappedAttrs = objSchema.getAttributes();
			Iterator<Schema.Attribute> mappedAttrsIter = mappedAttrs.iterator();
			while (mappedAttrsIter.hasNext()) {
				Schema.Attribute mappedAttr = mappedAttrsIter.next();
				if (key.matches(mappedAttr.getName())) {
					if (mappedAttr.isMulti()) {
						if (m_log.isDebugEnabled())
							m_log.debug("Attribute:" + key + "is MultiAttribute");
						
						multi = true;
						break;
					}
				}
			}
		} catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("Error while checking multi attribute. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("Error while checking multi attribute. " + e.getMessage());
		} finally {
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting isMultiAttribute()...............");
		}

		return multi;
	}

	

	/**
	 * Returns the index of the first item whose name matches searchKey as a whole-string regular
	 * expression, or -1 if none does. Example: names [uid, groups, shell] with searchKey 'groups'
	 * give 1, and searchKey 'home' gives -1.
	 */
	public int isExistingItem(List<Item> items, String searchKey)  {
		
		String key;
		int i = 0;
		
		for (Item item : items) {
			key = item.getName();
			if ( key.matches(searchKey) ) {
				return i;
			}
			i++;
		}
		return -1;
	}
	
	/**
	 * Rebuilds finalItems from the request. Each value is turned into a string and Set items are
	 * kept as they are. Add items on multi-valued attributes are folded into one item per name
	 * with comma-joined values. Remove items are left for removeFromItems. finalItems holds the
	 * caller's own Item objects, so later setValue calls change both lists. Example: Add
	 * groups=[a, b] then Add groups=c give one item with value 'a,b,c'.
	 */
	public void createFinalItems(String nativeIdentifier, List<Item> items, Boolean create, Boolean account) {
	
		int index = -1;
			
		if (m_log.isDebugEnabled())
			m_log.debug("Entering createFinalItems()...............");
		
		
		String key, value, oldvalue;
		Item foundItem;
		
		this.finalItems = new ArrayList<Item>();
		

		try {
			for (Item item : items) {
				key = item.getName();
				Object valueO = item.getValue();
				if  (valueO != null) {
					// This changes the incoming item, so from here on its value is a string even
					// if the caller passed a list. valueO keeps the original object for the merge
					// below.
					item.setValue(convertValue(valueO));
				}
				Item.Operation op = item.getOperation();            		

				// The value of the *password* item is kept out of the debug log.
				if ( (valueO != null) && !(key.equals("*password*")) ) {
					if (m_log.isDebugEnabled())
						m_log.debug("Item received from IIQ attribute: " + key + "value:" + valueO.toString() + "operation:" + op);
				}
				
				switch (op) {
					case Add: //Add
						if(isMultiAttribute(key, account)){
								
							// If Final items are empty then just add item
							if (this.finalItems.isEmpty() ) {
								this.finalItems.add(item);
							}
							else if( (index=isExistingItem(this.finalItems, key) ) != -1) {
								// Appends to the first same-named item already collected instead
								// of adding a second one, so the command builder sees a single
								// comma-joined value. Example: collected 'a,b' plus Add [c]
								// becomes 'a,b,c'.
								foundItem = this.finalItems.get(index);
								value = foundItem.getValue()+ "," + convertValue(valueO);
								
								foundItem.setValue(value);
							}
							else {
								this.finalItems.add(item);
							}
						}
						else {
							this.finalItems.add(item);
						}
						break;
					case Set: //Set
						this.finalItems.add(item);
						break;
					default:
						break;
				}
			} 
			if (m_log.isDebugEnabled())
				m_log.debug("Now iterating all items to update old values");
			
			// Runs only on update. A final item whose first same-named request item is not a Set
			// has the host's old value prepended when the attribute is multi-valued. An Add then
			// extends the existing list instead of replacing it. Example: old 'staff' plus Add
			// 'dev' gives 'staff,dev'.
			if(create == false) {
			
				for(Item item: this.finalItems) {
				
					key = item.getName();
					Object valueO = item.getValue();
					int pos = isExistingItem(items, key);
					if(pos != -1) {
						Item originalItem = items.get(pos);
					
						Item.Operation op = originalItem.getOperation();
			
						switch(op) {
							case Set:
								// continue leaves the switch and moves to the next final item. A
								// Set replaces the whole value, so it must not be merged with the
								// old one.
								continue;
							default:
							
						}
					}
					if(isMultiAttribute(key, account)) {
						value="";
						value = convertValue(valueO);
					
						// get old value from the host
						oldvalue = "";			
						oldvalue = getOldAccountAttributeValue(nativeIdentifier, key, account);
					
						if(oldvalue != null && value != null)
							if (m_log.isDebugEnabled())
								m_log.debug("For attribute:" + key + "old value:" + oldvalue + "IIQ:" + value);
					
						// A null or empty old value leaves the item as it is.
						if ( oldvalue != null && !oldvalue.isEmpty() ) {
							item.setValue(oldvalue + "," + value);
						}				
					}
				}
			}
		} catch (NoSuchElementException e) {
			// A NoSuchElementException is only logged. finalItems keeps what was built before it,
			// and the method returns normally.
			if(log.isDebugEnabled())
			{
				log.debug( "iterated multi value attribute completely");
			}
			}  catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("createFinalItems failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("createFinalItems failed. " + e.getMessage());
		} finally {
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting createFinalItems()...............");
		}
	
	}
	
	/**
	 * Turns an item value into the comma-joined string used in commands. An ArrayList prints as
	 * '[a, b]'; the brackets are cut and ', ' becomes ',', giving 'a,b', and an empty list gives
	 * ''. Any other non-null object becomes its trimmed toString text, so other List types keep
	 * their brackets. Null gives ''.
	 */
	public String convertValue(Object valueO) {
	
		String value="";
		if(valueO != null && valueO instanceof ArrayList) {
				int len = valueO.toString().length();
				value = valueO.toString().substring(1, len-1).replaceAll(",\\s", ",");
			}
		else if ( valueO != null ) {
				value =  valueO.toString().trim();
			}
		
		return value;
	}
	
	/**
	 * Applies Remove items after createFinalItems has run. If a multi-valued attribute is already
	 * in finalItems, the listed values are dropped from that item's comma list. Otherwise the old
	 * value (empty on create) is filtered the same way, and the request item with the remaining
	 * values is added to finalItems. Remove items on single-valued attributes are added unchanged,
	 * and other operations are ignored here. Example: final groups 'a,b,c' with Remove [b] becomes
	 * 'a,c'.
	 */
	public void removeFromItems(String nativeIdentifier, List<Item> items, Boolean create,Boolean account) {		
	
		Item foundItem;

		int index = -1;
		String key = "";
		String value = "";
		String oldvalue = "";
		String retVal="";
		
			
		if (m_log.isDebugEnabled())
			m_log.debug("Entering removeFromItems()...............");
		
		try {
			for (Item item : items) {
				key = item.getName();
				Object valueO = item.getValue();
				Item.Operation op = item.getOperation();
				if( (valueO != null) && !(key.equals("*password*")) ) {
					if (m_log.isDebugEnabled())
						m_log.debug("Item received from IIQ attribute: " + key + "value:" + valueO.toString() + "operation:" + op);
				}
				switch (op) {
					case Remove: //Remove
						if(isMultiAttribute(key, account)){
							 value = "";
							 retVal="";
							 List<String> valueList = null;
							  
							value = convertValue(valueO);
							
							if(value != null || !value.isEmpty())
							{	
								// Splitting on commas with any surrounding spaces turns 'a , b'
								// into [a, b]. An empty value gives a list holding only '', which
								// no token equals, so nothing is removed.
								valueList = Arrays.asList(value.split("\\s*,\\s*"));
							}
							if (( index=isExistingItem(this.finalItems, key) ) != -1) {
								
								foundItem = this.finalItems.get(index);
								//Using String tokenizer
								StringTokenizer st = new StringTokenizer(convertValue(foundItem.getValue()),",");
								// StringTokenizer skips empty fields, so 'a,,b' yields only a and
								// b.
								Boolean first = true;
								try
								{
								// nextToken throws NoSuchElementException when the tokens run out
								// and never returns null. The catch below is therefore where this
								// loop ends and the filtered value is stored. A value with no
								// tokens at all goes there straight away.
								String val = st.nextToken();
								do	
								{
									if(val != null)
									{	val = val.trim();}
									// A token is kept only when it is not in the removal list, and
									// commas are placed only between kept tokens.
									if(val != null && valueList != null && !valueList.contains(val))
									{
										if(!first)
											retVal= retVal + ",";
										retVal += val.trim();
										first = false;									
									}
									val = st.nextToken();
								}while(val != null);
								}
								catch(NoSuchElementException e)
								{
									if(log.isDebugEnabled())
									{
										log.debug("completed iterating value");
									
									}
									if (m_log.isDebugEnabled())
										m_log.debug("Final value:" + retVal);
									foundItem.setValue(retVal);
									// continue moves on to the next request item once the filtered
									// value is set.
									continue;
								}
								foundItem.setValue(retVal);
							}
							else {
								// On create there is nothing on the host yet, so the old value is
								// empty.
								if ( create == true ) {
									oldvalue = "";
								} else {
									oldvalue = getOldAccountAttributeValue(nativeIdentifier, key, account);
								}
								// The removal string is used as a regular expression over the
								// whole old value. When the two are equal, for example old 'a,b'
								// with removal [a, b], the item is emptied without tokenising.
								if(oldvalue.matches(value))
								{	item.setValue("");
									this.finalItems.add(item);
								}else{
									//Using String tokenizer
									StringTokenizer st = new StringTokenizer(oldvalue,",");
									// Otherwise the old value is filtered token by token as above,
									// and the request item carries the result into finalItems.
									// With an empty old value the result is ''.
									Boolean first = true;
									try
									{
									String val = st.nextToken();
									do	
									{
										if(val != null)
										{	val = val.trim();}
										if(val != null && valueList != null && !valueList.contains(val))
										{
											if(!first)
												retVal= retVal + ",";
											retVal += val.trim();
											first = false;									
										}
										val = st.nextToken();
									}while(val != null);
									}
									catch(NoSuchElementException e)
									{
										if(log.isDebugEnabled())
										{
											log.debug("completed iterating value");
										}
										if (m_log.isDebugEnabled())
											m_log.debug("Final value:" + retVal);
										item.setValue(retVal);
										this.finalItems.add(item);
										continue;
									}
									item.setValue(retVal);
									this.finalItems.add(item);
								}
							
							}
						}
						else {
							// Single-valued Remove items pass through unchanged for the command
							// builder.
							this.finalItems.add(item);
						}
						break;
					default:
						
						break;
				}
			}
		} catch(Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("removeFromItems() failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("removeFromItems() failed. " + e.getMessage());
		} finally {
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting removeFromItems()...............");
		}
	
	
	}
	/* This will take care of LIST attributes, which need to be catered at connector level.
	 * One such attribute is USER's member of groups */

	public void checkForListAttribute(String userName, List<Item> items, Boolean apiCreate, Boolean account)
			throws ConnectorException {

		// Runs the two merge passes in a fixed order. createFinalItems goes first because it
		// replaces finalItems; removeFromItems then edits and appends to that list. With null
		// items the method returns early and finalItems keeps whatever the previous call left,
		// which is null on a fresh instance. Any failure, including a ConnectorException from
		// either pass, is rewrapped with this method's prefix.
		if (m_log.isDebugEnabled())
			m_log.debug("Entering checkForListAttribute()...............");

		try {
			if ( items == null ) {
				return;
			}

			createFinalItems(userName, items, apiCreate, account);
	
			removeFromItems(userName, items, apiCreate, account);
			

		} catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("checkForListAttribute failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("checkForListAttribute failed. " + e.getMessage());
		} finally {
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting checkForListAttribute()...............");
		}

		return;	
		}

	/**
	 * True only when the item's scope equals '*permissions*' in any case. Callers then choose the
	 * remove-permission command instead of the normal modify command. A null item or scope gives
	 * false.
	 */
	private boolean isRemovePermissionOperation(Item items) {
		String scope;

		boolean flag = false;

		if(items == null) {
			return flag;
		}

		if ((scope = items.getScope()) != null) {
			if (scope.equalsIgnoreCase("*permissions*")) {
				flag = true;
			}
		}
		return flag;
	}
	/**
	 * Method to update UNIX OS account.
	 * 
	 * @param userName - UNIX account user name
	 * @param items - Attribute items
	 * @return - status message
	 * @exception ConnectorException
	 * @throws none
	 */
	public Result updateAccount(String userName, List<Item> items)
			throws ConnectorException {

		// Sends one command per final item, so each attribute succeeds or fails on its own. Items
		// with the permissions scope use 'remove.account.permission', and the rest use
		// 'modify.account'. For connector codes LINUX and SOLARIS, a command to which no option
		// was added is skipped and counted as success. After each successful non-permission item,
		// those codes also run the aging command from setAddnlAttr. The first failure throws, so
		// later items are not sent.
		String strResult;
		String strStatus;
		boolean isPermission;
		String operation;
		boolean bSkipCmdExecution;
		Result resultAddnlAttr = new Result(Result.Status.Committed);
		String cmdResAddnAtt = "";
		if (m_log.isDebugEnabled())
			m_log.debug("Entering updateAccount()...............");

		String connectorCode = "";
		// Read before the try so both the skip rule and the aging step can test it. A missing key
		// acts as ''.
		String tagValue = super.config.getString(ATTR_CONNECTOR_CODE);
		if (tagValue != null) {
			connectorCode = tagValue;
		}

		Result result = new Result(Result.Status.Committed);
		try {
			// The merge runs before login. With apiCreate false, it asks
			// getOldAccountAttributeValue about multi-valued Add items.
			this.checkForListAttribute(userName, items, false, true);

			m_objSshComm.init(m_log, super.config);
			// UNIX Login
			this.unixLogin();

			for (Item current_item: this.finalItems) {
				isPermission = this.isRemovePermissionOperation(current_item);
				if(isPermission) {
					operation = "remove.account.permission";
				} else {
					operation = "modify.account";
				}
				CommandBuilder cmdObj = new CommandBuilder(operation,
						super.config, m_log, m_defaultCommandInfo);
				// A one-item list keeps each command to a single attribute change.
				List<Item> item_list = new ArrayList<Item>();
				item_list.add(current_item);
				Command cmd = cmdObj.buildCommand(userName, item_list); 
			
				m_objSshComm.setCommand(cmd.getCommandString());
				if (m_log.isDebugEnabled())
					m_log.debug("Command- Update User: " + cmd.getCommandString());			
				strResult = "";
				// For LINUX if there is no op added to command, then skip it
                bSkipCmdExecution = false;
                // noOptAdded comes from the command builder and marks a command to which no item
                // added an option. For these two codes such a command is not sent, and its status
                // is taken as "0".
                if ((connectorCode.equalsIgnoreCase("LINUX") || connectorCode
                        .equalsIgnoreCase("SOLARIS")) && cmd.noOptAdded) {
                    bSkipCmdExecution = true;
                }
                if (!bSkipCmdExecution) {
					strResult = m_objSshComm.sshCommandExecute();
				}
                strStatus = EXITSUCCESS;
				if (!bSkipCmdExecution) {
					strStatus = m_objSshComm.getShellExecutionStatus();
				}

				// SUCCESS
				if (!strStatus.matches(UnixConnector.EXITSUCCESS)) {
					if (m_log.isErrorEnabled()) {
						m_log.error("Failed to update account for user: " + userName
								+ ". Error code: " + strStatus
								+ ". Error: " + strResult);
					}
					result.fail("Failed to update account for user: "
							+ userName + ". Error code: " + strStatus
							+ ". Error: " + strResult);
					result.add("Aborting task operation");
					throw new ConnectorException(
							"Update failed for account: "
									+ userName + ". Error code- "
									+ strStatus + "  " +  strResult);
				} else if (!isPermission && (connectorCode.equalsIgnoreCase("LINUX") || connectorCode
	                        .equalsIgnoreCase("SOLARIS"))) {
					// Passes the original items, not just the current one, so the same aging
					// command may run once per updated attribute. An empty returned status is also
					// treated as success.
					cmdResAddnAtt = setAddnlAttr(userName, items);
					if (!cmdResAddnAtt.matches(EXITSUCCESS) && !cmdResAddnAtt.equals("")) {
						if (m_log.isErrorEnabled()) {
							m_log.error("Failed to update account for user: "
									+ userName + ". Error code: "
									+ cmdResAddnAtt + ". Error: "
									+ cmdResAddnAtt);
						}
						resultAddnlAttr.fail("Failed to update account for user: "
								+ userName + ". Error code: "
								+ cmdResAddnAtt + ". Error: "
								+ cmdResAddnAtt);
						resultAddnlAttr.add("Aborting task operation");
						throw new ConnectorException(
								"Failed to update account for user: "
										+ userName + ". Error code- "
										+ cmdResAddnAtt);
					}
			
			}
		}
		} catch (SshCommunicatorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("UpdateAccount failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("UpdateAccount failed. " + e.getMessage());
		} catch (ConnectorException e) {
			throw e;
		} catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("UpdateAccount failed for user: " +  userName + ". " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("Failed to update account for user: " + userName + ". " + e.getMessage());
		} finally {
			this.unixLogoff();
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting updateAccount()...............");
		}

		return result;

	}

	/**
	 * Method to update UNIX OS group.
	 * 
	 * @param userName - UNIX group name
	 * @param items - Attribute items
	 * @return - status message
	 * @exception ConnectorException
	 * @throws none
	 */
	public Result updateGroup(String userName, List<Item> items) throws ConnectorException {
		// Works like updateAccount, sending one command per final item. Permission-scoped items
		// use 'remove.group.permission' and the rest use 'modify.group'. A failure only marks the
		// result failed, and the loop carries on with the remaining items.
		if (m_log.isDebugEnabled())
			m_log.debug("Entering updateGroup()...............");

		boolean isPermission;
		String operation;
    
		Result result = new Result(Result.Status.Committed);
		try {
			this.checkForListAttribute(userName, items, false, false);
			
			m_objSshComm.init(m_log, super.config);
			// UNIX Login
			this.unixLogin();
			
			for(Item current_item : this.finalItems) {

				// dupgid is only sent together with groupid
				if ( "dupgid".equals(current_item.getName()) == true ) {
					continue;
				}

				isPermission = this.isRemovePermissionOperation(current_item);
				if(isPermission) {
					operation = "remove.group.permission";
				} else {
					operation = "modify.group";
				}
	    	
	    		CommandBuilder cmdObj = new CommandBuilder(operation,
						super.config, m_log, m_defaultCommandInfo);
				List<Item> item_list = new ArrayList<Item>();

				// Example: final items [groupid=500, dupgid=true] produce one command built from
				// both, using the -g and -o flags of the default groupmod table. A dupgid without
				// a groupid is never sent.
				if("groupid".equals(current_item.getName()) ) {
					item_list.add(current_item);
					for ( Item item : this.finalItems ) {
						if("dupgid".equals(item.getName()) ) {
							item_list.add(item);
							break;
						}
					}
				} else {
					item_list.add(current_item);
				}
				                                 
				Command cmd = cmdObj.buildCommand(userName, item_list);
				                                        
				m_objSshComm.setCommand(cmd.getCommandString());
				if (m_log.isDebugEnabled())
					m_log.debug("Command- Update Group: " + cmd.getCommandString());
					
				String strResult = m_objSshComm.sshCommandExecute();
				String strStatus = m_objSshComm.getShellExecutionStatus();
								
				// SUCCESS
				if (!strStatus.matches(UnixConnector.EXITSUCCESS)) {
					if (m_log.isErrorEnabled()) {
						m_log.error("Failed to update group for user: " + userName + ". Error code: " + strStatus + ". Error: " + strResult);
					}
					result.fail("Failed to update group for user: " + userName + ". Error code: " + strStatus + ". Error: " + strResult);
					result.add("Aborting task operation");
				}
				
			}
    	} catch (SshCommunicatorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("UpdateGroup failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("UpdateGroup failed. " + e.getMessage());
		} catch (ConnectorException e) {
			throw e;
		} catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("UpdateGroup failed for user: " +  userName + ". " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("UpdateGroup failed for user: " + userName + ". " + e.getMessage());
		} finally {
			this.unixLogoff();
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting updateGroup()...............");
		}

		return result;
	}

	/**
	 * Dispatches on objectType to createAccount or createGroup; any other type returns an empty
	 * committed result. If the result did not fail, the object is read back into it unless
	 * skipReadOnCreate is set. Errors other than ConnectorException are rewrapped with a user or
	 * group prefix.
	 */
	@Override
	public Result create(String nativeIdentifier, List<Item> items) throws ConnectorException, ObjectAlreadyExistsException {
		if (m_log.isDebugEnabled())
			m_log.debug("Entering create()...............");
		Result result = new Result(Result.Status.Committed);
		try {
			if("account".equals(this.objectType)) {
				if(m_log.isDebugEnabled())
					m_log.debug("Calling createAccount() for : " + nativeIdentifier);
				result = createAccount(nativeIdentifier, items);
				// Set only after createAccount returns, so it is true during the read-back below
				// and cleared before returning.
				this.skipAccountLockStatus = true;
			} else if ( "group".equals(this.objectType) ) {
				result = createGroup(nativeIdentifier, items);
			}
			
		} catch (ConnectorException connEx){
			throw connEx;
		} catch (Exception e) {
			if("account".equals(this.objectType)) {
				m_log.error("Create failed for user: "+ nativeIdentifier + ". " + e.getMessage());
                exceptionDescribe(e);
                throw new ConnectorException("Create failed for user: " + nativeIdentifier + ". " + e.getMessage());
			} else {
				m_log.error("Create failed for group: "+ nativeIdentifier + ". " + e.getMessage());
	            exceptionDescribe(e);
	            throw new ConnectorException("Create failed for group: " + nativeIdentifier + ". " +e.getMessage());
			}			
		} finally {
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting create()...............");
		}

		boolean skip_read_on_create = config.getBoolean(ATTR_SKIP_READ_ON_CREATE);

		// If create was successful update object to be returned with value read back.
		if ( !result.isFailed() && !skip_read_on_create ) {
			// In this class read() returns a new empty map, so the object attached here has no
			// attributes.
			if(m_log.isDebugEnabled())
				m_log.debug("Updating object to be returned in result by performing read on " + nativeIdentifier);
			Map<String,Object> attMap = this.read(nativeIdentifier);
			if ( attMap != null )
				result.setObject(attMap);
		}
        
		this.skipAccountLockStatus = false;
		
		return result;
	}
	
	/**
	 * Applies password aging options by building a 'change.password' command from the items. The
	 * command runs only if some item added an option; its exit status is then returned. With no
	 * aging item it returns "0" without touching the host. unixLogin returns at once inside an
	 * open session, so the caller's session is reused.
	 */
	private String setAddnlAttr(String userName,
			List<Item> items) {
		CommandBuilder cmdObj = null;
		Command cmd;
		String strStatus = EXITSUCCESS;
		String strResult;

		if(log.isDebugEnabled()) log.debug("Entering setAddnlAttr()...............");
		m_objSshComm.init(m_log, super.config);
		this.unixLogin();
	
		cmdObj = new CommandBuilder("change.password",
				super.config, m_log, m_defaultCommandInfo);
	
		// The built command is read back through getCommand() rather than from this call's return
		// value.
		cmdObj.buildCommand(userName,items);
		cmd = cmdObj.getCommand();
         
		m_objSshComm.setCommand(cmd.getCommandString());
		if(!cmd.noOptAdded) {
			if(log.isDebugEnabled()) log.debug("Set password aging attributes, comand:"+cmd.getCommandString());
			strResult = m_objSshComm.sshCommandExecute();
			if(log.isDebugEnabled()) log.debug("Setting additional attributes command "+cmd.getCommandString() + " returned output as:"+strResult);
			strStatus = m_objSshComm.getShellExecutionStatus();
		}         
		if(log.isDebugEnabled()) log.debug("Exiting setAddnlAttr()...............");
		return strStatus;
	}

	/**
	 * Sends 'enable.account' for the identifier. A non-zero exit status marks the result failed
	 * and also throws, so the caller sees an exception rather than the failed result. This differs
	 * from disable and unlock.
	 */
	@Override
	public Result enable(String nativeIdentifier, Map<String, Object> options)
			throws ConnectorException, ObjectNotFoundException {
		if (m_log.isDebugEnabled())
			m_log.debug("Entering enable()for account..............." + nativeIdentifier);

		Result result = new Result(Result.Status.Committed);
		try {
			m_objSshComm.init(m_log, super.config);

			// UNIX Login
			this.unixLogin();

			CommandBuilder cmdObj = new CommandBuilder(
					"enable.account", super.config, m_log,
					m_defaultCommandInfo);
			
			Command cmd = cmdObj.buildCommand(nativeIdentifier);
		
			m_objSshComm.setCommand(cmd.getCommandString());
			if (m_log.isDebugEnabled())
				m_log.debug("Command- Enable Account: " + cmd.getCommandString());
			
			String strResult = m_objSshComm.sshCommandExecute();
			String strStatus = m_objSshComm.getShellExecutionStatus();		

			// SUCCESS
			if (!strStatus.matches(UnixConnector.EXITSUCCESS)) {
				if (m_log.isErrorEnabled()) {
					m_log.error("Failed to enable account for user: " +  nativeIdentifier + ". Error code: " + strStatus + ". Error: " + strResult);
				}
				result.fail("Failed to enable account for user: " + nativeIdentifier + ". Error code: " +  strStatus + ". Error: " + strResult);
				result.add("Aborting task operation");
				throw new ConnectorException(
						"Enable failed for account: "
								+ nativeIdentifier + ". Error code- "
								+ strStatus);
			}
		} catch (SshCommunicatorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("Enable failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("Enable failed. " + e.getMessage());
		} catch (ConnectorException e) {
			throw e;
		} catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("Enable failed for account: " +  nativeIdentifier + ". " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("Enable failed for account: " + nativeIdentifier + ". " + e.getMessage());
		} finally {
			this.unixLogoff();
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting enable()...............");
		}

		return result;
	}

	/**
	 * Sends 'unlock.account'. A non-zero exit status only marks the result failed and adds an
	 * abort message; transport and other errors throw.
	 */
	@Override
	public Result unlock(String nativeIdentifier, Map<String, Object> options) throws ConnectorException,
			ObjectNotFoundException {
		if (m_log.isDebugEnabled())
			m_log.debug("Entering enable()for account..............." + nativeIdentifier);

		Result result = new Result(Result.Status.Committed);
		try {
			m_objSshComm.init(m_log, super.config);

			// UNIX Login
			this.unixLogin();

			CommandBuilder cmdObj = new CommandBuilder(
					"unlock.account", super.config, m_log,
					m_defaultCommandInfo);
			
			Command cmd = cmdObj.buildCommand(nativeIdentifier);
		
			m_objSshComm.setCommand(cmd.getCommandString());
			if (m_log.isDebugEnabled())
				m_log.debug("Command- Unlock Account: " + cmd.getCommandString());
		
			String strResult = m_objSshComm.sshCommandExecute();
			String strStatus = m_objSshComm.getShellExecutionStatus();
						

			// SUCCESS
			if (!strStatus.matches(UnixConnector.EXITSUCCESS)) {
				if (m_log.isErrorEnabled()) {
					m_log.error("Failed to unlock account for user: " +  nativeIdentifier + ". Error code: " + strStatus + ". Error: " + strResult);
				}
				result.fail("Failed to unlock account for user: " + nativeIdentifier + ". Error code: " +  strStatus + ". Error: " + strResult);
				result.add("Aborting task operation");
			}
		} catch (SshCommunicatorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("Unlock failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("Unlock failed. " + e.getMessage());
		} catch (ConnectorException e) {
			throw e;
		} catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("Unlock failed for account: " +  nativeIdentifier + ". " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("Unlock failed for account: " + nativeIdentifier + ". " + e.getMessage());
		} finally {
			this.unixLogoff();
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting unlock()...............");
		}

		return result;
	}

	

	/**
	 * Checks the credentials by opening an SSH login as the user and closing it without starting a
	 * shell. Every failure in that part, including a bad port or a missing host, becomes
	 * AuthenticationFailedException. m_isSudoUser stays false until the next unixLogin reads it
	 * from config. On success the account is read, and a null read gives ObjectNotFoundException.
	 */
	@Override
	public Map<String, Object> authenticate(String name, String password)
			throws ConnectorException, ObjectNotFoundException,
			AuthenticationFailedException, ExpiredPasswordException {
	
		// Logs in with the user's own credentials rather than the configured sudo user
		Map<String, Object> obj;
		
		try {
			String sshPort = super.config.getString(ATTR_SSH_PORT);

			m_hostName = super.config.getString(ATTR_HOST);

			if (m_hostName == null) {
				m_hostName = super.config.getString(ATTR_UNIX_SERVER_HOST);
			}
			//We are connected to user's account, he is not super user
			m_isSudoUser = false;
	
			m_hostName = m_hostName.trim();
			sshPort = sshPort.trim();

			int portNo = 22;
			try {
				// A port that is not a number throws instead of falling back to 22.
				portNo = Integer.parseInt(sshPort);
			} catch (Exception e) {
				throw new ConnectorException("The port number provided is incorrect for host: " + m_hostName + ". Expected numberic value.");
			}

			// set the log 
			try{
				// If getLog() throws NullPointerException, the communicator has no log yet, so
				// m_log is installed.
				m_objSshComm.getLog();
			} catch (NullPointerException ne) {
				m_objSshComm.setLog(this.m_log);
			}

			// The last argument is true here and in SelfunixLogin, where the user's own password
			// is used. unixLogin passes false with the sudo user.
			boolean bRetValue = m_objSshComm.sshLogin(m_hostName, portNo, name, password, true);
			if ( bRetValue == false ) {
				throw new ConnectorException("Failed to establish connection with host: " + m_hostName + ".");			
			}
			m_isLogin = true;
			// m_isLogin is set first because unixLogoff returns early when it is false. Without
			// it, this connection would stay open.
			this.unixLogoff();
		} catch (Exception e) {			
			throw new AuthenticationFailedException(e);
		}
		//If we get here, it is success
		obj = this.read(name);
		if(null == obj) {
			throw new ObjectNotFoundException(name);
		}
		return obj;
	}

	

	/**
	 * Sends 'disable.account'. A non-zero exit status only marks the result failed with an abort
	 * message.
	 */
	@Override
	public Result disable(String nativeIdentifier, Map<String, Object> options)
			throws ConnectorException, ObjectNotFoundException {
		if (m_log.isDebugEnabled())
			m_log.debug("Entering disable()for account..............." + nativeIdentifier);

		Result result = new Result(Result.Status.Committed);
		try {
			m_objSshComm.init(m_log, super.config);

			// UNIX Login
			this.unixLogin();

			CommandBuilder cmdObj = new CommandBuilder(
					"disable.account", super.config, m_log,
					m_defaultCommandInfo);
			
			Command cmd = cmdObj.buildCommand(nativeIdentifier);
		
			m_objSshComm.setCommand(cmd.getCommandString());
			if (m_log.isDebugEnabled())
				m_log.debug("Command- Disable Account: " + cmd.getCommandString());
			
			String strResult = m_objSshComm.sshCommandExecute();
			String strStatus = m_objSshComm.getShellExecutionStatus();						

			// SUCCESS
			if (!strStatus.matches(UnixConnector.EXITSUCCESS)) {
				if (m_log.isErrorEnabled()) {
					m_log.error("Failed to disable account: " +  nativeIdentifier + ". Error code: " + strStatus + ". Error: " + strResult);
				}
				result.fail("Failed to disable account: " + nativeIdentifier + ". Error code: " +  strStatus + ". Error: " + strResult);
				result.add("Aborting task operation");
			}
		} catch (SshCommunicatorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("Disable failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("Disable failed. " + e.getMessage());
		} catch (ConnectorException e) {
			throw e;
		} catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("Disable failed for account: " +  nativeIdentifier + ". " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("Disable failed for account: " + nativeIdentifier + ". " + e.getMessage());
		} finally {
			this.unixLogoff();
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting disable()...............");
		}

		return result;
	}

	

	/**
	 * Dispatches on objectType to updateAccount or updateGroup; any other type returns an empty
	 * committed result. updateAccount throws on the first failed item, while updateGroup returns a
	 * failed result.
	 */
	@Override
	public Result update(String nativeIdentifier, List<Item> items)
			throws ConnectorException, ObjectNotFoundException {
		if (m_log.isDebugEnabled())
			m_log.debug("Entering Update() for : " + nativeIdentifier);

		Result result = new Result(Result.Status.Committed);
		try {
			if("account".equals(this.objectType)) {
				if(m_log.isDebugEnabled())
					m_log.debug("Calling updateAccount() for : " + nativeIdentifier);
				result = updateAccount(nativeIdentifier, items);
			} else if ( "group".equals(this.objectType) ) {
				result = updateGroup(nativeIdentifier, items);
			}
			
		} catch (ConnectorException connEx){
			throw connEx;
		} catch (Exception e) {
			if("account".equals(this.objectType)) {
				m_log.error("Update failed for user: "+ nativeIdentifier + ". " + e.getMessage());
                exceptionDescribe(e);
                throw new ConnectorException("Update failed for user: " + nativeIdentifier + ". " + e.getMessage());
			} else {
				m_log.error("Update failed for group: "+ nativeIdentifier + ". " + e.getMessage());
	            exceptionDescribe(e);
	            throw new ConnectorException("Update failed for group: " + nativeIdentifier + ". " + e.getMessage());
			}			
		} finally {
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting update()...............");
		}

		return result;
	}

	/**
	 * Method to delete UNIX OS account.
	 * 
	 * @param userName - UNIX account user name
	 * @return - status message
	 * @exception ConnectorException
	 * @throws none
	 */
	public Result deleteAccount(String userName) throws ConnectorException {
		// Sends 'delete.account' with the user name as the only argument. A non-zero exit status
		// marks the result failed; only transport and build errors throw.
		if (m_log.isDebugEnabled())
			m_log.debug("Entering deleteAccount()...............");

		Result result = new Result(Result.Status.Committed);
		try {
			m_objSshComm.init(m_log, super.config);

			// UNIX Login
			this.unixLogin();

			CommandBuilder cmdObj = new CommandBuilder(
					"delete.account", super.config, m_log,
					m_defaultCommandInfo);
			
			Command cmd = cmdObj.buildCommand(userName);
			
			m_objSshComm.setCommand(cmd.getCommandString());
			if (m_log.isDebugEnabled())
				m_log.debug("Command- Delete Account: " + cmd.getCommandString());
			
			String strResult = m_objSshComm.sshCommandExecute();
			String strStatus = m_objSshComm.getShellExecutionStatus();		

			// SUCCESS
			if (!strStatus.matches(UnixConnector.EXITSUCCESS)) {
				if (m_log.isErrorEnabled()) {
					m_log.error("Failed to delete account: " + userName  + ". Error code: " + strStatus + ". Error: " + strResult);
				}
				result.fail("Failed to delete account: " + userName + ". Error code: " +  strStatus + ". Error: " + strResult);
				result.add("Aborting task operation");
			}
		} catch (SshCommunicatorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("DeleteAccount failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("DeleteAccount failed. " + e.getMessage());
		} catch (ConnectorException e) {
			throw e;
		} catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("DeleteAccount failed for user: " + userName + ". " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("DeleteAccount failed for user: " + userName + ". " + e.getMessage());
		} finally {
			this.unixLogoff();
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting deleteAccount()...............");
		}

		return result;
	}

	/**
	 * Method to delete UNIX OS group.
	 * 
	 * @param userName - UNIX group name
	 * @return - status message
	 * @exception ConnectorException
	 * @throws none
	 */
	public Result deleteGroup(String userName) throws ConnectorException {
		// Sends 'delete.group' with the group name. A non-zero exit status marks the result
		// failed; only transport and build errors throw.
		if (m_log.isDebugEnabled())
			m_log.debug("Entering deleteGroup()...............");

		Result result = new Result(Result.Status.Committed);
		try {
			m_objSshComm.init(m_log, super.config);

			// UNIX Login
			this.unixLogin();

			CommandBuilder cmdObj = new CommandBuilder(
					"delete.group", super.config, m_log,
					m_defaultCommandInfo);					
			
			Command cmd = cmdObj.buildCommand(userName);
			
			m_objSshComm.setCommand(cmd.getCommandString());
			
			if (m_log.isDebugEnabled())
				m_log.debug("Command- Delete Group: " + cmd.getCommandString());
			
			String strResult = m_objSshComm.sshCommandExecute();
			String strStatus = m_objSshComm.getShellExecutionStatus();		

			// SUCCESS
			if (!strStatus.matches(UnixConnector.EXITSUCCESS)) {
				if (m_log.isErrorEnabled()) {
					m_log.error("Failed to delete group for user: " +  userName + ". Error code: " + strStatus + ". Error: " + strResult);
				}
				result.fail("Failed to delete group for user: " + userName + ". Error code: " +  strStatus + ". Error: " + strResult);
				result.add("Aborting task operation");
			}			
		} catch (SshCommunicatorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("DeleteGroup failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("DeleteGroup failed. " + e.getMessage());
		} catch (ConnectorException e) {
			throw e;
		} catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("DeleteGroup failed for user: " +  userName + ". " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("DeleteGroup failed for user: " + userName + ". " + e.getMessage());
		} finally {
			this.unixLogoff();
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting DeleteGroup()...............");
		}

		return result;
	}

	/**
	 * Dispatches on objectType to deleteAccount or deleteGroup; any other type returns an empty
	 * committed result.
	 */
	@Override
	public Result delete(String nativeIdentifier,
			Map<String, Object> options) throws ConnectorException,
			ObjectNotFoundException {
		if (m_log.isDebugEnabled())
			m_log.debug("Entering delete()...............");

		Result result = new Result(Result.Status.Committed);
		try {
			if("account".equals(this.objectType)) {
				if(m_log.isDebugEnabled())
					m_log.debug("Calling deleteAccount() for: " + nativeIdentifier);
				result = deleteAccount(nativeIdentifier);
			} else if ( "group".equals(this.objectType) ) {
				result = deleteGroup(nativeIdentifier);
			}
			
		} catch (ConnectorException connEx){
			throw connEx;
		} catch (Exception e) {
			if("account".equals(this.objectType)) {
				m_log.error("Delete failed for user: "+ nativeIdentifier + ". " + e.getMessage());
                exceptionDescribe(e);
                throw new ConnectorException("Delete failed for user: " + nativeIdentifier + ". " + e.getMessage());
			} else {
				m_log.error("Delete failed for group: "+ nativeIdentifier + ". " + e.getMessage());
	            exceptionDescribe(e);
	            throw new ConnectorException("Delete failed for group: " + nativeIdentifier + ". " +e.getMessage());
			}			
		} finally {
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting delete()...............");
		}

		return result;
	}

	/**
	 * Returns a new empty map for any identifier; for accounts it only logs. create() and
	 * authenticate() use this result, so both get an empty attribute map.
	 */
	@Override
	public Map<String, Object> read(String nativeIdentifier) throws ConnectorException, IllegalArgumentException {
		Map<String,Object> obj=new HashMap<String,Object>();		

		if( m_log.isDebugEnabled())
			m_log.debug("Entering read()...............");


		try {
			if("account".equals(this.objectType)) {				
				if(m_log.isDebugEnabled())
					m_log.debug("Calling refresh for account: "+ nativeIdentifier);
			} 

		} catch (ObjectNotFoundException e) {
			throw e;
		} catch (Exception e) {
			if(m_log.isDebugEnabled()) {
				m_log.error("Read failed for account: "+ nativeIdentifier + ". " + e.getMessage());
                exceptionDescribe(e);
			}
			throw new ConnectorException("Read failed for account: " + nativeIdentifier + ". " + e.getMessage());
		} finally {
			if( m_log.isDebugEnabled()) {
				m_log.debug("Exiting read()...............");
			}
		}
		
		return obj; 
	}

	/**
	 * Method to read UNIX OS group.
	 * 
	 * @param nativeIdentifier - UNIX group name
	 * @return - Map of attributes
	 * @exception ConnectorException
	 * @throws none
	 */
	public Map<String, Object> readGroup(String nativeIdentifier) throws ConnectorException, ObjectNotFoundException {
		// Reads one group with 'get.group' in its own session. Each group-schema attribute is
		// mapped to the output column that the group format names. Exit status 2 means the group
		// does not exist and becomes ObjectNotFoundException. Any other non-zero status, or null
		// output, gives ConnectorException. The finally block logs off and calls close(), which
		// also deletes any downloaded dump files.
		if (m_log.isDebugEnabled())
			m_log.debug("Entering readGroup()...............");

		Map<String, Object> attMap = null;
		
		try {
			m_objSshComm.init(m_log, super.config);

			// UNIX Login
			this.unixLogin();
			List<Schema.Attribute> schemaAttrs = null;
			Iterator<Schema.Attribute> schemaAttrsIter = null;
			int kwdIndex = -1;
			
			// The format is resolved on every call, so a changed config takes effect. It also
			// replaces the format that Aggregation.getGroup uses.
			if (super.config.getAttribute(ATTR_GROUP_DB_FORMAT) == null) {
				if(m_log.isDebugEnabled())
					m_log.debug("Tag "+ATTR_GROUP_DB_FORMAT+" not defined in configuration. Considering default.");
				m_groupDBFormat = DEF_GROUP_DB_FORMAT;
			} else {
				if(!(super.config.getAttribute(ATTR_GROUP_DB_FORMAT) instanceof List)) {
					if(m_log.isErrorEnabled()) 
						m_log.error("Error: 'group' file format not defined. Specify list of attributes under tag "+ATTR_GROUP_DB_FORMAT);
					throw new ConnectorException("Error: 'group' file format not defined. Specify list of attributes under tag "+ATTR_GROUP_DB_FORMAT);
				} else {
					m_groupDBFormat = (List<String>)super.config.getAttribute(ATTR_GROUP_DB_FORMAT);
				}
			}			
						
			CommandBuilder cmdObj = new CommandBuilder(
					UNIX_GET_GROUP, super.config, m_log, m_defaultCommandInfo);
			String command = null;			
			if ( cmdObj != null ) {
				Command cmd = cmdObj.buildCommand(nativeIdentifier);
				if ( cmd != null )
					command =  cmd.getCommandString();				
			}
			
			m_objSshComm.setCommand(command);
			String strResult = m_objSshComm.sshCommandExecute();
			String output = m_objSshComm.getResult();
			String strStatus = m_objSshComm.getShellExecutionStatus();		

			// SUCCESS
			if (strStatus.equals(UnixConnector.EXITSUCCESS) && output != null) {
				
				Schema grpSchema = super.config.getSchema("group");
				
				// String.split drops trailing empty fields. 'staff::20:' gives [staff, '', 20], so
				// a members column at position 3 is past the end and the length check below leaves
				// it out.
				String grpRow[] = strResult.split(":");
				if ( grpRow != null ) {
					attMap = new HashMap<String, Object>();
											
					if ( grpSchema != null )
						schemaAttrs = grpSchema.getAttributes();
					if (schemaAttrs != null )
						schemaAttrsIter = schemaAttrs.iterator();
					while (schemaAttrsIter.hasNext()) {
						Schema.Attribute attribute = schemaAttrsIter.next();
						kwdIndex = -1;
						if ( (kwdIndex=m_groupDBFormat.indexOf(attribute.getName())) != -1 && kwdIndex < grpRow.length) {
							if(m_log.isDebugEnabled())
								m_log.debug("Attribute name : " + attribute.getName()+ "    Attribute value: " + grpRow[kwdIndex]);
							attMap.put(attribute.getName(), grpRow[kwdIndex]);
						}
					}
				}
			} else if (strResult != null && strStatus.equals(UnixConnector.NOGROUPFOUND) ) {
				throw new ObjectNotFoundException("Group " + nativeIdentifier + " not found");
			} else {
				throw new ConnectorException("Read group failed :"+output);
			}
		} catch (SshCommunicatorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("readGroup failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("readGroup failed. For group " + nativeIdentifier + " with error " + e.getMessage());
		} catch(ObjectNotFoundException e) {
			if(m_log.isDebugEnabled()) 
				m_log.debug("Group "+ nativeIdentifier+" not found.");
			// A new exception without the message is thrown, so the caller's exception does not
			// name the group.
			throw new ObjectNotFoundException();
		} catch(Exception e) {
			if(m_log.isErrorEnabled())
				m_log.error("readGroup failed. For group "+ nativeIdentifier +" with error "+e.getMessage());
			throw new ConnectorException("readGroup failed. For group "+ nativeIdentifier +" with error "+e.getMessage());
		} finally {
			this.unixLogoff();
			this.close();
		}

		if (m_log.isDebugEnabled())
			m_log.debug("Exiting readGroup().........");

		return attMap;
	}

	/**
	 * Shallow copy: the new map shares its value objects, and null stays null.
	 */
	private Map<String,Object>copy(Map<String,Object>obj) {
	    return (null!=obj)? new HashMap<String,Object>(obj):null;		
	}

	/**
	 * Opens the sudo-user session once; later calls return at once while m_isLogin is true, which
	 * lets helpers nest. Port, user, password, host (falling back to UnixServerHost) and
	 * IsSudoUser come from config. A missing host, port or user fails on trim and is reported as a
	 * login failure. m_isLogin is set before the shell starts, so if starting the shell fails,
	 * unixLogoff still tears the connection down.
	 */
	protected void unixLogin() throws ConnectorException {
		if (m_log.isDebugEnabled())
			m_log.debug("Entering unixLogin()...............");

		try {

			if ( m_isLogin == true )
				return;

			String sshPort = super.config.getString(ATTR_SSH_PORT);
			String userName = super.config.getString(ATTR_SUDO_USER);
			String userPasswd = super.config.getString(ATTR_SUDO_USER_PASSWD);
			m_hostName = super.config.getString(ATTR_HOST);
			if (m_hostName == null) {
				m_hostName = super.config.getString(ATTR_UNIX_SERVER_HOST);
			}
			m_isSudoUser = super.config.getBoolean(ATTR_IS_SUDO_USER);
			m_hostName = m_hostName.trim();
			sshPort = sshPort.trim();
			userName = userName.trim();

			int portNo = 22;
			try {
				portNo = Integer.parseInt(sshPort);
			} catch (Exception e) {
				throw new ConnectorException("The port number provided is incorrect for host: " + m_hostName + ". Expected numberic value.");
			}

			// set the log 
			try{
				m_objSshComm.getLog();
			} catch (NullPointerException ne) {
				m_objSshComm.setLog(this.m_log);
			}

			boolean bRetValue = m_objSshComm.sshLogin(m_hostName, portNo, userName, userPasswd, false);
			if ( bRetValue == false ) {
				throw new ConnectorException("Failed to establish connection with host: " + m_hostName + ".");			
			}
			m_isLogin = true;
			// setShellPrompt fixes the prompt that setPasswordSsh later expects at the end of the
			// output.
			m_objSshComm.sshShellStart();
			m_objSshComm.setShellPrompt();

		} catch (SshCommunicatorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("Login failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("Login failed. " + e.getMessage());
		} catch (ConnectorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("Login failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw e;
		} catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("Login failed to host: " + m_hostName + ". " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("Login failed to host: " + m_hostName + ". " + e.getMessage());
		} finally {
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting Unix Login()...............");
		}

		return;
	}

/**
 * Opens the session with the target account's own credentials, for self-service password change.
 * A session already open is closed first.
 */
protected void SelfunixLogin(String nativeIdentifier,String currentPassword) throws ConnectorException {
        
        // Reads port and host from config exactly as unixLogin does. The user name and password
        // come from the arguments instead of the sudo settings.
        if (m_log.isDebugEnabled())
            m_log.debug("Entering SelfunixLogin()...............");
        
        try {
                
            if ( m_isLogin == true )
                this.unixLogoff();
            
            String sshPort = super.config.getString(ATTR_SSH_PORT);
            String userName = nativeIdentifier;
            
            String userPasswd = currentPassword;
            
            m_hostName = super.config.getString(ATTR_HOST);
            if (m_hostName == null) {
                m_hostName = super.config.getString(ATTR_UNIX_SERVER_HOST);
            }
            // IsSudoUser is still read from config here. setPasswordSsh switches sudo off on the
            // communicator for this path.
            m_isSudoUser = config.getBoolean(ATTR_IS_SUDO_USER);
            m_hostName = m_hostName.trim();
            sshPort = sshPort.trim();
            userName = userName.trim();
            int portNo = 22;
            
            try {
                portNo = Integer.parseInt(sshPort);
            } catch (Exception ee) {
                throw new ConnectorException("The port number provided is incorrect for host: " + m_hostName + ". Expected numberic value.");
            }
            
            // set the log 
            try{
                m_objSshComm.getLog();
            } catch (NullPointerException ne) {
                m_objSshComm.setLog(this.m_log);
            }
            
            boolean bRetValue = m_objSshComm.sshLogin(m_hostName, portNo, userName, userPasswd, true);
            if ( bRetValue == false ) {
                throw new ConnectorException("Failed to establish connection with host: " + m_hostName + ".");			
            }
            m_objSshComm.sshShellStart();
            m_objSshComm.setShellPrompt();
            // m_isLogin is set only after the shell is running. A failed shell start therefore
            // leaves it false, and unixLogoff will not try to close this connection.
            m_isLogin = true;
            
        } catch (SshCommunicatorException ee) {
            if (m_log.isErrorEnabled()) {
                m_log.error("Login failed. " + ee.getMessage());
                exceptionDescribe(ee);
            }
            throw new ConnectorException("Login failed. " + ee.getMessage());
        } catch (ConnectorException ee) {
            if (m_log.isErrorEnabled()) {
                m_log.error("Login failed. " + ee.getMessage());
                exceptionDescribe(ee);
            }
            throw ee;
        } catch (Exception ee) {
            if (m_log.isErrorEnabled()) {
                m_log.error("Login failed to host: " + m_hostName + ". " + ee.getMessage());
                exceptionDescribe(ee);
            }
            throw new ConnectorException("Login failed to host: " + m_hostName + ". " + ee.getMessage());
        } finally {
            if (m_log.isDebugEnabled())
                m_log.debug("Exiting Unix Login()...............");
        }
        
        return;
    }

	/**
	 * Stops the shell, logs off and resets the prompt, in that order, then clears m_isLogin. It
	 * never throws. A NullPointerException means nothing was open and is logged at debug; anything
	 * else is logged at error. In both cases m_isLogin stays true.
	 */
	protected void unixLogoff() {
		if (m_log.isDebugEnabled())
			m_log.debug("Entering unixLogoff()...............");

		try {
			
			if ( m_isLogin == false )
				return;

			m_objSshComm.sshShellStop();
			m_objSshComm.sshLogoff();
			m_objSshComm.resetPrompt();
			m_isLogin = false;
		} catch(NullPointerException nExcp) {
			if (m_log.isDebugEnabled()) {
				m_log.debug("Failed to close connection to host: " + m_hostName + ". Reason: No connection exist. Error: " + nExcp.getMessage());
			}
		} catch(Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("Failed to close connection to host: " + m_hostName + ". Error: " + e.getMessage());
			}
		} finally {
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting unixLogoff()...............");
		}

		return ;
	}

	/**
	 * Runs the 'testconnection' command in the open session and decides by exit status alone. The
	 * expected 'Success' text appears only in the error message. The method returns true or
	 * throws.
	 */
	private boolean unixTestSshCommunication() throws ConnectorException {
		Boolean flag = false;

		if (m_log.isDebugEnabled())
			m_log.debug("Entering unixTestSshCommunication()...............");

		try {
			CommandBuilder cmdObj = new CommandBuilder("testconnection", super.config, m_log, m_defaultCommandInfo);
			
			Command cmd = cmdObj.buildCommand();

			Map<String, String> mpRes = cmd.getExpResult();
			String TestString = mpRes.get("Success");
			
			m_objSshComm.setCommand(cmd.getCommandString());
			if (m_log.isDebugEnabled())
				m_log.debug("Command- Test Connection: " + cmd.getCommandString());
			
			String strResult = m_objSshComm.sshCommandExecute();
			
			String strExitStatus = m_objSshComm.getShellExecutionStatus();

			if (!strExitStatus.matches(UnixConnector.EXITSUCCESS)) {
				if (m_log.isErrorEnabled()) {
					m_log.error("Unexpected output captured from host: " + m_hostName + ". Expected: " + TestString + ". Captured: " + strResult+  ". Command exit code: " + strExitStatus);
				}
				throw new ConnectorException("Unexpected output captured from host: " + m_hostName + ". Expected: " + TestString + ". Captured: " + strResult + ". Command exit code: " + strExitStatus);
			}
			flag = true;
		} catch (SshCommunicatorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("Test SSH communication failed over host: " + m_hostName + ". " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("Test SSH communication failed over host: " + m_hostName + ". " + e.getMessage());
		} catch (ConnectorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("Test SSH communication failed over host: " + m_hostName + ". " + e.getMessage());
				exceptionDescribe(e);
			}
			throw e;
		} catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("Test SSH communication failed over host: " + m_hostName + ". " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("Test SSH communication failed over host: " + m_hostName + ". " + e.getMessage());
		} finally {
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting unixTestSshCommunication()...............");
		}
		return flag;
	}

	/**
	 * Opens the sudo-user session, runs the test command and always logs off. The nested finally
	 * keeps the exit log even if logoff were to throw.
	 */
	@Override
	public void testConnection() throws ConnectorException {
		if (m_log.isDebugEnabled())
			m_log.debug("Entering testConnection()...............");

		try {
			m_objSshComm.init(m_log, super.config);

			// UNIX Login
			this.unixLogin();
			boolean flag = this.unixTestSshCommunication();
			if (!flag) {
				throw new ConnectorException("TestConnection failed for host: " + m_hostName + ".");
			}
		} catch (SshCommunicatorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("TestConnection failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("TestConnection failed. " + e.getMessage());
		} catch (ConnectorException e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("TestConnection failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw e;
		} catch (Exception e) {
			if (m_log.isErrorEnabled()) {
				m_log.error("TestConnection failed for host: " + m_hostName + ". " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("TestConnection failed for host: " + m_hostName + ". " + e.getMessage());
		} finally {
			try {
				this.unixLogoff();
			} finally {
				if (m_log.isDebugEnabled())
					m_log.debug("Exiting testConnection()...............");
			}
		}
	}

	/**
	 * Scans the password command output for each key of the PasswdBasicErrors map. For the first
	 * key found, it throws an Exception carrying the mapped text. When several keys occur, the
	 * map's iteration order decides which text is used. A missing map fails with
	 * NullPointerException.
	 */
	private void CheckPasswdBasicErrors(String strResult) throws Exception {
		Map<String, String> mpPasswdBasicErrors = (Map<String, String>)super.config.getAttribute(ATTR_PASSWD_BASIC_ERROR);
		for (Map.Entry<String, String> entError : mpPasswdBasicErrors.entrySet()) {
			if (true == strResult.contains(entError.getKey())) {
				throw new Exception (entError.getValue());
			}
		}
	}

	/**
	 * Same scan over PasswdErrors. setPasswordSsh calls it only when a matched prompt carries an
	 * unknown token, so a known error text replaces the generic 'Unexpected configuration
	 * parameter' message.
	 */
	private void CheckPasswdErrors(String strResult) throws Exception {
		Map<String, String> mpPasswdErrors = (Map<String, String>)super.config.getAttribute(ATTR_PASSWD_ERROR);
		for (Map.Entry<String, String> entError : mpPasswdErrors.entrySet()) {
			if (true == strResult.contains(entError.getKey())) {
				throw new Exception (entError.getValue());
			}
		}
	}

	/**
	 * Returns true when the output contains one of the PasswdSuccess strings, checked in list
	 * order. An entry equal to the NoOutput config value means 'success if nothing but the prompt
	 * came back'. Reaching that entry ends the scan either way, so entries after it are never
	 * tested.
	 */
	private Boolean CheckPasswdSuccess(String strResult) {
		String NoOutput = super.config.getString(ATTR_NOOUTPUT);
		List<String> lstSuccessMsgs = (ArrayList<String>)super.config.getAttribute(ATTR_PASSWD_SUCCESS);
		for (String strSuccessMsg : lstSuccessMsgs) {
			if (true == strResult.contains(strSuccessMsg)) {
				return true;
			} else if (strSuccessMsg.equals(NoOutput)) {
				String strtemp = m_objSshComm.removeResultPrompt(strResult).trim();
				if (strtemp.length() == 0) {
					return true;
				}
				return false;
			}
		}
		return false;
	}
	
    /**
     * Does nothing here. setPassword calls it when the preExpire option is true.
     */
    protected void setPasswordInResetMode(String nativeIdentifier){
        return;
    }
    
	/**
	 * Drives the interactive password change in multi-part mode: it sends the command, then
	 * answers prompts from the PasswdPrompts config. The prompt map is copied into a TreeMap so
	 * steps run in ascending key order. In each step, the first prompt text found in the latest
	 * output decides the answer, and a step with no match is skipped. Example: steps 'current' to
	 * CurrentPassword, 'New' to NewPassword and 'Retype' to NewPassword send the current password,
	 * then the new one twice, flagging the second as last. Returns true or throws.
	 */
	private Boolean setPasswordSsh(String nativeIdentifier, String newPassword, String currentPassword, Result result ) throws ConnectorException {
		Boolean flag = false;
		String strMsg = "Set password failed for account: " + nativeIdentifier + " on host: " + m_hostName + ".";
		int passwdPrompt = 0;

		if (m_log.isDebugEnabled())
			m_log.debug("Entering setPasswordSsh()...............");

		try {
			CommandBuilder cmdObj = new CommandBuilder(
					"change.password", super.config, m_log,
					m_defaultCommandInfo);
			Command cmd = null;

			// A self-service change builds the command without a target name, since passwd then
			// acts on the logged-in user. An administrative change names the account.
			if(currentPassword != null) {
                    cmd = cmdObj.buildCommand();
			} else {
                    cmd = cmdObj.buildCommand(nativeIdentifier);
			}
                        
			String strCommand = cmd.getCommandString();

			if (m_log.isDebugEnabled())
				m_log.debug("Command- Set Password: " + strCommand);

			m_objSshComm.setCommandMultiPart(true);
            
            // A user changing their own password runs the command without sudo
            if(currentPassword != null) {
                m_objSshComm.disableIsSudoUserFlag();
            }
            
			m_objSshComm.setCommand(strCommand);
			String strResult = m_objSshComm.sshCommandExecute();

			// Basic errors are checked on the first output, before any prompt is answered.
			CheckPasswdBasicErrors(strResult);
			Map<Integer, Map<String, String>> mpPromptsUnsorted = (Map<Integer, Map<String, String>>)super.config.getAttribute(ATTR_PASSWD_PROMPT);
			Map<Integer, Map<String, String>> mpPrompts = new TreeMap<Integer, Map<String, String>>(mpPromptsUnsorted);
			for (Map.Entry<Integer, Map<String, String>> entPromptMap : mpPrompts.entrySet())  {
				for (Map.Entry<String, String> entPrompt : entPromptMap.getValue().entrySet()) {
					// Both sides are trimmed, so a configured prompt with trailing spaces still
					// matches.
					if (strResult.trim().indexOf(entPrompt.getKey().trim()) != -1 ) {
				
						if (0 == entPrompt.getValue().compareTo(ATTR_NEW_PASSWD)) {
							strCommand = newPassword;
							// Only NewPassword answers are counted. The check below runs after the
							// increment, so with MAX_PASSWD_PROMPT at 2 the flag is set just
							// before the second new-password answer is sent.
							passwdPrompt++;
						} else if (0 == entPrompt.getValue().compareTo(ATTR_CURRENT_PASSWD)) {
							strCommand = currentPassword;
						} else if (0 == entPrompt.getValue().compareTo(ATTR_SSH_USER_PASSWD)) {
							// SshUserPassword answers a sudo prompt with the configured sudo
							// user's password.
							strCommand = super.config.getString(ATTR_SUDO_USER_PASSWD);
						} else {
							CheckPasswdErrors(strResult);
							strMsg = "Unexpected configuration parameter found: " + entPrompt.getValue() + ".";
							throw new ConnectorException(strMsg);
						}
						if ( passwdPrompt == MAX_PASSWD_PROMPT )
							m_objSshComm.setLastPasswordPrompt(true);
						m_objSshComm.setCommandPart(strCommand);
						strResult = m_objSshComm.sshCommandExecute();
						// Leaves this step after one answer. The output just read becomes the text
						// the next step searches.
						break;
					}
				} 
			}

			// After the last answer, the output must end with the shell prompt. Otherwise a prompt
			// was missed or the wait was too short, and the change is treated as failed.
			if (!strResult.endsWith(m_objSshComm.getPrompt())) {
				throw new ConnectorException("Password prompts mismatch. Please tune sshWaitTimeout OR check shell output dump for details");
			}
			// Multi-part mode is switched off on this path, before the exit status is read.
			m_objSshComm.setCommandMultiPart(false);

			String strStatus = m_objSshComm.getShellExecutionStatus();
			if (!strStatus.matches(UnixConnector.EXITSUCCESS)) {
				strMsg = "Failed to change password for user: " + nativeIdentifier + "Unexpected output captured from host: " + m_hostName + ". Output: " + strResult;
				throw new ConnectorException(strMsg);
			}
			flag = true;

		} catch (SshCommunicatorException e) {
			strMsg = "Set password failed for account: " + nativeIdentifier + " on host: " + m_hostName + ". " + e.getMessage();
			if (m_log.isErrorEnabled()) {
				m_log.error(strMsg);
				exceptionDescribe(e);
			}
			throw new ConnectorException("Set password failed for account: " + nativeIdentifier + " on host: " + m_hostName + ". " + e.getMessage());
		} catch (ConnectorException e) {
			strMsg = "Set password failed for account: " + nativeIdentifier + " on host: " + m_hostName + ". " + e.getMessage();
			if (m_log.isErrorEnabled()) {
				m_log.error(strMsg);
				exceptionDescribe(e);
			}
			throw e;
		} catch (Exception e) {
			strMsg = "Set password failed for account: " + nativeIdentifier + " on host: " + m_hostName + ". " + e.getMessage();
			if (m_log.isErrorEnabled()) {
				m_log.error(strMsg);
				exceptionDescribe(e);
			}
			throw new ConnectorException(strMsg);
		
		} finally {
			// flag is false on every throw path, so the result passed in is marked failed with the
			// latest strMsg before the exception leaves.
			if (!flag) {
				result.fail(strMsg);
				result.add("Aborting task operation");
			}
			if (m_log.isDebugEnabled())
				m_log.debug("Exiting setPasswordSsh()...............");
		}

		return flag;
	}
	
	// Default implementation always succeeds; platform specific connectors may override
	boolean SetPasswordPermanentMode(String nativeIdentifier) {
		// setPassword calls this only for administrative changes made without the preExpire
		// option. A false return makes setPassword throw.
		return true;
	}

	/**
	 * Chooses the session by currentPassword. Null means an administrative reset through the sudo
	 * user; non-null means a self-service change logged in as the account itself. After a
	 * successful change, preExpire true puts the password into reset mode. Otherwise an
	 * administrative change is made permanent, and a self-service change needs neither step.
	 * Failures mark the result failed and throw, and the session is closed in finally.
	 */
	@Override
	public Result setPassword(String nativeIdentifier, String newPassword, String currentPassword, Date expiration,
			Map<String, Object> options) throws ConnectorException {
		Result result = null;

		if (m_log.isDebugEnabled())
			m_log.debug("Entering setPassword() for account..............." + nativeIdentifier);

		try {

			result = new Result(Result.Status.Committed);
			m_objSshComm.init(m_log, super.config);

			// UNIX Login
			if(currentPassword == null)
			{
				 this.unixLogin();
			}
			else
			{
				this.SelfunixLogin(nativeIdentifier, currentPassword);
			}

			if (!setPasswordSsh(nativeIdentifier, newPassword, currentPassword, result)) {
				throw new ConnectorException("Failed to set password for account: " + nativeIdentifier + " on host: " + m_hostName + ".");
			}
			// The option must be a Boolean. Another type throws ClassCastException, which the
			// generic catch reports.
			if(options != null && options.get("preExpire") != null && (Boolean) options.get("preExpire"))
			{
				this.setPasswordInResetMode(nativeIdentifier);
				if (m_log.isDebugEnabled())
					m_log.debug("Password set in reset mode");
			}
			else if(currentPassword == null)
			{
				if (m_log.isDebugEnabled())
					m_log.debug("Before Set Password in permanent mode");
				if(!this.SetPasswordPermanentMode(nativeIdentifier)) {
					throw new ConnectorException("Failed to set password in permanent mode for account: " + nativeIdentifier + " on host: " + m_hostName + ".");
				}
				if (m_log.isDebugEnabled())
					m_log.debug("After Set Password in permanent mode");
			}
	    } catch (SshCommunicatorException e) {
		    String strMsg = "Set password failed. " + e.getMessage();
			result.fail(strMsg);
			result.add("Aborting task operation");
			if (m_log.isErrorEnabled()) {
				m_log.error(strMsg);
				exceptionDescribe(e);
			}
			throw new ConnectorException(strMsg);

		} catch (ConnectorException e) {
			String strMsg = "Set password failed. " + e.getMessage();
			result.fail(strMsg);
			result.add("Aborting task operation");
			if (m_log.isErrorEnabled()) {
				m_log.error("Set password failed. " + e.getMessage());
				exceptionDescribe(e);
			}
			throw e;
		} catch (Exception e) {
			String strMsg = "Set password failed for account: " + nativeIdentifier + " on host: " + m_hostName + ". " + e.getMessage();
			result.fail(strMsg);
			result.add("Aborting task operation");
			if (m_log.isErrorEnabled()) {
				m_log.error(strMsg);
				exceptionDescribe(e);
			}
			throw new ConnectorException(strMsg);
	    } finally {
			try {
				this.unixLogoff();
			} finally {
				if (m_log.isDebugEnabled())
					m_log.debug("Exiting setPassword()...............");
			}
		}

		return result;
	}
	
	 /* Sets the initial password taken from the *password* item.
     * Any failure is recorded as a message in the returned result.
     */
    protected Result setInitialPassword(String user, List<Item> items) {
        // Only the first *password* item is used, in the session createAccount already opened. A
        // null value is not caught here; it surfaces from createAccount as a ConnectorException.
        Result result = new Result(Result.Status.Committed);
           
        try {
            
            for (Item item : items) {
                
                if(item.getName().equals("*password*")) {
                    
                    // By this point createFinalItems has turned the value into a string. The null
                    // current password selects the administrative command form and keeps sudo on.
                    setPasswordSsh(user,item.getValue().toString(),null,result);
                    if(result.isFailed()) {
                        if(log.isErrorEnabled())
                        {
                            log.error("Error while setting initial password for account. Output:"+m_objSshComm.getResult());
                        }
                        
                        result.add("Create account completed successfully but failed to setting "
                            + "initial password for account " + m_objSshComm.getResult());
                    }                    
                    break;
                }
            }
        } catch(ConnectorException e) {
            // setPasswordSsh has already marked this result failed before throwing, so the caller
            // gets that failure text plus this message.
            result.add("Create account completed successfully but failed to setting "
                    + "initial password for account " + m_objSshComm.getResult());
        }
        return result;
    }		

	/**
	 * Fills m_defaultCommandInfo from the fully qualified class name given, replacing both entries
	 * on each call. An unrecognised name stores two empty maps.
	 */
	protected void loadDefaultInfo(String className) {
        m_defaultCommandInfo.put("commandNames", loadDefaultCommandName(className));
        m_defaultCommandInfo.put("commandInfo", loadDefaultCommandInfo(className));
    }

	/**
	 * Maps the operation keys used in this class to command text for three known class names,
	 * compared case-insensitively; any other name yields an empty map. The tables differ by
	 * platform. For example, enable.account is 'passwd -u' in the Solaris table and bare 'passwd'
	 * in the Linux one, and the AIX table holds only the two permission commands.
	 */
	private Map<String, String> loadDefaultCommandName(String className) {
        Map<String, String> commandNameMap = new HashMap<String, String>();
        if(className.equalsIgnoreCase("eldevan.connector.unix.SolarisConnector")) {
            commandNameMap.put("testconnection", "echo TestConnection");
            commandNameMap.put("aggregation.account", "getent passwd");
            commandNameMap.put("aggregation.group", "getent group");
            commandNameMap.put("aggregation.passwd", "cat /etc/shadow");
			commandNameMap.put("aggregation.userattr", "cat /etc/user_attr");            
            commandNameMap.put("change.password", "passwd");
            commandNameMap.put("create.account", "useradd");
            commandNameMap.put("create.group", "groupadd");
            commandNameMap.put("modify.account", "usermod");
            commandNameMap.put("modify.group", "groupmod");
            commandNameMap.put("delete.account", "userdel");
            commandNameMap.put("delete.group", "groupdel");
            commandNameMap.put("enable.account", "passwd -u");
            commandNameMap.put("disable.account", "passwd -l");
            commandNameMap.put("unlock.account", "passwd -u");
			commandNameMap.put("get.oldaccountval", "cat /etc/user_attr | grep -v 'type=role' | grep");
			commandNameMap.put("get.oldaccountgroups", "groups");
			commandNameMap.put("get.RemoteDate", "date '+%m/%d/%Y %H:%M:%S'");
			commandNameMap.put("get.AllowedLoginRetries", "grep -i 'RETRIES=' /etc/default/login | grep -v '#'");
			commandNameMap.put("get.loginRetrySetting", "grep -i 'Lock_After_Retries=' /etc/security/policy.conf | grep -v '#'");
			commandNameMap.put("get.userpwdrow", "getent passwd | grep");
			commandNameMap.put("get.usershadowrow", "cat /etc/shadow | grep");
			// The Java literal gives the shell text '\rm -f'. The leading backslash stops the
			// shell from using an alias for rm, so an interactive alias cannot hold up removeFile.
			commandNameMap.put("remove.remotefile", "\\rm -f");
			commandNameMap.put("remove.account.permission", "chmod u-");
			commandNameMap.put("remove.group.permission", "chmod g-");
			commandNameMap.put("changepassword.resetmode", "passwd -f");
            commandNameMap.put(UNIX_GET_GROUP,"getent group");
        }     
        if(className.equalsIgnoreCase("eldevan.connector.unix.LinuxConnector")) {
            commandNameMap.put("testconnection", "echo TestConnection");            
            commandNameMap.put("aggregation.account", "getent passwd");
            commandNameMap.put("aggregation.group", "getent group");                        
            commandNameMap.put("aggregation.passwd", "cat /etc/shadow");
            // awk prints the first and second field of each faillog line on separate lines. That
            // is the alternating name and count layout that buildActStatusLookup parses.
            commandNameMap.put("aggregation.lockstatus", "faillog | awk '{print $1} {print $2}'");
            commandNameMap.put("create.account", "useradd");
            commandNameMap.put("create.group", "groupadd");
            commandNameMap.put("modify.account", "usermod");
            commandNameMap.put("modify.group", "groupmod");
            commandNameMap.put("delete.account", "userdel");
            commandNameMap.put("delete.group", "groupdel");
            commandNameMap.put("change.password", "passwd");
            commandNameMap.put("change.password.noninteractive", "printf \"%s\\n\"");
            commandNameMap.put("enable.account", "passwd");            
            commandNameMap.put("disable.account", "passwd");
            commandNameMap.put("unlock.account","passwd");        
			commandNameMap.put("remove.account.permission", "chmod u-");
			commandNameMap.put("remove.group.permission", "chmod g-");
			// 'chage -d 0' sets the last password change day to zero, which forces a change at the
			// next login.
			commandNameMap.put("changepassword.resetmode", "chage -d 0");
			commandNameMap.put(UNIX_GET_GROUP,"getent group");
        }
        if(className.equalsIgnoreCase("eldevan.connector.unix.AIXConnector")) {
			commandNameMap.put("remove.account.permission", "chmod u-");       
			commandNameMap.put("remove.group.permission", "chmod g-");
		}
        return commandNameMap;
    }	

	/** Function to load the default command info to the connector
     * Only those keywords are published/loaded that have a fixed set of values
     */
	@SuppressWarnings("unchecked")
    private Map<String, Object> loadDefaultCommandInfo(String className) {
        
        // Builds, per known class name, a map keyed by command text (the values of
        // loadDefaultCommandName). Each entry holds 'flags', from attribute name to command
        // option, and 'exitsts', from exit code to a readable message. Every block creates fresh
        // maps, so no two commands share them. The Linux and AIX branches only describe the two
        // chmod commands.
        Map<String, Object> defaultcommandInfo = new HashMap<String, Object>();
        if(className.equalsIgnoreCase("eldevan.connector.unix.SolarisConnector")) {
            Map<String, String> flagsMap,exitStsMap;
            Map<String, Object> commandInfoTypes;        
        
            /*====================================== FOR AGGREGATION_ACCOUNT ================================================*/ 
            flagsMap = new HashMap<String, String>();
            exitStsMap = new HashMap<String, String>();
            commandInfoTypes = new HashMap<String, Object>();
            exitStsMap.put("1", "Command syntax was incorrect,  an  invalid  option"
                    + "  was used, or an internal error occurred.");
            exitStsMap.put("2", "At least one of the specified entry names was not found"
                    + " in the database.");
            exitStsMap.put("3", "There is no support for enumeration on this database.");
            commandInfoTypes.put("flags", flagsMap);
            commandInfoTypes.put("exitsts", exitStsMap);
            // Keyed by the command text itself, so every operation whose command is exactly
            // 'getent passwd' shares these exit texts. Exit 2 is the 'not found' code that
            // readGroup treats as a missing group.
            defaultcommandInfo.put("getent passwd", commandInfoTypes);
        
            /*====================================== FOR AGGREGATION_GROUP ================================================*/ 
            flagsMap = new HashMap<String, String>();
            exitStsMap = new HashMap<String, String>();
            commandInfoTypes = new HashMap<String, Object>();
            exitStsMap.put("1", "Command syntax was incorrect,  an  invalid  option"
                    + "  was used, or an internal error occurred.");
            exitStsMap.put("2", "At least one of the specified entry names was not found"
                    + " in the database.");
            exitStsMap.put("3", "There is no support for enumeration on this database.");
            commandInfoTypes.put("flags", flagsMap);
            commandInfoTypes.put("exitsts", exitStsMap);
            defaultcommandInfo.put("getent group", commandInfoTypes);
        
            /*====================================== FOR CREATE_ACCOUNT ================================================*/    
            flagsMap = new HashMap<String, String>();
            exitStsMap = new HashMap<String, String>();
            commandInfoTypes = new HashMap<String, Object>();
            flagsMap.put("uid", "-u");
            flagsMap.put("home", "-d");
            flagsMap.put("primgrp", "-g");
            // 'groups' maps to -G, the option that carries the comma-joined list built by
            // createFinalItems and removeFromItems.
            flagsMap.put("groups", "-G");
            flagsMap.put("shell", "-s");
            flagsMap.put("comment", "-c");
            flagsMap.put("auths", "-A");
            flagsMap.put("create_home_dir", "-m");
            flagsMap.put("profiles", "-P");
            flagsMap.put("project", "-p");
            flagsMap.put("expire", "-e");
            flagsMap.put("inactive", "-f");
            flagsMap.put("roles", "-R");
            flagsMap.put("lock_after_retries", "-K");  
            exitStsMap.put("1", "No permission for attempted operation");
            exitStsMap.put("2", "The command syntax was invalid. A usage message for the "
                    + "usermod command is displayed.");
            exitStsMap.put("3", "An invalid argument was provided to an option.");
            exitStsMap.put("4", "The gid or uid given with the -u option is already in use.");
            exitStsMap.put("5", "The password and shadow files are not consistent with each "
                    + "other. pwconv(1M) might be of use to correct possible errors. See "
                    + "passwd(4) and shadow(4).");
            exitStsMap.put("6", "The login to be modified does not exist, the gid or the "
                    + "uid does not exist.");
            exitStsMap.put("7", "The group, passwd, or shadow file is missing.");
            exitStsMap.put("9", "A group or user name is already in use");
            exitStsMap.put("10", "Cannot update the passwd, shadow, or user_attr file.");
            exitStsMap.put("11", "Insufficient space to move the home directory (-m option).");
            exitStsMap.put("12", "Unable to create, remove, or move the new home directory.");
            exitStsMap.put("13", "Requested login is already in use.");
            exitStsMap.put("14", "Unexpected failure.");
            exitStsMap.put("16", "Unable to update the group database.");
            exitStsMap.put("17", "Unable to update the project database.");
            exitStsMap.put("18", "Insufficient authorization.");
            exitStsMap.put("19", "Does not have role.");
            exitStsMap.put("20", "Does not have profile.");
            exitStsMap.put("21", "Does not have privilege.");
            exitStsMap.put("22", "Does not have label.");
            exitStsMap.put("23", "Does not have group.");
            exitStsMap.put("24", "System not running Trusted Extensions.");
            exitStsMap.put("25", "Does not have project.");
            exitStsMap.put("26", "Unable to update auto_home.");            
            commandInfoTypes.put("flags", flagsMap);
            commandInfoTypes.put("exitsts", exitStsMap);
            // Registered under 'useradd', the text that 'create.account' maps to in the
            // command-name table.
            defaultcommandInfo.put("useradd", commandInfoTypes);   
        
            /*====================================== FOR MODIFY_ACCOUNT ================================================*/        
            flagsMap = new HashMap<String, String>();
            exitStsMap = new HashMap<String, String>();
            commandInfoTypes = new HashMap<String, Object>();
            flagsMap.put("uid", "-u");
            flagsMap.put("primgrp", "-g");
            flagsMap.put("groups", "-G");
            flagsMap.put("home", "-d");
            flagsMap.put("shell", "-s");
            flagsMap.put("comment", "-c");
            flagsMap.put("inactive", "-f");
            flagsMap.put("expire", "-e");
            flagsMap.put("auths", "-A");
            flagsMap.put("profiles", "-P");
            flagsMap.put("roles", "-R");
            flagsMap.put("lock_after_retries", "-K");    
            flagsMap.put("create_home_dir", "-m");    
            exitStsMap.put("2", "The command syntax was invalid. A usage message "
                    + "for the usermod command is displayed.");
            exitStsMap.put("3", "An invalid argument was provided to an option.");
            exitStsMap.put("4", "The uid given with the -u option is already in use.");
            exitStsMap.put("5", "The password files contain an error. pwconv(1M) can "
                    + "be used to correct possible errors. See passwd(4)");
            exitStsMap.put("6", "The login to be modified does not exist, the group "
                    + "does not exist, or the login shell does not exist.");
            exitStsMap.put("8", "The login to be modified is in use.");
            exitStsMap.put("9", "The new_logname is already in use.");
            exitStsMap.put("10", "Cannot update the /etc/group or /etc/user_attr file."
                    + " Other update requests will be implemented.");
            exitStsMap.put("11", "Insufficient space to move the home directory "
                    + "(-m option). Other update requests will be implemented.");
            exitStsMap.put("12", "Unable to complete the move of the "
                    + "home directory to the new home directory.");        
            commandInfoTypes.put("flags", flagsMap);
            commandInfoTypes.put("exitsts", exitStsMap);
            defaultcommandInfo.put("usermod", commandInfoTypes);

            /*====================================== FOR DELETE_ACCOUNT ================================================*/        
            flagsMap = new HashMap<String, String>();
            exitStsMap = new HashMap<String, String>();
            commandInfoTypes = new HashMap<String, Object>();
            flagsMap.put("removeHome", "-r");
            exitStsMap.put("2", "Invalid command syntax. A usage message for the "
                    + "userdel command is displayed.");
            exitStsMap.put("6", "The account to be removed does not exist.");		
            exitStsMap.put("8", "The account to be removed is in use.");
            exitStsMap.put("10", "Cannot update the /etc/group or /etc/user_attr file "
                    + "but the login is removed from the /etc/passwd file.");
            exitStsMap.put("12", "Cannot remove or otherwise modify the home directory.");        
            commandInfoTypes.put("flags", flagsMap);
            commandInfoTypes.put("exitsts", exitStsMap);
            defaultcommandInfo.put("userdel", commandInfoTypes);
        
            /*====================================== FOR CREATE_GROUP ================================================*/        
            flagsMap = new HashMap<String, String>();
            exitStsMap = new HashMap<String, String>();
            commandInfoTypes = new HashMap<String, Object>();
            flagsMap.put("groupid", "-g");
            // dupgid maps to -o, which allows a gid to be reused. updateGroup therefore sends it
            // in the same command as groupid.
            flagsMap.put("dupgid", "-o"); 
            exitStsMap.put("2", "Invalid command syntax. A usage message for the "
                    + "groupadd command is displayed.");
            exitStsMap.put("3", "An invalid argument was provided to an option.");
            exitStsMap.put("4", "The gid is not unique (when -o option is not used).");
            exitStsMap.put("9", "The group is not unique.");
            exitStsMap.put("10", "The /etc/group file cannot be updated.");
            
            commandInfoTypes.put("flags", flagsMap);
            commandInfoTypes.put("exitsts", exitStsMap);
            defaultcommandInfo.put("groupadd", commandInfoTypes);    
        
            /*====================================== FOR MODIFY_GROUP ================================================*/
            flagsMap = new HashMap<String, String>();
            exitStsMap = new HashMap<String, String>();
            commandInfoTypes = new HashMap<String, Object>();       
            flagsMap.put("newgroupname", "");
            flagsMap.put("groupid", "-g");
            flagsMap.put("dupgid", "-o"); 
            exitStsMap.put("2", "Invalid command syntax. A usage message for "
                    + "the groupmod command is displayed.");
            exitStsMap.put("3", "An invalid argument was provided to an option.");
            exitStsMap.put("4", "The gid is not unique (when -o option is not used).");
            exitStsMap.put("6", "group does not exist.");
            exitStsMap.put("9", "name already exists as a group name.");
            exitStsMap.put("10", "Cannot update the /etc/group file.");
        
            commandInfoTypes.put("flags", flagsMap);
            commandInfoTypes.put("exitsts", exitStsMap);
            defaultcommandInfo.put("groupmod", commandInfoTypes);
        
            /*====================================== FOR DELETE_GROUP ================================================*/
            flagsMap = new HashMap<String, String>();
            exitStsMap = new HashMap<String, String>();
            commandInfoTypes = new HashMap<String, Object>();        
            exitStsMap.put("2", "Invalid command syntax. A usage message for "
                    + "the groupdel command is displayed.");
            exitStsMap.put("6", "group does not exist.");
            exitStsMap.put("10", "Cannot update the /etc/group file.");
        
            commandInfoTypes.put("flags", flagsMap);
            commandInfoTypes.put("exitsts", exitStsMap);
            defaultcommandInfo.put("groupdel", commandInfoTypes);
        
            /*====================================== FOR CHANGE_PASSWORD ================================================*/
            flagsMap = new HashMap<String, String>();
            exitStsMap = new HashMap<String, String>();
            commandInfoTypes = new HashMap<String, Object>(); 
            // Aging options for the 'passwd' command. Both password changes and setAddnlAttr build
            // their commands from the 'change.password' key.
            flagsMap.put("forcepwdchange", "-f");
            flagsMap.put("pwdminage", "-n");
            flagsMap.put("pwdmaxage", "-x");
            flagsMap.put("pwdwarn", "-w");
            exitStsMap.put("1", "Permission denied.");
            exitStsMap.put("2", "Invalid combination of options.");
            exitStsMap.put("3", "Unexpected failure. Password file unchanged.");
            exitStsMap.put("4", "Unexpected failure. Password file(s) missing.");
            exitStsMap.put("5", "Password file(s) busy. Try again later.");
            exitStsMap.put("6", "Invalid argument to option.");
            exitStsMap.put("7", "Aging option is disabled.");
            exitStsMap.put("8", "No memory.");
            exitStsMap.put("9", "System error.");	
            exitStsMap.put("10", "Account expired.");
            exitStsMap.put("11", "Password information unchanged.");
        
            commandInfoTypes.put("flags", flagsMap);
            commandInfoTypes.put("exitsts", exitStsMap);
            defaultcommandInfo.put("passwd", commandInfoTypes);
        
            /*====================================== FOR TEST_CONNECTION ================================================*/
            flagsMap = new HashMap<String, String>();
            exitStsMap = new HashMap<String, String>();
            commandInfoTypes = new HashMap<String, Object>();        
            // This exit table holds 'Success' mapped to the echoed text. unixTestSshCommunication
            // looks up the same 'Success' key for its error message.
            exitStsMap.put("Success", "TestConnection");
        
            commandInfoTypes.put("flags", flagsMap);
            commandInfoTypes.put("exitsts", exitStsMap);
            defaultcommandInfo.put("echo TestConnection", commandInfoTypes);

			/* chmod u- */
			flagsMap = new HashMap<String, String>();
			exitStsMap = new HashMap<String, String>();
			commandInfoTypes = new HashMap<String, Object>();
			// Permission names map to the single mode letters used after 'u-' or 'g-'.
			flagsMap.put("read", "r");
			flagsMap.put("write", "w");
			flagsMap.put("execute", "x");
			commandInfoTypes.put("flags", flagsMap);
			commandInfoTypes.put("exitsts", exitStsMap);        
			defaultcommandInfo.put("chmod u-", commandInfoTypes);

			/* chmod g- */
			flagsMap = new HashMap<String, String>();
			exitStsMap = new HashMap<String, String>();
			commandInfoTypes = new HashMap<String, Object>();
			flagsMap.put("read", "r");
			flagsMap.put("write", "w");
			flagsMap.put("execute", "x");
			commandInfoTypes.put("flags", flagsMap);
			commandInfoTypes.put("exitsts", exitStsMap);    
			defaultcommandInfo.put("chmod g-", commandInfoTypes);
        }
        if(className.equalsIgnoreCase("eldevan.connector.unix.LinuxConnector")) {
			/*====================== FOR REMOVE_ACCOUNT_PERMISSION =========================*/
			Map<String, String> flagsMap = new HashMap<String, String>();
			// The Linux and AIX entries for the two chmod commands repeat the Solaris ones, so
			// permission removal behaves the same on all three.
			Map<String, String> exitStsMap = new HashMap<String, String>();
			Map<String, Object> commandInfoTypes = new HashMap<String, Object>();
        
			flagsMap.put("read", "r");
			flagsMap.put("write", "w");
			flagsMap.put("execute", "x");
			commandInfoTypes.put("flags", flagsMap);
			commandInfoTypes.put("exitsts", exitStsMap);        
			defaultcommandInfo.put("chmod u-", commandInfoTypes);

			/*=========================================================================*/
			/*================	For REMOVE_GROUP_PERMISSION  ===========================*/
			flagsMap = new HashMap<String, String>();
			exitStsMap = new HashMap<String, String>();
			commandInfoTypes = new HashMap<String, Object>();
        
			flagsMap.put("read", "r");
			flagsMap.put("write", "w");
			flagsMap.put("execute", "x");
			commandInfoTypes.put("flags", flagsMap);
			commandInfoTypes.put("exitsts", exitStsMap);
			defaultcommandInfo.put("chmod g-", commandInfoTypes);
		}
        if(className.equalsIgnoreCase("eldevan.connector.unix.AIXConnector")) {
		        /*== For REMOVE_ACCOUNT_PERMISSION ==*/
			Map<String, String> flagsMap = new HashMap<String, String>();
			Map<String, String> exitStsMap = new HashMap<String, String>();
			Map<String, Object> commandInfoTypes = new HashMap<String, Object>();
        
			flagsMap.put("read", "r");
			flagsMap.put("write", "w");
			flagsMap.put("execute", "x");
			commandInfoTypes.put("flags", flagsMap);
			commandInfoTypes.put("exitsts", exitStsMap);        
			defaultcommandInfo.put("chmod u-", commandInfoTypes);

			/* For REMOVE_GROUP_PERMISSION */
			flagsMap = new HashMap<String, String>();
			exitStsMap = new HashMap<String, String>();
			commandInfoTypes = new HashMap<String, Object>();
        
			flagsMap.put("read", "r");
			flagsMap.put("write", "w");
			flagsMap.put("execute", "x");
			commandInfoTypes.put("flags", flagsMap);
			commandInfoTypes.put("exitsts", exitStsMap);
			defaultcommandInfo.put("chmod g-", commandInfoTypes);
		}
		return defaultcommandInfo;        
	}
	
	
	/**
	 * Parses one user_attr line of five colon-separated fields: the name, three fields not used
	 * here, then 'key=value' pairs separated by ';'. Each value is split on ',' into a list.
	 * Example: 'alice::::roles=adm,ops;profiles=All' gives alice with roles [adm, ops] and
	 * profiles [All]. A line that does not split into exactly five fields gives an empty map,
	 * including one whose trailing fields are empty.
	 */
	HashMap<String, Map<String, Object>> getExtendedAttributeList(String data) {
		
		String tokens[] = null;
		HashMap<String, Map<String, Object>> attrMap = new HashMap<String, Map<String, Object>>();
		/*Tokanize the record with field delimiter*/
		tokens = data.split(":");   
		
		if ( tokens.length == 5 ) {
			Map<String, Object> attrList = new HashMap<String, Object>();
			String userName = tokens[0];
			String attrSet = tokens[4];
			if (log.isDebugEnabled())
				log.debug("All Attributes information in ';' separated form - " + attrSet);
			String attrTokens[] = attrSet.split(";");
			for(int i = 0; i < attrTokens.length; i++)
			{
				String buffer = attrTokens[i];
				if (log.isDebugEnabled())
					log.debug("Attribute information - " + buffer);
				// A pair without '=' makes indexOf return -1, and the substring call then throws
				// StringIndexOutOfBoundsException. That ends the whole user_attr read.
				int equalToIndex = buffer.indexOf("=");
				String attrName = buffer.substring(0, equalToIndex);
				if (log.isDebugEnabled())
					log.debug("Attribute name extracted -  " + attrName);			
			
				String commaSepBuffer = buffer.substring(equalToIndex+1);	
				String commaTokens[] = commaSepBuffer.split(",");
				ArrayList<String> attrValues = new ArrayList<String>();
				for(int j = 0; j < commaTokens.length; j++)
				{
					attrValues.add(commaTokens[j]);	
				}
				if (log.isDebugEnabled())
					log.debug("Attribute name extracted -  " + attrValues.toString());
				attrList.put(attrName, attrValues);				
			}
		 attrMap.put(userName, attrList);
		}
			return attrMap;
	}

	/**
	 * Hook called once at the end of account init; empty here.
	 */
	public void getSystemInformation() throws ParseException {
		// Default implementation is blank. Override if system information is to be collected
	}

	/**
	 * Hook called by getAccount for each account, with the attribute map being filled; empty here.
	 */
	public void getLastLoginTimeInformation(Map<String, Object> attMap, String UserName)
	{
		// Default implementation is blank. Override if last login to be read.
	}

	/**
	 * Hook called by getAccount for each account. The returned flags become '*locked*' and
	 * '*disabled*', and here both are false.
	 */
	public AccountStatus getAccountStatus(Map<String, String> shadowAttributes, Map<String, Object> userAttributes, String UserName)
	{
		AccountStatus accountStatus = new AccountStatus();
		
		// Default implementation is to return account status as false.
		// Override this method for platform specific implementation.

		return accountStatus;
	}
	
	/**
	 * Deletes a remote temp file with 'remove.remotefile' in the open session. A non-zero status
	 * is only logged, so a leftover file does not stop aggregation. Exceptions are rethrown as
	 * SshCommunicatorException.
	 */
	public void removeFile(String targetFile) throws Exception {
		if(m_log.isDebugEnabled())
			m_log.debug("Entering removeFile()...................");
		
		try {
			CommandBuilder cmdObj = new CommandBuilder( "remove.remotefile", config, m_log, m_defaultCommandInfo);
			Command cmd = cmdObj.buildCommand(targetFile);
			m_objSshComm.setCommand(cmd.getCommandString());
			String output= m_objSshComm.sshCommandExecute();
			String strStatus = m_objSshComm.getShellExecutionStatus();
			
			if(strStatus.equals(EXITSUCCESS) && output != null) {
				if(m_log.isDebugEnabled())
					m_log.debug("Removing file "+ targetFile+" complete.");
			} else {
				if(m_log.isErrorEnabled())
					m_log.error("Removing file "+ targetFile+" failed with status "+strStatus+" output of command "+ cmd.getCommandString() +" is "+output);
			}
			
		} catch (Exception e) {
			if(m_log.isDebugEnabled()) {
				exceptionDescribe(e);
			}
			throw new SshCommunicatorException("removeFile failed "+e.getMessage());
		} finally {
		    if(m_log.isDebugEnabled())
		        m_log.debug("Exiting removeFile()...................");
		}
	}
	
	/**
	 * Logs off, then deletes whichever of the downloaded passwd, group, shadow and user_attr
	 * copies exist locally. readGroup calls it after each read.
	 */
	@Override
	public void close() {
		this.unixLogoff();
		if(this.usrFileLocalPath != null && this.usrFileLocalPath.exists())
		{
			usrFileLocalPath.delete();
		}

		if(this.grpFileLocalPath != null && this.grpFileLocalPath.exists())
		{
			grpFileLocalPath.delete();
		}

		if(this.shadowFileLocalPath != null && this.shadowFileLocalPath.exists())
		{
			shadowFileLocalPath.delete();
		}

		if(this.user_attrFileLocalPath != null && this.user_attrFileLocalPath.exists())
		{
			user_attrFileLocalPath.delete();
		}
	}
	
	/**
	 * One aggregated record: identityAttr holds the name column and attMap the schema attributes.
	 */
	class AggrObject
	{
		String identityAttr;
		Map<String, Object> attMap;
	}
	/**
	 * Holds the state of a bulk read. init downloads the dumps and builds the lookups once;
	 * getAccount or getGroup then turn one dump line per call into a record. shadowMap maps a user
	 * to their shadow columns, and groupsInfo maps a gid to the first group name seen. userattrMap
	 * maps a user to their user_attr lists, and secConnectionLookup maps a user to the groups that
	 * list them as a member.
	 */
	class Aggregation {
		private boolean bInitStatus = false;
		private Map<String, Map<String, String>> shadowMap = new HashMap<String, Map<String, String>>();
		private Map<String, String> groupsInfo = new HashMap<String, String>();
		private HashMap<String, Map<String, Object>> userattrMap = null;
		private HashMap<String, HashSet<String>> secConnectionLookup = new HashMap<String, HashSet<String>>();
		Schema acctSchema;
		Schema grpSchema;
        BufferedReader brPwdFile = null;    
        BufferedReader brGrpFile = null;
		/**
		 * @return - result of init()
		 */
		boolean isInitDone() {
			return bInitStatus;
		}
		
		/**
		 * Function to initialize collection data. 
		 * 
		 * @param entityType - "account" or "group"
		 * @exception IOException, ParseException, Exception
		 * @throws none
		 */
		void init(String entityType) throws IOException, ParseException, Exception {

			// The order matters. The group dump is always fetched, because accounts need
			// gid-to-name resolution and memberships. The account path then fetches passwd, shadow
			// and, if configured, user_attr, and builds every lookup before getAccount runs. All
			// remote work happens in one session that finally closes, so later reads use only the
			// local files.
			if (m_log.isDebugEnabled())
				m_log.debug("Entering init()...............");
			try {
				// Set before any work, so isInitDone() is true even when init throws, and
				// getObjectsMap will not retry it.
				this.bInitStatus = true;
                m_objSshComm.init(m_log, config);
                
                // UNIX Login
                unixLogin();
                
                // The group DB format can be configured, otherwise the default is used
        		if (config.getAttribute(ATTR_GROUP_DB_FORMAT) == null) {
        			if(m_log.isDebugEnabled())
        				m_log.debug("Tag " + ATTR_GROUP_DB_FORMAT + " not defined in configuration. Considering default.");
        			m_groupDBFormat = DEF_GROUP_DB_FORMAT;
        		} else {
        			if(!(config.getAttribute(ATTR_GROUP_DB_FORMAT) instanceof List)) {
        				if(m_log.isDebugEnabled()) 
        					m_log.debug("Error: 'group' file format not defined. Specify list of attributes under tag " + ATTR_GROUP_DB_FORMAT);
                        throw new ConnectorException("Error: 'group' file format not defined. Specify list of attributes under tag " + ATTR_GROUP_DB_FORMAT);
            		} else {
            			m_groupDBFormat = (List<String>)config.getAttribute(ATTR_GROUP_DB_FORMAT);
            		}
        		}
                // dumpDBFile returns true or throws, so reaching this body means the dump
                // succeeded. The remote copy is removed once it has been downloaded.
                if (dumpDBFile("group")) {
                    if (m_log.isDebugEnabled())
                        m_log.debug("Command 'getent' successful for Group. Output dumped into file:"+UNIX_GROUP_DUMP_FILE);                
                    grpFileLocalPath = m_objSshComm.getFile(UNIX_GROUP_DUMP_FILE);
					removeFile(UNIX_GROUP_DUMP_FILE);
    	        }  
                    
    			if("account".equals(entityType)) {
    				if (config.getAttribute(ATTR_PWD_DB_FORMAT) == null) {
    					if(m_log.isDebugEnabled())
    						m_log.debug("Tag " + ATTR_PWD_DB_FORMAT + " not defined in configuration. Considering default.");
                        m_pwdDBFormat = DEF_PWD_DB_FORMAT;
    				} else {
    					if(!(config.getAttribute(ATTR_PWD_DB_FORMAT) instanceof List)) {
    					    if(m_log.isDebugEnabled())
    	                        m_log.debug("Error: 'passwd' file format not defined. Specify list of attributes under tag " + ATTR_PWD_DB_FORMAT);
                            
    	                    throw new ConnectorException("Error: 'passwd' file format not defined. Specify list of attributes under tag " + ATTR_PWD_DB_FORMAT);
    					} else {
    						m_pwdDBFormat = (List<String>)config.getAttribute(ATTR_PWD_DB_FORMAT);
    					}
    				}					
    				
    				if (config.getAttribute(ATTR_SHADOW_DB_FORMAT) == null) {
    					if(m_log.isDebugEnabled())
	                        m_log.debug("Tag " + ATTR_SHADOW_DB_FORMAT + " not defined in configuration. Considering default.");
                        // Assigning default value, this is used as shadowDB format
    					m_shadowDBFormat = DEF_SHADOW_DB_FORMAT;
    				} else {
    					if(!(config.getAttribute(ATTR_SHADOW_DB_FORMAT) instanceof List)) {
    						if(m_log.isDebugEnabled())
    	                        m_log.debug("Error: 'shadow' file format not defined. Specify list of attributes under tag " + ATTR_SHADOW_DB_FORMAT);
                            throw new ConnectorException("Error: 'shadow' file format not defined. Specify list of attributes under tag " + ATTR_SHADOW_DB_FORMAT);
    					}
    					List<String> shadowAttList = (List<String>)config.getAttribute(ATTR_SHADOW_DB_FORMAT);
    					m_shadowDBFormat = shadowAttList.toArray(new String[shadowAttList.size()]);
    				} 
    				
    				if (config.getAttribute(ATTR_USER_DB_FORMAT) == null) {
    					if(m_log.isDebugEnabled())
	                        m_log.debug("Tag " + ATTR_USER_DB_FORMAT + " not defined in configuration. Considering default.");
                        m_user_attrDBFormat = DEF_USER_ATTR_DB_FORMAT;
    				} else {
    					if(!(config.getAttribute(ATTR_USER_DB_FORMAT) instanceof List)) {
    						if(m_log.isDebugEnabled())
                                m_log.debug("Error: 'user_attr' file format not defined. Specify list of attributes under tag " + ATTR_USER_DB_FORMAT);
    						throw new ConnectorException("Error: 'user_attr' file format not defined. Specify list of attributes under tag " + ATTR_USER_DB_FORMAT);
    					} else {
    						m_user_attrDBFormat = (List<String>)config.getAttribute(ATTR_USER_DB_FORMAT);
    					}
    				}
    				
    				if (dumpDBFile("account")) {
                        if (m_log.isDebugEnabled())
                            m_log.debug("Command 'getent' successful for User. Output dumped into file:"+UNIX_ACCOUNT_DUMP_FILE);                    
                        usrFileLocalPath = m_objSshComm.getFile(UNIX_ACCOUNT_DUMP_FILE);
					removeFile( UNIX_ACCOUNT_DUMP_FILE );
    	            }  
    				
                    if (dumpDBFile("shadow")) {
                        if (m_log.isDebugEnabled())
                            m_log.debug("Shadow contents dumped into file:"+UNIX_SHADOW_DUMP_FILE);
                        shadowFileLocalPath = m_objSshComm.getFile(UNIX_SHADOW_DUMP_FILE);
						removeFile( UNIX_SHADOW_DUMP_FILE );
                    }

					// user_attr is only read when the platform defines its path
					if(USER_ATTR_FILE_DEF_UNIX_PATH != null) {
    					if(dumpDBFile("user_attr")) {
    						if(m_log.isDebugEnabled())
                                m_log.debug("user_attr contents dumped into file:"+UNIX_USERATTR_DUMP_FILE);
    						user_attrFileLocalPath=m_objSshComm.getFile(UNIX_USERATTR_DUMP_FILE);
    						removeFile(UNIX_USERATTR_DUMP_FILE);
    					}
					}
					if(m_log.isDebugEnabled())
                        m_log.debug("User, Group and Shadow files downloaded successfully");
    
                    acctSchema = config.getSchema("account");
                    brPwdFile = new BufferedReader(new FileReader( usrFileLocalPath));                	
                	
                    // buildLastLoginLookup closes the session in its own finally, so the steps
                    // after it run with no open session. The lookups that follow only read local
                    // files.
                    if(RUN_FOR_CONNECTOR.equalsIgnoreCase("LINUX")){
                    	buildActStatusLookup();
                    	buildLastLoginLookup();
                    }
                    buildShadowLookup(shadowFileLocalPath.getAbsolutePath());
                    buildConnectionLookup( grpFileLocalPath.getAbsolutePath());
					
					if(user_attrFileLocalPath != null) {
						userattrMap = new HashMap<String, Map<String, Object>>();
						buildUserAttrLookup(user_attrFileLocalPath.getAbsolutePath(), userattrMap);
					}
					
					getSystemInformation();
                    
    			} else if( "group".equals(entityType)) {                    	
                    grpSchema = config.getSchema("group");                    
                    brGrpFile = new BufferedReader(new FileReader( grpFileLocalPath));
                } 
                
                if(m_log.isDebugEnabled())
                    m_log.debug("Shadow & Group files loaded successfully");
			}
			finally {
				// Also runs when init fails, so a failed aggregation does not leave the sudo
				// session open.
				unixLogoff();
				if (m_log.isDebugEnabled())
					m_log.debug("Exiting init()...............");
			}
		}
		
        /**
         * Function to dump the database of the given entity into a temporary file
         * on host m_hostName
         * 
         * @exception ConnectorException
         * @throws none
         */
        boolean dumpDBFile(String entity) {
            // Runs the aggregation command for one of five entity names and redirects its output
            // into this instance's remote dump file. It returns true on exit status 0 and throws
            // ConnectorException otherwise. Example: with the default command names, 'group' sends
            // 'getent group > spt_tmp_groups' with the instance id appended to the file name.
            String result = "";
            CommandBuilder cmdBuilder = null;
            Command command = null;
            
            if (m_log.isDebugEnabled())
                m_log.debug("Entering dumpDBFile()..........");
            
            if("account".equals(entity)) {
                cmdBuilder = new CommandBuilder("aggregation.account", config, m_log, m_defaultCommandInfo);
                command = cmdBuilder.buildCommand();                
                m_objSshComm.setCommand(command.getCommandString() + " > " + UNIX_ACCOUNT_DUMP_FILE);                
            } else if("group".equals(entity)) {
                cmdBuilder = new CommandBuilder("aggregation.group", config, m_log, m_defaultCommandInfo);
                command = cmdBuilder.buildCommand();                
                m_objSshComm.setCommand(command.getCommandString() + " > " + UNIX_GROUP_DUMP_FILE);                                              
            } else if("shadow".equals(entity)) {
                cmdBuilder = new CommandBuilder("aggregation.passwd", config, m_log, m_defaultCommandInfo);
                command = cmdBuilder.buildCommand();                
                // The dump holds password hashes. The login shell creates it, so its umask is set
                // first, without the sudo prefix, to keep the file readable by the login user only.
                m_objSshComm.setCommandPart("umask 077");
                m_objSshComm.sshCommandExecute();
                m_objSshComm.setCommand(command.getCommandString() + " > " + UNIX_SHADOW_DUMP_FILE);                                           
			} else if("user_attr".equals(entity)) {
				cmdBuilder = new CommandBuilder("aggregation.userattr", config, m_log, m_defaultCommandInfo);
                command = cmdBuilder.buildCommand();
				m_objSshComm.setCommand(command.getCommandString() + " > " + UNIX_USERATTR_DUMP_FILE);
			} else if("user_lock".equals(entity)) {
				cmdBuilder = new CommandBuilder("aggregation.lockstatus", config, m_log, m_defaultCommandInfo);
                command = cmdBuilder.buildCommand();				
                m_objSshComm.setCommand(command.getCommandString() + " > " + UNIX_LOCKSTATUS_DUMP_FILE);
            }
            
            
            if (m_log.isDebugEnabled())
                m_log.debug("Command: " + command.getCommandString());
            
            result = m_objSshComm.sshCommandExecute();            
			String exitStatus = m_objSshComm.getShellExecutionStatus();
            // Because of this throw, a false result is never returned; callers' if-tests skip
            // their bodies only when an exception leaves.
            if(!exitStatus.equals(EXITSUCCESS))
			{
				if (m_log.isDebugEnabled())
                	m_log.debug("Failed to execute command: " + command.getCommandString());
            	throw new ConnectorException("Failed to execute command: " + command.getCommandString() + " Error: " + result);    	
            }
			if(m_log.isDebugEnabled())
                m_log.debug("Exiting dumpDBFile()..........");
            
            return (exitStatus.equals(EXITSUCCESS));
        }
        
		/**
		 * Functionality to get the next account record from the passwd dump.
		 * 
		 * @return - tokens of the next non-empty record, or null at end of file
		 * @exception IOException
		 * @throws none
		 */
		String[] getPwdDBRow() throws IOException
		{
			// Returns the colon-split fields of the next non-blank passwd line. At end of file it
			// closes the reader and returns null; getObjectsMap then clears the more-data flag so
			// the closed reader is not read again. split drops trailing empty fields:
			// 'bob:x:1001:100::/home/bob:' gives six fields.
			String data = null;
			String[] tokens = null;
            
			data = brPwdFile.readLine();
			
			if(data != null) {
                if (m_log.isDebugEnabled())
                    m_log.debug("Tokenize user record: " + data );
                if(data.trim().equals(""))
                {
                    while(data.trim().equals("")) { 
                        data = brPwdFile.readLine();
                        if(data == null) {
                            brPwdFile.close();                
                            return tokens;
                        }
                    }                
                }
                tokens = data.split(":");				
			}				
			else
				brPwdFile.close();
			
			return tokens;
		}
		
		/**
		 * Functionality to get the next group record from the group dump.
		 * 
		 * @return - tokens of the next non-empty record, or null at end of file
		 * @exception IOException
		 * @throws none
		 */
		String[] getGroupDBRow() throws IOException
		{
			// Same as getPwdDBRow, over the group dump. Blank lines are skipped, the end gives
			// null and a closed reader, and trailing empty fields are dropped.
			String data = null;
			String[] tokens = null;
            
			data = brGrpFile.readLine();
			
			if ( data != null ) {
                if (m_log.isDebugEnabled())
                    m_log.debug("Tokenize group record: " + data );
                if(data.trim().equals(""))
                {
                    while(data.trim().equals("")) { 
                        data = brGrpFile.readLine();
                        if(data == null) {
                            brGrpFile.close();                
                            return tokens;
                        }
                    }                
                }
                tokens = data.split(":");				
			}				
			else
				brGrpFile.close();
			
			return tokens;
		}
		
		/**
		 * Builds the shadow lookup map from the shadow dump file.
		 * 
		 * @exception IOException
		 * @throws none
		 */
		void buildShadowLookup(String path) throws IOException
		{
			// Maps each user in the shadow dump to their columns, named by m_shadowDBFormat at the
			// same position. Column 0 is the user name and becomes the key, so position 0 of the
			// format is never used as an attribute name. Example: format [name, pwd, lastchg] and
			// 'bob:HASH:100' give bob with pwd HASH and lastchg 100. A line with more columns than
			// the format throws ArrayIndexOutOfBoundsException.
			String data = null;
			String[] tokens = null;
			BufferedReader brShadowFile;
			Map<String, String> attrList;
                
			if (m_log.isDebugEnabled())
				m_log.debug("Entering buildShadowLookup()...........");
                                    
			try {
		                

			//File instance pointing to dumpFile which contains shadow content		
				brShadowFile = new BufferedReader(new FileReader(new File(path)));
			
				/*The shadow file contains information related to one user in one line*/
				while( (data = brShadowFile.readLine()) != null )
				{	
					attrList = new HashMap<String, String>();
					/*Check if the record is an empty line*/
					if(data.trim().equals("")){
						continue;
					}	
					if (m_log.isDebugEnabled())
						m_log.debug("Tokenize shadow record: " + data );

					/*Tokanize the record with field delimiter*/
					tokens = data.split(":");
					/*First field is userId, other fields are set in map*/
				
				/*The fields are traversed from second position(i=1) and their corresponding value is set into the map represented by
				shadowDBFormat at particular position*/
					for(int i = 1; i < tokens.length; i++)
					{
						attrList.put(m_shadowDBFormat[i], tokens[i]);
					}
					shadowMap.put(tokens[0], attrList);
				}
				if(m_log.isDebugEnabled())
					m_log.debug("Shadow MAP created");
			
				if(data == null) {
					brShadowFile.close();
				}
			}
			finally {
				if (m_log.isDebugEnabled()) {
					m_log.debug("Exiting buildShadowLookup()..........");
				}
			}
		}
		
		/**
		 * Builds the group id and secondary membership lookups from the group dump file.
		 * 
		 * @exception IOException
		 * @throws none
		 */
		void buildConnectionLookup(String path) throws IOException
		{
			// Reads the group dump once to build two lookups. The first maps a gid to a group
			// name, keeping the first group seen for that gid. The second maps a member name to
			// the set of groups that list it. Example: 'dev:x:500:alice,bob' adds 500 to dev and
			// puts dev in the sets of alice and bob. A line 'dev:x:500:' loses its empty members
			// field to split and adds only the gid.
			String data = null;
			String[] tokens = null;
			String[] users = null;
			BufferedReader brGroupFile;
			HashSet<String> groupSet = null;

			if ( m_log.isDebugEnabled() )
				m_log.debug("Entering buildConnectionLookup().........");
                                    
			try {
		            
				//Read file from path
				brGroupFile = new BufferedReader(new FileReader(new File(path)));
			
				//Read record
				while((data = brGroupFile.readLine()) != null) {
					//Tokanize the record with field delimiter ':'
					if( m_log.isDebugEnabled() )
						m_log.debug("Tokenize group record: " + data);

					tokens = data.split(":");
					// The third field contains the group id
					if (tokens.length > 2 && !groupsInfo.containsKey(tokens[2]))
						groupsInfo.put(tokens[2], tokens[0]);
					// If the fourth field contains secondary members, map them
					if (tokens.length > 3) {
						users = tokens[3].split(",");
					
						for ( int x = 0 ; x < users.length ; x++ ) {
							// A set is created the first time a member appears and is shared by
							// later groups listing the same name. getAccount later adds the
							// primary group to this same set.
							groupSet = secConnectionLookup.get(users[x]);
							if ( groupSet == null ) {
								groupSet = new HashSet<String>();
								secConnectionLookup.put(users[x], groupSet);
							}
							groupSet.add(tokens[0]);
						}				
					}					
				}
				if(data == null) {
					brGroupFile.close();
				}
			}
			finally {
				if (m_log.isDebugEnabled()) {
					m_log.debug("Exiting buildConnectionLookup().........");
				}
			}
		}
		
		/**
		 * Merges every user_attr line into the given map. A later line for the same user replaces
		 * the earlier one as a whole, and lines not in the five-field form add nothing. The reader
		 * is closed in finally on every path.
		 */
		void buildUserAttrLookup(String path, Map<String, Map<String, Object>> userattrMap) throws IOException
		{
		
			String data = null;
			BufferedReader brUserAttrFile = null;
			
			
			if (log.isDebugEnabled())
				log.debug("Entering buildUserAttrLookup()...........");
                                    
			try {
				//Read file from path            
				brUserAttrFile = new BufferedReader(new FileReader(new File(path)));
				while((data = brUserAttrFile.readLine()) != null )
				{
					if(log.isDebugEnabled())
						log.debug("Tokenize UserAttr record: " + data );
				
					//Retrieve all extended attributes for the uerName mentioned in the buffer
					userattrMap.putAll( getExtendedAttributeList(data));
				}
			} catch(IOException ioException) {
				throw ioException;
			} finally { 
				if(brUserAttrFile != null)
					brUserAttrFile.close();
				if(log.isDebugEnabled())
					log.debug("Exiting buildUserAttrLookup()..........");
			}
		}
	
		/**
		 * Creates Act Status Lookup.
		 * 
		 * @exception Exception
		 * @throws none
		 */
		 
		void buildActStatusLookup()  throws Exception{
			// Builds acctStatusMap from the system's failed-login limit and the faillog counts.
			// The limit is the 'deny=' value in the 'get.loginsyslimit' output. With no matching
			// line (grep exits 1), the method returns and leaves the map untouched; with no
			// parsable value, it sets the map to null. Otherwise it dumps faillog, reads name and
			// count lines in pairs, and marks a user locked when the count reaches the limit.
			// Example: with limit 5, 'alice' then '5' is locked, and 'bob' then '2' is not.
			if (m_log.isDebugEnabled())
				m_log.debug("Entering buildActStatusLookup()...........");
			BufferedReader brActStatusFile = null;
		
			try {
				boolean bMaxLimitSet = false;
				CommandBuilder cmdObj = new CommandBuilder("get.loginsyslimit", config, m_log, m_defaultCommandInfo);
				Command cmd = cmdObj.buildCommand();
				String strSysLimitCmd = cmd.getCommandString();
				// grep keeps only lines carrying 'deny='. Its exit status 1 for no match is the
				// NORECORDFOUND case below.
				strSysLimitCmd = strSysLimitCmd + " | grep deny=";
				cmd.setCommandString(strSysLimitCmd);
			
				m_objSshComm.setCommand(cmd.getCommandString());
				if(log.isDebugEnabled())
					log.debug("Command- Get system max login limit: " + cmd.getCommandString());
			
				m_objSshComm.sshCommandExecute();
			
				String output = m_objSshComm.getResult();			
				String strStatus = m_objSshComm.getShellExecutionStatus();			
			
				if (!strStatus.equals(EXITSUCCESS) || output == null) {
					if(!strStatus.equals(NORECORDFOUND)) {
						throw new ConnectorException("buildActStatusLookup failed. Error code:" + strStatus + "Error:" + output);
					}
					if(log.isDebugEnabled()) {
						log.error("Maximum allowed fail attempts not specified. No output for command:"+cmd.getCommandString());
					}
					return;
				}
			
				// This default never decides locking: without a parsed limit, the method returns
				// before any counts are read.
				int maxLoginLimit = 9999; // set to default in case file is not present
				String token = " ";
				String[] tokens = null;
				// The output is split on single spaces. The first token starting with 'deny' is
				// then split on '=', so '... deny=5 ...' yields 5. A bare 'deny=' gives one part
				// and is skipped.
				tokens = output.split(" ");
				for (int i = 0; i < tokens.length; i++){
					if (tokens[i].startsWith("deny")) {
                        tokens = tokens[i].split("=");
                        if ((tokens != null) && (tokens.length > 1)) {
                            maxLoginLimit = Integer.parseInt(tokens[1]);
                            bMaxLimitSet = true;
                            break;
                        }
                    }
                }
				
				if(!bMaxLimitSet) {
					acctStatusMap = null;
					return;
				}
							
				File actLockStatus= null;
				
				if(dumpDBFile("user_lock")) {
					if (m_log.isDebugEnabled())
						m_log.debug("Command 'aggregation.lockstatus' successful. Output dumped into file:" + UNIX_LOCKSTATUS_DUMP_FILE);
					actLockStatus = m_objSshComm.getFile(UNIX_LOCKSTATUS_DUMP_FILE);
					removeFile(UNIX_LOCKSTATUS_DUMP_FILE);                    
				}
			
				String data = null;
				boolean locked = false;
				String userName = "";
				String failedAttempts = "";
				brActStatusFile = new BufferedReader(new FileReader( actLockStatus));
				// The first line only tests for an empty dump, and the second is discarded, so two
				// lines are skipped before the name and count pairs start. An empty dump leaves
				// acctStatusMap unchanged.
				data = brActStatusFile.readLine();
				if ( data != null && data.length() != 0 ) {
					acctStatusMap = new HashMap<String, Boolean>();
					//Read first two line as we don't need that.
					data = brActStatusFile.readLine();
				
					/* The lock status file will contain entries in below format           
					 *   root:
					 *    5
				    
					 *    root1:
					 *    4
				    
					*/
				
				
					/* While loop to take line by line and check we get is userName or failedAttempt 
					 * For userName  UserName = data  and reset FailedAttemptNumber to 0
					 * For FailedAttemptNumber, the loop goes on till it get failedAttempt for userName
					 * If both are not 0 then the value is added to Map
					 */
				
					while((data = brActStatusFile.readLine()) != null) {
						// A line is taken as a name when no pair is in progress, otherwise as the
						// count. Both are cleared after each count, so the pairing holds only if
						// the dump alternates strictly.
						if(userName.length() ==0 && failedAttempts.length()==0) {
							userName = data;										
						} else {
							failedAttempts = data;
							if(m_log.isDebugEnabled())
								m_log.debug("User:"+userName+"Failures:"+failedAttempts);
						
							if(userName.length() > 0 && failedAttempts.length() > 0) {
								// A count that is not a number throws NumberFormatException, and
								// that aborts init.
								int faillogins = Integer.parseInt(failedAttempts);							
		
								if (faillogins < maxLoginLimit) {
									locked = false;
								}
								else {
									locked = true;
								}
								acctStatusMap.put(userName, new Boolean(locked));								
							}else
							{
								if(m_log.isDebugEnabled())
                            		m_log.debug("Record ignored. User:"+userName+"Failures:"+failedAttempts);
							}
							userName="";
							failedAttempts="";
						}
					}					
				
					if(m_log.isDebugEnabled())
						m_log.debug("Account Status MAP created");
				
					if(data == null) {
						brActStatusFile.close();
					}
				}
				// The local copy is deleted once parsed. The finally below still closes the reader
				// on error paths.
				if (actLockStatus != null && actLockStatus.exists()) {
					actLockStatus.delete();
				}
			}
			finally {
				if (brActStatusFile != null)
					brActStatusFile.close();
				if (m_log.isDebugEnabled())
            		m_log.debug("Exiting buildActStatusLookup()..........");			
			}
	
		}

		/**
		 * Fills acctLastLoginMap from lastlog output that awk reshapes into 'name = time' lines.
		 * The command runs once to check status and output, then again redirected into the dump
		 * file, which is downloaded, removed remotely and parsed. The method opens its own login,
		 * which is a no-op if one is already open, and always logs off in finally.
		 */
		void buildLastLoginLookup() throws Exception {
		
			String command = null;
			String lastLogStr, awkStr;
			File actLastLogin;

			if (m_log.isDebugEnabled())
				m_log.debug("Entering buildLastLoginLookup()...");
		
			try {
				m_objSshComm.init(m_log, config);
				// UNIX Login
				unixLogin();			
		
				lastLogStr = "/usr/bin/lastlog";
				// For users who never logged in, awk prints the name, '=' and the 'Never logged
				// in' words. For everyone else it prints the name, '=' and fields four to nine,
				// the time part of a lastlog line.
				awkStr = " | awk '{if ($2 == \"**Never\") print $1,\"=\",$2,$3,$4; else print $1,\"=\",$4,$5,$6,$7,$8,$9}'";
				command = lastLogStr + awkStr;
		
				m_objSshComm.setCommand(command);
				if (log.isDebugEnabled())
					log.debug("Command- Read last login time for user: " + command);
			
				m_objSshComm.sshCommandExecute();		
			
				String output = m_objSshComm.getResult();
				String strStatus = m_objSshComm.getShellExecutionStatus();		
			
				// Exit status 1 returns quietly with the map unchanged. Any other non-zero status
				// throws and aborts init.
				if (!strStatus.equals(EXITSUCCESS) || output == null) {
					if(!strStatus.equals(NORECORDFOUND)) {
						throw new ConnectorException("buildLastLoginLookup failed. Error code:" + strStatus + "Error:" + output);
					}
					if(log.isDebugEnabled()) {
						log.error("Maximum allowed fail attempts not specified. No output for command:"+command);
					}
					return;
				}
			
				// Dump the output to a file and download it
				m_objSshComm.setCommand(command + " > " + UNIX_LASTLOGIN_DUMP_FILE);			
			
				// The same command is sent again, this time writing into this instance's
				// last-login dump file.
				m_objSshComm.sshCommandExecute();
				strStatus = m_objSshComm.getShellExecutionStatus();		
			
				if (strStatus.equals(EXITSUCCESS)) {
					if (m_log.isDebugEnabled())
						m_log.debug("Command to find last login successful. Output dumped into file:" + UNIX_LASTLOGIN_DUMP_FILE);
					actLastLogin = m_objSshComm.getFile(UNIX_LASTLOGIN_DUMP_FILE);
					removeFile(UNIX_LASTLOGIN_DUMP_FILE);
				} else {
					acctLastLoginMap = null;
					return;
				}
			
				// An empty download is only warned about and leaves acctLastLoginMap as it was.
				if(actLastLogin != null && actLastLogin.length() == 0) {
					log.warn("No records fetched for last login. Reason:"+output);
					return;
				}
			
				String data = null;
				BufferedReader brAcctLastLoginFile = new BufferedReader(new FileReader(actLastLogin));
				acctLastLoginMap = new HashMap<String, String>();                        
			
				try {
					while ((data = brAcctLastLoginFile.readLine()) != null) {
						String userName,lastLogin;
						//Tokanize the record with field1: admin, field2: logdetails with seperator =
						String[] fields = data.split("=");
						// Lines without '=' are skipped. Otherwise the name and the text after '='
						// are both trimmed, so 'alice = X Y' stores 'X Y' for alice.
						if (fields.length > 1) {
							userName = fields[0].trim();
							lastLogin = fields[1].trim();
						
							if(userName != null && lastLogin != null) {
								if(m_log.isDebugEnabled()) {
									m_log.debug("User:"+userName+"Last Login:"+lastLogin);
								}
								acctLastLoginMap.put(userName, lastLogin);
							} else {
								if(m_log.isDebugEnabled()) {
									m_log.debug("Username/Password is null. Record is ignored.");
								}						
							}
						}
					}
				} finally {
					if(brAcctLastLoginFile != null) {
						brAcctLastLoginFile.close();
					}
				}
			}
			finally {    			
				try {
					unixLogoff();
				} finally {
					if ( m_log.isDebugEnabled() )
						m_log.debug("Exiting buildLastLoginLookup()..........");
				}
			}
		}

		/* 
		 * Function to get the next account from the passwd dump, filled with
		 * shadow, user_attr, group and status information.
		 */  
		AggrObject getAccount() throws IOException {
            
			// Builds the next account from the passwd dump and the lookups made by init, or
			// returns null at end of file. 'groups' gets the member groups plus the primary group,
			// and other multi-valued attributes get their user_attr list. Single values are taken
			// from shadow, then user_attr, then passwd, each later source overwriting the earlier
			// one. Status flags and last-login data are added last.
			AggrObject account = null;
		    Map<String,Object> userAttributes = null;
			
			if (m_log.isDebugEnabled())
				m_log.debug("Entering getAccount().........");
			try {
				String[] pwdRow = getPwdDBRow();
				if ( pwdRow != null ) {
					account = new AggrObject();
					Map<String, Object> attMap =  new HashMap<String, Object>();
					
					List<Schema.Attribute> schemaAttrs;
					Iterator<Schema.Attribute> schemaAttrsIter;
                    
					account.identityAttr = pwdRow[0];
					
					// Replace the primary group id with the group name
					String primaryGroup = groupsInfo.get(pwdRow[3]);
					// Column 3 is read as the primary gid, whatever the passwd format says. When
					// the gid belongs to a known group it is replaced by the name, so 'groups' and
					// the primary-group attribute both show names. A line with fewer than four
					// fields throws ArrayIndexOutOfBoundsException.
					if ( primaryGroup != null ) {
						pwdRow[3] = primaryGroup;
					}
					
					if (m_log.isDebugEnabled())
						m_log.debug("Filling attributes for account: "+account.identityAttr);
						
					Map<String, String> shadowAttributes = shadowMap.get(account.identityAttr);
					
					if(userattrMap != null) {
						userAttributes = userattrMap.get(account.identityAttr);
					}
						
					schemaAttrs = acctSchema.getAttributes();
					schemaAttrsIter = schemaAttrs.iterator();
					Schema.Attribute attribute;
					while (schemaAttrsIter.hasNext()) {
						String attrValue = null;
						attribute = schemaAttrsIter.next();
						if (m_log.isDebugEnabled())
							m_log.debug("Current attribute="+attribute.getName());
					
						if (attribute.isMulti()) {
							if (attribute.getName().equals(ATTR_GROUPS)) {
								if (m_log.isDebugEnabled())
									m_log.debug("Getting connections..");
								
								HashSet<String> consForAcct=secConnectionLookup.get(account.identityAttr);
								if ( consForAcct == null )
									consForAcct = new HashSet<String>();
								// This is the set stored in secConnectionLookup, so the primary
								// group is added to the shared lookup itself; being a set, it
								// never holds the group twice. Example: a member of dev with
								// primary group staff gets dev and staff, in set order.
								consForAcct.add(pwdRow[3]);
								if ( consForAcct != null ) {
									attMap.put(attribute.getName(), new ArrayList<String>(consForAcct));
								}
							} else {
								if(userAttributes != null) {
									ArrayList<String> value = (ArrayList<String>) userAttributes.get(attribute.getName());
									if(value != null) {
										attMap.put(attribute.getName(), value);
									}
								}
							}
							continue;
						}
							
						if(shadowAttributes != null) {
							attrValue = shadowAttributes.get(attribute.getName());
							if(attrValue != null) {
								if(m_log.isDebugEnabled())
									m_log.debug("Found in Shadow, value: "+attrValue);
							}
						}
						if(userAttributes != null) {
							ArrayList<String> value = (ArrayList<String>) userAttributes.get(attribute.getName());
							if(value != null) {
								int len = value.toString().length();
								// The list prints as '[a, b]' and only the brackets are cut, so
								// the value is 'a, b' with the space kept, unlike convertValue.
								attrValue = value.toString().substring(1, len-1);
								if(m_log.isDebugEnabled())
									log.debug("Found in user_attr, value:"+attrValue);
							}
						}
						int kwdIndex = -1;
						// A passwd column wins over shadow and user_attr when the format names
						// this attribute and the row is long enough.
						if ( (kwdIndex=m_pwdDBFormat.indexOf(attribute.getName())) != -1 && kwdIndex < pwdRow.length) {
							attrValue = pwdRow[kwdIndex];
							if(log.isDebugEnabled())
								log.debug("Found in passwd, value:"+attrValue);
						}
				
						// An empty value from any source leaves the attribute out. A value found
						// in no source is stored under its key as an explicit null.
						if(attrValue != null) {
							//There can be possibility that attribute is null
							if(!attrValue.isEmpty()) {
								attMap.put(attribute.getName(), attrValue);
							
					    	}
						}
						else {
							attMap.put(attribute.getName(), attrValue);
						}
					}
					
					if(account.identityAttr != null) {
						boolean lockStatus = false;
						boolean disableStatus = false;
						
						AccountStatus accountStatus = getAccountStatus(shadowAttributes, userAttributes, account.identityAttr);
						if(m_log.isDebugEnabled()) {
							log.debug("Lock status for account:"+lockStatus);
							log.debug("Disable status for account:"+disableStatus);
						}

						// Status flags come from getAccountStatus, which subclasses can override;
						// the version in this class reports both as false.
						attMap.put("*locked*", accountStatus.getLockStatus());
						attMap.put("*disabled*", accountStatus.getDisableStatus());
						getLastLoginTimeInformation(attMap, account.identityAttr);
					}					
					account.attMap = attMap;
			    }				
				
		    } finally {
				// Nothing to close
			    if ( m_log.isDebugEnabled() )
		            m_log.debug("Exiting getAccount().........");		    
		    }
		
			return account;
	    }

		/**
		 * Functionality to read group object.
		 * 
		 * @return - Group from lookup
		 * @exception IOException
		 * @throws none
		 */
		 
		AggrObject getGroup() throws IOException {
	        
			// Builds the next group from the group dump, or returns null at end of file. Each
			// group-schema attribute is stored when its position in m_groupDBFormat falls within
			// the row. Example: format [name, password, gid, members] and 'dev:x:500:alice,bob'
			// give members 'alice,bob' as one string.
			AggrObject group = null;
			if (m_log.isDebugEnabled())
				m_log.debug("Entering getGroup().........");
			try {
				String[] grpRow = getGroupDBRow();
				if ( grpRow != null ) {					
					Map<String, Object> attMap =  new HashMap<String, Object>();
					List<Schema.Attribute> schemaAttrs;
					Iterator<Schema.Attribute> schemaAttrsIter;
					group = new AggrObject();
					group.identityAttr = grpRow[0];
					if(m_log.isDebugEnabled())
						m_log.debug("Filling attributes for group: "+group.identityAttr);
		                        
					schemaAttrs = grpSchema.getAttributes();
					schemaAttrsIter = schemaAttrs.iterator();
					while (schemaAttrsIter.hasNext()) {
						Schema.Attribute attribute = schemaAttrsIter.next();
						if(m_log.isDebugEnabled())
							m_log.debug("Current attribute: "+attribute.getName());                                  
						int kwdIndex = -1;
						// The length check keeps columns dropped by split, such as an empty
						// members field, out of the map.
						if ( (kwdIndex=m_groupDBFormat.indexOf(attribute.getName())) != -1 && kwdIndex < grpRow.length) {
							if(m_log.isDebugEnabled())
								m_log.debug("Attribute value: "+grpRow[kwdIndex]);
							attMap.put(attribute.getName(), grpRow[kwdIndex]);
						}
					}
					group.attMap = attMap;
				}
			} finally {
				if (m_log.isDebugEnabled())
		        	m_log.debug("Exiting getGroup().........");
			}

			return group;
		}		
	}
	
    /**
     * Mutable pair of flags returned by getAccountStatus; both start false.
     */
    class AccountStatus {
    	boolean lockStatus = false;
    	boolean disableStatus = false;
    	boolean getLockStatus() {
    		return lockStatus;
    	}
    	boolean getDisableStatus() {
    		return disableStatus;
    	}
    	void setLockStatus(boolean status) {
    		this.lockStatus = status;
    	}
    	void setDisableStatus(boolean status) {
    		this.disableStatus = status;
    	}
    }
	
	/**
	 * Appends one random UUID, with its hyphens removed to leave 32 hex characters, to all six
	 * dump file names. It runs once per constructor, so a name becomes, for example,
	 * 'spt_tmp_users' followed by those 32 characters.
	 */
	private void appendTimeToFileName() {
		String id = UUID.randomUUID().toString();
		id = id.replaceAll("-", "");
		UNIX_ACCOUNT_DUMP_FILE += id;
		UNIX_GROUP_DUMP_FILE += id;
		UNIX_SHADOW_DUMP_FILE += id;
		UNIX_USERATTR_DUMP_FILE += id;
		UNIX_LOCKSTATUS_DUMP_FILE += id;
		UNIX_LASTLOGIN_DUMP_FILE += id;
	}
}
