package branobex.web;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.opensaml.saml.saml2.core.Response;

import branobex.object.Attributes;
import branobex.object.Configuration;
import branobex.object.SAMLConfig;
import branobex.tools.Util;

/**
 * This class contains Teams SAML request related methods
 */
public class MSTeamsConfigurationProvider {

    private static final String IFRAME = "iframe";
    private static final String SEC_FETCH_DEST = "sec-fetch-dest";
    private static final String ENABLE_TEAMS_NOTIFICATIONS = "enableTeamsNotifications";
    private static final String ENTRA_PROXY_CONNECTOR_IPS = "entraProxyConnectorIps";

    private static final Log log = LogFactory.getLog(MSTeamsConfigurationProvider.class);

    // Define page constants
    public static final String MOBILE_HOME_URL = "/ui/index.jsf";
    public static final String MS_TEAMS_AUTH_END_URL = "/ui/msTeamsAuthEnd.jsf";

    //Define authenticators constants
    public static final String TEAMS_SAML_AUTHENTICATED = "teamsSAMLAuthenticated";
    /**
     * When this value is passed as the authenticator, the session check is skipped for each app.
     */
    public static final String TEAMS_AUTHENTICATOR_BEFORE_PHASE1_PHASE2 = "TeamsAuthenticatorBeforePhase1OrPhase2";

    private HttpServletRequest httpRequest;
    private HttpServletResponse httpResponse;

    /**
     * default constructor
     */
    public MSTeamsConfigurationProvider() {
    }

