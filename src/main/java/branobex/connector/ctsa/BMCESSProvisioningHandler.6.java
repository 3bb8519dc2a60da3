package branobex.connector.ctsa;

import com.bmc.security.ess.ejb.Profile;
import com.bmc.security.ess.services.IActionID;
import com.bmc.security.ess.services.IEntityData;
import com.bmc.security.ess.services.pk.PersonPK;
import com.bmc.security.ess.services.pk.ProfilePK;
import com.bmc.security.ess.services.utils.ESSEntityData;
import com.bmc.security.ess.services.utils.ESSProperties;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningPlan.AccountRequest;
import branobex.object.ProvisioningPlan.AttributeRequest;
import branobex.object.Rule;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Holds per-request state in its fields; actionId is overwritten by every connect and disconnect,
 * so each method returns the id of its own last call.
 */
public class BMCESSProvisioningHandler {
    BMCESSContext _bmc;
    private Application _application;
    private static Log log = LogFactory.getLog(BMCESSProvisioningHandler.class);
    IActionID actionId;
    String _actionFieldsRule;
    ProvisioningPlan _incommingPlan;
    ProvisioningPlan _pp;

    /**
     * @param bmcProvisioningContext Provisioning context holding the ESS Connection object.
     * @param personEntity BMC ESS Entity representing the Identity.
     * @throws Exception
     */
    private IActionID removePersonFromProfiles(BMCProvisioningContext bmcProvisioningContext, IEntityData personEntity) throws Exception {
        IEntityData profileEntity = null;
        BMCESSContext bmc = bmcProvisioningContext.getBMCContext();
        BMCESSUtil bmcUtil = new BMCESSUtil(_application);
       
        /* 
         * Retrieve a list of all profiles that the person is connected to.
         */
        Iterator profiles = bmcUtil.getProfilesForPerson(bmc, personEntity) ;
        
        // With a null iterator or no profiles, nothing is disconnected and the method returns
        // whatever actionId already held.
        if (profiles != null) {
            while (profiles.hasNext() ) {
                profileEntity = (IEntityData)profiles.next() ;
                // The profile bean is fetched again for each profile, and each disconnect is
                // passed to processActionId before the next one starts.
                actionId = new BMCESSEJBContextFactory().getProfileEntity(bmc.getContext(), _application.getName()).disconnectPerson(bmc.getCredentials(),
                        (ProfilePK) profileEntity.getPK(),
                        (PersonPK) personEntity.getPK() );
                processActionId(actionId, "Disconnecting Person from a profile [ "+ profileEntity.getPK()  +"]");

            }
        }
        return actionId;
    }

