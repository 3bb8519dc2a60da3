/*
 * Reads and maintains AIX users and groups on a remote host by running commands such as lsuser,
 * lsgroup and pwdadm over an SSH session and parsing their output. Aggregation runs one listing
 * command, which writes a file on the host; the file is copied to a local temporary file, deleted
 * on the host, and then read one line per call, so each page holds one record. The reader, the
 * temporary file and the current page iterator live in instance fields shared by iterate,
 * IterateNextPage, the paging iterator, getObjectsMap and close. Single reads, old attribute
 * values and password flags each open and close their own SSH session.
 */
package eldevan.connector.unix;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import eldevan.ConnectorConfig;
import eldevan.ConnectorException;
import eldevan.Filter;
import eldevan.ObjectNotFoundException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Unix connector for AIX hosts, managing users and groups over SSH.
 */
public class AIXConnector extends UnixConnector {
	/**
	 * Attribute names as they appear in the "name attr=value ..." records that lsuser prints; each
	 * is matched against the field part of a token.
	 */
	protected final String ATTR_STATUS = "account_locked";
	/**
	 * Must match the redirect target of the aggregation.account command, since getObjectsMap
	 * fetches and removes a file of this name on the host.
	 */
	protected final String AGGR_ACCT_FILE = "user.txt";
	protected final String AGGR_GROUP_FILE = "group.txt";
	protected final String ATTR_RETRY = "loginretries";
	/**
	 * Paired with loginretries to derive the *locked* flag; both must be present in a record for
	 * that flag to be set.
	 */
	protected final String ATTR_UNSUCC = "unsuccessful_login_count";
	protected final String ATTR_GECOS = "gecos";
	protected final String ATTR_LOGIN = "login";

	/**
	 * Reader state kept across getObjectsMap calls: a null fr means no aggregation file is open,
	 * so the next account or group page starts a new listing on the host.
	 */
	private FileReader fr = null;
	private BufferedReader br = null;
	/**
	 * Set true by getObjectsMap only when it just read a record, and reset to false at the start
	 * of each call; IterateNextPage loads another page only while the flag for the current object
	 * type is true.
	 */
	private boolean m_bMoreUsers;
	private boolean m_bMoreGroups;
	/**
	 * Local copy of the aggregation file, deleted once the reader reaches end of file or in
	 * close().
	 */
	private File localFile = null;
	/**
	 * Current page iterator. iterate sets it, IterateNextPage replaces it with each new page, and
	 * PagingIterator reads and removes through it.
	 */
	private Iterator<Map<String, Object>> it = null;
	
	/**
	 * These maps belong to each instance. getObjectsMap clears them and refills
	 * them with one record on each call.
	 */
	private Map<String,Map<String, Object>> accounts = new HashMap<String,Map<String, Object>>() ;
	private Map<String,Map<String, Object>> groups = new HashMap<String,Map<String, Object>>() ;
	private static Log log = LogFactory.getLog(AIXConnector.class);
	
	/**
	 * Both constructors create the SSH communicator and fill m_defaultCommandInfo with the AIX
	 * command tables, which CommandBuilder reads for every command built later.
	 */
	public AIXConnector(){
		super(log);
		m_bMoreUsers = false;
		m_bMoreGroups = false;
		this.m_objSshComm = new SshCommunicator();
		loadDefaultInfo(this.getClass().getName());
	}

	public AIXConnector(final ConnectorConfig config, final Log log){
		super(config, log) ;
		this.m_objSshComm = new SshCommunicator();
		loadDefaultInfo(this.getClass().getName());
	}
	
	
	/**
	 * Presents the one-record pages from getObjectsMap as one iterator. When the current page is
	 * empty, hasNext loads the next page; the walk ends when a page comes back empty.
	 */
	private class PagingIterator implements Iterator<Map<String, Object>> {
		private Iterator<Map<String, Object>> itc;
		private Map<String, Object> obj;
		public PagingIterator(Iterator<Map<String, Object>> it) {
			itc = AIXConnector.this.it;
		}

		@Override
		public boolean hasNext (){
			// When the page is exhausted, the next page is read. If the last read found no record,
			// IterateNextPage leaves the iterator as it is, so hasNext stays false and the walk
			// ends.
			if(!AIXConnector.this.it.hasNext()){
				if (log.isDebugEnabled()){
					log.debug("Inside hasNext() call");
				}

				AIXConnector.this.it = AIXConnector.this.IterateNextPage(null);
				return AIXConnector.this.it.hasNext();
			}
			return AIXConnector.this.it.hasNext();
		}

		@Override
		public Map<String, Object> next(){
			if (log.isDebugEnabled()){
				log.debug("Inside next() call");
			}
			// Throws NoSuchElementException if hasNext was not called first and the current page
			// is empty.
			obj = AIXConnector.this.it.next();
			// The returned record is removed from the current page. From the second page on, the
			// page is a view of the accounts or groups map, so the entry leaves that map
			// too.
			if(obj!= null)
				remove();
			return obj;
		}
		@Override
		public void remove(){
			// Removal goes through the shared page iterator, so it applies to whichever page is
			// current at the time of the call.
			AIXConnector.this.it.remove();
		}
	}

