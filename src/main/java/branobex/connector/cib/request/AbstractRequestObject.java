package branobex.connector.cib.request;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.cib.CIBFilterVisitor;
import branobex.object.Filter;
import branobex.object.Partition;
import branobex.tools.GeneralException;

/**
 * Abstract class that implements RequestObject interface. It maintains the
 * information about the Request object and also provides methods for building
 * Filter from String and String from Filter.
 * 
 */
public abstract class AbstractRequestObject implements RequestObject {

  /**
   * Class Logger
   */
  private static Log                 log = LogFactory.getLog(AbstractRequestObject.class);

  /**
   * Resource name for targets
   */
  public static final String         RESOURCE_TARGETS              = "Targets";

  /**
   * Resource name for Ping
   */
  public static final String         RESOURCE_PING                 = "Ping";

  /**
   * Resource name for Authenticate
   */
  public static final String         RESOURCE_AUTHENTICATE         = "Authenticate";
  /**
   * Resource name for Users
   */
  public static final String         RESOURCE_USERS                = "Users";

  /**
   * Resource name for Groups
   */
  public static final String         RESOURCE_GROUPS               = "Groups";

  /**
   * Resource name for ResourceServiceProviderConfig
   */
  public static final String         RESOURCE_SERVICEPROVIDER_CONFIG = "ServiceProviderConfigs";

  /**
   * Resource name for Schemas
   */
  public static final String         RESOURCE_SCHEMA               = "Schemas";

  /**
   * Resource name for DiscoveringSchema
   */
  public static final String         RESOURCE_DISCOVER_SCHEMA      = "DiscoverSchema";

  /**
   * Bulk
   */
  public static final String         RESOURCE_BULK                 = "Bulk";
  
  /**
   * TargetDefinition
   */
  public static final String         RESOURCE_TargetDef                 = "TargetDefinition";
  
  /**
   * RuleDefinition
   */
  public static final String         RESOURCE_RULE                 = "RuleDefinition";
  
  /**
   * SystemConfig
   */
  public static final String         RESOURCE_System_Cfg                 = "SystemConfig";

  /**
   * List of partitions
   */
  protected List<Partition>          _partitions;

  /**
   * Suggested partition count
   */
  protected int                      _suggestedPartitionCount;

  /**
   * Query parameter for filter
   */
  public static final String         QUERY_PARAM_FILTER            = "filter";

  /**
   * Query parameter for startIndex
   */
  public static final String         QUERY_PARAM_PAGENO            = "startIndex";

  /**
   * Query parameter for count
   */
  public static final String         QUERY_PARAM_BLOCKSIZE         = "count";

  /**
   * Query parameter for stop aggregation flag
   */
  public static final String         QUERY_PARAM_STOP_AGGREGATION  = "stopAggregation";

  /**
   * Resource for current request
   */
  protected String                   _resource;

  /**
   * Target system for current request
   */
  protected String                   _targetSystem;

  /**
   * Sub resource for current request
   */
  protected String                   _subResource;

  /**
   * Resource ID for current request
   */
  protected String                   _resourceID;

  /**
   * Query parameters for current request
   */
  protected String                   _queryParam;

  /**
   * True if resource specified is a targeted request
   */
  protected boolean                  _isTargetedRequest;

  /**
   * Object type
   */
  protected String                   _objectType;

  /**
   * Options from query string
   */
  protected Map<String, Object>      _options;

  /**
   * Filter
   */
  protected Filter                   _filter;

  /**
   * Number of records to be fetched/aggregated per block
   */
  protected int                      _blockSize;

  /**
   * Page index
   */
  protected int                      _pageNo;

  /**
   * AbstractRequestObject constructor
   */
  public AbstractRequestObject() {
  }

  /**
   * Setter method for filter
   * 
   * @param _filter
   *          the _filter to set
   */
  public void setFilter(Filter _filter) {
    this._filter = _filter;
  }

