package branobex.connector;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.axis.message.MessageElement;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import branobex.api.Correlator;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.sharepoint.SharePointWebServicesFactory;
import branobex.connector.sharepoint.XmlTools;
import branobex.connector.sharepoint.webservices.search.QueryServiceSoap_PortType;
import branobex.connector.sharepoint.webservices.usergroup.GetGroupCollectionFromSiteResponseGetGroupCollectionFromSiteResult;
import branobex.connector.sharepoint.webservices.usergroup.GetGroupCollectionFromUserResponseGetGroupCollectionFromUserResult;
import branobex.connector.sharepoint.webservices.usergroup.GetGroupInfoResponseGetGroupInfoResult;
import branobex.connector.sharepoint.webservices.usergroup.GetRoleCollectionFromUserResponseGetRoleCollectionFromUserResult;
import branobex.connector.sharepoint.webservices.usergroup.GetUserCollectionFromSiteResponseGetUserCollectionFromSiteResult;
import branobex.connector.sharepoint.webservices.usergroup.GetUserInfoResponseGetUserInfoResult;
import branobex.connector.sharepoint.webservices.usergroup.UserGroupSoap_PortType;
import branobex.integration.XmlUtil;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * 
 * A connector implementation to connect to Microsoft SharePoint.
 * 
 * The users to include are determined by the "querySql" 
 * attribute in the application config.
 * 
 * The individual users fetched are read by using the query service web services
 * and mapped to a schema.  Additional data not contained in the object fetches
 * are fetched from the user/group management api's.
 *  
 * 
 * The user is compared against a target authoritative source.  The fields to use 
 * to correlate is controlled by the attributes:
 * 
 * The application used to perform the correlation is controlled by the "authApp"
 * attribute defined in the application config.
 * 
 * The "authAppCorrelationAttribute" attribute defined in the schema 
 * attributes denotes the name of the attribute to use to correlate with.
 * This value should be stored in the attribute definition of your schema.
 * Otherwise it will be determined based on whether the authorative application
 * was an AD application.
 * 
 */
public class SharePointConnector extends AbstractConnector 
{
    private static Log log = LogFactory.getLog(SharePointConnector.class);
    
    /**
     * This config attribute is used to disable the merging service.
     * 
     * If set to true - no merging will occur.
     * Assumed to be set to false if not specified. 
     */
    private static final String CONFIG_DISABLE_MERGE = "disableMerging";    
    
    /**
     * Provides a way to override the sql used to query for a user.  A default
     * one is supplied if this isn't passed in.
     * 
     * Use this if you want to use additional fields from the query result for 
     * correlation - or do not want to use the Scope() query when retrieving
     * the list of users.
     */
    private static final String CONFIG_QUERY_SQL = "querySql";  
    
    /**
     * Provides a way to override the sql used to query for a single user.  A default
     * one is supplied if this isn't passed in.
     * 
     * Use this if you want to use additional fields from a query result for 
     * correlation or do not want to use the Scope() query to retrieve the single
     * user.
     */
    private final String CONFIG_FETCH_QUERY_SQL = "fetchQuerySql";      
    
    /**
     * Embedded as-is in the QueryPacket XML, which is why the quotes appear as entities.
     */
    private final String CONFIG_DEFAULT_ITERATE_SQL = "SELECT AboutMe, AccountName, FirstName, LastName, PreferredName, Path, UserName, UserProfile_GUID FROM SCOPE() where &quot;scope&quot;='People'";
    
    /**
     * getFetchSql replaces $(identity) with the identity being fetched. The entity rule of the
     * iterate query applies here too.
     */
    private final String CONFIG_DEFAULT_FETCH_SQL = "SELECT AboutMe, AccountName, FirstName, LastName, PreferredName, Path, UserName, UserProfile_GUID FROM SCOPE() where &quot;scope&quot;='People' AND &quot;AccountName&quot;='$(identity)'";    

    /**
     * If this value is set to true the user info lookup through the
     * user/group service is skipped.
     * 
     * True to disable the lookup - false to enable the lookup
     * 
     * Assumed to be false.
     */
    public static final String CONFIG_DISABLE_ADMIN_LOOKUP = "disableAdminLookup";     
    
    /**
     * URL of the sharepoint server.
     */
    public static final String CONFIG_URL = "url";
    
    public static final String CONNECTOR_TYPE = "Microsoft SharePoint";
    
    /**
     * The schema configuration attribute naming the attribute of the
     * authoritative source application to correlate with.
     */
    public static final String CONFIG_AUTH_CORRELATION_ATTR = "authAppCorrelationAttribute";
    
    /**
     * The configuration attribute to look for to determine what the authoritative
     * user schema attribute name for group is.  If not passed in it will be
     * determined based on the isADAuthApp value. 
     */
    public static final String CONFIG_AUTH_GROUP_ATTRIBUTE = "authAppGroupAttribute";
    
    /**
     * The configuration attribute to look for to determine what the sharepoint 
     * field to use correlate with.  If not passed in the identifier is used.
     */
    public static final String CONFIG_SHAREPOINT_CORRELATION_ATTRIBUTE = "sharepointCorrelationAttribute";
    
    /**
     * Name of a transform rule to modify the map returned from 
     * a SharePoint web service call before it is converted to a resource object.
     */
    public static final String CONFIG_CUSTOMIZATION_RULE = "sharepointCustomizationRule";    
    
    /**
     * Name of the attribute on the application which specifies
     * the fully qualified name of the directory the authoritative 
     * application glues into for ad follow thru logic.
     * 
     * (such as "sharepoint.example") 
     */
    public static final String CONFIG_AD_DOMAIN = "authAppDomain";    
    
    /**
     * The AD group attribute to look for in the authoritative source for a group
     * list for an account.
     */
    public static final String AD_ACCOUNT_MEMBER_OF = "memberOf";
    
    /**
     * The AD group attribute to look for in the authoritative source for a group
     * list for a ad group.
     */    
    public static final String AD_GROUP_MEMBER = "member";    
    
    
    /** The schema attribute used as the account name. **/
    public static final String ATTR_ACCOUNT_NAME = "AccountName";
    /** The schema attribute used to store list of directory groups. **/
    public static final String ATTR_GROUPS = "SharePointGroups";
    public static final String ATTR_ROLES = "SharePointRoles";
    public static final String ATTR_PREFERRED_NAME = "PreferredName";
    public static final String ATTR_GROUP_NAME = "Name";
    public static final String ATTR_ID = "ID";

    
    /** The account schema attribute used to store the active directory DN for ad authorative accounts. **/
    public static final String ATTR_AD_DN = "AD-DN";    
    /** The account schema attribute used to store the active directory group list for ad authorative accounts. **/
    public static final String ATTR_AD_GROUPS = "AD-Groups";
    /** The account schema attribute used to store the AccountName attribute from the ad authorative accounts. **/
    public static final String ATTR_AD_SAMACCOUNTNAME = "sAMAccountName";
    