	/**
	 * Ends the SSH session, closes the aggregation reader and deletes the local temporary file,
	 * resetting each to null so a later aggregation starts from the host again. Any failure is
	 * logged and rethrown as ConnectorException.
	 */
	@Override
	public void close() {

		try{


			// The logoff comes first; an exception from it skips closing the readers and deleting
			// the file.
			unixLogoff();
			if (fr != null){
				fr.close();
				fr = null;
			}
			if (br != null){
				br.close();
				br = null;
			}
			if (localFile != null){
				if (localFile.delete()){
					if (log.isDebugEnabled())
								log.debug("Temporary file=" + localFile.getName() + " is deleted after aggregation !!");
				} else{
					if (log.isDebugEnabled())
								log.debug("Failed to delete Temporary file=" + localFile.getName());
				}

				localFile = null;
			}
		}
		catch (Exception e) {
			if (log.isErrorEnabled())
				log.error("Error while closing the file handles");
			throw new ConnectorException("Error while closing file reader" + e.getMessage());
		}
	}

	/**
	 * Loads the next one-record page for the current object type, but only if the last
	 * getObjectsMap call found a record. Otherwise it returns the current iterator unchanged; the
	 * filter argument is not used.
	 */
	@Override
	public Iterator<Map<String, Object>> IterateNextPage( Filter filter) {

		if("account".equals(objectType)){
			if(m_bMoreUsers){
				if (log.isDebugEnabled())
					log.debug("Call IterateNextPage() for User");
				// The iterator walks the live values of the accounts map, so PagingIterator's
				// remove empties that map as records are handed out.
				it =  getObjectsMap().values().iterator();
			}
		} else if("group".equals(objectType)){
			if(m_bMoreGroups){
				if (log.isDebugEnabled())
					log.debug("Call IterateNextPage() for Group");
				it =  getObjectsMap().values().iterator();
			}
		}
		return it;
	}

	/**
	 * Starts aggregation: the first getObjectsMap call fetches the listing from the host and
	 * returns its first record. The values are copied into a list, so this first page does not
	 * track the map, unlike later pages.
	 */
	@Override
	public Iterator<Map<String, Object>> iterate(Filter filter)
	throws ConnectorException {

		it =  new ArrayList<Map<String, Object>>(getObjectsMap().values()).iterator();

		return new PagingIterator(it);
	}


