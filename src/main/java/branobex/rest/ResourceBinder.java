package branobex.rest;

import org.glassfish.hk2.utilities.binding.AbstractBinder;

import branobex.service.RightsService;
import branobex.service.RightsServiceImpl;

/**
 * Registers with HK2 the services the REST resources inject. A binding without a scope gives a
 * new instance on each lookup.
 */
public class ResourceBinder extends AbstractBinder {

    @Override
    protected void configure() {
        bind(RightsServiceImpl.class).to(RightsService.class);
    }
}
