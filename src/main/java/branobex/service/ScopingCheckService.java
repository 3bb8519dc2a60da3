/*
 * Contract for reporting, as a map of flags, whether scoping should be shown for an identity.
 */
package branobex.service;

import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Identity;
import branobex.tools.GeneralException;

public interface ScopingCheckService {

	public Map<String, Boolean> isScopingEnabled(BranoBexContext branobexContext, Identity identity)
			throws GeneralException;

}
