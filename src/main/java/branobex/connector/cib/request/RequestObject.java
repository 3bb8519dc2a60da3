package branobex.connector.cib.request;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import branobex.object.Filter;

/**
 * A request to the connector gateway, read from its path
 * ("/Targets/{target}/{resource}/{id}" or "/{resource}") and query string:
 * the resource asked for, the target system, the options of the query
 * (filter, paging) and the partitions of an aggregation.
 */
public interface RequestObject {

    int getSuggestedPartitionCount();

    void setSuggestedPartitionCount(int suggestedPartitionCount);

    void buildRequestInfo(HttpServletRequest req, HttpServletResponse res, List path);

    void setResource(String resource);

    String getResource();

    void setTargetSystem(String targetSystem);

    String getTargetSystem();

    void setSubResource(String subResource);

    String getSubResource();

    void setResourceID(String resourceID);

    String getResourceID();

    void setQueryParam(String queryParam);

    String getQueryParam();

    boolean isTargetedRequest();

    void setObjectType(String objectType);

    String getObjectType();

    Map<String, Object> getOptions();

    Filter getFilter(Map<String, Object> options);

    int getBlockSize(Map<String, Object> options);

    int getPageNo(Map<String, Object> options);

    Object getParamFromQuery(Map<String, Object> map, String paramName, boolean removeFromMap);

    String buildStringFromOptionMap(Map<String, Object> map);

    Map<String, Object> buildOptionMapFromString(String input);

    String buildStringFromFilter(Filter filter);

    Filter buildFilterFromString(String filterString);
}