    /**
     * The account schema attribute used to store the Native Identifier
     * from the authoritative application.
     */
    public static final String ATTR_AUTH_NATIVE_IDENTITY = "Auth-NativeIdentity";
    public static final String ATTR_AUTH_GROUPS = "Auth-Groups";
    /**
     * A default set of profile attributes to use when using the default schema.
     */
    public static final String DEFAULT_PROFILE_ATTRIBUTES = 
      "AboutMe, AccountName, DisplayTitle, FirstName, LastName, PreferredName, Path, UserName, UserProfile_GUID";
    public static final String DEFAULT_GROUP_ATTRIBUTES = 
      "IsDomainGroup, IsSiteAdmin, " +
      " Sid, Notes, Description, OwnerID, OwnerIsUser"; // attributes to pull back from sp unique to groups
    
    /**
     * 
     * Provides a way to override the correlation process.  This class
     * has all of the necessary items for another to override the functionality.
     * 
     *
     */
    public class ObjectMerger {
        
        /**
         * One instance is built per fetch or iteration for the schema being read. All
         * configuration is resolved in init, so each findAndMerge call only performs lookups.
         */
        BranoBexContext _context;
        // the application used to authorize the account in branobex
        Application _authApp; 
        Correlator _correlator;
        // the authoratative source attribute to correlate/match to.
        String _correlationAttribute;
        // the native identity name - if set the native identifier of 
        // the authoritative source needs to be stored on the 
        // branobex account.  If set to null it won't be stored.
        String _assimilatedNativeIdentifier;
        // the group attribute to search for in the authoritative
        // source
        String _groupAttributeName;
        // the corresponding group attribute to populate the sharepoint
        // account object with from the auth source.
        String _assimilatedGroupAttributeName;
        String _domain;
        Schema _schema;
        
        // true if the authoritative source is ad
        boolean _isADAuthApp;
        
        /**
         * AD mode starts off; init may switch it on.
         */
        public ObjectMerger(Schema schema) throws GeneralException {
            _isADAuthApp = false;
            _schema = schema;
            init();
        }
        
        private void init() throws GeneralException {
            
            _context = BranoBexFactory.getCurrentContext();
            _correlator = new Correlator(_context);            
            
            _assimilatedGroupAttributeName = ATTR_AUTH_GROUPS;
            _assimilatedNativeIdentifier = ATTR_AUTH_NATIVE_IDENTITY;         
            
            // The authoritative application is looked up by name; _authApp stays null when no name
            // comes back.
            String app = getRequiredStringAttribute("authApp");
            if (app != null)
                _authApp = _context.getObject(Application.class,app);
            
            /**
             * Get the attribute/schema config off the schema
             */
            try {
                // Both settings are read from the schema's configuration, not the application's,
                // so account and group schemas can correlate on different attributes.
                _correlationAttribute = (String)getSchemaConfig(_schema,CONFIG_AUTH_CORRELATION_ATTR);
                _groupAttributeName = (String)getSchemaConfig(_schema,CONFIG_AUTH_GROUP_ATTRIBUTE);
                
                // AD follow-through applies only when the schema configures no group attribute and
                // isOlderApp accepts the application. It then replaces any configured correlation
                // attribute with sAMAccountName. Groups and the native identity are stored under
                // the AD-specific attributes instead of the Auth-* ones.
                if (_groupAttributeName == null) {
                    if (isOlderApp(getApplication())) {
                        // this is an older app - so lets do the work for
                        // active directory follow thru!
                        
                        _isADAuthApp = true;
                        _correlationAttribute = ADLDAPConnector.ATTR_SAMACCOUNT_NAME;
                        _groupAttributeName = AD_ACCOUNT_MEMBER_OF;
                        _assimilatedGroupAttributeName = ATTR_AD_GROUPS;
                        _assimilatedNativeIdentifier = ATTR_AD_DN;
                        
                        // Account objects read the AD memberOf list, while group objects read the
                        // member list of the AD group.
                        if (!isAccount(_schema)) {
                            _groupAttributeName = AD_GROUP_MEMBER;
                        } 
                        _domain = getStringAttribute(CONFIG_AD_DOMAIN); 
                    }
                }

            } catch (ConnectorException e) {
               throw new GeneralException(e);
            }
            
            // Without a configured attribute or AD mode there is nothing to correlate on, so
            // building a merger fails. Every caller builds one unless disableMerging is true.
            if (_correlationAttribute == null) 
                throw new GeneralException("You must specify the name of the attribute to use when correlating.");
        }
        
        
        /**
         * Either the existingSharePoint flag or an AD-Groups attribute on the account schema turns
         * on AD follow-through. With a null application or account schema, only the flag counts.
         */
        private boolean isOlderApp(Application app) {
            boolean older = getBooleanAttribute("existingSharePoint");
            
            Schema acct = (app != null) ? app.getAccountSchema() : null;
            AttributeDefinition adGroups = null;
            if (acct != null)
                adGroups = acct.getAttributeDefinition(ATTR_AD_GROUPS);
            
            if ((adGroups != null) || (older))
                return true;
            
            return false;
        }
        
