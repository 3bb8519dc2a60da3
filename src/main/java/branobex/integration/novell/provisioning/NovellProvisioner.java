/*
 * Drives provisioning of one identity's ProvisioningPlan through a Novell web service client. The
 * constructor stores the config, client, identity and plan, and it rejects a missing identity,
 * plan or client. provision() passes each account request of the plan, together with this object,
 * to an AccountRequestHandler. That object gives the handler package-private accessors plus
 * addWorkflowId and exitError. Once every handler has returned, the shared RequestResult is marked
 * in process and its request ID is set to the collected workflow IDs. Every method reports entry,
 * exit and throws to a per-class TracingAspect, using join points built once in the static
 * initializer.
 */
package branobex.integration.novell.provisioning;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.integration.ProvisioningPlan;
import branobex.integration.RequestResult;
import branobex.object.Attributes;
import branobex.object.IntegrationConfig;
import branobex.tools.TracingAspect;

public class NovellProvisioner
{
    private static Log _log;
    static 
    {
        // join points and the tracing aspect must exist before the logger is set up
        preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.integration.novell.provisioning.NovellProvisioner");
        try
        {
            _log = LogFactory.getLog(NovellProvisioner.class);
        }
        catch (final Throwable throwable)
        {
            // An ExceptionInInitializerError is rethrown as is, without calling initLogger. Any
            // other failure while getting the logger still calls initLogger with the
            // static-initialization join point before the failure propagates.
            if (throwable instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) throwable;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(NovellProvisioner.tjpStaticInitialization);
            throw throwable;
        }
        // On the normal path, initLogger runs only after _log has been assigned.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(NovellProvisioner.tjpStaticInitialization);
    }
    private IntegrationConfig _integrationConfig;
    private INovellWebserviceClient _client;
    private String _identity;
    private ProvisioningPlan _plan;
    /**
     * Filled by addWorkflowId in call order, with no checks, so duplicates and nulls are kept.
     * provision() turns the whole list into the request ID.
     */
    private List<String> _workflowIds;
    /**
     * One result per provisioner. exitError and provision write its status, and getResult returns
     * this same object rather than a copy.
     */
    private RequestResult _result;

