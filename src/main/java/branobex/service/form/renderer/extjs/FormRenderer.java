package branobex.service.form.renderer.extjs;

import branobex.object.Form;

/**
 * Shows a form on a page; it holds the form it shows.
 */
public class FormRenderer extends branobex.service.form.renderer.FormRenderer {

    private final Form form;

    /** The button the user pressed on the form ("next", "refresh", "cancel"). */
    private String action;

    public FormRenderer(Form form) {
        this.form = form;
    }

    /** A renderer of the form for the bean that supplies it, in the user's locale and time zone. */
    public FormRenderer(Form form, branobex.web.FormBean bean, java.util.Locale locale,
                        branobex.api.BranoBexContext context, java.util.TimeZone timeZone) {
        this(form);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * The form shown; null when there is none.
     */
    public Form getForm() {
        return form;
    }
}
