/*
 * Base servlet for REST-style endpoints. Each request goes through service, which first runs
 * authenticate and stops once a 401 has been written. Otherwise it dispatches by HTTP method, or
 * by a "method" request parameter that forces DELETE or PUT. Each doX handler splits the URL into
 * decoded path segments with parseURL and passes them to a three-argument doX; these send 405
 * unless a subclass overrides them. Subclasses supply performAuthentication and use the static
 * sendResponse family and the parsing helpers to build replies.
 */
package branobex.integration;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.web.util.WebUtil;

/**
 * A "rest-style" servlet. Only applies HTTP Basic Authentication to requests (if
 * enabled).
 */

public abstract class RestServlet extends HttpServlet {

    /**
     * Shared by all instances; every send helper except sendResult logs its message here at error
     * level.
     */
    private static Log log = LogFactory.getLog(RestServlet.class);

    //String constants
    private static final String SERVLET_PARAM_NO_AUTHN = "noAuthentication";
    /**
     * Compared with the reason argument of the five-argument sendResponse to add token-expiry
     * details to the 401 challenge header.
     */
    private static String OAUTH_TOKEN_EXPIRED = "OAUTH_TOKEN_EXPIRED";
    private static String UNSPECIFIED = "UNSPECIFIED";
    private static String OAUTH_ACCESS_TOKEN_INVALID = "OAUTH_ACCESS_TOKEN_INVALID";

    /**
     * Set once in init and read on every request by authenticate; true skips the
     * shouldAuthenticate hook and all credential checks.
     */
    private boolean _noAuthentication;

    //
    // Servlet Init
    //

    public RestServlet() {}

    @Override
    public void init(ServletConfig config) throws ServletException {
        // Must run first so the config is stored in the base servlet and getServletConfig works
        // for subclasses.
        super.init(config);

        // if the interface is explicitly set to be unauthenticated,
        // authentication is skipped for every request
        String noAuthn = config.getInitParameter(SERVLET_PARAM_NO_AUTHN);
        // Only the value "true", in any letter case, disables authentication; a missing parameter
        // or a value like "yes" or "1" leaves it on.
        if (noAuthn == null || !"true".equalsIgnoreCase(noAuthn)) {
            _noAuthentication = false;
        } else {
            _noAuthentication = true;
        }
    }

    //
    // Authentication & Authorization
    //

    /**
     * Get username and password of the user from the request, send
     * error as necessary if it is not found or not accepted and return false.
     */
    private boolean authenticate(HttpServletRequest req, HttpServletResponse resp)
        throws Exception {

        // ok, if this interface is configured to not participate in
        // authentication then short circuit
        if (_noAuthentication) {
            return true;
        }

        // See if access should be authenticated.
        if (!shouldAuthenticate(req)) {
            return true;
        }

        String[] credentials = null;
        // Any exception from extracting credentials becomes a 401 and a false result, so service
        // does not dispatch the request.
        try {
            credentials = getCredentials(req);
        } catch (Exception e) {
            sendUnauthorized(resp, "Username and/or password was not found in HTTP request header or parameters.");
            return false;
        }
        // Index 0 is taken as the username and index 1 as the password.
        String user = credentials[0];
        String password = credentials[1];

        // Exceptions from performAuthentication are not caught here; they reach service, which
        // wraps them in a ServletException.
        if (!performAuthentication(user, password)) {
            sendUnauthorized(resp, "User is unauthorized to access: " + req.getRequestURI());
            return false;
        }
        return true;
    }

    /**
     * Get the credentials from the Authorization header or the
     * authnUsername/authnPassword request parameters.
     *
     * @param req
     *            the HttpServletRequest
     * @return the username and password
     */
    protected String[] getCredentials(HttpServletRequest req) throws Exception {

        String header = req.getHeader("Authorization");
        String user = req.getParameter("authnUsername");
        String pass = req.getParameter("authnPassword");
        // Both the Authorization header and the two parameters are passed on; AuthenticationUtil
        // decides which source is used.
        return AuthenticationUtil.getCredentials(header, user, pass);
    }

