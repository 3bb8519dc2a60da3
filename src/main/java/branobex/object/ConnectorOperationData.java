/*
 * Holds the settings of one web-service endpoint operation as plain String, boolean and list
 * properties that the XML layer reads and writes through the annotated getters. The map
 * constructor takes each value from a configuration map and turns it into text, a boolean or a
 * list of strings through the private helpers. It also keeps the map itself, so getConfigObject
 * can return keys that no property covers. Setters change only the typed fields and nothing here
 * writes into the kept map, so after a set the getter and getConfigObject can disagree.
 */
package branobex.object;

import java.util.List;
import java.util.Map;

import branobex.tools.Util;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;

/**
 * One endpoint operation of a web services application: URL, method, body,
 * paging, response handling and the rules around it.
 */
public class ConnectorOperationData {

    /**
     * The map the bean was built from, held by reference rather than copied, so later changes the
     * caller makes to that map show through getConfigObject; it is null when the no-argument
     * constructor was used or the map was null.
     */
    Map<String, Object> _config;

    String _afterRule;

    @XMLProperty
    public String getAfterRule() {
        return _afterRule;
    }

    public void setAfterRule(String afterRule) {
        _afterRule = afterRule;
    }

    String _beforeRule;

    @XMLProperty
    public String getBeforeRule() {
        return _beforeRule;
    }

    public void setBeforeRule(String beforeRule) {
        _beforeRule = beforeRule;
    }

    String _bodyFormat;

    @XMLProperty
    public String getBodyFormat() {
        return _bodyFormat;
    }

    public void setBodyFormat(String bodyFormat) {
        _bodyFormat = bodyFormat;
    }

    String _contextUrl;

    @XMLProperty
    public String getContextUrl() {
        return _contextUrl;
    }

    public void setContextUrl(String contextUrl) {
        _contextUrl = contextUrl;
    }

    String _curlCommand;

    @XMLProperty
    public String getCurlCommand() {
        return _curlCommand;
    }

    public void setCurlCommand(String curlCommand) {
        _curlCommand = curlCommand;
    }

    boolean _curlEnabled;

    @XMLProperty
    public boolean getCurlEnabled() {
        return _curlEnabled;
    }

    public void setCurlEnabled(boolean curlEnabled) {
        _curlEnabled = curlEnabled;
    }

    String _customAuthUrl;

    @XMLProperty
    public String getCustomAuthUrl() {
        return _customAuthUrl;
    }

    public void setCustomAuthUrl(String customAuthUrl) {
        _customAuthUrl = customAuthUrl;
    }

    String _httpMethodType;

    @XMLProperty
    public String getHttpMethodType() {
        return _httpMethodType;
    }

    public void setHttpMethodType(String httpMethodType) {
        _httpMethodType = httpMethodType;
    }

    String _jsonBody;

    @XMLProperty
    public String getJsonBody() {
        return _jsonBody;
    }

    public void setJsonBody(String jsonBody) {
        _jsonBody = jsonBody;
    }

    String _name;

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    String _operation;

    @XMLProperty
    public String getOperation() {
        return _operation;
    }

    public void setOperation(String operation) {
        _operation = operation;
    }

    String _order;

    @XMLProperty
    public String getOrder() {
        return _order;
    }

    public void setOrder(String order) {
        _order = order;
    }

    List<String> _paginationSteps;

    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getPaginationSteps() {
        return _paginationSteps;
    }

    public void setPaginationSteps(List<String> paginationSteps) {
        _paginationSteps = paginationSteps;
    }

    String _pagingInitialOffset;

    @XMLProperty
    public String getPagingInitialOffset() {
        return _pagingInitialOffset;
    }

    public void setPagingInitialOffset(String pagingInitialOffset) {
        _pagingInitialOffset = pagingInitialOffset;
    }

    String _pagingSize;

    @XMLProperty
    public String getPagingSize() {
        return _pagingSize;
    }

    public void setPagingSize(String pagingSize) {
        _pagingSize = pagingSize;
    }

    String _parentEndpointName;

    @XMLProperty
    public String getParentEndpointName() {
        return _parentEndpointName;
    }

    public void setParentEndpointName(String parentEndpointName) {
        _parentEndpointName = parentEndpointName;
    }

    String _responseCode;

    @XMLProperty
    public String getResponseCode() {
        return _responseCode;
    }

    public void setResponseCode(String responseCode) {
        _responseCode = responseCode;
    }

    String _rootPath;

    @XMLProperty
    public String getRootPath() {
        return _rootPath;
    }

    public void setRootPath(String rootPath) {
        _rootPath = rootPath;
    }

    public ConnectorOperationData() {
    }

    /**
     * A bean holding the values of the map, read under the keys the
     * application configuration stores them under.
     */
    public ConnectorOperationData(Map<String, Object> map) {
        // With a null map every field keeps its Java default: null for the Strings and lists,
        // false for curlEnabled, and _config stays null so getConfigObject returns null for any
        // key.
        if (map != null) {
            _afterRule = str(map.get("afterRule"));
            _beforeRule = str(map.get("beforeRule"));
            _bodyFormat = str(map.get("bodyFormat"));
            _contextUrl = str(map.get("contextUrl"));
            _curlCommand = str(map.get("curlCommand"));
            _curlEnabled = bool(map.get("curlEnabled"));
            _customAuthUrl = str(map.get("customAuthUrl"));
            _httpMethodType = str(map.get("httpMethodType"));
            _jsonBody = str(map.get("jsonBody"));
            // Some properties are read under keys with other names: name comes from
            // uniqueNameForEndPoint, operation from operationType and order from
            // sequenceNumberForEndpoint.
            _name = str(map.get("uniqueNameForEndPoint"));
            _operation = str(map.get("operationType"));
            // The order stays a String, so a numeric map value such as Integer 3 is held as "3"
            // after str.
            _order = str(map.get("sequenceNumberForEndpoint"));
            _paginationSteps = list(map.get("paginationSteps"));
            _pagingInitialOffset = str(map.get("pagingInitialOffset"));
            _pagingSize = str(map.get("pagingSize"));
            _parentEndpointName = str(map.get("parentEndpointName"));
            // The response code value goes through list first, and that list is then given to
            // Util.listToCsv, so the bean keeps a single String rather than the list.
            _responseCode = Util.listToCsv(list(map.get("responseCode")));
            _rootPath = str(map.get("rootPath"));
            // Assigned only inside the null check, so it is set exactly when the other fields were
            // read from this same map.
            _config = map;
        }
    }

    /**
     * Null stays null rather than becoming the text "null"; any other value is turned into text
     * with toString, so Integer 20 for pagingSize gives "20".
     */
    private static String str(Object o) {
        return (o == null) ? null : o.toString();
    }

    /**
     * Delegates to Attributes.toBoolean with false as the second argument; the result is a
     * primitive, so curlEnabled can never hold null.
     */
    private static boolean bool(Object o) {
        return Attributes.toBoolean(o, false);
    }

    @SuppressWarnings("unchecked")
    private static List<String> list(Object o) {
        // Unchecked cast: Java does not check the element types here, so a list holding non-String
        // values gets through and fails only when an element is used as a String.
        return (List<String>) Attributes.toList(o);
    }

    /** The raw value of the key in the map the bean was made from. */
    public Object getConfigObject(String key) {
        // Reads the kept map, so it also serves keys that have no property; it returns null when
        // no map was kept, and also when the key is absent or mapped to null.
        return (_config == null) ? null : _config.get(key);
    }
}
