/*
 * Turns rows of suggestion query results into a sorted, duplicate-free set of strings, splitting
 * comma-separated values into separate entries. Each constructor and method run is reported to a
 * TracingAspect instance on entry, exit and throw, through a JoinPoint built from static parts
 * prepared once in the static initializer. That initializer must finish before any tracing call,
 * because localAspectOf only returns the field it sets.
 */
package branobex.service.suggest;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;
import branobex.tools.Util;

public class ApplicationSuggestResultConverter implements SuggestResultConverter {
    /**
     * Shared by all instances and null until ajc$preClinit assigns it, so every tracing call
     * relies on class initialization having run first.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    public ApplicationSuggestResultConverter() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    @Override
    public Set<Object> convertSuggestResult(Iterator<Object[]> suggestResults) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, suggestResults);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // A TreeSet keeps values in natural String order and silently drops duplicates, so
            // rows "b", "a", "b" yield [a, b]; an empty iterator gives an empty set.
            Set<Object> values = new TreeSet<Object>();
            while (suggestResults.hasNext()) {
                // Only the first column of each row is read; a null there makes toString throw,
                // and that failure reaches the catch below.
                String value = suggestResults.next()[0].toString();
                // a value holding several comma-separated entries is split into single entries
                if (value.contains(",")) {
                    // Each entry Util.csvToList returns is added on its own, so if it yields "a"
                    // and "c" for "a,c", both land in the set.
                    values.addAll(Util.csvToList(value));
                    continue;
                }
                values.add(value);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, values);
            return values;
        } catch (Throwable e) {
            // The failure is reported to the aspect first, then rethrown unchanged to the caller.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    static {
        ApplicationSuggestResultConverter.ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ApplicationSuggestResultConverter.java", ApplicationSuggestResultConverter.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.suggest.ApplicationSuggestResultConverter", "", "", ""), 17);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "convertSuggestResult", "branobex.service.suggest.ApplicationSuggestResultConverter", "java.util.Iterator", "iterator", "", "java.util.Set"), 22);
        ajc$tjp_2 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.suggest.ApplicationSuggestResultConverter"), 0);
        // The aspect is created only after all join-point parts exist, so initLogger can receive
        // the staticinitialization part at once.
        ApplicationSuggestResultConverter.ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.suggest.ApplicationSuggestResultConverter");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_2);
    }
}
