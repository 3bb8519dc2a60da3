/*
 * Holds a policy's id, name, description, constraint attributes and a used flag, filled by the
 * five-argument constructor or by setters that return this so they chain.
 */
package branobex.service;

import branobex.object.Attributes;

/**
 * A password policy: its constraints and whether an application uses it.
 */
public class PasswordPolicyDTO {

    private String id;

    private String name;

    private String description;

    /**
     * Attribute map kept by reference, not copied, so changing it after setConstraints or
     * construction changes what getConstraints returns.
     */
    private Attributes<String, Object> constraints;

    /**
     * False by default, so a policy counts as used only when a caller sets it.
     */
    private boolean used;

    /**
     * Leaves all strings and constraints null and used false.
     */
    public PasswordPolicyDTO() {
    }

    public PasswordPolicyDTO(String id, String name, String description, Attributes<String, Object> constraints, boolean used) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.constraints = constraints;
        this.used = used;
    }


    public String getId() {
        return id;
    }

    public PasswordPolicyDTO setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public PasswordPolicyDTO setName(String name) {
        this.name = name;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public PasswordPolicyDTO setDescription(String description) {
        this.description = description;
        return this;
    }

    public Attributes<String, Object> getConstraints() {
        return constraints;
    }

    public PasswordPolicyDTO setConstraints(Attributes<String, Object> constraints) {
        this.constraints = constraints;
        return this;
    }

    public boolean isUsed() {
        return used;
    }

    public PasswordPolicyDTO setUsed(boolean used) {
        this.used = used;
        return this;
    }
}
