/*
 * Wraps the list of provisioning policies for one application. The list can be passed to the
 * constructor or to the chained setter, and either way the reference is kept as given. With the
 * no-argument constructor the list stays null until it is set.
 */
package branobex.service;

import java.util.List;

/**
 * The provisioning policies of an application, one for each schema object type.
 */
public class ApplicationProvisioningPolicyDTO {

    private List<ProvisioningPolicyDTO> provisioningPolicyList;

    public ApplicationProvisioningPolicyDTO() {
    }

    public ApplicationProvisioningPolicyDTO(List<ProvisioningPolicyDTO> provisioningPolicyList) {
        this.provisioningPolicyList = provisioningPolicyList;
    }

    public List<ProvisioningPolicyDTO> getProvisioningPolicyList() {
        return provisioningPolicyList;
    }

    public ApplicationProvisioningPolicyDTO setProvisioningPolicyList(List<ProvisioningPolicyDTO> provisioningPolicyList) {
        this.provisioningPolicyList = provisioningPolicyList;
        return this;
    }
}
