package branobex.unstructured;

import branobex.object.TargetSource;
import branobex.tools.GeneralException;

/**
 * Reads the targets (shares, files, sites...) of an unstructured target source. The target
 * source names the collector class, which has a constructor taking the TargetSource.
 */
public abstract class TargetCollector {

    protected TargetSource targetSource;

    public TargetCollector(TargetSource targetSource) {
        this.targetSource = targetSource;
    }

    /**
     * Throws when the collector can not reach its targets with the source's configuration.
     */
    public abstract void testConfiguration() throws GeneralException;
}
