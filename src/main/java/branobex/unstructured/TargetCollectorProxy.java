package branobex.unstructured;

import branobex.tools.GeneralException;

/**
 * The collector the program hands out: it passes each call to the collector the target source
 * names.
 */
public class TargetCollectorProxy extends TargetCollector {

    private final TargetCollector collector;

    public TargetCollectorProxy(TargetCollector collector) {
        super(collector.targetSource);
        this.collector = collector;
    }

    public TargetCollector getCollector() {
        return collector;
    }

    @Override
    public void testConfiguration() throws GeneralException {
        collector.testConfiguration();
    }
}
