/*
 * Models a person or workgroup: name details, login password, free-form attributes and
 * preferences, and references to accounts (links), roles, capabilities, scopes, workgroups and two
 * extended identities. Most members are property accessors whose getters are marked for XML
 * serialization. The rest derive values on demand from those fields, such as a displayable name,
 * the accounts on one application, and the effective controlled scopes. Maps and lists are created
 * lazily on first write, so most getters can return null; getWorkgroups is the one that creates an
 * empty list on read. setLinks ties each account back to this identity, and setUIPreference makes
 * this identity the owner of any holder it creates.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A person (or a workgroup): name details, attributes, the accounts
 * (links) held on applications, roles, capabilities and the scopes the
 * identity controls, and personal preferences.
 */
@XMLClass
public class Identity extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** Configuration setting: an identity controls the scope it is assigned to. */
    public static final String CONFIG_IDENTITY_CONTROLS_ASSIGNED_SCOPE = "identityControlsAssignedScope";

    String _firstname;
    String _lastname;
    String _displayName;
    String _email;
    String _password;
    Identity _manager;
    boolean _protected;
    boolean _workgroup;
    Attributes<String, Object> _attributes;
    /**
     * A plain map, unlike _attributes; setPreference creates it as a HashMap on the first non-null
     * value.
     */
    Map<String, Object> _preferences;
    UIPreferences _uiPreferences;
    List<Link> _links;
    List<Bundle> _assignedRoles;
    List<Bundle> _detectedRoles;
    List<RoleAssignment> _roleAssignments;
    List<Capability> _capabilities;
    List<Scope> _controlledScopes;
    Scope _assignedScope;
    List<Identity> _workgroups;
    Identity _extendedIdentity1;
    Identity _extendedIdentity2;

    public Identity() {
    }

    /** The object configuration of identities. */
    public static ObjectConfig getObjectConfig() {
        return ObjectConfig.getObjectConfig(Identity.class);
    }

    @XMLProperty
    public String getFirstname() {
        return _firstname;
    }

    public void setFirstname(String firstname) {
        _firstname = firstname;
    }

    @XMLProperty
    public String getLastname() {
        return _lastname;
    }

    public void setLastname(String lastname) {
        _lastname = lastname;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    /** The display name, else "first last", else the name. */
    public String getDisplayableName() {
        // An empty display name counts as absent. Example: display name "", first name "Ann" and
        // last name null give "Ann " trimmed to "Ann". With both names null the trimmed result is
        // empty, so getName() is returned.
        if (_displayName != null && !_displayName.isEmpty()) {
            return _displayName;
        }
        String full = ((_firstname == null ? "" : _firstname) + " " + (_lastname == null ? "" : _lastname)).trim();
        return full.isEmpty() ? getName() : full;
    }

    @XMLProperty
    public String getEmail() {
        return _email;
    }

    public void setEmail(String email) {
        _email = email;
    }

    /** The password the user logs in with, encrypted or as given. */
    @XMLProperty
    public String getPassword() {
        return _password;
    }

    public void setPassword(String password) {
        _password = password;
    }

    /** The identity this one reports to. */
    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Identity getManager() {
        return _manager;
    }

    public void setManager(Identity manager) {
        _manager = manager;
    }

    /** Whether the identity is kept from being deleted or changed by aggregation. */
    @XMLProperty
    public boolean isProtected() {
        return _protected;
    }

    public void setProtected(boolean value) {
        _protected = value;
    }

    @XMLProperty
    public boolean isWorkgroup() {
        return _workgroup;
    }

    public void setWorkgroup(boolean workgroup) {
        _workgroup = workgroup;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Attributes and preferences
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    public Object getAttribute(String name) {
        // Null both when no attributes exist at all and when the name is absent.
        return (_attributes == null) ? null : _attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        // Attributes are created lazily here, so setAttribute works on a fresh identity; how the
        // value is stored is left to putClean.
        if (_attributes == null) {
            _attributes = new Attributes<>();
        }
        _attributes.putClean(name, value);
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Map<String, Object> getPreferences() {
        return _preferences;
    }

    public void setPreferences(Map<String, Object> preferences) {
        _preferences = preferences;
    }

    public Object getPreference(String name) {
        return (_preferences == null) ? null : _preferences.get(name);
    }

    /** Sets the preference; a null value removes it. */
    public void setPreference(String name, Object value) {
        // A null value never creates the map, and it removes the entry only when a map already
        // exists.
        if (value == null) {
            if (_preferences != null) {
                _preferences.remove(name);
            }
            return;
        }
        if (_preferences == null) {
            _preferences = new HashMap<>();
        }
        _preferences.put(name, value);
    }

    @XMLProperty
    public UIPreferences getUIPreferences() {
        return _uiPreferences;
    }

    public void setUIPreferences(UIPreferences prefs) {
        _uiPreferences = prefs;
    }

    public Object getUIPreference(String name) {
        // Null when there is no preference holder or the holder has no map.
        if (_uiPreferences == null || _uiPreferences.getPreferences() == null) {
            return null;
        }
        return _uiPreferences.getPreferences().get(name);
    }

    /**
     * The UI preference, else the value of defaultName in the defaults
     * (typically the system configuration).
     */
    public Object getUIPreference(String name, Attributes<String, Object> defaults, String defaultName) {
        Object value = getUIPreference(name);
        // Defaults are consulted only when this identity has no value, and under defaultName,
        // which may differ from name. For example, getUIPreference("pageSize", sysConfig,
        // "defaultPageSize") falls back to a system-wide key.
        if (value == null && defaults != null) {
            value = defaults.get(defaultName);
        }
        return value;
    }

    /** Sets the UI preference; a null value removes it. */
    public void setUIPreference(String name, Object value) {
        if (_uiPreferences == null) {
            // Setting null on an identity without a holder returns early rather than creating an
            // empty one; when a holder exists, the null is passed on to its put.
            if (value == null) {
                return;
            }
            // A new holder gets its owner set before any value is put into it.
            _uiPreferences = new UIPreferences();
            _uiPreferences.setOwner(this);
        }
        _uiPreferences.put(name, value);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Accounts, roles, capabilities, scopes
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Link> getLinks() {
        return _links;
    }

    /** The accounts; each becomes an account of this identity. */
    public void setLinks(List<Link> links) {
        // The given list itself is kept, and every element is told that this identity owns it, so
        // the list must not hold null entries.
        _links = links;
        if (links != null) {
            for (Link link : links) {
                link.setIdentity(this);
            }
        }
    }

    /** The first account on the application. */
    public Link getLink(Application app) {
        // Calls getLinks with a null instance, so a link on any instance matches; the result is
        // the first in list order, or null.
        List<Link> links = getLinks(app, null);
        return links.isEmpty() ? null : links.get(0);
    }

    /** The accounts on the application (and instance, when given). */
    public List<Link> getLinks(Application app, String instance) {
        List<Link> result = new ArrayList<>();
        // A null application or no links gives an empty list, never null.
        if (_links != null && app != null) {
            for (Link link : _links) {
                // When a link holds its Application, both id and name must equal those of app, and
                // two null ids count as equal through Objects.equals. Otherwise only the link's
                // stored application name is compared with the name of app.
                boolean sameApp = (link.getApplication() != null)
                    ? Objects.equals(link.getApplication().getId(), app.getId())
                      && Objects.equals(link.getApplication().getName(), app.getName())
                    : Objects.equals(link.getApplicationName(), app.getName());
                // A null instance accepts every link. A given instance must equal the link's
                // instance exactly, so links without an instance are then left out.
                if (sameApp && (instance == null || instance.equals(link.getInstance()))) {
                    result.add(link);
                }
            }
        }
        return result;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE_LIST)
    public List<Bundle> getAssignedRoles() {
        return _assignedRoles;
    }

    public void setAssignedRoles(List<Bundle> roles) {
        _assignedRoles = roles;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE_LIST)
    public List<Bundle> getDetectedRoles() {
        return _detectedRoles;
    }

    public void setDetectedRoles(List<Bundle> roles) {
        _detectedRoles = roles;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<RoleAssignment> getRoleAssignments() {
        return _roleAssignments;
    }

    public void setRoleAssignments(List<RoleAssignment> assignments) {
        _roleAssignments = assignments;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE_LIST)
    public List<Capability> getCapabilities() {
        return _capabilities;
    }

    public void setCapabilities(List<Capability> capabilities) {
        _capabilities = capabilities;
    }

    public CapabilityManager getCapabilityManager() {
        // A new manager wraps this identity on every call; nothing is cached.
        return new CapabilityManager(this);
    }

    @XMLProperty(mode = SerializationMode.REFERENCE_LIST)
    public List<Scope> getControlledScopes() {
        return _controlledScopes;
    }

    public void setControlledScopes(List<Scope> scopes) {
        _controlledScopes = scopes;
    }

    @XMLProperty
    public Scope getAssignedScope() {
        return _assignedScope;
    }

    public void setAssignedScope(Scope scope) {
        _assignedScope = scope;
    }

    /**
     * The scopes the identity controls, with those of its workgroups, and
     * its assigned scope when the configuration says identities control
     * their assigned scope. Each scope once.
     */
    public List<Scope> getEffectiveControlledScopes(Configuration config) {
        List<Scope> result = new ArrayList<>();
        // The result is ordered as own scopes, then each workgroup's scopes in workgroup order,
        // then the assigned scope; addScopes drops nulls and repeats.
        addScopes(result, _controlledScopes);
        // Reads the field rather than getWorkgroups, so this call never creates the workgroup
        // list.
        if (_workgroups != null) {
            for (Identity wg : _workgroups) {
                addScopes(result, wg.getControlledScopes());
            }
        }
        // A null config leaves the assigned scope out, whatever the setting would say.
        if (_assignedScope != null && config != null
            && config.getBoolean(CONFIG_IDENTITY_CONTROLS_ASSIGNED_SCOPE)) {
            List<Scope> one = new ArrayList<>();
            one.add(_assignedScope);
            addScopes(result, one);
        }
        return result;
    }

    private static void addScopes(List<Scope> result, List<Scope> scopes) {
        if (scopes != null) {
            for (Scope s : scopes) {
                // Duplicates are found with contains, which relies on Scope.equals and scans the
                // result each time.
                if (s != null && !result.contains(s)) {
                    result.add(s);
                }
            }
        }
    }

    @XMLProperty(mode = SerializationMode.REFERENCE_LIST)
    public List<Identity> getWorkgroups() {
        // Unlike the other getters this never returns null: the first call stores a new empty
        // list, so reading it changes the object.
        if (_workgroups == null) {
            _workgroups = new ArrayList<>();
        }
        return _workgroups;
    }

    public void setWorkgroups(List<Identity> workgroups) {
        _workgroups = workgroups;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Extended identity attributes
    //
    //////////////////////////////////////////////////////////////////////

    @Override
    public boolean supportsExtendedIdentity() {
        return true;
    }

    @Override
    public Identity getExtendedIdentity(int number) {
        // Any number other than 1 or 2 gives null.
        return (number == 1) ? _extendedIdentity1 : (number == 2) ? _extendedIdentity2 : null;
    }

    public void setExtendedIdentity(Identity identity, int number) {
        // Numbers other than 1 or 2 are ignored without error.
        if (number == 1) {
            _extendedIdentity1 = identity;
        } else if (number == 2) {
            _extendedIdentity2 = identity;
        }
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Identity getExtendedIdentity1() {
        return _extendedIdentity1;
    }

    public void setExtendedIdentity1(Identity identity) {
        _extendedIdentity1 = identity;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Identity getExtendedIdentity2() {
        return _extendedIdentity2;
    }

    public void setExtendedIdentity2(Identity identity) {
        _extendedIdentity2 = identity;
    }

    /** Touches the references so they are loaded while the session is open. */
    @Override
    public void load() {
        if (_links != null) {
            // size() is called only for its side effect, and the result is discarded.
            _links.size();
        }
        if (_assignedRoles != null) {
            _assignedRoles.size();
        }
        if (_detectedRoles != null) {
            _detectedRoles.size();
        }
        if (_capabilities != null) {
            _capabilities.size();
        }
        if (_workgroups != null) {
            _workgroups.size();
        }
        if (_uiPreferences != null) {
            _uiPreferences.getPreferences();
        }
    }
}
