package branobex.workflow.ara;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import mc_style.functions.soap.sap.document.sap_com.GracIdmRiskWoutNoServicesResponse;
import mc_style.functions.soap.sap.document.sap_com.GracSWsApiRiskData;
import mc_style.functions.soap.sap.document.sap_com.GracTWsApiRiskData;
import mc_style.functions.soap.sap.document.sap_com.ServiceStub;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.Stub;
import org.apache.axis2.transport.http.impl.httpclient4.HttpTransportPropertiesImpl;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.connector.Connector;
import branobex.connector.ConnectorFactory;
import branobex.integration.common.soap.SoapDispatcher;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningProject;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.workflow.WorkflowContext;

/**
 * Builds per-system or per-connector account requests from the workflow's provisioning project for
 * SAP GRC risk analysis, prepares the SOAP stub, and turns the GRC risk response into violation
 * maps.
 */
public class SAPRiskAnalysis {

    private static final Log log = LogFactory.getLog(SAPRiskAnalysis.class);

    private final WorkflowContext wfc;
    private final BranoBexContext branoBexContext;
    /**
     * Shared delimiter, "/" by default. It joins system and role name into display values and
     * splits them back, so both sides must see the same value. setGrcDelimiter replaces it on this
     * instance, and the value stays for every later call. String.split treats it as a regular
     * expression.
     */
    private String grcDelimiter;

    /**
     * Initializes an instance of the class and prepares required objects
     * for performing the checks during account operations.
     *
     * @param wfc Workflow Context
     */
    public SAPRiskAnalysis(WorkflowContext wfc) {
        this.grcDelimiter = "/";
        this.wfc = wfc;
        this.branoBexContext = wfc.getBranoBexContext();
    }

    /**
     * Finds the configured SAP - GRC application in the IdentityIQ.
     *
     * @return Application object
     * @exception GeneralException
     */
    Application getSAPGRCApplication() throws GeneralException {
        Application localApp = null;
        String applicationName = wfc.getStepArguments().getString("RunSAPGRCRiskAnalysis");

        if (Util.isNotNullOrEmpty(applicationName)) {
            log.info("SAP GRC Application name in Step Argument is: " + applicationName);
            Application app = branoBexContext.getObjectByName(Application.class, applicationName);
            if (ObjectUtils.isNotEmpty(app)) {
                String integrationMode = app.getStringAttributeValue("integrationMode");
                // The integration mode is checked before any connector is built. Any mode other
                // than "Risk Management" stops the analysis with an exception.
                if(!"Risk Management".equalsIgnoreCase(integrationMode)) {
                    throw new GeneralException("Make sure SAP GRC application is configured in "
                            + "Risk Management integration mode for risk analysis check.");
                }
                // The result is the connector's local application, which need not be the
                // application named in the step argument.
                Connector connector = ConnectorFactory.getConnector(app, null);
                if (ObjectUtils.isNotEmpty(connector))
                    localApp = connector.getLocalApplication();
            }
        }
        if (ObjectUtils.isNotEmpty(localApp))
            log.debug("LocalApplication name is: " + localApp.getName());
        else
            throw new GeneralException("Make sure SAP GRC application used for Risk analysis is configured correctly.");
        return localApp;
    }

    /**
     * Traverses through the provisioning plan's to check whether its
     * SAP GRC compatible application or not.
     *
     * @return Application
     * @exception GeneralException
     */
    Application getSAPGRCApplicationMSMP() throws GeneralException {
        Application app = null;

        // A non-empty partitioned project takes precedence over the plain project. The same choice
        // is made in the other two project readers.
        ProvisioningProject project = ObjectUtils.isNotEmpty(wfc.get("partitionedProject")) ?
                (ProvisioningProject) wfc.get("partitionedProject")
                :(ProvisioningProject) wfc.get("project");
        List planList = project.getPlans();

        if (null != planList) {
            for (ProvisioningPlan plan : (List<ProvisioningPlan>) planList) {
                String targetIntegration = plan.getTargetIntegration();
                Application application = branoBexContext.getObjectByName(Application.class, targetIntegration);
                // The first SAP GRC application with MSMP configured is used, and the others are
                // ignored. If none is found, an exception is thrown.
                if (isSAPGRCApplication(application)) {
                    boolean isMSMP = application.getBooleanAttributeValue("isMSMPConfigured");
                    if (isMSMP) {
                        app = application;
                        log.info("SAP - GRC Application is: " + targetIntegration);
                        break;
                    }
                }
            }
        }

        if (ObjectUtils.isNotEmpty(app))
            log.debug("LocalApplication name is: " + app.getName());
        else
            throw new GeneralException("Make sure SAP GRC application used for Risk analysis is configured correctly.");

        return app;
    }