        /**
         * 
         * Find an object in the authoritative store and store off the necessary
         * object attributes into the retrieved map
         * 
         * @param identifier indentifies the account to to correlate to
         * @param orig The original read from sharepoint
         * @param isGroup true if the object is a group
         * @return The new orig - with attributes found in the other application
         * store populated.
         */
        public Map<String, Object> findAndMerge(String identifier, Map<String, Object> orig, boolean isGroup) {
            
            Map merged = orig;

            String correlationAttr = identifier;
            
            try {
 
                // The override names a field of the SharePoint object whose value is correlated
                // instead of the identifier. When the setting or that field's value is empty, the
                // identifier is kept.
                String override = getStringAttribute(CONFIG_SHAREPOINT_CORRELATION_ATTRIBUTE);
                if (Util.getString(override) != null) {
                    String overrideVal = Util.getString(orig,override);
                    if (Util.getString(overrideVal) != null)
                        correlationAttr = overrideVal;
                }
                
                if (log.isDebugEnabled())
                    log.debug("Correlation attribute [" + correlationAttr + "]");
                    
                // A null identifier leaves the object unmerged, and it is returned exactly as
                // passed in.
                if (identifier == null)
                    return orig;
                /**
                 * Decide whether the object read from sharepoint is in the
                 * authoritative source:
                 *        - For an ad authoritative application chop off the
                 *          domain from the identifier, as the sharepoint user
                 *          has the domain and the ad identities do not.
                 *             
                 *        - Once we have the object we walk into the target
                 *          authoritative app and grab hold of its attributes.
                 *          
                 *        - We then apply those attributes to the orig, with
                 *          the groups stored under the assimilated group
                 *          attribute.
                 */

                if (_isADAuthApp) {
                    
                    // In AD mode only the text after the last backslash is used, so CORP\jdoe is
                    // correlated as jdoe. This replaces any value taken from the SharePoint
                    // correlation override above. An identifier without a backslash is used as it
                    // stands.
                    int samAccountNameStart = identifier.lastIndexOf('\\');
                    
                    // chop off the domain stuff and user it for follow thru
                    if (samAccountNameStart != -1) {
                        correlationAttr = identifier.substring(samAccountNameStart +1);
                    }
                }

                String authAppNativeIdentifier = null;
                
                Map sourceAttrs = null;
                
                // Accounts are matched to links of the authoritative application and groups to its
                // account groups, both on _correlationAttribute. When nothing matches, sourceAttrs
                // stays null and orig is returned unchanged.
                if (!isGroup) {
                    Link authLink = _correlator.findLinkByAttribute(_authApp,null, _correlationAttribute, correlationAttr);
                    
                    if (log.isDebugEnabled())
                        log.debug("Correlating account [" + correlationAttr + "] to an existing link on attribute [" + _correlationAttribute + "]");
                    
                    if (authLink != null) {
                        sourceAttrs = authLink.getAttributes();
                        authAppNativeIdentifier = authLink.getNativeIdentity();
                                            
                        if (log.isDebugEnabled())
                            log.debug("Correlated account [" + correlationAttr + "] to an existing link. dn:" + authAppNativeIdentifier + " attrs: " + sourceAttrs);
                    } else {
                        if (log.isDebugEnabled())
                            log.debug("DID NOT Correlate account [" + correlationAttr + "] to an existing link!");                    
                    }
                } else {
                    if (log.isDebugEnabled())
                        log.debug("Correlating group [" + correlationAttr + "] to an existing account group.");
                    
                    ManagedAttribute group = _correlator.findAccountGroupByAttribute(_authApp, _correlationAttribute, correlationAttr);
                    if (group != null) {
                        sourceAttrs = group.getAttributes();
                        authAppNativeIdentifier = group.getNativeIdentity();
                        
                        if (log.isDebugEnabled())
                            log.debug("Correlated group [" + correlationAttr + "] to an existing account group. ni:" + authAppNativeIdentifier + " sourceAttrs: " + sourceAttrs);
                    } else {
                        if (log.isDebugEnabled())
                            log.debug("DID NOT Correlate group [" + correlationAttr + "] to an existing account group !");                    
                    }
                }
                
                if (sourceAttrs != null) {

                    Attributes<String,Object> attrs = new Attributes<String,Object>(sourceAttrs);
                    
                    // The group list is taken out before the merge so defaultMergeMaps cannot fold
                    // it into orig. It is then stored under the assimilated group attribute, and
                    // only when it has at least one entry.
                    List groups = Util.asList(attrs.get(_groupAttributeName));
                    
                    // remove the groups so the default merge routine doesn't mess with it.
                    attrs.remove(_groupAttributeName);
                    
                    merged = defaultMergeMaps(orig, attrs, null);
                    
                    if (Util.size(groups) > 0) {
                        merged.put(_assimilatedGroupAttributeName, groups);
                    }
                    
                    if (_assimilatedNativeIdentifier != null)
                        merged.put(_assimilatedNativeIdentifier, authAppNativeIdentifier);                    

                        // In AD mode the native identity is written to AD-DN as well. The
                        // authoritative objectSid is copied to AD-SID only when it is non-empty.
                        if (_isADAuthApp) {
                            merged.put(ATTR_AD_DN, authAppNativeIdentifier);
                            String sid = (String)attrs.get("objectSid");
                            if (Util.getString(sid) != null)
                                merged.put("AD-SID",sid);
                        }
                    
                    
                    if (log.isDebugEnabled())
                        log.debug("Merged RO : " + merged);
                }
                
            } catch (GeneralException e) {
                // A lookup failure is logged but not rethrown, so one object's correlation error
                // does not stop a fetch or an aggregation. The map is returned as it stood when
                // the error occurred.
                if (log.isErrorEnabled())
                    log.error("Exception while trying to find and merge SharePoint, isGroup=" + isGroup + ".[" + identifier + "] and Authstore " + _schema.getObjectType() + "[" + correlationAttr + "]." + e.getMessage(),e);
            }
            
            return merged;
        }        
    }
    
    /**
     * Class to encapsulate building new sharepoint queries.
     *
     */
    public class SharePointQuery {
        private String _sql;
        private int    _pageSize;
        private int    _startAt;
        
        public SharePointQuery(String sql) {
            _sql = sql;
            
            // The page size defaults to 100. A pageSize setting of zero or less keeps the default.
            _pageSize = 100;
            int configuredPageSize = getIntAttribute("pageSize");
            if (configuredPageSize > 0) {
                _pageSize = configuredPageSize;
            }
            
            // StartAt is one-based, so the first request asks for rows from 1.
            _startAt = 1;
        }
        
        /**
         * Setthe start position so the next call to toXml will
         * start at the newly set value
         * 
         * @param startAt sets the position to start the query at the next 
         * time toXml is called
         */
        public void setStartAt(int startAt) {
            _startAt = startAt;
        }
        
        /**
         * Turns the query into a xmlString to pass to a soap end point.
         * 
         * @return xml definition of the query.
         */
        public String toXml() {
            
            // _sql is placed into the packet as element text without escaping, so any & or < in a
            // custom query must be written as an entity. The defaults write their quotes as
            // &quot;, which XML parsing turns back into plain double quotes. Only _startAt changes
            // between pages, so one instance serves every page.
            String queryPacket =
                "<QueryPacket xmlns=\"urn:Microsoft.Search.Query\" Revision=\"1000\">\n" +
                "  <Query>\n" + 
                "    <Range>\n" + 
                "      <StartAt>" + _startAt + "</StartAt>\n" +                
                "      <Count>" + _pageSize + "</Count>\n" +
                "    </Range>\n" + 
                "    <Context>\n" + 
                "      <QueryText language=\"en-US\" type=\"MSSQLFT\">" + _sql +
                "      </QueryText>\n" + 
                "    </Context>\n" + 
                "  </Query>\n" + 
                "  <IgnoreAllNoiseQuery>True</IgnoreAllNoiseQuery>\n" + 
                "  <IncludeSpecialTermResults>True</IncludeSpecialTermResults>\n" + 
                "</QueryPacket>\n";
            return queryPacket;
        }    
    }
    
    /**
     * Defines the results of a query
     * 
     *
     */
    public class QueryResult {
        /**
         * Parsed form of one query response. _totalCount is the number of rows on this page and
         * _totalAvailable the total across all pages; the latter drives paging in the user
         * iterator.
         */
        int _totalCount;
        int _totalAvailable;
        int _startAt;
        String _resultString;
        boolean _success;
        
        Element _results;
        
        private QueryResult() {
            _totalCount = 0;
            _totalAvailable = 0;
            _startAt = 0;
            _success = true;
            _resultString = null;
            _results = null;
        }
        