    /**
     * Disconnects in list order; an empty list makes no call and returns the previous actionId.
     */
    private IActionID remPersonFromProfiles(Profile pf, IEntityData pers, List<IEntityData> removes) throws Exception {
        for (IEntityData removeProfile : removes) {
            if(log.isDebugEnabled()){
                log.debug("About to disconnect["+removeProfile.getPK() + "].");
            }
            actionId = pf.disconnectPerson (_bmc.getCredentials(),(ProfilePK) removeProfile.getPK(),
            (PersonPK) pers.getPK());
            if(log.isDebugEnabled()){
                log.debug("OK Profile DISCONNECTED [" + removeProfile.getPK() + " Connected from ["
                    + pers.getPK() + "] ActionId[" + actionId +"]\n");
            }
            processActionId(actionId, "Removing Person from a profile.");
        }
        return actionId;
    }
    private IActionID addPersonToProfiles(Profile pf, IEntityData pers, List<IEntityData> adds, AttributeRequest attr, Application app) throws Exception {
        IEntityData splAtrbEntityData = null;
        for(IEntityData addProfile: adds){
            if(log.isDebugEnabled()){
                log.debug("About to connect["+addProfile.getPK() + "].");
            }

            // Adding BMC-ESS SPLConnection Attributes to the Profile
            if (app != null) {
                // The keys of this application map name the connection attributes copied from the
                // request; their map values are not read.
                Map argValueMap = (Map) app.getAttributeValue("splConnectionAttributes");
                if (!Util.isEmpty( argValueMap)) {
                    List splConAttrLst = new ArrayList(argValueMap.keySet());
                    ESSProperties ess = new ESSProperties();
                    splAtrbEntityData = new ESSEntityData();
                    for (String splConAttr : (List<String>) splConAttrLst) {
                        // Only keys whose request argument is a non-empty String are copied; the
                        // cast rejects any other argument type.
                        if (attr.hasArguments() && Util.isNotNullOrEmpty((String) attr.get(splConAttr))) {
                            ess.setName(splConAttr);

                            String strValue = attr.get(splConAttr).toString();
                            //Replacing the backslash key
                            String replacedKeyStr = strValue.replace('\\', '\n');
                            ess.setValue(replacedKeyStr);

                            splAtrbEntityData.addAttribute(ess);
                        }
                    }
                }
            }

            // When nothing was copied, null is passed to connectPerson instead of an empty
            // attribute set; otherwise the priority property is appended after the copied
            // attributes.
            if (splAtrbEntityData == null || splAtrbEntityData.getAttributes().isEmpty()) {
                splAtrbEntityData = null;
            } else {
                splAtrbEntityData.addAttribute(new ESSProperties("__99__TRANS_PRIORITY", "1", ""));
            }


            actionId = pf.connectPerson (_bmc.getCredentials(),(ProfilePK) addProfile.getPK(),
                    (PersonPK) pers.getPK(), splAtrbEntityData);
            if(log.isDebugEnabled()){
                log.debug("OK Profile CONNECTED [" + addProfile.getPK() + " Connected to ["
                    + pers.getPK() + "] ActionId[" + actionId +"]\n");
            }
            processActionId(actionId, "Connecting Person to profile.");

        }
        return actionId;
    }
    @SuppressWarnings("unchecked")
    private AttributeRequest getAttributeRequest(AccountRequest req, String att) throws GeneralException {
        AttributeRequest found = null;

        @SuppressWarnings("rawtypes")
        List attrRequests = req.getAttributeRequests();
        if (Util.size(attrRequests) > 0) {
            for (AttributeRequest attrRequest : (List<AttributeRequest>) attrRequests) {
                // The name match ignores case and the first match wins; the result is null when
                // nothing matches.
                if (attrRequest.getName().compareToIgnoreCase(att) == 0) {
                    found = attrRequest;
                    break;
                }
            }
        }
        return found;
    }
    /**
     * Get all AccountRequests.
     * @param String appName Application to check for.
     * @return List<AccountRequest> List of AccountRequest values.
     */
    private List<AccountRequest> getAccountRequests(String appName) throws GeneralException {
        List<AccountRequest> appRequests = new ArrayList<AccountRequest>();
        @SuppressWarnings("unchecked")
        List<AccountRequest> acctRequests = _pp.getAccountRequests();
        if (Util.size(acctRequests) > 0) {
            for (AccountRequest req : acctRequests) {
                // The application name match ignores case.
                if (req.getApplication().compareToIgnoreCase(appName) == 0) {
                    appRequests.add(req);
                }
            }
        }
        // Returns null rather than an empty list when no request matches, so callers must check
        // for null.
        return (appRequests.size() > 0) ? appRequests : null;
    }
    /**
     * Get the Application that is used to Query BMC ESS.
     * @return App Application for BMC ESS.  Used to retrieve Credentials and other BranoBex Properties.
     */
    private Application getESSApp() throws Exception {
        Application app = null;

        // 1. Read BMCESSApplicationName from the Integration Config; if present, load that application.
        // 2. Otherwise look for the unique BMC ESS application without a proxy, and fail if there is none.

        String appName=_application.getStringAttributeValue("BMCESSApplicationName");
        // When a configured name matches no application, the result is null and no exception is
        // thrown.
        if(appName!=null){
            app=BranoBexFactory.getCurrentContext().getObject(Application.class,  appName);

        }
        if(appName==null){
            Filter essClass=Filter.eq("connector", "branobex.connector.BMCESSConnector");
            Filter nullProxy=Filter.isnull("proxy");
            // The fallback needs exactly one application with this connector and no proxy; when
            // none is found, the method fails.
            app=BranoBexFactory.getCurrentContext().getUniqueObject(Application.class, Filter.and(essClass,nullProxy));
            if(app==null){
                if(log.isErrorEnabled()){
                    log.error("Cannot retrieve unique BMCESSApplicationName."+
                            "Please check your Integration Config for BMCESSApplicationName entry");
                }
                throw new GeneralException("Cannot retrieve unique BMCESSApplicationName."+
                        "Please check your Integration Config for BMCESSApplicationName entry");
            }
        }

        return app;
    }

