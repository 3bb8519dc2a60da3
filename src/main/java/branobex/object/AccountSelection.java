/*
 * Records one account-selection question for a role on an application: the candidate native
 * identities in _accounts, and the answer in _selectedNativeIdentities, _selection and the flags.
 * Nothing here links these fields: setAnswered does not check that a selection was made, and the
 * selected identities are not checked against the candidates.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A question, for a role being provisioned, which of the identity's
 * accounts on an application to use, with the answer.
 */
@XMLClass
public class AccountSelection {

    /**
     * False until a caller sets it; both constructors leave it false.
     */
    boolean _answered;
    String _applicationName;
    boolean _doCreate;
    boolean _implicitCreate;
    String _roleName;
    List<String> _selectedNativeIdentities;

    /**
     * Empty instance whose fields are all null or false.
     */
    public AccountSelection() {
    }

    @XMLProperty
    public boolean isAnswered() {
        return _answered;
    }

    public void setAnswered(boolean answered) {
        _answered = answered;
    }

    @XMLProperty
    public String getApplicationName() {
        return _applicationName;
    }

    public void setApplicationName(String applicationName) {
        _applicationName = applicationName;
    }

    @XMLProperty
    public boolean isDoCreate() {
        return _doCreate;
    }

    public void setDoCreate(boolean doCreate) {
        _doCreate = doCreate;
    }

    @XMLProperty
    public boolean isImplicitCreate() {
        return _implicitCreate;
    }

    public void setImplicitCreate(boolean implicitCreate) {
        _implicitCreate = implicitCreate;
    }

    @XMLProperty
    public String getRoleName() {
        return _roleName;
    }

    public void setRoleName(String roleName) {
        _roleName = roleName;
    }

    /**
     * Both list properties are held by reference: the getters and setters pass the caller's list
     * through, so later changes to that list show in this object.
     */
    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getSelectedNativeIdentities() {
        return _selectedNativeIdentities;
    }

    public void setSelectedNativeIdentities(List<String> selectedNativeIdentities) {
        _selectedNativeIdentities = selectedNativeIdentities;
    }

    String _selection;

    @XMLProperty
    public String getSelection() {
        return _selection;
    }

    public void setSelection(String selection) {
        _selection = selection;
    }

    List<String> _accounts;

    /** Native identities of the accounts to choose from. */
    @XMLProperty(mode = SerializationMode.LIST)
    public List<String> getAccounts() {
        return _accounts;
    }

    public void setAccounts(List<String> accounts) {
        _accounts = accounts;
    }

    /**
     * A question which of the accounts on one application a role uses.
     */
    public AccountSelection(String applicationName, String roleName, List<String> accounts) {
        // Only the question is filled in; every answer field keeps its default, null or false.
        _applicationName = applicationName;
        _roleName = roleName;
        _accounts = accounts;
    }
}
