package branobex.integration.publishers;

import branobex.api.BranoBexContext;

/**
 * Configuration items:
 * <ul>
 * <li>failPercentage: if set to a positive integer, publisher will
 * intentionally fail this many percentage of the time.</li>
 * <li>sleepMilliseconds: if set to a positive integer, publisher will sleep
 * this many milliseconds before performing its normal Log Publisher operation.
 * </li>
 * </ul>
 */
public class TestLogPublisher extends LogPublisher {
    private static final String FAIL_PERCENTAGE_CONFIG_KEY = "failPercentage";
    private static final String SLEEP_MILLLISECONDS_CONFIG_KEY = "sleepMilliseconds";
    
	public TestLogPublisher() {
    }

	
	@Override
	public void publish(String message, BranoBexContext context) throws Exception {
		int milliseconds = 0;
		int failPercentage = 0;

		// The delay comes before the failure check, so calls that fail still wait. An interrupt
		// cuts the sleep short, restores the flag and continues publishing.
		if ((milliseconds = _config.getInt(SLEEP_MILLLISECONDS_CONFIG_KEY)) > 0) {
			try {
				Thread.sleep(milliseconds);
			} catch (InterruptedException ie) {
				Thread.currentThread().interrupt();
			}
		}

		if ((failPercentage = _config.getInt(FAIL_PERCENTAGE_CONFIG_KEY)) > 0) {
			// rand is 0 to 99, so failPercentage 30 fails when rand is 0 to 29. At 100 or more,
			// every call fails.
			int rand = (int)(Math.random() * 100);
			
			if (rand < failPercentage) {
				throw new Exception("Random failure");
			}
		}
		
		super.publish(message, context);
	}

}
