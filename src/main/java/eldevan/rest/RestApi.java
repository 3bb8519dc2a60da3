/*
 * Sends JSON requests over HTTP and returns the response bodies. The typed methods append a
 * request object's path to buildWsapiUrl() and wrap the body string, with the caller's rootEle, in
 * a response object. The raw methods take absolute URLs and hand the body back as a UTF-8 stream.
 * Every call ends in doRequest, which adds the shared headers and Basic authentication, builds the
 * single client on first use (applying setProxy), and turns any status outside 2xx into an
 * IOException. Changes to builder only take effect if they are made before the first request, and
 * close() releases the client once it exists.
 */
package eldevan.rest;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPatch;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;

import eldevan.rest.request.CreateRequest;
import eldevan.rest.request.GetRequest;
import eldevan.rest.request.QueryRequest;
import eldevan.rest.request.RallyCreateRequest;
import eldevan.rest.request.RallyDeleteRequest;
import eldevan.rest.request.RallyUpdateRequest;
import eldevan.rest.request.UpdateRequest;
import eldevan.rest.response.CreateResponse;
import eldevan.rest.response.DeleteResponse;
import eldevan.rest.response.GetResponse;
import eldevan.rest.response.QueryResponse;
import eldevan.rest.response.UpdateResponse;

/**
 * A JSON web service client. Request paths are relative to buildWsapiUrl(): the server, then the
 * context URL, then the API version. Every request carries the given headers, and Basic
 * authentication when a user name is given. The raw calls take absolute URLs.
 */
public class RestApi implements Closeable {

	/**
	 * Its string form starts every typed request URL, and its scheme chooses which proxy
	 * properties setProxy reads.
	 */
	protected URI server;
	/**
	 * Added to every request; null means none. A header named Authorization in this list stops the
	 * Basic header from being set.
	 */
	protected List<Header> headers;
	/**
	 * Null until the first doRequest, which builds it once from builder; every later request
	 * reuses it.
	 */
	protected CloseableHttpClient httpClient;
	/**
	 * Subclasses may configure this before the first request; it is not read again after the
	 * client is built.
	 */
	protected HttpClientBuilder builder;
	/** Hosts reached without the proxy; filled by subclasses that honour http.nonProxyHosts. */
	protected List<String> noProxyHostList;

	/**
	 * When null, no Authorization header is added; a null password is sent as an empty one.
	 */
	private String userName;
	private String password;
	private String apiVersion;
	private String contextUrl;

	public RestApi(URI server, String userName, String password, String apiVersion,
			String contextUrl, List<Header> headers) {
		this.server = server;
		this.userName = userName;
		this.password = password;
		this.apiVersion = apiVersion;
		this.contextUrl = contextUrl;
		this.headers = headers;
		this.builder = HttpClientBuilder.create();
	}

	/**
	 * The server URL (without a trailing slash) followed by the context URL and the API version.
	 */
	public String buildWsapiUrl() {
		// Trailing slashes are stripped so the context URL supplies the only separator.
		String base = server.toString();
		while (base.endsWith("/"))
			base = base.substring(0, base.length() - 1);
		return base + (contextUrl != null ? contextUrl : "") + (apiVersion != null ? apiVersion : "");
	}

	public CreateResponse create(CreateRequest request, String rootEle) throws IOException {
		// The request supplies only the path; it is posted under the base URL with the request's
		// JSON, which may be null.
		return new CreateResponse(doPost(buildWsapiUrl() + request.toUrl(), request.getBody()), rootEle);
	}

	public CreateResponse create(RallyCreateRequest request, String rootEle) throws IOException {
		// Here the body wraps the fields under the type name (see RallyCreateRequest.getBody).
		return new CreateResponse(doPost(buildWsapiUrl() + request.toUrl(), request.getBody()), rootEle);
	}

	public UpdateResponse update(UpdateRequest request, String rootEle) throws IOException {
		return new UpdateResponse(doPost(buildWsapiUrl() + request.toUrl(), request.getBody()), rootEle);
	}

	/**
	 * Posts the given body text instead of the request's own JSON.
	 */
	public UpdateResponse update(UpdateRequest request, String body, String rootEle) throws IOException {
		// A null body sends the POST with no entity.
		return new UpdateResponse(doPost(buildWsapiUrl() + request.toUrl(), body), rootEle);
	}

	public UpdateResponse update(RallyUpdateRequest request, String rootEle) throws IOException {
		return new UpdateResponse(doPost(buildWsapiUrl() + request.toUrl(), request.getBody()), rootEle);
	}

