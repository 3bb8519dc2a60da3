/*
 * Manages Linux user accounts and groups over SSH: reads users from /etc/passwd and /etc/shadow,
 * enables and unlocks accounts, reports lock and disable status, and sets passwords. Most
 * operations call init on the shared m_objSshComm, log in with unixLogin, run shell commands built
 * from CommandBuilder templates or literal strings, check the shell exit status, and log off in a
 * finally block. read calls initialize to choose the column layouts before it parses any row, then
 * calls helpers that reuse the same logged-in session. The non-interactive setPassword path opens
 * its own SSH connection and session through getConnection and getSession, and pipes the passwords
 * into the configured password command.
 */
package eldevan.connector.unix;

import ch.ethz.ssh2.ChannelCondition;
import ch.ethz.ssh2.Connection;
import ch.ethz.ssh2.KnownHosts;
import ch.ethz.ssh2.Session;
import ch.ethz.ssh2.StreamGobbler;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import eldevan.Connector;
import eldevan.ConnectorConfig;
import eldevan.ConnectorException;
import eldevan.Item;
import eldevan.ObjectNotFoundException;
import eldevan.Result;
import eldevan.Schema;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Connector for Linux hosts.
 * 
 */

public class LinuxConnector extends UnixConnector
{

    String internalID;
    //-------------------START -------------Attribute Keywords   --------------------//
    final public String ATTR_PASSWORD = "Password"; //No i18n
    /**
     * Attribute name whose passwd column value has carriage returns removed in read before it is
     * stored.
     */
    final public String ATTR_SHELL    = "shell"; //No i18n
    /**
     * Exit status that enable and unlock replace with a fixed 'Unsafe operation' message; any
     * other non-zero status is reported with the raw command output.
     */
    final public String EXITERR       = "254";          //No i18n
    /**
     * Used both as a file that grep searches and as the prefix grep writes before each matching
     * line when given two files, e.g. '/etc/passwd:alice:x:...'. read relies on this prefix to
     * tell the passwd row from the shadow row.
     */
    final public String PASSWD_F      = "/etc/passwd";  //No i18n
    /**
     * Second grep target; its file-name prefix marks where the shadow row starts in the combined
     * output.
     */
    final public String SHADOW_F      = "/etc/shadow"; //No i18n
    //-------------------END -------------Attribute Keywords   --------------------//
    
    //-------------------START -------------Command Keywords   --------------------//
    final public String GREP_COMMAND           = "grep -w "; //No i18n
    /**
     * The field separator follows -F; getUserInformation passes ':', so awk field 2 is the user
     * name that comes right after grep's file-name prefix.
     */
    final public String AWK_COMMAND            = "awk -F "; //No i18n
    /**
     * Prints the name, not the number, of a user's primary group; read stores it in place of the
     * passwd gid column.
     */
    final public String PRIM_GROUP_ID_COMMAND  = "id -g -n "; //No i18n
    //-------------------END -------------Command Keywords   --------------------//

    final public String ATTR_LASTLOGIN = "lastLogin"; //No i18n

    //-------------------START ------------ Configuration Information---------------//
    
    private String[]    m_shadowDBFormat = null;
    /**
     * Column names of a passwd row in order; entry i of a split row is stored under the i-th name.
     * Set by initialize from PwdDBFormat or the default.
     */
    private List<String>  m_pwdDBFormat    = null;
    /**
     * Group file column layout, set by initialize from GroupDBFormat or the default.
     */
    private List<String>  m_groupDBFormat  = null;
    /**
     * When false, setPassword skips unixLogoff in its finally block; setInitialPassword clears it
     * for the length of its nested setPassword call and then restores it.
     */
    private boolean     allowLogOff      = true;
    private static Log log              = LogFactory.getLog(LinuxConnector.class);
    /**
     * Configuration key for the command prefix used when the login user is a sudo user; when the
     * key is absent, 'sudo' followed by a space is used.
     */
    private static final String ATTR_CMD_PREFIX = "CmdPrefix"; //No i18n
    /**
     * Configuration flag; when true, setPassword hands the whole change to the parent class's
     * interactive implementation and none of the code below runs.
     */
    private static final String ATTR_INTERACTIVE_SET_PASSWORD = "interactiveSetPassword"; //No i18n
    /**
     * Read only by getConnection, which tries public-key authentication only when this path is
     * set.
     */
    private static final String ATTR_PRIVATE_KEY_FILE_PATH = "PrivateKeyFilePath"; //No i18n
    /**
     * Passphrase for the private key; getConnection sends an empty string when it is absent.
     */
    private static final String ATTR_PASSPHRASE_PRIVATE_KEY = "PassphraseForPrivateKey"; //No i18n
    /**
     * Milliseconds generateOutput waits for the command's exit status or channel close; a missing
     * or non-numeric value gives 500.
     */
    private static final String ATTR_SSH_WAIT_TIME = "sshWaitTime"; //No i18n
    /**
     * Written in place of real passwords in the debug copy of the password-change command, so the
     * debug log shows the command shape without the secrets.
     */
    private static final String DUMMY_PASSWORD = "xxxxxxx";
    private static final String PIPE = " | ";
    private static final String PUBLIC_KEY_AUTH = "publickey";
    private static final String PASSWORD_AUTH = "password";
    /**
     * Captures each character that is not an ASCII letter or digit as group 1, so addEscapeChars
     * can put a backslash before it.
     */
    private static final String REGEX_PASSWORD_ESCAPE = "([^a-zA-Z0-9])";
    private static final String SPACE = " ";
    private static final String SUDO = "sudo";
    /**
     * SSH port used when SshPort is not configured.
     */
    private static final int DEFAILT_PORT = 22;
    //----------------- END----------Configuration Information---------------//
     /**
     * Constructor
     */
    public LinuxConnector()
    {
        // The column layouts set below are the ones initialize falls back to when the
        // configuration names no PwdDBFormat, ShadowDBFormat or GroupDBFormat.
        super(log);
        //Default column layout of /etc/passwd
        ArrayList<String> tempList = new ArrayList<String>();
        tempList.add("username");
        tempList.add("password");
        tempList.add("uid");
        tempList.add("primgrp");
        tempList.add("comment");
        tempList.add("home");
        tempList.add("shell");   
        
        // Wrapped as unmodifiable, so code that receives it through m_pwdDBFormat cannot change
        // the shared default.
        DEF_PWD_DB_FORMAT   = Collections.unmodifiableList(tempList);

        ArrayList<String> tempGroupDBFormat = new ArrayList<String>();
        tempGroupDBFormat.add("name");
        tempGroupDBFormat.add("password");
        tempGroupDBFormat.add("id");
        tempGroupDBFormat.add("memberlist");   
        DEF_GROUP_DB_FORMAT	= Collections.unmodifiableList(tempGroupDBFormat);
        
        // Order matters: read maps shadow column i to name i, and index 1, 'password', is the key
        // the status checks read to decide whether an account is disabled.
        String[] tempShadowDBFormat = {"username",
										"password",
										"pwdlastchg",
										"pwdmin",
										"pwdmax",
										"pwdwarn",
										"inactive",
										"expiration"
										};
        DEF_SHADOW_DB_FORMAT = tempShadowDBFormat;        
        RUN_FOR_CONNECTOR   = "LINUX"; 
        // Loads the defaults for this class's name before any command is built.
        loadDefaultInfo(this.getClass().getName());
    }
    
    public LinuxConnector(ConnectorConfig config)
    {
        // Unlike the no-argument constructor, assigns none of the DEF_* layouts or
        // RUN_FOR_CONNECTOR here.
        super(config,log);
        loadDefaultInfo(this.getClass().getName());
    }
    
    @Override
    public void exceptionDescribe(Throwable IN_exception)
    {
        // Writes the exception and every stack frame at debug level only, so callers that guard
        // the call with isErrorEnabled still add nothing to the log unless debug is on.
        log.debug("Entering function exceptionDescribe..................."); //No I18N
        log.debug("Exception: " + IN_exception.toString()); //No I18N
        StackTraceElement[] stackTrace = IN_exception.getStackTrace();
        if (stackTrace != null) {
            log.debug("Exception Stacktrace: "); //No I18N
            for (int i = 0; i < stackTrace.length; i++) {
                StackTraceElement element = stackTrace[i];
                log.debug("Error is       " + element.toString()); //No I18N
            }
        }
        log.debug("Exception: end"); //No I18N
        log.debug("Exitting function exceptionDescribe..................."); //No I18N
    }
    
    
    /**
     * Get the features supported by this connector for the given type.
     * 
     * @param objectType The type for which to get the features.
     * 
     * @return The features supported by this connector for the given type.
     */
    @Override
    public List<Connector.Feature> getSupportedFeatures(String objectType)
    {
        // Every Feature value is reported for every object type; objectType is not consulted.
        return Arrays.asList(Connector.Feature.values());
    }

