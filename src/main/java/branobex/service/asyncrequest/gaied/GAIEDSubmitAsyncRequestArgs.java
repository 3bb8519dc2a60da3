/*
 * Holds a list of async request ids as command arguments and checks that the caller has the
 * ManagedAttributePropertyAdministrator right. Every constructor and method reports its entry and
 * exit to a TracingAspect. Any throwable is reported to the same aspect and then rethrown. One
 * aspect instance for the class sits in a static field. The static initializer first builds the
 * join point static parts and only then creates that aspect and initializes its logger.
 */
package branobex.service.asyncrequest.gaied;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.authorization.AuthorizationUtility;
import branobex.authorization.RightAuthorizer;
import branobex.service.asyncrequest.BaseCommandAsyncRequestArgs;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.web.UserContext;

/**
 * Validation looks only at the caller's rights, never at the ids themselves, so an empty or null
 * list passes validate.
 */
public class GAIEDSubmitAsyncRequestArgs extends BaseCommandAsyncRequestArgs {

    /**
     * Stays null after the no-argument constructor until setAsyncRequestIds is called; both
     * writers store the given list reference directly.
     */
    private List<String> asyncRequestIds;

    public GAIEDSubmitAsyncRequestArgs() {
        super();
        // A fresh join point is built on each call, carrying this as both the executing object and
        // the target, plus any arguments; the catch reports the throwable and rethrows it
        // unchanged.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public GAIEDSubmitAsyncRequestArgs(List<String> asyncRequestIds) {
        super();
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, asyncRequestIds);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Assigned between the entry and exit traces, so the trace brackets the actual field
            // write; a null list is accepted.
            this.asyncRequestIds = asyncRequestIds;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public List<String> getAsyncRequestIds() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            List<String> result = this.asyncRequestIds;
            // The returned list is handed to the exit trace so it can record the result before
            // returning it.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setAsyncRequestIds(List<String> asyncRequestIds){
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, asyncRequestIds);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.asyncRequestIds = asyncRequestIds;
            // Void methods pass null as the exit result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    @Override
    public void validate(UserContext userContext) throws GeneralException{
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, userContext);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // A failed authorization propagates as an exception through the catch below, where it
            // is traced and rethrown to the caller.
            AuthorizationUtility.authorize(userContext, new RightAuthorizer("ManagedAttributePropertyAdministrator"));
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * Shared by every instance of this class; written once in the static initializer and read
     * through localAspectOf.
     */
    private static /* synthetic */ transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_2;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_3;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_4;
    /**
     * Static part for the class's static initialization, used only to initialize the aspect's
     * logger.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_5;

    static {
        // Must run first because it fills every static part field, including the one passed to
        // initLogger below; reversing the order would hand initLogger a null.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.asyncrequest.gaied.GAIEDSubmitAsyncRequestArgs");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_5);
    }

    /**
     * Returns the shared aspect; this is null only if read before the static initializer has
     * assigned it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static /* synthetic */ void ajc$preClinit() {
        // The factory is bound to this class and its source name; each static part pairs a join
        // point kind with the signature of one constructor or method.
        Factory factory = new Factory("GAIEDSubmitAsyncRequestArgs.java", GAIEDSubmitAsyncRequestArgs.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.asyncrequest.gaied.GAIEDSubmitAsyncRequestArgs", "", "", ""), 24);
        ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.asyncrequest.gaied.GAIEDSubmitAsyncRequestArgs", "java.util.List", "asyncRequestIds", ""), 27);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAsyncRequestIds", "branobex.service.asyncrequest.gaied.GAIEDSubmitAsyncRequestArgs", "", "", "", "java.util.List"), 31);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAsyncRequestIds", "branobex.service.asyncrequest.gaied.GAIEDSubmitAsyncRequestArgs", "java.util.List", "asyncRequestIds", "", "void"), 35);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "validate", "branobex.service.asyncrequest.gaied.GAIEDSubmitAsyncRequestArgs", "branobex.web.UserContext", "userContext", "branobex.tools.GeneralException", "void"), 41);
        ajc$tjp_5 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.asyncrequest.gaied.GAIEDSubmitAsyncRequestArgs"), 0);
    }
}
