/*
 * An HTTP client for ServiceNow built on RestApi. It adds a form-encoded OAuth POST, record
 * queries and GETs with URL-encoded parameters. Every call goes through doRequest. doRequest adds
 * the configured headers and picks a direct route or the proxy from the http.nonProxyHosts system
 * property. When sessionPool is set, it takes a pooled session once and sends its JSESSIONID as a
 * cookie. The id is refreshed from each response's Set-Cookie header. The session list is held in
 * a field and reused by every later request on this instance.
 */
package eldevan.connector.servicenow;

import java.io.IOException;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import eldevan.connector.servicenow.request.GetRecordsRequest;
import eldevan.connector.servicenow.response.GetRecordsResponse;
import eldevan.rest.RestApi;
import eldevan.rest.request.CreateRequest;
import eldevan.rest.request.GetRequest;
import eldevan.rest.response.CreateResponse;
import eldevan.rest.response.GetResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.conn.DefaultRoutePlanner;
import org.apache.http.util.EntityUtils;

public class ServiceNowRestClient extends RestApi {
	
	private static Log log = LogFactory.getLog(ServiceNowRestClient.class);
	
    protected ServiceNowSessionPool sessionPool;
    /**
     * Holds the pool slot key at index 0 and the JSESSIONID at index 1, which may be null. It
     * stays null until the first request made with a pool.
     */
    protected ArrayList<String> session = null;
	
	public ServiceNowRestClient(URI server, String userName, String password,
			String apiVersion, String contextURL, List<Header> headers) {
		super(server, userName, password, apiVersion, contextURL, headers);
	}	

	
	/**
	 * The parameters go into an application/x-www-form-urlencoded body only when there are any.
	 * Otherwise the POST is sent with no entity.
	 */
	public String doPostOAuth(String url, CreateRequest request) throws IOException{
        HttpPost httpPost = new HttpPost(url);
        List<NameValuePair> param = request.getParams();
        if (param != null && !param.isEmpty())
            httpPost.setEntity(new UrlEncodedFormEntity(param));
        return doRequest(httpPost);
    }
	
	public GetRecordsResponse query(GetRecordsRequest request,String rootEle) throws IOException{
        return new GetRecordsResponse(doGet(buildWsapiUrl()+request.toUrl()), rootEle);
    }
	
	/**
	 * Form-encodes the pairs as UTF-8 and joins them with '&'. Example: [(limit, 10), (q, "x y")]
	 * gives "limit=10&q=x+y". Null or empty gives "".
	 */
	protected String getUrlParam(List<NameValuePair> params) {
		String urlParams = "";
		if (params != null && !params.isEmpty()){
			urlParams = URLEncodedUtils.format(params,"utf-8");
		}
		return urlParams;
	}
	
	public CreateResponse createOAuthRequest(CreateRequest request,String responseRootEle) throws IOException {
        return new CreateResponse(doPostOAuth(buildOAuthUrl()+request.toUrl(), request),responseRootEle);
    }
	
	/**
	 * OAuth URLs use the bare server URI, not the web-service URL from buildWsapiUrl.
	 */
	public String buildOAuthUrl(){
        return server.toString();
    }

	@Override
	public GetResponse get(GetRequest request, String rootEle) throws IOException{
		// The '?' is added only when there are parameters, so a GET with none has no empty query
		// string.
		StringBuffer params = new StringBuffer();
		if (request.getParams() != null && !request.getParams().isEmpty()){
			params.append("?");
			params.append(getUrlParam(request.getParams()));
		}
        return new GetResponse(doGet(buildWsapiUrl()+request.toUrl()+params), rootEle);
    }
	