        /**
         * 
         * Take an xml element and turn it into a result
         * 
         * @param e The xml result element
         * @throws ConnectorException 
         */
        public QueryResult(Element e) throws ConnectorException {
            this();
            
            Element response = XmlUtil.getChildElement(e, "Response");
            if (response == null)
                throw new RuntimeException("Missing element Response" + e.toString());
            
            /**
             * For now status isn't always set for all responses so only process the response
             * if it is set.
             */
            Element result = XmlUtil.getChildElement(response, "Status");
            if (result != null) {
                _resultString = XmlUtil.getContent(result);
                if (_resultString != null) {
                    // A missing Status element, or one with no content, counts as success. Any
                    // status other than SUCCESS throws. ERROR_NO_RESULTS_FOUND becomes
                    // ObjectNotFoundException, so a missing object can be told apart from a failed
                    // query.
                    if ("SUCCESS".compareTo(_resultString) != 0) {
                        _success = false;
                        if ("ERROR_NO_RESULTS_FOUND".compareTo(_resultString) == 0)
                            throw new ObjectNotFoundException("Failure executing query. " + _resultString);
                        else
                            throw new ConnectorException("Failure executing query. " + _resultString);
                    }
                }
            }

            Element range = XmlUtil.getChildElement(response, "Range");
            if (range == null)
                throw new RuntimeException("Missing Range element" + e.toString());
            
            Element startAt = XmlUtil.getChildElement(range, "StartAt");
            String startStr = XmlUtil.getContent(startAt);
            // StartAt, Count and TotalAvailable each keep 0 when their content is absent.
            if (startStr != null)
                _startAt = Util.atoi(startStr);
            
            Element count = XmlUtil.getChildElement(range, "Count");
            String countStr = XmlUtil.getContent(count);
            if (countStr != null)
                _totalCount = Util.atoi(countStr);

            Element total = XmlUtil.getChildElement(range, "TotalAvailable");
            String totalStr = XmlUtil.getContent(total);
            if (totalStr != null)
                _totalAvailable = Util.atoi(totalStr);            
            
            // retain the results as the current row is managed by the iterator
            _results = XmlUtil.getChildElement(range, "Results");
        }
        
        public int getTotal() {
            return _totalAvailable;
        }
        
        public int getPageTotal() {
            return _totalCount;
        }
        
        public int getStartsAt() {
            return _startAt;
        }
        
        public boolean isSuccess() {
            return _success;
        }
        
        public String getResultString() {
            return _resultString;
        }
        
        public Element getResultsElement() {
            return _results;
        }        
    }
    
    /**
     * 
     * Transforms a map of object properties returned from a soap
     * web service call into an object that can be used.
     * 
     *
     */
    public class SharePointUser {
        /**
         * Flat name-to-value map of one query row after renaming by mapAttribute. Group lists,
         * admin info and merged authoritative data are later added to this same map.
         */
        Map<String,Object> _properties;
        
        public SharePointUser(Node e) {
            _properties = new HashMap<String,Object>();
            Element properties = XmlUtil.getChildElement(e,"Properties");
            NodeList nodes = null;
            if (properties != null)
                nodes = properties.getChildNodes();
            
            if (nodes != null) {
                
                for (int i = 0; i < nodes.getLength(); i++) {
                    Node node = nodes.item(i); 
                    
                    Element property = (Element)node;
                    String name = XmlUtil.getContent(XmlUtil.getChildElement(property,"Name"));
                    String type = XmlUtil.getContent(XmlUtil.getChildElement(property,"Type"));
                    String value = XmlUtil.getContent(XmlUtil.getChildElement(property,"Value"));
                    
                    // Properties without a Name are dropped, and a missing Value is stored as
                    // null. A repeated name overwrites the earlier value.
                    if (name != null) {
                        // first lets rationalize / modify the name if necesary
                        name = mapAttribute(name);
                        
                        // shove it into the properties
                        _properties.put(name, value);
                    }
                }
            }
        }
        
        /**
         * Hook to allow people to remap values from persistence to display values.
         * 
         * @param nativeName name read from the persistence manager
         * @return name of the attribute to store in the resourceObject map
         */
        private String mapAttribute(String nativeName) {
            // Restores the casing the schema uses for upper-case names from the query, for example
            // ACCOUNTNAME to AccountName, and maps Sid to objectSid. Names not listed pass through
            // unchanged.
            String name = nativeName;
                
                // mapping of system names to display names, things of this nature
                // can be done here.
                
                if (nativeName != null) {
                    
                    if (nativeName.equals("ACCOUNTNAME")) {
                        name = "AccountName";
                    } else if (nativeName.equals("FIRSTNAME")) {
                        name = "FirstName";
                    } else if (nativeName.equals("LASTNAME")) {
                        name = "LastName";
                    } else if (nativeName.equals("OBJECTID")) {
                        name = "ObjectID";
                    } else if (nativeName.equals("PATH")) {
                        name = "Path";
                    } else if (nativeName.equals("PREFERREDNAME")) {
                        name = "PreferredName";
                    } else if (nativeName.equals("USERNAME")) {
                        name = "UserName";
                    } else if (nativeName.equals("USERPROFILE_GUID")) {
                        name = "UserProfileGUID";
                    } else if (nativeName.equals("CONTENTCLASS")) {
                        name = "ContentClass";
                    } else if (nativeName.equals("CONTENTSOURCE")) {
                        name = "ContentSource";
                    } else if (nativeName.equals("DISPLAYTITLE")) {
                        name = "DisplayTitle";
                    } else if (nativeName.equals("Sid")) {
                        name = "objectSid";
                    }
                }
            
            return name;
        }
        
        public String getString(String name) {
            return Util.getString(_properties,name);
        }
        
        public void mergeAdminInfo(Map<String, Object> info) {
            // The admin info is merged through the connector's default merge, and the properties
            // map is replaced by the result.
            _properties = defaultMergeMaps(_properties, info, null);
        }
        
        public ResourceObject toResourceObject(Schema schema) {
            return buildResourceObjectFromMap(schema, _properties);
        }
        
        public List<String> getGroups() {
            return Util.asList(_properties.get(ATTR_GROUPS));            
        }
        
        public void setGroups(List<String> groups) {
            _properties.put(ATTR_GROUPS, groups);
        }
        
        public void setRoles(List<String> roles) {
            _properties.put(ATTR_ROLES, roles);
        }
        
        public List<String> getRoles() {
            return Util.asList(_properties.get(ATTR_ROLES));            
        }    
        
        public Object get(String key) {
            return _properties.get(key);
        }
        
        public Map<String,Object> getProperties() {
            return _properties;
        }
        
        public void setProperties(Map<String,Object> props) {
            _properties = props;
        }
    }
    
    /**
     * Basic constructor for setting up internal data and necessary connector info.
     * 
     * @param app Application definition which controls this aggregation/provisioning connector
     */
    public SharePointConnector(Application app) {
        super(app);
        
    }
    
    /**
     * A simple name displayed in the ui 
     */
    @Override
    public String getConnectorType() {
        return CONNECTOR_TYPE;
    }
    
