/*
 * Records whether one table column, named by its property, is shown. @XMLClass and the two
 * @XMLProperty getters mark the class and both values for the XML layer.
 */
package branobex.service;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A column of a table, by its id, and whether the user shows it.
 */
@XMLClass
public class TableColumnDTO {

    private String property;

    private boolean visible;

    /**
     * Leaves property null and visible false until set.
     */
    public TableColumnDTO() {
    }

    public TableColumnDTO(String property, boolean visible) {
        this.property = property;
        this.visible = visible;
    }

    @XMLProperty
    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    @XMLProperty
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
