package branobex.web;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.Notary;
import branobex.object.Identity;
import branobex.tools.GeneralException;

/**
 * Opens the request's context and logs a caller in from HTTP Basic credentials: the Notary
 * checks them against the Identity's password, and the session attribute "principal" names the
 * Identity from then on. Wrong credentials are answered with 401, and so is a /rest request
 * without credentials in a session nobody logged in to; a page request without credentials
 * passes on as it is.
 */
public class BasicLoginFilter implements Filter {

    private static final Log log = LogFactory.getLog(BasicLoginFilter.class);

    private static final String BASIC = "Basic ";

    private static final String REST = "/rest";

    public void init(FilterConfig filterConfig) throws ServletException {
    }

    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
            throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        String header = request.getHeader("Authorization");
        BranoBexContext context = null;
        try {
            context = BranoBexFactory.createContext("request");
            boolean refused = (header != null && header.regionMatches(true, 0, BASIC, 0, BASIC.length()))
                    ? !login(context, request, header.substring(BASIC.length()).trim())
                    : REST.equals(request.getServletPath()) && !loggedIn(request);
            if (refused) {
                HttpServletResponse response = (HttpServletResponse) res;
                response.setHeader("WWW-Authenticate", "Basic realm=\"branobex\"");
                // BranoBexResponseFilter sends the error, with the configured override if any
                response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                return;
            }
            chain.doFilter(req, res);
        } catch (GeneralException e) {
            throw new ServletException(e);
        } finally {
            try {
                BranoBexFactory.releaseContext(context);
            } catch (GeneralException e) {
                log.warn("Unable to release the request's context", e);
            }
        }
    }

    private static boolean loggedIn(HttpServletRequest request) {
        HttpSession session = request.getSession(false);
        return session != null && session.getAttribute("principal") != null;
    }

    /**
     * Sets the session's principal when the Base64 credentials name an Identity with that
     * password.
     */
    private boolean login(BranoBexContext context, HttpServletRequest request, String encoded) {
        String name = null;
        try {
            String credentials = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
            int colon = credentials.indexOf(':');
            name = (colon < 0) ? credentials : credentials.substring(0, colon);
            String password = (colon < 0) ? null : credentials.substring(colon + 1);
            Identity identity = new Notary(context).authenticate(name, password);
            HttpSession session = request.getSession(false);
            if (session != null && !identity.getName().equals(session.getAttribute("principal"))) {
                request.changeSessionId();
            }
            request.getSession().setAttribute("principal", identity.getName());
            return true;
        } catch (GeneralException | IllegalArgumentException e) {
            log.info("Login failed for " + name + ": " + e.getMessage());
            return false;
        }
    }

    public void destroy() {
    }
}