    /**
     * Describes the schema that will be exposed by this connector
     */
    @Override
    public List<Schema> getDefaultSchemas() {
        List<Schema> schemaList = new ArrayList<Schema>();
        
        // Default account schema: AccountName is the identity, PreferredName the display
        // attribute, and every profile attribute is a string.
        Schema user = new Schema("account","User");
        user.setDisplayAttribute(ATTR_PREFERRED_NAME);
        user.setIdentityAttribute(ATTR_ACCOUNT_NAME);
        
        List<String> attrNames = Util.csvToList(DEFAULT_PROFILE_ATTRIBUTES);
        for(String name : attrNames) {
            user.addAttributeDefinition(name, "string");        
        }
        
        // groups entitlement
        AttributeDefinition groups = new AttributeDefinition(ATTR_GROUPS,"string");
        // SharePoint groups and roles are multi-valued entitlements. The Auth-* attributes hold
        // data copied from the authoritative source and are not entitlements.
        groups.setEntitlement(true);
        groups.setMulti(true);
        user.addAttributeDefinition(groups);
       
        // roles entitlement
        AttributeDefinition roles = new AttributeDefinition(ATTR_ROLES,"string");
        roles.setEntitlement(true);
        roles.setMulti(true);
        user.addAttributeDefinition(roles);        
        
        // auth app groups
        AttributeDefinition authGroups = new AttributeDefinition(ATTR_AUTH_GROUPS,"string");
        authGroups.setMulti(true);
        user.addAttributeDefinition(authGroups);
        
        AttributeDefinition authNativeIdentity = new AttributeDefinition(ATTR_AUTH_NATIVE_IDENTITY,"string");
        user.addAttributeDefinition(authNativeIdentity);          
        
        schemaList.add(user);
        
        // now for groups - the id attribute is added separately
        // and set up as correlation key 1
        Schema group = new Schema("group","Group");
        group.setDisplayAttribute(ATTR_GROUP_NAME);
        group.setIdentityAttribute(ATTR_GROUP_NAME);
        
        // ID is skipped here so it is added once below, with correlation key 1.
        List<String> groupAttrNames = Util.csvToList("IsDomainGroup, IsSiteAdmin, ID, Sid, Notes, Description, OwnerID, OwnerIsUser");
        for(String name : groupAttrNames) {
            if (ATTR_ID.compareTo(name) == 0)
                continue;
            group.addAttributeDefinition(name, "string");        
        }
 
        // auth app groups
        group.addAttributeDefinition(authGroups);

        group.addAttributeDefinition(authNativeIdentity);        
        
        AttributeDefinition gidAttr = new AttributeDefinition(ATTR_ID,"string");
        gidAttr.setCorrelationKey(1);
        group.addAttributeDefinition(gidAttr);        
        
        schemaList.add(group);
        return schemaList;
    }
    
    @Override
    public List<AttributeDefinition> getDefaultAttributes() {
        List<AttributeDefinition> config = new ArrayList<AttributeDefinition>();
        
        // The user is optional, the password is a secret, and the url is required, with a
        // placeholder default.
        config.add(new AttributeDefinition("user","string","",false));
        config.add(new AttributeDefinition("password","secret",""));
        config.add(new AttributeDefinition(CONFIG_URL,"string","",true,"http://yoursharepointserver"));
        
        return config;
    }
    
    @Override
    public List<Application.Feature> getSupportedFeatures() {
        List<Application.Feature> features = new ArrayList<Application.Feature>();
        
        features.add(Application.Feature.UNSTRUCTURED_TARGETS);
        
        return features;
    }

    /**
     * Basic wrapper that returns either the defined sql or the default one created here.
     * 
     * @param identity identity of the account we are looking for
     * @return SQL used to select users from the sharepoint server.
     */
    private String getFetchSql(String identity) {
        String sql = getStringAttribute(CONFIG_FETCH_QUERY_SQL);
        if (sql == null) {
            sql = CONFIG_DEFAULT_FETCH_SQL;
        }
        
        Map<String,Object> vars = new HashMap<String,Object>();
        vars.put("identity", escapeQueryValue(identity));
        
        // $(identity) is replaced by the identity; a custom fetch query can use the same
        // placeholder.
        return Util.expandVariables(sql, vars);
    }
    
    /**
     * Escapes a value for use inside a quoted query string embedded in the QueryPacket XML.
     */
    private String escapeQueryValue(String value) {
        if (value == null)
            return null;
        String escaped = value.replace("'", "''");
        return escaped.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
    
    /**
     * Fetch a single object by its "identity"
     * 
     * If the schemaObject is found, this will return an object map with all
     * of the attributes for the identity object.
     * 
     * @param objectType represents the schema we are to load.  This can be an 
     * account, group or other defined schema.
     * 
     * @param identity The value which identifies the object in sp.
     */
    @Override
    public ResourceObject getObject(String objectType, String identity, Map<String,Object> options) throws SchemaNotDefinedException, ObjectNotFoundException, ConnectionFailedException, ConnectorException {
        
        Schema schema = getSchema(objectType);
        ResourceObject obj = null;
        
        try {
            
            ObjectMerger merger = null;
            // A merger is built unless disableMerging is true. Building it fails when no
            // correlation attribute can be resolved.
            if (!getBooleanAttribute(CONFIG_DISABLE_MERGE))
                merger = new ObjectMerger(schema);

            // Shared among all objects
            String customizationRule = (String)getSchemaConfig(schema,CONFIG_CUSTOMIZATION_RULE);            
            
            // Setup the factory and the user/group objects
            SharePointWebServicesFactory factory = new SharePointWebServicesFactory(getAttributes());
            UserGroupSoap_PortType userGroupService = factory.getUserGroupService();

            // ok this object better be an account!
            if (isAccount(schema)) {
                
                // The query service is used only for accounts; groups come from the user/group
                // service alone.
                QueryServiceSoap_PortType queryService = factory.getQueryService();                
                
                String fetchSql = getFetchSql(identity);
                SharePointQuery query = new SharePointQuery(fetchSql);
                String queryXml = query.toXml();
                
                if (log.isDebugEnabled())
                    log.debug("About to query for fetch object with this xml [" + queryXml + "]");
            
                // do the query!
                String resultXml = queryService.query(queryXml);
    
                if (resultXml == null) {
                    throw new RuntimeException("GetObject Soap request resulted in a null return response!");
                }
                
                Element resultElement = XmlUtil.parseOld(resultXml,null,false);
                if (resultElement == null) {
                    throw new RuntimeException("Unable to parse result element!");
                }
                
                if (log.isDebugEnabled()) {
                    log.debug("ReturnedXML " + resultXml);
                    log.debug(resultElement.toString());
                }
                
                QueryResult result = new QueryResult(resultElement);
                
                Element currentPage = result.getResultsElement();
                // When the response has no Results element, obj stays null and null is returned.
                if (currentPage != null) {
                
                    NodeList nodes = currentPage.getChildNodes();
                    // Exactly one row must come back. Zero rows and several matching rows both
                    // report the user as not found.
                    if (nodes == null || nodes.getLength() != 1) {
                        throw new ObjectNotFoundException("User was not found.");
                    }
                    
                    Node userNode = nodes.item(0);
                    SharePointUser user = buildUserFromResponse(userNode,schema,customizationRule);
                    fillInUserData(userGroupService,user,schema,merger);
                    obj = user.toResourceObject(schema);                    
                }
            } else {
                
                // lets see if this is a domain account
                Map group = null;
                // A backslash marks a domain group, which appears among the site users, so it is
                // read with getUserInfo and correlated with the authoritative source. A plain name
                // is a SharePoint group, read with getGroupInfo and never merged.
                if (identity.contains("\\")) {
                    group = getUserInfo(userGroupService, identity);
                    if (merger != null)
                        group = merger.findAndMerge(identity, group, true);
                } else {
                    group = getGroupInfo(userGroupService, identity);
                }
                
                // Either lookup returns null when the call fails or does not return exactly one
                // entry.
                if (group == null)
                    throw new ObjectNotFoundException("Unable to located group[" + identity + "]");
                
                obj = defaultTransformObject(schema,group);
            }
            
        } catch (GeneralException e) {
            // Configuration and SOAP failures surface as unchecked exceptions that carry the
            // cause's text.
            throw new RuntimeException("Error retured from sharepoint : " + e);
        } catch (RemoteException r) {
            throw new RuntimeException("Soap Service threw an exception :" + r);
        }
        
        return obj;
    }
    
    /**
     * 
     * Returns an iterator over the objects specified by the schema, filter and options  
     * 
     * @param objectType represents the schema we are to operate on.  This can be an 
     * account, group or other defined schema.
     * 
     * @param filter a filter limiting the objects to return
     * 
     * options Options for this operation.
     */
    @Override
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String,Object> options) throws ConnectorException {
        
        CloseableIterator iterator = null;       
        
        Schema schema = getSchema(objectType);
        
        // A schema that is neither account nor group gets a null iterator.
        if (isAccount(schema))
            iterator = new SharePointUserIterator(schema,filter,options);
        else if (isGroup(schema))
            iterator = new SharePointGroupIterator(schema,filter,options);

       return iterator;
    }
    
