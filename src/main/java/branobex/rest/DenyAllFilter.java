/*
 * Request filter at authorization priority that answers 404 Not Found whenever the matched
 * resource method or its class carries @DenyAll.
 */
package branobex.rest;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.annotation.Priority;
import javax.annotation.security.DenyAll;
import javax.ws.rs.Priorities;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.ResourceInfo;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;

/**
 * This filter denies access to DenyAll resources by returning 404.
 */
@Provider
@Priority(Priorities.AUTHORIZATION)
public class DenyAllFilter implements ContainerRequestFilter {

    /**
     * Filled in by the JAX-RS runtime with the class and method matched for the current request.
     */
    @Context
    private ResourceInfo resourceInfo;

    @Override
    public void filter(ContainerRequestContext containerRequestContext) throws IOException {

        // Both are read because @DenyAll on either the method or the whole class denies the
        // request.
        Class<?> resourceClass = resourceInfo.getResourceClass();
        Method resourceMethod = resourceInfo.getResourceMethod();

        // When the resources are denied access to, return 404
        if (resourceMethod.isAnnotationPresent(DenyAll.class) ||
            (resourceClass.isAnnotationPresent(DenyAll.class))) {

            // Aborting skips the resource method.
            containerRequestContext.abortWith(Response.status(Response.Status.NOT_FOUND).build());
        }
    }
}
