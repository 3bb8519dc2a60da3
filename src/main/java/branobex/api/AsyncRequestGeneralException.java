/*
 * Defines an exception that can remember the plain string it was built with and return it from
 * getMessage, falling back to the superclass message otherwise. Every constructor and getMessage
 * report entry, normal exit or throw to one TracingAspect instance that all objects of the class
 * share. The static block must finish first: it builds the join point descriptors, creates that
 * aspect instance, then starts its logger with the static-initialization descriptor.
 */
package branobex.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.TracingAspect;

public class AsyncRequestGeneralException extends GeneralException {
    /**
     * Set only by the two String constructors; it stays null for the no-argument and Message
     * constructors, so getMessage then defers to the superclass.
     */
    private String message;
    private static transient TracingAspect tracingAspectInstance;
    private static JoinPoint.StaticPart joinPoint0 = null;
    private static JoinPoint.StaticPart joinPoint1 = null;
    private static JoinPoint.StaticPart joinPoint2 = null;
    private static JoinPoint.StaticPart joinPoint3 = null;
    private static JoinPoint.StaticPart joinPoint4 = null;
    private static JoinPoint.StaticPart joinPoint5 = null;
    private static JoinPoint.StaticPart joinPoint6 = null;

    static {
        // Must run before initLogger below, which reads joinPoint6; if the order were swapped,
        // initLogger would receive null.
        AsyncRequestGeneralException.initJoinPoints();
        AsyncRequestGeneralException.tracingAspectInstance = TracingAspect
                .ajc$createAspectInstance("branobex.api.AsyncRequestGeneralException");
        // Works only because the aspect instance was assigned on the previous statement;
        // localAspectOf simply returns that field.
        AsyncRequestGeneralException.ajc$branobex_tools_TracingAspect$localAspectOf()
                .initLogger(AsyncRequestGeneralException.joinPoint6);
    }

    public AsyncRequestGeneralException() {
        // The join point is built after the implicit super() call, so it refers to this object;
        // for the other constructors the arguments are passed in too.
        JoinPoint point = Factory.makeJP(AsyncRequestGeneralException.joinPoint0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, t);
            // The failure is reported, then rethrown unchanged, so tracing never swallows an
            // error.
            throw t;
        }
    }

    public AsyncRequestGeneralException(String message) {
        super(message);
        JoinPoint point = Factory.makeJP(AsyncRequestGeneralException.joinPoint1, this, this, message);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // Assigned between the entry and exit traces, so the exit trace sees the field set.
            this.message = message;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, t);
            throw t;
        }
    }

    public AsyncRequestGeneralException(String message, Throwable t) {
        super(message, t);
        JoinPoint point = Factory.makeJP(AsyncRequestGeneralException.joinPoint2, this, this, message, t);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.message = message;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable t1) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, t1);
            throw t1;
        }
    }

    /**
     * Keeps no local copy of msg; getMessage returns whatever GeneralException derives from it.
     */
    public AsyncRequestGeneralException(Message msg) {
        super(msg);
        JoinPoint point = Factory.makeJP(AsyncRequestGeneralException.joinPoint3, this, this, msg);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, t);
            throw t;
        }
    }

    public AsyncRequestGeneralException(Message msg, Throwable t) {
        super(msg, t);
        JoinPoint point = Factory.makeJP(AsyncRequestGeneralException.joinPoint4, this, this, msg, t);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable t1) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, t1);
            throw t1;
        }
    }

    @Override
    public String getMessage() {
        JoinPoint point = Factory.makeJP(AsyncRequestGeneralException.joinPoint5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // For example, new AsyncRequestGeneralException("timeout").getMessage() yields
            // "timeout", while an object built from a Message yields super.getMessage().
            String returnVal = message != null ? message : super.getMessage();
            // The exit trace receives the value about to be returned.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, returnVal);
            return returnVal;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, t);
            throw t;
        }
    }

    /**
     * Returns null if called before the static initializer assigns the instance.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    // Builds the static join point descriptors used by the tracing aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("AsyncRequestGeneralException.java",
                AsyncRequestGeneralException.class);
        // Each descriptor's index matches its user: 0 for the no-argument constructor, 1 for
        // String, 2 for String with Throwable, 3 for Message, 4 for Message with Throwable.
        AsyncRequestGeneralException.joinPoint0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.api.AsyncRequestGeneralException", "", "", ""), 16);
        AsyncRequestGeneralException.joinPoint1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.api.AsyncRequestGeneralException",
                        "java.lang.String", "message", ""), 20);
        // Parameter types and names are listed colon-separated in the same order.
        AsyncRequestGeneralException.joinPoint2 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.api.AsyncRequestGeneralException",
                        "java.lang.String:java.lang.Throwable", "message:t", ""), 25);
        AsyncRequestGeneralException.joinPoint3 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.api.AsyncRequestGeneralException",
                        "branobex.tools.Message", "msg", ""), 30);
        AsyncRequestGeneralException.joinPoint4 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.api.AsyncRequestGeneralException",
                        "branobex.tools.Message:java.lang.Throwable", "msg:t", ""), 34);
        // Descriptor for getMessage, with String as its declared return type.
        AsyncRequestGeneralException.joinPoint5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMessage", "branobex.api.AsyncRequestGeneralException", "", "", "",
                        "java.lang.String"),
                37);
        // Used only for initLogger in the static block, not by any constructor or method.
        AsyncRequestGeneralException.joinPoint6 = factory.makeSJP("staticinitialization", factory
                .makeInitializerSig("8", "branobex.api.AsyncRequestGeneralException"), 0);
    }
}
