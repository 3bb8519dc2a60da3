/*
 * Adds Microsoft Teams related response headers and limits which paths Teams requests may reach.
 * init reads the allowedPaths filter parameter once, and every request then reads that list.
 * doFilter first adds a script-src Content-Security-Policy header when the system configuration
 * holds a teamsAuthWrapperAddress and either Teams request parameter is "true". For requests that
 * MSTeamsConfigurationProvider counts as Teams requests, it may add CORS headers and a
 * frame-ancestors policy. It then forwards JSF resources under /ui, passes on allowed paths, or
 * answers 403. All other requests go on down the chain after the first step.
 */
package branobex.web;

import java.io.IOException;
import java.util.List;
import java.util.Map;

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

import branobex.object.Configuration;
import branobex.tools.Util;

public class EntraProxyTeamsHeaderFilter implements Filter {

    private final String ORIGIN_HEADER_NAME = "origin";
    private final String ACCESS_CONTROL_ALLOW_ORIGIN_HEADER_NAME = "Access-Control-Allow-Origin";
    private final String ACCESS_CONTROL_ALLOW_CREDENTIALS_HEADER_NAME = "Access-Control-Allow-Credentials";
    private final String TRUE = "true";
    private final String CONTENT_SECURITY_POLICY_HEADER_NAME = "Content-Security-Policy";
    /**
     * Under the CSP standard, this directive lets only pages from this one origin embed the
     * response in a frame.
     */
    private final String FRAME_ANCESTORS_TEAMS = "frame-ancestors https://teams.microsoft.com";
    private final String UI_JAVAX_FACES_RESOURCE_PATH_PREFIX = "/ui/javax.faces.resource/";
    private final String UI_PATH = "/ui";
    private final String RELATIVE_UI_PATH = "/ui/";
    private final String EMPTY_STRING = "";


    private final Log log = LogFactory.getLog(EntraProxyTeamsHeaderFilter.class);
    private final String ALLOWED_PATHS = "allowedPaths";
    private final String MS_TEAMS_AUTH_COMPLETE_PARAM = "msTeamsAuthComplete";
    private final String IN_MS_TEAMS_PARAM = "inMSTeams";
    /**
     * The trailing space lets the wrapper address be appended straight onto the string as one more
     * script source.
     */
    private final String SCRIPT_SRC_CSP = "script-src 'self' 'unsafe-inline' 'unsafe-eval' https://res.cdn.office.net/ ";
    private final String SEMI_COLON  = "; ";
    /**
     * Whitelisting urls.
     */
    private List<String> allowedPaths;


