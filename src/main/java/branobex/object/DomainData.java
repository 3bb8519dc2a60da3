/*
 * Holds the connection and search settings of one directory domain as String, boolean and list
 * properties exposed to the XML layer. The map constructor fills them from a configuration map and
 * turns each value into text, a primitive boolean or a list of strings through the private
 * helpers. The no-argument constructor leaves every field at its Java default, for the setters or
 * the XML layer to fill. The map itself is not kept, so keys that have no property are dropped
 * after construction.
 */
package branobex.object;

import java.util.List;
import java.util.Map;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One domain of a directory application: its DN, servers, credentials and
 * search settings.
 */
@XMLClass
public class DomainData {

    String _domainDN;

    public DomainData() {
    }

    @XMLProperty
    public String getDomainDN() {
        return _domainDN;
    }

    public void setDomainDN(String domainDN) {
        _domainDN = domainDN;
    }

    String _authType;

    @XMLProperty
    public String getAuthType() {
        return _authType;
    }

    public void setAuthType(String authType) {
        _authType = authType;
    }

    String _authenticationType;

    @XMLProperty
    public String getAuthenticationType() {
        return _authenticationType;
    }

    public void setAuthenticationType(String authenticationType) {
        _authenticationType = authenticationType;
    }

    /**
     * Primitive boolean, so a flag that was never set reads as false and cannot be told apart from
     * one set to false.
     */
    boolean _disableShadowAccountMembership;

    @XMLProperty
    public boolean isDisableShadowAccountMembership() {
        return _disableShadowAccountMembership;
    }

    public void setDisableShadowAccountMembership(boolean disableShadowAccountMembership) {
        _disableShadowAccountMembership = disableShadowAccountMembership;
    }

    String _domainForestName;

    @XMLProperty
    public String getDomainForestName() {
        return _domainForestName;
    }

    public void setDomainForestName(String domainForestName) {
        _domainForestName = domainForestName;
    }

    String _domainIterateSearchFilter;

    @XMLProperty
    public String getDomainIterateSearchFilter() {
        return _domainIterateSearchFilter;
    }

    public void setDomainIterateSearchFilter(String domainIterateSearchFilter) {
        _domainIterateSearchFilter = domainIterateSearchFilter;
    }

    boolean _enablePasswordLessAuthentication;

    @XMLProperty
    public boolean isEnablePasswordLessAuthentication() {
        return _enablePasswordLessAuthentication;
    }

    public void setEnablePasswordLessAuthentication(boolean enablePasswordLessAuthentication) {
        _enablePasswordLessAuthentication = enablePasswordLessAuthentication;
    }

    String _netBIOS;

    @XMLProperty
    public String getNetBIOS() {
        return _netBIOS;
    }

    public void setNetBIOS(String netBIOS) {
        _netBIOS = netBIOS;
    }

    String _password;

    @XMLProperty
    public String getPassword() {
        return _password;
    }

    public void setPassword(String password) {
        _password = password;
    }

    /**
     * The port is held as text, so a numeric map value such as Integer 636 becomes "636" through
     * str.
     */
    String _port;

    @XMLProperty
    public String getPort() {
        return _port;
    }

    public void setPort(String port) {
        _port = port;
    }

    /**
     * Filled from the map key servers through list, whose unchecked cast lets elements that are
     * not Strings through.
     */
    List<String> _serverList;

    @XMLProperty
    public List<String> getServerList() {
        return _serverList;
    }

    public void setServerList(List<String> serverList) {
        _serverList = serverList;
    }

    String _shadowAccountMembershipFilter;

    @XMLProperty
    public String getShadowAccountMembershipFilter() {
        return _shadowAccountMembershipFilter;
    }

    public void setShadowAccountMembershipFilter(String shadowAccountMembershipFilter) {
        _shadowAccountMembershipFilter = shadowAccountMembershipFilter;
    }

    boolean _useSSL;

    @XMLProperty
    public boolean isUseSSL() {
        return _useSSL;
    }

    public void setUseSSL(boolean useSSL) {
        _useSSL = useSSL;
    }

    String _user;

    @XMLProperty
    public String getUser() {
        return _user;
    }

    public void setUser(String user) {
        _user = user;
    }

    /**
     * A bean holding the values of the map, read under the keys the
     * application configuration stores them under.
     */
    public DomainData(Map<String, Object> map) {
        // With a null map every field keeps its Java default: null for the Strings and the list,
        // and false for the three flags.
        if (map != null) {
            _domainDN = str(map.get("domainDN"));
            // Several keys differ from the property names: authType reads authorizationType,
            // domainForestName reads forestName, netBIOS reads domainNetBiosName, serverList reads
            // servers, and the password-less flag reads enablePasswordLessAuthenticationForDomain.
            _authType = str(map.get("authorizationType"));
            _authenticationType = str(map.get("authenticationType"));
            _disableShadowAccountMembership = bool(map.get("disableShadowAccountMembership"));
            _domainForestName = str(map.get("forestName"));
            _domainIterateSearchFilter = str(map.get("domainIterateSearchFilter"));
            _enablePasswordLessAuthentication = bool(map.get("enablePasswordLessAuthenticationForDomain"));
            _netBIOS = str(map.get("domainNetBiosName"));
            _password = str(map.get("password"));
            _port = str(map.get("port"));
            _serverList = list(map.get("servers"));
            _shadowAccountMembershipFilter = str(map.get("shadowAccountMembershipFilter"));
            _useSSL = bool(map.get("useSSL"));
            _user = str(map.get("user"));
        }
    }

    /**
     * Null stays null instead of becoming "null"; any other value goes through toString.
     */
    private static String str(Object o) {
        return (o == null) ? null : o.toString();
    }

    /**
     * Delegates to Attributes.toBoolean with false as the second argument and returns a primitive,
     * so the flags never hold null.
     */
    private static boolean bool(Object o) {
        return Attributes.toBoolean(o, false);
    }

    @SuppressWarnings("unchecked")
    private static List<String> list(Object o) {
        // Unchecked cast: element types are not checked, so a mismatch shows only when an element
        // is later read as a String.
        return (List<String>) Attributes.toList(o);
    }
}