    /**
     * Since there is no login service - we are going to iterate over some
     * default set of objects and if nothing throws up we are good
     */
    @Override
    public void testConfiguration() throws ConnectionFailedException, ConnectorException {
        
        CloseableIterator iterator = null;
        try {
            SharePointUserIterator userIterator;
            
            // The test passes as soon as one non-null account is read. An empty site or a failure
            // at any step fails it, and the iterator is closed on every path.
            int i = 0;
            int numToProcess = 1;
            
            Schema schema = getSchema("account");        
            userIterator = new SharePointUserIterator(schema,null,null);
            iterator = userIterator;
            
            while (iterator.hasNext()) {
                ResourceObject ob = (ResourceObject)iterator.next();
                if (ob != null) {
                    i++;
                    if (i == numToProcess)
                        break;
                }
            }
            
           if(i != numToProcess )
               throw new ConnectorException("Testing failed the number of users to iterate was set to [" + numToProcess + "] and we processed only[" + i + "]");
            
        } finally {
            if (iterator != null)
                iterator.close();
        }
    }    
    
    /**
     * Fetch additional information from the user mgmt service
     * 
     * @param userGroupsService the user/group web service
     * @param userName name of the user to look up
     * @return Map of the user attributes, or null if not found
     */
    private Map<String,Object> getUserInfo(UserGroupSoap_PortType userGroupsService, String userName) {
        
        Map<String,Object> userInfo = null;
        try {

            GetUserInfoResponseGetUserInfoResult info = userGroupsService.getUserInfo(userName);
            if (info != null) {
                MessageElement[] infos = info.get_any();
                if (infos != null) {
                    List maps = XmlTools.resultsToMapList("User", infos);
                    // Only a single matching entry counts, so zero or several leave the result
                    // null. A RemoteException is logged only at debug level and also yields null,
                    // so callers cannot tell a failed call from a missing user.
                    if (Util.size(maps) == 1) {
                        userInfo = (Map<String,Object>)maps.get(0);
                    }
                }
            }
        } catch (RemoteException e) {
            if (log.isDebugEnabled())
                log.debug("Exception getting user info for user " + userName + " " + e.getMessage());
        }
        
        return userInfo;
    }
    
    /**
     * Fetch group information from the sharepoint server.
     * 
     * @param userGroupsService the user/group web service
     * @param groupName name of the group to look up
     * @return Map containing key/value pairs representing the group
     * attributes
     */
    private Map<String,Object> getGroupInfo(UserGroupSoap_PortType userGroupsService, String groupName) {
        
        Map<String,Object> userInfo = null;
        try {

            GetGroupInfoResponseGetGroupInfoResult info = userGroupsService.getGroupInfo(groupName);
            if (info != null) {
                MessageElement[] infos = info.get_any();
                if (infos != null) {
                    List maps = XmlTools.resultsToMapList("Group", infos);
                    // Same single-entry rule as getUserInfo.
                    if (Util.size(maps) == 1) {
                        userInfo = (Map<String,Object>)maps.get(0);
                    }
                }
            }
        } catch (RemoteException e) {
            if (log.isDebugEnabled())
                log.debug("Exception getting group info for group " + groupName + " " + e);                
        }
        return userInfo;
    }
        
    /**
     * Simple helper method to search for the group memberships after 
     * the user object was retreived.
     * 
     * @param userGroupsService the user/group web service
     * @param userName name of the user
     * @return List of sharepoint groups the user is a member of.
     */
    private List<String> getGroups(UserGroupSoap_PortType userGroupsService, String userName) {
        
        List groups = null;
        try {
            GetGroupCollectionFromUserResponseGetGroupCollectionFromUserResult collection = 
                userGroupsService.getGroupCollectionFromUser(userName);
            
            if (collection != null) {
                MessageElement[] msgs = collection.get_any();
                if (msgs != null) {
                    List<Map<String, Object>> maps = XmlTools.resultsToMapList("Group",msgs);
                    // Only each group's Name is kept. Null is returned when the call fails or
                    // returns no data.
                    groups = XmlTools.getOneAttributeFromEachMap(maps, "Name");
                }
            }
        } catch (RemoteException e) {
            if (log.isDebugEnabled())
                log.debug("Exception getting getGroupCollectionFromUser " + userName + " " + e);            
        }
        
        return groups;
    }
    
    /**
     * Get the roles for a given user
     * 
     * @param userGroupService the user/group web service
     * @param userName name of the user
     * @return List of roles this user is apart of
     */
    private List<String> getRoles(UserGroupSoap_PortType userGroupService, String userName) {
        
        List roles = null;
        try {
            
            GetRoleCollectionFromUserResponseGetRoleCollectionFromUserResult roleCollection = 
                userGroupService.getRoleCollectionFromUser(userName);
            if (roleCollection != null) {
                MessageElement[] msgs = roleCollection.get_any();
                if (msgs != null) {
                    List<Map<String, Object>> rolesMap = XmlTools.resultsToMapList("Role", msgs);
                    // Roles stay null, not an empty list, when the service returns none.
                    if (Util.size(rolesMap) > 0) {
                        roles = XmlTools.getOneAttributeFromEachMap(rolesMap, "Name");                
                    }
                }
            
                roleCollection = null;
            }
        } catch (RemoteException e) {
            if (log.isDebugEnabled())
                log.debug("Exception getting role collection for user " + userName + " " + e);            
        }
        
        return roles;
    }
    
    /**
     * Wrapper that wraps the sharepoint result map directly into
     * a user.
     * 
     * @param userNode the user xml Element
     * @param schema The schema that the user should be mapped to.
     * @param ruleName name of the customization rule, may be null
     * @return Filled in user
     */
    private SharePointUser buildUserFromResponse(Node userNode, Schema schema, String ruleName) {
        SharePointUser user = new SharePointUser(userNode);

        if (user != null) {
            if (ruleName != null) {
                try{
                    Map userMap = user.getProperties();
                    log.debug("Before: " + toXml(userMap));
                    // The rule receives the property map, the schema and IIQIsGroup as the string
                    // "false"; the group iterator passes "true" to the same kind of rule.
                    Map map = new HashMap();
                    map.put("map", userMap);
                    map.put("schema", schema);
                    map.put("IIQIsGroup","false");
                    map = (Map)runRule(ruleName, map);
                    // A null or empty result from the rule keeps the parsed properties.
                    if (!Util.isEmpty(map))
                        user.setProperties(map);
                    log.debug("After: " + toXml(map));
                } catch (GeneralException e) {
                    // A failing rule aborts the user read, while the group iterator only logs the
                    // failure and carries on.
                    throw new RuntimeException("Error calling sp customization rule. [" + ruleName + "] " + e);
                }
            }
        }
        
        return user;
    }
    
