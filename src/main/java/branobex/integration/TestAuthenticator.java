package branobex.integration;

/**
 * Null Java Integration Module
 * See the Javadoc for branobex.integration.Authenticator
 * for a detailed description of the expected operations.
 * This is for testing only.  It can be used with a single empty
 * starting configuration.
 *
 * See documentation for the setup and configuration of the 
 * integration utility.
 */

public class TestAuthenticator implements Authenticator {
	
	public TestAuthenticator() {
	}

	/**
	 * Any password is accepted. A null user passes too. Only names beginning with an uppercase "X"
	 * fail.
	 */
	@Override
	public boolean authenticate(String user, String password) throws Exception {
		boolean ret = true;
		// test behavior: users starting with "X" fail authentication
		if (null != user && user.startsWith("X")) {
			ret = false;
		}

		return ret;
	}

}
