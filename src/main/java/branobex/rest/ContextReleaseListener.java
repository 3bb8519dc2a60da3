/*
 * Watches each Jersey request and, when it finishes, releases the context that
 * BaseResource.getContext opened for it and recorded under ATT_CREATED_CONTEXT. Requests that used
 * a context the thread already had carry no such property and are left alone.
 */
package branobex.rest;

import javax.ws.rs.ext.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.glassfish.jersey.server.monitoring.ApplicationEvent;
import org.glassfish.jersey.server.monitoring.ApplicationEventListener;
import org.glassfish.jersey.server.monitoring.RequestEvent;
import org.glassfish.jersey.server.monitoring.RequestEventListener;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;

/**
 * Releases the context a request opened through BaseResource.getContext once the request has
 * finished, whether it ended in a response or an exception.
 */
@Provider
public class ContextReleaseListener implements ApplicationEventListener {

    private static final Log log = LogFactory.getLog(ContextReleaseListener.class);

    @Override
    public void onEvent(ApplicationEvent event) {
    }

    @Override
    public RequestEventListener onRequest(RequestEvent requestEvent) {
        // Application events are ignored; each request's listener acts only on FINISHED, which
        // comes after either a response or an exception.
        return event -> {
            if (event.getType() == RequestEvent.Type.FINISHED) {
                Object context = event.getContainerRequest().getProperty(BaseResource.ATT_CREATED_CONTEXT);
                if (context != null) {
                    // The property is cleared before the release so the request no longer refers
                    // to a released context.
                    event.getContainerRequest().removeProperty(BaseResource.ATT_CREATED_CONTEXT);
                    try {
                        BranoBexFactory.releaseContext((BranoBexContext) context);
                    } catch (GeneralException e) {
                        // A failed release is only logged, because the response has already been
                        // decided.
                        log.warn("Unable to release the request's context", e);
                    }
                }
            }
        };
    }
}
