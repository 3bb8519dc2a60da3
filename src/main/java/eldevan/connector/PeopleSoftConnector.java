package eldevan.connector;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import eldevan.AbstractConnector;
import eldevan.Connector;
import eldevan.ConnectorConfig;
import eldevan.ConnectorException;
import eldevan.Filter;
import eldevan.FilteredIterator;
import eldevan.Item;
import eldevan.Log;
import eldevan.ObjectAlreadyExistsException;
import eldevan.ObjectNotFoundException;
import eldevan.Partition;
import eldevan.Result;
import eldevan.Schema;
import branobex.connector.peoplesoft.CustomClassLoader;
import branobex.connector.peoplesoft.JavaReflection;
import branobex.connector.peoplesoft.PeopleSoft;

import branobex.tools.Util;

/**
 * PeopleSoftConnector implemented using Reflection eliminating the use of PS API.
 */
public class PeopleSoftConnector extends AbstractConnector {

    /**
     * *************************** CONSTANTS *****************************
     */

    /**
     * The name of the configuration attribute with the host name of the
     * server.
     */
    public static final String CONFIG_HOSTNAME = "host";

    /**
     * The name of the configuration attribute with the port the Peoplesoft
     * app server listens on.
     */
    public static final String CONFIG_PORT = "port";

    /**
     * The name of the configuration attribute with the username.
     */
    public static final String CONFIG_USERNAME = "user";

    /** The name of the configuration attribute with the user's password. */
    public static final String CONFIG_PASSWORD = "password";

    /**
     * The name of the configuration attribute with the Peoplesoft immediate
     * domain connection password
     */
    public static final String CONFIG_DOMAIN_PASSWORD = "domainConnPassword";

    /**
     * The name of the configuration attribute with the Peoplesoft Component
     * Interface.
     */
    public static final String CONFIG_COMPONENT_INTERFACE = "componentInterface";

    /**
     * The name of the configuration attribute with the Peoplesoft Delete
     * Component Interface.
     */
    public static final String CONFIG_DELETE_COMPONENT_INTERFACE = "deleteComponentInterface";

    /**
     * The name of the configuration attribute with the jar locations.
     */
    public static final String CONFIG_JAR_LOCATION = "jar_locations";

    /**
     * The name of the configuration attribute that enables the Peoplesoft
     * domain connection password.
     */
    public static final String CONFIG_DOMAIN_PWD_MODE = "domainPassMode";

    /**
     * The name of the configuration attribute with the list of statements it
     * will break the number of objects into
     */
    public static final String CONFIG_PARTITION_STATEMENTS = "partitionStatements";

    /**
     * The attribute name in the statement
     */
    public static final String CONFIG_PARTITION_STATEMENT = "partitionStatement";

    /**
     * Key of the partition in the partition map
     */
    private static final String OP_PARTITION = "partition";

    /**
     * The name of the configuration attribute to enable the partitioning
     */
    public static final String CONFIG_PARTITION_MODE = "partitionMode";


    /**
     * The API class in the PSJOA Jar
     */
    public static final String CONFIG_PSFT_JOA_VERSION = "psft.pt8.joa.API";

    /**
     * The class holding the Peopletools version
     */
    public static final String CONFIG_PSFT_TOOL_VERSION = "psft.pt8.net.ND";

    /**
     * ATTR Names
     */

    public static final String ATTR_ACCOUNT_LOCKED = "AccountLocked";
    public static final String ATTR_ALLOW_SWITCH_USER = "AllowSwitchUser";
    public static final String ATTR_ALTERNATE_USER_ID = "AlternateUserID";
    public static final String ATTR_CONFIRM_PASSWORD = "ConfirmPassword";
    public static final String ATTR_CURRENCY_CODE = "CurrencyCode";
    public static final String ATTR_DEFAULT_MOBILE_PAGE = "DefaultMobilePage";
    public static final String ATTR_EFFECTIVE_DATE_FROM = "EffectiveDateFrom";
    public static final String ATTR_EFFECTIVE_DATE_TO = "EffectiveDateTo";
    public static final String ATTR_EMAIL_ADDRESSES = "EmailAddresses";
    public static final String ATTR_EMAIL_USER = "EmailUser";
    public static final String ATTR_ENCRYPTED = "Encrypted";
    public static final String ATTR_EXPERT_ENTRY = "ExpertEntry";
    public static final String ATTR_FAILED_LOGINS = "FailedLogins";
    public static final String ATTR_ID_TYPES = "IDTypes";
    public static final String ATTR_LANGUAGE_CODE = "LanguageCode";
    public static final String ATTR_LAST_UPDATE_DATE_TIME = "LastUpdateDateTime";
    public static final String ATTR_LAST_UPDATE_USER_ID = "LastUpdateUserID";
    public static final String ATTR_MULTI_LANGUAGE_ENABLED = "MultiLanguageEnabled";
    public static final String ATTR_NAV_HOME_PERM_LIST = "NavigatorHomePermissionList";
    public static final String ATTR_OPERTYPE = "Opertype";
    public static final String ATTR_PASSWORD = "Password";
    /**
     * CHANGE_PWD_BTN or ChangePassword is set to "Y" by setPassword on PeopleTools 8.55 and later.
     */
    public static final String ATTR_CHANGE_PASSWORD_BTN = "CHANGE_PWD_BTN";
    public static final String ATTR_CHANGE_PASSWORD = "ChangePassword";
    public static final String ATTR_CHANGE_PASSWORD_VALUE = "Y";
    public static final String ATTR_PASSWORD_EXPIRED = "PasswordExpired";
    public static final String ATTR_PRIMARY_PERM_LIST = "PrimaryPermissionList";
    public static final String ATTR_PROCESS_PROFILE_PERM_LIST = "ProcessProfilePermissionList";
    public static final String ATTR_REASSIGN_WORK = "ReassignWork";
    public static final String ATTR_REASSIGN_USER_ID = "ReassignUserID";
    public static final String ATTR_ROLES = "Roles";
    public static final String ATTR_ROW_SECURITY_PERM_LIST = "RowSecurityPermissionList";
    public static final String ATTR_SUPERVISING_USER_ID = "SupervisingUserID";
    public static final String ATTR_SYMBOLIC_ID = "SymbolicID";
    public static final String ATTR_USER_DESCRIPTION = "UserDescription";
    public static final String ATTR_USER_ID = "UserID";
    public static final String ATTR_USER_ID_ALIAS = "UserIDAlias";
    public static final String ATTR_WORK_LIST_ENTRIES_COUNT = "WorkListEntriesCount";
    public static final String ATTR_WORKLIST_USER = "WorklistUser";
    public static final String ATTR_PRIMARY_EMAIL_ADDRESS = "PrimaryEmailAddress";
    /**
     * Added by buildResourceObjects only when AccountLocked is 1; never set to false.
     */
    public static final String ATTR_IIQ_DISABLED = "IIQDisabled";

    // Attribute of the Roles sub-object
    public static final String SUB_ATTR_ROLENAME = "RoleName_1";

    /**
     * Attribute names with the object of the ID_TYPES object
     */
    public static final String SUB_ATTR_DYNAMIC = "Dynamic";
    public static final String SUB_ATTR_ID_TYPE = "IDType";
    public static final String SUB_ATTR_ATTRIBUTES = "Attributes";
    public static final String SUB_ATTR_ATTRIBUTE_NAME = "AttributeName";
    public static final String SUB_ATTR_ATTRIBUTE_VALUE = "AttributeValue";

    /**
     * The following are attributes of the EmailAddresses sub-object of the USERS map
     */
    public static final String SUB_ATTR_EMAIL_TYPE = "EmailType";
    public static final String SUB_ATTR_EMAIL_ADDRESS = "EmailAddress";
    public static final String SUB_ATTR_PRIMARY_EMAIL = "PrimaryEmail";
    // for a simplified application definition, principle roles will get expanded into this
    // attribute.
    public static final String ATTR_ROLE_NAMES = "roleNames";

    // *****************************
    // Attribute constants for GroupDefiniton CI
    public static final String ATTR_ROLE_ROLENAME = "ROLENAME";
    public static final String ATTR_ROLE_ROLETYPE = "ROLETYPE";
    public static final String ATTR_ROLE_DESCR = "DESCR";
    public static final String ATTR_ROLE_DESCRLONG = "DESCRLONG";
    public static final String ATTR_ROLE_ALLOWNOTIFY = "ALLOWNOTIFY";
    public static final String ATTR_ROLE_ALLOWLOOKUP = "ALLOWLOOKUP";
    public static final String ATTR_ROLE_LASTUPDDTTM = "LASTUPDDTTM";
    public static final String ATTR_ROLE_LASTUPDOPERID = "LASTUPDOPERID";
    public static final String ATTR_ROLE_PSROLECLASS = "PSROLECLASS";
    public static final String ATTR_ROLE_PSROLECANGRANT = "PSROLECANGRANT";
    public static final String ATTR_ROLE_PSROLEGRANTORVW = "PSROLEGRANTORVW";

    // Parameters constants
    public static final String SUB_ATTR_ROLE_CLASSID = "CLASSID";
    public static final String SUB_ATTR_ROLE_GRANTROLENAME = "GRANTROLENAME";
    public static final String SUB_ATTR_ROLE_GRANTROLENAME_1 = "GRANTROLENAME_1";

    // GroupDefiniton attributes that are converted to simplified versions
    public static final String ATTR_ROLE_PERMISSION_LISTS = "RolePermissionLists";
    /**
     * These names contain spaces and are used as map keys in group results.
     */
    public static final String ATTR_ROLE_ROLES_THAT_CAN_BE_GRANTED = "Roles that can be granted";
    public static final String ATTR_ROLE_ROLES_CAN_GRANT = "Roles that can grant";

    /**
     * The OA and DB groups overlap in value (1 and 2 occur in both), so a raw type code cannot
     * tell them apart. getPSSchema and setAttributeValue compare property types against these
     * numbers directly.
     */
    public static final int PSPROPERTY_OA_TYPE_BOOL = 1;
    public static final int PSPROPERTY_OA_TYPE_NUMBER = 2;
    public static final int PSPROPERTY_OA_TYPE_FLOAT = 3;
    public static final int PSPROPERTY_OA_TYPE_STRING = 4;
    public static final int PSPROPERTY_DB_TYPE_CHARACTER = 0;
    public static final int PSPROPERTY_DB_TYPE_LONG_CHARACTER = 1;
    public static final int PSPROPERTY_DB_TYPE_NUMBER = 2;
    public static final int PSPROPERTY_DB_TYPE_SIGNED_NUMBER = 3;
    public static final int PSPROPERTY_DB_TYPE_DATE = 4;
    public static final int PSPROPERTY_DB_TYPE_TIME = 5;
    public static final int PSPROPERTY_DB_TYPE_DATETIME = 6;

    // The minimum length of the domain connection password
    public static final int MIN_PASSWORD_LENGTH = 8;

    // The maximum length of the domain connection password
    public static final int MAX_PASSWORD_LENGTH = 30;

    /**
     * Compared in setPassword with the first two parts of the tools version parsed as a double.
     */
    public static final double PEOPLETOOL_855_VERSION = 8.55;

    // Characters used when recursively searching for more than 300 results.
    private static final char[] SEARCH_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
    
    /**************************** CONSTANTS *********************************/

    /**
     * ************************ INSTANCE VARIABLES ************************
     */

    //Class Name of API.java existing in psjoa.jar
    private Class<?> _oAPI;

    //Class Name of Session.java existing in psjoa.jar
    private Class<?> _oSession;

    // Object of class Session
    private Object _sessObject;

    //ClassLoader of Connector
    private ClassLoader _systemClassLoader;

    // This gives the location of psjoa.jar
    private String psjoa_location;

    // Map of CustomClassloaders
    private static HashMap<String, CustomClassLoader> versionMapper = new HashMap<String, CustomClassLoader>();

    // Custom Classloader with which the same Version of the PSJOA.jar and the
    // commom jar is looked for
    private CustomClassLoader _customClassloader;

    // If Partition is not enabled, remains null
    private HashMap<String, Object> _partitionMap = null;

    // this is used for storing psjoa version
    private String _peopleSoftVersion;

    // Empty Objects for passing to methods required.
    private Class<?>[] _emptyParams;
    /**
     * Shared empty argument list for reflective calls to no-argument methods.
     */
    private Object[] _emptyParamsValue;

    // Component interface currently in use
    private PeopleSoft.ComponentInterface ci;

    /**
     * Reflection helper handed to every PeopleSoft wrapper. setLog keeps its log in step with the
     * connector's.
     */
    private JavaReflection stub;

    // Do we have a connection currently
    private boolean serverConnected;

    // Exception names mapped to (SetNumber, MessageNumber)
    private Map<String, String> mapErrCodesException = new HashMap<String, String>();

    // Attribute Name as Key and Values as value of that Attribute
    private Map<String, Object> mapAttVal = new HashMap<String, Object>();

    //Current CI's name
    private String _ciName;

    //GetKeys for each CI used - cached so they don't need to be
    //discovered every time.
    private Map<String, List<String>> _ciGetKeys;

    //FindKeys for each CI used - cached so they don't need to be
    //discovered every time.
    private Map<String, List<String>> _ciFindKeys;

    //Key -- CI Name and Value -->  Map having key as Attribute Name and
    //Value the Reference to the PropertyInforMation Interface
    private Map<String, HashMap<String, PeopleSoft.PropertyInfo>> _methodsCacheMap;

    // Cached property info collection when reading accounts
    private PeopleSoft.PropertyInfoCollection _accntPropInfoCol;

    // Cached property info collection when reading groups
    private PeopleSoft.PropertyInfoCollection _grpPropInfoCol;

    // Default to false, indicating no partitioning will be performed
    private boolean _partitionEnabled = false;

    /**
     * Set by parseException when a failure looks like a session, network or timeout error. read
     * and the iterator then rethrow instead of consulting the session or skipping the id.
     */
    private boolean _isNetworkError = false;

    /**
     * Message for the ConnectorExceptions raised once a network error has been detected.
     */
    public String _networkError = "Network not reachable";

    /**
     * ************************ INSTANCE VARIABLES ************************
     */

    /**
     * Constructor
     */
    public PeopleSoftConnector() {
        // Keys must have exactly the "(set,message)" form that errorHandler builds. The value
        // names the exception throwException raises for that code.
        mapErrCodesException.put("(91,49)", "ObjectAlreadyExistsException");
        mapErrCodesException.put("(91,50)", "ObjectNotFoundException");
        this.stub = new JavaReflection();
        _emptyParams = new Class[0];
        _emptyParamsValue = new Object[0];
        _systemClassLoader = this.getClass().getClassLoader();

        _ciGetKeys = new HashMap<String, List<String>>();
        _ciFindKeys = new HashMap<String, List<String>>();
        _methodsCacheMap = new HashMap<String, HashMap<String, PeopleSoft.PropertyInfo>>();
    }

    public void setLog(Log log) {
        super.setLog(log);
        this.stub.setLog(log);
    }

    public PeopleSoftConnector(ConnectorConfig config, Log log) {
        this();
        configure(config, log);
    }

    public void setObjectType(String type) {
        super.setObjectType(type);
    }

    public void configure(String objectType, ConnectorConfig connectorConfig) throws ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: configure() : START");

