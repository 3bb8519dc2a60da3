package branobex.integration.tdi;

import java.util.HashMap;
import java.util.Map;

import branobex.integration.AbstractIntegrationExecutor;
import branobex.integration.ProvisioningPlan;
import branobex.integration.RemoteIntegration;
import branobex.integration.RequestResult;
import branobex.tools.Util;

/**
 * Remote integration executor that passes the IIQ service connection
 * settings from its configuration along in the provisioning plan.
 */
public class TDIIntegrationExecutor extends AbstractIntegrationExecutor {

    /** Constants for IIQ Service connection */
    public static final String IIQ_SERVICE_URL = "iiqServiceURL";
    public static final String IIQ_SERVICE_USER = "iiqServiceUsername";
    public static final String IIQ_SERVICE_PASSWD = "iiqServicePassword";

    /**
     * Default constructor.
     */
    public TDIIntegrationExecutor() {
        super(new RemoteIntegration());
    }
    
    /**
     * Copy attributes from the configuration that need to be added to the
     * ProvisioningPlan, then provision.
     * 
     * @param  identity  The identity to provision.
     * @param  plan      ProvisioningPlan to add to.
     */
    @Override
    public RequestResult provision(String identity, ProvisioningPlan plan) throws Exception {
        
        // The three settings are copied before super.provision runs so the plan it sends already
        // carries them. Values the plan already has win over the configuration.
        copyFromConfigToPlan(IIQ_SERVICE_URL, plan);
        copyFromConfigToPlan(IIQ_SERVICE_USER, plan);
        copyFromConfigToPlan(IIQ_SERVICE_PASSWD, plan);

        return super.provision(identity, plan);
    }
    
    /**
     * Copy the specified attribute from this executor's configuration to
     * the provisioning plan.
     * 
     * @param  attrName  The name of the attribute to copy.
     * @param  plan      The ProvisioningPlan to copy into.
     */
    private void copyFromConfigToPlan(String attrName, ProvisioningPlan plan) {

        // Without a configuration nothing is copied and the plan goes on unchanged.
        if (null != _config) {
            String val = _config.getString(attrName);
            if (null != val) {     
                // The integration data map is created only when there is a value to put in it, so
                // a plan with no configured settings keeps a null map.
                Map integrationData = plan.getIntegrationData();
                if (null == integrationData) {
                    integrationData = new HashMap();
                    plan.setIntegrationData(integrationData);
                }
                
                // Don't override a given value.
                if (null == Util.getString((String) integrationData.get(attrName))) { 
                    integrationData.put(attrName, val);
                }
            }
        }
    }
    
}