    /**
     * Get the object types supported by this connector.
     * 
     * @return The object types supported by this connector.
     */
    @Override
    public List<String> getSupportedObjectTypes()
    {
        // Adds 'group' to the parent's list, so the parent must return a list that accepts add.
        List<String> types = super.getSupportedObjectTypes();
        types.add("group");
        return types;
    }
    
    /**
     * @param  nativeIdentifier   Account user id
     */
    @SuppressWarnings("unchecked")
    @Override
    public Map<String,Object> read(String nativeIdentifier ) throws ConnectorException,IllegalArgumentException
    {
        // Only the 'account' and 'group' object types are handled; for any other objectType the
        // method still logs off and returns null.
        if(m_log.isDebugEnabled()) m_log.debug("Entering read()..............."); 
        Map<String,Object>      attMap = null;
        HashMap<String,String>  shadowAttributes = null;
    
        /** 
         * User attribute stored in /etc/shadow file
         * Use the config information to get the shadow properties 
         */
        try
        {
            // Account path: logs in, reads both system files in one command, then fills attMap
            // from the schema's attribute names plus status keys.
            if ("account".equals(objectType))
            {
                attMap = new HashMap<String,Object>();
                Schema      acctSchema = config.getSchema("account"); // get account schema
                String[]    pwdRow     = null;
                // Login to UNIX system
                m_objSshComm.init(log, config);
                unixLogin();
                // Must run before the parsing below, because it sets m_pwdDBFormat and
                // m_shadowDBFormat that the row splitting relies on.
                initialize();               
             
                // Expected output is the passwd line then the shadow line, each prefixed by grep
                // with its file name. null means the name was rejected or matched nothing, which
                // ends in ObjectNotFoundException below.
                String result = getUserInformation(nativeIdentifier);
                if (result != null)
                {
                    String passwdSearch = PASSWD_F + ":"; //No i18n
                    String shadowSearch = SHADOW_F + ":"; //No i18n
                    int pwdPos          = result.indexOf(passwdSearch);
                    int shadowPos       = result.indexOf(shadowSearch);

                    // Both rows must be present and the shadow row must not come first, since the
                    // passwd row is cut out as the text just before it; output holding only
                    // '/etc/shadow:alice:...' has pwdPos -1 and is reported as not found.
                    if ((pwdPos == -1) || (shadowPos == -1) || (shadowPos == 0))
                    {
                        if(m_log.isErrorEnabled()) m_log.error("User not found in password/shadow file"); 
                        throw new ObjectNotFoundException();
                    }

                    // Takes the text after '/etc/passwd:' up to the character before the shadow
                    // prefix, dropping the newline between the rows. For
                    // '/etc/passwd:alice:x:1000:1000::/home/alice:/bin/bash' followed by
                    // '/etc/shadow:alice:!hash:19000:0:99999:7:::' this yields
                    // 'alice:x:1000:1000::/home/alice:/bin/bash'.
                    String pwdRec = result.substring(pwdPos + PASSWD_F.length() + 1, shadowPos - 1);    

                    if (pwdRec != null)
                    {
                        // String.split drops trailing empty fields, so a row ending in empty
                        // columns yields fewer entries; the passwd lookup below checks kwdIndex
                        // against the array length.
                        pwdRow = pwdRec.split(":"); //No i18n

                        String shadowRec = result.substring(shadowPos + SHADOW_F.length() + 1);
                        if (shadowRec != null){
                            /** Read the shadow attributes*/
                            String[] shadow_token   = shadowRec.split(":"); //No i18n
                            shadowAttributes        = new HashMap<String, String>();
                            // Starts at 1 to skip the user name; entry i is stored under
                            // m_shadowDBFormat[i], so the layout must name at least as many
                            // columns as the row has non-trailing fields, or the index error
                            // surfaces as a read failure. In the example above 'password' maps to
                            // '!hash' and 'pwdmax' to '99999'.
                            for (int i = 1; i < shadow_token.length; i++)
                            {
                                shadowAttributes.put(m_shadowDBFormat[i], shadow_token[i]);
                            }
                        }
                    }
                }
                // Also rejects a row whose first field is not exactly the requested name.
                if (pwdRow == null || !nativeIdentifier.equals(pwdRow[0])) 
                {
                    throw new ObjectNotFoundException();
                }

                //the primary group is the fourth column of pwdRow
                m_log.debug("Getting primary group info for=" + pwdRow[0]); 
                // Replaces the numeric gid column with the group name from 'id -g -n', or with
                // null if that command fails.
                pwdRow[3] = getPrimaryGroupInformation(pwdRow[0]);   
                m_log.debug("Primary group fetch complete=" + pwdRow[3]); 
                
                // Groups come back comma-separated, e.g. 'wheel,staff', as an empty string when
                // the command fails, or as null when its output has no second ':'-separated part.
                // The helper calls init and unixLogin again on the same m_objSshComm before
                // running its command.
                String groupAttribute = getOldAccountAttributeValue(nativeIdentifier, "groups",true);

                List<Schema.Attribute> schemaAttrs = acctSchema.getAttributes();
                Iterator<Schema.Attribute> schemaAttrsIter = schemaAttrs.iterator();
                Schema.Attribute attribute = null;
                while (schemaAttrsIter.hasNext())
                {
                    attribute = schemaAttrsIter.next();
                    String attrValue = null;
                    if(m_log.isDebugEnabled()) m_log.debug("Current attribute=" + attribute.getName()); 
                    // Multi-valued attributes other than 'groups' are skipped; 'groups' becomes a
                    // List when it has a comma and stays a single String otherwise, e.g. 'wheel'
                    // versus a list of 'wheel' and 'staff'.
                    if (attribute.isMulti())
                    {
                        if (attribute.getName().equals("groups") && groupAttribute != null){
                            if (groupAttribute.contains(",")){
                                List<String> groupList = Arrays.asList(groupAttribute.split(","));
                                attMap.put("groups", groupList);
                            }
                            else{
                                attMap.put("groups", groupAttribute);
                            }
                        }
                        continue;
                    }
    
                    // Shadow values are stored first; a name present in both layouts, such as
                    // 'password' in the defaults, is then overwritten by the passwd column, so by
                    // default the result holds the passwd field rather than the shadow hash.
                    if (shadowAttributes != null)
                    {
                        attrValue = shadowAttributes.get(attribute.getName());
                        if (attrValue != null)
                        {
                            if(m_log.isDebugEnabled()) m_log.debug("Found in Shadow, value: " + attrValue); 
                            attMap.put(attribute.getName(), attrValue);
                        }
                    }   
                   
                    int kwdIndex = -1;
                    if ( (kwdIndex = m_pwdDBFormat.indexOf(attribute.getName())) != -1) 
                    {
                        // Columns past the end of the split row, such as a trailing empty field,
                        // leave the attribute unset.
                        if (kwdIndex < pwdRow.length)
                        {
                            attrValue = pwdRow[kwdIndex];                     
                                if (attrValue != null)
                                {
                                    if(log.isDebugEnabled()) log.debug("Found in passwd, value:" + attrValue); 
                                    if (attribute.getName().equals(ATTR_SHELL))
                                    {
                                        attrValue = attrValue.replace("\r", "");
                                    }
                                    attMap.put(attribute.getName(), attrValue);
                                }                           
                        }
                    }
                }
                boolean lockStatus = false;
                boolean disableStatus = false;
                getSystemInformation();
                // Runs the deny-limit and failed-login check unless skipAccountLockStatus is set,
                // and takes the disabled flag from the shadow password field.
                AccountStatus accountStatus = getAccountActiveStatus(shadowAttributes, null, nativeIdentifier);
    
                if(m_log.isDebugEnabled()) log.debug("Lock status for account:" + lockStatus); 
                if(m_log.isDebugEnabled()) log.debug("Disable status for account:" + disableStatus); 
                // Status is returned under the reserved keys '*locked*' and '*disabled*' alongside
                // the schema attributes.
                attMap.put("*locked*", accountStatus.getLockStatus()); 
                attMap.put("*disabled*", accountStatus.getDisableStatus()); 
                // Assigns the shared schema field, not a local variable.
                schema = config.getSchema("account");
                if(schema != null){
                    List<String> schemaList = schema.getAttributeNames();
                    // Last login is looked up only when the account schema declares lastLogin;
                    // that helper logs off in its own finally, and the finally block below logs
                    // off again.
                    if(schemaList != null && schemaList.contains("lastLogin")){
                        getLastLoginTime (attMap, nativeIdentifier);
                    }
    
                }
            }               
            //read group
            else if ("group".equals(objectType))
            {
                // Group reads go to readGroup and skip the account parsing and status checks.
                attMap = readGroup(nativeIdentifier);       
            }        
        }catch (ObjectNotFoundException e){
            // ObjectNotFoundException passes through unwrapped so a missing user stays
            // distinguishable from a command failure; every other exception is wrapped, and its
            // error log is written only when debug logging is on.
            throw e;
        }catch (Exception e){
            if (m_log.isDebugEnabled()){
                m_log.error("Read failed for account: " + nativeIdentifier + ". " + e.getMessage() ) ; //No I18N 
                exceptionDescribe(e);
            }
            throw new ConnectorException("Read failed for account: " + nativeIdentifier + ". " + e.getMessage()); //No I18N
        }finally{
            // Reset after every read, so the next status check runs the lock query unless the flag
            // is set again first.
            skipAccountLockStatus=false;
            unixLogoff();
            if(m_log.isDebugEnabled()) m_log.debug("Exiting read()..............."); 
        }    
        return attMap;
    }
  
