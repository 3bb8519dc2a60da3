package branobex.rest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.UriInfo;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.Notary;
import branobex.authorization.Authorizer;
import branobex.authorization.AuthorizationUtility;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.ElectronicSignature;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.web.UserContext;

/**
 * Base of every REST resource. A root resource gets the HTTP request from Jersey; a sub-resource
 * is built on its parent and shares the parent's request.
 *
 * The context of the request is the thread's current context; when there is none, the first
 * getContext opens one, which ContextReleaseListener releases when the request has finished.
 * The logged-in user is the Identity named by the HTTP session attribute "principal".
 */
public class BaseResource implements UserContext {

    /**
     * Request attribute holding the context this request opened.
     */
    static final String ATT_CREATED_CONTEXT = "branobex.rest.createdContext";

    /**
     * Session attribute naming the logged-in Identity.
     */
    static final String ATT_PRINCIPAL = "principal";

    /**
     * Session attribute holding the user's TimeZone.
     */
    static final String ATT_TIME_ZONE = "timeZone";

    @Context
    protected HttpServletRequest request;

    @Context
    protected UriInfo uriInfo;

    private Identity loggedInUser;

    public BaseResource() {
    }

    public BaseResource(BaseResource parent) {
        this.request = parent.request;
        this.uriInfo = parent.uriInfo;
    }

    @Override
    public BranoBexContext getContext() throws GeneralException {
        BranoBexContext context = BranoBexFactory.getCurrentContext();
        if (context == null) {
            context = BranoBexFactory.createContext("rest");
            request.setAttribute(ATT_CREATED_CONTEXT, context);
        }
        return context;
    }

    /**
     * Throws unless the logged-in user passes every authorizer.
     */
    public void authorize(Authorizer... authorizers) throws GeneralException {
        AuthorizationUtility.authorize(this, authorizers);
    }

    /**
     * Checks the credentials users give.
     */
    public Notary getNotary() throws GeneralException {
        return new Notary(getContext());
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    /**
     * Whether a failed login may tell the user why it failed (system configuration
     * reportDetailedLoginErrors).
     */
    protected boolean reportDetailedLoginErrors() {
        return Configuration.getSystemConfig().getBoolean("reportDetailedLoginErrors", false);
    }

    /**
     * The electronic signature given in the inputs (accountId, password, samlNameId), null when
     * there are no inputs.
     */
    protected ElectronicSignature getSignature(Map<String, Object> inputs) {
        if (inputs == null) {
            return null;
        }
        ElectronicSignature signature = new ElectronicSignature();
        signature.setAccountId((String) inputs.get("accountId"));
        signature.setPassword((String) inputs.get("password"));
        signature.setSamlNameId((String) inputs.get("samlNameId"));
        return signature;
    }

    public HttpSession getSession() {
        return request.getSession();
    }

    public String getLoggedInUserName() {
        HttpSession session = request.getSession(false);
        return (session == null) ? null : (String) session.getAttribute(ATT_PRINCIPAL);
    }

    @Override
    public Identity getLoggedInUser() throws GeneralException {
        if (loggedInUser == null) {
            String name = getLoggedInUserName();
            if (name != null) {
                loggedInUser = getContext().getObjectByName(Identity.class, name);
            }
        }
        return loggedInUser;
    }

    @Override
    public List<Capability> getLoggedInUserCapabilities() {
        Identity user = getLoggedInUserOrNull();
        return (user == null) ? Collections.emptyList() : user.getCapabilityManager().getEffectiveCapabilities();
    }

    @Override
    public List<String> getLoggedInUserRights() {
        Identity user = getLoggedInUserOrNull();
        return (user == null) ? Collections.emptyList() : user.getCapabilityManager().getEffectiveFlattenedRights();
    }

    private Identity getLoggedInUserOrNull() {
        try {
            return getLoggedInUser();
        } catch (GeneralException e) {
            throw new IllegalStateException("Unable to read the logged-in user", e);
        }
    }

    @Override
    public Locale getLocale() {
        return request.getLocale();
    }

    @Override
    public TimeZone getUserTimeZone() {
        HttpSession session = request.getSession(false);
        TimeZone tz = (session == null) ? null : (TimeZone) session.getAttribute(ATT_TIME_ZONE);
        return (tz == null) ? TimeZone.getDefault() : tz;
    }

    /**
     * The URI matched so far, up to and including this resource's path, without the base URI.
     */
    public String getMatchedUri() {
        return uriInfo.getMatchedURIs().get(0);
    }

    /**
     * Decodes a path parameter that the client encoded once more to carry reserved characters.
     */
    protected String decodeRestUriComponent(String component) throws GeneralException {
        if (component == null) {
            return null;
        }
        try {
            return URLDecoder.decode(component, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new GeneralException(e);
        }
    }
}
