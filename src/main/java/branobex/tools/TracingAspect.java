package branobex.tools;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Array;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

/**
 * Tracing of constructor and method entry, exit and throw.  The woven classes create one
 * instance per type with ajc$createAspectInstance, call initLogger from their static
 * initializer and then report every traced member to it.  Everything is logged at trace
 * level through commons-logging, under the name of the traced type; types annotated with
 * TraceOnDebug are logged at debug level instead.  No method here throws: tracing must
 * never change what the traced code does.
 */
public class TracingAspect {

    /**
     * Marks a member whose start and end are logged.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    public @interface LogStartEnd {
    }

    private final String typeName;
    private Log log;
    private boolean onDebug;

    public TracingAspect(String typeName) {
        this.typeName = typeName;
        this.log = LogFactory.getLog(typeName);
    }

    /**
     * Creates the per-type instance for the named type.
     */
    public static TracingAspect ajc$createAspectInstance(String typeName) {
        return new TracingAspect(typeName);
    }

    /**
     * Called from the static initializer of the traced type with its staticinitialization
     * join point; binds the logger to the declaring type.
     */
    public void initLogger(JoinPoint.StaticPart staticPart) {
        try {
            Class<?> type = null;
            if (staticPart != null && staticPart.getSignature() != null) {
                type = staticPart.getSignature().getDeclaringType();
            }
            if (type != null) {
                log = LogFactory.getLog(type);
                onDebug = type.isAnnotationPresent(TraceOnDebug.class);
            } else {
                log = LogFactory.getLog(typeName);
            }
        } catch (Throwable t) {
            // tracing never fails the traced type
        }
    }

    public void traceConstructorEntry(JoinPoint point) {
        if (isEnabled()) {
            write("Entering " + describe(point, true));
        }
    }

    public void traceConstructorExit(JoinPoint point) {
        if (isEnabled()) {
            write("Exiting " + describe(point, false));
        }
    }

    public void traceConstructorThrow(JoinPoint point, Throwable t) {
        if (isEnabled()) {
            write("Throwing " + describe(point, false) + " - " + t);
        }
    }

    public void traceMethodEntry(JoinPoint point) {
        if (isEnabled()) {
            write("Entering " + describe(point, true));
        }
    }

    public void traceMethodExit(JoinPoint point, Object result) {
        if (isEnabled()) {
            write("Exiting " + describe(point, false) + " = " + format(result));
        }
    }

    public void traceMethodThrow(JoinPoint point, Throwable t) {
        if (isEnabled()) {
            write("Throwing " + describe(point, false) + " - " + t);
        }
    }

    private boolean isEnabled() {
        try {
            return log != null && (onDebug ? log.isDebugEnabled() : log.isTraceEnabled());
        } catch (Throwable t) {
            return false;
        }
    }

    private void write(String text) {
        try {
            if (onDebug) {
                log.debug(text);
            } else {
                log.trace(text);
            }
        } catch (Throwable t) {
            // tracing never fails the traced code
        }
    }

    /**
     * Type.member(arg, ...) for entry, Type.member for exit and throw.
     */
    private String describe(JoinPoint point, boolean withArgs) {
        StringBuilder b = new StringBuilder();
        try {
            Signature sig = (point != null) ? point.getSignature() : null;
            if (sig == null) {
                return typeName;
            }
            b.append(sig.getDeclaringTypeName()).append('.').append(sig.getName());
            if (withArgs) {
                b.append('(');
                Object[] args = point.getArgs();
                if (args != null) {
                    for (int i = 0; i < args.length; i++) {
                        if (i > 0) {
                            b.append(", ");
                        }
                        b.append(format(args[i]));
                    }
                }
                b.append(')');
            }
        } catch (Throwable t) {
            b.append("?");
        }
        return b.toString();
    }

    private static String format(Object value) {
        try {
            if (value == null) {
                return "null";
            }
            if (value instanceof String) {
                return "\"" + value + "\"";
            }
            if (value.getClass().isArray()) {
                StringBuilder b = new StringBuilder("[");
                int len = Array.getLength(value);
                for (int i = 0; i < len; i++) {
                    if (i > 0) {
                        b.append(", ");
                    }
                    b.append(format(Array.get(value, i)));
                }
                return b.append(']').toString();
            }
            return String.valueOf(value);
        } catch (Throwable t) {
            return "<" + value.getClass().getName() + ">";
        }
    }
}
