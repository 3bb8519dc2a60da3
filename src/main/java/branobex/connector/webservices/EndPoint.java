package branobex.connector.webservices;

import java.util.List;
import java.util.Map;

/**
 * One configured request of a web services application: an entry of its
 * "connectionParameters" (operation type, sequence number, context URL, HTTP
 * method, headers, body, the response mapping of attribute to JSON path, the
 * accepted response codes and the rules run before and after it). The full URL
 * is the base URL joined with the context URL when the request is built.
 */
public class EndPoint {

    private String _afterRule;
    private String _beforeRule;
    private Map _body;
    private String _contextUrl;
    private String _fullUrl;
    private Map _header;
    private String _httpMethodType;
    private String _operationType;
    private Map _resMappingObj;
    private List _responseCode;
    private String _rootPath;
    private int _sequenceNumberForEndpoint;
    private String _uniqueNameForEndPoint;

    public String getAfterRule() {
        return _afterRule;
    }

    public void setAfterRule(String afterRule) {
        _afterRule = afterRule;
    }

    public String getBeforeRule() {
        return _beforeRule;
    }

    public void setBeforeRule(String beforeRule) {
        _beforeRule = beforeRule;
    }

    public Map getBody() {
        return _body;
    }

    public void setBody(Map body) {
        _body = body;
    }

    public String getContextUrl() {
        return _contextUrl;
    }

    public void setContextUrl(String contextUrl) {
        _contextUrl = contextUrl;
    }

    public String getFullUrl() {
        return _fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        _fullUrl = fullUrl;
    }

    public Map getHeader() {
        return _header;
    }

    public void setHeader(Map header) {
        _header = header;
    }

    public String getHttpMethodType() {
        return _httpMethodType;
    }

    public void setHttpMethodType(String httpMethodType) {
        _httpMethodType = httpMethodType;
    }

    public String getOperationType() {
        return _operationType;
    }

    public void setOperationType(String operationType) {
        _operationType = operationType;
    }

    public Map getResMappingObj() {
        return _resMappingObj;
    }

    public void setResMappingObj(Map resMappingObj) {
        _resMappingObj = resMappingObj;
    }

    public List getResponseCode() {
        return _responseCode;
    }

    public void setResponseCode(List responseCode) {
        _responseCode = responseCode;
    }

    public String getRootPath() {
        return _rootPath;
    }

    public void setRootPath(String rootPath) {
        _rootPath = rootPath;
    }

    public int getSequenceNumberForEndpoint() {
        return _sequenceNumberForEndpoint;
    }

    public void setSequenceNumberForEndpoint(int sequenceNumberForEndpoint) {
        _sequenceNumberForEndpoint = sequenceNumberForEndpoint;
    }

    public String getUniqueNameForEndPoint() {
        return _uniqueNameForEndPoint;
    }

    public void setUniqueNameForEndPoint(String uniqueNameForEndPoint) {
        _uniqueNameForEndPoint = uniqueNameForEndPoint;
    }

    public String toString() {
        return _operationType + " #" + _sequenceNumberForEndpoint + " " + _httpMethodType + " " + (_fullUrl != null ? _fullUrl : _contextUrl);
    }
}
