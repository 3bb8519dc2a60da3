package branobex.web;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import branobex.authorization.UnauthorizedAccessException;

/**
 * Keeps the pages behind the login: after BasicLoginFilter, a page request from a session
 * without a logged-in user ("principal") is answered 401 with a Basic challenge. A page whose
 * bean refuses the user (UnauthorizedAccessException) is answered 403 with the refusal's message.
 */
public class PageLoginFilter implements Filter {

    public void init(FilterConfig filterConfig) throws ServletException {
    }

    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
            throws IOException, ServletException {
        HttpSession session = ((HttpServletRequest) req).getSession(false);
        if (session == null || session.getAttribute(BaseBean.ATT_PRINCIPAL) == null) {
            HttpServletResponse response = (HttpServletResponse) res;
            response.setHeader("WWW-Authenticate", "Basic realm=\"branobex\"");
            // BranoBexResponseFilter sends the error, with the configured override if any
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            return;
        }
        try {
            chain.doFilter(req, res);
        } catch (ServletException | RuntimeException e) {
            HttpServletResponse response = (HttpServletResponse) res;
            for (Throwable t = e; t != null; t = (t.getCause() == t) ? null : t.getCause()) {
                if (t instanceof UnauthorizedAccessException && !response.isCommitted()) {
                    response.resetBuffer();
                    response.sendError(HttpServletResponse.SC_FORBIDDEN, t.getLocalizedMessage());
                    return;
                }
            }
            throw e;
        }
    }

    public void destroy() {
    }
}