    /**
     * Retrieve additional user info and group membership information about the user
     * and then merge any auth app data into it.
     * 
     * @param userGroupService service group used to retrieve groups
     * @param user the user whose properties are modified to fill in additional
     * data
     */
    protected void fillInUserData(UserGroupSoap_PortType userGroupService, SharePointUser user, Schema schema, ObjectMerger merger) {

        if (user != null) {
            String userName = user.getString(ATTR_ACCOUNT_NAME);
            if (userName != null) {
                
                // The admin lookup runs unless disableAdminLookup is true. Both it and the group
                // lookup need an AccountName.
                if (!getBooleanAttribute(CONFIG_DISABLE_ADMIN_LOOKUP)) {
                    Map userInfo = getUserInfo(userGroupService, userName);
                    user.mergeAdminInfo(userInfo);
                }
                
                // Groups are fetched only when the schema defines SharePointGroups, which saves
                // one service call per user otherwise.
                if (schema.getAttributeDefinition(ATTR_GROUPS) != null) {
                    List<String> groupNames = getGroups(userGroupService, userName);
                    user.setGroups(groupNames);
                }
                
                if (schema.getAttributeDefinition(ATTR_ROLES) != null) {
                    List<String> roleNames = getRoles(userGroupService, userName);
                    user.setRoles(roleNames);
                }
            }
            
            // Merging runs even without an AccountName; findAndMerge then returns the properties
            // unchanged.
            if (merger != null) {
                Map orig = user.getProperties();
                Map merged = merger.findAndMerge(userName, orig, false);
                user.setProperties(merged);
            }
        }
    }
    
    /**
     * 
     * Workings of the iterator.
     * 
     * 
     */
    protected class SharePointUserIterator extends AbstractObjectIterator<ResourceObject> {
        
        // Runtime options
        Map<String,Object> _options;
        
        // Our query and its current state
        SharePointQuery _query;
        // Next user we are going to vist in this iterator / list
        int _currentPosition;
        /**
         * _currentPosition indexes the current page and _numberProcessed counts the rows of
         * finished pages. A new page is requested only after the current one is used up.
         */
        int _pageSize;
        int _numberProcessed;
        
        // xml element representing the query result gotten from sharepoint.
        QueryResult _result;
        
        // The current element we are iterating over.
        Element _currentPage;
        NodeList _objectNodes;
        
        // Our soap connectors
        QueryServiceSoap_PortType _queryService;
        // the soap api for fetching ual information
        UserGroupSoap_PortType _userGroupService;
        
        ObjectMerger _merger;
        
        String _customizationRuleName; // the name of the customization transformation rule
        
        
        /**
         * Object iterator used over the sharepoint data
         * 
         * @param schema The schame to use to build the retured objects
         * @param filter The filter used to limit the returned objects (currently ignored)
         * @param options Options used to limit or ehnance the returned ResourceObjects
         * @throws ConnectorException
         */
        public SharePointUserIterator(Schema schema, Filter filter, Map<String,Object> options) throws ConnectorException {
            super(schema);
            
            _options = options;
            _merger = null;
           
            _currentPage = null;
            _objectNodes = null;
            _result = null;
            _query = null;
            _objectNodes = null;
            
            _numberProcessed = 0;
            _currentPosition = 0;
            // Default of 100, replaced by any positive pageSize setting, matching SharePointQuery.
            _pageSize = 100;
            
            int configuredPageSize = getIntAttribute("pageSize");
            if (configuredPageSize > 0)
                _pageSize = configuredPageSize;
            
            // populate / setup all of the data
            init();
        }
        
        /**
         * 
         * Does our underlying preperation work.  Creates all of the connections and
         * creates the cursors.
         * 
         * @throws ConnectorException
         */
        private void init() throws ConnectorException {

            try {
                if (!getBooleanAttribute(CONFIG_DISABLE_MERGE))
                    _merger = new ObjectMerger(getSchema());
                
                 // objects we shall use for communication to the
                 // sharepoint server.
                SharePointWebServicesFactory factory = new SharePointWebServicesFactory(getAttributes());                 
                 
                // iterate over only accounts for now    
                if (_schema.getObjectType().equals("account")) {
                                                                            
                    _queryService = factory.getQueryService();
                                        
                    _userGroupService = factory.getUserGroupService();
                    
                    _customizationRuleName = (String)getSchemaConfig(_schema,CONFIG_CUSTOMIZATION_RULE);
                    
                    String sql = getStringAttribute(CONFIG_QUERY_SQL);
                    if (sql == null) {
                        sql = CONFIG_DEFAULT_ITERATE_SQL;
                    }
                    
                    // give it a shot!!
                    _query = new SharePointQuery(sql);                
                    String queryXml = _query.toXml();
                
                    if (log.isDebugEnabled()) 
                        log.debug("About to query with this xml [" + queryXml + "]");
                
                    // do the query!
                    String resultXml = _queryService.query(queryXml);
        
                    if (resultXml == null) {
                        throw new RuntimeException("Soap request resulted in a null return response!");                    
                    }
                    
                    // its all setup now lets process the result
                    _result = buildResult(resultXml);
                }
            } catch (Exception e) {
                // Every setup error, checked or not, surfaces as a RuntimeException carrying the
                // cause's text.
                throw new RuntimeException("Error retured from SharePoint : " + e);
            }
        }
        
        private QueryResult buildResult(String xml) throws ConnectorException {
            Element resultElement = XmlUtil.parseOld(xml,null,false);
            if (resultElement == null) {
                throw new RuntimeException("Unable to parse result element!");
            }
            
            if (log.isDebugEnabled()) {
                log.debug("ReturnedXML " + xml);
                log.debug(resultElement.toString());
            }
            
            QueryResult result = new QueryResult(resultElement);
            if ( result != null ) {
                _currentPage = result.getResultsElement();
                _objectNodes = (_currentPage != null) ? _currentPage.getChildNodes() : null;
            }
            
            return result;
        }     
        
        /*
         * 
         * Utility method to reset the soap query instance so 
         * the client can request additional data
         */
        private void resetQuery() {
            // The query's StartAt is one-based, so the next page starts one past the rows already
            // consumed. With a page size of 100, _numberProcessed is 100 after the first full
            // page, and the next request starts at 101. _currentPosition goes back to 0 because
            // the new page is indexed from its own first node.
            _query.setStartAt(_numberProcessed + 1);
            _currentPosition = 0;
        }
        
