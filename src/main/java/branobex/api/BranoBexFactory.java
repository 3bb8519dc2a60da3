package branobex.api;

import java.util.HashMap;
import java.util.Map;

import branobex.tools.GeneralException;

/**
 * Hands out contexts. A context created here becomes the current context of the
 * calling thread (one per database) until it is released.
 */
public class BranoBexFactory {

    /**
     * Name of a context created without one.
     */
    public static final String DEFAULT_CONTEXT_NAME = "BranoBex";

    /**
     * The current contexts of each thread; the key null is the main database.
     */
    private static final ThreadLocal<Map<DatabaseInstance, BranoBexContext>> _current =
            ThreadLocal.withInitial(HashMap::new);

    public static BranoBexContext createContext() throws GeneralException {
        return createContext(DEFAULT_CONTEXT_NAME, null);
    }

    public static BranoBexContext createContext(String name) throws GeneralException {
        return createContext(name, null);
    }

    public static BranoBexContext createContext(DatabaseInstance instance) throws GeneralException {
        return createContext(DEFAULT_CONTEXT_NAME, instance);
    }

    private static BranoBexContext createContext(String name, DatabaseInstance instance) throws GeneralException {
        BranoBexContext context;
        try {
            context = new InternalContext(name, instance);
        } catch (RuntimeException e) {
            throw new GeneralException("Unable to open a context on " + ((instance == null) ? "the main database" : instance), e);
        }
        _current.get().put(instance, context);
        return context;
    }

    /**
     * A context on the main database of its own: it does not become the thread's current
     * context, so work saved through it leaves the caller's context alone.
     */
    public static BranoBexContext createPrivateContext() throws GeneralException {
        try {
            return new InternalContext(DEFAULT_CONTEXT_NAME, null);
        } catch (RuntimeException e) {
            throw new GeneralException("Unable to open a context on the main database", e);
        }
    }

    /**
     * Closes a context made by createPrivateContext, dropping what it has not committed.
     */
    public static void releasePrivateContext(BranoBexContext context) throws GeneralException {
        if (context != null) {
            context.close();
        }
    }

    /**
     * The current context of the thread on the main database, or null when there is none.
     */
    public static BranoBexContext getCurrentContext() throws GeneralException {
        return _current.get().get(null);
    }

    /**
     * The current context of the thread on the main database, or null when there is none; it
     * opens nothing and throws nothing.
     */
    public static BranoBexContext peekCurrentContext() {
        return _current.get().get(null);
    }

    /**
     * The current context of the thread on the given database, or null when there is none.
     */
    public static BranoBexContext getCurrentContext(DatabaseInstance instance) throws GeneralException {
        return _current.get().get(instance);
    }

    /**
     * Closes the context, dropping what it has not committed; it is no longer current.
     */
    public static void releaseContext(BranoBexContext context) throws GeneralException {
        if (context == null) {
            return;
        }
        Map<DatabaseInstance, BranoBexContext> current = _current.get();
        current.values().removeIf(c -> c == context);
        context.close();
    }
}