    /**
     * Traverses through the provisioning plan's to collect all the attributes
     * which exists inside the account request and are SAP direct compatible.
     *
     * @return sapDirectAccReqs Map<String, List<AccountRequest>>
     * @exception GeneralException
     */
    Map<String, List<ProvisioningPlan.AccountRequest>> getSAPDirectAccountRequests() throws GeneralException {

        Map<String, List<ProvisioningPlan.AccountRequest>> sapDirectAccReqs = new HashMap<>();

        ProvisioningProject project = ObjectUtils.isNotEmpty(wfc.get("partitionedProject")) ?
                (ProvisioningProject) wfc.get("partitionedProject")
                :(ProvisioningProject) wfc.get("project");
        List planList = project.getPlans();

        if (null != planList) {
            for (ProvisioningPlan plan : (List<ProvisioningPlan>) planList) {
                // Keys are GRC connector names. If two plans share one, the later plan's requests
                // replace the earlier ones.
                sapDirectAccReqs.putAll(populateAccountRequests(plan));
            }
        }
        return sapDirectAccReqs;
    }

    /**
     * Traverses through the provisioning plan's to collect all the attributes
     * which exists inside the account request and are SAP GRC compatible.
     *
     * @return sapGRCAccReqs
     * @exception GeneralException
     */
    Map<String, List<ProvisioningPlan.AccountRequest>> getSAPGRCAccountRequests() throws GeneralException {
        Map<String, List<ProvisioningPlan.AccountRequest>> sapGRCAccReqs = new HashMap<>();

        ProvisioningProject project = ObjectUtils.isNotEmpty(wfc.get("partitionedProject")) ?
                (ProvisioningProject) wfc.get("partitionedProject")
                :(ProvisioningProject) wfc.get("project");
        List planList = project.getPlans();

        if (!Util.isEmpty(planList)) {
            for (ProvisioningPlan plan : (List<ProvisioningPlan>) planList) {
                // Keys are systems. A later plan replaces entries for a system that an earlier
                // plan already added.
                sapGRCAccReqs.putAll(populateAccountRequestsGRC(plan));
            }
        }
        return sapGRCAccReqs;
    }

    /**
     * Traverses through the provisioning plan's to create account requests for
     * SAP direct applications having target systems.
     *
     * @param plan Provisioning plan
     * @return sapDirectAccReqs
     * @exception GeneralException
     */
    private Map<String, List<ProvisioningPlan.AccountRequest>> populateAccountRequests(ProvisioningPlan plan)
            throws GeneralException {
        Map<String, List<ProvisioningPlan.AccountRequest>> sapDirectAccReqs = new HashMap<>();
        // Splitter plans also contains the IIQ as targets, this has been handled to skip risk analysis for all IIQ plans
        String targetIntegration = plan.getTargetIntegration();
        // Plans with no target or targeting "IIQ" (case ignored) are skipped.
        if (Util.isNotNullOrEmpty(targetIntegration) && !"IIQ".equalsIgnoreCase(targetIntegration)) {
            log.debug("TargetIntegration name in provisioning plan: " + targetIntegration);
            Application app = branoBexContext.getObjectByName(Application.class, targetIntegration);
            if (isSAPDirectApplication(app)) {
                // The GRC connector name, not the application name, becomes the key of the
                // returned map.
                String grcConnectorName = app.getStringAttributeValue("GRCConnectorName");
                if (Util.isNotNullOrEmpty(grcConnectorName)) {
                    log.info("SAP - Direct Application is: " + targetIntegration
                                    + " and connector name in SAP GRC system is: " + grcConnectorName);
                    // Filtering such requests which contains only Roles and Profile attributes
                    // in order to execute SAP GRC risk analysis check
                    List accountRequests = new ArrayList<>(plan.getAccountRequests());
                    sapDirectAccReqs.put(grcConnectorName,
                            filterAccountRequestsForRolesAndProfiles(accountRequests));
                    log.debug("Account Requests found for this app: " + plan.getAccountRequests().size());
                } else {
                    log.warn("SAP GRC Risk Analysis check is skipped, make sure SAP direct application "
                            + "is GRC enabled and connector name attribute is configured.");
                }
            }
        }
        return sapDirectAccReqs;
    }

