/*
 * Loads a stored TargetSource by its id; the service treats a null result as not found.
 */
package branobex.service.applicationdefinition;

import branobex.object.TargetSource;
import branobex.tools.GeneralException;

public interface ApplicationUnstructuredTargetsDAO {

	TargetSource getTargetSourceById(String id) throws GeneralException;

}
