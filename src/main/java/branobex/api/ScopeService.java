package branobex.api;

import branobex.tools.GeneralException;

/**
 * Answers questions about scoping, as the system configuration sets it.
 */
public class ScopeService {

    private final BranoBexContext context;

    public ScopeService(BranoBexContext context) {
        this.context = context;
    }

    /**
     * Whether objects are scoped (system configuration scopingEnabled).
     */
    public boolean isScopingEnabled() throws GeneralException {
        return context.getConfiguration().getBoolean("scopingEnabled", false);
    }
}
