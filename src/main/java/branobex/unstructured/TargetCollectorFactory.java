package branobex.unstructured;

import branobex.api.BranoBexFactory;
import branobex.object.TargetSource;
import branobex.service.applicationdefinition.ApplicationDefinitionUtil;
import branobex.tools.GeneralException;

public class TargetCollectorFactory {

    public static final String FAILED_TO_FIND_A_CONSTRUCTOR_FOR_CLASS = "Failed to find a Constructor for class [";

    /**
     * Returns a new instance of the given TargetCollector implementation
     * for a specified target source.
     *
     * @param   ts The target source in the resource definition that needs to
     * be indexed and which defines the target collector implementation.
     *
     * @return TargetCollector instance of the given target collector implementation.
     *
     * @throws GeneralException if the target collector class can not be instantiated.
     */
    public static TargetCollector getTargetCollector(TargetSource ts) throws GeneralException {
        // Resolves the collector with the context bound to the calling thread, so a
        // BranoBexContext must be current on this thread when this is called.
        return ApplicationDefinitionUtil.getTargetCollector(ts, BranoBexFactory.getCurrentContext());
    }

    /**
     * Returns a new instance of the given TargetCollector implementation
     * for a specified target source.
     *
     * @param   ts The target source in the resource definition that needs to
     * be indexed and which defines the target collector implementation.
     *
     * @return TargetCollector instance of the given target collector implementation.
     *
     * @throws GeneralException if the target collector class can not be instantiated.
     */
    protected static TargetCollector getCIBTargetCollector(TargetSource ts) throws GeneralException {
        // Unlike getTargetCollector, no context is passed here; the lookup relies only on the
        // target source.
        return ApplicationDefinitionUtil.getCIBTargetCollector(ts);
    }
}
