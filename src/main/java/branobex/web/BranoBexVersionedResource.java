package branobex.web;

import javax.faces.application.Resource;
import javax.faces.application.ResourceWrapper;

/**
 * A JSF resource whose request path carries the version of this start, so browsers fetch
 * resources again after the server was updated instead of using their cached copies.
 */
public class BranoBexVersionedResource extends ResourceWrapper {

    static final String VERSION = String.valueOf(System.currentTimeMillis());

    private final Resource wrapped;

    public BranoBexVersionedResource(Resource wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Resource getWrapped() {
        return wrapped;
    }

    @Override
    public String getRequestPath() {
        String path = wrapped.getRequestPath();
        return path + (path.contains("?") ? "&" : "?") + "v=" + VERSION;
    }

    @Override
    public String getResourceName() {
        return wrapped.getResourceName();
    }

    @Override
    public String getLibraryName() {
        return wrapped.getLibraryName();
    }

    @Override
    public String getContentType() {
        return wrapped.getContentType();
    }
}
