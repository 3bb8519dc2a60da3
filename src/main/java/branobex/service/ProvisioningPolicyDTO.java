/*
 * Holds an object type name, a list of dependency entities and a list of usage entries, each usage
 * an ObjectUsageDTO carrying its own form. It is filled by the three-argument constructor or by
 * setters that return this so calls chain.
 */
package branobex.service;

import java.util.List;

/**
 * The provisioning policy of one schema object type of an application: the forms of its usages and, for accounts, the applications it depends on.
 */
public class ProvisioningPolicyDTO {

    private String objectType;

    private List<EntityDTO> appDependencyList;

    private List<ObjectUsageDTO> objectUsageList;

    public ProvisioningPolicyDTO() {
    }

    /**
     * Keeps both lists by reference, and neither is copied nor checked for null.
     */
    public ProvisioningPolicyDTO(String objectType, List<EntityDTO> appDependencyList, List<ObjectUsageDTO> objectUsageList) {
        this.objectType = objectType;
        this.appDependencyList = appDependencyList;
        this.objectUsageList = objectUsageList;
    }


    public String getObjectType() {
        return objectType;
    }

    public ProvisioningPolicyDTO setObjectType(String objectType) {
        this.objectType = objectType;
        return this;
    }

    public List<EntityDTO> getAppDependencyList() {
        return appDependencyList;
    }

    public ProvisioningPolicyDTO setAppDependencyList(List<EntityDTO> appDependencyList) {
        this.appDependencyList = appDependencyList;
        return this;
    }

    public List<ObjectUsageDTO> getObjectUsageList() {
        return objectUsageList;
    }

    public ProvisioningPolicyDTO setObjectUsageList(List<ObjectUsageDTO> objectUsageList) {
        this.objectUsageList = objectUsageList;
        return this;
    }
}