  /**
   * Getter method for suggestedPartitionCount
   * 
   * @return
   */
  @Override
  public int getSuggestedPartitionCount() {
    return _suggestedPartitionCount;
  }

  /**
   * Setter method for suggestedPartitionCount
   * 
   * @param suggestedPartitionCount
   */
  @Override
  public void setSuggestedPartitionCount(int suggestedPartitionCount) {
    this._suggestedPartitionCount = suggestedPartitionCount;
  }

  /**
   * Initializes Request Object with ResourceName, sub-resource and query
   * parameters. The resource names are standard and defined as constants. For
   * targeted resource path would be of the form
   * <b>/Targets/{target}/{resource}/{resourceID}</b> and for non-targeted it
   * would be of the form <b>/{resource}</b>. Target system, sub-resource and
   * resource ID are populated only for targeted requests, and the resource ID
   * only for the &quot;Users&quot;, &quot;Groups&quot; and
   * &quot;Authenticate&quot; sub-resources. There is no validation on the
   * sub-resource values. Resource and sub-resource values are populated in
   * case sensitive name.
   * 
   * @param req
   *          Calling HttpServletRequest
   * @param res
   *          Calling HttpServletResponse
   * @param path
   *          List containing each paths
   */
  @Override
  public void buildRequestInfo(HttpServletRequest req,
      HttpServletResponse res, List path) {
    // For /Targets/ad/Users/42 this yields resource "Targets", target "ad", sub-resource "Users"
    // and resource ID "42". For any other first element, only the resource is read and the rest of
    // the path is ignored.
    int index = 0;

    _resource = getDecodedValue(getElementFromPath(path, index++));
    // Determine if target or not.
    // For Targeted resource path is in the format /Targets/{target}/{resource}
    // For Non-Targeted resource path is of the format /{resource}
    if (RESOURCE_TARGETS.equals(_resource)) {
      // The flag is only ever set to true, never cleared, so it stays set if the object is used
      // for a later non-targeted path.
      setTargetedRequest(true);
    }

    // Initialize all elements only if the instance is a Targeted resource
    if (isTargetedRequest()) {
      // Short paths leave the remaining fields null rather than failing.
      if (path.size() > index) {
        _targetSystem = getDecodedValue(getElementFromPath(path, index++));
      }
      // Only "Targets" reaches this point, so this check is always true here.
      if (subResourceSupported(_resource)) {
        if (path.size() > index) {
          _subResource = getDecodedValue(getElementFromPath(path, index++));
        }
        // A null or unlisted sub-resource gives false, so the ID element is never read for it.
        if (resourceIDSupported(_subResource)) {
          if (path.size() > index) {
            _resourceID = getDecodedValue(getElementFromPath(path, index++));
          }
        }
      }
    }

    // The query string is kept encoded, as buildStringFromOptionMap writes it.
    // buildOptionMapFromString decodes each key and value once after splitting, so a "%26" or
    // "%3D" stays inside its value.
    _queryParam = req.getQueryString();
    _options    = buildOptionMapFromString(_queryParam);

    // Print the information only in Debug mode
    if(log.isDebugEnabled()) {
      // The toString output masks query strings containing "password" before they reach the log.
      log.debug(this.toString());
    }
  }

  /**
   * Whether to include sub resource or not. No validation is performed on what
   * could be a valid subresource
   * 
   * @param Resource
   *          the resource because the behavior depends upon the resource
   * @return true if subresource is to be included false otherwise
   */
  private boolean subResourceSupported(String Resource) {
    boolean include = false;
    if (RESOURCE_TARGETS.equals(Resource)) {
      include = true;
    }
    return include;
  }

  /**
   * Return boolean value if resourceID is supported.
   * 
   * @param Resource
   *          used to identify if the resource should include a resource ID
   * @return
   *         true if resource should be included in the path false otherwise
   */
  private boolean resourceIDSupported(String Resource) {
    boolean include = false;
    // The match is case-sensitive, and null gives false.
    include = (RESOURCE_USERS.equals(Resource) ||
        RESOURCE_GROUPS.equals(Resource))
        || RESOURCE_AUTHENTICATE.equals(Resource);
    return include;
  }

