/*
 * Holds one home-page link as an XML-serialized object: the action string it starts, a map of
 * arguments, a CSS class, and flags for bulk use and for being disabled. Every property is a plain
 * field with a getter and setter and no checks or defaults beyond the Java ones, so a new link has
 * a null action, null arguments and both flags false.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A link on the home page that starts an action (request access, manage
 * accounts, ...).
 */
@XMLClass
public class QuickLink extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    public static final String ARG_TEXT_ARIA_LABEL = "textAriaLabel";
    public static final String ARG_DISPLAY_COUNT = "displayCount";
    public static final String ARG_DISPLAY_TEXT = "displayText";
    public static final String ARG_LABEL_SCRIPT = "labelScript";
    public static final String LCM_ACTION_REQUEST_ACCESS = "requestAccess";
    public static final String LCM_ACTION_MANAGE_PASSWORDS = "managePasswords";
    public static final String LCM_ACTION_MANAGE_ACCOUNTS = "manageAccounts";
    public static final String LCM_ACTION_CREATE_IDENTITY = "createIdentity";
    public static final String LCM_ACTION_EDIT_IDENTITY = "editIdentity";
    String _action;
    Attributes<String, Object> _arguments;
    /**
     * QuickLinkOptions.assignProperties reads this through isBulk: members of a scope get bulk use
     * only when this is true and the caller also passes bulkFromLink as true, so true here alone
     * is not enough.
     */
    boolean _bulk;
    String _cssClass;
    /**
     * Only stored here; nothing in this class acts on it.
     */
    boolean _disabled;

    public QuickLink() {
    }

    @XMLProperty
    public String getAction() {
        return _action;
    }

    public void setAction(String action) {
        _action = action;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getArguments() {
        return _arguments;
    }

    public void setArguments(Attributes<String, Object> arguments) {
        _arguments = arguments;
    }

    @XMLProperty
    public boolean isBulk() {
        return _bulk;
    }

    public void setBulk(boolean bulk) {
        _bulk = bulk;
    }

    @XMLProperty
    public String getCssClass() {
        return _cssClass;
    }

    public void setCssClass(String cssClass) {
        _cssClass = cssClass;
    }

    @XMLProperty
    public boolean isDisabled() {
        return _disabled;
    }

    public void setDisabled(boolean disabled) {
        _disabled = disabled;
    }
}
