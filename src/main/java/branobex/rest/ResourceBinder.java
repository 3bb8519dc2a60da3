package branobex.rest;

import org.glassfish.hk2.utilities.binding.AbstractBinder;

import branobex.injection.BranoBexContextProvider;
import branobex.service.CustomSearcherStrategiesRegistry;
import branobex.service.RightsService;
import branobex.service.RuleDAO;
import branobex.service.RuleDAOImpl;
import branobex.service.RuleService;
import branobex.service.RuleServiceImpl;
import branobex.service.RightsServiceImpl;
import branobex.service.applicationdefinition.ApplicationDefinitionDAO;
import branobex.service.applicationdefinition.ApplicationDefinitionDAOImpl;
import branobex.service.applicationdefinition.ApplicationDefinitionSearcherImpl;
import branobex.service.applicationdefinition.ApplicationUnstructuredTargetService;
import branobex.service.applicationdefinition.ApplicationUnstructuredTargetServiceImpl;
import branobex.service.applicationdefinition.ApplicationUnstructuredTargetsDAO;
import branobex.service.applicationdefinition.ApplicationUnstructuredTargetsDAOImpl;
import branobex.service.applicationdefinition.CustomSearcher;

public class ResourceBinder extends AbstractBinder {

    @Override
    protected void configure() {
        bind(RightsServiceImpl.class).to(RightsService.class);
        bind(RuleDAOImpl.class).to(RuleDAO.class);
        bind(RuleServiceImpl.class).to(RuleService.class);
        bind(BranoBexContextProvider.class).to(BranoBexContextProvider.class);
        bind(CustomSearcherStrategiesRegistry.class).to(CustomSearcherStrategiesRegistry.class);
        bind(ApplicationDefinitionSearcherImpl.class).to(CustomSearcher.class).named("APPLICATION_DEFINITION");
        bind(ApplicationDefinitionDAOImpl.class).to(ApplicationDefinitionDAO.class);
        bind(ApplicationUnstructuredTargetsDAOImpl.class).to(ApplicationUnstructuredTargetsDAO.class);
        bind(ApplicationUnstructuredTargetServiceImpl.class).to(ApplicationUnstructuredTargetService.class);
    }
}
