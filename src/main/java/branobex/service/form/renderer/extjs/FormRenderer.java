package branobex.service.form.renderer.extjs;

import branobex.object.Form;

/**
 * Shows a form on a page; it holds the form it shows.
 */
public class FormRenderer extends branobex.service.form.renderer.FormRenderer {

    private final Form form;

    public FormRenderer(Form form) {
        this.form = form;
    }

    /**
     * The form shown; null when there is none.
     */
    public Form getForm() {
        return form;
    }
}
