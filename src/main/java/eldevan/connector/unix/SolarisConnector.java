/*
 * Reads Solaris-style accounts over an SSH shell session. read() fetches the passwd row, the
 * shadow row, the user_attr extended attributes and the group list, each through a command built
 * by CommandBuilder, and then maps them onto the account schema. Every fetch uses the shared
 * m_objSshComm in the same order: setCommand, then sshCommandExecute, then
 * getShellExecutionStatus. Status "0" means data was returned, "1" means no match, and any other
 * status is a failure. getSystemInformation must run before getAccountStatus, because it fills
 * currentRemoteDate, allowedRetries and ifLoginRetrySystem, which the lock decision reads.
 */
package eldevan.connector.unix;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import eldevan.ConnectorConfig;
import eldevan.ConnectorException;
import eldevan.ObjectNotFoundException;
import eldevan.Schema;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SolarisConnector extends UnixConnector {

	/**
	 * Used as a substring end of lockTokenLength+1, so the value 3 takes the first four characters
	 * of the shadow password field for comparison with "*LK*".
	 */
	protected int			lockTokenLength;

	/**
	 * Defaults to 5. getSystemInformation replaces it with the remote setting when one is found,
	 * and an account locks once its failed count reaches this number.
	 */
	protected int			allowedRetries;

	/**
	 * The remote clock in whole days since the epoch, set by getSystemInformation and compared
	 * with the shadow expire field.
	 */
	protected long			currentRemoteDate;

	/**
	 * The system-wide retry-lock setting. getAccountStatus uses it only when the user's user_attr
	 * entry has no lock_after_retries value.
	 */
	protected boolean		ifLoginRetrySystem;
	
	private static Log log = LogFactory.getLog(SolarisConnector.class);
	
	/**
	 * The record layouts are positional: getShadowRow, getAccountStatus and read() map columns to
	 * names by index, so reordering a list changes which field each name reads.
	 */
	public SolarisConnector() {
		super(log);
		ArrayList<String> tempList = new ArrayList<String>();
		tempList.add("username");
		tempList.add("password");
		tempList.add("uid");
		tempList.add("primgrp");
		tempList.add("comment");
		tempList.add("home");
		tempList.add("shell");
		// read() calls indexOf on this list to find the passwd column for a schema attribute, so
		// position 3, for example, is the primary group column.
		DEF_PWD_DB_FORMAT = Collections.unmodifiableList(tempList);

		ArrayList<String> tempGroupDBFormat = new ArrayList<String>();
		tempGroupDBFormat.add("groupname");
		tempGroupDBFormat.add("password");
		tempGroupDBFormat.add("groupid");
		tempGroupDBFormat.add("memberlist");
		DEF_GROUP_DB_FORMAT = Collections.unmodifiableList(tempGroupDBFormat);

		// getShadowRow stores column i under name i, and getAccountStatus reads positions 1
		// (password), 7 (expire) and 8 (failedretries).
		String[] tempShadowDBFormat = { "username", "password", "pwdlastchg",
				"pwdminage", "pwdmaxage", "pwdwarn", "inactive","expire","failedretries"};
		DEF_SHADOW_DB_FORMAT =  tempShadowDBFormat;
		
		USER_ATTR_FILE_DEF_UNIX_PATH	= "/etc/user_attr";

		ArrayList<String> tempUserAttrDBFormat = new ArrayList<String>();
		tempUserAttrDBFormat.add("username");
		tempUserAttrDBFormat.add("qualifier");
		tempUserAttrDBFormat.add("res1");
		tempUserAttrDBFormat.add("res2");
		tempUserAttrDBFormat.add("attr");
		DEF_USER_ATTR_DB_FORMAT = Collections.unmodifiableList(tempUserAttrDBFormat);
		
		loadDefaultInfo(this.getClass().getName());

		this.lockTokenLength = 3; 
		this.allowedRetries = 5;
		this.ifLoginRetrySystem = false;
	}

	
	/**
	 * Unlike the no-argument constructor, this one does not assign the record formats or the
	 * user_attr path itself.
	 */
	public SolarisConnector( ConnectorConfig m_config, Log m_log )
	{
		super(m_config, m_log);
		loadDefaultInfo(this.getClass().getName());

		this.lockTokenLength = 3; 
		this.allowedRetries = 5;
		this.ifLoginRetrySystem = false;
	}
	
	/**
	 * For the key "groups", returns the user's groups joined with commas. For any other key,
	 * returns that key's value from the user's user_attr line. Status "1" yields "", a
	 * NoSuchElementException yields null, and every other failure is rethrown as
	 * ConnectorException.
	 */
	@Override
	public String getOldAccountAttributeValue(String userName, String key,
			Boolean account) {
		if (log.isDebugEnabled())
			log.debug("Entering getOldAccountAttributeValue()...............");
		String result = null;
		try {
			// Each lookup sets up the SSH channel and logs in before it builds and runs its
			// command.
			m_objSshComm.init(log, config);
			this.unixLogin();
			if (key.equalsIgnoreCase("groups")) {
				CommandBuilder cmdObj = new CommandBuilder(
						"get.oldaccountgroups", config, log,
						m_defaultCommandInfo);
				Command cmd = cmdObj.buildCommand(userName);
				m_objSshComm.setCommand(cmd.getCommandString());

				if (log.isDebugEnabled())
					log.debug("Command- Read Old Value: "
							+ cmd.getCommandString());
				String output = m_objSshComm.sshCommandExecute();
				String strStatus = m_objSshComm.getShellExecutionStatus();
				if (strStatus.equals("0") && output != null) { 
					String newLine = System.getProperty("line.separator");
					// On multi-line output only the last line survives the loop; for output "x"
					// then "staff sys", output becomes "staff sys".
					if (output.contains(newLine)) {
						String[] tokens = output.split(newLine);
						for (String entry : tokens) {
							output = entry;
						}
					}
	
					// Each whitespace character becomes one comma, so "staff sys" gives
					// "staff,sys", and two spaces in a row would give two commas.
					result = output.trim().replaceAll("\\s", ",");
				} else if (strStatus.equals("1")) {
					if (log.isDebugEnabled()) 
						log.debug("No result returned for fetching old groups of user " + userName); 
					result = ""; 
				}
				else
					throw new ConnectorException("Fetching old values for groups of user failed");
			} else {

				CommandBuilder cmdObj = new CommandBuilder(
						"get.oldaccountval", config, log,
						m_defaultCommandInfo);
				Command cmd = cmdObj.buildCommand(userName);
				String modifyCommand = cmd.getCommandString();
				if (modifyCommand != null)
					cmd.setCommandString(modifyCommand.concat(":"));
				if (log.isDebugEnabled())
					log.debug("Command- Read Old Value: "
							+ cmd.getCommandString());
				m_objSshComm.setCommand(cmd.getCommandString());
				String output = m_objSshComm.sshCommandExecute();
				String strStatus = m_objSshComm.getShellExecutionStatus();
				if (strStatus.equals("0")) { 
					// A successful command with no output counts as an empty value rather than an
					// error.
					if (output == null) {
						result = "";
						return result;
					}
					String newLine = System.getProperty("line.separator");
					if (output.contains(newLine)) {
						String[] tokens = output.split(newLine);
						for (String entry : tokens) {
							// Keeps the last non-comment line that begins with the name plus a
							// colon, so for user "bob" a line for "bobby" is not taken.
							if (entry != null && !entry.startsWith("#")
									&& entry.startsWith(userName.trim() + ":"))
								output = entry;
						}
					}

					Map<String, Object> attrList = null;
					Object tempObj = null;

					// If no line matched, output still holds the raw text, and this check stops it
					// from being parsed as the user's entry.
					if (output.startsWith(userName.trim())) {
						attrList = getExtendedAttributeList(
								output).get(userName);
					} else
						log.debug("roles for "
								+ userName + " not found.");

					// A missing key leaves result null, which is what the method then returns.
					if (attrList != null
							&& (tempObj = attrList.get(key)) != null)
						result = convertValue(tempObj);
				}
				else if (strStatus.equals("1")) {
					if (log.isDebugEnabled()) 
						log.debug("No result returned for fetching old values of extended attributes for user " + userName); 
					result = ""; 
				}
				else
					throw new ConnectorException("Fetching old values of extended attributes failed");
			}
		} catch (NoSuchElementException nsee) {
			if (log.isDebugEnabled()) {
				log.debug("Value null for Attribute=" + key);
			}
			// A NoSuchElementException from any step ends in null instead of an exception.
			return null;
		} catch (Exception e) {
			// This also catches the ConnectorExceptions thrown above and rewraps them with only
			// their message.
			if (log.isErrorEnabled()) {
				log.error("getOldAccountAttributeValue failed. Error: "
						+ e.getMessage());
				exceptionDescribe(e);
			}
			throw new ConnectorException(
					"getOldAccountAttributeValue failed. Error: "
							+ e.getMessage());
		} finally {
			if (log.isDebugEnabled())
				log.debug("Exiting getOldAccountAttributeValue()...............");
		}
		return result;
	}
	
	/**
	 * Runs three remote commands in a fixed order: the remote date, the allowed retry count, and
	 * the system retry-lock setting. Any exception, including a date parse error or a non-numeric
	 * retry count, is rethrown as ConnectorException.
	 */
	@Override
	public void getSystemInformation() throws ParseException,ConnectorException{
		try{
			
			//get RemoteDate	
			
			CommandBuilder cmdObjDate = new CommandBuilder("get.RemoteDate", config,
					m_log, m_defaultCommandInfo);
			Command cmdDate = cmdObjDate.buildCommand();
			m_objSshComm.setCommand(cmdDate.getCommandString());
			if (m_log.isDebugEnabled())
				m_log.debug("Command- get Remote Date: " + cmdDate.getCommandString());
			
			String dateOutput = m_objSshComm.sshCommandExecute();
			String dateStatus = m_objSshComm.getShellExecutionStatus();
			
			if (dateStatus.equals("0") && dateOutput != null) {
				// The pattern uses hh, the 12-hour field, and parse(String) reads only the leading
				// text that matches, so a trailing newline in the output does no harm.
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss"); 
				Date date = sdf.parse(dateOutput); 
				// days since the epoch, comparable with the shadow expire field
				this.currentRemoteDate = date.getTime()/(24*60*60*1000); 
			}
			else
				throw new ConnectorException("get Remote Date failed");
			
			//get Allowed login count 
			
			CommandBuilder cmdObjRetries = new CommandBuilder("get.AllowedLoginRetries", config,
					m_log, m_defaultCommandInfo);
			Command cmdRetries = cmdObjRetries.buildCommand();
			m_objSshComm.setCommand(cmdRetries.getCommandString());
			if (log.isDebugEnabled())
				log.debug("Command- get Allowed login retries count: " + cmdRetries.getCommandString());
			
			String retriesOutput = m_objSshComm.sshCommandExecute();
			
			if (log.isDebugEnabled())
				log.debug("Output returned for get Allowed login retries count:" + retriesOutput);
			
			String retriesStatus = m_objSshComm.getShellExecutionStatus();
			if (retriesStatus.equals("0") && retriesOutput != null) {
				// Splits on both LF and CRLF line endings.
				String[] finalOutput = retriesOutput.split("\\r?\\n");
				if (finalOutput != null && finalOutput.length >= 1) {
					for (int count = 0; count < finalOutput.length; count++) {
						String tempOutput = finalOutput[count];
						//skip if the entry contains grep or is commented 
						if(tempOutput.trim().contains("grep") || tempOutput.trim().startsWith("#"))
							continue;
						
						// The value is the text between the first and second "=", so "RETRIES=3"
						// sets 3. The first usable line wins because of the break, and a
						// non-numeric value raises NumberFormatException, which the catch below
						// wraps.
						String[] tokens = tempOutput.split("=");
						if (tokens != null && tokens.length > 1 && tokens[1].length() != 0) {
							this.allowedRetries = Integer.parseInt(tokens[1].trim());
							break;
						} 
						
					}
				} 
			}
			else if (retriesStatus.equals("1")){
				// No output leaves allowedRetries at its current value: the default of 5 or
				// whatever an earlier call set.
				if (log.isDebugEnabled())
					log.debug("No output returned for get Allowed login retries count"); 
			} 
			else
				throw new ConnectorException("get Allowed login retries count failed");
			
			CommandBuilder cmdObjRetry = new CommandBuilder(
					"get.loginRetrySetting", config, m_log,
					m_defaultCommandInfo);
			Command cmdRetry = cmdObjRetry.buildCommand();
			m_objSshComm.setCommand(cmdRetry.getCommandString());
			if (log.isDebugEnabled())
				log.debug("Command- get System setting for login retry: " + cmdRetry.getCommandString());
			
			String retryOutput = m_objSshComm.sshCommandExecute();
			if (log.isDebugEnabled())
				log.debug("Output returned for get login retry setting:" + retryOutput);
			
			String retryStatus = m_objSshComm.getShellExecutionStatus();
			if (retryStatus.equals("0") && retryOutput != null) {
				String[] finalOutput = retryOutput.split("\\r?\\n");
				if (finalOutput != null && finalOutput.length >= 1) {
					for (int count = 0; count < finalOutput.length; count++) {
						String tempOutput = finalOutput[count];
						//skip if the entry contains grep or is commented 
						if(tempOutput.trim().contains("grep") || tempOutput.trim().startsWith("#"))
							continue;
						
						// Only a value of "yes" (any case) changes the flag, setting it true and
						// ending the method early; any other value leaves ifLoginRetrySystem as it
						// was.
						String[] tokens = tempOutput.split("=");
						if (tokens != null && tokens.length > 1 && tokens[1].length() != 0) {
							if (tokens[1].trim().equalsIgnoreCase("yes") ){
								ifLoginRetrySystem = true;
								return;
							}
							
						}  
					}
				} 
			}
			else if (retryStatus.equals("1")){
				if (log.isDebugEnabled())
					log.debug("No output returned for get System setting for login retry "); 
			} 
			else
				throw new ConnectorException("get System setting for login retry failed");
			
		}
		
		 catch (Exception e) {
			exceptionDescribe(e);
			throw new ConnectorException("Exception occurred while getting system information:" + e);
		}
	}
	
	/**
	 * Sets the lock flag when retry locking applies and the failed count has reached
	 * allowedRetries, or when the expire day has come. The disable flag is checked only when the
	 * account is not locked. A null shadow map returns a fresh AccountStatus with nothing set.
	 */
	@Override
	public  AccountStatus getAccountStatus (Map<String,String> shadowAttributes,Map<String,Object> userAttributes,String userName)  {
	
		if (m_log.isDebugEnabled())
		{
			log.debug("Entering getAccountStatus() for account: " + userName);
		}
		
		String disableStatusAttribute=null;
		AccountStatus accountStatus = new AccountStatus();  
		Boolean retryStatus = false;
				
		if (shadowAttributes != null) {
			
			// Positions 1, 8 and 7 of the shadow layout are password, failedretries and expire.
			String attrValue = shadowAttributes.get(DEF_SHADOW_DB_FORMAT[1]); // Get attribute password record
			String failedRetriesValue = shadowAttributes.get(DEF_SHADOW_DB_FORMAT[8]);
			String expireValue = shadowAttributes.get(DEF_SHADOW_DB_FORMAT[7]);
			String userloginRetryStatus = null;
			int len;
			
			if (userAttributes != null) {  
					ArrayList<String> value = (ArrayList<String>) userAttributes.get("lock_after_retries");
					if (value != null) {  
						// strip the surrounding brackets of the list text
						len=value.toString().length();
						// The list prints as text inside brackets, so ["yes"] gives "yes". Two
						// entries would give "yes, no", which does not match "yes" below.
						userloginRetryStatus=value.toString().substring(1,len-1);
						if (m_log.isDebugEnabled())
							log.debug("Found in user_attr, value for lock_after_retries:" + value);
					}
			}
			
			int failedRetries = 0;
			int expire = 0;
			// the failed login count is kept in the lower four bits
			int maskLowerFourBits = 0xf;
			// With the mask, a stored value of 21 (0x15) counts as 5 failures. A non-numeric value
			// throws NumberFormatException out of this method.
			if (failedRetriesValue != null && failedRetriesValue.length() != 0)
				failedRetries = Integer.parseInt(failedRetriesValue) & maskLowerFourBits;
			
			// An empty or absent expire field leaves 0, which the check below treats as never
			// expiring.
			if (expireValue != null && expireValue.length() != 0)
				expire = Integer.parseInt(expireValue);

			
			if (m_log.isDebugEnabled())
			{
				log.debug("Failed retries for account:" +failedRetries);
				log.debug("expire value for account:" +expire);
			}
			

			
			// A per-user value overrides the system setting both ways: anything other than "yes"
			// turns retry locking off for this account, even when the system has it on.
			if (userloginRetryStatus != null) {   
				if (userloginRetryStatus.equalsIgnoreCase("yes"))
					retryStatus = true;
			}
			else	
				retryStatus = this.ifLoginRetrySystem;
			
			if (m_log.isDebugEnabled())
			{
				log.debug("Effective lock_after_retries for account:" +retryStatus);
			}
			
			// Expiry counts from the expire day itself: with expire 100 and currentRemoteDate 100,
			// the account is locked.
			if (retryStatus && failedRetries>=this.allowedRetries)
				accountStatus.setLockStatus(true);
			else if (expire > 0 && expire <= this.currentRemoteDate)
				accountStatus.setLockStatus(true);
			
			
			// A locked account is never tested for disable, so it reports disable as false.
			if (!accountStatus.getLockStatus()){

					if (attrValue != null ) {						
						// Needs more than three characters: "*LK*" itself gives substring(0,4) =
						// "*LK*" and is disabled, while a short field such as "NP" is skipped.
						if(attrValue.length()>this.lockTokenLength)
						{
							disableStatusAttribute=attrValue.substring(0,this.lockTokenLength+1);
							if (log.isDebugEnabled())
								log.debug("Disable Status in record is:"+disableStatusAttribute);

							if(disableStatusAttribute.equals("*LK*"))
							{
								accountStatus.setDisableStatus(true);
							}
						}
										
					}

					else {
						if (m_log.isDebugEnabled())
							log.debug("Shadow password attribute is null");
					}
			}
		}
		if (m_log.isDebugEnabled())
		{
			log.debug("Exiting getAccountStatus().......... ");
		}
		return accountStatus;
	}
	
	
	/**
	 * Wraps a value in single quotes for the remote shell, so that any
	 * single quote inside the value is kept as a literal character.
	 */
	private static String quoteForShell(String value) {
		// For o'neil this gives 'o'\''neil': close the quote, add an escaped quote, then reopen.
		return "'" + value.replace("'", "'\\''") + "'";
	}

		/**
	   * Get password file row
	   * 
	   * @param nativeIdentifier
	   *          Account to look for
	   * @return Array of tokens for passwd row
	   * @throws ConnectorException
	   */
	  String[] getPwdRow(String nativeIdentifier) {
	    String[] token = null;
	    m_objSshComm.init(log, config);
	    this.unixLogin();
	    CommandBuilder cmdObj = new CommandBuilder("get.userpwdrow", config,
	        log, m_defaultCommandInfo);
	    // The command receives an anchored, shell-quoted pattern; for bob that is '^bob:'.
	    String dummyNativeIdentifier = quoteForShell("^" + nativeIdentifier + ":");
	    Command cmd = cmdObj
	        .buildCommand(dummyNativeIdentifier);
	    if (log.isDebugEnabled())
	      log.debug("Command- Read Old Value: " + cmd.getCommandString());
	    m_objSshComm.setCommand(cmd.getCommandString());
	    String output = m_objSshComm.sshCommandExecute();
	    String strStatus = m_objSshComm.getShellExecutionStatus();
	    if (strStatus.equals("0") && output != null) {
	      String result = output.trim();
	      String newLine = System.getProperty("line.separator");
	      // Keeps the last line whose trimmed text starts with the identifier. That test has no
	      // colon, which is why read() compares pwdRow[0] with the identifier again.
	      if (result.contains(newLine)) {
	        String[] tokens = result.split(newLine);
	        for (String entry : tokens) {
	          if(entry != null && entry.trim().startsWith(nativeIdentifier)) {
	            result = entry;
	          }
	        }
	      }
	      // String.split drops trailing empty fields, so a row ending in an empty shell field has
	      // fewer than seven tokens; read() checks the index for this reason.
	      token = result.split(":");
	    } 
	    else if( strStatus.equals("1")){
	      // No matching row means the account does not exist, and read() passes this exception on
	      // unchanged.
	      throw new ObjectNotFoundException();
	    }
	    else
	      throw new ConnectorException("Fetching passwd file row for user "+ nativeIdentifier+ " failed."+ " Command exit status: "+strStatus);
	    return token;
	  }
	  
	  /**
	   * Get Shadow file row
	   * 
	   * @param nativeIdentifier
	   *          Account to look for
	   * @return HashMap
	   * @throws ConnectorException
	   */
	  HashMap<String, String> getShadowRow(String nativeIdentifier) {
	    HashMap<String, String> attrMap = new  HashMap<String, String>();
	    try {
	      m_objSshComm.init(log, config); 
	      this.unixLogin();
	      CommandBuilder cmdObj = new CommandBuilder("get.usershadowrow", config,
	          log, m_defaultCommandInfo);
	      String dummyNativeIdentifier = quoteForShell("^" + nativeIdentifier + ":");
	      Command cmd = cmdObj.buildCommand(dummyNativeIdentifier);
	      if (log.isDebugEnabled())
	        log.debug("Command- Read Old Value: " + cmd.getCommandString());
	      m_objSshComm.setCommand(cmd.getCommandString());
	      String output = m_objSshComm.sshCommandExecute();
	      String strStatus = m_objSshComm.getShellExecutionStatus();
	      if (strStatus.equals("0") && output != null) {
	        String result = output.trim();
	        String[] tokens = null;
	        if(m_log.isDebugEnabled())
	          m_log.debug("Tokenize shadow record: "+result);
	        tokens = result.split(":");
	        // Column 0 (the user name) is skipped. Trailing empty fields are dropped by split, so
	        // their names are simply absent from the map and read as null later.
	        for(int i=1;i<tokens.length;i++)
	          attrMap.put(DEF_SHADOW_DB_FORMAT[i], tokens[i]);
	      } 
	      else if( strStatus.equals("1")) {
	        // No shadow row returns an empty map, which getAccountStatus treats as no failures and
	        // no expiry.
	        if (log.isDebugEnabled()) 
	          log.debug("No record found in shadow file for user " + nativeIdentifier); 
	      }   
	      else
	        throw new ConnectorException("Fetching shadow file row for user "+ nativeIdentifier+ " failed");
	    } catch (Exception e) {
	      exceptionDescribe(e);
	      throw new ConnectorException(e);
	    }
	    return attrMap;
	  }
	  
	  /**
	   * Get extended attributes
	   * 
	   * @param nativeIdentifier
	   *          Account to look for
	   * @return Map of extended attributes
	   * @throws ConnectorException
	   */
	  Map<String, Object> getExtendedAttributes(String nativeIdentifier) {
	    Map<String, Object> attrMap = new  HashMap<String, Object>();
	    try {
	      m_objSshComm.init(log, config);
	      this.unixLogin();
	      CommandBuilder cmdObj = new CommandBuilder("get.oldaccountval", config,
	          log, m_defaultCommandInfo);
	      // Sends the same anchored, quoted pattern as getPwdRow, whereas
	      // getOldAccountAttributeValue sends the raw user name to this same command.
	      String dummyNativeIdentifier = quoteForShell("^" + nativeIdentifier + ":");
	      Command cmd = cmdObj.buildCommand(dummyNativeIdentifier);
	      if (log.isDebugEnabled())
	        log.debug("Command- Read Old Value: " + cmd.getCommandString());
	      m_objSshComm.setCommand(cmd.getCommandString());
	      String output = m_objSshComm.sshCommandExecute();
	      String strStatus = m_objSshComm.getShellExecutionStatus();
	      if (strStatus.equals("0") && output != null) {
	        String newLine = System.getProperty("line.separator");
	        if (output.contains(newLine)) {
	          String[] tokens = output.split(newLine);

	          for (String entry : tokens) {
	            // This filter accepts a line containing the identifier anywhere; the startsWith
	            // check that follows then rejects a line that does not begin with it.
	            if (entry != null && !entry.startsWith("#")&& entry.contains(nativeIdentifier))
	              output = entry;
	          }
	        }
	      
	      if (output.startsWith(nativeIdentifier.trim())) {
	        // If the parsed list has no entry for the identifier, attrMap becomes null, and read()
	        // checks userAttributes for null before using it.
	        attrMap = getExtendedAttributeList(
					output).get(nativeIdentifier);
			} 
	      
	      else
	        log.debug("roles for " + nativeIdentifier + " not found.");
	      } 
	      else if( strStatus.equals("1")) {
	        if (log.isDebugEnabled()) 
	          log.debug("No record found in user_attr file for user " + nativeIdentifier); 
	      }
	      else
	        throw new ConnectorException("Fetching user_attr file row for user "+ nativeIdentifier+ " failed");
	    } catch (Exception e) {
	      exceptionDescribe(e);
	      throw new ConnectorException(e);
	    }
	    return attrMap;
	  }
	  
	  
	
	@Override
	public Map<String, Object> read(String nativeIdentifier) 
	    throws ConnectorException, IllegalArgumentException 
  {
    // For "account", builds the attribute map plus lock and disable flags; for "group", delegates
    // to readGroup. For any other objectType, null is returned.
    if(m_log.isDebugEnabled())m_log.debug("Entering read()...............");
    
    Map<String, Object> attMap=null;
    try {
      if ("account".equals(objectType)) {
        if(m_log.isDebugEnabled())m_log.debug("Calling refresh for account: " + nativeIdentifier);
        Schema acctSchema = config.getSchema("account");
        
        String[] pwdRow = null;
    		pwdRow = getPwdRow(nativeIdentifier);
    		// getPwdRow matches by prefix only, so an exact check on the first field stops "bob"
    		// from reading "bobby".
    		if(pwdRow==null || !nativeIdentifier.equals(pwdRow[0]))
    		  throw new ObjectNotFoundException();
    		
    		attMap=new HashMap<String,Object>();
    		Map<String, String> shadowAttributes = null;
    		Map<String, Object> userAttributes = null;
        shadowAttributes = getShadowRow(nativeIdentifier);
        userAttributes = getExtendedAttributes(nativeIdentifier);
        // The groups come from a separate command. The first listed group replaces the primary
        // group column: "staff,sys" sets pwdRow[3] to "staff".
        String groupAttribute=getOldAccountAttributeValue(nativeIdentifier, "groups",true);
        
        if(groupAttribute!=null&& groupAttribute.length()>0){
          if(pwdRow.length>3)
            pwdRow[3]=groupAttribute.split(",")[0];
        }
        
        List<Schema.Attribute> schemaAttrs = acctSchema.getAttributes();
        Iterator<Schema.Attribute> schemaAttrsIter = schemaAttrs.iterator(); 
        Schema.Attribute attribute = null;
        while (schemaAttrsIter.hasNext()) {
          attribute = schemaAttrsIter.next();
          String attrValue=null;
          if (attribute == null)
            continue;
          if(m_log.isDebugEnabled())
            m_log.debug("Current attribute="+attribute.getName());
          // The groups attribute is stored as a List when it holds a comma, otherwise as a single
          // String. Other multi-valued attributes are copied from user_attr as lists.
          if(attribute.isMulti()){
            if(attribute.getName().equals("groups"))
            {
              if(groupAttribute!=null)
              {
                if(groupAttribute.contains(","))
                {
                  List<String> groupList=Arrays.asList(groupAttribute.split(",") );
                   attMap.put("groups", groupList);
                }
                else
                {
                  attMap.put("groups", groupAttribute );
                }
                
              }
              
            }
            else{
              if(userAttributes!=null)
              {
                ArrayList<String>value = (ArrayList<String>) userAttributes.get(attribute.getName());
                if(value!=null)
                {
                  attMap.put(attribute.getName(), value);
                }
                
              }
            }
          }
          else{
           
            // Single-valued lookup goes shadow, then user_attr, then passwd, and each later hit
            // overwrites the earlier one. So "password", present at index 1 of both shadow and
            // passwd, ends up with the passwd value.
            if (shadowAttributes != null) {
              attrValue= shadowAttributes.get(attribute.getName());
            if(attrValue!=null){
              if(m_log.isDebugEnabled())
                m_log.debug("Found in Shadow, value: " + attrValue);
              attMap.put(attribute.getName(), attrValue);
            }
            }
            if (userAttributes != null) {
              ArrayList<String>value = (ArrayList<String>) userAttributes.get(attribute.getName());
            if (value!= null) {
              // Strips the brackets from the list text, as getAccountStatus does for
              // lock_after_retries.
              int len=value.toString().length();
              attrValue=value.toString().substring(1,len-1);
              if(m_log.isDebugEnabled())
                log.debug("Found in user_attr, value:" + attrValue);
              attMap.put(attribute.getName(), attrValue);
            }
            }
            int kwdIndex = -1;
            if ((kwdIndex = DEF_PWD_DB_FORMAT.indexOf(attribute.getName())) != -1){
              // Guards against passwd rows shortened by split's dropping of trailing empty fields.
              if(kwdIndex<pwdRow.length) {
                attrValue = pwdRow[kwdIndex];
                if(log.isDebugEnabled())
                  log.debug("Found in passwd, value:" + attrValue);
                attMap.put(attribute.getName(), attrValue);
              }
            }
          }
          
        }
        // Runs after the attribute loop on the session the earlier lookups opened, since
        // getSystemInformation neither calls init nor logs in itself.
        this.getSystemInformation();
        UnixConnector.AccountStatus accountStatus= this.getAccountStatus(shadowAttributes, userAttributes,
        		nativeIdentifier);
        if (m_log.isDebugEnabled()) {
        	log.debug("Lock status for account:" + accountStatus.getLockStatus());
        	log.debug("Disable status for account:" + accountStatus.getDisableStatus());
        }
        // The lock and disable states are returned as Booleans under these two fixed keys
        // alongside the schema attributes.
        attMap.put("*locked*", accountStatus.getLockStatus());
        attMap.put("*disabled*", accountStatus.getDisableStatus());
      }
      else if("group".equals(objectType)) {
        attMap=readGroup(nativeIdentifier);
      }
    }
    catch(ObjectNotFoundException e) {
      // Rethrown as is, so a caller can tell a missing account apart from a failed read, which is
      // wrapped below.
      throw e;
    }
    catch (Exception e) {
      if (m_log.isDebugEnabled()){
        m_log.error("Read failed for account: " + nativeIdentifier + ". "
            + e.getMessage());
        exceptionDescribe(e);
      }
      throw new ConnectorException("Read failed for account: " + nativeIdentifier
          + ". " + e.getMessage());
    } finally {
      // Logoff runs on every exit path, including not-found and failure.
      this.unixLogoff();
      if (m_log.isDebugEnabled())
          m_log.debug("Exiting read()...............");
    }
    return attMap;
  }
	
	/**
	 * Runs the reset-mode password command on whatever session m_objSshComm holds; unlike the read
	 * helpers, it calls neither init nor unixLogin. Its output is ignored: status "0" counts as
	 * success, any other status throws, and non-connector exceptions are wrapped.
	 */
	@Override
	protected void setPasswordInResetMode(String nativeIdentifier) 
	{
		try {
			CommandBuilder cmdObj = new CommandBuilder("changepassword.resetmode", config, m_log, m_defaultCommandInfo);
			Command cmd = cmdObj.buildCommand(nativeIdentifier);
			m_objSshComm.setCommand(cmd.getCommandString());
			if (m_log.isDebugEnabled())
				m_log.debug("Command- Set password in reset mode: " + cmd.getCommandString());
			m_objSshComm.sshCommandExecute();
			String Status = m_objSshComm.getShellExecutionStatus();
			if (Status.equals("0"))
			{
				if (m_log.isDebugEnabled())
					m_log.debug("Set password in reset mode for user "  + nativeIdentifier +" is successful" );
			} 
			else 
			{
				throw new ConnectorException("Setting password in reset mode failed for user "  + nativeIdentifier );
			}
		} catch (ConnectorException e) {
			throw e;
		} catch (Exception e) {
			throw new ConnectorException("Setting password in reset mode failed for user "  + nativeIdentifier  +". " + e);
		}	
	}
}
