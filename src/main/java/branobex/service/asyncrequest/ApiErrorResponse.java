/*
 * Carries two optional strings, error and message, as a bean that Jackson serializes through its
 * getters. The constructor and each accessor build an AspectJ JoinPoint from a static part
 * prepared once per class. They report entry and exit to one class-wide TracingAspect, and on a
 * Throwable they report it and rethrow the same object. Setters record their argument in the join
 * point, and getters pass their result to the exit trace.
 */
package branobex.service.asyncrequest;

import com.fasterxml.jackson.annotation.JsonInclude;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Only non-null properties are written, so an instance with error set to "x" and message left null
 * serializes as {"error":"x"} with no message key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ApiErrorResponse {

    private String error;

    private String message;

    /**
     * This field is static, so one aspect serves all instances; it is set once in the static
     * initializer.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Filled by ajc$preClinit: 0 is the constructor, 1 to 4 are getError, setError, getMessage and
     * setMessage, and 5 is the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    // Sets up the per-type tracing aspect for this class
    static {
        // This must run first: until it does, every ajc$tjp field is null, and initLogger below
        // would receive a null ajc$tjp_5.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.asyncrequest.ApiErrorResponse");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_5);
    }

    public ApiErrorResponse() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public String getError() {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The value is held in a local so the exit trace sees exactly the value that is
            // returned.
            String result = this.error;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            // Once reported, the caught object itself is rethrown rather than wrapped, so the
            // caller gets its original type and stack trace.
            throw e;
        }
    }

    public void setError(String error) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, error);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.error = error;
            // Void setters report null as their result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getMessage() {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.message;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setMessage(String message) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, message);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.message = message;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Every traced member reaches the aspect only through this accessor.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Creates a signature and static part for each traced member with the AspectJ Factory.
     * Modifier strings follow java.lang.reflect.Modifier, so "1" is public and "8" static, and the
     * setter signatures name their one String parameter.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ApiErrorResponse.java", ApiErrorResponse.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.service.asyncrequest.ApiErrorResponse", "", "", ""), 13);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getError", "branobex.service.asyncrequest.ApiErrorResponse", "", "", "",
                "java.lang.String"), 35);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setError", "branobex.service.asyncrequest.ApiErrorResponse",
                "java.lang.String", "error", "", "void"), 44);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMessage", "branobex.service.asyncrequest.ApiErrorResponse", "", "", "",
                "java.lang.String"), 53);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setMessage", "branobex.service.asyncrequest.ApiErrorResponse",
                "java.lang.String", "message", "", "void"), 62);
        ajc$tjp_5 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.service.asyncrequest.ApiErrorResponse"), 0);
    }
}