    /**
     * Enable an account on the Unix resource
     * @param  nativeIdentifier  user id
     */
    @Override
    public Result enable( String nativeIdentifier, Map<String,Object> options ) throws ConnectorException, ObjectNotFoundException 
    {
        if (m_log.isDebugEnabled()) m_log.debug("Entering enable()for account..............." + nativeIdentifier); 

        // Starts committed; on a non-zero exit status it is marked failed, but the exception
        // thrown right after means the caller receives only the exception.
        Result result = new Result(Result.Status.Committed);
        try
        {
            m_objSshComm.init(m_log, config);
            unixLogin();
            CommandBuilder cmdObj = new CommandBuilder("enable.account", config, m_log, m_defaultCommandInfo);
            Command cmd           = cmdObj.buildCommand(nativeIdentifier);            
            m_objSshComm.setCommand(cmd.getCommandString());  
            if (m_log.isDebugEnabled()) m_log.debug("Command- Enable Account: " + cmd.getCommandString()); 

            String strResult = m_objSshComm.sshCommandExecute();
            String strStatus = m_objSshComm.getShellExecutionStatus();
            // matches is a whole-string regex test, so only the exact status '0' counts as
            // success.
            if ( !strStatus.matches("0") )
            {   
                // Translate exit error code to error messages
                if (strStatus.matches(EXITERR))
                {  
                    strResult = "Enable user " + nativeIdentifier + " failed. passwd: Unsafe operation (use -f to force)"; //No i18n
                }  
                if(m_log.isErrorEnabled()) m_log.error("Failed to enable account for user: " + nativeIdentifier + ". Error code: " + strStatus + ". Error: " + strResult); //No I18N
                result.fail("Failed to enable account for user: " + nativeIdentifier + ". Error code: " + strStatus + ". Error: " + strResult); //No I18N
                result.add("Aborting task operation");
                // Thrown inside the try but rethrown unchanged by the ConnectorException handler,
                // so the message keeps this wording rather than the generic one.
                throw new ConnectorException("Enable failed for account: " + nativeIdentifier + ". Erro code: " + strStatus + ". Error: " + strResult); //No I18N
            }  
        }catch (SshCommunicatorException e){
            if (m_log.isErrorEnabled())
            {
                m_log.error("Enable failed. " + e.getMessage()); //No I18N
                exceptionDescribe(e);
            }
            throw new ConnectorException("Enable failed. " + e.getMessage()); //No I18N
        }catch (ConnectorException e){
            throw e;
        }catch (Exception ex){
            if (m_log.isErrorEnabled()) 
            {
                m_log.error("Enable failed for account: " + nativeIdentifier + ". " + ex.getMessage()); //No I18N
                exceptionDescribe(ex);
            }
            throw new ConnectorException("Enable failed for account: " + nativeIdentifier + ". " + ex.getMessage()); //No I18N
        }
        finally
        {
            unixLogoff();
            if(m_log.isDebugEnabled()) m_log.debug("Exiting enable()..............."); 
        }
        return result;
    } 
    
    /**
     * Unlock an account on the Unix resource
     * @param  nativeIdentifier  user id
     */
    @Override
    public Result unlock( String nativeIdentifier, Map<String,Object> options ) throws ConnectorException, ObjectNotFoundException 
    {
        if (m_log.isDebugEnabled()) m_log.debug("Entering enable()for account..............." + nativeIdentifier); 
        Result result = new Result(Result.Status.Committed);
        try 
        {
             String strCounterDisable = "";                   
             m_objSshComm.init(m_log,config);
             unixLogin(); 
       
             CommandBuilder cmdObj = new CommandBuilder("unlock.account", config, m_log, m_defaultCommandInfo);
             Command cmd           = cmdObj.buildCommand(nativeIdentifier);
             
             // The unlock.account template is extended with ' -r' on every call, so the configured
             // command must accept that flag at the end.
             strCounterDisable     = cmd.getCommandString() + " -r"; //No i18n
             cmd.setCommandString(strCounterDisable);
             m_objSshComm.setCommand(cmd.getCommandString());
             if (m_log.isDebugEnabled()) m_log.debug("Command- Unlock Account: " + cmd.getCommandString()); 
             String strResult =  m_objSshComm.sshCommandExecute();
             String strStatus = m_objSshComm.getShellExecutionStatus(); 
             // Unlike enable, a non-zero status is reported only through the returned Result; no
             // exception is thrown.
             if ( !strStatus.matches("0") )
             { 
                // Translate exit error code to error messages
                if (strStatus.matches(EXITERR))
                {
                    strResult = "Unlock user " + nativeIdentifier + " failed. passwd: Unsafe operation. (use -f to force)"; //No i18n
                }
                if(m_log.isErrorEnabled()) m_log.error("Failed to unlock account for user: " + nativeIdentifier + ". Error code: " + strStatus + ". Error: " + strResult);  //No I18N
                result.fail("Failed to unlock account for user: " + nativeIdentifier + ". Error code: " + strStatus + ". Error: " + strResult);  //No I18N
                result.add("Aborting task operation");
             }
        }catch (SshCommunicatorException e){
            if (m_log.isErrorEnabled())
            {
                m_log.error("Unlock failed. " + e.getMessage()); //No I18N
                exceptionDescribe(e);
            }
            throw new ConnectorException("Unlock failed. " + e.getMessage()); //No I18N
        }catch (ConnectorException e){
            throw e;
        }catch (Exception ex){
            if (m_log.isErrorEnabled()) 
            {
                m_log.error("Unlock failed for account: " + nativeIdentifier + ". " + ex.getMessage()); //No I18N
                exceptionDescribe(ex);
            }
            throw new ConnectorException("Unlock failed for account: " + nativeIdentifier + ". " + ex.getMessage()); //No I18N
        }
        finally
        {
            unixLogoff();
             if(m_log.isDebugEnabled()) m_log.debug("Exiting unlock()..............."); 
        }
        return result;
    } 
    
    /*
     * Utility method to create a copy of a map.
     * 
     * @param obj Map to copy
     * 
     * @return Copy of map
     */
    
    private Map<String, Object> copy(Map<String, Object> obj)  
    {
        // Shallow copy: values are shared with the source map; null in gives null out.
        return null != obj ? new HashMap<String, Object>(obj) : null;
    }
    
    /*
     * Empty placeholder.
     */

    public static void dump()
    {

    }
    
