package branobex.web;

import javax.faces.application.Resource;
import javax.faces.application.ResourceHandler;
import javax.faces.application.ResourceHandlerWrapper;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Resource handler that wraps the resources created by the wrapped jsf
 * resource handler in versioned resources and rejects path traversal
 * attempts on jsf resource requests.
 * 
 */
public class BranoBexResourceHandler extends ResourceHandlerWrapper {
    private static Log log = LogFactory.getLog(BranoBexResourceHandler.class);
    private ResourceHandler wrapped;

    /**
     * Constructor for the class.
     * 
     * @param wrapped
     *            The wrapped jsf resource handler.
     */
    public BranoBexResourceHandler(ResourceHandler wrapped) {
	this.wrapped = wrapped;
    }

    /**
     * {@inheritDoc}
     * 
     * @see javax.faces.application.ResourceHandlerWrapper#getWrapped()
     */
    @Override
    public ResourceHandler getWrapped() {
	return this.wrapped;
    }

    /**
     * Creates the resource through the wrapped handler and returns it as a versioned resource,
     * or null if the request looks like a traversal attempt.
     * @see javax.faces.application.ResourceHandlerWrapper#createResource(java.lang.String, java.lang.String)
     */
    @Override
    public Resource createResource(String resourceName, String libraryName) {
	// Every non-null resource from the wrapped handler is wrapped as a versioned resource unless a
	// check below rejects it. Returning null makes JSF treat the resource as not found.
	Resource ret = super.createResource(resourceName, libraryName);
	if (ret != null) {
	    FacesContext fContext = FacesContext.getCurrentInstance();
	    // Without a current faces context there is no request to inspect, so the resource is
	    // wrapped with no traversal check.
	    if (FacesContext.getCurrentInstance() != null) {
		ExternalContext context = fContext.getExternalContext();
		HttpServletRequest facesRequest = (HttpServletRequest) context.getRequest();
		// Removes the context path, so "/app/javax.faces.resource/x.js" under context "/app"
		// becomes "/javax.faces.resource/x.js".
		String path = facesRequest.getRequestURI().substring(facesRequest.getContextPath().length());
		String resourcePath = ret.toString();
		if (path != null && path.contains("javax.faces.resource")) {
		    String loc = facesRequest.getParameter("loc");
		    String con = facesRequest.getParameter("con");

		    if (TraversalVulnerabilityProvider.nameContainsForbiddenSequence(loc)
			    || TraversalVulnerabilityProvider.nameContainsForbiddenSequence(con)) {
			log.warn("Traversal attempt detected for " + path);
			return null;
		    }

		    // Drops one leading slash so the WEB-INF prefix check below also matches
		    // "/WEB-INF/...".
		    if (resourcePath.charAt(0) == '/') {
			resourcePath = resourcePath.substring(1);
		    }
		    if (TraversalVulnerabilityProvider.nameContainsForbiddenSequence(resourcePath)
			    || resourcePath.startsWith("WEB-INF")) {
			log.warn("Traversal attempt detected for " + resourcePath);
			return null;
		    }
		}

	    }

	    ret = new BranoBexVersionedResource(ret);
	}
	return ret;
    }
}
