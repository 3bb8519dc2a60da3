/*
 * Carries an application's details tab as a mutable bean that does no validation and derives
 * nothing. Each setter stores its argument and returns this, so a whole object can be filled in
 * one chain, e.g. new ApplicationDetailsDTO().setName(n).setAppId(id).setOwner(o). Fields that are
 * never set stay null, false or 0.
 */
package branobex.service;

import java.util.List;
import java.util.Map;

import branobex.service.applicationdefinition.IdentityInformationDTO;
import branobex.service.applicationdefinition.ScopeInformationDTO;

/**
 * The details tab of an application: name, owner, revoker, scope, descriptions and the settings the details page edits.
 */
public class ApplicationDetailsDTO {

    /**
     * Null until set, and not built from the other fields.
     */
    private ApplicationExtendedAttributesDTO extendedAttributes;

    private String name;

    private IdentityInformationDTO revoker;

    private String profileClass;

    /**
     * Text values keyed by string, held as the very map the caller passed in.
     */
    private Map<String, String> descriptions;

    private boolean authoritativeApplication;

    private boolean caseInsensitive;

    private String proxyApplication;

    /**
     * A ScopeInformationDTO, separate from the plain string in nativeChangeScope.
     */
    private ScopeInformationDTO scope;

    private boolean nativeChangeDetectionEnabled;

    /**
     * Held as the caller's own list, so changes made to that list later show through the getter.
     */
    private List<String> nativeChangeOperations;

    private String nativeChangeScope;

    private IdentityInformationDTO owner;

    private String applicationType;

    private boolean maintenanceEnabled;

    /**
     * A raw number with no unit conversion, and 0 when never set. Nothing ties it to
     * maintenanceEnabled, so the two must be set together by the caller.
     */
    private long maintenanceExpiration;

    private String appId;

    /**
     * Leaves every field at its default, so the object is filled only through the chained setters.
     */
    public ApplicationDetailsDTO() {
    }


    public ApplicationExtendedAttributesDTO getExtendedAttributes() {
        return extendedAttributes;
    }

    /**
     * Returns this rather than void, which is what lets the setters be chained.
     */
    public ApplicationDetailsDTO setExtendedAttributes(ApplicationExtendedAttributesDTO extendedAttributes) {
        this.extendedAttributes = extendedAttributes;
        return this;
    }

    public String getName() {
        return name;
    }

    public ApplicationDetailsDTO setName(String name) {
        this.name = name;
        return this;
    }

    public IdentityInformationDTO getRevoker() {
        return revoker;
    }

    public ApplicationDetailsDTO setRevoker(IdentityInformationDTO revoker) {
        this.revoker = revoker;
        return this;
    }

    public String getProfileClass() {
        return profileClass;
    }

    public ApplicationDetailsDTO setProfileClass(String profileClass) {
        this.profileClass = profileClass;
        return this;
    }

    public Map<String, String> getDescriptions() {
        return descriptions;
    }

    /**
     * The map is stored as is, not copied, so whoever keeps a reference to it can still change
     * what getDescriptions returns.
     */
    public ApplicationDetailsDTO setDescriptions(Map<String, String> descriptions) {
        this.descriptions = descriptions;
        return this;
    }

    public boolean isAuthoritativeApplication() {
        return authoritativeApplication;
    }

    /**
     * A plain flag; setting it changes no other field.
     */
    public ApplicationDetailsDTO setAuthoritativeApplication(boolean authoritativeApplication) {
        this.authoritativeApplication = authoritativeApplication;
        return this;
    }

    public boolean isCaseInsensitive() {
        return caseInsensitive;
    }

    public ApplicationDetailsDTO setCaseInsensitive(boolean caseInsensitive) {
        this.caseInsensitive = caseInsensitive;
        return this;
    }

    public String getProxyApplication() {
        return proxyApplication;
    }

    public ApplicationDetailsDTO setProxyApplication(String proxyApplication) {
        this.proxyApplication = proxyApplication;
        return this;
    }

    public ScopeInformationDTO getScope() {
        return scope;
    }

    public ApplicationDetailsDTO setScope(ScopeInformationDTO scope) {
        this.scope = scope;
        return this;
    }

    public boolean isNativeChangeDetectionEnabled() {
        return nativeChangeDetectionEnabled;
    }

    /**
     * Independent of nativeChangeOperations and nativeChangeScope, which keep their values
     * whatever this flag is.
     */
    public ApplicationDetailsDTO setNativeChangeDetectionEnabled(boolean nativeChangeDetectionEnabled) {
        this.nativeChangeDetectionEnabled = nativeChangeDetectionEnabled;
        return this;
    }

    public List<String> getNativeChangeOperations() {
        return nativeChangeOperations;
    }

    /**
     * Stores the list reference itself, and a null argument is kept as null.
     */
    public ApplicationDetailsDTO setNativeChangeOperations(List<String> nativeChangeOperations) {
        this.nativeChangeOperations = nativeChangeOperations;
        return this;
    }

    public String getNativeChangeScope() {
        return nativeChangeScope;
    }

    public ApplicationDetailsDTO setNativeChangeScope(String nativeChangeScope) {
        this.nativeChangeScope = nativeChangeScope;
        return this;
    }

    public IdentityInformationDTO getOwner() {
        return owner;
    }

    public ApplicationDetailsDTO setOwner(IdentityInformationDTO owner) {
        this.owner = owner;
        return this;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public ApplicationDetailsDTO setApplicationType(String applicationType) {
        this.applicationType = applicationType;
        return this;
    }

    public boolean isMaintenanceEnabled() {
        return maintenanceEnabled;
    }

    /**
     * Only the flag is stored; maintenanceExpiration keeps whatever value it had.
     */
    public ApplicationDetailsDTO setMaintenanceEnabled(boolean maintenanceEnabled) {
        this.maintenanceEnabled = maintenanceEnabled;
        return this;
    }

    public long getMaintenanceExpiration() {
        return maintenanceExpiration;
    }

    /**
     * Accepts any long, including negative values, without checking.
     */
    public ApplicationDetailsDTO setMaintenanceExpiration(long maintenanceExpiration) {
        this.maintenanceExpiration = maintenanceExpiration;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * A string id kept apart from name; neither setter fills in the other.
     */
    public ApplicationDetailsDTO setAppId(String appId) {
        this.appId = appId;
        return this;
    }
}