    /**
     * Method to read old value of Password/Groups attributes from host system,
     * before update operation.
     * @param userName name of the account.
     * @param key name of the attribute for which old value is required.
     * @param account true if the value belongs to an account
     */
    @Override
    public String getOldAccountAttributeValue(String userName, String key, Boolean account)
    {
        if (log.isDebugEnabled()) log.debug("Entering getOldAccountAttributeValue()..............."); //No I18N
        try
        {
            // Initializes and logs in on its own and never logs off; read's finally block performs
            // the unixLogoff when it is the caller.
            m_objSshComm.init(log, config);
            unixLogin();
            CommandBuilder cmdObj = new CommandBuilder("get.oldaccountval", config, log, m_defaultCommandInfo);
            Command cmd           = cmdObj.buildCommand(userName);
            m_objSshComm.setCommand(cmd.getCommandString());         
            if (log.isDebugEnabled()) log.debug("Command- Read Old Value: " + cmd.getCommandString()); //No I18N
            m_objSshComm.sshCommandExecute();
            String output = m_objSshComm.getResult();
            String strStatus = m_objSshComm.getShellExecutionStatus();
            String cons;
            // Three outcomes: a non-zero status or null output gives an empty string, output
            // without a second ':'-separated token throws NoSuchElementException and gives null,
            // otherwise the text between the first and second ':' is returned.
            if (strStatus.equals("0") && output != null)
            {
                // The value follows the first ':' of the output
                String token = ":";
                // The second token is kept, trimmed, and its spaces turned into commas: 'alice :
                // alice wheel staff' becomes 'alice,wheel,staff'. Consecutive spaces give empty
                // entries, e.g. 'a  b' becomes 'a,,b', and text after a second ':' is not
                // included.
                StringTokenizer st = new StringTokenizer(output, token);
                String temp = st.nextToken();
                temp = st.nextToken();
                cons = temp.trim();
                cons = cons.replace(' ', ',');
                if (cons == null) return null;
            }
            else
            {
                return "";
            }
            return cons;
        }catch (NoSuchElementException nsoe){
            if (log.isDebugEnabled()) log.debug("Value null for Attribute=" + key); //No I18N
            return null;
        }catch (Exception e){
            if (log.isErrorEnabled())
            {
                log.error("getOldAccountAttributeValue failed. Error: " + e.getMessage()); //No I18N
                exceptionDescribe(e);
            }
            // Any other failure, including a failed login, becomes a ConnectorException, which
            // read then wraps again with the account name.
            throw new ConnectorException("getOldAccountAttributeValue failed. Error: " + e.getMessage()); //No I18N
        }
        finally
        {
            if (log.isDebugEnabled()) log.debug("Exiting getOldAccountAttributeValue()..............."); //No I18N
        }
    }
    
    
    /**
     * Checks whether an account is locked or disabled.
     * 
     * @param shadowAttributes shadow attribute map.
     * @param userAttributes account attribute map.
     * 
     * @return lock and disable status of the account.
     */
    public AccountStatus getAccountActiveStatus(Map<String,String> shadowAttributes, Map<String,Object> userAttributes, String userName)
    {
        if(log.isDebugEnabled()) log.debug("Entering getAccountActiveStatus().........."); //No I18N
        AccountStatus actStatus = new AccountStatus();
        actStatus.disableStatus = false;
        actStatus.lockStatus= false;

        try{
            // When skipAccountLockStatus is set, only the shadow-based disable check below runs
            // and lockStatus stays false.
            if(!skipAccountLockStatus){
                StringBuilder strSysLimitCmd = new StringBuilder();
                StringBuilder strFaillogCmd = new StringBuilder();
                StringBuilder combinedCommand = new StringBuilder();
                CommandBuilder cmdObj = new CommandBuilder("get.loginsyslimit", config, log, m_defaultCommandInfo);
                Command cmd = cmdObj.buildCommand();            
                // First half of the pipeline keeps only the lines containing 'deny=' from the
                // system login-limit output.
                strSysLimitCmd.append(cmd.getCommandString()).append(PIPE).append("grep deny="); //No I18N
                // Build command to get failed login count
                cmdObj = new CommandBuilder("get.userfailedlogin", config, log, m_defaultCommandInfo);
                cmd = cmdObj.buildCommand();
                // Second half prints only the last line of the user's failed-login report; the
                // user name is single-quoted for the shell.
                strFaillogCmd.append(cmd.getCommandString()).append(" -u ").append(shellQuote(userName)).append(PIPE).append("tail -1"); //No I18N
                String cmdPrefix = "";
                // Only the failed-login command gets the sudo prefix; the limit command runs as
                // the login user.
                if (m_isSudoUser)
                {
                    cmdPrefix = config.getString(ATTR_CMD_PREFIX);
                    if (cmdPrefix == null)
                        cmdPrefix = SUDO + SPACE;
                    else
                        cmdPrefix = cmdPrefix + " "; //No i18n
                }
                // Joined with &&, so the failed-login command runs only if grep found a deny=
                // line. When grep finds none it exits with 1, which is treated below as no entry
                // and leaves the account unlocked.
                combinedCommand.append(strSysLimitCmd.toString()).append(" && ").append(cmdPrefix).append(strFaillogCmd.toString()); //No i18n // Get failed login count 
                cmd.setCommandString(combinedCommand.toString());
                m_objSshComm.setCommand(cmd.getCommandString());
                if (log.isDebugEnabled()) log.debug("Command- Get system max login limit and failed login count: " + cmd.getCommandString()); //No I18N
                m_objSshComm.sshCommandExecute();
                String output = m_objSshComm.getResult();
                String strStatus = m_objSshComm.getShellExecutionStatus(); 
                if(strStatus.equals("0") && output != null)
                {
                    int count =0;
                    // Limit used when no deny= value is parsed, so without one a user is reported
                    // locked only at 9999 or more failures.
                    int maxLoginLimit = 9999;
                    String[] finalOutput = output.split("\\r?\\n");
                    // Needs at least a deny line plus the failed-login line; with fewer lines no
                    // lock is reported.
                    if(finalOutput!=null && finalOutput.length >= 2)
                    {
                        boolean found = false;
                        String[] tokens=null;
                        for(count =0; count<finalOutput.length; count++)
                        {
                            // Skips a line echoing the grep command and commented lines, then
                            // takes the first 'deny=N' token and stops; e.g. 'auth required module
                            // deny=5 unlock_time=600' sets the limit to 5.
                            if(finalOutput[count].trim().contains("grep deny=")|| finalOutput[count].trim().startsWith("#"))
                                continue;
                            tokens = finalOutput[count].split(" ");
                            if(tokens!=null)
                            {
                                for(int i=0; i<tokens.length; i++)
                                {
                                    if(tokens[i].startsWith("deny"))
                                    {
                                        tokens=tokens[i].split("=");
                                        if(tokens.length>=2)
                                        {
                                            maxLoginLimit = Integer.parseInt(tokens[1]);
                                            found=true;
                                            break;
                                        }
                                    }
                                }
                                if(found)
                                    break;
                            }
                        }
                        int nFailedLoginCount = 0;
                        // The last line is taken as the failed-login row: runs of whitespace are
                        // collapsed and field 2 is parsed as the count, e.g. 'alice   6   0' gives
                        // 6, and 6 >= 5 marks the account locked. A non-numeric second field
                        // throws NumberFormatException, which the outer catch turns into a
                        // ConnectorException.
                        tokens = finalOutput[finalOutput.length-1].replaceAll("\\s+", " ").split("\\s");
                        if(tokens!=null && tokens.length >=2)
                        {
                            nFailedLoginCount = Integer.parseInt(tokens[1].trim());
                            if(maxLoginLimit <=nFailedLoginCount)
                            {
                                actStatus.lockStatus = true;
                                if (m_log.isDebugEnabled()) m_log.debug("Account " + userName + ", Status: Locked"); //NO I18N
                            }
                        }
                    }
                }
                else
                {
                    // Status 1 is logged as no entry for the user and leaves both flags false; any
                    // other non-zero status is an error.
                    if(strStatus.equals("1"))
                    {
                        if(log.isDebugEnabled()) log.debug("getAccountActiveStatus: Command status :" + strStatus + " No entry found for user: " + userName);//No i18n
                    }else{
                        if (log.isErrorEnabled())
                        {
                            //Error occurred while performing the command.
                            log.error("getAccountActiveStatus failed. Error code: " + strStatus + " Error: " + output); //No I18N
                        }
                        throw new ConnectorException("getAccountActiveStatus failed. Error code: " + strStatus + " Error: " + output); //No I18N
                    }
                }
            }
            // Disabled means the shadow password field starts with '!', e.g. '!hash'. The key
            // comes from index 1 of the default shadow layout, so it is 'password' even when a
            // configured layout is in use.
            if (shadowAttributes!=null)
            {
                String pwdValue = shadowAttributes.get(DEF_SHADOW_DB_FORMAT[1]);
                if (pwdValue != null){
                    if (pwdValue.startsWith("!"))
                    {
                        actStatus.disableStatus = true;
                        if (m_log.isDebugEnabled()) m_log.debug("Account " + userName + ", Status: Disabled");   //NO I18N
                    }
                    else
                    {
                        if (m_log.isDebugEnabled()) m_log.debug("Account " + userName + ", Status: Enabled");   //NO I18N
                    }
                }
            }
        }catch (Exception ex){
            if (log.isErrorEnabled())
            {
                log.error("getAccountStatus failed. Error: " + ex.getMessage()); //No I18N
                exceptionDescribe(ex);
            }
            throw new ConnectorException("getAccountActiveStatus failed. Error: " + ex.getMessage()); //No I18N
        }
        finally
        {
            if(log.isDebugEnabled()) log.debug("Exiting getAccountActiveStatus()..............."); //No I18N
        }
        return actStatus;
    }
    