    /**
     * Constructor.
     *
     */
    public EntraProxyTeamsHeaderFilter() {
       super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * javax.servlet.Filter#init(javax.servlet.FilterConfig)
     */
    public void init(FilterConfig filterConfig) throws ServletException {
        // When the parameter is absent, allowedPaths stays null and isAllowedPaths returns false
        // for every request. Only a bare "/ui/" then passes for Teams requests.
        String allowedPathsConf = filterConfig.getInitParameter(ALLOWED_PATHS);
        if(null != allowedPathsConf){
            this.allowedPaths = Util.csvToList(allowedPathsConf);
        }
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException,
            ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        HttpServletResponse httpResponse = (HttpServletResponse) response;

        Map<String, String[]> parameterMap = httpRequest.getParameterMap();
        if(!Util.isEmpty(parameterMap)) {
            String msTeamsAuthComplete = getParameterValue(parameterMap, MS_TEAMS_AUTH_COMPLETE_PARAM);
            String isInMsTeams = getParameterValue(parameterMap, IN_MS_TEAMS_PARAM);
            Configuration systemConfig = Configuration.getSystemConfig();
            String teamsAuthWrapperAddress = systemConfig.getString("teamsAuthWrapperAddress");
            if(Util.isNotNullOrEmpty(teamsAuthWrapperAddress)) {
                // Only the first value of each parameter counts, and it must equal "true" exactly,
                // with matching case.
                if(TRUE.equals(msTeamsAuthComplete) || TRUE.equals(isInMsTeams)) {
                    log.debug("setting CSP script-src header");
                    // addHeader keeps any CSP header already on the response and adds this one
                    // beside it.
                    httpResponse.addHeader(CONTENT_SECURITY_POLICY_HEADER_NAME, new StringBuilder(SCRIPT_SRC_CSP).append(teamsAuthWrapperAddress).toString());
                }
            }
        }
        if (MSTeamsConfigurationProvider.isTeamsRequest(httpRequest, null)) {
            String originHeader = httpRequest.getHeader(ORIGIN_HEADER_NAME);
            String servletPath = httpRequest.getServletPath();
            if (MSTeamsConfigurationProvider.isCorsAllowedForRequest(originHeader)) {
                httpResponse.addHeader(ACCESS_CONTROL_ALLOW_ORIGIN_HEADER_NAME, originHeader);
                httpResponse.addHeader(ACCESS_CONTROL_ALLOW_CREDENTIALS_HEADER_NAME, TRUE);
                log.debug("added CORS header for httpRequest");
            }
            if (MSTeamsConfigurationProvider.isIframe(httpRequest)) {
                String existingCSP = httpResponse.getHeader(CONTENT_SECURITY_POLICY_HEADER_NAME);
                if(existingCSP == null) {
                    existingCSP = FRAME_ANCESTORS_TEAMS;
                } else {
                    existingCSP = new StringBuilder(existingCSP).append(SEMI_COLON).append(FRAME_ANCESTORS_TEAMS).toString();
                }
                // setHeader replaces every CSP value on the response with the merged string.
                httpResponse.setHeader(CONTENT_SECURITY_POLICY_HEADER_NAME,  existingCSP);
                log.debug("added CSP header httpRequest");
            }
            if(MSTeamsConfigurationProvider.isAllowedJavaxFacesResource(servletPath, UI_JAVAX_FACES_RESOURCE_PATH_PREFIX)) {
                // replaceFirst takes its first argument as a regular expression, and "/ui" has no
                // special characters. For example, "/ui/javax.faces.resource/x.css" becomes
                // "/javax.faces.resource/x.css".
                String newServletPath = servletPath.replaceFirst(UI_PATH, EMPTY_STRING);
                // The request is forwarded to the path without the /ui prefix, and chain.doFilter
                // is not called for it.
                request.getRequestDispatcher(newServletPath).forward(request, response);
            } else {
                allowedRequestedPaths(httpRequest, response, chain);
            }
        } else {
            // Non-Teams requests get no CORS, frame or path handling, only the possible script-src
            // header from above.
            chain.doFilter(request, response);
        }
    }

    /**
     * checks if it is allowed path.
     * @param httpRequest {@link HttpServletRequest}
     * @return boolean
     */
    private boolean isAllowedPaths(HttpServletRequest httpRequest) {
        boolean isAllowed = false;
        if(null != this.allowedPaths && null != httpRequest.getRequestURI() && null != httpRequest.getContextPath()) {
            // The context path is removed from the URI. With context "/app" and URI
            // "/app/ui/home", relativeUrl is "/ui/home".
            final String relativeUrl = httpRequest.getRequestURI().substring(httpRequest.getContextPath().length());
            isAllowed = this.allowedPaths != null &&
                    this.allowedPaths.stream()
                            .anyMatch((allowedPath) -> relativeUrl.startsWith(UI_PATH + allowedPath));
        }
        return isAllowed;
    }

    /**
     * checks if the ui directory is requested.
     * @param httpRequest {@link HttpServletRequest}
     * @return boolean
     */
    private boolean isUIPath(HttpServletRequest httpRequest) {
        String relativeUrl = EMPTY_STRING;
        // With an empty (root) context path, relativeUrl is the whole request URI.
        if(Util.isNotNullOrEmpty(httpRequest.getRequestURI()) && null != httpRequest.getContextPath()) {
            relativeUrl = httpRequest.getRequestURI().substring(httpRequest.getContextPath().length());
        }
        // Only the exact value "/ui/" passes. "/ui" without the trailing slash does not, and
        // neither does "/ui/x".
        return Util.isNotNullOrEmpty(relativeUrl) && RELATIVE_UI_PATH.equals(relativeUrl);
    }

    private void allowedRequestedPaths(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        // A request passes if it matches a configured allowed path or is the bare UI root.
        // Anything else is logged and rejected.
        final boolean isAllowedPaths = isAllowedPaths(httpRequest);
        if (isAllowedPaths || isUIPath(httpRequest)) {
            chain.doFilter(request, response);
        } else {
            // access to this uri not allowed
            log.error("The httpRequest cannot be processed as it does not belong to the list of " +
                    "whitelisted URLs for MS Teams " + httpRequest.getRequestURI());
            // A forbidden request is answered with a 403 on the response.
            ((HttpServletResponse) response).sendError(HttpServletResponse.SC_FORBIDDEN);
        }
    }

    /**
     * Returns the first value given for the key. It returns null when the key is missing or its
     * array is empty.
     */
    private String getParameterValue(Map<String, String[]> parameterMap, String paramKey) {
        String paramValue = null;
        String[] paramValues = parameterMap.get(paramKey);
        if(paramValues != null && paramValues.length > 0) {
            paramValue = paramValues[0];
        }
        return paramValue;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.servlet.Filter#destroy()
     */
    public void destroy() {
        log.debug("Destroying EntraProxyTeamsHeaderFilter ...");
    }
}
