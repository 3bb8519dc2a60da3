/*
 * Models a form as a tree of items: the form holds FormItem entries, each a Field, a Section that
 * can itself hold more items, or a FormRef, plus buttons and a settings map. Lookups by name,
 * section listing and field removal walk that tree on every call rather than keeping an index, so
 * they always see the current lists. Sections are found only among the form's direct items, while
 * fields are found at any depth. convertFormType maps the wide Type enum onto the narrower Usage.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A form: sections holding fields, buttons, and settings (attributes).
 * Provisioning forms of an application say which object type and
 * operation they serve through their type.
 */
@XMLClass
public class Form extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /** What a form is for. */
    public enum Type {
        Create,
        Update,
        Delete,
        Enable,
        Disable,
        Unlock
    }

    /** What a provisioning form is used for. */
    public enum Usage {
        /**
         * Only two usages exist, and convertFormType folds every Type except Create into Update.
         */
        Create,
        Update
    }

    /**
     * A group of fields, shown with a label in a number of columns.
     */
    @XMLClass
    public static class Section extends FormItem {

        String _name;
        String _label;
        String _type;
        String _layout;
        /**
         * An int that stays 0 until set; the same holds for _columns.
         */
        int _priority;
        int _columns;
        Attributes<String, Object> _attributes;
        FormRef _formRef;
        List<FormItem> _items;

        public Section() {
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        @XMLProperty
        public String getLabel() {
            return _label;
        }

        public void setLabel(String label) {
            _label = label;
        }

        @XMLProperty
        public String getType() {
            return _type;
        }

        public void setType(String type) {
            _type = type;
        }

        @XMLProperty
        public String getLayout() {
            return _layout;
        }

        public void setLayout(String layout) {
            _layout = layout;
        }

        @XMLProperty
        public int getPriority() {
            return _priority;
        }

        public void setPriority(int priority) {
            _priority = priority;
        }

        @XMLProperty
        public int getColumns() {
            return _columns;
        }

        public void setColumns(int columns) {
            _columns = columns;
        }

        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public Attributes<String, Object> getAttributes() {
            return _attributes;
        }

        public void setAttributes(Attributes<String, Object> attributes) {
            _attributes = attributes;
        }

        /** The form whose sections stand in for this one. */
        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public FormRef getFormRef() {
            return _formRef;
        }

        public void setFormRef(FormRef formRef) {
            _formRef = formRef;
        }

        /**
         * Holds fields and nested sections alike; the form's collect and remove descend into it,
         * so nesting can go to any depth.
         */
        @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
        public List<FormItem> getItems() {
            return _items;
        }

        public void setItems(List<FormItem> items) {
            _items = items;
        }

        /**
         * Null items are ignored, and the list is created only on the first real add, so getItems
         * stays null on a section that never received an item.
         */
        public void add(FormItem item) {
            if (item != null) {
                if (_items == null) {
                    _items = new ArrayList<>();
                }
                _items.add(item);
            }
        }
    }

    /**
     * A button: its label and the action it posts.
     */
    @XMLClass
    public static class Button extends branobex.tools.xml.AbstractXmlObject {

        String _label;
        String _action;
        String _parameter;
        String _value;

        public Button() {
        }

        @XMLProperty
        public String getLabel() {
            return _label;
        }

        public void setLabel(String label) {
            _label = label;
        }

        @XMLProperty
        public String getAction() {
            return _action;
        }

        public void setAction(String action) {
            _action = action;
        }

        @XMLProperty
        public String getParameter() {
            return _parameter;
        }

        public void setParameter(String parameter) {
            _parameter = parameter;
        }

        @XMLProperty
        public String getValue() {
            return _value;
        }

        public void setValue(String value) {
            _value = value;
        }
    }

    String _description;
    Type _type;
    String _objectType;
    Attributes<String, Object> _attributes;
    DynamicValue _ownerDefinition;
    List<FormItem> _items;
    List<Button> _buttons;

    public Form() {
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getDescription() {
        return _description;
    }

    public void setDescription(String description) {
        _description = description;
    }

    @XMLProperty
    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }

    /** The usage a form of the type serves: Create for Create, else Update. */
    public Usage convertFormType(Type type) {
        // Any value other than Create, null included, yields Update: Delete, Enable, Disable and
        // Unlock all map to Update.
        return (type == Type.Create) ? Usage.Create : Usage.Update;
    }

    /** Object type (schema) a provisioning form is for. */
    @XMLProperty
    public String getObjectType() {
        return _objectType;
    }

    public void setObjectType(String objectType) {
        _objectType = objectType;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    /**
     * Creates the settings map on first use so a new form can take values without setAttributes;
     * how a value is stored is left to Attributes.putClean.
     */
    public void put(String name, Object value) {
        if (_attributes == null) {
            _attributes = new Attributes<>();
        }
        _attributes.putClean(name, value);
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public DynamicValue getOwnerDefinition() {
        return _ownerDefinition;
    }

    public void setOwnerDefinition(DynamicValue ownerDefinition) {
        _ownerDefinition = ownerDefinition;
    }

    /** Sections and fields directly on the form. */
    @XMLProperty(mode = SerializationMode.INLINE_LIST_UNQUALIFIED)
    public List<FormItem> getItems() {
        return _items;
    }

    public void setItems(List<FormItem> items) {
        _items = items;
    }

    public void add(FormItem item) {
        if (item != null) {
            if (_items == null) {
                _items = new ArrayList<>();
            }
            _items.add(item);
        }
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Button> getButtons() {
        return _buttons;
    }

    public void setButtons(List<Button> buttons) {
        _buttons = buttons;
    }

    /** The sections of the form. */
    public List<Section> getSections() {
        // Builds a new list on every call from the direct items only, so sections nested inside
        // other sections are not returned and changing the result does not change the form.
        List<Section> sections = new ArrayList<>();
        if (_items != null) {
            for (FormItem item : _items) {
                if (item instanceof Section) {
                    sections.add((Section) item);
                }
            }
        }
        return sections;
    }

    /** The first section. */
    public Section getSection() {
        List<Section> sections = getSections();
        // Null when the form has no top-level section; otherwise the first one in item order.
        return sections.isEmpty() ? null : sections.get(0);
    }

    public Section getSection(String name) {
        for (Section s : getSections()) {
            // A null name never matches, giving null; with duplicate names the first top-level
            // section in order wins.
            if (name != null && name.equals(s.getName())) {
                return s;
            }
        }
        return null;
    }

    /** Every field, in the sections and directly on the form. */
    public Iterator<Field> iterateFields() {
        // The iterator walks a snapshot built by fields(), so its remove only affects that copy;
        // removeField is what changes the form.
        return fields().iterator();
    }

    private List<Field> fields() {
        List<Field> fields = new ArrayList<>();
        collect(_items, fields);
        return fields;
    }

    /**
     * Depth-first in list order: for items [f1, S{f2, T{f3}}, f4] the fields come out f1, f2, f3,
     * f4. Items that are neither Field nor Section, such as a FormRef, are skipped.
     */
    private static void collect(List<FormItem> items, List<Field> fields) {
        if (items != null) {
            for (FormItem item : items) {
                if (item instanceof Field) {
                    fields.add((Field) item);
                } else if (item instanceof Section) {
                    collect(((Section) item).getItems(), fields);
                }
            }
        }
    }

    /**
     * The identity attribute the field of that name fills: the field's "identityAttribute"
     * attribute, else its own name.
     */
    public String getIdentityFieldName(String fieldName) {
        Field field = getField(fieldName);
        // Example: a field named dept whose attributes hold identityAttribute=department gives
        // "department". An unknown field, a field without attributes, or one without that key
        // gives "dept" back unchanged, and a null fieldName gives null.
        Object mapped = (field == null || field.getAttributes() == null) ? null : field.getAttributes().get("identityAttribute");
        return (mapped == null) ? fieldName : mapped.toString();
    }

    public Field getField(String name) {
        // Searches the whole tree in depth-first order, so with duplicate names the field met
        // first in that walk wins.
        for (Field f : fields()) {
            if (name != null && name.equals(f.getName())) {
                return f;
            }
        }
        return null;
    }

    /** Removes the named field wherever it is. */
    public void removeField(String name) {
        // Unlike getField, this removes every field of that name at any depth, not only the first.
        remove(_items, name);
    }

    private static void remove(List<FormItem> items, String name) {
        if (items != null) {
            // Fields are dropped from this level first, then each remaining section is searched.
            // Sections themselves are never removed, even when left empty, and a null name removes
            // nothing.
            items.removeIf(item -> item instanceof Field && name != null && name.equals(((Field) item).getName()));
            for (FormItem item : items) {
                if (item instanceof Section) {
                    remove(((Section) item).getItems(), name);
                }
            }
        }
    }
}
