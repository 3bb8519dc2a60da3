/*
 * Checks that TracingAspect logs method entry, exit and throw at FINEST through commons-logging
 * backed by java.util.logging, and writes nothing when the level is higher. The test builds the
 * join points a woven class would create with the AspectJ Factory, sets up a per-type aspect
 * instance and calls its advice methods directly, catching output with a handler on the class's
 * logger.
 */
package branobex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.apache.commons.logging.LogFactory;
import org.apache.commons.logging.impl.Jdk14Logger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;

public class TracingAspectTest {

    static class Traced {
    }

    @Test
    public void logsEntryExitAndThrowAtTraceLevel() {
        String type = Traced.class.getName();
        // The handler only sees records if commons-logging forwards to java.util.logging, so this
        // is checked first.
        assertTrue(LogFactory.getLog(type) instanceof Jdk14Logger);
        List<String> lines = new ArrayList<String>();
        Logger jul = Logger.getLogger(type);
        // FINEST must be enabled for the trace records to be published.
        jul.setLevel(Level.FINEST);
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord r) {
                // Records are reduced to "LEVEL message" so the assertions compare plain strings.
                lines.add(r.getLevel() + " " + r.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        jul.addHandler(handler);
        try {
            // the calls a woven class makes
            Factory f = new Factory("Traced.java", Traced.class);
            JoinPoint.StaticPart init = f.makeSJP("staticinitialization", f.makeInitializerSig("8", type), 0);
            JoinPoint.StaticPart greet = f.makeSJP("method-execution",
                    f.makeMethodSig("1", "greet", type, "java.lang.String", "name", "", "java.lang.String"), 10);
            // The aspect instance is created for one type name; initLogger then takes the
            // static-initialization join point so the logger belongs to that type.
            TracingAspect aspect = TracingAspect.ajc$createAspectInstance(type);
            aspect.initLogger(init);
            Traced target = new Traced();
            // Join point for greet called on target with the one argument "Bo".
            JoinPoint jp = Factory.makeJP(greet, target, target, "Bo");
            aspect.traceMethodEntry(jp);
            aspect.traceMethodExit(jp, "Hi Bo");
            aspect.traceMethodThrow(jp, new IllegalStateException("boom"));

            assertEquals(3, lines.size());
            // Strings are quoted in the log, and the exit line shows the return value after " = ".
            assertEquals("FINEST Entering " + type + ".greet(\"Bo\")", lines.get(0));
            assertEquals("FINEST Exiting " + type + ".greet = \"Hi Bo\"", lines.get(1));
            assertEquals("FINEST Throwing " + type + ".greet - java.lang.IllegalStateException: boom", lines.get(2));

            // nothing is written when trace is off
            jul.setLevel(Level.INFO);
            aspect.traceMethodEntry(jp);
            assertEquals(3, lines.size());
        } finally {
            // The handler is removed in finally so it does not stay on the shared logger after the
            // test.
            jul.removeHandler(handler);
        }
    }
}
