/*
 * Holds a usage name, its label and an optional form, filled by the three-argument constructor or
 * by setters that return this for chaining.
 */
package branobex.service;

/**
 * One provisioning usage (Create, Update...) of a schema object type, its label and its form, if any.
 */
public class ObjectUsageDTO {

    private String usage;

    private String label;

    /**
     * Null when no form is set, which is also the state after the no-argument constructor.
     */
    private ProvisioningPolicyFormDTO form;

    public ObjectUsageDTO() {
    }

    public ObjectUsageDTO(String usage, String label, ProvisioningPolicyFormDTO form) {
        this.usage = usage;
        this.label = label;
        this.form = form;
    }


    public String getUsage() {
        return usage;
    }

    public ObjectUsageDTO setUsage(String usage) {
        this.usage = usage;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public ObjectUsageDTO setLabel(String label) {
        this.label = label;
        return this;
    }

    public ProvisioningPolicyFormDTO getForm() {
        return form;
    }

    public ObjectUsageDTO setForm(ProvisioningPolicyFormDTO form) {
        this.form = form;
        return this;
    }
}
