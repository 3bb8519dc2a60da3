/*
 * Gives ConnectorException a distinct subtype with four constructors: none, a message, a cause, or
 * a message and a cause. Each passes its arguments straight to the superclass and then reports its
 * own execution to a per-class tracing aspect. Class loading first builds five static join point
 * descriptors, then creates the aspect, then reports the static initialization. Each constructor's
 * descriptor comes from that shared static state, so the static block must finish before any
 * instance is built.
 */
package branobex.connector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

public class SchemaNotDefinedException extends ConnectorException{
    private static transient TracingAspect $$tracingAspect;
    static {
         // This runs before the ajc$tjp fields are declared lower in the class. Those declarations
         // have no initializers, so the values set here are not overwritten.
         ajc$preClinit();
         $$tracingAspect = TracingAspect.ajc$createAspectInstance("branobex.connector.SchemaNotDefinedException");
         SchemaNotDefinedException.$$tracingAspect.initLogger(branobex.connector.SchemaNotDefinedException.ajc$tjp_4);
    }
	 /**
	  * Throwable is Serializable, so this type is too. The fixed value keeps the serial identity
	  * constant.
	  */
	 private static final long serialVersionUID = 1L;

	public SchemaNotDefinedException() {
		super();
		// The join point is made only after super() returns. The superclass constructor therefore
		// runs outside the traced span, and an exception thrown there never reaches
		// traceConstructorThrow.
		JoinPoint thisJoinPoint = Factory.makeJP(branobex.connector.SchemaNotDefinedException.ajc$tjp_0, this, this);
		try {
		// Entry and exit are reported back to back because the constructor has no work of its own.
		// If either tracing call throws, the catch reports that throwable and rethrows the same
		// object.
		branobex.connector.SchemaNotDefinedException.$$tracingAspect.traceConstructorEntry(thisJoinPoint);
		branobex.connector.SchemaNotDefinedException.$$tracingAspect.traceConstructorExit(thisJoinPoint);
	} catch(java.lang.Throwable ex) {
		branobex.connector.SchemaNotDefinedException.$$tracingAspect.traceConstructorThrow(thisJoinPoint, ex);
		throw ex;
	}
}

    
	public SchemaNotDefinedException(String message) {
		super(message);
		// The message goes into the join point's arguments, so the trace can show it.
		JoinPoint thisJoinPoint = Factory.makeJP(branobex.connector.SchemaNotDefinedException.ajc$tjp_1, this, this, message);
		try {
		branobex.connector.SchemaNotDefinedException.$$tracingAspect.traceConstructorEntry(thisJoinPoint);
		branobex.connector.SchemaNotDefinedException.$$tracingAspect.traceConstructorExit(thisJoinPoint);
	} catch(java.lang.Throwable ex) {
		branobex.connector.SchemaNotDefinedException.$$tracingAspect.traceConstructorThrow(thisJoinPoint, ex);
		throw ex;
	}
}

   
	public SchemaNotDefinedException(Throwable t) {
		super(t);
		// The cause goes into the join point's arguments in the same way.
		JoinPoint thisJoinPoint = Factory.makeJP(branobex.connector.SchemaNotDefinedException.ajc$tjp_2, this, this, t);
		try {
		branobex.connector.SchemaNotDefinedException.$$tracingAspect.traceConstructorEntry(thisJoinPoint);
		branobex.connector.SchemaNotDefinedException.$$tracingAspect.traceConstructorExit(thisJoinPoint);
	} catch(java.lang.Throwable ex) {
		branobex.connector.SchemaNotDefinedException.$$tracingAspect.traceConstructorThrow(thisJoinPoint, ex);
		throw ex;
	}
}

    
	public SchemaNotDefinedException(String message, Throwable t) {
		super(message, t);
		// Both arguments are recorded in the same order as in the constructor signature.
		JoinPoint thisJoinPoint = Factory.makeJP(branobex.connector.SchemaNotDefinedException.ajc$tjp_3, this, this, message, t);
		try {
		branobex.connector.SchemaNotDefinedException.$$tracingAspect.traceConstructorEntry(thisJoinPoint);
		branobex.connector.SchemaNotDefinedException.$$tracingAspect.traceConstructorExit(thisJoinPoint);
	} catch(java.lang.Throwable ex) {
		branobex.connector.SchemaNotDefinedException.$$tracingAspect.traceConstructorThrow(thisJoinPoint, ex);
		throw ex;
	}
}

    /**
     * Returns the aspect instance created once in the static block.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
		return SchemaNotDefinedException.$$tracingAspect;
    }
    /**
     * Indexes 0 to 3 describe the four constructors in declaration order, and index 4 describes
     * static initialization. All are set once by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static void ajc$preClinit() {
		Factory factory = new Factory("SchemaNotDefinedException.java", branobex.connector.SchemaNotDefinedException.class);
		ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.SchemaNotDefinedException", "", "", ""), 38);
		ajc$tjp_1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.SchemaNotDefinedException", "java.lang.String", "message", ""), 48);
		ajc$tjp_2 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.SchemaNotDefinedException", "java.lang.Throwable", "t", ""), 61);
		ajc$tjp_3 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connector.SchemaNotDefinedException", "java.lang.String:java.lang.Throwable", "message:t", ""), 72);
		ajc$tjp_4 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connector.SchemaNotDefinedException"), 0);
	}
}
