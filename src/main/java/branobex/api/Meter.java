package branobex.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Named timing meters: enterByName starts timing a section on the current
 * thread, exitByName adds the elapsed time to the named meter's totals,
 * which are logged at debug level.
 */
public class Meter {

    private static final Log log = LogFactory.getLog(Meter.class);

    private static final Map<String, long[]> TOTALS = new ConcurrentHashMap<>();

    private static final ThreadLocal<Map<String, Long>> STARTS = ThreadLocal.withInitial(ConcurrentHashMap::new);

    private Meter() {
    }

    public static void enterByName(String name) {
        STARTS.get().put(name, System.nanoTime());
    }

    public static void exitByName(String name) {
        Long start = STARTS.get().remove(name);
        if (start == null)
            return;
        long elapsed = System.nanoTime() - start;
        long[] totals = TOTALS.computeIfAbsent(name, k -> new long[2]);
        synchronized (totals) {
            totals[0]++;
            totals[1] += elapsed;
        }
        if (log.isDebugEnabled())
            log.debug(name + ": " + (elapsed / 1000000) + " ms (calls " + totals[0] + ", total " + (totals[1] / 1000000) + " ms)");
    }
}