	/**
	 * Reads one account or group by name. An account runs the read.account command and parses its
	 * single output line the same way as an aggregation record, including the *locked* and
	 * *disabled* flags. A group is delegated to readGroup. For any other object type the result is
	 * null.
	 */
	@Override
	public Map<String, Object> read(String nativeIdentifier)throws ConnectorException, IllegalArgumentException { 

		Map<String, Object> obj = null;
		if (log.isDebugEnabled())
			log.debug("Entering read()...............");
	
		Map<String, Object> attMap = null ;
		String name = "", strStatus = "", field = null, value = null;
		Boolean disabled = false;
		Boolean found_retries = false;
		Boolean found_unsuccessful = false;
		int retries = 0;
		int unsuccessful_login = 0;

		try { 
			if("account".equals(objectType)){
				if (log.isDebugEnabled())
					log.debug("Calling refresh for Account: " + nativeIdentifier);

				// Each read opens its own session, and the finally block logs it off whatever
				// happens.
				m_objSshComm.init(log, config);
				unixLogin();

				CommandBuilder cmdObj = new CommandBuilder("read.account", config, log, m_defaultCommandInfo);
				Command cmd = cmdObj.buildCommand(nativeIdentifier);
				m_objSshComm.setCommand(cmd.getCommandString());

				if (log.isDebugEnabled())
					log.debug("Command- Read Account: "+ cmd.getCommandString());

				m_objSshComm.sshCommandExecute();
				String output = m_objSshComm.getResult();
				strStatus = m_objSshComm.getShellExecutionStatus();


				// A non-zero exit status or null output leaves attMap null, which is reported
				// below as ObjectNotFoundException rather than as a general failure.
				if (strStatus.equals("0") && output != null){
					attMap = new HashMap<String, Object>();
					List<String> pList;

					if (log.isDebugEnabled())
						log.debug("The record is: " + output);

					// gecos may hold spaces, commas or '=', so take everything up to "login="
					String descr = "";
					int index = output.indexOf(ATTR_GECOS+"=");
					if(index != -1){
						// The offset 6 skips the text "gecos=". For "bob id=204 gecos=Bob Smith
						// login=true", descr becomes "Bob Smith", with trailing spaces removed.
						descr = output.substring(index+6);
						int indexOfLogin = descr.indexOf(ATTR_LOGIN +"=");
						if(indexOfLogin != -1){
							descr = descr.substring(0, indexOfLogin).replaceAll("\\s+$","");
						}
						if (log.isDebugEnabled())
							log.debug("gecos="+descr);
					}
					// The first space-separated token is taken as the account name; every later
					// token is treated as attr=value.
					StringTokenizer st = new StringTokenizer(output, " ");
					name = st.nextToken();

					if (log.isDebugEnabled())
						log.debug("Processing User="+ name);

					retries = 0;
					unsuccessful_login = 0;
					found_retries = false;
					found_unsuccessful = false;


					attMap.clear();
					attMap.put(schema.getIdentityAttribute(), name);

					while (st.hasMoreTokens() && st.hasMoreElements()) {
						// A token without "=", such as the "Smith" fragment of a gecos value,
						// makes the second nextToken throw. The catch below drops that token. An
						// empty value like "gecos=" is dropped the same way.
						StringTokenizer st1 = new StringTokenizer(st.nextToken(), "=");
						try{
							if(st1.hasMoreTokens()){
								field = st1.nextToken();
								value = st1.nextToken();
								if(field.matches(ATTR_GECOS))
									value = descr;
								if(field.matches(ATTR_RETRY) && value != null){
									retries = Integer.parseInt(value);
									found_retries = true;
								}
								if(field.matches(ATTR_UNSUCC) && value != null){
									unsuccessful_login = Integer.parseInt(value);
									found_unsuccessful = true;
								}

								if (log.isDebugEnabled())
									log.debug( "Attribute=" +field +". Value=" + value);

								// Values with commas are stored as a List, e.g.
								// "groups=staff,system" becomes ["staff", "system"]; all others
								// stay Strings, so callers must handle both types.
								if (value.contains(",")) {
									pList = Arrays.asList(value.split(","));
									attMap.put(field, pList);
								} else {
									attMap.put(field, value);
								}
								if(field.equals(ATTR_STATUS) && value.equals("true")){
									disabled = true;
								}
								if(field.equals(ATTR_STATUS) && log.isDebugEnabled())
									log.debug("Field 'account_locked' retreived with value '" + value + "'");
							}
						}
						catch(java.util.NoSuchElementException n){
							if (log.isDebugEnabled())
								log.debug("Value null for Attribute=");
						}
					}

					// Example: loginretries=3 and unsuccessful_login_count=3 give locked true.
					// loginretries=0 always gives false. If either attribute is missing, *locked*
					// is not set at all.
					if(found_retries && found_unsuccessful){
						if (retries != 0 && unsuccessful_login >= retries){
							attMap.put("*locked*", true);
						}else{
							attMap.put("*locked*", false);
						}
					} 

					attMap.put("*disabled*", disabled);
				}

				// Thrown inside the try so that the catch below rethrows it unchanged instead of
				// wrapping it in ConnectorException.
				if(attMap == null) throw new ObjectNotFoundException();
		
				}
		
			else if ("group".equals(objectType)){
					
				// readGroup manages its own session and, through close(), also ends any
				// aggregation in progress.
				attMap = readGroup(nativeIdentifier);			
			}

				
		} catch (ObjectNotFoundException objn) {
			throw objn;
		} catch (Exception e) {
			if (log.isErrorEnabled()) {
				log.error("Get failed. Error: " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("Get failed. Error: " + e.getMessage());
		} finally {

			unixLogoff();
			if (log.isDebugEnabled())
				log.debug("Exiting read()...............");
		}
				
		return attMap;
	}
	
	/**
	 * Reads the current value of an attribute of an account or group.
	 * 
	 * @param userName the account name of the user
	 * @param key the key from which the value to be retrieved
	 * @param account true to read an account attribute, false for a group attribute
	 * @return the String value for the key
	 */
	@Override
	public String getOldAccountAttributeValue(String userName, String key, Boolean account) {

		// Builds lsuser -a or lsgroup -a for one key and returns the text after the first "=" of
		// the output. For "maxage=2" the result is "2". A non-zero status gives "", output without
		// "=" gives null, and any other failure becomes ConnectorException.
		CommandBuilder cmdObj = null;
		
		if (log.isDebugEnabled())
			log.debug("Entering getOldAccountAttributeValue()...............");
		try {
			m_objSshComm.init(log, config);
			unixLogin();
			
			if(account)
				cmdObj = new CommandBuilder("get.oldaccountval", config, log, m_defaultCommandInfo);
			else
				cmdObj = new CommandBuilder("get.oldgroupval", config, log, m_defaultCommandInfo);
				
			// The middle argument is passed as null; the name and the key fill the remaining
			// positions of the built command.
			Command cmd = cmdObj.buildCommand(userName, null, key);
			m_objSshComm.setCommand(cmd.getCommandString());

			if (log.isDebugEnabled())
				log.debug("Command- Read Old Value: "+ cmd.getCommandString());

			m_objSshComm.sshCommandExecute();
			String output = m_objSshComm.getResult();
			String  strStatus = m_objSshComm.getShellExecutionStatus();


			if (strStatus.equals("0") && output != null){
				String token = "=";
				StringTokenizer st = new StringTokenizer(output, token);

				String temp = st.nextToken();// key (example : maxage)
				if(temp != null) // (example : 2)
					temp = st.nextToken();

				if(temp != null)
					return temp; // return 2
			}						
			return ("");
			
		} 
		catch (NoSuchElementException n){
			if (log.isDebugEnabled())
				log.debug("Value null for Attribute="+ key);            	   
			return null;
		}
		
		catch (Exception e) {
			if (log.isErrorEnabled()){
				log.error("getOldAccountAttributeValue failed. Error: " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("getOldAccountAttributeValue failed. Error: " + e.getMessage());
		} finally {
			unixLogoff();
			if (log.isDebugEnabled())
				log.debug("Exiting getOldAccountAttributeValue()...............");
		}
		
	}
	
	
	/**
	 * Clears the ADMCHG flag for a user, so the password is no longer marked for change at next
	 * login. It queries the flags with pwdadm -q, and if ADMCHG is present either clears all flags
	 * with pwdadm -c or rewrites the flag list without ADMCHG using pwdadm -f. The result is false
	 * only when that update fails; every other path, including nothing to change, returns true.
	 */
	@Override
	boolean SetPasswordPermanentMode(final String userName) {

			CommandBuilder cmdObj = null;
		
		if (log.isDebugEnabled())
					log.debug("Entering SetPasswordPermanentMode()...............");
		try {
			 m_objSshComm.init(log, config);
			 unixLogin();
			

			 // The user name is quoted once and reused in every pwdadm command below, so it
			 // reaches the shell as a single argument.
			 String quotedUserName = shellQuote(userName);
			 String command = "pwdadm -q ";
			 command += quotedUserName;
			 m_objSshComm.setCommand(command);
			 if (log.isDebugEnabled())
					log.debug("Command- Read Old Value pwdadm flags: "+ command);

			 String res = m_objSshComm.sshCommandExecute();
			 String output = m_objSshComm.getResult();
			 String strStatus = m_objSshComm.getShellExecutionStatus();


			 // A user with no "flags" line in the query output has nothing to remove, so the
			 // method returns true without running any further command.
			 if (strStatus.equals("0") && output != null && output.indexOf("flags") != -1){
				 
				 // The pipe keeps only the text after "=" on the flags line, e.g. "ADMCHG,NOCHECK"
				 // for "flags = ADMCHG,NOCHECK".
				 command = command + " | grep \"flags\" | awk -F \"=\" '{print $2}'";
				 m_objSshComm.setCommand(command);
				 if (log.isDebugEnabled())
						log.debug("Command- Read Old Value pwdadm flags: "+ command);

				 res = m_objSshComm.sshCommandExecute();
				 output = m_objSshComm.getResult();
				 strStatus = m_objSshComm.getShellExecutionStatus();


				 if (strStatus.equals("0") && output != null){
					//parse output to get the flag string
					String flags = output;
					String commandOpt = "", val = "", retVal = "";
					// remove ADMCHG from the flags
					if(output.indexOf("ADMCHG") != -1){
						//if it contains only flag then clear ADMCHG 
						if(output.compareTo("ADMCHG") == 0)
							commandOpt = "pwdadm -c " + quotedUserName;
						else{
						  commandOpt = "pwdadm -f";
						  
						  // Example: flags "NOCHECK,ADMCHG" leave retVal "NOCHECK", giving "pwdadm
						  // -f NOCHECK 'bob'". The loop ends when nextToken throws
						  // NoSuchElementException, which the catch below handles as normal
						  // completion.
						  StringTokenizer st = new StringTokenizer(flags, ",");
						  
						  Boolean first = true;
						  try{
						   val = st.nextToken();
						   while(val != null){
							if((val != null) && (!val.contains("ADMCHG"))){
							  if(!first)
									retVal += ",";
							  retVal += val.trim();
							  first = false;
							}
							
							val = st.nextToken();
						   }
						   
						   
						  } catch(NoSuchElementException e){
							if (log.isDebugEnabled())
								log.debug("completed iterating value");
							if (m_log.isDebugEnabled())
								m_log.debug("Final value:"+ retVal);
						   
						  }

						  commandOpt = commandOpt + " " + retVal + " " + quotedUserName;
						}
						 //run command
						m_objSshComm.setCommand(commandOpt);
						if (log.isDebugEnabled())
							log.debug("Command- update pwdadm flags: "+ commandOpt);

						// Success here needs both a zero exit status and non-null output.
						res = m_objSshComm.sshCommandExecute();
						output = m_objSshComm.getResult();
						strStatus = m_objSshComm.getShellExecutionStatus();
						if (strStatus.equals("0") && output != null){
							if (log.isDebugEnabled())
								log.debug("Successfully updated pwdadm flags");
							return true;
						}
						else
							return false;
					} else{
						// nothing to change
						return true;
					}
				} else {
					return true;
				}
			 } else {
				 return true;
			 }
		} catch (Exception e) {
			if (log.isErrorEnabled()){
				log.error("SetPasswordPermanentMode failed. Error: " + e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException("SetPasswordPermanentMode failed. Error: " + e.getMessage());
		} finally {
			unixLogoff();
					if (log.isDebugEnabled())
						log.debug("Exiting SetPasswordPermanentMode()...............");
		}
		
	}
	
	
	/**
	 * Wraps a value in single quotes so the remote shell passes it as one literal argument.
	 */
	private static String shellQuote(String value) {
		// Example: O'Brien becomes 'O'\''Brien'. The shell closes the quote, adds an escaped quote
		// and reopens it. Null becomes an empty quoted argument.
		if (value == null)
			return "''";
		return "'" + value.replace("'", "'\\''") + "'";
	}

	/**
	 * CommandBuilder looks up commands through the "commandNames" and "commandInfo" entries stored
	 * here; the className argument does not change the tables.
	 */
	@Override
	protected void loadDefaultInfo(String className){
		m_defaultCommandInfo.put("commandNames", loadDefaultCommandName(className));
		m_defaultCommandInfo.put("commandInfo", loadDefaultCommandInfo(className));
	}

	
	/**
	 * Reads the next account or group record from the aggregation file,
	 * fetching the file from the host on the first call.
	 *
	 * @return Map<String, Map<String, Object>>
	 * @throws ConnectorException
	 */
	private Map<String,Map<String, Object>> getObjectsMap() throws ConnectorException{

		// Each call reads at most one record, so the map it returns holds zero or one entry. The
		// first call for a type runs the listing on the host, copies the file locally, deletes it
		// remotely and opens a reader. At end of file the reader is closed, and the finally block
		// deletes the local copy. Failures become ConnectorException.
		String name = "",strResult = "", strStatus = "", field = null, value = null;
		Boolean disabled = false;
		Boolean found_retries = false;
		Boolean found_unsuccessful = false;
		int retries = 0;
		int unsuccessful_login = 0;
		String descr = ""; 
		// Both flags start false, so they are true only if this call actually reads a record. This
		// is how IterateNextPage detects the end of the listing.
		m_bMoreUsers = false;
		m_bMoreGroups = false;
		if (log.isDebugEnabled())
			log.debug("Entering getObjectsMap()...............");

		try {

			if("account".equals(objectType)){
				try{
					// fr is non-null between calls while a file is being read, so the command runs
					// only once per aggregation.
					if (fr == null){
						// Aggregating Accounts
						m_objSshComm.init(log, config);
						unixLogin();
						CommandBuilder cmdObj = new CommandBuilder("aggregation.account", config, log, m_defaultCommandInfo);
						Command cmd = cmdObj.buildCommand();
						m_objSshComm.setCommand(cmd.getCommandString());

						if (log.isDebugEnabled())
							log.debug("Command- Account Aggregation: "+ cmd.getCommandString());

						// Only the exit status is checked here. The listing goes to a file on the
						// host, and the return value is used only in the error message.
						strResult = m_objSshComm.sshCommandExecute();
						strStatus = m_objSshComm.getShellExecutionStatus();

						if (!strStatus.matches("0")) {
							// Failed to aggregate accounts
							if (log.isErrorEnabled())
								log.error("Failed to aggregate account. Command execution failed. Exit code: "
									+ strStatus + ". Error: " + strResult);
				
							throw new ConnectorException("Failed to aggregate account. Command execution failed. Exit code: "
									+ strStatus + ". Error: " + strResult);
						}

						// Get Account from remote to Local
						localFile = m_objSshComm.getFile(AGGR_ACCT_FILE);
						
						// The host copy is removed and the session ended right after the download;
						// later pages read only the local file.
						removeFile(AGGR_ACCT_FILE);
						unixLogoff();
						if (localFile != null)
							fr = new FileReader(localFile.getAbsolutePath());
						if (fr == null){
							// Failed to aggregate accounts
							if (log.isErrorEnabled())
								log.error("Failed to aggregate account. Error: Failed to open file: "+
										localFile.getAbsolutePath());			   
							throw new ConnectorException("Failed to aggregate account. Error: Failed to open file: "
									+ localFile.getAbsolutePath());
						}
					}
					if (br == null)
					{
						br = new BufferedReader(fr);
					}

					// Clear the Map
					accounts.clear();				
					Map<String,Object> attMap = new HashMap<String,Object>();

					List<String> pList;

					String s;
					// One line is read per call; the parsing below matches read(), except that
					// gecos is compared with compareTo rather than matches.
					if ((s = br.readLine()) != null){
						if (log.isDebugEnabled())
							log.debug("The record is: " + s);

						// gecos may hold spaces, commas or '=', so take everything up to "login="
						descr = "";
						int index = s.indexOf(ATTR_GECOS+"=");
						if(index != -1){
							descr = s.substring(index+6);
							int indexOfLogin = descr.indexOf(ATTR_LOGIN +"=");
							if(indexOfLogin != -1){
								descr = descr.substring(0, indexOfLogin).replaceAll("\\s+$","");
							}
							if (log.isDebugEnabled())
								log.debug("gecos="+descr);
						}
						StringTokenizer st = new StringTokenizer(s, " ");
						name = st.nextToken();
						if (log.isDebugEnabled())
							log.debug("Processing User="+ name);

						retries = 0;
						unsuccessful_login = 0;
						found_retries = false;
						found_unsuccessful = false;


						attMap.clear();
						// A fresh map is created on each call, so the entry stored in accounts is
						// not shared with earlier pages.
						attMap.put(schema.getIdentityAttribute(), name);


						while (st.hasMoreTokens() && st.hasMoreElements()) {
							StringTokenizer st1 = new StringTokenizer(st.nextToken(), "=");
							try{
								if(st1.hasMoreTokens()){
									field = st1.nextToken();
									value = st1.nextToken();
									if(field.compareTo(ATTR_GECOS) == 0)
										value = descr;
									if (log.isDebugEnabled())
										log.debug( "Attribute=" +field +". Value=" + value);

									if (value.contains(",")) 
									{

										pList = Arrays.asList(value.split(","));
										attMap.put(field, pList);
									} 
									else
									{
										attMap.put(field, value);	            	   	  
									}
									if(field.matches(ATTR_RETRY) && value != null){
										retries = Integer.parseInt(value);
										found_retries = true;
									}
									if(field.matches(ATTR_UNSUCC) && value != null){
										unsuccessful_login = Integer.parseInt(value);
										found_unsuccessful = true;
									}
									if(field.equals(ATTR_STATUS) && value.equals("true")){
										disabled = true;
									}
									if(field.equals(ATTR_STATUS) && log.isDebugEnabled())
										log.debug("Field 'account_locked' retreived with value '" + value + "'");
								}
							}
							catch(java.util.NoSuchElementException n){
								if (log.isDebugEnabled())
									log.debug("Value null for Attribute="+ field);
							}
						}

						// Same rule as in read(): *locked* is set only when both loginretries and
						// unsuccessful_login_count were parsed.
						if(found_retries && found_unsuccessful){
							if (retries != 0 && unsuccessful_login >= retries){
								attMap.put("*locked*", true);
							}else{
								attMap.put("*locked*", false);
							}
						}

						attMap.put("*disabled*", disabled);	

						m_bMoreUsers = true;

						accounts.put(name,attMap);

					}

					// End of file, whether on this call or right after the download. Resetting fr
					// to null lets the finally block delete the temporary file and lets the next
					// aggregation fetch a new listing.
					if (s == null) {
						if (fr != null){
							fr.close();
							fr = null;
						}
						if (br != null){
							br.close();
							br = null;
						}
					}
				}
				catch (FileNotFoundException f) {
					if (log.isErrorEnabled()){
						log.error("Account aggregation failed. Reason: File not found. Error: " + f.getMessage());
						exceptionDescribe(f);
					}
					throw new ConnectorException("Account aggregation failed. Reason: File not found. Error: " + f.getMessage());
				}

				catch (Exception e) {
					if (log.isErrorEnabled()){
						log.error("Account aggregation failed. " + e.getMessage());
						exceptionDescribe(e);
					}
					throw new ConnectorException("Account aggregation failed. " + e.getMessage());
				}
				return accounts;

			}
			else if("group".equals(objectType)){
				try{
					if (fr == null){
						// Aggregating Groups
						m_objSshComm.init(log, config);
						unixLogin();
						CommandBuilder cmdObj = new CommandBuilder("aggregation.group", config, log, m_defaultCommandInfo);
						Command cmd = cmdObj.buildCommand();
						m_objSshComm.setCommand(cmd.getCommandString());

						if (log.isDebugEnabled())
							log.debug("Command- Group Aggregation: "+ cmd.getCommandString());

						strResult = m_objSshComm.sshCommandExecute();
						strStatus = m_objSshComm.getShellExecutionStatus();

						if (!strStatus.matches("0")) {
							// Failed to aggregate groups
							if (log.isErrorEnabled())
								log.error("Failed to aggregating group. Command execution failed. Exit code: "
									+ strStatus + ". Error: " + strResult);
		
							throw new ConnectorException("Failed to aggregating group. Command execution failed. Exit code: "
									+ strStatus + ". Error: " + strResult);
						}
						// Get Group from remote to Local
						localFile = m_objSshComm.getFile(AGGR_GROUP_FILE);
						// Groups follow the same download, remove and logoff order as accounts,
						// using group.txt.
						removeFile(AGGR_GROUP_FILE);
						unixLogoff();
		
						if (localFile != null)
							fr = new FileReader(localFile.getAbsolutePath());
						if (fr == null){
							if (log.isErrorEnabled())
								log.error("Failed to aggregate group. Error: Failed to open file: "+
										localFile.getAbsolutePath());			   
							throw new ConnectorException("Failed to aggregate group. Error: Failed to open file: "
									+ localFile.getAbsolutePath());
						}
					}
					if (br == null)
					{
						br = new BufferedReader(fr);
					}

					// Clear the Map
					groups.clear();
					Map<String,Object> attMap = new HashMap<String,Object>();

					List<String> pList;

					String s = br.readLine();
					if (s != null){
						if (log.isDebugEnabled())
							log.debug("The record is: " + s);


						// Group records get no gecos handling and no *locked* or *disabled* flags;
						// every attr=value token is stored as-is, with comma values split into
						// Lists.
						StringTokenizer st = new StringTokenizer(s, " ");
						name = st.nextToken();
						if (log.isDebugEnabled())
							log.debug("Processing Group="+ name);


						attMap.clear();
						attMap.put(schema.getIdentityAttribute(), name);

						while (st.hasMoreTokens() && st.hasMoreElements()) {
							StringTokenizer st1 = new StringTokenizer(st.nextToken(), "=");
							try{
								if(st1.hasMoreTokens()){
									field = st1.nextToken();
									value = st1.nextToken();
									if (log.isDebugEnabled())
										log.debug( "Attribute=" +field +". Value=" + value);

									if (value.contains(",")) 
									{
										pList = Arrays.asList(value.split(","));
										attMap.put(field, pList);
									} 
									else
									{
										attMap.put(field, value);	            	   	  
									}
								}
							}
							catch(java.util.NoSuchElementException n){
								if (log.isDebugEnabled())
									log.debug("Value null for Attribute="+ field);
							}
						}
						// Groups have their own flag, so IterateNextPage pages groups only from
						// records read in this branch.
						m_bMoreGroups = true;
		
						groups.put(name,attMap);
					}

					if (s == null) {
						if (fr != null){
							fr.close();
							fr = null;
						}
						if (br != null){
							br.close();
							br = null;
						}
					}
				}
				catch (FileNotFoundException f) {
					if (log.isErrorEnabled()){
						log.error("Group aggregation failed. Reason: File not found. Error: " + f.getMessage());
						exceptionDescribe(f);
					}
					throw new ConnectorException("Group aggregation failed. Reason: File not found. Error: " + f.getMessage());
				}
				catch (Exception e) {
					if (log.isErrorEnabled()){
						log.error("Group aggregation failed. " + e.getMessage());
						exceptionDescribe(e);
					}
					throw new ConnectorException("Group aggregation failed. " + e.getMessage());
				}
				return groups;

			}	
		}
		finally {
		
			// Deletion is tied to fr being null, which happens only at end of file or when no file
			// was opened, so the local copy survives while later pages remain to be read.
			if (fr == null){
				if (localFile != null) {
					if (localFile.delete()){
						if (log.isDebugEnabled())
									log.debug("Temporary file=" + localFile.getName() + " is deleted after aggregation !!");
					} else{
						if (log.isDebugEnabled())
									log.debug("Failed to delete Temporary file=" + localFile.getName());
					}
					localFile = null;
				}
			}
	
			// Also runs on the paths that already logged off after the download.
			unixLogoff();
			if (log.isDebugEnabled())
				log.debug("Exiting getObjectsMap()...............");
		}
		return accounts;


	}

	/**
	 * Runs the UNIX_GET_GROUP command (lsgroup) for one group and parses "name attr=value ..."
	 * from the text returned by sshCommandExecute. A failing command whose result mentions "does
	 * not exist" gives ObjectNotFoundException; every other failure gives ConnectorException.
	 */
	@Override
	public Map<String, Object> readGroup(String nativeIdentifier) throws ConnectorException, ObjectNotFoundException {
	    if (m_log.isDebugEnabled())
	      m_log.debug("Entering readGroup()...............");

	    Map<String, Object> attMap = null;

		try {
	    	  m_objSshComm.init(m_log, config);		      
		      unixLogin();
	    	  CommandBuilder cmdObj = new CommandBuilder(UNIX_GET_GROUP , config, m_log, m_defaultCommandInfo);
	    	  String command = null;
	    	  if (cmdObj != null){
		    	  Command cmd = cmdObj.buildCommand(nativeIdentifier);
		    	  if (cmd != null)
		    		  command = cmd.getCommandString();
	    	  }
		      m_objSshComm.setCommand(command);
		      String strResult = m_objSshComm.sshCommandExecute();
		      String output = m_objSshComm.getResult();
		      String strStatus = m_objSshComm.getShellExecutionStatus();
		      
		      // Failure is a non-zero status or null output; only the "does not exist" text
		      // separates a missing group from other errors.
		      if (!strStatus.equals("0") || output == null){
		    	  if(strResult != null){
		    		  if (strResult.contains("does not exist")){
			        	  throw new ObjectNotFoundException("Group "+ nativeIdentifier + " not found");
			          }
		    	  }
		    	  
		    	  if (m_log.isErrorEnabled())
			        log.error("read group failed : "+ output);
			      throw new ConnectorException("read group failed : "+ output);
		      }		      
		      
		      // Parsing uses the string returned by sshCommandExecute rather than getResult(),
		      // which is used only in the check above.
		      if (strResult != null) {
		    	if (log.isDebugEnabled())
					log.debug("The record is: " + strResult);
		    	attMap = new HashMap<String, Object>();
				StringTokenizer st = new StringTokenizer(strResult, " ");
				if (st != null){
					String name = st.nextToken();
					
					attMap.put(schema.getIdentityAttribute(), name);
					
					while (st.hasMoreTokens() && st.hasMoreElements()) {
						StringTokenizer token = new StringTokenizer(st.nextToken(), "=");
						String field = null;
						String value = null;
						try {
							if(token!=null){
								if(token.hasMoreTokens()){
									field = token.nextToken();
									value = token.nextToken();
									if (log.isDebugEnabled())
										log.debug("Attribute=" + field
												+ ". Value=" + value);
								}
								if (value.contains(",")) {
									List<String> pList = Arrays.asList(value.split(","));
									attMap.put(field, pList);
								} else {
									attMap.put(field, value);
								}
							}
						} catch (java.util.NoSuchElementException n) {
							if (log.isDebugEnabled())
								log.debug("Value null for Attribute=" + field);
						}
					}
		    	 }
			  }
	    } catch (SshCommunicatorException e) {
	      if (m_log.isErrorEnabled())
	        m_log.error("readGroup failed. "+ e.getMessage());
    	  exceptionDescribe(e);
	      throw new ConnectorException("readGroup failed. For group "+ nativeIdentifier + " with error " + e.getMessage());
	    } catch (ObjectNotFoundException e){
	    	if(m_log.isDebugEnabled())
	    		m_log.debug("Group " + nativeIdentifier + " not found.");
	    	throw new ObjectNotFoundException("Group "+ nativeIdentifier + " not found");
	    }catch (Exception e) {
	      if (m_log.isErrorEnabled())
	    	m_log.error("readGroup failed. For group "+ nativeIdentifier + " with error "+ e.getMessage());
	      throw new ConnectorException("readGroup failed. For group "+ nativeIdentifier + " with error "+ e.getMessage());	      
	    } finally {
	      unixLogoff(); 
	      // close() logs off again and also closes any open aggregation reader and deletes its
	      // temporary file.
	      close();
	    }
	    if (m_log.isDebugEnabled())
	    	m_log.debug("Exiting readGroup().........");
	    return attMap;
	  }
	 
	 /**
	  * A shallow copy: the map is new, but List values are shared with the original. Null gives
	  * null.
	  */
	 private Map<String, Object> copy(Map<String, Object> obj) {
		    return null != obj ? new HashMap<String, Object>( obj ) : null;
	 }
	 
	 /**
	 * @param className
	 * @return Map<String, String>
	 */
	private Map<String, String> loadDefaultCommandName(String className) {
		
		// Maps each logical operation key to the AIX command or command prefix that CommandBuilder
		// extends with names and arguments.
		Map<String,String> commandNameMap = new HashMap<String, String>(); 
		
		commandNameMap.put("testconnection","echo TestConnection"); 
		// The "-R files" option limits the listing to locally defined users and groups. The
		// redirect file names must equal AGGR_ACCT_FILE and AGGR_GROUP_FILE.
		commandNameMap.put("aggregation.account","lsuser -R files ALL > user.txt"); 
		commandNameMap.put("aggregation.group","lsgroup -R files ALL> group.txt"); 
		commandNameMap.put("create.account","mkuser"); 
		commandNameMap.put("create.group","mkgroup"); 
		commandNameMap.put("modify.account","chuser"); 
		commandNameMap.put("modify.group","chgroup"); 
		commandNameMap.put("delete.account","userdel"); 
		commandNameMap.put("read.account","lsuser"); 
		commandNameMap.put("delete.group","groupdel"); 
		commandNameMap.put("change.password","passwd"); 
		commandNameMap.put("enable.account","chuser account_locked=false"); 
		commandNameMap.put("disable.account","chuser account_locked=true"); 
		commandNameMap.put("unlock.account","chuser account_locked=false"); 
		commandNameMap.put("get.oldaccountval","lsuser -a"); 
		commandNameMap.put("get.oldgroupval","lsgroup -a");
		// leading backslash bypasses any shell alias for rm
		commandNameMap.put("remove.remotefile", "\\rm -f");
		// Used by readGroup; it lists a single group when given its name.
		commandNameMap.put(UNIX_GET_GROUP,"lsgroup"); 
		
		return commandNameMap; 
	}
	/**
	 * @param className
	 * @return Map<String, Object>
	 */
	private Map<String, Object> loadDefaultCommandInfo(String className) {
		// Per-command extra data keyed by command name; userdel gets a "removehome" flag of "-r"
		// and an empty exit-status map.
		Map<String,Object> defaultcommandInfo = new HashMap<String,Object>(); 
		
		Map <String,String> flagsMap = new HashMap<String,String>();
		Map <String,String> exitStsMap = new HashMap<String,String>();
		
		Map <String,Object>commandInfoTypes = new HashMap<String,Object>();
		
		
		flagsMap.put("removehome","-r");
		
		commandInfoTypes.put("flags",flagsMap);
		commandInfoTypes.put("exitsts",exitStsMap);
		
		defaultcommandInfo.put("userdel",commandInfoTypes);
		
		
		
		return defaultcommandInfo;
	}

}
