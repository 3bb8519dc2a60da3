/*
 * Holds the connection settings of one directory forest as a bean, with each value exposed through
 * a getter marked for XML serialization and changed through a plain setter. The bean is filled
 * either through those setters or by the map constructor. That constructor reads a configuration
 * map whose keys often differ from the property names. Text values from the map stay null when
 * absent and are otherwise stored as their toString. Flags go through Attributes.toBoolean with
 * false as the fallback.
 */
package branobex.object;

import java.util.List;
import java.util.Map;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One forest of a directory application: its global catalog, credentials
 * and settings.
 */
@XMLClass
public class ForestData {

    /**
     * Kept apart from _authType below: the two are read from different map keys and have their own
     * properties, and nothing here copies one into the other.
     */
    String _authenticationType;
    boolean _enablePasswordLessAuthentication;
    String _forestName;
    /**
     * Filled from the map key forestGC, while the property the getter exposes is gcServer.
     */
    String _gcServer;
    boolean _manageAllDomain;
    String _password;
    boolean _previewDomains;
    boolean _useSSL;
    String _user;

    public ForestData() {
    }

    @XMLProperty
    public String getAuthenticationType() {
        return _authenticationType;
    }

    public void setAuthenticationType(String authenticationType) {
        _authenticationType = authenticationType;
    }

    @XMLProperty
    public boolean isEnablePasswordLessAuthentication() {
        return _enablePasswordLessAuthentication;
    }

    public void setEnablePasswordLessAuthentication(boolean enablePasswordLessAuthentication) {
        _enablePasswordLessAuthentication = enablePasswordLessAuthentication;
    }

    @XMLProperty
    public String getForestName() {
        return _forestName;
    }

    public void setForestName(String forestName) {
        _forestName = forestName;
    }

    @XMLProperty
    public String getGcServer() {
        return _gcServer;
    }

    public void setGcServer(String gcServer) {
        _gcServer = gcServer;
    }

    @XMLProperty
    public boolean isManageAllDomain() {
        return _manageAllDomain;
    }

    public void setManageAllDomain(boolean manageAllDomain) {
        _manageAllDomain = manageAllDomain;
    }

    @XMLProperty
    public String getPassword() {
        return _password;
    }

    public void setPassword(String password) {
        _password = password;
    }

    @XMLProperty
    public boolean isPreviewDomains() {
        return _previewDomains;
    }

    public void setPreviewDomains(boolean previewDomains) {
        _previewDomains = previewDomains;
    }

    @XMLProperty
    public boolean isUseSSL() {
        return _useSSL;
    }

    public void setUseSSL(boolean useSSL) {
        _useSSL = useSSL;
    }

    @XMLProperty
    public String getUser() {
        return _user;
    }

    public void setUser(String user) {
        _user = user;
    }

    String _authType;

    @XMLProperty
    public String getAuthType() {
        return _authType;
    }

    public void setAuthType(String authType) {
        _authType = authType;
    }

    boolean _isResourceForest;

    @XMLProperty
    public boolean getIsResourceForest() {
        return _isResourceForest;
    }

    public void setIsResourceForest(boolean isResourceForest) {
        _isResourceForest = isResourceForest;
    }

    boolean _useGroupMembershipPreloading;

    @XMLProperty
    public boolean getUseGroupMembershipPreloading() {
        return _useGroupMembershipPreloading;
    }

    public void setUseGroupMembershipPreloading(boolean useGroupMembershipPreloading) {
        _useGroupMembershipPreloading = useGroupMembershipPreloading;
    }

    /**
     * A bean holding the values of the map, read under the keys the
     * application configuration stores them under.
     */
    public ForestData(Map<String, Object> map) {
        // A null map leaves every field at its Java default, which is null for strings and false
        // for flags; with a non-null map, str turns any missing key into null.
        if (map != null) {
            _authenticationType = str(map.get("authenticationType"));
            // Map keys and property names differ here and below: forestUseTLS feeds useSSL,
            // forestAdmin feeds user, forestAdminPassword feeds password and manageAllDomains
            // feeds manageAllDomain, so a key renamed in the configuration must be changed here
            // too.
            _enablePasswordLessAuthentication = bool(map.get("enablePasswordLessAuthenticationForForest"));
            _forestName = str(map.get("forestName"));
            _gcServer = str(map.get("forestGC"));
            _manageAllDomain = bool(map.get("manageAllDomains"));
            _password = str(map.get("forestAdminPassword"));
            _previewDomains = bool(map.get("previewDomains"));
            _useSSL = bool(map.get("forestUseTLS"));
            _user = str(map.get("forestAdmin"));
            _authType = str(map.get("authType"));
            _isResourceForest = bool(map.get("isResourceForest"));
            _useGroupMembershipPreloading = bool(map.get("useGroupMembershipPreloading"));
        }
    }

    private static String str(Object o) {
        // Any non-null value is kept as its toString, so an Integer 389 under forestGC would be
        // stored as "389".
        return (o == null) ? null : o.toString();
    }

    private static boolean bool(Object o) {
        // Conversion is left to Attributes.toBoolean, with false passed as the value to use by
        // default.
        return Attributes.toBoolean(o, false);
    }

    @SuppressWarnings("unchecked")
    private static List<String> list(Object o) {
        return (List<String>) Attributes.toList(o);
    }
}