    /**
     * Checks whether an account is locked or disabled.
     * 
     * @param shadowAttributes shadow attribute map.
     * @param userAttributes account attribute map.
     * 
     * @return lock and disable status of the account.
     */
    @Override
    public AccountStatus getAccountStatus(Map<String,String> shadowAttributes, Map<String,Object> userAttributes, String userName)
    {
        if(log.isDebugEnabled()) log.debug("Entering getAccountStatus().........."); //No I18N
        AccountStatus actStatus = new AccountStatus();
        try
        {
            actStatus.disableStatus = false;
            actStatus.lockStatus= false;
            // Uses the lock flags already held in acctStatusMap instead of running a command; a
            // user missing from the map, or a null map, is reported unlocked.
            Boolean status = null;
            if(acctStatusMap != null){
                status = acctStatusMap.get(userName);
            }
            if (status != null){
                actStatus.lockStatus = status;
            }

            // Disable status follows the same '!' prefix rule as getAccountActiveStatus.
            if (shadowAttributes!=null)
            {
                String pwdValue = shadowAttributes.get(DEF_SHADOW_DB_FORMAT[1]);
                if (pwdValue != null){
                    if (pwdValue.startsWith("!"))
                    {
                            actStatus.disableStatus = true;
                            if (m_log.isDebugEnabled()) m_log.debug("Account " + userName + ", Status: Disabled");   //NO I18N
                    }
                    else
                    {
                            if (m_log.isDebugEnabled()) m_log.debug("Account " + userName + ", Status: Enabled");   //NO I18N
                    }
                }
            }
        
        }
        finally
        {
            if(log.isDebugEnabled()) log.debug("Exiting getAccountStatus()..............."); //No I18N
        }
        return actStatus;
    }
    
    /**
     * Reads the last login time information for given user and add to attMap.
     * 
     * @param attMap Map of attributes
     * @param userName user name.
     * 
     */
    @Override
    public void getLastLoginTimeInformation (Map<String,Object> attMap, String userName)
    {
        if(log.isDebugEnabled()) log.debug("Entering getLastLoginTimeInformation()..."); //No I18N
        try
        {
            String lastLogin = null;
            // Reads from acctLastLoginMap only; when the map or the user's entry is missing,
            // attMap is left unchanged.
            if(acctLastLoginMap != null){
                lastLogin = acctLastLoginMap.get(userName);
                if (lastLogin != null){
                    if (log.isDebugEnabled()) log.debug("Username: " + userName + "Last Login :" + lastLogin);
                    attMap.put("lastLogin", lastLogin);
                }
            }
        }finally{
            if(log.isDebugEnabled()) log.debug("Exiting getLastLoginTimeInformation()...");
        }
    }
    
    /**
     * Reads last login time information for a given user name.
     * 
     * @param attMap map of attributes.
     * @param userName user name. 
     */
    public void getLastLoginTime (Map<String,Object> attMap, String userName)
    {
        if(log.isDebugEnabled()) log.debug("Entering getLastLoginTimeInformation()..."); //No I18N
        try
        {
            // Unlike the cached variant, runs lastlog on the host through the current m_objSshComm
            // session, so the caller must already be logged in, as read is.
            String lastlogStr =  "/usr/bin/lastlog -u "; //No I18N
            String grepStr    =  " | grep -s "; //No I18N
            // For a row whose second field is '**Never' it prints fields 2 to 4, otherwise fields
            // 4 to 9; the grep keeps only lines that contain the user name.
            String awkStr     =  " | awk '{if ($2 == \"**Never\") print $2,$3,$4; else print $4,$5,$6,$7,$8,$9}'"; //No I18N
            // For user alice this builds: /usr/bin/lastlog -u 'alice' | grep -s 'alice' | awk
            // followed by the program above.
            String command    =  lastlogStr + shellQuote(userName) + grepStr + shellQuote(userName) + awkStr;          

            m_objSshComm.setCommand(command); 
            String output = null;
            String shellStatus = null;
            if (log.isDebugEnabled()) log.debug("Command- Read last login time for user: " + command); //No I18N
            m_objSshComm.sshCommandExecute();
            output = m_objSshComm.getResult();
            shellStatus = m_objSshComm.getShellExecutionStatus();
            if (shellStatus.equals("0") && null != output){
                String            strOutResult         =            null;
                // Only the text after the last '}' is kept, so anything up to and including the
                // awk program's closing brace, if present in the output, is dropped; quotes, CR
                // and LF are then removed. A '}' at index 1 gives an empty value, and with no '}'
                // at all null is stored.
                int             index            =            output.lastIndexOf('}');

                if (index >= 0){
                    if (index == 1)
                        strOutResult = "";
                    else
                        strOutResult         = output.substring(index + 1, output.length()).trim().replace("\'", ""); //No i18n
                    strOutResult = strOutResult.replace("\r", ""); 
                    strOutResult = strOutResult.replace("\n", ""); 
                }
                if(m_log.isDebugEnabled()) log.debug("Last log time: " + strOutResult); //No I18N
                attMap.put("lastLogin",strOutResult); //No I18N
            }
        }catch (Exception ex){
            // Failures are logged and swallowed; read then carries on without lastLogin.
            if (log.isErrorEnabled()){
                log.error("Get last login information. Error: " + ex.getMessage()); //No I18N
                exceptionDescribe(ex);
            }
            return;
        }finally{
            // Logs off in every case, even after a failure.
            try{
                unixLogoff();
            }finally{
                if (log.isDebugEnabled()) log.debug("Exiting getLastLoginTimeInformation()..."); //No I18N
            }
        }
    }
    
    @Override
    protected void setPasswordInResetMode(String nativeIdentifier)
    {
        try 
        {  
            // Runs on the m_objSshComm session opened by the caller; setPassword calls init and a
            // login before invoking it.
            CommandBuilder cmdObj = new CommandBuilder("changepassword.resetmode", config, m_log,m_defaultCommandInfo);
            
            //Obtain and send the command
            Command cmd = cmdObj.buildCommand(nativeIdentifier);
            m_objSshComm.setCommand(cmd.getCommandString());  
            if (m_log.isDebugEnabled()) m_log.debug("Command- Set password in reset mode: " + cmd.getCommandString()); 
            m_objSshComm.sshCommandExecute();         
            String Status = m_objSshComm.getShellExecutionStatus();
            // Any non-zero status, not only specific codes, is treated as failure.
            if (!Status.equals("0"))
            {   
                //Error occurred while performing the command.
                throw new ConnectorException("Setting password in reset mode failed for user " + nativeIdentifier);
            }
            if (m_log.isDebugEnabled()) m_log.debug("Set password in reset mode for user " + nativeIdentifier + " is successful");
        }catch (ConnectorException e){
            // ConnectorException passes through; anything else is wrapped with the user name.
            throw e;
        }catch (Exception ex){
            throw new ConnectorException("Setting password in reset mode failed for user " + nativeIdentifier + ". " + ex);
        }
    }
    
    /**
     * Returns true when the value contains any of ; | & ` $( < > or a newline; getUserInformation
     * and getPrimaryGroupInformation then skip the command and return null, which read reports as
     * object not found.
     */
    boolean canShellInjection(String nativeIdentifier)
    {
        if ((nativeIdentifier.indexOf(';') != -1) ||
                (nativeIdentifier.indexOf('|') != -1) ||
                (nativeIdentifier.indexOf('&') != -1) ||
                (nativeIdentifier.indexOf('`') != -1) ||
                (nativeIdentifier.indexOf("$(") != -1) ||
                (nativeIdentifier.indexOf('<') != -1) ||
                (nativeIdentifier.indexOf('>') != -1) ||
                (nativeIdentifier.indexOf('\n') != -1))
            return true;
        else
            return false;
    }
    
    public String getUserInformation(String nativeIdentifier)
    {
        if (nativeIdentifier != null && canShellInjection(nativeIdentifier) == false)
        {
            // Escapes backslash and double quote for the awk string literal before shell quoting,
            // e.g. the name a"b becomes a\"b.
            String awkIdentifier = nativeIdentifier.replace("\\", "\\\\").replace("\"", "\\\"");
            // For alice this builds: grep -w 'alice' -F /etc/passwd /etc/shadow | awk -F ':' '{if
            // ($2 == "''alice''") print}'. The shell joins the quoted pieces so awk sees $2 ==
            // "alice", keeping only rows whose name field equals the name exactly, since grep -w
            // also matches the word in other fields.
            String command = GREP_COMMAND + shellQuote(nativeIdentifier) + " -F " +// NO i18n 
                    PASSWD_F + " " + SHADOW_F + " | " + AWK_COMMAND +// NO i18n 
                    "\':\' " + "\'{if ($2 == " +// NO i18n 
                    "\"\'" + shellQuote(awkIdentifier) + "\'\"" + ") print}\'";// NO i18n 
            m_objSshComm.setCommand(command);
            String output = m_objSshComm.sshCommandExecute();
            String strStatus = m_objSshComm.getShellExecutionStatus();
            // grep exits with 1 when nothing matches, so an unknown user yields null rather than
            // empty text.
            if (strStatus.equals("0") && output != null)
            {
                return output.trim();
            }
        }
        return null;
    }      
    