    /**
     * Traverses through the provisioning plan's to create account requests
     * and prepare account requests for the SAP GRC applications which are
     * having MSMP configured.
     *
     * @param plan Provisioning plan
     * @return sapGRCAccReqs
     * @exception GeneralException
     */
    private Map<String, List<ProvisioningPlan.AccountRequest>> populateAccountRequestsGRC(ProvisioningPlan plan)
            throws GeneralException {
        Map<String, List<ProvisioningPlan.AccountRequest>> sapGRCAccReqs = new HashMap<>();
        // Splitter plans also contains the IIQ as targets, this has been handled to skip risk analysis for all IIQ plans
        String targetIntegration = plan.getTargetIntegration();
        if (Util.isNotNullOrEmpty(targetIntegration) && !"IIQ".equalsIgnoreCase(targetIntegration)) {
            log.debug("TargetIntegration name in provisioning plan: " + targetIntegration);
            Application app = branoBexContext.getObjectByName(Application.class, targetIntegration);
            boolean isMSMP = app.getBooleanAttributeValue("isMSMPConfigured");

            if (isMSMP) {
                // Filtering such requests which contains only Roles and Profile attributes
                // in order to execute SAP GRC risk analysis check
                List accountRequests = new ArrayList<>(plan.getAccountRequests());
                List filteredRequests = filterAccountRequestsForRolesAndProfiles(accountRequests);
                // The application's delimiter has to be in place before the requests are processed
                // and filtered, because both steps split and join values with it.
                setGrcDelimiter(app);
                for (ProvisioningPlan.AccountRequest request
                        : (List<ProvisioningPlan.AccountRequest>) filteredRequests) {
                    processAccountRequest(request).forEach((system, reqs) ->
                            sapGRCAccReqs.computeIfAbsent(system, k -> new ArrayList<>()).addAll(reqs));
                }
                // Filtering account request for other connectors
                // This filteration is required only for MSMP SAP - GRC
                if (!Util.isEmpty(sapGRCAccReqs)) {
                    filterAccountRequestConnectorWise(sapGRCAccReqs);
                }
            } else {
                log.warn("SAP GRC Risk Analysis check is skipped, make sure MSMP is configured and flag is checked.");
            }
        }
        return sapGRCAccReqs;
    }

    /**
     * Traverses through the account requests to map each attribute request
     * to the respective connector name or the target system on which that
     * attribute (Role or Profile) exists.
     *
     * @param request ProvisioningPlan.AccountRequest
     * @return sapGRCAccReqs
     */
    private Map<String, List<ProvisioningPlan.AccountRequest>> processAccountRequest(ProvisioningPlan.AccountRequest request)
            throws GeneralException{
        Map<String, List<ProvisioningPlan.AccountRequest>> sapGRCAccReqs = new HashMap<>();

        for (ProvisioningPlan.AttributeRequest attrReq : request.getAttributeRequests()) {
            Object attrValue = attrReq.getValue();
            // A list value is handled entry by entry; any other value becomes one string. Each
            // entry is looked up as a managed attribute value.
            List values = attrValue instanceof List ?
                    Util.otol(attrValue) : Collections.singletonList(Util.otos(attrValue));
            if (!Util.isEmpty(values)) {
                for (String value : (List<String>) values) {
                    Attributes managedAttributes = getManagedAttributeData(value, "value");
                    // With no managed attribute for the value, the type falls back to "PRF", so
                    // the value itself must carry the system.
                    String roleType = getRoleType(managedAttributes);
                    if ("BUS".equalsIgnoreCase(roleType)) {
                        // A business role adds one request for each system reached through its
                        // child roles, all built from the same attribute request. If no child role
                        // names a system, nothing is added.
                        Set systems = deriveSystemFromAssociatedRoles(managedAttributes);
                        if (!Util.isEmpty(systems)) {
                            for (String system : (Set<String>) systems) {
                                String roleName = Util.otos(managedAttributes.get("Role Name"));
                                updateAttributeForRequest(sapGRCAccReqs, attrReq, request, system, roleName, "BUS");
                            }
                        }
                    } else if ("PRF".equalsIgnoreCase(roleType)) {
                        // A profile value is expected as system, delimiter, role name. For
                        // example, "SYS1/ROLE_A" gives system "SYS1" and role name "ROLE_A". Only
                        // the first two parts are used.
                        String roleADetails[] = value.split(grcDelimiter);
                        String system = roleADetails[0];
                        String roleName = roleADetails[1];
                        updateAttributeForRequest(sapGRCAccReqs, attrReq, request, system, roleName, "PRF");
                    } else {
                        // Direct roles take both system and role name from the managed attribute
                        // itself.
                        String system = Util.otos(managedAttributes.get("System"));
                        String roleName = Util.otos(managedAttributes.get("Role Name"));
                        updateAttributeForRequest(sapGRCAccReqs, attrReq, request, system, roleName, null);
                    }
                }
            }
        }
        return sapGRCAccReqs;
    }