        try {
            // Connector is NOT configured when select application type
            // dropdown value is changed in custom wizard
            // so continue from here if connectorConfig is set

            stub.setLog(log);

            // Logic to enable partitioning, set here but
            // see in {@link iterate(Filter filter)} for how this is used

            boolean partEnable = config.getBoolean(PeopleSoftConnector.CONFIG_PARTITION_MODE);
            // The flag is only ever switched on here. Clearing partitionMode later does not turn
            // it off for this instance.
            if (partEnable) {
                _partitionEnabled = true;
            }

            // A null connectorConfig skips all connection work. The checks below read the
            // inherited config field.
            if (null != connectorConfig) {
                String psftDomainConnPswd = config.getString(PeopleSoftConnector.CONFIG_DOMAIN_PASSWORD);

                // Following logic - determine (using config options) if we
                // are to obtain
                // and validate a Domain Connection Password.
                // If yes, then
                // 1) validate that the password is not null
                // 2) length of the password should be within the specified
                // minimum and maximum

                boolean psftDomainPassEnable = config.getBoolean(PeopleSoftConnector.CONFIG_DOMAIN_PWD_MODE);
                // With domainPassMode on, the password must be set and between 8 and 30 characters
                // inclusive: 8 and 30 pass, 7 and 31 throw. isNothing also treats the literal text
                // "null" as unset.
                if (psftDomainPassEnable) {
                    // Null or empty or not letting a user define/edit for
                    // Domain Connection Password
                    if (isNothing(psftDomainConnPswd)) {
                        throw new ConnectorException("Domain Connection Password has not been entered.");

                    } else {
                        int domainPassLength = psftDomainConnPswd.length();

                        // Specified password is of unacceptable length
                        if (domainPassLength < MIN_PASSWORD_LENGTH || domainPassLength > MAX_PASSWORD_LENGTH) {
                            throw new ConnectorException("Domain Connection Password should between "
                                    + MIN_PASSWORD_LENGTH + " and " + MAX_PASSWORD_LENGTH + " characters.");
                        }
                    }
                }

                String url = config.getString(PeopleSoftConnector.CONFIG_JAR_LOCATION);
                // The tools version is looked up before the loader because it is the key into
                // versionMapper. The version class is loaded through this class's own loader.
                findPeopleToolVersion();

                if ((null != url) && (url.trim().length() != 0)) {
                    File[] psoft_jar_url = validatejarlocations(url);

                    // Check whether the psjoa.jar is found in the location
                    // specified by the user
                    if (null == psjoa_location) {
                        throw new ConnectorException("Location of psjoa.jar not found");
                    } else {
                        // Loaders are shared across all instances by tools version. A second
                        // application with the same version reuses the first loader even if its
                        // jar list differs.
                        synchronized (versionMapper) {
                            _customClassloader = versionMapper.get(_peopleSoftVersion);
                            if (log.isInfoEnabled())
                                log.info("dumping PeopleSoft versionmapper  " + versionMapper);
                        }

                        if (null == _customClassloader) {
                            _customClassloader = new CustomClassLoader(psoft_jar_url);
                            if (log.isInfoEnabled())
                                log.info("creating new instance of  CustomClassLoader .....");
                            _customClassloader.setLog(log);
                        } else {
                            if (log.isInfoEnabled())
                                log.info("reading the existing classloader " + _customClassloader);
                        }
                        // loads the class from jar that uses custom class loader
                        _oAPI = _customClassloader.loadClass(CONFIG_PSFT_JOA_VERSION);
                        connectToServer();
                    }

                } else {
                    // Not using a custom classloader.
                    if (log.isInfoEnabled())
                        log.info("classloader name is " + _systemClassLoader.toString());
                    // Without jar locations, the API class must be on this class's own class path.
                    _oAPI = Class.forName(CONFIG_PSFT_JOA_VERSION);
                    connectToServer();
                }
            }
        } catch (Exception e) {
            if (log.isErrorEnabled())
                log.error("Exception while configuring Peoplesoft", e);
            // Any failure is wrapped and passed to errorHandler, which prefers pending session
            // messages and otherwise rethrows it.
            errorHandler(new ConnectorException(e));
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: configure() : END");
    }

    private  boolean isNothing(String str) {
        return isNullOrEmpty(str) || "null".equals(str) || " ".equals(str);
    }

    private  boolean isNullOrEmpty(String str) {
        if (str == null) {
            return true;
        }
        return str.trim().length() == 0;
    }

    /**
     * This method will make a connection to Connect Server using Session Class & then achor component interface(ci_name) to create necessary objects.
     *
     * @throws ConnectorException
     */
    private void connectToServer() throws ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: connectToServer() : START");

        // Host and port are joined with a colon, so "h" and "9000" give "h:9000".
        String psftHostName = config.getString(PeopleSoftConnector.CONFIG_HOSTNAME);
        String psftHostPort = config.getString(PeopleSoftConnector.CONFIG_PORT);
        String psftAppServerPath = psftHostName + ":" + psftHostPort;

        // Credentials for the session created on the appserver
        String psftUserName = config.getString(PeopleSoftConnector.CONFIG_USERNAME);
        String psftUserPassword = config.getString(PeopleSoftConnector.CONFIG_PASSWORD);
        String psftDomainConnPswd = config.getString(PeopleSoftConnector.CONFIG_DOMAIN_PASSWORD);
        boolean psftDomainPassEnable = config.getBoolean(PeopleSoftConnector.CONFIG_DOMAIN_PWD_MODE);

        Long l = new Long(1L);
        byte[] arr = null;

        Method method = null;

        // getMethod matches these parameter types exactly, so they must mirror the session's
        // connect signatures. The first argument goes in as a primitive long, and the byte array
        // as null.
        Class<?>[] sessionParams = {long.class, String.class, String.class, String.class, byte[].class};
        Object[] sessionValues = {l.longValue(), psftAppServerPath, psftUserName, psftUserPassword, arr};

        Class<?>[] sessionParamsWithDomainPwd = {long.class, String.class, String.class, String.class,
                byte[].class, String.class};
        Object[] sessionValuesWithDomainPwd = {l.longValue(), psftAppServerPath, psftUserName, psftUserPassword, arr,
                psftDomainConnPswd};

        try {

            // createSession is static, hence the null target.
            method = _oAPI.getMethod("createSession", _emptyParams);

            // Object that is returned by the method createSession in the API class
            _sessObject = method.invoke(null, _emptyParamsValue);
            // Methods are looked up on the first interface the session object implements. Every
            // later reflective call on the session depends on that interface declaring the method.
            _oSession = _sessObject.getClass().getInterfaces()[0];

            // Creating the session using the method 'connect' from Session Class
            if (psftDomainPassEnable && (null != psftDomainConnPswd) && psftDomainConnPswd.trim().length() > 0) {

                log.info("User has entered Domain Connection Password");
                method = _oSession.getMethod("connectS", sessionParamsWithDomainPwd);
                serverConnected = (Boolean) method.invoke(_sessObject, sessionValuesWithDomainPwd);

            } else {
                method = _oSession.getMethod("connect", sessionParams);
                serverConnected = (Boolean) method.invoke(_sessObject, sessionValues);
            }

            // errorHandler() throws only when the session has pending messages. Otherwise
            // execution continues with serverConnected false, which testConnection and
            // discoverSchema check.
            if (!serverConnected) {
                if (log.isFatalEnabled())
                    log.fatal("Connection to the server could not be established...");
                errorHandler();
            }

            if (log.isInfoEnabled())
                log.info("PeopleSoftConnector :: configure() : Connection to the server is successful...");

            if (null != _customClassloader) {
                // The thread's context loader is switched to the custom loader while the session
                // is in use. close() and the iterator's next() switch it back.
                Thread.currentThread().setContextClassLoader(_customClassloader);
            }

            // Creating temporary versions mapper in order to keep track of classloaders created with version
            if (_customClassloader != null) {
                // A loader is registered only after the session connected, keyed by tools version.
                synchronized (versionMapper) {
                    versionMapper.put(_peopleSoftVersion, _customClassloader);
                }
            }

            // The Component Interface that is to be accessed, taken from the
            // configuration for the current object type
             _ciName = config.getTypedAttribute(PeopleSoftConnector.CONFIG_COMPONENT_INTERFACE, objectType);

            // Arguments for the getCompIntfc method
            Class<?>[] ciParams = {String.class};
            Object[] ciParamsVal = {_ciName};

            method = _oSession.getMethod("getCompIntfc", ciParams);

            // objCI is CI Object related to the configured CI Name
            Object objCI = method.invoke(_sessObject, ciParamsVal);

            // A missing CI leaves ci unset and hands over to errorHandler.
            if (objCI != null) {

                PeopleSoft psft = new PeopleSoft(stub);
                ci = psft.getComponentInterface(objCI);
                if (log.isInfoEnabled())
                    log.info("PeopleSoftConnector :: configure() : Component Interface creation is successful: "
                            + _ciName);

            } else {
                if (log.isInfoEnabled())
                    log.info("Unable to get the handle to CI " + _ciName);
                errorHandler();
            }

        } catch (Exception e) {
            if (log.isErrorEnabled())
                log.error("Exception " + e.getMessage());
            errorHandler(new ConnectorException(e));
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: connectToServer() : END");
    }

    /**
     * Workhorse method to handle errors.
     *
     * @link PeopleSoftConnector#errorHandler(ConnectorException).
     */
    private void errorHandler() {
        errorHandler(null);
    }

    /**
     * This function will parse the error messages which are thrown by the Connect Server.
     *
     * @throws ConnectorException
     */
    private void errorHandler(ConnectorException e) throws ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: errorHandler() : START");

        if ((null != e) && log.isErrorEnabled()) {
            log.error("Handling exception", e);
        }

        // Map<error_code, error_message>
        Map<String, String> errorMap = new HashMap<String, String>();

        // Without a session there are no messages to read, and only e, if given, is thrown.
        if (null != _oSession) {
            try {

                Method method;
                method = _oSession.getMethod("getErrorPending", _emptyParams);
                Boolean errorPending = (Boolean) method.invoke(_sessObject, _emptyParamsValue );

                method = _oSession.getMethod("getWarningPending", _emptyParams);
                Boolean warningPending = (Boolean) method.invoke(_sessObject, _emptyParamsValue);

                // Warnings count as well as errors: either one pending turns the session messages
                // into an exception.
                if (errorPending || warningPending) {

                    method = _oSession.getMethod("getPSMessages", _emptyParams);
                    Object messageCollection = method.invoke(_sessObject, _emptyParamsValue);

                    Class mesgColClass = messageCollection.getClass().getInterfaces()[0];
                    method = mesgColClass.getMethod("getCount", _emptyParams);

                    Long count = (Long) method.invoke(messageCollection, _emptyParamsValue);
                    int l = count.intValue();

                    // item is a method in MessageCollection Interface which takes long type parameter.
                    Class[] itemmessages = {long.class};
                    Method itemMethod = mesgColClass.getMethod("item", itemmessages);

                    for (int i = 0; i < l; i++) {
                        // Indices run from 0 to count - 1. The boxed int index is unboxed and
                        // widened to long by reflection to match item(long).
                        Object[] itemmessagesValue = {i};
                        Object obj_psmessage = itemMethod.invoke(messageCollection, itemmessagesValue);

                        Class psmessageClass = (obj_psmessage.getClass().getInterfaces())[0];
                        if (null != psmessageClass) {
                            method = psmessageClass.getMethod("getText", _emptyParams);

                            String error = (String) method.invoke(obj_psmessage, _emptyParamsValue);

                            method = psmessageClass.getMethod("getMessageSetNumber", _emptyParams);
                            Long setNumber = (Long) method.invoke(obj_psmessage, _emptyParamsValue);

                            method = psmessageClass.getMethod("getMessageNumber", _emptyParams);
                            Long mesgNumber = (Long) method.invoke(obj_psmessage, _emptyParamsValue);

                            // Keys look like "(91,50)" for set 91, message 50, the same shape as
                            // the keys registered in the constructor. A repeated pair keeps only
                            // the last text.
                            errorMap.put("(" + setNumber + "," + mesgNumber + ")", error);

                            log.info("setNumber " + setNumber + " mesgNumber " + mesgNumber + " error " + error);
                        }
                    }
                }


                // With messages present, throwException always throws, so the rethrow of e below
                // is not reached.
                if (!errorMap.isEmpty()) {
                    throwException(errorMap);
                }

            } catch (Exception e1) {
                if (log.isErrorEnabled())
                    log.error("in the catch block of ErrorHandler Exception .....", e1);
                throw new ConnectorException(e1);
            }
        }

