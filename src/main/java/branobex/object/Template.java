/*
 * Describes a template of fields that an application uses for one kind of change, named by a Usage
 * value. Besides its plain serialized fields, Usage builds the message key of each constant's
 * label from the constant's name.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A template of fields an application uses for one usage (e.g. creating
 * accounts).
 */
@XMLClass
public class Template {

    public enum Usage {
        Create,
        Delete,
        Update,
        Assign,
        Deassign,
        Lock,
        Unlock,
        Enable,
        Disable,
        Register,
        ChangePassword,
        CreateIdentity,
        UpdateIdentity,
        CreateGroup,
        UpdateGroup,
        DeleteGroup,
        EditGroup;

        /**
         * The key of the usage's label: "template_usage_" and the name in lower case words,
         * e.g. ChangePassword has "template_usage_change_password".
         */
        public String getMessageKey() {
            StringBuilder b = new StringBuilder("template_usage");
            // Each uppercase letter starts a new word: an underscore and the letter in lower case
            // are added, while other letters are copied as they are. Every constant starts with an
            // uppercase letter, so the first underscore comes from there. For example, Lock gives
            // "template_usage_lock" and CreateIdentity gives "template_usage_create_identity".
            for (char c : name().toCharArray()) {
                if (Character.isUpperCase(c)) {
                    b.append('_').append(Character.toLowerCase(c));
                } else {
                    b.append(c);
                }
            }
            return b.toString();
        }
    }
    /**
     * Null until set; the list of Field objects is stored as given, without copying.
     */
    List<Field> _fields;
    String _name;
    Template.Usage _usage;

    public Template() {
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Field> getFields() {
        return _fields;
    }

    public void setFields(List<Field> fields) {
        _fields = fields;
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public Template.Usage getUsage() {
        return _usage;
    }

    public void setUsage(Template.Usage usage) {
        _usage = usage;
    }
}
