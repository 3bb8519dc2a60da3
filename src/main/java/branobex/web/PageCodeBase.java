package branobex.web;

import javax.faces.context.FacesContext;

/**
 * Base of the page beans: the parameters of the request being rendered.
 */
public class PageCodeBase {

    /** The request parameter of that name, or null outside a JSF request. */
    public String getRequestParameter(String name) {
        FacesContext fc = FacesContext.getCurrentInstance();
        return (fc == null) ? null : fc.getExternalContext().getRequestParameterMap().get(name);
    }
}
