/*
 * Extends ListResult with an editable flag, set apart from the constructor and false until
 * setEditable(true) is called.
 */
package branobex.service.applicationdefinition;

import java.util.List;

import branobex.integration.ListResult;

public class ApplicationDefinitionListResult extends ListResult {

    boolean editable;

    public ApplicationDefinitionListResult(List objects, int count) {
        super(objects, count);
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