    public String getPrimaryGroupInformation(String userName)
    {
        if ((userName != null) && (canShellInjection(userName) == false))
        {
            // For alice this runs id -g -n 'alice' and returns its trimmed output, the primary
            // group name.
            String command = PRIM_GROUP_ID_COMMAND + shellQuote(userName); 
            m_objSshComm.setCommand(command);
            String output = m_objSshComm.sshCommandExecute();
            String strStatus = m_objSshComm.getShellExecutionStatus();
            if (strStatus.equals("0") && output != null)
            {   
                return output.trim();
            }
        }
        return null;
    }  
    
    @SuppressWarnings("unchecked")
    private void initialize() //No I18N
    {
        // Each layout comes from configuration when present and must then be a List; a present
        // non-List value throws ConnectorException, while an absent one falls back to the default.
        if (config.getAttribute("PwdDBFormat") == null)
        {
            if(m_log.isDebugEnabled()) m_log.debug("Tag PwdDBFormat not defined in configuration. Considering default."); //No i18n
            m_pwdDBFormat = DEF_PWD_DB_FORMAT;
        }
        else
        {
            if (!(config.getAttribute("PwdDBFormat") instanceof List)) 
            {
                if(m_log.isDebugEnabled()) m_log.debug("Error: 'passwd' file format not defined. Specify list of attributes under tag PwdDBFormat"); //No i18n
                throw new ConnectorException("Error: 'passwd' file format not defined. Specify list of attributes under tag PwdDBFormat"); //No i18n
            }
            m_pwdDBFormat = (List) config.getAttribute("PwdDBFormat");
        }
        if (config.getAttribute("ShadowDBFormat") == null)
        {
            if(m_log.isDebugEnabled()) m_log.debug("Tag ShadowDBFormat not defined in configuration. Considering default."); //No i18n
            m_shadowDBFormat = DEF_SHADOW_DB_FORMAT;
        }
        else
        {
            if (!(config.getAttribute("ShadowDBFormat") instanceof List)) 
            {
                if(m_log.isDebugEnabled()) m_log.debug("Error: 'shadow' file format not defined. Specify list of attributes under tag ShadowDBFormat"); //No i18n
                throw new ConnectorException("Error: 'shadow' file format not defined. Specify list of attributes under tag ShadowDBFormat"); //No i18n
            }
            List<String> shadowAttList = (List) config.getAttribute("ShadowDBFormat");
            // Converted to an array because read indexes shadow columns by position.
            m_shadowDBFormat = shadowAttList.toArray(new String[shadowAttList.size()]);
        }

        if (config.getAttribute("GroupDBFormat") == null)
        {
            if(m_log.isDebugEnabled()) m_log.debug("Tag GroupDBFormat not defined in configuration. Considering default."); //No i18n
            m_groupDBFormat = DEF_GROUP_DB_FORMAT;
        }
        else
        {
            if (!(config.getAttribute("GroupDBFormat") instanceof List)) 
            {
                if(m_log.isDebugEnabled()) m_log.debug("Error: 'group' file format not defined. Specify list of attributes under tag GroupDBFormat"); //No i18n
                throw new ConnectorException("Error: 'group' file format not defined. Specify list of attributes under tag GroupDBFormat"); //No i18n
            }
            m_groupDBFormat = (List) config.getAttribute("GroupDBFormat");
        }
    }
    
