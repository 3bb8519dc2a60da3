package branobex.web;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.UIConfig;
import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Base of the page beans: the request's context (opened by the login filter), the logged-in
 * user named by the session attribute "principal", the request and session maps, and the
 * messages shown on the page (PageLoginFilter keeps the pages behind the login).
 */
public class BaseBean implements UserContext {

    private static final Log log = LogFactory.getLog(BaseBean.class);

    public static final String ATT_PRINCIPAL = "principal";

    /** Session key of the messages kept for the next page (a List of Message). */
    public static final String ATT_SESSION_MESSAGES = "branobexSessionMessages";

    private Identity _loggedInUser;

    public BaseBean() {
    }

    /** Shows on this page the messages kept in the session for it. */
    @SuppressWarnings("unchecked")
    public String getSessionMessages() {
        List<Message> messages = (List<Message>) getSessionScope().remove(ATT_SESSION_MESSAGES);
        if (messages != null) {
            for (Message m : messages) {
                addMessage(m);
            }
        }
        return "";
    }

    /** The request's context (the login filter opens one for every request). */
    public BranoBexContext getContext() {
        try {
            return BranoBexFactory.getCurrentContext();
        } catch (GeneralException e) {
            throw new IllegalStateException("Unable to open a context", e);
        }
    }

    public FacesContext getFacesContext() {
        return FacesContext.getCurrentInstance();
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getSessionScope() {
        FacesContext fc = getFacesContext();
        return (fc == null) ? new java.util.HashMap<String, Object>() : fc.getExternalContext().getSessionMap();
    }

    public String getRequestParameter(String name) {
        FacesContext fc = getFacesContext();
        return (fc == null) ? null : fc.getExternalContext().getRequestParameterMap().get(name);
    }

    /** The request's parameters (name to first value); empty outside a JSF request. */
    public Map<String, String> getRequestParam() {
        FacesContext fc = getFacesContext();
        return (fc == null) ? new java.util.HashMap<String, String>() : fc.getExternalContext().getRequestParameterMap();
    }

    /** The values of the request parameter, or null. */
    public String[] getRequestParameterValues(String name) {
        FacesContext fc = getFacesContext();
        return (fc == null) ? null : fc.getExternalContext().getRequestParameterValuesMap().get(name);
    }

    /** The request parameter, or else the session attribute, of that name. */
    public String getRequestOrSessionParameter(String name) {
        String value = getRequestParameter(name);
        if (value == null) {
            Object o = getSessionScope().get(name);
            value = (o == null) ? null : o.toString();
        }
        return value;
    }

    public String getLoggedInUserName() {
        Object name = getSessionScope().get(ATT_PRINCIPAL);
        return (name == null) ? null : name.toString();
    }

    public Identity getLoggedInUser() throws GeneralException {
        if (_loggedInUser == null) {
            String name = getLoggedInUserName();
            if (name != null) {
                _loggedInUser = getContext().getObjectByName(Identity.class, name);
            }
        }
        return _loggedInUser;
    }

    public List<Capability> getLoggedInUserCapabilities() {
        Identity user = loggedInUserOrNull();
        return (user == null) ? Collections.<Capability>emptyList()
                : user.getCapabilityManager().getEffectiveCapabilities();
    }

    public List<String> getLoggedInUserRights() {
        Identity user = loggedInUserOrNull();
        return (user == null) ? Collections.<String>emptyList()
                : user.getCapabilityManager().getEffectiveFlattenedRights();
    }

    private Identity loggedInUserOrNull() {
        try {
            return getLoggedInUser();
        } catch (GeneralException e) {
            throw new IllegalStateException("Unable to read the logged-in user", e);
        }
    }

    public boolean isSystemAdmin() {
        return Capability.hasSystemAdministrator(getLoggedInUserCapabilities());
    }

    public Locale getLocale() {
        FacesContext fc = getFacesContext();
        return (fc == null || fc.getViewRoot() == null) ? Locale.getDefault() : fc.getViewRoot().getLocale();
    }

    public TimeZone getUserTimeZone() {
        return TimeZone.getDefault();
    }

    /** Throws unless the logged-in user passes every authorizer. */
    public void authorize(branobex.authorization.Authorizer... authorizers) throws GeneralException {
        branobex.authorization.AuthorizationUtility.authorize(this, authorizers);
    }

    public UIConfig getUIConfig() throws GeneralException {
        return UIConfig.getUIConfig();
    }

    /** Shows the message on the page. */
    public void addMessage(Message message) {
        addMessage(message, null);
    }

    /** Shows the message on the page, with the detail message when there is one. */
    public void addMessage(Message summary, Message detail) {
        FacesContext fc = getFacesContext();
        if (summary == null || fc == null) {
            return;
        }
        String text = summary.getLocalizedMessage(getLocale(), getUserTimeZone());
        String detailText = (detail == null) ? text : detail.getLocalizedMessage(getLocale(), getUserTimeZone());
        FacesMessage.Severity severity = summary.isError() ? FacesMessage.SEVERITY_ERROR
                : (summary.getType() == Message.Type.Warn ? FacesMessage.SEVERITY_WARN : FacesMessage.SEVERITY_INFO);
        fc.addMessage(null, new FacesMessage(severity, text, detailText));
    }

    /**
     * The languages the system configuration supports ("supportedLanguages"), when langs is null;
     * else langs.
     */
    public static List<String> getIIQSupportedLanguages(List<String> langs, Configuration config) {
        if (langs != null || config == null) {
            return langs;
        }
        List<?> supported = config.getList("supportedLanguages");
        List<String> result = new ArrayList<>();
        if (supported != null) {
            for (Object lang : supported) {
                result.add(String.valueOf(lang));
            }
        }
        return result;
    }
}
