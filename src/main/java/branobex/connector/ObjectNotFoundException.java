/*
 * Defines the exception for an operation whose target object does not exist, extending
 * ConnectorException with four constructor forms. Each constructor passes its arguments to the
 * superclass and then builds a join point carrying this instance and those arguments. It reports
 * that join point to the class's TracingAspect as entry and then exit, or as a throw if either
 * report fails. The static block prepares the five join points and the aspect, and it runs before
 * any constructor can.
 */
package branobex.connector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * An exception throw when an object does not exist, and as such, 
 * cannot be used for an operation.
 */
public class ObjectNotFoundException extends ConnectorException {
	/**
	 * Keeps serialized instances compatible as long as this value stays the same.
	 */
	private static final long serialVersionUID = 1L;

	public ObjectNotFoundException() {
		// The implicit super() call runs before this join point is built, so tracing covers only
		// the body after it.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
		try {
			// Entry and exit are reported back to back; if either call throws,
			// traceConstructorThrow receives the error before it is rethrown.
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			// Needs no throws clause because the try body can only throw unchecked exceptions.
			throw e;
		}
    }
    
	public ObjectNotFoundException(String message) {
        super(message);
		// The message is passed to the join point as well, so the aspect sees the same value given
		// to super.
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, message);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
    }
    
	public ObjectNotFoundException(Throwable t) {
        super(t);
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, t);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
    }
    
	public ObjectNotFoundException(String message, Throwable t) {
        super(message, t);
		JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, message, t);
		try {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
		} catch (Throwable e) {
			ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
			throw e;
		}
    }
	/**
	 * Join points 0 to 3 match the four constructors in declaration order; 4 is the static
	 * initialization given to initLogger.
	 */
	private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0;
	private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;
	private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_2;
	private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_3;
	private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_4;
	private static transient /* synthetic */ TracingAspect ajc$perSingletonInstance;

	static {
		// Must run before initLogger reads ajc$tjp_4 and before any constructor reads ajc$tjp_0 to
		// ajc$tjp_3.
		ajc$preClinit();
		ajc$perSingletonInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.ObjectNotFoundException");
		ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_4);
	}

	/**
	 * Returns the aspect instance assigned in the static block.
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return ajc$perSingletonInstance;
	}
	private static void ajc$preClinit() {
		Factory factory = new Factory("ObjectNotFoundException.java", ObjectNotFoundException.class);
		// Parameter types and names are colon-separated strings, for example
		// java.lang.String:java.lang.Throwable with message:t for the two-argument form.
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.ObjectNotFoundException", "", "", ""), 38);
		ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.ObjectNotFoundException", "java.lang.String", "message", ""), 48);
		ajc$tjp_2 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.ObjectNotFoundException", "java.lang.Throwable", "t", ""), 61);
		ajc$tjp_3 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.ObjectNotFoundException", "java.lang.String:java.lang.Throwable", "message:t", ""), 72);
		ajc$tjp_4 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.ObjectNotFoundException"), 0);
	}

}
