/*
 * Pairs a holder id with a PasswordPolicyDTO and an IdentitySelectorDTO. Its only constructor
 * takes no arguments, so every field starts null and is filled through setters that return this
 * for chaining.
 */
package branobex.service;

/**
 * A password policy of an application with the selector of the identities it applies to.
 */
public class PasswordPolicyHolderDTO {

    private String policyHolderId;

    private PasswordPolicyDTO passwordPolicy;

    private IdentitySelectorDTO identitySelector;

    public PasswordPolicyHolderDTO() {
    }


    public String getPolicyHolderId() {
        return policyHolderId;
    }

    public PasswordPolicyHolderDTO setPolicyHolderId(String policyHolderId) {
        this.policyHolderId = policyHolderId;
        return this;
    }

    public PasswordPolicyDTO getPasswordPolicy() {
        return passwordPolicy;
    }

    public PasswordPolicyHolderDTO setPasswordPolicy(PasswordPolicyDTO passwordPolicy) {
        this.passwordPolicy = passwordPolicy;
        return this;
    }

    public IdentitySelectorDTO getIdentitySelector() {
        return identitySelector;
    }

    /**
     * Stores the selector reference as given, and null is accepted.
     */
    public PasswordPolicyHolderDTO setIdentitySelector(IdentitySelectorDTO identitySelector) {
        this.identitySelector = identitySelector;
        return this;
    }
}
