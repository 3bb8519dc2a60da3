package branobex.web.extjs;

/**
 * A field of the rows of a grid response: its name (and the name of the row property it maps).
 */
public class GridField {

    private String name;

    private String mapping;

    public GridField(String name) {
        this.name = name;
        this.mapping = name;
    }

    public String getName() {
        return name;
    }

    public String getMapping() {
        return mapping;
    }

    public void setMapping(String mapping) {
        this.mapping = mapping;
    }
}
