package branobex.web;

import branobex.object.Field;

/**
 * A form field as the pages edit it. originalName keeps the name the field had when the DTO
 * was made, so a renamed field is found again in its form.
 */
public class FieldDTO extends BaseDTO {

    private String _name;
    private String _originalName;
    private String _displayName;
    private String _type;
    private String _defaultValue;
    private String _description;
    private boolean _required;

    public FieldDTO(Field field) {
        _name = field.getName();
        _originalName = field.getName();
        _displayName = field.getDisplayName();
        _type = field.getType();
        _defaultValue = field.getDefaultValue();
        _description = field.getDescription();
        _required = field.isRequired();
    }

    public String getName() {
        return _name;
    }

    public String getOriginalName() {
        return _originalName;
    }

    /** Writes this DTO into the given field, or into a new one when it is null. */
    public Field commit(Field field) {
        if (field == null) {
            field = new Field();
        }
        field.setName(_name);
        field.setDisplayName(_displayName);
        field.setType(_type);
        field.setDefaultValue(_defaultValue);
        field.setDescription(_description);
        field.setRequired(_required);
        return field;
    }
}
