/*
 * Copies the "UnixServerHost" attribute into a new "host" attribute for each application whose
 * type is one of three direct Unix connector types and which has a non-empty "UnixServerHost" but
 * no "host" key yet. performUpgrade takes the context from the executor, filters applications by
 * type and walks them with an incremental iterator. Each changed application is saved and
 * committed in its own transaction. Progress is reported and the context decached after every
 * non-null application, whether or not it changed.
 */
package branobex.server.upgrade;

import java.util.ArrayList;
import java.util.List;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This class iterate through all the Unix applications and populate the "host" attribute with the aid of "UnixServerHost"
 * when the application does not already have a "host" attribute.
 *
 */
public class UnixApplicationUpgrader extends BaseUpgrader {
	
	/**
	 * Holds the reference to BranoBexContext
	 */
	private BranoBexContext _context;
    
	/**
	 * Name of the application property that the IN filter compares with the three connector type
	 * strings.
	 */
	private final String CONNECTOR_TYPE;
    
	private final String CONNECTOR_TYPE_LINUX_DIRECT;
    
	private final String CONNECTOR_TYPE_AIX_DIRECT;
    
	private final String CONNECTOR_TYPE_SOLARIS_DIRECT;
    
	/**
	 * Attribute key read as the source value, while UNIX_HOST names the destination key.
	 */
	private final String UNIX_SERVER_HOST;
    
	private final String UNIX_HOST;
    
	
	public UnixApplicationUpgrader() {
		_context = null;
		CONNECTOR_TYPE = "type";
		CONNECTOR_TYPE_LINUX_DIRECT = "Linux - Direct";
		CONNECTOR_TYPE_AIX_DIRECT = "AIX - Direct";
		CONNECTOR_TYPE_SOLARIS_DIRECT = "Solaris - Direct";
		UNIX_SERVER_HOST = "UnixServerHost";
		UNIX_HOST = "host";
	}

	@Override
	public void performUpgrade(ImportExecutor.Context context) throws GeneralException {
		// Kept in a field for the loop below, and with no context the method does nothing.
		_context = context.getContext();
		if(_context != null) {
			
			List connectorType = new ArrayList();
            connectorType.add(CONNECTOR_TYPE_LINUX_DIRECT);
            connectorType.add(CONNECTOR_TYPE_AIX_DIRECT);
            connectorType.add(CONNECTOR_TYPE_SOLARIS_DIRECT);
            
            /*
             * Fetches all the applications of type Unix.
             */
            QueryOptions appQO = new QueryOptions();
            // Matches an application whose type equals any listed string, so "AIX - Direct" is
            // included and any other type is not.
            appQO.add(Filter.in(CONNECTOR_TYPE, connectorType));
            
            IncrementalObjectIterator _appIterator = new IncrementalObjectIterator(_context, 
            														Application.class, 
            														appQO);
            
            if(_appIterator != null) {
            	Application app = null;
            	String appName;
            	String unixServerHost;
            	boolean isUpdated;
            	int numProcessed = 0;
            	Attributes attributes;
            	
            	while(_appIterator.hasNext()) {
            		// Reset for each application so only one modified in this pass is saved.
            		isUpdated = false;
            		app = (Application) _appIterator.next();
            		if(app != null) {
            			appName = app.getName();
            			unixServerHost = null;
            			
            			/*
            			 * This is to get attributes of an app
            			 */
            			attributes = app.getAttributes();
            			// An application without an attribute map is logged and counted but never
            			// saved.
            			if(attributes == null) {
            				this.info("Attributes are null for application : {0} ", appName);
            			} else {
            				unixServerHost = attributes.getString(UNIX_SERVER_HOST);
            				if(Util.isNotNullOrEmpty(unixServerHost)) {
            					// Only a missing host key is filled and an existing one is left
            					// untouched, so a second run saves nothing for applications the
            					// first run updated.
            					if(!attributes.containsKey(UNIX_HOST)) {
            						/*
            						 * Populating host with value of UnixServerHost
            						 */
            						attributes.put(UNIX_HOST, unixServerHost);
            						isUpdated = true;
            					}
            				}
            			}
            			if(isUpdated) {
            				this.info("Updating Unix Application: {0}. Adding attribute host with value: {1} ", appName, unixServerHost);
            				_context.saveObject(app);
            				// Committing right after each save puts every update in its own
            				// transaction before the decache below.
            				_context.commitTransaction();
            			}
            			numProcessed++;
            			// Counts only non-null applications against the iterator size, for example
            			// 3 of 10 after the third one.
            			reportProgress(numProcessed, _appIterator.getSize());
            			_context.decache();
            		}
            	}
            }
		}
	}
}
