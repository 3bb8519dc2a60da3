package branobex.injection;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;

/**
 * Hands injected services the context of the thread they run on (the request's or the
 * service's), so they never open or release one themselves.
 */
public class BranoBexContextProvider {

    public BranoBexContext get() {
        try {
            BranoBexContext context = BranoBexFactory.getCurrentContext();
            if (context == null) {
                throw new IllegalStateException("No current context on this thread");
            }
            return context;
        } catch (GeneralException e) {
            throw new IllegalStateException(e);
        }
    }
}
