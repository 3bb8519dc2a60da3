package branobex.web;

import java.util.Map;

import branobex.service.form.renderer.FormRenderer;
import branobex.tools.GeneralException;

/**
 * Implemented by beans that supply form renderers, along with the arguments and state needed to
 * render or rebuild them.
 */
public interface FormBean {

    /**
     * Returns a form renderer for this bean if it exists.  Otherwise, returns null.
     *
     * @param  formName The name of the form to get.
     *
     * @return A renderer for this form if it exists.  Null otherwise.
     *
     * @throws GeneralException  If failed to fetch the renderer.
     */
    FormRenderer getFormRenderer(String formName) throws GeneralException;

    /**
     * Returns a form renderer for this bean if it exists.  Otherwise, returns null.
     *
     * @param  formName The name of the form to get.
     * @param  includeValidation  If true, the renderer will attempt to generate
     *                            client-side validation javascript if needed.
     *
     * @return A renderer for this form if it exists.  Null otherwise.
     *
     * @throws GeneralException  If failed to fetch the renderer.
     */
    FormRenderer getFormRenderer(String formName, boolean includeValidation)
        throws GeneralException;

    /**
     * Return a map of the arguments that will be used when the form renderer 
     * produced by this class is rendered.
     */
    Map<String, Object> getFormArguments() throws GeneralException;

    /**
     * Return a map of state that this bean will need to pass along to child
     * pages in order to re-create itself on that page.
     */
    Map<String, Object> getFormBeanState();

}