    /**
     * Hook for subclasses to exempt selected requests; with the default true, every request is
     * checked unless noAuthentication is set.
     */
    protected boolean shouldAuthenticate(HttpServletRequest req) throws Exception {
        return true;
    }

    /**
     * Perform authentication of the given username and password.
     */
    protected abstract boolean performAuthentication(String username,
                                                     String password)
        throws Exception;


    //
    // Response Utilities
    //

    public static void sendResponse(HttpServletResponse response,
                                    int status, String msg)
        throws IOException {
        sendResponse(response, status, msg, null, null);
    }

    // Overloaded to allow a content type to be specified
    public static void sendResponse(HttpServletResponse response,
            int status, String msg, String contentType)
                    throws IOException {
        sendResponse(response, status, msg, contentType, null);
    }

    /**
     * Every reply built by this class ends here. Status is set first, then the content type, the
     * 401 challenge header, the content length, and finally the body, so headers are in place
     * before the writer is opened.
     */
    public static void sendResponse(HttpServletResponse response,
                                    int status, String msg, String contentType, String reason)
        throws IOException {
        response.setStatus(status);

        // A null content type falls back to text/plain; the charset is always appended, so
        // "application/json" becomes "application/json; charset=UTF-8".
        contentType = (null != contentType) ? contentType : "text/plain";
        response.setContentType(contentType + "; charset=UTF-8");

        // Add the realm to the WWW-Authenticate header
        if(status == HttpServletResponse.SC_UNAUTHORIZED){
            // Sent on every 401 so that clients receive a Basic challenge with the fixed realm.
            StringBuilder authenticateHeaderValue = new StringBuilder("Basic Realm=\"IdentityIQ\"");
            //If OAUTH Token is expired, then tell the client
            if(OAUTH_TOKEN_EXPIRED.equals(reason)){
                authenticateHeaderValue.append(" error=\"invalid_token\", " +
                        "error_description=\"The access token expired\"");
            }

            response.setHeader("WWW-Authenticate", authenticateHeaderValue.toString());


        }

        if (null != msg) {
            String charset = "UTF-8";
            // Length is counted in UTF-8 bytes to match the declared charset, not in characters:
            // "é" is one character but two bytes, so the length is 2.
            byte[] raw = msg.getBytes(charset);
            response.setContentLength(raw.length);
        } else {
            response.setContentLength(0);
        }

        if(HttpServletResponse.SC_UNAUTHORIZED == status){
            // The body of a 401 response is only written when no
            // unauthorized response override applies.
            if(!WebUtil.getUnauthorizedResponseOverride(0, null, null, null)){
                PrintWriter out = response.getWriter();
                if (null != msg) out.print(msg);
                out.flush();
            }
        } else {
            PrintWriter out = response.getWriter();
            if (null != msg) out.print(msg);
            out.flush();
        }
    }

    public void sendSyntaxError(HttpServletResponse response, String msg)
        throws IOException {
        // The 400 is written before logging, so a failure while writing skips the log line.
        sendResponse(response, HttpServletResponse.SC_BAD_REQUEST, msg);
        log.error("Bad request: " + msg);
    }

    public void sendError(HttpServletResponse response, String msg)
        throws IOException {
        sendResponse(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, msg);
        log.error("Internal error: " + msg);
    }

    public void sendMethodNotAllowed(HttpServletResponse response, String msg)
        throws IOException {
        sendResponse(response, HttpServletResponse.SC_METHOD_NOT_ALLOWED, msg);
        log.error("Method not allowed: " + msg);
    }

    public void sendResourceNotFound(HttpServletResponse response, String msg)
        throws IOException {
        sendResponse(response, HttpServletResponse.SC_NOT_FOUND, msg);
        log.error("Not found: " + msg);
    }

    public void sendUnauthorized(HttpServletResponse response, String msg)
        throws IOException {
        sendResponse(response, HttpServletResponse.SC_UNAUTHORIZED, msg);
        log.error("Unauthorized: " + msg);
    }