    /* (non-Javadoc)
     * @see eldevan.connector.unix.UnixConnector#setPassword(java.lang.String, java.lang.String, java.lang.String, java.util.Date, java.util.Map)
     * Sets the password either interactively or in one go. By default the password is set in one go; the interactive mode is controlled through the 'interactiveSetPassword' configuration attribute.
     */
    @Override
    public Result setPassword(String nativeIdentifier, String newPassword, String currentPassword, Date expiration, Map<String,Object> options) throws ConnectorException
    {
        
        if (m_log.isDebugEnabled()) m_log.debug("Entering setPassword() the for account..............." + nativeIdentifier);
        
        // Use the interactive mode of the parent class if the flag is set.
        boolean interactiveSetPassword = config.getBoolean(ATTR_INTERACTIVE_SET_PASSWORD);
        // Interactive mode skips all code below, including the connection handling and the
        // preExpire option processing done here.
        if(interactiveSetPassword)
        {
            if (m_log.isDebugEnabled()) m_log.debug("Using interactive mode to set the Password for an account..............." + nativeIdentifier); 
            return super.setPassword(nativeIdentifier, newPassword, currentPassword, expiration, options);
        }
        
        
        if (m_log.isDebugEnabled()) m_log.debug("Set Password in one go for an account..............." + nativeIdentifier);
        
        Result result = null;
        Connection connection = null;
        Session session = null;
        String chgPwdPrefix = null;
        String sudoCmdPrefix = null;
        // Re-read from configuration on every call; getAccountActiveStatus and the mode choice
        // below both read it.
        m_isSudoUser = config.getBoolean("IsSudoUser");
        StringBuilder command = null;
        String commandChgPassword = null;
        String commandChgPasswordDbg = null;
        // The prefix command's output is piped into passwdCommand; chgPwdPrefix comes from
        // configuration or, when absent, from the commandNames entry of the default command
        // information.
        String passwdCommand = config.getString("change.password");
        chgPwdPrefix = config.getString("change.password.noninteractive");
        if(chgPwdPrefix == null){
            //Fall back to the default command
            chgPwdPrefix = (String)((Map)m_defaultCommandInfo.get("commandNames")).get("change.password.noninteractive");
        }
        
        try
        {
            result = new Result(Result.Status.Committed);
            boolean selfLogin=false;
            // account to do set Password
            if(currentPassword == null)
            {
                // Check for sudo user login
                String userName = config.getString("SudoUser");
                // Both sudo and plain admin modes log in with the SudoUser and SudoUserPassword
                // credentials; self mode logs in as the account itself with its current password,
                // and getConnection then always uses password authentication.
                String userPasswd = config.getString("SudoUserPassword");
                // Connects and authenticates with the given credentials
                connection = getConnection(userName,userPasswd,selfLogin);
            }
            else
            {
            selfLogin=true;
            connection = getConnection(nativeIdentifier,currentPassword,selfLogin);
            }
            // gets set the sesssion
            session = getSession(connection);
            
            //Add escape characters for special characters that might need escaping if present in old/new passwords
            newPassword = addEscapeChars(newPassword);
            // currentPassword stays null when it was null, so the mode checks below still see the
            // admin or sudo case.
            currentPassword = addEscapeChars(currentPassword);
            
            //Building the command for password change
            command = new StringBuilder();
            // Admin and sudo form: the prefix gets the new password twice before the pipe, e.g.
            // with prefix P and password a$b the text is 'P a\$b a\$b | '.
            command.append(chgPwdPrefix).append(" ").append(newPassword).append(" ").append(newPassword).append(PIPE);
            commandChgPassword = command.toString();
            
            
            //------For debug-tracing purposes. No impact to functionality in real scenarios
            command = new StringBuilder();
            // Debug copy with the same shape as the real command, used only in log messages.
            command.append(chgPwdPrefix).append(" ").append(DUMMY_PASSWORD).append(" ").append(DUMMY_PASSWORD).append(PIPE);
            commandChgPasswordDbg = command.toString();
            //------End-tracing code
            
            //Sudo user login
            if(m_isSudoUser && currentPassword == null)
            {
                // Sudo mode: the prefix defaults to 'sudo' and always gets one trailing space
                // before the password command and the quoted user name.
                sudoCmdPrefix = config.getString(ATTR_CMD_PREFIX);
                if (sudoCmdPrefix == null)
                    sudoCmdPrefix = SUDO;
                sudoCmdPrefix=sudoCmdPrefix.concat(" ");//appending a space after sudo
                //-------For debug-tracing purposes. No impact to functionality in real scenarios
                if (m_log.isDebugEnabled()) m_log.debug("Password change command: " + commandChgPasswordDbg + sudoCmdPrefix + passwdCommand + " " + shellQuote(nativeIdentifier));
                //-------End-tracing code
                commandChgPassword = commandChgPassword + sudoCmdPrefix + passwdCommand + " "+ shellQuote(nativeIdentifier);
                // The full pipeline runs as one remote command on this session.
                session.execCommand(commandChgPassword);
                
                if(m_log.isDebugEnabled()) m_log.debug("Writing sudo password");
                // The sudo user's password and a newline are written to the remote command's
                // standard input after it starts.
                session.getStdin().write((config.getString("SudoUserPassword") + "\n").getBytes());
            }
            
            // Admin login
            else if(currentPassword == null)
            {
                //-------For debug-tracing purposes. No impact to functionality in real scenarios
                if (m_log.isDebugEnabled()) m_log.debug("Password change command: " + commandChgPasswordDbg + passwdCommand + " " + shellQuote(nativeIdentifier));
                //-------End-tracing code
                commandChgPassword = commandChgPassword + passwdCommand + " " + shellQuote(nativeIdentifier);
                // Admin mode runs the password command directly, with no prefix, for the quoted
                // user name.
                session.execCommand(commandChgPassword);
                
            }
            
            else
            {
                // self login
                command = new StringBuilder();
                // Self mode passes current, new and new to the prefix and runs the password
                // command with no user name, e.g. 'P old new new | ' followed by the command.
                command.append(chgPwdPrefix).append(" ").append(currentPassword).append(" ").append(newPassword).append(" ").append(newPassword).append(PIPE);
                String commandSelfChgPassword = command.toString();
                
                //-------For debug-tracing purposes. No impact to functionality in real scenarios
                command = new StringBuilder();
                command.append(chgPwdPrefix).append(" ").append(DUMMY_PASSWORD).append(" ").append(DUMMY_PASSWORD).append(" ").append(DUMMY_PASSWORD).append(PIPE);
                String commandSelfChgPasswordDbg = command.toString();
                if (m_log.isDebugEnabled()) m_log.debug("Password change command: " + commandSelfChgPasswordDbg + passwdCommand);
                //-------End-tracing code
                session.execCommand(commandSelfChgPassword + passwdCommand);
            }
            // Waits up to sshWaitTime for the command and reads its output; only the last stdout
            // line is kept, for the error message.
            String output = generateOutput(session,selfLogin);
            // Then blocks until an exit status arrives or the channel closes; a timeout of 0 means
            // no limit in this SSH library, so a command that never ends keeps this call waiting.
            session.waitForCondition(ChannelCondition.EXIT_STATUS | ChannelCondition.CLOSED, 0);
            Integer exitStatus = session.getExitStatus();
            // A missing exit status counts as failure just like a non-zero one.
            if(exitStatus == null || exitStatus != 0)
            {
                throw new ConnectorException(new StringBuilder()
                                            .append("Failed to set password on the host: ")//No i18n
                                            .append(m_hostName)
                                            .append(" ")//No i18n//$NON-NLS-1$
                                            .append("Exit Status: ")//No i18n
                                            .append(session.getExitStatus())
                                            .append(" ")//No i18n
                                            .append(output).toString());
            }
            if (m_log.isDebugEnabled()) m_log.debug("Set password successful for the user " + nativeIdentifier);
            
            //set the expire password
            if (options != null && options.get("preExpire")!=null && (Boolean)options.get("preExpire") == true)
            {
                if(m_log.isDebugEnabled()) m_log.debug("Setting password in reset mode");  //NO I18N  
                // Reset mode runs through the shared m_objSshComm, so it needs its own init and
                // login: as the admin user when no current password was given, otherwise as the
                // account itself.
                m_objSshComm.init(m_log, config);
                if(currentPassword == null)
                {
                    unixLogin();
                }
                else
                {
                    // Logins with current password and sets reset password
                    SelfunixLogin(nativeIdentifier,currentPassword);
                }
                // it sets the password in reset mode
                setPasswordInResetMode(nativeIdentifier);
            }
        }catch (ConnectorException e){
            // result is created first in the try, so it is never null here; it is marked failed,
            // but the rethrow means the caller sees only the exception.
            String strMsg = "Set password failed. " + e.getMessage(); //No I18N
            result.fail(strMsg);
            result.add("Aborting change password operation");
            if (m_log.isErrorEnabled())
            {
                m_log.error("Set password failed. " + e.getMessage()); //No I18N
                exceptionDescribe(e);
            }
            throw e;
        }catch (Exception e){
            String strMsg = "Set password failed for an account: " + nativeIdentifier + " on host: " + m_hostName + ". " + e.getMessage(); //No I18N
            result.fail(strMsg);
            result.add("Aborting change password operation");
            if (m_log.isErrorEnabled())
            {
                m_log.error(strMsg);
                exceptionDescribe(e);
            }
            throw new ConnectorException(strMsg);
        }finally{
            try{
                // Logoff is skipped while setInitialPassword has cleared allowLogOff; the SSH
                // session and connection opened here are closed whenever they exist, and close
                // errors are only logged.
                if(allowLogOff){
                    unixLogoff();
                }
                if (session != null)
                {
                    session.close();
                }
                if (connection != null)
                {
                    connection.close();
                }
            }catch (Exception e){
                if (m_log.isErrorEnabled()){
                        m_log.error("Failed to close the ssh output stream over the host: " + m_hostName + ". " + e.getMessage());
                        exceptionDescribe(e);
                }
            }finally{
                if (m_log.isDebugEnabled()) m_log.debug("Exiting setPassword()...............");
            }
        }
        return result;
    }
    /**
     * Gives a coonection initiated on to the host
     * @param userName user name
     * @param password password or passphrase, whatever supplied in the password parameter
     * @param selfLogin whether its a self login request
     * @return The connection initiated on to the host
     * @throws ConnectorException
     */
    private Connection getConnection(String userName, String password, boolean selfLogin) throws ConnectorException
    {
        if(m_log.isDebugEnabled()) m_log.debug("Entering getConnection() ");
        // m_hostName is a shared field set here, so later error messages in setPassword name this
        // host; 'UnixServerHost' is used when 'host' is absent.
        m_hostName = config.getString("host");
        String privateKeyFile= config.getString(ATTR_PRIVATE_KEY_FILE_PATH);
        String privateKeyPassphrase = config.getString(ATTR_PASSPHRASE_PRIVATE_KEY);
        Connection connection = null;
        int portNo = DEFAILT_PORT;
        try
        {
            if (m_hostName == null) {
            	m_hostName = config.getString("UnixServerHost");
            }
            String sshPort = config.getString("SshPort");

            if (sshPort != null)
            {
                try
                {
                    // A non-numeric SshPort aborts before any connection is made.
                    portNo = Integer.parseInt(sshPort);             
                }catch(java.lang.NumberFormatException formatException){ //NO i18n
                    throw new ConnectorException("The port number provided is incorrect for the host: "+m_hostName+". Expected numeric value."); //No I18N
                }
            }
            connection = new Connection(m_hostName,portNo);
            //connects to the host system, if the user's ~/.ssh/known_hosts lists its key (as "[host]:port" off port 22)
            try
            {
                // Reads known_hosts from the local user's home; a missing or unreadable file and a
                // rejected host key both surface as IOException and become a login failure.
                KnownHosts knownHosts = new KnownHosts(new File(System.getProperty("user.home"), ".ssh/known_hosts"));
                // On port 22 the entry is looked up by bare host name, on other ports as
                // '[host]:port', e.g. '[h]:2222'; any result other than HOSTKEY_IS_OK rejects the
                // key.
                connection.connect((h, p, algorithm, key) -> knownHosts.verifyHostkey(p == 22 ? h : "[" + h + "]:" + p, algorithm, key) == KnownHosts.HOSTKEY_IS_OK);
            }catch(IOException ie){
                if (m_log.isErrorEnabled()){
                    m_log.error("Connect failed with IOException");
                }
                throw new ConnectorException("Login failed. Error while connecting to the host: "+m_hostName);
            }
            // Asks the server which authentication methods remain for this user; null is treated
            // as none.
            String[] authMethods = connection.getRemainingAuthMethods(userName);
            List<String> availableAuthMethods = null;
            if(authMethods == null)
            {
                throw new ConnectorException("No supported authentication menthods found on the host "+m_hostName +" for the user "+userName+". Please check error logs for details.");
            }
            //------For debug-tracing purposes.
            availableAuthMethods = Arrays.asList(authMethods);
            if (m_log.isDebugEnabled()) m_log.debug("Available authentication methods for the user "+userName+" are "+availableAuthMethods.toString());
            //------End-tracing code
            // checks whether specified file is present or not
            if(privateKeyFile!= null && (availableAuthMethods.contains(PUBLIC_KEY_AUTH)) && (!selfLogin))//comparision should be with auth method list
            {
                // Public-key login is chosen only when a key path is configured, the server offers
                // 'publickey', and this is not a self login; the path must name a regular file.
                File isFilePresent = new File(privateKeyFile);
                if(!isFilePresent.isFile()){
                    throw new ConnectorException("Private Key File Path "+privateKeyFile+" does not exist OR Not a normal file.");
                }
                if(privateKeyPassphrase == null)
                {
                    // A missing passphrase is sent as an empty string.
                    privateKeyPassphrase = "";
                }
                if(privateKeyPassphrase.trim().length() <= 0 && (m_log.isDebugEnabled()))
                {
                    m_log.debug("No passphrase provided. In case of authentication failure please make sure private key is not passphrase protected.");
                }
                boolean isAuthenticated = connection.authenticateWithPublicKey(userName,isFilePresent,privateKeyPassphrase);
                if(!isAuthenticated)
                {
                    throw new ConnectorException("Failed to authenticate the ssh credentials for the user: "+ userName + " to the host: " + m_hostName+".");
                }
            }
            else
            {
                // If publickey is not present then check for the password authtype
                if(availableAuthMethods.contains(PASSWORD_AUTH))
                {
                    // Password authentication is the fallback whenever the public-key branch is
                    // not taken, and requires the server to offer 'password'.
                    boolean isAuthenticated = connection.authenticateWithPassword(userName, password);
                    if(!isAuthenticated)
                    {
                        throw new ConnectorException("Failed to authenticate the ssh credentials for the user: "+ userName + " to the host: " + m_hostName+".");
                    }
                }
                else
                {
                    if (m_log.isErrorEnabled()){
                        m_log.error("Available authentication methods for the user "+userName+" are "+availableAuthMethods.toString());
                    }
                    throw new ConnectorException("No supported authentication menthods found on the host "+m_hostName +" for user "+userName+". Please check error logs for details.");
                }
            }
        }catch(ConnectorException e){
            if (m_log.isErrorEnabled()){
                m_log.error("Connect failed with IOException");
            }
            // On any failure the half-opened connection is closed before the exception leaves, so
            // callers receive only authenticated connections.
            if (connection != null) connection.close();
            throw e;
        }catch(Exception e){
            if (m_log.isErrorEnabled()){
                m_log.error("Error while connecting to the host: "+ m_hostName +". ", e);
            }
            if (connection != null) connection.close();
            throw new ConnectorException("Error while connecting to the host: "+ m_hostName +". ", e);
        }
        if(m_log.isDebugEnabled()) m_log.debug("Exiting getConnection() ");
        return connection;
    }
    
