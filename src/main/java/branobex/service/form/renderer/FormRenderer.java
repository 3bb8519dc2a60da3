package branobex.service.form.renderer;

/**
 * What every renderer of a form is, whatever page technology shows it; the type the beans that
 * supply forms (branobex.web.FormBean) hand out.
 */
public abstract class FormRenderer {
}
