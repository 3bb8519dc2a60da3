/*
 * Holds a workflow definition and its variables in a map, plus the nested Approval type that
 * describes one approval step. Approval is a plain serialized value: owner name, owner script,
 * form, and the send and return strings are stored side by side. Nothing here chooses between the
 * owner name and the owner script or splits the name lists. The workflow itself offers only
 * null-safe reading of single variables.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A workflow definition and, when running, its variables.
 */
@XMLClass
public class Workflow extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * An approval step: who approves (owner name or script), the form shown,
     * and the variables sent to and returned from the work item (comma
     * separated names).
     */
    @XMLClass
    public static class Approval extends AbstractXmlObject {

        String _name;
        String _owner;
        /**
         * The Script and Form objects are serialized in UNQUALIFIED mode, as are the workflow
         * variables.
         */
        Script _ownerScript;
        Form _form;
        String _send;
        String _return;

        public Approval() {
        }

        @XMLProperty
        public String getName() {
            return _name;
        }

        public void setName(String name) {
            _name = name;
        }

        @XMLProperty
        public String getOwner() {
            return _owner;
        }

        public void setOwner(String owner) {
            _owner = owner;
        }

        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public Script getOwnerScript() {
            return _ownerScript;
        }

        public void setOwnerScript(Script script) {
            _ownerScript = script;
        }

        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public Form getForm() {
            return _form;
        }

        public void setForm(Form form) {
            _form = form;
        }

        @XMLProperty
        public String getSend() {
            return _send;
        }

        public void setSend(String send) {
            _send = send;
        }

        @XMLProperty
        public String getReturn() {
            return _return;
        }

        public void setReturn(String ret) {
            _return = ret;
        }
    }

    /**
     * Null until set; setVariables replaces the whole map rather than merging entries.
     */
    Attributes<String, Object> _variables;

    public Workflow() {
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getVariables() {
        return _variables;
    }

    public void setVariables(Attributes<String, Object> variables) {
        _variables = variables;
    }

    public Object get(String name) {
        // Returns null both when no map exists and when the name is absent, so a variable set to
        // null and a missing one look the same.
        return (_variables == null) ? null : _variables.get(name);
    }
}