	@Override
	protected String doRequest(HttpRequestBase request) throws IOException {
        try {
            if (headers != null){
            	for(Header header : headers){
            		request.addHeader(header);
            	}
            }
            // ------------- handle no proxy --------------

            if (noProxyHostList == null && System.getProperty("http.nonProxyHosts") != null) {
            	// The list is read from the system property once, while the inherited field is
            	// still null. Entries are split on '|'.
            	String noProxyHost = System.getProperty("http.nonProxyHosts");
            	if(noProxyHost != null && noProxyHost.length() > 0) {
            		String[] noProxyHostArr = noProxyHost.split(Pattern.quote("|"));
                	noProxyHostList = Collections.synchronizedList((new ArrayList<>(Arrays.asList(noProxyHostArr))));
            	}
            }
            // Calls getSessionInfo only while session is null, so one pooled session serves all
            // later requests on this instance.
            if ( sessionPool != null ){
            		if ( session == null ) {
            			session = getSessionInfo();
            		}
                    if ( session != null ) {
                    	String sessionId = session.get(1);
                    	if( sessionId != null ){
                            request.setHeader("Cookie", "JSESSIONID=" + session.get(1));
                    	}
                    }

            }
            if (noProxyHostList != null && noProxyHostList.size() > 0) {
                // Hosts are matched by exact equality with the request host, so a wildcard entry
                // only matches a host spelled exactly that way. DefaultRoutePlanner with no proxy
                // set sends the request directly.
                if (noProxyHostList.contains(request.getURI().getHost())){
                    DefaultRoutePlanner routePlanner = new DefaultRoutePlanner(null);
                    this.builder.setRoutePlanner(routePlanner);
                } else {
                	setProxy(this.builder);
                }
            } else {
                setProxy(this.builder);
            }
            // The client is rebuilt on every call so the route planner or proxy just set on the
            // builder takes effect. The one before is closed, with its connections.
            if (httpClient != null) {
                httpClient.close();
            }
            httpClient = this.builder.build();
            HttpResponse response = httpClient.execute(request);

            // Read the JSESSIONID from the response cookie, and update the current session if required
            Header header = response.getFirstHeader("Set-Cookie");
            if( header != null) {
                String value = header.getValue();
                if( value!= null && value.contains("JSESSIONID") ) {
                	// Example: "JSESSIONID=abc; Path=/" gives index 0 and endIndex at the ';', so
                	// jsessionId is "abc". With no ';' the rest of the value is taken.
                	int index = value.indexOf("JSESSIONID=");
                	int endIndex = value.indexOf(";", index);
                	if (endIndex < 0) {
                		endIndex = value.length();
                	}
                	String jsessionId = value.substring(index + "JSESSIONID=".length(),endIndex);
                	if (jsessionId != null && session != null) {
                		// Updating index 1 in place lets the next request send the new id. The
                		// same list is what the caller hands back to the pool.
                		session.set(1, jsessionId);
                	}
                }
            }
            // 404 counts as success here, so a missing record returns its body instead of
            // throwing. Any other status throws; the catch below rethrows it as a new IOException
            // with the same status-line message.
            if (response.getStatusLine().getStatusCode() != 200
                    && response.getStatusLine().getStatusCode() != 201
                    && response.getStatusLine().getStatusCode() != 202
                    && response.getStatusLine().getStatusCode() != 204
                    && response.getStatusLine().getStatusCode() != 404) {
                throw new IOException(response.getStatusLine().toString());
            }
            HttpEntity entity = response.getEntity();
            // No entity, as with a 204, gives null rather than an empty string.
            if (entity == null)
            	return null;
            String resstring =EntityUtils.toString(entity,"UTF-8");
            // replaceAll reads its first argument as a regex, so the '.' there matches any
            // character.
            return resstring.replaceAll("throw 'allowIllegalResourceCall is false.';", "").trim();
        }
        catch (UnknownHostException e){
            // Rethrown with an "Unknown Host : " prefix. Every other exception, including the
            // status IOException above, becomes a plain IOException carrying only the original
            // message.
            throw new UnknownHostException("Unknown Host : "+e.getMessage());
        }
        catch (Exception e){
            throw new IOException(e.getMessage());
        }

    }

    /**
     * Asks the pool for a session. When none is free, it waits on the pool's LOCK, which it must
     * hold to call wait, for up to ten minutes or until releaseSession notifies, then asks again.
     * count carries across rounds. With a retry counter of 3, the third fruitless wait brings
     * count to 3 and throws.
     */
    private ArrayList<String> getSessionInfo() throws Exception{
        int count = 0;
        ArrayList<String> session = null;
        /*
         * Retrying for session for configured number of times.
         */
        while( session == null ) {
            session = sessionPool.getSession();
            if(log.isTraceEnabled()){
                log.trace("Thread ID :: " + Thread.currentThread().getId() + " session info :: " + (session != null ? session.get(0) : null));
            }
            if( session == null ){
                synchronized( sessionPool.LOCK ){
                    if( session == null ){
                        /*
                         * Waiting up to 10 minutes before asking the pool again.
                         */
                        while( count <= sessionPool.getSessionRetryCounter() ) {
                            sessionPool.LOCK.wait( 10 * 60 * 1000 );
                            count++;
                            if(log.isTraceEnabled()){
                                log.trace("Thread ID :: " + Thread.currentThread().getId() + " count :: " + count + " session info :: " + session);
                            }
                            if( session == null ) {
                                break;
                            }
                        }
                        if( count >= sessionPool.getSessionRetryCounter() ){
                            if(log.isErrorEnabled()){
                                log.error("Thread ID :: " + Thread.currentThread().getId() + " count :: " + count + " session info :: " + session);
                                log.error("No session information available. please increase session pool size. ");
                            }
                            throw new Exception("No session information available. please increase session pool size. ");
                        }
                    }
                }
            }
        }
        if(log.isDebugEnabled()){
            log.debug("Thread ID :: " + Thread.currentThread().getId() + " count :: " + count + " session info :: " + (session != null ? session.get(0) : null));
        }
        return session;
    }
}
