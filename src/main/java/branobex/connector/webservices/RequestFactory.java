package branobex.connector.webservices;

import branobex.tools.Util;

/**
 * To get HTTP Request Object based on Mime type
 *
 */
public class RequestFactory {
  private static final String        ATTR_CONTENT_TYPE_VALUE                   = "application/json";

  public RequestFactory() {
    super();
  }
  
	/**
	 * Method to get the request builder
	 * 
	 * @param requestType
	 * @return the request builder
	 */
  public HttpRequestBuilder getRequestObject(String requestType) {
	  if(Util.isNullOrEmpty(requestType)){
		  requestType = ATTR_CONTENT_TYPE_VALUE;
	  }
	  
	  // A new JSONRequestBuilder is returned for every requestType, including null or empty ones.
	  return new JSONRequestBuilder();
  }

  
}
