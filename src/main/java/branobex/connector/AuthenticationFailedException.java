/*
 * Exception for failed authentication to a connector source, with five constructors that pass
 * their arguments to ConnectorException. Each constructor then builds a join point from its own
 * static part and its arguments, and reports entry and exit to a single TracingAspect; if either
 * report throws, the throw is reported too and rethrown. The static initializer fills the static
 * parts in preClinit, creates the aspect and initialises its logger with the static-initialization
 * part, so all three are in place before any constructor runs.
 */
package branobex.connector;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.Message;
import branobex.tools.TracingAspect;

/**
 * Connector exception that's thrown when user authentication to the connector source
 * fails.
 */
public class AuthenticationFailedException extends ConnectorException {

    /**
     * Java serialization checks this id when reading a saved instance, so changing it makes
     * earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Created once in the static initializer and handed out by the accessor below; every instance
     * traces through it.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * joinPoint0 to joinPoint4 belong to the five constructors in declaration order; joinPoint5
     * describes static initialization.
     */
    private static JoinPoint.StaticPart joinPoint0;
    private static JoinPoint.StaticPart joinPoint1;
    private static JoinPoint.StaticPart joinPoint2;
    private static JoinPoint.StaticPart joinPoint3;
    private static JoinPoint.StaticPart joinPoint4;
    private static JoinPoint.StaticPart joinPoint5;

    static {
        // Runs before the aspect is created because initLogger below reads joinPoint5, which would
        // otherwise still be null.
        preClinit();
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance(
                "branobex.connector.AuthenticationFailedException");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(joinPoint5);
    }

    /**
     * Create a new exception.
     */
    public AuthenticationFailedException() {
        JoinPoint point = Factory.makeJP(joinPoint0, this, this);

        // Entry and exit are reported back to back since the constructor has no other work;
        // traceConstructorThrow sees the original throwable, which then propagates unchanged.
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Create a new exception with the given message.
     *
     * @param  message  The message.
     */
    public AuthenticationFailedException(String message) {
        super(message);
        JoinPoint point = Factory.makeJP(joinPoint1, this, this, message);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Create a new exception wrapping the given Throwable.
     *
     * @param  t  The Throwable to wrap.
     */
    public AuthenticationFailedException(Throwable t) {
        super(t);
        // A one-element array gives the join point the same single argument that the String
        // constructor passes directly.
        Object[] args = new Object[]{t};
        JoinPoint point = Factory.makeJP(joinPoint2, this, this, args);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Create a new exception wrapping the given Throwable.
     *
     * @param  message  The message.
     * @param  t        The Throwable to wrap.
     */
    public AuthenticationFailedException(String message, Throwable t) {
        super(message, t);
        // Arguments go in declaration order, matching the message:t parameter names recorded for
        // joinPoint3.
        Object[] args = new Object[]{message, t};
        JoinPoint point = Factory.makeJP(joinPoint3, this, this, args);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Builds the exception from a Message through ConnectorException's Message constructor, traced
     * under joinPoint4 like the others.
     */
    public AuthenticationFailedException(Message message) {
        super(message);
        JoinPoint point = Factory.makeJP(joinPoint4, this, this, message);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    /**
     * Each static part records the join point kind and a signature; modifier strings are Modifier
     * masks, 1 for public and 8 for static, and parameter types and names are colon-separated
     * lists.
     */
    private static void preClinit() {
        Factory factory = new Factory("AuthenticationFailedException.java",
                AuthenticationFailedException.class);
        joinPoint0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.AuthenticationFailedException", "", "", ""), 40);
        joinPoint1 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1",
                "branobex.connector.AuthenticationFailedException", "java.lang.String", "message", ""), 50);
        joinPoint2 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1",
                "branobex.connector.AuthenticationFailedException", "java.lang.Throwable", "t", ""), 63);
        joinPoint3 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.AuthenticationFailedException",
                        "java.lang.String:java.lang.Throwable", "message:t", ""), 74);
        joinPoint4 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1",
                "branobex.connector.AuthenticationFailedException", "branobex.tools.Message", "message", ""), 82);
        joinPoint5 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.AuthenticationFailedException"), 0);
    }
}