    /**
     * Generates a session over a connection
     * @param connection The connection object with which connected to the host
     * @return session object if a session is successful
     * @throws ConnectorException
     */
    private Session getSession(Connection connection) throws ConnectorException
    {
        if(m_log.isDebugEnabled()) m_log.debug("Entering getSession()..... ");
        Session session = null;
        try
        {
            session = connection.openSession();
            // Requests a basic pseudo-terminal before any command runs; the session is not closed
            // here on success, and setPassword closes it in its finally block.
            session.requestDumbPTY();
        }catch (IOException e){
            throw new ConnectorException("Failed to establish session with the host: " + m_hostName + ".");
        }
        if(m_log.isDebugEnabled()) m_log.debug("Exiting getSession()..... ");
        return session;
    }
    
    /**
     * Reads stderr and stdout of the session and logs them
     * @param session session object on to which perform the command
     * @param selfLogin whether its a self login request
     * @return the last line read from stdout
     * @throws ConnectorException
     */
    private String generateOutput(Session session, boolean selfLogin) throws ConnectorException{
        if(m_log.isDebugEnabled()) m_log.debug("Entering generateOutput() ");
        StringBuilder output = new StringBuilder();
        InputStream stdout = null;
        InputStream stderr = null;
        BufferedReader stdoutReader = null;
        BufferedReader stderrReader = null;
        String line="";
        String lastOutputLine="";
        
        // Fallback wait in milliseconds when sshWaitTime is absent or not a number.
        int defaultWaitTime = 500;
        int sshWaitTime= defaultWaitTime;
        
        try{   
            // Read stdout and stderr through stream gobblers
            stdout = new StreamGobbler(session.getStdout());
            // StreamGobbler buffers each stream in the background, so the reads below can begin
            // after the wait.
            stderr = new StreamGobbler(session.getStderr());
            stdoutReader = new BufferedReader(new InputStreamReader(stdout));
            stderrReader = new BufferedReader(new InputStreamReader(stderr));

            String  waitTime = config.getString(ATTR_SSH_WAIT_TIME);
            
            if(waitTime != null)
            {
                try
                {
                    sshWaitTime = Integer.parseInt(waitTime);
                }
                catch(NumberFormatException e)
                {
                    sshWaitTime = defaultWaitTime;
                }
            }
            
            // Wait until the channel is closed or has its exit status (sent after EOF)
            int conditions = session.waitForCondition(ChannelCondition.CLOSED | ChannelCondition.EXIT_STATUS, sshWaitTime);
            if(m_log.isDebugEnabled()) m_log.debug("channel condition: " + conditions);
            // A timeout is fatal only for self login, where the message points at an expired
            // current password; in the other modes reading simply continues.
            if(selfLogin && (conditions & ChannelCondition.TIMEOUT) != 0)
            {
                throw new ConnectorException("Timeout occured. Check whether current password is expired.");
            }
            
            if(m_log.isDebugEnabled()) m_log.debug("Reading stderr...");
            // The first line of stderr is read and discarded; the rest is collected only for the
            // debug log.
            stderrReader.readLine();
            while((line = stderrReader.readLine())!= null)
            {
                output.append("\n").append(line);
            }
            if(m_log.isDebugEnabled()) m_log.debug("stderr: " + output.toString());
            //initialising the output to retrieve stdout data
            output = new StringBuilder();
            if(m_log.isDebugEnabled()) m_log.debug("Reading stdout...");
            // The first stdout line is also discarded, and the last remaining line is returned:
            // 'a', 'b', 'c' on three lines gives 'c', and single-line output gives an empty
            // string.
            stdoutReader.readLine();
            while((line = stdoutReader.readLine())!= null)
            {
                output.append("\n").append(line);
                lastOutputLine=line;
            }
            if(m_log.isDebugEnabled()) m_log.debug("stdout: " + output.toString());
        }catch(IOException ie){
            throw new ConnectorException("Generate output failed. Unable to read from stream.",ie);
        }finally{
            try {
                // A failure while closing the streams is turned into a ConnectorException.
                if (stdoutReader != null) {
                    stdoutReader.close();
                }
                if (stderrReader != null) {
                    stderrReader.close();
                }
                if (stdout != null) {
                    stdout.close();
                }
                if (stderr != null) {
                    stderr.close();
                }
            } catch (IOException ie) {
                throw new ConnectorException("Generate output failed. Error in closing streams.", ie);
            }
        }
        if(m_log.isDebugEnabled()) m_log.debug("Exiting generateOutput() ");
        return lastOutputLine;
    }
    
    /**
     * Quotes a value as a single shell word
     * @param value value to quote
     * @return value enclosed in single quotes
     */
    private static String shellQuote(String value){
        // Wraps in single quotes and turns each embedded quote into '\'' so the shell reads one
        // word; e.g. O'Neil becomes 'O'\''Neil'. A null value is quoted as the text 'null'.
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }
    
    /**
     * Adds escape characters for special characters in passwords, if any
     * @param str password
     * @return modified password
     */
    private String addEscapeChars(String str){
        // Null passes through unchanged. Each character matched by group 1 gets a backslash, e.g.
        // 'p@ss w' becomes 'p\@ss\ w'; a configured change.password.regex must define capture
        // group 1, or replaceAll throws.
        if (str != null) {

            String chgPwdRegex = config.getString("change.password.regex");
            if(chgPwdRegex != null){
                //Some special characters need not be escaped for some systems, so that can be configured
                str = str.replaceAll(chgPwdRegex, "\\\\$1");
            }else{
                //allow only alphanumeric characters without escaping. escape all other characters
                str = str.replaceAll(REGEX_PASSWORD_ESCAPE, "\\\\$1");
            }
        }
        return str;
    }
    
    /**
     * Method used to set initial password of account.
     * 
     * @param user name of an account.
     * @param items List of object to get password.
     * 
     */
    @Override
    protected Result setInitialPassword(String user ,java.util.List<Item>items)
    {
        if(m_log.isDebugEnabled()) m_log.debug("Entering setInitialPassword()............ ");
        // Cleared so the nested setPassword leaves the m_objSshComm session logged in; restored in
        // finally even when setPassword throws.
        allowLogOff = false;
        Result result = new Result(Result.Status.Committed);
        try
        {
            Iterator itemIterator = items.iterator();
            while (itemIterator.hasNext())
            {
                Item    item      = (Item)itemIterator.next();

                // Only the first '*password*' item is used; the loop stops there.
                if (item.getName().equals("*password*"))
                {
                    // No current password is passed, so setPassword takes the admin or sudo path.
                    result = this.setPassword(user,item.getValue().toString(), null, null, null);
                    if(result.isFailed()){
                        if(log.isErrorEnabled()) log.error("Error while setting initial password for account. Output:" + m_objSshComm.getResult());
                        result.add("Create account completed successfully but failed to set an initial password for the account " + m_objSshComm.getResult());
                    }
                    break;
                }
            }
        }catch(ConnectorException e){
            // A thrown failure is absorbed: result keeps its committed status and gains a message,
            // so account creation is still reported as done.
            result.add("Create account completed successfully but failed to setting initial password for the account " + m_objSshComm.getResult());
        }finally{
            allowLogOff = true;
        }
        if(m_log.isDebugEnabled()) m_log.debug("Exiting setInitialPassword()............ ");
        return result;
    }
}