    /**
     * Create and update a new account request by splitting the existing
     * account request to each individual attribute request in order to
     * check it against the GRC system.
     *
     * @param sapGRCAccReqs Map<String, List<ProvisioningPlan.AccountRequest>>
     * @param attrReq AttributeRequest
     * @param request AccountRequest
     * @param system String
     * @param roleName String
     * @param name String
     */
    private void updateAttributeForRequest(Map<String, List<ProvisioningPlan.AccountRequest>> sapGRCAccReqs,
            ProvisioningPlan.AttributeRequest attrReq,
            ProvisioningPlan.AccountRequest request,
            String system,
            String roleName,
            String name) {

        if (Util.isNotNullOrEmpty(name)) {
            // setting the name in case of profiles and business roles otherwise existing value as is
            attrReq.setName(name);
        }
        // The attribute request passed in is changed in place: its value becomes the bare role
        // name, and its name changes only when a name is given.
        attrReq.setValue(roleName);
        // the display value carries the system so requests can later be filtered per connector
        attrReq.setDisplayValue(system + grcDelimiter + roleName);

        // Each result holds one attribute request, with the operation and native identity of the
        // source request, so GRC can check every role on its own.
        ProvisioningPlan.AccountRequest req = new ProvisioningPlan.AccountRequest();

        req.setOperation(request.getOperation());
        req.setNativeIdentity(request.getNativeIdentity());
        req.add(attrReq);

        // Requests are grouped by system. The system becomes the key used later by
        // filterAccountRequestConnectorWise.
        sapGRCAccReqs.computeIfAbsent(system, k -> new ArrayList<>())
                .add(new ProvisioningPlan.AccountRequest(req));
    }

    /**
     * Method to get managed attributes from the database.
     *
     * @param id
     * @param key
     * @return attributes of the first match
     * @throws GeneralException
     */
    private Attributes getManagedAttributeData(String id, String key) throws GeneralException {
        Attributes attributes = null;

        QueryOptions qo = new QueryOptions();
        // Only the first match is used. Returns null when nothing matches.
        qo.add(Filter.eq(key, id));
        Iterator results = branoBexContext.search(ManagedAttribute.class, qo);

        if (results.hasNext()) {
            ManagedAttribute managedAttribute = (ManagedAttribute) results.next();
            attributes = managedAttribute.getAttributes();
        }

        return attributes;
    }

    /**
     * To get the role type either set by default to Profile or the attribute in the managed attribute
     *
     * @param managedAttributes Attributes
     * @return roleType (Business, Profile or Direct Role)
     */
    private String getRoleType(Attributes managedAttributes) {
        // Empty or missing attributes count as a profile.
        String roleType = Util.isEmpty(managedAttributes) ? "PRF" :
                Util.otos(managedAttributes.get("Role Type"));
        return roleType;
    }

