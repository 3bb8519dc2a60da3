/*
 * Tests RestApi against an in-process HttpServer on a loopback port. The server's single handler
 * records each request as one line: method, path, decoded query, Authorization header, X-Test
 * header and body. It answers paths ending in create.js with a CreateResult and every other path
 * with a QueryResult. The test sends one query and one create, then compares the two recorded
 * lines. This checks how RestApi joins the service path, version and type into a URL, and that it
 * adds Basic auth and the extra headers.
 */
package eldevan.rest;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import eldevan.rest.Util.QueryFilter;
import eldevan.rest.request.QueryRequest;
import eldevan.rest.request.RallyCreateRequest;
import eldevan.rest.response.CreateResponse;
import eldevan.rest.response.QueryResponse;

public class RestApiTest {

	private HttpServer server;
	private final List<String> seen = new ArrayList<String>();

	@Before
	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Requests are handled on the server's thread, and seen is read only after RestApi is
		// closed and both calls have returned.
		server.createContext("/", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			exchange.getRequestBody().transferTo(body);
			seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
					+ (exchange.getRequestURI().getRawQuery() != null
							? "?" + URLDecoder.decode(exchange.getRequestURI().getRawQuery(), StandardCharsets.UTF_8) : "")
					+ " "
					+ exchange.getRequestHeaders().getFirst("Authorization") + " "
					+ exchange.getRequestHeaders().getFirst("X-Test") + " " + body.toString(StandardCharsets.UTF_8));
			// The query reply reports TotalResultCount 3 while returning two results, so the test
			// can tell the total apart from the page size.
			String reply = exchange.getRequestURI().getPath().endsWith("/create.js")
					? "{\"CreateResult\":{\"Errors\":[],\"Object\":{\"ObjectID\":7}}}"
					: "{\"QueryResult\":{\"Errors\":[],\"TotalResultCount\":3,\"Results\":[{\"UserName\":\"a\"},{\"UserName\":\"b\"}]}}";
			byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
			// The exact length is sent, so the client reads a fixed-length body rather than a
			// chunked one.
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void queriesAndCreatesUnderTheServiceUrlWithBasicAuthAndHeaders() throws Exception {
		List<Header> headers = new ArrayList<Header>();
		headers.add(new BasicHeader("X-Test", "yes"));
		URI uri = new URI("http://127.0.0.1:" + server.getAddress().getPort() + "/");
		// "/slm/webservice/" and "1.41" are expected to become the path prefix
		// /slm/webservice/1.41/.
		try (RestApi api = new RestApi(uri, "u", "p", "1.41", "/slm/webservice/", headers)) {
			QueryRequest query = new QueryRequest("User");
			query.setQueryFilter(new QueryFilter("Disabled", "=", "false").or(new QueryFilter("Disabled", "=", "true")));
			query.setStart(1);
			query.setPageSize(2);
			QueryResponse page = api.query(query, "QueryResult");
			assertEquals(3, page.getTotalResultCount());
			assertEquals("b", page.getResults().get(1).getAsJsonObject().get("UserName").getAsString());

			JsonObject user = new JsonObject();
			user.addProperty("UserName", "c");
			CreateResponse created = api.create(new RallyCreateRequest("User", user), "CreateResult");
			assertEquals(7, created.getObject().get("ObjectID").getAsInt());
		}
		// The type User becomes user.js. dTpw is the Base64 form of u:p. The line ends in a space
		// because the GET has an empty body.
		assertEquals("GET /slm/webservice/1.41/user.js?fetch=true"
				+ "&query=((Disabled = false) OR (Disabled = true))&start=1&pagesize=2 Basic dTpw yes ", seen.get(0));
		// Creation posts the object wrapped under its type name to /user/create.js.
		assertEquals("POST /slm/webservice/1.41/user/create.js Basic dTpw yes {\"User\":{\"UserName\":\"c\"}}",
				seen.get(1));
	}
}