  /**
   * Method to return a value of Path at given index
   * 
   * @param path
   *          Complete path as List. Each String element is saved as a List
   *          element
   * @param index
   *          Index of the List value to be fetched
   * @return Returns String at given index
   */
  private String getElementFromPath(List path, int index) {
    String value = null;

    // A null path, a missing index or a null element all give null; elements are not required to
    // be Strings and are converted with toString.
    if (path != null && path.size() > index) {
      value = (null == path.get(index)) ? null : path.get(index).toString();
    }

    // Print in Trace mode
    if (log.isTraceEnabled()) {
      log.trace("Path value at index [" + index + "]=" + value);
    }
    return value;
  }

  /**
   * This method decodes string using UTF-8 encoding. If there is an error while
   * decoding the string, original value is returned.
   * 
   * @param input
   *          Input that needs to be decoded
   * @return Decoded string
   */
  private String getDecodedValue(String input) {
    String decoded = input;
    try {
      // URLDecoder also turns '+' into a space. Only the encoding exception is caught; a bad
      // escape such as "%zz" throws IllegalArgumentException to the caller.
      decoded = (null == input) ? null : URLDecoder.decode(input, "UTF-8");
    } catch (UnsupportedEncodingException ueException) {
      if (log.isErrorEnabled()) {
        log.error("Error occured while decoding the string " + input);
      }
    }
    return decoded;
  }

  /**
   * Setter method for root
   * 
   * @param Resource
   *          Resource to set
   */
  @Override
  public void setResource(String Resource) {
    this._resource = Resource;
  }

  /**
   * Getter method for root
   * 
   * @return Returns root of HttpServletRequest
   */
  @Override
  public String getResource() {
    return _resource;
  }

  /**
   * Setter method for target system
   * 
   * @param targetSystem
   *          Target system
   */
  @Override
  public void setTargetSystem(String targetSystem) {
    this._targetSystem = targetSystem;
  }

  /**
   * Getter method for target system
   * 
   * @return Returns target system of HttpServletRequest
   */
  @Override
  public String getTargetSystem() {
    return _targetSystem;
  }

  /**
   * Setter method for sub-resource
   * 
   * @param subResource
   *          Sub-resource to set
   */
  @Override
  public void setSubResource(String subResource) {
    this._subResource = subResource;
  }

  /**
   * Getter method for sub-resource
   * 
   * @return Returns sub-resource of HttpServletRequest
   */
  @Override
  public String getSubResource() {
    return _subResource;
  }

  /**
   * Setter method for resource ID
   * 
   * @param resourceID
   *          Resource ID
   */
  @Override
  public void setResourceID(String resourceID) {
    this._resourceID = resourceID;
  }

  /**
   * Getter method for resource ID
   * 
   * @return Returns resource ID of HttpServletRequest
   */
  @Override
  public String getResourceID() {
    return _resourceID;
  }

  /**
   * Setter method for query parameter
   * 
   * @param queryParam
   *          Query parameter string
   */
  @Override
  public void setQueryParam(String queryParam) {
    this._queryParam = queryParam;
  }

  /**
   * Getter method for query parameter
   * 
   * @return Returns query parameter
   */
  @Override
  public String getQueryParam() {
    return _queryParam;
  }

  /**
   * Method to check if request is a targeted or non-targeted request
   * 
   * @return true if request targeted false otherwise
   */
  @Override
  public boolean isTargetedRequest() {
    return _isTargetedRequest;
  }

  /**
   * Sets the targeted request flag
   * @param targetRequest
   *          targetRequest to set
   */
  private void setTargetedRequest(boolean targetRequest) {
    this._isTargetedRequest = targetRequest;
  }