	public DeleteResponse delete(RallyDeleteRequest request, String rootEle) throws IOException {
		// The delete is sent as HTTP DELETE with no body.
		return new DeleteResponse(doRequest(new HttpDelete(buildWsapiUrl() + request.toUrl())), rootEle);
	}

	public GetResponse get(GetRequest request, String rootEle) throws IOException {
		return new GetResponse(doGet(buildWsapiUrl() + request.toUrl()), rootEle);
	}

	public QueryResponse query(QueryRequest request, String rootEle) throws IOException {
		// A query is a plain GET; filter and paging travel in the path that QueryRequest builds.
		return new QueryResponse(doGet(buildWsapiUrl() + request.toUrl()), rootEle);
	}

	/**
	 * Raw URLs are used as given, with no base prefix; a response without a body becomes an empty
	 * stream.
	 */
	public InputStream doRawGet(String url) throws IOException {
		return toStream(doRequest(new HttpGet(url)));
	}

	public InputStream doRawDelete(String url) throws IOException {
		return toStream(doRequest(new HttpDelete(url)));
	}

	public InputStream doRawPost(String url, String body) throws IOException {
		return toStream(doRequest(withBody(new HttpPost(url), body)));
	}

	public InputStream doRawPatch(String url, String body) throws IOException {
		return toStream(doRequest(withBody(new HttpPatch(url), body)));
	}

	public InputStream doRawPut(String url, InputStream body) throws IOException {
		HttpPut put = new HttpPut(url);
		// The caller's stream is sent as a JSON entity and is read while the request executes.
		put.setEntity(new InputStreamEntity(body, ContentType.APPLICATION_JSON));
		return toStream(doRequest(put));
	}

	/**
	 * Protected so subclasses can issue GETs through the same headers, authentication and status
	 * check.
	 */
	protected String doGet(String url) throws IOException {
		return doRequest(new HttpGet(url));
	}

	private String doPost(String url, String body) throws IOException {
		return doRequest(withBody(new HttpPost(url), body));
	}

	private static HttpRequestBase withBody(HttpEntityEnclosingRequestBase request, String body) {
		// When the body is null no entity is set, so the request goes out without a body.
		if (body != null)
			request.setEntity(new StringEntity(body, ContentType.APPLICATION_JSON));
		return request;
	}

	private static InputStream toStream(String body) {
		// A null body, as from a response with no entity, becomes a zero-length stream rather than
		// null.
		return new ByteArrayInputStream((body != null ? body : "").getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Sends the request and returns the response body, or null when it has none. A status
	 * outside 2xx throws an IOException with the status line and the body.
	 */
	protected String doRequest(HttpRequestBase request) throws IOException {
		if (headers != null) {
			// addHeader appends, so a header already on the request is kept alongside this one,
			// not replaced.
			for (Header header : headers)
				request.addHeader(header);
		}
		if (userName != null && !request.containsHeader("Authorization")) {
			// For user "u" and a null password, "u:" is Base64-encoded into the header value.
			String credentials = userName + ":" + (password != null ? password : "");
			request.setHeader("Authorization", "Basic "
					+ Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
		}
		if (httpClient == null) {
			// The proxy is chosen only here, once, so system properties changed after the first
			// request are ignored.
			setProxy(builder);
			httpClient = builder.build();
		}
		HttpResponse response = httpClient.execute(request);
		HttpEntity entity = response.getEntity();
		// The body is read before the status check so that error messages can include it; a
		// missing entity yields null.
		String body = (entity != null) ? EntityUtils.toString(entity, StandardCharsets.UTF_8) : null;
		int status = response.getStatusLine().getStatusCode();
		// For example, 204 returns normally with a null body, while 302 or 404 throws.
		if (status < 200 || status > 299)
			throw new IOException(response.getStatusLine().toString() + (body != null ? ": " + body : ""));
		return body;
	}

	/**
	 * Routes requests through the proxy named by the JVM's https.proxyHost/http.proxyHost
	 * properties (for the server's scheme), when one is set.
	 */
	protected void setProxy(HttpClientBuilder builder) {
		// A URI without a scheme falls back to "http", so the http.* properties apply.
		String scheme = (server.getScheme() != null) ? server.getScheme() : "http";
		String host = System.getProperty(scheme + ".proxyHost");
		if (host != null && !host.isEmpty()) {
			// The default port is 443 for https and 80 otherwise; a non-numeric port property
			// throws NumberFormatException.
			int port = Integer.parseInt(System.getProperty(scheme + ".proxyPort", "https".equals(scheme) ? "443" : "80"));
			builder.setProxy(new HttpHost(host, port));
		}
	}

	@Override
	public void close() throws IOException {
		// Closing before any request is a no-op because the client was never built.
		if (httpClient != null)
			httpClient.close();
	}
}
