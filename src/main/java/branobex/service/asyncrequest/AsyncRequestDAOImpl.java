/*
 * Persists a batch of AsyncRequest objects through a BranoBexContext taken from an injected
 * provider at construction. saveAsyncRequests starts a transaction on that context, saves each
 * request, commits, then decaches. On any Throwable it rolls back, reports the failure to the
 * class-wide TracingAspect and rethrows. Every traced member reaches that aspect through
 * ajc$branobex_tools_TracingAspect$localAspectOf.
 */
package branobex.service.asyncrequest;

import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.BranoBexContext;
import branobex.injection.BranoBexContextProvider;
import branobex.object.AsyncRequest;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

public class AsyncRequestDAOImpl implements AsyncRequestDAO {

    /**
     * The context is fetched once in the constructor, so every saveAsyncRequests call on this
     * instance uses the same context.
     */
    private BranoBexContext branoBexContext;

    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    // Sets up the per-type tracing aspect for this class
    static {
        // This fills the ajc$tjp fields first, since initLogger needs ajc$tjp_2.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.asyncrequest.AsyncRequestDAOImpl");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
    }

    /**
     * The provider's get is called exactly once here. If it throws, the failure is reported
     * through traceConstructorThrow and rethrown, and no instance is produced.
     */
    @Inject
    public AsyncRequestDAOImpl(BranoBexContextProvider branoBexContextProvider) {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, branoBexContextProvider);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.branoBexContext = branoBexContextProvider.get();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    @Override
    public void saveAsyncRequests(final List<AsyncRequest> asyncRequestList)
            throws GeneralException {
        // The list is recorded as the join point argument before anything else runs, so entry
        // tracing sees the batch as passed in, null included.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, asyncRequestList);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Every request is saved inside one transaction, and the commit runs only after all
            // saveObject calls succeed. If one throws, the transaction is rolled back and the
            // exception propagates with no commit.
            branoBexContext.startTransaction();

            // An empty list still starts and commits an empty transaction. A null list throws
            // NullPointerException after the transaction has already started, and it is rolled back.
            for (final AsyncRequest asyncRequest : asyncRequestList) {
                branoBexContext.saveObject(asyncRequest);
            }

            branoBexContext.commitTransaction();

            // This runs only once the commit has returned normally.
            branoBexContext.decache();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            // This runs for any Throwable raised in the try block, including one thrown by
            // startTransaction, and it comes before the failure is traced and rethrown.
            branoBexContext.rollbackTransaction();
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds three join point parts: ajc$tjp_0 for the constructor with its provider parameter,
     * ajc$tjp_1 for saveAsyncRequests with its List parameter and declared GeneralException, and
     * ajc$tjp_2 for the static initializer.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("AsyncRequestDAOImpl.java", AsyncRequestDAOImpl.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.service.asyncrequest.AsyncRequestDAOImpl",
                "branobex.injection.BranoBexContextProvider", "branoBexContextProvider", ""), 30);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "saveAsyncRequests", "branobex.service.asyncrequest.AsyncRequestDAOImpl",
                "java.util.List", "asyncRequestList", "branobex.tools.GeneralException", "void"), 41);
        ajc$tjp_2 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.service.asyncrequest.AsyncRequestDAOImpl"), 0);
    }
}