  /**
   * Setter method for objectType
   * 
   * @param objectType
   *          string representation of object type
   */
  @Override
  public void setObjectType(String objectType) {
    this._objectType = objectType;
  }

  /**
   * Getter method for object type, it retuns string representation of object
   * type
   * 
   * @return objectType string representation of object type
   */
  @Override
  public String getObjectType() {
    return _objectType;
  }

  /**
   * Returns options from query parameter
   * 
   * @return options of query parameter
   */
  @Override
  public Map<String, Object> getOptions() {
    // Built lazily from the stored query string when buildRequestInfo has not run; after that, the
    // same map instance is returned, including any removals made by getParamFromQuery.
    if (_options == null) {
      _options = buildOptionMapFromString(getQueryParam());
    }
    return _options;
  }

  /**
   * This method builds an object out for the value supplied.
   * 
   * If value is a string with comma separated text enclosed in square bracket,
   * it is assumes to be a list and a List is built out of the string. 
   * 
   * If value is a string with comma separated key value pair enclosed in curly
   * braces, it is assumed to be a map and a Map is built using the string. 
   * 
   * If the value does not start with square or curly braces then the value is
   * treated as String
   * @param value Value for which an object needs to be created
   * @return object that would be mapped against key entry in a Map
   */
  protected Object buildMapEntry(String value) {
    Object entry = null;

    if (null != value) {
      // After trimming, only a value that both starts and ends with a bracket or brace is parsed;
      // "[a" stays a String.
      value = value.trim();
      // A blank value maps to the empty string, never to null.
      if (value.isEmpty()) {
        entry = value;
      } else if (value.charAt(0) == '[' && value.charAt(value.length() - 1) == ']') {
        // "[a, b]" becomes the List ["a", "b"] with each element trimmed; "[]" becomes a List
        // holding one empty string, because splitting "" yields one element.
        String collectionString   = value.substring(1, value.length() - 1);
        String[] collectionEntries = collectionString.split(",");
        List collectionEntryList = new ArrayList();

        for (String collectionEntry : collectionEntries) {
          collectionEntryList.add(collectionEntry.trim());
        }
        entry = collectionEntryList;
      } else if (value.charAt(0) == '{' && value.charAt(value.length() - 1) == '}') {
        String mapEntryString      = value.substring(1, value.length() - 1);
        String[] mapEntries        = mapEntryString.split(",");
        Map mapMapEntry            = new HashMap();
        for (String mapEntry : mapEntries) {
          // Keys and values in "{k=v, x=y}" are not trimmed around the '=', so "{a = b}" maps "a "
          // to " b". Only the first '=' splits, so "{k=}" maps k to "" and "{k=a=b}" maps k to
          // "a=b"; an entry without '=', such as the one blank entry of "{}", is skipped.
          String[] keypair = mapEntry.trim().split("=", 2);
          if (keypair.length == 2) {
            mapMapEntry.put(keypair[0], keypair[1]);
          }
        }
        entry = mapMapEntry;
      } else {
        entry = value.trim();
      }
    }
    return entry;
  }

  /**
   * Returns filter built out of query parameter. Returns null if query
   * parameter does not contain filter.
   * 
   * @return
   */
  @Override
  public Filter getFilter(Map<String, Object> options) {
    String filterString = null;
    // The filter option is removed from the map, so later calls with the same map get null here
    // and callers see options without it.
    filterString = (String)getParamFromQuery
                            (options, QUERY_PARAM_FILTER, true);
    return buildFilterFromString(filterString);
  }

  /**
   * Returns block size or count from the query parameters
   * 
   * @return Returns units to return
   */
  @Override
  public int getBlockSize(Map<String, Object> options) {
    // Used when the request has no count option.
    int blockSize = 10;
    String retCount = null;
    // The option is removed from the map, so a second call with the same map returns the default
    // 10. The value must be plain text; a "[...]" or "{...}" value is a List or Map and fails the
    // String cast. Non-numeric text throws NumberFormatException.
    retCount = (String)getParamFromQuery
                       (options, QUERY_PARAM_BLOCKSIZE, true);
    if (retCount != null) {
      blockSize = Integer.parseInt(retCount);
    }
    return blockSize;
  }

