/*
 * Describes one discovered host by name, id and whether it is case sensitive, set through the
 * three-argument constructor or through chained setters that return this object.
 */
package branobex.service.applicationdefinition;

/**
 * A host an unstructured target collector discovered.
 */
public class UnstructuredHostsDataDTO {

    private String name;

    private String id;

    /**
     * Because this is a primitive, an object made with the empty constructor reports false until
     * setCaseSensitive is called.
     */
    private boolean caseSensitive;

    public UnstructuredHostsDataDTO() {
    }

    public UnstructuredHostsDataDTO(String name, String id, boolean caseSensitive) {
        this.name = name;
        this.id = id;
        this.caseSensitive = caseSensitive;
    }


    public String getName() {
        return name;
    }

    public UnstructuredHostsDataDTO setName(String name) {
        this.name = name;
        return this;
    }

    public String getId() {
        return id;
    }

    public UnstructuredHostsDataDTO setId(String id) {
        this.id = id;
        return this;
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }

    public UnstructuredHostsDataDTO setCaseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
        return this;
    }
}