        /**
         * Checks to see if we have read the entire list returned by the query - 
         * if bit is less than the total the query returned - we send and additional
         * query to the sharepoint server to return additional data.
         *
         */
        private void checkForMorePages() {
            // TotalAvailable from the latest response sets the upper bound for paging.
            int total = _result.getTotal();
            
            /**
             * Record the number we have processed then check to see if there are
             * more to read
             */
            _numberProcessed += _currentPosition;
            if (total > _numberProcessed) {
                resetQuery();
                try {
                   String xml = _queryService.query(_query.toXml());
                   if (xml == null) {
                       throw new RuntimeException("Query Service's query method returned a null response.");
                   }
                   
                   _result = buildResult(xml);
                   
                } catch (RemoteException e) {
                    throw new RuntimeException("Error while searching sharepoint. " + e);
                } catch (ConnectorException e) {
                    throw new RuntimeException("Error while building result from web service call." + e);
                }
            }
        }
        
        /**
         * Interface implementation which checks to see if we are 
         * at the end of the list and if not, checks to see if we have paged
         * through the list and requests additional if necessary.
         */
        @Override
        public boolean hasNext() {
            boolean hasNext = false;
            if (_objectNodes != null) {
                
                // can we move to another element if so we are legit!
                if (_objectNodes.getLength() <= _currentPosition) {
                    checkForMorePages();
                }
                
                if (_objectNodes != null && _objectNodes.getLength() > _currentPosition)
                    hasNext = true;
            }
            return hasNext;
        }
        
        /**
         * Returns the next object in the read list.  If there are no
         * remaining objects a NoSuchElementException is thrown.
         * 
         * 
         */
        @Override
        public ResourceObject next() {
            
            ResourceObject obj = null;
            // The position advances before the node is converted, so a node that fails to convert
            // is not retried on the next call. Calling next past the end of the page gives a null
            // node and a NoSuchElementException.
            Node nextNode = _objectNodes.item(_currentPosition++);
            if (nextNode != null) {
                
                /**
                 * map that into the sharepoint user object
                 */
                SharePointUser user = new SharePointUser(nextNode);
                // The customization rule is applied in buildUserFromResponse, so the user kept
                // from here on is the one it returns.
                user = buildUserFromResponse(nextNode,_schema,_customizationRuleName);
                
                /**
                 * Fill in groups and auth app data
                 */
                fillInUserData(_userGroupService, user, _schema, _merger);
                obj = user.toResourceObject(_schema);
            }
            
            if (obj == null)
                throw new NoSuchElementException("No more matching elements");
            
            return obj;
        }
        
        /**
         * Closes an iterator.  Releases the web service references.
         */
        @Override
        public void close() {
            // Only the service references are dropped; the current page stays in memory.
            _userGroupService = null;
            _queryService = null;
        }
    }  
    
    /**
     *
     * Iterator over group objects
     * 
     */
    public class SharePointGroupIterator extends AbstractObjectIterator<ResourceObject> {

        /**
         * All groups are read during construction, domain groups from the site users first and
         * then the site's SharePoint groups. next only converts the buffered maps.
         */
        Map<String,Object> _options;
        Filter _filter;
        
        ObjectMerger _merger;
        
        Iterator<Map<String,Object>> _mapIterator;
        
        UserGroupSoap_PortType _userGroupService;

        String _identityAttributeName;
        String _customizationRuleName;
        
        /**
         * Constructs an object iterator for groups.
         * 
         * @param schema
         * @param filter
         * @param options
         * @throws ConnectorException
         */
        public SharePointGroupIterator(Schema schema, Filter filter, Map<String,Object> options) throws ConnectorException {
            super(schema);
            
            _options = null;
            _filter = null;
            _filter = filter;
            _options = options;
            _mapIterator = null;
            init();
        }
        
        /**
         * Finishes the setup and retrieves all of the groups.
         */
        public void init() {
            
            _identityAttributeName = this._schema.getIdentityAttribute();
            
            try {
            
                if (!getBooleanAttribute(CONFIG_DISABLE_MERGE))
                    _merger = new ObjectMerger(getSchema());
                
                 // objects we shall use for communication to the
                 // sharepoint server.
                SharePointWebServicesFactory factory = new SharePointWebServicesFactory(getAttributes());                 
                                
                if (AbstractConnector.isGroup(_schema)) {                      
                    _userGroupService = factory.getUserGroupService();
                    _customizationRuleName = (String)getSchemaConfig(_schema,CONFIG_CUSTOMIZATION_RULE);
                }
                
                /**
                 * Fetch all domain groups.
                 * 
                 * The domain groups are pulled out of the site users
                 * by filtering on IsDomainGroup.
                 */
                
                GetUserCollectionFromSiteResponseGetUserCollectionFromSiteResult userAndGroups = 
                    _userGroupService.getUserCollectionFromSite();
                                
                // Only site users whose IsDomainGroup is True are kept.
                List domainGroups = XmlTools.resultsToMapList("User", userAndGroups.get_any(),"IsDomainGroup","True");
                
                // then the sharepoint groups of the site
                GetGroupCollectionFromSiteResponseGetGroupCollectionFromSiteResult spGroups = 
                    _userGroupService.getGroupCollectionFromSite();
                                
                List sharePointGroups = XmlTools.resultsToMapList("Group", spGroups.get_any());
                
                // SharePoint groups are appended after the domain groups. The list is created when
                // no domain groups came back.
                if (sharePointGroups != null) {
                    if (domainGroups == null)
                        domainGroups = new ArrayList();
                    
                    domainGroups.addAll(sharePointGroups);
                }
                
                // With no groups at all, _mapIterator stays null and hasNext is false.
                if (Util.size(domainGroups) > 0) {
                    _mapIterator = domainGroups.iterator();
                }
             
            } catch (Exception e) {
                throw new RuntimeException("Error retured from sharepoint : " + e);
            }
        }

        @Override
        public boolean hasNext() {
            return (_mapIterator != null) ? _mapIterator.hasNext() : false;
        }

        @Override
        public ResourceObject next() {
            ResourceObject obj = null;
            Map<String,Object> map = null;
            
            // Returns null instead of throwing when the iterator was never set up.
            if (_mapIterator != null) {
                map = _mapIterator.next();
                if (map != null) {
                    
                    // run the customization rule
                    try {
                        if (_customizationRuleName != null) {
                            Map<String,Object> rulesMap = new HashMap<String,Object>();
                            rulesMap.put("map", map);
                            rulesMap.put("schema", _schema);
                            rulesMap.put("IIQIsGroup","true");
                            
                            rulesMap = (Map)runRule(_customizationRuleName,rulesMap);
                            if (!Util.isEmpty(rulesMap))
                                map = rulesMap;
                        }
                    } catch (GeneralException e) {
                        // The failure is logged and the unmodified map is used.
                        log.error("Error calling sp group customization rule. [" + _customizationRuleName + "] " + e);
                    }
                    
                    /**
                     * Merge this group if its a domain group with the authoritative source
                     */
                    if (Util.otob(map.get("IsDomainGroup"))) {
                        // The schema's identity attribute, Name in the default schema, supplies
                        // the correlation identifier.
                        String id = Util.getString(map,_identityAttributeName);
                        if (_merger != null) {
                            _merger.findAndMerge(id, map, true);
                        }
                    }
                    
                    obj = buildResourceObjectFromMap(_schema, map);
                }
            }    
            
            return obj;
        }
        
        @Override
        public void close() {
            _userGroupService = null;
            _mapIterator = null;
        }

    }    
}