  /**
   * Returns the page no from query string
   * 
   * @return Starting index to return resources from
   */
  @Override
  public int getPageNo(Map<String, Object> options) {
    int pageNo = 0;
    String page = null;
    // Same rules as getBlockSize: the option is removed from the map, the default is 0, and
    // non-numeric text throws NumberFormatException.
    page = (String) getParamFromQuery
                             (options, QUERY_PARAM_PAGENO, true);
    if (page != null) {
      pageNo = Integer.parseInt(page);
    }
    return pageNo;
  }

  /**
   * Returns value of a paramName
   * @param Map map of query parameter
   * @param String parameter name
   * @return Object corresponding to parameter
   */
  @Override
  public Object getParamFromQuery(Map<String, Object> map, 
                                         String paramName, boolean removeFromMap) {
    Object val = null;
    // The map must not be null. With removeFromMap set, the caller's map is changed in place.
    val = map.get(paramName);
    if(removeFromMap) {
      map.remove(paramName);
    }
    return val;
  }
  
  /**
   * Builds String from the Map of options.
   * 
   * @param map
   *          to be converted to String
   * @return Returns concatenated string of name value pair
   */

  @Override
  public String buildStringFromOptionMap(Map<String, Object> map) {
    StringBuilder stringBuilder = new StringBuilder();
    for (String key : map.keySet()) {
      if (0 < stringBuilder.length()) {
        stringBuilder.append("&");
      }
      Object value = map.get(key);
      try {
        // A null key or value is written as an empty string, giving "=x" or "k=".
        stringBuilder.append((key != null ? URLEncoder.encode(key, "UTF-8") : ""));
        stringBuilder.append("=");
        // Values are written with toString, so a List prints as "[a, b]" and a Map as "{k=v}",
        // which buildMapEntry turns back into a List or Map when the string is parsed again. Pairs
        // follow the map's iteration order.
        stringBuilder.append(value != null ? URLEncoder.encode(value.toString(), "UTF-8") : "");
      }
      catch (UnsupportedEncodingException e) {
        // The JDK always supports UTF-8, so this is not expected to be thrown.
        throw new RuntimeException("This method requires UTF-8 encoding support", e);
      }
    }
    return stringBuilder.toString();
  }

  /**
   * Creates Map of options from query string. Values in query string
   * are separated by '&'. Each key value pair is separated by '='. The key
   * can be an String. The value in the key value pair might be an Object,
   * List or Map.
   * 
   * @param input
   *          input queryParameter
   * @return key value map of querystring
   */
  @Override
  public Map<String, Object> buildOptionMapFromString(String input) {
    Map<String, Object> map = new HashMap();
    // A null query string gives an empty map, so callers can always look up options.
    if (input == null)
      return map;
    String[] nameValuePairs = input.split("&");
    for (String nameValuePair : nameValuePairs) {
      // A pair is kept only if it splits into exactly two parts. "a=" gives one part because split
      // drops trailing empty strings, and "a=b=c" gives three, so both are skipped. For a repeated
      // key the last value wins.
      String[] nameValue = nameValuePair.split("=");
      String key, value;
      try {
        if (nameValue != null && nameValue.length == 2) {
          key      = URLDecoder.decode(nameValue[0], "UTF-8");
          value    = URLDecoder.decode(nameValue[1], "UTF-8");
          map.put(key, buildMapEntry(value));
        }
      }
      catch (UnsupportedEncodingException e) {
        throw new RuntimeException("This method requires UTF-8 encoding support", e);
      }
    }
    return map;
  }