        // Reached only when no message was pending. The given exception is rethrown; with none,
        // the method returns normally.
        if (null != e) {
            throw e;
        }
    }

    /**
     * This method is responsible for showing the exception numbers associated with specific wrong operation.
     *
     * @param errorsMap
     */
    private void throwException(Map<String, String> errorsMap) {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: throwException() : START");

        if (errorsMap != null) {
            String completeErrorMessage = "";
            // The first mapped code met in HashMap iteration order decides the exception. Mapped
            // exceptions carry the native identifier taken from mapAttVal, not the message text.
            // Unmapped codes only add to the combined text.
            for (Map.Entry<String, String> entry : errorsMap.entrySet()) {
                String errorCode = entry.getKey();
                String errorMsg = entry.getValue();
                completeErrorMessage = completeErrorMessage + "ERROR " + errorCode + " : " + errorMsg + " \n";

                // Get the relevant exception from the map for the specified errorcode and a specific message is thrown.
                String exception = mapErrCodesException.get(errorCode);

                if (exception == null || 0 == exception.length()) {
                    // No specific exception mapped for this error code
                } else if (exception.equalsIgnoreCase("ObjectNotFoundException")) {
                    if (log.isErrorEnabled())
                        log.error("ObjectNotFoundException : " + errorMsg);
                    throw new ObjectNotFoundException(getNativeIdentifier(mapAttVal));
                } else if (exception.equalsIgnoreCase("UnsupportedOperationException")) {
                    if (log.isErrorEnabled())
                        log.error("UnsupportedOperationException : " + errorMsg);
                    throw new UnsupportedOperationException(errorMsg);
                } else if (exception.equalsIgnoreCase("ObjectAlreadyExistsException")) {
                    if (log.isErrorEnabled())
                        log.error("ObjectAlreadyExistsException : " + errorMsg);
                    throw new ObjectAlreadyExistsException(getNativeIdentifier(mapAttVal));
                }
            }

            if (log.isErrorEnabled())
                log.error("completeErrorMessage " + completeErrorMessage);

            // With no mapped code, the combined text of all messages is thrown, one "ERROR
            // (set,msg) : text" line per message.
            throw new ConnectorException(completeErrorMessage);

        } else {
            if (log.isDebugEnabled())
                log.debug("error Map is null");
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: throwException() : END");
    }

    private File[] validatejarlocations(String jar_location) throws ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: validatejarlocations() : START");

        File[] arr = null;
        if ((null != jar_location) && (jar_location.length() > 0)) {
            String delimiter = ";";

            // Backslashes become slashes, and the list is split on ";", so "d\psjoa.jar;d\x.jar"
            // gives two entries. An empty segment, as in "a.jar;;b.jar", names no existing file
            // and throws. A trailing ";" is dropped by split.
            String newString = jar_location.replaceAll("\\\\", "/");

            String[] data = newString.split(delimiter);

            String name = "psjoa.jar";
            String fileName = null;
            File jarfile = null;
            if (data != null) {
                arr = new File[data.length];
                for (int i = 0; i < data.length; i++) {
                    jarfile = new File(data[i]);

                    // Existence is checked before the extension, and ".jar" must be lower case.
                    if (!jarfile.exists()) {
                        throw new ConnectorException("File does not exist " + jarfile);
                    }

                    if (!data[i].endsWith(".jar")) {
                        throw new ConnectorException("File is not valid jar file " + jarfile);
                    }

                    arr[i] = jarfile;
                    fileName = jarfile.getName();
                    // psjoa_location keeps the last matching entry and is assigned nowhere else,
                    // so a value from an earlier configuration stays set.
                    if (fileName.equalsIgnoreCase(name)) {
                        psjoa_location = data[i];
                        if (log.isInfoEnabled())
                            log.info("found  the location for psjoa.jar==>" + psjoa_location);
                    }
                }
            }
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: validatejarlocations() : END");

        return arr;
    }

    /**
     * This method is responsible for extracting the peopletools version, which is used to build Connect Server environment.
     */
    public void findPeopleToolVersion() {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: findPeopleToolVersion() : START");
        try {

            Class<?> versionClass;

            versionClass = Class.forName(CONFIG_PSFT_TOOL_VERSION);

            if (log.isInfoEnabled())
                log.info(" versionClass " + versionClass);

            // TOOLS_REL is read as a static String field. If the class has no such field,
            // _peopleSoftVersion keeps its previous value, null on first use.
            Field fields[] = versionClass.getDeclaredFields();

            for (int i = 0; i < fields.length; i++) {
                fields[i].setAccessible(true);
                if (fields[i].getName().equals("TOOLS_REL")) {
                    _peopleSoftVersion = (String) fields[i].get(null);
                    if (log.isInfoEnabled())
                        log.info("PeopleToolVersion is  " + _peopleSoftVersion);
                }
            }

        } catch (Exception e) {
            throw new ConnectorException(e);

        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: findPeopleToolVersion() : END");
    }

    /**
     * (non-Javadoc)
     *
     * @see eldevan.Connector#testConnection()
     */
    public void testConnection() throws ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: testConnection() : START");

        try {
            // Always connects as the account type and closes in finally, on success too. Any
            // Throwable is wrapped in a ConnectorException.
            configure("account", config);
            // serverConnected can be false without an exception when connect() failed and the
            // session reported no messages.
            if (!this.serverConnected) {
                throw new ConnectorException("Connection to server not established.");
            }
        } catch (Throwable t) {
            if (log.isErrorEnabled())
                log.error("Exception in Test connection", t);
            throw new ConnectorException(t);
        } finally {
            this.close();
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: testConnection() : END");
    }

    /**
     * (non-Javadoc)
     *
     * @see eldevan.Connector#close()
     */
    public void close() {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: close() : START");

        try {

            // Only a live session is disconnected. A false result from disconnect goes through
            // errorHandler before the session is dropped.
            if (null != _sessObject) {

                Method method;
                method = _oSession.getMethod("disconnect", _emptyParams);

                Boolean closed;

                closed = (Boolean) method.invoke(_sessObject, _emptyParamsValue);

                if (!closed) {
                    errorHandler();
                }

                // ci is dropped with the session it came from, and _oAPI with them, so the next
                // operation connects again.
                _sessObject = null;
                ci = null;
                _oAPI = null;

                this.serverConnected = false;
            } else {
                if (log.isInfoEnabled())
                    log.info("Session object null");
            }
        } catch (Exception e) {
            throw new ConnectorException(e);
        }

        // The context loader is restored only when a custom loader was in use.
        if (null != _customClassloader) {
            Thread.currentThread().setContextClassLoader(_systemClassLoader);
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: close() : END");
    }

    /**
     * Cancel the internal component interface if not null.  This is *ONLY* needed if the
     * component interface is not explicitly closed (by calling close() or save()) due to
     * a User Exception.
     */
    private void resetCI() {
        // Cancel failures are logged and not rethrown, so cleanup in finally blocks never replaces
        // the original exception. ci itself stays set.
        if (null != ci) {
            try {
                if (log.isInfoEnabled())
                    log.info("Calling Cancel of Component interface..");
                ci.cancel();
            } catch (Exception e) {
                if (log.isErrorEnabled())
                    log.error("Caught exception trying to cancel component interface.");
            }
        }
    }

    /**
     * (non-Javadoc)
     *
     * @see eldevan.Connector#getSupportedFeatures()
     */
    public List<Feature> getSupportedFeatures(String objectType) {
        // The same list is returned for every object type, though create() accepts only accounts.
        List<Feature> features = new ArrayList<Connector.Feature>();
        features.add(Feature.CREATE);
        features.add(Feature.GET);
        features.add(Feature.ITERATE);
        features.add(Feature.DELETE);
        features.add(Feature.UPDATE);
        features.add(Feature.SET_PASSWORD);
        features.add(Feature.ENABLE);
        features.add(Feature.DISCOVER_SCHEMA);
        return features;
    }

    /**
     * (non-Javadoc)
     *
     * @see eldevan.Connector#discoverSchema()
     */
    public Schema discoverSchema() throws ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: discoverSchema() : START");

        Schema schema = new Schema();
        try {
            // The CI is chosen in connectToServer from the objectType field, not from this null
            // argument.
            configure(null, config);

            if (!this.serverConnected) {
                if (log.isErrorEnabled())
                    log.error("Connection to the server could not be established...");
                 throw new ConnectorException("Connection to the server could not be established...");
            }

            PeopleSoft.PropertyInfoCollection propInfoCollection = ci.getPropertyInfoCollection();
            // Only top-level properties reach the schema.
            schema = getPSSchema(propInfoCollection, schema);

        } catch (ConnectorException e) {
            this.errorHandler(e);
        } finally {
            this.resetCI();
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: discoverSchema() : END");

        return schema;
    }

    /**
     * Utility method - It gets the appropriate methods for each of datatype and
     * constructs the appropriate schema.
     *
     * @param propInfoCollection as an input
     * @param schema             as an input
     * @return
     * @throws ConnectorException
     */
    private Schema getPSSchema(PeopleSoft.PropertyInfoCollection propInfoCollection, Schema schema)
            throws ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: getPSSchema() : START");

        try {

            // Types of objects that are stored in the CI as Properties
            // and this will get the list of such
            long attCount = propInfoCollection.getCount();
            // A CI without properties is treated as an error rather than as an empty schema.
            if (attCount == 0) {
                throw new ConnectorException("No attributes found for the Component Interface Specified");
            } else {

                // Looping through all the properties of the CI and retrieve
                // each of
                // the property information

                for (long l = 0; l < attCount; l++) {

                    PeopleSoft.PropertyInfo propInfo;

                    propInfo = propInfoCollection.item(l);

                    String attName = propInfo.getName();

                    long dataType = propInfo.getType();
                    Schema.Type type = null;

                    // Type codes from both constant groups are matched here, but the groups share
                    // values: 1 is both OA bool and DB long character, and 2 is both OA number and
                    // DB number. Java forbids duplicate case labels, so each shared code appears
                    // once and its label names only one meaning. 1 always maps to STRING and 2 to
                    // LONG, whichever group the CI's code comes from.
                    switch ((int) dataType) {
                    case PSPROPERTY_DB_TYPE_CHARACTER: // 0
                        type = Schema.Type.STRING;
                        break;
                    case PSPROPERTY_OA_TYPE_BOOL: // 1
                        type = Schema.Type.STRING;
                        break;
                    case PSPROPERTY_OA_TYPE_NUMBER: // 2
                        type = Schema.Type.LONG;
                        break;
                    case PSPROPERTY_DB_TYPE_SIGNED_NUMBER: // 3
                        type = Schema.Type.LONG;
                        break;
                    case PSPROPERTY_DB_TYPE_DATE: // 4
                        type = Schema.Type.DATE;
                        break;
                    case PSPROPERTY_DB_TYPE_TIME: // 5
                        type = Schema.Type.TIME;
                        break;
                    case PSPROPERTY_DB_TYPE_DATETIME: // 6
                        type = Schema.Type.DATETIME;
                        break;
                    default: // Assume all others to be String too
                        type = Schema.Type.STRING;
                        break;
                    }

                    schema.addAttribute(attName, type);

                    boolean recurse = false;

                    if (recurse) {
                        boolean attIsCollection = propInfo.isCollection();

                        if (attIsCollection) {
                            // if complextype - means the
                            // attributetype has collection

                            PeopleSoft.PropertyInfoCollection complexCollection;

                            complexCollection = propInfo.getPropertyInfoCollection();
                            getPSSchema(complexCollection, schema);
                        }
                    }
                }
            }

        } catch (ConnectorException e) {
            this.errorHandler(e);
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: getPSSchema() : END");

        return schema;
    }


    /**
     * (non-Javadoc)
     *
     * @see eldevan.Connector#read()
     */
    @Override
    public Map<String, Object> read(String id) throws ConnectorException, ObjectNotFoundException,
            UnsupportedOperationException {

        Map<String, Object> map = null;
        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: read(): START");

        if (null == id) {

            log.error("read() : IllegalArgumentException ");

            throw new IllegalArgumentException("nativeIdentitifier is required");
        }

        if (log.isDebugEnabled())
            log.debug(" read() on Native ID :" + id);

        try {

            // Connects only when no API class has been loaded yet.
            if (null == _oAPI) {
                this.configure(this.objectType, this.config);
            }

            Map<String, Object> dataMap = new HashMap<String, Object>();

            dataMap.put(getIdentityAttribute(), id);
            mapAttVal.putAll(dataMap);

            // Fetch cached get keys if we have some.
            List<String> lstGetKeys = this._ciGetKeys.get(this._ciName);

            // If don't have any keys, lets set them.
            if (null == lstGetKeys) {
                // The first read per CI discovers the get keys from the CI, and setKeyValues
                // caches their names. Later reads set only those cached names. A key missing from
                // dataMap is set to null in both paths.
                setGetKeys(dataMap);
            } else {
                // We have our keys, set them on the current CI
                setCachedGetKeys(dataMap, lstGetKeys);
            }

            boolean gotUser;

            // get() loads the record for the keys just set; false means no such record.
            gotUser = ci.get();

            if (!gotUser) {
                throw new ObjectNotFoundException(" Entity does not exist " + id);
            }

            log.info("User with Native ID :" + id + " found");

            map = readItem(ci);

            buildResourceObjects(map, this.objectType);

            if (null != map) {
                if (!map.isEmpty()) {
                    // The identity is written back only into non-empty results.
                    map.put(schema.getIdentityAttribute(), id);
                }
            }

        } catch (ConnectorException e) {

            parseException(e);

            // When the stack trace showed a session, network or timeout error, the original
            // exception is rethrown without asking the session for messages.
            if (_isNetworkError) {
                throw e;
            }

            // Otherwise pending session messages take precedence over e.
            errorHandler(e);

        } finally {
            this.resetCI();
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: read(): END");

        return map;
    }

    /**
     * If app type is Acccount, simplify roles and email addresses into primaryEmailAddress,
     * and primaryId for use in creating the link.  If app type is group simplify the
     * permission list, "Roles that can be granted" and "Roles that can grant".
     *
     * @param map
     * @param objectType
     */
    private void buildResourceObjects(Map<String, Object> map, String objectType) {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: buildResourceObjects(): START");

        if ("account".equals(this.objectType)) {
            // Strip out password fields before building RO
            map.remove(ATTR_PASSWORD);
            map.remove(ATTR_CONFIRM_PASSWORD);

            Object emailsObj = map.get(ATTR_EMAIL_ADDRESSES);
            if (null != emailsObj) {
                List emails = asList(emailsObj);
                if (!emails.isEmpty()) {
                    String primary = null;
                    for (Object emailObj : emails) {
                        Map emailMap = (Map) emailObj;
                        String address = (String) emailMap.get(SUB_ATTR_EMAIL_ADDRESS);
                        String primaryStr = (String) emailMap.get(SUB_ATTR_PRIMARY_EMAIL);
                        boolean isPrimary = "Y".equals(primaryStr);

                        // If this is the primary OR the only email, set the
                        // primary address and break.
                        if ((null != address) && (isPrimary || (1 == emails.size()))) {
                            primary = address;
                            break;
                        }
                    }

                    // Might be null here
                    map.put(ATTR_PRIMARY_EMAIL_ADDRESS, primary);
                }
            }

            Object acctLock = map.get(ATTR_ACCOUNT_LOCKED);

            // Only the value 1 marks the account disabled. Any other value leaves IIQDisabled
            // unset rather than false.
            if (null != acctLock && "1".equals(acctLock.toString())) {
                // Account is disabled
                map.put(ATTR_IIQ_DISABLED, new Boolean(true));
            }

            // Case when roles are assigned to the account 
            if (null != map.get(ATTR_ROLES)) {
                copyNamesList(map, ATTR_ROLES, SUB_ATTR_ROLENAME, ATTR_ROLE_NAMES);
            }
        } else if ("group".equals(this.objectType)) {
            copyNamesList(map, ATTR_ROLE_PSROLECLASS, SUB_ATTR_ROLE_CLASSID, ATTR_ROLE_PERMISSION_LISTS);

            copyNamesList(map, ATTR_ROLE_PSROLECANGRANT, SUB_ATTR_ROLE_GRANTROLENAME,
                    ATTR_ROLE_ROLES_THAT_CAN_BE_GRANTED);

            copyNamesList(map, ATTR_ROLE_PSROLEGRANTORVW, SUB_ATTR_ROLE_GRANTROLENAME_1,
                    ATTR_ROLE_ROLES_CAN_GRANT);
        }
    }

    /**
     * After the exception is thrown this is used to parse the exceptions,
     * flagging session, network and timeout errors as network errors.
     *
     * @param e exception to parse
     */
    public void parseException(Exception e) {
        StringWriter sWriter = new StringWriter();
        PrintWriter pWriter = new PrintWriter(sWriter);
        // The whole printed trace is searched, causes included, so a matching message from any
        // nested exception counts. Matching is case-sensitive.
        e.printStackTrace(pWriter);
        String strStackTrace = sWriter.toString();
        if (strStackTrace.indexOf("Invalid Session") == -1
                && strStackTrace.indexOf("Network Error") == -1
                && strStackTrace.indexOf("Timeout Error") == -1) {
            if (log.isInfoEnabled())
                log.info("parseException():: Exception is ", e);
        } else {
            // Once set, this flag is never cleared in this class.
            _isNetworkError = true;
        }
    }

    /**
     * (non-Javadoc)
     *
     * @see setGetKeys(PeopleSoft.ComponentInterface ci, Map<String,Object>
     *      dataMap)
     */
    private void setGetKeys(Map<String, Object> dataMap) throws ConnectorException {
        log.info("PeopleSoftConnector :: setGetKeys() : START");

        // Setting the component interface's get keys with the data provided
        // by the user.

        PeopleSoft.PropertyInfoCollection getKeys = ci.getGetKeyInfoCollection();
        setKeyValues(getKeys, dataMap, true, false);

        log.info("PeopleSoftConnector :: setGetKeys() : END");
    }

    /**
     * Get the set of get keys from the given component interface and then set the Native Id, which
     * should be available on the data map, onto the matched key on the given component interface.
     *
     * @param ci      Component interface that will have Native ID set.
     * @param dataMap Map having attributes and their values to be set on a
     *                ComponentInterface instance
     * @throws ConnectorException
     */
    private void setGetKeys(PeopleSoft.ComponentInterface ci, Map<String, Object> dataMap) throws ConnectorException {
        log.info("PeopleSoftConnector :: setGetKeys() : START");

        // Setting the component interface's get keys with the data provided
        // by the user.

        PeopleSoft.PropertyInfoCollection getKeys = ci.getGetKeyInfoCollection();
        setKeyValues(getKeys, dataMap, true, false, ci);

        log.info("PeopleSoftConnector :: setGetKeys() : END");
    }

    /**
     * (non-Javadoc)
     *
     * @see setKeyValues(PeopleSoft.PropertyInfoCollection keys,
     *      Map obj, boolean allowNullValue, boolean removeFromObj, PeopleSoft.ComponentInterface ci)
     */
    private void setKeyValues(PeopleSoft.PropertyInfoCollection keys, Map<String, Object> obj, boolean allowNullValue,
                              boolean removeFromObj) throws ConnectorException {

        setKeyValues(keys, obj, allowNullValue, removeFromObj, null);

    }

    /**
     * Set the key values from the given keys collection and data map onto a given component interface.
     *
     * @param keys            Get-key infomation collection.
     * @param obj             Data to load into keys of the component interface.
     * @param allowNullValue  Whether to allow null values for the keys of the data.
     * @param removeFromObj   Whether to remove the values loaded into the keys.
     * @param otherCiToUpdate The component interface to update, or null for the current one.
     * @throws ConnectorException
     */
    private void setKeyValues(PeopleSoft.PropertyInfoCollection keys, Map<String, Object> obj, boolean allowNullValue,
                              boolean removeFromObj, PeopleSoft.ComponentInterface otherCiToUpdate) throws ConnectorException {

        if (null == obj) {
            throw new ConnectorException("Object is required for setting keys.");
        }

        if (keys == null) {
            throw new ConnectorException("Keys on Component Interface are not specified");
        }

        PeopleSoft.ComponentInterface ciToUpdate = null != otherCiToUpdate ? otherCiToUpdate : this.ci;

        long keyCount = keys.getCount();

        if (log.isDebugEnabled())
            log.debug("No of keys on Component Interface : " + keyCount);

        List keyList = new ArrayList();

        for (long i = 0; i < keyCount; i++) {
            PeopleSoft.PropertyInfo keyInfo = keys.item(i);

            // Name of the key
            String keyName = keyInfo.getName();

            Object keyValue = obj.get(keyName);

            if (log.isDebugEnabled())
                log.debug("key name : " + keyName + " ,key value : " + keyValue);

            // Create passes false, so every create key must be supplied. Get passes true, and a
            // missing key is set to null.
            if (!allowNullValue && (keyValue == null)) {
                throw new ConnectorException("key '" + keyName + "' not specified");
            }

            // Setting the value for the key
            ciToUpdate.setPropertyByName(keyName, keyValue);

            // Create removes key values so that modAttributesValue does not set them again after
            // create().
            if (removeFromObj) {
                obj.remove(keyName);
            }

            keyList.add(keyName);
        }


        // This fills the get-key cache that read() consults, keyed by the current CI name, for the
        // main CI's get keys only (set with allowNullValue; the create keys are not get keys).
        if (!keyList.isEmpty() && allowNullValue && ciToUpdate == this.ci) {
            this._ciGetKeys.put(this._ciName, keyList);
            if (log.isInfoEnabled())
                log.info("Initializing the get keys for ci " + this._ciName);
        }
    }

    /**
     * Used when we have already found the get keys for the current component interface.
     * Simply iterates through keys and sets their values onto the current component
     * interface (via the map we have already generated).
     *
     * @param dataMap Map holding all data for get
     * @param keyList List of get keys we have already queried and stored.
     * @throws ConnectorException
     */
    private void setCachedGetKeys(Map<String, Object> dataMap, List<String> keyList) throws ConnectorException {
        // Keys absent from dataMap are set to null. The cached names are not checked against the
        // CI again.
        for (String keyName : keyList) {
            Object keyValue = dataMap.get(keyName);
            ci.setPropertyByName(keyName, keyValue);
        }
    }

    /**
     * It is used to load Attributes of CI to a Map.
     *
     * @param item as an input
     * @return
     * @throws ConnectorException
     */
    private Map<String, Object> readItem(PeopleSoft.Item item) throws ConnectorException {

        // The property info collection is fetched once per instance for accounts and once for
        // every other object type, taken from the first item read, and reused afterwards.
        if (this.objectType.equals("account")) {
            if (_accntPropInfoCol == null) {
                _accntPropInfoCol = item.getPropertyInfoCollection();
            }

            return readItem(item, _accntPropInfoCol, null);
        } else {
            if (_grpPropInfoCol == null) {
                _grpPropInfoCol = item.getPropertyInfoCollection();
            }

            return readItem(item, _grpPropInfoCol, null);
        }

    }

    /**
     * @param item
     * @param properties
     * @param keyName - used to generate a unique cache key in case this method is called from within a collection.
     *                If null, the current CI's name is used.
     * @return
     * @throws ConnectorException
     */
    private Map<String, Object> readItem(PeopleSoft.Item item,
                                         PeopleSoft.PropertyInfoCollection properties, String keyName) throws ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: readItem(): START");

        if (null == item) {
            throw new IllegalArgumentException("No item specified");
        }

        if (null == keyName) {
            keyName = this._ciName;
        }

        Map<String, Object> map = new HashMap<String, Object>();

        // Property infos are cached per key for the life of the instance. The first item read
        // under a key fixes the set of attributes returned for every later item under that key.
        HashMap<String, PeopleSoft.PropertyInfo> tempMap = this._methodsCacheMap.get(keyName);

        // On the first read for this key, collect the property infos and cache them.
        if (null == tempMap) {
            tempMap = new HashMap<String, PeopleSoft.PropertyInfo>();

            long numProps = properties.getCount();
            for (long attrCount = 0; attrCount < numProps; attrCount++) {

                PeopleSoft.PropertyInfo propInfo = properties.item(attrCount);
                String name = propInfo.getName();
                tempMap.put(name, propInfo);

                //Get the value from this property
                Object value = readValue(item, propInfo, name);

                // Blank strings, including whitespace-only ones, are dropped, so such attributes
                // never appear in the result. A null value is not a String, so it is kept under
                // its name.
                if (value instanceof String && isNullOrEmpty(value.toString())) {
                    //ignore
                } else if (name.equalsIgnoreCase("Roles")) {
                    // Roles is kept only when its first row has a RoleName_1 value and more than
                    // one field. A first row with RoleName_1 plus any other field keeps the whole
                    // list. A first row holding only RoleName_1, or an empty list, drops it. Only
                    // the first row is inspected.
                    if (value instanceof List) {
                        List valueList = (List) value;

                        if (!Util.isEmpty(valueList)) {
                            HashMap valueMap = (HashMap) valueList.get(0);
                            if (null != Util.get(valueMap, "RoleName_1") &&
                                    1 < valueMap.size()) {
                                map.put(name, value);
                            }
                        }
                    }
                } else {
                    map.put(name, value);
                }
            }

            // The map containing keys and values are stored in the cache to be used for the next user.
            this._methodsCacheMap.put(keyName, tempMap);
            if (log.isInfoEnabled())
                log.info("Caching method for key " + keyName);

        } else {
            // Use the cached property infos
            Iterator iter = tempMap.keySet().iterator();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                PeopleSoft.PropertyInfo val = tempMap.get(key);

                //Get the value from this property
                Object value = readValue(item, val, key);
                if (value instanceof String && isNullOrEmpty(value.toString())){
                    //ignore
                } else {
                    map.put(key, value);
                }

            }
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: readItem(): END");

        return map;
    }

    /**
     * Simplify "dirty" result objects by just pulling the string value of 1+ field in list cells.
     * ex:
     * Create list with Strings that are the value of 'subAttrName' for every item in the set list.
     * i.e., put("RolePermissionLists", myList) where mylist is a string list holding the value of 'CLASSID'
     * for every item in the Permission lists set field.
     *
     * @param obj         Map returned from a ComponentInterface read.
     * @param attrName    The name of the set list on the CI.
     * @param subAttrName The name of the field in the row of the set list.
     * @param roAttrName  New name for field of list holding extracted data
     */
    private void copyNamesList(Map<String, Object> obj, String attrName,
                               String subAttrName, String roAttrName) {
        Object attrValObj = obj.get(attrName);

        if (null != attrValObj) {
            List primaryList = asList(attrValObj);

            if (!primaryList.isEmpty()) {
                List<String> names = new ArrayList<String>();

                // The new list is stored before it is filled, so a collection whose rows lack
                // subAttrName still yields an empty list. Rows [{CLASSID=P1}, {CLASSID=P2}] give
                // ["P1", "P2"].
                obj.put(roAttrName, names);
                for (Object current : primaryList) {
                    Map row = (Map) current;
                    String nameResult = (String) row.get(subAttrName);

                    if (nameResult != null) {
                        names.add(nameResult);
                    }
                }
            } // else Do nothing, no item to copy
        }

    }

    /**
     * Get the property value from the item.
     *
     * @param item         - item to read from
     * @param propInfo     - property information
     * @param propInfoName - property to query for
     * @return Object - Value of the item's propInfoName
     * @throws ConnectorException
     */
    private Object readValue(PeopleSoft.Item item, PeopleSoft.PropertyInfo propInfo, String propInfoName)
            throws ConnectorException {

        Object value = null;

        // 1. Determine if this is a collection or not
        boolean isCollection = propInfo.isCollection();

        // 2. If it's a collection, convert the collection to a list we can
        // place on the map
        if (isCollection) {
            PeopleSoft.DataCollection collection =
                    item.getCollectionPropertyByName(propInfoName);
            value = readCollection(collection, propInfo, propInfoName);
        } else {
            value = item.getPropertyByName(propInfoName);
        }

        return value;
    }

    /**
     * Convert the given PeopleSoft collection into a list of Maps that contain
     * attribute/value pairs for objects in the collection. If there is a nested
     * collection, convert it recursively.
     *
     * @param collection PeopleSoft collection handle to convert into a list of maps.
     * @param info       Property information for the collection.
     * @param name       the name of the collection in the CI
     * @return A well-formed list of attribute name/value pairs.
     */
    private List<Map<String, Object>> readCollection(PeopleSoft.DataCollection collection,
                                                     PeopleSoft.PropertyInfo info, String name) throws ConnectorException {
        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: collectionToMap(): START");

        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        long size = collection.getCount();

        // Key used for caching - basically CI's name + Attribute we are looking
        // at.
        String key = (this._ciName + name);

        for (long count = 0; count < size; count++) {
            PeopleSoft.Item currItem = collection.getItem(count);

            list.add(readItem(currItem, info.getPropertyInfoCollection(), key));
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: collectionToMap(): END");

        return list;
    }

    /**
     * (non-Javadoc)
     *
     * @see eldevan.Connector#iterate()
     */

    public Iterator<Map<String, Object>> iterate(Filter filter) throws ConnectorException,
            UnsupportedOperationException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: iterate() : START");

        Partition partition = null;
        // Contains the IDs of all the objects fetched from Peoplesoft
        Set<String> nativeIds = new HashSet<String>();

        try {
            if (null == _oAPI) {
                this.configure(objectType, config);
            }

            // If _partitionMap is null - not run as partitioned
            // Otherwise see if there is partition on
            if (_partitionEnabled && null != _partitionMap) {

                if (log.isInfoEnabled()) {
                    log.info("PeopleSoftConnector: Partiton is enabled for this paticular appliaction..");
                }

                partition = (Partition) _partitionMap.get(OP_PARTITION);
                _partitionMap = null;

                if (log.isInfoEnabled()) {
                    log.info("PeopleSoftConnector: Partition is " + partition);
                }

                // Partition not null
                if (null != partition) {
                    // Statement from the partition contains the partition -
                    // values like E-J  or A-p
                    String partitionStmt = (String) partition.getAttribute(CONFIG_PARTITION_STATEMENT);

                    if (null == partitionStmt) {
                        throw new ConnectorException("A partition configured during iteration, but the partition did not contain a statement to execute.");
                    }

                    if (log.isInfoEnabled()) {
                        log.info("PeopleSoftConnector: Partition statememnt is " + partitionStmt);
                    }

                    // Validating the form of the partition -  should be in the form A-C
                    if (validatePartition(partitionStmt)) {
                        char firstVal = partitionStmt.charAt(0); // 1st character
                        char lastVal = partitionStmt.charAt(partitionStmt.length() - 1);
                        // A statement such as "A-C" becomes three searches, identity STARTS_WITH
                        // A, B and C. The set absorbs ids found more than once.
                        char[] arr = formCharArray(firstVal, lastVal);

                        // Take the first and last chars and call getNativeIdentifiers
                        // for a STARTS_WITH filter on each character in that range
                        for (char c : arr) {
                            Filter newFilter = new Filter(Filter.Conjunct.AND);
                            if (log.isInfoEnabled()) {
                                log.info("Character under scan " + c);
                            }
                            newFilter.add(this.getIdentityAttribute(), Filter.Operator.STARTS_WITH, Character.toString(c));
                            // This will take care of duplicates
                            getNativeIdentifiers(newFilter, nativeIds);
                        }

                        if (log.isInfoEnabled()) {
                            log.info("Data till now " + nativeIds);
                        }

                        if (log.isDebugEnabled()) {
                            log.debug("Native Ids fetched till now is " + nativeIds);
                        }
                    }
                }
            } else {
                getNativeIdentifiers(filter, nativeIds);
            }

        } catch (ConnectorException e) {

            errorHandler(e);

        } finally {
            this.resetCI();
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: iterate() : END");

        //sort the ids returned from PeopleSoft in a TreeSet
        TreeSet<String> sortedIds = new TreeSet<String>(nativeIds);

        // Every id is collected before the first record is read. The TreeSet orders them by
        // String.compareTo, so upper-case initials come before lower-case ones: "Zed" sorts before
        // "abe".
        return new FilteredIterator(new PeopleSoftIterator(sortedIds.iterator()), filter);

    }

    /**
     * This iterator wraps the iterator of native ids and builds Map objects
     * from those ids. Ids whose map could not be built are skipped, unless
     * a network error occurred.
     *
     */
    private class PeopleSoftIterator implements Iterator<Map<String, Object>> {

        /**
         * Reads one record per id ahead of next(): hasNext() performs the read, and next() hands
         * back its result.
         */
        private Iterator<String> nativeIdsIterator;

        private Map<String, Object> iteratedObject = null;

        public PeopleSoftIterator(Iterator<String> idIterator) {
            this.nativeIdsIterator = idIterator;
        }

        public boolean hasNext() {

            boolean foundNextObject;

            while (foundNextObject = nativeIdsIterator.hasNext()) {
                String nativeIdentifier = nativeIdsIterator.next();

                try {
                    if (null != _customClassloader) {
                        // The context loader is switched to the custom loader for the read and
                        // restored in next().
                        Thread.currentThread().setContextClassLoader(_customClassloader);
                    }
                    iteratedObject = read(nativeIdentifier);
                    if (null == iteratedObject) {
                        throw new Exception("User " + nativeIdentifier + " not found...");
                    }
                } catch (Exception e) {

                    // A network error ends iteration with a fixed message. Any other failure skips
                    // the id.
                    if (_isNetworkError) {
                        // if network exception, there is no point moving ahead
                        // with iteration
                        throw new ConnectorException(_networkError);
                    }

                    if (log.isDebugEnabled())
                        log.debug("Exception ", e);
                    // skip the object that could not be read
                    continue;
                }

                break;
            }

            return foundNextObject;
        }

        public Map<String, Object> next() {
            // Returns the map read by the last hasNext() and does not advance by itself.
            if (null != iteratedObject) {
                if (null != _customClassloader) {
                    Thread.currentThread().setContextClassLoader(_systemClassLoader);
                }

                return iteratedObject;
            }
            throw new RuntimeException("Null object received.. ");
        }

        public void remove() {
            throw new UnsupportedOperationException("Remove not implemented.");
        }
    }

    /**
     * (non-Javadoc)
     *
     * @see eldevan.Partitionable-implementation#iterate(eldevan.Partition)
     */
    @Override
    public Iterator<Map<String, Object>> iterate(Partition partition) throws ConnectorException,
            UnsupportedOperationException {
        String objectType = partition.getObjectType();
        Filter filter = null;

        if (objectType == null) {
            objectType = "account";
        }

        // Adding the partition statement in a map
        _partitionMap = new HashMap();
        // The partition is kept on the instance; iterate(Filter) reads its statement from this
        // map.
        _partitionMap.put(OP_PARTITION, partition);

        return this.iterate(filter);
    }

    /**
     * (non-Javadoc)
     *
     * @see eldevan.Partitionable-implementation#getIteratorPartitions(int,
     *      eldevan.Filter, java.util.Map)
     */
    @Override
    public List<Partition> getIteratorPartitions(int suggestedPartitionCount, Filter filter, Map<String, Object> ops)
            throws ConnectorException {

        if (log.isInfoEnabled()) {
            log.info("PeopleSoftConnector :: getIteratorPartitions() : END");
        }

        List<Partition> partitions = new ArrayList<Partition>();

        if (log.isInfoEnabled()) {
            log.info("PeopleSoftConnector: partition enabled in getIteratorPartitions is " + _partitionEnabled);
        }

        if (null == _oAPI) {
            this.configure(this.objectType, this.config);
        }

        // Partition not enabled - return null
        if (this._partitionEnabled) {

            int filteredListSize = 0;
            List<String> partitionValues = null;
            // The statements attribute must be a List. A missing value, or any other type such as
            // a single string, is rejected.
            Object partitionValueObject = config.getAttribute(CONFIG_PARTITION_STATEMENTS);
            if (partitionValueObject instanceof List) {
                partitionValues = (List) partitionValueObject;
            } else {
                throw new ConnectorException("Partitioning was enabled on the application, but there are no configured statements.");
            }

            if (!partitionValues.isEmpty()) {
                List<String> filtered = filterNullStatements(partitionValues);
                filteredListSize = filtered.size();

                if (!filtered.isEmpty()) {
                    for (int i = 0; i < filteredListSize; i++) {

                        String statement = filtered.get(i);

                        // Creating the new partition
                        Partition partition = new Partition();
                        // Names read like "Account partition 2 of 3. Statement = D-F". The index
                        // is zero-based and shown one-based.
                        partition.setName(getPartitionName(this.objectType, i, filteredListSize, statement));
                        partition.setAttribute(CONFIG_PARTITION_STATEMENT, statement);
                        partition.setObjectType(this.objectType);
                        partitions.add(partition);
                    }
                }
            }
        }

        // Returns null, not an empty list, when partitioning is off or no statement survives
        // filtering.
        return !partitions.isEmpty() ? partitions : null;
    }

    private List<String> filterNullStatements(List<String> statements) {

        List<String> filteredList = new ArrayList<String>();
        if (statements != null) {
            for (String statement : statements) {
                if (null == statement) {
                    if (log.isWarnEnabled()) {
                        log.warn("Found null partition statement in Peoplesoft configuration for this app skipping invalid parition...");
                    }
                } else {
                    filteredList.add(statement);
                }
            }
        }

        return filteredList;
    }

    /**
     * Utility that prints a reasonable partition name
     *
     * @param type             - type
     * @param currentPartition - partition number
     * @param total            - total number of partitions
     * @param statement        - the statement made in configuration
     * @return partition name
     */
    private String getPartitionName(String type, int currentPartition, int total, String statement) {
        return capitalize(type) + " partition " + (currentPartition + 1) + " of " + total + ". Statement = " + statement;

    }

    /**
     * Capitalize the given string.
     *
     * @param str String to capitalize.
     * @return Given string with upper case letter in front.
     */
    public static String capitalize(String str) {

        // str must be non-empty, since charAt(0) throws on an empty string. Only a lower-case
        // first letter is changed: "account" gives "Account".
        char first = str.charAt(0);

        if (Character.isLowerCase(first)) {
            str = Character.toUpperCase(first) + str.substring(1);
        }
        return str;
    }

    /**
     * This method will use the starting letter and the ending letter from the partition to generate a range of characters.
     *
     * @param firstVal starting character of the partition to be formed
     * @param lastVal  last character of the the partition
     * @return characters in the range
     * @throws ConnectorException
     */
     public char[] formCharArray(char firstVal, char lastVal) {
        char nextVal = 0;
        String nativeIdInitials = null;

        if (firstVal > lastVal) {
            throw new ConnectorException("The limits " + firstVal + "-" + lastVal + " specified in partition is not in correct order.");
        } else {
            // The range is inclusive and ordered by char code: ('A', 'D') gives "ABCD", ('c', 'c')
            // gives "c", and ('Z', 'a') also takes in the punctuation between them, "Z[\]^_`a".
            for (int i = firstVal; i <= lastVal; i++) {
                if (null == nativeIdInitials) {
                    nativeIdInitials = "" + firstVal;
                } else {
                    nextVal = (char) i;
                    nativeIdInitials += nextVal;
                }
            }
        }

        return nativeIdInitials.toCharArray();
    }

   /**
     * This method is used to validate  the patition is in correct format depending upon the number of characters
     *
     * @param partitionStmt
     * @return
     * @throws ConnectorException
     */
    public boolean validatePartition(String partitionStmt) throws ConnectorException {

        boolean partitionValidated = false;
        if (null != partitionStmt) {

            // length of first value + length of hyphen - + length of last value

            if (!(partitionStmt.length() == 3 && partitionStmt.charAt(1) == '-')) {
                throw new ConnectorException("PeopleSoftConnector: Patition is not in a valid format " + partitionStmt);
            }
            partitionValidated = true;
        }

        return partitionValidated;
    }

    /**
     * Adds native identifiers from PS to the given Set. If the find returns too many
     * results (300 or more), the search is narrowed by appending each of the
     * search characters to the native identity filter and searching again; if it
     * fails, the failure is thrown.
     *
     * @param f   Filter to apply to CI find()
     * @param ids Set to hold our id's, no duplicates allowed (assuming implements equals and hash)
     */
    private void getNativeIdentifiers(Filter f, Set<String> ids) {
        if (log.isDebugEnabled())
            log.debug("PeopleSoftConnector :: getNativeIdentifiers() : START");

        // Set the filter values onto the find keys of the CI
        setFindKeys(f);

        PeopleSoft.DataCollection objects = null;
        long numObjects = -1L;

        try {
            objects = ci.find();
            numObjects = objects.getCount();

        } catch (ConnectorException e) {
            if (log.isInfoEnabled())
                log.info("Calling find threw: " + e.getMessage());
            parseException(e);

            if (_isNetworkError) {
                // a network exception, no point moving ahead with iteration
                throw new ConnectorException(_networkError);
            }

            // Any other failure would fail every narrower search too, so it ends the search.
            errorHandler(e);
        }

        // Example: an identity filter STARTS_WITH "A" that finds 300 rows is followed by 62
        // sub-searches, "Aa" through "A9", each of which may narrow again. The ids of the rows found
        // are added either way, as an id equal to the prefix, or going on with a character that is
        // not a search character (e.g. "A.B"), matches none of the sub-searches.
        if (null != objects) {
            if (log.isDebugEnabled())
                log.debug("Find returned " + numObjects + " items - adding IDs to result.");
            for (long count = 0L; count < numObjects; count++) {
                PeopleSoft.Item currentObject = objects.getItem(count);

                if (null != currentObject) {
                    // Each id is read from the found row by the schema identity attribute.
                    String nativeId = (String) currentObject.getPropertyByName(this.schema.getIdentityAttribute());
                    ids.add(nativeId);
                } else {
                    if (log.isErrorEnabled())
                        log.error("Count not get item handle (pointer) having index " + count + " in result list" );
                }
            }
            // Reset the CI before moving on to allow next invocation to be successful
            resetCI();
        }
        if (numObjects >= 300) {
            if (log.isDebugEnabled())
                log.debug("Find returned >= 300 items, searching more granularly.");

            // We can't get all the identifiers at once, so get some
            // by searching sub-strings.
            for (char c : SEARCH_CHARS) {
                if (log.isDebugEnabled())
                    log.debug("Appending '" + c + "' to native identity filter and performing sub-search.");
                resetCI();
                getNativeIdentifiers(appendToNativeIdentifierFilter(f, c), ids);
            }
        }


        log.debug("PeopleSoftConnector :: getNativeIdentifiers() : END");
    }


    /**
     * Compares the find key to the fields and values listed in the filter, verifies that
     * all of the elements listed in the filter are find keys.
     *
     * @param filter Filter holding all of attributes to filter on.
     * @throws ConnectorException
     */
    private void setFindKeys(Filter filter) throws ConnectorException {

        if (log.isDebugEnabled())
            log.debug("PeopleSoftConnector :: setFindKeys() : START");

        // A null filter, or one without child filters, sets no find keys.
        if ((filter != null) && (null != filter.getFilters())) {

            // If not an AND filter, throw exception.  Only AND conditions
            // supported by peoplesoft
            if (!Filter.Conjunct.AND.equals(filter.getConjunct())) {
                throw new ConnectorException("PeopleSoft only supports AND queries: " + filter.getConjunct());
            }

            // Reusing any find keys we have already gotten for this ci
            List<String> findKeys = this._ciFindKeys.get(this._ciName);

            //If we do not have the list - go get it -Getting the details of the FindKeys for the CI
            if (null == findKeys) {
                // Find keys are cached per CI name for the life of the instance.
                findKeys = getFindKeys();
                this._ciFindKeys.put(this._ciName, findKeys);
                if (log.isInfoEnabled())
                    log.info("Intializing the find keys for " + this._ciName);
            }

            for (Filter f : filter.getFilters()) {
                String key = f.getProperty();
                //If list of keys doesn't contain key in any case..
                if (!containsIgnoreCase(findKeys, key)) {

                    throw new ConnectorException("KEY : " + key + "is not find key");
                } else {
                    ci.setPropertyByName(key, getSearchValue(f));
                }
            }
        }

        if (log.isDebugEnabled())
            log.debug("PeopleSoftConnector :: setFindKeys() : END");
    }


    /**
     * Returns the list of find keys on the CI.
     *
     * @return list of the find keys
     * @throws ConnectorException
     */
    private List<String> getFindKeys() throws ConnectorException {

        if (log.isDebugEnabled())
            log.debug("PeopleSoftConnector :: getFindKeys() : START");

        List<String> listFindKeys = new LinkedList<String>();

        // 1. Get the key info collection
        PeopleSoft.PropertyInfoCollection findKeys = ci.getFindKeyInfoCollection();

        // 2. Iterate over all keys on the component interface
        long countFindKeys = findKeys.getCount();

        if (log.isDebugEnabled())
            log.debug("Number of KEYS :" + countFindKeys);

        for (long count = 0; count < countFindKeys; count++) {
            // 3. Adding the key to the find key list.
            PeopleSoft.PropertyInfo findKey = findKeys.item(count);
            String name = findKey.getName();

            if (log.isDebugEnabled())
                log.debug(" ---------- KEY " + count + " :" + name);

            listFindKeys.add(name);
        }

        if (log.isDebugEnabled())
            log.debug("PeopleSoftConnector :: getFindKeys() : END");

        return listFindKeys;
    }

    /**
     * Utility method that takes the filter given to the
     * getNativeIdentifiers() method and appends the given character to it.
     * This filter is passed to the CI's set find keys method.  This should
     * probably only be used for native identity filters, which are generated
     * using the STARTS_WITH op.
     *
     * @param f
     * @param c
     * @return new Filter based on a given filter,
     * @throws ConnectorException if the given filter is too complicated for this method.
     */
    private Filter appendToNativeIdentifierFilter(Filter f, char c)
            throws ConnectorException {
        Filter newFilter = null;
        String identityAttr = this.schema.getIdentityAttribute();

        if (null != f) {
            if (Filter.Conjunct.OR.equals(f.getConjunct())) {
                throw new ConnectorException("Cannot filter more than 300 results with an OR filter.");
            }

            newFilter = new Filter(f.getConjunct());
            boolean identityNarrowed = false;
            for (Filter child : f.getFilters()) {
                String property = child.getProperty();
                Filter.Operator op = child.getOp();
                Object value = child.getValue();
                boolean negate = child.isNegate();

                // The identity attribute is recognised ignoring case. Other children are copied
                // unchanged, keeping operator and negation. Example: STARTS_WITH "AB" with 'c'
                // becomes STARTS_WITH "ABc".
                if (identityAttr.equalsIgnoreCase(property)) {
                    if (Filter.Operator.STARTS_WITH.equals(op)) {
                        value = value.toString() + c;
                        identityNarrowed = true;
                    } else {
                        throw new ConnectorException("Cannot filter more than 300 results with a non-STARTS_WITH native identity filter.");
                    }
                }

                newFilter.add(property, op, value, negate);
            }
            if (!identityNarrowed) {
                newFilter.add(identityAttr, Filter.Operator.STARTS_WITH, Character.toString(c));
            }
        } else {
            // With no filter, the search starts from the single character.
            newFilter = new Filter(Filter.Conjunct.AND);
            newFilter.add(identityAttr, Filter.Operator.STARTS_WITH, Character.toString(c));
        }

        return newFilter;
    }

    /**
     * Checks under the collection &ldquo;collection&rdquo; to find an item that
     * matches ignore case the string &ldquo;value&rdquo;.
     *
     * @param collection The collection to search
     * @param value      The filter to search within the collection
     * @return whether or not the collection contains the filter word
     */
    private boolean containsIgnoreCase(Collection<String> collection, String value) {

        if (log.isDebugEnabled())
            log.debug("PeopleSoftConnector :: containsIgnoreCase() : START");

        boolean contains = false;

        // A null value is rejected; a null collection means no match.
        if (value == null) {
            throw new IllegalArgumentException("containsIgnoreCase() : value is NULL");
        }

        if (null != collection) {
            for (String current : collection) {
                if (current.equalsIgnoreCase(value)) {
                    contains = true;
                }
            }
        }

        if (log.isDebugEnabled())
            log.debug("PeopleSoftConnector :: containsIgnoreCase() : END");

        return contains;
    }

    /**
     * Transforms the filter value into a value applicable to the
     * operation. For example, an ENDS_WITH might be able to be handled
     * by prepending the value with &ldquo;%&rdquo;.
     *
     * @param f Filter to retrieve value from.
     * @return Returns the value pulled out of the filter f, filtered according to the given operation.
     * @throws ConnectorException If the filter operator is not supported.
     */
    private Object getSearchValue(Filter f) throws ConnectorException {

        if (log.isDebugEnabled())
            log.debug("PeopleSoftConnector :: getSearchValue() : START");

        Object searchValue = f.getValue();
        Filter.Operator op = f.getOp();

        // GT, GE, LT, LE, and NULL are not supported.
        if (searchValue instanceof String) {
            String searchString = (String) searchValue;

            if (Filter.Operator.GT.equals(op) ||
                    Filter.Operator.GE.equals(op) ||
                    Filter.Operator.LT.equals(op) ||
                    Filter.Operator.LE.equals(op) ||
                    Filter.Operator.NULL.equals(op)) {
                throw new ConnectorException("Unsupported search operator: " + op);

            } else if (Filter.Operator.EQ.equals(op) ||
                    Filter.Operator.STARTS_WITH.equals(op)) {
                // Passthrough
            } else if (Filter.Operator.ENDS_WITH.equals(op)) {
                searchValue = "%" + searchString;
            } else if (Filter.Operator.SUBSTRING.equals(op)) {
                searchValue = "%" + searchString + "%";
            }
        }

        if (log.isDebugEnabled())
            log.debug("PeopleSoftConnector :: getSearchValue() : END");

        return searchValue;
    }

    /**
     * Unlock the given account.
     */
    public Result unlock(String id, Map<String, Object> options) throws ConnectorException,
            ObjectNotFoundException, UnsupportedOperationException {
        // Unlock, like enable, clears AccountLocked, but it connects only when no API class is
        // loaded yet.
        if (null == _oAPI) {
            this.configure(this.objectType, this.config);
        }

        Result result = new Result(Result.Status.Committed);

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: unlock() : START ");

        this.enableDisable(id, true);

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: unlock() : END ");

        return result;
    }

    public Result enable(String id, Map<String, Object> options) throws ConnectorException,
            ObjectNotFoundException, UnsupportedOperationException {

        // Whenever a config is present, every call reconfigures, which opens a new session.
        if (null != this.config) {
            this.configure(this.objectType, this.config);
        }

        Result result = new Result(Result.Status.Committed);

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: enable() : START ");

        this.enableDisable(id, true);

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: enable() : END ");

        return result;

    }

    public Result disable(String id, Map<String, Object> options) throws ConnectorException,
            ObjectNotFoundException, UnsupportedOperationException {

        if (null != this.config) {
            this.configure(this.objectType, this.config);
        }

        Result result = new Result(Result.Status.Committed);

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: disable() : START ");

        this.enableDisable(id, false);

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: disable() : END ");

        return result;
    }

    /**
     * Utility method that unlocks the accounts - if enable is set to true or disables the accounts if enable is set to false
     *
     * @param nativeIdentifier
     * @param enable
     * @throws ConnectorException
     */

    private void enableDisable(String nativeIdentifier, boolean enable) throws ConnectorException,
            ObjectNotFoundException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: enableDisable() : START ");

        if (nativeIdentifier == null) {
            throw new IllegalArgumentException("Native ID is null");
        }

        Map<String, Object> dataMap = new HashMap<String, Object>();

        // Enable writes 0 and disable writes 1; buildResourceObjects reports 1 as IIQDisabled.
        dataMap.put(getIdentityAttribute(), nativeIdentifier);

        // 0 for unlocking
        dataMap.put(ATTR_ACCOUNT_LOCKED, (enable) ? 0 : 1);

        updateMap(dataMap, null);

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: enableDisable() : END ");
    }

    /**
     * Updates the object identified in the given map with the given attribute values.
     */

    public Map<String, Object> updateMap(Map<String, Object> replaceMap,
                                                   Map<String, HashMap<String, Item.Operation>> optionsMap)
            throws ObjectNotFoundException, ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: update() : START");

        if ((replaceMap == null) || (replaceMap.isEmpty())) {
            throw new ConnectorException("No Data (Attribute - value pairs) for updating user profile");
        }

        // Expansion rewrites replaceMap in place, so the caller sees the expanded form afterwards.
        expandSimplifiedAttributes(replaceMap, optionsMap);

        try {

            // mapAttVal holds this call's values. It is passed to getNativeIdentifier when
            // not-found and already-exists exceptions are built, and it is what this method returns.
            mapAttVal = new HashMap<String, Object>();
            mapAttVal.putAll(replaceMap);

            String identityAttribute = schema.getIdentityAttribute();
            // The identity value must be a String; any other type fails the cast.
            String identityAttributeValue = (String) replaceMap.get(identityAttribute);

            if (identityAttributeValue == null) {
                throw new ConnectorException("Native Identity for update is not specified");
            }

            // Set the native identity first
            if (null != ci) {
                ci.setPropertyByName(identityAttribute, identityAttributeValue);
            }

            // Set get keys from the data
            setGetKeys(replaceMap);

            boolean userExists = false;

            if (null != ci) {
                // .get() retrieves the data for the keys set on the CI
                userExists = ci.get();
            }

            if (!userExists) {
                errorHandler();
                throw new ObjectNotFoundException(identityAttributeValue);
            } else {
                Boolean addAttributes;
                addAttributes = modAttributesValue(replaceMap, optionsMap, false);

                // A false save result makes the method return null instead of mapAttVal.
                if ((addAttributes == null) || (!addAttributes))
                    return null;
            }

        } catch (ConnectorException e) {
            errorHandler(e);
        }

        finally {
            this.resetCI();
        }

        if (log.isInfoEnabled()) {
            log.info("PeopleSoftConnector :: update() : END");
        }

        return this.mapAttVal;
    }


    /**
     * This function converts String attributes to CI attributes. Also takes care of complex type attributes.
     *
     * @param attrValueMap
     * @return
     * @throws ConnectorException
     */
    private Boolean modAttributesValue(Map<String, Object> attrValueMap,
                                       Map<String, HashMap<String, Item.Operation>> optionsMap, boolean isCreate)
            throws ConnectorException {

        if (log.isInfoEnabled()) {
            log.info("PeopleSoftConnector :: modAttributesValue() : START");
        }

        Boolean resultOper = false;

        if (attrValueMap == null) {
            throw new ConnectorException("Data for Add/Update is empty");
        }

        // Only the lowercase key "password", as produced by attributesToMap, takes this path. When
        // the CI cannot set passwords, the value is copied into Password and ConfirmPassword and
        // set like any other property. Otherwise it is applied through setPassword after all
        // attributes and before save.
        String password = (String) attrValueMap.remove("password");
        if (null != password && !ci.supportsSetPassword()) {
            if (log.isInfoEnabled()) {
                log.info("Component interface does not support SetPassword function - setting password properties.");
            }

            attrValueMap.put(ATTR_PASSWORD, password);
            attrValueMap.put(ATTR_CONFIRM_PASSWORD, password);
        }

        // Iterating on the given attributes and updating all of them
        for (Map.Entry<String, Object> entry : attrValueMap.entrySet()) {

            String entryAttName = entry.getKey();
            Object entryAttValue = entry.getValue();

            PeopleSoft.PropertyInfo propInfo = ci.getPropertyInfoByName(entryAttName);
            if (propInfo != null) {

                boolean attrIsCollection = propInfo.isCollection();

                // Scalar attributes are always set, whatever operation the request carried.
                if (!attrIsCollection) {

                    Item.Operation opr = null;
                    opr = null != opr ? opr : Item.Operation.Set;

                    if (opr.equals(Item.Operation.Set)) {
                        // Setting the primitive attribute types.
                        setAttributeValue(ci, entryAttName, entryAttValue, propInfo);
                    }
                    continue;
                }

                // The value is a collection: determine the operation for each
                // entry and add or delete it accordingly.
                List<Map<String, Object>> valuesList = asList(entryAttValue);
                List<Map<String, Object>> adds = new ArrayList<Map<String, Object>>();
                List<Map<String, Object>> removes = new ArrayList<Map<String, Object>>();
                for (Map<String, Object> current : valuesList) {

                    Item.Operation op = null;
                    //Find the relevant operation, if set.
                    if (null != optionsMap) {

                        for (Map.Entry<String, HashMap<String, Item.Operation>> attrOptions : optionsMap.entrySet()) {

                            HashMap<String, Item.Operation> valueOps = attrOptions.getValue();
                            for (String optionKey : valueOps.keySet()) {
                                // A row matches an option when the option key contains the row's
                                // values joined with ", ". For example, the row {RoleName_1=ADMIN}
                                // gives "[ADMIN]", then "ADMIN", which matches the option key
                                // "ADMIN" that attributesToMap built from the item value. Options
                                // of every attribute are searched, and the last match wins.
                                if (optionKey.contains(current.values().toString().replaceAll("[\\[\\]]", ""))) {
                                    op = valueOps.get(optionKey);
                                }
                            }
                        }
                    }

                    // Rows with no matching option are added.
                    op = null != op ? op : Item.Operation.Add;

                    // Determine action by the operation
                    switch (op) {
                        // Set is handled like Add. Rows are inserted or updated, and rows not
                        // named in the request are left in the collection.
                        case Add:
                        case Set:
                            adds.add(current);
                            break;
                        case Remove:
                            removes.add(current);
                            break;
                        default:
                            throw new ConnectorException("Unhandled operation: " + op);
                    }
                }

                // On create, every collection value is inserted as new rows. On update, Roles rows
                // are inserted, and every other collection goes through updateValue, which works
                // from EmailType.
                if (!adds.isEmpty()) {
                    if (isCreate) {
                        addOrSetValue(ci, entryAttName, adds);
                    } else if (ATTR_ROLES.equals(entryAttName)) {
                        addOrSetValue(ci, entryAttName, adds);
                    } else {
                        updateValue(ci, entryAttName, adds);
                    }
                    if (log.isDebugEnabled())
                        log.debug("Added items to Collection attribute : " + entryAttName);
                }

                if (!removes.isEmpty()) {
                    PeopleSoft.DataCollection collection = ci.getCollectionPropertyByName(entryAttName);
                    deleteItems(collection, removes);
                    if (log.isDebugEnabled())
                        log.debug("Deleted items from Collection attribute : " + entryAttName);
                }
            } else {
                if (log.isErrorEnabled()) {
                    log.error("Invalid Attribute Name :" + entryAttName);
                }
            }
        }

        if (null != password && ci.supportsSetPassword()) {
            if (log.isInfoEnabled()) {
                log.info("Component interface supports SetPassword function - calling it.");
            }

            if (!ci.setPassword(password)) {
                errorHandler();
            }
        }

        // After all the attributes are updated, the save() method is called
        // that saves the changes made for all the attributes and is committed to Connect Server.
        resultOper = ci.save();

        // errorHandler() throws only when the session holds messages. With none, false is
        // returned, and the callers then return null.
        if (!resultOper) {
            errorHandler();
        }
        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: modAttributesValue() : END");

        return resultOper;
    }

    /**
     * Deletes items from the given data collection. Users must recursively call this method
     * in order to delete nested entries.
     *
     * @param collection Collection of data from which to remove items.
     * @param removes    The items to remove from the collection.
     * @return Whether the change was saved successfully.
     * @throws ConnectorException
     */
    private boolean deleteItems(PeopleSoft.DataCollection collection, List<Map<String, Object>> removes) throws ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: deleteItems() : START ");

        if (null == collection) {
            throw new IllegalArgumentException("Collection is required.");
        }

        if (null == removes) {
            throw new IllegalArgumentException("List of removals is required.");
        }

        Boolean deleteItem = true;
        List<Long> indexOfItemsToBeDeleted = new ArrayList<Long>();

        long countPropColl = collection.getCount();

        if (log.isDebugEnabled())
            log.debug("deleteItems() : Number of items already exist :" + countPropColl);

        // Looking through all the items of the collection for each removal
        for (Map<String, Object> map : removes) {

            //iterate over the fields (keys)
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();

                if (log.isDebugEnabled())
                    log.debug("Deleting Field :" + key);

                for (long count = 0; count < countPropColl; count++) {
                    PeopleSoft.Item item = collection.getItem(count);
                    Object keyValue = map.get(key);

                    PeopleSoft.PropertyInfo info = item.getPropertyInfoByName(key);
                    boolean propIsCollection = info.isCollection();


                    if (propIsCollection) {
                        if (log.isDebugEnabled())
                            log.debug("Field : " + key + "is a collection");

                        List<Map<String, Object>> childList = asList(keyValue);
                        boolean isItemDeleted = deleteItems(item.toDataCollection(), childList);

                        if (isItemDeleted) {
                            break;
                        }
                    } else {
                        Object itemProperty = null;
                        itemProperty = item.getPropertyByName(key);

                        //Key found so, the item under consideration should be deleted..
                        // this might result in the collection to be empty
                        if (itemProperty.equals(keyValue) && (!indexOfItemsToBeDeleted.contains(count))) {

                            if (log.isDebugEnabled())
                                log.debug("Key :" + key + " to be deleted found on index " + count);

                            indexOfItemsToBeDeleted.add(count);

                            break;
                        }
                    }
                }
            }
        }

        if (!indexOfItemsToBeDeleted.isEmpty()) {
            // If we do not sort and run thorugh the list in this reverse order
            // then the indexes would have changed after each item to be deleted
            // and we might end up deleting the wrong item.
            Collections.sort(indexOfItemsToBeDeleted);
            Collections.reverse(indexOfItemsToBeDeleted);

            // With rows 0, 2 and 5 marked, deletion runs 5, 2, 0.
            for (Long index : indexOfItemsToBeDeleted) {
                deleteItem = collection.deleteItem(index);

                if (deleteItem) {
                    if (log.isDebugEnabled())
                        log.debug("Item number " + index + " is deleted");
                } else {
                    errorHandler();
                }
            }

        } else {
            if (log.isDebugEnabled())
                log.debug("Items to be deleted were not found in collection " + collection);
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: deleteItems() : END ");

        // True when nothing was marked; otherwise the result of the last deleteItem call. A false
        // result has already gone through errorHandler.
        return deleteItem;
    }

    /**
     * @param ci
     * @param attrName
     * @param val
     * @throws ConnectorException
     */
    private void addOrSetValue(PeopleSoft.Item ci, String attrName, Object val) throws ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: addOrSetValue() : START ");

        PeopleSoft.PropertyInfo info = ci.getPropertyInfoByName(attrName);
        if (info.isCollection()) {
            List vals = asList(val);
            PeopleSoft.DataCollection collection = ci.getCollectionPropertyByName(attrName);
            for (Object current : vals) {
                Map<String, Object> currentMap = (Map) current;

                // Adding each of the objects to theobject of the collection.
                PeopleSoft.Item newItem = collection.insertItem(0L);
                // IDTypes rows go through setIdentityType, which only fills attribute values on
                // rows the new item already holds.
                if (ATTR_ID_TYPES.equals(attrName)) {
                    setIdentityType(newItem, currentMap);
                } else {

                    for (Map.Entry<String, Object> entry : currentMap.entrySet()) {
                        String name = entry.getKey();
                        Object value = entry.getValue();

                        // Each field is set recursively, so a nested collection value gets its own
                        // inserted rows.
                        addOrSetValue(newItem, name, value);
                    }
                }
            }

        } else {
            setAttributeValue(ci, attrName, val, info);
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: addOrSetValue() : END ");
    }

    private void updateValue(
            PeopleSoft.Item ci, String attrName, Object val) throws ConnectorException {

        // Snapshot of the email types present before any change. A new type is inserted only when
        // it is absent from this list.
        List<String> types = new ArrayList<String>();
        PeopleSoft.PropertyInfo info = ci.getPropertyInfoByName(attrName);
        if (info.isCollection()) {
            List vals = asList(val);
            PeopleSoft.DataCollection collection = ci.getCollectionPropertyByName(attrName);
            for (int i = 0; i < collection.getCount(); i++) {
                PeopleSoft.Item item = collection.getItem(i);
                String currentType = (String) item.getPropertyByName(SUB_ATTR_EMAIL_TYPE);
                types.add(currentType);
            }
            for (Object current : vals) {
                Map<String, Object> currentMap = (Map) current;

                // Only IDTypes uses this row. The first existing row is rewritten rather than a
                // new one inserted.
                PeopleSoft.Item newItem = collection.getItem(0L);
                if (ATTR_ID_TYPES.equals(attrName)) {
                    setIdentityType(newItem, currentMap);
                } else {

                    for (Map.Entry<String, Object> entry : currentMap.entrySet()) {
                        String name = entry.getKey();

                        // Only the EmailType field of each requested row drives the update, so
                        // rows without it change nothing. Address and primary flag are read from
                        // the same requested row.
                        if (null != name && name.equals(SUB_ATTR_EMAIL_TYPE)) {
                            Object value = entry.getValue();
                            for (int i = 0; i < collection.getCount(); i++) {
                                PeopleSoft.Item item = collection.getItem(i);
                                String currentType = (String) item.getPropertyByName(SUB_ATTR_EMAIL_TYPE);


                                // Existing rows whose type is null are skipped.
                                if (null != currentType) {
                                    // An existing row with an empty type means the requested row
                                    // is inserted as a whole through addOrSetValue, and the scan
                                    // stops.
                                    if (currentType.isEmpty()) {
                                        addOrSetValue(ci, attrName, currentMap);
                                        break;
                                    } else if (currentType.equals(value)) {
                                        Object email = currentMap.get(SUB_ATTR_EMAIL_ADDRESS);
                                        Object primaryEmail = currentMap.get(SUB_ATTR_PRIMARY_EMAIL);
                                        updateValue(item, SUB_ATTR_EMAIL_ADDRESS, email);
                                        updateValue(item, SUB_ATTR_PRIMARY_EMAIL, primaryEmail);
                                    } else if (!types.contains(value)) {
                                        PeopleSoft.Item itemToInsert = collection.insertItem(i);
                                        Object emailValue = currentMap.get(SUB_ATTR_EMAIL_ADDRESS);
                                        Object primaryEmailValue = currentMap.get(SUB_ATTR_PRIMARY_EMAIL);
                                        addOrSetValue(itemToInsert, SUB_ATTR_EMAIL_ADDRESS, emailValue);
                                        addOrSetValue(itemToInsert, SUB_ATTR_PRIMARY_EMAIL, primaryEmailValue);
                                        addOrSetValue(itemToInsert, SUB_ATTR_EMAIL_TYPE, value);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }


        } else {
            setAttributeValue(ci, attrName, val, info);
        }

    }

    private void setIdentityType(PeopleSoft.Item idTypeItem, Map<String, Object> idType)
            throws ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: setIdentityType() : START ");

        // Only IDType is set on the row itself. Attribute values are written into rows of its
        // Attributes collection that already carry the same AttributeName; for example,
        // {AttributeName=N, AttributeValue=1} updates the existing N row. Unknown names are
        // logged, and no rows are added.
        String type = (String) idType.get(SUB_ATTR_ID_TYPE);

        idTypeItem.setPropertyByName(SUB_ATTR_ID_TYPE, type);

        PeopleSoft.DataCollection attrs = idTypeItem.getCollectionPropertyByName(SUB_ATTR_ATTRIBUTES);

        // Grabbing the attribute of the Properties specific to ID TYPES attribute
        List<Map<String, String>> attributesList = (List<Map<String, String>>) idType.get(SUB_ATTR_ATTRIBUTES);

        if (null != attributesList) {
            for (Map<String, String> attributesMap : attributesList) {
                String attrName = attributesMap.get(SUB_ATTR_ATTRIBUTE_NAME);
                String attrValue = attributesMap.get(SUB_ATTR_ATTRIBUTE_VALUE);

                if (attrName == null) {
                    if (log.isErrorEnabled())
                        log.error("ATTRNAME for ID TYPE " + type + " not specified");
                } else {
                    // Verifying if each Attribute entities have the correct field
                    boolean attrFieldNameFound = false;
                    long fieldSetCount = attrs.getCount();
                    for (int i = 0; i < fieldSetCount; i++) {
                        PeopleSoft.Item currentAttr = attrs.getItem(i);
                        String currentAttrName = (String) currentAttr.getPropertyByName(SUB_ATTR_ATTRIBUTE_NAME);

                        if (attrName.equals(currentAttrName)) {
                            attrFieldNameFound = true;
                            currentAttr.setPropertyByName(SUB_ATTR_ATTRIBUTE_VALUE, attrValue);
                            break;
                        }
                    }
                    if (!attrFieldNameFound) {
                        if (log.isErrorEnabled())
                            log.error("ATTRNAME " + attrName + " not found for ID TYPE " + idType);
                    }
                }
            }
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: setIdentityType() : END ");

    }

    /**
     * This function sets the attribute value on the item, converting it as needed.
     *
     * @param item          - item to set the value on
     * @param attrName      - attribute name
     * @param attrVal       - attribute value
     * @param propInfo      - property information
     * @throws ConnectorException
     */
    private void setAttributeValue(PeopleSoft.Item item, String attrName,
                                   Object attrVal, PeopleSoft.PropertyInfo propInfo) throws ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: setAttributeValue() : START ");

        long attrType = propInfo.getType();

        //Convert Boolean type to compatible type as necesary
        if (attrVal instanceof Boolean) {
            boolean booleanVal = (Boolean) attrVal;
            if (PSPROPERTY_DB_TYPE_CHARACTER == attrType) {
                if (log.isInfoEnabled())
                    log.info("Converting boolean to Y/N for attribute " + attrName);
                attrVal = booleanVal ? "Y" : "N";
            } else if (PSPROPERTY_DB_TYPE_NUMBER == attrType) {
                if (log.isInfoEnabled())
                    log.info("Converting boolean to 0/1 for attribute " + attrName);
                attrVal = booleanVal ? 1 : 0;
            }
        }

        //Convert Date type to the MM/dd/yyyy format used on set.
        if (PSPROPERTY_DB_TYPE_DATE == attrType) {
            // Date properties accept a Date or a string in either pattern and are always written
            // as MM/dd/yyyy. Parsing and formatting use the JVM default time zone, so a string
            // carrying another zone can land on a different calendar day.
            final String JSON_DATE_FORMAT = "M/d/y H:m:s a z";
            final String TO_DATE_FORMAT = "MM/dd/yyyy";
            Date dateVal = null;

            if (attrVal instanceof Date) {
                dateVal = (Date) attrVal;
            } else if (attrVal instanceof String) {
                SimpleDateFormat fromDateFormat = new SimpleDateFormat(JSON_DATE_FORMAT);
                try {
                    dateVal = fromDateFormat.parse((String) attrVal);
                } catch (ParseException pe) {
                    // Try again with a simpler date format
                    fromDateFormat = new SimpleDateFormat(TO_DATE_FORMAT);
                    // SimpleDateFormat is lenient by default, so out-of-range fields such as month
                    // 13 roll over instead of failing.
                    try {
                        dateVal = fromDateFormat.parse((String) attrVal);
                    } catch (ParseException pe2) {
                        // Can't parse it...
                        throw new ConnectorException("Cound not parse date string '" + attrVal + "' using " +
                                JSON_DATE_FORMAT + " or " + TO_DATE_FORMAT);
                    }
                }
            }

            // Change the date format and set it
            if (null != dateVal) {
                SimpleDateFormat sdf = new SimpleDateFormat(TO_DATE_FORMAT);
                attrVal = sdf.format(dateVal);
            }

            if (log.isDebugEnabled())
                log.debug("Converted date to: " + attrVal);
        }


        item.setPropertyByName(attrName, attrVal);

        if (log.isDebugEnabled())
            if ((attrName.equalsIgnoreCase(ATTR_PASSWORD)) || (attrName.equalsIgnoreCase(ATTR_CONFIRM_PASSWORD)))
                log.debug("Setting Non collection Attribute : " + attrName + " to " + "********");
            else
                log.debug("Setting Non collection Attribute : " + attrName + " to " + attrVal);
        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: setAttributeValue() : END ");
    }

    /**
     * This method wil translate any simplified role/id/email attributes into their respective fields.
     *
     * @param obj - map of the request
     */
    private void expandSimplifiedAttributes(Map<String, Object> obj,
                                            Map<String, HashMap<String, Item.Operation>> ops) {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: expandSimplifiedAttributes() : START");

        // The three expansions edit the caller's map in place, in this order: roles, ID types,
        // emails.
        expandSimplifiedRoles(obj, ops);
        expandSimplifiedIds(obj, ops);
        expandSimplifiedEmails(obj, ops);

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: expandSimplifiedAttributes() : END");
    }

    /**
     * If roles are present within the input object, expand them so that they can be processed by our connector.
     *
     * @param obj - map of the request to expand
     */
    private void expandSimplifiedRoles(Map<String, Object> obj,
                                       Map<String, HashMap<String, Item.Operation>> ops) {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: expandSimplifiedRoles() : START");

        // Only expand the simplified roleNames attribute; Roles that are already objects are left as they are.
        Object rolesObj = obj.remove(ATTR_ROLE_NAMES);

        if (null != rolesObj) {

            // Each element must be a String. A single name is wrapped into a one-element list.
            List<String> roles = asList(rolesObj);
            if (log.isInfoEnabled())
                log.info("Found roles - expanding: " + roles);

            List<Map<String, Object>> newRoles = new ArrayList<Map<String, Object>>();
            for (String roleName : roles) {
                Map<String, Object> roleMap = new HashMap<String, Object>();
                roleMap.put(SUB_ATTR_ROLENAME, roleName);
                newRoles.add(roleMap);
            }

            if (log.isInfoEnabled())
                log.info("Roles expanded to " + newRoles);

            // Any Roles value already in the map is replaced here.
            obj.put(ATTR_ROLES, newRoles);
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: expandSimplifiedRoles() : END");
    }

    /**
     * If the object is a list, return it - otherwise create a list, add the object, and return the list.
     *
     * @param o
     * @return
     */
    private static List asList(Object o) {
        // A list argument is returned as the same instance, so callers that change it change the
        // original value. null gives null; any other object gives a new one-element list.
        List list = null;

        if (null != o) {
            if (o instanceof List) {
                list = (List) o;
            } else {
                // Put the object into a list so it can be treated uniformly.
                list = new ArrayList();
                list.add(o);
            }
        }

        return list;
    }

    /**
     * If an ID is present within the input object, expand it so that it can be processed by our connector.
     *
     * @param obj
     */
    private void expandSimplifiedIds(Map<String, Object> obj, Map<String, HashMap<String, Item.Operation>> ops) {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: expandSimplifiedIds() : START");

        // Map of type names to their object equivalents.
        Map<String, Map<String, Object>> idsByType = new HashMap<String, Map<String, Object>>();

        // Items that we expanded and need to remove when we're done.
        List<String> toRemove = new ArrayList<String>();

        // Fragments are only collected in this loop and removed afterwards, because removing from
        // the map while iterating its entry set would fail.
        for (Map.Entry<String, Object> entry : obj.entrySet()) {
            String key = entry.getKey();

            // Simple ID fields are: IDTypes_<TYPE> or IDTypes_<TYPE>_<ATTNAME> where <TYPE>
            // is the identity type and <ATTRNAME> is one of the attributes in the type.
            if (key.startsWith(ATTR_ID_TYPES) && key.contains("_")) {
                // With type T and attribute N, "IDTypes_T=true" adds {IDType=T}. "IDTypes_T_N=42"
                // adds the row {AttributeName=N, AttributeValue=42} to the same type. Because the
                // key is split on every underscore, type and attribute names cannot contain one,
                // and four or more parts are rejected below.
                String[] parts = key.split("_");

                if ((2 == parts.length) || ((3 == parts.length))) {
                    String idType = parts[1];

                    String attrName = null;
                    if (parts.length > 2) {
                        attrName = parts[2];
                    }

                    Object attrVal = entry.getValue();

                    // A bare type key whose value is not "true" (ignoring case) is dropped without
                    // creating the type. A null value still creates it.
                    if ((null == attrName) && (null != attrVal) && (!"true".equalsIgnoreCase(attrVal.toString()))) {
                        if (log.isInfoEnabled()) {
                            log.info("Found ID type " + idType + " without attribute/value set to false - ignoring.");
                        }
                        toRemove.add(key);
                        continue;
                    }

                    if (log.isInfoEnabled()) {
                        log.info("Expanding ID - " + key + " = " + attrVal);
                    }

                    Map<String, Object> idObj = idsByType.get(idType);
                    if (null == idObj) {
                        idObj = new HashMap<String, Object>();
                        idObj.put(SUB_ATTR_ID_TYPE, idType);
                        idsByType.put(idType, idObj);
                    }

                    if (null != attrName) {
                        List<Map<String, Object>> oprAliasField =
                                (List<Map<String, Object>>) idObj.get(SUB_ATTR_ATTRIBUTES);
                        if (null == oprAliasField) {
                            oprAliasField = new ArrayList<Map<String, Object>>();
                            idObj.put(SUB_ATTR_ATTRIBUTES, oprAliasField);
                        }

                        Map<String, Object> keyVal = new HashMap<String, Object>();
                        keyVal.put(SUB_ATTR_ATTRIBUTE_NAME, attrName);
                        keyVal.put(SUB_ATTR_ATTRIBUTE_VALUE, attrVal);
                        oprAliasField.add(keyVal);
                    }

                    // Remove the fragment attribute.
                    toRemove.add(key);
                } else {
                    throw new ConnectorException("Incorrect format for " +
                            ATTR_ID_TYPES + ": " + key);
                }
            }
        }

        if (!idsByType.isEmpty()) {
            List<Map<String, Object>> operalias = new ArrayList<Map<String, Object>>();
            // Any IDTypes value already in the map is replaced once a fragment has been expanded.
            obj.put(ATTR_ID_TYPES, operalias);

            for (Map<String, Object> idObj : idsByType.values()) {
                operalias.add(idObj);
            }

            log.info("IDTypes expanded to " + operalias);
        }

        // Remove any fragments we expanded.
        for (String remove : toRemove) {
            obj.remove(remove);
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: expandSimplifiedIds() : END");
    }

    /**
     * If email addresses are present within the input object, expand them so
     * that they can be processed by our connector.
     *
     * @param obj
     */
    private void expandSimplifiedEmails(Map<String, Object> obj, Map<String, HashMap<String, Item.Operation>> ops) {

        if (log.isInfoEnabled()) {
            log.info("PeopleSoftConnector :: expandSimplifiedEmails() : START");
        }

        // Primary flag, if it was set on a per-email basis.
        // If a primary is set on a per-type basis, we only allow 1.
        // key = email address, value = whether it's primary.
        Map<String, Boolean> primaryByAddr = new HashMap<String, Boolean>();

        // key = email type, value = primary flag.
        Map<String, Boolean> primaryByType = new HashMap<String, Boolean>();

        // key = email address, value = email type
        Map<String, String> typeByAddr = new HashMap<String, String>();

        List<String> toRemove = new ArrayList<String>();

        for (Map.Entry<String, Object> entry : obj.entrySet()) {
            String key = entry.getKey();

            // Simple email fields are: EmailAddresses_<TYPE> or EmailAddresses_<TYPE>_primary
            // where <TYPE> is the email address type.
            if (key.startsWith(ATTR_EMAIL_ADDRESSES) && key.contains("_")) {
                // "EmailAddresses_WORK=addr1" makes a WORK row. "EmailAddresses_WORK_primary=true"
                // flags the WORK type as primary. "EmailAddresses_WORK_primary=addr1" both gives
                // addr1 the type WORK and flags it primary. The third part must be exactly
                // "primary".
                String[] parts = key.split("_");

                if ((2 == parts.length) || ((3 == parts.length))) {
                    String emailType = parts[1];

                    // This is either "primary" or null.
                    boolean hasPrimarySuffix = false;

                    if (parts.length > 2) {
                        String primary = parts[2];
                        if (!"primary".equals(primary)) {
                            throw new ConnectorException("Incorrect value for primary: " + primary);
                        } else {
                            hasPrimarySuffix = true;
                        }

                    }

                    Object attrVal = entry.getValue();

                    if (log.isInfoEnabled()) {
                        log.info("Expanding email address - " + key + " = " + attrVal);
                    }

                    // A Boolean is allowed only on a _primary key. It sets the primary flag for
                    // every address of that type that has no flag of its own.
                    if (attrVal instanceof Boolean) {
                        if (!hasPrimarySuffix) {
                            throw new ConnectorException("Unexpected boolean value for non-primary field: " + key);
                        }

                        // Set on a per-type basis.  Only allow 1 per type.
                        Object current = primaryByType.get(emailType);
                        if (null != current) {
                            throw new ConnectorException("Can only specify primary=true/false for one email address per-type:" + key);
                        } else {
                            if (log.isInfoEnabled()) {
                                log.info("Found primary flag for type " + emailType);
                            }
                            primaryByType.put(emailType, (Boolean) attrVal);
                        }
                    } else if (null != attrVal) {
                        // This is one of the fields we want to replace with the
                        // full object.
                        String email = (String) attrVal;

                        if (hasPrimarySuffix) {
                            if (log.isInfoEnabled()) {
                                log.info("Found primary suffix for email " + email);
                            }
                            primaryByAddr.put(email, hasPrimarySuffix);
                        }
                        // Addresses are the row key. The same address given under two types keeps
                        // only the last type seen in map iteration order.
                        typeByAddr.put(email, emailType);
                    }

                    // Remove the fragment attribute.
                    toRemove.add(key);
                } else {
                    throw new ConnectorException("Incorrect format for " +
                            ATTR_EMAIL_ADDRESSES + ": " + key);
                }
            }
        }

        if (!typeByAddr.isEmpty()) {
            List<Map<String, Object>> emailAddresses = new ArrayList<Map<String, Object>>();
            obj.put(ATTR_EMAIL_ADDRESSES, emailAddresses);

            for (Map.Entry<String, String> addrAndType : typeByAddr.entrySet()) {
                String email = addrAndType.getKey();
                String type = addrAndType.getValue();

                boolean primary = false;
                // A per-address flag wins over a per-type flag; with neither, PrimaryEmail is
                // false. A type that has only a flag and no address produces no row.
                Boolean addrIsPrimary = primaryByAddr.get(email);
                if (null != addrIsPrimary) {
                    primary = addrIsPrimary.booleanValue();
                } else {
                    Boolean typeIsPrimary = primaryByType.get(type);
                    if (null != typeIsPrimary) {
                        primary = typeIsPrimary.booleanValue();
                    }
                }

                Map<String, Object> emailObj = new HashMap<String, Object>();

                emailObj.put(SUB_ATTR_EMAIL_ADDRESS, email);
                emailObj.put(SUB_ATTR_EMAIL_TYPE, type);
                // PrimaryEmail is a Boolean here. setAttributeValue turns it into Y/N or 1/0
                // depending on the property type.
                emailObj.put(SUB_ATTR_PRIMARY_EMAIL, primary);
                emailAddresses.add(emailObj);
            }

            if (log.isInfoEnabled()) {
                log.info("EmailAddresses expanded to " + emailAddresses);
            }
        }

        // Remove any fragments we expanded.
        for (String remove : toRemove) {
            obj.remove(remove);
        }

        if (log.isInfoEnabled()) {
            log.info("PeopleSoftConnector :: expandSimplifiedEmails() : END");
        }
    }

    /**
     * (non-Javadoc)
     *
     * @see eldevan.Connector#create()
     */
    public Result create(String id, List<Item> items) throws ConnectorException,
            ObjectAlreadyExistsException, UnsupportedOperationException {

        if (log.isInfoEnabled()) {
            log.info("PeopleSoftConnector :: create() : START");
        }

        Result result = new Result(Result.Status.Committed);

        Map<String, Object> map = null;
        HashMap<String, HashMap<String, Item.Operation>> options =
                new HashMap<String, HashMap<String, Item.Operation>>();
        try {

            // Only accounts can be created, and the check runs before any connection is made.
            if (!"account".equals(getObjectType())) {
                // Group creation is not supported
                throw new ConnectorException("Group Provisioning operation is not supported ");
            }
            if (null == _oAPI) {
                this.configure(this.objectType, this.config);
            }
            if (items != null) {
                String identityAttr = schema.getIdentityAttribute();
                map = attributesToMap(items, options, identityAttr, id);
                createMap(map);
            }
            // Read the created object back.
            Map<String, Object> obj = read(id);
            if (obj != null) {
                result.setObject(obj);
                if (log.isDebugEnabled()) {
                    log.debug("Refreshing identity done" + id);
                }
            }
        } catch (ConnectorException e) {
            if (log.isErrorEnabled()) {
                log.error("Create User Failed due to exception", e);
            }
            // Any ConnectorException is rethrown wrapped in a new one.
            throw new ConnectorException(e);
        } finally {
            // The session is closed after every create, success or failure.
            this.close();
        }

        if (log.isInfoEnabled()) {
            log.info("PeopleSoftConnector :: create() : END");
        }

        return result;
    }

    /**
     * (non-Javadoc)
     *
     * @see eldevan.Connector#delete()
     */
    public Result delete(String id, Map<String, Object> options) throws ConnectorException,
            ObjectAlreadyExistsException, UnsupportedOperationException {

        if (log.isInfoEnabled()) {
            log.info("PeopleSoftConnector :: delete() : START");
        }
        Result result = new Result(Result.Status.Committed);

        try {

            if (null == _oAPI) {
                this.configure(this.objectType, this.config);
            }
            if (id != null) {
                deleteMap(id);
            }
        } catch (ConnectorException e) {
            if (log.isErrorEnabled()) {
                log.error("Delete User Failed due to exception", e);
            }
            throw new ConnectorException(e);
        } finally {
            this.close();
        }

        if (log.isInfoEnabled()) {
            log.info("PeopleSoftConnector :: delete() : END");
        }

        return result;

    }

    /**
     * This method allows us to delete a user from PeopleSoft.
     *
     * @param nativeIdentitifer
     * @throws ConnectorException
     * @throws ObjectNotFoundException
     */
    public void deleteMap(String nativeIdentitifer) throws ConnectorException,
            ObjectNotFoundException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: delete(): START");

        if (log.isDebugEnabled())
            log.debug("delete(): nativeIdentitifer " + nativeIdentitifer);

        boolean throwExceptionDirectly = false;

        if (null == nativeIdentitifer) {
            throw new IllegalArgumentException("nativeIdentitifier is null");
        } else {
            PeopleSoft.ComponentInterface deleteCI = null;
            // The delete CI is configured per object type and is required.
            String deleteCIName = config.getTypedAttribute(CONFIG_DELETE_COMPONENT_INTERFACE, this.objectType);
            if (null == deleteCIName) {
                throwExceptionDirectly = true;
                throw new ConnectorException("specify deleteCIName for delete operation.");
            }

            if (null != deleteCIName) {
                PeopleSoft psft = new PeopleSoft(stub);
                Object[] ciParamsVal = {deleteCIName};
                Class[] ciParams = {String.class};
                try {
                    Method method = _oSession.getMethod("getCompIntfc", ciParams);

                    Object objCI = method.invoke(_sessObject, ciParamsVal);

                    if (log.isInfoEnabled()) {
                        log.info("CI " + objCI);
                    }
                    if (objCI != null) {
                        if (log.isDebugEnabled()) log.debug("got the handle to  " + objCI);
                        deleteCI = psft.getComponentInterface(objCI);
                    } else {
                        throw new ConnectorException("Unable to get the handle to CI " + deleteCIName);
                    }
                } catch (Exception e) {
                    if (log.isErrorEnabled()) {
                        log.error("Delete Component Interface Failed due to exception", e);
                    }
                    throw new ConnectorException(e);
                }
            }

            try {
                Map<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put(getIdentityAttribute(), nativeIdentitifer);
                mapAttVal.putAll(dataMap);
                setGetKeys(deleteCI, dataMap);

                boolean getDelUser = deleteCI.get();

                if (getDelUser) {
                    if (log.isDebugEnabled())
                        log.debug("deleting the user :" + nativeIdentitifer);
                    // The deletion is committed by save() on the delete CI after get() has loaded
                    // the user.
                    boolean saved = deleteCI.save();
                    if (!saved) {
                        errorHandler();
                    } else if (log.isDebugEnabled()) {
                        log.debug("User account with Native ID :" + nativeIdentitifer
                                + " deleted successfully");
                    }
                } else {
                    if (log.isErrorEnabled()) {
                        log.error("User to be deleted with nativeID : " + nativeIdentitifer + " doesn't exist");
                    }
                    errorHandler();
                }
            } catch (ConnectorException e) {
                if (throwExceptionDirectly) {
                    throw e;
                } else {
                    this.errorHandler(e);
                }
            } finally {
                this.resetCI();
            }

        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: delete(): END");
    }

    /**
     * (non-Javadoc)
     *
     * @see eldevan.Connector#update()
     */
    public Result update(String id, List<Item> items) throws ConnectorException,
            ObjectAlreadyExistsException, UnsupportedOperationException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: update(): START");

        Result result = new Result(Result.Status.Committed);


        Map<String, Object> map = null;
        HashMap<String, HashMap<String, Item.Operation>> options =
                new HashMap<String, HashMap<String, Item.Operation>>();
        try {
            if (null == _oAPI) {
                this.configure(this.objectType, this.config);
            }

            if (items != null) {
                String identityAttr = schema.getIdentityAttribute();
                map = attributesToMap(items, options, identityAttr, id);
                // The options built from the items carry the per-value operations that
                // modAttributesValue applies to collection rows.
                updateMap(map, options);
            }
            Map<String, Object> obj = read(id);

            if (obj != null) {
                result.setObject(obj);
                if (log.isDebugEnabled()) {
                    log.debug("Refreshing identity done" + id);
                }
            }

        } catch (ConnectorException e) {
            if (log.isErrorEnabled())
                log.error("User to be updated with nativeID : " + id + " caught exception", e);
            throw new ConnectorException(e);
        } finally {
            this.close();
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: update(): END");

        return result;
    }

    @Override
    public Result setPassword(
            String id, 
            String newPassword, 
            String currentPassword, 
            Date expiration, 
            Map<String, Object> options)
            throws ConnectorException, ObjectNotFoundException,
            UnsupportedOperationException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: setPassword(): START");

        Result result = new Result(Result.Status.Committed);

        try {
            if (null == _oAPI) {
                this.configure(this.objectType, this.config);
            }

            // The new password is set whether or not a current one is given.
            String identityAttr = schema.getIdentityAttribute();
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(identityAttr, id);

            // The tools version is compared by its first two parts: "8.55" and "8.55.12" give
            // 8.55 and take this branch, "8.54" does not, nor does a version never found.
            double peopletoolVersion = (null == _peopleSoftVersion) ? 0
                    : Double.parseDouble(_peopleSoftVersion.replaceFirst("^(\\d+\\.\\d+)\\..*$", "$1"));
            if ((peopletoolVersion >= PEOPLETOOL_855_VERSION) && (null != ci)) {
                //
                // From PeopleTools 8.55 onwards, field CHANGE_PWD_BTN is set if the CI has it,
                // otherwise the ChangePassword field is used.
                //

                try {
                    // The probe relies on getPropertyInfoByName throwing when the CI lacks the
                    // property.
                    ci.getPropertyInfoByName(ATTR_CHANGE_PASSWORD_BTN);
                    map.put(ATTR_CHANGE_PASSWORD_BTN, ATTR_CHANGE_PASSWORD_VALUE);
                    if (log.isDebugEnabled())
                        log.debug("Set Password operation is using " + ATTR_CHANGE_PASSWORD_BTN + " property for user: " + id);
                } catch (ConnectorException e) {
                    // The fallback depends on this exact message text. Any other failure
                    // aborts the operation.
                    if (e.toString().contains("Could not find property info for:")) {
                        // CHANGE_PWD_BTN field not available, so use the ChangePassword field
                        ci.getPropertyInfoByName(ATTR_CHANGE_PASSWORD);
                        map.put(ATTR_CHANGE_PASSWORD, ATTR_CHANGE_PASSWORD_VALUE);
                        if (log.isDebugEnabled())
                            log.debug("Set Password operation is using " + ATTR_CHANGE_PASSWORD + " property for user: " + id);
                    } else {
                        if (log.isErrorEnabled()) {
                            log.error("User to be password set with nativeID : " + id + " caught exception", e);
                        }
                        throw new ConnectorException("Set Password operation for user: " + id + " fails with exception " + e.getMessage());
                    }
                }

            }
            // The password travels as Password and ConfirmPassword, not as the lowercase
            // password key. modAttributesValue therefore sets them as plain properties and
            // does not call the CI's setPassword function.
            map.put(ATTR_PASSWORD, newPassword);
            map.put(ATTR_CONFIRM_PASSWORD, newPassword);

            // Delegate to update existing
            updateMap(map, null);

        } catch (ConnectorException e) {
            if (log.isErrorEnabled()) {
                log.error("User to be password set with nativeID : " + id + " caught exception", e);
            }
            throw new ConnectorException("Set Password operation for user: " + id + " fails with exception " + e.getMessage());
        } finally {
            this.close();
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: setPassword(): END");

        return result;
    }

    private Map<String, Object> createMap(Map<String, Object> attsCIMap)
            throws ObjectAlreadyExistsException, ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: createMap() : START");

        if (null == attsCIMap) {
            throw new ConnectorException("No Data (Attribute - value pairs) for creating user profile");
        }

        // Expansion edits the caller's map before the create keys are taken from it.
        this.expandSimplifiedAttributes(attsCIMap, null);

        try {
            mapAttVal = new HashMap<String, Object>();
            mapAttVal.putAll(attsCIMap);

            ci.setInteractiveMode(true);
            ci.setGetHistoryItems(true);
            ci.setEditHistoryItems(true);

            /**
             * Setting the values for the fields which are create keys,
             * and removing them from the attribute map.
             */
            PeopleSoft.PropertyInfoCollection createKeys = ci.getCreateKeyInfoCollection();
            // Every create key must be present. The keys are removed from the map so the later
            // attribute pass does not set them a second time.
            setKeyValues(createKeys, attsCIMap, false, true);

            /**
             * The create() method of the API initiates the creation of the
             * new object on the CI.
             */

            boolean createUser = ci.create();

            if (!createUser)
                errorHandler();

            Boolean addAttributes;

            // isCreate true makes every collection value insert new rows.
            addAttributes = modAttributesValue(attsCIMap, null, true);

            if ((addAttributes == null) || (!addAttributes))
                return null;

        } catch (ConnectorException e) {
            this.errorHandler(e);
        } finally {
            this.resetCI();
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: createMap() : END");

        return this.mapAttVal;
    }

    private Map<String, Object> attributesToMap(List<Item> items, HashMap<String, HashMap<String, Item.Operation>> options,
                                                String identityAttr, String nativeId) throws ConnectorException {

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: attributesToMap() : START");

        Map<String, Object> map = null;

        if (null != items) {
            if (!items.isEmpty()) {
                map = new HashMap<String, Object>();
                for (Item item : items) {
                    String attrName = item.getName();
                    Object value = item.getValue();

                    // Collapse any password attributes to one
                    if (attrName.equalsIgnoreCase("*password*")) {
                        attrName = "password";
                    }

                    // Duplicate keys: combine the values under a list with key attrname
                    if (map.get(attrName) == null) {
                        map.put(attrName, value);
                    } else {
                        List combinedValues = new ArrayList();
                        List<String> valueFromMap = asList(map.get(attrName));
                        for (String eachValue : valueFromMap) {
                            combinedValues.add(eachValue);
                        }
                        combinedValues.add(value);
                        map.put(attrName, combinedValues);
                    }
                    // Record the operation requested for this value
                    Item.Operation updateOp = mapOperation(item);
                    HashMap<String, Item.Operation> mapForSingleEntity = new HashMap<String, Item.Operation>();
                    // Operations are keyed per attribute by the value's string form, for example
                    // Roles gives {A=Add, B=Remove}, and a null value, which clears the attribute,
                    // gives "null". modAttributesValue matches rows against these keys. A repeated
                    // value keeps the last operation.
                    mapForSingleEntity.put(String.valueOf(value), updateOp);
                    if (options.get(attrName) == null) {
                        options.put(attrName, mapForSingleEntity);
                    } else {
                        HashMap<String, Item.Operation> mapForMultipleEntity = new HashMap<String, Item.Operation>();
                        mapForMultipleEntity.putAll(options.get(attrName));
                        mapForMultipleEntity.put(String.valueOf(value), updateOp);
                        options.put(attrName, mapForMultipleEntity);
                    }
                }

                // Always include identity in map - but generate error
                // message if user entered an identity that does not
                // match
                String existing = (String) map.get(identityAttr);
                // A differing identity in the items is only logged; the value from the items stays
                // in the map.
                if (null != existing) {
                    if (!existing.equals(nativeId)) {
                        if (log.isWarnEnabled()) {
                            log.warn("Native identity in plan (" + nativeId + ") does not match attribute (" + existing + ")");
                        }
                    }
                } else {
                    // existing is null in the case of create when no identity is specified
                    map.put(identityAttr, nativeId);
                    this.setOperation(identityAttr, nativeId, Item.Operation.Set);
                }
            }
        }

        if (log.isInfoEnabled())
            log.info("PeopleSoftConnector :: attributesToMap() : END");

        return map;
    }

    /**
     * Called by connector implementations to get the operation requested on the
     * given attribute.
     *
     * @param attrName The attribute request name to get the operation for.
     * @param value    The attribute (list) value to get the operation for.
     * @return The operation requested for the given value of the given
     *         attribute, or null if no operation is specified.
     */
    public Item.Operation getOperation(String attrName, Object value) {
        Object[] valueOp = getValueOp(attrName, value, false);
        return ((null != valueOp) ? (Item.Operation) valueOp[1] : null);
    }

    /**
     * Called by connector implementations to set the operation requested on the
     * given attribute.
     *
     * @param attrName The attribute request name to set the operation on.
     * @param value    The attribute (list) value to set the operation on.
     * @param op       The operation requested for the given value.
     */
    public void setOperation(String attrName, Object value, Item.Operation op) {
        Object[] valueOp = getValueOp(attrName, value, true);
        valueOp[1] = op;
    }

    /**
     * Utility method to get the value-operation pair from the attribute
     * request.
     */
    private Object[] getValueOp(String attrName, Object value, boolean create) {
        Object[] valueOp = null;

        // Check for key operations.
        Map<String, List<Object[]>> opsMap = null;
        if ((null == opsMap) && create) {
            opsMap = new HashMap<String, List<Object[]>>();
        }

        if (null != opsMap) {
            // Check for an operation on the given attribute request.
            List<Object[]> attrOps = opsMap.get(attrName);
            if ((null == attrOps) && create) {
                attrOps = new ArrayList<Object[]>();
                opsMap.put(attrName, attrOps);
            }

            if (null != attrOps) {
                // Find the value that matches.
                for (Object[] attrOp : attrOps) {
                    if (attrOp[0].equals(value)) {
                        valueOp = attrOp;
                        break;
                    }
                }

                if ((null == valueOp) && create) {
                    // Not found - create it.
                    valueOp = new Object[2];
                    valueOp[0] = value;

                    // Set the default operation.
                    valueOp[1] = Item.Operation.Set;

                    attrOps.add(valueOp);
                }

                return valueOp;
            }
        }

        return valueOp;
    }

    /**
     * Utility method to map a key operation to an Operation.
     *
     * @throws ConnectorException If the operation is not Add, Set or Remove.
     */
    private Item.Operation mapOperation(Item attrReq)
            throws ConnectorException {

        Item.Operation updateOp = Item.Operation.Set;

        Item.Operation op = attrReq.getOperation();
        // Only Add, Set and Remove are accepted; any other operation throws.
        switch (op) {
            case Add:
                updateOp = Item.Operation.Add;
                break;
            case Set:
                updateOp = Item.Operation.Set;
                break;
            case Remove:
                updateOp = Item.Operation.Remove;
                break;
            default:
                throw new ConnectorException("Unknown operation for " + attrReq.getName() + ": " + updateOp);
        }

        return updateOp;
    }

}