    /**
     * setter for HttpServletRequest
     * @param httpRequest
     */
    public void setHttpRequest(HttpServletRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    /**
     * setter for HttpServletResponse
     * @param httpResponse
     */
    public void setHttpResponse(HttpServletResponse httpResponse) {
        this.httpResponse = httpResponse;
    }

    /**
     * This method is used to check whether the requested API is a Teams Single Sign-On Request.
     * It is applicable for Phase 1 and Phase 2 navigation for both SP and Entra initiated request.
     *
     * @param httpRequest
     * @return boolean flag true if requested API is for Teams SSO
     */
    public static boolean isTeamsRequest(HttpServletRequest httpRequest, String authenticator) {
        boolean isTeamsSAMLCompleted = false;
        // Both system flags are read on every call. Each must be true before any app is examined.
        final boolean teamsSAMLEnabled = Configuration.getSystemConfig().getBoolean("teamsSAMLEnabled", false);
        final boolean teamsNotificationsEnabled = Configuration.getSystemConfig().getBoolean(ENABLE_TEAMS_NOTIFICATIONS, false);

        if (teamsSAMLEnabled && teamsNotificationsEnabled) {
            // The result is true if any app with notifications enabled accepts the request. An
            // empty cache gives false.
            isTeamsSAMLCompleted = ApplicationsAttributesCache.getApplicationsAttributesSet()
                    .stream()
                    .filter(attributes -> !Util.isEmpty(attributes) && Util.nullsafeBoolean(attributes.getBoolean(ENABLE_TEAMS_NOTIFICATIONS)))
                    .anyMatch(attributes -> isRequestAllowedForApp(httpRequest, attributes, authenticator));
        }

        return isTeamsSAMLCompleted;
    }

    private static boolean isRequestAllowedForApp(HttpServletRequest httpRequest, Attributes<String, Object> attributes, String authenticator) {
        final List<String> connectorIps = attributes.getList(ENTRA_PROXY_CONNECTOR_IPS);
        final boolean remoteAddrValid = isRemoteAddrValid(httpRequest, connectorIps);
        // This is the servlet path, not the context path, so it compares directly to
        // MOBILE_HOME_URL.
        final String contextPath = httpRequest.getServletPath();

        // Case: Phase 1 for both SP initiated and Entra initiated CSSO
        if (Util.isNotNullOrEmpty(authenticator) && TEAMS_AUTHENTICATOR_BEFORE_PHASE1_PHASE2.equals(authenticator)
                || (TEAMS_SAML_AUTHENTICATED.equals(authenticator) && MOBILE_HOME_URL.equals(contextPath))) {
            // && binds tighter than ||, so this branch runs for the before-phase marker, or for
            // TEAMS_SAML_AUTHENTICATED only on MOBILE_HOME_URL. Here only the remote address is
            // checked, not the session flag.
            log.debug("authenticator: " + authenticator);

            return remoteAddrValid;
        }

        // Case: Phase 2 for both SP initiated and Entra initiated CSSO
        return remoteAddrValid && isTeamsSAMLSSOAuthenticated(httpRequest);
    }

    /**
     * This method checks the remote address against the configured IP addresses or CIDR ranges.
     *
     * @param httpRequest
     * @return boolean flag true if validation is successful else false.
     */
    private static boolean isRemoteAddrValid(HttpServletRequest httpRequest, List<String> connectorIps) {
        final String remoteAddr = httpRequest.getRemoteAddr();
        // A missing remote address or an app with no connector IP list always fails. Such an app
        // can never match.
        return remoteAddr != null && connectorIps != null
                && Util.isRemoteAddressInConfiguredIpsOrCidrs(connectorIps, remoteAddr);
    }

    /**
     * This method is used to validate whether the teams SSO request is authenticated.
     * This method checks whether your app is in Teams SSO authenticated state
     *
     * @param httpRequest
     * @return boolean flag true if Teams SSO request is authenticated else false
     */
    private static boolean isTeamsSAMLSSOAuthenticated(HttpServletRequest httpRequest) {
        // getSession(true) creates a session when none exists, so this check can have a side
        // effect. A new session has no msTeamsMode and yields false.
        HttpSession httpSession = httpRequest.getSession(true);
        return Util.otob(httpSession.getAttribute("msTeamsMode"));
    }

    /**
     * This method checks whether the Teams authentication has been completed in the current session.
     *
     * @param httpRequest
     * @return boolean flag true if the session is marked as Teams authentication completed.
     */
    public static boolean isMsTeamsAuthCompleted(HttpServletRequest httpRequest) {
        //It is null if request bypasses login page i.e user already logged in
        HttpSession httpSession = httpRequest.getSession(false);
        // getSession(false) never creates a session. If there is no session, the result is false.
        return httpSession!=null && Util.otob(httpSession.getAttribute("msTeamsAuthCompleted"));
    }

    /**
     * This method checks whether a redirect to the Teams auth end page is required.
     *
     * @param httpRequest
     * @return boolean flag true if the request is a Teams request and the Teams authentication is completed.
     */
    public static boolean isTeamsAuthEndRedirectRequired(HttpServletRequest httpRequest) {
        // A null authenticator skips the Phase 1 branch, so the app check also needs msTeamsMode
        // in the session. That check may create a session before the completion flag is read.
        return httpRequest!=null && isTeamsRequest(httpRequest, null) && isMsTeamsAuthCompleted(httpRequest);
    }

    /**
     * This method checks whether the origin header of the client is valid for CORS
     * @param originHeader
     * @return true if CORS is allowed for request else false.
     */
    public static boolean isCorsAllowedForRequest(String originHeader) {
        // The origin must equal the configured address exactly and case-sensitively, with no URL
        // normalization. An unset address allows nothing.
        final String teamsAuthWrapperAddress = Configuration.getSystemConfig().getString("teamsAuthWrapperAddress");

        //Check if originHeader matches to the teams wrapper address configured for cross domain authentication.
        return Util.isNotNullOrEmpty(teamsAuthWrapperAddress) && Util.isNotNullOrEmpty(originHeader)
                && teamsAuthWrapperAddress.equals(originHeader);
    }

    /**
     * This method is to be used to check whether the page is being loaded in an iframe
     * @param httpRequest HTTP Request / HTTP Servlet Request
     * @return Returns TRUE is the page is being loaded in an IFRame, FALSE otherwise
     */
    public static boolean isIframe(HttpServletRequest httpRequest) {
        // If the Sec-Fetch-Dest header is absent, getHeader returns null and the result is false.
        return IFRAME.equals(httpRequest.getHeader(SEC_FETCH_DEST));
    }

    /**
     * Is an allowed javax.faces.resource? Test JSF resource forwards that we need to allow access to for CSRF
     * validation before forwarding unauthenticated users to the login page.
     *
     * @param path The requested path
     * @param resourcePrefix Prefix prepended to each allowed resource
     *
     * @return TRUE if the path starts with the prefix followed by a resource configured in
     * allowedEntraJavaxFacesResources, FALSE otherwise
     */
    public static boolean isAllowedJavaxFacesResource(String path, String resourcePrefix) {
        // The allowed list is rebuilt from system config on every call. A missing list becomes
        // empty and gives false. Matching is by prefix. For example, prefix
        // "/javax.faces.resource/" with entry "jsf.js" also accepts
        // "/javax.faces.resource/jsf.js?ln=x".
        Set<String> allowedEntraJavaxFacesResources = new HashSet<>(Optional.ofNullable(Configuration.getSystemConfig()
                .getList("allowedEntraJavaxFacesResources")).orElse(Collections.emptyList()));

        // Verify if resource is supported and allowed in List
        return Util.isNotNullOrEmpty(path) && !allowedEntraJavaxFacesResources.isEmpty() && allowedEntraJavaxFacesResources.stream()
                .anyMatch(resource -> path.startsWith(resourcePrefix + resource));
    }

    /**
     * This method is used to validate the Phase 1 of Teams Identity Served Pre Integrated Single Sign On Request.
     * It checks whether the request is a Teams request allowed for a Teams enabled application.
     *
     * @param httpRequest
     * @return boolean flag true if the Teams request validation is successful else false.
     */
    public static boolean validatePhase1TeamsSAML(HttpServletRequest httpRequest) {
        // The marker makes each app check only the remote address, so Phase 1 passes before
        // msTeamsMode is set in the session.
        return isTeamsRequest(httpRequest, TEAMS_AUTHENTICATOR_BEFORE_PHASE1_PHASE2);
    }


    /**
     * This method is used to validate the Phase 2 SP initiated Single Sign-On Request.
     *
     * @param httpRequest
     * @param samlResponse
     * @return boolean flag true if the Teams request is valid and the response destination matches the ACS.
     */
    public static boolean validatePhase2TeamsSAML(HttpServletRequest httpRequest, Response samlResponse, SAMLConfig teamsSamlConfig) {
        //Check if idpResponseDestination and acs are same and
        //Check if Teams request is valid.
        return isTeamsRequest(httpRequest, TEAMS_AUTHENTICATOR_BEFORE_PHASE1_PHASE2)
                && Util.areUrlsEqual(samlResponse.getDestination(), teamsSamlConfig.getAssertionConsumerService());
    }

}