  /**
   * Builds String out of Filter using CIBFilterVisitor. If filter is null
   * then returns null.
   * 
   * @param filter
   *          Filter to be converted to String
   * @return Returns string from filter. Returns null if filter is null
   * @throws RuntimeException if the visitor cannot write a node of the filter
   * 
   */
  @Override
  public String buildStringFromFilter(Filter filter) {
    String filterString = null;
    if (filter != null) {
      CIBFilterVisitor visitor = new CIBFilterVisitor();
      try {
        filter.accept(visitor);
      } catch (GeneralException e) {
        if (log.isInfoEnabled()) {
          log.info("Error occured while creating filter string");
          e.printStackTrace();
        }
        throw new RuntimeException("Error occured while creating filter string", e);
      }
      filterString = visitor.getStringValue();
    }
    return filterString;
  }
  
  /**
   * Lookahead that holds only where the rest of the filter string opens and
   * closes its quoted values in pairs, that is outside a quoted value.
   */
  private static final String        OUTSIDE_QUOTES =
      "(?=(?:[^\"'\\\\]|\\\\.|\"(?:[^\"\\\\]|\\\\.)*+\"|'(?:[^'\\\\]|\\\\.)*+')*+$)";

  /**
   * Builds Filter out of String. Before compiling, the logical operators are
   * mapped to their Filter equivalents.
   * 
   * @param filterString
   *          String to be converted to Filter
   * 
   * @return Returns filter from string. Returns null if filter is null
   */
  @Override
  public  Filter buildFilterFromString(String filterString) {
    
    Filter filter = null;
    if (filterString != null) {
      // Each token is replaced only with a space on both sides and in lower case, outside quoted
      // values; "name eq 'x' and age gt 3" becomes "name == 'x' && age > 3", while " AND " is
      // passed to Filter.compile unchanged. The prefix not may also start the string or follow
      // '(', and the postfix pr and em may also end the string or stand before ')':
      // "not (title pr)" becomes "! (title notNull)".
      filterString = filterString.replaceAll(" and " + OUTSIDE_QUOTES, " && ");
      filterString = filterString.replaceAll(" or " + OUTSIDE_QUOTES, " || ");
      filterString = filterString.replaceAll("(?<![^ (])not " + OUTSIDE_QUOTES, "! ");
      filterString = filterString.replaceAll(" eq " + OUTSIDE_QUOTES, " == ");
      filterString = filterString.replaceAll(" nq " + OUTSIDE_QUOTES, " != ");
      filterString = filterString.replaceAll(" ne " + OUTSIDE_QUOTES, " != ");
      filterString = filterString.replaceAll(" lt " + OUTSIDE_QUOTES, " < ");
      filterString = filterString.replaceAll(" gt " + OUTSIDE_QUOTES, " > ");
      filterString = filterString.replaceAll(" le " + OUTSIDE_QUOTES, " <= ");
      filterString = filterString.replaceAll(" ge " + OUTSIDE_QUOTES, " >= ");
      filterString = filterString.replaceAll(" sw " + OUTSIDE_QUOTES, " startsWith ");
      filterString = filterString.replaceAll(" pr(?![^ )])" + OUTSIDE_QUOTES, " notNull");
      filterString = filterString.replaceAll(" em(?![^ )])" + OUTSIDE_QUOTES, " isNull");

      // The string must use Filter.compile syntax once the tokens above have been mapped.
      filter = Filter.compile(filterString);
    }
    return filter;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (null != _resource) {
      builder.append(" Resource:" + _resource);
    }

    if (null != _targetSystem) {
      builder.append(" TargetSystem:" + _targetSystem);
    }

    if (null != _subResource) {
      builder.append(" SubResource:" + _subResource);
    }

    if (null != _resourceID) {
      builder.append(" ResourceID:" + _resourceID);
    }

    if (null != _queryParam) {
      //Hide password if querystring has any.
      if(_queryParam.contains("password")) {
        builder.append(" QueryParam:" + "***");
      }
      else {
        builder.append(" QueryParam:" + _queryParam);
      }
    }

    if (null != _objectType) {
      builder.append(" ObjectType:" + _objectType);
    }
    return builder.toString();
  }
}
