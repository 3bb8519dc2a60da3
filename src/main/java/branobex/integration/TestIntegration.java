/*
 * Simulates a role and provisioning back end for tests: addRole and deleteRole keep role names in
 * one shared in-memory list, and addRole and provision print the request as JSON to standard
 * output. A null RequestResult means success, and a non-null one carries the error. Names or
 * identities starting with "X" get a simulated error.
 */
package branobex.integration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *
 * Null Java Integration Module
 * See the Javadoc for branobex.integration.IntegrationInterface
 * for a detailed description of the expected operations.
 * This is for testing only.  It can be used with a single empty
 * starting configuration.
 *
 * See documentation for the setup and configuration of the 
 * integration utility.
 *
 */

public class TestIntegration implements IntegrationInterface {

	/**
	 * Stays null until the first successful addRole creates it, so listRoles returns null before
	 * any role is added.
	 */
	List roles;

	static public void println(Object o) {
		System.out.println(o);
	}

	public TestIntegration() {
		roles = null;
	}

	@Override
	public void configure(Map args) throws Exception {
	}

	@Override
	public String ping() throws Exception {
		return "Good morning starshine, the earth says hello!";
	}

	@Override
	public List listRoles() throws Exception {
		return roles;
	}

	@Override
	public RequestResult addRole(RoleDefinition def) throws Exception {

		RequestResult status = null;

		String name = def.getName();
		// The null test must come before startsWith, which would throw on a null name.
		if (name == null) {
			status = new RequestResult();
			status.addError("Missing role name");
		}
		else if (name.startsWith("X")) {
			status = new RequestResult();
			status.addError("Simulated role definition error");
		}
		else {
			// The contains check keeps names unique, so adding "admin" twice leaves one entry.
			if (roles == null) roles = new ArrayList<String>();
			if (roles.contains(name) == false)
				roles.add(name);

			Map map = def.toMap();
			String rendered = JsonUtil.render(map);
			println("TestIntegration.addRole:");
			println(rendered);
		}

		return status;
	}

	@Override
	public RequestResult deleteRole(String name) throws Exception {

		RequestResult status = null;

		if (name == null) {
			status = new RequestResult();
			status.addError("Missing role name");
		}
		else if (name.startsWith("X")) {
			status = new RequestResult();
			status.addError("Simulated role definition error");
		}
		else {
			// roles is still null if no role was ever added, so the null test makes this report
			// "Role does not exist" instead of throwing.
			if (roles != null && roles.contains(name))
				roles.remove(name);
			else {
				status = new RequestResult();
				status.addError("Role does not exist");
			}
		}

		return status;
	}

	@Override
	public RequestResult provision(String identity, ProvisioningPlan plan) throws Exception {

		RequestResult status = null;

		if (identity == null) {
			status = new RequestResult();
			status.addError("Missing identity");
		}
		else if (identity.startsWith("X")) {
			status = new RequestResult();
			status.addError("Simulated provisioning error");
		}
		else {
			Map map = plan.toMap();
			String rendered = JsonUtil.render(map);
			println("TestIntegration.provision:");
			println(rendered);
		}

		return status;
	}

	@Override
	public RequestResult getRequestStatus(String requestID) throws Exception {

		// Always throws, so callers must handle an exception here rather than a result.
		throw new Exception("getRequestStatus: not implemented");
	}

}
