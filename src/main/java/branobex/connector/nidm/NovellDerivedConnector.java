package branobex.connector.nidm;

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

/**
 * A connector for applications derived from Novell IDM. It does no connecting of its own: each
 * operation that would reach the system throws NotImplementedException or returns null, and
 * connection work is left to the Novell IDM connector.
 */
public class NovellDerivedConnector extends AbstractConnector
{
	
	
	  /**
     * Create a connector with the given proxied application object
     */
    public NovellDerivedConnector(Application application)
    {
    	super(application);
    }
	
	/**
     * Authenticate the connection with the given values.
     *
     * @param  username  The user name.
     * @param  password  The user password.
     */
	public ResourceObject authenticate(String username, String password) throws ConnectorException, ObjectNotFoundException, AuthenticationFailedException
	{
		// NotImplementedException is unchecked, so callers that catch only the declared connector
		// exceptions will not catch it.
		throw new NotImplementedException("authenticate");
	}
	
	
	@Override
    public String getConnectorType()
    {
    	return "Novell IDM - Derived";
    }

    @Override
    public Application getProxiedApplication(String name, Map<String,Object>options)
            throws ConnectorException
    {
    	return null;
    }

    @Override
    public List<AttributeDefinition> getDefaultAttributes()
    {
        return null;
    }

    @Override
    public List<Schema> getDefaultSchemas()
    {
        return null;
    }

	@Override
	public String getInstance() {
		throw new NotImplementedException("getInstance");
	}
	
	
	   /**
     * Set the credential source instance. This connector ignores it.
     */
    public void setInstance(String instance) {}

	
	 
	@Override
	public ResourceObject getObject(String objectType, String identity, Map<String, Object> options) throws ConnectorException
	{
		throw new NotImplementedException("getObject");
	}

	
	 /**
     * Return a list of connector features that the
     * application support.
     */
    public List<Application.Feature> getSupportedFeatures()
    {
    	throw new NotImplementedException("getSupportedFeatures");
    }
    
	 /**
     * Return an iterator over application objects.
     *
     * @param  objectType  The type of object to fetch.
     * @param  filter      The filter to apply to the iteration.
     * @param  options     The connector options.
     */
	public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter,Map<String, Object> options) throws ConnectorException
	{
		throw new NotImplementedException("iterateObjects");
	}
	
    @Override
    public void testConfiguration() throws ConnectorException
    {
    	// Configuration tests here always fail, with a message telling the caller that all
    	// connections must go through the Novell IDM connector.
    	throw new NotImplementedException("All Connections must go through Novell IDM connector");
    }

    @Override
    public Schema discoverSchema(String objectType, Map<String, Object> options)
            throws ConnectorException
    {
    	// Schema discovery is refused for the same reason, so no schema is ever discovered from
    	// this connector.
    	throw new NotImplementedException("All Connections must go through Novell IDM connector");
    }

    @Override
    public ProvisioningResult provision(ProvisioningPlan plan)
            throws ConnectorException, branobex.tools.GeneralException
    {
        throw new NotImplementedException("provision");
    }

    @Override
    public ProvisioningResult checkStatus(String id)
            throws ConnectorException, branobex.tools.GeneralException
    {
        throw new NotImplementedException("provision");
    }

	
}
