/*
 * Reads target sources through a BranoBexContext obtained once from the injected provider at
 * construction. getSpContext exposes that same context so the service can pass it to collector
 * creation, and lookups by id delegate to its getObjectById.
 */
package branobex.service.applicationdefinition;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.injection.BranoBexContextProvider;
import branobex.object.TargetSource;
import branobex.tools.GeneralException;

public class ApplicationUnstructuredTargetsDAOImpl implements ApplicationUnstructuredTargetsDAO {

	private final static Log log = LogFactory.getLog(ApplicationUnstructuredTargetsDAOImpl.class);
	
	private BranoBexContext spContext;
	
	public BranoBexContext getSpContext() {
		return spContext;
	}

	@Inject
	public ApplicationUnstructuredTargetsDAOImpl(BranoBexContextProvider context) {
		this.spContext = context.get();		
	}

	@Override
	public TargetSource getTargetSourceById(String id) throws GeneralException {
		return spContext.getObjectById(TargetSource.class, id);
	}

}
