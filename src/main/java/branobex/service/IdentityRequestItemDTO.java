/*
 * Holds one identity request item's id, application id, instance, provisioning status and error
 * messages, and reports each constructor and accessor call to a TracingAspect instance shared by
 * the class. Each public member builds a JoinPoint from a static part prepared in preClinit and
 * calls the aspect's entry hook. It then does its single field read or write and calls the exit
 * hook with the result, or null for setters. Any Throwable goes to the throw hook and is rethrown
 * unchanged. The static initializer must fill the static parts, then create the aspect instance,
 * then call initLogger, because every hook reaches the aspect through localAspectOf.
 */
package branobex.service;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.ApprovalItem;
import branobex.tools.Message;
import branobex.tools.TracingAspect;

/**
 * Identity request item whose constructor and accessors report entry, exit and
 * failure to the tracing aspect.
 */
public class IdentityRequestItemDTO {
    private String id;
    private String applicationId;
    private String instance;
    private ApprovalItem.ProvisioningState status;
    /**
     * Package-visible, unlike the other fields, so classes in branobex.service can read or replace
     * the list without passing through the traced accessors.
     */
    List<Message> errors;

    /**
     * Stores the given references as they are; no argument is checked for null, so a null status
     * or errors list is kept and later returned as null.
     */
    public IdentityRequestItemDTO(String id, String applicationId, String instance, ApprovalItem.ProvisioningState status, List<Message> errors) {
        // Arguments are packed in parameter order so the join point exposes them at the same
        // indices; for example, args[3] is status.
        Object[] args = new Object[5];
        args[0] = id;
        args[1] = applicationId;
        args[2] = instance;
        args[3] = status;
        args[4] = errors;
        // The join point is built before the try block, so a failure inside makeJP reaches the
        // caller without the throw hook being called.
        JoinPoint point = Factory.makeJP(constructorPoint, this, this, args);
        try {
            // The entry hook runs before any field is assigned, so the aspect sees this object
            // with all fields still null.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            this.id = id;
            this.applicationId = applicationId;
            this.instance = instance;
            this.status = status;
            this.errors = errors;
            // The exit hook sits inside the try, so an exception it raises is also reported
            // through traceConstructorThrow before it propagates.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrowing the caught Throwable needs no throws clause because the try body can only
            // throw unchecked exceptions, so callers receive the original exception type.
            throw e;
        }
    }

