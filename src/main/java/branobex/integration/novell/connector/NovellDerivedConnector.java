/*
 * A connector type whose operations mostly refuse to run: authentication, object lookup,
 * iteration, feature listing, configuration testing, schema discovery, provisioning, status checks
 * and getInstance all throw NotImplementedException. The connector type name, proxied application,
 * default attributes and default schemas return fixed values instead. No state is kept beyond what
 * the superclass constructor stores, and setInstance discards its argument, so the order of calls
 * does not matter.
 */
package branobex.integration.novell.connector;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.NotImplementedException;

import branobex.connector.AbstractConnector;
import branobex.connector.AuthenticationFailedException;
import branobex.connector.ConnectorException;
import branobex.connector.ObjectNotFoundException;
import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;

public class NovellDerivedConnector extends AbstractConnector {
	
	/**
	 * Passes the application to the superclass, and sets up nothing else.
	 */
	public NovellDerivedConnector(Application application) {
        super(application);
        
    }
    
    /**
     * Every login attempt throws NotImplementedException, which is unchecked, so callers that
     * catch only the declared checked exceptions will not catch it.
     */
    @Override
    public ResourceObject authenticate(String username, String password) throws ConnectorException, ObjectNotFoundException, AuthenticationFailedException {
       throw new NotImplementedException("authenticate");
    }

    /**
     * A fixed label reported as this connector's type, whatever the application.
     */
    @Override
    public String getConnectorType() {
        return "Novell IDM - Derived";
    }
    
    /**
	 * This connector has no proxied application.
	 * @param name name of the proxied application
	 * @param options a map of options or context
	 * @return always null
	 * @throws ConnectorException
	 */
	@Override
	public Application getProxiedApplication(String name, Map<String, Object> options) throws ConnectorException {
		return null;
	}
    
    
	/**
	 * Returns null rather than an empty list, so callers must check for null before iterating.
	 */
	@Override
	public List<AttributeDefinition> getDefaultAttributes() {
		return null;
	}

	/**
	 * Null, as with the default attributes, so callers must check for it here too.
	 */
	@Override
	public List<Schema> getDefaultSchemas() {
		return null;
	}
	
	/**
	 * Throws even after setInstance has been called, because that method does not store its value.
	 */
	@Override
	public String getInstance() {
		throw new NotImplementedException("getInstance");
	}
	
	@Override
	public void setInstance(String instance) {
        // the instance is not kept by this connector
    }

	@Override
	public ResourceObject getObject(String objectType, String identity, Map<String,Object> options) throws ConnectorException {
		throw new NotImplementedException("getObject");
	}

	@Override
	public List<Application.Feature> getSupportedFeatures() {
        throw new NotImplementedException("getSupportedFeatures");
	}

	@Override
	public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String,Object> options) throws ConnectorException {
        throw new NotImplementedException("iterateObjects");
    }
	
    /**
     * Configuration tests give the reason that connections must go through the Novell IDM
     * connector rather than naming the method.
     */
    @Override
    public void testConfiguration() throws ConnectorException {
    	throw new NotImplementedException("All Connections must go through Novell IDM connector");
    }
    
	@Override
	public Schema discoverSchema(String objectType, Map<String, Object> options) throws ConnectorException {
		throw new NotImplementedException("All Connections must go through Novell IDM connector");
	}
	
	@Override
	public ProvisioningResult provision(ProvisioningPlan plan) throws ConnectorException, GeneralException {
		throw new NotImplementedException("provision");
	}
	
	/**
	 * Status lookups by id throw just as provision does, so no ProvisioningResult is ever
	 * returned.
	 */
	@Override
	public ProvisioningResult checkStatus(String id) throws ConnectorException, GeneralException {
		throw new NotImplementedException("provision");
	}


}