    public Object getArgument(AttributeRequest req, String key) {
        Object val = null;
        // The result is null both when the request has no arguments and when the key is absent.
        Map args = req.getArguments();
        if (args != null) {
            val = args.get(key);
        }
        return val;
    }
    /**
     * Never returns null; with no rule name, no such rule, or a null or unrecognised result, the
     * data is empty.
     */
    protected ESSEntityData getActionFields(Application app, AccountRequest accountReq, AttributeRequest attrReq, String op) throws GeneralException {
        ESSEntityData data = new ESSEntityData();

        // Need to call the Rule which was set up by the client.
        // Rule should return a ESSEntityData Object.
        if (_actionFieldsRule != null) {
            Rule rule = BranoBexFactory.getCurrentContext().getObject(Rule.class, _actionFieldsRule);
            if (rule != null) {
                HashMap ruleContext = new HashMap();
                ruleContext.put("op", op);
                ruleContext.put("application", app);
                ruleContext.put("accountRequest", accountReq);
                ruleContext.put("attributeRequest", attrReq);
                ruleContext.put("plan", _incommingPlan);
                Object ruleResult = BranoBexFactory.getCurrentContext().runRule(rule, ruleContext);
                if (ruleResult != null) {
                    if (ruleResult instanceof ESSEntityData) {
                        data = (ESSEntityData) ruleResult;
                    } else if (ruleResult instanceof Map) {
                        // could also pull out fields from HashMap.
                        Map map = (Map)ruleResult;
                        if (map != null) {
                            Set keys = map.keySet();
                            if (keys != null) {
                                for (Iterator it = keys.iterator();it.hasNext();) {
                                    // Map keys must be Strings, and each entry becomes a property
                                    // with an empty third field.
                                    String key = (String) it.next();
                                    Object value = map.get(key);
                                    data.addAttribute(new ESSProperties(key, value, ""));
                                }
                            }
                        }
                    }
                }
            }
        }
        return data;
    }
    /**
     * Determines what adds are necessary.  A delta.
     * @param ValuesinESS List of values already assigned in ESS.
     * @param attrRequestValues List of Values specified by the client.
     * @return List<String> of values required to be added.
     */
    private List<String> filterAdds(List<String> ValuesinESS, List<String> attrRequestValues) {
        List<String> calculatedAdds = null;
        // With no values in ESS, the requested list itself is returned, not a copy.
        if (ValuesinESS == null) {
            calculatedAdds = attrRequestValues;
        } else if (attrRequestValues == null) {
            calculatedAdds = null;
        } else {
            calculatedAdds = new ArrayList<String>();
            // Keeps requested values not yet in ESS: ESS [A,B] and request [B,C] give [C].
            // Duplicates in the request are kept, so [C,C] stays [C,C].
            for (String checkAdd : attrRequestValues) {
                if (!ValuesinESS.contains(checkAdd)) {
                    calculatedAdds.add(checkAdd);
                }
            }
        }
        return calculatedAdds;
    }
    /**
     * Keeps requested values already in ESS, for a remove request: ESS [A,B] and request [B,C]
     * give [B]. With no request values, every ESS value is removed, and the ESS list itself is
     * returned.
     */
    private List<String> filterRemoves(List<String> ValuesinESS, List<String> attrRequestValues) {
        List<String> calculatedRemoves = null;
        if (ValuesinESS == null) {
            calculatedRemoves = null;
        } else if (attrRequestValues == null) {
            calculatedRemoves = ValuesinESS;
        } else {
            calculatedRemoves = new ArrayList<String>();
            for (String checkRemove : attrRequestValues) {
                if (ValuesinESS.contains(checkRemove)) {
                    calculatedRemoves.add(checkRemove);
                }
            }
        }
        return calculatedRemoves;
    }

   /**
    * Keeps ESS values missing from the request, for a replace: ESS [A,B] and request [B,C] give
    * [A]. With no request values, every ESS value is removed.
    */
   private List<String> calculateRemoves(List<String> ValuesinESS, List<String> attrRequestValues) {
        List<String> calculatedRemoves = null;
        if (ValuesinESS == null) {
            calculatedRemoves = null;
        } else if (attrRequestValues == null) {
            calculatedRemoves = ValuesinESS;
        } else {
            calculatedRemoves = new ArrayList<String>();
            for (String checkRemove : ValuesinESS) {
                if (!attrRequestValues.contains(checkRemove)) {
                    calculatedRemoves.add(checkRemove);
                }
            }
        }
        return calculatedRemoves;
    }


    /**
     * Gives the same result as filterAdds, including returning the requested list itself when ESS
     * holds nothing.
     */
    private List<String> calculateAdds(List<String> ValuesinESS, List<String> attrRequestValues) {
        List<String> calculatedAdds = null;
        if (ValuesinESS == null) {
            calculatedAdds = attrRequestValues;
        } else if (attrRequestValues == null) {
            calculatedAdds = null;
        } else {
            calculatedAdds = new ArrayList<String>();
            for (String checkAdd : attrRequestValues) {
                if (!ValuesinESS.contains(checkAdd)) {
                    calculatedAdds.add(checkAdd);
                }
            }
        }
        return calculatedAdds;
    }

    public BMCProvisioningContext getBMCProvisioningContext() {
        // A new context is built on every call, and nothing is cached.
        return new BMCProvisioningContext();
    }
}
