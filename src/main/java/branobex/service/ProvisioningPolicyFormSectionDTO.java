/*
 * Holds the display settings of one form section (name, label, type, columns, layout, priority and
 * attributes) together with the items shown inside it. Every setter returns the same instance, so
 * a section can be filled in one chained expression. No value is checked or copied, so a list or
 * attributes object handed to a setter is the very one the getters later return.
 */
package branobex.service;

import branobex.object.Attributes;
import java.util.List;

/**
 * One section of a provisioning policy form with its items.
 */
public class ProvisioningPolicyFormSectionDTO {

    private String name;

    private String label;

    private String type;

    /**
     * columns and priority are ints, so a section whose setters were never called reads 0 for
     * both.
     */
    private int columns;

    private String layout;

    private int priority;

    private Attributes<String, Object> attributes;

    /**
     * Stays null until setFormItemList is called, because nothing here creates an empty list.
     */
    private List<ProvisioningPolicyFormItemDTO> formItemList;

    public String getName() {
        return name;
    }

    public ProvisioningPolicyFormSectionDTO setName(String name) {
        this.name = name;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public ProvisioningPolicyFormSectionDTO setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getType() {
        return type;
    }

    public ProvisioningPolicyFormSectionDTO setType(String type) {
        this.type = type;
        return this;
    }

    public int getColumns() {
        return columns;
    }

    public ProvisioningPolicyFormSectionDTO setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public String getLayout() {
        return layout;
    }

    public ProvisioningPolicyFormSectionDTO setLayout(String layout) {
        this.layout = layout;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public ProvisioningPolicyFormSectionDTO setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public Attributes<String, Object> getAttributes() {
        return attributes;
    }

    public ProvisioningPolicyFormSectionDTO setAttributes(Attributes<String, Object> attributes) {
        this.attributes = attributes;
        return this;
    }

    public List<ProvisioningPolicyFormItemDTO> getFormItemList() {
        return formItemList;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getFormItemList.
     */
    public ProvisioningPolicyFormSectionDTO setFormItemList(List<ProvisioningPolicyFormItemDTO> formItemList) {
        this.formItemList = formItemList;
        return this;
    }
}
