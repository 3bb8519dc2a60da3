/*
 * Holds the id and name of a referenced form, and turns them into a FormRef object.
 */
package branobex.web;

import branobex.object.FormRef;

/**
 * A form that another form refers to, by id and name.
 */
public class FormReferenceDTO extends BaseDTO {

    private String _referenceId;
    private String _referenceName;

    public FormReferenceDTO(String id, String name) {
        _referenceId = id;
        _referenceName = name;
    }

    public String getReferenceId() {
        return _referenceId;
    }

    public String getReferenceName() {
        return _referenceName;
    }

    /**
     * Each call builds a new FormRef from the two stored values, with no checks, so a null id or
     * name is passed on as given.
     */
    public FormRef getFormRef() {
        FormRef ref = new FormRef();
        ref.setId(_referenceId);
        ref.setName(_referenceName);
        return ref;
    }
}
