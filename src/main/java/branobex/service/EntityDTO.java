/*
 * Refers to an object by an id and a name, set together in the constructor or one at a time
 * through setters that return this. Neither value is checked, so either may be null.
 */
package branobex.service;

/**
 * An object referred to by its id and name.
 */
public class EntityDTO {

    private String id;

    private String name;

    public EntityDTO() {
    }

    public EntityDTO(String id, String name) {
        this.id = id;
        this.name = name;
    }


    public String getId() {
        return id;
    }

    public EntityDTO setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public EntityDTO setName(String name) {
        this.name = name;
        return this;
    }
}