    /**
     * Derive the system attribute value from associated roles attribute
     * from the role.
     *
     * @param managedAttributes Attributes
     * @return system
     * @throws GeneralException
     */
    private Set<String> deriveSystemFromAssociatedRoles(Attributes managedAttributes) throws GeneralException {
        Set systems = new HashSet();
        List associatedChildRoles = getAssociatedChildRoles(managedAttributes);
        if (!Util.isEmpty(associatedChildRoles)) {
            associatedChildRoles.forEach((Consumer<String>) childRole -> {
                // Only system-qualified child roles yield a system, taken from the part before the
                // first delimiter: "SYS1/ROLE_A" adds "SYS1". Unqualified names add nothing here.
                // The set drops repeated systems.
                if (childRole.contains(grcDelimiter))
                    systems.add(childRole.split(grcDelimiter)[0]);
            });
        }
        return systems;
    }

    /**
     * Getting the associated child roles from the managed attributes
     *
     * @param managedAttributes Attributes
     * @return Nested roles
     * @throws GeneralException
     */
    private List<String> getAssociatedChildRoles(Attributes managedAttributes) throws GeneralException {
        List associatedChildRoles = Util.otol(managedAttributes.get("Associated Child Roles"));
        return getNestedRoles(associatedChildRoles);
    }

    /**
     * Get the nested child roles for an account request with a particular role.
     *
     * @param roles List<String>
     * @return allRoles
     * @throws GeneralException
     */
    private List<String> getNestedRoles(List<String> roles) throws GeneralException {
        // Breadth-first walk. The queue holds whole lists of role names, not single names. The
        // result starts with the given roles, then appends each level of children. Repeated names
        // are kept, and an empty or null input gives an empty list.
        List allRoles = new LinkedList<>();

        if (!Util.isEmpty(roles)) {
            allRoles.addAll(roles);
            Queue queue = new LinkedList<Object>();
            queue.add(roles);

            while (!queue.isEmpty()) {
                List childRoles = (List) queue.poll();
                List derivedChildRoleList = getChildRoles(childRoles);

                if (!Util.isEmpty(derivedChildRoleList)) {
                    for (List childRoleList : (List<List>) derivedChildRoleList) {
                        queue.add(childRoleList);
                        allRoles.addAll(childRoleList);
                    }
                }
            }
        }
        return allRoles;
    }

    /**
     * Collect all child roles for a particular list of roles
     *
     * @param roles List<String>
     * @return childRoles
     * @throws GeneralException
     */
    private List<List<String>> getChildRoles(List<String> roles)
            throws GeneralException {
        List childRoles = new LinkedList<>();
        for (String role : roles) {
            // Names that carry the delimiter are treated as leaves. Only unqualified names are
            // looked up, by displayable name, for further child roles.
            if (!role.contains(grcDelimiter)) {
                Attributes managedAttribute = getManagedAttributeData(role, "displayableName");
                if (managedAttribute != null)
                    childRoles.add(Util.otol(managedAttribute.get("Associated Child Roles")));
            }
        }
        return childRoles;
    }

    /**
     * Removing the irrelevant provisioning plans for other connectors.
     *
     * @param sapGRCAccReqs Map<String, List<ProvisioningPlan.AccountRequest>>
     */
    private void filterAccountRequestConnectorWise(Map<String, List<ProvisioningPlan.AccountRequest>> sapGRCAccReqs) {
        // Keeps in each request only the attribute requests whose display value starts with the
        // map key as system. Attribute requests with no display value are always kept.
        for (Map.Entry entry : sapGRCAccReqs.entrySet()) {
            String connectorName = (String) entry.getKey();
            // Only the list is copied. removeIf still changes the attribute requests held by the
            // account requests in the map.
            List requests = new ArrayList<>((Collection) entry.getValue());

            for (ProvisioningPlan.AccountRequest request : (List<ProvisioningPlan.AccountRequest>) requests) {
                request.getAttributeRequests().removeIf(attrReq -> {
                    boolean removeValue;
                    if (attrReq.getDisplayValue() == null) {
                        removeValue = false;
                    } else {
                        String item[] = attrReq.getDisplayValue().split(grcDelimiter);
                        String itemConnectorName = item[0];
                        removeValue = !itemConnectorName.equals(connectorName);
                    }
                    return removeValue;
                });
            }
        }
    }