    /**
     * The value is captured in result before the exit hook runs, so the aspect receives exactly
     * what is returned; every getter below follows this pattern.
     */
    public String getId() {
        JoinPoint point = Factory.makeJP(getIdPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Setters report null as their exit result because they return nothing; the new value reaches
     * the aspect only as the join point's argument.
     */
    public void setId(String id) {
        JoinPoint point = Factory.makeJP(setIdPoint, this, this, id);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.id = id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getApplicationId() {
        JoinPoint point = Factory.makeJP(getApplicationIdPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.applicationId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setApplicationId(String applicationId) {
        JoinPoint point = Factory.makeJP(setApplicationIdPoint, this, this, applicationId);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.applicationId = applicationId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getInstance() {
        JoinPoint point = Factory.makeJP(getInstancePoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = this.instance;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setInstance(String instance) {
        JoinPoint point = Factory.makeJP(setInstancePoint, this, this, instance);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.instance = instance;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the same list reference the object holds, so changes a caller makes to it are
     * visible through this item.
     */
    public List<Message> getErrors() {
        JoinPoint point = Factory.makeJP(getErrorsPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            List<Message> result = this.errors;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setErrors(List<Message> errors) {
        JoinPoint point = Factory.makeJP(setErrorsPoint, this, this, errors);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.errors = errors;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public ApprovalItem.ProvisioningState getStatus() {
        JoinPoint point = Factory.makeJP(getStatusPoint, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            ApprovalItem.ProvisioningState result = this.status;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setStatus(ApprovalItem.ProvisioningState status) {
        JoinPoint point = Factory.makeJP(setStatusPoint, this, this, status);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.status = status;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Builds one static part per traced member, plus one for static initialization, by pairing a
     * kind string with a signature made by the Factory. makeJP then reads the matching field on
     * every call.
     */
    private static void preClinit() {
        Factory factory = new Factory("IdentityRequestItemDTO.java", IdentityRequestItemDTO.class);
        // Parameter types and names are colon-separated and listed in the same order as the
        // constructor's args array; the nested enum appears under its binary name with $.
        constructorPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.IdentityRequestItemDTO", "java.lang.String:java.lang.String:java.lang.String:branobex.object.ApprovalItem$ProvisioningState:java.util.List", "id:applicationId:instance:status:errors", ""), 34);
        getIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "branobex.service.IdentityRequestItemDTO", "", "", "", "java.lang.String"), 45);
        setStatusPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setStatus", "branobex.service.IdentityRequestItemDTO", "branobex.object.ApprovalItem$ProvisioningState", "status", "", "void"), 93);
        // Used only by initLogger in the static initializer, not by any constructor or accessor.
        staticInitPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.IdentityRequestItemDTO"), 0);
        setIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setId", "branobex.service.IdentityRequestItemDTO", "java.lang.String", "id", "", "void"), 49);
        getApplicationIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApplicationId", "branobex.service.IdentityRequestItemDTO", "", "", "", "java.lang.String"), 56);
        setApplicationIdPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setApplicationId", "branobex.service.IdentityRequestItemDTO", "java.lang.String", "applicationId", "", "void"), 60);
        getInstancePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInstance", "branobex.service.IdentityRequestItemDTO", "", "", "", "java.lang.String"), 67);
        setInstancePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInstance", "branobex.service.IdentityRequestItemDTO", "java.lang.String", "instance", "", "void"), 71);
        getErrorsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getErrors", "branobex.service.IdentityRequestItemDTO", "", "", "", "java.util.List"), 78);
        setErrorsPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setErrors", "branobex.service.IdentityRequestItemDTO", "java.util.List", "errors", "", "void"), 82);
        getStatusPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStatus", "branobex.service.IdentityRequestItemDTO", "", "", "", "branobex.object.ApprovalItem$ProvisioningState"), 89);
    }

    static {
        // Must run first, because every constructor and accessor call reads the static parts it
        // assigns when it calls makeJP.
        preClinit();
        // Created before initLogger is called, because localAspectOf only returns this field and
        // would otherwise yield null.
        aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.IdentityRequestItemDTO");
        // Runs once when the class is initialized, after the aspect instance exists, with the
        // static-initialization part as its only input.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(IdentityRequestItemDTO.staticInitPoint);
    }

    /**
     * These static fields have no initializers, so they keep the values the static block assigns
     * even though they are declared after it. Adding an initializer such as = null would overwrite
     * them, since static initializers run in textual order.
     */
    private static transient TracingAspect aspectInstance;
    private static JoinPoint.StaticPart constructorPoint;
    private static JoinPoint.StaticPart getIdPoint;
    private static JoinPoint.StaticPart setIdPoint;
    private static JoinPoint.StaticPart getApplicationIdPoint;
    private static JoinPoint.StaticPart setApplicationIdPoint;
    private static JoinPoint.StaticPart getInstancePoint;
    private static JoinPoint.StaticPart setInstancePoint;
    private static JoinPoint.StaticPart getErrorsPoint;
    private static JoinPoint.StaticPart setErrorsPoint;
    private static JoinPoint.StaticPart getStatusPoint;
    private static JoinPoint.StaticPart setStatusPoint;
    private static JoinPoint.StaticPart staticInitPoint;

    /**
     * Every hook call in this class goes through this method. It returns the single aspect
     * instance stored by the static initializer, which all objects of the class share.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return aspectInstance;
    }
}
