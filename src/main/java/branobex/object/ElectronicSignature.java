/*
 * Holds the account id, password and SAML name id given for an electronic signature as three plain
 * String properties for the XML layer. Each may be null, and the class neither checks nor combines
 * them.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The credentials a user gives to sign an action electronically.
 */
@XMLClass
public class ElectronicSignature {

    String _accountId;
    String _password;
    String _samlNameId;

    public ElectronicSignature() {
    }

    @XMLProperty
    public String getAccountId() {
        return _accountId;
    }

    public void setAccountId(String accountId) {
        _accountId = accountId;
    }

    @XMLProperty
    public String getPassword() {
        return _password;
    }

    public void setPassword(String password) {
        _password = password;
    }

    @XMLProperty
    public String getSamlNameId() {
        return _samlNameId;
    }

    public void setSamlNameId(String samlNameId) {
        _samlNameId = samlNameId;
    }
}
