/*
 * A mutable, tree-shaped term whose children list holds more terms of the same type, so a whole
 * expression can be built from one root. Values are filled either all at once by the full
 * constructor or one at a time by setters that return this for chaining. The no-argument
 * constructor leaves every reference null and every flag false.
 */
package branobex.service;

import java.util.List;
import java.util.Map;

/**
 * One term of an identity selector match expression: the application (id and name) it reads, the kind of value it matches, the name and value it compares, and its child terms when it is a container.
 */
public class IdentitySelectorMatchTermDTO {

    /**
     * Raw Map, so the compiler checks neither key nor value types, and readers must cast what they
     * take from it.
     */
    private Map application;

    private String type;

    private String typeLabel;

    private String name;

    private String value;

    /**
     * Defaults to false, as do negative and container, when the no-argument constructor is used.
     */
    private boolean and;

    private boolean negative;

    private boolean container;

    /**
     * Holds each child term with no depth limit in this class, and the list is shared by reference
     * with whoever set it.
     */
    private List<IdentitySelectorMatchTermDTO> children;

    public IdentitySelectorMatchTermDTO() {
    }

    /**
     * Stores every argument as given, including the children list itself, so later changes the
     * caller makes to that list show through getChildren.
     */
    public IdentitySelectorMatchTermDTO(Map application, String type, String typeLabel, String name, String value, boolean and, boolean negative, boolean container, List<IdentitySelectorMatchTermDTO> children) {
        this.application = application;
        this.type = type;
        this.typeLabel = typeLabel;
        this.name = name;
        this.value = value;
        this.and = and;
        this.negative = negative;
        this.container = container;
        this.children = children;
    }


    public Map getApplication() {
        return application;
    }

    public IdentitySelectorMatchTermDTO setApplication(Map application) {
        this.application = application;
        return this;
    }

    public String getType() {
        return type;
    }

    public IdentitySelectorMatchTermDTO setType(String type) {
        this.type = type;
        return this;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public IdentitySelectorMatchTermDTO setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
        return this;
    }

    public String getName() {
        return name;
    }

    public IdentitySelectorMatchTermDTO setName(String name) {
        this.name = name;
        return this;
    }

    public String getValue() {
        return value;
    }

    public IdentitySelectorMatchTermDTO setValue(String value) {
        this.value = value;
        return this;
    }

    public boolean isAnd() {
        return and;
    }

    public IdentitySelectorMatchTermDTO setAnd(boolean and) {
        this.and = and;
        return this;
    }

    public boolean isNegative() {
        return negative;
    }

    public IdentitySelectorMatchTermDTO setNegative(boolean negative) {
        this.negative = negative;
        return this;
    }

    public boolean isContainer() {
        return container;
    }

    public IdentitySelectorMatchTermDTO setContainer(boolean container) {
        this.container = container;
        return this;
    }

    public List<IdentitySelectorMatchTermDTO> getChildren() {
        return children;
    }

    public IdentitySelectorMatchTermDTO setChildren(List<IdentitySelectorMatchTermDTO> children) {
        this.children = children;
        return this;
    }
}