    public void sendResult(HttpServletResponse response, String msg)
        throws IOException {
        sendResponse(response, HttpServletResponse.SC_OK, msg);
    }

    /**
     * Splits the path info into URL-decoded segments. The path info is only tokenized to count
     * segments; the values come from the raw request URI. Example: URI "/ctx/rest/users/a%20b"
     * with path info "/users/a b" gives 4 URI tokens and 2 path tokens, so start is 2 and the
     * result is [users, a b].
     */
    public List parseURL(HttpServletRequest req)
        throws Exception {
        String pathStr = req.getPathInfo();
        String uriStr = req.getRequestURI();
        // With no path info, delimToList returns null and size() throws; the doX callers turn that
        // into a 400.
        List pathList = delimToList("/", pathStr, false);
        List uriList = delimToList("/", uriStr, false);
        int start = uriList.size() - pathList.size();
        int end = uriList.size();
        List elements = uriList.subList(start, end);
        List decodedElements = new ArrayList();
        if (elements != null)
            for (int i = 0; i < elements.size(); i++) {
                String element = (String) elements.get(i);
                // Each segment is decoded separately after splitting, so an encoded slash stays
                // inside one segment instead of creating a new one.
                element = URLDecoder.decode(element, "UTF-8");
                decodedElements.add(i, element);
            }

        return decodedElements;
    }

    /**
     * Returns null for a null or empty source rather than an empty list. StringTokenizer never
     * yields empty tokens, but trimming can: " , a" split on "," gives ["", "a"], and filterEmpty
     * drops the "".
     */
    public static List delimToList(String delim, String src, boolean filterEmpty) {
        List list = null;
        if (src != null && src.length() > 0) {
            list = new ArrayList();
            for (StringTokenizer st = new StringTokenizer(src, delim); st.hasMoreElements();) {
                String tok = st.nextToken().trim();
                if (!filterEmpty || tok.length() > 0)
                    list.add(tok);
            }

        }
        return list;
    }

    public static void println(Object o) {
        System.out.println(o);
    }

    /**
     * Returns null when the index is past the end or the element is null; callers pass a
     * non-negative index.
     */
    public String getPath(List path, int index) {
        String value = null;
        if (path != null && path.size() > index) {
            Object o = path.get(index);
            if (o != null)
                value = o.toString();
        }
        return value;
    }

    public List getListArgument(HttpServletRequest req, String name) {
        String value = req.getParameter(name);
        // Splits a comma-separated parameter and drops blank entries, so "a, ,b" gives [a, b], and
        // a missing parameter gives null.
        return delimToList(",", value, true);
    }

    public String getPost(HttpServletRequest req)
        throws Exception {
        String post = null;
        // The content length is -1 when it is unknown and 0 for an empty body; in both cases the
        // method returns null.
        int length = req.getContentLength();
        if (length > 0) {
            boolean doInputStream = true;
            if (doInputStream) {
                req.setCharacterEncoding("UTF-8");
                byte chunk[] = new byte[8192];
                // Initial capacity is capped at one chunk; the stream grows as more bytes arrive.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream(Math.min(length, chunk.length));
                ServletInputStream is = req.getInputStream();
                for (int read = 0; read < length;) {
                    // readLine stops after a newline, so n may be smaller than requested; the loop
                    // keeps reading until exactly length bytes are collected. Example: for 10000
                    // bytes, the first call asks for up to 8192 and later calls ask for up to the
                    // remainder.
                    int n = is.readLine(chunk, 0, Math.min(chunk.length, length - read));
                    // A negative count means the stream ended before the declared length was
                    // reached.
                    if (n < 0)
                        throw new Exception("input stream underflow");
                    bytes.write(chunk, 0, n);
                    read += n;
                }

                post = new String(bytes.toByteArray(), "UTF-8");
            } else {
                StringBuffer sb = new StringBuffer();
                req.setCharacterEncoding("UTF-8");
                BufferedReader reader = req.getReader();
                String line;
                do {
                    line = reader.readLine();
                    if (line != null)
                        sb.append(line);
                } while (line != null);
                post = sb.toString();
            }
        }
        return post;
    }

