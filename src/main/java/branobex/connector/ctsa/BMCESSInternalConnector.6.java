package branobex.connector.ctsa;

import com.bmc.security.ess.services.ICriteria;
import com.bmc.security.ess.services.IESSList;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.IFilter;
import com.bmc.security.ess.services.LogicalRelation;
import com.bmc.security.ess.services.Operand;
import com.bmc.security.ess.services.exceptions.ESSServiceException;
import com.bmc.security.ess.services.utils.ESSCriteria;
import com.bmc.security.ess.services.utils.ESSFilter;
import com.bmc.security.ess.services.utils.FieldInfo;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.connector.AbstractConnector;
import branobex.connector.ConnectorException;
import branobex.connector.ObjectNotFoundException;
import branobex.object.Application;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class BMCESSInternalConnector extends AbstractConnector {

    private Application _application;
    private Map<String,String> _orgNameMapping;
    String aggregationStartTime;
    boolean isAccountAgg;
    BMCESSEJBContextFactory _bmcEssEjbCxtFactory;

    public String resolveOrgName(final BMCESSContext bmc, String orgId)
            throws ConnectorException {

        if (_bmcEssEjbCxtFactory == null) {
            _bmcEssEjbCxtFactory = new BMCESSEJBContextFactory();
        }

        if (null == _orgNameMapping) {
            // access-ordered cache bounded by the "maxOrgCache" attribute
            _orgNameMapping = new LinkedHashMap<String, String>(1000, 0.75f, true) {
                private static final long serialVersionUID = 1L;

                // Runs after every put, so the bound is re-read each time and the least recently
                // accessed entry goes first. A negative "maxOrgCache" falls back to 500.
                protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
                	int maxOrgCache = getIntAttribute("maxOrgCache");
                	if(maxOrgCache < 0) {
                		maxOrgCache = 500;
                	}
                	return size() > maxOrgCache;
                }
            };
        }

        // A stored null name reads as a miss here, so such an org is queried again on each call.
        String orgName = _orgNameMapping.get(orgId);

        if (null != orgName) {
            return orgName;
        }

        // get the organization name
        List order = new ArrayList();
        order.add(new FieldInfo("org_name"));
        IFilter filter = new ESSFilter();
        filter.setCriteria(new ESSCriteria("org_id", orgId, Operand.EQUALS, LogicalRelation.NONE));

        IESSList objectList = null;
		try {
			objectList = _bmcEssEjbCxtFactory
					.getOrganizationEntity(bmc.getContext(),_application.getName()).list(
							bmc.getCredentials(), BMCESSConstants.MAX_ROWS,
							filter, null, order);
		} catch (ESSServiceException e) {
			throw new ConnectorException(e);
		} catch (RemoteException e) {
			throw new ConnectorException(e);
	   }
		
        if (Util.size(objectList) == 0 ) {
            throw new ObjectNotFoundException("Could not find organization[" + orgId + "].");
        }
        // If we find more that one org we should throw an exception
        else if (Util.size(objectList) != 1) {
            throw new ObjectNotFoundException("Looking for Organization [" + orgId
                    + "] and found multiple results.  There were" + objectList.size() + " entries returned.");
        } else {

            IEntityData org = (IEntityData) objectList.get(0);

            orgName = org.getAttributeValue("org_name");
            _orgNameMapping.put(orgId, orgName);

        }

        return orgName;

    }

	void setLastSuccessfulAggTimeInApp() {
		// last successful aggregation
		try {
			BranoBexContext ctx = BranoBexFactory.getCurrentContext();
			branobex.object.Application app = getTargetApplication();
			if (null == app) {
				app = getApplication();
			}

			// The flag picks which start-time attribute is written. The target application is
			// updated when present, else the configured one.
			if (isAccountAgg) {
				app.setAttribute("lastSuccessfulAccountAggStartTime",
						aggregationStartTime);
			} else {
				app.setAttribute("lastSuccessfulAccountGrpAggStartTime",
						aggregationStartTime);
			}
			ctx.saveObject(app);
			ctx.commitTransaction();

			// Cleared only after the commit succeeds, so the next call writes the group key unless
			// the flag is set again. A failed save keeps the flag as it was.
			isAccountAgg = false;
		} catch (GeneralException e) {
			e.printStackTrace();
		}
	}

    /**
     * Return the right application object in 
     * case ESS Filter string has to be used
     */
    branobex.object.Application getApplicationForFilterString() {
    	branobex.object.Application app = getTargetApplication();
    	// The target application is used only when "useEssFilterString" is off. Otherwise the
    	// configured application holds the filter string.
    	if (null != app && !getBooleanAttribute("useEssFilterString")) {
    		return app;
    	} else {
    		return getApplication();
    	}
    }

    
    /**
     * Each bracket is its own criteria entry, so it must be added before the grouped criteria and
     * closed with closeBracket after them.
     */
    void openBracket(IFilter filter) {
        ICriteria openingBracket = new ESSCriteria();
        openingBracket.openBracket();
        filter.setCriteria(openingBracket);
    }

    private void closeBracket(IFilter filter) {
        ICriteria closingBracket = new ESSCriteria();
        closingBracket.closeBracket();
        filter.setCriteria(closingBracket);
    }
}
