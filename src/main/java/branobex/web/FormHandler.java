package branobex.web;

import java.util.Iterator;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Field;
import branobex.object.Form;
import branobex.service.form.renderer.extjs.FormRenderer;
import branobex.tools.GeneralException;

/**
 * Runs a form a page shows: the master form (the definition with its values) and the
 * expanded form the page edits are kept by the page's FormStore; submitting copies the values
 * the user gave back into the master form and checks the required fields.
 */
public class FormHandler {

    /** Where a page keeps its forms between requests. */
    public interface FormStore {
        void storeMasterForm(Form form);

        Form retrieveMasterForm();

        void clearMasterForm();

        void storeExpandedForm(Form form);

        Form retrieveExpandedForm();

        void clearExpandedForm();
    }

    private final BranoBexContext context;
    private final FormStore store;

    public FormHandler(BranoBexContext context, FormStore store) {
        this.context = context;
        this.store = store;
    }

    /** Keeps the master form and makes the expanded form the page edits. */
    public Form initializeForm(Form master, boolean refresh, Map<String, Object> args) throws GeneralException {
        store.storeMasterForm(master);
        Form expanded = (Form) master.deepCopy(context);
        store.storeExpandedForm(expanded);
        return expanded;
    }

    /** Takes the values the user gave into the master form without checking them. */
    public void refresh(Form master, FormRenderer renderer, Map<String, Object> args) throws GeneralException {
        copyValues(renderer.getForm(), master);
        store.storeMasterForm(master);
    }

    /** Takes the values the user gave into the master form; false when a required field is empty. */
    public boolean submit(Form master, FormRenderer renderer, Map<String, Object> args) throws GeneralException {
        copyValues(renderer.getForm(), master);
        store.storeMasterForm(master);
        boolean valid = true;
        for (Iterator<Field> it = master.iterateFields(); it.hasNext();) {
            Field field = it.next();
            if (field.isRequired() && (field.getValue() == null || "".equals(field.getValue()))) {
                valid = false;
            }
        }
        return valid;
    }

    private static void copyValues(Form from, Form to) {
        if (from == null || to == null) {
            return;
        }
        for (Iterator<Field> it = from.iterateFields(); it.hasNext();) {
            Field field = it.next();
            Field target = to.getField(field.getName());
            if (target != null) {
                target.setValue(field.getValue());
            }
        }
    }
}