    //
    // Service
    //

    @Override
    public void service(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
        boolean authenticated;
        try {
            // Authentication runs before any dispatch; when it returns false, a 401 has already
            // been written and nothing else is sent.
            authenticated = authenticate(request, response);
        } catch (Exception e) {
            throw new ServletException(e);
        }
        if (authenticated) {
            String override = request.getParameter("method");
            // The match is case-sensitive, so "DELETE" or "Put" fall through to normal dispatch by
            // the HTTP method.
            if ("delete".equals(override)) {
                doDelete(request, response);
            } else if ("put".equals(override)) {
                doPut(request, response);
            } else {
                // Dispatches on the real HTTP method to doGet, doPost, doPut, doDelete and the
                // other handlers of the base servlet.
                super.service(request, response);
            }
        }
    }

    //
    // Get / Post Overrides
    //

    public void doGet(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {
        List path = null;
        try {
            // When parsing fails, path stays null, so the 400 is the only reply and the handler is
            // not called.
            path = parseURL(req);
        } catch (Throwable t) {
            sendSyntaxError(res, "Syntax error in URI");
        }
        // An empty segment list, such as path info "/", produces no response from this method.
        if (path != null && path.size() > 0) {
            try {
                doGet(req, res, path);
            } catch (Throwable t) {
                log.error("Exception in doGet(): " + t, t);
                sendError(res, t.toString());
            }
        }
    }

    public void doGet(HttpServletRequest req, HttpServletResponse res, List path)
        throws Exception {
        // Default for resources without GET support; subclasses override this three-argument form,
        // not the servlet one.
        sendMethodNotAllowed(res, "Resource does not support GET");
    }

    public void doPost(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {
        List path = null;
        try {
            // Same flow as doGet: parse failure sends 400, an empty path sends nothing, and a
            // handler failure sends 500.
            path = parseURL(req);
        } catch (Throwable t) {
            sendSyntaxError(res, "Syntax error in URI");
        }
        if (path != null && path.size() > 0) {
            try {
                doPost(req, res, path);
            } catch (Throwable t) {
                log.error("Exception in doPost(): " + t, t);
                sendError(res, t.toString());
            }
        }
    }

    public void doPost(HttpServletRequest req, HttpServletResponse res, List path)
        throws Exception {
        // Default 405 for POST; subclasses override this form to accept posted data, often read
        // with getPost.
        sendMethodNotAllowed(res, "Resource does not support POST");
    }

    public void doPut(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {
        List path = null;
        try {
            // Also reached when service sees method=put on a GET or POST request; it follows the
            // same parse, dispatch and error flow.
            path = parseURL(req);
        } catch (Throwable t) {
            sendSyntaxError(res, "Syntax error in URI");
        }
        if (path != null && path.size() > 0) {
            try {
                doPut(req, res, path);
            } catch (Throwable t) {
                log.error("Exception in doPut(): " + t, t);
                sendError(res, t.toString());
            }
        }
    }

    public void doPut(HttpServletRequest req, HttpServletResponse res, List path)
        throws Exception {
        // Default 405 for PUT when a subclass does not override this form.
        sendMethodNotAllowed(res, "Resource does not support PUT");
    }

    public void doDelete(HttpServletRequest req, HttpServletResponse res)
        throws ServletException, IOException {
        List path = null;
        try {
            // Also reached when service sees method=delete; parse failures send 400 and handler
            // failures send 500.
            path = parseURL(req);
        } catch (Throwable t) {
            sendSyntaxError(res, "Syntax error in URI");
        }
        if (path != null && path.size() > 0) {
            try {
                doDelete(req, res, path);
            } catch (Throwable t) {
                log.error("Exception in doDelete(): " + t, t);
                sendError(res, t.toString());
            }
        }
    }

    public void doDelete(HttpServletRequest req, HttpServletResponse res,
            List path)
        throws Exception {
        // Default 405 for DELETE when a subclass does not override this form.
        sendMethodNotAllowed(res, "Resource does not support DELETE");
    }

}
