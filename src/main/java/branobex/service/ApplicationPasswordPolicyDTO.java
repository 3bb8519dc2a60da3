/*
 * Carries an application's password policies as a list of holders, together with a separate
 * existence flag. The flag is set on its own and is not derived from the list, so whoever fills
 * this object must keep the two consistent. Both setters return this for chaining.
 */
package branobex.service;

import java.util.List;

/**
 * The password policies of an application.
 */
public class ApplicationPasswordPolicyDTO {

    private List<PasswordPolicyHolderDTO> passwordPolicyList;

    /**
     * Stays false until setPasswordPolicyExist is called, even when the list has entries.
     */
    private boolean passwordPolicyExist;

    public ApplicationPasswordPolicyDTO() {
    }


    public List<PasswordPolicyHolderDTO> getPasswordPolicyList() {
        return passwordPolicyList;
    }

    public ApplicationPasswordPolicyDTO setPasswordPolicyList(List<PasswordPolicyHolderDTO> passwordPolicyList) {
        this.passwordPolicyList = passwordPolicyList;
        return this;
    }

    public boolean isPasswordPolicyExist() {
        return passwordPolicyExist;
    }

    public ApplicationPasswordPolicyDTO setPasswordPolicyExist(boolean passwordPolicyExist) {
        this.passwordPolicyExist = passwordPolicyExist;
        return this;
    }
}
