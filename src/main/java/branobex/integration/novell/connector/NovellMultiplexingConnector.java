/*
 * Iterates directory objects by running the inherited ldapIterateObjects and handing the resulting
 * iterator, with the connector itself and the application name, to a NovellMultiplexingIterator.
 * If either step fails, any iterator already opened is closed before the error is rethrown as a
 * ConnectorException. On success the caller owns the returned iterator.
 */
package branobex.integration.novell.connector;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.ConnectorException;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.tools.CloseableIterator;

/**
 * Connector that wraps the LDAP iteration results in a
 * NovellMultiplexingIterator.
 */
public class NovellMultiplexingConnector extends NovellConnectorBase {
	
	/**
	 * Used only to warn when closing the LDAP iterator fails during error cleanup.
	 */
	private static Log _log = LogFactory.getLog(NovellMultiplexingConnector.class);
	
	public NovellMultiplexingConnector(Application application) {
		super(application);
	}
	
	@Override
	public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String,Object> options) throws ConnectorException {
		// Declared outside the try so that the catch block can close it if creating the wrapper
		// fails after the LDAP search has started.
		CloseableIterator<ResourceObject> source = null;
		try {
			source = ldapIterateObjects(objectType, filter, options);
			return new NovellMultiplexingIterator(this, getApplication().getName(), source);
		} catch (Exception e) {
			if (source != null) {
				try {
					// A failure to close is only logged, so the original exception is still the
					// one that propagates.
					source.close();
				} catch (Exception closeException) {
					_log.warn("Unable to close LDAP iterator", closeException);
				}
			}
			// Wraps every failure, including a ConnectorException from ldapIterateObjects, so
			// callers always receive a new ConnectorException holding the original cause.
			throw new ConnectorException(e);
		}
	}
	
}
