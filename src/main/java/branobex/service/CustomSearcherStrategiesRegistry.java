package branobex.service;

import javax.inject.Inject;

import org.glassfish.hk2.api.IterableProvider;

import branobex.service.applicationdefinition.CustomSearcher;

/**
 * Gives the CustomSearcher registered under a name (the HK2 binders name each searcher, e.g.
 * "APPLICATION_DEFINITION").
 */
public class CustomSearcherStrategiesRegistry {

    private final IterableProvider<CustomSearcher> searchers;

    @Inject
    public CustomSearcherStrategiesRegistry(IterableProvider<CustomSearcher> searchers) {
        this.searchers = searchers;
    }

    /**
     * A new searcher registered under name; null when none is.
     */
    public CustomSearcher resolveCustomSearcher(String name) {
        IterableProvider<CustomSearcher> named = searchers.named(name);
        return (named.getHandle() == null) ? null : named.get();
    }
}