    /**
     * The workflow list and result are created before the arguments are checked. If
     * checkInitialization throws, the tracer records it and the IllegalStateException escapes the
     * constructor, so no provisioner is returned.
     */
    public NovellProvisioner(final IntegrationConfig integrationConfig, final INovellWebserviceClient client, final String identity, final ProvisioningPlan plan)
    {
        
        // The arguments are packed in parameter order so the constructor join point carries them
        // to the tracer.
        final Object[] array = new Object[4];
        array[0] = integrationConfig;
        array[1] = client;
        array[2] = identity;
        array[3] = plan;
        final JoinPoint point = Factory.makeJP(NovellProvisioner.tjpConstructor, this, this, array);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this._workflowIds = new ArrayList<String>();
            this._result = new RequestResult();
            if (NovellProvisioner._log.isDebugEnabled()) {
                NovellProvisioner._log.debug((Object)"NovellProvisioner()");
            }
            this._integrationConfig = integrationConfig;
            this._client = client;
            this._identity = identity;
            this._plan = plan;
            this.checkInitialization();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        }
        catch (final Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
            throw throwable;
        }
    }
    
    IntegrationConfig getIntegrationConfig()
    {
        final JoinPoint point = Factory.makeJP(NovellProvisioner.tjpGetIntegrationConfig, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final IntegrationConfig integrationConfig = this._integrationConfig;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, integrationConfig);
            return integrationConfig;
        }
        catch (final Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    /**
     * Does a two-level lookup: the config's "appSpecific" attribute holds one Attributes per
     * application name, and that inner Attributes holds the value. Example: for appName "crm" and
     * attributeName "timeout", the result is the "timeout" entry of the Attributes stored under
     * "crm".
     */
    Object getAppSpecificIntegrationAttribute(final String appName, final String attributeName)
    {
        final JoinPoint point = Factory.makeJP(NovellProvisioner.tjpGetAppSpecificIntegrationAttribute, this, this, appName, attributeName);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final Object value = ((Attributes)((Attributes)this._integrationConfig.getAttribute("appSpecific")).get((Object)appName)).get(attributeName);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        }
        catch (final Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    INovellWebserviceClient getClient()
    {
        final JoinPoint point = Factory.makeJP(NovellProvisioner.tjpGetClient, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final INovellWebserviceClient client = this._client;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, client);
            return client;
        }
        catch (final Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    String getAccountId()
    {
        final JoinPoint point = Factory.makeJP(NovellProvisioner.tjpGetAccountId, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final String identity = this._identity;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, identity);
            return identity;
        }
        catch (final Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    ProvisioningPlan getProvisioningPlan()
    {
        final JoinPoint point = Factory.makeJP(NovellProvisioner.tjpGetProvisioningPlan, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final ProvisioningPlan plan = this._plan;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, plan);
            return plan;
        }
        catch (final Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    /**
     * Appends the id as given, so a repeated id shows up twice in the request ID that provision
     * builds.
     */
    void addWorkflowId(final String id)
    {
        final JoinPoint point = Factory.makeJP(NovellProvisioner.tjpAddWorkflowId, this, this, id);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this._workflowIds.add(id);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (final Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    public RequestResult getResult()
    {
        final JoinPoint point = Factory.makeJP(NovellProvisioner.tjpGetResult, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            final RequestResult result = this._result;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        }
        catch (final Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    /**
     * Always ends by throwing. The message is first added to the shared result and the status is
     * set to "failure", so a caller that catches the IllegalStateException still sees both through
     * getResult().
     */
    void exitError(final String msg)
    {
        final JoinPoint point = Factory.makeJP(NovellProvisioner.tjpExitError, this, this, msg);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this._result.addError(msg);
            this._result.setStatus("failure");
            throw new IllegalStateException(msg);
        }
        catch (final Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    /**
     * The checks run in the order identity, plan, client, so when several are null the message
     * names the first one. integrationConfig is not checked here.
     */
    private void checkInitialization()
    {
        final JoinPoint point = Factory.makeJP(NovellProvisioner.tjpCheckInitialization, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            if (this._identity == null) {
                throw new IllegalStateException("null identity");
            }
            if (this._plan == null) {
                throw new IllegalStateException("null plan");
            }
            if (this._client == null) {
                throw new IllegalStateException("null client");
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (final Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    public void provision()
    throws Exception
    {
        final JoinPoint point = Factory.makeJP(NovellProvisioner.tjpProvision, this, this);
        try
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            if (NovellProvisioner._log.isDebugEnabled()) {
                NovellProvisioner._log.debug((Object)"provision()");
            }
            // If the plan has no account request list, the loop is skipped and the result still
            // ends "inProcess" with request ID "[]".
            final List accountRequests = this._plan.getAccountRequests();
            if (accountRequests != null) {
                for (final ProvisioningPlan.AccountRequest request : (List<ProvisioningPlan.AccountRequest>) accountRequests) {
                    // The handler is not kept after this line, so any work it does for the request
                    // runs inside its constructor, with this provisioner passed in.
                    new AccountRequestHandler(this, request);
                }
            }
            // Reached only if no handler threw. An exception from a handler, including the one
            // exitError raises, skips these updates and propagates out of provision.
            this._result.setStatus("inProcess");
            // The request ID is the list's string form; for example, ids "w1" and "w2" give "[w1,
            // w2]".
            this._result.setRequestID(this._workflowIds.toString());
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        }
        catch (final Throwable throwable)
        {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }
    
    /**
     * The aspect instance for this class, created in the static initializer. localAspectOf returns
     * null until that assignment runs.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * Each static part describes one traced member once. At each call, Factory.makeJP combines it
     * with the current this and the arguments.
     */
    private static JoinPoint.StaticPart tjpConstructor;
    private static JoinPoint.StaticPart tjpGetIntegrationConfig;
    private static JoinPoint.StaticPart tjpGetAppSpecificIntegrationAttribute;
    private static JoinPoint.StaticPart tjpGetClient;
    private static JoinPoint.StaticPart tjpGetAccountId;
    private static JoinPoint.StaticPart tjpGetProvisioningPlan;
    private static JoinPoint.StaticPart tjpAddWorkflowId;
    private static JoinPoint.StaticPart tjpGetResult;
    private static JoinPoint.StaticPart tjpExitError;
    private static JoinPoint.StaticPart tjpCheckInitialization;
    private static JoinPoint.StaticPart tjpProvision;
    private static JoinPoint.StaticPart tjpStaticInitialization;
    
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }
    
    /**
     * Builds the static join-point parts for every traced member of this class. The static
     * initializer calls it first so that no method or initLogger reads a part before it is set.
     */
    private static void preClinit() {
        final Factory factory = new Factory("NovellProvisioner.java", NovellProvisioner.class);
        tjpConstructor = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.integration.novell.provisioning.NovellProvisioner", "branobex.object.IntegrationConfig:branobex.integration.novell.provisioning.INovellWebserviceClient:java.lang.String:branobex.integration.ProvisioningPlan", "integrationConfig:client:identity:plan", ""), 25);
        tjpGetIntegrationConfig = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getIntegrationConfig", "branobex.integration.novell.provisioning.NovellProvisioner", "", "", "", "branobex.object.IntegrationConfig"), 48);
        tjpProvision = factory.makeSJP("method-execution", factory.makeMethodSig("1", "provision", "branobex.integration.novell.provisioning.NovellProvisioner", "", "", "java.lang.Exception", "void"), 122);
        tjpStaticInitialization = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.integration.novell.provisioning.NovellProvisioner"), 19);
        tjpGetAppSpecificIntegrationAttribute = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getAppSpecificIntegrationAttribute", "branobex.integration.novell.provisioning.NovellProvisioner", "java.lang.String:java.lang.String", "appName:attributeName", "", "java.lang.Object"), 61);
        tjpGetClient = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getClient", "branobex.integration.novell.provisioning.NovellProvisioner", "", "", "", "branobex.integration.novell.provisioning.INovellWebserviceClient"), 71);
        tjpGetAccountId = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getAccountId", "branobex.integration.novell.provisioning.NovellProvisioner", "", "", "", "java.lang.String"), 76);
        tjpGetProvisioningPlan = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getProvisioningPlan", "branobex.integration.novell.provisioning.NovellProvisioner", "", "", "", "branobex.integration.ProvisioningPlan"), 81);
        tjpAddWorkflowId = factory.makeSJP("method-execution", factory.makeMethodSig("0", "addWorkflowId", "branobex.integration.novell.provisioning.NovellProvisioner", "java.lang.String", "id", "", "void"), 86);
        tjpGetResult = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResult", "branobex.integration.novell.provisioning.NovellProvisioner", "", "", "", "branobex.integration.RequestResult"), 91);
        tjpExitError = factory.makeSJP("method-execution", factory.makeMethodSig("0", "exitError", "branobex.integration.novell.provisioning.NovellProvisioner", "java.lang.String", "msg", "", "void"), 96);
        tjpCheckInitialization = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkInitialization", "branobex.integration.novell.provisioning.NovellProvisioner", "", "", "", "void"), 103);
    }
}