    public void setGrcDelimiter(Application app) {
        String delimiter = app.getStringAttributeValue("grc_delimiter");
        if (Util.isNotNullOrEmpty(delimiter))
            grcDelimiter = delimiter;
    }

    /**
     * Filters account request objects for roles and profiles as these are only checked with the
     * SAP GRC system.
     *
     * @param accountRequests List<AccountRequest>
     * @return filteredRequests
     */
    private List<ProvisioningPlan.AccountRequest> filterAccountRequestsForRolesAndProfiles(
            List<ProvisioningPlan.AccountRequest> accountRequests) {
        // Account requests with no attribute requests are dropped first. Those left with nothing
        // after filtering are dropped as well. The filter works on copies made through the copy
        // constructors. "Roles" and "Profiles" are matched exactly, case included.
        List filteredRequests = accountRequests.stream()
                .filter(accountRequest -> !accountRequest.getAttributeRequests().isEmpty())
                .map(accountRequest -> {
                    ProvisioningPlan.AccountRequest accRequest =
                            new ProvisioningPlan.AccountRequest(accountRequest);
                    List filteredAttributeRequests = new ArrayList<>(accRequest.getAttributeRequests()).stream()
                            .map(ProvisioningPlan.AttributeRequest::new)
                            .filter(attributeRequest -> Util.nullSafeEq("Roles", attributeRequest.getName()) ||
                                    Util.nullSafeEq("Profiles", attributeRequest.getName()))
                            .collect(Collectors.toList());
                    accRequest.setAttributeRequests(filteredAttributeRequests);
                    return accRequest;
                })
                .filter(accountRequest -> !accountRequest.getAttributeRequests().isEmpty())
                .collect(Collectors.toList());
        return filteredRequests;
    }

    /**
     * Verifies whether a given application is an SAP Direct application.
     *
     * @param applicationObject Application for which the type needs to be checked
     * @return true/false
     */
    private boolean isSAPDirectApplication(Application applicationObject) {
        boolean isSapApplication = false;
        if (ObjectUtils.isNotEmpty(applicationObject)) {
            Application app = applicationObject;
            // The type must equal "SAP - Direct" exactly. A null application returns false.
            if (app.getType().equals("SAP - Direct"))
                isSapApplication = true;
        }
        return isSapApplication;
    }

    /**
     * Verifies whether a given application is an SAP GRC application.
     *
     * @param applicationObject Application for which the type needs to be checked
     * @return true/false
     */
    private boolean isSAPGRCApplication(Application applicationObject) {
        boolean isSapApplication = false;
        if (ObjectUtils.isNotEmpty(applicationObject)) {
            Application app = applicationObject;
            // The type must equal "SAP GRC" exactly. A null application returns false.
            if (app.getType().equals("SAP GRC"))
                isSapApplication = true;
        }
        return isSapApplication;
    }

    /**
     * Derive list of violations from the service response received
     * after running the risk analysis check.
     *
     * @param serviceResponse GracIdmRiskWoutNoServicesResponse
     * @return List<Map<String, Object>>
     * @exception GeneralException
     */
    List<Map<String, Object>> deriveViolationFromRiskResponse(GracIdmRiskWoutNoServicesResponse serviceResponse)
            throws GeneralException {
        List<Map<String, Object>> violations = new ArrayList<Map<String, Object>>();

        // A null response means no violations. An "Error" message type is raised before any risk
        // data is read.
        if (ObjectUtils.isEmpty(serviceResponse))
            return violations;
        if (ObjectUtils.isNotEmpty(serviceResponse.getMsgReturn())
                && ObjectUtils.isNotEmpty(serviceResponse.getMsgReturn().getMsgType())
                && "Error".equalsIgnoreCase(serviceResponse.getMsgReturn().getMsgType().getChar7())){
            throw new GeneralException("Error received from Risk Analysis API is : "
                    + serviceResponse.getMsgReturn().getMsgStatement());
        }

        // Missing risk data or an empty item array also yields an empty list.
        if (ObjectUtils.isEmpty(serviceResponse.getRiskAnalysisWithoutNoData())) {
            return violations;
        }
        GracTWsApiRiskData gracTWsApiRiskData = serviceResponse.getRiskAnalysisWithoutNoData();
        if (gracTWsApiRiskData == null) {
            return violations;
        }

        GracSWsApiRiskData gracSWsApiRiskDataList[] = gracTWsApiRiskData.getItem();
        if (Util.isEmpty(gracSWsApiRiskDataList)) {
            return violations;
        }

        for (GracSWsApiRiskData gracSWsApiRiskData : gracSWsApiRiskDataList) {
            violations.add(populateViolations(gracSWsApiRiskData));
        }
        return violations;
    }

