/*
 * Signals that a user's password on a target application has expired, and carries a message built
 * from the user name plus optional context: application name, native identity, resource object and
 * identity. Every constructor and accessor follows the same tracing pattern. It builds a JoinPoint
 * from one of the static join-point parts, reports entry, does its single read or assignment,
 * reports exit, and on any Throwable reports the throw and rethrows it. The static initializer
 * fills those parts first, then creates the shared TracingAspect instance and gives it the
 * static-initialization part so it can set up its logger. Only resourceObject can be set through a
 * constructor; the other three context fields stay null until their setters are called.
 */
package branobex.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Identity;
import branobex.object.ResourceObject;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.TracingAspect;

/**
 *  Exception thrown if the user's password on the target application
 *   is expired.. 
 *
 */
public class ExpiredPasswordException extends GeneralException {

    private static final long serialVersionUID = 1L;

    /**
     * Target application name; no constructor sets it, so it is null until setAppName is called.
     */
    private String appName;
    /**
     * Account id on the target application; only setNativeIdentity fills it.
     */
    private String nativeIdentity;
    /**
     * Filled by the two constructors that take a ResourceObject, or by setResourceObject; null
     * otherwise.
     */
    private ResourceObject resourceObject;
    /**
     * Identity the failure belongs to; null until setIdentity is called.
     */
    private Identity identity;

    // Per-type tracing aspect and the join points it traces
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Parts 0 to 4 belong to the constructors in declaration order, 5 to 12 to the getters and
     * setters in declaration order, and 13 to static initialization; ajc$preClinit fills each one
     * once.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;

    static {
        // Must run first, because initLogger below is handed ajc$tjp_13, which stays null until
        // this call builds it.
        ajc$preClinit();
        // A single aspect instance per type, created from this class's fully qualified name and
        // shared by every instance of the exception.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.api.ExpiredPasswordException");
        // Sets up the aspect's logger from the static-initialization join point before any
        // constructor or accessor can trace through it.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_13);
    }

    public ExpiredPasswordException() {
        // Passes the string auth_expired_password straight to the superclass rather than a
        // Message, so no user name is included, unlike every other constructor.
        super("auth_expired_password");
        // The JoinPoint carries this as both the executing object and the target, with no
        // arguments.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        // Entry and exit are reported back to back because the constructor has no body of its own.
        // The super(...) call has already run by this point, so a failure inside the superclass
        // constructor never reaches the aspect.
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            // Rethrowing a Throwable needs no throws clause, because e is never reassigned and the
            // try block can only throw unchecked exceptions; callers see the original exception
            // unchanged.
            throw e;
        }
    }
	
    public ExpiredPasswordException( String userName, Throwable t)
    {
        // The message pairs the key account_password_expired with userName, and t is handed to the
        // superclass alongside it.
        super(new Message("account_password_expired", userName), t);
        // The constructor arguments go into the JoinPoint so the aspect can report them on entry.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, userName, t);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }
	
    public ExpiredPasswordException( String userName )
    {
        // Same message as the two-argument form, but without a Throwable.
        super(new Message("account_password_expired", userName));
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, userName);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * One of the two constructors that fill a context field; the user name and cause go only to
     * the superclass.
     */
    public ExpiredPasswordException( String userName, Throwable t, ResourceObject ro)
    {
        super(new Message("account_password_expired", userName), t);
        // With three arguments the values are passed to makeJP as an Object array, whereas one or
        // two are passed individually.
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, new Object[] { userName, t, ro });
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            resourceObject = ro;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Same as the three-argument form, without a cause.
     */
    public ExpiredPasswordException( String userName, ResourceObject ro )
    {
        super(new Message("account_password_expired", userName));
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, userName, ro);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            resourceObject = ro;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Getters copy the field into a local first so that exit reports exactly the value that is
     * returned.
     */
    public String getAppName() {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = appName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public void setAppName(String appName) {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, appName);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.appName = appName;
            // Setters report exit with null since they return nothing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public String getNativeIdentity() {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String value = nativeIdentity;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
            return value;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Accepts null, which clears the stored id.
     */
    public void setNativeIdentity(String id) {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, id);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.nativeIdentity = id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

	public ResourceObject getResourceObject() {
		JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			ResourceObject value = resourceObject;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
			return value;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public void setResourceObject(ResourceObject ro) {
		JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this, ro);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.resourceObject = ro;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}
	
	public Identity getIdentity() {
		JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			Identity value = identity;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, value);
			return value;
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

	public void setIdentity(Identity ident) {
		JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, ident);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
			this.identity = ident;
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
			throw e;
		}
	}

    /**
     * Every traced call reaches the aspect through this method. It returns whatever the static
     * initializer stored, so it is non-null once class initialization has finished.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Builds every static join-point part from one Factory tied to this class. Each part pairs a
     * join-point kind (constructor-execution, method-execution or staticinitialization) with a
     * signature. The assignment order here does not matter, since each field is set independently.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ExpiredPasswordException.java", ExpiredPasswordException.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.api.ExpiredPasswordException", "", "", ""), 77);
        // Parameter types and parameter names are colon-separated lists in the constructor's
        // parameter order, for example java.lang.String:java.lang.Throwable with userName:t.
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.api.ExpiredPasswordException",
                "java.lang.String:java.lang.Throwable", "userName:t", ""), 87);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setResourceObject", "branobex.api.ExpiredPasswordException",
                "branobex.object.ResourceObject", "ro", "", "void"), 124);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getIdentity", "branobex.api.ExpiredPasswordException", "", "", "",
                "branobex.object.Identity"), 128);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setIdentity", "branobex.api.ExpiredPasswordException",
                "branobex.object.Identity", "ident", "", "void"), 132);
        // This part describes the class's own static initialization and is the one handed to
        // initLogger.
        ajc$tjp_13 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.api.ExpiredPasswordException"), 0);
        ajc$tjp_2 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.api.ExpiredPasswordException", "java.lang.String",
                "userName", ""), 91);
        ajc$tjp_3 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.api.ExpiredPasswordException",
                "java.lang.String:java.lang.Throwable:branobex.object.ResourceObject", "userName:t:ro", ""), 95);
        ajc$tjp_4 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.api.ExpiredPasswordException",
                "java.lang.String:branobex.object.ResourceObject", "userName:ro", ""), 100);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getAppName", "branobex.api.ExpiredPasswordException", "", "", "",
                "java.lang.String"), 104);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setAppName", "branobex.api.ExpiredPasswordException", "java.lang.String",
                "appName", "", "void"), 108);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getNativeIdentity", "branobex.api.ExpiredPasswordException", "", "", "",
                "java.lang.String"), 112);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setNativeIdentity", "branobex.api.ExpiredPasswordException",
                "java.lang.String", "id", "", "void"), 116);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getResourceObject", "branobex.api.ExpiredPasswordException", "", "", "",
                "branobex.object.ResourceObject"), 120);
    }
}
