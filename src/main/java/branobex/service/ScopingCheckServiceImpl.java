/*
 * Decides whether scoping is displayed for an identity and returns the answer under the single key
 * "displayScoping".
 */
package branobex.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.api.ScopeService;
import branobex.object.Capability;
import branobex.object.Identity;
import branobex.tools.GeneralException;

public class ScopingCheckServiceImpl implements ScopingCheckService {

	/**
	 * Retrieves the configuration of scoping enabled or not, whether user is
	 * controlled any scopes or system administrator
	 */

	public Map<String, Boolean> isScopingEnabled(BranoBexContext branobexContext, Identity identity)
			throws GeneralException {

		// When scoping is disabled the flag stays false and the identity is not inspected.
		boolean show = new ScopeService(branobexContext).isScopingEnabled();

		if (show) {
			List controlled = new ArrayList();
			if (null != identity) {
				controlled = identity.getEffectiveControlledScopes(branobexContext.getConfiguration());
			}
			// True only with more than one controlled scope or the system administrator
			// capability; a null identity or a single scope gives false.
			show = ((controlled.isEmpty() == false) && (controlled.size() > 1))
					|| ((null != identity) && (Capability.hasSystemAdministrator(
							identity.getCapabilityManager().getEffectiveCapabilities())));
		}

		Map<String, Boolean> preferences = new HashMap<>();
		preferences.put("displayScoping", show);

		return preferences;
	}

}