    /**
     * Construct the violation details to display it on the access request
     * during the risk analysis failure or to display it on the violation
     * tab of the identity.
     *
     * @param gracSWsApiRiskData GracSWsApiRiskData
     * @return violations
     */
    private Map<String, Object> populateViolations (GracSWsApiRiskData gracSWsApiRiskData) {
        Map<String, Object> violations = new HashMap<String, Object>();

        // Every violation carries the same policy name. The rule name combines risk id and role
        // id.
        violations.put("policyName", "SAP GRC Risk Analysis Policy");

        if(gracSWsApiRiskData.getRiskid() != null
                && Util.isNotNullOrEmpty(String.valueOf(gracSWsApiRiskData.getRiskid()))) {
            violations.put("ruleName", gracSWsApiRiskData.getRiskid() +
                    " Risky access : " + gracSWsApiRiskData.getRoleId());
            violations.put("description", String.valueOf(gracSWsApiRiskData.getRiskDesc()));
        } else {
            violations.put("ruleName", " Risky access : " + gracSWsApiRiskData.getRoleId());
            violations.put("description", "Risky entitlements found while running risk analysis.");
        }
        return violations;
    }

    /**
     * Prepares the client stub to pass authentication and timeout details.
     *
     * @param headerInfo Map<String, Object>
     * @returns Stub
     * @exception Exception
     */
    static Stub prepareHeader(Map<String, Object> headerInfo) throws Exception {
        if (Util.isEmpty(headerInfo)) {
            throw new GeneralException("Required parameters should be provided in order to prepare the request headers.");
        }
        String url = (String) headerInfo.get("url");
        String userid = (String) headerInfo.get("username");
        String password = (String) headerInfo.get("password");
        // "responseTimeout" must be present as an Integer. The same number, in milliseconds, is
        // used for the connect, socket and overall timeouts: 30000 means 30 seconds each.
        int timeout = (int) headerInfo.get("responseTimeout");
        Stub serviceStub = null;
        try {
            SoapDispatcher dispatcher = new SoapDispatcher(null);
            serviceStub = new ServiceStub(dispatcher.getContext(), url);
            Options options = serviceStub._getServiceClient().getOptions();
            // The credentials go through the Axis2 authenticator built below.
            options.setProperty("_NTLM_DIGEST_BASIC_AUTHENTICATION_", prepareAuthentication(userid, password));
            // Requests are sent without chunked transfer encoding.
            options.setProperty("__CHUNKED__", "false");
            log.debug("Received Timeout : "  + timeout);
            options.setProperty("CONNECTION_TIMEOUT", timeout);
            serviceStub._getServiceClient().getOptions().setProperty("SO_TIMEOUT", timeout);
            options.setTimeOutInMilliSeconds(timeout);
            serviceStub._getServiceClient().setOptions(options);
        } catch (AxisFault | UnsupportedEncodingException e) {
            log.error("Exception occurred while preparing request header: ", e);
            throw new GeneralException("Exception occurred while preparing request header: " + e.getMessage(), e);
        }
        return serviceStub;
    }

    /**
     * Prepares the authentication
     *
     * @param userid String
     * @param password String
     * @returns Authenticator
     */
    private static HttpTransportPropertiesImpl.Authenticator prepareAuthentication(String userid, String password) {
        HttpTransportPropertiesImpl.Authenticator authenticator = new HttpTransportPropertiesImpl.Authenticator();
        // Only Basic is offered. Preemptive mode sends the credentials with the first request
        // instead of waiting for a challenge.
        authenticator.setAuthSchemes(Arrays.asList("Basic"));
        authenticator.setUsername(userid);
        authenticator.setPassword(password);
        authenticator.setPreemptiveAuthentication(true);
        return authenticator;
    }
}
