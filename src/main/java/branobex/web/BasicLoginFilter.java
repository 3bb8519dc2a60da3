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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.Notary;
import branobex.object.Identity;
import branobex.tools.GeneralException;

/**
 * Logs a caller in from HTTP Basic credentials: the Notary checks them against the Identity's
 * password, and the session attribute "principal" names the Identity from then on. Wrong
 * credentials are answered with 401; a request without credentials passes on as it is.
 */
public class BasicLoginFilter implements Filter {

    private static final Log log = LogFactory.getLog(BasicLoginFilter.class);

    private static final String BASIC = "Basic ";

    public void init(FilterConfig filterConfig) throws ServletException {
    }

    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
            throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        String header = request.getHeader("Authorization");
        if (header != null && header.regionMatches(true, 0, BASIC, 0, BASIC.length())) {
            String name = null;
            try {
                String credentials = new String(Base64.getDecoder().decode(header.substring(BASIC.length()).trim()),
                        StandardCharsets.UTF_8);
                int colon = credentials.indexOf(':');
                name = (colon < 0) ? credentials : credentials.substring(0, colon);
                String password = (colon < 0) ? null : credentials.substring(colon + 1);
                BranoBexContext context = BranoBexFactory.createContext("login");
                try {
                    Identity identity = new Notary(context).authenticate(name, password);
                    request.getSession().setAttribute("principal", identity.getName());
                } finally {
                    BranoBexFactory.releaseContext(context);
                }
            } catch (GeneralException | IllegalArgumentException e) {
                log.info("Login failed for " + name + ": " + e.getMessage());
                HttpServletResponse response = (HttpServletResponse) res;
                response.setHeader("WWW-Authenticate", "Basic Realm=\"IdentityIQ\"");
                response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
                return;
            }
        }
        chain.doFilter(req, res);
    }

    public void destroy() {
    }
}
